// Stand-in for the inventory server's TimePeriod value type.
package oracle.communications.inventory.api;

import java.io.Serializable;
import java.util.Date;

/**
 * A period of time from a start date to an end date; either end may be open (null).
 */
public class TimePeriod implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date startDate;

	private Date endDate;

	public TimePeriod() {
	}

	public TimePeriod(Date startDate, Date endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	@Override
	public String toString() {
		return "[" + startDate + ", " + endDate + "]";
	}
}
