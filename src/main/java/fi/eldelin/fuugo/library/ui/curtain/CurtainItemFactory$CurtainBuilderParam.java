package fi.eldelin.fuugo.library.ui.curtain;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Describes one tab to build: its type and, for types that need it, a media item. The one-argument
 * constructor leaves mediaItem null.
 */
public class CurtainItemFactory$CurtainBuilderParam {

		public final CurtainItemFactory$CurtainItemType itemType;
		public final MediaItem mediaItem;

		public CurtainItemFactory$CurtainBuilderParam(CurtainItemFactory$CurtainItemType itemType) {
			this.itemType = itemType;
			this.mediaItem = null;
		}

		public CurtainItemFactory$CurtainBuilderParam(CurtainItemFactory$CurtainItemType itemType, MediaItem mediaItem) {
			this.itemType = itemType;
			this.mediaItem = mediaItem;
		}

		@Override
		public String toString() {
			return "CurtainBuilderParams@type=" + itemType + ", MediaItem=" + mediaItem;
		}
	}
