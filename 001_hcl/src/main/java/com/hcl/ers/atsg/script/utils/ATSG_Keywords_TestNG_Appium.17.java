package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Emits Java source for the phrase "verify text of $id starts with $textvalue" into
 * methodDefinition rather than checking anything itself; the generated text is compiled and run
 * later as a test step.
 */
public class ATSG_Keywords_TestNG_Appium extends  ATSGKeyword {

	private static final Log log = LogFactory.getLog( ATSG_Keywords_TestNG_Appium.class );
	
	@Given("verify text of $id starts with $textvalue")
	@When("verify text of $id starts with $textvalue")
	@Then("verify text of $id starts with $textvalue")
	public void verifyValueStartwith(String id, String textvalue) 
	{
		 
		getContext();
		// mode must be non-null, since equals is called on it outside any try block; a mode
		// matching neither branch appends nothing and leaves count unchanged.
		if(mode.equals("TAF-MODE")){
			/**
			 * Code as per TAF
			*/
		try {
		// id and textvalue are spliced as-is into string literals of the generated source, so a
		// double quote or backslash in either changes or breaks that source.
		testStepName = "verify text of "+id+" starts with "+textvalue;
		testStepDesc = "verify text of "+id+" starts with "+textvalue;
		// count numbers the generated step and rises only after every append succeeds; a failure
		// partway leaves the lines already appended in methodDefinition.
		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
		methodDefinition.append(newLine+"                     ");
		methodDefinition.append(newLine+"try{");  
		methodDefinition.append(newLine+"   testStepName=\""+"verify text of "+id+" starts with "+textvalue+"\" ;                   ");  
		methodDefinition.append(newLine+"	testStepDesc=\""+"verify text of "+id+" starts with "+textvalue+"\";");   
		testStepExpectedOutput= "verify text of "+id+" starts with "+textvalue+" performed";
		// The generated step runs textvalue through util.processStringData when the test runs,
		// while the step name and report strings here keep the phrase text.
		methodDefinition.append(newLine+"	String textvalue = util.processStringData(\""+textvalue+"\");");
		testStepInput = " "+textvalue;
		executionRemarks ="verify text of "+id+" starts with "+textvalue;
		// Reset so a reason left from an earlier step is not inlined into this step's generated
		// calls.
		failureReason = " ";
		testStepScreenShotLabel = "verify text of "+id+" starts with "+textvalue;
		methodDefinition.append(newLine+"	MobileElement element=null;");
		methodDefinition.append(newLine+"   boolean isElementFound = true ;");
		// The braces emitted here must balance: the inner try opened here is closed by the
		// NoSuchElementException catch, and the outer try is closed by the Exception catch.
		methodDefinition.append(newLine+" 	try{");  // try starting
		// Base condition checks 
		methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+id+"\");");
		// In TAF mode an unresolved id is reported as a failed step and the test continues without
		// throwing.
		methodDefinition.append(newLine+" if(identity == null){");    // if(identiy==null)  starts
		methodDefinition.append(newLine+" testStepObservedOutput = \"Could not resolve: "+id+"\";");
		failureReason = "Could not resolve: "+id;
		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		methodDefinition.append(newLine+" } else {"); //if(identiy==null)  else   starts
		methodDefinition.append(newLine+"	    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
		methodDefinition.append(newLine+"     String actual_value=null;  ");
		methodDefinition.append(newLine+"		if(isElementFound){");  //inner  if  starts
		methodDefinition.append(newLine+"       try{ ");   					 //inner Try starts
		// A "value" attribute is read first, and any exception from that read is ignored; getText
		// is the fallback only when it yields null.
		methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");"); 
		methodDefinition.append(newLine+"         }catch(Exception  e){ ");
		methodDefinition.append(newLine+"        }  "); 					// inner Try Ends
		methodDefinition.append(newLine+"       	 if(actual_value == null)");
		methodDefinition.append(newLine+"		  	 {");
		methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
		methodDefinition.append(newLine+"   	  	 }");   
		methodDefinition.append(newLine+"     if(actual_value.startsWith(textvalue))");   
		methodDefinition.append(newLine+"       {"); 
		methodDefinition.append(newLine+"testStepObservedOutput = \"Verification of whether text of "+id+" starts with "+textvalue+" succeeded\"; "); 
		// A screenshot is captured for both the pass and the fail outcome before the result is
		// recorded.
		methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); "); 
		methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		methodDefinition.append(newLine+"       }"); 
		methodDefinition.append(newLine+"	    else"); 
		methodDefinition.append(newLine+"	      {"); 
		methodDefinition.append(newLine+"testStepObservedOutput = \"Verification of whether text of "+id+" starts with"+textvalue+" failed\"; "); 
		methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); "); 
		methodDefinition.append(newLine+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		methodDefinition.append(newLine+"	      }");
		methodDefinition.append(newLine+"	    }");
		methodDefinition.append(newLine+"	   }");
		methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
		methodDefinition.append(newLine+" testStepObservedOutput = \"I could not find element "+id+"\";");
		methodDefinition.append(newLine+" failureReason=\"NoSuchElementException: \" + (e.getMessage());");
		methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		methodDefinition.append(newLine+" isElementFound=false;");
		methodDefinition.append(newLine+"}"); 
		methodDefinition.append(newLine+"}catch(Exception e){");
		methodDefinition.append(newLine+" testStepObservedOutput = \"I could not verify "+id+"starts with"+textvalue+"\";");
		methodDefinition.append(newLine+" failureReason=\"Exception: \" + e.getMessage();");
		methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		methodDefinition.append(newLine+"}"); 
		methodDefinition.append(newLine+"                     ");  
		this.count++;	
		}catch(Exception e){
		log.error("Exception occured while constructing keyword phrase:verify text of $id starts with $textvalue "+e.getMessage());
		}
	  }  // IF Condition for TAF MODE Ends
	 
	else if(mode.equals("GENERIC-MODE")){
		/**
		 * Code as per Conventional Selenium Automation Model
		*/
		try {
			testStepName = "verify text of "+id+" starts with "+textvalue;
			testStepDesc = "verify text of "+id+" starts with "+textvalue;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");  
			methodDefinition.append(newLine+"		MobileElement element=null;");
			methodDefinition.append(newLine+" 	try{");  // try starting
			methodDefinition.append(newLine+"     String textvalue = util.processStringData(\""+textvalue+"\");");
			// Base condition checks 
			methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+id+"\");");
			// In GENERIC mode an unresolved id fails through TestNG's assertNotNull, which throws
			// AssertionError.
			methodDefinition.append(newLine+"     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
			methodDefinition.append(newLine+"	    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"     String actual_value=null;  ");
			methodDefinition.append(newLine+"       try{ ");   
			methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");"); 
			methodDefinition.append(newLine+"         }catch(Exception  e){ ");
			methodDefinition.append(newLine+"        }  "); 
			methodDefinition.append(newLine+"       	 if(actual_value == null)");
			methodDefinition.append(newLine+"		  	 {");
			methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
			methodDefinition.append(newLine+"   	  	 }");  
			methodDefinition.append(newLine+"     if(actual_value.startsWith(textvalue))");   
			methodDefinition.append(newLine+"       {");  
			methodDefinition.append(newLine+"         Reporter.log(\"verification of whether text of "+id+" starts with "+textvalue+" succeeded"+"\");");
			methodDefinition.append(newLine+"       }"); 
			methodDefinition.append(newLine+"	    else"); 
			methodDefinition.append(newLine+"	      {"); 
			// AssertionError is an Error, not an Exception, so the generated catch blocks below do
			// not catch this failure and it reaches TestNG.
			methodDefinition.append(newLine+"	         Assert.fail(\"verification of whether text of "+id+" starts with "+textvalue+" failed"+"\");");
			methodDefinition.append(newLine+"	      }");
			methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
			methodDefinition.append(newLine+"      Assert.fail(\"I could not find element "+id+"\"+e.getMessage());		");
			methodDefinition.append(newLine+"}");  
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+"      Assert.fail(\"I could not verify "+id+" starts with "+textvalue+"\"+e.getMessage());	");		 
			methodDefinition.append(newLine+"}"); 
			methodDefinition.append(newLine+"                     ");  
			this.count++;	
			}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:verify text of $id starts with $textvalue "+e.getMessage());
			}
		  }  // IF Condition for Generic MODE Ends


			// Runs for every mode, including one that generated nothing.
			updateContext();
  
	}
}
