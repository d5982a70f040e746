package app.xml;

/**
 * An external entity; XmlParser rejects them, so none is made.
 */
final class ExternalEntity {
    private ExternalEntity() {
    }
}
