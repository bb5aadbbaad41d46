package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Holds the numeric-value verification keyword, which builds test-step code
 * for the TAF and generic modes and logs any failure while doing so.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword 
{	
	/**
	 * Only failures while building the step text are logged here; failures of the emitted step are
	 * reported by the emitted code itself.
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

      	/**
      	 * The same phrase is registered for Given, When and Then so the step matches in any
      	 * position; $id and $value fill the two parameters.
      	 */
      	@Given("verify numeric value of $id is equal to $value") 
	      @When("verify numeric value of $id is equal to $value")
	      @Then("verify numeric value of $id is equal to $value")
	      public void verifynumericValueEqual (String id ,String value){
		    // Loads mode, count and methodDefinition from the shared context, which updateContext
		    // writes back at the end, so this call must come first.
		    getContext();		  
		    // Only TAF-MODE and GENERIC-MODE emit code; any other mode appends nothing and leaves
		    // count unchanged.
		    if (mode.equals("TAF-MODE"))
		    {
    		    try{	
    		    // id and value are pasted unescaped into string literals of the emitted source, so
    		    // a double quote or backslash in either stops it compiling.
    		    testStepName="verify numeric value of "+id+" is equal to "+value;
    		    testStepDesc="verify numeric value of "+id+" is equal to "+value;
    			// at the first line construct comment about test step
    			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
    			methodDefinition.append(newLine+"                     ");
    		    // Each step gets its own block so later steps can declare element and
    		    // expected_value again without a name clash.
    		    methodDefinition.append(newLine+"{");
    		    // Declared before the try so the catch blocks below can still print it.
    		    methodDefinition.append(newLine+"	 double expected_value=0; ");
    		    methodDefinition.append(newLine+"try{");
    		    methodDefinition.append(newLine+"   testStepName=\"verify numeric value of "+id+" is equal to "+value+"\";");
    		    methodDefinition.append(newLine+"	testStepDesc=\"verify numeric value of "+id+" is equal to "+value+"\";");
        		testStepExpectedOutput = "verify numeric value of "+id+" is equal to "+value+"performed";	
        		methodDefinition.append(newLine+"   expected_value=util.processDoubleData"+"(\""+value+"\");	");
        		testStepInput = String.valueOf(value)	;
        		executionRemarks = "verify numeric value of "+id+" is equal to "+value;
        		// Reset so a reason from an earlier step is not carried into this one.
        		failureReason=" ";
        		testStepScreenShotLabel=  "verify numeric value of "+id+" is equal to "+value;
        		
        		//construct all local variables required to carry out verify an web element to numeric value equal test step
        		methodDefinition.append(newLine+"	MobileElement element=null;");
        		methodDefinition.append(newLine+"   boolean isElementFound = true ;");
    			methodDefinition.append(newLine+"	try {");
    			methodDefinition.append(newLine+"	Identity identity = util.getIdentity(\""+id+"\");");
    			methodDefinition.append(newLine+" 	  if(identity == null){");
    			methodDefinition.append(newLine+"     testStepObservedOutput = \"Could not resolve: "+id+"\";");
    			// Set at generation time because this reason is written into the emitted
    			// assertStep call as a literal.
    			failureReason="Could not resolve: "+id;
    			methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\", \""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
        		methodDefinition.append(newLine+"     } else {");
        		methodDefinition.append(newLine+"		element =  util.findElement(identity.IdentifierType, identity.Identifier);");
    			methodDefinition.append(newLine+" 		if(isElementFound){");
    			methodDefinition.append(newLine+"     String actual_value=null;  ");
    			methodDefinition.append(newLine+"       try{ ");
    			// Reads the value attribute first, ignoring any exception, and falls back to the
    			// visible text only when that gives null.
    			methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");");
    			methodDefinition.append(newLine+"         }catch(Exception  e){ ");
    			methodDefinition.append(newLine+"        }  ");
    		    methodDefinition.append(newLine+"       	 if(actual_value == null)");
    		    methodDefinition.append(newLine+"		  	 {");
    			methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
    			methodDefinition.append(newLine+"   	  	 }");
    			methodDefinition.append(newLine+"		double double_value=Double.parseDouble(actual_value);");
    	 		// Exact comparison after parsing, so "2.50" and "2.5" match but any rounding
    	 		// difference fails.
    	 		methodDefinition.append(newLine+"		 if(expected_value==double_value) {");
    	 		methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of whether numeric value of "+id+" is equal to \"+ expected_value + \" succeeded\"; ");
    	 		methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		
    	 		// TAF mode never throws on a mismatch; every outcome goes through assertStep with
    	 		// a pass flag, and a screenshot is taken on success as well.
    	 		methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\",\""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
    	 		methodDefinition.append(newLine+"		}");
    	 		methodDefinition.append(newLine+"		else {");
    	 		methodDefinition.append(newLine+"			testStepObservedOutput = \"Verification of whether numeric value of "+id+" is equal to \"+ expected_value + \" failed\"; ");
    	 		methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\",\""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+ testStepScreenShotLabel +"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
    	 		methodDefinition.append(newLine+"		   }");
    	 		methodDefinition.append(newLine+"		  }");
    	 		methodDefinition.append(newLine+"		 }");
    	 		methodDefinition.append(newLine+"		} catch(NumberFormatException e) {");
    	 		methodDefinition.append(newLine+"		testStepObservedOutput = \"Invalid numeric value \"+value; ");
    	 		methodDefinition.append(newLine+"		failureReason=\"NumberFormatException: \" + (e.getMessage());");
    	 		methodDefinition.append(newLine+"		testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		methodDefinition.append(newLine+"		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\", \""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
    	 		methodDefinition.append(newLine+"	    isElementFound=false;");
    	 		methodDefinition.append(newLine+"		}");
    	 		methodDefinition.append(newLine+"		}");
    	 		methodDefinition.append(newLine+"	catch(Exception e) {");
    	 		methodDefinition.append(newLine+" 	testStepObservedOutput = \"I could not verify numeric value of "+id+"is equal to \"+ expected_value +\"due to exception \";");
    	 		methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
    	 		methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
    	 		methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName + "\", \""+testStepDesc +"\", \""+testStepInput+"\", \""+testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+ failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
    	 		methodDefinition.append(newLine+"}");
    	 		methodDefinition.append(newLine+"}");
       			methodDefinition.append(newLine+"		");
       			// increment test step counter
       			count++;
       			} catch(Exception e) {
       				// Appended text is not removed, so a partial step stays in methodDefinition,
       				// and count is not incremented.
       				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is equal to $value "+ e.getMessage());
       			}
		    } else if (mode.equals("GENERIC-MODE"))
	       		{
		    		try{	
	    		    testStepName="verify numeric value of "+id+" is equal to "+value;
	    		    testStepDesc="verify numeric value of "+id+" is equal to "+value;
	    			// at the first line construct comment about test step
	    			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	    			methodDefinition.append(newLine+"                     ");
	    		    methodDefinition.append(newLine+"{");
	    		    methodDefinition.append(newLine+" double expected_value=0; ");
	    		    methodDefinition.append(newLine+"try{");
	    			methodDefinition.append(newLine+"		MobileElement element=null;");
	    			methodDefinition.append(newLine+"		try {");
	    			methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+id+"\");");
	    			// TestNG asserts throw AssertionError, which is not an Exception, so neither
	    			// catch below swallows it and the test fails at this step.
	    			methodDefinition.append(newLine+"		Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
	    			   			
	    			methodDefinition.append(newLine+"		element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    			methodDefinition.append(newLine+"     expected_value=util.processDoubleData"+"(\""+value+"\");	");
	    			methodDefinition.append(newLine+"     String actual_value=null;  ");
	    			methodDefinition.append(newLine+"       try{ ");
	    			methodDefinition.append(newLine+"            actual_value=element.getAttribute(\"value\");");
	    			methodDefinition.append(newLine+"         }catch(Exception  e){ ");
	    			methodDefinition.append(newLine+"        }  ");
	    		    methodDefinition.append(newLine+"       	 if(actual_value == null)");
    			 	methodDefinition.append(newLine+"		  	 {");
    				methodDefinition.append(newLine+"      	 	actual_value=element.getText();");
    				methodDefinition.append(newLine+"   	  	 }");
	    			methodDefinition.append(newLine+"		double double_value=Double.parseDouble(actual_value);");
	    	 		methodDefinition.append(newLine+"		 if(expected_value==double_value) {");
	    	 		methodDefinition.append(newLine+"		Reporter.log(\"verification of whether numeric value of "+id+" is equal to \"+ expected_value +\" succeeded \");");	    	 		
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"		else {");
	    	 		methodDefinition.append(newLine+"		Assert.fail(\"verification of whether numeric value of "+id+" is equal to \"+ expected_value +\" failed \");");	    	 		
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"		}");
                    methodDefinition.append(newLine+"		catch(NumberFormatException e) {");
                    methodDefinition.append(newLine+"     	Assert.fail(\"Invalid numeric value \"+ expected_value +\" due to exception: \" + e.getMessage());");	
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"		}");
	    	 		methodDefinition.append(newLine+"	catch(Exception e) {");
	    	 		methodDefinition.append(newLine+"     Assert.fail(\"I could not verify numeric value of "+id+" is equal to \"+ expected_value +\" due to exception: \" + e.getMessage());");
	    	 		methodDefinition.append(newLine+"}");
	     			methodDefinition.append(newLine+"}");
	       			methodDefinition.append(newLine+"			");
	       			// increment test step counter
	       			count++;
	       			} catch(Exception e) {
	       				log.error("Exception occured while constructing keyword phrase:verify numeric value of $id is equal to $value "+ e.getMessage());
	       			}
		    		}
		// Runs in every mode, even after a generation failure, so the context always holds the
		// current count and text.
		updateContext();		
	}
}
