// Stand-in for the inventory server's ConfigurationReferenceEnabled entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * An entity that configuration items may reference.
 */
public interface ConfigurationReferenceEnabled extends Persistent {
}
