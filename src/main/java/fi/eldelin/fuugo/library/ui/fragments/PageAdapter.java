/*
 * Pager adapter that creates one SectionFragment per section of the current Page, addressing each
 * by the page id and the section id at that position. setPage replaces the page and its sections
 * and notifies the pager. Until setPage is called the section list is empty, so the count is zero.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;

import java.util.Vector;

public class PageAdapter extends FragmentStatePagerAdapter {
	private Vector<Section> sections = new Vector<Section>();
	private Page page;
	
	public PageAdapter(FragmentManager fm) {
		super(fm);
	}

	public final void setPage(Page p) {
		this.page = p;
		this.sections = p.getSections();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.sections.size();
	}

	@Override
	public Fragment getItem(int position) {
		return SectionFragment.newInstance(DataAddress.forSection(page.getId(), sections.get(position).getId()));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.sections.size() > 0 ? this.sections.get(position).getName() : "";
	}

}
