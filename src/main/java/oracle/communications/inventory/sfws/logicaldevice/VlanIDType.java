/*
 * Adds no members; it is EntityType under its own type name.
 */
package oracle.communications.inventory.sfws.logicaldevice;

import oracle.communications.inventory.sfws.entity.EntityType;

public class VlanIDType extends EntityType {

}
