package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step definitions for JBehave that write test code as text. Each phrase appends Java statements
 * to methodDefinition. Each method loads the shared state with getContext() first and saves it
 * with updateContext() last, so that appends from earlier steps are kept.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);

	/**
	 * Read as "TAF-MODE" or "GENERIC-MODE" after getContext(). It must be non-null by then, or
	 * mode.equals throws NullPointerException. Any other value makes the step append nothing, and
	 * the context is still saved.
	 */
	public String mode = null;

	String testStepName;
	String testStepDesc = null;
	/**
	 * Step number printed in the generated "N. Test step" comments. It goes up by one only after a
	 * step's lines were appended, so failed or structural steps (if/for/echo/define) leave no gap.
	 */
	int count = 0;

	@Given("press and hold $id for $value seconds")
	@When("press and hold $id for $value seconds")
	@Then("press and hold $id for $value seconds")
	public void PressAndHold(String id, String value) {
		
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		// TAF mode calls the action on tafscriptReference. Generic mode emits the same call on
		// scriptReference. Apart from that, the two branches build the same lines.
		if (mode.equals("TAF-MODE")) {
			testStepName = "Press and hold " + id + " for " + value + " seconds";
			testStepDesc = "Press and hold " + id + " for " + value + " seconds";

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			// id and value are quoted without escaping, so they must not contain a double quote.
			// The seconds value is passed as a String, not a number. For example, id btn and value
			// 3 give tafscriptReference.PressAndHold("btn"  ,   "3"         );
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "tafscriptReference"+".PressAndHold(" + "\"" + id + "\"" + "  ,   " + "\"" + value + "\"" + "         );");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Press and hold " + id + " for " + value + " seconds";
				testStepDesc = "Press and hold " + id + " for " + value + " seconds";

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "scriptReference"+".PressAndHold(" + "\"" + id + "\"" + "  ,   " + "\"" + value + "\"" + "         );");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;

			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: press and hold $id for $value seconds "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();
	}
	
	@Given("wait for $time seconds")
	@When("wait for $time seconds")
	@Then("wait for $time seconds")
	public void Wait(String waitTime) {
		
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Wait for " + waitTime + " seconds";
			testStepDesc = "Wait for " + waitTime + " seconds";

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			// The wait time is passed as a quoted String, even though it is a number of seconds.
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "tafscriptReference"+".Wait(" + "\"" + waitTime + "\"" + ");");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {				
				testStepName = "Wait for " + waitTime + " seconds";
				testStepDesc = "Wait for " + waitTime + " seconds";

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "scriptReference"+".Wait(" + "\"" + waitTime + "\"" + ");");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: wait for $time seconds "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();
	}
	
	@Given("change current screen orientation to portrait mode")
	@When("change current screen orientation to portrait mode")
	@Then("change current screen orientation to portrait mode")
	public void RotateScreenPotratit() {
		
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Change current screen orientation to portrait mode ";
			testStepDesc = "Change current screen orientation to portrait mode ";

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "tafscriptReference"+".RotateScreenPotratit();");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {				
				testStepName = "Change current screen orientation to portrait mode ";
				testStepDesc = "Change current screen orientation to portrait mode ";

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "scriptReference"+".RotateScreenPotratit();");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: change current screen orientation to portrait mode  "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();
	}
	
	//swipeToElement
	@Given("swipe to element $id towards direction $dir")
	@When("swipe to element $id towards direction $dir")
	@Then("swipe to element $id towards direction $dir")

	public void swipeToElement(String id, String dir) {
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Swipe to element " + id + " towards direction " + dir;
			testStepDesc = "Swipe to element " + id + " towards direction " + dir;

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			// The direction text is passed as it stands. Valid values depend on the receiving
			// swipeToElement.
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(
					newLine + "tafscriptReference"+".swipeToElement(" + "\"" + id + "\"" + "," + "\"" + dir + "\"" + ");");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;

		} else if (mode.equals("GENERIC-MODE")) {

			try {
				testStepName = "Swipe to element " + id + " towards direction " + dir;
				testStepDesc = "Swipe to element " + id + " towards direction " + dir;

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(
						newLine + "scriptReference"+".swipeToElement(" + "\"" + id + "\"" + "," + "\"" + dir + "\"" + ");");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: swipe to element $id towards direction $dir "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();

	}
	
	@Given("I should not see $id within $waitTime seconds")
	@When("I should not see $id within $waitTime seconds")
	@Then("I should not see $id within $waitTime seconds")
	public void ShouldNotSee(String id, String waitTime) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			this.testStepName = "I should not see " + id + " within " + waitTime + " seconds ";
			this.testStepDesc = "I should not see " + id + " within " + waitTime + " seconds ";

			// These lines have no leading tab, unlike the steps above. The comment line is
			// indented differently in the generated code.
			this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);
			this.methodDefinition.append(newLine + "                     ");
			// Like the other actions, both arguments go out unescaped as String literals.
			this.methodDefinition.append(newLine + "tafscriptReference"+".ShouldNotSee(" + "\"" + id + "\"" + "," + "\"" + waitTime + "\"" + ");");
			this.methodDefinition.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {

			try {

				this.testStepName = "I should not see " + id + " within " + waitTime + " seconds";
				this.testStepDesc = "I should not see " + id + " within " + waitTime + " seconds";

				this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);
				this.methodDefinition.append(newLine + "                     ");
				this.methodDefinition.append(newLine + "scriptReference"+".ShouldNotSee(" + "\"" + id + "\"" + "," + "\"" + waitTime
						+ "\"" + ");");
				this.methodDefinition.append(newLine + "                                             ");

				this.count = this.count + 1;

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: I should not see $id within $waitTime seconds "
								+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	
	@Given("condition simple if $expression")
	@When("condition simple if $expression")
	@Then("condition simple if $expression")
	public void addIfConditionWithExpression(final String expression) {
		this.getContext();
		try {
			this.methodDefinition.append(newLine + "if (" + expression + ") {");
			// Each opened block pushes its own closing text. "end if" and "end for" both pop the
			// top entry, so blocks must be closed in reverse order of opening, whatever their
			// kind.
			this.closingBracesStack.push("} //Closing if condition");
		} catch (final Exception e) {
			log.error("Could not add If condition", e);
		}
		this.updateContext();
	}
	
	@Given("end if")
	@When("end if")
	@Then("end if")
	public void closeIfCondition() {
		this.getContext();
		try {
			// With nothing open, the step appends nothing and is not an error.
			if (!this.closingBracesStack.isEmpty()) {
				this.methodDefinition.append(newLine + this.closingBracesStack.pop());
			}
		} catch (final Exception e) {
			log.error("Could not close if condition", e);
		}
		this.updateContext();
	}
	
	@Given("else")
	@When("else")
	@Then("else")
	public void addElseToIfCondition() {
		this.getContext();
		try {
			// Only the brace text is written. The closer pushed by the open if is still on the
			// stack and closes the else branch.
			this.methodDefinition.append(newLine + "} else {");
		} catch (final Exception e) {
			log.error("Could not add else condition", e);
		}
		this.updateContext();
	}

	@Given("else condition simple if $expression")
	@When("else condition simple if $expression")
	@Then("else condition simple if $expression")
	public void addSimpleElseIfCondition(final String expression) {
		this.getContext();
		try {
			// The expression is copied as raw Java, with no checking. The generated file compiles
			// only if the expression is valid Java.
			this.methodDefinition.append(newLine + "} else if (" + expression + ") {");
			this.closingBracesStack.push("} //Closing if condition");
		} catch (final Exception e) {
			log.error("Could not add else If condition", e);
		}
		this.updateContext();
	}

	@Given("start simple for loop with expression $expression")
	@When("start simple for loop with expression $expression")
	@Then("start simple for loop with expression $expression")
	public void addForLoopWithExpression(final String expression) {
		this.getContext();
		try {
			// The expression is the whole header inside the parentheses. For example, "int i = 0;
			// i < 3; i++" gives "for (int i = 0; i < 3; i++) {".
			this.methodDefinition.append(newLine + "for (" + expression + ") {");
			this.closingBracesStack.push("} //Closing for loop");
		} catch (final Exception e) {
			log.error("Could not add If condition", e);
		}
		this.updateContext();
	}

	@Given("end for")
	@When("end for")
	@Then("end for")
	public void closeForLoop() {
		this.getContext();
		try {
			if (!this.closingBracesStack.isEmpty()) {
				this.methodDefinition.append(newLine + this.closingBracesStack.pop());
			}
		} catch (final Exception e) {
			log.error("Could not close for loop", e);
		}
		this.updateContext();
	}
	
	@Given("echo $value")
	@When("echo $value")
	@Then("echo $value")
	public void echo(String value) {
		this.getContext();
		String variableValueSyntax = null;
				
		// A value that names a variable is printed by name. Any other value is turned into String
		// syntax.
		if (this.isVariableName(value)) {
			variableValueSyntax = this.getVariableName(value);
		} else {
			variableValueSyntax = this.getSyntaxForDataItemProcessing(value, "String");
		}

		// The value is emitted twice, to the console and to the TestNG report. The generated class
		// needs Reporter imported.
		this.methodDefinition.append(newLine + "\tSystem.out.println("+variableValueSyntax+");");
		this.methodDefinition.append(newLine + "\tReporter.log("+variableValueSyntax+");");
				
		this.updateContext();
	}
	
	@Given("define variable $variable of type $variableType and initialize with $value")
	@When("define variable $variable of type $variableType and initialize with $value")
	@Then("define variable $variable of type $variableType and initialize with $value")
	public void defineVariableWithInitiatization(String variable, String variableType, String value) {
		this.getContext();
		
		if (this.isVariableName(variable)) {
			variable = this.getVariableName(variable);
		}		
		String variableTypeSyntax = variableType;
		String variableValueSyntax = null;
		
		if (this.isVariableName(value)) {
			variableValueSyntax = this.getVariableName(value);
		} else {
			// The declared type decides how the literal value is written.
			variableValueSyntax = this.getSyntaxForDataItemProcessing(value, variableType);
		}

		try {			
			// Numeric wrapper types get a (0) constructor argument. Every other type is built with
			// a no-arg constructor, so that type must have one in the generated code. The real
			// value is assigned by the next statement. For example, variable x of type Integer
			// gives "Integer x = new Integer(0);" and then "x = " plus the value syntax.
			if (variableType.equals("Integer") || variableType.equals("Float") || variableType.equals("Double") || variableType.equals("Long")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "(" + 0 + ")" + ";");
			} else {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "()" + ";");
			}
			
			this.methodDefinition.append(newLine + variable + " = " + variableValueSyntax + ";");
		} catch (final Exception e) {
			log.error("Exception occured while defining a new variable with initialization", e);
		}
		this.updateContext();
	}

	@Given("define simple variable $variable of type $variableType")
	@When("define simple variable $variable of type $variableType")
	@Then("define simple variable $variable of type $variableType")
	public void defineVariable(String variable, String variableType) {
		this.getContext();
		
		if (this.isVariableName(variable)) {
			variable = this.getVariableName(variable);
		}		
		String variableTypeSyntax = null;
		variableTypeSyntax = variableType;

		try {
			
			if (variableType.equals("Integer") || variableType.equals("Float") || variableType.equals("Double") || variableType.equals("Long")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "(" + 0 + ")" + ";");
			} else if (variableType.equals("String")) {
				// String is set to an empty literal, not built with a constructor.
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "\"\"" + ";");
			} else {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "()" + ";");
			}
		} catch (final Exception e) {
			log.error("Exception occured while defining a new variable", e);
		}
		this.updateContext();
	}
	
	/**
	 * Priority -1 puts this catch-all below the other steps, which keep the default priority. So
	 * it matches only phrases that no other step takes.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	
	public void defaultHandler(String unimplemented) {

		// TAF mode only records the phrase through an unimplemented(...) call. Generic mode makes
		// the generated test fail.
		this.getContext();

		if (mode.equals("TAF-MODE")) {
			try {				
				testStepName = unimplemented;
				testStepDesc = unimplemented;

				this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);

				// The phrase goes into the string literal as it stands. A phrase with a double
				// quote or backslash yields code that does not compile.
				this.methodDefinition.append(newLine + "tafscriptReference"+".unimplemented(\"" + this.testStepName + "\");");
				this.methodDefinition.append(newLine + "\t\t\t");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = unimplemented;
				testStepDesc = unimplemented;
				
				this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);
				this.methodDefinition.append(newLine + "                     ");
				// Assert.fail throws an AssertionError, which is not an Exception. The generated
				// catch therefore does not swallow it, and the test still fails at this step.
				this.methodDefinition.append(newLine + "try{");
				this.methodDefinition
						.append(newLine + "\tAssert.fail(\"The keyword phrase: " + unimplemented + " has not been implemented\");");
				this.methodDefinition.append(newLine + "}");
				this.methodDefinition.append(newLine + "catch(Exception e){");
				this.methodDefinition.append(newLine + "}");
				this.methodDefinition.append(newLine + "\t\t\t");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: " + e.getMessage());
			}
		}

		this.updateContext();
	}
}
