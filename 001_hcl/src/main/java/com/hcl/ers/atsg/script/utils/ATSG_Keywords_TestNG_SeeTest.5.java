package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Keyword steps that check text, alert values and numeric values, and that record each step
 * into the generated method definition for either TAF mode or generic mode.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword
{	
	/**
	 * Used only by the GENERIC-MODE catch blocks.
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);
	
	/**
	 * Passing MODE value 'TAF-MODE' generates TAF framework test script, whereas passing 'GENERIC-MODE', generates Generic JAVA test script
	 */
	public String mode = null;
	/**
	 * Overwritten by every step, so it holds only the text of the most recent step.
	 */
	String testStepName;
	String testStepDesc = null;
	/**
	 * Step number written into each generated comment. It starts at 0 for each instance and is
	 * incremented once per step that is appended.
	 */
	int count = 0;
	
	
	/**
	 * Step text for an exact-match style check on element text; the same phrase is bound to Given,
	 * When and Then so it matches under any keyword. $id, $value and $opt fill the parameters in
	 * order.
	 */
	@Given("verify text of $id is $value using $opt comparison")
	@When("verify text of $id is $value using $opt comparison")
	@Then("verify text of $id is $value using $opt comparison")
	public void VerifyTextValueIs(String id, String value, String Opt) {
		// Every step calls getContext first and updateContext last, so all reads and appends on
		// methodDefinition happen between the two.
		getContext();
		// mode must be set before any step runs, because equals is called on it directly and a
		// null mode throws NullPointerException. The match is exact and case-sensitive: any value
		// other than TAF-MODE or GENERIC-MODE appends nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE"))
		{
		// With count 0, id "btn", value "OK" and Opt "exact", this gives "Verify text of  btn is
		// OK using  exact  comparison", and the comment line becomes "//0. Test step - Verify text
		// of  btn is  OK using  exact  comparison".
		testStepName = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
		testStepDesc = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
		methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
		// Blank padding lines around the generated call separate steps in the emitted method.
		methodDefinition.append(newLine+"                                             ");
		// The arguments are placed verbatim between double quotes, so the generated source
		// contains them exactly as they appear in the story text.
		methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" , "+"\""+Opt+"\""+");");
		methodDefinition.append(newLine+"                                             ");
		// count advances only after all appends, so the step numbers in the generated comments run
		// 0, 1, 2 across the steps of this instance.
		count++;
		}
		
		else if (mode.equals("GENERIC-MODE"))
		{
			// Exceptions in the GENERIC-MODE branch are logged and swallowed, so updateContext
			// still runs. The TAF-MODE branch has no catch, so an exception there propagates out
			// of the step.
			try
			{
				testStepName = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
				testStepDesc = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
				methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				// The step text is the same as in TAF-MODE; only the target reference of the
				// generated call differs.
				methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" , "+"\""+Opt+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify text of $id is $value using $opt comparison "+ e.getMessage());
			}
		}
		
		// This also runs when mode matched neither branch.
		updateContext();
		
	}
	
	/**
	 * Records an alert-value comparison using the given option as a numbered step in the generated
	 * method.
	 */
	@Given("verify value of alert $id equals $value using $opt comparison")
	@When("verify value of alert $id equals $value using $opt comparison")
	@Then("verify value of alert $id equals $value using $opt comparison")
	public void VerifyTextofAlertIs(String id, String value, String Opt) {
		getContext();
		if (mode.equals("TAF-MODE"))
		{
		testStepName = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
		testStepDesc = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
		methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
		methodDefinition.append(newLine+"                                             ");
		methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextofAlertIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" ,"+"\""+Opt+"\""+");");
		methodDefinition.append(newLine+"                                             ");
		count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
				testStepDesc = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
				methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference."+"VerifyTextofAlertIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" ,"+"\""+Opt+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
				
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify value of alert $id equals $value using $opt comparison "+ e.getMessage());
			}
		}
		updateContext();
	}
		
		/**
		 * Records a check that the alert value contains the given text; this generated call takes
		 * only id and value, with no comparison option.
		 */
		@Given("verify value of alert $id contains $value")
		@When("verify value of alert $id contains $value")
		@Then("verify value of alert $id contains $value")
		public void VerifyAlertValueContains(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify value of alert "+id+" contains "+value;
			testStepDesc = "Verify value of alert "+id+" contains "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyAlertValueContains("+"\""+id+"\""+","+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify value of alert "+id+" contains "+value;
					testStepDesc = "Verify value of alert "+id+" contains "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyAlertValueContains("+"\""+id+"\""+","+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase:verify value of alert $id contains $value"+ e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Records a starts-with check on an alert value.
		 */
		@Given("verify value of alert $id starts with $value")
		@When("verify value of alert $id starts with $value")
		@Then("verify value of alert $id starts with $value")
		public void VerifyAlertValueStartsWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify value of alert  "+id+" starts with "+" "+value  ;
			testStepDesc = "Verify value of alert  "+id+" starts with "+" "+value   ;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			// Unlike the other steps, this one appends no blank padding lines, so the generated
			// call directly follows its comment line.
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyAlertValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify value of alert  "+id+" starts with "+" "+value  ;
					testStepDesc = "Verify value of alert  "+id+" starts with "+" "+value   ;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					// No padding lines are appended here either, matching the TAF-MODE branch of
					// this step.
					methodDefinition.append(newLine+"scriptReference."+"VerifyAlertValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase:verify value of alert $id starts with  $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Records an ends-with check on an alert value. The generated call uses the name
		 * VerifyAlertValueendsWith exactly as written.
		 */
		@Given("verify value of alert $id ends with $value")
		@When("verify value of alert $id ends with $value")
		@Then("verify value of alert $id ends with $value")
		public void VerifyAlertValueendsWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify value of alert "+id+" ends with "+value ;
			testStepDesc = "Verify value of alert "+id+" ends with "+value  ;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyAlertValueendsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify value of alert "+id+" ends with "+value ;
					testStepDesc = "Verify value of alert "+id+" ends with "+value  ;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyAlertValueendsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase:verify value of alert $id ends with  $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Records a contains check on element text.
		 */
		@Given("verify text of $id contains $value")
		@When("verify text of $id contains $value")
		@Then("verify text of $id contains $value")
		public void VerifyTextValueContains(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify text of "+id+" contains "+value;
			testStepDesc = "Verify text of "+id+" contains "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueContains("+"\""+id+"\""+", "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify text of "+id+" contains "+value;
					testStepDesc = "Verify text of "+id+" contains "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueContains("+"\""+id+"\""+", "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify text of $id contains $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Records a starts-with check on element text.
		 */
		@Given("verify text of $id starts with $value")
		@When("verify text of $id starts with $value")
		@Then("verify text of $id starts with $value")
		public void VerifyTextValueStartsWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify text of "+id+" starts with "+value;
			testStepDesc = "Verify text of "+id+" starts with "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify text of "+id+" starts with "+value;
					testStepDesc = "Verify text of "+id+" starts with "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify text of $id starts with $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Records an ends-with check on element text. The generated call name
		 * VerifyTextValueEndWith must stay identical to the method name on the target reference.
		 */
		@Given("verify text of $id ends with $value")
		@When("verify text of $id ends with $value")
		@Then("verify text of $id ends with $value")
		public void VerifyTextValueEndWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify text of "+id+" ends with "+value;
			testStepDesc = "Verify text of "+id+" ends with "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueEndWith("+"\""+id+"\""+" , "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		   }
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify text of "+id+" ends with "+value;
					testStepDesc = "Verify text of "+id+" ends with "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueEndWith("+"\""+id+"\""+" , "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify text of $id ends with $value  " + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Records a numeric equality check. The value is emitted as a quoted string and is not
		 * parsed as a number here, so non-numeric input still produces a generated call.
		 */
		@Given("verify numeric value of $id is equal to $value")
		@When("verify numeric value of $id is equal to $value")
		@Then("verify numeric value of $id is equal to $value")
		public void VerifyNumericValueOfEquals(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify numeric value of "+id+" is equal to "+value;
			testStepDesc = "Verify numeric value of "+id+" is equal to "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyNumericValueOfEquals("+"\""+id+"\""+" , "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify numeric value of "+id+" is equal to "+value;
					testStepDesc = "Verify numeric value of "+id+" is equal to "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyNumericValueOfEquals("+"\""+id+"\""+" , "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify numeric value of $id is equal to $value " + e.getMessage());
				}
			}
			updateContext();
		}		

}
