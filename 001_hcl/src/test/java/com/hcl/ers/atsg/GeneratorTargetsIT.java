/*
 * Runs the script generator end to end for each supported language and engine pairing, plus the
 * JUnit variants. Each test builds a story (its name, then step lines) and passes it to
 * StoryZipRun.run under a temporary folder, which returns the directory holding the generated
 * script. The script is then matched against expected fragments in order, and assertFalse checks
 * rule out steps or names that must not appear. Java output is also compiled with certain packages
 * and classes exempted, and eDAT Python output is parsed by an external python3. One test drives
 * JBehave's Embedder directly with a CodedUI steps instance to check that a two-story run writes
 * one file per story.
 */
package com.hcl.ers.atsg;

import static com.hcl.ers.atsg.StoryZipRun.OUTPUT;
import static com.hcl.ers.atsg.StoryZipRun.assertCompilesButFor;
import static com.hcl.ers.atsg.StoryZipRun.assertInOrder;
import static com.hcl.ers.atsg.StoryZipRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.jbehave.core.configuration.MostUsefulConfiguration;
import org.jbehave.core.embedder.Embedder;
import org.jbehave.core.io.LoadFromURL;
import org.jbehave.core.steps.InstanceStepsFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One story zip per generator target through TestScriptFileGenerator.main, reading the script
 * back; the Java scripts are compiled. JAVA_TESTNG / SELENIUM is in ScriptFileGeneratorIT.
 */
public class GeneratorTargetsIT {

	/**
	 * Three web steps shared by the SeeTest, Protractor, TestComplete and JUnit tests, so the same
	 * go-to-website, fill-field and click input can be compared across targets.
	 */
	private static final String[] WEB_LOGIN = { "Given go to website http://localhost/app",
			"When fill field username with alice", "And click loginButton" };

	/**
	 * Analog then digital device steps shared by the eDAT tests. The PowerShell test passes the
	 * six elements one by one so it can append two more steps, and the TAF-MODE Python test uses
	 * only SIGNAL[3], the digital initialize.
	 */
	private static final String[] SIGNAL = { "Given initialize analog device 5", "When set analog SIG1 as 5",
			"Then get analog SIG1 to outVar", "Given initialize digital device 3", "When set digital port P0 as 255",
			"And set digital line L1 as 1" };

	/**
	 * Gives each test method a fresh directory, so files generated by one test cannot satisfy
	 * another test's assertions; a second run whose output must stay apart uses
	 * folder.newFolder().
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Always writes into the folder root, so two calls in one test share a directory; the tests
	 * that do this give the stories different names, such as TafPy and GenPy.
	 */
	private File run(String language, String engine, String mode, String stepClass, String name, String... steps)
			throws Exception {
		// The story array is the name followed by the steps: for "SeeLogin" and WEB_LOGIN it has
		// four elements, with "SeeLogin" at index 0.
		String[] story = new String[steps.length + 1];
		story[0] = name;
		System.arraycopy(steps, 0, story, 1, steps.length);
		return StoryZipRun.run(folder.getRoot(), language, engine, mode, stepClass, story);
	}

