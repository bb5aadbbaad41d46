package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step definitions that do not touch a device themselves. Each step appends Java source text for a
 * generated test method to methodDefinition. The style of that text depends on mode: "TAF-MODE"
 * reports through ConsoleWriter.assertStep, and "GENERIC-MODE" reports through TestNG Reporter and
 * Assert.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
    /**
	 * This is a Logger object for logging some key events for debugging
	 * purpose
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * One phrase is bound to Given, When and Then, so the step can appear in any position of a
	 * story. It emits code that rotates to landscape only when the device reports PORTRAIT.
	 */
	@Given("change current screen orientation to landscape mode")
	@When("change current screen orientation to landscape mode")
	@Then("change current screen orientation to landscape mode")
	public void screenorientationtolandscape() {
		// Runs before mode, count and methodDefinition are read. A null mode throws from equals
		// here, outside both try blocks, so updateContext is skipped.
		getContext();

		// Any other mode value appends nothing and leaves count unchanged, but updateContext still
		// runs.
		if (mode.equals("TAF-MODE")) 
		{
			try {

				 // These values are spliced between double quotes in the generated source without
				 // escaping. They must contain no double quote or backslash, or the generated file
				 // will not compile.
				 testStepName = "change current screen orientation to landscape mode ";
		         testStepDesc = "change current screen orientation to landscape mode ";
		         // Numbers the step in the generated code. For example, count 3 gives "//3. Test
		         // step - change current screen orientation to landscape mode ".
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
								.append(count).append(". Test step - ").append(testStepName)
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
								.toString()));
		         // The generated code keeps its own testStepName variable. The screenshot calls
		         // below read that variable at run time, not this field.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepName=\"change current screen orientation to landscape mode \";" + "                   ")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("\ttestStepDesc=\"change current screen orientation to landscape mode  \" ;")
								.toString()));

		         // These fields are embedded as literals by the assertStep lines further down.
		         // They must be set before those appends, or the literals would carry values left
		         // from an earlier step.
		         testStepExpectedOutput = "change current screen orientation to landscape mode ";
		         testStepInput = "";

		         executionRemarks = "change current screen orientation to landscape mode ";
		         failureReason = " ";
		         testStepScreenShotLabel = "change current screen orientation to landscape mode ";

		         // The start time is taken in the generated code before the orientation check, so
		         // the reported duration covers the check, the rotation and the screenshot.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepStartTime = new Date(System.currentTimeMillis());")
								.toString()));


		         // Rotation happens only from PORTRAIT. Any other reported orientation, including
		         // LANDSCAPE, takes the generated else branch. The simple name ScreenOrientation
		         // requires an import in the generated file.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.PORTRAIT).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tdriver.rotate(org.openqa.selenium.ScreenOrientation.LANDSCAPE);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t\ttestStepObservedOutput = \"Verification of changing current screen orientation to landscape mode succeeded \";")
							.toString()));
				 // The screenshot is taken after rotate, so the evidence shows the new
				 // orientation.
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
			      
				 // The arguments are positional. The empty literal sits in the failureReason slot,
				 // and true marks the step as passed.
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ")
								.toString()));

								
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("            testStepObservedOutput=\"Changing current screen orientation to landscape mode not succeeded as device already been landscape mode\";")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t")
								.toString()));


			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t")
								.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 
			      
			      // Closes the generated try opened above. Every brace emitted in this method must
			      // stay paired, or the generated method will not compile.
			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("}catch(Exception e){")
								.toString()));


			    	methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepObservedOutput = \"I could not change current screen orientation to landscape mode\"+e.getMessage();")
								.toString()));
				    methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tfailureReason=\"Exception: \" + e.getMessage();")
								.toString()));
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
					 // This is the only generated call that passes false. It also fills the
					 // failureReason slot with the value of the field at generation time.
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\", \"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks) 
								.append("\", \"")
								.append(failureReason)
								.append("\", \"")
								.append(testStepScreenShotLabel)
								.append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);")
								.toString()));

					methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("}")
								.toString())); 
					 
			        // Incremented only after the whole block is appended. If an exception occurs
			        // midway, the partial text stays in methodDefinition and the next step reuses
			        // the same number.
			        count++;

			} catch (Exception e) {
				// Only the message is logged. Generation carries on, so later steps still append
				// after any partial text.
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to landscape mode " + e.getMessage());
			}
		} 
		else if (mode.equals("GENERIC-MODE")) 
		{
			try {

				// Only the name and description are set here. The GENERIC-MODE text embeds nothing
				// but testStepName, in the header comment, so the other fields keep their earlier
				// values.
				testStepName = "change current screen orientation to landscape mode ";
                testStepDesc = "change current screen orientation to landscape mode ";

                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
						.append(count).append(". Test step - ").append(testStepName)
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
						.toString()));

				 methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.PORTRAIT).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tdriver.rotate(org.openqa.selenium.ScreenOrientation.LANDSCAPE);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tReporter.log(\"verification of changing current screen orientation to landscape mode succeeded \");")
							.toString()));
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t} ")
							.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     // TestNG Assert.fail throws AssertionError, an Error rather than an Exception.
			     // The generated catch below therefore does not intercept it, and the test fails
			     // with this message.
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tAssert.fail(\"changing current screen orientation to landscape mode not succeeded as device already been landscape mode\");")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 

			      methodDefinition
					    .append((new StringBuilder(String.valueOf(newLine)).append("}catch(Exception e){")
						    .toString()));

	    	      // Reached only for an Exception thrown by getOrientation, rotate or
	    	      // Reporter.log. The exception message is appended directly after the text, with
	    	      // no separator.
	    	      methodDefinition
				        .append((new StringBuilder(String.valueOf(newLine))
				        .append("      Assert.fail(\"I could not change current screen orientation to landscape mode\"+e.getMessage());\t")
				        .toString()));

	    	      methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("}")
					            .toString())); 
					 
			      count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to landscape mode " + e.getMessage());
			}
		}

		// Runs on every path through the method, including an unmatched mode and an exception that
		// was caught and logged.
		updateContext();
	}


	/**
	 * Mirror of the landscape step. Code is emitted to rotate to portrait only when the device
	 * reports LANDSCAPE, and the same escaping, ordering and numbering rules apply.
	 */
	@Given("change current screen orientation to portrait mode")
	@When("change current screen orientation to portrait mode")
	@Then("change current screen orientation to portrait mode")
	public void screenorientationtoportrait() {		
		// Runs before mode is read. A null mode throws here, and updateContext is skipped.
		getContext();

		if (mode.equals("TAF-MODE")) 
		{
			try {

				 // Spliced unescaped into generated string literals, so these values must not
				 // contain double quotes or backslashes.
				 testStepName = "change current screen orientation to portrait mode ";
		         testStepDesc = "change current screen orientation to portrait mode ";
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
								.append(count).append(". Test step - ").append(testStepName)
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepName=\"change current screen orientation to portrait mode \";")
								.toString()));
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("\ttestStepDesc=\"change current screen orientation to portrait mode  \" ;")
								.toString()));

		         // Must be assigned before the assertStep appends below, which embed these values
		         // as literals.
		         testStepExpectedOutput = "change current screen orientation to portrait mode ";
		         testStepInput = "";

		         executionRemarks = "change current screen orientation to portrait mode ";
		         failureReason = " ";
		         testStepScreenShotLabel = "change current screen orientation to portrait mode ";

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("   testStepStartTime = new Date(System.currentTimeMillis());")
								.toString()));


		         // Only LANDSCAPE leads to a rotation. Every other reported orientation falls to
		         // the generated else branch.
		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.LANDSCAPE).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append(" \tdriver.rotate(org.openqa.selenium.ScreenOrientation.PORTRAIT);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t\ttestStepObservedOutput = \"Verification of changing current screen orientation to portrait mode succeeded \";")
							.toString()));
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
			      
				 // true marks the step as passed, and the empty literal occupies the failureReason
				 // position.
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ")
								.toString()));

								
				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("            testStepObservedOutput= \"Changing current screen orientation to portrait mode not succeeded as device already been portrait mode\";")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t")
								.toString()));


			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append("            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\",\"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks)
								.append("\",\"\", \"")
								.append(testStepScreenShotLabel)
								.append("\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t")
								.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 
			      
			      // Closes the generated try. The leading tab affects layout only.
			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t}catch(Exception e){")
								.toString()));

			    	methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepObservedOutput = \"I could not change current screen orientation to portrait mode\"+e.getMessage();")
								.toString()));
				    methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tfailureReason=\"Exception: \" + e.getMessage();")
								.toString()));
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ")
								.toString()));
					 // The only false result. failureReason is embedded from the field value as it
					 // stands when this text is generated.
					 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine))
								.append(" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"")
								.append(testStepName)
								.append("\", \"")
								.append(testStepDesc)
								.append("\", \"")
								.append(testStepInput)
								.append("\", \"")
								.append(testStepExpectedOutput)
								.append("\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"")
								.append(executionRemarks) 
								.append("\", \"")
								.append(failureReason)
								.append("\", \"")
								.append(testStepScreenShotLabel)
								.append("\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);")
								.toString()));

					methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("}")
								.toString())); 
					 
			        // Not reached if appending throws. In that case the step number is reused, and
			        // the partial text already appended remains.
			        count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to portrait mode " + e.getMessage());
			}
		} 
		else if (mode.equals("GENERIC-MODE")) 
		{
			try {

				testStepName = "change current screen orientation to portrait mode ";
                testStepDesc = "change current screen orientation to portrait mode ";

                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("//")
						.append(count).append(". Test step - ").append(testStepName)
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append(" ")
						.toString()));
                 methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("try{")
						.toString()));

				 // The generated check runs against the live driver, and its outcome decides
				 // between a logged success and Assert.fail.
				 methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tif((ScreenOrientation.LANDSCAPE).equals(driver.getOrientation())) ")
							.toString()));

		         methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t{ ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append(" \tdriver.rotate(org.openqa.selenium.ScreenOrientation.PORTRAIT);\t ")
							.toString()));

			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tReporter.log(\"verification of changing current screen orientation to portrait mode succeeded \");")
							.toString()));
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\t} ")
							.toString()));


				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\telse ")
								.toString()));

				 methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t{ ")
								.toString()));
		        
			     // AssertionError from this call passes the generated catch(Exception), so the
			     // test fails with this message.
			     methodDefinition.append((new StringBuilder(String.valueOf(newLine))
							.append("\t\tAssert.fail(\"changing current screen orientation to portrait mode not succeeded as device already been portrait mode\");")
							.toString()));

			      methodDefinition
								.append((new StringBuilder(String.valueOf(newLine)).append("\t\t} ")
								.toString())); 

			      methodDefinition
					    .append((new StringBuilder(String.valueOf(newLine)).append("\t}catch(Exception e){")
						    .toString()));

	    	      methodDefinition
				        .append((new StringBuilder(String.valueOf(newLine))
				        .append("      Assert.fail(\"I could not change current screen orientation to portrait mode\"+e.getMessage());\t")
				        .toString()));

	    	      methodDefinition.append((new StringBuilder(String.valueOf(newLine)).append("}")
					            .toString())); 
					 
			      // Advanced only after the complete try/catch text is appended.
			      count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: change current screen orientation to portrait mode " + e.getMessage());
			}
		}

		// Runs whichever branch was taken, even when nothing was appended.
		updateContext();
	}
}
