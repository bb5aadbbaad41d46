/*
 * Generates a PowerShell test script from a JBehave story by turning each matched step into text
 * appended to the inherited buffer methodDefinition. beforeStory records the story name and
 * description, and callBeforeStory restarts step numbering at 1 and writes the header, assembly
 * loads and counters. Each step handler then appends its fragment, and afterStory adds a closing
 * assertend line and writes the buffer to <testCaseName>.ps1 inside the output folder. The mode
 * string picks the form: "TAF-MODE" wraps device calls in a numbered block with step metadata,
 * Try/Catch and assertstep reporting, "GENERIC-MODE" emits the bare call, and any other mode
 * appends nothing. Token keywords such as if, (, var, AND and ) append fragments without line
 * breaks, so consecutive steps compose a single condition line. Handlers call the inherited
 * getContext before appending and most call updateContext afterwards, while afterStory calls
 * clearContext once the file is written.
 */
package com.hcl.ers.atsg.script.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Uses mode, count, methodDefinition, tsgContextKey, testStepName and testStepDesc without
 * declaring them, so they come from ATSGKeywordPowershell. count numbers the emitted "Test step"
 * headers, and methodDefinition holds the whole script text from callBeforeStory until afterStory
 * writes it out, so one instance builds one script per story.
 */
public class ATSG_Keywords_Powershell_eDAT extends ATSGKeywordPowershell {
	/**
	 * Every handler logs and swallows its own exceptions through this logger, so a failed append
	 * shows up only in the log and never reaches JBehave as a failed step.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_Powershell_eDAT.class);

	/**
	 * Static, so it is shared by every instance in the JVM; only the six-argument constructor
	 * writes it, and each such construction replaces the value that all earlier instances see.
	 */
	public static String outputPackageName = null;

	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";

	/**
	 * Joins five package segments with File.separator, so the same constant reads with backslashes
	 * on Windows and with forward slashes elsewhere.
	 */
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator
			+ "hcl" + File.separator + "ers" + File.separator + "atsg"
			+ File.separator + "script";

	public static StringBuilder stb = null;

	/**
	 * Set from the storyname parameter in beforeStory; it appears in the header comment, is
	 * assigned to $testCaseName in the script and names the output file, so a story named Login
	 * yields Login.ps1.
	 */
	String testCaseName;
	/**
	 * Set alongside testCaseName and printed in the header and in the $testCaseDescription
	 * assignment; string concatenation prints a null value as the text null.
	 */
	String testCaseDesc = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	/**
	 * Folder that afterStory writes into; the no-argument constructor leaves it null, and
	 * concatenation then gives a file path that starts with the text null.
	 */
	String path = null;
	String testMethodOption = null;
	String testMethodName = null;
	String testClassOption = null;
	String testClassName = null;
	int scenarioMethodCount = 0;
	int scenarioClassCount = 0;

	/**
	 * Selects GENERIC-MODE and sets nothing else, so path stays null and afterStory builds a file
	 * path beginning with the text null.
	 */
	public ATSG_Keywords_Powershell_eDAT() {
		mode = "GENERIC-MODE";
	}

	/**
	 * Clears tsgContextKey and defaults both option strings to their single variants. modeType
	 * should be "TAF-MODE" or "GENERIC-MODE": handlers append nothing for any other value, and a
	 * null value throws NullPointerException when a handler calls mode.equals.
	 */
	public ATSG_Keywords_Powershell_eDAT(String outputScriptPath,
			String modeType) {
		mode = modeType;
		path = outputScriptPath;
		tsgContextKey = null;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}

