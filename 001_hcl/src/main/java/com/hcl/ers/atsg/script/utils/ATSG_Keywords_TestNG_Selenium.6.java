package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that generate TestNG/Selenium test-step code, such as hovering the mouse
 * over an element and clicking it, for each execution mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
    private static final Log log = LogFactory
            .getLog(ATSG_Keywords_TestNG_Selenium.class);

    /**
     * Appends the generated code for one test step, in the form chosen by mode. The same wording
     * is accepted as Given, When or Then, and Location becomes the element id the generated test
     * looks up when it runs.
     */
    @Given("mouse hover over $Location and click")
    @When("mouse hover over $Location and click")
    @Then("mouse hover over $Location and click")
    public void MouseHoverClick(String Location) {

        // mode is compared with equals below, so it must be non-null by this point.
        getContext();

        // TAF mode: generated step reports each outcome through ConsoleWriter
        if (mode.equals("TAF-MODE")) {
            try {

                testStepName = "mouse hover over " + Location + " and click";
                testStepDesc = "mouse hover over " + Location + " and click";

                // Each generated block starts with a numbered comment, so the generated source can
                // be matched to the order of the steps.
                methodDefinition.append(newLine + "//" + count
                        + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "{                     ");
                // The step's own locals (element, isElementFound, identity) are declared inside
                // this try, so several generated steps can share one method without redeclaring
                // names.
                methodDefinition.append(newLine + "try{");
                testStepExpectedOutput = "I performed mouse hover over and click";
                testStepInput = Location;
                executionRemarks = "Mouse hover over " + Location;
                failureReason = "";
                testStepScreenShotLabel = "Mouse hover over " + Location;
                methodDefinition
                        .append(newLine
                                + "   testStepStartTime = new Date(System.currentTimeMillis());");

                // id is assigned, not declared, so the enclosing generated method must already
                // declare it. The same holds for util, driver, action and the testStep and
                // testCase variables the appended code uses.
                methodDefinition.append(newLine
                        + "\tid=\"" + Location + "\";");
                methodDefinition.append(newLine
                        + "   WebElement element=null;");
                methodDefinition.append(newLine
                        + "   boolean isElementFound = true ;");

                methodDefinition.append(newLine
                        + "   Identity identity = util.getIdentity(id);");
                // An id that does not resolve is reported as a failed step, and the element search
                // in the else branch is skipped.
                methodDefinition.append(newLine
                        + "\t  if(identity==null){");

                methodDefinition
                        .append(newLine
                                + " \t\t\ttestStepObservedOutput =\"I could not resolve "
                                + Location + "\";");

                // This value is written as a literal into the resolve-failure report appended
                // next. The field keeps it for every later report in this step that embeds
                // failureReason.
                failureReason = "I could not resolve " + Location;

                methodDefinition.append(newLine
                        + "\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
                        + testStepName + "\", \"" + testStepDesc + "\", \""
                        + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                        + failureReason + "\", \"" + testStepScreenShotLabel
                        + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition
                        .append(newLine + "\t\t  } else {");
                methodDefinition
                        .append(newLine + "\t\ttry{");
                // The generated loop tries at most three times. It leaves early only through the
                // break after a performed click, and a stale element reference sends it on to the
                // next attempt after reporting.
                methodDefinition
                        .append(newLine
                                + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
                methodDefinition
                        .append(newLine + "\t\t  try{");
                methodDefinition.append(newLine
                        + "\t\tif(isElementFound){");
                methodDefinition.append(newLine
                        + "\t\t  if(identity != null){");
                methodDefinition
                        .append(newLine
                                + "\t\t\t element = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine
                        + "\t\t  if(element != null){");
                methodDefinition
                        .append(newLine
                                + "\t       action = new Actions(driver);\t ");
                methodDefinition
                        .append(newLine
                                + "\t       action = action.moveToElement(element);\t ");
                methodDefinition
                        .append(newLine
                                + "\t       Thread.sleep(1000);\t ");
                methodDefinition
                        .append(newLine
                                + "\t       action.click().build().perform();\t ");
                methodDefinition
                        .append(newLine
                                + "\t       Thread.sleep(500); ");
                methodDefinition
                        .append(newLine
                                + "\t       break; ");
                methodDefinition
                        .append(newLine
                                + "\t\t     }");
                methodDefinition
                        .append(newLine
                                + "\t        } ");
                methodDefinition
                        .append(newLine
                                + "\t       } ");

                // Closes the try opened for each attempt. A stale element is reported as failed
                // and the loop continues with its next attempt.
                methodDefinition
                        .append(newLine
                                + "\t     }catch(StaleElementReferenceException e) {                       \t ");
                methodDefinition
                        .append(newLine
                                + "\t       e.printStackTrace();   ");
                methodDefinition
                        .append(newLine
                                + " \t\t\ttestStepObservedOutput =\"Unable to click the Element:Stale Element Occurred"
                                + Location + "\";");
                methodDefinition
                        .append(newLine
                                + "\t       failureReason=\"Stale Element Exception : \" + e.getMessage();");
                methodDefinition
                        .append(newLine
                                + "\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
                                + testStepName
                                + "\", \""
                                + testStepDesc
                                + "\", \""
                                + testStepInput
                                + "\", \""
                                + testStepExpectedOutput
                                + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                                + failureReason
                                + "\", \""
                                + testStepScreenShotLabel
                                + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition
                        .append(newLine
                                + "\t       }    ");
                methodDefinition
                        .append(newLine
                                + "\t      }\t ");
                // Field values are copied into the generated text when each line is appended. The
                // failure reports appended above carry the earlier expected output; only the
                // success report and the later failure reports carry this one.
                testStepExpectedOutput = "I performed mouse hover over "
                        + Location;

                methodDefinition
                        .append(newLine
                                + "\t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
                                + testStepName + "\"); ");
                // The success report is appended after the retry loop, so the generated code
                // reaches it once the loop has ended.
                methodDefinition.append(newLine
                        + "\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
                        + testStepName + "\", \"" + testStepDesc + "\", \""
                        + testStepInput + "\", \"" + testStepExpectedOutput
                        + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\""
                        + testStepScreenShotLabel
                        + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                // Pairs with the try opened before the loop, so a missing element from any attempt
                // ends the loop at once and is reported with a screenshot.
                methodDefinition
                        .append(newLine
                                + "\t\t  }catch(NoSuchElementException e){");
                methodDefinition
                        .append(newLine
                                + "         testStepObservedOutput =\"I could not find element "
                                + Location + "\";");
                methodDefinition.append(newLine
                        + "         failureReason=\"Exception: \" + e.getMessage();");
                methodDefinition
                        .append(newLine
                                + "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
                                + testStepName + "\");\t\t");
                methodDefinition
                        .append(newLine
                                + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
                                + testStepName + "\", \"" + testStepDesc
                                + "\", \"" + testStepInput + "\", \""
                                + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                                + failureReason + "\", \""
                                + testStepScreenShotLabel
                                + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                methodDefinition
                        .append(newLine
                                + "         isElementFound=false;");
                methodDefinition
                        .append(newLine + "\t\t   }");
                methodDefinition.append(newLine + "   }");

                // Pairs with the outer generated try. Any other exception from the step is
                // reported as a failure with a screenshot instead of stopping the generated test.
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition
                        .append(newLine + "   e.printStackTrace();");
                methodDefinition
                        .append(newLine
                                + "   testStepObservedOutput =\"I could not perform mouse hover over element and click on it"
                                + Location + "\";");
                methodDefinition
                        .append(newLine
                                + "   failureReason=\"Exception: \" + e.getMessage();\t\t");
                methodDefinition
                        .append(newLine
                                + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
                                + testStepName + "\"); ");
                methodDefinition
                        .append(newLine
                                + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
                                + testStepName + "\", \"" + testStepDesc
                                + "\", \"" + testStepInput + "\", \""
                                + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
                                + failureReason + "\", \""
                                + testStepScreenShotLabel
                                + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "\t}");
                methodDefinition.append(newLine + "}");

                // count advances only after the whole block has been appended. For example, count
                // 3 gives the header "//3. Test step - mouse hover over loginBtn and click" and
                // then becomes 4 for the next step.
                count = count + 1;

            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and click "
                        + e.getMessage());
            }
        }
        // GENERIC FRAMEWORK
        else if (mode.equals("GENERIC-MODE")) {
            try {

                testStepName = "mouse hover over " + Location + " and click";
                testStepDesc = "mouse hover over " + Location + " and click";

                methodDefinition.append(newLine + "//" + count
                        + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // As in TAF mode, element and identity live inside this try, so repeated steps in
                // one generated method do not clash.
                methodDefinition.append(newLine + "try{");
                methodDefinition
                        .append(newLine + "\t\tid=\"" + Location + "\";");
                methodDefinition
                        .append(newLine
                                + "\t\tWebElement element=null; ");
                methodDefinition.append(newLine + "\t\ttry{");
                methodDefinition
                        .append(newLine
                                + "\t\t\tIdentity identity = util.getIdentity(id);");
                methodDefinition
                        .append(newLine
                                + "\t       if(identity == null){;");
                methodDefinition
                        .append(newLine
                                + "\t      \tAssert.assertNotNull(\"Could not resolve\" + id);");
                methodDefinition
                        .append(newLine
                                + "\t\t     }");
                methodDefinition
                        .append(newLine
                                + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
                methodDefinition.append(newLine
                        + "\t\t  try{");
                methodDefinition.append(newLine
                        + "\t\t  if(identity != null){");
                methodDefinition
                        .append(newLine
                                + "\t\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine
                        + "\t\t  if(element != null){");
                methodDefinition
                        .append(newLine
                                + "\t       action = new Actions(driver);\t ");
                methodDefinition
                        .append(newLine
                                + "\t       action = action.moveToElement(element); ");
                methodDefinition
                        .append(newLine
                                + "\t       Thread.sleep(10000);\t ");
                methodDefinition
                        .append(newLine
                                + "\t       action.click().build().perform(); ");
                methodDefinition
                        .append(newLine
                                + "\t       Thread.sleep(5000); ");
                methodDefinition
                        .append(newLine
                                + "\t\t   break;");
                methodDefinition
                        .append(newLine
                                + "\t\t     }");
                methodDefinition
                        .append(newLine
                                + "\t        } ");

                methodDefinition
                        .append(newLine
                                + "\t     }catch(StaleElementReferenceException e) {                       \t ");
                methodDefinition
                        .append(newLine
                                + "\t       e.printStackTrace();   ");
                // Assert.fail throws an AssertionError, which is not an Exception, so neither the
                // retry loop nor the outer catch(Exception) absorbs it. In this mode a stale
                // element ends the generated test on its first occurrence.
                methodDefinition
                        .append(newLine
                                + "\t       Assert.fail(\"Stale Element Exception : \" + id);");
                methodDefinition.append(newLine
                        + "\t       }    ");
                methodDefinition.append(newLine
                        + "\t      }\t ");
                methodDefinition
                        .append(newLine
                                + "\t\t   Reporter.log(\"I performed mouse hover over \"+id+\" and clicked"
                                + "\");");
                // A missing element fails the generated test through Assert.fail rather than being
                // recorded and skipped.
                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
                methodDefinition
                        .append(newLine
                                + "\t\t    Assert.fail(\"I Could not find element \"+ id);");
                methodDefinition.append(newLine + "\t\t}");
                // Catches any remaining Exception and turns it into an assertion failure that
                // names the id and the exception message.
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition
                        .append(newLine
                                + "     Assert.fail(\"I could not perform mouse hover over and click  \"+id+\" due to exception \" + e.getMessage());");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");

                count = count + 1;

            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and click "
                        + e.getMessage());
            }
        }

        // Runs for every mode, including one that matches neither branch; in that case nothing is
        // appended and count is unchanged.
        updateContext();

    }
}
