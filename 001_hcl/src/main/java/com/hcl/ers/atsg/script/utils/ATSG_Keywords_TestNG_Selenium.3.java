package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class that writes TestNG/Selenium source text for each matched step instead of
 * driving a browser. The state fields it uses (mode, methodDefinition, count, the testStep*
 * values) are not declared in this class.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	

	/*
	 * Appends the generated test code for the "fill field" step to the method
	 * definition, in the form required by the current output mode.
	 */
	@Given("fill field $id with $value")
	@When("fill field $id with $value")
	@Then("fill field $id with $value")
	public void FillField(String id, String value) {
		
		// Loads the shared state read below. updateContext at the end writes it back, so the two
		// calls must bracket every use of methodDefinition and count.
		getContext();
		
		// Any mode other than these two appends nothing and leaves count unchanged, though
		// updateContext still runs.
		if (mode.equals("GENERIC-MODE"))
		{
			try {
									
				// id and value go straight into Java string literals in the generated source, so
				// they must not contain double quotes, backslashes or line breaks, or the
				// generated class will not compile.
				testStepName = "fill field " + id + " with " +value;
				testStepDesc = "fill field " + id + " with " + value;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "");
				methodDefinition.append(newLine + "value=\"\";                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tid=\"" + id + "\";");
				// processStringData is called by the generated test when it runs, not here, so
				// value is embedded unprocessed.
				methodDefinition.append(newLine + "\t\tvalue = util.processStringData(\"" + value + "\");");
				methodDefinition.append(newLine + "\t\tWebElement "+ "fillField = null;");
				methodDefinition.append(newLine + "\t\ttry{");
				methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + "\t\t  if(identity == null){");
				methodDefinition.append(newLine + "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine + "\t\t\t}");
				// The generated loop runs at most three times and leaves on the first successful
				// sendKeys. After typing it pauses 1000 ms (2000 ms in TAF-MODE).
				methodDefinition.append(newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{");
				methodDefinition.append(newLine + "\t\t  if(identity != null){");
				methodDefinition.append(newLine + "\t\t\t"+ "fillField = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\t\tfillField.sendKeys(value); ");
				methodDefinition.append(newLine + "\t\t\tThread.sleep(1000);");
				methodDefinition.append(newLine + "\t\t\tbreak;");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t     }catch(StaleElementReferenceException e){                       \t ");
				methodDefinition.append(newLine + "\t       e.printStackTrace();   ");
				methodDefinition.append(newLine + "\t       Assert.fail(\"Stale Element Exception :  + id\");");
				methodDefinition.append(newLine + "\t       }    ");
				methodDefinition.append(newLine + "\t      }\t ");
				methodDefinition.append(newLine + "         Reporter.log(\"I filled \" + id + \" with value \" + value);\t");
				methodDefinition.append(newLine + "\t\t"+"}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "\t\t    Assert.fail(\"I could not find element \"+ id);");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not fill  \"+id+\" with value \"+value+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				
				
				// count numbers the "// n. Test step" comments. It only advances after every line
				// has been appended. If an append throws, the partial text stays in
				// methodDefinition, but the number is reused for the next step.
				count++;
				
				
			}catch(Exception e) {
				// Construction errors are logged and swallowed, so one bad step does not stop the
				// rest of the scenario from generating.
				log.error("Exception occured while constructing keyword phrase: fill field $id with $value " + e.getMessage());
			}	
		} 
		else if (mode.equals("TAF-MODE"))
		{
			try {
				
				testStepName = "fill field " + id + " with " +value;
				testStepDesc = "fill field " + id + " with " + value;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "  {                   ");
				methodDefinition.append(newLine + "  try{");
				
				// These values are computed now and baked into the generated assertStep calls as
				// literals. testStepObservedOutput, testStepScreenShotPath and testStepStartTime
				// in the generated text are instead variables of the generated method, set at run
				// time.
				testStepExpectedOutput = "I filled "+ id + " with value "+ value;
				testStepInput = id;
				testStepInput = value;
				executionRemarks = "Fill field " + id+ " with " + value;
				failureReason = "";
				testStepScreenShotLabel = "Fill field " + id;
				// Taken before lookup and typing, so the times passed to assertStep cover the
				// whole step, including retries and sleeps.
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "\tvalue = util.processStringData(\"" + value + "\");");
				methodDefinition.append(newLine + "\tWebElement "+ "fillField = null; ");
				methodDefinition.append(newLine + "   boolean isElementFound = true ;");
				methodDefinition.append(newLine + "   try{");
				methodDefinition.append(newLine + "\tid=\" " + id + "\";");	
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + "\tif(identity==null){");
				methodDefinition.append(newLine + " \ttestStepObservedOutput =\"I could not resolve \" + id;");
				failureReason = "I could not resolve "+ id;
				// An unresolved identity is reported as a failed step (pass flag false) without a
				// screenshot, and no lookup is attempted.
				methodDefinition.append(newLine + "\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""+ testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				methodDefinition.append(newLine + "\t\t  } else {");
				methodDefinition.append(newLine + "\t\tfor (int retrycount = 0; retrycount < 3; retrycount++) { ");
				methodDefinition.append(newLine + "\t\t\t try {");
				methodDefinition.append(newLine + "\t\t  if(identity != null){");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + "\t\t\t    fillField = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\t\t\tfillField.sendKeys(value); ");
				methodDefinition.append(newLine + "\t\t\t    Thread.sleep(2000);");
				methodDefinition.append(newLine + "\t \t\t    break;");
				methodDefinition.append(newLine + "\t \t\t\t}");
				methodDefinition.append(newLine + "          }");
				methodDefinition.append(newLine + "\t     }catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine + "\t       \t\te.printStackTrace();   ");
				methodDefinition.append(newLine + " \t\t\t\ttestStepObservedOutput =\"Unable to click the Element:Stale Element Occurred\" + id ;");
				methodDefinition.append(newLine + "\t       \t\tfailureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine + "\t       \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""+ testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t       \t\t} ");
				methodDefinition.append(newLine + "\t      \t} ");
				methodDefinition.append(newLine + " \t\t\t\ttestStepObservedOutput =\"I filled "+ id + "with value " + value+ "\";");
				// Screenshots are taken only on the success path and in the two outer catch
				// blocks. The stale-element report reuses whatever path the variable already
				// holds.
				methodDefinition.append(newLine + "        \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\");\t");
				methodDefinition.append(newLine + "         \t    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + "      }");
				methodDefinition.append(newLine + "\t\t} catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "         testStepObservedOutput =\"I could not find element "+id+ "\";");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine + "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + "         isElementFound=false;");
				methodDefinition.append(newLine + "\t\t   }");
				methodDefinition.append(newLine + "\t\t} catch(Exception e){");
				methodDefinition.append(newLine + "  \t\t  e.printStackTrace();");
				methodDefinition.append(newLine + " \t\t  testStepObservedOutput =\"I could not fill \" + id ;");
				methodDefinition.append(newLine + "  \t\t  failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + "  \t\t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t      }");
				methodDefinition.append(newLine + "    }");
								
								
				count++;
				
			}catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase: fill field $id with $value " + e.getMessage());
			}
		}
		
		// Runs in every mode and after a swallowed exception, so the context always receives the
		// latest methodDefinition and count.
		updateContext();
	}


}
