package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

//=================================================================================================================
/**
 * Description	: This is Script generation class Implements JBehave 'steps' represents a natural-language sentence using a step candidate
 */
//=================================================================================================================
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{
	   /**
	    * Description	: Logger for this class
	    */
	  private final static Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	  

	 /**
	   * Description	: This Step generates script code that deselects the given value in a dropdown.
	   * @param 			: Llistitem,Llist 
	   */	  
 
     @Given("deselect item by value $Llistitem from $Llist")
     @When("deselect item by value $Llistitem from $Llist")
     @Then("deselect item by value $Llistitem from $Llist")

 	  public void goTodeListbyValue(String Llistitem, String Llist) {
 		  // The base context is loaded before mode is read on the next line, and saved again by
 		  // updateContext at the end of this method.
 		  getContext();
 		  // Only the two listed modes produce code. For any other mode nothing is appended and
 		  // count stays the same.
 		  if(mode.equals("TAF-MODE")){
              try {	
           	        	   
           	    testStepName = "deselect item by value " + Llistitem+" from "+Llist;
 			    testStepDesc = "deselect item by value " + Llistitem+" from "+Llist;					   
 			    // The generated comment is numbered from count, so with count 3 it reads "//3.
 			    // Test step - deselect item by value ...".
 			    methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
 				methodDefinition.append(newLine+" {                    ");
 				// The generated block declares locals named like this method's parameters. Their
 				// values are filled in at run time from processStringData, not from the raw step
 				// text.
 				methodDefinition.append(newLine+"String Llistitem = null;  ");
 				methodDefinition.append(newLine+"String Llist= null; ");
 			    methodDefinition.append(newLine+"try{                    ");
 			    // Step text is written unescaped into Java string literals in the generated
 			    // source, so it must not contain double quotes or backslashes.
 			    methodDefinition.append(newLine+"testStepName=\"Deselect item by value "+Llistitem+" from "+ Llist + " \";");
 			    methodDefinition.append(newLine+"testStepDesc=\"Deselect item by value "+Llistitem+" from "+Llist + "\"; ");
 			    testStepExpectedOutput = "deselectitem by value " + Llistitem+" from "+Llist;
 			    methodDefinition.append(newLine+"Llistitem = util.processStringData(\"" + Llistitem + "\");");
 			    methodDefinition.append(newLine+"Llist = util.processStringData(\"" + Llist + "\");");
 			    // The reported input is the raw step text captured now, not the value
 			    // processStringData returns at run time.
 			    testStepInput = String.valueOf(Llistitem);
 			    executionRemarks = "Deselect item "+Llistitem+ " by value  "+" from "+ Llist ;
 				failureReason = "";
 				methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis()); ");
 				testStepScreenShotLabel = "Deselect item "+Llistitem+" by value  "+" from "+ Llist;			
 				methodDefinition.append(newLine+"WebElement listElement,listitem; ");
 				methodDefinition.append(newLine+"boolean isElementFound = true ;");
 				methodDefinition.append(newLine+"try{");
 			    methodDefinition.append(newLine+" "+"Identity identity = util.getIdentity(\"" + Llist + "\");");
 			    // A lookup that cannot be resolved is reported as a failed step through
 			    // ConsoleWriter, and no element search is made.
 			    methodDefinition.append(newLine+" if(identity == null){");
 			    methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+Llist+"\";");
 			    failureReason = "I could not resolve "+Llist;			
 			    methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+ testStepDesc+ "\", \"" + testStepInput +"\", \"" + testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");	
 			    methodDefinition.append(newLine+"\t\t  } else {");
 			    methodDefinition.append(newLine+"\t\tif(isElementFound){");
 			    methodDefinition.append(newLine+"\t\t  listElement =  util.findElement(identity.IdentifierType, identity.Identifier);");	
 			    methodDefinition.append(newLine +" "+ "        Select list=new Select(listElement);");	
 			    // deselectByValue matches the option's value attribute, not its visible text.
 			    // Selenium throws for a select that does not allow multiple choices, and that
 			    // error reaches the outer catch.
 			    methodDefinition.append(newLine +" "+ "        list.deselectByValue(Llistitem);");		
 			   methodDefinition.append(newLine+" "+ "        testStepObservedOutput=\"Deselected item "+Llistitem+ " by value "+" from "+Llist+ "Performed\" ;");	
 			    methodDefinition.append(newLine+"\t\t  testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
 			    methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+ testStepDesc+ "\", \"" + testStepInput +"\", \"" + testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");		 		    
 			    methodDefinition.append(newLine+"\t\t }");
 			    methodDefinition.append(newLine+"\t  }");
 			    // Only a missing element is handled here. Any other runtime error falls through to
 			    // the outer catch below.
 			    methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
 			    methodDefinition.append(newLine+" testStepObservedOutput =\"I could not find element "+Llist+"\" ;");
 			    methodDefinition.append(newLine+" \t\t\tfailureReason=\"NoSuchElementException: \" + (e.getMessage());");
 			    methodDefinition.append(newLine+" \t\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
 			    methodDefinition.append(newLine+" \t\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+ testStepDesc+ "\", \"" + testStepInput +"\", \"" + testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
 			    methodDefinition.append(newLine+"           isElementFound=false;");
 			    methodDefinition.append(newLine+"\t\t }");
 				methodDefinition.append(newLine +"}catch(Exception e){");
 				methodDefinition.append(newLine +" e.printStackTrace();");
 				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not deselect item "+Llistitem+" by value from"+Llist+"\";");
 				methodDefinition.append(newLine +" failureReason=\"Exception: \" + (e.getMessage());");
 				methodDefinition.append(newLine +" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
 				methodDefinition.append(newLine +" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+ testStepDesc+ "\", \"" + testStepInput +"\", \"" + testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
 				methodDefinition.append(newLine +"}");
 				methodDefinition.append(newLine+"   }                  ");		
 			    // count advances only after the whole block is appended. If an exception occurs
 			    // midway, the text already appended stays in methodDefinition without a number
 			    // increment.
 			    count++;
             } catch (Exception e) {
             // Generation errors are logged and not rethrown, so the step runner carries on with
             // the next step.
             log.error("Exception occured while constructing keyword phrase: deselect item by value $Llistitem from $Llist " + e.getMessage());
	        }
       }else if(mode.equals("GENERIC-MODE")){
              try {	 
           	   testStepName = "deselect item by value " + Llistitem+" from "+Llist;
 			   testStepDesc = "deselect item by value " + Llistitem+" from "+Llist;				   
 			   methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
 				   methodDefinition.append(newLine+"                     ");
 			   methodDefinition.append(newLine+"{");
 			   methodDefinition.append(newLine+" "+"String Llistitem1 = null;  ");
 			   methodDefinition.append(newLine+"try{");
 			   // The generated local is suffixed with 1 here but not in TAF mode.
 			   methodDefinition.append(newLine+"Llistitem1 = util.processStringData(\"" + Llistitem + "\");");
 			   methodDefinition.append(newLine+"\t\tWebElement listElement; ");
 			   methodDefinition.append(newLine+"\t\ttry{");
 			   methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\"" + Llist + "\");");
 			   // In this mode failures are raised as TestNG assertions instead of ConsoleWriter
 			   // reports, so an unresolved identity stops the generated step.
 			   methodDefinition.append(newLine+" "+"        Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
 			   methodDefinition.append(newLine+"\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
 			   methodDefinition.append(newLine+" "+"        Select list=new Select(listElement);" );
 			   methodDefinition.append(newLine+" "+"        list.deselectByValue(Llistitem1);");
 			   methodDefinition.append(newLine+"\t\t\tReporter.log(\"deselected item \"+Llistitem1+\" by value from "+Llist+" Performed\");\t");
 			   methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
 			   methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
 			   methodDefinition.append(newLine+"\t\t}");
 			   methodDefinition.append(newLine+"}catch(Exception e){");
 			   methodDefinition.append(newLine+"   Assert.fail(\"I could not deselect item \"+Llistitem1+\" by value from "+Llist+"\"+e.getMessage());\t");
 			   methodDefinition.append(newLine+"}");
 			   methodDefinition.append(newLine+"}");
 			   methodDefinition.append(newLine+"                     ");
 			   count++;
             } catch (Exception e) {
             log.error("Exception occured while constructing keyword phrase: deselect item by value $Llistitem from $Llist " + e.getMessage());
	        }
       }
     // This runs for every mode, including modes that generated nothing.
     updateContext();
 	}
  
}
