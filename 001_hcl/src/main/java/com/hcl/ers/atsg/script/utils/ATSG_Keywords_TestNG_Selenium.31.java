package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose methods emit Java source text into the shared method body rather than
 * acting on a browser themselves.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{

	private static final Log  log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
		
	/**
	 * Generates the script step that deselects a list item by its index.
	 * 
	 * @param Llistitem 
	 * 			- index of the item to deselect
	 * @param Llist 
	 * 			- name of the list element
	 * 
	 */
	@Given("deselect item by index $Llistitem from $Llist")
	@When("deselect item by index $Llistitem from $Llist")
	@Then("deselect item by index $Llistitem from $Llist")
	public void goTodeListbyindex(String Llistitem, String Llist)
	{
		// Must run first so mode, count and methodDefinition reflect earlier steps; updateContext
		// at the end writes them back for the next step.
		getContext();
		// mode must be non-null. Any value other than the two known modes appends nothing and
		// leaves count unchanged.
		if(mode.equals("TAF-MODE")){
			try
			{
				testStepName = "deselect item by index "+Llistitem+" from "+Llist;
				testStepDesc = "deselect item by index "+Llistitem+" from "+Llist;
				// Each step is emitted as its own braced block, so locals like Llist, Llistitem
				// and identity can be redeclared by later steps without clashing.
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{                    ");
				methodDefinition.append(newLine+"String Llist =null; ");
				methodDefinition.append(newLine+"int Llistitem=0; ");
				methodDefinition.append(newLine+"testStepName=\"Deselect item by index "+Llistitem+" from "+Llist+" \";");
				methodDefinition.append(newLine+"testStepDesc=\"Deselect item by index "+Llistitem+" from "+Llist+"\"; ");
				testStepExpectedOutput="Deselectitem  by index "+Llistitem+" from "+Llist;
				// The phrase values are baked in as string literals and only converted when the
				// generated script runs. A value containing a double quote would break the emitted
				// source.
				methodDefinition.append(newLine+"Llistitem= util.processIntData(\""+Llistitem+"\");");
				methodDefinition.append(newLine+"Llist= util.processStringData(\""+Llist+"\");");
				// This records the raw phrase text, not the integer the script resolves at run
				// time.
				testStepInput = String.valueOf(Llistitem);
				executionRemarks = "Deselect item  at index "+Llistitem+" from "+Llist;
				failureReason = "";
				methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis()); ");
				testStepScreenShotLabel = "Deselect item  at index "+Llistitem+" from "+Llist;
				
				methodDefinition.append(newLine+"WebElement listElement; ");
				methodDefinition.append(newLine+"boolean isElementFound = true ;");											
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" Identity identity = util.getIdentity(\""+ Llist+"\");");
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+Llist+"\";");
				failureReason ="I could not resolve "+Llist;
				// In TAF mode failures are reported through assertStep with false instead of
				// throwing, so the generated script carries on to later steps.
				methodDefinition.append(newLine+" \t     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\t  listElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"         Select list=new Select(listElement);");
				// Select.deselectByIndex is zero-based and throws on a list that is not
				// multi-select. That lands in the generic Exception handler emitted below.
				methodDefinition.append(newLine+"         list.deselectByIndex(Llistitem);");
				methodDefinition.append(newLine+" \t\t  testStepObservedOutput =\"Deselected item at index "+Llistitem+" from "+Llist+"\";");
				methodDefinition.append(newLine+"\t\t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not find element "+Llist+"\";");
				methodDefinition.append(newLine+" \t\tfailureReason=\"NoSuchElementException: \" + (e.getMessage());");
				methodDefinition.append(newLine+" \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+" \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"       isElementFound=false;");
				methodDefinition.append(newLine+"\t\t}");
				// This catches anything not handled above, including a failure in processIntData
				// before any element lookup.
				methodDefinition.append(newLine+"\t}catch(Exception e){");
				methodDefinition.append(newLine+" \te.printStackTrace();");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not deselect item "+Llistitem+" by index from"+Llist+"\";");
				methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"  } ");
				methodDefinition.append(newLine+"                     ");
		        //increment the step count
				count++;						

			}
			catch(Exception e)
			{	
				// The placeholders in this message are literal text; the actual values are not
				// included.
				log.error("Exception occured while constructing keyword phrase: deselect item by index $Llistitem from $Llist "+e.getMessage());
			}

		}else if (mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "deselect item by index "+Llistitem+" from "+Llist;
				testStepDesc = "deselect item by index "+Llistitem+" from "+Llist;
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"{");
				// Declared outside the inner try so the outer catch message can print it. It still
				// reads 0 if processIntData failed.
				methodDefinition.append(newLine+"int Llistitem=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tWebElement listElement; ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tLlistitem= util.processIntData(\""+Llistitem+"\");");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+ Llist+"\");");
				// Assert failures throw AssertionError, which is not an Exception, so neither
				// generated catch block intercepts them and the TestNG test fails directly.
				methodDefinition.append(newLine+"         Assert.assertNotNull(identity,\"Could not resolve: "+ Llist+"\");");
				methodDefinition.append(newLine+"\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"         Select list=new Select(listElement);");
				methodDefinition.append(newLine+"         list.deselectByIndex(Llistitem);");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"deselected item \"+Llistitem+\" by index from " + Llist+ " Performed\");\t");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				// Llistitem here is concatenated at run time, so the message shows the resolved
				// integer rather than the phrase text.
				methodDefinition.append(newLine+"   Assert.fail(\"I could not deselect item \"+Llistitem+\" by index from "+Llist+"\"+e.getMessage());\t");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
		        //increment the step count
				count++;						
			}
			catch(Exception e)
			{	
				log.error("Exception occured while constructing keyword phrase: deselect item by index $Llistitem from $Llist "+e.getMessage());
			}
		}
		//Update the context
		updateContext();		
	}	
}
