package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Generates Java source for the font-size verification keyword and appends it to the shared method
 * body, in one of two script styles chosen by mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound to Given, When and Then so a story can use the step in any
	 * position; $id and $fontsize fill the two parameters.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public void verifyfontsize(String id, String fontsize) {
		/*-----------------------------------------------------------------------------
		purpose: check the font size of the element
		parameters: 
		1. String id : identifier of the element to check
		2. String fontsize: font size of the element to verify
		-----------------------------------------------------------------------------*/
		getContext();
		// TAF-MODE emits code that reports every outcome through ConsoleWriter, while GENERIC-MODE
		// emits TestNG Reporter and Assert calls; for any other mode nothing is generated.
		if(mode.equals("TAF-MODE")){
			try {

				testStepName = "verify font size of "+ id + " is " + fontsize;
				testStepDesc = "verify font size of "+ id + " is " + fontsize;

				methodDefinition.append(newLine + "//" +count +". Test step - "  +testStepName );
				methodDefinition.append(newLine + " {                    ");
				// id and fontsize are pasted unescaped into string literals of the emitted source,
				// so a double quote or backslash in either one stops the generated script from
				// compiling.
				methodDefinition.append(newLine + " String fontsize = " + "\"" +fontsize+"\";  " );
				methodDefinition.append(newLine + " try {                   ");
				testStepExpectedOutput = "verification of fontsize of "  + id +" is "+ fontsize;
				methodDefinition.append(newLine + "   fontsize = util.processStringData("+"\""+fontsize+"\");");
				// The raw keyword argument is recorded here, not the value processStringData
				// yields at run time, and it is baked as a literal into every emitted assertStep
				// call.
				testStepInput=fontsize;
				methodDefinition.append(newLine + "\texecutionRemarks="+"\"Verify fontsize of "+ id+" is "+fontsize+"\"; ");
				failureReason="";
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Verify fontsize of "+ id + " is " + fontsize;

				methodDefinition.append(newLine + "   WebElement element = null;");
				methodDefinition.append(newLine + "   boolean isElementFound = true ;");
				// The emitted braces must pair up: the block, the outer try, this inner try, the
				// identity if/else and the isElementFound if are closed in reverse order further
				// down.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   "+	"\tid = " + "\"" + id + "\";           ");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not resolve "+id+"\";" );
				failureReason="I could not resolve " +id;
				methodDefinition.append(newLine +" "+"\tConsoleWriter.assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\""+", "+"\""+testStepDesc+"\", "+"\""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,"+"false,"+"testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   } else {" );

				methodDefinition.append(newLine + "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				// The pointer is moved onto the element before the read, so the compared value
				// includes any hover styling.
				methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
				methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
				methodDefinition.append(newLine + "\t  value="+"element.getCssValue(\"font-size\");"+"\t\t");
				// The emitted check is an exact, case-insensitive string match against the
				// computed CSS value, which browsers report in pixels, so the step needs fontsize
				// written as "16px", not "16" or "12pt".
				methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fontsize))");
				methodDefinition.append(newLine + "       {" );
				methodDefinition.append(newLine +" testStepObservedOutput =\"Verification of whether fontsize of "+id+" is " + fontsize + " succeeded\";");
				methodDefinition.append(newLine +"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine +"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "       }" );
				methodDefinition.append(newLine + "\t    else{");

				methodDefinition.append(newLine +" testStepObservedOutput =\"Verification of whether fontsize of "+id+" is " + fontsize + " failed\";");
				methodDefinition.append(newLine +"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine +"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t      }");

				methodDefinition.append(newLine + "         }");
				methodDefinition.append(newLine + "        }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not find element "+id+"\";" );
				methodDefinition.append(newLine + " \tfailureReason="+"\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine +" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine + "\tConsoleWriter.assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\""+", "+"\""+testStepDesc+"\", "+"\""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,"+"false,"+"testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +  "   isElementFound=false;");
                methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " \te.printStackTrace();");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not verify whether fontsize of "+id+"is" + fontsize +"\";");
				methodDefinition.append(newLine + " \tfailureReason="+"\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine +"\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine +" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine +"  }                   ");

				// Advanced only after the whole step is appended; if appending fails part way, the
				// partial text stays in methodDefinition and the step number is reused.
				count++;
			} catch (Exception e) {
				// The exception is logged and swallowed, so story execution moves on to the next
				// step.
				log.error("Exception occured while constructing keyword phrase: verify font size of $id is $fontsize "+ e.getMessage());
			}

		}else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName = "verify font size of "+ id + " is " + fontsize;
				testStepDesc = "verify font size of "+ id + " is " + fontsize;
				methodDefinition.append(newLine + "//" +count +". Test step - "  +testStepName );
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{ ");
				// Processing is done inside the emitted try below, so a failure there is reported
				// through the outer catch.
				methodDefinition.append(newLine + " String fontsize = " +"null"+";  " );
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\t"+ "WebElement element = null;");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id +"\");");
				methodDefinition.append(newLine + "     "+"fontsize = util.processStringData(\""+fontsize+"\");");
				// TestNG assertions throw AssertionError, which is not an Exception, so the catch
				// blocks emitted below do not absorb these failures; they propagate and fail the
				// generated test.
				methodDefinition.append(newLine + "     "+"Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
				methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
				methodDefinition.append(newLine + "\t    value="+"element.getCssValue(\"font-size\");"+"\t\t");
				methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fontsize))");
				methodDefinition.append(newLine + "       {" );
				methodDefinition.append(newLine + "         Reporter.log(\"verification of fontsize of "+ id +" is \" + fontsize + \" succeeded"+"\");");
				methodDefinition.append(newLine + "       }" );
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t      {");
				methodDefinition.append(newLine + "\t        Assert.fail(\"verification of fontsize of "+ id +" is \" + fontsize + \" failed"+"\");");

				methodDefinition.append(newLine + "\t      }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not verify whether fontsize of "+ id +" is \" + fontsize+\"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine +"                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify font size of $id is $fontsize "+ e.getMessage());
			}
		}
		// Runs in every mode, including one that generated nothing.
		updateContext();
	}

}
