/*
 * Shows the app's settings as a preference screen. onCreate inflates the settings XML, attaches
 * listener objects to single rows, fills the list rows from stored homescreen URLs and ids, and
 * removes categories or rows according to static feature switches, the key ring's authentication
 * method and whether the application is initialized. The listener classes get this activity and
 * call back into its package-private methods, such as the add handlers, logout and loadHomescreen.
 * While progressDialog is non-null, back presses are ignored; otherwise homescreenChanged chooses
 * between RESULT_OK and RESULT_CANCELED. The shared-preferences listener is attached only between
 * onResume and onPause, and the login broadcast receiver only between onStart and onStop.
 */
package fi.eldelin.fuugo.library;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import fi.eldelin.fuugo.library.injection.HomeScreenLoaderFactory;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.tools.ErrorTranslator;
import fi.eldelin.fuugo.library.utils.PreferenceUtils;
import fi.eldelin.fuugo.library.utils.csm.Account;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.login.KeyRing;
import fi.eldelin.fuugo.utils.login.KeyRing.AuthNMethod;

import java.io.File;
import java.util.Vector;

/**
 * Built on PreferenceActivity, whose findPreference and getPreferenceScreen calls are used
 * throughout to look up, fill and remove rows by key.
 */
public class SettingsActivity extends PreferenceActivity {

	/**
	 * Read by onBackPressed to return RESULT_OK instead of RESULT_CANCELED; applyDisplaySettings
	 * sets it.
	 */
	boolean homescreenChanged = false;
	/**
	 * Set by loadHomescreen when the spinner is shown; onBackPressed does nothing while it is
	 * non-null.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * onPause clears every pending callback and message on this handler, so nothing posted to it
	 * runs after the screen leaves the foreground.
	 */
	Handler handler = new Handler();
	/**
	 * Created again in each onStart and registered only for the Adobe Pass method; onStop tries to
	 * unregister whichever instance is current.
	 */
	private BroadcastReceiver adobePassReceiver;
	/**
	 * Built once in onCreate and attached to the screen's shared preferences only while the
	 * activity is resumed.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = null;

	/**
	 * Static switches read by onCreate; because they are static they apply to every instance and
	 * keep their values for the whole process.
	 */
	private static boolean developmentEnabled = false;
	private static boolean homescreenDevelEnabled = false;
	private static boolean homescreenProductionEnabled = false;
	private static boolean userManagementEnabled = true;
	private static boolean autoHideNavigationEnabled = true;
	static boolean showUsedLibraries = false;

	/**
	 * Runs the error through ErrorTranslator and shows the translated title and description, one
	 * per line, in the OK-only message dialog.
	 */
	void showError(fi.eldelin.fuugo.utils.Error error) {
		fi.eldelin.fuugo.utils.Error translated = ErrorTranslator.translate(this, error);
		showMessageDialog(translated.getTitle() + "\n" + translated.getDescription());
	}

	/**
	 * Handles a production homescreen id. An id already stored opens the already-added dialog and
	 * an empty id shows an error toast. Any other id is loaded, with confirmation, from the URL
	 * that resolveHomescreenUrl chooses. This method does not store the id itself.
	 */
	void onAddHomescreenId(String id) {
		if (!PreferenceUtils.getHomescreenIds(this).contains(id)) {
			if (isNonEmpty(id)) {
				PreferenceUtils.getActiveHomescreenUrl(this);
				loadHomescreen(resolveHomescreenUrl(id), id, true);
			} else {
				Toast.makeText(this, getString(R.string.notification_error), Toast.LENGTH_SHORT).show();
			}
		} else {
			showAlreadyAddedDialog();
		}
	}

	BaseApplication getBaseApplication() {
		return (BaseApplication) getApplication();
	}

