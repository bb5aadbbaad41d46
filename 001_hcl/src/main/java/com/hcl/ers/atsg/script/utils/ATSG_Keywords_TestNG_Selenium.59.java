package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Holds the table-cell verification step, which builds test-step code for the
 * TAF and GENERIC modes.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Only appends test-step source text to methodDefinition; nothing here runs against a browser.
	 * With value "Total", tablename "orders" and count 3, the step opens with "//3. Test step -
	 * verify Total is in table orders". A mode other than TAF-MODE or GENERIC-MODE appends
	 * nothing.
	 */
	@Given("verify $value is in Table $tablename")
	@When("verify $value is in Table $tablename")
	@Then("verify $value is in Table $tablename")
	public void verifyCellValue(String value, String tablename) {
		getContext();

		if (mode.equals("TAF-MODE")) {
			try {
				// Both value and tablename are spliced between double quotes into generated Java
				// string literals, so a double quote or backslash in either yields generated
				// source that does not compile.
				testStepName = "verify " + value + " is in table " + tablename;

				testStepDesc = "verify " + value + " is in table " + tablename;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				// The brace scopes the generated locals such as tablename, isfound and table, so
				// several steps can share one generated method without redeclaring names.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + " String tablename = \""+tablename+"\";  ");
				methodDefinition.append(newLine + "try{");
				testStepExpectedOutput = "Verification of whether " + value
						+ " is in table " + tablename;
				// The generated code assigns to value, testStepStartTime, testStepObservedOutput
				// and failureReason without declaring them, so the surrounding generated method
				// must provide those variables.
				methodDefinition.append(newLine + " value = util.processStringData(\""
						+ value + "\");");
				testStepInput = value;
				executionRemarks = "Verify " + value + " is in table "
						+ tablename;
				failureReason = "";
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\"Verify whether "
						+ value + " is in table " + tablename + "\";");
				methodDefinition.append(newLine+" boolean isfound = false; ");
				methodDefinition.append(newLine+" boolean isElementFound = true ;");
				methodDefinition.append(newLine+" WebElement table; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(\""+tablename+"\");");
				
				methodDefinition
						.append(newLine
								+ " \tif(identity == null){");
				methodDefinition
						.append(newLine
								+ " testStepObservedOutput =\"I could not resolve"
								+ value + "\";");
				failureReason = "I could not resolve " + value;
				methodDefinition
						.append(newLine
								+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,"
								+ "testStepScreenShotPath,false,"
								+ "testStepStartTime, new Date(System.currentTimeMillis()), "
								+ "\"" + executionRemarks + "\", \""
								+ failureReason + "\", " + "\""
								+ testStepScreenShotLabel + "\", "
								+ "testCaseScriptQualifiedName, testCaseScriptFileName, " + "testCasePriority);");
				methodDefinition.append(newLine+"} else {");
				methodDefinition.append(newLine + "table =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"  if(isElementFound) {");
				methodDefinition.append(newLine + "List<WebElement> allRows = table.findElements(By.tagName(\"tr\"));");
				methodDefinition.append(newLine + "for (WebElement row1 : allRows) {");
				// The break inside the cells loop leaves only that loop; this check then ends the
				// row loop on its next pass.
				methodDefinition.append(newLine+"if(isfound) ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"break; ");
				methodDefinition.append(newLine+"}");
				// Only td cells are searched, so text in th header cells never matches.
				methodDefinition.append(newLine + "List<WebElement> cells = row1.findElements(By.tagName(\"td\"));");
				methodDefinition.append(newLine + "for (WebElement cell : cells) {");
				// The whole cell text must equal the processed value, ignoring case; a partial
				// match does not count.
				methodDefinition.append(newLine + "if((cell.getText()).equalsIgnoreCase(value)){");
				methodDefinition.append(newLine + "isfound=true;");
				methodDefinition.append(newLine+ "break;");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "else {");
				methodDefinition.append(newLine + "continue;");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "if(isfound)");
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine
						+ " testStepObservedOutput =\"verification of whether" + value
						+ " is in table " + tablename + " succeeded\";");
				methodDefinition
						.append(newLine
								+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
								+ testStepName + "\", \"" + testStepDesc
								+ "\", \"" + testStepInput + "\", \""
								+ testStepExpectedOutput
								+ "\", testStepObservedOutput,"
								+ "testStepScreenShotPath,true,"
								+ "testStepStartTime, new Date(System.currentTimeMillis()), "
								+ "\"" + executionRemarks + "\", \""
								+ testStepScreenShotLabel + "\", "
								+ "testCaseScriptQualifiedName, testCaseScriptFileName, " + "testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine + "else");
				methodDefinition.append(newLine + "{");
				methodDefinition
						.append(newLine
								+ " testStepObservedOutput =\"verification of whether "
								+ value + " is in table "
								+ tablename + " failed\";");
				methodDefinition
				.append(newLine
						+ " ConsoleWriter.assertStep(testCaseName, "
						+ "testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\","
						+ " \"" + testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,testStepScreenShotPath,false,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), "
						+ "\"" + executionRemarks + "\", "
						+ "\"" + failureReason + "\", "
						+ "\"" + testStepScreenShotLabel + "\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, "
						+ "testCasePriority);");
// Closes, in order, the not-found else, the isElementFound check and the else of the identity null
// check.
methodDefinition.append(newLine + "}");
methodDefinition.append(newLine + "}");
methodDefinition.append(newLine+"}");
				// A NoSuchElementException from the element lookup is reported as a failed step,
				// and isElementFound is set to false.
				methodDefinition.append(newLine + "} catch(NoSuchElementException e){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not find element " + tablename +"\";");
				methodDefinition.append(newLine+"  failureReason=\"Exception: \" + (e.getMessage());                ");
				methodDefinition.append(newLine+"  ConsoleWriter.assertStep(testCaseName, "
						+ "testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\","
						+ " \"" + testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,"
						+ "testStepScreenShotPath,false,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), "
						+ "\"" + executionRemarks
						+ "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"  isElementFound = false;");
				methodDefinition.append(newLine+"}");
				
				// Closes the try opened right after the step brace; any other Exception in the
				// generated step is reported as a failed step with its message as the failure
				// reason.
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not verify value in table cell " + value +"\";");
				methodDefinition.append(newLine+"  failureReason=\"Exception: \" + (e.getMessage());                ");
				methodDefinition.append(newLine+"  ConsoleWriter.assertStep(testCaseName, "
						+ "testCaseDesc, \"" + testStepName
						+ "\", \"" + testStepDesc + "\","
						+ " \"" + testStepInput
						+ "\", \""
						+ testStepExpectedOutput
						+ "\", testStepObservedOutput,"
						+ "testStepScreenShotPath,false,"
						+ "testStepStartTime, new Date(System.currentTimeMillis()), "
						+ "\"" + executionRemarks
						+ "\", \"" + failureReason
						+ "\", \"" + testStepScreenShotLabel
						+ "\", "
						+ "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }                  ");
				methodDefinition.append(newLine+"   }                  ");
				
				// Advanced only when the whole step was appended; if an append throws, count stays
				// unchanged and any text already appended remains in methodDefinition.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify $value is in Table $tablename "
						+ e.getMessage());
			}
			updateContext();
		}else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify " + value + " is in table " + tablename;

				testStepDesc = "verify " + value + " is in table " + tablename;
				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine + "{                     ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine+" boolean isfound = false; ");
				methodDefinition.append(newLine + "value = util.processStringData(\""+value+"\");");
				methodDefinition.append(newLine+"WebElement table; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(\""+tablename+"\");");
				// In GENERIC mode, assertNotNull and Assert.fail throw AssertionError, which is an
				// Error rather than an Exception, so neither catch block below intercepts it and
				// the TestNG test fails directly.
				methodDefinition.append(newLine+"Assert.assertNotNull(identity,\"Could not resolve: "+tablename+"\");");
				methodDefinition.append(newLine + "table =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "List<WebElement> allRows = table.findElements(By.tagName(\"tr\"));");
				methodDefinition.append(newLine + "for (WebElement row1 : allRows) {");
				methodDefinition.append(newLine+"if(isfound) ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"break; ");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine + "List<WebElement> cells = row1.findElements(By.tagName(\"td\"));");
				methodDefinition.append(newLine + " for (WebElement cell : cells) {");
				methodDefinition.append(newLine + "if((cell.getText()).equalsIgnoreCase(\""+value+"\")){");
				methodDefinition.append(newLine + "isfound=true;");
				methodDefinition.append(newLine+ "break;");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "else {");
				methodDefinition.append(newLine + "continue;");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "if(isfound)");
				methodDefinition.append(newLine + "{");
				// A match only logs through Reporter; no assertion runs on success.
				methodDefinition.append(newLine
						+ "Reporter.log(\"verify whether \"+ value+\" is in table "
						+ tablename + " succeeded \");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine + "else");
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine
						+ "\tAssert.fail(\"verify whether \" + value + \" is in table "+tablename +" failed \");");
methodDefinition.append(newLine + "}");
// Closes the inner try; the two catch blocks that follow belong to the inner and outer try
// respectively.
methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine + "catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element " + tablename +" due to exception: \" + e.getMessage());");
								methodDefinition.append(newLine+"}");
				
								methodDefinition.append(newLine+"}");
								methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not verify value in table cell " + value+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				
				methodDefinition.append(newLine+" }                 ");
				
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify $value is in Table $tablename "
						+ e.getMessage());
			}
		} 
		// Runs for every mode, including modes that appended nothing.
		updateContext();
	}
}
