/*
 * Turns web-service interaction requests into persisted business interactions, finds existing
 * interactions, and walks interaction trees to reach their items. captureInteraction converts a
 * request and its body to the XML-bean form and captures it with no parent.
 * captureChildInteractions then repeats those steps for each nested interaction, with the newly
 * captured entity as the parent. getBusinessInteractionItems pages through item searches, and
 * getAllInteractionItems and populateAllChildBI recurse over child interactions.
 * transistionServiceConfigurationBIItems uses the gathered items to move configuration versions
 * through their lifecycle, and populateService and findSetter map request parameters onto a
 * service.
 */
package oracle.communications.inventory.sfws.adapter.businessinteraction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.businessinteraction.BusinessInteractionItemSearchCriteria;
import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.businessinteraction.BusinessInteractionSearchCriteria;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionChar;
import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceCharacteristic;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.service.ServiceManager;
import oracle.communications.inventory.api.service.ServiceSearchCriteria;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.SpecificationType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.inventory.xmlbeans.BusinessInteractionBodyType;
import oracle.communications.inventory.xmlbeans.BusinessInteractionItemType;
import oracle.communications.inventory.xmlbeans.ParameterType;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.PersistenceHelper;

public class InteractionUtils {

    /**
     * Shared logger; only getBusinessInteraction writes to it, to report failed lookups.
     */
    private static Log log = LogFactory.getLog(InteractionUtils.class);
    
    /**
     * Passing null as the parent makes the interaction a root. Its persisted entity must exist
     * before the nested interactions are captured, because each of them is attached to it as a
     * parent.
     */
    public static BusinessInteraction captureInteraction(BusinessInteractionType interaction) throws ValidationException {
        BusinessInteraction bi = null;
        oracle.communications.inventory.xmlbeans.BusinessInteractionType biType = ActionSerializationUtils.fromBusinessInteraction(interaction);
        
        BusinessInteractionBodyType body = ActionSerializationUtils.fromBusinessInteractionBody(interaction.getBody());
        biType.setBody(body);
        BusinessInteractionManager biMgr = PersistenceHelper.makeBusinessInteractionManager();
        bi = biMgr.captureInteraction(null, biType);
        
        // Check if there's any child interactions. If so do same process to create them
        if (interaction.getBody() != null && interaction.getBody().getInteraction() != null) {
        	captureChildInteractions(bi, interaction.getBody().getInteraction());
        }
        
        return bi;
    }
    
    /**
     * Only the header id and the external object id, each copied when non-empty, go into the
     * request handed to processInteraction. The body, action, specification and properties of the
     * incoming interaction are not passed on, so the manager has just these identifiers to locate
     * the interaction.
     */
    public static BusinessInteraction processInteraction(BusinessInteractionType interaction) throws ValidationException {
        BusinessInteraction bi = null;
       
    	oracle.communications.inventory.xmlbeans.BusinessInteractionType biType = oracle.communications.inventory.xmlbeans.BusinessInteractionType.Factory.newInstance();
        if (interaction.getHeader() != null) {
        	biType.addNewHeader();
        	if (!Utils.isEmpty(interaction.getHeader().getId()))
        		biType.getHeader().setId(interaction.getHeader().getId());
        	
        	// The external identity element is created only when its object id is non-empty, so an
        	// empty identity never reaches the manager.
        	if (interaction.getHeader().getExternalIdentity() != null && !Utils.isEmpty(interaction.getHeader().getExternalIdentity().getExternalObjectId())) {
        		biType.getHeader().addNewExternalIdentity();
        		biType.getHeader().getExternalIdentity().setExternalObjectId(
        				interaction.getHeader().getExternalIdentity().getExternalObjectId());
        	}
        }
      
        BusinessInteractionManager biMgr = PersistenceHelper.makeBusinessInteractionManager();
        bi = biMgr.processInteraction(biType);
    
        return bi;
    }

