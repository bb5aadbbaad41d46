package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword class whose JBehave steps do not act on a browser. Each step appends Java source for one
 * test step to methodDefinition, and that source becomes part of the generated automation script.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{

    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

    /*The Code related to this keyword is appended to the stringBuilder methodDefinition on each run*/

    @When("clear field $location")
    @Then("clear field $location")
    @Given("clear field $location")
    public void clearFiled(String id) {
        // The shared state (mode, count, methodDefinition and the step fields) is loaded first and
        // written back by updateContext at the end, so both calls must stay around all the
        // appends. updateContext also runs when mode matches neither branch; nothing is appended
        // then and count is unchanged.
        getContext();
        /* The keyword pharase is parsed to generate a combination of automation code and TAF API*/
        if(mode.equals("TAF-MODE"))
        {
            try{
                // id is spliced unescaped into Java string literals of the generated code, so it
                // must not contain double quotes, backslashes or line breaks, or the script will
                // not compile.
                testStepName = "Clear field "+id;
                testStepDesc="clear field "+id;
                /* Everything that is appended to the methodDefinition is embedded in the final
                 * automation script. Everything that is appended must be a valid Java Code.*/
                methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
                methodDefinition.append(newLine+"                     ");
                // This brace opens a block in the generated code, so clickTarget, isElementFound
                // and identity belong to this step only and later steps in the same method can
                // declare them again.
                methodDefinition.append(newLine+"{ ");
                methodDefinition.append(newLine+"try{");
                methodDefinition.append(newLine+" ");
                methodDefinition.append(newLine+"\t\ttestStepName=\"Clear field "+id+" \";");
                methodDefinition.append(newLine+"\t\ttestStepDesc=\"Clear field "+id+"\"; ");
                testStepExpectedOutput="I Cleared the field "+id;
                testStepInput=id;
                executionRemarks= "Clear field "+id;
                failureReason="";
                testStepScreenShotLabel="Clear field"+id;
                methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
                methodDefinition.append(newLine+"\t\tWebElement clickTarget=null; ");
                methodDefinition.append(newLine+"   \tboolean isElementFound = true ;");
                methodDefinition.append(newLine+"\t\t\ttry{");
                methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+id+"\");");
                methodDefinition.append(newLine+" \t\tif(identity == null){");
                methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+id+"\";");
                failureReason = "I could not resolve "+id;
                // Quoted arguments are fixed now, at generation time. testStepObservedOutput,
                // testStepScreenShotPath and the timestamps are variables that the generated
                // script evaluates when it runs. The boolean is the pass flag.
                methodDefinition.append(newLine+" \t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine+"\t\t  } else {");
                // The generated code makes up to three attempts. A successful clear breaks out at
                // once, and a null element leads straight to the next attempt.
                methodDefinition.append(newLine+"\t\t  \tfor(int retrycount=0;retrycount<3;retrycount++){");
                methodDefinition.append(newLine+"\t\t     try{");
                methodDefinition.append(newLine+"\t\t   \t\tif(identity != null){");
                methodDefinition.append(newLine+" \t\t\t\tclickTarget = util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine+" \t\t\tif(clickTarget != null){");
                methodDefinition.append(newLine+"\t\tif(isElementFound){");
                methodDefinition.append(newLine+"\t\t\t clickTarget.clear();");
                // Pauses one second after clearing before the loop is left.
                methodDefinition.append(newLine+"\t\t\t Thread.sleep(1000);");
                methodDefinition.append(newLine+"\t\t\t break;");
                methodDefinition.append(newLine+"\t\t\t}");
                methodDefinition.append(newLine+"\t\t\t}");
                methodDefinition.append(newLine+"\t      }\t ");
                // A stale element is re-located on the next attempt, but each stale attempt also
                // records its own failed step.
                methodDefinition.append(newLine+"\t     }catch(StaleElementReferenceException e) {                       \t ");
                methodDefinition.append(newLine+"\t      \t e.printStackTrace();   ");
                methodDefinition.append(newLine+" \t\t\t testStepObservedOutput =\"Unable to clear the Element Location"+id+"\";");
                methodDefinition.append(newLine+"\t       \t failureReason=\"Stale Element Exception : \" + e.getMessage();");
                methodDefinition.append(newLine+"\t         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine+"\t       }    ");
                methodDefinition.append(newLine+"\t      }\t ");
                methodDefinition.append(newLine+" \t\t\t\ttestStepObservedOutput =\"I cleared "+id+"\";");
                methodDefinition.append(newLine+"         \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
                // Reached after the retry loop whether or not a clear happened. It captures a
                // screenshot and reports the step as passed.
                methodDefinition.append(newLine+"         \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine+"\t     \t}\t ");
                // This catch covers the whole retry loop, so a NoSuchElementException ends all
                // remaining attempts.
                methodDefinition.append(newLine+"\t\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine+" \t\t\t\ttestStepObservedOutput =\"I could not find Element Location"+id+"\";");
                methodDefinition.append(newLine+"\t        \tfailureReason=\" NoSuchElementException Exception : \" + e.getMessage();");
                methodDefinition.append(newLine+"        \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
                methodDefinition.append(newLine+"\t       \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine+"         \t\tisElementFound=false;");
                methodDefinition.append(newLine+"\t\t\t}");
                methodDefinition.append(newLine+"\t  }catch(Exception e) {");
                methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not clear "+id+"\" ;");
                methodDefinition.append(newLine+"   \tfailureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine+"   \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
                methodDefinition.append(newLine+"   \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine+"}");
                methodDefinition.append(newLine+"} ");

                /*The count variable is used to keep track of the the step numebers*/

                count++;


            } catch(Exception e){
                // If an append throws, any fragments already appended stay in methodDefinition and
                // count is not incremented.
                log.error("Exception occured while constructing keyword phrase:clear field $location "+e.getMessage());
            }
        }else if(mode.equals("GENERIC-MODE")){
            try{
                testStepName = "Clear field "+id;
                testStepDesc="clear field "+id;
                /* Everything that is appended to the methodDefinition is embedded in the final
                 * automation script. Everything that is appended must be a valid Java Code.*/
                methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
                methodDefinition.append(newLine+"                     ");
                methodDefinition.append(newLine+"\t\t\tWebElement clickTarget=null; ");
                methodDefinition.append(newLine+"\t\t\ttry{");
                methodDefinition.append(newLine+"\t\t\t\tIdentity identity = util.getIdentity(\""+id+"\");");
                // A TestNG assert failure throws AssertionError, which is not an Exception. It
                // therefore escapes the catch blocks emitted below and fails the generated test
                // directly.
                methodDefinition.append(newLine+"         \tAssert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
                methodDefinition.append(newLine+"\t\t   \t\tfor(int retrycount=0;retrycount<3;retrycount++){");
                methodDefinition.append(newLine+"\t\t   \t\ttry{");
                methodDefinition.append(newLine+"\t\t   \t\t\tif(identity != null){");
                methodDefinition.append(newLine+"\t\t\t\t\t\tclickTarget =  util.findElement(identity.IdentifierType, identity.Identifier);");
                methodDefinition.append(newLine+"\t\t\t\t\t\tif(clickTarget != null){");
                methodDefinition.append(newLine+"\t\t\t\t\t\t\tclickTarget.clear();");
                // This mode waits two seconds after a clear, against one second in TAF-MODE.
                methodDefinition.append(newLine+"\t\t\t\t\t\t\tThread.sleep(2000);");
                methodDefinition.append(newLine+"\t\t\t\t\t\t\tbreak;");
                methodDefinition.append(newLine+"\t\t\t\t\t}");
                methodDefinition.append(newLine+"\t\t\t\t}");
                methodDefinition.append(newLine+"\t     } catch(StaleElementReferenceException e) {                       \t ");
                methodDefinition.append(newLine+"\t      \t e.printStackTrace();   ");
                // Assert.fail throws AssertionError and leaves the loop, so a stale element is not
                // retried in this mode.
                methodDefinition.append(newLine+"\t       \t Assert.fail(\"Stale Element Occurred:"+id+"\");");
                methodDefinition.append(newLine+"\t       }    ");
                methodDefinition.append(newLine+"\t      }\t ");
                methodDefinition.append(newLine+"\t\t\t Reporter.log(\"I Cleared "+id+"\");");
                methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
                methodDefinition.append(newLine+"     \t Assert.fail(\"I could not find element "+id+" due to exception: \" + e.getMessage());");
                methodDefinition.append(newLine+"\t\t}catch(Exception e) {");
                methodDefinition.append(newLine+"     \tAssert.fail(\"I could not clear "+id+" due to exception: \" + e.getMessage());");
                // Closes the emitted try/catch chain. No enclosing block is emitted in this mode,
                // so clickTarget and identity are declared directly in the generated method.
                methodDefinition.append(newLine+"}");
                /*The count variable is used to keep track of the the step numebers*/

                count++;


            } catch(Exception e){
                log.error("Exception occured while constructing keyword phrase:clear field $location "+e.getMessage());
            }
        }
        updateContext();
    }
}
