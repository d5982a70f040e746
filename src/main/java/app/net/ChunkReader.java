/*
 * A task that drains the owning LoggingSink's target into the sink's buffer, asking for at most
 * the sink's receive count on each pass and subtracting what arrived from both the source and
 * receive counters. A negative read stops the sink with 40103. The source count reaching zero
 * stops it with 40001. An empty read stops it with 40001 only when no source count is left; with
 * some left, the pass simply ends. For example, a source of 10 and a read of 4 leaves 6, so the
 * loop continues unless the sink has shut down.
 */
package app.net;

public final class ChunkReader
implements Executable
   {
     ChunkReader(LoggingSink owner)
       { super();
         this.owner = owner;
       }
     final LoggingSink owner;
   
    // Reads until the remaining count is used up, nothing more is available or the sink is done.
    @Override final public void perform() {
       
       while(true)
       {
       int x = LoggingSink.getTarget(owner).readInto(LoggingSink.getBuffer(owner),LoggingSink.getRecvCount(owner));
     
       if (x<0)
       {
         LoggingSink.stop(owner,40103);
         break;  
       }
       if (x== 0)
       {
         if (LoggingSink.getSource(owner)>0)break;
     
          LoggingSink.stop(owner,40001);
          break;
       }
       
       LoggingSink.setSource(owner,LoggingSink.getSource(owner)-x);
       LoggingSink.setRecvCount(owner,LoggingSink.getRecvCount(owner)-x);
       
       LoggingSink.noop();
     
       if (LoggingSink.getSource(owner)>0)
        {
         if (owner.isShutdown()) break;
         continue;
        }
     
       
       LoggingSink.stop(owner,40001);
       
       break;
       }
     }
   }
