package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each JBehave phrase bound here appends Java source for one test step to methodDefinition rather
 * than checking the page itself.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{


	private static final Log log 	= LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	

	/**
	 * Writes the test-step code that checks whether the named element is
	 * disabled, in the form required by the active mode.
	 */
	@Given("verify element $element is disabled")
	@When("verify element $element is disabled")
	@Then("verify element $element is disabled")
	public void isDisableStr(String element){


			// Runs before mode, methodDefinition and count are read below.
			getContext(); 					
			
			// Any mode other than these two literals appends no step code and leaves count
			// unchanged. A null mode throws here, outside either try block.
			if(mode.equals("TAF-MODE"))
			{					
			try{

				// Values set here are pasted into Java string literals in the generated code
				// without escaping, so element must not contain a double quote or backslash.
				testStepName = "verify element " + element + " is disabled ";
				testStepDesc = "verify element " + element + " is disabled ";
				methodDefinition.append( newLine+"//"+count + ". Test step - "+ testStepName); 
				methodDefinition.append( newLine+"                     "); 
				methodDefinition.append( newLine+"{ ");							
				methodDefinition.append( newLine+"try{");
				methodDefinition.append( newLine+"   testStepName=\"Verify element " + element + " is disabled \";");
				methodDefinition.append( newLine+"   testStepDesc=\"Verify element " + element + " is disabled \";");
				testStepExpectedOutput = "Verification of element " + element + " is disabled performed";
				testStepInput = element;
				executionRemarks= "Verify element "+ element + " is disabled";
				failureReason = "";
				methodDefinition.append( newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Verify element " + element + " is disabled" ;
				methodDefinition.append( newLine+"   WebElement source_element= null;  ");
				methodDefinition.append( newLine+"   boolean isElementFound = true ;");
				methodDefinition.append( newLine+"try{");
				// The generated code expects identity to be in scope. A null identity reports the
				// step without any element lookup.
				methodDefinition.append( newLine+"\t  if(identity==null){");
				methodDefinition.append( newLine+" testStepObservedOutput =\"I could not resolve " + element + "\";");
				failureReason = "I could not resolve " + element;
				// Quoted arguments are fixed when the code is generated. testStepObservedOutput
				// and testStepScreenShotPath are variables of the generated code, read at run
				// time.
				methodDefinition.append( newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append( newLine+"\t\t  } else {");	  							
				methodDefinition.append( newLine+"\t  source_element =  findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append( newLine+"\t  if(isElementFound){");
				// A disabled element is one whose isEnabled() returns false.
				methodDefinition.append( newLine+"\t  boolean isElementdisabled = (source_element.isEnabled() == false);");
				methodDefinition.append( newLine+"\t  if(isElementdisabled){ ");
				methodDefinition.append( newLine+"\t\t\t testStepObservedOutput=\"Element " + element + " is disabled\";");
				// Both outcome branches capture a screenshot before reporting, so evidence exists
				// whether the element is disabled or enabled.
				methodDefinition.append( newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");
				methodDefinition.append( newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append( newLine+"\t\t     }");
				methodDefinition.append( newLine+"\t  else{");
				methodDefinition.append( newLine+"\t\t\t testStepObservedOutput=\"Element " + element + " is enabled\";");
				methodDefinition.append( newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");
				methodDefinition.append( newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append( newLine+"\t\t     }");
				methodDefinition.append( newLine+"        }");
				methodDefinition.append( newLine+"        }");
				// The more specific NoSuchElementException handler must stay before
				// catch(Exception) in the generated text, or the generated code will not compile.
				methodDefinition.append( newLine+"\t}catch(NoSuchElementException e){");
				methodDefinition.append( newLine+"\t  testStepObservedOutput =\"I could not find element " + element + "\";");
				methodDefinition.append( newLine+"     failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append( newLine+"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t\t");
				methodDefinition.append( newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append( newLine+"     isElementFound=false;");
				methodDefinition.append( newLine+"\t  }catch(Exception e){");
				methodDefinition.append( newLine+"         testStepObservedOutput =\"I could not verify whether " + element + " is disabled\";");
				methodDefinition.append( newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t\t");
				methodDefinition.append( newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append( newLine+"        } ");
				methodDefinition.append( newLine+"\t  }");
				// Advanced only after every append has succeeded. If an append throws, the text
				// already written stays in methodDefinition but the step number is reused.
				count = count + 1 ;


			}catch(Exception e){
                                               
				// Generation errors are only logged, so the JBehave step still completes.
				log.error("Exception occured while constructing keyword phrase: verify element $element is disabled "+e.getMessage());

			}
			updateContext();
			}
			// Generic mode					
			else if(mode.equals("GENERIC-MODE")) 

			{
				 try{
					 testStepName = "verify element " + element + " is disabled ";
					testStepDesc = "verify element " + element + " is disabled ";
					methodDefinition.append( newLine+"//"+count + ". Test step - "+ testStepName); 
					methodDefinition.append( newLine+" try{                    "); 
					methodDefinition.append( newLine+"\t{");
					methodDefinition.append( newLine+"try{");
					methodDefinition.append( newLine+"    ");
					methodDefinition.append( newLine+"     WebElement source_element= null; ");
					// In this mode the generated code resolves the identity itself and reports
					// through TestNG Assert and Reporter instead of ConsoleWriter.
					methodDefinition.append( newLine+"\t\tIdentity identity = util.getIdentity(id);");
					methodDefinition.append( newLine+"\t    Assert.assertNotNull(identity,\"Could not resolve\" + id);");
					methodDefinition.append( newLine+"\t\tsource_element =  findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append( newLine+"\t  \tboolean isElementdisabled = (source_element.isEnabled() == false);");
					methodDefinition.append( newLine+"\t  \tif(isElementdisabled){ ");
					methodDefinition.append( newLine+"\t\t  Reporter.log(\"Element \" + element + \" is disabled\");");
					methodDefinition.append( newLine+"\t\t     }");
					methodDefinition.append( newLine+"\t  \telse{");
					// TestNG's Assert.fail throws an AssertionError, which is not an Exception.
					// The generated catch blocks below therefore do not swallow the failure.
					methodDefinition.append( newLine+"\t\t  Assert.fail(\"Element \" + element + \" is enabled\");");
					methodDefinition.append( newLine+"\t\t}");
					methodDefinition.append( newLine+"}catch(NoSuchElementException e){");
					methodDefinition.append( newLine+"     Assert.fail(\"I could not find element \" + element + e.getMessage());");
					methodDefinition.append( newLine+"}catch(Exception e){");
					methodDefinition.append( newLine+"     Assert.fail(\"I could not verify whether \" + element + \" is disabled due to exception:\" + e.getMessage());");
					methodDefinition.append( newLine+"\t}");
					methodDefinition.append( newLine+"\t}");
					methodDefinition.append( newLine+"                     "); 

					count = count + 1 ;
					}catch(Exception e){
						log.error("Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "+e.getMessage());
	                                          
					}
			}                       

			// Runs after either mode branch, and also when no branch matched.
			updateContext(); 

		}


}
