package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step keywords that write Java test-step source into methodDefinition rather than running
 * the step. Each phrase matches under Given, When and Then alike.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	// Generates a placeholder test step for a Rest API service keyword, in TAF or GENERIC mode
	@Given("Rest API Test Service $ServiceName")
	@When("Rest API Test Service $ServiceName")
	@Then("Rest API Test Service $ServiceName")
	public void restApiService(String ServiceName){

		getContext();
		// mode must be non-null here. Any other mode appends no code and leaves count unchanged,
		// but the final updateContext still runs.
		if(mode.equals("TAF-MODE")){
			try {
				testStepName = "Rest API Test Service "+ServiceName;
				testStepDesc = "Rest API Test Service "+ServiceName;
				methodDefinition.append(newLine+"//"+count+". "+"Test step - "+testStepName);
				methodDefinition.append(newLine+" testStepName=\"Rest API Test Service"+ServiceName +"\"; ");
				methodDefinition.append(newLine+" testStepDesc=\"Rest API Test Service"+ServiceName +"\";");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" testStepObservedOutput =\"" +"The keyword phrase: " + ServiceName + " has not been implemented"+"\";");
				// Step fields are inserted into generated string literals as they stand. The
				// observed output, start time and script names stay variable references in the
				// generated code.
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\""+ testStepName+"\", " +"\"" + testStepDesc +"\", "  +"\""+ testStepInput +"\", " + "\"" + testStepExpectedOutput + "\", " + "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " + "\""+ executionRemarks + "\", " + "\""+ failureReason + "\", " + "\""+ testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, " + "testCaseScriptFileName, " + "testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+" testStepObservedOutput =\""+"I could not Implemented "+ServiceName+"\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\""+ testStepName+"\", " +"\"" + testStepDesc +"\", "  +"\""+ testStepInput +"\", " + "\"" + testStepExpectedOutput + "\", " + "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " + "\""+ executionRemarks + "\", " + "\""+ failureReason + "\", " + "\""+ testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, " + "testCaseScriptFileName, " + "testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				// count advances only when every append above succeeded, so after a failure the
				// next step reuses this "//N." number.
				count = count + 1;
			} catch (Exception e) {
				// Lines appended before the failure stay in methodDefinition, and this fallback
				// adds its own assertStep after them.
				log.error("Exception occured while constructing code: " + e.getMessage());
				methodDefinition.append(newLine+" testStepObservedOutput =\"" +"Not Implemented" + ServiceName + "\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\""+ testStepName+"\", " +"\"" + testStepDesc +"\", "  +"\""+ testStepInput +"\", " + "\"" + testStepExpectedOutput + "\", " + "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " + "\""+ executionRemarks + "\", " + "\""+ failureReason + "\", " + "\""+ testStepScreenShotLabel + "\", " + "testCaseScriptQualifiedName, " + "testCaseScriptFileName, " + "testCasePriority);");
			}
			// In TAF mode updateContext runs here and again at the end of the method. GENERIC mode
			// reaches only the final call.
			updateContext();
		} else if (mode.equals("GENERIC-MODE")){
			try {
				testStepName = "Rest API Test Service "+ServiceName;
				testStepDesc = "Rest API Test Service "+ServiceName;
				methodDefinition.append(newLine+"//"+count+". "+"Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				// Assert.fail throws AssertionError, which is an Error, so the generated
				// catch(Exception) below does not swallow it and the generated test fails at this
				// step.
				methodDefinition.append(newLine+"\tAssert.fail(\"The keyword phrase: " + "Rest API Test Service "+ServiceName  + " has not been implemented\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count = count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: " + e.getMessage());
			}
		}
		updateContext();
	}
}
