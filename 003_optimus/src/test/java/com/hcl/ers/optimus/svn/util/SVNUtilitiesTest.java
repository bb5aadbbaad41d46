/*
 * Serves a new Subversion repository through svnserve on a local port and checks
 * SVNUtilities.checkoutProjectFromSVN against it. Setup imports one text file under proj as
 * revision 1, starts the server and waits until it accepts connections. Teardown kills the server
 * process and waits for it to exit; the svn command-line tools must be on the path.
 */
package com.hcl.ers.optimus.svn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SVNUtilitiesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Process svnserve;
	private String repositoryUrl;

	/**
	 * Runs an external command with inherited output and fails the test on a non-zero exit code.
	 */
	private static void run(String... command) throws Exception {
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
	}

	@Before
	public void serveRepository() throws Exception {
		File root = folder.newFolder("svnroot");
		File project = folder.newFolder("project");
		Files.write(new File(project, "readme.txt").toPath(), "checked out".getBytes(StandardCharsets.UTF_8));
		run("svnadmin", "create", new File(root, "repo").getPath());
		run("svn", "import", "-q", "-m", "import", project.getPath(), new File(root, "repo").toURI().toString().replace("file:/", "file:///") + "/proj");
		int port;
		// A socket on port 0 borrows a free port number and closes at once, so svnserve can bind
		// that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		svnserve = new ProcessBuilder("svnserve", "-d", "--foreground", "--listen-host", "127.0.0.1", "--listen-port", String.valueOf(port), "-r", root.getPath()).inheritIO().start();
		// Polls every 100 ms and rethrows the connect error after 52 failed tries, about five
		// seconds.
		for (int tries = 0;; tries++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				if (tries > 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		repositoryUrl = "svn://127.0.0.1:" + port + "/repo";
	}

	@After
	public void stop() throws Exception {
		svnserve.destroy();
		svnserve.waitFor();
	}

	@Test
	public void checkoutLandsInTheFolderNamedWithTheRevision() throws Exception {
		String checkoutDir = new File(folder.getRoot(), "work").getPath();
		assertTrue(SVNUtilities.checkoutProjectFromSVN(repositoryUrl + "/proj", "reader", "secret", checkoutDir));
		// The checkout goes to checkoutDir with _1 appended, 1 being the revision the import
		// created.
		assertEquals("checked out", new String(Files.readAllBytes(new File(checkoutDir + "_1", "readme.txt").toPath()), StandardCharsets.UTF_8));
		// A path that is not in the repository makes the method return false.
		assertFalse(SVNUtilities.checkoutProjectFromSVN(repositoryUrl + "/nothing", "reader", "secret", checkoutDir));
	}
}
