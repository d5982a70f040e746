/*
 * Wraps a native show that groups seasons as playlists, with the same split pointer handling and
 * two-level delete() as the Service wrapper.
 */
package fi.eldelin.ce;

public class Show extends AvContent {

    private long nativePtr;

    public Show(long nativePtr, boolean cMemOwn) {

        super(SwigContentEngineJNI.Show_SWIGUpcast(nativePtr), cMemOwn);
        this.nativePtr = nativePtr;
    }

    public static long getCPtr(Show obj) {

        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {

        delete();
    }

    @Override
    public synchronized void delete() {

        if (nativePtr != 0) {

            if (cMemOwn) {

                cMemOwn = false;
                SwigContentEngineJNI.delete_Show(nativePtr);
            }

            nativePtr = 0;
        }

        super.delete();
    }

    @Override
    public boolean equals(Object obj) {

        return (obj instanceof Show) && (((Show) obj).nativePtr == nativePtr);
    }

    @Override
    public int hashCode() {

        return ((int) nativePtr);
    }

    public Show(long clientId, Plugin plugin) {
        // Creates a new native show for the given client and plugin, owned by this wrapper so
        // delete() or finalization frees it; a null plugin is passed as a zero pointer.
        this(SwigContentEngineJNI.new_Show(clientId, Plugin.getCPtr(plugin), plugin), true);
    }

    public void addSeason(Playlist season) {

        SwigContentEngineJNI.Show_addSeason(nativePtr, this, Playlist.getCPtr(season), season);
    }

    public VectorPlaylist getSeasons() {

        // The new vector wrapper owns the returned native vector and frees it on delete().
        return new VectorPlaylist(SwigContentEngineJNI.Show_getSeasons(nativePtr, this), true);
    }

    @Override
    public boolean loadData() {

        return SwigContentEngineJNI.Show_loadData(nativePtr, this);
    }
}
