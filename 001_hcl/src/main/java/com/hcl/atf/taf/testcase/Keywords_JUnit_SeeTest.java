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
			// The parameter shadows the browserName field. This method reads and changes only the
			// parameter.
			browserName=processStringData(browserName);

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


}
