package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that generate test-step code for pressing and holding a location
 * and for setting the wifi connection on a device, in TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * The same phrase is bound to Given, When and Then, so it matches under any step keyword;
	 * $location arrives as the location argument and is pasted verbatim into the generated source.
	 */
	@Given("press and hold $location")
	@When("press and hold $location")
	@Then("press and hold $location")
	public  void clickandHold(String location){
		// getContext() runs before mode is read, and updateContext() runs after both branches even
		// when mode matches neither; any other mode appends nothing and leaves count unchanged.
		getContext();
		if(mode.equals("TAF-MODE")){
			try {
				// These generator-side fields are spliced as string literals into the assertStep
				// calls built below, so each must be set before the append that uses it.
				testStepName="press and hold "+location;
				testStepDesc="press and hold "+location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"Press and hold "+location+"\";");	
				methodDefinition.append(newLine+"\ttestStepDesc=\"Press and hold "+location+"\";");
				testStepExpectedOutput = "Press and hold "+location+" performed ";
				testStepInput=location;
				executionRemarks = "Press and hold "+location;
				failureReason=" ";
				testStepScreenShotLabel = "Press and hold "+location;
				methodDefinition.append(newLine+"\ttestStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   MobileElement element=null;");
				methodDefinition.append(newLine+"\tMobileElement source_element=null; ");
				// Starts true and is cleared only on the NoSuchElementException path, which is
				// what keeps the long press from running on a null element.
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"   id=\""+location+"\";");
				methodDefinition.append(newLine+"    Identity identity = util.getIdentity(id);");
				// An unresolved identity is reported as a failure without taking a new screenshot
				// and skips the lookup and press entirely.
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"I could not resolve "+location+"\";");
				// Set at generation time, so every failure assertStep built after this point,
				// including the outer catch, carries this text as its literal reason; the success
				// call passes an empty reason instead.
				failureReason="I could not resolve "+location+"";
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");  
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t  element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");					
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+location+"\";\t");			
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");		
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");		
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t  TouchAction action = new TouchAction(driver);");
				// Long press and release are chained into one performed action, so the element is
				// not left held after the step.
				methodDefinition.append(newLine+"\t\t  action.longPress(element).release().perform();");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"press and hold "+location+" performed \";\t");			
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t");		
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"   ");		              
				// Catches exceptions from anywhere in the generated step, including the press
				// itself.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not perform press and hold on "+location+"\";");			
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");							
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}");
				// count advances only after every append succeeded; a generator exception skips
				// it, so the next step reuses the number.
				count++;   				               
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: "+"press and hold $location "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName="press and hold "+location;
				testStepDesc="press and hold "+location;
				
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tid=\""+location+"\";");
				// Declared inside this step's own try, so repeated generated steps do not
				// redeclare it in one scope.
				methodDefinition.append(newLine+"\t\tMobileElement source_element=null; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// TestNG assertions throw AssertionError, which is not an Exception, so this and
				// the Assert.fail below escape the outer catch and fail the test with their own
				// message.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// Holds without releasing, unlike the TAF-mode long press.
				methodDefinition.append(newLine+"         (new Actions(driver)).clickAndHold(source_element).perform();");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"press and hold on \"+ id + \" succeeded \");");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not perform press and hold on \"+id+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;   				               
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: "+"press and hold $location "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Generates a step that switches an Android device to the wifi connection and checks the
	 * result; other drivers fail the step.
	 */
	@Given("set wifi connection")
	@When("set wifi connection")
	@Then("set wifi connection")
	public void Setwificonnection()
	{
		getContext();
		if(mode.equals("TAF-MODE")){
			// Exceptions while generating are dropped without logging, and count is left
			// unchanged.
			try{				
				testStepName = "set wifi connection ";
				testStepDesc ="set wifi connection ";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");		
				// The runtime name carries setwificonnection_count, so screenshots of repeated
				// steps get distinct names; the assertStep literals use the generator-side name
				// without the counter.
				methodDefinition.append(newLine+"\ttestStepName=\"set wifi connection\" + setwificonnection_count;  ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"set wifi connection \";  ");
				// Embedded inside quotes, so the report receives the text "null", not a null
				// reference.
				testStepInput = "null";
				testStepExpectedOutput = "set wifi connection";
				executionRemarks = "set wifi connection";
				failureReason = "";
				methodDefinition.append(newLine+" \ttestStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "set wifi connection ";
				// Incremented after the name is built, so the first step uses the counter's
				// starting value.
				methodDefinition.append(newLine+" \tsetwificonnection_count=setwificonnection_count+1;");
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" \t((AndroidDriver) driver).setConnection(Connection.WIFI); ");
				// A mismatch throws AssertionError, which bypasses catch(Exception) and records no
				// failing assertStep.
				methodDefinition.append(newLine+"     assertEquals(Connection.WIFI,driver.getConnection());   ");
				methodDefinition.append(newLine+"     testStepObservedOutput=\"Verification of set wifi connection succeeded\"; ");
				methodDefinition.append(newLine+"     testStepScreenShotPath=com.hcl.atf.taf.appiumUtilities.EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);  ");
				methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);                ");
				// The generated return exits the enclosing generated method, so it must return
				// boolean, and steps appended after this one in the same method do not run.
				methodDefinition.append(newLine+"     return true;  ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"  testStepObservedOutput = \"I could not set wifi connection\";   ");
				methodDefinition.append(newLine+"  failureReason=\"Exception: \" + truncateMessage(e.getMessage());   ");
				methodDefinition.append(newLine+"  testStepScreenShotPath=com.hcl.atf.taf.appiumUtilities.EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);                  ");
				methodDefinition.append(newLine+"  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  ");
				methodDefinition.append(newLine+"  return false;    ");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" else { ");
				methodDefinition.append(newLine+"  testStepObservedOutput = \"Not applicable for this platform\";   ");
				methodDefinition.append(newLine+"  failureReason=\"Exception: \" + truncateMessage(e.getMessage());  ");
				methodDefinition.append(newLine+"  testStepScreenShotPath=com.hcl.atf.taf.appiumUtilities.EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);                  ");
				methodDefinition.append(newLine+"  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  ");
				methodDefinition.append(newLine+"  return false;    ");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" ");
				count++;  
			}catch(Exception e){

			}	
		}else if(mode.equals("GENERIC-MODE")){			
			try{
				testStepName = "set wifi connection ";
				testStepDesc ="set wifi connection ";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");		
				methodDefinition.append(newLine+" if(driver instanceof AndroidDriver) {  ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" \t((AndroidDriver) driver).setConnection(Connection.WIFI); ");
				// As in TAF mode, a failed comparison throws AssertionError past the catch, so
				// Assert.fail below is reached only for other exceptions.
				methodDefinition.append(newLine+"     assertEquals(Connection.WIFI,driver.getConnection());  ");
				methodDefinition.append(newLine+"\t\tReporter.log(\"Verification of set wifi connection succeeded\");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not set wifi connection\" +e.getMessage());");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+"} ");
				methodDefinition.append(newLine+" else { ");
				// Non-Android drivers fail the step rather than skip it.
				methodDefinition.append(newLine+"\t\tAssert.fail(\"Not applicable for this platform\");");
				methodDefinition.append(newLine+" }  ");
				methodDefinition.append(newLine+" ");
				count++;  
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: "+"set wifi connection "+e.getMessage());
			}
		}
		updateContext();
	}

}
