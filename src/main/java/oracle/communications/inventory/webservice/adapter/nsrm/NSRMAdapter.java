/*
 * Exposes the NSRM inventory web service operations by wrapping each call to a delegate in a
 * common envelope. Every operation opens a user environment. All operations except importEntity
 * and exportEntity also open a transaction and attach the user environment to it. The request then
 * goes to a delegate obtained from WebServiceDelegateFactory: entity operations pick the delegate
 * from the request itself, and the three reservation operations use the reservation delegate. On
 * normal return the transaction goes through commitOrRollback, while any Throwable leads to a
 * rollback and is rethrown as a fault built by FaultFactory. In each finally block, every response
 * except the export stream gets a one-entry status message and the collected feedback, and then
 * the user environment is ended.
 */
package oracle.communications.inventory.webservice.adapter.nsrm;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.webservice.adapter.common.FaultFactory;
import oracle.communications.inventory.webservice.adapter.common.FeedbackUtils;
import oracle.communications.inventory.webservice.delegate.ReservationDelegate;
import oracle.communications.inventory.webservice.delegate.WebServiceDelegate;
import oracle.communications.inventory.webservice.delegate.WebServiceDelegateFactory;
import oracle.communications.inventory.webservice.delegate.WebServiceEntityDelegate;
import oracle.communications.inventory.webservice.framework.InventoryAdapterRoot;
import oracle.communications.inventory.webservice.framework.InventoryTransactionValue;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityFaultType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationResponseType;

/**
 * Declares no instance fields of its own; the user environment and the transaction of each call
 * live only in local variables of that method.
 */
@SuppressWarnings("unused")
public class NSRMAdapter extends InventoryAdapterRoot {

	/** The Constant log. */
	private static Log log = LogFactory.getLog(NSRMAdapter.class);

	/**
	 * Status texts placed as the only element of a response's messages array in the finally
	 * blocks. FAILED is used when the user environment reports errors, and SUCCESS otherwise,
	 * including when no user environment was ever started.
	 */
	private static final String SUCCESS = "Success";
	private static final String FAILED = "Failed";

