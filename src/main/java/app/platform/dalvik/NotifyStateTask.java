package app.platform.dalvik;

/**
 * Scheduled by onNetworkState from any thread. Forwards a nwstatus message for the captured state.
 */
public final class NotifyStateTask implements Runnable
{

       final DalvikSession owner;

       private final NetworkStatus state;

        @Override
        public final void run() {
            this.owner.forward(this.owner.buildStatusMessage(this.state));
            }

    NotifyStateTask(DalvikSession owner, NetworkStatus state)
    {
       this.owner=owner;
        this.state=state;
    }

    }