	/**
	 * Same as the two-argument form except that it keeps the caller's tsgContextKey, assigned
	 * through this because the parameter shadows the inherited field.
	 */
	public ATSG_Keywords_Powershell_eDAT(String outputScriptPath,
			String modeType, String tsgContextKey) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}

	/**
	 * Lets the caller choose both option strings instead of the single defaults; whatever is
	 * passed, null included, is stored unchanged.
	 */
	public ATSG_Keywords_Powershell_eDAT(String outputScriptPath,
			String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;

	}

	/**
	 * Also sets the static outputPackageName, which changes the value seen by every instance, not
	 * only by this one.
	 */
	public ATSG_Keywords_Powershell_eDAT(String outputScriptPath,
			String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption, String packageName) {
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		outputPackageName = packageName;

	}

	/**
	 * uponGivenStory = false makes JBehave run this only for a story executed in its own right and
	 * not for one pulled in as a GivenStory, so a nested story does not reset the buffer or
	 * counter of its parent.
	 */
	@BeforeStory(uponGivenStory = false)
	public void beforeStory(@Named("storyname") String storyname,
			@Named("storydesc") String storydesc) {
		testCaseName = storyname;
		testCaseDesc = storydesc;
		// Both fields must be assigned before this call because the header text built there reads
		// them.
		this.callBeforeStory();
	}

	/**
	 * Replaces the buffer, discarding any text left from a previous story, and restarts numbering
	 * at 1 so the first step header reads 1. Callers that invoke it directly must set testCaseName
	 * and testCaseDesc first, or the header and the file name show null.
	 */
	public void callBeforeStory() {
		count = 1;
		methodDefinition = new StringBuffer("");
		try {
			// Every header line starts with #, which PowerShell treats as a comment; the Date is
			// printed through its toString form in the JVM's default time zone.
			String generationComment = "#Automation Script for Testcase : "
					+ testCaseName + "\n" + "#Description " + "\t\t: "
					+ testCaseDesc + "\n" + "#Generation Mode " + "\t: " + mode
					+ "\n" + "#Code generated by TAF on " + "\t: "
					+ new Date(System.currentTimeMillis()) + "*/";

			// Appends, in order, the header, a dot-sourced TAF.ps1, a runListId param block,
			// LoadFrom calls for assemblies in the Executables folder one level above the script
			// directory, the per-keyword counters each set to 1, and assignments of $testCaseName
			// and $testCaseDescription with the two Java values inserted unquoted.
			methodDefinition.append(generationComment + "\n\n")
					.append(".\"\\TAF.ps1\"")
					.append("param([string]$runListId)")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.NIAnalogIO.dll\") \n\t")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.AnalogIO.dll\") ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.BaseReporting.dll\") \n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.WordReport.dll\")\t\n ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.Reporting.dll\")\n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.XMLReport.dll\") \n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.BaseIO.dll\")\t\n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.NIDigitalIO.dll \")\n ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.DigitalIO.dll\") \n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.BaseMM.dll\") ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.ImageCompare.dll\")\n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.BaseCommunication.dll\")\n ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.Ethernet.dll\") \n ")
					.append("$ExecutingDir = split-path $SCRIPT:MyInvocation.MyCommand.Path -parent \n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.BaseModule.dll\")\n")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.Custom.dll\" \n ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.BaseOCR.dll\") \n\t")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.OCR.dll\") \n\t")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.Tesseract.dll\")  \n ")
					.append("$General = [Reflection.Assembly]::LoadFrom(\"$ExecutingDir\\..\\Executables\\Hcl.eDAT.Abbyy.dll\") \n ")
					.append("$setAnalogAs_Count=1, $reset_Count=1, $selftest_Count=1, $connectEthernet_Count=1, $disconnetEthernet_Count=1, $wait_Count=1, $instead_Count=1, $true_Count=1, $false_Count=1, $on_Count=1, $off_Count=1, $when_Count=1, $setDigitalLine_Count=1, $setDigitalPort_Count=1, $getDigitalPort_Count=1, $getDigitalLine_Count=1; \n\n")
					.append("$testCaseName = " + testCaseName
							+ ", $testCaseDescription = " + testCaseDesc
							+ " \n" + "\n").toString();
		} catch (Exception e) {
			// The failure is only logged; updateContext still runs, so the story continues with
			// whatever part of the header was appended before the exception.
			log.error("Exception occurred while constructing generation comment "
					+ e.getMessage());
		}
		updateContext();
	}

	/**
	 * Also uponGivenStory = false, pairing with beforeStory so that a nested GivenStory neither
	 * writes its own file nor clears the parent's context.
	 */
	@AfterStory(uponGivenStory = false)
	public void afterStory() {
		try {
			log.info("Creating script file in path " + path);

			// For path C:\out and testCaseName Login this is C:\out\Login.ps1; testCaseName is
			// used exactly as given, so separators or .. segments inside it change the target
			// location.
			String filePath = path + File.separator + testCaseName + ".ps1";
			// Canonical forms resolve .. segments and symbolic links on both sides, so the
			// containment check below compares the real locations rather than the raw strings.
			File baseDir = new File(path + File.separator).getCanonicalFile();
			File scriptFile = new File(filePath).getCanonicalFile();
			// Path.startsWith compares whole name elements, so C:\out2\Login.ps1 does not count as
			// inside C:\out, and a testCaseName of ..\x that resolves to C:\x.ps1 is rejected with
			// an IOException before any file is opened.
			if (!scriptFile.toPath().startsWith(baseDir.toPath())) {
				throw new IOException("Script file path " + filePath
						+ " is outside the output folder " + path);
			}
			// FileWriter truncates an existing file of the same name and encodes text with the
			// platform default charset.
			BufferedWriter bwr = new BufferedWriter(new FileWriter(scriptFile));
			// The closing lines go into the shared buffer itself, so a second afterStory without a
			// new beforeStory in between would append a second assertend.
			methodDefinition.append("\n");
			methodDefinition.append("assertend\n");
			bwr.write(methodDefinition.toString());
			bwr.flush();
			bwr.close();
			log.info("Script file created successfully");
			// Reached only after the write succeeds; on any exception the context is left as it
			// was.
			clearContext();
		} catch (Exception e) {
			// Every failure here, the containment IOException included, is logged and swallowed,
			// so no exception reaches JBehave and no script file is left for that story.
			log.error("Exception occurred while creating script file"
					+ e.getMessage());
		}
	}

	/**
	 * The same pattern is registered under Given, When and Then so the step matches whichever
	 * keyword the story line starts with.
	 */
	@Given("set analog $signalname as $value")
	@When("set analog $signalname as $value")
	@Then("set analog $signalname as $value")
	public void setAnalogAs(String signalName, String value) {
		// Runs before mode and count are read and before anything is appended.
		getContext();
		// mode.equals runs outside the try, so a null mode throws out of the step; a mode other
		// than the two handled strings appends nothing and leaves count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				// The Java step name and description use "with" while the emitted script text says
				// "as"; only these two fields get the "with" wording.
				this.testStepName = "set analog " + signalName + " with "
						+ value;
				this.testStepDesc = "set analog " + signalName + " with "
						+ value;
				// For signal AI0 and value 5 this emits a numbered # header, the step metadata
				// variables, the counter increment and start and end timestamps, then a Try block
				// calling $oAnalogIO.SetChannelData("AI0","5") and reporting PASSED through
				// assertstep, and a Catch block reporting FAILED with the same assertstep
				// arguments.
				methodDefinition
						.append(" #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"set analog " + signalName
								+ " as " + value + "\" +setAnalogAs_Count\n")
						.append(" $testStepDescription=\"set analog "
								+ signalName + " as " + value + "\"\n")
						.append(" $testStepInput=" + signalName + "," + value
								+ " \n")
						.append(" $testStepExpectedOutput=\"set analog "
								+ signalName + " as " + value + "\"\n")
						.append(" $executionRemarks=\"set analog " + signalName
								+ " as " + value + "\"\n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"set analog "
								+ signalName + " as " + value + "\"\n")
						.append(" $setAnalogAs_Count=setAnalogAs_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append(" Try\n")
						.append(" {\n")
						.append("\t\t$return = $oAnalogIO.SetChannelData(\""
								+ signalName + "\"" + "," + "\"" + value
								+ "\"" + ")\n")
						.append("\t\t$testStepObservedOutput = \"set analog "
								+ signalName + " as " + value
								+ "\" is succeeded\n")
						.append("   \t$result = \"PASSED\" \n")
						.append("\t\tassertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append(" }\n").append(" Catch\n").append(" {\n")
						.append("   \t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"set analog "
								+ signalName + " as " + value
								+ "\" is failed\n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append(" }").append("\n\n").toString();
				// Advanced only after the whole append chain returns, so the next step gets the
				// next number; an exception inside the chain leaves count where it was.
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set analog $signalname as $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			// GENERIC-MODE keeps only the step header and the device call, with no metadata,
			// timing or reporting lines.
			try {
				this.testStepName = "set analog " + signalName + " with value "
						+ value;
				this.testStepDesc = "set analog " + signalName + " with value "
						+ value;
				// With count 3 this yields the line "  //3. Test step - set analog AI0 with value
				// 5", a blank line and the tab-indented SetChannelData call, followed by two blank
				// lines.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$return = $oAnalogIO.SetChannelData(\""
								+ signalName + "\"" + "," + "\"" + value
								+ "\"" + ")\n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set analog $signalname as $value "
						+ e.getMessage());
			}
		}
		// Runs whichever branch was taken, including when the mode matched neither.
		updateContext();
	}

	/**
	 * Despite the method name this emits a read, not a write: GetChannelData fetches the channel
	 * and the result's Data property is assigned to outputVariable.
	 */
	@Given("get analog $signalname to $outputVariable")
	@When("get analog $signalname to $outputVariable")
	@Then("get analog $signalname to $outputVariable")
	public void SetAnalogTo(String signalName, String outputVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "get analog " + signalName + " to "
						+ outputVariable;
				this.testStepDesc = "get analog " + signalName + " to "
						+ outputVariable;
				// outputVariable is inserted verbatim as the assignment target, so the story must
				// supply it as a PowerShell variable; for example $v gives "$v  = $return.Data"
				// inside the Try block.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"get analog " + signalName
								+ " as " + outputVariable
								+ "\" +getAnalogAs_Count\n")
						.append(" $testStepDescription=\"get analog "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $testStepInput=" + signalName + ","
								+ outputVariable + " \n")
						.append(" $testStepExpectedOutput=\"get analog "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $executionRemarks=\"get analog " + signalName
								+ " as " + outputVariable + "\"\n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"get analog "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $getAnalogAs_Count=getAnalogAs_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append(" Try\n")
						.append(" {\n")
						.append("\t\t $return = $oAnalogIO.GetChannelData(\""
								+ signalName + "\"" + ")\n")
						.append(" \t \t" + outputVariable + " "
								+ " = $return.Data \n")
						.append("\t\t $testStepObservedOutput = \"get analog "
								+ signalName + " as " + outputVariable
								+ "\" is succeeded\n")
						.append("   \t $result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append(" }\n").append("\tCatch\n")
						.append(" {\n").append("   \t $result = \"FAILED\" \n")
						.append("\t\t $testStepObservedOutput = \"get analog "
								+ signalName + " as " + outputVariable
								+ "\" is failed\n")
						.append(" \t     assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append(" }\n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get analog $signalName to $outputVariable "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "get analog " + signalName + " to "
						+ outputVariable;
				this.testStepDesc = "get analog " + signalName + " to "
						+ outputVariable;
				// GENERIC-MODE emits the same read and assignment without the Try/Catch and
				// reporting lines.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t\t $return = $oAnalogIO.GetChannelData(\""
								+ signalName + "\"" + ")\n")
						.append(" \t \t" + outputVariable + " "
								+ " = $return.Data \n").append("\n\n")
						.toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get analog $signalName to $outputVariable "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Unlike the numbered steps, the init keywords write no "Test step" header and leave count
	 * alone, so the next numbered step keeps the current number.
	 */
	@Given("initialize OCR $portNumber")
	@When("initialize OCR $portNumber")
	@Then("initialize OCR $portNumber")
	public void initOCR(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// Creates $OCRCustLibrary from the configuration XML under the script's parent
				// folder and calls Initialize with portNumber quoted; extractText later calls a
				// method on $OCRCustLibrary, so this step has to come before it in the story.
				methodDefinition
						.append(" $OCRCustLibrary = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.OCRController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\")\n")
						.append("$OCRCustLibrary.Initialize(\"" + portNumber
								+ "\")\n").toString();

			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize OCR $portNumber "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// Same text as the TAF-MODE branch; the mode changes nothing for this keyword.
				methodDefinition
						.append(" $OCRCustLibrary = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.OCRController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\")\n")
						.append("$OCRCustLibrary.Initialize(\"" + portNumber
								+ "\")\n").toString();

			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize OCR $portNumber "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Defines $oAnalogIO, the object that the analog set and get steps and the Analog branch of
	 * reset and selftest call, so in the story it has to precede all of them.
	 */
	@Given("initialize analog device $portNumber")
	@When("initialize analog device $portNumber")
	@Then("initialize analog device $portNumber")
	public void initAnalog(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// Same constructor-then-Initialize pattern as the other init steps, with
				// portNumber passed as a quoted string: Dev1 gives $oAnalogIO.Initialize( "Dev1").
				methodDefinition
						.append("$oAnalogIO = New-Object\n")
						.append(" Hcl.eDAT.Custom.Controller.AnalogIOController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\")\n")
						.append(" $oAnalogIO.Initialize( \"" + portNumber
								+ "\")\n").toString();

			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize analog device $portNumber "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// Identical output to TAF-MODE; neither branch writes a step header or advances
				// count.
				methodDefinition
						.append("$oAnalogIO = New-Object\n")
						.append(" Hcl.eDAT.Custom.Controller.AnalogIOController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\")\n")
						.append(" $oAnalogIO.Initialize( \"" + portNumber
								+ "\")\n").toString();

			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize analog device $portNumber "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Defines $oEthernet, which connect ethernet, disconnect ethernet and get image call, so it
	 * has to precede those steps.
	 */
	@Given("initialize ethernet device $portNumber")
	@When("initialize ethernet device $portNumber")
	@Then("initialize ethernet device $portNumber")
	public void initEthernet(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition
						.append("$oEthernet = New-Object   \n")
						.append("Hcl.eDAT.Custom.Controller.EthernetController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\") \")\n")
						.append("$oEthernet.Initialize(\"" + portNumber
								+ "\") \n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize ethernet device $portNumber "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// Emits the same constructor and Initialize lines as TAF-MODE, with portNumber
				// quoted.
				methodDefinition
						.append("$oEthernet = New-Object   \n")
						.append("Hcl.eDAT.Custom.Controller.EthernetController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\") \")\n")
						.append("$oEthernet.Initialize(\"" + portNumber
								+ "\") \n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize ethernet device $portNumber "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Defines $oImageCompare, used by comparefullscreen and compare; value goes to
	 * InitializePixelCompare without quotes, so it has to be a valid PowerShell argument such as a
	 * number or a $variable.
	 */
	@Given("initialize image $value")
	@When("initialize image $value")
	@Then("initialize image $value")
	public void initImage(String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition
						.append(" $oImageCompare = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.ImageCompareController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\" \n")
						.append("$oImageCompare.InitializePixelCompare("
								+ value + ")\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize image $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition
						.append(" $oImageCompare = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.ImageCompareController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\" \n")
						.append("$oImageCompare.InitializePixelCompare("
								+ value + ")\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize image $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Defines $oDigital, used by the digital port and line steps, by the non-Analog branch of
	 * reset and selftest, and by turn.
	 */
	@Given("initialize digital device $portNumber")
	@When("initialize digital device $portNumber")
	@Then("initialize digital device $portNumber")
	public void initDigital(String portNumber) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition
						.append("$oDigital = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.DigitalIOController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\")\n")
						.append("$oDigital.Initialize(\"" + portNumber + "\")\n")
						.toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize digital device $portNumber "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition
						.append("$oDigital = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.DigitalIOController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\")\n")
						.append("$oDigital.Initialize(\"" + portNumber + "\")\n")
						.toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize digital device $portNumber "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Defines $Rport, which generate word report and update word report call; both branches point
	 * Initalize at the Word template in the Report folder one level above the script directory.
	 */
	@Given("initialize reporting $reportName")
	@When("initialize reporting $reportName")
	@Then("initialize reporting $reportName")
	public void initReport(String reportName) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition
						.append("$Rport = New-Object \n")
						.append("Hcl.eDAT.Custom.Controller.ReportingController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\") \n")
						.append("$Rport.Initalize(\"P1\",\"$ExecutingDir\\..\\Report\\eDAT_Reporting_WordReport_Template.doc\" ) \n")
						.toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize reporting $reportName "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE passes reportName, quoted, as the first Initalize argument,
				// followed by the same template path.
				methodDefinition
						.append("$Rport = New-Object  \n")
						.append("Hcl.eDAT.Custom.Controller.ReportingController(\"$ExecutingDir\\..\\Configuration\\XML\\eDAT_Configuration.xml\") \n")
						.append("$Rport.Initalize(\""
								+ reportName
								+ "\",\"$ExecutingDir\\..\\Report\\eDAT_Reporting_WordReport_Template.doc\" ) \n")
						.toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: initialize reporting $reportName "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// set digital port {name} as {value}
	@Given("set digital port $SignalName as $value")
	@When("set digital port $SignalName as $value")
	@Then("set digital port $SignalName as $value")
	public void setDigitalPort(String signalName, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "set digital port " + signalName + " with "
						+ value;
				this.testStepDesc = "set digital port " + signalName + " with "
						+ value;
				// Same layout as set analog but targets $oDigital.SetPortData; for port P0 and
				// value 255 the Try block calls $oDigital.SetPortData("P0","255") and reports
				// PASSED, and the Catch block reports FAILED.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"set digital port "
								+ signalName + " as " + value
								+ "\" +setDigitalPort_Count\n")
						.append(" $testStepDescription=\"set digital port "
								+ signalName + " as " + value + "\"\n")
						.append(" $testStepInput=" + signalName + "," + value
								+ " \n")
						.append(" $testStepExpectedOutput=\"set digital port "
								+ signalName + " as " + value + "\"\n")
						.append(" $executionRemarks=\"set digital port "
								+ signalName + " as " + value + "\"\n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"set digital port "
								+ signalName + " as " + value + "\"\n")
						.append(" $setDigitalPort_Count=setDigitalPort_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{")
						.append("\t\t$oDigital.SetPortData(\"" + signalName
								+ "\"" + "," + "\"" + value + "\"" + ")\n")
						.append("\t\t$testStepObservedOutput = \"set digital "
								+ signalName + " as " + value
								+ "\" is succeeded\n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t}").append("\tCatch\n").append("\t{")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"set digital port "
								+ signalName + " as " + value
								+ "\" is failed\n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t}").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set digital signalName $SignalName as $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// The GENERIC step name adds "with value", so the header reads for example "set
				// digital port P0 with value 255".
				this.testStepName = "set digital port " + signalName
						+ " with value " + value;
				this.testStepDesc = "set digital port " + signalName
						+ " with value " + value;
				// Only the header and the SetPortData call are emitted, with no Try/Catch around
				// the call.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$oDigital.SetPortData(\"" + signalName
								+ "\"" + "," + "\"" + value + "\"" + ")\n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set digital signalName $SignalName as $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// set digital line {name} as {value}
	@Given("set digital line $SignalName as $value")
	@When("set digital line $SignalName as $value")
	@Then("set digital line $signalName as $value")
	public void setDigitalLine(String SignalName, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "set digital line " + SignalName
						+ " with " + value;
				this.testStepDesc = "set digital line " + SignalName
						+ " with " + value;
				// Same layout as set digital port but calls SetLineData, so line L3 with value 1
				// gives $oDigital.SetLineData("L3","1") inside the Try block.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"set digital line "
								+ SignalName + " as " + value
								+ "\" +setDigitalLine_Count\n")
						.append(" $testStepDescription=\"set digital line "
								+ SignalName + " as " + value + "\"\n")
						.append(" $testStepInput=" + SignalName + "," + value
								+ " \n")
						.append(" $testStepExpectedOutput=\"set digital line "
								+ SignalName + " as " + value + "\"\n")
						.append(" $executionRemarks=\"set digital line "
								+ SignalName + " as " + value + "\"\n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"set digital line "
								+ SignalName + " as " + value + "\"\n")
						.append(" $setDigitalLine_Count=setDigitalLine_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t$oDigital.SetLineData(\"" + SignalName
								+ "\"" + "," + "\"" + value + "\"" + ")\n")
						.append("\t\t$testStepObservedOutput = \"set digital "
								+ SignalName + " as " + value
								+ "\" is succeeded\n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"set digital line "
								+ SignalName + " as " + value
								+ "\" is failed\n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set digital line $SignalName as $value "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "set digital line " + SignalName
						+ " with value " + value;
				this.testStepDesc = "set digital line " + SignalName
						+ " with value " + value;

				// Header plus the bare SetLineData call, both quoted arguments as in TAF-MODE.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$oDigital.SetLineData(\"" + SignalName
								+ "\"" + "," + "\"" + value + "\"" + ")\n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: set digital line $SignalName as $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// get digital line $SignalName to $outputVariable
	@Given("get digital line $SignalName to $outputVariable")
	@When("get digital line $SignalName to $outputVariable")
	@Then("get digital line $SignalName to $outputVariable")
	public void getDigitalLine(String signalName, String outputVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "get digital line " + signalName + " to "
						+ outputVariable;
				this.testStepDesc = "get digital line " + signalName + " to "
						+ outputVariable;
				// Reads the line with $oDigital.GetLineData into $returnValue and then assigns the
				// read's Data to outputVariable, which is inserted verbatim as the assignment
				// target, so the story should give it as a variable such as $state.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"get digital line "
								+ signalName + " as " + outputVariable
								+ "\" +getDigitalLine_count\n")
						.append(" $testStepDescription=\"get digital line "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $testStepInput=" + signalName + ","
								+ outputVariable + " \n")
						.append(" $testStepExpectedOutput=\"get digital line "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $executionRemarks=\"get digital line "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"get digital line "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $getDigitalLine_count=getDigitalLine_count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t$returnValue = $oDigital.GetLineData(\""
								+ signalName + "\"" + ")\n")
						.append(" \t \t" + outputVariable + " "
								+ " = returnValue.Data\n")
						.append("\t\t$testStepObservedOutput = \"get digital line "
								+ signalName
								+ " as "
								+ outputVariable
								+ "\" is succeeded\n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"get digital line "
								+ signalName
								+ " as "
								+ outputVariable
								+ "\" is failed\n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get digital line $SignalName to $outputVariable "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "get digital line " + signalName + " to "
						+ outputVariable;
				this.testStepDesc = "get digital line " + signalName + " to "
						+ outputVariable;
				// GENERIC-MODE emits the read and the assignment with no reporting, ending with
				// two blank lines.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$returnValue = $oDigital.GetLineData(\""
								+ signalName + "\"" + ")\n")
						.append(" \t" + outputVariable + " "
								+ " = returnValue.Data").append("\n\n")
						.toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get digital line $SignalName to $outputVariable "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// get digital port $SignalName to $outputVariable
	@Given("get digital port $SignalName to $outputVariable")
	@When("get digital port $SignalName to $outputVariable")
	@Then("get digital port $SignalName to $outputVariable")
	public void getDigitalPort(String signalName, String outputVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// The TAF-MODE step name says "get digital" without "port", while the emitted
				// metadata lines say "get digital port".
				this.testStepName = "get digital " + signalName + " to "
						+ outputVariable;
				this.testStepDesc = "get digital " + signalName + " to "
						+ outputVariable;
				// Same read-then-assign structure as get digital line, but through GetPortData
				// with the port name quoted.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"get digital port "
								+ signalName + " as " + outputVariable
								+ "\" +getDigitalPort_Count\n")
						.append(" $testStepDescription=\"get digital port "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $testStepInput=" + signalName + ","
								+ outputVariable + " \n")
						.append(" $testStepExpectedOutput=\"get digital port "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $executionRemarks=\"get digital port "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"get digital port "
								+ signalName + " as " + outputVariable + "\"\n")
						.append(" $getDigitalPort_Count=getDigitalPort_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t    $returnValue = $oDigital.GetPortData(\""
								+ signalName + "\"" + ")\n")
						.append(" \t \t" + outputVariable + " "
								+ " = returnValue.Data\n")
						.append("\t\t$testStepObservedOutput = \"get digital "
								+ signalName + " as " + outputVariable
								+ "\" is succeeded\n")
						.append("   \t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"get digital port "
								+ signalName
								+ " as "
								+ outputVariable
								+ "\" is failed\n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get digital port $SignalName to $outputVariable "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "get digital port " + signalName + " to "
						+ outputVariable;
				this.testStepDesc = "get digital port " + signalName + " to "
						+ outputVariable;
				// Header, the GetPortData read and the assignment to outputVariable, nothing else.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$returnValue = $oDigital.GetPortData(\""
								+ signalName + "\"" + ")\n")
						.append(" \t" + outputVariable + " " + " = returnValue.Data")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get digital port $SignalName to $outputVariable "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("reset $module with $signalName")
	@When("reset $module with $signalName")
	@Then("reset $module with $signalName")
	public void reset(String module, String signalName) {
		getContext();
		// Holds the device call line chosen below; it stays null only when the mode matches
		// neither branch, and then it is never used.
		String value = null;
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "reset " + module + " with " + signalName;
				this.testStepDesc = "reset " + module + " with " + signalName;
				// module is compared case-insensitively with Analog; every other value, such as
				// Digital or a misspelling, selects $oDigital. For module analog and signal Dev1
				// the call is $oAnalogIO.ResetDevice("Dev1").
				if (module.equalsIgnoreCase("Analog")) {
					value = " $oAnalogIO.ResetDevice(\"" + signalName + "\")\n";
				} else {
					value = " $oDigital.ResetDevice(\"" + signalName + "\")\n";
				}
				// The chosen call line, which already ends in a newline, is placed after tab
				// indentation and before a trailing space inside the Try block.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + " \n")
						.append("\n")
						.append("\n")
						.append(" $testStepName=\"reset " + module + " with "
								+ signalName + " +reset_Count \n")
						.append(" $testStepDescription=\"reset " + module
								+ " with " + signalName + " \n")
						.append(" $testStepInput=" + signalName + " \n")
						.append(" $testStepExpectedOutput=\"reset " + module
								+ " with " + signalName + " \n")
						.append(" $executionRemarks=\"reset " + module
								+ " with " + signalName + " \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"reset " + module
								+ " with " + signalName + " \n")
						.append(" $reset_Count=reset_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t" + value + " \n")
						.append("\t\t$testStepObservedOutput = \"reset "
								+ module + " with " + signalName
								+ " is succeeded \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"reset "
								+ module + " with " + signalName
								+ " is failed \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: reset $module with $signalName "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "reset " + module + " with " + signalName;
				this.testStepDesc = "reset " + module + " with " + signalName;
				if (module.equalsIgnoreCase("Analog")) {
					value = " $oAnalogIO.ResetDevice(\"" + signalName + "\")\n";
				} else {
					value = " $oDigital.ResetDevice(\"" + signalName + "\")\n";
				}
				// Same Analog-or-digital selection as TAF-MODE, emitted under the header without
				// reporting.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t\t" + value + " \n").append("\n\n")
						.toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: reset $module with $signalName "
						+ e.getMessage());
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
				this.testStepName = "selftest " + module + " with "
						+ signalName;
				this.testStepDesc = "selftest " + module + " with "
						+ signalName;
				// Same selection rule as reset but emits SelfTest, so module Digital with signal
				// Dev2 gives $oDigital.SelfTest("Dev2").
				if (module.equalsIgnoreCase("Analog")) {
					value = " $oAnalogIO.SelfTest(\"" + signalName + "\")\n";
				} else {
					value = " $oDigital.SelfTest(\"" + signalName + "\")\n";
				}
				// Unlike most steps this header begins with a newline, so a blank line separates
				// it from the previous fragment.
				methodDefinition
						.append("\n  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"selftest " + module
								+ " with " + signalName + " +reset_Count \n")
						.append(" $testStepDescription=\"selftest " + module
								+ " with " + signalName + " \n")
						.append(" $testStepInput=" + signalName + " \n")
						.append(" $testStepExpectedOutput=\"selftest " + module
								+ " with " + signalName + " \n")
						.append(" $executionRemarks=\"selftest " + module
								+ " with " + signalName + " \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"selftest " + module
								+ " with " + signalName + " \n")
						.append(" $selftest_Count=selftest_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t" + value + "\t\n")
						.append("\t\t$testStepObservedOutput = \"selftest "
								+ module + " with " + signalName
								+ " is succeeded \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"selftest "
								+ module + " with " + signalName
								+ " is failed \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: selftest $module with $signalName "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "selftest " + module + " with "
						+ signalName;
				this.testStepDesc = "selftest " + module + " with "
						+ signalName;
				if (module.equalsIgnoreCase("Analog")) {
					value = " $oAnalogIO.SelfTest(\"" + signalName + "\")\n";
				} else {
					value = " $oDigital.SelfTest(\"" + signalName + "\")\n";
				}
				// GENERIC-MODE writes the header and the selected SelfTest call only.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t" + value + "\t\n").append("\n\n")
						.toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: selftest $module with $signalName "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// generate word report reportname in location path
	@Given("generate word report $reportName in location $path")
	@When("generate word report $reportName in location $path")
	@Then("generate word report $reportName in location $path")
	public void generateWordReport(String reportName, String path) {
		// The parameter path shadows the output-folder field, so inside this method path is the
		// location named in the story step, not the folder afterStory writes into.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "generate word report " + reportName
						+ " in location " + path;
				this.testStepDesc = "generate word report " + reportName
						+ " in location " + path;
				// reportName is inserted unquoted both in the metadata and as the first
				// GenerateReport argument, so the story has to give it as a quoted string or a
				// variable; the location text appears in the step name and in the observed-output
				// messages.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + " \n")
						.append("\n")
						.append("\n")
						.append(" $testStepName=\"generate word report "
								+ reportName + " in location " + path
								+ " \"+generateReport_Count \n")
						.append(" $testStepDescription=\"generate word report "
								+ reportName + " in location \" +path \n")
						.append(" $testStepInput=" + reportName + " , " + path
								+ " \n")
						.append(" $testStepExpectedOutput=\"generate word report "
								+ reportName + " in location \" +path \n")
						.append(" $executionRemarks=\"generate word report "
								+ reportName + " in location \" +path \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"generate word report "
								+ reportName + " in location \" +path \n")
						.append(" $generateReport_Count=generateReport_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t$Rport.GenerateReport("
								+ reportName
								+ ",  \"$ExecutingDir\\..\\Report\\Report.xml\") y.dll\")   \n")
						.append("\t\t$testStepObservedOutput = \" Report "
								+ reportName + " generated in location " + path
								+ " \" : success \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \" Report "
								+ reportName + " not generated in location "
								+ path + " \" : fail \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: generate word report $reportName in location $path "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "generate word report " + reportName
						+ " in location " + path;
				this.testStepDesc = "generate word report " + reportName
						+ " in location " + path;
				// GENERIC-MODE emits the header and the same GenerateReport line with no
				// reporting.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$Rport.GenerateReport("
								+ reportName
								+ ",  \"$ExecutingDir\\..\\Report\\Report.xml\") y.dll\")   \n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: generate word report $reportName in location $path "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// update word report testcaseId expression Result
	@Given("update word report testcase $testCaseId expression $expResult result $testResult")
	@When("update word report testcase $testCaseId expression $expResult result $testResult")
	@Then("update word report testcase $testCaseId expression $expResult result $testResult")
	public void updateWordReport(String testCaseId, String expResult,
			String testResult) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "update word report " + testCaseId + " "
						+ expResult + " " + testResult;
				this.testStepDesc = "update word report " + testCaseId + " "
						+ expResult + " " + testResult;
				// All three values are passed quoted to $Rport.UpdateReport, so TC01, x>0 and PASS
				// give UpdateReport("TC01","x>0","PASS") inside the Try block.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + " \n")
						.append("\n")
						.append("\n")
						.append(" $testStepName=\"update word report testcase "
								+ testCaseId + " expression " + expResult
								+ " result " + testResult
								+ " \"+updateReport_Count \n")
						.append(" $testStepDescription=\"update word report testcase "
								+ testCaseId
								+ " expression "
								+ expResult
								+ " result " + testResult + " \" \n")
						.append(" $testStepInput=" + testCaseId + " , "
								+ expResult + " , " + testResult + "\n")
						.append(" $testStepExpectedOutput=\"update word report testcase "
								+ testCaseId
								+ " expression "
								+ expResult
								+ " result " + testResult + " \" \n")
						.append(" $executionRemarks=\"update word report testcase "
								+ testCaseId
								+ " expression "
								+ expResult
								+ " result " + testResult + " \" \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"update word report testcase "
								+ testCaseId
								+ " expression "
								+ expResult
								+ " result " + testResult + " \" \n")
						.append(" $updateReport_Count=updateReport_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t$Rport.UpdateReport(\"" + testCaseId
								+ "\"" + "," + "\"" + expResult + "\"" + ","
								+ "\"" + testResult + "\")  \n")
						.append("\t\t$testStepObservedOutput = \" Report updated \" : success \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \" Report not updated \" : fail \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: update word report $testCaseId $expResult $testResult "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "update word report " + testCaseId + " "
						+ expResult + " " + testResult;
				this.testStepDesc = "update word report " + testCaseId + " "
						+ expResult + " " + testResult;
				// GENERIC-MODE emits a two-argument UpdateReport call carrying testCaseId and
				// expResult.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t\t$Rport.UpdateReport( \"" + testCaseId
								+ "\"" + "," + "\"" + expResult + "\"" + ")  \n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: update word report $testCaseId $expResult $testResult "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	// get image localLebelName imageSize in imagepath
	@Given("get image $communicationLabelName $imageSize in $imagePath")
	@When("get image $communicationLabelName $imageSize in $imagePath")
	@Then("get image $communicationLabelName $imageSize in $imagePath")
	public void getImage(String communicationLabelName, String imageSize,
			String imagePath) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "get image " + communicationLabelName + " "
						+ imageSize + " " + imagePath;
				this.testStepDesc = "get image " + communicationLabelName + " "
						+ imageSize + " " + imagePath;
				// The label, size and path go unquoted to $oEthernet.GetImagee, so each has to be
				// written in the story as a PowerShell literal or variable; $cam, 640 and $p give
				// GetImagee($cam,640,$p).
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + " \n")
						.append("\n")
						.append("\n")
						.append(" $testStepName=\"get image "
								+ communicationLabelName + " " + imageSize
								+ " in " + imagePath
								+ " \"+getImage_Count \n")
						.append(" $testStepDescription=\"get image "
								+ communicationLabelName + " " + imageSize
								+ " in " + imagePath
								+ " \"+getImage_Count \n")
						.append(" $testStepInput=" + communicationLabelName
								+ " , " + imageSize + " , " + imagePath + "\n")
						.append(" $testStepExpectedOutput=\"get image "
								+ communicationLabelName + " " + imageSize
								+ " in " + imagePath
								+ " \"+getImage_Count \n")
						.append(" $executionRemarks=\"get image "
								+ communicationLabelName + " " + imageSize
								+ " in " + imagePath
								+ " \"+getImage_Count \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"get image "
								+ communicationLabelName + " " + imageSize
								+ " in " + imagePath
								+ " \"+getImage_Count \n")
						.append(" $updateReport_Count=updateReport_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t$oEthernet.GetImagee("
								+ communicationLabelName + "," + imageSize
								+ "," + imagePath + ") \n")
						.append("\t\t$testStepObservedOutput = \" Image retrieved \" : success \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \" Image not retrieved \" : fail \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get image $communicationLabelName $imageSize in $imagePath "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "get image " + communicationLabelName + " "
						+ imageSize + " " + imagePath;
				this.testStepDesc = "get image " + communicationLabelName + " "
						+ imageSize + " " + imagePath;
				// Builds the same GetImagee call from separate appends, without Try/Catch or
				// reporting.
				methodDefinition.append("  //" + count + ". Test step - "
						+ this.testStepName + "\n").append("\n")
						.append("\t\t$oEthernet.GetImagee(").append(communicationLabelName)
						.append("," + imageSize + "," + imagePath + ") \n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: get image $communicationLabelName $imageSize in $imagePath "
						+ e.getMessage());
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
				this.testStepName = "connect ethernet "
						+ communicationLabelName;
				this.testStepDesc = "connect ethernet "
						+ communicationLabelName;
				// In the metadata lines the word communicationLabelName is literal script text
				// rather than the Java argument; the argument's value appears in $testStepInput
				// and, quoted, in the $oEthernet.Connect call whose result goes to $status.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"connect ethernet \" +"
								+ "communicationLabelName +"
								+ "connectEthernet_Count \n")
						.append(" $testStepDescription=\"connect ethernet \" +"
								+ "communicationLabelName \n")
						.append(" $testStepInput=" + communicationLabelName
								+ " \n")
						.append(" $testStepExpectedOutput=\"connect ethernet \" +"
								+ "communicationLabelName\n")
						.append(" $executionRemarks=\"connect ethernet \" +"
								+ "communicationLabelName \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"connect ethernet \" +"
								+ "communicationLabelName \n")
						.append(" $connectEthernet_Count=connectEthernet_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t$status = $oEthernet.Connect(\""
								+ communicationLabelName + "\"" + ")\n")
						.append("\t\t$testStepObservedOutput = \"connect ethernet \" +communicationLabelName + \"is succeeded \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"connect ethernet \" +communicationLabelName + \"is failed \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: connect ethernet $signalName "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "connect ethernet "
						+ communicationLabelName;
				this.testStepDesc = "connect ethernet "
						+ communicationLabelName;
				// GENERIC-MODE emits the header and the Connect call assigned to $status.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$status = $oEthernet.Connect(\""
								+ communicationLabelName + "\"" + ")\n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: connect ethernet $signalName "
						+ e.getMessage());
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
				this.testStepName = "disconnect ethernet "
						+ communicationLabelName;
				this.testStepDesc = "disconnect ethernet "
						+ communicationLabelName;
				// Mirrors connect ethernet, calling $oEthernet.Disconnect with the label quoted;
				// as there, the metadata lines carry the word communicationLabelName as script
				// text.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"disconnet ethernet \" +"
								+ "communicationLabelName +"
								+ "disconnetEthernet_Count \n")
						.append(" $testStepDescription=\"disconnet ethernet \" +"
								+ "communicationLabelName \n")
						.append(" $testStepInput=" + communicationLabelName
								+ " \n")
						.append(" $testStepExpectedOutput=\"disconnet ethernet \" +"
								+ "communicationLabelName\n")
						.append(" $executionRemarks=\"disconnet ethernet \" +"
								+ "communicationLabelName \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"disconnet ethernet \" +"
								+ "communicationLabelName \n")
						.append(" $disconnetEthernet_Count=disconnetEthernet_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("\t\t$oEthernet.Disconnect(\""
								+ communicationLabelName + "\"" + ")\n")
						.append("\t\t$testStepObservedOutput = \"disconnect ethernet \" +communicationLabelName + \"is succeeded \" \n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"disconnect ethernet \" +communicationLabelName + \"is failed \" \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: disconnect ethernet $signalName "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "disconnect ethernet "
						+ communicationLabelName;
				this.testStepDesc = "disconnect ethernet "
						+ communicationLabelName;
				// Header plus the bare Disconnect call with the label quoted.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("\t$oEthernet.Disconnect(\""
								+ communicationLabelName + "\"" + ")\n")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: disconnect ethernet $signalName "
						+ e.getMessage());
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
				this.testStepName = "wait for " + n + " seconds";
				this.testStepDesc = "wait for " + n + " seconds";
				// n is placed inside quotes as the sleep argument, so "wait for 5 seconds" gives
				// $time.sleep("5") inside the Try block; this block ends with one blank line where
				// most steps end with two.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"wait for " + n
								+ " seconds \"+wait_Count \n")
						.append(" $testStepDescription=\"wait for " + n
								+ " seconds \" \n")
						.append(" $testStepInput=" + n + " \n")
						.append(" $testStepExpectedOutput=\"wait for " + n
								+ " seconds \" \n")
						.append(" $executionRemarks=\"wait for " + n
								+ " seconds \" \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"wait for " + n
								+ " seconds \" \n")
						.append(" $wait_Count=wait_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("  \t\t$time.sleep(\"" + n + "\"" + ");"
								+ "\n")
						.append("   \t\t$result = \"PASSED\" \n")
						.append("\t\t$testStepObservedOutput = \"wait for "
								+ n + " seconds \" is succeeded \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"wait for "
								+ n + " seconds \" is failed \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: wait for $n seconds"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				this.testStepName = "wait for " + n + " seconds";
				this.testStepDesc = "wait for " + n + " seconds";
				// GENERIC-MODE emits time.sleep("5") with no $ prefix and no Try block.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("  \ttime.sleep(\"" + n + "\"" + ");" + "\n")
						.append("\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: wait for $n seconds"
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("comparefullscreen $comparisonValues to $CompareResultVariable")
	@When("comparefullscreen $comparisonValues to $CompareResultVariable")
	@Then("comparefullscreen $comparisonValues to $CompareResultVariable")
	public void compareFullScreen(String comparisonValues,
			String CompareResultVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " comparefullscreen " + comparisonValues
						+ " to " + CompareResultVariable;
				this.testStepDesc = " comparefullscreen " + comparisonValues
						+ " to " + CompareResultVariable;
				List<String> arrkeyStrokes = new ArrayList<String>();
				arrkeyStrokes = Arrays.asList(comparisonValues.split(","));
				// comparisonValues is passed whole, unsplit and unquoted, as the ComparePixel
				// argument list, so "$ref,$cur,10" yields
				// $oImageCompare.ComparePixel($ref,$cur,10); the result's Data.ComparisonResult is
				// then assigned to CompareResultVariable.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\" comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable
								+ " \"+compareFullScreenCount_Count \n")
						.append(" $testStepDescription=\"comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable + " \" \n")
						.append(" $testStepInput=\""
								+ " comparefullscreen "
								+ comparisonValues
								+ " to "
								+ CompareResultVariable
								+ " \" \n")
						.append(" $testStepExpectedOutput=\""
								+ " comparefullscreen "
								+ comparisonValues
								+ " to "
								+ CompareResultVariable
								+ " \" \n")
						.append(" $executionRemarks=\"comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable + " \" \n")
						.append(" $failureReason=\" comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable + " \"\n")
						.append(" $testStepScreenShotLabel=\" comparefullscreen \" \n")
						.append(" $compareFullScreenCount_Count=compareFullScreenCount_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("  \t\t$return = $oImageCompare.ComparePixel("
								+ comparisonValues + ") \n")
						.append(" \t\t" + CompareResultVariable
								+ " = $return.Data.ComparisonResult \n")
						.append("   \t$result = \"PASSED\" \n")
						.append("\t\t$testStepObservedOutput = \"compare full screen \" is succeeded \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"compare full screen \" is failed \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: comparefullscreen $ReferanceImagePath $ImageComparePath $IsMismatchRequired $TolerancePercentage $ColorTolerancePercentage $DifferanceImgPath to $CompareResultVariable"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE emits the same ComparePixel call and assignment, ending after a
				// single newline.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("  \t\t$return = $oImageCompare.ComparePixel("
								+ comparisonValues + ") \n")
						.append(" \t\t" + CompareResultVariable
						+ " = $return.Data.ComparisonResult").append("\n")
						.toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: comparefullscreen $ReferanceImagePath $ImageComparePath $IsMismatchRequired $TolerancePercentage $ColorTolerancePercentage $DifferanceImgPath to $CompareResultVariable"
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("compare $comparisonValues to $CompareResultVariable")
	@When("compare $comparisonValues to $CompareResultVariable")
	@Then("compare $comparisonValues to $CompareResultVariable")
	public void compare(String comparisonValues, String CompareResultVariable) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = " compare " + comparisonValues + " to "
						+ CompareResultVariable;
				this.testStepDesc = " compare " + comparisonValues + " to "
						+ CompareResultVariable;
				List<String> arrkeyStrokes = new ArrayList<String>();
				arrkeyStrokes = Arrays.asList(comparisonValues.split(","));
				// Same layout, metadata wording and counter as comparefullscreen; the only
				// difference in the emitted code is the call to ComparePixelByRegion.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\" comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable
								+ " \"+compareFullScreenCount_Count \n")
						.append(" $testStepDescription=\"comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable + " \" \n")
						.append(" $testStepInput=\""
								+ " comparefullscreen "
								+ comparisonValues
								+ " to "
								+ CompareResultVariable
								+ " \" \n")
						.append(" $testStepExpectedOutput=\""
								+ " comparefullscreen "
								+ comparisonValues
								+ " to "
								+ CompareResultVariable
								+ " \" \n")
						.append(" $executionRemarks=\"comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable + " \" \n")
						.append(" $failureReason=\" comparefullscreen "
								+ comparisonValues + " to "
								+ CompareResultVariable + " \"\n")
						.append(" $testStepScreenShotLabel=\" comparefullscreen \" \n")
						.append(" $compareFullScreenCount_Count=compareFullScreenCount_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t{ \n")
						.append("  \t\t$return = $oImageCompare.ComparePixelByRegion("
								+ comparisonValues + ") \n")
						.append(" \t\t" + CompareResultVariable
								+ " = $return.Data.ComparisonResult \n")
						.append("   \t$result = \"PASSED\" \n")
						.append("\t\t$testStepObservedOutput = \"compare full screen \" is succeeded \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n")
						.append("\tCatch\n")
						.append("\t{ \n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"compare full screen \" is failed \n")
						.append(" \t    assertstep $testCaseName $testCaseDescription $testStepName $testStepDescription $testStepExpectedOutput $testStepObservedOutput $result $executionRemarks $failureReason \"\" $testStartTime $testEndTime \"\" \n")
						.append("\t} \n").append("\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: compare $ReferanceImagePath $ImageComparePath $IsMismatchRequired $TolerancePercentage $ColorTolerancePercentage $DifferanceImgPath to $CompareResultVariable"
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE emits the ComparePixelByRegion call and the assignment of its
				// ComparisonResult.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append("  \t\t$return = $oImageCompare.ComparePixelByRegion("
								+ comparisonValues + ") \n")
						.append(" \t\t" + CompareResultVariable
								+ " = $return.Data.ComparisonResult").append("\n")
								.toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: compare $ReferanceImagePath $ImageComparePath $IsMismatchRequired $TolerancePercentage $ColorTolerancePercentage $DifferanceImgPath to $CompareResultVariable"
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("condition if value $value operator $operator comparingValue $comparingValue")
	@When("condition if value $value operator $operator comparingValue $comparingValue")
	@Then("condition if value $value operator $operator comparingValue $comparingValue")
	public void conditionIf(String value, String operator,
			String comparingValue) {
		getContext();

		// Matching is on the whole operator phrase and ignores case: "Is Less Than" becomes <, and
		// "greater than or equal to" becomes >=.
		if (operator.equalsIgnoreCase("equals")
				|| operator.equalsIgnoreCase("equal to")
				|| operator.equalsIgnoreCase("is equal to")) {
			operator = "==";
		} else if (operator.equalsIgnoreCase("lessThan")
				|| operator.equalsIgnoreCase("less than")
				|| operator.equalsIgnoreCase("is less than")
				|| operator.equalsIgnoreCase("is lessThan")) {
			operator = "<";
		} else if (operator.equalsIgnoreCase("lessThanEqualTo")
				|| operator.equalsIgnoreCase("less than or equal to")
				|| operator.equalsIgnoreCase("is less than or equal to")
				|| operator.equalsIgnoreCase("is lessThan or equal to")) {
			operator = "<=";
		} else if (operator.equalsIgnoreCase("greaterThan")
				|| operator.equalsIgnoreCase("greater than")
				|| operator.equalsIgnoreCase("is greater than")
				|| operator.equalsIgnoreCase("is greaterThan")) {
			operator = ">";
		} else if (operator.equalsIgnoreCase("greaterThanEqualTo")
				|| operator.equalsIgnoreCase("greater than or equal to")
				|| operator.equalsIgnoreCase("is greater than or equal to")
				|| operator.equalsIgnoreCase("is greaterThan or equal to")) {
			operator = ">=";
		} else {
			// Any unrecognised phrase, such as "between", falls back to ==, so an unknown operator
			// never fails the step.
			operator = "==";
		}

		if (mode.equals("TAF-MODE")) {
			try {
				// For value $x, operator "less than" and comparingValue 5 this emits two tabs and
				// if($x  <  5){ with a newline, leaving the block open for a later else if, else
				// or end if step.
				methodDefinition.append(
						"\t\tif(" + value + "  " + operator + "  "
								+ comparingValue + "){\n").toString();
				// Opening the condition advances count though no step header is written, so the
				// next numbered header skips one number.
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE quotes both operands and ends with "):" instead of a brace, so the
				// same input gives if("$x"  <  "5"):.
				methodDefinition.append(
						"\t\tif(\"" + value + "\"  " + operator + "  \""
								+ comparingValue + "\"):" + "\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("condition else if value $value operator $operator comparingValue $comparingValue")
	@When("condition else if value $value operator $operator comparingValue $comparingValue")
	@Then("condition else if value $value operator $operator comparingValue $comparingValue")
	public void conditionElseIf(String value, String operator,
			String comparingValue) {
		getContext();

		// Same phrase-to-symbol mapping as conditionIf, including the == fallback for unknown
		// phrases.
		if (operator.equalsIgnoreCase("equals")
				|| operator.equalsIgnoreCase("equal to")
				|| operator.equalsIgnoreCase("is equal to")) {
			operator = "==";
		} else if (operator.equalsIgnoreCase("lessThan")
				|| operator.equalsIgnoreCase("less than")
				|| operator.equalsIgnoreCase("is less than")
				|| operator.equalsIgnoreCase("is lessThan")) {
			operator = "<";
		} else if (operator.equalsIgnoreCase("lessThanEqualTo")
				|| operator.equalsIgnoreCase("less than or equal to")
				|| operator.equalsIgnoreCase("is less than or equal to")
				|| operator.equalsIgnoreCase("is lessThan or equal to")) {
			operator = "<=";
		} else if (operator.equalsIgnoreCase("greaterThan")
				|| operator.equalsIgnoreCase("greater than")
				|| operator.equalsIgnoreCase("is greater than")
				|| operator.equalsIgnoreCase("is greaterThan")) {
			operator = ">";
		} else if (operator.equalsIgnoreCase("greaterThanEqualTo")
				|| operator.equalsIgnoreCase("greater than or equal to")
				|| operator.equalsIgnoreCase("is greater than or equal to")
				|| operator.equalsIgnoreCase("is greaterThan or equal to")) {
			operator = ">=";
		} else {
			operator = "==";
		}

		if (mode.equals("TAF-MODE")) {
			try {
				// Starts with } to close the block opened by the preceding if, so $y, "greater
				// than or equal to" and 3 give } else if($y  >=  3) {; GENERIC-MODE emits exactly
				// the same text.
				methodDefinition.append(
						"\t\t} else if(" + value + "  " + operator + "  "
								+ comparingValue + ") { \n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(
						"\t\t} else if(" + value + "  " + operator + "  "
								+ comparingValue + ") { \n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: condition if value $value operator $operator comparingValue $comparingValue "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("custom condition $condition")
	@When("custom condition $condition")
	@Then("custom condition $condition")
	public void customCondition(String condition) {
		getContext();
		// longer phrases are replaced before their shorter prefixes
		condition = condition.replace(" is equal to ", "=");
		condition = condition.replace(" is not equal to ", "!=");
		condition = condition.replace(" is greater than or equal to ", ">=");
		condition = condition.replace(" is greater than ", ">");
		condition = condition.replace(" is less than or equal to ", "<=");
		condition = condition.replace(" is less than ", "<");
		condition = condition.replace(" is equal to ", "=");
		// Replacement is literal and case-sensitive, so lowercase or and and stay as they are; "a
		// is greater than or equal to b AND c is less than d" becomes (a>=b and c<d) after the
		// wrapping below.
		condition = condition.replace(" XOR ", "^");
		condition = condition.replace(" OR ", " or ");
		condition = condition.replace(" AND ", " and ");
		if (mode.equals("TAF-MODE")) {
			try {
				// TAF-MODE appends the parenthesised condition with no newline and leaves count
				// unchanged; GENERIC-MODE appends the same text and also advances count.
				methodDefinition.append("(" + condition + ")").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: custom condition $condition "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("(" + condition + ")").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: custom condition $condition "
						+ e.getMessage());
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
				// Appends if and a space with no newline, so the token steps that follow build one
				// line: if, (, var x, is greater than, string 5 and ) give if ($x -gt  5 ).
				methodDefinition.append("if ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: and "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// In GENERIC-MODE this token advances count though it writes no step header.
				methodDefinition.append("if ").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: and "
						+ e.getMessage());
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
				// Appends else and an opening brace with a newline; count is unchanged in both
				// modes.
				methodDefinition.append("else { \n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: else "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// Only GENERIC-MODE overwrites testStepName and testStepDesc with else, so a later
				// header that reads testStepName without setting it would show else.
				this.testStepName = "else";
				this.testStepDesc = "else";
				methodDefinition.append("else { \n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: else "
						+ e.getMessage());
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
				// Appends else if and a space with no newline, so the next condition tokens
				// continue the same line; GENERIC-MODE also advances count.
				methodDefinition.append("else if ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: and "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("else if ").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: and "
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
		if (mode.equals("TAF-MODE")) {
			try {
				// Appends a closing brace between spaces with no newline, so any following
				// fragment continues on the same line.
				methodDefinition.append(" } ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: end if "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" } ").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: end if "
						+ e.getMessage());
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
				// Appends a single ( with no spaces and never advances count; a matching ) step is
				// needed for the emitted expression to balance.
				methodDefinition.append("(").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: ( "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("(").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: ( "
						+ e.getMessage());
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
				// Appends a single ) with no spaces and no newline, closing a group opened by the
				// ( step or by custom condition text.
				methodDefinition.append(")").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: ) "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(")").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: ) "
						+ e.getMessage());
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
				// Emits the PowerShell -and operator between spaces; GENERIC-MODE also advances
				// count, TAF-MODE does not.
				methodDefinition.append(" -and ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: and "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" -and ").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: and "
						+ e.getMessage());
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
				// Prefixes the name with $ and adds no spaces, so "var counter" appends $counter
				// directly onto the preceding fragment, for example right after (.
				methodDefinition.append("$" + variableName).toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: var "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("$" + variableName).toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: var "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * ON and Enable map to $true, and OFF and Disable to $false, case-insensitively; any other
	 * value is appended as given. signalName is not quoted, so it must be a PowerShell expression.
	 * For example, "turn $l1 on" appends " $oDigital.SetLineData($l1, $true) \n ".
	 */
	@Given("turn $signalName $value")
	@When("turn $signalName $value")
	@Then("turn $signalName $value")
	public void turnSignalName(String signalName, String value) {
		getContext();
		if (value.equalsIgnoreCase("ON")) {
			value = "$oDigital.SetLineData(" + signalName + ", $true) \n";
		} else if (value.equalsIgnoreCase("OFF")) {
			value = "$oDigital.SetLineData(" + signalName + ", $false)\n";
		} else if (value.equalsIgnoreCase("Enable")) {
			value = "$oDigital.SetLineData(" + signalName + ", $true)\n";
		} else if (value.equalsIgnoreCase("Disable")) {
			value = "$oDigital.SetLineData(" + signalName + ", $false)\n";
		}

		// Both modes append the same text between spaces and leave count unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				methodDefinition.append(" " + value + " ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: var "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" " + value + " ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: var "
						+ e.getMessage());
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
				// "move $a to $b" appends $b = $a on its own line between blank lines; both names
				// are used verbatim, so the story has to include any $ prefix.
				methodDefinition
						.append("\n")
						.append("\t\t" + targetName + " = " + sourceName + "\n")
						.append("\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: move "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE places Try and Catch lines around the assignment, with no braces.
				methodDefinition.append("\n").append("\tTry\n")
						.append("\t\t" + targetName + " = " + sourceName)
						.append("\n").append("\tCatch\n")
						.append("\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: move "
						+ e.getMessage());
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
				// "increment $i by 2" appends $i = $i + 2 after a newline; both modes emit the
				// same text and neither advances count.
				methodDefinition
						.append("\n")
						.append("\t\t" + value + " = " + value + " + "
								+ incrementValue).append("\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: increment "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition
						.append("\n")
						.append("\t\t" + value + " = " + value + " + "
								+ incrementValue).append("\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: increment "
						+ e.getMessage());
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
				// "decrement $i by 1" appends $i = $i - 1 after a newline, identically in both
				// modes and without advancing count.
				methodDefinition
						.append("\n")
						.append("\t\t" + value + " = " + value + " - "
								+ decrementValue).append("\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: decrement "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition
						.append("\n")
						.append("\t\t" + value + " = " + value + " - "
								+ decrementValue).append("\n").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: decrement "
						+ e.getMessage());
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
				// Appends break with no spaces or newline, and unlike most token keywords advances
				// count in both modes.
				methodDefinition.append("break").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: exit "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append("break").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: exit "
						+ e.getMessage());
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
				// Inserts the text verbatim between spaces and unquoted, so "string 5" gives a
				// number and "string done" gives a bare word in the script.
				methodDefinition.append(" " + variableName + " ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: string "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" " + variableName + " ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: string "
						+ e.getMessage());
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
				// True appends the PowerShell constant $true between spaces, the same output as ON
				// and FULL.
				methodDefinition.append(" $true ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: True "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" $true ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: True "
						+ e.getMessage());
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
				// False appends $false between spaces, the same output as OFF and Empty.
				methodDefinition.append(" $false ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: False "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" $false ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: False "
						+ e.getMessage());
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
				// ON produces the same $true as True, so it can stand as a boolean operand in a
				// condition line.
				methodDefinition.append(" $true ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: ON "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" $true ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: ON "
						+ e.getMessage());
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
				// OFF produces the same $false as False.
				methodDefinition.append(" $false ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: OFF "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" $false ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: OFF "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("Empty")
	@When("Empty")
	@Then("Empty")
	public void empty() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// Empty is emitted as $false, for use as a boolean operand.
				methodDefinition.append(" $false ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: Empty "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" $false ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: Empty "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("FULL")
	@When("FULL")
	@Then("FULL")
	public void full() {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// FULL is emitted as $true, the counterpart of Empty.
				methodDefinition.append(" $true ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: FULL "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" $true ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: FULL "
						+ e.getMessage());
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
				// Emits the PowerShell -xor operator between spaces in both modes without
				// advancing count.
				methodDefinition.append(" -xor ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: xor "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" -xor ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: xor "
						+ e.getMessage());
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
				// Emits the PowerShell -or operator between spaces; unlike AND, neither mode
				// advances count here.
				methodDefinition.append(" -or ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: or "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" -or ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: or "
						+ e.getMessage());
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
				// Appends == between spaces, the same symbol that conditionIf produces for
				// equality phrases.
				methodDefinition.append(" == ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: equal to "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" == ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: equal to "
						+ e.getMessage());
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
				// TAF-MODE appends -gt between spaces, so a following operand completes a
				// comparison such as $x -gt 5.
				methodDefinition.append(" -gt ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is greater than "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				// GENERIC-MODE appends gt without the leading hyphen.
				methodDefinition.append(" gt ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is greater than "
						+ e.getMessage());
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
				// Both modes append the PowerShell -lt operator between spaces.
				methodDefinition.append(" -lt ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is less than "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" -lt ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is less than "
						+ e.getMessage());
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
				// Both modes append != between spaces, the same symbol custom condition uses for "
				// is not equal to ".
				methodDefinition.append(" != ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is not equal "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" != ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is not equal "
						+ e.getMessage());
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
				// Both modes append the PowerShell -le operator between spaces.
				methodDefinition.append(" -le ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is less than or equal "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" -le ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is less than or equal "
						+ e.getMessage());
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
				// Both modes append the PowerShell -ge operator between spaces.
				methodDefinition.append(" -ge ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is greater than or equal "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition.append(" -ge ").toString();
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: is greater than or equal "
						+ e.getMessage());
			}
		}
	}

	@Given("extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar")
	@When("extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar")
	@Then("extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar")
	public void extractText(String filePath, String labelName,
			String regionLabel, String extractedText,
			String extractedStringResVar) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				this.testStepName = "extract text for the " + filePath + " "
						+ labelName + " from " + regionLabel + " "
						+ extractedText + " to " + extractedStringResVar + " ";
				this.testStepDesc = "extract text for the " + filePath + " "
						+ labelName + " from " + regionLabel + " "
						+ extractedText + " to " + extractedStringResVar + " ";
				// Emits a numbered step whose Try section sets $extactedString to $null, calls
				// $OCRCustLibrary.OCRSingleRegionTextExtract with regionLabel, filePath and
				// labelName unquoted plus a reference argument, and copies the extracted string
				// into extractedStringResVar with a $ added in front; the observed-output text
				// reads condition end for both outcomes.
				methodDefinition
						.append("  #" + count + ". Test step - "
								+ this.testStepName + "\n")
						.append("\n")
						.append(" $testStepName=\"extract text for the "
								+ filePath + " " + labelName + " from "
								+ regionLabel + " " + extractedText + " to "
								+ extractedStringResVar + " \" \n")
						.append(" $testStepDescription=\"extract text for the "
								+ filePath + " " + labelName + " from "
								+ regionLabel + " " + extractedText + " to "
								+ extractedStringResVar + " \" \n")
						.append(" $testStepInput=\"\" \n")
						.append(" $testStepExpectedOutput=\"extract text for the "
								+ filePath + " " + labelName + " from "
								+ regionLabel + " " + extractedText + " to "
								+ extractedStringResVar + " \" \n")
						.append(" $executionRemarks=\"extract text for the "
								+ filePath + " " + labelName + " from "
								+ regionLabel + " " + extractedText + " to "
								+ extractedStringResVar + " \" \n")
						.append(" $failureReason=\" \"\n")
						.append(" $testStepScreenShotLabel=\"extract text for the "
								+ filePath
								+ " "
								+ labelName
								+ " from "
								+ regionLabel
								+ " "
								+ extractedText
								+ " to "
								+ extractedStringResVar + " \" \n")
						.append(" $conditionEnd_Count=conditionEnd_Count+1;\n")
						.append(" $testStartTime = TAF.currentdatetime_ms();\n")
						.append(" $testEndTime = TAF.currentdatetime_ms()\n")
						.append("\tTry\n")
						.append("\t\t$extactedString=$null       \n")
						.append("\t\t$OCRCustLibrary.OCRSingleRegionTextExtract("
								+ regionLabel
								+ "," + filePath + ", " + labelName
								+ ",$[ref]extactedString) ")
						.append("\t\t$" + extractedStringResVar
								+ "= extactedString")
						.append("   \t$result = \"PASSED\" \n")
						.append("\t\t$testStepObservedOutput = \"condition end\" is succeeded \n")
						.append("\tCatch\n")
						.append("   \t\t$result = \"FAILED\" \n")
						.append("\t\t$testStepObservedOutput = \"condition end\" is failed \n")
						.append(" TAF.assertstep(testCaseName, testCaseDescription, testStepName, testStepDescription, testStepExpectedOutput, testStepObservedOutput,result,executionRemarks,failureReason,\"\",testStartTime,testEndTime,\"\")")
						.append("\n\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occurred while constructing keyword phrase: extract text for the $filePath $labelName from $regionLabel $extractedText to $extractedStringResVar "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
		}

		updateContext();
	}

	/**
	 * The pattern $unimplemented matches any step text, and priority -1 ranks it below the default
	 * priority of every other pattern here, so JBehave picks it only when no specific keyword
	 * matches.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	public void defaultHandler(String unimplemented) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				// Both modes write the same // line naming the unmatched step text, such as "
				// //4. Test step - press start : has not been implemented.", and advance count so
				// later headers keep counting.
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ unimplemented + " : has not been implemented."
								+ "\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				methodDefinition
						.append("  //" + count + ". Test step - "
								+ unimplemented + " : has not been implemented."
								+ "\n").toString();
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
			}
		}
		updateContext();
	}

}
