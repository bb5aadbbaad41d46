/*
 * Turns a zip of JBehave story files for one test case into compiled runner classes and a JUnit
 * suite. readAllBDDStories extracts the zip named after the test case id and clears and recreates
 * that test case's src folder. It copies each story whose name is a valid class name into the
 * stories folder there and calls createBDDStoryJavaFile for it, which writes and compiles a
 * JUnitStories subclass whose step classes depend on the language and engine pair. It then hands
 * the suite string it built to createATSG_MainJavaFile, which writes, compiles and runs an
 * ATSG_Main suite class, and finally writes an Identity class. readAllBDDStories stores the run
 * state (language, engine, story folder, id, output path) in fields, so the other generator
 * methods need it to run first. All of them reuse one StringBuilder, so calls on one instance must
 * not overlap.
 */
package com.hcl.ers.atsg;

import com.hcl.ers.atsg.common.util.BatchFileCreator;
import com.hcl.ers.atsg.common.util.CodeCompiler;
import com.hcl.ers.atsg.common.util.ZipUtils;
import com.hcl.ers.atsg.impl.TestScriptFileImpl;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMod;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.lang.model.SourceVersion;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;


/**
 * Of the interface methods, only the five-argument readAllBDDStories drives generation. The
 * no-argument readAllBDDStories and createTestScript_MainJavaFile have empty bodies and do nothing
 * when called.
 */
public class TestScriptFileGenerator implements TestScriptFileImpl {
	

	// Constants
	private static final String CODE_GENERATION_MODE_TAF	= "TAF-MODE";
	/**
	 * Default mode of the constructors that take no mode. Whatever mode is set is also emitted as
	 * a quoted literal into every generated step-class constructor call.
	 */
	private static final String CODE_GENERATION_MODE_GENERIC= "GENERIC-MODE";
	/**
	 * createBDDStoryJavaFile compares the mode against the literal "ATT-MODE" rather than this
	 * constant, so a change to the value has to be made in both places to keep selecting the
	 * ATT-MODE branch.
	 */
	private static final String CODE_GENERATION_MODE_ATT	= "ATT-MODE";
	
	// Browser names
	private static final String BROWSER_FIREFOX	= "FIREFOX";
	/**
	 * Browser used by every constructor without a browser argument and by main. It reaches
	 * generated code only through the ATT-MODE step-class call.
	 */
	private static final String BROWSER_CHROME = "CHROME";
	
	// Test Method Modes

	/**
	* This option instructs the Framework to generate a single test method for the complete Test Script
	*/
	private static final String TEST_METHOD_SINGLE 		= "TEST_METHOD_SINGLE";
	/**
	* This option instructs the Framework to generate a single test method for every Step Module.
	*/
	private static final String TEST_METHOD_PER_STEP 	= "TEST_METHOD_PER_STEP";
	/**
	 * This option instructs the Framework to generate a single test method for every Scenario.
	 */
	private static final String TEST_METHOD_PER_SCENARIO= "TEST_METHOD_PER_SCENARIO";
	
	// Test Class Modes	
	/**
	 * This option ensures that each Test Script generates its own Test Class.
	 */
	public static final String TEST_CLASS_PER_SCENARIO	= "TEST_CLASS_PER_SCENARIO";
	/**
	 * This option ensures that all the Test Scripts are processed within a single Test Class.
	 * This is the default setting.
	 */
	public static final String TEST_CLASS_SINGLE	= "TEST_CLASS_SINGLE";
	
	/**
	 * Line separator of the generating machine; every line of the generated sources ends with it.
	 * The import lines collected in readAllBDDStories use System.lineSeparator instead, which
	 * returns the same value.
	 */
	protected String newLine = System.getProperty("line.separator").toString();
	/**
	 * Progress and most errors go to this logger. Some failures, such as those in the batch, jar
	 * and run stage of createATSG_MainJavaFile, reach only standard error through printStackTrace.
	 */
	public Log log = LogFactory.getLog(TestScriptFileGenerator.class);

	/**
	 * Set from the arguments of readAllBDDStories. createBDDStoryJavaFile picks its step-factory
	 * branch from this field and testEngine, and the suite class records both in its header
	 * comment.
	 */
	public String language = null;
	public String testEngine = null;
	/**
	 * Root folder of a run. Every output path is built from this folder, then the test case id,
	 * then src, bin or the test case folder itself for the batch file and jar.
	 */
	public String storyPath = null;
	public String outputStoryPath = null;
	/**
	 * Test case id of the current run, taken from readAllBDDStories and used only to build folder
	 * paths. It is a different field from testCaseId further down, which comes from a constructor
	 * and is written into the ATT-MODE step-class call.
	 */
	public int testcaseId = 0;
	public String downloadZipPath = null;
	/**
	 * Holds the suite string in the form {SetUp.class,A.class, B.class, TearDown.class}. It is
	 * rebuilt on each readAllBDDStories call and passed to createATSG_MainJavaFile.
	 */
	public StringBuilder suiteClassesSB = null;
	/**
	 * One import line per generated story class, rebuilt from scratch on each readAllBDDStories
	 * call.
	 */
	public StringBuilder importClassesSB = null;
	public  String mainFileLocPath="com/hcl/atf/taf";
	public  String mappingFileLocPath="com/hcl/atf/taf/testcase";
	/**
	 * Dotted package written into each import line collected in importClassesSB.
	 */
	public  String mappingFileLocDotPath="com.hcl.atf.taf.testcase";
	public  String storiesFileLocPath="com/hcl/atf/taf/palm/web/stories";
	/**
	 * Package handed to the generated step classes when no other is given, and the fallback
	 * package of the generated Identity class.
	 */
	public	String DEFAULT_PACKAGE_NAME	= "com.hcl.ers.atsg.script.output";
	/**
	 * Ends with a separator because file names are appended directly. Forward slashes, which
	 * Windows takes too.
	 */
	public  String defaultMappingFolderpath="com/hcl/ers/atsg/stories/mapping/";
	public	String defaultIdentityFilePath=	"com/hcl/ers/atsg/script/output/";
	public  String tafModeFileLocPath="com/hcl/taf";
	/**
	 * Passed as a quoted literal to the generated step classes. generateIdentityClass uses it only
	 * when it is non-null, non-empty and contains a dot.
	 */
	public String outputPackageName	= DEFAULT_PACKAGE_NAME;
	/**
	 * Emitted as a literal into the generated step-class calls. createBDDStoryJavaFile compares it
	 * exactly with ATT-MODE, and addClassVariablesForATSG_MainClass compares it with TAF-MODE
	 * ignoring case.
	 */
	public String codeGenerationMode;
	/**
	 * Emitted as a quoted literal, and only in the ATT-MODE step-class call.
	 */
	public String browser;
	/**
	 * Its lib subfolder is handed to every compile and to the run of ATSG_Main. A null value turns
	 * into the text null in those paths, giving null plus the separator plus lib.
	 */
	public String libLocationPath;

