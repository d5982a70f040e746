/*
 * Exposes a keyword, a media item and a section through three getters.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public interface VideoSelectorHelper {
	String getKeyword();
	MediaItem getMediaItem();
	Section getSection();
}
