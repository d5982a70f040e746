/*
 * Receives the content engine's playlist callbacks and turns each one into a task posted to the
 * loader's handler, so the loader's jobs are looked up and finished from that handler's queue
 * rather than inside the callback. An update task carries the playlist's object id, its clip count
 * and an item list built here. An error task carries only the object id.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class PlaylistUpdateListener extends PlaylistListener
{
    final CeMediaItemLoader mediaItemLoader;
    
    PlaylistUpdateListener(final CeMediaItemLoader mediaItemLoader)
    {
        this.mediaItemLoader = mediaItemLoader;
    }
    
    @Override
    public final void notifyPlaylistUpdated(Playlist playlist)
    {
        String message = "notifyPlaylistUpdated() - title: "+playlist.getTitle()+"id: "+playlist.getObjectId()+", clips: "+playlist.getSize();
        
        int objectId = playlist.getObjectId();
        int size = playlist.getSize();
        
        // When the playlist reports new content, its clips are released before the item list is
        // built below.
        if (playlist.hasNew())
        {
            String releaseMessage = "... - has new, release clips: "+playlist.getName();
            playlist.releaseClips();
        }
        
        // The item list is built on the callback side and handed to the task, so the task never
        // touches the playlist itself.
        Vector<MediaItem> items = CeMediaItemFactory.listClipItems(playlist);
        
        mediaItemLoader.handler.post(new PlaylistUpdateTask(this, objectId, size, items));
    }
    
    @Override
    public final void notifyPlaylistError(Playlist playlist, String errorString, int errorCode)
    {
        String message = "notifyPlaylistError() - title: "+playlist.getTitle()+", id: "+playlist.getObjectId()+", "+errorString;
        
        int objectId = playlist.getObjectId();
        
        // The error text and code are not passed on; the task only needs the id to find and finish
        // the job.
        mediaItemLoader.handler.post(new PlaylistErrorTask(this, objectId));
    }
}
