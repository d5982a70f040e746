package fi.eldelin.fuugo.library;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.analytics.Tracker;
import com.google.sample.castcompanionlibrary.cast.VideoCastManager;

import fi.eldelin.fuugo.accesscontrol.api.Authorizer;
import fi.eldelin.fuugo.adobepass.api.AdobePass;
import fi.eldelin.fuugo.adobepass.api.AdobePassHelper;
import fi.eldelin.fuugo.adobepass.api.AdobePassListener;
import fi.eldelin.fuugo.library.ce.contentsource.Ce;
import fi.eldelin.fuugo.library.injection.ContentSourceFactory;
import fi.eldelin.fuugo.library.injection.HomeScreenLoaderFactory;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.MetricFactory;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.utils.GizmoFactory;
import fi.eldelin.fuugo.library.utils.PreferenceUtils;
import fi.eldelin.fuugo.library.utils.csm.Account;
import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.library.utils.csm.CsmClient.UserListener;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.Listener;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.utils.ErrorReporter;
import fi.eldelin.fuugo.utils.FileUtils;
import fi.eldelin.fuugo.utils.SimplePushNotifier;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.utils.Utils;
import fi.eldelin.fuugo.utils.auth.Authorizator;
import fi.eldelin.fuugo.utils.image.DiskLruCache;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.login.KeyRing;
import fi.eldelin.fuugo.utils.login.KeyRing.AuthNMethod;
import fi.eldelin.fuugo.utils.login.LoginKey;
import fi.eldelin.fuugo.utils.login.ServerKey;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.FrontEndEventListener;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoFrontEnd;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.http.NameValuePair;

/**
 * Application that owns the content source, the video front ends and the key ring, and drives
 * startup through ContentSource callbacks. The order is startContentSource, onCreated, front ends
 * started, startUpdateIfReady, savePreferences, search, onInitialized, refresh, and finally
 * onStarted, which loads the home screen.
 */
public class BaseApplication extends Application implements AdobePassHelper, AdobePassListener, ContentSource.Listener
{
	private static String dataDir         = null;
	private static String libDir          = null;
	private static String externalRootDir = null;
	private static String crashReportDir  = null;

	private static long startTimeMillis = 0;

	private static boolean debugBuild = false;
	private static VideoCastManager castManager = null;

	public static boolean usePageBackgrounds = false;
	public static boolean useWideCatalogLayout = false;
	public static boolean useGenreBackgrounds = false;
	public static boolean useNumberedBackgrounds = false;
	public static boolean useNativeLogin = false;
	public static boolean skipMetricCache = false;
	
	private static BaseApplication.Device deviceType = BaseApplication.Device.MOBILE;

	private Authorizer authorizer;
	
	private UserUpdater userUpdater;
	
	private static boolean persistLocalHomescreen = true;

	// the content source instance
	ContentSource contentSource;
	
	private Account account;

	private boolean homeScreenUrlSet = false;

	/**
	 * Frontend related objects
	 */
	private Vector<VideoFrontEnd>   frontEnds       = new Vector<VideoFrontEnd>();
	private StreamKey               streamKey       = GizmoFactory.createStreamKey();
	private Authorizator            authorizator    = null;
	private String                  aboutUrl        = "file:///android_asset/about.html";
	private int                     loaderTimeout   = 5000;

	/**
	 * Content related stuff.
	 */
	HomeScreen homeScreen          = null;
	boolean        updating     = false;
	private String baseUrl      = null;
	private String homeScreenId = null;
	private String baseUrlOverride  = "";

	/**
	 * Social providers
	 */
	private Vector<SocialProvider> socialProviders = null;

	/**
	 * KeyRing holding the server, login and user keys.
	 */
	KeyRing keyRing = KeyRing.create();

	private boolean initialized  = false;
	private boolean setupComplete = false;

	private Handler handler = new Handler();

	private HashMap<BaseApplication.TrackerName, Tracker> trackers = new HashMap<BaseApplication.TrackerName, Tracker>();

	private static String castAppId;

	private static String resourcesDir = null;

	private boolean hasTracker = false;

	private boolean paused = false;

	private int attemptCount = 1;

	/**
	 * Adobe Access related stuff
	 */
	AdobePass adobePass = null;
	
	private SimplePushNotifier pushNotifier = null;
	
	private String accountId = null;
	
	private boolean optionOne = false;
	
	private boolean optionTwo = false;

	/**
	 * Re-requests the user from Csm without any front end parameters.
	 */
	final void updateUser()
	{
		String tag = "updateUser() - " + Calendar.getInstance().getTime();
		String authUrl = CsmClient.buildAuthUrl(keyRing, new Vector<NameValuePair>());
		new CsmClient().createUser2(this, keyRing, authUrl, new UserUpdateListener(this));
	}

