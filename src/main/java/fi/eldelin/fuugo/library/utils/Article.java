package fi.eldelin.fuugo.library.utils;

import android.os.Parcel;
import android.os.Parcelable;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * One article to show: a heading, three subheadings, a body and an image, passable through
 * Parcels.
 */
public class Article implements Parcelable {

  private final String heading;
  private final String subheading1;
  private final String subheading2;
  private final String subheading3;
  private final String body;
  private final String imageUrl;

  // the item's article, as the player's video info curtain shows it: its name, summary and preview
  public Article(MediaItem item) {
    heading = item.getName();
    subheading1 = "";
    subheading2 = "";
    subheading3 = "";
    body = item.getSummary();
    imageUrl = item.getResource(MediaItem.Resource.PREVIEW);
  }

  // decodes the article from a Parcel, in the order writeToParcel writes
  Article(Parcel in) {
    heading = in.readString();
    subheading1 = in.readString();
    subheading2 = in.readString();
    subheading3 = in.readString();
    body = in.readString();
    imageUrl = in.readString();
  }

  public final String getHeading() {
    return heading;
  }

  public final String getSubheading1() {
    return subheading1;
  }

  public final String getSubheading2() {
    return subheading2;
  }

  public final String getSubheading3() {
    return subheading3;
  }

  public final String getBody() {
    return body;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeString(heading);
    out.writeString(subheading1);
    out.writeString(subheading2);
    out.writeString(subheading3);
    out.writeString(body);
    out.writeString(imageUrl);
  }

  public static final Parcelable.Creator CREATOR = new ArticleCreator();
}
