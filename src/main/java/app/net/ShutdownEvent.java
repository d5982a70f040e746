/*
 * Event pairing a ShutdownManager with an ExecutorService, whose run behaves differently on
 * repeated calls. If the manager holds a child callback list, the event adds itself to that list
 * and waits. Otherwise it delivers the manager's child stop result to the service, and, unless the
 * service is already shutting down, asks the manager to hold off shutdown. A later run then
 * releases that hold. Equality is by the identity pair, so duplicate events for the same pair
 * match.
 */
package app.net;

public final class ShutdownEvent implements Runnable
{

    @Override
    public final void run()
    {
        // The second run after delivery releases the hold, but only if preventShutdown accepted
        // it.
        if(done)
        {
            if(!target.isShutdownStarted())
                Check.require(false, "prirono.syncexec2.shutdown.EvtShutdown.java(EvtShutdown.java:191)");
            if(registered)
                owner.allowShutdown((Object)this);
        } else
        if(ShutdownManager.childCallbacksOf(owner) != null)
        {
            if(!target.isShutdownStarted())
                Check.require(false, "prirono.syncexec2.shutdown.EvtShutdown.java(EvtShutdown.java:197)");
            // The event is deferred by joining the manager's child callbacks and will run again
            // from there.
            ShutdownManager.childCallbacksOf(owner).add(this);
        } else
        {
            done = true;
            target.onResult(owner.getChildStop());
            if(!target.isShutdownStarted())
                registered = owner.preventShutdown((Object)this);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj instanceof ShutdownEvent)
        {
            ShutdownEvent other = (ShutdownEvent)obj;
            if(target == other.target && owner == other.owner)
                flag = true;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        return hash;
    }

    public ShutdownEvent(ShutdownManager manager, ExecutorService service)
    {
        owner = manager;
        target = service;
        // Built from identity hashes only, so it agrees with equals, which compares the same two
        // objects by identity.
        hash = System.identityHashCode(service) - System.identityHashCode(manager);
    }
    
    final ShutdownManager owner;
    final ExecutorService target;
    final int hash;
    boolean done;
    boolean registered;
}