	/**
	 * Creates an inventory entity through the delegate matching the request.
	 * 
	 * @param request the request
	 * @return the create entity response type
	 * @throws CreateEntityFaultType the create entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public CreateEntityResponseType createEntity(CreateEntityRequestType request) throws CreateEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.createEntity entered");
		}
		// This default response is returned unchanged when no delegate is found, so the caller
		// then gets an empty response carrying only the status message and feedback.
		CreateEntityResponseType response = new CreateEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			// Order matters: the user environment must exist before the transaction can be bound
			// to it. If startUserEnvironment throws, userEnvironment stays null and the finally
			// block skips the hasErrors check.
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			// The factory chooses the delegate from the request object. A delegate that is not a
			// WebServiceEntityDelegate fails the cast with ClassCastException, which the Throwable
			// handler turns into a fault after rollback.
			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate(request);
			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).createEntity(request);
			}

			// Reached only when the delegate returned normally; an exception from the delegate
			// skips this call and goes to the rollback path instead.
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.createEntity completed");
			}
		} catch (Throwable t) {

			// Rollback is wrapped on its own so that a failure there is only logged. The original
			// throwable t is then still the one converted into the fault, rather than being
			// replaced by the rollback exception.
			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.createEntity");
			// FaultFactory maps the throwable to the fault thrown to the web service caller, and
			// the finally block still runs before that fault leaves the method.
			throw FaultFactory.getFaultType(t);
		} finally {
			// Runs on both paths. On success it decides the returned status: a delegate that
			// records errors in the user environment without throwing yields messages {"Failed"},
			// even though commitOrRollback was called. On the exception path the response is only
			// handed to endUserEnvironment, because the fault is thrown instead of returning it.
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			// Feedback is copied into the response before endUserEnvironment receives that same
			// response object.
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.createEntity exited");
		}
		return response;
	}

	/**
	 * Finds inventory entities through the delegate matching the request.
	 * 
	 * @param request the request
	 * @return the find entity response type
	 * @throws FindEntityFaultType the find entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public FindEntityResponseType findEntity(FindEntityRequestType request) throws FindEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.findEntity entered");
		}
		FindEntityResponseType response = new FindEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			// Same envelope as createEntity. The lookup is also handled by commitOrRollback and,
			// on error, by rollback, exactly like the writing operations.
			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate(request);

			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).findEntity(request);
			}

			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.findEntity completed");
			}
		} catch (Throwable t) {

			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.findEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.findEntity exited");
		}
		return response;
	}

	/**
	 * Updates an inventory entity through the delegate matching the request.
	 * 
	 * @param request the request
	 * @return the update Entity response type
	 * @throws UpdateEntityFaultType the update entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public UpdateEntityResponseType updateEntity(UpdateEntityRequestType request) throws UpdateEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.updateEntity entered");
		}
		UpdateEntityResponseType response = new UpdateEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			// The delegate is selected from the update request. If none is found, the empty
			// UpdateEntityResponseType built above is returned with only status and feedback.
			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate(request);
			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).updateEntity(request);
			}

			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.updateEntity completed");
			}
		} catch (Throwable t) {
			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.updateEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.updateEntity exited");
		}
		return response;
	}

	/**
	 * Deletes an inventory entity through the delegate matching the request.
	 * 
	 * @param request the request
	 * @return the delete entity response type
	 * @throws DeleteEntityFaultType the delete entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public DeleteEntityResponseType deleteEntity(DeleteEntityRequestType request) throws DeleteEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.deleteEntity entered");
		}
		DeleteEntityResponseType response = new DeleteEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate(request);
			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).deleteEntity(request);
			}
			// Reached only if the delegate's deleteEntity returned without throwing, so a delete
			// that throws part way goes to rollback rather than commitOrRollback.
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.deleteEntity completed");
			}
		} catch (Throwable t) {
			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.deleteEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.deleteEntity exited");
		}
		return response;
	}

	/**
	 * Reserves resources through the reservation delegate, which is fetched without looking at the
	 * request. The envelope of user environment, transaction, commit or rollback, fault conversion
	 * and status message is the same as in createEntity.
	 */
	public ReserveEntityResponseType reserveResource(ReserveEntityRequestType request) throws ReserveEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.reserveResource entered");
		}

		ReserveEntityResponseType response = new ReserveEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			// The cast fails with ClassCastException if the factory returns another type, and that
			// error takes the rollback path like any other throwable. A null result skips the call
			// and leaves the default response in place.
			ReservationDelegate delegate = (ReservationDelegate) WebServiceDelegateFactory.getReservationDelegate();
			if (delegate != null) {
				response = delegate.reserveEntity(request);
			}
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.reserveEntity completed");
			}
		} catch (Throwable t) {
			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.reserveEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				// Status and feedback are filled here just as for the entity operations,
				// independent of whether the reservation delegate was found.
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);

		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.reserveEntity exited");
		}
		return response;
	}

	/**
	 * Releases a reservation through the reservation delegate inside the same transaction envelope
	 * as reserveResource, and declares ReserveEntityFaultType as its operation-specific fault.
	 */
	public UnreserveEntityResponseType unreserveEntity(UnreserveEntityRequestType request) throws ReserveEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.unreserveEntity entered");
		}

		UnreserveEntityResponseType response = new UnreserveEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			ReservationDelegate delegate = (ReservationDelegate) WebServiceDelegateFactory.getReservationDelegate();
			if (delegate != null) {
				// Any throwable from the delegate skips the commit below and lands in the rollback
				// handler.
				response = delegate.unreserveEntity(request);
			}
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.unreserveEntity completed");
			}
		} catch (Throwable t) {
			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.unreserveEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);

		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.unreserveEntity exited");
		}
		return response;
	}


	/**
	 * Changes an existing reservation via the reservation delegate's updateReservation, with the
	 * same setup, commit, rollback and status handling as reserveResource.
	 */
	public UpdateReservationResponseType updateReservation(UpdateReservationRequestType request)
			throws ReserveEntityFaultType, InventoryFaultType, ValidationFaultType {

		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.updateReservation entered");
		}

		UpdateReservationResponseType response = new UpdateReservationResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			ReservationDelegate delegate = (ReservationDelegate) WebServiceDelegateFactory.getReservationDelegate();
			if (delegate != null) {
				response = delegate.updateReservation(request);
			}
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.updateReservation completed");
			}
		} catch (Throwable t) {
			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.updateReservation");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);

		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.updateReservation exited");
		}
		return response;
	}


	
	/**
	 * Imports inventory entities from the attached file through the entity delegate.
	 * 
	 * @param filename the name of the attached file
	 * @param attachment the attached file content
	 * @return the import Entity response type
	 * @throws ImportEntityFaultType the import entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public ImportEntityResponseType importEntity(String filename, InputStream attachment) throws ImportEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.importEntity entered");
		}
		ImportEntityResponseType response = new ImportEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			// No transaction is started in this method, so transValue stays null for the later
			// commitOrRollback and rollback calls, and the user environment is not bound to any
			// transaction.
			userEnvironment = startUserEnvironment();

			// The delegate is consulted only when a non-empty filename and a non-null stream are
			// both given. When Utils.isEmpty reports the filename empty, or the attachment is
			// null, the import is skipped and the empty default response is returned with its
			// status taken from the user environment.
			if (!Utils.isEmpty(filename) && (attachment != null)) {
				// The null is cast to InventoryRequestType to pick that overload of
				// getWebServiceDelegate, so the lookup has no request data to inspect. The
				// filename and stream go only to the delegate's importEntity.
				WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate((InventoryRequestType) null);
				if (delegate != null) {
					response = ((WebServiceEntityDelegate) delegate).importEntity(filename, attachment);
				}
			}

			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.importEntity completed");
			}
		} catch (Throwable t) {

			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.importEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.importEntity exited");
		}
		return response;
	}

	/**
	 * Exports inventory entities through the entity delegate.
	 * 
	 * @param exportEntityRequest the request
	 * @return the exported content stream
	 * @throws ExportEntityFaultType the export entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public OutputStream exportEntity(ExportEntityRequestType exportEntityRequest) throws ExportEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.exportEntity entered");
		}
		// The result is a stream rather than a response type, and it stays null when no delegate
		// is found.
		OutputStream response = null;
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			// As in importEntity, no transaction is started and transValue stays null when it
			// reaches commitOrRollback or rollback.
			userEnvironment = startUserEnvironment();
			// Casting null to ExportEntityRequestType selects that overload of the lookup. The
			// actual exportEntityRequest is passed only to the delegate's exportEntity, not to the
			// factory.
			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate((ExportEntityRequestType) null);
			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).exportEntity(exportEntityRequest);
			}

			commitOrRollback(transValue);
		} catch (Throwable t) {

			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.exportEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			// With no response object to fill, no status message or feedback is set, and
			// endUserEnvironment receives null in place of a response.
			endUserEnvironment(userEnvironment, null);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.exportEntity exited");
		}
		return response;
	}

	/**
	 * Associates inventory entities through the delegate matching the request.
	 * 
	 * @param request the request
	 * @return the associate Entity response type
	 * @throws ImportEntityFaultType the import entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public AssociateEntityResponseType associateEntity(AssociateEntityRequestType request) throws ImportEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.associateEntity entered");
		}
		AssociateEntityResponseType response = new AssociateEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			// The delegate is selected from the associate request. The association runs inside the
			// transaction, so a throw from the delegate leads to rollback instead of
			// commitOrRollback.
			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate(request);
			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).associateEntity(request);
			}
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.associateEntity completed");
			}
		} catch (Throwable t) {

			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.associateEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			// The status reflects only the user environment's error state, not whether a delegate
			// was found. A request with no matching delegate still returns {"Success"} when no
			// errors were recorded.
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.associateEntity exited");
		}
		return response;
	}

	/**
	 * Disassociates inventory entities through the delegate matching the request.
	 * 
	 * @param request the request
	 * @return the disassociate Entity response type
	 * @throws ImportEntityFaultType the import entity fault type
	 * @throws InventoryFaultType the inventory fault type
	 */
	public DisassociateEntityResponseType disassociateEntity(DisassociateEntityRequestType request) throws ImportEntityFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.disassociateEntity entered");
		}
		DisassociateEntityResponseType response = new DisassociateEntityResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			// Same lookup as associateEntity. The cast to WebServiceEntityDelegate applies here
			// too, and a failed cast is converted into a fault after rollback.
			WebServiceDelegate delegate = WebServiceDelegateFactory.getWebServiceDelegate(request);
			if (delegate != null) {
				response = ((WebServiceEntityDelegate) delegate).disassociateEntity(request);
			}
			// Only reached after the delegate's disassociateEntity returned normally; any
			// throwable goes to the handler below instead.
			commitOrRollback(transValue);
			if (log.isDebugEnabled()) {
				log.debug("", "NSRMAdapter.disassociateEntity completed");
			}
		} catch (Throwable t) {

			try {
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "NSRMAdapter.disassociateEntity");
			throw FaultFactory.getFaultType(t);
		} finally {
			// Evaluated even when a fault is being thrown. In that case the status is written onto
			// a response that is passed only to endUserEnvironment and never returned to the
			// caller.
			if ((userEnvironment != null) && userEnvironment.hasErrors()) {
				response.setMessages(new String[] { FAILED });
			} else {
				response.setMessages(new String[] { SUCCESS });
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled()) {
			log.debug("", "NSRMAdapter.disassociateEntity exited");
		}
		return response;
	}
}
