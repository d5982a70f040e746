/*
 * Interface exposing a feed's name, id and link, each as a string.
 */
package fi.eldelin.fuugo.utils.social;

public interface Feed {
	
	public abstract String getName();
	public abstract String getId();
	public abstract String getLink();
	

}
