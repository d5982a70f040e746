package app.stream;

import app.net.xml.Packet;

/**
 * Reads one packet from the connector and passes it to the owner, together with the connector's
 * drained children.
 */
public final class SocketCompletedTask implements Runnable {
    final PrironoSystem owner;
@Override
       public final void run()
       {

           Packet incoming=Packet.fromConnection(this.connector,false);
           PrironoSystem.log("Socket completed called with "+incoming,15,this.owner.logTag);
           // A null packet is only logged, and nothing is handed on.
           if(incoming!=null)
           {

               this.owner.handleCompleted(incoming,this.connector.drainChildren());
           }



       }

        SocketCompletedTask(PrironoSystem owner, OctoConnector connector) {
            this.owner = owner;
            this.connector = connector;
        }

        private final OctoConnector connector;

    }
