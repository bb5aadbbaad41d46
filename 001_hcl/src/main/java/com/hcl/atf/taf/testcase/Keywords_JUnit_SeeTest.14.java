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
 * Keyword steps for swiping, running shell commands and working with table cells on a
 * SeeTest client, recording each step's outcome for reporting.
 */
public class Keywords_JUnit_SeeTest {

	// Information regarding Test Case and Test Step
	String testCaseName;
	/**
	 * These step fields are shared by every keyword method, and each step overwrites them before
	 * reporting, so one instance runs one step at a time.
	 */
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
	 * Timeout in milliseconds for waiting on table elements.
	 */
	int defaultWaitTime=30000;
	private Client seetestClient;

	/**
	 * Per-keyword counter starting at 1, appended to step names.
	 */
	private int SwipeOnDirection_count=1;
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
	/**
	 * Per-keyword counter starting at 1, appended to step names.
	 */
	private int ExecuteShellCommand_count=1;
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

	/**
	 * Per-keyword counter starting at 1, appended to step names.
	 */
	private int VerifyValueisInTable_count=1;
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
			int Rowcount=tempRowCount - 1;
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

	/**
	 * Per-keyword counter starting at 1, appended to step names.
	 */
	private int GoToRowColumnInTable_count=1;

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

			seetestClient.click(identity.IdentifierZone, element, identity.IdentifierIndex, 0);		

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

}
