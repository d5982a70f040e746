/*
 * Routes a click in the genre list to ChannelSelector.selectGenre with the genre at that position
 * in the selected country's genres, so selectedCountry must be set first.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;
import android.widget.AdapterView;

final class ChannelSelectorGenreClickListener implements AdapterView.OnItemClickListener
{
  final ChannelSelector selector;
  
  ChannelSelectorGenreClickListener(ChannelSelector selector)
  {
    this.selector = selector;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ChannelSelector.selectGenre(selector, selector.selectedCountry.genres.get(position));
  }
}
