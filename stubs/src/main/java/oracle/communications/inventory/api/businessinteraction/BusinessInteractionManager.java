// Stand-in for the inventory server's business interaction manager.
package oracle.communications.inventory.api.businessinteraction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.xmlbeans.XmlObject;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.characteristic.impl.CharacteristicHelper;
import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.configuration.impl.InventoryTables;
import oracle.communications.inventory.api.connectivity.PipeConfigurationManager;
import oracle.communications.inventory.api.connectivity.impl.ConnectivityUtils;
import oracle.communications.inventory.api.connectivity.impl.PipeHelper;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionChar;
import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.entity.BusinessInteractionItemAction;
import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigAction;
import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAction;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.resource.MessageResource;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.specification.impl.SpecCatalogue;
import oracle.communications.inventory.xmlbeans.BusinessInteractionActionEnum;
import oracle.communications.inventory.xmlbeans.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.xmlbeans.BusinessInteractionItemType;
import oracle.communications.inventory.xmlbeans.BusinessInteractionType;
import oracle.communications.inventory.xmlbeans.ConfigurationItemPropertyType;
import oracle.communications.inventory.xmlbeans.ConfigurationItemType;
import oracle.communications.inventory.xmlbeans.ConfigurationType;
import oracle.communications.inventory.xmlbeans.ConnectivityType;
import oracle.communications.inventory.xmlbeans.EntityAssignmentType;
import oracle.communications.inventory.xmlbeans.EntityReferenceType;
import oracle.communications.inventory.xmlbeans.ExternalIdentityType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.ServiceConfigurationType;
import oracle.communications.inventory.xmlbeans.ServiceType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Captures, processes, finds and moves business interactions.
 * <p>
 * Capture stores an interaction from the request header (spec from the catalogue, id or a generated
 * one, name, description, effective date, workflow template, external identity, properties, state
 * CREATED) and one item per body item, keeping the body item. A service or connectivity item points
 * at the service or pipe it names (found by id or external object id, or made from its
 * specification in a pending state).
 * <p>
 * Processing carries out the kept items of a CREATED interaction (and of its CREATED children): it
 * applies the item's properties to the service or pipe, makes a new configuration version of it (next
 * number, previous version, IN_PROGRESS, root CONFIG item, child items with their properties,
 * assignments and references; a pipe's version gets the two termination groups), points the item at
 * that version (ADD for an entity made by the interaction, CHANGE for one that existed, DELETE for a
 * removal, which also disconnects the service) and moves the interaction to IN_PROGRESS.
 */
public class BusinessInteractionManager {

	private static final Log log = LogFactory.getLog(BusinessInteractionManager.class);

	private static final String REQUEST = "request";

	private static final String CREATED_BY_ITEM = "createdByItem";

