/*
 * Runs the whole chain in child JVMs. It serves a login page over HTTP, starts chromedriver and
 * AppiumServerStandIn, prepares a workspace with TestStoryMappingFileGeneratorIT.workspace plus an
 * object repository workbook, and zips the story. Then it runs TestStoryMappingFileGenerator on
 * the zip for run 7 and APPIUM, and runs com.hcl.atf.taf.Main under JUnitCore from the resulting
 * 7.jar. The assertions search that run's output for one TAF STEP line per step. The processes and
 * the HTTP server stop in finally.
 */
package com.hcl.ers.atsg;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generates an APPIUM story with the mapping generator and runs the suite com.hcl.atf.taf.Main on
 * the Appium server stand-in: web steps on a page served here (through chromedriver and chromium),
 * device steps on the stand-in's device. Runs after package, against target/lib.
 */
public class AppiumStoryMappingIT
{
	/**
	 * %s takes the page URL. The last step names a package expected to be absent, so it is the
	 * only step expected to fail.
	 */
	static final String STORY = "Meta:\n@storyname Device\n@storydesc Web and device steps\n\nScenario: log in, then work the device\n"
			+ "Given go to website %s\nWhen fill field user with alice\nAnd click go\n"
			+ "Then verify text of greeting is Hello alice using case-sensitive comparison\n"
			+ "When lock device\nThen verify device is locked\nWhen unlock device\n"
			+ "And change current screen orientation to landscape mode\nThen validate if current screen orientation is landscape\n"
			+ "When set wifi connection\nThen verify current connection of device\n"
			+ "Then verify application com.android.chrome is installed\nThen verify application com.example.notes is installed\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void appiumStoryRunsWebStepsInChromiumAndDeviceStepsOnTheStandIn() throws Exception
	{
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		site.createContext("/login.html", exchange -> {
			byte[] page = ("<html><body><input id='user'><button id='go' onclick=\"document.getElementById('greeting')"
					+ ".textContent='Hello '+document.getElementById('user').value\">Go</button><p id='greeting'></p></body></html>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		site.start();
		// Both ports are chosen before any process binds them, so another program could take one
		// in between.
		int driverPort = freePort(), appiumPort = freePort();
		Process chromedriver = new ProcessBuilder("/usr/bin/chromedriver", "--port=" + driverPort).start();
		Process appium = null;
		try
		{
			// The workspace's lib folder gives the class path of all three child JVMs.
			File root = tmp.newFolder("root"), deps = tmp.newFolder("deps");
			TestStoryMappingFileGeneratorIT.workspace(root);
			TestStoryMappingFileGeneratorIT.sheet(new File(deps, "ObjectRepository.xlsx"), "Object-Repository",
					new String[] {"Name", "Type", "Identifier"}, new String[] {"user", "id", "user"},
					new String[] {"go", "id", "go"}, new String[] {"greeting", "id", "greeting"});
			File zip = new File(tmp.getRoot(), "stories.zip");
			try (ZipOutputStream stories = new ZipOutputStream(new FileOutputStream(zip)))
			{
				// The story sits under stories/ inside the zip.
				stories.putNextEntry(new ZipEntry("stories/Device.story"));
				stories.write(String.format(STORY, "http://127.0.0.1:" + site.getAddress().getPort() + "/login.html")
						.getBytes(StandardCharsets.UTF_8));
			}
			String java = System.getProperty("java.home") + "/bin/java", lib = root + "/lib/*";
			appium = new ProcessBuilder(java, "-cp", lib, "appium.server.AppiumServerStandIn", String.valueOf(appiumPort),
					"http://127.0.0.1:" + driverPort, "/usr/bin/chromium", "--headless=new", "--no-sandbox").inheritIO().start();
			// The generator runs in root; the 7 given here names the 7.jar used next and matches
			// TESTRUNLIST_ID=7.
			TestStoryMappingFileGeneratorIT.run(root, java, "-cp", root + File.pathSeparator + lib,
					TestStoryMappingFileGenerator.class.getName(), zip.getPath(), "7", "APPIUM");
			// The servers are awaited only after the generator has run, which gives them that time
			// to start. awaitPort gives up silently after 100 tries of 100 ms, about 10 seconds.
			awaitPort(driverPort);
			awaitPort(appiumPort);
			// 7.jar comes first on the suite's class path, ahead of lib.
			String out = TestStoryMappingFileGeneratorIT.run(root, java, "-cp", root + "/7.jar" + File.pathSeparator + lib,
					"-DdevicePlatform=ANDROID-CHROME", "-DappiumServerURL=http://127.0.0.1:" + appiumPort + "/wd/hub",
					"-DEVIDENCE_PATH=" + tmp.getRoot() + "/evidence", "-DTESTRUNLIST_ID=7", "-DDEPENDENT_FILES_PATH=" + deps,
					"-Dchrome=/usr/bin/chromium", "-DchromeArgs=--headless=new --no-sandbox --disable-dev-shm-usage",
					"org.junit.runner.JUnitCore", "com.hcl.atf.taf.Main");

			// The first %s is PASSED or FAILED and the second the step text, matched exactly as
			// printed, including numbers such as "Click go 1" and missing spaces.
			String story = "TAF STEP %s | test case: Device - Web and device steps | step: %s";
			for (String step : new String[] {"Fill field user with alice 1", "Click go 1",
					"Verify text of greeting is Hello alice using case-sensitive comparison1", "Lock device",
					"Verify device is locked", "Unlock device", "Change current screen orientation 1",
					"Validate if current screen orientation is landscape 1", "Set wifi connection 1",
					"Verify current connection of device 1 | input: null | expected: Verification of current connection of device  | observed: Current device connection is WIFI",
					"Verify applicationcom.android.chromeis installed"})
			{
				assertTrue(out, out.contains(String.format(story, "PASSED", step)));
			}
			assertTrue(out, out.contains(String.format(story, "FAILED", "Verify applicationcom.example.notesis installed")));
			// A split with limit -1 gives two pieces only when exactly one FAILED line is printed;
			// $TAF$END$ must also appear in the output.
			assertTrue(out, out.split("TAF STEP FAILED", -1).length == 2 && out.contains("$TAF$END$"));
		}
		finally
		{
			// appium stays null if the test failed before that process started.
			if (appium != null) appium.destroy();
			chromedriver.destroy();
			site.stop(0);
		}
	}

	static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Returns on the first accepted connection; refused attempts wait 100 ms and retry.
	 */
	static void awaitPort(int port) throws Exception
	{
		for (int i = 0; i < 100; i++)
		{
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(100);
			}
		}
	}
}
