package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave keyword steps for Appium with TestNG. Each step appends the test code
 * it generates to the shared method definition.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * Step number in the generated comment is count before the increment, so blocks are numbered
	 * in the order they are appended. Only GENERIC-MODE appends code; TAF-MODE and any other mode
	 * append nothing and leave count unchanged.
	 */
	@Given("remove all connection from device")
	@When("remove all connection from device")
	@Then("remove all connection from device")
	public void RemoveallConnection() {
		// Every step runs getContext first and updateContext last, including when mode matches
		// neither branch.
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "remove all connection from device ";
				testStepDesc = "remove all connection from device ";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// The instanceof check guards the cast below; any other driver type fails the
				// generated test with "Not applicable for this platform".
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\t((AndroidDriver) driver).setConnection(Connection.NONE); ");
				methodDefinition.append(newLine
						+ "\t\tReporter.log(\"verification of removing all connection from device succeeded\");");
				methodDefinition.append(
						newLine + "}\tcatch(Exception e){" + newLine + "\t\tAssert.fail(\"I could not remove all connection from device\" +e.getMessage());");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + " else { ");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine + " }  ");
				methodDefinition.append(newLine + " ");
				// count advances only after the whole block is appended. If an exception stops it
				// part way, the lines already appended stay in methodDefinition and the step
				// number is reused.
				count++;
			}

			catch (Exception e) {
				// Only the message is logged, and the phrase is written with its $placeholders
				// rather than the step's values.
				log.error(
						"Exception occured while constructing keyword phrase: remove all connection from device " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Generates code that logs the device's current connection on Android and fails the test on
	 * other platforms.
	 */
	@Given("verify current connection of device")
	@When("verify current connection of device")
	@Then("verify current connection of device")
	public void verifygetConnection() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify current connection of device ";
				testStepDesc = "verify current connection of device ";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + " driver.getConnection(); ");
				methodDefinition.append(newLine + "\tReporter.log(\"Current device connection is : \" + ((AndroidDriver) driver).getConnection());");
				methodDefinition.append(
						newLine + "}\tcatch(Exception e){" + newLine + "\t\tAssert.fail(\"I could not find current connection of device\" +e.getMessage());");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + " else { ");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine + " }  ");
				methodDefinition.append(newLine + " ");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify current connection of device " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Location is pasted unescaped into Java string literals in the generated code, so a double
	 * quote or backslash in it stops the generated source from compiling.
	 */
	@Given("capture screenshot of mobile application in $Location")
	@When("capture screenshot of mobile application in $Location")
	@Then("capture screenshot of mobile application in $Location")
	public void captureScreenShot(String Location) {

		this.getContext();
		if (mode.equals("TAF-MODE")) {

			try {

				// These fields are read when the code is generated and written into the generated
				// calls as literals. They are not runtime values.
				testStepName = "capture screenshot of mobile application in " + Location + "";
				testStepDesc = "capture screenshot of mobile application in " + Location + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "String Location=\"\";");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   testStepName=\"capture screenshot of mobile application in " + Location + "\";");
				methodDefinition.append(newLine + "\ttestStepDesc=\"capture screenshot of mobile application in " + Location + "\";");
				testStepExpectedOutput = "capture screenshot of mobile application";
				methodDefinition
						.append(newLine + "\tLocation = " + "util.processStringData(\"" + Location + "\");");
				testStepInput = " " + Location + "";
				executionRemarks = "capture screenshot of mobile application in " + Location + "";
				failureReason = " ";
				testStepScreenShotLabel = "capture screenshot of mobile application in " + Location + "";

				// The start time is set before the capture, so both assertStep calls report a span
				// that includes the screenshot.
				methodDefinition.append(newLine + "\ttestStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "    File scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);");
				methodDefinition.append(newLine + "    FileUtils.copyFile(scrFile, new File(Location));");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"captured screenshot of mobile application in \" + Location + \". Success \";\t");
				methodDefinition.append(newLine
						+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + "   ");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   e.printStackTrace();");
				methodDefinition.append(newLine
						+ "   testStepObservedOutput = \"I could not perform capture screenshot of mobile application in \" + Location;");
				methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   ");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: capture screenshot of mobile application in $Location " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// Unlike TAF-MODE, this text puts two spaces before the location. For example,
				// "a.png" gives "capture screenshot of mobile application in  a.png".
				testStepName = "capture screenshot of mobile application in " + " " + Location + "";
				testStepDesc = "capture screenshot of mobile application in " + " " + Location + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " ");
				// The extra braces scope location, destFile and scrFile to this step, so the same
				// step can appear more than once in one generated method.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "String location=\"\";");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(
						newLine + "    \t\tlocation = " + "util.processStringData(\"" + Location + "\");");
				methodDefinition.append(newLine + "\t\t\tFile destFile = new File(location);");
				// A file already at the target path is deleted before the copy. The result of
				// delete() is not checked.
				methodDefinition.append(newLine + "    \t\tif(destFile.exists()){");
				methodDefinition.append(newLine + "    \t\t\tdestFile.delete();");
				methodDefinition.append(newLine + "   \t\t}");
				methodDefinition
						.append(newLine + "    \t\tFile scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);");
				methodDefinition.append(newLine + "    \t\tFileUtils.copyFile(scrFile, destFile);");
				methodDefinition.append(newLine
						+ "\t\t\tReporter.log(\"capture screenshot of mobile application in \"+ location + \" performed \");");
				methodDefinition.append(newLine + "\t  }catch(Exception  e){");
				methodDefinition.append(newLine
						+ "     \tAssert.fail(\"I Could not perform capture screenshot of mobile application in  \"+ location + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t  }");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: capture screenshot of mobile application in $Location " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * The parameter named id receives $element. JBehave binds unannotated parameters by
	 * placeholder order, so the order of text and id must match the pattern.
	 */
	@Given("verify value of alert ends with $text on $element")
	@When("verify value of alert ends with $text on $element")
	@Then("verify value of alert ends with $text on $element")
	public void alertcomparisionendwith(String text, String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify value of alert ends with " + text + " on " + id + "";
				testStepDesc = "verify value of alert ends with " + text + " on " + id + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");

				// The inner try handles only NoSuchElementException from the lookup. The outer try
				// handles every other Exception, including a null from getText.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t  try{");
				methodDefinition.append(newLine + "\t\tMobileElement Element=null;");
				methodDefinition.append(
						newLine + "\t\tString text = " + "util.processStringData(\"" + text + "\");");
				methodDefinition
						.append(newLine + "\t\tIdentity identity = " + "util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine
						+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "\t\tString alert_text=Element.getText(); ");
				// If the processed text is empty, endsWith always succeeds.
				methodDefinition.append(newLine + "\t\tif(alert_text.endsWith(text)) ");
				methodDefinition.append(newLine + "\t\t{ ");
				// The log and fail messages embed the raw step text, while the comparison uses the
				// processed value from util.processStringData.
				methodDefinition.append(newLine + " \tReporter.log(\"verification of value of alert ends with "
						+ text + " succeeded " + "\");");
				methodDefinition.append(newLine + "\t\t} ");
				methodDefinition.append(newLine + "\t\telse");
				methodDefinition.append(newLine + " { ");
				// Assert.fail throws AssertionError, which is not an Exception, so neither
				// generated catch intercepts it and the failure reaches TestNG.
				methodDefinition.append(
						newLine + "\t\tAssert.fail(\"verification of value of alert ends with " + text
								+ " failed " + "\");");
				methodDefinition.append(newLine + "\t\t} ");
				methodDefinition.append(newLine + "\t}catch(NoSuchElementException  e){");
				methodDefinition
						.append(newLine + "   \tAssert.fail(\"I could not find element " + text + "\" +e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   \tAssert.fail(\"I could not verify value of alert ends with "
						+ text + "\" +e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify value of alert ends with $text on $element " + e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Same structure as the ends-with step, but checks containment. An empty processed text always
	 * passes, since contains("") is true.
	 */
	@Given("verify value of alert contains $text on $element")
	@When("verify value of alert contains $text on $element")
	@Then("verify value of alert contains $text on $element")
	public void alertcomparisioncontians(String text, String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify value of alert contains " + text + " on " + id + "";
				testStepDesc = "verify value of alert contains " + text + " on " + id + "";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");

				// As in the ends-with step, an AssertionError from the else branch propagates past
				// both catches.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tMobileElement Element=null;");
				methodDefinition.append(
						newLine + "\t\tString text = " + "util.processStringData(\"" + text + "\");");
				methodDefinition
						.append(newLine + "\t\tIdentity identity = " + "util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine
						+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "\t\tString alert_text=Element.getText(); ");
				methodDefinition.append(newLine + "\t\tif(alert_text.contains(text)) ");
				methodDefinition.append(newLine + "\t\t{ ");
				methodDefinition.append(newLine + " \tReporter.log(\"verification of value of alert contains "
						+ text + " succeeded " + "\");");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "\t\telse");
				methodDefinition.append(newLine + " \t{ ");
				methodDefinition.append(
						newLine + "\t\tAssert.fail(\"verification of value of alert contains " + text + " failed "
								+ "\");");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "}\tcatch(NoSuchElementException  e){");
				methodDefinition
						.append(newLine + "   \tAssert.fail(\"I could not find element " + text + "\" +e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}\tcatch(Exception e){");
				methodDefinition.append(
						newLine + "   \tAssert.fail(\"I could not verify value of alert contains " + text + "\" +e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				count++;
			}

			catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify value of alert contains $text on $element " + e.getMessage());
			}
		}
		this.updateContext();

	}

}
