// Stand-in for the inventory server's custom object API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.xmlbeans.CustomObjectType;

/**
 * The API delegate for custom objects: the generic delegate over CustomObject and the xmlbeans CustomObjectType.
 */
public class CustomObjectDelegate extends BaseEntityDelegate<CustomObject, CustomObjectType> {

	public CustomObjectDelegate() {
		super(CustomObject.class, CustomObjectType.class);
	}
}