	/**
	 * Sets every option to its default. stepFiles stays null, so any language and engine pair
	 * whose branch reads step files throws a NullPointerException inside createBDDStoryJavaFile,
	 * which logs it and writes no class for that story. Field initializers run before a
	 * constructor body wherever they appear in the class, so the values assigned here are the ones
	 * that stick.
	 */
	public TestScriptFileGenerator() {
		
		codeGenerationMode = CODE_GENERATION_MODE_GENERIC;
		browser	= BROWSER_CHROME;
		libLocationPath = "";
		stepFiles	= null;
		testMethodOption	= TEST_METHOD_SINGLE;
		testClassOption		= TEST_CLASS_SINGLE;
		excelObjectRepositoryFiles	= "";
		outputPackageName	= DEFAULT_PACKAGE_NAME;
		author	= "ATSG";
		userId	= 0;
		projectId	= 0;
		userName	= "root";
		password	= "root";
		driverURL	= "jdbc:mysql://localhost:3306/aotc";
		driverName	= "com.mysql.jdbc.Driver";
		testCaseId	= 0;
		
	} // TestScriptFileGenerator()
	
	/**
	 * Like the no-argument constructor, but with the given mode. A null mode reaches the generated
	 * sources as the text null inside quotes. It also makes the ATT-MODE test in
	 * createBDDStoryJavaFile throw when the pair is JAVA_TESTNG with SELENIUM, since that test
	 * calls equals on the mode.
	 */
	public TestScriptFileGenerator(String codeGenerationMode) {
		
		this.codeGenerationMode = codeGenerationMode;
		browser		= BROWSER_CHROME;
		libLocationPath	= "";
		stepFiles	= null;
		testMethodOption	= TEST_METHOD_SINGLE;
		testClassOption		= TEST_CLASS_SINGLE;
		excelObjectRepositoryFiles	= "";
		outputPackageName	= DEFAULT_PACKAGE_NAME;
		author	= "ATSG";
		userId	= 0;
		projectId	= 0;
		userName	= "root";
		password	= "root";
		driverURL	= "jdbc:mysql://localhost:3306/aotc";
		driverName	= "com.mysql.jdbc.Driver";
		testCaseId	= 0;
		
	} // TestScriptFileGenerator(String)
	
	/**
	 * A list of step modules to be executed during runtime
	 * Each entry is the fully qualified name of the java class that implements the step module
	 */
	List<String> stepFiles = null;

	/**
	 * Instructs the Framework to operate in single/individual method generation mode
	 */
	String testMethodOption = TEST_METHOD_SINGLE;

	/**
	 * Instructs the Framework to operate in single/individual class generation mode
	 */
	String testClassOption = TEST_CLASS_SINGLE;

	/**
	 * Excel object repository files handed to the generated step class
	 */
	String excelObjectRepositoryFiles = "";
	
	/**
	 * These eight values are used only in the ATT-MODE branch of createBDDStoryJavaFile. The
	 * strings go into the generated call between double quotes without escaping, so a value
	 * holding a double quote or backslash would end the literal early or start an escape sequence.
	 * The ints are emitted as plain literals.
	 */
	String author	= "ATSG";
	int userId		= 0;
	int projectId	= 0;
	String userName	= "root";
	String password	= "root";
	String driverURL	= "jdbc:mysql://localhost:3306/aotc";
	String driverName	= "com.mysql.jdbc.Driver";
	/**
	 * Distinct from testcaseId above: this is the constructor value written into generated code,
	 * while the other is the run id taken from readAllBDDStories and used in folder paths.
	 */
	int testCaseId		= 0;
	/**
	 * Shared buffer for every generated source. Each generator method clears it with setLength(0)
	 * before writing, so one method's text is lost as soon as the next one starts.
	 */
	StringBuilder genClassStringBuilder = new StringBuilder();

	/**
	 * Takes the mode, browser, library folder and step class list, and leaves the rest at their
	 * defaults. The list reference is stored as given, so later changes the caller makes to the
	 * same list show up in the next generated class.
	 */
	public TestScriptFileGenerator(String codeGenerationMode, String browser, String libLocationPath, List<String> stepFiles) {
		
		this.codeGenerationMode = codeGenerationMode;
		this.browser	= browser;
		this.libLocationPath = libLocationPath;
		this.stepFiles	= stepFiles;
		testMethodOption	= TEST_METHOD_SINGLE;
		testClassOption		= TEST_CLASS_SINGLE;
		excelObjectRepositoryFiles	= "";
		outputPackageName	= DEFAULT_PACKAGE_NAME;
		author	= "ATSG";
		userId	= 0;
		projectId	= 0;
		userName	= "root";
		password	= "root";
		driverURL	= "jdbc:mysql://localhost:3306/aotc";
		driverName	= "com.mysql.jdbc.Driver";
		testCaseId	= 0;
		
	} // TestScriptFileGenerator(String, String, String, List<String>)

	
	/**
	 * Adds the method and class options. They reach generated code only as quoted string literals
	 * in the step-class calls; nothing in this class branches on them.
	 */
	public TestScriptFileGenerator(String codeGenerationMode, String browser, String libLocationPath, List<String> stepFiles, String testMethodOption, String testClassOption) {
		
		this.codeGenerationMode = codeGenerationMode;
		this.browser = browser;
		this.libLocationPath = libLocationPath;
		this.stepFiles = stepFiles;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		this.excelObjectRepositoryFiles	= "";
		this.outputPackageName	= DEFAULT_PACKAGE_NAME;
		this.author	= "ATSG";
		userId	= 0;
		projectId	= 0;
		userName	= "root";
		password	= "root";
		driverURL	= "jdbc:mysql://localhost:3306/aotc";
		driverName	= "com.mysql.jdbc.Driver";
		testCaseId	= 0;
		
	} // TestScriptFileGenerator(String, String, String, List<String>, String, String)

	
	/**
	 * Adds the object repository files and the output package. A null package is kept: the
	 * step-class calls then carry the literal "null", while generateIdentityClass falls back to
	 * the default package.
	 */
	public TestScriptFileGenerator(String codeGenerationMode, String browser, String libLocationPath, List<String> stepFiles, String testMethodOption, String testClassOption, String excelObjectRepositoryFiles, String packageName) {
		
		this.codeGenerationMode = codeGenerationMode;
		this.browser = browser;
		this.libLocationPath = libLocationPath;
		this.stepFiles = stepFiles;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		this.excelObjectRepositoryFiles	= excelObjectRepositoryFiles;
		this.outputPackageName	= packageName;
		this.author	= "ATSG";
		userId	= 0;
		projectId	= 0;
		userName	= "root";
		password	= "root";
		driverURL	= "jdbc:mysql://localhost:3306/aotc";
		driverName	= "com.mysql.jdbc.Driver";
		testCaseId	= 0;
		
	}	// TestScriptFileGenerator(String, String, String, List<String>, String, String, String, String)

	/**
	 * Adds author, user id and project id. Like the connection defaults set below, these are
	 * written only into the ATT-MODE step-class call.
	 */
	public TestScriptFileGenerator(String codeGenerationMode, String browser, String libLocationPath, List<String> stepFiles, String testMethodOption, String testClassOption, String excelObjectRepositoryFiles, String packageName, String author, int userId, int projectId) {
		
		this.codeGenerationMode = codeGenerationMode;
		this.browser = browser;
		this.libLocationPath = libLocationPath;
		this.stepFiles = stepFiles;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		this.excelObjectRepositoryFiles	= excelObjectRepositoryFiles;
		this.outputPackageName	= packageName;
		this.author	= author;
		this.userId	= userId;
		this.projectId	= projectId;
		userName	= "root";
		password	= "root";
		driverURL	= "jdbc:mysql://localhost:3306/aotc";
		driverName	= "com.mysql.jdbc.Driver";
		testCaseId	= 0;
		
	}	// TestScriptFileGenerator(String, String, String, List<String>, String, String, String, String, String, int, int)

