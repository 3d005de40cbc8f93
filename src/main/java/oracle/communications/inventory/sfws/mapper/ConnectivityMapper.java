/*
 * Converts inventory pipes and connectivities into web-service connectivity types, and maps a pipe
 * configuration version into node configuration items and trail paths. toConnectivity builds one
 * result from the pipe's subtype, identification, signal, A/Z locations and, for packet
 * connectivities, flow identifiers. mapConnectivityConfigurationItems runs node mapping first and
 * trail path mapping second; each switches into the configuration's business interaction context
 * and restores the previous one in finally. Trail path mapping walks transport items recursively,
 * and each assigned rider pipe is converted again by toConnectivity and given nodes from
 * mapTerminations. Assignment and location lookups log failures and hand back empty or null
 * results instead of throwing.
 */
package oracle.communications.inventory.sfws.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.connectivity.ConnectivityEndpoint;
import oracle.communications.inventory.api.connectivity.PipeConfigurationManager;
import oracle.communications.inventory.api.connectivity.impl.ConnectivityUtils;
import oracle.communications.inventory.api.connectivity.impl.PipeHelper;
import oracle.communications.inventory.api.consumer.AssignmentManager;
import oracle.communications.inventory.api.consumer.AssignmentSearchCrteria;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignment;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipe;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.NetworkEntityLocation;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.location.LocationManager;
import oracle.communications.inventory.api.signalterminationpoint.SignalTerminationPointManager;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityNodeConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConnectivitySegmentConfigurationItemType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityNodeType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.connectivity.EthernetENNIConnectivityType;
import oracle.communications.inventory.sfws.connectivity.EthernetINNIConnectivityType;
import oracle.communications.inventory.sfws.connectivity.EthernetUNIConnectivityType;
import oracle.communications.inventory.sfws.connectivity.PacketConnectivityType;
import oracle.communications.inventory.sfws.connectivity.ServiceConnectivityType;
import oracle.communications.inventory.sfws.connectivity.SignalType;
import oracle.communications.inventory.sfws.connectivity.TrailPathType;
import oracle.communications.inventory.sfws.connectivity.TransmissionSpeedType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.logicaldevice.FlowIdentifierType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;

/**
 * Utility class for mapping {@link Pipe} objects to corresponding {@link ConnectivityType}
 * objects.
 *
 */
public class ConnectivityMapper extends MappingUtils
{
  // Separator used when generating identifications
  private static final String SEPERATOR = "_";
  /**
   * Shared by every method here that logs and swallows an exception instead of rethrowing it.
   */
  protected static final Log log = LogFactory.getLog(ConnectivityMapper.class);


