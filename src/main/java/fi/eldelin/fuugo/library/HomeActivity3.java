/*
 * Lists every page name plus five fixed entries in a drawer and shows the chosen page in a
 * ViewPager. onReadyVisible builds the drawer items and selects the first entry. Selecting an
 * entry always sets the title from it; only entries whose index is below the page count load a
 * page, each into a new PageAdapter.
 */
package fi.eldelin.fuugo.library;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fi.eldelin.fuugo.library.ui.fragments.PageAdapter;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.utils.anim.DepthPageTransformer;

import java.util.Vector;

public class HomeActivity3 extends DoubleDrawerActivity {

    // UI
    private ListView drawerList;
    private ViewPager pager;
    private PageAdapter pageAdapter;

    // Drawer items
    private String[] drawerItems;

    // --------------------------------------------------------------------------------------------
    // IMPLEMENTATION
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load correct view
        setContentView(R.layout.activity_home3);

        // Setup drawer
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setOnItemClickListener(new HomeActivity3ItemClickListener(this));

        // ViewPager
        pager = (ViewPager) findViewById(R.id.pager);
        // This first adapter has no page until selectItem replaces it.
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        pager.setAdapter(pageAdapter);
        pager.setPageTransformer(true, new DepthPageTransformer());

        if (isAuthorized())
            onReadyVisible();
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();

        // Populate drawer from our content set
        Vector<Page> pages;
        try {
            pages = ((BaseApplication) getApplication()).getPages();
        } catch (ContentSource.ContentSourceException e) {
            e.printStackTrace();
            // If pages cannot be loaded the drawer falls back to the five fixed entries only.
            pages = new Vector<Page>();
        }

        // Page names come first, then the fixed entries; e.g. 3 pages give 8 items, indexes 0 to 2
        // for pages, 3 EPG and 7 Build.
        drawerItems = new String[pages.size() + 5];
        for (int i = 0; i < pages.size(); i++)
            drawerItems[i] = pages.get(i).getName();

        // Hard-coded items
        drawerItems[pages.size()] = "EPG";
        drawerItems[pages.size() + 1] = "Store";
        drawerItems[pages.size() + 2] = "Settings";
        drawerItems[pages.size() + 3] = "About";
        drawerItems[pages.size() + 4] = "Build";

        drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, drawerItems));

        // Select the first page
        selectItem(0);
    }

    final void selectItem(int position) {

        setTitle(drawerItems[position]);

        Vector<Page> pages = getPages();

        // Fixed entries past the page count only change the title here.
        if (position < pages.size()) {
            Page page = pages.elementAt(position);
            String message = "selectItem() - " + page.getName();

            // Populate ViewPager
            pageAdapter = new PageAdapter(getSupportFragmentManager());
            pager.setAdapter(pageAdapter);
            pageAdapter.setPage(page);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isAuthorized())
            onReadyPostponed();
    }
}