	/**
	 * Checks whether we are on main process or not
	 * @return boolean
	 */
	protected final boolean isMainProcess()
	{
		String name = getProcessName(android.os.Process.myPid());
		// Processes whose name contains "OctoProc" count as secondary. An unmatched pid yields "",
		// which counts as main.
		return name.contains("OctoProc") == false;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// Paths are set in every process before the main-process check, so the static getters work
		// everywhere.
		dataDir         = getApplicationInfo().dataDir;
		libDir          = dataDir + "/lib/";
		resourcesDir    = dataDir + "/resources/";
		externalRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName();
		crashReportDir  = externalRootDir + "/crash_reports/";

		// Only the main process creates Face, the crash reporter and the ContentSource. Elsewhere
		// contentSource stays null, so methods that use it need the main process.
		if (isMainProcess())
		{
			String tag = "onCreate() - " + this;

			String msg = "";
			msg += "... " + new Date().toString();
			msg  = "... Android version: " + android.os.Build.VERSION.RELEASE;
			msg  = "... device model: "    + android.os.Build.MODEL;
			msg  = "... process name: "    + getProcessName(android.os.Process.myPid());
			msg  = "... package name: "    + getAppPackageName();
			msg  = "... version: "         + getAppVersionName();
			msg  = "... thumbnail cache dir: " + Utils.getDiskCacheDir(this, "thumbnails");
			msg  = "... http cache dir: " + Utils.getDiskCacheDir(this, "http");
			msg  = "... error report dir: "   + crashReportDir;

			// Prepare directories
			File rDir = new File(resourcesDir);
			// Directories are created before their paths are handed to the ContentSource in
			// params.
			if (!rDir.exists())
			{
				rDir.mkdirs();
				msg = "createDirectoriesIfNotPresent() - created resources directory: " + resourcesDir;
			}
			File lDir = new File(libDir);
			if (!lDir.exists())
			{
				lDir.mkdirs();
				msg = "createDirectoriesIfNotPresent() - created lib directory: " + libDir;
			}
			File erDir = new File(externalRootDir);
			if (!erDir.exists())
			{
				if (erDir.mkdirs())
				{
					msg = "createDirectoriesIfNotPresent() - created external storage root directory: " + externalRootDir;
				}
			}

			// Configure Bitmap cache
			ImageFetcher.setCacheName("http");

			// Configure crash reporter
			if (Utils.isExternalStorageWritable())
			{
				ErrorReporter.getInstance();
				ErrorReporter.setErrorDirectory(crashReportDir);
				ErrorReporter.getInstance().enable();
			}

			// Create and configure the Face instance!
			Face.create(this);
			Face.getInstance().setMetricFactory(MetricFactory.getDefault());

			// Configure the ContentSource
			Ce.InitParams params = new Ce.InitParams();
			params.libraryDirectory = libDir;
			params.dataDirectory    = dataDir;
			params.workingDirectory = resourcesDir;
			// Carries homeScreenUrlSet as it is at this moment. It is true only if
			// setHomeScreenUrl ran before super.onCreate() reached here.
			params.firstBoot = homeScreenUrlSet;
			msg  = "... first boot set: " + params.firstBoot;
			
			msg = "... data dir: " + params.dataDirectory;
            msg = "... lib dir: " + params.libraryDirectory;
            msg = "... resources dir: " + params.workingDirectory;
			
			// And create it
			contentSource = ContentSourceFactory.create(params);
			// Routes onCreated, onInitialized, onStarted, onStopped, onDisposed and onError to
			// this object.
			contentSource.setListener(this);	// notify us of ContentSource events	
		}
	}

