/*
 * Generates Java test-runner sources from the .story files in a story folder using CodeModel,
 * compiles them, zips the output package folder and then runs an Ant build. readAllBDDStories
 * drives the run. It works out a src directory from the classpath root and turns each .story file
 * into a JUnitStories subclass through createBDDStoryJavaFile, which builds and compiles it at
 * once. Along the way it collects the class list in the static suiteClassesSB. That list must be
 * complete before createATSG_MainJavaFile and createTestScript_MainJavaFile run, because both
 * write it into a suite annotation of the class they emit. The static language and testEngine
 * fields are read from system properties in each create method and choose the fields, setup code
 * and accessors that get generated.
 */
package com.hcl.ers.atsg;

import com.hcl.ers.atsg.common.util.AntExecutor;
import com.hcl.ers.atsg.common.util.Constants;
import com.hcl.ers.atsg.common.util.FileCompiler;
import com.hcl.ers.atsg.common.util.ReplaceFileContents;
import com.hcl.ers.atsg.common.util.ZipUtils;
import com.hcl.ers.atsg.impl.TestScriptFileImpl;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;

import java.io.File;
import java.util.Date;

/**
 * This class reads all stories present in a given story path 
 * and creates/compiles java files and packages them as a JAR file 
 */
public class TSFileGenerator implements TestScriptFileImpl {

	/**
	 * Value of the LANGUAGE system property, read again by each create method; "JAVA_JUNIT" and
	 * "JAVA_TESTNG" pick the functions class that generated story classes use, and any other value
	 * falls to the JUnit/Selenium default branch.
	 */
	public static String language = null;
		
	/**
	 * Value of the TESTENGINE property; "SELENIUM" and "SEETEST" pick the fields, setup statements
	 * and accessors emitted into Main, and other values take the default branches.
	 */
	public static String testEngine = null; 
	
	/**
	 * Value of DOWNLOAD_ZIP_PATH; the directory the zip is written to, created with its parents
	 * when missing. A null value makes new File throw, which the catch in readAllBDDStories
	 * prints.
	 */
	public static String downloadZipPath = null;
	
	/**
	 * Value of OUTPUT_PACKAGE_NAME; used as the package of the generated Main only when it is
	 * non-empty and contains a dot, otherwise DEFAULT_PACKAGE_NAME is used.
	 */
	public static String outputPackageName = null; 
	
	/**
	 * Value of STORY_PATH, set from the system property by readAllBDDStories and
	 * createBDDStoryJavaFile.
	 */
	public static String storyPath = null;
	
	/**
	 * Static; readAllBDDStories clears it at the start of each run.
	 */
	public static StringBuilder suiteClassesSB = new StringBuilder();
	
	/**
	 * Package for the generated Main class and the folder that is zipped whenever
	 * OUTPUT_PACKAGE_NAME is missing, empty or has no dot.
	 */
	public static String DEFAULT_PACKAGE_NAME="com.hcl.ers.atsg.script.output";
	
