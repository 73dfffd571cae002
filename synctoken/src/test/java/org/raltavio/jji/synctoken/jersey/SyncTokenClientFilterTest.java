/*
 * Sends a real request through the filter to a local server, then verifies the received token's
 * signature, issuer, expiry and request hash.
 */
package org.raltavio.jji.synctoken.jersey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.raltavio.jji.synctoken.CanonicalHttpServletRequest;

public class SyncTokenClientFilterTest {

	private static final String SECRET = "a shared secret of at least 32 bytes";

	@Test
	public void requestArrivesWithATokenForThatRequest() throws Exception {
		// The server handler runs on another thread, so it passes the header and URI back through
		// atomic references.
		AtomicReference<String> token = new AtomicReference<>();
		AtomicReference<URI> received = new AtomicReference<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			token.set(exchange.getRequestHeaders().getFirst("X-Sync-Token"));
			received.set(exchange.getRequestURI());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			Client client = Client.create();
			client.addFilter(new SyncTokenClientFilter("test-app", SECRET, Optional.of("/ctx")));
			// The parameters arrive unsorted, so the hash must match the sorted form.
			ClientResponse response = client.resource("http://127.0.0.1:" + server.getAddress().getPort()
					+ "/ctx/rest/sync?b=2&a=1").get(ClientResponse.class);
			assertEquals(200, response.getStatus());
		} finally {
			server.stop(0);
		}
		// The token is checked after the server stops, using only the values it recorded.
		SignedJWT jwt = SignedJWT.parse(token.get());
		assertTrue(jwt.verify(new MACVerifier(SECRET)));
		JWTClaimsSet claims = jwt.getJWTClaimsSet();
		assertEquals("test-app", claims.getIssuer());
		assertTrue(claims.getExpirationTime().after(claims.getIssueTime()));
		// The canonical form is rebuilt from the URI the server received, with the same "/ctx"
		// context path, so "GET /rest/sync?a=1&b=2" is what must hash to the claim.
		String canonical = new CanonicalHttpServletRequest("GET", received.get(), Optional.of("/ctx")).toString();
		assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
				.digest(canonical.getBytes(StandardCharsets.UTF_8))), claims.getStringClaim("hash"));
	}
}
