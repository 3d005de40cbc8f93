/*
 * Declares the SOAP contract for an inventory web service as a JAX-WS endpoint interface. Each
 * method is one operation that takes a single request document and returns a single response
 * document, or raises one of its declared faults. The operations fall into three groups by XML
 * namespace: business interactions (capture, process, update, get), configurations (get, get
 * differences, update), and entities in the nsrm namespace (create, find, update, delete, reserve,
 * unreserve, update reservation, import, export, associate, disassociate). The interface holds no
 * state and imposes no call order; an implementing class supplies behaviour and the referenced
 * WSDL supplies the wire schema. Every operation lists its own fault plus InventoryFaultType and
 * ValidationFaultType.
 */
package oracle.communications.inventory.webservice.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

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
 * The name and targetNamespace set the QName of the WSDL port type. The wsdlLocation points the
 * JAX-WS runtime at the packaged WSDL, which must agree with every annotation below.
 * Document/literal with BARE parameter style means each SOAP body carries exactly one element. The
 * method's single parameter is that request element and its return value is the response element,
 * with no wrapper element named after the operation. A second body parameter on any method would
 * not fit BARE style unless it were bound as a header.
 */
@WebService(name = "InventoryWSPort", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", wsdlLocation = "/wsdls/InventoryWS.wsdl")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface InventoryWSPort {

    /**
     * @param captureInteractionRequest
     * @return returns oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionResponseType
     * @throws InventoryFaultType
     * @throws CaptureInteractionFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "CaptureInteraction", action = "http://xmlns.oracle.com/communications/inventory/webservice/CaptureInteraction")
    @WebResult(name = "captureInteractionResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction")
    public CaptureInteractionResponseType captureInteraction(@WebParam(name = "captureInteractionRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction", partName = "captureInteractionRequest")
    CaptureInteractionRequestType captureInteractionRequest)
            throws CaptureInteractionFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * @param processInteractionRequest
     * @return returns oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionResponseType
     * @throws InventoryFaultType
     * @throws ProcessInteractionFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "ProcessInteraction", action = "http://xmlns.oracle.com/communications/inventory/webservice/ProcessInteraction")
    @WebResult(name = "processInteractionResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction")
    public ProcessInteractionResponseType processInteraction(@WebParam(name = "processInteractionRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction", partName = "processInteractionRequest")
    ProcessInteractionRequestType processInteractionRequest)
            throws InventoryFaultType, ProcessInteractionFaultType, ValidationFaultType;

    /**
     * @param updateInteractionRequest
     * @return returns oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionResponseType
     * @throws InventoryFaultType
     * @throws UpdateInteractionFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "UpdateInteraction", action = "http://xmlns.oracle.com/communications/inventory/webservice/UpdateInteraction")
    @WebResult(name = "updateInteractionResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction")
    public UpdateInteractionResponseType updateInteraction(@WebParam(name = "updateInteractionRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction", partName = "updateInteractionRequest")
    UpdateInteractionRequestType updateInteractionRequest)
            throws InventoryFaultType, UpdateInteractionFaultType, ValidationFaultType;

    /**
     * @param getInteractionRequest
     * @return returns oracle.communications.inventory.sfws.businessinteraction.GetInteractionResponseType
     * @throws InventoryFaultType
     * @throws GetInteractionFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "GetInteraction", action = "http://xmlns.oracle.com/communications/inventory/webservice/GetInteraction")
    @WebResult(name = "getInteractionResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction")
    public GetInteractionResponseType getInteraction(@WebParam(name = "getInteractionRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/businessinteraction", partName = "getInteractionRequest")
    GetInteractionRequestType getInteractionRequest)
            throws InventoryFaultType, GetInteractionFaultType, ValidationFaultType;

    /**
     * @param getConfigurationRequest
     * @return returns oracle.communications.inventory.sfws.configuration.GetConfigurationResponseType
     * @throws InventoryFaultType
     * @throws GetConfigurationFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "GetConfiguration", action = "http://xmlns.oracle.com/communications/inventory/webservice/GetConfiguration")
    @WebResult(name = "getConfigurationResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/configuration")
    public GetConfigurationResponseType getConfiguration(@WebParam(name = "getConfigurationRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/configuration", partName = "getConfigurationRequest")
    GetConfigurationRequestType getConfigurationRequest)
            throws InventoryFaultType, GetConfigurationFaultType, ValidationFaultType;

    /**
     * @param getConfigurationDifferencesRequest
     * @return returns
     * oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesResponseType
     * @throws InventoryFaultType
     * @throws GetConfigurationDifferencesFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "GetConfigurationDifferences", action = "http://xmlns.oracle.com/communications/inventory/webservice/GetConfigurationDifferences")
    @WebResult(name = "getConfigurationDifferencesResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/configuration")
    public GetConfigurationDifferencesResponseType getConfigurationDifferences(@WebParam(name = "getConfigurationDifferencesRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/configuration", partName = "getConfigurationDifferencesRequest")
    GetConfigurationDifferencesRequestType getConfigurationDifferencesRequest)
            throws InventoryFaultType, GetConfigurationDifferencesFaultType, ValidationFaultType;

    /**
     * @param updateConfigurationRequest
     * @return returns oracle.communications.inventory.sfws.configuration.UpdateConfigurationResponseType
     * @throws InventoryFaultType
     * @throws UpdateConfigurationFaultType
     * @throws ValidationFaultType
     */
    @WebMethod(operationName = "UpdateConfiguration", action = "http://xmlns.oracle.com/communications/inventory/webservice/UpdateConfiguration")
    @WebResult(name = "updateConfigurationResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/configuration")
    public UpdateConfigurationResponseType updateConfiguration(@WebParam(name = "updateConfigurationRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/configuration", partName = "updateConfigurationRequest")
    UpdateConfigurationRequestType updateConfigurationRequest)
            throws InventoryFaultType, UpdateConfigurationFaultType, ValidationFaultType;

    @WebMethod(operationName = "CreateEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/CreateEntity")
    @WebResult(name = "createEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public CreateEntityResponseType createEntity(
            @WebParam(name = "createEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "createEntityRequest")
            CreateEntityRequestType createEntityRequest)
            throws CreateEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * Follows the same single-element pattern: a findEntityRequest element in and a
     * findEntityResponse element out. If the implementation throws FindEntityFaultType,
     * InventoryFaultType or ValidationFaultType, JAX-WS returns it as the matching declared SOAP
     * fault instead of a response. An unchecked exception instead reaches the client as a generic
     * server fault rather than one of these three.
     */
    @WebMethod(operationName = "FindEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/FindEntity")
    @WebResult(name = "findEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public FindEntityResponseType findEntity(
            @WebParam(name = "findEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "findEntityRequest")
            FindEntityRequestType findEntityRequest)
            throws FindEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * Request and response elements are updateEntityRequest and updateEntityResponse in nsrm. The
     * Java method name is not part of the wire contract, because operationName fixes the WSDL
     * operation as UpdateEntity. The method can therefore be renamed in Java without affecting
     * callers, but the annotation values cannot change without breaking them.
     */
    @WebMethod(operationName = "UpdateEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/UpdateEntity")
    @WebResult(name = "updateEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public UpdateEntityResponseType updateEntity(
            @WebParam(name = "updateEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "updateEntityRequest")
            UpdateEntityRequestType updateEntityRequest)
            throws UpdateEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * Same contract shape as the other entity operations, using the DeleteEntity action and the
     * deleteEntityRequest body element. With BARE style the runtime can pick the target method
     * from the body element's QName, so two operations sharing one request QName would be
     * ambiguous. Every request element QName declared in this interface is distinct.
     */
    @WebMethod(operationName = "DeleteEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/DeleteEntity")
    @WebResult(name = "deleteEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public DeleteEntityResponseType deleteEntity(
            @WebParam(name = "deleteEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "deleteEntityRequest")
            DeleteEntityRequestType deleteEntityRequest)
            throws DeleteEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * The WSDL operation and SOAPAction use the name ReserveResource. The request and response
     * elements and the specific fault use the ReserveEntity types instead. A client therefore
     * sends the ReserveResource action with a reserveEntityRequest body and receives a
     * reserveEntityResponse. The Java parameter name is irrelevant on the wire, since the element
     * name comes from the annotation.
     */
    @WebMethod(operationName = "ReserveResource", action = "http://xmlns.oracle.com/communications/inventory/webservice/ReserveResource")
    @WebResult(name = "reserveEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public ReserveEntityResponseType reserveResource(
            @WebParam(name = "reserveEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "reserveEntityRequest")
            ReserveEntityRequestType parameter)
            throws ReserveEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * Takes an unreserveEntityRequest element and returns unreserveEntityResponse, both in nsrm,
     * with UnreserveEntityFaultType as its specific fault. As in the reserve operation, the
     * generic parameter name never reaches the WSDL. Only the name, targetNamespace and partName
     * attributes shape the message and its part.
     */
    @WebMethod(operationName = "UnreserveEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/UnreserveEntity")
    @WebResult(name = "unreserveEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public UnreserveEntityResponseType unreserveEntity(
            @WebParam(name = "unreserveEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "unreserveEntityRequest")
            UnreserveEntityRequestType parameter)
            throws UnreserveEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * Operation UpdateReservation takes updateReservationRequest in and returns
     * updateReservationResponse. Its specific fault, UpdateReservationFaultType, is a different
     * type from the one declared by UpdateEntity. A client that handles faults per operation must
     * therefore catch each type separately.
     */
    @WebMethod(operationName = "UpdateReservation", action = "http://xmlns.oracle.com/communications/inventory/webservice/UpdateReservation")
    @WebResult(name = "updateReservationResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public UpdateReservationResponseType updateReservation(
            @WebParam(name = "updateReservationRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "updateReservationRequest")
            UpdateReservationRequestType parameter)
            throws UpdateReservationFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * The request element here is named importEntityRequestType, while its WSDL part is named
     * importEntityRequest. In BARE style the element QName on the wire comes from the name
     * attribute, so a client sends an importEntityRequestType element in nsrm. Changing either
     * value requires the WSDL at wsdlLocation to change with it.
     */
    @WebMethod(operationName = "ImportEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/ImportEntity")
    @WebResult(name = "importEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public ImportEntityResponseType importEntity(
            @WebParam(name = "importEntityRequestType", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "importEntityRequest")
            ImportEntityRequestType parameter)
            throws ImportEntityFaultType, InventoryFaultType, ValidationFaultType;

    @WebMethod(operationName = "ExportEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/ExportEntity")
    @WebResult(name = "exportEntityResponseType", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public ExportEntityResponseType exportEntity(
            @WebParam(name = "exportEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "exportEntityRequest")
            ExportEntityRequestType parameter)
            throws ExportEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * Takes an associateEntityRequest and returns an associateEntityResponse. It declares
     * AssociateEntityFaultType alongside the two fault types shared by every operation in this
     * interface.
     */
    @WebMethod(operationName = "AssociateEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/AssociateEntity")
    @WebResult(name = "associateEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public AssociateEntityResponseType associateEntity(
            @WebParam(name = "associateEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "associateEntityRequest")
            AssociateEntityRequestType parameter)
            throws AssociateEntityFaultType, InventoryFaultType, ValidationFaultType;

    /**
     * The last operation of the port takes a disassociateEntityRequest, returns a
     * disassociateEntityResponse and declares DisassociateEntityFaultType. Any operation added
     * after it also needs a matching operation in the WSDL at wsdlLocation. It also needs a
     * request element QName not used elsewhere, so BARE dispatch stays unambiguous.
     */
    @WebMethod(operationName = "DisassociateEntity", action = "http://xmlns.oracle.com/communications/inventory/webservice/DisassociateEntity")
    @WebResult(name = "disassociateEntityResponse", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm")
    public DisassociateEntityResponseType disassociateEntity(
            @WebParam(name = "disassociateEntityRequest", targetNamespace = "http://xmlns.oracle.com/communications/inventory/webservice/nsrm", partName = "disassociateEntityRequest")
            DisassociateEntityRequestType parameter)
            throws DisassociateEntityFaultType, InventoryFaultType, ValidationFaultType;

}
