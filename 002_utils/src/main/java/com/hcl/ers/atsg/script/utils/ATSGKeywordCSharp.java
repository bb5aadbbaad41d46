package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This will serve as an utility class for the keywords shared accross BDD step interpreter implementaions.
 * 
 *
 */
public class ATSGKeywordCSharp {

	private static final Log log = LogFactory.getLog(ATSGKeywordCSharp.class);
	
	/**
	 * TAF Code generation mode
	 */
	public static final String CODE_GENERATION_MODE_TAF = "TAF-MODE";
	
	/**
	 * GENERIC Code generation mode
	 */
	public static final String CODE_GENERATION_MODE_GENERIC = "GENERIC-MODE";
	
	/**
	 * ATT Code generation mode
	 */
	public static final String CODE_GENERATION_MODE_ATT = "ATT-MODE";
	
	/**
	 * Template option which helps to generate Java Test Step methods
	 */
	public static final String TEST_METHOD_SINGLE = "TEST_METHOD_SINGLE";
	public static final String TEST_METHOD_PER_STEP = "TEST_METHOD_PER_STEP";
	public static final String TEST_METHOD_PER_SCENARIO = "TEST_METHOD_PER_SCENARIO";
	
	/**
	 * Template option which helps to generate Java Test Step Classes
	 */
	public static final String TEST_CLASS_PER_SCENARIO = "TEST_CLASS_PER_SCENARIO";
	public static final String TEST_CLASS_SINGLE = "TEST_CLASS_SINGLE";
	
	protected int count = 0;

	/**
	 * Instances that keep this initial key all share one entry in ATSGContextFactoryGeneric.
	 */
	protected String tsgContextKey = "";

	protected String mode = null;
	
	protected String testStepName;
	
	protected String testStepDesc = null;
	
	protected StringBuffer methodDefinition = new StringBuffer("");
	
	
	/**
	 * Stores the internal context in the context Factory.
	 */
	public void updateContext() {
		
		// Replaces any earlier holder for the key. The buffer is stored by reference, so later
		// appends to methodDefinition are seen through the stored context.
		ATSGContextGeneric cntxtData = new ATSGContextGeneric();
		cntxtData.setCount(count);
		cntxtData.setMethodDefinition(methodDefinition);
		ATSGContextFactoryGeneric.getInstance().setContextData(tsgContextKey, cntxtData);
	}
	
	/**
	 * Retrieve & set the ATSG Context from the ContextFactory
	 */
	public void getContext() {
		
		// Needs an earlier updateContext for this key. After clearContext, or with no entry, the
		// factory returns null and the next line throws NullPointerException.
		ATSGContextGeneric cntxtData = ATSGContextFactoryGeneric.getInstance().getContext(tsgContextKey);
		this.methodDefinition = cntxtData.getMethodDefinition();
		this.count = cntxtData.getCount();
	}
	
	/**
	 * Clear up the ATSG context / scenario isolation.
	 */
	public void clearContext() {
	
		ATSGContextFactoryGeneric.getInstance().clearATSGContext(tsgContextKey);
	}
	
	/**
	 * Checks whether the given name refers to a variable, i.e. starts with "#V:".
	 * 
	 * @param name
	 * @return true if the name is a variable name
	 */
	protected  boolean isVariableName(String name){

	  // Upper-casing first means a lower-case "#v:" prefix is also accepted.
	  if(name.toUpperCase().startsWith("#V:"))
		  return true;
	  else
		  return false;

	}

	protected  String getVariableName(String name){
	  
		// Removes every "#V:", in either case, not only a leading one: "#V:total" and "#v:total"
		// give "total".
		return name.replaceAll("(?i)#V:", "");

	}

	/**
	 * Type names match case-sensitively: ("qty", "Integer") gives util.processIntData("qty").
	 * dataItem goes between the quotes without escaping.
	 */
	protected String getSyntaxForDataItemProcessing(String dataItem, String dataType){

		/**
		 * Data Processing - builds the syntax that looks up the ATSG Script variable data for the given data type.
		 */

		if(dataType.equals("String")){

			return new StringBuilder("util.processStringData(\"").append(dataItem).append("\")").toString();

		}else if(dataType.equals("Integer")){

			return new StringBuilder("util.processIntData(\"").append(dataItem).append("\")").toString();

		}else if(dataType.equals("Float")){

			return new StringBuilder("util.processFloatData(\"").append(dataItem).append("\")").toString();

		}else if(dataType.equals("Double")){

			return new StringBuilder("util.processDoubleData(\"").append(dataItem).append("\")").toString();

		}else if(dataType.equals("Boolean")){

			return new StringBuilder("util.processBooleanData(\"").append(dataItem).append("\")").toString();

		}
		// Any other type name, e.g. "int" or "integer", yields null.
		return null;

	}
    /**
     * This is used to match the oerator news from BDD prose & generate java based comaprison syntax accordinlgy
     * 
     * 
     * @param operator
     * @param type
     * @return the comparison syntax
     */
    protected String getOperatorSyntax(String operator, String type){

        /**
         * Java Based Operator Syntax - map the BDD prose to Java based opearaotr syntax - consider equals- equalsIgnoreCase-
         */
		if(type.equalsIgnoreCase("String")){

			// Only type "String", in any case, gets a method name. The caller must supply the
			// receiver before it and the parenthesised argument after it.
			if(operator.equalsIgnoreCase("equals")){

				return ".equals";

			}else if(operator.equalsIgnoreCase("equalsIgnoreCase")){

				return ".equalsIgnoreCase";

			}else if(operator.equalsIgnoreCase("startsWith")){

				return ".startsWith";

			}else if(operator.equalsIgnoreCase("endsWith")){

				return ".endsWith";

			}else if(operator.equalsIgnoreCase("contains")){

				return ".contains";

			}else{
    			// Unknown wording falls back to ".equals".
    			return ".equals";
    		}

		}else{

			// Matching ignores case, so "Is Less Than" gives "<".
			if(operator.equalsIgnoreCase("equals")
					|| operator.equalsIgnoreCase("equal to")
					|| operator.equalsIgnoreCase("is equal to")){

				return "==";

			}else if(operator.equalsIgnoreCase("lessThan")
					|| operator.equalsIgnoreCase("less than")
					|| operator.equalsIgnoreCase("is less than")
					|| operator.equalsIgnoreCase("is lessThan")){

				return "<";

			}else if(operator.equalsIgnoreCase("lessThanEqualTo")
					|| operator.equalsIgnoreCase("less than or equal to")
					|| operator.equalsIgnoreCase("is less than or equal to")
					|| operator.equalsIgnoreCase("is lessThan or equal to")){

				return "<=";

			}else if(operator.equalsIgnoreCase("greaterThan")
					|| operator.equalsIgnoreCase("greater than")
					|| operator.equalsIgnoreCase("is greater than")
					|| operator.equalsIgnoreCase("is greaterThan")){

				return ">";

			}else if(operator.equalsIgnoreCase("greaterThanEqualTo")
					|| operator.equalsIgnoreCase("greater than or equal to")
					|| operator.equalsIgnoreCase("is greater than or equal to")
					|| operator.equalsIgnoreCase("is greaterThan or equal to")){

				return ">=";

			} else{
				// Unknown wording falls back to "==".
				return "==";
			}
		}
	}
}
