package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that emit TestNG/Appium script source into methodDefinition instead of acting on a
 * device. Each step has a "TAF-MODE" variant that reports through ConsoleWriter and a
 * "GENERIC-MODE" variant that reports through TestNG Assert and Reporter.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	// Emits the script code that clicks the element resolved from the given id.
	@Given("click $id")
    @When("click $id")
    @Then("click $id")    
    public void Click(String id) {
    	// Must run before mode, count and methodDefinition are read below. updateContext at the
    	// end is its counterpart.
    	getContext();    	
    	
    	// A null mode throws here. A mode other than the two handled emits nothing and leaves
    	// count unchanged.
    	if (mode.equals("TAF-MODE")){
			try{	    		
				// The id is pasted into Java string literals of the emitted code, so it must not
				// contain double quotes, backslashes or line breaks.
				testStepName="click " + id;					
				testStepDesc="click " + id;
				// count numbers the emitted steps. It is bumped only after the whole block is
				// appended, so a failure part-way leaves partial text in methodDefinition and the
				// same number for the next step.
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName);

				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"Click " + id + " \";");
				methodDefinition.append(newLine+"\ttestStepDesc=\"Click " + id + "\"; "); 				
				// These values are fixed now, at generation time, and spliced in as literals. Only
				// testStepObservedOutput, testStepScreenShotPath and the runtime failureReason are
				// evaluated when the script runs.
				testStepExpectedOutput="I clicked "+ id;
				testStepInput= " " + id;
				executionRemarks="click " + id;
				failureReason = " ";
				testStepScreenShotLabel="click " + id;
				methodDefinition.append(newLine+"\ttestStepStartTime = new Date(System.currentTimeMillis());");			
				
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"   MobileElement clickTarget=null;");
				// The emitted code assigns id, testStepName, testStepStartTime and similar names
				// without declaring them, so the surrounding script must declare them.
				methodDefinition.append(newLine+"\tid=\"" + id + "\";");	
				methodDefinition.append(newLine+"\ttry{");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				
				methodDefinition.append(newLine+"\t  if(identity==null){");				
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve " + id +"\";");
				failureReason = "I could not resolve " + id;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc +"\", \"" + testStepInput + "\", \"" + testStepExpectedOutput  + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel  + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");	
				// Up to three attempts. The loop is left early only by the break that follows a
				// successful click, so a stale element on one attempt leads to a fresh lookup on
				// the next.
				methodDefinition.append(newLine+"\t\t    for(int retrycount=0;retrycount<3;retrycount++){");	

				methodDefinition.append(newLine+"\t\t  \ttry{");
				methodDefinition.append(newLine+"\t\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t  \t\tif(identity != null){");
				methodDefinition.append(newLine+"\t\t  \t\t\tclickTarget =  (MobileElement) util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t  \t\t\tif(clickTarget != null){");
				methodDefinition.append(newLine+"\t       \t\t\t\tclickTarget.click(); ");	
				// Waits 5000 ms after the click before leaving the loop.
				methodDefinition.append(newLine+"\t     \t\t\t\tThread.sleep(5000); ");
				methodDefinition.append(newLine+"\t\t    \t\t\tbreak;");
				methodDefinition.append(newLine+"\t\t  \t\t\t}");
				methodDefinition.append(newLine+"\t\t  \t\t}");				
				methodDefinition.append(newLine+"\t      \t\t} ");
				// This is caught inside the loop, so the attempt is reported as failed and the
				// loop continues.
				methodDefinition.append(newLine+"\t     \t}catch(StaleElementReferenceException e) {                       \t ");   
				methodDefinition.append(newLine+"\t       \t\te.printStackTrace();   ");             
				methodDefinition.append(newLine+"\t       \t\ttestStepObservedOutput = \"Unable to click the Element:Stale Element Occurred" + id +"\"; ");
				methodDefinition.append(newLine+"\t       \t\tfailureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine+"\t       \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc  + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput   + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks   + "\", \"" + failureReason   + "\", \"" + testStepScreenShotLabel   + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"\t       \t}");
				methodDefinition.append(newLine+"\t      }");
				methodDefinition.append(newLine+"       \ttestStepObservedOutput = \"I clicked "+ id +"\" ;");
				methodDefinition.append(newLine+"       \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				// The pass flag is true here. Every failure path emits false.
				methodDefinition.append(newLine+"\t\t  \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel   + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t       }");
				// This catch sits outside the retry loop, so a missing element ends all attempts
				// at once.
				methodDefinition.append(newLine+"\t\t  }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element \" + id;\t");
				methodDefinition.append(newLine+"         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");	
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput  + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel  + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t }catch(Exception e){");
				methodDefinition.append(newLine+"  \t e.printStackTrace();");
				methodDefinition.append(newLine+"  \t testStepObservedOutput = \"I could not click " + id + "\";");
				methodDefinition.append(newLine+"  \t failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"  \t testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"    \t ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc  + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput   + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks   + "\", \"" + failureReason   + "\", \"" + testStepScreenShotLabel   + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				count++;
			}
			catch(Exception e){
				
				// A generation failure is only logged. The step is not added as a whole, and the
				// Cucumber-style run carries on.
				log.error("Exception occured while constructing keyword phrase: click $id " + e.getMessage());
			}			
		}
		else if (mode.equals("GENERIC-MODE")){
			try{
				testStepName="click " + id;
				testStepDesc="click " + id;	
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\"" + id +"\";");
				methodDefinition.append(newLine+"\t\tMobileElement clickTarget = null;  "); 
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// An AssertionError is not an Exception, so a failed assertNotNull or Assert.fail
				// passes through the outer catch below and fails the test directly.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				// If findElement returns null, the NullPointerException here is turned into
				// Assert.fail by the outer catch.
				methodDefinition.append(newLine+"\t\tclickTarget.click(); ");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I clicked  \"+ id);");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not click  \"+ id + \" due to exception \" + e.getMessage());");	
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count ++;
			}
			catch(Exception e){
				
				log.error("Exception occured while constructing keyword phrase: click $id " + e.getMessage());
			}	
		}
		

		// Runs whatever the mode or outcome, so count and methodDefinition are written back even
		// when nothing was emitted.
		updateContext();
    }
	 
	// Emits the script code that swipes upward to reach the bottom of the page.
	@Given("scroll to bottom of the page")
    @When("scroll to bottom of the page")
    @Then("scroll to bottom of the page")    
    public void ScrolltobottomOfPage() {
    	
    	getContext();

		
		if (mode.equals("TAF-MODE")){
			try{
				testStepName="scroll to bottom of the page "; 
				testStepDesc="scroll to bottom of the page ";		
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName );
	   	 		methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");				
				methodDefinition.append(newLine+"   testStepName=\"scroll to bottom of the page\";      "); 		
				methodDefinition.append(newLine+"\ttestStepDesc=\"scroll to bottom of the page\" ;");				
				testStepExpectedOutput="scroll to bottom of the page";
				// This step takes no input, so the literal in the report is empty.
				testStepInput="";
				executionRemarks="scroll to bottom of the page";
				failureReason=" ";
				testStepScreenShotLabel="scroll to bottom of the page";				
		    	methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");		    	
		    	methodDefinition.append(newLine+"\t\tDimension size = driver.manage().window().getSize();");		    	
		    	// One upward swipe from 80% to 20% of the window height along the vertical centre
		    	// line. For example, a 1080x1920 window gives startx 540, starty 1536 and endy
		    	// 384. Only a single swipe is emitted, and 3000 is its duration in milliseconds.
		    	methodDefinition.append(newLine+"\t\tint starty = (int) (size.height * 0.80);");		    	
		    	methodDefinition.append(newLine+"\t\tint endy = (int) (size.height * 0.20);");		    	
		    	methodDefinition.append(newLine+"\t\tint startx = size.width / 2;");		    	
		    	methodDefinition.append(newLine+"\t\tdriver.swipe(startx, starty, startx, endy, 3000);");		    	
		    	methodDefinition.append(newLine+"\t\ttestStepObservedOutput = \"I scrolled to bottom of the page\";");		    	
		    	methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");		    	
		    	methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel   + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"}");				
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not perform scroll to bottom of the page \";");					
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc  + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput   + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks   + "\", \"" + failureReason   + "\", \"" + testStepScreenShotLabel   + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t");
				count++;
			}
			catch(Exception e){
				
				// Logged only. Text appended before the failure stays in methodDefinition.
				log.error("Exception occured while constructing keyword phrase: scroll to bottom of the page " + e.getMessage());
			}							
		}
		else if (mode.equals("GENERIC-MODE")){
			try{
				testStepName="scroll to bottom of the page "; 
				testStepDesc="scroll to bottom of the page ";		
				methodDefinition.append(newLine+"//" + count +". Test step - " + testStepName );
	   	 		methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");				
				// Same geometry as the TAF-MODE variant, but a failure goes straight to
				// Assert.fail with no screenshot.
				methodDefinition.append(newLine+"\t\tDimension size = driver.manage().window().getSize();");				
			    methodDefinition.append(newLine+"\t\tint starty = (int) (size.height * 0.80);");				
				methodDefinition.append(newLine+"\t\tint endy = (int) (size.height * 0.20);");				
				methodDefinition.append(newLine+"\t\t int startx = size.width / 2;");				
				methodDefinition.append(newLine+"\t\tdriver.swipe(startx, starty, startx, endy, 3000);");				
				methodDefinition.append(newLine+"\t\tReporter.log(\"I scrolled to bottom of the page\");");	                  
			    methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to bottom of the page due to exception: \" + e.getMessage());");		     
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t");
				count++;
			}
			catch(Exception e){
				
				log.error("Exception occured while constructing keyword phrase: scroll to bottom of the page " + e.getMessage());
			}							
		}
		
		// Always runs, matching getContext at the top.
		updateContext();
    }
}
