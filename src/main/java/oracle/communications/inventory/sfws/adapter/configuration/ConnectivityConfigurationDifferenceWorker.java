/*
 * Computes the assignment differences between a source and a target connectivity configuration.
 * The overridden populate step compares segment items gathered from the trail paths, then node
 * items gathered from the node array. Each side is keyed by an identifier and matched on key
 * presence alone: items only in the source become unassigned differences, and items only in the
 * target become assigned ones. When the inherited includeActionPerformedInTargetVersion flag is
 * set, differences are also marked by whether the action took effect in the target, using
 * assignment lookups in ConfigurationUtils. A last pass drops pairs of differences that share a
 * key.
 */
package oracle.communications.inventory.sfws.adapter.configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemDifferenceActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemDifferenceType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationItemDifferenceType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityNodeConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConnectivitySegmentConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityNodeType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.connectivity.TrailPathType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.mapper.MappingUtils;

public class ConnectivityConfigurationDifferenceWorker extends ConfigurationDifferenceWorker {

  private static Log log = LogFactory.getLog(ConnectivityConfigurationDifferenceWorker.class);

  /**
   * The request goes to the base worker; includeActionPerformedInTargetVersion, read throughout
   * this class, is an inherited field and is not set in this class.
   */
  public ConnectivityConfigurationDifferenceWorker(GetConfigurationDifferencesRequestType request) {
    super(request);
  }

  @Override
  protected void populateConfigurationDifferences(ConfigurationType sourceConfiguration,
      ConfigurationType targetConfiguration, Collection<ConfigurationItemDifferenceType> differences) {

    // These casts sit outside the try block, so a configuration of another type throws a
    // ClassCastException to the caller instead of being logged.
    ConnectivityConfigurationType sourceConnectivityConfiguration = (ConnectivityConfigurationType) sourceConfiguration;
    ConnectivityConfigurationType targetConnectivityConfiguration = (ConnectivityConfigurationType) targetConfiguration;

    // filterOutDuplicates must run after both populate steps so it can pair segment and node
    // differences together. If the design step throws, the node step is skipped, and whatever was
    // already added stays in the collection when the error is logged.
    try {
      populateDesignItemDifferences(sourceConnectivityConfiguration, targetConnectivityConfiguration, differences);
      populateNodeItemDifferences(sourceConnectivityConfiguration, targetConnectivityConfiguration, differences);
      filterOutDuplicates(differences);
    } catch (Exception e) {
      log.error("", e);
    }
  }

  /**
   * For a node item, the difference names the assigned entity. An interface takes precedence:
   * interface id 42 gives type DeviceInterface and id 42. Otherwise the resource's simple class
   * name and its ConfigurationUtils id are used. With neither, only the action is set.
   */
  private ConnectivityConfigurationItemDifferenceType createDifferenceType(
      ConnectivityNodeConfigurationItemType nodeItem, ConfigurationItemDifferenceActionEnum action) {
    ConnectivityConfigurationItemDifferenceType difference = new ConnectivityConfigurationItemDifferenceType();
    difference.setAction(action);

    if (nodeItem.getNode() != null && nodeItem.getNode() != null && nodeItem.getNode().getInterface() != null) {
      difference.setAssignmentType("DeviceInterface");
      difference.setAssignmentId(nodeItem.getNode().getInterface().getId());
    } else if (nodeItem != null && nodeItem.getNode() != null && nodeItem.getNode().getResource() != null) {
      difference.setAssignmentType(nodeItem.getNode().getResource().getClass().getSimpleName());

      EntityType rootEntity = nodeItem.getNode().getResource();
      String id = ConfigurationUtils.getId(rootEntity);

      difference.setAssignmentId(id);
    }
    return difference;
  }

