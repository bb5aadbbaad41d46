/*
 * Checks Keywords_JUnit_SeeTest steps through the SeeTest Client that Main opens for an Android
 * device described by system properties. useDevice sets those properties in each test, and
 * clearDevice removes them after it. The page test writes a local HTML page and an object
 * repository workbook through TestStoryMappingFileGeneratorIT.sheet, loads the page and reads each
 * step's effect back through the same client, with JavaScript or element properties. The install
 * test checks the two flags InstallApp sets for each pair of options.
 */
package com.hcl.atf.taf.testcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.experitest.client.Client;
import com.hcl.atf.taf.Main;
import com.hcl.ers.atsg.TestStoryMappingFileGeneratorIT;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SeeTest steps whose effect the story run does not read back: runtime variables, scrolling,
 * swiping an element, clicking a parent and scrolling to an element below the window.
 */
public class Keywords_JUnit_SeeTestTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** An Android device on port 8889 with the object repository in deps. */
	private void useDevice(File deps) throws IOException
	{
		System.setProperty("devicePlatform", "ANDROID");
		System.setProperty("devicePort", "8889");
		System.setProperty("DEPENDENT_FILES_PATH", deps.getPath());
		System.setProperty("EVIDENCE_PATH", tmp.newFolder("evidence").getPath());
	}

	@After
	public void clearDevice()
	{
		System.clearProperty("devicePlatform");
		System.clearProperty("devicePort");
		System.clearProperty("DEPENDENT_FILES_PATH");
		System.clearProperty("EVIDENCE_PATH");
	}

	@Test
	public void runtimeVariableGivesItsStoredValue() throws Exception
	{
		// Needs no device: the value stored under "total" must come back for the "#V:total"
		// reference.
		Keywords_JUnit_SeeTest steps = new Keywords_JUnit_SeeTest();
		steps.StoreRuntimeVariableVal("total", "42");
		assertEquals("42", steps.processStringVariableData("#V:total"));
	}

	@Test
	public void scrollSwipeAndParentClickActOnThePage() throws Exception
	{
		File page = tmp.newFile("page.html");
		// The two scrollable boxes hold tall text so a swipe changes their scrollTop. The parent's
		// onclick raises its title from 0, and "far" sits at 2500px, below the window.
		Files.write(page.toPath(), ("<html><body style='width:3000px;height:3000px'>"
				+ "<div class='box' style='height:50px;overflow:auto'><p style='height:2000px'>one</p></div>"
				+ "<div class='box' style='height:50px;overflow:auto'><p style='height:2000px'>two</p></div>"
				+ "<div id='parent' onclick='this.title++' title='0'><span id='child'>child</span></div>"
				+ "<p id='far' style='position:absolute;top:2500px'>far</p></body></html>")
				.getBytes(StandardCharsets.UTF_8));
		File deps = tmp.newFolder("deps");
		// The box row has index 1, so the swipe acts on the second box: "0 500" means the first
		// box did not move and the second scrolled by 500.
		TestStoryMappingFileGeneratorIT.sheet(new File(deps, "ObjectRepository.xlsx"), "Object-Repository",
				new String[] {"Name", "Type", "Identifier", "Zone", "Index", "Browser"},
				new String[] {"box", "xpath", "xpath=//div[@class='box']", "WEB", "1", ""},
				new String[] {"child", "id", "xpath=//span[@id='child']", "WEB", "0", ""},
				new String[] {"far", "id", "id=far", "WEB", "0", ""});
		useDevice(deps);
		try
		{
			// The session is opened before the steps object is built and closed in finally.
			Main.getMain().setUp();
			Keywords_JUnit_SeeTest steps = new Functions_JUnit_SeeTest();
			steps.beforeStories();
			steps.GoToWebSite("file://" + page.getPath());
			Client client = Main.getSeeTestClient();

			steps.swipeToElement("box", "up");
			assertEquals("0 500", client.hybridRunJavascript("", 0,
					"var b=document.querySelectorAll('.box');var result=b[0].scrollTop+' '+b[1].scrollTop;"));

			// Scrolling to 400,400 first means the next check passes only if ScrollToTopPage
			// resets both axes.
			client.hybridRunJavascript("", 0, "window.scrollTo(400,400);");
			steps.ScrollToTopPage();
			assertEquals("0 0", client.hybridRunJavascript("", 0, "var result=window.scrollX+' '+window.scrollY;"));

			// A title going from 0 to 1 shows exactly one click reached the parent.
			steps.GoToParentFromChild("child");
			assertEquals("1", client.elementGetProperty("WEB", "id=parent", 0, "title"));

			assertTrue(steps.ScrollToElement("far", "up", "10"));
			// "far" starts at 2500px, so a scrollY of at least 2000 shows the page was scrolled
			// down to it.
			assertTrue(Integer.parseInt(client.hybridRunJavascript("", 0, "var result=window.scrollY;")) >= 2000);
		}
		finally
		{
			Main.getMain().tearDown();
		}
	}

	@Test
	public void installOptionsSetTheFlagsInAnyCaseAndUnknownOnesFail() throws Exception
	{
		File deps = tmp.newFolder("deps");
		// Only the header row is written; these steps name no element.
		TestStoryMappingFileGeneratorIT.sheet(new File(deps, "ObjectRepository.xlsx"), "Object-Repository",
				new String[] {"Name", "Type", "Identifier", "Zone", "Index", "Browser"});
		File app = tmp.newFile("app.apk");
		useDevice(deps);
		try
		{
			Main.getMain().setUp();
			Keywords_JUnit_SeeTest steps = new Functions_JUnit_SeeTest();
			steps.beforeStories();

			// The options match in any case ("with" and "Without", "keep" and "DontKeep") and set
			// InstrumentStatus and StatusofKeepingData together. "lose" is no keep option, so that
			// call must return false.
			assertTrue(steps.InstallApp(app.getPath(), "with", "keep"));
			assertTrue(steps.InstrumentStatus && steps.StatusofKeepingData);
			assertTrue(steps.InstallApp(app.getPath(), "Without", "DontKeep"));
			assertFalse(steps.InstrumentStatus || steps.StatusofKeepingData);
			assertFalse(steps.InstallApp(app.getPath(), "with", "lose"));
		}
		finally
		{
			Main.getMain().tearDown();
		}
	}
}
