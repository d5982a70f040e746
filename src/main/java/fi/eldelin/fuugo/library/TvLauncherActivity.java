/*
 * TV launcher screen that builds a row of page buttons and a settings button from the
 * application's pages, and shows the chosen page in a PageLayout over a background image. When
 * authorized, onReadyVisible builds the row and onReadyPostponed may start a home screen refresh.
 * The updating flag blocks rebuilds during the refresh, and finishUpdating clears it and runs both
 * steps again. showPage remembers the current page so a repeated request does nothing. Back is
 * consumed on key down and acted on at key up.
 */
package fi.eldelin.fuugo.library;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.library.ui.FontButton;
import fi.eldelin.fuugo.library.ui.sections.PageLayout;
import fi.eldelin.fuugo.library.ui.tools.HomeScreenUpdater;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.utils.Utils;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

public class TvLauncherActivity extends BaseActivity {

    /**
     * Image behind the page; cleared when an index 0 page is shown and faded out before any other
     * page.
     */
    ImageView           backgroundView;
    /**
     * Fetcher from getImageFetcher, given default_background as its loading image in onCreate.
     */
    ImageFetcher	    imageFetcher3;

    /** The ViewGroup containing buttons for navigating pages and the settings button */
    private ViewGroup   buttonPanel;
    /**
     * True from the start of a home screen refresh until finishUpdating; while set, onReadyVisible
     * does not rebuild the buttons.
     */
    boolean             updating = false;

    /**
     * Page buttons in creation order, without the settings button; emptied and refilled on each
     * rebuild and used to switch the activated state.
     */
    Vector<Button>		buttons = new Vector<Button>();

    View				promoView = null;
    PageLayout			pageLayout = null;
    /**
     * Page last passed to showPage, compared by identity there; resetPageState clears it so the
     * same page can be shown again.
     */
    Page                currentPage = null;

    //=== Accessors used by the launcher listeners =============================

    /** Ends a home screen update and rebuilds the launcher when authorized */
    final void finishUpdating() {
        // Cleared before onReadyVisible, which skips the rebuild while the flag is set.
        updating = false;
        if (isAuthorized()) {
            onReadyVisible();
            onReadyPostponed();
        }
    }

    /** Deactivates all page buttons when a button currently has focus */
    final void clearSelection() {
        // Runs only while a FontButton has focus; otherwise every activated state is kept.
        if (getCurrentFocus() instanceof FontButton) {
            for (Button button : buttons) {
                button.setActivated(false);
            }
        }
    }

    /** Forgets the currently shown page */
    final void resetPageState() {
        currentPage = null;
    }

    //=== Activity lifecycle ===================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_launcher);

        backgroundView = (ImageView) findViewById(R.id.tv_launcher_background);
        imageFetcher3 = getImageFetcher();
        imageFetcher3.setLoadingImage(R.drawable.default_background);

        buttonPanel = (ViewGroup) findViewById(R.id.tv_launcher_button_panel);
        promoView = findViewById(R.id.tv_launcher_promo_root);
        pageLayout = (PageLayout)findViewById(R.id.section_root);
        pageLayout.setEventListener(new LauncherPageEventListener(this));

