package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Holds the step that checks whether an element is displayed.
 * It builds the test method source for each supported mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * The same phrase is bound for Given, When and Then, so a story can use it at any position.
	 */
	@Given("verify element $element is displayed")
	@When("verify element $element is displayed")
	@Then("verify element $element is displayed")
	public void isdisplayed(String element)
	{
		// Shared fields such as mode, methodDefinition and count are used after this call and
		// handed back by updateContext at the end.
		getContext();
		
		// Only the two named modes produce code. Any other mode appends nothing and leaves count
		// unchanged.
		if (mode.equals("TAF-MODE"))
		{
			try
			{					
				testStepName = "verify element " + element + " is displayed";
				testStepDesc = "verify element " + element + " is displayed";
				
				// The step number comes from count, which advances only after the whole block is
				// appended.
				methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+" try{                    ");
				
				methodDefinition.append(newLine+"testStepName=\"Verify element " + element + " is displayed \";");
				methodDefinition.append(newLine+"testStepDesc=\"Verify element " + element + " is displayed \";                    ");

				testStepExpectedOutput = "Verificationof element " + element +" is displayed performed";
				
				// The element name is pasted verbatim into string literals of the generated
				// source, so a name containing a double quote or backslash produces source that
				// does not compile.
				methodDefinition.append(newLine+"value = util.processStringData(\"" + element + "\"); ");
																       
				testStepInput = "element"; 
				
				executionRemarks = "Element " + element + " is displayed";
				
				failureReason = "";
				
				testStepScreenShotLabel = "Element is displayed";
				
				methodDefinition.append(newLine+"WebElement source_element = null;");
				methodDefinition.append(newLine+"boolean isElementFound = true ;");
				methodDefinition.append(newLine+"try {");
				methodDefinition.append(newLine+"	id=\"" + element + "\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+" 	if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve " + element +  "\";");
				
				// This value is fixed at generation time and baked into the failure report for an
				// unresolved identity below.
				failureReason = "I could not resolve "+ element;
				
				methodDefinition.append(newLine+" 		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"		} else {");
				// The generated check tries up to three times and stops at the first attempt that
				// finds the element displayed.
				methodDefinition.append(newLine+"		for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+"		  try{");
				methodDefinition.append(newLine+"		  if(identity != null){");
				
				methodDefinition.append(newLine+" 		source_element =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				// A null lookup result counts as not displayed, so it is retried rather than
				// dereferenced.
				methodDefinition.append(newLine+" 		boolean isElementenabled = ((source_element != null) && source_element.isDisplayed()); ");

				methodDefinition.append(newLine+" if(isElementenabled){");
				methodDefinition.append(newLine+"		testStepObservedOutput=\"Verification of element " + element + " is displayed\";");
				methodDefinition.append(newLine+" 	 	 testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" +  testStepName + "\");");

				methodDefinition.append(newLine+" 	 	 ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"	     break; "); 
				methodDefinition.append(newLine+" 	} ");
				methodDefinition.append(newLine+" 	} ");
				methodDefinition.append(newLine+"	else{");
				// On the third miss the generated code throws a stale element exception, so the
				// loop's own catch reports the failure. Earlier misses just loop again.
				methodDefinition.append(newLine+" 	if(retrycount == 2)");
				methodDefinition.append(newLine+" 	throw new StaleElementReferenceException(\"\");");
				methodDefinition.append(newLine+" 	} ");
				methodDefinition.append(newLine+"	   ");
				methodDefinition.append(newLine+"	     } catch(StaleElementReferenceException e) {                       	 ");
				methodDefinition.append(newLine+"	    e.printStackTrace();   ");
				methodDefinition.append(newLine+"  		failureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine+" 		testStepObservedOutput =\"Unable to click the Element: Stale Element Occured\";");
				methodDefinition.append(newLine+" 		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"	       }  ");
				methodDefinition.append(newLine+"	      }	 ");
				methodDefinition.append(newLine+"	      }	 ");
				// Closes the inner try opened after the declarations, so a missing element is
				// reported here and sets isElementFound to false instead of reaching the general
				// handler.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not find element " + element +  "\";");
				methodDefinition.append(newLine+" 	failureReason=\"NoSuchElementException: \" +(e.getMessage());");
				methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   isElementFound=false;");
				methodDefinition.append(newLine+"}");
				// Any other exception is reported with a fresh screenshot, unlike the failure
				// reports above, which reuse the current screenshot path.
				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+" 	e.printStackTrace();");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not verify element "+element+ " is displayed\";");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" +  testStepName + "\");                    ");
				methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"}");

			// Reached only if every append succeeded. On an exception, the text already appended
			// stays in methodDefinition but count is not advanced.
			count++; 	
			}
			catch(Exception e)
			{
			log.error("Exception occured while constructing keyword phrase: verify element $element is displayed "+e.getMessage()); 

			}
		}
		
		else if (mode.equals("GENERIC-MODE"))
		{
			try
			{					
				// This mode reports through TestNG Assert and Reporter instead of ConsoleWriter.
				testStepName = "verify element " + element + " is displayed";
				testStepDesc = "verify element " + element + " is displayed";
				
				methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+" {                    ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"		id=\"" + element + "\";");
				methodDefinition.append(newLine+"   WebElement source_element = null;");
				methodDefinition.append(newLine+"try {");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+"   Assert.assertNotNull(\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+"		 for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+"		  try{");
				methodDefinition.append(newLine+"		  if(identity != null){");
				
				methodDefinition.append(newLine+" source_element =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine+" boolean isElementenabled = ((source_element != null) && source_element.isDisplayed()); ");

				methodDefinition.append(newLine+" if(isElementenabled){");
				methodDefinition.append(newLine+"		Reporter.log(\"Verification of Element " + element + " is displayed Succeeded \");");
				methodDefinition.append(newLine+"		break; ");
				methodDefinition.append(newLine+"		} ");
				methodDefinition.append(newLine+"	else{");
				// Same three-attempt rule as in TAF mode, ending in Assert.fail through the stale
				// element catch.
				methodDefinition.append(newLine+" 	if(retrycount == 2)");
				methodDefinition.append(newLine+" 	throw new StaleElementReferenceException(\"\");");
				methodDefinition.append(newLine+" 	} ");
				methodDefinition.append(newLine+"} ");

				methodDefinition.append(newLine+"	     } catch(StaleElementReferenceException e) {                       	 ");
				methodDefinition.append(newLine+"	      	 e.printStackTrace();   ");
				methodDefinition.append(newLine+"	      	 Assert.fail(\"Stale Element Occurred : \" +id );");
				methodDefinition.append(newLine+"	       }    ");
				methodDefinition.append(newLine+"	      }	 ");
				methodDefinition.append(newLine+"	      }	 ");
				methodDefinition.append(newLine+"	catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+" 	Assert.fail(\"I could not find \"+id+\"" + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"	   }");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"	catch(Exception e) {");
				methodDefinition.append(newLine+" 	Assert.fail(\"I could not verify whether \"+id+\"" + " is displayed due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"	  }");
				methodDefinition.append(newLine+"      }               ");
				methodDefinition.append(newLine+"            ");

			count++;
			}
			 
			catch(Exception e)
			{
			log.error("Exception occured while constructing keyword phrase: verify element $element is displayed "+e.getMessage()); 	
			}
		}
		// Runs in every mode, including when an exception was logged above.
		updateContext();
	}
}
