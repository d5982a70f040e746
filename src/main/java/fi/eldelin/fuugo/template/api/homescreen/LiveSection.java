package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;

import java.util.Vector;

/**
 * Section for live content.
 *
 */
public class LiveSection extends MediaItemSection
{
    /**
     * Defaults to false until setHasEpg is called.
     */
    private boolean hasEpg = false;


    public LiveSection(MediaType type, String id, String name, Vector<MediaItem> items)
    {
        super(type, id, name, items);
    }

    public String toString()
    {
        return "LiveSection@name=" + getName() + ", hasEpg=" + hasEpg;
    }

    public final boolean getHasEpg()
    {
        return hasEpg;
    }

    /**
     * Set flag that tells whether the items in this section have EPG data attached.
     */
    public final void setHasEpg(boolean hasEpg)
    {
        this.hasEpg = hasEpg;
    }
}
