/*
 * Exposes the inventory web service operations through one endpoint class that can run under
 * either JAX-WS or JAX-RPC. A JAX-WS container injects wsContext, while a JAX-RPC runtime passes a
 * ServletEndpointContext to init. Every business operation builds a fresh adapter for the call and
 * returns its result, so the class keeps no request state besides the two contexts. Interaction
 * and configuration operations go through AdapterRouter, configuration differences through
 * ConfigurationAdapter, and entity operations through NSRMAdapter. Import and export exchange file
 * content through message context properties keyed by InventoryAttachmentHandler constants, and
 * check the JAX-WS context before the JAX-RPC one.
 */
package oracle.communications.inventory.webservice.ws;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.annotation.Resource;
import javax.jws.HandlerChain;
import javax.jws.WebService;
import javax.servlet.http.HttpServletRequest;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import oracle.communications.inventory.sfws.adapter.common.AdapterRouter;
import oracle.communications.inventory.sfws.adapter.configuration.ConfigurationAdapter;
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
import oracle.communications.inventory.webservice.adapter.nsrm.NSRMAdapter;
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

import weblogic.wsee.connection.Connection;
import weblogic.wsee.connection.transport.Transport;
import weblogic.wsee.connection.transport.servlet.HttpServerTransport;
import weblogic.wsee.message.WlMessageContext;

/**
 * The handler chain named Default in handler-config.xml wraps calls to this endpoint. importEntity
 * and exportEntity read and write file data only as message context properties, so this class
 * never touches the SOAP attachment itself. Implementing ServiceLifecycle lets a JAX-RPC runtime
 * hand over its context through init and release it through destroy.
 */
@WebService(
		serviceName="InventoryWS",
		targetNamespace="http://xmlns.oracle.com/communications/inventory/webservice/nsrm",
                endpointInterface="oracle.communications.inventory.webservice.ws.InventoryWSPort")
@HandlerChain(file = "handler-config.xml", name = "Default")
public class InventoryWSPortImpl implements InventoryWSPort, ServiceLifecycle {
	/**
	 * Filled only by JAX-WS resource injection. When nothing injects it, it stays null and the
	 * accessors below fall through to rpcContext.
	 */
	@Resource(name="wsContext")
	private WebServiceContext wsContext;
    /**
     * Set only by init, so it stays null unless a JAX-RPC runtime calls init.
     */
    private ServletEndpointContext rpcContext = null;
    
    public InventoryWSPortImpl() {
    }
    
    /**
     * The cast throws ClassCastException if the runtime passes anything other than a
     * ServletEndpointContext.
     */
    public void init(Object ctx) throws ServiceException {
        rpcContext = (ServletEndpointContext) ctx;
    }

    /**
     * Clears both contexts, so both message context accessors return null afterwards.
     * getRemoteAddress must not be called after this, because it dereferences rpcContext whenever
     * wsContext is null.
     */
    public void destroy() {
        wsContext = null;
        rpcContext = null;
    }

    /**
     * Null-safe accessor for the JAX-WS message context. importEntity and exportEntity test it
     * first to choose the JAX-WS path.
     */
    public MessageContext getWSMessageContext() {
        if (getWSContext() != null)
            return getWSContext().getMessageContext();
        else
            return null;
    }
    
    /**
     * Null-safe accessor for the JAX-RPC message context, used as the fallback when no JAX-WS
     * context exists.
     */
    public javax.xml.rpc.handler.MessageContext getRPCMessageContext() {
        if (getRPCContext() != null)
            return getRPCContext().getMessageContext();
        else
            return null;
    }

    public WebServiceContext getWSContext() {
        return wsContext;
    }
    
    public ServletEndpointContext getRPCContext() {
        return rpcContext;
    }
    
    /**
     * Returns the caller's IP address from whichever stack is active. When wsContext is null,
     * rpcContext must already be set by init. The method returns null only when the connection's
     * transport is not an HttpServerTransport.
     */
    public String getRemoteAddress() {
        if (wsContext != null) {
            // In a servlet-based JAX-WS deployment the SERVLET_REQUEST property holds the
            // HttpServletRequest. If that property is absent, the next line throws
            // NullPointerException.
            HttpServletRequest request = (HttpServletRequest)wsContext.getMessageContext().get(MessageContext.SERVLET_REQUEST);
            return request.getRemoteAddr();
        } else {
            // This cast succeeds only on the WebLogic runtime, whose message context exposes the
            // dispatcher and its connection.
            WlMessageContext msgCtx = (WlMessageContext)rpcContext.getMessageContext();
            Connection conn = msgCtx.getDispatcher().getConnection();
            Transport transport = conn.getTransport();
            if (transport instanceof HttpServerTransport) {
                return ((HttpServerTransport)transport).getRequest().getRemoteAddr();
            } else {
                return null;
            }
        }
    }

