/*
 * Builds the request objects that the endpoint tests share, filling only the fields each call
 * needs and leaving the others unset. spec supplies the names for the configuration, service and
 * order specifications. broadbandService wraps the configuration items into one service
 * configuration, and serviceOrder wraps one item into a create-action interaction that is marked
 * to execute processing, which callers may reset afterwards.
 */
package oracle.communications.inventory.webservice.ws;

import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionBodyType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionHeaderType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionRequestType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationType;
import oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum;
import oracle.communications.inventory.sfws.entity.SearchCriteriaItemType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * The request parts the endpoint tests build alike: a specification, a property, a criteria item,
 * a configuration item, a broadband service and the service order that captures one item.
 */
final class Requests {

	/**
	 * The class holds only static builders and is never instantiated.
	 */
	private Requests() {
	}

	static SpecificationType spec(String name) {
		SpecificationType spec = new SpecificationType();
		spec.setName(name);
		return spec;
	}

	/**
	 * The name and value are stored as given; the tests read them back by name.
	 */
	static PropertyType property(String name, String value) {
		PropertyType property = new PropertyType();
		property.setName(name);
		property.setValue(value);
		return property;
	}

	/**
	 * Builds one search criterion from a field name, an operator and a value.
	 */
	static SearchCriteriaItemType item(String name, CriteriaOperatorEnum operator, String value) {
		SearchCriteriaItemType item = new SearchCriteriaItemType();
		item.setName(name);
		item.setOperator(operator);
		item.setValue(value);
		return item;
	}

	/**
	 * A configuration item with one property.
	 */
	static ConfigurationItemType configurationItem(String name, String property, String value) {
		// The property name and value are the caller's arguments, for example "vlan" and
		// "t4cap-101".
		ConfigurationItemPropertyType p = new ConfigurationItemPropertyType();
		p.setName(property);
		p.setValue(value);
		ConfigurationItemType item = new ConfigurationItemType();
		item.setName(name);
		item.setProperty(new ConfigurationItemPropertyType[] { p });
		return item;
	}

	/**
	 * A BroadbandService (a new one when the id is null) with one BroadbandServiceConfiguration of
	 * the items.
	 */
	static ServiceType broadbandService(String id, String name, ConfigurationItemType... items) {
		ServiceConfigurationType configuration = new ServiceConfigurationType();
		configuration.setConfigSpec(spec("BroadbandServiceConfiguration"));
		// The varargs array is passed straight to the configuration, so calling with no items
		// gives an empty array.
		configuration.setConfigurationItem(items);
		ServiceType service = new ServiceType();
		service.setId(id);
		service.setName(name);
		service.setSpecification(spec("BroadbandService"));
		service.setConfiguration(new ConfigurationType[] { configuration });
		return service;
	}

	/**
	 * A capture of a new ServiceOrder "prefix-order" whose one item is the item with the add action,
	 * to be processed at once.
	 */
	static CaptureInteractionRequestType serviceOrder(String prefix, BusinessInteractionItemType item) {
		// Sets the add action on the caller's own item object, so a test that changes the action
		// afterwards must do so on the returned request.
		item.setAction(BusinessInteractionItemActionEnum.add);
		BusinessInteractionBodyType body = new BusinessInteractionBodyType();
		body.setItem(new BusinessInteractionItemType[] { item });
		BusinessInteractionHeaderType header = new BusinessInteractionHeaderType();
		header.setName(prefix + "-order");
		header.setAction(BusinessInteractionActionEnum.create);
		header.setSpecification(spec("ServiceOrder"));
		BusinessInteractionType interaction = new BusinessInteractionType();
		interaction.setHeader(header);
		interaction.setBody(body);
		CaptureInteractionRequestType request = new CaptureInteractionRequestType();
		request.setInteraction(interaction);
		// Processing is on by default; InteractionOperationsTest.capture overrides it with its
		// argument.
		request.setExecuteProcess(true);
		return request;
	}
}