	/**
	 * Sets every option, including the connection values and testCaseId. The ATT-MODE call emits
	 * the values from packageName onward in the same order as these parameters, so the generated
	 * call lines up with this list.
	 */
	public TestScriptFileGenerator(String codeGenerationMode, String browser, String libLocationPath, List<String> stepFiles, String testMethodOption, String testClassOption, String excelObjectRepositoryFiles, String packageName, String author, int userId, int projectId, String userName, String password, String driverURL, String driverName, int testCaseId) {
		
		this.codeGenerationMode = codeGenerationMode;
		this.browser = browser;
		this.libLocationPath = libLocationPath;
		this.stepFiles = stepFiles;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		this.excelObjectRepositoryFiles	= excelObjectRepositoryFiles;
		this.outputPackageName	= packageName;
		this.author	= author;
		this.userId	= userId;
		this.projectId	= projectId;
		this.userName	= userName;
		this.password	= password;
		this.driverURL	= driverURL;
		this.driverName	= driverName;
		this.testCaseId	= testCaseId;

	}	// TestScriptFileGenerator(String, String, String, List<String>, String, String, String, String, String, int, int, String, String, String, String, int)


	/**
	 * Arguments: the story folder holding <test case id>.zip, the test case id, the language
	 * (e.g. JAVA_TESTNG), the engine (e.g. SELENIUM), the mode (GENERIC-MODE, TAF-MODE or
	 * ATT-MODE), the library location whose lib folder holds the jars the generated code needs,
	 * then one or more step classes.
	 */
	public static void main(String[] args) {
		
		// Arguments are read by position. Index 0 is the story folder, also passed as the download
		// zip path; 1 is the id, parsed as an int; 2 is the language, 3 the engine, 4 the mode and
		// 5 the library location. Fewer than six arguments, or an id that is not a number, throws
		// here, and the catch below prints the trace.
		try {
			List<String> stepFiles = new ArrayList<String>();
			// Every argument from index 6 onward is a step class name, so "... GENERIC-MODE lib
			// a.B c.D" gives the list [a.B, c.D]. With exactly six arguments the list is empty,
			// and a branch that reads step files then fails at get(0).
			for (int i = 6; i < args.length; i++) {
				stepFiles.add(args[i]);
			}
			// Uses Chrome, the single-method and single-class options, no object repository files
			// and the default package. The ATT-MODE values left unset take their constructor
			// defaults.
			TestScriptFileGenerator tsfg = new TestScriptFileGenerator(args[4], BROWSER_CHROME, args[5], stepFiles, TEST_METHOD_SINGLE, TEST_CLASS_SINGLE, "",	"com.hcl.ers.atsg.script.output");
			// readAllBDDStories rethrows its own failures as RuntimeException. Failures inside a
			// story class or inside the suite stage are only logged, though, so reaching the
			// success message does not prove that every class compiled.
			tsfg.readAllBDDStories(args[0], Integer.parseInt(args[1]), args[0], args[2], args[3]);
			System.out.println("Generated successfully...");
							
		} catch (Exception ex) {
			
			ex.printStackTrace();
			
		} // try...catch
				
	} // main
	

	/**
	 * Precondition: storyFolderPath holds a zip named after testCaseId. The method stores the run
	 * state in fields and extracts the zip. For each entry ending in .story it resets the output
	 * folders until one story is generated, then copies the story and generates its class.
	 * Afterwards it builds the suite class and the Identity class. With a null or empty folder
	 * path nothing is extracted and the suite string stays empty, yet createATSG_MainJavaFile and
	 * generateIdentityClass still run.
	 */
	@Override
	public void readAllBDDStories(String storyFolderPath, int testCaseId, String downloadZipPath, String languageName, String testEngineName) {
		try {
			System.out.println("Calling readAllBDDStories");
			log.info("RECEIVED LANGUAGE: "+ languageName);
			log.info("RECEIVED ENGINE: "+ testEngineName);
			List<String> storiesList = new ArrayList<String>();
			int count = 1;
			int i = 0;
			String storyFullPath = "";
			String storyName = "";
			String srcLoc = "";
			String storyDestinationPath = "";
	        // The suite string opens with SetUp and closes with TearDown, and story entries go
	        // between them, each followed by ", ". With one story named Login the result is
	        // {SetUp.class,Login.class, TearDown.class}.
	        String setupCls="{SetUp.class,";
	        String tearDownCls="TearDown.class}";
			suiteClassesSB = new StringBuilder();
			importClassesSB = new StringBuilder();
			language = languageName;
			testEngine = testEngineName;
			storyPath = storyFolderPath;
			testcaseId = testCaseId;
			// Source root of this test case, the story folder then the id then src. The folder
			// reset below and every generator method rebuild this same path from the fields.
			srcLoc = storyPath+File.separator+testcaseId+File.separator+"src";
			// outputStoryPath is placed inside Java string literals in the generated classes,
			// where a backslash would start an escape sequence, so backslashes become forward
			// slashes: C:\s\7\src turns into C:/s/7/src.
			outputStoryPath = srcLoc.replace("\\", "/");
			log.info("path>>>>>>>>>>>" +storyPath);
			File storyFilePath = null;
			if( storyPath != null && !storyPath.equals("") ) {
				// The zip is looked up as the id plus .zip inside the story folder, for example
				// 7.zip. Each returned path is tested for the .story suffix below, so other
				// entries are passed over.
				storiesList = ZipUtils.extractZipFile(storyFolderPath+File.separator+testCaseId+".zip");
				suiteClassesSB.append(setupCls);
				for (String file : storiesList) {
					storyFullPath = file;
					if (file.endsWith(".story")) {
						// Runs for every .story entry until one story has been generated, because
						// i only advances after createBDDStoryJavaFile. An entry skipped for its
						// name or for a failed copy leaves i at 0, so the next entry resets the
						// folders again while nothing has been generated in them yet.
						if (i == 0 ) {
							File src = new File(storyPath + File.separator + testCaseId + File.separator + "src");
							// An existing src tree is deleted with all its contents, and a missing
							// one is created. Either way, the mkdirs below recreates src as part
							// of the stories path, because mkdirs creates missing parents.
							if (src.exists()) {
								FileUtils.forceDelete(new File(storyPath + File.separator + testCaseId + File.separator + "src"));
								} else {
								new File(storyPath + File.separator + testCaseId + File.separator + "src").mkdirs();
									}							
							// Adds a two-second pause each time the folder reset runs.
							Thread.sleep(2000);
							// Stories are copied here, under src, which matches the
							// classpath-relative location that the generated storyPaths() returns.
							storyDestinationPath = storyPath + File.separator + testCaseId + File.separator + "src/com/hcl/ers/atsg/stories";
							storyFilePath = new File(storyDestinationPath);
							// exists() queries the file system again, so after the delete it
							// returns false and the folder is recreated empty.
							if (storyFilePath.exists()) { 
								FileUtils.forceDelete(new File(storyDestinationPath));
								}
							if (!storyFilePath.exists()) {
								storyFilePath.mkdirs();
							}
						}
						// The story name is the text between the last separator and the last dot,
						// so "/tmp/Login.story" gives "Login". Entries whose path has no
						// separator are skipped without a log line. Names that are not Java
						// identifiers are skipped too, because the name becomes a class name and
						// an import.
						if( file.lastIndexOf(File.separator) != -1 && file.lastIndexOf(".") != -1 ) {
							// Because the entry ends in .story, its last dot always comes after
							// its last separator, so the substring below always gets a valid
							// range. The separator test uses the platform separator, so on Windows
							// a path written only with forward slashes is skipped.
							int ind = file.lastIndexOf(".");
							int slashInd =file.lastIndexOf(File.separator);
							file = file.substring(slashInd+1, ind);
							// Checked here as well as in createBDDStoryJavaFile, so that a bad
							// name adds nothing to the suite string or the import lines.
							if (!isJavaClassName(file)) {
								log.error("Story name is not a valid Java class name, skipping: " + file);
								continue;
							}
							log.info("storyName>>>>"+file);
							storyName = file;
							try {
								// A story whose copy fails is logged and skipped: no class is
								// generated for it and it is not added to the suite.
								FileUtils.copyFile(new File(storyFullPath), new File(storyDestinationPath + File.separator + storyName + ".story"));
								log.info("Stories Copied successfully....");
								}
							catch (IOException ex) {
								log.error("Error while copying story", ex);
								continue;
								}
							// The suite entry is the bare class name. The story classes share
							// ATSG_Main's package, so the suite needs no import for them.
							suiteClassesSB.append(file.concat(".class"));
							suiteClassesSB.append(", ");
							importClassesSB.append("import "+mappingFileLocDotPath+"."+file+";");
							importClassesSB.append(System.lineSeparator());
						    
							
							// Any failure inside is logged there and not rethrown. i still
							// advances, and the class stays listed in the suite string even if it
							// was not written or compiled.
							createBDDStoryJavaFile(storyName);
							i++;
						}				    								
					}					
				}
				// TearDown.class} closes the brace opened by the SetUp entry, giving the array
				// initializer used as the @SuiteClasses value.
				suiteClassesSB.append(tearDownCls);
			}
			// Called only after every story class has been written and compiled, or at least
			// attempted, since the suite names them. generateIdentityClass then writes its file
			// only after ATSG_Main's compile and run steps.
			createATSG_MainJavaFile(suiteClassesSB);	
			generateIdentityClass();
			// Both totals are i, the number of stories that reached createBDDStoryJavaFile,
			// whether or not their class was written.
			log.info("Total No of Stories:" + i);
			log.info("Total No of Generated Test Script Files:" + i);
		} catch (Exception e) {
			e.printStackTrace();
			log.error(
					"Following exception occured in method readAllBDDStories: " + e.getMessage());
			// The wrapper keeps the cause, and main catches it and prints the trace. Only failures
			// outside the three generator calls arrive here, such as extraction, folder removal or
			// an interrupted pause.
			throw new RuntimeException(e);
		}
	}	
	
