/*
 * Moves a file between SOAP attachments and the message context for the import and export
 * operations. When a request's operation name or SOAPAction header contains ImportEntity,
 * handleRequest stores the raw stream and bracket-free content ID of the first typed attachment
 * under the ATTACHMENT and ATTACHMENT_NAME properties. For an ExportEntity response,
 * handleResponse reads those two properties back and attaches the stream. Every handler method
 * returns true, so processing continues.
 */
package oracle.communications.inventory.webservice.ws;

import java.io.InputStream;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MimeHeader;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPMessage;

import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.platform.util.Utils;

/**
 * Takes care of the attachments coming in and going out with
 * importEntity/exportEntity.
 */
public class InventoryAttachmentHandler extends GenericHandler {

    private static Log log = LogFactory.getLog(InventoryAttachmentHandler.class);

    /**
     * Set by init and read by getHeaders, so init has to run first.
     */
    private HandlerInfo handlerInfo;
    /**
     * Property keys under which the stream and its content ID travel in the message context.
     */
    public static String ATTACHMENT = "ATTACHMENT";
    public static String ATTACHMENT_NAME = "ATTACHMENT_NAME";

    @Override
    public void init(HandlerInfo hi) {
	this.handlerInfo = hi;
    }

    @Override
    public boolean handleRequest(MessageContext context) {
	SOAPMessageContext smc = (SOAPMessageContext) context;
	log.debug("** Request: " + smc.toString(), new Object[0]);
	log.debug("** OperationName: " + smc.getProperty("weblogic.wsee.ws.server.OperationName"), new Object[0]);
	// The WebLogic server property supplies the operation name. The SOAPAction header read below
	// is a second way to recognise the operation.
	String operationName = smc.getProperty("weblogic.wsee.ws.server.OperationName").toString();
	SOAPMessage message = smc.getMessage();
	MimeHeaders mimeHeaders = message.getMimeHeaders();
	Iterator<?> soapActionHeaders = mimeHeaders.getMatchingHeaders(new String[] { "SOAPAction" });
	// Only the first SOAPAction header is checked. When there is none, the test rests on the
	// operation name alone.
	MimeHeader soapActionHeader = soapActionHeaders.hasNext() ? (MimeHeader) soapActionHeaders.next() : null;

	// handle inbound attachment only for 'import' operation
	if ((operationName != null && operationName.contains("ImportEntity")) || 
		soapActionHeader != null && soapActionHeader.getValue() != null && soapActionHeader.getValue().contains("ImportEntity")) { 
	    Iterator<?> it = message.getAttachments();
	    AttachmentPart ap;
	    while (it != null && it.hasNext()) {
		ap = (AttachmentPart) it.next();
		String cId = ap.getContentId();

		// A bracketed content ID such as <sheet1> is stored as sheet1.
		if (!Utils.isEmpty(cId))
		    cId = cId.replace("<", "").replace(">", "");
		// Parts without a content type are skipped. The first part that has one ends the loop,
		// even if it is not stored.
		if (ap.getContentType() != null) {
		    try {
			int size = ap.getSize();
			ap.getBase64Content();
			// put attachment into message context
			InputStream obj = ap.getRawContent();
			// The stream is stored only when the content ID is non-empty and the size is positive;
			// otherwise both properties stay unset.
			if (!Utils.isEmpty(cId) && size > 0) {
			    smc.setProperty(ATTACHMENT, obj);
			    smc.setProperty(ATTACHMENT_NAME, cId);
			}
		    } catch (Exception e) {
			log.error("error reading SOAP attachment", e, new Object[0]);
			// A read failure is rethrown as a JAXRPCException, which stops the request here.
			throw new JAXRPCException(e);
		    }
		    // only the first attachment with a content type is taken
		    break;
		}
	    }
	}
	return true;
    }

    @Override
    public boolean handleResponse(MessageContext context) {

	SOAPMessageContext smc = (SOAPMessageContext) context;
	// for debugging
	log.debug("** Response: " + smc.getMessage().toString(), new Object[0]);
	log.debug("message : " + smc.getMessage().toString(), new Object[0]);
	
	String operationName = smc.getProperty("weblogic.wsee.ws.server.OperationName").toString();
	log.debug("Operation Name " + operationName, new Object[0]);
	
	SOAPMessage message = smc.getMessage();
	MimeHeaders mimeHeaders = message.getMimeHeaders();
	Iterator<?> soapActionHeaders = mimeHeaders.getMatchingHeaders(new String[] { "SOAPAction" });
	MimeHeader soapActionHeader = soapActionHeaders.hasNext() ? (MimeHeader) soapActionHeaders.next() : null;
	
	// insert attachment into SOAP only in case of "export" operation
	// SOAPAction can be retrieved from MimeHeaders
	if ((operationName != null && operationName.contains("ExportEntity")) ||
		(soapActionHeader != null && soapActionHeader.getValue() != null && soapActionHeader.getValue().contains("ExportEntity"))) {
	    try {
		// These are the same keys that handleRequest fills. Here they are expected to hold the
		// export stream and its content ID.
		InputStream obj = (InputStream) smc.getProperty(ATTACHMENT);
		String cId = (String) smc.getProperty(ATTACHMENT_NAME);

		AttachmentPart ap = message.createAttachmentPart();
		ap.setContentId(cId);
		// The stream is attached with the fixed content type application/xls, whatever its actual
		// format.
		ap.setRawContent(obj, "application/xls");
		
		message.addAttachmentPart(ap);

	    } catch (Exception e) {
		// Errors are only logged, so the response is still sent, without the attachment.
		log.error("error adding SOAP attachment", e, new Object[0]);
	    }
	}
	return true;
    }

    @Override
    public boolean handleFault(MessageContext context) {
	// Faults are only logged at info level, and no attachment is added.
	SOAPMessageContext smc = (SOAPMessageContext) context;
	// for debugging
	log.info("** Fault: " + smc.getMessage().toString(), new Object[0]);
	log.info(smc.getMessage().toString(), new Object[0]);
	return true;
    }

    @Override
    public QName[] getHeaders() {
	return this.handlerInfo.getHeaders();
    }
}
