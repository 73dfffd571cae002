package org.raltavio.jji.model;

/**
 * A job on a {@link Site}.
 */
public class Job {

	private String name;
	/**
	 * Null unless known.
	 */
	private String urlName;
	private Site site;

	public String getName() {
		return name;
	}

	public Job setName(final String name) {
		this.name = name;
		return this;
	}

	/**
	 * The name as the site writes it in its URLs, or null when it is not known.
	 */
	public String getUrlNameOrNull() {
		return urlName;
	}

	public Job setUrlName(final String urlName) {
		this.urlName = urlName;
		return this;
	}

	public Site getSite() {
		return site;
	}

	public Job setSite(final Site site) {
		this.site = site;
		return this;
	}

}
