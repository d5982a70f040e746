/*
 * Sets level1Adapter's row background to selector_channel when the list gains focus and to
 * selector_channel_hack when it loses focus, then notifies the adapter so the rows redraw with it.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;

import fi.eldelin.fuugo.library.R;

final class ChannelSelectorPrimaryFocusListener implements View.OnFocusChangeListener
{
  final ChannelSelector selector;
  
  ChannelSelectorPrimaryFocusListener(ChannelSelector selector)
  {
    this.selector = selector;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      selector.level1Adapter.setBackgroundResource(R.drawable.selector_channel);
      selector.level1Adapter.notifyDataSetChanged();
    }
    else
    {
      selector.level1Adapter.setBackgroundResource(R.drawable.selector_channel_hack);
      selector.level1Adapter.notifyDataSetChanged();
    }
  }
}
