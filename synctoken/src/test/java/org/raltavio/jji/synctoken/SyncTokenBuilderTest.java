/*
 * Checks the canonical request form and that a secret too short for HS256 is refused.
 */
package org.raltavio.jji.synctoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.Optional;

import com.nimbusds.jose.KeyLengthException;
import org.junit.Test;

public class SyncTokenBuilderTest {

	@Test
	public void canonicalFormDropsTheContextPathAndSortsTheParameters() {
		Optional<String> context = Optional.of("/ctx");
		assertEquals("GET /rest/sync?a=1&b=2",
				new CanonicalHttpServletRequest("get", URI.create("http://host/ctx/rest/sync?b=2&a=1"), context).toString());
		// The path equals the context path, so the relative path is empty and becomes "/".
		assertEquals("POST /", new CanonicalHttpServletRequest("POST", URI.create("http://host/ctx"), context).toString());
	}

	@Test
	public void shortSecretIsRefused() {
		SyncTokenBuilder builder = new SyncTokenBuilder()
				.identifier("test-app")
				.sharedSecret("too short")
				.request(new CanonicalHttpServletRequest("GET", URI.create("http://host/"), Optional.empty()));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> builder.generateTokenAndAddHeaders((name, value) -> { }));
		// The error keeps the signer's KeyLengthException as its cause.
		assertTrue(e.getCause() instanceof KeyLengthException);
	}
}
