/*
 * Generates a JUnit Selenium test class from JBehave stories, one class per story, instead of
 * driving a browser itself. beforeStory1 stores the story name and description, and
 * callBeforeStory then builds a JCodeModel class with helper methods and an empty test method.
 * Each step method appends Java source text to that test method through directStatement, numbering
 * the steps with the shared count field. afterStory adds a tearDown method and writes the model as
 * .java source under the folder found from the class path. Every step relies on the per-story
 * fields that callBeforeStory sets, so a story's steps must run after its before-story hook on the
 * same instance.
 */
package com.hcl.atf.taf.testcase;

import com.hcl.ers.atsg.TestStoryMappingFileGenerator;
import com.hcl.ers.atsg.script.utils.Identity;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStory;
import org.jbehave.core.annotations.BeforeStory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Named;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.junit.runners.MethodSorters;
import org.openqa.selenium.WebElement;

/**
 * Holds the generation state of one story at a time: the model, class and test method built in
 * callBeforeStory, which every step appends to and afterStory writes out.
 */
public class Keywords_Python_Selenium {

	private static final Log log = LogFactory.getLog(Keywords_Python_Selenium.class);
	/**
	 * These are static, so every construction overwrites them for all instances. outputPackageName
	 * decides the generated package in createTestScriptMethod.
	 */
	public static String mode = null;
	public static String outputPackageName = null;
	/**
	 * Used when OUTPUT_PACKAGE_NAME is null, empty or has no dot in it.
	 */
	public static String DEFAULT_PACKAGE_NAME = "com.hcl.ers.atsg.script.output";
	/**
	 * Joined with the platform separator, for example com/hcl/ers/atsg/script on Unix and
	 * com\hcl\ers\atsg\script on Windows.
	 */
	public static String DEFAULT_PACKAGE_FOLDER = "com" + File.separator + "hcl"
			+ File.separator + "ers" + File.separator + "atsg"
			+ File.separator + "script";

	/**
	 * Replaced with a new, empty builder each time a story starts.
	 */
	public static StringBuilder stb = null;
	String testCaseName;

	String testCaseDesc;
	String testStepName;

	String testStepDesc = null;
	
	/**
	 * The step number written into each generated step comment. callBeforeStory resets it to 1,
	 * and each step increments it after emitting its code.
	 */
	int count=0;

	/**
	 * The class loader of TestStoryMappingFileGenerator. It is used both to find the class path
	 * root and to test whether ATSG_Main is present.
	 */
	ClassLoader classLoader = null;
	File classpathRoot = null;
	/**
	 * Starts as the class path root directory. afterStory rewrites it to the output source folder
	 * before building.
	 */
	String path = null;
	/**
	 * The model, class and methods are replaced for every story. Steps append to testCaseMethod,
	 * so it must be set before any step runs.
	 */
	JCodeModel codeModel = null;
	JMethod testSetUpMethod = null;
	JMethod testTearDownMethod = null;
	JMethod testCaseMethod = null;
	JMethod testIndentityMethod=null;
	JMethod testWebElementMethod=null;
	JDefinedClass testCaseClass = null;
	JClass noSuchElementExceptionClass = null;
	

	/**
	 * Both arguments are ignored here. The name and description reach the instance later through
	 * beforeStory1, and the constructor only reads the two system properties into the static
	 * fields.
	 */
	public Keywords_Python_Selenium(String testCaseName, String testCaseDesc) {
		mode = System.getProperty("MODE");

		outputPackageName = System.getProperty("OUTPUT_PACKAGE_NAME");

	}

	@BeforeStory(uponGivenStory = false)
	public void beforeStory1(@Named("storyname") String storyname,
			@Named("storydesc") String storydesc) {
		testCaseName = storyname;
		testCaseDesc = storydesc;
		// The name must be stored first, because createTestScriptMethod uses it for both the class
		// name and the test method name.
		callBeforeStory();
	}

