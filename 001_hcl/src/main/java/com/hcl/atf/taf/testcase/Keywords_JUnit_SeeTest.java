package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.Main;
import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.atf.taf.testdata.TAFTestDataManager;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import org.jbehave.core.annotations.BeforeStories;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.DesiredCapabilities;
import com.hcl.ers.atsg.script.utils.Identity;
import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import org.apache.commons.io.FileUtils;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * JBehave keyword steps that drive the SeeTest client and report each step result.
 */
public class Keywords_JUnit_SeeTest {

	/**
	 * Every step method writes its report text into the fields below and then passes them to
	 * ConsoleWriter.assertStep, so these fields hold only the current step's values. A step that
	 * fails before setting a field reports whatever the previous step left there.
	 */
	boolean InstrumentStatus,StatusofKeepingData,IsElementVisible;

	String chromePath=null;

	String dependentfilespath=null;

	String SeeTestZone;
	String elementLocator;
	String listLocator;

	String Screenshotpath;

	Date testStepStartTime;
	Date testStepEndTime;

	ConsoleWriter taf;

	Actions action=null;
	DesiredCapabilities caps;
	LoggingPreferences logPrefs;

	String browserName="";
	Hashtable<String, String> ht=new Hashtable<>();
	TAFTestDataManager tafTestDataManager=null;
	TAFObjectRepositoryManager tafObjectRepositoryManager=null;

	/**
	 * Each keyword has its own counter, starting at 1. The counter value goes into testStepName,
	 * so repeated uses of one keyword get distinct names and screenshot labels, such as "Go to
	 * website x 1" and then "Go to website x 2".
	 */
	private int GoToWebSite_count=1;

	private int launchBrowser_count=1;

	private int closekeyboard_count=1;

	private int GoToPage_count=1;

	private int launchapplication_count=1;

	private int CloseApplication_count=1;

	private int ShouldSee_count=1;
	private int WaitPageLoad_count=1;
	private int FillField_count=1;
	private int PressNtimes_count=1;
	private int Press_count=1;
	private int VerifyElementVisible_count=1;
	private int VerifyElementfound_count=1;
	private int VerifyElementIsCheck_count=1;
	private int VerifyElementEnable_count=1;
	private int VerifyElementIsSelect_count=1;
	private int getValueofElement_count=1;
	private int UnInstallApp_count=1;
	private int InstallApp_count=1;
	private int doublePress_count=1;
	private int VerifyTextValueIs_count=1;
	private int VerifyTextofAlertIs_count=1;
	private int VerifyAlertValueContains_count=1;
	private int VerifyAlertValueStartsWith_count=1;
	private int VerifyAlertValueendsWith_count=1;
	private int VerifyTextValueContains_count=1;
	private int VerifyTextValueStartsWith_count=1;
	private int VerifyTextValueEndWith_count=1;
	private int VerifyNumericValueOfEquals_count=1;
	private int VerifyNumericValueGreaterThan_count=1;
	private int VerifyNumericValueLessThan_count=1;
	private int refreshCurrentPage_count=1;
	private int Goback_count=1;
	private int Goforward_count=1;
	private int SelectList_count=1;
	private int GoToFrame_count=1;
	private int SelectElement_count=1;
	private int SelectItemBy_count=1;
	private int VerifyTextIn_count=1;
	private int ClearData_count=1;
	private int DeleteCookies_count=1;
	private int AddCookie_count=1;
	private int DeleteCookie_count=1;
	private int VerifyCookie_count=1;
	private int Reboot_count=1;
	private int CheckPresenceofElement_count=1;
	private int ScrollToElement_count=1;
	private int SetCheckedRadioButton_count=1;
	private int SetCheckedCheckBox_count=1;
	private int CloseBrowser_count=1;
	private int Contextclick_count=1;
	private int quitBrowser_count=1;
	private int navigateBackToPage_count=1;
	private int ScrollToBottom_count=1;
	private int DragandDropbyOffset_count=1;
	private int DragandDropElementtotarget_count=1;
	private int CaptureScreenshots_count=1;
	private int VerifyBackgroundColor_count=1;
	private int VerifyFontColour_count=1;
	private int ScrollToTopPage_count=1;
	private int VerifyPageTitle_count=1;
	private int SwipeElementNoofTime_count=1;
	private int ScrollByCoordinate_count=1;
	private int ScrolltoCoordinate_count=1;
	private int SwipeOnDirection_count=1;
	private int ExecuteShellCommand_count=1;
	private int VerifyValueisInTable_count=1;
	private int Wait_count=1;
	private int VerifyPageTitleIs_count=1;
	private int VerifyPageTitleContains_count=1;
	private int VerifyPageTitleStartsWith_count=1;
	private int VerifyPageTitleEndsWith_count=1;
	private int PressOffsetNTimes_count=1;
	private int PressAndHold_count=1;
	private int VerifyFontSize_count=1;
	private int VerifyFontType_count=1;
	private int GoToParentFromChild_count=1;
	private int ValidateValueisInTable_count=1;
	private int GoToRowColumnInTable_count=1;
	private int SelectItemByValue_count=1;
	private int SelectItemByIndex_count=1;
	private int DeselectAll_count=1;
	private int RotateScreen_count=1;
	/**
	 * This counter follows the same rule as the others, though its name has no _count suffix.
	 */
	private int SwipeToElementnTimes=1;
	private int wheelscroller_count=1;
	private int EnableBrowser_count=1;
	private int RotateScreenPotratit_count=1;
	private int ClickIn_count=1;
	private int GotoHomeScreen_count=1;
	private int SwipeToElement_count=1;
	private int ShouldNotSee_count=1;

	String runListId=null;

	int defaultWaitTime=30000;

	@BeforeStories
	public void beforeStories(){

		// One try covers all the lookups. If one getter throws, the ones after it are skipped and
		// their fields keep their defaults. The exception is only printed, so story execution
		// carries on.
		try{


			runListId = Main.getMain().getRunlistId();

			// The steps below send every device action through this client, and each success or
			// failure screenshot is taken from it.
			seetestClient=Main.getMain().getSeeTestClient();

			identifiersprop=Main.getMain().getIdentifiersPropertyFile();

			Screenshotpath=Main.getMain().getEvidencePath();

			dependentfilespath=Main.getMain().getdependentFilesPath();

			tafTestDataManager=Main.getMain().getTafTestDataManager();

			tafObjectRepositoryManager=Main.getMain().getTafObjectRepositoryManager();


		}catch(Exception ex){
			System.out.println("Exception occured in before stories "+ex );
		}
	}

	/**
	 * This runs only for stories that are not used as given stories. Steps inside a given story
	 * report under whatever testCaseName and testCaseDesc were last set here.
	 */
	@BeforeStory(uponGivenStory=false)
	public void beforeStory(@Named("storyname") String storyname, @Named("storydesc") String storydesc){

		testCaseName=storyname;
		testCaseDesc=storydesc;


	}

	/**
	 * The fields that start empty keep "" until the first beforeStory call. The rest start null
	 * and are passed unchanged to every assertStep call.
	 */
	String testCaseName="",testCaseDesc="",testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority;
	String testStepName;
	String testStepDesc;
	String testStepInput;
	String testStepExpectedOutput;
	String testStepObservedOutput;
	String testStepScreenShotPath;
	String executionRemarks;
	String failureReason;
	String testStepScreenShotLabel;

	/**
	 *  ********************************************************************************
	 *  @param webSiteURL
	 *  Objective  => Go to the given website
	 *  ********************************************************************************
	 */
	@Given("go to website $webSiteURL")
	@When("go to website $webSiteURL")
	@Then("go to website $webSiteURL")
	public boolean GoToWebSite(String webSiteURL){


		// Every step follows the same contract. A thrown exception never leaves the method. It is
		// printed, a screenshot is taken, the step is reported with status false, and false is
		// returned.
		try{

			// The processed value, not the raw story text, is used both for the report and for the
			// launch.
			webSiteURL=processStringData(webSiteURL);


			testStepName="Go to website "+webSiteURL+" "+GoToWebSite_count;
			testStepDesc="Go to website "+webSiteURL;
			testStepInput="WebsiteURL: "+ webSiteURL;
			testStepExpectedOutput="Go to website "+webSiteURL+" ";
			testStepScreenShotLabel="Go to WebSite ";
			executionRemarks="Go to website "+webSiteURL;
			failureReason="";
			// Start time is taken after the report text is built, so only the client call and
			// screenshot fall between start and end.
			testStepStartTime=new Date(System.currentTimeMillis());


			// The counter is bumped before the client call, so a failed attempt still uses up its
			// number. The catch block reuses the name already built.
			GoToWebSite_count++;
			seetestClient.launch(webSiteURL, true, true);
			// The screenshot is stored under testStepName, which is why the name is fixed before
			// the client call.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			
			testStepObservedOutput="Go to website "+webSiteURL+" performed successfully";	

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath,true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			
			

			return true;
		}
		catch(Exception e){
			e.printStackTrace();

			// The failure screenshot is taken before failureReason is set. The report still
			// carries the name and start time from the try block.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);

			testStepObservedOutput="Could not perform go to website "+webSiteURL;	
			failureReason="Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			

			return false;
		}
	}

