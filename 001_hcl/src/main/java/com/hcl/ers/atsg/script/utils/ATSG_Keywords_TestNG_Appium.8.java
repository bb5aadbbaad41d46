package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each keyword method runs no test action itself: it appends Java source for one test step to
 * methodDefinition, and the form of that source depends on mode. The generated code reports
 * through Reporter and Assert.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	/**
	 * This logger is used only for errors while the source text is being built.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);


	// ------Keyword Functions---------
    @Given("wait for $timeunit seconds")
    @When("wait for $timeunit seconds")
    @Then("wait for $timeunit seconds")
    public void waitforaction(String timeunit) {
    	// Every keyword calls getContext() first and updateContext() last. Reads and writes of
    	// mode, count and methodDefinition belong between the two.
    	getContext();
        // mode must be non-null. This check sits outside any try, so a null mode would throw
        // before updateContext() is reached. A mode other than the two named ones appends nothing
        // and leaves count unchanged.
        if (mode.equals("TAF-MODE")) {

            try {

                testStepName  = "wait for " + timeunit + " seconds";

                testStepDesc  = "wait for " + timeunit + " seconds" ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // The brace opens a block that scopes time and iwaitTime, so several wait steps in
                // one generated method do not redeclare the same locals.
                methodDefinition.append(newLine + " {                   ");
                // timeunit is placed inside a Java string literal with no escaping. It must not
                // contain a double quote or backslash, or the generated source will not compile.
                methodDefinition.append(newLine + "String time = \"" + timeunit + "\"; ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + " 	testStepName=\"Wait for " + timeunit + " seconds \";");
                methodDefinition.append(newLine + " 	testStepDesc=\"Wait for " + timeunit + " seconds \"; ");
                // These fields describe the step at generation time. Only testStepName and
                // testStepDesc are also written into the generated code.
                testStepExpectedOutput = "wait for " + timeunit + " seconds performed";
                methodDefinition.append(newLine + "   int iwaitTime= util.processIntData(\""+ timeunit +"\");");
                testStepInput = "timeunit";
                executionRemarks ="wait for " + timeunit + " seconds";
                failureReason = "";
                testStepScreenShotLabel="wait for " + timeunit + " seconds";
                // processIntData yields seconds and Thread.sleep takes milliseconds, so "5"
                // becomes 5000 ms. The product is an int, so values above 2147483 seconds
                // overflow. A negative result makes Thread.sleep throw, and the generated catch
                // handles that.
                methodDefinition.append(newLine + "		Thread.sleep(iwaitTime*1000);");
                methodDefinition.append(newLine + "		testStepObservedOutput =\"wait for " + timeunit + " seconds\" ;");
                methodDefinition.append(newLine + "		testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not wait " + timeunit +" seconds\";");
                methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + (e.getMessage()); ");

                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "  }      ");
                methodDefinition.append(newLine + "                     ");
                
                // count numbers the "// N. Test step" comments and advances only when the whole
                // block was appended without an exception.
                count++;
            } catch (Exception e) {
                // Generation errors are logged and swallowed, so the story goes on to later steps
                // and updateContext() still runs.
                log.error("Exception occured while constructing keyword phrase:wait for $timeunit sec " + e.getMessage());
            }

        }else if (mode.equals("GENERIC-MODE")) { 
			try {
				testStepName  = "wait for " + timeunit + " seconds";

                testStepDesc  = "wait for " + timeunit + " seconds" ;

				methodDefinition.append(newLine + "//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                     ");
				// The block scopes iwaitTime to this step, so repeated wait steps can share one
				// generated method. iwaitTime is declared before the try so the declaration does
				// not depend on parsing succeeding.
				methodDefinition.append(newLine + "{");
				methodDefinition.append(newLine + "int iwaitTime=0;  ");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "     iwaitTime= util.processIntData(\""+ timeunit +"\");");
				// The same seconds-to-milliseconds rule applies here. In this mode a sleep failure
				// ends the test through Assert.fail rather than being recorded in failureReason.
				methodDefinition.append(newLine + "		Thread.sleep(iwaitTime*1000);");
				methodDefinition.append(newLine
						+ "		Reporter.log(\"Wait for \"+iwaitTime+\" seconds. Success\");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"Could not wait due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "				");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:wait for $timeunit sec "
						+ e.getMessage());
			}

		}
        updateContext();
    }
    
    @Given("verify page title is $test using $option comparison")
    @When("verify page title is $test using $option comparison")
    @Then("verify page title is $test using $option comparison")
    public void verifyTitle(String test,String option) {
    	getContext();
        if (mode.equals("TAF-MODE")) {

               
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "verify page title is " + test + " using " +option+" comparison" ;

                testStepDesc  = "verify page title is " + test + " using " +option+" comparison" ;
                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                // Two nested tries: the inner one turns NoSuchElementException into its own
                // failure message, and the outer one catches every other exception. The closing
                // braces appended below must stay balanced with these.
                methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "try{");				
				// util.processStringData runs when the generated test runs. Here the raw step
				// arguments are only written out as literals.
				methodDefinition.append(newLine + "			String text = util.processStringData(\"" + test + "\");");
				methodDefinition.append(newLine + "			String option = util.processStringData(\"" + option + "\");");
				// option is matched ignoring case against "case-sensitive" and "case-insensitive".
				// Any other value makes the generated step check nothing and fail nothing.
				methodDefinition.append(newLine + "		if( option.equalsIgnoreCase(\"case-sensitive\")){");	
				methodDefinition.append(newLine + "			String title_value=driver.getTitle();");	
				methodDefinition.append(newLine + "			Reporter.log(\"Title Value title_value\");");					
				
				methodDefinition.append(newLine + " 		if(title_value.equals(text)){");
				// The report message uses the raw step arguments, not the values after
				// processStringData.
				methodDefinition.append(newLine + "			Reporter.log(\"vefication of whether page title is " + test
                            + " using " +option+" comparison"+ " succeeded \");");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "else{");
                methodDefinition.append(newLine + "			Assert.fail(\"vefication of whether page title is " + test
                        + " using " +option+" comparison"+ " failed \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");					
				methodDefinition.append(newLine + " 		else if(option.equalsIgnoreCase(\"case-insensitive\")){");
				methodDefinition.append(newLine + "			String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "				Reporter.log(\"Title Value title_value\");");									
				methodDefinition.append(newLine + "			if(title_value.equalsIgnoreCase(text)){");
				methodDefinition.append(newLine + "			Reporter.log(\"vefication of whether page title is " + test
						+ " using " +option+" comparison" + " succeeded \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "else{");
				methodDefinition.append(newLine + "		Assert.fail(\"vefication of whether page title is " + test
						+ " using " +option+" comparison"+ " failed \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				// This closes the outer if/else-if chain. The next catch belongs to the inner try,
				// and the brace at 143 closes the outer one.
				methodDefinition.append(newLine + "}");					
				methodDefinition.append(newLine
						+ "catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");				
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not verify page title is " + test + " using " +option+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "					");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify page title is $test using $option comparison "
						+ e.getMessage());
			}

		}
        updateContext();
    }
    
    @Given("verify page title contains $test")
    @When("verify page title contains $test")
    @Then("verify page title contains $test")
    public void verifyTitlecontain(String test) {
    	getContext();
        if (mode.equals("TAF-MODE")) {
           
        } else if (mode.equals("GENERIC-MODE")) {		
            try {
                testStepName = "verify page title contains " + test ;

                testStepDesc ="verify page title contains " + test ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine
						+ " 	String title_value=driver.getTitle();");
				methodDefinition.append(newLine + "		String test = util.processStringData(\""+ test +"\");");
				

				// String.contains("") is true, so if the processed value is empty this check
				// always passes.
				methodDefinition.append(newLine
						+ " 	if(title_value.contains(test)){");
				methodDefinition.append(newLine
						+ "		Reporter.log(\"verification of whether page title contains " + test + " succeeded \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "		else {");
				methodDefinition.append(newLine
						+ "		Assert.fail(\"verification of whether page title contains " + test +  " failed \");");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine
						+ "catch(NoSuchElementException e){");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"Could not find element " + test
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine
						+ "     Assert.fail(\"I could not verify page title contains " + test
								+ " due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "					");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:verify page title contains $test "
						+ e.getMessage());
			}

		}
        updateContext();
    }
    
    @Given("verify page title starts with $test")
    @When("verify page title starts with $test")
    @Then("verify page title starts with $test")
    public void verifyTitlestartwith(String test) {
    	getContext();
        if (mode.equals("TAF-MODE")) {

           
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "verify page title starts with " + test ;

                testStepDesc ="verify page title starts with " + test ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "try{");
                // The generated locals live inside the try braces, so repeated steps of this kind
                // do not clash.
                methodDefinition.append(newLine + "String test = util.processStringData(\""+ test +"\");");
                methodDefinition.append(newLine + "  String title_value=driver.getTitle();");
                // String.startsWith("") is true, so an empty processed value always passes.
                methodDefinition.append(newLine + "  if(title_value.startsWith(test))");
                methodDefinition.append(newLine + "  {");
                methodDefinition.append(newLine + "  Reporter.log(\"verification of whether page title starts with " + test + " succeeded" + "\");");
                methodDefinition.append(newLine + "  }");
                methodDefinition.append(newLine + "	 else");
                methodDefinition.append(newLine + "	 {");
                methodDefinition.append(newLine + "	Assert.fail(\"verification of whether page title starts with " + test + " failed" + "\");");
                methodDefinition.append(newLine + "	 }");                
                methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not find element " + test+ "\"+e.getMessage());		");			              
                methodDefinition.append(newLine + "}");                
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether page title starts with " + test+ "\"+e.getMessage());	");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");
                count++;
                

            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: verify page title starts with $test " + e.getMessage());
            }
        }

        updateContext();
    }
    @Given("verify element $element is visible")
    @When("verify element $element is visible")
    @Then("verify element $element is visible")
    public void isvisible(String element) {
    	getContext();
        if (mode.equals("TAF-MODE")) {

             
        } else if (mode.equals("GENERIC-MODE")) {
            try {
                testStepName = "verify element"+element+"is visible " ;

                testStepDesc ="verify element"+element+"is visible" ;

                methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
                methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "try{");
                methodDefinition.append(newLine + "  MobileElement source_element;");
                methodDefinition.append(newLine + "  Identity identity = util.getIdentity(element);");
                methodDefinition.append(newLine + "  	source_element = findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine + "   	boolean isElementenabled = ((source_element != null) && source_element.isEnabled());");
                // A null source_element is treated as not displayed, so the step fails through
                // Assert.fail instead of throwing a NullPointerException.
                methodDefinition.append(newLine + "     boolean isElementDisplayed = ((source_element != null) && source_element.isDisplayed());");
                methodDefinition.append(newLine + "  if(isElementDisplayed)");
                methodDefinition.append(newLine + "	 {");
                methodDefinition.append(newLine + "  Reporter.log(\"verification of whether the element " + element+" is visible Performed" + "\");");
                methodDefinition.append(newLine + "	 }");
                methodDefinition.append(newLine + "	 else");
                methodDefinition.append(newLine + "	 {");
                methodDefinition.append(newLine + "	Assert.fail(\"verification of whether the element " + element+" is visible failed" + "\");");
                methodDefinition.append(newLine + "	 }");                
                methodDefinition.append(newLine + "}catch(NoSuchElementException  e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not find element " + element+ "\"+e.getMessage());		");			              
                methodDefinition.append(newLine + "}");                
                methodDefinition.append(newLine + "}catch(Exception e){");
                methodDefinition.append(newLine + "   Assert.fail(\"I could not verify whether  page title ends with " + element+ "\"+e.getMessage());	");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "                     ");
                count++;
            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: verify page title ends with $test " + e.getMessage());
            }
        }
        updateContext();
    }

}
