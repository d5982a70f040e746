/*
 * Groups one media item cell's root view, three text views and image with the item the cell
 * displays.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class MediaItemViewHolder {
	View view;
	TextView title;
	TextView caption;
	TextView subtitle;
	MediaItem item;
	ImageView image;
}
