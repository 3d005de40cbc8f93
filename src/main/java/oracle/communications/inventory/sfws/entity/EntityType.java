/*
 * Holds an entity's note and assignment state, plus an array of further EntityType objects, so
 * entities can link to others of the same type.
 */
package oracle.communications.inventory.sfws.entity;

import java.io.Serializable;

import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;

public class EntityType implements Serializable
{

	private String entityNote;
	private AssignmentStateEnum assignmentState;
	private EntityType[] entityLink;

	public String getEntityNote()
	{
		return entityNote;
	}

	public void setEntityNote(String entityNote)
	{
		this.entityNote = entityNote;
	}

	public AssignmentStateEnum getAssignmentState()
	{
		return assignmentState;
	}

	public void setAssignmentState(AssignmentStateEnum assignmentState)
	{
		this.assignmentState = assignmentState;
	}

	public EntityType[] getEntityLink()
	{
		return entityLink;
	}

	/**
	 * Keeps the caller's array itself, so later changes to it show through getEntityLink.
	 */
	public void setEntityLink(EntityType[] entityLink)
	{
		this.entityLink = entityLink;
	}
}
