package oracle.communications.inventory.webservice.framework.fault;

import java.io.Serializable;

/**
 * Detail of an application fault: an error code and its message text. Both are null until set.
 */
public class ApplicationFaultType implements Serializable {
	private String errorCode;
	private String errorMessage;

	public ApplicationFaultType() {
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
