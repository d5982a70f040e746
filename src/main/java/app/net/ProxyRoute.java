/*
 * Base for proxy routes that choose a ConnectionType for a channel and expose an XML form. Two
 * routes are equal when comparing their XML elements with the default factory returns 0.
 */
package app.net;

import app.xml.ElementHolder;
import app.xml.XmlElement;

public abstract class ProxyRoute implements ElementHolder {

    public abstract ConnectionType connect(AbstractChannel channel);

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProxyRoute && XmlElement.DEFAULT_FACTORY.compare(this.asElement(), ((ProxyRoute) other).asElement()) == 0;
    }

    @Override
    public abstract XmlElement asElement();
}
