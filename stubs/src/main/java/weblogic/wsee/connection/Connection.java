package weblogic.wsee.connection;

import weblogic.wsee.connection.transport.Transport;

/**
 * Stand-in for the application server's connection of a request: it knows the transport the request
 * came in on.
 */
public class Connection {

	private final Transport transport;

	public Connection(Transport transport) {
		this.transport = transport;
	}

	public Transport getTransport() {
		return transport;
	}
}
