/*
 * Generates one JBehave test class for each BDD .story file, plus an ATSG_Main JUnit suite class
 * that runs them between SetUp and TearDown. Each class is written as Java source under the src
 * folder beside the classpath root and then compiled. readAllBDDStories drives the run: it takes
 * the stories from the zip named by the STORY_PATH system property, or else from the stories
 * folder under src. It calls createBDDStoryJavaFile once per story, collects the suite class list
 * in the shared suiteClassesSB, and passes that list to createATSG_MainJavaFile last. Both
 * generators read the LANGUAGE and TESTENGINE system properties into static fields, and each
 * method prints the exceptions it catches, so one failed story class does not end the loop.
 */
package com.hcl.ers.atsg;

import com.hcl.ers.atsg.common.util.Constants;
import com.hcl.ers.atsg.common.util.FileCompiler;
import com.hcl.ers.atsg.common.util.ReplaceFileContents;
import com.hcl.ers.atsg.common.util.ZipUtils;
import com.hcl.ers.atsg.impl.TestStoryMappingFileImpl;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;
import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class will create test story mapping java files based on number of story files available in work space. 
 * Java script is generated from story files and stored in java file.
 *
 */
public class TMFileGenerator implements TestStoryMappingFileImpl {
	/**
	 * Overwritten from the LANGUAGE system property by each generator method; JAVA_JUNIT and
	 * JAVA_TESTNG choose the step-functions class.
	 */
	public static String language = null;
	/**
	 * Overwritten from the TESTENGINE system property by each generator method; SELENIUM and
	 * SEETEST choose the step-functions class and the ATSG_Main fields.
	 */
	public static String testEngine = null;
	/**
	 * Set from STORY_PATH by readAllBDDStories; a non-empty value selects the zip branch.
	 */
	public static String storyPath = null;
	/**
	 * Shared by all instances; readAllBDDStories clears it at the start of each run.
	 */
	public static StringBuilder suiteClassesSB = new StringBuilder();

