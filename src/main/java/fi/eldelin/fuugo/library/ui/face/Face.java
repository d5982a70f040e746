/*
 * Holds screen facts that are read once from the display, resources and configuration when
 * create() runs, and serves them through the single instance that getInstance() returns. The same
 * instance caches Metric objects by layout id: getMetric() looks in the cache first and otherwise
 * asks the MetricFactory given to setMetricFactory(). So create() must be called first, and
 * setMetricFactory() must be called before any uncached id is requested. The static helpers need
 * no instance: they measure the real screen size, read the action bar style from the theme, and
 * find the widest adapter item.
 */
package fi.eldelin.fuugo.library.ui.face;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.FrameLayout;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.template.api.homescreen.Rules;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.utils.Size;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Vector;

public class Face {
	public final String screenSizeName, configName;
	public final float density;
	public final int densityDpi;
	public final int screenWidth, screenHeight;
	public final String screenInches;
	public final int marginWidth;
	public final int smallSpacerWidth;
	public final int bigSpacerWidth;
	public final int mediaItemVerticalSpacerWidth;
	public final int mediaItemHorizontalSpacerWidth;
	public final int sectionPadding;

	private MetricFactory metricFactory = null;
	/**
	 * The cache is searched in insertion order; duplicates are allowed and the first match wins.
	 */
	private Vector<Metric> metrics = new Vector<Metric>();
	/**
	 * Each create() call replaces this, which also drops every cached metric.
	 */
	private static Face instance = null;
	
