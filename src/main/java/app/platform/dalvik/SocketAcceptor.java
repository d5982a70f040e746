package app.platform.dalvik;

import app.net.ConnectingStream;
import app.net.DataHandler;
import app.util.OctoBuffer;

public final class SocketAcceptor implements DataHandler {

   final ProcessLauncherTask owner;

   @Override
    public final void handle( OctoBuffer data, ConnectingStream socket)
   {
        // A null socket is only logged, and handling continues with it.
        if (socket == null)
       {
           ProcessLauncherTask.ownerOf(this.owner).callback.log("OctoClient","Got null socket");
       }

       DalvikServer serverRef=ProcessLauncherTask.ownerOf(this.owner);


       // Each accepted connection gets its own SessionEngine, started as a child before process()
       // is called.
       SessionEngine engine=new SessionEngine(serverRef.environment,socket,serverRef.listener,serverRef.portCallback,serverRef.bindings,serverRef.callback);

       DalvikServer.startChild(serverRef, engine);
      engine.process();

    }

    SocketAcceptor(ProcessLauncherTask owner) {
        this.owner = owner;
    }
}