	/**
	 * GENERIC-MODE, then a TAF-MODE text check followed by another step.
	 */
	@Test
	public void appiumWritesTestNGClassAndNewPageClass() throws Exception {
		// "start new page Home Page" splits the story, and the steps after it go to a separate
		// HomePage class whose step numbering restarts at 1.
		File src = run("JAVA_TESTNG", "APPIUM", "GENERIC-MODE", "ATSG_Keywords_TestNG_Appium", "AppLogin",
				"Given launch application", "When fill field username with alice",
				"Then verify button text ok equals value Go", "And launch browser", "And close browser",
				"Then start new page Home Page", "And click logout", "And quit browser");

		// Fragments must match the generated text exactly, including the three spaces in step 3
		// and the capital L in "Launch browser", which the story wrote in lower case.
		String app = assertInOrder(new File(src, OUTPUT + "AppLogin.java"), "public class AppLogin",
				"//1. Test step - launch application", "//2. Test step - fill field username with alice",
				"//3. Test step -   verify button text ok equals value Go", "util.processStringData(\"Go\")",
				"//4. Test step - Launch browser", "capabilities.setCapability(\"platformVersion\",\"4.4\");",
				"capabilities.setCapability(\"platformName\", \"Android\");",
				"driver = new AndroidDriver(new URL(\"http://127.0.0.1:4723/wd/hub\"), capabilities);",
				"Assert.fail(\"could not launch browser \");", "//5. Test step - Close browser",
				"((AppiumDriver)driver).close();");
		// The click logout step came after the page split, so it must not appear in AppLogin.
		assertFalse(app, app.contains("logout"));
		String page = assertInOrder(new File(src, OUTPUT + "HomePage.java"), "package com.hcl.ers.atsg.script.output;",
				"public class HomePage", "//1. Test step - click logout", "//2. Test step - Quit browser");
		// The page class must stand alone and not refer back to the story class.
		assertFalse(page, page.contains("AppLogin"));
		// The com.hcl.taf package and the Util and Main classes are exempted from the compile
		// check.
		assertCompilesButFor(src, "com.hcl.taf", "Util", "Main");

		// A new folder keeps this TAF-MODE output separate from the GENERIC-MODE files above.
		src = StoryZipRun.run(folder.newFolder(), "JAVA_TESTNG", "APPIUM", "TAF-MODE", "ATSG_Keywords_TestNG_Appium",
				new String[] { "AppCheck", "Given verify text of title is Hello using case-sensitive comparison",
						"Then verify current activity is Main", "And launch browser", "And close browser" });
		// TAF-MODE puts the steps in a method named after the story with the suffix Method.
		assertInOrder(new File(src, OUTPUT + "AppCheck.java"), "public void AppCheckMethod()",
				"//1. Test step - verify text of title is Hello using case-sensitive comparison",
				"//2. Test step - Verify current activity is Main", "//3. Test step - Launch browser",
				"//4. Test step - Close browser");
		assertCompilesButFor(src, "com.hcl.taf", "Util", "Main");
	}

	@Test
	public void seeTestWritesClassCallingReusableMethods() throws Exception {
		File src = run("JAVA_TESTNG", "SEETEST", "GENERIC-MODE", "ATSG_Keywords_TestNG_SeeTest", "SeeLogin", WEB_LOGIN);
		// The generated class reads runListId from Main, and each step becomes a scriptReference
		// call; the story's "click" step becomes Press.
		assertInOrder(new File(src, OUTPUT + "SeeLogin.java"), "public class SeeLogin", "public static String runListId;",
				"runListId=Main.getMain().getRunlistId();", "//1. Test step - Go to website http://localhost/app",
				"scriptReference.GoToWebSite(\"http://localhost/app\");",
				"scriptReference.FillField(\"username\",\"alice\");", "scriptReference.Press(\"loginButton\");");
		assertCompilesButFor(src, "Util", "Main", "ATSG_Keywords_TestNG_SeeTest_ReusableMethods_Generic");
	}

	/**
	 * A fill-field value with a quote and a backslash stays one string literal; the swipe step
	 * names and passes the direction first.
	 */
	@Test
	public void seeTestQuotesFillFieldValueAndSwipes() throws Exception {
		// The Java literal gives the story line: say "hi" in C:\temp.
		File src = run("JAVA_TESTNG", "SEETEST", "GENERIC-MODE", "ATSG_Keywords_TestNG_SeeTest", "SeeQuote",
				"Given fill field note with say \"hi\" in C:\\temp", "When swipe in direction up with offset 5");
		// In the generated Java the quotes and the backslash are each escaped once, so the value
		// stays a single string literal; the swipe call puts the direction "up" before the offset
		// "5".
		assertInOrder(new File(src, OUTPUT + "SeeQuote.java"),
				"scriptReference.FillField(\"note\",\"say \\\"hi\\\" in C:\\\\temp\");",
				"Swipe on direction with offset 5 towards up", "scriptReference.SwipeOnDirection(\"up\",\"5\");");
		assertCompilesButFor(src, "Util", "Main", "ATSG_Keywords_TestNG_SeeTest_ReusableMethods_Generic");
	}

