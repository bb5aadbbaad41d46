package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose keywords emit Java test source into methodDefinition rather than
 * driving a browser.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase binds to Given, When and Then, so it can appear under any step type. Appends
	 * one numbered block that deselects Llistitem by visible text from the list Llist.
	 */
	@Given("deselect item by visible text $Llistitem from $Llist")
	@When("deselect item by visible text $Llistitem from $Llist")
	@Then("deselect item by visible text $Llistitem from $Llist")
	public void goTodeListbyVisibleText(String Llistitem, String Llist) {
		
		// The fields used below are read and written between getContext and updateContext.
		getContext();

		// Only TAF-MODE and GENERIC-MODE emit code; for any other mode nothing is appended and
		// count stays the same.
		if (mode.equals("TAF-MODE")) {
			try {
				// Llistitem and Llist are spliced verbatim into generated string literals, so the
				// output compiles only if they hold nothing that ends or escapes a Java string
				// literal.
				testStepName = "deselect item by visible text " + Llistitem
						+ " from " + Llist;
				testStepDesc = "deselect item by visible text " + Llistitem
						+ " from " + Llist;

				// append the test step details, including the step name and
				// description
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);

				// The braces scope the generated locals, so several steps can sit in one generated
				// method and each declare Llistitem, Llist and listElement again.
				methodDefinition.append(newLine + "{                    ");
				methodDefinition.append(newLine
						+ "String Llistitem = null;   ");
				methodDefinition.append(newLine + "String Llist = null; ");

				methodDefinition.append(newLine + "try{     ");

				methodDefinition.append(newLine
						+ "testStepName=\"Deselect item by visible text "
						+ Llistitem + " from " + Llist + " \";");
				methodDefinition.append(newLine
						+ "testStepDesc=\"Deselect item by visible text "
						+ Llistitem + " from " + Llist + "\"; ");

				testStepExpectedOutput = "Deselectitem " + Llistitem
						+ " by  visible text  " + " from " + Llist;
				// The generated code resolves the literal text at run time through
				// util.processStringData, while the step name, input and remarks record the raw
				// text.
				methodDefinition.append(newLine
						+ "Llistitem = util.processStringData(\"" + Llistitem
						+ "\");");
				methodDefinition.append(newLine
						+ "Llist = util.processStringData(\"" + Llist + "\");");

				testStepInput = String.valueOf(Llistitem);

				executionRemarks = "Deselect item by  visible text "
						+ Llistitem;

				failureReason = "";

				methodDefinition
						.append(newLine
								+ "testStepStartTime = new Date(System.currentTimeMillis()); ");

				testStepScreenShotLabel = "Deselect item by  visible text "
						+ Llistitem;

				methodDefinition
						.append(newLine + "WebElement listElement; ");
				methodDefinition.append(newLine
						+ "boolean isElementFound = true ;");

				methodDefinition.append(newLine + "try{");
				methodDefinition
						.append(newLine + " Identity identity = util.getIdentity(\""
								+ Llist + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition
						.append(newLine + " testStepObservedOutput =\"I could not resolve "
								+ Llist + "\";");
				failureReason = "I could not resolve " + Llist;
				methodDefinition
						.append(newLine
								+ "  \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  } else {");

				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition
						.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition
						.append(newLine + "         \tSelect list=new Select(listElement);");

				methodDefinition.append(newLine + "        \tlist.deselectByVisibleText(Llistitem);");

				methodDefinition
						.append(newLine
								+ " \t\t\ttestStepObservedOutput =\" Deselected item "
								+ Llistitem + " by  visible text  " + " from "
								+ Llist + "\";");

				// The screenshot is captured before assertStep so its path goes into the report.
				methodDefinition
						.append(newLine
								+ "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, "
								+ "testCaseName, \"" + testStepName + "\"); ");

				methodDefinition
						.append(newLine
								+ "\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, "
								+ "new Date(System.currentTimeMillis()), \""
								+ executionRemarks
								+ "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, "
								+ "testCaseScriptFileName, testCasePriority); ");

				methodDefinition.append(newLine + "        }" + "");
				methodDefinition.append(newLine + "        }");

				// A NoSuchElementException from locating or using the list is reported as "could
				// not find element" and sets isElementFound to false; any other exception falls to
				// the outer catch.
				methodDefinition
						.append(newLine
								+ "\t\t}catch(NoSuchElementException e){");
				methodDefinition
						.append(newLine
								+ " \t\ttestStepObservedOutput =\"I could not find element "
								+ Llist + "\";");
				methodDefinition
						.append(newLine
								+ " \t\tfailureReason=\"NoSuchElementException: \" +(e.getMessage());");

				methodDefinition
						.append(newLine
								+ " \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\"); ");
				methodDefinition
						.append(newLine

								+ " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc,"
								+ " \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,"
								+ " new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason
								+ "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName,"
								+ " testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine
						+ "         isElementFound=false;");

				methodDefinition.append(newLine + "\t\t}");

				// In TAF mode every outcome is reported through ConsoleWriter.assertStep and
				// nothing is rethrown, so the generated test goes on to later steps after a
				// failure here.
				methodDefinition.append(newLine + " }catch(Exception e){");
				methodDefinition.append(newLine + " \te.printStackTrace();");
				methodDefinition
						.append(newLine
								+ " \ttestStepObservedOutput =\"I could not deselect item "
								+ Llistitem + "by visible text from" + Llist
								+ "\";");
				methodDefinition.append(newLine
						+ " \tfailureReason=\"Exception: \" + (e.getMessage());");

				methodDefinition
						.append(newLine
								+ " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, "
								+ "runListId, testCaseName, \""
								+ testStepName
								+ "\"); ");
				methodDefinition
						.append(newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new "
								+ "Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""
								+ failureReason
								+ "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "    }  ");

				// increment the count to enumerate the test steps
				count++;

			} catch (Exception e) {
				// A failure while building is only logged; methodDefinition keeps whatever was
				// already appended and count is not advanced.
				log.error("Exception occured while constructing keyword phrase: deselect item by visible text $Llistitem from $Llist "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "deselect item by visible text " + Llistitem
						+ " from " + Llist;
				testStepDesc = "deselect item by visible text " + Llistitem
						+ " from " + Llist;

				// append the test step details, including the step name and
				// description
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);

				methodDefinition.append(newLine
						+ "                     ");
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine
						+ "String Llistitem = null;   ");
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine
						+ " Llistitem = util.processStringData(\"" + Llistitem
						+ "\");");
				methodDefinition.append(newLine + "\t\tWebElement listElement; ");
				methodDefinition.append(newLine + "\t\ttry{");
				// Unlike TAF mode, Llist is passed to getIdentity as given, without
				// processStringData.
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+Llist+"\");");
				methodDefinition.append(newLine+"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
				methodDefinition.append(newLine+"\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"         Select list=new Select(listElement);");
				methodDefinition.append(newLine+"         list.deselectByVisibleText(Llistitem);");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"deselected item \"+Llistitem+\" by visible text from "+Llist+" Performed\");\t");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
				methodDefinition.append(newLine+"\t\t}");
				// TestNG assertion failures are AssertionErrors, not Exceptions, so a failed
				// assertNotNull or the inner Assert.fail passes through this catch unchanged; only
				// other exceptions get the "could not deselect" message.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not deselect item \"+Llistitem+\" by visible text from "+Llist+"\"+e.getMessage());\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine
						+ "                     ");

				// increment the count to enumerate the test steps
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: deselect item by visible text $Llistitem from $Llist "
						+ e.getMessage());
			}
		}

		updateContext();

	}
}
