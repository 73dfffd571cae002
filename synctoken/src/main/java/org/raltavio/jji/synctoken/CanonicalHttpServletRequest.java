package org.raltavio.jji.synctoken;

import java.net.URI;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Optional;

/**
 * The canonical form of one request, which a sync token covers: the method in upper case, the path
 * relative to the context path and the query parameters sorted by name.
 */
public class CanonicalHttpServletRequest {

	private final String method;
	private final String relativePath;
	private final String canonicalQuery;

	/**
	 * The context path is dropped from the start of the URI's path when it is there; the order of
	 * the query parameters does not change the form.
	 */
	public CanonicalHttpServletRequest(String method, URI uri, Optional<String> contextPath) {
		this.method = method.toUpperCase(Locale.ROOT);
		String path = uri.getRawPath() == null ? "" : uri.getRawPath();
		if (contextPath.isPresent() && path.startsWith(contextPath.get())) {
			path = path.substring(contextPath.get().length());
		}
		this.relativePath = path.isEmpty() ? "/" : path;
		String[] parameters = uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&");
		// A stable sort, so parameters of the same name keep their order.
		Arrays.sort(parameters, Comparator.comparing((String parameter) -> parameter.split("=", 2)[0]));
		this.canonicalQuery = String.join("&", parameters);
	}

	/**
	 * The canonical form, such as {@code GET /rest/sync?a=1&b=2}, that the token's hash is made of.
	 */
	@Override
	public String toString() {
		return method + " " + relativePath + (canonicalQuery.isEmpty() ? "" : "?" + canonicalQuery);
	}
}
