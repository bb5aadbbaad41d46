package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose methods do not drive a browser themselves: each one appends generated
 * Java source for one keyword phrase to methodDefinition, as TAF-MODE code that reports through
 * ConsoleWriter or as GENERIC-MODE code that uses TestNG Assert and Reporter.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound to Given, When and Then so it matches in any position of a story.
	 */
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public void selectCheckBox(String Location){	
		// This must run before mode is read; updateContext() runs after both branches.
		getContext();
		// Any mode other than these two appends nothing and leaves count unchanged.
		if(mode.equals("TAF-MODE")){
			try{
					testStepName = "set checked checkbox "+Location;
				testStepDesc = "set checked checkbox "+Location;
		// The step number in the generated comment comes from count, which rises by one per
		// generated step.
		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
		
				// expected and observed data
				testStepExpectedOutput="Set checked checkbox "+Location+" performed ";
				testStepInput = Location;
						
				// execution remarks
				executionRemarks = "Set checked checkbox "+Location;
				failureReason = "";
				
				// screen shot label
				testStepScreenShotLabel = "Set checked checkbox "+Location;				
	     	
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
	     		methodDefinition.append(newLine+"   WebElement element=null;");
	     		methodDefinition.append(newLine+"   boolean isElementFound = true ;");// whether the element was found
				// Location is written into the generated code as text; util.getIdentity resolves
				// it only when the generated test runs.
				methodDefinition.append(newLine+"   id=\""+Location+"\";");
	     		methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
	     		
	     		methodDefinition.append(newLine+"\t  if(identity==null){");
	     		methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not resolve: "+Location+"\";");
	     					// This is set at generation time, so this text also goes into the
	     					// failure reports emitted below for this step.
	     					failureReason="I could not resolve "+Location;
	     		methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
	     		methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{");
	     		// The generated click is tried up to three times: a click ends the loop through
	     		// break, and a stale element goes on to the next attempt.
	     		methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
	     		methodDefinition.append(newLine+"\t\t  try{");
	     		methodDefinition.append(newLine+"\t\t  if(identity != null){");	
				methodDefinition.append(newLine+"\t\tif(isElementFound){");		// the steps below run only when the element was found
	     		methodDefinition.append(newLine+"\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");	
				methodDefinition.append(newLine+"\t\t\tif(element != null)\t{");
				methodDefinition.append(newLine+"\t\t    element.click(); ");
				// The generated code waits 2000 ms after the click before leaving the loop.
				methodDefinition.append(newLine+"\t        Thread.sleep(2000); ");
				methodDefinition.append(newLine+"\t\t    break;");
				methodDefinition.append(newLine+"\t\t     }");
	     		methodDefinition.append(newLine+"         }    ");
				methodDefinition.append(newLine+"\t     }    ");	
	     		methodDefinition.append(newLine+"\t     } catch(StaleElementReferenceException e) {                       \t ");
	     		methodDefinition.append(newLine+"\t      \t\te.printStackTrace();   ");
				methodDefinition.append(newLine+"\t\t\t\tfailureReason=\"Stale Element Exception : \" + e.getMessage(); ");
				methodDefinition.append(newLine+" \t\t\t\ttestStepObservedOutput =\"Unable to click the Element:Stale Element Occurred\";");  
	     		methodDefinition.append(newLine+"\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "); 
	     		methodDefinition.append(newLine+" \t\t}");
	     		methodDefinition.append(newLine+"\t  }    ");
				// This is emitted after the retry loop, so it runs once the loop exits.
				methodDefinition.append(newLine+" \t\t   testStepObservedOutput =\"I checked checkbox "+Location+"\";");
					methodDefinition.append(newLine+"          testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t");
		     		// The pass report passes no failure-reason string, so its argument list is one
		     		// shorter than the failure reports.
		     		methodDefinition.append(newLine+"          ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
		     		
	     		// The try that this catch closes sits outside the retry loop, so a missing element
	     		// is not retried.
	     		methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
		     	methodDefinition.append(newLine+"               testStepObservedOutput =\"I could not find element "+Location+"\";");
					methodDefinition.append(newLine+"       \t\tfailureReason=\"Exception: \" + e.getMessage();\t\t");
			methodDefinition.append(newLine+"        \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
			methodDefinition.append(newLine+"        \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
			methodDefinition.append(newLine+"         \t\tisElementFound=false;");		 	
		     		methodDefinition.append(newLine+"\t\t   }");
			methodDefinition.append(newLine+"  } ");	
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform to check checkbox "+Location+"\";");
				 		
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				methodDefinition.append(newLine+"   }");

				methodDefinition.append(newLine+"}");
				// This is reached only if every append succeeded, so a failed generation does not
				// use up a step number.
				count++;
				
	}catch (Exception e) {
			// Lines appended before the failure stay in methodDefinition; the error is only
			// logged.
			log.error("Exception occured while constructing keyword phrase: set checked checkbox $Location "+e.getMessage());
		}
	}else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "set checked checkbox "+Location;
				testStepDesc = "set checked checkbox "+Location;
		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"\t\tid=\""+Location+"\";");
			methodDefinition.append(newLine+"\t\tWebElement source_element=null; ");
				methodDefinition.append(newLine+"\t\ttry{");
	     		methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
	     		methodDefinition.append(newLine+"\t\t if(identity == null){");
	     		// In the generated code this fails the test when the identity does not resolve, so
	     		// the loop below only runs with a resolved identity.
	     		methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	     		methodDefinition.append(newLine+"\t      }\t ");
	     		
	     		methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
	     		methodDefinition.append(newLine+"\t\t  try{");
	     		methodDefinition.append(newLine+"\t\t  if(identity != null){");			
				methodDefinition.append(newLine+"\t\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");	
				methodDefinition.append(newLine+"\t\t\t\tif(element != null)\t{");
				methodDefinition.append(newLine+"\t\t    \t\telement.click(); ");
				// In this mode the pause after the click is 100 ms, not the 2000 ms of TAF-MODE.
				methodDefinition.append(newLine+"\t        \t\tThread.sleep(100); ");
				methodDefinition.append(newLine+"\t\t  \t\t    break;");
				methodDefinition.append(newLine+"\t\t     }");
	     		methodDefinition.append(newLine+"\t        } ");
				methodDefinition.append(newLine+"\t     } catch(StaleElementReferenceException e) {                       \t ");
	     		methodDefinition.append(newLine+"\t       \t\te.printStackTrace();   ");
				// Assert.fail throws an AssertionError, which is not an Exception, so a stale
				// element ends the test here instead of retrying, and the outer catch(Exception)
				// does not see it.
				methodDefinition.append(newLine+"\t      \t\tAssert.fail(\"Stale Element Occurred: + id \");");  
	     		methodDefinition.append(newLine+"\t       }    ");
				methodDefinition.append(newLine+"\t      }\t ");
				
				methodDefinition.append(newLine+"         Reporter.log( \"Set Checked Checkbox \" + id + \" performed \");\t");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");			 		
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not perform set checked checkbox  \"+ id + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;
				
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: set checked checkbox $Location "+e.getMessage());
			}
		}
		// This runs in every mode, even when nothing was appended.
		updateContext();
	}
	
	@Given("go to page $value")
	@When("go to page $value")
	@Then("go to page $value")
	public void gotoPage(String value){			
		getContext();
		if(mode.equals("TAF-MODE")){
			try{						
    			testStepName = "go to page "+value;
				testStepDesc = "go to page "+value;
		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
		
				// expected and observed data
				testStepExpectedOutput="Go to page "+value+" performed ";
				// The generated code processes the value at run time, but the messages built below
				// use the raw phrase text.
				methodDefinition.append(newLine+"\tvalue = util.processStringData(\""+value+"\");");
				// Concatenated into the report call below, null shows up as the literal text
				// "null", for example "\"" + null + "\"" gives "\"null\"".
				testStepInput = null;
							
				// execution remarks
				executionRemarks = "Go to page "+value;
				failureReason = "";
                 
				// screen shot label
				testStepScreenShotLabel = "Go to page "+value;				
   			
	    		methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
        		methodDefinition.append(newLine+"\t\tdriver.navigate().to(value); ");
	     		methodDefinition.append(newLine+"       testStepObservedOutput =\"go to page "+value+" performed \";");
					methodDefinition.append(newLine+"       testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t");
		     		methodDefinition.append(newLine+"       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
		     		
	     		methodDefinition.append(newLine+"   ");		 		
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform go to page "+value+"\";");
						
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+ "\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}");
				
				count++;
				
	}catch (Exception e) {
			log.error("Exception occured while constructing keyword phrase: go to page $value "+e.getMessage());
		}
	}else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "go to page "+value;
				testStepDesc = "go to page "+value;
		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
		      methodDefinition.append(newLine+"    value = util.processStringData(\""+value+"\");");      
         methodDefinition.append(newLine+"    driver.navigate().to(value);");
				// Unlike TAF-MODE, this message joins the processed run-time value, not the raw
				// phrase text.
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"go to page \"+value+\" performed \");");

				methodDefinition.append(newLine+"\t\t}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I Could not perform go to page \"+value+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				count++;
				
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: go to page $value "+e.getMessage());
			}
		}
		updateContext();
	}
}
