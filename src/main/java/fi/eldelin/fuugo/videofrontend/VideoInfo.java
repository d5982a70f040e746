/*
 * Interface giving a video's title, description, thumbnail and large image URLs, and whether it is
 * live.
 */
package fi.eldelin.fuugo.videofrontend;

public interface VideoInfo {

	public String getTitle();
    public String getDescription();
    public String getThumbnailUrl();
    public String getLargeImageUrl();
    public boolean isLive();

}