	/**
	 * Depth-first: each child is captured under parentBi, and its own children are captured under
	 * it before the next sibling. For children B (which has child D) and C, the capture order is
	 * B, D, C.
	 */
	private static void captureChildInteractions(BusinessInteraction parentBi, BusinessInteractionType[] childInteractions) throws ValidationException {
       
		for (BusinessInteractionType interaction : childInteractions) {
			BusinessInteraction bi = null;
			oracle.communications.inventory.xmlbeans.BusinessInteractionType biType = ActionSerializationUtils.fromBusinessInteraction(interaction);
	        
	        BusinessInteractionBodyType body = ActionSerializationUtils.fromBusinessInteractionBody(interaction.getBody());
	        biType.setBody(body);
	        BusinessInteractionManager biMgr = PersistenceHelper.makeBusinessInteractionManager();
	        bi = biMgr.captureInteraction(parentBi, biType);

			// Check if there's any child interactions. If so do same process to create them
			if (interaction.getBody() != null && interaction.getBody().getInteraction() != null) {
				captureChildInteractions(bi, interaction.getBody().getInteraction());
			}

		}
		
	}

	/*
	 * UPDATE - syncs the header data onto the existing interaction and persists it
	 */
    @SuppressWarnings("unused")
	private static void updateInteraction(BusinessInteraction bi, BusinessInteractionType interaction) throws ValidationException {
    	BusinessInteractionManager bim = PersistenceHelper.makeBusinessInteractionManager();
    	
    	// Header data must be copied onto the entity before the update call, or the stored
    	// interaction would keep its old description, effective date and characteristics.
    	syncInteraction(bi, interaction);
    	
    	bim.updateBusinessInteraction(new BusinessInteraction[]{ bi });
    }
    
    /*
     * CREATE - builds a new interaction from the header's spec, id, name and
     * properties and persists it
     */
    @SuppressWarnings("unused")
	private static BusinessInteraction createInteraction(BusinessInteractionType interaction) throws ValidationException {
        BusinessInteractionManager bim = PersistenceHelper.makeBusinessInteractionManager();
        
    	BusinessInteraction bi = bim.makeBusinessInteraction();
        SpecificationType specType = interaction.getHeader().getSpecification();
        String specName = specType.getName();
        // Any failure during the spec lookup, not only a missing spec, is rethrown as a
        // ValidationException that names the spec and keeps the cause.
        try{
            SpecManager sm = PersistenceHelper.makeSpecManager();
            BusinessInteractionSpec spec = (BusinessInteractionSpec)sm.findLatestActiveSpec(specName, BusinessInteractionSpec.class, false);
            bi.setSpecification( spec );
        }
        catch (Exception e) {
            throw new ValidationException("cannot find BusinessInteractionSpec " + specName, e);
        }
        // Id and name come straight from the header here; syncInteraction then adds the
        // description, effective date and characteristics.
        bi.setId(interaction.getHeader().getId());
        bi.setName(interaction.getHeader().getName());
        syncInteraction(bi, interaction);
        
        Collection<BusinessInteraction> bis = new ArrayList<BusinessInteraction>(); // Collection required for the createBusinessInteractions() method
        bis.add(bi);
        bis = bim.createBusinessInteractions(bis);

        // If the manager returns an empty collection, bi keeps the locally built entity and that
        // is returned; otherwise the first returned element replaces it.
        if (bis.size()>0) {
        	for (Iterator<BusinessInteraction> iterator = bis.iterator(); iterator.hasNext();) {
        		bi = iterator.next();
        		break; // Get only the first object on the list
        	}
        }
        
	    return bi;
    }
    
    /**
     * Nothing changes when there is no header, and the header must carry an effective date because
     * getTime is called on it directly. Each property becomes a characteristic whose name and
     * label both take the property name, so property "region" = "west" gives a characteristic
     * named and labelled "region" with value "west". The set is replaced, not merged, so
     * characteristics missing from the request are dropped, and with no properties an empty set is
     * stored.
     */
    private static void syncInteraction(BusinessInteraction bi, BusinessInteractionType interaction) {
    	BusinessInteractionManager bim = PersistenceHelper.makeBusinessInteractionManager();
    	
    	if (interaction.getHeader() != null) {
    		
	        bi.setDescription(interaction.getHeader().getDescription());
	        bi.setEffDate(interaction.getHeader().getEffectiveDate().getTime());
	        
	        HashSet<BusinessInteractionChar> characteristics = new HashSet<BusinessInteractionChar>();
	        PropertyType []pArray = interaction.getHeader().getProperty();
	        if(pArray!=null){
	            for(int i=0; i<pArray.length; i++){
	                BusinessInteractionChar c = bim.makeBusinessInteractionChar();
	                c.setName(pArray[i].getName());
	                c.setLabel(pArray[i].getName());
	                c.setValue(pArray[i].getValue());
	                characteristics.add(c);
	            }
	        }
	        bi.setCharacteristics(characteristics);
        }
    }
 
