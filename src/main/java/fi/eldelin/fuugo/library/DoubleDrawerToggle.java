/*
 * Drawer toggle that reacts only to the left drawer of a DoubleDrawerActivity. Opening that drawer
 * shows the app name as the action bar title, and closing it restores the activity title. Both
 * events invalidate the options menu and resync the toggle indicator. Slide events change nothing.
 */
package fi.eldelin.fuugo.library;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DoubleDrawerToggle extends ActionBarDrawerToggle {  // NO_UCD (use default)

    final DoubleDrawerActivity activity;

    DoubleDrawerToggle(DoubleDrawerActivity activity, Activity host, DrawerLayout layout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(host, layout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View view) {
        // The equals check filters out the other drawer, so opening or closing it leaves the
        // title, menu and toggle as they are.
        if (view.equals(activity.leftDrawer)) {
            activity.getSupportActionBar().setTitle(activity.getTitle());
            activity.supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            activity.drawerToggle.syncState();
        }
    }

    @Override
    public final void onDrawerOpened(View view)  {
        if (view.equals(activity.leftDrawer)) {
            activity.getSupportActionBar().setTitle(activity.getString(R.string.app_name));
            activity.supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            activity.drawerToggle.syncState();
        }
    }

    @Override
    public final void onDrawerSlide(View view, float v) {
        // NOP
    }
}