	/**
	 * Main method
	 */
	public static void main(String[] args) {
		try {
			// Runs one full generation, reading its settings from -D system properties.
			new TMFileGenerator().readAllBDDStories();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method will read all story files from story path and get story name without extension and create java files.
	 */
	@Override
	public void readAllBDDStories() {
		try {
			List<String> storiesList = new ArrayList<String>();
			int count = 1;
			// Counts the accepted story files; it is printed as both totals at the end.
			int i = 0;
			// These strings open and close the suite list, so stories Login and Cart give
			// "{SetUp.class,Login.class, Cart.class, TearDown.class}", and no stories give
			// "{SetUp.class,TearDown.class}".
			String setupCls = "{SetUp.class,";
			String tearDownCls = "TearDown.class}";
			ClassLoader classLoader = TMFileGenerator.class.getClassLoader();
			// getResource("") gives the classpath root folder, e.g. /proj/bin, and generated
			// sources go to its sibling src.
			File classpathRoot = new File(classLoader.getResource("").toURI());
			String path = classpathRoot.getPath();
			// Only a trailing bin folder is replaced, so "/cabin/proj/bin" becomes "/cabin/proj/src".
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			// CodeModel writes only into a folder that exists.
			new File(path).mkdirs();
			storyPath = System.getProperty("STORY_PATH");
			System.out.println("storyPath>>>>>>>>>>" + storyPath);
			// Cleared so that a second run in the same JVM does not append to the previous suite
			// list.
			suiteClassesSB.setLength(0);

			// A non-empty STORY_PATH is handled as a zip archive. Otherwise the stories are listed
			// from <src>/com/hcl/ers/atsg/stories/, where the story classes load them from.
			if (storyPath != null && !storyPath.equals("")) {
				System.out.println("Inside if....");
				// The returned entry names are used directly as file paths when the stories are
				// copied below.
				storiesList = ZipUtils.extractZipFile(storyPath);
				suiteClassesSB.append(setupCls);
				for (String storyName : storiesList) {
					// Only entries that end in ".story" and contain a separator are used. Other
					// entries are neither generated nor counted.
					if ((storyName.endsWith(".story")) && (storyName.lastIndexOf(File.separator) != -1) && (storyName.lastIndexOf(".") != -1)) {
						// The story goes where the generated class loads it from.
						FileUtils.copyFileToDirectory(new File(storyName), new File(path + Constants.TC_STORY_FILE_PATH));
						int ind = storyName.lastIndexOf(".");
						int slashInd = storyName.lastIndexOf(File.separator);
						// Keeps the text between the last separator and the last dot, e.g.
						// "stories/Login.story" becomes "Login". That name becomes the generated
						// class name.
						storyName = storyName.substring(slashInd + 1, ind);
						System.out.println("storyName>>>>" + storyName);
						suiteClassesSB.append(storyName.concat(".class"));
						suiteClassesSB.append(", ");
						// The story name becomes the class name, so it has to be a legal Java
						// identifier. Each class is generated and compiled before the next story
						// is read.
						createBDDStoryJavaFile(storyName);
						i++;
					}
				}
				suiteClassesSB.append(tearDownCls);
			} else {
				System.out.println("Inside else....");
				File folder = new File(path + Constants.TC_STORY_FILE_PATH);
				// Lists the stories folder under the src path; only plain files ending in .story
				// are used.
				File[] listOfFiles = folder.listFiles();
				suiteClassesSB.append(setupCls);
				for (File file : listOfFiles) {
					if (file.isFile()) {
						String storyName = file.getName();
						if (storyName.endsWith(".story")) {
							// This is always true after the endsWith check; the extension is cut
							// off, so Login.story becomes Login.
							if (storyName.lastIndexOf(".") != -1) {
								int ind = storyName.lastIndexOf(".");
								storyName = storyName.substring(0, ind);
								suiteClassesSB.append(storyName.concat(".class"));
								suiteClassesSB.append(", ");
								createBDDStoryJavaFile(storyName);
							}
							i++;
						}
					}
				}

				suiteClassesSB.append(tearDownCls);
			}
			// Called only after every story class exists, because the suite list must be complete.
			createATSG_MainJavaFile(suiteClassesSB);
			// Both totals print the same counter.
			System.out.println("Total No of Stories:" + i);
			System.out.println("Total No of Generated Mapping Files:" + i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * TestStoryMappingFileImpl.createBDDStoryJavaFile is implemented in this
	 * class.
	 */
	@Override
	public void createBDDStoryJavaFile(String testCaseName) {
		try {
			// Read again on every call. Both must be set, because a null fails at the first equals
			// below, and the catch then skips this story.
			language = System.getProperty("LANGUAGE");
			testEngine = System.getProperty("TESTENGINE");
			// Code model for the generated class
			JCodeModel codeModel = new JCodeModel();
			// Instance of package for storing java file
			JPackage cl = codeModel.rootPackage();
			// Every story class and ATSG_Main share this package, so the suite's bare class names
			// resolve without imports.
			cl = cl.subPackage("com.hcl.ers.atsg.stories.mapping");
			// Referenced classes
			JClass jBehRef = codeModel.ref("org.jbehave.core.junit.JUnitStories");
			JClass runWith = codeModel.ref("org.junit.runner.RunWith");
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
			JClass jFunctions_JUnit_Selenium = null;
			JClass jFunctions_TestNG_Selenium = null;
			JClass jFunctions_JUnit_SeeTest = null;
			// Class definition
			JDefinedClass jClass = cl._class("" + testCaseName + "");
			// Extending JUnitStories
			jClass._extends(jBehRef);
			// Emits @RunWith(JUnitReportingRunner.class), which also brings in the import that the
			// constructor text needs.
			jClass.annotate(runWith).param("value", jJunitReportRunner);
			// Default constructor
			jClass.constructor(JMod.PUBLIC).body().directStatement("super();" + "JUnitReportingRunner.recommandedControls(configuredEmbedder());");
			// Class variable declaration
			JFieldVar jFunctions_JUnit_SeleniumFlds = null;
			JFieldVar jFunctions_TestNG_SeleniumFlds = null;
			JFieldVar jFunctions_JUnit_SeeTestFlds = null;
			// Any combination other than the first three, JAVA_TESTNG with SEETEST among them,
			// falls back to JUnit Selenium. The field exists so that the import for the class
			// named in stepsFactory gets written.
			if (language.equals("JAVA_JUNIT") && testEngine.equals("SELENIUM")) {
				jFunctions_JUnit_Selenium = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_JUnit_Selenium");
				jFunctions_JUnit_SeleniumFlds = jClass.field(JMod.PUBLIC, jFunctions_JUnit_Selenium, "jFunctions_JUnit_Selenium");
			} else if (language.equals("JAVA_TESTNG") && testEngine.equals("SELENIUM")) {
				jFunctions_TestNG_Selenium = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_TestNG_Selenium");
				jFunctions_TestNG_SeleniumFlds = jClass.field(JMod.PUBLIC, jFunctions_TestNG_Selenium, "jFunctions_TestNG_Selenium");
			} else if (language.equals("JAVA_JUNIT") && testEngine.equals("SEETEST")) {
				jFunctions_JUnit_SeeTest = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_JUnit_SeeTest");
				jFunctions_JUnit_SeeTestFlds = jClass.field(JMod.PUBLIC, jFunctions_JUnit_SeeTest, "jFunctions_JUnit_SeeTest");
			} else {
				jFunctions_JUnit_Selenium = codeModel.ref("com.hcl.ers.atsg.script.utils.ATSG_Functions_JUnit_Selenium");
				jFunctions_JUnit_SeleniumFlds = jClass.field(JMod.PUBLIC, jFunctions_JUnit_Selenium, "jFunctions_JUnit_Selenium");
			}
			// These public fields make CodeModel import Arrays, MostUsefulConfiguration,
			// LoadFromClasspath, Format, StoryReporterBuilder, InstanceStepsFactory and
			// ParameterControls, which the method bodies below name only as text.
			jClass.field(JMod.PUBLIC, jArrays, "arrys");
			jClass.field(JMod.PUBLIC, jMostConfig, "jMostConfigFlds");
			jClass.field(JMod.PUBLIC, jLoadFromClsPath, "jLoadFromClsPath");
			jClass.field(JMod.PUBLIC, jFormat, "jFormat");
			jClass.field(JMod.PUBLIC, jStoryReportBlder, "jStoryReportBlder");
			jClass.field(JMod.PUBLIC, jInstStepsFactory, "jInstStepsFactory");
			jClass.field(JMod.PUBLIC, jParameterControls, "jParameterControls");

			// Story Factory implementation
			JMethod stepsFactoryMethod = jClass.method(JMod.PUBLIC, jInjectStepsFactory, "stepsFactory");
			// Comment in method
			JDocComment methodComment1 = stepsFactoryMethod.javadoc();
			String commentString = new String("Story Factory");
			methodComment1.append(commentString);
			// The blank raw statements only pad the body in the written source.
			stepsFactoryMethod.body().directStatement("      ");
			// These branches use the same conditions, in the same order, as the field choice
			// above, so the class constructed here always matches the one imported.
			if (language.equals("JAVA_JUNIT") && testEngine.equals("SELENIUM")) {
				stepsFactoryMethod.body().directStatement("\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_Selenium());");
			} else if (language.equals("JAVA_TESTNG") && testEngine.equals("SELENIUM")) {
				stepsFactoryMethod.body().directStatement("\t\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_TestNG_Selenium());");
			} else if (language.equals("JAVA_JUNIT") && testEngine.equals("SEETEST")) {
				stepsFactoryMethod.body().directStatement("\t\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_SeeTest());");
			} else {
				stepsFactoryMethod.body().directStatement("\t\treturn new InstanceStepsFactory(configuration(), new ATSG_Functions_JUnit_Selenium());");

			}
			stepsFactoryMethod.body().directStatement("      ");
			stepsFactoryMethod.annotate(jOverride);

			// Configuration method
			JMethod configMethod = jClass.method(JMod.PUBLIC, jConfig, "configuration");
			JDocComment methodComment2 = configMethod.javadoc();
			String configMethodString = new String("Configuration");
			methodComment2.append(configMethodString);
			configMethod.body().directStatement("      ");
			// The generated configuration uses <name> delimiters for named parameters, loads
			// stories from the classpath relative to the generated class, and reports in the
			// default formats plus the HTML template.
			configMethod.body().directStatement(
					"\t\treturn new MostUsefulConfiguration()" + ".useParameterControls(new ParameterControls()"
							+ ".useNameDelimiterLeft(\"<\").useNameDelimiterRight(\">\").useDelimiterNamedParameters(true))" + ".useStoryLoader(" + "\tnew LoadFromClasspath(this.getClass()))"
							+ ".useStoryReporterBuilder(new StoryReporterBuilder()" + ".withDefaultFormats()" + ".withFormats(Format.HTML_TEMPLATE));");
			configMethod.body().directStatement("      ");
			configMethod.annotate(jOverride);

			// Path Configuration method
			JMethod storyMethod = jClass.method(JMod.PUBLIC, jList, "storyPaths");
			JDocComment methodComment3 = storyMethod.javadoc();
			String storyMethodString = new String("Story paths");
			methodComment3.append(storyMethodString);
			storyMethod.body().directStatement("      ");
			// The story path is relative to the classpath, e.g. Login gives
			// "com/hcl/ers/atsg/stories/Login.story".
			storyMethod.body().directStatement("\treturn Arrays.asList(\"com/hcl/ers/atsg/stories/" + testCaseName + ".story\");");
			storyMethod.body().directStatement("      ");
			storyMethod.annotate(jOverride);

			// Build
			ClassLoader classLoader = TMFileGenerator.class.getClassLoader();
			File classpathRoot = new File(classLoader.getResource("").toURI());
			String outputPath = classpathRoot.getPath();
			// Drops the last four characters, the separator and bin, so /proj/bin becomes /proj,
			// which is passed to the compiler.
			outputPath = outputPath.substring(0, outputPath.length() - 4);
			String path = classpathRoot.getPath();
			// The same bin-to-src mapping as in readAllBDDStories, so the source lands under the
			// src folder created there.
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			// Writes src/com/hcl/ers/atsg/stories/mapping/<name>.java.
			codeModel.build(new File(path));
			// The source path is given without the .java extension.
			File srcFile = new File(path + File.separator + "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "stories" + File.separator + "mapping"
					+ File.separator + testCaseName);

			// Gets the extensionless source path, the project root from above and the stories
			// package folder.
			FileCompiler.compile(srcFile, outputPath, File.separator + "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "stories" + File.separator);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * TestStoryMappingFileImpl.createATSG_MainJavaFile method is implemented in
	 * this class.
	 */
	@Override
	public void createATSG_MainJavaFile(StringBuilder sb) {
		try {

			// Read again here, because the javadoc and the field choice below depend on them.
			language = System.getProperty("LANGUAGE");
			testEngine = System.getProperty("TESTENGINE");
			JCodeModel codeModel = new JCodeModel();
			JPackage cl = codeModel.rootPackage();
			cl = cl.subPackage("com.hcl.ers.atsg.stories.mapping");
			JClass runWithReference = null;
			JClass suiteReference = null;
			JClass suiteClassesReference = null;
			JClass setUpClsRef = null;
			JClass tearDownClsRef = null;

			runWithReference = codeModel.ref("org.junit.runner.RunWith");
			suiteReference = codeModel.ref("org.junit.runners.Suite");
			suiteClassesReference = codeModel.ref("org.junit.runners.Suite.SuiteClasses");
			setUpClsRef = codeModel.ref("com.hcl.ers.atsg.script.utils.SetUp");
			tearDownClsRef = codeModel.ref("com.hcl.ers.atsg.script.utils.TearDown");
			JDefinedClass mainClass = cl._class("ATSG_Main");
			// Adding class field
			mainClass.field(JMod.PUBLIC, setUpClsRef, "setUpRef");
			mainClass.field(JMod.PUBLIC, tearDownClsRef, "tearDownRef");
			JDocComment classComment = mainClass.javadoc();
			// The javadoc records the script type, engine and generation time; a property that is
			// not set prints as null.
			String javadocCommentClass = new String("ATSG_Main driver class for integration of scripts\n" + "Script Type \t\t: " + language + "\n" + "Test Execution Engine \t: " + testEngine + "\n"
					+ "Code generated by TAF on \t: " + new Date(System.currentTimeMillis()));
			classComment.append(javadocCommentClass);
			// Returns the same class object with the engine-specific fields added.
			mainClass = addClassVariablesForATSG_MainClass(codeModel, mainClass, testEngine);

			mainClass.annotate(runWithReference).param("value", suiteReference);
			// A String param is emitted as a quoted literal, e.g.
			// @SuiteClasses("{SetUp.class,Login.class, TearDown.class}").
			mainClass.annotate(suiteClassesReference).param("value", sb.toString());
			ClassLoader classLoader = TMFileGenerator.class.getClassLoader();
			File classpathRoot = new File(classLoader.getResource("").toURI());
			String outputPath = classpathRoot.getPath();
			// Same trimming as in createBDDStoryJavaFile: /proj/bin becomes /proj.
			outputPath = outputPath.substring(0, outputPath.length() - 4);
			String path = classpathRoot.getPath();
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			codeModel.build(new File(path));
			// Pauses one second after the build, and again after the rewrite, before compiling.
			Thread.sleep(1000);
			// simpleReplace is given the number 24, the path of the written ATSG_Main.java and the
			// raw suite list text.
			ReplaceFileContents.simpleReplace(24,
					path + File.separator + "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "stories" + File.separator + "mapping" + File.separator
							+ "ATSG_Main.java", sb.toString());
			Thread.sleep(1000);
			// ATSG_Main is compiled last, after the story classes it lists were compiled one by
			// one.
			FileCompiler.compile(new File(path + File.separator + "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "stories" + File.separator
					+ "mapping" + File.separator + "ATSG_Main"), outputPath, File.separator + "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "stories"
					+ File.separator);
			System.out.println("Ends....");

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Adds the test engine specific class variables to the ATSG_Main class.
	 * 
	 * @param codeModel code model of the generated class
	 * @param mainClass the ATSG_Main class definition
	 * @param testExecutionEngine SELENIUM or SEETEST
	 * @return the ATSG_Main class definition
	 */
	private static JDefinedClass addClassVariablesForATSG_MainClass(JCodeModel codeModel, JDefinedClass mainClass, String testExecutionEngine) {
		// Variables related to JUnit
		JClass runWithReference = null;
		JClass suiteReference = null;
		JClass suiteClassesReference = null;
		// Variables related to Selenium
		JClass webDriverReference = null;
		// directClass names a type without loading it, so the driver, logging and capability types
		// below need not be on this generator's classpath.
		JClass InternetExplorerDriverReference = null;
		JClass FirefoxDriverReference = null;
		JClass ChromeDriverReference = null;
		JClass safariDriverReference = null;
		// Variables related to SeeTest
		JClass seeTestClientReference = null;
		JClass evidenceCreationReference = null;

		JClass logTypeReference = null;
		JClass loggingPrefReference = null;
		JClass capabilityTypeReference = null;
		JClass desiredCapabilitiesReference = null;

		// Common references
		runWithReference = codeModel.ref("org.junit.runner.RunWith");
		suiteReference = codeModel.ref("org.junit.runners.Suite");
		suiteClassesReference = codeModel.ref("org.junit.runners.Suite.SuiteClasses");

		// Only SELENIUM and SEETEST add anything; any other engine value, such as a JUnit-only
		// run, leaves ATSG_Main with just its two reference fields.
		if (testExecutionEngine.equals("SELENIUM")) {
			// Selenium specific references
			webDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
			InternetExplorerDriverReference = codeModel.directClass("org.openqa.selenium.ie.InternetExplorerDriver");
			FirefoxDriverReference = codeModel.directClass("org.openqa.selenium.firefox.FirefoxDriver");
			ChromeDriverReference = codeModel.directClass("org.openqa.selenium.chrome.ChromeDriver");
			safariDriverReference = codeModel.directClass("org.openqa.selenium.safari.SafariDriver");
			logTypeReference = codeModel.directClass("org.openqa.selenium.logging.LogType");
			loggingPrefReference = codeModel.directClass("org.openqa.selenium.logging.LoggingPreferences");
			capabilityTypeReference = codeModel.directClass("org.openqa.selenium.remote.CapabilityType");
			desiredCapabilitiesReference = codeModel.directClass("org.openqa.selenium.remote.DesiredCapabilities");

		} else if (testExecutionEngine.equals("SEETEST")) {
			// SeeTest specific references
			seeTestClientReference = codeModel.ref("com.experitest.client.Client");
		}
		if (testExecutionEngine.equals("SELENIUM")) {
			// The Selenium settings are static and private, while driver has package access and
			// caps and logPrefs have no modifiers.
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "devicePlatform");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "scriptName");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "devicePort");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "evidencePath");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "runListId");

			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "hostId");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "projectPath");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "webURL");

			// driver
			mainClass.field(JMod.STATIC, webDriverReference, "driver");

			// webDriver
			mainClass.field(JMod.STATIC | JMod.PRIVATE, webDriverReference, "webDriver");

			// InternetExplorerDriver
			mainClass.field(JMod.STATIC | JMod.PRIVATE, InternetExplorerDriverReference, "InternetExplorerDriver");

			// FirefoxDriver
			mainClass.field(JMod.STATIC | JMod.PRIVATE, FirefoxDriverReference, "FirefoxDriver");

			//ChromeDriver
			mainClass.field(JMod.STATIC | JMod.PRIVATE, ChromeDriverReference, "ChromeDriver");

			// safariDriver
			mainClass.field(JMod.STATIC | JMod.PRIVATE, safariDriverReference, "safariDriver");

			//  logType
			mainClass.field(JMod.STATIC | JMod.PRIVATE, logTypeReference, "logType");

			//  loggingPref
			mainClass.field(JMod.STATIC | JMod.PRIVATE, loggingPrefReference, "loggingPref");

			//   capabilityType
			mainClass.field(JMod.STATIC | JMod.PRIVATE, capabilityTypeReference, "capabilityType");

			// desiredCapabilities
			mainClass.field(JMod.STATIC | JMod.PRIVATE, desiredCapabilitiesReference, "desiredCapabilities");

			//Strings declaration
			mainClass.field(0, codeModel.ref(String.class), "caps");
			mainClass.field(0, codeModel.ref(String.class), "logPrefs");

		} else if (testExecutionEngine.equals("SEETEST")) {
			// seeTestClient
			mainClass.field(JMod.PUBLIC, seeTestClientReference, "seeTestClient");

			// seeTestPort
			mainClass.field(JMod.PUBLIC, codeModel.ref(Integer.class), "seeTestPort");
			// The SeeTest client, port and device fields are public instance fields, while the
			// three settings shared with Selenium stay static and private.
			mainClass.field(JMod.PUBLIC, codeModel.ref(String.class), "deviceId");
			mainClass.field(JMod.PUBLIC, codeModel.ref(String.class), "deviceModel");

			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "devicePlatform");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "scriptName");
			mainClass.field(JMod.STATIC | JMod.PRIVATE, codeModel.ref(String.class), "devicePort");
		}

		// Returns the object it was given, which the caller then annotates and builds.
		return mainClass;
	}
}
