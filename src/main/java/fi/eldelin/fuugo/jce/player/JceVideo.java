package fi.eldelin.fuugo.jce.player;

import android.os.Build;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

/**
 * Always holds exactly one QualityUrl, tagged AUTO, whose URL is picked from the player type and
 * the platform API level.
 */
final class JceVideo implements Video {
	
	private int videoId = -1;
	private String title = null;
	private Vector<QualityUrl> qualityUrls = null;
	private final VideoInfo info;
	

	///////////////////////////////////////////////////////////////////////////////
	// CTOR

	public JceVideo(MediaItem i) {

		// The item's index is also the key that JceVideoFactory uses to find cached videos.
		this.videoId = i.getIndex();
		
		// right now we do not support quality selection, so return Auto only
		Vector<QualityUrl> ql = new Vector<QualityUrl>();
		Quality q = Quality.AUTO;
		String url;
		PlayerType playerType = i.getPlayerType();
		if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER) {
			// Prirono Player, use HLS
			url = i.getProperty(Property.URL_HLS);
		}
		else if (playerType == PlayerType.PRIRONO_FLASH) {
			// Prirono Plugin for Flash, use FLV
			url = i.getProperty(Property.URL_FLV);
		} else {
			// HLS is tried first only on API level 14 and above. An empty HLS property falls back
			// to RTSP there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// API 14 and newer: prefer HLS, fall back to RTSP
				url = i.getProperty(Property.URL_HLS);
				if (!(url.length() > 0)) {
					url = i.getProperty(Property.URL_RTSP);
				}
			} else {
				// older Android versions: RTSP only
				url = i.getProperty(Property.URL_RTSP);
			}
		}
		ql.add(new QualityUrl(q,  url));
		this.qualityUrls = ql;
		
		boolean isLive = (i.getMediaType() == MediaType.LIVESTREAM);
		this.info = new JceVideoInfo(i, isLive);
		this.title = this.info.getTitle();
	}

	
	///////////////////////////////////////////////////////////////////////////////
	// OBJECT

	@Override
	public final String toString() {
		// Reads the title from the info object, which takes it from the item's id, not from the
		// title field.
		return "JceVideo@title=" + this.info.getTitle();
	}

	
	///////////////////////////////////////////////////////////////////////////////
	// Video

	/**
	 * @return a unique id of the video, used to match cached items
	 */
	@Override
	public final int getId() {
		return this.videoId;
	}

	/**
	 * @return the name of the video, used to show in lists in gui.
	 */
	@Override
	public final String getName() {
		return this.title;
	}

	/**
	 * @return a Vector of QualityUrl-tuples describing URLs for each
	 * Quality item. Never null.
	 */
	@Override
	public final Vector<QualityUrl> getQualityUrls() {
		return this.qualityUrls;
	}

	/**
	 * @return a QualityUrl-tuple describing a default URL for this Video.
	 * Never null.
	 */
	@Override
	public final QualityUrl getDefaultQualityUrl() {
		// Prefers the entry matching the factory-wide quality, otherwise the first entry. Because
		// the constructor adds a single AUTO entry, both branches return that entry.
		QualityUrl d = null;
		for (QualityUrl qu : this.getQualityUrls()) {
			if (qu.quality == JceVideoFactory.quality) {
				d = qu;
				break;
			}
		}
		if (d == null) {
			if (this.getQualityUrls().size() > 0) {
				d = this.getQualityUrls().firstElement();
			} else {
				// we should never end up here
				d = new QualityUrl(Quality.AUTO, "");
			}
		}
		return d;
	}

	/**
	 * @return the additional info for this video
	 */
	@Override
	public final VideoInfo getVideoInfo() {
		return this.info;
	}

}
