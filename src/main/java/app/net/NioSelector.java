/*
 * SelectorBase over a java.nio Selector. select blocks until a channel is ready and returns the
 * attachments of the selected keys, wakeupSelector interrupts a blocking select, and close shuts
 * the selector once. The closed and selecting flags coordinate close with a select in progress,
 * and any I/O failure in select closes the selector.
 */
package app.net;

import app.collect.CircularList;
import app.collect.SetView;

import java.io.IOException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Set;

public final class NioSelector extends SelectorBase {
    private boolean closed;
    private boolean selecting;
    final Selector selector;

    @Override
    public final SetView select() throws IOException {
        try {
            if (this.closed) {
                throw new SelectorClosedException();
            }

            try {
                this.selecting = true;
                // A timeout of 0 blocks until a key is ready or wakeup is called.
                this.selector.select(0L);
                // Checked again because close may have woken this select.
                if (this.closed) {
                    throw new SelectorClosedException();
                }
            } finally {
                this.selecting = false;
            }

            Set<SelectionKey> keys = this.selector.selectedKeys();
            if (keys == null) {
                Log.log("selectedKeys is null!", 138, "nio");
                throw new IOException("Selected keys are null");
            }
            // Replace each key by its attachment
            Object[] attachments = keys.toArray();
            for (int index = 0; index < attachments.length; index++) {
                attachments[index] = ((SelectionKey) attachments[index]).attachment();
            }

            // The Selector keeps keys in the selected set until they are removed, so clearing it
            // stops the next select from reporting the same keys again.
            keys.clear();
            return new CircularList(attachments);
        } catch (IOException e) {
            this.close();
            throw e;
        } catch (ClosedSelectorException e) {
            this.close();
            throw new SelectorClosedException();
        }
    }

    NioSelector(ConnectionFactory host, Selector selector) {
        super(host);
        this.closed = false;
        this.selecting = false;
        this.selector = selector;
    }

    @Override
    public final SelectorBase wakeupSelector() {
        if (!this.closed) {
            this.selector.wakeup();
        }

        return this;
    }

    @Override
    public final void close() {
        try {
            if (!this.closed) {
                this.closed = true;
                // Wakes a select blocked in another thread so it sees closed and throws instead of
                // waiting.
                if (this.selecting) {
                    this.selector.wakeup();
                }

                this.selector.close();
            }
        } catch (IOException e) {
            Log.log("When closing selector: " + e, null, 138, "nio");
        }

    }
}
