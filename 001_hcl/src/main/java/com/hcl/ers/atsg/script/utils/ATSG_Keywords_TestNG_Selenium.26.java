package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Generates Java source for the step "select item by visible text X from Y" and appends it to
 * methodDefinition. The mode field picks the output style: ConsoleWriter reporting for TAF-MODE,
 * or TestNG assertions for GENERIC-MODE.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	@Given("select item by visible text $Llistitem from $Llist")
	@When("select item by visible text $Llistitem from $Llist")
	@Then("select item by visible text $Llistitem from $Llist")
	public void goToListbyVisibleText(String Llistitem, String Llist){
		// Called before mode, methodDefinition or count is read. updateContext at the end runs
		// after either branch, and also when mode matches neither value and nothing is appended.
		getContext();
		//Writing method implementation for selecting item from list using testNG and selenium 
		if (mode.equals("TAF-MODE")) {
			try {
				// Both arguments are placed inside generated string literals without escaping. A
				// double quote or backslash in either one produces generated source that does not
				// compile.
				testStepName = "select item by visible text " + Llistitem+ " from "+ Llist;
				testStepDesc = "select item by visible text " +  Llistitem+ " from "+ Llist;
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine +"                     ");
				methodDefinition.append(newLine +"{                     ");
				// The generated block is wrapped in braces so its locals are scoped to this step.
				// This lets the same step appear several times in one generated method.
				methodDefinition.append(newLine +"String Llistitem=null;   ");
				methodDefinition.append(newLine +"String Llist=null;   ");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"testStepName=\"Select item by visible text "+Llistitem+" from "+Llist+" \";");
				methodDefinition.append(newLine +"testStepDesc=\"Select item by visible text "+Llistitem+" from "+Llist+"\"; ");
				testStepExpectedOutput="Selectitem by visible text "+ Llistitem + " from " + Llist ;
				// Only the raw text is embedded here. processStringData runs when the generated
				// test runs, not now.
				methodDefinition.append(newLine +"Llistitem = util.processStringData(\""+ Llistitem + "\");");
				methodDefinition.append(newLine +"Llist = util.processStringData(\""+ Llist + "\");");
				// The report input is the raw item text, not the processed value.
				testStepInput=Llistitem;
				executionRemarks = "Select item " +Llistitem+" by visible text" +" from "+Llist;
				failureReason = "";
				testStepScreenShotLabel = "Select item "+ Llistitem + "by visible text" +" from "+Llist;
				methodDefinition.append(newLine +"WebElement listElement; ");
				methodDefinition.append(newLine +"boolean isElementFound = true ;");
				methodDefinition.append(newLine +"	try{");
				methodDefinition.append(newLine +"		Identity identity = util.getIdentity(\""+Llist+"\");");
				methodDefinition.append(newLine +" 	if(identity == null){");
				methodDefinition.append(newLine +" testStepObservedOutput =\"I could not resolve "+Llist+"\";");
				// This is set now because it is baked into the generated assertStep call below as
				// a literal.
				failureReason="I could not resolve "+Llist;
				// testStepObservedOutput, testStepScreenShotPath and testStepStartTime are passed
				// as variable names of the generated code. The other arguments are literals fixed
				// at generation time.
				methodDefinition.append(newLine +" 		"+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							+testStepName +"\", "
							+ "\""+testStepDesc +"\", "
							+ "\""+testStepInput +"\", "
							+"\""+testStepExpectedOutput +"\", "
							+"testStepObservedOutput"+","
							+"testStepScreenShotPath"+","
							+"false"+","
							+"testStepStartTime, "+"new Date(System.currentTimeMillis()), "
							+"\""+executionRemarks+"\""+", \""
							+failureReason+"\""+", \""
							+testStepScreenShotLabel+"\""+", "
							+"testCaseScriptQualifiedName, "
							+"testCaseScriptFileName, "
							+"testCasePriority"
							+");");
					methodDefinition.append(newLine +"		  } else {");
					// The generated code makes at most three attempts and leaves the loop with
					// break after a successful selection. A StaleElementReferenceException is
					// reported as a failed step, and then the next attempt runs.
					methodDefinition.append(newLine +"		 for(int retrycount=0;retrycount<3;retrycount++){");
					methodDefinition.append(newLine +"		  try{");
					methodDefinition.append(newLine +"		  	if(identity != null){");
					methodDefinition.append(newLine +"				listElement =  util.findElement(identity.IdentifierType, identity.Identifier); ");
					methodDefinition.append(newLine +" \t\tif(listElement != null){");
					methodDefinition.append(newLine +"\t\tif(isElementFound){");
					methodDefinition.append(newLine +"\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine +"         	Select list=new Select(listElement);");
					methodDefinition.append(newLine +"         	list.selectByVisibleText(Llistitem);");
					methodDefinition.append(newLine +"	        	Thread.sleep(1000);	 ");
					methodDefinition.append(newLine +"		     	break;");
					methodDefinition.append(newLine +"		     }");
					methodDefinition.append(newLine +"		   }");
					methodDefinition.append(newLine +"		 }");
					methodDefinition.append(newLine +"	    }catch(StaleElementReferenceException e) {   ");
					methodDefinition.append(newLine +"	    e.printStackTrace();   ");
					methodDefinition.append(newLine +" 		failureReason=\"Stale Element Exception : \" + e.getMessage();");
					methodDefinition.append(newLine +"       testStepObservedOutput =\"Stale Element Occurred\";");
					methodDefinition.append(newLine +" 		"+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							+testStepName +"\", "
							+ "\""+testStepDesc +"\", "
							+ "\""+testStepInput +"\", "
							+"\""+testStepExpectedOutput +"\", "
							+"testStepObservedOutput"+","
							+"testStepScreenShotPath"+","
							+"false"+","
							+"testStepStartTime, "+"new Date(System.currentTimeMillis()), "
							+"\""+executionRemarks+"\""+", \""
							+failureReason+"\""+", \""
							+testStepScreenShotLabel+"\""+", "
							+"testCaseScriptQualifiedName, "
							+"testCaseScriptFileName, "
							+"testCasePriority"
							+");");
					methodDefinition.append(newLine +"	       }    ");
					methodDefinition.append(newLine +"	      }	 ");
					methodDefinition.append(newLine +"			testStepObservedOutput=\"Selected item "+Llistitem+" by Visible Text  "+" from "+ Llist+" Performed\" ;");
					methodDefinition.append(newLine +"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
					methodDefinition.append(newLine +" 			"+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
							+testStepName +"\", "
							+ "\""+testStepDesc +"\", "
							+ "\""+testStepInput +"\", "
							+"\""+testStepExpectedOutput +"\", "
							+"testStepObservedOutput"+","
							+"testStepScreenShotPath"+","
							+"true"+","
							+"testStepStartTime, "+"new Date(System.currentTimeMillis()), "
							+"\""+executionRemarks+"\""+", \""
							+testStepScreenShotLabel+"\""+", "
							+"testCaseScriptQualifiedName, "
							+"testCaseScriptFileName, "
							+"testCasePriority"
							+");");
					methodDefinition.append(newLine +"	       }    ");
					methodDefinition.append(newLine +"	           ");
				// The generated code handles a missing element from findElement here with a
				// screenshot and a failed step. Any other exception goes to the outer catch.
				methodDefinition.append(newLine +"		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine +"       testStepObservedOutput =\"I could not find element "+Llist+"\";");
				methodDefinition.append(newLine +" 		failureReason=\"NoSuchElementException: \" + e.getMessage();");
				methodDefinition.append(newLine +" 		testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine +" 		"+"ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""
						+testStepName +"\", "
						+ "\""+testStepDesc +"\", "
						+ "\""+testStepInput +"\", "
						+"\""+testStepExpectedOutput +"\", "
						+"testStepObservedOutput"+","
						+"testStepScreenShotPath"+","
						+"false"+","
						+"testStepStartTime, "+"new Date(System.currentTimeMillis()), "
						+"\""+executionRemarks+"\""+", \""
						+failureReason+"\""+", \""
						+testStepScreenShotLabel+"\""+", "
						+"testCaseScriptQualifiedName, "
						+"testCaseScriptFileName, "
						+"testCasePriority"
						+");");
				methodDefinition.append(newLine +"       isElementFound=false;");
				methodDefinition.append(newLine +"		}");				
				methodDefinition.append(newLine +"	 }catch(Exception e){");
				methodDefinition.append(newLine +"     e.printStackTrace();");
				methodDefinition.append(newLine +" 	testStepObservedOutput =\"I could not select item "+Llistitem+"by visible text from"+Llist+"\";");
				methodDefinition.append(newLine +" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine +" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				// This call is split across two appends but forms one generated statement.
				methodDefinition.append(newLine +" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"");
				methodDefinition.append(testStepName +"\", "
							  + "\""+ testStepDesc +"\", "
							  + "\""+ testStepInput +"\", "
							  + "\""+ testStepExpectedOutput +"\", "
							  + "testStepObservedOutput"+","
							  + "testStepScreenShotPath"+","
							  + "false"+","
							  + "testStepStartTime, "+"new Date(System.currentTimeMillis()), "
							  + "\""+executionRemarks+"\""+", \""
							  + failureReason+"\""+", \""
							  + testStepScreenShotLabel+"\""+", "
							  + "testCaseScriptQualifiedName, "
							  + "testCaseScriptFileName, "
							  + "testCasePriority"
							  + ");");
				methodDefinition.append(newLine +"	  }");
				methodDefinition.append(newLine +"    }                 ");
				// count only advances when the whole block was appended. If an exception occurs
				// partway, the text already appended stays in methodDefinition.
				count++;
			} catch (Exception e) {
				// The error is only logged. The JBehave step itself does not fail.
				log.error("Exception occured while constructing keyword phrase: select item by visible text $Llistitem from $Llist " + e.getMessage());
			}

		}else if (mode.equals("GENERIC-MODE")) {
			// This style reports through TestNG Assert and Reporter and takes no screenshots.
			try {
				testStepName = "select item by visible text " +  Llistitem+ " from "+ Llist;
				testStepDesc = "select item by visible text " + Llistitem+ " from "+ Llist;
				methodDefinition.append(newLine + "//" + count + ". Test step - "+ testStepName);
				methodDefinition.append(newLine +"                     ");
				methodDefinition.append(newLine +"{");
				// Only the item is processed at run time. The list name stays a literal in the
				// generated code.
				methodDefinition.append(newLine +"String Llistitem=null;   ");
				methodDefinition.append(newLine +"try{");
				methodDefinition.append(newLine +"Llistitem = util.processStringData(\"" + Llistitem + "\");");
				methodDefinition.append(newLine +"		WebElement listElement; ");
				methodDefinition.append(newLine +"		try{");
				methodDefinition.append(newLine +"			Identity identity = util.getIdentity(\""+Llist+"\");");
				methodDefinition.append(newLine +" 	if(identity == null){");
				// assertNotNull throws AssertionError, which is not an Exception. The generated
				// catch blocks do not catch it, so the test ends here.
				methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve "+Llist+"\");");
				methodDefinition.append(newLine +"		     }");
				methodDefinition.append(newLine +"		 for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine +"		  try{");
				methodDefinition.append(newLine +"		  if(identity != null){");
				methodDefinition.append(newLine +"			listElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine +"         Select list=new Select(listElement);");
				methodDefinition.append(newLine +"         list.selectByVisibleText(Llistitem);");
				methodDefinition.append(newLine +"	        Thread.sleep(1000);	 ");
				methodDefinition.append(newLine +"		    break;");
				methodDefinition.append(newLine +"		     }");
				methodDefinition.append(newLine +"	      }catch(StaleElementReferenceException e) {                       	 ");
				methodDefinition.append(newLine +"	     	 e.printStackTrace();   ");
				// Assert.fail throws AssertionError, so in this style a stale element ends the
				// test on the first attempt instead of retrying.
				methodDefinition.append(newLine +"	      	 Assert.fail(\"Stale Element Occurred:\"  + Llistitem  );");
				methodDefinition.append(newLine +"	       }    ");
				methodDefinition.append(newLine +"	      }	 ");
				methodDefinition.append(newLine +"			Reporter.log(\"Selected Item \"+Llistitem+\" by visible text from "+ Llist +" Performed\");	");
				methodDefinition.append(newLine +"		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine +"		 	Assert.fail(\"I could not find element "+Llist+"\"+e.getMessage());	");
				methodDefinition.append(newLine +"		}");
				methodDefinition.append(newLine +"}catch(Exception e){");
				methodDefinition.append(newLine +"   Assert.fail(\"I could not select item \"+Llistitem+\" by visible text from "+Llist+"\"+e.getMessage());	");
				methodDefinition.append(newLine +"}");	
				methodDefinition.append(newLine +"}");	
				methodDefinition.append(newLine +"                     ");	
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: select item by visible text $Llistitem from $Llist " + e.getMessage());
			}

		}
		updateContext();
		//End:Writing method implementation for selecting item from list using testNG and selenium 
	}

}
