/*
 * Turns an inventory business interaction into the web-service BusinessInteractionType used by the
 * capture, process, update and get responses. fromInteraction fills the header from the
 * interaction's own fields, then fills the body with mapped items and with child interactions.
 * Children are mapped by recursing through fromChildInteractions, so the whole child tree is
 * converted. The responseLevel fixed at construction applies at every level of that recursion. It
 * decides whether items are included, whether entities are expanded and whether configurations are
 * attached. Failures while mapping items or children are logged and absorbed, so a partial result
 * is returned instead of an exception.
 */
package oracle.communications.inventory.sfws.mapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.entity.BusinessInteractionItemAction;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.ReflectionUtil;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.adapter.businessinteraction.InteractionUtils;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionBodyType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionHeaderType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.InteractionResponseLevelEnum;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionResponseType;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;

public class InteractionMapper extends EntityMapper {

  private static Log log = LogFactory.getLog(InteractionMapper.class);

  /**
   * Null when built with the no-argument constructor. Null then behaves like
   * interaction_ITEM_ENTITY_CONFIGURATION: items and configurations are mapped, but entities are
   * not expanded.
   */
  private InteractionResponseLevelEnum responseLevel;

  public InteractionMapper() {}

  public InteractionMapper(InteractionResponseLevelEnum responseLevel) {
    this.responseLevel = responseLevel;
  }

  /**
   * Map a BusinessInteraction to a CaptureInteractionResponseType
   * 
   * @param bi Inventory BusinessInteraction to bind.
   * @return CaptureInteractionResponseType
   */
  public CaptureInteractionResponseType mapToResponse(BusinessInteraction bi,
      CaptureInteractionResponseType response) {
    // Each overload fills the caller's response object with the mapped interaction and returns
    // that same object.
    BusinessInteractionType interaction = fromInteraction(bi);
    response.setInteraction(interaction);
    return response;
  }

  /**
   * Map a BusinessInteraction to a ProcessInteractionResponseType
   * 
   * @param bi Inventory BusinessInteraction to bind.
   * @return ProcessInteractionResponseType
   */
  public ProcessInteractionResponseType mapToResponse(BusinessInteraction bi,
      ProcessInteractionResponseType response) {

    BusinessInteractionType interaction = fromInteraction(bi);
    response.setInteraction(interaction);
    return response;
  }

  /**
   * Map a BusinessInteraction to a UpdateInteractionResponseType
   * 
   * @param bi Inventory BusinessInteraction to bind.
   * @return UpdateInteractionResponseType
   */
  public UpdateInteractionResponseType mapToResponse(BusinessInteraction bi,
      UpdateInteractionResponseType response) {

    BusinessInteractionType interaction = fromInteraction(bi);
    response.setInteraction(interaction);
    return response;
  }

  /**
   * Map a BusinessInteraction to a GetInteractionResponseType
   * 
   * @param bi Inventory BusinessInteraction to bind.
   * @return GetInteractionResponseType
   */
  public GetInteractionResponseType mapToResponse(BusinessInteraction bi,
      GetInteractionResponseType response) {

    BusinessInteractionType interaction = fromInteraction(bi);
    response.setInteraction(interaction);
    return response;
  }