    /**
     * The lookup uses the id when biId is non-empty and the external object id otherwise, so
     * extObjId is ignored whenever biId is given. Problems are reported through log.fatal with a
     * message key; if that call returns, execution continues and ebi stays null when nothing was
     * found.
     */
    public static BusinessInteraction getBusinessInteraction(String biId, String extObjId) throws ValidationFaultType {
        BusinessInteractionManager biMgr = PersistenceHelper.makeBusinessInteractionManager();
        BusinessInteraction ebi = null;
        
        // When both identifiers are empty, neither branch below runs, so after this report the
        // result is null.
        if(Utils.isEmpty(biId) && Utils.isEmpty(extObjId)) {
    		log.fatal("businessInteraction.noBIidOrExtBiId", new Object[0]);
        }
        
        if(!Utils.isEmpty(biId)){
	        BusinessInteractionSearchCriteria biSearch = biMgr.makeBusinessInteractionSearchCriteria();
	        CriteriaItem crit = biSearch.makeCriteriaItem();
	        crit.setOperator(CriteriaOperator.EQUALS);
	        crit.setValue(biId);
	        biSearch.setId(crit);
	        List<BusinessInteraction> results = biMgr.findBusinessInteraction(biSearch);
	        if (Utils.isEmpty(results)) {
	    		log.fatal("businessInteraction.biNotFound", new Object[]{ biId });
	        } else {
	        	ebi = results.iterator().next();
	        }
        }
        else if(!Utils.isEmpty(extObjId)){
	        BusinessInteractionSearchCriteria biSearch = biMgr.makeBusinessInteractionSearchCriteria();
	        CriteriaItem crit = biSearch.makeCriteriaItem();
	        crit.setOperator(CriteriaOperator.EQUALS);
	        crit.setValue(extObjId);
	        biSearch.setExternalObjectId(crit);
	        List<BusinessInteraction> results = biMgr.findBusinessInteraction(biSearch);
	        if (Utils.isEmpty(results)) {
	    		log.fatal("businessInteraction.noBIidOrExtBiId", new Object[]{ extObjId });
	        } else {
	            // When several interactions share one external object id, their ids are reported
	            // joined, for example "BI-1, BI-2". The first result is still returned.
	            if(results.size()>1){
		            StringBuffer sb = new StringBuffer();
		            for(BusinessInteraction b : results){
		                sb.append(b.getId()).append(", ");
		            }
		            // drop the trailing ", " separator
		            sb.delete(sb.length()-2, sb.length());
		        	log.fatal("businessInteraction.biFoundFoundMultiple", new Object[]{ sb.toString(), extObjId });
	            }
	            ebi = results.iterator().next();
	        }
        }
        return ebi;
    }
    
    /**
     * Collects every item whose interaction equals bi, reading pages of 100 until a page comes
     * back empty. One extra search is always made: 150 items take three searches returning 100, 50
     * and 0. The manager must return a non-null collection for each page.
     */
    public static Collection<BusinessInteractionItem> getBusinessInteractionItems(BusinessInteraction bi) {
    	Collection<BusinessInteractionItem> result = new ArrayList<BusinessInteractionItem>();
    	BusinessInteractionManager bim = PersistenceHelper.makeBusinessInteractionManager();
    	BusinessInteractionItemSearchCriteria criteria = bim.makeBusinessInteractionItemSearchCriteria();
    	CriteriaItem cItem = criteria.makeCriteriaItem();
    	cItem.setValue(bi);
    	cItem.setOperator(CriteriaOperator.EQUALS);
    	criteria.setBusinessInteraction(cItem);
    	
    	long i = 0;
        int pageSize = 100;
        Collection<BusinessInteractionItem> items = null;
        // page through the items until an empty page is returned
        do {
       	 // The post-increment yields the old i inside the expression, so with i = 0 the range is
       	 // 0..99 and i becomes 1. The next pass uses 100..199, then 200..299.
       	 criteria.setRange(i*pageSize, ((i++)+1)*pageSize - 1);
       	 items = bim.findBusinessInteractionItem(criteria);
       	 result.addAll(items);
        } while(items.size() > 0);
    	return result;
    }
    
