package app.socket.callback;

import app.stream.ClientInfo;

/**
 * Callback that receives metadata and status strings plus a ClientInfo.
 */
public interface TripleCallback {
     void onTriple(String metadata, String status, ClientInfo clientInfo);
}