	/**
	 * Stores the interaction the request describes under the parent (top level when null), or, for a
	 * CHANGE request naming a stored interaction, updates that one and adds the new items.
	 */
	public BusinessInteraction captureInteraction(BusinessInteraction parent, BusinessInteractionType request) throws ValidationException {
		var header = request == null ? null : request.getHeader();
		String specName = header != null && header.getSpecification() != null ? header.getSpecification().getName() : null;
		Specification spec = SpecCatalogue.find(specName);
		if (!(spec instanceof BusinessInteractionSpec)) {
			log.error("businessInteraction.specIsNull", specName);
			throw new ValidationException(MessageResource.getMessage("businessInteraction.specIsNull", specName));
		}
		String id = header.getId();
		BusinessInteraction bi = blank(id) ? null : byId(id);
		if (bi != null && header.getAction() != BusinessInteractionActionEnum.CHANGE) {
			String message = "Business interaction " + id + " already exists";
			log.error("", message);
			throw new ValidationException(message);
		}
		checkItems(request);
		if (bi == null) {
			bi = Store.make(BusinessInteraction.class);
			bi.setAdminState(BusinessInteractionState.CREATED);
			Store.persist(bi);
			bi.setId(blank(id) ? String.valueOf(Store.get(bi, "entityId")) : id);
		}
		bi.setSpecification((BusinessInteractionSpec) spec);
		if (header.getName() != null) {
			bi.setName(header.getName());
		}
		if (header.getDescription() != null) {
			bi.setDescription(header.getDescription());
		}
		if (header.getWorkflowTemplate() != null) {
			bi.setWorkflowTemplate(header.getWorkflowTemplate());
		}
		if (header.getEffectiveDate() != null) {
			bi.setEffDate(header.getEffectiveDate().getTime());
		} else if (bi.getEffDate() == null) {
			bi.setEffDate(new Date());
		}
		ExternalIdentityType identity = header.getExternalIdentity();
		if (identity != null) {
			bi.setExternalObjectId(identity.getExternalObjectId());
			bi.setExternalName(identity.getExternalName());
			bi.setExternalManagementDomain(identity.getExternalManagementDomain());
			bi.setExternalArrangement(arrangement(identity));
		}
		Set<BusinessInteractionChar> characteristics = new LinkedHashSet<BusinessInteractionChar>();
		for (Object existing : bi.getCharacteristics()) {
			characteristics.add((BusinessInteractionChar) existing);
		}
		for (PropertyType property : header.getPropertyArray()) {
			BusinessInteractionChar characteristic = null;
			for (BusinessInteractionChar c : characteristics) {
				if (c.getName() != null && c.getName().equals(property.getName())) {
					characteristic = c;
				}
			}
			if (characteristic == null) {
				characteristic = Store.persist(makeBusinessInteractionChar());
				characteristic.setName(property.getName());
				characteristic.setLabel(property.getName());
				characteristics.add(characteristic);
			}
			characteristic.setValue(property.getValue());
		}
		bi.setCharacteristics(characteristics);
		if (parent != null && !parent.getChildBusinessInteractions().contains(bi)) {
			parent.getChildBusinessInteractions().add(bi);
			Store.set(bi, "parentBusinessInteraction", parent);
		}
		if (request.getBody() != null) {
			for (BusinessInteractionItemType item : request.getBody().getItemList()) {
				captureItem(bi, item);
			}
		}
		InventoryTables.interaction(bi);
		return bi;
	}

	/**
	 * Processes the stored interaction named by the request's header id, or else by its external
	 * object id (the first match); null when there is none.
	 */
	public BusinessInteraction processInteraction(BusinessInteractionType request) throws ValidationException {
		var header = request == null ? null : request.getHeader();
		if (header == null) {
			return null;
		}
		BusinessInteraction bi = blank(header.getId()) ? null : byId(header.getId());
		if (bi == null && blank(header.getId()) && header.getExternalIdentity() != null && !blank(header.getExternalIdentity().getExternalObjectId())) {
			for (BusinessInteraction candidate : interactions()) {
				if (header.getExternalIdentity().getExternalObjectId().equals(candidate.getExternalObjectId())) {
					bi = candidate;
					break;
				}
			}
		}
		if (bi != null) {
			process(bi);
		}
		return bi;
	}

	public BusinessInteractionSearchCriteria makeBusinessInteractionSearchCriteria() {
		return new BusinessInteractionSearchCriteria();
	}

	/**
	 * The stored interactions (not configuration versions) that match, in the order they were stored.
	 */
	public List<BusinessInteraction> findBusinessInteraction(BusinessInteractionSearchCriteria criteria) {
		List<BusinessInteraction> interactions = interactions();
		return criteria == null ? interactions : criteria.filter(interactions);
	}

	public BusinessInteractionItemSearchCriteria makeBusinessInteractionItemSearchCriteria() {
		return new BusinessInteractionItemSearchCriteria();
	}

	/**
	 * The stored items that match, in the order they were stored, cut to the criteria's range.
	 */
	public Collection<BusinessInteractionItem> findBusinessInteractionItem(BusinessInteractionItemSearchCriteria criteria) {
		List<BusinessInteractionItem> items = Store.all(BusinessInteractionItem.class);
		return criteria == null ? items : criteria.filter(items);
	}

