package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps here do not verify anything themselves; each call appends Java source for one
 * numbered test step to methodDefinition, in the form selected by mode.
 */
public class ATSG_Keywords_TestNG_Appium extends	ATSGKeyword {
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
			
	@Given(value = "verify text of $id contains $textvalue")
	@When(value = "verify text of $id contains $textvalue")
	@Then(value = "verify text of $id contains $textvalue")
	public void verifyValueContains(String id, String textvalue){
		// Shared fields such as mode, methodDefinition and count are read and changed only between
		// this call and updateContext below.
		getContext(); //DO NOT REMOVE
		// Only the two mode strings below generate code; any other mode appends nothing and leaves
		// count unchanged.
		if(mode.equals("TAF-MODE"))
		{
			/*1. Construct the test step name*/
			try{
				// id and textvalue are pasted unescaped into generated string literals, so a
				// double quote or backslash in either makes the generated source fail to compile.
				testStepName = "verify text of " + id + " contains " + textvalue;
				testStepDesc = "verify whether text of " + id + " contains " + textvalue;
				methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   testStepName=\"verify text of " + id + " contains " + textvalue + "\";                   ");
				methodDefinition.append(newLine + "\ttestStepDesc=\"verify text of " + id + " contains " + textvalue + "\";");
				testStepExpectedOutput = "verify text of " + id + " contains " + textvalue + " performed";
				// The generated comparison uses the processed textvalue, while the report fields
				// keep the raw step text.
				methodDefinition.append(newLine + "\tString textvalue = util.processStringData(\"" + textvalue + "\");");
				testStepInput = " " + textvalue;
				executionRemarks = "verify text of " + id + " contains " + textvalue;
				failureReason = " ";
				testStepScreenShotLabel = "verify text of " + id + " contains " + textvalue;
				methodDefinition.append(newLine +   "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+ "\tMobileElement element=null;");
				methodDefinition.append(newLine +"   boolean isElementFound = true ;");
				methodDefinition.append(newLine + " \ttry{");
				methodDefinition.append(newLine + " Identity identity = util.getIdentity(\"" + id + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not resolve " + id + "\"; ");
				failureReason ="I could not resolve " + id;
				// The step name, description and other report values are fixed as literals when
				// the code is generated, not read at run time.
				methodDefinition.append(newLine +   " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason +  "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t} else {");
				methodDefinition.append(newLine + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + "       try{ ");
				// The generated code reads the "value" attribute first and falls back to getText()
				// when that is null or throws; the exception is swallowed on purpose.
				methodDefinition.append(newLine + "          actual_value=element.getAttribute(\"value\");");
	            methodDefinition.append(newLine + "         }catch(Exception  e){ ");
	            methodDefinition.append(newLine + "        }  ");
	            methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				// String.contains is true for an empty string, so an empty textvalue always
				// passes.
				methodDefinition.append(newLine + "  \tif(actual_value.contains(textvalue))");
				methodDefinition.append(newLine + "  \t{");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of " + id + " contains " + textvalue + " succeeded\"; ");
				
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				// A passing step is reported with true and an empty failure reason.
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" +  testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "  \t}");
				methodDefinition.append(newLine + "\t \telse");
				methodDefinition.append(newLine + "\t \t{");
				methodDefinition.append(newLine + "testStepObservedOutput = \"Verification of whether text of " + id + " contains " + textvalue + " failed\"; ");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" +  testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "\t \t}");
				methodDefinition.append(newLine  + "\t }");
				methodDefinition.append(newLine  + " }");
				// The NoSuchElementException handler sits in the inner try, so a missing element
				// is reported apart from other errors, which reach the outer catch.
				methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine +" testStepObservedOutput = \"I could not find element " + id + "\";");
				methodDefinition.append(newLine +" failureReason=\"NoSuchElementException: \" + e.getMessage();");
				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +" isElementFound=false;");
				methodDefinition.append(newLine  + "}");
				methodDefinition.append(newLine  + "}catch(Exception e){");
				methodDefinition.append(newLine +" testStepObservedOutput = \"I could not verify "+id+"contains"+textvalue+"\";");
				methodDefinition.append(newLine +" failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); " );
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +"\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine  + "}");
				methodDefinition.append(newLine  + " ");
				// count numbers the step comments and only advances when the whole step was
				// appended without an exception.
				count++;
			} catch(Exception e){
				// Build errors are only logged; whatever was appended before the failure stays in
				// methodDefinition.
				log.error("Exception occured while constructing keyword phrase:verify text of $id contains $textvalue " + e.getMessage());	
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			// This mode uses TestNG assertions instead of ConsoleWriter reports, so a failed step
			// ends the generated test method.
			try{
				testStepName = "verify text of " + id + " contains " + textvalue;
				testStepDesc = "verify whether text of " + id + " contains " + textvalue;
				methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\t\tMobileElement element=null;");
				methodDefinition.append(newLine + " \ttry{");
				methodDefinition.append(newLine + "\t\t\tString textvalue = util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
				// assertNotNull and Assert.fail throw AssertionError, which is not an Exception,
				// so the generated catch blocks below never absorb these failures.
				methodDefinition.append(newLine + "         Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
				methodDefinition.append(newLine + "\t \t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  ");
				methodDefinition.append(newLine + "       try{ ");
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");");
	            methodDefinition.append(newLine + "         }catch(Exception  e){ ");
	            methodDefinition.append(newLine + "        }  ");
	            methodDefinition.append(newLine + "       \t if(actual_value == null)");
				methodDefinition.append(newLine + "\t\t  \t {");
				methodDefinition.append(newLine + "      \t \tactual_value=element.getText();");
				methodDefinition.append(newLine + "   \t  \t }");
				methodDefinition.append(newLine + "  \tif(actual_value.contains(textvalue))");
				methodDefinition.append(newLine + "  \t{");
				methodDefinition.append(newLine + "  \tReporter.log(\"verification of whether text of " + id + " contains " + textvalue + " succeeded" + "\");");
				methodDefinition.append(newLine + "  \t}");
				methodDefinition.append(newLine + "\t \telse");
				methodDefinition.append(newLine + "\t \t{");
				methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of whether text of " + id + " contains " + textvalue + " failed" + "\");");
				methodDefinition.append(newLine + "\t \t}");
				methodDefinition.append(newLine+"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not find element "+id+"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine +"}catch(Exception e){");
				methodDefinition.append(newLine +"   Assert.fail(\"I could not verify "+id+" contains "+textvalue+"\"+e.getMessage());\t");
				methodDefinition.append(newLine  + "}");
				methodDefinition.append(newLine  + " ");
				count++;
			} catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:verify text of $id contains $textvalue " + e.getMessage());	
			}
		}
		// This runs after either branch, or after neither, so the changed fields are kept even
		// when no code was appended.
		updateContext(); //DO NOT REMOVE
	}

}
