/*
 * Holds a request pairing one issue key with a set of job names, bound to XML by JAXB and built
 * through chainable setters.
 */
package org.raltavio.jji.model.request;

import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TriggerBuilds {

	private String issueKey;
	private Set<String> jobs;

	public String getIssueKey() {
		return issueKey;
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public TriggerBuilds setIssueKey(final String issueKey) {
		this.issueKey = issueKey;
		return this;
	}

	/**
	 * Null until setJobs is called.
	 */
	public Set<String> getJobs() {
		return jobs;
	}

	public TriggerBuilds setJobs(final Set<String> jobs) {
		this.jobs = jobs;
		return this;
	}

}
