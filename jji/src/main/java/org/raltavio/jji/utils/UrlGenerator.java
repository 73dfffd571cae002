/*
 * Builds a URI for a site, optionally narrowed to a job, a build, a path, a query and a fragment,
 * through a fluent API whose setters only store state on the instance. Both url() and spec() first
 * run check(), which fills a missing job from the build and a missing site from the job, and
 * throws IllegalStateException on conflicts. generate() then appends to the mode's base site URL,
 * in order, the job segment, build number, encoded path, query and fragment.
 */
package org.raltavio.jji.utils;

import java.net.URI;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;
import org.raltavio.jji.model.Build;
import org.raltavio.jji.model.Job;
import org.raltavio.jji.model.Site;

import static java.util.Optional.of;
import static java.util.Optional.ofNullable;
import static org.springframework.web.util.UriUtils.encodeFragment;
import static org.springframework.web.util.UriUtils.encodePath;
import static org.springframework.web.util.UriUtils.encodeQuery;

public final class UrlGenerator {
	
	private static final String API_JSON = "api/json/";
	private static final String SLASH = "/";
	private static final String QUESTIONMARK = "?";
	private static final String HASHTAG = "#";
	private static final String UTF_8 = "UTF-8";
	private final Mode mode;
	/**
	 * When set, url() returns null instead of throwing on an IllegalStateException; other
	 * exceptions from URI creation still propagate.
	 */
	private boolean nullable;
	Site site = null;
	Job job = null;
	Build build = null;
	String path = null;
	String query = null;
	String fragment = null;

	private UrlGenerator(Mode mode) {
		this.mode = mode;
	}

	public static UrlGenerator syncUrl() {
		return new UrlGenerator(Mode.SYNC);
	}

	public static UrlGenerator displayUrl() {
		return new UrlGenerator(Mode.DISPLAY);
	}

	public UrlGenerator nullable() {
		this.nullable = true;
		return this;
	}

	public UrlGenerator site(Site site) {
		this.site = site;
		return this;
	}

	public UrlGenerator job(Job job) {
		this.job = job;
		return this;
	}

	public UrlGenerator build(Build build) {
		this.build = build;
		return this;
	}

	public UrlGenerator path(String path) {
		this.path = StringUtils.stripStart(path, SLASH);
		return this;
	}

	public UrlGenerator query(String query) {
		// Repeated calls join with "&", and only the first strips a leading "?": query("?a=1")
		// then query("b", "2") leaves "a=1&b=2". Parts are not encoded here, because generate()
		// encodes the whole string.
		if (this.query != null) {
			this.query += "&" + query;
		} else {
			this.query = StringUtils.stripStart(query, QUESTIONMARK);
		}
		return this;
	}

	public UrlGenerator query(String key, String value) {
		return query(key + "=" + value);
	}

	public UrlGenerator fragment(String fragment) {
		this.fragment = StringUtils.stripStart(fragment, HASHTAG);
		return this;
	}

	public UrlGenerator api() {
		if (mode == Mode.SYNC) {
			if (path != null) {
				// stripEnd removes every trailing slash first, so "view//" becomes
				// "view/api/json/".
				path = StringUtils.stripEnd(path, SLASH) + SLASH + API_JSON;
			} else {
				path = API_JSON;
			}
		} else {
			throw new UnsupportedOperationException("api() is only supported for sync() url generations.");
		}
		return this;
	}

	public URI url() {
		try {
			return generate();
		} catch (IllegalStateException e) {
			if (nullable) {
				return null;
			}
			throw e;
		}
	}

	public UrlSpec spec() {
		check();
		return new UrlSpec(this);
	}

	@Nonnull
	private URI generate() {
		check();
		StringBuilder urlBuilder = new StringBuilder(mode.siteUrl(site));
		if (job != null) {
			String urlName = job.getUrlNameOrNull();
			// isBlank also covers null, so a job with no URL name falls back to its path-encoded
			// name.
			if (StringUtils.isBlank(urlName)) {
				urlName = encodePath(job.getName(), UTF_8);
			}
			// Appended straight after the site URL with no separator added.
			urlBuilder.append("job").append(SLASH).append(urlName).append(SLASH);
		}
		if (build != null) {
			urlBuilder.append(build.getNumber()).append(SLASH);
		}
		if (path != null) {
			urlBuilder.append(encodePath(path, UTF_8));
		}
		if (query != null) {
			urlBuilder.append(QUESTIONMARK).append(encodeQuery(query, UTF_8));
		}
		if (fragment != null) {
			urlBuilder.append(HASHTAG).append(encodeFragment(fragment, UTF_8));
		}
		return URI.create(urlBuilder.toString());
	}

	// Fills in the job and site from the build and job where missing, and fails on conflicting values
	private void check() {
		ofNullable(build).ifPresent(build -> {
			// Runs before the job step so that a job taken from the build can then supply the
			// site.
			if (check(job, build::getJob)) {
				job = build.getJob();
			} else {
				throw new IllegalStateException("missing or invalid job");
			}
		});
		ofNullable(job).ifPresent(job -> {
			if (check(site, job::getSite)) {
				site = job.getSite();
			} else {
				throw new IllegalStateException("missing or invalid site");
			}
		});
		ofNullable(site).orElseThrow(() -> new IllegalStateException("missing site"));
	}

	/**
	 * True when at least one value is present and checked is either null or equal to the supplied
	 * one: null with J passes and adopts J, J with J passes, J with K fails, and null with null
	 * fails.
	 */
	private <T> boolean check(T checked, Supplier<T> checker) {
		T t = checker.get();
		return (checked != null || t != null) && (checked == null || Objects.equals(checked, t));
	}

	private enum Mode {
		SYNC(Site::getRpcUrl),
		DISPLAY(Site::getDisplayUrl);

		private final Function<Site, URI> toUrl;

		Mode(Function<Site, URI> toUrl) {
			this.toUrl = toUrl;
		}

		/**
		 * A site with no URL for this mode also ends in "missing site", since a null from toUrl
		 * empties the Optional.
		 */
		public String siteUrl(Site site) {
			return of(site).map(toUrl).map(URI::toASCIIString).orElseThrow(() -> new IllegalStateException("missing site"));
		}
	}
}
