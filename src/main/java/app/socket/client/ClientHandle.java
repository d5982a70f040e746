package app.socket.client;

import app.stream.Pusher;
import app.socket.callback.ErrorListener;
import app.socket.callback.SessionCallback;
import app.socket.callback.ResolverListener;

/**
 * Forwards every call to one Pusher. The engine field is set by ClientListener when a named event
 * arrives.
 */
public final class ClientHandle
{



    private Pusher session;

    SessionCallback engine;




    public final void setOption(String name, String value)
        {
            this.session.setSourceInfo(name,value);
        }


        public final void setEvents(ResolverListener events)
        {
            // Each call installs a new listener that wraps the given events.
            this.session.setListener(new ClientListener(this,events));
        }

    public final void setTimeout(long timeout)
    {
        this.session.setTimeout(timeout);
    }



   public final void start()
    {
        this.session.start();
    }

    protected  ClientHandle(Pusher session)
    {
        this.session=session;
    }

    public final void stop()
    {
        // Stops without a completion callback.
        this.session.stop((Runnable) null);
    }

    public final void setOptions(ErrorListener options)
    {
        this.session.postEvent(options);
    }

    public final void setDelay(long delay)
    {
        this.session.setDelay(delay);
    }



    @Override
    public final String toString()
    {
        return this.session.toString();
    }

}
