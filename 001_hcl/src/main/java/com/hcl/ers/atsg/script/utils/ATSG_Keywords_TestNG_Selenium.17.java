package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each step method generates code rather than running browser actions: it appends Java source for
 * one test step to methodDefinition. TAF-MODE emits steps that report through
 * ConsoleWriter.assertStep with screenshots. GENERIC-MODE emits TestNG Reporter.log and
 * Assert.fail calls. Any other mode appends nothing.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword{

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	/**
	 * The same phrase is bound to Given, When and Then, so a story can use this step under any of
	 * the three keywords.
	 */
	@Given("scroll to coordinates $Xaxis and $Yaxis")
	@When("scroll to coordinates $Xaxis and $Yaxis")
	@Then("scroll to coordinates $Xaxis and $Yaxis")
	public void ScrolltoCoordinate(String x, String y) {
		// getContext is called before mode and the step fields are read, and updateContext runs
		// after the appends.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try{
				// x and y are pasted verbatim into the generated source. They must stay valid
				// inside a Java string literal, and here also inside the emitted JavaScript call.
				testStepName = "scroll to coordinates "+x+","+y;  
	    		testStepDesc = "scroll to coordinates "+x+","+y; 
	    		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine+"{       ");
	    		// The emitted braces give each generated step its own scope. Repeating this
	    		// keyword therefore declares newxvalue1 and newyvalue1 again without a name clash.
	    		methodDefinition.append(newLine+"int newxvalue1 = 0,  newyvalue1=0; ");
	    		methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+" String x = \""+x+"\"; ");
				methodDefinition.append(newLine+" String y = \""+y+"\"; ");
				testStepExpectedOutput = "I scrolled to coordinates "+x+","+y; 
				// The parsed values are computed in the generated code, but the scrollTo emitted
				// below uses the raw x and y text.
				methodDefinition.append(newLine+"newxvalue1= util.processIntData(\""+x+"\");");
    			methodDefinition.append(newLine+"newyvalue1= util.processIntData(\""+y+"\");");
	    		testStepInput = x+","+y;
	    		executionRemarks = "Scroll to coordinates "+x+","+y;
	    		failureReason	="";
	    		testStepScreenShotLabel = "Scroll to coordinates"+x+","+y;
	    		
	    		methodDefinition.append(newLine+"testStepStartTime = new Date(System.currentTimeMillis()); ");
	    		methodDefinition.append(newLine+"                     ");
	    		// With x "0" and y "500", this emits executeScript("window.scrollTo(0,500)").
	    		methodDefinition.append(newLine+" ((JavascriptExecutor) driver).executeScript(\"window.scrollTo("+x+","+y+")\");");
	    		methodDefinition.append(newLine+" testStepObservedOutput=\"I scrolled to coordinates "+x+","+y+"\";");
	    		methodDefinition.append(newLine+" testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\");");
	    		// The boolean is concatenated into the source as the literal true. The catch
	    		// branch emits false together with failureReason.
	    		methodDefinition.append(newLine+" ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,"+true+",testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \"" +testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
		    
	    		// The catch block reuses testStepStartTime, which is assigned at the top of the
	    		// generated try.
	    		methodDefinition.append(newLine+"   }catch(Exception  e){");
	    		methodDefinition.append(newLine+" \t  e.printStackTrace();");
	    		methodDefinition.append(newLine+"     testStepObservedOutput =\"I could not scroll to coordinates "+x+","+y+"\";");
	    		methodDefinition.append(newLine+"     failureReason=\"Exception: \" + e.getMessage();");
	    		methodDefinition.append(newLine+"     testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \"" + testStepName + "\"); ");
	    		methodDefinition.append(newLine+"     ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" +executionRemarks+ "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
	    		methodDefinition.append(newLine+"\t\t}");
	    		methodDefinition.append(newLine+"  }     ");
	    		// count is only incremented after the whole step has been appended. It numbers the
	    		// "Test step" comment of the next step.
	    		count++;
			}
			catch (Exception e) {
		    	log.error("Exception occured while constructing keyword phrase: scroll to coordinates $Xaxis and $Yaxis "+e.getMessage());
	    	}
			updateContext();
		}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "scroll to coordinates "+x+","+y;
	    		testStepDesc = "scroll to coordinates "+x+","+y;
	    		methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine+"                     ");
	    		methodDefinition.append(newLine+"  {  ");
	    		methodDefinition.append(newLine+"  int newxvalue1 = 0,  newyvalue1=0; ");
	    		methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\t newxvalue1= util.processIntData(\""+x+"\");");
				methodDefinition.append(newLine+"\t\t newyvalue1= util.processIntData(\""+y+"\");");
				// In this mode the scroll uses the integers parsed at run time of the generated
				// script. For example, parsed values 0 and 500 give "window.scrollTo(0,500)".
				methodDefinition.append(newLine+"    ((JavascriptExecutor) driver).executeScript(\"window.scrollTo(\"+newxvalue1+\",\"+newyvalue1+\")\");");
				methodDefinition.append(newLine+"\t\tReporter.log(\"I scrolled to coordinates \" + newxvalue1 + \",\" + newyvalue1 );\t");
				methodDefinition.append(newLine+"\t\t}catch(Exception  e){");
				// Any exception inside the generated step becomes a TestNG failure instead of
				// being reported through ConsoleWriter.
				methodDefinition.append(newLine+"\t\tAssert.fail(\"I could not scroll to coordinates \" + newxvalue1 + \",\" + newyvalue1+ e.getMessage());\t\t");
	    		methodDefinition.append(newLine+"\t\t}");
	    		methodDefinition.append(newLine+"\t\t}");
	    		count++;
			}
			catch (Exception e) {
		    	log.error("Exception occured while constructing keyword phrase: scroll to coordinates $Xaxis and $Yaxis "+e.getMessage());
	    	}
		}
		updateContext();
	}

	@Given("scroll to bottom of the page")
	@When("scroll to bottom of the page")
	@Then("scroll to bottom of the page")
	public void ScrolltoBottomOfPage() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "scroll to bottom of the page";
	    		testStepDesc = "scroll to bottom of the page";
	    		methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName);
	    		methodDefinition.append(newLine+"{                     ");
	    		methodDefinition.append(newLine+"try{");
	    		testStepExpectedOutput = "Scroll to bottom of the page performed ";
	    		// A null here is concatenated into the emitted string literal as the text null.
	    		testStepInput = null;
	    		executionRemarks = "Scroll to bottom of the page ";
	    		failureReason = " ";
	    		testStepScreenShotLabel = "Scroll to bottom of the page";
	    		methodDefinition.append(newLine+"   \t  testStepStartTime = new Date(System.currentTimeMillis());");
	    		// document.body.scrollHeight as the y value scrolls to the full height of the
	    		// page. x stays 0.
	    		methodDefinition.append(newLine+"         ((JavascriptExecutor) driver).executeScript(\"window.scrollTo(0, document.body.scrollHeight)\"); ");
	    		testStepObservedOutput = "scroll to bottom of the page performed ";
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+ "\");\t");
				methodDefinition.append(newLine+"   \t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc+ "\", \""+ testStepInput+ "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,"+ true+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \""+ testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	            methodDefinition.append(newLine+"   ");
	            methodDefinition.append(newLine+"}catch(Exception e){");
	            methodDefinition.append(newLine+"   e.printStackTrace();");
	            methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform scroll to bottom of the page\";");
	            methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
	            methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+ "\"); ");
	            methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc+ "\", \""+ testStepInput+ "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,"+ false+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \""+ failureReason+ "\", \""+ testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	            methodDefinition.append(newLine+"   }");
	            methodDefinition.append(newLine+"}");
	            count++;
			}
			catch(Exception e) {
				// Failures while building this step go to the stack trace and standard output, not
				// to the class log.
				e.printStackTrace();
				System.out.println("I could not scroll to bottom of the page ");

			}
		}
		else if(mode.equals("GENERIC-MODE")){
			try {
				testStepName = "scroll to bottom of the page";
	    		testStepDesc = "scroll to bottom of the page";
	    		methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName);
	    		methodDefinition.append(newLine+"                     ");
	    		// No variable is declared in this generated step, so no enclosing block is emitted
	    		// around the try.
	    		methodDefinition.append(newLine+"try{");
	    		methodDefinition.append(newLine+"    ((JavascriptExecutor) driver).executeScript(\"window.scrollTo(0, document.body.scrollHeight)\"); ");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"scroll to bottom of the page performed \");");
				methodDefinition.append(newLine+"\t\t}catch(Exception  e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to bottom of page due to exception: \" + e.getMessage());");
	    		methodDefinition.append(newLine+"\t\t}");
	    		count++;
			}
			catch (Exception e) {
		    	log.error("Exception occured while constructing keyword phrase: scroll to bottom of the page "+e.getMessage());
	    	}
		}
		// Runs whichever mode was taken, including when no text was appended.
		updateContext();
	}
	
	@Given("scroll to top of the page")
	@When("scroll to top of the page")
	@Then("scroll to top of the page")
	public void ScrolltoTopOfPage() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "scroll to top of the page";
	    		testStepDesc = "scroll to top of the page";
	    		methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName);
	    		methodDefinition.append(newLine+"{                     ");
	    		methodDefinition.append(newLine+"try{");
	    		testStepExpectedOutput = "Scroll to top of the page performed ";
	    		testStepInput = null;
	    		executionRemarks = "scroll to top of the page";
	    	    failureReason = "";
	    	    testStepScreenShotLabel = "Scroll to top of the page";
	    	    methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
	    		methodDefinition.append(newLine+"      JavascriptExecutor jse = (JavascriptExecutor) driver; ");
	    		methodDefinition.append(newLine+"\t   jse.executeScript(\"scroll(250, 0)\");");
	    		testStepObservedOutput = "scroll to top of the page performed ";
	    		methodDefinition.append(newLine+"      testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+ "\");\t");
	    	    methodDefinition.append(newLine+"      ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc+ "\", \""+ testStepInput+ "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,"+ true+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \""+ testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
	            methodDefinition.append(newLine+"   ");
	            methodDefinition.append(newLine+"}catch(Exception e){");
	            methodDefinition.append(newLine+"   e.printStackTrace();");
	            methodDefinition.append(newLine+" \ttestStepObservedOutput =\"I could not perform scroll to top of the page \";");
	            methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
	            methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+ testStepName+ "\"); ");
	            methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+ testStepName + "\", \""+ testStepDesc+ "\", \""+ testStepInput+ "\", \""+ testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,"+ false+ ",testStepStartTime, new Date(System.currentTimeMillis()), \""+ executionRemarks+ "\", \""+ failureReason+ "\", \""+ testStepScreenShotLabel+ "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	            methodDefinition.append(newLine+"   }");
	            methodDefinition.append(newLine+"}");
	            count++;
			}
			catch(Exception e) {
				e.printStackTrace();
				System.out.println("I could not scroll to top of the page ");
			}
		}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "scroll to top of the page";
	    		testStepDesc = "scroll to top of the page";
	    		methodDefinition.append(newLine+"//" + count + ". Test step - " + testStepName);
	    		methodDefinition.append(newLine+"                     ");
	    		methodDefinition.append(newLine+"try{");
	    		methodDefinition.append(newLine+"    JavascriptExecutor jse = (JavascriptExecutor)driver; ");
	    		methodDefinition.append(newLine+"\t   jse.executeScript(\"scroll(250, 0)\");");
				methodDefinition.append(newLine+"\t\t\tReporter.log(\"scroll to top of the page performed \");");
				methodDefinition.append(newLine+"\t\t}catch(Exception  e){");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not scroll to top of page due to exception: \" + e.getMessage());");
	    		methodDefinition.append(newLine+"\t\t}");
	    		count++;
			}
			catch (Exception e) {
		    	log.error("Exception occured while constructing keyword phrase: scroll to top of the page "+e.getMessage());
	    	}
		}
		updateContext();
	}
}
