/*
 * On click, empties the current feed and then searches for the text typed in the fragment's search
 * field.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.view.View;

final class TweetPostClickListener implements View.OnClickListener {

    final TweetFragment fragment;

    TweetPostClickListener(TweetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.clearFeed();
        fragment.search4(fragment.searchField.getText().toString());
    }
}
