package org.raltavio.jji.model;

import java.net.URI;

/**
 * A remote build server. Its URLs are the bases that job and build URLs are appended to, so each
 * ends with a slash.
 */
public class Site {

	private URI rpcUrl;
	private URI displayUrl;

	/**
	 * The URL that sync calls go to.
	 */
	public URI getRpcUrl() {
		return rpcUrl;
	}

	public Site setRpcUrl(final URI rpcUrl) {
		this.rpcUrl = rpcUrl;
		return this;
	}

	/**
	 * The URL that users are shown.
	 */
	public URI getDisplayUrl() {
		return displayUrl;
	}

	public Site setDisplayUrl(final URI displayUrl) {
		this.displayUrl = displayUrl;
		return this;
	}

}
