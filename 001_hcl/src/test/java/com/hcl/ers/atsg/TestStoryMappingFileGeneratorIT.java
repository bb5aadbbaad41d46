/*
 * Serves a login page from a local HTTP server, builds a workspace (linked jars plus the createjar
 * files), writes Test-Data and Object-Repository workbooks and a zip of stories, then starts two
 * child JVMs: one runs the generator on the zip, the next runs the generated suite from root/7.jar
 * and the test asserts on its combined output. The order is fixed: workspace before generation,
 * and generation before the suite run, because the second classpath names the jar the first run
 * leaves. The second test checks only the jar a generation run produces when the workspace sits
 * below a folder whose name contains "bin".
 */
package com.hcl.ers.atsg;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generates the runtime's story classes and Main for SELENIUM from a zip of two stories, then runs
 * the suite com.hcl.atf.taf.Main in chromium against a page served here. Runs after package: the
 * generated classes compile and run against target/lib.
 */
public class TestStoryMappingFileGeneratorIT
{
	/**
	 * Clicking the button sets the message paragraph to "Welcome " plus the user field, so filling
	 * "alice" then clicking shows "Welcome alice", which both stories verify; the Greeting story
	 * fills "bob", so its check is expected to fail.
	 */
	static final String PAGE = "<html><body><input id='user' type='text'/>"
			+ "<button id='loginBtn' onclick=\"document.getElementById('message').textContent="
			+ "'Welcome '+document.getElementById('user').value\">Log in</button><p id='message'></p></body></html>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void seleniumStoriesRunInChromiumAndReportEachStep() throws Exception
	{
		// Port 0 lets the system pick a free port, read back through getAddress().getPort() when
		// the url row is written.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/login.html", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
				// The Content-Length is the UTF-8 byte count, not the character count of PAGE.
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
				exchange.close();
			}
		});
		server.start();
		try
		{
			// deps is the folder the suite gets as DEPENDENT_FILES_PATH: the chromedriver link and
			// both workbooks go there.
			File root = tmp.newFolder("root"), deps = tmp.newFolder("deps");
			workspace(root);
			// Assumes a chromedriver installed at /usr/bin; the link lets deps carry it under the
			// plain name.
			Files.createSymbolicLink(new File(deps, "chromedriver").toPath(), Paths.get("/usr/bin/chromedriver"));
			// No "password" key is written, so the last step of each story (#D:password) is
			// expected to fail with "Could not retrieve data for key: password".
			sheet(new File(deps, "TestData.xlsx"), "Test-Data", new String[] {"Key", "Value"},
					new String[] {"url", "http://localhost:" + server.getAddress().getPort() + "/login.html"},
					new String[] {"user", "alice"});
			// "message" has two rows, one for firefox pointing at loginBtn and one for chrome
			// pointing at message; the Login verify step is expected to pass under LINUX-CHROME,
			// which relies on the chrome row being picked.
			sheet(new File(deps, "ObjectRepository.xlsx"), "Object-Repository",
					new String[] {"Name", "Type", "Identifier", "Zone", "Index", "Browser"}, new String[] {"user", "id", "user"},
					new String[] {"loginBtn", "xpath", "//button[@id='loginBtn']"},
					new String[] {"message", "id", "loginBtn", "", "", "firefox"},
					new String[] {"message", "id", "message", "", "", "chrome"});
			File zip = new File(tmp.getRoot(), "stories.zip");
			ZipOutputStream stories = new ZipOutputStream(new FileOutputStream(zip));
			story(stories, "Login", "alice");
			story(stories, "Greeting", "bob");
			stories.close();

			String java = System.getProperty("java.home") + "/bin/java", lib = root + "/lib/*";
			// The generator's output is discarded here; only the 7.jar it leaves in root matters
			// for the next run.
			run(root, java, "-cp", root + File.pathSeparator + lib, TestStoryMappingFileGenerator.class.getName(),
					zip.getPath(), "7", "SELENIUM");
			// JUnitCore runs com.hcl.atf.taf.Main from 7.jar; the chrome arguments run headless
			// with a fresh profile folder so no earlier profile state leaks in.
			String out = run(root, java, "-cp", root + "/7.jar" + File.pathSeparator + lib, "-DdevicePlatform=LINUX-CHROME",
					"-DEVIDENCE_PATH=" + tmp.getRoot() + "/evidence", "-DTESTRUNLIST_ID=7", "-DDEPENDENT_FILES_PATH=" + deps,
					"-DchromeArgs=--headless --no-sandbox --disable-gpu --disable-dev-shm-usage --disable-background-networking"
							+ " --no-first-run --user-data-dir=" + tmp.newFolder("profile"),
					"org.junit.runner.JUnitCore", "com.hcl.atf.taf.Main");

			assertTrue(out, out.contains("TAF STEP PASSED | test case: Login - Log in as alice | step: Fill field user with alice 1"));
			assertTrue(out, out.contains("TAF STEP PASSED | test case: Login - Log in as alice | step: Click loginBtn 1"));
			assertTrue(out, out.contains("TAF STEP PASSED | test case: Login - Log in as alice | step: Verify text of message is Welcome alice"));
			assertTrue(out, out.contains("TAF STEP PASSED | test case: Greeting - Log in as bob | step: Fill field user with bob 1"));
			assertTrue(out, Pattern.compile("TAF STEP FAILED \\| test case: Login - Log in as alice \\| .* observed: I could not "
					+ "fill user \\| failure: Exception: Could not retrieve data for key: password").matcher(out).find());
			// Group 1 takes the screenshot path up to the next space, so a path holding a space
			// would be cut short.
			Matcher failed = Pattern.compile("TAF STEP FAILED \\| test case: Greeting - Log in as bob \\| step: Verify text of "
					+ "message is Welcome alice.* screenshot: (\\S+) ").matcher(out);
			assertTrue(out, failed.find());
			assertTrue(failed.group(1), new File(failed.group(1)).length() > 0);
			assertTrue(out, out.contains("$TAF$END$"));
		}
		finally
		{
			// Stopping in finally ends the server even when an assertion above fails.
			server.stop(0);
		}
	}

	/**
	 * Generates in a workspace below a folder named with bin: its jar holds Main and the story class.
	 */
	@Test
	public void workspaceBelowFolderNamedWithBinGetsItsSuiteJarred() throws Exception
	{
		// "robin" holds "bin" inside its name; the generated jar must still hold both classes.
		File root = new File(tmp.newFolder("robin"), "root");
		root.mkdir();
		workspace(root);
		File zip = new File(tmp.getRoot(), "stories.zip");
		ZipOutputStream stories = new ZipOutputStream(new FileOutputStream(zip));
		story(stories, "Login", "alice");
		stories.close();

		String out = run(root, System.getProperty("java.home") + "/bin/java", "-cp", root + File.pathSeparator + root + "/lib/*",
				TestStoryMappingFileGenerator.class.getName(), zip.getPath(), "7", "SELENIUM");

		assertTrue(out, new File(root, "7.jar").isFile());
		ZipFile jar = new ZipFile(new File(root, "7.jar"));
		assertTrue(out, jar.getEntry("com/hcl/atf/taf/Main.class") != null && jar.getEntry("com/hcl/atf/taf/testcase/Login.class") != null);
		jar.close();
	}

	/**
	 * Each story gets five steps under "stories/" in the zip; the verify step expects "Welcome
	 * alice" whatever user is passed.
	 */
	static void story(ZipOutputStream zip, String name, String user) throws Exception
	{
		zip.putNextEntry(new ZipEntry("stories/" + name + ".story"));
		zip.write(("Meta:\n@storyname " + name + "\n@storydesc Log in as " + user + "\n\nScenario: log in\n"
				+ "Given go to website #D:url\nWhen fill field user with " + user + "\nAnd click loginBtn\n"
				+ "Then verify text of message is Welcome alice using case-sensitive comparison\n"
				+ "When fill field user with #D:password\n").getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
	}

	/** Writes one sheet; cells that look like numbers are written as numbers. */
	public static File sheet(File file, String name, String[]... rows) throws Exception
	{
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet sheet = workbook.createSheet(name);
		for (int r = 0; r < rows.length; r++)
		{
			XSSFRow row = sheet.createRow(r);
			for (int i = 0; i < rows[r].length; i++)
			{
				// Only whole cells of digits with an optional fraction become numbers: "45" gives
				// 45.0 and "-3.5" gives -3.5, while "1e3" or a url holding a port stays text.
				if (rows[r][i].matches("-?\\d+(\\.\\d+)?")) row.createCell(i).setCellValue(Double.parseDouble(rows[r][i]));
				else row.createCell(i).setCellValue(rows[r][i]);
			}
		}
		OutputStream out = new FileOutputStream(file);
		workbook.write(out);
		out.close();
		return file;
	}

	/**
	 * Makes root a workspace: lib/ with a link to each jar of target/lib (links per jar, so
	 * deleting the temporary folder leaves target/lib alone) and the createjar files.
	 */
	static void workspace(File root) throws Exception
	{
		new File(root, "lib").mkdir();
		// Absolute paths make each link point at target/lib itself; a relative target would
		// resolve from the link's own folder.
		for (File jar : new File("target/lib").getAbsoluteFile().listFiles())
		{
			Files.createSymbolicLink(new File(root, "lib/" + jar.getName()).toPath(), jar.toPath());
		}
		// Copied from target/classes, so the build must have run first.
		Files.copy(Paths.get("target/classes/createjar.xml"), new File(root, "createjar.xml").toPath());
		Files.copy(Paths.get("target/classes/createjar.properties"), new File(root, "createjar.properties").toPath());
	}

	static String run(File dir, String... command) throws Exception
	{
		// Stderr is merged into stdout, so the single string holds everything the child prints.
		Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		// Reading to end of stream before waitFor keeps a child that fills the pipe from blocking;
		// the exit code is not returned, so callers judge the run by its text and files.
		String out = IOUtils.toString(process.getInputStream(), StandardCharsets.UTF_8);
		process.waitFor();
		return out;
	}
}
