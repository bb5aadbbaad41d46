package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each step phrase here does not drive a browser itself. It appends Java source text to
 * methodDefinition, and a script is built from that text. Every phrase is registered under Given,
 * When and Then, so it matches in any position of a scenario.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	
	/**
	 * This method to perform "go forward".
	 */

	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public void navigateforward() {
		
		// Runs before mode, count or methodDefinition is read. updateContext is the last call, and
		// it still runs if building the text throws, because both branches catch their own
		// exceptions.
		getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" append text. Any other mode appends nothing and
		// leaves count unchanged.
		if(mode.equals("TAF-MODE"))
		{
			try {
				    testStepName = "go forward";
					testStepDesc = "go forward";
					
					// With count = 3 this emits "//3. Test step - go forward".
					methodDefinition.append( newLine + "//"+count+". Test step - "+testStepName );
					methodDefinition.append( newLine + "                     ");
					// The opening brace starts a block for this step, so names the step declares
					// stay scoped to it.
					methodDefinition.append( newLine + "{                     ");
					
					methodDefinition.append( newLine + "try{" );
					
					testStepExpectedOutput = "Go forward performed";
				   // A null input is concatenated between quotes below, so the generated
				   // assertStep receives the four-letter string "null" and not a null reference.
				   testStepInput = null;
				    executionRemarks = "Go forward";
				    failureReason = "";
				    testStepScreenShotLabel = "Go forward ";
				    
					// The start time is taken in the generated code before the action, so the
					// reported timing covers the navigation.
					methodDefinition .append(newLine + "   " + "testStepStartTime = new Date(System.currentTimeMillis());");

				
					methodDefinition .append(newLine + "\t  " + "driver.navigate().forward();");
					
					
			    	methodDefinition .append(newLine + "     " + "testStepObservedOutput="+"\"go forward performed \";");
			    	methodDefinition .append(newLine + "     " + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(" + "driver, runListId, testCaseName, \"" + testStepName + "\")"+";\t");
			    	// This success call passes true and one argument fewer than the failure call:
			    	// there is no failureReason.
			    	methodDefinition .append(newLine + "     " + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "   + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks+"\", "+ "\"" + testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority)"+";"+"\t\t");
			    	methodDefinition .append(newLine +"   "  );
			    	methodDefinition .append(newLine + "}catch(Exception e){" );
			    	methodDefinition .append(newLine + "   " + "e.printStackTrace();"  );
                    methodDefinition .append(newLine + "   " + "testStepObservedOutput =\"I could not perform go forward from current page\";");
			    	
			    	// Here failureReason is assigned in the generated code at run time from the
			    	// caught exception. It is not the Java-side field set above.
			    	methodDefinition .append(newLine + "   " + "failureReason="+"\"Exception: \" + e.getMessage();");
			    	
			    	// The screenshot is taken before assertStep, so the failure report carries the
			    	// path of this failure's shot.
			    	methodDefinition .append(newLine + "   " + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(" + "driver, runListId, testCaseName, \"" + testStepName + "\")"+"; "  );
			    	methodDefinition .append(newLine+ "   " +"ConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "+  "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks + "\", "+"\"" + failureReason +"\", "+"\"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+");"  );  
			    	methodDefinition .append(newLine + "   " + "}"  );
			    	methodDefinition .append(newLine + "}"  );
			    // count only advances after the whole block is appended. If appending throws,
			    // count stays the same, but any text already appended stays in methodDefinition.
			    count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: go forward " + e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try {
			    testStepName = "go forward";
				testStepDesc = "go forward";
				
				methodDefinition.append( newLine + "//"+count+". Test step - "+testStepName );
				methodDefinition.append( newLine + "                     ");
				// Generic mode reports through TestNG Reporter and Assert rather than
				// ConsoleWriter. A failure here ends the test method through Assert.fail.
				methodDefinition.append( newLine + "try{" );
				
				methodDefinition .append(newLine + "    " + "driver.navigate().forward();");
				methodDefinition .append(newLine + "\t\t" + "Reporter.log(\"I performed go forward from current page \");");
	        	methodDefinition .append(newLine + "\t\t}" +  "catch(Exception e){");
	        	methodDefinition .append(newLine + "     " + "Assert.fail(\"I could not perform go forward from current page \" + e.getMessage());" );
	        	methodDefinition .append(newLine + "\t\t}" );
		         count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: go forward " + e.getMessage());
			}
			
		}
		updateContext();
	}

	/**
	 * This method to perform "context click on".
	 * @param location the name of the element
	 */
	@Given("context click on $element")
	@When("context click on $element")
	@Then("context click on $element")
	public void contextClick(String location){
		
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try {
				    // location is placed inside generated string literals without escaping, so it
				    // must not contain a double quote or a backslash.
				    testStepName = "context click on "+location ;
					testStepDesc = "context click on "+location ;
					
					methodDefinition.append( newLine + "//"+count+". Test step - "+testStepName );
			
					methodDefinition.append( newLine + "{                     ");
					
					methodDefinition.append( newLine + "try{" );
					
					testStepExpectedOutput = "Context click on " + location +" performed ";
				   // The input is location itself.
				   testStepInput = location;
				    executionRemarks = "Context click on " + location ;
				    failureReason = "";
				    testStepScreenShotLabel = "Context click on " +location;
				    methodDefinition .append(newLine + "   " + "testStepStartTime = new Date(System.currentTimeMillis());");
				    
				    
				    // Actual business logic begins
				    methodDefinition .append(newLine +"\t" + "WebElement source_element=null; ");
				    methodDefinition .append(newLine + "   " + "WebElement element=null;");
				    methodDefinition .append(newLine + "   " + "boolean isElementFound = true ;");
				    // This assigns id without declaring it, so the surrounding generated code must
				    // already declare a variable named id.
				    methodDefinition .append(newLine + "\t" + "id="+"\""+location+"\""+";");
				    methodDefinition .append(newLine + "   " + "Identity identity = util.getIdentity(id);");
				    // In TAF mode an unresolved identity is reported as a failed step but throws
				    // nothing, so the generated test goes on to its next step.
				    methodDefinition .append(newLine + "\t  " + "if(identity==null){");
				    
				    methodDefinition .append(newLine + "     " + "testStepObservedOutput =\"I could not resolve "+location+"\";");
				    // This failureReason is fixed now, at generation time, and baked into the
				    // literal of the next call.
				    failureReason = "I could not resolve " +location ;
				    methodDefinition .append(newLine + "\t\t  " + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "   + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks + "\", "+"\"" + failureReason +"\", "+"\"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+");");
				    methodDefinition .append(newLine + "\t\t  " + "} else {");
				    methodDefinition .append( newLine + "\t\t" + "try{");
					// The generated code makes up to 3 attempts. A StaleElementReferenceException
					// is reported and the next attempt follows. A successful click breaks out
					// after a 2000 ms pause, so the pause adds at most 2 s.
					methodDefinition .append(newLine + "\t\t" + " for(int retrycount=0;retrycount<3;retrycount++){");
					methodDefinition .append(newLine + "\t\t" + "  try{");
				    methodDefinition .append(newLine + "\t\t" + "if(isElementFound){");
				    methodDefinition .append(newLine + "\t\t" + "  if(identity != null){");
				    methodDefinition .append(newLine + "\t\t" +"  source_element = util.findElement(identity.IdentifierType, identity.Identifier);");
				    methodDefinition .append(newLine + "\t\t" +"  if(source_element != null){");
				    methodDefinition .append(newLine + "\t\t" +"    \t(new Actions(driver)).contextClick(source_element).perform(); ");
					methodDefinition .append(newLine + "\t\t\t\t" + "Thread.sleep(2000); ");
					methodDefinition .append(newLine + "\t\t" + "   \t\t" + "break;");
				    methodDefinition .append(newLine + "\t\t" +"   }");
					methodDefinition .append(newLine + "   }");
					methodDefinition .append(newLine + "   }");
					methodDefinition .append(newLine +"\t" + "     } catch(StaleElementReferenceException e) {                       \t ");
					methodDefinition .append(newLine +"\t" + "       e.printStackTrace();   ");
					methodDefinition .append(newLine + "\t" + "       failureReason="+"\"Stale Element Exception : \" + e.getMessage();");
					methodDefinition .append(newLine + "\t" + "       ConsoleWriter.assertStep(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "   + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks + "\", "+"\"" + failureReason +"\", "+"\"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+"); ");		
					methodDefinition .append(newLine + "\t" + "       }    ");
					methodDefinition .append(newLine + "\t" + "      }\t ");
					methodDefinition .append(newLine + " \t"+"  testStepObservedOutput =\"Context click on "+location+"Performed\";");
					methodDefinition .append(newLine + "\t"+"  ConsoleWriter.assertStep(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "   + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks+"\", "+ "\"" + testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+");    \t ");
					methodDefinition .append(newLine + "     " + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(" + "driver, runListId, testCaseName, \"" + testStepName + "\")"+"; "	);
					// A NoSuchElementException from findElement is caught outside the retry loop.
					// It ends all attempts and skips the success report above.
					methodDefinition .append(newLine + "\t\t" +"   }catch(NoSuchElementException e){");
					methodDefinition .append(newLine + "         " +"testStepObservedOutput =\"I could not find element "+location+"\";");
					methodDefinition .append(newLine +"         " +"failureReason="+"\"Exception: \" + e.getMessage();\t\t");
					methodDefinition .append(newLine +"         " +"testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(" + "driver, runListId, testCaseName, \"" + testStepName + "\")"+";\t\t");
					methodDefinition .append(newLine + "         " + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "   + "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks + "\", "+"\"" + failureReason +"\", "+"\"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+");\t\t");
					methodDefinition .append(newLine +"         " +"isElementFound=false;");
					methodDefinition .append(newLine + "\t\t" + "   }");
					methodDefinition.append(newLine+ "   }");
			    	// Any other exception in the step lands here and is reported as a failed step.
			    	// It is not rethrown.
			    	methodDefinition .append(newLine + "}catch(Exception e){" );
			    	methodDefinition .append(newLine + "   " + "e.printStackTrace();"  );
			    	methodDefinition .append(newLine +" \t" + "testStepObservedOutput =\"I could not perform context click on"+ location +"\";");
			    	methodDefinition .append(newLine + "   " + "failureReason="+"\"Exception: \" + e.getMessage();");
			    	methodDefinition .append(newLine + "   " + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(" + "driver, runListId, testCaseName, \"" + testStepName + "\")"+"; "  );
			    	methodDefinition .append(newLine+ "   " +"ConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, "+ "\"" + testStepName+ "\", "+ "\"" + testStepDesc + "\", " +"\"" + testStepInput + "\", "+  "\"" + testStepExpectedOutput + "\", testStepObservedOutput," + "testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+ "\"" + executionRemarks + "\", "+"\"" + failureReason + "\", "+"\"" + testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+");"  );
			    	methodDefinition .append(newLine + "\t" + "}" );
			    	// This closes the step block opened before the outer try.
			    	methodDefinition .append(newLine + "}"  );
			    count++;
			} catch (Exception e) {
				// The message holds the literal text "$location", not the value.
				log.error("Exception occured while constructing keyword phrase: context click on $location " + e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{ 
			try {
						
				testStepName = "context click on "+location ;
				testStepDesc = "context click on "+location ;
				methodDefinition.append( newLine + "//"+count+". Test step - "+testStepName );
				methodDefinition.append( newLine + "                     ");
				// In generic mode this try block gives the declarations inside it their scope, as
				// the brace block does in TAF mode.
				methodDefinition.append( newLine + "try{" );
				methodDefinition .append(newLine + "\t\t" + "id="+"\""+location+"\""+";");
				methodDefinition .append(newLine +"\t\t" + "WebElement source_element=null; ");
				methodDefinition .append( newLine + "\t\t" + "try{" );
				 methodDefinition .append( newLine + "\t\t\t" + "Identity identity = util.getIdentity(id);");
				    methodDefinition .append(newLine + "   if(identity == null){");
				    // This branch runs only when identity is null, so the assertion always fails
				    // the step with the message.
				    methodDefinition .append(newLine + "\t      \t" + "Assert.assertNotNull(identity,"+ "\"" +"Could not resolve"+ "\"" + " + id);");
				    methodDefinition .append(newLine + "\t\t   }");
				    methodDefinition .append(newLine + "\t\t" + " for(int retrycount=0;retrycount<3;retrycount++){");
					methodDefinition .append(newLine + "\t\t" + "  try{");
				    methodDefinition .append(newLine + "\t\t" + "  if(identity != null){");
				    methodDefinition .append(newLine + "\t\t" +"  source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				    methodDefinition .append(newLine + "\t\t" +"  if(source_element != null){");
				    methodDefinition .append(newLine + "\t\t" +"    (new Actions(driver)).contextClick(source_element).perform(); ");
					methodDefinition .append(newLine + "\t\t" + "     Thread.sleep(2000); ");
					methodDefinition .append(newLine + "\t\t\t" + " break;");
				    methodDefinition .append(newLine + "\t\t" +"   }");
					methodDefinition .append(newLine + "   }");
					
					methodDefinition .append(newLine +"\t" + "     }catch(StaleElementReferenceException e) {                       \t ");
					methodDefinition .append(newLine +"\t" + "       e.printStackTrace();   ");
					// In generic mode a stale element fails the test on the first occurrence, so
					// this catch allows no further attempt.
					methodDefinition .append(newLine + "\t" + "       Assert.fail(\"Stale Element Exception :\" + id );");
					methodDefinition .append(newLine + "\t" + "       }    ");
					methodDefinition .append(newLine + "\t" + "      }\t ");
			    	methodDefinition .append(newLine + "\t\t\t" + "Reporter.log(\"Context click on \"+ id+\"Performed \");" );
			    	methodDefinition .append(newLine + "\t\t}" +  "catch(NoSuchElementException e){");
			    	methodDefinition .append(newLine + "\t\t    " +  "Assert.fail(\"I Could not find element \"+id);" );
			    	methodDefinition .append(newLine + "\t\t}" );
		    	methodDefinition .append(newLine + "}" + "catch(Exception e){");
		    	methodDefinition .append(newLine + "     " + "Assert.fail(\"I Could not perform context click on  \"+id+\" due to exception: \" + e.getMessage());" );
		    	methodDefinition .append(newLine + "}"  );
		    	methodDefinition.append( newLine + "                     ");
		    	// count advances only after the full generic block is appended, as in TAF mode.
		    	count++;
			
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: context click on $location " + e.getMessage());
			}
		}
		updateContext();
	}

	}
