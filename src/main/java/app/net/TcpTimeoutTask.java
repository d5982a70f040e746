/*
 * Queued by scheduleTimeout. If the connector has not shut down, it schedules the limiter's
 * timeout task 2000 after the stored deadline; for example, a deadline of 10000 gives 12000.
 */
package app.net;

public final class TcpTimeoutTask implements Runnable  
 {
   TcpTimeoutTask(TcpConnectLimiter owner)
     {super();
     this.owner = owner;
     }
       final TcpConnectLimiter owner;
  @Override final public void run()  
   {
     if (!TcpConnectLimiter.getConnector(owner).isShutdown())
           { Log.log("TcpConnectorLimiter schedules a timeout for " + TcpConnectLimiter.getConnector(owner),15,"TCPConLimt");
            
             TcpConnectLimiter.getConnector(owner).getEnvironment().scheduleAt(TcpConnectLimiter.getDeadline(owner)+2000L,TcpConnectLimiter.getTimeoutTask(owner));
           }
   }
   
 }
