/*
 * Runs live playback. The activity attaches a local or cast player fragment and configures it from
 * the PlayerConfig extra. It then resolves the addressed content through a DataAddressResolver and
 * hands the resulting section, video list and chosen video to the player. onCreate attaches a
 * player first, onReadyVisible builds the curtain config and the resolver, and onReadyPostponed
 * starts resolution. The resolver callbacks then fill the shared mediaItems, videos,
 * currentSection and currentVideo state. Later callbacks map a Video back to its MediaItem, by
 * matching the video id to the item index, to drive the EPG, authorization, status handling and
 * subscription updates.
 */
package fi.eldelin.fuugo.library;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.player.CastPlayerFragmentOld;
import fi.eldelin.fuugo.library.ui.player.ContentConfig;
import fi.eldelin.fuugo.library.ui.player.NativePlayerFragment;
import fi.eldelin.fuugo.library.ui.player.PlayerFragment;
import fi.eldelin.fuugo.library.ui.player.PlayerFragmentCallback;
import fi.eldelin.fuugo.library.ui.player.VariantConfig;
import fi.eldelin.fuugo.library.ui.player2.VideoInitializationException;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.library.utils.PreferenceUtils;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

import java.io.File;
import java.util.Vector;

/**
 * Live playback activity with a video selector in the player and an EPG dialog.
 * <p/>
 * Required intent extras: a {@link DataAddress} and a {@link PlayerConfig}.
 */
