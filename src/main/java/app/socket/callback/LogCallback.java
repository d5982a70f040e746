package app.socket.callback;

import app.stream.TimeInfo;

/**
 * Callback that receives a TimeInfo with timing values.
 */
public interface LogCallback {
   void onLog(TimeInfo timings);
}
