/*
 * Supplies default behaviour for any pair of a Persistent entity type and a web-service type.
 * Create, find, update and every relationship operation only log that the operation is not
 * supported and return an empty list or zero. The two delete methods are built on the find methods
 * plus a PersistenceManager, so they delete something only when a subclass overrides the matching
 * findEntity.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;

public class GenericWebServiceDelegate<T extends Persistent, E extends EntityType> extends BaseWebServiceDelegate<T, E> implements WebServiceEntityDelegate<T, E> {

    private static Log log = LogFactory.getLog(GenericWebServiceDelegate.class);

    public GenericWebServiceDelegate() {
    }

    @Override
    public List<T> createEntity(List<E> entities) {
        // getClass() gives the runtime class, so the logged name is that of the concrete subclass
        // actually in use, not this generic class.
        log.error("", "createEntity is not supported by " + this.getClass().getSimpleName());
        List<T> list = new ArrayList<>();
        return list;
    }

    @Override
    public List<T> findEntity(SearchCriteriaType criteria) {
        log.error("", "findEntity is not supported by " + this.getClass().getSimpleName());
        List<T> list = new ArrayList<>();
        return list;
    }

    @Override
    public List<T> findEntity(EntityType entity) {
        log.error("", "findEntity is not supported by " + this.getClass().getSimpleName());
        List<T> list = new ArrayList<>();
        return list;
    }

    @Override
    public List<T> updateEntity(EntityType entity, SearchCriteriaType criteriaType) {
        log.error("", "updateEntity is not supported by " + this.getClass().getSimpleName());
        List<T> list = new ArrayList<>();
        return list;
    }

    @Override
    public List<T> deleteEntity(List<E> entities) {
        List<T> list = new ArrayList<>();
        // The loop variable is declared as EntityType, so this calls the findEntity(EntityType)
        // overload. Matches from every input are appended in order, and an entity matched by two
        // inputs appears twice.
        for (EntityType entity : entities) {
            List<T> results = findEntity(entity);
            if (! Utils.isEmpty(results)) {
                list.addAll(results);
            }
        }
        // A PersistenceManager is created only when something was found. With the base findEntity,
        // the list stays empty and nothing is deleted.
        if (!Utils.isEmpty(list)) {
            PersistenceManager pm = PersistenceHelper.makePersistenceManager();
            pm.deleteEntity(list);
        }
        return list;
    }

    @Override
    public List<T> deleteEntity(SearchCriteriaType criteria) {
        // Deletes exactly what findEntity returns for the criteria and returns that same list, so
        // an override of findEntity(SearchCriteriaType) also defines what this method removes.
        List<T> list = findEntity(criteria);
        if (!Utils.isEmpty(list)) {
            PersistenceManager pm = PersistenceHelper.makePersistenceManager();
            pm.deleteEntity(list);
        }
        return list;
    }

    /**
     * Unsupported pair operation, subclasses need to override.
     * Associate method also not supported, so a subclass needs to combine both as needed.
     * @param sources Persistent List
     * @param targets Persistent List
     * @return zero
     */
    @Override
    public int pairAllEntities(List<T> sources, List<Persistent> targets) {
        log.error("", "pairAllEntities is not supported by " + this.getClass().getSimpleName());
        return 0;
    }

    @Override
    public int associateEntities(List<T> sources, List<Persistent> targets) {
        log.error("", "associateEntities is not supported by " + this.getClass().getSimpleName());
        return 0;
    }

    @Override
    public int unpairAllEntities(List<T> sources, List<Persistent> targets) {
        log.error("", "unpairAllEntities is not supported by " + this.getClass().getSimpleName());
        return 0;
    }

    @Override
    public int disassociateEntities(List<T> sources, List<Persistent> targets) {
        log.error("", "disassociateEntities is not supported by " + this.getClass().getSimpleName());
        return 0;
    }
}
