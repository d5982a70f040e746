package fi.eldelin.fuugo.library.ui.epg;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Receives EpgLoadTask's outcome: either the item list or a cancellation.
 */
public interface NewsPaperEpgCollector$EpgCollectorListener {
	public void onEpgLoaded(Vector<MediaItem> results);

	public void onEpgCancelled();
}
