package app.stream;

import app.socket.callback.DataCallback;
import app.socket.callback.EventCallback;
import app.socket.callback.LogCallback;
import app.socket.callback.MultiStreamCallback;
import app.socket.callback.StringCallback;
import app.socket.callback.StringPairCallback;
import app.socket.callback.TripleCallback;
import app.xml.AbstractXmlNode;

/**
 * What a pull session and its play sessions report to their stream player.
 */
public interface PlayerInterface extends EventCallback, StringCallback, MultiStreamCallback, StringPairCallback,
        LogCallback, TripleCallback, DataCallback {
    /**
     * A request of the OSA; false when it is not known.
     */
    boolean handleRequest(String subCmd, AbstractXmlNode xml);

    String getPlayerAttribute(String in);

    String getPlayerId();

    void attachPlayController(ListenInfoHandler handler);
}
