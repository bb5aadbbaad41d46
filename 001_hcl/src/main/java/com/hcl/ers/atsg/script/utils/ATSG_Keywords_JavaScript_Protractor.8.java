package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave keyword steps that generate Protractor JavaScript test code.
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_JavaScript_Protractor.class);

	@Given("start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator")
	@When("start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator")
	@Then("start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator")
	public void addForLoopWithValue(String counter,
			String incrementOrDecrement, String initialValue,
			String boundaryValue, String boundaryValueOperator) {
		getContext();

		if (mode.equals("GENERIC-MODE")) {
			try {

				String initialValueSyntax = null;
				// The loop bound is always compared with the "Integer" operator set, never the
				// string methods.
				String opSyn = getOperatorSyntax("Integer",
						boundaryValueOperator);
				String incrementOperator = "++";
				// Only the exact word "decrements" gives "--"; any other text counts up.
				if (incrementOrDecrement.equals("decrements")) {
					incrementOperator = "--";
				}

				if (isVariableName(initialValue)) {
					// The variable is first copied onto obj, so the generated code can then
					// resolve its value from obj by name.
					methodDefinition
							.append("    obj.")
							.append(this.getVariableName(initialValue))
							.append(" = ")
							.append(this.getVariableName(initialValue))
							.append(";\n")
							.append("    initialValueSyntax=testDataManager.getVariableName('"
									+ initialValue + "')" + ";\n")
							.append("    initialValueSyntax = testDataManager.getVariableValueFromObj(obj,initialValueSyntax);\n");
				} else {
					// A plain value is looked up as test data rather than used literally.
					methodDefinition.append(
							"        initialValueSyntax=testDataManager.getData('"
									+ initialValue + "')" + ";\n").toString();
				}

				String boundaryValueSyntax = null;
				if (isVariableName(boundaryValue)) {
					methodDefinition
							.append("    obj.")
							.append(this.getVariableName(boundaryValue))
							.append(" = ")
							.append(this.getVariableName(boundaryValue))
							.append(";\n")
							.append("    boundaryValueSyntax=testDataManager.getVariableName('"
									+ boundaryValue + "')" + ";\n")
							.append("    boundaryValueSyntax = testDataManager.getVariableValueFromObj(obj,boundaryValueSyntax);\n");
				} else {
					methodDefinition.append(
							"        boundaryValueSyntax=testDataManager.getData('"
									+ boundaryValue + "')" + ";\n").toString();
				}

				// Only the opening brace is emitted, so the steps that follow are written inside
				// the loop body until something closes it. With counter "i", "increments" and
				// "less than" this gives "for (var i = initialValueSyntax; i <
				// boundaryValueSyntax; i++) {".
				methodDefinition
						.append("\t\tfor (var "
								+ counter
								+ " = initialValueSyntax; "
								+ counter
								+ " "
								+ opSyn
								+ " boundaryValueSyntax; "
								+ counter
								+ incrementOperator
								+ ") {\n")
						.toString();
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator "
						+ e.getMessage());
			}

		}
		if (mode.equals("TAF-MODE")) {

		}

		updateContext();
	}

	@Given("execute simple code $code and store in variable $variable")
	@When("execute simple code $code and store in variable $variable")
	@Then("execute simple code $code and store in variable $variable")
	public void executeJavaCodeAndUpdateVariable(String codeBlock,
			String variable) {
		getContext();

		if (mode.equals("GENERIC-MODE")) {
			try {

				String varName = this.getVariableName(variable);
				// Nothing is emitted unless the target carries the variable prefix.
				if (this.isVariableName(variable)) {
					methodDefinition
							.append("    obj.")
							.append(this.getVariableName(variable))
							.append(" = ")
							.append(this.getVariableName(variable))
							.append(";\n")
							.append("    varSyntax=testDataManager.getVariableName('"
									+ variable + "')" + ";\n")
							.append("    varSyntax = testDataManager.getVariableValueFromObj(obj,varSyntax);\n")
							.append("    varSyntax = '" + codeBlock + "';\n")
							.append("    " + varName
									+ " = varSyntax.valueOf();\n").toString();
				}

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: execute simple code $code and store in variable $variable "
						+ e.getMessage());
			}

		}
		if (mode.equals("TAF-MODE")) {

		}

		updateContext();
	}

	/**
	 * A value is a variable reference when it starts with "#V:"; the check ignores case, so
	 * "#v:count" also matches.
	 */
	protected boolean isVariableName(String name) {
		if (name.toUpperCase().startsWith("#V:")) {
			return true;
		}
		return false;
	}

	protected String getVariableName(String name) {
		// Every "#V:" in the text is removed, not only a leading one; "#V:total" gives "total".
		return name.replace("#V:", "");
	}

	/**
	 * Matching ignores case. Unknown operators fall back to ".equals" for "String" and to "==" for
	 * any other type, so a misspelt operator still yields code, just with an equality test.
	 */
	protected String getOperatorSyntax(String type, String operator) {
		if (type.equalsIgnoreCase("String")) {
			if (operator.equalsIgnoreCase("equals")) {
				return ".equals";
			} else if (operator.equalsIgnoreCase("equalsIgnoreCase")) {
				return ".equalsIgnoreCase";
			} else if (operator.equalsIgnoreCase("startsWith")) {
				return ".startsWith";
			} else if (operator.equalsIgnoreCase("endsWith")) {
				return ".endsWith";
			} else if (operator.equalsIgnoreCase("includes")) {
				return ".includes";
			} else {
				return ".equals";
			}
		} else {
			if (operator.equalsIgnoreCase("equals")
					|| operator.equalsIgnoreCase("equal to")
					|| operator.equalsIgnoreCase("is equal to")) {
				return "==";
			} else if (operator.equalsIgnoreCase("equal value and equal type")
					|| operator.equalsIgnoreCase("equalvalueandequaltype")
					|| operator.equalsIgnoreCase("equalvalueandtype")) {
				return "===";
			} else if (operator.equalsIgnoreCase("lessThan")
					|| operator.equalsIgnoreCase("less than")
					|| operator.equalsIgnoreCase("is less than")
					|| operator.equalsIgnoreCase("is lessThan")) {
				return "<";
			} else if (operator.equalsIgnoreCase("lessThanEqualTo")
					|| operator.equalsIgnoreCase("less than or equal to")
					|| operator.equalsIgnoreCase("is less than or equal to")
					|| operator.equalsIgnoreCase("is lessThan or equal to")) {
				return "<=";
			} else if (operator.equalsIgnoreCase("greaterThan")
					|| operator.equalsIgnoreCase("greater than")
					|| operator.equalsIgnoreCase("is greater than")
					|| operator.equalsIgnoreCase("is greaterThan")) {
				return ">";
			} else if (operator.equalsIgnoreCase("greaterThanEqualTo")
					|| operator.equalsIgnoreCase("greater than or equal to")
					|| operator.equalsIgnoreCase("is greater than or equal to")
					|| operator
							.equalsIgnoreCase("is greaterThan or equal to")) {
				return ">=";
			} else {
				return "==";
			}
		}

	}

	@Given("verify radio button $id is selected using $attName and $attValue")
	@When("verify radio button $id is selected using $attName and $attValue")
	@Then("verify radio button $id is selected using $attName and $attValue")
	public void VerifyradioButtonSelected(String id, String attName,
			String attValue) {
		getContext();

		if (mode.equals("GENERIC-MODE")) {
			try {

				testStepName = "verify radio button " + id
						+ " is selected using " + attName + " and " + attValue;
				testStepDesc = "verify radio button " + id
						+ " is selected using " + attName + " and " + attValue;

				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify radio button [Element_Id] is selected using [AttributeName] and [AttributeValue]', function() { \n")
						.append("\t\telement=\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\tname = testDataManager.getData('" + attName
								+ "')" + ";\n")
						.append("        value = testDataManager.getData('"
								+ attValue + "')" + ";\n")
						.append("\t\texpect(element.getAttribute(name)).toEqual(value);\n")
						.append("   });\n").toString();

				// count numbers the step comments and advances only after the whole block was
				// appended; the loop and code steps never advance it.
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify radio button $id is selected using $attName and $attValue "
						+ e.getMessage());
			}

		}
		if (mode.equals("TAF-MODE")) {

		}

		updateContext();
	}

	@Given("verify checkbox $id is not checked by default")
	@When("verify checkbox $id is not checked by default")
	@Then("verify checkbox $id is not checked by default")
	public void VerifyCheckboxNotChecked(String id) {
		getContext();

		if (mode.equals("TAF-MODE")) {

		} else if (mode.equals("GENERIC-MODE")) {
			try {

				testStepName = "verify checkbox " + id
						+ " is not checked by default";
				testStepDesc = "verify checkbox " + id
						+ " is not checked by default";

				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify checkbox [Element_Id] is not checked by default', function() { \n")
						.append("\t\telement=\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\texpect(element.isSelected()).toBe(false);\n")
						.append("   });\n").toString();

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify checkbox $id is not checked by default "
						+ e.getMessage());
			}

		}

		updateContext();
	}

	@Given("run story $storyName")
	@When("run story $storyName")
	@Then("run story $storyName")
	public void runStory(String storyName) {
		getContext();
		try {

			testStepName = "run story " + storyName;
			testStepDesc = "run story " + storyName;

			// With story "Login" this emits "var LoginObj = require('./Login.js');". The cache
			// entry is then deleted so that a later require of the same story loads and runs the
			// file again instead of reusing the cached module.
			methodDefinition
					.append("//" + count + ". Test step - " + testStepName
							+ "\n")
					.append("\tvar "
							+ storyName
							+ "Obj = require('"
							+ "./" + storyName + ".js');\n")
					.append("\tdelete require.cache[require.resolve('./"
							+ storyName + ".js')];\n").toString();

			count++;

		}

		catch (Exception e) {
			e.printStackTrace();
			log.error("Exception occured while constructing keyword phrase: run story $storyName "
					+ e.getMessage());
		}

		updateContext();
	}

	/**
	 * "$unimplemented" matches any step text; priority -1 makes every more specific pattern win
	 * first, so this only catches phrases no other step handles.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented) {
		getContext();

		if (mode.equals("TAF-MODE")) {

		} else if (mode.equals("GENERIC-MODE")) {
			try {

				testStepName = unimplemented;
				testStepDesc = unimplemented;

				methodDefinition.append("//" + count + ". Test step - "
						+ testStepName + "\n");
				methodDefinition
						.append(" \t\tit('" + unimplemented
								+ "', function() { \n");
				// The generated test fails at run time, so an unknown step cannot pass silently.
				methodDefinition
						.append(" \t\tthrow new Error('This test step has not implemented');\n");
				methodDefinition.append("   });\n");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());

			}

		}
		updateContext();

	}
}