public class LiveHomeActivity2 extends BaseHomeActivity
        implements PlayerFragmentCallback, DataAddressResolver.EventListener {

    /**
     * Stays null until onReadyVisible creates it, so onStop checks for null and onReadyPostponed
     * relies on onReadyVisible having run first.
     */
    private DataAddressResolver dataAddressResolver = null;

    /**
     * Points at whichever player fragment is active; onConnectionChanged switches it to the local
     * player and onPlaybackStarted2 to the remote one, and every later player call goes to that
     * instance.
     */
    PlayerFragment playerFragment;

    /**
     * Items of the last resolved content; findMediaItemForVideo searches this list, so it must
     * hold the items the current videos were built from.
     */
    private Vector<MediaItem> mediaItems = new Vector<MediaItem>();

    /**
     * Videos built from mediaItems, replaced on each successful resolve and passed to the player
     * with currentVideo.
     */
    private Vector<Video> videos = new Vector<Video>();

    /**
     * Section handed to the player; createSection rebuilds it with an empty list when an item
     * needs loading and with the resolved items when it is ready.
     */
    private Section currentSection;

    /**
     * Video the player shows, set by selectInitialVideo after a resolve and by onVideoSelected2;
     * null until content is resolved.
     */
    Video currentVideo = null;

    /**
     * Current page name
     */
    private String pageId = "INVALID";

    /**
     * Gives strings such as "LiveHomeActivity2@Page=INVALID" before the page is known, and the
     * page name after onReadyVisible finds it.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LiveHomeActivity2");
        sb.append("@Page=").append(pageId);
        return sb.toString();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String message = "onCreate() - " + this;
        // Runs before any extra is read, so a missing player config fails here with
        // IllegalArgumentException rather than later with a NullPointerException.
        checkDataAddress();

        /**
         * Keeps the screen on
         */
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final PlayerConfig playerConfig =
                getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

        // Legacy mode picks the list-selector layout; createSection makes the same choice for the
        // section layout, so the two must stay in step.
        if (playerConfig.isLegacyMode()) {
            setContentView(R.layout.fragment_native_player_list_selector);
        } else {
            setContentView(R.layout.fragment_native_player);
        }

        // Attaching a player fragment here sets playerFragment, which the lines below dereference,
        // so this step must come before any player call.
        if (playbackLocation == ChromeCaster.PlaybackLocation.LOCAL) {
            onConnectionChanged(false);
        } else {
            onPlaybackStarted2();
        }

        playerFragment.setImageFetcher(getImageFetcher());

        // The variant selector starts with hidden controls and disabled, carrying the player
        // config for the fragment.
        final VariantConfig variantConfig = new VariantConfig();
        variantConfig.hideControls();
        variantConfig.setEnabled(false);
        variantConfig.setPlayerConfig(playerConfig);
        playerFragment.setVariantConfig(variantConfig);

        final String playerContext = playerConfig.getContext();
        final String contextMessage = "... player context: " + playerContext;

        // A missing session for an octo context only shows a dialog; the activity keeps running
        // without the session.
        try {
            attachOctoSource(playerContext);
        } catch (BaseApplication.NoSuchSessionException e) {
            showDialogResource(R.string.unsupported_playback_capibility);
        }

        playerFragment.setControlsVisible(true);

        // Curtain setup and resolver creation happen now only if already authorized; otherwise
        // onReadyVisible is left to the base class to trigger.
        if (isAuthorized()) {
            onReadyVisible();
        }

        setupMiniController();
    }

    @Override
    protected final void checkDataAddress() {
        super.checkDataAddress();
        final PlayerConfig playerConfig =
                getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        if (playerConfig == null) {
            throw new IllegalArgumentException(
                    "Missing mandatory Intent param: fi.eldelin.fuugo.library.extras.id.player.config");
        }
    }


    /**
     * Only the octo HLS VOD and live contexts attach a session; any other context returns without
     * touching the player.
     */
    private void attachOctoSource(String playerContext) throws BaseApplication.NoSuchSessionException {
        if (playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.vod") ||
                playerContext.equals("fi.eldelin.fuugo.library.player.context.octo.hls.live")) {
            playerFragment.setSession2(
                    ((BaseApplication) getApplication()).getSession("fi.eldelin.fuugo.frontend.id.octo"));
        }

    }

    @Override
    public final void onReadyVisible() {
        super.onReadyVisible();

        final PlayerConfig playerConfig =
                getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

        // Curtain entries are added in a fixed order: video info if seekable, mini EPG if the
        // section has an EPG and playback is pausable, settings for DRM, one web view per section
        // item, then Twitter.
        final ContentConfig contentConfig = new ContentConfig();
        if (playerConfig.isSeekable()) {
            contentConfig.addCurtainParam(
                    new CurtainItemFactory.CurtainBuilderParam(CurtainItemFactory.CurtainItemType.VIDEO_INFO));
        }

        final DataAddress dataAddress = getIntent().getExtras()
                .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        final Section section = findSection2(dataAddress);

        // A null section or one that is not a LiveSection counts as having no EPG, since
        // instanceof is false for null.
        final boolean isEpg = (section instanceof LiveSection) ? ((LiveSection) section).getHasEpg() : false;
        if (isEpg && playerConfig.isPausable()) {
            contentConfig.addCurtainParam(
                    new CurtainItemFactory.CurtainBuilderParam(CurtainItemFactory.CurtainItemType.MINI_EPG));
        }

        contentConfig.setCurtainVisible(false);

        if (playerConfig.isDrm()) {
            contentConfig.addCurtainParam(
                    new CurtainItemFactory.CurtainBuilderParam(CurtainItemFactory.CurtainItemType.SETTINGS));
        }

        contentConfig.disallowNextVideo();

        // Null when the addressed section is not found, in which case no web view entries are
        // added.
        final Vector<MediaItem> items = getSectionItems();
        if (items != null) {
            for (final MediaItem item : items) {
                contentConfig.addCurtainParam(new CurtainItemFactory.CurtainBuilderParam(
                        CurtainItemFactory.CurtainItemType.WEBVIEW, item));
            }
        }

        final SocialProvider twitter =
                ((BaseApplication) getApplication()).getSocialProvider("twitter4j");

        // The Twitter entry needs both a registered provider and preload enabled in the config.
        if (twitter != null && playerConfig.isPreload()) {
            contentConfig.addCurtainParam(
                    new CurtainItemFactory.TwitterBuilderParam(
                            twitter, getImageFetcher()));
        }

        playerFragment.setContentConfig(contentConfig);

        dataAddressResolver = new DataAddressResolver();

        // With getKeyword true the resolver stays without listener or pages, and onReadyPostponed
        // does not start resolution.
        if (!getKeyword()) {
            dataAddressResolver.setEventListener(this);

            try {
                dataAddressResolver.setPages(((BaseApplication) getApplication()).getPages());

                final Page page = findPage2(
                        getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address"));
                // A found page only sets pageId for toString; without one, supportsLive() is
                // called instead.
                if (page != null) {
                    pageId = page.getName();
                } else {
                    supportsLive();
                }

            } catch (ContentSource.ContentSourceException e) {
                e.printStackTrace();

                // Failing to load pages is fatal for the activity and is reported with error code
                // 3024.
                final fi.eldelin.fuugo.utils.Error error = new fi.eldelin.fuugo.utils.Error(
                        getResources().getString(R.string.failed_to_load_data), 3024);

                showFatalError(error);
            }
        }
    }

    /**
     * Returns the items of the section named by the data address extra, creating them if needed,
     * or null if no such section exists.
     */
    private Vector<MediaItem> getSectionItems() {
        final DataAddress dataAddress = getIntent().getExtras()
                .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        final Section section = findSection2(dataAddress);
        if (section != null) {
            return section.getOrCreateItems();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isAuthorized()) {
            onReadyPostponed();
        }

        // System UI visibility listeners need API 14; on older devices nothing is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            final boolean autoHideNavigationBar =
                    sharedPreferences.getBoolean("auto_hide_navigation_bar", false);
            // The listener is cleared when the preference is off, so turning auto hide off takes
            // effect on the next start.
            if (autoHideNavigationBar) {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                        new LiveHomeActivity2SystemUiListener(this));
            } else {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            }
        }

        startReporting();
    }

    @Override
    protected final void onReadyPostponed() {
        super.onReadyPostponed();

        // Depends on dataAddressResolver created in onReadyVisible; resolution results arrive
        // through onItemNeedsLoad, onItemReady, onSectionReady or onError.
        if (!getKeyword()) {
            final DataAddress dataAddress = getIntent().getExtras()
                    .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
            dataAddressResolver.resolveContent(dataAddress);
        }
    }

    @Override
    public final void onItemNeedsLoad(final MediaItem mediaItem) {
        // While loading, the player gets an empty section and is reset, so the previous content is
        // not shown.
        currentSection = createSection(new Vector<MediaItem>());
        playerFragment.reset();
    }

    @Override
    public final void onItemReady(final MediaItem mediaItem) {
        final String message = "onDataAvailable() - " + mediaItem;

        try {
            final Vector<MediaItem> items;
            // A container contributes its child items; any other item becomes a one-element list,
            // so a single stream still gets a selector.
            if (mediaItem instanceof MediaContainer) {
                items = ((MediaContainer) mediaItem).getItems();
            } else {
                items = new Vector<MediaItem>();
                items.add(mediaItem);
            }

            // mediaItems is replaced before the videos are built, so if building throws,
            // mediaItems holds the new items while videos, currentVideo and currentSection keep
            // earlier values.
            mediaItems = items;

            videos = createVideos3(items);
            currentVideo = selectInitialVideo(videos);

            currentSection = createSection(items);
            playerFragment.setSectionAndVideos(currentSection, currentVideo, videos);
            playerFragment.setControlsVisible(true);

            PlayerConfig playerConfig =
                    getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

            // With ads enabled the player is released right after receiving its content.
            if (playerConfig.isAdsEnabled()) {
                playerFragment.release();
            }

        } catch (VideoInitializationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSectionReady(final MediaItemSection mediaItemSection) {
        final String message = "onDataAvailable() - " + mediaItemSection;

        try {
            // Only playable items of the section are used; an empty result makes createVideos3
            // throw and the section is dropped after the stack trace.
            mediaItems = mediaItemSection.getPlayableItems();

            videos = createVideos3(mediaItems);
            currentVideo = selectInitialVideo(videos);

            currentSection = createSection(mediaItems);
            playerFragment.setSectionAndVideos(currentSection, currentVideo, videos);
            playerFragment.setControlsVisible(true);


            PlayerConfig playerConfig =
                    getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

            if (playerConfig.isAdsEnabled()) {
                playerFragment.release();
            }

        } catch (VideoInitializationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Video per item through VideoFactory, using the application's video registry and
     * stream key; throws with the no-content message when the list is empty.
     */
    private Vector<Video> createVideos3(final Vector<MediaItem> items)
            throws VideoInitializationException {

        if (items.size() == 0) {
            final String message =
                    getResources()
                            .getString(R.string.info_nocontent);
            throw new VideoInitializationException(message);
        }

        final Vector<Video> videos =
                VideoFactory.createVideos(items, ((BaseApplication) getApplication()).getVideos(),
                        ((BaseApplication) getApplication()).getStreamKey());

        final String countMessage = "createVideos() - videos: " + videos.size();

        // A count mismatch does not stop playback; the list returned may be shorter or longer than
        // items.
        if (items.size() != videos.size()) {
            final String itemsMessage = "... - ERROR - items: " + items;
            final String videosMessage = "... - ERROR - videos: " + videos;
        }

        return videos;
    }

    /**
     * Chooses in three steps. First the video whose default quality URL was stored for this
     * homescreen and section, then the video whose id equals the address content, then the first
     * video. For ids 5, 7, 9 with no stored match and content 7 it gives video 7; with content 4
     * it gives video 5.
     */
    private Video selectInitialVideo(final Vector<Video> videos) {
        // first check if there was something last time
        String key = previouslyPlayedKey();
        final String value = loadPreference(key);
        Video currentVideo = null;

        // An empty stored value skips the URL search, which is the case when nothing was stored
        // for the key.
        if (key.length() > 0 && value.length() > 0) {
            final String message = "restorePreviouslyPlayed() - value: " + value;

            for (Video video : videos) {
                if (video.getDefaultQualityUrl().url.equals(value)) {
                    currentVideo = video;
                    break;
                }
            }
        }

        // resolve initial video using selection index
        if (currentVideo == null) {
            final DataAddress dataAddress = getIntent().getExtras()
                    .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
            currentVideo = findVideoBySelection(videos, dataAddress.getContent());
        }

        // revert to the default
        if (currentVideo == null) {
            // Null only when the list is empty, which createVideos3 already rejects.
            currentVideo = videos.size() > 0 ? videos.firstElement() : null;
        }

        return currentVideo;
    }

    /**
     * Linear scan by id; returns the first match, or null when no video has that id.
     */
    private static Video findVideoBySelection(final Vector<Video> videos, final int content) {
        for (final Video video : videos) {
            if (video.getId() == content) {
                return video;
            }
        }

        final String message = "resolveCurrentVideoBySelection() - unable to resolve current Video by selection: " +
                content;

        return null;
    }

    @Override
    public final void onError(final String res) {
        // Errors from the resolver change no state; the player keeps what it had.
        final String message = "onDataUnavailable() - " + res;
    }

    @Override
    public void onStop() {
        super.onStop();
        final String message = "onStop() - " + this;

        // The resolver is absent if onReadyVisible never ran, so loading is stopped only when it
        // exists.
        if (dataAddressResolver != null) {
            dataAddressResolver.stopLoading();
        }

        if (CsmTracker.isEnabled()) {
            CsmTracker.get().commit();
        }

        stopReporting();
    }

    /**
     * Wraps the items in a livestream MediaItemSection whose items list is the addressed section's
     * items, which may be null.
     */
    private Section createSection(final Vector<MediaItem> items) {
        final MediaItemSection liveSection;
        liveSection = new MediaItemSection(MediaItem.MediaType.LIVESTREAM, "", "livestream-selector",
                items);
        liveSection.setItemsList(getSectionItems());

        PlayerConfig playerConfig =
                getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

        if (playerConfig.isLegacyMode()) {
            liveSection.setLayoutComposition(Section.LayoutCompositionId.MOLECULAR_16_TO_9_L3);
        } else {
            liveSection.setLayoutComposition(Section.LayoutCompositionId.TINY_16_TO_9_L2);
        }
        return liveSection;
    }

    @Override
    public final void setLoading(final boolean loading) {
        // The action bar is visible only while loading; after loading the navigation bar auto-hide
        // is applied before the bar is hidden.
        if (getSupportActionBar() != null) {
            if (loading) {
                getSupportActionBar().show();

            } else {
                applyAutoHideNavigationBar();
                getSupportActionBar().hide();
            }
        }
    }

    @Override
    public final void onPlayerClosed() {
    }

    public void onShowEpgClick(final View v) {
        // The tag check keeps a second EPG dialog from opening while one is shown.
        if (getSupportFragmentManager()
                .findFragmentByTag("fi.eldelin.fuugo.library.tag.epg") == null) {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // With the preference unset, pausePlayback is true and playback pauses behind the
            // dialog.
            final boolean pausePlayback =
                    !sharedPreferences.getBoolean("keep_playback_on_background",
                            false);

            if (pausePlayback) {
                playerFragment.pausePlayback();
            }

            final EpgDialog epgDialog = EpgDialog.newInstance(mediaItems, getImageFetcher(), false);

            // The dismiss listener receives whether playback was paused, together with the dialog
            // itself.
            epgDialog.setDismissListener(new LiveHomeActivity2EpgDismissListener(this, pausePlayback, epgDialog));

            // The initial item is null when no current video is set or no item matches it.
            epgDialog.setInitialItem(findMediaItemForVideo(currentVideo));
            epgDialog.show(getSupportFragmentManager(), "fi.eldelin.fuugo.library.tag.epg");
        }
    }

    /**
     * The video was refused: its authorization token is renewed in the front end session, so the
     * next check sees the account's current trial and subscription state.
     */
    final void signalTrialStatusSession(Video video) {
        MediaItem item = findMediaItemForVideo(video);
        // Videos without a matching item get no token update.
        if (item != null) {
            ((BaseApplication) getApplication()).updateAuthorizationToken(video, item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE));
        }
    }

    /**
     * Matches an item's index to the video's id; returns null for a null video or when no item
     * matches, and callers must handle that.
     */
    private MediaItem findMediaItemForVideo(final Video video) {
        if (video != null) {
            for (final MediaItem item : mediaItems) {
                if (item.getIndex() == video.getId()) {
                    return item;
                }
            }
        }

        final String message = "getMediaItemForVideo() - unable to find MediaItem for: " + video;

        return null;
    }

    @Override
    public void onBackPressed() {
        if (playerFragment.isPlaying()) {
            playerFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back and Escape are reported as handled on key down so their action runs only on key up.
        super.onKeyDown(keyCode, event);

        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ESCAPE:
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
        }

        return result;
    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);

        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ESCAPE:
            case KeyEvent.KEYCODE_BACK:
                // Back on the key up goes through onBackPressed, which lets a playing player
                // handle it first.
                onBackPressed();
                result = true;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MENU:
                // consumed only when playback was not running
                final boolean wasPlaying = playerFragment.isPlaying();
                if (!wasPlaying) {
                    playerFragment.release();
                }
                result = wasPlaying == false;
                break;
        }

        return result;
    }

    @Override
    public final void onFullscreenExited() {
        // Leaving fullscreen opens the EPG dialog; the view argument is not read there, so null is
        // passed.
        onShowEpgClick(null);
    }

    /**
     * currentVideo is set before the remote playback stops and tracking runs, then the player moves to the
     * video's id.
     */
    @Override
    public final void onVideoSelected2(final Video video) {
        final String message = "onVideoSelected() - " + video;

        currentVideo = video;
        stopRemotePlayback();
        trackVideoPlay(video);

        playerFragment.setIndex(video.getId());
    }

    @Override
    public final void onVideoStarted(final Video video) {
        // Stores the started video's URL so selectInitialVideo picks it first on the next visit to
        // the same homescreen and section.
        storePreviouslyPlayed(video);
    }

    private void storePreviouslyPlayed(final Video video) {
        final String key = previouslyPlayedKey();
        final String url = video.getDefaultQualityUrl().url;

        savePreference(key, url);

        final String keyMessage = "... key: " + key;
        final String valueMessage = "... value: " + url;
    }

    @Override
    public final void onVideoEnded(Video video) {
        final String message = "onPlaybackStarted() - " + video;

        // The subscription updater starts only when the ended video maps to an item.
        final MediaItem item = findMediaItemForVideo(video);
        if (item != null) {
            String subId = item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
            ((BaseApplication) getApplication()).startUserUpdater((Object) subId);
        }
    }

    /**
     * Key is the fixed prefix, a slash, the active homescreen id, the file separator and the
     * section; for homescreen id main and section 2 on Android it ends in "/main/2".
     */
    private String previouslyPlayedKey() {
        final String ret;
        final DataAddress dataAddress = getIntent().getExtras()
                .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

        ret = "fi.eldelin.fuugo.library.preference.key.previously.played/" +
                PreferenceUtils.getActiveHomescreenId(this) + File.separator +
                dataAddress.getSection();

        return ret;
    }

    @Override
    public final void onLinkClicked(final String link) {
        shareOnTwitter(getResources().getString(R.string.sharing_default_subject), link);
    }

    @Override
    public final void onTagClicked(final String tag) {
        shareOnFacebook(getResources().getString(R.string.sharing_default_subject), tag);
    }

    @Override
    public final void onSubtitleSelected(final String line) {
        shareText(getResources().getString(R.string.sharing_default_subject), line);
    }

    @Override
    public final void shareVia(final SocialProvider provider) {
        startSocialAuth(provider);
    }

    @Override
    protected final void onAuthenticated() {
        playerFragment.showError();
    }

    @Override
    public final void onMediaItemOpened(final MediaItem mediaItem) {
        openTwitterProfile((long) mediaItem.getIndex());
    }

    @Override
    public final void onPlaybackFinished() {

    }

    public void onShowSettingsClick(final View v) {
        openSettings();
    }

    @Override
    public final void checkAuthorization(final Video video, final AuthZListener listener) {
        // Pending interruptible work is cancelled before a new request; the item passed on is null
        // if the video is not in mediaItems.
        cancelInterruptibles();

        final MediaItem item = findMediaItemForVideo(video);

        requestAuthorization(item, new LiveHomeActivity2AuthZListener(this, video, listener));
    }

    @Override
    public final void onVideoStatusChanged(final VideoStatus status, final Video video) {
        // Controls may be hidden before the status is handled; the address passed on keeps the
        // launch page and section with the video's id as content, e.g. page 1, section 2 and video
        // 7 give (1, 2, 7).
        stopPlaybackIfNeeded2(status);

        final DataAddress dataAddress = getIntent().getExtras()
                .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

        handleVideoStatus(status, DataAddress.forContentOnly(dataAddress.getPage(),
                dataAddress.getSection(), video.getId()));
    }

    /**
     * Resolves MediaItem currently open on UI
     */
    @Override
    protected final MediaItem getCurrentMediaItem() {
        return findMediaItemForVideo(currentVideo);
    }

    /**
     * Resolves DataAddress for the given content index within the current page and section
     */
    @Override
    protected final DataAddress getDataAddress(final int content) {
        final DataAddress dataAddress = getIntent().getExtras()
                .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

        return DataAddress.forContentOnly(dataAddress.getPage(),
                dataAddress.getSection(), content);
    }

    @Override
    /**
     * Moves the {@link PlayerFragment} to the addressed item
     */
    protected final void onPlaybackAddress(final DataAddress dataAddress) {
        // The address content is used as the player index, the same value that video ids and item
        // indexes carry.
        playerFragment.setIndex(dataAddress.getContent());
    }

    @Override
    protected final void onPlaybackStarted2() {
        // An existing remote fragment is reused; otherwise a new cast player is added under its
        // tag.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("fi.eldelin.fuugo.library.tag.remote.player");

        if (fragment == null) {
            fragment = CastPlayerFragmentOld.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_resizer, fragment, "fi.eldelin.fuugo.library.tag.remote.player")
                    .commit();
        }

        final Fragment localPlayer =
                getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.local.player");
        // playerFragment still refers to the local player at this point, so onResume2 is called on
        // it before the local fragment is hidden and the field is switched.
        if (localPlayer != null && localPlayer.isVisible()) {
            playerFragment.onResume2();

            getSupportFragmentManager().beginTransaction()
                    .hide(localPlayer)
                    .commit();
        }

        playerFragment = (PlayerFragment) fragment;

        final PlayerConfig playerConfig =
                getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        final String playerContext = playerConfig.getContext();
        try {
            attachOctoSource(playerContext);
        } catch (BaseApplication.NoSuchSessionException e) {
            // not supported
        }

        // A freshly added fragment is not hidden, so only a reused hidden one is shown again.
        if (fragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    @Override
    public final void onVideoChanged(final Video video) {
        playerFragment.setCurrentVideo(video, videos);
    }

    @Override
    public final void onConnectionChanged(final boolean disconnected) {
        final String message = "setLocalPlayerFragment() - " + disconnected;

        // The remote player is hidden, not removed, so onPlaybackStarted2 can reuse it.
        final Fragment remotePlayerFragment =
                getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.remote.player");

        if (remotePlayerFragment != null && remotePlayerFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(remotePlayerFragment)
                    .commit();
        }

        Fragment fragment =
                getSupportFragmentManager().findFragmentByTag("fi.eldelin.fuugo.library.tag.local.player");

        if (fragment == null) {
            fragment = NativePlayerFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_resizer, fragment, "fi.eldelin.fuugo.library.tag.local.player")
                    .commit();
        } else if (fragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }

        playerFragment = (PlayerFragment) fragment;

        final PlayerConfig playerConfig =
                getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
        final String playerContext = playerConfig.getContext();
        try {
            attachOctoSource(playerContext);
        } catch (BaseApplication.NoSuchSessionException e) {
            // not supported
        }

        // The full section and video list go to the player only when disconnected; the current video
        // is always passed.
        if (disconnected) {
            playerFragment.setSectionAndVideos(currentSection, currentVideo, videos);
        }

        playerFragment.setCurrentVideo(currentVideo, videos);
    }

    @Override
    protected final void onPauseStep() {
        // Authorization runs for the item of the current video with a listener tied to that item;
        // the item may be null when no match exists.
        if (currentVideo != null) {
            final MediaItem item = findMediaItemForVideo(currentVideo);

            ((BaseApplication) getApplication()).getAuthorizerInstance().authorize2(
                    item, new LiveHomeActivity2TrialExpiryListener(this, item));
        }
    }

    /**
     * Only the player controls are hidden here; any other status leaves the player untouched.
     */
    final void stopPlaybackIfNeeded2(final VideoStatus status) {
        // stops playback when the user lacks the rights to watch
        if (status == VideoStatus.TRIAL_PERIOD_HAS_EXPIRED ||
                status == VideoStatus.SUBSCRIPTION_REQUIRED ||
                status == VideoStatus.INVALID_USER) {
            final String message = "stopPlaybackIfNeeded() -  stopping playback due to insufficient rights: " +
                    status;

            playerFragment.hideControls();
        }
    }

    @Override
    protected final void onStopStep() {
        if (currentVideo != null) {
            final String message = "updateAuthorization() - " + currentVideo;

            final MediaItem item = findMediaItemForVideo(currentVideo);
            // Token renewal and the user updater use the item's subscription id and are skipped
            // when the current video has no item.
            if (item != null) {
                final String subId = item.getProperty(MediaItem.Property.SUBSCRIPTION_ID_TABLE);
                ((BaseApplication) getApplication()).updateAuthorizationToken(currentVideo, subId);
                ((BaseApplication) getApplication()).startUserUpdater((Object) subId);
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
}