	/**
	 * Approves: processes a CREATED interaction, then moves its configuration versions to DESIGNED; the
	 * interaction is IN_PROGRESS.
	 */
	public void approveBusinessInteractions(Collection<BusinessInteraction> interactions, boolean includeChildren) {
		for (BusinessInteraction bi : interactions) {
			move(bi, ConfigAction.APPROVE, includeChildren);
		}
	}

	/**
	 * Issues: as approve, then the versions move on to ISSUED.
	 */
	public void issueBusinessInteractions(Collection<BusinessInteraction> interactions, boolean includeChildren) {
		for (BusinessInteraction bi : interactions) {
			move(bi, ConfigAction.ISSUE, includeChildren);
		}
	}

	/**
	 * Completes: as issue, then the versions (and the interaction) are COMPLETED.
	 */
	public void completeBusinessInteractions(Collection<BusinessInteraction> interactions, boolean includeChildren) {
		for (BusinessInteraction bi : interactions) {
			move(bi, ConfigAction.COMPLETE, includeChildren);
		}
	}

	/**
	 * Cancels the interaction and its open configuration versions.
	 */
	public void cancelBusinessInteractions(Collection<BusinessInteraction> interactions, boolean includeChildren) {
		for (BusinessInteraction bi : interactions) {
			move(bi, ConfigAction.CANCEL, includeChildren);
		}
	}

	/**
	 * Stores the interactions not stored yet (CREATED, with an id and an effective date when they have
	 * none) and returns them.
	 */
	public Collection<BusinessInteraction> createBusinessInteractions(Collection<BusinessInteraction> interactions) {
		List<BusinessInteraction> result = new ArrayList<BusinessInteraction>();
		for (BusinessInteraction bi : interactions) {
			store(bi);
			result.add(bi);
		}
		return result;
	}

	/**
	 * Stores changes made on the interactions.
	 */
	public void updateBusinessInteraction(BusinessInteraction[] interactions) {
		for (BusinessInteraction bi : interactions) {
			store(bi);
		}
	}

	/**
	 * A new interaction, not stored yet.
	 */
	public BusinessInteraction makeBusinessInteraction() {
		return Store.make(BusinessInteraction.class);
	}

	public BusinessInteractionChar makeBusinessInteractionChar() {
		return Store.make(BusinessInteractionChar.class);
	}

	/**
	 * Makes the interaction (or configuration version) the current user environment's context; null
	 * clears it.
	 */
	public void switchContext(BusinessInteraction context, Object options) {
		UserEnvironmentFactory.setBusinessInteraction(context);
	}

	/**
	 * Makes the interaction with that id the context; null (or an unknown id) clears it.
	 */
	public void switchContext(String id, Object options) {
		UserEnvironmentFactory.setBusinessInteraction(id == null ? null : byId(id));
	}

	private void captureItem(BusinessInteraction bi, BusinessInteractionItemType request) throws ValidationException {
		BusinessInteractionItem item = Store.make(BusinessInteractionItem.class);
		item.setBusinessInteraction(bi);
		item.setAction(action(request.getAction()));
		Store.set(item, REQUEST, request.copy());
		ServiceType service = service(request);
		if (service != null) {
			item.setToEntity(captureService(item, service));
		} else if (connectivity(request) != null) {
			item.setToEntity(captureConnectivity(item, connectivity(request)));
		}
		Store.persist(item);
	}

