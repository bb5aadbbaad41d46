package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword binds the same phrase to Given, When and Then. Instead of acting on a device, it
 * appends Java source for a TestNG/Appium test method to methodDefinition. The emitted code
 * expects names such as driver, util, action, Assert and Reporter to be in scope wherever it is
 * pasted.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	@Given("doubleclick $id")
	@When("doubleclick $id")
	@Then("doubleclick $id")
	public void doubleclick(String id) {
		// Shared generation state is loaded here and written back by updateContext at the end.
		// This happens even when mode matches neither branch and nothing is emitted.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "doubleclick " + id;
				testStepDesc = "doubleclick " + id;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				// The runtime name carries doubleclick_count, which is read before the increment
				// emitted a few lines below, so repeated double clicks in one test get distinct
				// names.
				methodDefinition.append(newLine+"   testStepName=\"doubleclick "+id+" \" + doubleclick_count;                   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"doubleclick "+id+" \" ;");
				testStepInput = "" + id;
				testStepExpectedOutput="doubleclick "+id+" performed ";
				executionRemarks = "doubleclick" +  id;
				failureReason = " ";
				testStepScreenShotLabel="doubleclick";
				methodDefinition.append(newLine+"   doubleclick_count=doubleclick_count+1;                   ");
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   MobileElement clickTarget=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				// id is pasted unescaped inside quoted literals here and in the lines below, so a
				// double quote or backslash in it would break the generated source.
				methodDefinition.append(newLine+"\tid=\"" + id + "\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				// An unresolved identity is reported as a failed step through assertStep without
				// throwing. The else branch holds all the lookup and click code, so each failure
				// is reported only once.
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve \" + id;");
				failureReason = "I could not resolve " +  id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tclickTarget = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+id+"\";\t");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				// Clearing the flag skips the click after the not-found failure has been reported.
				// This path does not throw, so the generated test carries on to the next step.
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t    action = new Actions(driver);");
				// doubleClick() with no argument clicks at the pointer's current position, so the
				// move to the element must come first.
				methodDefinition.append(newLine+"\t\t    action = action.moveToElement(clickTarget);");
				methodDefinition.append(newLine+"\t\t    action.doubleClick().build().perform();");
				
				methodDefinition.append(newLine+"        \ttestStepObservedOutput = \"I double clicked "+id+"\" ;");
				methodDefinition.append(newLine+"        \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"         \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"   \t  }");
				methodDefinition.append(newLine+"   }");
				// Only exceptions not handled above reach this catch. It reports the step as
				// failed, then Assert.fail stops the test.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not double click  \" + id;");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks +"\", \"" + failureReason + "\", \""
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   Assert.fail(\"I could not click  \"+ id + \" due to exception \" + e.getMessage());");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}");
				// count advances only after the whole block is appended. If an append throws, the
				// error is logged and the step number is not used up.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: doubleclick $id " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "doubleclick " + id;
				testStepDesc = "doubleclick " + id;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\"" + id + "\";");
				methodDefinition.append(newLine+"\t\tMobileElement clickTarget=null; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error
				// rather than an Exception. The generated catch(Exception) below does not catch
				// them, so their own message reaches TestNG.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");    
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\taction = new Actions(driver); ");
				methodDefinition.append(newLine+"\t\taction = action.moveToElement(clickTarget);");
				methodDefinition.append(newLine+"\t\taction.doubleClick().build().perform();");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I double clicked  \"+ id);");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not double click  \"+ id + \" due to exception \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: doubleclick $id "+ e.getMessage());
			}
		}
		updateContext();
	}
	
	@Given("dismiss alert")
	@When("dismiss alert")
	@Then("dismiss alert")
	public void dismissAlert() {
		getContext();
		// Only generic mode emits code for this step.
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "dismiss alert ";
				testStepDesc = "dismiss alert ";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				// Generic mode relies on a capabilities variable already declared in the generated
				// class, whereas the TAF accept alert block declares its own local one.
				methodDefinition.append(newLine+" \t\tcapabilities.SetCapability(\"autoDismissAlerts\", true); ");
				methodDefinition.append(newLine+"\t\t\tdriver.switchTo().alert().dismiss();");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"dismiss alert performed \");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not perform dismiss alert\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" ");
				count++;
				
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: dismiss alert "+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("accept alert")
	@When("accept alert")
	@Then("accept alert")
	public void acceptAlert() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "accept alert ";
				testStepDesc = "accept alert ";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				// aa_count must be declared in the generated class for this line to compile.
				methodDefinition.append(newLine+"testStepName=\"accept alert \"+aa_count;                     ");
				methodDefinition.append(newLine+"testStepDesc=\"accept alert \";                     ");
				testStepInput = "";
				testStepExpectedOutput="acceptalert performed";
				executionRemarks = "acceptalert" ;
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine + "  DesiredCapabilities capabilities = new DesiredCapabilities();");
				methodDefinition.append(newLine + "  capabilities.setCapability(\"autoAcceptAlerts\", true);  ");
				methodDefinition.append(newLine + "  driver.switchTo().alert().accept();                  ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\tReporter.log(\"accept alert performed \");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not perform accept alert\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" ");
				// If any append above throws, the empty catch below drops it without logging and
				// count is not advanced.
				count++;
			} catch (Exception e) {
				
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "accept alert ";
				testStepDesc = "accept alert ";
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine + "  capabilities.setCapability(\"autoAcceptAlerts\", true);  ");
				methodDefinition.append(newLine + "  driver.switchTo().alert().accept();                  ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\t ");
				methodDefinition.append(newLine+ "\t\tReporter.log(\"accept alert performed \");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not perform accept alert\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: alert accept "+ e.getMessage());
			}
		}
		updateContext();
	}


}