    /**
   * Converts {@link Pipe} object to corresponding {@link ConnectivityType} object.
   *
   * @param pipe
   *        The Connectivity object to be converted
     * @param pipeTrial
     *        The trail pipe used to resolve the flow identifiers of packet connectivities
   * @return the converted ConnectivityType object.
   * @throws ValidationException if the conversion fails due to any error.
   */
  public static ConnectivityType toConnectivity(Pipe pipe, Pipe pipeTrial, PipeConfigurationVersion pcv) throws ValidationException {

    // A null pipe yields a null result, so callers that chain setters on the return value must
    // pass a non-null pipe.
    if (null == pipe)  {
      return null;
    }

    // The first matching instanceof branch below fixes the result subtype and copies only that
    // subtype's extra flags and rates; a pipe matching none of the four gets a plain
    // ConnectivityType with no subtype fields.
    ConnectivityType result = null;

    // subclass methods
    if (pipe instanceof EthernetENNIConnectivity) {
      result = new EthernetENNIConnectivityType();
      ((EthernetENNIConnectivityType)result).setIsInternetwork(((EthernetENNIConnectivity)pipe).getIsInternetwork());
      ((EthernetENNIConnectivityType)result).setIsInternetworkExternal(((EthernetENNIConnectivity)pipe).getIsInternetworkExternal());
    } else if (pipe instanceof EthernetINNIConnectivity) {
      result = new EthernetINNIConnectivityType();
      ((EthernetINNIConnectivityType)result).setIsInternetwork(((EthernetINNIConnectivity)pipe).getIsInternetwork());
      ((EthernetINNIConnectivityType)result).setIsInternetworkExternal(((EthernetINNIConnectivity)pipe).getIsInternetworkExternal());
    } else if (pipe instanceof EthernetUNIConnectivity) {
      result = new EthernetUNIConnectivityType();
      ((EthernetUNIConnectivityType)result).setIsAllToOneBundling(((EthernetUNIConnectivity)pipe).getIsAllToOneBundling());
      ((EthernetUNIConnectivityType)result).setIsServiceMultiplexing(((EthernetUNIConnectivity)pipe).getIsServiceMultiplexing());
      ((EthernetUNIConnectivityType)result).setIsBundling(((EthernetUNIConnectivity)pipe).getIsBundling());
      ((EthernetUNIConnectivityType)result).setIsVLANBased(((EthernetUNIConnectivity)pipe).getIsVLANBased());
      ((EthernetUNIConnectivityType)result).setMaxPacketVirtualNetworkCount(((EthernetUNIConnectivity)pipe).getMaxPacketVirtualNetworkCount());
    } else if (pipe instanceof ServiceConnectivity) {
      result = new ServiceConnectivityType();
      ((ServiceConnectivityType)result).setCommittedInformationRate(((ServiceConnectivity)pipe).getCommittedInformationRate());
      ((ServiceConnectivityType)result).setMaxInformationRate(((ServiceConnectivity)pipe).getMaxInformationRate());
      ((ServiceConnectivityType)result).setSegment(((ServiceConnectivity)pipe).getSegment());
    } else {
      result = new ConnectivityType();
    }

    // The remaining steps apply to every subtype alike, so they work on the base ConnectivityType
    // reference.
    result.setId(pipe.getId());

    // Generate an identification for pipes that are not connectivities
    String identification = "";
    // Connectivities carry their own identifier; other pipes get one built from specification
    // name, id and pipe name joined by the separator. For example, specification "Fiber", id 42
    // and name "P1" give "Fiber_42_P1".
    if (pipe instanceof Connectivity) {
      identification = ((Connectivity)pipe).getConnectivityIdentifier();
    } else {
      if (!Utils.checkNull(pipe.getSpecification()) && !Utils.checkBlank(pipe.getSpecification().getName())) {
      		identification = identification + pipe.getSpecification().getName() + SEPERATOR;
      }
      		// The id is always appended, so a pipe with no specification name and a blank name is
      		// identified by its id alone, such as "42".
      		identification = identification + pipe.getId();
      if (!Utils.checkBlank(pipe.getName())) {
      		identification = identification + SEPERATOR + pipe.getName();
      }
    }
    result.setIdentification(identification);

    // Technology and function exist only on NetworkConnectivity, and each is set only when its
    // reference is non-null, leaving the field unset otherwise.
    result.setType(toPipeType(pipe));
    if (pipe instanceof NetworkConnectivity) {
      NetworkConnectivity connection = (NetworkConnectivity) pipe;
      if (connection.getTechnology() != null) {
        String technology = connection.getTechnology().getName();
        result.setTechnology(technology);
      }
      if (connection.getConnectivityFunction() != null)
      {
        result.setFunction(connection.getConnectivityFunction().getName());
      }
    }
    
    // May set null: toSignalType returns null when no terminated interface, rate code or
    // connection termination point is found.
    result.setSignal(toSignalType(pipe));
    
    // The external identity object is always attached, even when every external field of the pipe
    // is null.
    ExternalIdentityType externalIdentity = new ExternalIdentityType();
    externalIdentity.setExternalObjectId(pipe.getExternalObjectId());
    externalIdentity.setExternalName(pipe.getExternalName());
    externalIdentity.setExternalManagementDomain(pipe.getExternalManagementDomain());
    externalIdentity.setExternalArrangement(toExternalArrangement(pipe.getExternalArrangement()));
    result.setExternalIdentity(externalIdentity);

    result.setName(pipe.getName());
    result.setDescription(pipe.getDescription());
    result.setSpecification(toSpecification(pipe.getSpecification()));

    // Start and end dates are copied only when the pipe has a validity period; otherwise both stay
    // unset.
    TimePeriod period = pipe.getValidFor();
    if (period != null)  {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }

    // Admin state and properties are converted by inherited helpers from MappingUtils.
    result.setState(toInventoryState(pipe.getAdminState()));
    result.setProperty(toProperties(pipe));

    // Network Entity Location Support
    NetworkEntityLocation alocationObj = null;
    NetworkEntityLocation zlocationObj = null;
    // Location data applies to Connectivity only. For each end, an explicit network location code
    // wins. Without one, the end point's property location name is used as the service location
    // name and looked up as a service location.
    if (pipe instanceof Connectivity) {
      if (((Connectivity)pipe).getANetworkLocationEntityCode() == null)
      {
          // The end point may be missing, and so may its property location; either case leaves the
          // A service location name and location object unset.
          PipeTerminationPoint ptp = ConnectivityUtils.getAEndPoint(pipe);
          PropertyLocation propertyLocation = null;
          if(ptp != null) {
            propertyLocation = ptp.getPropertyLocation();
          }

          if(propertyLocation != null) {
              result.setAServiceLocationName(propertyLocation.getName());
              alocationObj = findServiceLocation(propertyLocation.getName());
          }
      } else {
        alocationObj = findNetworkEntityLocation(((Connectivity)pipe).getANetworkLocationEntityCode());
        // Packet network access and service connectivities report the code as a service location
        // name; all other connectivities report it as a network location name. Either way the code
        // is still looked up as a network entity location.
        if((((Connectivity)pipe instanceof PacketNetworkAccessConnectivity)) || ((Connectivity)pipe instanceof ServiceConnectivity))
        {
          result.setAServiceLocationName(((Connectivity)pipe).getANetworkLocationEntityCode());
        }
        else
        {
          result.setANetworkLocationName(((Connectivity)pipe).getANetworkLocationEntityCode());
        }
      }
      // A PropertyLocation supplies its address and OID directly; any other non-null location is
      // treated as a NetworkEntityCode and read through its property location. The OID must
      // contain a hyphen, and only the second hyphen-separated part is kept, so "a-b-c" yields
      // "b".
      if (alocationObj instanceof PropertyLocation) {
    	  result.setANetworkLocationAddress(((PropertyLocation)alocationObj).getPropertyLocationIdentifier());
          result.setALocationOid(((PropertyLocation)alocationObj).getOid().split("-")[1]);
      } else if(alocationObj != null) {
    	result.setANetworkLocationAddress(((NetworkEntityCode)alocationObj).getPropertyLocation().getPropertyLocationIdentifier());
        result.setALocationOid(((NetworkEntityCode)alocationObj).getPropertyLocation().getOid().split("-")[1]);
      }

      // Z end mirrors the A end logic above, using the Z network location code and the Z end
      // point.
      if (((Connectivity)pipe).getZNetworkLocationEntityCode() == null)
      {
          PipeTerminationPoint ptp = ConnectivityUtils.getZEndPoint(pipe);
          PropertyLocation propertyLocation = null;
          if(ptp != null) {
            propertyLocation = ptp.getPropertyLocation();
          }
          if(propertyLocation != null) {
              result.setZServiceLocationName(propertyLocation.getName());
              zlocationObj = findServiceLocation(propertyLocation.getName());
          }
      } else {
        zlocationObj = findNetworkEntityLocation(((Connectivity)pipe).getZNetworkLocationEntityCode());
        if((((Connectivity)pipe instanceof PacketNetworkAccessConnectivity)) || (((Connectivity)pipe instanceof ServiceConnectivity)))
        {
          result.setZServiceLocationName(((Connectivity)pipe).getZNetworkLocationEntityCode());
        }
        else
        {
          result.setZNetworkLocationName(((Connectivity)pipe).getZNetworkLocationEntityCode());
        }
      }
      // Same address and OID derivation as for the A end, including the requirement that the OID
      // contains a hyphen.
      if (zlocationObj instanceof PropertyLocation) {
    	  result.setZNetworkLocationAddress(((PropertyLocation)zlocationObj).getPropertyLocationIdentifier());
          result.setZLocationOid(((PropertyLocation)zlocationObj).getOid().split("-")[1]);
      } else if(zlocationObj != null) {
    	result.setZNetworkLocationAddress(((NetworkEntityCode)zlocationObj).getPropertyLocation().getPropertyLocationIdentifier());
        result.setZLocationOid(((NetworkEntityCode)zlocationObj).getPropertyLocation().getOid().split("-")[1]);
      }
    }
    
    // Map the flow identifiers of the design segment for packet connectivities
    List<FlowIdentifierType> flowIdentifierList = new ArrayList<FlowIdentifierType>();
    // Flow identifiers are mapped only when a trail pipe is given and the pipe is a
    // PacketConnectivity. The cast relies on the subtype chosen at the top being a
    // PacketConnectivityType for such pipes.
    if(pipeTrial != null && (pipe instanceof PacketConnectivity))
    {
    	// Design segment flow identifiers are resolved from the trail and configuration version
    	// for this rider pipe, not from the pipe's own configurations.
    	Set<FlowIdentifier> flowIdentifierSet =  ConnectivityUtils.getDesignSegmentFlowIdentifiers(pipeTrial, pcv, pipe);
       	flowIdentifierList =  toFlowIdentifierType(flowIdentifierSet);
		((PacketConnectivityType)result).setFlowIdentifier(flowIdentifierList.toArray(new FlowIdentifierType[flowIdentifierList.size()]));
    }
    
    return result;
  }

