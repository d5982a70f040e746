/*
 * Interface returning a stream key and a stream secret for a parameter the caller supplies.
 */
package fi.eldelin.fuugo.videofrontend;

public interface StreamKey {
	
	public String getStreamKey(Object param);
    public String getStreamSecret(Object param);

}
