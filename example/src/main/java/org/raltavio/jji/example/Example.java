/*
 * Runs the client side end to end against a local HTTP server that logs the method, URI,
 * X-Sync-Token header and body of each request and answers 200. It points one Site at that server
 * and makes a Job for each name, then prints the display URL of build 1 of the first job. A Jersey
 * client carrying a SyncTokenClientFilter sends a GET to each job's sync API URL and prints a
 * Messages text for the outcome. Last, it posts a TriggerBuilds with the issue key and all job
 * names as XML to builds/trigger. The server is stopped in the finally block even when a call
 * throws.
 */
package org.raltavio.jji.example;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response.Status.Family;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.net.httpserver.HttpServer;
import org.raltavio.jji.Messages;
import org.raltavio.jji.model.Build;
import org.raltavio.jji.model.Job;
import org.raltavio.jji.model.Site;
import org.raltavio.jji.model.request.TriggerBuilds;
import org.raltavio.jji.synctoken.jersey.SyncTokenClientFilter;
import org.raltavio.jji.utils.UrlGenerator;

/**
 * Runs the three parts together, as a caller does, against a stand-in for the remote build server:
 * an {@link HttpServer} on 127.0.0.1 that answers every request with 200 and prints what it got.
 * Arguments: an issue key, then one or more job names.
 */
public class Example {

	private static final String IDENTIFIER = "example";
	/**
	 * The signer refuses a secret under 32 bytes in UTF-8, so a shorter value makes every request
	 * fail with IllegalArgumentException.
	 */
	private static final String SHARED_SECRET = "an example shared secret of 32 bytes or more";

	public static void main(String[] args) throws IOException {
		// At least an issue key and one job name are needed; otherwise it exits with status 2
		// before any server is started.
		if (args.length < 2) {
			System.err.println("usage: Example ISSUE-KEY JOB-NAME...");
			System.exit(2);
		}
		// Port 0 lets the system pick a free port, which is read back below; a backlog of 0 means
		// the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			System.out.println("stand-in got " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
					+ "\n  X-Sync-Token: " + exchange.getRequestHeaders().getFirst("X-Sync-Token")
					+ "\n  body: " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends no response body, so the client sees a bare 200.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			// The base ends with a slash because job and build paths are appended to it.
			URI base = URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			Site site = new Site().setRpcUrl(base).setDisplayUrl(base);
			// This drops the issue key and keeps the command-line order of the names.
			List<String> names = List.of(args).subList(1, args.length);
			List<Job> jobs = new ArrayList<>();
			for (String name : names) {
				jobs.add(new Job().setName(name).setSite(site));
			}
			// jobs.get(0) cannot fail here, because the argument check guarantees at least one
			// name.
			Build build = new Build().setNumber(1).setJob(jobs.get(0));
			System.out.println("display URL of build 1: " + UrlGenerator.displayUrl().build(build).url());

			Client client = Client.create();
			// No context path is given, so each token's hash covers the whole request path.
			client.addFilter(new SyncTokenClientFilter(IDENTIFIER, SHARED_SECRET, Optional.empty()));
			for (Job job : jobs) {
				URI syncUrl = UrlGenerator.syncUrl().job(job).api().url();
				System.out.println("sync URL of " + job.getName() + ": " + syncUrl);
				ClientResponse response = client.resource(syncUrl).get(ClientResponse.class);
				// The server always answers 200, so each job here prints the triggered message.
				System.out.println(response.getStatusInfo().getFamily() == Family.SUCCESSFUL
						? Messages.triggered_sync_of(job.getName()) : Messages.unable_to_trigger_sync_of(job.getName()));
			}
			// The LinkedHashSet drops repeated job names and keeps the order in which each name
			// first appears.
			TriggerBuilds trigger = new TriggerBuilds().setIssueKey(args[0]).setJobs(new LinkedHashSet<>(names));
			client.resource(UrlGenerator.syncUrl().site(site).path("builds/trigger").url())
					.type(MediaType.APPLICATION_XML_TYPE)
					.post(ClientResponse.class, trigger);
		} finally {
			server.stop(0);
		}
	}
}
