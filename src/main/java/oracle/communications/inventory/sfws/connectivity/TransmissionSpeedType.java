package oracle.communications.inventory.sfws.connectivity;

import java.io.Serializable;

/**
 * Transmission speeds of a signal, all in the one unit of measure given. The speeds are 0 and the
 * unit null until set.
 */
public class TransmissionSpeedType implements Serializable {
	private int maxSpeed;
	private int minSpeed;
	private int nominalSpeed;
	private String unitOfMeasure;

	public TransmissionSpeedType() {
	}

	public int getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(int maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public int getMinSpeed() {
		return minSpeed;
	}

	public void setMinSpeed(int minSpeed) {
		this.minSpeed = minSpeed;
	}

	public int getNominalSpeed() {
		return nominalSpeed;
	}

	public void setNominalSpeed(int nominalSpeed) {
		this.nominalSpeed = nominalSpeed;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}
}
