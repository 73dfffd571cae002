/*
 * Gives read-only access to the settings of a UrlGenerator that spec() has already checked. Each
 * call reads the generator's fields through the held reference, so later changes to that generator
 * show up here too.
 */
package org.raltavio.jji.utils;

import java.net.URI;
import java.util.Optional;

import org.raltavio.jji.model.Build;
import org.raltavio.jji.model.Job;
import org.raltavio.jji.model.Site;

import static java.util.Optional.ofNullable;

public final class UrlSpec {

	private final UrlGenerator generator;

	UrlSpec(UrlGenerator generator) {
		this.generator = generator;
	}

	/**
	 * The site is the only required part, so this throws instead of returning an Optional.
	 */
	public Site site() {
		return ofNullable(generator.site).orElseThrow(() -> new IllegalStateException("missing site"));
	}

	public Optional<Job> job() {
		return ofNullable(generator.job);
	}

	public Optional<Build> build() {
		return ofNullable(generator.build);
	}

	public Optional<String> path() {
		return ofNullable(generator.path);
	}

	public Optional<String> query() {
		return ofNullable(generator.query);
	}

	public Optional<String> fragment() {
		return ofNullable(generator.fragment);
	}

	public URI url() {
		return generator.url();
	}
}
