/*
 * Base activity for screens with a navigation drawer layout that has a left and a right drawer
 * driven from the action bar's home button. The drawer views and a DoubleDrawerToggle are looked
 * up in onStart, after a subclass's onCreate has had the chance to set its content view, and the
 * toggle is registered as the layout's drawer listener. The Android lifecycle calls onPostCreate
 * after onStart, so the toggle exists when its state is synced there, and configuration changes
 * are forwarded to it. Menu items are hidden while the left drawer is open. The home button goes
 * through the toggle and also closes the right drawer.
 */
package fi.eldelin.fuugo.library;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class DoubleDrawerActivity extends BaseActivity {

	/* Pointers to side panels */
    private DrawerLayout drawerLayout;
    View leftDrawer;
    private View rightDrawer;
    
    ActionBarDrawerToggle drawerToggle;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        
        enableMenu();
    }
	
    @Override
    public void onStart() {
    	super.onStart();
    	
    	// Lookup runs only while some reference is missing, so a stop and restart reuses the views
    	// and the toggle.
    	if (drawerLayout == null || leftDrawer == null || rightDrawer == null || drawerToggle == null) {
    	
    		/* Pointer to drawer for callbacks */
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            
            /* Eye candy */
            drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

            // Both drawers come from the content view the subclass has set.
            leftDrawer = findViewById(R.id.left_drawer);
            rightDrawer = findViewById(R.id.right_drawer);
                        
            /* 
             * ActionBarDrawerToggle links
             * - toggle with the ActionBar
             * DrawerListener routes events from the listener
             */                     
            drawerToggle = new DoubleDrawerToggle(
                     this,
                     this,
                     drawerLayout,
                     R.drawable.ic_navigation_drawer,
                     R.string.open,
                     R.string.button_close);

            /* Use the ActionBarDrawerToggle */
    		drawerLayout.setDrawerListener(drawerToggle);
    	}
    }
    
    /**
     * Depends on onStart having created the toggle, which the lifecycle order ensures.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        
        /* Syncs the toggle state */
        drawerToggle.syncState();
    }

    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        /* Pass configuration changes to ActionBarToggle */
        drawerToggle.onConfigurationChanged(newConfig);
    }
    
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            
            // Every item is shown only while the left drawer is closed; the right drawer has no
            // effect here.
            item.setVisible(!drawerLayout.isDrawerOpen(leftDrawer));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;

        switch (item.getItemId()) {
        // The toggle's return value is ignored, and the event always counts as handled.
        case android.R.id.home:
            /* Use the ActionBarDrawerToggle */
            drawerToggle.onOptionsItemSelected(item);
            if (drawerLayout.isDrawerOpen(rightDrawer)) {
                drawerLayout.closeDrawer(rightDrawer);
            }
            success = true;
            break;
        default:
            // Other items are left to the base class.
            success = super.onOptionsItemSelected(item);
        }
        return success;
    }
}
