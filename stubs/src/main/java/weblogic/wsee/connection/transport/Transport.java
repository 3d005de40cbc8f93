package weblogic.wsee.connection.transport;

/**
 * Stand-in for the application server's transport of a request. The endpoint only tests which kind
 * of transport it has, so it has no members.
 */
public interface Transport {
}
