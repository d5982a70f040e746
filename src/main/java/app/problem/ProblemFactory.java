/*
 * Builds each predefined Problem by chaining Problem's setters: a numeric code, item ids, optional
 * debug text, message keys and, for most, a final log call at a fixed level. It also maps a
 * problem's items to a user-facing sentence (describe) and to an HTTP status (httpStatusOf);
 * Problem.getErrorCode uses httpStatusOf when no status was read. INSTANCE_PROBLEM is a shared
 * instance that Problem.write skips.
 */
package app.problem;

import app.net.ValueSlot;
import app.util.TextBuilder;

public final class ProblemFactory {
    /**
     * Shared instance with code 307 and no items; Problem.write compares it by identity and writes
     * nothing for it.
     */
    public static final Problem INSTANCE_PROBLEM = new Problem(307);

    /**
     * Code 302, with String.valueOf(cause) as debug; withDetail logs the Throwable itself at level
     * 138.
     */
    public static Problem localProtocolError(Throwable cause) {
        return (new Problem(302))
                .addItem("localerr")
                .addItem("protoerr")
                .setDebugCause(cause)
                .addMessage("StreamNotAvailable")
                .withDetail(cause, 138);
    }

    /**
     * Same code and items as localProtocolError but with plain debug text; Problem.read returns
     * this when decoding fails.
     */
    public static Problem protocolError(String debug) {
        return (new Problem(302))
                .addItem("localerr")
                .addItem("protoerr")
                .setDebug(debug)
                .addMessage("StreamNotAvailable")
                .withLevel(138);
    }

    /**
     * withLevel runs before addMessage here, so the logged text lacks the StreamNotAvailable
     * message that the returned problem carries.
     */
    public static Problem interruptedError(String debug) {
        return (new Problem(2409))
                .addItem("localerr")
                .addItem("interr")
                .setDebug(debug)
                .withLevel(5)
                .addMessage("StreamNotAvailable");
    }

    /**
     * Same items as interruptedError, with code 301, and logged only after the message is added.
     */
    public static Problem interruptedLocalError(String debug) {
        return (new Problem(301))
                .addItem("localerr")
                .addItem("interr")
                .setDebug(debug)
                .addMessage("StreamNotAvailable")
                .withLevel(5);
    }

    /**
     * Has no logging step, so no log line is written when it is created.
     */
    public static Problem connectIoError(String debug) {
        return (new Problem(2400))
                .addItem("connect")
                .addItem("ioerr")
                .setDebug(debug)
                .addMessage("UserShouldMakePrironoReady")
                .addMessage("StreamNotAvailable");
    }

    /**
     * Differs from connectIoError in code, in the parseerr item and in the configuration message
     * key; it is not logged either.
     */
    public static Problem connectParseError(String debug) {
        return (new Problem(2410))
                .addItem("connect")
                .addItem("parseerr")
                .setDebug(debug)
                .addMessage("ConfigurationErrorSiteOwner")
                .addMessage("StreamNotAvailable");
    }

    /**
     * The caller picks the code and no items are added, so getErrorCode gives 503 for the result.
     */
    public static Problem configError(int code, String debug) {
        return (new Problem(code))
                .setDebug(debug)
                .addMessage("ConfigurationErrorSiteOwner")
                .addMessage("StreamNotAvailable");
    }

