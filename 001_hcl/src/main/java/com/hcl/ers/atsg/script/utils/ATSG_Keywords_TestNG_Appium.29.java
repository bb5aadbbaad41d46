package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step keywords for JBehave. In GENERIC-MODE each step appends Java source for a TestNG/Appium
 * test to methodDefinition. TAF-MODE appends nothing.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
@Given(value="select element $Location")
	@When(value="select element $Location")
	@Then(value="select element $Location")
	public void selectElement(String Location) {
		// getContext runs before mode and the builder fields are read. updateContext at the end
		// runs on every path, including TAF-MODE and after a caught exception.
		getContext();
		if (mode.equals("TAF-MODE")) {

		} else if (mode.equals("GENERIC-MODE")) {
    try {
			  testStepName = new StringBuilder().append("select element").append(" ").append(Location).toString();
			testStepDesc = new StringBuilder().append("select element").append(" ").append(Location).toString();

			methodDefinition.append(new StringBuilder().append(newLine).append("//")
					.append(count).append(". Test step - ").append(testStepName).toString());
			methodDefinition
					.append(new StringBuilder().append(newLine).append("                     ").toString());
			methodDefinition
					.append(new StringBuilder().append(newLine).append("try{").toString());
 methodDefinition
					.append(new StringBuilder().append(newLine).append("\t\tMobileElement Element;\t").toString());
methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\ttry{").toString());
// Location is written verbatim inside string literals of the generated code. A double quote or
// backslash in it changes the generated source.
methodDefinition
			.append(new StringBuilder().append(newLine).append("   \tElement = util.processIntData(\"")
							.append(Location)
							.append("\");")
							.toString());
			methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tIdentity identity = util.getIdentity(\"")
							.append(Location)
							.append("\");")
							.toString());
			// The generated test fails with "Could not resolve: <Location>" before findElement
			// would read fields of a null identity.
			methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tAssert.assertNotNull(identity,\"Could not resolve: ")
					        .append(Location)					
							.append("\");")
							.toString());
			
			methodDefinition
							.append(new StringBuilder().append(newLine).append("\t\tElement =  findElement(identity.IdentifierType, identity.Identifier);").toString());
 	methodDefinition
				.append(new StringBuilder().append(newLine).append("\t\taction = new Actions(driver);").toString());
		methodDefinition
				.append(new StringBuilder().append(newLine).append("\t\taction = action.moveToElement(Element).click();").toString());

			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\taction.build().perform();").toString());
		// The generated test pauses 2000 ms after the click before logging success.
		methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\tThread.sleep(2000);").toString());
			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\t}").toString());
			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\tReporter.log(\"I selected the element ").append(Location).append("\");").toString());
			methodDefinition
			        .append(new StringBuilder().append(newLine).append("\t\t}").toString());
			
			methodDefinition
					.append(new StringBuilder().append(newLine).append("\t\tcatch(NoSuchElementException e){").toString());
			methodDefinition.append(new StringBuilder().append(newLine)
					.append("     Assert.fail(\"I could not find element ").append(Location).append("\" + e.getMessage());").toString());
			methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
		
			methodDefinition
					.append(new StringBuilder().append(newLine).append("}").toString());
			
			methodDefinition
			.append(new StringBuilder().append(newLine).append("catch(Exception e) {").toString());
			methodDefinition.append(new StringBuilder().append(newLine)
					.append("     Assert.fail(\"I could not select list ").append(Location).append("\" + e.getMessage());").toString());
			methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
	    methodDefinition.append(new StringBuilder().append(newLine).append("\t\t\t\t").toString());
			// count goes up only after the whole step text is appended. If an exception is thrown
			// midway, the step number is reused, but any partly appended text stays in
			// methodDefinition.
			count++;
			 
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase:select list $id " + e.getMessage());
				}
		}
		updateContext();
	}
	
	
/**
 * priority=1 makes JBehave prefer this pattern over lower-priority patterns that also match the
 * same step text.
 */
