/*
 * Turns JBehave story steps into Java test source text: each annotated step method maps one step
 * phrase to statements, conditions, loops, variable declarations or event waits, and appends them
 * to a method-body buffer. Every step first calls getContext to load the buffer and step counter
 * stored under tsgContextKey in the ATSGContextFactoryGeneric singleton, then appends its text,
 * then calls updateContext to store both back, so steps run in story order build one body. The if
 * and for openers push their closing text on closingBracesStack; the end steps pop it, and
 * closeConditionBlockPendingBraces drains it. Server, browser and wait blocks are closed by their
 * own end steps instead. Values prefixed with #V: are used as variable names, other values are
 * wrapped in util conversion calls chosen by type, and getOperatorSyntax maps operator words to
 * Java syntax.
 */
package com.hcl.ers.atsg.script.utils;

import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

public class ATSGKeyword 
{
	private static final Log log = LogFactory.getLog(ATSGKeyword.class);
	/**
	 * Values for mode: assertTestcaseResult writes code only for the TAF and GENERIC values, and
	 * any other value, ATT included, makes it append nothing.
	 */
	public static final String CODE_GENERATION_MODE_TAF="TAF-MODE";
	public static final String CODE_GENERATION_MODE_GENERIC="GENERIC-MODE";
	public static final String CODE_GENERATION_MODE_ATT="ATT-MODE";
	
	public static final String TEST_METHOD_SINGLE="TEST_METHOD_SINGLE";
	public static final String TEST_METHOD_PER_STEP="TEST_METHOD_PER_STEP";
	public static final String TEST_METHOD_PER_SCENARIO="TEST_METHOD_PER_SCENARIO";
	
	
	public static final String TEST_CLASS_PER_SCENARIO="TEST_CLASS_PER_SCENARIO";
	public static final String TEST_CLASS_SINGLE="TEST_CLASS_SINGLE";
	
	
	/**
	 * Step counter kept in the stored context; executeJavaCode, executeJavaCodeAndUpdateVariable
	 * and GENERIC-mode assertTestcaseResult each raise it by one, and TAF-mode
	 * assertTestcaseResult writes it into its step comment.
	 */
	protected int count = 0;	
	/**
	 * Key that getContext, updateContext and clearContext pass to the context factory to reach
	 * this generator's stored buffer and count.
	 */
	protected String tsgContextKey="";
	/**
	 * Compared with equals in assertTestcaseResult, so it must be set before that step runs.
	 */
	protected String mode = null;
	
	protected JMethod testCaseMethod = null;
	protected String testStepName;
    protected String testStepDesc;
    protected String testStepExpectedOutput;
    protected String testStepInput;
	protected String executionRemarks;
	protected String testStepScreenShotLabel;
	protected String failureReason;
	protected String testStepObservedOutput;
	protected String testStepScreenShotPath =null;
    protected Date testStepStartTime;
    
	protected JDefinedClass testCaseClass=null;
	
	/**
	 * Raw stack of closing-brace lines; it lives on this instance and not in the stored context,
	 * so if/for nesting is tracked only among steps run on the same object.
	 */
	protected Stack closingBracesStack = new Stack();
    
    protected List<String> javaVariableTypes = new ArrayList<String>(Arrays.asList("String","Integer","Double","Float","Boolean"));
    
    protected Map<String, String> methodVariables = new HashMap();
    /**
     * Replaced by the stored buffer on every getContext call, so text appended before a step runs
     * is kept only if it was stored under the key.
     */
    protected StringBuffer methodDefinition=new StringBuffer("");
    /**
     * Generated code uses the platform line separator between appended lines.
     */
    protected String newLine = System.getProperty("line.separator").toString();
    
     
    //Updating method context
    public void updateContext() { 
    	// Builds a fresh context holding the current count and a reference to this buffer, and
    	// stores it under tsgContextKey, replacing what was stored there.
    	ATSGContextGeneric cntxtData =  new ATSGContextGeneric(); 
		cntxtData.setCount(count);
		cntxtData.setMethodDefinition(methodDefinition);
		ATSGContextFactoryGeneric.getInstance().setContextData(tsgContextKey,cntxtData);
	}

	public void getContext() { 
		// Overwrites both the buffer and count with the stored values; each step calls this first
		// so it appends to the text left by the previous step under the same key.
		ATSGContextGeneric cntxtData = ATSGContextFactoryGeneric.getInstance().getContext(tsgContextKey);	
    	methodDefinition = cntxtData.getMethodDefinition();
    	count = cntxtData.getCount();
	}
	
