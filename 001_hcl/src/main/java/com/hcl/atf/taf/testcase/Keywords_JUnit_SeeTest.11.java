package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Step keywords that drive a SeeTest device: context click, screen rotation, quitting the browser,
 * scrolling, and drag and drop. Each keyword records its step details, runs the device action,
 * and logs the outcome.
 */
public class Keywords_JUnit_SeeTest {

	/**
	 * These fields hold the report values of the step being run. Each keyword overwrites most of
	 * them before reporting, and any field a keyword does not set keeps the value of the previous
	 * step.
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
	Date testStepStartTime;

	String runListId = null;

	/**
	 * Each keyword has its own counter starting at 1, so numbering is independent per keyword.
	 * Each counter only grows for the life of this instance.
	 */
	private int Contextclick_count=1;
	private int quitBrowser_count=1;
	private int ScrollToBottom_count=1;
	private int DragandDropbyOffset_count=1;
	private int DragandDropElementtotarget_count=1;
	private int RotateScreen_count=1;
	private Client seetestClient;
	/**
	 * This one timeout is passed to every waitForElement call in the class.
	 */
	int defaultWaitTime = 30000;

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
			
			// The source identity supplies the zone and index for the waits and the drop call
			// below.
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
			boolean isTargetElementFound = seetestClient.waitForElement(identity.IdentifierZone,identitynext.Identifier, identity.IdentifierIndex, defaultWaitTime);
			if(!isSourceElementFound && !isTargetElementFound){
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
			seetestClient.dragDrop(identity.IdentifierZone, identity.Identifier, identity.IdentifierIndex,identitynext.Identifier, identity.IdentifierIndex);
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
}
