package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave steps that write Java test source into methodDefinition rather than acting on a device.
 * Each phrase is bound under Given, When and Then, so the same text matches after any keyword.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword{


	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	@Given("tap on switch button $Location")
	@When("tap on switch button $Location")
	@Then("tap on switch button $Location")
	public void tapswitchbutton(String Location) {
		// Every path ends in updateContext, even in a mode that appends nothing. Keep these two
		// calls paired.
		getContext();
		// Only TAF-MODE and GENERIC-MODE produce code. Any other mode appends nothing and leaves
		// count unchanged.
		if(mode.equals("TAF-MODE")){

			try{
				testStepName="tap on switch button "+Location;
				testStepDesc="tap on switch button "+Location;

				// The step comment carries count before it is incremented. With count 3, this
				// writes "//3. Test step - tap on switch button X" and count becomes 4.
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"   testStepName=\"tap on switch button "+Location+"\";    ");
				methodDefinition.append(newLine+"	testStepDesc=\"tap on switch button "+Location+"\"  ;");

				testStepExpectedOutput="tap on switch button "+Location+" performed ";

				// String concatenation turns a null Location into the text "null" instead of
				// throwing.
				testStepInput=""+Location+"";

				executionRemarks = "tap on switch button "+Location;	
				failureReason=" ";	
				testStepScreenShotLabel = "tap on switch button "+Location;

				methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
				// element and isElementFound are declared outside the inner try so the code after
				// its catch can still use them.
				methodDefinition.append(newLine+"	MobileElement  element=null;");
				methodDefinition.append(newLine+"   boolean isElementFound = true ;" );
				methodDefinition.append(newLine+"	try{ ");
				methodDefinition.append(newLine+" Identity identity = util.getIdentity(\"" + Location + "\");");
				methodDefinition.append(newLine+" if(identity == null){");
				methodDefinition.append(newLine+" testStepObservedOutput = \"I could not resolve \" + element; ");
				// This must be set before the next line, because its current value is written as a
				// literal into the generated assertStep call.
				failureReason = "I could not resolve " + Location + "";
				methodDefinition.append(newLine+ " ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+" } else {");
				methodDefinition.append(newLine+ "		if(isElementFound){");
				methodDefinition.append(newLine+ "		element =  (MobileElement) util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		element.tap(1, 1);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"	}");
				methodDefinition.append(newLine+"		}catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"Could not find element "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"         isElementFound=false;");
				methodDefinition.append(newLine+"		}");

				methodDefinition.append(newLine+"			testStepObservedOutput = \"I tapped on switch button "+Location+"\";");
				methodDefinition.append(newLine+"			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
				// In the generated success report, the pass flag is true and failureReason is an
				// empty literal.
				methodDefinition.append(newLine+"			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");

				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not tap on switch button "+Location+" due to exception: \" + e.getMessage();");
				methodDefinition.append(newLine+"         failureReason=\"Exception: \" + e.getMessage();		");
				methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);		");
				methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"				");
				// count moves on only after the whole block is appended. If an exception is thrown
				// midway, the text already appended stays, but the next step reuses this number.
				count=count+1;	
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:tap on switch button $Location "+e.getMessage());
			}


		}else if(mode.equals("GENERIC-MODE")){

			try{
				testStepName="tap on switch button "+Location;
				testStepDesc="tap on switch button "+Location;

				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"		MobileElement  element=null;");
				methodDefinition.append(newLine+"		try{ ");
				methodDefinition.append(newLine+"		Identity identity = util.getIdentity(\"" + Location + "\");");
				// TestNG's Assert.fail and assertNotNull throw AssertionError, which is not an
				// Exception, so the generated outer catch(Exception) does not swallow these
				// failures. The assertion also stops a missing identity before its fields are
				// read.
				methodDefinition.append(newLine+"		Assert.assertNotNull(identity,\"Could not resolve: " + Location + "\");");
				methodDefinition.append(newLine+"		element =  (MobileElement) util.findElement(identity.IdentifierType, identity.Identifier);");
				methodDefinition.append(newLine+"		element.tap(1, 1);");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		catch(NoSuchElementException e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"Could not find element "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"		}");
				methodDefinition.append(newLine+"		Reporter.log(\"I tapped on switch button "+Location+"\");");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"catch(Exception e) {");
				methodDefinition.append(newLine+"     Assert.fail(\"I could not tap on switch button "+Location+" due to exception: \" + e.getMessage());");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"				");

				count=count+1;	
			}catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:tap on switch button $Location "+e.getMessage());
			}



		}
		// This runs after either branch, including after a logged generation failure.
		updateContext();
	}

	@Given("coordinate tap $x $y")
	@When("coordinate tap $x $y")
	@Then("coordinate tap $x $y")
	public void coordinateTap(String x,String y) {
		getContext();

		// This phrase produces no code in TAF-MODE. Only GENERIC-MODE emits the touch action.
		if(mode.equals("TAF-MODE")){



		}else if(!mode.equals("TAF-MODE")){
			if(mode.equals("GENERIC-MODE")){

				try{
					testStepName="coordinate tap "+x+" "+y;
					testStepDesc="coordinate tap "+x+" "+y;

					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                     ");
					// The extra braces scope newxvalue1 and newyvalue1 to this step, so the same
					// names can be declared again when the phrase is used twice in one generated
					// method.
					methodDefinition.append(newLine+"{");
					// Both are declared outside the try and set to 0 so the catch message can read
					// them. For example, if processIntData throws on x, the failure reports x and
					// y as 0.
					methodDefinition.append(newLine+"  int newxvalue1=0,newyvalue1=0; ");
					
					methodDefinition.append(newLine+"try{");
					methodDefinition.append(newLine+"		 newxvalue1= util.processIntData(\""+x+"\");");
					methodDefinition.append(newLine+"		 newyvalue1= util.processIntData(\""+y+"\");");
					methodDefinition.append(newLine+"		MobileElement  element=null; ");
					methodDefinition.append(newLine+"		try {");
					methodDefinition.append(newLine+"		TouchAction a2 = new TouchAction(driver);");
					methodDefinition.append(newLine+"		a2.tap(newxvalue1, newyvalue1).perform();");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"		catch(NoSuchElementException e) {");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not find element due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"		Reporter.log(\"I tapped on x \"+newxvalue1+\" and y \"+ newyvalue1 +\"coordinate\");");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"		catch(Exception e) {");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not tap on x coordinate\"+ newxvalue1 +\" and y coordinate \" + newyvalue1 +\" due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"					");
					count=count+1;	
				}catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:coordinate tap $x $y "+e.getMessage());
				}


			}
		}
		updateContext();
	}
	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public void SelectList(String Llist) {
		getContext();

		// This phrase produces no code in TAF-MODE.
		if(mode.equals("TAF-MODE")){



		}else if(!mode.equals("TAF-MODE")){
			if(mode.equals("GENERIC-MODE")){

				try{
					testStepName="select list "+Llist;
					testStepDesc="select list "+Llist;

					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                     ");
					methodDefinition.append(newLine+"try{");
					methodDefinition.append(newLine+"		MobileElement listButton;	");
					methodDefinition.append(newLine+"		try{");
					methodDefinition.append(newLine+"   	listButton = util.processIntData(\"" + Llist + "\");");
					methodDefinition.append(newLine+ "		Identity identity = util.getIdentity(\"" + Llist + "\");");
					methodDefinition.append(newLine+ "		Assert.assertNotNull(identity,\"Could not resolve: " + Llist + "\");");
					methodDefinition.append(newLine+ "		listButton =  findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine+"		Select list=new Select(listButton);");
					methodDefinition.append(newLine+"		action = action.moveToElement(listButton).click();");
					methodDefinition.append(newLine+"		Thread.sleep(2000);");
					methodDefinition.append(newLine+"		}");
					methodDefinition.append(newLine+"		Reporter.log(\"I selected the list "+Llist+"\");");
					methodDefinition.append(newLine+"		}");
					methodDefinition.append(newLine+"		catch(NoSuchElementException e){");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not find list "+Llist+"\" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"catch(Exception e) {");
					methodDefinition.append(newLine+"     Assert.fail(\"I could not select list "+Llist+"\" + e.getMessage());");
					methodDefinition.append(newLine+"}");
					methodDefinition.append(newLine+"				");
					count=count+1;	
				}catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:select list $id "+e.getMessage());
				}


			}
		}
		updateContext();
	}

}
