package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.Connection;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.mobile.NetworkConnection;

/**
 * Keyword steps that take screenshots, check orientation and connections, and
 * quit the browser on an Appium driver.
 */
public class Keywords_JUnit_Appium {

    // Counters used to number repeated steps of the same keyword.
    private int currentscreenorientation_count=1;
    private int setwificonnection_count=1;
    private int cscreen_count=1;
    private int removeallconnection=1;
    private int currentdeviceconnection=1;
    private int setairplanemode_count=1;
    private int setallconnection=1;

    //Test case details
    String testCaseName;
    String testCaseDesc;
    String testCaseScriptQualifiedName;
    String testCaseScriptFileName;
    String testCasePriority;
    //Step details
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
    // Mobile
    protected static AppiumDriver driver;


    /**
     * Passed unchanged to every EvidenceCapture call; this class never assigns it, so it stays
     * null here.
     */
    String runListId=null;

    /**
     * Saves a timestamped PNG under "screenshots", relative to the working directory, and then
     * records a separate evidence screenshot with the step report. It returns true once the driver
     * has produced a screenshot, even if the copy to disk failed.
     */
    @Given("capture screenshot of mobile application in $Location")
    @When("capture screenshot of mobile application in $Location")
    @Then("capture screenshot of mobile application in $Location")
    public boolean captureScreenShot(String Location) {

        try{
            // Location only shapes the step name and description; it does not pick the output
            // folder, which is always "screenshots".
            Location = processStringData(Location);
            testStepName = "Capture screenshot " +Location+" "+ cscreen_count;
            testStepDesc = "Capture screenshot " +Location;
            testStepInput = null;
            testStepExpectedOutput="Screenshot should be captured";
            executionRemarks = "Capture screenshot ";
            failureReason = "";
            testStepScreenShotLabel = "Capture screenshot";
            // The counter advances before any driver call, so a failed capture still uses up its
            // number. The first call is named "Capture screenshot <Location> 1".
            cscreen_count++;
            String destDir = "screenshots";
            testStepStartTime = new Date(System.currentTimeMillis());

            try {

                // A driver that does not implement TakesScreenshot throws ClassCastException here,
                // and the catch below reports it as a failed step.
                File scrFile = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
                // hh is the 12-hour clock and aa the AM/PM marker, so a capture at 14:07:09 ends
                // in "__02_07_09PM.png". Two captures within the same second get the same name,
                // and the later copy replaces the earlier file.
                DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy__hh_mm_ssaa");
                // mkdirs returns false without throwing when the folder already exists, so
                // repeated steps go on normally; its result is not checked.
                new File(destDir).mkdirs();
                String destFile = dateFormat.format(new Date()) + ".png";
                // A failed copy is only printed and never reported, so the step is still recorded
                // as passed.
                try {
                    FileUtils.copyFile(scrFile, new File(destDir + "/" + destFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }catch(Exception e) {
                testStepObservedOutput="I could not capture screenshot ";
                failureReason = "Exception: " + e.getMessage();
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return false;
            }
            // This evidence screenshot is taken through EvidenceCapture and is separate from the
            // timestamped file saved above.
            testStepObservedOutput="I captured screenshot ";
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return true;
        }catch (Exception e) {
            e.printStackTrace();
            testStepObservedOutput = "I could not capture screenshot";
            failureReason = "Exception: " + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    /**
     * The orientation is only printed to standard output. The step is reported to ConsoleWriter
     * only when reading the orientation throws.
     */
    @Given("verify current screen orientation")
    @When("verify current screen orientation")
    @Then("verify current screen orientation")
    public boolean verifyscreenorientation() {

        try{

            testStepName = "Verify current screen orientation "+ currentscreenorientation_count;
            testStepDesc = "verify current screen orientation ";
            testStepInput = null;
            testStepExpectedOutput="verification of Finding current screen orientation";
            executionRemarks = "Verify current screen orientation";
            failureReason = "";
            testStepScreenShotLabel = "Verify current screen orientation";
            // The counter advances before getOrientation is called, so a failed read still uses up
            // its number.
            currentscreenorientation_count++;
            testStepStartTime = new Date(System.currentTimeMillis());
            System.out.println("*--*--*-- Current screen orientation Is : "+driver.getOrientation());
            return true;

        }catch (Exception e) {
            e.printStackTrace();
            testStepObservedOutput = "I could not find current screen orientation";
            failureReason = "Exception: " + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }

    }
    @Given("verify current connection of device")
    @When("verify current connection of device")
    @Then("verify current connection of device")
    public boolean verifygetConnection() {
        // Connection control is Android-only here. Any other driver, and a null driver, since
        // instanceof is false for null, goes to the else branch instead of throwing.
        if (driver instanceof AndroidDriver) {
                try{
                    testStepName = "Verify current connection of device "+ currentdeviceconnection;
                    testStepDesc = "Verify current connection of device ";
                    testStepInput = null;
                    testStepExpectedOutput="Verification of current connection of device ";
                    executionRemarks = "Verify current connection of device";
                    failureReason = "";
                    testStepScreenShotLabel = "Verify current connection of device";
                    currentdeviceconnection++;
                    testStepStartTime = new Date(System.currentTimeMillis());
                    // The connection is printed but not compared with any expected value, so this
                    // step passes whenever the call returns.
                    System.out.println("--- Current device connection is--- : "+ ((AndroidDriver) driver).getConnection());
                    return true;
                }catch (Exception e) {
                    e.printStackTrace();
                    testStepObservedOutput = "I could not find current connection of device";
                    failureReason = "Exception: " + truncateMessage(e.getMessage());
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                    return false;
                }

        }else{
            // Non-Android drivers always fail this step. The counter is not advanced here, so the
            // next Android step reuses the same number.
            testStepName = "Verify current connection of device "+ currentdeviceconnection;
            testStepDesc = "Verify current connection of device ";
            testStepInput = null;
            testStepExpectedOutput="Verification of current connection of device succeeded";
            executionRemarks = "Verify current connection of device";
            failureReason = "Not applicable for this platform";
            testStepStartTime = new Date(System.currentTimeMillis());
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    @Given("remove all connection from device")
    @When("remove all connection from device")
    @Then("remove all connection from device")
    public boolean RemoveallConnection() {
        // Connection.NONE cuts the device's network, so later steps that need the device online
        // will fail until a connection is set again. Success returns true without writing a step
        // report.
        if (driver instanceof AndroidDriver) {
            try{
                testStepName = "remove all connection from device "+ removeallconnection;
                testStepDesc = "remove all connection from device ";
                testStepInput = null;
                testStepExpectedOutput="verification of removing all connection from device succeeded";
                executionRemarks = "remove all connection from device";
                failureReason = "";
                testStepScreenShotLabel = "remove all connection from device";
                removeallconnection++;
                testStepStartTime = new Date(System.currentTimeMillis());
                ((AndroidDriver) driver).setConnection(Connection.NONE);
                return true;
            }catch (Exception e) {
                e.printStackTrace();
                testStepObservedOutput = "I could not remove all connection from device";
                failureReason = "Exception: " + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return false;
            }
        }else {
            // Non-Android drivers always fail this step, and the counter is not advanced.
            testStepObservedOutput="Not applicable for this platform";
            failureReason = "Not applicable for this platform";
            testStepStartTime = new Date(System.currentTimeMillis());
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    @Given("set all connections")
    @When("set all connections")
    @Then("set all connections")
    public boolean SetallConnection() {
        if (driver instanceof AndroidDriver) {
            try{
                // There is no space before the counter, so the first step is named "Set all
                // connections1".
                testStepName = "Set all connections" + setallconnection;
                testStepDesc = "Set all connections" ;
                testStepInput = null;
                testStepExpectedOutput="Verification of set all connections to device";
                executionRemarks = "Set all connections";
                failureReason = "";
                testStepScreenShotLabel =   "Set all connections" ;
                setallconnection++;
                testStepStartTime = new Date(System.currentTimeMillis());
                ((AndroidDriver) driver).setConnection(Connection.ALL);
                // The evidence screenshot is taken after the connection change, so it shows the
                // device in its new state.
                testStepObservedOutput = "Set all connections Performed";
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return true;
            }catch (Exception e) {
                e.printStackTrace();
                testStepObservedOutput = "I could not set all connection to device";
                failureReason = "Exception: " + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return false;
            }
        }else{
            // Non-Android drivers always fail this step, and the counter is not advanced.
            testStepObservedOutput="Not applicable for this platform";
            failureReason = "Not applicable for this platform";
            testStepStartTime = new Date(System.currentTimeMillis());
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }

    }
    @Given("set wifi connection")
    @When("set wifi connection")
    @Then("set wifi connection")
    public boolean Setwificonnection() {
        if (driver instanceof AndroidDriver) {
            try{

                // The counter advances before setConnection, so a failed switch still uses up its
                // number.
                testStepName = "Set wifi connection "+ setwificonnection_count;
                testStepDesc = "Set wifi connection ";
                testStepInput = null;
                testStepExpectedOutput="Verification of set wifi connection";
                executionRemarks = "Set wifi connection";
                failureReason = "";
                testStepScreenShotLabel = "Set wifi connection";
                setwificonnection_count++;
                testStepStartTime = new Date(System.currentTimeMillis());
                ((AndroidDriver) driver).setConnection(Connection.WIFI);
                // Success means only that setConnection returned without throwing; the resulting
                // connection is not read back.
                testStepObservedOutput="Verification of set wifi connection succeeded";
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return true;
            }catch (Exception e) {
                e.printStackTrace();
                testStepObservedOutput = "I could not set wifi connection";
                failureReason = "Exception: " + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return false;
            }
        }else{
            // Non-Android drivers always fail this step, and the counter is not advanced.
            testStepObservedOutput="Not applicable for this platform";
            failureReason = "Not applicable for this platform";
            testStepStartTime = new Date(System.currentTimeMillis());
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    @Given("set airplane mode")
    @When("set airplane mode")
    @Then("set airplane mode")
    public boolean setAirplaneMode() {
        if (driver instanceof AndroidDriver) {
            try{
                // There is no space before the counter, so the first step is named "Set airplane
                // mode1".
                testStepName = "Set airplane mode" +setairplanemode_count;
                testStepDesc = "Set airplane mode";
                testStepInput = null;
                testStepExpectedOutput="Verification of set airplane mode";
                executionRemarks = "Set airplane mode";
                failureReason = "";
                testStepScreenShotLabel = "Set airplane mode";
                setairplanemode_count++;
                testStepStartTime = new Date(System.currentTimeMillis());
                // Casts to Selenium's NetworkConnection rather than using the AndroidDriver
                // Connection calls of the other steps. A driver that does not implement it throws
                // ClassCastException, which the catch reports as a failed step.
                NetworkConnection mobileDriver = (NetworkConnection) driver;
                // Switches only when the device is not already in airplane mode, so the step
                // passes both when it changes the mode and when the mode was already set.
                if(mobileDriver.getNetworkConnection() != NetworkConnection.ConnectionType.AIRPLANE_MODE)
                    mobileDriver.setNetworkConnection(NetworkConnection.ConnectionType.AIRPLANE_MODE);
                testStepObservedOutput = "Set Airplane Mode Performed";
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return true;
            }catch (Exception e) {
                e.printStackTrace();
                testStepObservedOutput = "I could not set airplane mode";
                failureReason = "Exception: " + truncateMessage(e.getMessage());
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
                return false;
            }
        }else {
            // Non-Android drivers always fail this step, and the counter is not advanced.
            testStepObservedOutput="Not applicable for this platform";
            failureReason = "Not applicable for this platform";
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }
    }

    /**
     * This method is used to quit the browser
     */
    @Given("quit browser")
    @When("quit browser")
    @Then("quit browser")
    public boolean quitbrowser() {
        try{
            // There is no counter, so every quit step in a run carries the same name.
            testStepName = "Quit Browser";
            testStepDesc = "Quit Browser";
            testStepInput = null;
            testStepExpectedOutput="Quit browser performed";
            executionRemarks = "Quit browser";
            failureReason = "";
            testStepStartTime = new Date(System.currentTimeMillis());
            testStepScreenShotLabel = "Quit Browser";
            // The driver is static, so quitting ends the session for every instance of this class
            // that shares it, and later steps in any instance will fail until a new driver is
            // assigned.
            driver.quit();
            testStepObservedOutput="Quit browser performed";
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return true;
        }catch (Exception e) {
            // A failure to quit is reported as a failed step, but the driver reference is left in
            // place.
            e.printStackTrace();
            testStepObservedOutput = "I could not quit browser";
            failureReason = "Exception: " + truncateMessage(e.getMessage());
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
            return false;
        }
    }


}
