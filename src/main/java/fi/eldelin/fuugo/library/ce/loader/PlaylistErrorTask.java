/*
 * Runs on the loader's handler after a playlist error is reported, and finishes the matching job
 * without delivering any items, then starts the next one.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.fuugo.template.api.loader.LoadJob;

final class PlaylistErrorTask implements Runnable
{
    final PlaylistUpdateListener listener;
    final int objectId;
    
    PlaylistErrorTask(PlaylistUpdateListener listener, int objectId)
    {
        this.listener = listener;
        this.objectId = objectId;
    }

    @Override
    public final void run()
    {
        final LoadJob job = this.listener.mediaItemLoader.findJob(objectId);
        // With no matching job, or one that is not ready, nothing is finished and the loader is
        // not advanced.
        if (job == null || !job.isReady())
        {
            return;
        }
        
        this.listener.mediaItemLoader.finishJob(job);
        this.listener.mediaItemLoader.activateNext();
    }
}
