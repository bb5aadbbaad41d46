package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base keyword class for Python code generation. Holds the per test step context
 * (count and method definition) and helpers to build the syntax for data items and operators.
 */
public class ATSGKeywordPython {
	
	/**
	 * Standard log object
	 */
	private static final Log log = LogFactory.getLog(ATSGKeywordPython.class);
	
	/**
	 * Code generating mode for TAF 
	 */
	public static final String CODE_GENERATION_MODE_TAF = "TAF-MODE";
	
	/**
	 * Code generation mode for Generic code 
	 */
	public static final String CODE_GENERATION_MODE_GENERIC = "GENERIC-MODE";
	
	/**
	 * Code generation mode for ATT
	 */
	public static final String CODE_GENERATION_MODE_ATT = "ATT-MODE";
	
	/**
	 * Test Method generation Configuration to generate a single test method for the complete test definition.
	 */
	public static final String TEST_METHOD_SINGLE = "TEST_METHOD_SINGLE";
	
	/**
	 * Test Method generation configuration to generate one test method per test step
	 */
	public static final String TEST_METHOD_PER_STEP = "TEST_METHOD_PER_STEP";
	
	/**
	 * Test Method generation Configuration to generate a separate test method for each scenario
	 */
	public static final String TEST_METHOD_PER_SCENARIO = "TEST_METHOD_PER_SCENARIO";
	
	/**
	 * Test Class Generation Configuration to generate a separate test class for each scenario
	 */
	public static final String TEST_CLASS_PER_SCENARIO = "TEST_CLASS_PER_SCENARIO";
	
	/**
	 * Test Class generation configuration to generate a single test class containing all the test 
	 * methods for complete test definition.
	 */
	public static final String TEST_CLASS_SINGLE = "TEST_CLASS_SINGLE";
	
	/**
	 * Number of test step annotated so far
	 */
	protected int count = 0;	
	
	/**
	 * TSG internal key to identify the available context for this instance.
	 */
	protected String tsgContextKey = "";
	
	/**
	 * Code generation mode e.g. TAF, GENERIC or ATT-MODE
	 */
	protected String mode = null;
	
	/**
	 * Name provided for test step
	 */
	protected String testStepName;
	
	/**
	 * Description provided for test step
	 */
	protected String testStepDesc = null;
	
	/**
	 * Method definition for the annotated method
	 */
	protected StringBuffer methodDefinition = new StringBuffer("");
	
	/**
	 * Populate the values held as instance variable in the singular ATSGContextGeneric instance. 
	 */
	public void updateContext() {
		// A new context object replaces whatever is stored under tsgContextKey, keeping only the
		// count and method definition.
		ATSGContextGeneric cntxtData = new ATSGContextGeneric();	
		cntxtData.setCount(count);
		cntxtData.setMethodDefinition(methodDefinition);		
		ATSGContextFactoryGeneric.getInstance().setContextData(tsgContextKey, cntxtData);
	}
	
	/**
	 * Initialize the instance variables using the context data 
	 */
	public void getContext() {
		// The returned context is used without a null check, so updateContext must have stored one
		// under tsgContextKey before this is called.
		ATSGContextGeneric cntxtData = ATSGContextFactoryGeneric.getInstance().getContext(tsgContextKey);
		methodDefinition = cntxtData.getMethodDefinition();
		count = cntxtData.getCount();
	}	
	
	/**
	 *  Process request to remove context data for this instance
	 */
	public void clearContext() {
		// The entry is keyed only by tsgContextKey, so any instance sharing that key loses its
		// context as well.
		ATSGContextFactoryGeneric.getInstance().clearATSGContext(tsgContextKey);
	}
	
