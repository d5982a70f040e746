package app.platform.dalvik;

import app.net.SocketHandler;
import app.util.ChildProcess;
import java.io.File;
import java.io.IOException;

/**
 * Installed as the port binder's stop action. It binds a listening socket and launches the native
 * client with that port.
 */
public final class ProcessLauncherTask implements Runnable {
        final DalvikServer owner;

        static DalvikServer ownerOf(ProcessLauncherTask task)
        {
            return task.owner;
        }

        @Override
        public final void run()
        {
                // Does nothing once the server is shut down.
                if (!(this.owner.isShutdown()))
                {
                    // Without a free port, the server takes over the binder's failure and no
                    // process is started.
                    if (!(this.owner.timer.isPrefixRead()))
                    {
                        DalvikServer.takeOverChild(this.owner, this.owner.timer, "Dalvik XML port binder");
                        this.owner.callback.log("OctoClient", "Couldn't find a port to bind to");
                    }
                    else
                    {
                        SocketHandler handle=this.owner.timer.getConnection();

                       // Connections arriving on this socket are handled by SocketAcceptor.
                       handle.setDataHandler(new SocketAcceptor(this));
                       DalvikServer.attachChild(this.owner, handle);

                        // The child receives the bound port as -dalvikport and is started in
                        // workDir.
                        String[] cmd= { "./PrironoClient", "-dalvikport:" + handle.getLocal().getRoot().getPort()

                        };

                        Process child=null;
                       try
                       {
                           child = Runtime.getRuntime().exec(cmd, null,new File(this.owner.workDir));
                       }
                       catch(IOException e)
                       {
                           // A launch failure reports an error and returns, leaving the socket
                           // attached.
                           DalvikServer.reportLaunchError(this.owner);
                           this.owner.callback.log("OctoClient","Error starting prirono client: "+e.getMessage());
                           return;
                           }

                            // The process is attached to the server in the same way as the socket.
                            ChildProcess childTicket = new ChildProcess(this.owner.environment, child);
                       DalvikServer.attachChild(this.owner, childTicket);
                }

            }
        }

    ProcessLauncherTask(DalvikServer owner)
    {
        this.owner=owner;
    }


}
