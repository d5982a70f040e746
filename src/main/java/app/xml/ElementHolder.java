package app.xml;

/**
 *  Interface for classes that contain an {@link XmlElement}
 */
public interface ElementHolder {

    /**
     * Returns the contained XML element.
     */
    public XmlElement asElement();
}
