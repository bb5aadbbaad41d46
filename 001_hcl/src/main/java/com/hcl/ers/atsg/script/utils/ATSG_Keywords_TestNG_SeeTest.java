/*
 * Generates the Java source of one TestNG test class per JBehave story. Story step text is matched
 * to the annotated keyword methods here, and each one appends generated statements to the shared
 * methodDefinition buffer. beforeStory writes the package line, imports, a header comment, the
 * fields and a @BeforeMethod setUp, then opens the @Test method. Each step method appends a
 * numbered step comment and a call on tafscriptReference or scriptReference, chosen by mode, while
 * the if/for keywords push their closing braces on closingBracesStack for the end keywords to pop.
 * afterStory closes the method and the class and writes the buffer to a .java file under path. The
 * step methods other than Start call getContext before appending and updateContext after, so they
 * belong between beforeStory and afterStory.
 */
package com.hcl.ers.atsg.script.utils;

import com.sun.codemodel.JClass;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;

import java.io.File;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Named;
import java.util.Date;
import org.apache.commons.io.FileUtils;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * mode decides what each step method writes: TAF-MODE targets the tafscriptReference helper and
 * GENERIC-MODE the scriptReference helper. Any other non-null value makes every mode-checked step
 * method append nothing and leave count unchanged. callBeforeStory still writes the package line,
 * the header, the class line, setUp and the opening of the test method in that case, only without
 * imports, fields or helper construction. The control-flow, echo and variable keywords do not
 * check mode and write the same code either way.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword {

	/**
	 * The two constants hold exactly the strings the methods compare mode against, but the
	 * comparisons use the literals directly. Changing a constant alone therefore changes no
	 * branch, and only the no-argument constructor reads one of them.
	 */
	private static final String CODE_GENERATION_MODE_TAF = "TAF-MODE";
	private static final String CODE_GENERATION_MODE_GENERIC = "GENERIC-MODE";
	/**
	 * Errors caught while the generated code is being built are written here rather than rethrown,
	 * so a failed append leaves a gap in the output instead of stopping the story.
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);
	
	/**
	 * Static, so one value is shared by every instance. Only the six-argument constructor assigns
	 * it, and building another instance that way changes the package for all of them, including
	 * ones created earlier. While it is null, callBeforeStory writes the text package null and
	 * afterStory's replace call throws a NullPointerException, which its catch logs without
	 * writing any file.
	 */
	public static String outputPackageName = null ;
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	/**
	 * The folder forms join the package segments with File.separator, so they use slashes on
	 * Unix-like systems and backslashes on Windows, matching the way afterStory turns a package
	 * name into a folder.
	 */
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator + "hcl" + File.separator + "ers" + File.separator + "atsg" + File.separator + "script";
	public static String TAF_PACKAGE_NAME = "com.hcl.taf";
	public static String TAF_PACKAGE_FOLDER = "com" + File.separator + "hcl" + File.separator + "taf";
	public static StringBuilder stb = null;
	/**
	 * Taken from the storyname meta value. It becomes the generated class name, the prefix of the
	 * test method name, the file name and a string literal in setUp, so it must be a valid Java
	 * identifier for the output to compile.
	 */
	String testCaseName;
	/**
	 * Written twice in the output: raw inside the header block comment and escaped into a string
	 * literal in setUp.
	 */
	String testCaseDesc;
	
	JMethod testSetUpMethod = null;
	JMethod testTearDownMethod = null;
	JMethod testIndentityMethod = null;
	JMethod testProcessDataMethod = null;
	JMethod testWebElementMethod = null;
	JMethod testCommonMethod = null;
	JClass noSuchElementExceptionClass = null;
	ClassLoader classLoader = null;
	File classpathRoot = null;
	
	/**
	 * Root output folder under which afterStory adds the package folders. The no-argument
	 * constructor leaves it null, and string concatenation then turns it into the text null at the
	 * start of the output path.
	 */
	String path = null;
	/**
	 * Set only by the five- and six-argument constructors; with the shorter forms both options
	 * stay null.
	 */
	String testMethodOption = null;
	String testMethodName = null;
	String testClassOption = null;
	String testClassName = null;
	int scenarioMethodCount = 0;
	int scenarioClassCount = 0;
	
	/**
	 * Defaults to generic mode and leaves path, tsgContextKey, both options and the static package
	 * untouched.
	 */
	public ATSG_Keywords_TestNG_SeeTest(){
		mode = CODE_GENERATION_MODE_GENERIC;
	}
	/**
	 * Takes the mode verbatim, so callers pass TAF-MODE or GENERIC-MODE. A null mode makes the
	 * first mode.equals call throw a NullPointerException, both in callBeforeStory and in each
	 * step method.
	 */
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType){
		mode = modeType;
		path = outputScriptPath;
	}
	/**
	 * Same as the two-argument form, and also stores tsgContextKey in the superclass field of that
	 * name.
	 */
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType, String tsgContextKey){
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
	}
	/**
	 * Each constructor assigns its fields directly instead of calling a shorter one, so a new
	 * field must be added to every form that should set it.
	 */
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption ){
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
	}
	/**
	 * The only constructor that sets the static outputPackageName; the value then applies to every
	 * instance of this class that generates or writes a script afterwards.
	 */
	public ATSG_Keywords_TestNG_SeeTest(String outputScriptPath, String modeType, String tsgContextKey, String testMethodOption,
			String testClassOption , String packageName){
		mode = modeType;
		path = outputScriptPath;
		this.tsgContextKey = tsgContextKey;
		this.testMethodOption = testMethodOption;
		this.testClassOption = testClassOption;
		ATSG_Keywords_TestNG_SeeTest.outputPackageName = packageName;
	}
	
	@BeforeStory(uponGivenStory = false)
	public void beforeStory(@Named("storyname") String storyname, @Named("storydesc") String storydesc) {
		// Both fields must be set before callBeforeStory, which reads them for the header, the
		// class line, setUp and the test method name.
		testCaseName = storyname;
		testCaseDesc = storydesc;
		callBeforeStory();
	}


