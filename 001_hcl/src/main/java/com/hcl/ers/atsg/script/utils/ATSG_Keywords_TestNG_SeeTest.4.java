package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Step methods that record keyword phrases into the generated method definition,
 * in TAF and generic modes.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword
{
	private static final  Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);

	/**
	 * Read right after getContext() in every step. Only "TAF-MODE" and "GENERIC-MODE" produce
	 * output; any other value appends nothing and leaves count unchanged.
	 */
	public String mode = null;
	String testStepName;
	String testStepDesc = null;
	/**
	 * Number printed in each step's generated comment. It is written before being incremented, so
	 * a step shows the count as it stood on entry, e.g. 0 for the first step while count is still
	 * 0.
	 */
	int count  = 0;

	/**
	 * All three annotations carry the same pattern, so the step matches whichever of Given, When
	 * or Then the story uses.
	 */
	@Given ("To perform click $id $value times")
	@When ("To perform click $id $value times")
	@Then ("To perform click $id $value times")
	public void PressNtimes(String id, String value)
	{
		// Runs before mode is read, since mode starts as null in this class. updateContext()
		// always closes the step, after all appends and the increment, even when neither mode
		// matches.
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			// Example: id "login" and value "3" emit "//0. Test step - To perform click login 3
			// times" and then tafscriptReference.PressNtimes("login","3"); value reaches the
			// generated call as a quoted string, not a number.
			testStepName = "To perform click "+id+" "+value+" times";
			testStepDesc = "To perform click "+id+" "+value+" times";
			// Order per step: numbered comment, padding line, call line, padding line, then
			// count++. Each piece starts with newLine, so the block always begins on a fresh line.
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			// id and value are inserted verbatim between double quotes with no escaping, so a
			// quote or backslash in them gives a broken string literal in the generated source.
			methodDefinition.append(newLine+"tafscriptReference.PressNtimes("+"\""+id+"\""+","+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			// Only the generic branch catches; an exception in the TAF branch leaves the step.
			// Here a failure partway keeps any lines already appended in methodDefinition, skips
			// count++, and still reaches updateContext().
			try
			{
				testStepName = "To perform click "+id+" "+value+" times";
				testStepDesc = "To perform click "+id+" "+value+" times";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				// Same four lines as the TAF branch; only the call target differs, scriptReference
				// instead of tafscriptReference.
				methodDefinition.append(newLine+"scriptReference.PressNtimes("+"\""+id+"\""+","+"\""+value+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				// The logged phrase is the step pattern with $id and $value unfilled, so the
				// actual arguments do not appear in the log.
				log.error("	Exception occured while constructing keyword phrase: To perform click $id $value times "+e.getMessage());
			}
		}
		updateContext();  
	}

	/**
	 * Same layout as PressNtimes with a single quoted argument; the step name starts with a
	 * capital letter although the pattern does not.
	 */
	@Given ("go to parent from child $id")
	@When ("go to parent from child $id")
	@Then ("go to parent from child $id")
	public void GoToParentFromChild(String id)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Go to parent from child "+id;
			testStepDesc = "Go to parent from child "+id;
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.GoToParentFromChild("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Go to parent from child "+id;
				testStepDesc = "Go to parent from child "+id;
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.GoToParentFromChild("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: go to parent from child $id "+e.getMessage());
			}
		}
		updateContext();  
	}

	@Given ("click $id")
	@When ("click $id")
	@Then ("click $id")
	public void Press(String id)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Click "+id;
			testStepDesc = "Click "+id;
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.Press("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Click "+id;
				testStepDesc = "Click "+id;
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.Press("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: click $id "+e.getMessage());
			}
		}
		updateContext();  
	}

	/**
	 * "is visible" and "is displayed" (next step) emit different calls, VerifyElementVisible and
	 * VerifyElementfound, so the two phrases are not interchangeable.
	 */
	@Given ("verify element $id is visible")
	@When ("verify element $id is visible")
	@Then ("verify element $id is visible")
	public void VerifyElementVisible(String id)
	{  
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is visible";
			testStepDesc = "Verify element "+id+" is visible";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementVisible("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is visible";
				testStepDesc = "Verify element "+id+" is visible";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementVisible("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is visible "+e.getMessage());
			}
		}
		updateContext();
	}

	@Given ("verify element $id is displayed")
	@When ("verify element $id is displayed")
	@Then ("verify element $id is displayed")
	public void VerifyElementfound(String id)
	{  
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is displayed";
			testStepDesc = "Verify element "+id+" is displayed";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementfound("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is displayed";
				testStepDesc = "Verify element "+id+" is displayed";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementfound("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is displayed "+e.getMessage());
			}
		}
		updateContext();
	} 

	@Given ("verify element $id is checked")
	@When ("verify element $id is checked")
	@Then ("verify element $id is checked") 
	public void VerifyElementIsCheck(String id)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is checked";
			testStepDesc = "Verify element "+id+" is checked";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementIsCheck("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is checked";
				testStepDesc = "Verify element "+id+" is checked";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementIsCheck("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is checked "+e.getMessage());
			}
		}
		updateContext();
	} 

	@Given ("verify element $id is enabled")
	@When ("verify element $id is enabled")
	@Then ("verify element $id is enabled")
	public void VerifyElementEnable(String id) 
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is enabled";
			testStepDesc = "Verify element "+id+" is enabled";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementEnable("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is enabled";
				testStepDesc = "Verify element "+id+" is enabled";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementEnable("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is enabled "+e.getMessage());
			}
		}
		updateContext();
	} 

	/**
	 * The argument is named value but is emitted exactly like id in the other steps: verbatim
	 * inside double quotes.
	 */
	@Given ("uninstall application $value")
	@When ("uninstall application $value")
	@Then ("uninstall application $value")
	public void UnInstallApp(String value)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Uninstall application "+value;
			testStepDesc = "Uninstall application "+value;
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.UnInstallApp("+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Uninstall application "+value;
				testStepDesc = "Uninstall application "+value;
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.UnInstallApp("+"\""+value+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: uninstall application $value "+e.getMessage());
			}
		}
		updateContext();
	}   

	@Given ("install application from $path $OptInst instrumentation and $OptionData data")
	@When ("install application from $path $OptInst instrumentation and $OptionData data")
	@Then ("install application from $path $OptInst instrumentation and $OptionData data")
	public void InstallApp(String path, String OptInst, String OptionData)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			// The three arguments keep their pattern positions, e.g. "Install application from
			// app.apk with instrumentation and keep data".
			testStepName = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
			testStepDesc = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			// For the values above this emits tafscriptReference.InstallApp("app.apk" , "with" ,
			// "keep"); with the separator spacing exactly as written here.
			methodDefinition.append(newLine+"tafscriptReference.InstallApp("+"\""+path+"\""+" , "+"\""+OptInst+"\""+" ,  "+"\""+OptionData+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
				testStepDesc = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.InstallApp("+"\""+path+"\""+" , "+"\""+OptInst+"\""+" ,  "+"\""+OptionData+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: install application from $path $OptInst instrumentation and $OptionData data "+e.getMessage());
			}
		}
		updateContext();
	}   

}
