package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword method appends Java source for one test step to methodDefinition, in TAF-MODE or
 * GENERIC-MODE form.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log=LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * @param location
	 * This keyword step appends necessary code in a StringBuilder object
	 * to perform the corresponding test step.
	 */

	@Given("press and hold $location")
	@When("press and hold $location")
	@Then("press and hold $location")
	public void clickandHold(String location) {
		// getContext runs before mode, count and methodDefinition are read.
		getContext();
		// Mode must be non-null, or equals throws; any other value appends nothing and leaves the
		// step number unchanged.
		if(mode.equals("TAF-MODE")){
			try {
				testStepName="press and hold " + location;
				testStepDesc="press and hold " + location;

				methodDefinition.append(newLine
						+"//" +count + ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "{                     ");
				methodDefinition.append(newLine
						+ "try{");
				testStepExpectedOutput="Press and hold " + location +" performed ";
				testStepInput=location;
				executionRemarks="Press and hold " + location ;
				failureReason="";
				testStepScreenShotLabel="Press and hold " + location;
				// Timestamps are taken when the generated test runs, not when this code is
				// generated.
				methodDefinition.append(newLine
						+ "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine
						+ "   WebElement element=null;");
				methodDefinition.append(newLine
						+ "	WebElement source_element=null; ");
				methodDefinition.append(newLine
						+ "   boolean isElementFound = true ;");
				// The location is spliced raw into a Java string literal in the generated source,
				// so it must not contain double quotes, backslashes or line breaks.
				methodDefinition.append(newLine
						+ "   id=\""
						+ location + "\";");
				methodDefinition.append(newLine
						+ "    Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine
						+ "	  if(identity==null){");
				methodDefinition.append(newLine
						+ "		 testStepObservedOutput =\"I could not resolve"
						+ location + "\";");
				// failureReason is set before the assertStep text below is built, because its
				// value is copied into that generated string here rather than at test run time.
				failureReason="I could not resolve " + location ;
				methodDefinition.append(newLine
						+ "		  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine
						+ "		  } else {");
				methodDefinition.append(newLine
						+ "		try{");
				methodDefinition.append(newLine
						+ "		  element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine
						+ "		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"I could not find element "
						+ location + "\";");
				methodDefinition.append(newLine
						+ "         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine
						+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");		");
				methodDefinition.append(newLine
						+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");

				// Clearing the flag is the only thing that keeps the generated click below from
				// running on a null element.
				methodDefinition
				.append(newLine
						+ "         isElementFound=false;");
				methodDefinition
				.append(newLine
						+ "		   }");
				methodDefinition
				.append(newLine
						+ "		if(isElementFound){");
				methodDefinition
				.append(newLine
						+ "		  (new Actions(driver)).clickAndHold(element).perform(); ");
				methodDefinition.append(newLine
						+ "         testStepObservedOutput =\"press and hold " + location + " performed \";");
				methodDefinition.append(newLine
						+ "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");	");
				methodDefinition.append(newLine
						+ "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition
				.append(newLine
						+ "		   }");

				methodDefinition.append(newLine
						+ "		  }");
				methodDefinition.append(newLine
						+ "   ");
				methodDefinition.append(newLine
						+ "}catch(Exception e){");
				methodDefinition.append(newLine
						+ "   e.printStackTrace();");
				methodDefinition.append(newLine
						+ " 	testStepObservedOutput =\"I could not perform press and hold on "+location+"\";");

				methodDefinition.append(newLine
						+ "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine
						+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition.append(newLine
						+ "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\", \"" + testStepInput
						+ "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   }");
				methodDefinition.append(newLine + "}");
				// The step number is advanced only after the whole block is appended, so a failure
				// midway leaves the number unchanged for the next step.
				count++;
			} catch (Exception e) {
				// Generation errors are logged and swallowed, so the caller carries on with
				// whatever text was appended before the failure.
				log.error("Exception occured while constructing keyword phrase: press and hold $location "
						+ e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			// GENERIC-MODE reports through TestNG Assert and Reporter instead of ConsoleWriter and
			// takes no screenshots.
			try{
				testStepName="press and hold " + location;
				testStepDesc="press and hold " + location;

				methodDefinition.append(newLine +		"//" +count + ". Test step - " + testStepName);
				methodDefinition.append(newLine +		"                     ");
				methodDefinition.append(newLine +		"try{");
				methodDefinition.append(newLine +		"		id=\""+location+"\";");
				methodDefinition.append(newLine + "		WebElement source_element=null; ");
				methodDefinition.append(newLine+		"		try{");
				methodDefinition.append(newLine+		"			Identity identity = util.getIdentity(id);");
				// Assert failures throw AssertionError, which is not an Exception, so the
				// generated outer catch(Exception) never intercepts them and the test fails with
				// this message.
				methodDefinition.append(newLine+		"	      	Assert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+		"			source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "         (new Actions(driver)).clickAndHold(source_element).perform();");
				methodDefinition.append(newLine+		"			Reporter.log(\"press and hold on \"+ id + \" succeeded \");");
				methodDefinition.append(newLine+		"		}catch(NoSuchElementException e){");
				// This fail also escapes the enclosing catch(Exception) because it raises an
				// Error.
				methodDefinition.append(newLine + "\t\t    Assert.fail(\"I Could not find element \"+id);");
				methodDefinition.append(newLine+		"		}");
				methodDefinition.append(newLine+		"}catch(Exception e){");
				methodDefinition.append(newLine+		"     Assert.fail(\"I could not perform press and hold on \"+id+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+		"}");
				methodDefinition.append(newLine +		"                     ");	
				count++;
			}
			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: press and hold $location "
						+ e.getMessage());
			}
		}
		// updateContext runs after both branches, including when nothing was appended.
		updateContext();
	}

}
