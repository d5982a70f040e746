package app.platform.dalvik;

import app.net.IntCallback;

/**
 * Stores the port reported by the client, then runs the ready callback.
 */
public final class PortListener implements IntCallback {
    final DalvikServer owner;

@Override
        public final void accept(int val)
        {
            this.owner.port=val;
            this.owner.onReady.run();
        }

    PortListener(DalvikServer owner) {
        this.owner = owner;
    }
}
