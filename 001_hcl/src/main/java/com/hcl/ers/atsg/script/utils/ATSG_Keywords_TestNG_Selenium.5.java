package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Appends the generated code for a mouse hover followed by a double click on the given location.
	 */
	@Given("mouse hover over $Location and doubleclick")
	@When("mouse hover over $Location and doubleclick")
	@Then("mouse hover over $Location and doubleclick")
	public void MouseHoverandDoubleClick(String Location){
		// Context is loaded before mode, methodDefinition or count are read, and updateContext()
		// at the end runs in every case, including when mode matches neither branch and nothing is
		// appended.
		getContext();	
		if(mode.equals("TAF-MODE")){
			try {
			// Location is copied as is into generated string literals, so it must not contain a
			// double quote or a backslash, or the generated source will not compile.
			testStepName = "mouse hover over "+Location+" and doubleclick";
	        testStepDesc = "mouse hover over "+Location+" and doubleclick";
	        methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	        methodDefinition.append(newLine+ "                     ");
	        methodDefinition.append(newLine+"{                     ");
	        methodDefinition.append(newLine+"try{");
	        methodDefinition.append(newLine+"   testStepName=\"Mouse hover over "+Location+" and double click \";");
	        methodDefinition.append(newLine+"\ttestStepDesc=\"Mouse hover over "+Location+" and double click\"; ");
	    	// These values are read at generation time and written into the generated assertStep
	    	// calls as literals, so they must be set before those appends.
	    	testStepExpectedOutput="Mouse hover over "+Location+" and double click";
	    	testStepInput=Location;
	    	executionRemarks="Mouse hover over "+Location+" and double click";
	    	failureReason="";
	    	testStepScreenShotLabel="Mouse hover over "+Location+" and double click";
	    	methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
	    	methodDefinition.append(newLine+"   WebElement element=null;");	
	    	methodDefinition.append(newLine+"   boolean isElementFound = true ;");
	    	methodDefinition.append(newLine+"\tid=\""+Location+"\";");
	    	methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
	    	methodDefinition.append(newLine+"\t  if(identity==null){");
	    	methodDefinition.append(newLine+" \t\ttestStepObservedOutput =\"I could not resolve"+Location+"\" ;");
	    	failureReason="I could not resolve "+Location;
			methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	    	methodDefinition.append(newLine+"\t\t  } else {");
	    	methodDefinition.append(newLine+"\t\ttry{");
	    	// The generated code makes up to 3 attempts and stops at the first hover and double
	    	// click that completes. In this mode a stale element is reported as a failed step on
	    	// each attempt, and the loop goes on.
	    	methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
	    	methodDefinition.append(newLine+"\t\t  try{");
	        methodDefinition.append(newLine+"\t\tif(isElementFound){");
	        methodDefinition.append(newLine+"\t\t  if(identity != null){");
			methodDefinition.append(newLine+"\t\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"\t\t  if(element != null){");
			methodDefinition.append(newLine+"\t       action = new Actions(driver);\t ");
			methodDefinition.append(newLine+"\t       action = action.moveToElement(element);\t ");
			methodDefinition.append(newLine+"\t       action.doubleClick().build().perform(); ");
			// The generated code waits one second after the action and then leaves the retry loop.
			methodDefinition.append(newLine+"\t       Thread.sleep(1000); ");
	        methodDefinition.append(newLine+"\t\t   break;");
	        methodDefinition.append(newLine+"\t\t      }");
	        methodDefinition.append(newLine+"\t         } ");
	        methodDefinition.append(newLine+"\t        } ");
	        methodDefinition.append(newLine+"\t     }catch(StaleElementReferenceException e) {                       \t ");
	        methodDefinition.append(newLine+"\t       e.printStackTrace();   ");
	        methodDefinition.append(newLine+" \t\t   testStepObservedOutput =\"Unable to click the Element:Stale Element Occurred"+Location+"\";");
	        methodDefinition.append(newLine+"\t       failureReason=\"Stale Element Exception : \" + e.getMessage();");
	        methodDefinition.append(newLine+"\t       ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
	        methodDefinition.append(newLine+"\t       }    ");
	        methodDefinition.append(newLine+"\t      }\t ");
	        methodDefinition.append(newLine+" \t\t  testStepObservedOutput =\"I performed mouse hover over and double click "+Location+"\";");
	        // This success report passes no failure reason, unlike the failure reports, so its
	        // argument list is one shorter.
	        methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
	        methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
	        methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+Location+"\";");
	        methodDefinition.append(newLine+"         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");
	        // A screenshot is captured only here and in the outer catch. The unresolved-identity
	        // and stale-element reports use whatever testStepScreenShotPath already holds.
	        methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
	        methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
			methodDefinition.append(newLine+"         isElementFound=false;");
			methodDefinition.append(newLine+"\t\t   }");
			
	    	methodDefinition.append(newLine+"   }");
	    	methodDefinition.append(newLine+"}catch(Exception e){");
	    	methodDefinition.append(newLine+"   e.printStackTrace();");
	    	methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform mouse hover over and double click"+Location+"\";");
	    	methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
	        methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
	        methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	        methodDefinition.append(newLine+"\t}");
	        methodDefinition.append(newLine+"}");
	        // count advances only after every append succeeds. If an exception stops generation
	        // partway, the partial text stays in methodDefinition and the next step reuses the
	        // same number.
	        count++;
			} catch (Exception e) {
				// Generation errors are only logged. The keyword does not fail, and the context is
				// still updated.
				log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and doubleclick "+e.getMessage());
			}
		}else if(mode.equals("GENERIC-MODE")){
			try {
			// The word order here differs from TAF-MODE, and this text appears in the numbered
			// step comment of the generated code.
			testStepName = "mouse hover over and doubleclick "+Location;
	        testStepDesc = "mouse hover over and doubleclick "+Location;
	        methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	        methodDefinition.append(newLine+ "                     ");
	        methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"\t\tid=\""+Location+"\";");
			methodDefinition.append(newLine+"\t\tWebElement element=null; ");
			methodDefinition.append(newLine+"\t\ttry{");
			methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
			methodDefinition.append(newLine+"\t\tif(identity == null){");
			// The assertion throws when identity is null, so the lookup after this block never
			// runs with a null identity.
			methodDefinition.append(newLine+"\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
			methodDefinition.append(newLine+"\t        } ");
			// The element is looked up once here and again on every retry. A
			// NoSuchElementException from this first lookup goes to the outer catch rather than
			// the inner one.
			methodDefinition.append(newLine+"\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"\t\t for(int retrycount=0;retrycount<3;retrycount++){");
			methodDefinition.append(newLine+"\t\t  try{");
			methodDefinition.append(newLine+"\t\t  if(identity != null){");
			methodDefinition.append(newLine+"\t\t  element =  util.findElement(identity.IdentifierType, identity.Identifier);");
			methodDefinition.append(newLine+"\t\t  if(element != null){");
			methodDefinition.append(newLine+"\t       action = new Actions(driver);\t ");
			methodDefinition.append(newLine+"\t       action = action.moveToElement(element);\t ");
			methodDefinition.append(newLine+"\t       action.doubleClick().build().perform();\t ");
			methodDefinition.append(newLine+"\t       Thread.sleep(1000); ");
			methodDefinition.append(newLine+"\t\t   break;");
			methodDefinition.append(newLine+"\t\t     }");
			methodDefinition.append(newLine+"\t        } ");
			methodDefinition.append(newLine+"\t     }catch(StaleElementReferenceException e) {  \t ");
			methodDefinition.append(newLine+"\t       e.printStackTrace();   ");
			// Assert.fail throws an AssertionError, which is an Error and not an Exception, so the
			// generated catch(Exception) does not absorb it. In this mode the first stale element
			// ends the retries and fails the test.
			methodDefinition.append(newLine+"\t       Assert.fail(\"Stale Element Exception : \" + id);");
			methodDefinition.append(newLine+"\t       }    ");
			methodDefinition.append(newLine+"\t      }\t ");
			methodDefinition.append(newLine+"\t\t   Reporter.log(\"I performed mouse hover over \"+id+\" and doubled clicked"+"\");");
			methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
			methodDefinition.append(newLine+"\t\t    Assert.fail(\"I Could not find element \"+ id);");
			methodDefinition.append(newLine+"\t\t}");
			methodDefinition.append(newLine+"}catch(Exception e){");
			methodDefinition.append(newLine+"     Assert.fail(\"I could not perform mouse hover over and double click \"+ id+\" due to exception \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+ "                     ");
	        count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and doubleclick "+e.getMessage());
			}
		}
		updateContext();
}
}
