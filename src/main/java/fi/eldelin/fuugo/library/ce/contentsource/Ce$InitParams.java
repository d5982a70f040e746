package fi.eldelin.fuugo.library.ce.contentsource;

/**
 * Paths read by Ce. libraryDirectory is used both to load native libraries and to start data
 * sources.
 */
public class Ce$InitParams {
	
	/**
	 * Library directory passed to the content engine when loading
	 * its native libraries
	 */
	public String libraryDirectory;
	
	/**
	 * Data directory passed to the content engine
	 */
	public String dataDirectory;
	
	/**
	 * Working directory of the content engine resources
	 */
	public String workingDirectory;
	
	public boolean enableDebug; 
}
