package app.net;

import app.xml.AbstractXmlNode;

/**
 * Returns a fixed XML node and always the shared default endpoint of RenewalWebViewClient.
 */
public final class ScopeProvider
  implements LogConfigProvider
{
  @Override
  public final AbstractXmlNode getConfigNode()
  {
    return node;
  }
 
  @Override
  public final Endpoint getEndpoint()
  {
    return RenewalWebViewClient.defaultEndpoint;
  }
 
  public ScopeProvider(AbstractXmlNode node)
  {
    this.node = node;
  }
 
  private final AbstractXmlNode node;
}
