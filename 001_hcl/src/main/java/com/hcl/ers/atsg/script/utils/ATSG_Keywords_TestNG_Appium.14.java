package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Class contains methods corresponding to the Keywords specific to Appium
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	
	/**
	 * The same phrase is bound to Given, When and Then, so a story can use it under any keyword.
	 * JBehave passes the text in place of $location.
	 */
	@Given("read value from field $location")
	@When("read value from field $location")
	@Then("read value from field $location")
	public void readTextValue(String location){
	    getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode appends nothing, but the
		// context is still loaded and stored back.
		if(mode.equals("TAF-MODE")){
			try{
				testStepName = "read value from field "+location;
				testStepDesc = "read value from field "+location;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"read value from field "+location+" \";                   ");
				methodDefinition.append(newLine+"\ttestStepDesc=\"read value from field "+location+" \" ;");
				
				// These values are copied into the generated assertStep calls as literals. They
				// are fixed when the code is generated, not when the test runs.
				testStepExpectedOutput=  "read value from field "+location+" performed ";
				testStepInput = " "+location;
				executionRemarks = "read value from field "+location+" ";
				failureReason =" ";
				testStepScreenShotLabel = "read value from field "+location+" ";

				// The generated step records its start time here. Each assertStep call takes its
				// own end time.
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"\tMobileElement element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				// This inner try catches only NoSuchElementException. Any other exception falls
				// through to the outer catch emitted further down.
				methodDefinition.append(newLine+"\ttry{");
				// location goes into generated string literals exactly as given. It must not
				// contain a double quote or a backslash, or the generated source will not compile.
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(\""+location+"\");");
				
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput = \"I could not resolve \" + element; ");
				// This must be set before the next line, because its value is copied into the
				// generated assertStep call as a fixed literal.
				failureReason = "I could not resolve "+location;
				methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks + "\", \""+failureReason+"\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+" } else {");
				methodDefinition.append(newLine+" if(isElementFound){");				
				methodDefinition.append(newLine+"\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"     String valuee=null;  ");
				methodDefinition.append(newLine+"     if(valuee == null){");
				methodDefinition.append(newLine+"\t\t");
				methodDefinition.append(newLine+"\t\t\tvaluee=element.getText();");
				methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput = \"erformed read value from field "+location+". Success \";");
				methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				// An empty literal is passed as the failure reason when the step passes.
				methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element \" + id;");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e){");
				methodDefinition.append(newLine+" \ttestStepObservedOutput = \"Could not read from field "+location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				// count numbers the step comments in the generated code. It only advances when
				// every append succeeded. After an exception, partial text may remain in
				// methodDefinition and the number is reused.
				count++;
		}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:read value from field $location "+e.getMessage());
		}
	}
	else if(mode.equals("GENERIC-MODE")){
		//Code that will be written on updating .java file for Generic script
		try{
			testStepName = "read value from field "+location;
			testStepDesc = "read value from field "+location;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"try{");
			
			methodDefinition.append(newLine+"\t\tMobileElement element=null;");
			methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(\""+location+"\");");
			
			// Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error and not
			// an Exception. The generated catch(Exception) below never catches them, so the test
			// fails.
			methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+location+"\");");
			methodDefinition.append(newLine+"\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"     String valuee=null;  ");
			methodDefinition.append(newLine+"\t\ttry{");
			methodDefinition.append(newLine+"     if(valuee == null)");
			methodDefinition.append(newLine+"\t\t{");
			methodDefinition.append(newLine+"\t\tvaluee=element.getText();");
			methodDefinition.append(newLine+"\t\tReporter.log(\"I have performed read value from field "+location+" performed succcessfully \" + valuee);");
			methodDefinition.append(newLine+"\t\t}");
			methodDefinition.append(newLine+"\t\t}");
			
			methodDefinition.append(newLine+"catch(NoSuchElementException e){");
			methodDefinition.append(newLine+"     Assert.fail(\"Could not read from field "+location+" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"catch(Exception e){");
			methodDefinition.append(newLine+"     Assert.fail(\"Could not read from field "+location+" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			count++;
		}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:read value from field $location "+e.getMessage());
		}
		
	}
	// This runs in every mode, including after a logged exception, so generated text and the
	// counter are always written back.
	updateContext();
	}
}
