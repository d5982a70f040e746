/*
 * Shows advertisements for a section inside the table layout inherited from MediaItemSectionTable,
 * in place of media item views. start needs a section set first. When the table layout is empty,
 * start asks the AdManager for one advertisement per matching item, loads and shows it, and adds
 * its view. stop dismisses each advertisement, removes its view and clears the list, so a later
 * start can add them again.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.util.AttributeSet;

import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.utils.ads.AdManager;
import fi.eldelin.fuugo.utils.ads.AdManager.Advertisement;

import java.util.Vector;

/**
 * AdSectionTable extends MediaItemSectionTable. Advertisement views of the
 * section's Android items are added to its table layout.
 */
public class AdSectionTable extends MediaItemSectionTable {

	private AdManager adManager = new AdManager();
	private Vector<AdManager.Advertisement> advertisements = new Vector<AdManager.Advertisement>();

	private Context context = null;

	/*
	 * Interface:
	 */
	public AdSectionTable(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/*
	 * Implementation:
	 */
	@Override
	public String toString() {
		if (this.section != null) {
			return "AdSectionTable" + "@" + "section="
					+ this.section.getName();
		} else {
			return "AdSectionTable" + "@" + "section=" + "INVALID";
		}
	}

	/**
	 * Items are handled in section order, so the advertisement views appear in that order. An item
	 * whose type gets no advertisement from the manager is skipped and adds no view.
	 */
	private void addAdvertisements(final Vector<MediaItem> items) {
		for (final MediaItem item : items) {
			if (item.getProperty(MediaItem.Property.PLATFORM).equals(
					item.getProperty(MediaItem.Property.PLATFORM_ANDROID))) {

				final String advertisementType = item
						.getProperty(MediaItem.Property.ADVERTISEMENT_TYPE);

				AdManager.Advertisement advertisement = this.adManager
						.getAdvertisement(advertisementType);
				if (advertisement != null) {
					advertisement.load();
					advertisement.show();

					// Kept so that stop can dismiss every advertisement shown here.
					this.advertisements.add(advertisement);

					this.tableLayout.addView(advertisement.getView());
				}
			}
		}
	}

	@Override
	public final void start() {
		if (this.section == null) {
			throw new IllegalStateException("set section data first!");
		}
		Section section = this.section;

		final Vector<MediaItem> items = section.getItems();

		// Advertisements are added only while the table layout has no children, so calling start
		// twice without a stop in between does not add them twice.
		if (tableLayout.getChildCount() == 0) {
			addAdvertisements(items);
		}
	}

	@Override
	public final void stop() {
		// Dismisses and forgets the advertisements and removes their views from the table layout.
		for (final AdManager.Advertisement advertisement : this.advertisements) {
			advertisement.dismiss();
			this.tableLayout.removeView(advertisement.getView());
		}
		this.advertisements.clear();
	}
}
