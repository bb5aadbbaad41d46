package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave steps that add Java test source to methodDefinition rather than driving a browser
 * themselves.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	
	private static final Log log=LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound under Given, When and Then so it matches after any keyword. x and y
	 * arrive as raw step text.
	 */
	@Given("drag and drop $element by $x $y")
	@When("drag and drop $element by $x $y")
	@Then("drag and drop $element by $x $y")
	public void dragAndDrop(String element,String x,String y){
		// mode, methodDefinition and count are read only after getContext. updateContext runs on
		// every path, even when mode matches neither branch.
		getContext();
		// mode must be non-null. This check sits outside both try blocks.
		if(mode.equals("TAF-MODE")){
			try {		
				testStepName="drag and drop "+element+" by "+x+" , "+y+"";
				testStepDesc="drag and drop "+element+" by "+x+" , "+y+"";

				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine +"{");
				// The outer try also covers the processIntData calls, so bad x or y text is
				// reported by the generic catch below.
				methodDefinition.append(newLine +" try{");		
				methodDefinition.append(newLine +"int newx = 0 , newy=0; ");
				methodDefinition.append(newLine + "testStepName=\"Drag and drop "+element+" by "+x+","+y+"\";");
				methodDefinition.append(newLine + "testStepDesc=\"Drag and drop "+element+" by "+x+","+y+"\" ; ");
				testStepExpectedOutput="Dragand drop "+element+" by "+x+" , "+y+" performed";
				// x and y are parsed when the generated test runs, not here. Non-numeric text
				// therefore still produces code.
				methodDefinition.append(newLine +"newx = util.processIntData(\""+x+"\");");
				methodDefinition.append(newLine +"newy = util.processIntData(\""+y+"\");");
				testStepInput="x:"+x+" , "+"y:"+y;
				executionRemarks="Drag and drop "+element+" by "+x+" , "+y;
				failureReason="";		
				testStepScreenShotLabel="Drag and drop "+element+" by "+x+" , "+y;
				// element, x and y are pasted into Java string literals, so they must not contain
				// double quotes or backslashes.
				methodDefinition.append(newLine + "id =\""+element+"\";   ");
				methodDefinition.append(newLine + "WebElement source_element,target_element;  ");
				methodDefinition.append(newLine + "boolean isElementFound = true ;");				
				methodDefinition.append(newLine + "try{");		
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(id); ");						
			
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not resolve "+element+"\";");

				failureReason="I could not resolve "+element;
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");			
				methodDefinition.append(newLine + " } else {");
				methodDefinition.append(newLine + "   source_element =  util.findElement(identity.IdentifierType, identity.Identifier);  ");	
				methodDefinition.append(newLine + "	if(isElementFound){");
				methodDefinition.append(newLine + "   (new Actions(driver)).dragAndDropBy(source_element,newx,newy).perform(); ");
				methodDefinition.append(newLine + " 	testStepObservedOutput =\"drag and drop"+element+" by "+x+" , "+y+" performed\";");
				methodDefinition.append(newLine + "   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine + "   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");							
				methodDefinition.append(newLine + "   }");
				methodDefinition.append(newLine + "  }");		
				methodDefinition.append(newLine + "}catch(NoSuchElementException e) {");						
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not find element "+element+"\";");
				methodDefinition.append(newLine +" failureReason=\"NoSuchElementException: \" + (e.getMessage());");		
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + " isElementFound=false;");			
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}catch(Exception e) {");
				methodDefinition.append(newLine + " e.printStackTrace();");
				methodDefinition.append(newLine + " testStepObservedOutput =\"I could not perform drag and drop of element "+element+"\";");
				methodDefinition.append(newLine +" failureReason=\"Exception: \" + (e.getMessage());");
				methodDefinition.append(newLine + " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "	}");
				methodDefinition.append(newLine + "}");

				// count advances only after the whole block is added. If an append throws, the
				// text added so far stays but the number is not used up.
				count++;	
			} catch (Exception e) {
				// Build errors are only logged. updateContext still runs.
				log.error("Exception occured while constructing keyword phrase: drag and drop $element by $x $y "+e.getMessage());
			}
		} else if(mode.equals("GENERIC-MODE")){
			try {		
				testStepName="drag and drop "+element+" by "+x+" , "+y+"";
				testStepDesc="drag and drop "+element+" by "+x+" , "+y+"";

				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine +"{");
				// newx and newy are declared outside the try so the catch message can use them. If
				// parsing throws, the message shows the 0 defaults.
				methodDefinition.append(newLine+"int newx = 0 , newy=0; ");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"    newx = util.processIntData(\""+x+"\");");
				methodDefinition.append(newLine +"	   newy = util.processIntData(\""+y+"\");");
				methodDefinition.append(newLine + "   WebElement source_element,target_element;  ");			
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine + "   Identity identity = util.getIdentity(\""+element+"\"); ");	
				// A failed assertion throws AssertionError, which is not an Exception. The catch
				// blocks below let it pass, and TestNG fails the test.
				methodDefinition.append(newLine + "   Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
				methodDefinition.append(newLine + "   source_element =  util.findElement(identity.IdentifierType, identity.Identifier);  ");	
				methodDefinition.append(newLine + "   (new Actions(driver)).dragAndDropBy(source_element,newx,newy).perform(); ");
				// newx and newy are spliced in at run time, e.g. "drag and drop box by 30,40
				// performed".
				methodDefinition.append(newLine + "   Reporter.log(\"drag and drop "+element +" by "+"\"+newx +\",\"+newy+\""+" performed"+"\"); ");
				methodDefinition.append(newLine + "}");		
				// This catch handles lookup failures only. Everything else falls to the outer
				// catch.
				methodDefinition.append(newLine + "catch(NoSuchElementException e) {");						
				methodDefinition.append(newLine + "    Assert.fail(\"I could not find element "+element+"\" + e.getMessage());");			
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "catch(Exception e) {");
				methodDefinition.append(newLine + "    Assert.fail(\"I could not perform drag and drop "+element+" by "+"\"+newx+\",\"+newy+ e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +"                     ");
				count++;	
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: drag and drop $element by $x $y "+e.getMessage());
			}
		}
		updateContext();
	}
	
}
