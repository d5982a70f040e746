package app.xml;

import app.collect.ChainedHashMap;
import app.collect.DequeCollection;

/**
 * What XmlParser reads at document level: the xml declaration's attributes, the DOCTYPE and the
 * top-level nodes.
 */
final class DocumentState {
    final ChainedHashMap attributes = new ChainedHashMap(8, (byte) 0);
    String doctypeName;
    ExternalEntity externalEntity;
    DequeCollection nodes;
}
