/*
 * Ties a FeedListener to a TweetFragment, keeping the fragment reference for use within this
 * package.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import fi.eldelin.fuugo.utils.social.FeedListener;

final class TweetFeedListener implements FeedListener {

    final TweetFragment fragment;

    TweetFeedListener(TweetFragment fragment) {
        this.fragment = fragment;
    }
}
