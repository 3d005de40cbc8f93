/*
 * Adapts four business-interaction web-service operations (capture, process, get and update) onto
 * the inventory API. Every operation follows the same path: open a user environment and a
 * transaction bound to it, validate the request with InteractionValidator, delegate to
 * InteractionUtils or BusinessInteractionManager, then map the resulting BusinessInteraction into
 * the response through InteractionMapper at a chosen response level. Errors gather in the feedback
 * read through FeedbackUtils and are checked after each step. Operations that change state commit
 * part-way and start a new transaction before mapping. On failure the current transaction is
 * rolled back, and the finally block always ends the user environment.
 */
package oracle.communications.inventory.sfws.adapter.businessinteraction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.FeedbackMessage;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.resource.MessageResource;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.webservice.adapter.common.FaultFactory;
import oracle.communications.inventory.webservice.adapter.common.FeedbackUtils;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionHeaderType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.InteractionResponseLevelEnum;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionResponseType;
import oracle.communications.inventory.sfws.mapper.InteractionMapper;
import oracle.communications.inventory.webservice.framework.InventoryAdapterRoot;
import oracle.communications.inventory.webservice.framework.InventoryTransactionValue;
import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;

public class InteractionAdapter extends InventoryAdapterRoot {

    /**
     * One logger shared by all four operations; debug entry and exit messages are built only when
     * debug is enabled.
     */
    private static Log log = LogFactory.getLog(InteractionAdapter.class);

