package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Turns the "release hold" step phrase into Java source text for a generated test, in the style
 * chosen by the current mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Appends the generated source of a "release hold" test step to methodDefinition,
	 * in the form required by the current mode.
	 */
	@Given("release hold $location")
	@When("release hold $location")
	@Then("release hold $location")
	public void releaseHold(String location) {		
		// Loads the shared state (mode, methodDefinition, count) that the code below reads, so it
		// must run first.
		getContext();
		// Any mode other than these two appends nothing and leaves count unchanged, but
		// updateContext still runs.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "release hold "+ location; 
				testStepDesc = "release hold "+ location; 
				// count numbers the steps in the generated source and advances only after a whole
				// block is appended.
				methodDefinition.append(newLine+"//"+count + ". Test step - " + testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				testStepExpectedOutput = "Release hold "+ location +" performed ";
				testStepInput = location;
				executionRemarks = "Release hold on "+ location;
				failureReason = "";
				testStepScreenShotLabel = "Release hold "+ location;
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   WebElement source_element=null; ");
				methodDefinition.append(newLine+"   WebElement element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				// location goes into generated string literals as is, so a double quote, backslash
				// or line break in it breaks the generated source.
				methodDefinition.append(newLine+"\tid=\""+location+"\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not resolve "+ location +"\";");
				// This must be set before the next append, because that append copies its current
				// value into the generated call as a literal.
				failureReason = "I could not resolve "+location;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \""	+ testStepInput + "\", \""	+ testStepExpectedOutput	+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""	+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t  element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+location+"\";");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\");\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \""	+ testStepInput + "\", \""	+ testStepExpectedOutput	+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""	+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				// Only runs the action when lookup succeeded, so a missing element gets one
				// failing assertStep, not a failing one and then a passing one.
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t  (new Actions(driver)).release(source_element).perform(); ");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"release hold "+ location +" performed \";");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\");\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \""	+ testStepInput + "\", \""	+ testStepExpectedOutput	+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""	+ executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"           }");
				methodDefinition.append(newLine+"    }");
				// Reports any other runtime error in the step as a failed step with a screenshot,
				// instead of ending the generated test.
				methodDefinition.append(newLine+"}catch(Exception e){");	
				methodDefinition.append(newLine+"   e.printStackTrace();");				
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform release hold "+ location +"\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \""	+ testStepInput + "\", \""	+ testStepExpectedOutput	+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""	+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");  
				methodDefinition.append(newLine+"}");									
				// If an append throws, count stays the same and the error is only logged, so
				// methodDefinition may hold part of a block.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: release hold $location "+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "release hold "+ location; 
				testStepDesc = "release hold "+ location; 
				methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName );
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\""+location+"\";");
				methodDefinition.append(newLine+"\t\tWebElement source_element=null; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// In the generated code, a null identity makes assertNotNull throw an
				// AssertionError, which the catch(Exception) below does not catch.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"         (new Actions(driver)).release(source_element).perform();");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"release hold on \"+id+\" succeeded \");");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				// Assert.fail throws an AssertionError, so this message passes the outer catch and
				// reaches TestNG unchanged.
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");			
				methodDefinition.append(newLine+"     Assert.fail(\"I Could not perform release hold on \"+id+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: release hold $location "+ e.getMessage());
			}
		}
		// Saves methodDefinition and count back to the shared context, so later keywords continue
		// from this step.
		updateContext();
	}



}
