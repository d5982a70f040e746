package app.socket.client;

import app.net.ClientContext;
import app.net.Log;
import app.net.LogConfig;
import app.net.NodeSingleton;
import app.net.PortConfig;
import app.net.SocketFactories;
import app.net.SyncTsComponent;
import app.collect.BidiCursor;
import app.collect.ChainedHashMap;
import app.platform.Sleeper;
import app.stream.PrironoFacade;
import app.stream.Pusher;
import app.socket.callback.ReadyListener;
import app.socket.callback.ErrorListener;
import app.socket.callback.IntCallback;
import app.socket.callback.StatusListener;
import app.xml.XmlElement;

/**
 * The logging setup, control component and engine are built once in the constructor. Every handle
 * opened later shares this one engine.
 */
public final class ClientSession
{
    // Set through setPending
    private String pendingName;
    private int pendingPort;


    private final  PortConfig dnsResolver=new PortConfig("127.0.0.1");

    private ErrorListener config;
    private ReadyListener platform;
    private ChainedHashMap listeners;
    private Runnable callback;

    private PrironoFacade engine;


    protected ClientSession(ReadyListener platform,Runnable task, ChainedHashMap listeners, ErrorListener options, boolean consoleLog, String logFile)
    {
        this.platform=platform;
        this.listeners=listeners;
        this.callback=task;

        XmlElement emptyElem=new XmlElement("e");

        // The same empty "e" element serves as the context element and as the configuration for
        // both socket factories.
        ClientContext context=new ClientContext("",null,"Android-SDK",emptyElem,null,
                Sleeper.current(),SocketFactories.createTcpFactory(emptyElem),
                SocketFactories.createUdpFactory(emptyElem,1),Sleeper.current(),Sleeper.current(),new ChainedHashMap());


        LogConfig log=new LogConfig();
        log.consoleEnabled=consoleLog;

        // A null logFile turns file logging off. Any other value turns it on with that path.
        if (logFile==null) {
            log.fileEnabled = Boolean.FALSE;
            log.filePath=null;
        }
        else
        {
            log.fileEnabled = Boolean.TRUE;
            log.filePath=logFile;
        }
        // Server logging is always disabled here.
        log.serverEnabled=false;

        Log.updateConfig(log);
        Log.start(context);


        // The control component is made under the name "cpctrl", with 256 as its priority.
        SyncTsComponent clientControl=SyncTsComponent.create(NodeSingleton.getInstance(), "cpctrl", 256);

        this.engine=new PrironoFacade(clientControl,"");
        engine.setListener(options);
        this.config=options;


        // Options are applied to the engine before the component starts it.
        clientControl.start(this.engine);

    }

    public final void start()
    {
        this.engine.open(this.platform);
    }

  /**
   * The callback runs synchronously on the caller's thread on every post, before the task is
   * queued on the engine.
   */
  protected final  void post(Runnable task)
    {
        if (this.callback!=null) {
            this.callback.run();
        }
        this.engine.runLater(task);
    }



    public final ClientHandle openSession(String sessionName)
    {
        Pusher pusher=this.engine.createStream(sessionName);

        // Every entry of the parameters map is copied onto the new pusher before the pusher is
        // wrapped.
        BidiCursor it=this.listeners.keySet();
        while(it.hasNext())
         {
             pusher.sendCommand((String)it.next(),(String)it.value());
         }

        return new ClientHandle(pusher);
    }



    public final void sendEvent(String name, String data, String nameSpace)
    {
        // The fourth argument is always the literal "url".
        engine.addPlayer(name,data,nameSpace,"url");
    }

    public final void setListener(IntCallback listener)
    {
       this.engine.setStreamListener(listener);
    }

    protected final void setPending(String name, int port) {
        this.pendingName=name;
        this.pendingPort=port;
    }

    public final void setStatusListener(StatusListener listener)
    {
        this.engine.setStatusListener(listener);
    }
}