    /**
     * Delegates unchanged to a new AdapterRouter. No operation in this class catches anything, so
     * validation, inventory and operation-specific faults reach the caller exactly as the adapters
     * throw them.
     */
    public CaptureInteractionResponseType captureInteraction(
            CaptureInteractionRequestType captureInteractionRequest)
            throws ValidationFaultType, InventoryFaultType,
                   CaptureInteractionFaultType {
        
        return new AdapterRouter().captureInteraction(captureInteractionRequest);
    }

    public ProcessInteractionResponseType processInteraction(
            ProcessInteractionRequestType processInteractionRequest)
            throws ValidationFaultType, InventoryFaultType,
                   ProcessInteractionFaultType {
        
        // Uses the same routing as captureInteraction but reports its own
        // ProcessInteractionFaultType.
        return new AdapterRouter().processInteraction(processInteractionRequest);
    }

    public GetInteractionResponseType getInteraction(
            GetInteractionRequestType interactionRequest)
            throws ValidationFaultType, InventoryFaultType,
                   GetInteractionFaultType {
        
        // Read-only lookup, routed through a fresh AdapterRouter like the other interaction calls.
        return new AdapterRouter().getInteraction(interactionRequest);
    }
    
    @Override
    public GetConfigurationResponseType getConfiguration(
            GetConfigurationRequestType getConfigurationRequest)
            throws ValidationFaultType, GetConfigurationFaultType,
                   InventoryFaultType {

        // Configuration reads and updates share the AdapterRouter path with the interaction
        // operations.
        return new AdapterRouter().getConfiguration(getConfigurationRequest);
    }

    public UpdateInteractionResponseType updateInteraction(
            UpdateInteractionRequestType updateInteractionRequest)
            throws ValidationFaultType, InventoryFaultType,
                   UpdateInteractionFaultType {
        
        // Routed through AdapterRouter; the caller sees UpdateInteractionFaultType for failures
        // specific to this operation.
        return new AdapterRouter().updateInteraction(updateInteractionRequest);
    }
    
    @Override
    public UpdateConfigurationResponseType updateConfiguration(
            UpdateConfigurationRequestType updateConfigurationRequest)
            throws InventoryFaultType, ValidationFaultType,
                   UpdateConfigurationFaultType {
        
        // Goes through AdapterRouter, matching getConfiguration.
        return new AdapterRouter().updateConfiguration(updateConfigurationRequest);
    }

    public GetConfigurationDifferencesResponseType getConfigurationDifferences(
            GetConfigurationDifferencesRequestType getConfigurationDifferencesRequestType)
            throws InventoryFaultType, ValidationFaultType,
                   GetConfigurationDifferencesFaultType {

        // Unlike getConfiguration and updateConfiguration, this bypasses AdapterRouter and goes
        // straight to a new ConfigurationAdapter.
        return new ConfigurationAdapter().getConfigurationDifferences(getConfigurationDifferencesRequestType);
    }

    public CreateEntityResponseType createEntity(
            CreateEntityRequestType createEntityRequest)
            throws ValidationFaultType, InventoryFaultType,
                   CreateEntityFaultType {
        
        // Each entity operation builds its own NSRMAdapter, so no adapter state carries over
        // between requests.
        return new NSRMAdapter().createEntity(createEntityRequest);
    }

    public FindEntityResponseType findEntity(
            FindEntityRequestType findEntityRequest) throws ValidationFaultType,
                                                            FindEntityFaultType,
                                                            InventoryFaultType {
      
      // Search results come back directly from NSRMAdapter.findEntity, with no filtering here.
      return new NSRMAdapter().findEntity(findEntityRequest);
    }

    public UpdateEntityResponseType updateEntity(
            UpdateEntityRequestType updateEntityRequest)
            throws ValidationFaultType, UpdateEntityFaultType,
                   InventoryFaultType {

        // Passed through unchanged to NSRMAdapter.
        return new NSRMAdapter().updateEntity(updateEntityRequest);
    }

    public DeleteEntityResponseType deleteEntity(
            DeleteEntityRequestType deleteEntityRequest)
            throws ValidationFaultType, InventoryFaultType,
                   DeleteEntityFaultType {

        // Passed through unchanged to NSRMAdapter.
        return new NSRMAdapter().deleteEntity(deleteEntityRequest);
    }

    public ReserveEntityResponseType reserveResource(
            ReserveEntityRequestType reserveEntityRequest)
            throws ValidationFaultType, InventoryFaultType,
                   ReserveEntityFaultType {

        // The operation is named reserveResource but takes ReserveEntityRequestType; it calls the
        // adapter method of the same operation name.
        return new NSRMAdapter().reserveResource(reserveEntityRequest);
    }

