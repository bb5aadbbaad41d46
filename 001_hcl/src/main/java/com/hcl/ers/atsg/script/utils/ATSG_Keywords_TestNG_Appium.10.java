package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps for JBehave that do not drive a device themselves: each one appends Java source
 * for one test step to methodDefinition, in TAF-MODE or GENERIC-MODE. Any other mode appends
 * nothing, but the context calls still run.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	
	
	/**
	 * Used only to report failures while building the generated source. Those failures are logged
	 * and swallowed, so the JBehave step itself still passes.
	 */
	private final static Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	
	//Navigate back in browser
		@Given("go back")
		   @When("go back")
		   @Then("go back")
		   public void navigateBack() {
			   // Every keyword brackets its work between getContext() and updateContext(). Mode is
			   // read here, so it must be non-null after this call; the equals checks below sit
			   // outside the try and would throw.
			   getContext();
			   if(mode.equals("TAF-MODE")){ 
			   try{  	     			  
			     testStepName="go back";
			     testStepDesc="go back";
			     // Step text is pasted into generated Java unescaped, inside a comment or string
			     // literals, so it must not contain a double quote, backslash or line break.
			     methodDefinition.append(newLine + "//"+count + ". Test step - "+ testStepName);
			     methodDefinition.append(newLine + "                     ");
			     methodDefinition.append(newLine + "                     ");
			     methodDefinition.append(newLine + "try{");
			     // This sets the generated code's own testStepName, which the screenshot call
			     // uses. assertStep instead receives the generator's value embedded as a literal
			     // ("go back").
			     methodDefinition.append(newLine + "   testStepName="+"\"Go back  \";                  ");
			     methodDefinition.append(newLine +"\ttestStepDesc="+"\"Go back  \"; ");
			     testStepExpectedOutput = "go back";
			     testStepInput ="";
			     executionRemarks="go back";
			     failureReason=" ";
			     testStepScreenShotLabel = "go back " ;
			     // The start time is taken before the navigation and the end time inside
			     // assertStep, so the reported duration covers the action and the screenshot.
			     methodDefinition.append(newLine + "\t  testStepStartTime = new Date(System.currentTimeMillis());");	
			     methodDefinition.append(newLine + "\t  driver.navigate().back();");
			     methodDefinition.append(newLine + "\t  testStepObservedOutput=\"go back peformed \";");
			     methodDefinition.append(newLine + "  \t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
			     methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,"
										+ "testStepScreenShotPath,"
										+ "true,"
										+ "testStepStartTime, new Date(System.currentTimeMillis()), \""
										+ executionRemarks					
										+ "\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
	
			     methodDefinition.append(newLine + "   ");			 
			     methodDefinition.append(newLine + "}catch(Exception e){");
			     methodDefinition.append(newLine + "   e.printStackTrace();");			    
			     methodDefinition.append(newLine + "   testStepObservedOutput = \"I could not perform go back from current page \";");
			     methodDefinition.append(newLine + "   failureReason=\"Exception: \" + e.getMessage();");	 
			     methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			     methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc,"
	     		+ " \"" + testStepName + "\", \"" + testStepDesc + "\", "
	     		+ "\"" + testStepInput + "\", "
	     		+ "\"" + testStepExpectedOutput + "\", "
			     				+ "testStepObservedOutput,"
			     				+ "testStepScreenShotPath,"
			     				+ "false,"
			     				+ "testStepStartTime, "
			     				+ "new Date(System.currentTimeMillis()), \""
			     				+ executionRemarks
			     				+ "\", "
			     				+ "\""+failureReason+"\", "
			     				+ "\"" +testStepScreenShotLabel+"\", "
			     				+ "testCaseScriptQualifiedName, "
			     				+ "testCaseScriptFileName, "
			     				+ "testCasePriority);");
			     methodDefinition.append(newLine + "   ");
			     methodDefinition.append(newLine + "}");
			     // count advances only after the whole block is appended. If an exception stops
			     // the appends partway, the text already added stays and the step number is reused
			     // by the next keyword.
			     count++;
			     
			  }catch(Exception e){
			  log.error("Exception occured while constructing keyword phrase:go back "+
			  e.getMessage());
			  }
			   }else if(mode.equals("GENERIC-MODE")){
				   try{
					   testStepName="go back ";
					   testStepDesc="go back ";
					   methodDefinition.append(newLine + "//"+count + ". Test step - "+ testStepName);
					   methodDefinition.append(newLine + "                     ");
					   methodDefinition.append(newLine + "try{");
					   // GENERIC-MODE reports through TestNG (Reporter, Assert) instead of
					   // ConsoleWriter.assertStep, so a failure here stops the generated test
					   // method.
					   methodDefinition.append(newLine +" \tdriver.navigate().back();");
					   methodDefinition.append(newLine +"\t\tReporter.log(\"go back performed\");");
					   methodDefinition.append(newLine + "}");
					   methodDefinition.append(newLine +"catch(Exception e) {");
					   methodDefinition.append(newLine +"     Assert.fail(\""+"I could not navigate back due to exception: \" + e.getMessage());");
					   methodDefinition.append(newLine + "}");
					   methodDefinition.append(newLine + "\t\t\t");
					   count++;  
				   }catch(Exception e){
						 log.error("Exception occured while constructing keyword phrase:go back "+e.getMessage());
					  }
			   }
			   // Runs in every mode, including when neither branch matched.
			   updateContext();
		   }
	
		//Navigate forward in browser; only generic mode generates code
		@Given("go forward")
		   @When("go forward")
		   @Then("go forward")
		   public void goForward() {
			   getContext();
			    if(mode.equals("GENERIC-MODE")){ 
			   try
				   {  	     			  
					 testStepName="go forward ";
					 testStepDesc="go forward ";	
					 methodDefinition.append(newLine + "//"+count + ". Test step - "+ testStepName);
					 methodDefinition.append(newLine + "                     ");
					 methodDefinition.append(newLine + "try{");
					 methodDefinition.append(newLine +" \tdriver.navigate().forward();");
					 methodDefinition.append(newLine +"\t\tReporter.log(\"go forward performed\");");
					 methodDefinition.append(newLine + "}");
					 methodDefinition.append(newLine +"catch(Exception e) {");
					 methodDefinition.append(newLine +"     Assert.fail(\""+"I could not navigate forward due to exception: \" + e.getMessage());");
					 methodDefinition.append(newLine + "}");
					 methodDefinition.append(newLine + "\t\t\t");
					 count++;    	     
				}catch(Exception e){
				  log.error("Exception occured while constructing keyword phrase:go forward "+e.getMessage());
					}
			   }
			   updateContext();
		    }

		@Given("check visibility of element $id within $waitTime seconds")
		@When("check visibility of element $id within $waitTime seconds")
		@Then("check visibility of element $id within $waitTime seconds")
		public void ShouldSeeVisibilityofElement(String id, String waitTime)
		{
			getContext();
			if(mode.equals("TAF-MODE")){ 
			try{
				   // The step name reads, for example, "check visibility of element loginBtn
				   // within 10 Seconds" when id is "loginBtn" and waitTime is "10".
				   testStepName="check visibility of element "+id+" within "+waitTime+" Seconds";
				   testStepDesc="check visibility of element "+id+" within "+waitTime+" Seconds";
				   methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				   methodDefinition.append(newLine+"                     ");
				   // The extra brace gives this step its own scope. The generated locals element,
				   // waitDriver and identity can then be declared again by later steps in the same
				   // generated method.
				   methodDefinition.append(newLine+"{");			   
				   methodDefinition.append(newLine+"try{");
				   methodDefinition.append(newLine+"   testStepName="+"\"check visibility of element "+id+" within "+waitTime+" Seconds\";");
				   methodDefinition.append(newLine+"\ttestStepDesc="+"\"check visibility of element "+id+" within "+waitTime+" Seconds\"  ;");
				   testStepExpectedOutput="check visibility of element "+id+" within "+waitTime+" Seconds performed ";
				   // The wait time reaches the generated code as a string literal and is converted
				   // to int only when the generated test runs, by util.processIntData.
				   methodDefinition.append(newLine+"   int waitTime= util.processIntData(\""+waitTime+"\");");
				   // Only the name "waitTime" is reported as the input, not its value.
				   testStepInput ="waitTime";
				   executionRemarks="check visibility of element "+id+" within "+waitTime+" Seconds";
				   failureReason=" ";
				   testStepScreenShotLabel = "check visibility of element "+id+" within "+waitTime+" Seconds";
				   methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			       methodDefinition.append(newLine+"\tMobileElement element = null;");
				   methodDefinition.append(newLine+"\tWebDriverWait waitDriver = new WebDriverWait(driver,waitTime);");
				   methodDefinition.append(newLine+"\tIdentity identity = util.getIdentity(\""+id+"\");"); 
				   // An unresolved identity is reported as a failed step rather than an exception,
				   // so no screenshot is taken on this path.
				   methodDefinition.append(newLine+" \tif(identity == null){");
				   methodDefinition.append(newLine +" \t\ttestStepObservedOutput = \"I could not resolve \" + element; "); 
				   // This is reassigned at generation time, so the literal embedded in every later
				   // assertStep of this block carries this text.
				   failureReason="I could not resolve "+id;
				   methodDefinition.append(newLine+" \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc," + 
			" \"" +testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", "
					+ "\"" + failureReason + "\", "+ "\"" + testStepScreenShotLabel + "\", "+"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				   methodDefinition.append(newLine+ "\t\t  } else {"); 
				   methodDefinition.append(newLine+"\t\telement=util.getelement(identity,waitTime);");
				   // The null check comes first so that isDisplayed() is never called on a missing
				   // element.
				   methodDefinition.append(newLine+"\t\tboolean isElementFound = ((element != null) && element.isDisplayed());");
			       methodDefinition.append(newLine+"\t\tif(isElementFound) {");
			       methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"Check visibility of element "+id+" performed\" ;");
				   methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				   methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc,"+ " \"" +testStepName + "\", " + "\"" + testStepDesc + "\"," + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," 
			+"testStepScreenShotPath" +"," +"true" +"," +"testStepStartTime" +", new Date(System.currentTimeMillis())" +", \"" + executionRemarks + "\"," + "\"\", \"" +testStepScreenShotLabel +"\"," +"testCaseScriptQualifiedName" +", testCaseScriptFileName" +", testCasePriority); "); 
				   methodDefinition.append(newLine+ "}");
					methodDefinition.append(newLine+ "else {");
					methodDefinition.append(newLine+ "            testStepObservedOutput="+"\"Check visibility of element "+id+" failed\";");
					methodDefinition.append(newLine+ "            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
					methodDefinition.append(newLine+ "            ConsoleWriter.assertStep(testCaseName, testCaseDesc," + 
			" \"" +testStepName + "\", " + "\"" + testStepDesc + "\"," + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," 
					+"testStepScreenShotPath" +"," +"true" +"," +"testStepStartTime" +", new Date(System.currentTimeMillis())" +", \"" + executionRemarks + "\"," + "\"\", \"" +testStepScreenShotLabel +"\"," +"testCaseScriptQualifiedName" +", testCaseScriptFileName" +", testCasePriority);\t\t");
					methodDefinition.append(newLine+ "}");
						// Closes the else of the identity check, before the try's catch.
						methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine);
					methodDefinition.append(newLine + "\t\t}catch(Exception e) {");
			   methodDefinition.append(newLine +" \ttestStepObservedOutput = \"I could not check visibility of element "+id+" due to exception: \" + e.getMessage();");
			   methodDefinition.append(newLine +" \tfailureReason=\"Exception: \" + e.getMessage();");
			   methodDefinition.append(newLine +" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			   methodDefinition.append(newLine +" \tConsoleWriter.assertStep(testCaseName, testCaseDesc," + 
		" \"" +testStepName + "\", " + "\"" + testStepDesc + "\", " + "\"" + testStepInput + "\", " + "\"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", "
					+ "\"" + failureReason + "\", "+ "\"" + testStepScreenShotLabel + "\", "+"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
				   // The first brace closes the catch; the second closes the scope block opened
				   // before the try.
				   methodDefinition.append(newLine+ "}");
				   methodDefinition.append(newLine+ "}");
				   methodDefinition.append(newLine+"\t\t\t\t\t\t"); 
			       count++;
			}catch(Exception e){
				  log.error("Exception occured while constructing keyword phrase:check visibility of element $id within $waitTime seconds "+e.getMessage());
					}
			}else if(mode.equals("GENERIC-MODE")){
				try{
					   testStepName="check visibility of element "+id+" within "+waitTime+" Seconds";
					   testStepDesc="check visibility of element "+id+" within "+waitTime+" Seconds";
					   methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					   methodDefinition.append(newLine+"                     ");
					   methodDefinition.append(newLine+"{");
					   // Declared before the try, inside the step's own block, so it does not
					   // clash with waitTime in other steps.
					   methodDefinition.append(newLine+"  int waitTime=0; ");
					   methodDefinition.append(newLine+"try{");
					   methodDefinition.append(newLine+"\t\tMobileElement element = null;");
					   methodDefinition.append(newLine+"   \twaitTime= util.processIntData(\""+waitTime+"\");");
					   methodDefinition.append(newLine+"\t\tWebDriverWait waitDriver = new WebDriverWait(driver,waitTime);");
					   methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					   // In GENERIC-MODE an unresolved identity fails the test immediately through
					   // TestNG.
					   methodDefinition.append(newLine+"     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");"); 
					   methodDefinition.append(newLine+"\t\telement=util.getelement(identity,waitTime);");
					   methodDefinition.append(newLine+"\t\tboolean isElementFound = ((element != null) && element.isDisplayed());"); 
				       methodDefinition.append(newLine+"\t\tif(isElementFound) {");
				       methodDefinition.append(newLine+"\t\tReporter.log(\"check visibility of element "+id+"\");");
				       methodDefinition.append(newLine+"}");
						methodDefinition.append(newLine+"else {");
						methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not check visibility of element "+id+"\");");
						methodDefinition.append(newLine+"}");
						methodDefinition.append(newLine+"}");
					   methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
					   methodDefinition.append(newLine+"     Assert.fail(\"I could not check visibility of element "+id+" due to exception: \" + e.getMessage());");
					   methodDefinition.append(newLine+"}");
					   methodDefinition.append(newLine+"}");
					   methodDefinition.append(newLine+"\t\t\t\t\t\t"); 
				       count++;
				}catch(Exception e){
					  log.error("Exception occured while constructing keyword phrase:check visibility of element $id within $waitTime seconds "+e.getMessage());
						}
			}
			updateContext();
		}	
}
