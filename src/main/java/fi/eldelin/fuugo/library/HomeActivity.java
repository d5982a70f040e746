/*
 * Shows one page of sections through a PageLayout. onCreate inflates the layout and, if
 * authorized, runs onReadyVisible, which picks the page named by the intent's data address or
 * falls back to the first page and wires the listener and image fetcher. onStart starts the layout
 * through onReadyPostponed and starts reporting, onStop stops both, and onDestroy recycles the
 * sections. When getKeyword() returns true, the page is neither set up nor started.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;

import fi.eldelin.fuugo.library.ui.sections.PageLayout;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

@SuppressLint("Registered")
public class HomeActivity extends BaseHomeActivity {

    // DATA
    private Page page = null;

    // UI
    private PageLayout pageLayout = null;

    // --------------------------------------------------------------------------------------------
    // UTILITIES
    // --------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        // Reads INVALID until onReadyVisible has set a page.
        String t = "HomeActivity@Page=";
        if (page != null) {
            t += page.getName();
        } else {
            t += "INVALID";
        }
        return t;
    }

    // --------------------------------------------------------------------------------------------
    // IMPLEMENTATION
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        pageLayout = (PageLayout) findViewById(R.id.section_root);
        if (isAuthorized())
            onReadyVisible();
        setupMiniController();
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();

        // The same getKeyword() check guards pageLayout.start() in onReadyPostponed, so a layout
        // that was never given a page is not started.
        if (!getKeyword()) {
            try {
                Vector<Page> pages = ((BaseApplication) getApplication()).getPages();

                // Find source page
                Bundle extras = getIntent().getExtras();
                DataAddress addr = extras.getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

                // If no page matches the address, fall back to the first page.
                page = findPage2(addr);
                // If the application has no pages, firstElement throws NoSuchElementException,
                // which this catch does not handle.
                if (page == null)
                    page = pages.firstElement();

                // Set page
                pageLayout.setPage(page);
                pageLayout.setEventListener(new HomePageEventListener(this));
                pageLayout.setImageFetcher(getImageFetcher());

                // Show no data if possible
                if (page.getSections().isEmpty())
                    showMessageResource(R.string.info_nocontent);
            } catch (ContentSource.ContentSourceException e) {
                e.printStackTrace();
                showFatalError(new Error(getResources().getString(R.string.failed_to_load_data), 3022));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Start loading
        if (isAuthorized())
            onReadyPostponed();
        startReporting();
    }

    @Override
    protected final void onReadyPostponed() {
        super.onReadyPostponed();

        if (!getKeyword())
            pageLayout.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stop runs even when page setup was skipped.
        pageLayout.stop();
        stopReporting();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        pageLayout.recycleSections();
    }
}
