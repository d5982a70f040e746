/*
 * Hosts video playback for one player configuration taken from the launching Intent: the config's
 * context string picks the layout and a local player fragment (native or YouTube), and remote
 * playback uses a cast fragment instead. onCreate attaches the right fragment and then, when
 * authorized, builds the curtain config and a DataAddressResolver. onStart asks the resolver to
 * resolve the data address, and its callbacks fill the shared mediaItems, videos, section and
 * currentVideo fields and push them into playerFragment. playerFragment is reassigned each time
 * the active fragment switches, so later calls reach whichever fragment is current. When a
 * load-more section finishes playing, a MediaItemLoader created on first need fetches more items;
 * its listener is added back in onStart and removed in onStop.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainBuilderParam;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainItemType;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.TwitterBuilderParam;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.player.CastPlayerFragmentOld;
import fi.eldelin.fuugo.library.ui.player.ContentConfig;
import fi.eldelin.fuugo.library.ui.player.NativePlayerFragment;
import fi.eldelin.fuugo.library.ui.player.PlayerControl;
import fi.eldelin.fuugo.library.ui.player.PlayerFragment;
import fi.eldelin.fuugo.library.ui.player.PlayerFragmentCallback;
import fi.eldelin.fuugo.library.ui.player.VariantConfig;
import fi.eldelin.fuugo.library.ui.player.YouTubePlayerApiFragment;
import fi.eldelin.fuugo.library.ui.player2.VideoInitializationException;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.LoadMoreSection;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/**
 * Activity that hosts the local or remote player fragment.
 */
public class PlayerActivity extends CastPlayerActivity implements PlayerFragmentCallback, DataAddressResolver.EventListener {
    /**
     * The active player fragment, local or cast. onConnectionChanged and onPlaybackStarted2
     * reassign it, and onCreate calls one of them before anything else uses the field.
     */
    PlayerFragment playerFragment;
    /**
     * Created in onReadyVisible, so it stays null if that never ran, which is why onStop checks
     * for null.
     */
    private DataAddressResolver addressResolver = null;
    /**
     * Set when onCreate finds no Octo session; onReadyVisible then skips giving the resolver its
     * listener and pages.
     */
    private boolean playbackUnsupported = false;
    /**
     * Replaced by onItemReady and onSectionReady; getMediaItemForVideo searches this list by
     * matching item index to video id.
     */
    private Vector<MediaItem> mediaItems = new Vector<>();
    private Vector<Video> videos = new Vector<>();
    /**
     * Rebuilt by onItemNeedsLoad, onItemReady and onSectionReady; handed to the fragment by
     * onConnectionChanged only when disconnected.
     */
    private Section section;
    /**
     * Null until content resolves; later updated by resolveCurrentVideo and by onVideoSelected2
     * when the user picks a video.
     */
    private Video currentVideo = null;
    /**
     * Created on first need in onPlaybackFinished; once non-null it also makes onBackPressed
     * report RESULT_OK.
     */
    private MediaItemLoader mediaItemLoader = null;
    private MediaItemLoadListener mediaItemLoadListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first so that its setup is in place before this activity reads the
        // Intent.
        super.onCreate(savedInstanceState);

        // Validates the Intent before any getParcelable call below dereferences the player config.
        checkDataAddress();

        Window window = getWindow();
        // Keeps the display on for as long as this window is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayerConfig playerConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        String playerContext = playerConfig.getContext();

        // The four native contexts share one layout family; legacy mode selects the variant with a
        // list selector.
        if (playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.vod") ||
                playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.live") ||
                playerContext.equals("fi.eldelin.fuugo.library.player.context.media.player.vod") ||
                playerContext.equals("fi.eldelin.fuugo.library.player.context.media.player.live")) {
            setContentView(playerConfig.isLegacyMode() ? R.layout.fragment_native_player_list_selector : R.layout.fragment_native_player);
        } else if (playerContext.equals("fi.eldelin.fuugo.library.player.context.youtube.live") || playerContext.equals("fi.eldelin.fuugo.library.player.context.youtube.vod")) {
            setContentView(R.layout.fragment_youtube_android_api_player);
        } else {
            // Any other context aborts creation, so the later branches in onConnectionChanged only
            // ever see the six known contexts.
            throw new IllegalArgumentException("Unknown config: " + playerContext);
        }