    /**
     * Returns the first service whose name equals serviceName. It returns null both when none
     * matches and when the search raises a ValidationException, so a caller cannot tell those
     * cases apart.
     */
    private static Service findService(String serviceName) {
        try {
            ServiceManager sm = PersistenceHelper.makeServiceManager();
            ServiceSearchCriteria search = sm.makeServiceSearchCriteria();
            CriteriaItem c = search.makeCriteriaItem();
            c.setOperator(CriteriaOperator.EQUALS);
            c.setValue(serviceName);
            search.setName(c );
            List<Service> services = sm.findServices(search);
            if (services.size() == 0) {
                return null;
            }
            return services.iterator().next();
        }
        catch (ValidationException e) {
            return null;
        }
    }
    
    /**
     * Rewrites the service's characteristics from the parameters of the first item in the request
     * body. A parameter whose name matches a characteristic spec of the service's specification
     * becomes a new characteristic with that spec, the service's validity period and the value's
     * string form. Any other parameter is offered to a public set<Name>(String) method found by
     * findSetter; a missing setter or a failing call is skipped silently.
     */
    @SuppressWarnings("unchecked")
	public static void populateService(BusinessInteraction bi, BusinessInteractionBodyType request, Service service) throws ValidationFaultType{
    	
    	// clear and set characteristics
        ServiceSpecification spec = (ServiceSpecification) service.getSpecification();
        Set<CharacteristicSpecUsage> chars = spec.getCharacteristicSpecUsages();
        Map<String,CharacteristicSpecification> charMap = new HashMap<String,CharacteristicSpecification>();
        // Keyed by characteristic spec name, so if two usages share a name, the later one in
        // iteration order wins.
        for(CharacteristicSpecUsage csu : chars ) {
            CharacteristicSpecification cs = csu.getCharacteristicSpecification();
            charMap.put( cs.getName(), cs );
        }
        
        HashSet<ServiceCharacteristic> characteristics = new HashSet<ServiceCharacteristic>();
        // Only the first item is read; any further items contribute nothing.
        BusinessInteractionItemType iParams = request.getItemList().isEmpty() ? null : request.getItemList().get(0);
        
        // With no items, the method returns before setCharacteristics, so the service keeps its
        // current characteristics.
        if (iParams == null) {
            return;
        }
        List<ParameterType> params = iParams.getParameterList();
        // A null parameter list still reaches the final setCharacteristics with an empty set,
        // which clears all characteristics, unlike the empty item list above.
        if (params != null) {
            // for each input parameter
            for( ParameterType p : params ) {
                // find the characteristic spec associated with the parameter
                CharacteristicSpecification cs = charMap.get(p.getName());
                if( cs != null ) { // it's a characteristic
                	ServiceCharacteristic c = (ServiceCharacteristic)service.makeCharacteristicInstance();
                    c.setCharacteristicSpecification(cs);
                    c.setName(p.getName());
                    c.setValidFor(service.getValidFor());
                    c.setValue(p.getValue().toString()); // TODO: accept other value types
                    characteristics.add(c);
                }
                else {
                    // find method to set this parameter
                    Method setter = findSetter(service, p.getName());
                    if(setter != null) {
                        try {
                            // The value goes in as a string because findSetter only finds setters
                            // taking one String.
                            setter.invoke(service, p.getValue().toString());
                        }
                        catch(Exception ex) {
                            // ignore parameters that can't be set on the service
                        }
                    }
                }
            }
        }
        // The whole set is replaced, so characteristics not named by any parameter are removed.
        service.setCharacteristics(characteristics);
    }
    
