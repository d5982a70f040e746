/*
 * Hosts video playback for one content address given in the launching Intent. It picks a local
 * player fragment from the config's context string and the device kind, and swaps to a cast
 * fragment when playback moves off the device. The address is resolved into media items, turned
 * into Video objects and handed to whichever fragment playerFragment currently points at. Control
 * runs onCreate → onReadyVisible, which gives the resolver its pages, then
 * onStart/onReadyPostponed, which resolves content, then the resolver callbacks, which end in
 * showSection. mediaItems and videos are parallel lists matched by item index and video id, and
 * currentVideo, currentSection and infoModeActive are shared by the UI handlers. The activity also
 * handles TV remote keys, channel jumping by digits, the info curtain pager and the selector
 * dialogs.
 */
package fi.eldelin.fuugo.library;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.MediaItemFactory;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.library.ui.dialog.ChannelSelectorDialog;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog;
import fi.eldelin.fuugo.library.ui.dialog.MediaItemInfoDialog;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;
import fi.eldelin.fuugo.library.ui.dialog.VideoSelectorDialog;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster.PlaybackLocation;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter.CommentCurtainData;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter.CurtainData;
import fi.eldelin.fuugo.library.ui.fragments.CurtainAdapter.CurtainType;
import fi.eldelin.fuugo.library.ui.fragments.FeatureSurveyable;
import fi.eldelin.fuugo.library.ui.fragments.TweetFragment.TweetSelectedListener;
import fi.eldelin.fuugo.library.ui.fragments.VideoSelectorHelper;
import fi.eldelin.fuugo.library.ui.player.tv.ChannelJumpingBadgeFragment;
import fi.eldelin.fuugo.library.ui.player.tv.ChannelJumpingBadgeFragment.ChannelJumper;
import fi.eldelin.fuugo.library.ui.player.tv.TvPlayerFragment;
import fi.eldelin.fuugo.library.ui.player2.CastPlayerFragment;
import fi.eldelin.fuugo.library.ui.player2.NativePlayerFragment2;
import fi.eldelin.fuugo.library.ui.player2.PlayerFragment2;
import fi.eldelin.fuugo.library.ui.player2.PlayerFragmentCallback2;
import fi.eldelin.fuugo.library.ui.player2.VideoInitializationException;
import fi.eldelin.fuugo.library.ui.player2.YouTubePlayerFragment;
import fi.eldelin.fuugo.library.ui.sections.GallerySectionLayout;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver.EventListener;
import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;
import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.LoadMoreSection;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/**
 * Implements many callback interfaces so dialogs, fragments, the section layout, the resolver and
 * the loader all report back here; most handlers dereference playerFragment directly, so a player
 * fragment must be attached in onCreate before any of them fire.
 */
public class PlayerActivity2 extends CastPlayerActivity implements DialogInterface.OnDismissListener, FeatureSurveyable, TweetSelectedListener, VideoSelectorHelper, ChannelJumper, PlayerFragmentCallback2, MediaItemSelectionListener, EventListener, LoadMoreListener {

 	/**
 	 * Fragment manager tags; each lookup by tag lets the code reuse a fragment that is already
 	 * attached instead of adding a second one.
 	 */
 	private static final String TAG_VIDEO_SELECTOR = "fi.eldelin.fuugo.library.tag.video.selector";
 	private static final String TAG_CHANNEL_SELECTOR = "fi.eldelin.fuugo.library.tag.channel.selector";
 	private static final String TAG_CHANNEL_JUMPING_BADGE = "fi.eldelin.fuugo.library.tag.channel.jumping.badge";
 	private static final String TAG_LOCAL_PLAYER = "fi.eldelin.fuugo.library.tag.local.player";
    private static final String TAG_REMOTE_PLAYER = "fi.eldelin.fuugo.library.tag.remote.player";

	/**
	 * Mandatory extra, enforced by checkDataAddress; nearly every method re-reads the PlayerConfig
	 * from the Intent rather than caching it.
	 */
	private static final String EXTRA_PLAYER_CONFIG = "fi.eldelin.fuugo.library.extras.id.player.config";
	/**
	 * The DataAddress whose page and section drive the keyword, the preference key, the related
	 * items and the content-only addresses built for status handling.
	 */
	private static final String EXTRA_DATA_ADDRESS = "fi.eldelin.fuugo.library.extras.id.data.address";

	/**
	 * The four OCTO and media-player contexts select the native or TV player and layout; the two
	 * YouTube contexts select the YouTube player and layout.
	 */
	private static final String CONTEXT_OCTO_HLS_VOD = "fi.eldelin.fuugo.library.player.context.octo.hls.vod";
	private static final String CONTEXT_OCTO_HLS_LIVE = "fi.eldelin.fuugo.library.player.context.octo.hls.live";
	private static final String CONTEXT_MEDIA_PLAYER_LIVE = "fi.eldelin.fuugo.library.player.context.media.player.live";
	private static final String CONTEXT_MEDIA_PLAYER_VOD = "fi.eldelin.fuugo.library.player.context.media.player.vod";
	private static final String CONTEXT_YOUTUBE_LIVE = "fi.eldelin.fuugo.library.player.context.youtube.live";
	private static final String CONTEXT_YOUTUBE_VOD = "fi.eldelin.fuugo.library.player.context.youtube.vod";

	/**
	 * Only the two OCTO contexts look up this session; for every other context getOctoSession
	 * returns null.
	 */
	private static final String SESSION_ID_OCTO = "fi.eldelin.fuugo.frontend.id.octo";
 	
