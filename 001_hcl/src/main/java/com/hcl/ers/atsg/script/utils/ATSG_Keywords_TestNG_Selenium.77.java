package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);
	
	// Emits script code that compares a boundary (top, bottom, left, right) of an element with a value
	@Given("verify element $id boundary $boundary is $operationType the value $value")
	@When("verify element $id boundary $boundary is $operationType the value $value")
	@Then("verify element $id boundary $boundary is $operationType the value $value")
	public void verifyElementCoordinateValue(String  id, String boundary,String operationType,String value){
		// Called before mode, methodDefinition, count and the step fields are used below. All
		// appends for this step happen between this call and updateContext() at the end.
		getContext();
		// mode must be non-null, because this comparison sits outside both try blocks. Only
		// "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode appends nothing and leaves count
		// unchanged, but updateContext() still runs.
		if(mode.equals("TAF-MODE")){
			try{
				testStepName="verify element "+id+" boundary "+boundary+" is "+operationType+" the value "+value;
				testStepDesc="verify element "+id+" boundary "+boundary+" is "+operationType+" the value "+value;
					//Construct test step definition to be included in the script
					methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+" {                    ");
					methodDefinition.append(newLine+"   String operationType = null;  ");
					methodDefinition.append(newLine+"   String boundary = null;  ");
					methodDefinition.append(newLine+"try{");
					// id, boundary, operationType and value are pasted unescaped inside Java
					// string literals of the emitted script. A double quote or backslash in any of
					// them ends up in the generated source as it is.
					methodDefinition.append(newLine+"   testStepName=\" verify element "+id+" boundary "+boundary+" is "+operationType+" the value "+value+" \";                  ");
					methodDefinition.append(newLine+"\ttestStepDesc=\" verify element "+id+" boundary "+boundary+" is "+operationType+" the value "+value+" \"; ");
				
				testStepExpectedOutput="verify element "+id+" boundary "+boundary+" is "+operationType+" the value "+value;
					
					methodDefinition.append(newLine+"   operationType = util.processStringData(operationType);                 ");
					methodDefinition.append(newLine+"   boundary = util.processStringData(boundary);  ");
					
				testStepInput=id;
				testStepInput="Element Id: "+id+" boundary: "+boundary+" Operator: "+operationType+" Value: "+value;
				executionRemarks="Element Id: "+id+" boundary: "+boundary+" Operator: "+operationType+" Value: "+value;
				// These are instance fields shared across steps, so failureReason is reset here
				// rather than keeping the previous step's text.
				failureReason="";
				testStepScreenShotLabel="Element Id: "+id+" boundary: "+boundary+" Operator: "+operationType+" Value: "+value;	
				
				
					methodDefinition.append(newLine+"   testStepStartTime = new Date(System.currentTimeMillis());");
					methodDefinition.append(newLine+"   WebElement webElement=null;");
					methodDefinition.append(newLine+"   boolean isElementFound=true;");
					methodDefinition.append(newLine+"   boolean result = false;");
					methodDefinition.append(newLine+"\tid=\""+id+"\";");
					methodDefinition.append(newLine+"   Identity identity = util.getIdentity(id);");
					methodDefinition.append(newLine+"\t  if(identity==null){");
					methodDefinition.append(newLine+" testStepObservedOutput =\"I could not resolve "+id+"\";");
					// Assigned before the next append because that append copies the current value
					// into the emitted assertStep call.
					failureReason="I could not resolve "+id;
					// testStepInput, testStepExpectedOutput, executionRemarks, failureReason and
					// testStepScreenShotLabel are read here at generation time and frozen into
					// literals. They must all be assigned above this append, and the same frozen
					// values reappear in the failure calls below.
					methodDefinition.append(newLine+"\t\t  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
					methodDefinition.append(newLine+"\t\t  } else {");
					methodDefinition.append(newLine+"\t\t  ");
					methodDefinition.append(newLine+"\t\ttry{");
					methodDefinition.append(newLine+"\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");
					
					methodDefinition.append(newLine+"\t\t \tboundary = util.processStringData(boundary);\t\t ");
					methodDefinition.append(newLine+"\t\t    Double x = Double.valueOf(webElement.getLocation().x);\t");
					methodDefinition.append(newLine+"\t\t  \tDouble y = 0.000;");
					
					methodDefinition.append(newLine+"\t\t\tint value1 = util.processIntData(value); ");
					methodDefinition.append(newLine+"\t\tif(isElementFound){");
					methodDefinition.append(newLine+"\t\t    String style = webElement.getCssValue(\"top\");");
					methodDefinition.append(newLine+"\t\t  if(style != null){");
					// The emitted code keeps the text before the first "p" of the CSS top value.
					// For example, "120px" gives 120.0. A value with no "p" makes substring throw,
					// and the outer emitted catch reports that as "Problem in getting element
					// coordinates".
					methodDefinition.append(newLine+"\t\t   y = Double.valueOf(style.substring(0, style.indexOf(\"p\")));;");
					methodDefinition.append(newLine+"\t\t  }");
					methodDefinition.append(newLine+"\t\t  int h = webElement.getSize().height;");
					methodDefinition.append(newLine+"\t\t  int w = webElement.getSize().width;");
					// The edges are derived from one origin plus size. With x=10, w=50, top
					// "120px" and h=30, this gives left 10, right 60, top 120 and bottom 150.
					methodDefinition.append(newLine+"\t\t  Double top = y;");
					methodDefinition.append(newLine+"\t\t  Double bottom = y + h;");
					methodDefinition.append(newLine+"\t\t  Double left = x;");
					methodDefinition.append(newLine+"\t\t  Double right = x + w;");
					methodDefinition.append(newLine+"\t\t  Double boundaryToBeVerified = 0.000;");
					// The boundary name is matched case-insensitively. A name other than top,
					// bottom, left or right leaves boundaryToBeVerified at 0.000.
					methodDefinition.append(newLine+"\t\t  if (boundary.equalsIgnoreCase(\"top\")) {");
					methodDefinition.append(newLine+"\t\t  \tboundaryToBeVerified = top;");
					methodDefinition.append(newLine+"\t\t  } else if (boundary.equalsIgnoreCase(\"bottom\")) {");
					methodDefinition.append(newLine+"\t\t  boundaryToBeVerified = bottom;");
					methodDefinition.append(newLine+"\t\t  } else if (boundary.equalsIgnoreCase(\"left\")) {");
					methodDefinition.append(newLine+"\t\t  boundaryToBeVerified = left;");
					methodDefinition.append(newLine+"\t\t  } else if (boundary.equalsIgnoreCase(\"right\")) {");
					methodDefinition.append(newLine+"\t\t  boundaryToBeVerified = right;");
					methodDefinition.append(newLine+"\t\t  }");
					// The operator names are matched case-insensitively. An unrecognised operator
					// leaves result false.
					methodDefinition.append(newLine+"\t\t  if (operationType.equalsIgnoreCase(\"equalTo\")) {");
					methodDefinition.append(newLine+"\t\t   if (boundaryToBeVerified == value1) {");
					methodDefinition.append(newLine+"\t\t  \tresult = true;");
					methodDefinition.append(newLine+"\t\t   } ");
					methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"notEqualTo\")) {");
					methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified != value1) {");
					methodDefinition.append(newLine+"\t\t  result = true;");
					methodDefinition.append(newLine+"\t\t  }");
					methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"lessThan\")) {");
					methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified < value1) {");
					methodDefinition.append(newLine+"\t\t  result = true;");
					methodDefinition.append(newLine+"\t\t  }");
					methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"greaterThan\")) {");
					methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified > value1) {");
					methodDefinition.append(newLine+"\t\t  result = true;");
					methodDefinition.append(newLine+"\t\t  }");
					methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"lessThanOrEqualTo\")) {");
					methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified <= value1) {");
					methodDefinition.append(newLine+"\t\t  result = true;");
					methodDefinition.append(newLine+"\t\t  }");
					methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"greaterThanOrEqualTo\")) {");
					methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified >= value1) {");
					methodDefinition.append(newLine+"\t\t  result = true;");
					methodDefinition.append(newLine+"\t\t  }");
					methodDefinition.append(newLine+"\t\t }");
					methodDefinition.append(newLine+"        testStepObservedOutput =\"Element "+id+" "+boundary+" position is "+operationType+" than value "+value+": Success\";");
					methodDefinition.append(newLine+"\t\t testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
					methodDefinition.append(newLine+"\t\t ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
					methodDefinition.append(newLine+"\t\t  ");
					methodDefinition.append(newLine+"\t\t}");
					// Only a missing element lands here. It records the failure with a screenshot
					// and clears isElementFound. Any other exception falls through to the outer
					// emitted catch.
					methodDefinition.append(newLine+"\t\t   }catch(NoSuchElementException e){");
					methodDefinition.append(newLine+"         testStepObservedOutput =\"I could not find element "+id+"\";");
					methodDefinition.append(newLine+"         failureReason=\"NoSuchElementException: \" + e.getMessage();\t\t");
					methodDefinition.append(newLine+"         testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\");\t\t");
					methodDefinition.append(newLine+"         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);\t\t");
					methodDefinition.append(newLine+"         isElementFound=false;");
					methodDefinition.append(newLine+"\t\t   }");
					methodDefinition.append(newLine+"   }");
					// This is the outer emitted catch. It turns any remaining exception from the
					// step into a failed assertStep with a screenshot, so the generated script
					// continues with the next step.
					methodDefinition.append(newLine+"}catch(Exception e){");
					methodDefinition.append(newLine+"   e.printStackTrace();");
					methodDefinition.append(newLine+" \ttestStepObservedOutput =\"Problem in getting element coordinates \";");
					methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
					methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInSelenium(driver, runListId, testCaseName, \""+testStepName+"\"); ");
					methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
					methodDefinition.append(newLine+"   }");
					methodDefinition.append(newLine+"}");
					
					// This runs only when every append above succeeded.
					++count;
				}
				catch (Exception e) {
					// The generation error is logged and not rethrown, so the scenario goes on and
					// updateContext() still runs.
					log.error("Exception occured while constructing keyword phrase: verify element $id boundary $boundary is $operationType the value $value "+e.getMessage());		
				}
			  }
		 		
	else if(mode.equals("GENERIC-MODE")){
		try{
			// Unlike TAF-MODE, the fixed words have no surrounding spaces. For example, id "btn"
			// and boundary "top" give "verify element btnboundarytopis…". In this method the name
			// only reaches the comment line appended next.
			testStepName="verify element "+id+"boundary"+boundary+"is"+operationType+"the value"+value;
			testStepDesc="verify element "+id+"boundary"+boundary+"is"+operationType+"the value"+value;
				//Construct test step definition to be included in the script
				methodDefinition.append(newLine+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                     ");
				methodDefinition.append(newLine+"try{");
				methodDefinition.append(newLine+"\t\tWebElement element=null; ");
				methodDefinition.append(newLine+"\t\tid=\""+id+"\";");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\tIdentity identity = util.getIdentity(id);");
				methodDefinition.append(newLine+"\t\t\tAssert.fail(\"I could not find element "+id+"\");\t");
				methodDefinition.append(newLine+"\t\t  } else {");
				methodDefinition.append(newLine+"\t\t  ");
				methodDefinition.append(newLine+"\t\ttry{");
				methodDefinition.append(newLine+"\t\t\telement = util.findElement(identity.IdentifierType, identity.Identifier);");			
				methodDefinition.append(newLine+"\t\t \tboundary = processStringData(boundary);\t\t ");
				methodDefinition.append(newLine+"\t\t    Double x = Double.valueOf(webElement.getLocation().x);\t");
				methodDefinition.append(newLine+"\t\t  \tDouble y = 0.000;");
				methodDefinition.append(newLine+"\t\t\tint value1 = processIntData(value); ");
				methodDefinition.append(newLine+"\t\tif(isElementFound){");
				methodDefinition.append(newLine+"\t\t    String style = webElement.getCssValue(\"top\");");
				methodDefinition.append(newLine+"\t\t  if(style != null){");
				methodDefinition.append(newLine+"\t\t   y = Double.valueOf(style.substring(0, style.indexOf(\"p\")));;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t  int h = webElement.getSize().height;");
				methodDefinition.append(newLine+"\t\t  int w = webElement.getSize().width;");
				methodDefinition.append(newLine+"\t\t  Double top = y;");
				methodDefinition.append(newLine+"\t\t  Double bottom = y + h;");
				methodDefinition.append(newLine+"\t\t  Double left = x;");
				methodDefinition.append(newLine+"\t\t  Double right = x + w;");
				methodDefinition.append(newLine+"\t\t  Double boundaryToBeVerified = 0.000;");
				methodDefinition.append(newLine+"\t\t  if (boundary.equalsIgnoreCase(\"top\")) {");
				methodDefinition.append(newLine+"\t\t  \tboundaryToBeVerified = top;");
				methodDefinition.append(newLine+"\t\t  } else if (boundary.equalsIgnoreCase(\"bottom\")) {");
				methodDefinition.append(newLine+"\t\t  boundaryToBeVerified = bottom;");
				methodDefinition.append(newLine+"\t\t  } else if (boundary.equalsIgnoreCase(\"left\")) {");
				methodDefinition.append(newLine+"\t\t  boundaryToBeVerified = left;");
				methodDefinition.append(newLine+"\t\t  } else if (boundary.equalsIgnoreCase(\"right\")) {");
				methodDefinition.append(newLine+"\t\t  boundaryToBeVerified = right;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t  if (operationType.equalsIgnoreCase(\"equalTo\")) {");
				methodDefinition.append(newLine+"\t\t   if (boundaryToBeVerified == value1) {");
				methodDefinition.append(newLine+"\t\t  \tresult = true;");
				methodDefinition.append(newLine+"\t\t   } ");
				methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"notEqualTo\")) {");
				methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified != value1) {");
				methodDefinition.append(newLine+"\t\t  result = true;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"lessThan\")) {");
				methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified < value1) {");
				methodDefinition.append(newLine+"\t\t  result = true;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"greaterThan\")) {");
				methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified > value1) {");
				methodDefinition.append(newLine+"\t\t  result = true;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"lessThanOrEqualTo\")) {");
				methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified <= value1) {");
				methodDefinition.append(newLine+"\t\t  result = true;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t  } else if (operationType.equalsIgnoreCase(\"greaterThanOrEqualTo\")) {");
				methodDefinition.append(newLine+"\t\t  if (boundaryToBeVerified >= value1) {");
				methodDefinition.append(newLine+"\t\t  result = true;");
				methodDefinition.append(newLine+"\t\t  }");
				methodDefinition.append(newLine+"\t\t }");
				methodDefinition.append(newLine+"         Reporter.log(\"Element"+id+"\" "+boundary+" position is "+operationType+" than value "+value+"\" : Success\"; ");
				// A missing element fails the test immediately through Assert.fail, instead of
				// being recorded as a failed step and continuing.
				methodDefinition.append(newLine+"\t\t}catch(NoSuchElementException e){");
				methodDefinition.append(newLine+"\t\t    Assert.fail(\"I could not find element \"+ id);");
				methodDefinition.append(newLine+"\t\t}");
				methodDefinition.append(newLine+"}catch(Exception e){");
				methodDefinition.append(newLine+"     Assert.fail(\"Problem in getting element coordinates \" + id;");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"}");
				methodDefinition.append(newLine+"                ");
				
				// As in TAF-MODE, the step number advances only after the full block is appended.
				++count;
			}
			catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify element $id boundary $boundary is $operationType the value $value "+e.getMessage());		
			}
		  }
	// This closes the getContext() call at the start, after both mode branches.
	updateContext();		
}  
 
}
