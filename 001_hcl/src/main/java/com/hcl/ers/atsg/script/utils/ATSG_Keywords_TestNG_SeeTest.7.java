package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Step keywords that record generated test-script lines for SeeTest-style actions such as
 * clearing app data, managing cookies, checking boxes and buttons, scrolling, and browser control.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword {
	/**
	 * One logger is shared by every instance; it is written to only from the GENERIC-MODE
	 * branches.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_SeeTest.class);

	/**
	 * Starts null and is only read after getContext(), so the equals checks below depend on
	 * getContext() having set it. A value other than "TAF-MODE" or "GENERIC-MODE" makes every
	 * keyword a no-op.
	 */
	public String mode = null;
	String testStepName;
	/**
	 * Step number written into each generated comment. It starts at 0, so the first recorded step
	 * reads "//0. Test step - ...". It rises by one only after a step's lines are fully appended.
	 */
	int count = 0;
	String testStepDesc = null;

	/**
	 * The same phrase is bound to Given, When and Then, so a step matches whichever keyword the
	 * story uses.
	 */
	@Given("clear data of application $value")
	@When("clear data of application $value")
	@Then("clear data of application $value")
	public void ClearData(String value) {

		// Refreshes the shared state, including mode, before anything is appended. Every method
		// here repeats this getContext, branch, updateContext order.
		getContext();
		// Both branches emit the same four lines. Only the receiver differs: tafscriptReference
		// here, scriptReference in GENERIC-MODE. For value "com.demo" and count 2 the output is
		// "//2. Test step - Clear data of application com.demo", a padding line,
		// tafscriptReference.ClearData("com.demo"); and another padding line.
		if (mode.equals("TAF-MODE")) {
			testStepName = "Clear data of application " + value;
			testStepDesc = "Clear data of application " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// The value is copied between double quotes as is, so it must not contain a quote or
			// backslash, or the generated Java will not compile.
			methodDefinition
					.append(newLine + "tafscriptReference.ClearData("
							+ "\"" + value + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			// An exception part way through leaves the lines already appended in methodDefinition,
			// skips the count increment, and is only logged.
			try {
				testStepName = "Clear data of application " + value;
				testStepDesc = "Clear data of application " + value;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.ClearData("
						+ "\"" + value +"\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				// The message keeps the literal "$value" placeholder, not the actual argument.
				log.error("\tException occured while constructing keyword phrase: clear data of application $value "
						+ e.getMessage());
			}
		}
		// Runs on every path, including when mode matched neither value and nothing was appended.
		updateContext();

	}

	@Given("delete cookies")
	@When("delete cookies")
	@Then("delete cookies")
	public void DeleteCookies() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			// The trailing space carries into the generated comment line.
			testStepName = "Delete cookies ";
			testStepDesc = "Delete cookies ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// The generated call takes no arguments, so every cookie is targeted rather than a
			// named one.
			methodDefinition
					.append(newLine + "tafscriptReference.DeleteCookies()"
							+ ";");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Delete cookies ";
				testStepDesc = "Delete cookies ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.DeleteCookies()"
						+ ";");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: delete cookies "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("add cookie $name $value")
	@When("add cookie $name $value")
	@Then("add cookie $name $value")
	public void AddCookie(String name, String value) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Add cookie " + name + " " + value;
			testStepDesc = "Add cookie " + name + " " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// Name and value become two separate string literals joined by " , ". For name "sid"
			// and value "42" this gives AddCookie("sid" , "42");.
			methodDefinition
					.append(newLine + "tafscriptReference.AddCookie("
							+ "\"" + name + "\"" + " , " + "\"" + value + "\""
							+ ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Add cookie " + name + " " + value;
				testStepDesc = "Add cookie " + name + " " + value;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.AddCookie("
						+ "\"" + name + "\"" + " , " + "\"" + value + "\""
						+ ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: add cookie $name $value "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("delete cookie $name")
	@When("delete cookie $name")
	@Then("delete cookie $name")
	public void DeleteCookie(String name) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Delete cookie " + name;
			testStepDesc = "Delete cookie " + name;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference.DeleteCookie("
					+ "\"" + name + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Delete cookie " + name;
				testStepDesc = "Delete cookie " + name;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.DeleteCookie("
						+ "\"" + name + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: delete cookie $name "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("set checked checkbox $id")
	@When("set checked checkbox $id")
	@Then("set checked checkbox $id")
	public void SetCheckedCheckBox(String id) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Set checked checkbox " + id;
			testStepDesc = "Set checked checkbox " + id;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.SetCheckedCheckBox("
							+ "\"" + id + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Set checked checkbox " + id;
				testStepDesc = "Set checked checkbox " + id;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.SetCheckedCheckBox("
						+ "\"" + id + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: set checked checkbox $id "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * The story calls the count $no, but JBehave passes it to the third parameter, scrollno.
	 */
	@Given("scroll to element $id towards direction $dir within $no of swipes")
	@When("scroll to element $id towards direction $dir within $no of swipes")
	@Then("scroll to element $id towards direction $dir within $no of swipes")
	public void ScrollToElement(String id, String dir ,  String scrollno) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Scroll to element " + id + " towards direction " + dir + " within " + scrollno +" of swipes";
			testStepDesc = "Scroll to element " + id + " towards direction " + dir + " within " + scrollno +" of swipes";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// All three arguments are emitted as string literals. For id "btn", dir "down" and
			// scrollno "5" the line is ScrollToElement("btn","down" ,  "5");, so the generated
			// call receives the swipe count as text.
			methodDefinition
					.append(newLine + "tafscriptReference.ScrollToElement("
							+ "\"" + id + "\"" +","+ "\""+ dir + "\"" + " ,  "+ "\"" + scrollno + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// The GENERIC-MODE strings must read the same as the TAF-MODE ones so both modes
				// number and label steps identically.
				testStepName = "Scroll to element " + id +" towards direction "+ dir + " within " + scrollno +" of swipes";
				testStepDesc = "Scroll to element "  + id +" towards direction "+ dir + " within " + scrollno +" of swipes";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.ScrollToElement("
						+ "\"" + id + "\"" +","+ "\""+ dir + "\"" + " ,  "+ "\"" + scrollno + "\""+ ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: scroll to element $id towards direction $dir within $no of swipes "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("set checked radiobutton $id")
	@When("set checked radiobutton $id")
	@Then("set checked radiobutton $id")
	public void SetCheckedRadioButton(String id) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			// The recorded step name reads "Check radio button" rather than repeating the keyword
			// phrase.
			testStepName = "Check radio button " + id;
			testStepDesc = "Check radio button " + id;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine
					+ "tafscriptReference.SetCheckedRadioButton(" + "\""
					+ id + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Check radio button " + id;
				testStepDesc = "Check radio button " + id;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine
						+ "scriptReference.SetCheckedRadioButton(" + "\""
						+ id + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: set checked radiobutton $id "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void CloseBrowser() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Close browser ";
			testStepDesc = "Close browser ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// Shares the trailing-space step name convention with the other argument-free
			// keywords.
			methodDefinition.append(newLine
					+ "tafscriptReference.CloseBrowser();");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Close browser ";
				testStepDesc = "Close browser ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine
						+ "scriptReference.CloseBrowser();");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: close browser "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("context click on $id")
	@When("context click on $id")
	@Then("context click on $id")
	public void Contextclick(String id) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Context click on " + id;
			testStepDesc = "Context click on " + id;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.Contextclick("
							+ "\"" + id + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Context click on " + id;
				testStepDesc = "Context click on " + id;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.Contextclick("
						+ "\"" + id + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: context click on $id "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("change current screen orientation to landscape mode")
	@When("change current screen orientation to landscape mode")
	@Then("change current screen orientation to landscape mode")
	public void RotateScreen() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			// The keyword names landscape, but the emitted RotateScreen() call passes no
			// orientation.
			testStepName = "Change current screen orientation to landscape mode ";
			testStepDesc = "Change current screen orientation to landscape mode ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine
					+ "tafscriptReference.RotateScreen();");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Change current screen orientation to landscape mode ";
				testStepDesc = "Change current screen orientation to landscape mode ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine
						+ "scriptReference.RotateScreen();");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: change current screen orientation to landscape mode  "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	@Given("quit browser")
	@When("quit browser")
	@Then("quit browser")
	public void quitBrowser() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Quit browser ";
			testStepDesc = "Quit browser ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			// This is the only emitted method here that starts with a lower-case letter. The
			// generated call must match that spelling exactly.
			methodDefinition
					.append(newLine + "tafscriptReference.quitBrowser();");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Quit browser ";
				testStepDesc = "Quit browser ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition
						.append(newLine + "scriptReference.quitBrowser();");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: quit browser  "
						+ e.getMessage());
			}
		}
		updateContext();

	}
}