	/**
	 * The control-flow keywords of ATSGKeyword: a Boolean variable named with a lower-case prefix,
	 * a Long compared by value, an else-if that leaves the loop's closer in place, and wait-for-event
	 * steps that declare their locals once in the method.
	 */
	@Test
	public void appiumControlFlowCompiles() throws Exception {
		// The #v: prefix declares a Boolean named done and the #V: prefix declares a Long named
		// big. Else-if, else, end if and end for are nested inside the loop, and four
		// wait-for-event steps follow it.
		File src = run("JAVA_TESTNG", "APPIUM", "GENERIC-MODE", "ATSG_Keywords_TestNG_Appium", "AppFlow",
				"Given define simple variable #v:done of type Boolean",
				"And define variable #V:big of type Long and initialize with 200",
				"When start simple for loop with expression int i = 0; i < 2; i++",
				"And condition if Long value #V:big operator equals comparingValue 200", "And echo #v:done",
				"And else if condition Long value #V:big operator greater than comparingValue 300", "And echo big",
				"And else", "And echo small", "And end if", "And end for", "And wait for event \"a\" for 2 times",
				"And end wait for event", "And wait milliseconds for event b for 100",
				"And wait milliseconds for event c for 200", "And wait for event \"d\" for 3 times",
				"And else block wait for event", "And end wait for event");
		// The (long) cast on the right makes == compare values rather than two Long references.
		// The fragment "\nevent = null;" needs its leading newline so it matches a bare assignment
		// and not the tail of "String event = null;".
		assertInOrder(new File(src, OUTPUT + "AppFlow.java"), "Boolean done = Boolean.FALSE;",
				"big = Long.valueOf(util.processStringData(\"200\"));", "for (int i = 0; i < 2; i++) {",
				"if (big == (long) Long.valueOf(util.processStringData(\"200\"))) {", "System.out.println(done);",
				"} else if (big > Long.valueOf(util.processStringData(\"300\"))) {", "} else {",
				"} //Closing if condition", "} //Closing for loop",
				"JsonTestcaseExecutionEvent jstce = Configuration.waitNumberofTimesForAnEvent(\"a\",2);",
				"String event = null;", "jstce = Configuration.waitMilliSecondsForAnEvent(\"b\",5000,100);",
				"String event = null;", "jstce = Configuration.waitMilliSecondsForAnEvent(\"c\",5000,200);",
				"\nevent = null;", "jstce = Configuration.waitNumberofTimesForAnEvent(\"d\",3);", "\nevent = null;");
		// The event-wait types JsonTestcaseExecutionEvent and Configuration are also exempted from
		// compilation.
		assertCompilesButFor(src, "com.hcl.taf", "Util", "Main", "JsonTestcaseExecutionEvent", "Configuration");
	}

