// Stand-in for the inventory server's inventory finder.
package oracle.communications.inventory.api.framework.persistence;

import oracle.communications.platform.persistence.Finder;

/**
 * A finder that also looks entities up by one attribute.
 */
public interface InventoryFinder extends Finder {

	/**
	 * The first stored entity of the class whose attribute (a getter chain) equals the value, or null.
	 */
	<T> T get(String attribute, Object value, Class<T> type);

	void close();
}