	public void clearContext(){
		// Drops only the stored entry; the closing-brace stack on this instance is left as it is.
		ATSGContextFactoryGeneric.getInstance().clearATSGContext(tsgContextKey);		
	}
	
	@Given("condition simple if $expression")
	@When("condition simple if $expression")
	@Then("condition simple if $expression")
 	public void addIfConditionWithExpression(String expression) { 
		
		// The expression is inserted verbatim, so it must be valid Java; for example x > 3 gives
		// if (x > 3) {.
		getContext();
        try { 
           methodDefinition.append(newLine+"if (" + expression + ") {");
           // Pushing the closer is what lets end if, end for or closeConditionBlockPendingBraces
           // close this block; without it the brace would stay open in the generated method.
           closingBracesStack.push("} //Closing if condition");
                 
        } catch (Exception e) { 
                log.error("Could not add If condition", e);
        } 
        updateContext();
  }
	
	@Given("condition if $type value $value operator $operator comparingValue $comparingValue") 
	@When("condition if $type value $value operator $operator comparingValue $comparingValue") 
	@Then("condition if $type value $value operator $operator comparingValue $comparingValue") 
	public void addIfConditionWithValue(String type, String value,String operator,String comparingValue) { 
		
		getContext();
        try {
             
        	// Type is compared case-sensitively below and in getSyntaxForDataItemProcessing, so it
        	// must be spelled String, Integer, Float, Double, Boolean or Long.
        	String operatorSyntax = getOperatorSyntax(operator, type);
        	 
        	String valueSyntax = null;
        	// A #V: value becomes a bare variable name; anything else becomes a conversion call
        	// for the given type.
        	if (this.isVariableName(value)) {
        		valueSyntax = getVariableName(value);
        	}else {
        		valueSyntax = this.getSyntaxForDataItemProcessing(value, type);
        	}
        	
        	String comparingValueSyntax = null;
        	if (this.isVariableName(comparingValue)) {
        		comparingValueSyntax = getVariableName(comparingValue);
        	}else {
        		comparingValueSyntax = this.getSyntaxForDataItemProcessing(comparingValue,type);
        	}
        	
        	// String operators are method names, so the comparison becomes a call: type String,
        	// value #V:name, operator contains and comparingValue abc give if
        	// (name.contains(util.processStringData("abc"))) {.
        	if(type.equals("String")) {
        		methodDefinition.append(newLine+"if (" + valueSyntax + operatorSyntax + "(" + comparingValueSyntax + ")" + ") {");
        	}else {
                // Other types use infix operators: type Integer, value #V:x, operator greater than
                // and comparingValue 5 give if (x > util.processIntData("5")) {.
                methodDefinition.append(newLine+"if (" + valueSyntax + " "+ operatorSyntax + " " + comparingValueSyntax + ") {");                	
        	}
        	      
            closingBracesStack.push("} //Closing if condition");  
        } catch (Exception e) { 
                log.error("Could not add If condition", e);
        } 
        updateContext();
 	} 

	 
	@Given("start simple for loop with expression $expression") 
	@When("start simple for loop with expression $expression") 
	@Then("start simple for loop with expression $expression") 
  	public void addForLoopWithExpression(String expression) 
	{         
		getContext();
        try { 
           // The expression is the full loop header, inserted verbatim; int i = 0; i < 3; i++
           // gives for (int i = 0; i < 3; i++) {.
           methodDefinition.append(newLine+"for (" + expression + ") {");
           closingBracesStack.push("} //Closing for loop");
                 
        } catch (Exception e) { 
                log.error("Could not add If condition", e);
        } 
        updateContext();
  } 

	
	@Given("start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator") 
	@When("start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator") 
	@Then("start for loop with $counter that $incrementOrDecrement with initial value $initialValue and boundary value $boundaryValue that $boundaryValueOperator") 
  	public void addForLoopWithValue(String counter, String incrementOrDecrement,String initialValue,String boundaryValue,String boundaryValueOperator) { 
		
		getContext();
        try { 
        	// Integer is passed, so the Long cast form is never produced here, and an unknown
        	// operator becomes ==.
        	String operatorSyntax = getOperatorSyntax(boundaryValueOperator, "Integer");
        	 
        	String incrementOperator = "++";
        	// Only the exact word decrements gives --; any other word keeps ++.
        	if(incrementOrDecrement.equals("decrements")) {
        		incrementOperator = "--";
        	}    	
        	          	
        	String initialValueSyntax = null;
         	if (this.isVariableName(initialValue)) {
         		initialValueSyntax = getVariableName(initialValue);
         	}else {
         		initialValueSyntax = this.getSyntaxForDataItemProcessing(initialValue, "Integer");
         	}
         	
         	String boundaryValueSyntax = null;
         	if (this.isVariableName(boundaryValue)) {
         		boundaryValueSyntax = getVariableName(boundaryValue);
         	}else {
         		boundaryValueSyntax = this.getSyntaxForDataItemProcessing(boundaryValue, "Integer");
         	}
      	
         	// Counter i, increments, initial value 0, boundary #V:n and operator less than give
         	// for (int i = util.processIntData("0"); i < n; i++) {.
         	methodDefinition.append(newLine+"for (int "+ counter + " = " + initialValueSyntax + "; " + counter + " " + operatorSyntax + " " + boundaryValueSyntax + "; " + counter +  incrementOperator + ") {");                	
	           
            closingBracesStack.push("} //Closing for loop");  
        } catch (Exception e) { 
                log.error("Could not add If condition", e);
        } 
        updateContext();
  } 
	