    /**
     * Upper-cases only the first character: "name" gives "Name" and "a" gives "A". The empty
     * string comes back unchanged, and s must not be null.
     */
    public static String capitalize(String s) {
        if(s.length() < 1) {
            return s;
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }
    
    /**
     * Builds the setter name from the property, so "description" gives "setDescription". It looks
     * that name up among the object's public methods, inherited ones included, that take exactly
     * one String. Any lookup failure, such as no matching method, yields null instead of an
     * exception.
     */
    public static Method findSetter(Object object, String property) {
        String name = "set" + capitalize(property);
        Class<?> c = object.getClass();
        // until we get a general method that will invoke any setX method
        // with the proper type we'll just assume it's a string
        try {
            return c.getMethod(name, String.class);
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    public static void addToBusinessInteraction(BusinessInteraction bi, LifeCycleManaged entity) {
    }

    /**
     * Gets all Business Interaction items for the collection of Business Interactions provided
     * @param biList The collection of Business Interactions that you want to get the Items for
     * @return A collection of Items found from searching the Business Interactions provided
     * @throws ValidationException
     */
    public static Collection<BusinessInteractionItem> getAllInteractionItems(Collection<BusinessInteraction> biList)
    		throws ValidationException {
    	
    	// Items are gathered depth-first: an interaction's own items come before its children's. A
    	// root A with child B yields A's items, then B's, and the recursion depth equals the depth
    	// of the interaction tree.
    	Collection<BusinessInteractionItem> biItems = new ArrayList<BusinessInteractionItem>();
    	
    	for (BusinessInteraction bi : biList) {
    		// get any items that belong to this interaction, then recurse any child interactions too
    		biItems.addAll(getBusinessInteractionItems(bi));
    		biItems.addAll(getAllInteractionItems(bi.getChildBusinessInteractions()));
    	}
    	
    	return biItems;
    }
    
    /**
     * Gathers the items of every interaction in biList and its descendants, then moves each
     * ServiceConfigurationVersion item through the transition named by action, compared
     * case-insensitively; other items are passed over. CHANGE leaves configurations as they are,
     * and CREATE also passes the configuration's configurable. Any other action throws
     * "ws.invalidAction", but only on reaching a configuration item, after calls for earlier
     * configurations were made; with no configuration items nothing is thrown.
     */
    public static void transistionServiceConfigurationBIItems(Collection<BusinessInteraction> biList, BusinessInteractionActionEnum action) throws ValidationException {
    	ServiceConfigurationManager configTransistionMgr = PersistenceHelper.makeServiceConfigurationManager();
    	
    	Collection<BusinessInteractionItem> biItems = getAllInteractionItems(biList);
    	
    	for (BusinessInteractionItem biItem : biItems) {
    		if (biItem instanceof ServiceConfigurationVersion) { // Is the item a Configuration?
    			ServiceConfigurationVersion config = (ServiceConfigurationVersion) biItem;
    			if (action.toString().equalsIgnoreCase("APPROVE")) {
    				configTransistionMgr.approveConfigurationVersion(config);
    			}
    			else if (action.toString().equalsIgnoreCase("CANCEL")) {
    	    		configTransistionMgr.cancelConfigurationVersion(config);
    			}
    			else if (action.toString().equalsIgnoreCase("CHANGE")) {
    				// no configuration transition for change
    			}
    			else if (action.toString().equalsIgnoreCase("COMPLETE")) {
    	    		configTransistionMgr.completeConfigurationVersion(config);
    			}
    			else if (action.toString().equalsIgnoreCase("CREATE")) {
    	    		configTransistionMgr.createConfigurationVersion(config.getConfigurable(), config);
    			}
    			else if (action.toString().equalsIgnoreCase("ISSUE")) {
    	    		configTransistionMgr.issueConfigurationVersion(config);
    			}
    			else {
                    throw new ValidationException("ws.invalidAction");
    			}
    		}
    		// TODO: We don't support transistioning any other entities than Config Versions
    	}
        
    }
    
    /**
     * Fills bis in pre-order, adding bi before its children. Root A with children B (which has
     * child D) and C gives A, B, D, C. A null or empty child collection ends that branch, and
     * whether a repeated interaction is stored twice depends on the collection passed in.
     */
    public static void populateAllChildBI(BusinessInteraction bi, Collection<BusinessInteraction> bis) {
    	// Given a BI it will populate a collection with this BI and all children BIs
    	
    	bis.add(bi);
    	
    	if (bi.getChildBusinessInteractions() != null && !bi.getChildBusinessInteractions().isEmpty()) {
    		for (BusinessInteraction childBI : bi.getChildBusinessInteractions()) {
    			populateAllChildBI(childBI, bis);
    		}
    	}
    	else {
    		return;
    	}
    }

}
