package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.Main;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.atf.taf.testdata.TAFTestDataManager;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;
import java.net.URL;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import org.jbehave.core.annotations.BeforeStories;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.DesiredCapabilities;
import com.hcl.ers.atsg.script.utils.Identity;
import io.appium.java_client.TouchAction;
import io.appium.java_client.android.AndroidKeyCode;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import io.appium.java_client.MobileElement;
import io.appium.java_client.android.Connection;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import org.apache.commons.io.FileUtils;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.Alert;
import org.openqa.selenium.ScreenOrientation;
import org.openqa.selenium.support.ui.Select;
import java.util.List;
import java.util.Locale;

/**
 * JBehave keyword steps that drive an Appium session and report each step
 * through the console writer.
 */
public class Keywords_JUnit_Appium {
	/**
	 * Each counter starts at 1, is appended to its step's name and is then incremented. This gives
	 * repeated uses of a keyword distinct step names within a run. vnvlessthanorequal_count has no
	 * initializer and so starts at 0.
	 */
	private int go_to_website_count = 1, Shouldsee_count = 1, fillfield_count = 1, doubleclick_count = 1, click_JScount = 1,
			click_count = 1, closekeyboard_count = 1, mhoverover_count = 1, unlockdevice = 1, lockdevice = 1, moverclick_count = 1, moverdoubclick_count = 1,
			pressHomePage_count = 1, getvalele_count = 1, portcurrentscreenorientation = 1, setradipbtn_count = 1, Setdate_Count = 1,
			startActivity_count = 1, togglelocationServices_count = 1, pressbackPage_count = 1, setcheckbx_count = 1, vvequal_count = 1, reset_application = 1,
			vvcontains_count = 1, vvstartwith_count = 1, vvendwith_count = 1, vnvequal_count = 1, currentscreenorientation_count = 1, vnvgthan_count = 1,
			vnvgthanorequal = 1, vnvlessthan_count = 1, switchtab_count = 1, fileupload_count = 1, vnvlessthanorequal_count, setwificonnection_count = 1,
			vfontclr_count = 1, vfnttype_count = 1, vfntsize_count = 1, vbgcolor_count = 1, cscreen_count = 1, scrollele_count = 1, scrollbycoord_count = 1,
			scroltocoord_count = 1, shouldseeele_count = 1, seekbar_count = 1, setrating_count = 1, presskeycodewithMetaTest_count = 1,
			scrollbtmpage_count = 1, scrolltoppage_count = 1, goframe_count = 1, goparent_count = 1, launchbrwsertime_count = 1, aa_count = 1,
			clear_count = 1, removeallconnection = 1, dalert_count = 1, valertequal_count = 1, valertcontain_count = 1, valertswith_count = 1, valertewith_count = 1,
			vptitleequal_count = 1, vptitlecontain_count = 1, landcurrentscreenorientation = 1, vptitleewith_count = 1, vptitleswith_count = 1, refreshpage_count = 1,
			currentdeviceconnection = 1, goback_count = 1, gofwd_count = 1, contextclick_count = 1, listmove_count = 1, verify_currActivity = 1, selectbyvt_count = 1,
			selectbyVal_count = 1,  selectbyind_count = 1, Settime_Count = 1, dselitembyvt_count = 1,dselitembyval_count = 1,dselitembyind_count = 1,deselall_count = 1,
			danddrop_count = 1, selected_count = 1, checked_count = 1, tapswitchbutton_count = 1, ddropbyaxis_count = 1, clickandhold_count = 1, devicecontext_count = 1,
			enable_count = 1, display_count = 1, btnnclick_count = 1, releasehold_count = 1, cvtupper_count = 1, addcookie_count = 1, delcookie_count = 1, delcookies_count = 1,
			vercookie_count = 1,verfiydevicelock = 1,mveoffset_count = 1,valueverify_count = 1,getattribute_count = 1, gocell_count = 1,verify_appInstalled = 1,
			selele_count = 1,hidekeyboard_count = 1,sellist_count = 1,launbrowser_count = 1,waitforpageload = 1,visibilityofElement = 1,verifyNoOfElements_count = 1,
			readTextOfElements_count = 1,verifySizeOfElements_count = 1,isChecked_count = 1,setairplanemode_count = 1,ClearData_count = 1,CloseBrowser_count = 1,
			setallconnection = 1,launchbrowser_count = 1,SelectList_count = 1,isvisible_count = 1, GoToPage_count = 1, WaitPageLoad_count = 1,
			readTextOfElement_count = 1;	

	Properties identifiersprop = null;
	String chromePath = null;
	Actions action = null;
	DesiredCapabilities caps;
	LoggingPreferences logPrefs;
	String runListId = null;
	String dependentfilespath = null;
	TAFTestDataManager tafTestDataManager = null;
	TAFObjectRepositoryManager tafObjectRepositoryManager = null;
	
	/**
	 * Set to empty strings so that steps run before beforeStory1 report empty names rather than
	 * null.
	 */
	public Keywords_JUnit_Appium() {
		
		
		testCaseName = "";
		testCaseDesc = "";
		
		
	}

	/**
	 * This runs once before all stories. It must fetch the driver before any step runs, because
	 * the steps dereference the static driver. If the driver is null, each step fails inside its
	 * try and is reported as a failure.
	 */
	@BeforeStories
	public void beforeStory() 
	{
		Main.getMain();
		driver = Main.getAppiumDriver();
		
		// Used only for logging. A null driver also takes the last branch, because instanceof is
		// false for null.
		if (driver instanceof AndroidDriver) {
			System.out.println("Android driver initialized");
		} else if (driver instanceof IOSDriver) {
			System.out.println("IOS driver initialized");
		} else {
			System.out.println("Driver not initialized");
		}
		
		Main.getMain();
		identifiersprop = Main.getIdentifiersPropertyFile();
		Main.getMain();
		runListId = Main.getRunlistId();
		Main.getMain();
		Screenshotpath =Main.getEvidencePath(); 
		Main.getMain();
		dependentfilespath = Main.getdependentFilesPath();
		Main.getMain();
		tafTestDataManager = Main.getTafTestDataManager();
		Main.getMain();
		tafObjectRepositoryManager = Main.getTafObjectRepositoryManager();
	}

