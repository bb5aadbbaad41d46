package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class that writes Java source for a Selenium drag-and-drop test step into
 * methodDefinition instead of performing the drag itself.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	 /**
	  * source and target are pasted unescaped into string literals of the generated code, so they
	  * must not contain a double quote or backslash, or the generated file will not compile.
	  */
	 @Given("drag and drop $source to $target")
	 @When("drag and drop $source to $target")
	 @Then("drag and drop $source to $target")
	 public void dragAndDrop(String source,String target){
	
	       // This is called before mode, methodDefinition or count is read. updateContext() at the
	       // end is the matching call.
	       getContext();
	       
	       // Only "TAF-MODE" and "GENERIC-MODE" generate code. Any other mode appends nothing and
	       // leaves count unchanged.
	       if(mode.equals("TAF-MODE")){
	              
	              try{
	                     testStepName = "drag and drop "+source+" to "+target;
	                     testStepDesc = "drag and drop "+source+" to "+target;
	                    
	                     // The braces opened here and closed at line 87 give each generated step
	                     // its own scope, so several drag-and-drop steps in one generated method
	                     // can each declare source, target, source_element and identity.
	                     methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);methodDefinition.append(newLine+"                     ");methodDefinition.append(newLine+"{");
	                     methodDefinition.append(newLine+"String source = "+"\""+source+"\";       ");
	                     methodDefinition.append(newLine+"String target = "+"\""+target+"\";                   ");
	                     methodDefinition.append(newLine+"testStepName="+"\""+"Drag and drop from "+source+" to "+target+" \";");
	                     methodDefinition.append(newLine+"testStepDesc="+"\""+"Drag and drop from "+source+" to "+target+"\";  ");
	                     
	                     testStepExpectedOutput="Dragand drop "+source+" to "+target+" performed";
	                     // For source "a" and target "b" this gives "source:a ,  target: b", with
	                     // two spaces before "target".
	                     testStepInput="source:"+source+" , "+" target: "+target;
	                     executionRemarks ="Drag and drop from "+source+" to "+target;
	                     failureReason="";
	                     
	                     // The generated start time is taken before element lookup, so the
	                     // reported step duration includes resolving both elements.
	                     methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis());");
	                     testStepScreenShotLabel="draganddrop";
	                     
	                     methodDefinition.append(newLine+"WebElement source_element = null , target_element = null;  ");
	                     methodDefinition.append(newLine+"boolean isElementFound = true ;");
	                     methodDefinition.append(newLine+"try{");
	                     // The name is resolved to an Identity when the generated test runs, not
	                     // while generating.
	                     methodDefinition.append(newLine+ "Identity identity = util.getIdentity("+"\""+source+"\");");
	              
	                      methodDefinition.append(newLine+"\t\tif(identity == null){ ");
	                      methodDefinition.append(newLine+" \t\ttestStepObservedOutput ="+"\""+"I could not resolve "+source+"\";");
	                      // This must be assigned before the next append, because failureReason is
	                      // concatenated into the generated assertStep call as a fixed literal at
	                      // generation time.
	                      failureReason="I could not resolve "+source;
	                      methodDefinition.append(newLine+"\t\t\tConsoleWriter."+"assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\", \""+testStepDesc+"\", "+"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+"\""+executionRemarks+"\", "+"\""+failureReason+"\", "+"\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+"); ");
                      methodDefinition.append(newLine+"\t\t  } else {");
                      methodDefinition.append(newLine+"try{");
                      methodDefinition.append(newLine+"\t source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
                      methodDefinition.append(newLine+" "+"}"+"catch(NoSuchElementException e){");
                      methodDefinition.append(newLine+" testStepObservedOutput ="+"\"I could not find element "+source+"\";");
                      methodDefinition.append(newLine+" \tfailureReason="+"\"NoSuchElementException: \"" + " + (e.getMessage());");
                      methodDefinition.append(newLine+" \tConsoleWriter."+"assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\", \""+testStepDesc+"\", "+"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+"\""+executionRemarks+"\", "+"\""+failureReason+"\", "+"\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                      methodDefinition.append(newLine+"   isElementFound=false;");
                      methodDefinition.append(newLine+"\t}"); 
                      methodDefinition.append(newLine+"\tIdentity identitynext = util.getIdentity("+"\""+target+"\");");
	              
                      methodDefinition.append(newLine+"\t\tif(identitynext == null){ ");
                      methodDefinition.append(newLine+" \t\ttestStepObservedOutput ="+"\""+"I could not resolve "+target+"\";");
                      // As at line 48, this must precede the append below so the generated call
                      // carries the target's message.
                      failureReason="I could not resolve "+target;
                      methodDefinition.append(newLine+"\t\t\tConsoleWriter."+"assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\", \""+testStepDesc+"\", "+"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+"\""+executionRemarks+"\", "+"\""+failureReason+"\", "+"\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+"); ");
                      methodDefinition.append(newLine+"\t\t } ");
                      methodDefinition.append(newLine+"try{");
                      methodDefinition.append(newLine+"\t\ttarget_element =  util.findElement(identitynext.IdentifierType, identitynext.Identifier);");
                      methodDefinition.append(newLine+" "+"}"+"catch(NoSuchElementException e){");
                      methodDefinition.append(newLine+" testStepObservedOutput ="+"\"I could not find element "+target+"\";");
                      methodDefinition.append(newLine+" \tfailureReason="+"\"NoSuchElementException: \"" + " + (e.getMessage());");
                      methodDefinition.append(newLine+" \tConsoleWriter."+"assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\", \""+testStepDesc+"\", "+"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+"\""+executionRemarks+"\", "+"\""+failureReason+"\", "+"\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                      methodDefinition.append(newLine+"   isElementFound=false;");
                      methodDefinition.append(newLine+"\t}"); 
                      // isElementFound becomes false if either lookup threw
                      // NoSuchElementException, so the drag only runs once both elements were
                      // found.
                      methodDefinition.append(newLine+"\t\tif(isElementFound){");
                      methodDefinition.append(newLine+"\t\t(new Actions(driver)).dragAndDrop(source_element, target_element).perform();");
                      methodDefinition.append(newLine+" \t\ttestStepObservedOutput ="+"\"Drag and drop "+source+" to "+target+" performed\" ;"); 
                      // A screenshot is taken only on the success path. The failure reports pass
                      // the current testStepScreenShotPath as it stands.
                      methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, "+"\""+testStepName+"\"); ");
                      methodDefinition.append(newLine+"\t\tConsoleWriter."+"assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\", \""+testStepDesc+"\", "+"\""+testStepInput+"\", "+"\""+testStepExpectedOutput+"\", "+"testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), "+"\""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority"+");");
                      methodDefinition.append(newLine+"\t\t}");                   
                      methodDefinition.append(newLine+"  }");
	              // This catches any other run-time exception from the step, so it is reported
	              // through assertStep as a failure instead of stopping the generated method.
	              methodDefinition.append(newLine+"\t}"+"catch(Exception e) {");
	              methodDefinition.append(newLine+"\t\t e.printStackTrace();");
	              methodDefinition.append(newLine+" testStepObservedOutput ="+"\"I could not drag and drop "+source+" to "+target+"\";");
	              methodDefinition.append(newLine+"\t\t failureReason="+"\"Exception: \""+" + (e.getMessage());");
	              methodDefinition.append(newLine+" \t \t ConsoleWriter."+""+"assertStep(testCaseName, testCaseDesc, "+"\""+testStepName+"\", \""+testStepDesc+"\", "+"\""+testStepInput+"\", \""+testStepExpectedOutput+"\", "+"testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), "+"\""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	              methodDefinition.append(newLine+"}");
	              methodDefinition.append(newLine+"     } ");
	                     
	                     // count only advances when the whole step was appended without an
	                     // exception, so a step that failed to generate does not use up a step
	                     // number.
	                     count++;
	              }catch(Exception e){
	                
	                        log.error("Exception occured while constructing keyword phrase: drag and drop $source to $target "+e.getMessage());
	                        
	                        
	              }
	              updateContext();
	              
	       }else if(mode.equals("GENERIC-MODE")){
	              
	              try{
	              
	                     testStepName = "drag and drop "+source+" to "+target;
	                     testStepDesc = "drag and drop "+source+" to "+target;
	                    
	                     // For count 3 this emits "//3. Test step - drag and drop a to b".
	                     methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);methodDefinition.append(newLine+"                     ");
	                     // In this mode failures are reported through TestNG Assert and Reporter,
	                     // not through ConsoleWriter.assertStep.
	                     methodDefinition.append(newLine+"try{");
	                     methodDefinition.append(newLine+"\t\tint danddrop_count = 0;");
	                     methodDefinition.append(newLine+" \t\tWebElement source_element = null , target_element = null;  ");
	                     methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity("+"\""+source+"\");");
	                     methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identity,"+"\"Could not resolve: "+source+"\");");
	                     methodDefinition.append(newLine+"\t\t\ttry{");
	                     methodDefinition.append(newLine+"\t\t\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	                     methodDefinition.append(newLine+"\t\t\t\t}");
	                     methodDefinition.append(newLine+"\t\t\t\tcatch(NoSuchElementException e){");
	                     methodDefinition.append(newLine+"\t\t\t\t\tAssert.fail("+"\"I could not find element "+source+" due to exception: \" + e.getMessage());");
	                     methodDefinition.append(newLine+"\t\t\t\t}");
	                     methodDefinition.append(newLine+"\t\tIdentity identitynext = util.getIdentity("+"\""+target+"\");");
	                     methodDefinition.append(newLine+"\t\tAssert.assertNotNull(identitynext,"+"\"Could not resolve\""+" + "+"\""+target+"\");");
	                     methodDefinition.append(newLine+"\t\ttry{");
	                     methodDefinition.append(newLine+"\t\ttarget_element =  util.findElement(identitynext.IdentifierType, identitynext.Identifier);");
	                     methodDefinition.append(newLine+"\t\t}");
	                     methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e){");
	                     methodDefinition.append(newLine+"\t\t}");
	                     methodDefinition.append(newLine+"\t\t(new Actions(driver)).dragAndDrop(source_element, target_element).perform();");
	                     methodDefinition.append(newLine+"   Reporter.log("+"\"drag and drop by "+source+","+target+" performed\"); ");
	                     methodDefinition.append(newLine+"\t\t}");
	                     // Assert.fail and Assert.assertNotNull throw AssertionError, which is an
	                     // Error and not an Exception, so this catch does not swallow them and the
	                     // generated test fails with the assertion's own message.
	                     methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
	                     methodDefinition.append(newLine+"     Assert.fail("+"\"I could not perform drag and drop due to exception : \" + e.getMessage());");
	                     methodDefinition.append(newLine+"}");
	                     methodDefinition.append(newLine+"                     ");
	                     count++;
	                     
	                     
	              }catch(Exception e){
	                     
	                     log.error("Exception occured while constructing keyword phrase: drag and drop $source to $target "+e.getMessage());
	                     
	                     
	              }
	       }
	       
	       updateContext();
	
	}


}
