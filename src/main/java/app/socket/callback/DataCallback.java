package app.socket.callback;

import app.xml.AbstractXmlNode;

/**
 * Callback that receives a name together with an XML node.
 */
public interface DataCallback {
    void onData(String name, AbstractXmlNode data);
}
