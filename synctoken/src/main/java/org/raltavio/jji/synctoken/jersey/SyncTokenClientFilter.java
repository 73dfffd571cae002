package org.raltavio.jji.synctoken.jersey;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.util.Optional;

import org.raltavio.jji.synctoken.CanonicalHttpServletRequest;
import org.raltavio.jji.synctoken.SyncTokenBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Jersey {@link com.sun.jersey.api.client.WebResource} filter that will apply a sync token to a request.
 */
public class SyncTokenClientFilter
		extends ClientFilter {

	private static final Logger LOGGER = LoggerFactory.getLogger(SyncTokenClientFilter.class);

	private final String identifier;
	private final String sharedSecret;
	private final Optional<String> contextPath;

	/**
	 * Create a new {@link SyncTokenClientFilter}
	 *
	 * @param identifier the signature issuer
	 * @param sharedSecret the shared secret to use to generate the signature
	 * @param contextPath the context path of the target application
	 */
	public SyncTokenClientFilter(String identifier, String sharedSecret, Optional<String> contextPath) {
		this.identifier = identifier;
		this.sharedSecret = sharedSecret;
		this.contextPath = contextPath;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ClientResponse handle(ClientRequest request) {
		// The token covers only the method, the URI and the context path. Headers and body are not
		// given to the builder.
		CanonicalHttpServletRequest canonicalHttpRequest =
				new CanonicalHttpServletRequest(request.getMethod(), request.getURI(), contextPath);
		LOGGER.debug("Adding {} header for request {}", "X-Sync-Token", canonicalHttpRequest);
		// A new builder is used for each request, so every call gets its own token. Headers are
		// appended with add, so existing values stay.
		new SyncTokenBuilder()
				.identifier(identifier)
				.sharedSecret(sharedSecret)
				.request(canonicalHttpRequest)
				.generateTokenAndAddHeaders(request.getHeaders()::add);
		// The headers must be added before the request is passed down the filter chain.
		return getNext().handle(request);
	}
}
