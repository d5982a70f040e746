package app.platform.dalvik;

import app.net.StopReason;

/**
 * Fires all bindings callbacks, then schedules the server's result with the command as stop
 * reason.
 */
public final class BindTask implements Runnable {
    final DalvikServer owner;
@Override
   public final void run()
    {
        this.owner.bindings.fire();


        DalvikServer.scheduleAfterDelay(this.owner, DalvikServer.resultRunnableOf(this.owner, new StopReason(this.name)));
    }

        BindTask(DalvikServer owner, String name) {
            this.owner = owner;
            this.name = name;
        }

        private final String name;
    }
