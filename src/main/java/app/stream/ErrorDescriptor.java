package app.stream;

import app.net.error.ErrorNode;
import app.net.error.Errors;

/**
 * getText gives the Errors.describe text; toString gives the node's own form.
 */
public final class ErrorDescriptor {
    protected final ErrorNode message;

    public final int getSize() {
        return this.message.size;
    }

    public ErrorDescriptor(ErrorNode p_message) {
        this.message = p_message;
    }

    @Override
    public final String toString() {
        return this.message.toString();
    }

    public final boolean has(String p_mode) {
        return this.message.has(p_mode);
    }

    public final String getText() {
        String msg = Errors.describe(this.message);
        return msg;
    }
}
