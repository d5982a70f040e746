package app.stream;

import app.problem.Problem;

/**
 * Runs when the connector has ended: passes its problem to the owner, with whether the connect was
 * denied.
 */
public final class SocketCompletedTask implements Runnable {
    final PrironoSystem owner;
@Override
       public final void run()
       {

           Problem incoming=Problem.fromResponse(this.connector,false);
           PrironoSystem.log("Socket completed called with "+incoming,15,PrironoSystem.getTag(this.owner));
           // A null problem is only logged, and nothing is handed on.
           if(incoming!=null)
           {

               this.owner.handleCompleted(incoming,this.connector.isDenied());
           }



       }

        SocketCompletedTask(PrironoSystem owner, OctoConnector connector) {
            this.owner = owner;
            this.connector = connector;
        }

        private final OctoConnector connector;

    }
