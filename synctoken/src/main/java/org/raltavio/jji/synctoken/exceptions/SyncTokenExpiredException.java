package org.raltavio.jji.synctoken.exceptions;

/**
 * An {@link SecurityException} that indicates that the Sync Token is expired.
 */
public class SyncTokenExpiredException
		extends SecurityException {

	private static final long serialVersionUID = 9191391634616616525L;

	/**
	 * The only constructor requires a cause, so the underlying failure is kept.
	 */
	public SyncTokenExpiredException(String message, Throwable cause) {
		super(message, cause);
	}
}