	/**
	 * Returns the application's package name.
	 * @return String
	 */
	private String getAppPackageName()
	{
		String tag = "";
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try
		{
			info = manager.getPackageInfo(getPackageName(), 0);
			tag  = info.packageName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return tag;
	}

	/**
	 * Returns the application's version name.
	 * @return String
	 */
	private String getAppVersionName()
	{
		String tag = "";
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try
		{
			info = manager.getPackageInfo(getPackageName(), 0);
			tag  = info.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return tag;
	}

	/**
	 * Returns the current process name.
	 * @param pid	the current process id.
	 * @return the process name.
	 */
	private String getProcessName(int pid)
	{
		String tag = "";
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes)
        {
            if (process.pid == pid)
            {
            	tag = process.processName;
                return tag;
            }
        }
        return tag;
	}

	/**
	 * Sets the homescreen url.
	 * @param url2 the homescreen url.
	 */
	public final void setHomeScreenUrl(String url2)
	{
		String url;
		
		if (!url2.endsWith("/homescreen.xml"))
		{
			throw new IllegalArgumentException("Invalid postfix! Url must end with /homescreen.xml");
		}
		// Prepend the Url with a http scheme if not already there
		url = url2;
		if (!url.startsWith("http://") && !url.startsWith("https://"))
		{
			 url = "http://" + url2;
		}
		// Get the base url
		int i = url.indexOf("/homescreen.xml");
		String baseUrl = url.substring(0, i);
		// The cut point is just after the last separator before the file name, so baseUrl keeps
		// its trailing slash.
		int j = baseUrl.lastIndexOf(File.separator) + 1;
		this.baseUrl = url.substring(0, j);

		// Get the homescreen id
		i = url.indexOf("/homescreen.xml");
		homeScreenId = url.substring(j, i);

		String tag = "setHomeScreenUrl() - " + url;
		String msg = "... base url: " + this.baseUrl;
		msg = "... id: " + homeScreenId;

		homeScreenUrlSet = true;
	}

	/**
	 * Returns the effective base URL
	 * @return effective base URL
	 */
	public final String getEffectiveBaseUrl()
	{
		// A non-empty override wins. Otherwise this returns baseUrl, which is null until
		// setHomeScreenUrl runs.
		if (this.baseUrlOverride.isEmpty())
		{
			return this.baseUrl;
		}
		else
		{
			return this.baseUrlOverride;
		}
	}

	public final String getHomeScreenId()
	{
		return homeScreenId;
	}

	public final String getBaseUrl()
	{
		return baseUrl;
	}

	/**
	 * Returns whenever the Authorizator is available.
	 * @return true if available, otherwise false.
	 */
	public final boolean hasAuthorizator()
	{
		return this.authorizator != null;
	}

	/**
	 * Returns the Authorizator.
	 * @return Authorizator or null if not ready.
	 */
	public final Authorizator getAuthorizator()
	{
		return this.authorizator;
	}

	/**
	 * Starts the ContentSource.
	 */
	public final void startContentSource()
	{
		try
		{
			// Returns before startup finishes; the listener callbacks carry on from here.
			contentSource.open();	// and go!!

			// NOTE: From here on, we depend on the several callbacks in the ContentSource listener API

			ErrorReporter.getInstance().setEngineVersion(contentSource.getName());
		}

		catch (ContentSource.ContentSourceException e)
		{
			String tag = "... - ERROR - " + e.getMessage();
			e.printStackTrace();
			// Notify about the failure
			Intent broadcastIntent = new Intent("fi.eldelin.fuugo.library.app.error.contentsource.failed.to.start");
			// Uses the same action and extra key as onError, so receivers handle both failures
			// alike.
			broadcastIntent.putExtra("fi.eldelin.fuugo.extras.id.startup.error", new fi.eldelin.fuugo.utils.Error("Failed to create and start CE!", 3012));
	        sendBroadcast(broadcastIntent);
		}
	}

	/**
	 *  Notification from ContentSource that it has been created.
	 *  If we have Frontends, start them first.
	 */
	@Override
	public final void onCreated(ContentSource source)
	{
		String tag = "onCreated() - " + source;
		
		// With no front ends there is nothing to wait for, so startup continues at once.
		if (frontEnds.isEmpty())
		{
			notifyFrontEndsStarted();
		}
		else
		{
			FrontEndEventListener l = new AuthChangeFrontEndListener(this);
			startFrontEnds(l);
		}
	}

	/**
	 * Front ends that are neither ready nor starting are initialized. Starting ones are left
	 * alone. Ready ones get a FrontEndStartedRunnable posted after 500 ms instead of a second
	 * init.
	 */
	private void startFrontEnds(FrontEndEventListener listener)
	{
		for (VideoFrontEnd fE : frontEnds)
		{
			if (fE.isReady() == false)
			{
				if (fE.isPlaying() == false)
				{
					fE.init(this, listener);
				}
				else
				{
					String tag = "startVideoFrontEnds() - WARNING - VideoFrontEnd is already starting: " + fE;
				}
			}
			else
			{
				String tag = "startVideoFrontEnds() - WARNING - VideoFrontEnd is already started: " + fE;

				// new Handler() binds to the calling thread's Looper, so this needs a thread that
				// has one.
				new Handler().postDelayed(new FrontEndStartedRunnable(this, listener, fE), 500);
			}
		}
	}

	/**
	 * Returns whenever all front ends have been started.
	 * @return true if all started, otherwise false.
	 */
	final boolean areFrontEndsStarted()
	{
		// An empty list counts as all started.
		for (VideoFrontEnd fE : frontEnds)
		{
			if (fE.isReady() == false)
			{
				return false;
			}
		}
		return true;
	}

	public final Vector<NameValuePair> getFrontEndParams()
	{
		Vector<NameValuePair> params = new Vector<NameValuePair>();

		// One header per front end, in list order.
		for (VideoFrontEnd fE : frontEnds)
		{
			NameValuePair header = fE.getHeader();
			params.add(header);
		}

		return params;
	}

	/**
	 * Broadcasts that the front ends have started and continues the startup.
	 */
	final void notifyFrontEndsStarted()
	{
		Intent intent = new Intent("fi.eldelin.fuugo.library.app.event.video.frontends.started");
		sendBroadcast(intent);
		startUpdateIfReady();
	}

	/**
	 * This method starts the initialization process only if we are connected to the internet.
	 */
	public final void startUpdateIfReady()
	{
		// Does nothing when offline or when a front end is not ready; a later call has to retry.
		// startTimeMillis is the zero point for the duration logged in onStarted.
		if (isNetworkAvailable() && areFrontEndsStarted())
		{
			startTimeMillis = System.currentTimeMillis();

			// LOGINWALL with a subscription refreshes the user, and LOGINWALL without one only
			// broadcasts "not registered". ADOBE_PASS setup is posted to the handler. Every other
			// method goes straight to savePreferences.
			if (keyRing.getAuthMethod() == KeyRing.AuthNMethod.LOGINWALL)
			{
				if (keyRing.getUserKey().hasSubscription())
				{
					CsmClient.UserListener userListener = new UserSetupListener(this);
					updateUser(userListener);
				}
				else
				{
					Intent broadcastIntent = new Intent("fi.eldelin.fuugo.library.app.event.setup.user.not.registered");
					sendBroadcast(broadcastIntent);
				}
			}
			else  if (keyRing.getAuthMethod() == KeyRing.AuthNMethod.ADOBE_PASS)
			{
				handler.post(new AdobePassSetupRunnable(this));
			}
			else
			{
				savePreferences();
			}
		}
	}

	public final boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Reading the active network needs the ACCESS_NETWORK_STATE permission.
		return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
	}

