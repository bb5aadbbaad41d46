package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave keyword steps that append Java source for each step to methodDefinition. TAF-MODE
 * reports results through ConsoleWriter, and GENERIC-MODE through TestNG Assert and Reporter.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

    /**
     * The same phrase is bound to Given, When and Then so it can appear in any step position.
     */
    @Given("verify text of $id ends with $textvalue")
    @When("verify text of $id ends with $textvalue")
    @Then("verify text of $id ends with $textvalue")
    public void verifyValueEndwith(String id, String textvalue) {
        
        // mode, methodDefinition and count are read after this call. updateContext at the end runs
        // for any non-null mode, including one that matches neither branch and generates nothing.
        this.getContext();
        
        // mode must be non-null here. This check sits outside the try, so a null mode throws out
        // of the method before updateContext.
        if (this.mode.equals("TAF-MODE")) { // TAF-MODE
            try {
                // Keyword phrase highlights
                this.testStepName = "verify text of " + id + " ends with " + textvalue;
                this.testStepDesc = "verify text of " + id + " ends with " + textvalue;

                // Generate the code of this test step
                this.methodDefinition.append( this.newLine + "//" + this.count + ". Test step - " + this.testStepName );
                // Each step is wrapped in its own block so locals like textvalue, element and
                // identity can repeat across steps in one generated method.
                this.methodDefinition.append( this.newLine + "{                     " );
                // id and textvalue are pasted into generated string literals as they are, so a
                // double quote or backslash in them stops the generated source from compiling.
                this.methodDefinition.append( this.newLine + "String textvalue = \"" + textvalue +"\";  " );
                this.methodDefinition.append( this.newLine + "try{            " );
                this.methodDefinition.append( this.newLine + "testStepName=\"Verify text of " + id + " ends with " + textvalue + " \";" );
                this.methodDefinition.append( this.newLine + "testStepDesc=\"Verify text of " + id + " ends with " + textvalue + "\"; " );
                this.testStepExpectedOutput = "Verificationof whether text of " + id + " ends with " + textvalue + " succeeded";
                // The generated step compares against the processed string, not the raw text from
                // the phrase.
                this.methodDefinition.append( this.newLine + "textvalue =util.processStringData(\"" + textvalue + "\");" );
                // The variable name, not its value, is reported as the step input.
                this.testStepInput = "textvalue";
                this.executionRemarks = "Verify text of " + id + " ends with " + textvalue;
                // Cleared so a reason left from an earlier step is not baked into this step's
                // generated calls.
                this.failureReason = "";
                this.methodDefinition.append( this.newLine + "testStepStartTime = new Date(System.currentTimeMillis()); " );
                this.testStepScreenShotLabel = "Verify text of " + id + " ends with " + textvalue;
                this.methodDefinition.append(this.newLine + "WebElement element = null;");
                this.methodDefinition.append(this.newLine+"boolean isElementFound = true ;");
                this.methodDefinition.append(this.newLine + "try{");
                // This assigns rather than declares, so the generated method must already declare
                // id, along with testStepName, driver, util, runListId and the other names used
                // here.
                this.methodDefinition.append(this.newLine + "    id = \""+id+"\";         ");
                this.methodDefinition.append(this.newLine + "\t Identity identity = util.getIdentity(id);");
                this.methodDefinition.append(this.newLine + " if(identity == null){");
                this.methodDefinition.append(this.newLine + " testStepObservedOutput =\"I could not resolve "+id+"\";");
                // Fixed at generation time: the assertStep literals generated below for the
                // unresolved case and the failure branches all carry this text.
                this.failureReason = "I could not resolve " + id;
                this.methodDefinition.append(this.newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.failureReason + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"  ); 
                this.methodDefinition.append(this.newLine + "\t\t  } else {");
                // Prefer the value attribute, as on input fields, and fall back to the visible
                // text when it is null.
                this.methodDefinition.append(this.newLine + "     String actual_value=element.getAttribute(\"value\");");
                this.methodDefinition.append(this.newLine + "\t\tif(isElementFound){");
                this.methodDefinition.append(this.newLine + "       \t if(actual_value == null)");
                this.methodDefinition.append(this.newLine + "\t\t  \t {");
                this.methodDefinition.append(this.newLine + "      \t \tactual_value=element.getText();");
                this.methodDefinition.append(this.newLine + "   \t  \t }");
                // Case-sensitive suffix test on the processed value: "Order 1042" ends with "042",
                // but "Order 42 " with a trailing space does not end with "42". An empty textvalue
                // always passes.
                this.methodDefinition.append(this.newLine + "if(actual_value.endsWith(textvalue))");
                this.methodDefinition.append(this.newLine + "{");
                this.methodDefinition.append(this.newLine + "testStepObservedOutput=\"Verification of whether text of " + id + " ends with " + textvalue + " succeeded\";");
                this.methodDefinition.append(this.newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\"); " );
                this.methodDefinition.append(this.newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); " ); 
                this.methodDefinition.append(this.newLine + "        }");
                this.methodDefinition.append(this.newLine + "\t    else");
                this.methodDefinition.append(this.newLine + "\t       {");
                this.methodDefinition.append(this.newLine + "testStepObservedOutput= \"Verification of whether text of "+ id + " ends with "+textvalue+" failed\";");
                this.methodDefinition.append(this.newLine + "testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\"); " );
                this.methodDefinition.append(this.newLine + "ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.failureReason + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); " ); 
                this.methodDefinition.append(this.newLine + "\t       }");
                this.methodDefinition.append(this.newLine + "\t      }");
                this.methodDefinition.append(this.newLine + "\t      }");
                this.methodDefinition.append(this.newLine + "}catch(NoSuchElementException  e){" );
                this.methodDefinition.append(this.newLine + " testStepObservedOutput =" + "\"I could not find element " + id + "\";" );
                this.methodDefinition.append(this.newLine + " failureReason=\"NoSuchElementException: \" + (e.getMessage());"  );
                this.methodDefinition.append(this.newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\"); ");
                this.methodDefinition.append(this.newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.failureReason + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);" );
                this.methodDefinition.append(this.newLine + " isElementFound=false;");
                this.methodDefinition.append(this.newLine + "}");
                this.methodDefinition.append(this.newLine + "}catch(Exception e){");
                this.methodDefinition.append(this.newLine + " e.printStackTrace();");
                this.methodDefinition.append(this.newLine + " testStepObservedOutput =" + "\"I could not verify " + id + "ends with" + textvalue + "\";" );
                this.methodDefinition.append(this.newLine + " failureReason=\"Exception: \" + e.getMessage();" );
                this.methodDefinition.append(this.newLine + " testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + this.testStepName + "\"); " );
                this.methodDefinition.append(this.newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + this.testStepName + "\", \"" + this.testStepDesc + "\", \"" + this.testStepInput + "\", \"" + this.testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + this.executionRemarks + "\", \"" + this.failureReason + "\", \"" + this.testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                this.methodDefinition.append(this.newLine + "}");
                this.methodDefinition.append(this.newLine + "}");
                this.methodDefinition.append(this.newLine + "                     ");
                // Incremented only after the whole step is appended. After an exception the number
                // is reused by the next step.
                this.count += 1;

            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: verify text of $id ends with $textvalue " + e.getMessage());
            }

        } else if (this.mode.equals("GENERIC-MODE")) { // GENERIC-MODE
            try {
                // Keyword phrase highlights
                this.testStepName = "verify text of " + id + " ends with " + textvalue;
                this.testStepDesc = "verify text of " + id + " ends with " + textvalue;

                // Generate the code of this test step
                this.methodDefinition.append(this.newLine + "//" + this.count + ". Test step - " + this.testStepName );
                this.methodDefinition.append(this.newLine + "                     " );
                this.methodDefinition.append(this.newLine + "{");
                // textvalue starts as null so the outer catch can still reference it if processing
                // throws.
                this.methodDefinition.append(this.newLine + "String textvalue = null;  " );
                this.methodDefinition.append(this.newLine + "try{" );
                this.methodDefinition.append(this.newLine + "\t\tWebElement element;");
                this.methodDefinition.append(this.newLine + "try{");
                // The inner try catches only NoSuchElementException, so any other failure here,
                // including one in processStringData, goes to the outer catch.
                this.methodDefinition.append(this.newLine + "     textvalue =util.processStringData(\"" + textvalue + "\");" );
                this.methodDefinition.append(this.newLine + "\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
                // A null identity also throws AssertionError here, so it passes through both
                // catches below instead of being reported as a missing element.
                this.methodDefinition.append(this.newLine + "     Assert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
                this.methodDefinition.append(this.newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
                this.methodDefinition.append(this.newLine + "     String actual_value=element.getAttribute(\"value\");");
                this.methodDefinition.append(this.newLine + "       \t if(actual_value == null)");
                this.methodDefinition.append(this.newLine + "\t\t  \t {");
                this.methodDefinition.append(this.newLine + "      \t \tactual_value=element.getText();");
                this.methodDefinition.append(this.newLine + "   \t  \t }");
                this.methodDefinition.append(this.newLine + "     if(actual_value.endsWith(textvalue))");
                this.methodDefinition.append(this.newLine + "        {");                
                this.methodDefinition.append(this.newLine + "           Reporter.log(\"verification of whether text of " + id + " ends with \"+ textvalue +\" succeeded" + "\");" );
                this.methodDefinition.append(this.newLine + "        }");                
                this.methodDefinition.append(this.newLine + "\t    else");
                this.methodDefinition.append(this.newLine + "\t       {" );
                // Assert.fail throws AssertionError, which is not an Exception, so neither
                // generated catch takes it and the TestNG test fails with this message.
                this.methodDefinition.append(this.newLine + "\t          Assert.fail(\"verification of whether text of " + id + " ends with \"+ textvalue +\" failed" + "\");");
                this.methodDefinition.append(this.newLine + "\t       }" );
                this.methodDefinition.append(this.newLine + "}catch(NoSuchElementException  e){");
                this.methodDefinition.append(this.newLine + "      Assert.fail(\"I could not find element " + id + "\"+e.getMessage());\t\t");
                this.methodDefinition.append(this.newLine + "}");
                this.methodDefinition.append(this.newLine + "}catch(Exception e){");
                // textvalue is joined in at run time, so it prints as null if processing failed
                // before assignment.
                this.methodDefinition.append(this.newLine + "      Assert.fail(\"I could not verify " + id + " ends with \"+ textvalue + \"\"+e.getMessage());\t");
                this.methodDefinition.append(this.newLine + "}");
                this.methodDefinition.append(this.newLine + "}");
                this.methodDefinition.append(this.newLine + "                     ");
                this.count += 1;

            } catch (Exception e) {
                log.error("Exception occured while constructing keyword phrase: verify text of $id ends with $textvalue " + e.getMessage());
            }
        }
        
        this.updateContext();
    }

}
