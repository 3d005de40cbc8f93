// Stand-in for the inventory server's LifeCycleManaged marker.
package oracle.communications.inventory.api;

/**
 * Marks an entity whose life cycle a business interaction manages.
 */
public interface LifeCycleManaged {
}
