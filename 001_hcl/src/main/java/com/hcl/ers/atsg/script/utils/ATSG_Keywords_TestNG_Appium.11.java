package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Appium swipe and popup keyword steps, which append generated test method source
 * for TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

    private final static Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

    /**
     * Emits a horizontal swipe from 20% to 80% of the window width at mid-height, in the form the
     * current mode expects. Modes other than TAF-MODE and GENERIC-MODE append nothing and leave
     * count unchanged.
     */
    @Given("swipe right")    
    @When("swipe right")
	@Then("swipe right")    	
	public void swipeRight() {
    	// The fields read below (mode, methodDefinition, count and the step fields) are used only
    	// between this call and updateContext(), which runs on every path, including when no
    	// branch matches.
    	getContext();
    	if(mode.equals("TAF-MODE")){
	    	try
	    	{
	    		testStepName = "swipe right";
	    		testStepDesc = "swipe right";
	    		
	    		// count is used before it is incremented, so steps are numbered in the order they
	    		// are appended. If any append throws, the lines already appended stay in
	    		// methodDefinition but count is not advanced.
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
                methodDefinition.append(newLine + "try{");
                // Step values are pasted unescaped into Java string literals, so they must not
                // contain a double quote or backslash or the generated source will not compile.
                methodDefinition.append(newLine + "   testStepName=\""+testStepName+"\";                   ");
                methodDefinition.append(newLine + "	testStepDesc=\""+testStepDesc+"\" ;");			                	
                // These must be assigned before the assertStep lines below, which embed their
                // current values as literals rather than referring to them at run time.
                testStepExpectedOutput = "swipe right performed ";
                testStepInput = "keyaction";
                executionRemarks = "swipe right";
                failureReason = " ";
                testStepScreenShotLabel = "swipe right";
                // The start time is taken before the swipe so both the success and the failure
                // assertStep report the step's full duration.
                methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
                // The generated code expects driver, runListId, testCaseName, testCaseDesc and the
                // testStep fields to already exist in the class that receives this text.
                methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
                // The (int) cast truncates. For example, a 1080x1920 window gives startx 216, endx
                // 864 and y 960. A width of 1079 gives startx 215.
                methodDefinition.append(newLine + "		int rstartx = (int) (size.width * 0.20);");
                methodDefinition.append(newLine + "		int rendx = (int) (size.width * 0.8);");
                methodDefinition.append(newLine + "		int rstarty = size.height / 2;");
                methodDefinition.append(newLine + "		driver.swipe(rstartx, rstarty, rendx, rstarty, 1000);");
                methodDefinition.append(newLine+ "			testStepObservedOutput = \"Swipe right performed\";");
                methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                // The success call passes true and an empty failure reason. The catch below passes
                // false and the exception message.
                methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\""+testStepInput+"\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
                methodDefinition.append(newLine + "}");
                methodDefinition.append(newLine + "catch(Exception e) {");
                methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not perform swipe right due to exception: \" + e.getMessage();");
                methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
                methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
                methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
                methodDefinition.append(newLine + "}");
               
	            count++;
	    	}
	        catch(Exception e)
	        {
	              log.error("Exception occured while constructing keyword phrase:swipe right "+e.getMessage());
	        }
    	}else if(mode.equals("GENERIC-MODE")){
    		try
	    	{
    			testStepName = "swipe right ";
	    		testStepDesc = "swipe right";
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine + "try{");
	            // Same geometry as TAF-MODE, but results go only to Reporter.log and Assert.fail,
	            // with no screenshot or assertStep.
	            methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
		        methodDefinition.append(newLine + "		int rstartx = (int) (size.width * 0.20);");
		        methodDefinition.append(newLine + "		int rendx = (int) (size.width * 0.8);");
		        methodDefinition.append(newLine + "		int rstarty = size.height / 2;");
		        methodDefinition.append(newLine + "		driver.swipe(rstartx, rstarty, rendx, rstarty, 1000);");
	            methodDefinition.append(newLine + "		Reporter.log(\"Swipe right performed\");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");	
	            methodDefinition.append(newLine + "     	Assert.fail(\"I could not perform swipe right due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:swipe right "+e.getMessage());
		    }
    		
    	}		
	    updateContext();
	}
    
    /**
     * Mirror of swipeRight: starts at 80% of the width and ends at 20%, at mid-height.
     */
    @Given("swipe left")    
    @When("swipe left")
	@Then("swipe left")    	
	public void swipeLeft() {
    	getContext();
    	if(mode.equals("TAF-MODE")){
	    	try
	    	{
	    		testStepName = "swipe left ";
	    		testStepDesc = "swipe left";
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "   testStepName=\"swipe left\";                   ");
	            methodDefinition.append(newLine + "	testStepDesc=\""+testStepDesc+"\" ;");			                	
	            testStepExpectedOutput = "swipe left performed ";
	            testStepInput = "keyaction";
	            executionRemarks = "swipe left";
	            failureReason = " ";
	            testStepScreenShotLabel = "swipe left";
	            methodDefinition.append(newLine + "   testStepStartTime = new Date(System.currentTimeMillis());");
	            methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
	            // For a 1080-wide window, startx is 864 and endx is 216.
	            methodDefinition.append(newLine + "		int startx = (int) (size.width * 0.8);");
	            methodDefinition.append(newLine + "		int endx = (int) (size.width * 0.20);");
	            methodDefinition.append(newLine + "		int starty = size.height / 2;");
	            methodDefinition.append(newLine + "		driver.swipe(startx, starty, endx, starty, 1000);");
	            methodDefinition.append(newLine+ "			testStepObservedOutput = \"Swipe left performed\";");
	            methodDefinition.append(newLine + "			testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	            methodDefinition.append(newLine + "			ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\",\""+testStepInput+"\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\",\"\", \"" + testStepScreenShotLabel + "\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority); ");
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");
	            methodDefinition.append(newLine + " 	testStepObservedOutput = \"I could not perform swipe left due to exception: \" + e.getMessage();");
	            methodDefinition.append(newLine + " 	failureReason=\"Exception: \" + e.getMessage();");
	            methodDefinition.append(newLine + " 	testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	            methodDefinition.append(newLine + " 	ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \"" + failureReason + "\", \"" + testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	            methodDefinition.append(newLine + "}");
	            count++;
	    	}
	        catch(Exception e)
	        {
	              log.error("Exception occured while constructing keyword phrase:swipe left "+e.getMessage());
	        }
    	}else if(mode.equals("GENERIC-MODE")){
    		try
	    	{
    			testStepName = "swipe left ";
	    		testStepDesc = "swipe left";
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "		Dimension size = driver.manage().window().getSize();");
		        methodDefinition.append(newLine + "		int startx = (int) (size.width * 0.8);");
		        methodDefinition.append(newLine + "		int endx = (int) (size.width * 0.20);");
		        methodDefinition.append(newLine + "		int starty = size.height / 2;");
		        methodDefinition.append(newLine + "		driver.swipe(startx, starty, endx, starty, 1000);");
	            methodDefinition.append(newLine + "		Reporter.log(\"Swipe left performed\");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");	
	            methodDefinition.append(newLine + "     	Assert.fail(\"I could not perform swipe left due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:swipe left "+e.getMessage());
		    }
    		
    	}
	
		
	    updateContext();
	}
    
    /**
     * Only GENERIC-MODE emits code. The first test in the condition adds nothing, because a mode
     * equal to GENERIC-MODE is never TAF-MODE. In TAF-MODE this step appends nothing.
     */
    @Given("accept popup $element")    
    @When("accept popup $element")
	@Then("accept popup $element")    	
	public void acceptPopup(final String element) {
    	getContext();
    	if(!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")){
    		try
	    	{
    			// element is pasted unescaped into generated string literals, so a double quote or
    			// backslash in it breaks the generated source.
    			testStepName = "accept popup "+element;
	    		testStepDesc = "accept popup "+element;
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");			             
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "		MobileElement Element=null;");
	            methodDefinition.append(newLine + "		Identity identity = util.getIdentity(\""+element+"\");");
		        // The generated assertion runs before identity's fields are read, so an unknown
		        // name fails with "Could not resolve" rather than a NullPointerException.
		        methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
		        methodDefinition.append(newLine + "		Element =util.findElement(identity.IdentifierType, identity.Identifier);");
	            // Accepting is just a click on the resolved element. Which button is clicked
	            // depends entirely on the element name in the story.
	            methodDefinition.append(newLine + "		Element.click();");
	            methodDefinition.append(newLine + "		Reporter.log(\"accept popup performed \");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");
	            methodDefinition.append(newLine + "     Assert.fail(\"I could not accept popup due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "			");
       	        count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:accept popup $element "+e.getMessage());
		    }
    		
    	}		
	    updateContext();
	}
    
    /**
     * Generates the same resolve-and-click code as acceptPopup. Only the step name and messages
     * differ, so the element name alone decides what is dismissed.
     */
    @Given("dismiss popup $element")    
    @When("dismiss popup $element")
	@Then("dismiss popup $element")    	
	public void dismisspopup(final String element) {
    	getContext();
    	// As in acceptPopup, only GENERIC-MODE produces output.
    	if(!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")){
    		try
	    	{
    			testStepName = "dismiss popup "+element;
	    		testStepDesc = "dismiss popup "+element;
	    		
	    		methodDefinition.append(newLine + "//"+count+". Test step - "+testStepName);
	    		methodDefinition.append(newLine + "                     ");			             
	            methodDefinition.append(newLine + "try{");
	            methodDefinition.append(newLine + "		MobileElement Element=null;");
	            methodDefinition.append(newLine + "		Identity identity = util.getIdentity(\""+element+"\");");
		        methodDefinition.append(newLine + "		Assert.assertNotNull(identity,\"Could not resolve: "+element+"\");");
		        methodDefinition.append(newLine + "		Element =util.findElement(identity.IdentifierType, identity.Identifier);");
	            methodDefinition.append(newLine + "		Element.click();");
	            methodDefinition.append(newLine + "		Reporter.log(\"dismiss popup performed \");" );
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "catch(Exception e) {");
	            methodDefinition.append(newLine + "     Assert.fail(\"I could not dismiss popup due to exception: \" + e.getMessage());");
	            methodDefinition.append(newLine + "}");
	            methodDefinition.append(newLine + "			");
       	        count++;
		    }
		    catch(Exception e)
		    {
		          log.error("Exception occured while constructing keyword phrase:dismiss popup $element "+e.getMessage());
		    }
    		
    	}		
	    updateContext();
	}
        
}
