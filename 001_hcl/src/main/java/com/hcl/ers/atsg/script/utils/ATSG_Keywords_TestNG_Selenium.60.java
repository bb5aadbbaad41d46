package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave steps that build Java test source. Each keyword appends a block of code to
 * methodDefinition according to mode, between getContext and updateContext. Modes other than
 * TAF-MODE and GENERIC-MODE append nothing.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);



	/**
	 * Priority 1 lets this pattern win over "wait for $time seconds", which would also match this
	 * text, with $time taken as "page load to happen within N".
	 */
	@Given(value = "wait for page load to happen within $waittime seconds", priority = 1)
	@When(value = "wait for page load to happen within $waittime seconds", priority = 1)
	@Then(value = "wait for page load to happen within $waittime seconds", priority = 1)
	public void waitForPageLoad(final String waittime) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step text is placed inside generated string literals, so a quote or
				// backslash in waittime yields generated source that does not compile.
				testStepName = "wait for page load to happen within " + waittime + " seconds";
				testStepDesc = "wait for page load to happen within " + waittime + " seconds";


				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);

				// The braces scope the generated int waittime, so several such steps can sit in
				// one generated method without clashing names.
				methodDefinition.append(newLine + "{");

				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + " testStepName=\"Wait for page load to happen within " + waittime + " seconds\";");
				methodDefinition.append(newLine + " testStepDesc=\"Wait for page load to happen within " + waittime + " seconds\"; ");

				testStepExpectedOutput = "Page should be loaded within " + waittime + " seconds";

				methodDefinition.append(newLine + " int waittime= util.processIntData(\"" + waittime + "\");");

				// Later assignments override earlier ones. The assertStep calls below bake in the
				// final values as literals at generation time.
				testStepInput = null;
				testStepExpectedOutput = "Wait for page load to happen within " + waittime + " seconds";
				executionRemarks = "Wait for page load to happen within " + waittime + " seconds";
				failureReason = "";
				testStepInput = String.valueOf(waittime);
				executionRemarks = "Wait for page load to happen within " + String.valueOf(waittime) + " seconds";
				failureReason = "";
				testStepScreenShotLabel = "Wait for page load to happen within " + String.valueOf(waittime) + " seconds";

				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());");

				// Here waittime names the int declared in the generated code, not this method's
				// String parameter.
				methodDefinition.append(newLine + "     \tdriver.manage().timeouts().pageLoadTimeout(waittime, TimeUnit.SECONDS); ");

				testStepObservedOutput = "Page loaded in given time frame ";
				methodDefinition.append(newLine + "\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
				methodDefinition.append(newLine + " \t\t    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");


				methodDefinition.append(newLine + "\t\t}catch(Exception  e){");
				methodDefinition.append(newLine + " \t\te.printStackTrace();");

				methodDefinition.append(newLine + " \t\ttestStepObservedOutput =\"I could not perform wait due to exception\";");
				methodDefinition.append(newLine + " \t\tfailureReason=\"Exception:\" + (e.getMessage());");
				methodDefinition.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");

				// Step numbers advance only after the whole block has been appended.
				count++;

			} catch (Exception e) {
				// Text appended before the failure stays in methodDefinition, and count is not
				// advanced.
				log.error("Exception occured while constructing keyword phrase: wait for page load to happen within $waittime " + e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "wait for page load to happen within " + waittime + " seconds";
				testStepDesc = "wait for page load to happen within " + waittime + " seconds";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "\t\t{");
				methodDefinition.append(newLine + " int newaitTime=0;");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "     newaitTime= util.processIntData(\"" + waittime + "\");");
				methodDefinition.append(newLine + "     driver.manage().timeouts().pageLoadTimeout(newaitTime, TimeUnit.SECONDS); ");
				methodDefinition.append(newLine + "\t    Reporter.log(\"Page Loaded in given time frame \");");
				methodDefinition.append(newLine + "\t\t}catch(Exception  e){");
				methodDefinition.append(newLine + "     Assert.fail(\"I could not perform wait due to exception \" + e.getMessage());");
				methodDefinition.append(newLine + "\t\t}");
				methodDefinition.append(newLine + "\t\t}");
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: wait for page load to happen within $waittime " + e.getMessage());
			}
		}
		updateContext();
	}
	
	@Given(value = "sleep for $time seconds")
	@When(value = "sleep for $time seconds")
	@Then(value = "sleep for $time seconds")
	public void Sleep(final String time) {

		getContext();
		// This branch writes no step comment and leaves count unchanged, so the next step reuses
		// the same number.
		if (mode.equals("TAF-MODE")) {
		try {
			methodDefinition.append(newLine + "try{");
			// Unlike the other keywords, time goes in without quotes, so the step text lands in
			// the generated source as a Java expression rather than as a string.
			methodDefinition.append(newLine + "   \tint iwaitTime= util.processIntData(" + time + ");");
			// The generated code sleeps in int milliseconds, so 5 becomes 5000. Past 2147483
			// seconds the product wraps negative, Thread.sleep throws, and the generated catch
			// handles it.
			methodDefinition.append(newLine + "\t\tThread.sleep(iwaitTime*1000);");
			methodDefinition.append(newLine + "}catch(Exception e){");
			methodDefinition.append(newLine + "\t\te.printStackTrace();\t");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "                     ");
		} catch (Exception e) {
			log.error("Exception occured while constructing keyword phrase: wait for $time seconds " + e.getMessage());
		}
		}
		else if (mode.equals("GENERIC-MODE")) {
			try {
				
				testStepName = "sleep for " + time + " seconds";
				testStepDesc = "sleep for " + time + " seconds";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   int iwaitTime= util.processIntData(\"" + time + "\");");
				methodDefinition.append(newLine + "\t\tThread.sleep(iwaitTime*1000);");
				methodDefinition.append(newLine + "   Reporter.log(\"sleep for \"+iwaitTime+\" seconds succeeded\"); ");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "\tAssert.fail(\"Exception : \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;	
			} catch (Exception ex) {
				log.error("Exception occured while constructing keyword phrase: wait for $time seconds " + ex.getMessage());
			}
		}
		updateContext();
	
	}
	
	@Given(value = "wait for $time seconds")
	@When(value = "wait for $time seconds")
	@Then(value = "wait for $time seconds")
	public void Wait(final String time) {

		getContext();
		if (mode.equals("TAF-MODE")) {
		try {
			testStepName = "wait for " + time + " seconds";
			testStepDesc = "wait for " + time + " seconds";
			methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
			methodDefinition.append(newLine + "                     ");

			// The braces scope the generated locals, so repeated wait steps in one generated
			// method do not redeclare time or iwaitTime.
			methodDefinition.append(newLine + " {                   ");
			methodDefinition.append(newLine + "String time = \"" + time + "\"; ");
			methodDefinition.append(newLine + "try{");
			methodDefinition.append(newLine + " \ttestStepName=\"Wait for " + time + " seconds \";");
			methodDefinition.append(newLine + " \ttestStepDesc=\"Wait for " + time + " seconds \"; ");
			
			testStepExpectedOutput = "wait for " + time + " seconds";
			methodDefinition.append(newLine + "   int iwaitTime= util.processIntData(\"" + time + "\");");
			testStepInput = null;
			methodDefinition.append(newLine + "\texecutionRemarks=\"wait for " + time + " seconds\";");
			failureReason = "";			
			methodDefinition.append(newLine + "\tThread.sleep(iwaitTime*1000);");
			testStepObservedOutput = "wait for " + time + " seconds";
			methodDefinition.append(newLine + "} catch(Exception e){");
			methodDefinition.append(newLine + " testStepObservedOutput =\"I could not wait " + time + " seconds\";");
			methodDefinition.append(newLine + " \tfailureReason=\"Exception: \" + (e.getMessage()); ");
			methodDefinition.append(newLine + "}");
			methodDefinition.append(newLine + "  }      ");
			methodDefinition.append(newLine + "                     ");

				
			count++;
		} catch (Exception e) {
			log.error("Exception occured while constructing keyword phrase: wait for $time seconds " + e.getMessage());
		}
		updateContext();
		}
		else if (mode.equals("GENERIC-MODE")) {
			try {
				
				testStepName = "wait for " + time + " seconds";
				testStepDesc = "wait for " + time + " seconds";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   int iwaitTime= util.processIntData(\"" + time + "\");");
				methodDefinition.append(newLine + "\t  Thread.sleep(iwaitTime*1000);");
				methodDefinition.append(newLine + "   Reporter.log(\"wait for \"+iwaitTime+\" seconds succeeded\"); ");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "\tAssert.fail(\"Exception : \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                     ");
				count++;	
			} catch (Exception ex) {
				log.error("Exception occured while constructing keyword phrase: wait for $time seconds " + ex.getMessage());
			}
		}
		updateContext();
	
		}
}
