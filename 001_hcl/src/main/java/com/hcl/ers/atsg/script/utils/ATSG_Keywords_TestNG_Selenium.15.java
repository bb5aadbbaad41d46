package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each phrase appends generated Java test source to methodDefinition, in the layout chosen by
 * mode, rather than driving a browser itself. Binding each phrase to Given, When and Then lets it
 * match at any position in a story.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 *  close browser
	 */
	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void closebrowser() {
		// This is called before any shared field is read, and updateContext is called last, after
		// count and methodDefinition have changed.
		getContext();
		// mode must be non-null here and is compared case-sensitively. Any value other than the
		// two handled ones appends nothing but still reaches updateContext.
		if(mode.equals("TAF-MODE")) {
			try {
				testStepName = "close browser" +"";
				testStepDesc = "close browser" +"";
			
					// Every generated step starts with a comment numbered from count, which is why
					// count is bumped at the end of each branch.
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
			methodDefinition.append(newLine+"                     ");
 			// Each generated step sits in its own block. The braces opened here and closed below
 			// must stay balanced, or the generated class will not compile.
 			methodDefinition.append(newLine+"{                     ");
			methodDefinition.append(newLine+"try{");
			testStepExpectedOutput = "Close browser performed" ;
			// A null here is concatenated into the generated source as the quoted text "null", not
			// as a null reference.
			testStepInput = null ;
			executionRemarks = "Close browser" ;
			failureReason = "";
			testStepScreenShotLabel = "Close browser" ;
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "\t  driver.close();");
			methodDefinition.append(newLine + "     testStepObservedOutput=\"close browser performed \";");
			methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");" + "	");
			// The success call passes no failure reason, while the failure call passes it right
			// after executionRemarks, so the two generated calls differ in argument count and
			// order.
			methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" + "		");
			methodDefinition.append(newLine + "   " );
			// In TAF mode a failure is recorded through ConsoleWriter.assertStep with the pass
			// flag false instead of being rethrown, so the generated test keeps running.
			methodDefinition.append(newLine + "}catch(Exception e){" );
			methodDefinition.append(newLine + "   e.printStackTrace();" );
			methodDefinition.append(newLine + " 	testStepObservedOutput =\"I could not perform close browser\";" );
			methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();" );
			methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); " );
			methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
			methodDefinition.append(newLine + "   }" );
			methodDefinition.append(newLine + "}" );
				// count advances only after every append above has completed, so the numbers in
				// the generated step comments stay consecutive.
				count++;
			}
			catch(Exception e)
			{
				// Generation errors are only logged; this method does not rethrow, so the story
				// run carries on.
				log.error("Exception occured while constructing keyword phrase: close browser "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "close browser" +"";
				testStepDesc = "close browser" +"";
			
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
			methodDefinition.append(newLine+"                     ");
 			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine + "    driver.close();");
			methodDefinition.append(newLine + "			Reporter.log(\"close browser performed \");");
			methodDefinition.append(newLine + "		}catch(Exception e){");
			// In GENERIC mode a failure becomes a TestNG failure through Assert.fail, unlike TAF
			// mode, which records it and continues.
			methodDefinition.append(newLine + "     Assert.fail(\"I Could not perform close browser due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine + "		}");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: close browser "+e.getMessage());
			}
		}
		updateContext();
		
	}

	/**
	 *  quit browser
	 */
	@Given("quit browser")
	@When("quit browser")
	@Then("quit browser")
	public void quitbrowser() {
		getContext();
		if(mode.equals("TAF-MODE")) {
			try {
				testStepName = "quit browser" +"";
				testStepDesc = "quit browser" +"";
			
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
			methodDefinition.append(newLine+"                     ");
 			methodDefinition.append(newLine+"{                     ");
			methodDefinition.append(newLine+"try{");
			// The generated code sets its own step name with a capital letter, while the literals
			// appended below use the lower-case testStepName from this method.
			methodDefinition.append(newLine + "   testStepName=\"Quit browser\";");
			methodDefinition.append(newLine + "	testStepDesc=\"Quit browser\"; ");
			testStepExpectedOutput = "Quit browser performed" ;
			testStepInput = null ;
			executionRemarks = "Quit browser" ;
			failureReason = "";
			testStepScreenShotLabel = "Quit browser" ;
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "\t  driver.quit();");
			methodDefinition.append(newLine + "     testStepObservedOutput=\"quit browser performed \";");
			methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");" + "	");
			methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" + "		");
			methodDefinition.append(newLine + "   " );
			methodDefinition.append(newLine + "}catch(Exception e){" );
			methodDefinition.append(newLine + "   e.printStackTrace();" );
			methodDefinition.append(newLine + " 	testStepObservedOutput =\"I could not perform quit browser\";" );
			methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();" );
			methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); " );
			methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
			methodDefinition.append(newLine + "   }" );
			methodDefinition.append(newLine + "}" );
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: quit browser "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "quit browser" +"";
				testStepDesc = "quit browser" +"";
			
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine + "    driver.quit();");
			methodDefinition.append(newLine + "			Reporter.log(\"quit browser performed \");");
			methodDefinition.append(newLine + "		}catch(Exception e){");
			methodDefinition.append(newLine + "     Assert.fail(\"I Could not perform quit browser due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine + "		}");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: quit browser "+e.getMessage());
			}
		}
		updateContext();
		
	}

	/**
	 *  capture screenshot in $Location
	 */
	@Given("capture screenshot in $Location")
	@When("capture screenshot in $Location")
	@Then("capture screenshot in $Location")
	public void captureScreenShot(String Location) {
		getContext();
		if(mode.equals("TAF-MODE")) {
			try {
				testStepName = "capture screenshot in " +Location + "";
				testStepDesc = "capture screenshot in " +Location + "";
			
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
			methodDefinition.append(newLine+"{                     ");
 			methodDefinition.append(newLine+" {");
			methodDefinition.append(newLine+"try{");
			testStepExpectedOutput = "Capture screenshot in " +Location + " performed " ;
			// The raw phrase text is placed in a string literal and passed to
			// util.processStringData only when the generated code runs.
			methodDefinition.append(newLine+"   Location = util.processStringData(\"" + Location + "\");");
			testStepInput = Location ;
			executionRemarks = "Capture screenshot in " +Location ;
			failureReason = "";
			testStepScreenShotLabel = "Capture screenshot in " +Location ;
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine + "   Location=\"\";");
			methodDefinition.append(newLine + "\t  id=\"" + Location + "\";");
			methodDefinition.append(newLine + "    \tFile scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);");
			methodDefinition.append(newLine + "    \tFileUtils.copyFile(scrFile, new File(Location));");
			methodDefinition.append(newLine + "         testStepObservedOutput =\"capture screenshot in " +Location + " performed \";");
			methodDefinition.append(newLine + "         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");" + "	");
			methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" + "		");
			methodDefinition.append(newLine + "   " );
			methodDefinition.append(newLine + "}catch(Exception e){" );
			methodDefinition.append(newLine + "   testStepObservedOutput =\"I could not perform capture screenshot in " +Location + "\";" );
			methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();" );
			methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName + "\"); " );
			methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
			methodDefinition.append(newLine + "   }" );
			methodDefinition.append(newLine + "}" );
			methodDefinition.append(newLine + "}" );
				count++;
			}
			catch(Exception e)
			{
				// The message names the phrase pattern with its $Location placeholder, not the
				// actual location value.
				log.error("Exception occured while constructing keyword phrase: capture screenshot in $Location "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "capture screenshot in " +Location + "";
				testStepDesc = "capture screenshot in " +Location + "";
			
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName+"");
			methodDefinition.append(newLine+" ");
			// The extra block scopes location, destFile and scrFile, so several capture steps can
			// be generated into one method without clashing declarations.
			methodDefinition.append(newLine + "{");
			// This is declared outside the try so the catch message can still print it. If
			// processStringData throws, the message shows an empty location.
			methodDefinition.append(newLine + "String location=\"\";");
			methodDefinition.append(newLine+"try{");
			// The phrase text is inserted verbatim between double quotes, so it becomes a string
			// literal in the generated source.
			methodDefinition.append(newLine + "    \t\tlocation = util.processStringData(\"" + Location + "\");");
			methodDefinition.append(newLine+"			File destFile = new File(location);");
			// Any file already at the destination is removed before the new screenshot is copied
			// there.
			methodDefinition.append(newLine + "    		if(destFile.exists()){");
			methodDefinition.append(newLine +"    			destFile.delete();");
			methodDefinition.append(newLine + "   		}");
			methodDefinition.append(newLine + "    		File scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);");
			methodDefinition.append(newLine + "    		FileUtils.copyFile(scrFile, destFile);");
			methodDefinition.append(newLine + "			Reporter.log(\"capture screenshot in \"+location+\" performed \");");
			methodDefinition.append(newLine + "	  }catch(Exception  e){" );
			methodDefinition.append(newLine + "     	Assert.fail(\"I Could not perform capture screenshot in  \"+ location + \" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine + "	  }");
			methodDefinition.append(newLine + "}");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: capture screenshot in $Location "+e.getMessage());
			}
		}
		updateContext();
		
	}

}
