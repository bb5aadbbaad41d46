/*
 * Turns JBehave story steps into a Python test script. Each step method is matched by its step
 * pattern and appends Python source to the inherited methodDefinition buffer. beforeStory, through
 * callBeforeStory, must run first, since it replaces the buffer with the script header and resets
 * count to 1. afterStory then writes the buffer to path/testCaseName.py after adding a closing
 * TAF.assertTafEnd() call. mode picks the output form: TAF-MODE wraps each device action in
 * try/except and records it through TAF.assertstep, while GENERIC-MODE emits the bare call.
 * Operator and value keywords such as AND, var and is greater than append short fragments without
 * line breaks, so consecutive steps build one Python expression.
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
 * Relies on the parent class for mode, count, methodDefinition, tsgContextKey, testStepName and
 * testStepDesc, and for getContext, updateContext and clearContext. Every keyword method calls
 * getContext before it reads or appends to methodDefinition, and most call updateContext at the
 * end. Changes to the buffer or to count in a new keyword should therefore sit between those two
 * calls. An instance holds one story at a time in its fields, because beforeStory overwrites the
 * name, description, buffer and counter for each new story.
 */
public class ATSG_Keywords_Python_eDAT extends ATSGKeywordPython {

	/**
	 * Errors raised while building step text are caught in each keyword, logged here at error
	 * level and swallowed. A failing keyword therefore does not stop the story run; only the log
	 * records that its step went wrong.
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_Python_eDAT.class);
	/**
	 * Static, so the package name given to the six-argument constructor replaces the value for
	 * every instance of this class, including instances built earlier. It stays null until that
	 * constructor runs.
	 */
	public static String outputPackageName = null;
	/**
	 * Public, static and not final, so any code can reassign it, and the new value is seen by all
	 * instances at once.
	 */
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	/**
	 * Joins five package segments with File.separator, giving the folder form of
	 * DEFAULT_PACKAGE_NAME without its last segment. On Windows the separators are backslashes,
	 * elsewhere forward slashes, so the string should not be compared with a path built by hand.
	 */
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator + "hcl" + File.separator + "ers"
			+ File.separator + "atsg" + File.separator + "script";

	public static StringBuilder stb = null;
	/**
	 * Set by beforeStory from the story's storyname value. It names the output file in afterStory
	 * and is embedded both in the header comment and in the script's quoted testCaseName variable.
	 * A story named Login therefore yields Login.py containing testCaseName = "Login", and a name
	 * with a double quote would end that Python string early.
	 */
	String testCaseName;
	/**
	 * Written into the header comment and into the quoted testCaseDescription variable of the
	 * script; a double quote inside it would end that Python string early, and a null value is
	 * written as the text null.
	 */
	String testCaseDesc = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	/**
	 * Output directory for the script. afterStory joins it with the file separator and
	 * testCaseName. The default constructor leaves it null, and String.valueOf then turns it into
	 * the text null, so the file path begins with a relative folder called null.
	 */
	String path = null;
	/**
	 * The two- and three-argument constructors set this and testClassOption to TEST_METHOD_SINGLE
	 * and TEST_CLASS_SINGLE. The longer constructors take the caller's strings as given, and the
	 * default constructor leaves both null.
	 */
	String testMethodOption = null;
	String testMethodName = null;
	String testClassOption = null;
	String testClassName = null;
	int scenarioMethodCount = 0;
	int scenarioClassCount = 0;

	/**
	 * Sets only mode. path, the two option fields and the inherited tsgContextKey keep their
	 * initial values, so afterStory has no chosen output folder to write into.
	 */
	public ATSG_Keywords_Python_eDAT() {
		mode = "GENERIC-MODE";
	}

	// mode : TAF-MODE, GENERIC-MODE
	public ATSG_Keywords_Python_eDAT(String outputScriptPath, String modeType) {
		// Every keyword compares mode with equals, so the match is case-sensitive: a lower-case
		// taf-mode matches neither branch, and each keyword then appends nothing. A null modeType
		// makes the first mode.equals call throw, and that call sits outside the try blocks.
		mode = modeType;
		path = outputScriptPath;
		// tsgContextKey is cleared explicitly here, whereas the three-argument form stores the
		// caller's key.
		tsgContextKey = null;
		// The two option defaults are set only in the two- and three-argument constructors; the
		// longer forms replace them with the caller's values.
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}

	// mode : TAF-MODE, GENERIC-MODE
	public ATSG_Keywords_Python_eDAT(String outputScriptPath, String modeType, String tsgContextKey) {
		// Same as the two-argument constructor, except that the inherited tsgContextKey takes the
		// given key instead of null.
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}