	/**
	 * TAF-MODE checks: each button text check takes its own id and value, reports an unresolved
	 * identity only when it is null, a match as passed and a mismatch as failed; the text, install,
	 * enabled and activity checks report a mismatch as failed; two scrolls each look for their own
	 * text; and the script, with the wifi step, compiles. GENERIC-MODE element, list, uninstall and
	 * alert steps name their element and the session's app and compile.
	 */
	@Test
	public void appiumTafChecksReportMismatchAsFailedAndCompile() throws Exception {
		// Three button text checks on the same id, a wifi step, two scrolls, and text, install,
		// enabled and activity checks, all in TAF-MODE.
		File src = run("JAVA_TESTNG", "APPIUM", "TAF-MODE", "ATSG_Keywords_TestNG_Appium", "AppChecks",
				"Given verify button text ok starts with value Go", "Then verify button text ok ends with value On",
				"And verify button text ok contains value O", "When set wifi connection",
				"And scroll to element list and Apple", "And scroll to element list and Pear",
				"Then verify text of title is Hello using case-sensitive comparison",
				"And verify text of title is Hello using case-insensitive comparison",
				"And verify application Maps is installed", "And verify element ok is enabled",
				"And verify current activity is Main");
		// Pass and fail are told apart only by the boolean written after the screenshot path
		// argument.
		String pass = "testStepScreenShotPath,true,";
		String fail = "testStepScreenShotPath,false,";
		// Each button check must set its own id and value, fail on a null identity, and otherwise
		// report pass on a match and fail, after "else", on a mismatch. The wifi step's
		// non-applicable branch also reports fail.
		String text = assertInOrder(new File(src, OUTPUT + "AppChecks.java"),
				"//1. Test step - verify button text ok starts with value Go", "id = \"ok\";",
				"value = util.processStringData(\"Go\");", "if(identity == null) {", fail, "} else {",
				"startsWith(value)", pass, "else", fail,
				"//2. Test step - verify button text ok ends with value On", "id = \"ok\";",
				"value = util.processStringData(\"On\");", "if(identity == null) {", fail, "} else {",
				"endsWith(value)", pass, "else", fail,
				"//3. Test step - verify button text ok contains value O", "id = \"ok\";",
				"value = util.processStringData(\"O\");", "if(identity == null) {", fail, "} else {",
				"contains(value)", pass, "else", fail, "//4. Test step - set wifi connection",
				"Assert.assertEquals(Connection.WIFI,((AndroidDriver) driver).getConnection());", pass, fail,
				"failureReason=\"Not applicable for this platform\";", fail,
				"//5. Test step - scroll to element list and Apple", "value=elementval;",
				"//6. Test step - scroll to element list and Pear", "value=elementval;",
				"//7. Test step - verify text of title is Hello using case-sensitive comparison",
				"if(actual_value.equals(textvalue))", pass, "else", fail,
				"//8. Test step - verify text of title is Hello using case-insensitive comparison",
				"if(actual_value.equalsIgnoreCase(textvalue))", pass, "else", fail,
				"//9. Test step - verify application Maps is installed", pass, "else", fail,
				"//10. Test step - verify element ok is enabled", "if(isElementenabled)", pass, "else", fail,
				"//11. Test step - Verify current activity is Main", pass, "}else{", fail);
		// Each scroll step must assign value=elementval, not append to it, and the generated text
		// must contain no return statement.
		assertFalse(text, text.contains("value+=") || text.contains("return "));
		assertCompilesButFor(src, "com.hcl.taf", "Util", "Main");

		// A GENERIC-MODE story in its own folder for the element, list, uninstall and alert steps.
		src = StoryZipRun.run(folder.newFolder(), "JAVA_TESTNG", "APPIUM", "GENERIC-MODE", "ATSG_Keywords_TestNG_Appium",
				new String[] { "AppGeneric", "Given set wifi connection", "Then verify element box is visible",
						"And verify element remember is checked", "When select list countries", "And select element row",
						"And uninstall application", "And dismiss alert", "And accept alert" });
		// Uninstall removes the app named by the session's appPackage capability, and the alert
		// steps set the autoDismissAlerts capability.
		assertInOrder(new File(src, OUTPUT + "AppGeneric.java"), "//1. Test step - set wifi connection",
				"Assert.assertEquals(Connection.WIFI,((AndroidDriver) driver).getConnection());",
				"util.getIdentity(\"box\");", "util.getIdentity(\"remember\");", "action.build().perform();",
				"driver.removeApp((String) driver.getCapabilities().getCapability(\"appPackage\"));",
				"capabilities.setCapability(\"autoDismissAlerts\", true);");
		assertCompilesButFor(src, "com.hcl.taf", "Util", "Main");
	}

	@Test
	public void protractorWritesSpecAndConf() throws Exception {
		// JavaScript output is written at the top of the returned directory, not under OUTPUT.
		File src = run("JAVASCRIPT", "PROTRACTOR", "GENERIC-MODE", "ATSG_Keywords_JavaScript_Protractor", "ProLogin",
				WEB_LOGIN);
		// The spec wraps the steps in a describe block named after the story and a runStory
		// function.
		String spec = assertInOrder(new File(src, "ProLogin.js"), "describe('ProLogin'", "function runStory()",
				"Test step - go to website http://localhost/app", "browser.get(webSiteURL);",
				"Test step - fill field username with alice", "element.sendKeys(value);",
				"Test step - click loginButton", "element.click();");
		// Only TAF-MODE specs load taf.js.
		assertFalse(spec, spec.contains("taf."));
		// conf.js lists the story spec between main.js and tafend.js, in that order.
		assertInOrder(new File(src, "conf.js"), "specs: ['main.js','ProLogin.js','tafend.js']");
	}

