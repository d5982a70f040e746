package app.socket.callback;

/**
 * Event callback that ClientListener adapts to ClientEvents.
 */
public interface EventCallback {


    void onLong(long duration);

    void onNamedLong(String name, long data, SessionCallback engine);

    void onBoolLong(boolean state, long duration,String errorMessage);

    void onBoolString(boolean state, String errorMessage);

    void onBoolStringAlt(boolean state, String errorMessage);
}
