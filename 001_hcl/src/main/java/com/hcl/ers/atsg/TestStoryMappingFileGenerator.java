/*
 * Generates and compiles JUnit/JBehave test sources from a zip of story files, then builds a jar.
 * readAllBDDStories extracts the zip and clears the output folders. It copies each story into the
 * stories folder and calls createBDDStoryJavaFile to emit and compile one JUnitStories subclass
 * per story, while collecting a suite list and import lines in two shared static StringBuilders.
 * It then writes the run list id into createjar.properties and calls
 * createTestScript_MainJavaFile. That call emits a Main suite class whose fields, accessors, setUp
 * and tearDown depend on the engine, inserts the suite text, compiles it and runs an Ant target.
 */
package com.hcl.ers.atsg;

import com.hcl.ers.atsg.common.util.CodeCompiler;
import com.hcl.ers.atsg.common.util.JarExecutor;
import com.hcl.ers.atsg.common.util.ReplaceFileContents;
import com.hcl.ers.atsg.common.util.ZipUtils;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openqa.selenium.WebDriver;

/**
 * Driver class for creating the mapping files corresponding to the JBehave
 * stories extracted from a zip file, along with the Main suite class.
 */
public class TestStoryMappingFileGenerator {
    public static Log log = LogFactory.getLog(TestStoryMappingFileGenerator.class);
    public static String language = null;
    /**
     * Shared by both generation steps: createBDDStoryJavaFile stores the engine as given, and
     * createTestScript_MainJavaFile stores it with APPIUM mapped to SELENIUM. The value read at
     * any point is whatever the latest of those calls set.
     */
    public static String testEngine = null;
    /**
     * readAllBDDStories has a parameter with this same name, so inside that method the name refers
     * to the parameter, not to this field.
     */
    public static String storyPath = null;
    /**
     * Text of the suite class list, built as "{SetUp.class," then "<Story>.class, " per story and
     * "TearDown.class}". It is reset at the start of each readAllBDDStories call.
     */
    public static StringBuilder suiteClassesSB = new StringBuilder();
    /**
     * One "import com.hcl.atf.taf.testcase.<Story>;" line per generated story class, each followed
     * by the platform line separator.
     */
    public static StringBuilder importClassesSB = new StringBuilder();
    /**
     * These folder constants use '/', which Windows takes too.
     */
    public static String mainFileLocPath = "com/hcl/atf/taf";
    /**
     * Slash form of the package that createBDDStoryJavaFile puts each story class in. The compile
     * path for a story class is built from it, so it must stay equal to that package.
     */
    public static String mappingFileLocPath = "com/hcl/atf/taf/testcase";
    /**
     * Dot form of the same package, used to build the import lines added to Main; changing one of
     * these three forms without the others breaks the imports or the compile path.
     */
    public static String mappingFileLocDotPath = "com.hcl.atf.taf.testcase";
    /**
     * The same folder is spelled out as literal text in readAllBDDStories (copy target) and in the
     * generated storyPaths method, so all three must change together.
     */
    public static String storiesFileLocPath = "com/hcl/atf/taf/palm/web/stories";

    /**
     * Generates the runtime's story classes and Main for a zip of stories: arguments are the zip,
     * the test run list id and the engine (SELENIUM, SEETEST or APPIUM).
     */
    public static void main(String[] args) {
        // Expects exactly three arguments in order: zip path, run list id, engine name. Fewer
        // arguments or a non-numeric id throw here, before any try block, so the error is not
        // logged.
        readAllBDDStories(args[0], Integer.parseInt(args[1]), args[2]);
    }

    /**
     * Extracts the stories, creates a mapping class for each story and then
     * creates the Main suite class.
     */
    public static void readAllBDDStories(String storyPath, int testRunListId,
            String testEngineName) {
        // Any exception up to the Main generation call ends the whole run at the catch at the end,
        // which logs only the message, so Main and the jar are not produced.
        try {
            List<String> storiesList = new ArrayList<String>();

            int count = 1;
            int i = 0;
            String storyFullPath = "";

            String storyDestinationPath = "";

            /**
             * For Suite Classes
             */

            String setupCls = "{SetUp.class,";
            String tearDownCls = "TearDown.class}";
            // Both builders are static; replacing them here keeps a second call in the same JVM
            // from appending to the previous run's suite and imports.
            suiteClassesSB = new StringBuilder();
            importClassesSB = new StringBuilder();

            // Fetching current Path
            ClassLoader classLoader = TestStoryMappingFileGenerator.class
                    .getClassLoader();
            // The root comes from the classpath resource "" of this class's loader; toURI turns
            // the URL into a file path, decoding escapes such as %20 for spaces.
            File classpathRoot = new File(classLoader.getResource("").toURI());
            String path = classpathRoot.getPath();
            // Only a trailing bin directory is replaced. For example, "C:\proj\bin" becomes
            // "C:\proj\src".
            path = path.replaceAll("([\\\\/])bin$", "$1src");
            log.info("path>>>>>>>>>>>" + path);

            File storyFilePath = null;
            // With a null or empty story path nothing is extracted and suiteClassesSB stays empty,
            // yet the properties update and Main generation below still run, giving Main an empty
            // suite text.
            if (storyPath != null && !(storyPath.equals(""))) {
                storiesList = ZipUtils.extractZipFile(storyPath);
                // Opens the suite list. With stories Login and Cart it ends up as
                // "{SetUp.class,Login.class, Cart.class, TearDown.class}", so SetUp runs first and
                // TearDown last in the generated suite.
                suiteClassesSB.append(setupCls);
                for (String storyName : storiesList) {
                    storyFullPath = storyName;
                    // Entries with any other extension, for example a text file in the zip,
                    // produce no copy, no class and no suite entry.
                    if (storyName.endsWith(".story")) {
                        // Clean the output folders before the first story
                        if (i == 0) {
                            // i only advances once a story is actually processed at line 141.
                            // Because of that, this cleanup runs again for every ".story" entry
                            // that precedes the first one that contains a path separator.
                            if (new File(path + File.separator + "src").exists()) {
                                // path already ends in src after the rewrite, so this target is a
                                // nested folder: "C:\proj\src" gives "C:\proj\src\src". A failed
                                // delete is logged and the run continues with the old contents.
                                try {
                                    FileUtils.forceDelete(new File(path + File.separator
                                            + "src"));
                                    // Wait a little after deleting the folder
                                    Thread.sleep(2000);

                                } catch (Exception e) {
                                    log.error("Delete folder error...", e);
                                }
                            } else {
                                // Reached only when the nested src folder is absent; after a
                                // successful delete above it is not recreated here, but the mkdirs
                                // for the stories folder below rebuilds it as a parent.
                                new File(path + File.separator + "src").mkdirs();
                            }
                            // The build folder beside src is removed too, and is not recreated by
                            // this method.
                            if (new File(path + File.separator + "build").exists()) {
                                try {
                                    FileUtils.forceDelete(new File(path + File.separator
                                            + "build"));
                                    // Wait a little after deleting the folder
                                    Thread.sleep(2000);
                                } catch (Exception e) {
                                    log.error("Delete folder error...", e);
                                }
                            }
                            // The trailing "/" lets the story file name be appended directly
                            // below; File accepts the mixed separators on Windows.
                            storyDestinationPath = path + File.separator
                                    + "src/com/hcl/atf/taf/palm/web/stories/";
                            // storyFilePath and storyDestinationPath are set only on this first
                            // pass; every later story reuses the destination computed here.
                            storyFilePath = new File(storyDestinationPath);
                            if (storyFilePath.exists()) {
                                try {
                                    FileUtils.forceDelete(new File(storyDestinationPath));
                                } catch (Exception e) {
                                    log.error("Delete folder error...", e);
                                }
                            }
                            // If the delete above failed, the folder still exists and this is
                            // skipped; otherwise mkdirs recreates the stories folder and every
                            // missing parent, including the nested src.
                            if (!storyFilePath.exists()) {
                                storyFilePath.mkdirs();
                            }
                        }

                        // Only entries whose name contains both a path separator (/ or \) and
                        // a dot are turned into a class. The name is cut between the last separator
                        // and the last dot, so "tmp/stories/Login.story" becomes "Login".
                        int slashInd = Math.max(storyName.lastIndexOf("\\"), storyName.lastIndexOf("/"));
                        // An entry with no separator, such as a bare "Login.story", is skipped
                        // without copying, and i stays at 0 so the cleanup block runs again for
                        // the next entry.
                        if (slashInd != -1
                                && storyName.lastIndexOf(".") != -1) {
                            int ind = storyName.lastIndexOf(".");
                            storyName = storyName.substring(slashInd + 1, ind);
                            log.info("storyName>>>>" + storyName);
                            // Copy the story file into the stories folder
                            try {
                                // If the copy fails, the story is skipped: no mapping class is
                                // generated and the story is not listed in the suite.
                                FileUtils.copyFile(new File(storyFullPath), new File(
                                        storyDestinationPath + storyName + ".story"));
                                log.info("Stories Copied successfully....");
                            } catch (IOException e) {
                                log.error("Story copy error...", e);
                                continue;
                            }
                            // Appends "Login.class, " for story Login. A name seen twice is listed
                            // and imported twice, while its copied story and generated class are
                            // simply overwritten.
                            suiteClassesSB.append(storyName.concat(".class"));
                            suiteClassesSB.append(", ");
                            // Produces "import com.hcl.atf.taf.testcase.Login;" so Main can name
                            // the class by its simple name in the suite list.
                            importClassesSB.append("import " + mappingFileLocDotPath
                                    + "." + storyName + ";");
                            importClassesSB.append(System.lineSeparator());

                            // Errors while generating or compiling this story class are caught and
                            // logged inside that method, so the name already appended above stays
                            // in the suite and import text.
                            createBDDStoryJavaFile(storyName, testRunListId,
                                    testEngineName);
                            // Counts stories that reached class generation; only a zero value
                            // triggers the folder cleanup above.
                            i++;
                        }
                    }
                }
                // Closes the list only on the branch that opened it, so an empty story path leaves
                // the builder completely empty.
                suiteClassesSB.append(tearDownCls);
            }

            // Replace testRunListID
            String testRunListIdPropValue = "id=" + testRunListId;
            // For run list id 42 the value passed is "id=42"; the file is read from the rewritten
            // src root, beside the nested src folder.
            ReplaceFileContents.simplePropKeyReplace(0, path + File.separator
                    + "createjar.properties", testRunListIdPropValue);

            Thread.sleep(2000);
            // Called after all story classes are generated, since the suite and import text it
            // inserts into Main name those classes.
            createTestScript_MainJavaFile(suiteClassesSB, importClassesSB,
                    testRunListId, testEngineName);

        } catch (Exception e) {
            // Only the exception message is logged here, without the stack trace.
            log.error("Error" + e.getMessage());
        }
    }

