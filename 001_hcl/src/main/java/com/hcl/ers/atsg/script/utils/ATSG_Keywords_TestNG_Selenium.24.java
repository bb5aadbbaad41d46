package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose keyword method writes Java test source into methodDefinition instead of
 * running Selenium itself. Each matched phrase adds one numbered block.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);
	@Given("verify page title starts with $test")
	@When("verify page title starts with $test")
	@Then("verify page title starts with $test")
	public  void verifyTitlestartwith(String test){
		// mode, methodDefinition and count are read after getContext and written back by
		// updateContext at the end, so all appends must stay between the two calls.
		getContext();
		// Any mode other than these two appends nothing and leaves count unchanged, but
		// updateContext still runs.
		if(mode.equals("TAF-MODE"))
		{
			try
			{
				testStepName = "verify page title starts with "+test+"";
				testStepDesc = "verify page title starts with "+test+"";
				methodDefinition.append(newLine + "//" + count +". Test step - " + testStepName +"");
				methodDefinition.append(newLine + " {         ");
				// test is pasted verbatim inside Java string literals throughout, so it must not
				// contain a double quote, backslash or line break.
				methodDefinition.append(newLine + "String test = \""+test+"\";  ");
				methodDefinition.append(newLine + "try{          ");
				methodDefinition.append(newLine + "testStepName= \"Verify page title starts with "+test+" \";");
				methodDefinition.append(newLine + "testStepDesc= \"Verify page title starts with "+test+"\";     ");
				testStepExpectedOutput = "Verificationof whether value of  page title starts with "+ test+" succeeded";
				// The generated code reprocesses the value at run time; the Java-side test stays
				// raw.
				methodDefinition.append(newLine + "test = util.processStringData(\""+test+"\");");
				// This is the literal text "test", not its value.
				testStepInput=  "test";
				executionRemarks = "Verified page title starts with "+test+"";
				failureReason = "";
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); ");
				testStepScreenShotLabel = "Verified page title starts with "+test+"";
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "  String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "  if(title_value.startsWith(test))");
				methodDefinition.append(newLine + "  {");
				methodDefinition.append(newLine + " \t" +"testStepObservedOutput =\"Verification of whether value of  page title starts with "+ test+" succeeded\";");
				methodDefinition.append(newLine + " \t" +"testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
				// The pass call has no failureReason argument, while the fail calls pass it before
				// the screenshot label. Keep each argument list in step with its assertStep form.
				methodDefinition.append(newLine + " \t"+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput +"\", \""+ testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				methodDefinition.append(newLine + " \t" +"testStepObservedOutput =\"Verification of whether value of  page title starts with "+ test+" failed\";");
				methodDefinition.append(newLine + " \t" +"testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
				methodDefinition.append(newLine + " \t"+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+ testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t }");
				// The specific NoSuchElementException is caught by this inner try. The outer catch
				// below only sees other exceptions.
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element " + test +"\";");
				methodDefinition.append(newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName +"\", \""+ testStepDesc +"\", \""+ testStepInput +"\", \""+ testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not verify whether page title starts with" + test +"\";");
				methodDefinition.append(newLine + " failureReason=\"Exception: \" +(e.getMessage());");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName +"\", \""+ testStepDesc +"\", \""+ testStepInput +"\", \""+ testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + " }     ");
				


				// count advances only when the whole block was appended. On failure, text already
				// appended stays in methodDefinition.
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify page title starts with $test "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{


				testStepName = "verify page title starts with "+test+"";
				testStepDesc = "verify page title starts with "+test+"";
				methodDefinition.append(newLine + "//" + count +". Test step - " + testStepName +"");
				methodDefinition.append(newLine +"                     ");
				methodDefinition.append(newLine + "{");
				// test is assigned inside the try, so a failure in processStringData reaches the
				// outer catch.
				methodDefinition.append(newLine + "String test = null;  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "  test = util.processStringData(\""+test+"\");");
				methodDefinition.append(newLine + "  String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "  if(title_value.startsWith(test))");
				methodDefinition.append(newLine + "  {");
				// The literal is split so the generated code concatenates test at run time, for
				// example "... starts with " + test + " succeeded".
				methodDefinition.append(newLine + "  " + "Reporter.log(\"verification of whether page title starts with"+ " \"+ test +\" succeeded"+"\");");
				methodDefinition.append(newLine + "  }");
				methodDefinition.append(newLine + "\t else");
				methodDefinition.append(newLine + "\t {");
				// Assert.fail throws AssertionError, which is not an Exception, so neither
				// generated catch swallows it.
				methodDefinition.append(newLine + "\t" +"Assert.fail(\"verification of whether page title starts with"+ " \"+ test +\" failed"+"\");");
				methodDefinition.append(newLine + "\t }");
				methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine + "   Assert.fail(\"I could not find element \"+ test + \"\"+e.getMessage());\t\t");
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether page title starts with \"+ test + \"\"+e.getMessage());\t");  
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine + "                     ");  
			
				count++;

			}
			catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: verify page title starts with $test "+e.getMessage());
			}
		}
		updateContext();
	}
}
