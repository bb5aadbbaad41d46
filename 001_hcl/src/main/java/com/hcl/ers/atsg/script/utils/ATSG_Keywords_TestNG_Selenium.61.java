package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose step writes Java test source into methodDefinition rather than acting
 * on a browser, in TAF-MODE or GENERIC-MODE form.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound to Given, When and Then so a story can use it after any of the
	 * three keywords.
	 */
	@Given("go to row no $rcount col no $ccount and read value in table $tablename")
	@When("go to row no $rcount col no $ccount and read value in table $tablename")
	@Then("go to row no $rcount col no $ccount and read value in table $tablename")
	public void gotoCellValue(String rcount, String ccount, String tablename) {
		// Both mode branches run between getContext and updateContext, and a new branch belongs
		// between them too.
		getContext();
		// The mode is compared with equals, so a null mode throws here, outside any try; any other
		// mode appends nothing and leaves count unchanged.
		if (this.mode.equals("TAF-MODE")) {
			try {
				// rcount, ccount and tablename go verbatim into generated string literals, so a
				// double quote or backslash in them makes the generated source fail to compile.
				this.testStepName = "go to row no "+rcount+" col no "+ccount +" and read value in table " +tablename ;
				this.testStepDesc = "go to row no "+rcount+" col no "+ccount +" and read value in table " +tablename ;

				// count numbers the step header and goes up only once the whole step is appended;
				// text appended before an exception stays in methodDefinition.
				methodDefinition.append(newLine+"//" + count
						+ ". Test step - " + testStepName);
				// Each step sits in its own block, so the next step can declare tablename,
				// newrcount and the rest again without a name clash.
				methodDefinition.append(newLine+"{");

				methodDefinition.append(newLine
						+ "String tablename = \""+tablename+"\"; ");
				methodDefinition.append(newLine + "int newrcount=0,newccount=0;");

				methodDefinition.append(newLine + "try{");
				
				methodDefinition.append(newLine +" testStepName=\"Go to row no "+rcount+" and col no "+ccount +" and read value in table " +tablename +" \";");
				methodDefinition.append(newLine +" testStepDesc=\"Go to row no "+rcount+" and col no "+ccount +" and read value in table " +tablename +"\"; ");
				testStepExpectedOutput = "Go to rowno "+rcount+" and col no "+ccount+" and read value in table " +tablename +" performed";
				// The numbers are parsed when the generated script runs, not now, so the phrase
				// values stay strings here.
				methodDefinition.append(newLine + " newrcount= util.processIntData(\""+ rcount +"\");");
				methodDefinition.append(newLine + " newccount= util.processIntData(\""+ ccount +"\");");
				// Joined into a quoted literal, null gives the text "null" in the generated call.
				testStepInput = null;
				methodDefinition.append(newLine +" executionRemarks=\"Go to rowno "+rcount+" and col no "+ccount +" and read value in table " +tablename +"\";");
				failureReason = "";
				methodDefinition.append(newLine +" testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine +" testStepScreenShotLabel=\"Go to rowno "+rcount+" and col no "+ccount +" and read value in table " +tablename +"\";");
				methodDefinition.append(newLine + " WebElement table;");
				methodDefinition.append(newLine + " boolean isfound = false;");
				methodDefinition.append(newLine + " boolean isElementFound = false;");
				methodDefinition.append(newLine + "try {");
				methodDefinition.append(newLine + " id = \""+tablename+"\";");

				methodDefinition.append(newLine + " Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine +"\tif(identity==null){"
						);
				// Must be set before the assertStep line below, which bakes this value into the
				// generated source.
				this.failureReason="I could not resolve "+tablename;
				methodDefinition.append(newLine
						+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+"\"); ");
				methodDefinition.append(newLine
						+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");				

				methodDefinition.append(newLine
						+"\t} else {");
				methodDefinition.append(newLine
						+"table =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine
						+"\tif(isElementFound){");
				
				methodDefinition.append(newLine + "List<WebElement> rows_table = table.findElements(By.tagName(\"tr\"));");

				methodDefinition.append(newLine + "int mrowcount = rows_table.size();");
				methodDefinition.append(newLine +  "String celtext = null;");
			
				// Rows and columns count from 1 to match the phrase; the cell read turns the
				// column into a zero-based index, so column 3 reads Columns_row.get(2).
				methodDefinition.append(newLine + "for (int row=1; row<=mrowcount; row++) {");

				// The inner break leaves only the column loop, so this check stops the row scan
				// once the cell is found.
				methodDefinition.append(newLine +"if(isfound) ");
				methodDefinition.append(newLine +"{ ");

				methodDefinition.append(newLine + "break; ");
				methodDefinition.append(newLine +"}");

				methodDefinition.append(newLine + "List<WebElement> Columns_row = rows_table.get(row).findElements(By.tagName(\"td\")); ");

				methodDefinition.append(newLine + "int mcolcount = Columns_row.size();");

				methodDefinition.append(newLine + "for (int column=1; column<=mcolcount; column++){");
				
				methodDefinition.append(newLine + "if(row==newrcount && column==newccount) {");
				
				methodDefinition.append(newLine + "celtext = Columns_row.get(column-1).getText();");
				methodDefinition.append(newLine +  "isfound=true; ");
				methodDefinition.append(newLine +"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "break; ");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}");

				methodDefinition.append(newLine + "if(isfound) ");
				methodDefinition.append(newLine + "{ ");

				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}");


				// Catches only element-not-found from the lookup; any other exception reaches the
				// outer catch.
				methodDefinition.append(newLine + "}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not find element "+tablename+"\";");
				methodDefinition.append(newLine +" failureReason=\"Exception: \" + (e.getMessage()); ");
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine +" isElementFound = false;");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine +"}catch(Exception e) {");
				methodDefinition.append(newLine+ " testStepObservedOutput =\"I could not go to rowno "+rcount+"and col no"+ccount+"and read value in table " +tablename +"performed\";");
				methodDefinition.append(newLine +" failureReason=\"Exception: \" + (e.getMessage()); ");
				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "}");
				
				// Closes the block opened for this step.
				methodDefinition.append(newLine +" }");
				count++;
			}catch (Exception e){
				// A construction failure is logged and not rethrown, so the story goes on with the
				// next step.
				log.error("Exception occured while constructing keyword phrase: go to row no $rcount col no $ccount and read value in table $tablename " + e.getMessage());
			}
		}else if(this.mode.equals("GENERIC-MODE")){
			// In this mode the generated code reports through TestNG Reporter and Assert instead
			// of ConsoleWriter.
			try{
				this.testStepName = "go to row no "+rcount+" col no "+ccount +" and read value in table " +tablename ;
				this.testStepDesc = "go to row no "+rcount+" col no "+ccount +" and read value in table " +tablename ;
				methodDefinition.append(newLine+"//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine+"{                     ");
				// Declared outside the try so the catch at the end can print them; they are still
				// 0 if the failure comes before parsing.
				methodDefinition.append(newLine + "int newrcount=0,newccount=0;");

				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine +"boolean isfound = false;");
				methodDefinition.append(newLine + "newrcount= util.processIntData(\""+ rcount +"\");");
				methodDefinition.append(newLine + "newccount= util.processIntData(\""+ ccount +"\");");

				methodDefinition.append(newLine + "WebElement table;");
				methodDefinition.append(newLine + "try {");
				methodDefinition.append(newLine + "Identity identity = util.getIdentity(\""+ tablename+"\");");
				// Assert failures throw AssertionError, an Error rather than an Exception, so the
				// generated catch(Exception) blocks let them through and the test fails.
				methodDefinition.append(newLine +"Assert.assertNotNull(identity,\"Could not resolve: "+tablename+"\");");
				methodDefinition.append(newLine +"table =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "List<WebElement> rows_table = table.findElements(By.tagName(\"tr\"));");
				methodDefinition.append(newLine + "int mrowcount = rows_table.size();");
				methodDefinition.append(newLine +  "String celtext = null;");

				methodDefinition.append(newLine + "for (int row=1; row<=mrowcount; row++) {");

				methodDefinition.append(newLine +"if(isfound) ");
				methodDefinition.append(newLine +"{ ");

				methodDefinition.append(newLine + "break; ");
				methodDefinition.append(newLine +" }");

				methodDefinition.append(newLine + "List<WebElement> Columns_row = rows_table.get(row).findElements(By.tagName(\"td\")); ");
				methodDefinition.append(newLine + "int mcolcount = Columns_row.size();");

				methodDefinition.append(newLine + "for (int column=1; column<=mcolcount; column++){");
				methodDefinition.append(newLine + "if(row==newrcount && column==newccount) {");
				methodDefinition.append(newLine + "celtext = Columns_row.get(column-1).getText();");
				methodDefinition.append(newLine +" isfound=true; ");
				methodDefinition.append(newLine + " break; ");
				methodDefinition.append(newLine +"}");

				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}");


				methodDefinition.append(newLine + "if(isfound) ");
				methodDefinition.append(newLine + "{ ");
				// newrcount, newccount and celtext are read when the script runs, while tablename
				// is fixed now, e.g. table orders gives "... read value in table orders performed
				// and value is " + celtext.
				methodDefinition.append(newLine +"Reporter.log(\"go to row no \"+newrcount+\" and col no \"+newccount +\" and read value in table " +tablename +" performed and value is \" + celtext);");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine +"else");
				methodDefinition.append(newLine +"{ ");		
				methodDefinition.append(newLine +"Assert.fail(\"go to row no \"+newrcount+\" and col no \"+newccount+\" and read value in table " +tablename +" could not be performed \" + celtext);");
			
				methodDefinition.append(newLine + "}");

				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine +"catch(NoSuchElementException e) {");
				methodDefinition.append(newLine +"     Assert.fail(\"I could not find element "+tablename+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
	
				methodDefinition.append(newLine + "}");
				
				methodDefinition.append(newLine +"catch(Exception e) {");
				methodDefinition.append(newLine +"     Assert.fail(\"I could not go to rowno \"+newrcount+\" and col no \"+newccount+\" and read value in table " +tablename +" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				
				methodDefinition.append(newLine +" }");
				count++;
			}catch(Exception e) {
				log.error("Exception occured while constructing keyword phrase: go to row no $rcount col no $ccount and read value in table $tablename "+e.getMessage());
			}
		}
		updateContext();		
	}
}