	private Service captureService(BusinessInteractionItem item, ServiceType request) throws ValidationException {
		Service existing = existing(request);
		if (existing != null) {
			return existing;
		}
		String externalId = request.getExternalIdentity() != null ? request.getExternalIdentity().getExternalObjectId() : null;
		Specification spec = specification(request.getSpecification(), ServiceSpecification.class, "Service");
		Class<?> type = spec.getEntityType() != null && Service.class.isAssignableFrom(spec.getEntityType()) ? spec.getEntityType() : Service.class;
		Service service = (Service) Store.make(type);
		service.setSpecification(spec);
		service.setAdminState(ServiceStatus.PENDING);
		Store.persist(service);
		service.setId(blank(request.getId()) ? String.valueOf(Store.get(service, "entityId")) : request.getId());
		service.setName(request.getName());
		service.setDescription(request.getDescription());
		service.setValidFor(new TimePeriod(request.getStartDate() != null ? request.getStartDate().getTime() : new Date(),
				request.getEndDate() != null ? request.getEndDate().getTime() : null));
		if (request.getExternalIdentity() != null) {
			Store.set(service, "externalObjectId", externalId);
			Store.set(service, "externalName", request.getExternalIdentity().getExternalName());
			Store.set(service, "externalManagementDomain", request.getExternalIdentity().getExternalManagementDomain());
			Store.set(service, "externalArrangement", arrangement(request.getExternalIdentity()));
		}
		properties(service, request.getPropertyArray());
		Store.set(item, CREATED_BY_ITEM, Boolean.TRUE);
		InventoryTables.entity(service);
		return service;
	}

	private Pipe captureConnectivity(BusinessInteractionItem item, ConnectivityType request) throws ValidationException {
		Pipe existing = existing(request);
		if (existing != null) {
			return existing;
		}
		String externalId = request.getExternalIdentity() != null ? request.getExternalIdentity().getExternalObjectId() : null;
		Specification spec = specification(request.getSpecification(), PipeSpecification.class, "Connectivity");
		Class<?> type = spec.getEntityType() != null && Pipe.class.isAssignableFrom(spec.getEntityType()) ? spec.getEntityType() : Connectivity.class;
		Pipe pipe = (Pipe) Store.make(type);
		pipe.setSpecification(spec);
		pipe.setAdminState(InventoryState.PLANNED);
		Store.persist(pipe);
		pipe.setId(blank(request.getId()) ? String.valueOf(Store.get(pipe, "entityId")) : request.getId());
		pipe.setName(request.getName());
		pipe.setDescription(request.getDescription());
		pipe.setValidFor(new TimePeriod(new Date(), null));
		if (pipe instanceof Connectivity) {
			((Connectivity) pipe).setConnectivityIdentifier(blank(request.getName()) ? pipe.getId() : request.getName());
		}
		if (request.getExternalIdentity() != null) {
			Store.set(pipe, "externalObjectId", externalId);
			Store.set(pipe, "externalName", request.getExternalIdentity().getExternalName());
			Store.set(pipe, "externalManagementDomain", request.getExternalIdentity().getExternalManagementDomain());
			Store.set(pipe, "externalArrangement", arrangement(request.getExternalIdentity()));
		}
		ConnectivityUtils.getPipeTerminationPoints(pipe);
		properties(pipe, request.getPropertyArray());
		Store.set(item, CREATED_BY_ITEM, Boolean.TRUE);
		InventoryTables.entity(pipe);
		return pipe;
	}

	/**
	 * The stored service the request names by id, or (without an id) by external object id; null when
	 * there is none.
	 */
	private static Service existing(ServiceType request) {
		String externalId = request.getExternalIdentity() != null ? request.getExternalIdentity().getExternalObjectId() : null;
		for (Service service : Store.all(Service.class)) {
			if ((!blank(request.getId()) && request.getId().equals(service.getId()))
					|| (blank(request.getId()) && !blank(externalId) && externalId.equals(service.getExternalObjectId()))) {
				return service;
			}
		}
		return null;
	}

