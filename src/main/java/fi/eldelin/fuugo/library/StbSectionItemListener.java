package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Sends the selected item together with this listener's section to StbHomeActivity.doSelection, as
 * StbSectionSelectionListener does.
 */
final class StbSectionItemListener implements MediaItemSelectionListener {
        
    /** Parent home screen activity */
    final StbHomeActivity activity;
    
    /** Section the listener belongs to */
    final MediaItemSection section;
    
    /** Constructor */
    StbSectionItemListener(StbHomeActivity activity, MediaItemSection section) {
        this.activity = activity;
        this.section = section;
    }
    
    /** Called when an item is selected in a media item list. */
    @Override
    public final void onMediaItemSelected(MediaItem mediaItem) {
        activity.doSelection(section, mediaItem);
    }

}// class
