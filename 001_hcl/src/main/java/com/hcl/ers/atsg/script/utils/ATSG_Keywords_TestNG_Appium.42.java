package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

// Step methods that check screen orientation and element counts by building the text of
// test-step code for the TAF and generic modes.
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{
	
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);
	/**
	 * Emits a check of the Appium driver's orientation into methodDefinition. The step text is the
	 * same for Given, When and Then, so one phrase works anywhere in a story.
	 */
	@Given("validate if current screen orientation is landscape")
	@When("validate if current screen orientation is landscape")
	@Then("validate if current screen orientation is landscape")
	public void isScreenorientationlandscape()
	{
		// Loads the shared generation state before mode, count and methodDefinition are read.
		// updateContext at the end writes it back, and it runs even when mode matches neither
		// branch.
		getContext();
		// mode must not be null, since equals is called on it outside any try. A mode other than
		// TAF-MODE or GENERIC-MODE appends nothing.
		if(mode.equals("TAF-MODE"))
		{
		    try
		    {
		        testStepName = "validate if current screen orientation is landscape";
		        testStepDesc = "validate if current screen orientation is landscape";		       
		        // count numbers the steps in the output, so the third step emits a header such as
		        // "//3. Test step - validate if current screen orientation is landscape".
		        methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");
		        methodDefinition.append(newLine+"   testStepName=\""+testStepName+"\";" + "                   ");
		        methodDefinition.append(newLine+ "	testStepDesc=\""+testStepDesc+"\";");
		        // These values are pasted between escaped quotes into the emitted assertStep
		        // calls, so they must not contain a double quote or a backslash.
		        testStepExpectedOutput = "validate if current screen orientation is landscape";
		        testStepInput = "";
		        executionRemarks = "validate if current screen orientation is landscape";
		        failureReason = " ";
		        testStepScreenShotLabel = "validate if current screen orientation is landscape";
		        
		        // The emitted start time is taken before the driver call, so the reported interval
		        // covers the orientation check.
		        methodDefinition.append(newLine +"   testStepStartTime = new Date(System.currentTimeMillis());");
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.LANDSCAPE)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"			testStepObservedOutput = \"Current screen orientation is landscape \";");
				methodDefinition.append(newLine+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);");
				// The pass and fail branches emit an empty failure reason; only the emitted catch
				// passes failureReason.
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"Current screen orientation is not landscape\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+" 	testStepObservedOutput = \"Current screen orientation is not landscape\"+ e.getMessage();");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
  		        methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
  		        methodDefinition.append(newLine+"}");
		        // count advances only after every line is appended. If an append throws, the lines
		        // already written stay in methodDefinition and the step number is reused.
		        count++;		    
		   }
		    catch (Exception e) 
		    {
		    	log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is landscape " + e.getMessage());
			}	
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				 testStepName = "validate if current screen orientation is landscape";
			     testStepDesc = "validate if current screen orientation is landscape";
			     
			    methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");		  
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.LANDSCAPE)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"		Reporter.log(\"Current screen orientation is landscape \");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				// Assert.fail throws AssertionError, which is not an Exception, so the emitted
				// catch below does not catch it and the failure is not reported twice.
				methodDefinition.append(newLine+"		Assert.fail(\"Current screen orientation is not landscape\");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"      Assert.fail(\"Current screen orientation is not landscape\"+ e.getMessage());	");
  		        methodDefinition.append(newLine+"}");
  		      count++;
			}
			 catch(Exception e){
				 log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is landscape " + e.getMessage());
			 }
		}				
	    updateContext();
	}

	/**
	 * Same structure as the landscape step, checking ScreenOrientation.PORTRAIT instead.
	 */
	@Given("validate if current screen orientation is portrait")
	@When("validate if current screen orientation is portrait")
	@Then("validate if current screen orientation is portrait")
	public void isScreenorientationportrait()
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
		    try
		    {
		        testStepName = "validate if current screen orientation is portrait";
		        testStepDesc = "validate if current screen orientation is portrait";		       
		        methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");
		        methodDefinition.append(newLine+"   testStepName=\""+testStepName+"\";");
		        methodDefinition.append(newLine+ "	testStepDesc=\""+testStepDesc+"\";");
		        testStepExpectedOutput = "validate if current screen orientation is portrait";
		        // Emits the four-letter text null as the step input, not an empty string.
		        testStepInput = "null";
		        executionRemarks = "validate if current screen orientation is portrait";
		        failureReason = " ";
		        testStepScreenShotLabel = "validate if current screen orientation is portrait";
		        
		        methodDefinition.append(newLine +"   testStepStartTime = new Date(System.currentTimeMillis());");
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.PORTRAIT)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"			testStepObservedOutput = \"Current screen orientation is portrait \";");
				methodDefinition.append(newLine+ "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				methodDefinition.append(newLine+"            testStepObservedOutput=\"Current screen orientation is not portrait\";");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+" 	testStepObservedOutput = \"Current screen orientation is not portrait\"+ e.getMessage();");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
  		        methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput +"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks  + "\", \"" + failureReason  + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
  		        methodDefinition.append(newLine+"}");
		        count++;		    
		   }
		    catch (Exception e) 
		    {
		    	log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is portrait " + e.getMessage());
			}	
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				 testStepName = "validate if current screen orientation is portrait";
			     testStepDesc = "validate if current screen orientation is portrait";
			     
			    methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
		        methodDefinition.append(newLine+" ");
		        methodDefinition.append(newLine+"try{");		  
		        methodDefinition.append(newLine+"		if((driver.getOrientation()).equals(ScreenOrientation.PORTRAIT)) ");
				methodDefinition.append(newLine+ "		{ ");
				methodDefinition.append(newLine+"		Reporter.log(\"Current screen orientation is portrait \");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"		else ");
				methodDefinition.append(newLine + "		{ ");
				methodDefinition.append(newLine+"		Assert.fail(\"Current screen orientation is not portrait\");");
				methodDefinition.append(newLine+ "		} ");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"      Assert.fail(\"Current screen orientation is not portrait\"+ e.getMessage());	");
  		        methodDefinition.append(newLine+"}");
  		        	      	
  		      count++;
			}
			 catch(Exception e){
				 log.error("Exception occured while constructing keyword phrase: validate if current screen orientation is portrait " + e.getMessage());
			 }
		}				
	    updateContext();
	}
		
	/**
	 * Only GENERIC-MODE emits code. In TAF-MODE nothing is appended and count is unchanged.
	 */
	@Given("verify whether the number of elements in $id is equal to $value")
	@When("verify whether the number of elements in $id is equal to $value")
	@Then("verify whether the number of elements in $id is equal to $value")
	public void verifyNoOfElements(String id, String value)
	{
		getContext();
	   if(!mode.equals("TAF-MODE"))
	   {
		if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				
				// id and value go unescaped into emitted string literals, so a double quote or
				// backslash in either would break the generated source.
				testStepName = "verify whether the number of elements in " + id + " is equal to " + value;
				testStepDesc = "verify whether the number of elements in " + id + " is equal to " + value;
				methodDefinition.append(newLine+ "//"+ count + ". Test step - "+ testStepName);
			    methodDefinition.append(newLine+"                     ");
				// The emitted bare block scopes size and elements, so using this step more than
				// once in one generated method does not redeclare them.
				methodDefinition.append(newLine + "{");
				// size is declared outside the emitted try so the catch message can use it. If
				// processIntData throws, that message reports 0.
				methodDefinition.append(newLine+"		int size=0;");
				methodDefinition.append(newLine+ "		try{");
				methodDefinition.append(newLine+ "     	size=util.processIntData(\"" + value + "\");");
				methodDefinition.append(newLine+"			List<MobileElement> elements = null; ");
				methodDefinition.append(newLine+"			try {");
				methodDefinition.append(newLine+"				Identity identity = util.getIdentity(\"" + id + "\");");
				// assertNotNull throws AssertionError, which the emitted NoSuchElementException
				// and Exception catches do not intercept.
				methodDefinition.append(newLine+"				Assert.assertNotNull(identity,\"Could not resolve: "+ id +"\");");
				methodDefinition.append(newLine+"				elements =  util.findElements(identity.IdentifierType, identity.Identifier);");	
				methodDefinition.append(newLine+"			}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"   			Assert.fail(\"I could not find element " + id + "\");");
				methodDefinition.append(newLine+"			}");
				// Example: with value 3 and five matching elements, the emitted failure reads "...
				// is equal to 3 failed. The number of elements is 5".
				methodDefinition.append(newLine+"			if(elements.size() == size) {");
		        methodDefinition.append(newLine+"				Reporter.log(\"verification of whether the number of items in " + id + " is equal to \"+ size +\" succeeded" + "\");");
				methodDefinition.append(newLine+"			}");
				methodDefinition.append(newLine+"     	else");
				methodDefinition.append(newLine + "			{");
			    methodDefinition.append(newLine+"				Assert.fail(\"verification of whether the number of items in " + id + " is equal to \"+ size +\" failed. The number of elements is \" + elements.size());");
				methodDefinition.append(newLine+"			}");
		        methodDefinition.append(newLine+ "		}");
				methodDefinition.append(newLine+"		catch(Exception e) {");
		        methodDefinition.append(newLine+"   		Assert.fail(\"Could not verify whether the number of items in " + id + " is equal to \"+ size +\" due to exception: \" + e.getMessage());");
		        methodDefinition.append(newLine+"		}");
		        methodDefinition.append(newLine+"}");
		        methodDefinition.append(newLine+"			");
		        count++;
					
			}catch(Exception e)
			{
				// The message holds the placeholders $id and $value literally, not the arguments
				// passed in.
				log.error("Exception occured while constructing keyword phrase:"+"verify whether the number of elements in $id is equal to $value "+ e.getMessage());
			}
		}  		
	   }
	  updateContext();
	}
}
