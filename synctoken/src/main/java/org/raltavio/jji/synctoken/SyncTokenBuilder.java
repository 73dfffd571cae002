package org.raltavio.jji.synctoken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.HexFormat;
import java.util.function.BiConsumer;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

/**
 * Builds the sync token of one request: a JWT signed with HS256 and the shared secret, holding the
 * issuer, its issue and expiry times and a SHA-256 hash of the request's canonical form.
 */
public class SyncTokenBuilder {

	private static final String HEADER = "X-Sync-Token";
	private static final String HASH_CLAIM = "hash";
	private static final Duration EXPIRY = Duration.ofMinutes(3);

	private String identifier;
	private String sharedSecret;
	private CanonicalHttpServletRequest request;

	public SyncTokenBuilder identifier(String identifier) {
		this.identifier = identifier;
		return this;
	}

	public SyncTokenBuilder sharedSecret(String sharedSecret) {
		this.sharedSecret = sharedSecret;
		return this;
	}

	public SyncTokenBuilder request(CanonicalHttpServletRequest request) {
		this.request = request;
		return this;
	}

	/**
	 * Hands the X-Sync-Token header and the signed token to the consumer. A secret under 32 bytes
	 * is refused with an {@link IllegalArgumentException} that keeps the signer's error.
	 */
	public void generateTokenAndAddHeaders(BiConsumer<String, String> headers) {
		Instant now = Instant.now();
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(request.toString().getBytes(StandardCharsets.UTF_8));
			JWTClaimsSet claims = new JWTClaimsSet.Builder()
					.issuer(identifier)
					.issueTime(Date.from(now))
					.expirationTime(Date.from(now.plus(EXPIRY)))
					.claim(HASH_CLAIM, HexFormat.of().formatHex(hash))
					.build();
			SignedJWT token = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
			token.sign(new MACSigner(sharedSecret.getBytes(StandardCharsets.UTF_8)));
			headers.accept(HEADER, token.serialize());
		} catch (JOSEException | NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("Unable to sign the sync token", e);
		}
	}
}
