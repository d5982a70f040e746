/*
 * Builds the player's on-screen control layer: after inflation it finds the seek bar, the elapsed
 * and duration texts, the play/pause, view-mode and EPG buttons, the video selector and a flipper
 * of curtains, and wires them to listeners. The host then feeds it a Section, the list of Videos,
 * curtain builder params and the current Video, and the curtains and quality buttons follow the
 * current video and the selector's chosen item. updateSeekBar picks a live-DVR, VOD or hidden seek
 * bar from the video's PlayerParam, and seeks flow back through dispatchSeek to
 * PlayerControlListener as a back-end or native seek. show and hide run the fade and slide
 * animations, and hide also clears the shared Handler's pending callbacks.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.anim;
import fi.eldelin.fuugo.library.R.attr;
import fi.eldelin.fuugo.library.R.color;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.ui.GestureListenerFactory;
import fi.eldelin.fuugo.library.ui.GestureListenerFactory.GestureListener;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItem;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainBuilderParam;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.CurtainHolder;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory.TwitterBuilderParam;
import fi.eldelin.fuugo.library.ui.curtain.DebugView;
import fi.eldelin.fuugo.library.ui.curtain.MiniEpgView;
import fi.eldelin.fuugo.library.ui.curtain.TwitterView;
import fi.eldelin.fuugo.library.ui.curtain.VideoInfoView;
import fi.eldelin.fuugo.library.ui.curtain.WebCurtainView;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.utils.Utils;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.PlayerParam.SeekMethod;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

/**
 * The control part of the player.
 * It includes the 'curtain' and the seekbar, buttons etc.
 *
 */
