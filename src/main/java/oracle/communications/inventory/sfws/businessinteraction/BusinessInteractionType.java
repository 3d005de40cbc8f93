/*
 * An interaction entity made of a header and a body; because the body can hold further
 * BusinessInteractionType instances, interactions can nest into a tree.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.sfws.entity.EntityType;

public class BusinessInteractionType extends EntityType {
	private BusinessInteractionHeaderType header;
	private BusinessInteractionBodyType body;

	public BusinessInteractionHeaderType getHeader() {
		return this.header;
	}

	public void setHeader(BusinessInteractionHeaderType header) {
		this.header = header;
	}

	public BusinessInteractionBodyType getBody() {
		return this.body;
	}

	public void setBody(BusinessInteractionBodyType body) {
		this.body = body;
	}
}
