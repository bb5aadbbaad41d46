package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each step appends Java source text to methodDefinition instead of driving a browser, so a
 * failure here surfaces only when the generated code runs.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * The same phrase is bound to Given, When and Then so it matches under whichever keyword the
	 * story uses.
	 */
	@Given("deselect all from $Llistitem")
	@When("deselect all from $Llistitem")
	@Then("deselect all from $Llistitem")
	public void goToListdeselectall(String Llistitem) {
		
		// mode, count and methodDefinition are read only after getContext(). updateContext() runs
		// on every path, including a mode matching neither branch, which appends nothing and
		// leaves count unchanged.
		getContext();
		
		if(mode.equals("TAF-MODE")){
			try{
	
			// Llistitem goes into generated string literals unescaped, so it must not contain
			// double quotes or backslashes, or the generated source will not compile.
			testStepName = "deselect all from " + Llistitem;
			testStepDesc = "deselect all from " + Llistitem;
			// count is incremented only after every append succeeds. If an append throws, the next
			// step reuses this number.
			methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName );
			// These braces scope the step's locals, so several steps in one generated method can
			// each declare listElement and isElementFound.
			methodDefinition.append(newLine + "{                     ");
			methodDefinition.append(newLine + "String  Llistitem = null;     ");
			methodDefinition.append(newLine + "try{                    ");
			methodDefinition.append(newLine + "testStepName=" + "\"Deselect all from " + Llistitem + " \";" );
			methodDefinition.append(newLine + "testStepDesc=" + "\"Deselect all from " + Llistitem + "\" ; " );
			testStepExpectedOutput = "Deselect" + "all from " + Llistitem;
			testStepInput = "Llistitem";
			executionRemarks = "Deselect all from " + Llistitem;
			failureReason = "";
			methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); " );
			testStepScreenShotLabel = "Deselect all from " + Llistitem;
			
			methodDefinition.append(newLine + "WebElement listElement; ");
			methodDefinition.append(newLine + "boolean isElementFound = true ;" );
			methodDefinition.append(newLine + "try{" );
			// For Llistitem "loginBtn" this emits: Identity identity =
			// util.getIdentity("loginBtn");
			methodDefinition.append(newLine + " Identity identity = util.getIdentity(\"" +Llistitem+ "\");" );
			methodDefinition.append(newLine + " if(identity == null){" );
			methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " +Llistitem+ "\";");
			failureReason = "I could not resolve " +Llistitem;
			// Generator fields are embedded as quoted literals, while testStepObservedOutput and
			// testStepScreenShotPath stay variables of the generated code.
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
			methodDefinition.append(newLine + "\t\t  } else {" );

			methodDefinition.append(newLine + "listElement =  util.findElement(identity.IdentifierType, identity.Identifier);" );
			methodDefinition.append(newLine + "if(isElementFound){" );
			
			methodDefinition.append(newLine + "\tSelect list=new Select(listElement);");
			methodDefinition.append(newLine + "\tlist.deselectAll();");
			testStepObservedOutput= "Deselected all from " + Llistitem;
			methodDefinition.append(newLine + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine + "\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine + "\t\t   }" );
			methodDefinition.append(newLine + "\t\t}" );
			// A lookup that throws NoSuchElementException skips the deselect and is reported here,
			// separately from other failures.
			methodDefinition.append(newLine + "\t}catch(NoSuchElementException e){" );
			methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element "+Llistitem+"\";" );
			methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
			methodDefinition.append(newLine + " isElementFound=false;" );
			methodDefinition.append(newLine + "\t}" );
			methodDefinition.append(newLine + "}catch(Exception e){" );
			methodDefinition.append(newLine + " e.printStackTrace();" );
			methodDefinition.append(newLine + " testStepObservedOutput =\"I could not deselect all from "+Llistitem+"\";");
			methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
			methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
			methodDefinition.append(newLine + "}" );
			methodDefinition.append(newLine + "  }                 ");

			
			count++;
			} catch(Exception e){
				
				// Generation errors are logged and swallowed, so the story step itself does not
				// fail.
				log.error("Exception occured while constructing keyword phrase: deselect all from $Llistitem " + e.getMessage());
			}
		
				} else if(mode.equals("GENERIC-MODE")){
					try{
					
						testStepName = "deselect all from " + Llistitem;
						testStepDesc = "deselect all from " + Llistitem;
						methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName );
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "\t\tWebElement listElement; ");
						methodDefinition.append(newLine + "\t\ttry{");
						methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(\"" +Llistitem+ "\");" );
						// Assert failures throw AssertionError, which is not an Exception, so the
						// generated catch blocks below do not intercept them and the test fails
						// with this message.
						methodDefinition.append(newLine + "         Assert.assertNotNull(identity,\"Could not resolve: "+Llistitem+"\");");
						methodDefinition.append(newLine + "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);" );
						methodDefinition.append(newLine + "         Select list=new Select(listElement);" );
						methodDefinition.append(newLine + "         list.deselectAll();" );
						methodDefinition.append(newLine + "\t\t\tReporter.log(\"deselected all from "+Llistitem+"\");\t" );
						// Only a missing element gets this message. Any other exception reaches
						// the outer catch.
						methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){" );
						methodDefinition.append(newLine + "\t\t\tAssert.fail(\"I could not find element " +Llistitem+ "\"+e.getMessage());\t" );
						methodDefinition.append(newLine + "\t\t}" );
						methodDefinition.append(newLine + "}catch(Exception e){" );
						methodDefinition.append(newLine + "   Assert.fail(\"I could not deselect all from "+Llistitem+"\"+e.getMessage());\t" );
						methodDefinition.append(newLine + "}"  );
						methodDefinition.append(newLine + "                     ");
						
						count++;
						} catch(Exception e){
							
							log.error("Exception occured while constructing keyword phrase: deselect all from $Llistitem " + e.getMessage());
						}
		}
		updateContext();
	}
}