    /*
     * createBDDStoryJavaFile creates java file and invoked compiler.
     */
    public static void createBDDStoryJavaFile(String testCaseName, int testRunListId,
            String testEngineName) {
        // Exceptions are caught per story and logged with the story name, so one failing story
        // does not stop the loop in readAllBDDStories.
        try {
            // A null engine name throws at the first equals check below and ends up in this
            // method's catch.
            testEngine = testEngineName;
            // A fresh code model per call means two stories with the same name do not clash inside
            // JCodeModel; the second build overwrites the first file.
            JCodeModel codeModel = new JCodeModel();
            JClass jBehRef;
            JClass runWith;
            JClass jArrays;
            JClass jOverride;
            JClass jList;
            JClass jConfig;
            JClass jMostConfig;
            JClass jLoadFromClsPath;
            JClass jFormat;
            JClass jStoryReportBlder;
            JClass jInjectStepsFactory;
            JClass jInstStepsFactory;
            JClass jJunitReportRunner;
            JClass jParameterControls;
            // ref only creates a type reference; JCodeModel writes an import for a type only when
            // a generated declaration, annotation or signature uses it.
            jBehRef = codeModel.ref("org.jbehave.core.junit.JUnitStories");
            runWith = codeModel.ref("org.junit.runner.RunWith");
            jArrays = codeModel.ref("java.util.Arrays");
            jOverride = codeModel.ref("java.lang.Override");
            jList = codeModel.ref("java.util.List");
            jConfig = codeModel.ref("org.jbehave.core.configuration.Configuration");
            jMostConfig = codeModel
                    .ref("org.jbehave.core.configuration.MostUsefulConfiguration");
            jLoadFromClsPath = codeModel
                    .ref("org.jbehave.core.io.LoadFromClasspath");
            jFormat = codeModel.ref("org.jbehave.core.reporters.Format");
            jStoryReportBlder = codeModel
                    .ref("org.jbehave.core.reporters.StoryReporterBuilder");
            jInjectStepsFactory = codeModel
                    .ref("org.jbehave.core.steps.InjectableStepsFactory");
            jInstStepsFactory = codeModel.ref("org.jbehave.core.steps.InstanceStepsFactory");
            jJunitReportRunner = codeModel
                    .ref("de.codecentric.jbehave.junit.monitoring.JUnitReportingRunner");
            jParameterControls = codeModel.ref("org.jbehave.core.steps.ParameterControls");
            // This reference is not attached to any field, annotation or method signature, so on
            // its own it adds nothing to the generated class.
            codeModel.ref("java.io.File");

            // Create a new class and add to a package in the code model
            JDefinedClass jClass = codeModel._class("com.hcl.atf.taf.testcase."
                    + testCaseName);

            // JUnitStories runs the stories returned by storyPaths using the configuration and
            // steps factory generated below.
            jClass._extends(jBehRef);

            // Annotate this class with @RunWith(JUnitReportingRunner.class).
            jClass.annotate(runWith).param("value", jJunitReportRunner);
            // Add constructor calling the parent constructor
            jClass.constructor(JMod.PUBLIC).body()
                    .directStatement("super();"
                            + "JUnitReportingRunner.recommandedControls(configuredEmbedder());");

            // Add selenium functions reference.
            if (testEngine.equals("SELENIUM")) {
                JClass jFunctions_JUnit_Selenium = codeModel
                        .ref("com.hcl.atf.taf.testcase.Functions_JUnit_Selenium");
                // The field's declared type is what makes the Functions class part of the
                // generated source; the field itself is not assigned by any generated code shown
                // here.
                jClass.field(JMod.PUBLIC, jFunctions_JUnit_Selenium,
                        "jFunctions_JUnit_Selenium");
            }

            // Add seetest functions reference.
            if (testEngine.equals("SEETEST")) {
                JClass jFunctions_JUnit_SeeTest = codeModel
                        .ref("com.hcl.atf.taf.testcase.Functions_JUnit_SeeTest");
                jClass.field(JMod.PUBLIC, jFunctions_JUnit_SeeTest,
                        "Functions_JUnit_SeeTest");
            }

            // Add appium functions reference.
            if (testEngine.equals("APPIUM")) {
                JClass jFunctions_JUnit_Appium = codeModel
                        .ref("com.hcl.atf.taf.testcase.Functions_JUnit_Appium");
                jClass.field(JMod.PUBLIC, jFunctions_JUnit_Appium,
                        "Functions_JUnit_Appium");
            }

            // Add fields for Array:
            jClass.field(JMod.PUBLIC, jArrays, "arrys");
            // Add field for MostUsefulConfiguration
            jClass.field(JMod.PUBLIC, jMostConfig, "jMostConfigFlds");
            // Add field for LoadFromClasspath
            jClass.field(JMod.PUBLIC, jLoadFromClsPath, "jLoadFromClsPath");
            // Add field for Format
            jClass.field(JMod.PUBLIC, jFormat, "jFormat");
            // Add field for StoryReporterBuilder
            jClass.field(JMod.PUBLIC, jStoryReportBlder, "jStoryReportBlder");
            // Add field for InstanceStepsFactory
            jClass.field(JMod.PUBLIC, jInstStepsFactory, "jInstStepsFactory");
            // Add field for ParameterControls
            jClass.field(JMod.PUBLIC, jParameterControls, "jParameterControls");
            // Add methods for JBehave:
            String commentString;
            // The method bodies below name Arrays, MostUsefulConfiguration, LoadFromClasspath,
            // Format, StoryReporterBuilder, InstanceStepsFactory and ParameterControls by simple
            // name. Because directStatement text is not parsed, those names resolve only through
            // the imports that the typed public fields above generate.
            JMethod stepsFactoryMethod = jClass.method(JMod.PUBLIC,
                    jInjectStepsFactory, "stepsFactory");
            JDocComment methodComment = stepsFactoryMethod.javadoc();
            commentString = "Story Factory";
            methodComment.append(commentString);
            stepsFactoryMethod.body().directStatement("      ");
            // A return statement is emitted only for SELENIUM, SEETEST and APPIUM. The SEETEST and
            // APPIUM variants fully qualify their Functions class, while the SELENIUM variant relies
            // on the generated class being in the same package as Functions_JUnit_Selenium.
            if (testEngine.equals("SELENIUM")) {
                // InstanceStepsFactory binds the step methods of the given Functions instance,
                // built with this class's own configuration.
                stepsFactoryMethod
                        .body()
                        .directStatement(
                                "\t\treturn new InstanceStepsFactory(configuration(), new Functions_JUnit_Selenium());");
            }

            if (testEngine.equals("SEETEST")) {
                stepsFactoryMethod
                        .body()
                        .directStatement(
                                "\t\treturn new InstanceStepsFactory(configuration(), new com.hcl.atf.taf.testcase.Functions_JUnit_SeeTest());");
            }

            if (testEngine.equals("APPIUM")) {
                stepsFactoryMethod
                        .body()
                        .directStatement(
                                "\t\treturn new InstanceStepsFactory(configuration(), new com.hcl.atf.taf.testcase.Functions_JUnit_Appium());");
            }
            stepsFactoryMethod.body().directStatement("      ");
            // Each of the three overriding methods carries @Override, so a mismatch with the
            // JUnitStories signature shows up when the class is compiled.
            stepsFactoryMethod.annotate(jOverride);

            JMethod configMethod = jClass.method(JMod.PUBLIC, jConfig, "configuration");
            methodComment = configMethod.javadoc();
            commentString = "Configuration";
            methodComment.append(commentString);
            configMethod.body().directStatement("      ");
            // Steps match named parameters written between "<" and ">", stories load from the
            // classpath relative to this class, and reports use the default formats plus the HTML
            // template format.
            configMethod
                    .body()
                    .directStatement(
                            "\t\treturn new MostUsefulConfiguration().useParameterControls(new ParameterControls().useNameDelimiterLeft(\"<\").useNameDelimiterRight(\">\").useDelimiterNamedParameters(true))"
                                    + ".useStoryLoader(\tnew LoadFromClasspath(this.getClass()))"
                                    + ".useStoryReporterBuilder(new StoryReporterBuilder().withDefaultFormats().withFormats(Format.HTML_TEMPLATE));");
            configMethod.body().directStatement("      ");
            configMethod.annotate(jOverride);

            // For story Login this returns "com/hcl/atf/taf/palm/web/stories/Login.story", the
            // classpath location matching the copy made in readAllBDDStories.
            JMethod storyMethod = jClass.method(JMod.PUBLIC, jList, "storyPaths");
            methodComment = storyMethod.javadoc();
            commentString = "Story paths";
            methodComment.append(commentString);
            storyMethod.body().directStatement("      ");
            storyMethod
                    .body()
                    .directStatement(
                            "\treturn Arrays.asList(\"com/hcl/atf/taf/palm/web/stories/"
                                    + testCaseName + ".story\");");
            storyMethod.body().directStatement("      ");
            storyMethod.annotate(jOverride);

            // Fetching current Path
            ClassLoader classLoader = TestStoryMappingFileGenerator.class
                    .getClassLoader();
            // As in readAllBDDStories, this path is rewritten from bin to src, so the mapping
            // classes and the stories go under the same root.
            File classpathRoot = new File(classLoader.getResource("").toURI());
            String mapLocationPath = "";

            String outputPath = classpathRoot.getPath();
            outputPath = outputPath.replaceAll("([\\\\/])bin$", "$1src");
            // Creating package folder under Src
            mapLocationPath = outputPath + File.separator + "src";
            File fPath = new File(mapLocationPath);
            // Normally already created by readAllBDDStories; this covers a direct call where the
            // folder does not yet exist.
            if (!fPath.exists()) {
                fPath.mkdirs();
            }
            // build writes the source into package folders below mapLocationPath, so the file
            // lands at src/com/hcl/atf/taf/testcase/<name>.java. The compiler is then given that
            // path built with mappingFileLocPath.
            codeModel.build(new File(mapLocationPath));

            // Invoke compileJavaCode from CodeCompiler
            CodeCompiler.compileJavaCode(outputPath + File.separator + "lib",
                    outputPath + File.separator + "classes", mapLocationPath
                            + File.separator + mappingFileLocPath + File.separator
                            + testCaseName + ".java");
        } catch (Exception e) {
            // The story was already added to the suite and imports by the caller, so a failure
            // here still leaves Main referring to this class name.
            log.error("Story class generation error for " + testCaseName, e);
        }
    }

