package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave steps that do not drive a device themselves. Each step appends Java source for one
 * TestNG/Appium test step to methodDefinition, and mode selects which form of that source is
 * produced.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	/* Log instance to print informational, debug, and error messages to console/log file. */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	
	   @Then("uninstall application")
	    @When("uninstall application")
	    @Given("uninstall application")
	    public void uninstallapplication(){
	    	// Shared state is loaded before any field is used. updateContext at the end runs on
	    	// every path, including when mode matches neither branch or when generation throws.
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            testStepName="uninstall application";
	            testStepDesc = "uninstall application";

	            // count numbers the generated step comments. It goes up only after the whole block
	            // has been appended, so an exception while appending leaves it unchanged.
	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            methodDefinition.append(newLine+"try{");
	            methodDefinition.append(newLine+"		driver.removeApp(\"activityname\");");
	            methodDefinition.append(newLine+"		Reporter.log(\"Application uninstalled \");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     Assert.fail(\"Could not uninstall application due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"					");
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: uninstall application "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	   
	   @Then("start activity $appPackage $appActivity")
	    @When("start activity $appPackage $appActivity")
	    @Given("start activity $appPackage $appActivity")
	    public void startactivity(String appPackage,String appActivity){
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            // appPackage and appActivity are placed inside Java string literals in the
	            // generated source, so a double quote or backslash in either one would stop the
	            // generated test from compiling.
	            testStepName="start activity"+appPackage+" "+appActivity;
	            testStepDesc = "start activity"+appPackage+" "+appActivity;

	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            // The generated code calls startActivity only on an AndroidDriver; any other
	            // driver fails the test with "Not applicable for this platform".
	            methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
	            methodDefinition.append(newLine+"try{");
	            methodDefinition.append(newLine+"String"+" "+"appPackage = util.processStringData(\""+appPackage+"\");");
	            methodDefinition.append(newLine+"String"+" "+"appActivity = util.processStringData(\""+appActivity+"\");");
	            methodDefinition.append(newLine+"		((AndroidDriver)driver).startActivity(appPackage,appActivity);");
	            methodDefinition.append(newLine+"		Reporter.log(\"start activity "+appActivity+" performed\");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     Assert.fail(\"I could not start activity due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+" else { ");
	            methodDefinition.append(newLine+"		Assert.fail(\"Not applicable for this platform\");");
	            methodDefinition.append(newLine+" }  ");
	            methodDefinition.append(newLine+"			");
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: uninstall application "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	    
	   
	   
	    @Then("scroll to top of the page")
	    @When("scroll to top of the page")
	    @Given("scroll to top of the page")
	    public void ScrolltotopOfPage(){
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        	try{
		            testStepName="scroll to top of the page ";
		            testStepDesc = "scroll to top of the page ";
		       
		            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
		            methodDefinition.append(newLine+"                     ");
		            methodDefinition.append(newLine+"try{");
		            methodDefinition.append(newLine+"   testStepName=\"scroll to top of the page\";                   ");
		            methodDefinition.append(newLine+"	testStepDesc=\"scroll to top of the page\" ;");
		            // These values are fixed when the source is generated and are written as
		            // literals into both generated assertStep calls. They are not read when the
		            // generated test runs.
		            testStepExpectedOutput="scroll to top of the page";
		            testStepInput="";
		            executionRemarks="scroll to top of the page";
		            failureReason=" ";
		            testStepScreenShotLabel = "scroll to top of the page";
		            // The start time is taken inside the generated try, so the start and end times
		            // given to assertStep cover the swipe and the screenshot on both paths.
		            methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
		            
		            methodDefinition.append(newLine+"	Dimension size = driver.manage().window().getSize();");
		            methodDefinition.append(newLine+"	int starty = (int) (size.height * 0.80);");
		            methodDefinition.append(newLine+"	int endy = (int) (size.height * 0.20);");
		            methodDefinition.append(newLine+"	int startx = size.width / 2;");
		            // The finger moves from endy down to starty, top to bottom, which pulls the
		            // content down and shows the top of the page. For a 720x1000 window, x stays
		            // at 360 and y goes from 200 to 800 over 3000 ms.
		            methodDefinition.append(newLine+"	driver.swipe(startx, endy, startx, starty, 3000);");

		            methodDefinition.append(newLine+"			testStepObservedOutput = \"I scrolled to top of the page \";");
		            methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		            // The success path passes true and an empty failure reason. The catch below
		            // passes false and the exception message, and each path takes its own
		            // screenshot first.
		            methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		            methodDefinition.append(newLine+"}");
		            methodDefinition.append(newLine+"catch(Exception e) {");
		            methodDefinition.append(newLine+"   e.printStackTrace();");
		            methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not perform scroll to top of the page \";");
		            methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
		            methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
		            methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		            methodDefinition.append(newLine+"}");
		            methodDefinition.append(newLine+"			");
		            
		            
		            count++;
		            }catch(Exception e){
		                log.error("Exception occured while constructing keyword phrase: scroll to top of the page "+e.getMessage());
		            }
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            testStepName="scroll to top of the page ";
	            testStepDesc = "scroll to top of the page ";

	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            methodDefinition.append(newLine+"try{");
	           
	            methodDefinition.append(newLine+"	Dimension size = driver.manage().window().getSize();");
	            methodDefinition.append(newLine+"	int starty = (int) (size.height * 0.80);");
	            methodDefinition.append(newLine+"	int endy = (int) (size.height * 0.20);");
	            methodDefinition.append(newLine+"	int startx = size.width / 2;");
	            // This is the same swipe as the TAF-MODE form: from 20% to 80% of the height, at
	            // half the width, over 3000 ms. Results are reported through Reporter and Assert
	            // instead of ConsoleWriter.
	            methodDefinition.append(newLine+"	driver.swipe(startx, endy, startx, starty, 3000);");
	            methodDefinition.append(newLine+"	Reporter.log(\"I scrolled to top of the page \");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to top of page due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"			");
	            
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: scroll to top of the page "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	    
	   
	    
	    @Then("scroll to text $textvalue")
	    @When("scroll to text $textvalue")
	    @Given("scroll to text $textvalue")
	    public void Scrolltotext(String textvalue){
	    	getContext();
	        if (mode.equals("TAF-MODE")){
	        }
	        else if(mode.equals("GENERIC-MODE")){
	            try{
	            testStepName="scroll to text "+textvalue;
	            testStepDesc = "scroll to text "+textvalue;

	            methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	            methodDefinition.append(newLine+"                     ");
	            methodDefinition.append(newLine+"try{");
	            // textvalue is placed inside a Java string literal in the generated source, so it
	            // must not contain a double quote or backslash.
	            methodDefinition.append(newLine+" "+"	String"+" "+"textval = util.processStringData(\""+textvalue+"\""+");");
	            methodDefinition.append(newLine+"		driver.scrollTo(textval);");
	            methodDefinition.append(newLine+"    Reporter.log(\"Scroll to text \"+ textval+\" succeeded \");");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"catch(Exception e) {");
	            methodDefinition.append(newLine+"     	Assert.fail(\"I could not perform scroll to text due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine+"}");
	            methodDefinition.append(newLine+"			");
	            
	            
	            count++;
	            }catch(Exception e){
	                log.error("Exception occured while constructing keyword phrase: scroll to text $textvalue "+e.getMessage());
	            }
	        }
	        updateContext();
	    }
	    
	   
	}