	@Given("end if") 
	@When("end if") 
	@Then("end if") 
	public void closeIfCondition() 
	{ 		
		getContext();
        try { 
               
             // Pops the most recent opener whatever its kind, so end if and end for each close
             // whichever if or for block is innermost; on an empty stack nothing is appended.
             if(!closingBracesStack.isEmpty()) {
            	 methodDefinition.append(newLine+((String) closingBracesStack.pop()));                  	
             }           
       } 
        catch (Exception e) { 
           log.error("Could not close if condition", e);
        } 
        updateContext();
  } 
	
	@Given("end for") 
	@When("end for") 
	@Then("end for") 
	public void closeForLoop() 
	{
		getContext();
        try
        { 
        	// Same pop as closeIfCondition: the innermost pending closer is written, and an empty
        	// stack appends nothing.
        	if(!closingBracesStack.isEmpty()) {
           	 	methodDefinition.append(newLine+((String) closingBracesStack.pop()));                  	
        	}           
        } 
        catch (Exception e)
        { 
           log.error("Could not close for loop", e);
        } 
        updateContext();
  }
	
	
	@Given("execute code $code")
	@When("execute code $code")
	@Then("execute code $code")
	public void executeJavaCode(String code) 
	{
		 	
		getContext();
        try 
        {    

        	// The code is inserted verbatim and must be complete statements with their semicolons;
        	// the generated try/catch turns any Exception from it into an Assert.fail carrying the
        	// exception message.
        	methodDefinition.append(newLine+"                     ");
        	methodDefinition.append(newLine+"try {");
        	methodDefinition.append(newLine +code);
        	methodDefinition.append(newLine + "}");  
        	methodDefinition.append(newLine + "catch(Exception e){");
        	methodDefinition.append(newLine +"	Assert.fail(\"I could not execute code due to exception: \" + e.getMessage());");
        	methodDefinition.append(newLine + "}"); 
        	methodDefinition.append(newLine + "			");
        	  
         	// Each executed code block raises the step counter by one.
         	count = count + 1;
         	      
        } 
        catch (Exception e) 
        { 
            log.error("Exception occured while adding code block", e);
        } 
        updateContext();
      
   } 
	
	
	@Given("execute simple code $code and store in variable $variable")
	@When("execute simple code $code and store in variable $variable")
	@Then("execute simple code $code and store in variable $variable")
	public void executeJavaCodeAndUpdateVariable(String codeBlock,String variable) 
	{
		getContext();
        try 
        {  
           // The target must already be declared in the generated method, and codeBlock must end
           // with its own semicolon since none is appended; variable #V:total with code a + b;
           // gives total = a + b; inside the try.
           if(this.isVariableName(variable)) {
         	  variable = this.getVariableName(variable);
            }
           
        	methodDefinition.append(newLine+"                     ");
        	methodDefinition.append(newLine+"try {");
        	methodDefinition.append(newLine +variable + " = " + codeBlock);
        	methodDefinition.append(newLine + "}");  
        	methodDefinition.append(newLine + "catch(Exception e){");
        	methodDefinition.append(newLine +"	Assert.fail(\"I could not execute code due to exception: \" + e.getMessage());");
        	methodDefinition.append(newLine + "}"); 
        	methodDefinition.append(newLine + "			");
        	  
         	count = count + 1;
         	  
            
        } 
        catch (Exception e) 
        { 
            log.error("Exception occured while adding code block and storing into variable", e);
        } 
        updateContext();
  } 
	
	 
	@Given("define simple variable $variable of type $variableType") 
	@When("define simple variable $variable of type $variableType") 
	@Then("define simple variable $variable of type $variableType") 
  	public void defineVariable(String variable, String variableType)
	{                
		
		getContext();
		
		// The #V: prefix is optional here; either form yields the bare name used in the
		// declaration.
		if(this.isVariableName(variable)) {
			variable = this.getVariableName(variable);
		}
                         
             
        String variableTypeSyntax = null;                             
        variableTypeSyntax = variableType;
         
        try {                                  
        	// Numeric wrapper types start at zero through their constructor; variable #V:count of
        	// type Integer gives Integer count = new Integer(0);.
        	if (variableType.equals("Integer") || variableType.equals("Float") || variableType.equals("Double") ||  variableType.equals("Long")) {   
        		methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = new " + variableTypeSyntax + "(" + 0 +  ");");
        	}else {
        		 
        		if(variableType.equals("String")) {
        			methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = \"\";");
        		}else if (variableType.equals("Boolean")) {
        			methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = Boolean.FALSE;");
        		}else {              		
        			// Any other type name is declared with a no-argument constructor, so the
        			// generated code compiles only for types that have one and are visible to it.
        			methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = new " + variableTypeSyntax + "();");
        		}

        	}
        	  
        } catch (Exception e) { 
	          log.error("Exception occured while defining a new variable", e);
	    } 
        updateContext();
 	} 
	
	
	@Given("define variable $variable of type $variableType and initialize with $value") 
	@When("define variable $variable of type $variableType and initialize with $value") 
	@Then("define variable $variable of type $variableType and initialize with $value") 
  	public void defineVariableWithInitiatization(String variable, String variableType, String value)
	{
		getContext();
		 
        if(this.isVariableName(variable)) {
        	  variable = this.getVariableName(variable);
        }
                         
        
        String variableTypeSyntax = variableType;
 
        String variableValueSyntax = null;                             
       
        // Resolved before the try, so an exception here is not caught by this method's handler.
        if(this.isVariableName(value)) {
        	variableValueSyntax = this.getVariableName(value);
        }else {
        	variableValueSyntax = this.getSyntaxForDataItemProcessing(value, variableType);        
        }           
        
        try {                  	 
            
        	// The variable is first declared with a default, then assigned the value on the next
        	// line; String is not listed here, so it takes the else branch and starts as new
        	// String().
        	if (variableType.equals("Integer") || variableType.equals("Float") || variableType.equals("Double") ||  variableType.equals("Long")) {   
        		methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = new " + variableTypeSyntax + "(" + 0 +  ");");
        	}else if (variableType.equals("Boolean")) {
        		methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = Boolean.FALSE;");
        	}else {
        		methodDefinition.append(newLine + variableTypeSyntax + " " + variable + " = new " + variableTypeSyntax + "();");
        	}

        	// Variable #V:limit of type Long with value 10 gives Long limit = new Long(0);
        	// followed by limit = Long.valueOf(util.processStringData("10"));.
        	methodDefinition.append(newLine + variable + " = " + variableValueSyntax + ";");
        } catch (Exception e) { 
	          log.error("Exception occured while defining a new variable with initialization", e);
	    } 
        updateContext();
 	} 
	
	
	@Given("echo $value")
	@When("echo $value")
	@Then("echo $value")
	public void echo(String value) {
		
		getContext();
        
        String variableValueSyntax = null;                             
       
        if(this.isVariableName(value)) {
        	variableValueSyntax = this.getVariableName(value);
        }else {
        	// Literals are always converted as String here; echo hi becomes
        	// util.processStringData("hi").
        	variableValueSyntax = this.getSyntaxForDataItemProcessing(value, "String");              
        }
		
        // The same text goes both to standard output and to the TestNG-style Reporter log in the
        // generated code.
        methodDefinition.append(newLine + "	System.out.println(" + variableValueSyntax + ");");
        methodDefinition.append(newLine + "	Reporter.log(" + variableValueSyntax + ");");
        
        updateContext();	
	}
	 
	
	@Given("else") 
	@When("else") 
	@Then("else") 
  	public void addElseToIfCondition() 
	{ 
		
		getContext();
        try { 
                 // The stack is left alone: the if's closer still waiting on it ends the else
                 // block when end if runs.
                 methodDefinition.append(newLine + "} else {");                  
        } catch (Exception e) { 
                log.error("Could not add else condition", e);
        } 
        updateContext();
 } 
	
	@Given("else if condition $type value $value operator $operator comparingValue $comparingValue") 
	@When("else if condition $type value $value operator $operator comparingValue $comparingValue") 
	@Then("else if condition $type value $value operator $operator comparingValue $comparingValue") 
  	public void addElseIfToIfCondition(String type, String value,String operator,String comparingValue) { 
		
		getContext();
        try {
             
        	String operatorSyntax = getOperatorSyntax(operator, type);
        	 
        	String valueSyntax = null;
        	if (this.isVariableName(value)) {
        		valueSyntax = getVariableName(value);
        	}else {
        		valueSyntax = this.getSyntaxForDataItemProcessing(value, type);
        	}
        	
        	String comparingValueSyntax = null;
        	if (this.isVariableName(comparingValue)) {
        		comparingValueSyntax = getVariableName(comparingValue);
        	}else {
        		comparingValueSyntax = this.getSyntaxForDataItemProcessing(comparingValue,type);
        	}
        	 
        	// Same formats as addIfConditionWithValue, prefixed by } else to close the previous
        	// branch; the pending closer of the opening if ends the chain.
        	if(type.equals("String")) {
        		methodDefinition.append(newLine + "} else if (" + valueSyntax + operatorSyntax + "(" + comparingValueSyntax + ")" + ") {");
        	}else {
        		methodDefinition.append(newLine + "} else if (" + valueSyntax + " "+ operatorSyntax + " " + comparingValueSyntax + ") {");		                
        	}
        } catch (Exception e) { 
                log.error("Could not add else If condition", e);
        } 
        updateContext();
 	} 
	
	
	@Given("else condition simple if $expression") 
	@When("else condition simple if $expression") 
	@Then("else condition simple if $expression") 
	public void addSimpleElseIfCondition(String expression) { 
		
		getContext();
        try {  
             // The expression is inserted verbatim; like the other else steps, this pushes nothing
             // and relies on the opening if's closer.
             methodDefinition.append(newLine+"} else if (" + expression + ") {");                
        } catch (Exception e) { 
                log.error("Could not add else If condition", e);
        } 
        updateContext();
 	  
	} 
	
	
	@Given("execute block on server $host")
	@When("execute block on server $host")
	@Then("execute block on server $host")
	public void executeBlockOnServer(String host) {
		
		getContext();  

             try {
            	 // The host is inserted unquoted, so the step must supply a Java expression such
            	 // as a quoted literal or a variable; the brace opened here is not pushed on
            	 // closingBracesStack.
            	 methodDefinition.append(newLine+"if(Configuration.verifyTestServer(" + host + ")) {");
             } catch (Exception e) {
            	 log.error("Could not execute block on server $host", e);
             } 
             updateContext();
        
	}
	
	@Given("end execute block on server")
	@When("end execute block on server")
	@Then("end execute block on server")
	public void endExecuteBlockOnServer() {
		 
		getContext();  

        try {
        	  // Closes the server block with a plain brace and a blank line; because nothing was
        	  // pushed, closeConditionBlockPendingBraces would not close it.
        	  methodDefinition.append(newLine+"}");
        	  methodDefinition.append(newLine);
        } catch (Exception e) {
        	 log.error("Could not end execute block on server", e);
        } 
        updateContext();
        }
 
	@Given("wait for event $event for $numOfRetries times")
	@When("wait for event $event for $numOfRetries times")
	@Then("wait for event $event for $numOfRetries times")
 	public void waitNumberOfTimesForAnEvent(String event,Integer numberOfTry) { 
 
		getContext();
		try {
		// The event is inserted unquoted, so it must be a Java expression. This step opens an if
		// block that is not tracked on closingBracesStack; "else block wait for event" and "end
		// wait for event" continue and close it.
		// The first wait step of the method declares jstce, later ones assign it. The locals event
		// and payload stand in this step's if block, unless a wait milliseconds step has already
		// declared them for the whole method.
		String jstceType = methodDefinition.indexOf("JsonTestcaseExecutionEvent jstce") < 0 ? "JsonTestcaseExecutionEvent " : "";
		String stringType = methodDefinition.indexOf("Configuration.waitMilliSecondsForAnEvent(") < 0 ? "String " : "";
		// On the first wait step, event "done" and 3 give JsonTestcaseExecutionEvent jstce =
		// Configuration.waitNumberofTimesForAnEvent("done",3);, and later ones drop the type.
		methodDefinition.append(newLine+jstceType+"jstce = Configuration.waitNumberofTimesForAnEvent(" + event + "," + numberOfTry + ");");

		methodDefinition.append(newLine+"if (jstce != null && jstce.getEventName() != null) {");   
		
		methodDefinition.append(newLine+stringType+"event = null; ").append(newLine+stringType+"payload = null; ").append(newLine+"if(jstce != null && jstce.getEventName() != null) ").append(newLine+"	event = jstce.getEventName();").append(newLine+"if(jstce != null && jstce.getPayload() != null) ").append(newLine+" 	payload = jstce.getPayload();");
		
 		} catch (Exception e) {
   			 log.error("Could not wait for event $event for $numOfRetries times", e);
    	} 
  	 updateContext();

  	}    
	
	
	@Given("wait milliseconds for event $event for $milliseconds")
	@When("wait milliseconds for event $event for $milliseconds") 
	@Then("wait milliseconds for event $event for $milliseconds")
 	public void waitNumberOfTimesForAnEvent(String event,Long milliseconds) { 
 
		getContext(); 
		try {
		// Unlike the retry-count variant, this quotes the event name, passes a fixed 5000 before
		// the duration and opens no if block. For example, event "done" and 3000 give:
		// Configuration.waitMilliSecondsForAnEvent("done",5000,3000);
		// Its jstce, event and payload are declared for the whole method by the first step that
		// needs them there, and assigned by later ones.
		String jstceType = methodDefinition.indexOf("JsonTestcaseExecutionEvent jstce") < 0 ? "JsonTestcaseExecutionEvent " : "";
		String stringType = methodDefinition.indexOf("Configuration.waitMilliSecondsForAnEvent(") < 0 ? "String " : "";
		methodDefinition.append(newLine+jstceType+"jstce = Configuration.waitMilliSecondsForAnEvent(\"" + event + "\"," + new Long(5000) + "," + milliseconds + ");");

		methodDefinition.append(newLine+stringType+"event = null; ").append(newLine+stringType+"payload = null; ").append(newLine+"if(jstce != null && jstce.getEventName() != null) ").append(newLine+"	event = jstce.getEventName();").append(newLine+"if(jstce != null && jstce.getPayload() != null) ").append(newLine+" 	payload = jstce.getPayload();");
		
		} catch (Exception e) {
   			 log.error("Could not wait milliseconds for event $event for $milliseconds", e);
    	} 
		updateContext();   	
  } 
	 
	 
	@Given("post event $event with payload $payload")
	@When("post event $event with payload $payload")
	@Then("post event $event with payload $payload")
	public void postEventAndPayload(String event, String payload) {
		 

		getContext();
         try {               
        	 // Both event and payload are inserted unquoted, so each must be a Java expression;
        	 // "done" and payload give Configuration.postTestCaseExecutionEvent("done", payload);.
        	 methodDefinition.append(newLine+" Configuration.postTestCaseExecutionEvent(" + event + ", " + payload + ");"); 
         } catch (Exception e) {
        	 log.error("Could not post event $event with payload $payload", e);
         } 
       updateContext();   
	} 
	
	@Given("else block wait for event")
	@When("else block wait for event")
	@Then("else block wait for event")
	public void elseWaitForEvent() {
		 
		getContext();
        try {
        	 // Continues the if opened by the retry-count wait step; closingBracesStack is not
        	 // involved, so this must follow such a step.
        	 methodDefinition.append(newLine+" } else {");
        } catch (Exception e) {
       	 log.error("Could not add else block for event", e);
        } 
        updateContext();   
	}
	
	@Given("end wait for event")
	@When("end wait for event")
	@Then("end wait for event")
	public void endWaitForEvent() {
		 
		getContext();
        try {
       	 // Ends the if opened by the retry-count wait step, or its else branch; end if would not
       	 // close it, because nothing was pushed for it.
       	 methodDefinition.append(newLine+" }");
        } catch (Exception e) {
       	 log.error("Could not end wait for event", e);
        } 
        updateContext();   
	}
	
	@Given("execute block on browser $browser")
	@When("execute block on browser $browser")
	@Then("execute block on browser $browser")
	public void executeBlockOnBrowser(String browser) {
		
		getContext();  

             try {
            	 // Unlike the server step, the browser is quoted here, and the comparison is
            	 // case-insensitive against a browserName variable the generated class must
            	 // provide; chrome gives if(browserName.equalsIgnoreCase("chrome")) {.
            	 methodDefinition.append(newLine+"if(browserName.equalsIgnoreCase(\"" + browser + "\")) {");
             } catch (Exception e) {
            	 log.error("Could not execute block on browser $browser", e);
             } 
             updateContext();   
        
	}
	
	@Given("end execute block on browser")
	@When("end execute block on browser")
	@Then("end execute block on browser")
	public void endExecuteBlockOnBrowser() {
		 
		getContext();  

        try {
        	  // Closes the browser block with a plain brace and a blank line; the stack is not
        	  // used for it.
        	  methodDefinition.append(newLine+"}");
        	  methodDefinition.append(newLine);
        } catch (Exception e) {
        	 log.error("Could not end execute block on browser", e);
        } 
        updateContext();   
        }
 
	
	 protected void closeConditionBlockPendingBraces() { 
 		getContext();
 		try { 
  			boolean pendingBraces = false;  
  			// Drains the stack in last-in-first-out order so inner blocks close first; after an if
  			// and then a for, the for closer is written before the if closer, and an empty stack
  			// writes nothing.
  			pendingBraces = (!closingBracesStack.isEmpty())?true:false;

  			while (pendingBraces) { 
  				methodDefinition.append(newLine+((String) closingBracesStack.pop())); 

  				pendingBraces = (!closingBracesStack.isEmpty())?true:false; 
  			} 
  		} 

  		catch (Exception e) { 
  			log.error("Could not close if condition", e);
  		} 
 		updateContext();
    } 
	 protected void clearConditionBlockPendingBraces() { 
	 		getContext();
	 		try { 
	  			if(!closingBracesStack.isEmpty()) {
	  				// Discards every pending closer without writing any, leaving those blocks open
	  				// in the generated text.
	  				closingBracesStack.clear();
	  			}
	  		} 
	  		catch (Exception e) { 
	  			log.error("Unable to clear the closing braces stack", e);
	  		} 
	 		updateContext();
	    }

	 
	protected boolean isVariableName(String name) {
		// The prefix test ignores case, so #v:x and #V:x both count as variable names; a null name
		// throws here.
		if(name.toUpperCase().startsWith("#V:")) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Removes every occurrence of "#V:" in any case, not only a leading one.
	 */
	protected String getVariableName(String name) {
		name = name.replaceAll("(?i)#V:", "");
		return name;			
	}
	 
	 
	/**
	 * Wraps a literal in a runtime conversion call. For example, ("5", "Integer") gives
	 * util.processIntData("5") and ("5", "Long") gives Long.valueOf(util.processStringData("5")).
	 * Any other type returns null, and string concatenation writes it into the generated code as
	 * the text null.
	 */
	protected String getSyntaxForDataItemProcessing(String dataItem, String dataType) {
		
		// Matching is case-sensitive, so string, for example, falls through to null.
		if (dataType.equals("String")) {
       	 	return new StringBuilder().append("util.processStringData(\"").append(dataItem).append("\")").toString();
         } else if (dataType.equals("Integer")) {
        	return new StringBuilder().append("util.processIntData(\"").append(dataItem).append("\")").toString();
         } else if (dataType.equals("Float")) {
          	return new StringBuilder().append("util.processFloatData(\"").append(dataItem).append("\")").toString();
         } else if (dataType.equals("Double")) {
         	return new StringBuilder().append("util.processDoubleData(\"").append(dataItem).append("\")").toString();
         } else if (dataType.equals("Boolean")) {
          	return new StringBuilder().append("util.processBooleanData(\"").append(dataItem).append("\")").toString();
         } else if (dataType.equals("Long")) {
          	return new StringBuilder().append("Long.valueOf(util.processStringData(\"").append(dataItem).append("\"))").toString();
         } else { 
        	 return null;
         } 
	}
	
	/**
	 * Unknown operators fall back to ".equals" for String and to "==" for every other type ("== (long)"
	 * for Long). The String results are method names that callers complete with parentheses.
	 */
	protected String getOperatorSyntax(String operator, String type) {
		
		if(type.equalsIgnoreCase("String")) {
			if(operator.equalsIgnoreCase("equals")) {
				return ".equals";
			}else if(operator.equalsIgnoreCase("equalsIgnoreCase")) {
				return ".equalsIgnoreCase";
			}else if(operator.equalsIgnoreCase("startsWith")) {
				return ".startsWith";
			}else if(operator.equalsIgnoreCase("endsWith")) {
				return ".endsWith";
			}else if(operator.equalsIgnoreCase("contains")) {
				return ".contains";
			}else {
				return ".equals";
			}
		} else {
			if(operator.equalsIgnoreCase("equals") || operator.equalsIgnoreCase("equal to") || operator.equalsIgnoreCase("is equal to")) {
				// Long operands are objects; the cast makes == compare their values.
				return type.equalsIgnoreCase("Long") ? "== (long)" : "==";
			}else if(operator.equalsIgnoreCase("lessThan") || operator.equalsIgnoreCase("less than") || operator.equalsIgnoreCase("is less than")  || operator.equalsIgnoreCase("is lessThan")) {
				return "<";
			}else if(operator.equalsIgnoreCase("lessThanEqualTo") || operator.equalsIgnoreCase("less than or equal to")|| operator.equalsIgnoreCase("is less than or equal to") || operator.equalsIgnoreCase("is lessThan or equal to")) {
				return "<=";
			}else if(operator.equalsIgnoreCase("greaterThan") || operator.equalsIgnoreCase("greater than")|| operator.equalsIgnoreCase("is greater than") || operator.equalsIgnoreCase("is greaterThan")) {
				return ">";
			}else if(operator.equalsIgnoreCase("greaterThanEqualTo") || operator.equalsIgnoreCase("greater than or equal to")|| operator.equalsIgnoreCase("is greater than or equal to") || operator.equalsIgnoreCase("is greaterThan or equal to")) {
				return ">=";
			}else {
				return type.equalsIgnoreCase("Long") ? "== (long)" : "==";
			}			
		}  
	}
	
	 
	@Given("assert testcase failed")
	@When("assert testcase failed")
	@Then("assert testcase failed")
    public void assertTestcaseResult()
    {
    	getContext(); 
    	// Mode must be non-null here, since equals is called on it directly.
    	if (mode.equals(CODE_GENERATION_MODE_TAF))
    	{
	    	try
	    	{
		    	testStepName = "assert testcase result";

	   	        testStepDesc = "assert testcase result";
	   		    		    	     
	   			// The current count numbers the step comment, but this branch does not raise it.
	   			methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
	            methodDefinition.append(newLine + "                     ");
	            methodDefinition.append(newLine +"{                     ");
	            methodDefinition.append(newLine +"try{");
	            methodDefinition.append(newLine +"   testStepName=\"assert testcase result\";"); 
	    	    methodDefinition.append(newLine +"	testStepDesc=\"assert testcase result\";");
	    	    methodDefinition.append(newLine +"   testStepExpectedOutput=\" \";                   "); 
	    	    methodDefinition.append(newLine +"   testStepInput=\" \";");
	    	    methodDefinition.append(newLine +"   executionRemarks=\" \";");
	    	    methodDefinition.append(newLine +"   failureReason=\" \";");
	            methodDefinition.append(newLine +"   testStepStartTime = new Date(System.currentTimeMillis());");
	    	    methodDefinition.append(newLine +"	driver.get(webSiteURL); ");
	    	    methodDefinition.append(newLine +"   testStepObservedOutput=\" \";");
	            // The step is recorded with a false result, so the testcase is reported failed;
	            // the generated code needs taf, driver, webSiteURL and the testCase fields to
	            // exist in the generated class.
	            methodDefinition.append(newLine +"   taf.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);		");    
	            methodDefinition.append(newLine +"   ");
	            methodDefinition.append(newLine +"}catch(Exception e){");  
	    	    // The catch records the same failed step, so the outcome is failure whether or not
	    	    // driver.get throws.
	    	    methodDefinition.append(newLine +"   taf.assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput, testStepObservedOutput,testStepScreenShotPath,false,testStepStartTime, new Date(System.currentTimeMillis()), executionRemarks, failureReason, testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
	            methodDefinition.append(newLine +"   ");
	            
	            methodDefinition.append(newLine +"	}");
	            methodDefinition.append(newLine +"}");   
	    	}
	    	catch (Exception e)
	    	{
	    		System.out.println("I could not assert testcase result");
	    	}
	    	updateContext();
    	} else if (mode.equals(CODE_GENERATION_MODE_GENERIC)) {
    		try
	    	{
    			// Assert.fail throws an AssertionError, which is not an Exception, so the
    			// generated catch does not intercept it; the catch only handles Exceptions from
    			// Reporter.log and fails the test itself.
    			methodDefinition.append(newLine +"try{");
    			methodDefinition.append(newLine +"		Reporter.log(\"Testcase failed\");");
    			methodDefinition.append(newLine +"		Assert.fail(\"Testcase failed\");"); 
	            methodDefinition.append(newLine +"}catch(Exception e){");  
	    	    methodDefinition.append(newLine +"		Assert.fail(\"Testcase failed\");");
	            methodDefinition.append(newLine + "	}");
	             
	            methodDefinition.append(newLine + "                     ");
	        	 
	        	// Only this GENERIC branch raises the counter for an assert step.
	        	count = count + 1; 
	    	}
    		catch (Exception e)
	    	{
	    		log.error("Exception occured while constructing assert testcase method", e);
	    	}
    	}  	
    	// Runs for every mode, so an unmatched mode still stores the context unchanged, and TAF
    	// mode stores it a second time.
    	updateContext();
     
   }
     
}
