package com.hcl.ers.atsg.script.utils;

import com.hcl.ers.atsg.common.util.ScriptGeneratorUtilities;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * These JBehave steps run no checks themselves. They append Java source to methodDefinition for a
 * generated Appium/TestNG script, in a style chosen by mode.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

    static private final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

    @Given("verify button text $id contains value $value")
    @When ("verify button text $id contains value $value")
    @Then ("verify button text $id contains value $value")
    public void textOfButtonContainsValue(String id,String value) 
    {
        // This loads the shared generator state such as mode, count and methodDefinition. Skipping
        // it would append to stale state, and updateContext at the end writes the changes back.
        getContext();
        if ( mode.equals("GENERIC-MODE" )) 
        {

           try {
               // Id and value are pasted verbatim between double quotes in the generated source,
               // so the script only compiles when they contain no unescaped quote or backslash.
               testStepName= "verify button text "+id+" contains value "+value+" ";
               testStepDesc= "verify button text "+id+" contains value "+value+" ";
               methodDefinition.append(newLine+"//"+(count)+". Test step - "+testStepName);
               methodDefinition.append(newLine+"                ");
               methodDefinition.append(newLine+"  try{");
               // The generated code assigns to value and id without declaring them, so the method
               // it lands in must already declare both as String.
               methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
               methodDefinition.append(newLine+"\t\t MobileElement Element;");
               methodDefinition.append(newLine+"\t\t try{");
               methodDefinition.append(newLine+"         id = \""+id+"\";      ");
               methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
               methodDefinition.append(newLine+"	      	Assert.assertNotNull(identity,\"Could not resolve\" + id);");
               methodDefinition.append(newLine+"			Element = util.findElement(identity.IdentifierType, identity.Identifier);");
               // String.contains returns true for an empty value, so an empty processed value
               // always passes this check.
               methodDefinition.append(newLine+"         if(Element.getText().contains(value)) ");
               methodDefinition.append(newLine+"			  {");
               methodDefinition.append(newLine+"			     Reporter.log(\"Text of button \"+ id + \" contains value \"+value+\" : Succeeded\");    ");
               methodDefinition.append(newLine+" 		  }else{");
               methodDefinition.append(newLine+"		       	 Assert.fail(\"Text of button \"+ id + \" does not contains value\"+value+\" : Failed \");     ");
               methodDefinition.append(newLine+"               }");
               methodDefinition.append(newLine+"		 }		catch(NoSuchElementException e){");
               methodDefinition.append(newLine+"		    		Assert.fail(\"I Could not find element \"+ id);");
               methodDefinition.append(newLine+"		 }");
               // TestNG's Assert.fail throws AssertionError, which is not an Exception. Failures
               // raised inside the inner block therefore pass this outer catch untouched, and only
               // other exceptions get the "could not verify" message.
               methodDefinition.append(newLine+"     }catch(Exception e){");
               methodDefinition.append(newLine+"     	Assert.fail(\" I could not verify element contains text\" + id + \" due to exception: \" + e.getMessage());");
               methodDefinition.append(newLine+"    }");
               methodDefinition.append(newLine+"                     ");
               
               // The step number is consumed only after every append succeeds. If an append
               // throws, any text already appended stays in methodDefinition and the same number
               // is reused by the next keyword.
               count++; 

            }
            catch (Exception ex) 
            {

                // The error is only logged, so the step ends with updateContext and generation
                // goes on with the next keyword.
                log.error("Exception occured while constructing keyword phrase: verify button text $id contains $value " + ex.getMessage());
            }

        }
               else if ( mode.equals("TAF-MODE" ))
        {
        		 // TAF mode reports each outcome through ConsoleWriter.assertStep with a
        		 // screenshot instead of using Reporter.log.
        		 try{
        		 
	      		 testStepName= "verify button text "+id+" contains value "+value+" ";
	      		 testStepDesc= "verify button text "+id+" contains value "+value+" ";	      		
	      		
	      		 methodDefinition.append(newLine+"//"+(count)+". Test step - "+testStepName);
	      		 methodDefinition.append(newLine+"                ");
	      		 methodDefinition.append(newLine+"try{");
	      		 // The counter is a variable of the generated script, so the generated class must
	      		 // declare it. The runtime step name gets the counter appended so repeated uses
	      		 // get distinct names, but the assertStep literals below still carry the
	      		 // generator's name without it.
	      		 methodDefinition.append(newLine+"   testStepName=\"verify button text \"+id+\" contains value \"+value+\" \"+ textOfButtonContainsValue_count;                  ");
	      		 methodDefinition.append(newLine+"	  testStepDesc=\"verify button text \"+id+\" contains value \"+value+\" \"; ");
	      		 // These generator fields are baked into the assertStep calls below as literals,
	      		 // so they must be set before those appends run.
	      		 testStepInput=id+","+value;
	      		 testStepExpectedOutput="verify button text "+id+" contains value "+value+"";
	      		 executionRemarks="verify button text "+id+" contains value "+value+"";
	      		 failureReason=" ";
	      		 testStepScreenShotLabel="verify button text "+id+" contains value "+value+"";
	      		  
	      		 methodDefinition.append(newLine+"   textOfButtonContainsValue_count=textOfButtonContainsValue_count+1;                                     ");
	      		 methodDefinition.append(newLine+"	  testStepStartTime = new Date(System.currentTimeMillis());");
	      		 methodDefinition.append(newLine+"		MobileElement Element;");   		
	      		 methodDefinition.append(newLine+"		try{");
	             methodDefinition.append(newLine+"			Identity identity = util.getIdentity(\""+id+"\");");
	             methodDefinition.append(newLine+"		  testStepObservedOutput = \"I could not resolve "+id+"\";");
	             // This has to be set before the next append copies it into the generated call.
	             // The success branches pass an empty failure reason instead.
	             failureReason="I could not resolve "+id;
	             methodDefinition.append(newLine+"		  ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);"); 
	             methodDefinition.append(newLine+"		  Element = util.findElement(identity.IdentifierType, identity.Identifier);");
	             
	             // In TAF mode the generated code reads id and value without assigning them first,
	             // so the generated method must already hold both variables. Value is not passed
	             // through processStringData here.
	             methodDefinition.append(newLine+"  if(Element.getText().contains(value)) ");
	             methodDefinition.append(newLine+"{");
	             methodDefinition.append(newLine+"	  testStepObservedOutput=\" Text of button \"+ id + \" contains value \"+value+\" : Succeeded \";");
	             methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
	             methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
	             methodDefinition.append(newLine+"}");
	             methodDefinition.append(newLine+"   ");
	             methodDefinition.append(newLine+"else");
	             methodDefinition.append(newLine+" {");
	             methodDefinition.append(newLine+"	  testStepObservedOutput=\" Text of button \"+ id + \" does not contains value \"+value+\" : Failed \";");
	             methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName);	");
	             methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\",\""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\",\"\", \""+testStepScreenShotLabel+"\",testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");
	      		 methodDefinition.append(newLine+"  }");
	      		 methodDefinition.append(newLine+"}catch(NoSuchElementException e)");  
	      	     methodDefinition.append(newLine+"{");
	      	     methodDefinition.append(newLine+"   testStepObservedOutput = \"I could not find element \";");
	      	     methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");               
	           	 methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	           	 methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	           	 methodDefinition.append(newLine+"}");  
	           	 methodDefinition.append(newLine+"}catch(Exception e){");               
	           	 methodDefinition.append(newLine+"   e.printStackTrace();");
	           	 methodDefinition.append(newLine+"   testStepObservedOutput = \" I could not verify element contains text\" + id + \" due to exception:  \";");
	           	 methodDefinition.append(newLine+"   failureReason=\"Exception: \" + e.getMessage();");
	           	 methodDefinition.append(newLine+"   testStepScreenShotPath=EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName, testStepName); ");
	           	 methodDefinition.append(newLine+"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, \""+testStepName+"\", \""+testStepDesc+"\", \""+testStepInput+"\", \""+testStepExpectedOutput+"\", testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), \""+executionRemarks+"\", \""+failureReason+"\", \""+testStepScreenShotLabel+"\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	           	 // Only this branch ends the generated test with Assert.fail. The
	           	 // element-not-found branch reports the step and carries on.
	           	 methodDefinition.append(newLine+"   Assert.fail(\"I could not verify button due to exception \" + e.getMessage());");
	           	 methodDefinition.append(newLine+"   ");
	           	 methodDefinition.append(newLine+"}");
        	}
        	catch(Exception e){
        		 
	        			  log.error("Exception occured while constructing keyword phrase: verify button text $id contains value $value "+e.getMessage()); 
	        		      
			}
        }
        
        // This runs in every mode, including unrecognised ones, so the context is saved even when
        // nothing was appended.
        updateContext();
        
    }
    
    
    @Given("verify button text $id equals value $value")
    @When ("verify button text $id equals value $value")
    @Then ("verify button text $id equals value$value")
    public void textOfButtonEqualsValue(String id,String value)
    {
        getContext();
        if ( mode.equals("GENERIC-MODE" ))
        {
           try
            {
               testStepName= "  verify button text "+id+" equals value "+value+" ";
               testStepDesc= "  verify button text "+id+" equals value "+value+" ";
               methodDefinition.append(newLine+"//"+(count)+". Test step - "+testStepName);
               methodDefinition.append(newLine+"                ");
               methodDefinition.append(newLine+"  try{");
               methodDefinition.append(newLine+"\t\t value = util.processStringData(\""+value+"\");");
               methodDefinition.append(newLine+"\t\t MobileElement Element;");
               methodDefinition.append(newLine+"\t\t try{");
               methodDefinition.append(newLine+"         id = \""+id+"\";      ");
               methodDefinition.append(newLine+"         Identity identity = util.getIdentity(id);");
               methodDefinition.append(newLine+"	      	Assert.assertNotNull(identity,\"Could not resolve\" + id);");	               
               methodDefinition.append(newLine+"			Element = util.findElement(identity.IdentifierType, identity.Identifier);");
               // This is an exact, case-sensitive comparison against the processed value. Trailing
               // spaces in the element text make it fail.
               methodDefinition.append(newLine+"         if(Element.getText().equals(value)) ");
               methodDefinition.append(newLine+"			  {");
               methodDefinition.append(newLine+"			  Reporter.log(\"Text of button \"+ id + \" is equal to value \"+value+\": Succeeded\");    ");
               methodDefinition.append(newLine+" 		  } else{");
               methodDefinition.append(newLine+"		    		Assert.fail(\"Text of button \"+ id + \" is not equal to value \"+value+\": Failed \");     ");
               methodDefinition.append(newLine+"                 }");
               methodDefinition.append(newLine+"		 }		catch(NoSuchElementException e){");
               methodDefinition.append(newLine+"		    		Assert.fail(\"I Could not find element \"+ id);");
               methodDefinition.append(newLine+"		 }");
               methodDefinition.append(newLine+"     }catch(Exception e){");
               methodDefinition.append(newLine+"     	Assert.fail(\" I could not compare the element text\" + id + \" due to exception: \" + e.getMessage());");
               methodDefinition.append(newLine+"    }");
               methodDefinition.append(newLine+"                     ");          
               count++;
                 
            }
            catch (Exception ex) 
            {

                log.error("Exception occured while constructing keyword phrase: verify button text $id equals value $value " + ex.getMessage());
            }

        } 
        else if ( mode.equals("TAF-MODE" ))
        {
            // No script is generated for this keyword in TAF mode.
        }
        updateContext();
    }
    
    // Closes the current story and starts a new one named after the page.
	@Given("start new page $page")
    @When ("start new page $page")
    @Then ("start new page $page")
    public void beginnewpage(String pageName) 
	{
		// The page name is normalised before it is used as both arguments to beforeStory.
		// afterStory must run first so the previous story is closed before the new one opens.
		pageName=ScriptGeneratorUtilities.getTestCaseClassName(pageName,0,"",0);
        afterStory();
        beforeStory(pageName,pageName);

    }
    
}
