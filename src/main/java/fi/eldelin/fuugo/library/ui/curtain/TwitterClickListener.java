/*
 * Runs a Twitter search on click: it hides the keyboard, reads the search field's text and passes
 * it to the TwitterView's search.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.view.View;

final class TwitterClickListener implements View.OnClickListener {

    final TwitterView twitterView;

    TwitterClickListener(TwitterView twitterView) {
        this.twitterView = twitterView;
    }

    @Override
    public final void onClick(View button) {
        twitterView.hideKeyboard();
        // get search string
        String keyword = twitterView.searchInput.getText().toString();
        // do search
        twitterView.search(keyword);

    }
}