    /**
     * Creates the Main suite class, compiles it and builds the jar.
     */
    public static void createTestScript_MainJavaFile(StringBuilder sb,
            StringBuilder importSb, int testRunListId, String testEngineName) {
        JCodeModel codeModel = null;
        JDefinedClass mainClass = null;
        JClass runWithReference = null;
        JClass suiteReference = null;
        JClass suiteClassesReference = null;
        JClass setUpClsRef = null;
        JClass tearDownClsRef = null;
        JClass importTestCaseRef = null;
        // Any failure in this block skips every later step, including the compile and the jar
        // build, and is logged with its stack trace.
        try {
            // This overwrites the shared testEngine with the engine for Main. The javadoc below
            // prints language as it stands, which is "null" while it is unset. An APPIUM run gets
            // the SELENIUM Main, whose CHROME session opens on the Appium server that
            // appiumServerURL names.
            testEngine = testEngineName.equals("APPIUM") ? "SELENIUM" : testEngineName;
            codeModel = new JCodeModel();
            // The package matches mainFileLocPath, which locates the file built below for the text
            // replacement and the compile.
            mainClass = codeModel._class("com.hcl.atf.taf.Main");
            runWithReference = codeModel.ref("org.junit.runner.RunWith");
            suiteReference = codeModel.ref("org.junit.runners.Suite");
            suiteClassesReference = codeModel.ref("org.junit.runners.Suite.SuiteClasses");
            setUpClsRef = codeModel.ref("com.hcl.atf.taf.testcase.SetUp");
            tearDownClsRef = codeModel.ref("com.hcl.atf.taf.testcase.TearDown");

            // These field types make SetUp and TearDown importable, so the simple names in the
            // suite text "{SetUp.class,...TearDown.class}" can resolve in Main.java.
            mainClass.field(JMod.PUBLIC, setUpClsRef, "setUpRef");
            mainClass.field(JMod.PUBLIC, tearDownClsRef, "tearDownRef");

            // Add class level comment
            String javadocCommentClass;
            JDocComment classComment = mainClass.javadoc();
            // The class javadoc records the language field, the engine after the APPIUM mapping,
            // and the generation time.
            javadocCommentClass = "Main driver class for running all test scripts"
                    + "\nScript Type \t\t: " + language
                    + "\n"
                    + "Test Execution Engine \t: "
                    + testEngine
                    + "\n"
                    + "Code generated by TAF on \t: "
                    + new Date(System.currentTimeMillis());
            classComment.append(javadocCommentClass);

            // Add class level variables
            mainClass = addClassVariablesForATSG_MainClass(codeModel, mainClass,
                    testEngine);
            // Add class level annotations
            mainClass.annotate(runWithReference).param("value", suiteReference);
            // A String value is written as a quoted literal; the same suite text is passed again
            // to ReplaceFileContents.simpleReplace below.
            mainClass.annotate(suiteClassesReference).param("value", sb.toString());

            // Add setUp Method
            String commentString;

            JMethod setUpMethod = mainClass.method(JMod.PUBLIC, void.class, "setUp");
            JDocComment methodComment1 = setUpMethod.javadoc();
            commentString = "Setup method for the TestSuite/TestRun";
            methodComment1.append(commentString);
            // The setUp body is built as raw statement text for the engine, wrapped in a try/catch
            // that prints any exception.
            setUpMethod = constructSetUpMethodForATSG_Main(setUpMethod, testEngine);

            // TearDown Method
            JMethod tearDownMethod = mainClass.method(JMod.PUBLIC, void.class, "tearDown");
            JDocComment methodComment2 = tearDownMethod.javadoc();
            commentString = "Teardown method for the TestSuite/TestRun";
            methodComment2.append(commentString);
            // The tearDown body is engine-specific raw text ending with an end-of-run message for
            // every engine.
            tearDownMethod = constructTearDownMethodForATSG_Main(tearDownMethod,
                    testEngine);

            // Accessor methods
            mainClass = constructAccessorMethodsForATSG_Main(codeModel, mainClass,
                    testEngine);

            // Fetching current Path
            ClassLoader classLoader = TestStoryMappingFileGenerator.class
                    .getClassLoader();
            File classpathRoot = new File(classLoader.getResource("").toURI());
            String path = classpathRoot.getPath();
            path = path.replaceAll("([\\\\/])bin$", "$1src");

            // Writes com/hcl/atf/taf/Main.java below the nested src folder, the same file path
            // passed to the replacement calls below.
            codeModel.build(new File(path + File.separator + "src"));

            Thread.sleep(1000);
            // Insert the suite classes and the imports into Main.java
            if (testEngine.equals("SELENIUM")) {
                // The integer arguments differ per engine. An engine other than SELENIUM or
                // SEETEST reaches neither branch, so Main.java keeps the annotation and imports
                // exactly as generated.
                ReplaceFileContents.simpleReplace(30, path + File.separator + "src"
                        + File.separator + mainFileLocPath + File.separator
                        + "Main.java", sb.toString());
                Thread.sleep(2000);
                ReplaceFileContents.injectImportStmts(21, path + File.separator + "src"
                        + File.separator + mainFileLocPath + File.separator
                        + "Main.java", importSb.toString());
                Thread.sleep(2000);

            } else if (testEngine.equals("SEETEST")) {
                ReplaceFileContents.simpleReplace(20, path + File.separator + "src"
                        + File.separator + mainFileLocPath + File.separator
                        + "Main.java", sb.toString());
                Thread.sleep(2000);
                ReplaceFileContents.injectImportStmts(11, path + File.separator + "src"
                        + File.separator + mainFileLocPath + File.separator
                        + "Main.java", importSb.toString());
                Thread.sleep(2000);
            }
            // Invoke compileJavaCode from CodeCompiler
            CodeCompiler.compileJavaCode(path + File.separator + "lib", path
                    + File.separator + "classes", mainFileLocPath + File.separator
                    + "Main.java", path + File.separator);
            // Reached only when compileJavaCode returned without throwing. Unlike the story
            // compile, it gets the Main source as a path relative to the package root plus the
            // root folder as a fourth argument.
            log.info("Main compiled successfully...");

            // Code block to call ANT Run for creating Jar file

            JarExecutor.executeAntTask("createjar.xml", "create-jar");

        } catch (Exception e) {
            // Logs with the stack trace; the Ant jar task does not run when anything before it
            // threw.
            log.error("Main generation error", e);
        }
    }

