package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * These JBehave steps add Java source for one test step to methodDefinition instead of driving a
 * browser themselves.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{
	// Get the reference for log
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	// verify page title contains
	@Given("verify page title contains $test")
	@When("verify page title contains $test")
	@Then("verify page title contains $test")
	public void verifyTitlecontain(String test)
	{
		// This loads the shared generator state (mode, methodDefinition, count and the step
		// fields) that this method reads and changes.
		getContext();

		if (mode.equals("TAF-MODE"))  //TAF-Selenium mode
		{
			try
			{
				testStepName = "verify page title contains " + test;
				testStepDesc = "verify page title contains " + test;  
				
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "{   ");
				methodDefinition.append(newLine + "String test = \"" + test + "\";   ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "testStepName=\"Verify page title contains with "+test+" \";");
				methodDefinition.append(newLine + "testStepDesc= \"Verify page title contains with "+test+"\"  ;");
				
				testStepExpectedOutput = "Verificationof whether page title contains " + test + " succeeded";
				// The step text is written into the generated source as a literal, and
				// util.processStringData is applied to it when the generated test runs, not now.
				methodDefinition.append(newLine + "test = util.processStringData(\"" + test + "\");");
				testStepInput = test;
				executionRemarks = "Verify page title contains " + test ;  
				// Cleared here because the else branch at 57 copies this field into the generated
				// code as a literal, so a failed title check reports an empty reason.
				failureReason ="";
				// Captured in the generated code before the check, so each assertStep call below
				// reports the time from here to its own call.
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());"); 
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"Verify whether page title contains "+test+"\";");
				
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "  String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "  if(title_value.contains(test))");
				methodDefinition.append(newLine + "  {");
				methodDefinition.append(newLine + " \ttestStepObservedOutput =\"Verification of whether page title contains "+test+" Succeeded\";");
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
				methodDefinition.append(newLine + "  \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc+"\", \"" + testStepInput + "\", \""+ testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \""+ testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				methodDefinition.append(newLine + " \ttestStepObservedOutput =\"Verification of whether page title contains "+test+" Failed\";");				
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
				methodDefinition.append(newLine + "  \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc+"\", \"" + testStepInput + "\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks+"\", \""+failureReason+ "\", \""+ testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t }");
			    // Inner catch for element lookup failures. The outer catch at 65 takes everything
			    // else, including errors from processStringData at 38.
			    methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
			    methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element "+test+"\";");
			    methodDefinition.append(newLine + " \tfailureReason=\"NoSuchElementException: \" + (e.getMessage());");		
			    methodDefinition.append(newLine + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
			    methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc+"\", \"" + testStepInput + "\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+ "\", \""+ testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			    methodDefinition.append(newLine + "}");
			    methodDefinition.append(newLine + "}catch(Exception e){");
			    methodDefinition.append(newLine + " e.printStackTrace();");
			    methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify whether verify page title contains " + test + "\";");
			    methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc+"\", \"" + testStepInput + "\", \"" 	+ testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "    }                 ");
				
				// Only advanced after the whole block is appended. The next step's header uses
				// this number, e.g. "//4. Test step - verify page title contains Home" follows
				// step 3.
				count++;
			} catch (Exception e)
			{
				// A failure here is only logged. Any text already appended stays in
				// methodDefinition, and count does not advance.
				log.error("Exception occured while constructing keyword phrase: verify page title contains $test "
						+ e.getMessage());
			}

			updateContext();
		}
		
		else if(mode.equals("GENERIC-MODE")) //GENERIC MODE
		{
			try
			{
				testStepName = "verify page title contains " + test;
				testStepDesc = "verify page title contains " + test;  
				
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{");
				// Declared outside the try blocks and assigned inside them so that the catch
				// messages can use it. If processStringData throws, the message shows "null".
				methodDefinition.append(newLine + " String test = null;   ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + " test = util.processStringData(\"" + test + "\");");
				methodDefinition.append(newLine + "  String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "  if(title_value.contains(test))");
				methodDefinition.append(newLine + "  {");
				methodDefinition.append(newLine + "  Reporter.log(\"verification of whether page title contains \"+ test +\" succeeded "+"\");");
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				// Assert.fail throws AssertionError, which is an Error rather than an Exception,
				// so the generated catch blocks below do not catch it and the TestNG test fails.
				methodDefinition.append(newLine + "\tAssert.fail(\"verification of whether page title contains \"+ test +\" failed"+"\");");
			
				methodDefinition.append(newLine + "\t }");
			    methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
			    methodDefinition.append(newLine + "   Assert.fail(\"I could not find element \"+ test + \"\"+e.getMessage());\t\t");
			   
			    methodDefinition.append(newLine + "}");
			    methodDefinition.append(newLine + "}catch(Exception e){");
			    methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether verify page title contains \"+ test + \"\"+e.getMessage());\t");
			   
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");

				count++;
				
			} catch (Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify page title contains $test "
						+ e.getMessage());
			}
		}

		// This runs for every mode, including a mode that matches neither branch, in which case
		// the context is written back with no step added.
		updateContext();
	}

	
}
