package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

// This file is an excerpt of a larger class. It holds the keyword steps that verify font size and font type
// of an element and that scroll the page, reporting each result through ConsoleWriter.
// Members used here but declared in other parts of the class:
//   Identity getIdentity(String id)
//   public String processStringData(String data) throws Exception
//   public Integer processIntData(String data) throws Exception
public class Keywords_JUnit_SeeTest {

    // Step metadata reported through ConsoleWriter.assertStep() by each keyword.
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
     * This is passed as is to every screenshot capture.
     */
    String runListId = null;
    /**
     * These per-instance counters start at 1 and are appended to step names, so repeated uses of
     * the same keyword in a run can be told apart.
     */
    private int ScrollToTopPage_count = 1;
    private int ScrollByCoordinate_count = 1;
    private int ScrolltoCoordinate_count = 1;
    private int VerifyFontSize_count = 1;
    private int VerifyFontType_count = 1;
    private Client seetestClient;
    /**
     * This is the timeout passed to waitForElement by the font checks: 30000 milliseconds, or 30
     * seconds.
     */
    int defaultWaitTime = 30000;

    /**
     * Checks the font size of an element
     * @param id The keystore key of the element to evaluate
     * @param value The expected font size
     * @return true if the element's font size equals the expected value
     */
    @Given("verify font size of $id is $value")
    @When("verify font size of $id is $value")
    @Then("verify font size of $id is $value")
    public boolean VerifyFontSize(String id, String value) {
        // Each call reports exactly one assertStep and returns the same pass flag it reported.
        // Every failure, including exceptions, becomes false.
        try {
            // This is resolved before any step field is set. If it throws, the catch reports with
            // the name, description and start time left by the previous keyword.
            value = processStringData(value);
            this.testStepName = "Verify the fontsize of element " + id + " is " +value + " "+VerifyFontSize_count;
            this.testStepDesc = "Verify the fontsize of element " + id + " is " +value;
            this.testStepInput = value;
            this.testStepExpectedOutput = "Verification of  whether fontsize of element " + id + " is " +value;
            this.executionRemarks = "Verify whether fontsize of element " + id + " is " +value;
            // The step fields are shared by all keywords, so a failure reason left by an earlier
            // step has to be cleared.
            this.failureReason = "";
            this.testStepScreenShotLabel = "Verify whether font size of " + id + " is " +value;
            this.testStepStartTime = new Date(System.currentTimeMillis());
            // The counter advances before the element is resolved. Failed calls therefore also use
            // up a number, and every call gets a distinct step name.
            VerifyFontSize_count++;
            Identity identityToUse = getIdentity(id);
            if (identityToUse == null) {
                // No screenshot is taken on this path. The report carries whatever path the field
                // already holds.
                this.testStepObservedOutput = "Could not resolve " + id;
                this.failureReason = "Could not resolve " + id;
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
                return false;
            }
            
            // A false result after the wait is reported as a failed step, with a screenshot of the
            // screen at that moment.
            boolean isElementFound = seetestClient.waitForElement(identityToUse.IdentifierZone, identityToUse.Identifier, identityToUse.IdentifierIndex, defaultWaitTime);
            if(!isElementFound){
            	this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
        		this.testStepObservedOutput = "Could not find an Element: " + id;
                this.failureReason = "Could not find an Element: " + id;
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, 
                	this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, 
                	this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, 
                	this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        		return false;
        		}
            // The identifier must contain an '='. Without one, index 1 is out of range and the
            // catch below reports the step as failed. Only the text between the first and second
            // '=' becomes the selector, so "css=#title" gives '#title'.
            String [] IdentifierElementArr = identityToUse.Identifier.split("=");
            String av = "'"+IdentifierElementArr[1].toString()+"'";
            // The script reads the computed style, so values from stylesheets and inheritance are
            // compared, not only the inline style attribute.
            String Script = "var element = document.querySelector("+av+");"+
            		"var result=window.getComputedStyle(element,null).getPropertyValue('font-size');";
            String ElementFontSize = seetestClient.hybridRunJavascript("", 0, Script);
            // This is an exact, case-sensitive match against the computed value, which CSS reports
            // in pixels. The expected value must carry the unit: "16px" matches, while "16" or
            // "12pt" does not. A null result makes equals throw, and the catch reports that as a
            // failure.
            if (ElementFontSize.equals(value)) {
                // A screenshot is captured on success too, so the report holds evidence of the
                // passing state.
                this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                this.testStepObservedOutput = "Verification of whether font size of element " + id + " is " +value + " succeeded";
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
                return true;
            } else {
                this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                this.testStepObservedOutput = "Verification of  whether font size of element " + id + " is " +value + " failed";
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
                return false;
            }
        }
        catch (Exception e) {
            // Exceptions are not rethrown. A screenshot is captured and the step is reported as
            // failed, and the method returns false rather than ending the story.
            e.printStackTrace();
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            this.testStepObservedOutput = "Could not verify  whether fontsize of element " + id + " is " +value;
            this.failureReason = "Exception: " + e.getMessage();
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
            return false;
        }
    }
    /**
     * Checks the font type of an element
     * @param id The keystore key of the element to evaluate
     * @param value The expected font family
     * @return true if the element's font family equals the expected value
     */
    @Given("verify font type of $id is $value")
    @When("verify font type of $id is $value")
    @Then("verify font type of $id is $value")
    public boolean VerifyFontType(String id, String value) {
        // Each call reports exactly one assertStep and returns its pass flag, exactly like
        // VerifyFontSize but for font-family.
        try {
            // If this throws, the report carries the step fields of the previous keyword, as in
            // VerifyFontSize.
            value = processStringData(value);
            // There is no space before the counter, so value "Arial" on the first call gives a
            // name ending in "is Arial1". VerifyFontSize puts a space there.
            this.testStepName = "Verify font type of element " + id + " is " +value + VerifyFontType_count;
            this.testStepDesc = "Verify font type of element " + id + " is " +value;
            // Unlike VerifyFontSize, the reported input includes the element key as well as the
            // expected value.
            this.testStepInput ="ID: " + id + ", Value: " + value;
            this.testStepExpectedOutput = "Should verify the font type of element " + id + " is " +value;
            this.executionRemarks = "Verify whether font type of element " + id + " is " +value;
            this.failureReason = "";
            this.testStepScreenShotLabel = "Verify whether fonttype of element " + id;
            this.testStepStartTime = new Date(System.currentTimeMillis());
            VerifyFontType_count++;
            Identity identityToUse = getIdentity(id);
            if (identityToUse == null) {
                this.testStepObservedOutput = "Could not resolve " + id;
                this.failureReason = "Could not resolve " + id;
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
                return false;
            }
             boolean isElementFound = seetestClient.waitForElement(identityToUse.IdentifierZone, identityToUse.Identifier, identityToUse.IdentifierIndex, defaultWaitTime);
             if(!isElementFound){
                 this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
         		this.testStepObservedOutput = "Could not find element " + id;
                 this.failureReason = "Could not find an Element " + id;
                 ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, 
                 	this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, 
                 	this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, 
                 	this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
         		return false;
         		}            

            // The same rule as in VerifyFontSize applies here. The identifier needs an '=', and
            // only the text between the first and second '=' is used as the selector.
            String [] IdentifierElementArr = identityToUse.Identifier.split("=");
            String av = "'"+IdentifierElementArr[1].toString()+"'";
            String Script = "var element = document.querySelector("+av+");"+
            		"var result=window.getComputedStyle(element,null).getPropertyValue('font-family');";
            String ElementFontType = seetestClient.hybridRunJavascript("", 0, Script);
            // This is an exact match against the computed font-family list as the browser
            // serialises it, for example "Arial, sans-serif". A single name such as "Arial" does
            // not match that list, and spacing and quotes must agree too.
            if (ElementFontType.equals(value)) {
                this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                this.testStepObservedOutput = "Verification of whether font type of element " + id + " is " +value + " succeeded";
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
                return true;
            }
            else {
                this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                this.testStepObservedOutput = "Verification of whether font type of element " + id + " is " +value + " failed";
                ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
                // Both branches capture a screenshot before reporting, so the path sent with the
                // result belongs to this step.
                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            this.testStepObservedOutput = "Could not verify whether fonttype of element " + id;
            this.failureReason = "Exception: " + e.getMessage();
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
            return false;
        }
    }
    
    /**
     * Scrolls to the top of the page
     */
    @Given("scroll to top of the page")
    @When("scroll to top of the page")
    @Then("scroll to top of the page")
    public void ScrollToTopPage() {
        // The pass is reported whenever the script call returns without an exception. Nothing
        // checks the resulting scroll position.
        try {
            this.testStepName = "Scroll to top of the page " + ScrollToTopPage_count;
            this.testStepDesc = "Scroll to top of the page";
            // This keyword takes no input, so null is reported.
            this.testStepInput = null;
            this.testStepExpectedOutput = "Should scroll to top of the page ";
            this.executionRemarks = "Scroll to top of the page ";
            this.failureReason = "";
            // This is set before the script runs because it is the pass message. The catch
            // replaces it on failure.
            this.testStepObservedOutput = "I scrolled to top of the page ";
            this.testStepScreenShotLabel = "Scroll to top of the page";
            this.testStepStartTime = new Date(System.currentTimeMillis());
            ScrollToTopPage_count++;
            // The vertical offset of 0 is what puts the page at the top. The horizontal offset is
            // set to 250, not 0.
            String Script = "window.scrollTo(250,0);";
            seetestClient.hybridRunJavascript("", 0, Script);
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        }
        catch (Exception ex) {
            // The exception is not rethrown, so the calling step completes normally. The failure
            // appears only in the ConsoleWriter report.
            ex.printStackTrace();
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            this.testStepObservedOutput = "Could not scroll to top of the page ";
            this.failureReason = "Exception: " + ex.getMessage();
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        }
    }
    /**
     * Scrolls the webpage by CoOrdinates provided by the user
     * @param xvalue CoOrdinate that represents X Co-Ordinate
     * @param yvalue CoOrdinate that represents Y Co-Ordinate
     */
    @Given("scroll by coordinates $xvalue and $yvalue")
    @When("scroll by coordinates $xvalue and $yvalue")
    @Then("scroll by coordinates $xvalue and $yvalue")
    public void ScrollByCoordinate(String xvalue, String yvalue) {
        // These are declared outside the try so the catch can quote them. If parsing fails they
        // still hold 0, so a bad x such as "abc" is reported as "Could not scroll by coordinates
        // 0, 0".
        int xvalue1 = 0;
        int yvalue1 = 0;
        
        
        try {
            // A null from processIntData fails on unboxing here and is reported by the catch like
            // any other parse failure.
            xvalue1 = processIntData(xvalue);
            yvalue1 = processIntData(yvalue);
            // The counter is appended with no separator, so x 10 and y 200 on the first call give
            // "Scroll by coordinates 10, 2001".
            this.testStepName = "Scroll by coordinates " + xvalue1 + ", " + yvalue1 + ScrollByCoordinate_count;
            this.testStepDesc = "Scroll by coordinates " + xvalue1 + ", " + yvalue1;
            this.testStepInput = "x value: " + xvalue1 + " , " + "y value:" + yvalue1;
            this.testStepExpectedOutput = "Should scroll by coordinates " + xvalue1 + ", " + yvalue1;
            this.executionRemarks = "Scroll by coordinates " + xvalue1 + ", " + yvalue1;
            this.failureReason = "";
            this.testStepObservedOutput = "Scrolled by coordinates " + xvalue1 + ", " + yvalue1 ;
            this.testStepScreenShotLabel = "Scroll by coordinates " + xvalue1 + ", " + yvalue1;
            this.testStepStartTime = new Date(System.currentTimeMillis());
            ScrollByCoordinate_count++;
            // scrollBy moves relative to the current position. Two calls with 0 and 100 leave the
            // page 200 pixels further down.
            String Script = "window.scrollBy("+xvalue1+","+yvalue1+")";
            seetestClient.hybridRunJavascript("", 0, Script);
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        }
        catch (Exception ex) {
            // As in ScrollToTopPage, the failure shows only in the report because the method
            // returns normally.
            ex.printStackTrace();
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            this.testStepObservedOutput = "Could not scroll by coordinates " + xvalue1 + ", " + yvalue1;
            this.failureReason = "Exception: " + ex.getMessage();
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        }
    }

    /**
     * Scrolls the webpage to a particular Co-Ordinate
     * @param xvalue CoOrdinate that represents X Co-Ordinate
     * @param yvalue CoOrdinate that represents Y Co-Ordinate
     */
    @Given("scroll to coordinates $xvalue and $yvalue")
    @When("scroll to coordinates $xvalue and $yvalue")
    @Then("scroll to coordinates $xvalue and $yvalue")
    public void ScrolltoCoordinate(String xvalue, String yvalue) {
        // As in ScrollByCoordinate, the zeros are what the catch reports when parsing fails.
        int xvalue1 = 0;
        int yvalue1 = 0;
        try {
            xvalue1 = processIntData(xvalue);
            yvalue1 = processIntData(yvalue);
            // The counter is appended with no separator here as well, so x 0 and y 50 on the first
            // call give "Scroll to coordinates 0, 501".
            this.testStepName = "Scroll to coordinates " + xvalue1 + ", " + yvalue1 + ScrolltoCoordinate_count;
            this.testStepDesc = "Scroll to coordinates " + xvalue1 + ", " + yvalue1;
            this.testStepInput = "x value: " + xvalue1 + ", y value: " + yvalue1;
            this.testStepExpectedOutput = "Should scroll to coordinates " + xvalue1 + ", " + yvalue1;
            this.executionRemarks = "Scroll to coordinates " + xvalue1 + ", " + yvalue1;
            this.failureReason = "";
            this.testStepObservedOutput = "Scrolled to coordinates " + xvalue1 + ", " + yvalue1 ;
            this.testStepScreenShotLabel = "Scroll to coordinates " + xvalue1 + ", " + yvalue1;
            this.testStepStartTime = new Date(System.currentTimeMillis());
            ScrolltoCoordinate_count++;
            // scrollTo is absolute. Two calls with 0 and 100 both leave the page 100 pixels from
            // the top.
            String Script = "window.scrollTo("+xvalue1+","+yvalue1+")";
            seetestClient.hybridRunJavascript("", 0, Script);
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        }
        catch (Exception ex) {
            // As in ScrollToTopPage, the failure shows only in the report because the method
            // returns normally.
            ex.printStackTrace();
            this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
            this.testStepObservedOutput = "Could not scroll to coordinates " + xvalue1 + ", " + yvalue1;
            this.failureReason = "Exception: " + ex.getMessage();
            ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
        }
    }

}