  /**
   * Node items are mapped before trail paths. Any exception is logged and swallowed, so configType
   * comes back partly filled; if node mapping throws, trail paths are never mapped.
   */
  protected static ConnectivityConfigurationType mapConnectivityConfigurationItems(PipeConfigurationVersion pipeConfiguration, ConnectivityConfigurationType configType) throws ValidationException {

    try
    {
      mapNodeConfigurationItems(pipeConfiguration, configType);
      mapTrailPaths(pipeConfiguration, configType);
    }
    catch (Exception e)
    {
      log.error("", e);
    }

    return configType;
  }

  /**
   * Walks the configurations from the last index down and returns the first one that is completed
   * or in progress. With three configurations in states other, in progress, other, index 2 fails,
   * then index 1 is returned. If none qualifies, the loop ends holding index 0, which is returned
   * rather than null. A null pipe or empty list gives null.
   */
  private static PipeConfigurationVersion getCurrentPCV(Pipe conn)
  {
      PipeConfigurationVersion pcv = null;
      if(conn!= null)
      {
         if(!Utils.isEmpty(conn.getConfigurations()))
         {
             int count = conn.getConfigurations().size();

             // Walk the configurations from the latest to the oldest
             for(int i=count - 1; i> -1; --i)
             {
                 pcv = conn.getConfigurations().get(i);

                 if(pcv.getAdminState().equals(BusinessInteractionState.COMPLETED) ||
                     pcv.getAdminState().equals(BusinessInteractionState.IN_PROGRESS))
                 {
                     return pcv;
                 }
             }
         }
      }
      
      return pcv;
  }

