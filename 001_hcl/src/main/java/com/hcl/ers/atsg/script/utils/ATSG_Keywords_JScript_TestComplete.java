/*
 * Turns JBehave story steps into a TestComplete JScript (.sj) file. JBehave calls beforeStory
 * first. It resets the inherited step counter and buffer, then appends a header comment, //USEUNIT
 * lines and the opening of a function named after the story. Each matched step phrase then reaches
 * one handler; in TAF-MODE or GENERIC-MODE most handlers append a numbered comment and one script
 * call, then advance the counter. afterStory closes the function and writes the buffer to the
 * output path, a separator, the story name and .sj. Each handler calls the inherited getContext
 * before reading mode, count or the buffer, and updateContext after changing them.
 */
package com.hcl.ers.atsg.script.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Automated Test Script Generator (ATSG)
 * Generates JScript Automation Script (.SJ) for TestComplete
 *
 * <h1>Supported Modes</h1>
 * <p>GENERIC-MODE  : Creates scripts using the Generic unit</p>
 * <p>TAF-MODE  : Creates scripts using TAF Keywords</p>
 *
 */
public class ATSG_Keywords_JScript_TestComplete extends ATSGKeywordJScript {
	/**
	 * Failures caught by the try blocks below are only logged here and never rethrown, so script
	 * generation carries on with whatever text was appended before the failure.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_JScript_TestComplete.class);
	/**
	 * Static, so the value set by the six-argument constructor is shared by every instance and
	 * stays until another such call replaces it; the other constructors leave it unchanged.
	 */
	public static String outputPackageName = null;

	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	/**
	 * Built with File.separator so it follows the host file system, e.g. com/hcl/ers/atsg/script
	 * on Unix or com\hcl\ers\atsg\script on Windows.
	 */
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "script";
    public static StringBuilder stb = null;

	/* Variables */
	String testCaseName;
	/**
	 * Filled from the storydesc parameter in beforeStory and written into the header comment and,
	 * in TAF-MODE, into _testCaseDescription; string concatenation turns a null here into the text
	 * null.
	 */
	String testCaseDesc = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	/**
	 * Output directory for afterStory; the no-argument constructor leaves it null, and
	 * concatenation then yields a file path that begins with the text null.
	 */
	String path = null;

	/**
	 * The two- and three-argument constructors default these to TEST_METHOD_SINGLE and
	 * TEST_CLASS_SINGLE; the no-argument constructor leaves both null.
	 */
	String testMethodOption = null;
	String testMethodName = null;
	String testClassOption = null;
	String testClassName = null;
	int scenarioMethodCount = 0;
	int scenarioClassCount = 0;

	/**
	 * Selects GENERIC-MODE and sets neither path nor tsgContextKey nor the option fields.
	 */
	public ATSG_Keywords_JScript_TestComplete() {
		this.mode = "GENERIC-MODE";
	}

	/**
	 * Stores null as tsgContextKey and picks the single-method and single-class options; the mode
	 * string is taken as given, and only TAF-MODE and GENERIC-MODE make the step handlers emit
	 * anything.
	 */
	public ATSG_Keywords_JScript_TestComplete(String outputScriptPath, String modeType) {
		this.mode = modeType;
		this.path = outputScriptPath;
		this.tsgContextKey = null;
		this.testMethodOption = "TEST_METHOD_SINGLE";
		this.testClassOption = "TEST_CLASS_SINGLE";
	}

	/**
	 * Same defaults as the two-argument form, but keeps the supplied tsgContextKey instead of
	 * null.
	 */
	public ATSG_Keywords_JScript_TestComplete(String outputScriptPath, String modeType,
											  String tsgContextKey) {
		this.mode = modeType;
		this.path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = "TEST_METHOD_SINGLE";
		this.testClassOption = "TEST_CLASS_SINGLE";
	}

	/**
	 * Takes both option strings from the caller without checking them, so null or unrecognised
	 * values are stored as given.
	 */
	public ATSG_Keywords_JScript_TestComplete(String outputScriptPath, String modeType,
											  String tsgContextKey, String testMethodOption, String testClassOption) {
		this.mode = modeType;
		this.path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
	}

	/**
	 * Like the five-argument form, and the only constructor that sets outputPackageName; because
	 * that field is static, the new package name is seen by every instance, including ones already
	 * built.
	 */
	public ATSG_Keywords_JScript_TestComplete(String outputScriptPath, String modeType,
											  String tsgContextKey, String testMethodOption, String testClassOption, String packageName) {
		this.mode = modeType;
		this.path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
        ATSG_Keywords_JScript_TestComplete.outputPackageName = packageName;
	}

	/**
	 * Stores the story name and description and constructs the
	 * header of the generated script.
	 */
	@BeforeStory(uponGivenStory = false)
	public void beforeStory(@Named("storyname") String storyname,
						@Named("storydesc") String storydesc) {
		// With uponGivenStory set to false, JBehave runs this for the story itself and not again
		// for stories it pulls in as given stories.
		this.testCaseName = storyname;
		this.testCaseDesc = storydesc;
		// Both fields must be set before this call because the header text reads them.
		this.callBeforeStory();
	}

	/**
	 * This method constructs header information for the SJ script
	 */
	public void callBeforeStory() {
		// Restarts numbering at 1 and replaces the buffer, so any steps appended by an earlier
		// story on the same instance are dropped here.
		this.count = 1;
		this.methodDefinition = new StringBuffer("");
		try {
			String generationComment = "/*Automation Script for Testcase : "
					+ testCaseName + "\n" + "Description \t\t: " + testCaseDesc
					+ "\n" + "Generation Mode \t: " + mode + "\n"
					+ "Code generated by TAF on \t: "
					+ new Date(System.currentTimeMillis()) + "*/";
			this.methodDefinition.append(generationComment + "\n\n").toString();
		} catch (Exception e) {
			log.error("Exception occurred while constructing generation comment "
					+ e.getMessage());
		}
		try {
			// Only the exact string GENERIC-MODE selects the Generic unit; TAF-MODE and any
			// unrecognised mode get TAFKeyword, and a null mode throws here and is caught below,
			// leaving the imports out.
			if (mode.equals("GENERIC-MODE")) {
				// Global_Variables is imported in both branches, so only the first unit name
				// depends on the mode.
				this.methodDefinition.append("\n")
						.append("//USEUNIT Generic \n")
                        .append("//USEUNIT Global_Variables \n");
			} else {
				this.methodDefinition.append("\n")
						.append("//USEUNIT TAFKeyword\n")
                        .append("//USEUNIT Global_Variables \n");
			}
		} catch (Exception e) {
			// Logged and skipped, so a failure here leaves the header without its //USEUNIT lines
			// while the function below is still opened.
			log.error("Exception occurred while constructing imports "
					+ e.getMessage());
		}

		try {
			// Opens the function body that afterStory closes with its final brace; story Login
			// gives function LoginMethod() followed by { on the next line.
			methodDefinition.append("\n")
					.append("function " + testCaseName + "Method()" + "\n")
					.append("{ \n");

			// Exact match again: only TAF-MODE adds the TAF.TAFMain() call and the two
			// assignments, which place the story name and description inside double-quoted JScript
			// strings.
			if (mode.equals("TAF-MODE")) {
				methodDefinition.append("  TAF.TAFMain(); \n")
						.append("  _testCaseName = \"" + testCaseName + "\";\n")
						.append("  _testCaseDescription = \"" + testCaseDesc + "\";\n");
			}
		} catch (Exception e) {
			// A failure here leaves the function header incomplete, and afterStory still appends
			// its closing brace.
			log.error("Exception occurred while constructing test method definition "
					+ e.getMessage());
		}
		// Called last, once count and the buffer hold their new values, the same order the step
		// handlers follow.
		this.updateContext();
	}

