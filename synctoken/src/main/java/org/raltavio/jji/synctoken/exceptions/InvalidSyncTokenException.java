package org.raltavio.jji.synctoken.exceptions;

/**
 * An {@link SecurityException} that indicates that the Sync Token is invalid.
 */
public class InvalidSyncTokenException
		extends SecurityException {

	private static final long serialVersionUID = 6091071589544893430L;

	/**
	 * Both constructors only pass through; being a SecurityException, this is unchecked and need
	 * not be declared.
	 */
	public InvalidSyncTokenException(String message) {
		super(message);
	}

	public InvalidSyncTokenException(String message, Throwable cause) {
		super(message, cause);
	}
}
