/*
 * A base stream that refuses to be moved to another component: attempt logs the request, shuts
 * down with code 40025 and returns false. flushOutput runs the subclass's onClose only while the
 * stream is still running, and it clears the write handler after that. read passes a fixed limit
 * of 100000 to readInto, and readAvailable passes the reader on to writeAvailable.
 */
package app.net;

import app.util.ChannelReader;
import app.util.OctoBuffer;

public abstract class AbstractStream extends InterestChannel implements ConnectingStream
   { @Override public final boolean attempt(SyncTsComponent target, OctoBuffer dataReceived, DataHandler servicer)
				{ Log.log("Attempt to move " + this + " to " + target,5,"socksys");
				  shutdownWithCode(40025);
				  return false;
				}
        
     public AbstractStream(SyncTsComponent pr)
       { super(pr);
       }

     @Override public final void flushOutput()
       { if  (isRunning()) onClose();
         
         clearWriteHandler(writeHandler);
       }
     
     @Override public  final int read(OctoBuffer buffer)
       { return readInto(buffer, 100000);
       }

     @Override public  final  int readAvailable(ChannelReader receiveBuffer)
     { return writeAvailable(receiveBuffer);
     }
     
     protected abstract void onClose();

   }