  /**
   * For a segment item, the difference carries the connectivity's identification and type, the
   * trail path reference, the item identifier, and its two end points. If the item has no
   * connectivity, only the action is set, and NodeA and NodeZ stay null.
   */
  private ConnectivityConfigurationItemDifferenceType createDifferenceType(
      ConnectivitySegmentConfigurationItemType designLine, ConfigurationItemDifferenceActionEnum action) {
    ConnectivityConfigurationItemDifferenceType difference = new ConnectivityConfigurationItemDifferenceType();
    difference.setAction(action);
    String nodeAId = null;
    String nodeZId = null;
    String connectivityIdentifier = null;

    if (designLine.getConnectivity() != null) {
      ConnectivityType segment = designLine.getConnectivity();
      connectivityIdentifier = segment.getIdentification();
      ConnectivityNodeType[] nodes = segment.getNode();

      difference.setTypeOfConnectivity(segment.getType());
      difference.setTrailPathRef(designLine.getTrailPathRef());

      // Without an identification, one is built from id and name: id 101 with name TrunkA gives
      // 101_TrunkA, and a null name gives just 101.
      if (segment.getIdentification() == null) {
        connectivityIdentifier = segment.getId();

        connectivityIdentifier += ((segment.getName() == null) ? "" : "_" + segment.getName());

        difference.setIdentification(connectivityIdentifier);
      } else {
        difference.setIdentification(segment.getIdentification());
      }
      // This identifier is the same value used as the map key in populateDesignItemDifferences.
      difference.setIdentifier(designLine.getIdentifier());

      // we assume that we have a nodeArray of capacity 2
      // and that NodeA is always in position 0
      // and NodeZ is always in position 1

      if (nodes != null) {
        // A device end is written as device identifier, falling back to device id, then a colon
        // and the interface id, for example DEV1:IF3.
        if (nodes.length > 0 && nodes[0].getDevice() != null) {
          String deviceIdentifierA = nodes[0].getDevice().getDeviceIdentifier();
          if (deviceIdentifierA == null) {
            deviceIdentifierA = nodes[0].getDevice().getId();
          }
          String interfaceIdentifierA = nodes[0].getInterface().getId();
          nodeAId = deviceIdentifierA + ":" + interfaceIdentifierA;
        }

        if (nodes.length > 1 && nodes[1].getDevice() != null) {
          String deviceIdentifierZ = nodes[1].getDevice().getDeviceIdentifier();
          if (deviceIdentifierZ == null) {
            deviceIdentifierZ = nodes[1].getDevice().getId();
          }
          String interfaceIdentifierZ = nodes[1].getInterface().getId();
          nodeZId = deviceIdentifierZ + ":" + interfaceIdentifierZ;
        }

        // The resource checks run after the device checks, so a node with a resource has its
        // device:interface value replaced by the resource identifier.
        if (nodes.length > 0 && nodes[0].getResource() != null) {
          nodeAId = MappingUtils.getResourceIdentifier(nodes[0].getResource());
        }

        if (nodes.length > 1 && nodes[1].getResource() != null) {
          nodeZId = MappingUtils.getResourceIdentifier(nodes[1].getResource());
        }
      }
    }
    difference.setNodeA(nodeAId);
    difference.setNodeZ(nodeZId);
    return difference;
  }

  /**
   * Segment items from all trail paths of each side are flattened into one map per side, keyed by
   * item identifier. If two items share an identifier, the later put wins, so only one of them is
   * compared.
   */
  private void populateDesignItemDifferences(ConnectivityConfigurationType sourceConfiguration,
      ConnectivityConfigurationType targetConfiguration, Collection<ConfigurationItemDifferenceType> differences)
      throws Exception {

    Map<String, ConnectivitySegmentConfigurationItemType> targetLinesMap = new HashMap<String, ConnectivitySegmentConfigurationItemType>();
    Map<String, ConnectivitySegmentConfigurationItemType> sourceLinesMap = new HashMap<String, ConnectivitySegmentConfigurationItemType>();

    TrailPathType[] targetTrailPathArray = targetConfiguration.getTrailPath();
    if (targetTrailPathArray != null) {
      for (TrailPathType trailPath : targetTrailPathArray) {
        if (trailPath.getConnectivitySegmentConfigurationItemType() != null) {
          for (ConnectivitySegmentConfigurationItemType designItem : trailPath
              .getConnectivitySegmentConfigurationItemType()) {
            targetLinesMap.put(designItem.getIdentifier(), designItem);
          }
        }
      }
    }

    TrailPathType[] srcTrailPathArray = sourceConfiguration.getTrailPath();
    if (srcTrailPathArray != null) {
      for (TrailPathType trailPath : srcTrailPathArray) {
        if (trailPath.getConnectivitySegmentConfigurationItemType() != null) {
          for (ConnectivitySegmentConfigurationItemType designItem : trailPath
              .getConnectivitySegmentConfigurationItemType()) {
            sourceLinesMap.put(designItem.getIdentifier(), designItem);
          }
        }
      }
    }

    // A source-only segment is reported as unassigned. Its action flag comes from the Pipe's
    // assignment state in the target configuration.
    for (String identifier : sourceLinesMap.keySet()) {
      if (!targetLinesMap.containsKey(identifier)) {
        ConnectivityConfigurationItemDifferenceType difference = createDifferenceType(sourceLinesMap.get(identifier),
            ConfigurationItemDifferenceActionEnum.unassigned);

        if (includeActionPerformedInTargetVersion) {
          setActionPerformedInTarget(targetConfiguration, sourceLinesMap.get(identifier), difference);
        }

        differences.add(difference);
      }
    }

    // A target-only segment is reported as assigned. The flag is true unless the Pipe was already
    // assigned in the previous configuration. It is left unset when the item has no connectivity.
    for (String identifier : targetLinesMap.keySet()) {
      if (!sourceLinesMap.containsKey(identifier)) {
        ConnectivityConfigurationItemDifferenceType difference = createDifferenceType(targetLinesMap.get(identifier),
            ConfigurationItemDifferenceActionEnum.assigned);

        if (includeActionPerformedInTargetVersion && targetLinesMap.get(identifier).getConnectivity() != null) {
          boolean isAssignedInPreviousConfiguration = ConfigurationUtils.isAssignedInPreviousConfiguration(
              targetConfiguration, "Pipe", targetLinesMap.get(identifier).getConnectivity().getId());
          if (isAssignedInPreviousConfiguration) {
            difference.setActionPerformedInTargetVersion(false);
          } else {
            difference.setActionPerformedInTargetVersion(true);
          }

        }
        differences.add(difference);
      }
    }
  }

