package fi.eldelin.fuugo.library.ui.fragments;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * The hosting Activity must implement this; onAttach fails otherwise.
 */
public interface TweetFragment$TweetSelectedListener {
	void onTweetSelected(MediaItem item);
}