@Given(value="click $element $n times",priority=1)
@When(value="click $element $n times",priority=1)
@Then(value="click $element $n times",priority=1)
public void clickNTimes(String element ,String n) {
	getContext();
	if (mode.equals("TAF-MODE")) {

	} else if (mode.equals("GENERIC-MODE")) {
		try {
		testStepName = new StringBuilder().append("click").append(" ").append(element).append(" ").append(n).append(" times").toString();
		testStepDesc = new StringBuilder().append("click").append(" ").append(element).append(" ").append(n).append(" times").toString();

		methodDefinition
		.append(new StringBuilder().append(newLine).append("//")
				.append(count).append(". Test step - ").append(testStepName)
				.toString());
		methodDefinition
				.append(new StringBuilder().append(newLine).append("                     ")
						.toString());
		// This block scopes newn and source_element to this step. Two click steps in one generated
		// method then do not redeclare the same local names.
		methodDefinition
				.append(new StringBuilder().append(newLine).append("{").toString());
		
		// Starting at 0 keeps newn definitely assigned. If resolution fails, or yields zero or a
		// negative count, the loop does not run.
		methodDefinition
		.append(new StringBuilder().append(newLine).append("  int newn=0; ").toString());
 methodDefinition
			.append(new StringBuilder().append(newLine).append("try{").toString());
	methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tMobileElement source_element=null;\t").toString());
methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\ttry{").toString());
// n is not parsed here. It is resolved by processIntData when the generated test runs, so any text
// is accepted at this stage.
methodDefinition
		.append(new StringBuilder().append(newLine)
						.append("   \tnewn = util.processIntData(\"")
						.append(n)
						.append("\");")
						.toString());

	methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\tIdentity identity = util.getIdentity(\"")
						.append(element)
						.append("\");").toString());
	methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\tAssert.assertNotNull(identity,\"Could not resolve: ")
		        .append(element)					
				.append("\");").toString());
	methodDefinition
					.append(new StringBuilder().append(newLine).append("\t\tsource_element =  util.findElement(identity.IdentifierType, identity.Identifier);").toString());

 	// The loop runs from 1 to newn with a 2000 ms pause after each click. For example, n resolving
 	// to 3 gives 3 clicks and about 6 seconds of waiting.
 	methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tfor(int i=1;i<=newn;i++) {").toString());
	methodDefinition
			.append(new StringBuilder().append(newLine).append("\t\tsource_element.click();").toString());

	methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\tThread.sleep(2000);").toString());
methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\t}").toString());
methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\tReporter.log(\"clicked on element ").append(element).append(" ").append(n).append("times").append("\");").toString());
methodDefinition
	        .append(new StringBuilder().append(newLine).append("\t\t}").toString());

methodDefinition
		.append(new StringBuilder().append(newLine).append("\t\tcatch(NoSuchElementException e){").toString());
methodDefinition.append(new StringBuilder().append(newLine)
		.append("     Assert.fail(\"I could not find on element ").append(element).append("   ").append(n).append(" times due to exception: \" + e.getMessage());").toString());
methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());

methodDefinition
		.append(new StringBuilder().append(newLine).append("}").toString());

methodDefinition
.append(new StringBuilder().append(newLine).append("catch(Exception e) {").toString());
methodDefinition.append(new StringBuilder().append(newLine)
		.append("     Assert.fail(\"I could not click on element ").append(element).append("   ").append(n).append(" times due to exception: \" + e.getMessage());").toString());
methodDefinition.append(new StringBuilder().append(newLine).append("}").toString());
methodDefinition.append(new StringBuilder().append(newLine).append("\t}").toString());
// A trailing indented line separates this step from the text of the next one.
methodDefinition.append(new StringBuilder().append(newLine).append("\t\t\t\t").toString());
count++;
 
	} catch (Exception e) {
		log.error("Exception occured while constructing keyword phrase:coordinate tap $x $y " + e.getMessage());
	}
}
updateContext();
}

}