    /**
     * The three service errors share the service item and differ in code and second item;
     * unsupportedArchitecture puts the architecture after a colon in its message.
     */
    public static Problem serviceConnError() {
        return (new Problem(2502))
                .addItem("service")
                .addItem("conn")
                .addMessage("ErrorStartingService")
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem unsupportedArchitecture(String architecture) {
        return (new Problem(2501))
                .addItem("service")
                .addItem("shutdown")
                .addMessage("UnsupportedArchitecture:" + architecture)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem bindServiceError() {
        return (new Problem(2500))
                .addItem("service")
                .addItem("bind")
                .addMessage("ErrorStartingService")
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    /**
     * The media player errors below all use the item mplayer and a message of the form
     * Key:what,extra, e.g. ioError(1, 2) gives MediaPlayerErrorIO:1,2; because write joins and
     * read splits messages on commas, that message reads back as MediaPlayerErrorIO:1 and 2.
     */
    public static Problem ioError(int what, int extra) {
        return (new Problem(2006))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorIO:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem mediaPlayerMalformed(int what, int extra) {
        return (new Problem(2605))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorMalformed:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem unsupportedError(int what, int extra) {
        return (new Problem(2604))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorUnsupported:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem timedOutError(int what, int extra) {
        return (new Problem(2607))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorTimedOut:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem progressivePlaybackError(int what, int extra) {
        return (new Problem(2602))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorNotValidForProgressivePlayback:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem mediaPlayerError(int what, int extra) {
        return (new Problem(2600))
                .addItem("mplayer")
                .addMessage("MediaPlayerError:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem unknownError(int what, int extra) {
        return (new Problem(2601))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorUnknown:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    public static Problem serverDiedError(int what, int extra) {
        return (new Problem(2603))
                .addItem("mplayer")
                .addMessage("MediaPlayerErrorServerDied:" + what + "," + extra)
                .addMessage("StreamNotAvailable")
                .withDefaultLevel();
    }

    /**
     * Code 305, with retry as a third item; Problem.read returns it when orDefault is set and no
     * problem element exists.
     */
    public static Problem retryError() {
        return (new Problem(305))
                .addItem("localerr")
                .addItem("protoerr")
                .addItem("retry")
                .addMessage("StreamNotAvailable")
                .withLevel(138);
    }

    /**
     * Builds a text from every ValueSlot in the chain, then the innermost value, then the task if
     * given, and logs it at level 5; the text is only logged, never stored as debug.
     */
    public static Problem internalError(Object value, Object topLevelTask) {
        TextBuilder textbuilder = new TextBuilder();
        Object obj = value;
        // unwrap nested value slots, describing each one on its own line
        while (obj instanceof ValueSlot) {
            ValueSlot slot;
            (slot = (ValueSlot) obj).describeTo(textbuilder);
            textbuilder.appendString("\n");
            obj = slot.getValue();
        }
        textbuilder.appendObject(obj);
        if (topLevelTask != null)
            textbuilder.appendString("\ntop-level task is ").appendObject(topLevelTask);
        return (new Problem(306))
                .addItem("localerr")
                .addItem("interr")
                .addMessage("StreamNotAvailable")
                .withDetail(textbuilder, 5);
    }

    /**
     * Unlike protocolError, these two carry only the protoerr item and are not logged.
     */
    public static Problem protocolFailure(String debug) {
        return (new Problem(2407))
                .addItem("protoerr")
                .setDebug(debug)
                .addMessage("StreamNotAvailable");
    }

    public static Problem protocolMessageError(String debug) {
        return (new Problem(2406))
                .addItem("protoerr")
                .setDebug(debug)
                .addMessage("StreamNotAvailable");
    }

    /**
     * Has no debug text and is not logged.
     */
    public static Problem versionMismatch() {
        return (new Problem(2401))
                .addItem("version")
                .addMessage("StreamNotAvailable");
    }

    /**
     * All args go into one playbyosa item; a null array is written with no parg children.
     */
    public static Problem playByOsaError(String[] args) {
        return (new Problem(2402))
                .addItemArgs("playbyosa", args);
    }

    /**
     * The normal item makes describe return null for this problem.
     */
    public static Problem userStop() {
        return (new Problem(2408))
                .addItem("userstop")
                .addItem("normal");
    }

    /**
     * The type text becomes the single argument of an unknowntype item.
     */
    public static Problem unknownType(String type) {
        return (new Problem(601))
                .addItemArg("unknowntype", type)
                .withDefaultLevel();
    }

    /**
     * Checks items in order: normal gives null, admin with geofilter gives the area sentence,
     * admin alone the permission sentence, and anything else the unavailable sentence; e.g. code
     * 2400 with no admin item gives "This stream is currently unavailable (2400)".
     */
    public static String describe(Problem problem) {
        if (problem.hasItem("normal"))
            return null;
        if (problem.hasItem("admin")) {
            if (problem.hasItem("geofilter"))
                return "This stream is not allowed to be viewed in your area (" + problem.code + ")";
            return "You do not have permission to view this stream (" + problem.code + ")";
        }
        return "This stream is currently unavailable (" + problem.code + ")";
    }

    /**
     * 404 needs both the link and the notfound item; otherwise admin gives 403 and every other
     * case 503, so link alone still gives 503.
     */
    public static int httpStatusOf(Problem problem) {
        if (problem.hasItem("link") && problem.hasItem("notfound")) {
            return 404;
        }
        if (problem.hasItem("admin")) {
            return 403;
        }
        return 503;
    }


}
