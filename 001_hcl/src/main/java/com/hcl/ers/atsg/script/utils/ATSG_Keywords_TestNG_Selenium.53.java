package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Turns one JBehave phrase into Java test source text appended to methodDefinition. The same
 * phrase is bound to Given, When and Then, so it can be used as any of the three step kinds.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{
    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
   
    @Given("get attribute $attributename of $element")
	@When("get attribute $attributename of $element")
	@Then("get attribute $attributename of $element")
	public void getattributeOfElement(String attributename,String element)
	{		
		getContext();
		// mode must be non-null, because equals is called on it. A mode matching neither branch
		// appends nothing.
		if(mode.equals("TAF-MODE"))
    	{
    		try 
    		{
				// attributename and element are spliced unescaped into generated string literals,
				// so they must not contain double quotes or backslashes, or the generated source
				// breaks.
				testStepName="get attribute "+attributename+" of "+element;
				testStepDesc="get attribute "+attributename+" of "+element;
				methodDefinition.append(newLine+"//"+count+". Test step - "+ testStepName);
				// The braces scope the generated locals to this step, so repeating the keyword in
				// one generated method does not redeclare attributename, elements or identity.
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"String attributename =null;             ");
				methodDefinition.append(newLine+"try{");	
				methodDefinition.append(newLine+"       testStepName=\"Get attribute "+attributename+" of element " +element+"\";");
				methodDefinition.append(newLine+"	    testStepDesc=\"Get attribute "+attributename+" of element " +element+"\"; ");
				testStepExpectedOutput="Get attribute "+attributename+" of element " +element+" performed";
				// assigns the variable declared above; redeclaring it in the nested block would not compile
				methodDefinition.append(newLine+"	    attributename =util.processStringData(\""+attributename+"\""+");");	
				testStepInput="element";
				methodDefinition.append(newLine+"		executionRemarks=\"Get attribute "+attributename+" of element " +element+"\"; ");
				// Reset before the unresolved branch bakes it into a literal, so no text from an
				// earlier step leaks in.
				failureReason = "";
				
				
				
				methodDefinition.append(newLine+"		testStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition.append(newLine+"		testStepScreenShotLabel=\"Get attribute "+attributename+" of element " +element+"\" ;");
				
				methodDefinition.append(newLine+"		WebElement elements; ");
				methodDefinition.append(newLine+"       boolean isElementFound = true ;");
				methodDefinition.append(newLine+"	  try {");
				methodDefinition.append(newLine+"   	id = \""+element+"\";     ");
				methodDefinition.append(newLine+"		Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"	  if(identity==null){");
				methodDefinition.append(newLine+ " 		testStepObservedOutput =\"I could not resolve "+element+"\";");
				// This reason is fixed at generation time and written into the generated
				// assertStep call as a literal.
				failureReason = "I could not resolve "+element;
				
				methodDefinition.append(newLine+"		  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", "
						+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				
				methodDefinition.append(newLine+"		  } else {");
				methodDefinition.append(newLine+"		elements =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		if(isElementFound){");
				methodDefinition.append(newLine+"		String elementvalue=elements.getAttribute(\""+attributename+"\");");
				methodDefinition.append(newLine+ " testStepObservedOutput =\"Get attribute "+attributename+" of element " +element+" performed\";");
				methodDefinition.append(newLine+"   	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" +testStepName+ "\");");
				// The success call passes one argument fewer than the failure calls, since it has
				// no failureReason. Keep the argument lists in step with the assertStep
				// signatures.
				methodDefinition.append(newLine+"   	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", "
						+ "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", "
						+ "\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"	    }");
				
				methodDefinition.append(newLine+"	    }");
				// A missing element is handled inside the inner try so it gets its own observed
				// output. Any other exception falls through to the outer catch.
				methodDefinition.append(newLine+"	  }catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+ " testStepObservedOutput =\"I could not find element "+element+"\";");
				methodDefinition.append(newLine+" 		failureReason=\"NoSuchElementException:\" + (e.getMessage());");
				methodDefinition.append(newLine+" 		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", "
						+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", "
						+ "\""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
				methodDefinition.append(newLine+"       isElementFound=false;");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"	}catch(Exception e) {");
				methodDefinition.append(newLine+"		 e.printStackTrace();");
				methodDefinition.append(newLine+" 		testStepObservedOutput =\"I could not get attribute "+attributename+" of element "+element+"\";");
				methodDefinition.append(newLine+"       failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine+" 	    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", "
						+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", "
						+ "\""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"  }            ");
				
				// count numbers the step comments and advances only when every append completed.
				count+=1;
			}catch (Exception e) {
				// The failure is only logged and not rethrown, so generation of later steps
				// continues.
				log.error("Exception occured while constructing keyword phrase: get attribute $attributename of $element "+e.getMessage());
			}
		updateContext();
    	}
    	else if(mode.equals("GENERIC-MODE"))
    	{
    		try{
    			
			testStepName="get attribute "+attributename+" of "+element;
			testStepDesc="get attribute "+attributename+" of "+element;
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"//"+count+". Test step - "+ testStepName);
			methodDefinition.append(newLine+"try{");
			// Declared fresh here, unlike the TAF branch, because this block has no outer
			// declaration to assign.
			methodDefinition.append(newLine+" 	String attributename =util.processStringData(\""+attributename+"\""+");");
			methodDefinition.append(newLine+"		WebElement elements; ");
			methodDefinition.append(newLine+"	  try {");
			methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\""+element+"\");");
			// TestNG assertions throw AssertionError, an Error rather than an Exception. Neither
			// this one nor the fail calls are caught by the generated catch(Exception) blocks, so
			// the test fails.
			methodDefinition.append(newLine+"	    Assert.assertNotNull(identity,\"Could not resolve: "+element + "\""+");");
			methodDefinition.append(newLine+" 	elements =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"		String elementvalue=elements.getAttribute(\""+attributename+"\");");
			
			
			// If the attribute is absent, Selenium returns null, and the log shows "null".
			methodDefinition.append(newLine+"		Reporter.log(\"get attribute "+attributename+" of element " +element+" performed and value is :\"+elementvalue);");
			methodDefinition.append(newLine+"	    }");
			methodDefinition.append(newLine+"	  catch(NoSuchElementException e) {");
			methodDefinition.append(newLine+"       	Assert.fail(\"I could not find element "+element+" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"		}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"	catch(Exception e) {");
			methodDefinition.append(newLine+"       	Assert.fail(\"I could not get attribute " +attributename+" of element " +element+" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"	}");
			methodDefinition.append(newLine+"              ");
    		
			count+=1;
    		}catch (Exception e) {
    			log.error("Exception occured while constructing keyword phrase: get attribute $attributename of $element "+e.getMessage());
    		}
	}
		// Runs for every mode, including one that matched neither branch.
		updateContext();  		
	}
    
    

}
