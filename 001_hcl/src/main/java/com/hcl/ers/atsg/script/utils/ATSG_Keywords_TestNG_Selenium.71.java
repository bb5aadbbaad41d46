package com.hcl.ers.atsg.script.utils;

import com.hcl.ers.atsg.common.util.ScriptGeneratorUtilities;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that write TestNG/Selenium source into methodDefinition. TAF-MODE output reports
 * every outcome through ConsoleWriter.assertStep. GENERIC-MODE output relies on TestNG Assert and
 * Reporter instead. Any other mode value appends nothing.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * I should not see the particular element within a given time 
	 */
	@Given("I should not see $id within $waitTime seconds")
	@When("I should not see $id within $waitTime seconds")
	@Then("I should not see $id within $waitTime seconds")
	public void ShouldnotSee(String id,String waitTime) {
		// Loads the shared generation state before any field below is read. updateContext at the
		// end writes it back.
		getContext();
		
		if(mode.equals("TAF-MODE")){
			try{
				// testStepName, testStepDesc, testStepInput and related fields are copied into the
				// output as literals. The generated variables testStepObservedOutput and
				// testStepScreenShotPath are set in the generated code itself.
				testStepName ="I should not see " + id + " within " + waitTime + " seconds";
				testStepDesc = "I should not see " + id + " within " + waitTime + " seconds";
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
		        methodDefinition.append(newLine+"{                     ");
		        methodDefinition.append(newLine+"try{");
		        methodDefinition.append(newLine+"   testStepName=\"I should not see " + id + " within " + waitTime + " seconds\";");
		        methodDefinition.append(newLine+"   testStepDesc=\"I should not see " + id + " within " + waitTime + " seconds\";");
		        testStepExpectedOutput = "I should not see " + id;
		        // waitTime is embedded as a string and parsed only when the generated test runs.
		        // For example, "10" becomes util.processIntData("10"), so a bad value is not
		        // caught here.
		        methodDefinition.append(newLine +"   int isnewwaitTime= util.processIntData(\""+ waitTime +"\");");
		        testStepInput = id;
				failureReason ="";
				testStepScreenShotLabel = "I should not see " + id;
				methodDefinition.append(newLine +"   boolean isElementFound = true ;");
		        methodDefinition.append(newLine +"   WebElement element = null;");
		        methodDefinition.append(newLine +"   Identity identity = util.getIdentity(\"" + id + "\");");
		        methodDefinition.append(newLine +"\t  if(identity==null){");
		        methodDefinition.append(newLine +" testStepObservedOutput =\"I could not resolve "+ id +"\";");
		        // failureReason is set while generating, not at run time. Its text is baked as a
		        // literal into every later assertStep call in this block, including the branches
		        // where identity did resolve.
		        failureReason = "I could not resolve " + id;
				methodDefinition.append(newLine +"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
						"\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, " +
						"new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", " +
						"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		        methodDefinition.append(newLine +"\t\t  } else {");
			    methodDefinition.append(newLine +"\t  WebDriverWait waitDriver = new WebDriverWait(driver,isnewwaitTime); ");
				methodDefinition.append(newLine +"\t  testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine +"\t  element=util.getWebelementValue(identity,isnewwaitTime);");
				// The logic is inverted on purpose: a null element means the step passed (true),
				// and a found element means it failed (false).
				methodDefinition.append(newLine +"\t  if(null == element) {");
	            methodDefinition.append(newLine +"            testStepObservedOutput=\"I could not see"+ id +"\";");
	            methodDefinition.append(newLine +"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");
	            methodDefinition.append(newLine +"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
			            "\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true," +
			            "testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ testStepScreenShotLabel +"\", " +
			            "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
	            methodDefinition.append(newLine +"\t  } else{");
	            methodDefinition.append(newLine +"            testStepObservedOutput=\"I should see "+ id +"\";");
	            methodDefinition.append(newLine +"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t");
			    methodDefinition.append(newLine +"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
	            		"\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,"+
	            		"testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", " +
	            		"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
			    methodDefinition.append(newLine +"         \t isElementFound = false; ");
			    methodDefinition.append(newLine +"\t\t     }");
			    methodDefinition.append(newLine +"\t\t }");
			    methodDefinition.append(newLine +"\t  }catch(Exception e){");
			    methodDefinition.append(newLine +"         testStepObservedOutput =\"I could not find element "+ id +"\";");
			    methodDefinition.append(newLine +"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");\t\t");
			    methodDefinition.append(newLine +"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
	            		"\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,"+
	            		"testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", " +
	            		"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
			    methodDefinition.append(newLine +"         }");
			    methodDefinition.append(newLine+"\t   }");
		        // count advances only after the whole block is appended. If an exception occurs
		        // mid-way, partial text stays in methodDefinition with the same step number.
		        count++;
			}catch(Exception e){
				e.printStackTrace();
				System.out.println("I could not fill " + id);
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName ="I Should not see " + id + " within " + waitTime + " seconds";
				testStepDesc = "I Should not see " + id + " within " + waitTime + " seconds";
				methodDefinition.append(newLine +"//"+count+". Test step - "+testStepName);
		        methodDefinition.append(newLine +"                     ");
		        methodDefinition.append(newLine +"\t{");
		        methodDefinition.append(newLine +"try{");
		        methodDefinition.append(newLine +"\t    id=\""+id+"\";");
		        methodDefinition.append(newLine +"     int isnewwaitTime= util.processIntData(\""+ waitTime +"\");");
				methodDefinition.append(newLine +"\t\tWebElement element = null;");
		        methodDefinition.append(newLine +"\t\tWebDriverWait waitDriver = new WebDriverWait(driver,isnewwaitTime); ");
		        methodDefinition.append(newLine +"\t\tIdentity identity = util.getIdentity(id);");
		        methodDefinition.append(newLine +"\t    Assert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine +"\t\telement=util.getWebelementValue(identity,isnewwaitTime);");
				methodDefinition.append(newLine +"\t\tif(null == element) {");
	            methodDefinition.append(newLine +"\t\tReporter.log(\"I could not see\"+id);");
	            methodDefinition.append(newLine +"\t\t}");
	            methodDefinition.append(newLine +"\t\telse {");
			    // The generated catch(Exception) below does not catch the AssertionError from
			    // Assert.fail or Assert.assertNotNull, so these failures reach TestNG.
			    methodDefinition.append(newLine +"\t\tAssert.fail(\"I should see \"+id);");
			    methodDefinition.append(newLine +"\t\t}");
			    methodDefinition.append(newLine +"}catch(Exception e){");
			    // In the generated code, a runtime exception is only logged and does not fail the
			    // test. Only the AssertionErrors above do.
			    methodDefinition.append(newLine +"     Reporter.log(\"I should not see \"+id + \" due to exception:\" + e.getMessage());");
			    methodDefinition.append(newLine +"\t}");
			    methodDefinition.append(newLine +"\t}");
			    methodDefinition.append(newLine +"                     ");
		        count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase: I should see " +
						"$id within $waitTime seconds " + e.getMessage());
			}
		}
		updateContext();
	}
	
	/**
	 * Begin new page in the application
	 */
	@Given("start new page $page")
	@When("start new page $page")
	@Then("start new page $page")
	public void beginnewpage (String pageName)
	{
		// The page name is turned into a test-case class name first, because the same value
		// becomes both arguments of beforeStory.
		pageName= ScriptGeneratorUtilities.getTestCaseClassName(pageName, 0, "", 0);
		// The current story is closed before the new one is opened. Reversing these calls would
		// open the new page while the previous one is still open.
		afterStory();
		beforeStory(pageName, pageName);
	}
	
	/**
	 * Fallback step that generates code reporting an unimplemented keyword phrase.
	 */
	@Given(value="$unimplemented", priority=-1)
	@When(value="$unimplemented", priority=-1)
	@Then(value="$unimplemented", priority=-1)
	public void defaultHandler(String unimplemented) {
		getContext();
		
		// TAF-MODE output always reports the step as failed (false), with the expected output
		// "N/A".
		if(mode.equals("TAF-MODE")) {
			try{
				testStepName = unimplemented;
				testStepDesc = unimplemented;
		        methodDefinition.append(newLine +"//"+count+". Test step - "+testStepName);
		    methodDefinition.append(newLine +" testStepName=\" "+unimplemented+" has not been implemented\";");
			    methodDefinition.append(newLine +" testStepDesc=\" "+unimplemented+" has not been implemented\";");
			    testStepExpectedOutput = "N/A";
			    methodDefinition.append(newLine +"                     ");
			    methodDefinition.append(newLine +"try{");
			    methodDefinition.append(newLine +" testStepObservedOutput =\"The keyword phrase: " + unimplemented + " has not been implemented\";");
			    methodDefinition.append(newLine +"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
			    		"\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, " +
			    		"new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", " +
			    		"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			    methodDefinition.append(newLine +"}");
			    methodDefinition.append(newLine +"catch(Exception e){");
			    methodDefinition.append(newLine +" testStepObservedOutput =\"I could not Implemented " + unimplemented + "\";");
	            methodDefinition.append(newLine +"   failureReason=\"Exception: \" + e.getMessage();");
	            methodDefinition.append(newLine +"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
	            		"\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,"+
	            		"testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", " +
	            		"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			    methodDefinition.append(newLine +"}");
			    methodDefinition.append(newLine +"\t\t\t");
		    count++;
			} catch(Exception e) {
				// If generation fails part-way, a reporting snippet is still appended, using
				// whatever testStepName and testStepDesc held at that point.
				log.error("Exception occured while constructing code: " + e.getMessage());
				methodDefinition.append(newLine +" testStepObservedOutput =\"Not Implemented" + unimplemented + "\";");
		        methodDefinition.append(newLine +"   failureReason=\"Exception: \" + e.getMessage();");
		        methodDefinition.append(newLine +"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", " +
			    		"\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, " +
			    		"new Date(System.currentTimeMillis()), \""+ executionRemarks +"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel +"\", " +
			    		"testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			}
			updateContext();
		}
		else if(mode.equals("GENERIC-MODE")) {
			try{
				testStepName = unimplemented;
				testStepDesc = unimplemented;
			    methodDefinition.append(newLine +"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine +"                     ");
				methodDefinition.append(newLine +"try{");
				// Assert.fail throws AssertionError, which is not an Exception. The generated
				// empty catch therefore does not swallow it, and the generated test fails.
				methodDefinition.append(newLine +"\tAssert.fail(\"The keyword phrase: " + unimplemented + " has not been implemented\");");
				methodDefinition.append(newLine +"}");
			    methodDefinition.append(newLine +"catch(Exception e){");
			    methodDefinition.append(newLine +"}");
			    methodDefinition.append(newLine +"\t\t\t");
		    	count++;
			} catch(Exception e) {
				log.error("Exception occured while constructing code: " + e.getMessage());
			}
		}
		updateContext();
	}
}
