package org.raltavio.jji.synctoken.exceptions;

import com.nimbusds.jwt.JWTClaimsSet;

/**
 * An {@link InvalidSyncTokenException} indicating that the verification key is not known.
 */
public class UnknownSyncTokenIssuerException
		extends InvalidSyncTokenException {

	/**
	 * These claims were parsed without a signature check and should not be trusted as authentic.
	 */
	private final JWTClaimsSet unverifiedClaims;

	/**
	 * Must not be null, since the issuer is read for the message.
	 */
	public UnknownSyncTokenIssuerException(JWTClaimsSet unverifiedClaims) {
		super("Unknown token issuer, " + unverifiedClaims.getIssuer());
		this.unverifiedClaims = unverifiedClaims;
	}

	public JWTClaimsSet getUnverifiedClaims() {
		return unverifiedClaims;
	}
}
