package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step class for JBehave. Each keyword emits Java source into methodDefinition rather than driving
 * a browser itself. Only "TAF-MODE" and "GENERIC-MODE" emit anything; any other mode value adds no
 * text.
 */
@SuppressWarnings("deprecation")
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword 
{
	

	private static final Log log=LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	

	/**
	 * The same phrase is registered under Given, When and Then, so a story can use it after any of
	 * the three keywords.
	 */
	@Given(value="mouse hover over element $Location")
	@When(value="mouse hover over element $Location")
	@Then(value="mouse hover over element $Location")
	public void MovetoElement(String Location) {		
		
		// Every path, including an unrecognised mode, runs between getContext and updateContext.
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try
			{
				
				testStepName="mouse hover over element "+Location+"";			
				testStepDesc ="mouse hover over element "+Location+"";
				// With count 3 and Location "menu", this emits "//3. Test step - mouse hover over
				// element menu".
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				testStepExpectedOutput ="I performed mouse hover over "+Location+"";
				testStepInput = Location;
				executionRemarks ="Mouse hover over "+Location;
				failureReason ="";
				testStepScreenShotLabel ="Mouse hover over "+Location;		
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   WebElement element=null;") ;
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\tid=\""+Location+"\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not resolve "+Location+"\";");
				// This must be set before the next append, because its value is copied into the
				// emitted text as a literal.
				failureReason ="I could not resolve "+Location;
				// The field values are frozen into the emitted call as string literals when the
				// code is generated, not read when the test runs.
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ this.testStepName+"\", \""+ this.testStepDesc+"\", \""+this.testStepInput+"\", \""+ this.testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ this.executionRemarks +"\", \""+ this.failureReason+ "\", \""+ this.testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\t  ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+Location+"\";");
				methodDefinition.append(newLine+"         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ this.testStepName+"\");\t\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ this.testStepName+"\", \""+ this.testStepDesc+"\", \""+this.testStepInput+"\", \""+ this.testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ this.executionRemarks +"\", \""+ this.failureReason+ "\", \""+ this.testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				// This flag keeps the hover from running on a null element after the lookup has
				// already reported failure.
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t    action = new Actions(driver);");
				methodDefinition.append(newLine+"\t\t    action = action.moveToElement(element);");
				methodDefinition.append(newLine+"\t\t    action.build().perform();");
				methodDefinition.append(newLine+" \t\t\ttestStepObservedOutput =\"I performed mouse hover over element "+Location+"\" ;");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ this.testStepName+"\");\t");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ this.testStepName+"\", \""+ this.testStepDesc+"\", \""+this.testStepInput+"\", \""+ this.testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ this.executionRemarks +"\", \""+ this.testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"        }");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform mouse hover over element "+Location+"\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ this.testStepName+"\"); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ this.testStepName+"\", \""+ this.testStepDesc+"\", \""+this.testStepInput+"\", \""+ this.testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ this.executionRemarks +"\", \""+ this.failureReason+ "\", \""+ this.testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}");	
				
				// The count advances only once the whole block has been appended. If appending
				// throws, the number is reused, and any text appended before the throw stays in
				// methodDefinition.
				count++;					

			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: mouse hover over $Location "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			
			try
			{
				testStepName="mouse hover over element "+Location+"";			
				testStepDesc ="mouse hover over element "+Location+"";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tWebElement element=null; ") ;
				methodDefinition.append(newLine+"\t\tid=\""+ Location + "\";");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				// Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error.
				// The emitted catch of Exception therefore does not catch them, and the failure
				// reaches TestNG directly.
				methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				// The emitted Assert.fail ends the step, so the hover below never runs with a null
				// element.
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not find element "+Location+"\");\t");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\taction = new Actions(driver); ");
				methodDefinition.append(newLine+"\t\taction = action.moveToElement(element);");
				methodDefinition.append(newLine+"\t\taction.build().perform();");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I performed mouse hover over element "+Location+"\");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				// id is concatenated at run time from the emitted variable, not from the
				// generation-time Location.
				methodDefinition.append(newLine+"     Assert.fail(\"I could not perform mouse hover over element \"+id+\" due to exception \" + e.getMessage());");		
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;					

			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: mouse hover over $Location "+e.getMessage());
			}		
		}

		updateContext();
	}
	
	@Given(value="go to parent")
	@When(value="go to parent")
	@Then(value="go to parent")
	public void gotoParent() 
	{
		
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try
			{
				testStepName="go to parent";			
				testStepDesc ="go to parent";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"Go to parent  \";");
				methodDefinition.append(newLine+"\ttestStepDesc=\"Go to parent  \"; ");
				testStepExpectedOutput = "Go to parent performed";
				// Concatenating null into the emitted literal produces the four-character string
				// "null" as the step input.
				testStepInput = null;
				testStepExpectedOutput = "Go to parent performed";
				executionRemarks = "Go to parent";
				failureReason = "";
				testStepScreenShotLabel ="Go to parent";		
				methodDefinition.append(newLine+"     testStepStartTime = new Date(System.currentTimeMillis());"); 
				// defaultContent returns to the top-level document, not one frame up, so from
				// nested frames it leaves all of them.
				methodDefinition.append(newLine+"\t  driver.switchTo().defaultContent();");
				methodDefinition.append(newLine+"     testStepObservedOutput=\"go to parent performed \";");
				methodDefinition.append(newLine+"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ this.testStepName+"\");\t");
				methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ this.testStepName+"\", \""+ this.testStepDesc+"\", \""+this.testStepInput+"\", \""+ this.testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ this.executionRemarks +"\", \""+ this.testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"   ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform go to parent\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ this.testStepName+"\"); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ this.testStepName+"\", \""+ this.testStepDesc+"\", \""+this.testStepInput+"\", \""+ this.testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ this.executionRemarks +"\", \""+ this.failureReason+ "\", \""+ this.testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}");	
				
				count++;					

			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: go to parent "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			
			try
			{
				testStepName="go to parent";			
				testStepDesc ="go to parent";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				// As in TAF mode, this returns to the top-level document, not to the immediate
				// parent frame.
				methodDefinition.append(newLine+"   driver.switchTo().defaultContent();");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I performed go to parent\");");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not perform go to parent\" + e.getMessage());");		
				methodDefinition.append(newLine+"}");
				
				count++;					

			}
			catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: go to parent "+e.getMessage());
			}		
		}

		updateContext();
	}

}
