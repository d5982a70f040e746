package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Listener notified when a MediaItem gets focus.
 */
public interface SectionLayout$MediaItemFocusListener {
    /**
     * MediaItemSectionTable discards this listener, so it is never notified there.
     */
    public void onMediaItemFocused(MediaItem mediaItem);
}