	@Override
	public void readAllBDDStories() {
		
		// not used by this generator
		
	} // readAllBDDSStories()

	/**
	 * Precondition: readAllBDDStories has set language, testEngine, storyPath, testcaseId and
	 * outputStoryPath. With language still null the first branch test throws, and the catch logs
	 * it and writes nothing. The method builds a JUnitStories subclass named after the story, with
	 * stepsFactory(), configuration() and storyPaths(). It writes the class to the mapping folder
	 * under src and compiles it into bin. Every exception is logged and swallowed.
	 */
	@Override
	public void createBDDStoryJavaFile(String testCaseName) {

		try {
			// The name becomes both the public class name and the file name, so the generated file
			// compiles only when the name is a valid identifier.
			if (!isJavaClassName(testCaseName)) {
				log.error("Test case name is not a valid Java class name: " + testCaseName);
				return;
			}
			genClassStringBuilder.setLength(0);
			// The package is fixed and matches the mapping folder the file is written to; it does
			// not follow outputPackageName.
			genClassStringBuilder.append("package com.hcl.ers.atsg.stories.mapping").append(";").append(newLine);
			genClassStringBuilder.append("   ").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.junit.JUnitStories;").append(newLine);
			genClassStringBuilder.append("import org.junit.runner.RunWith;").append(newLine);
			genClassStringBuilder.append("import java.util.Arrays;").append(newLine);
			genClassStringBuilder.append("import java.lang.Override;").append(newLine);
			genClassStringBuilder.append("import java.util.List;").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.configuration.Configuration;").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.configuration.MostUsefulConfiguration;")
					.append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.io.LoadFromClasspath;").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.reporters.Format;").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.reporters.StoryReporterBuilder;").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.steps.InjectableStepsFactory;").append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.steps.InstanceStepsFactory;").append(newLine);
			genClassStringBuilder.append("import de.codecentric.jbehave.junit.monitoring.JUnitReportingRunner;")
					.append(newLine);
			genClassStringBuilder.append("import org.jbehave.core.steps.ParameterControls;").append(newLine);
			genClassStringBuilder.append("import com.hcl.ers.atsg.script.utils.*;").append(newLine);
			

			
			String tsgTestCaseKey = testCaseName;					
			// The key is the story name followed by the current time in milliseconds, so Login
			// with 12345 gives Login12345. It is fixed into the generated constructor, so every
			// instance of the generated class carries the key chosen at generation time.
			String tsgContextKeyVal = tsgTestCaseKey + System.currentTimeMillis();
			
			// Each generated story class runs under JUnitReportingRunner and extends JUnitStories,
			// overriding the three methods emitted below.
			genClassStringBuilder.append(newLine + "@RunWith(JUnitReportingRunner.class)").append(newLine);
			genClassStringBuilder.append("public class " + testCaseName + " extends JUnitStories {").append(newLine);
			genClassStringBuilder.append("	public String tsgContextKey;").append(newLine);
			genClassStringBuilder.append("	public Arrays arrys;").append(newLine);
			genClassStringBuilder.append("	public MostUsefulConfiguration jMostConfigFlds;").append(newLine);
			genClassStringBuilder.append("	public LoadFromClasspath jLoadFromClsPath;").append(newLine);
			genClassStringBuilder.append("	public Format jFormat;").append(newLine);
			genClassStringBuilder.append("	public StoryReporterBuilder jStoryReportBlder;").append(newLine);
			genClassStringBuilder.append("	public InstanceStepsFactory jInstStepsFactory;").append(newLine);
			genClassStringBuilder.append("	public ParameterControls jParameterControls;").append(newLine).append(newLine);
			genClassStringBuilder.append("public " + testCaseName + "() {").append(newLine);
			genClassStringBuilder.append(" super();").append(newLine);
			genClassStringBuilder.append(" tsgContextKey=\"" + tsgContextKeyVal+"\";").append(newLine);
			genClassStringBuilder.append("	JUnitReportingRunner.recommandedControls(configuredEmbedder());").append(newLine);
			genClassStringBuilder.append("}").append(newLine);
			
			/*** Story Factory Configuration Story paths**/
			String stepsFactoryComment = "/*** Story Factory Configuration Story paths**/" + newLine
					+ "@Override" + newLine + "public InjectableStepsFactory stepsFactory() {" + newLine;
			genClassStringBuilder.append(stepsFactoryComment).append(newLine);
			
			log.info("ATSG.Jar - Received language: " + language );
			log.info("ATSG.Jar - Received testEngine: " + testEngine );

			// Branch order matters: the ATT-MODE test for JAVA_TESTNG with SELENIUM comes before
			// the general JAVA_TESTNG SELENIUM test, which would otherwise take that case.
			// Language and engine must match exactly, except for PYTHON and POWERSHELL with EDAT,
			// which are trimmed and compared ignoring case. This branch reads no step files, so a
			// null or empty list is accepted here.
			if(language.equals("JAVA_JUNIT") && testEngine.equals("SELENIUM")) {							
				// The class resolves through the import of com.hcl.ers.atsg.script.utils above.
				genClassStringBuilder.append(
						newLine
						+ " return new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_Selenium(\""
								+ outputStoryPath + "\"" + "," + "\"" + this.codeGenerationMode + "\"" + "));")
						.append(newLine);
			} else if(language.equals("JAVA_TESTNG") && testEngine.equals("SELENIUM") && this.codeGenerationMode.equals("ATT-MODE")) {				
				// Every step-file branch emits a local list, adds one new instance per step class
				// name, and hands the list to InstanceStepsFactory. The names are written as
				// given, so each must be a class name that the generated source can resolve.
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
				
				// The first step file always gets the long argument list, and each further one
				// gets the output story path, the mode and tsgContextKey. The first class
				// therefore needs a constructor taking nine Strings, two ints, four Strings and an
				// int in this order, and the others a (String, String, String) constructor. A
				// one-entry list takes the else branch, which emits the same first call without
				// the loop. An empty list throws at get(0); the outer catch logs it, and no file
				// is written for that story.
				if( stepFiles.size() > 1 ) {
					// With step files [a.B, c.D], this emits new a.B with the long argument list
					// and then new c.D with the output path, mode and key, in list order. That
					// order is the order in which the step instances are registered.
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + excelObjectRepositoryFiles + "\"" + "," 									
									+ "\"" + browser + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" + ","
									+ "\"" + author + "\"" + ","
									+ userId + "," 									
									+ projectId + "," 	
									+ "\"" + userName + "\"" + ","
									+ "\"" + password + "\"" + ","
									+ "\"" + driverURL + "\"" + ","
									+ "\"" + driverName + "\"" + "," 									
									+ testCaseId 									
									+ "));").append(newLine);	
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);	
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + excelObjectRepositoryFiles + "\"" + "," 									
									+ "\"" + browser + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" + ","
									+ "\"" + author + "\"" + ","
									+ userId + "," 									
									+ projectId + "," 	
									+ "\"" + userName + "\"" + ","
									+ "\"" + password + "\"" + ","
									+ "\"" + driverURL + "\"" + ","
									+ "\"" + driverName + "\"" + "," 									
									+ testCaseId 									
									+ "));").append(newLine);					
				}
				
				// The return ends this branch's body; the closing brace of stepsFactory() is
				// appended once, after all branches.
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
			} else if(language.equals("JAVA_TESTNG") && (testEngine.equals("SELENIUM") || testEngine.equals("RESTASSURED") )) {								
				// Outside ATT-MODE the first step file gets six String arguments: output story
				// path, mode, tsgContextKey, method option, class option and package. Further
				// entries get the output story path, the mode and the key. The engine branches
				// below emit the same code, so a change to this constructor contract has to be
				// repeated in each of them.
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
				
				// With stepFiles [a.B] and default options, the emitted call is new
				// a.B("<path>","GENERIC-MODE",tsgContextKey,"TEST_METHOD_SINGLE","TEST_CLASS_SINGLE","<package>").
				// Both the larger-list path and the else path emit this same first call.
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
				}
				
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else if(language.equals("JAVA_JUNIT") && testEngine.equals("SEETEST")) {
			// No step files are read for this pair; the step class gets the output path and mode.
			genClassStringBuilder.append(newLine
					+ "	return new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_SeeTest(\"" + outputStoryPath + "\",\"" + codeGenerationMode + "\"));")
					.append(newLine);
		} else if(language.equals("JAVA_TESTNG") && testEngine.equals("APPIUM")) {
				// APPIUM with JAVA_TESTNG emits the same step-class construction as the SELENIUM
				// and RESTASSURED branch; only the log lines differ.
				log.info("Received appium with testng");
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					log.info("Received appium step file with one step file");
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
			} else if(language.equals("JAVA_TESTNG") && testEngine.equals("SEETEST")) {							
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
								
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else if(language.equals("JAVASCRIPT") && testEngine.equals("PROTRACTOR")) {								
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
								
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\""
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else if(language.equals("CSHARP") && testEngine.equals("CODEDUI")) {
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
								
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\""
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else if(language.equals("JSCRIPT") && testEngine.equals("TESTCOMPLETE")) {								
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
								
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\""
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else if(language.trim().equalsIgnoreCase("PYTHON") && testEngine.trim().equalsIgnoreCase("EDAT")) {								
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
								
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\""
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else if(language.trim().equalsIgnoreCase("POWERSHELL") && testEngine.trim().equalsIgnoreCase("EDAT")) {								
				genClassStringBuilder.append(
						newLine
						+ "java.util.List<Object> stepFiles = new java.util.ArrayList<Object>();")
						.append(newLine);
								
				if( stepFiles.size() > 1 ) {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\"" 	
									+ "));").append(newLine);					
					
					for( int i = 1; i < stepFiles.size(); i++ ) {
						stepFile = stepFiles.get(i);
						genClassStringBuilder.append(
								newLine
								+ "stepFiles.add(new " + stepFile + "("
										+ "\"" + outputStoryPath + "\"" + ","
										+ "\"" + codeGenerationMode + "\"" + "," 									
										+ "tsgContextKey" 
										+ "));").append(newLine);					
					} // for
				} else {
					String stepFile = stepFiles.get(0);
					genClassStringBuilder.append(
							newLine
							+ "stepFiles.add(new " + stepFile + "("
									+ "\"" + outputStoryPath + "\"" + ","
									+ "\"" + codeGenerationMode + "\"" + "," 									
									+ "tsgContextKey" + "," 
									+ "\"" + testMethodOption + "\"" + "," 									
									+ "\"" + testClassOption + "\"" + "," 									
									+ "\"" + outputPackageName + "\""
									+ "));").append(newLine);					
				}
								
				genClassStringBuilder.append(
						newLine
						+ "	return new InstanceStepsFactory(configuration(), stepFiles);")
						.append(newLine);
		} else {
			// Any other pair falls through here, including a known language with an unknown
			// engine, and no step files are read. The fallback step class gets only the output
			// path, so it needs a one-String constructor, unlike the two-String call emitted for
			// JAVA_JUNIT with SELENIUM.
			log.error("ATSG.Jar - Did not receive valid language and test engine combination. Writing default class");
			
			genClassStringBuilder.append(newLine
					+ "		return new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_Selenium(\""
							+ outputStoryPath + "\"));")
					.append(newLine);
			}
			// Closes stepsFactory() for whichever branch ran.
			genClassStringBuilder.append("}").append(newLine);
			
			String configComment = newLine + "@Override" + newLine + "public Configuration configuration() {" + newLine;
			genClassStringBuilder.append(configComment).append(newLine);
			genClassStringBuilder.append("      ").append(newLine);
			// Step parameters are named between < and >, as in <user>, and are matched by name.
			// Stories load from the classpath relative to the generated class, and reports use the
			// default formats plus the HTML template format.
			genClassStringBuilder.append(
					"		return new MostUsefulConfiguration().useParameterControls(new ParameterControls().useNameDelimiterLeft(\"<\").useNameDelimiterRight(\">\").useDelimiterNamedParameters(true))."
							+ "useStoryLoader(	" + "new LoadFromClasspath(this.getClass())).useStoryReporterBuilder"
							+ "(new StoryReporterBuilder().withDefaultFormats().withFormats(Format.HTML_TEMPLATE));")
					.append(newLine);
			genClassStringBuilder.append("      ").append(newLine);
			genClassStringBuilder.append("}").append(newLine);
			
			String storyPathsComment = "@Override" + newLine + "public List storyPaths() {" + newLine;
			genClassStringBuilder.append(storyPathsComment).append(newLine);
			genClassStringBuilder.append("      ").append(newLine);			
			// The path is relative to the classpath root and matches where readAllBDDStories
			// copied the story under src. The story therefore has to be reachable on the classpath
			// when the class runs.
			genClassStringBuilder.append("	return Arrays.asList(\"com/hcl/ers/atsg/stories/" + testCaseName + ".story\");")
					.append(newLine);			
			genClassStringBuilder.append("      ").append(newLine);
			genClassStringBuilder.append("}").append(newLine);
			genClassStringBuilder.append("}").append(newLine);

			// Paths are rebuilt from the run fields: the source goes under src and the class file
			// under bin of the same test case folder.
			File classpathRoot = new File(storyPath + File.separator + testcaseId + File.separator + "src");
			String filePath = storyPath + File.separator + testcaseId;
			String path = classpathRoot.getPath();
			// The doubled slash collapses when File normalizes the path. The Commons IO writer
			// creates missing parent folders and, without a charset argument, writes in the
			// platform default encoding.
			FileUtils.writeStringToFile(new File(path + "//" + defaultMappingFolderpath + testCaseName + ".java"),
					genClassStringBuilder.toString());

			// The arguments are the lib folder under libLocationPath, the bin folder of this test
			// case, and the source file just written, whose path is spelled out again with the
			// platform separator.
			CodeCompiler.compileJavaCode(libLocationPath + File.separator + "lib",
					storyPath + File.separator + testcaseId + File.separator + "bin",
					path + File.separator +"com"+File.separator+"hcl"+File.separator+"ers"+File.separator+"atsg"+File.separator+"stories"+File.separator
					+"mapping"+File.separator +testCaseName+".java");
		} catch (Exception e) {
			// A failure here skips only this story's class, and readAllBDDStories continues with
			// the next entry.
			e.printStackTrace();
			log.error(
					"Following exception occured in method createBDDStoryJavaFile: " + e.getMessage());
		}

	} // createBDDStoryJavaFile

	@Override
	public void createATSG_MainJavaFile(StringBuilder sb) {
		try {
			genClassStringBuilder.setLength(0);
			genClassStringBuilder.append("package com.hcl.ers.atsg.stories.mapping;").append(newLine).
			append(newLine + "import org.junit.runner.RunWith;").
			append(newLine + "import org.junit.runners.Suite;").
			append(newLine + "import org.junit.runners.Suite.SuiteClasses;").
			append(newLine + "import com.hcl.ers.atsg.script.utils.SetUp;").
			append(newLine + "import com.hcl.ers.atsg.script.utils.TearDown;").
			append(newLine).append(newLine);
			// The header comment records the language, the engine and the generation time as
			// printed by Date.toString.
			String javadocCommentClass = "/**ATSG_Main driver class for integration of scripts" + newLine + "Script Type "
					+ "\t\t: " + language + newLine + "Test Execution Engine \t: " + testEngine
					+ newLine + "Code generated by TAF on \t: " + (new Date(System.currentTimeMillis()))
					+ "**/" + newLine;
			File classpathRoot = new File(storyPath + File.separator + testcaseId + File.separator + "src");
			String path = classpathRoot.getPath();
			genClassStringBuilder.append(javadocCommentClass).append(newLine);
			// SetUp and TearDown come from the imports above. The story classes need no import
			// because the generated suite shares their package.
			genClassStringBuilder.append("@RunWith(Suite.class)").append(newLine).append("@SuiteClasses(").append(sb.toString()).append(")").append(newLine);				
			genClassStringBuilder.append("public class ATSG_Main {").append(newLine);
			genClassStringBuilder.append("	public SetUp setUpRef;").append(newLine);		
			genClassStringBuilder.append("	public TearDown tearDownRef;").append(newLine).append("}").append(newLine);	
			// The pauses before and after the write add two seconds to every run.
			Thread.sleep(1000);				
			Path file = Paths.get(path);
			// Written under the absolute form of src, into the same mapping folder as the story
			// classes.
			FileUtils.writeStringToFile(new File(
					file.toFile().getAbsolutePath() + File.separator + "com" + File.separator + "hcl" + File.separator
							+ "ers" + File.separator + "atsg" + File.separator + "stories" + File.separator + "mapping"
							+ File.separator + "ATSG_Main.java"),
					genClassStringBuilder.toString());
			Thread.sleep(1000);
			// Unlike the story class compile, this call also receives the src root as its last
			// argument.
			CodeCompiler.compileJavaCodeWithLocation(libLocationPath+File.separator+"lib", storyPath + File.separator + testcaseId + File.separator + "bin",
					path + File.separator +"com"+File.separator+"hcl"+File.separator+"ers"+File.separator+"atsg"+File.separator+"stories"+File.separator
					+"mapping"+File.separator + "ATSG_Main.java", path);
			
			//invoking batch file
			try{  
				// Second stage, in order: a batch file for src placed in the test case folder, a
				// two-second pause, a jar built from the test case folder, then the run of
				// ATSG_Main. A failure stops the remaining steps and is printed to standard error
				// only.
				BatchFileCreator.makeBatchFile(storyPath+File.separator+testcaseId +File.separator+ "src", storyPath+File.separator+testcaseId +File.separator); 	
				Thread.sleep(2000);
				CodeCompiler.generateJar(storyPath+File.separator+testcaseId );
				log.info("Invoking ATSG_Main to create Automated Test Script Java File....");
				//Invoke ATSG_Main.java file
				CodeCompiler.runJavaCode(libLocationPath+File.separator+"lib", "ATSG_Main", path);				
				log.info("Ending....");				
	        }catch(Exception ex){  
	                ex.printStackTrace();  
	        } 
			
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error(
					"Following exception occured in method createATSG_MainJavaFile: " + e.getMessage());
		}

	}

	/**
	 * True only for a non-null name that is a Java identifier and is neither a keyword nor one of
	 * the literals true, false and null. Login passes, while my-story, 2fa and class fail.
	 */
	private static boolean isJavaClassName(String name) {
		return name != null && SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);
	}

	@Override
	public void createTestScript_MainJavaFile(StringBuilder sb) {

		// not used by this generator

	}

	/**
	 * This creates the Identity.java file 
	 */
	private void generateIdentityClass() {
		try {
			// The shared buffer still holds the ATSG_Main source at this point, so it must be
			// cleared first.
			genClassStringBuilder.setLength(0);
			File classpathRoot = new File(storyPath + File.separator + testcaseId + File.separator + "src");
			String filePath = storyPath + File.separator + testcaseId;
			String path = classpathRoot.getPath();

			// The configured package is used only if it is non-null, non-empty and dotted.
			// org.test.out is kept, while scripts or an empty value fall back to the default
			// package.
			String identityPackageName = DEFAULT_PACKAGE_NAME;
			if(outputPackageName!=null && !outputPackageName.equals("") && outputPackageName.contains(".")) {
				identityPackageName = outputPackageName;
			}
			else{
				log.info("package name>>"+DEFAULT_PACKAGE_NAME);
			}
			genClassStringBuilder.append("package "+identityPackageName+";").append(newLine).append(newLine);

			
			// The generated class only holds public data: four String fields and one int field.
			genClassStringBuilder.append("public class Identity {").append(newLine);
			genClassStringBuilder.append("	public String IdentifierType;").append(newLine);			
			genClassStringBuilder.append("	public String Identifier;").append(newLine);
			genClassStringBuilder.append("	public String IdentifierZone;").append(newLine);
			genClassStringBuilder.append("	public String IdentifierIndex;").append(newLine);
			genClassStringBuilder.append("	public int IdentifierIndex1;").append(newLine);
			genClassStringBuilder.append("}");
			// For package org.test.out the file lands at src/org/test/out/Identity.java, built
			// from the src root of this test case.
			Path file = Paths.get(path);
			// The target folder is the folder of the package declared above.
			FileUtils.writeStringToFile(new File(file + "//" + identityPackageName.replace(".", "/") + File.separator
					+ "Identity" + ".java"), genClassStringBuilder.toString());

		} catch (Exception e) {
			e.getMessage();
			// Failures are logged with their message only and not rethrown; readAllBDDStories then
			// logs its totals as usual.
			log.error(
					"Following exception occured in method generateIdentityClass: " + e.getMessage());
		}
		
	} // generateIdentityClass
		
	/**
	 * To add class variables for the MainClass
	 * @param codeModel code model used to resolve the referenced classes
	 * @param mainClass class that receives the fields
	 * @param testExecutionEngine engine the fields are generated for
	 * @return the given mainClass
	 */
	private JDefinedClass addClassVariablesForATSG_MainClass(JCodeModel codeModel, JDefinedClass mainClass, String testExecutionEngine) {	
		
		// Builds codemodel references for the field types and adds fields to mainClass in place.
		// Five private fields are added for any engine. SELENIUM, SEETEST and APPIUM, matched
		// exactly, each add the same eighteen more, and TAF-MODE, matched ignoring case, adds
		// seven on top, for thirty in all.
		JClass webDriverReference = null;
		JClass internetExplorerDriverReference = null;
		JClass firefoxDriverReference = null;
		JClass chromeDriverReference = null;
		JClass safariDriverReference = null;
		JClass seeTestClientReference = null;
		JClass evidenceCreationReference = null;
		JClass propReference = null;
		JClass logTypeReference = null;
		JClass loggingPrefReference = null;
		JClass capabilityTypeReference = null;
		JClass desiredCapabilitiesReference = null;
		JClass timeUnitRef = null;
		JClass levelRef = null;
		JClass commonRef = null;
		JClass fileReference = null;
		JClass hashMapReference = null;
		JClass mapReference = null;
		JClass tafTestDataManagerFactoryReference = null;
		JClass tafObjectRepositoryManagerFactoryReference = null;
		// ConsoleWriter is referenced by name through directClass and backs only the taf field
		// added in TAF-MODE.
		JClass ConsoleWriterReference = codeModel.directClass("com.hcl.atf.taf.ConsoleWriter");
		JClass tafTestDataManagerReference = null;
		JClass tafObjectRepositoryManagerReference = null;
		
		
		// These five types are referenced for every engine and back the private fields added right
		// after.
		fileReference = codeModel.ref("java.io.File");
		hashMapReference = codeModel.ref("java.util.HashMap");
		mapReference = codeModel.ref("java.util.Map");
		tafTestDataManagerFactoryReference = codeModel.ref("com.hcl.atf.taf.testdata.TestDataManagerFactory");
		tafObjectRepositoryManagerFactoryReference = codeModel.ref("com.hcl.atf.taf.objectrepository.ObjectRepositoryManagerFactory");
		tafTestDataManagerReference = codeModel.ref("com.hcl.atf.taf.testdata.TAFTestDataManager");
		tafObjectRepositoryManagerReference = codeModel.ref("com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager");

		mainClass.field(JMod.PRIVATE, fileReference, "fileObj");	
		mainClass.field(JMod.PRIVATE, hashMapReference, "hashMapObj");	
		mainClass.field(JMod.PRIVATE, mapReference, "mapObj");	
		mainClass.field(JMod.PRIVATE, tafTestDataManagerFactoryReference, "tafTestDataManagerFactoryObj");	
		mainClass.field(JMod.PRIVATE, tafObjectRepositoryManagerFactoryReference, "tafObjectRepositoryManagerFactoryObj");	

		// The three engine branches set identical references. Any other engine leaves them null,
		// and the second chain below then adds no field that uses them.
		if( testExecutionEngine.equals("SELENIUM") ) {
			webDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
			internetExplorerDriverReference = codeModel.ref("org.openqa.selenium.ie.InternetExplorerDriver");
			firefoxDriverReference = codeModel.ref("org.openqa.selenium.firefox.FirefoxDriver");
			chromeDriverReference = codeModel.ref("org.openqa.selenium.chrome.ChromeDriver");
			safariDriverReference = codeModel.ref("org.openqa.selenium.safari.SafariDriver");
			propReference = codeModel.ref("java.util.Properties");
			logTypeReference = codeModel.ref("org.openqa.selenium.logging.LogType");
			loggingPrefReference = codeModel.ref("org.openqa.selenium.logging.LoggingPreferences");
			capabilityTypeReference = codeModel.ref("org.openqa.selenium.remote.CapabilityType");
			desiredCapabilitiesReference = codeModel.ref("org.openqa.selenium.remote.DesiredCapabilities");

			// EvidenceCreation is referenced only in TAF-MODE, the same condition under which
			// evidenceRefs is added below, so that field never gets a null type.
			if(codeGenerationMode.equalsIgnoreCase(CODE_GENERATION_MODE_TAF)){				
				evidenceCreationReference = codeModel.ref("com.hcl.atf.taf.util.EvidenceCreation");
			}

			timeUnitRef = codeModel.ref("java.util.concurrent.TimeUnit");
			levelRef = codeModel.ref("java.util.logging.Level");
 		} else if( testExecutionEngine.equals("SEETEST") ) {
			webDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
			internetExplorerDriverReference = codeModel.ref("org.openqa.selenium.ie.InternetExplorerDriver");
			firefoxDriverReference = codeModel.ref("org.openqa.selenium.firefox.FirefoxDriver");
			chromeDriverReference = codeModel.ref("org.openqa.selenium.chrome.ChromeDriver");
			safariDriverReference = codeModel.ref("org.openqa.selenium.safari.SafariDriver");
			propReference = codeModel.ref("java.util.Properties");
			logTypeReference = codeModel.ref("org.openqa.selenium.logging.LogType");
			loggingPrefReference = codeModel.ref("org.openqa.selenium.logging.LoggingPreferences");
			capabilityTypeReference = codeModel.ref("org.openqa.selenium.remote.CapabilityType");
			desiredCapabilitiesReference = codeModel.ref("org.openqa.selenium.remote.DesiredCapabilities");

			if(codeGenerationMode.equalsIgnoreCase(CODE_GENERATION_MODE_TAF)){				
				evidenceCreationReference = codeModel.ref("com.hcl.atf.taf.util.EvidenceCreation");
			}

			timeUnitRef = codeModel.ref("java.util.concurrent.TimeUnit");
			levelRef = codeModel.ref("java.util.logging.Level");
 		} else if( testExecutionEngine.equals("APPIUM") ) {
			webDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
			internetExplorerDriverReference = codeModel.ref("org.openqa.selenium.ie.InternetExplorerDriver");
			firefoxDriverReference = codeModel.ref("org.openqa.selenium.firefox.FirefoxDriver");
			chromeDriverReference = codeModel.ref("org.openqa.selenium.chrome.ChromeDriver");
			safariDriverReference = codeModel.ref("org.openqa.selenium.safari.SafariDriver");
			propReference = codeModel.ref("java.util.Properties");
			logTypeReference = codeModel.ref("org.openqa.selenium.logging.LogType");
			loggingPrefReference = codeModel.ref("org.openqa.selenium.logging.LoggingPreferences");
			capabilityTypeReference = codeModel.ref("org.openqa.selenium.remote.CapabilityType");
			desiredCapabilitiesReference = codeModel.ref("org.openqa.selenium.remote.DesiredCapabilities");

			if(codeGenerationMode.equalsIgnoreCase(CODE_GENERATION_MODE_TAF)){				
				evidenceCreationReference = codeModel.ref("com.hcl.atf.taf.util.EvidenceCreation");
			}

			timeUnitRef = codeModel.ref("java.util.concurrent.TimeUnit");
			levelRef = codeModel.ref("java.util.logging.Level");
 		}		
		
		// Same three engines as the chain above, each adding the same field list from the
		// references set there.
		if( testExecutionEngine.equals("SELENIUM") ) {
			mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "devicePlatform");		// private static String

			// TAF-MODE adds five private static Strings, the package-private evidenceRefs and the
			// public taf field.
			if(codeGenerationMode.equalsIgnoreCase(CODE_GENERATION_MODE_TAF)){
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "devicePort");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "evidencePath");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "runListId");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "webURL");		// private static String
				mainClass.field(JMod.NONE, evidenceCreationReference, "evidenceRefs");
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "DEPENDENTFILES_PATH");				
				mainClass.field(JMod.PUBLIC, ConsoleWriterReference , "taf");
			}
			
			// JMod.STATIC alone gives package-private static fields: driver here, and browserName
			// and the two manager fields below.
			mainClass.field(JMod.STATIC, webDriverReference, "driver");	// static WebDriver
			mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "projectPath");		// private static String

			// Browser drivers
			mainClass.field(JMod.PUBLIC, internetExplorerDriverReference, "internetExplorerDriver");
			mainClass.field(JMod.PUBLIC, firefoxDriverReference, "firefoxDriver");
			mainClass.field(JMod.PUBLIC, chromeDriverReference, "chromeDriver");

			mainClass.field(JMod.PUBLIC, safariDriverReference, "safariDriver");
			mainClass.field(JMod.PUBLIC, logTypeReference, "logType");
			mainClass.field(JMod.PUBLIC, loggingPrefReference, "logPrefs");
			mainClass.field(JMod.PUBLIC, capabilityTypeReference, "capabilityType");
			mainClass.field(JMod.PUBLIC, desiredCapabilitiesReference, "caps");
			mainClass.field(JMod.NONE, codeModel.ref(String.class), "chromePath");
			mainClass.field(JMod.STATIC, codeModel.ref(String.class), "browserName");
			mainClass.field(JMod.STATIC, tafTestDataManagerReference, "tafTestDataManager");
			mainClass.field(JMod.STATIC, tafObjectRepositoryManagerReference, "tafObjectRepositoryManager");
			// A static field whose type is the class being generated, passed in as mainClass
			// itself.
			mainClass.field(JMod.STATIC, mainClass, "main");
			mainClass.field(JMod.PUBLIC, timeUnitRef, "timeUnitRef");
			mainClass.field(JMod.PUBLIC, levelRef, "levelRef");
		} else if( testExecutionEngine.equals("SEETEST") ) {
			// Same fields as the SELENIUM branch, in the same order.
			mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "devicePlatform");		// private static String

			if(codeGenerationMode.equalsIgnoreCase(CODE_GENERATION_MODE_TAF)){
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "devicePort");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "evidencePath");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "runListId");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "webURL");		// private static String
				mainClass.field(JMod.NONE, evidenceCreationReference, "evidenceRefs");
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "DEPENDENTFILES_PATH");				
				mainClass.field(JMod.PUBLIC, ConsoleWriterReference , "taf");
			}
			
			mainClass.field(JMod.STATIC, webDriverReference, "driver");	// static WebDriver
			mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "projectPath");		// private static String

			// Browser drivers
			mainClass.field(JMod.PUBLIC, internetExplorerDriverReference, "internetExplorerDriver");
			mainClass.field(JMod.PUBLIC, firefoxDriverReference, "firefoxDriver");
			mainClass.field(JMod.PUBLIC, chromeDriverReference, "chromeDriver");

			mainClass.field(JMod.PUBLIC, safariDriverReference, "safariDriver");
			mainClass.field(JMod.PUBLIC, logTypeReference, "logType");
			mainClass.field(JMod.PUBLIC, loggingPrefReference, "logPrefs");
			mainClass.field(JMod.PUBLIC, capabilityTypeReference, "capabilityType");
			mainClass.field(JMod.PUBLIC, desiredCapabilitiesReference, "caps");
			mainClass.field(JMod.NONE, codeModel.ref(String.class), "chromePath");
			mainClass.field(JMod.STATIC, codeModel.ref(String.class), "browserName");
			mainClass.field(JMod.STATIC, tafTestDataManagerReference, "tafTestDataManager");
			mainClass.field(JMod.STATIC, tafObjectRepositoryManagerReference, "tafObjectRepositoryManager");
			mainClass.field(JMod.STATIC, mainClass, "main");
			mainClass.field(JMod.PUBLIC, timeUnitRef, "timeUnitRef");
			mainClass.field(JMod.PUBLIC, levelRef, "levelRef");
		} else if( testExecutionEngine.equals("APPIUM") ) {
			// Same fields as the SELENIUM branch, in the same order.
			mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "devicePlatform");		// private static String

			if(codeGenerationMode.equalsIgnoreCase(CODE_GENERATION_MODE_TAF)){
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "devicePort");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "evidencePath");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "runListId");		// private static String
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "webURL");		// private static String
				mainClass.field(JMod.NONE, evidenceCreationReference, "evidenceRefs");
				mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "DEPENDENTFILES_PATH");				
				mainClass.field(JMod.PUBLIC, ConsoleWriterReference , "taf");
			}
			
			mainClass.field(JMod.STATIC, webDriverReference, "driver");	// static WebDriver
			mainClass.field(JMod.PRIVATE | JMod.STATIC, codeModel.ref(String.class), "projectPath");		// private static String

			// Browser drivers
			mainClass.field(JMod.PUBLIC, internetExplorerDriverReference, "internetExplorerDriver");
			mainClass.field(JMod.PUBLIC, firefoxDriverReference, "firefoxDriver");
			mainClass.field(JMod.PUBLIC, chromeDriverReference, "chromeDriver");

			mainClass.field(JMod.PUBLIC, safariDriverReference, "safariDriver");
			mainClass.field(JMod.PUBLIC, logTypeReference, "logType");
			mainClass.field(JMod.PUBLIC, loggingPrefReference, "logPrefs");
			mainClass.field(JMod.PUBLIC, capabilityTypeReference, "capabilityType");
			mainClass.field(JMod.PUBLIC, desiredCapabilitiesReference, "caps");
			mainClass.field(JMod.NONE, codeModel.ref(String.class), "chromePath");
			mainClass.field(JMod.STATIC, codeModel.ref(String.class), "browserName");
			mainClass.field(JMod.STATIC, tafTestDataManagerReference, "tafTestDataManager");
			mainClass.field(JMod.STATIC, tafObjectRepositoryManagerReference, "tafObjectRepositoryManager");
			mainClass.field(JMod.STATIC, mainClass, "main");
			mainClass.field(JMod.PUBLIC, timeUnitRef, "timeUnitRef");
			mainClass.field(JMod.PUBLIC, levelRef, "levelRef");
		}

		// The argument object is returned after being changed in place.
		return mainClass;
	}
} // TestScriptFileGenerator
