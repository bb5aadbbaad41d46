package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave steps here drive no browser. Each one writes Java source into methodDefinition, and the
 * mode picks which style of generated code is written.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	// Writes the test-step code that checks the page title into the generated method definition
	@Given("verify page title is $test using $option comparison")
	@When("verify page title is $test using $option comparison")
	@Then("verify page title is $test using $option comparison")
	public void verifyTitle(String test,String option){
		// Loads the shared fields (mode, methodDefinition, count) before they are read.
		// updateContext at the end of the method is its pair.
		getContext();
		// A null mode throws here, outside both try blocks. A mode other than the two names
		// appends nothing and leaves count unchanged.
		if(mode.equals("TAF-MODE"))
		{
		try{
			// test and option go into string literals of the generated code without escaping. A
			// double quote or backslash in either breaks the generated source.
			testStepName="verify page title is "+test+" using "+option+" comparison";
			testStepDesc="verify page title is "+test+" using "+option+" comparison";
			// count numbers the steps in the generated comments. It grows only after the whole
			// block is appended. If an exception occurs, count stays the same, but any text
			// already appended stays in methodDefinition.
			methodDefinition.append(newLine +"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine +" {                    ");
			methodDefinition.append(newLine +"String test = "+"\""+test+"\";  ");
			methodDefinition.append(newLine +"String option = "+"\""+option+"\";  ");
			methodDefinition.append(newLine +"try{    ");
			methodDefinition.append(newLine +"testStepName="+"\"Verify page title is  "+test+ " using "+ option+" comparison"+"\";"  );
			methodDefinition.append(newLine +"testStepDesc= "+"\"Verify page title is  "+test+ " using "+ option+" comparison"+"\";"	);
			// Every field baked into the assertStep literals below must be set before line 45
			// appends them. This covers the expected output, input, remarks, failure reason and
			// screenshot label.
			testStepExpectedOutput= "Verificationof whether page title is "+ test +" using "+option+" comparison succeeded";
			// processStringData runs when the generated test runs, so the title is compared with
			// the processed value. The reports show the raw text through testStepInput. In this
			// mode a failure here falls to the outer catch, not the NoSuchElementException one.
			methodDefinition.append(newLine +"test = util.processStringData("+"\""+test+"\");");
			methodDefinition.append(newLine +"option = util.processStringData("+"\""+option+"\");");
			testStepInput= test;
			executionRemarks = "Verify page title is "+test+" using "+option+ " comparison";
			// Reset so a value left over from an earlier step is not baked into this step's
			// failure calls.
			failureReason="";
			methodDefinition.append(newLine +"testStepStartTime = new Date(System.currentTimeMillis());");
			testStepScreenShotLabel = "Verify page title is "+test+" using "+option+" + comparison";
			methodDefinition.append(newLine +" ");
			methodDefinition.append(newLine +"try{");
			// The option is matched ignoring case at run time. Any other value falls through both
			// branches, and no assertStep is reported.
			methodDefinition.append(newLine +"if(option.equalsIgnoreCase("+"\""+"case-sensitive"+"\"))");
			methodDefinition.append(newLine +" {");
			methodDefinition.append(newLine +"  String title_value=driver.getTitle();");
			methodDefinition.append(newLine +"  if(title_value.equals(test))");
			methodDefinition.append(newLine +"  {");
			methodDefinition.append(newLine +" \ttestStepObservedOutput ="+"\"Verification of whether page title is "+test+" using  " +option+" comparison succeeded\""+";");
			methodDefinition.append(newLine +"\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			// Passing calls leave out failureReason, and failing calls put it before the
			// screenshot label. Keep this argument order when editing either form.
			methodDefinition.append(newLine +"\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine +"  }");
			methodDefinition.append(newLine +"  else{");
			methodDefinition.append(newLine +" \ttestStepObservedOutput ="+"\"Verification of whether page title is "+test+" using  " +option+" failed\""+";");
			methodDefinition.append(newLine +"\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			methodDefinition.append(newLine +"\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine +"\t }");
			methodDefinition.append(newLine +" }");
			methodDefinition.append(newLine +"else if(option.equalsIgnoreCase("+"\""+"case-insensitive"+"\"))");
			methodDefinition.append(newLine +" {");
			methodDefinition.append(newLine +"  String title_value=driver.getTitle();");
			methodDefinition.append(newLine +"  if(title_value.equalsIgnoreCase(test))");
			methodDefinition.append(newLine +"  {");
			methodDefinition.append(newLine +" \t\ttestStepObservedOutput ="+"\"Verification of whether page title is "+test+" using "+option+" comparison succeeded\""+";");
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine +"  }");
			methodDefinition.append(newLine +"\t else\t");
			methodDefinition.append(newLine +"\t {");
			methodDefinition.append(newLine +" testStepObservedOutput ="+"\"Verification of whether page title is "+test+" using "+option+" failed\""+";");
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine +"\t }");
			methodDefinition.append(newLine +" }");
			// This catch sits inside the outer catch for Exception, so a missing element is
			// reported with its own message. Everything else reaches the outer handler.
			methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
			methodDefinition.append(newLine +" testStepObservedOutput ="+"\"I could not find element "+test+"\";");
			methodDefinition.append(newLine +" failureReason="+"\"NoSuchElementException: \" + (e.getMessage());");
			methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +"}catch(Exception e){");
			methodDefinition.append(newLine +" e.printStackTrace();");
			methodDefinition.append(newLine +" testStepObservedOutput ="+"\"I could not verify whether page title is "+test+"using "+option+"comparison\";");
			methodDefinition.append(newLine +" failureReason="+"\"Exception: \" +(e.getMessage());");
			methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine +"}");
			methodDefinition.append(newLine +" }                    ");
			count++;
		
		}
		catch(Exception e){
				  // The message prints the literal $test and $option placeholders, not the values
				  // passed in.
				  log.error("Exception occured while constructing keyword phrase: verify page title is $test using $option comparison "+e.getMessage()); }
	}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				testStepName="verify page title is "+test+" using "+option+" comparison";
				testStepDesc="verify page title is "+test+" using "+option+" comparison";
				methodDefinition.append(newLine +"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine +"                     ");
				methodDefinition.append(newLine +"{");
				// test is declared before the try so the catch messages can use it. If
				// processStringData throws, it is still null there and prints as "null".
				methodDefinition.append(newLine +"String test = "+"null;  ");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"test = util.processStringData("+"\""+test+"\");");
				// option is scoped to the inner try. The catch messages therefore use the option
				// text fixed at generation time, not the processed one.
				methodDefinition.append(newLine +"String option = util.processStringData("+"\""+option+"\");");
				methodDefinition.append(newLine +"if(option.equalsIgnoreCase("+"\""+"case-sensitive"+"\"))");
				methodDefinition.append(newLine +" {");
				methodDefinition.append(newLine +"  String title_value=driver.getTitle();");
				methodDefinition.append(newLine +"  if(title_value.equals(test))");
				methodDefinition.append(newLine +"  {");
				// The message joins the runtime test value with the option text fixed at
				// generation time.
				methodDefinition.append(newLine +"  Reporter.log("+"\"verification of whether page title is "+"\"+"+"test+"+ "\" using "+option+ " succeeded" + "\");");
				methodDefinition.append(newLine +"  }");
				methodDefinition.append(newLine +"\t else\t");
				methodDefinition.append(newLine +"\t {");
				methodDefinition.append(newLine +"\tAssert.fail("+"\"verification of whether page title is "+"\"+"+"test+"+ "\" using "+option+ " failed" + "\");");
				methodDefinition.append(newLine +"\t }");
				methodDefinition.append(newLine +" }");
				methodDefinition.append(newLine +"else if(option.equalsIgnoreCase("+"\""+"case-insensitive"+"\"))");
				methodDefinition.append(newLine +" {");
				methodDefinition.append(newLine +"  String title_value=driver.getTitle();");
				methodDefinition.append(newLine +"  if(title_value.equalsIgnoreCase(test))");
				methodDefinition.append(newLine +"  {");
				methodDefinition.append(newLine +"  Reporter.log("+"\"verification of whether page title is "+"\"+"+"test+"+ "\" using "+option+ " succeeded" + "\");");
				methodDefinition.append(newLine +"  }");
				methodDefinition.append(newLine +"\t else\t");
				methodDefinition.append(newLine +"\t {");
				methodDefinition.append(newLine +"\tAssert.fail("+"\"verification of whether page title is "+"\"+"+"test+"+ "\" using "+option+ " failed" + "\");");
				methodDefinition.append(newLine +"\t }");
				methodDefinition.append(newLine +" }");
				methodDefinition.append(newLine +"}catch(NoSuchElementException  e){");
				methodDefinition.append(newLine +"   Assert.fail("+"\"I could not find element "+"\"+"+"test+"+"\""+"+e.getMessage());\t\t");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}catch(Exception e){");
				methodDefinition.append(newLine +"   Assert.fail("+"\"I could not verify whether page title is "+"\"+"+"test+"+ "\" using "+option+ " comparison"+ "\"+e.getMessage());\t");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"                     ");
				count++;
			
			}
			catch(Exception e){
					  log.error("Exception occured while constructing keyword phrase: verify page title is $test using $option comparison "+e.getMessage());  }

		}
		 // Runs after every path, including an unknown mode or a logged exception, so a partial
		 // methodDefinition is written back too.
		 updateContext();
	}
}
