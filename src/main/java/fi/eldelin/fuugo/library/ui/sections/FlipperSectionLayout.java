/*
 * Splits a section's items into pages of MediaItemSectionTable views held in a ViewFlipper, sized
 * from the measured layout and the row and column preferences. Once there is both a section and a
 * nonzero measured size, updateLayout computes the item size, registers a Face metric for the live
 * page selector composition, reports the page count to the FlipperSectionListener and builds the
 * pages. start and page building can come in either order; startIfReady starts the first table
 * once both have happened. Paging through the flipper stops the table that leaves and starts the
 * one shown, so only the visible page is started.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.anim;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.ItemLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

/**
 * Keeps pages of section tables inside ViewFlipper.
 */
public class FlipperSectionLayout extends LinearLayout implements
		SectionLayout {

	private ViewFlipper flipper = null;
	private Section section = null;
	/**
	 * One loader is shared by every page table, so cancelling it in stop stops loading for
	 * all pages at once.
	 */
	private MediaItemLoader mediaItemLoader = MediaItemLoaderFactory.create();
	private ImageFetcher imageFetcher = null;
	/**
	 * Page tables in flipper order. An empty vector means pages have not been built yet, which
	 * onMeasure relies on to build them only once.
	 */
	private Vector<MediaItemSectionTable> tables = new Vector<MediaItemSectionTable>();
	/**
	 * The table that is started, or waiting to be started. After buildPages it is the first page.
	 */
	private MediaItemSectionTable currentTable = null;
	private SectionLayout.MediaItemSelectionListener mediaItemSelectionListener = null;
	private FlipperSectionLayout.FlipperSectionListener flipperSectionListener = null;
	/**
	 * started records that start was called, and tableStarted records that startIfReady has
	 * already started currentTable.
	 */
	private boolean started = false;
	private boolean tableStarted = false;
	/**
	 * Capacity of one page from the last buildPages, used to tell a partly filled page from a full
	 * one.
	 */
	private int itemsPerPage = 0;

	/*
	 * Interface
	 */

	public FlipperSectionLayout(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.flipper = (ViewFlipper) this.findViewById(R.id.section_flipper);
	}

	@Override
	public String toString() {
		return "FlipperSectionLayout@section=" + this.section;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The view always takes the full size offered by the specs, whatever its children
		// measured.
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(width, height);

		// Pages are built on the first measure pass that has a nonzero size and a section, and not
		// again once tables exist. This covers a section that was set before the view was
		// measured.
		if (this.tables.isEmpty() && (width != 0) && (height != 0)
				&& (this.section != null)) {
			this.updateLayout();
		}
	}

	@Override
	public void setImageFetcher(final ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
	}

	@Override
	public final void recycle() {
	}

	@Override
	public final boolean isVisible() {
		return (this.getVisibility() != View.GONE);
	}

	@Override
	public void setActive(final boolean isActive) {
		if (isActive) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public void setSection(final Section section) {
		this.section = section;
		// The section must not be null here. Pages are built now only if the section has items and
		// the view was already measured; otherwise onMeasure builds them later.
		if ((this.section.getSize() > 0) && (this.getMeasuredHeight() > 0)) {
			this.updateLayout();
		}
	}

	private void updateLayout() {

		// Compact presentation is the default: it is chosen when the live_selector_presentation
		// preference is missing or equals "image plus text".
		boolean compactPresentation;
		{
			final SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this.getContext());
			final String presentation = prefs.getString(
					"live_selector_presentation", "image plus text");
			compactPresentation = presentation.equals("image plus text");
		}

		if (compactPresentation) {
			// Compact mode makes square items from the height alone. For example, a measured
			// height of 600 with top padding 10 leaves 570. With 3 rows and a spacer of 5, spacers
			// take 3 * 5 * 2 = 30, leaving 540, so each item is 180 by 180. Rows must be nonzero
			// or the division throws.
			final int totalHeight = this.getMeasuredHeight()
					- (this.getPaddingTop() * 3);

			final Face face = Face.getInstance();
			final Resources resources = this.getResources();
			final int rows = this.getRows();
			final int maxRows = rows;
			final int spacerHeight = resources
					.getDimensionPixelSize(R.dimen.spacer_media_item_horizontal);
			final int totalHeightOfSpacers = maxRows * spacerHeight * 2;
			final int totalHeightWithoutSpacers = totalHeight
					- totalHeightOfSpacers;
			final int layoutHeight = totalHeightWithoutSpacers / maxRows;
			final int layoutWidth = layoutHeight;

			// A metric the Face instance already holds is kept, so the first size computed wins
			// over later layouts.
			if (!face
					.hasMetric(Section.LayoutCompositionId.LIVEPAGE_VIDEO_SELECTOR)) {
				final Metric metric = new Metric(
						Section.LayoutCompositionId.LIVEPAGE_VIDEO_SELECTOR,
						Section.ItemLayout.LAYOUT_3, 0, layoutWidth, layoutHeight,
						MediaItem.Resource.THUMBNAIL);
				face.addMetric(metric);
			}

			final int columns = this.getColumns();
			final int maxItemsPerPage = maxRows * columns;
			// Pages round up: 25 items with 3 rows and 4 columns give 12 per page, and ceil(25 /
			// 12) = 3 pages.
			final int pagesNeeded = (int) Math.ceil((double) this.section
					.getSize() / maxItemsPerPage);

			// The listener hears the page count before the pages are built.
			if (this.flipperSectionListener != null) {
				this.flipperSectionListener.onPagesNeeded(pagesNeeded);
			}
			this.buildPages(pagesNeeded, maxItemsPerPage, columns);
			// Starts the first page only if start has already been called.
			this.startIfReady();

		} else {
			// Other presentations size width and height separately. They subtract padding on both
			// sides of the width, and two spacers per column and per row, before dividing.
			final int totalHeight = this.getMeasuredHeight()
					- (this.getPaddingTop() * 3);
			final int totalWidth = this.getMeasuredWidth()
					- (this.getPaddingLeft() * 2);

			final Face face = Face.getInstance();
			final Resources resources = this.getResources();
			final int rows = this.getRows();
			final int columns = this.getColumns();
			final int maxColumns = columns;
			final int spacerHeight = resources
					.getDimensionPixelSize(R.dimen.spacer_media_item_horizontal);
			final int totalWidthOfSpacers = spacerHeight * 2 * maxColumns;
			final int totalHeightOfSpacers = (spacerHeight * 2) * rows;
			final int totalWidthWithoutSpacers = totalWidth
					- totalWidthOfSpacers;
			final int totalHeightWithoutSpacers = totalHeight
					- totalHeightOfSpacers;
			final int layoutWidth = totalWidthWithoutSpacers / columns;
			final int layoutHeight = totalHeightWithoutSpacers / rows;

			if (!face
					.hasMetric(Section.LayoutCompositionId.LIVEPAGE_VIDEO_SELECTOR)) {
				final Metric metric = new Metric(
						Section.LayoutCompositionId.LIVEPAGE_VIDEO_SELECTOR,
						Section.ItemLayout.LAYOUT_5, 0, layoutWidth, layoutHeight,
						MediaItem.Resource.THUMBNAIL);
				face.addMetric(metric);
			}

			final int maxItemsPerPage = rows * columns;
			final int pagesNeeded = (int) Math.ceil((double) this.section
					.getSize() / maxItemsPerPage);

			if (this.flipperSectionListener != null) {
				this.flipperSectionListener.onPagesNeeded(pagesNeeded);
			}
			this.buildPages(pagesNeeded, maxItemsPerPage, columns);
			this.startIfReady();
		}
	}

	/**
	 * Rows come from the live_selector_rows preference, which is stored as a string and defaults
	 * to a resource string. A value that is not an integer makes parseInt throw.
	 */
	private int getRows() {
		final String defaultRows = this.getResources().getString(
				R.string.nro_of_rows_in_live_selector);
		final SharedPreferences all = PreferenceManager
				.getDefaultSharedPreferences(this.getContext());
		final String rows = all.getString("live_selector_rows", defaultRows);
		return Integer.parseInt(rows);
	}

	/**
	 * Columns are read the same way, from the live_selector_columns preference.
	 */
	private int getColumns() {
		final String defaultColumns = this.getResources().getString(
				R.string.nro_of_columns_in_live_selector);
		final SharedPreferences all = PreferenceManager
				.getDefaultSharedPreferences(this.getContext());
		final String columns = all.getString("live_selector_columns",
				defaultColumns);
		return Integer.parseInt(columns);
	}

	@Override
	public final Section getSection() {
		return this.section;
	}

	@Override
	public void setMediaItemSelectionListener(
			final SectionLayout.MediaItemSelectionListener mediaItemSelectionListener) {
		// The listener is kept for tables built later and passed to every table already built.
		this.mediaItemSelectionListener = mediaItemSelectionListener;

		for (final MediaItemSectionTable sectionTable : this.tables) {
			sectionTable
					.setMediaItemSelectionListener(mediaItemSelectionListener);
		}
	}

	@Override
	public void setMediaItemFocusListener(
			final SectionLayout.MediaItemFocusListener mediaItemFocusListener) {
		// Not supported
	}

	@Override
	public final void hideTitle() {
		// Not supported
	}

	public void setFlipperSectionListener(
			final FlipperSectionLayout.FlipperSectionListener flipperSectionListener) {
		this.flipperSectionListener = flipperSectionListener;
	}

	@Override
	public final void start() {
		this.started = true;
		this.startIfReady();
	}

	/**
	 * Starts the current table at most once. It needs both start and built pages, so
	 * either may happen first.
	 */
	private void startIfReady() {
		if (this.started && !this.tableStarted && (this.currentTable != null)) {
			this.currentTable.start();
			this.tableStarted = true;
		}
	}

	/**
	 * Fills pages in item order from a copy of the section's list, so the section's own list is
	 * not changed. For example, 10 items at 4 per page give pages of 4, 4 and 2.
	 */
	private void buildPages(final int pagesNeeded,
			final int maxImtesPerPage, final int columns) {

		this.itemsPerPage = maxImtesPerPage;

		final Vector<MediaItem> remaining = new Vector<MediaItem>();
		remaining.addAll(this.section.getItemList());

		final Vector<MediaItemSection> tableSections = new Vector<MediaItemSection>();

		for (int index = 0; index < pagesNeeded; index++) {
			final Vector<MediaItem> mediaItems = new Vector<MediaItem>();

			int count = 0;
			// Each pass of this loop moves at most one item from the front of the copy into the
			// page.
			for (int row = 0; row < maxImtesPerPage; row++) {
				if ((remaining.size() > 0) && (count < maxImtesPerPage)) {
					mediaItems.add(remaining.firstElement());
					remaining.remove(remaining.firstElement());
					count++;
				}
			}

			// Each page gets its own section, named by its index, with the live page selector
			// composition, so its table uses the metric that updateLayout registered.
			final MediaItemSection tableSection = new MediaItemSection(
					MediaItem.MediaType.LIVESTREAM, "", "flipper-section-" + index,
					mediaItems);
			tableSection.setLayoutType(this.section.getLayoutType());
			tableSection
					.setLayoutComposition(
							Section.LayoutCompositionId.LIVEPAGE_VIDEO_SELECTOR);

			tableSections.add(tableSection);
		}

		// A single page that is not full is pinned to the top with wrapped height, instead of
		// keeping the flipper's existing layout params.
		if ((pagesNeeded == 1)
				&& (this.section.getItemList().size() < this.itemsPerPage)) {
			final LayoutParams layoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.TOP;

			this.flipper.setLayoutParams(layoutParams);
		}

		for (final MediaItemSection tableSection : tableSections) {
			// Each table is inflated without a parent, then given the shared loader, the image
			// fetcher and the selection listener before it is added to the flipper.
			final LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final MediaItemSectionTable sectionTable = (MediaItemSectionTable) inflater
					.inflate(R.layout.section_media_item_table, null);

			sectionTable.hideTitle();
			sectionTable.setSection(tableSection);
			sectionTable.setMediaItemLoader(this.mediaItemLoader);
			sectionTable.setImageFetcher(this.imageFetcher);
			sectionTable
					.setMediaItemSelectionListener(this.mediaItemSelectionListener);
			sectionTable.setNroOfColumns(columns);

			this.tables.add(sectionTable);
			this.flipper.addView(sectionTable);
		}

		// currentTable stays null when no pages were built, so startIfReady does nothing.
		if (!this.tables.isEmpty()) {
			this.currentTable = this.tables.firstElement();
		}
	}

	@Override
	public final void stop() {
		// Loading is cancelled first, then every table is stopped, not only the current one.
		this.mediaItemLoader.cancel();
		for (final MediaItemSectionTable sectionTable : this.tables) {
			sectionTable.stop();
		}
	}

	/**
	 * The bottom animations are set before each move, replacing any that showPreviousPage set;
	 * ViewFlipper wraps from the last page to the first.
	 */
	public final void showNextPage() {
		final Animation in = AnimationUtils.loadAnimation(this.getContext(),
				R.anim.transition_in_from_bottom);
		final Animation out = AnimationUtils.loadAnimation(this.getContext(),
				R.anim.transition_out_from_bottom);
		this.flipper.setInAnimation(in);
		this.flipper.setOutAnimation(out);
		this.flipper.showNext();
		this.updateCurrentPage();
	}

	public final void showPreviousPage() {
		final Animation in = AnimationUtils.loadAnimation(this.getContext(),
				R.anim.transition_in_from_top);
		final Animation out = AnimationUtils.loadAnimation(this.getContext(),
				R.anim.transition_out_from_top);
		this.flipper.setInAnimation(in);
		this.flipper.setOutAnimation(out);
		this.flipper.showPrevious();
		this.updateCurrentPage();
	}

	/**
	 * The flipper's current view is matched against the tables by identity. If it is none of them,
	 * the started table stays as it is.
	 */
	private void updateCurrentPage() {
		final View currentChild = this.flipper.getCurrentView();
		int index = -1;
		for (int i = 0; i < this.tables.size(); i++) {
			if (this.tables.get(i) == currentChild) {
				index = i;
				break;
			}
		}
		if (index != -1) {
			// Stopping the old table before starting the new one keeps only the shown page
			// started.
			this.currentTable.stop();

			this.currentTable = this.tables.get(index);
			this.currentTable.start();

			final int sectionSize = this.currentTable.getSection().getItemList()
					.size();
			final LayoutParams layoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			// A partly filled page sits at the top and a full one is centred. For example, with 12
			// items per page, a last page of 2 items gets Gravity.TOP.
			if (sectionSize < this.itemsPerPage) {
				layoutParams.gravity = Gravity.TOP;
			} else {
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
			}

			this.flipper.setLayoutParams(layoutParams);
		}
	}

/**
 * updateLayout tells this listener how many pages the section needs each time it computes the
 * layout.
 */
public interface FlipperSectionListener {
	void onPagesNeeded(int pagesNeeded);
}
}
