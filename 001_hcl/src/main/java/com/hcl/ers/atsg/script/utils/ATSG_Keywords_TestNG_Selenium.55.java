package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	
	/**
	 * ATSG-KEYWORD-PHRASE
	 * @category FILEUPLOAD
	 * @element all
	 * @description Use this keyword to upload a file by pasting its path into the open file dialog.
	 * @syntax upload file $sourcefilepath
	 * $sourcefilepath is the path of the file to upload
	 */
	@Given("upload file $sourcefilepath")
	@When("upload file $sourcefilepath")
	@Then("upload file $sourcefilepath")
	public void fileUpload(final String sourcefilepath){
		
		getContext();
		
		//Handling JAVA specific logic to tackle input parameters for the test step
		//To support runtime parameterization as far as possible
		// no editing needed in below block
		if(mode.equals("TAF-MODE")){
			
			try{
				//Hard codes below parameters
				//Create compilable test case code
				testStepName = "upload file "+sourcefilepath;
				testStepDesc = "upload file "+sourcefilepath;

				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                  ");

				methodDefinition.append(newLine+"                     "); 

				methodDefinition.append(newLine+"try{");
				
				methodDefinition.append(newLine+" testStepName=\"Upload file "+sourcefilepath+" \";");
				methodDefinition.append(newLine+" testStepDesc=\"Upload file "+sourcefilepath+"\";");
				testStepExpectedOutput = "Upload file "+sourcefilepath;
				testStepInput = "sourcefilepath"; 
				methodDefinition.append(newLine + " executionRemarks=\"Upload file"+sourcefilepath+"\";");
				failureReason = "";

				//Do not edit below two lines
				methodDefinition.append(newLine+" testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"Upload file" + sourcefilepath + "\";");
				
				//Get parameter values from Parameters section
				methodDefinition.append(newLine+" String sourcefilepath =util.processStringData(\""+sourcefilepath+"\");");

				methodDefinition.append(newLine+" 		    StringSelection stringSelection = new StringSelection(sourcefilepath);");
				methodDefinition.append(newLine+"			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);");
				methodDefinition.append(newLine+"			Robot robot = new Robot();");
				methodDefinition.append(newLine+"			robot.delay(500);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_ENTER);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_ENTER);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_CONTROL);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_V);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_V);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_CONTROL);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_ENTER);");
				methodDefinition.append(newLine+"			robot.delay(250);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_ENTER);");

				methodDefinition.append(newLine+" testStepObservedOutput =\"Uploaded file "+sourcefilepath+"\";");

				//Do not edit below two lines
				methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
				methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", "
				+ "\""+testStepDesc+"\", \""+testStepInput+"\", "
				+ "\""+testStepExpectedOutput+"\", testStepObservedOutput," 
				+ "testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine+"}");

				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not upload file "+sourcefilepath+"\";");
				methodDefinition.append(newLine+" failureReason=\"Exception: \" +(e.getMessage());");
				methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
				methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", "
						+ "\""+testStepDesc+"\", \""+testStepInput+"\", "
						+ "\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");


				methodDefinition.append(newLine+"}");

				methodDefinition.append(newLine+"}");            //do not edit this line
				count++;

			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: upload file $sourcefilepath "+e.getMessage());
			}
			updateContext();
		}else if(mode.equals("GENERIC-MODE")){
			
			try{
					
				//Hard codes below parameters
				//Create compilable test case code
				testStepName = "upload file "+sourcefilepath;
				testStepDesc = "upload file "+sourcefilepath;

				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				

				methodDefinition.append(newLine+"                     "); 

				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"         String sourcefilepath = null;  ");
				methodDefinition.append(newLine+"			StringSelection stringSelection = new StringSelection(sourcefilepath);");
				methodDefinition.append(newLine+"			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);");
				methodDefinition.append(newLine+"			Robot robot = new Robot();");
				methodDefinition.append(newLine+"			robot.delay(500);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_ENTER);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_ENTER);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_CONTROL);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_V);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_V);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_CONTROL);");
				methodDefinition.append(newLine+"			robot.keyPress(KeyEvent.VK_ENTER);");
				methodDefinition.append(newLine+"			robot.delay(250);");
				methodDefinition.append(newLine+"			robot.keyRelease(KeyEvent.VK_ENTER);");

				methodDefinition.append(newLine+"			Reporter.log(\"uploaded file \" + sourcefilepath);");

				
				methodDefinition.append(newLine+"}");

				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     	Assert.fail(\"uploaded file "+sourcefilepath+" due to exception: \" + e.getMessage());");				
				methodDefinition.append(newLine+"}");

				count++;

			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: upload file $sourcefilepath "+e.getMessage());
			}

		}
		updateContext();
	}

	
}
