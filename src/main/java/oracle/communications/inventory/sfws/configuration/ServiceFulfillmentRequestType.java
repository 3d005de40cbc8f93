/*
 * Base request for service fulfillment operations that adds one expandedResponse flag to
 * InventoryRequestType. The flag defaults to false, and getExpandedResponse and isExpandedResponse
 * both read the same field.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * Java content class for ServiceFulfillmentRequest complex type.
 * 
 * @see	InventoryRequestType
 */
public class ServiceFulfillmentRequestType extends InventoryRequestType {
    private boolean expandedResponse;

    public boolean getExpandedResponse() {
        return expandedResponse;
    }

    public boolean isExpandedResponse() {
        return expandedResponse;
    }

    public void setExpandedResponse(boolean expandedResponse) {
        this.expandedResponse = expandedResponse;
    }
}
