package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Step methods that swipe and tap by screen coordinates and emit the matching test code.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{
private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * JBehave binds the four captured values to the parameters in order of appearance, so the
	 * repeated names $x and $y still fill x1, y1, x2 and y2.
	 */
	@Given("swipe by coordinates from position $x and $y to $x and $y")
	@When("swipe by coordinates from position $x and $y to $x and $y")
	@Then("swipe by coordinates from position $x and $y to $x and $y")
	public void coordinateswipe(String x1, String y1,String x2, String y2) {
		// Every path ends at updateContext. When mode is neither TAF-MODE nor GENERIC-MODE,
		// nothing is appended and count stays the same.
		getContext();
		if(mode.equals("TAF-MODE")){
			testStepName="swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2;
			testStepDesc="swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			// Each step gets its own brace block so that several steps in one generated method can
			// declare newxvalue1 and the others without a clash.
			methodDefinition.append(newLine+"{");
			methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0,newxvalue2=0,newyvalue2=0; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"   testStepName=\" swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2+" \";");
			methodDefinition.append(newLine+"   testStepDesc=\" swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2+" \";");
			// This field is set at generation time, and only its value is copied into the emitted
			// assertStep literals.
			testStepExpectedOutput="should swipe by coordinates ";
			// The coordinates go into emitted Java string literals as they stand, so they must
			// contain no double quote or backslash or the generated source will not compile.
			methodDefinition.append(newLine+"\tnewxvalue1= util.processIntData(\""+x1+"\");");
			methodDefinition.append(newLine+"\tnewyvalue1= util.processIntData(\""+y1+"\");");
			methodDefinition.append(newLine+"\tnewxvalue2= util.processIntData(\""+x2+"\");");
			methodDefinition.append(newLine+"\tnewyvalue2= util.processIntData(\""+y2+"\");");
			// For inputs 100, 200, 300 and 400 this gives "100, 200 , 300, 400".
			testStepInput=x1+", "+y1+" , "+x2+", "+y2;
			executionRemarks=" swipe by coordinates from position "+x1+" and "+y1+" to "+x2+" and "+y2;
			failureReason=" ";
			testStepScreenShotLabel="swipe by coordinates";
			// The start time is taken after the coordinates are parsed, so parsing is not counted
			// in the step duration.
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine+"\t\t(new TouchAction(driver))");
			methodDefinition.append(newLine+"\t\t.press(newxvalue1, newyvalue1)");
			methodDefinition.append(newLine+"\t .moveTo(newxvalue2, newyvalue2)");
			methodDefinition.append(newLine+"\t .release()");
			methodDefinition.append(newLine+"\t .perform();");
			methodDefinition.append(newLine+"\t testStepObservedOutput = \"I swipped from position X:\"+newxvalue1+\", Y:\"+newyvalue1+\" to X:\"+newxvalue2+\", Y:\"+newyvalue2+\". Success\";");
			// The screenshot is taken after the gesture, so the evidence shows the screen once the
			// swipe is done.
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"  } catch(Exception e){");
			methodDefinition.append(newLine+"  \t\t \ttestStepObservedOutput = \"I could not swipe due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			// The failure call passes failureReason between executionRemarks and the screenshot
			// label. The success call has no such argument.
			methodDefinition.append(newLine+"        \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+" \t}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t");
			// count numbers the emitted step comments and advances only after a whole step has
			// been appended.
			count=count+1;
		}else if(mode.equals("GENERIC-MODE")){
			try{
				// In generic mode the step name carries only the start point.
				testStepName="coordinate swipe "+x1+" "+y1;
				testStepDesc="coordinate swipe "+x1+" "+y1;
				
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"{");
				methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0,newxvalue2=0,newyvalue2=0; ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\tnewxvalue1= util.processIntData(\""+x1+"\");");
				methodDefinition.append(newLine+"\tnewyvalue1= util.processIntData(\""+y1+"\");");
				methodDefinition.append(newLine+"\tnewxvalue2= util.processIntData(\""+x2+"\");");
				methodDefinition.append(newLine+"\tnewyvalue2= util.processIntData(\""+y2+"\");");
								
				methodDefinition.append(newLine+"\t\ttry {");
				methodDefinition.append(newLine+"\t\tTouchAction a2 = new TouchAction(driver);");
				methodDefinition.append(newLine+"\t\t(new TouchAction(driver))");
				methodDefinition.append(newLine+"\t\t.press(newxvalue1, newyvalue1)");
				methodDefinition.append(newLine+"\t .moveTo(newxvalue2, newyvalue2)");
				methodDefinition.append(newLine+"\t .release()");
				methodDefinition.append(newLine+"\t .perform();");
				methodDefinition.append(newLine+"}");
				// The inner catch turns a NoSuchElementException into a test failure. Assert.fail
				// throws an AssertionError, which the outer catch(Exception) does not catch, so
				// this message is the one reported.
				methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				// Reporter.log is reached only when the gesture completed without throwing.
				methodDefinition.append(newLine+"\t\tReporter.log(\"I swipped element from position X:\"+newxvalue1+\", Y:\"+newyvalue1+\" to X:\"+newxvalue2+\", Y:\"+newyvalue2+\". Success\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not swipe element due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
	
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"\t\t\t\t\t");
				count=count+1;
			}catch(Exception e){
				// A failure while building the step leaves any text already appended in the buffer
				// and does not advance count.
				log.error("Exception occured while constructing keyword phrase:swipe by coordinates from position $x and $y to $x and $y"+e.getMessage());
			}
		}
		updateContext();
	}
	@Given("tap by coordinates $x and $y")
	@When("tap by coordinates $x and $y")
	@Then("tap by coordinates $x and $y")
	public void tapByCoordinates(String x, String y) {
		getContext();
		if(mode.equals("TAF-MODE")){
			testStepName="tap by coordinates "+x+" and "+y;
			testStepDesc="tap by coordinates "+x+" and "+y;
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"{");
			methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"   testStepName=\" tap by coordinates "+x+" and "+y+" \";");
			methodDefinition.append(newLine+"   testStepDesc=\" tap by coordinates "+x+" and "+y+" \";");
			testStepExpectedOutput="Element should be tapped";
			methodDefinition.append(newLine+"\tnewxvalue1= util.processIntData(\""+x+"\");");
			methodDefinition.append(newLine+"\tnewyvalue1= util.processIntData(\""+y+"\");");
			testStepInput=x+", "+y;
			executionRemarks="tap by coordinates "+x+" and "+y;
			failureReason=" ";
			testStepScreenShotLabel="tap by coordinatess";
			methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
			methodDefinition.append(newLine+"\t    MobileElement element=null; ");
			methodDefinition.append(newLine+"\t\tTouchAction a2 = new TouchAction(driver);");
			// Taps the screen point given by the parsed coordinates rather than an element.
			methodDefinition.append(newLine+"\t\ta2.tap(newxvalue1, newyvalue1).perform();");
			methodDefinition.append(newLine+"       testStepObservedOutput = \"I tapped element at position X:\"+newxvalue1+\" and Y:\"+newyvalue1+\". Success\";");
			methodDefinition.append(newLine+"\t\ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"\t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
			methodDefinition.append(newLine+"  } catch(Exception e){");
			methodDefinition.append(newLine+"  \t\t \ttestStepObservedOutput = \"I could not tap element due to exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \tfailureReason=\"Exception: \" + e.getMessage();");
			methodDefinition.append(newLine+"  \t\t \ttestStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
			methodDefinition.append(newLine+"        \tConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+ "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason +"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			methodDefinition.append(newLine+" \t}");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t");
			// Same rule as the swipe step: count advances only after the whole block is appended.
			count++;
		}else if(mode.equals("GENERIC-MODE")){
			try{
			testStepName="coordinate tap "+x+" "+y;
			testStepDesc="coordinate tap "+x+" "+y;
			
			methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                     ");
			methodDefinition.append(newLine+"{");
			// declared before the try so the generated catch block can use the coordinates
			methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0; ");
			methodDefinition.append(newLine+"try{");
			methodDefinition.append(newLine+"\t\t newxvalue1= util.processIntData(\""+x+"\");");
			methodDefinition.append(newLine+"\t\t newyvalue1= util.processIntData(\""+y+"\");");
						
			methodDefinition.append(newLine+"\t\ttry {");
			methodDefinition.append(newLine+"\t\tTouchAction a2 = new TouchAction(driver);");
			methodDefinition.append(newLine+"\t\ta2.tap(newxvalue1, newyvalue1).perform();");
			methodDefinition.append(newLine+"}");

			methodDefinition.append(newLine+"\t\tcatch(NoSuchElementException e) {");
			methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");
			
			methodDefinition.append(newLine+"\t\tReporter.log(\"I tapped on x \"+newxvalue1+\" and y \"+ newyvalue1 +\"coordinate\");");
			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\tcatch(Exception e) {");
			methodDefinition.append(newLine+"     Assert.fail(\"I could not tap on x coordinate\"+ newxvalue1 +\" and y coordinate \" + newyvalue1 +\" due to exception: \" + e.getMessage());");
			methodDefinition.append(newLine+"}");

			methodDefinition.append(newLine+"}");
			methodDefinition.append(newLine+"\t\t\t\t\t");
			count++;
			}catch(Exception e){
				log.error("Exception occured while constructing keyword phrase:tap by coordinates $x and $y "+e.getMessage());
			}
		}
		updateContext();
	}

}