  /**
   * Finds the device interface terminating the connectivity under its current configuration. The A
   * end is searched first and the Z end only when A yields nothing. Within one end, the first
   * DeviceInterface in key-set iteration order that is assigned or pending assign wins.
   */
  private static DeviceInterface getTerminatedDI(NetworkConnectivity conn) throws ValidationException
  {
      DeviceInterface candidateDI = null;
      PipeConfigurationVersion pcv = getCurrentPCV(conn);
      
      if(pcv == null)
      {
          return null;
      }

      Map<ConsumableResource, AssignmentState> asmts = ConnectivityUtils.getResourceTerminationState(conn, pcv, ConnectivityEndpoint.A_ENDPOINT);
      // A null A end state map returns null at once, so the Z end is not examined in that case.
      if(asmts == null) {
          return null;  
      }

      Set resources = asmts.keySet();
      Iterator ite = resources.iterator();
      while(ite.hasNext())
      {
          ConsumableResource res = (ConsumableResource)ite.next();
          if(res instanceof DeviceInterface)
          {
              if(asmts.get(res).equals(AssignmentState.ASSIGNED) || asmts.get(res).equals(AssignmentState.PENDING_ASSIGN))
              {
                  candidateDI = (DeviceInterface)res;
                  break;
              }
          }
      }
      if(candidateDI == null)
      {
          // Z end fallback: same assigned or pending-assign test as the A end loop.
          asmts = ConnectivityUtils.getResourceTerminationState(conn, pcv, ConnectivityEndpoint.Z_ENDPOINT);
          if(asmts != null)
          {
              resources = asmts.keySet();
              ite = resources.iterator();
              while(ite.hasNext())
              {
                  ConsumableResource res = (ConsumableResource)ite.next();
                  if(res instanceof DeviceInterface)
                  {
                      if(asmts.get(res).equals(AssignmentState.ASSIGNED) || asmts.get(res).equals(AssignmentState.PENDING_ASSIGN))
                      {
                          candidateDI = (DeviceInterface)res;
                          break;
                      }
                  }
              }
          }
      }

    return candidateDI;

  }

  /**
   * Network connectivities derive the signal from their terminated interface's speeds and their
   * rate code. Other pipes derive it from a connection termination point's specification name.
   */
  private static SignalType toSignalType(Pipe pipe) throws ValidationException
  {
      SignalType signal = null;
      if(pipe instanceof NetworkConnectivity)
      {
          NetworkConnectivity conn = (NetworkConnectivity)pipe;
          
          // Speeds come from the interface found by getTerminatedDI, which relies on the pipe
          // having a usable current configuration.
          DeviceInterface terminatedDI = getTerminatedDI((NetworkConnectivity)pipe);

          if(terminatedDI != null)
          {
            signal  = new SignalType();
            TransmissionSpeedType speedType = new TransmissionSpeedType();
            signal.setTransmissionSpeed(speedType);

            speedType.setMaxSpeed(terminatedDI.getMaxSpeed());
            speedType.setMinSpeed(terminatedDI.getMinSpeed());
            speedType.setNominalSpeed(terminatedDI.getNominalSpeed());
            
            UnitOfMeasure uom = terminatedDI.getRateCodeNominalBitRateUoM();
            
            if(uom!= null)
            {
                // Unit of measure is stored as its id, and only when the interface has a nominal
                // bit rate unit.
                speedType.setUnitOfMeasure(uom.getId()); }
          }

          // When a rate code exists, a fresh SignalType replaces the one built above. The result
          // then carries the rate code but not the transmission speed.
          if(conn.getRateCode() != null)
          {
            signal  = new SignalType();
            RateCode rateCodeObject = conn.getRateCode();
            
            if(rateCodeObject!= null)
            {
                String rateCode = conn.getRateCode().getName();
                signal.setRateCode(rateCode);
            }
          }
      }
      else
      {
          // Non-network pipes look up their signal termination point through the manager. Only a
          // ConnectionTerminationPoint produces a signal, and its signal code is set only when it
          // has a specification.
          SignalTerminationPointManager stpm = PersistenceHelper.makeSignalTerminationPointManager();
          SignalTerminationPoint stp = stpm.getSignalTerminationPoint(pipe);
          if(stp != null)
          {
              if(stp instanceof  ConnectionTerminationPoint)
              {
                  signal  = new SignalType();
                 if(((ConnectionTerminationPoint)stp).getSpecification() != null)
                  {
                      signal.setSignalCode(stp.getSpecification().getName());
                  }
              }
          }
      }

      return signal;
  }

  /**
   * Reads the children of the first configuration item and keeps those named exactly
   * "Termination(Originating)" or "Termination(Terminating)". It stops as soon as two are found.
   * The configuration must hold at least one item, or get(0) throws.
   */
  private static List<PipeConfigurationItem> getTerminationGroupItems(PipeConfigurationVersion pcv) throws Exception
  {
    PipeConfigurationItem topItem = (PipeConfigurationItem) pcv.getConfigItems().get(0);
    List<PipeConfigurationItem> groupItems = topItem.getChildConfigItems();
    List<PipeConfigurationItem> items = new ArrayList<PipeConfigurationItem>();

    for(PipeConfigurationItem item : groupItems)
    {
      if (item.getName().equals("Termination(Originating)"))
      {
        items.add(item);
      }
      else if (item.getName().equals("Termination(Terminating)"))
      {
        items.add(item);
      }

      if(items.size() == 2)
      {
        return items;
      }
    }

    return items;
  }

