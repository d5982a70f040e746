/*
 * Turns player start and end events into onStarted and onEnded calls on a PlaybackCallback. It
 * keeps the resolver listener that created it so it can read that listener's video.
 */
package fi.eldelin.fuugo.octo.frontend;

import app.socket.callback.PlaybackCallback;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class PlayerEventForwarder implements PlayerEventListener
{
    /**
     * The resolver listener that created this forwarder; only its video field is read here.
     */
    final StreamUrlResolverListener parent;
    final PlaybackCallback callback;

    PlayerEventForwarder(StreamUrlResolverListener parent, PlaybackCallback callback)
    {
        this.parent = parent;
        this.callback = callback;
    }


    @Override
    public void onPlaybackStarted()
    {
        String n = "onMediaPlaybackStarted() - " + parent.video;

        callback.onStarted();
    }

    @Override
    public void onPlaybackEnded()
    {
        String n = "onMediaPlaybackCompleted() - " + parent.video;

        callback.onEnded();
    }
}