	/**
	 * uponGivenStory = false keeps a nested given story from overwriting the outer story's test
	 * case name and description.
	 */
	@BeforeStory(uponGivenStory = false)
	public void beforeStory1(@Named("storyname") String storyname, 
			@Named("storydesc") String storydesc) {

		testCaseName = storyname;
		testCaseDesc = storydesc;
	
	}
	/**
	 * The same phrase is bound to Given, When and Then so the keyword works in any position of a
	 * scenario.
	 */
	@Given("go to website $webSiteURL")
	@When("go to website $webSiteURL")
	@Then("go to website $webSiteURL")
	public boolean GoToWebSite(String webSiteURL) {

		try {
			// This runs inside the try, so a resolution failure is reported as a failed step. At
			// that point the step fields still hold the values the previous step left.
			webSiteURL=processStringData(webSiteURL);
			// The counter is appended straight after the URL with no separator. For example, URL
			// "abc" with count 1 gives " Go to website abc1".
			testStepName = " Go to website " + webSiteURL
					+ go_to_website_count;
			testStepDesc = " Go to website " + webSiteURL;
			testStepInput = webSiteURL;
			testStepExpectedOutput = "go to website " + webSiteURL + " ";
			executionRemarks = "go to website" + webSiteURL;
			failureReason = "";
			testStepScreenShotLabel = "Go to Website";
			// The counter is bumped before the driver call, so a step that fails still uses up its
			// number.
			go_to_website_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			driver.get(webSiteURL);
			// The screenshot is taken after navigation and before reporting, so the evidence shows
			// the loaded page.
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
			testStepObservedOutput ="go to "+ webSiteURL + " performed ";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
					testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput ="could not go to web site "+ webSiteURL;
			failureReason = "Exception: "+truncateMessage(e.getMessage());

			// An exception thrown by this capture is not caught and leaves the method instead of
			// returning false.
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);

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

@Given("go to page $WebPage")
@When("go to page $WebPage")
@Then("go to page $WebPage")
public boolean GoToPage(String WebPage) {
    
    try {
    	 WebPage=processStringData(WebPage);
    	testStepName = "Go to page "+WebPage+" " + GoToPage_count;
        testStepDesc = "Go to page "+WebPage;
        testStepInput = WebPage;
        testStepExpectedOutput = "Should go to page "+WebPage;
        executionRemarks = "Go to page "+WebPage ;
        failureReason = "";
        testStepStartTime = new Date(System.currentTimeMillis());
        testStepScreenShotLabel = "Go to page\t" +WebPage;
        GoToPage_count++;
        driver.get(WebPage);
        testStepObservedOutput = "Could go to page " + WebPage ;
        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                testStepDesc, testStepInput, testStepExpectedOutput,
                testStepObservedOutput, testStepScreenShotPath, true,
                testStepStartTime, new Date(System.currentTimeMillis()),
                executionRemarks, failureReason, testStepScreenShotLabel,
                testCaseScriptQualifiedName, testCaseScriptFileName,
                testCasePriority);

        return true;

    } catch (Exception e) {
        e.printStackTrace();
        testStepObservedOutput = "Could not go to page " + WebPage ;
        failureReason = "Exception: " + e.getMessage();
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

@Given("wait for page load to happen within $timeval")
@When("wait for page load to happen within $timeval")
@Then("wait for page load to happen within $timeval")

public boolean WaitPageLoad(String waittime)
{

    int newwaitTime = 0;
    try {
        // A non-numeric value throws here and is reported as a failed step.
        newwaitTime = processIntData(waittime);
        // The raw text is used in the name, not the parsed value. For example, "10" with count 1
        // gives "Wait for page load to happen within 10 seconds1".
        testStepName = "Wait for page load to happen within " + waittime + " seconds" +WaitPageLoad_count;
        testStepDesc = "Wait for page load to happen within "+ waittime + " seconds";
        testStepInput = String.valueOf(waittime);
        testStepExpectedOutput = "Page should be loaded within " + waittime + " seconds";
        executionRemarks = "Wait for page load to happen within " + waittime + " seconds";
        failureReason = "";
        testStepObservedOutput = "Page loaded within " + waittime + " seconds";
        testStepScreenShotLabel = "wait for page load to happen within " + waittime + " seconds"; 
        testStepStartTime = new Date(System.currentTimeMillis());
        WaitPageLoad_count++;
        // This only sets the page load limit for later navigations in this session; it does not
        // wait itself. The limit stays in force until it is set again.
        driver.manage().timeouts().pageLoadTimeout(newwaitTime, TimeUnit.SECONDS);
        testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
        testStepObservedOutput = "wait for page load to happen within " + waittime + " seconds" + " Performed";
        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
        return true;
    } catch (Exception e) {
        e.printStackTrace();
        testStepObservedOutput = "Wait for page load to happen within " + waittime + " seconds" + " not Performed";
        failureReason = "Exception: " + truncateMessage(e.getMessage());
        testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
        return false;
    }
}


@Given("launch browser $name")
@When("launch browser $name")
@Then("launch browser $name")
public boolean launchbrowser(String webSiteURL) {

	try {
		webSiteURL=processStringData(webSiteURL);
		// For example, "abc" with count 2 gives "Launch browserabc 2".
		testStepName = "Launch browser" +webSiteURL +" " + launchbrowser_count;
		testStepDesc = "Launch browser" +webSiteURL;
		testStepInput = webSiteURL;
		testStepExpectedOutput = "Browser should be launched ";
		executionRemarks = "Launch browser";
		failureReason = "";
		testStepScreenShotLabel = "Launch browser";
		launchbrowser_count++;
		testStepStartTime = new Date(System.currentTimeMillis());
		
		// These capabilities are fixed and do not depend on the step argument.
		DesiredCapabilities capabilities= new DesiredCapabilities();
		capabilities.setCapability("deviceName", "MOTO G 2");
		capabilities.setCapability("platformName", "Android");
		capabilities.setCapability("browserName", "Chrome");
		capabilities.setCapability("platformVersion", "5.0.2");
		capabilities.setCapability("appPackage", "com.android.chrome");
		capabilities.setCapability("appActivity", "com.google.android.apps.chrome.ChromeTabbedActivity");	
		// This replaces the static driver shared by every instance, so all later steps use the new
		// session. The session held before is not quit here. The URL parameter is not passed to
		// the driver; it only appears in the step labels. The Appium server is the one the run
		// names in appiumServerURL.
		driver = new AndroidDriver(new URL(System.getProperty("appiumServerURL", "http://203.0.113.10/iLCM/login")), capabilities);
		testStepScreenShotPath = EvidenceCapture
				.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
		testStepObservedOutput ="Launch browser performed ";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
				testStepDesc, testStepInput, testStepExpectedOutput,
				testStepObservedOutput, testStepScreenShotPath, true,
				testStepStartTime, new Date(System.currentTimeMillis()),
				executionRemarks, failureReason, testStepScreenShotLabel,
				testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority);

		return true;

	} catch (Exception e) {
		e.printStackTrace();
		testStepObservedOutput ="could not launch browser "+webSiteURL;
		failureReason = "Exception: "+truncateMessage(e.getMessage());

		testStepScreenShotPath = EvidenceCapture
				.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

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

@Given("verify current activity is $activityname")
@When("verify current activity is $activityname")
@Then("verify current activity is $activityname")
public boolean getCurrentActivity(String activityname) {

	// Only AndroidDriver offers currentActivity; other platforms take the else branch.
	if (driver instanceof AndroidDriver) {

		try {
			activityname=processStringData(activityname);
			testStepName = "Verify current activity is " + activityname;
			testStepDesc = "Verify current activity is " + activityname;
			testStepInput = activityname;
			testStepExpectedOutput = "Verify current activity is "+activityname+" ";
			executionRemarks = "Verify current activity is "+activityname;
			failureReason = "";
			testStepScreenShotLabel = "Verify current activity is "+activityname;
			// This counter is not part of the step name, so repeated checks of the same activity
			// share one name.
			verify_currActivity++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// The activity name must match exactly, case included.
			boolean status = activityname.equals(((AndroidDriver) driver).currentActivity());
			if(status){
			testStepObservedOutput ="Verify current activity is "+activityname+" performed";
			}else{
				testStepObservedOutput ="Verify current activity is "+activityname+" not performed";
			}
			// No screenshot is taken on this path, so the path reported is whatever the last step
			// set.
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
					testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, status,
					testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return status;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "could not verify current activity of running application ";
			failureReason = "Exception: "+truncateMessage(e.getMessage());

			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
					testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}
	} else {
		try {
			// A failure here is only printed; the step is still reported below with the unresolved
			// name.
			activityname = processStringData(activityname);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		testStepName = "verify current activity is " + activityname;
		testStepDesc = "verify current activity is " + activityname;
		// The observed output and screenshot label are not reset on this path and carry over from
		// the previous step.
		testStepInput = null;
		testStepExpectedOutput = "verify current activity is "+activityname+"performed";
		executionRemarks = "verify current activity is "+activityname;
		failureReason = "Not applicable for this platform";
		testStepStartTime = new Date(System.currentTimeMillis());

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

	
	    

	/**
	 * Every step overwrites these fields before reporting, so steps on one instance must run one
	 * at a time or their reports mix.
	 */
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
	String Screenshotpath;
	Date testStepStartTime;
	Date testStepEndTime;
	ConsoleWriter taf;
	/**
	 * This driver is static and shared by every instance. It is set in beforeStory and replaced by
	 * launchbrowser.
	 */
	protected static AppiumDriver driver;
	static  Dimension size;


	@Given("set seekbar $element with percentage of $percentage")
	@When("set seekbar $element with percentage of $percentage")
	@Then("set seekbar $element with percentage of $percentage")
	public boolean setSeekBar(String element, String percentage) {
		// percentage input should be between 0 and 100
		try {

			// The name is built before the increment below, so the first call gives "... 50 1" and
			// the second gives "... 50 2".
			testStepName = "Set seekbar with percentage of " + percentage + " " + seekbar_count;

			testStepDesc = "Set seekbar with percentage of " + percentage;

			testStepInput = (element + " , " + percentage);

			testStepExpectedOutput = "Set seekbar with percentage of " + percentage + " ";

			executionRemarks = "Set seekbar with percentage of " + percentage;

			// Cleared so a failure reason from an earlier step is not reported again on success.
			failureReason = "";

			testStepScreenShotLabel = "Set seekbar with percentage of " + percentage;

			seekbar_count++;

			testStepStartTime = new Date(System.currentTimeMillis());

			// Percent to fraction, for example "25" gives 0.25. Nothing here clamps the value, so
			// "150" gives 1.5. This parse is outside the inner try, so a bad value is handled by
			// the outer catch.
			double val = this.processDoubleData(percentage) / 100.0;

			// code for setting the seek bar

			try {
				// Only a missing element is caught in this inner block, which gives it its own
				// observed message. Every other exception goes to the outer catch.
				Identity identity = this.getIdentity(element);
				WebElement ele = findElement(identity.IdentifierType, identity.Identifier);

				int startX = ele.getLocation().getX();

				System.out.println(startX);

				// This is the element's width, not a right-edge coordinate.
				int endX = ele.getSize().getWidth();

				System.out.println(endX);

				// The press and the move both use the element's top y, so the drag stays on one
				// horizontal row.
				int yAxis = ele.getLocation().getY();

				// The int cast truncates. A 400-pixel width at 0.25 gives 100, and a 301-pixel
				// width at 0.125 gives 37 (from 37.625).
				int moveToXDirectionAt = (int) (endX * val);

				TouchAction act = new TouchAction(driver);

				// Presses at the element's left edge, drags to the computed x, and lifts.
				act.press(startX, yAxis).moveTo(moveToXDirectionAt, yAxis).release().perform();
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + element;
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return false;
			}

			// The screenshot is taken after the gesture so the evidence shows the moved bar.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			testStepObservedOutput = "Set seekbar with percentage of" + percentage + " performed ";

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return true;

		} catch (Exception e) {

			e.printStackTrace();
			testStepObservedOutput = "count not set seekbar with percentage of" + percentage;

			failureReason = "Exception: " + truncateMessage(e.getMessage());

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}

	}

	@Given("verify application $appname is installed")
	@When("verify application $appname is installed")
	@Then("verify application $appname is installed")
	public boolean verifyApplicationInstalled(String appname) {

		try {

			// Processed before the report fields are built, so names and the installed check both
			// use the processed value.
			appname = processStringData(appname);

			testStepName = "Verify application" + appname + "is installed";

			testStepDesc = "Verify application" + appname + "is installed";

			testStepInput = appname;

			testStepExpectedOutput = "Verify current application is " + appname + " installed ";

			executionRemarks = "Verify application" + appname + "is installed";

			failureReason = "";

			testStepScreenShotLabel = "Verify application" + appname + "is installed";

			verify_appInstalled++;

			testStepStartTime = new Date(System.currentTimeMillis());

			boolean installed = driver.isAppInstalled(appname);
			if (installed) {

				testStepObservedOutput = "verify application  " + appname + " is installed been performed";

			} else {

				testStepObservedOutput = "verify application " + appname + " is installed been not performed";
			}

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, installed, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return installed;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "could not verify if the current application is installed";

			failureReason = "Exception: " + truncateMessage(e.getMessage());

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}
	}

	@Given("press back button using android keycode")
	@When("press back button using android keycode")
	@Then("press back button using android keycode")
	public boolean pressBackPage() {
		// Key codes are sent only through AndroidDriver. On any other driver no key is sent and
		// the step is reported as failed.
		if (driver instanceof AndroidDriver) {
			try {

				testStepName = "Press back button using android keycode";

				testStepDesc = "Press back button using android keycode";

				testStepInput = null;

				testStepExpectedOutput = "Press back using android keycode";

				executionRemarks = "Press back using android keycode";

				failureReason = "";

				testStepScreenShotLabel = "Press back using android keycode";

				pressbackPage_count++;

				testStepStartTime = new Date(System.currentTimeMillis());

				((AndroidDriver) driver).pressKeyCode(AndroidKeyCode.BACK);

				testStepObservedOutput = "Press back using android keycode Performed";

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return true;

			} catch (Exception e) {
				e.printStackTrace();
				testStepObservedOutput = "I could not press back using android keycode button";
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return false;
			}
		} else {
			testStepName = "Press back button using android keycode";

			testStepDesc = "Press back button using android keycode";

			testStepInput = null;

			testStepExpectedOutput = "Press back using android keycode";

			executionRemarks = "Press back using android keycode";

			failureReason = "Not applicable for this platform";

			testStepStartTime = new Date(System.currentTimeMillis());

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}

	}

	@Given("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@When("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	@Then("change date $dd $MMM $YYYY at $element1 $element2 $element3")
	public boolean SetDate(String dd, String MMM, String YYYY, String element1, String element2, String element3) {
		try {
			// The parsed day appears only in the expected output. The raw dd is what gets typed
			// and what the other texts show.
			int day = processIntData(String.valueOf(dd));
			MMM = this.processStringData(MMM);

			// The result is discarded. An exception thrown from this call fails the step through
			// the catch below.
			processIntData(String.valueOf(YYYY)).intValue();

			testStepName = "Change date " + dd + " Month " + MMM + " Year" + YYYY + Setdate_Count;

			testStepDesc = "Change date " + dd + " Month " + MMM + " Year" + YYYY;

			testStepInput = dd + " , " + MMM + "," + element1 + "," + YYYY + "," + element2 + " " + element3;

			testStepExpectedOutput = "Change date " + day + " Month " + MMM + " Year" + YYYY + " performed";

			executionRemarks = "Change date " + dd + " Month " + MMM + " Year" + YYYY;

			failureReason = "";

			testStepScreenShotLabel = "Change date " + dd + " Month " + MMM + " Year" + YYYY;

			Setdate_Count++;

			testStepStartTime = new Date(System.currentTimeMillis());

			// code for setting the date

			Identity identity1 = this.getIdentity(element1);

			Identity identity2 = this.getIdentity(element2);

			Identity identity3 = this.getIdentity(element3);

			// All three elements are located before any field is edited. If any one is missing,
			// the step fails with no field changed.
			WebElement ele1 = findElement(identity1.IdentifierType, identity1.Identifier);

			WebElement ele2 = findElement(identity2.IdentifierType, identity2.Identifier);

			WebElement ele3 = findElement(identity3.IdentifierType, identity3.Identifier);

			// Each field is cleared first so the typed value replaces its content instead of
			// appending to it.
			ele1.clear();

			ele1.sendKeys(dd);

			ele2.clear();

			ele2.sendKeys(MMM);

			ele3.clear();

			ele3.sendKeys(YYYY);

			testStepObservedOutput = "change date " + dd + " Month " + MMM + " Year" + YYYY
					+ " performed successfully";

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not change date";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;

		}

	}

	@Given("change time $hour $minute $AP at $element1 $element2 $element3")
	@When("change time $hour $minute $AP at $element1 $element2 $element3")
	@Then("change time $hour $minute $AP at $element1 $element2 $element3")
	public boolean SetHour(String hour, String minute, String AP, String element1, String element2, String element3) {
		try {

			// Only AP is processed. Hour and minute are typed and reported exactly as given.
			AP = this.processStringData(AP);

			testStepName = "Change time $hour $minute $AP" + Settime_Count;

			testStepDesc = "Change time " + hour + " Minute " + minute + " AP " + AP;

			testStepInput = hour + " , " + minute + "," + AP + "," + element1 + "," + element2 + " " + element3;

			testStepExpectedOutput = "Change time " + hour + " Minute " + minute + " AP " + AP + " performed";

			executionRemarks = "Change time " + hour + " Minute " + minute + " AP " + AP;

			failureReason = "";

			testStepScreenShotLabel = "Change time " + hour + " Minute " + minute + " AP " + AP;

			Settime_Count++;

			testStepStartTime = new Date(System.currentTimeMillis());

			// code for setting the time

			Identity identity1 = this.getIdentity(element1);

			Identity identity2 = this.getIdentity(element2);

			Identity identity3 = this.getIdentity(element3);

			// All three elements are located before typing, so a missing one fails the step before
			// any keys are sent.
			WebElement ele1 = findElement(identity1.IdentifierType, identity1.Identifier);

			WebElement ele2 = findElement(identity2.IdentifierType, identity2.Identifier);

			WebElement ele3 = findElement(identity3.IdentifierType, identity3.Identifier);

			// Unlike SetDate, these fields are not cleared, so keys go into whatever text each
			// field already holds.
			ele1.sendKeys(hour);

			ele2.sendKeys(minute);

			ele3.sendKeys(AP);

			testStepObservedOutput = "Change time " + hour + " Minute " + minute + " AP " + AP
					+ " performed successfully";

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {

			e.printStackTrace();
			testStepObservedOutput = "I could not chamge time";

			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return false;

		}

	}

	@Given("press home page")
	@When("press home page")
	@Then("press home page")
	public boolean pressHomePage() {
		// Same platform rule as the back button. HOME is sent only through AndroidDriver.
		if (driver instanceof AndroidDriver) {

			try {

				testStepName = "Press home page";

				testStepDesc = "Press home page";

				testStepInput = null;

				testStepExpectedOutput = "Press home page";

				executionRemarks = "Press home page";

				failureReason = "";

				testStepScreenShotLabel = "Press home page";

				pressHomePage_count++;

				testStepStartTime = new Date(System.currentTimeMillis());

				((AndroidDriver) driver).pressKeyCode(AndroidKeyCode.HOME);

				testStepObservedOutput = "Press home page Performed";

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return true;

			} catch (Exception e) {
				e.printStackTrace();
				testStepObservedOutput = "I could not press home page button";
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);

				return false;
			}
		} else {
			testStepName = "Press home page";

			testStepDesc = "Press home page";

			testStepInput = null;

			testStepExpectedOutput = "Press home page";

			executionRemarks = "Press home page";

			failureReason = "Not applicable for this platform";

			testStepStartTime = new Date(System.currentTimeMillis());

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return false;
		}

	}

	@Given("reset application")
	@When("reset application")
	@Then("reset application")
	public boolean resetApplication() {
		try {

			testStepName = "Reset application";

			testStepDesc = "Reset application";

			testStepInput = null;

			testStepExpectedOutput = "Reset application should be performed";

			executionRemarks = "Reset application";

			failureReason = "";

			testStepScreenShotLabel = "Reset application";

			reset_application++;

			// Start time is taken right before the reset, so the step's duration covers the driver
			// call and the screenshot.
			testStepStartTime = new Date(System.currentTimeMillis());

			driver.resetApp();

			// Captured after the reset so the evidence shows the app's reset state.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			testStepObservedOutput = "reset application action been performed";

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "could not reset application ";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return false;
		}

	}


	/**
	 * One method serves Given, When and Then, so the phrase can appear in any story position.
	 * Returns true only when the driver call and the pass report both complete. Any exception is
	 * reported as a failed step and yields false.
	 */
	@Given("run application in background $timeunit seconds")
	@When("run application in background $timeunit seconds")
	@Then("run application in background $timeunit seconds")

	public boolean runApplicationInBackground(String timeunit) {

		try {
			// String.valueOf turns a null argument into the text "null" instead of throwing, so
			// null reaches processIntData as text rather than as a null reference.
			int seconds = processIntData(String.valueOf(timeunit));

			this.testStepName = "Run application in background " + timeunit + "seconds";
			this.testStepDesc = "Run application in background " + timeunit + "seconds";
			this.testStepInput = timeunit;
			this.testStepExpectedOutput = "Run application in background ";
			this.executionRemarks = "Run application in background";
			this.failureReason = "";
			this.testStepScreenShotLabel = "Run application in background";
			go_to_website_count++;

			// The start time is taken after the step fields are set and just before the driver
			// call. The reported duration therefore covers the background run and the screenshot.
			this.testStepStartTime = new Date(System.currentTimeMillis());

			driver.runAppInBackground(seconds);

			// The screenshot is captured before assertStep so the report carries its path.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			this.testStepObservedOutput = "run application in background ";

			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "Run application in background: Successful ";
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * This step reports nothing through ConsoleWriter. InterruptedException from the sleep
	 * propagates to the caller instead of being caught.
	 */
	@Given("wait for $timeunit seconds")
	@When("wait for $timeunit seconds")
	@Then("wait for $timeunit seconds")
	public void waitforaction(String timeunit) throws InterruptedException {
		// Starts at 0 so that a parse failure, which is only printed, leaves a defined duration
		// and the sleep returns at once.
		int seconds = 0;
		try {

			seconds = processIntData(String.valueOf(timeunit));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Converts seconds to milliseconds; for example, "5" gives 5000. The product is an int, so
		// inputs above 2147483 overflow. A negative result makes Thread.sleep throw
		// IllegalArgumentException.
		int time_interval = seconds * 1000;
		Thread.sleep(time_interval);

	}

	/**
	 * option is matched ignoring case against "case-sensitive" and "case-insensitive". The title
	 * is then compared exactly or ignoring case to match.
	 */
	@Given("verify page title is $test using $option comparison")
	@When("verify page title is $test using $option comparison")
	@Then("verify page title is $test using $option comparison")
	public boolean verifyTitle(String test, String option) {
		try {

			// Both inputs are processed before any report text is built, so names, descriptions
			// and labels show the processed values.
			test = processStringData(test);
			option = processStringData(option);

			// The counter is read here and incremented only afterwards, so the first title check
			// of a story is numbered 1.
			this.testStepName = "Verify page title is " + test + " using " + option + " comparison "
					+ vptitleequal_count + "";
			this.testStepDesc = "Verify page title is " + test + " using " + option + " comparison";
			this.testStepInput = " " + test + " , " + option + "";
			this.testStepExpectedOutput = "verification of whether page title is " + test + " using " + option
					+ " comparison succeeded";
			this.executionRemarks = "verify page title is " + test + " using " + option + " comparison";
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = "Verify page title is " + test + " using " + option + " comparison";

			vptitleequal_count++;

			// The inner catch reports a missing element as its own failure. Any other exception
			// falls through to the outer catch, which also records a failed step and returns
			// false.
			try {
				if (option.equalsIgnoreCase("case-sensitive")) {

					String title_value = driver.getTitle();
					System.out.println(title_value);

					if (title_value.equals(test)) {
						this.testStepObservedOutput = "vefication of whether page title is " + test + " using " + option
								+ " comparison succeeded";
					} else {
						this.testStepObservedOutput = "vefication of whether page title is " + test + " using " + option
								+ " comparison failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
								this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
								this.testStepObservedOutput, this.testStepScreenShotPath, false,
								this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks,
								this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}

				} else if (option.equalsIgnoreCase("case-insensitive")) {

					String title_value = driver.getTitle();
					System.out.println(title_value);

					// equalsIgnoreCase folds case character by character, so "Home" and "HOME"
					// both pass.
					if (title_value.equalsIgnoreCase(test)) {
						this.testStepObservedOutput = "Verification of whether page title is " + test + " using "
								+ option + " comparison succeeded";
					} else {
						this.testStepObservedOutput = "Verification of whether page title is " + test + " using "
								+ option + " comparison failed";
						ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
								this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
								this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime,
								new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
								this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
								testCasePriority);
						return false;
					}

				}
			} catch (NoSuchElementException e) {

				this.testStepObservedOutput = "I could not find element " + test;
				this.failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "I could not verify whether page title is " + test + " using " + option
					+ " comparison";
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * Same reporting pattern as verifyTitle, with a substring check on the title.
	 */
	@Given("verify page title contains $test")
	@When("verify page title contains $test")
	@Then("verify page title contains $test")
	public boolean verifyTitlecontain(String test) {
		try {

			test = processStringData(test);

			// The counter is appended before being incremented, so the first contains check is
			// numbered 1.
			this.testStepName = "Verify page title contains " + test + " " + vptitlecontain_count + "";
			this.testStepDesc = "Verify page title contains " + test + "";
			this.testStepInput = test;
			this.testStepExpectedOutput = "Verification of whether page title contains " + test + " ";
			this.executionRemarks = "Verify page title contains " + test + "";
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = "Verify page title contains " + test + "";
			vptitlecontain_count++;
			try {

				String title_value = driver.getTitle();
				System.out.println(title_value);

				// contains is case-sensitive, and an empty expected text always matches.
				if (title_value.contains(test)) {
					this.testStepObservedOutput = "Verification of whether page title contains " + test
							+ " succeeded";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
				}

				else {
					this.testStepObservedOutput = "Verification of whether page title contains " + test + " failed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				}
			} catch (NoSuchElementException e) {

				this.testStepObservedOutput = "I could not find element " + test;
				this.failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "I could not verify page title contains " + test;
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * Same reporting pattern as verifyTitle, with a prefix check on the title.
	 */
	@Given("verify page title starts with $test")
	@When("verify page title starts with $test")
	@Then("verify page title starts with $test")
	public boolean verifyTitlestartwith(String test) {
		try {

			test = processStringData(test);

			// The counter is appended before being incremented, so the first starts-with check is
			// numbered 1.
			this.testStepName = "Verify page title starts with " + test + " " + vptitleswith_count + "";
			this.testStepDesc = "Verify page title starts with " + test + "";
			this.testStepInput = test;
			this.testStepExpectedOutput = "verification of whether value of  page title starts with " + test + " ";
			this.executionRemarks = "verified whether page title starts with " + test;
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = "verified page title starts with " + test;
			vptitleswith_count++;

			try {

				String title_value = driver.getTitle();
				System.out.println(title_value);

				// startsWith is case-sensitive, and an empty prefix always matches.
				if (title_value.startsWith(test)) {
					this.testStepObservedOutput = "Verification of whether value of  page title starts with " + test
							+ " succeeded";
				}

				else {
					this.testStepObservedOutput = "Verification of whether value of  page title starts with " + test
							+ " failed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				}
			} catch (NoSuchElementException e) {

				this.testStepObservedOutput = "I could not find element " + test;
				this.failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "I could not verifiy value of page title starts with " + test;
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}


	/**
	 * Each keyword is registered under Given, When and Then with the same text, so it can be used
	 * in any part of a scenario. Exceptions raised by the step are caught and reported through
	 * ConsoleWriter as a failed step, and the method returns false instead.
	 */
	@Given("verify page title ends with $test")
	@When("verify page title ends with $test")
	@Then("verify page title ends with $test")
	public boolean verifyTitlesendwith( String test) {		
		try
		{
			// The processed value, not the raw step argument, is used both in the step text and in
			// the comparison.
			test = processStringData(test);
			testStepName = "Verify page title  ends with "+test+" "+vptitleewith_count;
			testStepDesc = "Verify page title  ends with "+test;
			testStepInput = test;
			testStepExpectedOutput = "Verification of whether value of page title  ends with "+test+" ";
			executionRemarks = "Verify whether page title  ends with "+test;
			failureReason = "";
			// The start time is taken before the driver call, so the reported duration covers the
			// action and the screenshot capture.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify whether page title  ends with "+test;
			vptitleewith_count++;
			try
			{
				String title_value = driver.getTitle();
				System.out.println(title_value);
				// endsWith is case-sensitive and an empty expected value always matches, so an
				// empty argument passes as long as the title is not null. A null title throws
				// NullPointerException, which the outer catch reports as a failed step.
				if(title_value.endsWith(test))
				{
					testStepObservedOutput = "Verification of whether value of page title  ends with "+test+" succeeded";
				}
				else
				{
					testStepObservedOutput = "Verification of whether value of page title  ends with "+test+" failed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			catch(NoSuchElementException e)
			{
				testStepObservedOutput = "I could not find element "+ test;
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepObservedOutput = "I could not verifiy  value of page title  ends with "+test;
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public boolean refreshPage() 
	{	
		try
		{			
			testStepName = "Refresh current page "+refreshpage_count;
			testStepDesc = "Refresh current page";
			// This keyword takes no argument, so no input is recorded.
			testStepInput = null;
			testStepExpectedOutput = "Refresh current page";
			executionRemarks = "Refresh current page";
			failureReason = "";
			testStepScreenShotLabel = "Refresh current page";
			refreshpage_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// Refresh runs after the step fields are set, so a failure here is reported under this
			// step's name.
			driver.navigate().refresh();
			testStepObservedOutput = "refreshed current page peformed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			// The stack trace goes to standard error, while the truncated message is what gets
			// recorded as the failure reason.
			e.printStackTrace();			
			testStepObservedOutput = "I could not refresh current page ";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		return false;	
		}
	}

	@Given("set toggle location services")
	@When("set toggle location services")
	@Then("set toggle location services")
	public boolean setToggleLocationservices() {	
		// toggleLocationServices exists only on AndroidDriver. Any other driver is reported as a
		// failed step with the reason "Not applicable for this platform", and no screenshot is
		// taken.
		if(driver instanceof AndroidDriver)
		{	try
		{	
			// Unlike the other keywords, this step name carries no counter, so repeated calls
			// produce the same name.
			testStepName = "Set toggle location services";
			testStepDesc = "Set toggle location services";
			testStepInput = null;
			testStepExpectedOutput = "Set toggle location services";
			executionRemarks = "Set toggle location services";
			failureReason = "";
			testStepScreenShotLabel = "Set toggle location services";
			// This counter is incremented but is not part of the step name.
			togglelocationServices_count++;

			testStepStartTime = new Date(System.currentTimeMillis());
			((AndroidDriver)driver).toggleLocationServices();
			testStepObservedOutput = "set toggle location services Performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();			
			testStepObservedOutput = "I could not set toggle location services";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}
	else
	{
		testStepName = "Set toggle location services";
		testStepDesc = "Set toggle location services";
		testStepInput = null;
		testStepExpectedOutput = "Set toggle location services Performed";
		executionRemarks = "Set toggle location services";
		failureReason = "Not applicable for this platform";
		// The start and end times are both taken here, so this step reports almost no duration.
		testStepStartTime = new Date(System.currentTimeMillis());
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	return false;
	}
	}
	@Given("go back")
	@When("go back")
	@Then("go back")
	public boolean navigateBack() {

	try
	{
			testStepName = "Go back "+goback_count;
			testStepDesc = "Go back";
			testStepInput = null;
			testStepExpectedOutput = "Go back should be performed";
			executionRemarks = "Go back";
			failureReason = "";
			testStepScreenShotLabel = "Go back";
			goback_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// This is reported as performed whenever the call returns without an exception.
			driver.navigate().back();			
			testStepObservedOutput = "Go back performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
	}
	catch(Exception e)
	{
		e.printStackTrace();
			testStepObservedOutput = "I could not go back";
			failureReason = "Exception: " + truncateMessage(e.getMessage());		
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	return false;	
	}
	}

	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public boolean goForward() {	

		try
		{	
			testStepName = "Go forward "+gofwd_count;
			testStepDesc = "Go forward";
			testStepInput = null;
			testStepExpectedOutput = "Go forward should be performed";
			executionRemarks = "Go forward";
			failureReason = "";
			testStepScreenShotLabel = "Go forward";
			gofwd_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			// This is reported as performed whenever the call returns without an exception.
			driver.navigate().forward();			
			testStepObservedOutput = "Go forward performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepObservedOutput = "I could not navigate forward";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		return false;	
		}
	}

	@Given("select list $Location")
	@When("select list $Location")
	@Then("select list $Location")
	public boolean selectList( String Location) {	
		try
		{
			testStepName = "Select List "+Location+" "+sellist_count;
			testStepDesc = "Select List "+Location;
			// The location name is recorded as the input as given, without the processStringData
			// step used for titles.
			testStepInput = Location;
			testStepExpectedOutput = "Select List "+Location;
			executionRemarks = "Select List "+Location;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select List "+Location;
			sellist_count++;
			try
			{
				Identity identity = getIdentity(Location);
				// A null identity for the location is reported as a failed step without a
				// screenshot.
				if(identity!=null)
				{
					// The locator type and value come from the identity looked up for the location
					// name given in the step.
					WebElement listButton = findElement(identity.IdentifierType, identity.Identifier);
					if(listButton!=null){
						// moveToElement and click are built into one action, so the pointer moves
						// to the element before clicking it.
						action  = new Actions(driver);			
						action = action.moveToElement(listButton).click();
						action.build().perform();
						// The pause means the screenshot taken next is captured at least 2000 ms
						// after the click. An interruption during the pause goes to the outer
						// catch and is reported as a failure.
						Thread.sleep(2000);
					}					
					testStepObservedOutput = "Selected List "+Location;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;
				}
				else
				{
					testStepObservedOutput = "I could not go to element "+Location;
					failureReason = "I could not go to element "+Location;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}

			}
			catch(NoSuchElementException e)
			{
				testStepObservedOutput = "I could not find element "+ Location;
				// This keeps the full exception message, unlike the keywords that pass it through
				// truncateMessage.
				failureReason = "Exception: " + e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepObservedOutput = "I could not Select List "+Location;
			failureReason = "Exception: " + e.getMessage();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;		
		}
	}


			/**
			 * The same phrase is registered under Given, When and Then so a story may use it after
			 * any keyword. Passes only if the element becomes visible within waitTime seconds.
			 */
			@Then("check visibility of element $id within $waitTime seconds")
			@Given("check visibility of element $id within $waitTime seconds")
			@When("check visibility of element $id within $waitTime seconds")
			public boolean ShouldSeeVisibilityofElement(String id,String waitTime){

				try {
					int waitSeconds;
					waitSeconds = processIntData(String.valueOf(waitTime));
					testStepName = "Check visibility of element "+id+" within "+waitTime+"seconds"+visibilityofElement; 
					testStepDesc = "Check visibility of element "+id+" within "+waitTime+"seconds";
					testStepInput = id+" , "+waitTime;
					testStepExpectedOutput = "Check visibility of element "+id+" within "+waitTime+"Seconds ";
					executionRemarks = "Check visibility of element "+id+" within "+waitTime+"seconds";
					failureReason = "";
					testStepScreenShotLabel = "Check visibility of element "+id;
					Shouldsee_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());

					WebElement element = null;
					// The timeout is in seconds; the wait polls until the element is visible or
					// throws TimeoutException, which the outer catch reports as a failed step.
					WebDriverWait wait = new WebDriverWait(driver, waitSeconds);
					Identity identity = getIdentity(id);
					// An unresolved id fails at once, before any wait and without taking a
					// screenshot.
					if(identity == null) {
						testStepObservedOutput = "I could not resolve "+id;
						failureReason = "I could not resolve "+id;
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false;
					}
					// Any IdentifierType not listed here leaves element null, so the step reaches
					// the failing branch below without waiting at all.
					switch(identity.IdentifierType) {
					case "id":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.id(identity.Identifier)));
						break;
					case "name":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name(identity.Identifier)));
						break;
					case "className":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.className(identity.Identifier)));
						break;
					case "tagName":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName(identity.Identifier)));
						break;
					case "xpath":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(identity.Identifier)));
						break;
					case "linkText":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText(identity.Identifier)));
						break;
					case "partialLinkText":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.partialLinkText(identity.Identifier)));
						break;
					case "cssSelector":
						element = wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(identity.Identifier)));
						break;
					}
										
					// The null check covers the unmatched locator type; a successful wait has
					// already returned a visible element.
					boolean isElementFound = (!(element == null) && element.isDisplayed()) ; 
					
					if (isElementFound) {
							testStepObservedOutput = "Check visibility of element "+id;
							testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return true;
					}
					else {
						// Reached only for an unmatched locator type, since a timeout goes to the
						// catch instead.
						testStepObservedOutput = "I could not check visibility of element "+id;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false;
					}
				}
				catch(Exception e) {
					// Every failure, timeout included, is reported with the exception message plus
					// a screenshot; if the capture itself throws, the exception leaves the method
					// and nothing is reported.
					e.printStackTrace();
					testStepObservedOutput = "I could not see "+id;
					failureReason = "Exception: "+truncateMessage(e.getMessage());
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			
			/**
			 * Swipes horizontally left to right across the vertical middle of the screen.
			 */
			@Given("swipe right")
			@When("swipe right")
			@Then("swipe right")
			public boolean swipeRight() {

				try {
					
					testStepName = "Swipe right "+gofwd_count;
					testStepDesc = "Swipe right";
					testStepInput = null;
					testStepExpectedOutput = "Swipe right should be performed";
					executionRemarks = "Swipe right";
					failureReason = "";
					testStepScreenShotLabel = "Swipe right";
					gofwd_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());
					
					
					int rstartx,rstarty,rendx;
					// swipe across the middle of the screen from 20% to 80% of its width
					Dimension size = driver.manage().window().getSize();
					// For a 1080x1920 screen this gives startx 216, endx 864 and y 960, keeping
					// both ends clear of the screen edges.
					rstartx = (int) (size.width * 0.20);
					rendx = (int) (size.width * 0.80);
					rstarty = size.height / 2;
					
					// Same y at both ends makes the gesture purely horizontal; the last argument
					// is the swipe duration in milliseconds.
					driver.swipe(rstartx, rstarty, rendx, rstarty, 1000);
					
					testStepObservedOutput = "Swipe right performed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;


				}
				catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not swipe right";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			/**
			 * Mirror of swipeRight: moves right to left across the vertical middle of the screen.
			 */
			@Given("swipe left")
			@When("swipe left")
			@Then("swipe left")
			public boolean swipeLeft() {

				try {
					
					testStepName = "Swipe left";
					testStepDesc = "Swipe left";
					testStepInput = null;
					testStepExpectedOutput = "Swipe left should be performed";
					executionRemarks = "Swipe left";
					failureReason = "";
					testStepScreenShotLabel = "Swipe left";
					goback_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());
					int startx, starty, endx;
					// swipe across the middle of the screen from 80% to 20% of its width
					Dimension size = driver.manage().window().getSize();
					// For a width of 1080 this starts at x 864 and ends at x 216.
					startx = (int) (size.width * 0.80);
					endx = (int) (size.width * 0.20);
					starty = size.height / 2;
					
					driver.swipe(startx, starty, endx, starty, 1000);
					
					testStepObservedOutput = "Swipe left performed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;


				}

				catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not swipe left";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			/**
			 * Accepts a popup by clicking the element the given name resolves to; no alert API is
			 * used, so the popup must be reachable as an ordinary element.
			 */
			@Given("accept popup $element")
			@When("accept popup $element")
			@Then("accept popup $element")
			
			public boolean acceptPopup(String element) {

				try {
					
					testStepName = "Accept popup "+aa_count;
					testStepDesc = "Accept popup ";
					testStepInput = null;
					testStepExpectedOutput = "Accept alert should be performed";
					executionRemarks = "Accept popup";
					failureReason = "";
					testStepScreenShotLabel = "Accept popup";
					aa_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());

					Identity identity = getIdentity(element);
					// If the name does not resolve, identity is null and this line throws
					// NullPointerException, which the catch reports as a failed step.
					WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
					Element.click();
					
					testStepObservedOutput = "accept popup performed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;

				}catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not accept popup";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}		
			
			/**
			 * Dismisses a popup the same way acceptPopup accepts one: by clicking the resolved
			 * element.
			 */
			@Given("dismiss popup $element")
			@When("dismiss popup $element")
			@Then("dismiss popup $element")
			public boolean dismisspopup(String element) {

				try {
					
					testStepName = "Dismiss popup "+dalert_count;
					testStepDesc = "Dismiss popup ";
					testStepInput = null;
					testStepExpectedOutput = "Dismiss popup should be performed";
					executionRemarks = "Dismiss popup";
					failureReason = "";
					testStepScreenShotLabel = "Dismiss popup";
					dalert_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());

					Identity identity = getIdentity(element);
					// An unresolved name throws NullPointerException here and is reported as a
					// failure by the catch.
					WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
					 Element.click();
					testStepObservedOutput = "Dismiss alert performed ";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;

				}catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not dismiss popup ";
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			
			/**
			 * Replaces the text of a field with value after processing it through
			 * processStringData.
			 */
			@Given("fill field $id with $value")
			@When("fill field $id with $value")
			@Then("fill field $id with $value")
			public boolean FillField(String id, String value) {

				try {
					// Processed before the report strings are built, so the report shows the value
					// actually typed.
					value = processStringData(value);
					testStepName = "Fill field "+id+" with "+value+" "+fillfield_count;
					testStepDesc = "Fill field "+id+" with "+value;
					testStepInput = id+" , "+value;
					testStepExpectedOutput = "I filled "+id+" with value "+value;
					executionRemarks = "Fill field "+id+" with "+value;
					failureReason = "";
					testStepScreenShotLabel = "Fill field "+id;
					fillfield_count += 1;
					testStepStartTime = new Date(System.currentTimeMillis());
					WebElement fillField;
					try {
						Identity identity = getIdentity(id);
						fillField = findElement(identity.IdentifierType, identity.Identifier);
						
						// Cleared first so that sendKeys replaces existing text instead of
						// appending to it.
						fillField.clear();
						
						fillField.sendKeys(value);						
						testStepObservedOutput = "I filled "+id+" with value "+value;						
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return true;
					}
					catch(NoSuchElementException e) {
						testStepObservedOutput = "I could not find element "+id;
						failureReason = "Exception: "+truncateMessage(e.getMessage());
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
							
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false;
					}				
				}
				catch(Exception e) {
					e.printStackTrace();
					testStepObservedOutput = "I could not fill "+id;
					failureReason = "Exception: "+truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}

	
	/**
	 * Waits up to waitTime seconds for the element to be present, then passes only if it is also
	 * displayed. Every outcome is reported through ConsoleWriter.assertStep, and the same pass or
	 * fail is returned.
	 */
	@Given("I should see $id within $waitTime seconds")
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	public boolean ShouldSee(String id, String waitTime){
		
		Integer waitSeconds;
		boolean isElementFound=false;
		try{
			waitSeconds=processIntData(waitTime);
			testStepName=new StringBuilder("I should see ").append(id).append(" within ")
			.append(waitTime).append("Seconds").append(Shouldsee_count).toString();
			testStepDesc= new StringBuilder("I should see ").append(id).append(" within ")
			.append(waitTime).append("Seconds").toString();
			testStepInput=id;
			testStepExpectedOutput=new StringBuilder("I should see ").append(id)
			.append(" within ").append(waitTime).append("Seconds").toString();
			executionRemarks= new StringBuilder("I should see ").append(id)
			.append(" within ").append(waitTime).append("seconds").toString();
			// Reset on every step so a failure reason from an earlier step is not reported with
			// this one.
			failureReason="";
			testStepScreenShotLabel= new StringBuilder("I should see ").append(id).toString();
			Shouldsee_count=Shouldsee_count+1;
			testStepStartTime= new Date(System.currentTimeMillis());
			WebElement element=null;
			Identity identity;
			// The timeout is in seconds. The wait is built before the identity is resolved, so a
			// bad waitTime fails the step even when the id would resolve.
			WebDriverWait wait = new WebDriverWait(driver,waitSeconds);
			identity= getIdentity(id);
			if (identity==null) {
				testStepObservedOutput=new StringBuilder("I could not resolve ").append(id).toString();
				failureReason=new StringBuilder("I could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// Only these identifier type strings are matched, case-sensitively. Any other type
			// skips the wait, leaves element null, and the step is reported as not seen.
			switch(identity.IdentifierType){
				case "id":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.id(identity.Identifier)));
					break;
				case "xpath":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(identity.Identifier)));
					break;
				case "name":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.name(identity.Identifier)));
					break;
				case "linkText":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.linkText(identity.Identifier)));
					break;
				case "partialLinkText":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.partialLinkText(identity.Identifier)));
					break;
				case "cssSelector":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(identity.Identifier)));
					break;
				case "className":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.className(identity.Identifier)));
					break;
				case "tagName":
					element = wait.until(ExpectedConditions.presenceOfElementLocated(By.tagName(identity.Identifier)));
					break;
				default:
					break;
				}
			// presenceOfElementLocated only guarantees the element exists in the tree. The
			// isDisplayed check additionally requires it to be visible.
			isElementFound= element!=null && element.isDisplayed(); 
			if(isElementFound==true){
				testStepObservedOutput=new StringBuilder("I Should see ").append(id).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return true;
			}
			else{
				testStepObservedOutput=new StringBuilder("I Should not see ").append(id).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput=new StringBuilder("I could not see ").append(id).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
	
	/**
	 * Resolves id to an identity, finds the element, and clicks it. Unresolved ids, missing
	 * elements and other exceptions are each reported as failures with their own observed output.
	 */
	@Given("click $id")
	@When("click $id")
	@Then("click $id")
	public boolean Click(String id){
		try{
			testStepName=new StringBuilder("Click ").append(id).append(" ")
			.append(click_count).toString();
			testStepDesc= new StringBuilder("Click ").append(id).toString();
			testStepInput=id;
			testStepExpectedOutput=new StringBuilder("I clicked ").append(id)
			.toString();
			executionRemarks= new StringBuilder("Click ").append(id)
			.toString();
			failureReason="";
			testStepScreenShotLabel= new StringBuilder("Click ").append(id).toString();
			click_count=click_count+1;
			testStepStartTime= new Date(System.currentTimeMillis());
			WebElement clickTarget;
			Identity identity;
			try{
				identity= getIdentity(id);
				if (identity==null) {
					testStepObservedOutput=new StringBuilder("I could not resolve ").append(id).toString();
					failureReason=new StringBuilder("I could not resolve ").append(id).toString();
					testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
							testStepName, testStepDesc, testStepInput, 
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				// Only NoSuchElementException is handled by the inner catch. Anything else thrown
				// while finding or clicking reaches the outer catch and is reported as "could not
				// click".
				clickTarget=findElement(identity.IdentifierType, identity.Identifier);
				clickTarget.click();
			}
			catch(NoSuchElementException e){
				testStepObservedOutput=new StringBuilder("I could not find element ").append(id).toString();
				failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepObservedOutput=new StringBuilder("I clicked ").append(id).toString();
			// The screenshot is taken after the click, so the evidence shows the screen the click
			// led to.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;		
		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput=new StringBuilder("I could not click ").append(id).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	 }
	
	
	/**
	 * The step text names its argument $location while the parameter is id. The step name, input
	 * and messages all use that argument.
	 */
	@Given("clear field $location")
	@When("clear field $location")
	@Then("clear field $location")
	public boolean clearFiled(String id){
		try{
			
			testStepName=new StringBuilder("Clear ").append(id).append(" ")
			.append(clear_count).toString();
			testStepDesc= new StringBuilder("Clear ").append(id).toString();
			testStepInput=id;
			testStepExpectedOutput=new StringBuilder("I cleared ").append(id).toString();
			executionRemarks= new StringBuilder("Clear ").append(id).toString();
			failureReason="";
			testStepScreenShotLabel= new StringBuilder("Clear ").append(id).toString();
			clear_count=clear_count+1;
			testStepStartTime= new Date(System.currentTimeMillis());
			WebElement clickTarget;
			Identity identity;
			try{
				identity=getIdentity(id);
				if (identity==null) {
					testStepObservedOutput=new StringBuilder("I could not resolve ").append(id).toString();
					failureReason=new StringBuilder("I could not resolve ").append(id).toString();
					testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
							testStepName, testStepDesc, testStepInput, 
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				// Only NoSuchElementException is handled by the inner catch. Any other failure
				// during lookup or clear falls to the outer catch and is reported as "could not
				// clear".
				clickTarget=findElement(identity.IdentifierType, identity.Identifier);
				clickTarget.clear();
			}
			catch(NoSuchElementException e){
				testStepObservedOutput=new StringBuilder("I could not find element ").append(id).toString();
				failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepObservedOutput=new StringBuilder("I cleared ").append(id).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;					
		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput=new StringBuilder("I could not clear ").append(id).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given("read value from field $location")
	@When("read value from field $location")
	@Then("read value from field $location")
	public void readTextValue(String location){
		try{
			
			testStepName=new StringBuilder("Read text of given element ").append(location)
			.append(" ").append(readTextOfElement_count).toString();
			testStepDesc= new StringBuilder("Read text of given element ").append(location).toString();
			testStepInput=location;
			testStepExpectedOutput="Should read text of given element";
			executionRemarks= "Read text of given element";
			failureReason="";
			testStepStartTime= new Date(System.currentTimeMillis());
			testStepScreenShotLabel= "Read text of element";
			readTextOfElement_count=readTextOfElement_count+1;
			// Stays null on the early-return paths below, so getAttribute is only reached after a
			// successful lookup.
			WebElement clickTarget = null;
			Identity identity;
			String actual_value =null;
			try{
				identity= getIdentity(location);
				if (identity==null) {
					testStepObservedOutput=new StringBuilder("I could not resolve ").append(location).toString();
					failureReason=new StringBuilder("I could not resolve ").append(location).toString();
					testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
							testStepName, testStepDesc, testStepInput, 
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return;
				}
				clickTarget=findElement(identity.IdentifierType, identity.Identifier);
			}
			catch(NoSuchElementException e){
				testStepObservedOutput=new StringBuilder("I could not find element ").append(location).toString();
				failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
						testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return;
			}
			// The value attribute is tried first because input fields hold their current entry
			// there rather than in their text. A failure here is swallowed so the text fallback
			// still runs.
			try{
				actual_value = clickTarget.getAttribute("value");
			}
			catch (Exception exception){
				// fall back to the element text below
			}
			// Only null triggers the fallback. An empty value attribute is kept as-is and is not
			// replaced by the element text.
			if(actual_value==null){
				actual_value=clickTarget.getText();
			}
			
			testStepObservedOutput=new StringBuilder("Following is the text of given element: ").append(actual_value).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return;					
		}
		catch(Exception e){
			testStepObservedOutput=new StringBuilder("I could not read the text of element ").append(location).toString();
			failureReason=new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, 
					testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return;
		}
	}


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

	
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public boolean verifynumericValueEqual(String id, String value)
	{
		try{  	  
			  // The counter suffix keeps repeated uses of this step apart in the report. With id
			  // "total" and value "5", the second call is named "Verify numeric value of total is
			  // equal to 5 2".
			  testStepName = "Verify numeric value of " + id + " is equal to " + value + " " +vnvequal_count;
     	 	  testStepDesc = "Verify numeric value of " + id + " is equal to " + value;
     	 	  testStepInput = value;
     	      testStepExpectedOutput = "Verification of whether numeric value of " + id + " is equal to " + value + " succeeded";
     	      executionRemarks = "Verify numeric value of " + id + " is equal to " + value;
     	      failureReason = "";
     	      // The start time is taken before the element lookup, so the recorded duration
     	      // includes finding and reading the element.
     	      testStepStartTime = new Date(System.currentTimeMillis());
     	 	  testStepScreenShotLabel = "Verify numeric value of " + id + " is equal to " + value;
     	 	  // Incremented after the name is built, so the name carries the count before this
     	 	  // call.
     	 	  vnvequal_count++;
			  try{			
			Identity          identity = getIdentity(id);
			WebElement        element  = findElement(identity.IdentifierType, identity.Identifier);
			// The expected value is parsed before the element's value is read. A
			// NumberFormatException from either parse lands in the inner catch below and is
			// reported as an invalid value of the expected input.
			double expected_value = processDoubleData(value);
			String actual_value = null;
			try{
			// Any exception from reading the attribute is swallowed so that the text fallback
			// below still gets a chance.
			actual_value = element.getAttribute("value");
			}catch(Exception e){}
			// fall back to the element text when there is no value attribute
			if(actual_value == null)
			actual_value = element.getText();
			double double_value   = processDoubleData(actual_value);
			
			// The comparison is on the parsed doubles with exact ==, so no tolerance is applied.
			if(expected_value == double_value){
				testStepObservedOutput = "Verification of whether numeric value of " + id + " is equal to " + value + " succeeded";
      	 	}
		else{
			testStepObservedOutput = "Verification of whether numeric value of " + id + " is equal to " + value + " failed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
			}
		
		  }catch(NumberFormatException e){
			  // The inner catch returns at once, so a parse failure is recorded only once, as a
			  // failure.
			  testStepObservedOutput = "Invalid numeric value " + value;
     	      failureReason = "Exception: " + truncateMessage(e.getMessage());
     	      testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
     	      return false;
		  }
		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		return true;   
		  
		  }
		  catch(Exception e)
		  {
			  // Catches lookup failures from getIdentity or findElement and anything else not
			  // handled inside, and records them as a failed step.
			  e.printStackTrace();
			  testStepObservedOutput = "I could not verify numeric value of " + id + " is equal to " + value;
	     	  failureReason = "Exception: " + truncateMessage(e.getMessage());
	     	  testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	     	    return false;
		  }
	}
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public boolean verifynumericValuegreaterthan(String id, String value)
	{
		try{
     	 	  // Same counter scheme as the equality check, using its own counter, so equality and
     	 	  // greater-than steps are numbered independently.
     	 	  testStepName = "Verify numeric value of " + id + " is greater than " + value + " " +vnvgthan_count;
     	 	  testStepDesc = "Verify numeric value of " + id + " is greater than " + value;
     	 	  testStepInput = value;
     	      testStepExpectedOutput = "Verification of whether numeric value of " + id + " is greater than " + value + " succeeded";
     	      executionRemarks = "Verify numeric value of " + id + " is greater than " + value;
     	      failureReason = "";
     	      // The start time is taken before the lookup, so the duration includes finding and
     	      // reading the element.
     	      testStepStartTime = new Date(System.currentTimeMillis());
     	 	  testStepScreenShotLabel = "Verify whether numeric value of " + id + " is greater " + value;
     	 	  vnvgthan_count++;
     	 	  try{	
     	 		     Identity          identity = getIdentity(id);
			WebElement        element  = findElement(identity.IdentifierType, identity.Identifier);
			double expected_value = processDoubleData(value);
			String actual_value = null;
			try{
			actual_value = element.getAttribute("value");
			}catch(Exception e){}
			// fall back to the element text when there is no value attribute
			if(actual_value == null)
			actual_value = element.getText();
			double double_value   = processDoubleData(actual_value);
		
			
			// Strictly greater: equal values take the failure branch, so 10 against an expected 10
			// fails.
			if(double_value > expected_value){
			 testStepObservedOutput = "Verification of whether numeric value of " + id + " is greater than " + value + " succeeded";
         	 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);}else
			 {	 
			 testStepObservedOutput = "Verification of whether numeric value of " + id + " is greater than " + value + " failed";
         	 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			 }
			 
			 
		  }catch(NumberFormatException e){
			  // This handles parse failures the same way as the equality step: it records one
			  // failure and returns false.
			  testStepObservedOutput = "invalid numeric value " + value;
     	      failureReason = "Exception: " + truncateMessage(e.getMessage());
     	     testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
     	      return false;
		  }
     	 	  return true;
		  }
		  catch(Exception e)
		  {
			  e.printStackTrace();
			  testStepObservedOutput = "I could not verify numeric value of " + id + " is greater than " + value;
	     	  failureReason = "Exception: " + truncateMessage(e.getMessage());
	     	  testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
	     	    return false;
		  }
	}
	@Given("scroll to element $Location")
	@When("scroll to element $Location")
	@Then("scroll to element $Location")
	public boolean scrolltoElement(String Location)
	{
		try{
			// The name carries this step's own counter, so repeated scrolls to the same element
			// get distinct names.
			testStepName = "Scroll to element "+Location+" "+ scrollele_count;
     	 	testStepDesc = "Scroll to element "+Location;
     	 	testStepInput = Location;
     	    testStepExpectedOutput = "I scrolled to element "+Location;
     	    executionRemarks = "Scroll to element "+Location;
     	    failureReason = "";
     	    testStepStartTime = new Date(System.currentTimeMillis());
     	 	testStepScreenShotLabel = "Scroll to element "+Location;
     	 	scrollele_count ++;
			try{
				Identity identity = getIdentity(Location);
				new Actions(driver).moveToElement(findElement(identity.IdentifierType, identity.Identifier)).perform();
			}
			catch(NoSuchElementException e){
				 testStepObservedOutput = "I could not find element "+Location;
		     	 failureReason = "Exception: " + truncateMessage(e.getMessage());
		     	 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		     	 return false;
			}
			 testStepObservedOutput = "I scrolled to element "+Location;
			 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
     	 	 return true;
		}
		catch(Exception e)
		  {
			e.printStackTrace();  
		  testStepObservedOutput = "I could not scroll to element "+Location;
	     	 failureReason = "Exception: " + truncateMessage(e.getMessage());
	     	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		  }	   		
        // Reached only from the outer catch, since both paths through the try return.
        return false;
	}
	 @Given("verify device is locked")
	    @When("verify device is locked")
	    @Then("verify device is locked")
	    public boolean verifyDeviceLock() {
			// Lock checks are made only through AndroidDriver. Any other driver gets a failing
			// "Not applicable" record with no screenshot taken.
			if (driver instanceof AndroidDriver) {
			try {
				testStepName = "Verify device is locked";
	     	 	testStepDesc = "Verify device is locked";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Device should be locked";
	     	    executionRemarks = "Verify device is locked";
	     	    failureReason = "";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
	     	 	testStepScreenShotLabel = "Verify device is locked";
	     	 	// Counted for every Android call, whether or not the read then succeeds.
	     	 	verfiydevicelock++;			

		    // Only reads the lock state and never changes it.
		    boolean status		= ((AndroidDriver) driver).isLocked();
	     
					if(status == true){
			        	testStepObservedOutput = "I verified that device is locked";}
					else{
			        	testStepObservedOutput = "I verified that device is not locked";
					}
					
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, status, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			        return status;

				} catch (Exception e) {
					e.printStackTrace();
		        	// Covers a missing lock state as well as driver errors: any exception during
		        	// the read is recorded as a failed step.
		        	testStepObservedOutput = "I could not verify that device is locked or not ";
		        	failureReason = "Exception: " + truncateMessage(e.getMessage());
		        	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
			}
			else{
				// Observed output, screenshot path and screenshot label are not assigned on this
				// path, so the record carries whatever the previous step left in those fields, or
				// null if no step has run on this instance yet.
				testStepName = "Verify device is locked";
	     	 	testStepDesc = "Verify device is locked";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Device should be locked";
	     	    executionRemarks = "Verify device is locked";
	     	    // This reason goes into the record in place of an exception message, since nothing
	     	    // was attempted.
	     	    failureReason = "Not applicable for this platform";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
				
			}
	    }
	    @Given("lock device")
		@When("lock device")
		@Then("lock device")
		public boolean lockDevice()
		{
			// Same platform rule as verifyDeviceLock: only AndroidDriver can lock, and any other
			// driver records a failure without a screenshot.
			if (driver instanceof AndroidDriver) {
	    	try{
	    		testStepName = "Lock device";
	     	 	testStepDesc = "Lock device";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Lock device";
	     	    executionRemarks = "Lock device";
	     	    failureReason = "";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
	     	 	testStepScreenShotLabel = "Lock device";
	     	 	lockdevice++;			
			
				((AndroidDriver) driver).lockDevice();							 
	        	testStepObservedOutput = "I locked the device";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		        
	            return true;
	    	}catch(Exception e){
	    		e.printStackTrace();
	        	testStepObservedOutput = "I could not lock the device ";
	        	failureReason = "Exception: " + truncateMessage(e.getMessage());
	        	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
	    	}
		}
		else{
			testStepName = "Lock device";
     	 	testStepDesc = "Lock device";
     	 	testStepInput = null;
     	    testStepExpectedOutput = "Lock device";
     	    executionRemarks = "Lock device";
     	    // This reason goes into the record in place of an exception message, since nothing was
     	    // attempted.
     	    failureReason = "Not applicable for this platform";
     	    testStepStartTime = new Date(System.currentTimeMillis());
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
			
		}
		}
	    @Given("unlock device")
		@When("unlock device")
		@Then("unlock device")
		public boolean unlockDevice()
		{
			// Same platform rule as lockDevice: only AndroidDriver can unlock, and any other
			// driver records a failure without a screenshot.
			if (driver instanceof AndroidDriver) {
	    	try{
	    		testStepName = "Unlock device";
	     	 	testStepDesc = "Unlock device";
	     	 	testStepInput = null;
	     	    testStepExpectedOutput = "Unlock device";
	     	    executionRemarks = "Unlock device";
	     	    failureReason = "";
	     	    testStepStartTime = new Date(System.currentTimeMillis());
	     	 	testStepScreenShotLabel = "Unlock device";
	     	 	unlockdevice++;			
			
				((AndroidDriver) driver).unlockDevice();							 
	        	testStepObservedOutput = "I unlocked the device";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		        
	            return true;
	    	}catch(Exception e){
	    		e.printStackTrace();
	        	testStepObservedOutput = "I could not unlock the device ";
	        	failureReason = "Exception: " + truncateMessage(e.getMessage());
	        	testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
	    	}
		}
		else{
			testStepName = "Unlock device";
     	 	testStepDesc = "Unlock device";
     	 	testStepInput = null;
     	    testStepExpectedOutput = "Unlock device";
     	    executionRemarks = "Unlock device";
     	    // This reason goes into the record in place of an exception message, since nothing was
     	    // attempted.
     	    failureReason = "Not applicable for this platform";
     	    testStepStartTime = new Date(System.currentTimeMillis());
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
			
		}
		}


	@Given(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@When(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is greater than or equal to $value", priority = 1)
	public boolean verifynumericValuegreaterthanorequal(String id, String value) {
		try {
			testStepName = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).append(" ").append(vnvgthanorequal)
					.toString();
			testStepDesc = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).toString();
			testStepInput = value;
			testStepExpectedOutput = new StringBuilder("Verification of whether numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).append(" succeeded").toString();
			executionRemarks = new StringBuilder("Verify numeric value of ").append(id).append(" is equal to ")
					.append(value).toString();
			// Cleared on every step so a failure reason from an earlier step is not reported with
			// this one.
			failureReason = "";
			// Taken before the element lookup, so the reported duration includes finding the
			// element.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify numeric value of ").append(id).append(" is equal to ")
					.append(value).toString();
			// The counter is appended to testStepName so repeated uses of this step get distinct
			// names. For example, the first call with id "price" and value "5" is named "Verify
			// numeric value of price is greater than or equal to 5 1". It is incremented before
			// the element lookup, so a step that throws still uses up a number.
			vnvgthanorequal++;
			try {
				Identity identity = getIdentity(id);
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);
				double expected_value = processDoubleData(value);
				
                String actual_value=null;
				// Prefer the "value" attribute; fall back to the element text
				try{actual_value=element.getAttribute("value");}catch (Exception exception) {}
				if(actual_value==null){actual_value=element.getText();}
				
				double double_value = processDoubleData(actual_value);

				// Both sides are compared as doubles. For example, a field showing "10.5" with
				// value "10" gives 10.5 >= 10, which passes; "9.99" against "10" fails.
				if (double_value >= expected_value) {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is greater than or equal to ").append(value).append(" succeeded")
							.toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				} else {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is greater than or equal to ").append(value).append(" failed")
							.toString();
					// This step captures a screenshot only when the comparison fails. The passing
					// branch reports whatever path testStepScreenShotPath already holds.
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
				// True means only that the check ran and was reported; a failed comparison still
				// returns true. The pass or fail result goes to ConsoleWriter through the boolean
				// argument. False is returned only when an exception stops the check.
				return true;
			}

			catch (NumberFormatException exception) {
				testStepObservedOutput = new StringBuilder("Invalid numeric value ").append(value).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
						.toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not verify numeric value of ").append(id)
					.append(" is greater than or equal to ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	/**
	 * This pattern has the default priority, so the "less than or equal to" step is tried first
	 * for text that matches both.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public boolean verifynumericValuelessthan(String id, String value) {
		try {
			testStepName = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).append(" ").append(vnvlessthan_count).toString();
			testStepDesc = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).toString();
			testStepInput = value;
			testStepExpectedOutput = new StringBuilder("Verification of whether numeric value of ").append(id)
					.append(" is less than  ").append(value).append(" ").toString();
			executionRemarks = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify numeric value of ").append(id).append(" is less than ")
					.append(value).toString();
			vnvlessthan_count++;
			try {
				Identity identity = getIdentity(id);
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);
				double expected_value = processDoubleData(value);
				
				String actual_value=null;
				try{actual_value=element.getAttribute("value");}catch (Exception exception) {}
				if(actual_value==null){actual_value=element.getText();}
				double double_value = processDoubleData(actual_value);

				// Strict comparison: an element value equal to the expected one fails this step.
				if (double_value < expected_value) {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than  ").append(value).append(" succeeded").toString();
					// This step captures a screenshot on both pass and fail.
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				} else {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than  ").append(value).append(" failed").toString();
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
				return true;
			} catch (NumberFormatException exception) {
				testStepObservedOutput = new StringBuilder("Invalid numeric value ").append(value).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
						.toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not verify whether numeric value of ").append(id)
					.append(" is less than ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	/**
	 * Higher priority makes JBehave try this pattern before the plain "less than" step. Otherwise
	 * "is less than or equal to 5" could also match that step, with $value bound to "or equal to
	 * 5".
	 */
	@Given(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@When(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	@Then(value = "verify numeric value of $id is less than or equal to $value", priority = 1)
	public boolean verifynumericValuelessthanorequalto(String id, String value) {

		try {
			testStepName = new StringBuilder("Verify whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).append(" ").append(vnvlessthanorequal_count)
					.toString();
			testStepDesc = new StringBuilder("Verify whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			// This input records both the id and the value, separated by " , ", unlike the other
			// numeric steps, which record only the value.
			testStepInput = new StringBuilder().append(id).append(" , ").append(value).toString();
			testStepExpectedOutput = new StringBuilder("Verification of whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).append(" ").toString();
			executionRemarks = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			vnvlessthanorequal_count++;
			try {
				Identity identity = getIdentity(id);
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);
				double expected_value = processDoubleData(value);
				String actual_value=null;
				try{actual_value=element.getAttribute("value");}catch (Exception exception) {}
				if(actual_value==null){actual_value=element.getText();}
				
				double double_value = processDoubleData(actual_value);

				// For example, an element value of "5" with value "5" passes here, while the
				// strict less-than step would fail.
				if (double_value <= expected_value) {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than or equal to ").append(value).append(" succeeded")
							.toString();
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				} else {
					testStepObservedOutput = new StringBuilder("Verification of whether numeric value of ")
							.append(id).append(" is less than or equal to ").append(value).append(" failed")
							.toString();
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
				return true;
			} catch (NumberFormatException exception) {
				testStepObservedOutput = new StringBuilder("Invalid numeric value ").append(value).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
						.toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not verify whether numeric value of ").append(id)
					.append(" is less than or equal to ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(exception.getMessage()))
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	@Given("verify element $element is visible")
	@When("verify element $element is visible")
	@Then("verify element $element is visible")
	public boolean isvisible(String element) {

		try {
			testStepName = new StringBuilder("Verify element ").append(element).append(" is visible ")
					.append(isvisible_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(element).append(" is visible").toString();
			testStepInput = element;
			testStepExpectedOutput = new StringBuilder("Element ").append(element).append(" should be visible")
					.toString();
			executionRemarks = new StringBuilder("Verify element ").append(element).append(" is visible").toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify element ").append(element).append(" is visible")
					.toString();
			isvisible_count++;
			Identity identity = getIdentity(element);
			// An identity that does not resolve is reported as a failed step without calling
			// findElement.
			if (identity == null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(element).toString();
				failureReason = new StringBuilder("Could not resolve ").append(element).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			WebElement source_element = findElement(identity.IdentifierType, identity.Identifier);

			// The null checks keep a missing element from throwing here. A null element is
			// reported as not displayed.
			boolean isElementenabled = (source_element != null) && source_element.isEnabled();

			boolean isElementDisplayed = (source_element != null) && source_element.isDisplayed();

			// Only isDisplayed decides this step. The enabled flag computed above does not affect
			// the result.
			if (isElementDisplayed == true) {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is visible. Successful").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			} else {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is visible. Failed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}
			// True means the check ran; whether the element was visible is reported to
			// ConsoleWriter, not returned.
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element").append(element).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

	@Given("verify element $element is enabled")
	@When("verify element $element is enabled")
	@Then("verify element $element is enabled")
	public boolean isEnabled(String element) {
		try {
			testStepName = new StringBuilder("Verify element ").append(element).append(" is enabled ")
					.append(enable_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(element).append(" is enabled").toString();
			testStepInput = element;
			testStepExpectedOutput = new StringBuilder("Element ").append(element)
					.append(" should be in enabled state").toString();
			executionRemarks = new StringBuilder("Verify element").append(element).append(" is enabled").toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("Verify element ").append(element).append(" is enabled")
					.toString();
			enable_count++;
			Identity identity = getIdentity(element);
			// Unlike isvisible, there is no null check on identity. A null identity throws a
			// NullPointerException here, which the catch below reports as a failed step.
			WebElement source_element = findElement(identity.IdentifierType, identity.Identifier);
			// A null element counts as not enabled rather than raising an exception.
			boolean isElementenabled = (source_element != null) && source_element.isEnabled();
			if (isElementenabled == true) {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is enabled performed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			} else {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element)
						.append(" is enabled failed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}
			// True means the check ran; whether the element was enabled is reported to
			// ConsoleWriter, not returned.
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element").append(element).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
		}
		return false;
	}


	/**
	 * The same phrase is registered for Given, When and Then so the keyword can be used at any
	 * position in a scenario.
	 */
	@Given("verify element $element is checked")
	@When("verify element $element is checked")
	@Then("verify element $element is checked")
	public boolean isChecked(String element) {

		try {
			// The counter is appended with no space before it. For example, the first call for
			// "btn" gets the step name "Verify element btn is checked1".
			testStepName = new StringBuilder("Verify element ").append(element).append(" is checked").append(isChecked_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(element).append(" is checked").toString();
			testStepInput = element;
			testStepExpectedOutput = new StringBuilder("Element ").append(element).append(" should be in checked state").toString();
			executionRemarks = new StringBuilder("Verify element").append(element).append(" is checked").toString() ;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder("verify element").append(element).append(" is checked").toString();
			// The counter is incremented after the name is built, so the first call uses 1 and the
			// next call uses 2.
			isChecked_count++;
			Identity identity = getIdentity(element);
			WebElement source_element = findElement(identity.IdentifierType,identity.Identifier);

			// The checked state is read through isSelected. A null element counts as unchecked and
			// is reported as a failed step rather than raising an exception.
			boolean isElementenabled = (source_element!= null && source_element.isSelected());
			if (isElementenabled){
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element).append(" is checked. Successful").toString();
				// The screenshot is taken before reporting because its path is one of the
				// assertStep arguments.
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, true,
						testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
			}else {
				testStepObservedOutput = new StringBuilder("Verification of element ").append(element).append(" is checked. Failed").toString();
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
			}
			// Both branches return true, so the caller only learns that the step ran without an
			// exception. Whether the element was actually checked is recorded only as the pass
			// flag sent to assertStep.
			return true;
		} catch (Exception e) {
			// An exception from the lookup or the state read lands here. This is the only path in
			// this keyword that returns false.
			testStepObservedOutput = new StringBuilder("I could not find element").append(element).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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

	@Given("verify element $location is selected")
	@When("verify element $location is selected")
	@Then("verify element $location is selected")
	public boolean isSelected(String location) {

		try {
			testStepName = new StringBuilder("Verify element ").append(location).append(" is selected").append(selected_count).toString();
			testStepDesc = new StringBuilder("Verify element ").append(location).append(" is selected").toString();
			testStepInput = location;
			testStepExpectedOutput = new StringBuilder("Element ").append(location).append(" should be selected").toString();
			executionRemarks = new StringBuilder("Verify element ").append(location).append(" is selected").toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify element ").append(location).append(" is selected").toString();
			selected_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			Identity identity = getIdentity(location);
			WebElement element = findElement(identity.IdentifierType,identity.Identifier);
			// A null element is treated the same as an unselected one and gives a failed step, not
			// an exception.
			boolean isElementselected = (element != null && element.isSelected());
			if(isElementselected){
				testStepObservedOutput = new StringBuilder("Verification of whether element ").append(location).append(" is selected. Successful").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}else {
				testStepObservedOutput = new StringBuilder("Verification of whether element ").append(location).append(" is selected. Failed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}
			// The result of the check reaches only the report; the method returns true in both
			// branches.
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element ").append(location).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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

	@Given("verify element $location is displayed")
	@When("verify element $location is displayed")
	@Then("verify element $location is displayed")
	public boolean isDisplayed(String location) {

		try {
			// This name starts with a space and has no space between "element" and the location.
			// For example, location "btn" with count 1 gives " Verify elementbtn is displayed 1".
			testStepName = new StringBuilder(" Verify element").append(location).append(" is displayed ").append(display_count).toString(); 
			testStepDesc = new StringBuilder(" Verify element").append(location).append(" is displayed ").toString();
			testStepInput = location;
			testStepExpectedOutput = new StringBuilder("Element ").append(location).append(" should be displayed").toString();
			executionRemarks = new StringBuilder("Verify element").append(location).append(" is displayed").toString();
			failureReason = "";
			testStepScreenShotLabel = "Verify Element is displayed ";
			testStepObservedOutput = new StringBuilder("Verify element").append(location).append(" is displayed").toString();
			display_count++;
			Identity identity = getIdentity(location);
			WebElement element = findElement(identity.IdentifierType,identity.Identifier);
			// The start time is taken after the element lookup, so the step's reported duration
			// covers only the visibility check and the screenshot.
			testStepStartTime = new Date(System.currentTimeMillis());
			// A null element is reported as not displayed instead of throwing.
			boolean isElementdisplayed = (element != null && element.isDisplayed());
			if(isElementdisplayed){
				testStepObservedOutput = new StringBuilder("Element ").append(location).append(" is displayed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}else {
				testStepObservedOutput = new StringBuilder("Element ").append(location).append(" is not displayed").toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput,
						testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
			}
			return true;
		} catch (Exception e) {
			testStepObservedOutput = new StringBuilder("I could not find element  ").append(location).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	@Given("set checked radiobutton $Location")
	@When("set checked radiobutton $Location")
	@Then("set checked radiobutton $Location")
	public boolean selectRadioButton(String Location) {
		
		try{
		testStepName = new StringBuilder("Set check radio button ").append(Location).append(" ").append(setradipbtn_count).toString();
		testStepDesc = new StringBuilder("Set check radio button ").append(Location).toString();
		testStepInput = Location;
		testStepExpectedOutput = new StringBuilder("Radio button ").append(Location).append(" should be checked").toString();
		executionRemarks = new StringBuilder("Check radio button ").append(Location).toString(); ;
		failureReason = "";
		testStepScreenShotLabel = new StringBuilder("Check radio button ").append(Location).toString();
		setradipbtn_count++;
		testStepStartTime = new Date(System.currentTimeMillis());
		// The inner try separates a missing element from other failures. A NoSuchElementException
		// is reported as "could not find" and returns false without reaching the outer catch. Any
		// other exception, such as a NullPointerException when findElement returns null, goes to
		// the outer catch.
		try{
			Identity identity = getIdentity(Location);
			WebElement element = findElement(identity.IdentifierType,identity.Identifier);
			// The click is sent whatever the button's current state. The state is not read back
			// afterwards, so a passed step means only that the click returned.
			element.click();
		} catch (NoSuchElementException e) {
			testStepObservedOutput = new StringBuilder("I could not find element ").append(Location).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
		// This is reached only when both the lookup and the click completed without throwing.
		testStepObservedOutput = new StringBuilder("I checked radio button ").append(Location).toString();
		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
		ConsoleWriter.assertStep(testCaseName, testCaseDesc,
				testStepName, testStepDesc, testStepInput,
				testStepExpectedOutput, testStepObservedOutput,
				testStepScreenShotPath, true, testStepStartTime,	
				new Date(System.currentTimeMillis()), executionRemarks,
				failureReason, testStepScreenShotLabel,
				testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority);
		return true;
		
	}catch (Exception e) {
		// The stack trace goes to standard error. Only the truncated message is passed to the
		// report.
		e.printStackTrace();
		testStepObservedOutput = new StringBuilder("I could not check radio button ").append(Location).toString();
		failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public boolean selectCheckBox(String Location) {
		try{
			testStepName = new StringBuilder("Set checked checkbox ").append(Location).append(" ").append(setcheckbx_count).toString();
			testStepDesc = new StringBuilder("Set checked checkbox ").append(Location).toString();
			testStepInput = Location;
			testStepExpectedOutput = new StringBuilder("Checkbox should be checked").append(Location).toString();
			executionRemarks = new StringBuilder("Check checkbox ").append(Location).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Check checkbox ").append(Location).toString();
			setcheckbx_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try{
				Identity identity = getIdentity(Location);
				WebElement element = findElement(identity.IdentifierType,identity.Identifier);
				// As with the radio button, the click is sent without reading the checkbox state
				// first. A checkbox that is already checked receives the same click.
				element.click();
			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder("I could not find element ").append(Location).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
			testStepObservedOutput = new StringBuilder("I checked checkbox ").append(Location).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return true;


		} catch (Exception e) {
			// This catches everything the inner catch does not, including a NullPointerException
			// from a null element, and reports it as a failed step.
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not set check box ").append(Location).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
	
	@Given("tap on switch button $Location")
	@When("tap on switch button $Location")
	@Then("tap on switch button $Location")
	public boolean tapswitchbutton(String Location) {
		try{
			testStepName = new StringBuilder("Tap on switch button ").append(Location).append(" ").append(tapswitchbutton_count).toString();
			testStepDesc = new StringBuilder("Tap on switch button ").append(Location).toString();
			testStepInput = Location;
			testStepExpectedOutput = new StringBuilder("Should tap the switch button ").append(Location).toString();
			executionRemarks = new StringBuilder("Tap on switch button").append(Location).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Tap on switch button").append(Location).toString();
			tapswitchbutton_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try{
				Identity identity = getIdentity(Location);
				// If findElement returns anything that is not a MobileElement, the cast throws
				// ClassCastException. The outer catch handles it, not the "could not find" branch.
				MobileElement element = (MobileElement) findElement(identity.IdentifierType,identity.Identifier);
				// In the java-client API this taps with one finger for a duration of 1
				// millisecond.
				element.tap(1, 1);
			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder("I could not find element ").append(Location).toString();
				failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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
			testStepObservedOutput = new StringBuilder("I tapped on switch button ").append(Location).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority);
			return true;


		} catch (Exception e) {
			// A ClassCastException from the MobileElement cast ends up here and is reported as
			// "could not tap".
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder("I could not tap on switch button ").append(Location).toString();
			failureReason = new StringBuilder("Exception: ").append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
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


	//coordinate tap x y
		@Given("coordinate tap $x $y")
		@When("coordinate tap $x $y")
		@Then("coordinate tap $x $y")
		public boolean coordinateTap(String x,String y)
		{
			// The same pattern under Given, When and Then lets the step match under any keyword.
			// $x and $y arrive as strings and are converted here.
			try
			{
			
				// Parsing runs before the step fields are assigned. If it throws, the outer catch
				// reports under the previous step's name and start time.
				int xval=processIntData(x);
				int yval=processIntData(y);
				// Uses tapswitchbutton_count, the same counter the step name suffix relies on. It
				// is incremented before the tap, so it advances on failure too.
				testStepName = "Coordinate tap"+ x + y + " "+ tapswitchbutton_count;
				testStepDesc = "Coordinate tap" + x + y;
				testStepInput=null;
				testStepExpectedOutput="Coordinate tap" + x + y;
				executionRemarks="Coordinate tap" + x + y;
				failureReason="";
				testStepScreenShotLabel="Coordinate tap" + x + y;
				tapswitchbutton_count++;
				testStepStartTime = new Date(System.currentTimeMillis());
				// The inner catch turns a missing-element failure into its own message. Any other
				// exception falls through to the outer catch.
				try 	
				{
				@SuppressWarnings("rawtypes")
				TouchAction touchAction = new TouchAction(driver);
				touchAction.tap(xval,yval).perform();
				}
				catch ( NoSuchElementException e) 
				{ 
					// A screenshot is captured before assertStep so the failure record carries the
					// screen at the moment of failure.
					testStepObservedOutput="I could not find element ";
					failureReason="Exception: "+ truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
					
				}
				testStepObservedOutput="I coordinate tap $x $y was performed";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				
				
				return true;
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
	 			testStepObservedOutput="coordinate tap $x $y was not performed";
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 			ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}
			
		}
		
		
		//click $element $n times
		@Given(value = "click $element $n times", priority = 1)
		@When(value = "click $element $n times", priority = 1)
		@Then(value = "click $element $n times", priority = 1)
		public boolean clickNTimes(String element,String n)
		{

				// Same layout as coordinateTap: counts and fields are set first, then the inner
				// try handles the element lookup and the outer try handles everything else.
				try
				{
				
					// A value of zero or less skips the loop entirely, yet the step is still
					// reported as passed.
					int clickCount=processIntData(n);
					testStepName = "Click on element"+ " " + element + " " + n +" times"+ btnnclick_count;
					testStepDesc = "Click on element"+ " " + element + " " + n +" times";
					testStepInput=element;
					testStepExpectedOutput="Click on element"+ " " + element + " " + n +" times";
					executionRemarks="Click on element"+ " " + element + " " + n +" times";
					failureReason="";
					testStepStartTime = new Date(System.currentTimeMillis());
					testStepScreenShotLabel="Click on element"+ " " + element + " " + n +" times";
					// Incremented before the lookup, so a failed step still consumes a counter
					// value.
					btnnclick_count++;
				
				try
					{
					@SuppressWarnings("rawtypes")
					Identity identity=this.getIdentity(element);
					// An unresolved name is reported as a failure without a screenshot, so
					// testStepScreenShotPath keeps its previous value.
					if(identity!=null)
					{
						
						@SuppressWarnings("rawtypes")
						WebElement source_element=findElement(identity.IdentifierType,identity.Identifier);
							// The element is looked up once and clicked clickCount times. With the 2000 ms
							// pause after each click, for example, n = 3 takes at least 6 seconds.
							for(int i=1;i<=clickCount;i++)
							{
								source_element.click();
								// An interruption during the pause is caught by the outer catch
								// and reported as a failed click.
								Thread.sleep(2000);
							}
									testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
									testStepObservedOutput="Clicked on element"+ " " + element + " " + n +" times";
									ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
									testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
									return true;
								
						}
					else
					{
						testStepObservedOutput="I could not resolve "+ "";
						failureReason="I could not resolve "+ "";
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return false;
					}
					
				}
				catch ( NoSuchElementException e) 
				{
					testStepObservedOutput="I could not find element "+ element ;
					failureReason="Exception: "+ truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
					testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
						
				}
	
				}
				catch(Exception e)
				{
					e.printStackTrace();	
					testStepObservedOutput="I could not click on element"+ " "+ element+" "+ n + " times";
					failureReason="Exception: "+ truncateMessage(e.getMessage());
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
					ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
					testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
				}
				
		}
		
	    //scroll to bottom of the page
		@Given("scroll to bottom of the page")
		@When("scroll to bottom of the page")
		@Then("scroll to bottom of the page")
		public boolean ScrolltobottomOfPage(){
			
	        // All step fields are set inside the try, so an exception while reading the window
	        // size still reports under this step's name.
	        try {
	    	testStepName = "Scroll to bottom of the page "+ scrolltoppage_count;
	    	testStepDesc = "Scroll to bottom of the page ";
	    	testStepInput=null;
	    	testStepExpectedOutput="Scroll to bottom of the pag";
	    	executionRemarks="Scrolled to bottom of the page";
	    	failureReason="";
	    	testStepScreenShotLabel="Scroll to bottom of the page";
	    	scrolltoppage_count++;
	    	testStepStartTime = new Date(System.currentTimeMillis());

	    	 // swipe upward along the horizontal centre, from 80% to 20% of the screen height
	    	 size = driver.manage().window().getSize(); 
			 // Swipe from 80% to 20% of the height along the vertical centre line, which moves
			 // content upward. For example, a 1080 x 1920 window gives startx 540, starty 1536 and
			 // endy 384.
			 int starty = (int) (size.height * 0.80); 
			 int endy = (int) (size.height * 0.20); 
			 int startx = size.width / 2; 
			 
			 // The final argument is the swipe duration, 3000 ms.
			 driver.swipe(startx,starty,startx,endy, 3000); 
	    	
	    	testStepObservedOutput="I scrolled to top of the page";
	 		 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		 ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);	
	 		 return true;
	    }
	        catch (Exception e) {
	    	e.printStackTrace();
	 		testStepObservedOutput="I could not scroll to top of page";
	 		failureReason="Exception: "+ truncateMessage(e.getMessage());
	 		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
	 		return false;
	     }
	   }
				
	    //hide keyboard
		@Given("hide keyboard")
		@When("hide keyboard")
		@Then("hide keyboard")
		public boolean hideKeyboard(){
			
	        // This step does not assign testStepStartTime, so its records carry the start time of
	        // the preceding step.
	        try {
	        testStepName = "Hide keyboard "+hidekeyboard_count;
	    	testStepDesc = "Hide keyboard ";
	    	testStepInput=null;
	    	testStepExpectedOutput="Hide keyboard";
	    	executionRemarks="Hide keyboard";
	    	failureReason="";
	    	testStepScreenShotLabel="Hide keyboard";
	    	hidekeyboard_count++;
	    	
	        // Any exception from the driver here, including when no keyboard is showing, is
	        // reported as a failed step rather than rethrown.
	        driver.hideKeyboard();
	    	
	    	testStepObservedOutput="I made hide keyboard";
	 		 testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		 ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);	
	 		 return true;
	    }
	        catch (Exception e) {
	    	
	        	e.printStackTrace();
	 		testStepObservedOutput="I could not hide keyboard";
	 		failureReason="Exception: "+ truncateMessage(e.getMessage());
	 		testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
	 		ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
	 				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
	 		return false;
	     }
	   }
		  
		  @Given("close browser")
		  @When("close browser")
		  @Then("close browser")
		  public boolean CloseBrowser(){
			  // The counter is incremented before close, so it advances whether or not the close
			  // succeeds.
			  try {
			  
			  testStepName = "Close browser"+CloseBrowser_count;
		      testStepDesc = "Close browser\t";
		      testStepInput=null;
		      testStepExpectedOutput="Browser should be closed";
		      executionRemarks="Close browser";
		      failureReason="";
		      testStepScreenShotLabel = "Close browser ";
		      testStepStartTime = new Date(System.currentTimeMillis());
		      CloseBrowser_count++;
		          // The screenshot is taken after close, using the same driver.
		          driver.close();
		          testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
			  	  testStepObservedOutput=" Browser closed successfully";
			  	  ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis()),
			  	  executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			  	  return true;
			  }
			  catch(Exception e)
				{
						e.printStackTrace();	
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						testStepObservedOutput= "Could not close browser ";
						// Unlike the other steps, the exception message is used untruncated.
						failureReason="Exception: "+e.getMessage();
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,testStepObservedOutput,testStepScreenShotPath,
						false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return false;
				}
				
			  
			  
		  }
					
		
		//press and hold $element for $time seconds
		@Given(value = "press and hold $element for $time seconds", priority = 1)
		@When(value = "press and hold $element for $time seconds", priority = 1)
		@Then(value = "press and hold $element for $time seconds", priority = 1)
		public boolean clickandHold(String element,String time)
		{
				// Overload selected by the "for $time seconds" pattern. The second overload
				// handles the form without a duration.
				try
				{
				
					// longPress takes its duration in milliseconds.
					int seconds=processIntData(time);
					testStepName = "Press and hold "+ element+" for "+time+" seconds" + clickandhold_count;
					testStepDesc = "Press and hold "+ element+" for "+time+" seconds";
					testStepInput=element +" , "+time;
					testStepExpectedOutput="Press and hold "+ element+" for "+time+" seconds";
					executionRemarks="Press and hold "+ element+" for "+time+" seconds";
					failureReason="";
					testStepScreenShotLabel="Press and hold "+ element;
					clickandhold_count++;
					testStepStartTime = new Date(System.currentTimeMillis());
			try
			{
					
						// There is no null check on the identity here. If the name does not
						// resolve, the next line throws, and the outer catch reports it as a
						// general failure.
						@SuppressWarnings("rawtypes")
						Identity identity=this.getIdentity(element);
						@SuppressWarnings("rawtypes")
						WebElement source_element=findElement(identity.IdentifierType,identity.Identifier);
						@SuppressWarnings("rawtypes")
						TouchAction Action = new TouchAction(driver);
						Action.longPress(source_element,seconds * 1000).perform();
						testStepObservedOutput="Press and hold performed on "+ element;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					
			}
				catch ( NoSuchElementException e) 
				{
				testStepObservedOutput="I could not find element "+ element ;
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;		
				}

				}
				catch(Exception e)
				{
				e.printStackTrace();	
				testStepObservedOutput="I could not press and hold "+ element;
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
				}

		}
		
		//press and hold $element
		@Given("press and hold $element")
		@When("press and hold $element")
		@Then("press and hold $element")
		public boolean clickandHold(String element)
		{
				// Shares clickandhold_count with the timed overload, so the two forms number their
				// steps in one sequence.
				try
				{
				
					testStepName = "Press and hold "+ element+" "+ clickandhold_count;
					testStepDesc = "Press and hold "+ element;
					testStepInput=element;
					testStepExpectedOutput="Press and hold "+ element;
					executionRemarks="Press and hold "+ element;
					failureReason="";
					testStepScreenShotLabel="Press and hold "+ element;
					clickandhold_count++;
					testStepStartTime = new Date(System.currentTimeMillis());
				try
					{
					
						// As in the timed overload, an unresolved identity ends in the outer catch
						// rather than in a dedicated message.
						@SuppressWarnings("rawtypes")
						Identity identity=this.getIdentity(element);
						@SuppressWarnings("rawtypes")
						WebElement source_element=findElement(identity.IdentifierType,identity.Identifier);
						@SuppressWarnings("rawtypes")
						TouchAction Action = new TouchAction(driver);
						// Long press with no explicit duration, so the hold time is whatever the
						// client library uses by default.
						Action.longPress(source_element).perform();
						testStepObservedOutput="Press and hold performed on "+ element;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,true, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					
					}
						catch ( NoSuchElementException e) 
						{
						testStepObservedOutput="I could not find element "+ element ;
						failureReason="Exception: "+ truncateMessage(e.getMessage());
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
						testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return false;		
						}

				}
				catch(Exception e)
				{
				e.printStackTrace();	
				testStepObservedOutput="I could not press and hold "+ element;
				failureReason="Exception: "+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId,testCaseName,testStepName);
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput,
				testStepObservedOutput,testStepScreenShotPath,false, testStepStartTime,new Date(System.currentTimeMillis()),executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
		}

		}



	@Given("close application")
	@When("close application")
	@Then("close application")

	public boolean closeapplication() {
		boolean result = false;
		try {
			testStepName = "Close application";
			testStepDesc = "Close application";
			testStepInput = null;
			testStepExpectedOutput = "Should close the application";
			executionRemarks = "Close application";
			failureReason = "";
			testStepScreenShotLabel = "Close application";
			// The start time is taken just before the driver call, so the reported duration covers
			// the action, the screenshot and the reporting.
			testStepStartTime = new Date(System.currentTimeMillis());
			driver.closeApp();
			testStepObservedOutput = "Application closed successfully";
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Written only after closeApp returns, so a pass entry means the driver raised no
			// exception.
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not close application";
			// Only the message passes through truncateMessage. The full stack trace has already
			// gone to standard error.
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}

	@Given("launch application")
	@When("launch application")
	@Then("launch application")
	public boolean launchapplication() {

		boolean result = false;
		try {
			testStepName = "Launch application";
			testStepDesc = "Launch application";
			testStepInput = null;
			testStepExpectedOutput = "Should launch the application";
			executionRemarks = "Launch application";
			failureReason = "";
			testStepScreenShotLabel = "Launch application";
			testStepStartTime = new Date(System.currentTimeMillis());
			// launchApp must return without an exception for the step to reach the pass report
			// below.
			driver.launchApp();
			testStepObservedOutput = "Application launched successfully";
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not launch application";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;

	}
	@Given("start activity $appPackage $appActivity")
	@When("start activity $appPackage $appActivity")
	@Then("start activity $appPackage $appActivity")
	public boolean startactivity(String appPackage, String appActivity){

		// Starting an activity by package and activity name needs AndroidDriver. On any other
		// driver the step is reported as failed without a device call or screenshot.
		if (driver instanceof AndroidDriver) {
			try {
				// The processed values, not the raw arguments, go to both the driver and the
				// report text.
				appPackage = processStringData(appPackage);
				appActivity = processStringData(appActivity);
				testStepName = "Start activity" + appActivity;
				testStepDesc = "Start activity" + appActivity;
				testStepInput = null;
				testStepExpectedOutput = "Start activity " + appActivity+" ";
				executionRemarks =  "Start activity performed";
				failureReason = "";
				testStepScreenShotLabel =  "Start activity" + appActivity;
				// Counted only on the Android path, and the count does not appear in the step
				// name.
				startActivity_count++;
				testStepStartTime = new Date(System.currentTimeMillis());
				((AndroidDriver) driver).startActivity(appPackage, appActivity);
				testStepObservedOutput = "Start activity " + appActivity+" Performed";
				// capture screenshot and move it to artifacts folder in framework
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
			} catch (Exception e) {
				e.printStackTrace();
				testStepObservedOutput = "I could not start activity " + appActivity;
				failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath,  false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		} else {
			// On this path a processStringData failure is only printed, and the raw arguments stay
			// in the report text.
			try {
				appPackage = processStringData(appPackage);
				appActivity = processStringData(appActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
			testStepName = "start activity"+ appActivity;
			testStepDesc = "start activity"+ appActivity;
			testStepInput = null;
			testStepExpectedOutput = "start activity "+ appActivity+" " +"Performed";
			executionRemarks = "start activity";
			failureReason = "Not applicable for this platform";
			testStepStartTime = new Date(System.currentTimeMillis());

			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
	@Given("uninstall application")
	@When("uninstall application")
	@Then("uninstall application")
	public boolean uninstallapplication(){

		boolean result = false;
		try {
			testStepName = "Uninstall application";
			testStepDesc = "Uninstall application";
			testStepInput = null;
			testStepExpectedOutput = "Should uninstall application";
			executionRemarks = "Uninstall application";
			failureReason = "";
			testStepScreenShotLabel = "Uninstall application";
			testStepStartTime = new Date(System.currentTimeMillis());
			// Removes the application under test, named by the session's appPackage. The step
			// passes only if removeApp returns without an exception.
			driver.removeApp((String) driver.getCapabilities().getCapability("appPackage"));
			testStepObservedOutput = "Uninstalled application";
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not uninstall application";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}
	@Given("scroll to top of the page")
	@When("scroll to top of the page")
	@Then("scroll to top of the page")
	public boolean ScrolltotopOfPage() {
		boolean result = false;
		try {
			// scrollbtmpage_count is also incremented by Scrolltotext, so both keywords number
			// their steps from one sequence.
			testStepName = "Scroll to top of the page " + scrollbtmpage_count;
			testStepDesc = "Scroll to top of the page ";
			testStepInput = null;
			testStepExpectedOutput = "Scroll to top of the page";
			executionRemarks = "Scroll to top of page";
			failureReason = "";
			testStepScreenShotLabel = "Scroll to top of page";
			scrollbtmpage_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			size = driver.manage().window().getSize();
			// The swipe band spans 20% to 80% of the window height at mid-width. For a 1080x1920
			// window, starty is 1536, endy is 384 and startx is 540.
			int starty = (int) (size.height * 0.80);
			int endy = (int) (size.height * 0.20);
			int startx = size.width / 2;
			// The gesture starts at endy and ends at starty, dragging downward over 3000 ms, which
			// moves the content toward its top.
			driver.swipe(startx, endy, startx, starty, 3000);

			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not scroll to top of page";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}
	@Given("scroll to text $textvalue")
	@When("scroll to text $textvalue")
	@Then("scroll to text $textvalue")
	public boolean Scrolltotext(String textvalue) {
		boolean result = false;
		try {
			// The processed text, not the raw argument, is used in the step name and input.
			textvalue = processStringData(textvalue);
			testStepName = "Scroll to text " + textvalue +" "+ scrollbtmpage_count;
			testStepDesc = "Scroll to text " + textvalue;
			testStepInput = textvalue;
			testStepExpectedOutput = "I scrolled to text";
			executionRemarks = "Scroll to text";
			failureReason = "";
			testStepScreenShotLabel = "Scroll to text";
			scrollbtmpage_count++;
			testStepStartTime = new Date(System.currentTimeMillis());
			new Actions(driver).moveToElement(driver.findElementByXPath("//*[contains(text(),'" + textvalue + "')]")).perform();

			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, true, testStepStartTime, new Date(
							System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not scroll to text";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());
			// capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			result = false;
		}
		return result;
	}
	@Given("drag and drop $source to $target")
	@When("drag and drop $source to $target")
	@Then("drag and drop $source to $target")
	public boolean dragAndDrop(String source, String target){
		try {
			// danddrop_count keeps each drag-and-drop step name distinct within this instance, and
			// that name is also passed to screenshot capture.
			testStepName = "Drag and drop " + source + " to " + target + " " + danddrop_count;
			testStepDesc = "Drag and drop " + source + " to " + target;
			testStepInput = "source: "  + source + " , " + " target: " + target;
			testStepExpectedOutput = "drag and drop "  + source + " to " + target +" " + "performed";
			executionRemarks = "drag and drop from " + source + " to " + target;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = " drag and drop ";
			danddrop_count++;

			WebElement source_element = null;
			// Only a lookup miss is caught here, so the report names which of source or target was
			// missing and keeps the driver's message untruncated. Any other exception falls to the
			// outer catch.
			try {
				Identity identity = getIdentity(source);
				source_element = findElement(identity.IdentifierType, identity.Identifier);
			} catch (NoSuchElementException ex) {
				testStepObservedOutput = "I could not find element " + source;
				failureReason = ex.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, this.runListId,this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath,  false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
			}

			WebElement target_element = null;
			try {
				Identity identitynext = getIdentity(target);
				target_element = findElement(identitynext.IdentifierType, identitynext.Identifier);
			} catch (NoSuchElementException ex) {
				testStepObservedOutput = "I could not find element " + target;
				failureReason = ex.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, this.runListId,this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath,  false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
			}

			// This local TouchAction hides the Actions field of the same name.
			TouchAction action = new TouchAction(driver);
			// The long press must come first so the source is held before moveTo. Release drops it
			// on the target, and perform sends the whole chain at once.
			action.longPress(source_element).moveTo(target_element).release().perform();


			testStepObservedOutput = "Drag and drop " + source + " to " +target+" performed";
			//capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,this.runListId,this.testCaseName, this.testStepName);
			//Write the report/logs to the file based upon test step status
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath,true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not perform drag and drop " + source + " to " + target;
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			//capture screenshot and move it to artifacts folder in framework
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,this.runListId,this.testCaseName, this.testStepName);
			//Write the report/logs to the file based upon test step status
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput,
					testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
					testStepScreenShotLabel, testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
		}
		return false;
	}

			/**
			 * The same phrase is bound as Given, When and Then, so a story can use it in any
			 * position. $element arrives as the id parameter and is resolved through getIdentity.
			 */
			@Given("verify value of alert is $text using $option comparison on $element")
			@When("verify value of alert is $text using $option comparison on $element")
			@Then("verify value of alert is $text using $option comparison on $element")
			public boolean alertcomparision(String text, String option, String id) {		
				try {
					// Inputs are processed before any report field is built, so names and
					// descriptions show the processed values rather than the raw story text.
					text = processStringData(text);
					option = processStringData(option);
					// The counter is appended with no separator. For example, text "OK", option
					// "case-sensitive", id "btn" on the first call gives "Verify value of alert is
					// OK using case-sensitive comparison on btn1".
					testStepName = "Verify value of alert is "+ text+" using "+option+" comparison on "+id+valertequal_count;
					testStepDesc =  "Verify value of alert is "+ text+" using "+option+" comparison on "+id;
					testStepInput					= id+","+text+","+option;
					testStepExpectedOutput			= "Verify value of alert is "+ text+" using "+option+" comparison on "+id;
					executionRemarks				= "Verify value of alert is "+ text+" using "+option+" comparison on "+id;
					// Cleared at the start of each step so a reason recorded by an earlier step is
					// not reported again with this one.
					failureReason					= "";
					// Taken before the element lookup, so the reported duration includes finding
					// the element and taking the screenshot.
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					// Incremented only after the name is built, so the first step carries 1 and
					// the next call carries 2.
					valertequal_count=valertequal_count+1;
					try {
							// The option keyword is matched ignoring case, so "Case-Sensitive"
							// selects this branch too. Only the comparison of the alert text
							// itself depends on the option.
							if (option.equalsIgnoreCase("case-sensitive")) {
									Identity identity = getIdentity(id);
									 WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
									String alert_text= Element.getText();
										// Exact match: leading or trailing whitespace and any
										// difference in case fail the check.
										if (alert_text.equals(text)){
											System.out.println(alert_text);									
											testStepObservedOutput = "Verification of value of alert is "+ text+" using "+option+" succeeded";
											testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
											ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
													testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
										}
									else{
										testStepObservedOutput = "Verification of value of alert is "+ text+" using "+option+" failed";
										testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
												testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
									}
							}
							else if (option.equalsIgnoreCase("case-insensitive")){
								 Identity identity = getIdentity(id);
								 WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
								String alert_text= Element.getText();
									if (alert_text.equalsIgnoreCase(text)){
										System.out.println(alert_text);
										testStepObservedOutput = "verification of value of alert is "+ text+" using "+option+" succeeded";
										testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
												testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
									}
									else{
										testStepObservedOutput = "verification of value of alert is "+ text+" using "+option+" failed";
										testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
												testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
									}

							}										
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify value of alert is "+ text+" using "+option+" comparison ";
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				// A mismatch is reported as a failed step but still returns true. The return value
				// only tells whether the check ran without an exception, not whether the text
				// matched.
				return true;
			}
			///-------------------------------Alert comparasion contains
			@Given("verify value of alert contains $text on $element")
			@When("verify value of alert contains $text on $element")
			@Then("verify value of alert contains $text on $element")
			public boolean alertcomparisioncontians(String text,  String id) {		
				try {
					text = processStringData(text);
					// Unlike alertcomparision, a space separates the counter. For example, text
					// "Done" and id "msg" on the first call give "Verify value of alert contains
					// Done on msg 1".
					testStepName = "Verify value of alert contains "+text+" on "+ id+" "+valertcontain_count;
					testStepDesc = "Verify value of alert contains "+text+" on "+ id;
					testStepInput					= id+","+text;
					testStepExpectedOutput			= "Verify value of alert contains "+text+" on "+ id;
					executionRemarks				= "Verify value of alert contains "+text+" on "+ id;
					failureReason					= "";
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					valertcontain_count=valertcontain_count+1;
					try {
											
							Identity identity = getIdentity(id);
							 WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
							String alert_text= Element.getText();
								// String.contains is case-sensitive, and an empty text always
								// matches.
								if (alert_text.contains(text)){
									   System.out.println(alert_text);
									testStepObservedOutput = "Verification of value of alert contains "+text+" succeeded";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}
								else{
									testStepObservedOutput = "Verification of value of alert contains "+text+" failed";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}																		
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify value of alert contains "+text;
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				return true;
			}

			///-------------------------------Alert comparasion start with
			@Given("verify value of alert starts with $text on $element")
			@When("verify value of alert starts with $text on $element")
			@Then("verify value of alert starts with $text on $element")
			public boolean alertcomparisionstartwith(String text, String id) {		
				try {
					text = processStringData(text);
					testStepName = "Verify value of alert starts with "+text+" on "+ id+" "+valertswith_count;
					// The description ends with a trailing space. It is also used as the
					// screenshot label.
					testStepDesc = "Verify value of alert starts with "+text+" on "+ id+" ";
					testStepInput					= id+","+text;
					testStepExpectedOutput			= "Verify value of alert starts with "+text+" on "+ id;
					executionRemarks				= "Verify value of alert starts with "+text+" on "+ id;
					failureReason					= "";
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					valertswith_count=valertswith_count+1;
					try {
							Identity identity = getIdentity(id);
							WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
							String alert_text= Element.getText();
								// String.startsWith is case-sensitive, and an empty text always
								// matches.
								if (alert_text.startsWith(text)){
									   System.out.println(alert_text);
									testStepObservedOutput = "Verification of value of alert starts with "+text+" succeeded";
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}
								else{
									testStepObservedOutput = "Verification of value of alert starts with "+text+" failed";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}																		
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify value of alert starts with "+text;
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				return true;
			}

			///-------------------------------Alert comparasion ends with
			@Given("verify value of alert ends with $text on $element")
			@When("verify value of alert ends with $text on $element")
			@Then("verify value of alert ends with $text on $element")
			public boolean  alertcomparisionendwith(String text, String id) {		
				try {
					text = processStringData(text);
					// The counter is appended with no separator. For example, text "end" and id
					// "lbl" on the first call give "Verify value of alert ends with end on lbl1".
					testStepName = "Verify value of alert ends with "+text+" on "+ id+valertewith_count;
					testStepDesc = "Verify value of alert ends with "+text+" on "+ id;
					testStepInput					= id+","+text;
					testStepExpectedOutput			= "Verify value of alert ends with "+text+" on "+ id;
					executionRemarks				= "Verify value of alert ends with "+text+" on "+ id;
					failureReason					= "";
					testStepStartTime				= new Date(System.currentTimeMillis());
					testStepScreenShotLabel	 		= testStepDesc;
					valertewith_count=valertewith_count+1;
					try {
							Identity identity = getIdentity(id);
							WebElement Element = findElement(identity.IdentifierType, identity.Identifier);
							String alert_text= Element.getText();
								// String.endsWith is case-sensitive, and an empty text always
								// matches.
								if (alert_text.endsWith(text)){
									   System.out.println(alert_text);
									testStepObservedOutput = "Verification of whether value of alert ends with "+text+" succeeded";
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}
								else{
									testStepObservedOutput = "Verification of whether value of alert ends with "+text+" Failed";
									testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	
									ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
											testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
								}																		
						} catch (NoSuchElementException e) {
							testStepObservedOutput 	= "I could not find element "+ text;
							failureReason				= "Exception: " + truncateMessage(e.getMessage());
							testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
									testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							return false;
						}
					} catch (Exception e) {
					e.printStackTrace();				
					testStepObservedOutput = "I could not verify whether value of alert  ends with "+text;
					failureReason			= "Exception: " + truncateMessage(e.getMessage());
					testStepScreenShotPath  = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);			
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				return true;
			}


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
     * Reports the orientation as observed; the step fails only when reading it throws.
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
            testStepObservedOutput = "Current screen orientation is " + driver.getOrientation();
            testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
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
                    // The connection is reported but not compared with any expected value, so this
                    // step passes whenever the call returns.
                    testStepObservedOutput = "Current device connection is " + ((AndroidDriver) driver).getConnection();
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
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
        // will fail until a connection is set again.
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
                testStepObservedOutput = "I removed all connection from device";
                testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver,runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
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
                // Switches only when the device is not already in airplane mode, so the step
                // passes both when it changes the mode and when the mode was already set.
                if(((AndroidDriver) driver).getConnection() != Connection.AIRPLANE)
                    ((AndroidDriver) driver).setConnection(Connection.AIRPLANE);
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

	
    @Given("verify application context")
    @When("verify application context")
    @Then("verify application context")
	public boolean verifydevicecontext(){
		try {

            // The counter is read here and incremented afterwards, so the first use is named with
            // 1. No space separates the text from the number, giving "Verify application
            // context1".
            testStepName = "Verify application context"+ devicecontext_count;
            testStepDesc = "Verify application context";
            testStepInput = null;
            testStepExpectedOutput = "Verification of running application context succeeded";
            
            executionRemarks = "Verify application context";

		    failureReason = "";
            testStepScreenShotLabel = "Verify application context";

            devicecontext_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            // String.valueOf turns a null context into the text "null" rather than throwing, so a
            // null context is simply not equal to "NATIVE_APP".
            String val = String.valueOf(driver.getContext());
			// "NATIVE_APP" is the name Appium gives the native context; webview contexts have
			// other names and skip this branch.
			if(val.equals("NATIVE_APP")){

                    testStepObservedOutput = "Native Application ";

        }
			
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not verify application context";
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            // The screenshot is captured before assertStep so that its path goes into the failure
            // record.
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
        // This point is reached after the try block whether or not the context was native, and it
        // always reports a pass.
        testStepScreenShotPath = EvidenceCapture
                .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
        ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                testStepDesc, testStepInput, testStepExpectedOutput,
                testStepObservedOutput, testStepScreenShotPath, true,
                testStepStartTime, new Date(System.currentTimeMillis()),
                executionRemarks, failureReason, testStepScreenShotLabel,
                testCaseScriptQualifiedName, testCaseScriptFileName,
                testCasePriority);
        return true;
    }
    
    @Given("accept alert")
    @When("accept alert")
    @Then("accept alert")
	public boolean acceptAlert(){
		try {

            // The counter is appended before it is incremented, so the first accepted alert is
            // step 1.
            testStepName = "Accept alert "+ aa_count;
            testStepDesc = "Accept alert ";
            testStepInput = null;
            testStepExpectedOutput = "Accept alert should be performed";
            
            executionRemarks = "Accept alert";

		    failureReason = "";
            testStepScreenShotLabel = "Accept alert";

            aa_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            
            	// Switching to an alert when none is open throws, which sends this step to the
            	// catch below and records a failure.
            	Alert alert = driver.switchTo().alert();
                alert.accept();
                testStepObservedOutput = "Accept alert performed";
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                        testStepDesc, testStepInput, testStepExpectedOutput,
                        testStepObservedOutput, testStepScreenShotPath, true,
                        testStepStartTime, new Date(System.currentTimeMillis()),
                        executionRemarks, failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return true;
		
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not accept alert";
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    
    @Given("dismiss alert")
    @When("dismiss alert")
    @Then("dismiss alert")
	public boolean dismissAlert(){
		try {

            testStepName = "Dismiss alert "+ dalert_count;
            testStepDesc = "Dismiss alert ";
            testStepInput = null;
            testStepExpectedOutput = "Dismiss alert should be performed";
            
            executionRemarks = "Dismiss alert";

		    failureReason = "";
            testStepScreenShotLabel = "Dismiss alert";

            dalert_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            
            	// Switching to an alert when none is open throws, which sends this step to the
            	// catch below and records a failure.
            	Alert alert = driver.switchTo().alert();
                alert.dismiss();
                testStepObservedOutput = "Dismiss alert performed ";
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                        testStepDesc, testStepInput, testStepExpectedOutput,
                        testStepObservedOutput, testStepScreenShotPath, true,
                        testStepStartTime, new Date(System.currentTimeMillis()),
                        executionRemarks, failureReason, testStepScreenShotLabel,
                        testCaseScriptQualifiedName, testCaseScriptFileName,
                        testCasePriority);
                return true;
		
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not dismiss alert ";
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }
    
  
    /**
     * The id is resolved through getIdentity and then located by its identifier type and
     * identifier. Resolution failure, a missing element and any other exception each produce a
     * differently worded failure record.
     */
    @Given("doubleclick $id")
    @When("doubleclick $id")
    @Then("doubleclick $id")
	public boolean doubleclick(String id){
		try {

            testStepName = "Double click "+ id + " " + doubleclick_count;
            testStepDesc = "Double click "+ id;
            testStepInput = id;
            testStepExpectedOutput = "Double click "+ id ;
            
            executionRemarks = "Double click " + id;

		    failureReason = "";
            testStepScreenShotLabel = "Double click " + id;

            doubleclick_count++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
            WebElement clickTarget;
		    try {
                Identity id_new = getIdentity(id);
                // An id that cannot be resolved fails the step at once, and no element lookup is
                // attempted.
                if (id_new == null) {
                    testStepObservedOutput = "I could not resolve " + id;
                    failureReason = "I could not resolve " + id;
                    testStepScreenShotPath = EvidenceCapture
                            .captureScreenshotInAppium(
                                    driver, runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
                    return false;
                }
                // This assignment must happen inside the try so that clickTarget is definitely
                // assigned whenever the code below runs; every other path returns.
                clickTarget = findElement(id_new.IdentifierType, id_new.Identifier);

		    }catch (NoSuchElementException nse3) {
                testStepObservedOutput = "I could not find element " + id;
                failureReason = "Exception: " + truncateMessage(nse3.getMessage());
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter
                        .assertStep(testCaseName, testCaseDesc, testStepName,
                                testStepDesc, testStepInput,
                                testStepExpectedOutput,
                                testStepObservedOutput, testStepScreenShotPath, false,
                                testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                return false;

            }
          	// A new Actions object is built on each call from the current driver, and moving to
          	// the element first matters because doubleClick() with no argument clicks wherever the
          	// pointer is.
          	action = new Actions(driver);
       	    // moveToElement puts the pointer at the centre of the element, which is where the
       	    // double click lands.
       	    action = action.moveToElement(clickTarget);
            action.doubleClick().build().perform();

            testStepObservedOutput = "Double clicked "+ id;
            testStepScreenShotPath = EvidenceCapture
                .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
                    testStepDesc, testStepInput, testStepExpectedOutput,
                    testStepObservedOutput, testStepScreenShotPath, true,
                    testStepStartTime, new Date(System.currentTimeMillis()),
                    executionRemarks, failureReason, testStepScreenShotLabel,
                    testCaseScriptQualifiedName, testCaseScriptFileName,
                    testCasePriority);
             return true;
            
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not double click " + id;
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }

    
    /**
     * The device is rotated only when it currently reports landscape.
     */
    @Given("change current screen orientation to portrait mode")
    @When("change current screen orientation to portrait mode")
    @Then("change current screen orientation to portrait mode")
	public boolean screenorientationtoportrait(){
		try {

            testStepName = "Change current screen orientation "+ portcurrentscreenorientation;
            testStepDesc = "Change current screen orientation ";
            testStepInput = null;
            testStepExpectedOutput = "Verification of changing current screen orientation ";
            
            executionRemarks = "Change current screen orientation";

		    failureReason = "";
            testStepScreenShotLabel = "Change current screen orientation";

            portcurrentscreenorientation++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
			   
			    // The constant is on the left, so a null orientation gives false and goes to the
			    // else branch instead of throwing.
			    if(ScreenOrientation.LANDSCAPE.equals(driver.getOrientation())){
			    	  driver.rotate(ScreenOrientation.PORTRAIT);
			    	  testStepObservedOutput = "Verification of changing current screen orientation  succeeded";
			    }
			    else {
			    	// Already being in portrait still counts as a pass; only an exception makes
			    	// this step fail.
			    	testStepObservedOutput = "Changing current screen orientation not succeeded as device already been portrait mode";
			    }
			    
			    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
	                    testStepDesc, testStepInput, testStepExpectedOutput,
	                    testStepObservedOutput, testStepScreenShotPath, true,
	                    testStepStartTime, new Date(System.currentTimeMillis()),
	                    executionRemarks, failureReason, testStepScreenShotLabel,
	                    testCaseScriptQualifiedName, testCaseScriptFileName,
	                    testCasePriority);
	            return true;
			    
		        
		    }catch (Exception exp) {
	            exp.printStackTrace();
	            testStepObservedOutput = "I could not change current screen orientation to portrait";
	            failureReason = "Exception: " + truncateMessage(exp.getMessage());
	            testStepScreenShotPath = EvidenceCapture
	                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
	            ConsoleWriter
	                    .assertStep(testCaseName, testCaseDesc, testStepName,
	                            testStepDesc, testStepInput,
	                            testStepExpectedOutput, testStepObservedOutput,
	                            testStepScreenShotPath, false, testStepStartTime,
	                            new Date(System.currentTimeMillis()),
	                            executionRemarks, failureReason,
	                            testStepScreenShotLabel,
	                            testCaseScriptQualifiedName,
	                            testCaseScriptFileName, testCasePriority);
	            return false;
	        }
			    

	
    }
    
    /**
     * The device is rotated only when it currently reports portrait.
     */
    @Given("change current screen orientation to landscape mode")
    @When("change current screen orientation to landscape mode")
    @Then("change current screen orientation to landscape mode")
	public boolean screenorientationtolandscape(){
		try {

            testStepName = "Change current screen orientation "+ landcurrentscreenorientation;
            testStepDesc = "Change current screen orientation ";
            testStepInput = null;
            testStepExpectedOutput = "verification of changing current screen orientation ";
            
            executionRemarks = "Change current screen orientation";

		    failureReason = "";
            testStepScreenShotLabel = "Change current screen orientation";

            landcurrentscreenorientation++;

            this.testStepStartTime = new Date(System.currentTimeMillis());
			   
			    // The constant is on the left, so a null orientation gives false and goes to the
			    // else branch instead of throwing.
			    if(ScreenOrientation.PORTRAIT.equals(driver.getOrientation())){
			    	  driver.rotate(ScreenOrientation.LANDSCAPE);
			    	  testStepObservedOutput = "Verification of changing current screen orientation  succeeded";
			    }
			    else {
			    	// Already being in landscape still counts as a pass; only an exception makes
			    	// this step fail.
			    	testStepObservedOutput = "Changing current screen orientation not succeeded as device already been landscape mode";
			    }
			    
			    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName,
	                    testStepDesc, testStepInput, testStepExpectedOutput,
	                    testStepObservedOutput, testStepScreenShotPath, true,
	                    testStepStartTime, new Date(System.currentTimeMillis()),
	                    executionRemarks, failureReason, testStepScreenShotLabel,
	                    testCaseScriptQualifiedName, testCaseScriptFileName,
	                    testCasePriority);
	            return true;
			    
		        
		    }catch (Exception exp) {
	            exp.printStackTrace();
	            testStepObservedOutput = "I could not change current screen orientation to landscape";
	            failureReason = "Exception: " + truncateMessage(exp.getMessage());
	            testStepScreenShotPath = EvidenceCapture
	                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
	            ConsoleWriter
	                    .assertStep(testCaseName, testCaseDesc, testStepName,
	                            testStepDesc, testStepInput,
	                            testStepExpectedOutput, testStepObservedOutput,
	                            testStepScreenShotPath, false, testStepStartTime,
	                            new Date(System.currentTimeMillis()),
	                            executionRemarks, failureReason,
	                            testStepScreenShotLabel,
	                            testCaseScriptQualifiedName,
	                            testCaseScriptFileName, testCasePriority);
	            return false;
	        }
			    

	
    }
    
  /**
   * Both the id and the expected color come from the story text. The element is resolved the same
   * way as in doubleclick.
   */
  @Given("verify font color of $id is $colorvalue")
    @When("verify font color of $id is $colorvalue")
    @Then("verify font color of $id is $colorvalue")
	public boolean verifyfontcolor(String id, String colorvalue){
		try {
            // The processed value is what every record field below shows and what the color is
            // compared against, so this call must stay ahead of them.
            colorvalue = processStringData(colorvalue);

            testStepName = "Verify font color of "+ id + " is " + colorvalue + " " + vfontclr_count;
            
            testStepDesc = "Verify font color of "+ id + " is " + colorvalue;
            testStepInput = id + " , " + colorvalue;
            testStepExpectedOutput = "Verification of font color of "+ id + " is " + colorvalue + " ";
            
            executionRemarks = "Verify font color of "+ id + " is " + colorvalue;

		    failureReason = "";
		    
		    
		    this.testStepStartTime = new Date(System.currentTimeMillis());
            testStepScreenShotLabel = "Verify font color of "+ id + " is " + colorvalue;

            vfontclr_count++;

            
		    try {
                Identity id_new = getIdentity(id);
                // Unlike doubleclick, this failure is reported without taking a screenshot.
                if (id_new == null) {
                    testStepObservedOutput = "I could not resolve " + id;
                    failureReason = "I could not resolve " + id;
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
                    return false;
                }
                WebElement clickTarget = findElement(id_new.IdentifierType, id_new.Identifier);
            
              	Actions action = new Actions(driver);
              	
              	// The pointer is moved onto the element before the color is read, so the value
              	// read is the one with the pointer over it.
              	action.moveToElement(clickTarget).perform();
                
                
                // Selenium reports color properties as rgba strings such as "rgba(255, 0, 0, 1)",
                // so a hex or named color passed in will not match.
                String value =clickTarget.getCssValue("color");
                System.out.println(value);
                // The comparison is an exact string match apart from case, with no trimming or
                // parsing, so the expected value must use the same format and spacing as the
                // reported one. For example, "rgba(255,0,0,1)" does not match "rgba(255, 0, 0,
                // 1)".
                if(value.equalsIgnoreCase(colorvalue)){

                    String observedtext = "Verification of font color of "+ id + " is " + colorvalue + " suceeded";
                    testStepObservedOutput = observedtext;
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc,
                            testStepName, testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, true, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);

                }else{

                	String observedtext = "Verification of font color of "+ id + " is " + colorvalue + " failed";
                	testStepObservedOutput = observedtext;
                    // A screenshot is taken here only for a mismatch. The matching branch above
                    // reports without taking one.
                    testStepScreenShotPath = EvidenceCapture
                            .captureScreenshotInAppium(
                                    driver, runListId, testCaseName,
                                    testStepName);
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
                return true;

		    }catch (NoSuchElementException nse3) {
                // A missing element is reported here with its own message; any other exception
                // goes to the outer catch.
                testStepObservedOutput = "I could not find element " + id;
                failureReason = "Exception: " + truncateMessage(nse3.getMessage());
                testStepScreenShotPath = EvidenceCapture
                        .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
                ConsoleWriter
                        .assertStep(testCaseName, testCaseDesc, testStepName,
                                testStepDesc, testStepInput,
                                testStepExpectedOutput,
                                testStepObservedOutput, testStepScreenShotPath, false,
                                testStepStartTime,
                                new Date(System.currentTimeMillis()),
                                executionRemarks, failureReason,
                                testStepScreenShotLabel,
                                testCaseScriptQualifiedName,
                                testCaseScriptFileName, testCasePriority);
                return false;

            }
            
            
        } catch (Exception exp) {
            exp.printStackTrace();
            testStepObservedOutput = "I could not verify whether font color of " + id + " is " + colorvalue;
            failureReason = "Exception: " + truncateMessage(exp.getMessage());
            testStepScreenShotPath = EvidenceCapture
                    .captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
            ConsoleWriter
                    .assertStep(testCaseName, testCaseDesc, testStepName,
                            testStepDesc, testStepInput,
                            testStepExpectedOutput, testStepObservedOutput,
                            testStepScreenShotPath, false, testStepStartTime,
                            new Date(System.currentTimeMillis()),
                            executionRemarks, failureReason,
                            testStepScreenShotLabel,
                            testCaseScriptQualifiedName,
                            testCaseScriptFileName, testCasePriority);
            return false;
        }
    }


	/**
	 * The same phrase is registered under Given, When and Then so a story can use it at any
	 * position. JBehave binds $id and $fonttype to the parameters in order.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public boolean verifyfonttype(String id, String fonttype) {
		try {
			fonttype = processStringData(fonttype);
			// The counter is appended so repeated steps in one test case get distinct names, e.g.
			// the third font-type check in a run is named "... is Arial 3". It is bumped before
			// the element lookup, so a failed step still uses up its number.
			testStepName = "Verify fonttype of " + id + " is " + fonttype + " " + vfnttype_count;
			testStepDesc = "Verify fonttype of " + id + " is " + fonttype;
			testStepInput = fonttype;
			testStepExpectedOutput = "Verification of whether fonttype of " + id + " is " + fonttype + " ";
			executionRemarks = "Verify fonttype of " + id + " is " + fonttype;
			// The step fields are shared by every keyword in the instance, so the failure reason
			// is cleared here. Otherwise text from an earlier failed step would be reported again.
			failureReason = "";
			// The start time is taken after processStringData, so its cost is not counted in the
			// step duration.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify fonttype of " + id + " is " + fonttype;
			vfnttype_count++;
			// This inner try sits inside the outer one so that a missing element is reported as
			// "could not find element". Any other exception, including one thrown by
			// processStringData, falls through to the outer catch instead.
			try {
				Identity mobileElement = getIdentity(id);
				// An identity that does not resolve is reported as a failure without an exception
				// or a new screenshot. The screenshot path passed on is whatever an earlier step
				// left in the field.
				if (mobileElement == null) {
					testStepObservedOutput = "I could not resolve " + id;
					failureReason = "I could not resolve " + id;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				} else {
					WebElement element = findElement(mobileElement.IdentifierType,mobileElement.Identifier);
					Actions action = new Actions(driver);
					action.moveToElement(element).perform();
					String actualcolor = element.getCssValue("font-family");
					System.out.println(actualcolor);
					// The match is the whole reported string, ignoring case only. No units,
					// spacing or quoting are normalised, so the expected value must be written
					// exactly as the driver returns it.
					if (actualcolor.equalsIgnoreCase(fonttype)) {
						testStepObservedOutput = "Verification of whether fonttype  element is " + fonttype
								+ " succeeded";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);

					} else {
						testStepObservedOutput = "Verification of whether fonttype  element is " + fonttype + " failed";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}
					// This success path records no new screenshot. The path from an earlier step
					// stays in the report.
					return true;

				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + id;
				// truncateMessage is applied to the driver message before it is stored as the
				// failure reason.
				failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		} catch (Exception e) {
			// The stack trace goes to standard error, while the report receives only the message.
			e.printStackTrace();
			testStepObservedOutput = "I could not verify whether fonttype of element " + fonttype;
			failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Verifies the element's reported "font-size" against the expected text after data
	 * substitution. It returns true only when the values match.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public boolean verifyfontsize(String id, String fontsize) {
		try {
			fontsize = processStringData(fontsize);
			testStepName = "Verify font size of " + id + " is " + fontsize + " " + vfntsize_count;
			testStepDesc = "Verify font size of " + id + " is " + fontsize;
			testStepInput = id + " , " + fontsize;
			testStepExpectedOutput = "Verification of  whether fontsize of " + id + " is " + fontsize;
			executionRemarks = "Verify font size of " + id + " is " + fontsize;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify font size of " + id + " is " + fontsize;
			vfntsize_count++;
			try {
				Identity mobileElement = getIdentity(id);
				if (mobileElement == null) {
					testStepObservedOutput = "I could not resolve " + id;
					failureReason = "I could not resolve " + id;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				} else {
					WebElement element = findElement(mobileElement.IdentifierType,mobileElement.Identifier);
					Actions action = new Actions(driver);
					action.moveToElement(element).perform();
					String actualcolor = element.getCssValue("font-size");
					System.out.println(actualcolor);
					// On both outcomes the screenshot is captured before assertStep so that its
					// path is recorded with the result.
					if (actualcolor.equalsIgnoreCase(fontsize)) {
						testStepObservedOutput = "Verification of  whether fontsize of element " + id + " is "
								+ fontsize + " performed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);

					} else {
						testStepObservedOutput = "Verification of  whether fontsize of element " + id + " is " + fontsize
								+ " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}

				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + id;
				failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// This report runs only when the inner block completes without returning, which
			// happens only on a match. It is sent with a pass flag after a fresh screenshot.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not verify  whether fontsize of element " + id + " is " + fontsize;
			failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Verifies the element's reported "background-color" against the expected text. It returns
	 * true only on a match. The comparison is textual, so a colour given in a different notation
	 * from the driver's will not match.
	 */
	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public boolean verifybackgroundColor(String id, String value) {
		try {
			value = processStringData(value);
			testStepName = "Verify background color of " + id + " is " + value + " " + vbgcolor_count;
			testStepDesc = "Verify background color of " + id + " is " + value;
			testStepInput = id + " , " + value;
			testStepExpectedOutput = "Verification of whether background color of " + id + " is " + value + " ";
			executionRemarks = "Verify background color of " + id + " is " + value;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify background color of " + id + " is " + value;
			vbgcolor_count++;
			try {
				Identity mobileElement = getIdentity(id);
				if (mobileElement == null) {
					testStepObservedOutput = "I could not resolve " + id;
					failureReason = "I could not resolve " + id;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;
				} else {
					WebElement element = findElement(mobileElement.IdentifierType,mobileElement.Identifier);
					Actions action = new Actions(driver);
					action.moveToElement(element).perform();
					// The value is read only after the move action completes, so a failure of the
					// move is caught before any comparison.
					String actualcolor = element.getCssValue("background-color");
					System.out.println(actualcolor);
					if (actualcolor.equalsIgnoreCase(value)) {
						testStepObservedOutput = "Verification of whether background color of element " + id + " is "
								+ value + " performed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);

					} else {
						testStepObservedOutput = "Verification of whether background color of element " + id + " is "
								+ value + " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
								testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
								testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
						return false;
					}

				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element " + id;
				failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not verifiy  whether background color of element " + id + " is " + value
					+ " performed";
			failureReason = "Exception: " + Keywords_JUnit_Appium.truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Resets the application through the driver. The reset applies to the app under the current
	 * session, so the name must be that app's package.
	 */
	@Given("clear data of application $value")
	@When("clear data of application $value")
	@Then("clear data of application $value")
	public boolean ClearData(String value) {
		try {
			value = processStringData(value);
			testStepName = "Clear data of application " + value + " " + ClearData_count;
			testStepDesc = "Clear data of application " + value;
			testStepInput = value;
			testStepExpectedOutput = "The existing data cleared from the application " + value;
			executionRemarks = "Clear data of application " + value;
			failureReason = "";
			testStepScreenShotLabel = "Clear data of application " + value;
			testStepStartTime = new Date(System.currentTimeMillis());
			ClearData_count++;
			// resetApp clears the data of the application under test only, so another application
			// fails the step. It comes before the screenshot so the captured evidence shows the
			// state after the reset.
			if (!value.equals(driver.getCapabilities().getCapability("appPackage")))
				throw new IllegalArgumentException(value + " is not the application under test");
			driver.resetApp();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "The existing data cleared from the application " + value;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			// The screenshot is taken before the failure fields are set. If capture itself throws
			// here, the exception leaves the method unreported.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not clear data from application " + value;
			// Unlike the verify keywords, the exception message is stored here as it is.
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	
	
	
	
	
	/**
	 * The same text is registered as Given, When and Then so the step can appear at any position
	 * in a story. It returns true only after a passing result has been recorded. Every failure
	 * path records a failing result and returns false instead of throwing.
	 */
	@Given("select element $Location")
	@When("select element $Location")
	@Then("select element $Location")
	public boolean selectElement(String Location)
	{	

		try
		{
			// For example, the first call with "login" is named "Select element login 1" and the
			// second "Select element login 2".
			testStepName = "Select element "+Location+ " "+selele_count;
			testStepDesc = "Select element "+Location ;
			testStepInput = Location;
			testStepExpectedOutput = "Select element "+Location;
			executionRemarks = "Select element "+Location ;
			// Cleared here so that a failure reason from an earlier step is not reported for this
			// one.
			failureReason = "";
			// The start time is taken before the element lookup. The end time is taken when
			// assertStep is called, so the recorded span includes the lookup, the click and the
			// pause.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select element "+Location ;
			selele_count++;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Location);
				// A null identity means the name could not be resolved, so no element lookup is
				// attempted.
				if(identity == null)
				{
					testStepObservedOutput = "I could not go to element "+Location ;
					failureReason = "I could not go to element "+Location ;

					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}

				WebElement Element =findElement(identity.IdentifierType, identity.Identifier);
				// A new Actions is built for each call, so no moves queued by an earlier step are
				// replayed here.
				action  = new Actions(driver);
				action = action.moveToElement(Element).click();
				// Nothing reaches the device until perform() runs. The move and the click are sent
				// together as one sequence.
				action.build().perform();
				// The screenshot below is captured only after this 1000 ms pause.
				Thread.sleep(1000);
				
				testStepObservedOutput = "Selected element "+Location ;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return true;

			}catch (NoSuchElementException e) {

				// NoSuchElementException is caught here so that a missing element is reported as
				// "could not find element" with its raw message. Any other exception falls through
				// to the outer handler.
				testStepObservedOutput = "I could not find element "+Location;
				failureReason = e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}	
		}
		catch (Exception e) {

			// Catches anything else thrown inside the step, including from screenshot capture. The
			// message is prefixed with "Exception: " and passed through truncateMessage.
			e.printStackTrace();
			testStepObservedOutput = "I could not select"+Location+"Element";
			failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}

	/**
	 * Resolves and locates the element named by Llist. The step is reported as passed once that
	 * element has been found. Not bound to a step: "select list ..." runs selectList.
	 */
	public boolean SelectList(String Llist) 
	{

		try 
		{
			testStepName = "Select list $id" + SelectList_count;
			testStepDesc = "Select List "+Llist;
			testStepInput = Llist;
			testStepExpectedOutput = "Select List "+Llist;
			executionRemarks = "Select List "+Llist;
			failureReason = "";
			testStepScreenShotLabel = "Select List "+Llist;
			testStepStartTime = new Date(System.currentTimeMillis());
			SelectList_count++;
			WebElement listButton ;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve " + Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				listButton = findElement(identity.IdentifierType, identity.Identifier);
				new  Select(listButton);
				action  = action.moveToElement(listButton).click();
			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				failureReason = e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepObservedOutput = "Select List "+listButton+"Performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		}catch (Exception e) {

			e.printStackTrace();
			testStepObservedOutput = "I could not select List ";
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given("select item by visible text $Llistitem from $Llist")
	@When("select item by visible text $Llistitem from $Llist")
	@Then("select item by visible text $Llistitem from $Llist")
	public boolean goToListbyVisibleText(String Llistitem,String Llist)
	{
		try {
			// Only the item text goes through processStringData. The list name is used as written
			// in the story.
			Llistitem=processStringData(Llistitem);
			testStepName = "Select item "+Llistitem+" by visible text "+" from "+Llist+" "+selectbyvt_count;
			testStepDesc = "Select item "+Llistitem+" by visible text "+" from "+Llist;
			testStepInput = Llistitem;
			testStepExpectedOutput = "Select item "+Llistitem+" by visible text "+" from "+Llist ;
			executionRemarks ="Select item "+Llistitem+" by visible text" +" from "+Llist;
			failureReason = "";
			testStepScreenShotLabel = "Select item "+Llistitem+" by visible text"+" from "+Llist ;
			selectbyvt_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve "+Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				// Selenium's Select rejects an element that is not a select tag. That exception is
				// not a NoSuchElementException, so it is handled by the outer catch.
				Select list = new Select(listElement);
				// If no option has this visible text, Selenium throws NoSuchElementException. That
				// case is reported in the inner catch under the list's name, the same as a missing
				// list.
				list.selectByVisibleText(Llistitem);
			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				failureReason = e.getMessage();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}	
			
			testStepObservedOutput = "Selected item "+Llistitem+" by Visible Text  "+" from "+Llist+" Performed";
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;	
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not select item "+Llistitem+" by visible text"+" from "+Llist;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	

	/**
	 * Same flow as the visible-text step, except that the option is matched by its value attribute
	 * instead of its displayed text.
	 */
	@Given("select item by value $Llistitem from $Llist")
	@When("select item by value $Llistitem from $Llist")
	@Then("select item by value $Llistitem from $Llist")
	public boolean goToListbyValue(String Llistitem,String Llist)
	{
		try {
			Llistitem=processStringData(Llistitem);
			testStepName = "Select item "+Llistitem+" by value  "+" from "+Llist+" "+selectbyVal_count;
			testStepDesc = "Select item "+Llistitem+" by value  "+" from "+Llist ;
			testStepInput = Llistitem;
			testStepExpectedOutput = "Select item "+Llistitem+" by value  "+" from "+Llist+"Performed";
			executionRemarks = "Select item "+Llistitem+" by value  "+" from "+Llist;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select item "+Llistitem+" by value  "+" from "+Llist;
			selectbyVal_count++;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve "+Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// Matches the option's value attribute, which can differ from the text shown. For
				// example, value "us" may display as "United States".
				item.selectByValue(Llistitem);
				// Set inside the try so that the success report below picks it up. The failure
				// paths overwrite it.
				testStepObservedOutput = "selected item "+Llistitem+" by value  "+" from "+Llist+" Performed";

			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				// Unlike the visible-text step, this path also adds the "Exception: " prefix and
				// truncates the message.
				failureReason = "Exception: "+truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not select item "+Llistitem+" by value  "+" from "+Llist ;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	
	/**
	 * The index text is converted by processIntData before anything else. If that conversion
	 * throws, the outer catch records the failure.
	 */
	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")
	public boolean goToListbyindex(String Llistitem,String Llist)
	{
		try {
			// itemIndex holds the parsed index and is used in the step name, the description and
			// the selection.
			int itemIndex = processIntData(Llistitem);
			testStepName = "Select item "+itemIndex+" by index  "+" from "+Llist+" "+selectbyind_count;
			testStepDesc = "Select item "+itemIndex+" by index  "+" from "+Llist ;
			// The input is recorded as the original text from the story, not as the parsed number.
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = "Select item "+itemIndex+" by index  "+" from "+Llist ;
			executionRemarks = "Select item "+itemIndex+" by index  "+" from "+Llist;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Select item "+itemIndex+" by index  "+" from "+Llist;
			selectbyind_count++;
			try
			{
				// Resolve the ID or locator that identifies the element
				Identity identity = getIdentity(Llist);
				if(identity == null)
				{
					testStepObservedOutput = "I could not resolve "+Llist;
					failureReason = "I could not resolve "+Llist;
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// Selenium's index is zero-based, so 0 selects the first option and 2 selects the
				// third. An index with no matching option throws NoSuchElementException, which the
				// inner catch reports.
				item.selectByIndex(itemIndex);
				testStepObservedOutput = "Selected item "+itemIndex+" by index  "+" from "+Llist;
				
			}catch (NoSuchElementException e) {

				testStepObservedOutput = "I could not find element "+Llist;
				failureReason = "Exception: "+truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = "I could not select item from list "+Llist+"by using index"+Llistitem;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, 
					testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}


	/**
	 * JBehave binds placeholders to parameters by their order in the pattern, so $Llistitem must
	 * stay before $Llist to match the argument order. One pattern is registered under Given, When
	 * and Then, so a story can use it after any of those words.
	 */
	@Given(value = "deselect item by visible text $Llistitem from $Llist")
	@When(value = "deselect item by visible text $Llistitem from $Llist")
	@Then(value = "deselect item by visible text $Llistitem from $Llist")
	public boolean goTodeListbyVisibleText(String Llistitem, String Llist) {

		// Every failure path reports the step through ConsoleWriter.assertStep and returns false,
		// so a failing step returns false instead of throwing.
		try {
			// Only the item text is processed. The list name is passed unchanged to getIdentity,
			// and all report texts show the processed item.
			Llistitem = processStringData(Llistitem);
			testStepName = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by  visible text  ")
					.append(" from ").append(Llist).append(" ").append(dselitembyvt_count).toString();
			testStepDesc = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by  visible text  ")
					.append(" from ").append(Llist).toString();
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by  visible text  ").append(" from ").append(Llist).toString();
			executionRemarks = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by  visible text  ").append(" from ").append(Llist).toString();
			// The step fields live on the instance and outlive each call, so the reason is cleared
			// here. Otherwise a passing step would report the previous step's failure text.
			failureReason = "";
			// The start time is taken after the report texts are built and before the lookup, so
			// the element search counts toward the step's duration.
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by  visible text  ").append(" from ").append(Llist).toString();
			// The counter advances before the element lookup, so failed attempts also use up a
			// number. First call example: "Apple" from "fruits" gives the step name "Deselect item
			// Apple by  visible text   from fruits 1", and the next call ends in 2.
			dselitembyvt_count++;

			// Only NoSuchElementException from the lookup or the deselect is caught here. Any
			// other exception falls through to the outer catch with its own wording.
			try {
				Identity identity = getIdentity(Llist);
				// If the list name does not resolve to an identity, the step is reported as failed
				// before any element search is made.
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Llist)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Llist).toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				// The Select constructor rejects an element that is not a select tag. That
				// exception is not a NoSuchElementException, so it skips the inner catch and is
				// handled by the outer one.
				Select item = new Select(listElement);
				// Selenium's Select throws NoSuchElementException when no option has this visible
				// text, so a missing option is caught below and reported as "could not find
				// element", the same as a missing list.
				item.deselectByVisibleText(Llistitem);

				testStepObservedOutput = new StringBuilder().append("Deselected item ").append(Llistitem)
						.append(" by  visible text  ").append(" from ").append(Llist).toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llist)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// The screenshot is taken after the deselect, so the evidence shows the list in its
			// changed state.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			// Here the passed flag is true. The observed output was filled inside the inner try,
			// only after the deselect returned.
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			// The stack trace goes to standard error. The report itself carries only the shortened
			// message.
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect item item from list ")
					.append(Llist).append("by using visible text ").append(Llistitem).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given(value = "deselect item by value $Llistitem from $Llist")
	@When(value = "deselect item by value $Llistitem from $Llist")
	@Then(value = "deselect item by value $Llistitem from $Llist")
	public boolean goTodeListbyValue(String Llistitem, String Llist) {

		try {
			Llistitem = processStringData(Llistitem);
			testStepName = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by value  ")
					.append(" from ").append(Llist).append("  ").append(dselitembyval_count).toString();
			testStepDesc = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by value  ")
					.append(" from ").append(Llist).toString();
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by value ").append(" from ").append(Llist).toString();
			executionRemarks = new StringBuilder().append("Deselect item ").append(Llistitem).append(" by value  ")
					.append(" from ").append(Llist).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect item ").append(Llistitem)
					.append(" by value  ").append(" from ").append(Llist).toString();
			dselitembyval_count++;

			try {
				Identity identity = getIdentity(Llist);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Llist)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Llist).toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// This matches the option's value attribute, not its shown text. If no option has
				// that value, a NoSuchElementException is raised and the inner catch reports it.
				item.deselectByValue(Llistitem);
				testStepObservedOutput = new StringBuilder().append("Deselected item ").append(Llistitem)
						.append(" by value ").append(" from ").append(Llist).toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llist)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect item ").append(Llistitem)
					.append(" by value  ").append(" from ").append(Llist).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given(value = "deselect item by index $Llistitem from $Llist")
	@When(value = "deselect item by index $Llistitem from $Llist")
	@Then(value = "deselect item by index $Llistitem from $Llist")
	public boolean goTodeListbyindex(String Llistitem, String Llist) {

		try {
			// The index is parsed before any step text is built. If the parse throws, the outer
			// catch reports the step with the fields left from the previous step.
			int itemIndex = processIntData(Llistitem);
			testStepName = new StringBuilder().append("Deselect item by index ").append(itemIndex).append(" from ")
					.append(Llist).append(" ").append(dselitembyind_count).toString();
			testStepDesc = new StringBuilder().append("Deselect item by index ").append(itemIndex).append(" from ")
					.append(Llist).toString();
			// The recorded input is the raw argument, while the name, description and remarks show
			// the parsed index.
			testStepInput = String.valueOf(Llistitem);
			testStepExpectedOutput = new StringBuilder().append("Deselected item  at index ").append(itemIndex)
					.append(" from ").append(Llist).toString();
			executionRemarks = new StringBuilder().append("Deselect item  at index ").append(itemIndex)
					.append(" from ").append(Llist).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect item at index ").append(itemIndex)
					.append(" from ").append(Llist).toString();
			dselitembyind_count++;

			try {
				Identity identity = getIdentity(Llist);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Llist)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Llist).toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// The index is the option's zero-based position, so "deselect item by index 2 from
				// fruits" deselects the third option. An index with no option raises
				// NoSuchElementException and is reported as "could not find element".
				item.deselectByIndex(itemIndex);

				// The observed text uses the raw argument rather than the parsed index.
				testStepObservedOutput = new StringBuilder().append("Deselected item at index ").append(Llistitem)
						.append(" from ").append(Llist).toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llist)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect item  at index ")
					.append(Llistitem).append(" from ").append(Llist).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * In this step the single argument is the list locator itself, and it is used without
	 * processing.
	 */
	@Given(value = "deselect all from $Llistitem")
	@When(value = "deselect all from $Llistitem")
	@Then(value = "deselect all from $Llistitem")
	public boolean goToListdeselectall(String Llistitem) {

		try {
			testStepName = new StringBuilder().append("Deselect all from ").append(Llistitem).append(" ")
					.append(deselall_count).toString();
			testStepDesc = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			testStepInput = Llistitem;
			testStepExpectedOutput = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			executionRemarks = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = new StringBuilder().append("Deselect all from ").append(Llistitem).toString();
			deselall_count++;

			try {
				Identity identity = getIdentity(Llistitem);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve elemet ")
							.append(Llistitem).toString();
					// This reason omits the list name, which appears only in the observed output.
					failureReason = "I could not resolve ";

					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement listElement = findElement(identity.IdentifierType, identity.Identifier);
				Select item = new Select(listElement);
				// Select only allows deselectAll on a multi-select list. On a single-select list
				// the exception goes to the outer catch, not the element-not-found branch.
				item.deselectAll();
				testStepObservedOutput = new StringBuilder().append("Deselected all from ").append(Llistitem)
						.toString();

			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Llistitem)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepObservedOutput = new StringBuilder().append("I could not deselect all from ").append(Llistitem)
					.toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@Given(value = "mouse hover over element $Location")
	@When(value = "mouse hover over element $Location")
	@Then(value = "mouse hover over element $Location")
	public boolean MouseHoverOver(String Location) {
		try {
			testStepName = new StringBuilder().append("Mouse hover over ").append(Location).append(" ")
					.append(mhoverover_count).toString();
			testStepDesc = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			testStepInput = Location;
			testStepExpectedOutput = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			executionRemarks = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder().append("Mouse hover over ").append(Location).toString();
			mhoverover_count++;
			testStepStartTime = new Date(System.currentTimeMillis());

			try {
				Identity identity = getIdentity(Location);
				if (identity == null) {
					testStepObservedOutput = new StringBuilder().append("I could not resolve ").append(Location)
							.toString();
					failureReason = new StringBuilder().append("I could not resolve ").append(Location).toString();
					// This branch captures a screenshot even though no element was resolved.
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
							testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
					return false;

				}
				WebElement element = findElement(identity.IdentifierType, identity.Identifier);

				// A new Actions chain is built for each hover. The field keeps only the most
				// recent chain.
				action = new Actions(driver);
				action = action.moveToElement(element);

				// perform sends the move to the driver. Building the chain alone does nothing on
				// the device.
				action.build().perform();
			} catch (NoSuchElementException e) {
				testStepObservedOutput = new StringBuilder().append("I could not find element ").append(Location)
						.toString();
				failureReason = new StringBuilder().append("Exception: ")
						.append(truncateMessage(e.getMessage())).toString();
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// The success text is set only after perform returned without an exception.
			testStepObservedOutput = new StringBuilder().append("I performed mouse hover over ").append(Location)
					.toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			mhoverover_count++;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// This text is also used when the failure came from building the step texts or from
			// taking a screenshot, not only from the hover.
			testStepObservedOutput = new StringBuilder().append("I could not perform mouse hover over ")
					.append(Location).toString();
			failureReason = new StringBuilder().append("Exception: ")
					.append(truncateMessage(e.getMessage())).toString();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}


	/**
	 * Hovers over the element resolved from Location and clicks it, reporting the outcome and
	 * returning true only after the click and its report. Each phrase is registered under Given,
	 * When and Then so a story can use it in any clause, and $Location is bound to the method
	 * parameter.
	 */
	@Given("mouse hover over $Location and click")
	@When("mouse hover over $Location and click")
	@Then("mouse hover over $Location and click")
	public boolean MouseHoverClick(String Location) {
		try {
			// Metadata to be reflected on the report
			testStepName = " Mouse hover over " + Location + " and click "
					+ moverclick_count;
			// testStepName carries the counter to keep repeated steps distinct in the report. The
			// description stays the same for every call with the same Location.
			testStepDesc = " Mouse hover over " + Location + " and click ";
			testStepInput = Location;
			testStepExpectedOutput = " Mouse hover over " + Location
					+ " and click";
			executionRemarks = " Mouse hover over " + Location + " and click ";
			// failureReason is reset at the start of each step. These fields are shared by all
			// keywords on the instance, and each report reads whatever the last step left in them.
			failureReason = "";
			testStepScreenShotLabel = " Mouse hover over and click "
					+ Location;
			// The counter is bumped before the element is resolved, so failed steps still use up a
			// number. The first call is named with 1, the next with 2.
			moverclick_count++;
			// recording the start time of step
			testStepStartTime = new Date(System.currentTimeMillis());
			// This inner try catches only NoSuchElementException, so a missing element is reported
			// as "could not find element". Any other exception from the lookup or the action falls
			// through to the outer catch with the generic message.
			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(Location);
				// A null identity means Location could not be resolved. The step is reported as
				// failed and returns false without searching for the element.
				if (identity == null) {
					testStepObservedOutput = "I could not resolve " + Location;
					failureReason = testStepObservedOutput;
					testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, runListId,
									testCaseName, testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput,
							testStepScreenShotPath, false, testStepStartTime,
							new Date(System.currentTimeMillis()),
							executionRemarks, failureReason,
							testStepScreenShotLabel,
							testCaseScriptQualifiedName,
							testCaseScriptFileName, testCasePriority);
					return false;
				} else {
					// Get element object to work upon
					WebElement element = findElement(identity.IdentifierType,
							identity.Identifier);
					// A new Actions is built for each step so moves queued by an earlier step are
					// not replayed. moveToElement comes before click so the click lands on the
					// hovered element.
					action = new Actions(driver);
					action = action.moveToElement(element);
					action.click().build().perform();
					testStepObservedOutput = "I performed mouse hover over "
							+ Location + " and clicked";
					// Evidence capturing
					testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, runListId,
									testCaseName, testStepName);
					// Reporting for script step
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput,
							testStepScreenShotPath, true, testStepStartTime,
							new Date(System.currentTimeMillis()),
							executionRemarks, failureReason,
							testStepScreenShotLabel,
							testCaseScriptQualifiedName,
							testCaseScriptFileName, testCasePriority);
					return true;
				}
			} catch (NoSuchElementException e) {
				testStepObservedOutput = "I could not find element "
						+ Location;
				failureReason = "Exception: "
						+ truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
				// Reporting failure of script step with details of the
				// failure event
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
			testStepObservedOutput = "I could not perform mouse hover over "
					+ Location + " and click";
			failureReason = "Exception: "
					+ truncateMessage(e.getMessage());

			// Reporting failure of script step with details of it.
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
	 * Follows the same flow as MouseHoverClick but performs a double click. It returns true only
	 * from the path where the action was performed and reported.
	 */
	@Given("mouse hover over $Location and doubleclick")
	@When("mouse hover over $Location and doubleclick")
	@Then("mouse hover over $Location and doubleclick")
	public boolean MouseHoverandDoubleClick(String Location) {
		try {
			// Metadata to be reflected on the report
			this.testStepName = ("Mouse hover over and doubleclick " + Location + " " + this.moverdoubclick_count);
			this.testStepDesc = ("Mouse hover over and doubleclick " + Location);
			this.testStepInput = (Location);
			this.testStepExpectedOutput = ("Mouse hover over " + Location + " and double click");
			this.executionRemarks = ("Mouse" + Location);
			this.failureReason = "";
			this.testStepScreenShotLabel = ("Mouse hover over and doubleclick" + Location);

			// The counter is incremented before resolving the element, so a failed double click
			// still takes a step number.
			this.moverdoubclick_count += 1;
			// recording the start time of step
			this.testStepStartTime = new Date(System.currentTimeMillis());

			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(Location);

				if (identity == null) {
					this.testStepObservedOutput = ("I could not resolve " + Location);

					this.failureReason = this.testStepObservedOutput;
					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, false,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return false;

				} else {
					// Get element object to work upon
					WebElement element = findElement(identity.IdentifierType,
							identity.Identifier);
					this.action = new Actions(driver);
					this.action = this.action.moveToElement(element);
					this.action.doubleClick().build().perform();
					this.testStepObservedOutput = ("I performed mouse hover over "
							+ Location + " and double clicked");

					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);

					// Reporting for script step
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, true,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return true;
				}

			} catch (NoSuchElementException e) {
				this.testStepObservedOutput = ("I could not find element " + Location);

				this.failureReason = ("Exception: " + truncateMessage(e
						.getMessage()));
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = ("I could not perform mouse hover over "
					+ Location + " and doubleclick");

			this.failureReason = ("Exception: " + truncateMessage(e
					.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of it
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput,
					this.testStepObservedOutput, this.testStepScreenShotPath,
					false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);
			return false;
		}
	}

	/**
	 * Checks the device orientation against landscape.
	 */
	@Given("validate if current screen orientation is landscape")
	@When("validate if current screen orientation is landscape")
	@Then("validate if current screen orientation is landscape")
	public boolean verifyscreenorientationlandscape() {
		// Metadata to be reflected on the report
		this.testStepName = ("Validate if current screen orientation is landscape "
				+ this.currentscreenorientation_count);
		this.testStepDesc = ("Validate if current screen orientation is landscape ");
		// This check takes no input, so the reported input is null.
		this.testStepInput = null;
		this.testStepExpectedOutput = ("Validate if current screen orientation is landscape "
				+ " succeeded");
		this.executionRemarks = "Validate if current screen orientation is landscape";
		this.failureReason = "";
		this.testStepScreenShotLabel = "Validate if current screen orientation is landscape";

		this.currentscreenorientation_count += 1;
		// recording the start time of step
		this.testStepStartTime = new Date(System.currentTimeMillis());

		try {
			boolean status = driver.getOrientation().equals(
					ScreenOrientation.LANDSCAPE);
			this.testStepObservedOutput = "Current screen orientation is " + driver.getOrientation();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, this.runListId, this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, status, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = ("Current screen orientation is not landscape");
			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of the failure
			// event
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput,
					this.testStepObservedOutput, this.testStepScreenShotPath,
					false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);
			return false;

		}

	}

	/**
	 * Checks the device orientation against portrait. It shares its step counter with the
	 * landscape check.
	 */
	@Given("validate if current screen orientation is portrait")
	@When("validate if current screen orientation is portrait")
	@Then("validate if current screen orientation is portrait")
	public boolean verifyscreenorientationportrait() {
		// Metadata to be reflected on the report
		this.testStepName = ("validate if current screen orientation is portrait "
				+ this.currentscreenorientation_count);
		this.testStepDesc = ("validate if current screen orientation is portrait ");
		this.testStepInput = null;
		this.testStepExpectedOutput = ("validate if current screen orientation is portrait "
				+ " succeeded");
		this.executionRemarks = "validate if current screen orientation is portrait";
		this.failureReason = "";
		this.testStepScreenShotLabel = "validate if current screen orientation is portrait";

		this.currentscreenorientation_count += 1;
		// recording the start time of step
		this.testStepStartTime = new Date(System.currentTimeMillis());

		try {
			boolean status = driver.getOrientation().equals(
					ScreenOrientation.PORTRAIT);
			this.testStepObservedOutput = "Current screen orientation is " + driver.getOrientation();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, this.runListId, this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc, this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput, this.testStepScreenShotPath, status, this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
			return status;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = ("Current screen orientation is not portrait");
			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of the failure
			// event
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput,
					this.testStepObservedOutput, this.testStepScreenShotPath,
					false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);
			return false;

		}

	}

	/**
	 * Compares the number of elements found for id with value read as an integer. The method
	 * returns nothing, so the outcome reaches the report only through ConsoleWriter.
	 */
	@Given("verify whether the number of elements in $id is equal to $value")
	@When("verify whether the number of elements in $id is equal to $value")
	@Then("verify whether the number of elements in $id is equal to $value")
	public void verifyNoOfElements(String id, String value) {
		// size is declared before the try so the outer catch can put it in its message. It stays 0
		// when the failure happens before or during parsing.
		int size = 0;
		try {
			// Metadata to be reflected on the report
			this.testStepName = ("Verify whether the number of elements in "
					+ id + " is equal to " + value + " " + this.verifyNoOfElements_count);
			this.testStepDesc = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);
			// Both parameters are recorded as the step input, joined by " , ", so id "rows" with
			// value "3" gives "rows , 3".
			this.testStepInput = id + " , " + value;
			this.testStepExpectedOutput = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);
			this.executionRemarks = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);
			this.failureReason = "";
			// The start time is taken before parsing and lookup, so their duration counts toward
			// the step.
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = ("Verify whether the number of elements in "
					+ id + " is equal to " + value);

			this.verifyNoOfElements_count += 1;
			// The value is parsed inside the outer try. Input that processIntData rejects with an
			// exception is therefore reported through the outer catch, where size is still 0.
			size = processIntData(value);
			List<WebElement> elements = null;
			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(id);
				if (identity == null) {
					this.testStepObservedOutput = ("I could not resolve " + id);
					this.failureReason = this.testStepObservedOutput;
					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, false,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return;
				} else {
					elements = findElements(identity.IdentifierType,
							identity.Identifier);
				}
			} catch (NoSuchElementException e) {
				this.testStepObservedOutput = ("I could not find element "
						+ id);
				this.failureReason = ("Exception: " + truncateMessage(e
						.getMessage()));
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			}
			// The step passes only on exact equality. With value "3", three matching elements
			// pass, while two or four fail.
			if (elements.size() == size) {
				this.testStepObservedOutput = ("Verification of whether the number of elements in "
						+ id
						+ " is equal to "
						+ value
						+ " Succeeded");
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);

				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, true,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			} else {
				this.testStepObservedOutput = ("Verification of whether the number of elements in "
						+ id
						+ " is equal to "
						+ value
						+ " Failed");
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			}

		} catch (Exception e) {
			this.testStepObservedOutput = ("I could not verify whether the number of elements is equal to "
					+ size);
			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of the failure
			// event
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);

			return;
		}

	}

	/**
	 * Collects the text of every element found for id into one report line. The step passes
	 * whenever lookup and reading the texts complete without an exception.
	 */
	@Given("read text of elements in $id")
	@When("read text of elements in $id")
	@Then("read text of elements in $id")
	public void readTextOfElements(String id) {
		try {
			// Metadata to be reflected on the report
			this.testStepName = ("Read text of elements " + id + " " + this.readTextOfElements_count);
			this.testStepDesc = ("Read text of elements " + id);
			// This step records an empty string as its input, while the orientation checks record
			// null.
			this.testStepInput = "";
			this.testStepExpectedOutput = ("Should read text of elements");
			this.executionRemarks = "Read text of elements";
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			// The label uses the counter before the increment and has no space, giving "Read text
			// of elements1" on the first call.
			this.testStepScreenShotLabel = ("Read text of elements" + this.readTextOfElements_count);

			this.readTextOfElements_count += 1;

			List<WebElement> elements = null;
			try {
				// Identify the web element using its identity
				Identity identity = getIdentity(id);
				if (identity == null) {
					this.testStepObservedOutput = ("I could not resolve " + id);
					this.failureReason = this.testStepObservedOutput;
					// Evidence capturing
					this.testStepScreenShotPath = EvidenceCapture
							.captureScreenshotInAppium(driver, this.runListId,
									this.testCaseName, this.testStepName);
					// Reporting failure of script step with details of the
					// failure event
					ConsoleWriter.assertStep(this.testCaseName,
							this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput,
							this.testStepExpectedOutput,
							this.testStepObservedOutput,
							this.testStepScreenShotPath, false,
							this.testStepStartTime,
							new Date(System.currentTimeMillis()),
							this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel,
							this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);

					return;
				} else {
					// The elements found here are read in list order, so the report shows the
					// texts in that same order.
					elements = findElements(identity.IdentifierType,
							identity.Identifier);

				}
			} catch (NoSuchElementException e) {
				this.testStepObservedOutput = ("I could not find element "
						+ id);

				this.failureReason = ("Exception: " + truncateMessage(e
						.getMessage()));
				// Evidence capturing
				this.testStepScreenShotPath = EvidenceCapture
						.captureScreenshotInAppium(driver, this.runListId,
								this.testCaseName, this.testStepName);
				// Reporting failure of script step with details of the
				// failure event
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
						this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput,
						this.testStepObservedOutput,
						this.testStepScreenShotPath, false,
						this.testStepStartTime,
						new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName,
						this.testCaseScriptFileName, this.testCasePriority);

				return;
			}
			String temp = "";
			// Each text is followed by ";", so the texts "OK" and "Cancel" give "OK;Cancel;". An
			// empty list leaves temp empty, and the step is still reported as passed.
			for (WebElement i : elements) {
				temp = temp + i.getText() + ";";
			}
			this.testStepObservedOutput = ("Following elements are available: " + temp);
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);

			return;

		} catch (Exception e) {
			this.testStepObservedOutput = "I could not read the text of elements";

			this.failureReason = ("Exception: " + truncateMessage(e.getMessage()));
			// Evidence capturing
			this.testStepScreenShotPath = EvidenceCapture
					.captureScreenshotInAppium(driver, this.runListId,
							this.testCaseName, this.testStepName);
			// Reporting failure of script step with details of it
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc,
					this.testStepName, this.testStepDesc, this.testStepInput,
					this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime,
					new Date(System.currentTimeMillis()), this.executionRemarks,
					this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName,
					this.testCaseScriptFileName, this.testCasePriority);

			return;
		}

	}



	@Given("close keyboard")
	@When("close keyboard")
	@Then("close keyboard")
	public boolean closekeyboard() {
		try {
			testStepName = "Close keyboard " + closekeyboard_count;
			testStepDesc = "Close keyboard ";
			testStepInput = null;
			testStepExpectedOutput = "Keyboard should be closed";
			executionRemarks = "Close keyboard";
			failureReason = "";
			testStepScreenShotLabel = "Close keyboard";
			// The counter moves before the action runs, so a failed attempt still uses up its
			// number.
			closekeyboard_count++;

			// Get start time of the test step. This will be used for reporting
			testStepStartTime = new Date(System.currentTimeMillis());

			// Perform the action
			driver.hideKeyboard();

			// Capture output*/
			testStepObservedOutput = "Keyboard Closed Successfully";

			// Capture Screenshot evidence
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);

			// Assert the result at the completion of test step
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);

			return true;
		}catch(Exception e){
			e.printStackTrace();

			// Capture output*/
			testStepObservedOutput = "I could not close keyboard";

			//Capture failure reason*/
			failureReason = "Exception: "+truncateMessage(e.getMessage());

			// Capture screenshot*/
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);

			// Assert the result at the completion of test step
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);

			return false;
		}

	}

	/**
	 * Compares how many elements each id matches, not their on-screen dimensions.
	 */
	@Given("verify whether size of $id1 is equal to size of $id2")
	@When("verify whether size of $id1 is equal to size of $id2")
	@Then("verify whether size of $id1 is equal to size of $id2")
	public void verifySizeOfElements(String id1,String id2) {
		try{
			testStepName = "Verify whether size of "+id1+" is equal to size of "+id2+" "+verifySizeOfElements_count;
			testStepDesc = "Verify whether size of "+id1+" is equal to size of "+id2;
			testStepInput = id1+" , "+id2;
			testStepExpectedOutput = "Verify whether size of "+id1+" is equal to size of "+id2;
			executionRemarks = "Verify whether size of "+id1+" is equal to size of "+id2;
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "Verify whether size of "+id1+" is equal to size of "+id2;
			verifySizeOfElements_count++;

			// Stay null unless the matching lookup completes. Every path that leaves one unset
			// returns before the comparison.
			List<WebElement> elements1 = null;
			List<WebElement> elements2 = null;

			try{
				/*Get identity of the element*/
				Identity identity = getIdentity(id1);
				// A null identity means the id could not be resolved in the object repository. The
				// step is reported failed without searching.
				if (identity == null) {
					testStepObservedOutput = "I could not resolve "+id1;
					failureReason = "I could not resolve "+id1;

					// Capture Screenshot evidence
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks,
							failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,
							testCaseScriptFileName, testCasePriority);
					return;
				}
				// findElements gives an empty list when nothing matches. Two ids that both match
				// nothing therefore count as equal, 0 == 0.
				elements1= findElements(identity.IdentifierType, identity.Identifier);
			}catch(NoSuchElementException e){
				testStepObservedOutput = "I could not find element "+id1;
				//Capture failure reason*/
				failureReason = "Exception: "+truncateMessage(e.getMessage());
				// Capture A screenshot*/
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				// Assert the result at the completion of test step
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
				return;
			}

			try{
				/*Get identity of the element*/
				Identity identity = getIdentity(id2);
				if (identity == null) {
					testStepObservedOutput = "I could not resolve "+id2;
					failureReason = "I could not resolve "+id2;
					// Capture Screenshot evidence
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
							testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks,
							failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,
							testCaseScriptFileName, testCasePriority);
					return;
				}
				elements2= findElements(identity.IdentifierType, identity.Identifier);
			}catch(NoSuchElementException e){
				testStepObservedOutput = "I could not find element "+id2;
				//Capture failure reason*/
				failureReason = "Exception: "+truncateMessage(e.getMessage());
				// Capture A screenshot*/
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				// Assert the result at the completion of test step
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
				return;
			}

			// An unknown identifier type leaves a list null. size() then throws, and the outer
			// catch reports the step as failed.
			if(elements1.size() == elements2.size()){
				// Capture A screenshot*/
				testStepObservedOutput = "Verification of whether size of "+id1+" is equal to size of "+id2+" succeeded";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				// Assert the result at the completion of test step
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
				return;
			}else{
				// Capture A screenshot*/
				testStepObservedOutput = "Verification of whether size of "+id1+" is equal to size of "+id2+" failed";
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
				// Assert the result at the completion of test step
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
						testCaseScriptFileName, testCasePriority);
				return;
			}
		}
		catch(Exception e){
			testStepObservedOutput = "I could not verify whether the number of elements is equal to "+ size;
			failureReason = "Exception: "+truncateMessage(e.getMessage());
			// Capture A screenshot*/
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);
			// Assert the result at the completion of test step
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return;
		}
	}


	// @Purpose: Special keyword with priority -1 to receive all unimplemented steps */
        @Given(value = "$unimplemented", priority = -1)
        @When(value = "$unimplemented", priority = -1)
        @Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented){
		try{
			testStepName = unimplemented;
			testStepDesc = unimplemented;
			testStepInput = "";
			testStepExpectedOutput = "";
			executionRemarks = "";
			testStepObservedOutput = "This keyword phrase has not been implemented";
			failureReason = "This keyword phrase has not been implemented";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepScreenShotLabel = "unimplemented";

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
		}catch(Exception e){
			e.printStackTrace();
		}
	}



	/****** UTILITY FUNCTIONS ******/
	WebElement findElement(String identifierType, String identifier) {
		WebElement element = null;
		switch (identifierType) {
			case "id":
				element = driver.findElementById(identifier);
				break;
			case "name":
				element = driver.findElementByName(identifier);
				break;
			case "xpath":
				element = driver.findElementByXPath(identifier);
				break;
		}
		return element;
	}

	/** PUBLIC UTILITY FUNCTIONS ***/
	public List<WebElement> findElements(String identifierType, String identifier) {
		List<WebElement> elements = null;
		switch (identifierType) {
			case "id":
				elements = driver.findElements(By.id(identifier));
				break;
			case "name":
				elements = driver.findElements(By.name(identifier));
				break;
			case "cssSelector":
				elements = driver.findElements(By.cssSelector(identifier));
				break;
			case "linkText":
				elements = driver.findElements(By.linkText(identifier));
				break;
			case "partialLinkText":
				elements = driver.findElements(By.partialLinkText(identifier));
				break;
			case "xpath":
				elements = driver.findElements(By.xpath(identifier));
				break;
			case "className":
				elements = driver.findElements(By.className(identifier));
				break;
			case "tagName":
				elements = driver.findElements(By.tagName(identifier));
				break;
		}
		return elements;
	}

	/**
	 * Returns null on any failure, including a missing repository manager or an unknown id. A
	 * "#E:" prefix is dropped first, e.g. "#E:loginBtn" is looked up as "loginBtn".
	 */
	public Identity getIdentity(String id) {
		try{
			Identity identity = new Identity();
			if (id.startsWith("#E:")) {
				id = id.substring(3);
			}
			identity.Identifier = tafObjectRepositoryManager.getAppiumNativeElementId(id).id;
			identity.IdentifierType = tafObjectRepositoryManager.getAppiumNativeElementId(id).idType;
			return identity;
		}catch(Exception ex){
			return null;
		}
	}

	/**
	 * "#D:" marks a required data key, e.g. "#D:user" must resolve "user" or the call throws.
	 * Without the prefix the text is tried as a key, and the text itself is returned when that
	 * lookup fails or yields null. A null argument throws on startsWith.
	 */
	public String processStringData(String data) throws Exception { 
		String retrieveddata = "";
		if(data.startsWith("#D:")){
			if(tafTestDataManager == null){
				throw new Exception("Invalid test data manager. It is null");
			}
			data = data.substring(3);
			retrieveddata = tafTestDataManager.getTextData(data);
			if(retrieveddata == null){
				throw new Exception("Could not retrieve data for key: "+data);
			}
			return retrieveddata;
		}else{
			if(tafTestDataManager == null){
				return data;
			}else{
				try{
					retrieveddata = tafTestDataManager.getTextData(data);
					if(retrieveddata != null){
						return retrieveddata;				
					}else{
						return data;
					}
				}catch(Exception ex){
					return data;
				}
			}
		}
	}

	/**
	 * Same prefix rules as processStringData. -1 from getIntData is read as "no value for this
	 * key". Literal fallbacks go through Integer.parseInt, so non-numeric text throws
	 * NumberFormatException.
	 */
	public Integer processIntData(String data) throws Exception { 
		int retrieveddata = 0;

		if(data.startsWith("#D:")){
			if(tafTestDataManager == null){
				throw new Exception("Invalid test data manager. It is null");
			}
			data = data.substring(3);
			retrieveddata = tafTestDataManager.getIntData(data);
			if(retrieveddata == -1){
				throw new Exception("Could not retrieve data for key: "+data);
			}
		}else{
			if(tafTestDataManager == null){
				return Integer.parseInt(data);
			}else{
				try{
					retrieveddata = tafTestDataManager.getIntData(data);
					if(retrieveddata != -1){
						return retrieveddata;	
					}else{
						return Integer.parseInt(data);
					}					
				}catch(Exception ex){
					return Integer.parseInt(data);
				}
			}
		}
		// Reached only from the "#D:" branch; every other path returns earlier.
		return retrieveddata;
	}

	/**
	 * Same rules as processIntData. -1 from getDoubleData means no value, and literal text is
	 * parsed with Double.parseDouble.
	 */
	public Double processDoubleData(String data) throws Exception { 
		double retrieveddata = 0;
		if(data.startsWith("#D:")){
			if(tafTestDataManager == null){
				throw new Exception("Invalid test data manager. It is null");
			}
			data = data.substring(3);
			retrieveddata = tafTestDataManager.getDoubleData(data);
			if(retrieveddata == -1){
				throw new Exception("Could not retrieve data for key: "+data);
			}
		}else{
			if(tafTestDataManager == null){
				return Double.parseDouble(data);
			}else{
				try{
					retrieveddata = tafTestDataManager.getDoubleData(data);
					if(retrieveddata != -1){
						return retrieveddata;
					}else{
						return Double.parseDouble(data);
					}
				}catch(Exception ex){
					return Double.parseDouble(data);
				}
			}
		}
		return retrieveddata;
	}

	/**
	 * Same prefix rules as processStringData. Literal text must match "dd-MMM-yyyy HH:mm:ss z",
	 * e.g. "06-Apr-2016 15:30:20 IST", or an exception carrying the parse message is thrown.
	 */
	public Date processDateData(String data) throws Exception { 
		Date retrieveddata = null;

		if(data.startsWith("#D:")){
			if(tafTestDataManager == null){
				throw new Exception("Invalid test data manager. It is null");
			}
			data = data.substring(3);
			retrieveddata = tafTestDataManager.getDateData(data);
			if(retrieveddata == null){
				throw new Exception("Could not retrieve data for key: "+data);
			}
		}else{
			if(tafTestDataManager == null){
				try{
					// Locale.ENGLISH keeps month abbreviations like "Apr" parseable whatever the
					// JVM default locale is.
					DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z",Locale.ENGLISH);
					return format.parse(data);
				}catch(Exception ex){
					throw new Exception("Given data "+ data+" is not a valid date. " +
							"Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. " +
							"Conversion resulted in following exception: "+ex.getMessage());
				}
			}else{
				// Any failure in the repository lookup falls back to parsing the text as a literal
				// date.
				try{
					retrieveddata = tafTestDataManager.getDateData(data);
					if(retrieveddata != null){
						return retrieveddata;
					}else{
						try{
							DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z",Locale.ENGLISH);
							return format.parse(data);
						}catch(Exception ex){
							throw new Exception("Given data "+ data+" is not a valid date. " +
									"Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. " +
									"Conversion resulted in following exception: "+ex.getMessage());
						}
					}
				}catch(Exception ex){
					try{
						DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z",Locale.ENGLISH);
						return format.parse(data);
					}catch(Exception ex1){
						throw new Exception("Given data "+ data+" is not a valid date. " +
								"Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. " +
								"Conversion resulted in following exception: "+ex1.getMessage());
					}
				}
			}
		}
		return retrieveddata;
	}

	/* Truncate the exception message to its first 100 characters */
	private static String truncateMessage(String message){
		int len = 100;
		String msg = message;
		try {
			if(msg != null && msg != "" && msg.length()>len){
				msg = msg.substring(0,len)+"...";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}

}
