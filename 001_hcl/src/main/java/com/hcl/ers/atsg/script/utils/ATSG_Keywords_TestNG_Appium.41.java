package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step keyword handlers that build test-step source code for the TAF and generic modes,
 * plus a fallback handler for unimplemented phrases.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	@Given(value = "I should see $id within $waitTime seconds")
	@When(value = "I should see $id within $waitTime seconds")
	@Then(value = "I should see $id within $waitTime seconds")
	public void ShouldSee(String id,String waitTime)
	{
		// This is called before mode, count or methodDefinition are read.
		getContext();

		if(mode.equals("TAF-MODE"))
		{
			try
			{
				// The same text is used for the step header comment and is quoted into the
				// generated assertStep calls.
				testStepName = "I should see "+id+" within "+waitTime+ " Seconds";
				testStepDesc = "I should see "+id+" within "+waitTime+ " Seconds";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				// Each step is wrapped in its own block, so the next step in the same generated
				// method can declare element, identity and waitDriver again without a name clash.
				methodDefinition.append(newLine+"  "+"{    ");
				methodDefinition.append(newLine+" "+"int newwaitTime=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"" + "I should see "+id+" within "+waitTime+ " Seconds "+ "\";                   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"" + "I should see "+id+" within "+waitTime+ " Seconds" + "\" ;");
				// These fields are embedded as string literals in the assertStep calls below, so
				// they must be set before those appends run.
				testStepExpectedOutput="I should see "+id+" within "+waitTime+ " Seconds performed ";
				methodDefinition.append(newLine+"   newwaitTime= util.processIntData(\"" + waitTime + "\");");
				testStepInput = ""+waitTime;
				executionRemarks="I should see "+id+" within "+waitTime+ " Seconds";
				failureReason=" ";
				testStepScreenShotLabel="I should see "+id+" within "+waitTime+ " Seconds";

				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   MobileElement element = null;");
				methodDefinition.append(newLine+"\t  WebDriverWait waitDriver = new WebDriverWait(driver,newwaitTime);");
				methodDefinition.append(newLine+"\t  Identity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+id+"\";");
				// This overrides the " " from above for the unresolved-identity branch only. The
				// found and not-found branches pass an empty failure reason literal.
				failureReason="I could not resolve "+id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\t     element=util.getelement(identity,newwaitTime);");
				// The null check must come first, or isDisplayed() would throw when getelement
				// returns nothing.
				methodDefinition.append(newLine+"\t\t     boolean isElementFound = ((element != null) && element.isDisplayed());");
				methodDefinition.append(newLine+"\t  if(isElementFound) {");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"I could see "+id+" within "+waitTime+ " Seconds. Success \"; ");
				// A screenshot is captured on success as well as on failure, so every outcome has
				// evidence.
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t\t   ");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\telse {");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"I could not find element "+id+" within "+waitTime+ " Seconds. Fail \";\t");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t}catch(Exception e)");
				methodDefinition.append(newLine+"\t\t{");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not see "+id+"\";");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\t}");
				// The count advances only after the whole step has been appended, so the "//N.
				// Test step" headers stay consecutive.
				count++;
			}
			catch(Exception e)
			{
				// A failure while building the step is logged and not rethrown, so the scenario
				// keeps generating later steps.
				log.error("Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "I should see "+id+" within "+waitTime+ " Seconds";
				testStepDesc = "I should see "+id+" within "+waitTime+ " Seconds";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				// This block scopes the per-step locals, as in the TAF branch.
				methodDefinition.append(newLine+"  "+"{    ");
				methodDefinition.append(newLine+" "+"int newwaitTime=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"     MobileElement element = null;");
				methodDefinition.append(newLine+"     newwaitTime= util.processIntData(\"" + waitTime + "\");");
				methodDefinition.append(newLine+"\t\tWebDriverWait waitDriver = new WebDriverWait(driver,newwaitTime);");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				// A null identity fails through an AssertionError. The catch(Exception) in the
				// generated code does not intercept it, so the step fails with this message and
				// not the exception text.
				methodDefinition.append(newLine+"\t    Assert.assertNotNull(identity,\"Could not resolve "+id+"\");");
				methodDefinition.append(newLine+"\t\telement=util.getelement(identity,newwaitTime);");
				methodDefinition.append(newLine+"\t\tboolean isElementFound = ((element != null) && element.isDisplayed());");
				methodDefinition.append(newLine+"\t\tif(isElementFound) {");
				methodDefinition.append(newLine+"\t\tReporter.log(\""+"I could see "+id+"\");");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\telse {");
				// This also throws an AssertionError, which escapes the generated catch(Exception
				// e) below.
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not see "+id+"\");");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\tcatch(Exception e)");
				methodDefinition.append(newLine+"\t\t{");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I Could Not See "+id+" Exception: \" +e.getMessage());");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\t}");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "+e.getMessage());
			}
		}
		// Every branch, including a mode that matches neither TAF-MODE nor GENERIC-MODE, reaches
		// this call.
		updateContext();
	}
	
	@Given(value = "verify value of alert starts with $text on $element")
	@When(value = "verify value of alert starts with $text on $element")
	@Then(value = "verify value of alert starts with $text on $element")
	public void  alertcomparisionstartswith(String text, String id)
	{
		getContext();

		if(mode.equals("TAF-MODE"))
		{
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "verify value of alert starts with "+text+ " on "+id;
				testStepDesc = "verify value of alert starts with "+text+ " on "+id;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tMobileElement Element=null;");
				methodDefinition.append(newLine+"\t\t\tString text = util.processStringData(\"" + text + "\");");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+id+"\");");
				// There is no null check on identity here. A step that cannot be resolved throws a
				// NullPointerException inside the generated code, and the outer catch(Exception)
				// reports it.
				methodDefinition.append(newLine+"\t\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine+"\t\t\tString alert_text=Element.getText(); ");
				methodDefinition.append(newLine+"\t\t\tif(alert_text.startsWith(text)) ");
				methodDefinition.append(newLine+"\t\t\t{ ");
				methodDefinition.append(newLine+" " +"\t\t\tReporter.log(\""+"verification of value of alert starts with " +text+ " succeeded "+"\");");
				methodDefinition.append(newLine+"\t\t\t} ");
				methodDefinition.append(newLine+"\t\t\telse");
				methodDefinition.append(newLine+" " +"\t\t{ ");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\""+"verification of value of alert starts with " +text+ " failed "+"\");");
				methodDefinition.append(newLine+"\t\t\t} ");

				// The narrower catch must come before the general one. Otherwise the generated
				// code would not compile, because this handler would be unreachable.
				methodDefinition.append(newLine+"\t\t  } catch(NoSuchElementException  e){");
				methodDefinition.append(newLine+"   \t\tAssert.fail(\"I could not find element "+text+"\" +e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t  }catch(Exception e){");
				methodDefinition.append(newLine+"   \t\tAssert.fail(\"I could not verify value of alert starts with "+text+"\" +e.getMessage());\t");
				methodDefinition.append(newLine+"}");

				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify value of alert starts with $text on $element "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The pattern "$unimplemented" matches any step text. Priority -1 ranks it below the other
	 * step patterns, so JBehave uses it only when no other keyword matches the phrase.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented)
	{
		getContext();

		if(mode.equals("TAF-MODE"))
		{
			testStepName = unimplemented;
			testStepDesc = unimplemented;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+" testStepName="+"\" "+unimplemented+" has not been implemented"+"\";");
			methodDefinition.append(newLine+" testStepDesc="+"\" "+unimplemented+" has not been implemented"+"\";");
			
			// Only the expected output is set here. The other fields quoted into assertStep below
			// are not assigned in this method.
			testStepExpectedOutput="N/A";
			
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"   testStepObservedOutput = \"The keyword phrase: "+unimplemented+" has not been implemented\";");
			// The step is always reported as failed (false), because the phrase has no
			// implementation.
			methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"catch(Exception e){");
			methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not implement "+unimplemented+"\";");
			methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t");
			count++;
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = unimplemented;
				testStepDesc = unimplemented;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				// TestNG's Assert.fail throws an AssertionError, which is not an Exception, so the
				// empty catch below does not swallow it and the generated test still fails.
				methodDefinition.append(newLine+"\tAssert.fail(\"The keyword phrase: "+unimplemented+" has not been implemented\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing code: "+e.getMessage());
			}
		}
		updateContext();
	}
}
