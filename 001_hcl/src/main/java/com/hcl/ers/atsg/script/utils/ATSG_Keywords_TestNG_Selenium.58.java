package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword method appends Java source for one test step to the inherited methodDefinition
 * buffer; it does not drive a browser itself. The emitted text assumes the generated class has
 * driver, util, id, Identity, Actions, WebElement, Assert, Reporter, ConsoleWriter and
 * EvidenceCapture in scope.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	
	/**
	 * The same phrase is bound under Given, When and Then, so a story can use it after any of the
	 * three keywords.
	 */
	@Given("change control to new tab")
	@When("change control to new tab")
	@Then("change control to new tab")
	/**
	 * Keyword to switch control to new tab
	 * 
	 */
	public void switchToNewTab() {
		
		// getContext() runs before mode, count and methodDefinition are read, and updateContext()
		// runs after the last append.
		getContext();
		
			
		// A mode other than TAF-MODE or GENERIC-MODE appends nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try{
				
				testStepName = "change control to new tab ";
				testStepDesc = "change control to new tab ";
				methodDefinition.append(newLine+"//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+" testStepName=\"Change control to new tab\";");
				methodDefinition.append(newLine+" testStepDesc=\"Change control to new tab\"; ");
				testStepExpectedOutput = "Change control to new tab ";
				// Left null, this is concatenated as the literal text "null", so the generated
				// assertStep calls receive the string "null" as input.
				testStepInput = null;
				methodDefinition.append(newLine+" executionRemarks=\"\";");
				failureReason = "";
				methodDefinition.append(newLine+" testStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition.append(newLine+" testStepScreenShotLabel=\"Change control to new tab \"; ");
				methodDefinition.append(newLine+"                     ");
												
				methodDefinition.append(newLine+"try{");					
				// The generated loop switches to every handle in turn, so control ends on the last
				// handle the set yields. With a single window it stays on that window.
				methodDefinition.append(newLine+"\t\tfor (String handle : driver.getWindowHandles()) {");
				methodDefinition.append(newLine+"\t\tdriver.switchTo().window(handle);");					
				methodDefinition.append(newLine+"\t\t}");			
				methodDefinition.append(newLine+"       testStepObservedOutput=\"Change control to new tab performed\";");
				methodDefinition.append(newLine+"\t    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+"\"); ");			    
				// The passing assertStep call has no failure reason argument. The failing calls
				// insert failureReason before the screenshot label, so the argument lists differ
				// by one.
				methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+"\", \""+ testStepDesc+"\", \""+ testStepInput+"\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+"\", \""+ testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"     ");
				// The NoSuchElementException catch must come before catch(Exception). In the
				// reverse order the generated code would not compile, because the subtype's catch
				// would be unreachable.
				methodDefinition.append(newLine+ "}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not change control to new tab\";");
				methodDefinition.append(newLine+ " \tfailureReason=\"NoSuchElementException: \" + (e.getMessage()); ");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+"\");");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+"\", \""+ testStepDesc+"\", \""+ testStepInput+"\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+"\", \""+ failureReason +"\", \""+ testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");				
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+ "catch(Exception e){");
				methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not change control to new tab\";");
				methodDefinition.append(newLine+ " \tfailureReason=\"Exception: \" + (e.getMessage()); ");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
									
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
						testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + 
						failureReason +"\", \""+ 
						testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				
				methodDefinition.append(newLine+"}");
				// count advances only after the whole step is appended. If an exception stops
				// generation part way, the text already appended stays in methodDefinition and the
				// step number is reused.
				count = count + 1;
				
			}catch (Exception e ) {
			    
				log.error("Exception occured while constructing keyword phrase: change control to new tab " + e.getMessage());
				
			} // end catch block
			

		} else if (mode.equals("GENERIC-MODE")) {
			try{
				
				testStepName = "change control to new tab ";
				testStepDesc = "change control to new tab ";
				methodDefinition.append(newLine+"//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine+"                     ");
												
				methodDefinition.append(newLine+"try{");					
				methodDefinition.append(newLine+"\t\tfor (String handle : driver.getWindowHandles()) {");
				methodDefinition.append(newLine+"\t\t\tdriver.switchTo().window(handle);");					
				methodDefinition.append(newLine+"\t\t}");			
				methodDefinition.append(newLine+ "Reporter.log(\"change control to new tab performed \");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine	+"catch(Exception e){");
				methodDefinition.append(newLine	+"    Assert.fail(\"I could not change control to new tab due to exception: \" + e.getMessage());");				
				methodDefinition.append(newLine+"}");
				
				count = count + 1;
				
			}catch (Exception e ) {
			    
				log.error("Exception occured while constructing keyword phrase: change control to new tab " + e.getMessage());
				
			} // end catch block
			
		}
		updateContext();
	}
	
	/**
	 * JBehave fills $element, $x and $y into the parameters in order, as strings.
	 */
	@Given("move by offset $element $x $y")
	@When("move by offset $element $x $y")
	@Then("move by offset $element $x $y")
	/**
	 * Keyword to move by an offset
	 * 
	 * @param element - Locator in the application that has to be used in the keyword.
	 * @param x - offset to be moved along the x-axis
	 * @param y - offset to be moved along the y-axis
	 */
	public void moveByOffset(String element, String x, String y){
		getContext();		
		if (mode.equals("TAF-MODE")) {
			try {
				
				// element, x and y are pasted into generated string literals as is. A double quote
				// or backslash in them would break the generated source. Example: "move by offset
				// btn 10 20" is emitted as the comment "//3. Test step - move by offset btn 10 20"
				// when count is 3.
				testStepName = "move by offset " + element + " " + x + " " + y;
				testStepDesc = "move by offset " + element + " " + x + " " + y;
				methodDefinition.append(newLine+"//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine+"{ ");
				methodDefinition.append(newLine+"\tint newx1=0,newy1=0; ");
				methodDefinition.append(newLine+"\tString x = null;String y = null; ");
				methodDefinition.append(newLine+"\t\ttry{");

				methodDefinition.append(newLine+"\t\ttestStepName=\"Move by offset "+ "x: " + x + " , " + "y:" + y + " \";");
				methodDefinition.append(newLine+"\t\ttestStepDesc=\"Move by offset "+ "x: " + x + " , " + "y:" + y + "\";");
				
				testStepExpectedOutput="Move by offset x: " + x +" , " + "y: " + y + " on element " + element;
				// The offsets are parsed when the generated test runs, not here. A parse failure
				// lands in the generated outer catch(Exception).
				methodDefinition.append(newLine+"\t\tnewx1= util.processIntData(\""+x+"\");");
				methodDefinition.append(newLine+"\t    newy1= util.processIntData(\""+y+"\");");
				
				
				testStepInput="x: " + x +" , " + "y:" + y;
				executionRemarks="Move by offset x: " + x +" , " + "y:" + y + "on element"+ element;
				failureReason="";
				methodDefinition.append(newLine+" \t\ttestStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition.append(newLine+" \t\ttestStepScreenShotLabel=\"Move by offset "+ "x: " + x + " , " + "y:" + y + "on element"+ element+"\";");


				methodDefinition.append(newLine+"\t\tWebElement source_element=null,target_element=null; ");
				methodDefinition.append(newLine+"       boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry{");
				
				// id is assigned but not declared here, so the enclosing generated class must
				// declare it.
				methodDefinition.append(newLine+" \t\tid =\"" + element + "\"; ");
				methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+ " if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve: " + element + "\";");
				failureReason = "I could not resolve " + element;
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
											testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + 
											failureReason +"\", \""+ 
											testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine+"   } else {");
				methodDefinition.append(newLine+ "\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				// clickAndHold keeps the mouse button pressed; no release is emitted, so the
				// element is left held after the move.
				methodDefinition.append(newLine+"\t\t\t(new Actions(driver)).clickAndHold(source_element).moveByOffset(newx1,newy1).perform();");
				methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"Moved by offset "+ "x: " + x + " , " + "y:" + y + "on element"+ element+"\";");
				methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+"\"); ");			    
				methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+"\", \""+ testStepDesc+"\", \""+ testStepInput+"\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+"\", \""+ testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"        }");

				methodDefinition.append(newLine+"        }");
				
				
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not find element " + element + "\";");
				methodDefinition.append(newLine+" \t\tfailureReason=\"Exception: \" + (e.getMessage()); ");
				methodDefinition.append(newLine+" \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");

				methodDefinition.append(newLine+" \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" +
				testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + 
				failureReason +"\", \""+ 
				testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+"\t");
				
				//	Catch block Starts

				methodDefinition.append(newLine+"}catch(Exception e) {");
				methodDefinition.append(newLine+"\t\te.printStackTrace(); ");
				
				methodDefinition.append(newLine+"       testStepObservedOutput =\"I could not move by offset "+ "x: " + x + " , " + "y:" + y + "on element"+ element+"\";");
				methodDefinition.append(newLine+"\t\tfailureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+"\"); ");
				methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName+"\", \""+ testStepDesc+"\", \""+ testStepInput+"\", \""+ testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+"\", \""+ failureReason+"\", \""+ testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"  }");
					
				count = count + 1;
				
			}catch (Exception e ) {
			    
				log.error("Exception occured while constructing keyword phrase: move by offset $element $x $y " + e.getMessage());
				
			} // end catch block
			// In TAF-MODE, updateContext() runs here and again at the end of the method.
			updateContext();
		}else if (mode.equals("GENERIC-MODE")) {		
			try {
				testStepName = "move by offset " + element + " " + x + " " + y;
				testStepDesc = "move by offset " + element + " " + x + " " + y;
				methodDefinition.append(newLine+"//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"int newx1=0,newy1=0; ");
				methodDefinition.append(newLine+"try{");					

				methodDefinition.append(newLine+"\t\t    newx1= util.processIntData(\"" + x + "\");");
				methodDefinition.append(newLine+"\t\t\tnewy1= util.processIntData(\"" + y + "\");");
				methodDefinition.append(newLine+"\t\t\tWebElement source_element=null,target_element=null; ");
				methodDefinition.append(newLine+"\t\ttry{");		
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\"" + element + "\");");
				// Assert.assertNotNull throws AssertionError, which is an Error and not an
				// Exception. It therefore skips the generated catch(Exception) and fails the test
				// directly.
				methodDefinition.append(newLine+"\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + element + "\");");
				methodDefinition.append(newLine+"\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"\t\t\t(new Actions(driver)).clickAndHold(source_element).moveByOffset(newx1,newy1).perform();");	
				methodDefinition.append(newLine+"\t\t   }");			
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");			
				// This AssertionError also bypasses the outer catch(Exception), so its message is
				// the one reported.
				methodDefinition.append(newLine+"     \tAssert.fail(\"I could not find element : due to exception: \" + e.getMessage());");			
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+ "\t\t   Reporter.log(\"move by offset \" + \" x : \"+ newx1+ \",\" + \"y: \"+ newy1 + \" on element " + element + "\" );");
				methodDefinition.append(newLine+"}");							
				methodDefinition.append(newLine+"catch(Exception e) {");			
				// newx1 and newy1 start at 0. If processIntData throws on x, the message reads " x
				// : 0,y: 0" rather than the requested offsets.
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not move by offset \" + \" x : \"+ newx1+ \",\" + \"y: \"+ newy1 + \"on element " + element + "\" );");
				methodDefinition.append(newLine+"}");				
				methodDefinition.append(newLine+"}");				
				
				count = count + 1;
				
			}catch (Exception e ) {
			    
				log.error("Exception occured while constructing keyword phrase: move by offset $element $x $y " + e.getMessage());
				
			} // end catch block
			
		}
		// This runs for every mode, including one that generated nothing.
		updateContext();
	}
	
}
