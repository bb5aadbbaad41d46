package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword that writes Java source for a file-upload step into methodDefinition instead of running
 * it; the text written depends on mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * One phrase serves Given, When and Then; JBehave binds $sourcefilepath and $Element to the
	 * two parameters in order, so $Element arrives as id.
	 */
	@Given("upload file $sourcefilepath by clicking $Element")
	@When("upload file $sourcefilepath by clicking $Element")
	@Then("upload file $sourcefilepath by clicking $Element")

	public void fileUpload(String sourcefilepath, String id) {


		// Loads the shared generation state (mode, count, methodDefinition) that the rest of this
		// method reads and extends.
		getContext();
		
		if(mode.equals("TAF-MODE")){

			try{
				// sourcefilepath and id are pasted into generated string literals as they are, so
				// they must not contain double quotes or backslashes.
				testStepName = "upload file "+sourcefilepath+" by clicking Element"+id;
				testStepDesc="upload file "+sourcefilepath+" by clicking Element"+id;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine +"{                     ");
				methodDefinition.append(newLine +"testStepName=\"Upload file "+sourcefilepath+"by clicking"+id+" \";");
				methodDefinition.append(newLine +"testStepDesc=\"Upload file "+sourcefilepath+"by clicking "+id+"\";  ");

				testStepExpectedOutput = "Uploadfile" + sourcefilepath + "by clicking"+ id;
				methodDefinition.append(newLine + "String sourcefilepath = util.processStringData(sourcefilepath);  ");
				testStepInput = sourcefilepath;
				executionRemarks = "Upload file" + sourcefilepath+ "by clicking"+id;
				failureReason = "";
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis());");
				testStepScreenShotLabel = "Upload file" + sourcefilepath+ " by clicking"+id ;




				// The generated code refers to sourcefilepath, id, util and driver as names in the
				// generated method's own scope, so that method must declare them.
				methodDefinition.append(newLine + "WebElement element = null; ");	
				methodDefinition.append(newLine + "boolean isElementFound = true ;");
				methodDefinition.append(newLine + "Identity identity = util.getIdentity(id); ");
				methodDefinition.append(newLine + "if(identity == null) ");
				methodDefinition.append(newLine + "{ ");
				methodDefinition.append(newLine + "testStepObservedOutput= \"I could not resolve "+id+"\";");

				// Set here so the failure branch written below can embed the same text as a
				// literal.
				failureReason="I could not resolve "+id ;
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName+ "\", \"" + testStepDesc +  "\", "
						+ "\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
						+ "new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", "
						+ "\"" + failureReason + "\", \"" + testStepScreenShotLabel +  "\", testCaseScriptQualifiedName, testCaseScriptFileName, "
						+ "testCasePriority);");
				methodDefinition.append(newLine+ "return false; ");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine+ "element = findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine +"element.sendKeys(sourcefilepath);   ");
				methodDefinition.append(newLine + "testStepObservedOutput= \"upload file"+sourcefilepath+" by clicking "+id+"\";");
				methodDefinition.append(newLine+"testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName  + "\");");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName+ "\", \"" + testStepDesc +  "\", "
						+ "\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel +  "\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "return true; ");
				methodDefinition.append(newLine + "}  \t\t");
				methodDefinition.append(newLine +" catch(Exception e) {");	
				methodDefinition.append(newLine+ " testStepObservedOutput=\"I could not upload a file by clicking "+id+" due to exception: \" + e.getMessage(); ");
				methodDefinition.append(newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName  + "\"); ");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName+ "\", \"" + testStepDesc +  "\", "
						+ "\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, "
						+ "new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel +  "\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);  "); 
				methodDefinition.append(newLine +"}");
				// count advances only after every append succeeded, so step numbers stay
				// consecutive across skipped steps.
				count++;
			}
			catch(Exception e)
			{
				// A failure while building text is only logged; the step is skipped and generation
				// continues.
				log.error("Exception occured while constructing keyword phrase:upload file $sourcefilepath by clicking $Element "+e.getMessage());
			}

			



			updateContext();	
		}


		
		else if(mode.equals("GENERIC-MODE")){

			try{

				testStepName = "upload file "+sourcefilepath+" by clicking Element"+id;
				testStepDesc="upload file "+sourcefilepath+" by clicking Element"+id;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " try{");
				methodDefinition.append(newLine + "     testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "     WebElement element = null; ");	
				methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(id);");
				// TestNG Assert throws AssertionError, which the generated catch(Exception) does
				// not trap, so an unresolved id fails with this message rather than the upload
				// one.
				methodDefinition.append(newLine + "\t    Assert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine + "   element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "   element.sendKeys(sourcefilepath); ");
				methodDefinition.append(newLine + "   Reporter.log(\"upload file\" +sourcefilepath+ \"by clicking\" +id);");
				methodDefinition.append(newLine +"\t  }");	
				methodDefinition.append(newLine+ " catch(Exception e) {");
				methodDefinition.append(newLine +"     Assert.fail(\"I could not upload a file by clicking \" + id +\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+ "}");
				methodDefinition.append(newLine +"                     ");
				count++;
			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: upload file $sourcefilepath by clicking $Element "+e.getMessage());
			}




		}
		// Runs for every mode, including one that matched neither branch and appended nothing.
		updateContext(); 
	}

}
