package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;
import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.atf.taf.testdata.TAFTestDataManager;
import com.hcl.ers.atsg.script.utils.Identity;

import io.appium.java_client.AppiumDriver;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

/**
 * JBehave step class for Appium. Each step fills the test-step fields, then reports exactly one
 * result through ConsoleWriter.assertStep. The driver is static, so every instance drives the same
 * session.
 */
public class Keywords_JUnit_Appium {

	/**
	 * Per-instance counters appended to step names, so repeated uses get distinct names, e.g.
	 * "Close keyboard 1", "Close keyboard 2". The screenshot is captured under that name.
	 */
	private int closekeyboard_count = 1;
	private int verifySizeOfElements_count = 1;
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
	protected static AppiumDriver driver;
	static Dimension size;

	String runListId = null;
	TAFTestDataManager tafTestDataManager = null;
	TAFObjectRepositoryManager tafObjectRepositoryManager = null;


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
					Date retData = format.parse(data);
					return retData;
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
							Date retData = format.parse(data);
							return retData;
						}catch(Exception ex){
							throw new Exception("Given data "+ data+" is not a valid date. " +
									"Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. " +
									"Conversion resulted in following exception: "+ex.getMessage());
						}
					}
				}catch(Exception ex){
					try{
						DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z",Locale.ENGLISH);
						Date retData = format.parse(data);
						return retData;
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
