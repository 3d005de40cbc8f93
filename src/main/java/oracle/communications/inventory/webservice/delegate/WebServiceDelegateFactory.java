/*
 * Picks the web service delegate that handles an inventory request, using one shared registry
 * keyed by "ws.delegate." plus the simple class name of the request's entity. The registry fills
 * the first time a lookup finds it empty. Built-in delegates go in first, then classes named in
 * system configuration properties that start with the prefix, and these replace built-ins that use
 * the same key. A request lookup pulls out an entity, the entity lookup builds the key, and the
 * string lookup reads the map; when a key is missing, it tries to create that key as a class name.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.communications.inventory.api.framework.config.SystemConfig;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.activity.ActivityType;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.ipaddress.IPSubnetType;
import oracle.communications.inventory.sfws.ipaddress.IPv4AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityRequestType;

public class WebServiceDelegateFactory
{
  private static Log log = LogFactory.getLog(WebServiceDelegateFactory.class);

  /**
   * Every caller shares this map, and both lookups and init synchronize on it, so only one thread
   * fills it when it is empty. Keys look like "ws.delegate.TelephoneNumberType".
   */
  private static Map<String, WebServiceDelegate> webServiceDelegateMap = Collections.synchronizedMap(new HashMap<String, WebServiceDelegate>());

  /**
   * The field is not final, so reassigning it changes every key built afterwards, while existing
   * entries keep the old prefix.
   */
  public static String WS_DELEGATE_PREFIX = "ws.delegate.";

  /**
   * init calls this while holding the map lock. Because put overwrites, running it again replaces
   * every built-in and configured entry with a new instance.
   */
  protected static void initWebServiceDelegate ()
  {
    // Register generic delegate for EntityType
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + EntityType.class.getSimpleName(), new GenericWebServiceDelegate());
    // Register T&N delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + TelephoneNumberType.class.getSimpleName(), new TelephoneNumberDelegate());
    // Register PhysicalDevice delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + PhysicalDeviceType.class.getSimpleName(), new PhysicalDeviceDelegate());
    // Register LogicalDevice delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + LogicalDeviceType.class.getSimpleName(), new LogicalDeviceDelegate());
    // Register LogicalDeviceAccount delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + LogicalDeviceAccountType.class.getSimpleName(), new LogicalDeviceAccountDelegate());
    // Register GeographicLocation delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + GeographicLocationType.class.getSimpleName(), new GeographicLocationDelegate());
    // Register InventoryGroup delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + InventoryGroupType.class.getSimpleName(), new InventoryGroupDelegate());
    // Register Custom Object delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + CustomObjectType.class.getSimpleName(), new CustomObjectDelegate());
    // Register Custom Network Address delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + CustomNetworkAddressType.class.getSimpleName(), new CustomNetworkAddressDelegate());
    // Register Reservation delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + ResourceReservationType.class.getSimpleName(), new ReservationDelegate());
    // Register IPv4Address delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + IPv4AddressType.class.getSimpleName(), new IPv4AddressDelegate());
    // Register IPv6Address delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + IPv6AddressType.class.getSimpleName(), new IPv6AddressDelegate());
    // Register IPSubnet delegate: class IPSubnet to be IPNetwork
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + IPSubnetType.class.getSimpleName(), new IPNetworkDelegate());
    // Register Activity delegate
    webServiceDelegateMap.put(WS_DELEGATE_PREFIX + ActivityType.class.getSimpleName(), new ActivityDelegate());

    // Register delegates configured in the system properties under WS_DELEGATE_PREFIX
    Properties props = SystemConfig.getInstance().getConfig();
    // This loop runs after the built-ins, so a property such as ws.delegate.IPSubnetType that
    // names another class replaces the IPNetworkDelegate registered above.
    for (String key : props.stringPropertyNames())
      if (key.startsWith(WS_DELEGATE_PREFIX)) {
        String value = props.getProperty(key);
        try {
          // The named class needs a public no-argument constructor. A missing class, a constructor
          // that throws, or a class that is not a WebServiceDelegate all end in the catch.
          WebServiceDelegate delegate = (WebServiceDelegate) Class.forName(value).newInstance();
          webServiceDelegateMap.put(key, delegate);
        } catch (Exception ex) {
          // A bad entry is logged and skipped, so the remaining properties and the built-ins still
          // register.
          log.error("", ex, "Unable to create webservice delegate for " + key + " using class " + value);
        }
      }
  }

  public static void init () {
    // Java monitors are reentrant, so a lookup that already holds this lock can call init without
    // deadlock.
    synchronized (webServiceDelegateMap) {
      initWebServiceDelegate();
    }
  }

  /**
   * The name must be the full prefixed key for entity lookups to find it, and any existing entry
   * under that name is replaced.
   */
  public static void registerWebServiceDelegate(String name, WebServiceDelegate delegate) {
    webServiceDelegateMap.put(name, delegate);
  }

  /**
   * Removing the last entry leaves the map empty, so the next lookup reloads all built-in and
   * configured delegates.
   */
  public static void deregisterWebServiceDelegate(String name) {
    webServiceDelegateMap.remove(name);
  }

  /**
   * Returns null when the request is none of the kinds listed or yields no entity. A null request
   * resolves through the key ws.delegate.EntityType, which holds GenericWebServiceDelegate unless
   * configuration replaced it.
   */
  public static WebServiceDelegate getWebServiceDelegate (InventoryRequestType requestType)
  {
    EntityType entityType = null;

    if (requestType instanceof CreateEntityRequestType) {
      EntityType[] entityTypes = ((CreateEntityRequestType) requestType).getEntity();
      // Only element 0 chooses the delegate: the list [TelephoneNumberType, PhysicalDeviceType]
      // goes entirely to TelephoneNumberDelegate. An empty array leaves entityType null.
      if (!Utils.isEmpty(entityTypes))
        // For now, lets base delegates on first entity on the list and handle
        // their scenarios as is.  Eventually if the multi-entity lists can
        // really any type the we will need choose base on most general type
        // or implement a "super delegate" that hands off to the specific
        // delegates...
        entityType = entityTypes[0];
    } else if (requestType instanceof FindEntityRequestType) {
      // A concrete entity takes precedence over the search criteria. When no entity is set, the
      // criteria is read if present.
      if (((FindEntityRequestType) requestType).getEntity() != null)
        entityType = ((FindEntityRequestType) requestType).getEntity();
      else if (((FindEntityRequestType) requestType).getCriteria() != null)
        entityType = ((FindEntityRequestType) requestType).getCriteria().getEntityType();
    } else if (requestType instanceof UpdateEntityRequestType) {
      entityType = ((UpdateEntityRequestType) requestType).getEntityDetails();
    } else if (requestType instanceof DeleteEntityRequestType) {
      DeleteEntityRequestType deleteEntityRequestType = (DeleteEntityRequestType) requestType;
      // The entity wins over the criteria. With neither set, entityType stays null and no delegate
      // is found.
      if (deleteEntityRequestType.getEntity() != null)
        entityType = deleteEntityRequestType.getEntity();
      else if (deleteEntityRequestType.getCriteria() != null && deleteEntityRequestType.getCriteria().getEntityType() != null)
        entityType = deleteEntityRequestType.getCriteria().getEntityType();
    } else if (requestType instanceof AssociateEntityRequestType) {
      AssociateEntityRequestType associateEntityRequestType = (AssociateEntityRequestType) requestType;
      // The source entity wins, and the entity type from the source criteria is the fallback.
      entityType = associateEntityRequestType.getSourceEntities().getEntity();
      if (entityType == null && associateEntityRequestType.getSourceEntities().getCriteria() != null)
        entityType = associateEntityRequestType.getSourceEntities().getCriteria().getEntityType();
    } else if (requestType instanceof DisassociateEntityRequestType) {
      DisassociateEntityRequestType disassociateEntityRequestType = (DisassociateEntityRequestType) requestType;
      entityType = disassociateEntityRequestType.getSourceEntities().getEntity();
      if (entityType == null)
        entityType = disassociateEntityRequestType.getSourceEntities().getCriteria().getEntityType();
    } else if (requestType == null) {
      // For import/export which have no EntityType or criteria, yet may be
      // delegated based on root entity type.
      entityType = new EntityType();
    }

    return getWebServiceDelegate(entityType);
  }
  
  public static WebServiceDelegate getReservationDelegate()
  {
	   // A fixed key reaches the reservation delegate without a request; it is ReservationDelegate
	   // unless configuration replaced it.
	   String name = WS_DELEGATE_PREFIX + ResourceReservationType.class.getSimpleName();
	   return getWebServiceDelegate(name);
  }

  public static WebServiceDelegate getWebServiceDelegate (EntityType entityType)
  {
    // Lazy first load, and also a reload whenever the map has been emptied.
    synchronized (webServiceDelegateMap) {
      if(webServiceDelegateMap.isEmpty()){
        init();
      }
    }
    
    WebServiceDelegate delegate = null;

    if (entityType != null) {
      // The key uses the runtime class, not the declared type, so a subclass without its own key
      // finds nothing; nothing falls back to a superclass entry.
      Class<? extends EntityType> entityClass = entityType.getClass();
      String name = WS_DELEGATE_PREFIX + entityClass.getSimpleName();
      delegate = getWebServiceDelegate(name);
    }

    if (delegate != null) {
      log.debug("", "Found delegate for EntityType: " + entityType.getClass().getSimpleName());
    } else if (entityType == null) {
      log.debug("", "Unable to get delegate for EntityType: " + entityType);
    } else {
      // An entity with no delegate is logged as an error, while a missing entity is only logged as
      // debug.
      log.error("", "Unable to get delegate for EntityType: " + entityType.getClass().getSimpleName());
    }

    return delegate;
  }

  public static WebServiceDelegate getWebServiceDelegate (String key)
  {
    synchronized (webServiceDelegateMap) {
      if (webServiceDelegateMap.isEmpty())
        init();
    }

    WebServiceDelegate delegate = webServiceDelegateMap.get(key);

    if (delegate != null)
      log.debug("", "Found delegate for key: " + key);
    else if (Utils.isEmpty(key))
      log.debug("", "Unable to get delegate for key: " + key);
    else {
      try {
        // When the key is missing, the key itself is tried as a fully qualified class name, and
        // the new instance is cached if that works. A prefixed key such as ws.delegate.Foo is not
        // a class name, so it fails here, the error is logged and null is returned.
        delegate = (WebServiceDelegate) Class.forName(key).newInstance();
        webServiceDelegateMap.put(key, delegate);
      } catch (Exception ex) {
        log.error("", ex, "Unable to get delegate for key: " + key);
      }
    }

    return delegate;
  }

}
