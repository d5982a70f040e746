/*
 * Describes a place in the content hierarchy at one of three depths (page, section or content),
 * with an optional focus point, and carries it across Parcels. The static factories set the
 * fields, and each fixes mode to match the depth it fills. The no-argument constructor leaves
 * page, content and focus at 0, section empty, and mode at content. writeToParcel and the Parcel
 * constructor must agree on field order, and DataAddressCreator hands the Parcel constructor to
 * the framework.
 */
package fi.eldelin.fuugo.library.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 Represents a content address (page, section, content and focus) that can be passed through Parcels.
 */
public class DataAddress implements Parcelable{

  private Integer page = 0;

  // parent section
  private String section = "";

  // content
  private Integer content = 0;

  // focused point
  private Integer focus = 0;

  // mode (pages=0, sections=1, content=2)
  private Integer mode = 2;

//--------------------------------------------------------------------------------------------------

  public DataAddress(){
  }

  // decodes address from a Parcel
  public DataAddress(Parcel in) {
    // Read order must mirror writeToParcel exactly (page, section, content, focus, mode); a
    // mismatch shifts every later field.
    page = in.readInt();
    section = in.readString();
    content = in.readInt();
    focus = in.readInt();
    mode = in.readInt();
  }

//--------------------------------------------------------------------------------------------------

  public static DataAddress forPage(int page ){
    DataAddress da = new DataAddress();
    da.page = page;
    da.mode = 0;

    return da;
  }

  /**
   * A section-level address leaves content and focus at 0, so toString prints no focus and
   * getFocusOrContent returns 0.
   */
  public static DataAddress forSection(int page, String section ){
    DataAddress da = new DataAddress();
    da.page = page;
    da.section = section;
    da.mode = 1;

    return da;
  }

  public static DataAddress forSectionFocus(int page, String section, int focus){
    DataAddress da = new DataAddress();
    da.page = page;
    da.section = section;
    da.focus = focus;
    da.mode = 1;

    return da;
  }

  public static DataAddress forContent(int page, String section, int content, int focus ){
    DataAddress da = new DataAddress();
    da.page = page;
    da.section = section;
    da.content = content;
    da.focus = focus;
    da.mode = 2;

    return da;
  }

  /**
   * A content address with no focus; getFocusOrContent then returns the content number.
   */
  public static DataAddress forContentOnly(int page, String section, int content ){
    DataAddress da = new DataAddress();
    da.page = page;
    da.section = section;
    da.content = content;
    da.mode = 2;

    return da;
  }

  public String toString(){

    String out = "";

    // Any mode other than 0 or 1 formats as content mode, and a focus of 0 counts as no focus and
    // is left out of the text; for example forContent(3, "news", 12, 0) prints
    // "DataAddress@page=3, section=news, content=12".
    if( mode == 0) {
      // page mode

      out = "DataAddress@page=" + page;

    } else {
      if( mode == 1 ){
        // section mode

        if( focus == 0 ) {
          // focused feature not available
          out = "DataAddress@page=" + page + ", section=" + section;

        } else {
          // focused feature available
          out = "DataAddress@page=" + page + ", section=" + section + ", focus=" + focus;
        }

      } else {
        // content mode

        if( focus == 0 ){
          // focus point not available
          out = "DataAddress@page=" + page + ", section=" + section + ", content=" + content;
        } else {
          // focus point available
          out = "DataAddress@page=" + page + ", section=" + section + ", content=" + content + ", focus=" + focus;
        }
      }
    }

    return out;
  }

  public final int getPage(){
    return page;
  }

  public final String getSection(){
    return section;
  }

  public final int getContent(){
    return content;
  }

  /**
   * Focus wins whenever it is non-zero: forContent(3, "news", 12, 5) returns 5, forContentOnly(3,
   * "news", 12) returns 12 and forPage(3) returns 0.
   */
  public final int getFocusOrContent(){
    if( focus != 0 ){

      return focus;

    } else {

      return content;
    }
  }

  public final int getMode(){
    return mode;
  }

//--------------------------------------------------------------------------------------------------

  public int describeContents() {
    return 0;
  }

  /**
   * Write order must match the Parcel constructor; the flags argument is ignored.
   */
  public void writeToParcel(Parcel out, int arg1) {

    out.writeInt(page);
    out.writeString(section);
    out.writeInt(content);
    out.writeInt(focus);
    out.writeInt(mode);
  }

  public static final Parcelable.Creator CREATOR = new DataAddressCreator();
}