  /**
   * Builds A and Z nodes for a rider. Connectivities take both nodes from the configuration item's
   * A/Z geographic locations and device interfaces, and both are always added. Plain pipes take
   * them from their termination points' assigned resources, and a node is added only when its
   * resource is found. The result is null when no node was added.
   */
  private static ConnectivityNodeType[] mapTerminations(Pipe pipe, PipeConfigurationItem item) throws Exception {
    ConnectivityNodeType[] nodeArray = null;
    List<ConnectivityNodeType> nodeList = new ArrayList<ConnectivityNodeType>();

    ConnectivityNodeType nodeA = new ConnectivityNodeType();
    ConnectivityNodeType nodeZ = new ConnectivityNodeType();

    if(pipe instanceof Connectivity) {
      // Interface and device are set only when the item has a device interface on that end;
      // location is set regardless.
      nodeA.setLocation(toPlace(item.getAGeographicLocation()));
      if (item.getADeviceInterface() != null) {
        nodeA.setInterface(toDeviceInterface(item.getADeviceInterface()));
        nodeA.setDevice(toLogicalDevice(item.getALogicalDevice()));
      }

      nodeZ.setLocation(toPlace(item.getZGeographicLocation()));
      if (item.getZDeviceInterface() != null) {
        nodeZ.setInterface(toDeviceInterface(item.getZDeviceInterface()));
        nodeZ.setDevice(toLogicalDevice(item.getZLogicalDevice()));
      }
      nodeList.add(nodeA);
      nodeList.add(nodeZ);
    } else {  // Pipe
      ConsumableResource resA = null;
      ConsumableResource resZ = null;

      // Index 0 is taken as A and index 1 as Z, so the pipe must have at least two termination
      // points.
      List<PipeTerminationPoint> ptps = ConnectivityUtils.getPipeTerminationPoints(pipe);
      PipeTerminationPoint ptpA = ptps.get(0);
      PipeTerminationPoint ptpZ = ptps.get(1);
        
      // Pipes with configurations read the first enabled-by-termination item of the current
      // configuration for each end. Pipes without configurations fall back to searching
      // assignments directly.
      if(!Utils.isEmpty(pipe.getConfigurations())) {
          PipeConfigurationManager pcm = PersistenceHelper.makePipeConfigurationManager();
          List<PipeConfigurationItem> tpAssignmentsA = pcm.getEnabledByTerminationConfigItems(getCurrentPCV(pipe), ptpA, true);
          List<PipeConfigurationItem> tpAssignmentsZ = pcm.getEnabledByTerminationConfigItems(getCurrentPCV(pipe), ptpZ, true);
            
          PipeConfigurationItem tpAssignmentA = null;
          PipeConfigurationItem tpAssignmentZ = null;
            
          if(!Utils.isEmpty(tpAssignmentsA)) {
              tpAssignmentA = tpAssignmentsA.iterator().next();
              if(tpAssignmentA != null && tpAssignmentA.getToEntity() != null) {
                  // The item's target entity is cast to Assignment and its resource becomes the
                  // end's terminated resource.
                  resA = ((Assignment) tpAssignmentA.getToEntity()).getResource();
              }
          }
          if(!Utils.isEmpty(tpAssignmentsZ)) {
              tpAssignmentZ = tpAssignmentsZ.iterator().next();
              if(tpAssignmentZ != null && tpAssignmentZ.getToEntity() != null) {
                  resZ = ((Assignment) tpAssignmentZ.getToEntity()).getResource();
              }
          }
      } else {
            resA = getTerminatedResource(ptpA);
            resZ = getTerminatedResource(ptpZ);
      }
        
        
      // A device interface resource fills interface and parent logical device; any other resource
      // is mapped as a generic entity.
      if (resA != null) {
        if(resA instanceof DeviceInterface) {
          nodeA.setInterface(toDeviceInterface((DeviceInterface) resA));
          nodeA.setDevice(toLogicalDevice(((DeviceInterface) resA).getParentLogicalDevice()));
        }
        else {
          nodeA.setResource(toEntity(resA));
        }
        nodeList.add(nodeA);
      }

      if (resZ != null) {
        if(resZ instanceof DeviceInterface) {
          nodeZ.setInterface(toDeviceInterface((DeviceInterface) resZ));
          nodeZ.setDevice(toLogicalDevice(((DeviceInterface) resZ).getParentLogicalDevice()));
        }
        else {
          nodeZ.setResource(toEntity(resZ));
        }
        nodeList.add(nodeZ);
      }
    }

    if(!Utils.isEmpty(nodeList)) {
      nodeArray = new ConnectivityNodeType[nodeList.size()];
      nodeArray = nodeList.toArray(nodeArray);
    }

    return nodeArray;
  }

