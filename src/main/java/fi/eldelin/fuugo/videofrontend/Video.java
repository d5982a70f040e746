/*
 * Interface for a playable item: its id, name, quality URL choices, a default choice and its
 * metadata.
 */
package fi.eldelin.fuugo.videofrontend;

import java.util.Vector;

public interface Video {
	
	public int getId();
    public String getName();
    public Vector<QualityUrl> getQualityUrls();
    public QualityUrl getDefaultQualityUrl();
    public VideoInfo getVideoInfo();

}