	public final void updateUser(CsmClient.UserListener userListener)
	{
		String authUrl = CsmClient.buildAuthUrl(keyRing, getFrontEndParams());
		CsmClient client = new CsmClient();
		client.createUser2(this, keyRing, authUrl, userListener);
		// Device info is sent without a login key here, unlike authenticateUser.
		client.sendDeviceInfo(keyRing, (LoginKey) null);
	}

	/**
	 * Authenticates a user with the given login key.
	 *
	 * @param listener	notified about the result
	 * @param token		the login key
	 */
	public final void authenticateUser(CsmClient.UserListener listener, LoginKey token)
	{
		String tag = "authenticateUser() - " + token;

		String url = CsmClient.buildKeyAuthUrl(keyRing, token, getFrontEndParams());
		CsmClient client = new CsmClient();
		client.createUser2(this, keyRing, url, listener);
		client.sendDeviceInfo(keyRing, token);
	}

	/**
	 * Order matters. The initial home screen is stored first, and the active one is cleared when
	 * updateInitialHomescreen reports a change. The list is then extended, and search starts only
	 * at the end. The list gets an entry only when both url and id are set. The override is added
	 * as a url with no id.
	 */
	public final void savePreferences()
	{
		// First, store the initial homescreen
		PreferenceUtils.setInitialHomescreenUrl(this.baseUrl);
		PreferenceUtils.setInitialHomescreenId(this.homeScreenId);

		if (PreferenceUtils.updateInitialHomescreen(this))
		{
			PreferenceUtils.clearActiveHomescreen(this);
		}

		// Add a new entry in the homescreen list
		if (this.baseUrl != null && this.homeScreenId != null)
		{
			PreferenceUtils.addHomescreenUrl(this, this.baseUrl);
			PreferenceUtils.addHomescreenId(this, this.homeScreenId);
		}

		// Add a new entry in the homescreen list
		if (!this.baseUrlOverride.isEmpty())
		{
			PreferenceUtils.addHomescreenUrl(this, this.baseUrlOverride);
		}

		// and finally - start the ContentSource update procedure
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		contentSource.search(deviceId);
	}

	@Override
	public final void onInitialized(ContentSource source)
	{
		String tag = "onInitialized() - " + source;

		// Once initialized, the source is refreshed, which leads on to onStarted.
		contentSource.refresh();
	}

