/*
 * Handles a click in the channel browsing list: it looks up the MediaItem at the clicked row,
 * reports it to the selection listener and then marks it as the adapter's selected item.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.DaySeparator;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class ChannelBrowsingItemClickListener implements AdapterView.OnItemClickListener
{
  final ChannelBrowsingView browsingView;
  final SectionLayout.MediaItemSelectionListener listener;
  
  ChannelBrowsingItemClickListener(ChannelBrowsingView channelBrowsingView, SectionLayout.MediaItemSelectionListener listener)
  {
    browsingView = channelBrowsingView;
    this.listener = listener;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> list, View view, int position, long id)
  {
    // Clicks do nothing while the view has no section.
    if (browsingView.section != null)
    {
      MediaItem mediaItem = browsingView.adapter.getMediaItem(position);
      
      // Day separator rows are ignored: they are neither reported nor marked selected.
      if ( ! (mediaItem instanceof DaySeparator) )
      {
        listener.onMediaItemSelected(mediaItem);
        
        browsingView.adapter.setSelectedItem(mediaItem);
      }
    }
  }
}
