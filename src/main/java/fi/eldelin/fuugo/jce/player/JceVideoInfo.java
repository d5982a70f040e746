/*
 * Copies a MediaItem's display metadata into a VideoInfo once, at construction, so the getters
 * later return those captured values rather than reading the item again. The title comes from the
 * item's getId() and the description from its summary.
 */
package fi.eldelin.fuugo.jce.player;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

final class JceVideoInfo implements VideoInfo {
	private final String title;
	private final String subtitle;
	private final String thumbnail;
	private final String poster;
	private final String background;
	private boolean live = false;

	public JceVideoInfo(MediaItem i, boolean isLive) {
		// JceVideo takes its name from this title, so lists show the item's id string.
		this.title = i.getId();
		this.subtitle = i.getSummary();
		this.thumbnail = i.getResource(Resource.THUMBNAIL);
		this.poster = i.getResource(Resource.POSTER);
		this.background = i.getResource(Resource.BACKGROUND);
		this.live = isLive;
	}

	@Override
	public final String toString() {
		return "JceVideoInfo@title=" + this.title + ", is live= " + this.live;
	}

	@Override
	public final String getTitle() {
		return this.title;
	}

	@Override
	public final String getDescription() {
		return this.subtitle;
	}

	@Override
	public final String getThumbnailUrl() {
		return this.thumbnail;
	}

	@Override
	public final String getLargeImageUrl() {
		// The large image URL is the item's BACKGROUND resource.
		return this.background;
	}

	@Override
	public final boolean isLive() {
		return this.live;
	}
}
