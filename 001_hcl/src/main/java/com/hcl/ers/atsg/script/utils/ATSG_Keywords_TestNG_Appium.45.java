package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave keyword that writes a TestNG/Appium check, "button text ends with value", into
 * methodDefinition as Java source. It does not run the check.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{


	   private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	   
	


	/**
	 * The same phrase is bound to Given, When and Then so it matches in any story position.
	 */
	@Given("verify button text $id ends with value $value")
	@When("verify button text $id ends with value $value")
	@Then("verify button text $id ends with value $value")
	public  void textOfButtonEndsWithValue(String id,String value) 
	{

		// Loaded before mode, count and methodDefinition are read. Every mode then reaches
		// updateContext at the end, including one that appends nothing.
		getContext();
		
		//****************************  GENERIC MODE***************************************************************************		
		/*This mode where no evidence/detailed report need to be generated*/                                                                  
		if(mode.equals("GENERIC-MODE"))		
		{                                                                                                       			
			
			try
			{
				
				//---constructing test step information and writing to test case file
				testStepName="verify button text "+id+" ends with value "+value+" ";
				testStepDesc="verify button text "+id+" ends with value "+value+" ";
				
				//Appending the test step information to buffer variable, methodDefinition
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                ");
				methodDefinition.append(newLine+"  try{");
				// id and value are spliced into Java string literals unescaped. A double quote,
				// backslash or newline in either would break the generated source.
				methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"\t\t MobileElement Element;");
				methodDefinition.append(newLine+"\t\t try{");
				methodDefinition.append(newLine+"         id = \""+id+"\";      ");
				methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tElement = util.findElement(identity.IdentifierType, identity.Identifier);");
				// endsWith is true for an empty value, so an empty value always passes this check.
				methodDefinition.append(newLine+"         if(Element.getText().endsWith(value)) ");
				methodDefinition.append(newLine+"\t\t\t  {");
				methodDefinition.append(newLine+"\t\t\t  Reporter.log(\"Text of button \"+ id + \" ends with value \"+value+\" : Succeeded\");    ");
				methodDefinition.append(newLine+" \t\t  } else{"); 
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"Text of button \"+ id + \" does not ends with value\"+value+\" : Failed \");     ");
				methodDefinition.append(newLine+"                 }");
				// NoSuchElementException is caught inside, so a missing element gives its own
				// message. Other exceptions reach the outer generic message.
				methodDefinition.append(newLine+"\t\t }\t\tcatch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    \t\tAssert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t }");
				// Assert.fail throws AssertionError, which is not an Exception, so the generated
				// outer catch never swallows the pass/fail verdict. It only catches other
				// failures, such as a null identity being dereferenced.
				methodDefinition.append(newLine+"     }catch(Exception e){");
				methodDefinition.append(newLine+"    \t\tAssert.fail(\" I could not verify element end text \" + id + \" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"    }");
				methodDefinition.append(newLine+"                     ");
				
				//------------------------------------------------------------------------------------------------------				
				//Incrementing the step counter
				count ++;

			}
			catch(Exception e)
			{
				// If building fails, count++ is skipped, but lines already appended stay in
				// methodDefinition. The test file may then hold a partial try block.
				log.error("Exception occured while constructing keyword phrase: verify button text $id ends with $value "+e.getMessage());
			}
		}

		//****************************  TAF MODE***************************************************************************		
		/*This mode where interim evidence and detailed report need to be generated. For this the necessary API calls 
		 * are added to the generated test step.*/	

		else if(mode.equals("TAF-MODE"))
		{

			try
			{

				
				//---constructing test step information and writing to buffer variable, methodDefinition for test case file				
				testStepName="verify button text "+id+" ends with value "+value+" ";
				testStepDesc="verify button text "+id+" ends with value "+value;
				
				/*-----Constructing the test execution code to be inserted in test case file - start -----*/

				//Adding test step functionality code to test case file. Only the test step execution part 
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"                     ");
				//Adding boiler plate code for execution of test step.
				methodDefinition.append(newLine+"try{");
				// The generated code reads variables named id and value and a counter
				// textOfButtonEndsWithValue_count. TAF mode never assigns these, so the generated
				// test class must already declare them.
				methodDefinition.append(newLine+"   testStepName=\"verify button text \"+id+\" ends with value \"+value+\" \"+ textOfButtonEndsWithValue_count;                  ");    //Concatenating counter with test step name
				methodDefinition.append(newLine+"   testStepDesc=\"verify button text \"+id+\" ends with value \"+value+\" \"; ");   //Appending value to test step description
				// These generation-side strings are pasted as literals into every assertStep call
				// below. They must be set before those appends run.
				testStepInput=(id+","+value);
				testStepExpectedOutput="verify button text "+id+" ends with value "+value;
				executionRemarks="verify button text "+id+" ends with value "+value;
				failureReason=" ";
				testStepScreenShotLabel="verify button text "+id+" ends with value "+value;
				methodDefinition.append(newLine+"   textOfButtonEndsWithValue_count=textOfButtonEndsWithValue_count+1;                                     ");  //Counter variable is incremented for the same test step 
				methodDefinition.append(newLine+"\t  testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\t\tMobileElement Element;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+id+"\";");
				failureReason="I could not resolve "+id;
				// testStepName here is the generation-time text without the counter, baked in as a
				// literal. The runtime testStepName, which does carry the counter, is what names
				// the screenshot.
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", "+
						"\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+
				failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"  Element = util.findElement(identity.IdentifierType, identity.Identifier);");  
				methodDefinition.append(newLine+"  if(Element.getText().endsWith(value)) ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"\t  testStepObservedOutput=\" Text of button \"+ id + \" ends with value \"+value+\" : Succeeded \";");  
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\","+
						"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+
				testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"else");
				methodDefinition.append(newLine+" {");
				methodDefinition.append(newLine+"\t  testStepObservedOutput=\" Text of button \"+ id + \" does not ends with value \"+value+\" : Failed \";");  
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""
				+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", "+
						"testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"  }"); 
				// Every failure path captures a screenshot before assertStep, so the evidence
				// exists when the step is recorded.
				methodDefinition.append(newLine+"}catch(NoSuchElementException e)");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not find element\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");  
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""
						+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");	
				methodDefinition.append(newLine+"}catch(Exception e){"); 
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not verify element end text \" + id + \" due to exception:  \";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");  
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""
						+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
				+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				// Only this unexpected-exception path also fails the TestNG test. The other
				// failure paths only record a false result through assertStep.
				methodDefinition.append(newLine+"   Assert.fail(\"I could not verify button due to exception \" + e.getMessage());");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}");

			}	//try
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify button text $id ends with value $value "+e.getMessage());
			}

		}	//else mode TAF-MODE


		updateContext();
	}

}
