package app.platform.dalvik;

import app.net.AsyncOperation;
import app.ChildOperation;
import app.net.Countable;
import app.FailureSource;
import app.IntCallback;
import app.net.OctoIp;
import app.Reason;
import app.net.SocketConnector;
import app.net.SyncTsComponent;
import app.platform.android.Logger;
import app.util.Listener;
import java.io.File;

/**
 * Runs the local port binder and the native client process. The port is valid only after the
 * client's open message.
 */
public final class DalvikServer extends AsyncOperation implements Session2
{




    /**
     * Zero until PortListener receives the port.
     */
    int port;

    final IntCallback portCallback=new PortListener(this);




    private final Runnable shutdownTask=new ProcessLauncherTask(this);


    SocketConnector timer;


   final String workDir;
    Runnable onReady;

    SessionSource listener;

    Logger callback;

    Listener bindings;

    public DalvikServer(SyncTsComponent parent, String dir, Runnable ready, SessionSource listener, Logger callback)
    {
        super(parent);

        this.workDir=dir;
        this.onReady=ready;
        this.listener=listener;

        this.bindings=new Listener();


       this.callback=callback;



    }




    @Override
    protected final void onStart()
    {

        File workingDir=new File(this.workDir);

        File cfg=new File(workingDir,"AllFilesCopied");

        // The working directory must contain an AllFilesCopied marker. Without it, an error is
        // reported and nothing is bound.
        if (!(cfg.exists()))
        {
            reportError(40039);

        }
        else
        {
            Countable numPorts = SocketConnector.defaultChannelInfo();
            this.timer = new SocketConnector(this.component.getProfiler(), OctoIp.ANY_ADDRESS, numPorts);
            this.start(this.timer);
            this.timer.process();



            // The launcher is installed as the binder's stop action.
            this.timer.setOnStop(this.shutdownTask);
        }




    }

    // Access to the protected operation methods for the helper tasks of this package
    static boolean startChild(DalvikServer server, ChildOperation child)
    {
        return server.start(child);
    }

    static boolean attachChild(DalvikServer server, ChildOperation child)
    {
        return server.attachChannel(child);
    }

    static boolean reportLaunchError(DalvikServer server)
    {
        return server.reportError(40029);
    }

    static boolean takeOverChild(DalvikServer server, FailureSource source, String name)
    {
        return server.takeOverFrom(source, name);
    }

    static Runnable resultRunnableOf(DalvikServer server, Reason reason)
    {
        return server.resultRunnable(reason);
    }

    static void scheduleAfterDelay(DalvikServer server, Runnable runnable)
    {
        // The delay passed to scheduleRun is fixed at 10000.
        server.scheduleRun(10000L, runnable);
    }

    @Override
public void sendCommand(String command)
    {
        // Commands from any thread are queued on the component as a BindTask.
        this.component.scheduleFromAnyThread(new BindTask(this,command));
    }

    @Override
     public  int getPort( )
    {
            return this.port;
        }

@Override
    public void runLater(Runnable runnable)
    {
        // Queues the task on this operation.
        this.postRunnable(runnable);
    }

}
