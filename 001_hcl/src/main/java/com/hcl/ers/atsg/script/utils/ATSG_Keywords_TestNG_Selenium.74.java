package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword does not act on a browser itself; it appends Java source text for one test step to
 * methodDefinition. The same phrase is bound to Given, When and Then so it matches in any story
 * position.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	
	@Given("verify element $element is editable by $attribute and $value")
	@When("verify element $element is editable by $attribute and $value")
	@Then("verify element $element is editable by $attribute and $value")
	public void isEditable(String element,String attribute,String value){
		
		// Loads the shared generator state (mode, count, methodDefinition and step fields) before
		// any text is appended; updateContext at the end writes it back.
		this.getContext();
		
		// A null mode throws here, outside the try, so updateContext is skipped. A mode other than
		// the two handled appends nothing but still reaches updateContext.
		if(mode.equals("TAF-MODE")){
			//Integration of keyword with framework
		try
		{
			// Step Parameters, Description Constuction
			testStepName = "verify whether element "+element+" is editable by attribute and "+value ;
			testStepDesc = "verify whether element "+element+" is editable by attribute and "+value;
			methodDefinition.append(newLine+ "//"+count+". Test step - "+testStepName);
			//Main Method Definition
			methodDefinition.append(newLine+" {   ");
			methodDefinition.append(newLine+" testStepName=\"Verify element "+element+" is editable by attribute and "+value+" \";");
			methodDefinition.append(newLine+" testStepDesc=\"Verify element "+element+" is editable by attribute and "+value+"\" ;");
			// Fields assigned directly here are fixed at generation time and embedded as literals.
			// Fields assigned inside appended strings, such as testStepStartTime, are evaluated
			// only when the generated script runs.
			testStepExpectedOutput= "Verification of whether element "+element+" is editable by attribute and "+value+" succeeded";
			methodDefinition.append(newLine+" String attrtype = util.processStringData(attribute);");
			methodDefinition.append(newLine+" String elementvalue = processStringData(value);");
			methodDefinition.append(newLine+" executionRemarks=\"Verify element "+element+" is editable by attribute and "+value+"\"; ");
			// Reset so a value from the previous step is not embedded in this step's assertStep
			// calls.
			failureReason="";
			testStepInput = element;
			methodDefinition.append(newLine+" testStepStartTime = new Date(System.currentTimeMillis());                 ");
			methodDefinition.append(newLine+" testStepScreenShotLabel=\"Verify element "+element+" is editable by attribute and "+value+"\" ; ");
			//Variable Declarations
			methodDefinition.append(newLine+" WebElement source_element;  ");
			methodDefinition.append(newLine+" boolean isElementFound = true ;");
			//Method Core Logic
			methodDefinition.append(newLine+" boolean isElementFound = true ;");
			methodDefinition.append(newLine+" {   ");
			methodDefinition.append(newLine+"\t\ttry{");
			methodDefinition.append(newLine+"\t\t\tIdentity identity = getIdentity(element);");
			methodDefinition.append(newLine+"\t\t\tif(identity==null){");
				methodDefinition.append(newLine +" \t\t\ttestStepObservedOutput =\"I could not resolve "+element+"\";");
				// This runs on every TAF-MODE generation, not only when the generated identity
				// check fails, so every later assertStep literal in this step carries this reason.
				failureReason="I could not resolve "+element;
				methodDefinition.append(newLine +"\t\t  \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine +"\t\t  source_element =  findElement(identity.IdentifierType, identity.Identifier);");	
			methodDefinition.append(newLine+"\t\tif(isElementFound){");
			// In the generated check, a null element yields false without calling getAttribute.
			// The comparison ignores case: an attribute value "TRUE" matches a value of "true".
			methodDefinition.append(newLine+"         boolean isEditable = ((source_element != null) && (source_element.getAttribute(attrtype).equalsIgnoreCase(elementvalue))); ");
			methodDefinition.append(newLine+"         if(isEditable){");
			methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput=\"The element "+element+" is Editable by "+attribute+"and "+value+"\" ;");
			methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"else{");
			methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput=\"The element "+element+" is NonEditable by "+attribute+"and "+value+"\" ;");
			methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");		
			methodDefinition.append(newLine+"        \t}");
			methodDefinition.append(newLine+"        }");
			methodDefinition.append(newLine+"\t}catch(NoSuchElementException e){");
			methodDefinition.append(newLine +"\t  testStepObservedOutput =\"I could not find element "+element+"\";");
			methodDefinition.append(newLine +"     failureReason=\"Exception: \" + e.getMessage();\t\t");
			methodDefinition.append(newLine +"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
			methodDefinition.append(newLine +"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");		
			methodDefinition.append(newLine+"\tcatch(Exception e){");
			methodDefinition.append(newLine+"\t\t  testStepObservedOutput=\"I could not verify whether element "+element+" is editable by attribute and "+value+"\";");
			methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"         failureReason=\"Exception: \" + (e.getMessage());  ");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"                  ");
			
			
			// Count advances only after the whole block is appended. If an exception interrupts
			// the block, the text already appended stays in methodDefinition and the next step
			// reuses the same number.
			count = count + 1;
			
			
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:verify element $element is editable by $attribute and $value "+e.getMessage());
			}
			
		}else if(mode.equals("GENERIC-MODE")){
			//Demo mode for keywords
		
		try
		{
			// Step Parameters, Description Constuction
			testStepName = "verify whether element "+element+" is editable by attribute and "+value;
			testStepDesc = "verify whether element "+element+" is editable by attribute and "+value;
			// Step numbers in the generated comments come from count, for example "//3. Test step
			// - ...".
			methodDefinition.append(newLine+ "//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			//Main Method Definition
			methodDefinition.append(newLine+" {   ");
			// GENERIC-MODE output reports through TestNG Reporter and Assert instead of
			// ConsoleWriter, so a failed check ends the generated test at that point.
			methodDefinition.append(newLine+" WebElement source_element;  ");
			methodDefinition.append(newLine+" String attrtype = null;  ");
			methodDefinition.append(newLine+" String elementvalue = null;   ");
			methodDefinition.append(newLine+" {   ");
			methodDefinition.append(newLine+"\t\ttry{");
			methodDefinition.append(newLine+"\t\t\tattrtype = util.processStringData(attribute);");
			methodDefinition.append(newLine+"\t\t\telementvalue = processStringData(value);");
			methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
			methodDefinition.append(newLine+"\t    \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
			methodDefinition.append(newLine +"\t\t\tsource_element =  findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"\t\t\tboolean isEditable = ((source_element != null) && (source_element.getAttribute(attrtype).equalsIgnoreCase(elementvalue)));");
			methodDefinition.append(newLine+"\t\t\tif(isEditable)");
			methodDefinition.append(newLine+"\t\t \t{");
			methodDefinition.append(newLine+"\t\t\t\tReporter.log(\"The element \" + element + \" is Editable by \" + attribute + \"and \" + value ;)");
			methodDefinition.append(newLine+"\t\t    };");
			methodDefinition.append(newLine+"\t\t\telse{");
			methodDefinition.append(newLine+"\t\t  \t\tAssert.fail(\"The element \" + element + \" is NonEditable by \" + attribute + \"and \" + value ;)");
			methodDefinition.append(newLine+"\t\t\t}");
			methodDefinition.append(newLine+"\t}catch(NoSuchElementException e){");
			methodDefinition.append(newLine+"     \tAssert.fail(\"I could not find element\" + element + e.getMessage());");
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+"     \tAssert.fail(\"I could not verify whether element \" + element + \" is editable by attribute and \" + value + e.getMessage();");
			methodDefinition.append(newLine+"}");		
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"                  ");
			
		    count = count + 1;
			
		}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase:verify cookie $testname is $testvalue "+e.getMessage());
		}
		}
		
		// Runs after either mode, including when building failed and the exception was only
		// logged, so the state saved is whatever was appended before the failure.
		updateContext();
		}
	
	@Given("Launch command $command and provide $cmdline_arguments")
	@When("Launch command $command and provide $cmdline_arguments")
	@Then("Launch command $command and provide $cmdline_arguments")
	public void launchCmdProcess(String command,String arguments){
		
		this.getContext();
		
		if(mode.equals("TAF-MODE")){
			//Integration of keyword with framework
		try
		{
			// Step Parameters, Description Constuction

			testStepName = "Launch command "+command+" and provide"+arguments;
			testStepDesc = "Launch command "+command+" and provide"+arguments;
			methodDefinition.append(newLine+ "//"+count+". Test step - "+testStepName);
		
		    //Main Method Definition
			methodDefinition.append(newLine+" {   ");
			testStepExpectedOutput="Launched command "+command+" and provided"+arguments+" succeesfully";
			executionRemarks= "Launch command "+command+" and provide"+arguments;
			failureReason="";
			// Only the command is recorded as step input; arguments appear only in messages.
			testStepInput = command;
			methodDefinition.append(newLine+" testStepStartTime = new Date(System.currentTimeMillis());                 ");
			// Here command and arguments are identifiers inside the generated source, not values
			// spliced in at generation time.
			methodDefinition.append(newLine+" testStepScreenShotLabel=\"Launch command \" +command + \" and provide\" +arguments; ");
			//Method Step Logic
			methodDefinition.append(newLine+" Process process ;  ");
			// Only the command is appended to the batch file path; arguments never reach the
			// process. With "start", cmd.exe returns once the batch is launched, so waitFor does
			// not wait for the batch to finish.
			methodDefinition.append(newLine+" process =Runtime.getRuntime().exec(\"cmd.exe /c start D:/Test.bat \"+command); ");		
			methodDefinition.append(newLine+" process.waitFor();   ");
			methodDefinition.append(newLine+" testStepObservedOutput =\"I launched command "+command+" and provided commandline_argument "+arguments+"\";");
			methodDefinition.append(newLine+"\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");	
			methodDefinition.append(newLine+"\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	

			methodDefinition.append(newLine+"\t}catch(Exception e){");
			methodDefinition.append(newLine+"     testStepObservedOutput=\"I could not launch command prompt due to:\" + e.getMessage(); "); 	
			methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
			methodDefinition.append(newLine+"     failureReason=\"Exception: \" + (e.getMessage());  ");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"                  ");
			
			count = count + 1;
					
			
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:verify element $element is editable by $attribute and $value "+e.getMessage());
			}
			
		}else if(mode.equals("GENERIC-MODE")){
			//Demo mode for keywords
		
		try
		{
			// Step Parameters, Description Construction

			testStepName = "Launch command $command and provide $cmdline_arguments";
			testStepDesc = "Launch command $command and provide $cmdline_arguments";
					
				
			methodDefinition.append(newLine+ "//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			//Main Method Definition
			methodDefinition.append(newLine+" {   ");
			//Method Step Logic
			methodDefinition.append(newLine+" Process process ;  ");
			// Same launch as the TAF-MODE text: the arguments are not passed to the process here
			// either.
			methodDefinition.append(newLine+" process =Runtime.getRuntime().exec(\"cmd.exe /c start D:/Test.bat \"+command);  ");		
			methodDefinition.append(newLine+" process.waitFor();  ");
			methodDefinition.append(newLine+" Reporter.log(\"I launched command \" + command + \" and provided commandline_argument \" + arguments;)");
			methodDefinition.append(newLine+" }catch(Exception e){");
			methodDefinition.append(newLine+"    Assert.fail(\"I could not launch command prompt due to:\" + e.getMessage();");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"                  ");

		    count = count + 1;
					
			
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:verify cookie $testname is $testvalue "+e.getMessage());
			}
		}
		
		updateContext();
		}

	
}
