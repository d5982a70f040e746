package app.platform.dalvik;

import app.net.AsyncOperation;
import app.net.ConnectingStream;
import app.net.IntCallback;
import app.net.SyncTsComponent;
import app.net.xml.SessionServer;
import app.net.xml.SocketSession;
import app.net.Logger;
import app.util.Listener;
import app.util.OctoBuffer;

/**
 * Per-connection operation that links a SessionServer and a SocketSession over the accepted
 * socket.
 */
public final class SessionEngine extends AsyncOperation {




    SessionSource listener;
    IntCallback portListener;


    ConnectingStream socket;
    Listener bindings;
    Logger callback;



    boolean started=false;

    @Override
    public final void onStart() {


        SessionServer server=new SessionServer(this.environment);
        this.addChild(server);


        SocketSession socketSession=new SocketSession(this.environment,new OctoBuffer(),socket,"dalviksc");
        // The engine ends with the socket session, and its end closes the socket.
        addAndWatch(socketSession);


       // Each side is set as the other's listener, so messages flow in both directions.
       server.setListener(socketSession);
        socketSession.setListener(server);




        server.process();
        socketSession.process();

        // When the socket ends, the server is stopped and its sessions are told.
        socket.addRunnable(new SessionStartTask(this,server));

       // Session types requested by the client are resolved through SessionTypeResolver.
       server.setFactory(new SessionTypeResolver(this));


    }

    public SessionEngine(SyncTsComponent parent,ConnectingStream socket,SessionSource result,IntCallback portListener,Listener bindings,Logger callback)
    {
        super(parent);
        this.listener=result;
        this.portListener=portListener;
        this.socket=socket;
        this.bindings=bindings;
        this.callback=callback;


        // The socket is attached as a channel as soon as the engine is constructed.
        addAndWatch(this.socket);

    }


}