  /**
   * Node items are keyed by resource identifier, or by Interface plus the interface id, and nodes
   * with neither are left out. The Interface prefix keeps interface ids apart from resource
   * identifiers. A node carrying both is keyed by its resource here, while createDifferenceType
   * and the entity helpers describe it by its interface.
   */
  private void populateNodeItemDifferences(ConnectivityConfigurationType sourceConfiguration,
      ConnectivityConfigurationType targetConfiguration, Collection<ConfigurationItemDifferenceType> differences) {

    Map<String, ConnectivityNodeConfigurationItemType> targetLinesMap = new HashMap<String, ConnectivityNodeConfigurationItemType>();
    Map<String, ConnectivityNodeConfigurationItemType> sourceLinesMap = new HashMap<String, ConnectivityNodeConfigurationItemType>();

    ConnectivityNodeConfigurationItemType[] targetNodeArray = targetConfiguration.getConnectivityNodeConfigurationItem();
    if (targetNodeArray != null) {
      for (ConnectivityNodeConfigurationItemType nodeItem : targetNodeArray) {
        String identifier = null;
        // nodeItem.getNode() is dereferenced without a check, so every node item is expected to
        // carry a node.
        if (nodeItem.getNode().getResource() != null) {
          EntityType rootEntity = nodeItem.getNode().getResource();

          identifier = MappingUtils.getResourceIdentifier(rootEntity);
          targetLinesMap.put(identifier, nodeItem);

        } else if (nodeItem.getNode().getInterface() != null) {
          targetLinesMap.put("Interface" + nodeItem.getNode().getInterface().getId(), nodeItem);
        }
      }
    }

    ConnectivityNodeConfigurationItemType[] sourceNodeArray = sourceConfiguration.getConnectivityNodeConfigurationItem();
    if (sourceNodeArray != null) {
      for (ConnectivityNodeConfigurationItemType nodeItem : sourceNodeArray) {
        String identifier = null;
        if (nodeItem.getNode().getResource() != null) {
          EntityType rootEntity = nodeItem.getNode().getResource();

          identifier = MappingUtils.getResourceIdentifier(rootEntity);
          sourceLinesMap.put(identifier, nodeItem);

        } else if (nodeItem.getNode().getInterface() != null) {
          sourceLinesMap.put("Interface" + nodeItem.getNode().getInterface().getId(), nodeItem);
        }
      }
    }

    // If Element only in source => unassigned
    for (String identifier : sourceLinesMap.keySet()) {
      if (!targetLinesMap.containsKey(identifier)) {
        ConnectivityConfigurationItemDifferenceType difference = createDifferenceType(sourceLinesMap.get(identifier),
            ConfigurationItemDifferenceActionEnum.unassigned);

        // The node overload of createDifferenceType does not set an identifier, so it is copied
        // from the item here.
        difference.setIdentifier(sourceLinesMap.get(identifier).getIdentifier());
        if (includeActionPerformedInTargetVersion) {
          setActionPerformedInTarget(targetConfiguration, sourceLinesMap.get(identifier), difference);
        }

        differences.add(difference);
      }
    }

    // If Element only in target => assigned
    for (String identifier : targetLinesMap.keySet()) {
      if (!sourceLinesMap.containsKey(identifier)) {
        ConnectivityConfigurationItemDifferenceType difference = createDifferenceType(targetLinesMap.get(identifier),
            ConfigurationItemDifferenceActionEnum.assigned);

        difference.setIdentifier(targetLinesMap.get(identifier).getIdentifier());

        if (includeActionPerformedInTargetVersion) {
          // The try is per node, so a failed entity type or id lookup only logs. The difference is
          // still added, without the flag.
          try {
            ConnectivityNodeType node = targetLinesMap.get(identifier).getNode();
            boolean isAssignedInPreviousConfiguration = ConfigurationUtils.isAssignedInPreviousConfiguration(
                targetConfiguration, getAssignedEntityType(node), getAssignedEntityId(node));
            if (isAssignedInPreviousConfiguration) {
              difference.setActionPerformedInTargetVersion(false);
            } else {
              difference.setActionPerformedInTargetVersion(true);
            }
          } catch (Exception ve) {
            log.error("", ve);
          }
        }
        differences.add(difference);
      }
    }
  }

