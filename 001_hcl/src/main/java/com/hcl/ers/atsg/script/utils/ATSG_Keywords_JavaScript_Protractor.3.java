package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each step method turns one JBehave step phrase into Protractor spec text appended to
 * methodDefinition; nothing here drives a browser directly. The same phrase is bound to Given,
 * When and Then, so it can appear in any position in a story.
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_JavaScript_Protractor.class);

	/**
	 * This method sets the checkbox at the given location checked
	 * 
	 * @param Location
	 *            the location of the checkbox element
	 */
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public void selectCheckBox(String Location) {

		// mode, count and methodDefinition are read only after getContext(), and every path ends
		// in updateContext(). Keep that pair around the whole body, including the branches that
		// append nothing.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "set checked checkbox " + Location;
				testStepDesc = "set checked checkbox " + Location;

				// The TAF form writes the step bookkeeping assignments ahead of the it() block. At
				// run time "+setcheckbx_count" is appended to testStepName, so repeated checkbox
				// steps get distinct names. This branch does not advance count.
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("   testStepName=\"Set checked checkbox  " + Location + "\" +setcheckbx_count;\n ")
						.append("\ttestStepDesc=\"Set checked checkbox  " + Location + "\";\n")
						.append("   testStepInput=id;")
						.append("   testStepExpectedOutput=\"Set checked checkbox " + Location + " performed \";\t\n")
						.append("   executionRemarks=\"Set checked checkbox " + Location + "\";   \n")
						.append("   failureReason=\" \";                     ")
						.append("   testStepScreenShotLabel=\"Set checked checkbox " + Location + "\";  \n ")
						.append("   setcheckbx_count=setcheckbx_count+1;  \n ")
						.append("\ttestStepStartTime = new Date(System.currentTimeMillis()); \n")
						.append("\t    it('set checked checkbox [Element_Id] ', function() { \n")
						.append("\t\tLocation=\"" + Location + "\"" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.click();\n").append("   });\n");

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: set checked checkbox $Location "
						+ e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "set checked checkbox " + Location;
				testStepDesc = "set checked checkbox " + Location;

				// The header comment numbers the step with the current count, so a count of 3
				// gives "//3. Test step - set checked checkbox ...". The it() title keeps the
				// fixed placeholder, so the actual location shows only in that comment and in the
				// Location literal.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("\t    it('set checked checkbox [Element_Id] ', function() { \n")
						.append("\t\tLocation=\"" + Location + "\"" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.click();\n").append("   });\n");

				// count advances only once the whole block has been appended; an exception above
				// skips this, and the next step reuses the number.
				count++;

			} catch (Exception e) {
				// A failure while building is logged and swallowed. Text appended before the
				// failure stays in methodDefinition, and the step is not rethrown to JBehave.
				log.error("Exception occured while constructing keyword phrase: set checked checkbox $Location "
						+ e.getMessage());
			}
		}
		// This runs after either branch and after a caught failure, so a mode that matches neither
		// branch still round-trips the context unchanged.
		updateContext();

	}

	/**
	 * This method traverse back on the browser
	 */
	@Given("go back")
	@When("go back")
	@Then("go back")
	public void navigateBack() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			try {

				// The generated block wraps it() in a JavaScript try/catch and reports through
				// taf.assertStep on both paths. goback_count is bumped so each back step gets its
				// own name.
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("   testStepName=\"Go back  \"+goback_count;                  ")
						.append("	testStepDesc=\"Go back  \"; ").append("   testStepInput=null;")
						.append("   testStepExpectedOutput=\"Go back performed\";                   ")
						.append("   executionRemarks=\"Go back\";                   ")
						.append("   failureReason=\" \";                     ")
						.append("   testStepScreenShotLabel=\"Go back \";                     ")
						.append("   goback_count=goback_count+1;                   ")
						.append("	testStepStartTime = new Date(System.currentTimeMillis());").append(" 	try { \n")
						.append("	it('go back', function() { \n").append("	browser.navigate().back(); \n ")
						.append("     	taf.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, taf.currentmilliseconds(), executionRemarks, failureReason, testStepScreenShotLabel); \n")
						.append(" 	});\n").append("   } catch (exception) { \n")
						.append("     	taf.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, taf.currentmilliseconds(), executionRemarks, failureReason, testStepScreenShotLabel); \n")
						.append(" 	}\n");

				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: go back " + e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "go back";
				testStepDesc = "go back";

				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append(" \n")
						.append("	it('go back', function() { \n").append("browser.navigate().back(); \n ")
						.append(" });\n");

				methodDefinition.toString();
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: go back " + e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * This method navigate forwards on the browser
	 */
	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public void navigateforward() {

		getContext();
		// Only GENERIC-MODE emits code for this step. TAF-MODE, like any unrecognised mode,
		// appends nothing and leaves count unchanged.
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "go forward";
					testStepDesc = "go forward";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append(" \n")
							.append("	it('go forward', function() { \n").append("browser.navigate().forward(); \n ")
							.append(" });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: go forward " + e.getMessage());
				}
			}

		}

		updateContext();

	}

	/**
	 * This method closes the current browser session
	 */
	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void closebrowser() {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "close browser";
					testStepDesc = "close browser";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append(" \n")
							.append("	it('close browser', function() { \n").append("browser.close(); \n ")
							.append(" });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: close browser " + e.getMessage());
				}
			}

		}

		updateContext();

	}

	/**
	 * This method refreshes the current page
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public void refreshPage() {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "refresh current page";
					testStepDesc = "refresh current page";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append(" \n")
							.append("	it('refresh current page', function() { \n")
							.append("   browser.driver.navigate().refresh(); \n ").append(" });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: refresh current page "
							+ e.getMessage());
				}
			}

		}

		updateContext();

	}

	/**
	 * This method accepts the current alert
	 */
	@Given("accept alert")
	@When("accept alert")
	@Then("accept alert")
	public void acceptAlert() {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "accept alert";
					testStepDesc = "accept alert";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append(" \n")
							.append("	it('accept alert', function() { \n")
							.append("		browser.switchTo().alert().accept(); \n ").append(" });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: accept alert " + e.getMessage());
				}
			}

		}

		updateContext();

	}

	/**
	 * This method compares alert value with provided string
	 * 
	 * @param text
	 *            - the text to be compared with
	 */
	@Given("verify value of alert contains $text")
	@When("verify value of alert contains $text")
	@Then("verify value of alert contains $text")
	public void alertcomparisioncontians(String text) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify value of alert contains " + text;
					testStepDesc = "verify value of alert contains " + text;

					// The argument is a test-data key, placed in single quotes and resolved by
					// testDataManager.getData when the spec runs, not matched as literal text.
					// expect() is handed the promise from getText(), which Protractor's expect
					// resolves before toContain compares.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	it('verify value of alert contains [Text]', function() { \n")
							.append("\t\tvalue=testDataManager.getData('" + text + "')" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tbrowser.switchTo().alert().then (function(alertMsg){\n")
							.append("\t\texpect(alertMsg.getText()).toContain(value);\n").append("   });\n")
							.append("   });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify value of alert contains $text "
							+ e.getMessage());
				}
			}

		}

		updateContext();

	}

	/**
	 * This method compares alert value with provided string at position 0
	 * 
	 * @param text
	 *            - the text to be compared with
	 */
	@Given("verify value of alert starts with $text")
	@When("verify value of alert starts with $text")
	@Then("verify value of alert starts with $text")
	public void alertComparisionStartsWith(String text) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify value of alert starts with " + text;
					testStepDesc = "verify value of alert starts with " + text;

					// startsWith needs the resolved string, so the alert text is unwrapped with
					// then() first. That adds one nesting level, which is why three closing "});"
					// lines follow.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	it('verify value of alert starts with [Text]', function() { \n")
							.append("\t\tvalue=testDataManager.getData('" + text + "')" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tbrowser.switchTo().alert().then (function(alertMsg){\n")
							.append("\t\talertMsg.getText().then(function (alertText) {\n")
							.append("       expect(alertText.startsWith(value)).toBe(true);\n")
							.append("   });\n").append("   });\n").append("   });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify value of alert starts with $text "
									+ e.getMessage());
				}
			}
		}

		updateContext();

	}

	/**
	 * This method compares alert value with provided string at last position
	 * 
	 * @param text
	 *            - the text to be compared with
	 */
	@Given("verify value of alert ends with $text")
	@When("verify value of alert ends with $text")
	@Then("verify value of alert ends with $text")
	public void alertComparisionEndsWith(String text) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify value of alert ends with " + text;
					testStepDesc = "verify value of alert ends with " + text;

					// This mirrors the starts-with step, with endsWith on the resolved alert text
					// and the same three closing lines.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	it('verify value of alert ends with [Text]', function() { \n")
							.append("\t\tvalue=testDataManager.getData('" + text + "')" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tbrowser.switchTo().alert().then (function(alertMsg){\n")
							.append("\t\talertMsg.getText().then(function (alertText) {\n")
							.append("       expect(alertText.endsWith(value)).toBe(true);\n")
							.append("   });\n").append("   });\n").append("   });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify value of alert ends with $text "
									+ e.getMessage());
				}
			}
		}

		updateContext();

	}

	/**
	 * This method verifies whether the url is the one of the web page under test
	 * 
	 * @param url
	 *            the url of the web page to be compared with
	 */
	@Given("verify url $url of the web page")
	@When("verify url $url of the web page")
	@Then("verify url $url of the web page")
	public void verifyURL(String url) {

		getContext();
		// GENERIC-MODE is tested first and the TAF branch is empty, so only GENERIC-MODE emits
		// code for this step.
		if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = " verify url " + url + " of the web page ";
				testStepDesc = " verify url " + url + " of the web page ";

				// testStepName here starts and ends with a space, and both spaces appear in the
				// header comment.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("	it('verify url [urlName] of the web page', function() { \n")
						.append("	url=testDataManager.getData('" + url + "')" + ";\n")
						.append("   expect(browser.getCurrentUrl()).toEqual(url);\n").append("   });\n");

				methodDefinition.toString();
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify url $url of the web page "
						+ e.getMessage());
			}
		} else if (mode.equals("TAF-MODE")) {

		}
		updateContext();

	}
	
	/**
	 * This method is used to make the web driver wait for given amount of time
	 * 
	 * @param time
	 *            the time value to wait in seconds
	 */
	@Given("wait for $time seconds")
	@When("wait for $time seconds")
	@Then("wait for $time seconds")
	public void Wait(String time) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "wait for " + time + " seconds";
					testStepDesc = "wait for " + time + " seconds";

					// getData yields a value in seconds and sleep takes milliseconds. JavaScript
					// multiplication coerces a numeric string, so "5" gives a 5000 ms sleep.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	    it('wait for [time] seconds', function() { \n")
							.append("	    time=testDataManager.getData('" + time + "')" + ";\n")
							.append("        browser.driver.sleep(time*1000);\n").append("   });\n");

					count++;

				} catch (Exception ex) {
					log.error("Exception occured while constructing keyword phrase: wait for $time seconds "
							+ ex.getMessage());
				}
			}
		}

		updateContext();

	}

	/**
	 * This method verifies if the web element is displayed or not
	 * 
	 * @param element
	 *            the location of the web element to be located
	 */
	@Given("verify element $element is displayed")
	@When("verify element $element is displayed")
	@Then("verify element $element is displayed")
	public void isdisplayed(String element) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify element " + element + " is displayed";
					testStepDesc = "verify element " + element + " is displayed";

					// The generated code first assigns the repository key to element, then
					// declares var element for the found element. Because var is hoisted, both
					// name one local, and getElementId reads the key before it is overwritten.
					// Keep the lookup ahead of the reassignment.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	    it('verify element [Element_Id] is displayed', function() { \n")
							.append("\t\telement=\"" + element + "\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\texpect(element.isDisplayed()).toBe(true);\n").append("   });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify element $element is displayed "
									+ e.getMessage());
				}
			}
		}

		updateContext();

	}

	/**
	 * This method verifies if the web element state is enabled or not
	 * 
	 * @param element
	 *            the location of the web element to be located
	 */
	@Given("verify element $element is enabled")
	@When("verify element $element is enabled")
	@Then("verify element $element is enabled")
	public void isEnabled(String element) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify element " + element + " is enabled";
					testStepDesc = "verify element " + element + " is enabled";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	    it('verify element [Element_Id] is enabled', function() { \n")
							.append("\t\telement=\"" + element + "\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\texpect(element.isEnabled()).toBe(true);\n").append("   });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify element $element is enabled "
									+ e.getMessage());
				}
			}
		}

		updateContext();

	}

	/**
	 * This method verifies if the web element state is selected or not
	 * 
	 * @param element
	 *            the location of the web element to be located
	 */
	@Given("verify element $element is selected")
	@When("verify element $element is selected")
	@Then("verify element $element is selected")
	public void isSelected(String element) {

		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify element " + element + " is selected";
					testStepDesc = "verify element " + element + " is selected";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
							.append("	    it('verify element [Element_Id] is selected', function() { \n")
							.append("\t\telement=\"" + element + "\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\texpect(element.isSelected()).toBe(true);\n").append("   });\n");

					methodDefinition.toString();
					count++;

				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify element $element is selected "
									+ e.getMessage());
				}
			}
		}

		updateContext();

	}

	/**
	 * This method zooms in the web page
	 * 
	 * @param num
	 *            the percentage of zoom to be done
	 */
	@Given("zoom in web page with zoom $num percentage")
	@When("zoom in web page with zoom $num percentage")
	@Then("zoom in web page with zoom $num percentage")
	public void zoomIn(String num) {

		getContext();
		if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = " zoom in web page with zoom " + num + " percentage";
				testStepDesc = " zoom in web page with zoom " + num + " percentage";

				// The looked-up value is spliced into the executed script, so 150 produces
				// document.body.style.zoom='150%'.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("	it('zoom in web page with zoom [Number] percentage', function() { \n")
						.append("	num=testDataManager.getData('" + num + "')" + ";\n")
						.append("   browser.executeScript(\"document.body.style.zoom='\"+num+\"%';\");\n")
						.append("   });\n");

				methodDefinition.toString();
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: zoom in web page with zoom $num percentage "
						+ e.getMessage());
			}
		} else if (mode.equals("TAF-MODE")) {

		}
		updateContext();

	}
}
