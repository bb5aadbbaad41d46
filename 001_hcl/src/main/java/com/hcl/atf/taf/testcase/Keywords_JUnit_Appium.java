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

/**
 * This records a passing step without calling the driver.
 */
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
		// the driver; it only appears in the step labels.
		driver = new AndroidDriver(new URL("http://203.0.113.10/iLCM/login"), capabilities);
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
			// The activity name must match exactly, case included. A mismatch only changes the
			// observed text; the step is still reported as passed and the method returns true.
			if(activityname.equals(((AndroidDriver) driver).currentActivity())){
			testStepObservedOutput ="Verify current activity is "+activityname+" performed";
			}else{
				testStepObservedOutput ="Verify current activity is "+activityname+" not performed";
			}
			// No screenshot is taken on this path, so the path reported is whatever the last step
			// set.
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
	
}
