package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Holds the step that verifies the text of an element against an expected value, in both TAF and
 * generic modes, and writes the matching test code into the method definition buffer.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	
	
	/**
	 * The same phrase is registered under Given, When and Then so it can appear in any position of
	 * a story. $id, $textvalue and $option bind to the parameters in order. Nothing is verified
	 * here: test code is appended to methodDefinition, in TAF-MODE reporting through
	 * ConsoleWriter.assertStep and in GENERIC-MODE through TestNG Reporter and Assert.
	 */
	@Given("verify text of $id is $textvalue using $option comparison")
	@When("verify text of $id is $textvalue using $option comparison")
	@Then("verify text of $id is $textvalue using $option comparison")
	public void verifyValueEqual(String id, String textvalue,String option) {
		
		// This must run before mode is read and before anything is appended. updateContext at the
		// end runs even when mode matches neither branch.
		getContext();
		
		
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify text of " + id + " is " + textvalue + " using "+ option + " comparison";
				testStepDesc = "verify text of " + id + " is " + textvalue + " using "+ option +" comparison";
				
				// With count 3, the header line reads "//3. Test step - verify text of ..." and
				// labels the step in the generated source.
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "  ");
				
				// Wrapping the step in its own block lets every generated step redeclare
				// textvalue, option, element and isElementFound without clashing with an earlier
				// step in the same method.
				methodDefinition.append(newLine + "{  ");
				methodDefinition.append(newLine + "String textvalue = \""+textvalue+"\"; " );
				methodDefinition.append(newLine + "String option = \""+option+"\"; " );
				
				
				methodDefinition.append(newLine +"try{       ");
				methodDefinition.append(newLine +"testStepName=\"Verify text of "+id+ " is " + textvalue + " using "+ option +" comparison \"; " );
				methodDefinition.append(newLine +"testStepDesc=\"Verify text of " +id+ " is " + textvalue + " using "+ option +" comparison\"; " );
				testStepExpectedOutput = "Verification" + "of whether text "
						+ "of " + id + " is " + textvalue + " using "+ option +" comparison "
						
						+ " succeeded";
				
				// textvalue and option are passed through util.processStringData at run time, and
				// the comparison uses those processed values. The reported messages still show the
				// raw step text spliced in here.
				methodDefinition.append(newLine + "textvalue = util.processStringData(\""+textvalue + "\");" );
				methodDefinition.append(newLine + "option =util.processStringData(\""+option + "\") ;" );
				
				testStepInput = textvalue;
				executionRemarks = "Verify" + "text " + "of " + id
						+ " using " + option + "comparison";
						
				// failureReason is reset so that text from a previous step never leaks into this
				// one.
				failureReason = "";

				// The start time is taken at run time before the identity lookup, so the reported
				// duration includes resolving and finding the element.
				methodDefinition.append(newLine + "testStepStartTime = new Date(System.currentTimeMillis()); " );
				testStepScreenShotLabel = "Verify" + "text" + " of " + id
						+ " using " + option + "comparison";
						
				
						
				methodDefinition.append(newLine + "MobileElement element = null;"  );
				methodDefinition.append(newLine + "boolean isElementFound = true ;"  );
				// This inner try catches only NoSuchElementException. Every other exception from
				// lookup or comparison falls through to the outer catch(Exception) and is reported
				// as a failed verification.
				methodDefinition.append(newLine + "try{"  );
						
				// This assigns rather than declares, so the generated method must already have an
				// id variable in scope, or the output will not compile.
				methodDefinition.append(newLine + "  id = \"" + id + "\";         " );
				
				methodDefinition
				.append(newLine + "  Identity identity = util.getIdentity(id);");
				
				methodDefinition.append(newLine + " "
						+ "if(identity == null){");
				

				methodDefinition.append(newLine + " "
						+ "\ttestStepObservedOutput = \"I could not resolve " + id
						+ "\"; ");
				
				// This generator-side value is spliced into the unresolved-identity report here
				// and into the NoSuchElementException report further down.
				failureReason = "I could not resolve " + id;

				methodDefinition.append(newLine + " "
						+ "\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + "   }"
						+ " else {");
				
				// isElementFound is true at this point in every path, because it is only set false
				// in the catch block further down.
				methodDefinition.append(newLine + "   if(isElementFound){" );
				
				// Any option other than the two handled values reaches no assertStep call, so the
				// step writes no report entry.
				methodDefinition.append(newLine + "   if(option.equalsIgnoreCase(\"case-sensitive\"))"  );
				methodDefinition.append(newLine + "     {" );
				methodDefinition.append(newLine + "       " + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// The "value" attribute is read first, and the visible text is used only when it
				// comes back null. An element exposing an empty value attribute is therefore
				// compared as "" and not by its text.
				methodDefinition.append(newLine + "       " + "\t String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				methodDefinition.append(newLine + "          if(actual_value.equals(textvalue))" );
				methodDefinition.append(newLine + "         " + "\t {"  );
				
				
				methodDefinition
				.append(newLine + "\t\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
					
						+ " succeeded\";");
				
				// The screenshot is taken before assertStep so its path can be passed in the same
				// report call.
				methodDefinition.append(newLine  + "\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
				.append(newLine
						+ "\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				methodDefinition.append(newLine + "         " + "\t }" );
		        methodDefinition.append(newLine + "\t         else " );
		        methodDefinition.append(newLine + "\t         " + "{" );
		        
		        
		        methodDefinition.append(newLine
						+ "\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
						
						+ " failed\";");
		        
		        methodDefinition.append(newLine  + "\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				
		        methodDefinition
				.append(newLine
						+ "\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
		        
				
				methodDefinition.append(newLine + "\t         " + "}" );
				methodDefinition.append(newLine + "       }" );
				
				methodDefinition.append(newLine + "   else if(option.equalsIgnoreCase(\"case-insensitive\"))"  );
				methodDefinition.append(newLine + "       {" );
				methodDefinition.append(newLine + "          " + "element =  util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine + "          " + "String actual_value=element.getAttribute(\"value\");");
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				// equalsIgnoreCase means expected "Sign In" matches an actual "SIGN IN". The
				// case-sensitive branch would report that pair as failed.
				methodDefinition.append(newLine + "          if(actual_value.equalsIgnoreCase(textvalue))" );
				methodDefinition.append(newLine + "            {" );
				
				methodDefinition
				.append(newLine + "\t\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
					
						+ " succeeded\";");
				
				methodDefinition.append(newLine  + "\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
				.append(newLine
						+ "\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				methodDefinition.append(newLine + "            }" );
				methodDefinition.append(newLine + "\t\t\t" + "else\t" );
				methodDefinition.append(newLine + "\t\t\t\t{" );
				
				
				
				methodDefinition
				.append(newLine + "\t\t\t\t\ttestStepObservedOutput = \""
						+ "Verification " + "of whether text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
						
						+ " failed\";");
				
				methodDefinition.append(newLine  + "\t\t\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition
				.append(newLine
						+ "\t\t\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\",\""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks
						+ "\",\""
						+ ""
						+ "\", \""
						+ testStepScreenShotLabel
						+ "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				
				
				methodDefinition.append(newLine + "\t           }" );
				
				
				methodDefinition.append(newLine + "      }" );
                methodDefinition.append(newLine + "     }");
                methodDefinition.append(newLine + "    }");
                
                
                
                methodDefinition.append(newLine + " }catch(" + "NoSuchElementException "+" e){");
                methodDefinition.append(newLine  + " \ttestStepObservedOutput = \"I could not find element " + id + "\";");
                methodDefinition.append(newLine  + " \tfailureReason=\"NoSuchElementException: " + "\" + e.getMessage();");
                
                methodDefinition.append(newLine  + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				
                methodDefinition
				.append(newLine
						+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                
                methodDefinition.append(newLine  + "   isElementFound=false;") ;
                methodDefinition.append(newLine +"}") ;
			
                // This closes the try opened before the inner try, so the generated catch order is
                // inner NoSuchElementException first, then Exception.
                methodDefinition.append(newLine  + "}catch(" + "Exception" + " e){");
                methodDefinition.append(newLine + " \te.printStackTrace();");
                
                methodDefinition
				.append(newLine
						+ "\t\ttestStepObservedOutput = \"I could not verify of whether the text of "
						+ id + " is " + textvalue + " using "+ option +" comparison"
						
						+ " failed\";");
                
                
				methodDefinition.append(newLine  + " \tfailureReason=\"Exception: " + "\" + e.getMessage();");
                
                methodDefinition.append(newLine  + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				
                methodDefinition
				.append(newLine
						+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName
						+ "\", \""
						+ testStepDesc
						+ "\", \""
						+ testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                
                methodDefinition.append(newLine +"}") ;
                
                
                methodDefinition.append(newLine + "}" );
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "  ");
				
				

				// increment the step count by 1
				count++;

			} catch (Exception e) {

				// If an append throws, count is not advanced, and whatever was already appended
				// stays in methodDefinition as a partial step.
				log.error("Exception occured while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "
						+ e.getMessage());
			}

		} else if (mode.equals("GENERIC-MODE")) {

			try {
				
				testStepName = "verify text of " + id + " is " + textvalue + " using "+ option + " comparison";
				testStepDesc = "verify text of " + id + " is " + textvalue + " using "+ option +" comparison";

				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine + "                     ");

				// In GENERIC-MODE the declarations sit inside try blocks, which gives each step's
				// local variables their own scope, just as the enclosing block does in TAF-MODE.
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"\t\tMobileElement element=null;");
				methodDefinition.append(newLine +"\t\ttry{"); 
				methodDefinition.append(newLine + "   \tString textvalue = util.processStringData(\""+textvalue + "\");" );
				methodDefinition.append(newLine + "   \tString option =util.processStringData(\""+option + "\") ;" );
				methodDefinition.append(newLine +"\t  \tIdentity identity = util.getIdentity(\""+ id +"\");" );
				// TestNG's Assert throws AssertionError, which is an Error rather than an
				// Exception, so a failed assertNotNull or Assert.fail inside this try is not
				// swallowed by the generated catch(NoSuchElementException) or catch(Exception)
				// blocks. It fails the test.
				methodDefinition.append(newLine +"\t\tAssert.assertNotNull(identity,\"Could not resolve: "+ id + "\");");
				// Only "case-sensitive" and "case-insensitive" are handled, ignoring case. Any
				// other option matches no branch, so nothing is compared and nothing is asserted,
				// and the step passes silently.
				methodDefinition.append(newLine + "   \tif(option.equalsIgnoreCase(\"case-sensitive\"))"  );
				methodDefinition.append(newLine + "     {" );
				methodDefinition.append(newLine + "       " + "\t element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  " );
				methodDefinition.append(newLine + "       try{ " );
				// Any exception from getAttribute is swallowed so that the getText fallback below
				// still runs.
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");" );
				methodDefinition.append(newLine + "         }catch(Exception  e){ " );
				methodDefinition.append(newLine + "         }  " );
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				methodDefinition.append(newLine + "          if(actual_value.equals(textvalue))" );
				methodDefinition.append(newLine  + "          {");
				methodDefinition.append(newLine + "               Reporter.log(\""+"verification of whether text of "  + id
												+ " is " + textvalue + " using "+ option +" comparison "  + " succeeded" + "\");" );
				methodDefinition.append(newLine  + "          }");
				           
	            
		        methodDefinition.append(newLine + "\t         else " );
		        methodDefinition.append(newLine + "\t         " + "{" );
		        
		        methodDefinition.append(newLine+ "\t               Assert.fail(\""+"verification of whether text of "  + id
						+ " is " + textvalue + " using "+ option +" comparison "  + " failed" + "\");" );
		        
				
		        
		        methodDefinition.append(newLine + "\t         " + "}" );
				methodDefinition.append(newLine + "       }" );
				
				methodDefinition.append(newLine + "   else if(option.equalsIgnoreCase(\"case-insensitive\"))"  );
				methodDefinition.append(newLine + "       {" );
				methodDefinition.append(newLine + "          element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "     String actual_value=null;  " );
				methodDefinition.append(newLine + "       try{ " );
				methodDefinition.append(newLine + "            actual_value=element.getAttribute(\"value\");" );
				methodDefinition.append(newLine + "         }catch(Exception  e){ " );
				methodDefinition.append(newLine + "        }  " );
				methodDefinition.append(newLine + "       " + "\t if(actual_value == null)" );
				methodDefinition.append(newLine + "\t\t  \t " + "{");
				methodDefinition.append(newLine + "      " + "\t \tactual_value=element.getText();" );
				methodDefinition.append(newLine + "   " + "\t  \t }" );
				methodDefinition.append(newLine + "          if(actual_value.equalsIgnoreCase(textvalue))" );
				methodDefinition.append(newLine + "            {" );
				
				methodDefinition.append(newLine + "               Reporter.log(\""+"verification of whether text of " + id 
						+ " is " + textvalue + " using "+ option +" comparison "  + " succeeded" + "\");" );
				methodDefinition.append(newLine + "            }" );
				
				methodDefinition.append(newLine+ "\t         else\t");
				methodDefinition.append(newLine + "\t           {" );
				
				methodDefinition.append(newLine+ "\t               Assert.fail(\""+"verification of whether text of "  + id
						+ " is " + textvalue + " using "+ option +" comparison "  + " failed" + "\");" );
				
				
				
				methodDefinition.append(newLine + "\t           }" );
				
				
				methodDefinition.append(newLine + "       }" );
			
                methodDefinition.append(newLine + "    }catch(NoSuchElementException  e){");
                methodDefinition.append(newLine + "    Assert.fail(\"I could not find element " + id+ "\"+e.getMessage());\t\t");
                methodDefinition.append(newLine + "}" );
			
                // Reaching this catch means an Exception other than NoSuchElementException. It
                // becomes an Assert.fail carrying the exception message.
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether text of " + id+ " is " + textvalue + " using "+ option +" comparison " +"\"+e.getMessage());\t");             
                methodDefinition.append(newLine + "}" );
                methodDefinition.append(newLine + "  ");
				
				

				// increment the step count by 1
				count++;

			} catch (Exception e) {

				log.error("Exception occured while constructing keyword phrase:verify text of $id is $textvalue using $option comparison "
						+ e.getMessage());
			}

		}
		updateContext();
		
	}

	
	
}
