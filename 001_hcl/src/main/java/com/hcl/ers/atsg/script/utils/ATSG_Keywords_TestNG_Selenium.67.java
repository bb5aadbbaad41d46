package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step keyword that writes Java source for a "select list" test step into the shared
 * methodDefinition instead of acting on a browser itself.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{

	private static final Log log=LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	

	@Given("select list $Location")
	@When("select list $Location")
	@Then("select list $Location")
	public void selectList(String Location)
	{
		getContext();		
		// Generated code is appended to methodDefinition as source text, so the brace order of the
		// appends must match exactly. Location is placed inside Java string literals without
		// escaping, so a Location with a double quote or backslash makes the generated source
		// uncompilable.
		if(mode.equals("TAF-MODE"))
		{
			try 
			{
				testStepName = "select list "+Location;
				testStepDesc = "select List "+Location;
				methodDefinition.append(newLine
						+ "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+ "{ ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"		testStepName=\"Select list "+Location+" \";");
				methodDefinition.append(newLine+"		testStepDesc=\"Select list "+Location+"\"; ");
				// These generator-time values are spliced into each assertStep call as literals.
				// testStepObservedOutput and testStepScreenShotPath stay variables of the
				// generated code.
				testStepExpectedOutput = "Selected list "+ Location; 
				testStepInput = Location;
				executionRemarks = "Select list "+ Location; 
				failureReason = "";
				methodDefinition.append(newLine+"		testStepScreenShotLabel=\"Select list "+Location+"\"; ");
				methodDefinition.append(newLine+ "		WebElement listButton;");
				methodDefinition.append(newLine+ "	    Location= \"\";");
				methodDefinition.append(newLine+ "  		boolean isElementFound = true ;");
				methodDefinition.append(newLine+ "		try {");
				methodDefinition.append(newLine+ "			Identity identity = util.getIdentity(\""+Location+"\");");
				methodDefinition.append(newLine + "			if(identity == null){");
				methodDefinition.append(newLine + " 			testStepObservedOutput =\"I could not resolve "+ Location +"\";");
				// Set before the next append so the unresolved-identity report embeds this text as
				// a literal.
				failureReason = "I could not resolve "+ Location;
				methodDefinition.append(newLine
						+ "		   		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+ "		  } else {");
				// The generated loop tries the lookup and click up to three times. A
				// StaleElementReferenceException is caught inside the loop, so the next attempt
				// looks the element up again, and a successful click breaks out.
				methodDefinition.append(newLine+ "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+ "\t\t  \ttry{");
				methodDefinition.append(newLine+ "\t\t  \tif(identity != null){");
				methodDefinition.append(newLine+ "\t\t\t\tlistButton =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+ "\t\t\t\tif(listButton != null){");
				methodDefinition.append(newLine+ "\t\tif(isElementFound){");
				methodDefinition.append(newLine+ "					Actions action = new Actions(driver);");
				methodDefinition.append(newLine+ "					action = action.moveToElement(listButton).click();");
				methodDefinition.append(newLine+ "					action.build().perform();");
				methodDefinition.append(newLine+ "\t      \t \t\tThread.sleep(1000); ");
				methodDefinition.append(newLine+ "					break;");
				methodDefinition.append(newLine+ "				}");
				methodDefinition.append(newLine+ "\t      \t } ");
				methodDefinition.append(newLine+ "\t      } ");
				methodDefinition.append(newLine+ "\t     }catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+ "\t        e.printStackTrace();   ");
				methodDefinition.append(newLine + " 			testStepObservedOutput =\"Stale Element Occurred "+ Location +"\";");
				methodDefinition.append(newLine+ "\t        failureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine
						+ "\t        ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "\t       } ");
				methodDefinition.append(newLine+ "\t      }\t ");
				
				methodDefinition.append(newLine + " 			testStepObservedOutput =\"Selected the list "+ Location +"\";");
				
				// The screenshot is taken after the retry loop and before the passing assertStep,
				// so the report carries the post-click state.
				methodDefinition.append(newLine+ "\t        testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t ");
				methodDefinition.append(newLine
						+ "\t        ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" 
						+ testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "\t      \t } ");
				methodDefinition
				.append(newLine
						+ "			}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + " 				 testStepObservedOutput =\"NoSuchElementException "+ Location +"\";");
				methodDefinition
				.append(newLine
						+ "\t       \t\t failureReason=\"NoSuchElementException : \" + e.getMessage();");
				methodDefinition.append(newLine +"\t             ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition
				.append(newLine + "         		 isElementFound=false;");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "  }catch(Exception e){");
				methodDefinition.append(newLine + " 			testStepObservedOutput =\"Exception Occurred "+ Location +"\";");
				methodDefinition
						.append(newLine
								+ "\t       failureReason=\"I could not find element "
								+ Location
								+ " due to exception: : \" + e.getMessage();");
				methodDefinition.append(newLine
						+ "\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \""
						+ testStepInput + "\", \"" + testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine + "}");
				// Closes the bare block that scopes listButton, identity and isElementFound, so
				// several steps in one generated method can declare the same names.
				methodDefinition.append(newLine + " } ");
				

				// The step number advances only after every append succeeds. If generation throws,
				// count is unchanged but methodDefinition may already hold part of this step.
				count++;

			} catch (Exception e) {
				// A generation error is only logged; the step is left unnumbered and the keyword
				// returns normally.
				log.error("Exception occured while constructing keyword phrase:select list $Location "
						+ e.getMessage());
			}
			
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			
			try{
				testStepName = "select list "+Location;
				testStepDesc = "select List "+Location;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				// This mode reports through TestNG Assert and Reporter instead of ConsoleWriter,
				// and the outer try alone scopes the step's variables.
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "			WebElement listButton;");
				methodDefinition.append(newLine + "		try {");
				methodDefinition.append(newLine + "			Identity identity = util.getIdentity(\""+Location+"\");");
				methodDefinition.append(newLine + "		  if(identity == null){");
				// A null identity makes assertNotNull throw, so the generated loop never runs with
				// a null identity.
				methodDefinition.append(newLine + "			Assert.assertNotNull(identity,\"Could not resolve: "+Location+"\");");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{");
				methodDefinition.append(newLine + "\t\t  if(identity != null){");
				methodDefinition.append(newLine + "			listButton =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\t \t\tif(listButton != null){");
				methodDefinition.append(newLine + "					Actions action = new Actions(driver);");
				methodDefinition.append(newLine + "					action = action.moveToElement(listButton).click();");
				methodDefinition.append(newLine + "					action.build().perform();");
				methodDefinition.append(newLine + "\t       \t\t\tThread.sleep(1000); ");
				methodDefinition.append(newLine + "					break;");
				methodDefinition.append(newLine + "					}");
				methodDefinition.append(newLine + "\t\t }");
				methodDefinition.append(newLine + "\t     }catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine + "\t       e.printStackTrace();   ");
				// Assert.fail throws AssertionError, which the generated catch(Exception) blocks
				// do not intercept. So in this mode a stale element fails the step on its first
				// occurrence rather than retrying.
				methodDefinition.append(newLine + "\t       Assert.fail(\"Stale Element Exception: "+Location+" \");");
				methodDefinition.append(newLine + "\t       \t}    ");
				methodDefinition.append(newLine + "\t      }\t ");
				methodDefinition.append(newLine + "			Reporter.log(\"Selected List "+Location+"\");");
				methodDefinition.append(newLine + "			}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "     	Assert.fail(\"I could not find element " + Location +  " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "catch(Exception e){");
				methodDefinition.append(newLine + "     	Assert.fail(\"I could not Select List " + Location +  " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");


				   
			count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:select list $Location "
						+ e.getMessage());
			}
	}
	// Runs after either branch, and also when mode matches neither, so the context is written back
	// in every case.
	updateContext();
}
	




}
