package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step keyword that does not drive a device itself. It appends Java source for one seekbar step to
 * methodDefinition, in the style selected by mode.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword  {
   
    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
   
    /**
     * The same phrase is registered for Given, When and Then, so it can appear at any position in
     * a scenario.
     */
    @Given("set seekbar $element with percentage of $percentage")
    @When("set seekbar $element with percentage of $percentage")
    @Then("set seekbar $element with percentage of $percentage")
    public void setSeekBar(String element, String percentage){
        // Loads the shared generation state, which updateContext() saves back at the end.
        // updateContext() runs even when mode matches neither branch or building the text throws.
        getContext();
        // Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode adds nothing.
        if(mode.equals("TAF-MODE"))
        {
            try{
                testStepName = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                testStepDesc = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                // The step number in this emitted comment comes from count, which is shared
                // through the context across keywords.
                methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
                methodDefinition.append(newLine+"                     ");
                methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+"   testStepName=\"set seekbar "+element+"  with percentage of "+percentage+" \";");
                methodDefinition.append(newLine+"\ttestStepDesc=\"set seekbar "+element+"  with percentage of "+percentage+" \" ;");
                testStepExpectedOutput = "set seekbar "+element+"  with percentage of "+percentage+" performed ";
                // The generated code turns the percentage text into a fraction, so "40" becomes
                // 0.4. Its parsing happens only when the generated test runs, not here.
                methodDefinition.append(newLine+"\tdouble val=util.processDoubleData(\""+percentage+"\")/100;");
                testStepInput = " "+percentage+"";
                executionRemarks = "set seekbar "+element+"  with percentage of "+percentage+" ";
                // Resets the failure reason so that text from a previous step does not leak into
                // this step's emitted asserts.
                failureReason = " ";
                testStepScreenShotLabel = "set seekbar "+element+"  with percentage of "+percentage+" ";
                // The start time is taken in the generated code before the lookup and the drag, so
                // the reported step duration includes both.
                methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine+"\tMobileElement ele=null;");
                methodDefinition.append(newLine+"   boolean isElementFound = true ;");
                methodDefinition.append(newLine+"\ttry{");
                methodDefinition.append(newLine+"\t Identity identity = util.getIdentity(\""+element+"\");");
                methodDefinition.append(newLine+"    if(identity == null){");
                methodDefinition.append(newLine+"    testStepObservedOutput = \"I could not resolve \" + element; ");
                // This value is baked into the failure assert emitted for an unresolved identity.
                // The success assert below passes an empty failure reason instead.
                failureReason = "I could not resolve "+element+"";
                methodDefinition.append(newLine+"    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", " +
                        "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine+"\t\t  } else {");
                methodDefinition.append(newLine+"\t\tele = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine+"\t\tint startX = ele.getLocation().getX();");
                methodDefinition.append(newLine+" \t\tint endX = ele.getSize().getWidth();");
                methodDefinition.append(newLine+" \t\tint yAxis = ele.getLocation().getY();");
                // The drag target is the element width times the fraction, with startX not added.
                // For example, a width of 500 at "40" gives x = 200, whatever startX is.
                methodDefinition.append(newLine+"\t\tint moveToXDirectionAt = (int) (endX * val);");
                methodDefinition.append(newLine+" \t\tTouchAction act=new TouchAction(driver);  ");
                methodDefinition.append(newLine+" \t\tact.press(startX,yAxis).moveTo(moveToXDirectionAt,yAxis).release().perform();  ");
                methodDefinition.append(newLine+"\t\t}");
                
                methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+element+"\";\t");
                methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();\t\t");
                methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);\t\t");
                methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", " +
                        "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
                methodDefinition.append(newLine+"         isElementFound=false;");
                methodDefinition.append(newLine+"\t\t}");
                
                methodDefinition.append(newLine+"\t\t\ttestStepObservedOutput =\"set seekbar with percentage of "+percentage+" succeeded. \";");
                methodDefinition.append(newLine+"\t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+"\t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, " +
                        "testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine+"\t\t");
                // In the generated code, this catch also covers a percentage that
                // processDoubleData cannot parse, because val is computed inside this try.
                methodDefinition.append(newLine+"}catch(Exception e) {");
                methodDefinition.append(newLine+" \ttestStepObservedOutput = \"I could not set seekbar with percentage of "+percentage+"\";");
                methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", " +
                        "\""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", " +
                        "testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), " +
                        "\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", " +
                        "testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine+"}");
                // Trailing whitespace separates this step from the next one in the generated
                // method.
                methodDefinition.append(newLine+"       \t\t\t\t\t");
                // The step number advances only when every append above succeeded. If an append
                // throws, any text already appended stays in methodDefinition and the number is
                // reused.
                count++;
            } catch(Exception e){
                log.error("Exception occured while constructing keyword phrase:set seekbar with percentage of $percentage "+e.getMessage());
            }
        }else if (mode.equals("GENERIC-MODE"))
        {
            try{
                testStepName = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                testStepDesc = "set seekbar "+element+"  with percentage of "+percentage+"" ;
                methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
                methodDefinition.append(newLine+"                     ");
                methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+"\t\tdouble val=util.processDoubleData(\""+percentage+"\")/100;");
                methodDefinition.append(newLine+"\t\tMobileElement ele=null;");
                methodDefinition.append(newLine+"\t\ttry{");
                methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+element+"\");");
                // Assert.assertNotNull and Assert.fail throw AssertionError, which is an Error.
                // The generated catch(Exception) blocks therefore do not catch them, and they fail
                // the test directly.
                methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve"+element+"\");");
                methodDefinition.append(newLine+"\t\tele = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine+"\t\tint startX = ele.getLocation().getX();");
                methodDefinition.append(newLine+" \t\tint endX = ele.getSize().getWidth();");
                methodDefinition.append(newLine+" \t\tint yAxis = ele.getLocation().getY();");
                methodDefinition.append(newLine+"\t\tint moveToXDirectionAt = (int) (endX * val);");
                methodDefinition.append(newLine+" \t\tTouchAction act=new TouchAction(driver);  ");
                methodDefinition.append(newLine+" \t\tact.press(startX,yAxis).moveTo(moveToXDirectionAt,yAxis).release().perform();  ");
                methodDefinition.append(newLine+"\t\t}");
                methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
                methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not find element "+element+"\");");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"\t\tReporter.log(\"set seekbar with percentage of "+percentage+" succeeded. \");");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"catch(Exception e) {");
                methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not set seekbar with percentage of "+percentage+"\");");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"       \t\t\t\t\t");
                count++;
            } catch(Exception e){
                log.error("Exception occured while constructing keyword phrase:set seekbar with percentage of $percentage "+e.getMessage());
            }
        }
        updateContext();
    }	
}
