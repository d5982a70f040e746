/*
 * Forwards a tapped tweet row to the fragment's selection listener, looking the item up through
 * the fragment's adapter by position.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

final class TweetItemClickListener implements AdapterView.OnItemClickListener {

    final TweetFragment fragment;

    TweetItemClickListener(TweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // With no listener attached, taps are ignored.
        if(fragment.listener!=null) {
            fragment.listener.onTweetSelected(fragment.adapter.getMediaItem(position));
        }
    }
}
