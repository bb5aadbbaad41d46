package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Keyword steps that check element state (selected, displayed) and click a
 * radio button; each step writes generated test code into the method
 * definition buffer.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	/*
	 * This JBheave keyword will verify selected specified UI component
	 */
	 @Given("verify element $location is selected")
	    @When("verify element $location is selected")
	    @Then("verify element $location is selected")
	 public void isSelected(String location) {
		// Paired with updateContext at the end of the method, which runs on every path, even when
		// no mode matches and nothing is appended.
		getContext();
		 // Only GENERIC-MODE emits code for this step; TAF-MODE and any other mode append nothing
		 // and leave count unchanged.
		 if (!mode.equals("TAF-MODE")) {
				if (mode.equals("GENERIC-MODE")) { 
				try {

					// location is pasted as is into string literals of the generated code, so it
					// must hold no double quote or backslash for that code to compile.
					testStepName = "verify element " + location + " is selected " ;
					testStepDesc = "verify element " + location + " is selected " ;



					methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine + " \tMobileElement source_element=null; ");
					methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+location+"\");");
					methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + location + "\");");
					methodDefinition.append(newLine + "\t\tsource_element = util.findElement(identity.IdentifierType, identity.Identifier);");
					// A null element makes this false, so the generated step fails through
					// Assert.fail rather than with a NullPointerException.
					methodDefinition.append(newLine + "\t\tboolean isElementenabled = ((source_element != null) && source_element.isSelected());");
					methodDefinition.append(newLine + "\t\tif(isElementenabled) {");
					methodDefinition.append(newLine + "\t\tReporter.log(\"verification of element "+location+" is selected succeeded \");");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\telse{");
					// Assert.fail throws AssertionError, which is an Error and not an Exception,
					// so the generated catch(Exception) below does not catch it and this message
					// is the one reported.
					methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of element "+location+" is selected failed  \");");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "catch(Exception e){");
					methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+location+" due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\t\t\t" );
					

					// The step comment above carries the value before this increment; a step whose
					// generation throws leaves count unchanged.
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:verify element $location is selected "+e.getMessage());
				}
			}}
				updateContext();
		} 
	
	
	
	/*
	 * This JBheave keyword will verify displayed specified UI component
	 */

	@Given("verify element $element is displayed")
	@When("verify element $element is displayed")
	@Then("verify element $element is displayed")
	
	
	public void isDisplayed(String element) {
		getContext();
		// TAF-MODE reports through ConsoleWriter.assertStep, GENERIC-MODE through TestNG Reporter
		// and Assert; any other mode appends nothing.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "verify element "+ element +" is displayed";
				testStepDesc = "verify element "+ element +" is displayed";
				methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + " try{                    ");
				methodDefinition.append(newLine + "testStepName=\"Verify element "+ element +" is displayed\";     ");
				methodDefinition.append(newLine + "testStepDesc=\"Verify element "+ element +" is displayed\";             ");
				// These values are written into the generated assertStep calls as literals while
				// the text is built, so each must be set before the append that uses it.
				testStepInput = "" + element ;
				testStepExpectedOutput = "Verification of element "+ element +" is displayed ";
				executionRemarks = "Element"+ element +" is displayed";
				failureReason = "";
				testStepScreenShotLabel="Element is displayed ";
				methodDefinition.append(newLine+"MobileElement source_element = null;");
				methodDefinition.append(newLine+"boolean isElementFound = true ;");
				methodDefinition.append(newLine+" try{                    ");
				methodDefinition.append(newLine + "\tid=\""+element+"\";");
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine + " \tif(identity == null){");
				methodDefinition.append(newLine + " \t\ttestStepObservedOutput = \"I could not resolve "+element+" \"; ");
				// Must be set before the next append, which embeds its current value.
				failureReason = "I could not resolve "+element;
				methodDefinition.append(newLine + " \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "\t} else {");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + " \t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier); ");
				methodDefinition.append(newLine + " \t\tboolean isElementenabled = ((source_element != null) && source_element.isDisplayed()); ");
				methodDefinition.append(newLine + " if(isElementenabled){");
				methodDefinition.append(newLine + "\t\t testStepObservedOutput= \"Verification of element " + element +" is displayed. Success\";" );
				// The screenshot is taken before assertStep so that the path passed in belongs to
				// this step.
				methodDefinition.append(newLine + " \t \t testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);" );
				methodDefinition.append(newLine + " \t     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " \t\t} ");
				methodDefinition.append(newLine + " \t  } ");
				methodDefinition.append(newLine + "  } ");
				// NoSuchElementException from findElement is reported here without a new
				// screenshot; any other exception goes to the outer catch, which captures one.
				methodDefinition.append(newLine + "}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine + " \ttestStepObservedOutput = \"I could not find element " +element +"\";");
				methodDefinition.append(newLine + " \tfailureReason=\"NoSuchElementException: \" +(e.getMessage());");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e) {");
				methodDefinition.append(newLine + " \te.printStackTrace();");
				methodDefinition.append(newLine + " \ttestStepObservedOutput = \"I could not verify element "+element+" is displayed\";");
				methodDefinition.append(newLine + " \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine + " \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);                    ");
				methodDefinition.append(newLine + " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				
				
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify element $location is displayed "
						+ e.getMessage());
			}
		} else {
			if (mode.equals("GENERIC-MODE")) { 
			
					try {


						testStepName = "verify element "+ element +" is displayed ";
						testStepDesc = "verify element "+ element +" is displayed ";
						methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
						methodDefinition.append(newLine + "                     ");
						methodDefinition.append(newLine + "try{");
						methodDefinition.append(newLine + "\t\tMobileElement source_element=null; ");
						methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+element+"\");");
						methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + element + "\");");
						methodDefinition.append(newLine + "\t\tsource_element = util.findElement(identity.IdentifierType, identity.Identifier);");
						methodDefinition.append(newLine + "\t\tboolean isElementenabled = ((source_element != null) && source_element.isDisplayed());");
						methodDefinition.append(newLine + "\t\tif(isElementenabled) {");
						methodDefinition.append(newLine + "\t\tReporter.log(\"verification of element "+element+" is displayed succeeded  \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "else{");
						methodDefinition.append(newLine + "\t\tAssert.fail(\"verification of element "+element+" is displayed failed  \");");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "catch(Exception e){");
						methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+element+" due to exception: \" + e.getMessage());");
						methodDefinition.append(newLine + "}");
						methodDefinition.append(newLine + "\t\t\t\t" );
						

						count++;

					} catch (Exception e) {
						log.error("Exception occured while constructing keyword phrase:verify element $location is displayed "+e.getMessage());
					}
					}



					
			}
			updateContext();
			} 
	
	
	
	/*
	 * This JBheave keyword will click selected specified UI component
	 */
	 @Given("set checked radiobutton $Location")
	    @When("set checked radiobutton $Location")
	    @Then("set checked radiobutton $Location")

	public void selectRadioButton(String Location) {
		getContext();
		 // Same mode rule as isSelected: only GENERIC-MODE appends code.
		 if (!mode.equals("TAF-MODE")) {
				if (mode.equals("GENERIC-MODE")) { 
						try {

							testStepName = "set checked radiobutton " + Location ;
							testStepDesc = "set checked radiobutton " + Location ;


							methodDefinition.append(newLine + "//" + count+ ". Test step - " + testStepName);
							methodDefinition.append(newLine + "                     ");
							methodDefinition.append(newLine + "try{");
							methodDefinition.append(newLine + "\t\tMobileElement element=null;");
							methodDefinition.append(newLine + "\t\ttry{");
							methodDefinition.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+Location+"\");");
							methodDefinition.append(newLine + "\t\tAssert.assertNotNull(identity,\"Could not resolve: " + Location + "\");");
							methodDefinition.append(newLine + "\t\telement =  util.findElement(identity.IdentifierType, identity.Identifier);");
							// If findElement returns null, the NullPointerException raised here
							// skips the NoSuchElementException catch and is reported by the outer
							// catch, with the location in the message.
							methodDefinition.append(newLine + "\t\telement.click();");
							methodDefinition.append(newLine + "\t\t}");
							methodDefinition.append(newLine + "\t\tcatch(NoSuchElementException e) {");
							// The AssertionError from Assert.fail passes the outer
							// catch(Exception), so Reporter.log runs only after a successful
							// click.
							methodDefinition.append(newLine + "     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
							methodDefinition.append(newLine + "\t\t}");
							methodDefinition.append(newLine + "\t\tReporter.log(\"I checked radio button \");");
							methodDefinition.append(newLine + "}");
							methodDefinition.append(newLine + "catch(Exception e) {");
							methodDefinition.append(newLine + "     Assert.fail(\"I could not check radio button "+Location+" due to exception: \" + e.getMessage());");
							methodDefinition.append(newLine + "}");
							methodDefinition.append(newLine + "\t\t\t" );
							
							

							count++;

						} catch (Exception e) {
							log.error("Exception occured while constructing keyword phrase:set checked radiobutton $Location "+e.getMessage());
					}
				}
			}
		updateContext();
	    }
	
}
