/*
 * A country name with its genres and, in a parallel vector, their names; addGenre appends to both,
 * so index i of genreNames names genres[i], which lets a list shown from genreNames be clicked by
 * position.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class CountryHolder
{
  final String name;
  
  Vector<GenreHolder> genres = new Vector<GenreHolder>();
  Vector<String> genreNames = new Vector<String>();
  
  CountryHolder(String name, byte unused)
  {
    this(name);
  }
  
  static void addGenre(CountryHolder country, GenreHolder genre)
  {
    // Adding to only one of the vectors would break that index pairing.
    country.genres.add(genre);
    country.genreNames.add(genre.name);
  }
  
  /**
   * True if any genre holds the item, compared by index. An empty country gives false.
   */
  static boolean containsItem(CountryHolder country, MediaItem item)
  {
    for ( GenreHolder genre : country.genres )
    {
      if ( GenreHolder.containsItem(genre, item) )
      {
        return true;
      }
    }
    return false;
  }
  
  CountryHolder(String name)
  {
    this.name = name;
  }
  
  @Override
  public final String toString()
  {
    return "CountryHolder@name=" + name;
  }
}
