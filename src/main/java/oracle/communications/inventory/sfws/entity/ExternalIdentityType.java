/*
 * Serializable bean naming an object as it is known outside this inventory: its identifier and
 * name there, the management domain it belongs to, and its arrangement from
 * ExternalArrangementTypeEnum. Fields start null, and each getter returns what its setter last
 * stored, with no checks.
 */
package oracle.communications.inventory.sfws.entity;

import java.io.Serializable;

public class ExternalIdentityType implements Serializable
{

	private String externalObjectId;
	private String externalName;
	private String externalManagementDomain;
	private ExternalArrangementTypeEnum externalArrangement;

	public String getExternalObjectId()
	{
		return externalObjectId;
	}

	public void setExternalObjectId(String externalObjectId)
	{
		this.externalObjectId = externalObjectId;
	}

	public String getExternalName()
	{
		return externalName;
	}

	public void setExternalName(String externalName)
	{
		this.externalName = externalName;
	}

	public String getExternalManagementDomain()
	{
		return externalManagementDomain;
	}

	public void setExternalManagementDomain(String externalManagementDomain)
	{
		this.externalManagementDomain = externalManagementDomain;
	}

	public ExternalArrangementTypeEnum getExternalArrangement()
	{
		return externalArrangement;
	}

	public void setExternalArrangement(ExternalArrangementTypeEnum externalArrangement)
	{
		this.externalArrangement = externalArrangement;
	}
}
