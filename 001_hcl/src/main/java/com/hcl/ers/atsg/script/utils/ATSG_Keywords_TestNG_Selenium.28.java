package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Holds the keyword that selects a list item by its index, generating the test step code
 * for the TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword
{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * The same phrase is bound to Given, When and Then so the step can be used under any of them.
	 * $Llistitem and $Llist fill the two parameters by name.
	 */
	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")

	public void goToListbyindex(String Llistitem,String Llist)
	{

		// This runs before mode, methodDefinition and count are read. updateContext() at the end
		// runs in every case, even when neither mode matches and nothing is appended.
		getContext();

		// If mode is null, this throws before anything is appended. A mode other than these two
		// appends nothing and leaves count unchanged.
		if(mode.equals("TAF-MODE"))
		{
			try{
				// Llistitem and Llist are pasted unescaped into Java string literals in the
				// generated code. A double quote or backslash in either makes the generated source
				// invalid.
				testStepName= "select item by index "+Llistitem+ " from "+Llist;
				testStepDesc= "select item by index "+Llistitem+" from "+Llist;

				// count is only incremented after the whole block has been appended. If an
				// exception is thrown while building, the number is kept, but any text already
				// appended stays in methodDefinition.
				methodDefinition.append(newLine+ "//" +count+". Test step - "+testStepName);
				// The braces give each step its own scope, so repeating this step in one test does
				// not redeclare Llist or Llistitem.
				methodDefinition.append(newLine+ "{                     ");
				methodDefinition.append(newLine + "  String  Llist =null;    ");
				methodDefinition.append(newLine + "  int Llistitem=0; ");
				methodDefinition.append(newLine + "try{                    ");
				methodDefinition.append(newLine + "  boolean isElementFound=false;");
				methodDefinition.append(newLine + "  testStepName="+"\"Select item by index "+Llistitem+" from "+Llist+" \";");
				methodDefinition.append(newLine + "  testStepDesc="+"\"Select item by index "+Llistitem+" from "+Llist+"\" ; ");

				testStepExpectedOutput="Select item by index "+Llistitem+" from "+Llist;

				// The index text is converted by util.processIntData when the generated test runs,
				// not here. A non-numeric index only fails at run time, in the outer generated
				// catch.
				methodDefinition.append(newLine + "  Llistitem= util.processIntData("+"\""+Llistitem+"\");"+"");
				methodDefinition.append(newLine + "  Llist= util.processStringData("+"\""+Llist+"\");"+"");

				// testStepInput is the raw index text, for example "2" for "select item by index 2
				// from country".
				testStepInput=String.valueOf(Llistitem);
				executionRemarks=  "Select item "+Llistitem+"  by index "+ " from "+Llist;
				failureReason = "";

				methodDefinition.append(newLine + "  testStepStartTime = new Date(System.currentTimeMillis());");
				methodDefinition.append(newLine + "  testStepScreenShotLabel="+"\"Select item "+Llistitem+" by index "+" from "+Llist+"\" ;");
				methodDefinition.append(newLine + "  WebElement listElement; "  );

				methodDefinition.append(newLine + "\t\ttry{");
				methodDefinition.append(newLine + "\t\t  Identity identity = util.getIdentity(" + "\"" + Llist + "\");");
				methodDefinition.append(newLine + " if(identity == null){");
				methodDefinition.append(newLine + " testStepObservedOutput =" + "\"" + "I could not resolve " + Llist + "\";");

				// failureReason is fixed here, at generation time, and written as a literal into
				// the generated assertStep call below.
				failureReason = "I could not resolve " + Llist;
				methodDefinition.append(newLine + " " + "\tConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc +"\", \"" + testStepInput + "\", \"" + testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks+ "\", \"" +failureReason+"\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority)" + ";");

				methodDefinition.append(newLine + "\t\t  } else {");

				// This allows up to three attempts. A stale element is reported and the loop goes
				// on to the next attempt. A successful selection leaves through break.
				methodDefinition.append(newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{");
				methodDefinition.append(newLine  + "\t\t  if(identity != null){");
				methodDefinition.append(newLine + "\t\tif(isElementFound){");
				methodDefinition.append(newLine + "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine  + "\t\t  if(listElement != null){");
				methodDefinition.append(newLine + "\t\t\t\t isElementFound = true;");
				methodDefinition.append(newLine  + "        \t\t Select list=new Select(listElement);");
				methodDefinition.append(newLine  + "        \t\t list.selectByIndex(Llistitem);");
				// There is a fixed two-second pause after each successful selection.
				methodDefinition.append(newLine  + "\t       \t\t Thread.sleep(2000); " );
				methodDefinition.append(newLine  + "\t\t   \t\t break;");
				methodDefinition.append(newLine  + "\t\t     }");
				methodDefinition.append(newLine  + "\t        } ");
				methodDefinition.append(newLine  + "\t        } ");
				methodDefinition.append(newLine  + "\t     }catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine  + "\t    \t e.printStackTrace();   ");
				methodDefinition.append(newLine  + " \t\t \t " + "failureReason=" + "\"Stale Element Exception : " + "\"" + " + e.getMessage();" );
				methodDefinition.append(newLine  + " \t\t\t " + "testStepObservedOutput =" + "\"Stale Element Occurred\";" );
				methodDefinition.append(newLine  + "            ConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority)" + ";");

				methodDefinition.append(newLine  + "\t       \t}    ");
				methodDefinition.append(newLine  + "\t      }\t ");

				methodDefinition.append(newLine + " " + "\t\t\t   testStepObservedOutput ="+"\"Selected item "+Llistitem+" by index "+" from "+Llist+"Performed\" ;" );
				methodDefinition.append(newLine + "              testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");"  );
				methodDefinition.append(newLine + "              ConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority)" + ";");


				methodDefinition.append(newLine + "\t\t   }");

				// NoSuchElementException is caught outside the retry loop, so it ends all
				// remaining attempts at once.
				methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + " " + "\t\ttestStepObservedOutput =" + "\"I could not find element " + Llist + "\";");
				methodDefinition.append(newLine + " " + "\t\tfailureReason=" + "\"NoSuchElementException: \"" + " + e.getMessage();");
				methodDefinition.append(newLine + " " + "\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " " + "\t\tConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority)" + ";");

				methodDefinition.append(newLine + "       isElementFound=false;");


				methodDefinition.append(newLine + "\t\t}");

				// This catches everything else in the generated step, including a failure in
				// processIntData.
				methodDefinition.append(newLine + "\t}catch(Exception e){");

				methodDefinition.append(newLine + " " + "\te.printStackTrace();");
				methodDefinition.append(newLine + " " + "testStepObservedOutput =" + "\"I could not select item  "+Llistitem + "by index from" + Llist + "\";");
				methodDefinition.append(newLine + " " + "\tfailureReason=" + "\"Exception: \"" + " + e.getMessage();");
				methodDefinition.append(newLine + " " + "\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
				methodDefinition.append(newLine + " " + "\tConsoleWriter.assertStep" + "(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority)" + ";");

				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine +" }                 ");
				count++;

			} catch (Exception e) {
				// The exception is only logged. updateContext() still runs, and count keeps its
				// value.
				log.error("Exception occured while constructing keyword phrase: select item by index $Llistitem from $Llist " +e.getMessage());
			}

		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName= "select item by index "+Llistitem+ " from "+Llist;
				testStepDesc= "select item by index "+Llistitem+" from "+Llist;

				methodDefinition.append(newLine+ "//" +count+". Test step - "+testStepName);
				methodDefinition.append(newLine+ "                     ");
				methodDefinition.append(newLine+ "{");
				// In this mode the list name is not held in a variable. It is inlined as a literal
				// wherever it is needed.
				methodDefinition.append(newLine + " int Llistitem1=0; ");
				methodDefinition.append(newLine+ "try{");
				methodDefinition.append(newLine + "\t\tLlistitem1= util.processIntData("+"\""+Llistitem+"\");"+"");
				methodDefinition.append(newLine + "\t\tWebElement listElement; "  );
				methodDefinition.append(newLine + "\t\ttry{");
				methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(" + "\"" + Llist + "\");");
				methodDefinition.append(newLine + "\t if(identity == null){");
				// Assert.assertNotNull throws AssertionError, which is an Error, so the generated
				// catch(Exception) blocks do not catch it and the test fails at once.
				methodDefinition.append(newLine + "       Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
				methodDefinition.append(newLine + "\t        } ");
				methodDefinition.append(newLine + "\t\t for(int retrycount=0;retrycount<3;retrycount++){");
				methodDefinition.append(newLine + "\t\t  try{");
				methodDefinition.append(newLine + "\t\t  if(identity != null){");
				methodDefinition.append(newLine + "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine + "\t\t  if(listElement != null){");
				methodDefinition.append(newLine + "         Select list=new Select(listElement);");
				methodDefinition.append(newLine + "         list.selectByIndex(Llistitem1);");
				methodDefinition.append(newLine + "\t        Thread.sleep(2000); " );
				methodDefinition.append(newLine + "\t\t    break;");
				methodDefinition.append(newLine + "\t\t     }");
				methodDefinition.append(newLine + "\t        } ");
				methodDefinition.append(newLine + "\t     } catch(StaleElementReferenceException e) {                       \t ");
				methodDefinition.append(newLine + "\t       e.printStackTrace();   ");
				// Assert.fail throws AssertionError. The retry loop therefore ends at the first
				// stale element instead of trying three times.
				methodDefinition.append(newLine + "\t       Assert.fail(\"Stale Element Occurred :"+Llist+"\" );");
				methodDefinition.append(newLine + "\t       }    ");
				methodDefinition.append(newLine + "\t      }\t ");
				methodDefinition.append(newLine + "\t\t\tReporter.log(\"Selected Item \"+Llistitem1+\" by index from " +Llist+" Performed\");\t");

				methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine + "\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
				methodDefinition.append(newLine + "\t\t}");

				methodDefinition.append(newLine + "}catch(Exception e){");
				// If processIntData threw, Llistitem1 is still 0 in this message.
				methodDefinition.append(newLine + "   Assert.fail(\"I could not select item \"+Llistitem1+\" by index from " +Llist+ "\"+e.getMessage());\t");
				methodDefinition.append(newLine +"}");
				methodDefinition.append(newLine+ "}");
				methodDefinition.append(newLine+ "                     ");

				count++;

			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: select item by index $Llistitem from $Llist " +e.getMessage());
			}
		}
		updateContext();
	}


}