	/**
	 * The stored pipe the request names by id, or (without an id) by external object id; null when
	 * there is none.
	 */
	private static Pipe existing(ConnectivityType request) {
		String externalId = request.getExternalIdentity() != null ? request.getExternalIdentity().getExternalObjectId() : null;
		for (Pipe pipe : Store.all(Pipe.class)) {
			if ((!blank(request.getId()) && request.getId().equals(pipe.getId()))
					|| (blank(request.getId()) && !blank(externalId) && externalId.equals(Store.get(pipe, "externalObjectId")))) {
				return pipe;
			}
		}
		return null;
	}

	/**
	 * Checks, before anything is stored, that every entity the body's items must make has a catalogue
	 * specification.
	 */
	private static void checkItems(BusinessInteractionType request) throws ValidationException {
		if (request.getBody() == null) {
			return;
		}
		for (BusinessInteractionItemType item : request.getBody().getItemList()) {
			ServiceType service = service(item);
			ConnectivityType connectivity = connectivity(item);
			if (service != null && existing(service) == null) {
				specification(service.getSpecification(), ServiceSpecification.class, "Service");
			} else if (service == null && connectivity != null && existing(connectivity) == null) {
				specification(connectivity.getSpecification(), PipeSpecification.class, "Connectivity");
			}
		}
	}

	private void process(BusinessInteraction bi) {
		BusinessInteractionState state = bi.getAdminState();
		if (state == BusinessInteractionState.COMPLETED || state == BusinessInteractionState.CANCELLED) {
			log.error("", "Business interaction " + bi.getId() + " is " + state + " and cannot be processed");
			return;
		}
		if (state == BusinessInteractionState.CREATED || state == null) {
			for (BusinessInteractionItem item : items(bi)) {
				processItem(bi, item);
			}
			bi.setAdminState(BusinessInteractionState.IN_PROGRESS);
		}
		for (BusinessInteraction child : new ArrayList<BusinessInteraction>(bi.getChildBusinessInteractions())) {
			process(child);
		}
	}

	private void processItem(BusinessInteraction bi, BusinessInteractionItem item) {
		Object kept = Store.get(item, REQUEST);
		if (!(kept instanceof BusinessInteractionItemType) || item.getToEntity() instanceof InventoryConfigurationVersion) {
			return;
		}
		BusinessInteractionItemType request = (BusinessInteractionItemType) kept;
		if (request.getAction() == BusinessInteractionItemActionEnum.NO_CHANGE) {
			return;
		}
		boolean remove = request.getAction() == BusinessInteractionItemActionEnum.REMOVE;
		boolean created = Boolean.TRUE.equals(Store.get(item, CREATED_BY_ITEM));
		InventoryConfigurationVersion version = null;
		if (item.getToEntity() instanceof Service) {
			version = processService(bi, (Service) item.getToEntity(), service(request), remove);
		} else if (item.getToEntity() instanceof Pipe) {
			version = processConnectivity(bi, (Pipe) item.getToEntity(), connectivity(request), remove);
		}
		if (version != null) {
			item.setToEntity(version);
			item.setAction(remove ? BusinessInteractionItemAction.DELETE : created ? BusinessInteractionItemAction.ADD : BusinessInteractionItemAction.CHANGE);
		}
	}

	private InventoryConfigurationVersion processService(BusinessInteraction bi, Service service, ServiceType request, boolean remove) {
		properties(service, request.getPropertyArray());
		ServiceConfigurationType configuration = null;
		for (ConfigurationType c : request.getConfigurationArray()) {
			if (c instanceof ServiceConfigurationType && !c.isNil()) {
				configuration = (ServiceConfigurationType) c;
				break;
			}
		}
		ServiceConfigurationManager manager = new ServiceConfigurationManager();
		ServiceConfigurationVersion version = Store.make(ServiceConfigurationVersion.class);
		version.setEffDate(bi.getEffDate());
		if (remove) {
			version.setAction(ConfigurationAction.DISCONNECT);
			new TransitionManager().transition(service, ServiceAction.DISCONNECT);
		}
		if (configuration != null) {
			if (!blank(configuration.getName())) {
				version.setName(configuration.getName());
			}
			if (configuration.getEffectiveDate() != null) {
				version.setEffDate(configuration.getEffectiveDate().getTime());
			}
			if (configuration.getConfigSpec() != null && !blank(configuration.getConfigSpec().getName())) {
				Specification configSpec = SpecCatalogue.find(configuration.getConfigSpec().getName());
				if (configSpec instanceof InventoryConfigurationSpec) {
					version.setConfigSpec(configSpec);
				} else {
					log.error("", "Configuration specification " + configuration.getConfigSpec().getName() + " not found");
				}
			}
		}
		Store.set(version, "businessInteraction", bi);
		manager.createConfigurationVersion(service, version);
		if (configuration != null) {
			items(manager, version, configuration.getConfigurationItemArray());
		}
		return version;
	}

