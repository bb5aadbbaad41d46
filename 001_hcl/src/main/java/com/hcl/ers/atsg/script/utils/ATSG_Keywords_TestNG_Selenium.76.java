package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	@Given("switch to parent window")
	@When("switch to parent window")
	@Then("switch to parent window")
	public void switchToParentWin() {
		getContext();

		testStepName = "  switch to parent window  ";
		testStepDesc = "  switch to parent window  ";
		testCaseMethod.body().directStatement("                ");

		if (mode.equals("GENERIC-MODE")) {
			try {
				testCaseMethod.body().directStatement("try{");
				testCaseMethod.body().directStatement("\t\ttry{");
				testCaseMethod.body().directStatement("         String Parent_Window = driver.getWindowHandle();  ");
				testCaseMethod.body().directStatement(" \t\tfor (String Child_Window : driver.getWindowHandles()) ");
				testCaseMethod.body().directStatement("\t\t\t\t{");
				testCaseMethod.body().directStatement("\t\t\t\t driver.switchTo().window(Child_Window);");
				testCaseMethod.body().directStatement("\t\t\t\t}");
				testCaseMethod.body().directStatement("\t\t\t\tReporter.log(\" switched to parent window \");    ");
				testCaseMethod.body().directStatement("\t\t\t} catch(NoSuchElementException e){");
				testCaseMethod.body().directStatement("\t\t      Assert.fail(\"I could not switch to parent window \");");
				testCaseMethod.body().directStatement("\t\t    }");
				testCaseMethod.body().directStatement("   }catch(Exception e){");
				testCaseMethod.body().directStatement(
						"     Assert.fail(\" I could not focus the window  due to exception: \" + e.getMessage());");
				testCaseMethod.body().directStatement("   }");
				testCaseMethod.body().directStatement("                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: " + "switch to parent window "
						+ e.getMessage());
			}
		} else if (mode.equals("TAF-MODE")) {

		}
		updateContext();		
		}
	
	@Given("run VBA file $filepath")
	@When("run VBA file $filepath")
	@Then("run VBA file $filepath")
	public void runVbafile(String filePath) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "run VBA file " + filePath;
				testStepDesc = "run VBA file " + filePath;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + "try{");

				methodDefinition.append(newLine + " testStepName=\"run VBA file " + filePath + "\" ; ");
				methodDefinition.append(newLine + " testStepDesc=\"run VBA file " + filePath + "\" ; ");

				testStepExpectedOutput = "VBA file " + filePath + " Executed Successfuly";
				methodDefinition.append(newLine + " executionRemarks=\"run VBA file" + filePath + "\" ; ");
				failureReason = "";

				testStepInput = "filePath";
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"run VBA file " + filePath + "\" ;  ");
				methodDefinition.append(newLine + " String filePath = util.processStringData(filePath);");
				methodDefinition.append(newLine + " Process process ;  ");
				methodDefinition.append(newLine + " process = Runtime.getRuntime().exec(\"wscript " + filePath + " \"); ");
				methodDefinition.append(newLine + "  ");
				methodDefinition.append(newLine + "   process.waitFor();   ");
				methodDefinition.append(newLine + " \ttestStepObservedOutput =\"VBA file execution completed Successfuly \" ;");
				methodDefinition.append(newLine
						+ "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");");
				methodDefinition.append(newLine
						+ "\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
						+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + "\t}catch(Exception e){");
				methodDefinition.append(newLine + "     testStepObservedOutput=\"I could not run VBA file due to:\" + e.getMessage(); ");
				methodDefinition.append(newLine
						+ "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
						+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "     failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "  }                 ");

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:" + "verify element $element"
						+ " is editable by $attribute" + " and $value " + e.getMessage());
			}

		} else if (mode.equals("GENERIC-MODE")) {
			try {

				testStepName = "run VBA file " + filePath;
				testStepDesc = "run VBA file " + filePath;

				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + " Process process ;  ");
				methodDefinition.append(newLine + " process =Runtime.getRuntime().exec(\"cmd.exe /c start D:/Test.bat \"+command);  ");
				methodDefinition.append(newLine + " process.waitFor();  ");
				methodDefinition.append(newLine + " Reporter.log(\"I launched command \" + command + \" and provided commandline_argument \" + arguments;)");
				methodDefinition.append(newLine + " }catch(Exception e){");
				methodDefinition.append(newLine + "    Assert.fail(\"I could not launch command prompt due to:\" + e.getMessage();");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:" + "verify cookie" + " $testname"
						+ " is" + " $testvalue " + e.getMessage());
			}
		}
		updateContext();		
		}

	@Given("press enter key")
	@When("press enter key")
	@Then("press enter key")
	public void pressEnter() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "Press enter key";
				testStepDesc = "Press enter key";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{                     ");
				methodDefinition.append(newLine + "try{");

				testStepExpectedOutput = "Press enter key performed";
				testStepInput = null;
				testStepExpectedOutput = "Press enter key performed";
				executionRemarks = "Press enter key";
				failureReason = "";
				testStepScreenShotLabel = "Press enter key";

				methodDefinition
						.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "\t  Robot robot = new Robot();");
				methodDefinition.append(newLine + "\t  robot.keyPress(KeyEvent.VK_ENTER);");

				methodDefinition.append(newLine + "\t  Thread.sleep(10000);");
				methodDefinition.append(newLine + "     testStepObservedOutput=\"Press enter key performed \";");
				methodDefinition.append(newLine
						+ "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");\t");
				methodDefinition
						.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine + "   ");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   e.printStackTrace();");
				methodDefinition
						.append(newLine + " \ttestStepObservedOutput =\"I could not perform press enter key \";");
				methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\"); ");
				methodDefinition
						.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   }");
				methodDefinition.append(newLine + "}");

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: " + "Press enter key " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Press enter key";
				testStepDesc = "Press enter key";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   Robot robot = new Robot();");
				methodDefinition.append(newLine + "   robot.keyPress(KeyEvent.VK_ENTER);  ");
				methodDefinition.append(newLine + "   Thread.sleep(10000);  ");
				methodDefinition.append(newLine + "\t\tReporter.log(\"Press enter key performed\");");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(
						newLine + "     Assert.fail(\"I could not perform press enter key\" + e.getMessage());");
				methodDefinition.append(newLine + "}");

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: " + "go to parent " + e.getMessage());
			}
		}
		updateContext();		

	}

	@Given("press tab key")
	@When("press tab key")
	@Then("press tab key")
	public void pressTab() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "Press tab key";
				testStepDesc = "Press tab key";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "{                     ");
				methodDefinition.append(newLine + "try{");

				testStepExpectedOutput = "Press tab key";
				testStepInput = null;
				executionRemarks = "Press tab key";
				failureReason = "";
				testStepScreenShotLabel = "Press tab key";

				methodDefinition
						.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "\t  Robot robot = new Robot();");
				methodDefinition.append(newLine + "\t  robot.keyPress(KeyEvent.VK_TAB);");

				methodDefinition.append(newLine + "\t  Thread.sleep(10000);");
				methodDefinition.append(newLine + "\t  testStepObservedOutput=\"Press tab key performed\";");
				methodDefinition.append(newLine
						+ "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");\t");
				methodDefinition
						.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   ");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   e.printStackTrace();");
				methodDefinition
						.append(newLine + " \ttestStepObservedOutput =\"I could not perform press tab key\";");
				methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition
						.append(newLine
								+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
								+ testStepName + "\"); ");
				methodDefinition
						.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
								+ executionRemarks + "\", \"" + failureReason + "\", \""
								+ testStepScreenShotLabel
								+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "   }");
				methodDefinition.append(newLine + "}");
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: " + "press tab key " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Press tab key";
				testStepDesc = "Press tab key";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   Robot robot = new Robot();");
				methodDefinition.append(newLine + "   robot.keyPress(KeyEvent.VK_TAB);  ");
				methodDefinition.append(newLine + "   Thread.sleep(10000);  ");
				methodDefinition.append(newLine + "\t\tReporter.log(\"Press tab key performed\");");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(
						newLine + "     Assert.fail(\"I could not perform press tab key\" + e.getMessage());");
				methodDefinition.append(newLine + "}");

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: " + "go to parent " + e.getMessage());
			}
		}
		updateContext();		

	}

}