  /**
   * For a connectivity configurable, the connectivity identifier is used. Any other configurable
   * falls back to the base worker's rule.
   */
  @Override
  protected String getIdentifier(InventoryConfigurationVersion configuration) throws ValidationException {

    if (configuration.getConfigurable() instanceof Connectivity) {
      return ((Connectivity) configuration.getConfigurable()).getConnectivityIdentifier();
    }
    return super.getIdentifier(configuration);
  }

  /**
   * This uses the same interface-first rule as getAssignedEntityId, so the returned type and id
   * always describe the same entity. The DeviceInterface name matches the assignment type written
   * by createDifferenceType.
   */
  private static String getAssignedEntityType(ConnectivityNodeType node) throws Exception {
    String entityType = null;
    if (node.getInterface() != null) {
      entityType = "DeviceInterface";
    } else {
      entityType = MappingUtils.toEntityClass(node.getResource()).toString();
    }
    return entityType;
  }

  private static String getAssignedEntityId(ConnectivityNodeType node) throws Exception {
    String entityId = null;
    if (node.getInterface() != null) {
      entityId = node.getInterface().getId();
    } else {
      entityId = ConfigurationUtils.getId(node.getResource());
    }
    return entityId;
  }

  /**
   * Looks up the item's entity in the target configuration. A segment is looked up as a Pipe by
   * connectivity id, and a node through the entity helpers.
   */
  private void setActionPerformedInTarget(ConfigurationType config, ConfigurationItemType itemType,
      ConnectivityConfigurationItemDifferenceType difference) {
    String entityType = null;
    String entityId = null;
    try {
      if (itemType instanceof ConnectivityNodeConfigurationItemType) {
        ConnectivityNodeConfigurationItemType nodeItem = (ConnectivityNodeConfigurationItemType) itemType;
        ConnectivityNodeType node = nodeItem.getNode();
        entityType = getAssignedEntityType(node);
        entityId = getAssignedEntityId(node);

      } else if (itemType instanceof ConnectivitySegmentConfigurationItemType) {

        ConnectivitySegmentConfigurationItemType designItem = (ConnectivitySegmentConfigurationItemType) itemType;
        entityType = "Pipe";
        entityId = designItem.getConnectivity().getId();
      }

      // For an item of neither subtype, both type and id are still null when passed to this
      // lookup.
      String status = ConfigurationUtils.getAssignmentState(config, entityType, entityId);

      // No state in the target means the unassignment is not counted as performed. An unassigned
      // or pending_UNASSIGN state counts as performed. Any other state leaves the flag unset.
      if (status == null) {
        difference.setActionPerformedInTargetVersion(false);

      } else if (status.equals(AssignmentStateEnum.unassigned.toString())
          || status.equals(AssignmentStateEnum.pending_UNASSIGN.toString())) {
        difference.setActionPerformedInTargetVersion(true);
      }
    } catch (Exception e) {
      log.error("", e);
    }
  }

  /**
   * Walks a copy of the collection, so removals from the original do not disturb the iteration.
   * Non-connectivity differences are never removed.
   */
  private void filterOutDuplicates(Collection<ConfigurationItemDifferenceType> differences) throws Exception {
    if (differences == null) {
      return;
    }
    Map<String, Object> assignmentMap = new HashMap<String, Object>();
    ArrayList<ConfigurationItemDifferenceType> differencesClone = new ArrayList<ConfigurationItemDifferenceType>(
        differences);
    for (ConfigurationItemDifferenceType difference : differencesClone) {
      if (difference != null && difference instanceof ConnectivityConfigurationItemDifferenceType) {
        ConnectivityConfigurationItemDifferenceType cDifference = ((ConnectivityConfigurationItemDifferenceType) difference);
        String key = null;
        // The key is trail path reference plus identification when a reference exists, and
        // otherwise assignment type plus assignment id. For example, an unassigned and an assigned
        // difference for DeviceInterface 42 both give the key DeviceInterface42.
        if (!Utils.isBlank(cDifference.getTrailPathRef())) {
          key = cDifference.getTrailPathRef() + cDifference.getIdentification();
        } else {
          key = cDifference.getAssignmentType() + cDifference.getAssignmentId();
        }
        if (!assignmentMap.containsKey(key)) {
          assignmentMap.put(key, difference);
        } else {
          differences.remove(assignmentMap.get(key));
          differences.remove(difference);
          assignmentMap.remove(key);
        }
      }
    }
  }
}
