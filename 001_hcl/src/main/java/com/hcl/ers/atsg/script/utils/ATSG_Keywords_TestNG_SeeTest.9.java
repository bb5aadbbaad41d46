package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each step method appends the Java source for one call to methodDefinition and performs no action
 * itself. TAF-MODE output calls tafscriptReference and GENERIC-MODE output calls scriptReference.
 */
public class ATSG_Keywords_TestNG_SeeTest  extends ATSGKeyword
{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);
	
	/**
	 * mode must be "TAF-MODE" or "GENERIC-MODE" when a step runs. If it is null, mode.equals
	 * throws NullPointerException. Any other value appends nothing and leaves count unchanged.
	 */
	public String mode = null;
	String testStepName;
	String testStepDesc = null;
    /**
     * count is the step number written into each generated comment. It starts at 0, is shared by
     * every step on this instance, and rises only after a step's lines are fully appended.
     */
    int count= 0 ;
	
	/**
	 * The same pattern is bound to Given, When and Then, so the step matches under any of the
	 * three keywords.
	 */
	@Given("scroll to coordinates $xvalue and $yvalue")
	@When("scroll to coordinates $xvalue and $yvalue")
	@Then("scroll to coordinates $xvalue and $yvalue")
	public void ScrolltoCoordinate(String xvalue,String yvalue)
	{
		// mode is read only after this call. Every step does its work between getContext and
		// updateContext.
		getContext();

		// This branch has no try block, so an exception here leaves the method before count++ and
		// updateContext run.
		if (mode.equals("TAF-MODE")) {
			testStepName = "Scroll to coordinates " + xvalue + " and " +yvalue;
			testStepDesc = "Scroll to coordinates " + xvalue + " and " +yvalue;

			// With count 0 and arguments "10" and "20", this writes a tab and "//0. Test step -
			// Scroll to coordinates 10 and 20".
			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			// The whitespace-only lines before and after the call are spacing in the generated
			// source.
			methodDefinition.append(newLine
					+ "                                             ");
			// Arguments go between the quotes as they are, with no escaping. With "10" and "20"
			// the line is tafscriptReference.ScrolltoCoordinate("10" ,"20");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".ScrolltoCoordinate(" + "\"" +  xvalue + "\"" + " ," + "\"" + yvalue + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			// In GENERIC-MODE an exception is logged and swallowed, and updateContext still runs.
			// Lines appended before the failure stay in methodDefinition, and count is not
			// advanced.
			try{
			testStepName = "Scroll to coordinates " + xvalue + " and " +yvalue;
			testStepDesc = "Scroll to coordinates " + xvalue + " and " +yvalue;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".ScrolltoCoordinate(" + "\"" +  xvalue + "\"" + " ," + "\"" + yvalue + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				// The message carries the step pattern with its $ placeholders, not the actual
				// argument values.
				log.error("	Exception occured while constructing keyword phrase: scroll to coordinates $xvalue and $yvalue "+e.getMessage());}
			}

		// This also runs when mode matched neither branch, even though nothing was appended.
		updateContext();
	}
	
	@Given("swipe in direction $direction with offset $offset")
	@When("swipe in direction $direction with offset $offset")
	@Then("swipe in direction $direction with offset $offset")
	public void SwipeOnDirection(String offset,String dir)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Swipe in direction " + dir + " with offset " +offset;
			testStepDesc = "Swipe in direction " + dir + " with offset " +offset;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".SwipeOnDirection(" + "\"" + offset + "\"" + "," + "\"" + dir + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			// GENERIC-MODE words the step name differently from TAF-MODE. Offset "5" and direction
			// "up" give "Swipe on direction with offset 5 towards up" here, against "Swipe in
			// direction up with offset 5" above.
			testStepName = "Swipe on direction with offset " + offset + " towards " + dir ;
			testStepDesc = "Swipe on direction with offset " + offset + " towards " + dir;
			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".SwipeOnDirection(" + "\"" + offset + "\"" + "," + "\"" + dir + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: swipe on direction with offset $offset towards $direction "+e.getMessage());			}
			}

		updateContext();
	}
	
	
	@Given("execute shell command $commandname")
	@When("execute shell command $commandname")
	@Then("execute shell command $commandname")
	public void ExecuteShellCommand(String commandname)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Execute shell command " + commandname ;
			testStepDesc = "Execute shell command " + commandname ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// The command text goes into the generated string literal verbatim, so any double
			// quote inside it ends that literal early.
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".ExecuteShellCommand(" + "\"" + commandname + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Execute shell command " + commandname ;
			testStepDesc = "Execute shell command " + commandname ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".ExecuteShellCommand(" + "\"" + commandname + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: execute shell command $commandname "+e.getMessage());			}
			}

		updateContext();
	}
	
	
	@Given("verify $value is in Table $id")
	@When("verify $value is in Table $id")
	@Then("verify $value is in Table $id")
	public void VerifyValueisInTable(String value ,String id)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify " + value + " is in Table " + id ;
			testStepDesc = "Verify " + value + " is in Table " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyValueisInTable(" + "\"" + value + "\"" + ", " + "\"" + id + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify " + value + " is in Table " + id ;
			testStepDesc = "Verify " + value + " is in Table " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyValueisInTable(" + "\"" + value + "\"" + ", " + "\"" + id + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify $value is in Table $id "+e.getMessage());
			}
			}

		updateContext();
	}
	
	@Given("go to $rowno $colno in table $id")
	@When("go to $rowno $colno in table $id")
	@Then("go to $rowno $colno in table $id")
	public void GoToRowColumnInTable(String rowno ,String colno,String id)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			// Extra spaces are kept in the name: row "2", column "3" and table "t1" give "Go to 2
			// 3  in table  t1".
			testStepName = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;
			testStepDesc = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// With the same values this writes tafscriptReference.GoToRowColumnInTable("2", "3" ,
			// "t1");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".GoToRowColumnInTable(" + "\"" + rowno + "\"" + ", " + "\"" + colno + "\"" +" , "+ " \"" + id + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;
			testStepDesc = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".GoToRowColumnInTable(" + "\"" + rowno + "\"" + ", " + "\"" + colno + "\"" +" , "+ " \"" + id + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: go to $rowno $colno in table $id "+e.getMessage());
			}
			}

		updateContext();
	}
	
	@Given("verify page title is $value using $option comparison")
	@When("verify page title is $value using $option comparison")
	@Then("verify page title is $value using $option comparison")
	public void VerifyPageTitleIs(String value,String Opt)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			// Opt is copied into the generated call as a plain string; nothing here checks which
			// comparison names are accepted.
			testStepName = "Verify the page title is " + value + " using " +Opt + " comparison" ;
			testStepDesc = "Verify the page title is " + value + " using " +Opt + " comparison" ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleIs(" + "\"" + value + "\""+ " ," + "\"" + Opt + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify the page title is " + value + " using " +Opt + " comparison" ;
			testStepDesc = "Verify the page title is " + value + " using " +Opt + " comparison" ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleIs(" + "\"" + value + "\""+ " ," + "\"" + Opt + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title is $value using $option comparison "+e.getMessage());
			}		}

		updateContext();
	}
	
	
	@Given("verify page title contains $value")
	@When("verify page title contains $value")
	@Then("verify page title contains $value")
	public void VerifyPageTitleContains(String value)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify page title contains "+ value;
			testStepDesc = "Verify page title contains " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleContains(" + "\"" + value + "\""+  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify page title contains "+ value;
			testStepDesc = "Verify page title contains " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleContains(" + "\"" + value + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title contains $value "+e.getMessage());
			}			}

		updateContext();
	}
	
	
	@Given("verify page title starts with $value")
	@When("verify page title starts with $value")
	@Then("verify page title starts with $value")
	public void VerifyPageTitleStartsWith(String value)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify page title starts with "+ value;
			testStepDesc = "Verify page title starts with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleStartsWith(" + "\"" + value + "\""+  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify page title starts with "+ value;
			testStepDesc = "Verify page title starts with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleStartsWith(" + "\"" + value + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title starts with $value "+e.getMessage());
			}
			}

		updateContext();
	}
	
	
	@Given("verify page title ends with $value")
	@When("verify page title ends with $value")
	@Then("verify page title ends with $value")
	public void VerifyPageTitleEndsWith(String value)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify page title ends with "+ value;
			testStepDesc = "Verify page title ends with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleEndsWith(" + "\"" + value + "\""+  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify page title ends with "+ value;
			testStepDesc = "Verify page title ends with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleEndsWith(" + "\"" + value + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title ends with $value "+e.getMessage());
			}
			}

		updateContext();
	}

}