  /**
   * The header gets the id, name, description, specification, workflow template, properties, state
   * and effective date. The body gets the items and the child interactions.
   */
  public BusinessInteractionType fromInteraction(BusinessInteraction bi) {
    BusinessInteractionType interaction = new BusinessInteractionType();
    BusinessInteractionHeaderType header = new BusinessInteractionHeaderType();
    BusinessInteractionBodyType body = new BusinessInteractionBodyType();

    interaction.setHeader(header);
    interaction.setBody(body);

    // Set the Business Interaction ID
    interaction.getHeader().setId(bi.getId());
    // Set the Business Interaction Name
    interaction.getHeader().setName(bi.getName());
    // Set the Business Interaction Description
    interaction.getHeader().setDescription(bi.getDescription());
    // Set the Business Interaction Specification
    interaction.getHeader().setSpecification(getSpecificationData(bi.getSpecification()));

    interaction.getHeader().setWorkflowTemplate(bi.getWorkflowTemplate());

    // Properties are set only when the characteristics are non-empty and at least one has both a
    // name and a value. Characteristics that all lack values therefore leave the header property
    // unset.
    if (!Utils.isEmpty(bi.getCharacteristics())) {
      PropertyType[] properties = getPropertiesData(bi.getCharacteristics());
      if (!Utils.isEmpty(properties)) {
        interaction.getHeader().setProperty(properties);
      }
    }

    // Set the Business Interaction State
    BusinessInteractionStateEnum biState = null;
    // Any state other than the four listed is logged at debug level and leaves the header state
    // null.
    BusinessInteractionState state = bi.getAdminState();
    if (state.equals(BusinessInteractionState.CREATED)) {
      biState = BusinessInteractionStateEnum.created;
    } else if (state.equals(BusinessInteractionState.IN_PROGRESS)) {
      biState = BusinessInteractionStateEnum.in_PROGRESS;
    } else if (state.equals(BusinessInteractionState.COMPLETED)) {
      biState = BusinessInteractionStateEnum.completed;
    } else if (state.equals(BusinessInteractionState.CANCELLED)) {
      biState = BusinessInteractionStateEnum.cancelled;
    } else {
      log.debug("", "unrecognized BusinessInteraction state " + state.name());
    }
    interaction.getHeader().setState(biState);

    // Set the Business Interaction EffectiveDate
    Calendar effDate = Calendar.getInstance();
    // The Calendar starts in the default time zone and locale, then takes the interaction's
    // effective date as its instant.
    effDate.setTime(bi.getEffDate());
    interaction.getHeader().setEffectiveDate(effDate);

    try {
      if (!Utils.isEmpty(bi.getAttachments())) {
        // Not Used
      }
    } catch (Exception e) {
      // Errors here are only logged
      log.debug("", "error serializing BusinessInteraction Action Request");
    }

    try {
      // Items are left out only at the interaction level; any other level, including null, maps
      // them. If mapping throws, items become null, unlike the empty array produced when there are
      // none.
      if (responseLevel != InteractionResponseLevelEnum.interaction) {
        interaction.getBody().setItem(fromInteractionItems(bi));
      }
    } catch (Exception e) {
      log.debug("", "caught exception while binding interaction items; setting items to null");
      interaction.getBody().setItem(null);
    }

    try {
      // Child interactions are mapped at every response level, including interaction. Each child
      // goes back through fromInteraction, so the same level applies all the way down the tree.
      interaction.getBody().setInteraction(fromChildInteractions(bi));
    } catch (Exception e) {
      log.debug("", "caught exception while binding child interactions; setting interactions to null");
      interaction.getBody().setInteraction(null);
    }

    return interaction;
  }

