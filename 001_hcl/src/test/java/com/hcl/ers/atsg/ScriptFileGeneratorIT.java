/*
 * Runs the generator end to end for JAVA_TESTNG and SELENIUM. StoryZipRun.run builds a zip of the
 * given stories and returns the generated sources, which are then checked fragment by fragment in
 * sequence. One test compiles the TAF-MODE output with the listed names excused. Another calls
 * TestScriptFileGenerator.main directly with no zip present and captures standard output to check
 * what it reports.
 */
package com.hcl.ers.atsg;

import static com.hcl.ers.atsg.StoryZipRun.OUTPUT;
import static com.hcl.ers.atsg.StoryZipRun.assertCompilesButFor;
import static com.hcl.ers.atsg.StoryZipRun.assertInOrder;
import static com.hcl.ers.atsg.StoryZipRun.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs after package, because the generated code compiles and runs against target/lib.
 */
public class ScriptFileGeneratorIT {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JAVA_TESTNG / SELENIUM in GENERIC-MODE, with the control-flow keywords in the Flow story.
	 */
	@Test
	public void mainTurnsZipOfStoriesIntoTestNGClasses() throws Exception {
		// Three stories in one zip; each becomes its own class named after its story.
		File src = run(folder.getRoot(), "JAVA_TESTNG", "SELENIUM", "GENERIC-MODE", "ATSG_Keywords_TestNG_Selenium",
				new String[] { "Login", "Given go to website http://localhost/app", "When fill field query with Login" },
				new String[] { "Search", "Given go to website http://localhost/app", "When fill field query with Search" },
				new String[] { "Flow", "Given define variable #V:total of type Integer and initialize with 0",
						"When start for loop with i that increments with initial value 1 and boundary value 5 that less than",
						"And execute simple code total + i; and store in variable #V:total", "And end for",
						"Then condition if Integer value #V:total operator greater than comparingValue 5",
						"And echo #V:total", "And else", "And echo small", "And end if",
						"And define variable #V:big of type Long and initialize with 5" });

		// Login and Search differ only in the filled value, which must match the story's own name.
		for (String name : new String[] { "Login", "Search" }) {
			assertInOrder(new File(src, OUTPUT + name + ".java"), "package com.hcl.ers.atsg.script.output;",
					"public class " + name, "//1. Test step - go to website http://localhost/app",
					"//2. Test step - fill field query with " + name);
		}
		// The Flow loop bounds and comparison values are wrapped in util.processIntData, and the
		// Long variable is built with Long.valueOf.
		assertInOrder(new File(src, OUTPUT + "Flow.java"), "public class Flow", "Integer total = new Integer(0);",
				"for (int i = util.processIntData(\"1\"); i < util.processIntData(\"5\"); i++) {",
				"total = total + i;", "} //Closing for loop", "if (total > util.processIntData(\"5\")) {",
				"System.out.println(total);", "} else {", "System.out.println(util.processStringData(\"small\"));",
				"} //Closing if condition", "big = Long.valueOf(util.processStringData(\"5\"));");
		// A class named Identity is written next to the story classes.
		assertTrue(new File(src, OUTPUT + "Identity.java").exists());
	}

	/**
	 * TAF-MODE: an unknown phrase goes to the $unimplemented handler, and "start new page" closes
	 * the story's class and writes the page's class next to it; the classes compile with the
	 * runtime's ConsoleWriter.
	 */
	@Test
	public void tafModeReportsStepsAndStartsNewPageInItsOwnFile() throws Exception {
		// The story has one unknown phrase and a page break before its last step.
		File src = run(folder.getRoot(), "JAVA_TESTNG", "SELENIUM", "TAF-MODE", "ATSG_Keywords_TestNG_Selenium",
				new String[] { "LoginTest", "Given go to website http://localhost/app", "When frobnicate the widget",
						"Then start new page Home Page", "And click logout" });

		String login = assertInOrder(new File(src, OUTPUT + "LoginTest.java"), "public class LoginTest",
				"//1. Test step - go to website http://localhost/app", "ConsoleWriter.assertStep(",
				"//2. Test step - frobnicate the widget",
				"The keyword phrase: frobnicate the widget has not been implemented");
		// click logout belongs only to HomePage.
		assertFalse(login, login.contains("logout"));
		String page = assertInOrder(new File(src, OUTPUT + "HomePage.java"), "package com.hcl.ers.atsg.script.output;",
				"public class HomePage", "//1. Test step - click logout");
		assertFalse(page, page.contains("LoginTest"));
		// Names from the runtime packages and classes stay excused in the compile check.
		assertCompilesButFor(src, "com.hcl.atf.taf.seleniumUtilities", "com.hcl.atf.taf.util.executionevents",
				"Configuration", "EvidenceCapture", "Util", "Main");
	}

	/**
	 * A run whose story zip is missing generates nothing, so main must not report success.
	 */
	@Test
	public void mainDoesNotReportSuccessWhenTheZipIsMissing() throws Exception {
		// Captures standard output; with autoflush on, each println goes straight into out.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			// The arguments name the empty temporary root, run id 7, the language, engine and
			// mode, the target folder and the keyword class. No zip is put in the root.
			TestScriptFileGenerator.main(new String[] { folder.getRoot().getPath(), "7", "JAVA_TESTNG", "SELENIUM",
					"GENERIC-MODE", new File("target").getAbsolutePath(),
					"com.hcl.ers.atsg.script.utils.ATSG_Keywords_TestNG_Selenium" });
		} finally {
			// Restored in finally, so the rest of the suite prints to the console even if main
			// throws.
			System.setOut(console);
		}
		// main must reach the reading step but must not print success.
		assertTrue(out.toString(), out.toString().contains("Calling readAllBDDStories"));
		assertFalse(out.toString(), out.toString().contains("Generated successfully"));
	}
}
