/*
 * Holds the display and placement settings of one section on a home screen page: identifier, name,
 * theme, flag bits, player type, layout type and compositions, variant, mask, position and rules.
 * Each setting starts with a default and can be replaced through its setter in any order, and the
 * setters do not check the values. This class keeps an optional item list of its own behind
 * setItemsList and getOrCreateItems. Subclasses must supply the abstract item lookup and listing
 * methods over whatever storage they choose.
 */
package fi.eldelin.fuugo.template.api.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.image.Mask;

import java.util.Vector;

    /**
     * An abstract class to represent a single section on a page.
     */
    public abstract class Section
    {
        private final String id;
        private final String name;
        private String theme = "";

        /**
         * Bit field; zero means no bit is set, which is what isFlagSet tests.
         */
        private int flag;

        /**
         * Until their setters run, a section is not playable, uses layout type "table" and has
         * INVALID primary and secondary compositions.
         */
        private PlayerType playerType = PlayerType.NOT_PLAYABLE;
        private String layoutType = "table";
        private LayoutCompositionId layoutComposition = LayoutCompositionId.INVALID;
        private LayoutCompositionId secondaryLayoutComposition = LayoutCompositionId.INVALID;

        /**
         * Zero maps to "DEFAULT" in layoutVariantName.
         */
        private int layoutVariant = 0;

        /**
         * Null until setItemsList is called or getOrCreateItems creates it.
         */
        private Vector<MediaItem> items = null;
        private Mask mask = null;

        /**
         * Both stay 0 until setPosition sets them together.
         */
        private int sectionId = 0;
        private int sectionIndex = 0;

        private Rules rules = null;


        public Section(String id, String name)
        {
            this.id = id;
            this.name = name;
        }


        /**
         * Declaration order fixes the ordinals: LAYOUT_MASKED has ordinal 9 and LAYOUT_10 has
         * ordinal 10. Any code that uses ordinal() depends on this order, so reordering the
         * entries shifts those values.
         */
        public enum ItemLayout
        {
            LAYOUT_1, LAYOUT_2, LAYOUT_3, LAYOUT_4, LAYOUT_5,
            LAYOUT_6, LAYOUT_7, LAYOUT_8, LAYOUT_9, LAYOUT_MASKED,
            LAYOUT_10, LAYOUT_11, LAYOUT_12, LAYOUT_BOX, LAYOUT_TV
        }

        public enum LayoutCompositionId
        {
            /**
             * INVALID comes first, with ordinal 0, and is the default of both composition fields.
             */
            INVALID,
            MOLECULAR_16_TO_9_L3,
            MOLECULAR_SQUARE_L3,
            LILLIPUTIAN_4_TO_3_L3,
            LILLIPUTIAN_SQUARE_L11,
            TINY_4_TO_3_L3,
            TINY_4_TO_3_L5,
            TINY_16_TO_9_L2,
            TINY_16_TO_9_L3,
            VERY_SMALL_4_TO_3_L1,
            VERY_SMALL_SQUARE_L5,
            VERY_SMALL_SQUARE_L1,
            SMALL_4_TO_3_L1,

            SMALL_3_TO_1_L1,
            SMALL_3_TO_1_L5,
            SMALL_3_TO_1_L4,
            SMALL_2_TO_3_L1,
            SMALL_2_TO_3_L2,
            SMALL_2_TO_3_L7,

            SMALL_16_TO_9_L1,
            SMALL_16_TO_9_L3,
            SMALL_16_TO_9_L6,
            SMALL_16_TO_9_L12,
            SMALL_SQUARE_L1,
            MEDIUM_16_TO_9_L1,
            MEDIUM_16_TO_9_L6,
            MEDIUM_4_TO_3_L1,
            MEDIUM_4_TO_3_L6,

            LARGE_GOOGLE_PLAY_APP_PROMO_L5,
            LARGE_ADVERTISEMENT_L10,
            LARGE_16_TO_9_L1,
            LARGE_16_TO_9_L6,
            LARGE_16_TO_9_L7,
            LARGE_4_TO_3_L7,
            LARGE_16_TO_9_MASKED,
            ENORMOUS_PROMO_L8,
            ENORMOUS_PROMO_L9,
            ENORMOUS_PROMO_BOX,
            LIVEPAGE_VIDEO_SELECTOR,
            SMALL_PAGER_SQUARE_L1,
            MEDIUM_PAGER_16_TO_9_L1,
            MEDIUM_PAGER_16_TO_9_L7,
            ENORMOUS_PAGER_BOX,
            TV
        }


        /**
         * Return identifier of this section.
         */
        public final String getId()
        {
            return id;
        }


        /**
         * Return name of the section.
         */
        public final String getName()
        {
            return name;
        }


        /**
         * Set bitfield flag for the section.
         */
        public final void setFlag(int flag)
        {
            this.flag = flag;
        }


        public final int getFlag()
        {
            return flag;
        }


        public final void setTheme(String theme)
        {
            this.theme = theme;
        }


        public final void setLayoutType(String layoutType)
        {
            this.layoutType = layoutType;
        }


        public final String getLayoutType()
        {
            return layoutType;
        }


        public final void setLayoutComposition(LayoutCompositionId layoutComposition)
        {
            this.layoutComposition = layoutComposition;
        }


        public final LayoutCompositionId getLayoutComposition()
        {
            return layoutComposition;
        }


        public final PlayerType getPlayerType()
        {
            return playerType;
        }


        public final void setPlayerType(PlayerType type)
        {
            playerType = type;
        }


        /**
         * Set visual type of items contained in the section.
         */
        public final void setLayoutVariant(int variant)
        {
            layoutVariant = variant;
        }


        public final int getLayoutVariant()
        {
            return layoutVariant;
        }


        /**
         * Static mapping that does not read any section's field; for example, 1 gives
         * "VIDEO_SELECTOR", while 2 or -1 gives "INVALID".
         */
        public static final String layoutVariantName(int variant)
        {
            switch (variant)
            {
                case 0: return "DEFAULT";
                case 1: return "VIDEO_SELECTOR";
                default: return "INVALID";
            }
        }


        /**
         * Set a visual mask to display on the content.
         */
        public final void setMask(Mask mask)
        {
            this.mask = mask;
        }


        public final Mask getMask()
        {
            return mask;
        }


        /**
         * Set identifier of the section and its index within current page.
         */
        public final void setPosition(int sectionId, int sectionIndex)
        {
            this.sectionId = sectionId;
            this.sectionIndex = sectionIndex;
        }


        public final int getSectionId()
        {
            return sectionId;
        }


        /**
         * Return the index of the section on a page.
         */
        public final int getSectionIndex()
        {
            return sectionIndex;
        }


        /**
         * Check if flag field has been set.
         */
        public final boolean isFlagSet()
        {
            // Any non-zero value counts, negative ones included; for example, a flag of 4 returns
            // true.
            return (flag != 0);
        }


        /**
         * Set Vector of items inside this section.
         */
        public final void setItemsList(Vector<MediaItem> items)
        {
            this.items = items;
        }


        /**
         * Creates the list on first use and returns the same vector object on later calls, so
         * callers can add to it directly. After setItemsList(null), the next call makes a new
         * empty vector.
         */
        public final Vector<MediaItem> getOrCreateItems()
        {
            if (items == null)
            {
                items = new Vector<MediaItem>();
            }

            return items;
        }


        public final void setRules(Rules rules)
        {
            this.rules = rules;
        }


        /**
         * There are no rules unless you set them.
         */
        public final Rules getRules()
        {
            // Callers must handle null, which is returned until setRules is given a value.
            return rules;
        }


        public final void setSecondaryLayoutComposition(LayoutCompositionId layoutComposition)
        {
            this.secondaryLayoutComposition = layoutComposition;
        }


        public final LayoutCompositionId getSecondaryLayoutComposition()
        {
            return secondaryLayoutComposition;
        }


        /**
         * These work on each subclass's own storage. MediaItemSection answers them from its own
         * vector, so setItemsList and getOrCreateItems do not change what its getItems returns.
         */
        abstract public void replaceItems(Vector<MediaItem> items);
        abstract public int indexOf(MediaItem item);
        abstract public MediaItem findItemById(int id);
        abstract public Vector<MediaItem> getItems();
        abstract public Vector<MediaItem> getItemList();
        abstract public int getSize();
    }
