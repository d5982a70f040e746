/*
 * A client endpoint built from an XML settings node. The constructor derives the client id and an
 * address key tagged with the platform and client id, then creates a background component and a
 * socket system. When a unique key is configured, it also submits a header sender. startBackground
 * starts the socket system, queues the closing task's start on the background component and
 * records that background actions started. The getters expose the settings provider, config node,
 * address key, component, scheduler and socket system. recordEvent keeps a named registry under
 * syncLock, where a null value removes the entry.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.collect.KeyedMap;
import app.util.AttributeParser;
import app.util.BaseCodec;
import app.util.ByteHolder;
import app.util.Runnables;
import app.xml.AbstractXmlNode;

public final class ClientContext extends AbstractEndpoint
   {
  private ByteHolder session;
  /**
   * A registry of named events, seeded from knownDomains; recordEvent guards it with syncLock.
   */
  private final ChainedHashMap lockRegistry = new ChainedHashMap();
  private final Waiter syncLock = Waiter.forObject(this);
  final private Runnable backgroundTask = new EmptyRunnable(this);

  private LogConfigProvider config2;

  private final String platformName;

  private final UserStorage storage;

  @SuppressWarnings("unused") private final ResourceLoader resourceLoader;

  private final String clientId;

  private final AddressKey channelFactory;

  private final String variant;

  final private SyncTsComponent executor;

  final private SocketSystem serviceHub;

  private final
  ClosingTask scheduler;
  final private ConfigOverride prefs;

  @SuppressWarnings("unused") private Waiter uniqueLock;

  public ClientContext                                         (final String variant,
        final String platformName,final String clientId,
               final AbstractXmlNode club,final UserStorage storage,
               final ResultCache
                                                               xmlReader,
               final TcpFactory tcpFactory,
               final Tracker ipFactory,final ConfigOverride prefs,final ResourceLoader resourceLoader,
               final KeyedMap knownDomains)
    {  super();
       // A null map leaves the registry empty; otherwise every entry is copied before any event is
       // recorded.
       if (knownDomains != null) lockRegistry.putAll(knownDomains);
       // Settings are read from the parent of the given node, not from the node itself.
       final AbstractXmlNode settings = club.getParent();
       
       this.config2 = new ScopeProvider(settings);
       // The platform name is fixed here; the platformName argument is not used.
       this.platformName = "android-sdk";
       this.storage = storage;
       this.resourceLoader = resourceLoader;
       // A null client id falls back to "NOID" before SuperIds derives the id from the settings.
       this.clientId = SuperIds.getSuperId(settings,clientId != null ? clientId : "NOID");
       // Parts 3 and 1 of the key carry the platform and the client id; the background component's
       // key adds part 5 to this one.
       this.channelFactory = AddressKey.EMPTY.withPart(3,this.platformName).withPart(1,this.clientId);
      
       {   
       // A missing Version attribute defaults to the expected value, so only an explicitly
       // different version fails the check.
       final String newsVersion = settings.getAttribute("Version","1410300@v326");
       if (!newsVersion.equals("1410300@v326"))
         Check.require(false,"We're built as android-sdk (dalvik,osa) 1410300@v326 but our XML configuration requests " + newsVersion);
       }
       // An explicit variant wins; otherwise the Variant attribute is used, defaulting to an empty
       // string.
       this.variant = (variant != null ? variant    : settings.getAttribute("Variant",""));
       
       this.executor = SyncTsComponent.create(this,
        SuperIds.getSuperId(settings,"background"),
                         channelFactory.withPart(5,"background"));

       this.executor.markImmortal();
       
       this.serviceHub = new SocketSystem
                             (this, tcpFactory,ipFactory,prefs,xmlReader);
       this.executor.getProfiler();
        
       this.scheduler = ClosingTask.PROVIDER.getTimer();
       this.prefs = prefs;
       
       {
      
       String unique= AttributeParser.getStringAttribute(settings,"unique");
       
       if (unique!= null)
       {
       // The unique attribute is first decoded with BaseCodec; if that yields null, it is parsed
       // as a file range and converted to bytes.
       byte[] key = BaseCodec.decode(unique);
       
    if (key == null)
    { final Address address = AttributeParser.parseFileRange(unique);
      if (address != null) key = address.toBytes();
    }
       
    // The header sender is submitted only when one of the two parses produced a key.
    if (key != null)
     {
       this.uniqueLock = Waiter.forObject(this + " unique");
       ClosingTask.submit(
       new HeaderPacketSender(this,key));
     }
       }
       }
       // An async wrapper of the background task is registered with the shared callback list.
       SharedDefaults.DEFAULT_CODEC.addCallback(this.executor.createAsync(backgroundTask));
     }
   
    @Override final public AddressKey getAddress()
     { return    this.channelFactory;
     }

     @Override final public SyncTsComponent start()
     {
     return executor;
     }

   private Object recordEvent(final String category,final Object data)
    {  Object newReference;
     // Null data removes the category; anything else stores it. The caller gets whatever remove or
     // put returned.
     synchronized (syncLock)
        {
          newReference = data == null ? lockRegistry.remove
                                      (category)
                                      : lockRegistry.put ( category,data);
        }
        
      return newReference;
    }
   
    static void setSession(ClientContext self,ByteHolder session)
    { self.session = session;
    }
 
     public final void startBackground()
       {
	serviceHub.start();

      // The closing task's start is queued first; if the component has not started yet, it
      // reschedules itself.
      this.executor.scheduleFromAnyThread(Runnables.startTask(scheduler));
     if
     (!this.executor.isStarted())
     this.executor.rescheduleSelf();
       
       // An empty string is stored rather than null, because a null value would remove the entry.
       recordEvent("backgroundActionsStarted","");
       
     }

    @Override final public LogConfigProvider getSettings()
     { return    config2;
     }

    @Override final public AbstractXmlNode createHandle()
     { return config2.getConfigNode();
     }

     static ClosingTask getScheduler(ClientContext self)
     { return self.scheduler;
     }

     @Override final public ClosingTask defaultConfig() { return scheduler;         }

     @Override final public SocketSystem getHandler()  { return serviceHub;        }

}
