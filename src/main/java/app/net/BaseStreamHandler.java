/*
 * Stream handler base that shares one static NullLogFactory through nullFactory.
 */
package app.net;

public abstract class BaseStreamHandler extends BaseHandler implements Service2
{
  public static final LogFactory nullFactory = new NullLogFactory();
}
