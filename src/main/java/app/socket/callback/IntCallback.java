package app.socket.callback;

/**
 * Callback that receives a single int value.
 */
public interface IntCallback  {
     void onInt(int port);
}
