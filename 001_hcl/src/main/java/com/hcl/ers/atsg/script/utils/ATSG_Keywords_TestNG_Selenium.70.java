package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;


/**
 * These step methods do not drive a browser. They append Java source to methodDefinition, and that
 * source uses names such as driver, util and testCaseName from the surrounding generated script.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);



	/**
	 * The same phrase is registered under Given, When and Then, so it matches whichever keyword a
	 * story line uses.
	 */
	@Given(value = "scroll to element $id in a table", priority = 1)
	@When(value = "scroll to element $id in a table", priority = 1)
	@Then(value = "scroll to element $id in a table", priority = 1)
	public void ScrollToTableHar(String id) {
		getContext();

		/*If TAF-MODE */
		if(mode.equals("TAF-MODE"))
		{
			try{
				// id is pasted into generated Java string literals as it is, so it must not
				// contain double quotes or backslashes, or the emitted script will not compile.
				this.testStepName = ("scroll to element " + id + " in a table");
				this.testStepDesc=("scroll to element " + id + " in a table");
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"{"+"                     ");
				methodDefinition.append(newLine+"try{");
				this.testStepExpectedOutput = ("I scrolled to element" + id + "in a table");
				this.testStepInput = id;	
				this.executionRemarks = ("Scroll to element" + id + "in a table");
				// Cleared for every step, so a reason left by an earlier step is not spliced into
				// this step's literals.
				this.failureReason = ("");
				this.testStepScreenShotLabel = ("Scroll to element" + id + "in a table");
				methodDefinition.append(newLine+"   WebElement element = null;   ");
				// The start time is taken before lookup, so the times passed to assertStep cover
				// resolving and finding the element.
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());;");
				methodDefinition.append(newLine+"   id = \"" + id + "\" ;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id); ");
				methodDefinition.append(newLine+"	  if(identity==null){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve " + id + "\";");
				// failureReason is fixed while the code is generated, so the next line bakes this
				// text into the assertStep call emitted for an unresolved identity.
				this.failureReason=("I could not resolve " + id);
				methodDefinition.append(newLine+"		  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.failureReason + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"		  } else {");
				methodDefinition.append(newLine+"	    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		if(isElementFound){");
				methodDefinition.append(newLine+"		JavascriptExecutor executor = (JavascriptExecutor)driver;");
				methodDefinition.append(newLine+"	    ((JavascriptExecutor) driver).executeScript(\"arguments[0].scrollIntoView();\",element);");
				methodDefinition.append(newLine+"     testStepObservedOutput=\"I scroll to element" + id + "in a table\";");
				methodDefinition.append(newLine+"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\");");
				methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"       }");
				methodDefinition.append(newLine+"     }");
				// The generated NoSuchElementException catch must stay before catch(Exception),
				// since Java rejects a subclass catch placed after its superclass.
				methodDefinition.append(newLine+"	}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"     testStepObservedOutput =\"I could not find element " + id + "\";");
				methodDefinition.append(newLine+"     failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine+"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\");		");
				methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.failureReason + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+"     isElementFound=false;");
				methodDefinition.append(newLine+"	}catch(Exception e){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not scroll to element" + id + "in a table\";");
				methodDefinition.append(newLine+"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\");");
				methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"	}");
				// count advances only when every append for this step ran, so the numbers in the
				// generated step comments skip failed steps. Text already appended before a
				// failure stays in methodDefinition.
				count++;
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("I could not fill "+id);
			}
		}

		/*If Generic-MODE */

		else if(mode.equals("GENERIC-MODE")){
			try {
				this.testStepName = ("scroll to element " + id + " in a table");
				this.testStepDesc=("scroll to element " + id + " in a table");
				// GENERIC-MODE emits TestNG Assert and Reporter calls instead of ConsoleWriter, so
				// failures surface as test failures.
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"	{");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"  	WebElement element = null;   ");
				methodDefinition.append(newLine+"     id = \"" + id + "\" ;");
				methodDefinition.append(newLine+"	try{");
				methodDefinition.append(newLine+"			Identity identity = util.getIdentity(\"" + id + "\");");
				// TestNG's assertNotNull stops the generated step before findElement would
				// dereference a null identity. It throws AssertionError, which is an Error, so the
				// generated catch(Exception) further down does not rewrap it.
				methodDefinition.append(newLine+"	      	Assert.assertNotNull(identity,\"Could not resolve: \"+id);");
				methodDefinition.append(newLine+"	        element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"		    Assert.fail(\"I could not find element\" +id);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		    JavascriptExecutor executor = (JavascriptExecutor)driver;");
				methodDefinition.append(newLine+"	        ((JavascriptExecutor) driver).executeScript(\"arguments[0].scrollIntoView();\",element);");
				methodDefinition.append(newLine+"		    Reporter.log(\"I scroll to element \" +id+ \" in a table\");");
				methodDefinition.append(newLine+"	}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to element \" +id+ \" in a table due to exception:\" + e.getMessage());");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"                    ");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: scroll to element $id in a table"+e.getMessage());
			}
		}

		updateContext();
	}

}
