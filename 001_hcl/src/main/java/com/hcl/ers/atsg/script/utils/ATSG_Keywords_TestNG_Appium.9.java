package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * This file is an excerpt of the class ATSG_Keywords_TestNG_Appium. It holds the step
 * keywords that check element state, page titles, page refreshes and location services,
 * and they build generated test-method source into the shared method definition.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{

	private final static Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * This step keyword appends generated source that checks whether the named element reports
	 * isSelected(). The generated test fails when the element is null or not selected, and fails
	 * with a separate message when it cannot be found.
	 */
	@Given("verify element $element is checked")
	@When("verify element $element is checked")
	@Then("verify element $element is checked")
	public void ischecked(final String element) {

		getContext();
		// Only GENERIC-MODE appends source here. TAF-MODE and any other mode leave
		// methodDefinition and count unchanged.
		if (!mode.equals("TAF-MODE")) {
			// in generic mode, construct the keyword
			if (mode.equals("GENERIC-MODE")) {
				try {

					testStepName = new StringBuilder("verify element")
							.append(element).append("is checked ").toString();

					testStepDesc = new StringBuilder("verify element")
							.append(element).append("is checked").toString();

					// Each step opens with a numbered comment in the generated source, built from
					// count. For example, it yields "//3. Test step - ..." when count is 3.
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// Two try blocks are opened on purpose. The inner one closes at the
					// NoSuchElementException catch and the outer one at the generic Exception
					// catch, so a missing element gets its own failure message. Dropping either
					// opening line leaves the generated braces unbalanced.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());

					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine))
							.append("  MobileElement source_element;").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
					.append("  Identity identity = util.getIdentity(element);").toString());
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("  \tsource_element = findElement(identity.IdentifierType, identity.Identifier);")
									.toString());
					// The null check comes before isSelected, so a null lookup result fails the
					// assertion instead of throwing.
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("   \t boolean isElementenabled = ((source_element != null) && source_element.isSelected());")
									.toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("  if(isElementenabled)")
							.toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("\t {").toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  Reporter.log(\"verification of whether the element ")
									.append(element).append(" is checked ")
									.append("\");").toString());
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
					.append("\t }").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t else").toString());

					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t {").toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("\tAssert.fail(\"verification of whether the element ")
									.append(element).append(" is not checked").append("\");")
									.toString());
				
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("\t }").toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("}catch(NoSuchElementException  e){").toString());
									
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("   Assert.fail(\"I could not find element ")
									.append(element).append("\"+e.getMessage());\t\t")
									.toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("}catch(Exception e){").toString());
							
			
			methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("   Assert.fail(\"I could not verify whether the element is checked ")
							.append(element).append("\"+e.getMessage());\t")
							.toString());
			
			
			methodDefinition.append(new StringBuilder(String
					.valueOf(newLine)).append("}").toString());
					
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// count advances only after every line of the step has been appended. If
					// building throws partway, the lines already appended stay in
					// methodDefinition, count is unchanged and the error is only logged.
					count++;

				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase: verify element $element is checked ")
							.append(e.getMessage()).toString());
				}
			}

		}
		
			// updateContext runs in every mode, including when nothing was appended.
			updateContext();
		
	}
	
	
	/**
	 * This step keyword appends generated source that compares driver.getTitle() with the step
	 * text after util.processStringData. The generated test fails when the title does not end with
	 * that text.
	 */
	@Given("verify page title ends with $test")
	@When("verify page title ends with $test")
	@Then("verify page title ends with $test")
	public void verifyTitlesendwith(final String test) {

		getContext();
		// As in ischecked, only GENERIC-MODE appends anything.
		if (!mode.equals("TAF-MODE")) {
			// in generic mode, construct the keyword
			if (mode.equals("GENERIC-MODE")) {
				try {

					testStepName = new StringBuilder("verify page title ends with ").append(test).toString();

					testStepDesc = new StringBuilder("verify page title ends with ").append(test).toString();

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					
					
					// This uses the same nesting as in ischecked. This inner try pairs with the
					// NoSuchElementException catch, and the first try pairs with the generic catch
					// below.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					
					// test is inserted verbatim between double quotes, so the generated line only
					// compiles if the text holds no unescaped quote or backslash. For example,
					// Home yields String test = util.processStringData("Home");.
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("String test = util.processStringData(\"")
									.append(test)
									.append("\");")
									.toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  String title_value=driver.getTitle();")
									.toString());
					
					// A null title throws inside the generated code and ends in the generic
					// catch's Assert.fail.
					methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("  if(title_value.endsWith(test))")
							.toString());
	
	methodDefinition
						.append(new StringBuilder(String
								.valueOf(newLine))
								.append("  {")
								.toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  Reporter.log(\"verification of whether page title ends with ")
									.append(test).append(" succeeded")
									.append("\");").toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("  }").toString());
					
							
methodDefinition
									.append(new StringBuilder(String
											.valueOf(newLine))
											.append("\t else").toString());
					
					methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("\t {").toString());
	
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("\tAssert.fail(\"verification of whether page title ends with ")
									.append(test).append(" failed").append("\");")
									.toString());
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("\t }").toString());
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("}catch(NoSuchElementException  e){").toString());
									
					
					methodDefinition
							.append(new StringBuilder(String
									.valueOf(newLine))
									.append("   Assert.fail(\"I could not find element ")
									.append(test).append("\"+e.getMessage());\t\t")
									.toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("}catch(Exception e){").toString());
							
			
			methodDefinition
					.append(new StringBuilder(String
							.valueOf(newLine))
							.append("   Assert.fail(\"I could not verify whether  page title ends with ")
							.append(test).append("\"+e.getMessage());\t")
							.toString());
			
			
			methodDefinition.append(new StringBuilder(String
					.valueOf(newLine)).append("}").toString());
					
					
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					count++;

				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase: verify page title ends with $test ")
							.append(e.getMessage()).toString());
				}
			}

		}
		
			updateContext();
		
	}
	
	
	/**
	 * This step keyword appends a navigate().refresh() call, wrapped so that any exception fails
	 * the generated test.
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public void refreshPage() {
		getContext();
		// in generic mode, construct the keyword
		if (!mode.equals("TAF-MODE")) {
			// TAF-MODE and unknown modes fall through to updateContext without emitting code.
			if (mode.equals("GENERIC-MODE")) {
				try {

					testStepName = "refresh current page ";

					testStepDesc = "refresh current page ";

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// A single try is enough here because every exception gets the same failure
					// message.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("\t\tdriver.navigate().refresh();")
									.toString());
		
							methodDefinition
									.append(new StringBuilder(String
											.valueOf(newLine))
											.append("\t\tReporter.log(\"Refreshed current page \");").toString());
	
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("catch(Exception e) {")
							.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("     Assert.fail(\"Could not refresh due to exception: \" + e.getMessage());")
									.toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("\t\t\t\t")
							.toString());
					count++;
				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase:refresh current page ")
							.append(e.getMessage()).toString());

				}
			}
		}
		updateContext();
	}
	 
	/**
	 * This step keyword toggles location services. The generated code performs the toggle only
	 * when the driver is an AndroidDriver.
	 */
	@Given("set toggle location services")
	@When("set toggle location services")
	@Then("set toggle location services")
	public void setToggleLocationservices() {
		getContext();
		// Unlike the other keywords here, TAF-MODE also emits code for this step. It records the
		// step through ConsoleWriter.assertStep, while the GENERIC-MODE branch below uses Reporter
		// and Assert instead. Any other mode emits nothing.
		if (mode.equals("TAF-MODE")) {
			try {
				
			

				testStepName = "set toggle location services";

				testStepDesc = "set toggle location services";

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("//").append(count)
								.append(". Test step - ").append(testStepName)
								.toString());

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("                     ").toString());

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("   testStepName=\"set toggle location services \";")
								.toString());

				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("\ttestStepDesc=\"set toggle location services \"  ;")
								.toString());

				
				// These values are read only while the assertStep lines below are built, so the
				// generated code carries fixed literal copies of them rather than live fields.
				testStepExpectedOutput = "set toggle location services  performed ";
				testStepInput = "";
				executionRemarks = "set toggle location services ";
				failureReason = " ";
				testStepScreenShotLabel = "set toggle location services ";
		
				// The start time is emitted before the platform check so that all three assertStep
				// calls can use it: Android success, exception and other platform.
				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append("   testStepStartTime = new Date(System.currentTimeMillis());")
								.toString());
				methodDefinition
						.append(new StringBuilder(String.valueOf(newLine))
								.append(" if(driver instanceof AndroidDriver) {  ")
								.toString());
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("try{").toString());
				methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append("\t\t((AndroidDriver)driver).toggleLocationServices();")
						.toString());

		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append("\t\t\ttestStepObservedOutput = \"set toggle location services Performed\";")
						.toString());
		// The screenshot is taken before assertStep so that its path can be passed in the same
		// call.
		methodDefinition
		.append(new StringBuilder(String
				.valueOf(newLine))
				.append("\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
				.toString());
		methodDefinition
				.append(new StringBuilder(String
						.valueOf(newLine))
						.append("\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
						.append(testStepName)
						.append("\", \"")
						.append(testStepDesc)
						.append("\",\"")
						.append(testStepInput)
						.append("\", \"")
						.append(testStepExpectedOutput)
						.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
						.append(executionRemarks).append("\",\"\", \"")
						.append(testStepScreenShotLabel)
						.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ")
						.toString());

				
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("}").toString());
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("catch(Exception e) {")
						.toString());
				methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append(" \ttestStepObservedOutput = \"I could not set toggle location services due to exception: \" + e.getMessage();")
						.toString());
		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append(" \tfailureReason=\"Exception: \" + e.getMessage();")
						.toString());
		methodDefinition
	     .append(new StringBuilder(String.valueOf(newLine))
				.append(" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
				.toString());
		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append(" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
						.append(testStepName)
						.append("\", \"")
						.append(testStepDesc)
						.append("\", \"")
						.append(testStepInput)
						.append("\", \"")
						.append(testStepExpectedOutput)
						.append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"")
						.append(executionRemarks).append("\", \"")
						.append(failureReason).append("\", \"")
						.append(testStepScreenShotLabel)
						.append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);")
						.toString());
				// This brace closes the catch, and the next one closes the if(driver instanceof
				// AndroidDriver) block so that the else can attach to it.
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("}").toString());
				methodDefinition.append(new StringBuilder(String
						.valueOf(newLine)).append("}").toString());
				
				methodDefinition
				.append(new StringBuilder(String
				.valueOf(newLine)).append(" else { ")
				.toString());

	// On a non-Android driver the TAF-MODE step is still reported as passed, since the flag is
	// true, with this observed output. The GENERIC-MODE branch fails the test in the same case.
	methodDefinition
			.append(new StringBuilder(String.valueOf(newLine))
					.append("            testStepObservedOutput=\"Not applicable for this platform\";")
					.toString());
	
	methodDefinition
	.append(new StringBuilder(String.valueOf(newLine))
			.append("            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t")
			.toString());

