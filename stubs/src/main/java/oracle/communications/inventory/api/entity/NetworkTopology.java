// Stand-in for the inventory server's NetworkTopology.
package oracle.communications.inventory.api.entity;

/**
 * The topology of a network. The text of a value is its name.
 */
public enum NetworkTopology {

	BUS,
	CHAIN,
	HYBRID,
	LINEAR_ADD_DROP,
	MESH,
	MULTIPOINT_TO_MULTIPOINT,
	POINT_TO_POINT,
	RING,
	ROOTED_MULTIPOINT,
	SINGLETON,
	STAR,
	TREE,
	UNKNOWN;
}
