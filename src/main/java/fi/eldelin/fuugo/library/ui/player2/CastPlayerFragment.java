/*
 * A fragment that shows video metadata and hands playback to a cast device instead of rendering
 * video itself. onAttach requires the activity to implement FragmentHelper and Messenger.
 * onVideoChanged refreshes the thumbnail, title and description through onVideoError, then asks
 * the session to play or calls onVideoStart directly. onVideoStart passes the stream to
 * ChromeCaster unless the player context is YouTube. The fragment listens to the session between
 * onStart and onStop, and most player controls do nothing here.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.library.ui.fragments.Messenger;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

import java.util.Vector;

public class CastPlayerFragment extends Fragment
    implements PlayerFragment2, VideoEventListener {

  /**
   * Supplies the image fetcher used for the thumbnail in onVideoError.
   */
  private FragmentHelper fragmentHelper;
  Messenger messenger;

  private Session session = null;
  /**
   * Set by onVideoChanged and cleared by onPause and release; shouldRetry returns it.
   */
  private boolean playRequested = false;
  private Video currentVideo = null;
  private Handler handler = new Handler();

  public String toString() {
    return "CastPlayerFragment" + "@" + "Video=" + currentVideo;
  }

  public static CastPlayerFragment newInstance() {
    CastPlayerFragment fragment = new CastPlayerFragment();
    return fragment;
  }

  /**
   * Each cast fails fast with a message naming the interface the activity lacks.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    String logMessage = "onAttach() - " + activity;
    try {
      this.fragmentHelper = (FragmentHelper) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement FragmentHelper");
    }
    try {
      this.messenger = (Messenger) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement Messenger");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_cast_player, container, false);
    return view;
  }

  /**
   * Re-renders the current video once the activity's views exist; this does nothing while
   * currentVideo is null.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    onVideoError(currentVideo);
  }

  /**
   * Public methods
   **/

  @Override public final void loadSession(final Session session, final Vector<Video> videos) {
    this.session = session;
    if (this.session != null) {
      this.session.setPlaylist(videos);
    }
  }

  /**
   * The metadata views are filled before playback is requested, so they show the new video even if
   * casting fails.
   */
  @Override public final void onVideoChanged(final Video video) {
    String startLog = "startWhenReady() - " + video;
    onVideoError(video);
    String playLog = "play() - " + video;
    this.currentVideo = video;
    this.playRequested = true;
    if (session != null) {
      session.playVideo(video);
    } else {
      onVideoStart(video, Uri.parse(video.getDefaultQualityUrl().url), 0, null);
    }
  }

  /**
   * Serves as the view updater. It records the video, does nothing without a FragmentHelper or a
   * video, and loads the thumbnail only when the activity is a FragmentHelper. The text views come
   * from the activity layout.
   */
  @Override public final void onVideoError(final Video video) {
    this.currentVideo = video;
    if (fragmentHelper != null && video != null) {
      String logMessage = "updateViews() - " + video;
      if (getActivity() instanceof FragmentHelper) {
        ImageView imageView1 = (ImageView) getActivity().findViewById(R.id.imageView1);
        fragmentHelper.getImageFetcher().loadImage(video.getVideoInfo().getThumbnailUrl(), imageView1);
      }
      TextView textView1 = (TextView) getActivity().findViewById(R.id.textView1);
      textView1.setText(video.getVideoInfo().getTitle());
      TextView textView2 = (TextView) getActivity().findViewById(R.id.textView2);
      textView2.setText(video.getVideoInfo().getDescription());
    }
  }

  @Override public final void hideLoading() { /* no-op */ }

  @Override public final void resumePlayer() { /* no-op */ }

  @Override public final void pausePlayer() { /* no-op */ }

  @Override public final void hideControls() { /* no-op */ }

  @Override public final void showControls() { /* no-op */ }

  /**
   * Always false because this fragment never plays media locally.
   */
  @Override public final boolean isPlaying() {
    return false;
  }

  @Override public final void setVideos(Vector<Video> videos) { /* no-op */ }

  @Override public final void showQualitySelector() { /* no-op */ }

  @Override public final void setFullScreen(final boolean fullScreen) { /* no-op */ }

  @Override public final void onPrepare() { /* no-op */ }

  @Override public final void setStatus(final int statusCode) { /* no-op */ }

  @Override public final Fragment asFragment() {
    return this;
  }

  @Override public final boolean shouldRetry() {
    return playRequested;
  }

  @Override public final void setSeekEnabled(final boolean seekEnabled) { /* no-op */ }

  /**
   * Needs the PlayerConfig parcelable in the intent extras. The YouTube live and VOD contexts get
   * a toast instead of a cast. Every other context casts from position 0 whatever seek is passed,
   * and nothing happens when the activity is not a ChromeCaster.
   */
  @Override
  public final void onVideoStart(final Video video, final Uri streamUri, long seek,
      PlayerEventListener listener) {
    if (getActivity() instanceof ChromeCaster) {
      final PlayerConfig pc = getActivity().getIntent().getExtras()
          .getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
      final String context = pc.getContext();
      if (context.equals("fi.eldelin.fuugo.library.player.context.youtube.live") || context
          .equals("fi.eldelin.fuugo.library.player.context.youtube.vod")) {
        if (getActivity() instanceof Messenger) {
          ((Messenger) getActivity()).showToast("YouTube not supported!");
        }
      } else {
        ((ChromeCaster) getActivity()).castVideo(video, streamUri, 0);
      }
    }
  }

  /**
   * Posts a CastLoadRunnable to the Handler created with the fragment, so the message is handled
   * on that handler's looper thread rather than on the caller's thread.
   */
  @Override public final void onError(final String message) {
    handler.post(new CastLoadRunnable(this, message));
  }

  @Override public final void onBackPressed() { /* no-op */ }

  @Override public void onStart() {
    super.onStart();
    String logMessage = "onStart() - " + this;
    if (session != null) {
      session.addListener(this);
    }
  }

  @Override public void onStop() {
    super.onStop();
    String logMessage = "onStop() - " + this;
    if (session != null) {
      session.removeListener(this);
    }
  }

  /**
   * Clearing the request makes shouldRetry return false after the fragment is paused.
   */
  @Override public void onPause() {
    super.onPause();
    String logMessage = "onPause() - " + this;
    playRequested = false;
  }

  @Override public final void release() {
    playRequested = false;
  }

  @Override public final void playVideo(final Video video) { /* no-op */ }
}