methodDefinition
	.append(new StringBuilder(String
			.valueOf(newLine))
			.append("            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
			.append(testStepName)
			.append("\", \"")
			.append(testStepDesc)
			.append("\",\"")
			.append(testStepInput)
			.append("\", \"")
			.append(testStepExpectedOutput)
			.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
			.append(executionRemarks).append("\",\"\", \"")
			.append(testStepScreenShotLabel)
			.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t")
			.toString());



	methodDefinition.append(new StringBuilder(String
			.valueOf(newLine)).append(" }  ").toString());
			

			methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("\t\t\t")
							.toString());
					count++;
				} catch (Exception e) {
					log.error(new StringBuilder(
							"Exception occured while constructing keyword phrase:set toggle location services ")
							.append(e.getMessage()).toString());

				}
			}  else if (mode.equals("GENERIC-MODE")) {
				try {

					
				

					testStepName = "set toggle location services";

					testStepDesc = "set toggle location services";

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("//").append(count)
									.append(". Test step - ").append(testStepName)
									.toString());

					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("                     ").toString());

					// This is the GENERIC-MODE counterpart of the TAF-MODE block, with the same
					// Android check and brace layout but without the ConsoleWriter reporting.
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append(" if(driver instanceof AndroidDriver) {  ")
									.toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("try{").toString());
					methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t\t((AndroidDriver)driver).toggleLocationServices();")
							.toString());
	
			methodDefinition
					.append(new StringBuilder(String.valueOf(newLine))
							.append("\t\tReporter.log(\"set toggle location services Performed\");")
							.toString());
			methodDefinition.append(new StringBuilder(String
					.valueOf(newLine)).append("}").toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("catch(Exception e) {")
							.toString());
					methodDefinition
							.append(new StringBuilder(String.valueOf(newLine))
									.append("     Assert.fail(\"I could not set toggle location services due to exception: \" + e.getMessage());")
									.toString());
					// This brace closes the catch, and the next closes the Android check, so the
					// else below attaches to that check.
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					methodDefinition.append(new StringBuilder(String
							.valueOf(newLine)).append("}").toString());
					
					methodDefinition
					.append(new StringBuilder(String
					.valueOf(newLine)).append(" else { ")
					.toString());
	
		// Here a non-Android driver fails the test, whereas TAF-MODE records it as passed.
		methodDefinition
				.append(new StringBuilder(String.valueOf(newLine))
						.append("\t\tAssert.fail(\"Not applicable for this platform\");")
						.toString());
		methodDefinition.append(new StringBuilder(String
				.valueOf(newLine)).append(" }  ").toString());
				

				methodDefinition.append(new StringBuilder(String
								.valueOf(newLine)).append("\t\t\t")
								.toString());
						count++;
					} catch (Exception e) {
						log.error(new StringBuilder(
								"Exception occured while constructing keyword phrase:set toggle location services ")
								.append(e.getMessage()).toString());

					}
				}
		updateContext();
	}
	
}
