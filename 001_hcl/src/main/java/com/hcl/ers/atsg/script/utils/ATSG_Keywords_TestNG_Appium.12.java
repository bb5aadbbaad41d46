package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Holds the step that fills a field in a mobile app, and writes the matching
 * test code for TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	
	/**
	 * The same phrase is bound to Given, When and Then, so it matches in any position in a story.
	 */
	@Given("fill field $id with $value")
	@When("fill field $id with $value")
	@Then("fill field $id with $value")
	public void FillField(String id, String value){
		
		getContext();
		// If mode is neither TAF-MODE nor GENERIC-MODE, nothing is appended. A null mode throws
		// here.
		if(mode.equals("TAF-MODE")){
			try{
				testStepName = "fill field "+id+" with "+value;
				testStepDesc = "fill field "+id+" with "+value;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				
				methodDefinition.append(newLine+"                     ");
				// These braces scope fillField and isElementFound, so the step can be emitted more
				// than once into one generated method without duplicate declarations.
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"try{");
				// id and value are pasted verbatim inside double-quoted literals, so they must not
				// contain a double quote or backslash if the generated code is to compile.
				methodDefinition.append(newLine+"   testStepName=\"Fill field "+id+" with "+value+"\";                   ");
				methodDefinition.append(newLine+"   testStepDesc=\"Fill field "+id+" with "+value+"\";");
				
				testStepExpectedOutput = "fill field "+id+" with "+value;	
				// This assigns without declaring, so the enclosing generated method must already
				// declare a String named value.
				methodDefinition.append(newLine+"\tvalue = util.processStringData(\""+value+"\");");
			    // Only the id is recorded as input, not the value.
			    testStepInput = (new StringBuilder()).append(id).toString();			
				executionRemarks = "fill field "+id+" with "+value;			    
			    failureReason = " ";
			    testStepScreenShotLabel = "fill field "+id+" with "+value;
				methodDefinition.append(newLine+"\tMobileElement fillField=null; " );
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t    if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"Could not resolve: "+id+"\";");
				// This text is baked into the unresolved-identity call on the next line only. It
				// is reset below so the later embedded calls get a single space.
				failureReason = "I could not resolve "+id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				failureReason = " ";
				methodDefinition.append(newLine+"\t\tfillField = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\tfillField.clear();");
				methodDefinition.append(newLine+"\t\tfillField.sendKeys(value);");
				methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I filled "+id+" with "+value+" \";");
				// The screenshot is taken after sendKeys, so the evidence shows the filled value.
				methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t  }");
				methodDefinition.append(newLine+"\t}");
				// The specific NoSuchElementException handler sits inside, so a missing element
				// gets its own message. Any other exception reaches the outer catch.
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I Could Not find element "+id+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");			
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"  \t\t testStepObservedOutput = \"I Could Not fill "+id+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"  \t\t failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"  \t\t testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"        ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+" }");				
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				// count numbers the step comments and advances only when the whole block was
				// appended without an exception.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:fill field $id with $value "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")){
			try{
				
				testStepName = "fill field "+id+" with "+value;
				testStepDesc = "fill field "+id+" with "+value;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);				
				methodDefinition.append(newLine+"                     ");			
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tvalue = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"\t\tMobileElement fillField=null; " );
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				// Assert.assertNotNull and Assert.fail throw AssertionError, which is not an
				// Exception, so the outer catch in the generated code does not swallow them and
				// the test fails with these messages.
				methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine+"\t\tfillField = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\tfillField.clear();");
				methodDefinition.append(newLine+"\t\tfillField.sendKeys(value);");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I filled "+id+" with value "+value+" \");");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I Could Not find element "+id+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I Could Not fill "+id+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:fill field $id with $value "+e.getMessage());
			}
		}
		
		// This runs even when mode matches neither branch or an exception was logged, so count
		// keeps its last value then.
		updateContext();
	}
	
}
