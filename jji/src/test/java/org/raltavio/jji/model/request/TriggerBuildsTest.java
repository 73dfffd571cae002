/*
 * Checks that a TriggerBuilds keeps its issue key and job set through a JAXB marshal and
 * unmarshal.
 */
package org.raltavio.jji.model.request;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Set;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TriggerBuildsTest {

	@Test
	public void goesToXmlAndBack() throws Exception {
		JAXBContext context = JAXBContext.newInstance(TriggerBuilds.class);
		StringWriter xml = new StringWriter();
		// One name has a space, which must survive the XML. Set.of has no fixed order, so the test
		// compares sets.
		context.createMarshaller().marshal(new TriggerBuilds().setIssueKey("PRJ-7").setJobs(Set.of("nightly", "release build")), xml);
		TriggerBuilds read = (TriggerBuilds) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
		assertEquals("PRJ-7", read.getIssueKey());
		assertEquals(Set.of("nightly", "release build"), read.getJobs());
	}
}
