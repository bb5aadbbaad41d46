package com.hcl.ers.atsg.script.utils;
import java.util.Date;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

 public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword
{
private final static Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);
/**
 * Must be "GENERIC-MODE" or "TAF-MODE" before callBeforeStory runs. Any other non-null value still
 * yields the package line, header, class declaration and setUp, but no imports, fields or local
 * declarations.
 */
public String mode = null;
/**
 * Static, so shared by every instance; a null value is written out literally as "package null;".
 */
public static String outputPackageName = null;
/**
 * Used as the generated class name and as the prefix of the test method name, so it must be a
 * valid Java identifier. It and testCaseDesc are also pasted inside generated string literals
 * without escaping, so a double quote or backslash in either breaks the generated source.
 */
String testCaseName;
String testCaseDesc;
int count=0;

/**
 * Writes the preamble of one generated TestNG class into methodDefinition, ending inside the open
 * test method body. Each try block logs and moves on, so a failure in one section leaves a gap in
 * the output instead of stopping generation.
 */
public void callBeforeStory()
{
	count=1;
    methodDefinition.append("package " + outputPackageName + ";" + newLine);
    try
    {
        // The two import lists match except that TAF-MODE adds ConsoleWriter and the com.hcl.taf
        // wildcard. Every type named in the field blocks below needs an import here, or a fully
        // qualified name as FirefoxDriver gets. Main and Util are never imported, so in
        // GENERIC-MODE they must resolve from the output package.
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
			// No trailing newLine here; the header comment appended next begins with one.
			methodDefinition.append("import com.hcl.taf.*;");
        }
    }catch(Exception e){ log.error("Exception occured while constructing namespace imports "+e.getMessage()); }
   
    try
    {
        StringBuilder stepComment = new StringBuilder();
        // The header embeds the generation time through Date.toString, in the generating machine's
        // default time zone; a null name or description is printed as "null".
        stepComment.append("/*Automation Script for Testcase : ").append(this.testCaseName).append(newLine)
                    .append("Description \t\t: ").append(this.testCaseDesc).append(newLine)
                    .append("Code generated by TAF on \t: ").append(new Date(System.currentTimeMillis())).append("*/");
        String generationComment = stepComment.toString();
        methodDefinition.append(newLine + generationComment + newLine + newLine).toString();
    }catch(Exception e){ log.error("Exception occured while constructing generation comment "+e.getMessage()); }
    
    try
    {
        // The class brace opened here and the method brace opened below are not closed in this
        // method; whatever is appended afterwards must close both.
        methodDefinition.append(newLine + "public class " + testCaseName  ).append( "\t{" + newLine);
    }catch(Exception e){ log.error("Exception occured while constructing class definition "+e.getMessage()); }
    // This check sits outside any try block, so a null mode throws NullPointerException to the
    // caller here. By then the package line, header comment and class declaration have already
    // been appended, whereas the same null in the import step above was only logged.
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
       		.append("public Util util;"+newLine);
    	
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

    // setUp is written for every mode. TestNG runs @BeforeMethod before each @Test, so the manager
    // fields and seetestClient are assigned from Main.getMain() before the test body below passes
    // them to its script reference.
    methodDefinition.append("@BeforeMethod"+newLine)
     .append("public void setUp() {"+newLine)
     .append("\t" + "tafTestDataManagerReferenceFld = Main.getMain().getTafTestDataManager();"+ newLine)
     .append("\t" + "tafObjectRepositoryManagerFld = Main.getMain().getTafObjectRepositoryManager();"+ newLine)	
     .append("\t" + "util=new Util();")
     .append("\t"+ "runListId=Main.getMain().getRunlistId();" + newLine)
     .append("\t" + "testCaseName= \""+testCaseName+"\";"+newLine)
     .append("\t" + "actualTestCaseName= \""+testCaseName+"\";"+newLine)
     .append("\t" + "testCaseDesc= \""+testCaseDesc+"\";"+newLine)
     .append("\t" + "seetestClient = Main.getMain().getSeeTestClient();"+ newLine)
     .append("}"+newLine);
    try
    {
    	methodDefinition.append("@Test" + newLine);
        // For a testCaseName of "Login" this emits "public void LoginMethod()".
        methodDefinition.append("public void " + testCaseName + "Method()" + newLine).append( "{ \n");
    }catch(Exception e){ log.error("Exception occured while constructing test method definition "+e.getMessage()); }
    try
    {
        if ( mode.equals("GENERIC-MODE")  )
        {
            methodDefinition.append(newLine+"String value=\"\";");
            methodDefinition.append(newLine+"String id=\"\";");
            // Generic mode passes browserName, while TAF mode passes testCaseName and testCaseDesc
            // instead. Each argument list must match the constructor of the reusable-method class
            // it names.
            methodDefinition.append(newLine + "ATSG_Keywords_TestNG_SeeTest_ReusableMethods_Generic scriptReference = new ATSG_Keywords_TestNG_SeeTest_ReusableMethods_Generic(tafTestDataManagerReferenceFld,tafObjectRepositoryManagerFld,browserName,seetestClient,util);");
            methodDefinition.append(newLine + "                                                        " + newLine);
        }
        else if ( mode.equals("TAF-MODE")  )
        {
            methodDefinition.append(newLine+"String value=\"\";");
            methodDefinition.append(newLine+"String id=\"\";");
            methodDefinition.append(newLine+"String  testCaseScriptQualifiedName=\"\", testCaseScriptFileName=\"\", testCasePriority=\"\";");
            methodDefinition.append(newLine+"String testStepName=null, testStepDesc=\"\",\ttestStepInput=\"\", testStepExpectedOutput=\"\", testStepObservedOutput=\"\", testStepScreenShotPath=\"\", executionRemarks=\"\", failureReason=\"\", testStepScreenShotLabel=\"\",Screenshotpath=\"\";");
            methodDefinition.append(newLine+"Date testStepStartTime=null,testStepEndTime=null;");
            // This local shadows the static runListId field, so inside the generated test method
            // runListId reads this null, not the value setUp assigned.
            methodDefinition.append(newLine+ "String runListId=null;");
            methodDefinition.append(newLine + "ATSG_Keywords_TestNG_SeeTest_ReusableMethods_TAF tafscriptReference = new ATSG_Keywords_TestNG_SeeTest_ReusableMethods_TAF(tafTestDataManagerReferenceFld,tafObjectRepositoryManagerFld,seetestClient,util,testCaseName,testCaseDesc);");
            methodDefinition.append(newLine + "                                                        " + newLine);
        }
    }catch(Exception e){ log.error("Exception occured while constructing test method initialization "+e.getMessage()); }
    // Runs after the test method body has been opened, including when an earlier section failed
    // and was only logged.
    updateContext();
}

}
