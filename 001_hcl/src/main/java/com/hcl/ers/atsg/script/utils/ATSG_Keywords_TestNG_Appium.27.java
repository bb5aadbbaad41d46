package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	/**
	 * Keyword that records a checked-checkbox step: it appends the generated test-step
	 * code for the TAF and generic modes and updates the shared step state.
	 */
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public void selectCheckBox(String Location){
		
		// Loads the shared step state first, because mode, count and methodDefinition are read
		// below; updateContext at the end writes it back.
		getContext();
	if(mode.equals("TAF-MODE")){	
		try{
	
			testStepName= "set checked checkbox "+Location;
			testStepDesc= "set checked checkbox "+Location;
			// With count 3 and Location "loginBox" this emits "//3. Test step - set checked
			// checkbox loginBox".
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);//test step name
			methodDefinition.append(newLine+"  {                   ");
			methodDefinition.append(newLine+"try{");
			// Location is spliced as-is into generated Java string literals here and below, so it
			// must not contain a double quote or backslash for the generated script to compile.
			methodDefinition.append(newLine+"   testStepName=\"set checked checkbox "+Location+" \";     ");
			methodDefinition.append(newLine+"\ttestStepDesc=\"set checked checkbox "+Location+" \" ;");
			testStepExpectedOutput="set checked checkbox "+Location+"performed ";
			testStepInput=new StringBuilder().append(Location).toString();
			
			executionRemarks="set checked checkbox "+Location+" ";
			failureReason = " ";
			testStepScreenShotLabel = "set checked checkbox "+Location+" ";
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");		
			methodDefinition.append(newLine+"\tMobileElement element=null;");
			methodDefinition.append(newLine+"   boolean isElementFound = true ;");
			methodDefinition.append(newLine+"\ttry{");
			methodDefinition.append(newLine+"\tIdentity identity = util.getIdentity(\""+Location+"\");");
			methodDefinition.append(newLine+"\t  if(identity==null){");
			methodDefinition.append(newLine+"\t\t  testStepObservedOutput = \"Could not resolve: "+Location+"\";");
			// Set at generation time so the value is baked into the unresolved-identity report
			// below; the success report passes an empty literal instead.
			failureReason = "Could not resolve: "+Location;
			methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"\t\t  } else {");
			methodDefinition.append(newLine+"\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"\t\tif(isElementFound){");
			methodDefinition.append(newLine+"\t\telement.click();");
			methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"I checked checkbox "+Location+"\";");
			methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"\t      }");
			methodDefinition.append(newLine+"\t     }");
			// The inner catch reports a missing element separately; any other exception from the
			// step falls through to the outer catch below.
			methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e) {");
			methodDefinition.append(newLine+"         \t\ttestStepObservedOutput =\"I could not find element due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"       \t\tfailureReason=\"Exception: \" + e.getMessage();\t\t");
			methodDefinition.append(newLine+"        \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
			methodDefinition.append(newLine+"        \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
			methodDefinition.append(newLine+"        \t\tisElementFound=false;");
			methodDefinition.append(newLine+"\t\t}");
			methodDefinition.append(newLine+"     }catch(Exception e) {");
			methodDefinition.append(newLine+"  \t\t\t\ttestStepObservedOutput = \"I could not check checkbox "+Location+" due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"   \t\t\tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"   \t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"      }");
			methodDefinition.append(newLine+"\t}\t\t");
			// count advances only when every append succeeded; if an append throws, the partial
			// text stays in methodDefinition and the next step reuses this number.
			count++;
		}catch(Exception e)
		{
			// Failures here are only logged, so a bad step leaves no error in the generated
			// script.
			log.error("Exception occured while constructing keyword phrase:set checked checkbox $Location "+e.getMessage());
		}
	}else if(mode.equals("GENERIC-MODE")){
		try{
				testStepName= "set checked checkbox "+Location;
				testStepDesc= "set checked checkbox "+Location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);//test step name
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tMobileElement element=null;");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+Location+"\");");
				// TestNG assertions throw AssertionError, an Error rather than an Exception, so a
				// failed assertion passes both generated catch blocks and fails the test directly.
				methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+Location+"\");");
				methodDefinition.append(newLine+"\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\telement.click();");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t}");
				// Reached only when resolving and clicking threw nothing, since a caught
				// NoSuchElementException ends in Assert.fail.
				methodDefinition.append(newLine+"\t\tReporter.log(\"I checked checkbox \");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not check checkbox "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t");
				count++;
		}catch(Exception e)
		{
			log.error("Exception occured while constructing keyword phrase:set checked checkbox $Location "+e.getMessage());
		}
	}
	// Runs for every mode, including after a logged exception, so shared state changed before the
	// failure is still saved.
	updateContext();
	}
}
