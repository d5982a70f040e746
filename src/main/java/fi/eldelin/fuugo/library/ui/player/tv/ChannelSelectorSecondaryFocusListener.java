/*
 * Same swap as ChannelSelectorPrimaryFocusListener but for level2Adapter: selector_channel while
 * focused, selector_channel_hack otherwise, followed by notifyDataSetChanged so the rows redraw.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;

import fi.eldelin.fuugo.library.R;

final class ChannelSelectorSecondaryFocusListener implements View.OnFocusChangeListener
{
  final ChannelSelector selector;
  
  ChannelSelectorSecondaryFocusListener(ChannelSelector selector)
  {
    this.selector = selector;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      selector.level2Adapter.setBackgroundResource(R.drawable.selector_channel);
      selector.level2Adapter.notifyDataSetChanged();
    }
    else
    {
      selector.level2Adapter.setBackgroundResource(R.drawable.selector_channel_hack);
      selector.level2Adapter.notifyDataSetChanged();
    }
  }
}