        // Without authorization the panel stays empty here; finishUpdating builds it after an update
        // only when authorized.
        if (isAuthorized()) {
            onReadyVisible();
        }
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();
        // Skipped during a refresh; finishUpdating clears the flag and calls this again when the
        // update ends.
        if (!updating) {
            try {
                // getPages may throw ContentSourceException, which ends the rebuild and shows a
                // fatal failed_to_load_data error.
                Vector<Page> pages = ((BaseApplication) getApplication()).getPages();

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Weight 1.0 makes the page buttons share the panel width equally; the settings
                // button gets no weight.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

                int spacerSmall = getResources().getDimensionPixelSize(R.dimen.spacer_small);
                lp.leftMargin = spacerSmall;
                // Panel and buttons list are emptied first so a rebuild after finishUpdating does
                // not duplicate buttons.
                buttonPanel.removeAllViews();
                buttons.clear();
                for (Page page : pages) {
                    Button button = (Button) inflater.inflate(R.layout.badge_page, null);
                    button.setLayoutParams(lp);
                    button.setText(page.getName());
                    // A fresh id per button lets showPage give pageLayout the button to focus when
                    // navigating up.
                    button.setId(Utils.nextId());

                    button.setOnClickListener(new PageButtonClickListener(this, button, page));
                    button.setOnFocusChangeListener(new PageFocusListener(this, page));

                    buttonPanel.addView(button);
                    // In touch mode the first page, found by identity with firstElement, is
                    // activated and shown at once.
                    if (pageLayout.isInTouchMode() && page == pages.firstElement()) {
                        button.setActivated(true);
                        showPage(page, button.getId());
                    }

                    // With the action bar gone and exactly one page, that page is shown even
                    // outside touch mode; if the touch-mode branch already showed it, this second
                    // showPage call returns early.
                    if (findViewById(R.id.tv_launcher_action_bar).getVisibility() == View.GONE) {
                        if (pages.size() == 1) {
                            showPage(page, button.getId());
                        }
                    }

                    // Register button so it can be disabled when not in use
                    buttons.add(button);
                }

                // Settings button is added last and not put into buttons, so activateButton and
                // clearSelection never change its state.
                ImageButton button = (ImageButton) inflater.inflate(R.layout.button_settings, null);
                button.setBackgroundResource(R.drawable.selector_tv_text);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = spacerSmall;
                params.rightMargin = 0;
                button.setLayoutParams(params);
                button.setOnFocusChangeListener(new LauncherFocusListener(this));
                buttonPanel.addView(button);

            } catch (ContentSourceException e) {
                e.printStackTrace();
                showFatalError(new fi.eldelin.fuugo.utils.Error(getResources().getString(R.string.failed_to_load_data), 3022));
            }
        }
    }

    @Override
    protected final void onReadyPostponed() {
        super.onReadyPostponed();
        // Example: when an authorized launcher's home screen reports isUpdateDue, it shows the
        // updating toast, sets updating, and refreshes through LauncherHomeScreenUpdateListener.
        if (isAuthorized()) {
            BaseApplication application = (BaseApplication) getApplication();
            HomeScreenUpdater updater = new HomeScreenUpdater(application.getHomeScreen());
            if (updater.isUpdateDue()) {
                showToastResource(R.string.updating);
                updating = true;
                updater.refresh(new LauncherHomeScreenUpdateListener(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Show content in given page.
     *
     * @param page Page to be shown
     * @param buttonId Button id of the button that is selecting showing page
     */
    final void showPage(final Page page, final int buttonId) {
        if (currentPage == page)
            return; // already showing
        String message = "changeContent() - " + page;

        currentPage = page;
        // Index 0 pages are shown at once with the promo visible; other pages stop the layout,
        // hide the promo, and continue in PageFadeOutListener after the fade.
        if (page.getIndex() == 0) {
            // clear background : these are possibly background images of previous page
            backgroundView.setImageDrawable(null);
            promoView.setVisibility(View.VISIBLE);
            pageLayout.setPage(page);
            pageLayout.setImageFetcher(getImageFetcher());
            pageLayout.setNavigateUpFocusId(buttonId);
            pageLayout.start();

        } else {
            // Disable promo
            pageLayout.stop();
            promoView.setVisibility(View.GONE);

            // Fade out
            Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            fadeOut.setAnimationListener(new PageFadeOutListener(this, page));
            backgroundView.startAnimation(fadeOut);
        }
    }


    public void onShowSettingsClick(View button) {
        openSettings();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the page layout that showPage started, and stops reporting as well.
        pageLayout.stop();
        stopReporting();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageLayout.recycleSections();
    }

    //=== Input handling =======================================================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);

        // Back is consumed on key down so its action runs once, from onKeyUp.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Keep the focused navigation button activated when moving down
                activateButton(getCurrentFocus());
                return false;
            default:
                return false;
        }
    }

    /**
     * Cycle through buttons and activate the one matching the given focused view
     * @param currentFocus The matching view, the button on which we now focus
     */
    final void activateButton(View currentFocus) {
        if (currentFocus instanceof FontButton) {
            // Every page button is deactivated and only the one identical to the focused view is
            // reactivated, so at most one stays activated.
            for (Button button : buttons) {
                button.setActivated(false);
                if (button == currentFocus) {
                    button.setActivated(true);
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on key up goes to onBackPressed, which delegates to handleBackPress.
                onBackPressed();
                return true;
            default:
                return false;
        }
    }
}