  /**
   * Reads termination assignments inside the business interaction context of the given
   * configuration. The finally block puts the previous context back even when mapping throws.
   */
  private static void mapNodeConfigurationItems(PipeConfigurationVersion pcv, ConnectivityConfigurationType configType) throws Exception
  {
    // Only the originating and terminating groups are read; with neither present nothing is mapped
    // and no context switch happens.
    List<PipeConfigurationItem> terminationGroupItems = getTerminationGroupItems(pcv);
    if (Utils.isEmpty(terminationGroupItems))
    {
      return;
    }
    List<ConnectivityNodeConfigurationItemType> nodeItems = new ArrayList<ConnectivityNodeConfigurationItemType>();
    BusinessInteractionManager bim = PersistenceHelper.makeBusinessInteractionManager();
    // The current business interaction is captured before switching so the finally block can
    // restore it for the caller.
    BusinessInteraction prevBusinessInteraction = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
    try
    {
      // Switching to the configuration's context makes the assignments read below reflect this
      // configuration version.
      bim.switchContext(pcv, null);

      for (PipeConfigurationItem item : terminationGroupItems)
      {
        List<PipeConfigurationItem> terminationItems = item.getChildConfigItems();
        for (PipeConfigurationItem terminationItem : terminationItems)
        {
          ConnectivityNodeConfigurationItemType nodeItemType = new ConnectivityNodeConfigurationItemType();
          Persistent ps = terminationItem.getToEntity();
          // Termination items with no target entity are skipped entirely and produce no node item.
          if(ps == null)
          {
            continue;
          }
          AssignmentState assignState = ((Assignment)ps).getAdminState();
          // Only assignments that are assigned or pending assign produce a node item; other items
          // are built but never added, so they are discarded.
          if(assignState.equals(AssignmentState.ASSIGNED) || assignState.equals(AssignmentState.PENDING_ASSIGN))
          {
            //TODO: need to exclude SignalTerminationPoint implements DevI, i.e. no rider supported for this.
            //TODO: consider Pipe?  Assume resource & assignment will be available for Connectivity only.
            ConnectivityNodeType nodeType = new ConnectivityNodeType();
            // The group name selects the end point. Both names come from getTerminationGroupItems,
            // so one branch always matches.
            if (item.getName().equalsIgnoreCase("Termination(Originating)"))
            {
              nodeType = mapTPAssignmentToNode((Assignment)ps, pcv, ConnectivityEndpoint.A_ENDPOINT);
            }
            else if (item.getName().equalsIgnoreCase("Termination(Terminating)"))
            {
              nodeType = mapTPAssignmentToNode((Assignment)ps, pcv, ConnectivityEndpoint.Z_ENDPOINT);
            }
            nodeItemType.setNode(nodeType);
            nodeItems.add(nodeItemType);
          }
          // These setters run after the item was added, which still affects it because the list
          // holds the same object. The identifier is the group item's entity id, so every node
          // item from one group shares it.
          nodeItemType.setIdentifier(String.valueOf(item.getEntityId()));
          nodeItemType.setLabel(item.getLabel());
          nodeItemType.setName(item.getName());
        }
      }

      // The array is set only when at least one node item was collected; otherwise configType
      // keeps its prior value.
      if(!Utils.isEmpty(nodeItems)) {
        ConnectivityNodeConfigurationItemType[] nodeItemArray = new ConnectivityNodeConfigurationItemType[nodeItems.size()];
        nodeItemArray = nodeItems.toArray(nodeItemArray);
        configType.setConnectivityNodeConfigurationItem(nodeItemArray);
      }
    }
    finally
    {
      switchContext(prevBusinessInteraction);
    }
  }

  /**
   * Device interface assignments fill interface, parent logical device and that device's property
   * location, plus the trail's flow identifiers at the given end. Other assignments map their
   * resource generically, with a location only for logical devices.
   */
  private static ConnectivityNodeType mapTPAssignmentToNode(Assignment asmt, PipeConfigurationVersion pcv, ConnectivityEndpoint endPoint) throws Exception {
    ConnectivityNodeType nodeType = new ConnectivityNodeType();
    if (asmt instanceof DeviceInterfaceAssignmentToPipeTerminationPoint) {
      DeviceInterfaceAssignmentToPipeTerminationPoint diAsmt = (DeviceInterfaceAssignmentToPipeTerminationPoint)asmt;
      DeviceInterface di = diAsmt.getDeviceInterface();
      nodeType.setInterface(toDeviceInterface(di));
      nodeType.setDevice(toLogicalDevice(di.getParentLogicalDevice()));
      nodeType.setLocation(toPlace(di.getParentLogicalDevice().getPropertyLocation()));
      
      // Map the flow identifiers of the trail at this end point
      Pipe pipeTrail = (Pipe)pcv.getConfigurable();
      if(pipeTrail instanceof Connectivity)
      {
    	  Set<FlowIdentifier> flowIdentifierSet =  ConnectivityUtils.getFlowIdentifiers((Connectivity)pipeTrail, pcv, endPoint);
    	  nodeType.setFlowIdentifier(toFlowIdentifierType(flowIdentifierSet)
    			  .toArray(new FlowIdentifierType[flowIdentifierSet.size()]));
      }

    } else {
      Persistent entity = asmt.getResource();
      EntityType resEntity = toEntity(entity);
      nodeType.setResource(resEntity);
      if(entity instanceof LogicalDevice) {
        nodeType.setLocation(toPlace(((LogicalDevice) entity).getPropertyLocation()));
      }
    }
    return nodeType;
  }

