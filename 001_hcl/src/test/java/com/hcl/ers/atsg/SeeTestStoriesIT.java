/*
 * Checks a SEETEST story from zip to run. An HttpServer on a free local port serves one page, test
 * data and object repository workbooks go into a dependent-files folder, and the story is zipped.
 * A child JVM runs TestStoryMappingFileGenerator on the zip. A second JVM then runs the generated
 * suite through JUnitCore, with system properties pointing at the device, run id, evidence folder
 * and workbooks. The test reads that JVM's output for one pass line per checked step, a fail line
 * for the last check, the drag-and-drop evidence image and the end marker.
 */
package com.hcl.ers.atsg;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generates a SEETEST story class and Main with the mapping generator, then runs the suite
 * com.hcl.atf.taf.Main through the SeeTest client stand-in against a page served here: fill,
 * click, select, table search and cell click, drag and drop, and one check the page fails.
 */
public class SeeTestStoriesIT
{
	/**
	 * Page scripts: go sets greeting to Hello plus the name field, and changing colour copies its
	 * value into picked. Clicking a cell writes cell plus its text. A mousedown on a card followed
	 * by a mouseup on bin writes bin: plus that card's text. With Bob filled in, greeting reads
	 * Hello Bob.
	 */
	static final String PAGE = "<html><body><h1 id='title'>Demo</h1><input id='name' type='text'/>"
			+ "<button id='go' onclick=\"document.getElementById('greeting').textContent='Hello '+document.getElementById('name').value\">Greet</button>"
			+ "<p id='greeting'></p><select id='colour' onchange=\"document.getElementById('picked').textContent=this.value\">"
			+ "<option>Red</option><option>Green</option></select><p id='picked'></p>"
			+ "<table id='people'><tr><th>Name</th><th>City</th></tr><tr><td>Ann</td><td>Oslo</td></tr><tr><td>Carol</td><td>Rome</td></tr></table>"
			+ "<p id='cell'></p><div class='card'>A</div><div class='card'>B</div><div id='bin'>bin</div><script>var dragging=null;"
			+ "document.querySelectorAll('td').forEach(function(td){td.onclick=function(){document.getElementById('cell').textContent='cell '+td.textContent;};});"
			+ "document.querySelectorAll('.card').forEach(function(card){card.onmousedown=function(){dragging=card;};});"
			+ "document.getElementById('bin').onmouseup=function(){if(dragging){this.textContent='bin:'+dragging.textContent;dragging=null;}};"
			+ "</script></body></html>";

