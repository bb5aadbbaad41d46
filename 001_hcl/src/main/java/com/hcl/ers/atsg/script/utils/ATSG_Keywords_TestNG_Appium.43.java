package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Keyword steps that read element texts and compare element counts. Each step
 * appends generated test code to the shared method definition.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);

	@Given("read text of elements in $id")
	@When("read text of elements in $id")
	@Then("read text of elements in $id")
	public void readTextOfElements(String id) {
		getContext();
		// Code is generated only in GENERIC-MODE; TAF-MODE and any other mode append nothing, but
		// the context is still written back below.
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "read text of elements in " + id;
					testStepDesc = "read text of elements in " + id;
					methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					// The braces give each generated step its own scope, so repeating this step in
					// one method does not redeclare size, elements or identity.
					methodDefinition.append(newLine + "{");
					methodDefinition.append(newLine + "\t\tint size=0;");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition.append(newLine + "\t\t\tList<MobileElement> elements = null; ");
					methodDefinition.append(newLine + "\t\t\ttry {");
					// The id goes verbatim into string literals of the generated code, so it must
					// be text that stays valid inside a Java string literal.
					methodDefinition.append(newLine + "\t\t\t\tIdentity identity = util.getIdentity(\"" + id + "\");");
					methodDefinition.append(newLine + "\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id + "\");");
					methodDefinition.append(newLine + "\t\t\t\telements =  util.findElements(identity.IdentifierType, identity.Identifier);");
					// Assert.fail throws, so the generated loop never runs with elements still
					// null.
					methodDefinition.append(newLine + "\t\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "   \t\t\tAssert.fail(\"I could not find element " + id + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + " \t\tString elementTexts = \"\";");
					methodDefinition.append(newLine + "\t\t\tfor(MobileElement e : elements)");
					methodDefinition.append(newLine + "\t\t\t{");
					// Each text is followed by a semicolon, so texts "A" and "B" log as "A;B;"; no
					// elements log an empty string.
					methodDefinition.append(newLine + " \t\t\telementTexts = elementTexts + e.getText() + " + "\";\""+";");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + "\t\t\tReporter.log(\"Following elements are available in " + id + " : \""+"+ elementTexts);");
					methodDefinition.append(newLine + "\t\t}");
					// Assert.fail throws AssertionError, which is not an Exception, so earlier
					// failure messages pass through this catch unchanged.
					methodDefinition.append(newLine + "\t\tcatch(Exception e) {");
					methodDefinition.append(newLine + "   \t\tAssert.fail(\"Could not read elements in " + id + " due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\t\t");
					// count numbers the step comments and advances only when the whole block was
					// appended without an exception.
					count = count + 1;
				} catch (Exception e) {
					// Generation errors are logged, not rethrown, so the story run goes on.
					log.error("Exception occured while constructing keyword phrase:read text of elements in $id "
							+ e.getMessage());
				}
			}
		}
		// Runs on every path, including skipped modes and failed generation.
		updateContext();
	}
	@Given("verify whether size of $id1 is equal to size of $id2")
	@When("verify whether size of $id1 is equal to size of $id2")
	@Then("verify whether size of $id1 is equal to size of $id2")
	public void verifySizeOfElements(String id1,String id2) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify whether size of " + id1 + " is equal to " + id2;
					testStepDesc = "verify whether size of " + id1 + " is equal to " + id2;
					methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "{");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition.append(newLine + "\t\t\tList<MobileElement> elements1 = null; ");
					methodDefinition.append(newLine + "\t\t\ttry {");
					methodDefinition.append(newLine + "\t\t\t\tIdentity identity = util.getIdentity(\"" + id1 + "\");");
					methodDefinition.append(newLine + "\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id1 + "\");");
					methodDefinition.append(newLine + "\t\t\t\telements1 =  util.findElements(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "\t\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "   \t\t\tAssert.fail(\"I could not find element " + id1 + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + "\t\t\tList<MobileElement> elements2 = null; ");
					methodDefinition.append(newLine + "\t\t\ttry {");
					methodDefinition.append(newLine + "\t\t\t\tIdentity identity = util.getIdentity(\"" + id2 + "\");");
					methodDefinition.append(newLine + "\t\t\t\tAssert.assertNotNull(identity,\"Could not resolve: " + id2 + "\");");
					methodDefinition.append(newLine + "\t\t\t\telements2 =  util.findElements(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "\t\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "   \t\t\tAssert.fail(\"I could not find element " + id2 + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					// Only the counts are compared, not the texts; two empty lists count as equal,
					// since 0 == 0.
					methodDefinition.append(newLine + "\t\t\tif(elements1.size() == elements2.size()) {");
					methodDefinition.append(newLine + "\t\t\t\tReporter.log(\"verification of whether size of " + id1 + " is equal to size of " + id2 + " succeeded " + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					methodDefinition.append(newLine + "     \telse");
					methodDefinition.append(newLine + "\t\t\t{");
					methodDefinition.append(newLine + "\t\t\t\tAssert.fail(\"verification of whether size of " + id1 + " is equal to " + id2 + " failed " + "\");");
					methodDefinition.append(newLine + "\t\t\t}");
					
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "\t\tcatch(Exception e) {");
					methodDefinition.append(newLine + "   \t\tAssert.fail(\"Could not verify whether size of " + id1 + " is equal to size of " + id2 + " failed due to exception: \" + e.getMessage());");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "\t\t\t");
					count = count + 1;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:verify whether size of $id1 is equal to size of $id2 " + e.getMessage());
				}
			}
		}
		updateContext();
	}
}
