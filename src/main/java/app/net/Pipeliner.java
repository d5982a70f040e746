/*
 * Keyed resolver that owns the source channel as a child and pumps the reader into it. On start, a
 * client code from readAvailable ends the run through handleResult. Any other code becomes the
 * status, and 10000 attaches a state listener to wait for more room. retryIfReady resumes the pump
 * only from status 10006.
 */
package app.net;

import app.util.ChannelReader;

/**
 * Writes the buffer out to the source (a stream) until the buffer is empty, then finishes with
 * nextState: 40001 by default, or 10006 after markReady, which keeps it writing what comes next.
 */
public final class Pipeliner extends KeyedResolver {
    public Runnable onFinished;
    private final ChannelControl source;
    private final ChannelReader buffer;
    private long bytesRead;
    private boolean connected;
    private int nextState = 40001;
    private final Listener listener = new StateChangeListener(this);


    private Pipeliner(final ChannelControl source, final ChannelReader buffer) {
        super(source.getEnvironment());
        this.source = source;
        this.buffer = buffer;
        this.addChild(source);
        this.connected = false;
    }

    public Pipeliner(final ChannelControl source, final ChannelReader buffer, final byte b) {
        this(source, buffer);
    }

    public final void markReady() {
        // Because 10006 is set before the retry, an emptied buffer leaves the status at 10006, so
        // later retryIfReady calls keep writing new data.
        this.nextState = 10006;
        this.retryIfReady();
    }

    @Override
    protected final void onStarted() {
        final int readAvailable = this.readAvailable();
        // Codes that StatusCodes counts as client codes end the run. All others are stored as the
        // status.
        if (StatusCodes.isClientCode(readAvailable)) {
            this.handleResult(readAvailable);
            return;
        }
        this.setStatus(readAvailable);
        if (this.status == 10000) {
            this.attach(this.source, this.listener);
        }
    }

    public final void retryIfReady() {
        if (this.status == 10006) {
            this.onStarted();
        }
    }

    private void handleResult(final int n) {
        // Only on 40001 with connected set is the source flushed, detached from the listener,
        // watched as a child and closed before shutdown. Any other code shuts down directly.
        if (n == 40001 && this.connected) {
            this.source.flushOutput();
            this.detach(this.source, this.listener);
            this.addAndWatch(this.source);
            CarefulCloser.close(this.source);
        }
        this.shutdownWithCode(n);
    }

    static int stateOf(final Pipeliner pipeliner) {
        return pipeliner.status;
    }

    // writes until the buffer is empty or the source takes nothing more
    public final int readAvailable() {
        int n;
        while (!this.buffer.isReady()) {
            final int readAvailable = this.source.readAvailable(this.buffer);
            // A zero or negative count means the source takes nothing more for now, so 10000 tells
            // the caller to wait. bytesRead adds only positive transfers.
            if (readAvailable <= 0) {
                n = 10000;
                return n;
            }
            this.bytesRead += readAvailable;
        }
        n = this.nextState;
        return n;
    }

    /**
     * Package-level accessors that expose private state and handleResult to other classes.
     */
    static void handleResultOf(final Pipeliner pipeliner, final int n) {
        pipeliner.handleResult(n);
    }

    static ChannelControl sourceOf(final Pipeliner pipeliner) {
        return pipeliner.source;
    }

    static int setStateOf(final Pipeliner pipeliner, final int n) {
        return pipeliner.setStatus(n);
    }
}
