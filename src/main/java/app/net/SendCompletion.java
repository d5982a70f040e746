package app.net;

import app.util.PacketBuffer;

/**
 * Defers CarefulCloser.drain of the socket and buffer until execute runs.
 */
public final class SendCompletion implements Executable {
    private final ConnectingStream socket;
    private final PacketBuffer buffer;

    @Override
    public final void execute() {
        CarefulCloser.drain(this.socket, this.buffer);
    }

    SendCompletion(final ConnectingStream socket, final PacketBuffer buffer) {
        this.socket = socket;
        this.buffer = buffer;
    }
}
