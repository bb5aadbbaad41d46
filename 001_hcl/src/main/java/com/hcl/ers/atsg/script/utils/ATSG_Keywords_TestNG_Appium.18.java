package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step definitions that write Appium test source into methodDefinition instead of acting on a
 * device; both modes emit the same element lookup and text check, and differ only in how the
 * outcome is reported.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	
	
	/**
	 * The same phrase is bound to Given, When and Then so it can appear in any position of a
	 * story.
	 */
	@Given("verify text of $id ends with $textvalue")
	@When("verify text of $id ends with $textvalue")
	@Then("verify text of $id ends with $textvalue")
	public void verifyValueEndwith(final String id, final String textvalue) {
		getContext();
		// Only these two mode strings generate code; any other mode appends nothing, but the
		// context is still written back at the end.
		if(mode.equals("TAF-MODE")){
			try {
			// id and textvalue are placed verbatim inside quoted literals of the generated source,
			// so they must not contain a double quote, backslash or line break.
			testStepName = "verify text of " + id + " ends with " + textvalue+ "";
			testStepDesc = "verify text of " + id + " ends with " + textvalue + "";				
			methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
			methodDefinition.append(newLine + "                     ");
			methodDefinition.append(newLine + "try{");
			// The generated code relies on util, driver, runListId, testCaseName,
			// testStepStartTime and the other testCase fields being in scope where the method body
			// is inserted.
			methodDefinition.append(newLine + "   testStepName=\""+testStepName+"\" ;                   ");			
			methodDefinition.append(newLine + "\ttestStepDesc=\""+testStepDesc+"\";");
			testStepExpectedOutput="verify text of " + id + " ends with "+textvalue + " performed";			
			methodDefinition.append(newLine + "\t"+"String textvalue = util.processStringData(\"" 
		              + textvalue + "\");");
			// testStepInput must be set before the assertStep lines below, because its value is
			// copied into them as text now.
			testStepInput=textvalue;
			executionRemarks = "verify text of " + id + " ends with " + textvalue+ "";			
			failureReason = " ";
			testStepScreenShotLabel="verify text of " + id + " ends with " + textvalue+ "";			
			methodDefinition.append(newLine + "\tMobileElement element=null;");
			methodDefinition.append(newLine + "   boolean isElementFound = true ;");
			methodDefinition.append(newLine + " \ttry{");
			methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id	+ "\");");
			methodDefinition.append(newLine + " if(identity == null){");
			methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve: "	+ id	+ "\";");
			// Set before the next line so the unresolved-identity report carries this reason
			// instead of the blank one from above.
			failureReason ="I could not resolve "+ id;
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+
			testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ 
			executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + " } else {");
			methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
			
			methodDefinition.append(newLine + "     String actual_value=null;  ");
			methodDefinition.append(newLine + "\tif(isElementFound){");
			methodDefinition.append(newLine + "       try{ ");
			// In the generated test, the value attribute is tried first and any error from it is
			// ignored; getText() is used when that yields null, so input fields and plain labels
			// can both be checked.
			methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
			methodDefinition.append(newLine + "         }catch(Exception  e){ ");
			methodDefinition.append(newLine + "        }  ");
			methodDefinition.append(newLine + "       \t if(actual_value == null)");
			methodDefinition.append(newLine + "\t\t  \t {");
			methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");			
			methodDefinition.append(newLine + "   \t  \t }");
			// A plain suffix match, case sensitive; an empty textvalue passes for any non-null
			// text.
			methodDefinition.append(newLine + "     if(actual_value.endsWith(textvalue))");
			methodDefinition.append(newLine + "        {");
			methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of "+ id +
					" ends with "+ textvalue+ " succeeded\"; ");
			// A screenshot is taken on both pass and fail, so each reported step has evidence.
			methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+
					executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "        }");
			methodDefinition.append(newLine + "\t    else");
			methodDefinition.append(newLine + "\t       {");
			methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of "+ id +
					" ends with "+ textvalue+ " failed\"; ");
			methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
					testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+
					executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "\t       }");
			methodDefinition.append(newLine + "\t     }");
			methodDefinition.append(newLine + "\t   }");
			// The inner try catches a missing element separately so its report names the element;
			// any other failure falls through to the outer catch added after this.
			methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
			methodDefinition.append(newLine + " testStepObservedOutput = \"I could not find element "+ id +"\";");
			methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ 
			executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");			
			// In the generated test, this runs only after the report for the missing element has
			// been written.
			methodDefinition.append(newLine + " isElementFound=false;");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "}catch(Exception e){");
			methodDefinition.append(newLine + " testStepObservedOutput = \"I could not verify "+ id +"ends with"+textvalue+ "\";");
			methodDefinition.append(newLine + " failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ 
			executionRemarks +"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "                     ");
			// count advances only when the whole block was appended, so the numbered step comments
			// stay consecutive.
			count++;
		} catch (Exception e) {
			// Generation errors are logged and not rethrown, so one bad step does not stop the
			// rest of the story.
			log.error("Exception occured while constructing keyword phrase:verify text of $id ends with $textvalue "
						+ e.getMessage());
		}
		}
		else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName = "verify text of " + id + " ends with " + textvalue+ "";
				testStepDesc = "verify text of " + id + " ends with " + textvalue + "";				
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				// In the generated test, textends_count is appended to the name, and raised right
				// after, so repeated uses of this step get distinct names.
				methodDefinition.append(newLine + "   testStepName=\""+testStepName+"\" + textends_count;                   ");
				methodDefinition.append(newLine + "\ttestStepDesc=\""+testStepDesc+"\";");				
				methodDefinition.append(newLine + "\t"+"String textvalue = util.processStringData(\"" 
			              + textvalue + "\");");
				testStepInput=textvalue;
				testStepExpectedOutput="verify text of " + id + " ends with "+textvalue + " performed";
				executionRemarks = "verify text of " + id + " ends with " + textvalue+ "";				
				failureReason = " ";
				testStepScreenShotLabel="verify text of " + id + " ends with " + textvalue+ "";
				methodDefinition.append(newLine + "   textends_count=textends_count+1;                   ");
				methodDefinition.append(newLine + "\t\tMobileElement element=null;");
				methodDefinition.append(newLine + " \ttry{");
				methodDefinition.append(newLine + "     String textvalue =util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\"" + id	+ "\");");
				// In this mode, an unresolved identity fails the test through TestNG Assert
				// instead of a ConsoleWriter report.
				methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "	+ id	+ "\");");
				methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "         }catch(Exception  e){ ");
				methodDefinition.append(newLine + "        }  ");
				methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");			
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "     if(actual_value.endsWith(textvalue))");
				methodDefinition.append(newLine + "        {");
				// A passing check is only logged to the TestNG Reporter; just failures raise
				// through Assert.fail.
				methodDefinition.append(newLine + "           Reporter.log(\"verification of whether text of "+ id +
						" ends with "+ textvalue+ " succeeded"+"\");");
				methodDefinition.append(newLine + "        }");
				methodDefinition.append(newLine + "\t    else");
				methodDefinition.append(newLine + "\t       {");
				methodDefinition.append(newLine + "\t          Assert.fail(\"verification of whether text of "+ id +
						" ends with "+ textvalue+ " failed"+"\");");
				methodDefinition.append(newLine + "\t       }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not find element "+ id +"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "      Assert.fail(\"I could not verify "+ id +" ends with "+textvalue+ "\"+e.getMessage());\t");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify text of $id ends with $textvalue "
							+ e.getMessage());
			}
			}
		// Runs whatever the mode, including when generation threw, so the context written back
		// matches what was appended.
		updateContext();
		}
	
}
