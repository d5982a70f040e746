/*
 * Home-screen base Activity that builds one ActionBar tab per page and starts a home-screen
 * refresh when one is due. While a refresh runs, the updating flag is set and getKeyword() reports
 * it, so subclasses can skip their content setup. onHomeScreenUpdated() clears the flag and, for
 * an authorized user, reruns onReadyVisible() and onReadyPostponed(). A ContentSourceException
 * during tab setup becomes a fatal error with code 3021.
 */
package fi.eldelin.fuugo.library;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.Tab;

import fi.eldelin.fuugo.library.ui.tools.HomeScreenUpdater;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

public abstract class BaseHomeActivity extends CastPlayerActivity {

	/** clears the update flag and reloads the screen */
	static void onHomeScreenUpdated(BaseHomeActivity activity) {
		activity.updating = false;
		if (activity.isAuthorized()) {
			activity.onReadyVisible();
			activity.onReadyPostponed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marking the UI ready at creation lets the cast layer treat this screen as initialized.
		markUiReady();
	}

	@Override
	protected void onReadyVisible() {
		super.onReadyVisible();

		checkDataAddress();
		enableMenu();

		// ActionBar setup
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setIcon(R.drawable.banner);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		}

		// configure and populate Tabs
		try {
			if (isAuthorized()) {
				actionBar = getSupportActionBar();
				if (actionBar != null) {
					BaseApplication app = (BaseApplication) getApplication();
					Vector<Page> pages = app.getPages();
					
					// Tabs are built only for two or more pages; with one page the bar switches to
					// tab mode but no tabs are added.
					if (pages.size() > 1) {
						Bundle parameters = getIntent().getExtras();
						DataAddress parametrizedAddress = parameters == null ? null : parameters.<DataAddress>getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
						// The data address extra's page id picks the tab that starts selected;
						// without it, the first page's tab does.
						int currentPageId = parametrizedAddress == null ? pages.firstElement().getId() : parametrizedAddress.getPage();

						// init Tabs and create
						Tab tab;
						PageTabListener listener;
						// Clearing first keeps a rerun of onReadyVisible(), such as after a
						// home-screen update, from duplicating tabs.
						actionBar.removeAllTabs();
						for (Page page : pages) {
							tab = actionBar.newTab().setText(page.getName());
							listener = new PageTabListener(this, page, currentPageId);
							tab.setTabListener(listener);
							// Only the page whose id equals currentPageId is added selected. For
							// example, with pages 1, 2 and 3 and an address naming page 2, the
							// second tab starts selected.
							if (page.getId() == currentPageId) {
								actionBar.addTab(tab, true);
							} else {
								actionBar.addTab(tab, false);
							}
						}
					}
				}
			}
		} catch (ContentSourceException e) {
			e.printStackTrace();
			showFatalError(new Error(getResources().getString(R.string.failed_to_load_data), 3021));
		}
	}

	@Override
	protected void onReadyPostponed() {
		super.onReadyPostponed();

		if (isAuthorized()) {
			BaseApplication app = (BaseApplication) getApplication();
			HomeScreenUpdater updater = new HomeScreenUpdater(app.getHomeScreen());
			// updating stays true from here until onHomeScreenUpdated() clears it.
			if (updater.isUpdateDue()) {
				showToastResource(R.string.updating);
				updating = true;
				updater.refresh(new HomeScreenUpdateHandler(this));
			}
		}
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	/** flag used when updating */
	boolean updating = false;

	protected final boolean getKeyword() {
		return updating;
	}
	
	/**
	 * Reloads content only when the application has at least one page; a ContentSourceException
	 * from getPages() reaches the caller.
	 */
	protected final void supportsLive() throws ContentSourceException {
		BaseApplication app = (BaseApplication) getApplication();
		Vector<Page> pages = app.getPages();
		if (pages.isEmpty() == false) {
			reloadContent();
		}
	}

}
