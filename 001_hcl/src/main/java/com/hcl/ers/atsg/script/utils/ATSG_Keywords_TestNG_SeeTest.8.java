package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step class whose steps perform no browser action: each matched phrase appends generated
 * Java source to methodDefinition, one numbered step at a time.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_SeeTest.class);

	/**
	 * Selects which receiver the generated calls use; it is compared with equals(), so it must be
	 * non-null when a step runs.
	 */
	public String mode = null;

	String testStepName;
	String testStepDesc = null;
	/**
	 * Number written into each generated step comment, raised by one only when a step is actually
	 * emitted, so the first emitted step here is numbered 0.
	 */
	int count = 0;

	/**
	 * The same phrase is registered under Given, When and Then so the step matches whichever
	 * keyword the story line starts with.
	 */
	@Given("scroll to bottom of the page")
	@When("scroll to bottom of the page")
	@Then("scroll to bottom of the page")
	public void ScrollToBottom() {

		// getContext() must run first, because mode is only read after it, and mode starts as null
		// here, so if it is still null the equals check throws NullPointerException.
		getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" emit code; any other mode appends nothing and leaves
		// count unchanged, but updateContext() still runs.
		if (mode.equals("TAF-MODE")) {

			testStepName = "Scroll to bottom of the page ";
			testStepDesc = "Scroll to bottom of the page ";

			// Writes a comment line such as "//0. Test step - Scroll to bottom of the page " ahead
			// of the call, using the count value from before this step's increment.
			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			// Appends a line of spaces only, which sets the generated call apart from its
			// neighbours and carries no code.
			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "ScrollToBottom();");

			methodDefinition
					.append(newLine
							+ "                                             ");

			// The increment comes after the call is appended, so the comment and the call of one
			// step share a number.
			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			// Only the GENERIC-MODE branch catches exceptions; it logs them and still reaches
			// updateContext(), while an exception in the TAF-MODE branch propagates and skips
			// updateContext().
			try {

				testStepName = "Scroll to bottom of the page ";
				testStepDesc = "Scroll to bottom of the page ";

				methodDefinition
						.append(newLine + "\t//" + count + ". Test step - "
								+ testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "ScrollToBottom();");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				// The message quotes the step phrase itself, with its $ placeholders, rather than
				// the argument values, so the failing step is identified by its phrase.
				log.error("\tException occured while constructing keyword phrase: scroll to bottom of the page    "
						+ e.getMessage());

			}
		}

		// Runs after every branch, including the no-op branch, so the state read by getContext()
		// is written back on every call.
		updateContext();
	}

	/**
	 * JBehave binds $id, $xoffset and $yoffset to the parameters in the order they appear in the
	 * phrase, so the phrase and the parameter list must keep the same order.
	 */
	@Given("drag and drop $id by $xoffset $yoffset")
	@When("drag and drop $id by $xoffset $yoffset")
	@Then("drag and drop $id by $xoffset $yoffset")
	public void DragandDropbyOffset(String id, String xoffset, String yoffset) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Drag and drop " + id + " by " + xoffset + " "
					+ yoffset;
			testStepDesc = "Drag and drop " + id + " by " + xoffset + " "
					+ yoffset;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			// Each argument is placed between double quotes exactly as received, so values must
			// not contain a double quote or backslash; with id "btn", xoffset "10" and yoffset
			// "20" this appends tafscriptReference.DragandDropbyOffset("btn" ,"10" ,"20");
			methodDefinition.append(newLine + "tafscriptReference."
					+ "DragandDropbyOffset(" + "\"" + id + "\"" + " ," + "\""
					+ xoffset + "\"" + " ," + "\"" + yoffset + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Drag and drop " + id + " by " + xoffset + " "
						+ yoffset;
				testStepDesc = "Drag and drop " + id + " by " + xoffset + " "
						+ yoffset;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				// Same call text as the TAF-MODE branch; only the receiver differs,
				// scriptReference instead of tafscriptReference.
				methodDefinition.append(newLine + "scriptReference."
						+ "DragandDropbyOffset(" + "\"" + id + "\"" + " ,"
						+ "\"" + xoffset + "\"" + " ," + "\"" + yoffset + "\""
						+ ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: drag and drop $id by $xoffset $yoffset "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("drag and drop $sourceid to $targetid")
	@When("drag and drop $sourceid to $targetid")
	@Then("drag and drop $sourceid to $targetid")
	public void DragandDropElementtotarget(String sourceid, String targetid) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Drag and drop " + sourceid + " to " + targetid;
			testStepDesc = "Drag and drop " + sourceid + " to " + targetid;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			// Arguments here are separated by " , ", so sourceid "a" and targetid "b" give
			// tafscriptReference.DragandDropElementtotarget("a" , "b");
			methodDefinition.append(newLine + "tafscriptReference."
					+ "DragandDropElementtotarget(" + "\"" + sourceid + "\""
					+ " , " + "\"" + targetid + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Drag and drop " + sourceid + " to " + targetid;
				testStepDesc = "Drag and drop " + sourceid + " to " + targetid;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "DragandDropElementtotarget(" + "\"" + sourceid
						+ "\"" + " , " + "\"" + targetid + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: drag and drop $sourceid to $targetid "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public void VerifyBackgroundColor(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify background color of " + id + " is " + value;
			testStepDesc = "Verify background color of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			// Arguments here are separated by a bare comma, so id "hdr" and value "red" give
			// tafscriptReference.VerifyBackgroundColor("hdr","red");
			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyBackgroundColor(" + "\"" + id + "\"" + "," + "\""
					+ value + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify background color of " + id + " is "
						+ value;
				testStepDesc = "Verify background color of " + id + " is "
						+ value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyBackgroundColor(" + "\"" + id + "\"" + ","
						+ "\"" + value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify background color of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("verify font color of $id is $value")
	@When("verify font color of $id is $value")
	@Then("verify font color of $id is $value")
	public void VerifyFontColour(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify font color of " + id + " is " + value;
			testStepDesc = "Verify font color of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyFontColour(" + "\"" + id + "\"" + "," + "\""
					+ value + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify font color of " + id + " is " + value;
				testStepDesc = "Verify font color of " + id + " is " + value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyFontColour(" + "\"" + id + "\"" + ","
						+ "\"" + value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify font color of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("verify font size of $id is $value")
	@When("verify font size of $id is $value")
	@Then("verify font size of $id is $value")
	public void VerifyFontSize(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify font size of " + id + " is " + value;
			testStepDesc = "Verify font size of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyFontSize(" + "\"" + id + "\"" + "," + "\""
					+ value + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify font size of " + id + " is " + value;
				testStepDesc = "Verify font size of " + id + " is " + value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyFontSize(" + "\"" + id + "\"" + "," + "\""
						+ value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify font size of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("verify font type of $id is $value")
	@When("verify font type of $id is $value")
	@Then("verify font type of $id is $value")
	public void VerifyFontType(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify font type of " + id + " is " + value;
			testStepDesc = "Verify font type of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyFontType(" + "\"" + id + "\"" + "," + "\"" + value
					+ "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify font type of " + id + " is " + value;
				testStepDesc = "Verify font type of " + id + " is " + value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyFontType(" + "\"" + id + "\"" + "," + "\""
						+ value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify font type of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("scroll to top of the page")
	@When("scroll to top of the page")
	@Then("scroll to top of the page")
	public void ScrollToTopPage() {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Scroll to top of the page ";
			testStepDesc = "Scroll to top of the page ";

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "ScrollToTopPage();");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Scroll to top of the page ";
				testStepDesc = "Scroll to top of the page ";

				methodDefinition
						.append(newLine + "\t//" + count + ". Test step - "
								+ testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "ScrollToTopPage();");
				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: scroll to top of the page "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	@Given("scroll by coordinates $xvalue and $yvalue")
	@When("scroll by coordinates $xvalue and $yvalue")
	@Then("scroll by coordinates $xvalue and $yvalue")
	public void ScrollByCoordinate(String xvalue, String yvalue) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Scroll by coordinates " + xvalue + " and " + yvalue;
			testStepDesc = "Scroll by coordinates " + xvalue + " and " + yvalue;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			// Coordinates stay strings in the generated call, for example xvalue "0" and yvalue
			// "500" give tafscriptReference.ScrollByCoordinate("0" , "500");
			methodDefinition.append(newLine + "tafscriptReference."
					+ "ScrollByCoordinate(" + "\"" + xvalue + "\"" + " , "
					+ "\"" + yvalue + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Scroll by coordinates " + xvalue + " and "
						+ yvalue;
				testStepDesc = "Scroll by coordinates " + xvalue + " and "
						+ yvalue;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "ScrollByCoordinate(" + "\"" + xvalue + "\"" + " , "
						+ "\"" + yvalue + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: scroll by coordinates $xvalue and $yvalue "
								+ e.getMessage());

			}
		}

		updateContext();
	}

}