	void openUserManagement() {
		String url = ((BaseApplication) getApplication()).getKeyRing().getLoginKey().getUrl();
		String fullUrl = !url.startsWith("https://") && !url.startsWith("http://") ? "http://" + url : url;
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)));
	}

	void launchShop() {
		Intent intent = new Intent(this, ShopActivity.class);
		// Without a user key the shop still gets both extras, as an empty string and an empty
		// Vector, so ShopActivity always finds them present.
		intent.putExtra("fi.eldelin.fuugo.library.extras.id.public.key",
				((BaseApplication) getApplication()).getKeyRing().hasUserKey()
						? ((BaseApplication) getApplication()).getKeyRing().getUserKey().getEmail() : "");
		intent.putExtra("fi.eldelin.fuugo.library.extras.id.product.data",
				((BaseApplication) getApplication()).getKeyRing().hasUserKey()
						? ((BaseApplication) getApplication()).getKeyRing().getUserKey().getPurchasedProducts() : new Vector());
		startActivity(intent);
	}

	/**
	 * Development handler for a homescreen base URL. The URL is normalized to carry a scheme and a
	 * trailing slash; the duplicate check and storage use that form, while URLUtil validates the
	 * form without the added slash. A valid URL is stored and the URL selector is refilled.
	 */
	void onAddHomescreenUrlDevel(String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		// stored urls always end with a slash
		String storedUrl = url.lastIndexOf("/") < url.length() - 1 ? url + "/" : url;
		if (!PreferenceUtils.getHomescreenUrls(this).contains(storedUrl)) {
			if (URLUtil.isValidUrl(url)) {
				PreferenceUtils.addHomescreenUrl(this, storedUrl);
				populateHomescreenUrls();
				Toast.makeText(this, "URL added", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "Invalid url!", Toast.LENGTH_SHORT).show();
			}
		} else {
			showAlreadyAddedDialog();
		}
	}

	/**
	 * The logout path depends on the key ring's method. Adobe Pass logs out there and refreshes
	 * the row in place. Both paywall variants log out of the key ring and refresh the row. Every
	 * other method, NONE included, logs out and restarts the app.
	 */
	void logout() {
		AuthNMethod method = ((BaseApplication) getApplication()).getKeyRing().getAuthMethod();
		if (method == AuthNMethod.ADOBE_PASS) {
			((BaseApplication) getApplication()).getAdobePass().logout();
			updateAdobePassLogout();
		} else if (method != AuthNMethod.PAYWALL && method != AuthNMethod.PRIRONO_PAYWALL) {
			((BaseApplication) getApplication()).getKeyRing().logout(this);
			// restart the application from its launcher activity
			Intent launchIntent = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			// CLEAR_TASK with NEW_TASK clears the existing task, this activity included, before
			// the launcher activity starts, so no stale screen stays behind the restarted app.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(launchIntent);
		} else {
			((BaseApplication) getApplication()).getKeyRing().logout(this);
			updateLogoutPreference();
		}
	}

	/**
	 * Rejects duplicates and empty ids the same way onAddHomescreenId does, but only stores the id
	 * and loads nothing. It then refills both the development and the production id selectors so
	 * each shows the new entry.
	 */
	void onAddHomescreenIdDevel(String id) {
		if (!PreferenceUtils.getHomescreenIds(this).contains(id)) {
			if (isNonEmpty(id)) {
				PreferenceUtils.addHomescreenId(this, id);
				populateDevelHomescreenIds();
				populateHomescreenIds();
				Toast.makeText(this, "ID ADDED", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, getString(R.string.notification_error), Toast.LENGTH_SHORT).show();
			}
		} else {
			showAlreadyAddedDialog();
		}
	}

	/**
	 * Builds a plain-text report for the message dialog: OS release and API level, model, the
	 * screen size name, density bucket and pixel size from Face, the config name, this package's
	 * version and name, and the content source id.
	 */
	void showBuildInfo() {
		StringBuilder builder = new StringBuilder();
		builder.append("Android version: ");
		builder.append(Build.VERSION.RELEASE);
		builder.append(" (API level " + Build.VERSION.SDK_INT + ")");
		builder.append("\n");
		builder.append("Model: ");
		builder.append(Build.MODEL);
		builder.append("\n");
		builder.append("Screen: ");
		Face face = Face.getInstance();
		builder.append(face.screenSizeName);
		builder.append("/");
		builder.append(face.getDensityBucket());
		Size size = Face.getScreenSize(this);
		builder.append(" (" + size.width + "x" + size.height + ")");
		builder.append("\n");
		builder.append("Config: ");
		builder.append(face.configName);
		builder.append("\n");
		// If the package lookup fails, only the two UI lines are missing and the rest of the
		// report is still shown.
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			builder.append("UI version: ");
			builder.append(packageInfo.versionName);
			builder.append("\n");
			builder.append("UI package name: ");
			builder.append(packageInfo.packageName);
			builder.append("\n");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		BaseApplication app = (BaseApplication) getApplication();
		builder.append("CE version: ");
		builder.append(app.getContentSourceId());
		builder.append("\n");
		// Library names are added only after enableUsedLibrariesList has been called and only when
		// the list is not empty, each on its own tab-indented line.
		if (showUsedLibraries) {
			Vector<String> libraries = app.getUsedLibraries();
			if (!libraries.isEmpty()) {
				builder.append("Fuugo uses:");
				builder.append("\n");
				for (String library : libraries) {
					builder.append("\t");
					builder.append(library);
					builder.append("\n");
				}
			}
		}
		showMessageDialog(builder.toString());
	}

	/**
	 * Static, so it turns the library list on for every later showBuildInfo in the process, not
	 * just for this instance.
	 */
	public static void enableUsedLibrariesList() {
		showUsedLibraries = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hides the status bar while settings are shown.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Every findPreference below relies on keys declared in this XML; the null checks let rows
		// missing from it be skipped.
		addPreferencesFromResource(R.xml.settings);

		Preference pref;
		// Without the development switch, the development category is removed, and
		// populateHomescreenUrls, populateDevelHomescreenIds and updateSummaries then return early
		// because that category is no longer found.
		if (homescreenDevelEnabled) {

			// save on change
			pref = findPreference("select_homescreen_url_devel");
			if (pref != null) {
				pref.setOnPreferenceChangeListener(new SettingsPreferenceSaveListener(this));
			}

			// fill url selector
			populateHomescreenUrls();

			pref = findPreference("add_homescreen_url_devel");
			if (pref != null) {
				pref.setOnPreferenceChangeListener(new SettingsPreferenceRejectListener(this));
			}

			// add id devel
			pref = findPreference("add_homescreen_id_devel");
			if (pref != null) {
				pref.setOnPreferenceChangeListener(new SettingsSecondaryPreferenceListener(this));
			}

			// fill id selector
			populateDevelHomescreenIds();

			// select id devel
			pref = findPreference("select_homescreen_id_devel");
			if (pref != null) {
				pref.setOnPreferenceChangeListener(new SettingsPreferenceSaveAltListener(this));
			}

			pref = findPreference("refresh");
			if (pref != null) {
				pref.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this));
				// The active homescreen file path becomes the summary of both the refresh and the
				// open-in-browser rows, as set in updateSummaries.
				updateSummaries();
			}

			pref = findPreference("open_in_browser");
			pref.setOnPreferenceClickListener(new SettingsBrowserClickListener(this));

		} else {
			pref = findPreference("homescreen_category_development");
			if (pref != null) {
				getPreferenceScreen().removePreference(pref);
			}
		}

		// Production rows: the add-id field and the id selector, filled from the stored list with
		// the active id selected; without the switch the production category is removed.
		if (homescreenProductionEnabled) {
			pref = findPreference("add_homescreen_id");
			if (pref != null) {
				pref.setOnPreferenceChangeListener(new SettingsChangeListener(this));
			}

			// populate ids
			populateHomescreenIds();

			pref = findPreference("select_homescreen_id");
			if (pref != null) {
				pref.setOnPreferenceChangeListener(new SettingsPreferenceChangeListener(this));
			}
		} else {
			pref = findPreference("homescreen_category_production");
			if (pref != null) {
				getPreferenceScreen().removePreference(pref);
			}
		}

		pref = findPreference("user_management");
		if (pref != null) {
			pref.setOnPreferenceClickListener(new SettingsPreferenceActionClickListener(this));
		}

		pref = findPreference("launch_shop");
		if (pref != null) {
			pref.setOnPreferenceClickListener(new SettingsPreferenceActionClickListener2(this));
		}

		pref = findPreference("logout");
		if (pref != null) {
			pref.setOnPreferenceClickListener(new SettingsPreferenceActionClickListener3(this));
		}

		pref = findPreference("show_build");
		if (pref != null) {
			pref.setOnPreferenceClickListener(new SettingsClickListener(this));
		}

		// update Logout preference
		updateLogoutPreference();
		// For Adobe Pass, the row state is then set again from the Adobe Pass session. If
		// updateLogoutPreference already removed the row, this call finds nothing and does
		// nothing.
		if (((BaseApplication) getApplication()).getKeyRing().getAuthMethod() == KeyRing.AuthNMethod.ADOBE_PASS) {
			updateAdobePassLogout();
		}

		// Set up a listener whenever a key changes
		this.preferenceChangeListener = new SettingsSharedPrefsListener(this);

		// --------- development controls / validations

		pref = findPreference("development_category");
		// This runs before the development category may be removed by the developmentEnabled check
		// below, so the listeners are attached even to rows that end up hidden.
		if (pref != null) {
			SettingsRangeListener1to10 listener1to10 = new SettingsRangeListener1to10(this);
			pref = findPreference("live_selector_rows");
			pref.setOnPreferenceChangeListener(listener1to10);
			pref = findPreference("live_selector_columns");
			pref.setOnPreferenceChangeListener(listener1to10);

			SettingsRangeListener0to10 listener0to10 = new SettingsRangeListener0to10(this);
			pref = findPreference("video_wall_margin");
			pref.setOnPreferenceChangeListener(listener0to10);

			SettingsRangeListener2to7 listener2to7 = new SettingsRangeListener2to7(this);
			pref = findPreference("video_wall_mosaic_size");
			pref.setOnPreferenceChangeListener(listener2to7);
		}

		// ------- player

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Below API level 14 the auto-hide checkbox is disabled and its off-summary shows the
			// level it needs, formatted into api_level_required.
			CheckBoxPreference cpref = (CheckBoxPreference) findPreference("auto_hide_navigation_bar");
			cpref.setSummaryOff(String.format(getResources().getString(R.string.api_level_required), String.valueOf(14)));
			cpref.setEnabled(false);
		}

		if (!developmentEnabled) {
			removePreference2("development_category");
		}

		// ------- Access Control

		AuthNMethod authNMethod = ((BaseApplication) this.getApplication()).getKeyRing().getAuthMethod();

		// Prirono paywall and Adobe Pass have no user-management row. With no authentication
		// method the whole account category is removed.
		if (authNMethod == AuthNMethod.PRIRONO_PAYWALL || authNMethod == AuthNMethod.ADOBE_PASS) {
			removePreferenceFromCategory("user_management", "account_category");
		} else if (authNMethod == AuthNMethod.NONE) {
			removePreference2("account_category");
		}

		// The shop row is dropped until the application reports it is initialized.
		if (!((BaseApplication) this.getApplication()).isInitialized()) {
			removePreferenceFromCategory("launch_shop", "account_category");
		}

		// These switches act after the auth-method removals; removePreferenceFromCategory does
		// nothing when the row or the category is already gone.
		if (!userManagementEnabled) {
			removePreferenceFromCategory("user_management", "account_category");
		}

		if (!autoHideNavigationEnabled) {
			removePreferenceFromCategory("auto_hide_navigation_bar", "player_category");
		}

	}

	/**
	 * Parses the value's string form as an int and accepts it only within min..max, both ends
	 * included; failures show a toast and return false. A preference change listener that returns
	 * false keeps the old value. With 1..10: "10" passes, "11" shows "11: valid range is: 1 - 10",
	 * and "abc" shows "abc not a number".
	 */
	static boolean validateRange(Context context, Object newValue, int min, int max) {
		try {
			int n = Integer.valueOf(newValue.toString());
			if (n < min || n > max) {
				Toast.makeText(context, newValue + ": valid range is: " + min + " - " + max, Toast.LENGTH_SHORT).show();
				return false;
			} else {
				return true;
			}
		} catch (NumberFormatException n) {
			Toast.makeText(context, newValue + " not a number", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * The category key must name a PreferenceCategory because of the cast; if either key is not
	 * found, nothing is removed.
	 */
	private void removePreferenceFromCategory(String preferenceKey, String catgoryKey) {
		PreferenceCategory pc = (PreferenceCategory) findPreference(catgoryKey);
		Preference pref = findPreference(preferenceKey);
		if (pc != null && pref != null) {
			pc.removePreference(pref);
		}
	}

	/**
	 * Removes a direct child of the root screen; rows inside a category go through
	 * removePreferenceFromCategory instead.
	 */
	private void removePreference2(String prefkey) {
		Preference pref = findPreference(prefkey);
		if (pref != null) {
			getPreferenceScreen().removePreference(pref);
		}
	}

	/**
	 * Checks only the length, so a string of spaces counts as non-empty, and a null argument
	 * throws NullPointerException.
	 */
	static boolean isNonEmpty(String string) {
		return string.length() > 0;
	}

	/**
	 * Shows an indeterminate spinner that can't be cancelled and stores it in progressDialog,
	 * which also blocks back presses. It then queues one HomeScreen for this URL and id on a
	 * loader from the factory and starts it. SettingsHomeScreenListener gets the URL, the id, the
	 * HomeScreen and the confirmation flag.
	 */
	final void loadHomescreen(String homescreenUrl, String id, boolean showConfirmation) {

		// display progress
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait), true, false);
		final HomeScreen hs = new HomeScreen(homescreenUrl, id);
		final HomeScreenLoader task = HomeScreenLoaderFactory.create(new SettingsHomeScreenListener(this, showConfirmation, homescreenUrl, hs, id));

		task.enqueue(hs);
		task.start();
	}

	/**
	 * The application's production id always maps to the production base URL. Any other id keeps
	 * the active URL, except that an active production base URL is swapped for the effective base
	 * URL. Example: with a development URL active, a non-production id keeps that URL.
	 */
	final String resolveHomescreenUrl(String id) {
		final BaseApplication app = ((BaseApplication) this.getApplication());
		String url = PreferenceUtils.getActiveHomescreenUrl(this);

		// must alter homescreen url as this HS id is the production one not one
		// from devel list
		if (id.equals(app.getHomeScreenId())) {
			url = app.getBaseUrl();
		} else if (url.equals(app.getBaseUrl())) {
			url = app.getEffectiveBaseUrl();
		}
		return url;
	}

	/**
	 * Uses each stored id as both label and value and selects the active id; it is skipped if the
	 * row is missing.
	 */
	final void populateHomescreenIds() {
		Preference pref = findPreference("select_homescreen_id");
		if (pref != null) {

			// populate list selector and display selected
			ListPreference listPref = (ListPreference) pref;
			Vector<String> list = PreferenceUtils.getHomescreenIdList(this);
			final String[] entries = new String[list.size()];
			final String[] entryValues = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				entries[i] = list.get(i);
				entryValues[i] = list.get(i);
			}
			listPref.setEntries(entries);
			listPref.setEntryValues(entryValues);
			listPref.setValue(PreferenceUtils.getActiveHomescreenId(this));
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// register receiver for adobe pass authentication events.
		adobePassReceiver = new SettingsAdobePassReceiver(this);
		if (((BaseApplication) this.getApplication()).getKeyRing().getAuthMethod() == KeyRing.AuthNMethod.ADOBE_PASS) {
			registerReceiver(adobePassReceiver, new IntentFilter("fi.eldelin.fuugo.adobepass.api.action.mvpd.login"));
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// unregister receiver.
		try {
			// This runs for every auth method, so for the other methods the unregister throws, and
			// the catch below swallows it.
			unregisterReceiver(adobePassReceiver);
		} catch (IllegalArgumentException e) {
			// don't care about exception if receiver is not registered
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		// Paired with the unregister in onPause, so preference edits are observed only while the
		// screen is in the foreground.
		super.onResume();
		// Set up a listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Can't be cancelled, so the dialog closes only through its OK button and
	 * SettingsDialogDismissListener.
	 */
	final void showAlreadyAddedDialog() {
		// dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.homescreen_already_added)).setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.button_ok), new SettingsDialogDismissListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Same OK-only dialog for any text; showError and showBuildInfo use it.
	 */
	final void showMessageDialog(String message) {
		// dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.button_ok), new SettingsDialogCancelListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	// ---------------------------------------------------------------------------

	@Override
	public void onBackPressed() {
		// Back does nothing while a homescreen load's progress dialog is set; otherwise the
		// activity finishes with a result chosen by homescreenChanged.
		if (progressDialog == null) {
			Intent resultIntent = new Intent();
			if (homescreenChanged) {
				setResult(RESULT_OK, resultIntent);
			} else {
				setResult(RESULT_CANCELED, resultIntent);
			}
			this.finish();
		}
	}

	/**
	 * Uses stored URLs as values and labels the one equal to the production base URL with "
	 * (production)", then selects the active URL.
	 */
	final void populateHomescreenUrls() {

		if (findPreference("homescreen_category_development") == null) {
			// not devel built, nothing to do here
			return;
		}

		// populate list selector and display selected
		ListPreference listPref = (ListPreference) findPreference("select_homescreen_url_devel");
		Vector<String> list = PreferenceUtils.getHomescreenUrlList(this);
		final String[] entries = new String[list.size()];
		final String[] entryValues = new String[list.size()];
		String url = ((BaseApplication) getApplication()).getBaseUrl();

		for (int i = 0; i < list.size(); i++) {
			String urlX = list.get(i);
			if (urlX.equals(url)) {
				entries[i] = urlX + " (production)";
			} else {
				entries[i] = urlX;
			}
			entryValues[i] = urlX;
		}
		listPref.setEntries(entries);
		listPref.setEntryValues(entryValues);

		url = PreferenceUtils.getActiveHomescreenUrl(this);
		listPref.setValue(url);
	}

	/**
	 * Same as populateHomescreenUrls for ids, comparing against the application's homescreen id
	 * and selecting the active id.
	 */
	final void populateDevelHomescreenIds() {

		if (findPreference("homescreen_category_development") == null) {
			// not devel built, nothing to do here
			return;
		}

		// populate list selector and display selected
		ListPreference listPref = (ListPreference) findPreference("select_homescreen_id_devel");
		Vector<String> list = PreferenceUtils.getHomescreenIdList(this);
		final String[] entries = new String[list.size()];
		final String[] entryValues = new String[list.size()];
		String id = ((BaseApplication) getApplication()).getHomeScreenId();

		for (int i = 0; i < list.size(); i++) {
			String idX = list.get(i);
			if (idX.equals(id)) {
				entries[i] = idX + " (production)";
			} else {
				entries[i] = idX;
			}
			entryValues[i] = idX;
		}
		listPref.setEntries(entries);
		listPref.setEntryValues(entryValues);
		listPref.setValue(PreferenceUtils.getActiveHomescreenId(this));
	}

	final void updateSummaries() {

		if (findPreference("homescreen_category_development") == null) {
			// not devel built, nothing to do here
			return;
		}

		Preference pref = findPreference("refresh");
		String fileName = getHomescreenFilePath();
		pref.setSummary(fileName);

		pref = findPreference("open_in_browser");
		pref.setSummary(fileName);
	}

	final String getHomescreenFilePath() {
		final String url = PreferenceUtils.getActiveHomescreenUrl(this);
		final String id = PreferenceUtils.getActiveHomescreenId(this);
		return url + id + File.separator + "homescreen.xml";
	}

	/**
	 * Without a user key the row is removed from the root screen. With a user key the row is
	 * enabled only while that key is logged in; a logged-out key gets an empty summary. A
	 * logged-in key must be an Account, because of the cast: with its user info already loaded it
	 * gets the "logged in as" summary at once, otherwise the application fetches the user and the
	 * row goes to SettingsUserPreferenceListener.
	 */
	final void updateLogoutPreference() {
		Preference pref = findPreference("logout");

		// no logout UI if no logout
		if (pref != null) {
			if (((BaseApplication) getApplication()).getKeyRing().hasUserKey()) {
				boolean enabled = ((BaseApplication) getApplication()).getKeyRing().getUserKey().isLoggedIn();
				pref.setEnabled(enabled);
				if (enabled) {
					if (((Account) ((BaseApplication) this.getApplication()).getKeyRing().getUserKey()).isUserInfoLoaded()) {
						updateLogoutSummary(pref);
					} else {
						((BaseApplication) getApplication()).updateUser(new SettingsUserPreferenceListener(this, pref));
					}
				} else {
					pref.setSummary("");
				}
			} else {
				getPreferenceScreen().removePreference(pref);
			}
		}

	}

	/**
	 * Enables the row only while Adobe Pass reports authentication and then shows that user name;
	 * the summary changes only in that case.
	 */
	final void updateAdobePassLogout() {
		Preference pref = findPreference("logout");
		if (pref != null) {
			boolean enabled = ((BaseApplication) this.getApplication()).getAdobePass().isAuthenticated();
			pref.setEnabled(enabled);
			if (enabled) {
				pref.setSummary(String.format(getString(R.string.logged_in_as_text),
						((BaseApplication) this.getApplication()).getAdobePass().getUserName()));
			}
		}
	}

	final void updateLogoutSummary(Preference pref) {
		// Formats logged_in_as_text with the key ring user's name; the caller must make sure a
		// user key exists.
		pref.setSummary(String.format(getString(R.string.logged_in_as_text),
				((BaseApplication) SettingsActivity.this.getApplication()).getKeyRing().getUserKey().getUserName()));
	}

	/**
	 * Changed display settings need the screens rebuilt, so the caller is told to reload.
	 */
	final void applyDisplaySettings() {
		homescreenChanged = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
