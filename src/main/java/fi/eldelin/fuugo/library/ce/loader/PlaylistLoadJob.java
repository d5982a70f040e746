/*
 * Drives the loading of one playlist as a LoadJob. isLoaded marks the job started and registers
 * the listener with the playlist under this job's toString text. It then requests more entries,
 * or, when none are pending and checkNew returns false, calls notifyPlaylistUpdated directly.
 * execute clears the flag and removes the listener.
 */
package fi.eldelin.fuugo.library.ce.loader;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;
import fi.eldelin.fuugo.template.api.loader.LoadJob;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public class PlaylistLoadJob implements LoadJob {
    private final MediaItem item;
    private final Playlist playlist;
    private PlaylistListener listener;
    private boolean started = false;
    
    PlaylistLoadJob(MediaItem mediaItem) {
        item = mediaItem;
        playlist = (Playlist) item.getRawData();
    }
    
    final void setListener(PlaylistListener plistener) {
        listener = plistener;
    }
    
    @Override
    public String toString() {
        return "PlaylistLoadJob@item=" + item.getId() + ", " + item.getIndex();
    }
    
    @Override
    public final int getPriority() {
        // The playlist's object id, which isLoadable compares with item indexes.
        return playlist.getObjectId();
    }

    @Override
    public final boolean isReady() {
        return started;
    }

    @Override
    public final MediaItem getMediaItem() {
        return item;
    }

    @Override
    public final boolean isLoaded() {
        started = true;
        playlist.addListener(listener, toString());
        if (playlist.hasMore()) {
            playlist.loadMore();    
        } else {
            if (!playlist.checkNew()) {
                playlist.notifyPlaylistUpdated();    
            }    
        }
        return false;
    }

    @Override
    public final void execute() {
        started = false;
        playlist.removeListener(listener);
    }
}
