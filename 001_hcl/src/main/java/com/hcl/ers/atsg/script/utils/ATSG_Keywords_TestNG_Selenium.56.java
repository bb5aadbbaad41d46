package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that append Java test source to the shared methodDefinition buffer instead of
 * acting on a browser. The same phrase is bound to Given, When and Then.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Appends one generated test step. TAF-MODE emits code that reports every outcome through
	 * ConsoleWriter.assertStep. GENERIC-MODE emits Reporter and Assert calls. Any other mode
	 * appends nothing.
	 */
	@Given("verify element $element is selected")
	@When("verify element $element is selected")
	@Then("verify element $element is selected")
	public void isSelected(String element) {
		// Paired with updateContext at the end; every append in this method happens between the
		// two calls.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {

				testStepName = "verify element " + element + " is selected";
				testStepDesc = "verify element " + element + " is selected";
				// element is copied verbatim into comments and double-quoted literals of the
				// generated source. count numbers the step, e.g. count 3 gives "//3. Test step -
				// verify element x is selected".
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName + "");
				// The appends open nested blocks whose braces close many appends later, so their
				// order is what keeps the generated code balanced. This block is closed by the
				// last append of the branch.
				methodDefinition.append(newLine
						+ " {                    ");
				methodDefinition.append(newLine
						+ "  try{                  ");
				methodDefinition.append(newLine + "testStepName=\""
						+ "Verify element " + element + " is selected\"; ");
				methodDefinition.append(newLine + "testStepDesc=\""
						+ "Verify element " + element + " is selected\"; ");

				testStepExpectedOutput = "verification"
						+ "of whether element " + element + " is selected";
				methodDefinition.append(newLine
						+ "value = util.processStringData(\"" + element
						+ "\"); ");
				testStepInput = "element";
				executionRemarks = "Verify element " + element + " is selected";
				failureReason = "";
				testStepScreenShotLabel = "Verify element" + element
						+ " is selected";
				methodDefinition
						.append(newLine
								+ "testStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition
						.append(newLine + "WebElement source_element = null;\t");
				methodDefinition.append(newLine
						+ "boolean isElementFound = true ;");
				methodDefinition.append(newLine + "try {");
				methodDefinition.append(newLine
						+ "\tIdentity identity = util.getIdentity(\"" + element
						+ "\");");
				methodDefinition.append(newLine + "\tif(identity == null)"
						+ "{ ");
				methodDefinition
						.append(newLine
								+ " testStepObservedOutput =\"I could not resolve "
								+ element + "\";");
				// This build-time text is baked as a literal into every failing assertStep below.
				// The runtime failureReason assignments in the generated catch blocks therefore do
				// not change what is reported.
				failureReason = "I could not resolve " + element;
				methodDefinition.append(newLine
						+ "\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, "
						+ "\"" + testStepName + "" + "\", " + "\"" + testStepDesc + ""
						+ "\", " + "\"" + testStepInput + "" + "\", " + "\""
						+ testStepExpectedOutput
						+ ""
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
						+ "new Date(System.currentTimeMillis()), " + "\""
						+ executionRemarks + "" + "\", " + "\"" + failureReason
						+ "" + "\", " + "\"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
						+ " testCasePriority); ");
				methodDefinition.append(newLine + "\t\t} else {");
				// The generated loop makes at most three attempts (retrycount 0, 1, 2) and leaves
				// early through break once a pass is reported.
				methodDefinition.append(newLine
						+ "\t\tfor(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{");

				methodDefinition.append(newLine
						+ "\t\t  if(identity != null){");

				methodDefinition
						.append(newLine
								+ "\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition
						.append(newLine
								+ "\t\t\tboolean isElementselected = ((source_element != null) && source_element.isSelected());");
				methodDefinition.append(newLine
						+ "\t\t    if(isElementselected){");

				methodDefinition
						.append(newLine
								+ "               testStepObservedOutput="
								+ "\"Verification of whether element " + element
								+ " is selected performed\";");
				// A screenshot is taken only on the passing path. Failure reports pass whatever
				// testStepScreenShotPath already holds.
				methodDefinition
						.append(newLine
								+ "\t\t\t\ttestStepScreenShotPath=EvidenceCapture."
								+ "captureScreenshotInSelenium(driver, runListId, testCaseName, "
								+ "\"" + testStepName + "\"); ");
				// The passing call has no failure-reason argument, so it passes one string fewer
				// than the failing calls.
				methodDefinition
						.append(newLine
								+ "\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, "
								+ "\"" + testStepName + "" + "\", " + "\""
								+ testStepDesc + "" + "\", " + "\""
								+ testStepInput + "" + "\", " + "\""
								+ testStepExpectedOutput
								+ ""
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, "
								+ "new Date(System.currentTimeMillis()), " + "\""
								+ executionRemarks + "" + "\", " + "\""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
								+ " testCasePriority); ");
				methodDefinition.append(newLine + "\t\t\t\tbreak;");
				methodDefinition.append(newLine + "\t\t\t\t}");
				// This brace closes if(isElementFound), so the else below belongs to that check,
				// not to the selection test.
				methodDefinition.append(newLine + "\t\t\t\t}");
				methodDefinition.append(newLine + "\t      else{\t ");
				methodDefinition
						.append(newLine + " \t\t\tif(retrycount == 2)");
				methodDefinition.append(newLine
						+ " \t\t\tthrow new StaleElementReferenceException(\"\");");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine
						+ "\t     } catch(StaleElementReferenceException e) {   \t ");
				methodDefinition.append(newLine
						+ "\t       e.printStackTrace();   ");
				methodDefinition.append(newLine
						+ " \t   \t   failureReason=\"Stale Element Exception : \" + e.getMessage(); ");
				methodDefinition
						.append(newLine
								+ " \t\t   testStepObservedOutput =\"Stale Element Occurred\";");
				methodDefinition
						.append(newLine
								+ " \t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, "
								+ "\"" + testStepName + "" + "\", " + "\""
								+ testStepDesc + "" + "\", " + "\""
								+ testStepInput + "" + "\", " + "\""
								+ testStepExpectedOutput
								+ ""
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
								+ "new Date(System.currentTimeMillis()), " + "\""
								+ executionRemarks + "" + "\", " + "\""
								+ failureReason + "" + "\", " + "\""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
								+ " testCasePriority); ");
				methodDefinition.append(newLine + "\t       }    ");
				methodDefinition.append(newLine + "\t      }\t ");
				methodDefinition.append(newLine + "\t      }\t ");
				// NoSuchElementException from the lookup or from findElement is caught outside the
				// retry loop, so it ends all remaining attempts.
				methodDefinition.append(newLine
						+ "\t\t}catch(NoSuchElementException e) {");
				methodDefinition
						.append(newLine
								+ " \t\tfailureReason=\"NoSuchElementException : \" + e.getMessage(); ");
				methodDefinition
						.append(newLine
								+ "\t    testStepObservedOutput =\"Unable to click the Element:NoSuchElement found\";");
				methodDefinition.append(newLine
						+ " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, "
						+ "\"" + testStepName + "" + "\", " + "\"" + testStepDesc
						+ "" + "\", " + "\"" + testStepInput + "" + "\", " + "\""
						+ testStepExpectedOutput
						+ ""
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
						+ "new Date(System.currentTimeMillis()), " + "\""
						+ executionRemarks + "" + "\", " + "\"" + failureReason
						+ "" + "\", " + "\"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
						+ " testCasePriority); ");
				methodDefinition.append(newLine
						+ "       isElementFound=false;");

				methodDefinition.append(newLine + "\t\t   }");
				methodDefinition.append(newLine + "\t}catch(Exception e) {");
				methodDefinition
						.append(newLine
								+ " \tfailureReason=\"Exception : \" + e.getMessage(); ");
				methodDefinition
						.append(newLine
								+ " \ttestStepObservedOutput =\"Unable to click the Element:Exception\";");
				methodDefinition
						.append(newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, "
								+ "\"" + testStepName + "" + "\", " + "\""
								+ testStepDesc + "" + "\", " + "\""
								+ testStepInput + "" + "\", " + "\""
								+ testStepExpectedOutput
								+ ""
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
								+ "new Date(System.currentTimeMillis()), " + "\""
								+ executionRemarks + "" + "\", " + "\""
								+ failureReason + "" + "\", " + "\""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName,"
								+ " testCasePriority); ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + "}");
				// count advances only after the whole step has been appended. If an exception is
				// thrown midway, the text appended so far stays and count is unchanged.
				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify element $element is selected "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {

			try {
				testStepName = "verify element " + element + " is selected";
				testStepDesc = "verify element " + element + " is selected";

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName + "");
				methodDefinition.append(newLine
						+ "                     ");
				methodDefinition.append(newLine + "try{");

				methodDefinition
						.append(newLine
								+ "\t\t\tWebElement source_element = null;\t");
				methodDefinition.append(newLine + "\t\ttry {");
				methodDefinition
						.append(newLine
								+ "\t\t\tIdentity identity = util.getIdentity(\"" + element
								+ "\");");
				methodDefinition.append(newLine + "\t\tif(identity == null)"
						+ "{ ");
				methodDefinition
						.append(newLine
								+ "\t\t\tAssert.assertNotNull(\"Could not resolve: "
								+ element + "\");");

				methodDefinition.append(newLine + "\t\t\t}");

				methodDefinition
						.append(newLine
								+ "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{");
				methodDefinition.append(newLine
						+ "\t\t  if(identity != null){");
				methodDefinition
						.append(newLine
								+ "\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition
						.append(newLine
								+ "\t\t\tboolean isElementselected = ((source_element != null) && source_element.isSelected());");
				methodDefinition.append(newLine
						+ "\t\t   if(isElementselected){");
				methodDefinition.append(newLine
						+ "\t\t\t\tReporter.log(\"Verification of element "
						+ element + " is selected succeeded \");");
				methodDefinition.append(newLine + "\t\t\t\tbreak;");
				methodDefinition.append(newLine + "\t\t\t}");
				// A not-selected element is retried. On the third attempt (retrycount 2) a
				// StaleElementReferenceException is thrown so that the stale-element handler fails
				// the test.
				methodDefinition.append(newLine + "\t\t  else {");
				methodDefinition
						.append(newLine + " \t\t\tif(retrycount == 2)");
				methodDefinition
						.append(newLine
								+ " \t\t\tthrow new StaleElementReferenceException(\"\");");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t\t   }");
				methodDefinition
						.append(newLine
								+ "\t     } catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition
						.append(newLine
								+ "\t       \t\te.printStackTrace();   ");
				// Assert.fail throws an AssertionError, which is an Error, not an Exception. The
				// generated outer catch(Exception) therefore does not swallow it.
				methodDefinition.append(newLine
						+ "\t       \t\tAssert.fail(\"Stale Element Occurred :"
						+ element + "\");");
				methodDefinition
						.append(newLine + "\t       }    ");
				methodDefinition
						.append(newLine + "\t      }\t ");
				methodDefinition
						.append(newLine + "\t\t}catch(NoSuchElementException e) {");
				methodDefinition
						.append(newLine
								+ "     \t\tAssert.fail(\"I Could not see "
								+ element + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t   }");
				methodDefinition.append(newLine + "\t\t\t}catch(Exception e) {");
				methodDefinition
						.append(newLine
								+ "     \t\tAssert.fail(\"I could not verify whether element "
								+ element
								+ " is selected  due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition
						.append(newLine + "                     ");
				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify element $element is selected "
						+ e.getMessage());
			}
		}
		// Runs for every mode, including modes that appended nothing.
		updateContext();
	}

}
