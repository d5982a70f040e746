package fi.eldelin.fuugo.library.ui.tools;

import android.content.Context;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Composes the texts for sharing an item: a link, a short text with the link, and a longer
 * message with the item's summary.
 */
public final class ShareableTextComposer {

	private ShareableTextComposer() {
	}

	/**
	 * The item's own link, else the application's web address.
	 */
	public static String getShareUrl(Context context, MediaItem item) {
		String link = item.getProperty(MediaItem.Property.LINK);
		return link != null && link.length() > 0 ? link : context.getResources().getString(R.string.app_domain_url);
	}

	public static String getShareText(Context context, MediaItem item) {
		return context.getResources().getString(R.string.shareable_text_template, item.getId(), getShareUrl(context, item));
	}

	public static String getShareMessage(Context context, MediaItem item) {
		String summary = item.getSummary();
		String text = getShareText(context, item);
		return summary != null && summary.length() > 0 ? text + "\n\n" + summary : text;
	}
}