	private InventoryConfigurationVersion processConnectivity(BusinessInteraction bi, Pipe pipe, ConnectivityType request, boolean remove) {
		if (request != null) {
			properties(pipe, request.getPropertyArray());
			// The aLocation and zLocation properties place the A and Z ends at the property location of that name.
			List<PipeTerminationPoint> points = ConnectivityUtils.getPipeTerminationPoints(pipe);
			for (PropertyType property : request.getPropertyArray()) {
				int end = "aLocation".equals(property.getName()) ? 0 : "zLocation".equals(property.getName()) ? 1 : -1;
				for (PropertyLocation location : end < 0 ? new ArrayList<PropertyLocation>() : Store.all(PropertyLocation.class)) {
					if (location.getName() != null && location.getName().equals(property.getValue())) {
						points.get(end).setPropertyLocation(location);
					}
				}
			}
		}
		PipeConfigurationManager manager = new PipeConfigurationManager();
		PipeConfigurationVersion version = Store.make(PipeConfigurationVersion.class);
		version.setEffDate(bi.getEffDate());
		if (remove) {
			version.setAction(ConfigurationAction.DISCONNECT);
		}
		Store.set(version, "businessInteraction", bi);
		manager.createConfigurationVersion(pipe, version);
		InventoryConfigurationItem root = version.getConfigItemTypeConfig();
		manager.addConfigItem(version, root, PipeHelper.ORIGINATING);
		manager.addConfigItem(version, root, PipeHelper.TERMINATING);
		return version;
	}

	/**
	 * Adds the request's items below the version's root. A single top item named like the root stands
	 * for the root itself.
	 */
	private void items(BaseConfigurationManager manager, InventoryConfigurationVersion version, ConfigurationItemType[] requestItems) {
		InventoryConfigurationItem root = version.getConfigItemTypeConfig();
		if (requestItems == null || root == null) {
			return;
		}
		if (requestItems.length == 1 && present(requestItems[0]) && root.getName() != null && root.getName().equals(requestItems[0].getName())) {
			fill(manager, version, root, requestItems[0]);
			return;
		}
		for (ConfigurationItemType requestItem : requestItems) {
			if (present(requestItem)) {
				fill(manager, version, manager.addConfigItem(version, root, requestItem.getName()), requestItem);
			}
		}
	}

	private void fill(BaseConfigurationManager manager, InventoryConfigurationVersion version, InventoryConfigurationItem item, ConfigurationItemType request) {
		for (ConfigurationItemPropertyType property : request.getPropertyArray()) {
			manager.setProperty(item, property.getName(), property.getValue());
		}
		for (EntityAssignmentType assignment : request.getEntityAssignmentArray()) {
			Persistent resource = resolve(assignment.getEntity());
			if (resource instanceof ConsumableResource) {
				AssignmentState state = assignment.getState() == null ? AssignmentState.PENDING_ASSIGN : valueOf(AssignmentState.class, assignment.getState().toString());
				if (state != null) {
					manager.assign(version, item, (ConsumableResource) resource, state);
				}
			} else if (log.isDebugEnabled()) {
				log.debug("", "Assignment without a known entity skipped on item " + item.getName());
			}
		}
		for (EntityReferenceType reference : request.getEntityReferenceArray()) {
			Persistent entity = resolve(reference.getEntity());
			if (entity instanceof ConfigurationReferenceEnabled) {
				ConfigurationReferenceState state = reference.getState() == null ? ConfigurationReferenceState.PENDING_REFERENCE
						: valueOf(ConfigurationReferenceState.class, reference.getState().toString());
				if (state != null) {
					manager.reference(version, item, (ConfigurationReferenceEnabled) entity, state);
				}
			} else if (log.isDebugEnabled()) {
				log.debug("", "Reference without a known entity skipped on item " + item.getName());
			}
		}
		for (ConfigurationItemType child : request.getConfigurationItemArray()) {
			if (present(child)) {
				fill(manager, version, manager.addConfigItem(version, item, child.getName()), child);
			}
		}
	}