  /**
   * Produces one trail path per transport item, inside the configuration's business interaction
   * context. The previous context is put back in finally.
   */
  private static void mapTrailPaths(PipeConfigurationVersion pcv, ConnectivityConfigurationType configType) throws Exception
  {
    // Builds one trail path per transport item, numbered from 1 in list order, so three items give
    // identifiers "1", "2" and "3".
    List<PipeConfigurationItem> transportGroupItems = PipeHelper.getAllTransportItems(pcv);

    List<TrailPathType> trailPaths = new ArrayList<TrailPathType>(transportGroupItems.size());
    BusinessInteractionManager bim = PersistenceHelper.makeBusinessInteractionManager();
    BusinessInteraction prevBusinessInteraction = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
    try {
      // The switch happens inside try so that a failure while switching still restores the
      // previous context.
      bim.switchContext(pcv, null);
      int i = 1;

      // The configuration's owner is passed down as the trail so that packet rider segments
      // resolve flow identifiers against it.
      Pipe pipTrial = (Pipe)pcv.getConfigurable();

      for(PipeConfigurationItem item : transportGroupItems) {
        TrailPathType trailPath = new TrailPathType();
        trailPath.setTrailPathIdentifier(String.valueOf(i));

        List<ConnectivitySegmentConfigurationItemType> designSegments = new ArrayList<ConnectivitySegmentConfigurationItemType>();
        // Segments are collected from the whole subtree under the transport item into
        // designSegments.
        mapChildConfigItems(trailPath, item.getChildConfigItems(), designSegments, pipTrial, pcv);

        if(!Utils.isEmpty(designSegments)) {
          ConnectivitySegmentConfigurationItemType[] segmentArray = null;
          segmentArray = new ConnectivitySegmentConfigurationItemType[designSegments.size()];
          segmentArray = designSegments.toArray(segmentArray);
          trailPath.setConnectivitySegmentConfigurationItemType(segmentArray);
        }
        // A trail path is added even when it has no segments; its segment array then stays unset.
        trailPaths.add(trailPath);
        i++;
      }

    }
    finally
    {
      switchContext(prevBusinessInteraction);
    }

    // Trail paths are set on configType after the context is restored, and only when at least one
    // exists.
    if(!Utils.isEmpty(trailPaths)) {
      TrailPathType[] tpArray = null;
      tpArray = new TrailPathType[trailPaths.size()];
      tpArray = trailPaths.toArray(tpArray);
      configType.setTrailPath(tpArray);
    }
  }

  /**
   * Depth-first walk: a qualifying segment is added before any segments nested under it. Only
   * pipe-to-pipe assignments that are assigned or pending assign become segments, but recursion
   * continues below every item, including non-assignment items.
   */
  private static void mapChildConfigItems(TrailPathType trailPath, List<PipeConfigurationItem> childItems,
                                          List<ConnectivitySegmentConfigurationItemType> designSegments,
                                          Pipe trialPipe,
                                          PipeConfigurationVersion pcv) throws Exception
  {
    for(PipeConfigurationItem segment : childItems)
    {
      if(segment.getToEntity() instanceof PipeAssignmentToPipe)
      {
        PipeAssignmentToPipe assignment = (PipeAssignmentToPipe)segment.getToEntity();

        if(assignment.getAdminState() ==  AssignmentState.PENDING_ASSIGN||
           assignment.getAdminState() == AssignmentState.ASSIGNED)
        {
          ConnectivitySegmentConfigurationItemType designSegmentType = toDesignSegment(segment, trailPath, trialPipe, pcv);
          designSegments.add(designSegmentType);
        }
      }
      if(!Utils.isEmpty(segment.getChildConfigItems()))
      {
        mapChildConfigItems(trailPath, segment.getChildConfigItems(), designSegments, trialPipe, pcv);
      }
    }
  }

  /**
   * Turns an assigned rider into a segment: the rider is converted with toConnectivity using the
   * trail and configuration, so packet riders get design segment flow identifiers. It is then
   * given A/Z nodes and linked to its trail path by identifier. Returns null when the item has no
   * target entity or its assignment is not pipe-to-pipe.
   */
  private static ConnectivitySegmentConfigurationItemType toDesignSegment(PipeConfigurationItem item, TrailPathType trailPath, Pipe trialPipe, PipeConfigurationVersion pcv) throws Exception
  {
    if(item.getToEntity() != null) {
      if(item.getAssignment() instanceof PipeAssignmentToPipe)  //TODO: need proper way for this mapping
      {
        Pipe rider = ((PipeAssignment)item.getAssignment()).getPipe();
        ConnectivityType connectivityType = ConnectivityMapper.toConnectivity(rider, trialPipe, pcv);
        ConnectivityNodeType[] nodes = mapTerminations(rider, item);
        connectivityType.setNode(nodes);

        ConnectivitySegmentConfigurationItemType designType = new ConnectivitySegmentConfigurationItemType();
        designType.setConnectivity(connectivityType);
        // The identifier is the configuration item id, unlike node items, which use the group's
        // entity id.
        designType.setIdentifier(String.valueOf(item.getConfigItemId()));
        designType.setLabel(item.getLabel());
        designType.setName(item.getName());

        if(trailPath != null)
        {
          designType.setTrailPathRef(trailPath.getTrailPathIdentifier());
        }

        return designType;
      }
    }

    return null;
  }

