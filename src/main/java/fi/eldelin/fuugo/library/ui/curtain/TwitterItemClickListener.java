/*
 * Passes the media item at the clicked position, as given by the TwitterView's adapter, to the
 * view's listener; clicks are dropped while no listener is set.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.view.View;
import android.widget.AdapterView;

final class TwitterItemClickListener implements AdapterView.OnItemClickListener {

    final TwitterView twitterView;

    TwitterItemClickListener(TwitterView twitterView) {
        this.twitterView = twitterView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        if (twitterView.listener != null)
            twitterView.listener.onItemSelected(twitterView.adapter.getMediaItem(position));

    }
}
