package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step keywords that generate Protractor script text, for the TAF and generic
 * modes.
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript {

	private static final Log log = LogFactory.getLog(ATSG_Keywords_JavaScript_Protractor.class);

	/**
	 * Appends a Protractor it block that double-clicks the element the object repository maps from
	 * the step argument. The same phrase is accepted as Given, When or Then.
	 */
	@Given("doubleclick $id")
	@When("doubleclick $id")
	@Then("doubleclick $id")
	public void doubleclick(String id) {
		// Called before mode, count or methodDefinition are read. updateContext at the end runs on
		// every path. If mode is neither TAF-MODE nor GENERIC-MODE, nothing is appended and count
		// is unchanged.
		getContext();

		// TAF-MODE writes the step bookkeeping variables and bumps doubleclick_count before the it
		// block. GENERIC-MODE writes only the numbered comment and the it block.
		if (mode.equals("TAF-MODE")) {

			try {

				testStepName = "doubleclick " + id;
				testStepDesc = "doubleclick " + id;
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("try{")
						.append("   testStepName=\"doubleclick " + id + " \"+doubleclick_count;   ")
						.append("\ttestStepDesc=\"doubleclick " + id + "\"; ")
						.append("   testStepInput=id;")
						.append("   testStepExpectedOutput=\"I clicked " + id + "\"; ")
						.append("   executionRemarks=\"Click " + id + "\";   ")
						.append("   failureReason=\" \";    ")
						.append("   testStepScreenShotLabel=\"Click " + id + "\"; ")
						.append("   doubleclick_count=doubleclick_count+1;  ")
						.append("\ttestStepStartTime = new Date(System.currentTimeMillis());")
						.append("\tit('doubleclick element', function() {\n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\tbrowser.actions().doubleClick(element).perform();\n")
						.append("\t});\n")
						.toString();

				// count rises only after the whole append chain completes. When an exception is
				// caught, count stays put and the next step reuses the same number.
				count++;

			} catch (Exception e) {
				// Only the message is logged and nothing is rethrown, so the story continues and
				// updateContext still runs.
				log.error("Exception occured while constructing keyword phrase: doubleclick $id " + e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "doubleclick " + id;
				testStepDesc = "doubleclick " + id;
				// With count 3 and id "loginBtn", this writes "//3. Test step - doubleclick
				// loginBtn", a blank line, then an it block that sets id="loginBtn"; and resolves
				// it through objectRepositoryManager at run time. id goes verbatim into a
				// double-quoted JS literal, so a double quote or backslash in it changes the
				// generated code.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
						.append("\n")
						.append("\tit('doubleclick element', function() {\n")
						.append("\t\tid=" + "\"" + id + "\"" + ";\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\tbrowser.actions().doubleClick(element).perform();\n")
						.append("\t});\n")
						.toString();


				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: doubleclick $id " + e.getMessage());
			}
		}
		updateContext();

	}
	


	/**
	 * Appends a spec expecting the browser title to contain the test-data value named by the
	 * argument.
	 */
	@Given("verify page title contains $test")
	@When("verify page title contains $test")
	@Then("verify page title contains $test")
	public void verifyTitlecontain(String test) {
		getContext();

		if (mode.equals("TAF-MODE")) {

			try {

				testStepName = "verify page title contains " + test;
				testStepDesc = "verify page title contains " + test;
				// The argument appears twice: in the bookkeeping strings and as
				// testDataManager.getData('...') inside the spec. The check therefore uses the
				// value resolved when the spec runs, and a single quote in the argument would end
				// that JS literal early.
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("testStepName=\"Verify page title contains " + test + " \"+vptitlecontain_count ; \n")
						.append("testStepDesc= \"Verify page title contains " + test + "\"  ;\n")
						.append("test = util.processStringData(\"" + test + "\");\n")
						.append(" testStepInput=test;")
						.append(" testStepExpectedOutput=\"Verification of whether page title contains " + test
								+ " \";\n")
						.append(" executionRemarks=\"Verify page title contains " + test + "\";\n")
						.append(" failureReason=\"\";\n")
						.append(" testStepStartTime = new Date(System.currentTimeMillis());\n")
						.append(" testStepScreenShotLabel=\"Verify whether page title contains " + test + "\";\n")
						.append(" vptitlecontain_count=vptitlecontain_count+1;")
						.append("\tit('verify page title contains [Text]', function() { \n")
						.append("\ttest=testDataManager.getData('" + test + "')" + ";\n")
						.append("    expect(browser.getTitle()).toContain(test);\n")
						.append("   });\n")

						.toString();		

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title contains $test "
						+ e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "verify page title contains " + test;
				testStepDesc = "verify page title contains " + test;
				// Same spec as the TAF branch, without the bookkeeping variables; the argument is
				// still resolved by testDataManager at run time.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("\tit('verify page title contains [Text]', function() { \n")
						.append("\ttest=testDataManager.getData('" + test + "')" + ";\n")
						.append("    expect(browser.getTitle()).toContain(test);\n")
						.append("   });\n")
						.toString();


				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title contains $test "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Appends a spec expecting the browser title to start with the test-data value named by the
	 * argument.
	 */
	@Given("verify page title starts with $test")
	@When("verify page title starts with $test")
	@Then("verify page title starts with $test")
	public void verifyTitlestartwith(String test) {
		getContext();

		if (mode.equals("TAF-MODE")) {

			try {

				testStepName = "verify page title starts with " + test;
				testStepDesc = "verify page title starts with " + test;
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("testStepName=\"Verify page title starts with " + test + " \"+vptitleswith_count ; \n")
						.append("testStepDesc= \"Verify page title starts with " + test + "\"  ;\n")
						.append("test = util.processStringData(\"" + test + "\");\n")
						.append(" testStepInput=test;")
						.append(" testStepExpectedOutput=\"Verification of whether page title starts with " + test
								+ " \";\n")
						.append(" executionRemarks=\"Verify page title starts with " + test + "\";\n")
						.append(" failureReason=\"\";\n")
						.append(" testStepStartTime = new Date(System.currentTimeMillis());\n")
						.append(" testStepScreenShotLabel=\"Verify whether page title starts with " + test + "\";\n")
						.append(" vptitleswith_count=vptitleswith_count+1;")
						.append("\tit('verify page title starts with [Text]', function() { \n")
						.append("    browser.getTitle().then(function(name){\n")
						.append("\ttest=testDataManager.getData('" + test + "')" + ";\n")
						.append("    expect(name.startsWith(test)).toBe(true);\n")
						.append("   });\n")
						.append("   });\n")
						.toString();

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title starts with $test "
						+ e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "verify page title starts with " + test;
				testStepDesc = "verify page title starts with " + test;
				// getTitle yields a promise, so startsWith is evaluated inside then on the
				// resolved title string, and expect receives a plain boolean.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("\tit('verify page title starts with [Text]', function() { \n")
						.append("    browser.getTitle().then(function(name){\n")
						.append("\ttest=testDataManager.getData('" + test + "')" + ";\n")
						.append("    expect(name.startsWith(test)).toBe(true);\n")
						.append("   });\n")
						.append("   });\n")
						.toString();

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title starts with $test "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Appends a spec expecting the browser title to end with the test-data value named by the
	 * argument.
	 */
	@Given("verify page title ends with $test")
	@When("verify page title ends with $test")
	@Then("verify page title ends with $test")
	public void verifyTitlesendwith(String test) {
		getContext();

		if (mode.equals("TAF-MODE")) {

			try {

				testStepName = "verify page title ends with " + test;
				testStepDesc = "verify page title ends with " + test;
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("testStepName=\"Verify page title ends with " + test + " \"+vptitleswith_count ; \n")
						.append("testStepDesc= \"Verify page title ends with " + test + "\"  ;\n")
						.append("test = util.processStringData(\"" + test + "\");\n")
						.append(" testStepInput=test;")
						.append(" testStepExpectedOutput=\"Verification of whether page title ends with " + test
								+ " \";\n")
						.append(" executionRemarks=\"Verify page title contains " + test + "\";\n")
						.append(" failureReason=\"\";\n")
						.append(" testStepStartTime = new Date(System.currentTimeMillis());\n")
						.append(" testStepScreenShotLabel=\"Verify whether page title contains " + test + "\";\n")
						.append(" vptitleswith_count=vptitleswith_count+1;")
						.append("\tit('verify page title ends with [Text]', function() { \n")
						.append("   browser.getTitle().then(function(name){\n")
						.append("\ttest=testDataManager.getData('" + test + "')" + ";\n")
						.append("   expect(name.endsWith(test)).toBe(true);\n")
						.append("   });\n")
						.append("   });\n")

						.toString();

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title ends with $test "
						+ e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "verify page title ends with " + test;
				testStepDesc = "verify page title ends with " + test;
				// Mirrors the starts-with spec, using endsWith on the resolved title inside the
				// then callback.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("\tit('verify page title ends with [Text]', function() { \n")
						.append("   browser.getTitle().then(function(name){\n")
						.append("\ttest=testDataManager.getData('" + test + "')" + ";\n")
						.append("   expect(name.endsWith(test)).toBe(true);\n")
						.append("   });\n")
						.append("   });\n")
						.toString();

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title ends with $test "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Appends a spec comparing the whole title to the resolved value. Both textValue and option
	 * are resolved through testDataManager inside the spec.
	 */
	@Given("verify page title is $textvalue using $option comparison")
	@When("verify page title is $textvalue using $option comparison")
	@Then("verify page title is $textvalue using $option comparison")
	public void verifyTitle(String textValue,String option) {
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "verify page title is " + textValue+" using "+option+" comparison";

			testStepDesc = "verify page title is " + textValue+" using "+option+" comparison";

			try {
				// This TAF branch writes no numbered "//count. Test step" line ahead of the step
				// text, yet count still advances below.
				methodDefinition.append("testStepName=\"Verify page title is  ").append(textValue).append(" using ").append(option).append(" comparison\" + vptitlecomp_count ;\n")
						.append("testStepDesc= \"Verify page title is  ").append(textValue).append(" using ").append(option).append(" comparison\";\n")
						.append("test = util.processStringData(\"" + textValue + "\");\n")
						.append("option = util.processStringData(\"" + option + "\");\n")
						.append("testStepInput=test; \n")
						.append("testStepExpectedOutput=\"Verification of page title is " + textValue+" using "+option+" comparison \"; \n")
						.append("executionRemarks=\"Verify page title is "+ textValue+" using "+option+" comparison\"; \n")
						.append("failureReason=\"\"; ")
						.append("testStepStartTime = new Date(System.currentTimeMillis());\n")
						.append("testStepScreenShotLabel=\"Verify page title is "+ textValue+" using "+option+" + comparison\"; \n")
						.append("vptitlecomp_count=vptitlecomp_count+1; ")
						.append("\tit('verify page title is [Text] using [Option] comparison', function() { \n")
						.append("\tvalue=testDataManager.getData('" + textValue + "')" + ";\n")
						.append("\tOption=testDataManager.getData('" + option + "')" + ";\n")
						.append("    if(Option == 'case-sensitive'){\n")
						.append("    browser.getTitle().then ( function (pageTitle) {\n")
						.append("    if(pageTitle == value){\n")
						.append("    } else if(pageTitle != ''){\n")
						.append("       fail('Browser title is '+pageTitle+'. '+value+' should be '+pageTitle+' in case-sensitive mode.');\n")
						.append("       }\n")
						.append("    });\n")
						.append("    }else if(Option == 'case-insensitive'){\n")
						.append("      browser.getTitle().then ( function (pageTitle) {\n")
						.append("      if(pageTitle.toUpperCase() == value.toUpperCase()){\n")
						.append("      } else if(pageTitle != ''){\n")
						.append("         fail('Browser title is '+pageTitle+'. '+value+' should be '+pageTitle+' in case-insensitive mode.');\n")
						.append("        }\n")
						.append("    });\n")
						.append("   } else { \n")
						.append("     fail('Invalid option - '+Option+'. Please give option as case-sensitive or case-insensitive');\n")
						.append("     }\n")
						.append("    });\n")
						.toString();

				count++;
				

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title is $textvalue using $option comparison " + e.getMessage());
			}

		} else if (mode.equals("GENERIC-MODE")) {

			try {
				// testStepName and testStepDesc are set inside the try here, whereas the TAF
				// branch sets them before it.
				testStepName = "verify page title is " + textValue+" using "+option+" comparison";

				testStepDesc = "verify page title is " + textValue+" using "+option+" comparison";
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("\tit('verify page title is [Text] using [Option] comparison', function() { \n")
						.append("\tvalue=testDataManager.getData('" + textValue + "')" + ";\n")
						.append("\tOption=testDataManager.getData('" + option + "')" + ";\n")
						.append("    if(Option == 'case-sensitive'){\n")
						.append("    browser.getTitle().then ( function (pageTitle) {\n")
						.append("    if(pageTitle == value){\n")
						.append("    } else if(pageTitle != ''){\n")
						.append("       fail('Browser title is '+pageTitle+'. '+value+' should be '+pageTitle+' in case-sensitive mode.');\n")
						.append("       }\n")
						.append("    });\n")
						.append("    }else if(Option == 'case-insensitive'){\n")
						.append("      browser.getTitle().then ( function (pageTitle) {\n")
						.append("      if(pageTitle.toUpperCase() == value.toUpperCase()){\n")
						.append("      } else if(pageTitle != ''){\n")
						.append("         fail('Browser title is '+pageTitle+'. '+value+' should be '+pageTitle+' in case-insensitive mode.');\n")
						.append("        }\n")
						.append("    });\n")
						.append("   } else { \n")
						.append("     fail('Invalid option - '+Option+'. Please give option as case-sensitive or case-insensitive');\n")
						.append("     }\n")
						.append("    });\n")
						.toString();

				count++;
				

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify page title is $textvalue using $option comparison " + e.getMessage());
			}

		}
		updateContext();
	}

	/**
	 * The step's single placeholder $location binds to the parameter id. Appends a spec that finds
	 * the element through the object repository and calls clear on it.
	 */
	@Given("clear field $location")
	@When("clear field $location")
	@Then("clear field $location")
	public void clearFiled(String id) {
		getContext();

		if (mode.equals("TAF-MODE")) {

			try {

				testStepName = "clear field " + id;
				testStepDesc = "clear field " + id;
				methodDefinition.append("//" + count + ". Test step - " + testStepName)
						.append("testStepName=\"Clear field " + id + " \"+clear_count; ")
						.append("\t\ttestStepDesc=\"Clear field " + id + "\"; ")
						.append("\t\ttestStepInput=id; ")
						.append("\t    testStepExpectedOutput=\"I Cleared the field " + id + "\";")
						.append("\t\texecutionRemarks=\"Clear field " + id + "\";")
						.append("\t\tfailureReason=\"\"; ")
						.append("\t\ttestStepScreenShotLabel=\"Clear field" + id + "\"; ")
						.append("\t\tclear_count=clear_count+1; ")
						.append("\t\ttestStepStartTime = new Date(System.currentTimeMillis()); ")
						.append("\t    it('clear field [Element_Id]', function() {\n")
						.append("\t\tid=" + "\"" + id + "\"" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.clear();\n")
						.append("\t});\n")
						.toString();

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:clear field $location " + e.getMessage());
			}
		}

		else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "clear field " + id;
				testStepDesc = "clear field " + id;
				// GENERIC-MODE writes the numbered comment and the it block only. The id
				// assignment line in the spec ends without a semicolon.
				methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n").append("\n")
						.append("\t    it('clear field [Element_Id]', function() {\n")
						.append("\t\tid=" + "\"" + id + "\"" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.clear();\n")
						.append("\t});\n")
						.toString();

				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase:clear field $location " + e.getMessage());
			}
		}
		updateContext();
		
	}

}
