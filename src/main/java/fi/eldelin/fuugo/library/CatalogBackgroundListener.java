/*
 * Animation listener that picks a background image when its animation ends and loads it into the
 * activity's genreBackground view through imageFetcher2. Two static application flags choose the
 * image source. Genre images take precedence over numbered ones, and when neither flag is set, the
 * item's own BACKGROUND resource is used. The index given at construction selects the image within
 * a set, and any index outside the listed range falls back to the last image of that set.
 */
package fi.eldelin.fuugo.library;

import android.view.animation.Animation;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Loads the page background image once the animation ends.
 */

final class CatalogBackgroundListener implements Animation.AnimationListener
{
   final TvCatalogPageActivity activity;
   final int                   index;
   final MediaItem             item;

   CatalogBackgroundListener(TvCatalogPageActivity activity, int index, MediaItem item)
   {
      this.activity = activity;
      this.index = index;
      this.item = item;
   }

   @Override
   public void onAnimationEnd(Animation anim)
   {
      // This flag is checked first, so when both flags are set the genre set wins.
      if (BaseApplication.useGenreBackgrounds)
      {
         // The genre set has four images. Indexes 0, 1 and 2 each get their own image, and any
         // other index, including a negative one, gets the fourth.
         if (index == 0)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/comics.jpg", activity.genreBackground);
         }
         else if (index == 1)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/romance.jpg", activity.genreBackground);
         }
         else if (index == 2)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/comedy.jpg", activity.genreBackground);
         }
         else
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/education.jpg", activity.genreBackground);
         }
      }
      else if (BaseApplication.useNumberedBackgrounds)
      {
         // The numbered set maps indexes 0 to 7 onto the first eight images. For example, index 3
         // loads the fourth image, and any index outside 0..7 loads the ninth.
         if (index == 0)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_1.jpg", activity.genreBackground);
         }
         else if (index == 1)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_2.jpg", activity.genreBackground);
         }
         else if (index == 2)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_3.jpg", activity.genreBackground);
         }
         else if (index == 3)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_4.jpg", activity.genreBackground);
         }
         else if (index == 4)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_5.jpg", activity.genreBackground);
         }
         else if (index == 5)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_6.jpg", activity.genreBackground);
         }
         else if (index == 6)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_7.jpg", activity.genreBackground);
         }
         else if (index == 7)
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_8.jpg", activity.genreBackground);
         }
         else
         {
            activity.imageFetcher2.loadImage("http://update1.example/v3/bg_images/partner/VOD_BG_9.jpg", activity.genreBackground);
         }
      }
      else
      {
         // The index plays no part here; only the item's BACKGROUND resource decides what is
         // loaded.
         activity.imageFetcher2.loadImage(item.getResource(MediaItem.Resource.BACKGROUND), activity.genreBackground);
      }
   }

   @Override
   public void onAnimationRepeat(Animation anim)
   {
   }

   @Override
   public void onAnimationStart(Animation anim)
   {
   }
}
