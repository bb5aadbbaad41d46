package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Holds the click keyword, which writes the generated test method text for
 * the current mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

    /**
     * Appends the generated Selenium code that clicks the element resolved from the given id,
     * retrying up to three times on a stale element.
     */
    @Given("click $id")
    @When("click $id")
    @Then("click $id")
    public void Click(String id) {
        // Runs before mode, count and methodDefinition are read; updateContext at the end runs in
        // every case, including a mode that matches neither branch.
        getContext();
        // mode must be non-null, because equals is called on it outside any try. Only "TAF-MODE"
        // and "GENERIC-MODE" append code; any other value leaves methodDefinition and count
        // unchanged.
        if (mode.equals("TAF-MODE")) {
            try {
                testStepName = "click " + id;
                testStepDesc = "click " + id;
                // count labels the step here and advances only after the whole block has been
                // appended, so a generation error leaves the number unused.
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // This bare block scopes identity, clickTarget and the other locals, so every
                // click step can declare the same names in one generated method.
                methodDefinition.append(newLine + "{                     ");
                methodDefinition.append(newLine + "try{");
                testStepExpectedOutput = "I clicked " + id;
                testStepInput = id;
                executionRemarks = "Click " + id;
                // Fields like this are copied into the generated text as string literals when the
                // code is generated. The failureReason assigned inside the generated catch blocks
                // is a separate variable that exists only when the generated code runs.
                failureReason = "";
                testStepScreenShotLabel = "Click " + id;
                methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine + "   WebElement clickTarget=null;");
                methodDefinition.append(newLine + "   boolean isElementFound = true ;");
                methodDefinition.append(newLine + "\ttry{");
                // The generated code assigns to id without declaring it, so the enclosing
                // generated method must declare that variable.
                methodDefinition.append(newLine + "\t  id=\"" + id + "\";");
                methodDefinition.append(newLine + "     Identity identity = util.getIdentity(id);");
                methodDefinition.append(newLine + "\t  if(identity==null){");
                methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve " + id + "\";");
                // Must be set before the next append, which copies this value into the generated
                // literal.
                failureReason = "I could not resolve " + id;
                methodDefinition.append(newLine + "\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
                        + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "\t\t  } else {");
                // The generated loop tries at most three times and leaves early once a click
                // succeeds; each stale element reports a failed step and then tries again.
                methodDefinition.append(newLine + "\t\t    for(int retrycount=0;retrycount<3;retrycount++){");
                methodDefinition.append(newLine + "\t\t  \ttry{");
                methodDefinition.append(newLine + "\t\tif(isElementFound){");
                methodDefinition.append(newLine + "\t\t  \tif(identity != null){");
                methodDefinition.append(newLine + "\t\t  \t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine + "\t\t  \t\t\tif(clickTarget != null){");
                methodDefinition.append(newLine + "\t       \t\t\t\tclickTarget.click(); ");
                // Each successful click waits 5000 ms, so every click step takes at least five
                // seconds.
                methodDefinition.append(newLine + "\t     \t\t\t\tThread.sleep(5000); ");
                methodDefinition.append(newLine + "\t\t    \t\t\tbreak;");
                methodDefinition.append(newLine + "\t\t  \t\t\t}");
                methodDefinition.append(newLine + "\t      \t\t} ");
                methodDefinition.append(newLine + "\t       }");
                methodDefinition.append(newLine + "\t     \t}catch(StaleElementReferenceException e) {                       \t ");
                methodDefinition.append(newLine + "\t       \t\te.printStackTrace();   ");
                methodDefinition.append(newLine + " \t\t\t\ttestStepObservedOutput =\"Unable to click the Element:Stale Element Occurred" + id + "\";");
                methodDefinition.append(newLine + "\t       \t\tfailureReason=\"Stale Element Exception : \" + e.getMessage();");
                methodDefinition.append(newLine + "\t       \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
                        + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "\t       \t}");
                methodDefinition.append(newLine + "\t      }");
                methodDefinition.append(newLine + " \t\t\ttestStepObservedOutput =\"I clicked " + id + "\" ;");
                // The passing call omits the failureReason argument, so it takes one fewer
                // argument than the failing calls.
                methodDefinition.append(newLine + "\t\t  \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName,"
                        + " testCaseScriptFileName, testCasePriority); ");
                // On success the screenshot is taken after the step is reported. The failure paths
                // take it before, so that its path is included in their report.
                methodDefinition.append(newLine + "       \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");
                methodDefinition.append(newLine + "\t       \t}");
                // This catch closes the try opened after the isElementFound declaration, so it
                // covers both the identity lookup and the whole retry loop.
                methodDefinition.append(newLine + "\t\t  }catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "\t\t  testStepObservedOutput =\"I could not find element " + id + "\";");
                methodDefinition.append(newLine + "         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");
                methodDefinition.append(newLine + "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t\t");
                methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
                        + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                methodDefinition.append(newLine + "         isElementFound=false;");
                methodDefinition.append(newLine + "\t\t  }");
                methodDefinition.append(newLine + "\t\t}catch(Exception e){");
                methodDefinition.append(newLine + "  \t e.printStackTrace();");
                methodDefinition.append(newLine + " \t testStepObservedOutput =\"I could not click " + id + "\";");
                methodDefinition.append(newLine + "  \t failureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine + "  \t testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
                methodDefinition.append(newLine + "    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
                        + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "\t\t}");
                methodDefinition.append(newLine + "}");
                count++;
            } catch (Exception e) {
                // Generation errors are only logged. Click does not rethrow, and updateContext
                // still runs.
                log.error("Exception occured while constructing keyword phrase: click $id " + e.getMessage());
            }
        }
        else if (mode.equals("GENERIC-MODE")) {
            System.out.println("Inside Generic");
            try {
                testStepName = "click " + id;
                testStepDesc = "click " + id;
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "\t\tid=\"" + id + "\";");
                methodDefinition.append(newLine + "\t\tWebElement clickTarget = null;  ");
                methodDefinition.append(newLine + "\t\ttry{");
                methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(id);");
                // TestNG's Assert.fail and assertNotNull throw AssertionError, which is not an
                // Exception. The generated catch blocks therefore never catch them, and the
                // failure reaches TestNG.
                methodDefinition.append(newLine + "\t      \tAssert.assertNotNull(identity,\"Could not resolve:\" + id);");
                methodDefinition.append(newLine + "\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine + "  for(int retrycount=0;retrycount<3;retrycount++){ ");
                methodDefinition.append(newLine + "  try{  ");
                methodDefinition.append(newLine + "  if(identity != null){ ");
                // The element is looked up again on each attempt, so the lookup made before the
                // loop is replaced.
                methodDefinition.append(newLine + "  clickTarget =  util.findElement(identity.IdentifierType, identity.Identifier); ");
                methodDefinition.append(newLine + "   if(clickTarget != null){");
                methodDefinition.append(newLine + "  \tclickTarget.click(); ");
                methodDefinition.append(newLine + "  \tThread.sleep(5000); ");
                methodDefinition.append(newLine + " \tbreak;  ");
                methodDefinition.append(newLine + "   \t\t}  ");
                methodDefinition.append(newLine + "  \t} ");
                methodDefinition.append(newLine + " }catch(StaleElementReferenceException e) {  ");
                // Assert.fail throws out of the loop on the first stale element, so in this mode a
                // retry only happens when findElement returns null.
                methodDefinition.append(newLine + "   Assert.fail(\"Stale Element Exception :\" + id + e.getMessage()); ");
                methodDefinition.append(newLine + "   }");
                methodDefinition.append(newLine + "   }");
                methodDefinition.append(newLine + " \tReporter.log(\"I Clicked : \"+ id); ");
                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "\t\t    Assert.fail(\"I Could not find element \"+ id);");
                methodDefinition.append(newLine + "\t\t}");
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "     Assert.fail(\"I could not click \"+ id + \" due to exception \" + e.getMessage());");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");
                count++;
            }
            catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: click $id " + e.getMessage());
            }
        }
        updateContext();
    }
}
