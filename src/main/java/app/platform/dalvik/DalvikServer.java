package app.platform.dalvik;

import app.net.AsyncOperation;
import app.net.Countable;
import app.net.ExecutorService;
import app.net.IntCallback;
import app.net.Keyed;
import app.net.OctoIp;
import app.net.ShutdownStatus;
import app.net.SocketConnector;
import app.net.SyncTsComponent;
import app.net.Logger;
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
            shutdownWithCode(40039);

        }
        else
        {
            Countable numPorts = SocketConnector.defaultChannelInfo();
            this.timer = new SocketConnector(this.environment.getProfiler(), OctoIp.LOOPBACK_V4, numPorts);
            this.addChild(this.timer);
            this.timer.process();



            // The launcher is installed as the binder's stop action.
            this.timer.addRunnable(this.shutdownTask);
        }




    }

    // Access to the protected operation methods for the helper tasks of this package
    static boolean startChild(DalvikServer server, ExecutorService child)
    {
        return server.addChild(child);
    }

    static boolean attachChild(DalvikServer server, ExecutorService child)
    {
        return server.addAndWatch(child);
    }

    static boolean reportLaunchError(DalvikServer server)
    {
        return server.shutdownWithCode(40029);
    }

    static boolean takeOverChild(DalvikServer server, ShutdownStatus source, String name)
    {
        return server.takeOverFrom(source, name);
    }

    static Runnable resultRunnableOf(DalvikServer server, Keyed reason)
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
        this.environment.scheduleFromAnyThread(new BindTask(this,command));
    }

    @Override
     public  int getPort( )
    {
            return this.port;
        }

@Override
    public void runLater(Runnable runnable)
    {
        // Runs the task once the server and its component have shut down.
        this.environment.submit(runnable);
    }

}
