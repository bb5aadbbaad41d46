package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * ATSG_Keywords_TestNG_Selenium holds keyword definitions that generate TestNG Selenium test code.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{  
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is registered for Given, When and Then so it can appear in any step
	 * position. Priority 1 lets it win over a more general phrase that also matches.
	 */
	@Given (value = "click $element $n times",priority = 1)
	@When  (value = "click $element $n times",priority = 1)
	@Then  (value = "click $element $n times",priority = 1)
	public void clickNTimes(String element ,String n)				{

		// Called first so that mode, count and methodDefinition are current. It is paired with
		// updateContext below, which runs even when mode matches neither branch.
		getContext();

		// mode must be non-null. Any value other than the two handled here emits nothing and
		// leaves count unchanged.
		if(mode.equals("TAF-MODE")) {	 

			try {
				testStepName           = "click "+element+" "+n+" times";
				testStepDesc           = "click "+element+" "+n+" times";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "{                     "); 
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\ttestStepName="+"\""+"Click "+element+" "+n+" times "+"\"" + ";");
				methodDefinition.append(newLine+"\t\ttestStepDesc="+"\""+"Click "+element+" "+n+" times"+"\"" + "; ");
				testStepExpectedOutput = "Click on "+element+" "+n+" times";
				methodDefinition.append(newLine+ "\t\tvalue = util.processStringData(\"" + element + "\"); ");
				// n is parsed by the generated code at run time, not here. If it yields zero or
				// less, the loop never runs, yet the step is still reported as clicked.
				methodDefinition.append(newLine+ "   \tint newn = util.processIntData(\""+n+"\");");
				testStepInput		  = "element";
				methodDefinition.append(newLine + "\t\texecutionRemarks=\"Click on "+element + n +" times"+ "\"; ");
				failureReason          = "";
				methodDefinition.append(newLine + "\t\ttestStepStartTime = new Date(System.currentTimeMillis()); ");	
				methodDefinition.append(newLine + "\t\ttestStepScreenShotLabel=\"Click on  "+element+" "+n+" times\"; ");	
				methodDefinition.append(newLine + "  \t\t"+"WebElement source_element;");
				methodDefinition.append(newLine + "   \t"+"boolean isElementFound = true ;");
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine + "   \t\t"+"Identity identity = util.getIdentity(\"" +element+ "\");");
				methodDefinition.append(newLine+" "+"if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+element+"\";");
				failureReason = "I could not resolve "+element;
				// The quoted arguments are fixed now from this generator's fields.
				// executionRemarks is the generator's own field, not the one the emitted code
				// assigns above.
				methodDefinition.append(newLine+ " \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"  } else {");
				methodDefinition.append(newLine+"   source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"   if(source_element != null){");

				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				// A successful click breaks out, so the element is clicked once. Further passes
				// happen only after a StaleElementReferenceException, making n an upper bound on
				// attempts.
				methodDefinition.append(newLine+"    \tfor(int retrycount=1;retrycount<=newn;retrycount++){");
				methodDefinition.append(newLine+"    \ttry{");
				methodDefinition.append(newLine+"        source_element.click();");
				methodDefinition.append(newLine+"        Thread.sleep(500);");
				methodDefinition.append(newLine+"        break; ");
				methodDefinition.append(newLine+"\t     "+"}catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+"\t       "+"e.printStackTrace();   ");
				methodDefinition.append(newLine+"  \t\t   "+"failureReason=\"Stale Element Exception : \" + e.getMessage();");
				methodDefinition.append(newLine+" \t\t   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t       "+"}    ");
				methodDefinition.append(newLine+"\t      }\t ");
				methodDefinition.append(newLine+" testStepObservedOutput =\"Clicked on "+element+" "+n+" times\";");
				methodDefinition.append(newLine+ " \t    ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"        }");
				methodDefinition.append(newLine+"        }");
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not find element "+element+"\";");
				methodDefinition.append(newLine+" \tfailureReason=\"NoSuchElementException: \" + e.getMessage();");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   isElementFound=false;");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"\t\t}catch(Exception e) {");
				methodDefinition.append(newLine+" \te.printStackTrace();");
				methodDefinition.append(newLine+" testStepObservedOutput =\"I could not find element "+element+"\";");
				methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine + "  }               ");
				// count advances only after the whole block is appended. If an exception occurs
				// partway, the partial text stays in methodDefinition and the next step reuses
				// this number.
				count ++;

			}catch (Exception e) {
				// The error is logged and swallowed, so generation goes on without this step.
				log.error("Exception occured while constructing keyword phrase: click $element $n times "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")) {	 

			try {
				testStepName           = "click "+element+" "+n+" times";
				testStepDesc           = "click "+element+" "+n+" times";
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                     ");
				methodDefinition.append(newLine + "try{"); 
				// newn starts at 0 so that it is definitely assigned before use.
				methodDefinition.append(newLine + "int newn=0; ");
				methodDefinition.append(newLine+"   newn = util.processIntData(\""+n+"\");");
				methodDefinition.append(newLine+"   WebElement source_element;");
				methodDefinition.append(newLine+"   boolean isElementFound = true;");
				methodDefinition.append(newLine + "try{");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(\""+element+"\");");
				// assertNotNull throws AssertionError, an Error rather than an Exception. The
				// generated catch blocks do not handle it, so it reaches TestNG as a failure.
				methodDefinition.append(newLine+"   Assert.assertNotNull(identity,"+"\"Could not resolve: "+element+"\");");
				methodDefinition.append(newLine+"   source_element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"    if(source_element != null){ ");
				methodDefinition.append(newLine+"   for(int retrycount=1;retrycount<=newn;retrycount++){");
				methodDefinition.append(newLine+"    try{");
				methodDefinition.append(newLine+"        isElementFound = true;");
				methodDefinition.append(newLine+"        source_element.click();");
				methodDefinition.append(newLine+"        Thread.sleep(500);");
				methodDefinition.append(newLine+"        break;\t  ");
				methodDefinition.append(newLine+"\t     "+"}catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine+"\t       "+"e.printStackTrace();   ");
				// Assert.fail leaves the loop at once, so unlike TAF-MODE a stale element is not
				// retried.
				methodDefinition.append(newLine+"\t       "+"Assert.fail(\"Stale Element Exception: "+element+" \" + e.getMessage());");
				methodDefinition.append(newLine+"\t       "+"}    ");
				methodDefinition.append(newLine+"     "+"}");
				methodDefinition.append(newLine+"    "+"if(isElementFound){");
				methodDefinition.append(newLine+" \t\t "+"Reporter.log(\"clicked on element "+element+" \" + newn + \" times\"); ");
				methodDefinition.append(newLine+"     "+"}");
				methodDefinition.append(newLine+"\t  "+"}\t ");
				methodDefinition.append(newLine+"\t\t"+"}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"   \t  "+"Assert.fail(\"I could not find element: "+element+" \" + e.getMessage());");
				methodDefinition.append(newLine+"\t\t"+" }");
				methodDefinition.append(newLine+"\t   "+"}catch(Exception e) {");
				// Also handles the InterruptedException that Thread.sleep can throw.
				methodDefinition.append(newLine+"       "+"Assert.fail(\"I could not click on element "+element+" \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine + "                     ");
				count ++;

			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: click $element $n times "+e.getMessage());
			}
		}
		updateContext();			
	}

}
