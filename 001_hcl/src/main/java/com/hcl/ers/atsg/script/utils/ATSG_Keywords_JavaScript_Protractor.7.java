package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Story keywords that append Protractor JavaScript test code to methodDefinition. Each phrase is
 * bound to Given, When and Then, so it can appear in any step position.
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_JavaScript_Protractor.class);

	// Field focus of textbox id with value
	@Given("verify field focus of textbox $id with $value")
	@When("verify field focus of textbox $id with $value")
	@Then("verify field focus of textbox $id with $value")
	public void fieldFocusOfTextbox(String id, String value) {
		// The context is loaded before mode and methodDefinition are read.
		getContext();
		// Code is emitted only in GENERIC-MODE. In any other mode, the method only reads and
		// writes the context. mode.equals runs outside the try, so a null mode throws instead of
		// being logged.
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = " verify field focus of textbox " + id + " with " + value + " ";
				testStepDesc = " verify field focus of textbox " + id + " with " + value + " ";
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName + "\n" + "\n")
						.append("\t    it('verify field focus of textbox [Element_Id] with [AttributeName]', function() { \n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvalue=testDataManager.getData('" + value + "')" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\texpect(element.getAttribute(value)).toEqual(browser.driver.switchTo().activeElement().getAttribute(value)).then (function(test) { \n")
						.append("   });\n").append("   });\n");
				// count numbers the generated steps. It advances only after the whole append
				// succeeds. The control-flow keywords never advance it and never set testStepName.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify field focus of textbox $id with $value "
						+ e.getMessage());
			}
		}
		// The context is written back on every path, including a skipped mode and a caught
		// exception.
		updateContext();
	}

	@Given("verify label of textbox $id with value $value")
	@When("verify label of textbox $id with value $value")
	@Then("verify label of textbox $id with value $value")
	public void labelOfTextbox(String id, String value) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify label of textbox " + id + " with value " + value;
				testStepDesc = "verify label of textbox " + id + " with value " + value;
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName + "\n" + "\n")
						.append("\t    it('verify label of textbox [Element_Id] with value [Text]', function() { \n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvalue=testDataManager.getData('" + value + "')" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getText().then(function(test){\n")
						.append("\t\texpect((test)).toEqual(value);\n").append("   });\n").append("   });\n");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify label of textbox $id with value $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("find rows count in table $id")
	@When("find rows count in table $id")
	@Then("find rows count in table $id")
	public void findRowsCount(String id) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "find rows count in table" + id;
				testStepDesc = "find rows count in table" + id;
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName + "\n" + "\n")
						.append("\t    it('find rows count in table [Element_Id]', function() { \n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.all(by.css('tbody tr')).then(function(totalRows) {\n")
						.append("        var rowCount = totalRows.length;\n")
						.append("\t\tconsole.log('Found no. of rows in the table: '+rowCount);   \n")
						.append("   });\n").append("  });\n");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: find rows count in table $id "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("find columns count in table $id")
	@When("find columns count in table $id")
	@Then("find columns count in table $id")
	public void findColumnsCount(String id) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "find columns count in table" + id;
				testStepDesc = "find columns count in table" + id;
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName + "\n" + "\n")
						.append("\t    it('find columns count in table [Element_Id]', function() { \n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
						.append("\t\tvar element = util.findElements(identifier.idType,identifier.id).then (function(totalColumn) {\n")
						.append("        var colCount = totalColumn.length;\n")
						.append("\t\tconsole.log('Found no. of columns in the table: '+colCount); \n")
						.append("   });\n").append("  });\n");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: find columns count in table $id "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("I should see $id within $waitTime seconds")
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	public void ShouldSee(String id, String waitTime) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "I should see " + id + " within " + waitTime + " Seconds";
				testStepDesc = "I should see " + id + " within " + waitTime + " Seconds";
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName + "\n" + "\n")
						.append("\t    it('I should see [Element_Id] within [Time] seconds', function() { \n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvalue=testDataManager.getData('" + waitTime + "')" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\tvar EC = protractor.ExpectedConditions;   \n")
						.append("\t\tvar timeout = value*1000;  \n")
						.append("\t\tbrowser.wait(EC.presenceOf(element), timeout);  \n").append("   });\n");
				count++;
			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: I should see $id within $waitTime seconds "
								+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify whether an Object $id is clickable")
	@When("verify whether an Object $id is clickable")
	@Then("verify whether an Object $id is clickable")
	public void objectIsClickable(String id) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify whether an object " + id + " is clickable";
				testStepDesc = "verify whether an object " + id + " is clickable";
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName + "\n" + "\n")
						.append("\t    it('verify whether an Object [Element_Id] is clickable', function() { \n")
						.append("\t\telement=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\texpect(element.isDisplayed() && element.isEnabled()).toBe(true);\n")
						.append("   });\n");
				count++;
			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: verify whether an Object $id is clickable "
								+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("condition simple if $expression")
	@When("condition simple if $expression")
	@Then("condition simple if $expression")
	public void addIfConditionWithExpression(String expression) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("\n").append("\t\tif (" + expression + ") { \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: condition simple if $expression "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("end if")
	@When("end if")
	@Then("end if")
	public void endIf() {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				// This closes an if opened by either condition keyword. Nothing checks that one is
				// open.
				methodDefinition.append(" ").append("\t\t  }  \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: end if " + e.getMessage());
			}
		}
		updateContext();
	}

	@Given("else")
	@When("else")
	@Then("else")
	public void elSe() {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				// This closes the open block itself, so "else" must follow an open if directly,
				// without "end if" in between. The braces are never counted, so the step order in
				// the story decides whether the script is balanced.
				methodDefinition.append(" ").append("\t    } else {  \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: else " + e.getMessage());
			}
		}
		updateContext();
	}

	@Given("else condition simple if $expression")
	@When("else condition simple if $expression")
	@Then("else condition simple if $expression")
	public void addSimpleElseIfCondition(String expression) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				// Like "else", this emits the closing brace of the previous branch.
				methodDefinition.append(" ").append("\t    } else if (" + expression + ") {  \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: else condition simple if $expression "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("start simple for loop with expression $expression")
	@When("start simple for loop with expression $expression")
	@Then("start simple for loop with expression $expression")
	public void addForLoopWithExpression(String expression) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("\n").append("\t\tfor (" + expression + ") { \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: condition simple if $expression "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("end for")
	@When("end for")
	@Then("end for")
	public void endFor() {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				// This closes a block opened by the simple for loop keyword.
				methodDefinition.append(" ").append("\t    } //Closing for condition \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: end for " + e.getMessage());
			}
		}
		updateContext();
	}

	@Given("execute code $code")
	@When("execute code $code")
	@Then("execute code $code")
	public void executeJavaCode(String code) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				// The code goes in verbatim after a newline, with no newline added after it. The
				// next keyword's text continues on the same line unless the code ends with one.
				methodDefinition.append("\n").append(code).toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: execute code $code" + e.getMessage());
			}
		}
		updateContext();
	}

	@Given("echo $value")
	@When("echo $value")
	@Then("echo $value")
	public void echo(String value) {
		getContext();
		if (!mode.equals("TAF-MODE") && mode.equals("GENERIC-MODE")) {
			try {
				// value is placed inside single quotes, so it must not contain one.
				methodDefinition.append(" ").append(" \t\tconsole.log('" + value + "'); \n").toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: execute code $code" + e.getMessage());
			}
		}
		updateContext();
	}

	@Given("define variable $variable of type $variableType and initialize with $value")
	@When("define variable $variable of type $variableType and initialize with $value")
	@Then("define variable $variable of type $variableType and initialize with $value")
	public void defineVariableWithInitiatization(String variable, String variableType, String value) {

		getContext();
		// Unlike the earlier keywords, this one tests only for GENERIC-MODE, which has the same
		// effect.
		if (mode.equals("GENERIC-MODE")) {
			try {
				String variableValueSyntax = null;
				if (isVariableName(value)) {
					methodDefinition.append("    obj." + getVariableName(value) + " = " + getVariableName(value) + ";\n")
							.append("    variableValueSyntax=testDataManager.getVariableName('" + value + "')" + ";\n")
							.append("    variableValueSyntax = testDataManager.getVariableValueFromObj(obj,variableValueSyntax);\n")
							.append("    " + variableType + " " + variable + " = variableValueSyntax.valueOf();\n")
							.toString();
				} else {
					// Example: variable "total", type "var" and value "amount" emit "    var total
					// = testDataManager.getData('amount');".
					methodDefinition.append("    " + variableType + " " + variable + " = " + "testDataManager.getData('"
							+ value + "')" + ";\n").toString();

				}
			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: define variable $variable of type $variableType and initialize with $value "
								+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("define simple variable $variable of type $variableType")
	@When("define simple variable $variable of type $variableType")
	@Then("define simple variable $variable of type $variableType")
	public void defineVariable(String variable, String variableType) {
		getContext();
		if (mode.equals("GENERIC-MODE")) {
			try {
				// variableType is written before the name, so a type such as "var" emits "   var
				// name;".
				methodDefinition.append(" ").append("   " + variableType + " " + variable + ";\n").toString();

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: define simple variable $variable of type $variableType "
								+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("condition if $type value $value operator $operator comparingValue $comparingValue")
	@When("condition if $type value $value operator $operator comparingValue $comparingValue")
	@Then("condition if $type value $value operator $operator comparingValue $comparingValue")
	public void addIfConditionWithValue(String type, String value, String operator, String comparingValue) {

		getContext();
		if (mode.equals("GENERIC-MODE")) {
			try {
				String valueSyntax = null;

				String opSyn = getOperatorSyntax(type, operator);

				if (isVariableName(value)) {
					// For a variable reference, the emitted JavaScript first copies the live
					// variable onto obj and only then resolves it through getVariableValueFromObj.
					// The copy has to come first or the lookup reads a stale value.
					methodDefinition.append("    obj." + getVariableName(value) + " = " + getVariableName(value) + ";\n")
							.append("    valueSyntax=testDataManager.getVariableName('" + value + "')" + ";\n")
							.append("    valueSyntax = testDataManager.getVariableValueFromObj(obj,valueSyntax);\n")
							.toString();
				} else {
					// valueSyntax and comparingValueSyntax are emitted as plain JavaScript names
					// without var. A nested condition reassigns them, so each if line reads only
					// the values set just above it.
					methodDefinition.append("    valueSyntax=testDataManager.getData('" + value + "')" + ";\n")
							.toString();

				}

				String comparingValueSyntax = null;
				if (isVariableName(comparingValue)) {
					methodDefinition
							.append("    obj." + getVariableName(comparingValue) + " = " + getVariableName(comparingValue) + ";\n")
							.append("    comparingValueSyntax=testDataManager.getVariableName('" + comparingValue + "')"
									+ ";\n")
							.append("    comparingValueSyntax = testDataManager.getVariableValueFromObj(obj,comparingValueSyntax);\n")
							.toString();
				} else {
					methodDefinition.append("    comparingValueSyntax=testDataManager.getData('" + comparingValue + "')"
							+ ";\n").toString();

				}

				// The check is case-sensitive, so only "String" gives the shape
				// valueSyntax<opSyn>(comparingValueSyntax), where opSyn is followed by a
				// parenthesized argument. Any other type gives
				// valueSyntax<opSyn>comparingValueSyntax, with opSyn used as an infix operator.
				if (type.equals("String")) {
					methodDefinition.append("      if (valueSyntax" + opSyn + "(comparingValueSyntax)) { \n").toString();
				} else {
					methodDefinition.append("      if (valueSyntax" + opSyn + "comparingValueSyntax) {  \n").toString();
				}

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: condition if $type value $value operator $operator comparingValue $comparingValue "
								+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("else if condition $type value $value operator $operator comparingValue $comparingValue")
	@When("else if condition $type value $value operator $operator comparingValue $comparingValue")
	@Then("else if condition $type value $value operator $operator comparingValue $comparingValue")
	public void addElseIfToIfCondition(String type, String value, String operator, String comparingValue) {
		getContext();
		if (mode.equals("GENERIC-MODE")) {
			try {
				String valueSyntax = null;

				String opSyn = getOperatorSyntax(type, operator);

				if (isVariableName(value)) {
					methodDefinition.append("    obj." + getVariableName(value) + " = " + getVariableName(value) + ";\n")
							.append("    valueSyntax=testDataManager.getVariableName('" + value + "')" + ";\n")
							.append("    valueSyntax = testDataManager.getVariableValueFromObj(obj,valueSyntax);\n")
							.toString();
				} else {
					methodDefinition.append("        valueSyntax=testDataManager.getData('" + value + "')" + ";\n")
							.toString();

				}

				String comparingValueSyntax = null;
				if (isVariableName(comparingValue)) {
					methodDefinition
							.append("    obj." + getVariableName(comparingValue) + " = " + getVariableName(comparingValue) + ";\n")
							.append("    comparingValueSyntax=testDataManager.getVariableName('" + comparingValue + "')"
									+ ";\n")
							.append("    comparingValueSyntax = testDataManager.getVariableValueFromObj(obj,comparingValueSyntax);\n")
							.toString();
				} else {
					methodDefinition.append(
							"        comparingValueSyntax=testDataManager.getData('" + comparingValue + "')" + ";\n")
							.toString();

				}

				if (type.equals("String")) {
					methodDefinition.append("      } else if (valueSyntax" + opSyn + "(comparingValueSyntax)) { \n")
							.toString();
				} else {
					methodDefinition.append("      } else if (valueSyntax" + opSyn + "comparingValueSyntax) {  \n")
							.toString();
				}

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: else if condition $type value $value operator $operator comparingValue $comparingValue "
								+ e.getMessage());
			}
		}
		updateContext();
	}
}
