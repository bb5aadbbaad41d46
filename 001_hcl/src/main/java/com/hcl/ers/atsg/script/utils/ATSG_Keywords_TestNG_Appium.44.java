package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword method runs no check itself. It appends Java source for one test step to
 * methodDefinition, using state loaded by getContext and written back by updateContext.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{			
	
    //Logger
    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);		         
    
	/*------------------------------------------------ BASIC KEYWORD - BUTTON ----------------------------------------------------*/
    
	/*
	 * verify button text starts with value
	 * verify button text <id> starts with value <value>
	 */
	@Given("verify button text $id starts with value $value")
	@When("verify button text $id starts with value $value")
	@Then("verify button text $id starts with value $value")
	public void textOfButtonStartsWithValue(String id,String value) {
		
		//Get the context variables
		getContext();
		
		// GENERIC-MODE emits a step that passes or fails through TestNG asserts. TAF-MODE emits a
		// step that reports through ConsoleWriter.assertStep. Any other mode appends nothing, but
		// the context is still written back.
		if(mode.equals("GENERIC-MODE")){
			
			try{
				
				testStepName = "verify button text "+id+" starts with value "+value+" ";
				testStepDesc = "verify button text "+id+" starts with value "+value+" ";
					
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                ");
				methodDefinition.append(newLine+"  try{");
				
				// id and value go inside quotes in the emitted source without escaping. A double
				// quote or backslash in either one stops the generated class from compiling.
				methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"\t\t MobileElement Element;");
				methodDefinition.append(newLine+"\t\t try{");
				methodDefinition.append(newLine+"         id = \""+id+"\";    ");
				methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
				// TestNG Assert throws AssertionError, which the emitted catch(Exception) blocks
				// do not catch. So a failed assert ends the step with its own message.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tElement = util.findElement(identity.IdentifierType, identity.Identifier);");
				// startsWith is case-sensitive, and an empty value matches any button text.
				methodDefinition.append(newLine+"         if(Element.getText().startsWith(value)) ");
				methodDefinition.append(newLine+"\t\t\t  {");
				methodDefinition.append(newLine+"\t\t\t  Reporter.log(\"Text of button \"+ id + \" starts with value \"+value+\" : Succeeded\");    ");
				methodDefinition.append(newLine+" \t\t  } else{");
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"Text of button \"+ id + \" does not starts with value\"+value+\" : Failed \");     ");
				methodDefinition.append(newLine+"                 }");
				methodDefinition.append(newLine+"\t\t }\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"I could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+"     }catch(Exception e){");
			    methodDefinition.append(newLine+"     \tAssert.fail(\" I could not verify element start text\" + id + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"    }");        
				methodDefinition.append(newLine+"                     ");
				
				
				//Increment test step number counter
				count=count+1;
				
			}catch(Exception e){
				// A failure here is only logged, and any text already appended stays in
				// methodDefinition.
				log.error("Exception occured while constructing keyword phrase: verify button text $id starts with $value "+ e.getMessage());
			}
		
		}else if(mode.equals("TAF-MODE")){
		
			try{
				
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"verify button text \"+id+\" starts with value \"+value+\" \"+ textOfButtonContainsValue_count; ");
			    methodDefinition.append(newLine+"   testStepDesc=\"verify button text \"+id+\" starts with value \"+value+\" \"; ");
				
				//Standard parameters which needs to be passed to ConsoleWriter while calling assertStep function
				testStepInput ="" + id + "" + "," + "" + value + "" + "";
				testStepExpectedOutput = "verify button text "+id+" starts with value "+value;
				executionRemarks = "verify button text "+id+" starts with value "+value;
				failureReason = " ";
				testStepScreenShotLabel =  "verify button text "+id+" starts with value "+value;
				
				methodDefinition.append(newLine+"   textOfButtonStartsWithValue_count=textOfButtonStartsWithValue_count+1;                                     ");
			    // The start time is taken before the identity lookup, so the reported duration
			    // includes resolving and finding the element.
			    methodDefinition.append(newLine+"\ttestStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\tMobileElement Element;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t  Identity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t\t  if(identity == null) {");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+id+"\";");
				// The null-identity, not-found and exception calls embed this text as the failure
				// reason. The success and mismatch calls pass an empty reason.
				failureReason = "I could not resolve "+id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				// Element is assigned only when the identity resolved.
				methodDefinition.append(newLine+"  Element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"   if(Element.getText().startsWith(value)) ");
				methodDefinition.append(newLine+"   {");
				methodDefinition.append(newLine+"\t testStepObservedOutput=\" Text of button \"+ id + \" starts with value \"+value+\" : Succeeded \";");
				// Passing, failing and exception outcomes each capture a screenshot before
				// reporting. The unresolved-identity path does not capture one.
				methodDefinition.append(newLine+"    testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+"  	}");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"else");
				methodDefinition.append(newLine+" {");
				methodDefinition.append(newLine+"\t  testStepObservedOutput=\" Text of button \"+ id + \" does not starts with value \"+value+\" : Failed \";");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
	   		    methodDefinition.append(newLine+"  }");
				// A missing element or a text mismatch is only reported as false, so the generated
				// test goes on to its next step.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e)");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not find element \";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				// An unexpected exception is first reported through assertStep and then fails the
				// test through Assert.fail.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \" I could not verify element start text \" + id + \" due to exception: \";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not verify button due to exception \" + e.getMessage());");
			    methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}");
			
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: verify button text $id starts with value $value "+ e.getMessage());
			}
		}			
			
			//Update all contexts
			updateContext();
	}
	
}
