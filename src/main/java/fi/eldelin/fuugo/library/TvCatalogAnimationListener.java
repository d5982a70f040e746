package fi.eldelin.fuugo.library;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Completes the switch to the search list once the given view's hide animation ends.
 */
final class TvCatalogAnimationListener implements Animation.AnimationListener {
	
	// variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent activity */
        final TvCatalogPageActivity activity;
        
        /** View to hide at the end of animation */
        final View view;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        TvCatalogAnimationListener(TvCatalogPageActivity activity, View view) {
            super();
            this.activity = activity;
            this.view = view;
        }
        
        /** Nothing happens at the start of the animation */
        @Override
        public final void onAnimationStart(Animation animation) {
        }
        
        /** Nothing happens when the animation repeats */
        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
        
        /** At the end of animation the given view is hidden and the search list is animated in */
        @Override
        public final void onAnimationEnd(Animation animation) {
        	// The view is hidden only at the end so its animation stays visible while it runs.
        	view.setVisibility(View.GONE);
            activity.clearItemInfo();
            activity.searchList.setVisibility(View.VISIBLE);
            // Focus moves to the search list before its enter animation starts, so key input
            // reaches it at once.
            activity.searchList.requestFocus();
            Animation searchListIn = AnimationUtils.loadAnimation(activity, R.anim.transition_in_from_left);
            final Animation.AnimationListener listener = new SearchListAnimationListener(this);
            searchListIn.setAnimationListener(listener);
            activity.searchList.startAnimation(searchListIn);
        }
        
}
