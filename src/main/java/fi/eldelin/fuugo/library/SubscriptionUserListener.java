/*
 * Relays the result of creating a CSM user to SubscriptionRenewalActivity. Success ends the
 * renewal through finishWithSuccess, and failure ends it through finishWithError with the error's
 * details.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmClient.UserListener;
import fi.eldelin.fuugo.utils.Error;

/** Implements a listener interface for creating users */
final class SubscriptionUserListener implements UserListener {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent SubscriptionRenewalActivity */
        final SubscriptionRenewalActivity activity;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        SubscriptionUserListener(SubscriptionRenewalActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onUserCreated() {
            // A created user continues the renewal through finishWithSuccess.
            activity.finishWithSuccess();
        }

        @Override
        public final void onUserError(Error error) {
            // The title is fixed, while the message and code come from the Error, so the activity
            // receives the failure's own detail.
            activity.finishWithError( "Failed to create user", error.getMessage(), error.getCode() );
        }

}// class
