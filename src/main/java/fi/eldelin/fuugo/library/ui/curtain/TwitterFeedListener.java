/*
 * Holds a TwitterView reference as a FeedListener; it overrides no callbacks itself.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import fi.eldelin.fuugo.utils.social.FeedListener;

final class TwitterFeedListener implements FeedListener {

    final TwitterView twitterView;

    TwitterFeedListener(TwitterView twitterView) {
        this.twitterView = twitterView;
    }
}