	/**
	 * #D:url is looked up in the test data sheet. go to 3 2 counts the header row, so row 3 column
	 * 2 is Rome and cell then reads cell Rome. The last check expects Hello Alice while greeting
	 * holds Hello Bob, so it is the one that fails.
	 */
	static final String STORY = "Meta:\n@storyname Demo\n@storydesc Demo page through the SeeTest client\n\nScenario: demo page\n"
			+ "Given launch browser chrome\nGiven go to website #D:url\nWhen fill field name with Bob\nAnd click greet\n"
			+ "Then verify text of greeting is Hello Bob using case-sensitive comparison\n"
			+ "When select item by visible text Green from colour\nThen verify text of picked is Green using case-sensitive comparison\n"
			+ "Then verify Rome is in Table people\nWhen go to 3 2 in table people\n"
			+ "Then verify text of cell is cell Rome using case-sensitive comparison\nWhen drag and drop secondCard to bin\n"
			+ "Then verify text of bin is bin:B using case-sensitive comparison\nThen verify text of title is Demo using case-sensitive comparison\n"
			+ "Then verify text of greeting is Hello Alice using case-sensitive comparison\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void seeTestStoryRunsThroughTheClientAndReportsEachStep() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back below when the url goes into
		// the test data.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/demo.html", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
				// The length is known up front, so the reply is sent with a fixed content length.
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
				exchange.close();
			}
		});
		server.start();
		try
		{
			File root = tmp.newFolder("root"), deps = tmp.newFolder("deps");
			// Lays out the generator's workspace under root, using the mapping generator test's
			// helper.
			TestStoryMappingFileGeneratorIT.workspace(root);
			TestStoryMappingFileGeneratorIT.sheet(new File(deps, "TestData.xlsx"), "Test-Data", new String[] {"Key", "Value"},
					new String[] {"url", "http://localhost:" + server.getAddress().getPort() + "/demo.html"});
			// Maps each name in the story to a locator. secondCard has index 1, so the second card
			// div, B, is dragged and bin ends as bin:B. title has two rows told apart by the
			// Browser column. Only id=title exists on the page, so the title check passes only if
			// the chrome row, matching launch browser chrome, is used.
			TestStoryMappingFileGeneratorIT.sheet(new File(deps, "ObjectRepository.xlsx"), "Object-Repository",
					new String[] {"Name", "Type", "Identifier", "Zone", "Index", "Browser"},
					new String[] {"name", "xpath", "xpath=//input[@id='name']", "WEB", "0", ""},
					new String[] {"greet", "id", "id=go", "WEB", "0", ""},
					new String[] {"greeting", "id", "id=greeting", "WEB", "0", ""},
					new String[] {"colour", "xpath", "xpath=//select[@id='colour']", "WEB", "0", ""},
					new String[] {"picked", "css", "css=#picked", "WEB", "0", ""},
					new String[] {"people", "xpath", "xpath=//table[@id='people']/tbody", "WEB", "0", ""},
					new String[] {"cell", "id", "id=cell", "WEB", "0", ""},
					new String[] {"secondCard", "xpath", "xpath=//div[@class='card']", "WEB", "1", ""},
					new String[] {"bin", "id", "id=bin", "WEB", "0", ""},
					new String[] {"title", "id", "id=heading", "WEB", "0", "firefox"},
					new String[] {"title", "id", "id=title", "WEB", "0", "chrome"});
			// The zip holds one entry, stories/Demo.story.
			File zip = new File(tmp.getRoot(), "stories.zip");
			ZipOutputStream stories = new ZipOutputStream(new FileOutputStream(zip));
			stories.putNextEntry(new ZipEntry("stories/Demo.story"));
			stories.write(STORY.getBytes(StandardCharsets.UTF_8));
			stories.close();

			String java = System.getProperty("java.home") + "/bin/java", lib = root + "/lib/*";
			// First child: the mapping generator turns the zip into code for run id 9 on the
			// SEETEST engine.
			TestStoryMappingFileGeneratorIT.run(root, java, "-cp", root + File.pathSeparator + lib,
					TestStoryMappingFileGenerator.class.getName(), zip.getPath(), "9", "SEETEST");
			// Second child: runs com.hcl.atf.taf.Main under JUnitCore from 9.jar, the jar named
			// after run id 9. Device, run id, evidence and dependent-file settings are passed as
			// system properties, and the child's output comes back as a string.
			String out = TestStoryMappingFileGeneratorIT.run(root, java, "-cp", root + "/9.jar" + File.pathSeparator + lib,
					"-DdevicePlatform=ANDROID", "-DdeviceId=emulator", "-DdevicePort=8889", "-DTESTRUNLIST_ID=9",
					"-DEVIDENCE_PATH=" + tmp.getRoot() + "/evidence", "-DDEPENDENT_FILES_PATH=" + deps,
					"org.junit.runner.JUnitCore", "com.hcl.atf.taf.Main");

			// Each step line ends with a count of that keyword so far; the six verify-text steps
			// carry 1 to 6 in story order.
			String test = "TAF STEP PASSED | test case: Demo - Demo page through the SeeTest client | step: ";
			assertTrue(out, out.contains(test + "Fill field name with Bob 1"));
			assertTrue(out, out.contains(test + "Click\tgreet1"));
			assertTrue(out, out.contains(test + "Verify text of greeting is Hello Bob using case-sensitive comparison 1"));
			assertTrue(out, out.contains(test + "Verify text of picked is Green using case-sensitive comparison 2"));
			assertTrue(out, out.contains(test + "Verify whether Rome is in table people1"));
			assertTrue(out, out.contains(test + "Verify text of cell is cell Rome using case-sensitive comparison 3"));
			assertTrue(out, out.contains(test + "Verify text of bin is bin:B using case-sensitive comparison 4"));
			assertTrue(out, out.contains(test + "Verify text of title is Demo using case-sensitive comparison 5"));
			// The Hello Alice check is the sixth verify-text step and the only one expected to
			// fail.
			assertTrue(out, out.contains("TAF STEP FAILED | test case: Demo - Demo page through the SeeTest client | step: "
					+ "Verify text of greeting is Hello Alice using case-sensitive comparison 6"));
			// The path is built from the evidence folder, run id, platform, story name, and the
			// step text with underscores plus its count. File.length is 0 for a missing file, so
			// this check also proves the image exists.
			assertTrue(out, new File(tmp.getRoot(), "evidence/9/ANDROID/Demo/Drag_and_drop_secondCard_to_bin1.png").length() > 0);
			// The end marker shows the suite ran to its close.
			assertTrue(out, out.contains("$TAF$END$"));
		}
		finally
		{
			// Stopped in finally with no delay, so the server ends even when an assertion fails.
			server.stop(0);
		}
	}
}
