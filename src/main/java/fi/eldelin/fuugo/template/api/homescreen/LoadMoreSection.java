package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;

import java.util.Vector;

/**
 * Special type of section that refers to a container (playlist) from which
 * more items can be loaded.
 *
 */
public class LoadMoreSection extends MediaItemSection
{
    private final MediaItem container;


    /**
     * The content type is always PLAYLIST. The container must not be null, because toString reads
     * its id.
     */
    public LoadMoreSection(MediaItem container, String id, String name, Vector<MediaItem> items)
    {
        super(MediaType.PLAYLIST, id, name, items);

        this.container = container;
    }

    public String toString()
    {
        return "LoadMoreSection@name=" + getName() + ", container=" + container.getId();
    }

    public final MediaItem getContainer()
    {
        return container;
    }
 }
