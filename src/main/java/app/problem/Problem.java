/*
 * Represents a failure as a numeric code, a list of identifier items (each with optional string
 * arguments), message keys, debug text and an optional HTTP status, and converts it to and from a
 * "problem" XML element. Instances are built by chaining the package-private add and set methods,
 * which return this, and a chain usually ends with a logging step. read rebuilds a problem from a
 * parent element and keeps the source node in parsed, so write can emit that node unchanged. The
 * item and debug setters clear parsed, so write then rebuilds the element from the fields.
 * fromResponse and fromHttp take a Problem out of a result wrapper when one is there.
 */
package app.problem;

import app.collect.CircularList;
import app.collect.Cursor;
import app.collect.SetView;
import app.net.ErrorCode;
import app.net.ExecutorService;
import app.net.Keyed;
import app.net.Log;
import app.net.Results;
import app.net.ShutdownStatus;
import app.util.AttributeParser;
import app.util.DecodeException;
import app.util.TextBuilder;
import app.util.TextUtil;
import app.xml.AbstractXmlNode;
import app.xml.Escape;
import app.xml.XmlElement;

public final class Problem implements Keyed, ErrorCode {
    public final int code;
    /**
     * Free-text detail, written as the debug attribute and put in front of toString's output; null
     * when unset.
     */
    String debug;
    final CircularList items;
    final CircularList messages;
    /**
     * Single node found under an attached child when read; write wraps it back into an attached
     * element.
     */
    private AbstractXmlNode attached;
    /**
     * Element this problem was read from; while it is non-null, write emits it as it is instead of
     * building one from the fields.
     */
    AbstractXmlNode parsed;
    /**
     * Explicit status from the http attribute, or -1, in which case getErrorCode derives a status
     * from the items.
     */
    public final int httpStatus;

    private Problem(int code, CircularList items, CircularList messages, String debug, AbstractXmlNode parsed, int httpStatus) {
        this.items = items;
        this.code = code;
        this.messages = messages;
        this.debug = debug;
        this.parsed = parsed;
        this.httpStatus = httpStatus;
    }

    /**
     * Starts with empty lists and httpStatus -1, so getErrorCode falls back to
     * ProblemFactory.httpStatusOf.
     */
    Problem(int code) {
        this.items = new CircularList();
        this.messages = new CircularList();
        this.code = code;
        this.httpStatus = -1;
    }

    final Problem addItemArg(String id, String arg) {
        // Items are added here with addFirst, whereas read adds them with add in document order.
        this.items.addFirst(new ProblemItem(id, new String[]{arg}));
        invalidateParsed();
        return this;
    }

    /**
     * Drops the cached source node so write rebuilds the XML from the changed fields; logs when it
     * does so.
     */
    private void invalidateParsed() {
        if (this.parsed != null) {
            Log.log("Parsed problem modified", 5, "problem");
            this.parsed = null;
        }
    }

    final Problem addItem(String id) {
        this.items.addFirst(new ProblemItem(id, (String[]) null));
        invalidateParsed();
        return this;
    }

