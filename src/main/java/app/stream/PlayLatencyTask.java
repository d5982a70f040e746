package app.stream;

/**
 * Plays the live stream at the stored extra latency (seek mode 2) through the owner's session.
 */
public final class PlayLatencyTask implements Runnable {
    final Pusher owner;
@Override
 public final void run()
          {
              Pusher.getStream(this.owner).log("playLatency("+this.latency+") called",15,"stmplw");
              Pusher.getStream(this.owner).startPlaySession((byte)2,this.latency);
          }

        PlayLatencyTask(Pusher owner, long latency) {
            this.owner = owner;
            this.latency = latency;
        }

        private final long latency;

    }
