package app.platform.dalvik;

import app.net.AsyncOperation;
import app.net.ConnectingStream;
import app.IntCallback;
import app.net.SyncTsComponent;
import app.net.SessionListener;
import app.net.xml.SessionServer;
import app.net.xml.SocketSession;
import app.platform.android.Logger;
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


        SessionServer server=new SessionServer(this.component);
        this.start(server);


        SocketSession socketSession=new SocketSession(this.component,new OctoBuffer(),socket,"dalviksc");
        start(socketSession);


       // Each side is set as the other's listener, so messages flow in both directions.
       server.setListener((SessionListener) socketSession);
        socketSession.setListener((SessionListener) server);




        server.process();
        socketSession.process();

        // The server is told to start only after the socket has connected.
        socket.whenConnected(new SessionStartTask(this,server));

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
        attachChannel(this.socket);

    }


}
