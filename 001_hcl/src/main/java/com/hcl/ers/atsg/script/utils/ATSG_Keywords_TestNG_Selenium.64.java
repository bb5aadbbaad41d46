package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * Appends generated script code that checks whether the given element is enabled,
	 * retrying the lookup up to three times.
	 */
	@Given(value="verify element $element is enabled")
	@When(value="verify element $element is enabled") 
	@Then(value="verify element $element is enabled")
	public void isEnabled(String element){ 
		// Loads the shared generation state (mode, methodDefinition, count and related fields)
		// that every append below relies on. updateContext at the end writes it back.
		getContext();
		
		// Only "TAF-MODE" and "GENERIC-MODE" produce output. Any other mode appends nothing,
		// leaves count unchanged and still reaches updateContext.
		if(mode.equals("TAF-MODE")){			
			try{
				testStepName="verify element "+element+" is enabled";
				testStepDesc="verify element "+element+" is enabled";
				
				// Each append emits one line of generated Java. The brace and try opened here are
				// closed near the end of the sequence, so brace balance must be kept across every
				// append when editing.
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);			
				methodDefinition.append(newLine + "{ ");
				methodDefinition.append(newLine + "try { ");				
				methodDefinition.append(newLine + "testStepName=\"Verify element " +element+ " is enabled\";");
				methodDefinition.append(newLine + "testStepDesc=\"Verify element "+element+" is enabled\"; ");
				// Fields such as testStepExpectedOutput, testStepInput, executionRemarks and
				// failureReason are read while the assertStep strings are built. Their current
				// values are fixed into the generated code, so each must be assigned before the
				// append that embeds it.
				testStepExpectedOutput="Verificationof element "+element+" is enabled performed";
				methodDefinition.append(newLine + "value = util.processStringData(\""+element+"\"); ");
				testStepInput="element";
				executionRemarks="Verify element "+element+" is enabled";
				failureReason="";
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");	
				testStepScreenShotLabel="Verify element "+element+" is enabled";	
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "id=\"" +element+ "\";");
				methodDefinition.append(newLine + "WebElement source_element = null;;" );
				methodDefinition.append(newLine + "try{" );
				methodDefinition.append(newLine + " \tIdentity identity = util.getIdentity(\"" +element+ "\");");	
				methodDefinition.append(newLine + "\t\tif(identity == null){ " );
				methodDefinition.append(newLine + " testStepObservedOutput =" + "\"I could not resolve " + element + "\";" );
				// Must be set before the next append, because the null-identity assertStep embeds
				// failureReason as a literal. The later failure branches compute failureReason at
				// run time instead.
				failureReason = "I could not resolve " + element + " ";
				methodDefinition.append(newLine + "\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "	); 	
				methodDefinition.append(newLine + "\t\t  } else {" );
				// The generated loop makes at most three lookups. An enabled element ends it with
				// break. A non-enabled element on the last pass (retrycount 2) throws
				// StaleElementReferenceException, so that outcome reaches a failure report.
				methodDefinition.append(newLine + "\t\tfor(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{" );
				methodDefinition.append(newLine + "\t\t  if(identity != null){" );
				methodDefinition.append(newLine + " \t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier); " );
				methodDefinition.append(newLine + " \t   \tboolean isElementenabled = ((source_element != null) && source_element.isEnabled()); " );
                methodDefinition.append(newLine + " \t\tif(isElementenabled){");
                methodDefinition.append(newLine+ "\t\t\t\ttestStepObservedOutput=\"verification of element " +element +" is enabled performed\";");
                methodDefinition.append(newLine + " \t\t \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
                methodDefinition.append(newLine+ "\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" + testStepName +"\"" + ", " + "\""+ testStepDesc +"\"" + ", " + "\""+ testStepInput +"\"" + ", " + "\""+ testStepExpectedOutput +"\"" + ", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", "+ "\""+ testStepScreenShotLabel +"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "\t\t\t\tbreak; " );
                methodDefinition.append(newLine + "\t\t\t\t} " );
                methodDefinition.append(newLine + "\t\t\telse{" ) ;
                methodDefinition.append(newLine + " \t\t\tif(retrycount == 2)");
                methodDefinition.append(newLine + " \t\t\tthrow new StaleElementReferenceException(\"\");" );
                methodDefinition.append(newLine + " \t\t\t} " );
                methodDefinition.append(newLine + "\t\t\t\t} " );
                // This catch sits inside the loop body. A stale exception on an earlier pass
                // therefore records a failed step, and the loop then tries again.
                methodDefinition.append(newLine + "\t     } catch(StaleElementReferenceException e) {                       \t " );
                methodDefinition.append(newLine + "\t       e.printStackTrace();   " );
                methodDefinition.append(newLine+ " \t\t\ttestStepObservedOutput =" + "\"Unable to click the Element:Stale Element Occurred" + element +"\";" );
                methodDefinition.append(newLine + "\t       failureReason=\"Stale Element Exception : \" + e.getMessage();");
                methodDefinition.append(newLine + "\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" + testStepName + "\"" + ", " + "\"" + testStepDesc +"\"" + ", " + "\"" + testStepInput +"\"" + ", " + "\"" + testStepExpectedOutput + "\"" + ", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\"" + ", " + "\""+ failureReason + "\"" + ", " + "\"" + testStepScreenShotLabel +"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "); 
                methodDefinition.append(newLine + "\t       }    ");
                methodDefinition.append(newLine + "\t      }\t ");
                methodDefinition.append(newLine + "\t      }\t ");
                // NoSuchElementException and other exceptions are caught outside the loop, so
                // either one ends all remaining retries.
                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e) {" );
                methodDefinition.append(newLine + "\t       e.printStackTrace();   " );
                methodDefinition.append(newLine + " \t\t\ttestStepObservedOutput =" + "\"NoSuchElementException" + element +"\";" );
                methodDefinition.append(newLine + "\t       failureReason=\"NoSuchElementException : \" + e.getMessage();");
                methodDefinition.append(newLine + "\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" + testStepName + "\"" + ", " + "\"" + testStepDesc +"\"" + ", " + "\"" + testStepInput +"\"" + ", " + "\"" + testStepExpectedOutput + "\"" + ", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\"" + ", " + "\""+ failureReason + "\"" + ", " + "\"" + testStepScreenShotLabel +"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");  
                methodDefinition.append(newLine + "\t\t}");
                methodDefinition.append(newLine + "\t\t}catch(Exception e) {" );
                methodDefinition.append(newLine + "\t       e.printStackTrace();   " );
                methodDefinition.append(newLine + "          testStepObservedOutput =" + "\"Exception Occurred" + element +"\";" );
                methodDefinition.append(newLine + "\t       failureReason=\"Exception : \" + e.getMessage();");
                methodDefinition.append(newLine + "\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" + testStepName + "\"" + ", " + "\"" + testStepDesc +"\"" + ", " + "\"" + testStepInput +"\"" + ", " + "\"" + testStepExpectedOutput + "\"" + ", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\"" + ", " + "\""+ failureReason + "\"" + ", " + "\"" + testStepScreenShotLabel +"\"" + ", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); "); 				
				methodDefinition.append(newLine + "\t\t}");   
                methodDefinition.append(newLine + "\t} ");
				methodDefinition.append(newLine + " ");	
				// count advances only when the whole block appended without an exception, which
				// keeps the step numbers in the generated comments consecutive.
				count++;			  

			} catch(Exception e){
				// Generation errors are logged and swallowed, so the keyword call itself never
				// throws.
				log.error("Exception occured while constructing keyword phrase: verify element $element is enabled "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName="verify element "+element+" is enabled";
				testStepDesc="verify element "+element+" is enabled";
				
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);	
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{" );
				methodDefinition.append(newLine + "WebElement source_element = null;;" );
				methodDefinition.append(newLine + "\t\ttry{" );
				methodDefinition.append(newLine + " Identity identity = util.getIdentity(\"" +element+ "\");");	
				methodDefinition.append(newLine + "\tif(identity == null){ " );
				// This is reached only when identity is null, so the assertion always fails.
				// TestNG assertions throw AssertionError, which the catch(Exception) blocks below
				// do not intercept, so the step ends here.
				methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: "+ element + "\");" );
				methodDefinition.append(newLine + "\t\t} " );
				// With a non-null identity this loop mirrors the TAF-mode retry. Here, though,
				// Assert.fail in the stale catch throws AssertionError out of the loop. The first
				// stale exception therefore ends the step with no further tries.
				methodDefinition.append(newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{" );
				methodDefinition.append(newLine + "\t\t  if(identity != null){" );
				methodDefinition.append(newLine + " \t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier); " );
				methodDefinition.append(newLine + " \t  boolean isElementenabled = ((source_element != null) && source_element.isEnabled()); " );
		                methodDefinition.append(newLine + " \t\tif(isElementenabled){");
		                // In this mode success is only written to the TestNG Reporter. No
		                // screenshot is taken and no assertStep call is made.
		                methodDefinition.append(newLine+ "\t\t\t\tReporter.log(\"Verification of Element " + element + " is enabled Succeeded \");" );
		                methodDefinition.append(newLine + "\t\t\t\tbreak; " );
		                methodDefinition.append(newLine + "\t\t\t\t} " );
		                methodDefinition.append(newLine + "\t\t\telse{" ) ;
		                methodDefinition.append(newLine + " \t\t\tif(retrycount == 2)");
		                methodDefinition.append(newLine + " \t\t\tthrow new StaleElementReferenceException(\"\");" );
		                methodDefinition.append(newLine + " \t\t\t} " );
		                methodDefinition.append(newLine + "\t\t\t} " );
		                methodDefinition.append(newLine + "\t     } catch(StaleElementReferenceException e) {                       \t " );
		                methodDefinition.append(newLine + "\t       \t\te.printStackTrace();   " );
		                methodDefinition.append(newLine+ "\t       \t\tAssert.fail(\"Stale Element Occurred : " + element + " \");" );
		                methodDefinition.append(newLine + "\t       }    ");
		                methodDefinition.append(newLine + "\t      }\t ");
		                methodDefinition.append(newLine + "\t      }\t ");
		                methodDefinition.append(newLine + "\tcatch(NoSuchElementException e) {" );
		                methodDefinition.append(newLine+ " \tAssert.fail(\"I Could Not find " + element + " due to exception: \" + e.getMessage());" ); 
		                methodDefinition.append(newLine + "}" );
		                methodDefinition.append(newLine + "}catch(Exception e) {" );
		                methodDefinition.append(newLine+ " \tAssert.fail(\"I could not verify whether " + element + " due to exception: \" + e.getMessage());" ); 
		                methodDefinition.append(newLine + "}" );   
                        methodDefinition.append(newLine + " ");	
				
				count++;			  
			} catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: verify element $element is enabled "+e.getMessage());
			}
		}
		updateContext();
	}
}
