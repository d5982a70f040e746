package app.net;

public final class PrefixTask extends StreamConnector implements Runnable
{
    @Override
    public final void run()
    {
        // With no current stream from the parent, a failure is reported under "prefixbase".
        ConnectingStream stream = parent.getCurrent();
        if(stream == null)
        {
            failWithStream(parent, "prefixbase");
        } else
        {
            LoggingSink reader = new LoggingSink(stream);
            // The reader becomes a child before it starts, so it shuts down with this task.
            addChild(reader);
            reader.init();
            reader.process();
            reader.addRunnable(new PrefixReader(this, reader, stream));
        }
    }

    PrefixTask(StreamConnector cb, PrefixConnection pinfo)
    {
        super(cb.config, pinfo);
        parent = cb;
        index = pinfo.prefix;
        // This task shuts down with cb and is also registered as one of cb's hooks.
        shutdownWith((StreamMarker)cb);
        cb.addRunnable((Runnable)this);
    }

    private final StreamConnector parent;
    protected final int index;

}
