/*
 * When run, shows a fixed toast text through the CastPlayerFragmentOld's messenger, so the message
 * can be posted as a Runnable.
 */
package fi.eldelin.fuugo.library.ui.player;

final class CastPlaybackRunnable implements Runnable {
    final CastPlayerFragmentOld fragment;
    final String text;
    CastPlaybackRunnable(CastPlayerFragmentOld fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.messenger.showToast(text);
    }
}