	/**
	 * Moves the interaction (and, when asked, its children) and its configuration versions by the
	 * action; an interaction already completed or cancelled gets an error instead.
	 */
	private void move(BusinessInteraction bi, ConfigAction action, boolean includeChildren) {
		BusinessInteractionState state = bi.getAdminState();
		if (state == BusinessInteractionState.COMPLETED || state == BusinessInteractionState.CANCELLED) {
			log.error("", "Business interaction " + bi.getId() + " is " + state + "; " + action + " does not apply");
			return;
		}
		if (action != ConfigAction.CANCEL) {
			process(bi);
		}
		for (BusinessInteractionItem item : items(bi)) {
			if (item.getToEntity() instanceof InventoryConfigurationVersion) {
				moveVersion((InventoryConfigurationVersion) item.getToEntity(), action);
			}
		}
		bi.setAdminState(action == ConfigAction.COMPLETE ? BusinessInteractionState.COMPLETED
				: action == ConfigAction.CANCEL ? BusinessInteractionState.CANCELLED : BusinessInteractionState.IN_PROGRESS);
		if (includeChildren) {
			for (BusinessInteraction child : new ArrayList<BusinessInteraction>(bi.getChildBusinessInteractions())) {
				move(child, action, true);
			}
		}
	}

	/**
	 * Steps an open version through the states up to the one the action aims at; a settled version
	 * stays as it is.
	 */
	private static void moveVersion(InventoryConfigurationVersion version, ConfigAction action) {
		TransitionManager transitions = new TransitionManager();
		if (action == ConfigAction.CANCEL) {
			transitions.transition(version, ConfigAction.CANCEL);
			return;
		}
		for (ConfigAction step : new ConfigAction[] { ConfigAction.APPROVE, ConfigAction.ISSUE, ConfigAction.COMPLETE }) {
			transitions.transition(version, step);
			if (step == action) {
				break;
			}
		}
	}

	private void store(BusinessInteraction bi) {
		if (Store.byOid(bi.getOid()) == null) {
			Store.persist(bi);
		}
		if (blank(bi.getId())) {
			bi.setId(String.valueOf(Store.get(bi, "entityId")));
		}
		if (bi.getAdminState() == null) {
			bi.setAdminState(BusinessInteractionState.CREATED);
		}
		if (bi.getEffDate() == null) {
			bi.setEffDate(new Date());
		}
		InventoryTables.interaction(bi);
	}

	/**
	 * Applies request properties the entity's specification defines; any other is an error.
	 */
	private static void properties(CharacteristicExtensible entity, PropertyType[] properties) {
		for (PropertyType property : properties) {
			if (!CharacteristicHelper.setCharacteristic(entity, property.getName(), property.getValue())) {
				log.error("", "Characteristic " + property.getName() + " is not defined by specification "
						+ (entity.getSpecification() != null ? entity.getSpecification().getName() : null));
			}
		}
	}

