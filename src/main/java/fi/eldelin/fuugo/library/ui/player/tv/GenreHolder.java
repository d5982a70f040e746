/*
 * A genre name and its media items. The constructor keeps the passed vector itself, so later
 * changes made through either reference are shared.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class GenreHolder
{
  final String name;
  
  final Vector<MediaItem> items;
  
  GenreHolder(String name, Vector items, byte unused)
  {
    this(name, items);
  }
  
  // adds the given items, skipping ones already in this genre
  static void addItems(GenreHolder genre, Vector items)
  {
    // The raw vector is cast per element, so a non-MediaItem entry throws ClassCastException.
    // Duplicates are found with contains, which uses equals, while containsItem compares getIndex.
    for ( MediaItem item : (Vector<MediaItem>) items )
    {
      if ( ! genre.items.contains(item) )
      {
        genre.items.add(item);
      }
    }
  }
  
  /**
   * Matches on getIndex rather than equals.
   */
  static boolean containsItem(GenreHolder genre, MediaItem item)
  {
    for ( MediaItem genreItem : genre.items )
    {
      if ( genreItem.getIndex() == item.getIndex() )
      {
        return true;
      }
    }
    return false;
  }
  
  GenreHolder(String name, Vector<MediaItem> items)
  {
    this.name = name;
    this.items = items;
  }
  
  @Override
  public final String toString()
  {
    return "GenreHolder@name=" + name;
  }
}
