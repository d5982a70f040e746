package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * PageLayout calls start when it starts, for visible sections only. It calls stop when it stops
 * and before replacing its page.
 */
public interface SectionLayout {
    /**
     * Feeds section data to layout components.
     */
	public void setSection(Section section);
	
	public void setActive(boolean active);
	public boolean isVisible();

    /**
     * Given section data is added to UI elements.
     */
	public void start();

    /**
     * Called when this Section is stopped.
     */
	public void stop();

    public void hideTitle();

    public Section getSection();
    public void setMediaItemSelectionListener(SectionLayout.MediaItemSelectionListener listener);

    @Deprecated
    public void setMediaItemFocusListener(SectionLayout.MediaItemFocusListener listener);
    public void setImageFetcher(ImageFetcher imageFetcher);

    /**
     * Called by PageLayout to recycle this section.
     */
    public void recycle();

/**
 * Listener notified when the user selects a MediaItem.
 */
public interface MediaItemSelectionListener {
	/**
	 * MediaItemSectionTable hands this listener to TableRowFactory when it builds rows.
	 */
	public void onMediaItemSelected(MediaItem mediaItem);
}

/**
 * Listener notified when a MediaItem gets focus.
 */
public interface MediaItemFocusListener {
    /**
     * MediaItemSectionTable discards this listener, so it is never notified there.
     */
    public void onMediaItemFocused(MediaItem mediaItem);
}
}