	/**
	 *  Here we should be notified that CE has started
	 */
	@Override
	public final void onStarted(ContentSource source)
	{
		// Log some stats
		long elapsed = System.currentTimeMillis() - startTimeMillis;
		String msg = "onStarted() - " + source + ", took: " + elapsed + " ms";


		// Select the appropriate simple push notifier
		KeyRing.AuthNMethod authNMethod = keyRing.getAuthMethod();
		// LOGINWALL and PAYWALL use account, which configureAccount assigns, so that method has to
		// run first.
		if      (authNMethod == KeyRing.AuthNMethod.LOGINWALL ||
				authNMethod  == KeyRing.AuthNMethod.PAYWALL  )		pushNotifier = account;
		else												pushNotifier = GizmoFactory.createPushNotifier();

		msg = "... SimplePushNotifier is: " + pushNotifier;

		// Select the appropriate authorizer
		authNMethod = keyRing.getAuthMethod();
		// ADOBE_PASS requires adobePass to be set before this callback.
		if      (authNMethod == KeyRing.AuthNMethod.ADOBE_PASS)		authorizer = adobePass.getAuthorizer();			else
		if      (authNMethod == KeyRing.AuthNMethod.NONE)			authorizer = GizmoFactory.createAuthorizer();
		else												authorizer = account;

		msg = "... Authorizer is: " + authorizer;

		// An enabled tracker with any method other than LOGINWALL or PAYWALL throws here, before
		// the home screen load starts.
		if (CsmTracker.isEnabled())
		{
			authNMethod = keyRing.getAuthMethod();
			if (authNMethod == KeyRing.AuthNMethod.LOGINWALL ||
					authNMethod == KeyRing.AuthNMethod.PAYWALL)
			{
				CsmTracker tracker = CsmTracker.get();
				tracker.setDeviceId(Build.MODEL);
				tracker.setAuthenticationId(keyRing.getUserKey().getToken());
				tracker.setUser(keyRing.getUserKey().getUserName());
				tracker.setBufferSize(keyRing.getUserKey().getAccountStatus());
				tracker.setCommitIntervalInMs(keyRing.getUserKey().getErrorCode());

				tracker.initPreferences(this);
				tracker.setServer(keyRing.getLoginKey().getLevel());
				msg = "configureTracker() - " + tracker;
			}
			else
			{
				throw new IllegalStateException("Tracker is available only with LoginWall or PayWall!");
			}
		}

		// Now we can safely start the update
		updating = true;
		sendProgress("fi.eldelin.fuugo.library.app.event.content.update.started");

		// use the *active* homescreen to prevent using null values when updating
		String homeScreenUrl = PreferenceUtils.getActiveHomescreenUrl(this);
		String homeScreenId  = PreferenceUtils.getActiveHomescreenId(this);
		homeScreen = new HomeScreen(homeScreenUrl, homeScreenId);

		// Hands the loader the xml saved by storeLocalHomescreen on an earlier run, if any.
		homeScreen.setLocalXml(FileUtils.readFile(this, "local_homescreen.xml"));
		HomeScreenLoader loader = HomeScreenLoaderFactory.create(new HomeScreenLoadListener(this));
		// loaderTimeout defaults to 5000 ms.
		loader.setTimeout(loaderTimeout);
		loader.enqueue(homeScreen);
		loader.start();
	}

	/**
	 * Writes only when persisting is on and the xml is non-empty. The xml is then cleared, so a
	 * second call writes nothing.
	 */
	static void storeLocalHomescreen(Context context, HomeScreen homeScreen)
	{
		if (persistLocalHomescreen)
		{
			String xml = homeScreen.getLocalXml();			// the raw xml is kept here
			if (xml != null && !xml.isEmpty())
			{
				String tag = "storeLocalHomescreenXml() - " + homeScreen;
				FileUtils.writeFile(context, xml, "local_homescreen.xml");

				// clear the raw xml once it has been stored
				homeScreen.setLocalXml(null);
			}
		}
	}

	@Override
	public final void onStopped(ContentSource source)
	{
		String tag = "onStopped() - " + source;

		// With no front ends the source is reset at once. Otherwise a FrontEndStoppedListener goes
		// onto every front end, and each call adds another one.
		if (frontEnds.isEmpty())
		{
			contentSource.reset();
		}
		else
		{
			FrontEndEventListener eventListener = new FrontEndStoppedListener(this);
			attachListener(eventListener);
		}
	}

