package oracle.communications.inventory.sfws.ipaddress;

import java.io.Serializable;

/**
 * A range given by its lower and upper values as text. Nothing here checks that the lower value
 * comes first.
 */
public class RangeType implements Serializable {
	private String lowerValue;
	private String upperValue;

	public RangeType() {
	}

	public String getLowerValue() {
		return lowerValue;
	}

	public void setLowerValue(String lowerValue) {
		this.lowerValue = lowerValue;
	}

	public String getUpperValue() {
		return upperValue;
	}

	public void setUpperValue(String upperValue) {
		this.upperValue = upperValue;
	}
}
