package weblogic.wsee.message;

import weblogic.wsee.connection.Connection;

/**
 * Stand-in for the application server's dispatcher of a request: it knows the connection the request
 * came in on.
 */
public class Dispatcher {

	private final Connection connection;

	public Dispatcher(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}
}
