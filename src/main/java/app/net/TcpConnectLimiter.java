/*
 * A per-connection record for TcpConnectorLimiter holding the connector, a done task and a
 * deadline, plus a cleanup task and a timeout task built at construction. scheduleRelease and
 * scheduleTimeout queue helper tasks on the connector's environment. The static accessors let
 * those tasks and the owner read and change the private state.
 */
package app.net;

public final class TcpConnectLimiter
 {
   TcpConnectLimiter(final TcpConnectorLimiter owner,final StreamConnector owned,final Runnable toRun)
     { super();
       this.owner = owner;
       
       this.connectDone = new TcpConnectCleanup(this);
       this.timeoutTask = new ConnectorTimeoutTask(this);

       // Must be constructed on the connector's environment thread; assertThread checks this
       // before the connector is stored.
       owned.getEnvironment().assertThread();
       this.owned = owned;
       this.onDone = toRun;
       
       // Attaching the cleanup to the connector ties removal from the owner's lists to the
       // connector's own completion.
       owned.addRunnable(this.connectDone);
     }

   final private Runnable connectDone;
   final private Runnable timeoutTask;

   final TcpConnectorLimiter owner;

   private Runnable onDone;
   private StreamConnector owned;

   private long deadline;

   public final void scheduleRelease()
   { owned.getEnvironment().scheduleFromAnyThread(new DelayedRunTask(this));
   }
   
   public final void scheduleTimeout()
   { this.owned.getEnvironment().scheduleFromAnyThread(new TcpTimeoutTask(this));
   }

   static StreamConnector getConnector(TcpConnectLimiter limiter)
   { return limiter.owned;
   }

   static long getDeadline(TcpConnectLimiter limiter)
   { return limiter.deadline;
   }

   static Runnable getTimeoutTask(TcpConnectLimiter limiter)
   { return limiter.timeoutTask;
   }

   static void clearOnDone(TcpConnectLimiter limiter)
   { limiter.onDone = null;
   }

   static void setDeadline(TcpConnectLimiter limiter,long deadline)
   { limiter.deadline = deadline;
   }

   static Runnable getOnDone(TcpConnectLimiter limiter)
   { return limiter.onDone;
   }
 }
