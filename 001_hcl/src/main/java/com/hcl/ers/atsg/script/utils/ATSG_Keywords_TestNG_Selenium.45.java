package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose keyword does not touch a browser itself: it appends Java source for one
 * test step to methodDefinition, in the form chosen by mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound to Given, When and Then so the step matches wherever it appears in
	 * a story.
	 */
	@Given("verify background color of $id is $value")
    @When("verify background color of $id is $value")
    @Then("verify background color of $id is $value")
 	public void verifybackgroundColor(String id, String value)
 	{
 		// Called before mode is read. updateContext() at the end runs on every path, including an
 		// unknown mode or a caught exception.
 		getContext();
 		
 		// Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode appends nothing and leaves
 		// count unchanged.
 		if(mode.equals("TAF-MODE"))
 		{
 			//code generation for TAF-framework
 		 	try{
  			    // id and value are spliced into generated string literals unescaped, so they must
  			    // not contain double quotes or backslashes, or the emitted source will not
  			    // compile.
  			    testStepName = "verify background color of " + id+ " is "+value+"" ;
				testStepDesc = "verify background color of " + id+ " is "+value+"";
				// count numbers the emitted steps and is raised only after the whole block is
				// appended. If an exception stops generation partway, the partial text stays in
				// methodDefinition and the number is reused.
				methodDefinition.append(newLine+"//"+count+"."+" Test step - "+testStepName);
	 			methodDefinition.append(newLine+"{                     ");
	 			methodDefinition.append(newLine+"String backgroudcolor = null;  ");
 				methodDefinition.append(newLine+"try{                ");
 				methodDefinition.append(newLine+"testStepName=\"Verify background color of "+id+" is " + value +" \";");
	 			methodDefinition.append(newLine+"testStepDesc=\"Verify background color of "+id+" is " + value +"\"; ");
	 			// These fields are read now, at generation time, and baked into the emitted
	 			// assertStep calls as literals.
	 			testStepExpectedOutput= "Verification" +"of whether background color of "+ id +" is "+value+" ";
				methodDefinition.append(newLine+"backgroudcolor = util.processStringData(\""+value+"\");");
	    		testStepInput = "value";
	    		executionRemarks = "Verify background color of element "+id+" is " + value;
	    		failureReason="";
	    		methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Verify background color of "+" "+id+" is "+value;
				methodDefinition.append(newLine+"WebElement element = null;");
				// Starts true in the generated step and is set false only by the
				// NoSuchElementException handler below.
				methodDefinition.append(newLine+"boolean isElementFound = true ;");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t   Identity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+ id +"\";");
				// Set before the emitted assertStep calls, so each one that embeds failureReason
				// carries this text.
				failureReason = "I could not resolve " + id;
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
 				methodDefinition.append(newLine+"\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
 				methodDefinition.append(newLine+"\tif(isElementFound){");
 				// The pointer is moved onto the element before background-color is read, so the
 				// value reported is the one shown while hovered.
 				methodDefinition.append(newLine+"    Actions action = new Actions(driver);");
 				methodDefinition.append(newLine+"    action.moveToElement(element).perform();");
 				methodDefinition.append(newLine+"\t value=element.getCssValue(\"background-color\");\t\t");
 				methodDefinition.append(newLine+"  if(value.equalsIgnoreCase(value))");
 				methodDefinition.append(newLine+"  {");
 				methodDefinition.append(newLine+" testStepObservedOutput =\""+"Verification of whether background color of "+" "+id+" is "+value+". Success\";");
 				// The screenshot is taken first so its path can be passed to assertStep.
 				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
 				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
 				methodDefinition.append(newLine + "  }");
 				methodDefinition.append(newLine + "\t else");
 				methodDefinition.append(newLine + "\t {");
 				methodDefinition.append(newLine+" testStepObservedOutput =\""+"Verification of whether background color of "+" "+id+" is "+value+". Fail\";");
 				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
 				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
 				methodDefinition.append(newLine + "\t }");
 				methodDefinition.append(newLine+"        }");
 				methodDefinition.append(newLine+"        }");
 				// The inner handler gives a missing element its own message. Anything else thrown
 				// reaches the outer catch(Exception).
 				methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
 				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not find element "+id+"\";");
	 			methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + (e.getMessage());");
	 			methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
	 			methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	 			methodDefinition.append(newLine+"   isElementFound=false;");
 				methodDefinition.append(newLine+"}");
 				methodDefinition.append(newLine+"}catch(Exception e){");
 				methodDefinition.append(newLine+" \te.printStackTrace();");
 				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not verify whether background color of "+id+" is "+value+"\";");
 				methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + (e.getMessage());");
 				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
 				methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
 				methodDefinition.append(newLine+"}");
 				methodDefinition.append(newLine+" }                    ");
                
	 			//updating the count
             	count++;
	 			
	 			}
	 			catch(Exception e){log.error("Exception occured while constructing keyword phrase: verify background color of $id is $value " +e.getMessage());}
 		}
 		else if(mode.equals("GENERIC-MODE"))
 		{
 			//code generation for Generic framework
 			try{
 				// Generic mode reports through TestNG Reporter and Assert instead of
 				// ConsoleWriter. Its step name also includes the word "element".
 				testStepName = "verify background color of element " + id +" is "+value;
				testStepDesc = "verify background color of element "+id + " is "+value;
				methodDefinition.append(newLine+"//"+count+"."+" Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+" {  ");
				methodDefinition.append(newLine+" String backgroudcolor = null;  ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t   WebElement element;");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t   Identity identity = util.getIdentity(\""+ id +"\");");
				methodDefinition.append(newLine+"    backgroudcolor = util.processStringData(\""+value+"\");");
				// assertNotNull and Assert.fail throw AssertionError, which is an Error rather
				// than an Exception. The emitted catch blocks therefore do not intercept it, and
				// the test fails with that message.
				methodDefinition.append(newLine+"    Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine+"\t   element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"    Actions action = new Actions(driver);");
				methodDefinition.append(newLine+"    action.moveToElement(element).perform();");
				methodDefinition.append(newLine+"\t   value=element.getCssValue(\"background-color\");\t\t");
				methodDefinition.append(newLine+"  if(value.equalsIgnoreCase(value))");
				methodDefinition.append(newLine+"  {");
				methodDefinition.append(newLine+"\t   Reporter.log(\"verification of background color of " + " " + id + " is "+"\"+ backgroudcolor +\" succeeded"+"\");");
				methodDefinition.append(newLine+"  }");
				methodDefinition.append(newLine+"\t else");
				methodDefinition.append(newLine+"\t {");
				methodDefinition.append(newLine+"\t    Assert.fail(\"verification of background color of " +id+ " is " +"\"+ backgroudcolor +\""+" failed"+"\");");
				methodDefinition.append(newLine+"\t }");
				methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
				// The element id is fixed into the message at generation time. The exception text
				// is appended at run time.
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not find element "+"" + id +"\" "+"+e.getMessage());\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not verify whether background color of "+ id+" is " +"\" + backgroudcolor+ \"\" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
              
				//updating the count
				count++;
 			}
 	 			catch(Exception e){log.error("Exception occured while constructing keyword phrase: verify background color of $id is $value " +e.getMessage());}
 		}
		
		//updating the context values
 		updateContext();
 	}
}