	/**
	 * Unlike the shorter forms, no default is applied to the two option strings; null or any other
	 * value is stored exactly as passed.
	 */
	public ATSG_Keywords_Python_eDAT(String outputScriptPath, String modeType, String tsgContextKey,
			String testMethodOption, String testClassOption) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
	}

	/**
	 * Besides the five-argument settings, this writes packageName to the static outputPackageName,
	 * which changes the value for all instances, not only this one.
	 */
	public ATSG_Keywords_Python_eDAT(String outputScriptPath, String modeType, String tsgContextKey,
			String testMethodOption, String testClassOption, String packageName) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		outputPackageName = packageName;
	}

	/**
	 * JBehave runs this before each story that is not being run as a given story of another. It
	 * fills storyname and storydesc from the story's meta values of those names.
	 */
	@BeforeStory(uponGivenStory = false)
	public void beforeStory(@Named("storyname") String storyname, @Named("storydesc") String storydesc) {
		// Both fields must be set before callBeforeStory, because the header it builds reads them.
		testCaseName = storyname;
		testCaseDesc = storydesc;
		callBeforeStory();
	}

	/**
	 * Being public, this can also start a script outside JBehave's lifecycle. It resets count to 1
	 * and replaces methodDefinition with a new buffer, which drops anything left over from an
	 * earlier story. Steps run before this call append to the previous buffer instead.
	 */
	public void callBeforeStory() {
		// The first numbered step prints heading 1. count only ever rises afterwards, so headings
		// increase in step order. Numbers can be skipped, because keywords such as conditionIf
		// raise count without printing a heading.
		count = 1;
		methodDefinition = new StringBuffer("");
		try {
			// The header lines start with #, so Python reads them as comments. The timestamp comes
			// from Date.toString in the JVM's default time zone. A null name or description is
			// appended as the text null.
			String generationComment = new StringBuilder("#Automation Script for Testcase : ").append(testCaseName)
					.append("\n").append("#Description \t\t: ").append(testCaseDesc).append("\n")
					.append("#Generation Mode \t: ").append(mode).append("\n").append("#Code generated by TAF on \t: ")
					.append(new Date(System.currentTimeMillis())).append("*/").toString();
			// The header starts the fresh methodDefinition. The emitted script loads its .NET assemblies through clr
			// and sets RootDir to the parent of the working directory. It reads runListId from
			// sys.argv[1], so it must be started with at least one argument or Python raises
			// IndexError. The counter names on the long header line are the ones the TAF-MODE step
			// blocks use, such as setAnalogAs_Count in setAnalogAs, so renaming one means changing
			// both places.
			methodDefinition.append(new StringBuilder(generationComment).append("\n\n").toString())
					.append("import sys\n").append("import os\n").append("import time\n").append("import datetime\n")
					.append("import shutil\n").append("import clr\n").append("import TAF\n")
					.append("RootDir = os.path.normpath(os.getcwd() + os.sep + os.pardir)\n")
					.append("ExecutableDir = RootDir + \"\\\\Executables\"\n").append("sys.path.append(ExecutableDir)\n")
					.append("clr.AddReference(\"Hcl.eDAT.BaseModule\")\n")
					.append("clr.AddReference(\"Microsoft.Practices.Unity.Configuration\")\n")
					.append("clr.AddReference(\"Microsoft.Practices.Unity\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.Custom\")\n")
					.append("clr.AddReference(\"Microsoft.Practices.Unity\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.NIAnalogIO\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.AnalogIO\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.BaseReporting\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.WordReport\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.Reporting\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.NIDigitalIO\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.DigitalIO\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.BaseMM\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.ImageCompare\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.BaseCommunication\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.Ethernet\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.BaseOCR\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.OCR\")\n")
					.append("clr.AddReference(\"Hcl.eDAT.Tesseract\") \n")
					.append("clr.AddReference(\"Hcl.eDAT.Abbyy\") \n").append("runListId = sys.argv[1]\n\n")
					.append("setAnalogAs_Count=1; reset_Count=1; selftest_Count=1; connectEthernet_Count=1; disconnetEthernet_Count=1; wait_Count=1; instead_Count=1; true_Count=1; false_Count=1; on_Count=1; off_Count=1; when_Count=1; setDigitalLine_Count=1; setDigitalPort_Count=1; getDigitalPort_Count=1; getDigitalLine_Count=1; getAnalogAs_Count=1; generateReport_Count=1; updateReport_Count=1; getImage_Count=1; conditionEnd_Count=1; \n\n")
					.append(new StringBuilder("testCaseName = \"").append(testCaseName).append("\"; testCaseDescription = \"")
							.append(testCaseDesc).append("\" \n\n").toString())
					.toString();
		} catch (Exception e) {
			// A failure here is only logged, and updateContext still runs below, so later keywords
			// keep appending to whatever the buffer holds.
			log.error(new StringBuilder("Exception occurred while constructing generation comment ").append(e.getMessage()).toString());
		}
		// Runs after the buffer and counter are reset, the same order the keyword methods keep
		// between their appends and their own updateContext call.
		updateContext();
	}

	/**
	 * JBehave runs this after each story that is not a given story. It completes the script with a
	 * blank line and TAF.assertTafEnd(), writes the whole buffer in one go, and only then calls
	 * clearContext. If any step throws, the exception is logged, clearContext is skipped, and the
	 * buffer keeps the terminator it was given.
	 */
	@AfterStory(uponGivenStory = false)
	public void afterStory() {
		try {
			log.info(new StringBuilder("Creating script file in path ").append(path).toString());
			String filePath = new StringBuilder(String.valueOf(path)).append(File.separator).append(testCaseName)
					.append(".py").toString();
			// FileWriter truncates an existing file of the same name and encodes the text with the
			// platform's default charset.
			BufferedWriter bwr = new BufferedWriter(new FileWriter(new File(filePath)));
			methodDefinition.append("\n");
			// Added to the buffer before writing, so the file ends with this call after the last
			// step's code.
			methodDefinition.append("TAF.assertTafEnd()\n");
			bwr.write(methodDefinition.toString());
			bwr.flush();
			bwr.close();
			log.info("Script file created successfully");
			// Reached only after the file has been written and closed, so a failed write leaves
			// the context uncleared.
			clearContext();
		} catch (Exception e) {
			// The message is joined to the exception text with no space between them.
			log.error(new StringBuilder("Exception occurred while creating script file").append(e.getMessage()).toString());
		}
	}

	/**
	 * Each step pattern is registered under Given, When and Then, so a story can use the phrase
	 * after any of the three keywords and reach the same method.
	 */
	@Given("set analog $signalname as $value")
	@When("set analog $signalname as $value")
	@Then("set analog $signalname as $value")
	public void setAnalogAs(String signalName, String value) {
		// getContext runs before count and methodDefinition are read; any new reads in this method
		// belong after it.
		getContext();
		// Only the two exact mode strings emit anything. Any other mode leaves this keyword doing
		// nothing beyond the two context calls.
		if (mode.equals("TAF-MODE")) {
			try {
				// testStepName and testStepDesc are inherited fields that each keyword overwrites,
				// so after a step they hold that step's Java-side text. Only testStepName appears
				// in the emitted heading.
				testStepName = new StringBuilder("set analog ").append(signalName).append(" with ").append(value).toString();
				testStepDesc = new StringBuilder("set analog ").append(signalName).append(" with ").append(value).toString();
				// For signalName SIG1, value 5 and count 3, this emits the heading "  #3. Test
				// step - set analog SIG1 with 5", then testStepName="set analog SIG1 as 5"
				// +str(setAnalogAs_Count), and inside the try oAnalog.SetChannelData("SIG1","5"). Both
				// arguments go inside double quotes without escaping, so neither may contain a
				// double quote or a backslash. testStepInput holds the text "SIG1,5", quoted the
				// same way. The two timestamps are taken one after the other before
				// the try block, so the device call lies outside that interval.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"set analog ").append(signalName).append(" as ").append(value).append("\" ").append("+str(setAnalogAs_Count)").append("\n").toString())
						.append(new StringBuilder("testStepDescription=\"set analog ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append(",").append(value).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"set analog ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append(new StringBuilder("executionRemarks=\"set analog ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"set analog ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append("setAnalogAs_Count=setAnalogAs_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toAnalog.SetChannelData(\"").append(signalName).append("\"").append(",").append("\"").append(value).append("\"").append(")\n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"set analog ").append(signalName).append(" as ").append(value).append(" is succeeded\"").append("\n").toString())
						.append("except:").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"set analog ").append(signalName).append(" as ").append(value).append(" is failed\"").append("\n").toString())
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				// count rises only after the whole append succeeds. A thrown exception leaves it
				// unchanged, so the next step reuses the number.
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: set analog $signalname as $value ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE emits only the heading and one tab-indented device call, with no
				// try block, metadata or TAF reporting. For SIG1, 5 and count 2 that is the
				// heading 2. Test step - set analog SIG1 with value 5, followed by
				// oAnalog.SetChannelData("SIG1","5"). A failing device call there raises straight
				// out of the script.
				testStepName = new StringBuilder("set analog ").append(signalName).append(" with value ").append(value).toString();
				testStepDesc = new StringBuilder("set analog ").append(signalName).append(" with value ").append(value).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\toAnalog.SetChannelData(\"").append(signalName).append("\"").append(",").append("\"").append(value).append("\"").append(")\n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: set analog $signalname as $value ").append(e.getMessage()).toString());
			}
		}
		// Runs after the mode branches, so it is reached even when neither branch matched.
		updateContext();
	}

	@Given("get analog $signalname to $outputVariable")
	@When("get analog $signalname to $outputVariable")
	@Then("get analog $signalname to $outputVariable")
	public void SetAnalogTo(String signalName, String outputVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("get analog ").append(signalName).append(" to ").append(outputVariable).toString();
				testStepDesc = new StringBuilder("get analog ").append(signalName).append(" to ").append(outputVariable).toString();
				// For AI0, v and count 4, the try block holds returnValue =
				// oAnalog.GetChannelData("AI0") and then v  = returnValue.Data, and the metadata
				// reads get analog AI0 as v. The header sets getAnalogAs_Count to 1, and its
				// current value is appended to the step name.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"get analog ").append(signalName).append(" as ").append(outputVariable).append("\" ").append("+str(getAnalogAs_Count)").append("\n").toString())
						.append(new StringBuilder("testStepDescription=\"get analog ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append(",").append(outputVariable).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"get analog ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append(new StringBuilder("executionRemarks=\"get analog ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"get analog ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append("getAnalogAs_Count=getAnalogAs_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\treturnValue = oAnalog.GetChannelData(\"").append(signalName).append("\"").append(")\n").toString())
						.append(new StringBuilder("\t\t").append(outputVariable).append(" ").append(" = returnValue.Data\n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"get analog ").append(signalName).append(" as ").append(outputVariable).append(" is succeeded\"").append("\n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"get analog ").append(signalName).append(" as ").append(outputVariable).append(" is failed\"").append("\n").toString())
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get analog $signalName to $outputVariable ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("get analog ").append(signalName).append(" to ").append(outputVariable).toString();
				testStepDesc = new StringBuilder("get analog ").append(signalName).append(" to ").append(outputVariable).toString();
				// GENERIC-MODE emits the same two statements without try/except, so a failed read
				// stops the script, and the getAnalogAs_Count counter is not touched.
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\treturnValue = oAnalog.GetChannelData(\"").append(signalName).append("\"").append(")\n").toString())
						.append(new StringBuilder(" \t").append(outputVariable).append(" ").append(" = returnValue.Data").toString()).append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get analog $signalName to $outputVariable ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("set digital port $SignalName as $value")
	@When("set digital port $SignalName as $value")
	@Then("set digital port $SignalName as $value")
	public void setDigitalPort(String signalName, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("set digital port ").append(signalName).append(" with ").append(value).toString();
				testStepDesc = new StringBuilder("set digital port ").append(signalName).append(" with ").append(value).toString();
				// The success text says set digital without port, while the failure text and the
				// metadata include it, so report entries for one step read differently depending
				// on the outcome.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"set digital port ").append(signalName).append(" as ").append(value).append("\" ").append("+str(setDigitalPort_Count)").append("\n").toString())
						.append(new StringBuilder("testStepDescription=\"set digital port ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append(",").append(value).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"set digital port ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append(new StringBuilder("executionRemarks=\"set digital port ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"set digital port ").append(signalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append("setDigitalPort_Count=setDigitalPort_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toDigital.SetPortData(\"").append(signalName).append("\"").append(",").append("\"").append(value).append("\"").append(")\n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"set digital ").append(signalName).append(" as ").append(value).append(" is succeeded\"").append("\n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"set digital port ").append(signalName).append(" as ").append(value).append(" is failed\"").append("\n").toString())
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: set digital signalName $SignalName as $value ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("set digital port ").append(signalName).append(" with value ").append(value).toString();
				testStepDesc = new StringBuilder("set digital port ").append(signalName).append(" with value ").append(value).toString();
				// GENERIC-MODE output for port P0, value 255 and count 5 is the heading 5. Test
				// step - set digital port P0 with value 255, followed by
				// oDigital.SetPortData("P0","255"), with the value passed as a quoted string.
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\toDigital.SetPortData(\"").append(signalName).append("\"").append(",").append("\"").append(value).append("\"").append(")\n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: set digital signalName $SignalName as $value ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("set digital line $SignalName as $value")
	@When("set digital line $SignalName as $value")
	@Then("set digital line $signalName as $value")
	public void setDigitalLine(String SignalName, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("set digital line ").append(SignalName).append(" with ").append(value).toString();
				testStepDesc = new StringBuilder("set digital line ").append(SignalName).append(" with ").append(value).toString();
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"set digital line ").append(SignalName).append(" as ").append(value).append("\" ").append("+str(setDigitalLine_Count)").append("\n").toString())
						.append(new StringBuilder("testStepDescription=\"set digital line ").append(SignalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append(new StringBuilder("testStepInput=\"").append(SignalName).append(",").append(value).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"set digital line ").append(SignalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append(new StringBuilder("executionRemarks=\"set digital line ").append(SignalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"set digital line ").append(SignalName).append(" as ").append(value).append("\"").append("\n").toString())
						.append("setDigitalLine_Count=setDigitalLine_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toDigital.SetLineData(\"").append(SignalName).append("\"").append(",").append("\"").append(value).append("\"").append(")\n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"set digital ").append(SignalName).append(" as ").append(value).append(" is succeeded\"").append("\n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"set digital line ").append(SignalName).append(" as ").append(value).append(" is failed\"").append("\n").toString())
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: set digital line $SignalName as $value ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("set digital line ").append(SignalName).append(" with value ").append(value).toString();
				testStepDesc = new StringBuilder("set digital line ").append(SignalName).append(" with value ").append(value).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\toDigital.SetLineData(\"").append(SignalName).append("\"").append(",").append("\"").append(value).append("\"").append(")\n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: set digital line $SignalName as $value ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("get digital line $SignalName to $outputVariable")
	@When("get digital line $SignalName to $outputVariable")
	@Then("get digital line $SignalName to $outputVariable")
	public void getDigitalLine(String signalName, String outputVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("get digital line ").append(signalName).append(" to ").append(outputVariable).toString();
				testStepDesc = new StringBuilder("get digital line ").append(signalName).append(" to ").append(outputVariable).toString();
				// The counter is spelt getDigitalLine_Count in the reference, the increment and
				// the header line. Python names are case-sensitive, so the three must change together.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"get digital line ").append(signalName).append(" as ").append(outputVariable).append("\" ").append("+str(getDigitalLine_Count)").append("\n").toString())
						.append(new StringBuilder("testStepDescription=\"get digital line ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append(",").append(outputVariable).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"get digital line ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append(new StringBuilder("executionRemarks=\"get digital line ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"get digital line ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append("getDigitalLine_Count=getDigitalLine_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\treturnValue = oDigital.GetLineData(\"").append(signalName).append("\"").append(")\n").toString())
						.append(new StringBuilder("\t\t").append(outputVariable).append(" ").append(" = returnValue.Data\n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"get digital line ").append(signalName).append(" as ").append(outputVariable).append(" is succeeded\"").append("\n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"get digital line ").append(signalName).append(" as ").append(outputVariable).append(" is failed\"").append("\n").toString())
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get digital line $SignalName to $outputVariable ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("get digital line ").append(signalName).append(" to ").append(outputVariable).toString();
				testStepDesc = new StringBuilder("get digital line ").append(signalName).append(" to ").append(outputVariable).toString();
				// GENERIC-MODE emits the read and the assignment without try/except, so a line
				// that cannot be read stops the script before the variable is set.
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\treturnValue = oDigital.GetLineData(\"").append(signalName).append("\"").append(")\n").toString())
						.append(new StringBuilder(" \t").append(outputVariable).append(" ").append(" = returnValue.Data").toString()).append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get digital line $SignalName to $outputVariable ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("get digital port $SignalName to $outputVariable")
	@When("get digital port $SignalName to $outputVariable")
	@Then("get digital port $SignalName to $outputVariable")
	public void getDigitalPort(String signalName, String outputVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The Java heading text says get digital without port, while all emitted Python
				// metadata says get digital port.
				testStepName = new StringBuilder("get digital ").append(signalName).append(" to ").append(outputVariable).toString();
				testStepDesc = new StringBuilder("get digital ").append(signalName).append(" to ").append(outputVariable).toString();
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"get digital port ").append(signalName).append(" as ").append(outputVariable).append("\" ").append("+str(getDigitalPort_Count)").append("\n").toString())
						.append(new StringBuilder("testStepDescription=\"get digital port ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append(",").append(outputVariable).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"get digital port ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append(new StringBuilder("executionRemarks=\"get digital port ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"get digital port ").append(signalName).append(" as ").append(outputVariable).append("\"").append("\n").toString())
						.append("getDigitalPort_Count=getDigitalPort_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\treturnValue = oDigital.GetPortData(\"").append(signalName).append("\"").append(")\n").toString())
						.append(new StringBuilder("\t\t").append(outputVariable).append(" ").append(" = returnValue.Data\n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"get digital ").append(signalName).append(" as ").append(outputVariable).append(" is succeeded\"").append("\n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"get digital port ").append(signalName).append(" as ").append(outputVariable).append(" is failed\"").append("\n").toString())
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get digital port $SignalName to $outputVariable ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("get digital port ").append(signalName).append(" to ").append(outputVariable).toString();
				testStepDesc = new StringBuilder("get digital port ").append(signalName).append(" to ").append(outputVariable).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\treturnValue = oDigital.GetPortData(\"").append(signalName).append("\"").append(")\n").toString())
						.append(new StringBuilder(" \t").append(outputVariable).append(" ").append(" = returnValue.Data").toString()).append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get digital port $SignalName to $outputVariable ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("initialize OCR device $portNumber")
	@When("initialize OCR device $portNumber")
	@Then("initialize OCR device $portNumber")
	public void initOCR(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// In the emitted Python each backslash in the configuration path is single. Python
				// keeps unrecognised escapes such as backslash-C as written, so the path arrives
				// intact. A folder renamed to start with n, t or another escape letter would
				// change it. initReport's template path doubles its backslashes in the Python
				// source instead.
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import OCRController").append("\n")
						.append("oOCR = OCRController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oOCR.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize OCR device $portNumber ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import OCRController").append("\n")
						.append("oOCR = OCRController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oOCR.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize OCR device $portNumber ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("initialize analog device $portNumber")
	@When("initialize analog device $portNumber")
	@Then("initialize analog device $portNumber")
	public void initAnalog(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import AnalogIOController").append("\n")
						.append("oAnalog = AnalogIOController( RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oAnalog.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize analog device $portNumber ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import AnalogIOController").append("\n")
						.append("oAnalog = AnalogIOController( RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oAnalog.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize analog device $portNumber ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("initialize ethernet device $portNumber")
	@When("initialize ethernet device $portNumber")
	@Then("initialize ethernet device $portNumber")
	public void initEthernet(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import EthernetController ").append("\n")
						.append("oEthernet = EthernetController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("oEthernet.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize OCR device $portNumber ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import EthernetController ").append("\n")
						.append("oEthernet = EthernetController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("oEthernet.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize OCR device $portNumber ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("initialize image $value")
	@When("initialize image $value")
	@Then("initialize image $value")
	public void initImage(String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import ImageCompareController").append("\n")
						.append("oImageCompare = ImageCompareController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oImageCompare.InitializePixelCompare(").append(value).append(")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize image $value ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import ImageCompareController").append("\n")
						.append("oImageCompare = ImageCompareController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oImageCompare.InitializePixelCompare(").append(value).append(")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize image $value ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("initialize digital device $portNumber")
	@When("initialize digital device $portNumber")
	@Then("initialize digital device $portNumber")
	public void initDigital(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import DigitalIOController").append("\n")
						.append("oDigital = DigitalIOController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oDigital.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize digital device $portNumber ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import DigitalIOController").append("\n")
						.append("oDigital = DigitalIOController(RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\")").append("\n")
						.append(new StringBuilder("result = oDigital.Initialize(\"").append(portNumber).append("\")").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize digital device $portNumber ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("initialize reporting $reportName")
	@When("initialize reporting $reportName")
	@Then("initialize reporting $reportName")
	public void initReport(String reportName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import ReportingController").append("\n")
						.append("oReporting = ReportingController( RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\") ").append("\n")
						.append(new StringBuilder("oReporting.Initalize(\"").append(reportName).append("\", RootDir +\"\\\\Report\\\\eDAT_Reporting_WordReport_Template.doc\" )").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize reporting $reportName ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("from Hcl.eDAT.Custom.Controller import ReportingController").append("\n")
						.append("oReporting = ReportingController( RootDir + \"\\Configuration\\XML\\eDAT_Configuration.xml\") ").append("\n")
						.append(new StringBuilder("oReporting.Initalize(\"").append(reportName).append("\", RootDir +\"\\\\Report\\\\eDAT_Reporting_WordReport_Template.doc\" )").append("\n").toString())
						.toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: initialize reporting $reportName ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("reset $module with $signalName")
	@When("reset $module with $signalName")
	@Then("reset $module with $signalName")
	public void reset(String module, String signalName) {
		getContext();
		String value = null;
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("reset ").append(module).append(" with ").append(signalName).toString();
				testStepDesc = new StringBuilder("reset ").append(module).append(" with ").append(signalName).toString();
				// module.equalsIgnoreCase throws on a null module inside the try, so in TAF-MODE
				// the step is logged and not emitted. The GENERIC-MODE branch calls
				// "Analog".equalsIgnoreCase(module) instead, which sends a null module to
				// oDigital.
				if (module.equalsIgnoreCase("Analog")) {
					value = new StringBuilder("oAnalog.ResetDevice(\"").append(signalName).append("\")").append("\n").toString();
				} else {
					value = new StringBuilder("oDigital.ResetDevice(\"").append(signalName).append("\")").append("\n").toString();
				}
				// The heading ends with a space and is followed by two newlines, leaving a blank
				// line before the metadata assignments. The except branch sets result before the
				// observed output, the reverse of the order in most other blocks; either order
				// leaves both set before TAF.assertstep.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append(" \n").toString()).append("\n")
						.append("\n").append(new StringBuilder("testStepName=\"reset ").append(module).append(" with ").append(signalName).append("\" +str(reset_Count)").append(" \n").toString())
						.append(new StringBuilder("testStepDescription=\"reset ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"reset ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append(new StringBuilder("executionRemarks=\"reset ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"reset ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append("reset_Count=reset_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\t").append(value).append(" \n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"reset ").append(module).append(" with ").append(signalName).append(" is succeeded \" \n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"reset ").append(module).append(" with ").append(signalName).append(" is failed \" \n").toString())
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: reset $module with $signalName ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("reset ").append(module).append(" with ").append(signalName).toString();
				testStepDesc = new StringBuilder("reset ").append(module).append(" with ").append(signalName).toString();
				if ("Analog".equalsIgnoreCase(module)) {
					value = new StringBuilder("oAnalog.ResetDevice(\"").append(signalName).append("\")").append("\n").toString();
				} else {
					value = new StringBuilder("oDigital.ResetDevice(\"").append(signalName).append("\")").append("\n").toString();
				}
				// GENERIC-MODE indents the call with two tabs, where most other GENERIC-MODE
				// keywords use one.
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\t\t").append(value).append(" \n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: reset $module with $signalName ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("selftest $module with $signalName")
	@When("selftest $module with $signalName")
	@Then("selftest $module with $signalName")
	public void selftest(String module, String signalName) {
		getContext();
		String value = null;
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("selftest ").append(module).append(" with ").append(signalName).toString();
				testStepDesc = new StringBuilder("selftest ").append(module).append(" with ").append(signalName).toString();
				if (module.equalsIgnoreCase("Analog")) {
					value = new StringBuilder("oAnalog.SelfTest(\"").append(signalName).append("\")").append("\n").toString();
				} else {
					value = new StringBuilder("oDigital.SelfTest(\"").append(signalName).append("\")").append("\n").toString();
				}
				// The heading is preceded by a newline here, so a selftest step starts on a fresh
				// line even if the previous keyword left a fragment such as end if without a line
				// break.
				methodDefinition.append(new StringBuilder("\n  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"selftest ").append(module).append(" with ").append(signalName).append("\" +str(selftest_Count)").append(" \n").toString())
						.append(new StringBuilder("testStepDescription=\"selftest ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append(new StringBuilder("testStepInput=\"").append(signalName).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"selftest ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append(new StringBuilder("executionRemarks=\"selftest ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"selftest ").append(module).append(" with ").append(signalName).append("\" \n").toString())
						.append("selftest_Count=selftest_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\t").append(value).append("\t\n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"selftest ").append(module).append(" with ").append(signalName).append(" is succeeded \" \n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"selftest ").append(module).append(" with ").append(signalName).append(" is failed \" \n").toString())
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: selftest $module with $signalName ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("selftest ").append(module).append(" with ").append(signalName).toString();
				testStepDesc = new StringBuilder("selftest ").append(module).append(" with ").append(signalName).toString();
				if ("Analog".equalsIgnoreCase(module)) {
					value = new StringBuilder("oAnalog.SelfTest(\"").append(signalName).append("\")").append("\n").toString();
				} else {
					value = new StringBuilder("oDigital.SelfTest(\"").append(signalName).append("\")").append("\n").toString();
				}
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\t").append(value).append("\t\n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: selftest $module with $signalName ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("generate word report $reportName in location $path")
	@When("generate word report $reportName in location $path")
	@Then("generate word report $reportName in location $path")
	public void generateWordReport(String reportName, String path) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("generate word report ").append(reportName).append(" in location ").append(path).toString();
				testStepDesc = new StringBuilder("generate word report ").append(reportName).append(" in location ").append(path).toString();
				// The heading and the metadata lines end with a trailing space before the newline,
				// and the step name adds a space before its generateReport_Count suffix, so report
				// rep at count 1 is named generate word report rep in location out 1.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append(" \n").toString()).append("\n")
						.append("\n").append(new StringBuilder("testStepName=\"generate word report ").append(reportName).append(" in location ").append(path).append(" \"").append("+str(generateReport_Count)").append(" \n").toString())
						.append(new StringBuilder("testStepDescription=\"generate word report ").append(reportName).append(" in location ").append(path).append("\"").append(" \n").toString())
						.append(new StringBuilder("testStepInput=\"").append(reportName).append(" , ").append(path).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"generate word report ").append(reportName).append(" in location ").append(path).append("\"").append(" \n").toString())
						.append(new StringBuilder("executionRemarks=\"generate word report ").append(reportName).append(" in location ").append(path).append("\"").append(" \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"generate word report ").append(reportName).append(" in location ").append(path).append("\"").append(" \n").toString())
						.append("generateReport_Count=generateReport_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toReporting.GenerateReport(").append(reportName).append(",  ").append("\"").append(path).append("\"").append(")  \n").toString())
						.append(new StringBuilder("\t\ttestStepObservedOutput = \" Report ").append(reportName).append(" generated in location ").append(path).append(" : success \" \n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \" Report ").append(reportName).append(" not generated in location ").append(path).append(" : fail \" \n").toString())
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: generate word report $reportName in location $path ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("generate word report ").append(reportName).append(" in location ").append(path).toString();
				testStepDesc = new StringBuilder("generate word report ").append(reportName).append(" in location ").append(path).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\t\toReporting.GenerateReport(").append(reportName).append(",  ").append("\"").append(path).append("\"").append(")  \n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: generate word report $reportName in location $path ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("update word report testcase $testCaseId expression $expResult result $testResult")
	@When("update word report testcase $testCaseId expression $expResult result $testResult")
	@Then("update word report testcase $testCaseId expression $expResult result $testResult")
	public void updateWordReport(String testCaseId, String expResult, String testResult) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The Java heading joins the three values with single spaces, whereas the metadata
				// strings label them testcase, expression and result.
				testStepName = new StringBuilder("update word report ").append(testCaseId).append(" ").append(expResult).append(" ").append(testResult).toString();
				testStepDesc = new StringBuilder("update word report ").append(testCaseId).append(" ").append(expResult).append(" ").append(testResult).toString();
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append(" \n").toString()).append("\n")
						.append("\n").append(new StringBuilder("testStepName=\"update word report testcase ").append(testCaseId).append(" expression ").append(expResult).append(" result ").append(testResult).append(" \"").append("+str(updateReport_Count)").append(" \n").toString())
						.append(new StringBuilder("testStepDescription=\"update word report testcase ").append(testCaseId).append(" expression ").append(expResult).append(" result ").append(testResult).append(" \" \n").toString())
						.append(new StringBuilder("testStepInput=\"").append(testCaseId).append(" , ").append(expResult).append(" , ").append(testResult).append("\"\n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"update word report testcase ").append(testCaseId).append(" expression ").append(expResult).append(" result ").append(testResult).append(" \" \n").toString())
						.append(new StringBuilder("executionRemarks=\"update word report testcase ").append(testCaseId).append(" expression ").append(expResult).append(" result ").append(testResult).append(" \" \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"update word report testcase ").append(testCaseId).append(" expression ").append(expResult).append(" result ").append(testResult).append(" \" \n").toString())
						.append("updateReport_Count=updateReport_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toReporting.UpdateReport(\"").append(testCaseId).append("\"").append(",").append("\"").append(expResult).append("\"").append(",").append("\"").append(testResult).append("\")  \n").toString())
						.append("\t\ttestStepObservedOutput = \" Report updated : success \" \n")
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\ttestStepObservedOutput = \" Report not updated : fail \" \n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: update word report $testCaseId $expResult $testResult ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("update word report ").append(testCaseId).append(" ").append(expResult).append(" ").append(testResult).toString();
				testStepDesc = new StringBuilder("update word report ").append(testCaseId).append(" ").append(expResult).append(" ").append(testResult).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\t\toReporting.UpdateReport( \"").append(testCaseId).append("\"").append(",").append("\"").append(expResult).append("\"").append(",").append("\"").append(testResult).append("\"").append(")  \n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: update word report $testCaseId $expResult $testResult ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("get image $communicationLabelName size $imageSize in location $imagePath")
	@When("get image $communicationLabelName size $imageSize in location $imagePath")
	@Then("get image $communicationLabelName size $imageSize in location $imagePath")
	public void getImage(String communicationLabelName, String imageSize, String imagePath) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("get image ").append(communicationLabelName).append(" size ").append(imageSize).append(" in location ").append(imagePath).toString();
				testStepDesc = new StringBuilder("get image ").append(communicationLabelName).append(" size ").append(imageSize).append(" in location ").append(imagePath).toString();
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append(" \n").toString()).append("\n")
						.append("\n").append(new StringBuilder("testStepName=\"get image ").append(communicationLabelName).append(" size ").append(imageSize).append(" in location ").append(imagePath).append(" \"").append("+str(getImage_Count)").append(" \n").toString())
						.append(new StringBuilder("testStepDescription=\"get image ").append(communicationLabelName).append(" size ").append(imageSize).append(" in location ").append(imagePath).append("\"  \n").toString())
						.append(new StringBuilder("testStepInput=\"").append(communicationLabelName).append(" , ").append(imageSize).append(" , ").append(imagePath).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"get image ").append(communicationLabelName).append(" size ").append(imageSize).append(" in location ").append(imagePath).append("\"  \n").toString())
						.append(new StringBuilder("executionRemarks=\"get image ").append(communicationLabelName).append(" ").append(imageSize).append(" ").append(imagePath).append("\"  \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"get image ").append(communicationLabelName).append(" ").append(imageSize).append(" ").append(imagePath).append("\"  \n").toString())
						.append("getImage_Count=getImage_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toEthernet.GetImage(\"").append(communicationLabelName).append("\"").append(",").append("\"").append(imageSize).append("\"").append(",").append("\"").append(imagePath).append("\")  \n").toString())
						.append("\t\ttestStepObservedOutput = \" Image retrieved : success \" \n")
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("\t\ttestStepObservedOutput = \" Image not retrieved : fail \" \n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get image $communicationLabelName size $imageSize in location $imagePath ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// In GENERIC-MODE the heading omits the words size and in location that the
				// TAF-MODE heading keeps.
				testStepName = new StringBuilder("get image ").append(communicationLabelName).append(" ").append(imageSize).append(" ").append(imagePath).toString();
				testStepDesc = new StringBuilder("get image ").append(communicationLabelName).append(" ").append(imageSize).append(" ").append(imagePath).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\t\toEthernet.GetImage(\"").append(communicationLabelName).append("\"").append(",").append("\"").append(imageSize).append("\"").append(",").append("\"").append(imagePath).append("\")  \n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: get image $communicationLabelName size $imageSize in location $imagePath ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("connect ethernet $signalName")
	@When("connect ethernet $signalName")
	@Then("connect ethernet $signalName")
	public void connectEthernet(String communicationLabelName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("connect ethernet ").append(communicationLabelName).toString();
				testStepDesc = new StringBuilder("connect ethernet ").append(communicationLabelName).toString();
				// These metadata lines refer to a script variable named communicationLabelName,
				// which the block first sets to the Java argument. testStepInput and the Connect
				// call insert the argument itself.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("communicationLabelName=\"").append(communicationLabelName).append("\"\n").toString())
						.append("testStepName=\"connect ethernet \" +communicationLabelName +str(connectEthernet_Count) \n")
						.append("testStepDescription=\"connect ethernet \" +communicationLabelName \n")
						.append(new StringBuilder("testStepInput=\"").append(communicationLabelName).append("\" \n").toString())
						.append("testStepExpectedOutput=\"connect ethernet \" +communicationLabelName\n")
						.append("executionRemarks=\"connect ethernet \" +communicationLabelName \n")
						.append("failureReason=\" \"").append("\n")
						.append("testStepScreenShotLabel=\"connect ethernet \" +communicationLabelName \n")
						.append("connectEthernet_Count=connectEthernet_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toEthernet.Connect(\"").append(communicationLabelName).append("\"").append(")\n").toString())
						.append("\t\ttestStepObservedOutput = \"connect ethernet \" +communicationLabelName + \"is succeeded \" \n")
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("\t\ttestStepObservedOutput = \"connect ethernet \" +communicationLabelName + \"is failed \" \n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: connect ethernet $signalName ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("connect ethernet ").append(communicationLabelName).toString();
				testStepDesc = new StringBuilder("connect ethernet ").append(communicationLabelName).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\toEthernet.Connect(\"").append(communicationLabelName).append("\"").append(")\n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: connect ethernet $signalName ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("disconnect ethernet $signalName")
	@When("disconnect ethernet $signalName")
	@Then("disconnect ethernet $signalName")
	public void disconnectEthernet(String communicationLabelName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("disconnect ethernet ").append(communicationLabelName).toString();
				testStepDesc = new StringBuilder("disconnect ethernet ").append(communicationLabelName).toString();
				// As in connectEthernet, the metadata lines name the script variable
				// communicationLabelName, set first from the Java argument. testStepInput and the
				// Disconnect call insert the argument itself.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("communicationLabelName=\"").append(communicationLabelName).append("\"\n").toString())
						.append("testStepName=\"disconnet ethernet \" +communicationLabelName +str(disconnetEthernet_Count) \n")
						.append("testStepDescription=\"disconnet ethernet \" +communicationLabelName \n")
						.append(new StringBuilder("testStepInput=\"").append(communicationLabelName).append("\" \n").toString())
						.append("testStepExpectedOutput=\"disconnet ethernet \" +communicationLabelName\n")
						.append("executionRemarks=\"disconnet ethernet \" +communicationLabelName \n")
						.append("failureReason=\" \"").append("\n")
						.append("testStepScreenShotLabel=\"disconnet ethernet \" +communicationLabelName \n")
						.append("disconnetEthernet_Count=disconnetEthernet_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\toEthernet.Disconnect(\"").append(communicationLabelName).append("\"").append(")\n").toString())
						.append("\t\ttestStepObservedOutput = \"disconnect ethernet \" +communicationLabelName + \"is succeeded \" \n")
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("\t\ttestStepObservedOutput = \"disconnect ethernet \" +communicationLabelName + \"is failed \" \n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: disconnect ethernet $signalName ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("disconnect ethernet ").append(communicationLabelName).toString();
				testStepDesc = new StringBuilder("disconnect ethernet ").append(communicationLabelName).toString();
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("\toEthernet.Disconnect(\"").append(communicationLabelName).append("\"").append(")\n").toString())
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: disconnect ethernet $signalName ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("wait for $n seconds")
	@When("wait for $n seconds")
	@Then("wait for $n seconds")
	public void waitFor(String n) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("wait for ").append(n).append(" seconds").toString();
				testStepDesc = new StringBuilder("wait for ").append(n).append(" seconds").toString();
				// The TAF-MODE block ends with a single newline after TAF.assertstep, not the
				// blank line other step blocks add.
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"wait for ").append(n).append(" seconds \"").append("+str(wait_Count)").append(" \n").toString())
						.append(new StringBuilder("testStepDescription=\"wait for ").append(n).append(" seconds \" \n").toString())
						.append(new StringBuilder("testStepInput=\"").append(n).append("\" \n").toString())
						.append(new StringBuilder("testStepExpectedOutput=\"wait for ").append(n).append(" seconds \" \n").toString())
						.append(new StringBuilder("executionRemarks=\"wait for ").append(n).append(" seconds \" \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"wait for ").append(n).append(" seconds \" \n").toString())
						.append("wait_Count=wait_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append(new StringBuilder("\t\ttime.sleep(").append(n).append(") \n").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"wait for ").append(n).append(" seconds is succeeded\" \n").toString())
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append(new StringBuilder("\t\ttestStepObservedOutput = \"wait for ").append(n).append(" seconds is failed\" \n").toString())
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: wait for $n seconds").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = new StringBuilder("wait for ").append(n).append(" seconds").toString();
				testStepDesc = new StringBuilder("wait for ").append(n).append(" seconds").toString();
				// GENERIC-MODE ends the sleep call with a semicolon, which Python accepts as a
				// statement terminator.
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("  \ttime.sleep(").append(n).append(");").append("\n").toString())
						.append("\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: wait for $n seconds").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("condition if value $value operator $operator comparingValue $comparingValue")
	@When("condition if value $value operator $operator comparingValue $comparingValue")
	@Then("condition if value $value operator $operator comparingValue $comparingValue")
	public void conditionIf(String value, String operator, String comparingValue) {
		getContext();
		// map the worded operator to its Python form; unknown operators fall back to ==
		if (!operator.equalsIgnoreCase("equals") && !operator.equalsIgnoreCase("equal to") && !operator.equalsIgnoreCase("is equal to")) {
			if (!operator.equalsIgnoreCase("lessThan") && !operator.equalsIgnoreCase("less than") && !operator.equalsIgnoreCase("is less than") && !operator.equalsIgnoreCase("is lessThan")) {
				if (!operator.equalsIgnoreCase("lessThanEqualTo") && !operator.equalsIgnoreCase("less than or equal to") && !operator.equalsIgnoreCase("is less than or equal to") && !operator.equalsIgnoreCase("is lessThan or equal to")) {
					if (!operator.equalsIgnoreCase("greaterThan") && !operator.equalsIgnoreCase("greater than") && !operator.equalsIgnoreCase("is greater than") && !operator.equalsIgnoreCase("is greaterThan")) {
						if (!operator.equalsIgnoreCase("greaterThanEqualTo") && !operator.equalsIgnoreCase("greater than or equal to") && !operator.equalsIgnoreCase("is greater than or equal to") && !operator.equalsIgnoreCase("is greaterThan or equal to")) {
							operator = "==";
						} else {
							operator = ">=";
						}
					} else {
						operator = ">";
					}
				} else {
					operator = "<=";
				}
			} else {
				operator = "<";
			}
		} else {
			operator = "==";
		}
		if (mode.equals("TAF-MODE")) {
			try {
				// For value x, operator "is greater than" and comparingValue 5, this emits
				// "if(x  >  5):" with both operands as bare Python expressions. count rises
				// although no step heading is printed.
				methodDefinition.append(new StringBuilder("if(").append(value).append("  ").append(operator).append("  ").append(comparingValue).append("):\n").toString()).toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE puts both operands in double quotes, so the test compares text:
				// "10" < "9" is true because 1 sorts before 9, and a variable name is compared as
				// its spelling, not its value.
				methodDefinition.append(new StringBuilder("if(\"").append(value).append("\"  ").append(operator).append("  \"").append(comparingValue).append("\"):\n").toString()).toString();
				// GENERIC-MODE also raises count for the header, so the next step heading skips
				// one number.
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("condition else if value $value operator $operator comparingValue $comparingValue")
	@When("condition else if value $value operator $operator comparingValue $comparingValue")
	@Then("condition else if value $value operator $operator comparingValue $comparingValue")
	public void conditionElseIf(String value, String operator, String comparingValue) {
		getContext();
		if (!operator.equalsIgnoreCase("equals") && !operator.equalsIgnoreCase("equal to") && !operator.equalsIgnoreCase("is equal to")) {
			if (!operator.equalsIgnoreCase("lessThan") && !operator.equalsIgnoreCase("less than") && !operator.equalsIgnoreCase("is less than") && !operator.equalsIgnoreCase("is lessThan")) {
				if (!operator.equalsIgnoreCase("lessThanEqualTo") && !operator.equalsIgnoreCase("less than or equal to") && !operator.equalsIgnoreCase("is less than or equal to") && !operator.equalsIgnoreCase("is lessThan or equal to")) {
					if (!operator.equalsIgnoreCase("greaterThan") && !operator.equalsIgnoreCase("greater than") && !operator.equalsIgnoreCase("is greater than") && !operator.equalsIgnoreCase("is greaterThan")) {
						if (!operator.equalsIgnoreCase("greaterThanEqualTo") && !operator.equalsIgnoreCase("greater than or equal to") && !operator.equalsIgnoreCase("is greater than or equal to") && !operator.equalsIgnoreCase("is greaterThan or equal to")) {
							operator = "==";
						} else {
							operator = ">=";
						}
					} else {
						operator = ">";
					}
				} else {
					operator = "<=";
				}
			} else {
				operator = "<";
			}
		} else {
			operator = "==";
		}
		if (mode.equals("TAF-MODE")) {
			try {
				// For x, less than and 3 this emits elif(x  <  3): in TAF-MODE, and count rises
				// with no heading printed.
				methodDefinition.append(new StringBuilder("elif(").append(value).append("  ").append(operator).append("  ").append(comparingValue).append("):\n").toString()).toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(new StringBuilder("elif(\"").append(value).append("\"  ").append(operator).append("  \"").append(comparingValue).append("\"):\n").toString()).toString();
				// As in conditionIf, GENERIC-MODE quotes both operands, so the comparison is
				// between strings.
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("custom condition $condition")
	@When("custom condition $condition")
	@Then("custom condition $condition")
	public void customCondition(String condition) {
		getContext();
		// After trimming, only the exact phrase "is equal to" is rewritten, and it becomes the
		// comparison "=="; other operator words pass through unchanged. Example: " a is equal to b "
		// becomes "a == b". condition is dereferenced outside the try, so a null condition throws
		// out of the method.
		condition = condition.trim().replace("is equal to", "==");
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(new StringBuilder("(").append(condition).append("): ").append("\n").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: custom condition $condition ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// With no colon or newline, the GENERIC-MODE line stays open for later fragment
				// keywords to finish.
				methodDefinition.append(new StringBuilder("(").append(condition).append(")").toString()).toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: custom condition $condition ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("if")
	@When("if")
	@Then("if")
	public void conditionIf() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("if ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: and ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("if ").toString();
				// GENERIC-MODE raises count for this fragment even though no heading is printed,
				// so later headings skip a number.
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: and ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("else")
	@When("else")
	@Then("else")
	public void instead() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("else: ").append("\n").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: else ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "else";
				testStepDesc = "else";
				methodDefinition.append("else: ").append("\n").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: else ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("else if")
	@When("else if")
	@Then("else if")
	public void conditionElseIf() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("elif ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: and ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("elif ").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: and ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("end if")
	@When("end if")
	@Then("end if")
	public void endIf() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" ): ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: end if ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" ): ").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: end if ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("(")
	@When("(")
	@Then("(")
	public void conditionBlockStart() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("(").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: ( ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("(").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: ( ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given(")")
	@When(")")
	@Then(")")
	public void conditionBlockEnd() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(")").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: ) ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(")").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: ) ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("AND")
	@When("AND")
	@Then("AND")
	public void and() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" and ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: and ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" and ").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: and ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("var $variableName")
	@When("var $variableName")
	@Then("var $variableName")
	public void var(String variableName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(new StringBuilder(" ").append(variableName).append(" ").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: var ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(new StringBuilder(" ").append(variableName).append(" ").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: var ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("move $sourceName to $targetName")
	@When("move $sourceName to $targetName")
	@Then("move $sourceName to $targetName")
	public void move(String sourceName, String targetName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The leading and trailing newlines keep the assignment on its own line even after
				// a fragment keyword such as end if left the line open.
				methodDefinition.append("\n").append(new StringBuilder("\t\t").append(targetName).append(" = ").append(sourceName).append("\n").toString()).append("\n").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: move ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE wraps the assignment in a one-tab try with except: pass, so a
				// source expression that fails leaves targetName unchanged and the script carries
				// on without any report.
				methodDefinition.append("\n").append("\ttry:").append("\n").append(new StringBuilder("\t\t").append(targetName).append(" = ").append(sourceName).append("\n").toString()).append("\texcept:").append("\n").append("\t\tpass").append("\n").append("\n").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: move ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("increment $value by $incrementValue")
	@When("increment $value by $incrementValue")
	@Then("increment $value by $incrementValue")
	public void increment(String value, String incrementValue) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("\n").append(new StringBuilder("\t\t").append(value).append(" = ").append(value).append(" + ").append(incrementValue).append("\n").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: increment ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("\n").append(new StringBuilder("\t\t").append(value).append(" = ").append(value).append(" + ").append(incrementValue).append("\n").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: increment ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("decrement $value by $decrementValue")
	@When("decrement $value by $decrementValue")
	@Then("decrement $value by $decrementValue")
	public void decrement(String value, String decrementValue) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("\n").append(new StringBuilder("\t\t").append(value).append(" = ").append(value).append(" - ").append(decrementValue).append("\n").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: decrement ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("\n").append(new StringBuilder("\t\t").append(value).append(" = ").append(value).append(" - ").append(decrementValue).append("\n").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: decrement ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("exit")
	@When("exit")
	@Then("exit")
	public void exit() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("break").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: exit ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("break").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: exit ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("string $variableName")
	@When("string $variableName")
	@Then("string $variableName")
	public void string(String variableName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(new StringBuilder(" ").append(variableName).append(" ").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: string ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(new StringBuilder(" ").append(variableName).append(" ").toString()).toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: string ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("True")
	@When("True")
	@Then("True")
	public void True() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" True ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: True ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" True ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: True ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("False")
	@When("False")
	@Then("False")
	public void False() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" False ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: False ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" False ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: False ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("ON")
	@When("ON")
	@Then("ON")
	public void on() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" True ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: ON ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" True ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: ON ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("OFF")
	@When("OFF")
	@Then("OFF")
	public void off() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" False ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: OFF ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" False ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: OFF ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("XOR")
	@When("XOR")
	@Then("XOR")
	public void xoR() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append("^").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: xor ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("^").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: xor ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("OR")
	@When("OR")
	@Then("OR")
	public void oR() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" or ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: or ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" or ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: or ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("equal to")
	@When("equal to")
	@Then("equal to")
	public void equalTo() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" == ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: equal to ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" == ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: equal to ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("is greater than")
	@When("is greater than")
	@Then("is greater than")
	public void isGreaterThan() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" > ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is greater than ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" > ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is greater than ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("is less than")
	@When("is less than")
	@Then("is less than")
	public void isLessThan() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" < ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is less than ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" < ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is less than ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("is not equal to")
	@When("is not equal to")
	@Then("is not equal to")
	public void isNotEqual() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" != ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is not equal ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" != ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is not equal ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

	@Given("is less than or equal to")
	@When("is less than or equal to")
	@Then("is less than or equal to")
	public void isLessThanOrEqual() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" <= ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is less than or equal ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" <= ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is less than or equal ").append(e.getMessage()).toString());
			}
		}
	}

	@Given("is greater than or equal to")
	@When("is greater than or equal to")
	@Then("is greater than or equal to")
	public void isGreaterThanOrEqual() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" >= ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is greater than or equal ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" >= ").toString();
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: is greater than or equal ").append(e.getMessage()).toString());
			}
		}
	}

	@Given("extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar")
	@When("extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar")
	@Then("extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar")
	public void extractText(String filePath, String labelName, String regionLabel, String extractedText, String extractedStringResVar) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = new StringBuilder("extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" ").toString();
				testStepDesc = new StringBuilder("extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" ").toString();
				methodDefinition.append(new StringBuilder("  #").append(count).append(". Test step - ").append(testStepName).append("\n").toString()).append("\n")
						.append(new StringBuilder("testStepName=\"extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" \" \n").toString())
						.append(new StringBuilder("testStepDescription=\"extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" \" \n").toString())
						.append("testStepInput=\"\" \n")
						.append(new StringBuilder("testStepExpectedOutput=\"extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" \" \n").toString())
						.append(new StringBuilder("executionRemarks=\"extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" \" \n").toString())
						.append("failureReason=\" \"").append("\n")
						.append(new StringBuilder("testStepScreenShotLabel=\"extract text for the ").append(filePath).append(" ").append(labelName).append(" from ").append(regionLabel).append(" ").append(extractedText).append(" to ").append(extractedStringResVar).append(" \" \n").toString())
						.append("conditionEnd_Count=conditionEnd_Count+1;").append("\n")
						.append("testStartTime = TAF.currentdatetime_ms();").append("\n")
						.append("testEndTime = TAF.currentdatetime_ms()").append("\n")
						.append("try:").append("\n")
						.append("\t\tglobal extactedString= None      ").append("\n")
						.append(new StringBuilder("\t\toOCR.OCRSingleRegionTextExtrac(").append(regionLabel).append(",").append(filePath).append(",").append(labelName).append(",[ref]extactedString) ").toString())
						.append(new StringBuilder("\t\t").append(extractedStringResVar).append("= extactedString").toString())
						.append("\t\tresult = \"PASSED\" ").append("\n")
						.append("\t\ttestStepObservedOutput = \"condition end is succeeded\" ").append("\n")
						.append("except:").append("\n")
						.append("\t\tresult = \"FAILED\" ").append("\n")
						.append("\t\ttestStepObservedOutput = \"condition end is failed\" ").append("\n")
						.append("TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occurred while constructing keyword phrase: extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
		}
		updateContext();
	}

	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(unimplemented).append(" : has not been implemented.").append("\n").toString()).toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occured while constructing code: ").append(e.getMessage()).toString());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(new StringBuilder("  //").append(count).append(". Test step - ").append(unimplemented).append(" : has not been implemented.").append("\n").toString()).toString();
				count++;
			} catch (Exception e) {
				log.error(new StringBuilder("Exception occured while constructing code: ").append(e.getMessage()).toString());
			}
		}
		updateContext();
	}

}
