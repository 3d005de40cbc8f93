package weblogic.wsee.message;

/**
 * Stand-in for the application server's message context: the one member the endpoint calls, the
 * dispatcher that carries the current request.
 */
public interface WlMessageContext {

	Dispatcher getDispatcher();
}
