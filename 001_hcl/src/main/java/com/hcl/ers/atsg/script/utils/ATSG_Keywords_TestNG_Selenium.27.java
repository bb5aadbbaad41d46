package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class that does not drive a browser itself. Each keyword appends Java source for
 * one test step to methodDefinition, in TAF form or in TestNG form depending on mode.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	// Appends generated test code that selects a list item by its value
	@Given("select item by value $Llistitem from $Llist")
	@When("select item by value $Llistitem from $Llist")
	@Then("select item by value $Llistitem from $Llist")
	public void goToListbyValue(String Llistitem, String Llist){
		// Runs before mode is read. Together with updateContext at the end it brackets every path,
		// including an unrecognised mode, which appends nothing and leaves count unchanged.
		getContext();
		//Write Method Definition Specific to TAF MODE
		if (mode.equals("TAF-MODE")){
			try{
			testStepName = "select item by value " + Llistitem + " from " +Llist ;
			testStepDesc = "select item by value " + Llistitem + " from " +Llist;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			// Each generated step sits in its own brace block so its locals, Llistitem and Llist,
			// can be declared again by every later step appended to the same method.
			methodDefinition.append(newLine+"{     ");
			methodDefinition.append(newLine+"String Llistitem = null; ");
			methodDefinition.append(newLine+"String Llist = null; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"testStepName=\"Select item by value "+Llistitem+" from "+Llist+" \";");
			methodDefinition.append(newLine+"testStepDesc=\"Select item by value "+Llistitem+" from "+Llist+"\"; ");
			// These step fields are written into the generated assertStep calls as string literals
			// at generation time, so each must be set before the append that embeds it.
			testStepExpectedOutput =  "Selectitem by value "+Llistitem+" from "+Llist+" ";
			methodDefinition.append(newLine+"Llistitem = util.processStringData(\""+Llistitem+"\");");
			methodDefinition.append(newLine+"Llist = util.processStringData(\""+Llist+"\");");
			testStepInput=Llistitem;
			executionRemarks="Select item "+Llistitem+" by value "+" from "+Llist;
			failureReason="";
			methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis()); ");
			testStepScreenShotLabel = "Select item "+Llistitem+" by value  "+" from "+Llist;
			methodDefinition.append(newLine+"WebElement listElement; ");
			methodDefinition.append(newLine+"boolean isElementFound=true; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"\t\tid=\""+Llist+"\";");
			methodDefinition.append(newLine+"\t\tIdentity identity = util.getIdentity(id);");
			methodDefinition.append(newLine+" if(identity == null){");
			methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+Llist+"\";");
			// Set before the next append because the unresolved-identity report embeds it as a
			// literal.
			failureReason="I could not resolve "+Llist;
			methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"\t\t  } else {");
			// Up to three attempts. Each attempt looks the element up again, because a stale
			// reference cannot be reused. A successful selection pauses 2000 ms and breaks out.
			methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
			methodDefinition.append(newLine+"\t\t  try{");
			methodDefinition.append(newLine+"\t\t  if(identity != null){");
			methodDefinition.append(newLine+"\t\t    if(isElementFound){");
			methodDefinition.append(newLine+"\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"         Select list=new Select(listElement);");
			methodDefinition.append(newLine+"         list.selectByValue(Llistitem);");
			methodDefinition.append(newLine+"\t        Thread.sleep(2000); ");
			methodDefinition.append(newLine+"\t\t    break;");
			methodDefinition.append(newLine+" \t\t\t}");
			methodDefinition.append(newLine+"\t        } ");
			methodDefinition.append(newLine+"\t     } catch(StaleElementReferenceException e) {                       \t ");
			methodDefinition.append(newLine+"\t      \t e.printStackTrace();   ");
			methodDefinition.append(newLine+" \t   \t\t failureReason=\"Stale Element Exception : \" + e.getMessage();");
			methodDefinition.append(newLine+" \t\t\t testStepObservedOutput =\"Unable to click the Element:Stale Element Occurred\";");
			methodDefinition.append(newLine+"       \t ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"\t       }    ");
			methodDefinition.append(newLine+"\t      }\t ");
			methodDefinition.append(newLine+"       testStepObservedOutput=\"Selected item "+Llistitem+" by value  "+" from "+Llist+" Performed\" ;");
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
			methodDefinition.append(newLine+"       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"\t       }    ");
			methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
			methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not find element "+Llist+"\";");
			methodDefinition.append(newLine+" \t\tfailureReason=\"NoSuchElementException: \" + e.getMessage();");
			methodDefinition.append(newLine+" \t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine+" \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"       isElementFound=false;");
			methodDefinition.append(newLine+"\t\t}");
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+" \te.printStackTrace();");
			methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not select item  "+Llistitem+"by value from "+Llist+"\";");
			methodDefinition.append(newLine+" \tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+" \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
			methodDefinition.append(newLine+" \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"  } ");
			methodDefinition.append(newLine+"                     ");
			// Numbering advances only when the whole step was appended without an exception.
			count++;
		    }
		    	catch(Exception e){
		    		// Generation errors are logged and swallowed, so this step gets no number and
		    		// the method still reaches updateContext.
		    		log.error("Exception occured while constructing keyword phrase: select item by value $Llistitem from $Llist "+e.getMessage());
		    		}
		}
		//Write Method Definition Specific to GENERIC mode
		else if (mode.equals("GENERIC-MODE")){
			try{
			testStepName = "select item by value " + Llistitem + " from " +Llist ;
			testStepDesc = "select item by value " + Llistitem + " from " +Llist;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"{ ");
			methodDefinition.append(newLine+"String Llistitem = null; ");
			methodDefinition.append(newLine+"try{");
			// Only the item goes through processStringData here; the list name is passed to
			// getIdentity as written.
			methodDefinition.append(newLine+"Llistitem = util.processStringData(\""+Llistitem+"\");");
			methodDefinition.append(newLine+"\t\tWebElement listElement; ");
			methodDefinition.append(newLine+"\t\ttry{");
			methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(\""+Llist+"\");");
			methodDefinition.append(newLine+" \tif(identity == null){");
			// This assertion always fails inside the null check, so the retry loop below is only
			// reached with a resolved identity.
			methodDefinition.append(newLine+"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
			methodDefinition.append(newLine+"\t        } ");
			methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
			methodDefinition.append(newLine+"\t\t  try{");
			methodDefinition.append(newLine+"\t\t  if(identity != null){");
			methodDefinition.append(newLine+"\t\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"         \tSelect list=new Select(listElement);");
			methodDefinition.append(newLine+"        \t \tlist.selectByValue(Llistitem);");
			methodDefinition.append(newLine+"\t        \tThread.sleep(2000); ");
			methodDefinition.append(newLine+"\t\t \t    break;");
			methodDefinition.append(newLine+"\t        } ");
			methodDefinition.append(newLine+"\t     } catch(StaleElementReferenceException e) {                       \t ");
			methodDefinition.append(newLine+"\t       e.printStackTrace();   ");
			// In this mode a stale reference fails the step at once instead of being reported and
			// retried.
			methodDefinition.append(newLine+"\t       Assert.fail(\"Stale Element Occurred: \"+ Llistitem );");
			methodDefinition.append(newLine+"\t       }    ");
			methodDefinition.append(newLine+"\t      }\t ");
			methodDefinition.append(newLine+"\t\t\tReporter.log(\"selected item \"+Llistitem+\" by value from "+Llist+" Performed\");\t");
			methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
			methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
			methodDefinition.append(newLine+"\t\t}");
			// Assert.fail throws AssertionError, which is not an Exception, so a failure raised
			// inside this generated block passes through this catch and fails the TestNG test.
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+"   Assert.fail(\"I could not select item \"+Llistitem+\" by value from "+Llist+"\"+e.getMessage());\t");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"                     ");
			count++;
		    }
		    	catch(Exception e){
		    		log.error("Exception occured while constructing keyword phrase: select item by value $Llistitem from $Llist "+e.getMessage());
		    		}
		}
		updateContext();
	}

}
