package app.xml;

import app.util.Described;
import app.util.DecodeException;

/**
 * XML elements with attributes generally support this API.
 */
public interface AttributeAccess {
    /**
     * Returns true if and only if this element has an attribute with the
     * given name.
     */
    public boolean hasAttribute(String name);

    /**
     * If this node does not have a "'name'" attribute then the
     * <code>defaultValue</code> (which may be null) is returned instead.
     */
    public String getAttribute(String name, String defaultValue);

    /**
     * Returns this element's "'name'" attribute.  If this element does
     * not have a 'name' attribute then an exception is thrown.
     */
    public String getRequiredAttribute(String name) throws DecodeException;

    /**
     * Returns a {@link Described} for this node qualified by the given
     * name.
     */
    public Described withName(String name);
}
