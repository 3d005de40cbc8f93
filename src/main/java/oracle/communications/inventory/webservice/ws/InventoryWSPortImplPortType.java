/*
 * Declares the remote interface for eighteen inventory operations in JAX-RPC style. The interface
 * extends java.rmi.Remote, and every method adds RemoteException to its declared faults, as
 * JAX-RPC requires of a service endpoint interface. The operation names and the request, response
 * and fault types match the public operations of InventoryWSPortImpl. Each call takes one request
 * object and returns one response object, and business errors surface as the declared fault types.
 */
package oracle.communications.inventory.webservice.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionResponseType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesFaultType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesResponseType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationResponseType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.FindEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationFaultType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationResponseType;

/**
 * Callers see transport errors as RemoteException. Service errors arrive as ValidationFaultType,
 * InventoryFaultType or the operation's own fault type, and the order within each throws list
 * carries no meaning.
 */
public interface InventoryWSPortImplPortType extends Remote {
    /**
     * The same-named operation in InventoryWSPortImpl is served by ConfigurationAdapter rather
     * than AdapterRouter.
     */
    public GetConfigurationDifferencesResponseType getConfigurationDifferences(GetConfigurationDifferencesRequestType getConfigurationDifferencesRequestType) throws RemoteException, InventoryFaultType, ValidationFaultType, GetConfigurationDifferencesFaultType;
    /**
     * Routed through AdapterRouter in InventoryWSPortImpl.
     */
    public UpdateConfigurationResponseType updateConfiguration(UpdateConfigurationRequestType updateConfigurationRequest) throws RemoteException, InventoryFaultType, ValidationFaultType, UpdateConfigurationFaultType;
    /**
     * In InventoryWSPortImpl the response comes back empty. The exported bytes go into message
     * context properties with a file name taken from the request, or export.xls when that name is
     * blank.
     */
    public ExportEntityResponseType exportEntity(ExportEntityRequestType request) throws RemoteException, ValidationFaultType, ExportEntityFaultType, InventoryFaultType;
    /**
     * Handled by NSRMAdapter in InventoryWSPortImpl, as are all the entity and reservation
     * operations here.
     */
    public FindEntityResponseType findEntity(FindEntityRequestType findEntityRequest) throws RemoteException, ValidationFaultType, FindEntityFaultType, InventoryFaultType;
    /**
     * The fault list matches the implementation's updateEntity, with RemoteException added.
     */
    public UpdateEntityResponseType updateEntity(UpdateEntityRequestType updateEntityRequest) throws RemoteException, ValidationFaultType, UpdateEntityFaultType, InventoryFaultType;
    /**
     * Reservation changes go to NSRMAdapter alongside reserveResource and unreserveEntity.
     */
    public UpdateReservationResponseType updateReservation(UpdateReservationRequestType updateReservationRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, UpdateReservationFaultType;
    /**
     * Routed through AdapterRouter in InventoryWSPortImpl.
     */
    public UpdateInteractionResponseType updateInteraction(UpdateInteractionRequestType updateInteractionRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, UpdateInteractionFaultType;
    /**
     * Creation failures specific to this operation arrive as CreateEntityFaultType.
     */
    public CreateEntityResponseType createEntity(CreateEntityRequestType createEntityRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, CreateEntityFaultType;
    /**
     * Deletion failures specific to this operation arrive as DeleteEntityFaultType.
     */
    public DeleteEntityResponseType deleteEntity(DeleteEntityRequestType deleteEntityRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, DeleteEntityFaultType;
    /**
     * In InventoryWSPortImpl the file and its name come from message context properties, so a
     * client supplies the file outside this request object.
     */
    public ImportEntityResponseType importEntity(ImportEntityRequestType importAttachmentRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, ImportEntityFaultType;
    /**
     * Routed through AdapterRouter in InventoryWSPortImpl.
     */
    public GetInteractionResponseType getInteraction(GetInteractionRequestType interactionRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, GetInteractionFaultType;
    /**
     * Routed through AdapterRouter in InventoryWSPortImpl, unlike getConfigurationDifferences.
     */
    public GetConfigurationResponseType getConfiguration(GetConfigurationRequestType getConfigurationRequest) throws RemoteException, ValidationFaultType, GetConfigurationFaultType, InventoryFaultType;
    /**
     * Handled by NSRMAdapter in InventoryWSPortImpl.
     */
    public AssociateEntityResponseType associateEntity(AssociateEntityRequestType associateEntityRequest) throws RemoteException, ValidationFaultType, AssociateEntityFaultType, InventoryFaultType;
    /**
     * Routed through AdapterRouter in InventoryWSPortImpl.
     */
    public CaptureInteractionResponseType captureInteraction(CaptureInteractionRequestType captureInteractionRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, CaptureInteractionFaultType;
    /**
     * Routed through AdapterRouter in InventoryWSPortImpl.
     */
    public ProcessInteractionResponseType processInteraction(ProcessInteractionRequestType processInteractionRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, ProcessInteractionFaultType;
    /**
     * Handled by NSRMAdapter in InventoryWSPortImpl.
     */
    public UnreserveEntityResponseType unreserveEntity(UnreserveEntityRequestType unreserveEntityRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, UnreserveEntityFaultType;
    /**
     * The operation is named reserveResource although its types are ReserveEntity ones, so clients
     * must call it by this name.
     */
    public ReserveEntityResponseType reserveResource(ReserveEntityRequestType reserveEntityRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, ReserveEntityFaultType;
    /**
     * Handled by NSRMAdapter in InventoryWSPortImpl; it undoes associateEntity.
     */
    public DisassociateEntityResponseType disassociateEntity(DisassociateEntityRequestType disassociateEntityRequest) throws RemoteException, ValidationFaultType, InventoryFaultType, DisassociateEntityFaultType;
}
