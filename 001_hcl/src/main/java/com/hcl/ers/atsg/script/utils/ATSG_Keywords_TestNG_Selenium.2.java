package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step definitions that don't drive a browser themselves. Each one appends Java source for one
 * test step to methodDefinition. In TAF-MODE the source reports through ConsoleWriter.assertStep;
 * in GENERIC-MODE it reports through Reporter and Assert.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	@Given("go to website $webSiteURL")
	@When("go to website $webSiteURL")
	@Then("go to website $webSiteURL")
	public void GoToWebSite(final String webSiteURL) 
	{
		// Paired with updateContext() at the end; all appends happen between the two calls.
		getContext();
		
		// Any mode other than these two strings appends nothing and leaves count unchanged. A null
		// mode throws here.
		if(this.mode.equals("TAF-MODE"))
		{
			try {
				// The URL is placed between quotes in the generated source without escaping, so it
				// must not contain a double quote, backslash or line break, or the generated code
				// will not compile.
				testStepName = "go to website "+webSiteURL;
				testStepDesc = "go to website "+webSiteURL;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
				methodDefinition.append(newLine+"                     ");
				// Opens a block that the closing brace appended last in this branch must close.
				// The braces emitted here have to stay balanced.
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				testStepExpectedOutput = "Go to "+webSiteURL+" performed ";
				// The URL passes through util.processStringData when the generated test runs, not
				// while this source is built.
				methodDefinition.append(newLine+"   String webSiteURL = util.processStringData(\""+webSiteURL+"\");");
				testStepInput = webSiteURL;
				executionRemarks = "Go to website "+webSiteURL;
				failureReason = "";
				testStepScreenShotLabel = "Go to Website";
				// The start time is taken before driver.get so the reported duration covers the
				// navigation.
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());"+"");
				methodDefinition.append(newLine+"\tdriver.get(webSiteURL); ");
				
				methodDefinition.append(newLine+"   testStepObservedOutput=\"Go to "+webSiteURL+" performed \";\t");
				// The screenshot is taken after navigation, so the evidence shows the loaded page.
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"   "+"");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"Web site launch failed with exception: \" + (e.getMessage());");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + (e.getMessage());");

				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				// The failing overload takes failureReason before the screenshot label; the
				// passing call above has no such argument.
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   "+"");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"}");
				// Incremented only after every append succeeds. For example, with count at 3 this
				// step is headed "//3. Test step - go to website ...".
				count = count + 1;
			} catch (Exception e) {

				// On failure count is not incremented, but any text already appended stays in
				// methodDefinition.
				System.out.println("I could not navigate to "+webSiteURL);
			}
			updateContext();
		
		}
		else if(this.mode.equals("GENERIC-MODE")) {
			
			try {
				testStepName = "go to website "+webSiteURL;
				testStepDesc = "go to website "+webSiteURL;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
					
				methodDefinition.append(newLine+"     String webSiteURL =util.processStringData(\""+webSiteURL+"\");");
				methodDefinition.append(newLine+"\t\tdriver.get(webSiteURL);");
				methodDefinition.append(newLine+"\t\tReporter.log(\"Web site launched successfully\");");
				
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"Web site launch failed with exception: \" + e.getMessage() );");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"                     ");
				
				count = count + 1;
			} catch (Exception e) {

				// The generator only logs; the step is not numbered and partial text may remain in
				// methodDefinition.
				log.error("Exception occured while constructing keyword phrase: go to website $webSiteURL "+ e.getMessage());
		 	}
		}
		updateContext();
	}


	@Given("I should see $id within $waitTime seconds")
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	public void ShouldSee(final String id, final String waitTime) 
	{
		getContext();
		
		if(this.mode.equals("TAF-MODE"))
		{
			try {

				testStepName = "I Should see "+id+" within "+waitTime+" seconds";
				testStepDesc = "I Should see "+id+" within "+waitTime+" seconds";
	
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				testStepExpectedOutput = "I could see "+id;
				// waitTime is converted when the generated test runs; a non-numeric value then
				// fails inside the generated catch.
				methodDefinition.append(newLine+"   int newwaitTime= util.processIntData(\""+waitTime+"\");");
				testStepInput = id;
				executionRemarks = "I should see "+id+" within "+waitTime+"seconds";
				failureReason = "";
				testStepScreenShotLabel = "I should see " +id;
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());"+"");
				
				methodDefinition.append(newLine+"   WebElement element;");
				// Assigns to id without declaring it, so the generated code must already have a
				// variable named id in scope.
				methodDefinition.append(newLine+"\tid=\""+id+"\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(\""+id+"\");");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not resolve \" + id;");
				// Set in this generator so that the unresolved-identity branch embeds the reason
				// as a literal.
				failureReason= "I could not resolve "+id;
				// testStepScreenShotPath is not assigned on this path, so the call uses whatever
				// value the generated code already holds.
				methodDefinition.append(newLine + "\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t  } else {");
				methodDefinition.append(newLine+"\t  WebDriverWait waitDriver = new WebDriverWait(driver,newwaitTime); ");
				methodDefinition.append(newLine+"\t  element=util.getWebelementValue(identity,newwaitTime);");
				methodDefinition.append(newLine+"\t  boolean isElementFound = true;");
				methodDefinition.append(newLine+"\t  isElementFound=element.isDisplayed();");
				methodDefinition.append(newLine+"\t  if(isElementFound) {");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"check visibility of element "+id+"\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t\t   ");
			
				methodDefinition.append(newLine+"\t\t     }");
				methodDefinition.append(newLine+"\t  else{");
				methodDefinition.append(newLine+"           testStepObservedOutput=\"I could not check visibility of element "+id+"\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t");
			
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         \t isElementFound=false;");
			
				methodDefinition.append(newLine+"\t\t     }");
				methodDefinition.append(newLine+"\t\t  }");
				// Closes the generated try opened above; the brace appended after the catch body
				// closes the block opened at the step heading.
				methodDefinition.append(newLine+"\t  }catch(Exception e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not see "+id+"\";");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"       }  ");
				methodDefinition.append(newLine+"\t  }");
				
				count = count + 1;
			} catch (Exception e) {

				e.printStackTrace();
				// Only prints. count is not advanced, and partial text may remain appended.
				System.out.println("I could not fill "+id);
			}
		}
		else if(this.mode.equals("GENERIC-MODE")) {
			
			try 
			{
				testStepName = "I Should see "+id+" within "+waitTime+" seconds";
				testStepDesc = "I Should see "+id+" within "+waitTime+" seconds";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"\t{");
				// Declared outside the generated try so it still exists, holding 0, if
				// processIntData throws.
				methodDefinition.append(newLine+"int newwaitTime=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t    id=\""+id+"\";");
				methodDefinition.append(newLine+"     newwaitTime= util.processIntData(\""+waitTime+"\");");
				methodDefinition.append(newLine+"\t\tWebElement element = null;");
				methodDefinition.append(newLine+"\t\tWebDriverWait waitDriver = new WebDriverWait(driver,newwaitTime); ");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(id);");
				// Assert.assertNotNull throws AssertionError, which is not an Exception. The
				// generated catch below does not intercept it, so the test fails with this
				// message. The same holds for the Assert.fail in the else branch.
				methodDefinition.append(newLine+"\t    Assert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\telement=util.getWebelementValue(identity,newwaitTime);");
				methodDefinition.append(newLine+"\t\tboolean isElementFound = true;");
				methodDefinition.append(newLine+"\t\tisElementFound=element.isDisplayed();");
				methodDefinition.append(newLine+"\t\tif(isElementFound) {");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I could see \"+id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\telse {");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not see \"+id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not see \"+id+\" due to exception:\" + e.getMessage());");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"                ");
				
				count = count + 1;
			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "+ e.getMessage());
			}
		}
		updateContext();
	}
}
