/*
 * Completes a pending load job on the loader's handler once a playlist's clips are known. It
 * finishes the matching ready job, fills the job's container with the prepared items, notifies
 * every registered load listener and then activates the next job. A playlist with zero clips still
 * completes this way, but it is also recorded as a failure with the load monitor.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;

import java.util.Vector;

final class PlaylistUpdateTask implements Runnable
{
    final PlaylistUpdateListener listener;
    final int objectId;
    final int size;
    final Vector items;
    
    PlaylistUpdateTask(final PlaylistUpdateListener listener, final int objectId, final int size, final Vector items)
    {
        this.listener = listener;
        this.objectId = objectId;
        this.size = size;
        this.items = items;
    }
    
    @Override
    public final void run()
    {
        final LoadJob job = listener.mediaItemLoader.findJob(objectId);
        // An update for an id with no waiting job, or one not yet ready, is dropped without side
        // effects.
        if (job == null || !job.isReady())
        {
            return;
        }
        
        if (size == 0)
            MediaItemLoadMonitor.recordFailure(objectId);
        
        listener.mediaItemLoader.finishJob(job);
        // The job's media item must be a MediaContainer, or this cast throws ClassCastException.
        MediaContainer container = (MediaContainer) job.getMediaItem();
        container.setItems(items);
        for (MediaItemLoadListener l : listener.mediaItemLoader.listeners)
            l.onMediaItemLoaded(l, container, true);
        // The next job is activated only after all listeners have seen this container.
        listener.mediaItemLoader.activateNext();
    }
}
