/*
 * An Android activity that plays live video in a resizable player area next to a page of content
 * sections and a flipping row of streams. onCreate attaches either a local native player fragment
 * or a remote cast fragment to the fragment_resizer container and sizes the preview area.
 * onReadyVisible builds the player's curtain configuration and wires the page and flipper, and
 * onReadyPostponed asks DataAddressResolver for content. Results return through onItemReady or
 * onSectionReady, which rebuild mediaItems, videos, currentVideo and currentSection and pass them
 * to whichever fragment playerFragment references. The player config and data address are read
 * again from the intent extras each time they are needed.
 */
package fi.eldelin.fuugo.library;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.BaseApplication.NoSuchSessionException;
import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainBuilderParam;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainItemType;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.TwitterBuilderParam;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster.PlaybackLocation;
import fi.eldelin.fuugo.library.ui.player.CastPlayerFragmentOld;
import fi.eldelin.fuugo.library.ui.player.ContentConfig;
import fi.eldelin.fuugo.library.ui.player.NativePlayerFragment;
import fi.eldelin.fuugo.library.ui.player.PlayerControl;
import fi.eldelin.fuugo.library.ui.player.PlayerFragment;
import fi.eldelin.fuugo.library.ui.player.PlayerFragmentCallback;
import fi.eldelin.fuugo.library.ui.player.VariantConfig;
import fi.eldelin.fuugo.library.ui.player2.VideoInitializationException;
import fi.eldelin.fuugo.library.ui.sections.FlipperSectionLayout;
import fi.eldelin.fuugo.library.ui.sections.FlipperSectionLayout.FlipperSectionListener;
import fi.eldelin.fuugo.library.ui.sections.PageLayout;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.PlayerUtils;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/**
 * Extension of {@link fi.eldelin.fuugo.library.BaseHomeActivity} for the live home scenario. This subclass adds the
 * componentry needed to support a player, page navigation, content sections and chrome cast.
 */