	/**
	 * Runs once the story's steps are done; no other method in this class writes to disk, so the
	 * whole script exists only in memory until this point.
	 */
	@AfterStory(uponGivenStory = false)
	public void afterStory() {
		try {
			log.info("Creating script file in path " + path);
			
			// Path out and story Login give out/Login.sj on Unix; FileWriter is opened without
			// append, so an existing file of that name is replaced.
			String filePath = path + File.separator + testCaseName + ".sj";
			// The file is opened before the closing brace is appended, so when opening fails the
			// buffer stays without its brace and the catch only logs.
			BufferedWriter bwr = new BufferedWriter(new FileWriter(new File(filePath)));

			// Pairs with the { appended in callBeforeStory, so the function is complete only in
			// the written file, not in the buffer while the story runs.
			methodDefinition.append("\n}");
			
			bwr.write(methodDefinition.toString());			
			bwr.flush();    
			bwr.close();
			log.info("Script file created successfully");
			// Reached only when writing and closing succeed; any exception above skips it.
			this.clearContext();
		} catch (Exception e) {
			log.error("Exception occurred while creating script file"
					+ e.getMessage());
		}
	}

	/**
	 * The same phrase is registered for Given, When and Then so the keyword can appear under any
	 * step word; $appName reaches appName by position.
	 */
	@Given("launch application $appName")
	@When("launch application $appName")
	@Then("launch application $appName")
	public void launchApplication(String appName) {
		// Comes before any read of mode, count or methodDefinition, as in every handler below.
		this.getContext();
		// This check is outside the try, so a null mode throws out of the handler instead of being
		// logged; a mode other than the two known strings appends nothing and leaves count as it
		// was.
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "launch application " + appName;
				this.testStepDesc = "launch application " + appName;
				// With count 3 and appName Notepad this appends //3. Test step - launch
				// application Notepad, a blank line, a tab-indented LaunchApplication("Notepad");
				// and another blank line.
				methodDefinition.append("  //" + count + ". Test step - " + testStepName + "\n")
								.append("\n")
								.append("\tLaunchApplication(\"" + appName + "\"" + ")" + ";" + "\n")
								.append("\n");
				// Advanced only after the append returns, so the next step is numbered one higher,
				// and a step whose append throws leaves its number to the next step.
				this.count++;
			} catch (Exception e) {
				// Logs the pattern text with its placeholder, not the actual appName, followed by
				// the exception message.
				log.error("Exception occurred while constructing keyword phrase: launch application $appName "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "launch application " + appName;
				this.testStepDesc = "launch application " + appName;
				methodDefinition.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\n")
						.append("\tLaunchApplication(\"" + appName + "\"" + ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: launch application $appName "
						+ e.getMessage());
			}
		}
		// Reached on every path that does not throw, including when neither mode matched and
		// nothing was appended.
		this.updateContext();
	}

	/**
	 * The URL is placed inside double quotes as the single argument of GoToWebsite, whose
	 * capitalisation differs from this method's name.
	 */
	@Given("go to website $webSiteURL")
	@When("go to website $webSiteURL")
	@Then("go to website $webSiteURL")
	public void GoToWebSite(String webSiteURL) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "go to website " + webSiteURL;
				this.testStepDesc = "go to website " + webSiteURL;
				// In TAF-MODE the call follows its comment line directly; the GENERIC-MODE branch
				// below adds a blank line between them, and both end with one blank line.
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tGoToWebsite(\"" + webSiteURL + "\"" + ")"
								+ ";" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: go to website $webSiteURL "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "go to website " + webSiteURL;
				this.testStepDesc = "go to website " + webSiteURL;
				// 'go to website home' in this mode appends the comment, a blank line, a
				// tab-indented GoToWebsite("home"); and a blank line.
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\n")
						.append("\tGoToWebsite(\"" + webSiteURL + "\"" + ")"
								+ ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: go to website $webSiteURL "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Two placeholders bind by position, id then value; 'fill field user with admin' gives the
	 * two-space-indented call FillField("user","admin"); followed by a blank line.
	 */
	@Given("fill field $id with $value")
	@When("fill field $id with $value")
	@Then("fill field $id with $value")
	public void FillField(String id, String value) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// testStepDesc receives the same text as testStepName; only testStepName appears
				// in the emitted comment line.
				this.testStepName = "fill field " + id + " with " + value;
				this.testStepDesc = "fill field " + id + " with " + value;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  FillField(\"" + id + "\"" + "," + "\""
								+ value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: fill field $id with $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			// Output is the same as in the TAF-MODE branch, including having no blank line between
			// the comment and the call.
			try {
				this.testStepName = "fill field " + id + " with " + value;
				this.testStepDesc = "fill field " + id + " with " + value;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  FillField(\"" + id + "\"" + "," + "\""
								+ value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: fill field $id with $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'scroll to element footer' emits a tab-indented scrolltoElement("footer"); followed by one
	 * blank line.
	 */
	@Given("scroll to element $Location")
	@When("scroll to element $Location")
	@Then("scroll to element $Location")
	public void scrolltoElement(String Location) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The leading space in the step name puts two spaces after the dash in the emitted
				// comment, e.g. //2. Test step -  scroll to element footer.
				this.testStepName = " scroll to element " + Location;
				this.testStepDesc = " scroll to element " + Location;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tscrolltoElement(\"" + Location + "\"" +  ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: scroll to element $Location "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " scroll to element " + Location;
				this.testStepDesc = " scroll to element " + Location;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tscrolltoElement(\"" + Location + "\"" +  ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: scroll to element $Location "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'set checked checkbox agree' emits a tab-indented setCheckedCheckbox("agree"); and both
	 * branches produce the same text.
	 */
	@Given("set checked checkbox $Location")
	@When("set checked checkbox $Location")
	@Then("set checked checkbox $Location")
	public void setCheckedCheckbox(String Location) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "set checked checkbox "+ Location;
				this.testStepDesc = "set checked checkbox "+ Location;
				methodDefinition.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\tsetCheckedCheckbox(\"" + Location + "\""+ ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set checked checkbox $Location "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "set checked checkbox "+ Location;
				this.testStepDesc = "set checked checkbox "+ Location;
				methodDefinition.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\tsetCheckedCheckbox(\"" + Location + "\"" + ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set checked checkbox $Location "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Fixed text follows the placeholder, so only the part before ' of the web page' becomes url:
	 * 'verify url home of the web page' gives verifyURL("home");.
	 */
	@Given("verify url $url of the web page")
	@When("verify url $url of the web page")
	@Then("verify url $url of the web page")
	public void verifyURL(String url) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify url " + url + " of the web page";
				this.testStepDesc = "verify url " + url + " of the web page";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tverifyURL(\"" + url + "\"" + ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify url $url of the web page "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify url " + url + " of the web page";
				this.testStepDesc = "verify url " + url + " of the web page";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tverifyURL(\"" + url + "\"" + ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify url $url of the web page "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * The emitted function name is shortened from the phrase: 'verify radio button r1 is selected'
	 * gives verifyRadioBtnIsSelected("r1");.
	 */
	@Given("verify radio button $id is selected")
	@When("verify radio button $id is selected")
	@Then("verify radio button $id is selected")
	public void verifyRadioButton(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify radio button " + id + " is selected";
				this.testStepDesc = "verify radio button " + id + " is selected";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tverifyRadioBtnIsSelected(\"" + id + "\"" + ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify radio button $id is selected "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify radio button " + id + " is selected";
				this.testStepDesc = "verify radio button " + id + " is selected";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tverifyRadioBtnIsSelected(\"" + id + "\"" + ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify radio button $id is selected "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * A fixed phrase with no placeholder, so the emitted goBack(); always takes no arguments and
	 * the step name is always go back.
	 */
	@Given("go back")
	@When("go back")
	@Then("go back")
	public void navigateBack() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "go back";
				this.testStepDesc = "go back";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tgoBack();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: go back "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "go back";
				this.testStepDesc = "go back";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tgoBack();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: go back "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Mirror of navigateBack; emits goForward(); with no arguments under the same comment-line
	 * format.
	 */
	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public void navigateForward() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "go forward";
				this.testStepDesc = "go forward";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tgoForward();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: go forward "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "go forward";
				this.testStepDesc = "go forward";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("\tgoForward();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: go forward "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'set checked radiobutton male' emits setCheckedRadioButton("male");, spelling Button out in
	 * full although the phrase writes radiobutton as one word.
	 */
	@Given("set checked radiobutton $Location")
	@When("set checked radiobutton $Location")
	@Then("set checked radiobutton $Location")
	public void setCheckedRadioBtn(String Location) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "set checked radiobutton "+ Location;
				this.testStepDesc = "set checked radiobutton "+ Location;
				methodDefinition.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\tsetCheckedRadioButton(\"" + Location + "\""+ ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set checked radiobutton $Location "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "set checked radiobutton "+ Location;
				this.testStepDesc = "set checked radiobutton "+ Location;
				methodDefinition.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\tsetCheckedRadioButton(\"" + Location + "\""+ ")" + ";" + "\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set checked radiobutton $Location "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Emitted with a four-space indent instead of a tab: 'verify font type of title is Arial'
	 * gives verifyFontType("title","Arial");.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public void verifyfonttype(String id, String fonttype) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify font type of " + id + " is "
						+ fonttype;
				this.testStepDesc = "verify font type of " + id + " is "
						+ fonttype;
				// Two newlines follow the call, so a blank line separates this step from the next.
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyFontType(\"" + id + "\"" + ","
								+ "\"" + fonttype + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify font type of $id is $fonttype "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify font type of " + id + " is "
						+ fonttype;
				this.testStepDesc = "verify font type of " + id + " is "
						+ fonttype;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyFontType(\"" + id + "\"" + ","
								+ "\"" + fonttype + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify font type of $id is $fonttype "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	@Given("verify font color of $id is $fonttype")
	@When("verify font color of $id is $fonttype")
	@Then("verify font color of $id is $fonttype")
	public void verifyfontcolor(String id, String fontcolor) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify font color of " + id + " is "
						+ fontcolor;
				this.testStepDesc = "verify font color of " + id + " is "
						+ fontcolor;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyFontColor(\"" + id + "\"" + ","
								+ "\"" + fontcolor + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify font color of $id is $fonttype "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify font color of " + id + " is "
						+ fontcolor;
				this.testStepDesc = "verify font color of " + id + " is "
						+ fontcolor;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyFontColor(\"" + id + "\"" + ","
								+ "\"" + fontcolor + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify font color of $id is $fonttype "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify font size of title is 12' gives verifyFontSize("title","12");, the size kept as a
	 * quoted string.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public void verifyfontsize(String id, String fontsize) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify font size of " + id + " is "
						+ fontsize;
				this.testStepDesc = "verify font size of " + id + " is "
						+ fontsize;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyFontSize(\"" + id + "\"" + ","
								+ "\"" + fontsize + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify font size of $id is $fontsize "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify font size of " + id + " is "
						+ fontsize;
				this.testStepDesc = "verify font size of " + id + " is "
						+ fontsize;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyFontSize(\"" + id + "\"" + ","
								+ "\"" + fontsize + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify font size of $id is $fontsize "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Three placeholders bind in order id, textvalue, option; 'verify text of t1 is Hi using exact
	 * comparison' gives verifyTextOfElementEquals("t1","Hi","exact"  ); with two spaces before the
	 * closing parenthesis.
	 */
	@Given("verify text of $id is $textvalue using $option comparison")
	@When("verify text of $id is $textvalue using $option comparison")
	@Then("verify text of $id is $textvalue using $option comparison")
	public void verifyValueEqual(String id, String textvalue, String option) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step name rebuilds the full phrase from its three parts, so the comment line
				// reads like the story text.
				this.testStepName = "verify text of " + id + " is "
						+ textvalue + " using " + option + " comparison";
				this.testStepDesc = "verify text of " + id + " is "
						+ textvalue + " using " + option + " comparison";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyTextOfElementEquals(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ","
								+ "\"" + option + "\"" + "  );").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify text of " + id + " is "
						+ textvalue + " using " + option + " comparison";
				this.testStepDesc = "verify text of " + id + " is "
						+ textvalue + " using " + option + " comparison";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyTextOfElementEquals(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ","
								+ "\"" + option + "\"" + "  );").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify text of t1 starts with He' gives verifyTextOfElementStartsWith("t1","He");, and the
	 * starts with wording keeps this phrase from fitting the is ... using ... comparison pattern
	 * above.
	 */
	@Given("verify text of $id starts with $textvalue")
	@When("verify text of $id starts with $textvalue")
	@Then("verify text of $id starts with $textvalue")
	public void verifyValueStartsWith(String id, String textvalue) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify text of " + id
						+ " starts with " + textvalue;
				this.testStepDesc = "verify text of " + id
						+ " starts with " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("    verifyTextOfElementStartsWith(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\""
								+ ");").append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id starts with $textvalue "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify text of " + id
						+ " starts with " + textvalue;
				this.testStepDesc = "verify text of " + id
						+ " starts with " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("    verifyTextOfElementStartsWith(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\""
								+ ");").append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id starts with $textvalue "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify text of t1 ends with lo' gives verifyTextOfElementEndsWith("t1","lo");, indented by
	 * four spaces.
	 */
	@Given("verify text of $id ends with $textvalue")
	@When("verify text of $id ends with $textvalue")
	@Then("verify text of $id ends with $textvalue")
	public void verifyValueEndsWith(String id, String textvalue) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify text of " + id + " ends with "
						+ textvalue;
				this.testStepDesc = "verify text of " + id + " ends with "
						+ textvalue;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyTextOfElementEndsWith(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id ends with $textvalue "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify text of " + id + " ends with "
						+ textvalue;
				this.testStepDesc = "verify text of " + id + " ends with "
						+ textvalue;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyTextOfElementEndsWith(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id ends with $textvalue "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * The method name matches the emitted function name here: 'verify text of t1 contains ell'
	 * gives verifyTextOfElementContains("t1","ell");.
	 */
	@Given("verify text of $id contains $textvalue")
	@When("verify text of $id contains $textvalue")
	@Then("verify text of $id contains $textvalue")
	public void verifyTextOfElementContains(String id, String textvalue) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify text of " + id + " contains "
						+ textvalue;
				this.testStepDesc = "verify text of " + id + " contains "
						+ textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("    verifyTextOfElementContains(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id contains $textvalue "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify text of " + id + " contains "
						+ textvalue;
				this.testStepDesc = "verify text of " + id + " contains "
						+ textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("    verifyTextOfElementContains(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify text of $id contains $textvalue "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Unlike most handlers, the comment line has no indent and ends in two newlines, so 'find rows
	 * count in table t1' gives the comment, a blank line, then findRowsCount("t1"); indented by
	 * two spaces.
	 */
	@Given("find rows count in table $tableid")
	@When("find rows count in table $tableid")
	@Then("find rows count in table $tableid")
	public void findRowsCount(String tableid) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "find rows count in table " + tableid;
				this.testStepDesc = "find rows count in table " + tableid;
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n\n")
						.append("  findRowsCount(\"" + tableid + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: find rows count in table $tableid "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "find rows count in table " + tableid;
				this.testStepDesc = "find rows count in table " + tableid;
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n\n")
						.append("  findRowsCount(\"" + tableid + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: find rows count in table $tableid "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	@Given("find columns count of row $rowno in table $tableid")
	@When("find columns count of row $rowno in table $tableid")
	@Then("find columns count of row $rowno in table $tableid")
	public void findColumnsCount(@Named("tableid") String tableid, @Named("rowno") String rowno) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step name follows the phrase order, row before table, not the parameter
				// order.
				this.testStepName = "find columns count of row " + rowno
						+ " in table " + tableid;
				this.testStepDesc = "find columns count of row " + rowno
						+ " in table " + tableid;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  findColumnsCount(\"" + rowno + "\"" + ","
								+ "\"" + tableid + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: find columns count of row $rowno in table $tableid "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "find columns count of row " + rowno
						+ " in table " + tableid;
				this.testStepDesc = "find columns count of row " + rowno
						+ " in table " + tableid;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  findColumnsCount(\"" + rowno + "\"" + ","
								+ "\"" + tableid + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: find columns count of row $rowno in table $tableid "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * $value fills textvalue by position and is emitted as a quoted string, not a number: 'verify
	 * numeric value of total is equal to 10' gives verifyNumericValueEqualToValue("total","10");.
	 */
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public void verifynumericValueEqual(String id, String textvalue) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify numeric value of " + id
						+ " is equal to " + textvalue;
				this.testStepDesc = "verify numeric value of " + id
						+ " is equal to " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  verifyNumericValueEqualToValue(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify numeric value of $id is equal to $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify numeric of value " + id
						+ " is equal to " + textvalue;
				this.testStepDesc = "verify numeric of value " + id
						+ " is equal to " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  verifyNumericValueEqualToValue(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify numeric value of $id is equal to $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify numeric value of total is greater than 5' gives
	 * verifyNumericValueGreaterThanValue("total","5"); and its fixed words differ from the
	 * equal-to and smaller-than phrases, so each reaches its own handler.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public void verifynumericValueGreater(String id, String textvalue) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify numeric of value " + id
						+ " is greater than " + textvalue;
				this.testStepDesc = "verify numeric of value " + id
						+ " is greater than " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  verifyNumericValueGreaterThanValue(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify numeric value of $id is greater than $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify numeric of value " + id
						+ " is greater than " + textvalue;
				this.testStepDesc = "verify numeric of value " + id
						+ " is greater than " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  verifyNumericValueGreaterThanValue(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify numeric value of $id is greater than $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify numeric value of total is smaller than 50' gives
	 * verifyNumericValueSmallerThanValue("total","50"); in both modes.
	 */
	@Given("verify numeric value of $id is smaller than $value")
	@When("verify numeric value of $id is smaller than $value")
	@Then("verify numeric value of $id is smaller than $value")
	public void verifyNumericValueSmallerThanValue(String id, String textvalue) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify numeric of value " + id
						+ " is smaller than " + textvalue;
				this.testStepDesc = "verify numeric of value " + id
						+ " is smaller than " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  verifyNumericValueSmallerThanValue(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify numeric value of $id is smaller than $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify numeric of value " + id
						+ " is smaller than " + textvalue;
				this.testStepDesc = "verify numeric of value " + id
						+ " is smaller than " + textvalue;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  verifyNumericValueSmallerThanValue(\"" + id
								+ "\"" + "," + "\"" + textvalue + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify numeric value of $id is smaller than $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Parameters bind in phrase order, value then tableid, but the emitted call reverses them:
	 * 'find row that contains value Bob in table t1' gives findRowsContainsValue("t1","Bob");.
	 */
	@Given("find row that contains value $value in table $tableid")
	@When("find row that contains value $value in table $tableid")
	@Then("find row that contains value $value in table $tableid")
	public void findRowContainsValue(String value, String tableid) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step name keeps the phrase order, value before table, even though the call
				// puts the table first.
				this.testStepName = "find row that contains value " + value
						+ " in table " + tableid;
				this.testStepDesc = "find row that contains value " + value
						+ " in table " + tableid;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  findRowsContainsValue(\"" + tableid + "\""
								+ "," + "\"" + value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: find row that contains value $value in table $tableid "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "find row that contains value " + value
						+ " in table " + tableid;
				this.testStepDesc = "find row that contains value " + value
						+ " in table " + tableid;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  findRowsContainsValue(\"" + tableid + "\""
								+ "," + "\"" + value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: find row that contains value $value in table $tableid "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * $h and $w fill h and w in order; 'verify element box size is 100 and 200' gives
	 * verifySizeOfElement("box","100","200"  ); with a four-space indent.
	 */
	@Given("verify element $id size is $h and $w")
	@When("verify element $id size is $h and $w")
	@Then("verify element $id size is $h and $w")
	public void verifyElementSize(String id, String h, String w) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step name starts with a space, giving two spaces after the dash in the
				// comment line.
				this.testStepName = " verify element " + id + " size is " + h
						+ " and " + w;
				this.testStepDesc = " verify element " + id + " size is " + h
						+ " and " + w;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifySizeOfElement(\"" + id + "\"" + ","
								+ "\"" + h + "\"" + "," + "\"" + w + "\"" + "  );")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id size is $h and $w "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify element " + id + " size is " + h
						+ " and " + w;
				this.testStepDesc = " verify element " + id + " size is " + h
						+ " and " + w;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifySizeOfElement(\"" + id + "\"" + ","
								+ "\"" + h + "\"" + "," + "\"" + w + "\"" + "  );")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id size is $h and $w "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * The pattern reuses the names $h and $w, but the values land in x and y by position and are
	 * emitted in that order: 'verify element box position is 10 and 20' gives
	 * verifyPositionOfElement("box","10","20" );.
	 */
	@Given("verify element $id position is $h and $w")
	@When("verify element $id position is $h and $w")
	@Then("verify element $id position is $h and $w")
	public void verifyElementPosition(String id, String x, String y) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " verify element " + id + " position is "
						+ x + " and " + y;
				this.testStepDesc = " verify element " + id + " position is "
						+ x + " and " + y;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyPositionOfElement(\"" + id + "\"" + ","
								+ "\"" + x + "\"" + "," + "\"" + y + "\""
								+ " );").append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id position is $h and $w "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify element " + id + " position is "
						+ x + " and " + y;
				this.testStepDesc = " verify element " + id + " position is "
						+ x + " and " + y;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("    verifyPositionOfElement(\"" + id + "\"" + ","
								+ "\"" + x + "\"" + "," + "\"" + y + "\""
								+ " );").append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id position is $h and $w "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Five placeholders bind in order id, x, y, h, w and are emitted in the same order: 'verify
	 * position of element box is 10 and 20 and size is 100 and 200' gives
	 * verifyPosAndSizeOfElement("box","10","20","100","200");.
	 */
	@Given("verify position of element $id is $x and $y and size is $h and $w")
	@When("verify position of element $id is $x and $y and size is $h and $w")
	@Then("verify position of element $id is $x and $y and size is $h and $w")
	public void verifyElementPositionAndSize(String id, String x, String y,
			String h, String w) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step name starts with two spaces and ends with one, so the comment line has
				// three spaces after the dash and a trailing space.
				this.testStepName = "  verify position of element " + id
						+ " is " + x + " and " + y + " and size is " + h
						+ " and " + w + " ";
				this.testStepDesc = "  verify position of element " + id
						+ " is " + x + " and " + y + " and size is " + h
						+ " and " + w + " ";
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("    verifyPosAndSizeOfElement(\"" + id + "\""
								+ "," + "\"" + x + "\"" + "," + "\"" + y + "\""
								+ "," + "\"" + h + "\"" + "," + "\"" + w + "\""
								+ ");").append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify position of element $id is $x and $y and size is $h and $w "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "  verify position of element " + id
						+ " is " + x + " and " + y + " and size is " + h
						+ " and " + w + " ";
				this.testStepDesc = "  verify position of element " + id
						+ " is " + x + " and " + y + " and size is " + h
						+ " and " + w + " ";
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("    verifyPosAndSizeOfElement(\"" + id + "\""
								+ "," + "\"" + x + "\"" + "," + "\"" + y + "\""
								+ "," + "\"" + h + "\"" + "," + "\"" + w + "\""
								+ ");").append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify position of element $id is $x and $y and size is $h and $w "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify field focus of textbox user' emits a tab-indented verifyFieldFocusOfTextbox("user");
	 * followed by one blank line.
	 */
	@Given("verify field focus of textbox $id")
	@When("verify field focus of textbox $id")
	@Then("verify field focus of textbox $id")
	public void VerifyFieldFocusOfTextbox(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " verify field focus of textbox " + id;
				this.testStepDesc = " verify field focus of textbox " + id;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\tverifyFieldFocusOfTextbox(\"" + id + "\"" + ")"
								+ ";" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify field focus of textbox $id "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify field focus of textbox " + id;
				this.testStepDesc = " verify field focus of textbox " + id;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\tverifyFieldFocusOfTextbox(\"" + id + "\"" + ")"
								+ ";" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify field focus of textbox $id "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'verify error message e1 is generated' lacks the words contains value, so it never fits
	 * ValidateErrorMessage's pattern; it emits errorMsgGenerated("e1");.
	 */
	@Given("verify error message $id is generated")
	@When("verify error message $id is generated")
	@Then("verify error message $id is generated")
	public void errorMsgGenerated(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " verify error message " + id
						+ " is generated ";
				this.testStepDesc = " verify error message " + id
						+ " is generated ";
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\terrorMsgGenerated(\"" + id + "\"" + ")"
								+ ";" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify error message $id is generated "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify error message " + id
						+ " is generated ";
				this.testStepDesc = " verify error message " + id
						+ " is generated ";
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\terrorMsgGenerated(\"" + id + "\"" + ")"
								+ ";" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify error message $id is generated "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'press enter key on search' emits a tab-indented pressEnterKey("search"); with one blank
	 * line after.
	 */
	@Given("press enter key on $id")
	@When("press enter key on $id")
	@Then("press enter key on $id")
	public void pressEnterKey(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " press enter key on " + id;
				this.testStepDesc = " press enter key on " + id;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\tpressEnterKey(\"" + id + "\"" + ")" + ";"
								+ "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: press enter key on $id "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " press enter key on " + id;
				this.testStepDesc = " press enter key on " + id;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\tpressEnterKey(\"" + id + "\"" + ")" + ";"
								+ "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: press enter key on $id "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * The broadest click pattern: every phrase starting with click fits it, so the more specific
	 * click phrases below carry priority 1 or 2, above the default 0, to be chosen instead; 'click
	 * login' gives Click("login");.
	 */
	@Given("click $ElementId")
	@When("click $ElementId")
	@Then("click $ElementId")
	public void clickElement(String elementId) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The leading space here also yields two spaces after the dash in the emitted
				// comment.
				this.testStepName = " click " + elementId;
				this.testStepDesc = " click " + elementId;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\tClick(\"" + elementId + "\"" + ")" + ";"
								+ "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click $ElementId"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " click " + elementId;
				this.testStepDesc = " click " + elementId;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("\tClick(\"" + elementId + "\"" + ")" + ";"
								+ "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click $ElementId"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Text such as 'click button ok 3 times' also fits the plain click pattern, which would take
	 * 'button ok 3 times' as one id; priority 1 makes JBehave choose this handler, and $n fills
	 * value by position.
	 */
	@Given(value = "click button $id $n times", priority = 1)
	@When(value = "click button $id $n times", priority = 1)
	@Then(value = "click button $id $n times", priority = 1)
	public void multipleClick(String id, String value) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "click button" + id + value + " times";
				this.testStepDesc = "click button" + id + value + " times";
				// Emits MultipleClick ("ok","3"); with a space before the parenthesis and the
				// count as a quoted string.
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  MultipleClick (\"" + id + "\"" + "," + "\""
								+ value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click button $id $n times "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "click button" + id + value + " times";
				this.testStepDesc = "click button" + id + value + " times";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  MultipleClick (\"" + id + "\"" + "," + "\""
								+ value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click button $id $n times "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * A phrase beginning "capture screenshot in" also fits the pattern on screenshotCapture; the
	 * higher priority makes this handler take it. This one emits CaptureScreenshot with a capital C;
	 * the other emits captureScreenshot.
	 */
	@Given(value = "capture screenshot in $location", priority = 1)
	@When(value = "capture screenshot in $location", priority = 1)
	@Then(value = "capture screenshot in $location", priority = 1)
	public void captureScreenshot(String location) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " capture screenshot in " + location;
				this.testStepDesc = " capture screenshot in " + location;
				// 'capture screenshot in shots' appends CaptureScreenshot("shots"); indented by
				// two spaces with a blank line after; location is only the text after in.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  CaptureScreenshot(\"" + location + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: capture screenshot in $location"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " capture screenshot in " + location;
				this.testStepDesc = " capture screenshot in " + location;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  CaptureScreenshot(\"" + location + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: capture screenshot in $location"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'wait for 5 seconds' gives Waitfor("5"); with the value kept as a string; waitTime further
	 * down handles the different phrase wait time ... seconds.
	 */
	@Given("wait for $n seconds")
	@When("wait for $n seconds")
	@Then("wait for $n seconds")
	public void waitFor(String seconds) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The step name puts the word seconds back around the value, e.g. wait for 5
				// seconds.
				this.testStepName = "wait for " + seconds + " seconds";
				this.testStepDesc = "wait for " + seconds + " seconds";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  Waitfor(\"" + seconds + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: wait for $n seconds"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "wait for " + seconds + " seconds";
				this.testStepDesc = "wait for " + seconds + " seconds";
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  Waitfor(\"" + seconds + "\"" + ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: wait for $n seconds"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * 'click tab t1 with Home' also fits the plain click pattern, and priority 2 puts this handler
	 * above it; the emitted call is Clicktab  ("t1","Home"); with two spaces before the
	 * parenthesis.
	 */
	@Given(value = "click tab $id with $tabCaption", priority = 2)
	@When(value = "click tab $id with $tabCaption", priority = 2)
	@Then(value = "click tab $id with $tabCaption", priority = 2)
	public void clickTab(String id, String tabCaption) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " click tab " + id + " with "
				+ tabCaption;
				this.testStepDesc = " click tab " + id + " with "
						+ tabCaption;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  Clicktab  (\"" + id + "\"" + "," + "\""
								+ tabCaption + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click tab $id with $tabCaption"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " click tab " + id + " with "
				+ tabCaption;
				this.testStepDesc = " click tab " + id + " with "
						+ tabCaption;
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ testStepName + "\n")
						.append("  Clicktab  (\"" + id + "\"" + "," + "\""
								+ tabCaption + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click tab $id with $tabCaption"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}

	/**
	 * Priority 1 takes 'click item list1 with Apple' away from the plain click pattern; the
	 * emitted call is ClickItem  ("list1","Apple");.
	 */
	@Given(value = "click item $id with $value", priority = 1)
	@When(value = "click item $id with $value", priority = 1)
	@Then(value = "click item $id with $value", priority = 1)
	public void clickItem(String id, String value) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "click item " + id + " with " + value;
				this.testStepDesc = "click item " + id + " with " + value;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  ClickItem  (\"" + id + "\"" + "," + "\""
								+ value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click item $id with $value"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "click item " + id + " with " + value;
				this.testStepDesc = "click item " + id + " with " + value;
				methodDefinition.append("  //" + count + ". Test step - "
						+ testStepName + "\n")
						.append("  ClickItem  (\"" + id + "\"" + "," + "\""
								+ value + "\"" + ");").append("\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: click item $id with $value"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify element b1 is enabled' gives verifyElementIsEnabled("b1"); with a four-space indent;
	 * the is enabled ending keeps it apart from the size and position phrases.
	 */
	@Given("verify element $id is enabled")
	@When("verify element $id is enabled")
	@Then("verify element $id is enabled")
	public void verifyElementEnabled(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " verify element "+ id +" is enabled";
				this.testStepDesc = " verify element "+ id +" is enabled";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("    verifyElementIsEnabled(\"" + id + "\""+ ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id is enabled"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify element "+ id +" is enabled";
				this.testStepDesc = " verify element "+ id +" is enabled";
				methodDefinition.append("  //"+count+". Test step - " + testStepName + "\n")
						.append("    verifyElementIsEnabled(\"" + id + "\""+ ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id is enabled"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Same layout as verifyElementEnabled but emits verifyElementIsDisplayed; 'verify element logo
	 * is displayed' gives verifyElementIsDisplayed("logo");.
	 */
	@Given("verify element $id is displayed")
	@When("verify element $id is displayed")
	@Then("verify element $id is displayed")
	public void verifyElementDisplayed(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " verify element "+ id +" is displayed";
				this.testStepDesc = " verify element "+ id +" is displayed";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("    verifyElementIsDisplayed(\"" + id + "\""+ ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id is displayed"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify element "+ id +" is displayed";
				this.testStepDesc = " verify element "+ id +" is displayed";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("    verifyElementIsDisplayed(\"" + id + "\""+ ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id is displayed"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * The phrase speaks of any element, but the emitted function is VerifyCheckBox: 'verify
	 * element agree is checked' gives VerifyCheckBox("agree"); indented by two spaces.
	 */
	@Given("verify element $id is checked")
	@When("verify element $id is checked")
	@Then("verify element $id is checked")
	public void verifyElementChecked(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " verify element "+ id +" is checked";
				this.testStepDesc = " verify element "+ id +" is checked";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyCheckBox(\"" + id + "\""+ ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id is checked"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = " verify element "+ id +" is checked";
				this.testStepDesc = " verify element "+ id +" is checked";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyCheckBox(\"" + id + "\""+ ");")
						.append("\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify element $id is checked"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * No placeholder; appends the comment line, a blank line, a tab-indented webPageRefresh(); and
	 * a blank line, with the step name keeping its trailing space.
	 */
	@Given("web page refresh")
	@When("web page refresh")
	@Then("web page refresh")
	public void webPageRefresh() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "web page refresh ";
				this.testStepDesc = "web page refresh ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\twebPageRefresh();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: web page refresh "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "web page refresh ";
				this.testStepDesc = "web page refresh ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\twebPageRefresh();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: web page refresh "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Emits pressTabButton(); with no arguments; this phrase does not fit clickTab's pattern,
	 * which needs the word click.
	 */
	@Given("press tab button")
	@When("press tab button")
	@Then("press tab button")
	public void pressTabButton(){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "press tab button ";
				this.testStepDesc = "press tab button ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tpressTabButton();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: press tab button "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "press tab button ";
				this.testStepDesc = "press tab button ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tpressTabButton();\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: press tab button "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * No placeholder; the emitted acceptAlert() call sits on its own tab-indented line between
	 * blank lines.
	 */
	@Given("accept alert")
	@When("accept alert")
	@Then("accept alert")
	public void acceptAlert() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "accept alert ";
				this.testStepDesc = "accept alert ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tacceptAlert()\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: accept alert "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "accept alert";
				this.testStepDesc = "accept alert";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tacceptAlert()\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: accept alert "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Counterpart of acceptAlert with the same layout, emitting dismissAlert().
	 */
	@Given("dismiss alert")
	@When("dismiss alert")
	@Then("dismiss alert")
	public void dismissAlert(){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "dismiss alert ";
				this.testStepDesc = "dismiss alert ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tdismissAlert()\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: dismiss alert "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "dismiss alert";
				this.testStepDesc = "dismiss alert";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tdismissAlert()\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: dismiss alert "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'mouse hover over element menu' gives mouseHoverOver("menu"); and the later mouse hover
	 * element ... and click phrases lack the word over, so they do not fit this pattern.
	 */
	@Given("mouse hover over element $location")
	@When("mouse hover over element $location")
	@Then("mouse hover over element $location")
	public void mouseHoverOver(String location){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "mouse hover over element "+location;
				this.testStepDesc = "mouse hover over element "+location;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tmouseHoverOver(\"" + location + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: mouse hover over element $location "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "mouse hover over element "+location;
				this.testStepDesc = "mouse hover over element "+location;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tmouseHoverOver(\"" + location + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: mouse hover over element $location"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Begins with double, so it does not fit the plain click pattern; the step name reads double
	 * click over element followed by the id, and 'double click row1' gives doubleClick("row1");.
	 */
	@Given("double click $id")
	@When("double click $id")
	@Then("double click $id")
	public void doubleClick(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "double click over element "+id;
				this.testStepDesc = "double click over element "+id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tdoubleClick(\"" + id + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: double click $id "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "double click over element "+id;
				this.testStepDesc = "double click over element "+id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tdoubleClick(\"" + id + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: double click $id "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * No placeholder; emits closeBrowser on its own tab-indented line, while quitBrowser below is
	 * a separate phrase and function.
	 */
	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void closeBrowser() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "close browser ";
				this.testStepDesc = "close browser ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tcloseBrowser();" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: close browser "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "close browser ";
				this.testStepDesc = "close browser ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tcloseBrowser()" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: close browser "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Same layout as closeBrowser, emitting quitBrowser.
	 */
	@Given("quit browser")
	@When("quit browser")
	@Then("quit browser")
	public void quitBrowser(){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "quit browser ";
				this.testStepDesc = "quit browser ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tquitBrowser();" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: quit browser "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "quit browser ";
				this.testStepDesc = "quit browser ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tquitBrowser()" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: quit browser "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'clear field user' gives a tab-indented clearField("user"); preceded and followed by a blank
	 * line.
	 */
	@Given("clear field $id")
	@When("clear field $id")
	@Then("clear field $id")
	public void clearField(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "clear field "+id;
				this.testStepDesc = "clear field "+id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tclearField(\"" + id + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: clear field $id "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "clear field "+id;
				this.testStepDesc = "clear field "+id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tclearField(\"" + id + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: clear field $id "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'wait time 5 seconds' fills waitTime with 5; the step name drops the word seconds, giving
	 * wait time 5, and the call is waitTime("5");.
	 */
	@Given("wait time $waittime seconds")
	@When("wait time $waittime seconds")
	@Then("wait time $waittime seconds")
	public void waitTime(String waitTime) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "wait time "+waitTime;
				this.testStepDesc = "wait time "+waitTime;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\twaitTime(\"" + waitTime + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: wait time $waittime seconds "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "wait time "+waitTime;
				this.testStepDesc = "wait time "+waitTime;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\twaitTime(\"" + waitTime + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: wait time $waittime seconds "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * The step name moves the id to the end, so 'verifies text box t1 is present' is recorded as
	 * verifies text box is present t1; the call is verifyTextBox("t1");.
	 */
	@Given("verifies text box $id is present")
	@When("verifies text box $id is present")
	@Then("verifies text box $id is present")
	public void verifyTextBox(String id) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verifies text box is present "+id;
				this.testStepDesc = "verifies text box is present "+id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyTextBox(\"" + id + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verifies text box $id is present "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verifies text box is present "+id;
				this.testStepDesc = "verifies text box is present "+id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyTextBox(\"" + id + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verifies text box $id is present "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * The parameter path hides the field of the same name, so the output directory used by
	 * afterStory is untouched; 'capture screenshot shots' gives captureScreenshot("shots"); with a
	 * lower-case c.
	 */
	@Given("capture screenshot $path")
	@When("capture screenshot $path")
	@Then("capture screenshot $path")
	public void screenshotCapture(String path) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "capture screenshot "+path;
				this.testStepDesc = "capture screenshot "+path;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tcaptureScreenshot(\"" + path + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: capture screenshot $path "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "capture screenshot ";
				this.testStepDesc = "capture screenshot ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tcaptureScreenshot(\"" + path + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: capture screenshot $path "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'mouse hover element m1 and click' gives mouseHoverOverClick("m1"); and the step name places
	 * the location after the word click.
	 */
	@Given("mouse hover element $location and click ")
	@When("mouse hover element $location and click ")
	@Then("mouse hover element $location and click ")
	public void mouseHoverOverClick(String location){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "mouse hover element and click "+location;
				this.testStepDesc = "mouse hover element and click "+location;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tmouseHoverOverClick(\"" + location + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: mouse hover element $location and click "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "mouse hover element and click "+location;
				this.testStepDesc = "mouse hover element and click "+location;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tmouseHoverOverClick(\"" + location + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: mouse hover element $location and click "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'mouse hover element m1 and double click' gives mouseHoverOverDoubleClick("m1"); and because
	 * the text does not end in and click, the single-click pattern above does not fit it.
	 */
	@Given("mouse hover element $location and double click ")
	@When("mouse hover element $location and double click ")
	@Then("mouse hover element $location and double click ")
	public void mouseHoverOverDoubleClick(String location){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "mouse hover element and double click "+location;
				this.testStepDesc = "mouse hover element and double click "+location;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tmouseHoverOverDoubleClick(\"" + location + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: mouse hover element $location and double click "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "mouse hover element and double click "+location;
				this.testStepDesc = "mouse hover element and double click "+location;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tmouseHoverOverDoubleClick(\"" + location + "\"" + ");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: mouse hover element $location and double click "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * No placeholder; emits scrollToBottomOfPage on a tab-indented line between blank lines.
	 */
	@Given("scroll to bottom of the page")
	@When("scroll to bottom of the page")
	@Then("scroll to bottom of the page")
	public void scrollToBottomOfPage() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "scroll to bottom of the page ";
				this.testStepDesc = "scroll to bottom of the page ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tscrollToBottomOfPage();" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: scroll to bottom of the page "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "scroll to bottom of the page ";
				this.testStepDesc = "scroll to bottom of the page ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tscrollToBottomOfPage()" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: scroll to bottom of the page "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Mirror of scrollToBottomOfPage for the top of the page.
	 */
	@Given("scroll to top of the page")
	@When("scroll to top of the page")
	@Then("scroll to top of the page")
	public void scrollToTopOfPage() {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "scroll to top of the page ";
				this.testStepDesc = "scroll to top of the page ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tscrollToTopOfPage();" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: scroll to top of the page "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "scroll to top of the page ";
				this.testStepDesc = "scroll to top of the page ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tscrollToTopOfPage()" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: scroll to top of the page "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * The step name inserts a colon before the text: 'verify value of alert contains Saved' is
	 * recorded as verify value of alert contains : Saved and emits
	 * verifyAlertMessageContains("Saved").
	 */
	@Given("verify value of alert contains $text")
	@When("verify value of alert contains $text")
	@Then("verify value of alert contains $text")
	public void verifyAlertMessageContains(String text) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify value of alert contains : "+text;
				this.testStepDesc = "verify value of alert contains : "+text;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyAlertMessageContains(\"" + text + "\");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify value of alert contains $text "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify value of alert contains : "+text;
				this.testStepDesc = "verify value of alert contains : "+text;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyAlertMessageContains(\"" + text + "\")" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify value of alert contains $text "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Same layout as the contains form; 'verify value of alert starts with Err' emits
	 * verifyAlertMessageStartsWith("Err").
	 */
	@Given("verify value of alert starts with $text")
	@When("verify value of alert starts with $text")
	@Then("verify value of alert starts with $text")
	public void verifyAlertMessageStartsWith(String text) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify value of alert starts with : "+text;
				this.testStepDesc = "verify value of alert starts with : "+text;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyAlertMessageStartsWith(\"" + text + "\");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify value of alert starts with $text "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify value of alert starts with : "+text;
				this.testStepDesc = "verify value of alert starts with : "+text;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyAlertMessageStartsWith(\"" + text + "\")" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify value of alert starts with $text "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify value of alert ends with done' emits verifyAlertMessageEndsWith("done"), again with
	 * a colon inserted in the step name.
	 */
	@Given("verify value of alert ends with $text")
	@When("verify value of alert ends with $text")
	@Then("verify value of alert ends with $text")
	public void verifyAlertMessageEndsWith(String text) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify value of alert ends with : "+text;
				this.testStepDesc = "verify value of alert ends with : "+text;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyAlertMessageEndsWith(\"" + text + "\");" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify value of alert ends with $text "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify value of alert ends with : "+text;
				this.testStepDesc = "verify value of alert ends with : "+text;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("\n").append("\tverifyAlertMessageEndsWith(\"" + text + "\")" + "\n").append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify value of alert ends with $text "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Item first, list second in both phrase and call: 'select item by visible text Apple from
	 * fruits' gives SelectDropdownByName("Apple","fruits"); and only one newline follows, so no
	 * blank line separates this step from the next.
	 */
	@Given("select item by visible text $Llistitem from $Llist")
	@When("select item by visible text $Llistitem from $Llist")
	@Then("select item by visible text $Llistitem from $Llist")
	public void DropdownByName(String Llistitem, String Llist){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "select item by visible text "+ Llistitem+ " from "+Llist;
				this.testStepDesc = "select item by visible text "+ Llistitem+ " from "+Llist;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  SelectDropdownByName(\"" + Llistitem + "\"" + "," + "\"" + Llist + "\"" + ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: select item by visible text $Llistitem from $Llist"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "select item by visible text "+ Llistitem+ " from "+Llist;
				this.testStepDesc = "select item by visible text "+ Llistitem+ " from "+Llist;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  SelectDropdownByName(\"" + Llistitem + "\"" + "," + "\"" + Llist + "\"" + ");")
						.append("\n").toString();
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: select item by visible text $Llistitem from $Llist"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * The index stays a quoted string: 'select item by index 2 from fruits' gives
	 * SelectDropdownByIndex("2","fruits"); followed by a single newline.
	 */
	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")
	public void DropdownByIndex(String Llistitem, String Llist){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "select item by index "+ Llistitem +" from "+Llist;
				this.testStepDesc = "select item by index "+ Llistitem +" from "+Llist;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  SelectDropdownByIndex(\"" + Llistitem + "\"" + "," + "\"" + Llist + "\"" + ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: select item by index $Llistitem from $Llist"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "select item by index "+ Llistitem +" from "+Llist;
				this.testStepDesc = "select item by index "+ Llistitem +" from "+Llist;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  SelectDropdownByIndex(\"" + Llistitem + "\"" + "," + "\"" + Llist + "\"" + ");")
						.append("\n").toString();		
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: select item by index $Llistitem from $Llist"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify the existence of an image logo' gives VerifyImageExistence("logo"); with no blank
	 * line after.
	 */
	@Given("verify the existence of an image $id")
	@When("verify the existence of an image $id")
	@Then("verify the existence of an image $id")
	public void ImageExistence(String id){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify the existence of an image "+ id;
				this.testStepDesc = "verify the existence of an image "+ id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyImageExistence(\"" + id + "\");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify the existence of an image $id"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify the existence of an image "+ id;
				this.testStepDesc = "verify the existence of an image "+ id;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyImageExistence(\"" + id + "\");")
						.append("\n").toString();		
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify the existence of an image $id"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify whether an Object b1 is clickable' gives VerifyObjectIsClickable("b1"); and the step
	 * name writes object in lower case and keeps a trailing space.
	 */
	@Given("verify whether an Object $id is clickable")
	@When("verify whether an Object $id is clickable")
	@Then("verify whether an Object $id is clickable")
	public void ObjectIsClickable(String id){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify whether an object "+ id +" is clickable ";
				this.testStepDesc = "verify whether an object "+ id +" is clickable ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyObjectIsClickable(\"" + id + "\");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify whether an Object $id is clickable "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify whether an object "+ id +" is clickable ";
				this.testStepDesc = "verify whether an object "+ id +" is clickable ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyObjectIsClickable(\"" + id + "\");")
						.append("\n").toString();		
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify whether an Object $id is clickable "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify error message e1 contains value Required' gives
	 * ValidateErrorMessage("e1","Required");, id then value in phrase order.
	 */
	@Given("verify error message $id contains value $value")
	@When("verify error message $id contains value $value")
	@Then("verify error message $id contains value $value")
	public void ValidateErrorMessage(String id, String value){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify error message "+ id +" contains value "+value;
				this.testStepDesc = "verify error message "+ id +" contains value "+value;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  ValidateErrorMessage(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify error message $id contains value $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify error message "+ id +" contains value "+value;
				this.testStepDesc = "verify error message "+ id +" contains value "+value;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  ValidateErrorMessage(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();		
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify error message $id contains value $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify button text ok contains value Sub' gives verifyTextOfButtonContains("ok","Sub"); and
	 * the step name keeps a trailing space.
	 */
	@Given("verify button text $id contains value $value")
	@When("verify button text $id contains value $value")
	@Then("verify button text $id contains value $value")
	public void TextOfButtonContains(String id, String value){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" contains value "+value +" ";
				this.testStepDesc = "verify button text "+ id +" contains value "+value +" ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonContains(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id contains value $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" contains value "+value +" ";
				this.testStepDesc = "verify button text "+ id +" contains value "+value +" ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonContains(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();		
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id contains value $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify button text ok starts with value Sub' gives
	 * verifyTextOfButtonStartsWith("ok","Sub"); with a single newline after.
	 */
	@Given("verify button text $id starts with value $value")
	@When("verify button text $id starts with value $value")
	@Then("verify button text $id starts with value $value")
	public void textOfButtonStartsWith(String id, String value){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" starts with value "+value +" ";
				this.testStepDesc = "verify button text "+ id +" starts with value "+value +" ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonStartsWith(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id starts with value $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" starts with value "+value +" ";
				this.testStepDesc = "verify button text "+ id +" starts with value "+value +" ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonStartsWith(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id starts with value $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify button text ok ends with value mit' gives verifyTextOfButtonEndsWith("ok","mit");
	 * with a single newline after.
	 */
	@Given("verify button text $id ends with value $value")
	@When("verify button text $id ends with value $value")
	@Then("verify button text $id ends with value $value")
	public void textOfButtonEndsWith(String id, String value){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" ends with value "+value +" ";
				this.testStepDesc = "verify button text "+ id +" ends with value "+value +" ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonEndsWith(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id ends with value $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" ends with value "+value +" ";
				this.testStepDesc = "verify button text "+ id +" ends with value "+value +" ";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonEndsWith(\"" + id + "\"" + "," + "\"" + value + "\""+ ");")
						.append("\n").toString();
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id ends with value $value "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Three placeholders in order id, value, option; 'verify button text ok equals value Submit
	 * using exact comparison' gives verifyTextOfButtonEquals("ok","Submit","exact");.
	 */
	@Given("verify button text $id equals value $value using $option comparison")
	@When("verify button text $id equals value $value using $option comparison")
	@Then("verify button text $id equals value $value using $option comparison")
	public void TextOfButtonEquals(String id, String value, String option) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify equals text "+ id +" equals value "+ value + " using "+option+" comparison";
				this.testStepDesc = "verify equals text "+ id +" equals value "+ value + " using "+option+" comparison";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonEquals(\"" + id + "\"" + "," + "\"" + value + "\"" + ","+ "\"" + option + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id contains value $value using $option comparison"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify button text "+ id +" equals value "+ value + " using "+option+" comparison";
				this.testStepDesc = "verify button text "+ id +" equals value "+ value + " using "+option+" comparison";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  verifyTextOfButtonEquals(\"" + id + "\"" + "," + "\"" + value + "\"" + ","+ "\"" + option + "\""+ ");")
						.append("\n").toString();
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify button text $id contains value $value using $option comparison"
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'I should see logo within 5 seconds' gives ShouldSee("logo","5");, the wait passed as a
	 * quoted string.
	 */
	@Given("I should see $id within $waitTime seconds")
	@When("I should see $id within $waitTime seconds")
	@Then("I should see $id within $waitTime seconds")
	public void ShouldSee(String id, String waitTime){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "I should see "+ id +" within "+waitTime+ "Seconds";
				this.testStepDesc = "I should see "+ id +" within "+waitTime+ "Seconds";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  ShouldSee(\"" + id + "\"" + "," + "\"" + waitTime + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: I should see $id within $waitTime seconds "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "I should see "+ id +" within "+waitTime+ "Seconds";
				this.testStepDesc = "I should see "+ id +" within "+waitTime+ "Seconds";
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  ShouldSee(\"" + id + "\"" + "," + "\"" + waitTime + "\""+ ");")
						.append("\n").toString();
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: I should see $id within $waitTime seconds "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * 'verify dimensions of image logo is 40 and 80' gives
	 * VerifyDimensionsOfImage("logo","40","80");, height before width as in the phrase.
	 */
	@Given("verify dimensions of image $id is $height and $width")
	@When("verify dimensions of image $id is $height and $width")
	@Then("verify dimensions of image $id is $height and $width")
	public void verifyDimensionsOfImage(String id, String height, String width){
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "verify dimensions of image "+id +" is "+height+" and "+width;
				this.testStepDesc = "verify dimensions of image "+id +" is "+height+" and "+width;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyDimensionsOfImage(\"" + id + "\"" + "," + "\"" + height + "\"" + ","+ "\"" + width + "\""+ ");")
						.append("\n").toString();
				
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify dimensions of image $id is $height and $width "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "verify dimensions of image "+id +" is "+height+" and "+width;
				this.testStepDesc = "verify dimensions of image "+id +" is "+height+" and "+width;
				methodDefinition.append("  //"+count+". Test step - "+ testStepName + "\n")
						.append("  VerifyDimensionsOfImage(\"" + id + "\"" + "," + "\"" + height + "\"" + ","+ "\"" + width + "\""+ ");")
						.append("\n").toString();
				this.count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: verify dimensions of image $id is $height and $width "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Default handler
	 * 
	 * This method is called where the input phrase could not be
	 * matched to any of the implemented methods
	 * @param unimplemented the unmatched step text
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented) {
		// $unimplemented fits any step text, and priority -1 is below the default 0 and every
		// priority set above, so this runs only when no other pattern fits.
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = unimplemented;
				this.testStepDesc = unimplemented;
				// The unmatched phrase becomes both the step comment and the message of a
				// Log.Error call in the script: 'swipe left' gives Log.Error("Test Step has not
				// been implemented: swipe left");, so generation still completes and the script
				// carries the gap.
				methodDefinition
						.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\tLog.Error(\"Test Step has not been implemented: " + unimplemented
								+ "\"" + ");\n")
						.append("\n");
				// Unimplemented steps still take a number, so later steps are numbered as if this
				// one had been implemented.
				this.count++;
			} catch (Exception e) {
				// This message names no phrase pattern, since the step text here can be anything.
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = unimplemented;
				this.testStepDesc = unimplemented;
				methodDefinition
						.append("  //" + count + ". Test step - " + testStepName + "\n")
						.append("\tLog.Error(\"Test Step has not been implemented: " + unimplemented
								+ "\"" + ");\n")
						.append("\n");
				this.count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	/**
	 * Unlike the other handlers there is no mode check, so these lines are appended in any mode,
	 * including modes for which the other handlers emit nothing.
	 */
	@Given("set modality $value")
	@Then("set modality $value")
	@When("set modality $value")
	public void setModality(String value) {
		this.getContext();
		try {
			// A null value throws at toUpperCase inside the try, so nothing is appended and count
			// is unchanged; 'set modality ct' appends //Set Modality CT and a tab-indented
			// setModality("ct");.
			this.methodDefinition
					.append("  //Set Modality " + value.toUpperCase() + "\n")
					.append("\tsetModality(\"" + value + "\"" + ");\n")
					.append("\n");
			// count advances although this comment carries no number: after steps 1 and 2 it moves
			// from 3 to 4, so the next numbered step is labelled 4.
			this.count++;
		} catch (Exception e) {
			log.error("Exception occured while constructing code: "
					+ e.getMessage());
		}
		this.updateContext();
	}
	
}