    public UnreserveEntityResponseType unreserveEntity(
            UnreserveEntityRequestType unreserveEntityRequest)
            throws ValidationFaultType, InventoryFaultType,
                   UnreserveEntityFaultType {

        // Passed through unchanged to NSRMAdapter.
        return new NSRMAdapter().unreserveEntity(unreserveEntityRequest);
    }

    public UpdateReservationResponseType updateReservation(
            UpdateReservationRequestType updateReservationRequest)
            throws ValidationFaultType, InventoryFaultType,
                   UpdateReservationFaultType {

        // Changes to an existing reservation go through NSRMAdapter, like reserveResource and
        // unreserveEntity.
        return new NSRMAdapter().updateReservation(updateReservationRequest);
    }

    public ImportEntityResponseType importEntity(
            ImportEntityRequestType importAttachmentRequest)
            throws ValidationFaultType, InventoryFaultType,
                   ImportEntityFaultType {

        // The request object is not consulted; the file and its name come from message context
        // properties under the InventoryAttachmentHandler keys. The JAX-WS context is used when
        // present. If neither context exists, both values stay null and are still passed to the
        // adapter.
        InputStream attachment = null;
        String filename = null;
        if (getWSMessageContext() != null) {
            MessageContext context = getWSMessageContext();
            attachment = (InputStream)context.get(InventoryAttachmentHandler.ATTACHMENT);
            filename = (String)context.get(InventoryAttachmentHandler.ATTACHMENT_NAME);
        } else if (getRPCMessageContext() != null) {
            // JAX-RPC holds the same values as properties, read with getProperty instead of get.
            javax.xml.rpc.handler.MessageContext context = getRPCMessageContext();
            attachment = (InputStream)context.getProperty(InventoryAttachmentHandler.ATTACHMENT);
            filename = (String)context.getProperty(InventoryAttachmentHandler.ATTACHMENT_NAME);
        }
        return new NSRMAdapter().importEntity(filename, attachment);
    }

    public ExportEntityResponseType exportEntity(
            ExportEntityRequestType request) throws ValidationFaultType,
                                                    ExportEntityFaultType,
                                                    InventoryFaultType {

            // Runs the export and returns a response that is built empty here and never filled.
            // The file content reaches the caller only through the message context properties set
            // below.
            NSRMAdapter adapter = new NSRMAdapter();
            ExportEntityResponseType response = new ExportEntityResponseType();
            // The cast requires the adapter to return a ByteArrayOutputStream; any other stream
            // type throws ClassCastException.
            ByteArrayOutputStream outStream = (ByteArrayOutputStream)adapter.exportEntity(request);
            InputStream inputStream = null;
            String fileName = "export.xls";
            // A null, empty or whitespace-only name keeps the default. For example, "  " trims to
            // "" and yields export.xls, while " a.xls " is non-blank and is kept with its spaces.
            if (request.getFileName() != null && !request.getFileName().trim().equals(""))
                fileName = request.getFileName();
            // With a null stream no context property is set, so the caller receives only the empty
            // response.
            if (outStream != null) {
                // Copies the whole buffer into a new input stream, which the context holds after
                // this method returns.
                inputStream = new ByteArrayInputStream(outStream.toByteArray());

                if (getWSMessageContext() != null) {
                    MessageContext context = getWSMessageContext();
                    context.put(InventoryAttachmentHandler.ATTACHMENT, inputStream);
                    context.put(InventoryAttachmentHandler.ATTACHMENT_NAME, fileName);
                } else if (getRPCMessageContext() != null) {
                    // The JAX-RPC context must be a SOAPMessageContext here. Its setProperty calls
                    // mirror the put calls on the JAX-WS path and use the same keys.
                    SOAPMessageContext sOAPMessageContext = (SOAPMessageContext)getRPCMessageContext();
                    sOAPMessageContext.setProperty(InventoryAttachmentHandler.ATTACHMENT, inputStream);
                    sOAPMessageContext.setProperty(InventoryAttachmentHandler.ATTACHMENT_NAME, fileName);
                }
            }

        return response;
    }

    public AssociateEntityResponseType associateEntity(
            AssociateEntityRequestType associateEntityRequest)
            throws ValidationFaultType, AssociateEntityFaultType,
                   InventoryFaultType {

        // Passed through unchanged to NSRMAdapter.
        return new NSRMAdapter().associateEntity(associateEntityRequest);
    }

    public DisassociateEntityResponseType disassociateEntity(
            DisassociateEntityRequestType disassociateEntityRequest)
            throws ValidationFaultType, InventoryFaultType,
                   DisassociateEntityFaultType {

        // The counterpart of associateEntity, again through a fresh NSRMAdapter.
        return new NSRMAdapter().disassociateEntity(disassociateEntityRequest);
    }
}
