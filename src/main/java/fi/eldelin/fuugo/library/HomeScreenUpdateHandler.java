package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.tools.ErrorTranslator;
import fi.eldelin.fuugo.library.ui.tools.HomeScreenUpdater.HomeScreenUpdateListener;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;

/**
 * Listens to home screen updates and applies the updated screen to the application
 *
 */
final class HomeScreenUpdateHandler implements HomeScreenUpdateListener {  // NO_UCD (use default)

    final BaseHomeActivity activity;

    HomeScreenUpdateHandler(BaseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHomeScreenUpdated(HomeScreen homeScreen, boolean newContent) {
        // Disk caches are cleared only when the update brought new content.
        if (newContent) {
            activity.getApp().clearDiskCaches();
        }

        // Clear old and setup new front ends in content updated application
        activity.getApp().stopFrontEnds();
        // The front ends are stopped before the content source is refreshed and the new home
        // screen is set.
        activity.getApp().refreshContentSource();
        activity.getApp().setHomeScreen(homeScreen);

        BaseHomeActivity.onHomeScreenUpdated(activity);
    }

    @Override
    public final void onUpdateFailed(fi.eldelin.fuugo.utils.Error error) {
        // This is the same onHomeScreenUpdated call as on success, so both outcomes end alike before the
        // error is translated.
        BaseHomeActivity.onHomeScreenUpdated(activity);
        activity.showError(ErrorTranslator.translate(activity, error));
    }
}