	@Test
	public void codedUIWritesCSharpClass() throws Exception {
		File src = run("CSHARP", "CODEDUI", "GENERIC-MODE", "ATSG_Keywords_CSharp_CodedUI", "CalcTest",
				"Given launch application C:\\Windows\\calc.exe", "When fill field txtInput with say \"42\"",
				"And click btnEquals");
		// The backslashes of the Windows path and the quotes of the value are escaped in the C#
		// string literals.
		assertInOrder(new File(src, "CalcTest.cs"), "public class CalcTest", "public void CalcTestMethod()",
				"CodedUICommon.LaunchApplication(\"C:\\\\Windows\\\\calc.exe\");",
				"CodedUICommon.WriteText(\"txtInput\",\"say \\\"42\\\"\");",
				"CodedUICommon.Click(\"btnEquals\");");
	}

	/**
	 * One steps instance running two stories, as a JUnitStories class listing both does: each story
	 * gets its own well-formed file.
	 */
	@Test
	public void codedUIWritesOneFilePerStoryOfARun() throws Exception {
		// Story files are written in JBehave format, with a @storyname meta entry naming each one
		// Calc0 or Calc1.
		File out = folder.newFolder("out");
		String[] paths = new String[2];
		for (int i = 0; i < 2; i++) {
			File story = folder.newFile("Calc" + i + ".story");
			FileUtils.writeStringToFile(story, "Meta:\n@storyname Calc" + i + "\n@storydesc calc\n\nScenario: s\n"
					+ "Given launch application app" + i + ".exe\n", StandardCharsets.UTF_8);
			// The paths are file URLs because the configuration loads stories with LoadFromURL.
			paths[i] = story.toURI().toURL().toString();
		}
		Embedder embedder = new Embedder();
		embedder.useConfiguration(new MostUsefulConfiguration().useStoryLoader(new LoadFromURL()));
		// One steps instance serves both stories. It writes to out in GENERIC-MODE, and its name
		// argument is made distinct per run with System.nanoTime.
		embedder.useCandidateSteps(new InstanceStepsFactory(embedder.configuration(),
				new com.hcl.ers.atsg.script.utils.ATSG_Keywords_CSharp_CodedUI(out.getPath(), "GENERIC-MODE",
						"calc" + System.nanoTime(), "TEST_METHOD_SINGLE", "TEST_CLASS_SINGLE", "x.y"))
				.createCandidateSteps());
		// Turns off JBehave's report view generation after the stories run.
		embedder.embedderControls().doGenerateViewAfterStories(false);
		// Runs the stories one after another through the same steps instance.
		embedder.runStoriesAsPaths(Arrays.asList(paths));

		for (int i = 0; i < 2; i++) {
			// Each file must end with three tab-indented closing braces, so the first story's file
			// is closed before the second story starts.
			String cs = assertInOrder(new File(out, "Calc" + i + ".cs"), "public class Calc" + i,
					"CodedUICommon.LaunchApplication(\"app" + i + ".exe\");", "\n		}\n	}\n}");
			// With limit -1, split keeps trailing empty parts, so length - 1 counts the
			// occurrences of "namespace "; exactly one shows the second story was not appended to
			// the first file.
			assertEquals(cs, 1, cs.split("namespace ", -1).length - 1);
		}
	}

	@Test
	public void testCompleteWritesJScriptFunction() throws Exception {
		File src = run("JSCRIPT", "TESTCOMPLETE", "GENERIC-MODE", "ATSG_Keywords_JScript_TestComplete", "TcLogin",
				WEB_LOGIN);
		// TestComplete output is a .sj file holding one function named after the story with the
		// suffix Method.
		assertInOrder(new File(src, "TcLogin.sj"), "function TcLoginMethod()",
				"GoToWebsite(\"http://localhost/app\");", "FillField(\"username\",\"alice\");",
				"Click(\"loginButton\");");
	}

