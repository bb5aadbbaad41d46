package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Generates Java source for TestNG/Selenium test steps from JBehave phrases. Nothing here touches
 * a browser; the emitted text runs later.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	// go to row no $rcount col no $ccount and write $val in table $tablename
	// Generates test code that writes a value into the given cell of a web table, for the current run mode.
	@Given("go to row no $rcount col no $ccount and write $val in table $tablename")
	@When  ("go to row no $rcount col no $ccount and write $val in table $tablename")
	@Then  ("go to row no $rcount col no $ccount and write $val in table $tablename")
	public void gotoCellValue(String rcount, String ccount, String val, String tablename){
		// mode, count, methodDefinition and the testStep fields are shared context. They are read
		// here and written back by updateContext at the end.
		getContext();

		//TAF Generation
		if(mode.equals("TAF-MODE")){
			try{
				//construct ATSG test step name
				testStepName = "go to row no "+rcount+" col no "+ccount+" and write "+val+" in table "+tablename;
				testStepDesc = "go to row no "+rcount+" col no "+ccount+" and write "+val+" in table "+tablename;

				// The step number comes from count, e.g. count 3 emits "//3. Test step - go to row
				// no ...". count only grows after the whole block is appended.
				methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
				// Brace pairing for the emitted code: this "{" closes at 131, the try below is
				// caught at 125, and the try at 50 is caught at 118.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + " int newrcount1=0, newccount1=0; ");
				// rcount, ccount, val and tablename are spliced into emitted string literals
				// unescaped. A double quote or backslash in any of them yields source that will
				// not compile.
				methodDefinition.append(newLine + " testStepName=\"Go to row no "+rcount+" col no "+ccount+" and write value "+val+" in table "+tablename+"\";");
				methodDefinition.append(newLine + " testStepDesc=\"Go to row no "+rcount+" col no "+ccount+" and write value "+val+" in table "+tablename+"\"; ");
				testStepExpectedOutput = "Go to rowno "+rcount+" col no "+ccount+" and write value "+val+" in table "+tablename;
				// Row and column are resolved by util at test run time, not now, so the emitted
				// code sees the processed values.
				methodDefinition.append(newLine + " newrcount1= util.processIntData(\""+rcount+"\");");
				methodDefinition.append(newLine + " newccount1= util.processIntData(\""+ccount+"\");");
				methodDefinition.append(newLine + " String newval= util.processStringData(\""+val+"\");");
				testStepInput = "val";
				methodDefinition.append(newLine + " executionRemarks=\"Go to rowno "+rcount+" colno "+ccount+" and write value "+val+" in table "+tablename+"\";");
				failureReason = "";
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis()); ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"Go to rowno "+rcount+" colno "+ccount+" and write value "+val+" in table "+tablename+"\";");	
				
				methodDefinition.append(newLine + " String val= null;          ");
				methodDefinition.append(newLine + " WebElement tablename= null;          ");
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "WebElement table;");
				methodDefinition.append(newLine + "boolean isSucceeded = false; ");
				methodDefinition.append(newLine + "boolean isElementFound = false; ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "Identity identity = util.getIdentity(\""+tablename+"\");");
				methodDefinition.append(newLine + "if(identity == null){ ");
				methodDefinition.append(newLine + " testStepObservedOutput=\"I could not Resolve "+tablename+"\";");
				// Generator fields such as failureReason and testStepInput are baked in as
				// literals when appended. Every assertStep emitted after this point in the step
				// carries this same value.
				failureReason = "I could not Resolve ";
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");

				methodDefinition.append(newLine + "} else {");
				methodDefinition.append(newLine + "table =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "if(isElementFound) {");
				// By.tagName finds all descendant tr elements, including rows of any nested table.
				methodDefinition.append(newLine + "List<WebElement> rows_table = table.findElements(By.tagName(\"tr\"));");

				methodDefinition.append(newLine + "int mrowcount = rows_table.size();");
				// row is used unchanged as the list index, so "row no 1" reads rows_table.get(1),
				// the second tr.
				methodDefinition.append(newLine + "for (int row=1; row<=mrowcount; row++) {");
				// Once the cell is written, the remaining rows are skipped. The break at 86 only
				// leaves the column loop.
				methodDefinition.append(newLine + "if(isSucceeded) ");
				methodDefinition.append(newLine + "{ ");
				methodDefinition.append(newLine + "break; ");
				methodDefinition.append(newLine + "} ");
				

				methodDefinition.append(newLine + "List<WebElement> Columns_row = rows_table.get(row).findElements(By.tagName(\"td\")); ");
				methodDefinition.append(newLine + "int mcolcount = Columns_row.size();");
				methodDefinition.append(newLine + "for (int column=1; column<=mcolcount; column++){");
				methodDefinition.append(newLine + "    if(row==newrcount1 && column==newccount1){");
				// Columns are 1-based in the phrase, so column 3 reads Columns_row.get(2).
				methodDefinition.append(newLine + "\t   WebElement temp=Columns_row.get(column-1);");
				methodDefinition.append(newLine + "    WebElement temp1=temp.findElement(By.tagName(\"span\"));");
                methodDefinition.append(newLine + "    Thread.sleep(2000);"); 
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "Actions actions = new Actions(driver);");
                // HOME then SHIFT+END selects the existing text, so the typed value replaces it
                // rather than being appended.
                methodDefinition.append(newLine + "actions.moveToElement(temp1).click().sendKeys(Keys.HOME,Keys.chord(Keys.SHIFT,Keys.END),\"\"+newval+\"\");");
				methodDefinition.append(newLine + "actions.build().perform();");	
				methodDefinition.append(newLine + "isSucceeded=true; ");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");"+" ");
				
				methodDefinition.append(newLine + " testStepObservedOutput= \"go to rowno "+rcount+" colno "+ccount+" and write value "+val+" in table "+tablename+" performed\";");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "break;");
				methodDefinition.append(newLine + "}");
				// If the span has gone stale, the write is retried on the enclosing td. This path
				// leaves isSucceeded false.
				methodDefinition.append(newLine + "catch(org.openqa.selenium.StaleElementReferenceException ex) {");		
				methodDefinition.append(newLine + "Actions actions = new Actions(driver);");
				methodDefinition.append(newLine + "actions.moveToElement(temp).click().sendKeys(Keys.HOME,Keys.chord(Keys.SHIFT,Keys.END),\"\"+newval+\"\");");
				methodDefinition.append(newLine + "actions.build().perform();");
				methodDefinition.append(newLine + " Thread.sleep(5000);");
				methodDefinition.append(newLine + " }");

				// This runs only after the stale-element fallback, since the successful try ends
				// with break.
				methodDefinition.append(newLine + "testStepObservedOutput=\"Go to rowno "+rcount+" colno "+ccount+" and write value "+val+" in table "+tablename+" failed\";");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");"+" ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				

				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + " } ");
				methodDefinition.append(newLine + " if(isSucceeded) ");
				methodDefinition.append(newLine + "{  ");
				methodDefinition.append(newLine + "testStepObservedOutput=\"Go to rowno "+rcount+" colno "+ccount+" and write value "+val+" in table "+tablename+" failed\";");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");"+" ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "else");
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "testStepObservedOutput=\"Go to rowno "+rcount+" colno "+ccount+" and write value "+val+" in table "+tablename+" failed\";");
				methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");"+" ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
                // This handler belongs to the try at 50. It covers a missing span or table
                // element.
                methodDefinition.append(newLine + "catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "testStepObservedOutput=\"I count not go to row no "+rcount+" and col no"+ccount+" and write value "+val+" in table "+tablename+" failed\";");
                methodDefinition.append(newLine + "failureReason=\"Exception: \" + (e.getMessage()); ");
                methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");"+" ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				// This handler belongs to the try at 30. It catches any other exception from the
				// emitted step.
				methodDefinition.append(newLine + "catch(Exception e) {");
                methodDefinition.append(newLine + "testStepObservedOutput=\"I could not move to Web Table cell due to exception \";");
                methodDefinition.append(newLine + "failureReason=\"Exception: \" + (e.getMessage()); ");
                methodDefinition.append(newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");"+" ");
				methodDefinition.append(newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				
				// A failure while appending leaves already appended text in methodDefinition, and
				// count is not advanced.
				count++;

			}catch(Exception e){
				// The message logs the phrase template with its $ placeholders, not the actual
				// arguments.
				log.error("Exception occured while constructing keyword phrase: go to row no $rcount col no $ccount and write $val in table $tablename "+e.getMessage());
			}
		}

		//GENERIC Generation
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "go to row no "+rcount+" col no "+ccount+" and write "+val+" in table "+tablename;
				testStepDesc = "go to row no "+rcount+" col no "+ccount+" and write "+val+" in table "+tablename;
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine + "{");
				// These are declared before the try so the catch at 205 can use them in its
				// message. newval lives inside the try at 149, which also encloses that catch.
				methodDefinition.append(newLine + "int newrcount1=0, newccount1=0; ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "newrcount1= util.processIntData(\""+rcount+"\");");
				methodDefinition.append(newLine + "newccount1= util.processIntData(\""+ccount+"\");");
				methodDefinition.append(newLine + "String newval= util.processStringData(\""+val+"\");");
				methodDefinition.append(newLine + "WebElement tablename=null;");
				methodDefinition.append(newLine + "boolean isSucceeded = false; ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "Identity identity = util.getIdentity(\""+tablename+"\");");
				// Assert.assertNotNull throws AssertionError, which the emitted catch(Exception)
				// blocks do not intercept. An unresolved table fails the test directly with this
				// message.
				methodDefinition.append(newLine + "Assert.assertNotNull(identity,\"Could not resolve: "+tablename+"\");");
				methodDefinition.append(newLine + "table =  util.findElement(identity.IdentifierType, identity.Identifier);");

				methodDefinition.append(newLine + "List<WebElement> rows_table = table.findElements(By.tagName(\"tr\"));");

				methodDefinition.append(newLine + "int mrowcount = rows_table.size();");
				methodDefinition.append(newLine + "for (int row=1; row<=mrowcount; row++) {");
				methodDefinition.append(newLine + "if(isSucceeded) ");
				methodDefinition.append(newLine + "{ ");
				methodDefinition.append(newLine + "break; ");
				methodDefinition.append(newLine + "} ");
				

				// Same 1-based row/column handling as the TAF branch: row is the list index, and
				// column-1 is the list index.
				methodDefinition.append(newLine + "List<WebElement> Columns_row = rows_table.get(row).findElements(By.tagName(\"td\")); ");
				methodDefinition.append(newLine + "int mcolcount = Columns_row.size();");
				methodDefinition.append(newLine + "for (int column=1; column<=mcolcount; column++){");
				methodDefinition.append(newLine + "    if(row==newrcount1 && column==newccount1){");
								  
				methodDefinition.append(newLine + "WebElement temp=Columns_row.get(column-1);");
			    methodDefinition.append(newLine + " WebElement temp1=temp.findElement(By.tagName(\"span\"));");
                methodDefinition.append(newLine + "Thread.sleep(2000);");
                
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "Actions actions = new Actions(driver);");
                methodDefinition.append(newLine + "actions.moveToElement(temp1).click().sendKeys(Keys.HOME,Keys.chord(Keys.SHIFT,Keys.END),\"\"+newval+\"\");");
				methodDefinition.append(newLine + "actions.build().perform();");			
												
				methodDefinition.append(newLine + "isSucceeded=true; ");
				// This leaves the column loop only. The isSucceeded check at 164 stops the row
				// loop on the next pass.
				methodDefinition.append(newLine + "break;");
				methodDefinition.append(newLine + "}");
				// The fallback clicks the td instead of the span and does not set isSucceeded.
				methodDefinition.append(newLine + "catch(org.openqa.selenium.StaleElementReferenceException ex) {");		
				methodDefinition.append(newLine + " Actions actions = new Actions(driver);");
				methodDefinition.append(newLine + "actions.moveToElement(temp).click().sendKeys(Keys.HOME,Keys.chord(Keys.SHIFT,Keys.END),\"\"+newval+\"\");");
				methodDefinition.append(newLine + "actions.build().perform();");
				methodDefinition.append(newLine + " Thread.sleep(5000);");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + " }");
				methodDefinition.append(newLine + " } ");
				// This check sits inside the row loop. The brace at 203 closes that loop and the
				// one at 204 closes the try from 155.
				methodDefinition.append(newLine + " if(isSucceeded) ");
				methodDefinition.append(newLine + "{  ");
				methodDefinition.append(newLine + "Reporter.log(\"go to row no \"+newrcount1+\" and col no \"+newccount1+\" and write value \"+newval+\" in table "+tablename+" performed \" ); ");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "else");
				methodDefinition.append(newLine + "{");
				// Assert.fail throws AssertionError. It passes through the catches at 205 and 209
				// and fails the TestNG test.
				methodDefinition.append(newLine + " Assert.fail(\"go to row no \"+newrcount1+\" and col no \"+newccount1+\" and write value \"+newval+\" in table "+tablename+" failed \" );");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
                // This handler belongs to the try at 155. Its catch at 209 belongs to the try at
                // 149, and the "}" at 212 closes the block opened at 147.
                methodDefinition.append(newLine + "catch(NoSuchElementException e){");
                methodDefinition.append(newLine + "Assert.fail(\"I count not go to row no \"+newrcount1+\" and col no \"+newccount1+\" and write value \"+newval+\" in table "+tablename+" due to exception \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
                methodDefinition.append(newLine + "Assert.fail(\"I could not move to Web Table cell due to exception \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				count++;

			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: go to row no $rcount col no $ccount and write $val in table $tablename "+e.getMessage());
			}
		}

		// This runs for every mode, after either branch has appended its code.
		updateContext();
	}

	
}