	/**
	 * Check if the name is a variable name  
	 * @param name : name to check if a variable
	 * @return true the name matches the pattern to identify it as a variable else false
	 */
	protected boolean isVariableName(final String name) {
		// The prefix test ignores case, so "#v:total" also counts as a variable.
		if (name.toUpperCase().startsWith("#V:")) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Get the variable name from the name
	 * @param name : name that could be variable name
	 * @return name without the identifier indicating it is a variable name
	 */
	protected String getVariableName(final String name) {
		// For example, "#V:total" gives "total".
		return name.replaceAll("(?i)#V:", "");	
	}
	
	/**
	 * Get the syntax as per the language syntax required for processing the data element
	 * @param dataItem : data item to be processed
	 * @param dataType : type of data
	 * @return the syntax formulated for processing the data item based on data type, null if the type is not supported
	 */
	protected String getSyntaxForDataItemProcessing(String dataItem, final String dataType) {
		// The type match is exact and case-sensitive, so "string" or "int" gets null and the
		// caller must handle it. For example, "42" with "Integer" gives util.processIntData("42").
		if (dataType.equals("String")) {
			return new StringBuilder("util.processStringData(\"").append(dataItem).append("\")").toString();
		} else if (dataType.equals("Integer")) {
			return new StringBuilder("util.processIntData(\"").append(dataItem).append("\")").toString();
		} else if (dataType.equals("Float")) {
			return new StringBuilder("util.processFloatData(\"").append(dataItem).append("\")").toString();
		} else if (dataType.equals("Double")) {
			return new StringBuilder("util.processDoubleData(\"").append(dataItem).append("\")").toString();
		} else if (dataType.equals("Boolean")) {
			return new StringBuilder("util.processBooleanData(\"").append(dataItem).append("\")").toString();
		} 
		return null;
	}
	
	/**
	 * Get the syntax for operator from data driven input based on data type
	 * @param operator : operator as defined in the data driven
	 * @param type : data type
	 * @return the operator to be used in the code generated for this test step annotation
	 */
	protected String getOperatorSyntax(String operator, String type) {
		// String operators come back as a method suffix such as ".equals", which the caller
		// follows with the compared value. Every other type gets an infix symbol. Unlike the data
		// item lookup, the type match here ignores case.
		if (type.equalsIgnoreCase("String")) {
			if (operator.equalsIgnoreCase("equals")) {
				return ".equals";
			} else if (operator.equalsIgnoreCase("equalsIgnoreCase")) {
				return ".equalsIgnoreCase";
			} else if (operator.equalsIgnoreCase("startsWith")) {
				return ".startsWith";
			} else if (operator.equalsIgnoreCase("endsWith")) {
				return ".endsWith";
			} else if (operator.equalsIgnoreCase("contains")) {
				return ".contains";
			}
			// An unknown String operator falls back to ".equals", so an unrecognised name still
			// yields a valid call instead of an error.
			return ".equals";
		} else {
			// Any non-String type lands here, including unsupported ones. Each alias must match
			// the whole operator text apart from case.
			if ((operator.equalsIgnoreCase("equals")) || (operator.equalsIgnoreCase("equal to")) || (operator.equalsIgnoreCase("is equal to"))) {
				return "==";
			} else if ((operator.equalsIgnoreCase("lessThan")) || (operator.equalsIgnoreCase("less than")) || (operator.equalsIgnoreCase("is less than")) ||
					 (operator.equalsIgnoreCase("is lessThan"))) {
				return "<";
			} else if ((operator.equalsIgnoreCase("lessThanEqualTo")) || (operator.equalsIgnoreCase("less than or equal to")) ||
					 (operator.equalsIgnoreCase("is less than or equal to")) || (operator.equalsIgnoreCase("is lessThan or equal to"))) {
				return "<=";
			} else if ((operator.equalsIgnoreCase("greaterThan")) || (operator.equalsIgnoreCase("greater than")) || (operator.equalsIgnoreCase("is greater than")) ||
					 (operator.equalsIgnoreCase("is greaterThan"))) {
				return ">";
			} else if ((operator.equalsIgnoreCase("greaterThanEqualTo")) || (operator.equalsIgnoreCase("greater than or equal to")) ||
					 (operator.equalsIgnoreCase("is greater than or equal to")) || (operator.equalsIgnoreCase("is greaterThan or equal to"))) {
				return ">=";
			} 
			// An unknown numeric operator falls back to equality.
			return "==";
		} 
	}
	
}