	/**
	 * The alert checks pass their text, and the columns count step reads row and table by name.
	 */
	@Test
	public void testCompleteCallsCarryTheirArguments() throws Exception {
		File src = run("JSCRIPT", "TESTCOMPLETE", "GENERIC-MODE", "ATSG_Keywords_JScript_TestComplete", "TcAlert",
				"Given verify value of alert contains Saved", "When verify value of alert starts with Sa",
				"Then verify value of alert ends with ved", "And find columns count of row 2 in table grid");
		// Each alert check passes its expected text, and the columns count call takes the row
		// before the table.
		assertInOrder(new File(src, "TcAlert.sj"), "verifyAlertMessageContains(\"Saved\")",
				"verifyAlertMessageStartsWith(\"Sa\")", "verifyAlertMessageEndsWith(\"ved\")",
				"Test step - find columns count of row 2 in table grid", "findColumnsCount(\"2\",\"grid\");");
	}

	@Test
	public void powershellWritesEDATScript() throws Exception {
		// Two extra steps follow the six SIGNAL steps. "turn L2 on" passes the line unquoted with
		// $true, and the reset passes "D1" quoted.
		File src = run("POWERSHELL", "EDAT", "GENERIC-MODE", "ATSG_Keywords_Powershell_eDAT", "SigTest", SIGNAL[0],
				SIGNAL[1], SIGNAL[2], SIGNAL[3], SIGNAL[4], SIGNAL[5], "Then turn L2 on", "Then reset Digital with D1");
		// The script must end with an assertend call after all the steps.
		assertInOrder(new File(src, "SigTest.ps1"), "Automation Script for Testcase : SigTest",
				"$oAnalogIO.Initialize( \"5\")", "$oAnalogIO.SetChannelData(\"SIG1\",\"5\")",
				"$oAnalogIO.GetChannelData(\"SIG1\")", "$oDigital = New-Object", "$oDigital.Initialize(\"3\")",
				"$oDigital.SetPortData(\"P0\",\"255\")", "$oDigital.SetLineData(\"L1\",\"1\")",
				"$oDigital.SetLineData(L2, $true)", "$oDigital.ResetDevice(\"D1\")", "assertend");
	}

	@Test
	public void pythonWritesEDATScript() throws Exception {
		// The same six signal steps produce Python calls on oAnalog and oDigital, ending with
		// TAF.assertTafEnd().
		File src = run("PYTHON", "EDAT", "GENERIC-MODE", "ATSG_Keywords_Python_eDAT", "SigTest", SIGNAL);
		assertInOrder(new File(src, "SigTest.py"), "Automation Script for Testcase : SigTest",
				"oAnalog.Initialize(\"5\")", "oAnalog.SetChannelData(\"SIG1\",\"5\")",
				"oAnalog.GetChannelData(\"SIG1\")", "oDigital.Initialize(\"3\")",
				"oDigital.SetPortData(\"P0\",\"255\")", "oDigital.SetLineData(\"L1\",\"1\")", "TAF.assertTafEnd()");
	}

	/**
	 * The whole eDAT Python script parses: a TAF-MODE story with report, image and digital steps
	 * and an if / else-if / else and a custom condition, then a GENERIC-MODE if / else-if / else of
	 * move steps.
	 */
	@Test
	public void pythonEDATScriptsParse() throws Exception {
		// A TAF-MODE story that mixes digital, reporting, ethernet and image steps, a condition if
		// / else if / else block, and a plain if with a custom condition.
		File src = run("PYTHON", "EDAT", "TAF-MODE", "ATSG_Keywords_Python_eDAT", "TafPy", SIGNAL[3],
				"Given initialize reporting Rep1", "Given initialize ethernet device 7", "When get digital line L1 to lineVal",
				"Then generate word report Rep1 in location out", "Then get image cam1 size 640 in location img",
				"When condition if value lineVal operator equals comparingValue 1", "And move lineVal to last",
				"And condition else if value lineVal operator greater than comparingValue 1", "And increment last by 2",
				"And else", "And decrement last by 1", "Then reset Digital with D1", "And selftest Digital with D1",
				"And update word report testcase TC1 expression ok result pass", "And connect ethernet E1",
				"And wait for 2 seconds", "Given if", "And custom condition lineVal is equal to 1", "And move lineVal to last");
		File script = new File(src, "TafPy.py");
		// The condition keywords write two spaces around the operator, while the custom condition
		// writes one space inside its parentheses.
		assertInOrder(script, "ExecutableDir = RootDir + \"\\\\Executables\"", "getDigitalLine_Count=1;",
				"testCaseName = \"TafPy\";", "+str(getDigitalLine_Count)", "oReporting.GenerateReport(Rep1,",
				"oEthernet.GetImage(\"cam1\",\"640\",\"img\")", "if(lineVal  ==  1):", "elif(lineVal  >  1):", "else:", "if (lineVal == 1):");
		// The ordered fragments alone cannot show that indentation and colons are valid Python, so
		// the whole file is compiled as well.
		assertPythonParses(script);

		// Runs in the same root as TafPy, so the distinct name GenPy keeps its file apart.
		src = run("PYTHON", "EDAT", "GENERIC-MODE", "ATSG_Keywords_Python_eDAT", "GenPy",
				"When condition if value a operator equals comparingValue b", "And move x to y",
				"And condition else if value a operator less than comparingValue b", "And move z to y", "And else",
				"And move w to y");
		assertPythonParses(new File(src, "GenPy.py"));
	}

