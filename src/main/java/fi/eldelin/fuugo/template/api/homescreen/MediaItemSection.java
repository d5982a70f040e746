package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;

import java.util.Vector;

    /**
     * MediaItemSection represents list of media content rolled out on a homescreen page.
     *
     */
    public class MediaItemSection extends Section
    {
        private Vector<MediaItem> items2;

        private final fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType contentType;

        @Deprecated
        private MediaType legacyType;


        /**
         * Constructor takes the identifier for section, media type specifier and list of items belonging to the section.
         */
        public MediaItemSection(MediaType type, String id, String name, Vector<MediaItem> items)
        {
            super(id, name);

            contentType = type;
            items2 = items;

            // A null items argument becomes an empty vector, so getSize works from the start.
            // replaceItems stores its argument as it is.
            if (items2 == null)
            {
                items2 = new Vector<MediaItem>();
            }
        }


        public String toString()
        {
            return "MediaItemSection@name=" + getName() + ", content: " + contentType;
        }


        /**
         * Return the media content type supported by the section.
         */
        public final MediaType getContentType()
        {
            return contentType;
        }


        /**
         * Return the number of items in the section.
         */
        public final int getSize()
        {
            return items2.size();
        }


        /**
         * Replace items in this section with the given content.
         */
        public final void replaceItems(Vector<MediaItem> items)
        {
            items2 = items;
        }


        /**
         * Return a vector of MediaItem-objects belonging to this section.
         */
        public final Vector<MediaItem> getItems()
        {
            // Returns the same live vector as getItemList.
            return items2;
        }

        /**
         * Return a vector of MediaItem-objects belonging to this section.
         */
        public final Vector<MediaItem> getItemList()
        {
            return items2;
        }


        /**
         * Convenience method to find a certain item by it's index.
         */
        public final MediaItem findItemById(int id)
        {
            // Matches on getIndex() and returns the first match. Top-level items are searched
            // first, then at most two levels inside containers, so a top-level item wins over a
            // nested one with the same index. Deeper items are not found, and null is returned.
            MediaItem item = null;
            for (MediaItem i: items2)
            {
                if (i.getIndex() == id)
                {
                    item = i;
                    break;
                }
            }

            if (item == null)
            {
                // might be in a container
                for (MediaItem i: items2)
                {
                    if (i instanceof MediaContainer)
                    {
                        Vector<MediaItem> children = ((MediaContainer)i).getItems();
                        // WARNING: only goes two levels deep.
                        for (MediaItem j: children)
                        {
                            if (j.getIndex() == id)
                            {
                                return j;
                            }
                            if (j instanceof MediaContainer)
                            {
                                for (MediaItem k: ((MediaContainer)j).getItems())
                                {
                                    if (k.getIndex() == id)
                                    {
                                        return k;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return item;
        }


        /**
         * Try to find an item in sections vector of MediaItems.
         *
         * @return Index of found item. Returns -1 if item isn't in the list.
         */
        public final int indexOf(MediaItem item)
        {
            // Uses MediaItem equality and returns -1 when the item is absent.
            return items2.indexOf(item);
        }


        /**
         * Return a list of the free items of this section. For items that are not free
         * but are containers, the free items directly inside them are included.
         */
        public final Vector<MediaItem> getPlayableItems()
        {
            // A free item is added as one entry, even if it is a container. For a container that
            // is not free, only its direct free children are added, and nested containers are not
            // entered. Example: a non-free container holding free A and non-free B contributes
            // only A.
            Vector<MediaItem> items = new Vector<MediaItem>();

            for (MediaItem mi : items2)
            {
                if (mi.isFree())
                {
                    items.add(mi);
                    continue;
                }

                if (mi instanceof MediaContainer)
                {
                    for (MediaItem ci : ((MediaContainer)mi).getItems())
                    {
                        if (ci.isFree())
                        {
                            items.add(ci);
                        }
                    }
                }
            }

            return items;
        }


        @Deprecated
        public final void setLegacyType(MediaType type)
        {
            this.legacyType = type;
        }


        @Deprecated
        public final MediaType getLegacyType()
        {
            return legacyType;
        }
    }