    /**
     * Linear scan comparing ids with equals, so the match is exact and case-sensitive;
     * ProblemFactory uses it to choose texts and HTTP statuses.
     */
    public final boolean hasItem(String id) {
        for (Cursor cursor = this.items.cursor(); cursor.hasNext(); ) {
            ProblemItem item =
                    (ProblemItem) cursor.next();
            if (item.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    final Problem addItemArgs(String id, String[] args) {
        this.items.addFirst(new ProblemItem(id, args));
        invalidateParsed();
        return this;
    }

    /**
     * Appends without clearing parsed, so a problem that came from read keeps writing its original
     * msgs attribute.
     */
    final Problem addMessage(String message) {
        this.messages.add(message);
        return this;
    }

    final Problem setDebugCause(Throwable cause) {
        // Replacing an existing debug text is logged with both the old and the new value.
        if (this.debug != null) {
            Log.log("Debug message " + this.debug + " replaced with " + cause, 10, "problem");
        }
        // String.valueOf stores the text "null" for a null cause, so debug is never null after
        // this call.
        this.debug = String.valueOf(cause);
        invalidateParsed();
        return this;
    }

    final Problem setDebug(String debugMessage) {
        if (this.debug != null) {
            Log.log("Debug message " + this.debug + " replaced with " + debugMessage, 10, "problem");
        }
        this.debug = debugMessage;
        invalidateParsed();
        return this;
    }

    /**
     * Returns null when there is no problem child and orDefault is false, or
     * ProblemFactory.retryError() (code 305) when it is true. A DecodeException from a malformed
     * element becomes ProblemFactory.protocolError carrying the exception text, so callers get a
     * Problem instead of an exception.
     */
    public static Problem read(XmlElement parent, boolean orDefault) {
        AbstractXmlNode problemNode = parent.findChild("problem");
        if (problemNode == null) {
            if (orDefault) return ProblemFactory.retryError();
            return null;
        }
        try {
            problemNode.expectName("problem");
            String debugMessage = problemNode.getAttribute("debug", null);
            // A missing errno reads as 0, the value write leaves out; a missing http reads as -1,
            // so getErrorCode derives the status.
            int errno = AttributeParser.getIntOrDefault(problemNode, "errno", 0);
            int http = AttributeParser.getIntOrDefault(problemNode, "http", -1);
            CircularList itemList = new CircularList();
            for (Cursor itemCursor = problemNode.getChildrenNamed("pitem").cursor(); itemCursor.hasNext(); ) {
                AbstractXmlNode itemNode = (AbstractXmlNode) itemCursor.next();
                itemNode.expectName("pitem");
                SetView argNodes = itemNode.getChildrenNamed("parg");
                String[] args;
                // A pitem with no parg children gets null args, so an empty array written by
                // asElement comes back as null.
                if (!argNodes.isEmpty()) {
                    args = new String[argNodes.size()];
                    Cursor argCursor = argNodes.iterator();
                    for (int i = 0; i < args.length; i++) {
                        AbstractXmlNode argNode =
                                (AbstractXmlNode) argCursor.next();
                        args[i] = argNode.getRequiredAttribute("arg");
                    }

                } else {
                    args = null;
                }
                itemList.add(new ProblemItem(itemNode.getRequiredAttribute("problemid"), args));
            }

            CircularList messageList = new CircularList();
            String msgs = problemNode.getAttribute("msgs", null);
            if (msgs != null) {
                // Splits on commas, the reverse of joinMessages; a message that itself contains a
                // comma comes back as separate entries.
                messageList.addAllArray(TextUtil.split(msgs, ',', false));
            }
            // The source node is kept as parsed so that an unmodified problem is written back
            // exactly as it was read.
            Problem problem = new Problem(errno, itemList, messageList, debugMessage, problemNode, http);
            AbstractXmlNode attachedNode = problemNode.getChildNamed("attached");
            if (attachedNode != null) {
                problem.attached = attachedNode.getOnlyChild();
            }
            return problem;
        } catch (DecodeException e) {
            return ProblemFactory.protocolError(e + "");
        }
    }

    /**
     * Produces the debug text and ": ", then the items, then "(code)" when code is non-zero, then
     * the messages; e.g. debug "x" and code 302 give "x: " + items + "(302)" + messages.
     */
    public final String toString() {
        TextBuilder textbuilder = new TextBuilder();
        if (this.debug != null) {
            textbuilder.appendString(this.debug + ": ");
        }
        textbuilder.appendString(TextUtil.listToString(this.items));
        if (this.code != 0) {
            textbuilder.appendString("(" + this.code + ")");
        }
        textbuilder.appendString(TextUtil.listToString(this.messages));
        return textbuilder + "";
    }

    public static void write(XmlElement parent, Problem problem) {
        // Null and the shared ProblemFactory.INSTANCE_PROBLEM are never written, so parent gets no
        // problem child for them.
        if (problem == null || problem == ProblemFactory.INSTANCE_PROBLEM) {
            return;
        }
        XmlElement element;
        if (problem.parsed != null) {
            element = XmlElement.fromNode(problem.parsed);
        } else {
            element = new XmlElement("problem");
            if (problem.debug != null) {
                element.setAttribute("debug", problem.debug);
            }
            if (problem.code != 0) {
                element.setAttribute("errno", "" + problem.code);
            }
            // http is always written, using the explicit status or the one derived from the items.
            element.setAttribute("http", "" + problem.getErrorCode());
            if (!problem.messages.isEmpty()) {
                element.setAttribute("msgs", problem.joinMessages());
            }
            // Items become pitem children, the form that read parses back.
            element.addChildren(Escape.childrenOf(problem.items));
            if (problem.attached != null) {
                element.addChild(new XmlElement("attached").addChild(problem.attached));
            }
        }
        parent.addChild(element);
    }

    /**
     * Comma-joins the messages through appendObject, e.g. messages "A" and "B" give "A,B".
     */
    private String joinMessages() {
        TextBuilder textbuilder = new TextBuilder();
        for (int i = 0; i < this.messages.size(); i++) {
            if (i != 0) {
                textbuilder.appendString(",");
            }
            textbuilder.appendObject(this.messages.get(i));
        }

        return textbuilder + "";
    }

    /**
     * Unwraps the response value; when it is not a Problem, orInternalError chooses between null
     * and an internal error (code 306) built from the raw value and the response environment.
     */
    public static Problem fromResponse(ExecutorService response, boolean orInternalError) {
        Object obj;
        if ((obj = Results.unwrap(response.getValue())) instanceof Problem) return (Problem) obj;
        if (orInternalError)
            return ProblemFactory.internalError(response.getValue(), response.getEnvironment());
        return null;
    }

    /**
     * The instance is its own key; Problem does not override equals, so keys compare by identity.
     */
    public final Object getKey() {
        return this;
    }

    /**
     * For example, with httpStatus -1 and the items link and notfound this returns 404.
     */
    public final int getErrorCode() {
        return this.httpStatus != -1 ? this.httpStatus : ProblemFactory.httpStatusOf(this);
    }

    /**
     * Same unwrapping as fromResponse but with no fallback: anything other than a Problem gives
     * null.
     */
    public static Problem fromHttp(ShutdownStatus status) {
        Object obj;
        if ((obj = Results.unwrap(status.getValue())) instanceof Problem)
            return (Problem) obj;
        return null;
    }

    /**
     * Logs detail together with this problem's text at the given level; detail is not stored, so
     * it appears only in the log.
     */
    final Problem withDetail(Object detail, int level) {
        Log.log(detail, "Constructed problem " + this, level, "problem");
        return this;
    }

    /**
     * Level 15 is used by the factories that take no explicit level.
     */
    final Problem withDefaultLevel() {
        return withLevel(15);
    }

    /**
     * Logs the current toString, so items or messages added after this call are missing from the
     * log line.
     */
    final Problem withLevel(int level) {
        Log.log("Constructed problem " + this, level, "problem");
        return this;
    }

    /**
     * Fixed value for every instance, whatever its code or items.
     */
    public final int getPriority() {
        return 40029;
    }

}
