package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.ers.atsg.script.utils.Identity;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps run on a SeeTest client.
 * Each step fills in the shared step fields, runs the action, takes a screenshot
 * and reports the result.
 */
public class Keywords_JUnit_SeeTest	 {
	/**
	 * Every step overwrites these fields, so they describe only the step in progress. One instance
	 * must not run steps concurrently.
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
	 * Counters start at 1 and are appended to step names, so repeated calls of one keyword give
	 * distinct names for reports and screenshots.
	 */
	private int AddCookie_count = 1;
	private int DeleteCookie_count = 1;
	private int ScrollToElement_count = 1;
	private int SetCheckedRadioButton_count = 1;
	private int SetCheckedCheckBox_count = 1;
	private int CloseBrowser_count = 1;
	/**
	 * Must be set before any step runs. Every action and every screenshot goes through it.
	 */
	private Client seetestClient;
	/**
	 * 30 * 1000 = 30000 ms, the timeout passed to waitForElement.
	 */
	int defaultWaitTime = 30*1000;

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

			// The same zone and identifier are passed both as the area to swipe in and as the
			// element sought. scrollno1 bounds the number of swipes.
			boolean isElementReach = seetestClient.elementSwipeWhileNotFound(identity.IdentifierZone, identity.Identifier, dir,0, 2000,identity.IdentifierZone, identity.Identifier,0,1000, scrollno1, false);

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
}
