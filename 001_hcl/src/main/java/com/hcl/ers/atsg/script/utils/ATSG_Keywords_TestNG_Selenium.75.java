package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * The Class ATSG_Keywords_TestNG_Selenium.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{
	
private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * Verify attribute value.
	 *
	 * @param element            the element name
	 * @param attrval            the attribute value
	 */
	@Given("verify attribute $attrvalue of an element $elemnt")
	@When("verify attribute $attrvalue of an element $elemnt")
	@Then("verify attribute $attrvalue of an element $elemnt")
	public void VerifyAttributeValue(String element , String attrval) {
		// Nothing here touches a browser. Each append adds Java source text to methodDefinition,
		// and the Selenium calls inside those strings run only when the generated class runs.
		getContext();
		
		// Only "TAF-MODE" and "GENERIC-MODE" produce output. Any other mode appends nothing and
		// leaves count unchanged. A null mode throws here, outside both try blocks.
		if(mode.equals("TAF-MODE")) {
			
			try {
				// element and attrval are pasted into generated string literals without escaping,
				// so a double quote or backslash in either would break the generated source.
				testStepName = "verify attribute "+attrval +" of an element " +element;
				testStepDesc = "verify attribute "+attrval +" of an element " +element;
				
				methodDefinition.append(newLine + "//" + count + ". Test step - " + (testStepName ));
				methodDefinition.append(newLine + " " + "{" + "   ");
				methodDefinition.append(newLine + " testStepName=\"" + ("Verify attribute "+attrval+" of an element "+element + "\";"));
				methodDefinition.append(newLine + " testStepDesc=\"" + ("Verify attribute "+attrval+" of an element "+element + "\";"));
				// This value and the other step fields are copied into the generated assertStep
				// calls as literals, so each one must be set before the append that embeds it.
				testStepExpectedOutput = "Verification of attribute "+attrval +" of an element " + element+" is succeeded";
				methodDefinition.append(newLine + " executionRemarks=" + "\"\"Verify attribute "+attrval+" of an element "+element + "\"; ");
				// Cleared so a reason left from an earlier step is not carried into this one.
				failureReason = "";
				testStepInput =element;
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 " );
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"\"Verify attribute "+attrval+" of an element "+element + "\" ; ");
			
				// The generated code starts with source_element as null and isElementFound as
				// true. Only the generated NoSuchElementException handler sets the flag to false.
				methodDefinition.append(newLine + " WebElement source_element = null;  ");
				methodDefinition.append(newLine + " boolean isElementFound = true ;");
				methodDefinition.append(newLine + "	try{");
				methodDefinition.append(newLine + "			Identity identity = getIdentity(element);");
				methodDefinition.append(newLine + "			if(identity==null){");
				// These assignments run while the text is being built, not inside the generated
				// if, so these values are fixed into the failure call appended next.
				testStepObservedOutput="I could not resolve "+element;
				failureReason = "I could not resolve "+ element ;
				// The false argument records the step as failed in the report. The branches after
				// a successful lookup pass true.
				methodDefinition.append(newLine + "		  		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName
				+ "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", " + "\"" + testStepExpectedOutput
				+ "\", testStepObservedOutput,testStepScreenShotPath,false," + "testStepStartTime, "
				+ "new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", \"" + failureReason
				+ "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName," 
				+" testCasePriority);");
		
				methodDefinition.append(newLine + "		  } else {");
				methodDefinition.append(newLine + "			source_element =  findElement(identity.IdentifierType, identity.Identifier);");
				
				methodDefinition.append(newLine + "		if(isElementFound){");
				
				// The generated checks compare the name, class, id, type and value attributes, in
				// that order, case-insensitively against attrtype. The first match ends the chain.
				methodDefinition.append(newLine + "         if(source_element != null && source_element.getAttribute(\"name\").equalsIgnoreCase(attrtype)){ ");
		
				methodDefinition.append(newLine + "				testStepObservedOutput=\"Verify attribute of element "+element+" and attribute value"+attrval + "\";");
				// The screenshot is taken before assertStep because its path is one of the
				// arguments.
				methodDefinition.append(newLine + "		    	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");");
				methodDefinition.append(newLine + "				ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "		 	}else if(source_element != null && source_element.getAttribute(\"class\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				testStepObservedOutput=\"Verify attribute of element "+element+"and attribute value"+attrval + "\";");
				methodDefinition.append(newLine + "				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");");
				methodDefinition.append(newLine + "				ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "			}else if(source_element != null && source_element.getAttribute(\"id\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				testStepObservedOutput=\"Verify attribute of element "+element+" and attribute value "+attrval + "\";");
				methodDefinition.append(newLine + "				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");");
				methodDefinition.append(newLine + "				ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "		  	} else if(source_element != null && source_element.getAttribute(\"type\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				testStepObservedOutput=\"Verify attribute of element "+element+" and attribute value "+attrval + "\";");
				methodDefinition.append(newLine + "				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");");
				methodDefinition.append(newLine + "				ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "		  	} else if(source_element != null && source_element.getAttribute(\"value\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				testStepObservedOutput=\"Verify attribute of element "+element+" and attribute value"+attrval + "\";");
				methodDefinition.append(newLine + "				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");");
				methodDefinition.append(newLine + "				ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "		  	} else{");
				methodDefinition.append(newLine + "				testStepObservedOutput=\"verify attribute of element "+element+" and attribute value"+attrval + "\";");
				methodDefinition.append(newLine + "				testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");");
				methodDefinition.append(newLine + "				ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				
				methodDefinition.append(newLine + "			}");
				methodDefinition.append(newLine + "		}");
				methodDefinition.append(newLine + "	}");
				
				// A missing element is reported as failed together with the exception message, and
				// the flag is cleared.
				methodDefinition.append(newLine + "	}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "	  testStepObservedOutput =\"I could not find element "+element+ "\";");
				methodDefinition.append(newLine + "     failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine + "     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, " +"\"" + testStepName + "\");		");
				methodDefinition.append(newLine + "     ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + failureReason + "\", " + "\"" + testStepScreenShotLabel + "\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine + "     isElementFound=false;");
		
				methodDefinition.append(newLine + "	catch(Exception e){");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"I could not verify whether element \" + element + \" is editable by attribute and \" + value + e.getMessage(); " );
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, " +"\"" + testStepName + "\", \"" + testStepDesc + "\", " + "\"" + testStepInput
						+ "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), " + "\"" + executionRemarks + "\", "
						+ "\"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, "
						+ "testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "               ");
				
				// count numbers the "Test step" comments in the generated method. It advances only
				// after all of this step's text has been appended.
				count++;
				
			} catch (Exception e) {
				// Errors while building the text are only logged, so the story step does not fail
				// and later steps still generate.
				log.error("Exception occured while constructing keyword phrase:verify attribute $attrvalue of an element $elemnt "+ e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE")) {
			
			// In this mode the generated code reports through TestNG Reporter and Assert and
			// reaches helpers through util, instead of calling ConsoleWriter.
			try {
				testStepName = "verify attribute "+attrval +" of an element " +element;
				testStepDesc = "verify attribute "+attrval +" of an element " +element;
				
				methodDefinition.append(newLine + "//" + count + ". Test step - " + (testStepName ));
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + " " + "{" + "   ");
				methodDefinition.append(newLine + " " + "{" + "   ");
				methodDefinition.append(newLine + " " + "{" + "   ");
				// Three braces are opened here against two closings below, so the enclosing
				// generated code has to balance the count.
				methodDefinition.append(newLine + " String attrtype = null;  ");
				methodDefinition.append(newLine + " WebElement source_element;  ");
			
				methodDefinition.append(newLine + "	try{");
				methodDefinition.append(newLine + "			Identity identity = util.getIdentity(id);");
				// TestNG Assert.assertNotNull throws AssertionError. That is an Error, not an
				// Exception, so the generated catch blocks below do not intercept it.
				methodDefinition.append(newLine + "	    	Assert.assertNotNull(identity,\"Could not resolve\" + id);");
				// The attribute checks compare against attrtype, the value returned by
				// util.processingData, not against the raw attrval.
				methodDefinition.append(newLine + " 		attrtype = util.processingData(attrval);");
				methodDefinition.append(newLine + "			source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
		
		
		
				methodDefinition.append(newLine + "         if(source_element != null && source_element.getAttribute(\"name\").equalsIgnoreCase(attrtype)){ ");
				methodDefinition.append(newLine + "				Reporter.log(\"verify attribute of element \" + element + \" and attribute value\" + attrtype); ");
				methodDefinition.append(newLine + "		 	}else if(source_element != null && source_element.getAttribute(\"class\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				Reporter.log(\"verify attribute of element \" + element + \"and attribute value\" + attrtype);");
				methodDefinition.append(newLine + "			}else if(source_element != null && source_element.getAttribute(\"id\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				Reporter.log(\"verify attribute of element \" + element + \" and attribute value \" + attrtype);");
				methodDefinition.append(newLine + "		  	} else if(source_element != null && source_element.getAttribute(\"type\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				Reporter.log(\"verify attribute of element \" + element + \" and attribute value \" + attrtype);");
				methodDefinition.append(newLine + "		  	} else if(source_element != null && source_element.getAttribute(\"value\").equalsIgnoreCase(attrtype)){");
				methodDefinition.append(newLine + "				Reporter.log(\"verify attribute of element \" + element + \" and attribute value\" + attrtype);");
				methodDefinition.append(newLine + "		  	} else{");
				methodDefinition.append(newLine + "				Reporter.log(\"verify attribute of element \" + element + \" and attribute value\" + attrtype);");
				methodDefinition.append(newLine + "			}");
				methodDefinition.append(newLine + "	}catch(NoSuchElementException e){");
				// Assert.fail throws AssertionError, which ends the generated test method at this
				// point.
				methodDefinition.append(newLine + "     	Assert.fail(\"I could not find element\" + element + e.getMessage());");
				methodDefinition.append(newLine + "}catch(Exception e){");
				methodDefinition.append(newLine + "     	Assert.fail(\"I could not verify whether element \" + element + \" is editable by attribute and \" + value + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");
				
				count++;
				
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify cookie $testname is $testvalue "+ e.getMessage());
			}
		
		}
		// Runs in every mode, including when neither branch above matched or building the text
		// failed.
		updateContext();
		
		
	}
}
