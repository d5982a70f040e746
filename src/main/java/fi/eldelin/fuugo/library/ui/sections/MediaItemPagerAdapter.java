/*
 * Supplies a view pager with one grid fragment per page of media items. Each fragment gets the
 * title, click listener, grid size, margins, loop flag and row-count policy that are set when the
 * fragment is created. setData replaces the pages and notifies the pager. getCount and getItem can
 * stretch the real pages over a large virtual range, and toRealPosition maps a virtual position
 * back to a real page.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import fi.eldelin.fuugo.library.ui.face.Metric;

import java.util.Vector;

final class MediaItemPagerAdapter extends FragmentStatePagerAdapter {
	
	/**
	 * Starts empty so that hasPages and getCount work before setData; setData stores the caller's
	 * vector itself.
	 */
	Vector<MediaItemData> pages = new Vector<MediaItemData>();
	Metric metric;

	String title = "";
	View.OnClickListener clickListener;

	private int gridColumns = 0;
	private int gridRows = 0;
	
	private int marginLeft;
	private int marginTop;
	
	private boolean loopEnabled = true;
	private ViewPagerSectionLayout.RowCountPolicy rowCountPolicy = ViewPagerSectionLayout.RowCountPolicy.CONFIG_DEFINED;
	
	private boolean infinite = false;

	public MediaItemPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	final void setData(final Vector<MediaItemData> pages) {
		final String debugMessage = "setData() - " + pages;
		this.pages = pages;
		this.notifyDataSetChanged();
	}

	public final boolean hasPages() {
		return !this.pages.isEmpty();
	}

	public final void setLoopEnabled(final boolean loopEnabled) {
		this.loopEnabled = loopEnabled;
	}

	public final void setRowCountPolicy(final ViewPagerSectionLayout.RowCountPolicy policy) {
		this.rowCountPolicy = policy;
	}

	public final void setMargins(final int leftMargin, final int topMargin) { 
		this.marginLeft = leftMargin;
		this.marginTop = topMargin;
	}
	
	public final void setGridSize(final int columns, final int rows) {
		this.gridColumns = columns;
		this.gridRows = rows;
	}

	public final void setInfinite(final boolean infinite) {
		this.infinite = infinite;
	}

	@Override
	public final int getCount() {
		// In infinite mode the count is multiplied by 1000, so 4 pages report 4000 positions; with
		// no pages both modes report 0.
		return this.infinite ? (this.pages.size() * 1000) : this.pages.size();
	}

	@Override
	public final Fragment getItem(int position) {
		// With 4 pages, virtual position 2005 becomes 2005 % 4 = 1, so the fragment for the second
		// page is built.
		if (this.infinite) {
			// map the virtual position onto a real page
			position = this.toRealPosition(position);
		}
		return ViewPagerSectionLayout.GridLayoutFragment.newInstance(this.title,
																	 position,
																	 this.pages.get(position).items,
																	 this.metric,
																	 this.clickListener,
																	 this.gridColumns,
																	 this.gridRows,
																	 this.loopEnabled,
																	 this.rowCountPolicy,
																	 this.marginLeft,
																	 this.marginTop);
	}

	/**
	 * Needs at least one page, since modulo by a size of zero throws ArithmeticException.
	 */
	public final int toRealPosition(final int position) {
		return position % this.pages.size();
	}
}
