package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose keywords do not drive a browser; each appends Java source for one test
 * step to methodDefinition, in the shape that the current mode selects.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {

	private static final Log log=LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);



	@Given("scroll to element $Location")
	@When("scroll to element $Location")
	@Then("scroll to element $Location")
	public void scrolltoElement(String Location){
		
		// Call this before reading mode, count or methodDefinition; updateContext() at the end is
		// the matching call.
		getContext();

		// Any mode other than these two appends nothing and leaves count unchanged, but
		// updateContext() still runs.
		if(mode.equals("TAF-MODE")){
			try{
				// These fields are filled at generation time and baked into string literals below,
				// so the generated step reports these fixed texts, not run-time values.
				testStepName="scroll to element "+ Location ;
				testStepDesc="scroll to element "+ Location ;
				// With count 3 and Location "loginBtn" this emits "//3. Test step - loginBtn"
				// preceded by "scroll to element ".
				methodDefinition.append(newLine+"//"+count+". Test step - " +testStepName );
				// The braces give each generated step its own scope, so locals like element and
				// identity can repeat across steps in one method.
				methodDefinition.append(newLine+"{                     ");
				methodDefinition.append(newLine+"try{");

				testStepExpectedOutput="Scroll to element "+Location+" performed ";

				testStepInput=Location;
				executionRemarks="Scroll to element "+Location;
				failureReason="";
				testStepScreenShotLabel="Scroll to element "+Location;
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine+"   WebElement element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;");
				// Location is spliced into a Java string literal as is, so it must not contain a
				// double quote or backslash or the generated source will not compile.
				methodDefinition.append(newLine+"   id=\""+Location+"\";");
				methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"	  if(identity==null){");
				methodDefinition.append(newLine+" 		testStepObservedOutput =\"I could not resolve"+Location+"\";");
				failureReason="I could not resolve "+Location;
				methodDefinition.append(newLine+"		  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"		  } else {");
				methodDefinition.append(newLine+"		try{");
				methodDefinition.append(newLine+"			element = util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		   }catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"		  testStepObservedOutput =\"I could not find element "+Location+"\";");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");		");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				// The flag keeps the scroll from running after a failed lookup, so a failure is
				// reported once rather than also falling into the outer catch.
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"		   }");
				methodDefinition.append(newLine+"		if(isElementFound){");
				// scrollIntoView(true) aligns the element's top with the top of the visible area.
				methodDefinition.append(newLine+"         ((JavascriptExecutor) driver).executeScript(\"arguments[0].scrollIntoView(true);\", element);");
				methodDefinition.append(newLine+"		  testStepObservedOutput =\"scroll to element "+Location+" performed \";");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");	");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"      }");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"   e.printStackTrace();");
				methodDefinition.append(newLine+" 	testStepObservedOutput =\"I could not perform scroll to element "+Location+"\";");
				methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"   }");
				methodDefinition.append(newLine+"}");


				// count advances only after the whole block is appended; if an append throws, the
				// text already appended stays and the number is reused.
				count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: scroll to element $Location "+ e.getMessage());
			}

		} else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName="scroll to element "+ Location ;
				testStepDesc="scroll to element "+ Location ;
				methodDefinition.append(newLine+"//"+count+". Test step - " +testStepName );
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"		WebElement element=null; ");
				methodDefinition.append(newLine+"		id=\""+Location+"\";");
				methodDefinition.append(newLine+"		try{");
				methodDefinition.append(newLine+"			Identity identity = util.getIdentity(id);");
				// TestNG Assert throws AssertionError, which is not an Exception, so this failure
				// and the Assert.fail below skip the outer catch.
				methodDefinition.append(newLine+"	      	Assert.assertNotNull(identity,\"Could not resolve\" + id);");
				methodDefinition.append(newLine+"			element =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"         ((JavascriptExecutor) driver).executeScript(\"arguments[0].scrollIntoView(true);\", element);");
				methodDefinition.append(newLine+"			Reporter.log(\"scroll to element \"+ id + \" performed \");");
				methodDefinition.append(newLine+"		}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"		    Assert.fail(\"I Could not find element \"+ id);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not perform scroll to element \"+id+\" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                     ");
				count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: scroll to element $Location "+ e.getMessage());
			}

		}

		updateContext();
	}


	@Given("scroll by coordinates $Xaxis and $Yaxis")
	@When("scroll by coordinates $Xaxis and $Yaxis")
	@Then("scroll by coordinates $Xaxis and $Yaxis")
	public void ScrollbyCoordinate(String x ,String y){
		
		getContext();
		if(mode.equals("TAF-MODE")){
			try{
				testStepName="scroll by coordinates "+x+","+y;
				testStepDesc="scroll by coordinates "+x+","+y;
				methodDefinition.append(newLine+"//"+count+". Test step - " +testStepName );
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"{		");
				// Declared inside the enclosing block so that another coordinate step in the same
				// method can redeclare them.
				methodDefinition.append(newLine+" String x = \""+x+"\"; ");
				methodDefinition.append(newLine+" String y = \""+y+"\"; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"	testStepName=\"Scroll by coordinates "+x+","+y+"\";");
				methodDefinition.append(newLine+"	testStepDesc=\"Scroll by coordinates "+x+" ,"+y+"\"; ");
				testStepExpectedOutput="I scrolled by coordinates "+x+","+y;
				// The conversion runs in the generated test, so bad input fails there and lands in
				// its catch rather than in this generator.
				methodDefinition.append(newLine+"   int newxvalue= util.processIntData(\""+x+"\");");
				methodDefinition.append(newLine+"   int newyvalue= util.processIntData(\""+y+"\");");	
				testStepInput="x: "+x+" , "+"y:"+y;
				executionRemarks="Scroll by coordinates "+x+","+y;
				failureReason="";
				testStepScreenShotLabel="Scroll by coordinates "+x+","+y;
				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");				
				methodDefinition.append(newLine+"      ((JavascriptExecutor) driver).executeScript(\"window.scrollBy("+x+","+y +") \");");
				methodDefinition.append(newLine+"		testStepObservedOutput=\"I scrolled by coordinates "+x+","+y+"\";");
				methodDefinition.append(newLine+" 	    testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");");
				methodDefinition.append(newLine+"		ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
				methodDefinition.append(newLine+"	}catch(Exception  e){");
				methodDefinition.append(newLine+" 	e.printStackTrace();");
				methodDefinition.append(newLine+" 	testStepObservedOutput =\"I could not scroll by coordinates "+x+","+y+"\";");
				methodDefinition.append(newLine+" 	failureReason=\"Exception: \" + e.getMessage();");
				methodDefinition.append(newLine+" 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
				methodDefinition.append(newLine+" 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+ testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		}");
				count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: scroll by coordinates $Xaxis and $Yaxis "+ e.getMessage());
			}
		} else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName="scroll by coordinates "+x+","+y;
				testStepDesc="scroll by coordinates "+x+","+y;
				methodDefinition.append(newLine+"//"+count+". Test step - " +testStepName );
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"  {  ");
				// Declared outside try with 0 so the catch message can show them; if parsing fails
				// it shows 0 for any value not yet set.
				methodDefinition.append(newLine+"  int newxvalue = 0, newyvalue=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"		 newxvalue= util.processIntData(\""+x+"\");");			
				methodDefinition.append(newLine+"		 newyvalue= util.processIntData(\""+y+"\");");	
				// Concatenation happens at run time, so inputs "10" and "200" produce the script
				// "window.scrollBy(10,200)".
				methodDefinition.append(newLine+"    ((JavascriptExecutor) driver).executeScript(\"window.scrollBy(\"+newxvalue+\",\"+newyvalue+\")\");");
				methodDefinition.append(newLine+"			Reporter.log(\"I scrolled by coordinates \"+newxvalue+\",\" +newyvalue );");
				methodDefinition.append(newLine+"		}catch(Exception  e){");
				methodDefinition.append(newLine+"		Assert.fail(\"I could not scroll by coordinates \"+newxvalue+\",\"+newyvalue +e.getMessage());");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"  } ");
				count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase: scroll by coordinates $Xaxis and $Yaxis "+ e.getMessage());
			}
		}
		updateContext();
	}




}