	/**
	 * Static and shared, applied to resizerView while info mode is active.
	 */
	static private final LinearLayout.LayoutParams fullScreenParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); 
	
	/**
	 * Either the local fragment (TAG_LOCAL_PLAYER) or the cast fragment (TAG_REMOTE_PLAYER);
	 * reassigned by onConnectionChanged and onPlaybackStarted2 whenever playback switches
	 * location.
	 */
	PlayerFragment2 playerFragment;

	/**
	 * Container with id fragment_resizer that both player fragments are added to; its layout
	 * params switch between playerLayoutParams and fullScreenParams.
	 */
	View resizerView;
	
	private ViewPager curtainPager;
	/**
	 * Replaced by a new instance every time setCurtainData runs, so never hold on to a reference
	 * to it.
	 */
	private CurtainAdapter curtainAdapter;
    /**
     * Stays null for the TV native layout because setupVideoSelector is not called there, so code
     * that touches it either null-checks it or runs only on branches where it exists.
     */
    GallerySectionLayout videoSelectorLayout;
	/**
	 * Set by onItemNeedsLoad and showSection; onLoadMore reads its container and computeVideoSize
	 * reads its layout rules.
	 */
	Section currentSection;

	
	/**
	 * Null until onReadyVisible, so onStop null-checks it; getKeyword needs it with pages loaded.
	 */
	private DataAddressResolver addressResolver = null;
	/**
	 * Set in onCreate before onReadyVisible runs, so an unsupported context never gets a resolver
	 * listener or pages.
	 */
	private boolean unsupported = false;
	/**
	 * Parallel to videos: an item and a video belong together when item.getIndex() equals
	 * video.getId().
	 */
	private Vector<MediaItem> mediaItems = new Vector<MediaItem>();	
	Vector<Video> videos = new Vector<Video>();
	private Video currentVideo = null;

	/**
	 * Created lazily by the first onLoadMore; onStart re-attaches loadListener and onStop cancels
	 * the loader and detaches the listener.
	 */
	private MediaItemLoader mediaItemLoader = null;
	private MediaItemLoadListener loadListener = null;
	/**
	 * True while the player fills the screen; toggled by enterInfoMode and exitInfoMode, and read
	 * by back handling and onFullScreenRequested.
	 */
	private boolean infoModeActive = false;
	
	/**
	 * Assigned in onCreate only for debug builds, as zero width with weight 1 so the player shares
	 * the row; exitInfoMode restores resizerView to it.
	 */
	LinearLayout.LayoutParams playerLayoutParams = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// validate intent data
		checkDataAddress();

		// note - awake during playback
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Safe to dereference because checkDataAddress above throws when the config is missing;
		// getExtras itself is assumed non-null.
		PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		String context = config.getContext();

		if( context.equals(CONTEXT_OCTO_HLS_VOD) || context.equals(CONTEXT_OCTO_HLS_LIVE) || context.equals(CONTEXT_MEDIA_PLAYER_LIVE) || context.equals(CONTEXT_MEDIA_PLAYER_VOD) ) {
			if( BaseApplication.isTvDevice() ) {
				setContentView(R.layout.activity_tv_player);
			} else { // mobile
				setContentView(R.layout.activity_player2);
				// Mobile native and YouTube layouts contain the gallery selector; the TV layout
				// does not, which is why the TV branch skips this call.
				setupVideoSelector();
			}
		} else if( context.equals(CONTEXT_YOUTUBE_LIVE) || context.equals(CONTEXT_YOUTUBE_VOD) ) {
			setContentView(R.layout.activity_youtube_player);
			setupVideoSelector();
		}

		// Must be found before the player branch below, which adds fragments into this container.
		resizerView = findViewById(R.id.fragment_resizer);

		
    	// playbackLocation comes from the parent class; local playback calls
    	// onConnectionChanged(false), which attaches the local player without pushing a video
    	// because nothing is loaded yet, while remote playback attaches the cast fragment.
    	if( playbackLocation == PlaybackLocation.LOCAL ) {
    		onConnectionChanged(false);
    	} else {
			onPlaybackStarted2();
    	}
		
		curtainPager = (ViewPager) findViewById(R.id.pager);
		curtainAdapter = new CurtainAdapter(getSupportFragmentManager());
		curtainPager.setAdapter(curtainAdapter);
		// Without autoplay the curtain starts hidden; exitInfoMode on TV also keeps it hidden in
		// that case.
		if( !config.isAutoPlay() ) {
			curtainPager.setVisibility(View.GONE);
		}
		
		// Must run before onReadyVisible below, because the unsupported flag decides whether the
		// resolver gets a listener and pages.
		if( !isContextSupported(context) ) {
			unsupported = true;
			showDialogResource(R.string.unsupported_playback_capibility);
		}

		if( isAuthorized() ){ 
			onReadyVisible(); 
		}
		
		applyAutoHideNavigationBar();
		
		if( getSupportActionBar() != null ) {
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayUseLogoEnabled(false);
	 		if( BaseApplication.isTvDevice() ) {
				getSupportActionBar().hide();
	 		}
		}
		
		// Debug builds get fixed weighted params; otherwise a global layout listener is
		// registered, and only while the observer is alive, since adding a listener to a dead
		// ViewTreeObserver throws IllegalStateException.
		if( BaseApplication.isDebugBuild() ) {
            playerLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		} else {
			ViewTreeObserver vto = resizerView.getViewTreeObserver(); 
			if( vto.isAlive() ) {
				vto.addOnGlobalLayoutListener(new PlayerLayoutListener(this));
			} 
		}

		setupMiniController();
	}

	/**
	 * Non-OCTO contexts always count as supported; an OCTO context counts only if the session is
	 * registered. Example: CONTEXT_OCTO_HLS_LIVE with no session → NoSuchSessionException is
	 * caught → false, and onCreate shows the unsupported dialog.
	 */
	private boolean isContextSupported(String context) {
		boolean result = true;
		if( context.equals(CONTEXT_OCTO_HLS_VOD) || context.equals(CONTEXT_OCTO_HLS_LIVE) ) {
			result = false;
			try {
				((BaseApplication) getApplication()).getSession(SESSION_ID_OCTO);
				result = true;
			} catch(BaseApplication.NoSuchSessionException e) {}
		}
		return result;
	}
	
	/**
	 * Returns null for non-OCTO contexts or when the session is missing; the null is passed
	 * straight to loadSession on the player fragment.
	 */
	private Session getOctoSession() {
		Session session = null;
		PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		String context = config.getContext();
		if( context.equals(CONTEXT_OCTO_HLS_VOD) || context.equals(CONTEXT_OCTO_HLS_LIVE) ) {
			try {
				session = ((BaseApplication) getApplication()).getSession(SESSION_ID_OCTO);
			} catch(BaseApplication.NoSuchSessionException e) {}
		}
		return session;
	}

	/**
	 * Wires the gallery to this activity for selection and load-more, and to a
	 * PlayerMediaItemFocusListener for focus changes.
	 */
	private void setupVideoSelector() {
		videoSelectorLayout = (GallerySectionLayout) findViewById(R.id.video_selector);
		videoSelectorLayout.setImageFetcher(getImageFetcher());
		videoSelectorLayout.hideTitle();
		videoSelectorLayout.setMediaItemSelectionListener(this);
		videoSelectorLayout.setMediaItemFocusListener(new PlayerMediaItemFocusListener(this));
		videoSelectorLayout.setLoadMoreListener(this);
		videoSelectorLayout.setBackgroundResource(R.drawable.background_player_control_video_selector);
	}

	@Override
	public final void onMediaItemSelected(MediaItem item) {
		// Only free items start playback; other items open the info dialog instead.
		if( item.isFree() ) {
			// Remote playback is stopped before the switch so the local player takes over the
			// newly chosen video.
			stopRemotePlayback();
			// currentVideo must be set before onInfoButtonClick below, because getMediaItem
			// derives the curtain item from it.
			currentVideo = getVideoForMediaItem(item);
			trackVideoPlay(currentVideo);
			playerFragment.onVideoChanged(currentVideo);
			// Highlights the info button and rebuilds the info curtain for the new item.
			onInfoButtonClick(findViewById(R.id.video_player_info_button));
			if( playerFragment instanceof TvPlayerFragment ) {
				TvPlayerFragment tpf = (TvPlayerFragment) playerFragment;
				tpf.updateInfo(item);
			}
			// Closes any open selector dialog once the choice has been acted on.
			dismissVideoSelector();
			dismissChannelSelector();
		} else { // show media item info instead of playing
			MediaItemInfoDialog.newInstance(item).show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.media.item.info");
		}
	}

	private void dismissVideoSelector() {
		// Assumes whatever fragment carries this tag is a DialogFragment, as the show calls below
		// create it.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_VIDEO_SELECTOR);
		if (fragment != null) {
			((DialogFragment) fragment).dismiss();
		}
	}

	private void dismissChannelSelector() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CHANNEL_SELECTOR);
		if (fragment != null) {
			((DialogFragment) fragment).dismiss();
		}
	}

	/**
	 * Runs first in onCreate so every later getParcelable of the config can assume a non-null
	 * value.
	 */
	@Override
	protected final void checkDataAddress() {
		super.checkDataAddress();
		if( getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG) == null ) {
			throw new IllegalArgumentException("Missing mandatory Intent param: " + EXTRA_PLAYER_CONFIG);
		}
	}
	
	@Override
	protected final void onReadyVisible() {
		// Builds a fresh resolver on each call; an unsupported context keeps it with no pages, so
		// onReadyPostponed skips resolution.
		super.onReadyVisible();
		
		addressResolver = new DataAddressResolver();
		if( !unsupported ) {
			addressResolver.setEventListener(this);
			try {
				addressResolver.setPages(((BaseApplication) getApplication()).getPages());
				// A null video yields the keyword plus "/" as the title, such as "News/Live/".
				updateTitle((Video) null);
			} catch (ContentSourceException e) {
				e.printStackTrace();
				// Page loading failure ends in a fatal error carrying code 3026.
				showFatalError(new fi.eldelin.fuugo.utils.Error(getResources().getString(R.string.failed_to_load_data), 3026));
			}
		}
	}
	
	/**
	 * Example: keyword "News/Live" and video title "Goals" → "News/Live/Goals"; with a null video
	 * → "News/Live/".
	 */
	private void updateTitle(Video video) {
		if( getSupportActionBar() != null ) {
			String keyword = getKeyword();
			keyword += "/";
			setActionBarTitle(video == null? keyword : keyword + video.getVideoInfo().getTitle());
		}
	}

	@Override
	public final String getKeyword() {
		DataAddress address = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
		String result = addressResolver.findPage(address).getName() + "/";
		result += addressResolver.findSection(address).getName();
		return result;
	}

	@Override
	public final boolean supportsLive() {
		boolean result = false;
		DataAddress address = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
		Section section = findSection2(address);
		if( section instanceof LiveSection ) {
			result = ((LiveSection) section).getHasEpg();
		}
		return result;
	}
	
	@Override
	public final boolean supportsReplay() {
		// Replay depends only on whether the "twitter4j" social provider is registered.
		return ((BaseApplication) getApplication()).getSocialProvider("twitter4j") != null;
	}
	
	@Override
	public final boolean supportsSearch() {
		return ((BaseApplication) getApplication()).isFlagR();
	}

	@Override
	public void onStart() {
		// Each start re-runs authorization-dependent work, because onStop stops loading and the
		// selector.
		super.onStart();
		
		if( isAuthorized() ) { 
			onReadyPostponed();
		}
		
		// Re-attaches the listener that onStop removed, so load-more results resume after the
		// activity comes back.
		if( mediaItemLoader != null ) {
			mediaItemLoader.addListener(loadListener);
		}
		
		// The visibility listener is installed only on API 14 and up and only when the auto-hide
		// preference is on; otherwise any earlier listener is cleared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			SharedPreferences defaultSharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			if( defaultSharedPref.getBoolean("auto_hide_navigation_bar", false) ) {
				getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PlayerSystemUiListener2(this));
			} else {
				getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
			}
		} 

		startReporting();

		PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
    	// Info mode is entered at every start unless low latency is on without tunneling: not low
    	// latency → enter; low latency and tunneled → enter; low latency only → stay windowed.
    	if( !config.isLowLatency() ) {
    		enterInfoMode();
    	} else if( config.isTunneled() ) {
    		enterInfoMode();
    	}
	}

	@Override
	protected final void onReadyPostponed() {
		super.onReadyPostponed();
		
		// Resolution is skipped when pages failed to load or the context is unsupported; results
		// return through the listener set in onReadyVisible.
		if( addressResolver.hasPages() ) {
			DataAddress address = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
			addressResolver.resolveContent(address);
		}
		if( videoSelectorLayout != null ) {
			videoSelectorLayout.start();
		}
	}
	
	@Override
	public final void onItemNeedsLoad(MediaItem item) {
		Vector<MediaItem> items = new Vector<MediaItem>();
		Section section = createSection(item.getMediaType(), item, items);
		currentSection = section; // keep section for video info view and load-more
		if( playerFragment instanceof TvPlayerFragment ) {
			TvPlayerFragment tpf = (TvPlayerFragment) playerFragment;
			// TV uses the section's layout metrics for its aspect ratio instead of a gallery.
			tpf.setAspectRatio(computeVideoSize());
		} else {
			videoSelectorLayout.setSection(section);			
		}
	}

	@Override
	public final void onItemReady(MediaItem item) {
		try {
			Vector<MediaItem> items;
			Section section;
			// A non-free container plays its children and becomes the load-more source; anything
			// else becomes a one-item section with a null container, which createSection turns
			// into a plain selector without load-more.
			if (item instanceof MediaContainer && !item.isFree()) {
				items = ((MediaContainer) item).getItems();
				section = createSection(item.getMediaType(), item, items);
			} else {
				items = new Vector<MediaItem>();
				items.add(item);
				section = createSection(item.getMediaType(), null, items);
			}
			mediaItems = items;
			// Throws VideoInitializationException for an empty list, caught below and shown
			// through onError.
			videos = createVideos5(mediaItems);
			showSection(section);
		} catch (VideoInitializationException e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public final void onSectionReady(MediaItemSection section) {
		try {
			mediaItems = section.getPlayableItems();
			// Called before firstElement on the next line, so an empty section fails here with the
			// no-content message rather than with NoSuchElementException.
			videos = createVideos5(mediaItems);
			// Only a LoadMoreSection carries a container, which keeps load-more working for the
			// rebuilt section.
			MediaItem container = section instanceof LoadMoreSection ? ((LoadMoreSection) section).getContainer() : null;
			Section newSection = createSection(mediaItems.firstElement().getMediaType(), container, mediaItems);
			showSection(newSection);
		} catch (VideoInitializationException e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}
 
	/**
	 * Chooses the starting video, loads the player session, updates the selector or TV view and
	 * shows the info curtain. Starting video order: the URL saved for this keyword, then the video
	 * whose id equals the address's focus-or-content id, then the first video. Example: nothing
	 * saved, focus id 7 → video 7; no video 7 → first element.
	 */
	private void showSection(Section section) {
		Vector<Video> videos = this.videos;
		
		Video video = null;
		if( !videos.isEmpty() ) {
			// prefer the previously played video
			String key = getPreferenceKey();
			String value = loadPreference(key);
		    // An empty key or empty saved value skips the URL match entirely.
		    if( key.length() > 0 && value.length() > 0 ) {
		    	for (Video v : videos) {
		    		if( v.getDefaultQualityUrl().url.equals(value) ) {
			    		video = v;
			    		break;
		    		}
				}
		    }
			if (video == null) {
				DataAddress address = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
				video = findVideoById(videos, address.getFocusOrContent());
			}
			// The size check always passes inside this branch because the list was checked
			// non-empty above.
			if (video == null && videos.size() > 0) {
				video = videos.firstElement();
			}
		}

		currentVideo = video;
		trackVideoPlay(video);

		// The session and list must be loaded before onVideoChanged at the end selects a video
		// from them.
		playerFragment.loadSession(getOctoSession(), videos);
		
		// Stored before computeVideoSize, which reads the section's layout composition and rules.
		currentSection = section; // keep section for video info view and load-more
		if (playerFragment instanceof TvPlayerFragment) {
			TvPlayerFragment tpf = (TvPlayerFragment) playerFragment;
			tpf.setAspectRatio(computeVideoSize());
		} else {
			videoSelectorLayout.setSection(section);
			videoSelectorLayout.start();
		}
		
		Video previous = video;
		if( videoSelectorLayout != null ) {
			// Posted rather than run directly so focus is applied after the current main-thread
			// message, by which time setSection and start have run.
			new Handler().post(new PlayerVideoFocusRunnable(this, previous));
		}

		MediaItem item = getMediaItemForVideo3(video);
		View button = findViewById(R.id.video_player_info_button);
		// Passing the info button marks it pressed and resets the other curtain buttons.
		updateButtonStates(button);
		showInfoCurtain(item);
		
		// With a single video there is nothing to choose, so the gallery is hidden.
		if( this.videos.size() == 1 ) {
			if( videoSelectorLayout != null ) {
				videoSelectorLayout.setVisibility(View.GONE);
			}
		}

		warnAboutMisconfigurations3(mediaItems);
		
		// Skipped for an empty list, where currentVideo is still null.
		if( !videos.isEmpty() ) {
			playerFragment.onVideoChanged(currentVideo);
		}
	}

	/**
	 * Rejects an empty list with the localized no-content message; otherwise delegates to
	 * VideoFactory with the application's video data and stream key.
	 */
	final Vector<Video> createVideos5(Vector<MediaItem> items) throws VideoInitializationException {
		if (items.size() == 0) {
			String message = getResources().getString(R.string.info_nocontent);
			throw new VideoInitializationException(message);
		}

		Vector<Video> videos = VideoFactory.createVideos(items, ((BaseApplication) getApplication()).getVideos(), ((BaseApplication) getApplication()).getStreamKey());

		return videos;
	}

	/**
	 * Linear scan; returns null when no video has the id, letting the caller fall back to the
	 * first video.
	 */
	private static Video findVideoById(Vector<Video> videos, int id) {
		for (Video video : videos) {
			if (video.getId() == id) {
				return video;
			}
		}
		return null;
	}
	
	/**
	 * Stores the default-quality URL under the keyword's key; showSection compares against that
	 * same URL on the next load. A null video is ignored.
	 */
	private void saveLastPlayed(Video video) {
		if( video != null ) {
		    String key = getPreferenceKey();
		    String value = video.getDefaultQualityUrl().url;
			savePreference(key, value);
		}
	}

	/**
	 * For keyword "News/Live" the key is
	 * "fi.eldelin.fuugo.library.preference.key.previously.played/News/Live".
	 */
	private String getPreferenceKey() {
		return "fi.eldelin.fuugo.library.preference.key.previously.played/" + getKeyword();
	}
	
	/**
	 * The saved choice is removed on exit unless the subtitles flag is set; commit writes
	 * synchronously.
	 */
	private void clearLastPlayed() {
		PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		if( !config.isSubtitles() ) {
			SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
			editor.remove(getPreferenceKey());
			editor.commit();
		}
	}

	private void warnAboutMisconfigurations3(Vector<MediaItem> items) {
		PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		for (MediaItem item : items) {
			PlayerConfig badPlayerConfig = ActivityLauncher.createPlayerConfig(item);
			if( badPlayerConfig.getName().compareTo(config.getName()) != 0 ) {
				// mismatching configurations are detected but not acted upon
			}
		}
	}
	
	@Override
	public final void onError(String message) {
		// Hides the player fragment before showing the message so the failed player is not left
		// visible under the dialog.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.hide(playerFragment.asFragment());
		fragmentTransaction.commit();
		showDialog(message);
	}

	@Override
	public void onBackPressed() { 
		// TV runs the default back handling; on mobile the first back leaves info mode and a later
		// one finishes.
		boolean isTv = BaseApplication.isTvDevice();
		if( isTv ) {
			super.onBackPressed();
			clearLastPlayed();
		} else {
			if( infoModeActive ) {
				exitInfoMode();
			} else {
				Intent intent = new Intent();
				// RESULT_OK signals that a load-more loader was created during this visit;
				// otherwise RESULT_CANCELED.
				if( mediaItemLoader != null ) {
					setResult(RESULT_OK, intent);
				} else {
					setResult(RESULT_CANCELED, intent);
				}
				clearLastPlayed();
				finish();
			}
		}
	}
	
	@Override
	public void onStop() {
		// Stops resolver loading and the gallery, cancels any pending load and detaches its
		// listener (onStart re-adds it), commits tracking, then refreshes the authorization token
		// in onStopStep.
		super.onStop();
		
		if( addressResolver != null ) {
			addressResolver.stopLoading();
		}
		if( videoSelectorLayout != null ) {
			videoSelectorLayout.stop();
		}
		playerFragment.showQualitySelector();
		
		if (mediaItemLoader != null) {
            mediaItemLoader.cancel();
            mediaItemLoader.removeListener(loadListener);
		}

		if (CsmTracker.isEnabled()) {
			CsmTracker.get().commit();
		}

		onStopStep();
	}

	/**
	 * Maps a media type to a selector section. SEARCH is first replaced by the search container's
	 * own type, so item must then be a SearchContainer. CLIP and PLAYLIST yield a LoadMoreSection
	 * when a container is given and a plain playlist section otherwise. MOVIE and LIVESTREAM use
	 * fixed or config-chosen compositions, and any other type throws
	 * UnsupportedOperationException.
	 */
	private Section createSection(MediaType type, MediaItem item, Vector<MediaItem> items) {
		MediaItemSection result;
		
		if (type == MediaType.SEARCH) {
			type = ((SearchContainer) item).getSearchType();
		}
		if( type == MediaType.CLIP || type == MediaType.PLAYLIST ) {
			if( item != null ) {
				result = new LoadMoreSection(item, "copy", "load-more-selector", items);
			} else {
				result = new MediaItemSection(MediaType.PLAYLIST, "copy", "vod-selector", items);
			}
            result.setLayoutType("gallery");
            PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		    // Clip and playlist sections take their composition from the config; the other
		    // branches choose one here.
		    result.setLayoutComposition(config.getLayout());
		    result.setItemsList(getCurrentItems());
		} else if( type == MediaType.MOVIE ) {
		    result = new MediaItemSection(MediaType.PLAYLIST, "", "movie-selector", items);
            result.setLayoutType("gallery");
            result.setLayoutComposition(LayoutCompositionId.SMALL_2_TO_3_L2);
		    result.setItemsList(getCurrentItems());
		} else if( type == MediaType.LIVESTREAM ) {
			LiveSection ls = new LiveSection(MediaType.LIVESTREAM, "", "livestream-selector", items);
			result = ls;
			ls.setItemsList(getCurrentItems());
			ls.setHasEpg(supportsLive());
			PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
			// Legacy mode wins over muted; with neither flag the tiny 16:9 composition is used.
			if( config.isLegacyMode() ) {
				ls.setLayoutComposition(LayoutCompositionId.MOLECULAR_16_TO_9_L3);
			} else if( config.isMuted() ) {
				ls.setLayoutComposition(LayoutCompositionId.MOLECULAR_SQUARE_L3);
			} else {
				ls.setLayoutComposition(LayoutCompositionId.TINY_16_TO_9_L2);
			}
		} else {
			throw new UnsupportedOperationException("Unsupported content type: " + type);
		}
		
		return result;
	}

	/**
	 * Returns the items of the section at the Intent address, or null when that section is not
	 * found; callers null-check before iterating.
	 */
	private Vector<MediaItem> getCurrentItems() {
		Vector<MediaItem> result = null;
		DataAddress address = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
		Section currentSection = findSection2(address);
		if( currentSection != null ) {
			result = currentSection.getOrCreateItems();
		}
		return result;
	}

	@Override
	public final void onFullScreenRequested() {
		if( infoModeActive ) {
			exitInfoMode();
		} else {
			enterInfoMode();
		}
	}
	
	private void exitInfoMode() {
		boolean isTv = BaseApplication.isTvDevice();
		// On TV the curtain reappears only with autoplay, matching onCreate; mobile also restores
		// the action bar and, when there is more than one item, the gallery.
		if ( isTv ) {
			PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
			if( config.isAutoPlay() ) {
				curtainPager.setVisibility(View.VISIBLE);
			}
		} else {
			curtainPager.setVisibility(View.VISIBLE);	
			if( mediaItems.size() > 1 ) {
				videoSelectorLayout.setVisibility(View.VISIBLE);
			}
			getSupportActionBar().show();
		}
		// Restores the windowed params saved in playerLayoutParams.
		resizerView.setLayoutParams(playerLayoutParams);
        infoModeActive = false;
		playerFragment.showControls();
	}

	private void enterInfoMode() {
		curtainPager.setVisibility(View.GONE);
		resizerView.setLayoutParams(fullScreenParams);
		infoModeActive = true;
		playerFragment.hideControls();
		applyAutoHideNavigationBar();
		
		PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		String context = config.getContext();
		boolean isTv = BaseApplication.isTvDevice();
		// Mobile always hides the gallery and action bar; TV does so only for the YouTube
		// contexts, whose layout has a gallery.
		if( !isTv || context.compareTo(CONTEXT_YOUTUBE_LIVE) == 0 || context.compareTo(CONTEXT_YOUTUBE_VOD) == 0 ) {
			videoSelectorLayout.setVisibility(View.GONE);
			getSupportActionBar().hide();
		}
	}

	@Override
	public final void onVideoSelected(Video video) {
		// Persists the choice so showSection can restore it next time under the same keyword.
		saveLastPlayed(video);
		MediaItem item = getMediaItemForVideo3(video);
		// The adapter updated here is the one most recently created by setCurtainData.
		curtainAdapter.setMediaItem(item);
		
		if( playerFragment instanceof TvPlayerFragment ) {
			TvPlayerFragment tpf = (TvPlayerFragment) playerFragment;
			tpf.updateInfo(item);
		} else {
			updateTitle(video);
			configureCurtainButtons(item);
		}		
	}

	/**
	 * Each of the three buttons is shown when any item of the current section has that related
	 * type or the selected item itself has it, and hidden otherwise. Buttons absent from the
	 * layout are skipped. The item must not be null.
	 */
	private void configureCurtainButtons(MediaItem item) {
		{
			boolean displayed = false;
			{ // behaviour for RSS
				if( hasRelatedType(MediaType.RELATED_RSS) ) {
					displayed = true;
				}
				
				if( item.isMediaType(MediaType.RELATED_RSS) ) {
					displayed = true;
				}
			}
			// show button or not
			View button = findViewById(R.id.video_player_rss_button);
			if( button != null ) {
				if( displayed ) {
					button.setVisibility(View.VISIBLE);
				} else {
					button.setVisibility(View.GONE);
				}
			}
		}

		{
			boolean displayed = false;
			if( hasRelatedType(MediaType.RELATED_STATS) ) {
				displayed = true;
			}
			if( item.isMediaType(MediaType.RELATED_STATS) ) {
				displayed = true;
			}
			// show button or not
			View button = findViewById(R.id.video_player_stats_button);
			if( button != null ) {
				if( displayed ) {
					button.setVisibility(View.VISIBLE);
				} else {
					button.setVisibility(View.GONE);
				}
			}
		}
		
		{
			boolean displayed = false;
			if( hasRelatedType(MediaType.RELATED_WEB) ) {
				displayed = true;
			}
			if( item.isMediaType(MediaType.RELATED_WEB) ) {
				displayed = true;
			}
			// show button or not
			View button = findViewById(R.id.video_player_web_button);
			if( button != null ) {
				if( displayed ) {
					button.setVisibility(View.VISIBLE);
				} else {
					button.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Returns false when the current section cannot be found; otherwise stops at the first item of
	 * the given type.
	 */
	private boolean hasRelatedType(MediaType mediaType) {
		Vector<MediaItem> items = getCurrentItems();
		boolean result = false;
		if( items != null ) {
			for (MediaItem item : items) {
				if( item.getMediaType() == mediaType ) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	@Override
	public final void onVideoPlayed(Video video) {
		// When the video has a matching item, its subscription table property is passed to the
		// application's user updater.
		MediaItem item = getMediaItemForVideo3(video);
		if( item != null ) {
			String table = item.getProperty(Property.SUBSCRIPTION_ID_TABLE);
			((BaseApplication) getApplication()).startUserUpdater((Object) table);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// onPrepare runs for every key press; BACK and ESCAPE are consumed on the way down so that
		// onKeyUp alone handles them.
		super.onKeyDown(keyCode, event);
		
		boolean result = false;
		playerFragment.onPrepare();
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_ESCAPE:
			result = true;
			break;
		}

		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// BACK is kept from the default key-up handling because onBackPressed is called explicitly
		// below; without this, back could be handled twice.
		if( keyCode != KeyEvent.KEYCODE_BACK ) {
			super.onKeyUp(keyCode, event);
		}
				
		boolean result = false;
		switch (keyCode) {

		case KeyEvent.KEYCODE_DPAD_UP:
			// DPAD_UP advances to the next video in the list through onDetailScreenRequested.
			onDetailScreenRequested();
			playerFragment.setFullScreen(true);
			result = true;
			break;
			
		case KeyEvent.KEYCODE_DPAD_DOWN:
			// Moves to the previous video. Example: current index 3 → the video at index 2 is
			// selected; at index 0 nothing changes. Either way the key is reported handled.
			result = getCurrentVideoIndex() == 0; // nothing to do when already at the first channel
			if( !result ) {
				int i = getCurrentVideoIndex() - 1;
				Video video = videos.get(i);
				onMediaItemSelected(getMediaItemForVideo3(video));
			}
			playerFragment.setFullScreen(true);
			result = true;
			break;

		// show the channel selector for live video, otherwise the player controls
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			if( currentVideo != null ) {
				if (currentVideo.getVideoInfo().isLive()) {
					onShowChannelSelectorClick(null);
					result = true;
				} else {
					result = showPlayerControls();
				}
			}
			break;

		case KeyEvent.KEYCODE_MENU:
			result = showPlayerControls();
			break;

		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_ESCAPE:
			onBackPressed();
			result = true;
			break;

			// channel jumping digits
		case KeyEvent.KEYCODE_0:
			updateChannelJumpingBadge2(0);
			result = true;
			break;
		case KeyEvent.KEYCODE_1:
			updateChannelJumpingBadge2(1);
			result = true;
			break;
		case KeyEvent.KEYCODE_2:
			updateChannelJumpingBadge2(2);
			result = true;
			break;
		case KeyEvent.KEYCODE_3:
			updateChannelJumpingBadge2(3);
			result = true;
			break;
		case KeyEvent.KEYCODE_4:
			updateChannelJumpingBadge2(4);
			result = true;
			break;
		case KeyEvent.KEYCODE_5:
			updateChannelJumpingBadge2(5);
			result = true;
			break;
		case KeyEvent.KEYCODE_6:
			updateChannelJumpingBadge2(6);
			result = true;
			break;
		case KeyEvent.KEYCODE_7:
			updateChannelJumpingBadge2(7);
			result = true;
			break;
		case KeyEvent.KEYCODE_8:
			updateChannelJumpingBadge2(8);
			result = true;
			break;
		case KeyEvent.KEYCODE_9:
			updateChannelJumpingBadge2(9);
			result = true;
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Enters full screen only while the player is not playing; the return value tells the key
	 * handler whether the key was used.
	 */
	private boolean showPlayerControls() {
		boolean result = false;
		if (!playerFragment.isPlaying()) {
			playerFragment.setFullScreen(true);
			result = true;
		}
		return result;
	}
	
	/**
	 * Matches item index to video id; returns null for a null video or when no item has that id.
	 */
	final MediaItem getMediaItemForVideo3(Video video) {
		MediaItem result = null;
		if( video != null ) {
			for (MediaItem item : mediaItems) {
				if( item.getIndex() == video.getId() ) {
					result = item;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * The reverse match of getMediaItemForVideo3; mediaItem must not be null, and null is returned
	 * when no video has the item's index.
	 */
	final Video getVideoForMediaItem(MediaItem mediaItem) {
		Video result = null;
		for (Video video : videos) {
			if( video.getId() == mediaItem.getIndex() ) {
				result = video;
				break;
			}
		}
		return result;
	}

	@Override
	protected final void onAuthenticated() {}

	@Override
	public final void onLoadMore() {
		// Load-more is possible only for a LoadMoreSection; the loader is created once and reused,
		// and loadItem is issued only when the loader reports the container loadable.
		if( currentSection instanceof LoadMoreSection ) {
			MediaItem mediaItem = ((LoadMoreSection) currentSection).getContainer();
			
			if( mediaItemLoader == null ) {
				mediaItemLoader = MediaItemLoaderFactory.create();
				loadListener = new PlayerMediaItemLoadListener(this);
				mediaItemLoader.addListener(loadListener);					
			}
			
			if( mediaItemLoader.isLoadable(mediaItem) ) {
				mediaItemLoader.loadItem(mediaItem);
			}
		}
	}

	@Override
	public final void onVideoEnded(Video video) {
		// Pending interruptible work is cancelled before authorization is checked again for the
		// item that just ended.
		cancelInterruptibles();
		
		MediaItem item = getMediaItemForVideo3(video);
		requestAuthorization(item, new PlayerAuthZListener(this, video));
	}

	// stops playback when the user lacks the rights to watch
	void stopPlaybackIfNeeded(VideoStatus status) {
		// For these four denial statuses the loading indicator is hidden; any other status leaves
		// the player as it is.
		if( status == VideoStatus.TRIAL_PERIOD_HAS_EXPIRED || status == VideoStatus.SUBSCRIPTION_REQUIRED
				|| status == VideoStatus.INVALID_USER || status == VideoStatus.ERROR ) {
			playerFragment.hideLoading();
		}
	}

	void onVideoStatusReceived(VideoStatus status, Video video) {
		// Builds a content-only address with the Intent's page and section but the video's id; a
		// null video is ignored.
		if( video != null ) {
			DataAddress currentAddress = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
			handleVideoStatus(status, DataAddress.forContentOnly(currentAddress.getPage(), currentAddress.getSection(), video.getId()));
		}
	}
	
	@Override
	protected final void onPlaybackAddress(DataAddress address) {
		// Switches the player to the video paired with the item found at the given address.
		MediaItem mediaItem = findMediaItem(address);
		playerFragment.onVideoChanged(getVideoForMediaItem(mediaItem));
	}

	@Override
	public final void onTweetSelected(MediaItem mediaItem) {
		// The item index is passed as the profile id.
		openTwitterProfile((long) mediaItem.getIndex());
	}

	public final void showProviderAuth(SocialProvider socialProvider) {
		startSocialAuth(socialProvider);
	}

	@Override
	public final MediaItem getMediaItem() {
		// Returns null until a video has been chosen.
		return currentVideo != null ? getMediaItemForVideo3(currentVideo) : null;
	}

	/**
	 * Shows the pressed image on whichever button equals the given view and the normal image on
	 * the others; a view that is none of these buttons resets them all.
	 */
	private void updateButtonStates(View view) {
		ImageButton button1 = (ImageButton) findViewById(R.id.video_player_info_button);
		ImageButton button2 = (ImageButton) findViewById(R.id.video_player_rss_button);
		ImageButton button3 = (ImageButton) findViewById(R.id.video_player_stats_button);
		ImageButton button4 = (ImageButton) findViewById(R.id.video_player_comments_button);
		ImageButton button5 = (ImageButton) findViewById(R.id.video_player_share_button);

		setButtonImage(view, button1, R.drawable.icon_info, R.drawable.icon_info_pressed);
		setButtonImage(view, button2, R.drawable.icon_rss, R.drawable.icon_rss_pressed);
		setButtonImage(view, button3, R.drawable.icon_stats, R.drawable.icon_stats_pressed);
		setButtonImage(view, button4, R.drawable.logo_twitter, R.drawable.logo_twitter_pressed);
		setButtonImage(view, button5, R.drawable.icon_share, R.drawable.icon_share_pressed);
	}

	private static void setButtonImage(View current, ImageButton button, int imgId, int pressedId) {
		if( button != null ) {
			// Reference comparison: only the exact clicked view instance gets the pressed image.
			if( current == button ) {
				button.setImageResource(pressedId);
			} else {
				button.setImageResource(imgId);
			}
		}
	}

	private void showInfoCurtain(MediaItem nw) {
        Vector<CurtainData> cds = new Vector<CurtainData>();
        PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
		// The info page is added only with the preload flag; otherwise the curtain is set to an
		// empty list.
		if( config.isPreload() ) {
			cds.add(new CurtainData(CurtainType.VIDEO_INFO, nw, getString(R.string.message_info)));
		}
		setCurtainData(cds);
	}

	/**
	 * Builds related pages from the section items of the requested type plus sub-items generated
	 * from mediaItem when it carries that type; mediaItem must not be null.
	 */
	private void showRelatedCurtain(MediaItem mediaItem, MediaType type) {
		Vector<CurtainData> items = new Vector<CurtainData>();
		
		Vector<MediaItem> relatedItems = getCurrentItems();
		if( relatedItems != null ) {
			for (MediaItem item : relatedItems) {
				if( item.getMediaType() == type ) {
					items.add(new CurtainData(CurtainType.RELATED, item, item.getId()));
				}
			}
		}

		if( mediaItem.isMediaType(type) ) {
			Vector<MediaItem> mis = MediaItemFactory.createItems(mediaItem, type);
			for (MediaItem mi : mis) {
				items.add(new CurtainData(CurtainType.RELATED, mi, mi.getId()));
			}
		} 
		
		setCurtainData(items);
	}

	private void setCurtainData(Vector<CurtainData> items) {
		// A new adapter is created and attached before items are set, so the pager shows only this
		// list.
		curtainAdapter = new CurtainAdapter(getSupportFragmentManager());
		curtainPager.setAdapter(curtainAdapter);
		curtainAdapter.setItems(items);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_player, menu);
		setupActionMenu(menu);
		return true;
	}
	
	@Override
	public final Section getSection() {
		return currentSection;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any dialog dismissal closes both selector dialogs, whichever one triggered it.
		dismissVideoSelector();
		dismissChannelSelector();
	}

	/**
	 * The returned Size is built from the metric's padding and spacing for the current section's
	 * layout; currentSection must be set first.
	 */
	private Size computeVideoSize() {
		Face face = Face.getInstance();
		Metric metric = face.getMetric(this, currentSection.getLayoutComposition(), currentSection.getRules());
		return new Size(metric.padding, metric.spacing);
	}
	
	@Override
	protected final void onStopStep() {
		// On stop, the current item's subscription table refreshes the authorization token and
		// restarts the user updater.
		if( currentVideo != null ) {
			MediaItem mediaItem = getMediaItemForVideo3(currentVideo);
			if( mediaItem != null ) {
				String table = mediaItem.getProperty(Property.SUBSCRIPTION_ID_TABLE);
				((BaseApplication) getApplication()).updateAuthorizationToken(currentVideo, table);
				((BaseApplication) getApplication()).startUserUpdater((Object) table);
			}
		}
	}

	@Override
	protected final void onLoginSucceeded() {
		// Seeking follows the login result: enabled on success, disabled on failure.
		playerFragment.setSeekEnabled(true);
	}

	@Override
	protected final void onLoginFailed() {
		playerFragment.setSeekEnabled(false);
	}

	@Override
	protected final MediaItem getCurrentMediaItem() {
		return getMediaItemForVideo3(currentVideo);
	}

	@Override
	protected final DataAddress getDataAddress(int mediaItemId) {
		DataAddress currentAddress = (DataAddress) getIntent().getExtras().getParcelable(EXTRA_DATA_ADDRESS);
		return DataAddress.forContentOnly(currentAddress.getPage(), currentAddress.getSection(), mediaItemId);
	}

	@Override
	protected final void onPlaybackStarted2() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_REMOTE_PLAYER);
		if( fragment == null ) {
			fragment = CastPlayerFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_resizer, fragment, TAG_REMOTE_PLAYER).commit();
		}
		
		Fragment lcl = getSupportFragmentManager().findFragmentByTag(TAG_LOCAL_PLAYER);
		// release is called on the old playerFragment before the field is reassigned below.
		if( lcl != null && lcl.isVisible() ) {
			playerFragment.release();
			getSupportFragmentManager().beginTransaction().hide(lcl).commit();
		}
		playerFragment = (PlayerFragment2) fragment;
		playerFragment.loadSession(getOctoSession(), videos);

		if( fragment.isHidden() ) {
			getSupportFragmentManager().beginTransaction().show(fragment).commit();
		}
	}

	@Override
	protected final void onVideoChanged(Video video) {
		playerFragment.onVideoError(video);
	}
	
	@Override
	public final void onConnectionChanged(boolean disconnected) {
		// hide remote player
		Fragment rmt = getSupportFragmentManager().findFragmentByTag(TAG_REMOTE_PLAYER);
		if( rmt != null && rmt.isVisible() ) {
			getSupportFragmentManager().beginTransaction().hide(rmt).commit();
		}
		
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_LOCAL_PLAYER);
		if( fragment == null ) { // create new player
			PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
			String context = config.getContext();
			if( context.equals(CONTEXT_OCTO_HLS_VOD) || context.equals(CONTEXT_OCTO_HLS_LIVE) || context.equals(CONTEXT_MEDIA_PLAYER_LIVE) || context.equals(CONTEXT_MEDIA_PLAYER_VOD) ) {
				if( BaseApplication.isTvDevice() ) {
					fragment = TvPlayerFragment.getCurrentPosition();
				} else { // mobile
					fragment = NativePlayerFragment2.newInstance();
				}
			} else if( context.equals(CONTEXT_YOUTUBE_LIVE) || context.equals(CONTEXT_YOUTUBE_VOD) ) {
				fragment = YouTubePlayerFragment.newInstance();
			}
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_resizer, fragment, TAG_LOCAL_PLAYER).commit();
		} else if( fragment.isHidden() ) { // activate player
			getSupportFragmentManager().beginTransaction().show(fragment).commit();
		}
		
		playerFragment = (PlayerFragment2) fragment;
		playerFragment.loadSession(getOctoSession(), videos);
		// The current video is only pushed when disconnected. On the initial local setup from
		// onCreate, nothing is loaded yet.
		if( disconnected ) {
			playerFragment.onVideoChanged(currentVideo);
		}
		// Runs whether or not the current video was pushed above.
		playerFragment.onVideoError(currentVideo);
	}

	@Override
	public final void onDetailScreenRequested() {		
		if ((getCurrentVideoIndex() == videos.size() - 1) == false) { // nothing to do at the last channel
			int i = getCurrentVideoIndex() + 1;
			Video video = videos.get(i);
			onMediaItemSelected(getMediaItemForVideo3(video));
		}
	}

	/**
	 * Returns -1 when no video has the current id; currentVideo must not be null.
	 */
	private int getCurrentVideoIndex() {
		int result = -1;
		for (Video video : videos) {
			if (video.getId() == currentVideo.getId()) {
				result = videos.indexOf(video);
				break;
			}
		}
		return result;
	}

	private void updateChannelJumpingBadge2(int number) {
		// An existing badge just receives the digit; otherwise full screen is left and a new badge
		// is added over the video frame with fade animations.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CHANNEL_JUMPING_BADGE);
		if (fragment instanceof ChannelJumpingBadgeFragment) {
			((ChannelJumpingBadgeFragment) fragment).addDigit(number);
		} else {
			playerFragment.setFullScreen(false);
			fragment = ChannelJumpingBadgeFragment.newInstance(number);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
			fragmentTransaction.add(R.id.video_frame, fragment, TAG_CHANNEL_JUMPING_BADGE);
			fragmentTransaction.show(fragment);
			fragmentTransaction.commit();
		}
	}
	
	@Override
	public final void jumpToChannel(int number) {
		boolean result = false;
		for (MediaItem mediaItem : mediaItems) {
			String logicalNumber = mediaItem.getProperty(Property.LOGICAL_NUMBER);
			try {
				if( number == Integer.parseInt(logicalNumber) ) {
					playerFragment.onVideoChanged(getVideoForMediaItem(mediaItem));
					result = true;
					break;
				}
			} catch (NumberFormatException e) {
				// item has no numeric logical number
			}
		}
		if( !result ) {
			String message = String.format(getString(R.string.unknown_channel_location), number);
			showToast(message);
		}
		removeFragment(TAG_CHANNEL_JUMPING_BADGE);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CHANNEL_SELECTOR);
		if (fragment instanceof ChannelSelectorDialog) {
			ChannelSelectorDialog dialog = (ChannelSelectorDialog) fragment;
			dialog.hideChannelJumpingBadge();
			if( result ) {
				dismissChannelSelector();
			}
		}

		fragment = getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.epg");
		if (fragment instanceof EpgDialog) {
			EpgDialog dialog = (EpgDialog) fragment;
			dialog.removeChannelJumpingBadge();
			if( result ) {
				dialog.dismiss();
			}
		}
	}

    public void onStartAuthorizationClick(View clicked) {
    	// The clicked view's tag carries the social service name used to pick the provider.
    	String socialService = (String) clicked.getTag();
		startSocialAuth(getSocialProvider(socialService));
    }

	public void onInfoButtonClick(View v) {
		// Each curtain button handler first marks the clicked button pressed, then rebuilds the
		// curtain for the current item.
		updateButtonStates(v);
		showInfoCurtain(getMediaItem());
	}
	
	public void onRssButtonClick(View v) {
		updateButtonStates(v);
		showRelatedCurtain(getMediaItem(), MediaType.RELATED_RSS);
	}
	
	public void onStatsButtonClick(View v) {
		updateButtonStates(v);
		showRelatedCurtain(getMediaItem(), MediaType.RELATED_STATS);
	}
	
	public void onWebButtonClick(View v) {
		updateButtonStates(v);
		showRelatedCurtain(getMediaItem(), MediaType.RELATED_WEB);
	}
	
	public void onCommentsButtonClick(View v) {
		updateButtonStates(v);
		MediaItem item = getMediaItem();
        Vector<CurtainData> cds = new Vector<CurtainData>();
		// Without the "twitter4j" provider the curtain is set to an empty list.
		SocialProvider sp = ((BaseApplication) getApplication()).getSocialProvider("twitter4j");
		if (sp != null) {
			cds.add(new CommentCurtainData("twitter4j", sp.getAccount(), item));
		}
        setCurtainData(cds);
	}
	
	public void onShareButtonClick(View v) {
		// The share text is composed from the current item; the subject is a fixed localized
		// string.
		String shareMessage = ShareableTextComposer.getShareMessage(this, getMediaItem());
		String subject = getResources().getString(R.string.sharing_default_subject);
		shareText(subject, shareMessage);
	}

	public void onRewindClick(View view) {
		playerFragment.setStatus(-10000);
	}
	
	public void onFastForwardClick(View view) {
		playerFragment.setStatus(10000);
	}
	
	public void onCommentsClick(View view) {
		// Comments open only while playing, in a debug config, with the provider present; an
		// unauthorized provider gets a confirmation dialog first, and an authorized one toggles
		// comments only on the TV player.
		if (playerFragment.isPlaying()) {
			PlayerConfig config = getIntent().getExtras().getParcelable(EXTRA_PLAYER_CONFIG);
			SocialProvider sp = ((BaseApplication) getApplication()).getSocialProvider("twitter4j");
			if ( sp != null && config.isDebug() ) {
				playerFragment.setFullScreen(false);
				if (!sp.isAuthorized()) {
					SimpleDialog dialog = new SimpleDialog.Builder()
							.setHeader(getString(R.string.authorization_needed))
							.setBody("To authorize, press Ok")
							.enableRejectButton()
							.build();
					dialog.setListener(new SocialLoginDialogListener(this, sp));
					dialog.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.simple.dialog");
				} else {
					if (playerFragment instanceof TvPlayerFragment) {
						TvPlayerFragment tpf = (TvPlayerFragment) playerFragment;
						tpf.toggleComments(sp, CurtainAdapter.getCommentQuery(getMediaItem()));
					}
				}
			}
		}
	}

	public void onShowVideoSelectorClick(View v) {
		// Opens the video selector only while playing and only if one is not already shown, then
		// leaves full screen.
		if (playerFragment.isPlaying()) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_VIDEO_SELECTOR);
			if (fragment == null) {
				VideoSelectorDialog.newInstance().show(getSupportFragmentManager(), TAG_VIDEO_SELECTOR);
				playerFragment.setFullScreen(false);
			}
		}
	}

	public void onShowEpgClick(View v) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.epg");
		if (fragment == null) {
			// Playback pauses while the EPG is open unless the keep-playback preference is on;
			// that decision is handed to the dismiss listener along with the dialog.
			boolean keepBackgroundPlayback = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("keep_playback_on_background", false);
			
			boolean pauseOnBackground = !keepBackgroundPlayback;

			if( pauseOnBackground ) {
				playerFragment.pausePlayer();
			}
			boolean isTv = BaseApplication.isTvDevice();
			EpgDialog dialog = EpgDialog.newInstance(mediaItems, getImageFetcher(), isTv);
			dialog.setDismissListener(new EpgDismissListener(this, pauseOnBackground, dialog));
			// The EPG opens on the item paired with the current video.
			dialog.setInitialItem(getMediaItemForVideo3(currentVideo));
			dialog.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.epg");
		}
	}
	
	public void onShowChannelSelectorClick(View v) {
		// Only one channel selector is shown at a time, and opening it leaves full screen.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CHANNEL_SELECTOR);
		if (fragment == null) {
			ChannelSelectorDialog.newInstance().show(getSupportFragmentManager(), TAG_CHANNEL_SELECTOR);
			playerFragment.setFullScreen(false);
		}
	}

}
