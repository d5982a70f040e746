/*
 * Turns a layout composition id into a Metric that holds pixel sizes for media items on the home
 * screen. buildMetric reads column counts and aspect ratios from integer resources and picks one
 * branch per handled id. Each branch passes those values to one of five creators, which derive
 * widths from the display width through computeItemWidth and heights from an aspect ratio through
 * widthToHeight. Box layouts also scale their sizes by the caller's Rules percentages. Subclasses
 * implement getMetric, and getDefault supplies an implementation that simply calls buildMetric.
 */
package fi.eldelin.fuugo.library.ui.face;

import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.WindowManager;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.template.api.homescreen.Rules;
import fi.eldelin.fuugo.template.api.homescreen.Section.ItemLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;

/**
 * Holds no fields, and every static helper reads resources and the display afresh on each call.
 */
public abstract class MetricFactory {

	/**
	 * Implementations return the sizes for one composition id; in buildMetric, rules is read only
	 * on the two box branches.
	 */
	public abstract Metric getMetric(Context context, LayoutCompositionId appearance, Rules rules);

	/**
	 * Reads every resource integer up front, even those the chosen branch ignores, then compares
	 * appearance by reference against the enum constants in turn. An id with no branch here ends
	 * in IllegalArgumentException, so each new id needs its own branch. A resource id absent from
	 * the library's resources makes getInteger throw Resources.NotFoundException before any branch
	 * runs.
	 */
	protected static Metric buildMetric(Context context, LayoutCompositionId appearance, Rules rules) {
		Resources res = context.getResources();
		// With a span of 1 nothing is divided and there are no gaps, so widthUnit is the whole
		// usable row width less one item's two focus borders; only the frame branches use it.
		int widthUnit = computeItemWidth(context, 1);

		int molecularColumnCount = res.getInteger(R.integer.nro_of_columns_molecular);
		int lilliputianColumnCount = res.getInteger(R.integer.nro_of_columns_lilliputian);
		int tinyColumnCount = res.getInteger(R.integer.nro_of_columns_tiny);
		int verySmallColumnCount = res.getInteger(R.integer.nro_of_columns_very_small);
		int smallColumnCount = res.getInteger(R.integer.nro_of_columns_small);
		int mediumColumnCount = res.getInteger(R.integer.nro_of_columns_medium);
		int largeColumnCount = res.getInteger(R.integer.nro_of_columns_large);
		int enormousColumnCount = res.getInteger(R.integer.nro_of_columns_enormous);

		// Five width:height pairs shared by the branches below; a branch that wants a square
		// passes 1, 1 instead, and a few pass fixed literal pairs.
		int v1width = res.getInteger(R.integer.bitmap_aspect_ratio_width_v1);
		int v1height = res.getInteger(R.integer.bitmap_aspect_ratio_height_v1);
		int v2width = res.getInteger(R.integer.bitmap_aspect_ratio_width_v2);
		int v2height = res.getInteger(R.integer.bitmap_aspect_ratio_height_v2);
		int v3width = res.getInteger(R.integer.bitmap_aspect_ratio_width_v3);
		int v3height = res.getInteger(R.integer.bitmap_aspect_ratio_height_v3);
		int v4width = res.getInteger(R.integer.bitmap_aspect_ratio_width_v4);
		int v4height = res.getInteger(R.integer.bitmap_aspect_ratio_height_v4);
		int v5width = res.getInteger(R.integer.bitmap_aspect_ratio_width_v5);
		int v5height = res.getInteger(R.integer.bitmap_aspect_ratio_height_v5);

		int pagerSmallColumnCount = res.getInteger(R.integer.pager_nro_of_columns_small);
		int pagerMediumColumnCount = res.getInteger(R.integer.pager_nro_of_columns_medium);

		int pagerRowCount = res.getInteger(R.integer.pager_nro_of_rows);

		Metric metric;

		// Each branch fixes four choices: the item layout, the column count that divides the row,
		// the aspect ratio, and which image resource to request.
		if (appearance == LayoutCompositionId.MOLECULAR_16_TO_9_L3) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_3,
					molecularColumnCount, v1width, v1height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.MOLECULAR_SQUARE_L3) {
			// createFlaggedMetric computes the same sizes as createMetric but also passes this
			// boolean, here true, to the longer Metric constructor.
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_3,
					molecularColumnCount, 1, 1, Resource.ICON, true);
		} else if (appearance == LayoutCompositionId.LILLIPUTIAN_4_TO_3_L3) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_3,
					lilliputianColumnCount, v2width, v2height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.LILLIPUTIAN_SQUARE_L11) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_11,
					lilliputianColumnCount, 1, 1, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.TINY_4_TO_3_L3) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_3,
					tinyColumnCount, v2width, v2height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.TINY_4_TO_3_L5) {
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_5,
					tinyColumnCount, v2width, v2height, Resource.THUMBNAIL, false);
		} else if (appearance == LayoutCompositionId.TINY_16_TO_9_L2) {
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_2,
					tinyColumnCount, v1width, v1height, Resource.THUMBNAIL, true);
		} else if (appearance == LayoutCompositionId.TINY_16_TO_9_L3) {
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_3,
					tinyColumnCount, v1width, v1height, Resource.THUMBNAIL, true);
		} else if (appearance == LayoutCompositionId.VERY_SMALL_4_TO_3_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					verySmallColumnCount, v2width, v2height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.VERY_SMALL_SQUARE_L5) {
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_5,
					verySmallColumnCount, 1, 1, Resource.THUMBNAIL, false);
		} else if (appearance == LayoutCompositionId.VERY_SMALL_SQUARE_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					verySmallColumnCount, 1, 1, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.SMALL_4_TO_3_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					smallColumnCount, v2width, v2height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.SMALL_3_TO_1_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					smallColumnCount, v3width, v3height, Resource.CATEGORY);
		} else if (appearance == LayoutCompositionId.SMALL_3_TO_1_L4) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_4,
					smallColumnCount, v3width, v3height, Resource.CATEGORY);
		} else if (appearance == LayoutCompositionId.SMALL_3_TO_1_L5) {
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_5,
					smallColumnCount, v3width, v3height, Resource.CATEGORY, false);
		} else if (appearance == LayoutCompositionId.SMALL_2_TO_3_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					smallColumnCount, v4width, v4height, Resource.POSTER);
		} else if (appearance == LayoutCompositionId.SMALL_2_TO_3_L2) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_2,
					smallColumnCount, v4width, v4height, Resource.POSTER);
		} else if (appearance == LayoutCompositionId.SMALL_2_TO_3_L7) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_7,
					smallColumnCount, v4width, v4height, Resource.POSTER);
		} else if (appearance == LayoutCompositionId.SMALL_16_TO_9_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					smallColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.SMALL_16_TO_9_L3) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_3,
					smallColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.SMALL_16_TO_9_L6) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_6,
					smallColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.SMALL_16_TO_9_L12) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_12,
					smallColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.SMALL_SQUARE_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					smallColumnCount, 1, 1, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.MEDIUM_16_TO_9_L6) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_6,
					mediumColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.MEDIUM_16_TO_9_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					mediumColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.MEDIUM_4_TO_3_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					mediumColumnCount, v2width, v2height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.MEDIUM_4_TO_3_L6) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_6,
					mediumColumnCount, v2width, v2height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.LARGE_GOOGLE_PLAY_APP_PROMO_L5) {
			// A literal pair replaces a resource ratio here; the height is still derived from it
			// by widthToHeight, like every other pair.
			metric = createFlaggedMetric(context, appearance,
					ItemLayout.LAYOUT_5,
					largeColumnCount, 705, 344, Resource.PREVIEW, false);
		} else if (appearance == LayoutCompositionId.LARGE_ADVERTISEMENT_L10) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_10,
					largeColumnCount, 705, 344, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.LARGE_16_TO_9_L1) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					largeColumnCount, v1width, v1height, Resource.THUMBNAIL_WIDE);
		} else if (appearance == LayoutCompositionId.LARGE_16_TO_9_L6) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_6,
					largeColumnCount, v1width, v1height, Resource.PREVIEW_WIDE);
		} else if (appearance == LayoutCompositionId.LARGE_16_TO_9_L7) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_7,
					largeColumnCount, v1width, v1height, Resource.PREVIEW_LARGE);
		} else if (appearance == LayoutCompositionId.LARGE_16_TO_9_MASKED) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_MASKED,
					largeColumnCount, v1width, v1height, Resource.PREVIEW);
		} else if (appearance == LayoutCompositionId.LARGE_4_TO_3_L7) {
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_7,
					largeColumnCount, v2width, v2height, Resource.PREVIEW);
		} else if (appearance == LayoutCompositionId.ENORMOUS_PROMO_L8) {
			// Truncated three-quarter share of the full row, so 1744 gives 1308. The parent height
			// is computed from this width and the v5 ratio, and createFrameMetric derives the same
			// width from widthUnit and 0.75, so parentHeight equals the item height.
			int width75 = (int) (0.75 * widthUnit);
			metric = createFrameMetric(appearance,
					ItemLayout.LAYOUT_8,
					enormousColumnCount, v5width, v5height, Resource.PREVIEW_LARGE, 0.75, widthUnit,
					widthToHeight(v5width, v5height, width75));
		} else if (appearance == LayoutCompositionId.ENORMOUS_PROMO_L9) {
			// A fixed pair stands in for a resource ratio; with share 1.0 the item fills
			// widthUnit, so the item height and parentHeight come out equal.
			int nominalWidth = 1017;
			int nominalHeight = 242;

			metric = createFrameMetric(appearance,
					ItemLayout.LAYOUT_9,
					enormousColumnCount, nominalWidth, nominalHeight, Resource.PREVIEW, 1.0, widthUnit,
					widthToHeight(nominalWidth, nominalHeight, widthUnit));
		} else if (appearance == LayoutCompositionId.ENORMOUS_PROMO_BOX) {
			// Passed through as the BoxMetric's viewkind; the pager box below passes the enormous
			// column count in this slot instead.
			int viewType = 1;
			metric = createBoxMetric(context, appearance,
					ItemLayout.LAYOUT_BOX,
					enormousColumnCount, viewType, Resource.PREVIEW_LARGE, rules);
		} else if (appearance == LayoutCompositionId.SMALL_PAGER_SQUARE_L1) {
			// Pager branches take their column counts from the separate pager resources, not from
			// the section counts used above.
			metric = createGridMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					pagerSmallColumnCount, pagerRowCount, 1, 1, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L1) {
			metric = createGridMetric(context, appearance,
					ItemLayout.LAYOUT_1,
					pagerMediumColumnCount, pagerRowCount, v1width, v1height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L7) {
			metric = createGridMetric(context, appearance,
					ItemLayout.LAYOUT_7,
					pagerMediumColumnCount, pagerRowCount, v1width, v1height, Resource.THUMBNAIL);
		} else if (appearance == LayoutCompositionId.ENORMOUS_PAGER_BOX) {
			int viewType = enormousColumnCount;
			metric = createBoxMetric(context, appearance,
					ItemLayout.LAYOUT_BOX,
					enormousColumnCount, viewType, Resource.PREVIEW_LARGE, rules);
		} else if (appearance == LayoutCompositionId.TV) {
			// Uses the same column count, ratio and resource as SMALL_3_TO_1_L1; only the item
			// layout differs.
			metric = createMetric(context, appearance,
					ItemLayout.LAYOUT_TV,
					smallColumnCount, v3width, v3height, Resource.CATEGORY);
		} else {
			// Also reached for a null appearance, since null equals no constant.
			throw new IllegalArgumentException("Unknown param: " + appearance);
		}

		return metric;
	}

	/**
	 * Width is the row share for columnSpan items, and height is the ceiling of that width over
	 * the aspect ratio; for example, 436 wide at 16:9 gives ceil(245.25) = 246.
	 */
	private static Metric createMetric(Context context, LayoutCompositionId appearance,
			ItemLayout viewType, int columnSpan, int aspectWidth, int aspectHeight,
			Resource resource) {
		int width = computeItemWidth(context, columnSpan);
		int height = widthToHeight(aspectWidth, aspectHeight, width);
		return new Metric(appearance, viewType, columnSpan, width, height, resource);
	}

	/**
	 * Hands hasTabs to the first of three booleans in Metric's longer constructor; the other two
	 * are always false here.
	 */
	private static Metric createFlaggedMetric(Context context, LayoutCompositionId appearance,
			ItemLayout viewType, int columnSpan, int aspectWidth, int aspectHeight,
			Resource resource, boolean hasTabs) {
		int width = computeItemWidth(context, columnSpan);
		int height = widthToHeight(aspectWidth, aspectHeight, width);
		return new Metric(appearance, viewType, columnSpan, width, height, resource, hasTabs, false,
				false);
	}

	/**
	 * Ignores columnSpan for sizing: width is a fraction of parentWidth, truncated toward zero,
	 * instead of a column share. The extra int passed to FrameMetric is a truncated quarter of
	 * parentWidth whatever aspectRatio is, so widthUnit 1744 gives 436. parentWidth and
	 * parentHeight are stored as given.
	 */
	private static Metric createFrameMetric(LayoutCompositionId appearance, ItemLayout viewType,
			int columnSpan, int aspectWidth, int aspectHeight, Resource resource, double
			aspectRatio, int parentWidth, int parentHeight) {
		int width = (int) (parentWidth * aspectRatio);
		int height = widthToHeight(aspectWidth, aspectHeight, width);
		return new FrameMetric(appearance, viewType, columnSpan, width, height, resource,
				(int) (0.25 * parentWidth), parentWidth, parentHeight);
	}

	private static Metric createGridMetric(Context context, LayoutCompositionId appearance,
			ItemLayout viewType, int columnSpan, int rowSpan, int aspectWidth, int aspectHeight,
			Resource resource) {
		int width = computeItemWidth(context, columnSpan);
		int height = widthToHeight(aspectWidth, aspectHeight, width);
		// rowSpan is only passed through; the size depends on columnSpan and the aspect ratio
		// alone.
		return new GridMetric(appearance, viewType, columnSpan, rowSpan, width, height, resource);
	}

	/**
	 * baseHeight follows the ratio rules.sectionWidth : rules.sectionHeight over the column width. Each percentage rounds
	 * up, so baseWidth 440 with 33 gives ceil(145.2) = 146 and no size falls below its exact
	 * share. A null rules throws NullPointerException here; no other path reads rules.
	 */
	private static Metric createBoxMetric(Context context, LayoutCompositionId appearance,
			ItemLayout viewType, int columnSpan, int viewkind, Resource resource, Rules rules) {
		// baseWidth is a row share for columnSpan items, computed exactly as in createMetric;
		// every x and width value below scales from it, and every y and height value scales from
		// baseHeight.
		int baseWidth = computeItemWidth(context, columnSpan);
		int baseHeight = widthToHeight(rules.sectionWidth, rules.sectionHeight, baseWidth);

		// rule values are percentages of the base size
		int ceil400 = (int) Math.ceil((double) baseWidth * rules.imageX / 100.0);
		int ceil1200 = (int) Math.ceil((double) baseHeight * rules.imageY / 100.0);
		int ceil1000 = (int) Math.ceil((double) baseWidth * rules.imageW / 100.0);
		int ceil700 = (int) Math.ceil((double) baseHeight * rules.imageH / 100.0);
		int ceil300 = (int) Math.ceil((double) baseWidth * rules.infoX / 100.0);
		int ceil900 = (int) Math.ceil((double) baseHeight * rules.infoY / 100.0);
		int ceil27 = (int) Math.ceil((double) baseWidth * rules.infoW / 100.0);
		int ceil231 = (int) Math.ceil((double) baseHeight * rules.infoH / 100.0);

		// Argument order matters: the four image values, then resource, then the four info values,
		// then the two base sizes and three values copied straight from rules.
		return new BoxMetric(
				appearance,
				viewType,
				columnSpan,
				viewkind,
				ceil400,
				ceil1200,
				ceil1000,
				ceil700,
				resource,
				ceil300,
				ceil900,
				ceil27,
				ceil231,
				baseWidth,
				baseHeight,
				rules.titleVisible,
				rules.descriptionVisible,
				rules.backgroundImageUrl);
	}

	/**
	 * Subtracts from the display width both page margins, the gaps between columnSpan items, both
	 * section paddings and two focus borders per item, then divides evenly with integer
	 * truncation. For example, 1920 wide with margin 48, spacer 16, padding 8, border 2 and span 4
	 * gives (1920 - 96 - 48 - 16 - 16) / 4 = 436. A span of 0 divides by zero and throws
	 * ArithmeticException.
	 */
	private static int computeItemWidth(Context context, int columnSpan) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		Resources resources = context.getResources();
		// Read fresh on each call; nothing is cached between metrics.
		int windowWidth = display.getWidth();
		int hMargins = resources.getDimensionPixelSize(R.dimen.page_margin_horizontal) * 2;
		int hSpacers = (columnSpan - 1) * resources.getDimensionPixelSize(R
				.dimen.spacer_media_item_horizontal);
		int hSectionPadding = resources.getDimensionPixelSize(R.dimen.padding_section_horizontal)
				* 2;
		int focusBorders = resources.getDimensionPixelSize(R.dimen.media_item_focus_border_width)
				* 2 * columnSpan;
		return (windowWidth - hMargins - hSpacers - hSectionPadding - focusBorders) / columnSpan;
	}

	/**
	 * Dividing width by the ratio in double and rounding up keeps the height from ever falling
	 * below the exact value: 436 at 4:3 gives 327 and at 16:9 gives 246. A zero aspectWidth makes
	 * the divisor 0.0 and the quotient Infinity, which the int cast turns into Integer.MAX_VALUE.
	 */
	private static int widthToHeight(int aspectWidth, int aspectHeight, int width) {
		return (int) Math.ceil(width / ((double) aspectWidth / (double) aspectHeight));
	}

	/**
	 * Inverse of widthToHeight that also rounds up: height 246 at 16:9 gives ceil(437.33) = 438,
	 * so a width-to-height-to-width round trip can grow by more than a pixel.
	 */
	public static int heightToWidth(int aspectWidth, int aspectHeight, int height) {
		return (int) Math.ceil(height * ((double) aspectWidth / (double) aspectHeight));
	}

	/**
	 * Returns a new DefaultMetricFactory on each call; that class holds no fields, so one instance
	 * behaves like any other.
	 */
	public static MetricFactory getDefault() {
		return new DefaultMetricFactory();
	}

}
