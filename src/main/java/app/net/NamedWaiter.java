/*
 * Waiter labelled for display. toString joins the target's text and the label with a space, so the
 * target must not be null.
 */
package app.net;

public final class NamedWaiter extends Waiter {
    private final Object target;
    private final String label;

    @Override
    public final String toString() {
        return new StringBuilder(String.valueOf(this.target.toString())).append(" ").append(this.label).toString();
    }

    NamedWaiter(final Object target, final String label) {
        super();
        this.target = target;
        this.label = label;
    }
}
