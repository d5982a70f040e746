package app.platform.dalvik;

import app.net.NodeSingleton;
import app.net.SyncTsComponent;
import app.net.Logger;

public final class SessionFactory {


    /**
     * Creates a DalvikServer under the "dser" component and starts it before returning. ready runs
     * once PortListener receives the port.
     */
    public static Session2 createSession(String dir, Runnable ready, SessionSource listener, Logger callback)
    {
        SyncTsComponent top = SyncTsComponent.create(NodeSingleton.getInstance(), "dser", 128);

        DalvikServer session=new DalvikServer(top,dir,ready,listener,callback);
        top.start(session);



     return session;
    }
}
