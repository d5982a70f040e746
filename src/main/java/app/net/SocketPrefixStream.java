/*
 * A socket endpoint for a prefix connection. onEvent replaces the local address with a new
 * PrefixConnection when the first configured prefix or the inner channel differs from the current
 * connection. When prefixes are enabled, handle either builds a 2-byte buffer holding the
 * connection's prefix or, for received data, requires exactly 2 bytes and writes them to the
 * stream. It then passes on to the parent handler.
 */
package app.net;

import app.util.OctoBuffer;

public final class SocketPrefixStream extends SocketEndpoint
   {
     private final
   int[] prefixes;
   final PrefixConnection connection;
   final boolean prefixEnabled;
   
     SocketPrefixStream(final PrefixConnection connection,SocketContext env,ConnectionPlan nextProvider,final int[] prefixes)
       { super(env,nextProvider);
         this.connection = connection;
         this.prefixes = prefixes;
         this.prefixEnabled = connection.isPrefixed();
       }
         
    @Override public final void onEvent(final AbstractChannel channel)
       { int newPrefix = prefixes[0];
         // Only prefixes[0] is consulted; for example, prefixes {7, 9} against current prefix 7 on
         // the same inner channel keep the current address.
         if (newPrefix != connection.prefix || ! channel.equals(connection.inner))
            { this.setLocal(new PrefixConnection((ConnectionPlan) channel,newPrefix,connection.attrs,(byte) 0));
            }
       }
        
    @Override public final void handle(OctoBuffer receivedData, ConnectingStream stream)
      {    if (prefixEnabled)
           { if (receivedData == null)
               { receivedData = new OctoBuffer(2);
                 receivedData.writeShort(connection.prefix);
               }
             else
             { if (receivedData.available() != 2) Check.require(false,"acmecast.socket3.stream.SocketAddressPrefixstream.java(SocketAddressPrefixstream.java:227)");
               // A write of anything other than 2 bytes ends the stream through onDone and skips
               // the parent handler.
               if (stream.readAvailable(receivedData.duplicate())!= 2)
                 { Log.log("Could not write 2 bytes of prefix response on " + stream,12,"socksys");
                   stream.onDone();
                   return;
                 }
             
             }
           }
         super.handle(receivedData, stream);
      }
  }
