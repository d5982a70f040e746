/*
 * Wraps a Problem and forwards each query to it: getSize returns the Problem's code field, and has
 * asks hasItem with the given string.
 */
package app.stream;

import app.problem.Problem;
import app.problem.ProblemFactory;

/**
 * getText gives the ProblemFactory.describe text; toString gives the node's own form.
 */
public final class ErrorDescriptor {
    protected final Problem message;

    public final int getSize() {
        return this.message.code;
    }

    public ErrorDescriptor(Problem p_message) {
        this.message = p_message;
    }

    @Override
    public final String toString() {
        return this.message.toString();
    }

    public final boolean has(String p_mode) {
        return this.message.hasItem(p_mode);
    }

    public final String getText() {
        return ProblemFactory.describe(this.message);
    }
}
