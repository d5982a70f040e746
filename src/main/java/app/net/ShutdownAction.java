/*
 * Deferred call that, when run, invokes doShutdown on the node with the stored status code and
 * result, so a shutdown can be queued as a Runnable.
 */
package app.net;

public final class ShutdownAction implements Runnable
{

    @Override
    public final void run()
    {
        owner.doShutdown(marker, shutdownParameter);
    }

    @Override
    public final String toString()
    {
        return "arShutdown(" + shutdownParameter + ") on " + owner;
    }

    ShutdownAction(ShutdownNode node, int code, Object parameter)
    {
        owner = node;
        marker = code;
        shutdownParameter = parameter;
    }

    final ShutdownNode owner;
    private final int marker;
    private final Object shutdownParameter;
}
