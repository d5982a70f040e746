package app.stream;

import app.net.xml.PacketListener;
import app.xml.XmlElement;

/**
 * Passes every socket packet to OctoConnector.handleHandshakeReply for the task's connection.
 */
public final class ConnectPacketListener implements PacketListener {
    final SocketConnectTask task;

    ConnectPacketListener(SocketConnectTask p_command) {
        task = p_command;
    }

    @Override
    public final void onPacket(XmlElement packet) {
        OctoConnector.handleHandshakeReply(SocketConnectTask.getConnection(task), packet);
    }
}
