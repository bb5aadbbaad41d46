package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * This is a library of JBehave steps that check an element's text on an Appium session. Each step
 * keeps its report details in instance fields that every call overwrites, so a report always
 * carries the latest call's values. Each step kind has its own counter, starting at 1 per
 * instance, which is used to number step names.
 */
public class Keywords_JUnit_Appium {
    private int vvequal_count = 1;
    private int vvcontains_count = 1;
    private int vvstartwith_count = 1;
    private int vvendwith_count = 1;
    String testCaseName;
    String testCaseDesc;
    String testCaseScriptQualifiedName;
    String testCaseScriptFileName;
    String testCasePriority;
    String testStepName;
    String testStepDesc;
    String testStepInput;
    String testStepExpectedOutput;
    String testStepObservedOutput;
    String testStepScreenShotPath;
    String executionRemarks;
    String failureReason;

    String testStepScreenShotLabel;
    Date testStepStartTime;

    /**
     * The driver is static, so every instance shares one session, and screenshots come from
     * whatever screen that session currently shows.
     */
    protected static AppiumDriver driver;
    String runListId = null;

    /**
     * The same phrase is bound under Given, When and Then so the step can appear in any position
     * of a story. The $id, $textvalue and $option placeholders fill the three parameters.
     */
    @Given("verify text of $id is $textvalue using $option comparison")
    @When("verify text of $id is $textvalue using $option comparison")
    @Then("verify text of $id is $textvalue using $option comparison")
    public boolean verifyValueEqual(String id, String textvalue, String option) {
        try {
            textvalue = processStringData(textvalue);
            option = processStringData(option);

            // The per-method counter is appended with no space. For example, the first call with
            // id "total", text "10" and option "case-sensitive" is named "Verify text of total is
            // 10 using case-sensitive comparison1", and the next one ends in "comparison2".
            testStepName = "Verify text of " + id + " is " + textvalue
                    + " using " + option + " comparison" + vvequal_count;
            testStepDesc = "Verify text of " + id + " is " + textvalue
                    + " using " + option + " comparison";
            testStepInput = "" + id + " , " + textvalue + ", " + option + "";

            testStepExpectedOutput = "Verification text of " + id + " is "
                    + textvalue + " using " + option + " comparison " + " succeeded";
            executionRemarks = "Verify text of " + id + " using "
                    + option + "comparison";
            // This is reset on every call because the field outlives the call. Without the reset,
            // a passing step would be reported with the previous step's failure text.
            failureReason = "";
            // The start time is taken before the lookup, so the reported duration includes finding
            // the element and reading its value.
            testStepStartTime = new Date(System.currentTimeMillis());
            testStepScreenShotLabel = "Verify text of " + id + " using "
                    + option + "comparison";
            // The counter is bumped before the element lookup. Passed, failed and errored steps
            // therefore all consume a number, and repeated calls with the same arguments still get
            // distinct step names.
            vvequal_count++;
            try {
                Identity identity = getIdentity(id);
                // The option itself is matched ignoring case, so "Case-Sensitive" also selects
                // this branch. Only the comparison of the element text depends on which branch
                // runs.
                if (option.equalsIgnoreCase("case-sensitive")) {
                    WebElement element = null;
                    element = findElement(identity.IdentifierType,
                            identity.Identifier);
                    String actual_value = null;
                    /* sometime element's getAttribute gives value */
                    try {
                        // The "value" attribute is read first, and getText is used only when that
                        // attribute is null or reading it throws. An empty "value" is not null, so
                        // it is compared as it stands and the visible text is never consulted.
                        actual_value = element.getAttribute("value");
                    } catch (Exception e) {
                        // if getAttribute fails ignore the error
                    }
                    if (actual_value == null) {
                        actual_value = element.getText();
                    }
                    /* if fetch value is equal then pass otherwise fail */
                    if (actual_value.equals(textvalue)) {
                        testStepObservedOutput = "Verification of whether text of " + id
                                + " is " + textvalue + " using " + option
                                + " comparison " + " succeeded";

                        // The screenshot is taken before reporting because its path is one of the
                        // values handed to assertStep. It is captured on a pass as well as on a
                        // failure.
                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                                runListId, testCaseName, testStepName);
                        ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                                testStepName, testStepDesc, testStepInput,
                                testStepExpectedOutput, testStepObservedOutput,
                                testStepScreenShotPath, true, testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                    } else {
                        testStepObservedOutput = "Verification of whether text of " + id
                                + " is " + textvalue + " using " + option
                                + " comparison " + " failed";
                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                                runListId, testCaseName, testStepName);
                        ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                                testStepName, testStepDesc, testStepInput,
                                testStepExpectedOutput, testStepObservedOutput,
                                testStepScreenShotPath, false, testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                    }
                } else if (option.equalsIgnoreCase("case-insensitive")) {
                    WebElement element = findElement(identity.IdentifierType,
                            identity.Identifier);
                    String actual_value = null;
                    /* sometime element's getAttribute gives value */
                    try {
                        actual_value = element.getAttribute("value");
                    } catch (Exception e) {
                        // if getAttribute fail ignore the error
                    }
                    if (actual_value == null) {
                        actual_value = element.getText();
                    }
                    // This branch differs from the case-sensitive one only in using
                    // equalsIgnoreCase. The lookup and the value-then-text fallback are the same.
                    if (actual_value.equalsIgnoreCase(textvalue)) {
                        testStepObservedOutput = "Verification of whether text of " + id
                                + " is " + textvalue + " using " + option
                                + " comparison " + " succeeded";
                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                                runListId, testCaseName, testStepName);
                        ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                                testStepName, testStepDesc, testStepInput,
                                testStepExpectedOutput, testStepObservedOutput,
                                testStepScreenShotPath, true, testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                    } else {
                        testStepObservedOutput = "Verification of whether text of " + id
                                + " is " + textvalue + " using " + option
                                + " comparison " + " failed";
                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                                runListId, testCaseName, testStepName);
                        ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                                testStepName, testStepDesc, testStepInput,
                                testStepExpectedOutput, testStepObservedOutput,
                                testStepScreenShotPath, false, testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                    }
                }
                // The true return only means the comparison ran and its outcome was reported. A
                // mismatch still returns true after logging a failed step through ConsoleWriter,
                // so the pass or fail verdict lives in the report, not in this value.
                return true;
            } catch (NoSuchElementException e) {
                testStepObservedOutput = "I could not find element" + id;
                failureReason = "Exception: "
                        + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                        runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                        testStepName, testStepDesc, testStepInput,
                        testStepExpectedOutput, testStepObservedOutput,
                        testStepScreenShotPath, false, testStepStartTime,
                        new Date(System.currentTimeMillis()), executionRemarks,
                        failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            testStepObservedOutput = "I could not verify whether text of " + id
                    + " is " + textvalue + " using " + option
                    + " comparison " ;
            failureReason = "Exception: "
                    + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
                    testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                    testStepName, testStepDesc, testStepInput,
                    testStepExpectedOutput, testStepObservedOutput,
                    testStepScreenShotPath, false, testStepStartTime,
                    new Date(System.currentTimeMillis()), executionRemarks,
                    failureReason, testStepScreenShotLabel,
                    testCaseScriptQualifiedName, testCaseScriptFileName,
                    testCasePriority);
            return false;
        }
    }

    /**
     * This checks that the element's value or text contains the expected text. The return value
     * and reporting follow the same rules as verifyValueEqual, with a separate counter.
     */
    @Given("verify text of $id contains $textvalue")
    @When("verify text of $id contains $textvalue")
    @Then("verify text of $id contains $textvalue")
    public boolean verifyValueContains(String id, String textvalue) {
        try {
            textvalue = processStringData(textvalue);
            testStepName = "Verify text of " + id + " contains " + textvalue
                    + " " + vvcontains_count;
            testStepDesc = "Verify text of " + id + " contains " + textvalue;
            testStepInput = textvalue;
            testStepExpectedOutput = "Verification of whether text of " + id
                    + " contains " + textvalue + " succeeded";
            executionRemarks = "Verify text of " + id + " contains "
                    + textvalue;
            failureReason = "";
            testStepScreenShotLabel = "Verify whether text of " + id
                    + " contains " + textvalue;
            // The counter advances before the lookup, so the first call's name ends in " 1"
            // whatever its outcome.
            vvcontains_count++;
            // The start time is set after the name and counter, but still before the lookup, so
            // element search counts toward the step's duration.
            testStepStartTime = new Date(System.currentTimeMillis());
            try {
                Identity identity = getIdentity(id);
                WebElement element = findElement(identity.IdentifierType,
                        identity.Identifier);
                String actual_value = null;
                /* sometime element's getAttribute gives value */
                try {
                    // The "value" attribute is preferred, and text is read only when it is null or
                    // reading it throws.
                    actual_value = element.getAttribute("value");
                } catch (Exception e) {
                    // if getAttribute fail ignore the error
                }
                if (actual_value == null) {
                    actual_value = element.getText();
                }
                // String.contains is case-sensitive and does no trimming, so surrounding spaces in
                // either string affect the result.
                if (actual_value.contains(textvalue)) {
                    testStepObservedOutput = "Verification of whether text of " + id
                            + " contains " + textvalue + " succeeded";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                            runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, true, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName, testCaseScriptFileName,
                            testCasePriority);
                } else {
                    testStepObservedOutput = "Verification of whether text of " + id
                            + " contains " + textvalue + " failed";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                            runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName, testCaseScriptFileName,
                            testCasePriority);
                }
                // This returns true whether or not the text matched. The verdict is the boolean
                // passed to assertStep above.
                return true;
            } catch (NoSuchElementException e) {
                testStepObservedOutput = "I could not fine element " + id + "";
                failureReason = "Exception: " + e.getMessage();
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                        runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                        testStepName, testStepDesc, testStepInput,
                        testStepExpectedOutput, testStepObservedOutput,
                        testStepScreenShotPath, false, testStepStartTime,
                        new Date(System.currentTimeMillis()), executionRemarks,
                        failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            testStepObservedOutput = "I could not verify " + id + " contains "
                    + textvalue;
            failureReason = "Exception: "
                    + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
                    testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                    testStepName, testStepDesc, testStepInput,
                    testStepExpectedOutput, testStepObservedOutput,
                    testStepScreenShotPath, false, testStepStartTime,
                    new Date(System.currentTimeMillis()), executionRemarks,
                    failureReason, testStepScreenShotLabel,
                    testCaseScriptQualifiedName, testCaseScriptFileName,
                    testCasePriority);
            return false;
        }
    }

    /**
     * This checks that the element's value or text starts with the expected text, using its own
     * counter. Otherwise it behaves like verifyValueContains.
     */
    @Given("verify text of $id starts with $textvalue")
    @When("verify text of $id starts with $textvalue")
    @Then("verify text of $id starts with $textvalue")
    public boolean verifyValueStartwith(String id, String textvalue) {
        try {
            textvalue = processStringData(textvalue);
            testStepName = "Verify text of " + id + " starts with " + textvalue
                    + " " + vvstartwith_count;
            testStepDesc = "Verify text of " + id + " starts with " + textvalue;
            testStepInput = " " + id + " , " + textvalue + " ";
            testStepExpectedOutput = "Verification of whether text of " + id
                    + " starts with " + textvalue + " succeeded";
            executionRemarks = "Verify text of " + id + " starts with "
                    + textvalue;
            failureReason = "";
            testStepStartTime = new Date(System.currentTimeMillis());
            testStepScreenShotLabel = "Verify text of " + id + " starts with "
                    + textvalue;

            // The counter is bumped before the lookup, so a step that cannot find its element
            // still uses up a number.
            vvstartwith_count++;
            try {
                Identity identity = getIdentity(id);
                WebElement element = findElement(identity.IdentifierType,
                        identity.Identifier);
                String actual_value = null;
                try {
                    actual_value = element.getAttribute("value");
                } catch (Exception e) {
                    // if getAttribute fail ignore the error
                }
                if (actual_value == null) {
                    actual_value = element.getText();
                }
                // String.startsWith compares exactly, with no case folding or trimming.
                if (actual_value.startsWith(textvalue)) {
                    testStepObservedOutput = "Verification of whether text of " + id
                            + " starts with " + textvalue + " succeeded";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                            runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, true, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName, testCaseScriptFileName,
                            testCasePriority);
                } else {
                    testStepObservedOutput = "Verification of whether text of " + id
                            + " starts with " + textvalue + " failed";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                            runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName, testCaseScriptFileName,
                            testCasePriority);
                }
                // True here only means the check ran. A mismatch was reported as failed just
                // above.
                return true;
            } catch (NoSuchElementException e) {

                testStepObservedOutput = "I could not find element " + id + "";
                failureReason = "Exception: "
                        + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                        runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                        testStepName, testStepDesc, testStepInput,
                        testStepExpectedOutput, testStepObservedOutput,
                        testStepScreenShotPath, false, testStepStartTime,
                        new Date(System.currentTimeMillis()), executionRemarks,
                        failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            testStepObservedOutput = "I could not verify whether text of " + id
                    + " starts with " + textvalue;
            failureReason = "Exception: " + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
                    testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                    testStepName, testStepDesc, testStepInput,
                    testStepExpectedOutput, testStepObservedOutput,
                    testStepScreenShotPath, false, testStepStartTime,
                    new Date(System.currentTimeMillis()), executionRemarks,
                    failureReason, testStepScreenShotLabel,
                    testCaseScriptQualifiedName, testCaseScriptFileName,
                    testCasePriority);

            return false;
        }
    }

    /**
     * This checks that the element's value or text ends with the expected text, using its own
     * counter. Otherwise it behaves like verifyValueContains.
     */
    @Given("verify text of $id ends with $textvalue")
    @When("verify text of $id ends with $textvalue")
    @Then("verify text of $id ends with $textvalue")
    public boolean verifyValueEndwith(String id, String textvalue) {
        try {
            textvalue = processStringData(textvalue);
            // The counter follows a space. For example, the first call with id "name" and text
            // "son" is named "Verify text of name ends with son 1".
            testStepName = "Verify text of " + id + " ends with " + textvalue + " " + vvendwith_count;
            testStepDesc = "Verify text of " + id + " ends with " + textvalue;
            testStepInput = textvalue;
            testStepExpectedOutput = "Verification of whether text of " + id
                    + " ends with " + textvalue + " succeeded";
            executionRemarks = "Verify whether text of " + id + " ends with "
                    + textvalue;
            failureReason = "";
            testStepStartTime = new Date(System.currentTimeMillis());
            testStepScreenShotLabel = "Verify text of " + id + " ends with "
                    + textvalue;
            vvendwith_count++;
            try {
                Identity identity = getIdentity(id);
                WebElement element = findElement(identity.IdentifierType,
                        identity.Identifier);
                String actual_value = null;
                try {
                    actual_value = element.getAttribute("value");
                } catch (Exception e) {
                    // if getAttribute fail ignore the error
                }
                if (actual_value == null) {
                    actual_value = element.getText();
                }
                // String.endsWith compares exactly, so trailing spaces in the element's value or
                // text make a match fail.
                if (actual_value.endsWith(textvalue)) {
                    testStepObservedOutput = "Verification of whether text of "+ id
                            + " ends with " + textvalue + " succeeded";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                            runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, true, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName, testCaseScriptFileName,
                            testCasePriority);

                } else {
                    testStepObservedOutput = "Verification of whether text of "+ id
                            + " ends with " + textvalue + " failed";

                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                            runListId, testCaseName, testStepName);

                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName, testCaseScriptFileName,
                            testCasePriority);
                }
                // True here only means the check ran and was reported. The reported outcome may
                // still be a failure.
                return true;
            } catch (NoSuchElementException e) {
                testStepObservedOutput = "I could not find element " + id + "";
                failureReason = "Exception: "
                        + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,
                        runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                        testStepName, testStepDesc, testStepInput,
                        testStepExpectedOutput, testStepObservedOutput,
                        testStepScreenShotPath, false, testStepStartTime,
                        new Date(System.currentTimeMillis()), executionRemarks,
                        failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                // False is returned only when the step could not be evaluated, here because the
                // element was not found.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            testStepObservedOutput = "I could not verify whether text of " + id
                    + " ends with " + textvalue;
            failureReason = "Exception: " + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
                    testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                    testStepDesc, testStepInput, testStepExpectedOutput,
                    testStepObservedOutput, testStepScreenShotPath, false,
                    testStepStartTime, new Date(System.currentTimeMillis()),
                    executionRemarks, failureReason, testStepScreenShotLabel,
                    testCaseScriptQualifiedName, testCaseScriptFileName,
                    testCasePriority);
            return false;
        }
    }

}
