package com.hcl.ers.atsg.script.utils;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.AfterStories;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Story lifecycle hook that writes the generated script file, and step methods
 * that record each keyword as a line of script for either TAF or generic mode.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword{
    String testCaseName;
    String testStepName;
    String testStepDesc=null;
    /**
     * Step number written into each generated step comment. It starts at 0 and is raised only
     * after all of a step's lines have been appended.
     */
    int count=0;
    public String mode=null;
    /**
     * Static, so every instance shares one package name; it must be set before afterStory runs.
     */
    public static String outputPackageName=null;
    String path = null;
    private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);

    /**
     * Runs once after all stories and turns the accumulated methodDefinition into a .java file
     * named after testCaseName.
     */
    @AfterStories
    public void afterStory() {
	try
	{
	    log.info("inside afterStory method ... !");
	    // String.replace matches the dot literally, not as a regex, so "com.example.tests" becomes
	    // "com/example/tests" on Unix and uses backslashes on Windows. A null outputPackageName
	    // throws here and lands in the catch below, so no file is written.
	    String outputPackageNameForWriting =  outputPackageName.replace(".", File.separator);
	    // This reassigns the field, so every call nests the package directories once more under
	    // whatever path already holds.
	    path = path + File.separator + outputPackageNameForWriting;
	    // Example: path "out/com/example/tests" and testCaseName "LoginTest" give
	    // "out/com/example/tests/LoginTest.java".
	    String filePath = path + File.separator + testCaseName +".java";
	    log.info("Creating script file in path "+path);

	    // The two braces close the generated test method and then the class, so they must be the
	    // last text appended before the buffer is written.
	    methodDefinition.append(newLine + "\t\t}");
	    methodDefinition.append(newLine + "}");
	    FileUtils.writeStringToFile(new File(filePath) , methodDefinition.toString());
	    log.info("Script file created successfully");
	    // Runs only after a successful write; if anything above throws, the context is not
	    // cleared.
	    clearContext();
	}
	catch (Exception e)
	{
	    // Every failure stops here, so the story run goes on and only the log shows that no script
	    // was produced.
	    log.error("Exception occurred while creating script file" + e.getMessage());
	}

    }

    /**
     * Unlike the other steps, this neither loads nor saves the context and ignores mode, so its
     * lines go into methodDefinition as it stands.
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
	    // These lines are emitted as comments, so the generated script records the names without
	    // declaring any variables.
	    methodDefinition.append(newLine + "//testStepName = "+"\""+testStepName+"\""+";");
	    methodDefinition.append(newLine + "//testStepDesc = "+"\""+testStepDesc+"\""+";");

	    methodDefinition.append(newLine + "System.out.println(\"Start method called successfully....\");");
	    methodDefinition.append(newLine + "                     ");
	    count++;
	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Every keyword step follows the same pattern: load the context, append a numbered step
     * comment, a padding line and one call, then save the context. TAF-MODE calls go to
     * tafscriptReference and GENERIC-MODE calls go to scriptReference.
     */
    @Given("go to website $webSiteURL")
    @When("go to website $webSiteURL")
    @Then("go to website $webSiteURL")
    public void GoToWebSite(String webSiteURL) {
	getContext();
	// A null mode throws here, outside any try, and the exception reaches JBehave. A mode that
	// matches neither value appends nothing but still saves the context.
	if(mode.equals("TAF-MODE")){
	    testStepName = "Go to website "+webSiteURL;
	    testStepDesc = "Go to website "+webSiteURL;
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    // The argument is placed verbatim between double quotes in the generated source.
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
	// Saved whether or not a line was appended.
	updateContext();
    }
    @Given("launch browser $BrowserName")
    @When("launch browser $BrowserName")
    @Then("launch browser $BrowserName")
    public void launchBrowser(String BrowserName) {
	getContext();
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
	    testStepName = "I should see "+id+" within "+waitTime + " seconds ";
	    testStepDesc = "I should see "+id+" within "+waitTime + " seconds ";
	    methodDefinition.append(newLine + "//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                     ");
	    // waitTime stays a string literal in the generated call and is not parsed as a number
	    // here.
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
     * With priority 1, JBehave prefers this step over lower-priority steps whose patterns also
     * match the same text.
     */
    @Given(value = "wait for page load to happen within $timeval seconds", priority = 1)
    @When(value = "wait for page load to happen within $timeval seconds", priority = 1)
    @Then(value = "wait for page load to happen within $timeval seconds", priority = 1)

    public void WaitPageLoad(String timeval) {
	getContext();
	if(mode.equals("TAF-MODE")){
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
		// Unlike TAF-MODE, the generic step name leaves out the word "seconds".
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

    @Given("fill field $id with $value")
    @When("fill field $id with $value")
    @Then("fill field $id with $value")
    public void FillField(String id, String value) {
	getContext();
	if(mode.equals("TAF-MODE")){
	    testStepName = "Fill field "+id+" with "+value;
	    testStepDesc = "Fill field "+id+" with "+value;
	    // Here the generated step comment starts with a tab, unlike the other keywords.
	    methodDefinition.append(newLine + "\t//" + count +". Test step - " +testStepName);
	    methodDefinition.append(newLine + "                                             ");
	    methodDefinition.append(newLine + "tafscriptReference.FillField(" + "\"" + id + "\"" +  "," + "\"" + value + "\"" + ");");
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
		methodDefinition.append(newLine + "scriptReference.FillField(" + "\"" + id + "\"" +  "," + "\"" + value + "\"" + ");");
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

}
