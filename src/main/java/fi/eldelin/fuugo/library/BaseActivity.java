/*
 * Provides the shared behaviour of the app's screens on top of ActionBarActivity: it starts the
 * application's content source when needed, listens for status broadcasts, shows dialogs and
 * toasts, routes video authorization by the key ring's authentication method, opens other
 * activities and dispatches their results, and resolves DataAddress values to pages, sections and
 * media items. The started flag, set in onStart and cleared in onStop, gates most dialogs and
 * toasts, and onReady2 uses it to decide whether the visible-ready hooks run. onCreate builds the
 * image fetcher and status receiver that onResume, onPause and onDestroy then use, so those depend
 * on it having run first. Activities launched for a result carry fixed request codes that
 * onActivityResult maps back to overridable hooks such as onLoginSucceeded or
 * notifyPlaybackIsReadyForRetry2.
 */
package fi.eldelin.fuugo.library;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.Authorizable;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.ui.FontTextView;
import fi.eldelin.fuugo.library.ui.TypefaceSpan;
import fi.eldelin.fuugo.library.ui.dialog.ErrorDialog;
import fi.eldelin.fuugo.library.ui.dialog.MiniEpgDialog;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.library.ui.fragments.Messenger;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.ui.tools.ErrorTranslator;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.GcmInstaller;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.ErrorReporter;
import fi.eldelin.fuugo.utils.FontLoader;
import fi.eldelin.fuugo.utils.Interruptible;
import fi.eldelin.fuugo.utils.SimplePushMessage;
import fi.eldelin.fuugo.utils.image.ImageCache;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.login.KeyRing;
import fi.eldelin.fuugo.utils.login.LoginKey;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;

