package app.stream;

import app.socket.callback.ErrorListener;

/**
 * The user's side of a stream player: its state, and the calls that are run on the player's
 * component. States: 0 uninitialized, 1 initializing, 2 paused, 3 buffering, 4 playing a url,
 * 5 closed.
 */
public abstract class StateMachine {
    private byte state = 0;

    protected abstract StreamPlayer getDispatcher();

    public void postEvent(final ErrorListener problemListener) {
        getDispatcher().environment.scheduleFromAnyThread(new SetProblemListenerTask(this, problemListener));
    }

    /**
     * Closes the player; onClosed runs once it has shut down.
     */
    public final void stop(final Runnable onClosed) {
        getDispatcher().environment.scheduleFromAnyThread(new CloseTask(this, onClosed));
    }

    final void setState(final byte newState) {
        if (newState != state) {
            getDispatcher().log("State " + state + " -> " + newState, 15, "stmsup");
            state = newState;
        }
    }
}
