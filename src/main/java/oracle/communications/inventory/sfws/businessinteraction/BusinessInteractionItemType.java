/*
 * Describes one item in an interaction body: the action to apply, plus a target given as a
 * service, a connectivity or an untyped entity, along with parameters and an external identity.
 * The bean does not check that only one target is set.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import java.io.Serializable;

import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.service.ServiceType;

public class BusinessInteractionItemType implements Serializable {
	private ExternalIdentityType externalIdentity;
	private BusinessInteractionItemActionEnum action;
	private ServiceType service;
	private ConnectivityType connectivity;
	/**
	 * Typed as Object, so any payload can be attached, and readers must check its type before
	 * casting.
	 */
	private Object entity;
	/**
	 * The array is stored and returned by reference without copying.
	 */
	private ParameterType[] parameter;

	public ExternalIdentityType getExternalIdentity() {
		return this.externalIdentity;
	}

	public void setExternalIdentity(ExternalIdentityType externalIdentity) {
		this.externalIdentity = externalIdentity;
	}

	public BusinessInteractionItemActionEnum getAction() {
		return this.action;
	}

	public void setAction(BusinessInteractionItemActionEnum action) {
		this.action = action;
	}

	public ServiceType getService() {
		return this.service;
	}

	public void setService(ServiceType service) {
		this.service = service;
	}

	public ConnectivityType getConnectivity() {
		return this.connectivity;
	}

	public void setConnectivity(ConnectivityType connectivity) {
		this.connectivity = connectivity;
	}

	public Object getEntity() {
		return this.entity;
	}

	public void setEntity(Object entity) {
		this.entity = entity;
	}

	public ParameterType[] getParameter() {
		return this.parameter;
	}

	public void setParameter(ParameterType[] parameter) {
		this.parameter = parameter;
	}
}
