package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * This class uses the commonly used QTP,Selenium syntax and generates TestNG
 * code.
 **/
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	/*
	 * Creating Logger object for having effective logging details
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * This keyword generates the code which corresponds to the script phrase
	 * "add cookie $testname value $testvalue"
	 * 
	 * @param testname
	 *            --> document parameter--> cookie name
	 * @param testvalue
	 *            --> document parameter-->cookie value
	 */

	@Given("add cookie $testname value $testvalue")
	@When("add cookie $testname value $testvalue")
	@Then("add cookie $testname value $testvalue")
	public void addCookie(String testname, String testvalue) {
		getContext();
		/** the below block executes when mode is TAF-MODE **/
		if (mode.equals("TAF-MODE")) {

			/**
			 * the try block generates TAF code the corresponds to this keyword
			 **/

			try {
				// testname and testvalue are pasted unescaped into Java string literals below, so
				// a double quote or backslash in either would break the generated source.
				testStepName = "Add cookie " + testname + " " + testvalue;
				testStepDesc = "Add cookie " + testname + " " + testvalue;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "            ");
				// Each step is wrapped in its own block so that repeated uses of this keyword in
				// one generated method can redeclare testvalue, testname and name without
				// clashing.
				methodDefinition.append(newLine + " { ");
				methodDefinition.append(newLine + "try{");
				testStepExpectedOutput = "Add cookie " + testname
						+ " value " + testvalue;
				methodDefinition.append(newLine + "   String testvalue = util.processStringData("
						+ "\"" + testvalue + "\"" + ");");
				methodDefinition.append(newLine + "   String testname = util.processStringData("
						+ "\"" + testname + "\"" + ");");
				testStepInput = testname + " " + testvalue;
				executionRemarks = "Add cookie " + testname + " value "
						+ testvalue;

				failureReason = "";
				// The generated start time is taken before the cookie is added, so the duration
				// reported by assertStep covers the action and the screenshot.
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Add cookie " + "name: " + testname
						+ " value: " + testvalue;
				methodDefinition.append(newLine + "Cookie name = new Cookie(\"" + testname + "\",\"" + testvalue + "\");");
				methodDefinition.append(newLine + "driver.manage().addCookie(name);");
				methodDefinition
						.append(newLine + "testStepObservedOutput=\"" + "Added cookie "
								+ testname + " value " + testvalue
								+ " Success " + "\"" + ";");
				methodDefinition.append(newLine
						+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput + "\", testStepObservedOutput" + ",testStepScreenShotPath" + ","
						+ "true" + ",testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition
						.append(newLine + " \t testStepObservedOutput =\""
								+ "I could not add cookie " + "name: " + testname
								+ " value: " + testvalue + "\";");
				methodDefinition.append(newLine + "\t failureReason=\"Exception: \" +"
						+ "(e.getMessage());");
				methodDefinition
						.append(newLine + "\t "
								+ "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\");" + "\t");
				// The failure report differs from the success one by passing false and an extra
				// failureReason argument.
				methodDefinition
						.append(newLine + "\t " + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc + "\", \""
								+ testStepInput + "\", \"" + testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath," + "false"
								+ ",testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks
								+ "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t");

				// count advances only after the whole step is appended; an exception part way
				// leaves the partial text in methodDefinition and the step number unchanged.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:"
						+ "add cookie $testname value $testvalue " + e.getMessage());
			}

			updateContext();
			/** the below block executes when mode is GENERIC-MODE **/
		} else if (mode.equals("GENERIC-MODE")) {

			/**
			 * the try block generates generic code the corresponds to this
			 * keyword
			 **/

			try {
				testStepName = "Add cookie " + testname + " " + testvalue;
				testStepDesc = "Add cookie " + testname + " " + testvalue;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "            ");
				methodDefinition.append(newLine + " { ");
				// This local is declared before the generated try so that the generated catch can
				// still read testvalue in its Assert.fail message; testname is declared inside the
				// try and is not visible there.
				methodDefinition.append(newLine + "String testvalue = util.processStringData("
						+ "\"" + testvalue + "\"" + ");");

				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + "String testname = util.processStringData("
						+ "\"" + testname + "\"" + ");");

				methodDefinition.append(newLine + "Cookie name = new Cookie(\"" + testname + "\",\"" + testvalue + "\");");
				methodDefinition
						.append(newLine + "driver.manage().addCookie(name);");
				// The message is closed and reopened around testvalue so the generated code logs
				// the processed local value rather than the literal.
				methodDefinition
						.append(newLine + "\tReporter.log(" + "\"" + " cookie name : "
								+ testname + " and cookie value: " + "\"+testvalue+ \""
								+ " added" + "\"" + " );");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + "Assert.fail(" + "\""
						+ "I could not add cookie " + "\"+testvalue+\"" + " due to exception: "
						+ "\" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t\t\t");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:" + "add cookie $testname $testvalue "
						+ e.getMessage());
			}
		}
		// Runs for every mode, so in TAF-MODE updateContext is called twice, here and inside the
		// TAF branch; for a mode other than the two handled, nothing is generated but the context
		// is still updated.
		updateContext();
	}


}
