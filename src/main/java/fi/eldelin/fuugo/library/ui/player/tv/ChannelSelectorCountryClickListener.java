/*
 * Routes a click in the country list to ChannelSelector.selectCountry, taking the country from
 * selector.countries at the clicked position, so list rows must follow that vector's order.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;
import android.widget.AdapterView;

final class ChannelSelectorCountryClickListener implements AdapterView.OnItemClickListener
{
  final ChannelSelector selector;
  
  ChannelSelectorCountryClickListener(ChannelSelector selector)
  {
    this.selector = selector;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ChannelSelector.selectCountry(selector, selector.countries.get(position));
  }
}
