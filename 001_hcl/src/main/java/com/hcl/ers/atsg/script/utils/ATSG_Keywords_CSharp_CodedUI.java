/*
 * Turns the steps of a JBehave story into the source of one C# Coded UI test file, holding one
 * namespace, one [CodedUITest] class and one [TestMethod] per story. The @BeforeStory hook records
 * the story name and description, and callBeforeStory fills a fresh methodDefinition buffer with a
 * header comment, using directives and the three opened blocks. Each step phrase matched by a
 * Given, When or Then pattern then appends a numbered C# comment and one CodedUICommon call inside
 * the open test method. The @AfterStory hook closes the blocks and writes the buffer to a .cs file
 * named after the story. The buffer, the step counter count, mode and the step name fields are
 * inherited, and every step method calls getContext before it touches them and updateContext
 * after; TAF-MODE and GENERIC-MODE produce identical text, while any other mode string makes the
 * step methods append nothing.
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

public class ATSG_Keywords_CSharp_CodedUI extends ATSGKeywordCSharp{
	/**
	 * Logger for this class. The step methods and callBeforeStory report build errors here and
	 * carry on, so a failed append shows up only in this log and not as a JBehave failure;
	 * afterStory is the one place that also rethrows.
	 */
	private static final Log log=LogFactory.getLog(ATSG_Keywords_CSharp_CodedUI.class);
	/**
	 * Static, so every instance shares one value. Only the six-argument constructor assigns it,
	 * and each such construction overwrites what all other instances see; it stays null otherwise.
	 */
	public static String outputPackageName=null;
	public static String DEFAULT_PACKAGE_NAME="com.hcl.ers.atsg.script.output";
	/**
	 * Relative folder path joined with the platform separator when the class loads, so it reads
	 * com/hcl/ers/atsg/script on Unix-like systems and com\hcl\ers\atsg\script on Windows.
	 */
	public static String DEFAULT_PACKAGE_FOLDER="com"+File.separator+"hcl"+File.separator+"ers"+File.separator+"atsg"+File.separator+"script";
	public static StringBuilder stb=null;

	/**
	 * Story name set by beforeStory. It is written verbatim as the C# class name, the constructor
	 * name, the prefix of the test method name and the output file name, so it has to be a valid
	 * C# identifier and a valid file name at the same time.
	 */
	String testCaseName;
	/**
	 * Story description set by beforeStory; it appears only inside the generated header comment.
	 */
	String testCaseDesc=null;

	ClassLoader classLoader=null;
	File classpathRoot=null;
	/**
	 * Output directory for the generated file; afterStory appends the platform separator and the
	 * story name plus .cs to it.
	 */
	String path=null;
	/**
	 * Set by every constructor except the no-argument one: the two- and three-argument forms fix
	 * TEST_METHOD_SINGLE and TEST_CLASS_SINGLE, while the five- and six-argument forms take the
	 * caller's strings.
	 */
	String testMethodOption=null;
	String testMethodName=null;
	String testClassOption=null;
	String testClassName=null;

	int scenarioMethodCount=0;
	int scenarioClassCount=0;

	/**
	 * Sets only mode, to GENERIC-MODE; path and the option fields stay null, and tsgContextKey
	 * keeps whatever the superclass constructor gave it.
	 */
	public ATSG_Keywords_CSharp_CodedUI() {
		super();
		this.mode="GENERIC-MODE";
	}
	/**
	 * modeType decides what every step emits: TAF-MODE or GENERIC-MODE append code, and any other
	 * string appends nothing. tsgContextKey is set to null explicitly here, and both option fields
	 * get their single defaults.
	 */
	public ATSG_Keywords_CSharp_CodedUI(String outputScriptPath,String modeType) {
		super();
		this.mode=modeType;
		this.path=outputScriptPath;
		this.tsgContextKey=null;
		this.testMethodOption="TEST_METHOD_SINGLE";
		this.testClassOption="TEST_CLASS_SINGLE";
	}
	/**
	 * Same as the two-argument form, except that the given tsgContextKey is stored in the
	 * inherited field instead of null.
	 */
	public ATSG_Keywords_CSharp_CodedUI(String outputScriptPath,String modeType,String tsgContextKey) {
		super();
		this.mode=modeType;
		this.path=outputScriptPath;
		this.tsgContextKey=tsgContextKey;
		this.testMethodOption="TEST_METHOD_SINGLE";
		this.testClassOption="TEST_CLASS_SINGLE";
	}
	/**
	 * Lets the caller choose both option strings; their values are stored as given, with no check
	 * in this class.
	 */
	public ATSG_Keywords_CSharp_CodedUI(String outputScriptPath,String modeType,String tsgContextKey,String testMethodOption,String testClassOption) {
		super();
		this.mode=modeType;
		this.path=outputScriptPath;
		this.tsgContextKey=tsgContextKey;
		this.testMethodOption=testMethodOption;
		this.testClassOption=testClassOption;
	}
	/**
	 * Besides the five-argument settings, it writes packageName into the static outputPackageName,
	 * so the value applies to every instance of this class from then on, not only to this one.
	 */
	public ATSG_Keywords_CSharp_CodedUI(String outputScriptPath,String modeType,String tsgContextKey,String testMethodOption,String testClassOption,String packageName)
	{
		super();
		this.mode=modeType;
		this.path=outputScriptPath;
		this.tsgContextKey=tsgContextKey;
		this.testMethodOption=testMethodOption;
		this.testClassOption=testClassOption;
		outputPackageName=packageName;
	}

	@BeforeStory(uponGivenStory=false)
	public void beforeStory(@Named("storyname") String storyname,@Named("storydesc") String storydesc)
	{
		// Both fields are assigned before callBeforeStory runs, because it reads them to name the
		// class, constructor, method and header.
		this.testCaseName=storyname;
		testCaseDesc=storydesc;
		callBeforeStory();
	}

	/**
	 * Appends the file preamble in a fixed order: header comment, using directives, namespace,
	 * class, constructor, then the test method opening. Keyword steps rely on that order, because
	 * their statements must land inside the open test method. It leaves three blocks open
	 * (namespace, class, test method) that only afterStory closes. It resets count to 1 and starts
	 * methodDefinition afresh, so each story gets its own file. testCaseName and testCaseDesc must be set
	 * before it is called. Example: storyname "Login" gives class Login, constructor Login(),
	 * method LoginMethod() and file Login.cs.
	 */
	public void callBeforeStory()
	{
		// Step numbering restarts at 1 for each story: the first keyword step writes "//1. Test
		// step", the second "//2. Test step", and so on, with count advanced by the step methods.
		count=1;
		// A new buffer drops any text left from the previous story, so each generated file holds
		// only its own story's code.
		methodDefinition=new StringBuffer("");
		// Each section sits in its own try block, so an exception in one section is logged and the
		// later sections are still appended.
		try{
			// The header is a C# block comment holding the story name, the description and the
			// generation time as printed by Date.toString for the current clock value.
			String generationComment="/*Automation Script for Testcase : "+testCaseName+"\n" +
					"Description 		: "+testCaseDesc+"\n"+
					"Code generated by TAF on 	: "+new Date(System.currentTimeMillis())+"*/";
			methodDefinition.append(generationComment+"\n\n").toString();
		}catch(Exception e)
		{
			log.error("Exception occured while constructing generation comment "+e.getMessage());
		}

		// The generated calls name CodedUICommon and Assert unqualified, so they must resolve
		// through these using directives or the CodedUIATSGWorkSpace namespace; removing a
		// directive can stop every generated file from compiling.
		try{
		methodDefinition.
		append("using System; \n").
		append("using System.Collections.Generic; \n").
		append("using System.Text.RegularExpressions; \n").
		append("using System.Windows.Input; \n").
		append("using System.Windows.Forms; \n").
		append("using System.Drawing; \n").
		append("using Microsoft.VisualStudio.TestTools.UITesting; \n").
		append("using Microsoft.VisualStudio.TestTools.UnitTesting; \n").
		append("using Microsoft.VisualStudio.TestTools.UITest.Extension; \n").
		append("using Keyboard = Microsoft.VisualStudio.TestTools.UITesting.Keyboard; \n").
		append("using CodedUIATSGKeyWordsGeneric; \n");

		}catch(Exception e)
		{
			log.error("Exception occured while constructing namespace imports "+e.getMessage());
		}

		// Opens the namespace block; its closing brace is the last of the three braces that
		// afterStory appends.
		try{
			methodDefinition
			.append("namespace CodedUIATSGWorkSpace \n").
			append("{ \n");

		}catch(Exception e)
		{
			log.error("Exception occured while constructing namespace definition "+e.getMessage());
		}
		// The [CodedUITest] attribute marks the class for the Coded UI test runner; the class body
		// stays open until afterStory.
		try{
			methodDefinition
			.append(	"	[CodedUITest] \n").
					append("	public class "+this.testCaseName+"\n").
					append("	{ \n");
		}catch(Exception e)
		{
			log.error("Exception occured while constructing class definition "+e.getMessage());
		}

		// The generated constructor assigns CodedUICommon.TestCaseName and
		// CodedUICommon.ScriptMode when the C# test runs; mode is placed in quotes exactly as it
		// was passed to this Java object, so TAF-MODE yields ScriptMode="TAF-MODE";.
		try{
			methodDefinition.
			append("		public "+this.testCaseName+"() \n").
			append("		{ \n").
			append("			CodedUICommon.TestCaseName="+"\""+this.testCaseName+"\""+";\n").
			append("			CodedUICommon.ScriptMode="+"\""+mode+"\""+";\n").
			append("		} \n");
		}catch(Exception e)
		{
			log.error("Exception occured while constructing constructor "+e.getMessage());
		}

		// The test method's opening brace is left open; every later keyword step appends its
		// statements inside it until afterStory closes it.
		try{
			methodDefinition.
			append("		[TestMethod] \n").
			append("		public void "+testCaseName+"Method()"+"\n").
			append("		{ \n");
		}catch(Exception e)
		{
			log.error("Exception occured while constructing test method definition "+e.getMessage());
		}
		// Called once the preamble is in the buffer, matching the updateContext call that ends
		// every step method.
		updateContext();
	}
	/**
	 * Also registered with uponGivenStory=false, so it pairs with beforeStory: one file per
	 * top-level story and none for a GivenStory.
	 */
	@AfterStory(uponGivenStory=false)
	public void afterStory()
	{
		try{
			log.info("Creating script file in path "+path);
			// Example: path C:\out and testCaseName Login give C:\out\Login.cs on Windows. An
			// existing file of that name is replaced, because a FileWriter opened this way
			// truncates it.
			String filePath=path+File.separator+testCaseName+".cs";
			// Closes, in order, the test method, the class and the namespace opened by
			// callBeforeStory; the tabs keep each brace at its block's indent.
			methodDefinition.append("\n		}").append("\n	}").append("\n}");
			// FileWriter writes with the platform default charset, so non-ASCII story text is
			// encoded according to the machine running the generator.
			BufferedWriter bwr=new BufferedWriter(new FileWriter(new File(filePath)));
			bwr.write(methodDefinition.toString());
			// flush and then close push the buffered text to disk before the success message is
			// logged.
			bwr.flush();
			bwr.close();

			log.info("Script file created successfully");
			// clearContext runs here only after the write has completed. On any exception the
			// catch block clears the context instead and reports the failure to the runner.
			clearContext();
		}catch(Exception e)
		{
			log.error("Exception occured while creating script file"+e.getMessage());
			clearContext();
			// Rethrowing with the original exception as cause makes the story fail in JBehave
			// instead of the failure only being logged.
			throw new RuntimeException("Exception occured while creating script file", e);
		}
	}




	/**
	 * Escapes backslashes and double quotes, so that a path such as C:\Windows\notepad.exe or a
	 * value with quotes stands inside a C# string literal as written.
	 */
	private static String escapeForCSharpLiteral(String text) {
		// Backslashes must be doubled first. For the input a"b\c, doubling gives a"b\\c and
		// quoting then gives a\"b\\c. In the reverse order, the backslash added before the quote
		// would itself be doubled into a\\"b\\c, and that quote would end the C# literal early. A
		// null text throws NullPointerException, which each caller's catch block logs.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	//*************************KEYWORD PHRASE IMPLEMENTATION*****************************//


	@Given("launch application $appPath")
	@When("launch application $appPath")
	@Then("launch application $appPath")
	public void launchApplication(String appPath)
	{
		// Every step method opens with getContext and closes with updateContext, and reads or
		// changes the buffer and count only between them. The same phrase is registered under
		// Given, When and Then, so the keyword word used in the story makes no difference to the
		// output.
		getContext();
		// Both branches write the same text. A mode other than these two skips both branches, so
		// nothing is appended and count stays unchanged, yet updateContext still runs.
		if(mode.equals("TAF-MODE"))
		{
			try{
				// testStepName and testStepDesc get identical text with a leading space, which
				// puts two spaces after the dash in the step comment.
				this.testStepName=" launch application "+appPath;
				this.testStepDesc=" launch application "+appPath;
				// With count 2 and appPath C:\Tools\app.exe this writes "//2. Test step -  launch
				// application C:\Tools\app.exe" and then
				// CodedUICommon.LaunchApplication("C:\\Tools\\app.exe");, each on its own
				// tab-indented line. Only the call argument is escaped, since the comment line is
				// not a string literal, and unlike most steps no blank line separates the comment
				// from the call.
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("			CodedUICommon.LaunchApplication(\""+escapeForCSharpLiteral(appPath)+"\"").
				append(");"+"\n").toString();
				// count advances only after the whole append chain has completed; if escaping
				// throws, the step comment is already in the buffer but its number is not used up,
				// so the next step reuses it.
				count++;
			}catch(Exception e)
			{
				// The error is logged with the phrase and swallowed; the method then returns
				// normally, so JBehave records the step as successful.
				log.error("Exception occured while constructing keyword phrase: launch application "+appPath+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" launch application "+appPath;
				this.testStepDesc=" launch application "+appPath;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("			CodedUICommon.LaunchApplication(\""+escapeForCSharpLiteral(appPath)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: launch application "+appPath+" "+e.getMessage());
			}
		}
		updateContext();
	}
	/**
	 * Emits CodedUICommon.OpenWindow with the escaped window name after the step comment and a
	 * blank line. Example: count 3 and window Settings give "//3. Test step -  open window
	 * Settings", an empty line, then CodedUICommon.OpenWindow("Settings");.
	 */
	@Given("open window $windowName")
	@When("open window $windowName")
	@Then("open window $windowName")
	public void openWindow(String windowName)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" open window "+windowName;
				this.testStepDesc=" open window "+windowName;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.OpenWindow(\""+escapeForCSharpLiteral(windowName)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: open window "+windowName+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" open window "+windowName;
				this.testStepDesc=" open window "+windowName;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.OpenWindow(\""+escapeForCSharpLiteral(windowName)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: open window "+windowName+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The phrase takes no parameter, so this emits the fixed call
	 * CodedUICommon.CloseApplication(); and, like launch application, puts no blank line before
	 * it. The step name uses a capital A, so the comment reads "close Application".
	 */
	@Given("close application")
	@When("close application")
	@Then("close application")
	public void closeAppliction()
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" close Application";
				this.testStepDesc=" close Application";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("			CodedUICommon.CloseApplication();\n");
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: close Application "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" close Application";
				this.testStepDesc=" close Application";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("			CodedUICommon.CloseApplication();\n");
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: close Application "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsSelected with elementid as the only argument. The step text must end
	 * in " is selected", so "verify element Agree is not selected" does not fit this pattern and
	 * reaches only the negative one below.
	 */
	@Given("verify element $elementid is selected")
	@When("verify element $elementid is selected")
	@Then("verify element $elementid is selected")
	public void verifyElementIsSelected(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is selected ";
				this.testStepDesc=" verify element "+elementid+" is selected ";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsSelected(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is selected "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is selected ";
				this.testStepDesc=" verify element "+elementid+" is selected ";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsSelected(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is selected "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsNotSelected(elementid). Example: count 5 and elementid chkTerms give
	 * "//5. Test step -  verify element chkTerms is not selected " with a trailing space from the
	 * step name, a blank line, then CodedUICommon.IsNotSelected("chkTerms");.
	 */
	@Given("verify element $elementid is not selected")
	@When("verify element $elementid is not selected")
	@Then("verify element $elementid is not selected")
	public void verifyElementIsNotSelected(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is not selected ";
				this.testStepDesc=" verify element "+elementid+" is not selected ";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsNotSelected(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+"is not selected "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is not selected ";
				this.testStepDesc=" verify element "+elementid+" is not selected ";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsNotSelected(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+"is not selected "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.IsEnabled(elementid). The opposite check is its own phrase further down,
	 * "is disabled", which emits IsDisabled rather than a negated IsEnabled.
	 */
	@Given("verify element $elementid is enabled")
	@When("verify element $elementid is enabled")
	@Then("verify element $elementid is enabled")
	public void verifyElementIsEnabled(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is enabled";
				this.testStepDesc=" verify element "+elementid+" is enabled";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsEnabled(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is enabled "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is enabled";
				this.testStepDesc=" verify element "+elementid+" is enabled";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsEnabled(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is enabled "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The phrase says visible, but the emitted call is CodedUICommon.IsExist, so the generated
	 * test checks through that method; "verify element btnOK is visible" yields
	 * CodedUICommon.IsExist("btnOK");.
	 */
	@Given("verify element $elementid is visible")
	@When("verify element $elementid is visible")
	@Then("verify element $elementid is visible")
	public void verifyelElementIsVisible(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is visible";
				this.testStepDesc=" verify element "+elementid+" is visible";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsExist(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is visible "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is visible";
				this.testStepDesc=" verify element "+elementid+" is visible";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsExist(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is visible "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsChecked(elementid). The matching unchecked test uses a different
	 * wording, "verify checkbox ... is not checked by default", and a different C# call.
	 */
	@Given("verify element $elementid is checked")
	@When("verify element $elementid is checked")
	@Then("verify element $elementid is checked")
	public void verifyelElementIsChecked(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is checked";
				this.testStepDesc=" verify element "+elementid+" is checked";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsChecked(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is checked "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is checked";
				this.testStepDesc=" verify element "+elementid+" is checked";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsChecked(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is checked "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * The phrase starts with "verify checkbox" rather than "verify element" and emits
	 * CodedUICommon.IsUnChecked; "verify checkbox chkRemember is not checked by default" gives
	 * CodedUICommon.IsUnChecked("chkRemember");.
	 */
	@Given("verify checkbox $elementid is not checked by default")
	@When("verify checkbox $elementid is not checked by default")
	@Then("verify checkbox $elementid is not checked by default")
	public void verifyelElementIsUnChecked(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify checkbox "+elementid+" is not checked by default";
				this.testStepDesc=" verify checkbox "+elementid+" is not checked by default";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsUnChecked(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify checkbox "+elementid+" is not checked by default "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify checkbox "+elementid+" is not checked by default";
				this.testStepDesc=" verify checkbox "+elementid+" is not checked by default";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsUnChecked(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify checkbox "+elementid+" is not checked by default "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.IsDisabled(elementid), preceded by the numbered step comment and a blank
	 * line, in the same layout as the other single-element checks.
	 */
	@Given("verify element $elementid is disabled")
	@When("verify element $elementid is disabled")
	@Then("verify element $elementid is disabled")
	public void verifyelElementIsDisabled(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is disabled";
				this.testStepDesc=" verify element "+elementid+" is disabled";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsDisabled(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is disabled "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is disabled";
				this.testStepDesc=" verify element "+elementid+" is disabled";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsDisabled(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is disabled "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.HasFocus(elementid). Example: count 7 and elementid txtUser give "//7.
	 * Test step -  verify element txtUser has focus" and then CodedUICommon.HasFocus("txtUser");.
	 */
	@Given("verify element $elementid has focus")
	@When("verify element $elementid has focus")
	@Then("verify element $elementid has focus")
	public void verifyelElementHasFocus(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" has focus";
				this.testStepDesc=" verify element "+elementid+" has focus";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.HasFocus(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" has focus "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" has focus";
				this.testStepDesc=" verify element "+elementid+" has focus";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.HasFocus(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" has focus "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsReadOnly(elementid); the two words "read only" in the phrase map to
	 * that single call name.
	 */
	@Given("verify element $elementid is read only")
	@When("verify element $elementid is read only")
	@Then("verify element $elementid is read only")
	public void verifyelElementIsReadOnly(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is read only";
				this.testStepDesc=" verify element "+elementid+" is read only";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsReadOnly(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is read only "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is read only";
				this.testStepDesc=" verify element "+elementid+" is read only";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsReadOnly(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is read only "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.IsEditable(elementid). A story line "verify element X is not editable"
	 * does not end in " is editable", so it reaches only the not-editable pattern below.
	 */
	@Given("verify element $elementid is editable")
	@When("verify element $elementid is editable")
	@Then("verify element $elementid is editable")
	public void verifyelElementIsEditable(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is editable";
				this.testStepDesc=" verify element "+elementid+" is editable";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsEditable(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is editable "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is editable";
				this.testStepDesc=" verify element "+elementid+" is editable";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsEditable(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is editable "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.IsExpanded(elementid); as with editable, the "is not expanded" wording
	 * cannot match this pattern because the text must end in " is expanded".
	 */
	@Given("verify element $elementid is expanded")
	@When("verify element $elementid is expanded")
	@Then("verify element $elementid is expanded")
	public void verifyelElementIsExpanded(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is expanded";
				this.testStepDesc=" verify element "+elementid+" is expanded";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsExpanded(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is expanded "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is expanded";
				this.testStepDesc=" verify element "+elementid+" is expanded";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsExpanded(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is expanded "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsNotExpanded(elementid) for the step "verify element X is not
	 * expanded", as a separate call rather than a negated IsExpanded.
	 */
	@Given("verify element $elementid is not expanded")
	@When("verify element $elementid is not expanded")
	@Then("verify element $elementid is not expanded")
	public void verifyelElementIsnotExpanded(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is not expanded";
				this.testStepDesc=" verify element "+elementid+" is not expanded";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsNotExpanded(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is not expanded "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is not expanded";
				this.testStepDesc=" verify element "+elementid+" is not expanded";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsNotExpanded(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is not expanded "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsNotEditable(elementid), the counterpart of the editable check above.
	 */
	@Given("verify element $elementid is not editable")
	@When("verify element $elementid is not editable")
	@Then("verify element $elementid is not editable")
	public void verifyelElementIsNotEditable(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is not editable";
				this.testStepDesc=" verify element "+elementid+" is not editable";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsNotEditable(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is not editable "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" is not editable";
				this.testStepDesc=" verify element "+elementid+" is not editable";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsNotEditable(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" is not editable "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsHorizandalScrollBar, spelled as it stands, so the C# side must offer a
	 * method with exactly that name. The step name contains two spaces before "scroll bar", so the
	 * comment line differs slightly from the story phrase.
	 */
	@Given("verify element $elementid has horizontal scroll bar")
	@When("verify element $elementid has horizontal scroll bar")
	@Then("verify element $elementid has horizontal scroll bar")
	public void verifyelElementHasHorizontalScrollBar(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" has horizontal  scroll bar";
				this.testStepDesc=" verify element "+elementid+" has horizontal  scroll bar";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsHorizandalScrollBar(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" has horizontal scroll bar "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" has horizontal  scroll bar";
				this.testStepDesc=" verify element "+elementid+" has horizontal  scroll bar";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsHorizandalScrollBar(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" has horizontal scroll bar "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsVerticalScrollBar(elementid); as with the horizontal check, the step
	 * comment carries a double space before "scroll bar".
	 */
	@Given("verify element $elementid has vertical scroll bar")
	@When("verify element $elementid has vertical scroll bar")
	@Then("verify element $elementid has vertical scroll bar")
	public void verifyelElementHasVerticalScrollBar(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" has vertical  scroll bar";
				this.testStepDesc=" verify element "+elementid+" has vertical  scroll bar";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsVerticalScrollBar(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" has vertical scroll bar "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" has vertical  scroll bar";
				this.testStepDesc=" verify element "+elementid+" has vertical  scroll bar";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsVerticalScrollBar(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" has vertical scroll bar "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.IsMultipleSelection(elementid) for a control expected to accept several
	 * selected items.
	 */
	@Given("verify element $elementid allows multiple selection")
	@When("verify element $elementid allows multiple selection")
	@Then("verify element $elementid allows multiple selection")
	public void verifyelElementAllowsMultipleSelection(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" allows multiple selection";
				this.testStepDesc=" verify element "+elementid+" allows multiple selection";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsMultipleSelection(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" allows multiple selection "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" allows multiple selection";
				this.testStepDesc=" verify element "+elementid+" allows multiple selection";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsMultipleSelection(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" allows multiple selection "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Emits CodedUICommon.IsRestrctMultipleSelection, spelled as it stands; the story phrase uses
	 * "restrict", so the C# name and the phrase do not match letter for letter.
	 */
	@Given("verify element $elementid restrict multiple selection")
	@When("verify element $elementid restrict multiple selection")
	@Then("verify element $elementid restrict multiple selection")
	public void verifyelElementRestrictMultipleSelection(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" restrict multiple selection";
				this.testStepDesc=" verify element "+elementid+" restrict multiple selection";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsRestrctMultipleSelection(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" restrict multiple selection "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" restrict multiple selection";
				this.testStepDesc=" verify element "+elementid+" restrict multiple selection";
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.IsRestrctMultipleSelection(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" restrict multiple selection "+e.getMessage());
			}
		}
		updateContext();
	}



	//click - control operation

	@Given("click $elementid")
	@When("click $elementid")
	@Then("click $elementid")
	public void clickControl(String elementid)
	{
		// Emits CodedUICommon.Click(elementid). The pattern needs a space after "click", so
		// "clicktable grdOrders row 1 and column 4" does not fit it and reaches only the grid-cell
		// click pattern.
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" click "+elementid;
				this.testStepDesc=" click "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.Click(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: click "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" click "+elementid;
				this.testStepDesc=" click "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.Click(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: click "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.DoubleClick(elementid); "doubleclicktable ..." lacks the space after
	 * "doubleclick" and so goes to the grid double-click pattern instead.
	 */
	@Given("doubleclick $elementid")
	@When("doubleclick $elementid")
	@Then("doubleclick $elementid")
	public void doubleClickControl(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" doubleclick "+elementid;
				this.testStepDesc=" doubleclick "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DoubleClick(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: doubleclick "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" doubleclick "+elementid;
				this.testStepDesc=" doubleclick "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DoubleClick(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: doubleclick "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The phrase says select element, and the emitted call is
	 * CodedUICommon.SelectControl(elementid).
	 */
	@Given("select element $elementid")
	@When("select element $elementid")
	@Then("select element $elementid")
	public void selectElement(String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" select element "+elementid;
				this.testStepDesc=" select element "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.SelectControl(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: select element "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" select element "+elementid;
				this.testStepDesc=" select element "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.SelectControl(\""+elementid+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: select element "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.VerifyDisplayText with elementid first and the expected text second.
	 * textvalue is escaped, so "verify text lblMsg equals value Say "hi"" gives
	 * CodedUICommon.VerifyDisplayText("lblMsg","Say \"hi\"");.
	 */
	@Given("verify text $elementid equals value $textvalue")
	@When("verify text $elementid equals value $textvalue")
	@Then("verify text $elementid equals value $textvalue")
	public void verifyTextValue(String elementid,String textvalue)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify text "+elementid+" equals value "+textvalue;
				this.testStepDesc=" verify text "+elementid+" equals value "+textvalue;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyDisplayText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(textvalue)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify text "+elementid+" equals value "+textvalue+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify text "+elementid+" equals value "+textvalue;
				this.testStepDesc=" verify text "+elementid+" equals value "+textvalue;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyDisplayText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(textvalue)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify text "+elementid+" equals value "+textvalue+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.VerifyHelpText(elementid, textvalue), with the expected help text
	 * escaped for the literal and the element name written first, in the same order as the story
	 * phrase.
	 */
	@Given("verify $elementid help text equals to $textvalue")
	@When("verify $elementid help text equals to $textvalue")
	@Then("verify $elementid help text equals to $textvalue")
	public void verifyHelpTextValue(String elementid,String textvalue)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify "+elementid+" help text equals to "+textvalue;
				this.testStepDesc=" verify "+elementid+" help text equals to "+textvalue;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyHelpText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(textvalue)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify "+elementid+" help text equals to "+textvalue+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify "+elementid+" help text equals to "+textvalue;
				this.testStepDesc=" verify "+elementid+" help text equals to "+textvalue;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyHelpText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(textvalue)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify "+elementid+" help text equals to "+textvalue+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.VerifyToolTipText(elementid, textvalue). A line like "verify X tool tip
	 * text equals to Y" lacks the words "help text", so it cannot fit the help-text pattern above.
	 */
	@Given("verify $elementid tool tip text equals to $textvalue")
	@When("verify $elementid tool tip text equals to $textvalue")
	@Then("verify $elementid tool tip text equals to $textvalue")
	public void verifyToolTipTextValue(String elementid,String textvalue)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify "+elementid+" tool tip text equals to "+textvalue;
				this.testStepDesc=" verify "+elementid+" tool tip text equals to "+textvalue;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyToolTipText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(textvalue)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify "+elementid+" tool tip text equals to "+textvalue+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify "+elementid+" tool tip text equals to "+textvalue;
				this.testStepDesc=" verify "+elementid+" tool tip text equals to "+textvalue;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyToolTipText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(textvalue)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify "+elementid+" tool tip text equals to "+textvalue+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.WriteText with the field name and the escaped value; "fill field txtPath
	 * with C:\temp" gives CodedUICommon.WriteText("txtPath","C:\\temp");.
	 */
	@Given("fill field $elementid with $value")
	@When("fill field $elementid with $value")
	@Then("fill field $elementid with $value")
	public void fillFieldWithValue(String elementid,String value)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" fill field "+elementid+" with "+value;
				this.testStepDesc=" fill field "+elementid+" with "+value;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.WriteText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: fill field "+elementid+" with "+value+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" fill field "+elementid+" with "+value;
				this.testStepDesc=" fill field "+elementid+" with "+value;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.WriteText(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: fill field "+elementid+" with "+value+" "+e.getMessage());
			}
		}
		updateContext();
	}


	@Given("select item by value $value from $elementid")
	@When("select item by value $value from $elementid")
	@Then("select item by value $value from $elementid")
	public void selectItemByValueFromControl(String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" select item by value "+value+" from "+elementid;
				this.testStepDesc=" select item by value "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.SelectItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: select item by value "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" select item by value "+value+" from "+elementid;
				this.testStepDesc=" select item by value "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.SelectItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: select item by value "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}



	/**
	 * The index reaches C# as a string literal, not a number: "select item by index 2 from
	 * lstCities" gives CodedUICommon.SelectIndex("lstCities","2");.
	 */
	@Given("select item by index $value from $elementid")
	@When("select item by index $value from $elementid")
	@Then("select item by index $value from $elementid")
	public void selectItemByIndexFromControl(String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" select item by index "+value+" from "+elementid;
				this.testStepDesc=" select item by index "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.SelectIndex(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: select item by index "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" select item by index "+value+" from "+elementid;
				this.testStepDesc=" select item by index "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.SelectIndex(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: select item by index "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * The pattern names its first value $item while the method names it value; positional binding
	 * still maps it to the first parameter, so swapping the parameters would swap the arguments in
	 * the output.
	 */
	@Given("verify selected item $item from $elementid")
	@When("verify selected item $item from $elementid")
	@Then("verify selected item $item from $elementid")
	public void verifySelectedItemFromControl(String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify selected item "+value+" from "+elementid;
				this.testStepDesc=" verify selected item "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifySelectedItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify selected item "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify selected item "+value+" from "+elementid;
				this.testStepDesc=" verify selected item "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifySelectedItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify selected item "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.VerifySelectedIndex(elementid, value); the expected index stays a quoted
	 * string, as in select item by index.
	 */
	@Given("verify selected index $item from $elementid")
	@When("verify selected index $item from $elementid")
	@Then("verify selected index $item from $elementid")
	public void verifySelectedIndexFromControl(String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify selected index "+value+" from "+elementid;
				this.testStepDesc=" verify selected index "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifySelectedIndex(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify selected index "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify selected index "+value+" from "+elementid;
				this.testStepDesc=" verify selected index "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifySelectedIndex(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify selected index "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.VerifyMultipleCheckedItem. The value is passed whole, so a list such as
	 * A,B written in the story arrives as the single literal "A,B".
	 */
	@Given("verify checked item $item from $elementid")
	@When("verify checked item $item from $elementid")
	@Then("verify checked item $item from $elementid")
	public void verifyCheckedItemFromControl(String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify checked item "+value+" from "+elementid;
				this.testStepDesc=" verify checked item "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleCheckedItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify checked item "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify checked item "+value+" from "+elementid;
				this.testStepDesc=" verify checked item "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleCheckedItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify checked item "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The captured $indices binds by position to value and is passed whole to
	 * CodedUICommon.VerifyMultipleCheckedIndices after elementid; "1,3" stays the literal "1,3".
	 */
	@Given("verify checked index $indices from $elementid")
	@When("verify checked index $indices from $elementid")
	@Then("verify checked index $indices from $elementid")
	public void verifyCheckedIndicesFromControl(String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify checked index "+value+" from "+elementid;
				this.testStepDesc=" verify checked index "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleCheckedIndices(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify checked index "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify checked index "+value+" from "+elementid;
				this.testStepDesc=" verify checked index "+value+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleCheckedIndices(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify checked index "+value+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}



	/**
	 * Emits CodedUICommon.VerifyListView with the element and the escaped view type, e.g. "verify
	 * element lvFiles view type is Details" gives
	 * CodedUICommon.VerifyListView("lvFiles","Details");.
	 */
	@Given("verify element $elementid view type is $viewtype")
	@When("verify element $elementid view type is $viewtype")
	@Then("verify element $elementid view type is $viewtype")
	public void verifyElementViewType(String elementid,String viewtype)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" view type is "+viewtype;
				this.testStepDesc=" verify element "+elementid+" view type is "+viewtype;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyListView(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(viewtype)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" view type is "+viewtype+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" view type is "+viewtype;
				this.testStepDesc=" verify element "+elementid+" view type is "+viewtype;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyListView(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(viewtype)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" view type is "+viewtype+" "+e.getMessage());
			}
		}
		updateContext();
	}



	/**
	 * Emits CodedUICommon.DataGridCheckColumnNames with the column names as one escaped literal;
	 * whatever separator the story uses between names reaches C# unchanged.
	 */
	@Given("verify element $elementid column names $columnnames")
	@When("verify element $elementid column names $columnnames")
	@Then("verify element $elementid column names $columnnames")
	public void verifyElementColumnNames(String elementid,String columnnames)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" column names "+columnnames;
				this.testStepDesc=" verify element "+elementid+" column names "+columnnames;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCheckColumnNames(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(columnnames)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" column names "+columnnames+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify element "+elementid+" column names "+columnnames;
				this.testStepDesc=" verify element "+elementid+" column names "+columnnames;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCheckColumnNames(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(columnnames)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify element "+elementid+" column names "+columnnames+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Parameters follow the phrase order, tab names first, but the emitted call puts elementid
	 * first: "verify tab names General,Advanced from tabMain" gives
	 * CodedUICommon.VerifyTabNames("tabMain","General,Advanced");.
	 */
	@Given("verify tab names $tabnames from $elementid")
	@When("verify tab names $tabnames from $elementid")
	@Then("verify tab names $tabnames from $elementid")
	public void verifyTabNames(String tabnames,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify tab names "+tabnames+" from "+elementid;
				this.testStepDesc=" verify tab names "+tabnames+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyTabNames(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(tabnames)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify tab names "+elementid+" from "+tabnames+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify tab names "+tabnames+" from "+elementid;
				this.testStepDesc=" verify tab names "+tabnames+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyTabNames(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(tabnames)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify tab names "+elementid+" from "+tabnames+" "+e.getMessage());
			}
		}
		updateContext();
	}



	/**
	 * Emits CodedUICommon.VerifyMultipleSelectedIndices(elementid, indices), with the whole index
	 * list passed as one escaped string.
	 */
	@Given("verify multiple selected indices $indices from $elementid")
	@When("verify multiple selected indices $indices from $elementid")
	@Then("verify multiple selected indices $indices from $elementid")
	public void verifyMultipleSelectedIndices(String indices,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify multiple selected indices "+indices+" from "+elementid;
				this.testStepDesc=" verify multiple selected indices "+indices+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleSelectedIndices(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(indices)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify multiple selected indices "+indices+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify multiple selected indices "+indices+" from "+elementid;
				this.testStepDesc=" verify multiple selected indices "+indices+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleSelectedIndices(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(indices)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify multiple selected indices "+indices+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The pattern captures $indices, but positional binding delivers it as item, which is emitted
	 * as the second argument of CodedUICommon.VerifyMultipleSelectedItem.
	 */
	@Given("verify multiple selected items $indices from $elementid")
	@When("verify multiple selected items $indices from $elementid")
	@Then("verify multiple selected items $indices from $elementid")
	public void verifyMultipleSelectedItem(String item,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify multiple selected item "+item+" from "+elementid;
				this.testStepDesc=" verify multiple selected item "+item+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleSelectedItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(item)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify multiple selected item "+item+" from "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify multiple selected item "+item+" from "+elementid;
				this.testStepDesc=" verify multiple selected item "+item+" from "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.VerifyMultipleSelectedItem(\""+elementid+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(item)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify multiple selected item "+item+" from "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}



	//data grid reader
	@Given("verify row no $rowNo col no $colNo and read $value in table $elementid")
	@When("verify row no $rowNo col no $colNo and read $value in table $elementid")
	@Then("verify row no $rowNo col no $colNo and read $value in table $elementid")
	public void GridCellValue(String rowNo,String columnNo,String value,String elementid)
	{
		// The four values bind by position to rowNo, columnNo, value and elementid. "verify row no
		// 2 col no 3 and read Paid in table grdOrders" gives
		// CodedUICommon.DataGridVerifyCellValue("grdOrders","2","3","Paid");, with row and column
		// as quoted strings and only the value escaped. The step comment starts with a capital V.
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" Verify row no "+rowNo+" col no "+columnNo+" and read "+value+" in table "+elementid;
				this.testStepDesc=" Verify row no "+rowNo+" col no "+columnNo+" and read "+value+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridVerifyCellValue(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: Verify row no "+rowNo+" col no "+columnNo+" and read "+value+" in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" Verify row no "+rowNo+" col no "+columnNo+" and read "+value+" in table "+elementid;
				this.testStepDesc=" Verify row no "+rowNo+" col no "+columnNo+" and read "+value+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridVerifyCellValue(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: Verify row no "+rowNo+" col no "+columnNo+" and read "+value+" in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Same argument layout as the cell read: "go to row no 1 col no 2 and write 50 in table
	 * grdItems" gives CodedUICommon.DataGridWriteCellValue("grdItems","1","2","50");.
	 */
	@Given("go to row no $rowNo col no $colNo and write $value in table $elementid")
	@When("go to row no $rowNo col no $colNo and write $value in table $elementid")
	@Then("go to row no $rowNo col no $colNo and write $value in table $elementid")
	public void writeGridCellValue(String rowNo,String columnNo,String value,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" go to row no "+rowNo+" col no "+columnNo+" and write "+value+" in table "+elementid;
				this.testStepDesc=" go to row no "+rowNo+" col no "+columnNo+" and write "+value+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridWriteCellValue(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: go to row no "+rowNo+" col no "+columnNo+" and write "+value+" in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" go to row no "+rowNo+" col no "+columnNo+" and write "+value+" in table "+elementid;
				this.testStepDesc=" go to row no "+rowNo+" col no "+columnNo+" and write "+value+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridWriteCellValue(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(value)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: go to row no "+rowNo+" col no "+columnNo+" and write "+value+" in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}



	/**
	 * Emits CodedUICommon.DataGridCellHelpText with table, row, column and the escaped help text;
	 * the pattern and the parameter both use the name HelpText.
	 */
	@Given("verify row no $rowNo col no $colNo help text $HelpText in table $elementid")
	@When("verify row no $rowNo col no $colNo help text $HelpText in table $elementid")
	@Then("verify row no $rowNo col no $colNo help text $HelpText in table $elementid")
	public void verifyGridCellHelpText(String rowNo,String columnNo,String HelpText,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" help text "+HelpText+" in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" help text "+HelpText+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellHelpText(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(HelpText)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" help text "+HelpText+" in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" help text "+HelpText+" in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" help text "+HelpText+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellHelpText(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(HelpText)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" help text "+HelpText+" in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * The pattern captures $HelpText, while the parameter is named toolTipText; positional binding
	 * still puts it third, and it is emitted last in CodedUICommon.DataGridVerifyCellToolTipText.
	 */
	@Given("verify row no $rowNo col no $colNo tool tip text $HelpText in table $elementid")
	@When("verify row no $rowNo col no $colNo tool tip text $HelpText in table $elementid")
	@Then("verify row no $rowNo col no $colNo tool tip text $HelpText in table $elementid")
	public void verifyGridCellToolTipText(String rowNo,String columnNo,String toolTipText,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" tool tip text "+toolTipText+" in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" tool tip text "+toolTipText+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridVerifyCellToolTipText(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(toolTipText)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" tool tip text "+toolTipText+" in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" tool tip text "+toolTipText+" in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" tool tip text "+toolTipText+" in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridVerifyCellToolTipText(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(",").
				append("\""+escapeForCSharpLiteral(toolTipText)+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" tool tip text "+toolTipText+" in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.DataGridCellIsChecked(table, row, column) with no expected value; the
	 * row and column are passed as quoted strings.
	 */
	@Given("verify row no $rowNo col no $colNo is checked in table $elementid")
	@When("verify row no $rowNo col no $colNo is checked in table $elementid")
	@Then("verify row no $rowNo col no $colNo is checked in table $elementid")
	public void verifyGridCellIsChecked(String rowNo,String columnNo,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" is checked in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" is checked in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIsChecked(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" is checked in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" is checked in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" is checked in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIsChecked(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" is checked in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Emits CodedUICommon.DataGridCellIsEnabled(table, row, column) in the same three-argument
	 * form as the checked-cell step.
	 */
	@Given("verify row no $rowNo col no $colNo is enabled in table $elementid")
	@When("verify row no $rowNo col no $colNo is enabled in table $elementid")
	@Then("verify row no $rowNo col no $colNo is enabled in table $elementid")
	public void verifyGridCellIsEnabled(String rowNo,String columnNo,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" is enabled in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" is enabled in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIsEnabled(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" is enabled in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" is enabled in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" is enabled in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIsEnabled(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" is enabled in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * The phrase says "is exist" and the call is CodedUICommon.DataGridCellIsExists, both spelled
	 * as they stand.
	 */
	@Given("verify row no $rowNo col no $colNo is exist in table $elementid")
	@When("verify row no $rowNo col no $colNo is exist in table $elementid")
	@Then("verify row no $rowNo col no $colNo is exist in table $elementid")
	public void verifyGridCellIsExist(String rowNo,String columnNo,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" is exist in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" is exist in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIsExists(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" is exist in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" is exist in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" is exist in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIsExists(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" is exist in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}



	/**
	 * Emits CodedUICommon.DataGridCellHasFocus(table, row, column); "verify row no 0 col no 1 has
	 * focus in table grdOrders" gives ("grdOrders","0","1").
	 */
	@Given("verify row no $rowNo col no $colNo has focus in table $elementid")
	@When("verify row no $rowNo col no $colNo has focus in table $elementid")
	@Then("verify row no $rowNo col no $colNo has focus in table $elementid")
	public void verifyGridCellHasFocus(String rowNo,String columnNo,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" has focus in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" has focus in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellHasFocus(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" has focus in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" has focus in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" has focus in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellHasFocus(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" has focus in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * The phrase says intermediate, but the emitted call is
	 * CodedUICommon.DataGridCellIndeterminate, so the story word and the C# name differ.
	 */
	@Given("verify row no $rowNo col no $colNo intermediate in table $elementid")
	@When("verify row no $rowNo col no $colNo intermediate in table $elementid")
	@Then("verify row no $rowNo col no $colNo intermediate in table $elementid")
	public void verifyGridCellIntermediate(String rowNo,String columnNo,String elementid)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" intermediate in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" intermediate in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIndeterminate(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" intermediate in table "+elementid+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" verify row no "+rowNo+" col no "+columnNo+" intermediate in table "+elementid;
				this.testStepDesc=" verify row no "+rowNo+" col no "+columnNo+" intermediate in table "+elementid;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridCellIndeterminate(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: verify row no "+rowNo+" col no "+columnNo+" intermediate in table "+elementid+" "+e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Here the pattern lists the table first, so the parameter order elementid, rowNo, columnNo
	 * matches it directly; "clicktable grdOrders row 1 and column 4" gives
	 * CodedUICommon.DataGridClickCell("grdOrders","1","4");.
	 */
	@Given("clicktable $elementid row $rowNo and column $colNo")
	@When("clicktable $elementid row $rowNo and column $colNo")
	@Then("clicktable $elementid row $rowNo and column $colNo")
	public void clickGridCell(String elementid,String rowNo,String columnNo)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" clicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				this.testStepDesc=" clicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridClickCell(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: clicktable "+elementid+" row "+rowNo+" and column "+columnNo+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" clicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				this.testStepDesc=" clicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridClickCell(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: clicktable "+elementid+" row "+rowNo+" and column "+columnNo+" "+e.getMessage());
			}
		}
		updateContext();
	}


	/**
	 * Same layout as clicktable, emitting CodedUICommon.DataGridDoubleClickCell(table, row,
	 * column) for a double click on one cell.
	 */
	@Given("doubleclicktable $elementid row $rowNo and column $colNo")
	@When("doubleclicktable $elementid row $rowNo and column $colNo")
	@Then("doubleclicktable $elementid row $rowNo and column $colNo")
	public void doubleClickGridCell(String elementid,String rowNo,String columnNo)
	{
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				this.testStepName=" doubleclicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				this.testStepDesc=" doubleclicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridDoubleClickCell(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: doubleclicktable "+elementid+" row "+rowNo+" and column "+columnNo+" "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=" doubleclicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				this.testStepDesc=" doubleclicktable "+elementid+" row "+rowNo+" and column "+columnNo;
				methodDefinition.append("			//"+count+". Test step - "+this.testStepName+"\n").
				append("\n").
				append("			CodedUICommon.DataGridDoubleClickCell(\""+elementid+"\"").
				append(",").
				append("\""+rowNo+"\"").
				append(",").
				append("\""+columnNo+"\"").
				append(");"+"\n").toString();
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing keyword phrase: doubleclicktable "+elementid+" row "+rowNo+" and column "+columnNo+" "+e.getMessage());
			}
		}
		updateContext();
	}



	//unimplemented keyword phrases

	@Given(value="$unimplemented",priority=-1)@When(value="$unimplemented",priority=-1)@Then(value="$unimplemented",priority=-1)
	public void defaultHandler(String unimplemented)
	{
		// Catch-all for step text that no other pattern here matches. It is registered with
		// priority -1 and every other keyword uses JBehave's default priority of 0, so JBehave
		// picks this method only when nothing more specific fits. It emits no "//n. Test step"
		// line, but count still advances, so the next numbered step comment skips one number. The
		// unmatched phrase goes into the C# string literal with its backslashes and quotes escaped.
		getContext();
		if(mode.equals("TAF-MODE"))
		{
			try{
				// Unlike the other steps, testStepName holds the raw phrase with no leading space.
				this.testStepName=unimplemented;
				this.testStepDesc=unimplemented;
				// The generated block wraps Assert.Fail in a try and rethrows from the catch, so
				// when the C# test runs it fails at this point and the statements written after it
				// are never reached.
				methodDefinition.append("			try{").
				append("				Assert.Fail(\"The keyword phrase: "+escapeForCSharpLiteral(unimplemented)+" has not been implemented\"); \n").
				append("			}").
				append("			catch(Exception e){ throw;").
				append("			}");
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing code: "+e.getMessage());
			}
		}
		else if(mode.equals("GENERIC-MODE"))
		{
			try{
				this.testStepName=unimplemented;
				this.testStepDesc=unimplemented;
				methodDefinition.append("			try{").
				append("				Assert.Fail(\"The keyword phrase: "+escapeForCSharpLiteral(unimplemented)+" has not been implemented\"); \n").
				append("			}").
				append("			catch(Exception e){ throw;").
				append("			}");
				count++;
			}catch(Exception e)
			{
				log.error("Exception occured while constructing code: "+e.getMessage());
			}
		}

		updateContext();
	}


}
