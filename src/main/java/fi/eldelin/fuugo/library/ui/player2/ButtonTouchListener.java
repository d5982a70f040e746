/*
 * Swaps an ImageButton's image during a touch: the pressed resource on touch down, and the
 * released one when the touch lifts or is cancelled. Other actions, such as moves, leave the image
 * unchanged.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class ButtonTouchListener implements View.OnTouchListener {

  final BasePlayerFragment2 fragment;
  final ImageButton button;
  final int pressedResId;
  final int releasedResId;

  ButtonTouchListener(
      BasePlayerFragment2 fragment,
      ImageButton button,
      int pressedResId,
      int releasedResId
  ) {
    this.fragment = fragment;
    this.button = button;
    this.pressedResId = pressedResId;
    this.releasedResId = releasedResId;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      button.setImageResource(pressedResId);
    } else if (event.getAction() == MotionEvent.ACTION_UP
        || event.getAction() == MotionEvent.ACTION_CANCEL) {
      button.setImageResource(releasedResId);
    }
    // Returning false leaves the event unconsumed, so the view's own touch and click handling
    // still runs after the swap.
    return false;
  }
}