	/**
	 * Command-line entry point; args are ignored and every setting comes from system properties
	 * such as LANGUAGE, TESTENGINE, OUTPUT_PACKAGE_NAME and DOWNLOAD_ZIP_PATH.
	 */
	public static void main(String[] args) {
		TSFileGenerator obj=new TSFileGenerator();
		try{
			// readAllBDDStories catches its own exceptions, so this catch only sees errors that
			// escape it.
			obj.readAllBDDStories();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void readAllBDDStories() {
		try {
			int count = 1;
			ClassLoader classLoader = TSFileGenerator.class.getClassLoader();
			// The classpath root directory of this class; the generated src path and the compile
			// output path are both derived from it.
			File classpathRoot = new File(classLoader.getResource("").toURI());
			String path = classpathRoot.getPath();
			// A trailing "bin" in the path becomes "src", e.g. "/ws/proj/bin" gives "/ws/proj/src".
			// Generated sources are written under that src tree.
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			// These properties are read once per run and kept in the static fields that
			// createTestScript_MainJavaFile and the zip step read later.
			outputPackageName = System.getProperty("OUTPUT_PACKAGE_NAME");
			downloadZipPath = System.getProperty("DOWNLOAD_ZIP_PATH");
			storyPath = System.getProperty("STORY_PATH");
			// The constant is joined to the path without a separator, so the folder that is listed
			// depends on how the constant begins.
			File folder = new File(path + Constants.TC_STORY_FILE_PATH);
			
			// listFiles returns null when the story folder is missing or unreadable. The loop then
			// throws, the catch prints it, and no zip or build follows.
			File[] listOfFiles = folder.listFiles();
			int storyCount = 0;
			// The suite text starts as "{SetUp.class,"; with stories Login.story and Search.story
			// it ends as "{SetUp.class,Login.class, Search.class, TearDown.class}", and with none
			// it is "{SetUp.class,TearDown.class}".
			String setupCls="{SetUp.class,";
			String tearDownCls="TearDown.class}";
			// The builder is static, so it is emptied here; without this a second run in the same
			// JVM would carry the previous run's classes.
			suiteClassesSB.setLength(0);
			suiteClassesSB.append(setupCls);
			// Classes are generated and listed in the order listFiles returns, which File does not
			// guarantee to be sorted.
			for (File file : listOfFiles) {
				if (file.isFile()) {
					String storyName = file.getName();
					// Only regular files ending in ".story" are used; directories and other files
					// are skipped and not counted.
					if (storyName.endsWith(".story")) {
						if (storyName.lastIndexOf(".") != -1) {
							int ind = storyName.lastIndexOf(".");
							// Strips the extension, e.g. "Login.story" gives "Login", which
							// becomes both the class name and the suite entry.
							storyName = storyName.substring(0, ind);
							suiteClassesSB.append(storyName.concat(".class"));
							suiteClassesSB.append(", ");
							// This call rethrows any failure as a RuntimeException, so one bad
							// story ends the loop through the outer catch, and no Main files, zip
							// or Ant build follow.
							createBDDStoryJavaFile(storyName);

						}
						storyCount++;
					}
				}
			}
			// Closes the array text; the builder now holds the complete suite list used by both
			// Main generators.
			suiteClassesSB.append(tearDownCls);
			// ATSG_Main is generated and compiled before Main; both receive the same finished
			// text.
			createATSG_MainJavaFile(suiteClassesSB);
			createTestScript_MainJavaFile(suiteClassesSB);
			File downloadZipLocPath = new File(downloadZipPath);
			if (!downloadZipLocPath.exists()) {
				boolean createdDir = downloadZipLocPath.mkdirs();
			}
			// The file name embeds the current epoch milliseconds, e.g. "ATSG_1700000000000.zip",
			// so repeated runs do not overwrite each other.
			String outputPath =downloadZipPath + File.separator + "ATSG_" + System.currentTimeMillis() + ".zip";
			// The folder of the package Main.java went to: OUTPUT_PACKAGE_NAME when it is a dotted
			// name, else DEFAULT_PACKAGE_NAME; e.g. "/w/src" and "com.acme.out" give "/w/src/com/acme/out".
			String packageName = outputPackageName!=null && !outputPackageName.equals("") && outputPackageName.contains(".") ? outputPackageName : DEFAULT_PACKAGE_NAME;
			String folderPath = path + File.separator + packageName.replace(".", File.separator);
			// Zips the package folder of the generated Main, which must already exist from
			// createTestScript_MainJavaFile.
			ZipUtils.zipFolder(new File(folderPath), new File(outputPath));
			// Both totals print storyCount, the number of .story files found.
			System.out.println("Total No of Stories:" + storyCount);
			System.out.println("Total No of Generated Test Script Files:" + storyCount);
			System.out.println("Set of Test Script Zip file created successfully...");
			System.out.println("Zip file location: " + outputPath);
			Thread.sleep(2000);
			System.out.println("calling ant...");
			// Runs the "build-jar" target of "build.xml" once the zip is written.
			AntExecutor.executeAntTask("build.xml", "build-jar");
			System.out.println("Finished...");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overload with an empty body; calling it does nothing.
	 */
	public void readAllBDDStories(String storyPath, int testCaseId, String downloadZipPath) {
			}

	/**
	 * Generates one JUnitStories subclass named after the story in package
	 * com.hcl.ers.atsg.stories.mapping, writes it under the src tree and compiles it. The class
	 * runs with JUnitReportingRunner and returns a steps factory, a configuration and a single
	 * story path. Any failure is printed and rethrown as a RuntimeException, so the caller stops
	 * at the first story that cannot be generated.
	 */
	@Override
	public void createBDDStoryJavaFile(String testCaseName) {
		try {
			// Read again on every call; a null LANGUAGE or TESTENGINE makes the equals calls below
			// throw, which ends up in the rethrow.
			language = System.getProperty("LANGUAGE");
			testEngine = System.getProperty("TESTENGINE");
			storyPath = System.getProperty("STORY_PATH");
			// A fresh model per story keeps earlier classes out of this build and lets the same
			// class name be defined again on a later run.
			JCodeModel codeModel = new JCodeModel();
			JPackage pkg = codeModel.rootPackage();
			pkg = pkg.subPackage("com.hcl.ers.atsg.stories.mapping");

			JClass jBehRef = codeModel.ref("org.jbehave.core.junit.JUnitStories");
			JClass jBehRunWith = codeModel.ref("org.junit.runner.RunWith");

			JClass jArrays = codeModel.ref("java.util.Arrays");
			JClass jOverride = codeModel.ref("java.lang.Override");
			JClass jList = codeModel.ref("java.util.List");
			JClass jConfig = codeModel.ref("org.jbehave.core.configuration.Configuration");
			JClass jMostConfig = codeModel.ref("org.jbehave.core.configuration.MostUsefulConfiguration");
			JClass jLoadFromClsPath = codeModel.ref("org.jbehave.core.io.LoadFromClasspath");
			JClass jFormat = codeModel.ref("org.jbehave.core.reporters.Format");
			JClass jStoryReportBlder = codeModel.ref("org.jbehave.core.reporters.StoryReporterBuilder");
			JClass jInjectStepsFactory = codeModel.ref("org.jbehave.core.steps.InjectableStepsFactory");
			JClass jInstStepsFactory = codeModel.ref("org.jbehave.core.steps.InstanceStepsFactory");
			JClass jJunitReportRunner = codeModel.ref("de.codecentric.jbehave.junit.monitoring.JUnitReportingRunner");
			JClass jParameterControls = codeModel.ref("org.jbehave.core.steps.ParameterControls");
			
			JClass jFunctions_JUnit_Selenium=null;
			JClass jFunctions_TestNG_Selenium=null;
			JClass jFunctions_JUnit_SeeTest=null;
			
			JFieldVar jFunctions_JUnit_SeleniumFlds=null;
			JFieldVar	jFunctions_TestNG_SeleniumFlds=null;
			JFieldVar	jFunctions_JUnit_SeeTestFlds=null;
			
			// The story name is used directly as the class name, so it must be a legal Java
			// identifier for the compile step to succeed.
			JDefinedClass jClass = pkg._class(testCaseName);
			jClass._extends(jBehRef);
			// Referencing JUnitReportingRunner here makes CodeModel import it, which the raw
			// constructor statement below needs because it names the class simply.
			jClass.annotate(jBehRunWith).param("value", jJunitReportRunner);
			// directStatement writes text as it stands, and CodeModel adds no imports for names
			// used only inside such text.
			jClass.constructor(JMod.PUBLIC).body().directStatement("super();JUnitReportingRunner.recommandedControls(configuredEmbedder());");

			// Same language and engine pairing as in stepsFactory below; the field declared here
			// makes CodeModel import the functions class that the raw return statement creates by
			// simple name.
			if (language.equals("JAVA_JUNIT") && testEngine.equals("SELENIUM")) {
				jFunctions_JUnit_Selenium = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_JUnit_Selenium");
				jFunctions_JUnit_SeleniumFlds = jClass.field(JMod.PUBLIC, jFunctions_JUnit_Selenium, "jFunctions_JUnit_Selenium");
				
			}else if (language.equals("JAVA_TESTNG") && testEngine.equals("SELENIUM")) {
				jFunctions_TestNG_Selenium = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_TestNG_Selenium");
				jFunctions_TestNG_SeleniumFlds= jClass.field(JMod.PUBLIC, jFunctions_TestNG_Selenium,	"jFunctions_TestNG_Selenium");
				
			} else if (language.equals("JAVA_JUNIT") && testEngine.equals("SEETEST")) {
				jFunctions_JUnit_SeeTest = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_JUnit_SeeTest");
				jFunctions_JUnit_SeeTestFlds= jClass.field(JMod.PUBLIC, jFunctions_JUnit_SeeTest, "jFunctions_JUnit_SeeTest");
				
			} else {
				// Default
				jFunctions_JUnit_Selenium = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_JUnit_Selenium");
				jFunctions_JUnit_SeleniumFlds= jClass.field(JMod.PUBLIC, jFunctions_JUnit_Selenium,"jFunctions_JUnit_Selenium");
			}
			/**
			 * Declare the variables
			 */
			jClass.field(JMod.PUBLIC, jArrays, "arrys"); 
			jClass.field(JMod.PUBLIC, jMostConfig, "jMostConfigFlds");
			jClass.field(JMod.PUBLIC, jLoadFromClsPath, "jLoadFromClsPath");
			jClass.field(JMod.PUBLIC, jFormat, "jFormat");
			jClass.field(JMod.PUBLIC, jStoryReportBlder, "jStoryReportBlder");
			jClass.field(JMod.PUBLIC, jInstStepsFactory, "jInstStepsFactory");
			jClass.field(JMod.PUBLIC, jParameterControls, "jParameterControls");
			
			/**
			 * Create the methods
			 */
			JMethod stepsFactoryMethod = jClass.method(JMod.PUBLIC, jInjectStepsFactory,"stepsFactory");
			JDocComment methodComment1 = stepsFactoryMethod.javadoc();
			String commentString = "Story Factory";
			methodComment1.append(commentString);
			// The whitespace-only statements only add blank lines around the real statement in the
			// generated source.
			stepsFactoryMethod.body().directStatement("      ");
			// JUnit/Selenium, TestNG/Selenium and JUnit with the "SEETEST" engine each get their
			// own functions class as the steps instance; any other pairing falls back to the
			// JUnit/Selenium class.
			if (language.equals("JAVA_JUNIT")
					&& testEngine.equals("SELENIUM")) {
				stepsFactoryMethod
						.body()
						.directStatement(
								"\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_Selenium());");
			}else if (language.equals("JAVA_TESTNG")
					&& testEngine.equals("SELENIUM")) {
				stepsFactoryMethod
						.body()
						.directStatement(
								"\t\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_TestNG_Selenium());");
			} else if (language.equals("JAVA_JUNIT")
					&& testEngine.equals("SEETEST")) {
				stepsFactoryMethod
						.body()
						.directStatement(
								"\t\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_SeeTest());");
			} else {
				stepsFactoryMethod
						.body()
						.directStatement(
								"\t\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_Selenium());");
			}
			stepsFactoryMethod.body().directStatement("      ");
			stepsFactoryMethod.annotate(jOverride);

			JMethod configMethod = jClass.method(JMod.PUBLIC, jConfig, "configuration");
			configMethod.javadoc();
			String configMethodString = "Configuration";
			methodComment1.append(configMethodString);
			configMethod.body().directStatement("      ");
			// The generated configuration treats names in angle brackets as named parameters,
			// loads stories from the classpath relative to the generated class, and reports in the
			// default formats plus the HTML template.
			configMethod
					.body()
					.directStatement(
							"\t\treturn new MostUsefulConfiguration()"
									+ ".useParameterControls(new ParameterControls().useNameDelimiterLeft(\"<\").useNameDelimiterRight(\">\").useDelimiterNamedParameters(true))"
									+ "."
									+ "useStoryLoader("
									+ "\tnew LoadFromClasspath(this.getClass()))"
									+ "."
									+ "useStoryReporterBuilder(new StoryReporterBuilder().withDefaultFormats().withFormats(Format.HTML_TEMPLATE));");
			configMethod.body().directStatement("      ");
			configMethod.annotate(jOverride);

			JMethod storyMethod = jClass.method(JMod.PUBLIC, jList, "storyPaths");
			configMethod.javadoc();
			String storyMethodString = "Story paths";
			methodComment1.append(storyMethodString);
			storyMethod.body().directStatement("      ");
			
			// For "Login" the generated method returns the single path
			// "com/hcl/ers/atsg/stories/Login.story", so the story file must be reachable on the
			// classpath under that name.
			storyMethod
					.body()
					.directStatement(
							"\treturn Arrays.asList(\"com/hcl/ers/atsg/stories/"
									+ testCaseName + ".story\");");
			storyMethod.body().directStatement("      ");
			storyMethod.annotate(jOverride);
			ClassLoader classLoader = TSFileGenerator.class.getClassLoader();
			File classpathRoot = new File(classLoader.getResource("").toURI());
			
			//To Make the compiled java class available in the classpath
			String outputPath = classpathRoot.getPath();
			// Removes the last four characters of the root, e.g. "/ws/proj/bin" becomes
			// "/ws/proj", and the compiled output goes under that directory.
			outputPath = outputPath.substring(0, (outputPath.length()) - 4);
			
			//Varaible to keep the src directory
			String path = classpathRoot.getPath();
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			// Writes the source files under the src tree in folders that follow their package,
			// e.g. src/com/hcl/ers/atsg/stories/mapping/Login.java.
			codeModel.build(new File(path));
			// The source is given without its ".java" extension, together with the output
			// directory and the package folder prefix.
			FileCompiler.compile(new File(path + File.separator + "com" + File.separator+ "hcl" + File.separator + "ers" + File.separator
								+ "atsg" + File.separator + "stories" + File.separator +
								"mapping" + File.separator + testCaseName),outputPath,File.separator + "com" + File.separator
								+ "hcl" + File.separator + "ers" + File.separator
								+ "atsg" + File.separator + "stories" + File.separator);
		} catch (Exception e) {
			e.printStackTrace();
			// The rethrow, unlike the other create methods, makes one failed story stop the whole
			// run in readAllBDDStories.
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Generates and compiles ATSG_Main, a JUnit Suite class in the story mapping package that
	 * lists SetUp, every story class and TearDown. The suite text is written as a string by
	 * CodeModel and then patched in the source file, so it appears as a class array before
	 * compiling.
	 */
	@Override
	public void createATSG_MainJavaFile(StringBuilder sb){
		try {
			language = System.getProperty("LANGUAGE");
			testEngine = System.getProperty("TESTENGINE");
			JCodeModel codeModel = new JCodeModel();
			JPackage pkg = codeModel.rootPackage();
			pkg = pkg.subPackage("com.hcl.ers.atsg.stories.mapping");

			JClass runWithReference = null;
			JClass suiteReference = null;
			JClass suiteClassesReference = null;
			
			JClass setUpClsRef=null;
			JClass tearDownClsRef=null;
			
			runWithReference = codeModel.ref("org.junit.runner.RunWith");
			suiteReference = codeModel.ref("org.junit.runners.Suite");
			suiteClassesReference = codeModel.ref("org.junit.runners.Suite.SuiteClasses");
			
			setUpClsRef = codeModel.ref("com.hcl.ers.atsg.script.utils.SetUp");
		    tearDownClsRef= codeModel.ref("com.hcl.ers.atsg.script.utils.TearDown");
		   

			// Placing ATSG_Main in the same package as the story classes lets the simple names in
			// the suite text resolve without imports.
			JDefinedClass mainClass = pkg._class("ATSG_Main");
			// These fields make CodeModel import SetUp and TearDown, which the suite text names
			// only by simple name.
			mainClass.field(JMod.PUBLIC, setUpClsRef, "setUpRef");
			mainClass.field(JMod.PUBLIC, tearDownClsRef, "tearDownRef");
			JDocComment classComment = mainClass.javadoc();
			// The javadoc records the language, the engine and the time the code was generated.
			String javadocCommentClass = "ATSG_Main driver class for integration of scripts" + "\n" + "Script Type " + "\t\t: "
					+ language + "\n" + "Test Execution Engine " + "\t: "
					+ testEngine + "\n" + "Code generated by TAF on " + "\t: "
					+ new Date(System.currentTimeMillis());
			classComment.append(javadocCommentClass);
			
			/**
			 * Add the class variables
			 */
			mainClass = addClassVariablesForATSG_MainClass(codeModel, mainClass,
					testEngine);
			
			/**
			 * Annotate the Main class with RunWith and SuiteClasses
			 */
			
			mainClass.annotate(runWithReference).param("value",suiteReference);
			// Passing a String makes CodeModel write a quoted literal, e.g.
			// @SuiteClasses("{SetUp.class, ...}"); the file is patched after build so the braces
			// appear as a class array.
			mainClass.annotate(suiteClassesReference).param("value",sb.toString());
		
			ClassLoader classLoader = TSFileGenerator.class.getClassLoader();
			File classpathRoot = new File(classLoader.getResource("").toURI());
			
			//To make the compile java class available in the classpath
			String outputPath = classpathRoot.getPath();
			outputPath = outputPath.substring(0, (outputPath.length()) - 4);
			
			//Varaible to keep the src directory
			String path = classpathRoot.getPath();
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			// The source must be on disk before the replace step below can edit it, and the
			// replace step must finish before compiling.
			codeModel.build(new File(path));
			Thread.sleep(1000);
			
			 // ReplaceFileContents receives the path of the generated ATSG_Main.java and the raw
			 // suite text; the number 24 is passed to it as it stands.
			 ReplaceFileContents.simpleReplace(24,
						path  
						+ File.separator
						+ "com"
						+ File.separator
						+ "hcl"
						+ File.separator
						+ "ers"
						+ File.separator
						+ "atsg"
						+ File.separator + "stories"
						+ File.separator + "mapping" + File.separator + "ATSG_Main.java",sb.toString());
				
			Thread.sleep(1000);
			// Compiles the patched ATSG_Main the same way story classes are compiled; this needs
			// the story classes to be compiled already because the suite names them.
			FileCompiler.compile(new File(path + File.separator + "com" + File.separator+ "hcl" + File.separator + "ers" + File.separator
					+ "atsg" + File.separator + "stories" + File.separator +
					"mapping" + File.separator + "ATSG_Main"), outputPath,File.separator + "com" + File.separator
					+ "hcl" + File.separator + "ers" + File.separator
					+ "atsg" + File.separator + "stories" + File.separator);
			if(language.equals("JAVA_JUNIT") && testEngine.equals("SELENIUM")) {			
			}
			System.out.println("Ends....");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Generates Main, the suite driver in the output package, with engine-specific fields, a setUp
	 * that builds the browser driver or device client from system properties, a tearDown and
	 * accessors. It is written under the src tree and patched like ATSG_Main, but not compiled
	 * here; readAllBDDStories zips its folder and then runs the Ant build. Failures are printed
	 * and not rethrown.
	 */
	@Override
	public void createTestScript_MainJavaFile(StringBuilder sb){
		try {
			language = System.getProperty("LANGUAGE");
			testEngine = System.getProperty("TESTENGINE");
			JCodeModel codeModel = new JCodeModel();
			JDefinedClass mainClass =null;
			// E.g. "com.acme.out" gives com.acme.out.Main, while "tests" (no dot), "" or null
			// gives the default package.
			if(outputPackageName!=null && !outputPackageName.equals("") && outputPackageName.contains(".")){
				mainClass = codeModel._class(outputPackageName +"."+"Main");
			}else{
				mainClass = codeModel._class(DEFAULT_PACKAGE_NAME+"."+"Main");
			}
			

			JClass runWithReference = null;
			JClass suiteReference = null;
			JClass suiteClassesReference = null;
			JClass setUpClsRef=null;
			JClass tearDownClsRef=null;
			
			runWithReference = codeModel.ref("org.junit.runner.RunWith");
			suiteReference = codeModel.ref("org.junit.runners.Suite");
			suiteClassesReference = codeModel.ref("org.junit.runners.Suite.SuiteClasses");
			
			// Main lives in a different package from the story classes, so its suite text resolves
			// only the names that are imported.
			setUpClsRef = codeModel.ref("com.hcl.ers.atsg.script.utils.SetUp");
		    tearDownClsRef= codeModel.ref("com.hcl.ers.atsg.script.utils.TearDown");
			
			mainClass.field(JMod.PUBLIC, setUpClsRef, "setUpRef");
			mainClass.field(JMod.PUBLIC, tearDownClsRef, "tearDownRef");

			// Same header as ATSG_Main, so the generated file records its language, engine and
			// generation time.
			JDocComment classComment = mainClass.javadoc();
			String javadocCommentClass = "Main driver class for running all test scripts" + "\n" + "Script Type " + "\t\t: "
					+ language + "\n" + "Test Execution Engine " + "\t: "
					+ testEngine + "\n" + "Code generated by TAF on " + "\t: "
					+ new Date(System.currentTimeMillis());
			classComment.append(javadocCommentClass);
			
			/**
			 * Add the class variables
			 */
			mainClass = addClassVariablesForATSG_MainClass(codeModel, mainClass,
					testEngine);
			// These fields make CodeModel import the types that the raw setUp statements name.
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(File.class),"file");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref("java.util.logging.Level"),"level");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref("java.util.concurrent.TimeUnit"),"timeUnit");
			
			/**
			 * Annotate the Main class with RunWith and SuiteClasses
			 */
			
			mainClass.annotate(runWithReference).param("value",suiteReference);
			// As for ATSG_Main, this writes a quoted string that the replace step below turns into
			// a class array.
			mainClass.annotate(suiteClassesReference).param("value",sb.toString());
			
			/**
			 * Add the setUp and tearDown methods
			 */
			
			JMethod setUpMethod = mainClass.method(JMod.PUBLIC, void.class, "setUp");
			JDocComment methodComment1 = setUpMethod.javadoc();
			String commentString = "Setup method for the TestSuite/TestRun";
			methodComment1.append(commentString);
			setUpMethod = constructSetUpMethodForATSG_Main(setUpMethod, testEngine);
			
			// The helper fills this body with driver shutdown for "SELENIUM" and a final print.
			JMethod tearDownMethod = mainClass.method(JMod.PUBLIC, void.class,"tearDown");
			JDocComment methodComment2 = tearDownMethod.javadoc();
			commentString = "Teardown method for the TestSuite/TestRun";
			methodComment2.append(commentString);
			tearDownMethod = constructTearDownMethodForATSG_Main(tearDownMethod, testEngine);

			// Accessors are added after the fields so their raw statements refer to fields that
			// already exist in Main.
			mainClass = constructAccessorMethodsForATSG_Main(codeModel, mainClass,
					testEngine);

			
			ClassLoader classLoader = TSFileGenerator.class.getClassLoader();
			File classpathRoot = new File(classLoader.getResource("").toURI());
			
			//To make the compile java class available in the classpath
			String outputPath = classpathRoot.getPath();
			outputPath = outputPath.substring(0, (outputPath.length()) - 4);
			
			//Varaible to keep the src directory
			String path = classpathRoot.getPath();
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			codeModel.build(new File(path));
			Thread.sleep(1000);
			
			// The file path is derived from the same package choice used at class creation, so it
			// points at the Main.java just written.
			if(outputPackageName!=null && !outputPackageName.equals("") && outputPackageName.contains(".")){
				ReplaceFileContents.simpleReplace(24, path+File.separator+ outputPackageName.replace(".", File.separator)+File.separator+ "Main.java",sb.toString());
			}else{
				ReplaceFileContents.simpleReplace(24, path+File.separator+ DEFAULT_PACKAGE_NAME.replace(".", File.separator)+File.separator+ "Main.java",sb.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}
	
	/**
	 * Declares the fields that the generated setUp and accessors refer to. "SELENIUM" gets string
	 * settings, the driver fields, and logging and capability types. "SEETEST" gets the client,
	 * its port, device id and model, and the same string settings. Any other engine value adds
	 * nothing. directClass builds a reference by name without loading the class, so those driver
	 * types need not be on the generator's classpath.
	 */
	private static JDefinedClass addClassVariablesForATSG_MainClass(
			JCodeModel codeModel, JDefinedClass mainClass,
			String testExecutionEngine) {
		
		JClass runWithReference = null;
		JClass suiteReference = null;
		JClass suiteClassesReference = null;
		
		JClass webDriverReference = null;
		JClass InternetExplorerDriverReference = null;
		JClass FirefoxDriverReference = null;
		JClass ChromeDriverReference = null;
		JClass safariDriverReference = null;
		
		JClass seeTestClientReference = null;
		
		JClass evidenceCreationReference = null;
		
		JClass logTypeReference = null;
		JClass loggingPrefReference = null;
		JClass capabilityTypeReference = null;
		JClass desiredCapabilitiesReference = null;
	    
		runWithReference = codeModel.ref("org.junit.runner.RunWith");
		suiteReference = codeModel.ref("org.junit.runners.Suite");
		suiteClassesReference = codeModel
				.ref("org.junit.runners.Suite.SuiteClasses");

		if (testExecutionEngine.equals("SELENIUM")) {
			webDriverReference = codeModel
					.ref("org.openqa.selenium.WebDriver");
			InternetExplorerDriverReference = codeModel
					.directClass("org.openqa.selenium.ie.InternetExplorerDriver");
			FirefoxDriverReference = codeModel
					.directClass("org.openqa.selenium.firefox.FirefoxDriver");
			ChromeDriverReference = codeModel
					.directClass("org.openqa.selenium.chrome.ChromeDriver");
			safariDriverReference = codeModel
					.directClass("org.openqa.selenium.safari.SafariDriver");
			logTypeReference = codeModel.directClass("org.openqa.selenium.logging.LogType");
			loggingPrefReference = codeModel.directClass("org.openqa.selenium.logging.LoggingPreferences");
			capabilityTypeReference = codeModel.directClass("org.openqa.selenium.remote.CapabilityType");
			desiredCapabilitiesReference = codeModel.directClass("org.openqa.selenium.remote.DesiredCapabilities");
		} else if (testExecutionEngine.equals("SEETEST")) {
			seeTestClientReference = codeModel
					.ref("com.experitest.client.Client");
		}
		
		if(testExecutionEngine.equals("SELENIUM")){
			
			/**
			 * Fields are created in Main class
			 */
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"devicePlatform");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"scriptName");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"devicePort");
			
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"evidencePath");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"runListId");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"hostId");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"projectPath");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"webURL");
			 
			// driver is the field setUp assigns and tearDown quits; it has package access while
			// the per-browser fields below are private.
			mainClass.field(JMod.STATIC,webDriverReference,"driver");
			
			// For Selenium Script Engine
			mainClass.field(JMod.PRIVATE | JMod.STATIC,webDriverReference,"webDriver");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,InternetExplorerDriverReference,"internetExplorerDriver");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,FirefoxDriverReference,"firefoxDriver");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,ChromeDriverReference,"chromeDriver");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,safariDriverReference,"safariDriver");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,logTypeReference,"logType");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,loggingPrefReference,"loggingPref");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,capabilityTypeReference,"capabilityType");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,desiredCapabilitiesReference,"desiredCapabilities");
			// caps and logPrefs are instance fields; setUp is an instance method, so it can assign
			// them.
			mainClass.field(JMod.NONE,desiredCapabilitiesReference,"caps");
			mainClass.field(JMod.NONE,loggingPrefReference,"logPrefs");
			
		}else if(testExecutionEngine.equals("SEETEST")){
			// Fields used only by "SEETEST": the client that setUp creates, plus the device id and
			// model that the accessors expose.
			mainClass.field(JMod.PUBLIC,seeTestClientReference,"seeTestClient");
			mainClass.field(JMod.PUBLIC,codeModel.ref(Integer.class),"seeTestPort");
			mainClass.field(JMod.PUBLIC,codeModel.ref(String.class),"deviceId");
			mainClass.field(JMod.PUBLIC,codeModel.ref(String.class),"deviceModel");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"devicePlatform");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"scriptName");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"devicePort");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"evidencePath");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"runListId");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"hostId");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"projectPath");
			mainClass.field(JMod.PRIVATE | JMod.STATIC,codeModel.ref(String.class),"webURL");
			// A driver field is declared for "SEETEST" too, because the accessors emit getDriver
			// and setDriver for it.
			mainClass.field(JMod.STATIC,codeModel.ref("org.openqa.selenium.WebDriver"),"driver");
		}
		return mainClass;
	}
	
	/**
	 * Adds getters and setters to the generated Main as raw statements. The driver and
	 * devicePlatform pair is emitted for both known engines, the device id, client and model pairs
	 * only for "SEETEST", and projectPath and runListId for every engine value. Returns the same
	 * class it received.
	 */
	private static JDefinedClass constructAccessorMethodsForATSG_Main(
			JCodeModel codeModel, JDefinedClass mainClass,
			String testExecutionEngine) {

		if (testExecutionEngine.equals("SELENIUM")) {
			//Generate the accessor methods for WebURL
			JMethod getWebURLMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getWebURL");
			getWebURLMethod.body().directStatement("\treturn webURL; ");
			
			//Generate the accessor methods for driver 
			JMethod getDriverMethod = mainClass.method(JMod.PUBLIC,codeModel.ref("org.openqa.selenium.WebDriver"),"getDriver");
			getDriverMethod.body().directStatement("\treturn driver; ");
			
			JMethod setDriverMethod = mainClass.method(JMod.PUBLIC,void.class,"setDriver");
			// Static fields are set through "Main." because the parameter of the same name shadows
			// them; this relies on the generated class being named Main.
			setDriverMethod.body().directStatement("\tMain.driver = driver;");
			
			//Generate the accessor methods for devicePlatform 
			JMethod getDevicePlatformMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getDevicePlatform");
			getDevicePlatformMethod.body().directStatement("\treturn devicePlatform; ");
			
			JMethod setDevicePlatformMethod = mainClass.method(JMod.PUBLIC,void.class,"setDevicePlatform");
			setDevicePlatformMethod.body().directStatement("\tMain.devicePlatform = devicePlatform;");
			
			
			// Parameters can be added after the body because CodeModel writes the signature only
			// when the model is built.
			setDriverMethod.param(codeModel.ref("org.openqa.selenium.WebDriver"),"driver");
			setDevicePlatformMethod.param(codeModel.ref(String.class),"devicePlatform");
		}
		if (testExecutionEngine.equals("SEETEST")) {
			//Generate the accessor methods for deviceId 
			JMethod getDeviceIdMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getDeviceId");
			getDeviceIdMethod.body().directStatement("\treturn deviceId; ");
			
			JMethod setDeviceIdlMethod = mainClass.method(JMod.PUBLIC,void.class,"setDeviceId");
			// deviceId, seeTestClient and deviceModel are instance fields, so these setters use
			// "this." instead of the class name.
			setDeviceIdlMethod.body().directStatement("\tthis.deviceId = deviceId;");
			setDeviceIdlMethod.param(codeModel.ref(String.class),"deviceId");
			
			//Generate the accessor methods for seeTestClient
			JMethod getSeetestClientMethod = mainClass.method(JMod.PUBLIC,codeModel.ref("com.experitest.client.Client"),"getSeetestClient");
			getSeetestClientMethod.body().directStatement("return seeTestClient;");
			
			JMethod setSeeTestClientMethod = mainClass.method(JMod.PUBLIC,void.class,"setSeeTestClient");
			setSeeTestClientMethod.param(codeModel.ref("com.experitest.client.Client"),"seeTestClient");
			setSeeTestClientMethod.body().directStatement(" this.seeTestClient = seeTestClient;");
			
			
			//Generate the accessor methods for devicePlatform			
			
			JMethod getDevicePlatformMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getDevicePlatform");
			getDevicePlatformMethod.body().directStatement("\treturn devicePlatform; ");
			
			JMethod setDevicePlatformMethod = mainClass.method(JMod.PUBLIC,void.class,"setDevicePlatform");
			setDevicePlatformMethod.body().directStatement("\tMain.devicePlatform = devicePlatform;");
			
			
			//Generate the accessor methods for  deviceModel		
			JMethod getDeviceModelMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getDeviceModel");
			getDeviceModelMethod.body().directStatement("\treturn deviceModel; ");
			
			JMethod setDeviceModelMethod = mainClass.method(JMod.PUBLIC,void.class,"setDeviceModel");
			setDeviceModelMethod.body().directStatement("\tthis.deviceModel = deviceModel;");
			setDeviceModelMethod.param(codeModel.ref(String.class),"deviceModel");
			setDevicePlatformMethod.param(codeModel.ref(String.class),"devicePlatform");
			
			
			//Generate the accessor methods for driver 
			JMethod getDriverMethod = mainClass.method(JMod.PUBLIC,codeModel.ref("org.openqa.selenium.WebDriver"),"getDriver");
			getDriverMethod.body().directStatement("\treturn driver; ");
			
			JMethod setDriverMethod = mainClass.method(JMod.PUBLIC,void.class,"setDriver");
			setDriverMethod.body().directStatement("\tMain.driver = driver;");
			setDriverMethod.param(codeModel.ref("org.openqa.selenium.WebDriver"),"driver");
			
		}
		
		//Generate the accessor methods for      projectPath
			JMethod getProjectPathMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getProjectPath");
			getProjectPathMethod.body().directStatement("\treturn projectPath; ");
			
			JMethod setProjectPathMethod = mainClass.method(JMod.PUBLIC,void.class,"setProjectPath");
			setProjectPathMethod.body().directStatement("\tMain.projectPath = projectPath;");
			setProjectPathMethod.param(codeModel.ref(String.class),"projectPath");
		
							
		//Generate the accessor methods for   runlistId      
			
			JMethod getRunlistIdMethod = mainClass.method(JMod.PUBLIC,codeModel.ref(String.class),"getRunlistId");
			getRunlistIdMethod.body().directStatement("\treturn runListId; ");
					
			JMethod setrunListIdMethod = mainClass.method(JMod.PUBLIC,void.class,"setrunListId");
			setrunListIdMethod.body().directStatement("\tMain.runListId = runListId;");
			setrunListIdMethod.param(codeModel.ref(String.class),"runListId");
					
		
		return mainClass;
	}
	
	/**
	 * Writes the body of Main.setUp as raw text inside one try block. It reads the run settings
	 * from system properties and finds the directory of the running class or jar. It then starts a
	 * browser driver for "SELENIUM" or a device client for "SEETEST". The generated catch prints
	 * any failure, so setUp itself returns normally.
	 */
	private static JMethod constructSetUpMethodForATSG_Main(
			JMethod setUpMethod, String testExecutionEngine) {
		
		setUpMethod.body().directStatement("                          ");
		setUpMethod.body().directStatement("try {");
		// Property names are case-sensitive: devicePlatform, scriptName, devicePort and hostId are
		// mixed case, while EVIDENCE_PATH and TESTRUNLIST_ID are upper case, and webURL comes from
		// webAppURL.
		setUpMethod.body().directStatement("\tdevicePlatform = System.getProperty(\"devicePlatform\");");
		setUpMethod.body().directStatement("\tscriptName = System.getProperty(\"scriptName\");");
		setUpMethod.body().directStatement("\tdevicePort = System.getProperty(\"devicePort\");");
		setUpMethod.body().directStatement("\tevidencePath="+"System.getProperty(\"EVIDENCE_PATH\");");
		setUpMethod.body().directStatement("\trunListId="+"System.getProperty(\"TESTRUNLIST_ID\");");
		setUpMethod.body().directStatement("\thostId="+"System.getProperty(\"hostId\");");
		setUpMethod.body().directStatement("\twebURL="+"System.getProperty(\"webAppURL\");");
		
		// Worked example: a code source path "/C:/w/app.jar" loses the slash before its drive
		// letter to give "C:/w/app.jar" ("/w/app.jar" keeps it). Its slashes then become
		// File.separator, and the jar check below trims it to the containing directory "C:\w\" on
		// Windows.
		setUpMethod.body().directStatement("\tprojectPath="+"Main.class.getProtectionDomain().getCodeSource().getLocation().getPath().replaceFirst(\"^/([A-Za-z]:)\", \"$1\").replace(\"/\", File.separator);");
		setUpMethod.body().directStatement("\tif(projectPath.endsWith(\".jar\"))projectPath=projectPath.substring(0,projectPath.lastIndexOf(File.separator)+1);");
		setUpMethod.body().directStatement("\t//work around for local execution");
		// When the location gives no usable path, the current working directory is used instead.
		setUpMethod.body().directStatement("\tif(projectPath==null || projectPath.endsWith(\"null\")) projectPath=new File(\".\").getAbsolutePath();");

		if (testExecutionEngine.equals("SELENIUM")) {
			// devicePlatform is split on "-" and its second part chooses the browser, e.g.
			// "WINDOWS-CHROME" gives "CHROME" and a ChromeDriver; a value without "-" throws
			// inside the generated try and is printed.
			setUpMethod.body().directStatement("\tString platform[]=devicePlatform.split(\"-\");");
			setUpMethod.body().directStatement("\tswitch(platform[1])");
			setUpMethod.body().directStatement("\t\t{");
			// Each branch enables browser logging at Level.ALL through the capabilities before
			// creating its driver; Level and TimeUnit resolve through the imports from the fields
			// added in createTestScript_MainJavaFile.
			setUpMethod.body().directStatement("\t\tcase \"FIREFOX\":");
			setUpMethod.body().directStatement("\t\t\tcaps = DesiredCapabilities.firefox();");
			setUpMethod.body().directStatement("\t\t\tlogPrefs = new LoggingPreferences();");
		    setUpMethod.body().directStatement("\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
		    setUpMethod.body().directStatement("\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
			setUpMethod.body().directStatement("\t\t\tdriver=new FirefoxDriver(caps);");
			setUpMethod.body().directStatement("\t\t\tbreak;");
			setUpMethod.body().directStatement("\t\tcase \"IE\":");
			setUpMethod.body().directStatement("\t\t\tcaps = DesiredCapabilities.internetExplorer();");
			setUpMethod.body().directStatement("\t\t\tlogPrefs = new LoggingPreferences();");
		    setUpMethod.body().directStatement("\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
		    setUpMethod.body().directStatement("\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
			setUpMethod.body().directStatement("\t\t\tdriver=new InternetExplorerDriver(caps);");
			setUpMethod.body().directStatement("\t\t\tbreak;");
			setUpMethod.body().directStatement("\t\tcase \"CHROME\":");
			setUpMethod.body().directStatement("\t\t\tcaps = DesiredCapabilities.chrome();");
			setUpMethod.body().directStatement("\t\t\tlogPrefs = new LoggingPreferences();");
		    setUpMethod.body().directStatement("\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
		    setUpMethod.body().directStatement("\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
			setUpMethod.body().directStatement("\t\t\tdriver=new ChromeDriver(caps);");
			setUpMethod.body().directStatement("\t\t\tbreak;");
			setUpMethod.body().directStatement("\t\tcase \"SAFARI\":");
			setUpMethod.body().directStatement("\t\t\tcaps = DesiredCapabilities.safari();");
			setUpMethod.body().directStatement("\t\t\tlogPrefs = new LoggingPreferences();");
		    setUpMethod.body().directStatement("\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
		    setUpMethod.body().directStatement("\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
			setUpMethod.body().directStatement("\t\t\tdriver=new SafariDriver(caps);");
			setUpMethod.body().directStatement("\t\t\tbreak;\t");
			// A platform value that matches no case creates no driver, so the calls below throw on
			// the unset driver and the catch prints it.
			setUpMethod.body().directStatement("\t}");

			// Every driver that is created is maximised and given a 30-second implicit wait before
			// any story runs.
			setUpMethod.body().directStatement("\t\tdriver.manage().window().maximize();");
			setUpMethod.body().directStatement("\t\tdriver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);");
			
		}else if (testExecutionEngine.equals("SEETEST")) {
			setUpMethod.body().directStatement("//Please change the port no according to your configuration");
			// Connects to a client on localhost using devicePort; a missing or non-numeric port
			// makes parseInt throw inside the generated try.
			setUpMethod.body().directStatement("seeTestClient = new com.experitest.client.Client(\"localhost\", Integer.parseInt(devicePort), false);");
		}
		// Closes the try that opened the body; everything from the property reads on is covered by
		// the printing catch.
		setUpMethod.body().directStatement("}  catch (Exception e) {");
		setUpMethod.body().directStatement("\te.printStackTrace();");
		setUpMethod.body().directStatement("}");

	

		return setUpMethod;
	}
	
/**
 * Writes the body of Main.tearDown: an empty try block, then for "SELENIUM" a driver.quit() placed
 * after the try, and finally a print of "teardown". Because quit sits outside the try, an
 * exception it throws leaves the generated method, and the final print does not run.
 */
private static JMethod constructTearDownMethodForATSG_Main(
			JMethod tearDownMethod, String testExecutionEngine) {
	
	tearDownMethod.body().directStatement("                          ");
	tearDownMethod.body().directStatement("try {");
	if (testExecutionEngine.equals("SELENIUM")) {
	}
	tearDownMethod.body().directStatement("}  catch (Exception e) {");
	tearDownMethod.body().directStatement("\t\te.printStackTrace();");
	tearDownMethod.body().directStatement("}");
	if (testExecutionEngine.equals("SELENIUM")) {
			// driver.quit() comes after the catch, so it runs whenever tearDown is reached and
			// ends the browser session that setUp started.
			tearDownMethod.body().directStatement("driver.quit();");
	}
		tearDownMethod.body().directStatement("System.out.println(\"teardown\");");

			return tearDownMethod;
		}

/**
 * Method stub implementation 
 */
@Override
public void readAllBDDStories(String storyPath, int testCaseId,
		String downloadZipPath, String language, String testEngine) {
	
}
}
