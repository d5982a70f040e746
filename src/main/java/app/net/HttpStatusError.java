/*
 * Error value holding a detail object and a priority code. getErrorCode reports a suggested HTTP
 * status of 504, not the stored code. statusOf unwraps value slots until an error code appears and
 * returns that code, or 0 if none appears.
 */
package app.net;

import app.util.Appender;
import app.util.Appender2;

public final class HttpStatusError implements ValueSlot, ErrorCode, Appender2 {
    private final int httpStatus;
    private final String message;
    private final Object detail;
    private final int errorCode;

    // unwraps value slots until an error code is found
    public static int statusOf(Object detail) {
        ErrorCode status;
        while (true) {
            if (detail instanceof ErrorCode) {
                status = (ErrorCode)detail;
                break;
            }
            if (detail instanceof ValueSlot) {
                detail = ((ValueSlot)detail).getValue();
            }
            else {
                status = null;
                break;
            }
        }
        // A chain that ends in something that is neither type gives 0. An HttpStatusError reached
        // on the way is itself an ErrorCode, so it gives 504.
        return (status != null) ? status.getErrorCode() : 0;
    }

    public HttpStatusError(final int n, final String message, final Object o) {
        this.httpStatus = 504;
        this.message = null;
        // For keyed input, detail is its key and the code is its priority, except
        // the Ok result, which maps to 40099. Other input is kept as detail with code 40099.
        if (o instanceof Keyed) {
            final Keyed keyed = (Keyed)o;
            this.detail = keyed.getKey();
            if (this.detail == CommonResults.ok) {
                this.errorCode = 40099;
            }
            else {
                // For example, StopReason.STOP is its own key and has priority 40004, so detail
                // becomes that reason and the code becomes 40004.
                this.errorCode = keyed.getPriority();
            }
        }
        else {
            this.detail = o;
            this.errorCode = 40099;
        }
    }

    @Override
    public final Object getKey() {
        return this;
    }

    @Override
    public final void describeTo(final Appender out) {
        out.appendString("(suggest HTTP status ").appendInt(this.httpStatus).appendString(")");
    }

    /**
     * Priority is the stored error code, whereas getErrorCode returns the HTTP status, so the two
     * can differ.
     */
    @Override
    public final int getPriority() {
        return this.errorCode;
    }

    @Override
    public final Appender appendTo(final Appender out) {
        // appendTo and toString print only the detail. describeTo prints only the suggested
        // status.
        return out.appendObject(this.detail);
    }

    @Override
    public final int getErrorCode() {
        return this.httpStatus;
    }

    @Override
    public final Object getValue() {
        return this.detail;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.detail);
    }
}