public class LiveHomeActivity extends BaseHomeActivity implements
		PlayerFragmentCallback,
		FlipperSectionListener,
        DataAddressResolver.EventListener{
    /*************************************************************************
	 * Data members / Views
	 **************************************************************************/
    private static final LinearLayout.LayoutParams FULL_SIZE_PARAMS = new LinearLayout.LayoutParams(
    		ViewGroup.LayoutParams.MATCH_PARENT,
    		ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Package-visible. Besides showing the playing item's thumbnail, its view tree observer is
     * where onCreate registers the global layout listener.
     */
    ImageView currentlyPlayingLogo;
    private PageLayout pageLayout;
    /**
     * Created only in onReadyVisible when getKeyword() is false. It stays null otherwise, which is
     * why onStop checks it before calling stopLoading.
     */
    private DataAddressResolver dataAddressResolver = null; // content resolver
    /**
     * Replaced as a whole on every onItemReady or onSectionReady. It maps videos back to items by
     * matching item index to video id, and it is the list handed to the EPG dialog.
     */
    private Vector<MediaItem> mediaItems = new Vector<MediaItem>();
    Vector<Video> videos = new Vector<Video>();
    /**
     * Null until content has resolved. onConnectionChanged still passes it to the fragment when it
     * is null.
     */
    Video currentVideo = null;
    private Section currentSection;
    /**
     * References either the native local fragment or the cast fragment. It is reassigned by
     * onConnectionChanged and onPlaybackStarted2, so every call through it reaches whichever
     * player is current.
     */
    PlayerFragment playerFragment;
    private View fragmentResizer;
    private View miniPlayerControl;
    private TextView currentlyPlayingTitle;
    private View flipperPrevious;
    private View flipperNext;
    private View showEpgButton;
    private View middleAreaRoot;
    /**
     * Stays null until onReadyVisible finds it. enterFullScreen, exitFullScreen and the content
     * callbacks dereference it without a check.
     */
    private FlipperSectionLayout sectionFlipper = null;

    /*************************************************************************
	 * Data members / State
	 **************************************************************************/
    private boolean fullScreen = false;
    /**
     * Computed once in onCreate from the screen size. exitFullScreen restores the preview area to
     * these params.
     */
    private LinearLayout.LayoutParams normalLayoutParams = null;
    private String pageId = "INVALID"; // used solely for logging purposes
    /**
     * -1 means no retry is pending. notifyPlaybackIsReadyForRetry2 sets it, and
     * resolveCurrentVideo2 consumes it exactly once.
     */
    private int pendingVideoId = -1;

	/**
	 * Linear search returning the first video whose id equals the item's index. Returns null when
	 * none matches.
	 */
	Video findVideoByMediaItem(MediaItem item) {
		for (Video aVideo : videos)
			if (aVideo.getId() == item.getIndex()) {
				return aVideo;
			}

		String _k = "findVideoByMediaItem() - WARNING - unable to find Video for: " + item + ", videos: " + videos;
		return null;
	}

    /*************************************************************************
	 * Base override
	 **************************************************************************/
    @Override
	public String toString()
	{
		// pageId stays "INVALID" until onReadyVisible finds a page, so this text shows which page
		// the activity is on.
		return "LiveHomeActivity@Page=" + pageId;
	}

	/*************************************************************************
	 * Activity overrides
	 **************************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String _m = "onCreate() - " + this;

		// Throws IllegalArgumentException when the player config extra is missing. This runs
		// before any view is inflated, and the later config reads in this method rely on it.
		checkDataAddress();
		
		// Keeps the display awake for as long as this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				
		// inflate player and supporting (side) views
		setContentView(R.layout.activity_live_home);
		
		// initialize player if local, otherwise attach the remote player
		if (playbackLocation == PlaybackLocation.LOCAL)
			onConnectionChanged(false);
		else {
			// For remote playback, the cast fragment becomes playerFragment, and the on-screen
			// player control is hidden.
			this.onPlaybackStarted2();
			((PlayerControl) findViewById(R.id.player_control)).hide();
		}
		
		// attach player session API to player, if we have to (only required for specific context)
		Bundle extras = getIntent().getExtras();
		PlayerConfig config = (PlayerConfig) extras.getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
		String contextId = config.getContext();
		String _n = "... player context: " + contextId;
		
		// The session is also attached inside onConnectionChanged and onPlaybackStarted2. Only
		// this call shows a dialog when the lookup throws NoSuchSessionException, and creation
		// then carries on.
		try {
			attachPlayerSession(contextId);
		} catch (NoSuchSessionException e) {
			showDialogResource(R.string.unsupported_playback_capibility);
		}
		
		// inflate views
		middleAreaRoot = findViewById(R.id.activity_video_player_middle_area_root);
		// Made focusable so that enterFullScreen's requestFocus can move focus onto the player
		// area.
		middleAreaRoot.setFocusable(true);
		
		fragmentResizer = findViewById(R.id.fragment_resizer);
		miniPlayerControl = findViewById(R.id.mini_player_control);
		currentlyPlayingLogo = (ImageView) findViewById(R.id.currently_playing_video_logo);
		currentlyPlayingTitle = (TextView) findViewById(R.id.currently_playing_video_title);
		flipperPrevious = findViewById(R.id.flipper_previous);
		flipperNext = findViewById(R.id.flipper_next);
		showEpgButton = findViewById(R.id.show_epg_button);
		pageLayout = (PageLayout) findViewById(R.id.section_root);
		
		Face face = Face.getInstance();
		// The player controls get 60% of the screen width, rounded up. For example, a screen 1366
		// wide gives ceil(819.6) = 820.
		final int controlWidth = (int) Math.ceil(face.screenWidth * 0.6);
		
		PlayerUtils.PlayerSize size = PlayerUtils.computePlayerSize("livehome", controlWidth, face.screenWidth, face.screenHeight);
		String _l = "computeVerticallyExpandingPreviewLayoutParams() - "+size;
		// 60% screen size
		normalLayoutParams = new LinearLayout.LayoutParams(size.width, size.height);
		// Centers the preview area within its parent.
		normalLayoutParams.gravity = Gravity.CENTER;
		middleAreaRoot.setLayoutParams(normalLayoutParams);

		// The activity starts in preview mode, so the framed, padded look is applied here and not
		// the full-screen black one.
		applyMiniPlayerFrame();
		
		// The listener is added only while the observer is still alive.
		ViewTreeObserver vto = currentlyPlayingLogo.getViewTreeObserver();
		if (vto.isAlive())
			vto.addOnGlobalLayoutListener(new LiveHomeLayoutListener(this));
		
		// onReadyVisible runs here only if authorization is already present when the activity is
		// created.
		if (isAuthorized())
			onReadyVisible();

		setupMiniController();
	}

	// This logic ensures that a "live player" can never be started without a given player config specified
	@Override
	protected final void checkDataAddress() {
		super.checkDataAddress();
		
		Bundle extras = getIntent().getExtras();
		PlayerConfig config = (PlayerConfig) extras.getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
		if(config == null)
			throw new IllegalArgumentException(
					"Missing mandatory Intent param: fi.eldelin.fuugo.library.extras.id.player.config");
	}

	/**
	 * Only the two hls contexts get a session from the application. For any other context id this
	 * does nothing. playerFragment must already be set.
	 */
	private void attachPlayerSession(String contextId) throws NoSuchSessionException {
		if (contextId.equals("fi.eldelin.fuugo.library.player.context.octo.hls.vod")
				|| contextId.equals("fi.eldelin.fuugo.library.player.context.octo.hls.live")) {
			playerFragment.setSession2(
					((BaseApplication) getApplication()).getSession("fi.eldelin.fuugo.frontend.id.octo"));
		}
	}

    /**
     * Builds a ContentConfig with curtain params added in this order: video info if the stream is
     * seekable; mini EPG if the section has an EPG and the stream is pausable; one webview per
     * section item; then twitter. The curtain is made visible only when an EPG exists. After that
     * it wires the flipper and, without a keyword, the resolver and the page.
     */
    @Override
    public final void onReadyVisible()
    {
    	super.onReadyVisible();
    	
		PlayerConfig playerConfig = (PlayerConfig) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
		
		// fill in config and apply it
		ContentConfig contentConfig = new ContentConfig();

		if (playerConfig.isSeekable()) {
			CurtainBuilderParam videoInfoParam = new CurtainBuilderParam(CurtainItemType.VIDEO_INFO);
			contentConfig.addCurtainParam(videoInfoParam);
		}
		
		// show epg button and configure curtain
		Section section = findSection2((DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address"));
		// Only a LiveSection can report an EPG. A null section fails instanceof, so hasEpg is
		// false.
		boolean hasEpg = section instanceof LiveSection ? ((LiveSection)section).getHasEpg() : false;
		if (hasEpg) {
			showEpgButton.setVisibility(View.VISIBLE);
			
			if (playerConfig.isPausable()) {
				CurtainBuilderParam miniEpgParam = new CurtainBuilderParam(CurtainItemType.MINI_EPG);
				contentConfig.addCurtainParam(miniEpgParam);
			}
			
			contentConfig.setCurtainVisible(true);
		} else {
			showEpgButton.setVisibility(View.GONE);
		}
		
		// Next-video advance is disabled for this player.
		contentConfig.disallowNextVideo();
		
		// add curtain tabs for all media items found
		Vector<MediaItem> items = getSectionMediaItems();
		// items is null when the data address matches no section, and then no webview tabs are
		// added.
		if (items != null) {
			for (MediaItem item : items) {
				CurtainBuilderParam htmlParam = new CurtainBuilderParam(CurtainItemType.WEBVIEW, item);
				contentConfig.addCurtainParam(htmlParam);
			}
		}
		
		// ~ social provider: add twitter if present as final tab
		BaseApplication app = (BaseApplication) getApplication();
		SocialProvider twitter = app.getSocialProvider("twitter4j");
		boolean isPreload = playerConfig.isPreload();
		// The twitter tab needs both a registered provider and the preload flag.
		if (twitter != null && isPreload) {
			TwitterBuilderParam twitterParam = new TwitterBuilderParam(twitter, getImageFetcher());
			contentConfig.addCurtainParam(twitterParam);
		}
		
		playerFragment.setContentConfig(contentConfig);
					
		// The flipper layout finds its own ViewFlipper by this id, so the id sits on that child.
		sectionFlipper = (FlipperSectionLayout) findViewById(R.id.section_flipper).getParent();
		sectionFlipper.setMediaItemSelectionListener(new LiveHomeSectionSelectionListener(this));
		sectionFlipper.setImageFetcher(getImageFetcher());
		sectionFlipper.setFlipperSectionListener(this);
		
		// When getKeyword() is true, no resolver is created and no page is laid out.
		// onReadyPostponed skips resolution under the same condition.
		if (!getKeyword()) {
			dataAddressResolver = new DataAddressResolver();
			dataAddressResolver.setEventListener(this);

			try {
				// each DataAddressResolver needs the full collection of pages
				dataAddressResolver.setPages(((BaseApplication) getApplication()).getPages());

				DataAddress address = (DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
				Page page = findPage2(address);

				// pageId is updated for toString only when a page is found.
				if (page != null) {
					pageId = page.getName();
					pageLayout.setPage(page);
					
					// Only sections whose layout variant equals 1 are passed to setActive, with
					// false.
					for (Section aSection : page.getSections())
						if (aSection.getLayoutVariant() == 1)
							pageLayout.setActive(aSection, false);
	        	        	
					pageLayout.setEventListener(new LiveHomePageEventListener(this));
					pageLayout.setImageFetcher(getImageFetcher());
				} else {
					// Without a matching page, supportsLive() is called and nothing is laid out.
					supportsLive();
				}
			} catch (ContentSourceException e) {
				e.printStackTrace();
				String message = getResources().getString(R.string.failed_to_load_data);
				this.showFatalError(new fi.eldelin.fuugo.utils.Error(message, 3023));
			}
		}
    }
    
    /**
     * Looks up the intent's section and returns its items, creating them if needed. Returns null
     * when no section matches.
     */
    private Vector<MediaItem> getSectionMediaItems() {
		DataAddress address = (DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
    	Section section = findSection2(address);
		return section != null ? section.getOrCreateItems() : null;
	}

	/**
	 * Adds additional logic for dealing with the auto-hide navigation bar preference.
	 */
	@Override
	public void onStart() {
		super.onStart();

		// onReadyPostponed calls resolveContent on dataAddressResolver, so it relies on
		// onReadyVisible having already created it.
		if (isAuthorized())
			onReadyPostponed();
		
		// check navigation bar preference
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			if (prefs.getBoolean("auto_hide_navigation_bar", false))
				getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new LiveHomeSystemUiListener(this));
			else
				getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
		}
		
		// Paired with stopReporting in onStop.
		startReporting();
	}

	/**
	 * Asks the resolver to load the intent's address. Results arrive through onItemNeedsLoad,
	 * onItemReady, onSectionReady or onError. Then it starts the page and flipper.
	 */
	@Override
	protected final void onReadyPostponed() {
		super.onReadyPostponed();
		
		if (!getKeyword()) {
			DataAddress address = (DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
			dataAddressResolver.resolveContent(address);
			
			pageLayout.start();
			sectionFlipper.start();
		}
	}

	// pendant loading screen
	@Override
	public final void onItemNeedsLoad(MediaItem item) {
		currentSection = createSection(new Vector<MediaItem>());
		playerFragment.reset();
	}

	/**
	 * A MediaContainer contributes all its children; any other item is wrapped in a one-element
	 * vector. mediaItems is assigned before createVideos2 can throw. On an empty list, mediaItems
	 * therefore changes while videos, currentVideo and the flipper keep their old values.
	 */
	@Override
	public final void onItemReady(MediaItem item) {
		String _m = "onDataAvailable() - "+item;
		
		Vector<MediaItem> items = null;
		
		// single item or full section
		if (item instanceof MediaContainer) {
			MediaContainer container = (MediaContainer) item;
			items = container.getItems();
		} else {
			items = new Vector<MediaItem>();
			items.add(item);
		}
		
		try {
			mediaItems = items;
			videos = createVideos2(items);
			currentVideo = resolveCurrentVideo2(videos);
			currentSection = createSection(items);
			sectionFlipper.setSection(currentSection);
			
			focusSection();
		
			playerFragment.setSectionAndVideos(currentSection, currentVideo, videos);
		} catch (VideoInitializationException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSectionReady(MediaItemSection section) {
		String _m = "onDataAvailable() - "+section;
		try {
			mediaItems = section.getPlayableItems();
			videos = createVideos2(mediaItems);
			currentVideo = resolveCurrentVideo2(videos);
			currentSection = createSection(mediaItems);
			sectionFlipper.setSection(currentSection);

			focusSection();

			playerFragment.setSectionAndVideos(currentSection, currentVideo, videos);
		} catch (VideoInitializationException exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Throws VideoInitializationException with the localized info_nocontent text for an empty
	 * list. Otherwise VideoFactory builds the videos from the items, the application's video list
	 * and its stream key. A count mismatch between items and videos does not stop the result from
	 * being returned.
	 */
	private Vector<Video> createVideos2(Vector<MediaItem> items) throws VideoInitializationException {
		// show message if no content found
		if (items.size() == 0) {
			String message = getResources().getString(R.string.info_nocontent);
			throw new VideoInitializationException(message);
		}
		
		Vector<Video> videos = VideoFactory.createVideos(items,
				((BaseApplication) getApplication()).getVideos(),
				((BaseApplication) getApplication()).getStreamKey());
		
		String _k = "createVideos() - videos: "+videos.size();
		if (items.size() != videos.size()) {
			String _l = "... - ERROR - items: "+items;
			String _m = "... - ERROR - videos: "+videos;
		}
		return videos;
	}

	/**
	 * A pending retry id takes precedence and is reset at once. For example, pendingVideoId 42
	 * selects id 42 and sets the field back to -1, so the next resolution uses the data address
	 * content again.
	 */
	private Video resolveCurrentVideo2(Vector<Video> videos) {
		int currentId;
				
		// a pending id from a retry takes precedence over the id of the data address
		if (pendingVideoId == -1) {
			currentId = ((DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address")).getContent();
		} else {
			String _k = "resolveCurrentVideo() - retrying: " + pendingVideoId;
			currentId = pendingVideoId;
			pendingVideoId = -1;
		}
		
		return selectVideoById(videos, currentId);
	}

	/**
	 * Returns the first video with the given id, otherwise the first video, or null for an empty
	 * list. For example, ids [5, 7, 9] with a request for 8 return video 5.
	 */
	static Video selectVideoById(Vector<Video> videos, int videoId) {
		for (Video aVideo : videos)
			if (aVideo.getId() == videoId) {
				return aVideo;
			}
		
		String _k = "resolveCurrentVideoBySelection() - " +
				"returning default due to invalid selection id: " + videoId;
		
		// if not found by ID, return the first Video
		return videos.size() > 0 ? videos.firstElement() : null;
	}

	/**
	 * A resolver failure changes no activity or player state here.
	 */
	@Override
	public final void onError(String errorMessage) {
		String _m = "onDataUnavailable() - " + errorMessage;
	}

	/**
	 * pageLayout always exists after onCreate. The resolver and flipper may be null if
	 * onReadyVisible never ran, so they are checked. CSM tracking data is committed only when
	 * tracking is enabled.
	 */
	@Override
	public void onStop()
	{
		super.onStop();

		String _m = "onStop() - "+this;
		
		if (dataAddressResolver != null)
			dataAddressResolver.stopLoading();
		pageLayout.stop();
		if (sectionFlipper != null)
			sectionFlipper.stop();
		
		if (CsmTracker.isEnabled())
			CsmTracker.get().commit();
		
		stopReporting();
	}
	/*************************************************************************
	 * Core
	 **************************************************************************/
	private Section createSection(Vector<MediaItem> items) {
		// create live stream selection section
		MediaItemSection section = new MediaItemSection(MediaItem.MediaType.LIVESTREAM, "",
				"livestream-selector", items);
		section.setLayoutType("gallery");
		section.setLayoutComposition(LayoutCompositionId.TINY_16_TO_9_L2);
		section.setItemsList(getSectionMediaItems());
		return section;
	}

	/**
	 * Nothing happens when loading starts; only its end reapplies the setting.
	 */
	@Override
	public final void setLoading(boolean loading)
	{
		// The auto-hide setting is applied again once loading has ended.
		if (loading == false)
			applyAutoHideNavigationBar();
	}

	/**
	 * Toggles the view mode. From full screen this returns to preview, but from preview it enters
	 * full screen.
	 */
	@Override
	public final void onPlayerClosed()
	{
		onToggleViewModeClick(null);
	}

	/*************************************************************************
	 * Core / View callbacks
	 **************************************************************************/
	public void onToggleViewModeClick(View view)
	{
		if (fullScreen)
		{
			// switch to preview window mode
			exitFullScreen();
		}
		else
		{
			// maximize preview window (use full screen)
			enterFullScreen();
		}
	}

	/**
	 * Hides the mini controls and the page, stretches the player area to FULL_SIZE_PARAMS and
	 * shows the player controls. Focus is cleared from the surrounding views before being
	 * requested on middleAreaRoot, so D-pad input reaches the player area. sectionFlipper must
	 * already be set.
	 */
	private void enterFullScreen() {
		miniPlayerControl.setVisibility(View.GONE);
		pageLayout.setVisibility(View.GONE);
		middleAreaRoot.setLayoutParams(FULL_SIZE_PARAMS);
		fullScreen = true;

		setFullScreenBackground(true);
		playerFragment.setControlsVisible(true);
		applyAutoHideNavigationBar();

		// Screen Title/Actionbar is hidden.
		getSupportActionBar().hide();

		sectionFlipper.clearFocus();
		pageLayout.clearFocus();
		miniPlayerControl.clearFocus();
		middleAreaRoot.requestFocus();
	}

	/**
	 * Full screen means a black, unpadded frame and a black root. Otherwise the mini frame and the
	 * activity background color are restored.
	 */
	private void setFullScreenBackground(boolean fullScreen) {
		View root = findViewById(R.id.activity_live_home_main);
		
		if (fullScreen) {
			fragmentResizer.setBackgroundColor(Color.BLACK);
			int padding = 0;
			fragmentResizer.setPadding(padding, padding, padding, padding);
			root.setBackgroundColor(Color.BLACK);
		} else {
			applyMiniPlayerFrame();
			root.setBackgroundColor(getResources().getColor(R.color.background_activity));
		}
	}

	/**
	 * Uses the mini frame drawable with spacer_small padding on all four sides. onCreate and the
	 * non-full-screen background both share it.
	 */
	private void applyMiniPlayerFrame() {
		fragmentResizer.setBackgroundResource(R.drawable.background_mini_player_frame);
		int padding = getResources().getDimensionPixelSize(R.dimen.spacer_small);
		fragmentResizer.setPadding(padding, padding, padding, padding);
	}

	/**
	 * Mirrors enterFullScreen: it restores the visibility, normalLayoutParams, the action bar and
	 * hidden player controls, then gives focus back to the flipper.
	 */
	private void exitFullScreen() {
		miniPlayerControl.setVisibility(View.VISIBLE);
		pageLayout.setVisibility(View.VISIBLE);
		middleAreaRoot.setLayoutParams(normalLayoutParams);
		fullScreen = false;
		
		setFullScreenBackground(false);
		playerFragment.setControlsVisible(false);
		
		// Screen Title/Actionbar is shown.
		getSupportActionBar().show();
		
		focusSection();
	}

	private void focusSection() {
		sectionFlipper.requestFocus();
	}

	/**
	 * In full screen, back goes to the fragment while it plays and leaves full screen otherwise.
	 * Outside full screen the default handling runs.
	 */
	@Override
	public void onBackPressed() {
		if (fullScreen) {
			if (playerFragment.isPlaying())
				playerFragment.onBackPressed();
			else
				exitFullScreen();
		} else
			super.onBackPressed();
	}

	/**
	 * Returns early if a dialog with the EPG tag is already attached. Playback pauses unless
	 * keep_playback_on_background is true, and the dismiss listener receives that pause flag. The
	 * initial item is the one for currentVideo, or null when no item matches.
	 */
	public void onShowEpgClick(View view) {
		// avoid multiple dialogs on stack
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentByTag("fi.eldelin.fuugo.library.tag.epg");
		if (f != null)
			return;
		
		boolean pause = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("keep_playback_on_background", false);

		if (pause)
			playerFragment.pausePlayback();
		
		EpgDialog epgDialog = EpgDialog.newInstance(mediaItems, getImageFetcher(), false);
		epgDialog.setDismissListener(new LiveHomeEpgDismissListener(this, pause, epgDialog));
		epgDialog.setInitialItem(findMediaItemForVideo(currentVideo));
		epgDialog.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.epg");
	}

	/**
	 * Leaving full screen through the player opens the EPG dialog.
	 */
	@Override
	public final void onFullscreenExited() {
		onShowEpgClick(null);
	}

	/**
	 * The video was refused: its authorization token is renewed in the front end session, so the
	 * next check sees the account's current trial and subscription state.
	 */
	final void signalTrialStatusSession(Video video) {
		MediaItem item = findMediaItemForVideo(video);
		if (item != null) {
			((BaseApplication) getApplication()).updateAuthorizationToken(video, item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE));
		}
	}

	/**
	 * Matches on item index equal to video id, so it only finds items from the latest resolved
	 * mediaItems. Returns null for a null video or no match.
	 */
	private MediaItem findMediaItemForVideo(Video aVideo) {
		if (aVideo != null) {
			for (MediaItem item : mediaItems) {
				if (item.getIndex() == aVideo.getId())
					return item;
			}
		}
		
		// unable to find MediaItem
		String _m = "getMediaItemForVideo() - unable to find MediaItem for: " + aVideo;
		
		return null;
	}
	
	public void onPreviousLiveStreamsClick(View view) {
		sectionFlipper.showPreviousPage();
	}

	public void onNextLiveStreamsClick(View view) {
		sectionFlipper.showNextPage();
	}
	
    /**
     * The base result is discarded. BACK and ESCAPE return true so their down event is consumed
     * here, and their action runs in onKeyUp.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		super.onKeyDown(keyCode, event);

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_ESCAPE:
				// intercept back / escape to override host behavior
				break;

			default:
				result = false;
				break;				
		}
		
		return result;
	}

	/**
	 * PAGE_UP and PAGE_DOWN force full screen or preview whatever the current mode. For center,
	 * menu and enter in full screen, a non-playing fragment is released and the key is consumed,
	 * while a playing one leaves the key unhandled. Outside full screen these keys still return
	 * true.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		
		super.onKeyDown(keyCode, event);

		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_ESCAPE:
				onBackPressed();
				break;

			case KeyEvent.KEYCODE_PAGE_UP:
				enterFullScreen();
				break;

			case KeyEvent.KEYCODE_PAGE_DOWN:
				exitFullScreen();
				break;

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_MENU:
			case KeyEvent.KEYCODE_ENTER:
				if (fullScreen) {
					boolean onCurtain = playerFragment.isPlaying();
					
					if (!onCurtain)
						playerFragment.release();
					
					// not handled if the curtain was already showing
					result = !onCurtain;
				}					
				break;

			default:
				result = false;
				break;				
		}

		return result;
	}

	/*************************************************************************
	 * PlayerFragmentCallback implementation
	 **************************************************************************/
	@Override
	public final void onVideoSelected2(Video video)
	{
		// The selection is recorded before remote playback stops and the play is tracked. Then the
		// fragment is moved to the video's id.
		currentVideo = video;
		
		this.stopRemotePlayback();
		this.trackVideoPlay(video);

		playerFragment.setIndex(video.getId());
	}

	@Override
	public final void onVideoStarted(Video video) {
		updateCurrentlyPlayingInfo(video);
	}
	
	/**
	 * When the video ends, the user updater starts with the item's subscription id table property.
	 * Nothing happens if the video has no item.
	 */
	@Override
	public final void onVideoEnded(Video video) {
		String _m = "onPlaybackStarted() - "+video;
		MediaItem item = findMediaItemForVideo(video);
		if (item != null) {
			String subscriptionId = item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
			((BaseApplication) getApplication()).startUserUpdater((Object) subscriptionId);
		}
	}

	/**
	 * Loads the item's thumbnail into the logo and shows the item's id as the title. Both are
	 * cleared when no item matches.
	 */
	void updateCurrentlyPlayingInfo(Video video) {
		String _m = "updateCurrentlyPlayingVideoInformation() - "+video;
		
		MediaItem item = findMediaItemForVideo(video);
		if (item != null) {
			getImageFetcher().loadImage(item.getResource(MediaItem.Resource.THUMBNAIL), currentlyPlayingLogo);
			currentlyPlayingTitle.setText(item.getId());
		} else {
			currentlyPlayingLogo.setImageBitmap(null);
			currentlyPlayingTitle.setText("");
		}
	}

	/*************************************************************************
	 * Core / listener implementations
	 **************************************************************************/
	@Override
	public final void onPagesNeeded(int pageCount) {
		if (pageCount > 1) {
			flipperPrevious.setVisibility(View.VISIBLE);
			flipperNext.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The link goes to Twitter with the default sharing subject.
	 */
	@Override
	public final void onLinkClicked(String hyperLink) {
		String subjectText = getResources().getString(R.string.sharing_default_subject);
		shareOnTwitter(subjectText, hyperLink);
	}

	/**
	 * The tag goes to Facebook with the same subject.
	 */
	@Override
	public final void onTagClicked(String text) {
		String subjectText = getResources().getString(R.string.sharing_default_subject);
		shareOnFacebook(subjectText, text);
	}
	
	/**
	 * The subtitle is shared as plain text with the same subject.
	 */
	@Override
	public final void onSubtitleSelected(String text) {
		String subjectText = getResources().getString(R.string.sharing_default_subject);
		shareText(subjectText, text);
	}
	
	@Override
	public final void shareVia(SocialProvider provider) {
		startSocialAuth(provider);
	}

	/**
	 * After social authentication succeeds, playerFragment.showError() is called.
	 */
	@Override
	protected final void onAuthenticated() {
		playerFragment.showError();
	}

	/**
	 * The item index is widened to long and used as the Twitter user id.
	 */
	@Override
	public final void onMediaItemOpened(MediaItem item) {
		long userId = item.getIndex();
		openTwitterProfile(userId);
	}

	@Override
	public final void onPlaybackFinished() {
	}

	/*************************************************************************
	 * Core / impl (main)
	 **************************************************************************/
	@Override
	public final void checkAuthorization(Video video, AuthZListener listener)
	{
		cancelInterruptibles();
		
		MediaItem item = findMediaItemForVideo(video);
		
		requestAuthorization(item, new LiveHomeAuthZListener(this, video, listener));
	}
	
	/**
	 * Expired trial, required subscription and invalid user hide the player controls. Every status
	 * is then passed on with an address built from the intent's page and section plus the video
	 * id. For example, page P, section S and video id 7 give (P, S, 7).
	 */
	@Override
	public final void onVideoStatusChanged(VideoStatus status, Video video)
	{
		String _m = "onPostVideoAuthorization() - " + status + ", " + video;
		
		if (status == VideoStatus.TRIAL_PERIOD_HAS_EXPIRED ||
				status == VideoStatus.SUBSCRIPTION_REQUIRED ||
				status == VideoStatus.INVALID_USER) 
		{
			String _n = "stopPlaybackIfNeeded() -  stopping playback due to insufficient rights: "+status;
			
			playerFragment.hideControls(); // stop playback
		}
		
		// repeat base behavior w/ new address
		DataAddress contextAddress = (DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
		DataAddress videoAddress = DataAddress.forContentOnly(contextAddress.getPage(), contextAddress.getSection(), video.getId());
		
		handleVideoStatus(status, videoAddress);
	}
	
	/**
	 * The id is only stored here; it takes effect on the next content resolution through
	 * resolveCurrentVideo2.
	 */
	@Override
	protected final void notifyPlaybackIsReadyForRetry2(DataAddress address) {
		pendingVideoId = address.getContent();
	}

	@Override
	protected final void onPlaybackAddress(DataAddress address) {
		playerFragment.setIndex(address.getContent());
	}

	/**
	 * Finds or adds the cast fragment under its tag, then hides a visible local fragment.
	 * playerFragment still references the local fragment at that point, so onResume2 reaches it
	 * before playerFragment switches to the remote one. A session failure is ignored, and a hidden
	 * remote fragment is shown again.
	 */
	@Override
	protected final void onPlaybackStarted2() {
		// attach remote player
		Fragment remotePlayer = getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.remote.player");
        if (remotePlayer == null) {
        	remotePlayer = CastPlayerFragmentOld.newInstance(); 
        	this.getSupportFragmentManager().beginTransaction()
        			.add(R.id.fragment_resizer, remotePlayer, "fi.eldelin.fuugo.library.tag.remote.player")
        			.commit();
        }
        
        // hide any preexisting local fragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.local.player");
		if (fragment != null && fragment.isVisible()) {
			playerFragment.onResume2();
			getSupportFragmentManager().beginTransaction().hide(fragment).commit();
		}
		playerFragment = (PlayerFragment) remotePlayer;
		
		// attach player session API to player, if we have to (only required for specific context)
		Bundle extras = getIntent().getExtras();
		PlayerConfig config = (PlayerConfig) extras.getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
		String contextId = config.getContext();
		
		try {
			attachPlayerSession(contextId);
		} catch (NoSuchSessionException e) {
			// not supported in this variant of the player
		}
		
        if (remotePlayer.isHidden())
			getSupportFragmentManager().beginTransaction().show(remotePlayer).commit();
	}
	
	/**
	 * Passes the new video with the full current list to the active fragment.
	 */
	@Override
	protected final void onVideoChanged(Video aVideo) {
		playerFragment.setCurrentVideo(aVideo, videos);
	}
	
	/**
	 * Hides a visible remote fragment and shows the local one, creating it if absent. It gives the
	 * local fragment a variant config with hidden controls and attaches the session, ignoring
	 * failures. Section and videos are pushed only when the call reports a disconnect, while the
	 * current video is always set, even when it is null.
	 */
	@Override
	public final void onConnectionChanged(boolean disconnected) {
		String _m = "setLocalPlayerFragment() - " + disconnected;

		// hide remote player if visible, then create local player
        Fragment remotePlayer = getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.remote.player");
		if (remotePlayer != null && remotePlayer.isVisible())
			getSupportFragmentManager().beginTransaction().hide(remotePlayer).commit();

		Fragment localFragment = getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.local.player");
		if (localFragment == null) {
			localFragment = NativePlayerFragment.newInstance(); 
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_resizer, localFragment, "fi.eldelin.fuugo.library.tag.local.player")
					.commit();
		} else {
			if (localFragment.isHidden())
				getSupportFragmentManager().beginTransaction().show(localFragment).commit();
		}
		playerFragment = (PlayerFragment) localFragment;
		
		playerFragment.setImageFetcher(getImageFetcher());
		
		// setup variant config
		PlayerConfig playerConfig = (PlayerConfig) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
		VariantConfig variantConfig = new VariantConfig();
		variantConfig.hideControls();
		variantConfig.setEnabled(true);
		variantConfig.setPlayerConfig(playerConfig);
		playerFragment.setVariantConfig(variantConfig);
		playerFragment.setControlsVisible(false);

		// attach player session API to player, if we have to (only required for specific context)
		Bundle extras = getIntent().getExtras();
		PlayerConfig config = (PlayerConfig) extras.getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
		String contextId = config.getContext();
		
		try {
			attachPlayerSession(contextId);
		} catch (NoSuchSessionException e) {
			// not supported in this variant of the player
		}
		
		if (disconnected)
			playerFragment.setSectionAndVideos(currentSection, currentVideo, videos);
		
		playerFragment.setCurrentVideo(currentVideo, videos);
	}

	/**
	 * For the current video's item, this renews the authorization token and starts the user
	 * updater with the same subscription id. Nothing happens without a current video or a matching
	 * item.
	 */
	@Override
	protected final void onStopStep() {
		if (currentVideo != null) {
			String _k = "updateAuthorization() - " + currentVideo;
			
			MediaItem item = findMediaItemForVideo(currentVideo);
			if (item != null) {
				String subscriptionId = item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
				((BaseApplication)getApplication()).updateAuthorizationToken(currentVideo, subscriptionId);
				((BaseApplication)getApplication()).startUserUpdater((Object) subscriptionId);			
			}
		}
	}

	/**
	 * Keeps the intent's page and section and swaps in the given index as content, the same
	 * derivation onVideoStatusChanged uses.
	 */
	@Override
	protected final DataAddress getDataAddress(int index) {
		DataAddress contextAddress = (DataAddress) getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");		
		return DataAddress.forContentOnly(contextAddress.getPage(), contextAddress.getSection(), index);
	}

	@Override
	protected final MediaItem getCurrentMediaItem() {
		return findMediaItemForVideo(currentVideo);
	}

	/**
	 * A successful login sets the player to paused, and a failed one unpauses it.
	 */
	@Override
	protected final void onLoginSucceeded() {
    	playerFragment.setPaused(true);
	}

	@Override
	protected final void onLoginFailed() {
    	playerFragment.setPaused(false);
	}
}
