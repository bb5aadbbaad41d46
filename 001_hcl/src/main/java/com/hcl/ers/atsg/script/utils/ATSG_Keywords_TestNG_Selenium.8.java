package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Steps here do not drive a browser. Each one appends Java source text to methodDefinition, and
 * that text becomes the body of a generated test. The mode picks the style: TAF-MODE reports every
 * step through ConsoleWriter.assertStep, while GENERIC-MODE relies on TestNG Assert and Reporter.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

    @Given("go to frame $location")
    @When("go to frame $location")
    @Then("go to frame $location")
    public void gotoFrame(String location) {
        // Shared state has to be loaded before mode, count or methodDefinition are read.
        // updateContext at the end writes it back even when nothing was appended.
        getContext();
        // mode must be non-null. Any value other than the two handled ones appends nothing.
        if (mode.equals("TAF-MODE")) {
            try {
                testStepName = "go to frame " + location;
                testStepDesc = "go to frame " + location;

                // Method definition - add description
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // The extra brace scopes element, isElementFound and identity to this step, so a
                // later step can declare them again. It is closed by the final "}" appended below.
                methodDefinition.append(newLine + "{                     ");
                methodDefinition.append(newLine + "try{");

                // These values are fixed at generation time and spliced into the assertStep calls
                // as string literals, not read at run time.
                testStepExpectedOutput = "go to frame " + location + " performed";
                testStepInput = location;
                executionRemarks = "go to frame";
                failureReason = "";
                testStepScreenShotLabel = " go to frame " + location;
                methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine + "   WebElement element=null;; ");
                methodDefinition.append(newLine + "   boolean isElementFound = true ;");

                // location is copied verbatim between double quotes, so it must be text that is
                // valid inside a Java string literal. The generated method must already declare
                // id, util, driver, runListId and the testCase fields.
                methodDefinition.append(newLine + "\t\tid=\"" + location + "\";");
                methodDefinition.append(newLine + "\t    Identity identity = util.getIdentity(id);");
                methodDefinition.append(newLine + "\t  if(identity==null){");
                methodDefinition.append(newLine + " \t\ttestStepObservedOutput =\"I could not resolve " + location + "\";");
                // Unlike the catch branches, this failure reason is baked in as a literal rather
                // than taken from a run-time exception.
                failureReason = "I could not resolve " + location;
                methodDefinition.append(newLine + "\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
                        + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,"
                        + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "\t\t  } else {");
                methodDefinition.append(newLine + "\t try{");
                methodDefinition.append(newLine + "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "\t      testStepObservedOutput =\"I could not find element " + location + "\";");
                methodDefinition.append(newLine + "         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");
                methodDefinition.append(newLine + "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t\t");
                methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
                        + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,"
                        + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + failureReason + "\", \"" + testStepScreenShotLabel + "\", "
                        + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                // Clearing the flag skips the frame switch while element is still null.
                methodDefinition.append(newLine + "         isElementFound=false;");
                methodDefinition.append(newLine + "\t\t}");
                methodDefinition.append(newLine + "\t\tif(isElementFound){");
                methodDefinition.append(newLine + "   driver.switchTo().frame(element);");
                methodDefinition.append(newLine + "\ttestStepObservedOutput=\"go to frame " + location + " performed\";");
                methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");

                methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
                        + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,"
                        + "testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");

                methodDefinition.append(newLine + "   }");

                methodDefinition.append(newLine + "   }");

                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   e.printStackTrace();");
                methodDefinition.append(newLine + " \ttestStepObservedOutput =\"I could not perform go to frame\";");
                methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");

                methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
                        + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,"
                        + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                // The failure is reported first and then rethrown as a TestNG failure, so the
                // generated test still fails.
                methodDefinition.append(newLine + "   Assert.fail(\"I could not perform go to frame due to exception \" + e.getMessage());");
                methodDefinition.append(newLine + "   }");
                methodDefinition.append(newLine + "}");
                // count is bumped only after the whole block is appended, so the step numbers in
                // the generated comments stay consecutive.
                count++;
            } catch (Exception e) {
                // Generation errors are logged, not rethrown, so the story keeps running. Any text
                // appended before the error stays in methodDefinition.
                log.error("Exception occured while constructing keyword phrase: go to frame $location " + e.getMessage());
            }
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "go to frame " + location;
                testStepDesc = "go to frame " + location;

                // Method definition - add description
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");

                methodDefinition.append(newLine + "\t\tid=\"" + location + "\";");
                // Without the TAF braces, element is scoped by this try instead.
                methodDefinition.append(newLine + "\t\tWebElement element=null; ");
                methodDefinition.append(newLine + "\t\ttry{");
                methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(id);");
                // assertNotNull and Assert.fail throw AssertionError, which is an Error and not an
                // Exception. It therefore passes the outer catch(Exception) and fails the test
                // with its own message.
                methodDefinition.append(newLine + "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
                methodDefinition.append(newLine + "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "\t\t    Assert.fail(\"I Could not find element \"+ id);");
                methodDefinition.append(newLine + "\t\t}");
                methodDefinition.append(newLine + "     driver.switchTo().frame(element);");

                methodDefinition.append(newLine + "\t\tReporter.log(\"I performed go to frame \"+id+\" successfully"
                        + "\");");
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine
                        + "     Assert.fail(\"I could not go to frame \"+ id+\" due to exception \" + e.getMessage());");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");
                count++;
            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: go to frame $location " + e.getMessage());
            }
        }
        updateContext();
    }

    @Given("accept alert")
    @When("accept alert")
    @Then("accept alert")
    public void acceptAlert() {
        getContext();
        if (mode.equals("TAF-MODE")) {
            try {
                testStepName = "accept alert";
                testStepDesc = "accept alert";

                // Method definition - add description
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "{                     ");
                methodDefinition.append(newLine + "try{");

                // These run-time assignments do not feed the report. The assertStep call below
                // embeds the generator's own testStepName and testStepDesc.
                methodDefinition.append(newLine + "   testStepName=\"" + "Accept alert " + " \";");
                methodDefinition.append(newLine + "\ttestStepDesc=\"" + "Accept alert " + " \"; ");
                testStepExpectedOutput = "Accept alert performed";
                // Concatenating null yields the text "null", so the generated call passes the
                // literal "null" as the step input.
                testStepInput = null;
                executionRemarks = "Accept alert";
                failureReason = "";
                testStepScreenShotLabel = "Accept alert ";
                methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
                // switchTo().alert() throws when no alert is open. That lands in the catch below
                // and is reported as a failed step.
                methodDefinition.append(newLine + "\t  Alert alert = driver.switchTo().alert();");
                methodDefinition.append(newLine + "\t  alert.accept();");
                methodDefinition.append(newLine + "     testStepObservedOutput=\"accept alert performed \";");
                methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");

                methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
                        + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,"
                        + "testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                methodDefinition.append(newLine + "   ");
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   e.printStackTrace();");
                methodDefinition.append(newLine + "\ttestStepObservedOutput =\"I could not perform accept alert\";");
                methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");

                methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
                        + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,"
                        + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + failureReason + "\", \"" + testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "   }");
                methodDefinition.append(newLine + "}");
                count++;
            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: accept alert " + e.getMessage());
            }
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "accept alert";
                testStepDesc = "accept alert";

                // Method definition - add description
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");

                // Only NoSuchElementException is caught here. Any other exception from the alert
                // calls propagates out of the generated test.
                methodDefinition.append(newLine + "\t\t\tAlert alert = driver.switchTo().alert();");
                methodDefinition.append(newLine + "         alert.accept();");

                methodDefinition.append(newLine + "\t\tReporter.log(\"I performed accept alert\");");
                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "     Assert.fail(\"I could not perform accept alert\" + e.getMessage());");
                methodDefinition.append(newLine + "\t\t}");
                count++;
            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: accept alert " + e.getMessage());
            }
        }
        updateContext();
    }

}
