/*
 * A mutable build number with its owning job; each setter returns this, so calls can be chained.
 */
package org.raltavio.jji.model;

/**
 * One numbered build of a {@link Job}.
 */
public class Build {

	private int number;
	private Job job;

	public int getNumber() {
		return number;
	}

	public Build setNumber(final int number) {
		this.number = number;
		return this;
	}

	public Job getJob() {
		return job;
	}

	public Build setJob(final Job job) {
		this.job = job;
		return this;
	}

}
