/*
 * Runs when the careful closer stops waiting for the peer's FIN. It logs this and ends the socket
 * with the FIN error.
 */
package app.net;

public final class SocketCloseTask implements Runnable {
    private final ConnectingStream socket;

    SocketCloseTask(final ConnectingStream socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        Log.log("CarefulSocketCloser gives up waiting for FIN on " + this.socket, 12, "socksys");
        this.socket.onResult(CarefulCloser.getFinError());
    }
}