  /**
   * Searches assignments consumed by the termination point whose resource is of the given class
   * and whose state is assigned or pending assign. On any exception the error is logged and the
   * initial empty list is returned.
   */
  public static Collection<Assignment> getAssignmentsForTP(PipeTerminationPoint tp, Class resourceType)
  {
    AssignmentManager aMgr = PersistenceHelper.makeAssignmentManager();
    Collection<Assignment> assignments = new ArrayList<Assignment>(1);
    try {
      AssignmentSearchCrteria assignmentSearchCritieria = aMgr.makeAssignmentSearchCrteria();
      assignmentSearchCritieria.setResourceClass(resourceType);
      assignmentSearchCritieria.setConsumer(tp);
      // Find the assignment for the assign or the pending assign state
      Collection<AssignmentState> states = new ArrayList<AssignmentState>(2);
      states.add(AssignmentState.ASSIGNED);
      states.add(AssignmentState.PENDING_ASSIGN);
      assignmentSearchCritieria.setAssignmentStates(states);
      assignments = aMgr.findAssignment(assignmentSearchCritieria);
    }
    catch (Exception e)
    {
      log.error("", e);
    }

    return assignments;
  }

  /**
   * Tries resource classes in a fixed priority: device interface, physical port, physical
   * connector, equipment, logical device, physical device, network. The first class with any
   * assignment wins and its first assignment's resource is returned. This costs up to seven
   * searches and gives null when none match.
   */
  private static ConsumableResource getTerminatedResource(PipeTerminationPoint ptp) throws Exception{
    Collection<Assignment> asmts = getAssignmentsForTP(ptp, DeviceInterface.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    asmts = getAssignmentsForTP(ptp, PhysicalPort.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    asmts = getAssignmentsForTP(ptp, PhysicalConnector.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    asmts = getAssignmentsForTP(ptp, Equipment.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    asmts = getAssignmentsForTP(ptp, LogicalDevice.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    asmts = getAssignmentsForTP(ptp, PhysicalDevice.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    asmts = getAssignmentsForTP(ptp, Network.class);
    if (!Utils.isEmpty(asmts)){
      return asmts.iterator().next().getResource();
    }
    return null;
  }

  /**
   * Returns the {@link NetworkEntityLocation} with the specified network location code
   * @param networkEntityLocationValue
   * @return {@link NetworkEntityLocation} with the specified network location code
   */
  public static NetworkEntityLocation findNetworkEntityLocation(String networkEntityLocationValue)
  {
    LocationManager locationManager = null;
    NetworkEntityLocation networkEntityLocation = null;
    try
    {
      locationManager = PersistenceHelper.makeLocationManager();
      networkEntityLocation = locationManager.findNetworkEntityLocation(networkEntityLocationValue);
    }
    catch (ValidationException ve)
    {
      log.error("", ve.getMessage());
    }

    return networkEntityLocation;
  }
  
  /**
   * Returns the {@link NetworkEntityLocation} with the specified service location name
   *
   * @param serviceLocationName
   *        the name of the service location
   * @return {@link NetworkEntityLocation} with the specified service location name
   */
  public static NetworkEntityLocation findServiceLocation(String serviceLocationName)
  {
    LocationManager locationManager = null;
    NetworkEntityLocation serviceLocation = null;
    try
    {
      locationManager = PersistenceHelper.makeLocationManager();
      serviceLocation = locationManager.findServiceLocation(serviceLocationName);
    }
    catch (ValidationException ve)
    {
      log.error("", ve.getMessage());
    }

    return serviceLocation;
  }
  
  /**
   * Converts Set of FlowIdentifier
   * @param flowIdentifierSet
   * @throws ValidationException
   */
  private static List<FlowIdentifierType> toFlowIdentifierType(Set<FlowIdentifier> flowIdentifierSet) throws ValidationException {
    // A null or empty set gives an empty list, never null. Output order follows the set's
    // iteration order.
    List<FlowIdentifierType> flowIdentifierList = new ArrayList<FlowIdentifierType>();
    if(flowIdentifierSet != null && flowIdentifierSet.size() > 0) {
        Iterator<FlowIdentifier> iterator = flowIdentifierSet.iterator();
        FlowIdentifier flowIdentifier = null;
        while(iterator.hasNext()){
            flowIdentifier = iterator.next();
            flowIdentifierList.add(toFlowIdentifier(flowIdentifier));
        }
    }
    return flowIdentifierList;
  }
}