    /**
     * Adds Main's fields for the given engine and returns the same class object it received.
     * Several fields exist only so their types are imported for the simple names in the raw setUp
     * and tearDown text.
     */
    private static JDefinedClass addClassVariablesForATSG_MainClass(
            JCodeModel codeModel, JDefinedClass mainClass, String testExecutionEngine) {
        JClass runWithReference = null;
        JClass suiteReference = null;
        JClass suiteClassesReference = null;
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
        runWithReference = codeModel.ref("org.junit.runner.RunWith");
        suiteReference = codeModel.ref("org.junit.runners.Suite");
        suiteClassesReference = codeModel.ref("org.junit.runners.Suite.SuiteClasses");

        // References for the SELENIUM Main: driver classes, logging and capability types,
        // Properties, EvidenceCreation, TimeUnit and Level.
        if (testExecutionEngine.equals("SELENIUM")) {
            webDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
            internetExplorerDriverReference = codeModel
                    .ref("org.openqa.selenium.ie.InternetExplorerDriver");
            firefoxDriverReference = codeModel.ref("org.openqa.selenium.firefox.FirefoxDriver");
            chromeDriverReference = codeModel.ref("org.openqa.selenium.chrome.ChromeDriver");
            safariDriverReference = codeModel.ref("org.openqa.selenium.safari.SafariDriver");
            propReference = codeModel.ref("java.util.Properties");
            logTypeReference = codeModel.ref("org.openqa.selenium.logging.LogType");
            loggingPrefReference = codeModel
                    .ref("org.openqa.selenium.logging.LoggingPreferences");
            capabilityTypeReference = codeModel
                    .ref("org.openqa.selenium.remote.CapabilityType");
            desiredCapabilitiesReference = codeModel
                    .ref("org.openqa.selenium.remote.DesiredCapabilities");
            evidenceCreationReference = codeModel
                    .ref("com.hcl.atf.taf.util.EvidenceCreation");
            timeUnitRef = codeModel.ref("java.util.concurrent.TimeUnit");
            levelRef = codeModel.ref("java.util.logging.Level");
        } else if (testExecutionEngine.equals("SEETEST")) {
            // References for the SEETEST Main: Properties, the device client, EvidenceCreation and
            // the Common enum used in initSeeTestClient.
            propReference = codeModel.ref("java.util.Properties");
            seeTestClientReference = codeModel.ref("com.experitest.client.Client");
            evidenceCreationReference = codeModel
                    .ref("com.hcl.atf.taf.util.EvidenceCreation");
            commonRef = codeModel.ref("com.hcl.atf.taf.Common");
        }
        if (testExecutionEngine.equals("SELENIUM")) {
            // Static private strings that setUp fills from system properties and the static
            // accessors return.
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "devicePlatform");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "devicePort");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "evidencePath");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "runListId");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "projectPath");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "webURL");
            // The single static driver that setUp creates, tearDown quits and getDriver/setDriver
            // expose.
            mainClass.field(JMod.STATIC, webDriverReference, "driver");
            // These public fields give Main imports for WebDriver, the four driver classes,
            // LogType, LoggingPreferences, CapabilityType and DesiredCapabilities; caps and
            // logPrefs are also assigned in setUp.
            mainClass.field(JMod.PUBLIC, webDriverReference, "webDriver");
            mainClass.field(JMod.PUBLIC, internetExplorerDriverReference,
                    "internetExplorerDriver");
            mainClass.field(JMod.PUBLIC, firefoxDriverReference, "firefoxDriver");
            mainClass.field(JMod.PUBLIC, chromeDriverReference, "chromeDriver");
            mainClass.field(JMod.PUBLIC, safariDriverReference, "safariDriver");
            mainClass.field(JMod.PUBLIC, logTypeReference, "logType");
            mainClass.field(JMod.PUBLIC, loggingPrefReference, "logPrefs");
            mainClass.field(JMod.PUBLIC, capabilityTypeReference, "capabilityType");
            mainClass.field(JMod.PUBLIC, desiredCapabilitiesReference, "caps");
            // Package-private field whose type lets setUp call the static EvidenceCreation setters
            // by simple name.
            mainClass.field(0, evidenceCreationReference, "evidenceRefs");
            mainClass.field(0, codeModel.ref(String.class), "chromePath");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "DEPENDENTFILES_PATH");

            // Filled in setUp from identifiers.properties and returned by
            // getIdentifiersPropertyFile; it stays null if loading fails.
            mainClass.field(JMod.STATIC, propReference, "prop");
            // Holder for the lazily created instance returned by getMain.
            mainClass.field(JMod.STATIC, mainClass, "main");
            // TimeUnit and Level appear in setUp as implicitlyWait(30, TimeUnit.SECONDS) and
            // Level.ALL; these fields supply the imports.
            mainClass.field(JMod.PUBLIC, timeUnitRef, "timeUnitRef");
            mainClass.field(JMod.PUBLIC, levelRef, "levelRef");
            // Set only on the CHROME path without appiumServerURL; tearDown stops it only when it
            // is non-null.
            mainClass.field(JMod.STATIC, codeModel
                    .ref("org.openqa.selenium.chrome.ChromeDriverService"), "chromeDriverService");
        } else if (testExecutionEngine.equals("SEETEST")) {
            // The SEETEST Main keeps device identity, port, paths and the client in static private
            // fields read by initSeeTestClient.
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "deviceId");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "deviceModel");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "devicePlatform");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "projectPath");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "evidencePath");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "runListId");
            // The client that initSeeTestClient creates and tearDown releases.
            mainClass.field(JMod.STATIC | JMod.PRIVATE, seeTestClientReference,
                    "seeTestClient");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(Integer.class), "seeTestPort");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "scriptName");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "devicePort");
            mainClass.field(JMod.STATIC | JMod.PRIVATE,
                    codeModel.ref(String.class), "DEPENDENTFILES_PATH");
            mainClass.field(JMod.STATIC, propReference, "prop");
            mainClass.field(JMod.STATIC, mainClass, "main");
            mainClass.field(0, evidenceCreationReference, "evidenceRefs");
            // Its type imports Common, whose ANDROID, IOS and WINDOWS_PHONE constants
            // initSeeTestClient compares against.
            mainClass.field(0, commonRef, "commonRefs");
            // Static getter for the client created by initSeeTestClient.
            JMethod getSeetestClientMethod = mainClass.method(JMod.PUBLIC
                    | JMod.STATIC, seeTestClientReference, "getSeeTestClient");
            getSeetestClientMethod.body().directStatement("\treturn seeTestClient;");
            JMethod setSeetestClientMethod = mainClass.method(JMod.PUBLIC
                    | JMod.STATIC, void.class, "setSeeTestClient");
            setSeetestClientMethod.body()
                    .directStatement(" Main.seeTestClient = seeTestClient;");
        }
        // The test data and the object repository the steps read
        mainClass.field(JMod.STATIC, codeModel.ref("com.hcl.atf.taf.testdata.TAFTestDataManager"),
                "tafTestDataManager");
        // Declared for every engine; setUp fills both from files in the dependent files folder,
        // and they stay null when loading fails.
        mainClass.field(JMod.STATIC, codeModel
                .ref("com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager"),
                "tafObjectRepositoryManager");
        return mainClass;
    }

    /**
     * Adds getMain and device accessors per engine, then the accessors every engine shares; all
     * method bodies are raw text reading the fields declared by
     * addClassVariablesForATSG_MainClass.
     */
    private static JDefinedClass constructAccessorMethodsForATSG_Main(
            JCodeModel codeModel, JDefinedClass mainClass, String testExecutionEngine) {
        if (testExecutionEngine.equals("SELENIUM")) {
            JMethod getMainMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                    mainClass, "getMain");
            // Creates the instance on the first call and returns the same one afterwards.
            getMainMethod.body().directStatement("\tif(main==null)main=new Main();");
            getMainMethod.body().directStatement("\t\treturn main; ");
            JMethod getWebURLMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                    codeModel.ref(String.class), "getWebURL");
            getWebURLMethod.body().directStatement("\treturn webURL; ");
            // WebDriver is referenced through the imported Selenium class, so the return type
            // imports it.
            JMethod getDriverMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                    codeModel.ref(WebDriver.class), "getDriver");
            getDriverMethod.body().directStatement("\treturn driver; ");
            JMethod setDriverMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                    void.class, "setDriver");
            setDriverMethod.param(codeModel.ref(WebDriver.class), "driver");
            setDriverMethod.body().directStatement("\tMain.driver = driver;");
            // The step classes drive an Appium driver; the CHROME session is one
            JMethod getAppiumDriverMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                    codeModel.ref("io.appium.java_client.AppiumDriver"), "getAppiumDriver");
            // On the CHROME path the driver is an AndroidDriver, so it is returned cast; for
            // FIREFOX, IE or SAFARI this returns null.
            getAppiumDriverMethod.body().directStatement(
                    "\treturn driver instanceof AppiumDriver ? (AppiumDriver) driver : null; ");
            JMethod getDevicePlatformMethod = mainClass.method(JMod.PUBLIC
                    | JMod.STATIC, codeModel.ref(String.class), "getDevicePlatform");
            getDevicePlatformMethod.body().directStatement("\treturn devicePlatform; ");
            JMethod setDevicePlatformMethod = mainClass.method(JMod.PUBLIC
                    | JMod.STATIC, void.class, "setDevicePlatform");
            setDevicePlatformMethod.param(codeModel.ref(String.class), "devicePlatform");
            setDevicePlatformMethod.body().directStatement(
                    "\tMain.devicePlatform = devicePlatform;");
        }
        if (testExecutionEngine.equals("SEETEST")) {
            // Same lazy instance as the SELENIUM variant; SEETEST setUp uses it to call the
            // private initSeeTestClient.
            JMethod getMainMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                    mainClass, "getMain");
            getMainMethod.body().directStatement("\tif(main==null)main=new Main();");
            getMainMethod.body().directStatement("\t\treturn main; ");
            // Instance method reached through getMain(); it reads devicePort, projectPath,
            // devicePlatform and deviceId, so setUp must set them first.
            JMethod initSeeTestClientMethod = mainClass.method(JMod.PRIVATE,
                    void.class, "initSeeTestClient");
            initSeeTestClientMethod.body().directStatement("try{");
            initSeeTestClientMethod.body().directStatement(
                    "\tSystem.out.println(\"Device port>>>>\"+devicePort); ");
            // Connects to localhost on devicePort; an unset or non-numeric port throws
            // NumberFormatException, which the catch below handles.
            initSeeTestClientMethod
                    .body()
                    .directStatement(
                            "\tseeTestClient = new Client(\"localhost\",Integer.parseInt(devicePort), false);");
            // A projectPath of "C:\proj\" from a jar gives "C:\proj\SeeTestRepository".
            initSeeTestClientMethod.body().directStatement(
                    "\tseeTestClient.setProjectBaseDirectory(projectPath+\"SeeTestRepository\");");
            initSeeTestClientMethod.body().directStatement("\tString platformPrefix=\"\";");
            // The comparison ignores case: "android" with deviceId "X1" gives title "adb:X1",
            // while a platform matching none of the three keeps the empty prefix and uses the id
            // alone.
            initSeeTestClientMethod.body().directStatement(
                    "\tif(devicePlatform.equalsIgnoreCase(Common.ANDROID.toString()))");
            initSeeTestClientMethod.body().directStatement(
                    "\t\tplatformPrefix=\"adb:\";");
            initSeeTestClientMethod.body().directStatement(
                    "\telse if(devicePlatform.equalsIgnoreCase(Common.IOS.toString()))");
            initSeeTestClientMethod.body().directStatement(
                    "\t\tplatformPrefix=\"ios_app:\";");
            initSeeTestClientMethod.body().directStatement(
                    "\telse if(devicePlatform.equalsIgnoreCase(Common.WINDOWS_PHONE.toString()))");
            initSeeTestClientMethod.body().directStatement(
                    "\t\tplatformPrefix=\"wp:\";");
            initSeeTestClientMethod.body().directStatement(
                    "\tseeTestClient.setApplicationTitle(platformPrefix+deviceId);");
            initSeeTestClientMethod.body().directStatement("}");
            // On any failure the stack trace is printed and tearDown runs, whose own exceptions in
            // releaseDevice are swallowed.
            initSeeTestClientMethod.body().directStatement("catch(Exception e){");
            initSeeTestClientMethod.body().directStatement("\te.printStackTrace();");
            initSeeTestClientMethod.body().directStatement("\ttearDown();");
            initSeeTestClientMethod.body().directStatement("}");
            // In the SEETEST Main the device accessors are instance methods, unlike the static
            // ones in the SELENIUM Main.
            JMethod getDeviceIdMethod = mainClass.method(JMod.PUBLIC,
                    codeModel.ref(String.class), "getDeviceId");
            getDeviceIdMethod.body().directStatement("\treturn deviceId; ");
            JMethod setDeviceIdlMethod = mainClass.method(JMod.PUBLIC, void.class,
                    "setDeviceId");
            setDeviceIdlMethod.body().directStatement("\tMain.deviceId = deviceId;");
            JMethod getDevicePlatformMethod = mainClass.method(JMod.PUBLIC,
                    codeModel.ref(String.class), "getDevicePlatform");
            getDevicePlatformMethod.body().directStatement("\treturn devicePlatform; ");
            JMethod setDevicePlatformMethod = mainClass.method(JMod.PUBLIC,
                    void.class, "setDevicePlatform");
            setDevicePlatformMethod.param(codeModel.ref(String.class), "devicePlatform");
            setDevicePlatformMethod.body().directStatement(
                    "\tMain.devicePlatform = devicePlatform;");
            JMethod getDeviceModelMethod = mainClass.method(JMod.PUBLIC,
                    codeModel.ref(String.class), "getDeviceModel");
            getDeviceModelMethod.body().directStatement("\treturn deviceModel; ");
            JMethod setDeviceModelMethod = mainClass.method(JMod.PUBLIC, void.class,
                    "setDeviceModel");
            setDeviceModelMethod.body().directStatement("\tMain.deviceModel = deviceModel;");
        }
        // Common Methods for both
        JMethod getProjectPathMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                codeModel.ref(String.class), "getProjectPath");
        // Accessors added for every engine; they rely on projectPath, runListId, evidencePath and
        // DEPENDENTFILES_PATH being declared for both engines.
        getProjectPathMethod.body().directStatement("\treturn projectPath; ");
        JMethod setProjectPathMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                void.class, "setProjectPath");
        setProjectPathMethod.param(codeModel.ref(String.class), "projectPath");
        setProjectPathMethod.body().directStatement("\tMain.projectPath = projectPath;");
        // Returns the value setUp read from the TESTRUNLIST_ID system property.
        JMethod getRunlistIdMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                codeModel.ref(String.class), "getRunlistId");
        getRunlistIdMethod.body().directStatement("\treturn runListId; ");
        JMethod setrunListIdMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                void.class, "setrunListId");
        setrunListIdMethod.param(codeModel.ref(String.class), "runListId");
        setrunListIdMethod.body().directStatement("\tMain.runListId = runListId;");
        // Returns the value setUp read from EVIDENCE_PATH, the same path handed to
        // EvidenceCreation.
        JMethod getEvidPathMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                codeModel.ref(String.class), "getEvidencePath");
        getEvidPathMethod.body().directStatement("\treturn evidencePath; ");
        JMethod setEvidPathMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                void.class, "setEvidencePath");
        setEvidPathMethod.param(codeModel.ref(String.class), "evidencePath");
        setEvidPathMethod.body().directStatement("\tMain.evidencePath = evidencePath;");
        JMethod getDependentFilesPathMethod = mainClass.method(JMod.PUBLIC
                | JMod.STATIC, codeModel.ref(String.class), "getdependentFilesPath");
        getDependentFilesPathMethod.body().directStatement(
                "\treturn DEPENDENTFILES_PATH; ");
        JMethod setDependentFilesPathMethod = mainClass.method(JMod.PUBLIC
                | JMod.STATIC, void.class, "setdependentFilesPath");
        setDependentFilesPathMethod.param(codeModel.ref(String.class), "DEPENDENTFILES_PATH");
        setDependentFilesPathMethod.body().directStatement(
                "\tMain.DEPENDENTFILES_PATH = DEPENDENTFILES_PATH;");
        // directClass builds a reference by name without loading the class, and as the return type
        // below it makes Properties importable.
        JClass propReference = codeModel.directClass("java.util.Properties");
        JMethod getPropMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                propReference, "getIdentifiersPropertyFile");
        getPropMethod.body().directStatement("\treturn prop; ");
        // Return types make the two manager classes importable, matching the static fields
        // declared for every engine.
        JMethod getTestDataMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC,
                codeModel.ref("com.hcl.atf.taf.testdata.TAFTestDataManager"), "getTafTestDataManager");
        getTestDataMethod.body().directStatement("\treturn tafTestDataManager; ");
        JMethod getRepositoryMethod = mainClass.method(JMod.PUBLIC | JMod.STATIC, codeModel
                .ref("com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager"),
                "getTafObjectRepositoryManager");
        getRepositoryMethod.body().directStatement("\treturn tafObjectRepositoryManager; ");
        return mainClass;
    }

    /**
     * Builds setUp as raw text in one outer try. It first loads test data and the object
     * repository from DEPENDENT_FILES_PATH, then adds the engine part: system properties, evidence
     * settings, projectPath, identifiers.properties, and finally the driver or the device client.
     */
    private static JMethod constructSetUpMethodForATSG_Main(JMethod setUpMethod,
            String testExecutionEngine) {
        setUpMethod.body().directStatement("                          ");
        setUpMethod.body().directStatement("try {");
        // Test data and object repository: TestData.xlsx and ObjectRepository.xlsx among the
        // dependent files; without them the steps take their texts as given
        setUpMethod.body().directStatement(
                "\tDEPENDENTFILES_PATH = System.getProperty(\"DEPENDENT_FILES_PATH\");");
        setUpMethod.body().directStatement("\ttry{");
        // DEPENDENT_FILES_PATH "C:\deps" gives "C:\deps\TestData.xlsx" with sheet "Test-Data"; an
        // unset property yields "null\TestData.xlsx", and a load failure only prints its message.
        setUpMethod.body().directStatement(
                "\t\ttafTestDataManager = new TAFTestDataManager(DEPENDENTFILES_PATH+java.io.File.separator+\"TestData.xlsx\", \"Test-Data\");");
        setUpMethod.body().directStatement("\t}catch(Exception ex){");
        setUpMethod.body().directStatement(
                "\t\tSystem.out.println(\"Could not load test data: \"+ex.getMessage());");
        setUpMethod.body().directStatement("\t}");
        setUpMethod.body().directStatement("\ttry{");
        setUpMethod.body().directStatement(
                "\t\tjava.util.Map<String,String> repository = new java.util.HashMap<String,String>();");
        setUpMethod.body().directStatement(
                "\t\trepository.put(\"FileName\", DEPENDENTFILES_PATH+java.io.File.separator+\"ObjectRepository.xlsx\");");
        setUpMethod.body().directStatement(
                "\t\trepository.put(\"WorkSheetName\", \"Object-Repository\");");
        // The browser is the text after the first '-': "WEB-CHROME" gives "CHROME", a value
        // without '-' is used whole, and an unset devicePlatform throws inside this inner try.
        setUpMethod.body().directStatement(
                "\t\trepository.put(\"Browser\", System.getProperty(\"devicePlatform\").substring(System.getProperty(\"devicePlatform\").indexOf('-')+1));");
        setUpMethod.body().directStatement(
                "\t\ttafObjectRepositoryManager = com.hcl.atf.taf.objectrepository.ObjectRepositoryManagerFactory.getObjectRepositoryManager(\"Excel\", repository);");
        setUpMethod.body().directStatement("\t}catch(Exception ex){");
        setUpMethod.body().directStatement(
                "\t\tSystem.out.println(\"Could not load object repository: \"+ex.getMessage());");
        setUpMethod.body().directStatement("\t}");
        if (testExecutionEngine.equals("SELENIUM")) {
            setUpMethod.body().directStatement(
                    "\tdevicePlatform = System.getProperty(\"devicePlatform\");");

            setUpMethod.body().directStatement(
                    "\tevidencePath=System.getProperty(\"EVIDENCE_PATH\");");
            setUpMethod.body().directStatement(
                    "\trunListId=System.getProperty(\"TESTRUNLIST_ID\");");

            // EvidenceCreation receives the evidence path, the run list id and devicePlatform as
            // the device id.
            setUpMethod.body().directStatement(
                    "\tEvidenceCreation.setdefaultTafEvidencePath(evidencePath);");
            setUpMethod.body().directStatement(
                    "\tEvidenceCreation.setrunListId(runListId);");
            setUpMethod.body().directStatement(
                    "\tEvidenceCreation.setdeviceId(devicePlatform);");
            setUpMethod.body().directStatement(
                    "\tchromePath = System.getProperty(\"chrome\");");
            setUpMethod.body().directStatement(
                    "\tDEPENDENTFILES_PATH = System.getProperty(\"DEPENDENT_FILES_PATH\");");
            setUpMethod.body().directStatement(
                    "\twebURL=System.getProperty(\"webAppURL\");");
            // The generated code strips the "/" before a drive letter from the code-source URL path
            // and switches to the platform separator. On Windows, "/C:/proj/run.jar" becomes "C:\proj\run.jar".
            setUpMethod
                    .body()
                    .directStatement(
                            "\tprojectPath=Main.class.getProtectionDomain().getCodeSource().getLocation().getPath().replaceFirst(\"^/([A-Za-z]:)\", \"$1\").replace(\"/\", java.io.File.separator);");
            // A jar location is trimmed to its folder: "C:\proj\run.jar" becomes "C:\proj\".
            setUpMethod
                    .body()
                    .directStatement(
                            "\tif(projectPath.endsWith(\".jar\"))projectPath=projectPath.substring(0,projectPath.lastIndexOf(java.io.File.separator)+1);");
            setUpMethod.body().directStatement("\t//work around for local execution");
            // Falls back to the absolute path of the working directory.
            setUpMethod
                    .body()
                    .directStatement(
                            "\tif(projectPath==null || projectPath.endsWith(\"null\")) projectPath=new java.io.File(\".\").getAbsolutePath();");
            setUpMethod.body().directStatement("\ttry{");
            setUpMethod.body().directStatement("\t\tprop = new java.util.Properties();");
            // A relative resource name resolves against Main's package, so this reads
            // com/hcl/atf/taf/identifiers.properties. A missing file makes load throw, which
            // prints the message and leaves prop empty.
            setUpMethod
                    .body()
                    .directStatement(
                            "\t\tprop.load(this.getClass().getResourceAsStream(\"identifiers.properties\"));");
            setUpMethod.body().directStatement("\t}");
            setUpMethod.body().directStatement("\tcatch(Exception ex){");
            setUpMethod.body().directStatement(
                    "\t\tSystem.out.print(\"Could not find identifiers.properties\");\t");
            setUpMethod.body().directStatement("\t}");
            // Create the driver for the browser named after '-' in devicePlatform
            setUpMethod.body().directStatement("\tString platform[]=devicePlatform.split(\"-\");");
            // A String switch matches case-sensitively; a value such as "web-chrome" or an unknown
            // browser leaves driver null.
            setUpMethod.body().directStatement("\tswitch(platform[1])");
            setUpMethod.body().directStatement("\t\t{");
            setUpMethod.body().directStatement("\t\tcase \"FIREFOX\":");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps = DesiredCapabilities.firefox();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs = new LoggingPreferences();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
            // FIREFOX, IE and SAFARI each build capabilities with browser logging at Level.ALL and
            // a local driver of that browser.
            setUpMethod.body().directStatement("\t\t\tdriver=new FirefoxDriver(caps);");
            setUpMethod.body().directStatement("\t\t\tbreak;");
            setUpMethod.body().directStatement("\t\tcase \"IE\":");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps = DesiredCapabilities.internetExplorer();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs = new LoggingPreferences();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
            setUpMethod.body().directStatement("\t\t\tdriver=new InternetExplorerDriver(caps);");
            setUpMethod.body().directStatement("\t\t\tbreak;");
            setUpMethod.body().directStatement("\t\tcase \"CHROME\":");
            // DEPENDENTFILES_PATH "C:\deps" gives "C:\deps\chromedriver.exe", "/deps" gives
            // "/deps/chromedriver".
            setUpMethod
                    .body()
                    .directStatement(
                            "\t\t\tSystem.setProperty(\"webdriver.chrome.driver\",DEPENDENTFILES_PATH+java.io.File.separator+\"chromedriver\"+(java.io.File.separatorChar=='\\\\'?\".exe\":\"\"));");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps = DesiredCapabilities.chrome();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs = new LoggingPreferences();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
            // The browser binary comes from "chrome", its arguments (space separated) from
            // "chromeArgs". The steps drive an Appium driver: one opened on chromedriver runs a
            // plain browser session.
            setUpMethod.body().directStatement(
                    "\t\t\torg.openqa.selenium.chrome.ChromeOptions options = new org.openqa.selenium.chrome.ChromeOptions();");
            setUpMethod.body().directStatement(
                    "\t\t\tif(chromePath!=null)options.setBinary(chromePath);");
            // "--headless --no-sandbox" splits into two arguments; the split is on single spaces
            // only.
            setUpMethod.body().directStatement(
                    "\t\t\tif(System.getProperty(\"chromeArgs\")!=null)options.addArguments(System.getProperty(\"chromeArgs\").split(\" \"));");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps.setCapability(org.openqa.selenium.chrome.ChromeOptions.CAPABILITY, options);");
            // With appiumServerURL set, the session opens there and the case ends early, so
            // chromeDriverService stays null.
            setUpMethod.body().directStatement(
                    "\t\t\tif(System.getProperty(\"appiumServerURL\")!=null){driver=new io.appium.java_client.android.AndroidDriver(new java.net.URL(System.getProperty(\"appiumServerURL\")), caps);break;}");
            // Without appiumServerURL, a local chromedriver service is started and the session is
            // opened on its URL.
            setUpMethod.body().directStatement(
                    "\t\t\tchromeDriverService = ChromeDriverService.createDefaultService();");
            setUpMethod.body().directStatement("\t\t\tchromeDriverService.start();");
            setUpMethod.body().directStatement(
                    "\t\t\tdriver=new io.appium.java_client.android.AndroidDriver(chromeDriverService.getUrl(), caps);");
            setUpMethod.body().directStatement("\t\t\tbreak;");
            setUpMethod.body().directStatement("\t\tcase \"SAFARI\":");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps = DesiredCapabilities.safari();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs = new LoggingPreferences();");
            setUpMethod.body().directStatement(
                    "\t\t\tlogPrefs.enable(LogType.BROWSER, Level.ALL);");
            setUpMethod.body().directStatement(
                    "\t\t\tcaps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);");
            setUpMethod.body().directStatement("\t\t\tdriver=new SafariDriver(caps);");
            setUpMethod.body().directStatement("\t\t\tbreak;\t");
            setUpMethod.body().directStatement("\t}");
            // Runs after the switch for every browser; when no case matched, driver is null and
            // the exception goes to the outer catch.
            setUpMethod.body().directStatement("\t\tdriver.manage().window().maximize();");
            // Every element lookup on this driver then waits up to 30 seconds before failing.
            setUpMethod.body().directStatement(
                    "\t\tdriver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);");
        } else if (testExecutionEngine.equals("SEETEST")) {
            // This text is emitted into Main.java as a line comment in the generated setUp.
            setUpMethod
                    .body()
                    .directStatement(
                            "//Please change the port no according to your configuration");
            // SEETEST setUp reads devicePlatform, deviceId, scriptName and devicePort from system
            // properties.
            setUpMethod.body().directStatement(
                    "\tdevicePlatform = System.getProperty(\"devicePlatform\");");
            setUpMethod.body().directStatement(
                    "\tdeviceId = System.getProperty(\"deviceId\");");
            setUpMethod.body().directStatement(
                    "\tscriptName = System.getProperty(\"scriptName\");");
            setUpMethod.body().directStatement(
                    "\tdevicePort = System.getProperty(\"devicePort\");");
            setUpMethod.body().directStatement(
                    "\tevidencePath=System.getProperty(\"EVIDENCE_PATH\");");
            setUpMethod.body().directStatement(
                    "\trunListId=System.getProperty(\"TESTRUNLIST_ID\");");
            setUpMethod.body().directStatement(
                    "\tEvidenceCreation.setdefaultTafEvidencePath(evidencePath);");
            setUpMethod.body().directStatement(
                    "\tEvidenceCreation.setrunListId(runListId);");
            setUpMethod.body().directStatement(
                    "\tEvidenceCreation.setdeviceId(devicePlatform);");
            setUpMethod
                    .body()
                    .directStatement(
                            "\tprojectPath=Main.class.getProtectionDomain().getCodeSource().getLocation().getPath().replaceFirst(\"^/([A-Za-z]:)\", \"$1\").replace(\"/\", java.io.File.separator);");
            setUpMethod
                    .body()
                    .directStatement(
                            "\tif(projectPath.endsWith(\".jar\"))projectPath=projectPath.substring(0,projectPath.lastIndexOf(java.io.File.separator)+1);");
            setUpMethod.body().directStatement("\t//work around for local execution");
            setUpMethod
                    .body()
                    .directStatement(
                            "\tif(projectPath==null || projectPath.endsWith(\"null\")) projectPath=new java.io.File(\".\").getAbsolutePath();");
            setUpMethod.body().directStatement("\ttry{");
            setUpMethod.body().directStatement("\t\tprop = new java.util.Properties();");
            setUpMethod
                    .body()
                    .directStatement(
                            "\t\tprop.load(this.getClass().getResourceAsStream(\"identifiers.properties\"));");
            setUpMethod.body().directStatement("\t}");
            setUpMethod.body().directStatement("\tcatch(Exception ex){");
            setUpMethod.body().directStatement(
                    "\t\tSystem.out.print(\"Could not find identifiers.properties\");\t");
            setUpMethod.body().directStatement("\t}");
            // Must come last, since the client setup reads devicePort, projectPath, devicePlatform
            // and deviceId set above.
            setUpMethod.body().directStatement("\tgetMain().initSeeTestClient();");
        }
        // Closes the outer try opened at the start; any uncaught exception from either engine part
        // is printed here and setUp returns normally.
        setUpMethod.body().directStatement("}  catch (Exception e) {");
        setUpMethod.body().directStatement("\te.printStackTrace();");
        setUpMethod.body().directStatement("}");
        return setUpMethod;
    }

    /**
     * Builds tearDown as raw text: it ends the driver session or releases the device, then prints
     * the end marker for every engine.
     */
    private static JMethod constructTearDownMethodForATSG_Main(
            JMethod tearDownMethod, String testExecutionEngine) {
        tearDownMethod.body().directStatement("                          ");
        if (testExecutionEngine.equals("SELENIUM")) {
            // The driver is quit before the chromedriver service is stopped, so the session closes
            // while its service still runs.
            tearDownMethod.body().directStatement("\tif(driver!=null)driver.quit();");
            tearDownMethod.body().directStatement(
                    "\tif(chromeDriverService!=null)chromeDriverService.stop();");
            tearDownMethod.body().directStatement("\tSystem.out.println(\"teardown selenium\");");
        } else if (testExecutionEngine.equals("SEETEST")) {
            // Any exception from releasing the device is caught and ignored, which lets
            // initSeeTestClient call tearDown on a failed setup.
            tearDownMethod.body().directStatement("try{");
            tearDownMethod.body().directStatement("\t\tSystem.out.println(\"teardown seetest\");");
            tearDownMethod.body().directStatement(
                    "\t\tseeTestClient.releaseDevice(\"\", true, false, false); ");
            tearDownMethod.body().directStatement("}catch (Exception e) {");
            tearDownMethod.body().directStatement("\t\t");
            tearDownMethod.body().directStatement("}");
        }
        // ConsoleWriter is used by its simple name, so it must be resolvable when Main compiles.
        tearDownMethod.body().directStatement("\t\tSystem.out.println(ConsoleWriter.TAF.END);");
        return tearDownMethod;
    }

}
