/*
 * Shares one listening socket among several handlers, each bound to a 16-bit stream prefix. bind
 * finds or creates the dispatcher for an address in the hub's map, registers each requested prefix
 * (99999 asks for a generated one, 88888 signals failure) and attaches a PrefixRelease task to the
 * handler. run, queued by the constructor, first starts listening. Later passes either take over
 * the listener's shutdown status or, once the listener is idle, tell every registered handler it
 * is bound. handle optionally writes a pending service port as a 2-byte prefix and starts a
 * SubportReader for the stream. On shutdown, every handler that still holds a prefix is stopped.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.util.OctoBuffer;

public final class StreamPrefixDispatcher extends ShutdownManager implements Connectable,Runnable
   {
   /**
    * Maps a Short prefix to the handler owning it; every access here holds lock.
    */
   private final ChainedHashMap prefixMap;
   /**
    * The listening handler, created on the first pass of run.
    */
   private SocketHandler activeConnection;
   private final SocketSystem hub;
   private ConnectionPlan localAddress;
   private final Waiter lock;
   /**
    * Maps a channel to a pending service port; while it is null, handle uses port -1.
    */
   private ChainedHashMap pendingMap;

      private StreamPrefixDispatcher(SocketContext env,ConnectionPlan baseAddress)
       { super(env.environment);
         prefixMap = new ChainedHashMap();
         lock = Waiter.forObject(this);
         pendingMap = null;
         activeConnection = null;
         hub = env.system;
         localAddress = baseAddress;
         // Queues run, whose first pass creates the listener.
         env.environment.scheduleFromAnyThread(this);
       }
   
   @Override public final void handle(OctoBuffer dataRead, ConnectingStream stream)
     { ChainedHashMap pending = this.pendingMap;
       int servicePort;
       if (pending != null)
         { Object svcPortKS;
           synchronized (lock)
             { svcPortKS = pending.transform(stream.getChannel());
             }
           if ( svcPortKS != null)
                { servicePort = ((Short) svcPortKS).shortValue() & 0xFFFF;
                  OctoBuffer prefix  = new OctoBuffer(2);
                             prefix.writeShort(servicePort);
                             // A write of anything other than 2 bytes ends the stream without
                             // starting a reader.
                             if  (stream.readAvailable(prefix) != 2)
                                  { Log.log("Couldn't write 2 bytes on " + stream,138,"socksys");
                                    stream.onDone();
                                    return;
                                  }
                }
           else servicePort = -1;
         }
       else servicePort = -1;

       final LoggingSink transmit;
       
       (transmit = new LoggingSink(stream)).process();
       // init runs only if process has not already shut the sink down.
       if (!transmit.isShutdown()) transmit.init();
       transmit.addRunnable(new SubportReader(StreamPrefixDispatcher.this ,transmit, stream, servicePort));
        
     }
   
    
   @Override public final void run()
     { if (activeConnection == null)
         { SocketHandler acePlan = localAddress.listen(environment.getProfiler());
                       if (this != null)
                                             acePlan.setDataHandler((DataHandler) this);
                             activeConnection = acePlan;
                        // The listener becomes a child, and run is both attached to it and posted
                        // to it, so later passes can react to its state.
                        addChild(activeConnection); activeConnection.addRunnable(this);
                 activeConnection.post(this);
         }
       else
       if (activeConnection.isShutdown())
         { takeOverFrom(activeConnection,"prefixbase");
         }
       else 
       if (activeConnection.isIdle())
         { 
           // bind never stores encrypted addresses in the hub map, so such a dispatcher enters it
           // here, under the listener's actual local address.
           if  (localAddress != activeConnection.getLocal() && localAddress.isEncrypted())
                { this.localAddress =     activeConnection.getLocal() ;
                  synchronized (hub.prefixDispatchers)
                    {
                      hub.dispatchers.put(this.localAddress,this);
                    }
                }
         
           this.runChildCallbacks();
           Object[] landings;
           // Handlers are copied under the lock and notified outside it.
           synchronized (lock)
             { landings = prefixMap.toValueArray(); // copy
             }
        
           for (int i = 0; i < landings.length; i++)
             { ((BaseSocketHandler) landings[i]).onBound(this,"prefix",this.localAddress);
             }
         }
     }

     @Override protected final Object transformResult(int s, Object appData)
        { final BaseSocketHandler[] takenByOther = takePrefixes(false);
          // Handlers are taken out before the final status is set, then each is shut down with a
          // prefix result naming this dispatcher.
          Object accu = super.transformResult(s,appData);
          setFinalStatus(s,accu);
          if  (takenByOther != null && takenByOther.length != 0)
               { final Keyed that = Results.resultFor(this,"prefix");
                
                 for (int i=0; i < takenByOther.length; i++)
                    { takenByOther[i].shutdownWithReason(that);
                    }
               }
          return accu;
        }

       /**
        * Releases each listed prefix through releasePrefix.
        */
       public final void bindAll(int[] prefixes)
       { for(int i=0; i < prefixes.length; i++)
           { releasePrefix(prefixes[i]);
           }
       }
      
   public static void bind(SocketContext env,ConnectionPlan baseAddress, int[] prefixNumbers, BaseSocketHandler connection)
     { SocketSystem hub = env.system;
       // Lookups and new dispatchers use the address with the HIGH_PRIORITY option applied.
       ConnectionPlan anchor = baseAddress.withContext(ConnectOption.HIGH_PRIORITY);
     // Holding the hub lock across lookup, creation and registration stops two concurrent binds
     // from creating two dispatchers for one address.
     synchronized (hub.prefixDispatchers)
        { StreamPrefixDispatcher recipient;
          Object existing = hub.dispatchers.transform(anchor);
          if (existing instanceof StreamPrefixDispatcher) recipient = (StreamPrefixDispatcher) existing;
          else
            { recipient = new StreamPrefixDispatcher(env.root,anchor);
              if (!anchor.isEncrypted()) hub.dispatchers.put(anchor,recipient);
            }
          for (int i = 0; i < prefixNumbers.length; i++)
          { int assigned =  recipient.registerPrefix(prefixNumbers[i],connection, env.rng);
            
            // On failure, prefixes registered earlier in this call are released and the handler
            // aborts with 40106; for example, requesting {5, 6} with 6 taken releases 5.
            if (assigned == 88888)
            { for (int u = 0; u < i; u++) recipient.releasePrefix(prefixNumbers[u]); 
              connection.abort(40106,"Already bound: prefix " + prefixNumbers[i] + " at " + anchor);
              return;
            }
        
            // A 99999 request is replaced in the caller's array by the generated prefix, so the
            // array ends up holding the prefixes actually registered.
            if (prefixNumbers[i] == 99999) prefixNumbers[i] = assigned;
          }
     
          connection.onBound(recipient,"prefix",recipient.localAddress);
     
          connection.addRunnable(new PrefixRelease(recipient,prefixNumbers));
        }
     }
   
     private BaseSocketHandler[] takePrefixes(final boolean onlyWhenEmpty)
       { BaseSocketHandler[] prefixed;
         // Lock order is the hub lock, then the dispatcher lock, the same order bind uses through
         // registerPrefix. With onlyWhenEmpty set, a non-empty map returns null and changes
         // nothing. Otherwise every handler is removed, the dispatcher leaves the hub map only if
         // it is the entry stored there, and the listener is finished.
         synchronized (hub.prefixDispatchers)
          { synchronized (lock)
           { if (onlyWhenEmpty && !prefixMap.isEmpty()) return null;
                   prefixed = new BaseSocketHandler[prefixMap.size()];
                   prefixMap.copyValuesTo(prefixed); prefixMap.clear();
          }
          if (hub.dispatchers.transform(localAddress) == this ) hub.dispatchers.remove(localAddress);
          if  (this.activeConnection != null) activeConnection.onDone();
          
       } return prefixed;
      }

     static Waiter getLock(StreamPrefixDispatcher dispatcher)
       { return dispatcher.lock;
       }

     private int registerPrefix(int prefix, BaseSocketHandler connection, ShortIdGenerator rngI_D)
       { short auto;
         Short capture;
         // A shut-down dispatcher refuses registration with 88888.
         if  (!isRunning()) 
              { Log.log("Attempt to register in shut-down dispatcher for " + localAddress,5,"socksys");
                return 88888;
              }
         synchronized (lock)
           { if    (prefix == 99999)
                   if      (prefixMap.size() >= 21834)
                            { Log.log("Very many prefixes on " + localAddress + " in use; rejecting new dynamic port request",10,"socksys");
                              return 88888;
                            }
                   else   {  auto = rngI_D.get();
                             while (prefixMap.contains(capture = new Short(auto))) auto = rngI_D.next();
                          }
             else if      (prefixMap.contains(capture = new Short((short) prefix)))
                            { Log.log("Cannot register " + localAddress + ":" + prefix + " -- already bound",12,"socksys");
                              return 88888;
                            }
             prefixMap.put(capture,connection);
           }
         if (hub.config.logEnabled) Log.log("Registered stream prefix " + capture + " on " + localAddress,15,"socksys");
         // The stored Short is widened, so a generated prefix can be negative; releasePrefix casts
         // it back to the same short.
         return capture.intValue();
       }

     static SocketSystem getHub(StreamPrefixDispatcher dispatcher)
       { return dispatcher.hub;
       }

      // Releases a prefix; once none is left, a follow-up task is scheduled.
      private void releasePrefix(int prefix)
       { synchronized(lock)
           {   prefixMap.remove(new Short((short) prefix));
               // Only removing the last prefix schedules the idle check, and that happens outside
               // the lock.
               if    (!prefixMap.isEmpty()) return;
           }
         
          environment.scheduleFromAnyThread(new DispatcherIdleCheck(this));
       }

     static ChainedHashMap getPrefixMap(StreamPrefixDispatcher dispatcher)
       { return dispatcher.prefixMap;
       }

     static ConnectionPlan getLocalAddress(StreamPrefixDispatcher dispatcher)
       { return dispatcher.localAddress;
       }

     static boolean stopUnused(StreamPrefixDispatcher dispatcher)
       { return dispatcher.shutdownWithCode(40120);
       }

     static BaseSocketHandler[] takePrefixesIfEmpty(StreamPrefixDispatcher dispatcher)
       { return dispatcher.takePrefixes(true);
       }
 
   }
