package oracle.communications.platform.persistence;

/**
 * Stand-in for the inventory server's persistent root type: every entity reaches these members.
 */
public interface Persistent {

	String getOid();

	Class<?> getEntityClass();
}
