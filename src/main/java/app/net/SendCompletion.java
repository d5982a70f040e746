/*
 * Holds a socket and a buffer, and hands both to CarefulCloser.drain when performed.
 */
package app.net;

import app.util.OctoBuffer;

public final class SendCompletion implements Executable {
    private final ConnectingStream socket;
    private final OctoBuffer buffer;

    @Override
    public final void perform() {
        CarefulCloser.drain(this.socket, this.buffer);
    }

    SendCompletion(final ConnectingStream socket, final OctoBuffer buffer) {
        this.socket = socket;
        this.buffer = buffer;
    }
}
