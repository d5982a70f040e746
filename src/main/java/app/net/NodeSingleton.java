package app.net;

import app.xml.XmlElement;

/**
 * The library's one context in this process, on the platform's TCP and UDP factories, made on
 * first use.
 */
public final class NodeSingleton {
	private static AbstractEndpoint instance;

	private NodeSingleton() {
	}

	public static synchronized AbstractEndpoint getInstance() {
		if (instance == null) {
			XmlElement settings = new XmlElement("e");
			instance = new ClientContext("", null, "Android-SDK", settings, null, null,
					SocketFactories.createTcpFactory(settings), SocketFactories.createUdpFactory(settings, 1), null, null,
					null);
		}
		return instance;
	}
}