	public void callBeforeStory() {
		// Numbering restarts at 1 for each story. The first step emitted is therefore "//1. Test
		// step - ...".
		count=1;
		System.out.println("calling callBeforeStory method()...");

		classLoader = TestStoryMappingFileGenerator.class.getClassLoader();
		try {
			// Going through toURI decodes escaped characters, so a %20 in the URL becomes a space
			// in the directory path.
			classpathRoot = new File(classLoader.getResource("").toURI());
		} catch (URISyntaxException e) {
			// If the URL is not a valid URI, the raw URL path is used as it stands, without
			// decoding.
			classpathRoot = new File(classLoader.getResource("").getPath());
		}

		// classLoader has to be set before createTestScriptMethod runs, because
		// addClassVariablesForTestCaseClass probes it for ATSG_Main.
		path = classpathRoot.getPath();

		// create TestScript Method
		codeModel = createTestScriptMethod();

		stb = new StringBuilder();
		// This preamble runs at the start of the generated test. It creates the browser in the
		// driver field and declares action as a local that starts out null. Later steps write text
		// that relies on both by name.
		testCaseMethod.body().directStatement("driver = null;");
		testCaseMethod.body().directStatement("identifiersprop = null;");
		testCaseMethod.body().directStatement("Actions action = null;");
		testCaseMethod.body().directStatement("driver = new FirefoxDriver();");
		// identifiersprop has to be loaded before any generated getIdentity call, because every
		// element lookup goes through it.
		testCaseMethod.body().directStatement("identifiersprop=com.hcl.atf.taf.Main.getMain().getIdentifiersPropertyFile();");
	
		
		
	}