	/**
	 * Requires python3 on the PATH. Error output is merged into standard output and read to the
	 * end before waitFor, so the process cannot block on a full pipe.
	 */
	private static void assertPythonParses(File script) throws Exception {
		Process compile = new ProcessBuilder("python3", "-m", "py_compile", script.getPath()).redirectErrorStream(true)
				.start();
		String output = IOUtils.toString(compile.getInputStream(), StandardCharsets.UTF_8);
		// A nonzero exit fails the test, with the compiler output and the script text as the
		// message.
		assertEquals(output + FileUtils.readFileToString(script, StandardCharsets.UTF_8), 0, compile.waitFor());
	}

	/**
	 * TAF-MODE with the default package: the imports the steps need are spliced in.
	 */
	@Test
	public void restAssuredWritesClassWithImports() throws Exception {
		// TAF-MODE with the default package, so the imports for APIService and ConsoleWriter must
		// be spliced in ahead of the class.
		File src = run("JAVA_TESTNG", "RESTASSURED", "TAF-MODE", "ATSG_Keywords_TestNG_RestService_RestAssured",
				"ApiTest", "Given call rest service getUsers", "When call all rest services in group smoke");
		// Each rest step becomes a Util call: one service by name, or all services in a group.
		assertInOrder(new File(src, OUTPUT + "ApiTest.java"), "import com.hcl.atf.taf.restapi.APIService;",
				"import com.hcl.atf.taf.ConsoleWriter;", "public class ApiTest", "public void ApiTest_Test()",
				"//1. Test step - call rest service getUsers", "util.getRestService(\"getUsers\")",
				"//2. Test step - call all rest services in group smoke", "util.getMultipleRestServices(\"smoke\")");
	}

	/**
	 * JAVA_JUNIT / SELENIUM, then JAVA_JUNIT / SEETEST.
	 */
	@Test
	public void junitWritesThroughFunctionsClasses() throws Exception {
		// JAVA_JUNIT uses the TestNG Selenium steps class, and its output still goes under OUTPUT
		// with the same package line.
		File src = run("JAVA_JUNIT", "SELENIUM", "GENERIC-MODE", "ATSG_Keywords_TestNG_Selenium", "JuLogin", WEB_LOGIN);
		assertInOrder(new File(src, OUTPUT + "JuLogin.java"), "package com.hcl.ers.atsg.script.output;",
				"public class JuLogin", "//1. Test step - go to website http://localhost/app",
				"//2. Test step - fill field username with alice", "//3. Test step - click loginButton");

		// The SeeTest variant writes the same scriptReference calls as its TestNG counterpart.
		src = run("JAVA_JUNIT", "SEETEST", "GENERIC-MODE", "ATSG_Keywords_TestNG_SeeTest", "JuSee", WEB_LOGIN);
		assertInOrder(new File(src, OUTPUT + "JuSee.java"), "package com.hcl.ers.atsg.script.output;",
				"public class JuSee", "scriptReference.GoToWebSite(\"http://localhost/app\");",
				"scriptReference.FillField(\"username\",\"alice\");", "scriptReference.Press(\"loginButton\");");
	}
}