        // must be done after content view is inflated!
        if (playbackLocation == ChromeCaster.PlaybackLocation.LOCAL) {
            // Local playback adds or shows the local fragment. With false, the section and video
            // list are not pushed, and they are still empty at this point anyway.
            onConnectionChanged(false);
        } else {
            // Remote playback attaches the cast fragment and hides the player control view if this
            // layout contains one.
            onPlaybackStarted2();
            PlayerControl playerControl = ((PlayerControl) findViewById(R.id.player_control));
            if (playerControl != null) {
                playerControl.hide();
            }
        }

        // Must run after a fragment has been attached, because configureOctoSession calls
        // setSession2 on playerFragment. A missing session does not end the activity; it only
        // blocks loading and shows a dialog.
        try {
            configureOctoSession(getIntent().getExtras().<PlayerConfig>getParcelable("fi.eldelin.fuugo.library.extras.id.player.config").getContext());
        } catch (BaseApplication.NoSuchSessionException e) {
            playbackUnsupported = true;
            showDialogResource(R.string.unsupported_playback_capibility);
        }

        // Curtain and resolver setup happen here only when already authorized.
        if (isAuthorized()) {
            onReadyVisible();
        }

        applyAutoHideNavigationBar();
        setupMiniController();
    }

    @Override
    protected final void checkDataAddress() {
        // The base checks run first; this override adds the player config as a mandatory extra.
        super.checkDataAddress();
        if (getIntent().getExtras().<PlayerConfig>getParcelable("fi.eldelin.fuugo.library.extras.id.player.config") == null) {
            throw new IllegalArgumentException("Missing mandatory Intent param: fi.eldelin.fuugo.library.extras.id.player.config");
        }
    }

    /**
     * Only the two Octo HLS contexts get a session; any other context returns without touching the
     * fragment. NoSuchSessionException reaches the caller: onCreate reports it, while
     * onPlaybackStarted2 and onConnectionChanged ignore it.
     */
    private void configureOctoSession(String context) throws BaseApplication.NoSuchSessionException {
        if (context.equals("fi.eldelin.fuugo.library.player.context.octo.hls.vod") || context.equals("fi.eldelin.fuugo.library.player.context.octo.hls.live")) {
            playerFragment.setSession2(((BaseApplication) getApplication()).getSession("fi.eldelin.fuugo.frontend.id.octo"));
        }
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();
        PlayerConfig playerConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        // Curtain items are added in this order: VIDEO_INFO if seekable, MINI_EPG for pausable EPG
        // live sections, one WEBVIEW per section item, then Twitter when a provider exists and
        // preload is on.
        ContentConfig contentConfig = new ContentConfig();

        if (playerConfig.isSeekable()) {
            contentConfig.addCurtainParam(new CurtainBuilderParam(CurtainItemType.VIDEO_INFO));
        }

        Section section = findSection2(getIntent().getExtras().<DataAddress>getParcelable("fi.eldelin.fuugo.library.extras.id.data.address"));
        // A null section fails the instanceof test, so it counts as not live.
        boolean isLiveStream = section instanceof LiveSection && ((LiveSection) section).getHasEpg();

        if (isLiveStream) {
            if (playerConfig.isPausable()) {
                contentConfig.addCurtainParam(new CurtainBuilderParam(CurtainItemType.MINI_EPG));
            }

            // Live EPG streams show the curtain from the start and do not advance to a next video.
            contentConfig.setCurtainVisible(true);
            contentConfig.disallowNextVideo();
        }

        // Null when no section matches the data address, in which case no WEBVIEW items are added.
        Vector<MediaItem> keyword = getKeyword();
        if (keyword != null) {
            for (MediaItem item : keyword) {
                contentConfig.addCurtainParam(new CurtainBuilderParam(CurtainItemType.WEBVIEW, item));
            }
        }

        // Null when no provider is registered under this key, which leaves out the Twitter curtain
        // item.
        SocialProvider twitterProvider = ((BaseApplication) getApplication()).getSocialProvider("twitter4j");

        if (twitterProvider != null && playerConfig.isPreload()) {
            contentConfig.addCurtainParam(new TwitterBuilderParam(twitterProvider, getImageFetcher()));
        }

        contentConfig.setControlsHidden(((BaseApplication) getApplication()).isControlsHidden());

        // The config must reach the fragment before the resolver starts delivering content to it.
        playerFragment.setContentConfig(contentConfig);

        // The resolver is always created, so later calls find it non-null even when playback is
        // unsupported; in that case it gets no listener and no pages.
        addressResolver = new DataAddressResolver();
        if (!playbackUnsupported) {
            addressResolver.setEventListener(this);

            try {
                // setPages can throw ContentSourceException, which is shown as a fatal error
                // instead of the title being set.
                addressResolver.setPages(((BaseApplication) getApplication()).getPages());
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayShowHomeEnabled(false);
                    getSupportActionBar().setDisplayUseLogoEnabled(false);
                }
                // Null sets the bare page name as the title; onVideoStarted later appends the
                // video title.
                updateTitle(null);
            } catch (ContentSource.ContentSourceException e) {
                e.printStackTrace();
                showFatalError(new fi.eldelin.fuugo.utils.Error(getResources().getString(R.string.failed_to_load_data), 3026));
            }
        }
    }

    /**
     * The title is the page name found for the data address, plus "/" and the video title when a
     * video is given. For example, page "News" and video "Evening" give "News/Evening". This needs
     * the resolver's pages to be set.
     */
    private void updateTitle(Video video) {
        if (getSupportActionBar() != null) {
            DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
            String title = addressResolver.findPage(dataAddress).getName();
            if (video != null) {
                title += "/";
                title += video.getVideoInfo().getTitle();
            }
            setActionBarTitle(title);
        }
    }

    /**
     * Returns the items of the section at the Intent's data address, created on demand, or null
     * when no section is found. Used for curtain items and as the items list of every section
     * createSection builds.
     */
    private Vector<MediaItem> getKeyword() {
        DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        Section section = findSection2(dataAddress);
        return section != null ? section.getOrCreateItems() : null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Content resolution starts only when authorized, and only once onReadyVisible has given
        // the resolver its pages.
        if (isAuthorized()) {
            onReadyPostponed();
        }

        // The listener exists only from API 14 on. Setting null when the
        // "auto_hide_navigation_bar" preference is off removes an earlier listener, so a changed
        // preference takes effect on the next start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("auto_hide_navigation_bar", false)) {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PlayerSystemUiListener(this));
            } else {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            }
        }

        // Paired with stopReporting in onStop.
        startReporting();

        // Adds back the listener that onStop removed, so a loader kept from before resumes
        // delivering results.
        if (mediaItemLoader != null) {
            mediaItemLoader.addListener(mediaItemLoadListener);
        }

        PlayerConfig playerConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

        // Configs that are not low latency, or are tunneled, forward a back press to the fragment.
        // Low-latency configs that are not tunneled release it.
        if (!playerConfig.isLowLatency()) {
            playerFragment.onBackPressed();
        } else if (playerConfig.isTunneled()) {
            playerFragment.onBackPressed();
        } else {
            playerFragment.release();
        }
    }

    @Override
    protected final void onReadyPostponed() {
        super.onReadyPostponed();
        // Results arrive asynchronously through onItemNeedsLoad, onItemReady or onSectionReady on
        // this activity.
        if (addressResolver.hasPages()) {
            DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
            addressResolver.resolveContent(dataAddress);
        }
    }

    @Override
    public final void onItemNeedsLoad(MediaItem item) {
        // Builds a placeholder section with an empty items list from the item's type and resets
        // the fragment while the item loads.
        section = createSection(item.getMediaType(), item, new Vector<MediaItem>());
        playerFragment.reset();
    }

    @Override
    public final void onItemReady(MediaItem item) {
        Vector<MediaItem> items;
        try {
            // A non-free container contributes its children and is passed as the section's
            // container, so clip and playlist types become a LoadMoreSection that
            // onPlaybackFinished can extend. Any other item is played alone in a section with no
            // container.
            if (item instanceof MediaContainer && !item.isFree()) {
                MediaContainer mediaContainer = (MediaContainer) item;
                items = mediaContainer.getItems();
                section = createSection(item.getMediaType(), item, items);
            } else {
                items = new Vector<>();
                items.add(item);
                section = createSection(item.getMediaType(), null, items);
            }

            // mediaItems is assigned before createVideos runs. With an empty list the exception
            // therefore leaves mediaItems empty while videos and currentVideo keep their earlier
            // values.
            mediaItems = items;
            videos = createVideos(mediaItems);
            currentVideo = resolveCurrentVideo(videos);

            // The fragment is only updated when the factory returned at least one video.
            if (!videos.isEmpty()) {
                playerFragment.setSectionAndVideos(section, currentVideo, videos);
            }

            warnAboutMisconfigurations(mediaItems);
        } catch (VideoInitializationException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override
    public final void onSectionReady(MediaItemSection section) {
        try {
            // The order matters: createVideos throws on an empty list, so firstElement below
            // always has an element to read.
            mediaItems = section.getPlayableItems();
            videos = createVideos(mediaItems);
            currentVideo = resolveCurrentVideo(videos);
            // Only a LoadMoreSection carries a container, which keeps the rebuilt section
            // extendable by onPlaybackFinished.
            MediaItem item = section instanceof LoadMoreSection ? ((LoadMoreSection) section).getContainer() : null;
            this.section = createSection(mediaItems.firstElement().getMediaType(), item, mediaItems);

            if (!videos.isEmpty()) {
                playerFragment.setSectionAndVideos(this.section, currentVideo, videos);
            }

            warnAboutMisconfigurations(mediaItems);
        } catch (VideoInitializationException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    final Vector<Video> createVideos(Vector<MediaItem> items) throws VideoInitializationException {
        // An empty list raises VideoInitializationException carrying the "no content" text, which
        // both callers pass to onError.
        if (items.size() == 0) {
            String message = getResources().getString(R.string.info_nocontent);
            throw new VideoInitializationException(message);
        }

        // The factory also uses the application's registered videos and its stream key.
        Vector<Video> videos = VideoFactory.createVideos(items, ((BaseApplication)getApplication()).getVideos(),
                ((BaseApplication) getApplication()).getStreamKey());

        return videos;
    }

    private Video resolveCurrentVideo(Vector<Video> videos) {
        DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        // Picks the video whose id equals the data address's focus or content id. For example,
        // with selection 42 and video ids 7 and 42, the second video is returned; with selection
        // 99 the first (id 7) is returned; an empty list gives null.
        int selection = dataAddress.getFocusOrContent();
        for (Video video : videos) {
            if (video.getId() == selection) {
                return video;
            }
        }

        // Invalid selection id: fall back to the first video
        return videos.size() > 0 ? videos.firstElement() : null;
    }

    private void warnAboutMisconfigurations(Vector<MediaItem> items) {
        PlayerConfig expectedConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        for (MediaItem item : items) {
            PlayerConfig config = ActivityLauncher.createPlayerConfig(item);
            if (config.getName().compareTo(expectedConfig.getName()) != 0) {
                // Item is configured for another player
            }
        }
    }

    @Override
    public final void onError(String error) {
        // The fragment is hidden in a transaction before the dialog is shown; commit applies the
        // change asynchronously.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.hide(playerFragment.getFragment());
        fragmentTransaction.commit();
        showDialog(error);
    }

    @Override
    public void onBackPressed() {
        // While playing, back goes to the fragment and the activity stays open. Otherwise the
        // activity finishes with an empty result: RESULT_OK if a loader was ever created,
        // RESULT_CANCELED if not.
        if (playerFragment.isPlaying()) {
            playerFragment.onBackPressed();
        } else {
            Intent intent = new Intent();
            if (mediaItemLoader != null) {
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED, intent);
            }

            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Null when onReadyVisible never ran.
        if (addressResolver != null) {
            addressResolver.stopLoading();
        }

        // Stop preloading
        if (mediaItemLoader != null) {
            // The loader is cancelled and detached but kept, so onStart can attach its listener
            // again.
            mediaItemLoader.cancel();
            mediaItemLoader.removeListener(mediaItemLoadListener);
        }

        // Tracker data is committed only when tracking is enabled.
        if (CsmTracker.isEnabled()) {
            CsmTracker.get().commit();
        }

        stopReporting();
    }

    private Section createSection(MediaItem.MediaType type, MediaItem item, Vector<MediaItem> items) {
        // A search container stands for its search type, so in this case item must be a
        // SearchContainer.
        if (type == MediaItem.MediaType.SEARCH) {
            type = ((SearchContainer) item).getSearchType();
        }

        MediaItemSection section;
        // Clips and playlists get a LoadMoreSection when a container is given, otherwise a plain
        // playlist section; both use the gallery layout with the composition from the player
        // config.
        if (type == MediaItem.MediaType.CLIP || type == MediaItem.MediaType.PLAYLIST) {
            if (item != null) {
                section = new LoadMoreSection(item, "copy", "load-more-selector", items);
            } else {
                section = new MediaItemSection(MediaItem.MediaType.PLAYLIST, "copy", "vod-selector", items);
            }
            section.setLayoutType("gallery");
            PlayerConfig playerConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
            section.setLayoutComposition(playerConfig.getLayout());

            section.setItemsList(getKeyword());
        } else if (type == MediaItem.MediaType.MOVIE) {
            section = new MediaItemSection(MediaItem.MediaType.PLAYLIST, "", "movie-selector", items);
            section.setLayoutType("gallery");
            section.setLayoutComposition(Section.LayoutCompositionId.SMALL_2_TO_3_L2);

            section.setItemsList(getKeyword());
        } else if (type == MediaItem.MediaType.LIVESTREAM) {
            section = new MediaItemSection(MediaItem.MediaType.LIVESTREAM, "", "livestream-selector", items);
            section.setItemsList(getKeyword());

            PlayerConfig playerConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
            if (playerConfig.isLegacyMode()) {
                section.setLayoutComposition(Section.LayoutCompositionId.MOLECULAR_16_TO_9_L3);
            } else {
                section.setLayoutComposition(Section.LayoutCompositionId.TINY_16_TO_9_L2);
            }
        } else {
            // Any other type throws UnsupportedOperationException, which is not a
            // VideoInitializationException, so the catch blocks in onItemReady and onSectionReady
            // do not handle it.
            throw new UnsupportedOperationException("Unsupported content type: " + type);
        }
        return section;
    }

    @Override
    public final void onPlayerClosed() {
        // Do nothing
    }

    @Override
    public final void setLoading(boolean loading) {
        // The navigation bar auto-hide is applied again once loading ends.
        if (!loading) {
            applyAutoHideNavigationBar();
        }
    }

    @Override
    public final void onVideoSelected2(Video video) {
        // The selection is recorded before remote playback stops and the play is tracked; the
        // fragment is then pointed at the video's id.
        currentVideo = video;
        stopRemotePlayback();
        trackVideoPlay(video);
        playerFragment.setIndex(video.getId());
    }

    @Override
    public final void onVideoStarted(Video video) {
        updateTitle(video);
    }

    @Override
    public final void onVideoEnded(Video video) {
        // No user update starts when no loaded item has an index equal to the video's id.
        MediaItem item = getMediaItemForVideo(video);
        if (item != null) {
            String subscriptionId = item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
            ((BaseApplication) getApplication()).startUserUpdater(subscriptionId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base handler runs but its result is ignored. Back and escape are consumed on key
        // down so that onKeyUp performs the action.
        super.onKeyDown(keyCode, event);
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                handled = true;
                // Back and escape on key up go through onBackPressed, which applies the same
                // playing check as the back button.
                onBackPressed();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MENU:
                // Center, enter and menu are consumed only when nothing is playing, and then
                // release the fragment; while playing they return false so other handlers still
                // see them.
                boolean playing = playerFragment.isPlaying();
                if (!playing) {
                    playerFragment.release();
                }
                handled = !playing;
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void onFullscreenExited() {
        // Leaving fullscreen opens the EPG dialog, passing no view.
        onShowEpgClick(null);
    }

    public void onShowEpgClick(View view) {
        String epgTag = "fi.eldelin.fuugo.library.tag.epg";
        // The tag lookup keeps a second EPG dialog from opening while one is already shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(epgTag);
        if (fragment == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Playback pauses unless the "keep_playback_on_background" preference is true. doPause
            // is passed to the dismiss listener so it knows whether playback was paused.
            boolean doPause = !preferences.getBoolean("keep_playback_on_background", false);
            if (doPause) {
                playerFragment.pausePlayback();
            }

            // The dialog lists the current mediaItems and starts at the current video's item,
            // which may be null.
            EpgDialog epgDialog = EpgDialog.newInstance(mediaItems, getImageFetcher(), false);
            epgDialog.setDismissListener(new PlayerEpgDismissListener(this, doPause, epgDialog));
            epgDialog.setInitialItem(getMediaItemForVideo(currentVideo));
            epgDialog.show(getSupportFragmentManager(), epgTag);
        }
    }

    /**
     * Linear search matching each item's index to the video id; returns null for a null video or
     * when nothing matches.
     */
    private MediaItem getMediaItemForVideo(Video video) {
        if (video != null) {
            for (MediaItem mediaItem : mediaItems) {
                if (mediaItem.getIndex() == video.getId()) {
                    return mediaItem;
                }
            }
        }

        return null;
    }

    @Override
    public final void onLinkClicked(String url) {
        // Links are shared to Twitter, tags to Facebook and subtitle text as plain text, all under
        // the same default subject.
        shareOnTwitter(getResources().getString(R.string.sharing_default_subject), url);
    }

    @Override
    public final void onTagClicked(String tag) {
        shareOnFacebook(getResources().getString(R.string.sharing_default_subject), tag);
    }

    @Override
    public final void onSubtitleSelected(String text) {
        shareText(getResources().getString(R.string.sharing_default_subject), text);
    }

    @Override
    public final void shareVia(SocialProvider provider) {
        startSocialAuth(provider);
    }

    @Override
    protected final void onAuthenticated() {
        playerFragment.showError();
    }

    @Override
    public final void onMediaItemOpened(MediaItem item) {
        // The item's index is used as the show id for the Twitter profile.
        long showId = item.getIndex();
        openTwitterProfile(showId);
    }

    @Override
    public final void onPlaybackFinished() {
        // Only a LoadMoreSection can be extended; any other section ends playback with no further
        // action.
        Section section = playerFragment.getSection();
        if (section instanceof LoadMoreSection) {
            LoadMoreSection loadMoreSection = (LoadMoreSection) section;
            MediaItem item = loadMoreSection.getContainer();
            // The loader and its listener are created once and reused; onStart and onStop add and
            // remove the listener after that.
            if (mediaItemLoader == null) {
                mediaItemLoader = MediaItemLoaderFactory.create();
                mediaItemLoadListener = new PlayerMediaLoadListener(this);
                mediaItemLoader.addListener(mediaItemLoadListener);
            }

            // Loading starts only if the loader reports the container as loadable.
            if (mediaItemLoader.isLoadable(item)) {
                mediaItemLoader.loadItem(item);
            }
        }
    }

    @Override
    public final void checkAuthorization(Video video, AuthZListener authZListener) {
        // Pending interruptible work is cancelled before authorization is requested for the
        // video's item, which may be null.
        cancelInterruptibles();
        requestAuthorization(getMediaItemForVideo(video), authZListener);
    }

    @Override
    public final void onVideoStatusChanged(VideoStatus status, Video video) {
        if (status == VideoStatus.TRIAL_PERIOD_HAS_EXPIRED || status == VideoStatus.SUBSCRIPTION_REQUIRED ||
                status == VideoStatus.INVALID_USER) {
            // Insufficient rights: stop playback
            playerFragment.hideControls();
        }

        DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        // The address keeps the Intent's page and section but uses this video's id as the content.
        DataAddress currentAddress = DataAddress.forContentOnly(dataAddress.getPage(), dataAddress.getSection(), video.getId());
        handleVideoStatus(status, currentAddress);
    }

    @Override
    protected final void onPlaybackAddress(DataAddress address) {
        // The fragment is pointed at the address's content index.
        playerFragment.setIndex(address.getContent());
    }

    @Override
    protected final void onPlaybackStarted2() {
        // The cast fragment is looked up by tag and created and added to the resizer container
        // only the first time.
        String castTag = "fi.eldelin.fuugo.library.tag.remote.player";
        Fragment castFragment = getSupportFragmentManager().findFragmentByTag(castTag);
        if (castFragment == null) {
            castFragment = CastPlayerFragmentOld.newInstance();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_resizer, castFragment, castTag);
            fragmentTransaction.commit();
        }

        String localTag = "fi.eldelin.fuugo.library.tag.local.player";
        Fragment localFragment = getSupportFragmentManager().findFragmentByTag(localTag);
        // At this point playerFragment still refers to the local fragment, so onResume2 reaches it
        // before it is hidden. On the first call from onCreate both are null and this block is
        // skipped.
        if (localFragment != null && localFragment.isVisible()) {
            playerFragment.onResume2();
            getSupportFragmentManager().beginTransaction().hide(localFragment).commit();
        }

        // From here on all player calls go to the cast fragment.
        playerFragment = (PlayerFragment) castFragment;

        // The session goes to the cast fragment; a missing session is ignored here, unlike in
        // onCreate.
        try {
            configureOctoSession(getIntent().getExtras().<PlayerConfig>getParcelable("fi.eldelin.fuugo.library.extras.id.player.config").getContext());
        } catch (BaseApplication.NoSuchSessionException e) {
            // ignored
        }

        // A cast fragment hidden earlier by onConnectionChanged is shown again.
        if (castFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(castFragment).commit();
        }
    }

    @Override
    protected final void onVideoChanged(Video video) {
        playerFragment.setCurrentVideo(video, videos);
    }

    @Override
    public final void onConnectionChanged(boolean disconnected) {
        Fragment fragment;

        String friendlyFragmentTag = "fi.eldelin.fuugo.library.tag.remote.player";
        // A visible cast fragment is hidden before the local one is shown.
        Fragment friendlyFragment = getSupportFragmentManager().findFragmentByTag(friendlyFragmentTag);

        if (friendlyFragment != null && friendlyFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(friendlyFragment).commit();
        }

        String fragmentTag = "fi.eldelin.fuugo.library.tag.local.player";
        fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // The local fragment is created once, by context type. onCreate already rejected unknown
        // contexts, so fragment is set whenever the add runs.
        if (fragment == null) {
            String playerContext = getIntent().getExtras().<PlayerConfig>getParcelable("fi.eldelin.fuugo.library.extras.id.player.config").getContext();

            if (playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.vod") ||
                    playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.live") ||
                    playerContext.equals("fi.eldelin.fuugo.library.player.context.media.player.live") ||
                    playerContext.equals("fi.eldelin.fuugo.library.player.context.media.player.vod")) {
                fragment = NativePlayerFragment.newInstance();
            } else if (playerContext.equals("fi.eldelin.fuugo.library.player.context.youtube.live") || playerContext.equals("fi.eldelin.fuugo.library.player.context.youtube.vod")) {
                fragment = YouTubePlayerApiFragment.newInstance();
            }

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_resizer, fragment, fragmentTag);
            fragmentTransaction.commit();
        } else if (fragment.isHidden()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
        }

        playerFragment = (PlayerFragment) fragment;
        playerFragment.setImageFetcher(getImageFetcher());

        PlayerConfig playerConfig = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        String playerContext = playerConfig.getContext();
        // Octo HLS live hides the player controls; every other context keeps them.
        VariantConfig variantConfig = new VariantConfig();
        variantConfig.setPlayerConfig(playerConfig);
        if (playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.live")) {
            variantConfig.hideControls();
        }

        playerFragment.setVariantConfig(variantConfig);

        // The session must be set after playerFragment points at the local fragment.
        try {
            configureOctoSession(getIntent().getExtras().<PlayerConfig>getParcelable("fi.eldelin.fuugo.library.extras.id.player.config").getContext());
        } catch (BaseApplication.NoSuchSessionException e) {
            // ignored
        }

        // The section and video list are pushed only when disconnected. The current video is always
        // set, and may still be null on the first call from onCreate.
        if (disconnected) {
            playerFragment.setSectionAndVideos(section, currentVideo, videos);
        }
        playerFragment.setCurrentVideo(currentVideo, videos);
    }

    @Override
    protected final void onStopStep() {
        // For the current video's item, the authorization token is refreshed and the user updater
        // is started with the item's subscription id. Nothing happens when there is no current
        // video or no matching item.
        if (currentVideo != null) {
            MediaItem item = getMediaItemForVideo(currentVideo);
            if (item != null) {
                String subscriptionId = item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
                ((BaseApplication) getApplication()).updateAuthorizationToken(currentVideo, subscriptionId);
                ((BaseApplication) getApplication()).startUserUpdater(subscriptionId);
            }
        }
    }

    @Override
    protected final void onLoginSucceeded() {
        playerFragment.setPaused(true);
    }

    @Override
    protected final void onLoginFailed() {
        playerFragment.setPaused(false);
    }

    @Override
    protected final DataAddress getDataAddress(int content) {
        // Keeps the Intent's page and section and replaces the content with the given id.
        DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        return DataAddress.forContentOnly(dataAddress.getPage(), dataAddress.getSection(), content);
    }

    @Override
    protected final MediaItem getCurrentMediaItem() {
        // Null while no video is current or when no loaded item matches it.
        return getMediaItemForVideo(currentVideo);
    }
}
