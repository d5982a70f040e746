/*
 * Holds one problem identifier with optional string arguments and renders it both as text and as a
 * pitem element whose parg children Problem.read parses back.
 */
package app.problem;

import app.util.TextBuilder;
import app.xml.ElementHolder;
import app.xml.XmlElement;

public final class ProblemItem implements ElementHolder {
    public final String id;
    public final String[] args;

    /**
     * The array is stored as passed; null means the item has no arguments.
     */
    public ProblemItem(String id, String[] args) {
        this.id = id;
        this.args = args;
    }

    /**
     * Renders id{a,b} when there are arguments and just id when args is null; an empty array gives
     * id{}.
     */
    public final String toString() {
        TextBuilder textbuilder = new TextBuilder();
        textbuilder.appendString(this.id);
        if (this.args != null) {
            textbuilder.appendString("{");
            for (int i = 0; i < this.args.length; i++) {
                if (i != 0) {
                    textbuilder.appendString(",");
                }
                textbuilder.appendString(this.args[i]);
            }

            textbuilder.appendString("}");
        }
        return textbuilder + "";
    }

    /**
     * One parg child per argument, in order; read expects an arg attribute on each.
     */
    public final XmlElement asElement() {
        XmlElement element = new XmlElement("pitem");
        element.setAttribute("problemid", this.id);
        if (this.args != null) {
            for (int i = 0; i < this.args.length; i++) {
                element.addChild((new XmlElement("parg"))
                        .setAttribute("arg", this.args[i]));
            }

        }
        return element;
    }
}
