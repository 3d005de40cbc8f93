package host;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPMessage;

import weblogic.wsee.message.Dispatcher;
import weblogic.wsee.message.WlMessageContext;

/**
 * Stand-in for the application server's message context of a call: a JAX-RPC SOAP message context on a
 * SAAJ message, which is also the server's own message context, whose dispatcher leads to the caller's
 * servlet request. The endpoint keeps it for its whole life; each call starts it anew.
 */
public class HostMessageContext implements SOAPMessageContext, WlMessageContext {

	/**
	 * The property under which the server tells handlers the name of the operation called.
	 */
	public static final String OPERATION_NAME = "weblogic.wsee.ws.server.OperationName";

	private final Map<String, Object> properties = new HashMap<String, Object>();

	private final Dispatcher dispatcher;

	private SOAPMessage message;

	public HostMessageContext(Dispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	/**
	 * Starts a call: the request message, and no property but the operation name, so nothing of an
	 * earlier call (an attachment stream, say) is seen by this one.
	 */
	public void startCall(SOAPMessage request, String operationName) {
		properties.clear();
		properties.put(OPERATION_NAME, operationName);
		message = request;
	}

	public SOAPMessage getMessage() {
		return message;
	}

	public void setMessage(SOAPMessage message) {
		this.message = message;
	}

	/**
	 * The server acts in no SOAP role but the ultimate receiver's, which needs no name.
	 */
	public String[] getRoles() {
		return new String[0];
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void removeProperty(String name) {
		properties.remove(name);
	}

	public boolean containsProperty(String name) {
		return properties.containsKey(name);
	}

	public Iterator<String> getPropertyNames() {
		return properties.keySet().iterator();
	}

	public Dispatcher getDispatcher() {
		return dispatcher;
	}
}
