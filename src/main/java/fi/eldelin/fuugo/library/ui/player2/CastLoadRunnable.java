/*
 * When run, shows the text given at construction as a toast through the CastPlayerFragment's
 * messenger.
 */
package fi.eldelin.fuugo.library.ui.player2;

final class CastLoadRunnable implements Runnable {

  final CastPlayerFragment fragment;
  final String text;

  CastLoadRunnable(CastPlayerFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public final void run() {
    fragment.messenger.showToast(text);
  }
}