public class PlayerControl extends LinearLayout implements SeekBar.OnSeekBarChangeListener,
        GestureListenerFactory.GestureListener {
    
    /** Used to enable showing the playback control buttons conditionally  */
    private View buttonPanel;
    
    /** This is the background where the control buttons reside */
    private View panel;
    
    /** Use this to load/show video list etc */
    VideoSelector videoSelector;
    
    /** The curtain area, shown and hidden with the controls */
    private View curtain;
    
    /** Hold curtain items */
    ViewFlipper curtainFlipper;
    
    /** This encapsulates the seek bar and its pair, a textview that shows the duration of the video  */
    private View seekBarRoot;
    
    /** The seek bar */
    SeekBar seekBar;
    
    /** Shows the duration of the video */
    private TextView durationText;
    
    /** Shows the elapsed video time */
    private TextView elapsedText;
    
    /**
     * Its clicks go to PlayClickListener, and setPaused switches its icon between play and pause.
     */
    ImageButton playPauseButton;
    
    /**
     * Its clicks go to SecondaryClickListener, and it takes the initial focus after inflation.
     */
    private ImageButton viewModeButton;
    
    /**
     * Its clicks go to PrimaryClickListener; setShowEpgButtonVisible shows or hides it.
     */
    private ImageButton showEpgButton;
    
    /** Need to remove possible messages when this View is shown/hidden again */
    Handler handler;
    
    /**
     * Receives raw touches for the gesture detector and hosts the layout listener added by
     * addLayoutListener.
     */
    View touchArea;
    
    /** A bunch of optional buttons to be used for quality selection */
    private QualitySelector qualitySelector;
    
    /** The Video currently playing */
    private Video currentVideo;
    
    /**
     * Set by setSection; it supplies items to the curtains and the quality buttons, and when it is
     * set, show focuses the current video's item in the selector.
     */
    private Section section = null;
    
    /** The list of videos belonging to the Section that's currently active */
    private Vector<Video> videos = null;

    /**
     * Cleared by setButtonPanelVisible(false); while false, the DVR branch of updateSeekBar and
     * setSeekBarForVod leave the seek bar untouched, and show and hide skip the panel animations.
     */
    private boolean controlsShown = true;
    
    /**
     * Set by updateSeekBar and setSeekBarForVod from the video's seek method: true for DVR,
     * back-end and native seeking, false for non-seekable and live streams.
     */
    private boolean seekable = false;
    
    /** Handles taps and swipes */
    GestureDetector gestureDetector;
    
    /** All available curtains go in this Vector */
    Vector<CurtainItemFactory.CurtainHolder> curtainHolders = new Vector<CurtainItemFactory.CurtainHolder>();
    
    /** Reference to the one and only curtain that is visible one at a time */
    CurtainItem currentCurtain = null;
    
    /** The debug curtain, if one was created */
    private DebugView debugView = null;
    
    /**
     * Whether the user is dragging the <code>SeekBar</code>.
     */
    boolean seekBarTracking = false;
    
    /**
     * Duration retrieved from the *native* player.
     */
    private long nativeDuration = 0;
    
    /**
     * Whether video playback is currently PAUSED or PLAYING.
     */
    boolean paused = false;
    
    /**
     * Receives seeks, view-mode toggles and position queries; updateSeekBar, setSeekBarForVod and
     * onDown call it without a null check, so it must be set before those run.
     */
    PlayerControlListener listener;
    
    /**
     * Static entry point for switching the visible curtain; a null item is ignored by
     * setCurrentCurtain.
     */
    static void selectCurtain(PlayerControl control, CurtainItem item) {
        control.setCurrentCurtain(item);
    }
    
    /**
     * Stores the paused state and shows the matching play/pause icon.
     */
    static void setPaused(PlayerControl control, boolean paused) {
        control.paused = paused;
        // The null check lets this run before onFinishInflate has found the button.
        if (control.playPauseButton != null) {
            if (paused) {
                control.playPauseButton.setImageResource(R.drawable.icon_play);
            } else {
                control.playPauseButton.setImageResource(R.drawable.icon_pause);
            }
        }
    }
    
    /**
     * Action bar height for this control's context, the same value the constructor uses as top
     * padding.
     */
    static int actionBarHeight(PlayerControl control) {
        return Utils.actionBarHeight(control.getContext());
    }
    
    public PlayerControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Handler belongs to the constructing thread and carries the delayed progress updates
        // posted by setSeekBarForVod.
        handler = new Handler();
        // Under an overlaid action bar the whole control is pushed down by the bar's height, so
        // the panel is not drawn beneath the bar.
        if (isActionBarOverlay()) {
            setPadding(0, Utils.actionBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * Reads the theme's tag attribute as a string. Only the value action_bar_overlay yields true;
     * the custom and no-bar values, any other string and an unresolved attribute all yield false.
     */
    final boolean isActionBarOverlay() {
        TypedValue actionBarTag = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(R.attr.tag, actionBarTag, true);
        if ("action_bar_custom".equals(actionBarTag.string)) {
            return false;
        } else if ("action_bar_overlay".equals(actionBarTag.string)) {
            return true;
        } else if ("action_bar_no".equals(actionBarTag.string)) {
            return false;
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        touchArea = findViewById(R.id.player_control_touch_area);
        // Touches on the touch area go through TouchListener, and the detector reports back
        // through this class's GestureListener callbacks, of which only onDown acts.
        gestureDetector = new GestureDetector(getContext(), GestureListenerFactory.create(this));
        touchArea.setOnTouchListener(new TouchListener(this));
        
        seekBarRoot = findViewById(R.id.player_control_seek_bar_root);
        
        seekBar = (SeekBar) findViewById(R.id.player_control_seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        
        durationText = (TextView) findViewById(R.id.player_control_duration);
        
        elapsedText = (TextView) findViewById(R.id.player_control_elapsed_time);
        playPauseButton = (ImageButton) findViewById(R.id.player_control_toggle_play_pause_button);
        playPauseButton.setOnClickListener(new PlayClickListener(this));
        
        buttonPanel = findViewById(R.id.player_control_button_panel);
        
        viewModeButton = (ImageButton) findViewById(R.id.player_control_toggle_view_mode_button);
        viewModeButton.setOnClickListener(new SecondaryClickListener(this));
        // Gives the view-mode button the initial focus, so key navigation starts there.
        viewModeButton.requestFocus();
        
        showEpgButton = (ImageButton) findViewById(R.id.player_control_show_epg_button);
        showEpgButton.setOnClickListener(new PrimaryClickListener(this));
        
        videoSelector = (VideoSelector) findViewById(R.id.video_selector_fullscreen);
        
        curtain = findViewById(R.id.curtain);
        curtainFlipper = (ViewFlipper) findViewById(R.id.curtain_flipper);
        panel = findViewById(R.id.player_control_panel);
    }
    
    /**
     * Shares the section with the selector and creates a fresh QualitySelector on every call. With
     * two or more items, the first item is bound to the high button and the second to the low one,
     * which matches setCurrentVideo highlighting high for the video at index 0. With fewer items
     * the quality buttons are hidden, but the selector object still exists.
     */
    public void setSection(Section section) {
        this.section = section;
        videoSelector.setSection(this.section);
        this.qualitySelector = new QualitySelector(new QualityChangeListener(this));
        if (this.section.getItemList().size() > 1) {
            MediaItem low = this.section.getItemList().firstElement();
            MediaItem high = this.section.getItemList().get(1);
            qualitySelector.bindQualityButtons(findViewById(R.id.quality_low), findViewById(R.id.quality_high), high, low);
        } else {
            setQualitySelectorVisible(false);
        }
    }
    
    /**
     * Stores the list reference; setCurrentVideo uses its order to pick the quality highlight, and
     * findVideoForMediaItem searches it.
     */
    public void setVideos(Vector<Video> videos) {
        this.videos = videos;
    }
    
    /**
     * Call this whenever the <code>Video</code> changes.
     * 
     * @param video The <code>Video</code> that will be treated as 'current'.
     */
    public void setCurrentVideo(Video video) {
        
        // Identity comparison: setting the same Video again keeps its native duration and elapsed
        // text, while a different one resets them.
        if (video != this.currentVideo) {
            this.currentVideo = video;
            // Forgets the previous video's native duration. Until setNativeDuration is called, the
            // VOD branch of updateSeekBar shows the placeholder instead of a stale length.
            this.nativeDuration = 0;
            // onProgressChanged checks for this placeholder to decide whether to fade the elapsed
            // time in.
            elapsedText.setText("XX:XX:XX");
            elapsedText.setVisibility(View.INVISIBLE);
        }
        // The current curtain is reloaded even when the video is unchanged, without being
        // destroyed first.
        setCurtainVideo(this.currentVideo, false);
        
        // Index 0 in the video list highlights the high button; any other index, including -1 for
        // a video not in the list, highlights low. Once setSection has created the selector,
        // videos must be set, because indexOf is called on it.
        if (this.qualitySelector != null) {
            if (this.videos.indexOf(this.currentVideo) == 0) {
                QualitySelector.applyQuality(findViewById(R.id.quality_low), findViewById(R.id.quality_high), Quality.HIGH);
            } else {
                QualitySelector.applyQuality(findViewById(R.id.quality_low), findViewById(R.id.quality_high), Quality.LOW);
            }
        }
    }

    public final void setCurtainVisible(boolean yes) {
        if (yes) {
            curtain.setVisibility(View.VISIBLE);
        } else {
            curtain.setVisibility(View.GONE);
        }
    }
    
    public final void setVideoSelectorVisible(boolean yes) {
        videoSelector.setVisible(yes);
    }

    /**
     * Hiding also clears controlsShown, and showing sets it again. While hidden, the seek bar
     * updates and the panel animations are skipped.
     */
    public final void setButtonPanelVisible(boolean visible) {
        if (visible) {
            this.controlsShown = true;
            this.buttonPanel.setVisibility(View.VISIBLE);
            this.seekBarRoot.setVisibility(View.VISIBLE);
        } else {
            this.controlsShown = false;
            this.buttonPanel.setVisibility(View.GONE);
            this.seekBarRoot.setVisibility(View.GONE);
        }
    }
    
    public final void setQualitySelectorVisible(boolean yes) {
        // Looked up on each call rather than cached; setSection calls this when the section has
        // fewer than two items.
        View qualitySelector = findViewById(R.id.player_control_quality_selector);
        if (yes) {
            qualitySelector.setVisibility(View.VISIBLE);
        } else {
            qualitySelector.setVisibility(View.GONE);
        }
    }
    
    public void setImageFetcher(ImageFetcher fetcher) {
        videoSelector.setImageFetcher(fetcher);
    }
    
    public void setMediaItemSelectionListener(SectionLayout.MediaItemSelectionListener selectionListener) {
        videoSelector.setMediaItemSelectionListener(selectionListener);
    }
    
    @Deprecated
    public void setMediaItemFocusListener(SectionLayout.MediaItemFocusListener focusListener) {
        videoSelector.setMediaItemFocusListener(focusListener);
    }
    
    public void setPlayerControlListener(PlayerControlListener listener) {
        this.listener = listener;
    }
    
    public final void setViewModeButtonVisible(boolean yes) {
        if (!yes) {
            viewModeButton.setVisibility(View.GONE);
        } else {
            viewModeButton.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Hide/show the EPG button.
     * 
     * @param yes Button visible yes (true) or no (false).
     */
    public final void setShowEpgButtonVisible(boolean yes) {
        if (!yes) {
            showEpgButton.setVisibility(View.GONE);
        } else {
            showEpgButton.setVisibility(View.VISIBLE);
        }
    }
    
    public final void setPlayPauseButtonVisible(boolean yes) {
        if (!yes) {
            playPauseButton.setVisibility(View.GONE);
        } else {
            playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the curtains and their buttons.
     * 
     * @param curtainBuilderParams List of curtains that should be loaded.
     * @param debug Show the share buttons of the video info curtain.
     */
    public void setCurtainBuilderParams(Vector<CurtainItemFactory.CurtainBuilderParam> curtainBuilderParams, boolean debug) {
        ViewGroup curtainButtonGroup = (ViewGroup) findViewById(R.id.curtain_buttons);
        // Replaces the holder list with the factory's result, and each holder pairs a button view
        // with a curtain item.
        this.curtainHolders = CurtainItemFactory.createItems(getContext(), curtainBuilderParams);
        for (CurtainItemFactory.CurtainHolder curtainHolder : this.curtainHolders) {
            String msg = "... adding: " + curtainHolder;
            curtainButtonGroup.addView(curtainHolder.view);
            // Only focusable items get a page in the flipper and a click listener on their button;
            // the button of a non-focusable item is still added but gets no listener here.
            if (curtainHolder.item.isItemFocusable()) {
                this.curtainFlipper.addView(curtainHolder.item.getView());
                curtainHolder.view.setOnClickListener(new CurtainItemClickListener(this, curtainHolder));
            }
            if (curtainHolder.item instanceof MiniEpgView) {
                // The mini EPG sends its curtain events back to this control through the
                // forwarder, and the video selector is asked to reload its videos if needed.
                curtainHolder.item.setCurtainEventListener(new CurtainEventForwarder(this));
                this.videoSelector.reloadVideosIfNeeded();
            } else if (curtainHolder.item instanceof VideoInfoView) {
                View videoInfoView = (View) curtainHolder.item;
                ImageButton shareFormatOneButton = (ImageButton) videoInfoView.findViewById(R.id.button_twitter);
                ImageButton shareFormatTwoButton = (ImageButton) videoInfoView.findViewById(R.id.button_facebook);
                ImageButton shareFormatThreeButton = (ImageButton) videoInfoView.findViewById(R.id.button_share_chooser);
                // The three share buttons of the video info curtain are made visible and wired
                // only in debug mode; each lookup may return null when the layout lacks that
                // button.
                if (debug) {
                    if (shareFormatOneButton != null) {
                        shareFormatOneButton.setVisibility(View.VISIBLE);
                        shareFormatOneButton.setOnClickListener(new ShareFormatOneClickListener(this));
                    }
                    if (shareFormatTwoButton != null) {
                        shareFormatTwoButton.setVisibility(View.VISIBLE);
                        shareFormatTwoButton.setOnClickListener(new ShareFormatTwoClickListener(this));
                    }
                    if (shareFormatThreeButton != null) {
                        shareFormatThreeButton.setVisibility(View.VISIBLE);
                        shareFormatThreeButton.setOnClickListener(new ShareFormatThreeClickListener(this));
                    }
                }
            } else if (curtainHolder.item instanceof TwitterView) {
                // Binds the first TwitterBuilderParam in the list, if there is one.
                bindTwitterParam((TwitterView) curtainHolder.item, curtainBuilderParams);
            } else if (curtainHolder.item instanceof DebugView) {
                // When several DebugViews are created, each overwrites the last, so only the final
                // one is kept.
                this.debugView = (DebugView) curtainHolder.item;
            }
            // Nothing resets currentCurtain here, so on a later call the curtain that was already
            // current is kept. The selector's fling-callback flag follows the full-screen setting
            // of whichever curtain is chosen.
            if (currentCurtain == null) {
                // the first curtain becomes the current one
                videoSelector.setCallbackDuringFling(curtainHolder.item.isFullScreen());
                this.currentCurtain = curtainHolder.item;
            }
        }
    }
    
    /**
     * A null argument is ignored. The new curtain must belong to curtainHolders, because its
     * holder's button is looked up to highlight it. The previous curtain's button is unhighlighted
     * and its onHide runs before the new one's onShow, and then the curtain loads the Video that
     * matches the selector's chosen item. Passing the current curtain again, as show does, hides
     * it and shows it again.
     */
    private void setCurrentCurtain(CurtainItem curtain) {
        if (curtain != null) {
            String msg = "setCurrentCurtain() - " + curtain;
            if (currentCurtain != null) {
                setButtonTextColor(findHolder(this.currentCurtain).view, false);
                currentCurtain.onHide();
            }
            setButtonTextColor(findHolder(curtain).view, true);
            currentCurtain = curtain;
            currentCurtain.onShow();
            setCurtainVideo(findVideoForMediaItem(videoSelector.getSelectedItem()), false);
        }
    }

    
    /**
     * Linear search by identity; returns null if the item has no holder.
     */
    private CurtainItemFactory.CurtainHolder findHolder(CurtainItem item) {
        CurtainItemFactory.CurtainHolder holder = null;
        for (CurtainItemFactory.CurtainHolder hold : this.curtainHolders) {
            if (hold.item == item) {
                holder = hold;
                break;
            }
        }
        return holder;
    }
    
    /**
     * Only Button views are recoloured; any other view is left as it is.
     */
    private void setButtonTextColor(View v, boolean pressed) {
        if (v instanceof Button) {
            Button hehe = (Button) v;
            if (pressed) {
                hehe.setTextColor(getResources().getColor(R.color.selector_text_pressed));
            } else {
                hehe.setTextColor(getResources().getColor(R.color.selector_text_idle));
            }
        }
    }
    
    /**
     * Does nothing without a current curtain or with a null video. When destroy is true, the
     * curtain's onDestroy runs before it is reloaded.
     */
    public final void setCurtainVideo(Video video, boolean destroy) {
        if (this.currentCurtain != null && video != null) {
            if (destroy) {
                this.currentCurtain.onDestroy();
            }
            // A web curtain is sized to the flipper's measured height and loads a section item
            // chosen by position rather than by the video. index counts the web curtains that come
            // before it among the holders: with holders [video info, web A, twitter, web B] and
            // web B current, index is 1, so the section's second item is loaded.
            if (this.currentCurtain instanceof WebCurtainView) {
                ((WebCurtainView)this.currentCurtain).setHeight(curtainFlipper.getMeasuredHeight());
                CurtainItem webCurtain = this.currentCurtain;
                int index = 0;
                for (CurtainItemFactory.CurtainHolder ch : curtainHolders) {
                    if (ch.item instanceof WebCurtainView) {
                        if (ch.item == this.currentCurtain) {
                            break;
                        } else {
                            index++;
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
                webCurtain.loadMediaItem(this.section.getOrCreateItems().get(index));
            } else {
                // Other curtains get both the video and the section item whose id matches the
                // video's id.
                this.currentCurtain.loadVideo(video);
                this.currentCurtain.loadMediaItem(section.findItemById(video.getId()));
            }
        }
    }
    
    private void bindTwitterParam(TwitterView twitterView, Vector<CurtainItemFactory.CurtainBuilderParam> curtains) {
        for (CurtainItemFactory.CurtainBuilderParam curtain : curtains) {
            if (curtain instanceof CurtainItemFactory.TwitterBuilderParam) {
                twitterView.setTwitterBuilderParam((CurtainItemFactory.TwitterBuilderParam) curtain);
                twitterView.setCurtainEventListener(
                        new CurtainSelectionListener(this, (CurtainItemFactory.TwitterBuilderParam) curtain));
                break;
            }
        }
    }
    
    /**
     * Matches a Video's id against the MediaItem's index, not its id. Returns null when the list
     * is unset, the item is null or no video matches.
     */
    private Video findVideoForMediaItem(MediaItem item) {
        Video video = null;
        if (videos != null) {
            if (item != null) {
                for (Video v : videos) {
                    if (v.getId() == item.getIndex()) {
                        video = v;
                        break;
                    }
                }
            }
            if (video == null) {
                String msg = "findVideoForMediaItem() - WARNING - unable to find Video for: " + item;
            }
        }
        return video;
    }
    
    /**
     * Whether a layout listener should be registered when the seek bar is updated
     * or the controls are shown.
     * 
     * @param awaiting Awaiting layout yes (true) or no (false).
     */
    public final void setAwaitingLayout(boolean awaiting) {
        this.awaitingLayout = awaiting;
    }

    /**
     * Duration in milliseconds reported by the native player. updateSeekBar uses it only for VOD
     * videos without a PlayerParam, and setCurrentVideo resets it to 0.
     */
    public void setNativeDuration(long duration) {
        this.nativeDuration = duration;
    }
    
    /**
     * Chooses the seek bar mode from the video's default quality URL. An initialized PlayerParam
     * means live with DVR: the bar runs from 0 to the DVR duration and sits at the playback
     * position, and the elapsed text shows the distance from live, so a duration of 600000 and a
     * position of 540000 give the time-ago text for 60000. An uninitialized PlayerParam gives VOD
     * for back-end or native seeking and hides the bar when the video is not seekable. Without a
     * PlayerParam, live streams hide the bar and VOD uses nativeDuration. A null video does
     * nothing.
     */
    public final void updateSeekBar(Video video) {
        if (video != null) {
            String msg = "updateSeekBar() - " + video;
            VideoInfo videoInfo = video.getVideoInfo();
            QualityUrl url = video.getDefaultQualityUrl();
            if (url.hasPlayerParam()) {
                if (url.getPlayerParam().isInitialized()) {
                    long duration = url.getPlayerParam().getDuration();
                    // In DVR mode nothing changes while the controls are hidden.
                    if (this.controlsShown) {
                        String progressMsg = "setSeekBarForLiveDvr() - progress: " + this.listener.getPlaybackPosition();
                        this.seekBarRoot.setVisibility(View.VISIBLE);
                        this.durationText.setVisibility(View.GONE);
                        this.elapsedText.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.button_min_width));
                        this.elapsedText.setGravity(Gravity.CENTER_HORIZONTAL);
                        int dx = ((int)duration - this.listener.getPlaybackPosition());
                        this.elapsedText.setVisibility(View.VISIBLE);
                        this.elapsedText.setText(formatTimeAgo(dx));
                        this.seekBar.setMax((int)duration);
                        this.seekBar.setProgress(this.listener.getPlaybackPosition());
                        // Cancels any pending VOD progress update, since DVR progress is set here
                        // directly.
                        handler.removeCallbacksAndMessages(null);
                        this.seekable = true;
                    }
                } else {
                    PlayerParam playerParam = url.getPlayerParam();
                    String seekingMsg = "configureBackEndSeeking() - " + playerParam;
                    if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.BACKEND) {
                        setSeekBarForVod(playerParam.getDuration());
                        this.seekable = true;
                    } else if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
                        setSeekBarForVod(playerParam.getDuration());
                        this.seekable = true;
                    } else if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.NOT_SEEKABLE) {
                        this.seekBarRoot.setVisibility(View.GONE);
                        this.seekable = false;
                    }
                }
            } else {
                if (videoInfo.isLive()) { // case live stream without 'dvr'
                    this.seekable = false;
                    this.seekBarRoot.setVisibility(View.GONE);
                } else { // 'case vod clip'
                    setSeekBarForVod(nativeDuration);
                }
            }
            // Runs after every non-null update, whichever mode was chosen.
            addLayoutListener();
        }
    }

    /**
     * When set, a global layout listener is registered on the touch area.
     */
    private boolean awaitingLayout = false;
    
    /**
     * Registers a global layout listener on the touch area if awaiting layout.
     */
    private void addLayoutListener() {

        
        // Each call made while the flag stays set registers another LayoutSizeListener; the
        // isAlive check avoids the IllegalStateException that a dead ViewTreeObserver throws on
        // add.
        if (this.awaitingLayout) {
            ViewTreeObserver vto = touchArea.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new LayoutSizeListener(this));
            }
        }
    }
    
    /**
     * Skipped while the controls are hidden. A positive duration is shown and fades in if the text
     * was invisible, while zero or less shows the placeholder invisibly. The bar's max is always
     * set, but progress is set only when the playback position is above 0, and one ProgressUpdater
     * is posted a second later after earlier callbacks are cleared.
     */
    private void setSeekBarForVod(long duration) {
        if (this.controlsShown) {
            this.seekBarRoot.setVisibility(View.VISIBLE);
            if (duration > 0) {
                durationText.setText(TextHelper.formatMillis(duration));
                if (durationText.getVisibility() == View.INVISIBLE) {
                    Animation fadeIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
                    durationText.startAnimation(fadeIn);
                    durationText.setVisibility(View.VISIBLE);
                }
            } else {
                durationText.setText("XX:XX:XX");
                durationText.setVisibility(View.INVISIBLE);
            }
            int currentPosition = this.listener.getPlaybackPosition();
            String msg = "setSeekBarForVod() - duration: " + duration;
            seekBar.setMax((int)duration);
            if (currentPosition > 0) {
                String progressMsg = "... progress updated: " + currentPosition;
                seekBar.setProgress(currentPosition);
            }
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new ProgressUpdater(this), 1000);
            this.seekable = true;
        }
    }
    
    /**
     * Positive values fill the time_ago string with the formatted duration; zero or negative
     * values, meaning at or past the live edge, give present_time.
     */
    private String formatTimeAgo(long duration) {
        String msg;
        if (duration > 0) {
            msg = String.format(getResources().getString(R.string.time_ago),
                    TextHelper.formatMillis(duration));
        } else {
            msg = getResources().getString(R.string.present_time);
        }
        return msg;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String msg = "onProgressChanged() - TMP - " + progress + ", " + fromUser;
        if ((progress > 0 || fromUser) && this.currentVideo != null) {
            QualityUrl qUrl = this.currentVideo.getDefaultQualityUrl();
            boolean vod = true;
            if (qUrl.hasPlayerParam() && qUrl.getPlayerParam().isInitialized()) {
                vod = false;
                progress = (int) qUrl.getPlayerParam().getDuration() - progress;
            }
            boolean animate = false;
            if (elapsedText.getText() == "XX:XX:XX") {
                animate = true;
                String elapsedMsg = "updateElapsedText() - " + progress;
            }
            if (vod) {
                elapsedText.setText(TextHelper.formatMillis(progress));
            } else {
                elapsedText.setText(formatTimeAgo(progress));
            }
            if (animate) {
                Animation fadeIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
                this.elapsedText.startAnimation(fadeIn);
                this.elapsedText.setVisibility(View.VISIBLE);
            }
        }
        // Key-driven changes seek at once, while touch drags seek only when tracking stops, in
        // onStopTrackingTouch.
        if (fromUser && isSeekBarUserDriven()) {
            dispatchSeek(getSeekBarPosition());
        }
    }

    /**
     * @return <code>true</code> if the seek bar has focus while not in touch mode.
     */
    final boolean isSeekBarUserDriven() {
        return !this.seekBar.isInTouchMode() && this.seekBar.hasFocus();
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.seekBarTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.seekBarTracking = false;
        // When the bar is key driven, onProgressChanged has already sought, so seeking here would
        // repeat it.
        if (!isSeekBarUserDriven()) {
            dispatchSeek(getSeekBarPosition());
        }
    }
    
    /**
     * Needs a listener and a current video. Back-end seeking calls seekVideo with the video,
     * native seeking and videos without a PlayerParam call seekTo, and any other seek method drops
     * the seek.
     */
    private void dispatchSeek(int position) {
        if (listener != null && this.currentVideo != null) {
            QualityUrl qUrl = this.currentVideo.getDefaultQualityUrl();
            if (qUrl.hasPlayerParam()) {
                if (qUrl.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.BACKEND) {
                    listener.seekVideo(this.currentVideo, position);
                    return;
                } else if (qUrl.getPlayerParam().getSeekMethod() != PlayerParam.SeekMethod.NATIVE) {
                    return;
                }
            }
            listener.seekTo(position);
        }
    }

    @Override
    public final void onSingleTap() {
    }

    @Override
    public final void onDoubleTap() {
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void onFling() {
    }

    /**
     * Any touch-down on the touch area toggles the view mode; the other gesture callbacks are left
     * empty.
     */
    @Override
    public final void onDown() {
        this.listener.onToggleViewMode();
    }

    @Override
    public final void onScroll() {
    }
    
    /**
     * Returns 0 without a current video. In DVR mode the position is measured back from the end as
     * max minus progress, so a max of 600000 and a progress of 540000 give 60000; otherwise it is
     * the raw progress.
     */
    public final int getSeekBarPosition() {
        String msg = "getCurrentPositionFromSeekBarAsMillis() - TMP - " + this.currentVideo;
        int position = 0;
        if (this.currentVideo != null) {
            QualityUrl qUrl = this.currentVideo.getDefaultQualityUrl();
            if (qUrl.hasPlayerParam() && qUrl.getPlayerParam().isInitialized()) {
                position = seekBar.getMax() - this.seekBar.getProgress();
                String positionMsg = "... - TMP - has dvr, position: " + position;
            } else {
                position = this.seekBar.getProgress();
                String positionMsg = "... - TMP - no dvr, position: " + position;
            }
        }
        return position;
    }
    
    /**
     * Shows the controls. To perform this task, a bunch of animations take place
     * (fade-in of buttons etc, transition of the curtain etc).
     */
    public final void show() {
        
        addLayoutListener();
        
        this.videoSelector.start();
        // Selecting the current curtain again hides it, shows it again and reloads it with the
        // selector's chosen video; a null current curtain is ignored.
        this.setCurrentCurtain(this.currentCurtain);
        // When a section is set, currentVideo must be set too, because its id is read to focus the
        // matching item.
        if (this.section != null) {
            this.videoSelector.setFocusToItem(this.section.findItemById(this.currentVideo.getId()));
        }
        // One fade-in instance drives the selector and, when the controls are shown, both panels.
        Animation appearBottom = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_in);
        videoSelector.startAnimation2(appearBottom);
        // The panels animate only while controlsShown; while setButtonPanelVisible(false) is in
        // effect, only the selector and the curtain animate.
        if (this.controlsShown) {
            buttonPanel.startAnimation(appearBottom);
            panel.startAnimation(appearBottom);
        }
        Animation appearRight = AnimationUtils.loadAnimation(this.getContext(), R.anim.transition_in_from_right);
        this.curtain.startAnimation(appearRight);
        this.setVisibility(View.VISIBLE);
    }
    
    /**
     * Stops the selector, calls onHide on every curtain and cancels pending Handler callbacks such
     * as progress updates, then fades out the selector and, when the controls are shown, the
     * panels. The curtain slides out with CurtainHideListener attached, and this view's own
     * visibility is not changed here.
     */
    public final void hide() {
        this.videoSelector.stop();
        for (CurtainItemFactory.CurtainHolder curtainHolder : curtainHolders) {
            curtainHolder.item.onHide();
        }
        handler.removeCallbacksAndMessages(null);
        Animation buttonsDisappear = AnimationUtils.loadAnimation(this.getContext(), R.anim.fade_out);
        this.videoSelector.startAnimation2(buttonsDisappear);
        if (this.controlsShown) {
            this.buttonPanel.startAnimation(buttonsDisappear);
            this.panel.startAnimation(buttonsDisappear);
        }
        Animation fadeAway = AnimationUtils.loadAnimation(this.getContext(), R.anim.transition_out_from_left);
        fadeAway.setAnimationListener(new CurtainHideListener(this));
        curtain.startAnimation(fadeAway);
    }

    /**
     * Passes the position to seek to on to the listener.
     * 
     * @param position Position in milliseconds.
     */
    public final void seekTo(int position) {
        dispatchSeek(position);
    }

    /**
     * Only the seek bar and the play/pause button are affected; the other buttons keep their
     * state.
     */
    public final void setControlsEnabled(boolean yes) {
        this.seekBar.setEnabled(yes);
        this.playPauseButton.setEnabled(yes);
    }
}
