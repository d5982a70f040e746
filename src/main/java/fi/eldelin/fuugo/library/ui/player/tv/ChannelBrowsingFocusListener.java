/*
 * Focus listener for the channel browsing list that swaps the adapter's row background between two
 * drawable values, one while the list has focus and one while it does not, then makes the list
 * redraw.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;

final class ChannelBrowsingFocusListener implements View.OnFocusChangeListener
{
  final ChannelBrowsingView browsingView;
  final int focusedPosition;
  final int unfocusedPosition;

  ChannelBrowsingFocusListener(ChannelBrowsingView channelBrowsingView, int focusedPosition, int unfocusedPosition)
  {
    browsingView = channelBrowsingView;
    this.focusedPosition = focusedPosition;
    this.unfocusedPosition = unfocusedPosition;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      browsingView.adapter.setBackgroundResource(focusedPosition);
      // notifyDataSetChanged makes the list rebind its rows so the new background shows at once.
      browsingView.adapter.notifyDataSetChanged();
    }
    else
    {
      browsingView.adapter.setBackgroundResource(unfocusedPosition);
      browsingView.adapter.notifyDataSetChanged();
    }
  }
}