  /**
   * Collects the items through InteractionUtils and maps each item's target entity. An item whose
   * mapping yields null, or whose mapping throws, is dropped, so the result can be shorter than
   * the item list but has no null slots. Each item has its own try, so one failure does not stop
   * the rest.
   */
  public BusinessInteractionItemType[] fromInteractionItems(BusinessInteraction bi) {
    Collection<BusinessInteractionItem> items = InteractionUtils.getBusinessInteractionItems(bi);
    List<BusinessInteractionItemType> resultItems = new ArrayList<BusinessInteractionItemType>();

    for (BusinessInteractionItem item : items) {
      BusinessInteractionItemType resultItem = new BusinessInteractionItemType();
      EntityType entityType = null;
      try {
        MappingUtils mappingUtils = new MappingUtils();
        boolean expandedView = true;

        // Entities are expanded unless the level is null or interaction_ITEM_ENTITY_CONFIGURATION;
        // interaction_ITEM_ENTITY, for example, expands them.
        if (responseLevel == null || responseLevel == InteractionResponseLevelEnum.interaction_ITEM_ENTITY_CONFIGURATION) {
          expandedView = false;
        }

        if ( (item.getToEntity() != null) &&
             (item.getToEntity() instanceof InventoryConfigurationVersion)) {
          // If we encounter a proposed config entity, map the entity the config belongs to to its
          // type, set that type's property, then add the entity to the resultItem.
          EntityType configurableType = MappingUtils
              .toEntity(((InventoryConfigurationVersion) item.getToEntity()).getConfigurable());

          ConfigurationType configurationType = null;
          // At the interaction_ITEM_ENTITY level the configuration is not mapped. A one-element
          // array holding null is still passed to the setter.
          if (responseLevel != InteractionResponseLevelEnum.interaction_ITEM_ENTITY) {
            configurationType = (ConfigurationType) mappingUtils
                .mapEntityToEntityType(item.getToEntity(), expandedView);
          }

          // When no setConfiguration taking a ConfigurationType array is found, the lookup gives
          // null and the configurable entity is used without a configuration.
          Method configSetterMethod = ReflectionUtil.getMethod(configurableType.getClass(), "setConfiguration",
              new Class[] {ConfigurationType[].class});

          if (configSetterMethod != null) {
            ConfigurationType[] args = {configurationType};
            // The array is wrapped in an Object array, so invoke passes it as the single parameter
            // instead of spreading its elements as separate arguments.
            configSetterMethod.invoke(configurableType,
                new Object[] {args});
          }

          // The item then reports the configurable entity, with its configuration attached, in
          // place of the configuration version itself.
          entityType = configurableType;
        } else {
          entityType = mappingUtils.mapEntityToEntityType(item.getToEntity(), expandedView);
        }

        if (entityType != null) {
          resultItem.setEntity(entityType);
          resultItem.setAction(fromInteractionItemAction(item.getAction()));
          resultItems.add(resultItem);
        }
      } catch (Exception e) {
        log.error("", false, e);
        log.debug("", "caught exception while binding interaction item; setting item to null");
      }
    }

    // Copies the kept items into an array in the order they were added.
    BusinessInteractionItemType[] result = new BusinessInteractionItemType[resultItems.size()];
    int i = 0;
    for (BusinessInteractionItemType resultItem : resultItems) {
      result[i] = resultItem;
      i++;
    }

    return result;
  }

  /**
   * Returns one slot per child in iteration order. A child whose mapping throws leaves a null
   * slot, unlike items, which are dropped.
   */
  public BusinessInteractionType[] fromChildInteractions(BusinessInteraction bi) throws ValidationException {
    Collection<BusinessInteraction> children = bi.getChildBusinessInteractions();
    BusinessInteractionType[] result = new BusinessInteractionType[children.size()];

    int i = 0;
    for (BusinessInteraction child : children) {
      try {
        result[i] = fromInteraction(child);
      } catch (Exception e) {
        result[i] = null;
        log.debug("", "caught exception while binding child interaction; setting interaction to null");
      }
      i++;
    }

    return result;
  }

  /**
   * Only ADD, CHANGE and DELETE get their own values, with DELETE mapped to remove; every other
   * action becomes no_CHANGE.
   */
  public BusinessInteractionItemActionEnum fromInteractionItemAction(BusinessInteractionItemAction action) {
    if (action.equals(BusinessInteractionItemAction.ADD)) {
      return BusinessInteractionItemActionEnum.add;
    } else if (action.equals(BusinessInteractionItemAction.CHANGE)) {
      return BusinessInteractionItemActionEnum.change;
    } else if (action.equals(BusinessInteractionItemAction.DELETE)) {
      return BusinessInteractionItemActionEnum.remove;
    } else {
      return BusinessInteractionItemActionEnum.no_CHANGE;
    }
  }
}
