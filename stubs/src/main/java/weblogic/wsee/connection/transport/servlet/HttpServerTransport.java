package weblogic.wsee.connection.transport.servlet;

import javax.servlet.http.HttpServletRequest;

import weblogic.wsee.connection.transport.Transport;

/**
 * Stand-in for the application server's HTTP transport on the server side: it carries the servlet
 * request the call came in with.
 */
public class HttpServerTransport implements Transport {

	private final HttpServletRequest request;

	public HttpServerTransport(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletRequest getRequest() {
		return request;
	}
}