public abstract class BaseActivity extends ActionBarActivity implements FragmentHelper,
        Messenger
{
    static boolean debugLogEnabled = true;

    /**
     * Created once in onCreate and reused for every registerReceiver call in onCreate and onStart;
     * onPause unregisters it, so the next onStart registers it again.
     */
    private BroadcastReceiver statusReceiver;
    /**
     * Built in onCreate and exposed through getImageFetcher; onResume and onPause switch its
     * exit-early flag and onDestroy closes its cache, so all three rely on onCreate having created
     * it.
     */
    private ImageFetcher imageFetcher;
    protected String pendingMessage = "";
    /**
     * Holds the dialog from the latest showProgressDialog call so that onReady2 can dismiss it;
     * each new call replaces the reference.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Records the text of the latest plain message even when no dialog was shown because the
     * activity was stopped.
     */
    private String lastMessage = "";
    /**
     * True from onStart until onStop. While it is false, showMessage, showErrors, showError,
     * showToast and their resource variants do nothing visible, and onReady2 skips onReadyVisible
     * and onReadyPostponed.
     */
    boolean started = false;
    /**
     * Returned from onCreateOptionsMenu, so the inflated menu only appears when a subclass has
     * called enableMenu before the menu is created.
     */
    private boolean menuEnabled = false;
    /**
     * Pending CsmClient requests started by handleVideoStatus; onPause interrupts every entry and
     * empties the list through cancelInterruptibles.
     */
    Vector<Interruptible> interruptibles = new Vector<Interruptible>();
    /**
     * Time of the previous back press in the double-press exit mode; starting at 0 means the first
     * press always falls outside the two second window and only shows the hint toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Stays null until registerNavigateReceiver runs, which lets onPause skip unregistering when
     * no navigation receiver was ever set up.
     */
    BroadcastReceiver navigateReceiver = null;
    /**
     * Listener saved by requestAuthorization for live streams under Adobe Pass, and handed to
     * authorize2 later by verifyAuthorization once authentication is confirmed.
     */
    AuthZListener authZListener = null;

//--------------------------------------------------------------------------------------------------
// ADOBE PASS
//--------------------------------------------------------------------------------------------------
    void continueAdobePass(Bundle extras)
    {
        // The extras bundle is not read; the call only tells the application's Adobe Pass object
        // to go on with authentication.
        getApp().getAdobePass().continueAuthentication();
    }

    //open the Google Play page of a package, ignore failures
    void openMarketPage(String packageName)
    {
        try
        {
            // Builds a market URI from the package name; any exception, for example when no store
            // app can handle the intent, is swallowed so the call silently does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName)));
        }
        catch (Exception ignore){}
    }

    void showAuthorizationRequiredDialog()
    {
        // The positive button leads to login through BaseActivitySimpleDialogListener, and the dialog
        // shares the simple dialog tag.
        SimpleDialog alert = new SimpleDialog.Builder().setHeader(getString(R.string.authorization_required_title))
                .setBody(getString(R.string.authorization_required_msg)).enableRejectButton()
                .setAcceptButtonText(getString(R.string.settings_login)).setRejectButtonText(getString(R.string.button_cancel)).build();
        alert.setListener(new BaseActivitySimpleDialogListener(this, alert));
        alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
    }

    /**
     * The provider id is not passed on; completion relies on state already held by the
     * application's Adobe Pass object.
     */
    void onProviderSelected(String providerId)
    {
        getApp().getAdobePass().completeProviderSelection();
    }

    //authorize the current media item once Adobe Pass has authenticated the user
    void verifyAuthorization()
    {
        // When the user is not authenticated nothing happens and authZListener keeps whatever
        // listener was stored before.
        if(getApp().getAdobePass().isAuthenticated())
        {
            showToastResource(R.string.verifying);

            // The base getCurrentMediaItem returns null, so this path only proceeds in subclasses
            // that override it.
            MediaItem mediaItem = getCurrentMediaItem();

            if(mediaItem != null)
            {
                String resourceId = mediaItem.getProperty(MediaItem.Property.ADOBE_PASS_RESOURCE_ID);

                //the value of the last front end parameter is used
                String paramValue = "";
                // Example: with front end params (a, "1") and (b, "2") the loop leaves paramValue
                // as "2"; with no params it stays the empty string.
                for (NameValuePair pair : getApp().getFrontEndParams())
                {
                    paramValue = pair.getValue();
                }

                Authorizable authorizable = new Authorizable(resourceId, paramValue);
                // Uses the listener stored by requestAuthorization; if no live-stream request came
                // before, authZListener is still null here.
                getApp().getAuthorizerInstance().authorize2(authorizable, authZListener);
            }
        }
    }

    void registerNavigateReceiver()
    {
        // Each call creates a fresh receiver bound to this activity and replaces the field, which
        // onPause uses to unregister it.
        navigateReceiver = new BaseAdobePassReceiver(this);
        registerReceiver(navigateReceiver, new IntentFilter("fi.eldelin.fuugo.adobepass.api.action.navigate.to"));
    }

//--------------------------------------------------------------------------------------------------
// LIFECYCLE
//--------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        final String TAG = "onCreate() - " + this;

        super.onCreate(savedInstanceState);

        // Runs right after super.onCreate and before the receivers exist; when the application is
        // not fully started it puts up the loading dialog that onReady2 later dismisses.
        setupIfNecessary();

        // Installs the error reporter with this activity each time an activity of this class is
        // created.
        ErrorReporter.getInstance().install(this);

        final String TAG2 = "initSystemMonitor() - " + this;

        // The two error actions registered here share the receiver instance that onStart registers
        // again with its larger filter.
        statusReceiver = new BaseActivityReceiver(this);
        registerReceiver(statusReceiver, new IntentFilter("fi.eldelin.fuugo.library.app.error.contentsource.failed.to.start"));
        registerReceiver(statusReceiver, new IntentFilter("fi.eldelin.fuugo.library.app.error.failed.to.load.homescreen"));

        // Adding FLAG_FULLSCREEN and clearing FLAG_FORCE_NOT_FULLSCREEN together makes the window
        // hide the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Cache parameters use the "thumbnails" name with default sizes, and the fetcher below
        // receives them after it has its loading image.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this, "thumbnails");
        cacheParams.setDefaults();

        // The fetcher is keyed by the concrete subclass name, so each screen type gets its own
        // fetcher identity, and the default background is shown while an image loads.
        imageFetcher = new ImageFetcher(this, getClass().getName());
        imageFetcher.setLoadingImage(R.drawable.default_background);
        imageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);

        // Push registration is only attempted when an account id exists; it uses that id and the
        // key ring's current login key.
        if(getApp().hasAccountId())
        {
            GcmInstaller gcmInstaller = new GcmInstaller();
            gcmInstaller.install(this, getApp().getAccountId(), getApp().getKeyRing().getLoginKey());
        }
    }

    //Enables the application to display Menu on the ActionBar
    protected final void enableMenu()
    {
        // Has to be called before the options menu is created, since onCreateOptionsMenu returns
        // menuEnabled to decide whether the menu is shown.
        menuEnabled = true;
    }

    //checks whether or not we are yet ready to start (overridable)
    protected void setupIfNecessary()
    {
        // When the application is already fully started this does nothing; otherwise the progress
        // dialog stays up, non-cancelable, until onReady2 dismisses it.
        if(!getApp().isFullyStarted())
        {
            final String TAG = "setupIfNecessary() - WARNING - BaseApplication IS NOT READY: " + this;

            showProgressDialog(R.string.loading, R.string.please_wait);

            getApp().startContentSource();
        }
    }

    //Is the Application in a state where it is ready/authorized to serve Video content?
    @Override
    public final boolean isAuthorized()
    {
        // Authorization here means only that the application has finished starting; it says
        // nothing about the user's subscription.
        return getApp().isFullyStarted();
    }

    //allow additional steps to follow initial startup
    protected void onReady2()
    {
        // The progressDialog field is not cleared after dismissing, so the dialog dismissed is
        // whichever one showProgressDialog created last, loading or saving.
        final String TAG = "onReady() - " + this;

        //dismiss progress dialog
        if(progressDialog != null){ progressDialog.dismiss(); }

        // If the activity is stopped when it becomes ready, neither hook runs, and nothing in this
        // class schedules them for a later onStart.
        if(started)
        {
            onReadyVisible();
            onReadyPostponed();
        }
    }

    //content source failed to start (overridable)
    protected void onContentSourceFailedToStart(Error error)
    {
        final String TAG = "onContentSourceFailedToStart() - " + this;
    }

    //setup and monitoring hooks (overridable)
    protected void onSetupStep(){}
    protected void onReadyStep(){}

    //video front end failed to start (overridable)
    protected void onVideoFrontEndFailedToStart(Error error)
    {
        final String TAG = "onVideoFrontEndFailedToStart() - " + this;
    }

    //startup hooks (overridable)
    protected void onStartStep(){}
    /**
     * Empty defaults; subclasses override the ones they need, and no call to them appears in this
     * class.
     */
    protected void onErrorStep(Error error){}
    protected void onResumeStep(){}
    protected void onPauseStep(){}
    protected void onStopStep(){}
    protected void onFatalErrorStep(Error error) {}

    //triggered by onReady() depending on visibility - only called if visible
    protected void onReadyVisible() {}

    //triggered by onReady() after onReadyVisible() - only called if visible
    protected void onReadyPostponed() {}

    //empty hooks
    protected static void onCreateStep() {}
    /**
     * These hooks are static, so a subclass method with the same signature hides them rather than
     * overriding them, and calls through a BaseActivity reference keep the empty version.
     */
    protected static void onDestroyStep() {}
    protected static void onAttachStep() {}
    protected void onDetachStep() {}

    //network connectivity monitoring
    protected void showNoInternetError()
    {
        // Goes through showMessageResource, so the text is recorded in lastMessage but the dialog
        // only appears while the activity is started.
        showMessageResource(R.string.no_internet_connection);
    }

    protected final BaseApplication getApp()
    {
        // The cast requires the application class to be a BaseApplication; any other application
        // class makes every getApp call throw ClassCastException.
        return (BaseApplication) getApplication();
    }

    //Called when an activity is being attached to a window
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        Window window = getWindow();
        // Sets a 32-bit RGBA pixel format and dithering once the window is attached.
        window.setFormat(PixelFormat.RGBA_8888);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    public void onStart()
    {
        final String TAG = "onStart() - " + this;

        // Set before super.onStart, so anything triggered during the start sequence already sees
        // the activity as started.
        started = true;
        super.onStart();

        // The filter combines system events (connectivity change, screen off and on, low battery)
        // with the application's startup, authentication and readiness events, all delivered to
        // statusReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_BATTERY_LOW);

        //general notifications
        filter.addAction("fi.eldelin.fuugo.library.app.event.video.frontends.started");
        filter.addAction("fi.eldelin.fuugo.library.app.error.video.frontend.failed.to.start");
        filter.addAction("fi.eldelin.fuugo.library.app.event.setup.user.not.registered");
        filter.addAction("fi.eldelin.fuugo.library.app.error.setup.user.authentication.failed");
        filter.addAction("fi.eldelin.fuugo.library.app.event.setup.user.authenticated");
        filter.addAction("fi.eldelin.fuugo.library.app.event.ready");
        filter.addAction("fi.eldelin.fuugo.library.app.event.trial.check.required");
        filter.addAction("fi.eldelin.fuugo.library.app.event.authorization.update.required");

        //additional adobe pass comms
        if(getApp().getKeyRing().getAuthMethod() == KeyRing.AuthNMethod.ADOBE_PASS)
        {
            filter.addAction("fi.eldelin.fuugo.adobepass.api.error.setup.failed.to.identify.requestor");
            filter.addAction("fi.eldelin.fuugo.adobepass.api.event.startup.completed");
            filter.addAction("fi.eldelin.fuugo.adobepass.api.event.select.mvpd");
            filter.addAction("fi.eldelin.fuugo.adobepass.api.event.authn.required");
            filter.addAction("fi.eldelin.fuugo.adobepass.api.event.authn.completed");
        }

        registerReceiver(statusReceiver, filter);
    }

    @Override
    public void onStop()
    {
        final String TAG = "onStop() - " + this;

        super.onStop();
        // Cleared after super.onStop, so dialogs and toasts requested from this point on are
        // dropped.
        started = false;
    }

    @Override
    public void onResume()
    {
        final String TAG = "onResume() - " + this;

        super.onResume();

        // Reverses the setExitTasksEarly(true) made in onPause so image loading works again.
        imageFetcher.setExitTasksEarly(false);

        ((BaseApplication)getApplication()).refreshSocialProviders();

        if(getApp().hasAccountId())
        {
            // Play services are checked only when an account id exists, matching the condition
            // under which onCreate installs push registration.
            GcmInstaller.checkPlayServices(this);
        }
    }

    @Override
    public void onPause()
    {
        final String TAG = "onPause() - " + this;

        super.onPause();

        //cancel all asynchronous operations
        imageFetcher.setPauseWork(false);
        imageFetcher.setExitTasksEarly(true);

        // Interrupts pending CsmClient requests so their callbacks do not arrive while the
        // activity is paused.
        if(interruptibles.size() > 0){cancelInterruptibles();}

        //clean up listeners
        try
        {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // this is printed rather than propagated so onPause always finishes.
            unregisterReceiver(statusReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        //unsubscribe navigation listener if any
        if(navigateReceiver != null)
        {
            // The field is not reset to null, so a later onPause tries again and the
            // IllegalArgumentException from the repeated unregister is ignored.
            try{unregisterReceiver(navigateReceiver);}
            catch(IllegalArgumentException ignore){}
        }
    }

    @Override
    public void onDestroy()
    {
        final String TAG = "onDestroy() - " + this;

        // The cache is closed before the superclass tears the activity down.
        imageFetcher.closeCache();

        super.onDestroy();
    }

//--------------------------------------------------------------------------------------------------
// USER INTERACTION
//--------------------------------------------------------------------------------------------------
    //basic alert(message)
    public final void showMessage(String message)
    {
        // Every plain message dialog here and below uses the same simple dialog tag, which is
        // shared with the authorization and subscription dialogs.
        lastMessage = message;

        if(started)
        {
            SimpleDialog alert = new SimpleDialog.Builder().setBody(lastMessage).build();
            alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
        }
    }

    //basic alert(resourceId)
    protected final void showMessageResource(int resourceId)
    {
        // The resource is resolved even when the activity is stopped, so lastMessage always
        // reflects the most recent request.
        lastMessage = getResources().getString(resourceId);

        if(started)
        {
            SimpleDialog alert = new SimpleDialog.Builder().setBody(lastMessage).build();
            alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
        }
    }

    //basic alert(title, message)
    private void showTitledMessage(String title, String message)
    {
        lastMessage = message;

        if(started)
        {
            // Used for push notifier messages, whose title becomes the dialog header.
            SimpleDialog alert = new SimpleDialog.Builder().setHeader(title).setBody(lastMessage).build();
            alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
        }
    }

    @Override
    public final void showErrors(String title, String message, Vector<Error> errors)
    {
        // When stopped, the errors are dropped; unlike the message methods nothing is recorded.
        if(started)
        {
            ErrorDialog dlgFrag = ErrorDialog.newInstanceWithErrors(title, message, errors);
            dlgFrag.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.error.dialog");
        }
    }

    //alert error
    protected final void showError(Error error)
    {
        if(started)
        {
            ErrorDialog dlgFrag = ErrorDialog.newInstance(error);
            dlgFrag.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.error.dialog");
        }
    }

    //exit the application in the way the application is configured to
    protected final void handleBackPress()
    {
        // The application's attempt count selects the exit mode: 0 saves straight away, 1 asks for
        // confirmation in a dialog whose SavingDialogListener handles the answer, and any other
        // value needs a second press within two seconds.
        int attemptCount = getApp().getAttemptCount();

        if(attemptCount == 0)
        {
            // Saving is shown as a non-cancelable progress dialog while refreshTracker runs.
            showProgressDialog(R.string.saving, R.string.please_wait);
            getApp().refreshTracker();
        }
        else if(attemptCount == 1)
        {
            String title = getString(R.string.messages_exit);
            String message = getString(R.string.messages_doyouwanttoexit);

            SimpleDialog alert = new SimpleDialog.Builder().setHeader(title).setBody(message).enableRejectButton().setIconResId(R.drawable.icon_back).build();
            alert.setListener(new SavingDialogListener(this, alert));
            alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.exit");
        }
        else
        {
            //exit only if back was pressed twice within two seconds
            if((lastBackPressTime + 2000) > System.currentTimeMillis())
            {
                showProgressDialog(R.string.saving, R.string.please_wait);
                getApp().refreshTracker();
            }
            else
            {
                showToastResource(R.string.double_back_to_exit);
            }

            // Updated on every press in this mode, whether it triggered the exit or not.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    protected final void showFatalError(Error error)
    {
        //show at most one exit dialog at a time
        if(getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.fatal.error.dialog") == null)
        {
            // The translated error supplies the code, type and message, while the details come
            // from the original error.
            Error translatedError = ErrorTranslator.translate(this, error);

            String FORCE_EXIT = getResources().getString(R.string.force_exit);
            // force_exit is used as a format string with the translated message as its argument.
            String message = String.format(FORCE_EXIT, translatedError.getErrorMessage());

            Error exitError = new Error(translatedError.getErrorCode(), message, translatedError.getErrorType(), error.getErrorDetails());

            ErrorDialog dlgFrag = ErrorDialog.newInstance(exitError);
            // Non-cancelable, so the dialog can only be closed through its own buttons, whose
            // handling lives in ErrorDialogListener2.
            dlgFrag.setCancelable(false);
            dlgFrag.setListener(new ErrorDialogListener2(this, dlgFrag));
            dlgFrag.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.fatal.error.dialog");
        }
    }

    protected final void showDialogResource(int resourceId)
    {
        String message = getResources().getString(resourceId);
        // Unlike showMessageResource, this path does not check started and does not record
        // lastMessage.
        showDialog(message);
    }

    //display a simple message dialog
    protected final void showDialog(String message)
    {
        SimpleDialog alert = new SimpleDialog.Builder().setBody(message).build();
        // The BackPressDialogListener is bound to this activity and dialog, so the dialog's button
        // handling comes from that listener class.
        alert.setListener(new BackPressDialogListener(this, alert));
        alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
    }

    private void showMiniEpg()
    {
        // The tag check keeps a second mini EPG from opening while one is already showing.
        if(getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.epg.mini") == null)
        {
            MiniEpgDialog.newInstance().show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.epg.mini");
        }
    }

    @Override
    public final void handleVideoStatus(VideoStatus videoStatus, DataAddress dataAddress)
    {
        // Only three statuses are handled: subscription required, invalid user and expired trial;
        // every other status is ignored here.
        if(videoStatus == VideoStatus.SUBSCRIPTION_REQUIRED)
        {
            MediaItem mediaItem = findMediaItem(dataAddress);

            // The subscription-required handling applies only when the auth method is not Adobe
            // Pass; under Adobe Pass this status produces no dialog.
            if(getApp().getKeyRing().getAuthMethod() != KeyRing.AuthNMethod.ADOBE_PASS)
            {
                //user does not have a valid subscription to receive media
                if(getApp().getPushNotifier().accepts(mediaItem))
                {
                    SimplePushMessage message = getApp().getPushNotifier().parseMessage(mediaItem);
                    final String TAG = "onPostAuthorization() - csm message available: " + message;

                    showTitledMessage(message.getTitle(), message.getText());
                }
                else if(getApp().isInitialized())
                {
                    String title = getResources().getString(R.string.invalid_subscription);
                    String message = getResources().getString(R.string.how_to_subscribe_identified);
                    String okLabel = getResources().getString(R.string.button_next);
                    String cancelLabel = getResources().getString(R.string.button_cancel);

                    SimpleDialog alert = new SimpleDialog.Builder().setHeader(title).setBody(message).enableRejectButton().setAcceptButtonText(okLabel).setRejectButtonText(cancelLabel).build();
                    alert.setListener(new DataAddressDialogListener(this, alert, dataAddress));
                    alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
                }
                else
                {
                    final String TAG = "showSubscriptionRequiredDialog() - " + dataAddress;

                    KeyRing.AuthNMethod authNMethod = getApp().getKeyRing().getAuthMethod();

                    final String TAG2 = "... content access: " + authNMethod;

                    if(authNMethod == KeyRing.AuthNMethod.LOGINWALL
                            || authNMethod == KeyRing.AuthNMethod.PAYWALL)
                    {
                        // With setup complete the user gets the identified-user subscription
                        // notice handled by ConfirmDialogListener; otherwise the anonymous notice
                        // without buttons is shown.
                        if(getApp().isSetupComplete())
                        {
                            //convenient notice describing why user has hit the pay wall
                            String title = getResources().getString(R.string.invalid_subscription);
                            String message = getResources().getString(R.string.how_to_subscribe_identified);
                            String okLabel = getResources().getString(R.string.button_next);
                            String cancelLabel = getResources().getString(R.string.button_cancel);

                            SimpleDialog alert = new SimpleDialog.Builder().setHeader(title).setBody(message).enableRejectButton().setAcceptButtonText(okLabel).setRejectButtonText(cancelLabel).build();
                            alert.setListener(new ConfirmDialogListener(this, alert));
                            alert.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
                        }
                        else
                        {
                            showSubscribeDialog();
                        }
                    }
                    else if (authNMethod == KeyRing.AuthNMethod.PRIRONO_PAYWALL)
                    {
                        // The prirono paywall skips the dialogs and goes straight to the login
                        // screen for the item's paywall.
                        openPrironoWall(dataAddress);
                    }
                    else if(authNMethod == KeyRing.AuthNMethod.ADOBE_PASS)
                    {
                        showSubscribeDialog();
                    }
                    else
                    {
                        showToast("Error: Subscriptions not supported!");
                    }
                }
            }
        }
        else if(videoStatus == VideoStatus.INVALID_USER)
        {
            MediaItem mediaItem = findMediaItem(dataAddress);
            String paywallUrl = mediaItem.getProperty(MediaItem.Property.PAYWALL_URL);
            // The subscription URL is built from the key ring, the item's paywall URL and the
            // front end params before the user is created.
            String url = CsmClient.buildSubscriptionUrl(getApp().getKeyRing(), paywallUrl, getApp().getFrontEndParams());
            CsmClient client = new CsmClient();
            // Added before the request starts so that onPause can interrupt it if the activity is
            // paused while it runs.
            interruptibles.add(client);
            client.createUser2(this, getApp().getKeyRing(), url, new CsmClientRemoveListener(this, client, dataAddress));
        }
        else if(videoStatus == VideoStatus.TRIAL_PERIOD_HAS_EXPIRED)
        {
            // Expired trials show the push message if one applies, or the built-in trial-ended
            // text.
            showTrialExpired(dataAddress);
        }
    }

    protected final void cancelInterruptibles()
    {
        // Every entry is interrupted before the list is emptied, so an interrupted client is never
        // interrupted twice through this list.
        if(interruptibles.size() > 0)
        {
            for (Interruptible interruptible : interruptibles)
            {
                interruptible.interrupt();
            }

            interruptibles.clear();
        }
    }

    /**
     * Empty default for subclasses; this class never calls it.
     */
    protected void onPlaybackAddress(DataAddress dataAddress){}

    private void showSubscribeDialog()
    {
        String title = getResources().getString(R.string.invalid_subscription);
        String message = getResources().getString(R.string.how_to_subscribe_anonymous);

        // Built without a listener or reject button, so the dialog only informs.
        new SimpleDialog.Builder().setHeader(title).setBody(message).build().show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
    }

    //allow custom messages to be displayed in case of special push messages
    protected final void showTrialExpired(DataAddress dataAddress)
    {
        MediaItem mediaItem = findMediaItem(dataAddress);

        // Same priority as in handleVideoStatus: a matching push message replaces the default
        // trial-ended dialog.
        if(getApp().getPushNotifier().accepts(mediaItem))
        {
            SimplePushMessage message = getApp().getPushNotifier().parseMessage(mediaItem);
            final String TAG = "... csm message available: " + message;

            showTitledMessage(message.getTitle(), message.getText());
        }
        else
        {
            String title = getResources().getString(R.string.trial_period_has_ended);
            String message = getResources().getString(R.string.please_subscribe);

            new SimpleDialog.Builder().setHeader(title).setBody(message).build().show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
        }
    }

    //allow custom messages to be displayed in case of special push messages
    protected final void showCsmMessageIfAny2(MediaItem mediaItem)
    {
        // Does nothing when the push notifier does not accept the item.
        if(getApp().getPushNotifier().accepts(mediaItem))
        {
            SimplePushMessage message = getApp().getPushNotifier().parseMessage(mediaItem);
            final String TAG = "showCsmMessageIfAny() - " + message;

            showTitledMessage(message.getTitle(), message.getText());
        }
    }

    //provide feedback using a toast according to a string
    @Override
    public final void showToast(String message)
    {
        if(started)
        {
            // Long duration and centred on screen; skipped entirely while the activity is stopped.
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    protected final void showToastResource(int resourceId)
    {
        if(started)
        {
            Toast toast = Toast.makeText(this, resourceId, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    //provide optional feedback for long running operations
    protected final void showProgressDialog(int titleResId, int messageResId)
    {
        // Both strings are resolved before the dialog is built, so a bad resource id throws before
        // any dialog appears.
        String title = getResources().getString(titleResId);
        String message = getResources().getString(messageResId);

        // Honeycomb and later get the dark Holo theme; older versions use the default dialog
        // theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        }
        else
        {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Neither back nor outside touches can close it; only code calling dismiss, such as
        // onReady2, removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

//--------------------------------------------------------------------------------------------------
// MENU
//--------------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu is always inflated and prepared, but it is shown only when enableMenu has set
        // menuEnabled.
        getMenuInflater().inflate(R.menu.menu_homescreen, menu);
        setupActionMenu(menu);

        return menuEnabled;
    }

    protected void setupActionMenu(Menu menu)
    {
        MenuItem pg = menu.findItem(R.id.action_program_guide);

        if(pg != null)
        {
            // A custom action view replaces the item's default rendering, so taps on the button
            // are handled by BaseActivityClickListener rather than onOptionsItemSelected.
            FontTextView button = (FontTextView) getLayoutInflater().inflate(R.layout.ab_actionview_text, null);
            button.setText(pg.getTitle());
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.selector_button_action_bar);
            button.setOnClickListener(new BaseActivityClickListener(this));

            pg.setActionView(button);
        }

        // The media route item is hidden in release builds and left as inflated in debug builds.
        if(BaseApplication.isDebugBuild() == false)
        {
            MenuItem cast = menu.findItem(R.id.media_route_menu_item);

            if(cast != null)
            {
                cast.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Settings and the program guide are handled here and return true; other items go to the
        // superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings)
        {
            openSettings();
        }
        else if (id == R.id.action_program_guide)
        {
            showMiniEpg();
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

//--------------------------------------------------------------------------------------------------
// NAVIGATION
//--------------------------------------------------------------------------------------------------
    protected final void openSettings()
    {
        // Request code 26 makes onActivityResult reload content when settings return RESULT_OK.
        startActivityForResult(new Intent(this, ActivityLauncher.getSettingsActivity()), 26);
    }

    @Override
    public final void openPlayer(PlayerConfig config, DataAddress dataAddress)
    {
        Intent intent;

        // The alternative player is used when the application reports itself paused or runs on a
        // TV device.
        if (getApp().isPaused() || BaseApplication.isTvDevice())
        {
            intent = new Intent(this, PlayerActivity2.class);
        }
        else
        {
            intent = new Intent(this, PlayerActivity.class);
        }

        intent.putExtra("fi.eldelin.fuugo.library.extras.id.player.config", config);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address", dataAddress);

        // Request code 21 leads to onPlayerReturned when the player finishes with RESULT_OK.
        startActivityForResult(intent, 21);
    }

    @Override
    public final void openMovie(DataAddress dataAddress, String title)
    {
        Intent intent = new Intent(this, MovieActivity.class);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address", dataAddress);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.header.text", title);
        // CLEAR_TOP brings back an existing movie screen instead of stacking another, and
        // startActivityIfNeeded with -1 starts only when a new instance is needed and asks for no
        // result.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityIfNeeded(intent, -1);
    }

    @Override
    public final void openShow(DataAddress dataAddress, String title)
    {
        Intent intent = new Intent(this, EpisodicPickerActivity.class);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address", dataAddress);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.header.text", title);
        startActivityIfNeeded(intent, -1);
    }

    @Override
    public final void openCollection(DataAddress dataAddress, String title)
    {
        Intent intent = new Intent(this, CollectionActivity.class);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address", dataAddress);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.header.text", title);
        startActivityIfNeeded(intent, -1);
    }

    protected final void openContentPicker(DataAddress dataAddress)
    {
        Intent intent = new Intent(this, ContentPickerActivity.class);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address", dataAddress);
        startActivityIfNeeded(intent, -1);
    }

    protected final void launchApplication(MediaItem mediaItem)
    {
        final String TAG = "launchApplicationActivity() - " + mediaItem;

        String urlStr = mediaItem.getProperty(MediaItem.Property.LINK);
        // Takes everything after the first "id="; for a link ending in "?id=com.example.app" the
        // package is "com.example.app", and trailing parameters such as "&x=1" would stay
        // attached.
        String[] tokens = urlStr.split("id=", 2);
        if(tokens.length > 1)
        {
            PackageManager manager = getPackageManager();
            // A null launch intent means the package is not installed, which sends the user to the
            // store page, and then to the original link in a browser if no store app exists.
            Intent i = manager.getLaunchIntentForPackage (tokens[1]);

            if (i != null)
            {
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.setFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
            else
            {
                //application not installed - open Google Play
                try
                {
                    Uri marketUri = Uri.parse("market://details?id=" + tokens[1]);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    //Google Play not available - fall back to browser
                    Uri browserUri = Uri.parse(urlStr);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, browserUri);
                    startActivity(browserIntent);
                }
            }
        }
        else
        {
            // A link without "id=" launches nothing.
            final String TAG2 = "... - ERROR - invalid param: " + urlStr;
        }
    }

    protected final void openWebView(MediaItem mediaItem)
    {
        Intent intent = new Intent(this, SimpleWebViewActivity.class);
        // The link is passed under the plain "url" key that the web view activity reads.
        intent.putExtra("url", mediaItem.getProperty(MediaItem.Property.LINK));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    @Override
    public final void showInfo(String url)
    {
        Intent intent = new Intent(this, SimpleWebViewActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    protected final void startSocialAuth(SocialProvider socialProvider)
    {
        Intent intent = new Intent(this, AuthActivity.class);
        // Request code 20; onActivityResult fetches the returned provider and calls
        // onAuthenticated when the result is RESULT_OK and has the id extra.
        intent.putExtra("fi.eldelin.fuugo.library.authactivity.some_id", socialProvider.getId());
        startActivityForResult(intent, 20);
    }

    protected final void openLogin()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.login.key", getApp().getKeyRing().getLoginKey());
        // Request code 23 routes success either to notifyPlaybackIsReadyForRetry2 or
        // onLoginSucceeded, and failure to onLoginFailed.
        startActivityForResult(intent, 23);
    }

    protected final void openSubscriptionRenewal()
    {
        Intent intent = new Intent(this, SubscriptionRenewalActivity.class);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.login.key", getApp().getKeyRing().getLoginKey());
        // Request code 27 is matched in onActivityResult but triggers nothing.
        startActivityForResult(intent, 27);
    }

    private void openPrironoWall(DataAddress dataAddress)
    {
        MediaItem mediaItem = findMediaItem(dataAddress);

        // An address that does not resolve to an item produces no feedback.
        if(mediaItem != null)
        {
            String baseUrl = mediaItem.getProperty(MediaItem.Property.PAYWALL_URL);

            if(!baseUrl.isEmpty())
            {
                final String TAG = "launchPrironoSpecialWallActivity() - base url: " + baseUrl;

                // The login key is chosen for the paywall URL, and the roundtrip address lets the
                // login result lead back to retrying playback of this item.
                LoginKey loginKey = getApp().getKeyRing().getLoginKeyFor(baseUrl);

                Intent startMain = new Intent(this, LoginActivity.class);
                startMain.putExtra("fi.eldelin.fuugo.library.extras.id.login.key", loginKey);
                startMain.putExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip", dataAddress);
                startActivityForResult(startMain, 23);
            }
            else
            {
                showToast("Error: invalid paywall url!");
            }
        }
    }

    //open paywall shop
    protected final void openShop(DataAddress dataAddress)
    {
        Intent intent = new Intent(this, ShopActivity.class);
        // The email of the user key, or an empty string when there is no user key, is sent as the
        // public key.
        String publicKey = getApp().getKeyRing().hasUserKey()? getApp().getKeyRing().getUserKey().getEmail() : "";
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.public.key", publicKey);

        MediaItem mediaItem = findMediaItem(dataAddress);

        // Products offered for the item come from the user key; without a user key an empty vector
        // is sent.
        Vector<?> subscriptions = getApp().getKeyRing().hasUserKey()?
                getApp().getKeyRing().getUserKey().getProducts(mediaItem) :
                new Vector();

        intent.putExtra("fi.eldelin.fuugo.library.extras.id.product.data", subscriptions);
        intent.putExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip", dataAddress);
        // Request code 24 only acts on RESULT_OK with a roundtrip address, which triggers a
        // playback retry.
        startActivityForResult(intent, 24);
    }

//--------------------------------------------------------------------------------------------------
// CallBack
//--------------------------------------------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        final String TAG = "onActivityResult() - " + requestCode;

        // Request codes: 20 social login, 21 player, 22 startup login, 23 login, 24 shop, 26
        // settings, 27 subscription renewal, 290 Adobe Pass; other codes are ignored.
        if(requestCode == 20)
        {
            if(resultCode == RESULT_OK)
            {
                // With RESULT_OK the returned intent is expected to be non-null, since hasExtra is
                // called on it directly.
                if(data.hasExtra("fi.eldelin.fuugo.library.authactivity.some_id"))
                {
                    String someId = data.getExtras().getString("fi.eldelin.fuugo.library.authactivity.some_id");
                    getApp().getSocialProvider(someId);
                    onAuthenticated();
                }
            }
        }
        else if(requestCode == 21)
        {
            //playback listener
            if(resultCode == RESULT_OK)
            {
                onPlayerReturned();
            }
        }
        else if(requestCode == 22)
        {
            if(resultCode == RESULT_OK)
            {
                // A roundtrip address means the login was for a particular item, so playback is
                // retried; without one the whole startup is retried.
                if(data.hasExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"))
                {
                    DataAddress dataAddress = data.getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip");
                    notifyPlaybackIsReadyForRetry2(dataAddress);
                }
                else
                {
                    retryStartup();
                }
            }
            else
            {
                // Every non-OK result for this code goes to handleLoginResult, which may report an
                // error or finish the activity.
                handleLoginResult(data);
            }
        }
        else if(requestCode == 23)
        {
            if(resultCode == RESULT_OK)
            {
                if(data.hasExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"))
                {
                    DataAddress dataAddress = data.getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip");
                    notifyPlaybackIsReadyForRetry2(dataAddress);
                }
                else
                {
                    onLoginSucceeded();
                }
            }
            else
            {
                onLoginFailed();
            }
        }
        else if(requestCode == 24)
        {
            if(resultCode == RESULT_OK)
            {
                if(data.hasExtra("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip"))
                {
                    DataAddress dataAddress = data.getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address.roundtrip");
                    notifyPlaybackIsReadyForRetry2(dataAddress);
                }
            }
        }
        else if(requestCode == 26)
        {
            if(resultCode == RESULT_OK)
            {
                reloadContent();
            }
        }
        else if(requestCode == 27)
        {
            //no action after subscription renewal
        }
        //for Adobe Pass
        else if(requestCode == 290)
        {
            // Only a cancelled result is handled; it cancels the pending Adobe Pass
            // authentication.
            if (resultCode == RESULT_CANCELED)
            {
                getApp().getAdobePass().cancelAuthentication();
            }
        }
    }

    protected void onAuthenticated(){}

    protected void onPlayerReturned(){}

    protected void retryStartup()
    {
        // Default retry only saves the application's preferences; subclasses override to restart
        // their own flow.
        getApp().savePreferences();
    }

    protected void handleLoginResult(Intent data)
    {
        // A null result intent, for example from a plain back press, leaves the activity as it is.
        if(data != null)
        {
            //handle login errors
            if (data.hasExtra("fi.eldelin.fuugo.library.LoginActivity.error.login"))
            {
                // Posting to a new Handler defers the runnable until onActivityResult has
                // returned; with no error extra the activity is finished by the other runnable
                // instead.
                Error error = data.getExtras().getParcelable("fi.eldelin.fuugo.library.LoginActivity.error.login");
                (new Handler()).post(new ErrorReportRunnable(this, error));
            }
            else
            {
                (new Handler()).post(new FinishActivityRunnable(this));
            }
        }
    }

    protected void notifyPlaybackIsReadyForRetry2(DataAddress dataAddress)
    {
        // The default only resolves the item; subclasses override this to restart playback.
        MediaItem mediaItem = findMediaItem(dataAddress);
        final String TAG = "notifyPlaybackIsReadyForRetry() - " + mediaItem;
    }

    protected void onLoginSucceeded(){}

    protected void onLoginFailed(){}

    protected final void reloadContent()
    {
        try
        {
            // A ContentSourceException becomes a message dialog, which appears only while the
            // activity is started.
            getApp().launchHomeScreen(this);
        }
        catch (ContentSource.ContentSourceException e)
        {
            showMessage(getResources().getString(R.string.failed_to_load_data));
            e.printStackTrace();
        }
    }

//--------------------------------------------------------------------------------------------------
// UTILITIES
//--------------------------------------------------------------------------------------------------
    protected final void removeFragment(String tag)
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if(fragment != null)
        {
            // Hide and remove are committed in one transaction; an unknown tag does nothing.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.hide(fragment);
            ft.remove(fragment);
            ft.commit();
        }
    }

    protected final Page findPage2(DataAddress dataAddress)
    {
        // Linear search over the application's pages by numeric id; a missing page or a content
        // source failure both return null.
        int id = dataAddress.getPage();

        try
        {
            for (Page page : getApp().getPages())
            {
                if(page.getId() == id)
                {
                    return page;
                }
            }

            final String TAG = "findPage() - WARNING - unable to find page: " + id;

            Vector<Page> pages = getApp().getPages();
            for (Page page : pages)
            {
                final String TAG2 = "... " + page;
            }
        }
        catch(ContentSource.ContentSourceException e)
        {
            final String TAG = "findPage() - ERROR - unable to find page: " + id;
            e.printStackTrace();
        }

        return null;
    }

    protected final Section findSection2(DataAddress dataAddress)
    {
        int pageId = dataAddress.getPage();
        String sectionId = dataAddress.getSection();

        Section section = null;

        try
        {
            // The labeled break leaves both loops at the first section whose id equals the
            // address's section, so if several pages share the id the earliest match wins.
            page_search:
            for (Page page : getApp().getPages())
            {
                if(page.getId() == pageId)
                {
                    for (Section juse : page.getSections())
                    {
                        // Section ids must be non-null, because equals is called on each section's
                        // id.
                        if(juse.getId().equals(sectionId))
                        {
                            section = juse;
                            break page_search;
                        }
                    }
                }
            }

            if(section == null)
            {
                final String TAG = "findSection() - WARNING - unable to find Section: " + dataAddress;
            }
        }
        catch (ContentSource.ContentSourceException e)
        {
            final String TAG = "findSection() - ERROR - unable to find Section: " + dataAddress;
            e.printStackTrace();
        }

        return section;
    }

    protected final MediaItem findMediaItem(DataAddress dataAddress)
    {
        // Callers must pass an address whose section exists and is a MediaItemSection; a missing
        // section makes the next call throw NullPointerException, another section type a
        // ClassCastException.
        MediaItemSection section = (MediaItemSection) findSection2(dataAddress);

        // Items are looked up by the address's focus-or-content id within that one section.
        MediaItem mediaItem = section.findItemById(dataAddress.getFocusOrContent());

        if(mediaItem == null)
        {
            final String TAG = "findSection() - WARNING - unable to find MediaItem: " + dataAddress;
        }

        return mediaItem;
    }

    @Override
    public final MediaItem getMediaItem(int index)
    {
        MediaItem mediaItem = null;

        try
        {
            // Searches every section of every page for the id and stops at the first hit, so the
            // result does not depend on which page the caller is showing.
            pages_search:
            for (Page page : getApp().getPages())
            {
                for (Section section : page.getSections())
                {
                    mediaItem = section.findItemById(index);

                    if(mediaItem != null)
                    {
                        break pages_search;
                    }
                }
            }

            if(mediaItem == null)
            {
                final String TAG = "findMediaItem() - WARNING - unable to find MediaItem: " + index;
            }
        }
        catch (ContentSource.ContentSourceException e)
        {
            // A content source failure reads the same as a missing item: null.
            mediaItem = null;
        }

        return mediaItem;
    }

    protected void checkDataAddress()
    {
        //the launching intent must carry a DataAddress
        Intent intent = getIntent();

        // Meant for subclasses whose launching intent must carry a data address; a missing extra
        // fails fast with IllegalArgumentException.
        if(intent.getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address") == null)
        {
            throw new IllegalArgumentException("Missing mandatory Intent parameter. You must specify where to find content using DataAddress");
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected final void applyAutoHideNavigationBar()
    {
        // Only runs on Ice Cream Sandwich or later, and only when the default shared preference
        // auto_hide_navigation_bar is true; it defaults to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            boolean hideWhenIdle = sharedPref.getBoolean("auto_hide_navigation_bar", false);

            if (hideWhenIdle)
            {
                // SYSTEM_UI_FLAG_HIDE_NAVIGATION is cleared by the system on the next user
                // interaction, so the bar comes back after a touch.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    protected final void savePreference(String key, String value)
    {
        // getPreferences uses a file named after the activity class, so values saved by one
        // subclass are not visible to another; commit writes synchronously.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor e = preferences.edit();
        e.putString(key, value);
        e.commit();
    }

    protected final String loadPreference(String key)
    {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        String defaultValue = "";
        // A missing key reads as the empty string, so callers cannot tell it from a stored empty
        // value.
        String foundValue = preferences.getString(key, defaultValue);

        return foundValue;
    }

    protected final void shareText(String subject, String body)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);

        String share = getResources().getString(R.string.share_via);
        // The system chooser lets the user pick any app that accepts plain text, titled with
        // share_via.
        startActivity(Intent.createChooser(sharingIntent, share));
    }

    protected final void shareOnTwitter(String subject, String body)
    {
        // "com.twitter" is matched against activity class names, while "com.twitter.android" is
        // only used if the missing-package dialog is shown.
        shareViaPackage(subject, body, "com.twitter", "com.twitter.android", "Twitter");
    }

    protected final void shareOnFacebook(String subject, String body)
    {
        shareViaPackage(subject, body, "com.facebook", "com.facebook.katana", "Facebook");
    }

    /**
     * The debug argument is the text matched inside activity class names; packageName is handed to
     * the missing-package dialog and brand is inserted into its message.
     */
    private void shareViaPackage(String subject, String body, String debug, String packageName, String brand)
    {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);

        // Lists every activity that accepts a plain-text send on this device, in the package
        // manager's order.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(sharingIntent, 0);

        final String TAG = "share() - " + debug;

        //pick the first matching activity for sharing
        for (ResolveInfo resolveInfo : resInfo)
        {
            String name = resolveInfo.activityInfo.name;

            final String TAG2 = "... " + name;

            // The first activity whose class name contains the match text receives the intent
            // explicitly, and the method returns.
            if (name.contains(debug))
            {
                ActivityInfo activity = resolveInfo.activityInfo;

                final String TAG3 = "... match: " + activity.name;

                ComponentName componentName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setComponent(componentName);

                startActivity(sharingIntent);

                return;
            }
        }

        // Reached only when no activity matched; verify_installation is formatted with the brand
        // name.
        String verify = String.format(getResources().getString(R.string.verify_installation), brand);
        SimpleDialog alertDialog = new SimpleDialog.Builder().setHeader(getResources().getString(R.string.missing_package)).setBody(verify).enableRejectButton().build();
        alertDialog.setListener(new StringDialogListener(this, alertDialog, packageName));
        alertDialog.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
    }

    protected final void setActionBarTitle(String title)
    {
        ActionBar bar = getSupportActionBar();

        String charSet = getString(R.string.font_primary);
        // The custom typeface span covers the whole title only when a primary font name is
        // configured and FontLoader is ready; otherwise the plain title is set.
        if(!charSet.isEmpty() && FontLoader.isInitialized())
        {
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new TypefaceSpan(this, charSet), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bar.setTitle(spannableTitle);
        }
        else
        {
            bar.setTitle(title);
        }
    }

    protected final void openTwitterProfile(long userId)
    {
        Intent intent;

        try
        {
            // getPackageInfo throws when the app is not installed, which switches to the web
            // profile URL built from the same numeric id.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + userId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        catch (Exception e)
        {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + userId));
        }

        startActivity(intent);
    }

    @Override
    public final ImageFetcher getImageFetcher()
    {
        return imageFetcher;
    }

    @Override
    public final SocialProvider getSocialProvider(String providerId)
    {
        return getApp().getSocialProvider(providerId);
    }

    @Override
    public final Vector<Page> getPages()
    {
        Vector<Page> pages;

        try
        {
            pages = getApp().getPages();
        }
        //unable to load pages
        catch (ContentSource.ContentSourceException e)
        {
            e.printStackTrace();
            pages = new Vector<Page>();
        }

        return pages;
    }

    @Override
    public final void requestAuthorization(MediaItem mediaItem, AuthZListener listener)
    {
        // A null item is answered immediately with VideoStatus.ERROR; every other path either
        // calls authorize2 or starts a login step that reports to the listener later.
        if(mediaItem != null)
        {
            final String TAG = "authorizeVideo() - " + mediaItem;

            KeyRing.AuthNMethod authNMethod = getApp().getKeyRing().getAuthMethod();

            if(authNMethod == KeyRing.AuthNMethod.PAYWALL)
            {
                BaseApplication application = getApp();

                // Only live streams need the subscription and login checks; other items go
                // straight to authorize2.
                if(mediaItem.isLiveStream())
                {
                    if (!application.getKeyRing().getUserKey().hasSubscription())
                    {
                        // Without a subscription the login screen opens and the listener is not
                        // called here; the result arrives through onActivityResult with code 23.
                        openLogin();
                        return;
                    }

                    if (!application.getKeyRing().getUserKey().isLoggedIn())
                    {
                        // A user with a subscription who is not logged in is updated first, and
                        // MediaAuthorizationListener continues with the item and original
                        // listener.
                        application.updateUser(new MediaAuthorizationListener(this, mediaItem, listener));
                        return;
                    }
                }

                application.getAuthorizerInstance().authorize2(mediaItem, listener);

            }
            else if(authNMethod == KeyRing.AuthNMethod.ADOBE_PASS)
            {
                if(mediaItem.isLiveStream())
                {
                    // The listener is kept for verifyAuthorization, which runs once the
                    // authentication check confirms the user.
                    authZListener = listener;

                    getApp().getAdobePass().checkAuthentication();
                }
                else
                {
                    //indicate no restrictions
                    listener.onVideoStatus(VideoStatus.FREE);
                }
            }
            else if (authNMethod == KeyRing.AuthNMethod.PRIRONO_PAYWALL)
            {
                BaseApplication application = getApp();

                if(mediaItem.isLiveStream())
                {
                    // Same order of checks as the paywall branch: subscription first, then login
                    // state, then authorize2.
                    if (!application.getKeyRing().getUserKey().hasSubscription())
                    {
                        // getDataAddress returns null unless a subclass overrides it.
                        // openPrironoWall passes the value on to findMediaItem, which reads the
                        // page id from it.
                        DataAddress dataAddress = getDataAddress(mediaItem.getIndex());
                        openPrironoWall(dataAddress);
                        return;
                    }

                    if (!application.getKeyRing().getUserKey().isLoggedIn())
                    {
                        // An empty paywall URL shows an error toast instead of starting
                        // authentication, and in both cases the method returns without calling
                        // authorize2.
                        String baseUrl = mediaItem.getProperty(MediaItem.Property.PAYWALL_URL);

                        if(!baseUrl.isEmpty())
                        {
                            LoginKey loginKey = getApp().getKeyRing().getLoginKeyFor(baseUrl);
                            // The retry listener receives the item and the original listener so
                            // authorization can continue after authentication.
                            getApp().authenticateUser(new MediaAuthorizationRetryListener(this, mediaItem, listener), loginKey);
                        }
                        else
                        {
                            showToast("Error: invalid paywall url!");
                        }

                        return;
                    }
                }

                application.getAuthorizerInstance().authorize2(mediaItem, listener);
            }
            else //other methods: authorize directly
            {
                getApp().getAuthorizerInstance().authorize2(mediaItem, listener);
            }
        }
        else
        {
            listener.onVideoStatus(VideoStatus.ERROR);
        }
    }

    protected DataAddress getDataAddress(int mediaItemId)
    {
        // Default for subclasses that can map a media item id to its address.
        return null;
    }

    /**
     * Default used by verifyAuthorization; without an override that path authorizes nothing.
     */
    protected MediaItem getCurrentMediaItem(){return null;}

    protected final void startReporting()
    {
        // Both reporting calls do nothing until the application's tracker is ready, so a start
        // reported before that point has no matching stop.
        if(getApp().isTrackerReady())
        {
            final String TAG = "startReporting() - " + this;

            GoogleAnalytics inst = GoogleAnalytics.getInstance(this);
            inst.reportActivityStart(this);
        }
    }

    protected final void stopReporting()
    {
        if(getApp().isTrackerReady())
        {
            final String TAG = "stopReporting() - " + this;

            GoogleAnalytics inst = GoogleAnalytics.getInstance(this);
            inst.reportActivityStop(this);
        }
    }

    //track video selection
    protected final void trackVideoPlay(Video video)
    {
        if(getApp().isTrackerReady())
        {
            // A null video sends no event; category and action come from string resources and the
            // label is the video's title.
            if(video != null)
            {
                final String TAG = "trackVideoPlay() - " + video;

                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
                builder.setCategory(getString(R.string.app_tracker_category_videos));
                builder.setAction(getString(R.string.app_tracker_action_play));
                builder.setLabel(video.getVideoInfo().getTitle());

                getApp().getAppTracker().send(builder.build());
            }
        }
    }
}