	/**
	 * The catalogue specification the request names; an error and a ValidationException when there is
	 * none of that class.
	 */
	private static Specification specification(SpecificationType request, Class<?> specClass, String kind) throws ValidationException {
		String name = request != null ? request.getName() : null;
		Specification spec = SpecCatalogue.find(name);
		if (!specClass.isInstance(spec)) {
			String message = kind + " specification " + name + " not found";
			log.error("", message);
			throw new ValidationException(message);
		}
		return spec;
	}

	/**
	 * The stored entity an assignment or reference names: of the kind of the request's type (e.g. a
	 * TelephoneNumberType names a TelephoneNumber), with the request's id.
	 */
	private static Persistent resolve(XmlObject request) {
		if (request == null) {
			return null;
		}
		String id = null;
		try {
			Method getId = request.getClass().getMethod("getId");
			Object value = getId.invoke(request);
			id = value == null ? null : value.toString();
		} catch (Exception e) {
			return null;
		}
		if (blank(id)) {
			return null;
		}
		Class<?> kind = Persistent.class;
		if (request.schemaType() != null && request.schemaType().getName() != null) {
			String type = request.schemaType().getName().getLocalPart();
			try {
				kind = Class.forName("oracle.communications.inventory.api.entity." + (type.endsWith("Type") ? type.substring(0, type.length() - 4) : type));
			} catch (ClassNotFoundException e) {
				kind = Persistent.class;
			}
		}
		for (Object entity : Store.all(kind)) {
			if (id.equals(Store.get(entity, "id"))) {
				return (Persistent) entity;
			}
		}
		return null;
	}

	/**
	 * The item's service, or else its service entity; null when both are absent (or nil).
	 */
	private static ServiceType service(BusinessInteractionItemType request) {
		if (request.getService() != null && !request.getService().isNil()) {
			return request.getService();
		}
		return request.getEntity() instanceof ServiceType && !request.getEntity().isNil() ? (ServiceType) request.getEntity() : null;
	}

	/**
	 * The item's connectivity; null when absent (or nil).
	 */
	private static ConnectivityType connectivity(BusinessInteractionItemType request) {
		return request.getConnectivity() != null && !request.getConnectivity().isNil() ? request.getConnectivity() : null;
	}

	private static BusinessInteractionItemAction action(BusinessInteractionItemActionEnum.Enum action) {
		if (action == BusinessInteractionItemActionEnum.ADD) {
			return BusinessInteractionItemAction.ADD;
		}
		if (action == BusinessInteractionItemActionEnum.REMOVE) {
			return BusinessInteractionItemAction.DELETE;
		}
		return BusinessInteractionItemAction.CHANGE;
	}

	private static ExternalArrangementType arrangement(ExternalIdentityType identity) {
		return identity.getExternalArrangement() == null ? null : valueOf(ExternalArrangementType.class, identity.getExternalArrangement().toString());
	}

	private static <E extends Enum<E>> E valueOf(Class<E> type, String name) {
		for (E constant : type.getEnumConstants()) {
			if (constant.name().equalsIgnoreCase(name)) {
				return constant;
			}
		}
		return null;
	}

	/**
	 * The interaction's items, in the order they were stored.
	 */
	private static List<BusinessInteractionItem> items(BusinessInteraction bi) {
		List<BusinessInteractionItem> result = new ArrayList<BusinessInteractionItem>();
		for (BusinessInteractionItem item : Store.all(BusinessInteractionItem.class)) {
			if (item.getBusinessInteraction() == bi) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * The stored interactions that are not configuration versions.
	 */
	private static List<BusinessInteraction> interactions() {
		List<BusinessInteraction> result = new ArrayList<BusinessInteraction>();
		for (BusinessInteraction bi : Store.all(BusinessInteraction.class)) {
			if (!(bi instanceof InventoryConfigurationVersion)) {
				result.add(bi);
			}
		}
		return result;
	}

	private static BusinessInteraction byId(String id) {
		for (BusinessInteraction bi : interactions()) {
			if (id.equals(bi.getId())) {
				return bi;
			}
		}
		return null;
	}

	private static boolean present(XmlObject request) {
		return request != null && !request.isNil();
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
