/*
 * Checks four kinds of interaction web-service requests before they are handled, reporting each
 * problem through log.validationError with a message key. Capture requests need a header action, a
 * specification name when creating, an identifier when changing, and the action add on every body
 * item. Process and get requests need an id or an external object id, and update requests need an
 * identifier and then an action. The checks share no state, and each stops early at its first
 * blocking problem.
 */
package oracle.communications.inventory.sfws.adapter.businessinteraction;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionRequestType;
import oracle.communications.inventory.webservice.framework.InventoryAdapterRoot;

public class InteractionValidator extends InventoryAdapterRoot {
    
    /**
     * Logger through whose validationError calls this class reports every problem it finds.
     */
    private static Log log = LogFactory.getLog(InteractionValidator.class);
    
    /**
     * The interaction itself must be non-null, since its header is read without a check. The id
     * and external object id are gathered first so that the missing-action message can name the
     * interaction.
     */
    public void validateRequest(CaptureInteractionRequestType request) throws ValidationException {
        
        BusinessInteractionType bi = request.getInteraction();
        String biId = bi.getHeader() != null ? bi.getHeader().getId() : null;
        String biExtObjId = null;
        if(bi.getHeader() != null) if(bi.getHeader().getExternalIdentity() != null) biExtObjId = bi.getHeader().getExternalIdentity().getExternalObjectId();
        
        if(bi.getHeader() == null || bi.getHeader().getAction() == null) {
        	log.validationError("businessInteraction.biActionNotDefined", new ValidationException(),
        		new Object[]{ biId != null ? biId : (biExtObjId != null ? biExtObjId : null ) });
        	// Without an action none of the later checks can apply, so the method returns here.
        	return;
        }
        // The action is compared by its string form: "CREATE" requires a specification name, and
        // "CHANGE" requires an id or an external object id.
        if(bi.getHeader().getAction().toString().equals("CREATE")) {
        	if (bi.getHeader().getSpecification() == null || bi.getHeader().getSpecification().getName() == null) log.validationError("businessInteraction.specIsNull", new ValidationException(), new Object[0]);
        }
        if(bi.getHeader().getAction().toString().equals("CHANGE")) {
        	if(Utils.isEmpty(biId) && Utils.isEmpty(biExtObjId)) log.validationError("businessInteraction.needBIidOrExtBiId", new ValidationException(), new Object[0]);
        }
        
        if(bi.getBody() != null) {
        	// Items are checked in order, and the loop stops at the first item that lacks an
        	// action or has one other than add. Only one item problem is reported: items with
        	// actions add, null, remove report only "ws.noInputAction".
        	if (bi.getBody().getItem().length>0) {
                for(int i=0; i<bi.getBody().getItem().length; i++) {
                	if(bi.getBody().getItem()[i].getAction()==null){
                		log.validationError("ws.noInputAction", new ValidationException(), new Object[0]);
                		break;
                	}
                	else if(!bi.getBody().getItem()[i].getAction().equals(BusinessInteractionItemActionEnum.add)) {
                		log.validationError("ws.invalidInputAction", new ValidationException(), new Object[0]);
                		break;
                	}
                }
        	}
        }
        
    }
    
    
	/**
	 * A missing interaction or header leaves both identifiers null, which fails the blank check; a
	 * single non-blank identifier is enough to pass.
	 */
	public void validateRequest(ProcessInteractionRequestType request) throws ValidationException {
    	String biId = null;
    	String biExtObjId = null;
    	
    	if(request.getInteraction() != null) {
    		BusinessInteractionType bi = request.getInteraction();
    		biId = bi.getHeader() != null ? bi.getHeader().getId() : null;
    		if(bi.getHeader() != null) if(bi.getHeader().getExternalIdentity() != null) biExtObjId = bi.getHeader().getExternalIdentity().getExternalObjectId();
    	}
    	
		if (Utils.checkBlank(biId) && Utils.checkBlank(biExtObjId)) {
			log.validationError("ws.svcflfmtNoBiExtId", new Object[0]);
			return;
		}
	}


	/**
	 * Same rule as for process requests: at least one of the id and the external object id must be
	 * non-blank.
	 */
	public void validateRequest(GetInteractionRequestType request) throws ValidationException {
		String biId = null;
		String biExtObjId = null;

		if(request.getInteraction() != null) {
    		BusinessInteractionType bi = request.getInteraction();
    		biId = bi.getHeader() != null ? bi.getHeader().getId() : null;
    		if(bi.getHeader() != null) if(bi.getHeader().getExternalIdentity() != null) biExtObjId = bi.getHeader().getExternalIdentity().getExternalObjectId();
    	}
		
		if (Utils.checkBlank(biId) && Utils.checkBlank(biExtObjId)) {
			log.validationError("ws.svcflfmtNoBiExtId", new Object[0]);
			return;
		}
	}


	/**
	 * The identifier check runs before the action check, so a request missing both gets only the
	 * identifier message. An action alone does not satisfy the identifier check.
	 */
	public void validateRequest(UpdateInteractionRequestType request) throws ValidationException {
		String biId = null;
		String biExtObjId = null;
		BusinessInteractionActionEnum action = null;

		if(request.getInteraction() != null) {
    		BusinessInteractionType bi = request.getInteraction();
    		biId = bi.getHeader() != null ? bi.getHeader().getId() : null;
    		if(bi.getHeader() != null) if(bi.getHeader().getExternalIdentity() != null) biExtObjId = bi.getHeader().getExternalIdentity().getExternalObjectId();
    		action = (bi.getHeader() != null) ? bi.getHeader().getAction() : null;
    	}
		
		if (Utils.checkBlank(biId) && Utils.checkBlank(biExtObjId)) {
			log.validationError("ws.svcflfmtNoBiExtId", new Object[0]);
			return;
		}
		
		if (action == null) {
			log.validationError("ws.svcflfmtNoBiAction", new Object[0]);
			return;
		}
	}
    
}
