package app.stream;

/**
 * Sends the stored latency through the owner's session, with the first argument fixed at 2.
 */
public final class PlayLatencyTask implements Runnable {
    final Pusher owner;
@Override
 public final void run()
          {
              this.owner.session.log("playLatency("+this.latency+") called",15,"stmplw");
              this.owner.session.sendLatency((byte)2,this.latency);
          }

        PlayLatencyTask(Pusher owner, long latency) {
            this.owner = owner;
            this.latency = latency;
        }

        private final long latency;

    }
