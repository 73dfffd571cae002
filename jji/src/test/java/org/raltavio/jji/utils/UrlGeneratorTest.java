/*
 * Checks how sync and display URLs are built from a site, job and build, including encoding,
 * joining and failures.
 */
package org.raltavio.jji.utils;

import java.net.URI;

import org.junit.Test;
import org.raltavio.jji.model.Build;
import org.raltavio.jji.model.Job;
import org.raltavio.jji.model.Site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class UrlGeneratorTest {

	private final Site site = new Site()
			.setRpcUrl(URI.create("http://127.0.0.1:8080/"))
			.setDisplayUrl(URI.create("http://127.0.0.1:8081/"));
	private final Job job = new Job().setName("my job").setSite(site);
	private final Build build = new Build().setNumber(12).setJob(job);

	@Test
	public void syncUrl() {
		// The leading "/", "?" and "#" are merged, not doubled, and the space in the job name is
		// encoded as %20.
		assertEquals("http://127.0.0.1:8080/job/my%20job/12/console?a=1&b=2#end",
				UrlGenerator.syncUrl().build(build).path("/console").query("?a=1").query("b", "2").fragment("#end").url().toString());
		assertEquals("http://127.0.0.1:8080/job/my%20job/api/json/", UrlGenerator.syncUrl().job(job).api().url().toString());
		assertEquals("http://127.0.0.1:8080/job/my%20job/foo/api/json/",
				UrlGenerator.syncUrl().job(job).path("foo/").api().url().toString());
		Job named = new Job().setName("my job").setUrlName("my-job").setSite(site);
		// When a URL name is set, it replaces the name in the path.
		assertEquals("http://127.0.0.1:8080/job/my-job/", UrlGenerator.syncUrl().job(named).url().toString());
	}

	@Test
	public void displayUrl() {
		assertEquals("http://127.0.0.1:8081/job/my%20job/12/", UrlGenerator.displayUrl().build(build).url().toString());
		// Display URLs have no API form.
		assertThrows(UnsupportedOperationException.class, () -> UrlGenerator.displayUrl().job(job).api());
	}

	@Test
	public void conflictingOrMissingSiteFails() {
		Site other = new Site().setRpcUrl(URI.create("http://127.0.0.1:9090/"));
		// The build's job is on a different site, so the URL cannot be resolved.
		assertThrows(IllegalStateException.class, () -> UrlGenerator.syncUrl().site(other).build(build).url());
		// nullable() turns both failures into a null URL.
		assertNull(UrlGenerator.syncUrl().site(other).build(build).nullable().url());
		assertThrows(IllegalStateException.class, () -> UrlGenerator.syncUrl().url());
		assertNull(UrlGenerator.syncUrl().nullable().url());
	}

	@Test
	public void specFillsInJobAndSiteFromTheBuild() {
		// Only a build is given, and its job and site are filled in as the same objects.
		UrlSpec spec = UrlGenerator.syncUrl().build(build).spec();
		assertSame(job, spec.job().get());
		assertSame(site, spec.site());
	}
}
