/*
 * Mutable holder of player settings for one stream: its duration, how seeking is done, whether it
 * loops, and an initialized flag that can only be set. Defaults are zero duration, native seeking,
 * not initialized and not looping.
 */
package fi.eldelin.fuugo.videofrontend;

public class PlayerParam {
    public enum SeekMethod {
        NOT_SEEKABLE,
        NATIVE,
        BACKEND,
    }

    private long duration;
    private SeekMethod seekMethod;
    private boolean initialized;
    private boolean looping;

    public PlayerParam() {
        duration = 0;
        seekMethod = SeekMethod.NATIVE;
        initialized = false;
        looping = false;
    }

    @Override
    public String toString() {
        // Only the seek method and duration are printed; the defaults give
        // "PlayerParam@seek=NATIVE, duration=0".
        StringBuilder sb = new StringBuilder("PlayerParam@");
        sb.append("seek=");
        sb.append(seekMethod);
        sb.append(", ");
        sb.append("duration=");
        sb.append(duration);

        return sb.toString();
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setSeekMethod(SeekMethod method) {
        seekMethod = method;
    }

    public final SeekMethod getSeekMethod() {
        return seekMethod;
    }

    /**
     * Nothing clears this flag, so once it is marked the instance stays initialized.
     */
    public final void markInitialized() {
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    public final boolean isLooping() {
        return looping;
    }
}
