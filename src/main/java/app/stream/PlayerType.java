package app.stream;

/**
 * The media player that the OSA selected for a stream (selplayertype).
 */
public final class PlayerType {
    public final String id;
    public final String name;
    public final String detail;

    PlayerType(String id, String name, String detail) {
        this.id = id;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        return id + " (" + name + " " + detail + ")";
    }
}
