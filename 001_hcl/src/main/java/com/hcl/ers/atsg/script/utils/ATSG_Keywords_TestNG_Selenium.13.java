package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Keyword that sets a radio button as checked; writes the generated test-step code
	 * for the TAF and generic modes.
	 */
	@Given("set checked radiobutton $Location")
	@When("set checked radiobutton $Location")
	@Then("set checked radiobutton $Location")
	public void selectRadioButton(String Location) {
		// Called before mode is read, and paired with updateContext at the end; both stay outside
		// the mode branches so every call is bracketed the same way.
		getContext();
		// A null mode throws a NullPointerException here. A mode other than these two appends
		// nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "set checked radiobutton " + Location;
				testStepDesc = "set checked radiobutton " + Location;
				// The step number is the value of count before this step, so with count at 3 the
				// generated line reads "//3. Test step - ..." and count then becomes 4.
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "{                     ");
				methodDefinition.append(newLine + "try{");
				testStepExpectedOutput = "Set checked radiobutton " + Location + " performed ";

				testStepInput =  Location ;
				executionRemarks = "Set checked radiobutton " + Location ;
				failureReason = "";
				testStepScreenShotLabel = "Set checked radiobutton " + Location;

				methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+ "   WebElement element=null;");
				methodDefinition.append(newLine +"   boolean isElementFound = true ;");
				// Location is spliced unescaped into a Java string literal, so it must not contain
				// a double quote or backslash or the generated source will not compile.
				methodDefinition.append(newLine+ "\tid=\""+Location+"\";");
				methodDefinition.append(newLine +"   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t  if(identity==null){");
				methodDefinition.append(newLine+ " \t\ttestStepObservedOutput =\"I could not resolve " + Location+ "\";");
				// This value is fixed when the code is generated and baked into the literal below;
				// the generated failureReason assignments change only the runtime variable.
				failureReason = "I could not resolve " + Location ;
				methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel +
						"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\ttry{" );
				// Up to three attempts. The first successful click breaks out. A
				// StaleElementReferenceException reports a failed step and moves on to the next
				// attempt.
				methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+"\t\t  try{");
				methodDefinition.append(newLine+"\t\t  if(identity != null){");
				methodDefinition.append(newLine+"\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t\tif(element != null)\t{");
				methodDefinition.append(newLine+ "\t\t    element.click(); ");
				// Gives the page one second after the click before the loop is left.
				methodDefinition.append(newLine+ "\t        Thread.sleep(1000); ");
				methodDefinition.append(newLine+"\t\t    break;");
				methodDefinition.append(newLine+ "\t\t     }");
				methodDefinition.append(newLine+"\t        } ");
				methodDefinition.append(newLine+"\t     }catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+"\t       e.printStackTrace();   ");
				methodDefinition.append(newLine+" \t\t\ttestStepObservedOutput =\"Stale Element Occurred" + Location+ "\";");
				methodDefinition.append(newLine+"\t       failureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine+"\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel +
						"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"\t       }    ");
				methodDefinition.append(newLine+"\t      }\t ");
				// Reached whenever the retry loop ends without throwing.
				methodDefinition.append(newLine+" \t\t   testStepObservedOutput =\"Set Checked Radiobutton "+Location+" performed \";");

				methodDefinition.append(newLine+"          testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");\t");

				methodDefinition.append(newLine+"          ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\",\"" + testStepScreenShotLabel +
						"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				// Pairs with the try opened inside the else branch, so only a missing element
				// during lookup or click lands here.
				methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"            testStepObservedOutput =\"I could not find element "+ Location+ "\";\t");
				methodDefinition.append(newLine+"            failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");
				methodDefinition.append(newLine+"            testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\");\t\t");
				methodDefinition.append(newLine+"            ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \""
						+ testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput  + "\", "
						+ "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, "
						+ "new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ failureReason + "\", \"" + testStepScreenShotLabel +
						"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
				methodDefinition.append(newLine+"            isElementFound=false;");
				methodDefinition.append(newLine+"\t\t   }");
				methodDefinition.append(newLine+"    }");
				// Pairs with the try opened at the start of the step and catches anything the
				// inner handlers let through.
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+ " \ttestStepObservedOutput =\"I could not perform to check radiobutton"+ Location +"\";");
				methodDefinition.append(newLine+ "   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+ "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""
						+ testStepName + "\"); ");
				methodDefinition.append(newLine+ "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""
						+ testStepExpectedOutput  + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""
						+ executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel +
						"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+ "}");
				// Only reached if every append succeeded. If an append throws part-way, the
				// partial text stays in methodDefinition and count is not advanced.
				count++;
			} catch (Exception e) {
				// The failure is only logged. The keyword still returns normally and updateContext
				// still runs.
				log.error("Exception occured while constructing keyword phrase: set checked radiobutton $Location "+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "set checked radiobutton " + Location;
				testStepDesc = "set checked radiobutton " + Location;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				// Generic mode reports through TestNG Assert and Reporter instead of
				// ConsoleWriter.
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine+ "\t\tid=\""+Location+"\";");
				methodDefinition.append(newLine +"\t\tWebElement source_element=null; ");
				methodDefinition.append(newLine+ "\t\ttry{");
				methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t  \t\tif(identity==null){");
				// A failed assertion throws AssertionError, which is an Error, so the catch
				// (Exception) blocks below do not catch it and the test stops here.
				methodDefinition.append(newLine+ "\t      \t\tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"\t\t     }");
				methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine+ "\t\t  try{");
				methodDefinition.append(newLine+ "\t\t  if(identity != null){");
				methodDefinition.append(newLine+ "\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+ "\t\t\tif(element != null)\t{");
				methodDefinition.append(newLine+ "\t\t    element.click(); ");
				methodDefinition.append(newLine+ "\t        Thread.sleep(1000); ");
				methodDefinition.append(newLine+"\t\t    break;");
				methodDefinition.append(newLine+ "\t\t     }");
				methodDefinition.append(newLine+ "\t        } ");
				methodDefinition.append(newLine+ "\t     } catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+ "\t       e.printStackTrace();   ");
				// Assert.fail throws AssertionError, so the first stale element ends the retries
				// and the test instead of trying again.
				methodDefinition.append(newLine+ "\t       Assert.fail(\"Stale Element Exception: + id \");");
				methodDefinition.append(newLine+ "\t       }    ");
				methodDefinition.append(newLine+"\t      }\t ");
				// Logged only if no assertion was thrown in the loop.
				methodDefinition.append(newLine+"        \t Reporter.log( \"Set Checked Radiobutton \" + id + \" performed \");\t");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				// Catches ordinary exceptions only. AssertionErrors from the inner blocks pass
				// through unchanged.
				methodDefinition.append(newLine+"     Assert.fail(\"I Could not perform set checked radiobutton \"+id+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+ "}");
				methodDefinition.append(newLine+ "                     ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: set checked radiobutton $Location "+ e.getMessage());
			}
		}
		
		updateContext();
	}

    
}
