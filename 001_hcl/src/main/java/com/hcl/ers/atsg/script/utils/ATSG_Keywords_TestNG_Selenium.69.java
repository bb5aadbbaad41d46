package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps for the TestNG and Selenium script generator. Each step appends the
 * generated script code for the TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword  {

	private static final Log		log				= LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	@Given("convert text $textvalue to uppercase and fill $location")
	@When("convert text $textvalue to uppercase and fill $location")
	@Then("convert text $textvalue to uppercase and fill $location")
	public void convertUpperCase(String textvalue, String location) {
		
		// Must run before mode, methodDefinition or count are read. updateContext() at the end
		// runs after every branch, even when mode matches neither value.
		getContext();
		
		// Any mode other than these two strings appends nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {

			try {
				// textvalue and location go into generated Java string literals as they are. A
				// double quote or backslash in either would break the generated source.
				testStepName = "convert text " + textvalue + " to uppercase and fill " + location;
				testStepDesc = "convert text " + textvalue + " to uppercase and fill " + location;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{ ");

				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "     String location=\"\";   ");
				methodDefinition.append(newLine + "\t  WebElement textelement=null; ");
				methodDefinition.append(newLine + "\t  WebElement element=null; ");
				testStepExpectedOutput = "I converted text " + textvalue + " to uppercase and filled " + location;
				testStepInput = textvalue;
				executionRemarks = "Convert text to uppercase " + textvalue;
				// Reset so that a failure text from an earlier step is not written into this
				// step's literals.
				failureReason = "";
				testStepScreenShotLabel = "Convert text to uppercase"+textvalue;

				// The generated script passes the keyword text through util.processStringData at
				// run time. The raw text is used only in messages and labels.
				methodDefinition.append(newLine + "\t    String textvalue = util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "   	boolean isElementFound = true ;");
				// This inner try is closed at the "}" after isElementFound=false. The outer try
				// opened above is closed just before the final Exception catch. Keep the braces
				// balanced when editing these appends.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   location = \"" + location + "\";      ");
				methodDefinition.append(newLine + "\t  Identity identity = util.getIdentity(location); ");
				methodDefinition.append(newLine + "   if(identity== null){       ");
				methodDefinition.append(newLine + " 	testStepObservedOutput =\"I could not reslove " + location + "\";");
				methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "	} else {");
				methodDefinition.append(newLine + "   textelement = util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "		if(isElementFound){");
				methodDefinition.append(newLine + "   Actions builder=new Actions(driver);  ");
				// The text is uppercased by holding SHIFT around sendKeys, not by changing the
				// string. The result depends on how the browser treats the shifted keys.
				methodDefinition.append(newLine + "   Action seriosOfActions =builder.moveToElement(textelement).keyDown(textelement,Keys.SHIFT).moveToElement(textelement).sendKeys(textelement,textvalue).keyUp(textelement,Keys.SHIFT).build(); ");
				methodDefinition.append(newLine + "   seriosOfActions.perform(); ");
				methodDefinition.append(newLine + "   testStepObservedOutput =\"I converted text " + textvalue + " to uppercase and filled " + location + "\";");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "	}");
				methodDefinition.append(newLine + "  }");
				// In the generated code the NoSuchElementException catch must come before the
				// general Exception catch. Java rejects a subclass catch placed after its
				// superclass.
				methodDefinition.append(newLine + "	}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + " 	testStepObservedOutput =\"I could not find an element " + location + "\";");
				methodDefinition.append(newLine + "   failureReason=\" NoSuchElementException Exception : \" + e.getMessage();");
				methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   isElementFound=false;");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "	}");
				methodDefinition.append(newLine + " 	catch(Exception e){");
				methodDefinition.append(newLine + " 	testStepObservedOutput =\"I could not convert to uppercase " + textvalue + " " + location + "\";");
				methodDefinition.append(newLine + "   failureReason=\"Exception: \" +  e.getMessage();");
				methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "} ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");

				// count is incremented only after every append has succeeded. If an append throws,
				// the step number is reused, but text appended before the throw stays in
				// methodDefinition.
				count++;
			} catch (Exception e) {
				// The error is logged and swallowed, so the story step itself does not fail.
				log.error("Exception occured while constructing keyword phrase:convert text $textvalue to uppercase and fill $location " + e.getMessage());
			}

		}

		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "convert text " + textvalue + " to uppercase and fill " + location;
				testStepDesc = "convert text " + textvalue + " to uppercase and fill " + location;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// Unlike TAF mode, failures here are reported through TestNG assertions rather
				// than ConsoleWriter.assertStep.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "	 WebElement textelement=null; ");
				methodDefinition.append(newLine + "	 String textvalue = util.processStringData(\"" + textvalue + "\");");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "	 Identity identity = util.getIdentity(\"" + location + "\"); ");
				methodDefinition.append(newLine + "  if(identity== null){       ");
				// assertNotNull on a null identity always throws. Because of that, the lines after
				// this block run only with a resolved identity, and no else branch is needed.
				methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: " + location + "\");");
				methodDefinition.append(newLine + "	 }");
				methodDefinition.append(newLine + "textelement = util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "Actions builder=new Actions(driver);  ");
				methodDefinition.append(newLine + "Action seriosOfActions =builder.moveToElement(textelement).keyDown(textelement,Keys.SHIFT).moveToElement(textelement).sendKeys(textelement,textvalue).keyUp(textelement,Keys.SHIFT).build(); ");
				methodDefinition.append(newLine + "seriosOfActions.perform(); ");
				methodDefinition.append(newLine + "Reporter.log(\"converted text " + textvalue + " to uppercase and fill " + location + "\");");
				methodDefinition.append(newLine + "}");
				// This catch must come before the general Exception catch, for the same reason as
				// in TAF mode.
				methodDefinition.append(newLine + "	catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "   Assert.fail(\"I could not find an element " + location + " \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "catch(Exception e){");
				methodDefinition.append(newLine + "     	Assert.fail(\"I could not convert to uppercase " + textvalue + " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "			");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:convert text $textvalue to uppercase and fill $location " + e.getMessage());
			}

		}

		updateContext();

	}
}
