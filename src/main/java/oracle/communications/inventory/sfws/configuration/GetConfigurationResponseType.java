/*
 * Empty base response that the entity-specific configuration responses extend.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class GetConfigurationResponseType extends InventoryResponseType {
}
