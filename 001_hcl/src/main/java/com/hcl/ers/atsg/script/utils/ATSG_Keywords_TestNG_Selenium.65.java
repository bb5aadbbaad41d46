package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/*
	 * Emits generated test code that looks for a cookie whose text contains
	 * both the given name and value.
	 */
	@Given("verify cookie $testname is $testvalue")
	@When("verify cookie $testname is $testvalue")
	@Then("verify cookie $testname is $testvalue")
	public void verifyCookie(final String testname, final String testvalue) {

		// This runs before mode, methodDefinition or count are read. The final updateContext runs
		// for every mode.
		getContext();
		// A null mode throws here, outside both try blocks. Any mode other than TAF-MODE or
		// GENERIC-MODE appends nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "Verify cookie " + testname + " is "
						+ testvalue;
				testStepDesc = "Verify cookie " + testname + " is "
						+ testvalue;

				// If any append below throws, the text already appended stays in methodDefinition
				// and count is not advanced.
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + " {   ");
				// Each step is wrapped in its own braces. This lets these locals be declared again
				// when the keyword appears more than once in one generated method.
				methodDefinition
						.append(newLine
								+ " String testvalue = null; String testname = null;  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + " testStepName=\"Verify cookie "
						+ testname + " is " + testvalue + " \";");
				methodDefinition.append(newLine + " testStepDesc=\"Verify cookie "
						+ testname + " is " + testvalue + " \";  ");
				testStepExpectedOutput = "Verification of whether value of cookie "+ testname + " is " + testvalue+" succeeded";
				// The step values are placed inside Java string literals as they are. A double
				// quote or backslash in testname or testvalue therefore changes the generated
				// source.
				methodDefinition.append(newLine + " testvalue = util.processStringData(\"" + testvalue + "\");");
				methodDefinition.append(newLine + " testname = util.processStringData(\"" + testname + "\");");
				methodDefinition.append(newLine + " executionRemarks=\"Verification of value of cookie " + testname + " is " + testvalue + "\";  ");
				failureReason = "";
				testStepInput = testname;
				// The generated code records the start time here, after the data is processed, so
				// that processing is not timed as part of the step.
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"Verify value of cookie " + testname + " is " + testvalue+ "\"; ");
					
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + "\t\t\tSet<Cookie> cookiesList =  driver.manage().getCookies();"); 
				methodDefinition.append(newLine + "\t\t\tfor(Cookie getcookies :cookiesList) {");
				// The match is a substring test on each cookie's string form, so name and value
				// can match anywhere in it. For example, a name of "id" also matches a cookie
				// named "sessionid". When no cookie matches, the loop ends without reporting
				// anything.
				methodDefinition.append(newLine + "\t\t\tif(String.valueOf(getcookies).contains(testname) && String.valueOf(getcookies).contains(testvalue) )");
				methodDefinition.append(newLine + "\t\t\t{");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"Verification of cookie "+testname+"is present in cookies list succeeded\";");
				
				// The screenshot is taken before assertStep so its path can be passed into the
				// report.
				methodDefinition.append(newLine + " \t\t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				// Fields set on the generator side (name, description, input, expected output,
				// remarks, label) are baked in as literals. Observed output, screenshot path and
				// start time stay variables of the generated code. The fields must therefore be
				// assigned before this line is built.
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" + testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput +"\", " + "\"" + testStepExpectedOutput + "\", " + "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", " + "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				// The break stops after the first match, so the step is reported at most once.
				methodDefinition.append(newLine + "\t\t    break;");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "\t}catch(Exception e){");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"I could not verify whether value of cookie "+testname+" is "+ testvalue +"\" + e.getMessage(); ");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + " \t\t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" + testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput +"\", " + "\"" + testStepExpectedOutput + "\", " + "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", " + "\"" + failureReason + "\", " + "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");
				// count only advances after the whole step is appended. It numbers the next "Test
				// step" header comment.
				count++;

			}

			catch (Exception e) {
				// Generation failures are only logged. The step returns normally and updateContext
				// still runs.
				log.error("Exception occured while constructing keyword phrase:verify cookie $testname is $testvalue "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Verify cookie " + testname + " is "
						+ testvalue;
				testStepDesc = "Verify cookie " + testname + " is "
						+ testvalue;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				// GENERIC-MODE reports through TestNG Reporter and Assert.fail instead of
				// ConsoleWriter and screenshots.
				methodDefinition.append(newLine
						+ "                     ");
				methodDefinition.append(newLine + " {   ");
				methodDefinition
						.append(newLine
								+ " String testvalue = null; String testname = null; ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\t\ttestvalue = util.processStringData(\""
						+ testvalue + "\");");
				methodDefinition.append(newLine + "\t\t\ttestname = util.processStringData(\""
						+ testname + "\");");
				methodDefinition
						.append(newLine
								+ "\t\t\tSet<Cookie> cookiesList =  driver.manage().getCookies();");
				methodDefinition.append(newLine
						+ "\t\t\tfor(Cookie getcookies :cookiesList) {");
				methodDefinition
						.append(newLine
								+ "\t\t\tif(String.valueOf(getcookies).contains(testname) && String.valueOf(getcookies).contains(testvalue) )");
				methodDefinition.append(newLine + "\t\t\t{");
				methodDefinition
						.append(newLine
								+ "\t\t\tReporter.log(\"verification of cookie whether \"+testname+\" is present in cookies list succeeded\");");
				methodDefinition.append(newLine + "\t\t    break;");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "\t\t\t}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e){");
				methodDefinition
						.append(newLine
								+ "     \tAssert.fail(\"I could not verify whether value of cookie \"+testname+\" is \"+testvalue+ \"\" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine
						+ "                  ");
				count++;

			}

			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify cookie $testname is $testvalue "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/*
	 * Emits generated test code that deletes the named cookie.
	 */
	@Given("delete cookie $testname")
	@When("delete cookie $testname")
	@Then("delete cookie $testname")
	public void deleteCookie(final String testname) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "Delete cookie " + testname;
				testStepDesc = "Delete cookie " + testname;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "{ ");
				methodDefinition.append(newLine + "\ttry{");
				methodDefinition.append(newLine + "\ttestStepName=\"Delete cookie "
						+ testname + "\";");
				methodDefinition.append(newLine + "\ttestStepDesc=\"Delete cookie "
						+ testname + "\";");
				testStepExpectedOutput = "Deleted cookie " + testname;
				methodDefinition.append(newLine + "\tString testname = util.processStringData(\""
						+ testname + "\");");
				testStepInput = testname;
				methodDefinition.append(newLine + "\texecutionRemarks=\"Delete cookie "
						+ testname + "\";\t\t");
				failureReason = "";
				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());  ");
				testStepScreenShotLabel = "Delete cookie " + testname;
				methodDefinition.append(newLine + "\tdriver.manage().deleteCookieNamed(\""+testname+"\");");
				testStepObservedOutput="Deleted cookie "+testname;
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" +
						testStepName + "\"); ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" +
						testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput +"\", " + "\"" +
						testStepExpectedOutput + "\", " + "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,"+ " new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", " + "\"" + 
						testStepScreenShotLabel  + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  ");
			    methodDefinition.append(newLine + "\t\t}");
			    methodDefinition.append(newLine + " catch(Exception e) {");
			    methodDefinition.append(newLine + " testStepObservedOutput=\"I could not delete cookie  "+testname+" due to exception: \" + e.getMessage(); ");
			    methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" +
			    		testStepName + "\"); ");
			    methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, " + "\"" +
			    		testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" +
						testStepInput +"\", " + "\"" + testStepExpectedOutput + "\", " +
						"testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime,"+ " new Date(System.currentTimeMillis()), \"" + 
						executionRemarks + "\", " + "\"" + 
						testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  ");
			    methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + " }");

				count++;

			}

			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:delete cookie $testname  "
						+ e.getMessage());
			}
			updateContext();
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// This lower-case text only reaches the header comment, because GENERIC-MODE code
				// never uses testStepName.
				testStepName = "delete cookie " + testname;
				testStepDesc = "delete cookie " + testname;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                     ");
				methodDefinition.append(newLine + "  {  ");
				// This call is emitted before the generated try. An exception it throws is not
				// turned into Assert.fail.
				methodDefinition.append(newLine + "\t\tString testname = util.processStringData(\"" + testname + "\");");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "\t\tdriver.manage().deleteCookieNamed(\""+testname+"\");");
				methodDefinition.append(newLine + "\t\tReporter.log(\"deleted cookie \"+testname+\"\");");
				methodDefinition.append(newLine + "\t\t}");
			    methodDefinition.append(newLine + "catch(Exception e) {");
			    methodDefinition.append(newLine + "     Assert.fail(\"I could not delete cookie  \"+testname+\" due to exception: \" + e.getMessage());");
			    methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "   ");

				count++;

			}

			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:delete cookie $testname  "
						+ e.getMessage());
			}
		}
		updateContext();
	}
	}