	/**
	 * Builds the class skeleton for the current story and stores testCaseClass and testCaseMethod
	 * in fields. It returns the model, or null after printing the stack trace if any builder call
	 * throws.
	 */
	public JCodeModel createTestScriptMethod() {

		try {
			codeModel = new JCodeModel();

			// For example, OUTPUT_PACKAGE_NAME "com.acme.tests" with story "Login" gives class
			// com.acme.tests.Login. The value "tests" has no dot, so it gives
			// com.hcl.ers.atsg.script.output.Login.
			if(outputPackageName != null && !(outputPackageName.equals("")) && outputPackageName.contains(".")){
				testCaseClass = codeModel._class(outputPackageName + "."
						+ testCaseName);
			}else{
				testCaseClass = codeModel._class(DEFAULT_PACKAGE_NAME + "."
						+ testCaseName);
			}
			
			JClass junitBeforeReference = null;
			JClass junitTestReference = null;
			JClass junitFixMethodOrderReference = null;
			JClass junitMethodSortersReference = null;
			JClass webElementReference = null;
			JClass jByReference = null;
			

			// These are only references to types by name. Nothing is loaded, so the generator does
			// not need JUnit on its own class path.
			junitBeforeReference = (codeModel).ref("org.junit.Before");
			junitTestReference = (codeModel).ref("org.junit.Test");
			junitFixMethodOrderReference = (codeModel)
					.ref("org.junit.FixMethodOrder");
			junitMethodSortersReference = (codeModel)
					.ref("org.junit.runners.MethodSorters");
			webElementReference = (codeModel)
					.ref("org.openqa.selenium.WebElement");
			jByReference = (codeModel)
					.ref("org.openqa.selenium.By");
			noSuchElementExceptionClass = (codeModel)
					.ref("org.openqa.selenium.NoSuchElementException");
			// The generated statements use By and NoSuchElementException by simple name. These
			// fields give the class a reference to both types.
			testCaseClass.field(JMod.PUBLIC, jByReference, "by");
			testCaseClass.field(JMod.PUBLIC, noSuchElementExceptionClass, "ex");
			
			// Add javadoc for the generated test case class
			JDocComment classComment = testCaseClass.javadoc();

			// The generation time is taken when the story starts, so each written class records
			// when its story began.
			String javadocCommentClass = "Automation Script for Testcase : "
					+ testCaseName + "\n" + "Description 		: "
					+ testCaseDesc + "\n" + "Code generated by TAF on 	: "
					+ new Date(System.currentTimeMillis());

			classComment.append(javadocCommentClass);

			// Add test case member variables and methods to the generated class
			testCaseClass.annotate(junitFixMethodOrderReference).param("value",
					MethodSorters.NAME_ASCENDING);
			// The annotation just above makes JUnit run the generated methods in ascending name
			// order. The "SELENIUM" engine adds the driver, identifiersprop and other fields that
			// the generated step text relies on.
			testCaseClass = addClassVariablesForTestCaseClass(codeModel,
					testCaseClass, "SELENIUM");

			// The generated setUp is left empty. Browser creation happens inside the test method
			// preamble instead.
			testSetUpMethod = testCaseClass.method(JMod.PUBLIC, void.class,"setUp");
			testSetUpMethod.annotate(junitBeforeReference);
			
			//Add method to retrieve the actual identifier of the element from the identifiers properties file
			testIndentityMethod=testCaseClass.method(JMod.PUBLIC,Identity.class,"getIdentity");
			testIndentityMethod.param(String.class, "id");
			
			// The generated getIdentity reads a property whose value holds a type and a locator
			// joined by "##". For example, "xpath##//input[@name='q']" gives IdentifierType
			// "xpath" and Identifier "//input[@name='q']". A missing key or a value with no "##"
			// throws inside the try, and the method returns null.
			testIndentityMethod.body()
			.directStatement("try { "
					+ "Identity identity = new Identity();  "
					+ "String identifierKeyValuePair = identifiersprop.getProperty(id); "
					+ "String[] identifierKeyValuePairSplitArray = identifierKeyValuePair.split(\"##\"); "
					+ "identity.IdentifierType = identifierKeyValuePairSplitArray[0].toString(); "
					+ "identity.Identifier = identifierKeyValuePairSplitArray[1].toString(); "
					+ "return identity; "
					+ "	} catch(Exception ex) { return null; }");
			
			//Add method to return webElement for provided identifierType and identifier
			testWebElementMethod=testCaseClass.method(JMod.PUBLIC,WebElement.class,"findElement");
			testWebElementMethod.param(String.class, "identifierType");
			testWebElementMethod.param(String.class,"identifier");
			
			// The generated findElement maps the type string to the matching By factory through a
			// switch on strings, which needs Java 7 or later in the generated code. An unmatched
			// type leaves element null and returns null.
			testWebElementMethod.body().directStatement("WebElement element = null;\t"
					
					+ "switch(identifierType) { "
					+ "case \"id\":element = driver.findElement(By.id(identifier)); break; "
					+ "case \"className\": element = driver.findElement(By.className(identifier)); break; "
					+ "case \"cssSelector\": element = driver.findElement(By.cssSelector(identifier)); break; "
					+ "case \"linkText\": element = driver.findElement(By.linkText(identifier)); break; "
					+ "case \"partialLinkText\": element = driver.findElement(By.partialLinkText(identifier)); break; "
					+ "case \"name\": element = driver.findElement(By.name(identifier)); break; "
					+ "case \"tagName\": element = driver.findElement(By.tagName(identifier)); break; "
					+ "case \"xpath\": element = driver.findElement(By.xpath(identifier)); break; "
					+ "} " 
					+ "return element;");
			
			// The test method is named after the story, so story "Login" gives Login_Test. It is
			// created last, so the preamble and all step code land in its body in call order.
			testCaseMethod = testCaseClass.method(JMod.PUBLIC, void.class,
					testCaseName + "_Test");
			testCaseMethod.annotate(junitTestReference);

			return codeModel;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * With "SELENIUM" both the first if and the later else-if run. The first adds the
	 * fireFoxDriver field and, when the run has ATSG_Main, the atsgMain field; the second adds
	 * driver, identifiersprop and the other fields the generated code refers to. "SEETEST" adds
	 * only seeTestClient, and any other engine adds nothing. Returns null if anything throws.
	 */
	private JDefinedClass addClassVariablesForTestCaseClass(
			JCodeModel codeModel, JDefinedClass testCaseClass,
			String testExecutionEngine) {

		try {
			if (testExecutionEngine.equals("SELENIUM")) {
				// The returned references are not stored. These calls only register the types with
				// the model.
				codeModel.directClass("org.openqa.selenium.By");
				codeModel.directClass("org.openqa.selenium.ie.InternetExplorerDriver");
				JClass FirefoxDriverReference = codeModel.directClass("org.openqa.selenium.firefox.FirefoxDriver");
				testCaseClass.field(JMod.PUBLIC, FirefoxDriverReference, "fireFoxDriver");
				// ATSG_Main is the suite class the pipeline generates per run; it is referenced only
				// when the run hosting these steps has it on its class path.
				if (classLoader.getResource("com/hcl/ers/atsg/stories/mapping/ATSG_Main.class") != null) {
					JClass atsgMainRef = codeModel.directClass("com.hcl.ers.atsg.stories.mapping.ATSG_Main");
					testCaseClass.field(JMod.PUBLIC, atsgMainRef, "atsgMain");
				}
			}

			if (testExecutionEngine.equals("SEETEST")) {
				// The client type is referenced by name only, so the generator does not need it on
				// its class path.
				JClass seeTestClientReference = codeModel.ref("com.experitest.client.Client");
				testCaseClass.field(JMod.PUBLIC, seeTestClientReference, "seeTestClient");

			}
			
			else if (testExecutionEngine.equals("SELENIUM")) {
				// The generated statements use these field names as literal text (driver,
				// identifiersprop, element and so on). Renaming a field here breaks the generated
				// code without any error at generation time.
				JClass WebDriverReference = codeModel.ref("org.openqa.selenium.WebDriver");
				JClass WebDriverWaitReference = codeModel.ref("org.openqa.selenium.support.ui.WebDriverWait");
				JClass ExpectedConditionsReference = codeModel.ref("org.openqa.selenium.support.ui.ExpectedConditions");
				JClass WebElementReference = codeModel.ref("org.openqa.selenium.WebElement");
				JClass ActionsReference = codeModel.ref("org.openqa.selenium.interactions.Actions");

				testCaseClass.field(JMod.PUBLIC, WebDriverReference,"driver");
				testCaseClass.field(JMod.PUBLIC, WebDriverWaitReference,"wtDriver");
				testCaseClass.field(JMod.PUBLIC, ExpectedConditionsReference,"exptCond");
				testCaseClass.field(JMod.PUBLIC, WebElementReference,"element");
				testCaseClass.field(JMod.PUBLIC, ActionsReference,"actor");
				testCaseClass.field(JMod.PUBLIC, codeModel.ref(String.class),"webURL");
				
				// The type of this field is Properties because the generated getIdentity calls
				// getProperty on it.
				JClass jProp = codeModel.ref("java.util.Properties");
				testCaseClass.field(JMod.PUBLIC, jProp,"identifiersprop");
			}

			// This returns the same class object it was given, now with the added fields.
			return testCaseClass;
		} catch (Exception e) {
			e.printStackTrace();
			return null;

		}

	}

	/**
	 * JBehave calls this after every story, before beforeStory1 replaces codeModel,
	 * testCaseClass and testCaseMethod for the next story, so each story's model is written here.
	 */
	@AfterStory(uponGivenStory = false)
	public void afterStory() {

		try {
			JClass junitAfterReference = null;
			// This is created per story, because codeModel belongs to the story that is ending.
			junitAfterReference = (codeModel).ref("org.junit.After");

			// The generated tearDown is empty and runs after the test because of the @After
			// annotation.
			testTearDownMethod = testCaseClass.method(JMod.PUBLIC, void.class, "tearDown");
			testTearDownMethod.annotate(junitAfterReference);

			// write the generated class into the source folder
			path = path.replaceAll("([\\\\/])bin$", "$1src");
			// This writes one .java file per class in the model, under folders matching the
			// package, for example .../src/com/hcl/ers/atsg/script/output/Login.java.
			codeModel.build(new File(path));
			System.out.println("File created....");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same pattern under all three keywords lets the step appear after Given, When or Then.
	 * The emitted code only prints a message.
	 */
	@Given("Start")
	@When("Start")
	@Then("Start")
	public void Start() {
		try {
			testStepName="Start";
			testStepDesc="Start";
			
			// With count at 1, this emits "//1. Test step - Start". The increment at the end makes
			// the next step's comment start with 2.
			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			
			testCaseMethod.body().directStatement("//testStepName = \"Start\";");
			testCaseMethod.body().directStatement("//testStepDesc = \"Start\";");
			testCaseMethod.body().directStatement(
					"System.out.println(\"Start method called successfully....\");");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Given("Go To $webSiteURL")
	@When("Go To $webSiteURL")
	@Then("Go To $webSiteURL")
	public void GoToWebSite(String webSiteURL) {
		try {
			testStepName = "Go To URL";
			testStepDesc="Go To "+webSiteURL;
			
			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			
			testCaseMethod.body().directStatement(
					"//testStepName = \"Go To URL\"; //Get test step name");
			testCaseMethod
					.body()
					.directStatement(
							"//testStepDesc = \"Go To "
									+ webSiteURL + "\"; //Get test step desc");
			// The URL is placed inside a string literal of the generated source, so its text
			// becomes part of the generated Java.
			testCaseMethod.body().directStatement(
					"driver.get(\"" + webSiteURL + "\"); //loading url");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For "I Should See loginBtn Within 10 Seconds", id is "loginBtn" and waitTime is 10. The wait
	 * time is emitted as a number of seconds for WebDriverWait.
	 */
	@Given("I Should See $id Within $waitTime Seconds")
	@When("I Should See $id Within $waitTime Seconds")
	@Then("I Should See $id Within $waitTime Seconds")
	public void ShouldSee(String id,int waitTime) {
		try {
			testStepName = "I Should See "+ id+" Within "+ waitTime+"Seconds";
			testStepDesc="I Should See "+id+" Within "+waitTime+"Seconds";

			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
		
			// The try, switch and catch are built from separate directStatement calls. They only
			// form valid Java together in this exact order, so no line may be dropped or reordered
			// on its own.
			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement element = null;");
			
			testCaseMethod.body().directStatement("		WebDriverWait waitDriver = new WebDriverWait(driver,"+waitTime+"); ");
			
			testCaseMethod.body().directStatement("		Identity identity = getIdentity(\""+id+"\");");
			testCaseMethod.body().directStatement("		if(identity == null){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Resolve "+id+"\");");
			testCaseMethod.body().directStatement("		}");
			testCaseMethod.body().directStatement("		switch(identity.IdentifierType){");
				testCaseMethod.body().directStatement("			case \"id\":");
				// Each case waits up to waitTime seconds for the element to be present in the
				// page, using the locator type that getIdentity resolved.
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.id(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"className\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.className(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"cssSelector\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.cssSelector(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"linkText\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.linkText(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"partialLinkText\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.partialLinkText(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"name\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.name(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"tagName\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.tagName(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
				testCaseMethod.body().directStatement("			case \"xpath\":");
				testCaseMethod.body().directStatement("			element = (new WebDriverWait(driver, "+waitTime+")).until(ExpectedConditions.presenceOfElementLocated(By.xpath(identity.Identifier)));");
				testCaseMethod.body().directStatement("			break;");
		
			testCaseMethod.body().directStatement("		}");
			testCaseMethod.body().directStatement("		boolean isElementFound = true;");
		
			// Presence does not imply visibility, so isDisplayed decides between the two messages.
			// An element that is present but hidden prints "I Could Not See".
			testCaseMethod.body().directStatement("		isElementFound=element.isDisplayed();");
			testCaseMethod.body().directStatement("		if(isElementFound) {");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could See " + id + "\");");
			testCaseMethod.body().directStatement("		}");
			testCaseMethod.body().directStatement("		else {");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not See " +id+"\"); ");
			testCaseMethod.body().directStatement("		}");
		
			// Any exception in the generated block is caught here, including a wait timeout or a
			// failed lookup, so the generated test keeps going to the next step.
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		e.printStackTrace();");
			testCaseMethod.body().directStatement("		System.out.println(\"I Could Not See " + id + "\");");
		
			testCaseMethod.body().directStatement("	}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For "Fill Field user With alice", id is "user" and value is "alice". The emitted code types
	 * the literal text alice into the element resolved from user.
	 */
	@Given("Fill Field $id With $value")
	@When("Fill Field $id With $value")
	@Then("Fill Field $id With $value")
	public void FillField(String id,String value) {
		try {
			testStepName = "Fill Field "+id+" With "+value;
			testStepDesc="Fill Field "+id+" With "+value;

			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			
			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement fillField = null;");
			testCaseMethod.body().directStatement("		try{");
				testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+id+"\");");
				testCaseMethod.body().directStatement("			if(identity == null){");
				testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Resolve "+id+"\");");
				testCaseMethod.body().directStatement("			}");
				// The element lookup goes through the generated helpers: getIdentity first, then
				// findElement with the resolved type and locator.
				testCaseMethod.body().directStatement("			fillField = findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
				testCaseMethod.body().directStatement("			System.out.println(\"I Filled "+id+" With value "+value+"\");");
			testCaseMethod.body().directStatement("		}");
			// This sits outside the inner try. A lookup that ends with a null element fails here
			// and lands in the outer catch, which prints the "Could Not Fill" message.
			testCaseMethod.body().directStatement("		fillField.sendKeys(\""+value+"\"); ");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		System.out.println(\"I Could Not Fill "+id+" With value "+value+"\");	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The generated code resolves the element, clicks it, and prints a confirmation. Any failure
	 * is caught in the generated outer catch.
	 */
	@Given("Press $id")
	@When("Press $id")
	@Then("Press $id")
	public void Press(String id) {
		try {
			testStepName = "Press "+id;
			testStepDesc="Press "+id;

			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement clickTarget = null; ");
			testCaseMethod.body().directStatement("		try{");
				testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+id+"\");");
				testCaseMethod.body().directStatement("			if(identity == null){");
				testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Resolve "+id+"\");");
				testCaseMethod.body().directStatement("			}");
				testCaseMethod.body().directStatement("			clickTarget =  findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Find "+id+"\");");
			testCaseMethod.body().directStatement("		}");
			// A null clickTarget throws here and is reported by the outer catch.
			testCaseMethod.body().directStatement("		clickTarget.click(); ");
			testCaseMethod.body().directStatement("		System.out.println(\"I pressed "+id+"\");");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		System.out.println(\"I Could Not Resolve "+id+"\");	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A new Actions object is created for every double click, replacing whatever the action local
	 * held from earlier steps.
	 */
	@Given("doubleclick $id")
	@When("doubleclick $id")
	@Then("doubleclick $id")
	public void doubleclick(String id) {
		try {
			testStepName = "Press "+id;
			testStepDesc="Press "+id;

			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");

			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement clickTarget = null; ");
			testCaseMethod.body().directStatement("		try{");
				testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+id+"\");");
				testCaseMethod.body().directStatement("			if(identity == null){");
				testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Resolve "+id+"\");");
				testCaseMethod.body().directStatement("			}");
				testCaseMethod.body().directStatement("			clickTarget =  findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Find "+id+"\");	");
			testCaseMethod.body().directStatement("		}");
			// The new Actions object is stored in the shared action local of the generated test. A
			// later MoveToElement therefore reuses it instead of creating its own.
			testCaseMethod.body().directStatement("		action = new Actions(driver); ");
			testCaseMethod.body().directStatement("		action = action.moveToElement(clickTarget);");
			testCaseMethod.body().directStatement("		action.doubleClick().build().perform();");
			testCaseMethod.body().directStatement("		System.out.println(\"I pressed "+id+"\");");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		System.out.println(\"I could not press "+id+"\");	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Given("Wait For $time seconds")
	@When("Wait For $time seconds")
	@Then("Wait For $time seconds")
	public void Wait(int waitTime) {
		try {
			testStepName = "Wait For "+waitTime+" seconds";
			testStepDesc="Wait For "+ waitTime+" seconds";

			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");

			testCaseMethod.body().directStatement("try{");
			// The value is emitted as a literal product. For example, "Wait For 5 seconds" emits
			// Thread.sleep(5*1000), which is 5000 ms.
			testCaseMethod.body().directStatement("		Thread.sleep("+waitTime+"*1000);");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		e.printStackTrace();	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For "Move To Element menu From top element with click", id is "menu", location is "top", and
	 * withorWithoutClick is "with". location only affects the step name.
	 */
	@Given("Move To Element $id From $location element $withOrwithout click")
	@When("Move To Element $id From $location element $withOrwithout click")
	@Then("Move To Element $id From $location element $withOrwithout click")
	public void MoveToElement(String id,String location,String withorWithoutClick) {
		try {
			testStepName = "Move To Element  "+id+"From"+location;
			testStepDesc="Move To Element  "+id+"From"+location;
			
			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");

			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement moveTarget = null; ");
			testCaseMethod.body().directStatement("		try{");
				testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+id+"\");");
				testCaseMethod.body().directStatement("			if(identity == null){");
				testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Resolve "+id+"\");");
				testCaseMethod.body().directStatement("			}");
				testCaseMethod.body().directStatement("			moveTarget =  findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Find "+id+"\");	");
			testCaseMethod.body().directStatement("		}");
			// The word is written into the generated source as a literal, and the check happens
			// when the test runs. For example, "With" becomes "with" after lowercasing and takes
			// the click branch. Any other word only queues the move.
			testCaseMethod.body().directStatement("		if(\""+withorWithoutClick+"\".toLowerCase().equals(\"with\")){");
				testCaseMethod.body().directStatement("			if(action==null){");
				testCaseMethod.body().directStatement("				action = new Actions(driver); ");
				testCaseMethod.body().directStatement("			} ");
				testCaseMethod.body().directStatement("			action = action.moveToElement(moveTarget);");
				// The generated code waits three seconds between queueing the move and performing
				// the click.
				testCaseMethod.body().directStatement("			Thread.sleep(3000);");
				testCaseMethod.body().directStatement("			action.click().build().perform();");
				testCaseMethod.body().directStatement("			System.out.println(\"I Moved To And Clicked "+id+"\");");
			testCaseMethod.body().directStatement("		}else{");
			testCaseMethod.body().directStatement("			if(action==null){");
			testCaseMethod.body().directStatement("				action = new Actions(driver); ");
			testCaseMethod.body().directStatement("			} ");
			// This branch calls no build or perform, so the move is only added to the action. It
			// stays queued in the reused action until a later step performs that same object.
			testCaseMethod.body().directStatement("			action = action.moveToElement(moveTarget);");
			testCaseMethod.body().directStatement("			System.out.println(\"I Moved To "+id+" \");");
			testCaseMethod.body().directStatement("		}");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		System.out.println(\"I could not move to "+id+"\");	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@When("Mouse Hover Over $Location And Click")
	@Then("Mouse Hover Over $Location And Click")
	public void MouseHoverClick(String Location) {
		testStepName = "Mouse Hover Over And Click" + Location;
		testStepDesc="Mouse Hover Over And Click" + Location;
		try {
			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement listButton = null; ");
			testCaseMethod.body().directStatement("		try{");
			testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+Location+"\");");
			testCaseMethod.body().directStatement("			if(identity == null){");
			testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Resolve "+Location+"\");");
			testCaseMethod.body().directStatement("			}");
			testCaseMethod.body().directStatement("		listButton =  findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Find "+Location+"\");	");
			testCaseMethod.body().directStatement("		}");
			// A fresh Actions object means moves queued earlier in the action local are dropped
			// before this click.
			testCaseMethod.body().directStatement("		action = new Actions(driver); ");
			testCaseMethod.body().directStatement("		action = action.moveToElement(listButton);");
			testCaseMethod.body().directStatement("		action.click().build().perform();");
			testCaseMethod.body().directStatement("		System.out.println(\"I go to list And Clicked "+Location+"\");");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		System.out.println(\"I could not move to "+Location+"\");	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Priority 1 makes JBehave choose this step over GoToWebSite when "Go To Element X" matches
	 * both patterns under When or Then.
	 */
	@When(value = "Go To Element $Location", priority = 1)
	@Then(value = "Go To Element $Location", priority = 1)
	public void MovetoElement(String Location) {
		try {
			testStepName = "Go To Element " + Location;
			testStepDesc="Go To Element " + Location;
			
			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement listButton = null; ");
			testCaseMethod.body().directStatement("		try{");
			testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+Location+"\");");
			testCaseMethod.body().directStatement("			if(identity == null){");
			testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Go To Element "+Location+"\");");
			testCaseMethod.body().directStatement("			}");
			testCaseMethod.body().directStatement("			listButton =  findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Find "+Location+"\");	");
			testCaseMethod.body().directStatement("		}");
			testCaseMethod.body().directStatement("		action = new Actions(driver); ");
			testCaseMethod.body().directStatement("		action = action.moveToElement(listButton);");
			// The step only moves the pointer: no click is added before perform.
			testCaseMethod.body().directStatement("		action.build().perform();");
			testCaseMethod.body().directStatement("		System.out.println(\"I Go To Element "+Location+"\");");
		testCaseMethod.body().directStatement("}catch(Exception e){");
		testCaseMethod.body().directStatement("		System.out.println(\"I Could Not Find "+Location+"\");	");
		testCaseMethod.body().directStatement("}");
		testCaseMethod.body().directStatement("                     ");
		count++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Despite the step name set below, the generated code performs a double click after moving to
	 * the element.
	 */
	@When("mouse hover over $Location and Doubleclick")
	@Then("mouse hover over $Location and Doubleclick")
	public void MouseHoverandDoubleClick(String Location) {
		try {
			testStepName = "Mouse hover over and click" + Location;
			testStepDesc="Mouse hover over and click" + Location;

			testCaseMethod.body().directStatement("//"+count+". Test step - "+testStepName);
			testCaseMethod.body().directStatement("                     ");
			testCaseMethod.body().directStatement("try{");
			testCaseMethod.body().directStatement("		WebElement listButton = null; ");
			testCaseMethod.body().directStatement("		try{");
			testCaseMethod.body().directStatement("			Identity identity = getIdentity(\""+Location+"\");");
			testCaseMethod.body().directStatement("			if(identity == null){");
			testCaseMethod.body().directStatement("				System.out.println(\"I Could Not Resolve "+Location+"\");");
			testCaseMethod.body().directStatement("			}");
			testCaseMethod.body().directStatement("			listButton =  findElement(identity.IdentifierType, identity.Identifier);");
			testCaseMethod.body().directStatement("		}catch(NoSuchElementException e){");
			testCaseMethod.body().directStatement("			System.out.println(\"I Could Not Find "+Location+"\");	");
			testCaseMethod.body().directStatement("		}");
			testCaseMethod.body().directStatement("		action = new Actions(driver); ");
			testCaseMethod.body().directStatement("		action = action.moveToElement(listButton);");
			// A new Actions object is created here as well, so only this move and double click are
			// performed.
			testCaseMethod.body().directStatement("		action.doubleClick().build().perform();");
			testCaseMethod.body().directStatement("		System.out.println(\"I made mouse over to WebElement And Clicked "+Location+"\");");
			testCaseMethod.body().directStatement("}catch(Exception e){");
			testCaseMethod.body().directStatement("		System.out.println(\"I Could Not Find "+Location+"\");	");
			testCaseMethod.body().directStatement("}");
			testCaseMethod.body().directStatement("                     ");
			count++;
		} catch (Exception e) {
			e.printStackTrace();
			// This message is printed at generation time when emitting the code fails. It is
			// separate from the message in the generated catch.
			System.out.println("I could not move to " + Location);
		}
	}

	}
