package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	

	
	/**
	 * The same phrase is bound to Given, When and Then so the step can appear in any position in a
	 * story.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public void verifynumericValuelessthan(String id, String value) {
		getContext();
		// id and value are pasted into Java string literals without escaping, so neither may
		// contain a double quote, backslash or line break. A null mode throws before anything is
		// appended. Any mode other than the two listed appends nothing.
		if (mode.equals("TAF-MODE")) {
			try {

				testStepName =   
				"verify whether numeric value of "
						+ id
						+ " is less than "
						+ value
						+ "";

				testStepDesc = 
				"verify whether numeric value of "
						+ id
						+ " is less than "
						+ value
						+ "";
		
			// Each step is wrapped in its own braces so the next step in the same generated method
			// can declare expected_value, element and the other locals again.
			methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName + "");
					methodDefinition.append(newLine + " {                    ");
					methodDefinition.append(newLine+"double expected_value=0;\t");
					methodDefinition.append(newLine+"try{                    ");
					methodDefinition.append(newLine
								+ "testStepName=\"Verify numeric value of "
								+ id
								+ " is less than "
								+ value
								+ " \";");
					methodDefinition
								.append(newLine
										+ "testStepDesc=\"Verify numeric value of "
										+ id
										+ " is less than "
										+ value
										+ "\" ; ");

					testStepExpectedOutput = "Verificationof whether numeric value of "
							+ id
							+ " is less than  "
							+ value
							+ " succeeded";
					// In this mode the expected value is parsed before the inner try, so a
					// NumberFormatException from it is reported by the outer catch, not the inner
					// one.
					methodDefinition
					.append(newLine
							+ "expected_value=util.processDoubleData(\""
							+ value + "\");\t");

					testStepInput = value;
					testStepExpectedOutput = "Verificationof whether numeric value of "
							+ id + " is less than  " + value + " succeeded";
							executionRemarks = "Verify numeric value of "
							+ id + " is less than " + value + "";

					failureReason = "";

					methodDefinition
							.append(newLine
									+ "testStepStartTime = new Date(System.currentTimeMillis());");

					testStepScreenShotLabel = 
							"Verify numeric value of "
							+ id
							+ " is less than " + value + "";

					methodDefinition
							.append(newLine
									+ "WebElement element =null;");

					// The generated block assigns to an id variable it does not declare, so the
					// surrounding generated code must provide it.
					methodDefinition
							.append(newLine
									+ "id = \""+id+"\";         ");
					methodDefinition
					.append(newLine
							+ "try{");

					methodDefinition
					.append(newLine
							+ " Identity identity = util.getIdentity(id);");
					methodDefinition
							.append(newLine
									+ " if(identity == null){");

					methodDefinition
							.append(newLine
									+ " testStepObservedOutput =\"I could not resolve "
									+ id + "\";");

					// This message is fixed at generation time and written into the literal of the
					// call below.
					failureReason = "I could not resolve " + id + "";

					methodDefinition
							.append(newLine
									+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
									+ testStepName
									+ "\", "
									+ "\""
									+ testStepDesc
									+ "\", "
									+ "\""
									+ testStepInput
									+ "\", "
									+ "\""
									+ testStepExpectedOutput
									+ "\", "
									+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
									+ executionRemarks
									+ "\", "
									+ "\""
									+ failureReason
									+ "\", \""
									+ testStepScreenShotLabel
									+ "\", "
									+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

					methodDefinition
							.append(newLine
									+ "} ");
					

					methodDefinition
					.append(newLine + "\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			
					
					// The value attribute is read first. When it is null, the visible text is used
					// instead.
					methodDefinition
					.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
					
					
					
					methodDefinition
					.append(newLine + "       \t if(actual_value == null)");
			
					
					methodDefinition
					.append(newLine + "\t\t  \t {");
			
					
					methodDefinition
					.append(newLine + "      \t \tactual_value=element.getText();");
			
			
					methodDefinition
					.append(newLine + "   \t  \t }");
					
					

					
					// Text such as "abc" or "" throws NumberFormatException, which the inner
					// generated catch handles. A null actual_value throws NullPointerException
					// instead and lands in the outer catch.
					methodDefinition
					.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);");
			
					

					
					// The check is strict. An actual 5 against an expected 5 takes the else
					// branch, and so does a NaN on either side.
					methodDefinition
					.append(newLine + "     if(double_value<expected_value)");
			
					
					methodDefinition
					.append(newLine + "       {");
			

					
					methodDefinition
					.append(newLine + " testStepObservedOutput = \"Verification of whether numeric value of "
					+ id
					+ " is less than  "
					+ value
					+ " succeeded\";");
			
			
			methodDefinition
							.append(newLine
									+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium("
									+ "driver, runListId, testCaseName, \"" + testStepName
									+ "\");");

					// The passing call has no failure-reason argument, one fewer than the failing
					// calls.
					methodDefinition
							.append(newLine
									+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
									+ testStepName
									+ "\", "
									+ "\""
									+ testStepDesc
									+ "\", "
									+ "\""
									+ testStepInput
									+ "\", "
									+ "\""
									+ testStepExpectedOutput
									+ "\", "
									+ "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
									+ executionRemarks
									+ "\", "
									+ "\""
									+ testStepScreenShotLabel
									+ "\", "
									+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

					methodDefinition
							.append(newLine
									+ "       }");
					
					methodDefinition
					.append(newLine + "\t    else");
			
					methodDefinition
					.append(newLine + "\t      {");
					
					methodDefinition
					.append(newLine + "testStepObservedOutput = \"Verification of whether numeric value of "
					+ id
					+ " is less than  "
					+ value
					+ " failed\";");
			
					methodDefinition
					.append(newLine
							+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium("
							+ "driver, runListId, testCaseName, \"" + testStepName
							+ "\");");

	methodDefinition
					.append(newLine
							+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							+ testStepName
							+ "\", "
							+ "\""
							+ testStepDesc
							+ "\", "
							+ "\""
							+ testStepInput
							+ "\", "
							+ "\""
							+ testStepExpectedOutput
							+ "\", "
							+ "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
							+ executionRemarks
							+ "\", "
							+ "\""
							+ testStepScreenShotLabel
							+ "\", "
							+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

			methodDefinition
					.append(newLine
							+ "\t      }");
			// This catch closes the inner try opened after the id assignment. Every other
			// exception falls through to the outer catch, which closes the try opened after
			// expected_value is declared.
			methodDefinition
			.append(newLine
					+ "}catch(NumberFormatException  e){");
			
			methodDefinition
			.append(newLine
					+ "testStepObservedOutput=\"Invalid numeric value "
				+ value+"\";");
			methodDefinition
			.append(newLine
					+ " failureReason=\"NumberFormatException: \" + (e.getMessage());");
			
			
			methodDefinition
			.append(newLine
					+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium("
					+ "driver, runListId, testCaseName, \"" + testStepName
					+ "\");");

	
			methodDefinition
			.append(newLine
					+ "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
					+ testStepName
					+ "\", "
					+ "\""
					+ testStepDesc
					+ "\", "
					+ "\""
					+ testStepInput
					+ "\", "
					+ "\""
					+ testStepExpectedOutput
					+ "\", "
					+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
					+ executionRemarks
					+ "\", "
					+ "\""
					+ failureReason
					+ "\", "
					+ "\""
					+ testStepScreenShotLabel
					+ "\", "
					+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");

			methodDefinition
			.append(newLine
					+ "}");
					methodDefinition
							.append(newLine + "}catch(Exception e){");
					
					methodDefinition
					.append(newLine + " e.printStackTrace();");

					methodDefinition
							.append(newLine + " testStepObservedOutput =\" could not verify numeric value of "+id+"is less than "+value+"\";");

					methodDefinition
							.append(newLine
									+ " failureReason=\"Exception: \" + (e.getMessage());");

					methodDefinition
							.append(newLine
									+ " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium("
									+ "driver, runListId, testCaseName, \""
									+ testStepName + "\"); ");

					methodDefinition
							.append(newLine
									+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
									+ testStepName
									+ "\", "
									+ "\""
									+ testStepDesc
									+ "\", "
									+ "\""
									+ testStepInput
									+ "\", "
									+ "\""
									+ testStepExpectedOutput
									+ "\", "
									+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
									+ executionRemarks
									+ "\", "
									+ "\""
									+ failureReason
									+ "\", "
									+ "\""
									+ testStepScreenShotLabel
									+ "\", "
									+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

					methodDefinition
							.append(newLine
									+ "}");
					methodDefinition
					.append(newLine
							+ "     }                ");
					// The step number advances only after the whole block is appended. If an
					// append throws, the text already added stays in methodDefinition and the next
					// step reuses the number.
					count++;

			} catch (Exception e) {
				// Failures while building the step are only logged and never reach the caller.
				log.error(
						"Exception occured while constructing keyword phrase: verify numeric value of $id is less than $value "
								+ e.getMessage());

			}

		} else if (mode.equals("GENERIC-MODE")) {
			try {

				testStepName =  
				"verify whether numeric value of "
						+ id
						+ " is less than "
						+ value
						+ "";

				testStepDesc = 
				"verify whether numeric value of "
						+ id
						+ " is less than "
						+ value
						+ "";

				// Each block opens with the numbered comment so generated steps can be matched to
				// the story steps that produced them.
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName + "");
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "{");
					methodDefinition.append(newLine + "double expected_value = 0; ");
					methodDefinition.append(newLine + "try{");
					
			methodDefinition.append(newLine + "\t\tWebElement element;");
					
					methodDefinition.append(newLine + "try{");
					
					methodDefinition
					.append(newLine + "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
			
					// A null identity throws AssertionError here, which also gets past both
					// generated catches.
					methodDefinition
					.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					
					
					methodDefinition
					.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			
					
					// Here the expected value is parsed inside the inner try, so a
					// NumberFormatException from it reaches the inner catch.
					methodDefinition
					.append(newLine + "     expected_value=util.processDoubleData(\""
							+ value + "\");\t");
					

					
					methodDefinition
					.append(newLine + "     String actual_value=element.getAttribute(\"value\");");
					
					
					
					methodDefinition
					.append(newLine + "       \t if(actual_value == null)");
			
					
					methodDefinition
					.append(newLine + "\t\t  \t {");
			
					
					methodDefinition
					.append(newLine + "      \t \tactual_value=element.getText();");
			
			
					methodDefinition
					.append(newLine + "   \t  \t }");
					
					

					
					methodDefinition
					.append(newLine + "\t    double double_value=Double.parseDouble(actual_value);");
			
					

					
					methodDefinition
					.append(newLine + "     if(double_value<expected_value)");
			
					
					methodDefinition
					.append(newLine + "       {");
			
			
			
					
			// expected_value is concatenated at run time, so the log shows the parsed double, for
			// example "10.0" for a value of "10".
			methodDefinition
			.append(newLine + "          Reporter.log(\"verification of whether numeric value of "+ id+" is less than \"+ expected_value + \" succeeded"+ "\");");

				
			methodDefinition
					.append(newLine + "       }");
					
					methodDefinition
					.append(newLine + "\t    else");
			
					methodDefinition
					.append(newLine + "\t      {");
					
					// Assert.fail throws AssertionError, which is not an Exception, so neither
					// generated catch below intercepts it and the TestNG test fails.
					methodDefinition.append(newLine
							+ "\t         Assert.fail(\"verification of whether numeric value of "+ id+" is less than \"+ expected_value + \" failed"+ "\");");
			   
					
			methodDefinition
			.append(newLine + "\t      }");
			methodDefinition
			.append(newLine + "}catch(NumberFormatException  e){");
			
			methodDefinition
			.append(newLine
					+ "       Assert.fail(\"Invalid numeric value \"+expected_value + \"\"+e.getMessage());\t\t");
			methodDefinition
			.append(newLine+"}");
			
					methodDefinition
							.append(newLine + "}catch(Exception e){");
					
					methodDefinition.append(newLine
							+ "       Assert.fail(\"I could not verify numeric value of "+id+" is less than \"+ expected_value+\"\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					
					
					methodDefinition
					.append(newLine
							+ "}");
					methodDefinition
					.append(newLine
							+ "                     ");
					count++;

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify numeric value of $id is less than $value "
								+ e.getMessage());

			}

		}

		// Reached after either mode and after any other mode value, but not when mode is null.
		updateContext();

	}}
