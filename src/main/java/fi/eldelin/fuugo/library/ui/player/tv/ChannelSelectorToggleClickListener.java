/*
 * Click handler that hides the country list when it is shown and shows it otherwise.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;

final class ChannelSelectorToggleClickListener implements View.OnClickListener
{
  final ChannelSelector selector;
  
  ChannelSelectorToggleClickListener(ChannelSelector selector)
  {
    this.selector = selector;
  }

  @Override
  public final void onClick(View v)
  {
    // isShown is true only when level1List and all its ancestors are visible.
    if ( selector.level1List.isShown() )
    {
      ChannelSelector.hideCountryList(selector);
    }
    else
    {
      ChannelSelector.showCountryList(selector);
    }
  }
}
