/*
 * Player fragment that sends videos to a cast device instead of playing them locally, and shows
 * the current video's thumbnail, title and description in its own layout. A playback request goes
 * to the Session when one is set; otherwise it goes straight to onVideoStart, which casts through
 * the ChromeCaster activity. The fragment listens to the session only while started, and
 * shouldRetry reports a playing flag that is set on each request and cleared on pause. Many
 * PlayerFragment control methods do nothing here.
 */
package fi.eldelin.fuugo.library.ui.player;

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
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

import java.util.Vector;

public class CastPlayerFragmentOld extends Fragment implements PlayerFragment, VideoEventListener {

    Messenger messenger;
    private FragmentHelper fragmentHelper;
    private Session session = null;
    private boolean playing = false;
    private Video currentVideo = null;
    private Section section = null;
    private Vector<Video> videos = new Vector<Video>();
    /**
     * A Handler created this way is bound to the looper of the thread that constructs the
     * fragment, and errors are posted to it.
     */
    private Handler handler = new Handler();

    public static CastPlayerFragmentOld newInstance() {
        return new CastPlayerFragmentOld();
    }

    @Override
    public String toString() {
        return "CastPlayerFragmentOld@Video=" + currentVideo;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        String msg = "onAttach() - " + activity;
        try {
            // The host activity must implement FragmentHelper and Messenger; the helper also
            // supplies the image fetcher used by setCurrentVideo.
            fragmentHelper = (FragmentHelper)activity;
        } catch(ClassCastException e){
            throw new ClassCastException(activity.toString()
                                         + " must implement FragmentHelper");
        }
        try {
            messenger = (Messenger)activity;
        } catch(ClassCastException e){
            throw new ClassCastException(activity.toString()
                                         + " must implement Messenger");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cast_player, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the views for a video that was set before the activity existed; with no video yet,
        // nothing is shown.
        setCurrentVideo(currentVideo, videos);
    }


    @Override
    public final void setVariantConfig(VariantConfig config) {
    }

    @Override
    public final void setContentConfig(ContentConfig c) {
    }

    @Override
    public final boolean shouldRetry() {
        // True from a playback request until the next onPause or onResume2.
        return playing;
    }

    @Override
    public final void onVideoStart(Video video, Uri videoUrl, long duration, PlayerEventListener l) {
        // Duration and listener are ignored, and casting starts at position 0, only from a
        // ChromeCaster activity. YouTube live and VOD contexts are refused with a toast when the
        // activity is a Messenger.
        if (getActivity() instanceof ChromeCaster) {
            // The activity's intent must carry extras holding a PlayerConfig under this key.
            PlayerConfig playerConfig = getActivity().getIntent().getExtras()
                    .getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
            String context = playerConfig.getContext();
            if (context.equals("fi.eldelin.fuugo.library.player.context.youtube.live")
                || context.equals("fi.eldelin.fuugo.library.player.context.youtube.vod")) {
                if (getActivity() instanceof Messenger) {
                    ((Messenger) getActivity()).showToast("YouTube not supported!");
                }
            } else {
                int seekPosition = 0;
                ((ChromeCaster) getActivity()).castVideo(video, videoUrl, seekPosition);
            }
        }
    }

    @Override
    public final void onError(String msg) {
        // Posting moves error handling onto the handler's thread instead of the caller's.
        handler.post(new CastPlaybackRunnable(this, msg));
    }


    @Override
    public final void reset() {
    }
    @Override
    public final void setSectionAndVideos(Section section, Video initialVideo, Vector<Video> vodVideos) {
        String msg = "startWhenReady() - " + initialVideo;
        this.section = section;
        // When a session exists, the new list becomes its playlist before the initial video is
        // shown and requested.
        videos = vodVideos;
        if (session != null) {
            session.setPlaylist(videos);
        }
        setCurrentVideo(initialVideo, videos);
        requestPlayback(initialVideo);
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void showError() {
    }

    @Override
    public final void setSession2(Session session) {
        this.session = session;
    }

    @Override
    public final void pausePlayback() {}
    @Override
    public final void showControls() {}
    @Override
    public final void hideControls() {}
    @Override
    public final void setControlsVisible(boolean visible) {}
    @Override
    public final boolean isPlaying() { return false; }
    @Override
    public final void release() {}
    @Override
    public final void onBackPressed() {}
    @Override
    public final Section getSection() {return section;}
    @Override
    public final void setIndex(int index) {
        // The index is matched against video ids; the first match is requested, and an unknown id
        // is ignored.
        for(Video video : videos) {
            if(video.getId() == index) {
                requestPlayback(video);
                return;
            }
        }
    }

    private void requestPlayback(Video video) {
        // Without a session the video is cast directly from its default quality URL with zero
        // duration and no listener; the views are then refreshed for the new current video.
        String msg = "requestPlayback() - " + video;
        currentVideo = video;
        playing = true;
        if (session != null) {
            session.playVideo(video);
        } else {
            onVideoStart(video, Uri.parse(video.getDefaultQualityUrl().url), 0, null);
        }
        setCurrentVideo(currentVideo, videos);
    }



    @Override
    public final void setVideos(Vector<Video> videos) {}
    @Override
    public final void setImageFetcher(ImageFetcher imageFetcher2) {}
    @Override
    public void onStart() {
        super.onStart();
        String msg = "onStart() - " + this;
        // Registers with the session only while started; onStop removes the listener again.
        if (session != null) {
            session.addListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        String msg = "onStop() - " + this;
        if (session != null) {
            session.removeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String msg = "onPause() - " + this;
        // Pausing clears the playing flag, so shouldRetry reports false afterwards.
        playing = false;
    }

    @Override
    public final void onResume2() {
        playing = false;
    }


    @Override
    public final void setCurrentVideo(Video video, Vector<Video> videos) {
        this.currentVideo = video;
        this.videos = videos;
        // Video and list are always stored, but views are touched only after onAttach has set the
        // helper and only for a non-null video.
        if(fragmentHelper != null) {
            if(video == null) {
                return;
            }
            String msg = "updateViews() - " + video;
            // The thumbnail loads through the helper's image fetcher only when the activity is a
            // FragmentHelper; title and description are set either way.
            if (getActivity() instanceof FragmentHelper) {
                ImageView image = (ImageView) getActivity().findViewById(R.id.imageView1);
                fragmentHelper.getImageFetcher().loadImage(video.getVideoInfo().getThumbnailUrl(), image);
            }
            ((TextView) getActivity().findViewById(R.id.textView1)).setText(video.getVideoInfo().getTitle());
            ((TextView) getActivity().findViewById(R.id.textView2)).setText(video.getVideoInfo().getDescription());
        }
    }

    @Override
    public final void setPaused(boolean shouldRetry) {
    }
}
