/*
 * Public handle for one stream. It owns a StreamPlayer2 created with this Pusher as owner, and
 * every setter schedules a task on that player's environment, so state changes happen there and
 * not on the caller's thread. getDispatcher exposes the player to the StateMachine tasks.
 */
package app.stream;

import app.socket.callback.EventCallback;
import app.socket.callback.ErrorListener;

public final class Pusher extends StateMachine {
    private final StreamPlayer2 session;
    private final String name;

    @Override
    public final String toString() {
        return this.name;
    }

    public final void setSourceInfo(final String tag, final String arg) {
        session.environment.scheduleFromAnyThread(new SetAuthTask(this, tag, arg));
    }

    public final void setDelay(final long newDelay) {
        session.environment.scheduleFromAnyThread(new PlayLatencyTask(this, newDelay));
    }

    public final void setListener(final EventCallback handler) {
        session.environment.scheduleFromAnyThread(new SetListenerTask(this, handler));
    }

    public final void sendCommand(final String arg1, final String arg2) {
        session.environment.scheduleFromAnyThread(new OpenAttributeTask(this, arg1, arg2));
    }

    @Override
    public final void postEvent(final ErrorListener problemListener) {
        super.postEvent(problemListener);
    }

    public final void setTimeout(final long timeout) {
        session.environment.scheduleFromAnyThread(new SeekTask(this, timeout));
    }

    public final void start() {
        session.environment.scheduleFromAnyThread(new RequestPlayTask(this));
    }

    protected Pusher(String streamKey, PrironoFacade system) {
        session = new StreamPlayer2(system.system, streamKey, this);
        // The name combines the player's stream id and key: stream id 3 and key "abc" give
        // "STMP-3-abc", which toString returns.
        this.name = "STMP-" + session.streamId + "-" + streamKey;
    }

	static StreamPlayer2 getStream(Pusher stmp) {
		return stmp.session;
	}

	@Override
	protected final StreamPlayer getDispatcher() {
		return this.session;
	}
}