public void callBeforeStory()
{
	// Step numbering restarts at 1. Each numbered step prints the current count in its comment and
	// then increments it, so the first step comment reads 1. Test step.
	count=1;
    methodDefinition = new StringBuffer("");
    // The package line uses the static outputPackageName, the same value afterStory turns into the
    // output folder, so the file lands in the folder its package declares. For example,
    // com.example.tests gives package com.example.tests; followed by the import lines.
    methodDefinition.append("package " + outputPackageName + ";" + newLine);
    try
    {
        // The import block depends on mode. Both lists carry the same library imports, and
        // TAF-MODE adds one console-writer class and a wildcard import of one more package. An
        // unknown mode writes no imports at all, and the catch below only logs a failure, so
        // generation carries on to the header either way.
        if ( mode.equals("GENERIC-MODE") )
        {
	        //START::Imports
		    methodDefinition.append(newLine + "import java.awt.Robot;" + newLine )
            .append("import java.awt.Toolkit;" + newLine)
            .append("import java.awt.datatransfer.StringSelection;" + newLine)
            .append("import java.awt.event.KeyEvent;" + newLine)
            .append("import java.io.File;"+ newLine)
            .append("import java.io.IOException;"+ newLine)
            .append("import java.nio.file.FileSystems;"+ newLine)
            .append("import java.nio.file.Files;"+ newLine)
            .append("import java.nio.file.Path;"+ newLine)
            .append("import java.nio.file.Paths;"+ newLine)
            .append("import java.text.DateFormat;"+ newLine)
            .append("import java.text.SimpleDateFormat;"+ newLine)
            .append("import java.util.Date;"+ newLine)
            .append("import java.util.List;"+ newLine)
            .append("import java.util.Locale;"+ newLine)
            .append("import java.util.Properties;"+ newLine)
            .append("import java.util.Set;"+ newLine)
            .append("import java.util.concurrent.TimeUnit;"+ newLine)
            .append("import java.util.logging.Level;"+ newLine)
            .append("import com.experitest.client.Client;"+ newLine)
            .append("import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;"+ newLine)
            .append("import com.hcl.atf.taf.testdata.TAFTestDataManager;"+ newLine)
            .append("import org.apache.commons.io.FileUtils;"+ newLine)
            .append("import org.openqa.selenium.By;"+ newLine)
            .append("import org.openqa.selenium.Cookie;"+ newLine)
            .append("import org.openqa.selenium.Dimension;"+ newLine)
            .append("import org.openqa.selenium.Keys;"+ newLine)
            .append("import org.openqa.selenium.NoSuchElementException;"+ newLine)
            .append("import org.openqa.selenium.OutputType;"+ newLine)
            .append("import org.openqa.selenium.WebElement;"+ newLine)
            .append("import org.openqa.selenium.ie.InternetExplorerDriver;"+ newLine)
            .append("import org.openqa.selenium.interactions.Action;"+ newLine)
            .append("import org.openqa.selenium.interactions.Actions;"+ newLine)
            .append("import org.openqa.selenium.interactions.internal.TouchAction;"+ newLine)
            .append("import org.openqa.selenium.logging.LogType;"+ newLine)
            .append("import org.openqa.selenium.logging.LoggingPreferences;"+ newLine)
            .append("import org.openqa.selenium.remote.CapabilityType;"+ newLine)
            .append("import org.openqa.selenium.remote.DesiredCapabilities;"+ newLine)
            .append("import org.openqa.selenium.safari.SafariDriver;"+ newLine)
            .append("import org.openqa.selenium.support.ui.ExpectedConditions;"+ newLine)
            .append("import org.openqa.selenium.support.ui.FluentWait;"+ newLine)
            .append("import org.openqa.selenium.support.ui.Select;"+ newLine)
            .append("import org.openqa.selenium.support.ui.Wait;"+ newLine)
            .append("import org.openqa.selenium.support.ui.WebDriverWait;"+ newLine);
		    // Assert is used by the generic fallback step, Reporter by echo, and BeforeMethod and
		    // Test by the annotations written further down, so these four imports cannot be
		    // dropped.
		    methodDefinition.append("import org.testng.Assert;" + newLine);
	        methodDefinition.append("import org.testng.Reporter;" + newLine);
		    methodDefinition.append("import org.testng.annotations.BeforeMethod;" + newLine);		
			methodDefinition.append("import org.testng.annotations.Test;" + newLine);	
        }
        else if ( mode.equals("TAF-MODE") )
        {
	        //START::Imports
		    methodDefinition.append(newLine + "import java.awt.Robot;" + newLine )
            .append("import java.awt.Toolkit;" + newLine)
            .append("import java.awt.datatransfer.StringSelection;" + newLine)
            .append("import java.awt.event.KeyEvent;" + newLine)
            .append("import java.io.File;"+ newLine)
            .append("import java.io.IOException;"+ newLine)
            .append("import java.nio.file.FileSystems;"+ newLine)
            .append("import java.nio.file.Files;"+ newLine)
            .append("import java.nio.file.Path;"+ newLine)
            .append("import java.nio.file.Paths;"+ newLine)
            .append("import java.text.DateFormat;"+ newLine)
            .append("import java.text.SimpleDateFormat;"+ newLine)
            .append("import java.util.Date;"+ newLine)
            .append("import java.util.List;"+ newLine)
            .append("import java.util.Locale;"+ newLine)
            .append("import java.util.Properties;"+ newLine)
            .append("import java.util.Set;"+ newLine)
            .append("import java.util.concurrent.TimeUnit;"+ newLine)
            .append("import java.util.logging.Level;"+ newLine)
            .append("import com.experitest.client.Client;"+ newLine)
            .append("import com.hcl.atf.taf.ConsoleWriter;"+ newLine)
            .append("import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;"+ newLine)
            .append("import com.hcl.atf.taf.testdata.TAFTestDataManager;"+ newLine)
            .append("import org.apache.commons.io.FileUtils;"+ newLine)
            .append("import org.openqa.selenium.By;"+ newLine)
            .append("import org.openqa.selenium.Cookie;"+ newLine)
            .append("import org.openqa.selenium.Dimension;"+ newLine)
            .append("import org.openqa.selenium.Keys;"+ newLine)
            .append("import org.openqa.selenium.NoSuchElementException;"+ newLine)
            .append("import org.openqa.selenium.OutputType;"+ newLine)
            .append("import org.openqa.selenium.WebElement;"+ newLine)
            .append("import org.openqa.selenium.ie.InternetExplorerDriver;"+ newLine)
            .append("import org.openqa.selenium.interactions.Action;"+ newLine)
            .append("import org.openqa.selenium.interactions.Actions;"+ newLine)
            .append("import org.openqa.selenium.interactions.internal.TouchAction;"+ newLine)
            .append("import org.openqa.selenium.logging.LogType;"+ newLine)
            .append("import org.openqa.selenium.logging.LoggingPreferences;"+ newLine)
            .append("import org.openqa.selenium.remote.CapabilityType;"+ newLine)
            .append("import org.openqa.selenium.remote.DesiredCapabilities;"+ newLine)
            .append("import org.openqa.selenium.safari.SafariDriver;"+ newLine)
            .append("import org.openqa.selenium.support.ui.ExpectedConditions;"+ newLine)
            .append("import org.openqa.selenium.support.ui.FluentWait;"+ newLine)
            .append("import org.openqa.selenium.support.ui.Select;"+ newLine)
            .append("import org.openqa.selenium.support.ui.Wait;"+ newLine)
            .append("import org.openqa.selenium.support.ui.WebDriverWait;"+ newLine);
		    methodDefinition.append("import org.testng.Assert;" + newLine);
	        methodDefinition.append("import org.testng.Reporter;" + newLine);
		    methodDefinition.append("import org.testng.annotations.BeforeMethod;" + newLine);		
			methodDefinition.append("import org.testng.annotations.Test;" + newLine);
			// The wildcard import is appended without a trailing newLine; the header comment that
			// follows begins with its own newLine, so it still starts on a fresh line.
			methodDefinition.append("import com.hcl.taf.*;");
        }
    }catch(Exception e){ log.error("Exception occured while constructing namespace imports "+e.getMessage()); }
   
    try
    {
        // The header is a block comment holding the raw test case name, the unescaped description
        // and the generation time; a line break in the description just continues the comment.
        StringBuilder stepComment = new StringBuilder();
        stepComment.append("/*Automation Script for Testcase : ").append(this.testCaseName).append(newLine)
                    .append("Description \t\t: ").append(this.testCaseDesc).append(newLine)
                    .append("Code generated by TAF on \t: ").append(new Date(System.currentTimeMillis())).append("*/");
        String generationComment = stepComment.toString();
        methodDefinition.append(newLine + generationComment + newLine + newLine).toString();
    }catch(Exception e){ log.error("Exception occured while constructing generation comment "+e.getMessage()); }
    
    try
    {
        // The class is declared public and named after testCaseName. For LoginTest this gives
        // public class LoginTest, matching the LoginTest.java file that afterStory writes, as Java
        // requires for a public top-level class.
        methodDefinition.append(newLine + "public class " + testCaseName  ).append( "\t{" + newLine);
    }catch(Exception e){ log.error("Exception occured while constructing class definition "+e.getMessage()); }
    // Both field lists declare public fields typed with most of the imported classes, plus the
    // strings, helper and client fields used by setUp; TAF-MODE adds a console writer and a Main
    // reference. setUp assigns only the data and repository managers, util, runListId, the three
    // name and description strings and the client, so the other fields stay null in the generated
    // class.
    if ( mode.equals("GENERIC-MODE") )
    {
    	//Class Level variable Creation for GENERIC-MODE
      	methodDefinition.append(newLine + "public By by;" + newLine)
      		.append("public NoSuchElementException ex;" + newLine)
      		.append("public Reporter reporter;" + newLine)
      		.append("public org.openqa.selenium.firefox.FirefoxDriver fireFoxDriver;" + newLine)
      		.append("public Assert TestNGReferenceFld;" + newLine)      		            	
      		.append("public TAFObjectRepositoryManager tafObjectRepositoryManagerFld;" + newLine)
      		.append("public TAFTestDataManager tafTestDataManagerReferenceFld;" + newLine)
      		.append("public IOException ioExceptionFld;" + newLine)
      		.append("public File fileFld;" + newLine)
      		.append("public FileUtils fileUtilFld;" + newLine)
      		.append("public OutputType outputTypeFld;" + newLine)
      		.append("public TimeUnit timeUnitFld;" + newLine)
      		.append("public Select selectFld;" + newLine)
      		.append("public LoggingPreferences loggingFld;" + newLine)
      		.append("public Level levelFld;" + newLine)
      		.append("public LogType logTypeFld;" + newLine)
      		.append("public CapabilityType capabilityTypeFld;" + newLine)
      		.append("public DesiredCapabilities desiredCapabilitiesFld;" + newLine)
      		.append("public DesiredCapabilities chromeDriverFld;" + newLine)
      		.append("public org.openqa.selenium.firefox.FirefoxDriver firefoxDriverFld;" + newLine)
      		.append("public InternetExplorerDriver IEDriverFld;" + newLine)
      		.append("public SafariDriver safariDriverFld;" + newLine)
      		.append("public Action actionFld;" + newLine)
      		.append("public Keys keysFld;" + newLine)
      		.append("public FluentWait fluentWaitFld;" + newLine)
      		.append("public Wait WaitFld;" + newLine)
      		.append("public Robot robotFld;" + newLine)
      		.append("public Toolkit toolkitFld;" + newLine)
      		.append("public KeyEvent keyEventFld;" + newLine)
      		.append("public StringSelection stringSelFld;" + newLine)
      		.append("public List listFld;" + newLine)
      		.append("public Set setFld;" + newLine)
      		.append("public Cookie cookieFld;" + newLine)
      		.append("public Dimension dimensionFld;" + newLine)
      		.append("public TouchAction touchActionFld;" + newLine)
       		.append("public WebDriverWait wtDriver;" + newLine)
       		.append("public ExpectedConditions exptCond;" + newLine)
       		.append("public WebElement element;"+newLine)
       		.append("public Actions action;"+newLine)
       		.append("public String webURL;"+newLine)
       		.append("public String browserName;"+newLine)
       		.append("public Properties identifiersprop;"+newLine)
       		.append("public DateFormat dateFormatField;"+newLine)   
       		.append("public SimpleDateFormat simpleDateFormatField;"+newLine)
       		.append("public Date dateField;"+newLine)
       		.append("public Locale locale;"+newLine)
       		.append("public Client seetestClient;"+newLine)
       		.append("public FileSystems FileInputsTream;"+newLine)
       		.append("public Files niofileFilesField;"+newLine)
       		.append("public Path niofilePathField;"+newLine)
       		.append("public Paths javaniofilePathField;"+newLine)
       		.append("public String testCaseName;"+newLine)
       		.append("public String actualTestCaseName;"+newLine)
       		.append("public String testCaseDesc;"+newLine)
       		.append("public Util util;"+newLine)
       		.append("public static String runListId;"+newLine);
    	
    }
    else if ( mode.equals("TAF-MODE") )
    {
    	//Class Level variable Creation for TAF-MODE
      	methodDefinition.append(newLine + "public By by;" + newLine)
      		.append("public NoSuchElementException ex;" + newLine)
      		.append("public Reporter reporter;" + newLine)
      		.append("public org.openqa.selenium.firefox.FirefoxDriver fireFoxDriver;" + newLine)
      		.append("public Assert TestNGReferenceFld;" + newLine)      		            	
      		.append("public TAFObjectRepositoryManager tafObjectRepositoryManagerFld;" + newLine)
      		.append("public TAFTestDataManager tafTestDataManagerReferenceFld;" + newLine)
      		.append("public IOException ioExceptionFld;" + newLine)
      		.append("public File fileFld;" + newLine)
      		.append("public FileUtils fileUtilFld;" + newLine)
      		.append("public OutputType outputTypeFld;" + newLine)
      		.append("public TimeUnit timeUnitFld;" + newLine)
      		.append("public Select selectFld;" + newLine)
      		.append("public LoggingPreferences loggingFld;" + newLine)
      		.append("public Level levelFld;" + newLine)
      		.append("public LogType logTypeFld;" + newLine)
      		.append("public CapabilityType capabilityTypeFld;" + newLine)
      		.append("public DesiredCapabilities desiredCapabilitiesFld;" + newLine)
      		.append("public DesiredCapabilities chromeDriverFld;" + newLine)
      		.append("public org.openqa.selenium.firefox.FirefoxDriver firefoxDriverFld;" + newLine)
      		.append("public InternetExplorerDriver IEDriverFld;" + newLine)
      		.append("public SafariDriver safariDriverFld;" + newLine)
      		.append("public Action actionFld;" + newLine)
      		.append("public Keys keysFld;" + newLine)
      		.append("public FluentWait fluentWaitFld;" + newLine)
      		.append("public Wait WaitFld;" + newLine)
      		.append("public Robot robotFld;" + newLine)
      		.append("public Toolkit toolkitFld;" + newLine)
      		.append("public KeyEvent keyEventFld;" + newLine)
      		.append("public StringSelection stringSelFld;" + newLine)
      		.append("public List listFld;" + newLine)
      		.append("public Set setFld;" + newLine)
      		.append("public Cookie cookieFld;" + newLine)
      		.append("public Dimension dimensionFld;" + newLine)
      		.append("public TouchAction touchActionFld;" + newLine)
       		.append("public WebDriverWait wtDriver;" + newLine)
       		.append("public ExpectedConditions exptCond;" + newLine)
       		.append("public WebElement element;"+newLine)
       		.append("public Actions action;"+newLine)
       		.append("public String webURL;"+newLine)
       		.append("public String browserName;"+newLine)
       		.append("public Properties identifiersprop;"+newLine)
       		.append("public DateFormat dateFormatField;"+newLine)   
       		.append("public SimpleDateFormat simpleDateFormatField;"+newLine)
       		.append("public Date dateField;"+newLine)
       		.append("public Locale locale;"+newLine)
       		.append("public Client seetestClient;"+newLine)
       		.append("public FileSystems FileInputsTream;"+newLine)
       		.append("public Files niofileFilesField;"+newLine)
       		.append("public Path niofilePathField;"+newLine)
       		.append("public Paths javaniofilePathField;"+newLine)
       		.append("public String testCaseName;"+newLine)
       		.append("public String actualTestCaseName;"+newLine)
       		.append("public String testCaseDesc;"+newLine)
       		.append("public Util util;"+newLine)
       		.append("public ConsoleWriter taf;"+newLine)
       		.append("public Main mainReferenceFld;"+newLine)
       		.append("public static String runListId;"+newLine);
    	
    }

    // @BeforeMethod makes TestNG run setUp before the test method, so the managers, util, run list
    // id and client are in place before the first helper call. Every one of them is read from
    // Main.getMain(), so the generated class needs Main to be resolvable from its package or
    // imports.
    methodDefinition.append("@BeforeMethod"+newLine)
     .append("public void setUp() {"+newLine)
     .append("\t" + "tafTestDataManagerReferenceFld = Main.getMain().getTafTestDataManager();"+ newLine)
     .append("\t" + "tafObjectRepositoryManagerFld = Main.getMain().getTafObjectRepositoryManager();"+ newLine)	
     .append("\t" + "util=new Util();")
     .append("\t"+ "runListId=Main.getMain().getRunlistId();" + newLine)
     .append("\t" + "testCaseName= \""+testCaseName+"\";"+newLine)
     .append("\t" + "actualTestCaseName= \""+testCaseName+"\";"+newLine)
     .append("\t" + "testCaseDesc= \""+escapeForJavaLiteral(testCaseDesc)+"\";"+newLine)
     .append("\t" + "seetestClient = Main.getMain().getSeeTestClient();"+ newLine)
     .append("}"+newLine);
    try
    {
    	// @Test marks the single generated test method. Its name is testCaseName followed by
    	// Method, so LoginTest gives LoginTestMethod, and its opening brace stays unmatched until
    	// afterStory.
    	methodDefinition.append("@Test" + newLine);
        methodDefinition.append("public void " + testCaseName + "Method()" + newLine).append( "{ \n");
    }catch(Exception e){ log.error("Exception occured while constructing test method definition "+e.getMessage()); }
    try
    {
        // Declares the locals the step calls may use and builds the helper whose methods the step
        // methods call by name. GENERIC-MODE names it scriptReference and TAF-MODE
        // tafscriptReference, so each step branch must use the name that matches its mode, or the
        // generated file will not compile.
        if ( mode.equals("GENERIC-MODE")  )
        {
            methodDefinition.append(newLine+"String value=\"\";");
            methodDefinition.append(newLine+"String id=\"\";");
            // The generic helper receives the fields setUp assigned plus browserName, which setUp
            // never assigns, so browserName is passed as null at this point.
            methodDefinition.append(newLine + "ATSG_Keywords_TestNG_SeeTest_ReusableMethods_Generic scriptReference = new ATSG_Keywords_TestNG_SeeTest_ReusableMethods_Generic(tafTestDataManagerReferenceFld,tafObjectRepositoryManagerFld,browserName,seetestClient,util);");
            methodDefinition.append(newLine + "                                                        " + newLine);
        }
        else if ( mode.equals("TAF-MODE")  )
        {
            methodDefinition.append(newLine+"String value=\"\";");
            methodDefinition.append(newLine+"String id=\"\";");
            // TAF-MODE adds locals for step bookkeeping. Its local runListId hides the static
            // field of the same name inside the test method, so statements in the method body see
            // the local, which starts as null.
            methodDefinition.append(newLine+"String  testCaseScriptQualifiedName=\"\", testCaseScriptFileName=\"\", testCasePriority=\"\";");
            methodDefinition.append(newLine+"String testStepName=null, testStepDesc=\"\",\ttestStepInput=\"\", testStepExpectedOutput=\"\", testStepObservedOutput=\"\", testStepScreenShotPath=\"\", executionRemarks=\"\", failureReason=\"\", testStepScreenShotLabel=\"\",Screenshotpath=\"\";");
            methodDefinition.append(newLine+"Date testStepStartTime=null,testStepEndTime=null;");
            methodDefinition.append(newLine+ "String runListId=null;");
            // The TAF helper is given the test case name and description fields in place of
            // browserName; these fields are read when this line runs, after setUp has assigned
            // them.
            methodDefinition.append(newLine + "ATSG_Keywords_TestNG_SeeTest_ReusableMethods_TAF tafscriptReference = new ATSG_Keywords_TestNG_SeeTest_ReusableMethods_TAF(tafTestDataManagerReferenceFld,tafObjectRepositoryManagerFld,seetestClient,util,testCaseName,testCaseDesc);");
            methodDefinition.append(newLine + "                                                        " + newLine);
        }
    }catch(Exception e){ log.error("Exception occured while constructing test method initialization "+e.getMessage()); }
    // callBeforeStory rebuilds count and methodDefinition from scratch and, unlike the step
    // methods, calls getContext nowhere before this updateContext.
    updateContext();
}


    /**
     * Escapes text so it can be placed inside a double-quoted Java string literal.
     */
    private static String escapeForJavaLiteral(String text) {
	// Null is handed back unchanged instead of becoming an empty string, which setUp then prints
	// as the text null.
	if (text == null) {
	    return null;
	}
	// The output is at least as long as the input, since each input character yields one or two
	// characters, so the input length is a lower bound for the initial capacity.
	StringBuilder escaped = new StringBuilder(text.length());
	// Only backslash, double quote, line feed and carriage return are rewritten. Tabs and all
	// other characters pass through unchanged, which Java accepts inside a string literal, where a
	// raw line break is not allowed.
	for (char c : text.toCharArray()) {
	    switch (c) {
	    // Each input character is examined once, so an escape added for one character is never
	    // escaped again. For example, the path C:\new becomes C:\\new, which the compiler reads
	    // back as C:\new rather than C: followed by a line break.
	    case '\\': escaped.append("\\\\"); break;
	    case '"': escaped.append("\\\""); break;
	    case '\n': escaped.append("\\n"); break;
	    case '\r': escaped.append("\\r"); break;
	    default: escaped.append(c);
	    }
	}
	return escaped.toString();
    }

    /**
     * Runs after each story and turns the accumulated methodDefinition into a .java file
     * named after testCaseName.
     */
    @AfterStory(uponGivenStory = false)
    public void afterStory() {
	try
	{
	    log.info("inside afterStory method ... !");
	    // Turns the package into a relative folder path, so a.b.c becomes a/b/c on Unix-like
	    // systems and a\b\c on Windows. A null package makes replace throw here, the catch below
	    // logs it, and no file is written.
	    String outputPackageNameForWriting =  outputPackageName.replace(".", File.separator);
	    String outputFolder = path + File.separator + outputPackageNameForWriting;
	    // Example: outputFolder "out/com/example/tests" and testCaseName "LoginTest" give
	    // "out/com/example/tests/LoginTest.java".
	    String filePath = outputFolder + File.separator + testCaseName +".java";
	    log.info("Creating script file in path "+outputFolder);

	    // These two braces close the @Test method and the class opened in callBeforeStory. Braces
	    // still waiting on closingBracesStack are not written here, so every if or for started in
	    // a story must be ended with its end keyword before the story ends.
	    methodDefinition.append(newLine + "\t\t}");
	    methodDefinition.append(newLine + "}");
	    // Commons IO's writeStringToFile creates missing parent folders and overwrites an existing
	    // file of the same name, so rerunning a story replaces its earlier script. This overload
	    // encodes with the platform default charset.
	    FileUtils.writeStringToFile(new File(filePath) , methodDefinition.toString());
	    log.info("Script file created successfully");
	    // clearContext is reached only after a successful write; when writing fails, the catch
	    // skips it.
	    clearContext();
	}
	catch (Exception e)
	{
	    // Any failure, including a null package or an I/O error, is logged and swallowed here, so
	    // JBehave does not report the story as failed.
	    log.error("Exception occurred while creating script file" + e.getMessage());
	}

    }

    /**
     * Matches the bare step Start in Given, When or Then form. Unlike the other step methods, it
     * checks no mode and calls neither getContext nor updateContext, so it appends to
     * methodDefinition as it stands. It emits a numbered comment, two commented-out assignments
     * recording the step name and description, a println and a spacer line.
     */
    @Given("Start")
    @When("Start")
    @Then("Start")
    public void Start()
    {
	try
	{
	    testStepName="Start";
	    testStepDesc="Start";

	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "//testStepName = "+"\""+testStepName+"\""+";");
	    methodDefinition.append(newLine + "//testStepDesc = "+"\""+testStepDesc+"\""+";");

	    methodDefinition.append(newLine + "System.out.println(\"Start method called successfully....\");");
	    methodDefinition.append(newLine + "                     ");
	    // Counting here numbers the next step one higher, as in the other step methods.
	    count++;
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Like most step methods below, each branch appends four pieces in order: a numbered step
     * comment built from count and testStepName, a spacer line of spaces, one helper call with
     * each story argument as a string literal, and a second spacer. count then goes up by one. For
     * go to website X the TAF branch writes tafscriptReference.GoToWebSite("X"); and the generic
     * branch writes the same call on scriptReference.
     */
    @Given("go to website $webSiteURL")
    @When("go to website $webSiteURL")
    @Then("go to website $webSiteURL")
    public void GoToWebSite(String webSiteURL) {
	// getContext comes before the first read of count or methodDefinition, and updateContext comes
	// after the last append. The other step methods, apart from Start, keep this same order, and a
	// new step method should too.
	getContext();
	// The TAF branch has no try/catch, so an exception there propagates to JBehave and the step is
	// reported as failed. The generic branch catches the exception, logs it, skips the count
	// increment and still reaches updateContext.
	if(mode.equals("TAF-MODE")){
	    testStepName = "Go to website "+webSiteURL;
	    testStepDesc = "Go to website "+webSiteURL;
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    // The URL is copied between the quotes exactly as the story gives it. escapeForJavaLiteral
	    // is applied only to the FillField value and the setUp description, so a double quote or
	    // backslash in a URL reaches the literal unescaped.
	    methodDefinition.append(newLine + "tafscriptReference.GoToWebSite(" + "\"" + webSiteURL +  "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}
	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Go to website "+webSiteURL;
		testStepDesc = "Go to website "+webSiteURL;

		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.GoToWebSite(" + "\"" + webSiteURL +  "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("Exception occured while constructing keyword phrase: go to website $webSiteURL "
			+e.getMessage());

	    }
	}
	updateContext();
    }
    /**
     * For launch browser firefox as the second step, the generated lines are the comment //2. Test
     * step - Launch browser firefox followed by launchBrowser("firefox"); on the mode's helper.
     */
    @Given("launch browser $BrowserName")
    @When("launch browser $BrowserName")
    @Then("launch browser $BrowserName")
    public void launchBrowser(String BrowserName) {
	getContext();
	// The browser name reaches only the generated call; the generated class's browserName field,
	// which the generic helper was built with, is not assigned from it.
	if(mode.equals("TAF-MODE")){
	    testStepName = "Launch browser "+BrowserName;
	    testStepDesc = "Launch browser "+BrowserName;
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.launchBrowser(" + "\"" + BrowserName + "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}

	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Launch browser "+BrowserName;
		testStepDesc = "Launch browser "+BrowserName;
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.launchBrowser(" + "\"" + BrowserName + "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("Exception occured while constructing keyword phrase: launch browser $BrowserName "
			+e.getMessage());

	    }
	}
	updateContext();
    }

    /**
     * Takes no story argument, so the generated call has an empty argument list. Both step names
     * end in a trailing space, which carries into the generated comment.
     */
    @Given("close keyboard")
    @When("close keyboard")
    @Then("close keyboard")
    public void closekeyboard() {
	getContext();
	if(mode.equals("TAF-MODE")){
	    testStepName =  "Close keyboard ";
	    testStepDesc =  "Close keyboard ";
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.closekeyboard();");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}

	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Close keyboard ";
		testStepDesc = "Close keyboard ";
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.closekeyboard();");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("Exception occured while constructing keyword phrase: close keyboard "
			+e.getMessage());

	    }
	}
	updateContext();
    }

    /**
     * For go to page checkout the call is GoToPage("checkout"). The page text arrives verbatim,
     * and the helper method name GoToPage must exist on both helper classes for either mode's
     * output to compile.
     */
    @Given("go to page $WebPage")
    @When("go to page $WebPage")
    @Then("go to page $WebPage")
    public void GoToPage(String WebPage) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    testStepName = "Go to page "+WebPage;
	    testStepDesc = "Go to page " +WebPage;
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.GoToPage(" + "\"" + WebPage + "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}

	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Go to page "+WebPage;
		testStepDesc = "Go to page " +WebPage;
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.GoToPage(" + "\"" + WebPage + "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("\t\tException occured while constructing keyword phrase: go to page "
			+e.getMessage());

	    }
	}
	updateContext();
    }

    /**
     * $Appname is the last parameter and takes the rest of the step text, so launch application My
     * Notes arrives as My Notes and is written as the single literal "My Notes".
     */
    @Given("launch application $Appname")
    @When("launch application $Appname")
    @Then("launch application $Appname")
    public void launchapplication(String Appname) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    testStepName = "Launch application "+ Appname;
	    testStepDesc = "Launch application "+Appname;
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.launchapplication(" + "\"" + Appname +  "\"" + ");");
	    // This step's closing spacer is the short one of 21 spaces instead of the longer one most
	    // steps use; the difference only affects layout.
	    methodDefinition.append(newLine + "                     ");
	    count++;
	}
	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Launch application "+ Appname;
		testStepDesc = "Launch application "+Appname;
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.launchapplication(" + "\"" + Appname +  "\"" + ");");
		methodDefinition.append(newLine + "                     ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("\t\tException occured while constructing keyword phrase: launch application "
			+e.getMessage());

	    }
	}
	updateContext();
    }

    /**
     * The step text is lower case but the generated helper method is CloseApplication, so renaming
     * either the method here or the helper method means keeping the other in step. For close
     * application notes the call is CloseApplication("notes").
     */
    @Given("close application $Appname")
    @When("close application $Appname")
    @Then("close application $Appname")
    public void CloseApplication(String Appname) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    testStepName = "Close application "+Appname;
	    testStepDesc = "Close application "+Appname;
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.CloseApplication(" + "\"" + Appname +  "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}
	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Close application "+Appname;
		testStepDesc = "Close application "+Appname;
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.CloseApplication(" + "\"" + Appname +  "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("\t\tException occured while constructing keyword phrase: close application $Appname "
			+e.getMessage());

	    }
	}
	updateContext();
    }

    @Given("I should see $id within $waitTime seconds")
    @When("I should see $id within $waitTime seconds")
    @Then("I should see $id within $waitTime seconds")
    public void ShouldSee(String id, String waitTime) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    // The TAF step name ends with seconds followed by a space, while the generic one does not;
	    // the name only appears in the generated comment.
	    testStepName = "I should see "+id+" within "+waitTime + " seconds ";
	    testStepDesc = "I should see "+id+" within "+waitTime + " seconds ";
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.ShouldSee(" + "\"" + id + "\"" + "," + "\"" +waitTime  + "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}
	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "I should see "+id+" within "+waitTime + " seconds";
		testStepDesc = "I should see "+id+" within "+waitTime + " seconds";
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.ShouldSee(" + "\"" + id + "\"" + "," + "\"" +waitTime  + "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("\t\tException occured while constructing keyword phrase: I should see $id within $waitTime seconds "
			+e.getMessage());

	    }
	}
	updateContext();
    }

    /**
     * priority = 1 makes this method win over Wait. The step wait for page load to happen within 5
     * seconds also matches Wait's pattern wait for $time seconds, with $time bound to page load to
     * happen within 5, and JBehave picks the higher-priority match.
     */
    @Given(value = "wait for page load to happen within $timeval seconds", priority = 1)
    @When(value = "wait for page load to happen within $timeval seconds", priority = 1)
    @Then(value = "wait for page load to happen within $timeval seconds", priority = 1)

    public void WaitPageLoad(String timeval) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    // In TAF-MODE the step name ends in seconds, while the generic name stops after the
	    // number; both emit WaitPageLoad with the number as a string literal, such as
	    // WaitPageLoad("5").
	    testStepName = "Wait for page load to happen within " + timeval + " " + "seconds" ;
	    testStepDesc = "Wait for page load to happen within " +timeval + " " + "seconds";
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    methodDefinition.append(newLine + "tafscriptReference.WaitPageLoad(" + "\"" +timeval + "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}
	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Wait for page load to happen within " +timeval;
		testStepDesc = "Wait for page load to happen within " +timeval;
		methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                     ");
		methodDefinition.append(newLine + "scriptReference.WaitPageLoad(" + "\"" +timeval+ "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }
	    catch (Exception e) {
		log.error("\tException occured while constructing keyword phrase: wait for page load to happen within $timeval"
			+e.getMessage());

	    }
	}
	updateContext();
    }

    /**
     * The only step whose argument passes through escapeForJavaLiteral, and only the value, not
     * the id. For fill field username with a"b the call becomes FillField("username","a\"b"),
     * while the step comment keeps the raw a"b, since a line comment needs no escaping.
     */
    @Given("fill field $id with $value")
    @When("fill field $id with $value")
    @Then("fill field $id with $value")
    public void FillField(String id, String value) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    testStepName = "Fill field "+id+" with "+value;
	    testStepDesc = "Fill field "+id+" with "+value;
	    // This step comment starts with a tab, unlike the go to website and launch browser
	    // comments; the tab only indents the generated line.
	    methodDefinition.append(newLine + "\t//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                                             ");
	    methodDefinition.append(newLine + "tafscriptReference.FillField(" + "\"" + id + "\"" +  "," + "\"" + escapeForJavaLiteral(value) + "\"" + ");");
	    methodDefinition.append(newLine + "                                             ");
	    count++;
	}
	else if(mode.equals("GENERIC-MODE")){

	    try
	    {
		testStepName = "Fill field "+id+" with "+value;
		testStepDesc = "Fill field "+id+" with "+value;
		methodDefinition.append(newLine + "\t//" + count +". Test step - " +testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "scriptReference.FillField(" + "\"" + id + "\"" +  "," + "\"" + escapeForJavaLiteral(value) + "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;	 
	    }

	    catch (Exception e) {
		log.error("\tException occured while constructing keyword phrase: fill field $id with $value "
			+e.getMessage());

	    }
	}
	updateContext();
    }


	/**
	 * JBehave's parameter groups match greedily, so the first one takes as much text as it can. In
	 * To perform click my btn 3 times, id is my btn and value is 3, giving PressNtimes("my
	 * btn","3"). The count stays text in the generated call.
	 */
	@Given ("To perform click $id $value times")
	@When ("To perform click $id $value times")
	@Then ("To perform click $id $value times")
	public void PressNtimes(String id, String value)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "To perform click "+id+" "+value+" times";
			testStepDesc = "To perform click "+id+" "+value+" times";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.PressNtimes("+"\""+id+"\""+","+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "To perform click "+id+" "+value+" times";
				testStepDesc = "To perform click "+id+" "+value+" times";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.PressNtimes("+"\""+id+"\""+","+"\""+value+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: To perform click $id $value times "+e.getMessage());
			}
		}
		updateContext();  
	}

	/**
	 * For go to parent from child row5 the call is GoToParentFromChild("row5"); the id is passed
	 * through as given, with no lookup here.
	 */
	@Given ("go to parent from child $id")
	@When ("go to parent from child $id")
	@Then ("go to parent from child $id")
	public void GoToParentFromChild(String id)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Go to parent from child "+id;
			testStepDesc = "Go to parent from child "+id;
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.GoToParentFromChild("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Go to parent from child "+id;
				testStepDesc = "Go to parent from child "+id;
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.GoToParentFromChild("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: go to parent from child $id "+e.getMessage());
			}
		}
		updateContext();  
	}

	/**
	 * The story says click but the generated helper method is Press, so for click loginButton the
	 * output is Press("loginButton"). Both context click on and To perform click begin
	 * differently, so their steps are not matched by this shorter pattern.
	 */
	@Given ("click $id")
	@When ("click $id")
	@Then ("click $id")
	public void Press(String id)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Click "+id;
			testStepDesc = "Click "+id;
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.Press("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Click "+id;
				testStepDesc = "Click "+id;
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.Press("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: click $id "+e.getMessage());
			}
		}
		updateContext();  
	}

	/**
	 * The visible and displayed wordings map to separate helper methods: this one emits
	 * VerifyElementVisible("id") for the exact text verify element id is visible.
	 */
	@Given ("verify element $id is visible")
	@When ("verify element $id is visible")
	@Then ("verify element $id is visible")
	public void VerifyElementVisible(String id)
	{  
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is visible";
			testStepDesc = "Verify element "+id+" is visible";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementVisible("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is visible";
				testStepDesc = "Verify element "+id+" is visible";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementVisible("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is visible "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * The step wording says displayed while the generated helper method is VerifyElementfound, so
	 * verify element banner is displayed gives VerifyElementfound("banner").
	 */
	@Given ("verify element $id is displayed")
	@When ("verify element $id is displayed")
	@Then ("verify element $id is displayed")
	public void VerifyElementfound(String id)
	{  
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is displayed";
			testStepDesc = "Verify element "+id+" is displayed";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementfound("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is displayed";
				testStepDesc = "Verify element "+id+" is displayed";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementfound("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is displayed "+e.getMessage());
			}
		}
		updateContext();
	} 

	/**
	 * verify element agree is checked gives VerifyElementIsCheck("agree"); the step name written
	 * into the comment repeats the full step text.
	 */
	@Given ("verify element $id is checked")
	@When ("verify element $id is checked")
	@Then ("verify element $id is checked") 
	public void VerifyElementIsCheck(String id)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is checked";
			testStepDesc = "Verify element "+id+" is checked";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementIsCheck("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is checked";
				testStepDesc = "Verify element "+id+" is checked";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementIsCheck("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is checked "+e.getMessage());
			}
		}
		updateContext();
	} 

	/**
	 * verify element submit is enabled gives VerifyElementEnable("submit"); the step names use the
	 * wording enabled, matching the story text rather than the helper method name.
	 */
	@Given ("verify element $id is enabled")
	@When ("verify element $id is enabled")
	@Then ("verify element $id is enabled")
	public void VerifyElementEnable(String id) 
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Verify element "+id+" is enabled";
			testStepDesc = "Verify element "+id+" is enabled";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.VerifyElementEnable("+"\""+id+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Verify element "+id+" is enabled";
				testStepDesc = "Verify element "+id+" is enabled";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.VerifyElementEnable("+"\""+id+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify element $id is enabled "+e.getMessage());
			}
		}
		updateContext();
	} 

	/**
	 * uninstall application demo gives UnInstallApp("demo"); the parameter is named value, but it
	 * carries the application identifier given in the story.
	 */
	@Given ("uninstall application $value")
	@When ("uninstall application $value")
	@Then ("uninstall application $value")
	public void UnInstallApp(String value)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Uninstall application "+value;
			testStepDesc = "Uninstall application "+value;
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference.UnInstallApp("+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Uninstall application "+value;
				testStepDesc = "Uninstall application "+value;
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.UnInstallApp("+"\""+value+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: uninstall application $value "+e.getMessage());
			}
		}
		updateContext();
	}   

	/**
	 * The parameter path hides the output folder field of the same name inside this method, so
	 * this.path is untouched. For install application from apps/demo.apk with instrumentation and
	 * without data, the call is InstallApp("apps/demo.apk" , "with" ,  "without").
	 */
	@Given ("install application from $path $OptInst instrumentation and $OptionData data")
	@When ("install application from $path $OptInst instrumentation and $OptionData data")
	@Then ("install application from $path $OptInst instrumentation and $OptionData data")
	public void InstallApp(String path, String OptInst, String OptionData)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			testStepName = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
			testStepDesc = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
			methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			// All three arguments go in as literals, so the instrumentation and data options stay
			// words such as with or without; no boolean is derived here.
			methodDefinition.append(newLine+"tafscriptReference.InstallApp("+"\""+path+"\""+" , "+"\""+OptInst+"\""+" ,  "+"\""+OptionData+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		}
		else if(mode.equals("GENERIC-MODE")) 
		{
			try
			{
				testStepName = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
				testStepDesc = "Install application from "+path+" "+OptInst+" instrumentation and "+OptionData+" data";
				methodDefinition.append(newLine+"	//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference.InstallApp("+"\""+path+"\""+" , "+"\""+OptInst+"\""+" ,  "+"\""+OptionData+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch (Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: install application from $path $OptInst instrumentation and $OptionData data "+e.getMessage());
			}
		}
		updateContext();
	}

	
	
	@Given("verify text of $id is $value using $opt comparison")
	@When("verify text of $id is $value using $opt comparison")
	@Then("verify text of $id is $value using $opt comparison")
	public void VerifyTextValueIs(String id, String value, String Opt) {
		getContext();
		if (mode.equals("TAF-MODE"))
		{
		// The step name gets doubled spaces, for example Verify text of  title is  Welcome using
		// exact  comparison; this only shapes the generated comment.
		testStepName = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
		testStepDesc = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
		methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
		methodDefinition.append(newLine+"                                             ");
		methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" , "+"\""+Opt+"\""+");");
		methodDefinition.append(newLine+"                                             ");
		count++;
		}
		
		else if (mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
				testStepDesc = "Verify text of  "+id+" is "+" "+value+" using "+" "+Opt+" "+" comparison";
				methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" , "+"\""+Opt+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify text of $id is $value using $opt comparison "+ e.getMessage());
			}
		}
		
		updateContext();
		
	}
	
	/**
	 * Same shape as the text comparison, but the call is VerifyTextofAlertIs; verify value of
	 * alert popup equals Saved using exact comparison gives VerifyTextofAlertIs("popup" ,"Saved"
	 * ,"exact").
	 */
	@Given("verify value of alert $id equals $value using $opt comparison")
	@When("verify value of alert $id equals $value using $opt comparison")
	@Then("verify value of alert $id equals $value using $opt comparison")
	public void VerifyTextofAlertIs(String id, String value, String Opt) {
		getContext();
		if (mode.equals("TAF-MODE"))
		{
		testStepName = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
		testStepDesc = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
		methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
		methodDefinition.append(newLine+"                                             ");
		methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextofAlertIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" ,"+"\""+Opt+"\""+");");
		methodDefinition.append(newLine+"                                             ");
		count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try
			{
				testStepName = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
				testStepDesc = "Verify value of alert  "+id+" "+" equals "+" "+value+" using  "+" "+Opt+" comparison";
				methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
				methodDefinition.append(newLine+"                                             ");
				methodDefinition.append(newLine+"scriptReference."+"VerifyTextofAlertIs("+"\""+id+"\""+" ,"+"\""+value+"\""+" ,"+"\""+Opt+"\""+");");
				methodDefinition.append(newLine+"                                             ");
				count++;
				
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify value of alert $id equals $value using $opt comparison "+ e.getMessage());
			}
		}
		updateContext();
	}
		
		/**
		 * verify value of alert popup contains Saved gives
		 * VerifyAlertValueContains("popup","Saved"), with no space after the comma in the
		 * generated argument list.
		 */
		@Given("verify value of alert $id contains $value")
		@When("verify value of alert $id contains $value")
		@Then("verify value of alert $id contains $value")
		public void VerifyAlertValueContains(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify value of alert "+id+" contains "+value;
			testStepDesc = "Verify value of alert "+id+" contains "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyAlertValueContains("+"\""+id+"\""+","+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify value of alert "+id+" contains "+value;
					testStepDesc = "Verify value of alert "+id+" contains "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyAlertValueContains("+"\""+id+"\""+","+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase:verify value of alert $id contains $value"+ e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * Unlike its neighbours, this method appends no spacer lines around the call, so the step
		 * comment and the call sit on adjacent lines; the generated statements are otherwise the
		 * same shape. verify value of alert popup starts with Sav gives
		 * VerifyAlertValueStartsWith("popup", "Sav").
		 */
		@Given("verify value of alert $id starts with $value")
		@When("verify value of alert $id starts with $value")
		@Then("verify value of alert $id starts with $value")
		public void VerifyAlertValueStartsWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify value of alert  "+id+" starts with "+" "+value  ;
			testStepDesc = "Verify value of alert  "+id+" starts with "+" "+value   ;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyAlertValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify value of alert  "+id+" starts with "+" "+value  ;
					testStepDesc = "Verify value of alert  "+id+" starts with "+" "+value   ;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"scriptReference."+"VerifyAlertValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase:verify value of alert $id starts with  $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * verify value of alert popup ends with ved gives VerifyAlertValueendsWith("popup",
		 * "ved"); note the lower-case ends in the generated helper method name, which must match
		 * the helper exactly.
		 */
		@Given("verify value of alert $id ends with $value")
		@When("verify value of alert $id ends with $value")
		@Then("verify value of alert $id ends with $value")
		public void VerifyAlertValueendsWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify value of alert "+id+" ends with "+value ;
			testStepDesc = "Verify value of alert "+id+" ends with "+value  ;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyAlertValueendsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify value of alert "+id+" ends with "+value ;
					testStepDesc = "Verify value of alert "+id+" ends with "+value  ;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyAlertValueendsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase:verify value of alert $id ends with  $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * verify text of title contains Welcome gives VerifyTextValueContains("title", "Welcome").
		 * The step text must not also fit the is-using-comparison pattern, which needs is and
		 * using, so the two do not collide.
		 */
		@Given("verify text of $id contains $value")
		@When("verify text of $id contains $value")
		@Then("verify text of $id contains $value")
		public void VerifyTextValueContains(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify text of "+id+" contains "+value;
			testStepDesc = "Verify text of "+id+" contains "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueContains("+"\""+id+"\""+", "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify text of "+id+" contains "+value;
					testStepDesc = "Verify text of "+id+" contains "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueContains("+"\""+id+"\""+", "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify text of $id contains $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * verify text of title starts with Wel gives VerifyTextValueStartsWith("title", "Wel");
		 * the prefix is passed as text and no comparison happens here.
		 */
		@Given("verify text of $id starts with $value")
		@When("verify text of $id starts with $value")
		@Then("verify text of $id starts with $value")
		public void VerifyTextValueStartsWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify text of "+id+" starts with "+value;
			testStepDesc = "Verify text of "+id+" starts with "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify text of "+id+" starts with "+value;
					testStepDesc = "Verify text of "+id+" starts with "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueStartsWith("+"\""+id+"\""+", "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify text of $id starts with $value" + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * verify text of title ends with come gives VerifyTextValueEndWith("title" , "come"), with
		 * spaces around the comma; the helper name ends in EndWith, not EndsWith.
		 */
		@Given("verify text of $id ends with $value")
		@When("verify text of $id ends with $value")
		@Then("verify text of $id ends with $value")
		public void VerifyTextValueEndWith(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify text of "+id+" ends with "+value;
			testStepDesc = "Verify text of "+id+" ends with "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyTextValueEndWith("+"\""+id+"\""+" , "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
		   }
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify text of "+id+" ends with "+value;
					testStepDesc = "Verify text of "+id+" ends with "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyTextValueEndWith("+"\""+id+"\""+" , "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify text of $id ends with $value  " + e.getMessage());
				}
			}
			updateContext();
		}
		
		/**
		 * The number is written as a string literal, so verify numeric value of total is equal to
		 * 10 gives VerifyNumericValueOfEquals("total" , "10"); nothing is parsed here, and a
		 * non-numeric value still produces compiling code.
		 */
		@Given("verify numeric value of $id is equal to $value")
		@When("verify numeric value of $id is equal to $value")
		@Then("verify numeric value of $id is equal to $value")
		public void VerifyNumericValueOfEquals(String id, String value)
		{
			getContext();
			if (mode.equals("TAF-MODE"))
			{
			testStepName = "Verify numeric value of "+id+" is equal to "+value;
			testStepDesc = "Verify numeric value of "+id+" is equal to "+value;
			methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
			methodDefinition.append(newLine+"                                             ");
			methodDefinition.append(newLine+"tafscriptReference."+"VerifyNumericValueOfEquals("+"\""+id+"\""+" , "+"\""+value+"\""+");");
			methodDefinition.append(newLine+"                                             ");
			count++;
			}
			else if (mode.equals("GENERIC-MODE"))
			{
				try
				{
					testStepName = "Verify numeric value of "+id+" is equal to "+value;
					testStepDesc = "Verify numeric value of "+id+" is equal to "+value;
					methodDefinition.append(newLine+"	"+"//"+count+". Test step - "+testStepName);
					methodDefinition.append(newLine+"                                             ");
					methodDefinition.append(newLine+"scriptReference."+"VerifyNumericValueOfEquals("+"\""+id+"\""+" , "+"\""+value+"\""+");");
					methodDefinition.append(newLine+"                                             ");
					count++;
				}
				catch(Exception e)
				{
					log.error("	Exception occured while constructing keyword phrase: verify numeric value of $id is equal to $value " + e.getMessage());
				}
			}
			updateContext();
		}


	/**
	 * verify numeric value of total is greater than 10 gives VerifyNumericValueGreaterThan("total"
	 * , "10"); the steps for equal, greater and less share the prefix but differ in the words
	 * after is.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public void VerifyNumericValueGreaterThan(String id, String value) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Verify numeric value of "+id+" is greater than "+value;
		testStepDesc = "Verify numeric value of "+id+" is greater than "+value;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"VerifyNumericValueGreaterThan(" + "\""+id+"\""+ " , " + "\""+value+ "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Verify numeric value of "+id+" is greater than "+value;
				testStepDesc = "Verify numeric value of "+id+" is greater than "+value;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"VerifyNumericValueGreaterThan(" + "\""+id+"\""+ " , " + "\""+value+ "\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"verify numeric value of $id is greater than $value " + e.getMessage());
			}	
		
		}
		updateContext();
	}

	/**
	 * verify numeric value of total is less than 10 gives VerifyNumericValueLessThan("total",
	 * "10"), with no space before the comma, unlike the greater-than form.
	 */
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public void VerifyNumericValueLessThan(String id, String value) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Verify numeric value of "+id+" is less than "+value;
		testStepDesc = "Verify numeric value of "+id+" is less than "+value;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"VerifyNumericValueLessThan(" +  "\""+id+"\""+ ", " + "\""+value+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Verify numeric value of "+id+" is less than "+value;
				testStepDesc = "Verify numeric value of "+id+" is less than "+value;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"VerifyNumericValueLessThan(" +  "\""+id+"\""+ ", " + "\""+value+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"verify numeric value of $id is less than $value " + e.getMessage());
			}	
			
		}
		updateContext();
	}

	/**
	 * A fixed step with no arguments; it always emits refreshCurrentPage() on the mode's helper
	 * and advances count.
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public void refreshCurrentPage() {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Refresh current page";
		testStepDesc = "Refresh current page";
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"refreshCurrentPage();");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}  
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Refresh current page";
				testStepDesc = "Refresh current page";
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"refreshCurrentPage();");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"refresh current page " + e.getMessage());
			}	
		
		}
		updateContext();
	}

	/**
	 * go back emits Goback() with no arguments; the step names end in a trailing space that shows
	 * in the generated comment.
	 */
	@Given("go back")
	@When("go back")
	@Then("go back")
	public void Goback() {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Go back ";
		testStepDesc = "Go back ";
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"Goback();");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Go back ";
				testStepDesc = "Go back ";
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"Goback();");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"go back " + e.getMessage());
			}	
			
			}
		updateContext();
	}

	/**
	 * go forward emits Goforward() and pairs with go back; neither carries state between steps,
	 * since each only appends one call.
	 */
	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public void Goforward() {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Go forward ";
		testStepDesc = "Go forward ";
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"Goforward();");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Go forward ";
				testStepDesc = "Go forward ";
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"Goforward();");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"go forward " + e.getMessage());
			}	
			
			}
		updateContext();
	}

	/**
	 * select list countries gives SelectList("countries"); the id is quoted verbatim.
	 */
	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public void SelectList(String id) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select list " + id;
		testStepDesc = "Select list " + id;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectList("+ "\""+id+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select list " + id;
				testStepDesc = "Select list " + id;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectList("+ "\""+id+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select list $id " + e.getMessage());
			}
			
			
			}
		updateContext();
	}

	/**
	 * select element option3 gives SelectElement("option3"); this differs from select list only in
	 * the helper method called.
	 */
	@Given("select element $id")
	@When("select element $id")
	@Then("select element $id")
	public void SelectElement(String id) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select element " + id ;
		testStepDesc = "Select element " + id ;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectElement("+ "\""+id+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select element " + id ;
				testStepDesc = "Select element " + id ;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectElement("+ "\""+id+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select element $id " + e.getMessage());
			}
			
			}
		updateContext();
	}

	/**
	 * The visible text comes first and the list id second, in the order they appear in the story:
	 * select item by visible text Red from colors gives SelectItemBy("Red", "colors"). Because the
	 * first group is greedy, text containing the word from would move the split to the last from.
	 */
	@Given("select item by visible text $text from $listid")
	@When("select item by visible text $text from $listid")
	@Then("select item by visible text $text from $listid")
	public void SelectItemBy(String text, String listid) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select item by visible text " + text+" from "+listid;
		testStepDesc = "Select item by visible text " + text+" from "+listid;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectItemBy(" + "\""+text+ "\"" + ", " + "\""+listid+ "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select item by visible text " + text+" from "+listid;
				testStepDesc = "Select item by visible text " + text+" from "+listid;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectItemBy(" + "\""+text+ "\"" + ", " + "\""+listid+ "\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select item by visible text $text from $listid " + e.getMessage());
			}	
			
			}
		updateContext();
	}

	/**
	 * select item by value r1 from colors gives SelectItemByValue("r1", "colors"); in TAF-MODE
	 * only the description has two spaces before from, and it is not written into the output.
	 */
	@Given("select item by value $value from $listid")
	@When("select item by value $value from $listid")
	@Then("select item by value $value from $listid")
	public void SelectItemByValue(String value, String listid) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select item by value " + value +" from "+listid ;
		testStepDesc = "Select item by value " + value +"  from "+listid;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectItemByValue(" +  "\""+value+"\""+ ", " + "\""+listid+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select item by value " + value +" from "+listid ;
				testStepDesc = "Select item by value " + value +" from "+listid;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectItemByValue(" +  "\""+value+"\""+ ", " + "\""+listid+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select item by value $value from $listid " + e.getMessage());
			}	
			
			}
		updateContext();
		}
	/**
	 * The six values are written in story order. verify text in screen of zone main with direction
	 * down covering width 100 and height 50 is Hello gives VerifyTextIn("screen" , "main" ,"down"
	 * ,"100", "50" ,"Hello"           ); the width and height stay text.
	 */
	@Given("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@When("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@Then("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	public void VerifyTextIn(String id,String zone,String dir,String width,String height,String value) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
		+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
		
		testStepDesc = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
		+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		 methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"VerifyTextIn(" + "\""+id+"\""+ " , " + "\""+zone+"\""+ " ,"+ "\""+dir+"\""
		+ " ,"+"\""+width+"\""+ ", " + "\""+height+"\""+" ,"+"\""+value+"\""+ "           );");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
				+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
				
				testStepDesc = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
				+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				 methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"VerifyTextIn(" + "\""+id+"\""+ " , " + "\""+zone+"\""+ " ,"+ "\""+dir+"\""
				+ " ,"+"\""+width+"\""+ ", " + "\""+height+"\""+" ,"+"\""+value+"\""+ "           );");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value " + e.getMessage());
			}
			
		}
		updateContext();
	}


	/**
	 * count = count + 1 here has the same effect as count++ in the other methods. clear data of
	 * application demo gives ClearData("demo").
	 */
	@Given("clear data of application $value")
	@When("clear data of application $value")
	@Then("clear data of application $value")
	public void ClearData(String value) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Clear data of application " + value;
			testStepDesc = "Clear data of application " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.ClearData("
							+ "\"" + value + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Clear data of application " + value;
				testStepDesc = "Clear data of application " + value;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.ClearData("
						+ "\"" + value +"\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: clear data of application $value "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * delete cookies does not match the delete cookie $name pattern, because that pattern needs a
	 * space right after cookie; this method therefore gets the plural step and emits
	 * DeleteCookies() with no arguments.
	 */
	@Given("delete cookies")
	@When("delete cookies")
	@Then("delete cookies")
	public void DeleteCookies() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Delete cookies ";
			testStepDesc = "Delete cookies ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.DeleteCookies()"
							+ ";");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Delete cookies ";
				testStepDesc = "Delete cookies ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.DeleteCookies()"
						+ ";");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: delete cookies "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * With two space-separated parameters, the greedy first group takes everything up to the last
	 * space: add cookie session abc123 gives AddCookie("session" , "abc123"), while a value
	 * containing spaces would be split differently.
	 */
	@Given("add cookie $name $value")
	@When("add cookie $name $value")
	@Then("add cookie $name $value")
	public void AddCookie(String name, String value) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Add cookie " + name + " " + value;
			testStepDesc = "Add cookie " + name + " " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.AddCookie("
							+ "\"" + name + "\"" + " , " + "\"" + value + "\""
							+ ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Add cookie " + name + " " + value;
				testStepDesc = "Add cookie " + name + " " + value;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.AddCookie("
						+ "\"" + name + "\"" + " , " + "\"" + value + "\""
						+ ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: add cookie $name $value "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * delete cookie session gives DeleteCookie("session"); one cookie by name, as opposed to
	 * delete cookies.
	 */
	@Given("delete cookie $name")
	@When("delete cookie $name")
	@Then("delete cookie $name")
	public void DeleteCookie(String name) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Delete cookie " + name;
			testStepDesc = "Delete cookie " + name;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference.DeleteCookie("
					+ "\"" + name + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Delete cookie " + name;
				testStepDesc = "Delete cookie " + name;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.DeleteCookie("
						+ "\"" + name + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: delete cookie $name "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * set checked checkbox agree gives SetCheckedCheckBox("agree"); the step names use Set checked
	 * checkbox, the same wording as the story.
	 */
	@Given("set checked checkbox $id")
	@When("set checked checkbox $id")
	@Then("set checked checkbox $id")
	public void SetCheckedCheckBox(String id) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Set checked checkbox " + id;
			testStepDesc = "Set checked checkbox " + id;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.SetCheckedCheckBox("
							+ "\"" + id + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Set checked checkbox " + id;
				testStepDesc = "Set checked checkbox " + id;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.SetCheckedCheckBox("
						+ "\"" + id + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: set checked checkbox $id "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * $no is bound to scrollno by position. scroll to element footer towards direction down within
	 * 5 of swipes gives ScrollToElement("footer","down" ,  "5").
	 */
	@Given("scroll to element $id towards direction $dir within $no of swipes")
	@When("scroll to element $id towards direction $dir within $no of swipes")
	@Then("scroll to element $id towards direction $dir within $no of swipes")
	public void ScrollToElement(String id, String dir ,  String scrollno) {
		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Scroll to element " + id + " towards direction " + dir + " within " + scrollno +" of swipes";
			testStepDesc = "Scroll to element " + id + " towards direction " + dir + " within " + scrollno +" of swipes";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.ScrollToElement("
							+ "\"" + id + "\"" +","+ "\""+ dir + "\"" + " ,  "+ "\"" + scrollno + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Scroll to element " + id +" towards direction "+ dir + " within " + scrollno +" of swipes";
				testStepDesc = "Scroll to element "  + id +" towards direction "+ dir + " within " + scrollno +" of swipes";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.ScrollToElement("
						+ "\"" + id + "\"" +","+ "\""+ dir + "\"" + " ,  "+ "\"" + scrollno + "\""+ ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: scroll to element $id towards direction $dir within $no of swipes "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * The story says set checked radiobutton, while the generated comment says Check radio button;
	 * set checked radiobutton opt1 gives SetCheckedRadioButton("opt1").
	 */
	@Given("set checked radiobutton $id")
	@When("set checked radiobutton $id")
	@Then("set checked radiobutton $id")
	public void SetCheckedRadioButton(String id) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Check radio button " + id;
			testStepDesc = "Check radio button " + id;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine
					+ "tafscriptReference.SetCheckedRadioButton(" + "\""
					+ id + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Check radio button " + id;
				testStepDesc = "Check radio button " + id;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine
						+ "scriptReference.SetCheckedRadioButton(" + "\""
						+ id + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: set checked radiobutton $id "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * close browser emits CloseBrowser() with no arguments; quit browser below is a separate step
	 * with its own helper call.
	 */
	@Given("close browser")
	@When("close browser")
	@Then("close browser")
	public void CloseBrowser() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Close browser ";
			testStepDesc = "Close browser ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine
					+ "tafscriptReference.CloseBrowser();");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Close browser ";
				testStepDesc = "Close browser ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine
						+ "scriptReference.CloseBrowser();");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: close browser "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * context click on menu gives Contextclick("menu"), and its pattern is distinct from click
	 * $id, because the step starts with context.
	 */
	@Given("context click on $id")
	@When("context click on $id")
	@Then("context click on $id")
	public void Contextclick(String id) {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Context click on " + id;
			testStepDesc = "Context click on " + id;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.Contextclick("
							+ "\"" + id + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Context click on " + id;
				testStepDesc = "Context click on " + id;
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine + "scriptReference.Contextclick("
						+ "\"" + id + "\"" + ");");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: context click on $id "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * The landscape step emits RotateScreen(), while the portrait step further down emits
	 * RotateScreenPotratit(); the step text alone picks which.
	 */
	@Given("change current screen orientation to landscape mode")
	@When("change current screen orientation to landscape mode")
	@Then("change current screen orientation to landscape mode")
	public void RotateScreen() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Change current screen orientation to landscape mode ";
			testStepDesc = "Change current screen orientation to landscape mode ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine
					+ "tafscriptReference.RotateScreen();");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Change current screen orientation to landscape mode ";
				testStepDesc = "Change current screen orientation to landscape mode ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition.append(newLine
						+ "scriptReference.RotateScreen();");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: change current screen orientation to landscape mode  "
						+ e.getMessage());
			}
		}
		updateContext();

	}

	/**
	 * quit browser emits quitBrowser(), with a lower-case q in the helper method name, unlike
	 * CloseBrowser.
	 */
	@Given("quit browser")
	@When("quit browser")
	@Then("quit browser")
	public void quitBrowser() {

		getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Quit browser ";
			testStepDesc = "Quit browser ";

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition
					.append(newLine + "tafscriptReference.quitBrowser();");
			methodDefinition.append(newLine
					+ "                                             ");
			count = count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Quit browser ";
				testStepDesc = "Quit browser ";
				methodDefinition.append(newLine + "	//" + count
						+ ". Test step - " + testStepName);
				methodDefinition.append(newLine
						+ "                                             ");
				methodDefinition
						.append(newLine + "scriptReference.quitBrowser();");
				methodDefinition.append(newLine
						+ "                                             ");
				count = count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: quit browser  "
						+ e.getMessage());
			}
		}
		updateContext();

	}


	/**
	 * scroll to bottom of the page is a fixed phrase with no parameters, so it does not compete
	 * with scroll to element or scroll to coordinates; it emits ScrollToBottom().
	 */
	@Given("scroll to bottom of the page")
	@When("scroll to bottom of the page")
	@Then("scroll to bottom of the page")
	public void ScrollToBottom() {

		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Scroll to bottom of the page ";
			testStepDesc = "Scroll to bottom of the page ";

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "ScrollToBottom();");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Scroll to bottom of the page ";
				testStepDesc = "Scroll to bottom of the page ";

				methodDefinition
						.append(newLine + "\t//" + count + ". Test step - "
								+ testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "ScrollToBottom();");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: scroll to bottom of the page    "
						+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * drag and drop slider by 50 0 gives id slider, xoffset 50 and yoffset 0, written as
	 * DragandDropbyOffset("slider" ,"50" ,"0"); the offsets stay text, and a negative offset such
	 * as -20 is copied as is.
	 */
	@Given("drag and drop $id by $xoffset $yoffset")
	@When("drag and drop $id by $xoffset $yoffset")
	@Then("drag and drop $id by $xoffset $yoffset")
	public void DragandDropbyOffset(String id, String xoffset, String yoffset) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Drag and drop " + id + " by " + xoffset + " "
					+ yoffset;
			testStepDesc = "Drag and drop " + id + " by " + xoffset + " "
					+ yoffset;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "DragandDropbyOffset(" + "\"" + id + "\"" + " ," + "\""
					+ xoffset + "\"" + " ," + "\"" + yoffset + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Drag and drop " + id + " by " + xoffset + " "
						+ yoffset;
				testStepDesc = "Drag and drop " + id + " by " + xoffset + " "
						+ yoffset;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "DragandDropbyOffset(" + "\"" + id + "\"" + " ,"
						+ "\"" + xoffset + "\"" + " ," + "\"" + yoffset + "\""
						+ ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: drag and drop $id by $xoffset $yoffset "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * Both drag steps start with drag and drop, but this one needs the word to and the offset form
	 * needs by, so drag and drop card to bin gives DragandDropElementtotarget("card" , "bin").
	 */
	@Given("drag and drop $sourceid to $targetid")
	@When("drag and drop $sourceid to $targetid")
	@Then("drag and drop $sourceid to $targetid")
	public void DragandDropElementtotarget(String sourceid, String targetid) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Drag and drop " + sourceid + " to " + targetid;
			testStepDesc = "Drag and drop " + sourceid + " to " + targetid;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "DragandDropElementtotarget(" + "\"" + sourceid + "\""
					+ " , " + "\"" + targetid + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Drag and drop " + sourceid + " to " + targetid;
				testStepDesc = "Drag and drop " + sourceid + " to " + targetid;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "DragandDropElementtotarget(" + "\"" + sourceid
						+ "\"" + " , " + "\"" + targetid + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: drag and drop $sourceid to $targetid "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * The colour is passed in whatever notation the story uses, so verify background color of
	 * header is #ffffff gives VerifyBackgroundColor("header","#ffffff").
	 */
	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public void VerifyBackgroundColor(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify background color of " + id + " is " + value;
			testStepDesc = "Verify background color of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyBackgroundColor(" + "\"" + id + "\"" + "," + "\""
					+ value + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify background color of " + id + " is "
						+ value;
				testStepDesc = "Verify background color of " + id + " is "
						+ value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyBackgroundColor(" + "\"" + id + "\"" + ","
						+ "\"" + value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify background color of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * The story spells color and the helper method VerifyFontColour; for verify font color of
	 * title is red the call is VerifyFontColour("title","red").
	 */
	@Given("verify font color of $id is $value")
	@When("verify font color of $id is $value")
	@Then("verify font color of $id is $value")
	public void VerifyFontColour(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify font color of " + id + " is " + value;
			testStepDesc = "Verify font color of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyFontColour(" + "\"" + id + "\"" + "," + "\""
					+ value + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify font color of " + id + " is " + value;
				testStepDesc = "Verify font color of " + id + " is " + value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyFontColour(" + "\"" + id + "\"" + ","
						+ "\"" + value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify font color of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * verify font size of title is 14px gives VerifyFontSize("title","14px"); units are left in
	 * the text.
	 */
	@Given("verify font size of $id is $value")
	@When("verify font size of $id is $value")
	@Then("verify font size of $id is $value")
	public void VerifyFontSize(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify font size of " + id + " is " + value;
			testStepDesc = "Verify font size of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyFontSize(" + "\"" + id + "\"" + "," + "\""
					+ value + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify font size of " + id + " is " + value;
				testStepDesc = "Verify font size of " + id + " is " + value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyFontSize(" + "\"" + id + "\"" + "," + "\""
						+ value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify font size of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * verify font type of title is Arial gives VerifyFontType("title","Arial"); the font name is
	 * one literal even if it holds spaces, because it is the last parameter.
	 */
	@Given("verify font type of $id is $value")
	@When("verify font type of $id is $value")
	@Then("verify font type of $id is $value")
	public void VerifyFontType(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Verify font type of " + id + " is " + value;
			testStepDesc = "Verify font type of " + id + " is " + value;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "VerifyFontType(" + "\"" + id + "\"" + "," + "\"" + value
					+ "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Verify font type of " + id + " is " + value;
				testStepDesc = "Verify font type of " + id + " is " + value;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "VerifyFontType(" + "\"" + id + "\"" + "," + "\""
						+ value + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: verify font type of $id is $value "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * A fixed phrase with no parameters that emits ScrollToTopPage(), the counterpart of
	 * ScrollToBottom.
	 */
	@Given("scroll to top of the page")
	@When("scroll to top of the page")
	@Then("scroll to top of the page")
	public void ScrollToTopPage() {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Scroll to top of the page ";
			testStepDesc = "Scroll to top of the page ";

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "ScrollToTopPage();");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Scroll to top of the page ";
				testStepDesc = "Scroll to top of the page ";

				methodDefinition
						.append(newLine + "\t//" + count + ". Test step - "
								+ testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "ScrollToTopPage();");
				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: scroll to top of the page "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	/**
	 * The word by selects a relative scroll: scroll by coordinates 0 and 300 gives
	 * ScrollByCoordinate("0" , "300"). The word and separates the two groups.
	 */
	@Given("scroll by coordinates $xvalue and $yvalue")
	@When("scroll by coordinates $xvalue and $yvalue")
	@Then("scroll by coordinates $xvalue and $yvalue")
	public void ScrollByCoordinate(String xvalue, String yvalue) {
		getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Scroll by coordinates " + xvalue + " and " + yvalue;
			testStepDesc = "Scroll by coordinates " + xvalue + " and " + yvalue;

			methodDefinition
					.append(newLine + "\t//" + count + ". Test step - "
							+ testStepName);

			methodDefinition
					.append(newLine
							+ "                                             ");

			methodDefinition.append(newLine + "tafscriptReference."
					+ "ScrollByCoordinate(" + "\"" + xvalue + "\"" + " , "
					+ "\"" + yvalue + "\"" + ");");

			methodDefinition
					.append(newLine
							+ "                                             ");

			count++;

		} else if (mode.equals("GENERIC-MODE")) {

			try {

				testStepName = "Scroll by coordinates " + xvalue + " and "
						+ yvalue;
				testStepDesc = "Scroll by coordinates " + xvalue + " and "
						+ yvalue;

				methodDefinition.append(newLine + "\t//" + count
						+ ". Test step - " + testStepName);

				methodDefinition
						.append(newLine
								+ "                                             ");

				methodDefinition.append(newLine + "scriptReference."
						+ "ScrollByCoordinate(" + "\"" + xvalue + "\"" + " , "
						+ "\"" + yvalue + "\"" + ");");

				methodDefinition
						.append(newLine
								+ "                                             ");

				count++;
			} catch (Exception e) {
				log
						.error("\tException occured while constructing keyword phrase: scroll by coordinates $xvalue and $yvalue "
								+ e.getMessage());

			}
		}

		updateContext();
	}

	
	/**
	 * The word to selects ScrolltoCoordinate instead of ScrollByCoordinate: scroll to coordinates
	 * 0 and 300 gives ScrolltoCoordinate("0" ,"300").
	 */
	@Given("scroll to coordinates $xvalue and $yvalue")
	@When("scroll to coordinates $xvalue and $yvalue")
	@Then("scroll to coordinates $xvalue and $yvalue")
	public void ScrolltoCoordinate(String xvalue,String yvalue)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Scroll to coordinates " + xvalue + " and " +yvalue;
			testStepDesc = "Scroll to coordinates " + xvalue + " and " +yvalue;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".ScrolltoCoordinate(" + "\"" +  xvalue + "\"" + " ," + "\"" + yvalue + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Scroll to coordinates " + xvalue + " and " +yvalue;
			testStepDesc = "Scroll to coordinates " + xvalue + " and " +yvalue;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".ScrolltoCoordinate(" + "\"" +  xvalue + "\"" + " ," + "\"" + yvalue + "\"" + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: scroll to coordinates $xvalue and $yvalue "+e.getMessage());}
			}

		updateContext();
	}
	
	@Given("swipe in direction $direction with offset $offset")
	@When("swipe in direction $direction with offset $offset")
	@Then("swipe in direction $direction with offset $offset")
	public void SwipeOnDirection(@Named("offset") String offset,@Named("direction") String dir)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Swipe in direction " + dir + " with offset " +offset;
			testStepDesc = "Swipe in direction " + dir + " with offset " +offset;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".SwipeOnDirection(" + "\"" + dir + "\"" + "," + "\"" + offset + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			// The generic step name is worded differently from the TAF one, as Swipe on direction
			// with offset 200 towards up; only the generated comment differs.
			testStepName = "Swipe on direction with offset " + offset + " towards " + dir ;
			testStepDesc = "Swipe on direction with offset " + offset + " towards " + dir;
			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".SwipeOnDirection(" + "\"" + dir + "\"" + "," + "\"" + offset + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: swipe on direction with offset $offset towards $direction "+e.getMessage());			}
			}

		updateContext();
	}
	
	
	/**
	 * The command text is copied verbatim into one literal: execute shell command ls -l gives
	 * ExecuteShellCommand("ls -l"). Nothing is run at generation time; the command reaches the
	 * helper only when the generated test runs.
	 */
	@Given("execute shell command $commandname")
	@When("execute shell command $commandname")
	@Then("execute shell command $commandname")
	public void ExecuteShellCommand(String commandname)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Execute shell command " + commandname ;
			testStepDesc = "Execute shell command " + commandname ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".ExecuteShellCommand(" + "\"" + commandname + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Execute shell command " + commandname ;
			testStepDesc = "Execute shell command " + commandname ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".ExecuteShellCommand(" + "\"" + commandname + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: execute shell command $commandname "+e.getMessage());			}
			}

		updateContext();
	}
	
	
	/**
	 * The value comes before the table id in both the story and the call: verify 42 is in Table
	 * results gives VerifyValueisInTable("42", "results").
	 */
	@Given("verify $value is in Table $id")
	@When("verify $value is in Table $id")
	@Then("verify $value is in Table $id")
	public void VerifyValueisInTable(String value ,String id)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify " + value + " is in Table " + id ;
			testStepDesc = "Verify " + value + " is in Table " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyValueisInTable(" + "\"" + value + "\"" + ", " + "\"" + id + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify " + value + " is in Table " + id ;
			testStepDesc = "Verify " + value + " is in Table " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyValueisInTable(" + "\"" + value + "\"" + ", " + "\"" + id + "\"" +  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify $value is in Table $id "+e.getMessage());
			}
			}

		updateContext();
	}
	
	/**
	 * The greedy first group takes up to the last space before the column: go to 2 3 in table grid
	 * gives rowno 2 and colno 3, written as GoToRowColumnInTable("2", "3" ,  "grid").
	 */
	@Given("go to $rowno $colno in table $id")
	@When("go to $rowno $colno in table $id")
	@Then("go to $rowno $colno in table $id")
	public void GoToRowColumnInTable(String rowno ,String colno,String id)
	{
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;
			testStepDesc = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".GoToRowColumnInTable(" + "\"" + rowno + "\"" + ", " + "\"" + colno + "\"" +" , "+ " \"" + id + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;
			testStepDesc = "Go to " + rowno +" " + colno + " "+ " in table " + " " + id ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".GoToRowColumnInTable(" + "\"" + rowno + "\"" + ", " + "\"" + colno + "\"" +" , "+ " \"" + id + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: go to $rowno $colno in table $id "+e.getMessage());
			}
			}

		updateContext();
	}
	
	/**
	 * $option is bound to Opt by position. verify page title is Home using exact comparison gives
	 * VerifyPageTitleIs("Home" ,"exact"), and the generated comment reads Verify the page title is
	 * Home using exact comparison.
	 */
	@Given("verify page title is $value using $option comparison")
	@When("verify page title is $value using $option comparison")
	@Then("verify page title is $value using $option comparison")
	public void VerifyPageTitleIs(String value,String Opt)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify the page title is " + value + " using " +Opt + " comparison" ;
			testStepDesc = "Verify the page title is " + value + " using " +Opt + " comparison" ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleIs(" + "\"" + value + "\""+ " ," + "\"" + Opt + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify the page title is " + value + " using " +Opt + " comparison" ;
			testStepDesc = "Verify the page title is " + value + " using " +Opt + " comparison" ;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleIs(" + "\"" + value + "\""+ " ," + "\"" + Opt + "\""  + ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title is $value using $option comparison "+e.getMessage());
			}		}

		updateContext();
	}
	
	
	/**
	 * verify page title contains Home gives VerifyPageTitleContains("Home"). A title containing
	 * the words using and comparison could instead fit the is form only if it also starts with is,
	 * so the two patterns stay apart.
	 */
	@Given("verify page title contains $value")
	@When("verify page title contains $value")
	@Then("verify page title contains $value")
	public void VerifyPageTitleContains(String value)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify page title contains "+ value;
			testStepDesc = "Verify page title contains " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleContains(" + "\"" + value + "\""+  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify page title contains "+ value;
			testStepDesc = "Verify page title contains " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleContains(" + "\"" + value + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title contains $value "+e.getMessage());
			}			}

		updateContext();
	}
	
	
	/**
	 * verify page title starts with Ho gives VerifyPageTitleStartsWith("Ho"); only the prefix text
	 * is passed.
	 */
	@Given("verify page title starts with $value")
	@When("verify page title starts with $value")
	@Then("verify page title starts with $value")
	public void VerifyPageTitleStartsWith(String value)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify page title starts with "+ value;
			testStepDesc = "Verify page title starts with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleStartsWith(" + "\"" + value + "\""+  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify page title starts with "+ value;
			testStepDesc = "Verify page title starts with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleStartsWith(" + "\"" + value + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title starts with $value "+e.getMessage());
			}
			}

		updateContext();
	}
	
	
	/**
	 * verify page title ends with me gives VerifyPageTitleEndsWith("me"); the four title checks
	 * differ only in the helper method and the words after title.
	 */
	@Given("verify page title ends with $value")
	@When("verify page title ends with $value")
	@Then("verify page title ends with $value")
	public void VerifyPageTitleEndsWith(String value)
	{
		
		getContext();

		if (mode.equals("TAF-MODE")) {
			testStepName = "Verify page title ends with "+ value;
			testStepDesc = "Verify page title ends with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "tafscriptReference"
					+ ".VerifyPageTitleEndsWith(" + "\"" + value + "\""+  ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
		}
		else if (mode.equals("GENERIC-MODE"))
		{
			try{
			testStepName = "Verify page title ends with "+ value;
			testStepDesc = "Verify page title ends with " + value;

			methodDefinition.append(newLine + "	//" + count
					+ ". Test step - " + testStepName);
			methodDefinition.append(newLine
					+ "                                             ");
			methodDefinition.append(newLine + "scriptReference"
					+ ".VerifyPageTitleEndsWith(" + "\"" + value + "\""+ ");");
			methodDefinition.append(newLine
					+ "                                             ");

			count++;
			}
			catch(Exception e)
			{
				log.error("	Exception occured while constructing keyword phrase: verify page title ends with $value "+e.getMessage());
			}
			}

		updateContext();
	}


	/**
	 * ATSG_Keywords_TestNG_SeeTest.this refers to the same object as plain this in a top-level
	 * class, so these qualified calls behave like those in the other methods. press and hold icon
	 * for 3 seconds gives PressAndHold("icon"  ,   "3"         ).
	 */
	@Given("press and hold $id for $value seconds")
	@When("press and hold $id for $value seconds")
	@Then("press and hold $id for $value seconds")
	public void PressAndHold(String id, String value) {
		
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Press and hold " + id + " for " + value + " seconds";
			testStepDesc = "Press and hold " + id + " for " + value + " seconds";

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "tafscriptReference"+".PressAndHold(" + "\"" + id + "\"" + "  ,   " + "\"" + value + "\"" + "         );");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Press and hold " + id + " for " + value + " seconds";
				testStepDesc = "Press and hold " + id + " for " + value + " seconds";

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "scriptReference"+".PressAndHold(" + "\"" + id + "\"" + "  ,   " + "\"" + value + "\"" + "         );");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;

			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: press and hold $id for $value seconds "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();
	}
	
	/**
	 * Matches any text between wait for and seconds, so WaitPageLoad's higher priority is what
	 * keeps page-load steps out of here. wait for 5 seconds gives Wait("5").
	 */
	@Given("wait for $time seconds")
	@When("wait for $time seconds")
	@Then("wait for $time seconds")
	public void Wait(String waitTime) {
		
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Wait for " + waitTime + " seconds";
			testStepDesc = "Wait for " + waitTime + " seconds";

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "tafscriptReference"+".Wait(" + "\"" + waitTime + "\"" + ");");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {				
				testStepName = "Wait for " + waitTime + " seconds";
				testStepDesc = "Wait for " + waitTime + " seconds";

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "scriptReference"+".Wait(" + "\"" + waitTime + "\"" + ");");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: wait for $time seconds "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();
	}
	
	/**
	 * The portrait counterpart of RotateScreen; the helper method name RotateScreenPotratit is
	 * emitted exactly as spelled and must match the helper.
	 */
	@Given("change current screen orientation to portrait mode")
	@When("change current screen orientation to portrait mode")
	@Then("change current screen orientation to portrait mode")
	public void RotateScreenPotratit() {
		
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {
			testStepName = "Change current screen orientation to portrait mode ";
			testStepDesc = "Change current screen orientation to portrait mode ";

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "tafscriptReference"+".RotateScreenPotratit();");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {
			try {				
				testStepName = "Change current screen orientation to portrait mode ";
				testStepDesc = "Change current screen orientation to portrait mode ";

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(newLine + "scriptReference"+".RotateScreenPotratit();");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: change current screen orientation to portrait mode  "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();
	}
	
	//swipeToElement
	@Given("swipe to element $id towards direction $dir")
	@When("swipe to element $id towards direction $dir")
	@Then("swipe to element $id towards direction $dir")

	public void swipeToElement(String id, String dir) {
		// swipe to element footer towards direction down gives swipeToElement("footer","down").
		// Unlike scroll to element, no swipe count is taken, and the helper method name starts
		// with a lower-case s.
		ATSG_Keywords_TestNG_SeeTest.this.getContext();
		if (mode.equals("TAF-MODE")) {

			testStepName = "Swipe to element " + id + " towards direction " + dir;
			testStepDesc = "Swipe to element " + id + " towards direction " + dir;

			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(
					newLine + "tafscriptReference"+".swipeToElement(" + "\"" + id + "\"" + "," + "\"" + dir + "\"" + ");");
			ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
					.append(newLine + "                                             ");

			this.count = this.count + 1;

		} else if (mode.equals("GENERIC-MODE")) {

			try {
				testStepName = "Swipe to element " + id + " towards direction " + dir;
				testStepDesc = "Swipe to element " + id + " towards direction " + dir;

				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "\t//" + this.count + ". Test step - " + this.testStepName);
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition.append(
						newLine + "scriptReference"+".swipeToElement(" + "\"" + id + "\"" + "," + "\"" + dir + "\"" + ");");
				ATSG_Keywords_TestNG_SeeTest.this.methodDefinition
						.append(newLine + "                                             ");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: swipe to element $id towards direction $dir "
						+ e.getMessage());
			}
		}

		ATSG_Keywords_TestNG_SeeTest.this.updateContext();

	}
	
	@Given("I should not see $id within $waitTime seconds")
	@When("I should not see $id within $waitTime seconds")
	@Then("I should not see $id within $waitTime seconds")
	public void ShouldNotSee(String id, String waitTime) {
		this.getContext();
		if (mode.equals("TAF-MODE")) {
			this.testStepName = "I should not see " + id + " within " + waitTime + " seconds ";
			this.testStepDesc = "I should not see " + id + " within " + waitTime + " seconds ";

			this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);
			this.methodDefinition.append(newLine + "                     ");
			this.methodDefinition.append(newLine + "tafscriptReference"+".ShouldNotSee(" + "\"" + id + "\"" + "," + "\"" + waitTime + "\"" + ");");
			this.methodDefinition.append(newLine + "                                             ");

			this.count = this.count + 1;
		} else if (mode.equals("GENERIC-MODE")) {

			try {

				this.testStepName = "I should not see " + id + " within " + waitTime + " seconds";
				this.testStepDesc = "I should not see " + id + " within " + waitTime + " seconds";

				this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);
				this.methodDefinition.append(newLine + "                     ");
				this.methodDefinition.append(newLine + "scriptReference"+".ShouldNotSee(" + "\"" + id + "\"" + "," + "\"" + waitTime
						+ "\"" + ");");
				this.methodDefinition.append(newLine + "                                             ");

				this.count = this.count + 1;

			} catch (Exception e) {
				log.error(
						"Exception occured while constructing keyword phrase: I should not see $id within $waitTime seconds "
								+ e.getMessage());
			}
		}
		this.updateContext();
	}
	
	
	/**
	 * Writes the expression as raw Java between the if parentheses, so condition simple if x > 3
	 * gives if (x > 3) {. The matching closing brace is pushed with its label, so ifs and fors
	 * nest in the order they are opened.
	 */
	@Given("condition simple if $expression")
	@When("condition simple if $expression")
	@Then("condition simple if $expression")
	public void addIfConditionWithExpression(final String expression) {
		this.getContext();
		try {
			// The expression must be valid Java over names visible in the generated method, such
			// as variables made by the define keywords; it is not checked here.
			this.methodDefinition.append(newLine + "if (" + expression + ") {");
			this.closingBracesStack.push("} //Closing if condition");
		} catch (final Exception e) {
			log.error("Could not add If condition", e);
		}
		this.updateContext();
	}
	
	/**
	 * Pops the top entry of closingBracesStack whatever opened it, so end if right after start
	 * simple for loop closes the loop, and the comment on the brace shows what was actually
	 * closed. With an empty stack nothing is written.
	 */
	@Given("end if")
	@When("end if")
	@Then("end if")
	public void closeIfCondition() {
		this.getContext();
		try {
			if (!this.closingBracesStack.isEmpty()) {
				this.methodDefinition.append(newLine + this.closingBracesStack.pop());
			}
		} catch (final Exception e) {
			log.error("Could not close if condition", e);
		}
		this.updateContext();
	}
	
	/**
	 * Writes a brace that ends the current if block and opens the else block. It neither pushes
	 * nor pops, so the if's pending brace on the stack closes the else block when end if runs.
	 */
	@Given("else")
	@When("else")
	@Then("else")
	public void addElseToIfCondition() {
		this.getContext();
		try {
			this.methodDefinition.append(newLine + "} else {");
		} catch (final Exception e) {
			log.error("Could not add else condition", e);
		}
		this.updateContext();
	}

	/**
	 * Like else, this reuses the open if's pending brace: condition simple if a, else condition
	 * simple if b, end if gives if (a) { ... } else if (b) { ... } //Closing if condition.
	 */
	@Given("else condition simple if $expression")
	@When("else condition simple if $expression")
	@Then("else condition simple if $expression")
	public void addSimpleElseIfCondition(final String expression) {
		this.getContext();
		try {
			this.methodDefinition.append(newLine + "} else if (" + expression + ") {");
		} catch (final Exception e) {
			log.error("Could not add else If condition", e);
		}
		this.updateContext();
	}

	/**
	 * The expression is the full text inside the for parentheses: start simple for loop with
	 * expression int i = 0; i < 3; i++ gives for (int i = 0; i < 3; i++) {, and its closing brace
	 * is pushed for end for.
	 */
	@Given("start simple for loop with expression $expression")
	@When("start simple for loop with expression $expression")
	@Then("start simple for loop with expression $expression")
	public void addForLoopWithExpression(final String expression) {
		this.getContext();
		try {
			this.methodDefinition.append(newLine + "for (" + expression + ") {");
			this.closingBracesStack.push("} //Closing for loop");
		} catch (final Exception e) {
			log.error("Could not add If condition", e);
		}
		this.updateContext();
	}

	/**
	 * Same pop as end if; the two end keywords are interchangeable at the stack level, and the
	 * pushed label is what records whether an if or a for was closed.
	 */
	@Given("end for")
	@When("end for")
	@Then("end for")
	public void closeForLoop() {
		this.getContext();
		try {
			if (!this.closingBracesStack.isEmpty()) {
				this.methodDefinition.append(newLine + this.closingBracesStack.pop());
			}
		} catch (final Exception e) {
			log.error("Could not close for loop", e);
		}
		this.updateContext();
	}
	
	/**
	 * Writes the same expression twice, once to System.out and once through the TestNG Reporter,
	 * which is why Reporter is imported in both modes. Like the other control keywords, echo adds
	 * no step comment and does not change count.
	 */
	@Given("echo $value")
	@When("echo $value")
	@Then("echo $value")
	public void echo(String value) {
		this.getContext();
		String variableValueSyntax = null;
				
		// When isVariableName accepts the text, the result of getVariableName is written;
		// otherwise getSyntaxForDataItemProcessing builds the expression with String as the type.
		// echo has no try/catch, so a failure in either helper propagates to JBehave.
		if (this.isVariableName(value)) {
			variableValueSyntax = this.getVariableName(value);
		} else {
			variableValueSyntax = this.getSyntaxForDataItemProcessing(value, "String");
		}

		this.methodDefinition.append(newLine + "\tSystem.out.println("+variableValueSyntax+");");
		this.methodDefinition.append(newLine + "\tReporter.log("+variableValueSyntax+");");
				
		this.updateContext();
	}
	
	@Given("define variable $variable of type $variableType and initialize with $value")
	@When("define variable $variable of type $variableType and initialize with $value")
	@Then("define variable $variable of type $variableType and initialize with $value")
	public void defineVariableWithInitiatization(String variable, String variableType, String value) {
		this.getContext();
		
		// When isVariableName accepts the given name, getVariableName's result becomes the
		// identifier; otherwise the text is used as typed, so it must already be a valid Java
		// identifier.
		if (this.isVariableName(variable)) {
			variable = this.getVariableName(variable);
		}		
		// The type name is written as given, so it must be a type the generated class can see,
		// such as one of its imports or a java.lang type.
		String variableTypeSyntax = variableType;
		String variableValueSyntax = null;
		
		// The value follows the same choice as the name, except that non-variable text goes
		// through getSyntaxForDataItemProcessing with the declared type, so the expression can be
		// built to suit that type.
		if (this.isVariableName(value)) {
			variableValueSyntax = this.getVariableName(value);
		} else {
			variableValueSyntax = this.getSyntaxForDataItemProcessing(value, variableType);
		}

		try {			
			// Numeric wrapper types get a (0) constructor argument and Boolean starts as
			// Boolean.FALSE. Every other type is built with a no-arg constructor, so that type must
			// have one in the generated code. The real
			// value is assigned by the next statement. For example, variable x of type Integer
			// gives "Integer x = new Integer(0);" and then "x = " plus the value syntax.
			if (variableType.equals("Integer") || variableType.equals("Float") || variableType.equals("Double") || variableType.equals("Long")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "(" + 0 + ")" + ";");
			} else if (variableType.equals("Boolean")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = Boolean.FALSE;");
			} else {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "()" + ";");
			}
			
			this.methodDefinition.append(newLine + variable + " = " + variableValueSyntax + ";");
		} catch (final Exception e) {
			log.error("Exception occured while defining a new variable with initialization", e);
		}
		this.updateContext();
	}

	/**
	 * Declares without a value from the story. Integer count gives Integer count = new
	 * Integer(0);, String name gives String name = "";, Boolean flag gives Boolean flag =
	 * Boolean.FALSE;, and Date when gives Date when = new Date();.
	 */
	@Given("define simple variable $variable of type $variableType")
	@When("define simple variable $variable of type $variableType")
	@Then("define simple variable $variable of type $variableType")
	public void defineVariable(String variable, String variableType) {
		this.getContext();
		
		if (this.isVariableName(variable)) {
			variable = this.getVariableName(variable);
		}		
		String variableTypeSyntax = null;
		variableTypeSyntax = variableType;

		try {
			
			// Unlike the initialising form, String gets an empty literal here rather than new
			// String(); any type not listed falls to the no-argument constructor branch.
			if (variableType.equals("Integer") || variableType.equals("Float") || variableType.equals("Double") || variableType.equals("Long")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "(" + 0 + ")" + ";");
			} else if (variableType.equals("String")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "\"\"" + ";");
			} else if (variableType.equals("Boolean")) {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = Boolean.FALSE;");
			} else {
				this.methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = " + "new " + variableTypeSyntax + "()" + ";");
			}
		} catch (final Exception e) {
			log.error("Exception occured while defining a new variable", e);
		}
		this.updateContext();
	}
	
	/**
	 * $unimplemented matches any step text, and priority -1 ranks it below every other pattern, so
	 * only steps no other method accepts end up here. The whole step text becomes the step name.
	 */
	@Given(value = "$unimplemented", priority = -1)
	@When(value = "$unimplemented", priority = -1)
	@Then(value = "$unimplemented", priority = -1)
	
	public void defaultHandler(String unimplemented) {

		this.getContext();

		// Unlike the other TAF branches, this one is wrapped in a try/catch, so a failure is
		// logged instead of failing the step. It emits unimplemented with the raw step text as its
		// literal.
		if (mode.equals("TAF-MODE")) {
			try {				
				testStepName = unimplemented;
				testStepDesc = unimplemented;

				// No spacer line follows this TAF step comment, and a trailing tab-only line
				// follows the call in its place.
				this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);

				this.methodDefinition.append(newLine + "tafscriptReference"+".unimplemented(\"" + this.testStepName + "\");");
				this.methodDefinition.append(newLine + "\t\t\t");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: " + e.getMessage());
			}
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = unimplemented;
				testStepDesc = unimplemented;
				
				this.methodDefinition.append(newLine + "//" + this.count + ". Test step - " + this.testStepName);
				this.methodDefinition.append(newLine + "                     ");
				// TestNG's Assert.fail throws AssertionError, which is not an Exception, so the
				// generated catch(Exception e) does not stop it and the generated test fails at
				// this step when it runs.
				this.methodDefinition.append(newLine + "try{");
				this.methodDefinition
						.append(newLine + "\tAssert.fail(\"The keyword phrase: " + unimplemented + " has not been implemented\");");
				this.methodDefinition.append(newLine + "}");
				this.methodDefinition.append(newLine + "catch(Exception e){");
				this.methodDefinition.append(newLine + "}");
				this.methodDefinition.append(newLine + "\t\t\t");

				this.count = this.count + 1;
			} catch (Exception e) {
				log.error("Exception occured while constructing code: " + e.getMessage());
			}
		}

		this.updateContext();
	}

}