	private Face(Context context) {
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Resources resources = context.getResources();
		float density = resources.getDisplayMetrics().density;
		Configuration config = context.getResources().getConfiguration();
		String screenSizeName;
		String configName;
		
		// Only the size bits of screenLayout are compared; any other size value, such as
		// undefined, yields "unresolvable".
		if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) screenSizeName = "small";
		else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) screenSizeName = "normal";
		else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) screenSizeName = "large";
		else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) screenSizeName = "xlarge";
		else screenSizeName = "unresolvable";
		
		configName = context.getString(R.string.config_name);
		
		this.density = density;
		this.densityDpi = resources.getDisplayMetrics().densityDpi;
		int w = display.getWidth();
		int h = display.getHeight();
		// width always holds the longer side
		if (h > w) {
			screenWidth = h;
			screenHeight = w;
		} else {
			screenWidth = w;
			screenHeight = h;
		}
		this.screenSizeName = screenSizeName;
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The physical diagonal comes from pixels divided by dots per inch on each axis. For
		// example, 1080/440 and 1920/440 give about 2.45 and 4.36 inches; their squares sum to
		// about 25.1, so the diagonal is about 5.0 and the one-decimal pattern formats it as 5".
		double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		double screenInches = Math.sqrt(x+y);
		
		DecimalFormat df = new DecimalFormat("#.#");
		this.screenInches = df.format(screenInches)+"\"";
		this.configName = configName;
		
		marginWidth = 0;
		// Each dimension is converted to whole pixels for this display's density.
		smallSpacerWidth = resources.getDimensionPixelSize(R.dimen.spacer_small);
		bigSpacerWidth = resources.getDimensionPixelSize(R.dimen.spacer_medium);
		mediaItemVerticalSpacerWidth = resources.getDimensionPixelSize(R.dimen.spacer_media_item_vertical);
		mediaItemHorizontalSpacerWidth = resources.getDimensionPixelSize(R.dimen.spacer_media_item_horizontal);
		sectionPadding = resources.getDimensionPixelSize(R.dimen.padding_section_horizontal); 
	}

	public static void create(Context context) {
		instance = new Face(context);
	}
	
	public static Face getInstance() {
		if (instance == null) throw new IllegalStateException("You must call create() first!");
		return instance;
	}

	public final void setMetricFactory(MetricFactory factory) {
		this.metricFactory = factory;
	}

	public final Metric getMetric(Context context, LayoutCompositionId id) { return getMetric(context, id, null); }

	/**
	 * A cached metric is returned even when rules are given. A newly built one is cached only when
	 * rules is null and the skipMetricCache flag is off, so rule-specific metrics are rebuilt on
	 * every call.
	 */
	public final Metric getMetric(Context context, LayoutCompositionId id, Rules rules) {
		Metric metric = findMetric(id);
		if (metric == null) {
			if (metricFactory != null) {
				metric = metricFactory.getMetric(context, id, rules);
				if (rules == null && !BaseApplication.skipMetricCache) metrics.add(metric);
			} else {
				throw new IllegalStateException("Invalid MetricFactory! you must call setMetricFactory() first!");
			}
		}
		return metric;
	}
	
	private Metric findMetric(LayoutCompositionId id) {
		Metric metric = null;
		for (Metric m : metrics) {
			// Matches by reference equality on the layout id.
			if (m.layoutId == id) {
				metric = m;
				break;
			}
		}
		return metric;
	}

	public final boolean hasMetric(LayoutCompositionId id) {
		return (findMetric(id) != null);
	}

	public final void addMetric(Metric metric) {
		metrics.add(metric);
	}

	public final void clearMetrics() {
		metrics.clear();
	}

	/**
	 * The common densities are mapped by exact float matches. Only values strictly between 1.0 and
	 * 1.5, such as 1.33, fall into a range; anything else, such as 2.625, returns "unresolvable:
	 * 2.625".
	 */
	public final String getDensityBucket() {
		String bucket;
		
		if (density == 0.5) {
			bucket = "ldpi";
		}
		else if (density == 1.0) {
			bucket = "mdpi";
		}
		else if (density > 1.0 && density < 1.5) {
			bucket = "tvdpi";
		}
		else if (density == 1.5) {
			bucket = "hdpi";
		}
		else if (density == 2.0) {
			bucket = "xhdpi";
		}
		else if (density == 3.0) {
			bucket = "xxhdpi";
		}
		else if (density == 4.0) {
			bucket = "xxxhdpi";
		}
		else {
			bucket = "unresolvable: "+density;
		}
		return bucket;
	}
	
	/**
	 * Starts from the display metrics, then tries to replace them with the full physical size. API
	 * 14 to 16 call getRawWidth and getRawHeight by reflection, and API 17 and later call
	 * getRealSize. Any reflection failure keeps the earlier values.
	 */
	public static Size getScreenSize(Activity activity) { 
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
			try {
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				width = (Integer) mGetRawW.invoke(display);
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				height = (Integer) mGetRawH.invoke(display);
			} catch (Exception ignored) {}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Point realSize = new Point();
				Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
				width = realSize.x;
				height = realSize.y;
			} catch (Exception ignored) {}
		}
		return new Size(width, height);
	}
	
	/**
	 * Reads the string of the theme's tag attribute. The custom and overlay action bar styles
	 * return true; every other value, including a missing one, returns false.
	 */
	public static boolean hasActionBarOverlay(Context context) {
		TypedValue tv = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.tag, tv, true);
		if ("action_bar_custom".equals(tv.string) || "action_bar_overlay".equals(tv.string)) return true;
		if ("action_bar_no".equals(tv.string)) return false;
		return false;
	}
	
	/**
	 * Each item view is passed back as the convert view for the next position. Each is measured
	 * with both specs set to 0, which is unspecified mode, so it reports its natural width; the
	 * temporary FrameLayout serves only as the parent. An empty adapter yields 0.
	 */
	public static int measureMaxItemWidth(Context context, Adapter adapter) {
		int maxWidth = 0;
		View v = null;
		FrameLayout tempParent = new FrameLayout(context);
		for (int i = 0, n = adapter.getCount(); i < n; i++) {
			v = adapter.getView(i, v, tempParent);
			v.measure(0, 0);
			int w = v.getMeasuredWidth();
			if (w > maxWidth) maxWidth = w;
		}
		return maxWidth;
	}
}
