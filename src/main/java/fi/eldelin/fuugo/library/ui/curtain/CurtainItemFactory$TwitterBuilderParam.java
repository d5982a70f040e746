package fi.eldelin.fuugo.library.ui.curtain;

import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.social.SocialProvider;

/**
 * Param for the TWITTER tab that carries the social provider and image fetcher; its mediaItem is
 * always null.
 */
public class CurtainItemFactory$TwitterBuilderParam extends CurtainItemFactory$CurtainBuilderParam {

		public final SocialProvider socialProvider;
		public final ImageFetcher imageFetcher;

		public CurtainItemFactory$TwitterBuilderParam(SocialProvider socialProvider, ImageFetcher imageFetcher) {
			super(CurtainItemFactory$CurtainItemType.TWITTER, null);
			this.socialProvider = socialProvider;
			this.imageFetcher = imageFetcher;
		}		
	}
