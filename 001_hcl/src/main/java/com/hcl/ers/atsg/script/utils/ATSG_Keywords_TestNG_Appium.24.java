package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that run no device action themselves. Each call appends Java source text for one
 * numbered test step to methodDefinition. In TAF-MODE the text reports through
 * ConsoleWriter.assertStep; in GENERIC-MODE it uses TestNG Assert and Reporter.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword
{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	@Given("scroll to element $Location and $value")
	@When("scroll to element $Location and $value")
	@Then("scroll to element $Location and $value")
	public void scrolltoElement(String Location,String Value) {
		getContext();
		// mode must not be null. Any value other than the two handled ones appends nothing and
		// leaves count unchanged, but updateContext still runs.
		if(mode.equals("TAF-MODE")) {
			try {
				// These Java-side fields are read while the text is built and are baked into the
				// generated assertStep calls as literals. Location and Value are placed inside
				// generated string literals without escaping, so a double quote or backslash in
				// either stops the generated source from compiling.
				testStepName="scroll to element "+Location+" and "+Value;
				testStepDesc="scroll to element "+Location+" and "+Value;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"scroll to element "+Location + " \" ;   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"scroll to element "+Location+ "\" ;");
				methodDefinition.append(newLine+"   String elementval = util.processStringData(\""+Value+"\")"+";");
				testStepInput=Location+"";
				testStepExpectedOutput="scroll to element "+Location + " performed ";
				executionRemarks="scroll to element "+Location;
				failureReason=" ";
				testStepScreenShotLabel="scroll to element";
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\tMobileElement element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\tvalue+=elementval;");
				// This inner try makes a NoSuchElementException from findElement report "could not
				// find" and clear isElementFound. Any other exception reaches the outer catch and
				// reports "could not scroll".
				methodDefinition.append(newLine+"try {");
				
				methodDefinition.append(newLine+"\t Identity identity = util.getIdentity("+"\""+Location+"\""+");");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve \" + id;");
	               // This must be set before the next append builds its assertStep call. The value
	               // also carries into both catch-block reports built below.
	               failureReason ="I could not resolve "+Location;
	               methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");");		
	               methodDefinition.append(newLine+"\t\t  } else {");
	               methodDefinition.append(newLine+"\t\tif(isElementFound){");
	               // The scroll matches on-screen text equal to the generated variable value, not
	               // the resolved identity. The triple backslashes become \" in the generated
	               // source, so the UiAutomator expression gets a quoted text argument.
	               methodDefinition.append(newLine+"\t\t\telement = (MobileElement) driver.findElement(MobileBy.AndroidUIAutomator(\"new UiScrollable(new UiSelector()).scrollIntoView(new UiSelector().text(\\\"\"+value+\"\\\"));\"));");
	               methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I scrolled to element "+Location+"\";");
	               methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	               // The success report passes true and an empty failure reason; every other
	               // report here passes false.
	               methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+"); ");
	               methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t}");
				methodDefinition.append(newLine+"}catch(NoSuchElementException e) {");  
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+""); 
				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not scroll to element "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");");			
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t");
				// count advances only after the whole step has been appended. If an exception is
				// thrown partway, the partial text stays in methodDefinition and the next step
				// reuses this number.
				count++;
			} catch(Exception e) {
				// Build errors are only logged and not rethrown, so the scenario carries on to the
				// next step.
				log.error("Exception occured while constructing keyword phrase:scroll to element $Location "+e.getMessage());
			}
		
		}else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName="scroll to element "+Location;
				testStepDesc="scroll to element "+Location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tMobileElement element=null;");
                 methodDefinition.append(newLine+"try {");
                 methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity("+"\""+Location+"\""+");");
                 
                 // A failed TestNG assertion throws AssertionError, which is an Error. Neither
                 // generated catch below intercepts it, so an unresolved identity fails the test
                 // with this message.
                 methodDefinition.append(newLine+"  \tAssert.assertNotNull(identity,\"Could not resolve"+Location+"\");");
                 // GENERIC-MODE scrolls by identifier through driver.scrollTo. Value is not used
                 // in this mode.
                 methodDefinition.append(newLine+"\t\tdriver.scrollTo(identity.Identifier);");
                 methodDefinition.append(newLine+"\t\tReporter.log(\"I scrolled to element "+Location+"\");");
                 methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"catch(NoSuchElementException e) {");
   				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element "+Location+" due to exception: \" + e.getMessage());");
   				methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"catch(Exception e) {");
   				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to element "+Location+" due to exception: \" + e.getMessage());");
   				methodDefinition.append(newLine+"}");
                 methodDefinition.append(newLine+"\t\t\t\t");
				count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase:scroll to element $Location "+e.getMessage());
			}
		
		}
		updateContext();
	}
	
	/**
	 * Builds a lock-state check. The check itself runs only when the generated code's driver is an
	 * AndroidDriver.
	 */
	@Given("verify device is locked")
	@When("verify device is locked")
	@Then("verify device is locked")
	public void verifyDeviceLock() {
		getContext();
		if(mode.equals("TAF-MODE")) {
			try {
				testStepName="verify device is locked";
				testStepDesc="verify device is locked";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
                // isLocked is called on a cast to AndroidDriver, so the instanceof guard must come
                // first. Without it, other drivers would throw ClassCastException into the generic
                // catch.
                methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
              	methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+"   testStepName=\"verify device is locked \";                   ");
                methodDefinition.append(newLine+"\ttestStepDesc=\"verify device is locked "+ "\" ;"); 
                testStepExpectedOutput="device should be locked ";
                testStepInput="";
                
                executionRemarks="verify device is locked ";
                failureReason=" ";
                testStepScreenShotLabel="verify device is locked" ;
                methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine+"\tMobileElement element=null;");
                methodDefinition.append(newLine+"\t\tboolean status=((AndroidDriver)driver).isLocked();");
                methodDefinition.append(newLine+"\t\tif(status==true) {");
         		methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I verified that device is locked \";");
        		methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+"); ");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"\t\telse { ");
                methodDefinition.append(newLine+"            testStepObservedOutput=\"Device is not locked \";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");\t\t");
				methodDefinition.append(newLine+"}");
			
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"catch(Exception e) {");
                methodDefinition.append(newLine+" \ttestStepObservedOutput = \"I could not verify that device is locked or not due to exception: \" + e.getMessage();");
                methodDefinition.append(newLine+" \tfailureReason="+"\"Exception: \" + e.getMessage()"+";");
                methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+" \tConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");");		
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
                // In TAF-MODE a driver that is not Android is recorded as a pass with "Not
                // applicable". GENERIC-MODE fails the same case.
                methodDefinition.append(newLine+" else { ");
                methodDefinition.append(newLine+"            testStepObservedOutput=\"Not applicable for this platform\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep("+"testCaseName"+", "+"testCaseDesc"+", \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\","+"testCaseScriptQualifiedName"+", "+"testCaseScriptFileName"+", "+"testCasePriority"+");\t\t");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" \t\t\t\t");
				count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify device is locked "+e.getMessage());
			}
		
		}else if(mode.equals("GENERIC-MODE")) {
			try {
				testStepName="verify device is locked";
				testStepDesc="verify device is locked";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
               methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
             	methodDefinition.append(newLine+"try{");
               methodDefinition.append(newLine+"\t\tMobileElement element=null;");
               methodDefinition.append(newLine+"\t\tboolean status=((AndroidDriver)driver).isLocked();");
               methodDefinition.append(newLine+"\t\tif(status==true) {");
        		methodDefinition.append(newLine+"\t\tReporter.log(\"I verified that device is locked \");");
               methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+"\t\telse { ");
			
               // The AssertionError from Assert.fail passes through the catch(Exception) below. An
               // unlocked device therefore reports "Device is not locked", not the "could not
               // verify" text.
               methodDefinition.append(newLine+"\t\tAssert.fail(\"Device is not locked \");");
              
               methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+"catch(Exception e) {");
               
             methodDefinition.append(newLine+"     Assert.fail(\"I could not verify that device is locked or not due to exception: \" + e.getMessage());");
			
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"}");
               methodDefinition.append(newLine+" else { ");
	           // In GENERIC-MODE a driver that is not Android fails the test, unlike TAF-MODE.
	           methodDefinition.append(newLine+"\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" \t\t\t\t");
				// As in the other steps, count only advances once the full text has been appended
				// without error.
				count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify device is locked "+e.getMessage());
			}
		}
		updateContext();
	}

}
