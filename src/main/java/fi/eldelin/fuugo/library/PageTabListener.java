/*
 * Action bar tab listener bound to one Page and its tab position in a BaseHomeActivity. Selecting
 * the tab launches that page's activity through ActivityLauncher, unless the page id equals the
 * stored position. Unselect and reselect do nothing, so reselecting never reloads.
 */
package fi.eldelin.fuugo.library;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;

import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.template.api.homescreen.Page;

final class PageTabListener implements TabListener {  // NO_UCD (use default)

    final BaseHomeActivity activity;
    private final Page  page;

    private final int position;

    PageTabListener(BaseHomeActivity activity, Page page, int position) {
        this.activity = activity;
        this.page = page;
        this.position = position;
    }

    @Override
    public final String toString() {
        return "PageTabListener@Page=" + page;
    }

    @Override
    public final void onTabSelected(Tab tab, FragmentTransaction ft) {
        // Example: a page with id 2 on the tab at position 2 launches nothing, while the same page
        // at position 0 launches its activity.
        if (page.getId() != position) {
            String message = "onTabSelected() - " + this;
            ActivityLauncher.launchPageActivity(activity, page);
        }
    }

    @Override
    public final void onTabUnselected(Tab tab, FragmentTransaction ft) {

    }

    @Override
    public final void onTabReselected(Tab tab, FragmentTransaction ft) {
        //NOP - Do not reload
    }
}