    /**
     * Captures a new business interaction and, when the request asks for it, processes it at once
     * in the same call, returning the mapped result plus any feedback.
     */
    public CaptureInteractionResponseType captureInteraction(CaptureInteractionRequestType request)
            throws CaptureInteractionFaultType, InventoryFaultType, ValidationFaultType {
        if (log.isDebugEnabled()) {
            log.debug("", "Entered InteractionAdapter.captureInteraction");
        }
        CaptureInteractionResponseType response = new CaptureInteractionResponseType();

        // Both start as null so the catch and finally blocks can reference them even when
        // startUserEnvironment or startTransaction fails.
        UserEnvironment userEnvironment = null;
        InventoryTransactionValue transValue = null;

        try {
            userEnvironment = startUserEnvironment();
            transValue = startTransaction();
            // Binding the user environment to the transaction is repeated after every
            // startTransaction below, so each new transaction runs for the same user.
            transValue.setUserEnvironment(userEnvironment);

            InteractionValidator validator = new InteractionValidator();
            validator.validateRequest(request);

            // Validation records problems in the feedback instead of throwing, so the feedback is
            // checked here; the resulting fault is then converted by the Throwable catch below
            // after a rollback.
            if (FeedbackUtils.hasErrors()) {
                throw new CaptureInteractionFaultType(FeedbackUtils.getFeedbackFault());
            }

            // create the business interaction
            BusinessInteractionType interaction = request.getInteraction();
            // The header null check guards only the debug logging; the interaction itself is
            // passed to capture whether or not it has a header.
            if (interaction.getHeader() != null) {
                if (log.isDebugEnabled()) {
                    log.debug("", "BusinessInteraction Id: " + interaction.getHeader().getId() + " + "
                            + "BusinessInteraction Name: " + interaction.getHeader().getName() + " + "
                            + "BusinessInteraction Spec: "
                            + (interaction.getHeader().getSpecification() != null ? interaction.getHeader().getSpecification()
                                    .getName() : ""));
                    log.debug("", "Workflow Template:" + interaction.getHeader().getWorkflowTemplate());
                }
            }

            BusinessInteraction bi = InteractionUtils.captureInteraction(interaction);

            // Errors raised during capture are only logged here, not thrown, so the method goes on
            // and may still process and map the interaction.
            if (FeedbackUtils.hasErrors()) {
                log.error(MessageResource.getMessage("businessInteraction.captureInteractionError", new Object[]{}));
            }

            // Processing happens only when the request sets executeProcess and capture returned an
            // interaction.
            if (request.getExecuteProcess() && bi != null) {

                // Flushing writes the newly captured interaction to the store within the open
                // transaction, so processing can find it by id.
                PersistenceHelper.makePersistenceManager().flushTransaction();

                // A new request object carrying only the header id is built, so processing looks
                // the interaction up by id instead of reusing the captured request data.
                BusinessInteractionType interactionForProcess = new BusinessInteractionType();
                BusinessInteractionHeaderType header = new BusinessInteractionHeaderType();
                interactionForProcess.setHeader(header);
                interactionForProcess.getHeader().setId(bi.getId());

                // The processed interaction replaces the captured one; if processing returns null,
                // nothing is mapped below.
                bi = InteractionUtils.processInteraction(interactionForProcess);

                if (FeedbackUtils.hasErrors()) {
                    log.error(MessageResource.getMessage("businessInteraction.captureInteractionError", new Object[]{}));
                }
                // Processing is committed before mapping, and a new transaction is opened for the
                // mapping stage with the same user environment.
                commitOrRollback(transValue);
                transValue = startTransaction();
                transValue.setUserEnvironment(userEnvironment);
            }

            if (bi != null) {
                // Response level rule: null keeps full interaction, item, entity and configuration
                // detail; interaction_ITEM is narrowed to interaction; any other requested level
                // is used as given. For example, a request asking for interaction_ITEM gets a
                // mapper built with interaction.
                InteractionResponseLevelEnum responseLevel = InteractionResponseLevelEnum.interaction_ITEM_ENTITY_CONFIGURATION;
                if (request.getResponseLevel() != null) {
                    if (request.getResponseLevel() == InteractionResponseLevelEnum.interaction_ITEM) {
                        responseLevel = InteractionResponseLevelEnum.interaction;
                    } else {
                        responseLevel = request.getResponseLevel();
                    }
                }
                InteractionMapper mapper = new InteractionMapper(responseLevel);
                mapper.mapToResponse(bi, response);
            }
            // Remaining feedback errors are only warned about; the transaction still commits and
            // the errors reach the caller through the response in the finally block.
            if (FeedbackUtils.hasErrors()) {
                log.warn("", "found errors in the FeedbackProvider");
            }

            commitOrRollback(transValue);

        } catch (Throwable t) {
            // A failing rollback is logged and swallowed so that the original throwable, not the
            // rollback error, is converted into the fault.
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, "Rollback failed");
            }
            log.error("", t, t.getMessage());
            // FaultFactory turns any throwable, including the CaptureInteractionFaultType thrown
            // above, into the fault type thrown to the caller.
            throw FaultFactory.getFaultType(t);
        } finally {
            // Feedback is copied into the response on every exit path, including failures, before
            // the user environment is ended.
            FeedbackUtils.copyFeedbacktoResponse(response);
            endUserEnvironment(userEnvironment, response);
        }
        if (log.isDebugEnabled()) {
            log.debug("", "Exiting InteractionAdapter.captureInteraction");
        }
        return response;
    }

    /**
     * Processes an existing business interaction identified in the request header, commits it,
     * then re-reads it in a new transaction to build the response.
     */
    public ProcessInteractionResponseType processInteraction(ProcessInteractionRequestType request)
            throws ProcessInteractionFaultType, InventoryFaultType, ValidationFaultType {
        if (log.isDebugEnabled()) {
            log.debug("", "Entered InteractionAdapter.processInteraction");
        }
        ProcessInteractionResponseType response = new ProcessInteractionResponseType();
        UserEnvironment userEnvironment = null;
        InventoryTransactionValue transValue = null;

        try {
            userEnvironment = startUserEnvironment();
            transValue = startTransaction();
            transValue.setUserEnvironment(userEnvironment);

            InteractionValidator validator = new InteractionValidator();
            validator.validateRequest(request);

            if (FeedbackUtils.hasErrors()) {
                throw new ProcessInteractionFaultType(FeedbackUtils.getFeedbackFault());
            }

            BusinessInteractionType interaction = request.getInteraction();
            // The id is kept only so the not-found message below can name the interaction that was
            // asked for.
            String biId = (interaction.getHeader() != null ? interaction.getHeader().getId() : null);
            BusinessInteraction bi = InteractionUtils.processInteraction(interaction);

            // Unlike capture, any error during processing aborts the call with a
            // ProcessInteractionFaultType.
            if (FeedbackUtils.hasErrors()) {
                throw new ProcessInteractionFaultType(FeedbackUtils.getFeedbackFault());
            }

            // A null result with no feedback errors is reported as an application fault whose
            // message names the requested id, which may be null when the header was absent.
            if (bi == null) {
                String[] errorMessages = {MessageResource.getMessage("businessInteraction.biNotFound",
                        new Object[]{biId})};
                ApplicationFaultType af = new ApplicationFaultType();
                af.setErrorCode("");
                af.setErrorMessage(MessageResource.getMessage("businessInteraction.biNotFound", new Object[]{biId}));
                throw new ProcessInteractionFaultType(af);
            }

            // Processing is committed first, so the read-back below runs in a separate transaction
            // and sees the committed state.
            commitOrRollback(transValue);
            transValue = startTransaction();
            transValue.setUserEnvironment(userEnvironment);

            InteractionResponseLevelEnum responseLevel = InteractionResponseLevelEnum.interaction_ITEM_ENTITY_CONFIGURATION;
            if (request.getResponseLevel() != null) {
                if (request.getResponseLevel() == InteractionResponseLevelEnum.interaction_ITEM) {
                    responseLevel = InteractionResponseLevelEnum.interaction;
                } else {
                    responseLevel = request.getResponseLevel();
                }
            }
            InteractionMapper mapper = new InteractionMapper(responseLevel);

            // query business interaction for the id
            List<BusinessInteraction> results = null;
            // The finder is closed in the finally block even when findById throws.
            Finder finder = PersistenceHelper.makeFinder();
            try {
                results = (List<BusinessInteraction>) finder.findById(BusinessInteraction.class, bi.getId());
            } finally {
                finder.close();
            }
            // Only the first result is mapped; an empty result list makes next() throw
            // NoSuchElementException, which the Throwable catch converts into a fault.
            mapper.mapToResponse(results.iterator().next(), response);

            commitOrRollback(transValue);
        } catch (ProcessInteractionFaultType e) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, new Object[]{});
            }
            log.error("", e, "InteractionAdapter.processInteraction");
            throw e;
        } catch (ValidationFaultType e) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, new Object[]{});
            }
            log.error("", e, "InteractionAdapter.processInteraction");
            throw e;
        } catch (Throwable t) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, new Object[]{});
            }
            log.error("", t, "InteractionAdapter.processInteraction");
            throw FaultFactory.getFaultType(t);
        } finally {
            endUserEnvironment(userEnvironment, response);
        }
        if (log.isDebugEnabled()) {
            log.debug("", "Exiting InteractionAdapter.processInteraction");
        }
        return response;
    }

    /**
     * Looks up one business interaction by header id or external object id and maps it at the
     * requested level without changing it.
     */
    public GetInteractionResponseType getInteraction(GetInteractionRequestType request)
            throws GetInteractionFaultType, InventoryFaultType, ValidationFaultType {
        if (log.isDebugEnabled()) {
            log.debug("", "Entered InteractionAdapter.getInteraction");
        }
        GetInteractionResponseType response = new GetInteractionResponseType();
        UserEnvironment userEnvironment = null;
        InventoryTransactionValue transValue = null;

        try {
            userEnvironment = startUserEnvironment();
            transValue = startTransaction();
            transValue.setUserEnvironment(userEnvironment);

            InteractionValidator validator = new InteractionValidator();
            validator.validateRequest(request);

            // Invalid requests raise a ValidationException here, which the Throwable catch
            // converts through FaultFactory.
            if (FeedbackUtils.hasErrors()) {
                throw new ValidationException(MessageResource.getMessage("ws.invalidRequest", new Object[]{}));
            }

            String biId = null;
            String biExtObjId = null;
            // Either identifier may stay null when the interaction, its header or its external
            // identity is absent; both are passed to the lookup as they are.
            if (request.getInteraction() != null) {
                BusinessInteractionType interaction = request.getInteraction();
                biId = (interaction.getHeader() != null ? interaction.getHeader().getId() : null);
                if (interaction.getHeader() != null && interaction.getHeader().getExternalIdentity() != null) {
                    biExtObjId = interaction.getHeader().getExternalIdentity().getExternalObjectId();
                }
            }

            BusinessInteraction bi = InteractionUtils.getBusinessInteraction(biId, biExtObjId);

            // The not-found message names only biId, so a lookup made by external object id alone
            // reports a null id.
            if (bi == null) {
                ApplicationFaultType af = new ApplicationFaultType();
                af.setErrorCode("");
                af.setErrorMessage(MessageResource.getMessage("ws.svcflfmtNoBusinessInteractionWithId",
                        new Object[]{biId}));
                throw new GetInteractionFaultType(af);
            }

            InteractionResponseLevelEnum responseLevel = InteractionResponseLevelEnum.interaction_ITEM_ENTITY_CONFIGURATION;
            if (request.getResponseLevel() != null) {
                if (request.getResponseLevel() == InteractionResponseLevelEnum.interaction_ITEM) {
                    responseLevel = InteractionResponseLevelEnum.interaction;
                } else {
                    responseLevel = request.getResponseLevel();
                }
            }

            InteractionMapper mapper = new InteractionMapper(responseLevel);

            // Non-blank identifiers are stored as user data on the environment under biIdSecondary
            // and externalIdSecondary while the mapper runs; the finally block removes them.
            if (!Utils.checkBlank(biId)) {
                userEnvironment.addUserData("biIdSecondary", biId);
            }
            if (!Utils.checkBlank(biExtObjId)) {
                userEnvironment.addUserData("externalIdSecondary", biExtObjId);
            }
            mapper.mapToResponse(bi, response);

            // Errors recorded while mapping abort the read with a GetInteractionFaultType instead
            // of returning a partial response.
            if (FeedbackUtils.hasErrors()) {
                throw new GetInteractionFaultType(FeedbackUtils.getFeedbackFault());
            }

            // On this path feedback is copied only after successful mapping, before the commit.
            FeedbackUtils.copyFeedbacktoResponse(response);

            commitOrRollback(transValue);
        } catch (GetInteractionFaultType e) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, new Object[]{});
            }
            log.error("", e, "InteractionAdapter.getInteraction");
            throw e;
        } catch (ValidationFaultType e) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, new Object[]{});
            }
            log.error("", e, "InteractionAdapter.getInteraction");
            throw e;
        } catch (Throwable t) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, new Object[]{});
            }
            log.error("", t, "InteractionAdapter.getInteraction");
            throw FaultFactory.getFaultType(t);
        } finally {
            // The null check covers a failure inside startUserEnvironment; when it succeeded, both
            // user-data keys are deleted on every exit path before the environment ends.
            if (userEnvironment != null) {
                userEnvironment.deleteUserData("biIdSecondary");
                userEnvironment.deleteUserData("externalIdSecondary");
                endUserEnvironment(userEnvironment, response);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("", "Exiting InteractionAdapter.getInteraction");
        }
        return response;
    }

    /**
     * Finds an interaction by id or external object id, applies the lifecycle action named in the
     * header, commits, then maps the interaction into the response together with any warning
     * notes.
     */
    public UpdateInteractionResponseType updateInteraction(UpdateInteractionRequestType request)
            throws UpdateInteractionFaultType, InventoryFaultType, ValidationFaultType {

        if (log.isDebugEnabled()) {
            log.debug("", "Entered InteractionAdapter.changeInteractionState");
        }

        UpdateInteractionResponseType response = new UpdateInteractionResponseType();

        UserEnvironment userEnvironment = null;

        InventoryTransactionValue transValue = null;

        try {

            userEnvironment = startUserEnvironment();
            transValue = startTransaction();
            transValue.setUserEnvironment(userEnvironment);

            InteractionValidator validator = new InteractionValidator();
            validator.validateRequest(request);

            if (FeedbackUtils.hasErrors()) {
                throw new ValidationException(MessageResource.getMessage("ws.invalidRequest", new Object[]{}));
            }

            // Get the bi by its id or by its external object id

            String biId = null;
            String extObjId = null;
            // Blank id or external object id values count as absent, so only non-blank identifiers
            // reach the lookup.
            if (request.getInteraction() != null && request.getInteraction().getHeader() != null) {
                if (!Utils.checkBlank(request.getInteraction().getHeader().getId())) {
                    biId = request.getInteraction().getHeader().getId();
                }
                if (request.getInteraction().getHeader().getExternalIdentity() != null
                        && !Utils.checkBlank(request.getInteraction().getHeader().getExternalIdentity()
                        .getExternalObjectId())) {
                    extObjId = request.getInteraction().getHeader().getExternalIdentity().getExternalObjectId();
                }
            }

            BusinessInteraction bi = InteractionUtils.getBusinessInteraction(biId, extObjId);

            if (bi == null) {
                ApplicationFaultType af = new ApplicationFaultType();
                af.setErrorCode("");
                af.setErrorMessage(MessageResource.getMessage("ws.svcflfmtNoBusinessInteractionWithId", new Object[]{biId}));
                throw new UpdateInteractionFaultType(af);
            }

            // The state change runs only when the header carries an action; without one, the
            // interaction is just read back and mapped.
            if (request.getInteraction() != null && request.getInteraction().getHeader() != null
                    && !Utils.checkNull(request.getInteraction().getHeader().getAction())) {
                // The manager methods take lists, so the single interaction is wrapped in a
                // one-element list.
                List<BusinessInteraction> biList = new ArrayList<BusinessInteraction>();
                biList.add(bi);
                BusinessInteractionActionEnum action = request.getInteraction().getHeader().getAction();
                BusinessInteractionManager biMgr = PersistenceHelper.makeBusinessInteractionManager();
                // approve, cancel, complete and issue pass true as the second argument; create
                // takes the list alone; change makes no manager call.
                if (action.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.approve)) {
                    biMgr.approveBusinessInteractions(biList, true);
                } else if (action.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.cancel)) {
                    biMgr.cancelBusinessInteractions(biList, true);
                } else if (action.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.change)) {
                    // the change action triggers no state transition
                } else if (action.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.complete)) {
                    biMgr.completeBusinessInteractions(biList, true);
                } else if (action.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.create)) {
                    biMgr.createBusinessInteractions(biList);
                } else if (action.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.issue)) {
                    biMgr.issueBusinessInteractions(biList, true);
                } else {
                    // Any other action value is passed to log.validationException together with
                    // the action text.
                    log.validationException("ws.svcflfmtInvalidAction", new ValidationException(), new Object[]{action.toString()});
                }

            }

            // The state transition is committed before the read-back, and the mapping runs in a
            // new transaction for the same user.
            commitOrRollback(transValue);
            transValue = startTransaction();
            transValue.setUserEnvironment(userEnvironment);

            // bi cannot be null here, because the null case threw above.
            if (bi != null) {
                // The default level here is interaction, not the full detail used by the other
                // operations; for example, a null or interaction_ITEM request both map at
                // interaction, and other levels pass through.
                InteractionResponseLevelEnum responseLevel = InteractionResponseLevelEnum.interaction;
                if (request.getResponseLevel() != null) {
                    if (request.getResponseLevel() == InteractionResponseLevelEnum.interaction_ITEM) {
                        responseLevel = InteractionResponseLevelEnum.interaction;
                    } else {
                        responseLevel = request.getResponseLevel();
                    }
                }
                InteractionMapper mapper = new InteractionMapper(responseLevel);
                mapper.mapToResponse(bi, response);
            }

            // Feedback is copied into the response before the final commit.
            FeedbackUtils.copyFeedbacktoResponse(response);
            commitOrRollback(transValue);
            // Feedback notes become response warnings in iteration order; the array is sized from
            // the note count, so one note gives a one-element array.
            if (userEnvironment.getFeedbackProvider() != null && userEnvironment.getFeedbackProvider().getNotes() != null
                    && userEnvironment.getFeedbackProvider().getNotes().size() > 0) {
                String[] sfm = new String[userEnvironment.getFeedbackProvider().getNotes().size()];
                int i = 0;
                Iterator<FeedbackMessage> fmIte = userEnvironment.getFeedbackProvider().getNotes().iterator();
                while (fmIte.hasNext()) {
                    sfm[i++] = fmIte.next().getMessage();
                }
                response.setWarnings(sfm);
            }
        } catch (UpdateInteractionFaultType e) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, "Rollback failed");
            }
            log.error("", e, "InteractionAdapter.changeInteractionState failed");
            throw e;
        } catch (ValidationFaultType e) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, "Rollback failed");
            }
            log.error("", e, "InteractionAdapter.changeInteractionState failed");
            throw e;
        } catch (Throwable t) {
            try {
                rollback(transValue);
            } catch (Exception ex) {
                log.error("", false, ex, "Rollback failed");
            }
            log.error("", t, "InteractionAdapter.changeInteractionState failed");
            populateErrors(t, response);
        } finally {
            // endUserEnvironment runs on every exit path, with no null check on the environment
            // here.
            endUserEnvironment(userEnvironment, response);
        }
        if (log.isDebugEnabled()) {
            log.debug("", "Exiting InteractionAdapter.changeInteractionState");
        }
        return response;
    }
}
