/*
 * Click handler that toggles the genre list, showing it when hidden and hiding it when shown,
 * after first closing the country list if that list is shown.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;

final class ChannelSelectorVisibilityClickListener implements View.OnClickListener
{
  final ChannelSelector selector;
  
  ChannelSelectorVisibilityClickListener(ChannelSelector selector)
  {
    this.selector = selector;
  }

  @Override
  public final void onClick(View v)
  {
    if ( selector.level1List.isShown() )
    {
      ChannelSelector.hideCountryList(selector);
    }
    
    if ( selector.level2List.isShown() )
    {
      ChannelSelector.hideGenreList(selector);
    }
    else
    {
      ChannelSelector.showGenreList(selector);
    }
  }
}
