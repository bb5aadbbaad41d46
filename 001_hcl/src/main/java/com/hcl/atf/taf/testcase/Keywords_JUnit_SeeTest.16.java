package com.hcl.atf.taf.testcase;

import com.experitest.client.Client;
import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.atf.taf.seeTestUtilities.EvidenceCapture;
import com.hcl.atf.taf.testdata.TAFTestDataManager;
import com.hcl.ers.atsg.script.utils.Identity;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * SeeTest keyword steps: wait, orientation, swipe and element-visibility
 * steps, along with helpers for runtime variables and for resolving test
 * data values.
 */
public class Keywords_JUnit_SeeTest {

	/**
	 * These step fields are shared by every keyword method, and each step overwrites them before
	 * reporting. Steps on one instance must therefore not run concurrently.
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
	//Source of data for Identity
	String browserName = "";
	//Hastable For runtime values
	Hashtable<String, String> ht = new Hashtable<String, String>();
	TAFTestDataManager tafTestDataManager = null;
	TAFObjectRepositoryManager tafObjectRepositoryManager = null;
	/**
	 * The counters start at 1 and are appended to the step name, so repeated calls to the same
	 * keyword get distinct names.
	 */
	private int ShouldSee_count = 1;
	private int Wait_count = 1;
	private int RotateScreenPotratit_count = 1;
	private int SwipeToElement_count=1;
	private int ShouldNotSee_count = 1;
	private Client seetestClient;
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
			    // The index is always 0 here rather than identity.IdentifierIndex. The two zeros
			    // are the index and the offset, and 1000 is the swipe time in milliseconds.
			    seetestClient.elementSwipe(identity.IdentifierZone, identity.Identifier, 0, dir, 0,1000);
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
						
			 // The timeout is given in milliseconds, so "3" waits up to 3000 ms. Unlike
			 // swipeToElement, this call uses the index from the repository.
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
			// browserName is a shared field and is reset to empty on every call before the
			// lookups.
			browserName = "";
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
		final String MyvarnameValue = ht.get(Myvarname);
		return MyvarnameValue;
	}
	
	public String processStringVariableData(String varname) throws Exception {

		// Only the "#V:" prefix is removed. The variable name itself is returned and no runtime
		// value is looked up.
		if (varname.startsWith("#V:")) {

			//Strip the variable prefix
			varname = varname.substring(3);
			return varname;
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
					Date retData = format.parse(data);
					return retData;
				} catch (Exception ex) {
					throw new Exception("Given data " + data + " is not a valid date. Date should be in format dd-MMM-yyyy HH:mm:ss z Eg: 06-Apr-2016 15:30:20 IST. Conversion resulted in following exception: " + ex.getMessage());
				}
			} else {
				//Test data manager is available. Get the data from it. If it returns a null data, parse the incoming string instead.
				retrieveddata = tafTestDataManager.getDateData(data);
				if (retrieveddata == null) {
					try {
						DateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
						Date retData = format.parse(data);
						return retData;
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
