package app.net;

import app.xml.AbstractXmlNode;

/**
 * Gives the XML node for log configuration and the endpoint it applies to.
 */
public interface LogConfigProvider
{
  AbstractXmlNode getConfigNode();

  Endpoint getEndpoint();
}
