package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step definitions that do not drive a browser themselves; each phrase appends generated
 * Java source for one test step to methodDefinition.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	
	/**
	 * Reports failures of the generator itself; failures of generated steps are reported by the
	 * generated code.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	
	/**
	 * Generates test code that compares the text of the current alert with the given text,
	 * either case-sensitively or case-insensitively, for TAF or GENERIC mode.
	 */
	@Given(value = "verify value of alert is $text using $option comparison")
	@When(value = "verify value of alert is $text using $option comparison")
	@Then(value = "verify value of alert is $text using $option comparison")
	public void alertcomparision(String text, String option) {
		getContext();
		// Only TAF-MODE and GENERIC-MODE produce code, and the mode is compared exactly, case
		// included.
		if(mode.equals("TAF-MODE"))
		{
			try 
			{	
										testStepName = "verify value of alert is  " + text + " using "+""+option+""+ " comparison ";
										testStepDesc = "verify value of alert is  " + text + " using "+""+option+""+ " comparison ";
								        // The step is numbered from count. With count 3, text OK
								        // and option case-sensitive, this emits "//3. Test step -
								        // verify value of alert is  OK using case-sensitive
								        // comparison ".
								        methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
							            methodDefinition.append(newLine + "{                     ");
							            methodDefinition.append(newLine + "try{                    ");
					
									    testStepExpectedOutput = "Verify value of alert is " + text + " using "+""+option+""+ " comparison";
										// The raw text is resolved by processStringData when the
										// generated script runs, not while the code is being
										// generated.
										methodDefinition.append(newLine + "String text = util.processStringData("+"\""+text+"\")" + ";");
										methodDefinition.append(newLine + "String option = util.processStringData("+"\""+option+"\")" + ";");
										// Concatenating null yields the text "null", so the
										// generated assertStep calls receive the literal string
										// "null" as their input.
										testStepInput = null;
										executionRemarks = "Verify value of alert is " + text + " using "+""+option+""+ " comparison";
							            // Cleared so that a reason left from an earlier step is
							            // not embedded in this step's assertStep calls.
							            failureReason = "";
							            // The start time is taken in the generated code before the
							            // alert is read, so the reported duration covers the alert
							            // lookup and the comparison.
							            methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis());");
							            testStepScreenShotLabel = "Verify value of alert is  " + text + " using "+""+option+""+ "comparison";
							            methodDefinition.append(newLine + "try{");
							            // Option is matched, ignoring case, against
							            // "case-sensitive" and "case-insensitive" only. Any other
							            // value runs neither branch, so no assertStep call is made
							            // and the step leaves no result.
							            methodDefinition.append(newLine + "if(option.equalsIgnoreCase("+"\""+"case-sensitive"+"\"))");
							            methodDefinition.append(newLine + " {");
							            methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
							            methodDefinition.append(newLine + "  String alert_text=alert.getText();");
							            methodDefinition.append(newLine + "  if(alert_text.equals(text))");
							            methodDefinition.append(newLine + "  {");
							            methodDefinition.append(newLine + "    testStepObservedOutput =\"verify value of alert is "+text+" using " + option
												+ " succeeded\";");
							            methodDefinition.append(newLine + "	 testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");//screenshot
										// The true argument records the step as passed; the
										// mismatch branch below passes false.
										methodDefinition
							            .append(newLine
							                    + "    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							                    + testStepName + "\", \""
							                    + testStepDesc + "\", \""
							                    + testStepInput + "\", \""
							                    + testStepExpectedOutput + "\""
							                    + ", testStepObservedOutput"
													+ ",testStepScreenShotPath"
							                    + ",true,testStepStartTime, new Date(System.currentTimeMillis()), \""
							                    + executionRemarks + "\", \""
												+ testStepScreenShotLabel
												+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
										methodDefinition.append(newLine + "  }");
										methodDefinition.append(newLine + "  else	");
										methodDefinition.append(newLine + " {");
							            methodDefinition.append(newLine + " testStepObservedOutput =\"verify value of alert is  " + text  + " using "+""+option+""+ " failed\";");
									    methodDefinition.append(newLine + "	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");//screenshot
										methodDefinition
												.append(newLine
                                                        + "	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
														+ testStepName + "\", \""
														+ testStepDesc + "\", \""
														+ testStepInput + "\", \""
														+ testStepExpectedOutput + "\""
														+ ", testStepObservedOutput"
														+ ",testStepScreenShotPath"
														+ ",false,testStepStartTime, new Date(System.currentTimeMillis()), \""
														+ executionRemarks + "\", \""
												+ testStepScreenShotLabel
												+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
										methodDefinition.append(newLine + "	 }");
										methodDefinition.append(newLine + " }");
										methodDefinition.append(newLine + "else if(option.equalsIgnoreCase("+"\""+"case-insensitive"+"\"))");
										methodDefinition.append(newLine + " {");
										methodDefinition.append(newLine + "  	Alert alert = driver.switchTo().alert();");
										methodDefinition.append(newLine + "  	String alert_text=alert.getText();");
										methodDefinition.append(newLine + "  if(alert_text.equalsIgnoreCase(text))");
							            methodDefinition.append(newLine + "  {");
							            methodDefinition.append(newLine + "		testStepObservedOutput =\"verify value of alert is"+ text +" using " + option
												+ " succeeded\";");
							            methodDefinition.append(newLine + "		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");//screenshot
										methodDefinition
							            .append(newLine
							                    + "		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							                    + testStepName + "\", \""
							                    + testStepDesc + "\", \""
							                    + testStepInput + "\", \""
							                    + testStepExpectedOutput + "\""
							                    + ", testStepObservedOutput"
													+ ",testStepScreenShotPath"
							                    + ",true,testStepStartTime, new Date(System.currentTimeMillis()), \""
							                    + executionRemarks + "\", \""
												+ testStepScreenShotLabel
												+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
										methodDefinition.append(newLine + "  	}");		
										methodDefinition.append(newLine + "	else	");
										methodDefinition.append(newLine + "	{");
							            methodDefinition.append(newLine + "       testStepObservedOutput =\"verify value of alert is "+text+" using " + option
												+ " failed\";");
									    methodDefinition.append(newLine + "		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");//screenshot
										methodDefinition
												.append(newLine
                                                        + "		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
														+ testStepName + "\", \""
														+ testStepDesc + "\", \""
														+ testStepInput + "\", \""
														+ testStepExpectedOutput + "\""
														+ ", testStepObservedOutput"
														+ ",testStepScreenShotPath"
														+ ",false,testStepStartTime, new Date(System.currentTimeMillis()), \""
														+ executionRemarks + "\", \""
												+ testStepScreenShotLabel
												+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
										methodDefinition.append(newLine + "	 }");	
										methodDefinition.append(newLine + " }");
										// A NoSuchElementException is recorded as a failed step
										// here; any other exception falls through to the outer
										// catch.
										methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
										methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element "+ text+ "\";");
										methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
										methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");//screenshot
										methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
                                            + "\", \""
                                            + testStepDesc + "\", \""
                                            + testStepInput + "\", \""
                                            + testStepExpectedOutput + "\""
                                            + ", testStepObservedOutput"
                                            + ",testStepScreenShotPath"
                                            + ",false,testStepStartTime, new Date(System.currentTimeMillis()), \""
											+ executionRemarks + "\", \""+failureReason+"\", \""
												+ testStepScreenShotLabel
                                            +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
										methodDefinition.append(newLine + "}");
										methodDefinition.append(newLine + "}catch(Exception e){");
										methodDefinition.append(newLine + " e.printStackTrace();");
										methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify value of alert is " + text +  "of element using "+""+option+""+ "comparison\";");
										methodDefinition.append(newLine + " failureReason=\"Exception: \" + (e.getMessage());");
										methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");//screenshot
										methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
												+ "\", \""
												+ testStepDesc + "\", \""
												+ testStepInput + "\", \""
												+ testStepExpectedOutput + "\""
												+ ", testStepObservedOutput"
												+ ",testStepScreenShotPath"
												+ ",false,testStepStartTime, new Date(System.currentTimeMillis()), \""
												+ executionRemarks + "\", \""+failureReason+"\", \""
                                                + testStepScreenShotLabel
												+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
										methodDefinition.append(newLine + "}");
										methodDefinition.append(newLine + " } ");
										methodDefinition.append(newLine + "                     ");
										// Count rises only after the whole step is appended. If
										// building throws, count stays the same, but lines
										// appended before the failure remain in methodDefinition.
										count++;
			                        } 
			 catch (Exception e) {
				// Generation errors are only logged. The keyword returns normally, and the phrase
				// is not counted.
				log.error("Exception occured while constructing keyword phrase: verify value of alert is $text using $option comparison "
								+ e.getMessage());
			}
		}
		
		
		else if(mode.equals("GENERIC-MODE"))
		{
			try 
			{                                   
									    testStepName = "verify value of alert is  " + text + " using "+""+option+""+ " comparison ";
										testStepDesc = "verify value of alert is  " + text + " using "+""+option+""+ " comparison ";
							            methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
							            methodDefinition.append(newLine + "                     ");
								        methodDefinition.append(newLine + "{   ");
							            // Declared outside the try so that both catch blocks can
							            // name it in their failure messages.
							            methodDefinition.append(newLine + "String text = null;  ");
										methodDefinition.append(newLine + "try{");
										methodDefinition.append(newLine + "text = util.processStringData("+"\""+text+"\")" + ";");
										methodDefinition.append(newLine + "try{");
										methodDefinition.append(newLine + "String option = util.processStringData("+"\""+option+"\")" + ";");
										// Any option other than these two values skips both
										// branches, so no Assert.fail runs and the generated step
										// passes without reading the alert.
										methodDefinition.append(newLine + "if(option.equalsIgnoreCase("+ "\""+"case-sensitive"+ "\"))");
							            methodDefinition.append(newLine + " {");
							            methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
							            methodDefinition.append(newLine + "  String alert_text=alert.getText();");
							            methodDefinition.append(newLine + "  if(alert_text.equals(text))");
							            methodDefinition.append(newLine + "  {");
							            // A match is only written to the TestNG report; a mismatch
							            // fails the test through Assert.fail.
							            methodDefinition.append(newLine + "  Reporter.log("+"\""+"verify value of alert is  "+ "\""+"+"+"text"+"+"+"\" using "+option+" succeeded"+"\""+ ");");
							            methodDefinition.append(newLine + "  }");
										methodDefinition.append(newLine + "	 else	");
										methodDefinition.append(newLine + "	 {");
										methodDefinition.append(newLine
												+ "	Assert.fail(\"verify value of alert is  \"+text+\" using "+option+" failed"+"\");");
			                            methodDefinition.append(newLine + "	 }");
			                            methodDefinition.append(newLine + " }");
			                            methodDefinition.append(newLine + "else if(option.equalsIgnoreCase("+ "\""+"case-insensitive"+"\"))" );
								        methodDefinition.append(newLine + " {");
									    methodDefinition.append(newLine + "  Alert alert = driver.switchTo().alert();");
									    methodDefinition.append(newLine + "  String alert_text=alert.getText();");
									    methodDefinition.append(newLine + "  if(alert_text.equalsIgnoreCase(text))");
									    methodDefinition.append(newLine + "  {");
									    methodDefinition.append(newLine + "  Reporter.log(\"verify value of alert is \""+"+"+"text"+"+"+"\" using "+option+" succeeded\");");
									    methodDefinition.append(newLine + "  }");
									    methodDefinition.append(newLine + "	 else	");
									    methodDefinition.append(newLine + "	 {");
									    methodDefinition.append(newLine
												+ "	Assert.fail(\"verify value of alert is \"+text+\" using "+option+" failed\");");
									    methodDefinition.append(newLine + "	 }");
									    methodDefinition.append(newLine + " }");
							            methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
							            methodDefinition.append(newLine
								                    + "   Assert.fail("+"\"I could not find element \""+"+"+"text"+"+ "+"\"\"+e.getMessage());		");
							            methodDefinition.append(newLine + "}");
									    methodDefinition.append(newLine + "}catch(Exception e){");
									    methodDefinition.append(newLine
														+ "   Assert.fail(\"I could not verify value of alert is  \"+text+\" using "+option+" comparison"+"\"+e.getMessage());	");
									    methodDefinition.append(newLine + "}");
										methodDefinition.append(newLine + "}");
										methodDefinition.append(newLine + "                     ");
										count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify value of alert is $text using $option comparison "
								+ e.getMessage());
			}
			
		}
		// Runs for every mode, including modes that appended nothing.
		updateContext();
		
	}
}