	/**
	 *  ********************************************************************************
	 *  @param browserName
	 *  Objective  => Launch the browser
	 *  ********************************************************************************
	 */
	@Given("launch browser $BrowserName")
	@When("launch browser $BrowserName")
	@Then("launch browser $BrowserName")
	public boolean launchBrowser(String browserName){
		try{
			// The field keeps the browser name for the object repository lookups.
			browserName=this.browserName=processStringData(browserName);

			testStepName="Launch browser "+browserName+" "+launchBrowser_count;
			testStepDesc="Launch browser "+browserName;
			testStepInput="Browser Name: "+ browserName;
			testStepExpectedOutput="Browser "+ browserName+ " should be launched";	
			testStepScreenShotLabel="Launch the browser\t"+browserName;			
			executionRemarks ="Launch the browser "+browserName;
			failureReason="";			
			testStepStartTime=new Date(System.currentTimeMillis());


			launchBrowser_count++;

			if (browserName.equalsIgnoreCase("defaultbrowser")) {
				browserName="http://";
				seetestClient.launch(browserName, true, true);
			}else{
				// Any other name gets a trailing colon. For example, "chrome" is launched as
				// "chrome:".
				seetestClient.launch(browserName+":", true, true);
			}

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			testStepObservedOutput="I launched the browser "+browserName+" successfully";	

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			
			

			return true;

		}catch(Exception e){
			e.printStackTrace();

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);

			testStepObservedOutput="Could not launch the browser "+browserName;	
			failureReason="Exception: "+e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			
			return false;
		}

	}


	/**
	 *  ********************************************************************************
	 *  Objective  => Close the keyboard
	 *  ********************************************************************************
	 */
	@Given("close keyboard")
	@When("close keyboard")
	@Then("close keyboard")
	public boolean closekeyboard(){
		try{


			testStepName="Close keyboard  "+closekeyboard_count;
			testStepDesc="Close keyboard";
			// This keyword takes no argument, so the report gets a null input.
			testStepInput=null;
			testStepExpectedOutput="Keyboard shoudl be closed";
			executionRemarks ="Close the keyboard ";
			testStepScreenShotLabel="Close the Keyboard ";
			failureReason="";			
			testStepStartTime=new Date(System.currentTimeMillis());

			closekeyboard_count++;
			seetestClient.closeKeyboard();

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);

			// The observed output reuses the label text; there is no separate success message.
			testStepObservedOutput=testStepScreenShotLabel;				
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			

			return true;

		}
		catch(Exception e){
			e.printStackTrace();
			testStepObservedOutput="Could not close the Keyboard ";	

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);

			failureReason="Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			

			return false; 
		}

	}

	/**
	 *  ********************************************************************************
	 *  @param WebPage
	 *  Objective  => Go to page $WebPage
	 *  ********************************************************************************
	 */
	@Given("go to page $WebPage")
	@When("go to page $WebPage")
	@Then("go to page $WebPage")
	public boolean GoToPage(String WebPage){
		try{
			// The name used in the report and the name passed to the client are the same processed
			// value.
			WebPage=processStringData(WebPage);


			testStepName="Go to page "+WebPage+" "+GoToPage_count;
			testStepDesc="Go to page "+WebPage;
			testStepInput="Webpage: "+WebPage;
			testStepExpectedOutput="Could go to page "+WebPage;
			executionRemarks ="Go to page "+WebPage;			
			failureReason="";			
			testStepStartTime=new Date(System.currentTimeMillis());
			testStepScreenShotLabel="Go to page\t"+WebPage;
			GoToPage_count++;
			seetestClient.launch(WebPage, true, true);
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			testStepObservedOutput="Go to page "+WebPage+" is successful";	
			
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			
			return true;

		}catch(Exception ex){
			ex.printStackTrace();
			testStepObservedOutput="Could not go to page "+WebPage;				
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);

			failureReason="Exception: "+ex.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			
			return false;
		}
	}


	/**
	 *  ********************************************************************************
	 *  @param Appname
	 *  Objective  => Launch the Application
	 *  ********************************************************************************
	 */

	@Given("launch application $Appname")
	@When("launch application $Appname")
	@Then("launch application $Appname")
	public boolean launchapplication(String Appname){

		try{
			// The report text is built from the raw argument before processStringData runs. Only
			// the launch call and the messages below use the processed name.
			testStepName="Launch application "+Appname+" "+launchapplication_count;
			testStepDesc="Launch application "+Appname;
			testStepInput="App Name: "+ Appname;
			testStepExpectedOutput="Should Launch the application "+Appname;
			executionRemarks ="Launch the application "+Appname;			
			failureReason="";			
			testStepStartTime=new Date(System.currentTimeMillis());	
			testStepScreenShotLabel="Launch the application\t"+Appname;

			// If processing throws, the catch block reports this step with the raw name, because
			// the report fields are already set.
			Appname=processStringData(Appname);

			launchapplication_count++;

			seetestClient.launch(Appname, true, true);

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			testStepObservedOutput="Launched the application "+Appname+" successfully";				
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			

			return true;
		}
		catch(Exception e){
			e.printStackTrace();			
			// By this point Appname is the processed value only if processStringData has already
			// returned.
			testStepObservedOutput="Could not launch "+Appname;				
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			failureReason="Exception: "+e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			
			return false;
		}
	}


	/**
	 *  ********************************************************************************
	 *  @param Appname
	 *  Objective  => close the Application
	 *  ********************************************************************************
	 */
	@Given("close application $Appname")
	@When("close application $Appname")
	@Then("close application $Appname")
	public boolean CloseApplication(String Appname){

		try{
			// Unlike launchapplication, the name is processed before any report text is built, so
			// report and client see the same value.
			Appname=processStringData(Appname);
			testStepName="Close application\t"+Appname+" "+CloseApplication_count;
			testStepDesc="Close application\t"+Appname;
			testStepInput="App Name: "+ Appname;
			testStepExpectedOutput="Should close the application "+Appname;
			executionRemarks ="Close the application "+Appname;			
			failureReason="";			
			testStepScreenShotLabel="Close the application "+Appname;
			testStepStartTime=new Date(System.currentTimeMillis());

			CloseApplication_count++;

			// The application is closed by the processed name, which must match the name used to
			// launch it.
			seetestClient.applicationClose(Appname);

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			testStepObservedOutput="Closed the application "+Appname+" successfully";		
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			


			return true;
		}
		catch(Exception e){
			e.printStackTrace();

			testStepObservedOutput="Could not close "+Appname;				
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName,testStepName);
			failureReason="Exception: "+e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);			

			return false;
		}
	}



	/**
	 * This is filled once in beforeStories and shared by all steps. It stays null if the lookup
	 * before it threw.
	 */
	Properties identifiersprop=null;

	/**
	 * This is set only in beforeStories. Every step and every failure screenshot calls through it.
	 */
	private Client seetestClient;

	
	/**
	 * All three annotations carry the same phrase, so this step matches whether a story uses it as
	 * Given, When or Then.
	 */
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	@Given("I should see $id within $waitTime seconds")
	public boolean ShouldSee(String id, String waitTime) {
		int waitTime1 = 0;
		try {
			// waitTime arrives as story text and is converted here, before any step text is built,
			// so the report shows the converted number.
			waitTime1 = processIntData(waitTime);
			testStepName = "I should see " + id + " within " + waitTime1 + " seconds " + ShouldSee_count;
			testStepDesc = "I should see " + id + " within " + waitTime1 + " seconds";
			testStepInput = "ID: " + id + ", Wait Time: " + waitTime1;
			testStepExpectedOutput = "Could See " + id + " within " + waitTime1 + " seconds";
			executionRemarks = "I should see " + id + " within " + waitTime1 + " seconds";
			failureReason = "";
			testStepScreenShotLabel = "I should see " + id + " within" + waitTime1 + " seconds";
			testStepStartTime = new Date(System.currentTimeMillis());
			// The counter advances before the outcome is known, so failed steps also use up a
			// number.
			ShouldSee_count++;

			boolean isElementFound = false;
			Identity identity = null;
			identity = getIdentity(id);

			if (identity != null) {
				// The story gives seconds but waitForElement takes milliseconds. For example, 15
				// becomes 15000. Above 2,147,483 seconds the int product overflows.
				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, waitTime1 * 1000);
			} else {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				// No screenshot is taken when the identifier cannot be resolved.
				// testStepScreenShotPath keeps whatever the previous step set.
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			if (isElementFound) {

				// compute picture
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);

				// compute result
				testStepObservedOutput = "Could See " + id + " within " + waitTime1 + " seconds";
				// write the results
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, isElementFound,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
				return true;
			} else {
				// A screenshot is captured on the not-found path too, so the failure report shows
				// the screen at timeout.
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				testStepObservedOutput = "Could not See " + id + " within " + waitTime1 + " seconds";
				failureReason = "Could not See " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, isElementFound,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
				return false;
			}

		} catch (Exception e) {
			// Exceptions are caught, not rethrown. The step is reported as failed with the
			// exception message and returns false.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not See " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("wait for page load to happen within $timeval seconds")
	@Then("wait for page load to happen within $timeval seconds")
	@Given("wait for page load to happen within $timeval seconds")
	public boolean WaitPageLoad(String timeval) {
		int seconds = 0;
		try {
			seconds = processIntData(timeval);
			testStepName = "Wait for page load to happen within " + seconds + " seconds " + WaitPageLoad_count;
			testStepDesc = "Wait for page load to happen within " + seconds + " seconds";
			testStepInput = String.valueOf(seconds);
			testStepExpectedOutput = "Page should load within " + seconds + " seconds";
			executionRemarks = "Wait for page load to happen within " + seconds + " seconds";
			failureReason = "";
			testStepStartTime = new Date(System.currentTimeMillis());
			testStepObservedOutput = "Page loaded within " + seconds + " seconds";
			testStepScreenShotLabel = "Wait for page load to happen within " + seconds + " seconds";
			WaitPageLoad_count++;

			// Seconds are converted to milliseconds, for example 10 becomes 10000. Success is
			// reported only if this call returns without throwing.
			seetestClient.hybridWaitForPageLoad(seconds * 1000);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			failureReason = "Exception: " + e.getMessage();
			testStepObservedOutput = "Page load failed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("fill field $id with $value")
	@Then("fill field $id with $value")
	@Given("fill field $id with $value")
	public boolean FillField(String id, String value) {
		Identity identity = null;
		try {
			// The processed value replaces the raw argument, so it appears in the step text and is
			// the text actually sent to the element.
			value = processStringData(value);
			testStepName = "Fill field " + id + " with " + value + " " + FillField_count;
			testStepDesc = "Fill field " + id + " with " + value;
			testStepInput = "ID: " + id + ", Value: " + value;
			testStepExpectedOutput = "Should fill the field " + id + " with " + value;
			executionRemarks = "Fill field " + id + " with " + value;
			failureReason = "";
			testStepScreenShotLabel = "Fill field " + id + " with" + value;
			testStepStartTime = new Date(System.currentTimeMillis());
			FillField_count++;

			identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = false;
			// FillField, PressNtimes and GoToParentFromChild all wait the fixed defaultWaitTime
			// before acting, unlike ShouldSee, which takes its wait from the story.
			isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (isElementFound == false) {
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// Text is sent only after the element was found within the wait, so a missing field
			// fails as "Could not find" rather than through an exception.
			seetestClient.elementSendText(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex,
					value);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "I filled field " + id + " with " + value;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not Fill " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("To perform click $id $value times")
	@Then("To perform click $id $value times")
	@Given("To perform click $id $value times")
	public boolean PressNtimes(String id, String value) {
		// value1 is declared outside the try so the catch block can include the requested count in
		// its observed output. It stays 0 if conversion throws.
		int value1 = 0;
		try {
			value1 = processIntData(value);
			testStepName = "To perform click " + id + " " + value1 + " times " + PressNtimes_count;
			testStepDesc = "To perform click " + id + value1 + " times";
			testStepInput = "ID: " + id + ", Value: " + value1 + "";
			testStepExpectedOutput = "Should click on the element " + id + " " + value1 + " times";
			executionRemarks = "To perform click on element " + id + " " + value1 + " Times";
			failureReason = "";
			testStepScreenShotLabel = "To perform click on element " + id + value1 + " Times";
			testStepStartTime = new Date(System.currentTimeMillis());
			PressNtimes_count++;

			boolean isElementFound = false;
			Identity identity = null;
			identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (isElementFound == false) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// One click per iteration, value1 times in total. A count of 0 or less performs no
			// clicks and still reports success.
			for (int i = 1; i <= value1; i++) {
				seetestClient.click(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1);
				// 500 ms pause after every click, including the last. For example, 4 clicks add 2
				// s to the step.
				Thread.sleep(500);
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Clicked on element " + id + " " + value1 + " times";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not Perform click " + id + " " + value1 + " times";
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	@When("go to parent from child $id")
	@Then("go to parent from child $id")
	@Given("go to parent from child $id")
	public boolean GoToParentFromChild(String id) {
		Identity identity = null;

		try {
			testStepName = "Go to parent from child " + id + " " + GoToParentFromChild_count;
			testStepDesc = "Go to parent from child " + id;
			testStepInput = "ID: " + id;
			testStepExpectedOutput = "Shoudl perform go to parent from child" + id;
			executionRemarks = "Go to parent from child " + id;
			failureReason = "";
			testStepScreenShotLabel = "Go to parent from child " + id;
			testStepStartTime = new Date(System.currentTimeMillis());
			GoToParentFromChild_count++;

			boolean isElementFound = false;
			// The child identifier is resolved and waited for first. The click below targets its
			// parent through the same zone and index.
			identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (isElementFound == false) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
						testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			// The "/.." suffix steps from the matched node to its parent, so the identifier must
			// be a path expression for this to resolve.
			seetestClient.click(identity.IdentifierZone, identity.Identifier + "/..", identity.IdentifierIndex, 1);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Go to parent performed from child " + id;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName,
					testStepName);
			testStepObservedOutput = "Could not go to parent from child " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * Click the element id
	 * @param id -id of the element
	 * @return true/false
	 */

	@Given("click $id")
	@When("click $id")
	@Then("click $id")
	public boolean Press(String id)
    {

        // The Given/When/Then annotations share one pattern, so the keyword works under any of
        // them. For example, "When click loginBtn" calls Press("loginBtn").
        try
        {
              
              // There is no separator before the counter. The first Press("loginBtn") is named
              // "Click\tloginBtn1" and the second "Click\tloginBtn2".
              testStepName = "Click\t" + id  + Press_count;
              testStepDesc = "Click\t" + id;
              testStepInput = "ID: " + id;
              testStepExpectedOutput = "Click "+ id;
              executionRemarks ="Element " + id + "should be clicked";
              // Cleared so a reason left by an earlier step is not reported for this one.
              failureReason = "";
              testStepScreenShotLabel = "Click "+ id;
              // Taken before resolution and waiting, so the reported duration covers the lookup,
              // the wait and the action.
              testStepStartTime = new Date(System.currentTimeMillis());
              // Incremented before any check, so a step that fails early still uses up its number.
              Press_count = Press_count + 1;
              
              Identity identity = getIdentity(id);
              
              // No screenshot is captured on this path. The path reported is whatever the previous
              // step left there, or null if no capture has happened yet.
              if(identity == null)
              {
            	  testStepObservedOutput = "Could not resolve " + id;
            	  failureReason = "Could not resolve " + id;
            	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
            	  return false;
              }
              
              // Polls until the element appears or defaultWaitTime runs out. It returns false
              // rather than throwing on timeout.
              boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
              
              if(!isElementFound)
              {
                    // Captured before reporting, so the failure report carries the screenshot of
                    // the screen where the lookup failed.
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    testStepObservedOutput = "Could not find " + id;
                    failureReason = "Could not find " + id;
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,
                    		testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
                    		testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
              
              // The last argument is the click count, so this performs a single click on the
              // resolved zone, element and index.
              seetestClient.click(identity.IdentifierZone, identity.Identifier,identity.IdentifierIndex, 1);
              
              // Captured after the click, so the evidence shows the screen after the action rather
              // than before it.
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "I clicked " + id;
                    
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return true;
        }
        
        catch(Exception e)
        {
              // Any exception from resolution, waiting, clicking or reporting lands here and is
              // turned into a failed step instead of propagating.
              e.printStackTrace();
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "Could not click " + id;
              // If the exception has no message, string concatenation gives "Exception: null".
              failureReason = "Exception: " + e.getMessage();
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return false;
        }
        
  }
	
	
	
	/**
	 * Verify whether element is visible
	 * @param id -id of the element
	 * @return true/false
	 */
	@Given("verify element $id is visible")
	@When("verify element $id is visible")
	@Then("verify element $id is visible")
	public boolean VerifyElementVisible(String id) 
	{
		try
        {
              
              // Uses its own counter, so a click step and a visibility step on the same id are
              // numbered independently.
              testStepName = "Verify element " + id + " is visible" + VerifyElementVisible_count;
              testStepDesc = "Verify element " + id + " is visible";
              testStepInput = "ID: " + id;
              testStepExpectedOutput = "Element " + id + " should be visible in the Screen";
              executionRemarks = "Verify element " + id + " is visible";
              failureReason = "";
              testStepScreenShotLabel = "Verify " + id + " is visible";
              testStepStartTime = new Date(System.currentTimeMillis());
              VerifyElementVisible_count = VerifyElementVisible_count + 1;
              Identity identity = null;
              identity = getIdentity(id);
              
              if(identity == null)
              {
            	  testStepObservedOutput = "Could not resolve " + id;
            	  failureReason = "Could not resolve " + id;
            	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
            	  return false;
              }
              
              // A timeout here is reported as "not visible", the same as a negative recheck below.
              boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
              
              if(!isElementFound)
              {
                    testStepObservedOutput="Element " + id + " is not visible";
                    failureReason="Element " + id + " is not visible";
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
              
              // Unlike waitForElement, this checks once without waiting. It can still be false if
              // the element disappeared right after the wait succeeded.
              IsElementVisible = seetestClient.isElementFound(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex);
              
              if(IsElementVisible)
              {
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    testStepObservedOutput = "Element " + id + " is visible";
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return true;
              }
              
              else
              {
                    // failureReason still holds the empty value set at the start on this path.
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    testStepObservedOutput = "Element " + id + " is not visible";
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
        }
        
        catch(Exception e)
        {
              e.printStackTrace();
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "Could not verify whether element " + id + " is visible";
              failureReason = "Exception: " + e.getMessage();
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return false;
        }

  }
	
	
	/**
	 * Verify whether element is checked
	 * @param id -id of the element
	 * @return true/false
	 */
	@Given("verify element $id is checked")
	@When("verify element $id is checked")
	@Then("verify element $id is checked")
	
	public boolean VerifyElementIsCheck(String id) 
    {
          
          String IsCheck;
          String ElementType;
          
          try 
          {
                // The counter follows a space, so the first call is named "Verify whether element
                // x is checked 1".
                testStepName = "Verify whether element " + id + " is checked " + VerifyElementIsCheck_count;
                testStepDesc = "Verify whether element " + id + " is checked";
                testStepInput = "ID :" + id;
                testStepExpectedOutput = "Verification of element "+id+" is checked should be performed";
                executionRemarks = "Verify whether element "+ id + " is checked";
                failureReason = "";
                testStepScreenShotLabel = "Verify whether element " + id + " is checked";
                testStepStartTime = new Date(System.currentTimeMillis());
                VerifyElementIsCheck_count = VerifyElementIsCheck_count + 1;
                Identity identity = null; 
                identity = getIdentity(id);
                
                if(identity == null)
                {
              	  testStepObservedOutput = "Could not resolve " + id;
              	  failureReason = "Could not resolve " + id;
              	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              	  return false;
                }
                
                boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
                
                if(!isElementFound)
                {
                      testStepObservedOutput = "Could not find " + id;
                      failureReason = "Could not find " + id;
                      testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                      ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                      return false;
                }
                
                else
                {
                      // If the "type" property comes back null, equalsIgnoreCase throws, and the
                      // catch reports the step as an exception.
                      ElementType = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "type");
                      // Only checkbox and radio elements, matched case-insensitively, are read for
                      // "checked". Any other type fails as "Invalid Data" without reading that
                      // property.
                      if(ElementType.equalsIgnoreCase("checkbox") || ElementType.equalsIgnoreCase("radio"))
                      {
                            IsCheck = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "checked");
                            
                            // Only "true", in any letter case, passes. "false", an empty string or
                            // any other value fails the step.
                            if(IsCheck.equalsIgnoreCase("true"))
                            {
                            	testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                                testStepObservedOutput = "Verification of element " + id + " is checked performed";
                                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                                return true;
                            }
                            
                            else
                            {
                                testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                                testStepObservedOutput = "Verification of element " + id + " is checked failed";
                                ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                                return false;
                            }      
                        }
                        
                        else
                        {
                              // Reached for any element type other than checkbox or radio.
                              // failureReason stays empty here.
                              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                              testStepObservedOutput = "Invalid Data "; 
                              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                              return false;
                        }
                  }
            }
            
            catch(Exception e)
            {
                  // A null property value or a driver error both end up here as a failed step.
                  e.printStackTrace();
                  testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                  testStepObservedOutput = "Could not verify whether element " + id + " is checked";
                  failureReason = "Exception: " + e.getMessage();
                  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                  return false;
            }
            
      }
	
	/**
	 * verify whether element enabled
	 * @param id -id of the element
	 * @return true/false
	 */
	@Given("verify element $id is enabled")
	@When("verify element $id is enabled")
	@Then("verify element $id is enabled")
	public boolean VerifyElementEnable(String id) 
	{
		try
        {
              // The step name carries this keyword's own counter after a space, for example
              // "Verify whether element x is enabled 1".
              testStepName = "Verify whether element " + id + " is enabled " + VerifyElementEnable_count;
              testStepDesc = "Verify whether element " + id + " is enabled";
              testStepInput = "ID: " + id;
              testStepExpectedOutput = "Should perform verification of element " + id + " is enabled";
              executionRemarks = "Verify whether " + id + " is enabled";
              failureReason = "";
              testStepScreenShotLabel = "Verify whether " + id + "\tis enabled";
              testStepStartTime = new Date(System.currentTimeMillis());
              VerifyElementEnable_count = VerifyElementEnable_count + 1;
              Identity identity = null; 
              identity = getIdentity(id);
              
              if(identity == null)
              {
            	  testStepObservedOutput = "Could not resolve " + id;
            	  failureReason = "Could not resolve " + id;
            	  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
            			testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
            	  return false;
              }
              
              // A timeout fails the step before "enabled" is read, so a missing element is never
              // reported as disabled.
              boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
              
              if(!isElementFound)
              {
                    testStepObservedOutput = "Could not find " + id;
                    failureReason = "Could not find " + id;
                    testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                    ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
                    		testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                    return false;
              }
              
              else
              {
                    // The property is read once, with no waiting. An element that becomes enabled
                    // just after this read still fails the step.
                    String EnableStatus = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "enabled");
                    // Only "true", in any letter case, passes. A null value throws here and is
                    // reported by the catch.
                    if(EnableStatus.equalsIgnoreCase("true"))
                    {
                          testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                          testStepObservedOutput = "Verification of whether element "+ id +" is enabled succeeded";
                          ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
                          		testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                          return true; 
                    }
                    
                    else
                    {
                          testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
                          testStepObservedOutput = "Verification of whether element "+ id +" is enabled failed";
                          ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
                          return false;
                    }
                    
              }
              
              
        }
        
        catch(Exception e)
        {
              // Every failure route still produces exactly one assertStep call and a false return.
              e.printStackTrace();
              testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
              testStepObservedOutput = "Could not verify whether " + id + " is enabled";
              failureReason = "Exception: " + e.getMessage();
              ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc,testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,testStepStartTime,new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
              return false;
        }
  }

	
		/**
		*This method is used to uninstall the application in the device
		*@param value - App name
		*@return boolean - true/false
		*/
		@Given("uninstall application $value")
		@When("uninstall application $value")
		@Then("uninstall application $value")
		public boolean UnInstallApp(String value){
			try{
					// The value is processed before any report text is built, so the report shows
					// the processed value and not the raw step text.
					value=processStringData(value);
			
					testStepName = "Uninstall application "+value+" "+UnInstallApp_count;
					testStepDesc = "Uninstall application "+value+"" ;
					testStepInput=value ;
					testStepExpectedOutput="Application "+value+" should be uninstalled";
					executionRemarks = "Uninstall application\t"+value;
					// These fields carry over from the previous step. Without this reset, an
					// earlier failure message would show up on a passing step.
					failureReason="";
					testStepScreenShotLabel = "Uninstall application " + value;
					// The start time is taken before the device call, so the reported interval
					// includes it.
					testStepStartTime = new Date(System.currentTimeMillis());
					UnInstallApp_count++;
							
					boolean IsUnInstall = false;
					// A null or empty name is reported as failed without calling the device.
					// String concatenation above turns null into "null", so the report text still
					// builds.
					if(value != null && !value.isEmpty()){
						IsUnInstall = seetestClient.uninstall(value);
						if(IsUnInstall){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Uninstalled application "+value;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Could not Uninstall application "+value;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;
					}					
					}else{
						testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Invalid application name "+value;
						
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
						return false;

					}
			}catch(Exception e){
				// Any exception, including one from uninstall, becomes a failed step carrying its
				// message. The caller gets false instead of an exception.
				e.printStackTrace();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not Uninstall application "+value;
				failureReason="Exception: "+e.getMessage();
		
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
										,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
										,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
			}
		}
		
		/**
		*This method is used to install the application in the device
		*@param path - Path of the application
		*@param OptInst - "with" or "without" instrumentation
		*@param OptionData - "keep" or "dontkeep" data
		*@return boolean - true/false
		*/
		@Given("install application from $path $OptInst instrumentation and $OptionData data")
		@When("install application from $path $OptInst instrumentation and $OptionData data")
		@Then("install application from $path $OptInst instrumentation and $OptionData data")
		public boolean InstallApp(String path,String OptInst,String OptionData){
			try{
					path = processStringData(path);
					OptInst = processStringData(OptInst);
					OptionData = processStringData(OptionData);

					testStepName="Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data "+InstallApp_count;
					testStepDesc="Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
					testStepInput="Install application from the Path: " +path+", "+OptInst+" instrumentation and "+OptionData+" data";
					testStepExpectedOutput="Application should be installed from the path " +path;
					executionRemarks="Install application from\t"+path+" "+OptInst+" instrumentation and "+OptionData+" data";
					failureReason="";
					testStepScreenShotLabel="Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
					testStepStartTime = new Date(System.currentTimeMillis());
					InstallApp_count++;
					// Switching on a null String throws NullPointerException, which the catch
					// reports as a failed install. The option is matched ignoring letter case, and
					// any option other than "keep" or "dontkeep" throws and fails the install. This runs before the path
					// check, so a null option fails here even when the path is also invalid.
					switch(OptionData.toLowerCase(Locale.ENGLISH)){
					case "keep" : StatusofKeepingData = true;
								 break;
					case "dontkeep" : StatusofKeepingData = false;
								 break;
					default : throw new Exception("Invalid data option: " + OptionData);
		
					
					}
					
					// Same rules as above. Only "with" and "without", in any letter case, change
					// the flag. Anything else, including null, goes to the catch.
					switch(OptInst.toLowerCase(Locale.ENGLISH)){
					case "with" : InstrumentStatus = true;
								 break;					
					case "without" : InstrumentStatus = false;
								 break;
					default : throw new Exception("Invalid instrumentation option: " + OptInst);
												
					}
					
					boolean IsInstall = false;
					// The flags are already updated at this point, even when the path is then
					// rejected without calling install.
					if(path != null && !path.equals("")){
						IsInstall = seetestClient.install(path, InstrumentStatus, StatusofKeepingData);
						
						if(IsInstall){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Installed application from the path "+path;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Could not install application from the path "+path;
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;
					}
					}else{
						testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Invalid application path "+path;
					
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					
						return false;

				}
			}catch(Exception e){
				e.printStackTrace();
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not install application from the path "+path;
				failureReason="Exception: "+e.getMessage();
		
				ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
										,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
										,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
					return false;
			}
		}
		
		  /**
		   * Method used to verify whether given object text is same as the given text value.
		   * @param id - Object name as defined in the object repository
		   * @param value - Expected text value
		   * @param Opt - "case-sensitive" or any other value for a case-insensitive comparison
		   * @return - boolean , true or false.
		   */
		
		@Given("verify text of $id is $value using $opt comparison")
		@When("verify text of $id is $value using $opt comparison")
		@Then("verify text of $id is $value using $opt comparison") 
		public boolean VerifyTextValueIs(String id,String value,String Opt){
			try{
					// Only value and Opt are processed. The id is used as given, both for the
					// lookup and in the report text.
					value=processStringData(value);
					Opt=processStringData(Opt);
					testStepName="Verify text of "+id+" is "+value+" using "+Opt+" comparison "+VerifyTextValueIs_count;
					testStepDesc="Verify text of "+id+" is "+value+" using "+Opt+" comparison";
					testStepInput="ID: "+id+", Value: "+value+", Option: "+Opt+"";
					testStepExpectedOutput="Should verify the text of "+id+" is "+value+" using "+Opt+" comparison";
					executionRemarks="Verify whether text of "+id+" is "+value+" using "+Opt+" comparison ";
					failureReason="";
					testStepScreenShotLabel="Verify whether text of "+id+" is "+value+" using "+Opt+" comparison";
					testStepStartTime = new Date(System.currentTimeMillis());
					VerifyTextValueIs_count++;

					String GetVal;
					boolean isElementFound;
					Identity identity = null;
					identity = getIdentity(id);
					
					// An id that cannot be resolved fails here, before any wait on the device.
					if(identity == null){
						testStepObservedOutput = "Could not resolve " + id;
						failureReason = "Could not resolve " + id;
		
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
						return false;						
					}
					
					// This waits up to defaultWaitTime for the element. elementGetText is reached
					// only once the element is found.
					isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
					if(!isElementFound){
						testStepObservedOutput = "Could not find " + id;
						failureReason = "Could not find " + id;
						testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						// The label is replaced so the screenshot is tagged with the lookup
						// failure instead of the verification text.
						testStepScreenShotLabel = "Could not find " + id;
						
						ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
												,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
												,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
						return false;
					}
					
						
									
					// If the returned text is null, equals or equalsIgnoreCase below throws. The
					// catch then reports the step as failed.
					GetVal = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex);
					// The option name is matched ignoring case, so "Case-Sensitive" also selects
					// exact comparison. Any other value, including a misspelling, falls to the
					// case-insensitive branch. A null Opt throws and is reported by the catch.
					if(Opt.equalsIgnoreCase("case-sensitive")){
						if(GetVal.equals(value)){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison " + " succeeded" ;
							
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison "+"failed";
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;

						}
					}
					else{
						// Case-insensitive comparison, so a screen text of "OK" passes for an
						// expected "ok".
						if(GetVal.equalsIgnoreCase(value)){
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison "+" succeeded";
							
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						return true;
					}else{
							testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput = "Verification of whether text of "+id+" is "+value+" using "+Opt+" comparison "+"\tfailed";
						
							ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
													,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
													,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
						
							return false;

						}
					}
					 
			}catch(Exception e){
			      // An exception from the lookup, the wait or the text read becomes a failed step
			      // with its message, and the method returns false.
			      e.printStackTrace();
			      testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			      testStepObservedOutput = "Could not verify whether text of "+id+" is "+value+" using "+Opt+" comparison ";
			      failureReason="Exception: "+e.getMessage();
			      
			      ConsoleWriter.assertStep(testCaseName,testCaseDesc,testStepName,testStepDesc,testStepInput,testStepExpectedOutput
					    ,testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime,new Date(System.currentTimeMillis())
			            ,executionRemarks,failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			      return false;
			}
			
		 }



	//assertion step related keywords

	@Given("verify value of alert $id equals $value using $opt comparison")
	@When("verify value of alert $id equals $value using $opt comparison")
	@Then("verify value of alert $id equals $value using $opt comparison")
	public boolean VerifyTextofAlertIs(String id, String value, String opt)  {

		// This checks the alert text against value and returns true only on a match. Every other
		// path, including a failed lookup or a thrown exception, returns false after reporting.
		try {
			// Both inputs are processed before any report text is built, so names, descriptions
			// and observed output all show the processed values.
			value = processStringData(value);

			opt = processStringData(opt);

			testStepName = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(VerifyTextofAlertIs_count).toString();
			testStepDesc = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			testStepInput = new StringBuilder("ID: ").append(id).append(", Value: ").append(value).append(", Option: ").append(opt).toString();
			testStepExpectedOutput = new StringBuilder("Should verify the value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			executionRemarks = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			// This is cleared so a passing step does not carry the reason of an earlier failure.
			// On a plain mismatch it stays empty, and only the observed output says the check
			// failed.
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			// The start time is taken after the report texts are built, so string building is not
			// counted in the step duration.
			testStepStartTime = new Date(System.currentTimeMillis());
			// The counter advances before the element is resolved, so a step that fails early
			// still uses up its number.
			VerifyTextofAlertIs_count++;

            Identity identity = null;

			identity = getIdentity(id);

			// No screenshot is taken on this path, so the report carries whatever path the field
			// already holds from an earlier step.
			if(identity==null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(id).toString();
				failureReason = new StringBuilder("Could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			if(!isElementFound) {
				testStepObservedOutput =  new StringBuilder("Could not find ").append(id).toString();
				failureReason = new StringBuilder("Could not find ").append(id).toString();;
				// The screenshot is taken after the failure texts are set and before the report,
				// so the report gets the path of this step's capture.
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;		
			}

			// The element counts as an alert only when its id property equals "message" exactly.
			// Otherwise its text is never read and the step fails as "Could not fetch text of
			// alert". A null id property throws here and is reported through the catch block.
			String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
			
			if (GetVal.equals("message"))
			{
				String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
				
				// Only "case-sensitive", in any letter case, gives an exact match. Any other
				// option, including a misspelled one, compares ignoring case. A null opt throws
				// here and ends in the catch block.
				if(opt.equalsIgnoreCase("case-sensitive")) 
				{
					if(AlertMessageVal.equals(value))
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" succeeded").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return true; 
					}
					else 
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" failed").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false; 
					}
					
				}


				else 
				{
					if(AlertMessageVal.equalsIgnoreCase(value)) 
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" succeeded").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return true; 
					}
					else 
					{
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
						testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison ").append(" failed").toString();
						ConsoleWriter.assertStep(testCaseName, testCaseDesc,
								testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
								testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
								failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
						return false; 
					}
				}
			
			}
			else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not fetch text of alert\t";
				failureReason = "Could not fetch text of alert ";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			
		}
		catch(Exception e)
		{
			// This covers failures from every call above, including the screenshot captures in the
			// try. A capture that throws in this block is not caught and leaves the method.
			// getMessage() may be null, which gives "Exception: null". If processStringData threw,
			// the report texts still hold the raw inputs.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
			testStepObservedOutput = new StringBuilder("Could not verify whether value of alert ").append(id).append(" is ").append(value).append(" using ").append(opt).append(" comparison").toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * This passes when the alert text contains value, matched case-sensitively. An empty value
	 * always passes, because every string contains "". Apart from the comparison, it follows the
	 * same flow as the equals check.
	 */
	@Given("verify value of alert $id contains $value")
	@When("verify value of alert $id contains $value")
	@Then("verify value of alert $id contains $value")
	public boolean VerifyAlertValueContains(String id, String value)  {

		try {
			value = processStringData(value);

			testStepName = new StringBuilder("Verify value of alert ").append(id).append(" contains ").append(value).append(" ").append(VerifyAlertValueContains_count).toString();
			testStepDesc = new StringBuilder("Verify value of alert ").append(id).append(" contains ").append(value).toString();
			testStepInput = new StringBuilder("ID: ").append(id).append(", Value: ").append(value).toString();
			testStepExpectedOutput = new StringBuilder("Should verify the value of alert ").append(id).append(" contains ").append(value).toString();
			executionRemarks = new StringBuilder("Should verify the value of alert ").append(id).append(" contains ").append(value).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify whether value of alert ").append(id).append(" contains ").append(value).toString();
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyAlertValueContains_count++;


            Identity identity = null;

			identity = getIdentity(id);

			if(identity==null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(id).toString();
				failureReason = new StringBuilder("Could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			// If the element does not appear within defaultWaitTime, its properties are never
			// read.
			if(!isElementFound) {
				testStepObservedOutput =  new StringBuilder("Could not find ").append(id).toString();
				failureReason = new StringBuilder("Could not find ").append(id).toString();;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;		
			}

			String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
			
			if (GetVal.equals("message"))
			{
				String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
				// A null value throws a NullPointerException here, which is reported through the
				// catch block as an exception rather than as a mismatch.
				boolean GetValContains = AlertMessageVal.contains(value);
				
				if(GetValContains)
				{
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" contains ").append(value).append(" succeeded").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;
				}
				
				else 
				{
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" contains ").append(value).append(" failed").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath,false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				
			}
			else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not fetch text of alert ";
				failureReason = "Could not fetch text of alert ";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
			testStepObservedOutput = new StringBuilder("Could not verify whether value of alert ").append(id).append(" contains ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * This passes when the alert text starts with value, case-sensitively. An empty value always
	 * passes, because every string starts with "". Apart from the comparison, it follows the same
	 * flow as the equals check.
	 */
	@Given("verify value of alert $id starts with $value")
	@When("verify value of alert $id starts with $value")
	@Then("verify value of alert $id starts with $value")
	public boolean VerifyAlertValueStartsWith(String id, String value)  {

		try {
			value = processStringData(value);

			testStepName = new StringBuilder("Verify value of alert ").append(id).append(" starts with ").append(value).append(" ").append(VerifyAlertValueStartsWith_count).toString();
			testStepDesc = new StringBuilder("Verify value of alert ").append(id).append(" starts with ").append(value).toString();
			testStepInput = new StringBuilder("ID: ").append(id).append(", Value: ").append(value).toString();
			testStepExpectedOutput = new StringBuilder("Should verify the value of alert ").append(id).append(" starts with ").append(value).toString();
			executionRemarks = new StringBuilder("Verify value of alert ").append(id).append(" starts with ").append(value).toString();
			failureReason = "";
			testStepScreenShotLabel = new StringBuilder("Verify whether value of alert ").append(id).append(" starts with ").append(value).toString();
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyAlertValueStartsWith_count++;

            Identity identity = null;

			identity = getIdentity(id);

			if(identity==null) {
				testStepObservedOutput = new StringBuilder("Could not resolve ").append(id).toString();
				failureReason = new StringBuilder("Could not resolve ").append(id).toString();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			if(!isElementFound) {
				testStepObservedOutput =  new StringBuilder("Could not find ").append(id).toString();
				failureReason = new StringBuilder("Could not find ").append(id).toString();;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;		
			}
			
			// As in the other checks, the id property must be exactly "message" before the text is
			// read.
			String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
			
			if (GetVal.equals("message"))
			{
				
				String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
				boolean GetValStartsWith = AlertMessageVal.startsWith(value);
				
				if(GetValStartsWith) {
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" starts with ").append(value).append(" Succeeded").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;
				}
	
				else {
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
					testStepObservedOutput = new StringBuilder("Verification of whether value of alert ").append(id).append(" starts with ").append(value).append(" failed").toString();
					ConsoleWriter.assertStep(testCaseName, testCaseDesc,
							testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
							testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
							failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return false;
				}
				
			}
			else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not fetch text of alert ";
				failureReason = "Could not fetch text of alert ";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,
						testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
			testStepObservedOutput = new StringBuilder("Could not\tverify whether value of alert ").append(id).append(" starts with ").append(value).toString();
			failureReason = new StringBuilder("Exception: ").append(e.getMessage()).toString();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,
					testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}
  //KW count
	

	/**
	 * Passes only when the element's "id" property is exactly "message" and its "text" ends with
	 * the processed value. Unlike the other two keywords, the name, description and input are
	 * built from the raw value, because processStringData runs after them.
	 */
	@Given("verify value of alert $id ends with $value")
	@When("verify value of alert $id ends with $value")
	@Then("verify value of alert $id ends with $value")
	 public boolean VerifyAlertValueendsWith(String id, String value)
		{
		 
			try{	
				testStepName=  "Verify value of alert "+id+" ends with "+value+" "+VerifyAlertValueendsWith_count;
				testStepDesc="Verify value of alert "+id+" ends with "+value;
	    			   testStepInput="ID: "+id+", Value: "+value;
	    			   testStepExpectedOutput= "Should verify the value of alert "+id+" ends with "+value;	    			   
	    			   executionRemarks= "Verify whether value of alert "+id+" ends with "+value;
	    			   // Cleared so a passing step does not report the previous step's failure
	    			   // reason; the success and mismatch branches leave it empty.
	    			   failureReason= "";	    			   
	    			   testStepScreenShotLabel= "Verify whether value of alert "+id+" ends with "+value;	    			  
	    			   testStepStartTime=new Date(System.currentTimeMillis());
	    			   // If this throws, the step fields above already describe this step, so the
	    			   // catch block reports against the right name.
	    			   value = processStringData(value);
	    			   
	    	
	    			   //-----START: inc all KW_cont
	    		    		VerifyAlertValueendsWith_count++;
	    		            	
	    		    		Identity identity= null;
	    		    			  identity= getIdentity(id);
	    		    			   // An unresolved id fails at once, without waiting or capturing
	    		    			   // a screenshot. The reported screenshot path is whatever an
	    		    			   // earlier step left in the field, or null if no step has set
	    		    			   // it.
	    		    			   if(identity== null)
	    		    			   {
	    		    				   testStepObservedOutput="Could not resolve "+id;
	    							  	failureReason="Could not resolve "+id;
	    							  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									  return false;
	    		    			   }
	    		    			   else
	    		    			   {
	    		    				   //Wait for id
	    		    				boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime); 
									   // Reached after the full defaultWaitTime has elapsed; a
									   // screenshot is captured first so the report shows the
									   // screen at timeout.
									   if(!isElementFound)
									   {
										   testStepObservedOutput="Could not find "+id;
										  	failureReason="Could not find "+id;
										  	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										   return false;
									   }
									   else
									   {											   	
										  String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "id");
											// Any other "id" value is reported as a failure to
											// fetch the alert text, even though the element was
											// found. A null property value throws here and is
											// reported by the catch block.
											if(GetVal.equals("message"))
										   {
												String AlertMessageVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
												// An empty processed value always matches, since
												// every string ends with "".
												boolean GetValStartsWith=AlertMessageVal.endsWith(value);
												if(GetValStartsWith)
												{
													testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
													testStepObservedOutput = "Verification of whether value of alert "+id+" ends with "+value+" Succeeded";
													 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
												   return true;
												}
												else
												{
													testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);													
													testStepObservedOutput="Verification of whether value of alert "+id+" ends with "+value+" failed";													
													ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
													  return false;
												}											   
										   }
											else
											{
												testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
												testStepObservedOutput="Could not fetch text of alert ";
												failureReason="Could not fetch text of alert ";
												ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
												return false;
											}
									   }
	    		    			   }
	    		    			   //-----END: inc all KW_cont-----
			 
		}
		catch(Exception e)
		{
			// Every exception from the client, the evidence capture or the helpers lands here, so
			// the keyword returns false and never throws.
			e.printStackTrace();		
			
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not verify whether value of alert "+id+" ends with "+value;
				failureReason="Exception: "+e.getMessage();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
	     	}	
	
		}  //KW count
	
	@Given("verify text of $id contains $value")
	@When("verify text of $id contains $value")
	@Then("verify text of $id contains $value")
	 public boolean VerifyTextValueContains(String id, String value)
		{
		try{	
			// Processed before the step fields are set, so the name and input show the processed
			// value. If this call throws, the catch block reports with the previous step's name,
			// description and start time.
			value = processStringData(value);
			
			testStepName=  "verify text of "+id+" contains "+value+" "+VerifyTextValueContains_count;
			testStepDesc="verify text of "+id+" contains "+value;
			   testStepInput="ID: "+id+", Value: "+value;
			   testStepExpectedOutput= "Should verify the text of "+id+" contains "+value;	    			   
			   executionRemarks= "Verify whether text of "+id+" contains "+value;
			   failureReason= "";			   
			   testStepScreenShotLabel= "Verify whether text of "+id+" contains "+value; 			  
			   testStepStartTime=new Date(System.currentTimeMillis());

    		   //-----START: inc all KW_cont-----
    		    		VerifyTextValueContains_count++;
    		            	
    		    		Identity identity= null;
    		    			  identity= getIdentity(id);
    		    			   if(identity== null)
    		    			   {
    		    				   testStepObservedOutput="Could not resolve "+id;
    							  	failureReason="Could not resolve "+id;
    							  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									  return false;
    		    			   }
    		    			   else
    		    			   {
    		    				   //Wait for id
    		    				boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime); 
								   if(!isElementFound)
								   {
									   testStepObservedOutput="Could not find "+id;
									  	failureReason="Could not find "+id;
									  	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
									  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									   return false;
								   }
								   else
								   {											   	
									String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
								     // Case-sensitive substring check; an empty processed value
								     // always passes. A null "text" property throws and is
								     // reported by the catch block.
								     boolean GetValContains=GetVal.contains(value);
									if(GetValContains)
										{
										testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										testStepObservedOutput="Verification of whether text of "+id+" contains "+value+"\tsucceeded";
										 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										   return true;
										}
									else
									{
										testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										testStepObservedOutput="Verification of whether text of "+id+" contains "+value+" failed";
										ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										return false;
									}											   
								   }
    		    			   }
    		    			   //-----END: inc all KW_cont-----
		}
		catch(Exception e)
		{
			e.printStackTrace();		
		
			// The value in the observed output is the processed one only if processStringData
			// completed before the exception.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not verify whether text of "+id+" contains "+value;
			failureReason="Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
			return false;
	     	}	
	
		}  //KW count
	
	@Given("verify text of $id starts with $value")
	@When("verify text of $id starts with $value")
	@Then("verify text of $id starts with $value")
	 public boolean VerifyTextValueStartsWith(String id, String value)
		{
		 
			// As in the contains keyword, a failure here is reported under the previous step's
			// fields.
			try{	 value = processStringData(value);
				testStepName=  "Verify whether text of "+id+" starts with "+value+" "+VerifyTextValueStartsWith_count;
				testStepDesc="Verify whether text of "+id+" starts with "+value;
	    			   testStepInput="ID: "+id+", Value: "+value;
	    			   testStepExpectedOutput= "Should verify the text of "+id+" starts with "+value;
	    			   
	    			   executionRemarks= "Verify whether text of "+id+"\tstarts with\t"+value;
	    			   failureReason= "";
	    			   
	    			   testStepScreenShotLabel= "Verify whether text of "+id+" starts with "+value;
	    			  
	    			   testStepStartTime=new Date(System.currentTimeMillis());
	    	
	    			   //-----START: inc all KW_cont-----
	    		    		VerifyTextValueStartsWith_count++;
	    		            	
	    		    		Identity identity= null;
	    		    			  identity= getIdentity(id);
	    		    			   if(identity== null)
	    		    			   {
	    		    				   testStepObservedOutput="Could not resolve "+id;
	    							  	failureReason="Could not resolve "+id;
	    							  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
									  return false;
	    		    			   }
	    		    			   else
	    		    			   {
	    		    				   //Wait for id
	    		    				boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime); 
									   if(!isElementFound)
									   {
										   testStepObservedOutput="Could not find "+id;
										  	failureReason="Could not find "+id;
										  	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
										  ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
										   return false;
									   }
									   else
									   {											   	
										  String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
											// Whichever branch follows captures again and keeps
											// only the later path in testStepScreenShotPath.
											testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
											// Case-sensitive prefix check; an empty processed
											// value always passes.
											boolean GetValStartsWith=GetVal.startsWith(value);
											if(GetValStartsWith)
											{
												testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
												testStepObservedOutput="Verification of whether text of "+id+" starts with "+value+" succeeded";
												 ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
											   return true;
											}
											else
											{
												testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
												testStepObservedOutput="Verification of whether text of "+id+" starts with "+value+" failed";
												ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
												return false;
											}											   
									   }
	    		    			   }
	    		    			   //-----END: inc all KW_cont-----
			}
		catch(Exception e)
		{
			e.printStackTrace();		
		
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not verify whether text of "+id+" starts with "+value;
				failureReason="Exception: "+e.getMessage();
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName, testCasePriority);
				return false;
	     	}	
	
	}

	

	/**
	 * The same phrase is registered for Given, When and Then so it can appear in any scenario
	 * position. JBehave binds $id and $value to the parameters.
	 */
	@Given("verify text of $id ends with $value")
	@When("verify text of $id ends with $value")
	@Then("verify text of $id ends with $value")	
	public boolean VerifyTextValueEndWith(String id, String value)
	{
		try {
			// The value passes through processStringData before it is used in the report text or
			// the comparison, so messages show the processed value, not the raw step text.
			value = processStringData(value);
			// The per-keyword counter is appended so repeated uses of the same phrase in one run
			// get distinct step names, e.g. "... ends with 40 1" then "... ends with 40 2". The
			// name is also passed to screenshot capture. The counter is bumped even when the step
			// later fails.
			testStepName = "Verify text of " + id + " ends with " + value+" "+VerifyTextValueEndWith_count;
			testStepDesc = "Verify text of " + id + " ends with " + value ;
			testStepInput = "ID: "+id+", "+"Value: "+value ;
			testStepExpectedOutput = "Should verify the text of "+id +" ends with "+ value;
			executionRemarks = "Verify whether text of " + id + "\tends with " + value ;
			// The field is cleared on each call because it outlives the step. On a plain mismatch
			// it stays empty and the observed output carries the result.
			failureReason = "";
			testStepScreenShotLabel = "Verify whether text of " + id + " ends with " + value;
			// This is taken before the element lookup, so the reported duration includes the time
			// spent waiting for the element.
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyTextValueEndWith_count++;
			boolean ret = false;
			Identity identity = null;


			identity = getIdentity(id);
			if (identity != null) {
				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
				if (isElementFound) {
					// This reads the "text" property through elementGetProperty; the numeric steps
					// use elementGetText instead.
					String GetVal = seetestClient.elementGetProperty(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, "text");
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					// String.endsWith is true for an empty suffix, so an empty value passes
					// against any element text. The match is exact and case-sensitive: text
					// "Total: 40" ends with "40" but not with " 40" or "40.".
					boolean GetValEndsWith = GetVal.endsWith(value);
					if (GetValEndsWith) {
						ret = true;
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Verification of whether text of " + id + " ends with " + value + " succeeded";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else {
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						testStepObservedOutput = "Verification of whether text of " + id + " ends with " + value + " failed";
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;	
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
			}
			else {
				// No screenshot is captured when the id does not resolve. The reported screenshot
				// path is whatever the field still holds from an earlier step.
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

			// True only on the matching branch. Every other outcome has already been reported and
			// returns false.
			return ret;
		}	    	
		catch (Exception e) {
			// Every exception, including parse failures and client errors, is reported as a failed
			// step and returned as false, never rethrown. If processStringData throws, the other
			// report fields still hold the previous step's values.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether text of " + id + " ends with " + value;
			failureReason = "Exception: "+ e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;
		}   	
	}
	/**
	 * Parses both the expected value and the element text as doubles and passes only when they are
	 * exactly equal.
	 */
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public boolean VerifyNumericValueOfEquals(String id, String value){

		try {
			value = processStringData(value);
			testStepName = "Verify whether numeric value of "+id+" is equal to "+value+" "+VerifyNumericValueOfEquals_count;
			testStepDesc = "Verify whether numeric value of "+id+" is equal to "+value;
			testStepInput = "ID: "+id+", "+"Value:"+value;
			testStepExpectedOutput = "Should verify the numeric value of "+id+" is equal to "+value;
			executionRemarks = "Verify whether numeric value of "+id+" is equal to "+value;
			failureReason = "";
			testStepScreenShotLabel = "Verify the numeric value of an Element is equal to the expected value "+value;
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyNumericValueOfEquals_count++;
			boolean ret = false;
			Identity identity = null;

			identity = getIdentity(id);
			if(identity != null){

				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
				if(isElementFound){

					// A value that Double.parseDouble cannot read, such as "1,234" or "$5", throws
					// NumberFormatException and ends in the catch block as a failed step. The
					// expected value is parsed only after the element is found, so a malformed
					// expected value goes unreported while the element is missing.
					double expected_value = Double.parseDouble(value);
					String actual_value = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier,  identity.IdentifierIndex);
					// The whole element text must be a number. Text like "12 items" fails to parse
					// and is reported through the catch block.
					double double_value = Double.parseDouble(actual_value);

					// The parsed doubles must be exactly equal. "42", "42.0" and " 42 " all equal
					// 42, but "0.30000000000000004" does not equal "0.3". "NaN" on either side
					// never matches.
					if (expected_value == double_value){
						ret = true;
						testStepObservedOutput = "verification of whether numeric value of "+id+" is equal to "+value+" succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else{

						testStepObservedOutput = "verification of whether numeric value of "+id+" is equal to "+value+" failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}

			}
			else {

				testStepObservedOutput = "\tCould not resolve "+id;
				failureReason = "\tCould not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}


			return ret;
		}
		catch (Exception e) {
			// As in VerifyTextValueEndWith, any exception, including NumberFormatException from
			// either parse, becomes a reported failure returning false.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether numeric value of "+id+" is equal to "+value;
			failureReason = "Exception: "+e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;

		}
	}
	/**
	 * Parses both sides as doubles and passes only when the element value is above the expected
	 * value.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public boolean VerifyNumericValueGreaterThan(String id, String value){
		try {
			value = processStringData(value);
			testStepName = "Verify numeric value of "+id+" is greater than "+value+" " +VerifyNumericValueGreaterThan_count;
			testStepDesc = "Verify numeric value of "+id+" is greater than "+value;
			testStepInput = "ID: "+id+", "+"Value: "+value;
			testStepExpectedOutput = "Should verify the numeric value of "+id+" is greater than "+value;
			executionRemarks = "Verify whether numeric value of "+id+" is greater than "+value;
			failureReason = "";
			testStepScreenShotLabel = "Verify whether numeric value of "+id+" is greater than "+value;
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyNumericValueGreaterThan_count++;
			boolean ret = false;
			Identity identity = null;


			identity = getIdentity(id);

			if(identity!=null){

				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);	
				if(isElementFound){

					double expected_value = Double.parseDouble(value);
					String  actual_value = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier,  identity.IdentifierIndex);
					double double_value = Double.parseDouble(actual_value);
					// The check is strictly greater, so equal values fail: actual 5 against
					// expected 5 is reported as a failure.
					if(double_value > expected_value){

						ret = true;
						testStepObservedOutput = "Verification of whether numeric value of "+id+" is greater than "+ value+" succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else{
						testStepObservedOutput = "Verification of whether numeric value of "+id+" is greater than "+ value+ " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
			}
			else{
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

			return ret;
		}
		catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether numeric value of "+id+" is greater than "+value;
			failureReason = "Exception: "+e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;
		}
	}
	/**
	 * Parses both sides as doubles and passes only when the element value is below the expected
	 * value.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public boolean VerifyNumericValueLessThan(String id, String value){

		try {
			value = processStringData(value);
			testStepName = "Verify whether numeric value of "+id+" is less than "+value+" "+VerifyNumericValueLessThan_count;
			testStepDesc = "Verify whether numeric value of "+id+" is less than "+value;
			testStepInput = "ID: "+id+", "+"Value: "+value;
			testStepExpectedOutput = "Should verify the numeric value of "+id+" is less than  "+value;
			executionRemarks = "Verify whether numeric value of "+id+" is less than "+value;
			failureReason = "";
			testStepScreenShotLabel = "Verify whether numeric value of "+id+" is less than "+value;
			testStepStartTime = new Date(System.currentTimeMillis());
			VerifyNumericValueLessThan_count++;
			boolean ret = false;
			Identity identity = null;


			identity = getIdentity(id);

			if(identity!=null){

				boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);	
				if(isElementFound){

					double expected_value = Double.parseDouble(value);
					String  actual_value = seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier,  identity.IdentifierIndex);
					double double_value = Double.parseDouble(actual_value);
					// The check is strictly less, so equal values fail: actual 5 against expected
					// 5 is reported as a failure.
					if (double_value < expected_value){

						ret = true;
						testStepObservedOutput = "Verification of whether numeric value of "+id+" is less than  "+ value+" succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
					else{

						testStepObservedOutput = "Verification of whether numeric value of "+id+" is less than  "+ value+ " failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
						ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					}
				}
				else {
					testStepObservedOutput = "Could not find "+id;
					failureReason = "Could not find "+id;
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				}
			}
			else{
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

			return ret;
		}
		catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not verify whether numeric value of "+id+" is less than "+value;
			failureReason = "Exception: "+e.getMessage();
			boolean ret = false;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, ret, testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return ret;
		}
	}


	/**
	 * The same phrase is bound to Given, When and Then so that a story can use the step in any
	 * position.
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public boolean refreshCurrentPage() {
		// The start time is taken before the script runs. The end time is taken when the step is
		// reported, so the recorded span covers the browser action and the screenshot.
		try {
			testStepName = "Refresh current page " + refreshCurrentPage_count;
			testStepDesc = "Refresh current page ";
			testStepInput = null;
			testStepExpectedOutput = "Current page refresh should be peformed";
			executionRemarks = "Refresh current page ";
			failureReason = "";
			testStepScreenShotLabel = "Refresh current page ";
			testStepStartTime = new Date(System.currentTimeMillis());
			refreshCurrentPage_count++;

			String Script = "javascript:location.reload(true);";
			// The reload runs as JavaScript inside the hybrid web view, so it acts on the page
			// loaded there rather than on the native app.
			seetestClient.hybridRunJavascript("", 0, Script);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Refreshed current page peformed ";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			// A screenshot is taken on failure too, so the report shows the screen state at the
			// time of the exception.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not refresh current page ";
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("go back")
	@When("go back")
	@Then("go back")
	public boolean Goback() {
		try {
			testStepName = "Go back " + Goback_count;
			testStepDesc = "Go back ";
			testStepInput = null;
			testStepExpectedOutput = "Should perform Navigating to previous page";
			executionRemarks = "Go back ";
			failureReason = "";
			testStepScreenShotLabel = "Go back ";
			testStepStartTime = new Date(System.currentTimeMillis());
			Goback_count++;

			// history.back() gives no signal when there is no earlier page, so the step is
			// reported as passed as long as the script call itself does not throw.
			String Script = "javascript:history.back();";
			seetestClient.hybridRunJavascript("", 0, Script);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Go back performed\t";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not go back ";
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public boolean Goforward() {
		try {
			testStepName = "Go forward " + Goforward_count;
			testStepDesc = "Go forward ";
			testStepInput = null;
			testStepExpectedOutput = "Should perform Navigating to forward page";
			executionRemarks = "Go forward ";
			failureReason = "";
			testStepScreenShotLabel = "Go forward ";
			testStepStartTime = new Date(System.currentTimeMillis());
			Goforward_count++;

			// As with going back, the step passes whenever the script call returns, whether or not
			// a later page existed.
			String Script = "javascript:history.forward();";
			seetestClient.hybridRunJavascript("", 0, Script);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Go forward performed ";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not navigate forward ";
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public boolean SelectList(String id) {
		try {
			testStepName = "Select List " + id + " " + SelectList_count;
			testStepDesc = "Select List " + id;
			testStepInput = "ID: " + id;
			testStepExpectedOutput = "Selected List " + id;
			executionRemarks = "Select List " + id;
			failureReason = "";
			testStepScreenShotLabel = "Select List " + id + " " + SelectList_count;
			testStepStartTime = new Date(System.currentTimeMillis());

			// The counter is raised after the name and the label have been built, so both carry
			// the number of this call.
			SelectList_count++;

			Identity identity = getIdentity(id);
			// When the id does not resolve, no new screenshot is taken. The step is reported with
			// whatever path testStepScreenShotPath already holds.
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// The click is attempted only after the element appears within defaultWaitTime.
			// Otherwise the step fails with a screenshot and no click is made.
			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// The last argument is the click count: a single click is done on the resolved zone,
			// identifier and index.
			seetestClient.click(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Selected List\t" + id;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not Select List " + id;
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("select element $id")
	@When("select element $id")
	@Then("select element $id")
	public boolean SelectElement(String id) {
		try {
			testStepName = "Select element " + id + " " + SelectElement_count;
			testStepDesc = "Select element " + id;
			testStepInput = id;
			testStepExpectedOutput = "Selecting an element " + id + " should be performed";
			executionRemarks = "Select element " + id;
			failureReason = "";
			// Unlike the other keywords' labels, this label carries no call counter.
			testStepScreenShotLabel = "Select element " + id;
			testStepStartTime = new Date(System.currentTimeMillis());

			SelectElement_count++;

			Identity identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// Only "id=<value>" identifiers can be focused through JavaScript
			String IdentifierElement = identity.Identifier;
			// Only the part before the first '=' picks the branch and only the part after it
			// becomes the DOM id, so "id=login" runs document.getElementById("login").focus(). An
			// identifier with no '=' at all throws on the index and ends in the catch block.
			String[] IdentifierElementArr = IdentifierElement.split("=");
			if (IdentifierElementArr[0].toString().equals("id")) {
				String av = IdentifierElementArr[1].toString() + "";
				String Script = "document.getElementById(\"" + av + "\"" + ").focus();";
				seetestClient.hybridRunJavascript("", 0, Script);

				boolean flag = true;
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Selected element " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return true;
			} else {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not select element";

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not select element " + id;
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}

	@Given("select item by visible text $text from $listid")
	@When("select item by visible text $text from $listid")
	@Then("select item by visible text $text from $listid")
	public boolean SelectItemBy(String text, String listid) {
		try {
			// The processed text, not the raw argument, goes into the step name, input, remarks
			// and locator. The catch block therefore reports the processed value if this line has
			// already run.
			text = processStringData(text);
			testStepName = "Select item " + text + " by visible text " + " from " + listid + " " + SelectItemBy_count;
			testStepDesc = "Select item " + text + " by visible text " + " from " + listid;
			testStepInput = "Text: " + text + ", ListID: " + listid;
			testStepExpectedOutput = "Selecting an item " + text + " by visible text " + " from " + listid
					+ " should be performed";
			executionRemarks = "Select item " + text + " by visible text " + " from " + listid;
			failureReason = "";
			testStepScreenShotLabel = "Select item " + text + " by visible text " + " from " + listid;
			testStepStartTime = new Date(System.currentTimeMillis());

			SelectItemBy_count++;

			Identity identity = getIdentity(listid);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + listid;
				failureReason = "Could not resolve " + listid;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
					identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				// Unlike the other keywords, this branch also replaces the screenshot label, so
				// the report shows "Could not find <listid>" instead of the item text.
				testStepScreenShotLabel = "Could not find " + listid;
				testStepObservedOutput = "Could not find " + listid;
				failureReason = "Could not find " + listid;

				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			// For the text "Red" the locator becomes "text=Red". The list is addressed by
			// identity.Identifier alone; the zone and index checked by waitForElement are not
			// passed on.
			elementLocator = "text=" + text;
			// Index 0 and true ask the client to select the matching item and click it in the same
			// call.
			seetestClient.elementListSelect(identity.Identifier, elementLocator, 0, true);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Selected item " + text + " by visible text " + " from " + listid;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;

		} catch (Exception e) {
			e.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			// text may already have been processed here, depending on whether processStringData
			// ran before the exception.
			testStepObservedOutput = "Could not select item " + text + " by visible text " + " from " + listid;
			failureReason = "Exception: " + e.getMessage();

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return false;
		}
	}


	@Given("select item by value $value from $listid")
	@When("select item by value $value from $listid")
	@Then("select item by value $value from $listid")
	public boolean SelectItemByValue(String value, String listid) {
		boolean isElementFound = false;
		try {
			value = processStringData(value);
			this.testStepName = "Select item " + value + " by value " + " from " + listid + " " + SelectItemByValue_count;
			this.testStepDesc = "Select item " + value + " by value " + " from " + listid;
			this.testStepInput = "Value: " + value + " List: " + listid;
			this.testStepExpectedOutput = "Selecting an item " + value + " by value " + " from " + listid + "\t" + "Performed";
			this.executionRemarks = "Select item " + value + " by value " + " from " + listid;
			// Reset on each step because the field is shared, so a reason left by an earlier
			// failed step cannot leak into a passing one.
			this.failureReason = "";
			this.testStepScreenShotLabel = "Select item " + value + " by value " + " from " + listid;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			// Incremented after the step name is built, so the first call is numbered 1 and the
			// next call 2.
			SelectItemByValue_count++;
			Identity identity = getIdentity(listid);
			// An unresolved identity fails straight away, with no wait and no screenshot.
			if (identity == null) {
				this.testStepObservedOutput = "Could not resolve " + listid;
				this.failureReason = "Could not resolve " + listid;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime,
						new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
						this.testCasePriority);
				return false;
			} else {
				// Blocks for up to defaultWaitTime before giving up, so a missing list costs 30
				// seconds.
				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, defaultWaitTime);

				if (!isElementFound) {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepObservedOutput = "Could not find " + listid;
					this.failureReason = "Could not find " + listid;
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
							this.testCasePriority);
					return false;
				}
				// The item is matched by its visible text, so value must equal the item's text.
				elementLocator = "text=" + value;
				// Index 0 takes the first item that matches the text.
				seetestClient.elementListSelect(identity.Identifier, elementLocator, 0, true);

				this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
						this.runListId, this.testCaseName, this.testStepName);
				this.testStepObservedOutput = "Selected item " + value + " by value " + " from " + listid + " "
						+ "Performed";
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not select item " + value + " by value " + " from " + listid;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		// Reached only after the catch block, so exceptions never propagate out of the keyword.
		// Callers see failure only through the return value and the report.
		return false;
	}
	
	@Given("select item by index $indexvalue from $listid")
	@When("select item by index $indexvalue from $listid")
	@Then("select item by index $indexvalue from $listid")
	public boolean SelectItemByIndex(String indexvalue, String listid) {
		boolean isElementFound = false;
		try {
			indexvalue = processStringData(indexvalue);
			this.testStepName = "Select item " + indexvalue + " by index " + " from " + listid + " " + SelectItemByIndex_count;
			this.testStepDesc = "Select item " + indexvalue + " by index " + " from " + listid;
			this.testStepInput = "Indexvalue : " + indexvalue + ", ListID: " + listid;
			this.testStepExpectedOutput = "Selecting an item " + indexvalue + " by index " + " from " + listid + " should be performed";
			this.executionRemarks = "Select item " + indexvalue + " by index " + " from " + listid;
			this.failureReason = "";
			this.testStepScreenShotLabel = "Select item " + indexvalue + " by index " + " from " + listid;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			SelectItemByIndex_count++;
			Identity identity = getIdentity(listid);
			if (identity == null) {
				this.testStepObservedOutput = "Could not resolve " + listid;
				this.failureReason = "Could not resolve " + listid;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime,
						new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
						this.testCasePriority);
				return false;
			} else {
				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, defaultWaitTime);

				if (!isElementFound) {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					// The screenshot label is replaced so the failure report names the missing
					// list.
					this.testStepScreenShotLabel = "Could not find " + listid;
					this.testStepObservedOutput = "Could not find " + listid;
					this.failureReason = "Could not find " + listid;
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
							this.testCasePriority);
					return false;
				}
				// Turn the identifier's xpath into "(xpath/*[@text])[index]" after its 6-character prefix
				StringBuilder str = new StringBuilder(identity.Identifier);
				StringBuilder element = str.insert(6, '(');
				// XPath positions count from 1, so indexvalue "1" picks the first child that has a
				// text attribute. The value is pasted in as given, so it must be a plain
				// positional predicate.
				String element2 = element.toString()+"/*[@text])[" +indexvalue+ "]";
				// The trailing 1 is the click count, so a single tap on the chosen child makes the
				// selection.
				seetestClient.click(identity.IdentifierZone, element2.toString(), identity.IdentifierIndex,1);
				this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
						this.runListId, this.testCaseName, this.testStepName);
				this.testStepObservedOutput = "Selected item " + indexvalue + " by index  "+ " from " + listid ;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not select item " + indexvalue + " by index " + " from " + listid;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		return false;
	}

	@Given("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@When("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@Then("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	public boolean VerifyTextIn(String id, String zone, String dir, String width, String height, String value) {
		int width1 = 0;
		int height1 = 0;
		boolean isElementFound = false;
		try {
			// A parse failure in processIntData lands in the catch block while width1 and height1
			// are still 0, so the failure report shows 0 for both.
			width1 = processIntData(width);
			height1 = processIntData(height);
			value = processStringData(value);
			dir = processStringData(dir);
			zone = processStringData(zone);
			// Here the step name includes the parsed width and height, so an input like "050" is
			// shown as 50.
			this.testStepName = "Verify text in " + id + " of zone\t" + zone + " with direction " + dir
					+ " covering width " + width1 + " and height " + height1 + " is " + value + " " + VerifyTextIn_count;
			this.testStepDesc = "Verify text in " + id + " of zone\t" + zone + " with direction " + dir
					+ " covering width " + width1 + " and height " + height1 + " is " + value;
			this.testStepInput = "ID: " + id + ", Zone: " + zone + ", Direction: " + dir + ", Width: " + width1
					+ ", Height: " + height1 + ", Value: " + value;
			this.testStepExpectedOutput = "Should verify the text in " + id + " of zone " + zone
					+ " with direction\t" + dir + " covering width\t" + width1 + " and height " + height1 + " is "
					+ value;
			this.executionRemarks = "Verify whether text in " + id + " of zone " + zone
					+ " with direction\t" + dir + " covering width\t" + width1 + " and height " + height1 + " is "
					+ value;
			this.failureReason = "";
			this.testStepScreenShotLabel = "Verify whether text in " + id + " of zone " + zone
					+ " with direction\t" + dir + " covering width " + width1 + " and height " + height1 + " is "
					+ value;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			VerifyTextIn_count++;

			Identity identity = null;
			identity = getIdentity(id);
			if (identity == null) {
				this.testStepObservedOutput = "Could not resolve " + id;
				this.failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime,
						new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
						this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
						this.testCasePriority);
				return false;
			} else {

				isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, defaultWaitTime);
				if (!isElementFound) {
					this.testStepObservedOutput = "Could not find " + id;
					this.failureReason = "Could not find " + id;
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepScreenShotLabel = "Could not find " + id;
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName, this.testCaseScriptFileName,
							this.testCasePriority);
					return false;
				}
				// The element found by the identity is the anchor, and the text is read from the
				// zone, direction and width-by-height area given in the step.
				String GetTextIn = seetestClient.getTextIn(identity.IdentifierZone, identity.Identifier,
						identity.IdentifierIndex, (zone), dir, width1, height1);
				// Only the part before the first tab is compared, and it must match the expected
				// value exactly and case-sensitively. A null result would throw here and be
				// reported through the catch block.
				String[] GetTextInArr = GetTextIn.split("\t");
				if (GetTextInArr[0].equals(value)) {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepObservedOutput = "Verification of whether text in " + id + " of zone " + zone
							+ " with direction " + dir + " covering width " + width1 + " and height " + height1
							+ " is " + value + " succeeded";
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
							this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);
					return true;
				} else {
					this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient,
							this.runListId, this.testCaseName, this.testStepName);
					this.testStepObservedOutput = "Verification of whether text in " + id + " of zone" + zone
							+ " with direction " + dir + " covering width " + width1 + " and height " + height1
							+ " is " + value + " failed";
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
							this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
							this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, this.testCaseScriptQualifiedName,
							this.testCaseScriptFileName, this.testCasePriority);
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not verify text in " + id + " of zone " + zone + " with direction "
					+ dir + " covering width " + String.valueOf(width1) + " and height " + String.valueOf(height1)
					+ " is " + value;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		return false;
	}

	@Given("clear data of application $value")
	@When("clear data of application $value")
	@Then("clear data of application $value")
	public boolean ClearData(String value) {
		try {
			value = processStringData(value);
			// The counter is appended with no separator, so value "app" on the second call gives
			// "Clear data of application app2".
			this.testStepName = "Clear data of application " + value + ClearData_count;
			this.testStepDesc = "Clear data of application " + value;
			this.testStepInput = "Value: " + value;
			this.testStepExpectedOutput = "The existing data should be cleared from the application " + value;
			this.executionRemarks = "Clear data of application " + value;
			this.failureReason = "";
			this.testStepScreenShotLabel = "Clear data of application " + value;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			ClearData_count++;

			// No element wait happens first, so failure shows up only as an exception from the
			// client.
			seetestClient.applicationClearData(value);

			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "The existing data cleared from the application " + value;
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not clear data from application " + value;
			this.failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
		return false;
	}

	@Given("delete cookies")
	@When("delete cookies")
	@Then("delete cookies")
	public void DeleteCookies() {
		try {
			this.testStepName = "Delete cookies " + this.DeleteCookies_count;
			this.testStepDesc = "Delete cookies ";
			// No input applies to this step, so null is reported.
			this.testStepInput = null;
			this.testStepExpectedOutput = "Should deleted all the cookies";
			this.executionRemarks = "Delete cookies ";
			this.failureReason = "";
			this.testStepObservedOutput = "Deleted all cookies\t";
			// Captured before the cache is cleared and before the start time is taken, so the
			// screenshot shows the state before the action.
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepScreenShotLabel = "Delete cookies " + this.DeleteCookies_count;
			this.testStepStartTime = new Date(System.currentTimeMillis());
			// The counter is incremented after the label is built, so the label and the step name
			// carry the same number.
			DeleteCookies_count++;
			seetestClient.hybridClearCache(true, true);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);

		} catch (Exception ex) {
			ex.printStackTrace();
			this.testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(this.seetestClient, this.runListId,
					this.testCaseName, this.testStepName);
			this.testStepObservedOutput = "Could not delete cookies ";
			this.failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					this.testCaseScriptQualifiedName, this.testCaseScriptFileName, this.testCasePriority);
		}
	}


	@Given("add cookie $name $value")
	@When("add cookie $name $value")
	@Then("add cookie $name $value")
	public  void AddCookie(String name, String value) {

		try {
			// If this throws, the shared step fields still hold the previous step's name, input
			// and start time, and the catch block reports the failure under them.
			value = processStringData(value);

			testStepName="Add cookie "+name+" "+value+AddCookie_count;
			testStepDesc="Add cookie "+name +" "+value;
			testStepInput = "Name: "+name+", Value: "+value;
			testStepExpectedOutput = " Should add the cookie Name: "+name+" Value: "+value;
			executionRemarks="Add cookie Name: "+name+" Value: "+value;
			// Reset so that a success report does not carry the previous step's failure text.
			failureReason="";
			testStepScreenShotLabel ="add cookie name: " +name+" value: "+value;
			// Set to the success text before the action runs. The catch block replaces it on
			// failure.
			testStepObservedOutput="added cookie name: " +name+" value: "+value;
			// Taken after the report fields are filled and before the browser call, so the
			// reported duration covers the action and the screenshot.
			testStepStartTime = new Date(System.currentTimeMillis());

			// The counter moves on before the action, so a failed call still uses up its number.
			// For example, name "a" and value "b" on the third call give the name "Add cookie a
			// b3".
			AddCookie_count++;

			String Script = "document.cookie=\""+name+"="+value+"\";";
			seetestClient.hybridRunJavascript("id=web", 0, Script); 
			String Script1="var result=document.cookie;";
			// Reads back the whole cookie string. It is appended to the expected output, so the
			// report lists every cookie the page sees, not just the new one.
			String availcookies=seetestClient.hybridRunJavascript("id=web", 0, Script1);

			// Taken after the action, so the screenshot shows the state the action left.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput+"and is :"+availcookies, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

		} catch (Exception ex) {
			ex.printStackTrace();
			// An exception from the screenshot or the report inside this catch is not caught here
			// and leaves the method.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="Could not add cookie "+name+" with "+value;
			failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
		}
	}

	@Given("delete cookie $name")
	@When("delete cookie $name")
	@Then("delete cookie $name")
	public  void DeleteCookie(String name) {

		try {
			// As in AddCookie, a throw here is reported under the previous step's fields.
			name = processStringData(name);

			testStepName ="Delete cookie	"+name+" "+DeleteCookie_count;
			testStepDesc="Delete cookie	" + name;
			testStepInput = name;
			testStepExpectedOutput = "Should delete the Cookie "+name;
			executionRemarks= "Delete cookie "+name;
			failureReason="";
			// Set before the action runs. The catch block replaces it on failure.
			testStepObservedOutput="Deleted cookie " + name;
			testStepScreenShotLabel ="Delete cookie "+ name;

			testStepStartTime = new Date(System.currentTimeMillis());
			DeleteCookie_count++;

			// an expiry date in the past makes the browser drop the cookie
			Date now = new Date();
			// Date normalizes an out-of-range month. In January the month -1 becomes the last
			// month of the previous year, and a day the shorter month lacks spills a few days
			// forward. Either way the expiry stays before now.
			now.setMonth(now.getMonth() - 1);
			// The expiry is written in GMT, so it does not depend on the machine's time zone.
			String expires = now.toGMTString();

			// Neither this step nor AddCookie sets a path or domain, so both act on the same
			// defaults of the current page. Only the past expiry matters here, so the value is
			// left empty.
			String Script = "document.cookie=\""+name+"=; expires="+expires+"\";";                   
			System.out.println(Script);
			seetestClient.hybridRunJavascript("id=web", 0, Script); 

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
		} catch (Exception ex) {
			ex.printStackTrace();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="Could not delete cookie " + name;
			failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

		}
	}


	@Given("scroll to element $id towards direction $dir within $no of swipes")
	@When("scroll to element $id towards direction $dir within $no of swipes")
	@Then("scroll to element $id towards direction $dir within $no of swipes")
	public  boolean ScrollToElement(String id,String dir, String scrollno) {

		// Starts at 0 so the catch block can still build its message. If processIntData throws,
		// the failure is reported as 0 swipes.
		int scrollno1 = 0;
		try {
			dir = processStringData(dir);

			scrollno1 = processIntData(scrollno);

			testStepName ="Scroll to element "+id+" towards direction "+dir+" within "+scrollno1+" of swipes "+ScrollToElement_count;
			testStepDesc = "Scroll to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
			// Only the swipe count is recorded as input. The id and direction appear in the name
			// and description.
			testStepInput = String.valueOf(scrollno1);
			testStepExpectedOutput = "Should scroll to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
			executionRemarks= "Scroll to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
			failureReason="";
			testStepScreenShotLabel ="Scroll to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
			testStepStartTime = new Date(System.currentTimeMillis());
			ScrollToElement_count++;

			Identity identity=getIdentity(id);
			// An unresolved id fails without taking a new screenshot, so the report carries the
			// screenshot path left by the previous step.
			if (identity==null) {
				testStepObservedOutput="Could not resolve "+id;
				failureReason="Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}

			// Swipes the screen 500 pixels at a time until the element is on it. scrollno1 bounds
			// the number of swipes.
			boolean isElementReach = seetestClient.swipeWhileNotFound(dir, 500, 2000, identity.IdentifierZone, identity.Identifier, 0, 1000, scrollno1, false);

			if(isElementReach){
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput="I scrolled to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return true;
			}else{

				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput="Could not scroll to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

				return false;
			}


		} catch (Exception e) {

			e.printStackTrace();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="	Could not scroll to element "+id+" towards direction "+dir+" within "+scrollno1 +" of swipes";
			failureReason = "Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

			return false;	
		}
	}

	@Given("set checked radiobutton $id")
	@When("set checked radiobutton $id")
	@Then("set checked radiobutton $id")
	public boolean SetCheckedRadioButton(String id) {

		try {

			testStepName="Set checked radiobutton "+id+" "+SetCheckedRadioButton_count;
			testStepDesc="Set checked radiobutton "+id;
			testStepInput = "ID: " + id;
			testStepExpectedOutput = "Should check the radio button "+id;
			executionRemarks= "Check radio button "+id;
			failureReason="";
			testStepScreenShotLabel ="Check radio button	" + id;
			testStepStartTime = new Date(System.currentTimeMillis());
			SetCheckedRadioButton_count++;

			Identity identity=getIdentity(id);
			// As in ScrollToElement, this failure reuses the previous step's screenshot path.
			if (identity==null) {
				testStepObservedOutput="Could not resolve "+id;
				failureReason="Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}

			// Waits up to defaultWaitTime, 30 seconds, for the element at IdentifierIndex before
			// clicking.
			boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput="Could not find "+id;
				failureReason="Could not find "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}

			// Success is reported once the click returns; the control's checked state is not read
			// back.
			seetestClient.click(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1);


			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="I checked radio button " + id;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="Could not check radio button " + id;
			failureReason = "Exception: " +e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

			return false;
		}
	}

	@Given("set checked checkbox $id")
	@When("set checked checkbox $id")
	@Then("set checked checkbox $id")
	public boolean SetCheckedCheckBox(String id) {
		try {
			testStepName="Set checked checkbox "+id+" "+SetCheckedCheckBox_count;
			testStepDesc="Set checked checkbox "+id;
			testStepInput = "ID: " + id;
			testStepExpectedOutput = "Should check the checkbox "+id;
			executionRemarks= "Check checkbox "+id;
			failureReason="";
			testStepScreenShotLabel ="Check checkbox	" + id;
			testStepStartTime = new Date(System.currentTimeMillis());
			SetCheckedCheckBox_count++;

			Identity identity=getIdentity(id);
			// As in ScrollToElement, this failure reuses the previous step's screenshot path.
			if (identity==null) {
				testStepObservedOutput="Could not resolve "+id;
				failureReason="Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}

			boolean isElementFound=seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if (!isElementFound) {
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput="Could not find "+id;
				failureReason="Could not find "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
						executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
				return false;
			}

			// As with the radio button, success is reported once the click returns, without
			// reading the state back.
			seetestClient.click(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1);

			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="I checked checkbox " + id;
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="Could not check checkbox	" + id;
			failureReason = "Exception: " +e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

			return false;
		}
	}

	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public boolean CloseBrowser() {
		try { 

			testStepName="Close browser "+CloseBrowser_count;
			testStepDesc="Close browser	";
			// This step takes no input, so the report receives null for it.
			testStepInput=null;
			testStepExpectedOutput="Should close the browser ";
			executionRemarks="Close browser	";
			failureReason="";
			testStepScreenShotLabel ="Close browser ";
			testStepStartTime = new Date(System.currentTimeMillis());
			CloseBrowser_count++;

			// pressing the home key leaves the browser for the device's home screen
			seetestClient.sendText("{HOME}{HOME}{HOME}");


			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="Closed browser ";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput="Could not close browser ";
			failureReason = "Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc,testStepName,testStepDesc,testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason,testStepScreenShotLabel,testCaseScriptQualifiedName,testCaseScriptFileName,testCasePriority);

			return false;
		}
	}


	//context click
	@Given("context click on $id")
	@When("context click on $id")
	@Then("context click on $id")

	public boolean Contextclick(String id) {

		// Every outcome, including each early return, ends in exactly one ConsoleWriter.assertStep
		// call and the same boolean is returned, so the step report and the return value always
		// agree.
		try {
			// The run counter is appended so repeated context clicks in one run get distinct step
			// names. The first call is named with 1 and the counter moves on afterwards.
			testStepName="Context click on "+id+" "+Contextclick_count;
			testStepDesc="Context click on "+id;//StepDescription
			testStepInput="ID: "+id;
			testStepExpectedOutput="Context click on "+id+" should perform";
			executionRemarks="Context click on "+id;
			failureReason="";
			testStepScreenShotLabel="Context click on "+id;
			testStepStartTime=new Date(System.currentTimeMillis());
			// The counter advances before any device call, so a step that later fails still uses
			// up its number.
			Contextclick_count++;
			
			Identity identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;

			}

			// The wait lasts up to defaultWaitTime. A screenshot is taken only on this path and
			// the later ones, not when the id fails to resolve.
			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if(!isElementFound){
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find " + id;
				failureReason = "Could not find " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			String IdentifierElement= identity.Identifier;
			// For an identifier such as "id=menu", the split gives ["id", "menu"] and the focus
			// script targets "menu". With no "=" the array has one element, so the check below
			// fails and the else branch reports a failure. For "id=" the trailing empty string is
			// dropped, index 1 throws, and the catch block reports it.
			String[] IdentifierElementArr = IdentifierElement.split("=");
			// Only identifiers of the form "id=..." go through the JavaScript path. Any other form
			// is reported as a failed context click.
			if(IdentifierElementArr[0].toString().equals("id"))
			{

				String av=IdentifierElementArr[1].toString();
				String Script="document.getElementById(\""+av + "\"" +").focus();";
				// The element is focused through JavaScript first, so the key sent next goes to
				// that element.
				seetestClient.hybridRunJavascript("", 0, Script);
				seetestClient.sendText("{F2}");
				// The screenshot is taken after the action, so the evidence shows the resulting
				// screen.
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Context click on "+id+" performed";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, true,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return true;

			}
			else
			{

				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not perform context click on "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

		} catch (Exception e) {
			// Any exception from resolving, waiting, splitting or the device calls lands here and
			// is reported as a failed step with its message.
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not perform context click on "+id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}

	//RotateScreenOrientation
	@Given("change current screen orientation to landscape mode")
	@When("change current screen orientation to landscape mode")
	@Then("change current screen orientation to landscape mode")
	public boolean RotateScreen() {

		// The landscape token is sent as text in braces. Success is reported once sendText and the
		// screenshot return without an exception.
		try {
			testStepName="Change current screen orientation to landscape mode "+RotateScreen_count;
			testStepDesc="Change current screen orientation to landscape mode";//StepDescription
			testStepInput="";
			testStepExpectedOutput="Should change the current screen orientation to landscape mode";
			executionRemarks="";
			failureReason="";
			testStepScreenShotLabel="Change current screen orientation to landscape mode";
			testStepStartTime=new Date(System.currentTimeMillis());
			RotateScreen_count++;

			final String val = "LANDSCAPE";
			// With val fixed, this sends "{LANDSCAPE}".
			seetestClient.sendText("{"+val+"}");
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Change current screen orientation to landscape mode performed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not change current screen orientation to landscape mode ";
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}

	//quitBrowser
	@Given("quit browser")
	@When("quit browser")
	@Then("quit browser")
	public boolean quitBrowser() {

		// Quitting the browser is done by sending three HOME tokens in a single sendText call. No
		// element lookup is involved.
		try {
			testStepName="Quit browser "+quitBrowser_count;
			testStepDesc="Quit browser ";//StepDescription
			// The input is null here, not an empty string, so assertStep receives null for this
			// step.
			testStepInput= null;
			testStepExpectedOutput="Quit browser should be performed";
			executionRemarks="Quit browser ";
			failureReason="";
			testStepScreenShotLabel="Quit browser ";
			testStepStartTime=new Date(System.currentTimeMillis());
			quitBrowser_count++;

			seetestClient.sendText("{HOME}{HOME}{HOME}");
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Quit browser performed ";

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not quit browser ";
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}

	}

	//ScrollToBottom

	@Given("scroll to bottom of the page")
	@When("scroll to bottom of the page")
	@Then("scroll to bottom of the page")
	public boolean ScrollToBottom()
	{
		// The scroll keyword needs no element, so there is no lookup or wait before the script
		// runs.
		try {
			testStepName="Scroll to bottom of the page "+ScrollToBottom_count;
			testStepDesc="Scroll to bottom of the page";//StepDescription
			testStepInput=null;
			testStepExpectedOutput="Should scroll to bottom of the page ";
			executionRemarks="Scroll to bottom of page ";
			failureReason="";
			// The success text is set before the action. If the script throws, the catch block
			// replaces it.
			testStepObservedOutput="I scrolled to bottom of the page ";
			testStepScreenShotLabel="Scroll to bottom of page";
			testStepStartTime=new Date(System.currentTimeMillis());
			ScrollToBottom_count++;

			// Scrolling to document.body.scrollHeight as the y coordinate moves the view to the
			// bottom of the page.
			final String Script="window.scrollTo(0,document.body.scrollHeight);";
			seetestClient.hybridRunJavascript("", 0, Script);
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()),
					executionRemarks, failureReason, testStepScreenShotLabel,testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} 
		catch (Exception ex) {
			ex.printStackTrace();

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not scroll to bottom of the page ";
			failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	// DragandDropbyoffset
	@Given("drag and drop $id by $xoffset $yoffset")
	@When("drag and drop $id by $xoffset $yoffset")
	@Then("drag and drop $id by $xoffset $yoffset")
	public boolean DragandDropbyOffset(String id, String xoffset, String yoffset) {

		// The offsets are declared outside the try so the catch message can include them. If
		// processIntData throws on either value, both still show as 0 in the failure text.
		int xoffset1=0;
		int yoffset1=0;
		try {

			// The offsets are parsed before the step fields are set. A parse exception therefore
			// skips the counter increment and reports with the previous step's field values.
			xoffset1=processIntData(xoffset);
			yoffset1=processIntData(yoffset);
			testStepName="Drag and drop "+id+" by "+ xoffset1+", "+yoffset1+DragandDropbyOffset_count;
			testStepDesc="Drag and drop "+id+" by "+ xoffset1+", "+yoffset1;//StepDescription
			testStepInput="";
			testStepExpectedOutput="Drag and drop "+id+" by "+ xoffset1+", "+yoffset1+" should be performed ";
			executionRemarks="Drag and drop "+id+" by "+ xoffset1+", "+yoffset1;
			failureReason="";
			testStepScreenShotLabel="Drag and drop "+id+" by "+ xoffset1+", "+yoffset1;
			testStepStartTime=new Date(System.currentTimeMillis());
			DragandDropbyOffset_count++;
			
			Identity identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;

			}
			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if(!isElementFound){
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find an Element " + id;
				failureReason = "Could not find an Element " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;

			}
			// The drag start delay is set on the shared client instead of being passed to the drag
			// call.
			seetestClient.setDragStartDelay(500);
			// The drag moves the element by the parsed offsets, relative to where it starts.
			seetestClient.drag(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, xoffset1, yoffset1);

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Drag and drop "+id+" by "+ xoffset1+", "+yoffset1+" performed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception ex) {
			ex.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not drag and drop "+id+" by "+ xoffset1+""+","+""+yoffset1;
			failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	// DragandDropElementtotarget
	@Given("drag and drop $sourceid to $targetid")
	@When("drag and drop $sourceid to $targetid")
	@Then("drag and drop $sourceid to $targetid")
	public boolean DragandDropElementtotarget(String sourceid, String targetid) {

		// Both ids are resolved before anything is checked. A null for either one fails the step
		// without touching the device.
		try {
			testStepName="Drag and drop "+sourceid+" to "+targetid+DragandDropElementtotarget_count;
			testStepDesc="Drag and drop "+sourceid+" to "+targetid;//StepDescription
			testStepInput= "Source : "+sourceid +", Target: "+targetid;
			testStepExpectedOutput="Drag and drop "+sourceid+" to "+targetid+" should be performed";
			executionRemarks= "Drag and drop from "+sourceid+" to "+targetid ;
			failureReason="";
			testStepScreenShotLabel="Drag and drop from "+sourceid+" to "+targetid ;
			testStepStartTime=new Date(System.currentTimeMillis());
			DragandDropElementtotarget_count++;
			
			// Each identity supplies the zone and index of its own wait; the drop takes the
			// target's index.
			Identity identity = getIdentity(sourceid);
			Identity identitynext = getIdentity(targetid);
			if ( identity == null || identitynext == null) {
				testStepObservedOutput = "Could not resolve Source id " + sourceid  +" and " + targetid;
				failureReason = "Could not resolve Source id "   +   sourceid   +"" + " and "  +     targetid;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;

			}

			boolean isSourceElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			boolean isTargetElementFound = seetestClient.waitForElement(identitynext.IdentifierZone,identitynext.Identifier, identitynext.IdentifierIndex, defaultWaitTime);
			if(!isSourceElementFound || !isTargetElementFound){
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find  Source Element " + sourceid + " Target Element "+targetid;
				failureReason = "Could not find Source Element " + sourceid + " Target Element "+targetid;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
						testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;

			}

			// As in the offset drag, the start delay is set on the client just before the drop.
			seetestClient.setDragStartDelay(500);
			seetestClient.dragDrop(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex,identitynext.Identifier, identitynext.IdentifierIndex);
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Drag and drop "+sourceid+" to "+targetid+" performed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception ex) {
			// Any exception from the waits or the drop is reported here as a failed step.
			ex.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not drag and drop "+sourceid+" to "+targetid;
			failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
					testStepObservedOutput, testStepScreenShotPath, false,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel ,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}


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
            String Script = "window.scrollTo(0,0);";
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

	/**
	 * Swipes the screen, records a screenshot and reports the step; returns false instead of
	 * throwing on any exception.
	 */
	@Given("swipe in direction $direction with offset $offset")
	@When("swipe in direction $direction with offset $offset")
	@Then("swipe in direction $direction with offset $offset")
	public boolean SwipeOnDirection(String dir, String offset)
	{
		// Declared outside the try so the catch can still report the offset; it stays 0 if parsing
		// the offset throws.
		int offset1 = 0;
		try{
			dir=processStringData(dir);
			offset1=processIntData(offset);

			// The counter is glued onto the name so repeated swipes with the same arguments give
			// distinct step names and screenshot files.
			testStepName="Swipe in direction "+dir+" with offset "+offset1+SwipeOnDirection_count;
			testStepDesc="Swipe in direction "+dir+" with offset "+offset1;
			testStepInput="Direction "+dir +", Offset: "+offset1;
			testStepExpectedOutput="Should swipe "+dir+" with offset "+offset1;
			executionRemarks="Swipe "+dir+" with offset "+offset1;
			failureReason="";
			testStepScreenShotLabel="Swipe "+dir+" with offset "+offset1;
			testStepStartTime=new Date(System.currentTimeMillis());

			// The counter rises before the swipe, so a step that then fails still uses up its
			// number and the next step name stays distinct.
			SwipeOnDirection_count++;
			// The third argument is the swipe duration in milliseconds.
			seetestClient.swipe(dir, offset1, 500);
			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Swiped "+dir+" with offset "+offset1;

			//Writing to Results and Logs
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, 
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not swipe in direction "+dir+" with offset "+offset1;
			failureReason="Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, 
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, 
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}

	}
	//This method executes shell commands 
	@Given("execute shell command $commandname")
	@When("execute shell command $commandname")
	@Then("execute shell command $commandname")
	public boolean ExecuteShellCommand(String commandname){

		try {
			commandname=processStringData(commandname);

			testStepName="Execute shell command "+commandname+ExecuteShellCommand_count;
			testStepDesc="Execute shell command "+commandname;
			testStepInput="Command Name: "+commandname;
			testStepExpectedOutput="Could Execute shell command "+commandname;
			executionRemarks="Execute the shell command "+commandname;
			failureReason="";
			testStepScreenShotLabel="Execute the shell command "+commandname;
			testStepStartTime=new Date(System.currentTimeMillis());

			ExecuteShellCommand_count++;
			seetestClient.run(commandname);
			// Waits 2 seconds after the command so the screenshot reflects its effect on the
			// device.
			seetestClient.sleep(2000);
			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Executed shell command: "+commandname;

			//Writing to Results and Log files

			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime, new Date(System.currentTimeMillis()), 
					executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not execute shell command: "+commandname;
			failureReason="Exception: "+e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime, new Date(System.currentTimeMillis()), 
					executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}
	//This method verifies whether the expected value is present in the table
	@Given("verify $value is in Table $id")
	@When("verify $value is in Table $id")
	@Then("verify $value is in Table $id")
	public boolean VerifyValueisInTable(String value, String id) {
		try {

			value=processStringData(value);


			testStepName="Verify whether "+value+" is in table "+id+VerifyValueisInTable_count;
			testStepDesc="Verify whether "+value+" is in table "+id;
			testStepInput="ID: "+id + ", Value: "+value;
			testStepExpectedOutput="Could verify the "+ value +" is in Table "+id;
			executionRemarks="Verify whether "+value +" is in table"+id;
			failureReason="";
			testStepStartTime=new Date(System.currentTimeMillis());
			testStepScreenShotLabel="Verify whether "+value +" is in table "+id;

			VerifyValueisInTable_count++;
			Identity identity = getIdentity(id);
			// An unresolved id fails the step before any screenshot is taken for it.
			if (identity == null){
				testStepObservedOutput="Could not resolve "+ id;
				failureReason="Could not resolve "+ id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			// Waits up to defaultWaitTime (30000 ms, so 30 seconds) for the table before reading
			// rows.
			boolean isElementFound =seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if(!isElementFound){
				testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not find the Table "+id;
				failureReason="Could not find the Table "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}


			int tempRowCount=seetestClient.getElementCount(identity.IdentifierZone, identity.Identifier + "/tr"); 
			int Rowcount=tempRowCount;
			int ColumnCount=seetestClient.getElementCount(identity.IdentifierZone, identity.Identifier + "/tr/th"); 
			String ActualText="";
			int counter=0;
			// Data rows start at 2; the first row holds the headers
			outerloop:
				for(int i=2;i<=Rowcount;i++){
					for(int j=1;j<=ColumnCount;j++){

						ActualText=seetestClient.elementGetText(identity.IdentifierZone, identity.Identifier + "/tr["+i+"]/td["+j+"]", identity.IdentifierIndex);

						// The match is exact and case-sensitive; the first match ends both loops,
						// so counter is only ever 0 or 1.
						if(ActualText.equals(value)){

							testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
							testStepObservedOutput="I could verify whether "+value+"is in Table"+id;
							failureReason="";
							// The passing result is recorded here at the match, because nothing
							// after the loop reports it again.
							ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
									testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
									new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
									testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
							counter++;
							break outerloop;
						}
					}
				}
			if(counter<=0){
				testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not verify the value is in Table: "+id;
				failureReason="Could not verify the value is in Table: "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="I could verify the value is in Table: "+id;
			failureReason="I could verify the value is in Table: "+id;

			return true;

		}
		catch(Exception ex){
			ex.printStackTrace();
			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not verify whether "+value +" is in table "+id;
			failureReason="Exception: "+ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}  
	}

	//This method is for clicking on an element which is at specified row and column in table 
	@Given("go to $rowno $colno in table $id")
	@When("go to $rowno $colno in table $id")
	@Then("go to $rowno $colno in table $id")
	public boolean GoToRowColumnInTable(String  rowno, String  colno, String id) {

		// Declared outside the try so the catch message can show the parsed indices; both stay 0
		// if parsing fails.
		int rowno1 = 0, colno1= 0;

		try {
			rowno1=processIntData(rowno);
			colno1=processIntData(colno);


			testStepName="Go to row no "+rowno1 +"column no "+colno1+" in table "+id+GoToRowColumnInTable_count;
			testStepDesc="Go to row no "+rowno1 +"column no "+colno1+" in table "+id;
			testStepInput="Row no: "+rowno1 +", Column no: "+colno1 +" in table "+id;
			testStepExpectedOutput="Should go to rowno "+rowno1+" and col no "+colno1+" in table "+id;
			executionRemarks="Go to rowno "+rowno1+" and col no "+colno1 +" in table "+id;
			failureReason="";
			testStepStartTime=new Date(System.currentTimeMillis());
			testStepScreenShotLabel="Go to rowno "+rowno1+" and col no "+colno1+" in table "+id;

			GoToRowColumnInTable_count++;

			Identity identity = getIdentity(id);
			if (identity == null){
				testStepObservedOutput="Could not resolve "+ id;
				failureReason="Could not resolve "+ id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}
			boolean isElementFound =seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if(!isElementFound){
				testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
				testStepObservedOutput="Could not find Table: "+id;
				failureReason="Could not find Table: "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
			}

			int tempRowCount=seetestClient.getElementCount(identity.IdentifierZone, identity.Identifier + "/tr"); 

			int Rowcount=tempRowCount - 1;

			seetestClient.getElementCount(identity.IdentifierZone, identity.Identifier + "/tr/th"); 

			// Row and column are XPath indices and are used as given, so they start at 1, and row
			// 1 is the header row in the layout VerifyValueisInTable assumes.
			String element=identity.Identifier + "/tr["+rowno1+"]/td["+colno1+"]";

			seetestClient.click(identity.IdentifierZone, element, identity.IdentifierIndex, 1);		

			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Go to rowno "+rowno1+"and col no "+colno1 +" in table "+id+" performed";
			failureReason="";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);


			return true;

		} catch (Exception ex) {
			ex.printStackTrace();
			testStepScreenShotPath= EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not go to row no "+rowno1 +" column no "+colno1+" in table "+id;
			failureReason="Exception: "+ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}


	}

	
	 
	@Given("verify page title is $value using $option comparison")
	@When("verify page title is $value using $option comparison")
	@Then("verify page title is $value using $option comparison")
	public boolean VerifyPageTitleIs(String value,String Opt)  {
	try {		
		//<hook:PRE>
		value = processStringData(value);
		Opt = processStringData(Opt);
		//</hook:PRE>
		testStepName = "Verify page title is "+value +" using "+Opt+" comparison"+VerifyPageTitleIs_count;
		testStepDesc = "Verify page title is "+value +" using "+Opt+" comparison";
		testStepInput = "Value: "+value+", Option: "+Opt;
		testStepExpectedOutput = "Should verify page title is "+value +" using "+Opt;
		executionRemarks="Verify whether page title is "+value +" using "+Opt+" comparison";
		failureReason = "";
		testStepScreenShotLabel="Verify whether page title is "+value +" using "+Opt +" comparison";
		// Taken before the page is queried, so the reported duration includes the title lookup and
		// the screenshot.
		testStepStartTime = new  Date(System.currentTimeMillis());
		
		//<hook:POST>
		VerifyPageTitleIs_count++;
		//</hook:POST>
		
		//<hook:BEGIN>
		String Script="var result=document.title;";	  	    
	    // The script assigns the title to result, and the returned string is compared as the page
	    // title. A null return makes the comparison below throw, and the catch reports that as a
	    // failed step.
	    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
	    
		//</hook:BEGIN>
		
		if(Opt.equalsIgnoreCase("case-sensitive"))
		{
		// Exact match. An empty value passes only when the title is also empty.
		if(Pagetitlevalue.equals(value)){
		    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt +" comparison succeeded";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return true;
		}
		else
		{
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt+" comparison failed";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return false;
		}
		
		}
		
		else
		{
			// Reached for every option other than "case-sensitive".
			if(Pagetitlevalue.equalsIgnoreCase(value)){
			    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt +" comparison succeeded";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return true;
			}
			else
			{
				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			    testStepObservedOutput="Verification of whether page title is "+value +" using "+Opt+" comparison failed";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return false;
			}
			
			
			
		}	
		}
		
		catch(Exception e)
		{
			e.printStackTrace();

			// The catch reuses the step fields set in the try. If processStringData throws, those
			// fields still hold the previous step's text, and value and Opt may be unprocessed. A
			// capture failure here is not caught and propagates to the caller.
			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput="Could not verify whether page title is "+value +" using "+Opt +" comparison";
			failureReason = "Exception: "+e.getMessage()+"";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return false;

		}
		
		
	}


/**
 * Passes when the title contains value anywhere, matching case. An empty value always passes.
 */
@Given("verify page title contains $value")
@When("verify page title contains $value")
@Then("verify page title contains $value")
public boolean VerifyPageTitleContains(String value) {
try {		
	//<hook:PRE>
	value = processStringData(value);
	//</hook:PRE>
	testStepName = "Verify page title contains "+value+" "+VerifyPageTitleContains_count;
	testStepDesc = "Verify page title contains "+ value;
	testStepInput = "Value: "+ value;
	testStepExpectedOutput = "Should verify the page title contains "+value;
	executionRemarks="Verify whether page title contains "+value;
	failureReason = "";
	testStepScreenShotLabel="Verify whether page title contains "+value;
	testStepStartTime = new  Date(System.currentTimeMillis());
	
	//<hook:POST>
	VerifyPageTitleContains_count++;
	//</hook:POST>
	//<hook:BEGIN>
	String Script="var result=document.title;";	  	    
    // Same title lookup as VerifyPageTitleIs. A null result is reported through the catch.
    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
	//</hook:BEGIN>
	
	if(Pagetitlevalue.contains(value)){
	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title contains "+value+" succeeded";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return true;
	}
	else
	{
		// This branch does not return; control reaches the final return false below.
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title contains "+value+" failed";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		
	}	
	}

	catch(Exception e)
	{
		e.printStackTrace();
		
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		testStepObservedOutput="Could not verify page title contains "+value;
		failureReason = "Exception: "+e.getMessage()+"";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;

	}	
	
	// Reached only after the failed contains check has been reported.
	return false;
	}

/**
 * Case-sensitive prefix check. An empty value always passes.
 */
@Given("verify page title starts with $value")
@When("verify page title starts with $value")
@Then("verify page title starts with $value")
public boolean VerifyPageTitleStartsWith(String value) {
try {		
	//<hook:PRE>
	value = processStringData(value);
	//</hook:PRE>
	testStepName = "Verify page title starts with "+value+" "+VerifyPageTitleStartsWith_count;
	testStepDesc = "Verify page title starts with "+ value;
	testStepInput = "Value: "+ value;
	testStepExpectedOutput = "Should verify the value of page title starts with "+ value;
	executionRemarks="Verified whether page title starts with "+value;
	failureReason = "";
	// Unlike the other title keywords, this label also carries the count.
	testStepScreenShotLabel="Verified whether page title starts with "+value+" "+VerifyPageTitleStartsWith_count;
	testStepStartTime = new  Date(System.currentTimeMillis());
	
	//<hook:POST>
	VerifyPageTitleStartsWith_count++;
	//</hook:POST>
	//<hook:BEGIN>
	String Script="var result=document.title;";	  	    
    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
	//</hook:BEGIN>
	
	if(Pagetitlevalue.startsWith(value)){
	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title starts with "+value+" succeeded ";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return true;
	}
	else
	{
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether page title starts with "+value+" failed";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;
	}	
	}

	catch(Exception e)
	{
		e.printStackTrace();
		
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		testStepObservedOutput="Could not verify whether page title starts with "+value;
		failureReason = "Exception: "+e.getMessage()+"";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;

	}
	}

/**
 * Case-sensitive suffix check. An empty value always passes.
 */
@Given("verify page title ends with $value")
@When("verify page title ends with $value")
@Then("verify page title ends with $value")
public boolean VerifyPageTitleEndsWith(String value) {
try {		
	//<hook:PRE>
	value = processStringData(value);
	//</hook:PRE>
	testStepName = "Verify page title ends with "+value+" "+VerifyPageTitleEndsWith_count;
	testStepDesc = "Verify page title ends with "+value;
	testStepInput = "Value: "+ value;
	// This expected-output text ends in "succeeded", unlike the other keywords.
	testStepExpectedOutput = "Should verify the value of page title  ends with "+value +" succeeded";
	executionRemarks="Verify whether page title  ends with "+value;
	failureReason = "";
	testStepScreenShotLabel="Verify whether page title  ends with "+value;
	testStepStartTime = new  Date(System.currentTimeMillis());
	
	//<hook:POST>
	VerifyPageTitleEndsWith_count++;
	//</hook:POST>
	//<hook:BEGIN>
	String Script="var result=document.title;";	  	    
    String Pagetitlevalue=seetestClient.hybridRunJavascript("", 0, Script);
    
	//</hook:BEGIN>
	
	if(Pagetitlevalue.endsWith(value)){
	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether value of page title ends with "+value+" succeeded";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return true;
	}
	else
	{
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
	    testStepObservedOutput="Verification of whether value of page title ends with "+value+" failed";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;
	}	
	}

	catch(Exception e)
	{
		e.printStackTrace();
		
		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
		testStepObservedOutput="Could not verify whether page title  ends with "+value;
		failureReason = "Exception: "+e.getMessage()+"";
		ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
				testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
				testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
				failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority );
		return false;

	}	
	}


/**
 * Waits up to defaultWaitTime for the element named by id, then holds it for value seconds.
 * Returns false, after reporting, when id does not resolve, the element is not found, or any call
 * throws.
 */
@Given("press and hold $id for $value seconds")
@When("press and hold $id for $value seconds")
@Then("press and hold $id for $value seconds")
public boolean PressAndHold(String id,String value) {
// Declared outside the try so the catch message can use it. If processIntData throws, the message
// reports 0 seconds.
int value1=0;
try {		
	//<hook:PRE>
	value1=processIntData(value);
	//</hook:PRE>
	
	testStepName = "Press and hold "+id+" for "+value1+" seconds"+PressAndHold_count;
	testStepDesc = "Press and hold "+id+" for "+value1+" seconds";
	testStepInput = String.valueOf(value1);
	testStepExpectedOutput = "Should press and hold performed on "+id+" for "+value1+" seconds";
	executionRemarks="Press and hold "+id+" for "+value1+" seconds";
	failureReason = "";
	testStepScreenShotLabel="Press and hold "+id+" for "+value1+" seconds";
	testStepStartTime = new  Date(System.currentTimeMillis());
	//<hook:POST>
	PressAndHold_count++;
	//</hook:POST>
	//<hook:BEGIN>
	Identity identity = getIdentity(id);
			// No screenshot is captured on this path; the step is reported with whatever path the
			// field already holds.
			if (identity == null) {
				testStepObservedOutput = "Could not resolve "+id;
				failureReason = "Could not resolve "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return false;
			}

			// Blocks for up to defaultWaitTime before giving up.
			boolean isElementFound = seetestClient.waitForElement(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, defaultWaitTime);

			if (!isElementFound) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,	runListId, testCaseName, testStepName);
				testStepObservedOutput = "Could not find "+id;
				failureReason = "Could not find "+id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
						failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority );
				return false;
			}
			
			// The drag start delay makes the drag act as a press held for the given seconds
			seetestClient.setDragStartDelay(value1*1000);
			// Offsets of 1 and 0 move the press barely at all, so the gesture stays on the
			// element.
			seetestClient.drag(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, 1, 0);
			
			// Captured after the drag returns, so it shows the screen after the hold.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId,
					testCaseName, testStepName);
			testStepObservedOutput = "Press and hold performed on "+id+" for "+value1+" seconds";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true,
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks,
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
	
	//</hook:END>
		return true;
}
		catch (Exception e) {

			e.printStackTrace();

			// As in the title checks, this capture is outside any try, so an exception from it
			// propagates to the caller.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient, runListId, testCaseName, testStepName);
			testStepObservedOutput = "Could not press and hold "+id+" for "+value1+" seconds";
			failureReason = "Exception: " + e.getMessage() + "";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, 
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, 
					testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, 
					failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
					testCasePriority );
			return false;

		}
	}

	/**
	 * This method will do a wait for given seconds
	 * 
	 * @param waitTime : Seconds to wait
	 */

	@Given("wait for $time seconds")
	@When("wait for $time seconds")
	@Then("wait for $time seconds")
	public boolean Wait(final String waitTime) {
		int waitTime1 = 0;
		try {
			waitTime1 = processIntData(waitTime);
			// The counter is appended with no separator, for example "Wait for 5 seconds1".
			testStepName = "Wait for " + waitTime1 + " seconds" + Wait_count;
			testStepDesc = "Wait for " + waitTime1 + " seconds";
			testStepInput = "" + waitTime1 + "";
			testStepExpectedOutput = "Should wait for  " + String.valueOf(waitTime1) + " "
					+ " seconds";
			executionRemarks = "Wait for " + String.valueOf(waitTime1) + " seconds";
			failureReason = "";
			testStepObservedOutput = "Wait for  " + String.valueOf(waitTime1) + " "
					+ " seconds performed";
			testStepScreenShotLabel = "Wait for "+waitTime1+" seconds";
			testStepStartTime = new Date(System.currentTimeMillis());
			// The counter advances before the sleep, so a failed wait still uses up its number.
			Wait_count++;
			// The int product overflows for waits above 2147483 seconds. A negative result makes
			// sleep throw, and the catch below reports the step as failed. For example, "5" gives
			// 5000 ms.
			Thread.sleep(waitTime1 * 1000);
			// The screenshot is taken after the sleep, so it shows the screen at the end of the
			// wait.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception ex) {
			// If processIntData throws, the step fields are not yet set. The screenshot and report
			// then reuse the name, description and input of the previous step, and waitTime1 stays
			// 0.
			ex.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput = "Could not wait for " + waitTime1;
			failureReason = "Exception: " + ex.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}

	}

	/**
	 * This method will change the orientation of the screen to portrait mode
	 */
	@Given("change current screen orientation to portrait mode")
	@When("change current screen orientation to portrait mode")
	@Then("change current screen orientation to portrait mode")

	public boolean RotateScreenPotratit() {
		try {
			testStepName = "change current screen orientation to portrait mode "
					+ RotateScreenPotratit_count;
			testStepDesc = " change current screen orientation to portrait mode ";
			testStepInput = "";
			testStepExpectedOutput = " Should changed the current screen orientation to portrait mode";
			executionRemarks = "";
			failureReason = "";
			testStepScreenShotLabel = "change current screen orientation to portrait mode";
			testStepStartTime = new Date(System.currentTimeMillis());
			RotateScreenPotratit_count++;
			String val = "PORTRAIT";
			// The orientation name is sent wrapped in braces through sendText.
			seetestClient.sendText("{" + val + "}");
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput = "Changed the current screen orientation to portrait mode";
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {

			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput = "Could not change current screen orientation to portrait mode ";
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}
	}

	/**
	 * This method will swipe towards elements using seetest specific id.
	 * 
	 * @param id : ID associated with the element in the OR
	 * @param dir : Direction to which swipe has to be done
	 */
	@Given("swipe to element $id towards direction $dir")
	@When("swipe to element $id towards direction $dir")
	@Then("swipe to element $id towards direction $dir")
	 public void swipeToElement(String id, String dir) {
		try {
			// Only the direction goes through test data resolution. The id is passed to
			// getIdentity as written.
			dir = processStringData(dir);
			testStepName = "Swipe to element " +id+  " towards direction " +dir+ SwipeToElement_count;
			testStepDesc = "Swipe to element " +id+  " towards direction " +dir;
			testStepExpectedOutput = "Should swipe to element " + id+  " towards direction " +dir;
			executionRemarks = "Swiped to element "+id+ " towards direction " +dir;
			failureReason ="";
			testStepScreenShotLabel = "Swiped to element "+id+ " towards direction " +dir;
			testStepStartTime = new Date(System.currentTimeMillis());
			SwipeToElement_count++;
			Identity identity = getIdentity(id);
			// A null identity covers both an unknown id and any repository error. No screenshot is
			// taken here, so testStepScreenShotPath still holds the previous step's path.
			if (identity == null) {
				testStepObservedOutput = "I could not resolve " + id;
				failureReason = "I could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return;
			}
			try {
			    // 500 is the swipe offset in pixels and 1000 the swipe time in milliseconds.
			    seetestClient.elementSwipe(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex, dir, 500,1000);
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput = "Swipe to element "+ id + " succeeded";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			} catch (Exception e) {
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput = "Swipe to element "+ id +" failed";
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			}

		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput = "Swipe to element "+ id +" failed";
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

		}
	}

	/**
	 * This method will check that an element cannot be seen, using seetest specific id.
	 * 
	 * @param id : ID associated with the element in the OR
	 * @param waitTime : Seconds to wait
	 */
	@Given("I should not see $id within $waitTime seconds")
	@When("I should not see $id within $waitTime seconds")
	@Then("I should not see $id within $waitTime seconds")
	public boolean ShouldNotSee(final String id, final String waitTime) {
		boolean isElementFound = false;
		int waitTime1 = 0;
		try {
			// A parse failure here is reported under the previous step's name, because the step
			// fields are assigned after this line.
			waitTime1 = processIntData(waitTime);
			testStepName = "I should not see " + id + " within " + waitTime1 + " seconds" + ShouldNotSee_count;
			testStepDesc = "I should not see " + id + " within " + waitTime1 + " seconds";
			testStepInput = "ID: " + id + "";
			testStepExpectedOutput = "Could not see " +id+  " within " +waitTime1 + " seconds";
			executionRemarks = "Could not see " +id+  " within " +waitTime1 + " seconds";
			failureReason = "";
			testStepScreenShotLabel = "I should not see " +id+ " within"+waitTime1 + " seconds";
			testStepStartTime = new Date(System.currentTimeMillis());
			ShouldNotSee_count++;

			Identity identity = getIdentity(id);
			if (identity == null) {
				testStepObservedOutput = "Could not resolve " + id;
				failureReason = "Could not resolve " + id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false,
						testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason,
						testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
						testCasePriority);
				return false;
			}
						
			 // The timeout is given in milliseconds, so "3" waits up to 3000 ms.
			 isElementFound = seetestClient.waitForElement(identity.IdentifierZone,identity.Identifier, identity.IdentifierIndex,waitTime1*1000);
			 
			 /* We reverse the output */
			 if(isElementFound == false) {
				 testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
					testStepObservedOutput = "Could not See " +id+  " within " +waitTime1 + " seconds";
					ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
							testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, true, testStepStartTime,
							new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
							testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
					return true;		
			} 
			
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
				testStepObservedOutput = "Could See " +id+  " within " +waitTime1 + " seconds";
				failureReason = "Could see " +id;
				ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
						testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
						new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
				return false;
		
		} catch (Exception e) {
			e.printStackTrace();
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInSeetest(seetestClient,runListId,testCaseName,testStepName);
			testStepObservedOutput = "Could not confirm whether I could see " + id;
			failureReason = "Exception: " + e.getMessage();
			ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput,
					testStepExpectedOutput, testStepObservedOutput, testStepScreenShotPath, false, testStepStartTime,
					new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;

		}
	}

	
	Identity getIdentity(String id) {
		try {
			Identity identity = new Identity();
			// The "#E:" prefix is optional. It is three characters long and is removed before the
			// lookup.
			if (id.startsWith("#E:")) {
				id = id.substring(3);
			}
			// Each of the three lookups goes to the repository separately, and a throw in any one
			// of them discards the whole identity.
			identity.Identifier = tafObjectRepositoryManager.getSeetestElementId(id, browserName).id;
			identity.IdentifierIndex = tafObjectRepositoryManager.getSeetestElementId(id, browserName).IdentifierIndex;
			identity.IdentifierZone = tafObjectRepositoryManager.getSeetestElementId(id, browserName).IdentifierZone;
			return identity;
		} catch (Exception ex) {
			// Every exception becomes null, including a null repository manager or a missing id.
			// Callers treat null as "could not resolve".
			return null;
		}
	}
	/**
	 * The value goes into a static field of RuntimeValue, so the last write from any caller wins.
	 * The returned instance is only a handle.
	 */
	public static RuntimeValue StoreRunTimevalue(final String runtimeVal) {
		try {
			RuntimeValue Rvalue = new RuntimeValue();
			RuntimeValue.Currentvalue = runtimeVal;
			return Rvalue;
		} catch (Exception ex) {
			return null;
		}
	}

	public static RuntimeValue getRunTimevalue(final String FocusCurrentval) {
		try {
			RuntimeValue Rvalue = new RuntimeValue();
			// The current value is published only when the requested name matches the last one
			// passed to RunTimevar. If RuntimeVar is null, equals throws and null is returned.
			if (RuntimeValue.RuntimeVar.equals(FocusCurrentval)) {
				RuntimeValue.getCurrentvalue = RuntimeValue.Currentvalue;
			} else {
				return null;
			}
			return Rvalue;
		} catch (Exception ex) {
			return null;
		}
	}
	
	
	public static RuntimeValue RunTimevar(final String PassRuntimeVar) {
		try {
			RuntimeValue Rvalue = new RuntimeValue();
			// This stores the name in a static field of RuntimeValue, and getRunTimevalue compares
			// against it.
			RuntimeValue.RuntimeVar = PassRuntimeVar;
			return Rvalue;
		} catch (Exception ex) {
			return null;
		}
	}

	public String StoreRuntimeVariableVal(final String Myvarname, final String MyVarnameValue) {
		// The loop finds an existing key the same way containsKey would. The first stored value
		// wins and is never overwritten, and the result is a message rather than the value.
		// Hashtable.put throws on a null name or value.
		if (ht.size() > 0) {
			Iterator iterator = ht.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> name = (Map.Entry) iterator.next();
				final String hashTablevariablename = name.getKey();
				if (hashTablevariablename.equals(Myvarname)) {
					return Myvarname + " is already existed in the entry";
				}
			}
		}
		ht.put(Myvarname, MyVarnameValue);
		return Myvarname + " is added";
	}
	
	
	public String getRuntimeVariableVal(final String Myvarname) {
		// An unknown name returns null.
		return ht.get(Myvarname);
	}
	
	public String processStringVariableData(String varname) throws Exception {

		// The "#V:" prefix is removed and the value stored under that name is returned.
		if (varname.startsWith("#V:")) {

			//Strip the variable prefix
			varname = varname.substring(3);
			return getRuntimeVariableVal(varname);
		} else {
			//This is an actual string value
			return varname;
		}
	}

	public  String processStringData(final String data) throws Exception {

		String retrieveddata = "";
		// The "#D:" prefix means the value must come from test data. With no manager or no entry,
		// an exception is thrown instead of falling back.
		if (data.startsWith("#D:")) {
			//This is test data. So throw it into test data manager to retrieve as data field
			if (tafTestDataManager == null) {
				throw new Exception("Invalid test data manager. It is null");
			}
			final String key = data.substring(3);
			retrieveddata = tafTestDataManager.getTextData(key);
			if (retrieveddata == null) {
				throw new Exception("Could not retrieve data for key: " + key);
			} else {
				return retrieveddata;
			}
		} else {
			//This is an actual string value
			if (tafTestDataManager == null) {
				//Test data manager is not available
				System.out.println("TAF TEST DATA MANAGER IS NULL. RETURNING INCOMING STRING AS IT IS");
				return data;
			} else {
				//Test data manager is available. Get the data from it. If it returns a null data, just return the incoming string as it is.
				retrieveddata = tafTestDataManager.getTextData(data);
				if (retrieveddata == null) {
					System.out.println("TAF TEST DATA MANAGER COULD NOT FIND MATCHING STRING. RETURNING INCOMING STRING AS IT IS");
					return data;
				} else {
					return retrieveddata;
				}
			}
		}
	}

	public Integer processIntData(final String data) throws Exception {
		int retrieveddata = 0;
		if (data.startsWith("#D:")) {
			//This is test data. So throw it into test data manager to retrieve as data field
			if (tafTestDataManager == null) {
				throw new Exception("Invalid test data manager. It is null");
			}
			final String key = data.substring(3);
			retrieveddata = tafTestDataManager.getIntData(key);
			// -1 is the "not found" sentinel from getIntData, so a stored value of -1 cannot be
			// returned and is reported as missing.
			if (retrieveddata == -1) {
				throw new Exception("Could not retrieve data for key: " + key);
			} else {
				return retrieveddata;
			}
		} else {
			//This is an actual string value
			if (tafTestDataManager == null) {
				//Test data manager is not available
				return Integer.parseInt(data);
			} else {
				//Test data manager is available. Get the data from it. If it returns -1, parse the incoming string instead.
				retrieveddata = tafTestDataManager.getIntData(data);
				if (retrieveddata == -1) {
					return Integer.parseInt(data);
				} else {
					return retrieveddata;
				}
			}
		}
	}
	
	public Double processDoubleData(final String data) throws Exception {
		double retrieveddata = 0.0;
		if (data.startsWith("#D:")) {
			//This is test data. So throw it into test data manager to retrieve as data field
			if (tafTestDataManager == null) {
				throw new Exception("Invalid test data manager. It is null");
			}
			final String key = data.substring(3);
			retrieveddata = tafTestDataManager.getDoubleData(key);
			// The sentinel check uses exact double equality with -1.0.
			if (retrieveddata == -1) {
				throw new Exception("Could not retrieve data for key: " + key);
			} else {
				return retrieveddata;
			}
		} else {
			//This is an actual string value
			if (tafTestDataManager == null) {
				//Test data manager is not available
				return Double.parseDouble(data);
			} else {
				//Test data manager is available. Get the data from it. If it returns -1, parse the incoming string instead.
				retrieveddata = tafTestDataManager.getDoubleData(data);
				if (retrieveddata == -1) {
					return Double.parseDouble(data);
				} else {
					return retrieveddata;
				}
			}
		}
	}

	public Date processDateData(final String data) throws Exception {
		Date retrieveddata = null;
		if (data.startsWith("#D:")) {
			//This is test data. So throw it into test data manager to retrieve as data field
			if (tafTestDataManager == null) {
				throw new Exception("Invalid test data manager. It is null");
			}
			final String key = data.substring(3);
			retrieveddata = tafTestDataManager.getDateData(key);
			if (retrieveddata == null) {
				throw new Exception("Could not retrieve data for key: " + key);
			} else {
				return retrieveddata;
			}
		} else {
			//This is an actual string value
			if (tafTestDataManager == null) {
				//Test data manager is not available				
				try {
					// Locale.ENGLISH lets the month abbreviation parse whatever the default locale
					// is. A new formatter is built on each call because SimpleDateFormat is not
					// thread-safe.
					DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
					return format.parse(data);
				} catch (Exception ex) {
					throw new Exception("Given data " + data + " is not a valid date. Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. Conversion resulted in following exception: " + ex.getMessage());
				}
			} else {
				//Test data manager is available. Get the data from it. If it returns a null data, parse the incoming string instead.
				retrieveddata = tafTestDataManager.getDateData(data);
				if (retrieveddata == null) {
					try {
						DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
						return format.parse(data);
					} catch (Exception ex) {
						throw new Exception("Given data " + data + " is not a valid date. Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. Conversion resulted in following exception: " + ex.getMessage());
					}
				} else {
					return retrieveddata;
				}
			}
		}
	}

}
