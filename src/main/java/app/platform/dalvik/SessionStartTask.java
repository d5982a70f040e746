package app.platform.dalvik;

import app.net.xml.SessionServer;

/**
 * Runs when the socket ends. It stops the server with onDone, then isIdle tells its sessions.
 */
public final class SessionStartTask implements Runnable {
    final SessionEngine owner;



@Override
    public final void run()
    {
        this.server.onDone();
        this.server.isIdle();
    }

    SessionStartTask(SessionEngine owner, SessionServer server) {
        this.owner = owner;
        this.server = server;
    }

    private final SessionServer server;
}
