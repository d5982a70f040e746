/*
 * Receives the results of resolving one video's stream for one client handle and applies them. A
 * resolved url is wrapped, together with the given playback callback, in a PlayerEventForwarder
 * and sent as a video start to each front-end listener that accepts it. The duration and seek
 * callbacks each fetch the player param for the key from the front end, put it in the front end's
 * playerParams map and update it. The three seek callbacks also attach it to the quality url, so
 * after any of them the map and the quality url share one param object.
 */
package fi.eldelin.fuugo.octo.frontend;

import android.net.Uri;

import app.socket.client.ClientHandle;
import app.socket.callback.PlaybackCallback;
import app.socket.callback.ResolverListener;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.PlayerParam.SeekMethod;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

final class StreamUrlResolverListener implements ResolverListener {

    final OctoFrontEnd frontEnd;
    final Video video;
    /**
     * Key into the front end's playerParams map; every duration and seek callback reads and writes
     * the entry under it.
     */
    final ClientHandle key;
    final QualityUrl qualityUrl;


    StreamUrlResolverListener(OctoFrontEnd frontEnd, Video video, ClientHandle key, QualityUrl qualityUrl) {
        this.frontEnd = frontEnd;
        this.video = video;
        this.key = key;
        this.qualityUrl = qualityUrl;
    }


    @Override
    public void onUrlResolved(final String url, final long diff, final PlaybackCallback exoPlayer)
    {
        String m = "gotUrl() - " + video;
        String n = "... seek offset: " + diff;

        // create the interface to player stop/playback end
        PlayerEventListener exoListener = new PlayerEventForwarder(this, exoPlayer);

        // forward this to the registered listeners that accept it
        for (VideoEventListener listener : frontEnd.videoEventListeners)
        {
            String m1 = "... " + listener + ", " + listener.shouldRetry();

            // Only listeners whose shouldRetry() returns true get the start; all of them share the
            // one forwarder built above.
            if (listener.shouldRetry())
            {
                listener.onVideoStart(video, Uri.parse(url), diff, exoListener);
            }
        }
    }


    @Override
    public void onOnDemandDurationResolved(final long length) {

        String m = "gotNewOnDemandStreamDuration() - " + video + ", duration: " + length;

        PlayerParam param = frontEnd.playerParamFor(key);
        param.setDuration(length);

        // save back ...
        frontEnd.playerParams.put(key, param);
    }


    @Override
    public void onNoSeekResolved(boolean isLive) {

        String m = "resolvedNoSeek() " + video + ", is live: " + isLive;

        PlayerParam param = frontEnd.playerParamFor(key);
        // The param is stored before it is changed, which still works because the map holds the
        // same object that the next lines modify.
        frontEnd.playerParams.put(key, param);

        param.setSeekMethod(SeekMethod.NOT_SEEKABLE);
        // Looping follows liveness: a live stream loops and an on-demand one does not.
        param.setLooping(isLive);

        qualityUrl.setPlayerParam(param);
    }


    @Override
    public void onNativeSeekResolved(boolean isLive) {

        String m = "resolvedNativeSeek() " + video + ", is live: " + isLive;

        PlayerParam param = frontEnd.playerParamFor(key);
        frontEnd.playerParams.put(key, param);

        param.setSeekMethod(SeekMethod.NATIVE);
        param.setLooping(isLive);

        qualityUrl.setPlayerParam(param);
    }


    @Override
    public void onOsaSeekResolved(boolean isLive, long duration) {

        String m = "resolvedOsaSeek() " + video + ", is live: " + isLive + ", duration: " + duration;

        PlayerParam param = frontEnd.playerParamFor(key);
        frontEnd.playerParams.put(key, param);

        param.setDuration(duration);
        param.setSeekMethod(SeekMethod.BACKEND);
        qualityUrl.setPlayerParam(param);


        // Only a live stream with a positive duration is marked initialized; for example, live
        // with duration 0, or any on-demand stream, skips the mark.
        if (isLive)
        {
            if (duration > 0)
            {
                param.markInitialized();
            }
        }

        param.setLooping(isLive);
    }
}