	@Override
	public final void onDisposed(ContentSource source)
	{
		String tag = "onDisposed() - " + source;
		tag = "... application: " + this;
		tag = "... kill process now: " + getProcessName(android.os.Process.myPid());
		
		// Ends this process; nothing after this line runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public final void onError(ContentSource source, fi.eldelin.fuugo.utils.Error error)
	{
		String tag = "onError() - source: " + source + ", " + error;

		Intent broadcastIntent = new Intent("fi.eldelin.fuugo.library.app.error.contentsource.failed.to.start");
		broadcastIntent.putExtra("fi.eldelin.fuugo.extras.id.startup.error", error);
        sendBroadcast(broadcastIntent);
	}

	/**
	 * Ends the home screen update that onStarted began, loaded or not: the application counts as
	 * initialized from here on.
	 */
	final void onStartupFinished()
	{
		updating = false;
		initialized = true;
	}

	/**
	 * Helper to send update progress updates
	 * @param msg message to send
	 */
	void sendProgress(String msg)
	{
		Intent intent = new Intent("fi.eldelin.fuugo.library.app.msg.progress");
		intent.putExtra("fi.eldelin.fuugo.extras.id.startup.progress", msg);
		sendBroadcast(intent);
	}

	public final void refreshTracker()
	{
		// With tracking enabled, the tracker commits first and the listener takes over. Without
		// it, the source is stopped directly.
		if (CsmTracker.isEnabled())
		{
			CsmTracker tracker = CsmTracker.get();
			tracker.commitWithListener(new CsmCommitListener(this));
		}
		else
		{
			contentSource.stop();
		}
	}

	/**
	 * Returns the HomeScreen instance.
	 * @return HomeScreen instance
	 */
	public final HomeScreen getHomeScreen()
	{
		return homeScreen;
	}

	/**
	 * The active url and id are persisted first so the next onStarted loads this home screen. The
	 * raw xml is then written and cleared from the object.
	 */
	public final void setHomeScreen(HomeScreen homeScreen)
	{
		PreferenceUtils.setActiveHomescreenUrl(this, homeScreen.getBaseUrl());
		PreferenceUtils.setActiveHomescreenId(this, homeScreen.getPath());
		this.homeScreen = homeScreen;
		storeLocalHomescreen(this, this.homeScreen);
	}

	/**
	 * Starts the default home screen Activity in order to
	 * display the top level menu content.
	 * @param context the Acivity context from where to launch
	 *                the Activity.
	 */
	public final void launchHomeScreen(Activity context) throws ContentSource.ContentSourceException
	{
		// Mobile opens the first page, so a home screen with pages is required. TV opens the TV
		// launcher without reading pages.
		if (deviceType == BaseApplication.Device.MOBILE)
		{
			Vector<Page> pages = getPages();
			if (pages.isEmpty())
			{
				throw new ContentSource.ContentSourceException("No available Pages! Load failed?");
			}
			ActivityLauncher.launchPageActivity(context, pages.firstElement());
		}
		else
		{
			ActivityLauncher.launchTvLauncher(context);
		}
	}

	/**
	 * Returns the current list of pages
	 * @return available pages inside the [current] HomeScreen
	 */
	public final Vector<Page> getPages() throws ContentSource.ContentSourceException
	{
		// Never returns null or an empty list; both cases throw ContentSourceException.
		if (homeScreen == null)
		{
			throw new ContentSource.ContentSourceException("No active HomeScreen! Load failed?");
		}

		if (homeScreen.getPages().size() == 0)
		{
			throw new ContentSource.ContentSourceException("HomeScreen available, but it doesn't have any content: " + homeScreen);
		}
		return homeScreen.getPages();
	}

	/**
	 * Starts the application over from its launcher activity, in a new task.
	 */
	public final void restart()
	{
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * Names of the native libraries installed in the application's library directory.
	 */
	public final Vector<String> getUsedLibraries()
	{
		Vector<String> libraries = new Vector<String>();
		String[] names = new File(libDir).list();
		if (names != null)
		{
			java.util.Arrays.sort(names);
			for (String name : names)
			{
				libraries.add(name);
			}
		}
		return libraries;
	}

	/**
	 * Returns the underlying ContentSource's ID
	 * @return String the ContentSource ID
	 */
	public final String getContentSourceId()
	{
		return contentSource.getName();
	}

	/**
	 * Releases all FrontEnds.
	 */
	public final void stopFrontEnds()
	{
		for (VideoFrontEnd fE : frontEnds)
		{
			fE.release();
		}
	}

	/**
	 * Releases the underlying ContentSource.
	 */
	public final void refreshContentSource()
	{
		contentSource.release();
	}

	public final Vector<String> getFrontEndIds()
	{
		Vector<String> ids = new Vector<String>();

		for (VideoFrontEnd fE : frontEnds)
		{
			ids.add(fE.getServiceUrl());
		}

		return ids;
	}

	/**
	 * Returns whenever the initialization process is completed.
	 * @return true if completed, otherwise false
	 */
	public final boolean isFullyStarted()
	{
		boolean tag = false;

		// Fully started means the source is ready, no update is running and every front end is
		// ready.
		if (contentSource.isReady() == false ||
				updating == true || areFrontEndsStarted() == false)
		{
			String msg = "";
			msg = "... Content Source started: " + contentSource.isReady();
			msg = "... Video FrontEnds started: " + areFrontEndsStarted();
			msg = "... is updating: " + updating;
		}
		else
		{
			tag = true;
		}
		return tag;
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}

	/**
	 * Adds a VideoFrontEnd
	 * @param frontEnd VideoFrontEnd to add
	 */
	protected final void addFrontEnd(VideoFrontEnd frontEnd)
	{
		// A front end is dropped when the primary ABI is "armeabi" and no secondary ABI is
		// reported.
		if (android.os.Build.CPU_ABI.equals("armeabi"))											// Check supported devices
		{
			if (android.os.Build.CPU_ABI2.equals("unknown"))
			{
				String tag = "addVideoFrontEnd() - WARNING - VideoFrontEnd ignored due to CPU_ABI mismatch: " + frontEnd;
				return;
			}
		}
		frontEnds.add(frontEnd);
	}

	/**
	 * Attaches an EventListener to all frontends.
	 * @param listener	The EventListener to attach.
	 */
	private void attachListener(FrontEndEventListener listener)
	{
		for (VideoFrontEnd fE : frontEnds)
		{
			// Listeners are only added here, never removed.
			fE.addListener(listener);
		}
	}

	/**
	 * Returns the Session of the front end with a specific id.
	 * @param frontEndId	the front end id to match.
	 * @return			a Session instance.
	 * @throws BaseApplication.NoSuchSessionException if no matching front end was found.
	 */
	public final Session getSession(String frontEndId) throws BaseApplication.NoSuchSessionException
	{
		// Just iterate all front ends to find a match
		for (VideoFrontEnd fE : frontEnds)
		{
			// The first front end with a matching id wins. A null id matches none and leads to the
			// exception.
			if (fE.getSessionToken().equals(frontEndId))
			{
				return fE.getSession();
			}
		}
		// Throw exception if we don't find it
		throw new BaseApplication.NoSuchSessionException("Unknown frontend id: " + frontEndId);
	}

	/**
	 * Clears the thumbnail and http disk caches.
	 */
	public final void clearDiskCaches()
	{
		try
		{
			// Clear thumbnail cache
			String thumbNailCacheDir = Utils.getDiskCacheDir(this, "thumbnails");
			// If clearing this cache throws, the http cache is left as it is.
			DiskLruCache.clearCache(thumbNailCacheDir);

			// Clear http cache
			String httpCacheDir = Utils.getDiskCacheDir(this, "http");
			DiskLruCache.clearCache(httpCacheDir);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Allowed only while the auth method is NONE. Replaces the key ring with one holding the
	 * default server key, and account becomes both user key and stream key.
	 */
	public final void configureAccount()
	{
		// First check if initialized
		if (keyRing.getAuthMethod() != KeyRing.AuthNMethod.NONE)
		{
			throw new IllegalStateException("already configured: " + keyRing.getAuthMethod());
		}
		// Create the KeyRing
		keyRing = KeyRing.createWithServerKey(ServerKey.createDefault());
		
		account = new Account(this);
		
		keyRing.setUserKey(account);
		
		streamKey = account;
	}
	
	public final AdobePass getAdobePass()
	{
		return this.adobePass;
	}

	public final Set<Video> getVideos()
	{
		// The set drops videos that more than one front end reports.
		Set<Video> videoSet = new HashSet<Video>();
		for (VideoFrontEnd fE : frontEnds)
		{
			videoSet.addAll(fE.getVideos());
		}
		return videoSet;
	}

	protected final SocialProvider getSocialProvider(String providerId)
	{
		if (socialProviders != null)
		{
			for (SocialProvider provider : socialProviders)
			{
				if (provider.getId().equals(providerId))
				{
					return provider;
				}
			}
		}
		// null when there are no providers or no id matches.
		return null;
	}

	/**
	 * Returns whenever the BaseApplication is initialized
	 * @return boolean true if initialized
	 */
	public final boolean isInitialized()
	{
		return this.initialized;
	}

	/**
	 * Returns the KeyRing instance.
	 * @return KeyRing instance.
	 */
	public final KeyRing getKeyRing()
	{
		return this.keyRing;
	}

	public final StreamKey getStreamKey()
	{
		return this.streamKey;
	}

	public final boolean isPaused()
	{
		return this.paused;
	}

	private synchronized Tracker getTracker(BaseApplication.TrackerName trackerId)
	{
		if (trackers.containsKey(trackerId) == false)
		{

		}
		return trackers.get(trackerId);
	}

	/**
	 * Get the application level tracker.
	 * @return	the application level tracker.
	 */
	public final synchronized Tracker getAppTracker()
	{
		return getTracker(BaseApplication.TrackerName.APP_TRACKER);
	}

	public final boolean isTrackerReady()
	{
		return hasTracker;
	}

	public static final boolean isDebugBuild()
	{
		return debugBuild;
	}

	/**
	 * Created once from castAppId. Later calls only rebind the context and reapply
	 * stop-on-disconnect.
	 */
	public static VideoCastManager getCastManager(Context ctx)
	{
		if (castManager == null)
		{
			String applicationId = castAppId;
			String namespace     = null;
			String conrtolCategory  = null;
			castManager = VideoCastManager.initialize(ctx, applicationId, namespace, conrtolCategory);
			castManager.enableFeatures(7);
		}
		castManager.setContext(ctx);
		castManager.setStopOnDisconnect(true);
		return castManager;
	}

	/**
	 * Retrieves the setup complete flag.
	 * @return	true if setup is complete, otherwise false.
	 */
	public final boolean isSetupComplete()
	{
		return this.setupComplete;
	}

	/**
	 * Returns whenever the application is running on a Tv device
	 * @return true if running on Tv, otherwise false.
	 */
	public static boolean isTvDevice()
	{
		return deviceType == BaseApplication.Device.TV;
	}

	protected final SimplePushNotifier getPushNotifier()
	{
		return this.pushNotifier;
	}

	protected final Authorizer getAuthorizerInstance()
	{
		return this.authorizer;
	}
	
	public final void updateAuthorizationToken(Video video, Object originator)
	{
		String tag = "updateVideoAuthorizationToken() - " + video + ", " + originator;

		streamKey.getStreamKey(originator);
		streamKey.getStreamSecret(originator);

		for (VideoFrontEnd fE : frontEnds)
		{
			fE.setVideo(video);
		}
	}

	/**
	 * Does nothing unless tracking is enabled. A pending update is replaced, so at most one
	 * updater armed here is pending.
	 */
	public final void startUserUpdater(Object originator)
	{
		if (CsmTracker.isEnabled())
		{
			String key = streamKey.getStreamKey(originator);
			long ticks = -1;

			// use the first positive hard expiry time reported by a front end
			for (VideoFrontEnd fE : frontEnds)
			{
				long t = fE.getVideoDuration(key);
				if (t > 0)
				{
					ticks = t;
					break;
				}
			}

			// Setup a new token update time
			int interval = -1;
			if (ticks > 0)
			{
				Calendar calendar = Calendar.getInstance();
				long msNow = calendar.getTimeInMillis();
				calendar.setTimeInMillis(ticks);
				String tag = "printHardExpire() - expires: " + calendar.getTime() + ", valid for: " + TextHelper.formatMillis(ticks - msNow);

				// Fires 15 s before expiry. Example: expiry 60000 ms from now gives an interval of
				// 45000 ms.
				interval = (int)(ticks - System.currentTimeMillis() - 15 * 1000);
				if (interval <= 0)
				{
					interval  = (int) ticks / 2;
					tag = "... - WARNING - correcting negative interval! Using: " + interval;
				}
			}
			else
			{
				// Used when no front end reports an expiry.
				interval = keyRing.getUserKey().getUpdateInterval();		// Fall back to the user key's update interval
			}

			handler.removeCallbacks(userUpdater);

			userUpdater = new UserUpdater(this, interval);		// Setup new updater

			// Update the instance members so that we have a log friendly time format
			long at = System.currentTimeMillis() + userUpdater.interval;
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(at);
			userUpdater.nextUpdate = c.getTime().toString();

			// Arm a new runnable
			handler.postDelayed(userUpdater, userUpdater.interval);	// Update at interval

			String tag = "startUserUpdater() - " + userUpdater;
		}
	}

	/**
	 * Refreshes all social providers.
	 */
	public final void refreshSocialProviders()
	{
		if (socialProviders != null)
		{
			for (SocialProvider sp : socialProviders)
			{
				sp.refresh();
			}
		}
	}

	/**
	 * Returns the value of the attempt count
	 * @return	an int
	 */
	public final int getAttemptCount()
	{
		return attemptCount;
	}
	
	/**
	 * Returns whenever or not this application has an account id set.
	 * @return true if set, otherwise false.
	 */
	public final boolean hasAccountId()
	{
		return (accountId != null);
	}
	
	/**
	 * Retrieves the account id.
	 * @return	an account id as a String or null.
	 */
	public final String getAccountId()
	{
		return accountId;
	}
	
	public final boolean isFlagR()
	{
		return this.optionOne;
	}
	
	public final boolean isControlsHidden()
	{
		return optionTwo;
	}

/**
 * Defines the device types
 */
public enum Device
{
	/**
	 * MOBILE is the default; TV switches launchHomeScreen to the TV launcher.
	 */
	MOBILE, TV,
}

/**
 * Used to identify a tracker
 */
public enum TrackerName
{
	/**
	 * Keys of the trackers map; getAppTracker reads APP_TRACKER.
	 */
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}

/**
 * Custom Exception class
 */
public static class NoSuchSessionException extends Exception
{
	/**
	 * Thrown by getSession when no front end id matches.
	 */
	NoSuchSessionException(String message)
	{
		super(message);
	}
}
}
