package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that do not drive the browser themselves. Each step appends Java source for one
 * test step to methodDefinition, and mode picks the style of that source: ConsoleWriter reporting
 * or TestNG assertions.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{
	private final static Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * The same phrase is bound to Given, When and Then so that the step can stand at any position
	 * in a story.
	 */
	@Given("verify text of $id is $textvalue using $option comparison")
	@When("verify text of $id is $textvalue using $option comparison")
	@Then("verify text of $id is $textvalue using $option comparison")
	public void verifyValueEqual(String id , String textvalue , String option)
	{
		// This must run before mode, methodDefinition and count are read. updateContext at the end
		// runs on every path, including a mode that matches neither branch.
		getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" generate anything; any other mode appends nothing and
		// leaves count unchanged.
		if(mode.equals("TAF-MODE"))
		{	try{						
			testStepName = "verify text of "+id+" is "+textvalue+" using "+option+" comparison";			
			testStepDesc = "verify text of "+id+" is "+textvalue+" using "+option+" comparison";
			methodDefinition.append(newLine+"//"+count+". Test step - " + testStepName);
			methodDefinition.append(newLine+"  ");
			// Each step is wrapped in its own braces so that textvalue, option and element can be
			// declared again by the next step in the same generated method.
			methodDefinition.append(newLine+"{  ");
			// The raw phrase values are embedded as string literals; processStringData below
			// resolves them when the generated script runs, not now.
			methodDefinition.append(newLine+"String textvalue = "+"\""+textvalue+"\""+"; ");
			methodDefinition.append(newLine+"String option = "+"\""+option+"\""+"; ");
			methodDefinition.append(newLine+"try{       ");
			
			// Step details recorded by the generated script for reporting
			methodDefinition.append(newLine+"testStepName="+"\""+"Verify text of "+id+" is "+textvalue+" using "+option+" comparison "+"\""+";");
	    	methodDefinition.append(newLine+"testStepDesc="+"\""+"Verify text of "+id+" is "+textvalue+" using "+option+" comparison"+"\""+"; ");
			testStepExpectedOutput=new StringBuilder("Verificationof whether text of ").append(id).append(" is ").append(textvalue).append(" using ").append(option).append(" comparison ").append(" succeeded").toString();
			methodDefinition.append(newLine+"textvalue = util.processStringData(\""+textvalue+"\");");			
			methodDefinition.append(newLine+"option =util.processStringData(\""+option+"\") ;");			
			// This is the unprocessed phrase value, so reports show what the story wrote rather
			// than the resolved data.
			testStepInput = textvalue;
			executionRemarks=new StringBuilder("Verify text of ").append(id).append(" using ").append(option).append("comparison").toString();
			failureReason ="";
			// The start time is taken inside the generated script, so the reported duration covers
			// execution, not generation.
			methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis()); ");
			testStepScreenShotLabel = "Verify text of "+id+" using "+option+"comparison";
			
			methodDefinition.append(newLine+"WebElement element = null;");			
			methodDefinition.append(newLine+"boolean isElementFound = true ;");
			methodDefinition.append(newLine+"try{");
			// id is assigned here but not declared in this block, so the enclosing generated
			// method must already declare it.
			methodDefinition.append(newLine+"  id = \""+id+"\";         ");
			methodDefinition.append(newLine+"  Identity identity = util.getIdentity(id);");
			// When the identity cannot be resolved, a single failed step is reported and the else
			// branch skips the lookup entirely.
			methodDefinition.append(newLine+" if(identity == null){");
			methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+id+"\";");
			// This is computed at generation time and embedded as literal text. Every later
			// assertStep call in this block that embeds failureReason carries this same string.
			failureReason = new StringBuilder("I could not resolve ").append(id).toString();
			methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
			testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+
					",testStepScreenShotPath,false"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \"" +failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			
			methodDefinition.append(newLine+"   } else { ");			
			methodDefinition.append(newLine+"   if (isElementFound) {");			
			// Only "case-sensitive" and "case-insensitive" are recognised, ignoring case. Any
			// other option makes the generated step neither compare nor report.
			methodDefinition.append(newLine+"   if(option.equalsIgnoreCase(\"case-sensitive\"))");
			methodDefinition.append(newLine+"     {");	
			methodDefinition.append(newLine+"       \t element =  util.findElement(identity.IdentifierType, identity.Identifier);");	
			// The value attribute covers input fields. When it is null, the element's visible text
			// is compared instead.
			methodDefinition.append(newLine+"       \t String actual_value=element.getAttribute(\"value\");");
			methodDefinition.append(newLine+"\t\tif(isElementFound){");
			methodDefinition.append(newLine+"       \t if(actual_value == null)");
			methodDefinition.append(newLine+"\t\t  \t {");
			methodDefinition.append(newLine+"      \t \tactual_value=element.getText();");
			methodDefinition.append(newLine+"   \t  \t }");
			methodDefinition.append(newLine+"          if(actual_value.equals(textvalue))");	
			methodDefinition.append(newLine+"         \t {");	
			
			methodDefinition.append(newLine+" \t\t\t\t\ttestStepObservedOutput =\"Verification of whether text of "+id+" is "+textvalue+" using "+option+" comparison succeeded\";");	
			methodDefinition.append(newLine+"\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine+"\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
					testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+
							",testStepScreenShotPath,true"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"         \t }");	
			methodDefinition.append(newLine+"\t         else "); 
			methodDefinition.append(newLine+"\t         {");
					 
		   methodDefinition.append(newLine+" \t\t\t\ttestStepObservedOutput =\"Verification of whether text of "+id+" is "+textvalue+" using "+option+" comparison failed\";");
		   methodDefinition.append(newLine+"\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
		   methodDefinition.append(newLine+"\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
					testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+
							",testStepScreenShotPath,false"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			
			methodDefinition.append(newLine+"\t         }");
			methodDefinition.append(newLine+"       }");	
			methodDefinition.append(newLine+"       }");
			methodDefinition.append(newLine+"   else if(option.equalsIgnoreCase(\"case-insensitive\"))");
			methodDefinition.append(newLine+"       {");	
			methodDefinition.append(newLine+"          element =  util.findElement(identity.IdentifierType, identity.Identifier);");	
			methodDefinition.append(newLine+"          String actual_value=element.getAttribute(\"value\");");	
			methodDefinition.append(newLine+"       \t if(actual_value == null)");
			methodDefinition.append(newLine+"\t\t  \t {");
			methodDefinition.append(newLine+"      \t \tactual_value=element.getText();");
			methodDefinition.append(newLine+"   \t  \t }");
			methodDefinition.append(newLine+"          if(actual_value.equalsIgnoreCase(textvalue))");
			methodDefinition.append(newLine+"            {");

			methodDefinition.append(newLine+" \t\t\t\t\ttestStepObservedOutput =\"Verification of whether text of "+id+" is "+textvalue+" using "+option+" comparison succeeded\";");	
			methodDefinition.append(newLine+"\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine+"\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
					testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+
							",testStepScreenShotPath,true"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"            }");
			methodDefinition.append(newLine+"\t\t\telse\t");
			methodDefinition.append(newLine+"\t\t\t\t{"); 	 
		    methodDefinition.append(newLine+" \t\t\t\t\ttestStepObservedOutput =\"Verification of whether text of "+id+" is "+textvalue+" using "+option+" comparison failed\";");
		    methodDefinition.append(newLine+"\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
		    methodDefinition.append(newLine+"\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+
					testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+
							",testStepScreenShotPath,false"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"\t           }");
		    
			methodDefinition.append(newLine+"         }");
			methodDefinition.append(newLine+"        }");
			methodDefinition.append(newLine+"       }");
			// This is only reached if findElement throws NoSuchElementException; the step is then
			// reported as failed with a screenshot.
			methodDefinition.append(newLine+" }catch(NoSuchElementException  e){");
			methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not find element "+id+"\";");
			methodDefinition.append(newLine+" \tfailureReason=\"NoSuchElementException: \" + e.getMessage();");
			methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+",testStepScreenShotPath,false"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"   isElementFound=false;");						
			methodDefinition.append(newLine+"}");
			// This catches everything else, such as a null element or a failure inside
			// processStringData, and reports it as a failed step instead of aborting the script.
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+" \te.printStackTrace();");
			methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not verify of whether the text of "+id+" is "+textvalue+" using "+option+" comparison failed"+"\";");
			methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput"+",testStepScreenShotPath,false"+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");			
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"  ");

			// count numbers the steps in the generated comments. It advances only when the whole
			// block was appended without an exception.
			count++;
			}catch(Exception e){
				// Generation errors are logged, not rethrown, so the story continues. Any text
				// already appended for this step stays in methodDefinition.
				log.error("Exception occured while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "+ e.getMessage());  
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{		
		try{
		testStepName = "verify text of "+id+" is "+textvalue+" using "+option+" comparison";
		testStepDesc = "verify text of "+id+" is "+textvalue+" using "+option+" comparison";
		methodDefinition.append(newLine+"//"+count+". Test step - " + testStepName);
		methodDefinition.append(newLine+"                     ");
		methodDefinition.append(newLine+"{");
		// textvalue is declared outside the inner try so that the outer catch message can still
		// show the resolved value. option is declared inside, so that message uses the literal
		// option.
		methodDefinition.append(newLine+"  String textvalue = null; ");
		methodDefinition.append(newLine+"try{");	
		methodDefinition.append(newLine+"\t\tWebElement element;");
		methodDefinition.append(newLine+"   try{");
		methodDefinition.append(newLine+"   textvalue = util.processStringData(\""+textvalue+"\");");
		methodDefinition.append(newLine+"   String option =util.processStringData(\""+option+"\") ;");
		methodDefinition.append(newLine+"\t  Identity identity = util.getIdentity(\""+id+"\");");		
		// TestNG assertions throw AssertionError, which is an Error. Neither catch(Exception)
		// below intercepts it, so the test fails with this message.
		methodDefinition.append(newLine+"   Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
		methodDefinition.append(newLine+"   if(option.equalsIgnoreCase(\"case-sensitive\"))");
		methodDefinition.append(newLine+"     {");	
		methodDefinition.append(newLine+"       \t element =  util.findElement(identity.IdentifierType, identity.Identifier);");	
		methodDefinition.append(newLine+"       \t String actual_value=element.getAttribute(\"value\");");
		methodDefinition.append(newLine+"       \t if(actual_value == null)");
		methodDefinition.append(newLine+"\t\t  \t {");
		methodDefinition.append(newLine+"      \t \tactual_value=element.getText();");
		methodDefinition.append(newLine+"   \t  \t }");
		methodDefinition.append(newLine+"          if(actual_value.equals(textvalue))");	
		methodDefinition.append(newLine+"          {");	
		methodDefinition.append(newLine+"               Reporter.log(\"verification of whether text of "+id+" is \"+ textvalue + \" using "+option+" comparison succeeded"+"\");");
		methodDefinition.append(newLine+"          }");	
		methodDefinition.append(newLine+"\t         else ");
		methodDefinition.append(newLine+"\t         {");
		// A mismatch fails the generated TestNG test directly. A match only writes a line to the
		// TestNG Reporter.
		methodDefinition.append(newLine+"\t               Assert.fail(\"verification of whether text of "+id+" is \"+ textvalue + \" using "+option+" comparison failed"+"\");");
		methodDefinition.append(newLine+"\t         }");
		methodDefinition.append(newLine+"       }");			
	   
	   methodDefinition.append(newLine+"   else if(option.equalsIgnoreCase(\"case-insensitive\"))");
	   methodDefinition.append(newLine+"       {");	
	   methodDefinition.append(newLine+"          element =  util.findElement(identity.IdentifierType, identity.Identifier);");	
		methodDefinition.append(newLine+"          String actual_value=element.getAttribute(\"value\");");
		methodDefinition.append(newLine+"       \t if(actual_value == null)");
		methodDefinition.append(newLine+"\t\t  \t {");
		methodDefinition.append(newLine+"      \t \tactual_value=element.getText();");
		methodDefinition.append(newLine+"   \t  \t }");
	   methodDefinition.append(newLine+"          if(actual_value.equalsIgnoreCase(textvalue))");	
	   methodDefinition.append(newLine+"            {");	
	   methodDefinition.append(newLine+"               Reporter.log(\"verification of whether text of "+id+" is \"+ textvalue + \" using "+option+" comparison succeeded"+"\");");
	   methodDefinition.append(newLine+"            }");	
	   methodDefinition.append(newLine+"\t         else\t");
	   methodDefinition.append(newLine+"\t           {");
	   methodDefinition.append(newLine+"\t               Assert.fail(\"verification of whether text of "+id+" is \"+ textvalue + \" using "+option+" comparison failed"+"\");");
	   methodDefinition.append(newLine+"\t           }");
	   methodDefinition.append(newLine+"       }");
	   
	    // A missing element is turned into an assertion failure that carries the driver's message.
	    methodDefinition.append(newLine+"    }catch(NoSuchElementException  e){");
	    methodDefinition.append(newLine+"    Assert.fail(\"I could not find element "+id+"\"+e.getMessage());\t\t");
	    methodDefinition.append(newLine+"}");
		// Any other exception, for example a null element, also ends as a test failure rather than
		// being swallowed.
		methodDefinition.append(newLine+"}catch(Exception e){");
		methodDefinition.append(newLine+"   Assert.fail(\"I could not verify whether text of "+id+" is \"+ textvalue + \" using "+option+" comparison "+"\"+e.getMessage());\t");
		methodDefinition.append(newLine+"}");	  
	    methodDefinition.append(newLine+"}");
		methodDefinition.append(newLine+"  ");


		// The step number advances only when the generic block was appended completely.
		count++;
		}catch(Exception e){
			log.error("Exception occured while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "+ e.getMessage());  
		}
		}
		// Context is written back after either mode, including after a logged generation error.
		updateContext();
	}
}
