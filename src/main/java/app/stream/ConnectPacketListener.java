package app.stream;

import app.net.PacketHandler;
import app.xml.XmlElement;

/**
 * Passes every socket packet to OctoConnector.handlePacket for the task's connection.
 */
public final class ConnectPacketListener implements PacketHandler {
    final SocketConnectTask task;

    ConnectPacketListener(SocketConnectTask p_command) {
        task = p_command;
    }

    @Override
    public final void onPacket(XmlElement packet) {
        OctoConnector.handlePacket(SocketConnectTask.getConnection(task), packet);
    }
}
