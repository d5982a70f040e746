package app.platform.dalvik;

import app.net.SyncTsComponent;
import app.net.xml.AbstractSession;
import app.xml.XmlElement;

/**
 * Used for unsupported session types. It reports an error as soon as it is constructed and ignores
 * every message.
 */
public final class UnknownSession extends AbstractSession
{
    final SessionEngine engine;

    @Override
    protected final void handle(XmlElement msg)
    {
        // Messages of unknown session types are ignored
    }

    public UnknownSession(SessionEngine engine,SyncTsComponent component) {
        super(component);
        this.engine=engine;
        shutdownWithCode(40104);
    }


}
