package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

@SuppressWarnings({ "deprecation", "unused" })


    public class Keywords_JUnit_SeeTest {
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
        // runListId stays null unless set elsewhere, and it is handed as is to every
        // EvidenceCapture call.
        String runListId = null;


        // The per-keyword counters start at 1 and live per instance. They make repeated step names
        // distinct within one run.
        private int CaptureScreenshots_count = 1;
        private int VerifyBackgroundColor_count = 1;
        private int VerifyFontColour_count = 1;
        private Client seetestClient;

        // This is passed to every waitForElement call as the timeout.
        int defaultWaitTime = 30000;

	    @Given("capture screenshot in $targetPath")
	    @When("capture screenshot in $targetPath")
	    @Then("capture screenshot in $targetPath")
	    public boolean CaptureScreenshots(String targetPath) {
	        try{
	            targetPath = processStringData(targetPath);

	            /* writing initial test case data in test step object before keyword execution starts */
	            this.testStepName = "Capture screenshot in " + targetPath + " " + CaptureScreenshots_count;
	            this.testStepDesc = "Capture screenshot in " + targetPath;
	            this.testStepInput = "Target Path: " + targetPath;
	            this.testStepExpectedOutput = "Should capture the screenshot in location " + targetPath;

	            this.executionRemarks = "Captured screenshot in" + targetPath;
	            this.failureReason = "";

	            this.testStepScreenShotLabel = "Capture screenshot in: " + targetPath ;
	            this.testStepStartTime = new Date(System.currentTimeMillis());

	            // The counter is bumped before any work, so failed or thrown steps also use up a
	            // number. For example, the third call names its step "... <targetPath> 3".
	            CaptureScreenshots_count ++;

	            String currentFolder= null;

	            Date now = new Date();
	            // The capture name includes Date.toString, which has one-second resolution, so two
	            // captures within the same second get the same name.
	            String filePath = seetestClient.capture("Screenshot"+now.toString());
	            // The label text set above is replaced by the path the device returned. Both the
	            // folder lookup below and the label passed to assertStep use this path.
	            testStepScreenShotLabel = filePath;

	            // This waits 5000 before the copy loop starts looking for the captured file.
	            seetestClient.sleep(5000);
	            File Screenshotfile;

	            /*Code to get the screenshot from and prepare new file where the file needs to be copied*/

	            currentFolder= Paths.get(testStepScreenShotLabel).getParent().toString();
	            File dest=new File(targetPath);
	            int fileCheckCount=1;

	            /*Checking if screenshot has been copied before proceeding*/

	            while(fileCheckCount<=100000){
	                try {
	                    if(dest.exists()){
	                        break;
	                    }
	                    Screenshotfile = new File(testStepScreenShotLabel);
	                    if(Screenshotfile.exists()){
	                        FileUtils.copyFileToDirectory(Screenshotfile,dest);
	                    }
	                } catch(IOException e){
	                    e.printStackTrace();
	                }
	                fileCheckCount++;
	            }

	            // Success only means dest exists. If targetPath already existed before the call,
	            // the loop breaks on its first pass and this branch reports success without
	            // copying anything.
	            if(dest.exists()){
	                testStepScreenShotPath = targetPath;
	                testStepObservedOutput = "I captured screenshot in location " + targetPath;
	                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                return true;
	            } else {
	                testStepScreenShotPath = targetPath;
	                testStepObservedOutput = "I could not capture screenshot in location " + targetPath;
	                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                return false;
	            }

	        }
	        catch(Exception ex){
	            ex.printStackTrace();
	            testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	            testStepObservedOutput = "I could not capture screenshot: " + targetPath;
	            failureReason = "Exception: " + ex.getMessage();
	            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	            return false;
	        }

	    }

	    @Given("verify background color of $id is $value")
	    @When("verify background color of $id is $value")
	    @Then("verify background color of $id is $value")
	    public boolean VerifyBackgroundColor(String id , String value){
	            try{
	                // Only value goes through processStringData. id is used as given, both in the
	                // texts and for getIdentity.
	                value = processStringData(value);

	                this.testStepName = "Verify background color of "+id+ " is " + value + VerifyBackgroundColor_count;
	                this.testStepDesc = "Verify background color of "+id+ " is " + value ;
	                this.testStepInput = "ID: "+id + ", Value: "+value;
	                this.testStepExpectedOutput = "Should verify the background color of element "+id+ " is " + value ;

	                this.executionRemarks = "Verify whether background color of "+id+ " is " + value;
	                this.failureReason = "";

	                this.testStepScreenShotLabel = "Verify whether background color of "+id+ " is " + value + " " + VerifyBackgroundColor_count;
	                this.testStepStartTime = new Date(System.currentTimeMillis());

	                // The count is appended with no space, so the second check for value "red" is
	                // named "...is red2". Only the screenshot label gets a space before the count.
	                VerifyBackgroundColor_count ++;

	                Identity identity  = getIdentity(id);

	                // No evidence screenshot is taken on this path, so assertStep receives
	                // whatever testStepScreenShotPath an earlier step left in the field.
	                if(identity == null){
	                    testStepObservedOutput = "Could not resolve " + id;
	                    failureReason = "Could not resolve "+id;
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                    return false;
	                }

	                // A false result means the element did not appear within defaultWaitTime. It
	                // is reported as a failure, not an exception.
	                boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier , identity.IdentifierIndex, defaultWaitTime);

	                if (!isElementFound){
	                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                    testStepObservedOutput = "Could not find an Element " + id;
	                    failureReason = "Could not find an Element " + id;
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                    return false;
	                }

	                // Zones are matched case-sensitively against "NATIVE" and "WEB" only. Any
	                // other zone falls through to the invalid branch, and a null zone throws into
	                // the catch.
	                if (identity.IdentifierZone.equals("NATIVE")){ //If element is Native
	                    //Seetest Instrumentation for Native Element
	                    String GetBackgroundcolour = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier , identity.IdentifierIndex, "backColor");
	                    // The comparison is exact and case-sensitive. A null property value throws
	                    // here and is reported through the outer catch.
	                    if (GetBackgroundcolour.equals(value)){
	                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                        testStepObservedOutput = "Verification of whether background color of element "+id+ " is " + value + " performed";
	                        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                        return true;
	                    } else {
	                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                        testStepObservedOutput = "Verification of whether background color of element "+id+ " is " + value + " failed";
	                        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                        return false;
	                    }
	                } else if (identity.IdentifierZone.equals("WEB")){ //If Element is Web Element
	                    //Seetest Instrumentation for WEB
	                    String[] IdentifierElementArr = identity.Identifier.split("=");
	                    String av = "\'"+IdentifierElementArr[1].toString()+"\'";
	                    // getComputedStyle returns the browser's resolved form, such as "rgb(255,
	                    // 0, 0)". The exact string comparison below therefore fails for a value
	                    // written as "red" or "#ff0000".
	                    String Script = "var element = document.querySelector("+av+");var result=window.getComputedStyle(element,null).backgroundColor;";
	                    String BackgroundColour = seetestClient.hybridRunJavascript("", 0, Script);
	                    if (BackgroundColour.equals(value)){
	                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                        testStepObservedOutput = "Verification of whether background color of element "+id+ " is " + value + " performed";
	                        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                        return true;
	                    } else {
	                        testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                        testStepObservedOutput = "Verification of whether background color of element "+id+ " is " + value + " failed";
	                        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                        return false;
	                    }
	                } else {
	                    // failureReason is still "" here, so the report carries only the observed
	                    // output.
	                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                    testStepObservedOutput = "Invalid Property ";
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                    return false;
	                }
	            } catch(Exception ex){
	                ex.printStackTrace();
	                testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                testStepObservedOutput = "Could not verify whether background color of element "+id+ " is " + value;
	                failureReason = "Exception: " + ex.getMessage();
	                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                return false;
	            }

	    }

	    @Given("verify font color of $id is $value")
	    @When("verify font color of $id is $value")
	    @Then("verify font color of $id is $value")
	    public boolean VerifyFontColour(String id , String value){
	        try{
	            value = processStringData(value);

	            this.testStepName = "Verify font color of "+id+ " is " + value + " "+ VerifyFontColour_count;
	            this.testStepDesc = "Verify font color of "+id+ " is " + value ;
	            // This input text has no labels, unlike the "ID: ..., Value: ..." form used for
	            // background color.
	            this.testStepInput = id + ", "+value;
	            this.testStepExpectedOutput = "Should verify the font color of "+id + " is "+ value ;

	            this.executionRemarks = "Verify whether font color of "+id+ " is " + value;
	            this.failureReason = "";

	            // Unlike the background label, this one carries no count, so repeated font checks
	            // share the same label text.
	            this.testStepScreenShotLabel = "Verify whether font color of "+id+ " is " + value;
	            this.testStepStartTime = new Date(System.currentTimeMillis());

	            VerifyFontColour_count ++;

	            Identity identity = getIdentity(id);

	            // As in the background check, an unresolved id fails without a fresh screenshot
	            // and reuses the previous testStepScreenShotPath.
	            if (identity == null){
	                testStepObservedOutput = "Could not resolve "+id;
	                failureReason = "Could not resolve "+id;
	                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                return false;
	            }

	            // This is the same wait as in the background check. Absence is reported with a
	            // screenshot and false.
	            boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier , identity.IdentifierIndex, defaultWaitTime);

	            if(!isElementFound){
	                testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                testStepObservedOutput = "Could not find an Element: "+id;
	                failureReason = "Could not find an Element: "+id;
	                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
	                return false;
	            }

	            if (identity.IdentifierZone.equals("NATIVE")) { //If it is a Native element
	                //seetest instrumentation for Native Element
	                String GetFontColour = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "textColor");
	                if (GetFontColour.equals(value)) {
	                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                    testStepObservedOutput = "Verification of font color of "+id+ " is " + value + " succeeded";
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	                    return true;
	                } else {
	                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                    testStepObservedOutput = "Verification of font color of "+id+ " is " + value + " failed";
	                    // failureReason stays "" on a mismatch, so only the observed output
	                    // records the failure.
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	                    return false;
	                }
	            } else if(identity.IdentifierZone.equals("WEB")){ //If it is Web element
	                //Seetest Instrumentation for WEB
	                String[] IdentifierElementArr = identity.Identifier.split("=");
	                String av = "\'"+IdentifierElementArr[1].toString()+"\'";
	                // As with background color, the computed color comes back in rgb() form, so
	                // value must be given in that form to match.
	                String Script = "var element = document.querySelector("+av+");var result=window.getComputedStyle(element,null).color;";
	                String ElementFontColour = seetestClient.hybridRunJavascript("", 0, Script);
	                if(ElementFontColour.equals(value)){
	                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                    testStepObservedOutput = "Verification of font color of "+id+ " is " + value + " succeeded";
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	                    return true;
	                }else{
	                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                    testStepObservedOutput = "Verification of font color of "+id+ " is " + value + " failed";
	                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	                    return false;
	                }
	            } else {
	                testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	                testStepObservedOutput = "Could not verify whether font color of "+id+ " is " + value;
	                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	                return false;
	            }
	        } catch(Exception e){
	            e.printStackTrace();
	            testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	            testStepObservedOutput = "Could not verify whether font color of "+id+ " is " + value;
	            failureReason = "Exception: " + e.getMessage();
	            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	            return false;
	        }
	    }
	}
