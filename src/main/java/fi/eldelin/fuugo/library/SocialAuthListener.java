package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.social.AuthListener;
import fi.eldelin.fuugo.utils.social.SocialProvider;

/*
 * Auth listener bound to an activity and a social provider
 *
 */
final class SocialAuthListener implements AuthListener {  // NO_UCD (use default)

    /**
     * Keeps only the activity and the social provider this authentication is for.
     */
    final AuthActivity      activity;
    final SocialProvider    provider;

    SocialAuthListener(AuthActivity activity, SocialProvider provider) {
        this.activity   = activity;
        this.provider   = provider;
    }
}
