/*
 * Generates TestNG Java test scripts from JBehave stories: as JBehave runs each story against this
 * class, every matched step appends literal Java statements to a method of a CodeModel class, and
 * after the story the model is written to disk. beforeStory resets state and builds the class
 * skeleton through createTestScriptMethod, and methodInitialization declares the reporting locals
 * that TAF-mode steps later refer to. The step methods runStory, restApiService and
 * groupRestService each call getContext first and updateContext last, around the shared inherited
 * testCaseMethod and count. BeforeScenario can flush the current class and start a new one, or add
 * a new test method, for each scenario. afterStory builds the files and splices the collected
 * import lines into the generated source, because CodeModel cannot see the types named inside
 * literal statements.
 */
package com.hcl.ers.atsg.script.utils;

import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.BeforeScenario;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSG_Keywords_TestNG_RestService_RestAssured extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_RestService_RestAssured.class);


	/**
	 * Static, so a package name set through the six-argument constructor is shared by every
	 * instance and by later stories; createTestScriptMethod uses it only when it contains a dot.
	 */
	public static String outputPackageName = null;
	/**
	 * Fallback package for the generated class, e.g. story Login becomes
	 * com.hcl.ers.atsg.script.output.Login.
	 */
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator
			+ "hcl" + File.separator + "ers" + File.separator + "atsg"
			+ File.separator + "script";
	/**
	 * Name of the story being generated; it becomes the simple class name and the prefix of the
	 * single test method, so it must be a valid Java identifier.
	 */
	String testCaseName;
	String testCaseDesc = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	/**
	 * Root output folder handed to CodeModel's build, under which package folders are created.
	 */
	String path = null;

	JCodeModel codeModel = null;
	JMethod testSetUpMethod = null;
	JMethod testTearDownMethod = null;
	/**
	 * Generated runStory(String, String) method; other generated scripts call it, and per-scenario
	 * test methods are appended to its body as calls.
	 */
	JMethod testRunStoryMethod = null;
	JMethod testIndentityMethod = null;
	JMethod testProcessDataMethod = null;
	JMethod testWebElementMethod = null;
	JMethod testCommonMethod = null;
	JClass noSuchElementExceptionClass = null;
	String testMethodOption = null;
	String testMethodName = null;
	/**
	 * Either TEST_CLASS_SINGLE or TEST_CLASS_PER_SCENARIO, which decides whether BeforeScenario
	 * flushes the class and starts a new one for each scenario.
	 */
	String testClassOption = null;
	JClass testNGTestReference = null;
	JClass staleElementExceptionReference = null;
	JClass arrays = null;
	/**
	 * scenarioClassCount numbers the classes produced for each scenario and scenarioMethodCount
	 * numbers the test methods; a new class resets the method number to zero.
	 */
	int scenarioMethodCount = 0, scenarioClassCount = 0;
	
	/**
	 * Import lines gathered while the model is built and inserted as text into the written file in
	 * afterStory; each new story replaces the buffer.
	 */
	StringBuffer importStatementsToBeAdded = new StringBuffer();

	/**
	 * Generic mode only; the path and both test options stay null.
	 */
	public ATSG_Keywords_TestNG_RestService_RestAssured() {
		super();
		mode = "GENERIC-MODE";
	}

	/**
	 * Defaults to one test method inside one class, with no context key.
	 */
	public ATSG_Keywords_TestNG_RestService_RestAssured(String outputScriptPath,
			String modeType) {
		super();
		mode = modeType;
		path = outputScriptPath;
		tsgContextKey = null;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";
	}

	public ATSG_Keywords_TestNG_RestService_RestAssured(String outputScriptPath,
			String modeType, String tsgContextKey) {
		super();
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		testMethodOption = "TEST_METHOD_SINGLE";
		testClassOption = "TEST_CLASS_SINGLE";

	}

	public ATSG_Keywords_TestNG_RestService_RestAssured(String outputScriptPath,
			String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption) {
		super();
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;

	}
	
	/**
	 * Writes the static outputPackageName, so this choice also affects other instances made later.
	 */
	public ATSG_Keywords_TestNG_RestService_RestAssured(String outputScriptPath,
			String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption, String packageName) {
		super();
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		outputPackageName = packageName;

	}


	/**
	 * Runs only for top-level stories (uponGivenStory is false); JBehave supplies the story name
	 * and description as named parameters, and BeforeScenario also calls this directly to start a
	 * new class.
	 */
	@BeforeStory(uponGivenStory = false)
	public void beforeStory(@Named("storyname") String storyname,
			@Named("storydesc") String storydesc) {
		testCaseName = storyname;
		testCaseDesc = storydesc;
		callBeforeStory();
	}

	/**
	 * Must run once for each generated test method, before any step writes into it: TAF-mode steps
	 * emit ConsoleWriter.assertStep calls that read these locals, so without the declarations the
	 * output would not compile, and running it twice in one method would declare them twice.
	 * Generic-mode steps use only Assert and Reporter, so nothing is declared for them.
	 */
	public void methodInitialization() {

		if (mode.equals("GENERIC-MODE")) {


		} else if (mode.equals("TAF-MODE")) {


			testCaseMethod
					.body()
					.directStatement(
							"String testCaseScriptQualifiedName=\"\", testCaseScriptFileName=\"\", testCasePriority=\"\";");
			testCaseMethod
					.body()
					.directStatement(
							"String testStepName=null, testStepDesc=\"\",\ttestStepInput=\"\", testStepExpectedOutput=\"\", testStepObservedOutput=\"\", testStepScreenShotPath=\"\", executionRemarks=\"\", failureReason=\"\", testStepScreenShotLabel=\"\",Screenshotpath=\"\";");
			testCaseMethod
					.body()
					.directStatement(
							"Date testStepStartTime=null,testStepEndTime=null;");
			testCaseMethod.body().directStatement("String runListId=null;");

		}

	}

	/**
	 * Resets step numbering and the import buffer, then builds a fresh code model for
	 * testCaseName.
	 */
	public void callBeforeStory() {

		count = 1;
		importStatementsToBeAdded = new StringBuffer();
		log.info("Calling createTestScriptMethod method");
		// Returns null if class creation failed, for example when the class name already exists in
		// the model; the next step that touches testCaseMethod then fails in its own catch.
		codeModel = createTestScriptMethod();

		// In per-scenario method mode no test method exists yet; BeforeScenario creates it and
		// calls methodInitialization itself.
		if (testMethodOption.equals("TEST_METHOD_SINGLE")) {
			methodInitialization();

		}

	}

	public JCodeModel createTestScriptMethod() {
		try {

			codeModel = new JCodeModel();

			log.info("testCaseName: " + testCaseName);

			// A value without a dot falls back to the default; e.g. "tests" with story Login gives
			// com.hcl.ers.atsg.script.output.Login, while "com.acme" gives com.acme.Login.
			if (outputPackageName != null && !outputPackageName.equals("")
					&& outputPackageName.contains(".")) {
				testCaseClass = codeModel._class(outputPackageName
						+ "." + testCaseName);
			} else {
				testCaseClass = codeModel._class(DEFAULT_PACKAGE_NAME + "."
						+ testCaseName);
			}

			/*
			 * to generate the header part of the testcase the references are for the different
			 * annotations which will be used in the code as and when required
			 */

			JClass testNGBeforeReference = null;
			JClass testNGReporterReference = null;

			// Annotations are referenced through JClass objects, so CodeModel writes their imports
			// itself, unlike the types named only inside literal statements.
			testNGBeforeReference = codeModel
					.ref("org.testng.annotations.BeforeMethod");

			arrays = codeModel.ref("java.util.Arrays");

			testNGTestReference = codeModel.ref("org.testng.annotations.Test");

			JDocComment classComment = testCaseClass.javadoc();

			// The header carries the generation time, so regenerating the same story gives a file
			// that differs in this line.
			String javadocCommentClass = "Automation Script for Testcase : "
					+ testCaseName + "\n" + "Description \t\t: " + testCaseDesc
					+ "\n" + "Code generated by TAF on \t: "
					+ new Date(System.currentTimeMillis());

			classComment.append(javadocCommentClass);

			// Adds the public fields that the setUp and runStory bodies assign, and fills the
			// import buffer for the current mode.
			testCaseClass = addClassVariablesForTestCaseClass(codeModel,
					testCaseClass, "SELENIUM");

			testSetUpMethod = testCaseClass
					.method(JMod.PUBLIC, void.class, "setUp");
			testSetUpMethod.annotate(testNGBeforeReference);

			// The name and description are pasted between double quotes without escaping, so they
			// must not contain quotes or backslashes for the generated file to compile.
			testSetUpMethod.body().directStatement("util=new Util();");
			testSetUpMethod.body().directStatement(
					"testCaseName= \"" + testCaseName + "\";");
			testSetUpMethod.body().directStatement(
					"actualTestCaseName= \"" + testCaseName + "\";");
			testSetUpMethod.body().directStatement(
					"testCaseDesc= \"" + testCaseDesc + "\";");

			/*
			 * Now we are creating the body of the script file. This consists of
			 * either single or multiple test methods.
			 */

			if (testMethodOption.equals("TEST_METHOD_SINGLE")) {

				// The test method is named after the story, e.g. Login_Test, and carries a plain
				// @Test.
				testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class,
						testCaseName + "_Test");
				testCaseMethod.annotate(testNGTestReference);
			}

			if (testClassOption.equals("TEST_CLASS_SINGLE")) {

				// runStory reruns setUp and then overwrites the name fields with the caller's
				// values, so a calling script's name and description replace those baked in by
				// setUp.
				testRunStoryMethod = testCaseClass.method(JMod.PUBLIC,
						void.class, "runStory");
				testRunStoryMethod.param(String.class, "testCaseName");
				testRunStoryMethod.param(String.class, "testCaseDesc");
				testRunStoryMethod.body().directStatement("setUp();");
				testRunStoryMethod.body().directStatement(
						"this.testCaseName = testCaseName;");
				testRunStoryMethod.body().directStatement(
						"this.testCaseDesc = testCaseDesc;");

				
				// In per-scenario method mode, BeforeScenario appends one call for each
				// Test_Scenario_N method instead.
				if (testMethodOption.equals("TEST_METHOD_SINGLE")) {
					testRunStoryMethod.body().directStatement(
							testCaseMethod.name() + "();");
				}
			}


			// Saves the newly built class and methods through the inherited context so that later
			// step instances continue the same model.
			updateContext();

			return codeModel;
		} catch (Exception e) {
			log.error("Exception occured while creating common script methods "
					+ e.getMessage());
			return null;
		}

	}

	/**
	 * Declares the generated class's public fields and records the import lines its literal
	 * statements need, based on mode; the testExecutionEngine argument is not read.
	 */
	private JDefinedClass addClassVariablesForTestCaseClass(
			JCodeModel codeModel, JDefinedClass testCaseClass,
			String testExecutionEngine) {
		try {

			testCaseClass.field(JMod.PUBLIC, codeModel.ref(String.class),
					"testCaseName");
			testCaseClass.field(JMod.PUBLIC, codeModel.ref(String.class),
					"actualTestCaseName");
			testCaseClass.field(JMod.PUBLIC, codeModel.ref(String.class),
					"testCaseDesc");

			// directClass creates a reference by name only, so Util has to exist in the output
			// package when the generated script is compiled.
			JClass UtilReference = codeModel
					.directClass(outputPackageName
							+ ".Util");
			testCaseClass.field(JMod.PUBLIC, UtilReference, "util");
			
			/**
			 * THESE IMPORT STATEMENTS ARE ADDED TO THE JAVA
			 * FILE ONCE THE BUILD FINISHES.
			 */
			
			
			if (mode.equals("TAF-MODE")){
				
			}

			// Generic scripts report through TestNG Assert and Reporter, so those are imported
			// together with the REST API types and Util; lines are joined with the platform
			// separator.
			if (mode.equals("GENERIC-MODE")) {
				importStatementsToBeAdded.append("import java.util.*;")
				.append(System.getProperty("line.separator"))
				.append("import com.hcl.atf.taf.restapi.APIService;")
				.append(System.getProperty("line.separator"))
				.append("import com.hcl.atf.taf.restapi.APIExecutionResult;")
				.append(System.getProperty("line.separator"))
				.append("import "+ outputPackageName +".Util;");
				importStatementsToBeAdded.append(System.getProperty("line.separator"));
				importStatementsToBeAdded.append("import org.testng.Assert;");
				importStatementsToBeAdded.append(System.getProperty("line.separator"));
				importStatementsToBeAdded.append("import org.testng.Reporter;");

			} else if (mode.equals("TAF-MODE")) {
				// TAF scripts report through ConsoleWriter instead of Assert and Reporter.
				importStatementsToBeAdded.append("import java.util.*;")
				.append(System.getProperty("line.separator"))
				.append("import com.hcl.atf.taf.restapi.APIService;")
				.append(System.getProperty("line.separator"))
				.append("import com.hcl.atf.taf.restapi.APIExecutionResult;")
				.append(System.getProperty("line.separator"))
				.append("import "+ outputPackageName +".Util;");
				importStatementsToBeAdded.append(System.getProperty("line.separator"));
				importStatementsToBeAdded.append("import com.hcl.atf.taf.ConsoleWriter;").append(System.getProperty("line.separator"));
			}
			return testCaseClass;
		} catch (Exception e) {
			log.error("Exception occured while creating class variables "
					+ e.getMessage());
			return null;
		}
	}

	/**
	 * Writes the finished model to disk and then inserts the buffered imports; BeforeScenario also
	 * calls it to flush one scenario class before starting the next.
	 */
	@AfterStory(uponGivenStory = false)
	public void afterStory() {
		try {
			log.info("Creating script file in path " + path);
			path = path.replace("\\n", "").replace("\\s+", "");
			log.info("Path : " + path);
			// CodeModel writes each class into package folders under path, e.g.
			// path/com/acme/Login.java, which the name below rebuilds.
			codeModel.build(new File(path));
			log.info("In progress...");
			
			/**
			 * INSERT ALL THE LINES THAT NEED TO BE IMPORTED TO THE JAVA FILE
			 * THESE ARE COLLECTED AT RUNTIME AT DIFFERENT STAGES BEFORE BUILDING
			 * THE CODE MODEL
			 */
			
			

			// CodeModel wrote the class under the folders of its package.
			String name = path + File.separator
					+ testCaseClass.fullName().replace(".", File.separator) + ".java";

			// The insert uses the "import" marker, so the buffer lands just above the first import
			// CodeModel wrote; if the file is missing, no insert is attempted.
			if (new File(name).exists()) {	
				insertTestCaseImportsForTestScripts(new File(name), 
						importStatementsToBeAdded.toString(), "import");
				log.info("Done");
			}
			log.info("Script file created successfully");
			// Reached only after a successful build; on any exception, such as a null codeModel,
			// the context is left as it was.
			clearContext();

		} catch (Exception e) {
			log.error("Exception occured while creating script file"
					+ e.getMessage());
		}

	}
	
	

	/**
	 * Reads the whole file into memory, adds the given block once next to the first line whose
	 * trimmed text starts with the marker, and rewrites the file with println. It returns true on
	 * every path, so failures show only in the log.
	 */
	private static boolean insertTestCaseImportsForTestScripts(File fileName, String importStatements, String type) {
		List<String> fileLines = new ArrayList<String>();

		Scanner scanner = null;
		String markerPattern = null;
		// "selective" puts the block right after the package line; any other type puts it before
		// the first import line.
		if(type.equalsIgnoreCase("selective")){
			markerPattern = "package";
		}else{
			markerPattern = "import";
		}

		// A null block is treated as empty, so an empty line is still added at the marker.
		if (importStatements == null) {
			log.info("Import statements provided for inserting");
			importStatements = "";
		}

		boolean importStatementsAdded = false;
		try {
			scanner = new Scanner(fileName);
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();
				// Only the first matching line triggers the insert; if no line matches, the file
				// is rewritten unchanged.
				if (line.trim().startsWith(markerPattern) && !importStatementsAdded) {
					if(markerPattern.contains("import")){
						fileLines.add(importStatements);
						fileLines.add(line);
					}
					if(markerPattern.contains("package")){
						fileLines.add(line);
						fileLines.add(importStatements);
					}
					importStatementsAdded = true;
					log.info("Added import statement");
				} else {
					fileLines.add(line);
				}
			}
		} catch (FileNotFoundException e) {
			log.error("Could not find file for reading contents : " + fileName,
					e);
		} finally {
			if (scanner != null) {
				scanner.close();
			}
		}
		// If the read failed, fileLines is empty and this rewrite leaves an empty file, which is
		// why afterStory checks that the file exists first.
		PrintWriter pw = null;
		try {
			pw = new PrintWriter(fileName);
			for (String line : fileLines) {
				pw.println(line);
			}
			return true;
		} catch (FileNotFoundException e) {
			log.error(
					"Could not find file for adding Testcase import statements : "
							+ fileName, e);
		} finally {
			if (pw != null) {
				pw.close();
			}
		}
		return true;
	}

	/**
	 * Runs before each scenario and applies whichever per-scenario options are set; both can be
	 * active at once.
	 */
	@BeforeScenario
	public void BeforeScenario() {

		String testClassName = "";

		// Per-scenario classes: the class built so far is written out, and a new model is begun
		// under a scenario-numbered name.
		if (testClassOption.equals("TEST_CLASS_PER_SCENARIO")) {
			scenarioClassCount++;
			scenarioMethodCount = 0;

			// For story Login the first scenario class is Login_Scenario_1, and beforeStory then
			// makes that the testCaseName.
			if (scenarioClassCount == 1) {
				testClassName = testCaseName + "_Scenario_"
						+ scenarioClassCount;
			} else {

				// Later scenarios cut the current name after its last underscore and add the new
				// number: Login_Scenario_1 becomes Login_Scenario_ and then Login_Scenario_2.
				int countIndex = testCaseName.lastIndexOf("_");
				String tmptestClassName = testCaseName.substring(0,
						countIndex + 1);
				testClassName = tmptestClassName + scenarioClassCount;

			}

			// The first call writes the story-level class created in beforeStory; each later call
			// writes the previous scenario's class.
			afterStory();

			beforeStory(testClassName, testClassName);
		}

		// Per-scenario methods depend on testRunStoryMethod, which createTestScriptMethod creates
		// only when the class option is TEST_CLASS_SINGLE.
		if (testMethodOption.equals("TEST_METHOD_PER_SCENARIO")) {

			getContext();

			scenarioMethodCount++;

			// Methods are numbered from 1 within the current class, e.g. Test_Scenario_1 and then
			// Test_Scenario_2.
			testMethodName = "Test_Scenario_" + scenarioMethodCount;

			testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class,
					testMethodName);
			// The priority matches the scenario number, so TestNG runs the methods in scenario
			// order.
			testCaseMethod.annotate(testNGTestReference).param("priority",
					scenarioMethodCount);

			// Step numbers in the generated comments restart at 1 in each scenario method.
			count = 1;

			testRunStoryMethod.body().directStatement(
					testCaseMethod.name() + "();");

			// Declares the TAF reporting locals in the new method before any step writes into it.
			methodInitialization();

			updateContext();
		}

	}

	/**
	 * Emits a call from the current script into another generated script class with the given
	 * story name, inside a try that turns any exception into Assert.fail.
	 */
	@Given("run story $storyName")
	@When("run story $storyName")
	@Then("run story $storyName")
	public void runStory(String storyName) {
		getContext();
		try {
			testStepName = "run story " + storyName;
			testStepDesc = "run story " + storyName;

		
			testCaseMethod.body().directStatement(
					"//" + count + ". Test step - " + testStepName);
			testCaseMethod.body().directStatement("                     ");
			testCaseMethod.body().directStatement("                     ");
			testCaseMethod.body().directStatement("try{");

			// storyName serves both as a type and as the stem of a variable name, e.g. Login
			// LoginObj= new Login(); so it must be a class name visible from the generated
			// package.
			testCaseMethod.body().directStatement(
					storyName + " " + storyName + "Obj" + "= new "
							+ storyName + "();");
			// Passes this script's own name and description, so the called class's runStory
			// replaces its fields with them.
			testCaseMethod.body().directStatement(
					storyName + "Obj" + ".runStory(\"" + testCaseName + "\",\""
							+ testCaseDesc + "\" );");
			// Assert.fail throws AssertionError, which is not an Exception, so a failure inside
			// the called script passes through this generated catch to TestNG.
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement(
					" \tAssert.fail(\"Error while executing story: "
							+ storyName + " " + "\"" + " + e.getMessage() );"); 
			testCaseMethod.body().directStatement("}");

			// count advances only after the whole step was emitted, so a step that failed during
			// generation does not use up a number.
			count++;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Exception occured while constructing keyword phrase: run story $storyName "
					+ e.getMessage());
		}
		updateContext();
	}


	/**
	 * Emits code that looks up a REST service by name through util, executes it and validates the
	 * response; TAF mode reports each outcome through ConsoleWriter and generic mode fails through
	 * Assert.
	 */
	@Given("call rest service $servicename")
	@When("call rest service $servicename")
	@Then("call rest service $servicename")
	public void restApiService(String serviceName) {
		getContext();
		// Only these two modes emit code; any other mode leaves the method unchanged.
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "call rest service " + serviceName;
				testStepDesc = "call rest service " + serviceName;
				testCaseMethod.body().directStatement(
						"//" + count + ". Test step - " + testStepName);
				// The generated code reassigns the step locals declared by methodInitialization,
				// so each assertStep row names this service.
				testCaseMethod.body().directStatement(
						" testStepName=\"Rest API Test Service " + serviceName
								+ "\";");
				testCaseMethod.body().directStatement(
						" testStepDesc=\"Rest API Test Service " + serviceName
								+ "\";");
				testCaseMethod.body().directStatement(" ");
				testCaseMethod.body().directStatement("try{");
				testCaseMethod.body().directStatement(
						"\t  APIService restService = util.getRestService(\""
								+ serviceName
								+ "\");\t");
				testCaseMethod
						.body()
						.directStatement(
								"   APIExecutionResult result = util.executeRestService(restService);");
				testCaseMethod.body().directStatement(
						"   result = util.validateResponse(restService,result);");
				testCaseMethod
						.body()
						.directStatement(
								"   testStepExpectedOutput = \"Rest Service for the : "
										+ serviceName
										+ " should execute and valid success response\";");
				// A step passes only when validateResponse returns a non-null result whose text
				// equals PASSED ignoring case, e.g. "passed"; any other value is reported as a
				// failed step.
				testCaseMethod
						.body()
						.directStatement(
								"   if(null != result && !result.getResult().isEmpty() && result.getResult().equalsIgnoreCase(\"PASSED\")){");
				testCaseMethod
						.body()
						.directStatement(
								"      testStepObservedOutput = \"Rest Service for the : "
										+ serviceName
										+ " has been executed and responded successfully\";");
				// The boolean argument carries the verdict: true here, false in the else branch
				// and in the catch.
				testCaseMethod
						.body()
						.directStatement(
								"      ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement("   } else {");
				testCaseMethod
						.body()
						.directStatement(
								"      testStepObservedOutput = \"Rest Service for the : "
										+ serviceName
										+ " has not been executed and not responded successfully\";");
				testCaseMethod
						.body()
						.directStatement(
								"      ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement("   }");
				testCaseMethod.body().directStatement(
						"} catch(Exception e) {");
				testCaseMethod
						.body()
						.directStatement(
								"   testStepObservedOutput = \"Rest Service cannot be executed.\";");
				testCaseMethod.body().directStatement(
						"   failureReason=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   executionRemarks=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement("}");
				testCaseMethod.body().directStatement("\t\t\t");
				// The step number advances only after all statements for the step were emitted.
				count++;

				log.info("After testcase method **********");
			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
				testCaseMethod
						.body()
						.directStatement(
								"   testStepObservedOutput = \"Rest Service cannot be executed.\";");
				testCaseMethod.body().directStatement(
						"   failureReason=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   executionRemarks=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			}

			updateContext();

		} else if (mode.equals("GENERIC-MODE")) {

			// Generic scripts stop at the first problem by failing the TestNG test, and log the
			// validated response through Reporter.
			try {
				testStepName = "call rest service " + serviceName;
				testStepDesc = "call rest service " + serviceName;
				testCaseMethod.body().directStatement(
						"//" + count + ". Test step - " + testStepName);
				testCaseMethod.body().directStatement("                     ");
				testCaseMethod.body().directStatement("try{");
				testCaseMethod.body().directStatement(
						"\t  APIService restService = util.getRestService(\""
								+ serviceName
								+ "\");\t");
				// A null service or result fails right away; Assert.fail throws AssertionError,
				// which the generated catch(Exception) below does not catch.
				testCaseMethod.body().directStatement("   if(null == restService) {");
				testCaseMethod.body().directStatement(
						"   \tAssert.fail(\" Rest Service : "
								+ serviceName
								+ " cannot be processed due to an unknown error\");");
				testCaseMethod.body().directStatement("   }");
				testCaseMethod
						.body()
						.directStatement(
								"   APIExecutionResult result = util.executeRestService(restService);");
				testCaseMethod.body().directStatement("   if(null == result) {");
				testCaseMethod.body().directStatement(
						"   \tAssert.fail(\" Rest Service : "
								+ serviceName
								+ " cannot be validated due to an unknown error\");");
				testCaseMethod.body().directStatement("   }");
				testCaseMethod.body().directStatement(
						"   result = util.validateResponse(restService,result);");
				testCaseMethod
						.body()
						.directStatement(
								"\t  Reporter.log(\" Response : \"+result+\" of the service : \"+restService.getName());");
				// Exceptions from util calls are turned into one Assert.fail message naming the
				// service.
				testCaseMethod.body().directStatement(
						"} catch(Exception e) {");
				testCaseMethod.body().directStatement(
						"   \tAssert.fail(\" Rest Service : "
								+ serviceName
								+ " cannot be processed and validated due to an unknown error\");");
				testCaseMethod.body().directStatement("}");
				
				testCaseMethod.body().directStatement("\t\t\t");
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
			}
		}

		updateContext();

	}

	/**
	 * Emits a loop over every service that util returns for the group, running and validating each
	 * one; TAF mode reports each service separately, while generic mode stops at the first
	 * failure.
	 */
	@Given("call all rest services in group $groupname")
	@When("call all rest services in group $groupname")
	@Then("call all rest services in group $groupname")
	public void groupRestService(String groupName) {
		getContext();
		String serviceName = "";
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "call all rest services in group " + groupName;
				testStepDesc = "call all rest services in group " + groupName;
				testCaseMethod.body().directStatement(
						"//" + count + ". Test step - " + testStepName);
				testCaseMethod.body().directStatement(" ");
				testCaseMethod.body().directStatement("try{");
				// The outer generated try covers fetching the list; a failure there is reported
				// once for the whole group.
				testCaseMethod
						.body()
						.directStatement(
								"\t  List<APIService> restServices = util.getMultipleRestServices(\""
										+ groupName + "\");\t");
				testCaseMethod.body().directStatement(
						"\t  for(APIService service : restServices) {");
				testCaseMethod.body().directStatement(
						"\t     String serviceName = service.getName();");
				// Rewritten on each pass of the generated loop, so each ConsoleWriter row names
				// the service it covers.
				testCaseMethod
						.body()
						.directStatement(
								" \t testStepName=\"Rest API Test All Services in Group for the Service : \"+serviceName+\"\";");
				testCaseMethod
						.body()
						.directStatement(
								" \t testStepDesc=\"Rest API Test All Services in Group for the Service : \"+serviceName+\"\";");
				// The inner generated try lets one service's exception be reported as a failed
				// step while the loop goes on to the next service.
				testCaseMethod.body().directStatement("      try{");
				testCaseMethod
						.body()
						.directStatement(
								"\t    \t APIExecutionResult result = util.executeRestService(service);");
				testCaseMethod
						.body()
						.directStatement(
								"      \t result = util.validateResponse(service,result);");
				testCaseMethod
						.body()
						.directStatement(
								"     \t testStepExpectedOutput = \"Rest Service for the Group : "
										+ groupName
										+ " should execute and valid success response\";");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\t if(null != result && !result.getResult().isEmpty() && result.getResult().equalsIgnoreCase(\"PASSED\")){");
				testCaseMethod
						.body()
						.directStatement(
								"       \t\ttestStepObservedOutput = \"Rest Service for the Group : "
										+ groupName
										+ " has been executed and responded successfully\";");
				testCaseMethod
						.body()
						.directStatement(
								"        \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement(
						"      \t } else {");
				testCaseMethod
						.body()
						.directStatement(
								"        \t\ttestStepObservedOutput = \"Rest Service for the Group : "
										+ groupName
										+ " has not been executed and not responded successfully\";");
				testCaseMethod
						.body()
						.directStatement(
								"        \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement(
						"     \t }");
				// Catches exceptions for a single service only; after reporting it, the loop
				// continues.
				testCaseMethod.body().directStatement(
						"\t\t} catch(Exception e) {");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\ttestStepObservedOutput = \"Rest Service for the Group cannot be executed.\";");
				testCaseMethod.body().directStatement(
						"   \t\tfailureReason=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\texecutionRemarks=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\tConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement("\t\t}");
				testCaseMethod.body().directStatement("\t  }");
				testCaseMethod.body().directStatement(
						"} catch(Exception e) {");
				testCaseMethod
						.body()
						.directStatement(
								"   testStepObservedOutput = \"Rest Service for the Group cannot be executed.\";");
				testCaseMethod.body().directStatement(
						"   failureReason=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   executionRemarks=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				testCaseMethod.body().directStatement("}");
				testCaseMethod.body().directStatement("\t\t\t");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());
				testCaseMethod
						.body()
						.directStatement(
								"   testStepObservedOutput = \"Rest Service for the Group cannot be executed.\";");
				testCaseMethod.body().directStatement(
						"   failureReason=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   executionRemarks=\"Exception: \" + e.getMessage();");
				testCaseMethod
						.body()
						.directStatement(
								"   ConsoleWriter.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
			}

			updateContext();

		} else if (mode.equals("GENERIC-MODE")) {

			// Generic mode fails the test at the first null service, null result or exception, so
			// services after it in the group do not run.
			try {
				testStepName = "call all rest services in group " + groupName;
				testStepDesc = "call all rest services in group " + groupName;
				testCaseMethod.body().directStatement(
						"//" + count + ". Test step - " + testStepName);
				testCaseMethod.body().directStatement("                     ");
				testCaseMethod.body().directStatement("try{");
				testCaseMethod
						.body()
						.directStatement(
								"\t  List<APIService> restServices = util.getMultipleRestServices(\""
										+ groupName + "\");\t");
				testCaseMethod.body().directStatement(
						"\t  for(APIService service : restServices) {");
				// The inner generated catch calls Assert.fail, which throws AssertionError; the
				// outer catch(Exception) does not catch that, so the test stops.
				testCaseMethod.body().directStatement("      try{");
				testCaseMethod.body().directStatement(
						"   \t\tif(null == service) {");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\t\tAssert.fail(\" Rest Service in the group : "
										+ groupName
										+ " cannot be processed due to an unknown error\");");
				testCaseMethod.body().directStatement("   \t\t}");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\tAPIExecutionResult result = util.executeRestService(service);");
				testCaseMethod.body().directStatement("   \t\tif(null == result) {");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\t\tAssert.fail(\" Rest Service in the group : "
										+ groupName
										+ " cannot be validated due to an unknown error\");");
				testCaseMethod.body().directStatement("   \t\t}");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\tresult = util.validateResponse(service,result);");
				testCaseMethod
						.body()
						.directStatement(
								"\t \t\tReporter.log(\" Response : \"+result+\" of the service : \"+service.getName());");
				testCaseMethod.body().directStatement(
						"\t\t} catch(Exception e) {");
				testCaseMethod
						.body()
						.directStatement(
								"   \t\tAssert.fail(\" Rest Service in the group : "
										+ groupName
										+ " cannot be processed and validated due to an unknown error\");");
				testCaseMethod.body().directStatement("\t\t}");
				testCaseMethod.body().directStatement("\t  }");
				testCaseMethod.body().directStatement(
						"} catch(Exception e) {");
				testCaseMethod
						.body()
						.directStatement(
								"   \tAssert.fail(\" Rest Service in the Group : "
										+ groupName
										+ " cannot be processed and validated due to an unknown error\");");
				testCaseMethod.body().directStatement("}");
				testCaseMethod.body().directStatement("\t\t\t");
				count++;

			} catch (Exception e) {
				log.error("Exception occured while constructing code: "
						+ e.getMessage());

			}
		}

		// In TAF mode this is the second updateContext call of the step, after the one inside the
		// branch.
		updateContext();

	}

}
