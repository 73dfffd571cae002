package org.raltavio.jji.synctoken.exceptions;

/**
 * An {@link SecurityException} thrown if client authentication is required but not present.
 */
public class SyncTokenRequiredException
		extends SecurityException {

	private static final long serialVersionUID = 6690755151359518218L;

	/**
	 * The message is fixed and carries no detail about the request.
	 */
	public SyncTokenRequiredException() {
		super("Client must be authenticated via a sync token to access this resource.");
	}

}
