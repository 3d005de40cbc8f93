package host;

import java.security.Principal;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Stand-in for the application server's servlet endpoint context, handed to the endpoint's init: it
 * gives the message context of the current call. Calls come with no signed-in user and no session.
 */
public class HostEndpointContext implements ServletEndpointContext {

	private final MessageContext messageContext;

	public HostEndpointContext(MessageContext messageContext) {
		this.messageContext = messageContext;
	}

	public MessageContext getMessageContext() {
		return messageContext;
	}

	public Principal getUserPrincipal() {
		return null;
	}

	public HttpSession getHttpSession() {
		return null;
	}

	public ServletContext getServletContext() {
		throw new UnsupportedOperationException("getServletContext");
	}

	public boolean isUserInRole(String role) {
		return false;
	}
}
