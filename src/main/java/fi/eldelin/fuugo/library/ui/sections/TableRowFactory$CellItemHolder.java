package fi.eldelin.fuugo.library.ui.sections;

import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Links one media item to the image and primary text views of the cell created for it.
 */
public class TableRowFactory$CellItemHolder {
	public final MediaItem item;
	public final ImageView imageView;
	public final TextView primaryText;

	TableRowFactory$CellItemHolder(final MediaItem _item, final ImageView _imageView, final TextView _text) {
		this.item = _item;
		this.imageView = _imageView;
		this.primaryText = _text;
	}
}
