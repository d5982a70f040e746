/*
 * A Video that also exposes a content key and a license URL string.
 */
package fi.eldelin.fuugo.videofrontend;

public interface ProtectedVideo extends Video {
	
	public String getContentKey();
    public String getLicenseUrl();

}
