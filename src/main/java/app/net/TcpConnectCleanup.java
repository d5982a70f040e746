/*
 * Runs when the connector finishes. Under the owning limiter's lock it removes this limiter from
 * the active, queue and delayed lists. The XOR of the three removals must be true, so it fails
 * when the limiter sat in none or in two of them. It then cancels the timeout task and lets the
 * owner drain its lists.
 */
package app.net;

public final class TcpConnectCleanup implements Runnable
 {
     TcpConnectCleanup(TcpConnectLimiter owner) { super(); this.owner = owner; }
     final TcpConnectLimiter owner;
     
  @Override final public void run()  
  {
    synchronized (TcpConnectorLimiter.lockOf(owner.owner))
    {
    // the limiter must have been held in one of the owner's lists
    if (!(TcpConnectorLimiter.activeOf(owner.owner).remove(owner)^TcpConnectorLimiter.queueOf(owner.owner).remove(owner)^TcpConnectorLimiter.delayedOf(owner.owner).remove(owner)))
      Check.require(false,"acmecast.socket3.stream.tcp.TCPConnectLimiter.java(TCPConnectLimiter.java:128)");
    }
    
    TcpConnectLimiter.getConnector(owner).getEnvironment().cancel(TcpConnectLimiter.getTimeoutTask(owner));
    
    TcpConnectorLimiter.drainAll(owner.owner);
      
  }
 }
