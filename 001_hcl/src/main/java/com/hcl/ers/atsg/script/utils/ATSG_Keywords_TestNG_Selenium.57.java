package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

// Keyword steps that write TestNG and Selenium code for each step into the
// generated method body, depending on the run mode.
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	
	/**
	 * The same phrase is bound to Given, When and Then, so a story can use it under any of the
	 * three step types.
	 */
	@Given("select element $Location")
	@When("select element $Location")
	@Then("select element $Location")
	public void selectElement(String Location) {

		// Every path after this call ends at updateContext, even when the mode matches neither
		// branch and nothing is appended.
		getContext();

		// Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode appends nothing and leaves
		// count unchanged.
		if (mode.equals("TAF-MODE")) {

			try {

				
				// Location is placed inside generated Java string literals as is, so it must not
				// contain a double quote or backslash, or the generated source will not compile.
				testStepName = "select element " + Location;
																											
				testStepDesc = "select element " + Location;
																											
				// count numbers the step comment in the generated code. It advances only after the
				// whole step has been appended.
				methodDefinition.append(newLine + "//"+ count+ ". Test step - " + testStepName);
				// The outer block scopes the generated locals, such as listButton and identity, so
				// that several select steps in one method do not redeclare them.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "testStepName="+ "\"" + " Select element " + Location + " \";");
											
				methodDefinition.append(newLine + "testStepDesc="+ "\"" + " Select element " + Location + " \";");
											

				testStepExpectedOutput = "Select element " + Location;
																											

				methodDefinition.append(newLine+"Location = util.processStringData(\"Location\");                     ");
				testStepInput = "Location";
				executionRemarks = "Select element " + Location;											

				// failureReason is cleared here and then set just below, because its value is
				// baked into the null-identity report at generation time.
				failureReason = "";
				methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Select element" + Location;
																						

				methodDefinition.append(newLine+"WebElement listButton; ");
				methodDefinition.append(newLine+"boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"   \t\t\tIdentity identity = util.getIdentity(\""+Location+"\");");
				methodDefinition.append(newLine+"\t\t\t\tif(identity == null){");
				// In the generated code, this report runs only when the identity lookup returns
				// null.
				failureReason = "I Could not resolve: "+ Location;
				methodDefinition.append(newLine+"\t\t\t\t   testStepObservedOutput =\"I Could not resolve: "+Location+"\";");

				methodDefinition.append(newLine+"\t\t\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			    methodDefinition.append(newLine+"\t\t  } else {");
				// The generated click is tried up to 3 times. A successful click breaks out of the
				// loop, and a stale element moves on to the next attempt.
				methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+"\t\t  try{");                                                                                                                                                                                                                        
				methodDefinition.append(newLine+"\t\t \t if(identity != null){");
				methodDefinition.append(newLine+"\t\t\t\tlistButton =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t\tif(isElementFound){");
				methodDefinition.append(newLine+" \t\t\t\tActions action = new Actions(driver);");
				methodDefinition.append(newLine+"\t\t\t\taction = action.moveToElement(listButton).click();");
				methodDefinition.append(newLine+"\t\t\t\taction.build().perform();");
				// The generated test pauses for one second after each successful click, before
				// leaving the loop.
				methodDefinition.append(newLine+"\t\t   \t\tThread.sleep(1000);");
				methodDefinition.append(newLine+"\t\t  \t\tbreak;");
				methodDefinition.append(newLine+"\t\t \t\t }");
				methodDefinition.append(newLine+"\t\t \t\t}");
				methodDefinition.append(newLine+"\t    \t } catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+"\t       \t\te.printStackTrace();   ");
				methodDefinition.append(newLine+" \t\t\t\ttestStepObservedOutput =\"Stale Element Occured: "+Location+"\";");
				methodDefinition.append(newLine+"\t       \t\tfailureReason=\"Stale Element Exception : \" + e.getMessage();");
				// This report is written once for each stale attempt, so a run can log up to 3
				// failed reports for one step.
				methodDefinition.append(newLine+"\t       \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			    methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"       testStepObservedOutput =\"Selected Element "+Location+"\" ;");
				// The screenshot is taken after the retry loop ends, and its label is the
				// generation-time step name.
				methodDefinition.append(newLine+" \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+ "\"); ");             
				methodDefinition.append(newLine+" \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t\t \t}");
				// Only a missing element is reported with observed output "NoSuchElementFound".
				// Any other exception falls through to the outer catch.
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+" \t\tfailureReason=\"NoSuchElementException : \" + e.getMessage();");
				methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"NoSuchElementFound\";");
				methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \""+ testStepDesc+ "\", \""+ testStepInput+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""
								+ failureReason + "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");    
				methodDefinition.append(newLine+"       isElementFound=false;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t}catch(Exception e) {");
				methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"Unable to click the Element:Exception\";");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName
								+ "\", \""
								+ testStepDesc
								+ "\", \""
								+ testStepInput
								+ "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \""								
								+ failureReason + "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"}");
				count++;
			} catch (Exception e) {
				// Construction errors are logged and not rethrown. Text appended before the error
				// stays in methodDefinition, and count is not advanced.
				log.error("Exception occured while constructing keyword phrase: select element "
						+ "$Location " + e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")
				) {
			try {

				
				testStepName = "select element " + Location;
																											

				testStepDesc = "select element " + Location;
																											

				methodDefinition.append(newLine+"//"+ count+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\t\tWebElement listButton; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"   \t\t\tIdentity identity = util.getIdentity(\""+Location+"\");");
				methodDefinition.append(newLine+"\t\t\t\tif(identity == null){");
				// In generic mode a null identity fails the generated test at once through TestNG,
				// instead of writing a ConsoleWriter report.
				methodDefinition.append(newLine+"\t\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: "+ Location + "\");");
			    methodDefinition.append(newLine+"\t\t \t\t }");
				methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+"\t\t  try{");
				methodDefinition.append(newLine+"\t\t  if(identity != null){");
				methodDefinition.append(newLine+"\t\t\tlistButton =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+" \t\tActions action = new Actions(driver);");
				methodDefinition.append(newLine+"\t\t\taction = action.moveToElement(listButton).click();");
				methodDefinition.append(newLine+"\t\t\taction.build().perform();");
				methodDefinition.append(newLine+"\t\t    Thread.sleep(1000);");
				methodDefinition.append(newLine+"\t\t\tbreak;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t     }catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+"\t       \te.printStackTrace();   ");
				// Generic mode fails on the first stale element instead of retrying, because
				// Assert.fail throws out of the loop.
				methodDefinition.append(newLine+"\t       \tAssert.fail(\"Stale Element Exception: "+ Location+"\");");
				methodDefinition.append(newLine+"\t         }    ");
				methodDefinition.append(newLine+"\t\t  }");
		        // Generic mode records success through the TestNG Reporter log, not ConsoleWriter.
		        methodDefinition.append(newLine+"\t\t\tReporter.log(\"Selected Element "+Location+"\");");
				methodDefinition.append(newLine+"\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+"     \tAssert.fail(\"I could not select element "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: select element "
						+ "$Location " + e.getMessage());
			}
		}
		// This runs whether or not code was appended.
		updateContext();
	}	
}
