package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class that performs no browser action itself: each matched phrase appends Java
 * source for a drop-down selection step to methodDefinition, in a template chosen by mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private final static Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	@Given("go to drop down list $Llist and select $Llistitem item")
	@When("go to drop down list $Llist and select $Llistitem item")
	@Then("go to drop down list $Llist and select $Llistitem item")
	public void GoToList(String Llist, String Llistitem) {
		// mode is read only after getContext(), and updateContext() at the end runs in every case,
		// including when mode matches neither template and nothing is appended.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// Both step arguments are spliced unescaped into string literals of the generated
				// source, so a double quote or backslash in either argument yields generated code
				// that does not compile.
				testStepName = "go to drop down list " + Llist + " and" + " select " + Llistitem + " item " ;
				testStepDesc = "go to drop down list " + Llist +" and" + " select " + Llistitem + " item " ;
			
				// count numbers the steps in the generated comments. An exception partway through
				// leaves the text already appended in methodDefinition and does not advance count.
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                    ");
				// The block opened here and closed at the end scopes the generated locals, so the
				// keyword can be emitted several times into one method without redeclaring
				// variables.
				methodDefinition.append(newLine + " {                 ");
				methodDefinition.append(newLine + "	testStepName=\"Go to drop down list "+Llist + "and select" +Llistitem + "item\";");
				methodDefinition.append(newLine + "	testStepDesc=\"Go to drop down list "+Llist + "and select" +Llistitem + "item\";  ");
				testStepExpectedOutput = "Go to drop down list " + Llist + " and " + " select " + Llistitem + " item performed " ;
				methodDefinition.append(newLine + " 	executionRemarks=\"Go to drop down list " + Llist + " and " + " select " + Llistitem + " item \";");
				testStepInput="element";
				failureReason="";
				methodDefinition.append(newLine + " 	testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + " 	testStepScreenShotLabel=\"Go to drop down list " + Llist + " and " + " select " + Llistitem + " item \"; ");
				// These generated variables are WebElements that merely share the parameter names.
				// Wherever Llist or Llistitem is concatenated into a literal below, the value is
				// the step argument at generation time.
				methodDefinition.append(newLine + "   WebElement Llist = null,Llistitem = null; ");
				methodDefinition.append(newLine + "   boolean isElementFound = true ;");
				methodDefinition.append(newLine + "try{");
				
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(\""+Llist+"\"); ");
				methodDefinition.append(newLine + "   Identity identitynext = util.getIdentity(\""+Llistitem+"\"); ");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve "+Llist+"\";");
				// Set before the next append because its current value is embedded as a literal in
				// the generated assertStep call.
				failureReason="I could not resolve "+Llist;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
						testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +
						"\", \"" +failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " } else {");
				methodDefinition.append(newLine + "try {");
				methodDefinition.append(newLine + "    Llist =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could see "+Llist+"\";");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(NoSuchElementException e) {");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element List"+Llist+"\";");
				methodDefinition.append(newLine + " 	failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
						 testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +
								 "\", \"" +failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				
					// The flag keeps the Actions chain below from running on a null element. Each
					// failed lookup has already reported its own failed assertStep.
					methodDefinition.append(newLine + "   isElementFound=false;");
					methodDefinition.append(newLine + "}");
				    methodDefinition.append(newLine + "try {");
					methodDefinition.append(newLine + "      Llistitem= util.findElement(identitynext.IdentifierType, identitynext.Identifier);");
					methodDefinition.append(newLine + " testStepObservedOutput =\"I could see "+Llistitem+"\";");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "catch(NoSuchElementException e) {");
					methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element Listitem "+Llistitem+"\";");
					methodDefinition.append(newLine + " 	failureReason=\"NoSuchElementException: \" + (e.getMessage());");
					methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
							+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
							 testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +
									 "\", \"" +failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
					methodDefinition.append(newLine + "   isElementFound=false;");
					methodDefinition.append(newLine + "}");
					// The only passing assertStep, and the only screenshot, are produced when both
					// lookups succeeded.
					methodDefinition.append(newLine + "	if(isElementFound){");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
					methodDefinition.append(newLine + "     action = action.moveToElement(Llist); ");
					// One built chain performs these in order: move to the list, click it open,
					// move to the item, click it.
					methodDefinition.append(newLine + "     action.click().moveToElement(Llistitem).click().build().perform();");
					methodDefinition.append(newLine + "	  testStepObservedOutput=\"go to drop down list "+Llist + "and" + " select " + Llistitem + " item performed\" ;");
					methodDefinition.append(newLine + " 	  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" +testStepName + "\");");
					methodDefinition.append(newLine + " 	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" 
							+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
						 testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" +executionRemarks 	
					+ "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "    }");
				methodDefinition.append(newLine + "}");
				// Any other runtime exception in the generated step is reported as a failed
				// assertStep instead of propagating.
				methodDefinition.append(newLine + "}catch(Exception e) {");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput = \"I could not go to drop down list "+Llist + " and select "+Llistitem+" item performed \"+ e.getMessage());");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
							 testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks +
									 "\", \"" +failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "   }              ");
				// Advanced only after the whole block has been appended.
				count++;

			} catch (Exception e) {
				// Generation errors are only logged, so the story run continues and this step is
				// absent or truncated in the output.
				log.error(
						"Exception occured while constructing keyword phrase: go to drop down list $Llist and select $Llistitem item "
								+ e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "go to drop down list " + Llist + " and" + " select " + Llistitem + " item " ;
				testStepDesc = "go to drop down list " + Llist +" and" + " select " + Llistitem + " item " ;
				

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// The generated try keeps these locals scoped to this step, as the braces do in
				// the TAF-MODE template.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   WebElement Llist = null,Llistitem = null; ");
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(\""+Llist+"\"); ");
				methodDefinition.append(newLine + "   Identity identitynext = util.getIdentity(\""+Llistitem+"\"); ");
				methodDefinition.append(newLine + "   Assert.assertNotNull(identity,\"Could not resolve: "+Llistitem+"\");");
				methodDefinition.append(newLine + "try {");
				methodDefinition.append(newLine + "     Llist =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(NoSuchElementException e) {");
				// Assert.fail throws AssertionError, which is not an Exception, so it passes the
				// generated catch(Exception) below with this message intact.
				methodDefinition.append(newLine + "     Assert.fail(\"I could not find element List"+Llist+"\" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "try {");
				methodDefinition.append(newLine + "     Llistitem= util.findElement(identitynext.IdentifierType, identitynext.Identifier);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(NoSuchElementException e) {");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not find element Listitem "+Llistitem+"\" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "     Actions action = new Actions(driver); ");
				methodDefinition.append(newLine + "     action = action.moveToElement(Llist); ");
				methodDefinition.append(newLine + "     action.click().moveToElement(Llistitem).click().build().perform();");
				methodDefinition.append(newLine + "		Reporter.log(\"go to drop down list "+Llist + "and" + " select " + Llistitem+" item performed \");");
				methodDefinition.append(newLine + "}");
				// Catches only non-assertion exceptions, such as failures from the Actions chain,
				// and turns them into a test failure.
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not go to drop down list "+Llist + " and select "+Llistitem+" item performed \"+ e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				
				count++;

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: go to drop down list $Llist and select $Llistitem item "
								+ e.getMessage());			}
		}
			updateContext();
	}

}
