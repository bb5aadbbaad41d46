package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * This file is an excerpt of a larger class. It holds keyword steps that build
 * Protractor test script text for button text, image, screenshot, key press,
 * numeric value and text checks. Members used here, declared elsewhere in the class:
 *
 *   void getContext()
 *   void updateContext()
 *   String mode
 *   String testStepName
 *   String testStepDesc
 *   StringBuilder methodDefinition
 *   int count
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript {
	
	/**
	 * Holds the keyword steps that append Protractor it blocks to methodDefinition. Each step is
	 * bound to the same phrase under Given, When and Then.
	 */
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_JavaScript_Protractor.class);


	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that text of a Button is equal to the value provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/

	@Given("verify button text $id equals value $value")
	@When("verify button text $id equals value $value")
	@Then("verify button text $id equals value $value")
	public void textOfButtonEqualsValue(String id, String value) {
		// getContext must run first, because mode, count and methodDefinition are read from the
		// context it loads.
		getContext();
		// mode must not be null here because equals is called on it. Only GENERIC-MODE emits
		// script text; any other mode leaves methodDefinition and count untouched but still
		// reaches updateContext.
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					// id is written inside a double-quoted script literal, and value inside a
					// single-quoted getData call, so id must not contain a double quote and value
					// must not contain a single quote.
					testStepName = "verify button text " + id
							+ " equals value " + value;
					testStepDesc = "verify button text " + id
							+ " equals value " + value;
										
					// The comment line carries the real id and value. The it title keeps the
					// [Element_Id] and [Text] placeholders, so every step of this keyword gets the
					// same title, and only the numbered comment tells them apart. For example,
					// count 3 with id loginBtn and value okText writes "//3. Test step - verify
					// button text loginBtn equals value okText".
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify button text [Element_Id] equals value [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")
							.append("		expect(element.getText()).toEqual(value);\n")
							.append("   });\n");
					// count is advanced only after the whole block has been appended, so the step
					// numbers in the comments stay consecutive for the steps that were actually
					// emitted.
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify button text $id equals value $value "
							+ e.getMessage());
				}
			}
		}
		// updateContext runs on every path, including modes that emit nothing, so it always pairs
		// with the getContext call at the start.
		updateContext();
	}
	
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that text of a Button contains the value provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/

	@Given("verify button text $id contains value $value")
	@When("verify button text $id contains value $value")
	@Then("verify button text $id contains value $value")
	public void textOfButtonContainsValue(String id, String value) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "verify button text " + id
							+ " contains value " + value;
					testStepDesc = "verify button text " + id
							+ " contains value " + value;
					
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify button text [Element_Id] contains value [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")
							.append("		expect(element.getText()).toContain(value);\n")
							.append("   });\n");
					
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify button text $id contains value $value "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that text of a Button starts with the value provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
 
	@Given("verify button text $id starts with value $value")
	@When("verify button text $id starts with value $value")
	@Then("verify button text $id starts with value $value")
	public void textOfButtonStartsWithValue(String id, String value) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					// These names carry a leading and a trailing space, which also appear in the
					// emitted comment line, unlike the equals and contains variants.
					testStepName = " verify button text " + id
							+ " starts with value " + value + " ";
					testStepDesc = " verify button text " + id
							+ " starts with value " + value + " ";
					
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName+ "\n")
							.append("\n"
									+ "	    it('verify button text [Element_Id] starts with value [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")							
							.append("		element.getText().then(function(test){\n")
							.append("		expect(test.startsWith(value)).toBe(true);\n")													
							.append("   });\n")
							.append("   });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify button text $id starts with value $value "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that text of a Button ends with the value provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("verify button text $id ends with value $value")
	@When("verify button text $id ends with value $value")
	@Then("verify button text $id ends with value $value")
	public void textOfButtonEndsWithValue(String id, String value) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = " verify button text " + id
							+ " ends with value " + value + " ";
					testStepDesc = " verify button text " + id
							+ " ends with value " + value + " ";
					
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify button text [Element_Id] ends with value [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")							
							.append("		element.getText().then(function(test){\n")
							.append("		expect(test.endsWith(value)).toBe(true);\n")													
							.append("   });\n")
							.append("   });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify button text $id ends with value $value "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that an image is present
	Argument       : Image Identifier
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("verify the existence of an image $id")
	@When("verify the existence of an image $id")
	@Then("verify the existence of an image $id")
	public void existenceOfImage(String id) {
		getContext();		
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "  verify the existence of an image " + id;
					testStepDesc = "  verify the existence of an image " + id;
					
					// id is written into the script as a literal, and no test data lookup is made
					// for this step.
					methodDefinition.append("//" + count + ". Test step - "+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify the existence of an image [Image_Id]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")							
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")
							.append("		expect(element.isPresent()).toBe(true);\n")
							
							.append("   });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify the existence of an image "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword captures a screenshot and writes it to the location
	                 taken from the test data
	Argument       : Location
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("capture screenshot in $Location")
	@When("capture screenshot in $Location")
	@Then("capture screenshot in $Location")
	public void captureScreenShot(String Location) {
		getContext();		
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {
				
				try {				
					testStepName = "capture screenshot in "+ Location;
					testStepDesc = "capture screenshot in "+ Location;
					
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
							+ "	it('capture screenshot in [location]', function() {\n")
							.append("   var screenShotPath=testDataManager.getData('"+Location+"');\n")							
							.append("   browser.takeScreenshot().then(function (png) {\n")
							.append("   util.writeScreenShot(png, screenShotPath);\n")
							.append("	});\n	});\n");
					count++;
					
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: capture screenshot in $Location "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword presses the Enter key on an element
	Argument       : Element Identifier
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("press enter key on $id")
	@When("press enter key on $id")
	@Then("press enter key on $id")
	public void PressEnterButton(String id) {
		getContext();		
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "press enter key on " + id;
					testStepDesc = "press enter key on " + id;
					
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('press enter key on [Element_Id]', function() {\n"
									+ "		id=\"" + id + "\"" + "\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id);\n")							
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")
							.append("	    element.sendKeys(protractor.Key.ENTER);        \n")
							.append("	});\n");						
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: press enter key on $id "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that numeric value of a Textbox/Label is equal Number
	Argument       : Element Identifier,Number
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("verify numeric value of $id is equal to $value")
	@When("verify numeric value of $id is equal to $value")
	@Then("verify numeric value of $id is equal to $value")
	public void verifynumericValueEqual(String id,String value) {
		getContext();		
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "verify numeric value of " + id + " is equal to "+value+" ";
					testStepDesc = "verify numeric value of " + id + " is equal to "+value+" ";
					
					methodDefinition.append("//" + count + ". Test step - "+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify numeric value of [Element_Id] is equal to [Number]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")						
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")													
							.append("		expect(element.getAttribute('value')).toEqual(value);\n")													
							.append("   });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is equal to $value "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that numeric value of a Textbox/Label is greater than Number
	Argument       : Element Identifier,Number
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public void verifynumericValuegreaterthan(String id,String value) {
		getContext();		
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "verify numeric value of " + id + " is greater than "+value+" ";
					testStepDesc = "verify numeric value of " + id + " is greater than "+value+" ";
					
					methodDefinition.append("//" + count + ". Test step - "+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify numeric value of [Element_Id] is greater than [Number]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")						
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")													
							.append("		expect(element.getAttribute('value')).toBeGreaterThan(value);\n")													
							.append("   });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is greater than $value "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that numeric value of a Textbox/Label is less than Number
	Argument       : Element Identifier,Number
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public void verifynumericValuelessthan(String id,String value) {
		getContext();		
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "verify numeric value of " + id + " is less than "+value+" ";
					testStepDesc = "verify numeric value of " + id + " is less than "+value+" ";
					
					methodDefinition.append("//" + count + ". Test step - "+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify numeric value of [Element_Id] is less than [Number]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		value=testDataManager.getData('" + value + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")						
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")													
							.append("		expect(element.getAttribute('value')).toBeLessThan(value);\n")													
							.append("   });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify numeric value of $id is less than $value "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that the text (or value attribute, when the text
	                 is empty) of an element contains the text provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/
	
	@Given("verify text of $id contains $textvalue")
	@When("verify text of $id contains $textvalue")
	@Then("verify text of $id contains $textvalue")
	public void verifyValueContains(String id, String textValue) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "verify text of " + id+ " contains "+textValue;
					testStepDesc = "verify text of " + id+ " contains "+textValue;
					
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify text of [Element_Id] contains [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		textValue=testDataManager.getData('" + textValue + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")						
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")													
							.append("   		element.getText().then (function (getText) { \n")							
							.append("  		if(getText != '') { \n")
							.append("  	    expect(getText).toContain(textValue);\n")
							.append(" 		}\n")
							.append(" 		if(getText == '') {\n")
							.append(" 	    expect(element.getAttribute('value')).toContain(textValue); \n")
							.append(" 		}\n")							
							.append("      });\n")
							.append("    });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify text of $id contains $textValue "
							+ e.getMessage());
				}
			}
		}
		
	updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that the text (or value attribute, when the text
	                 is empty) of an element starts with the text provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/

	@Given("verify text of $id starts with $textvalue")
	@When("verify text of $id starts with $textvalue")
	@Then("verify text of $id starts with $textvalue")
	public void verifyValueStartwith(String id, String textValue) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (("GENERIC-MODE".equals(mode)) ) {

				try {
					testStepName = "verify text of " + id+ " starts with "+textValue;
					testStepDesc = "verify text of " + id+ " starts with "+textValue;
									
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify text of [Element_Id] starts with [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		textValue=testDataManager.getData('" + textValue + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")						
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")													
							.append("   		element.getText().then (function (getText) { \n")							
							.append("  		if(getText != '') { \n")
							.append("  	    expect(getText.startsWith(textValue)).toBe(true);\n")
							.append(" 		}\n")
							.append(" 		if(getText == '') {\n")	
							.append(" 		element.getAttribute('value').then ( function (getAtt) {\n")
							.append("		expect(getAtt.startsWith(textValue)).toBe(true);\n")
							.append(" 		   });\n")
							.append(" 		 }\n")							
							.append("      });\n")
							.append("    });\n");
					count++;

				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify text of $id starts with $textValue "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/*------------------------------------------------------------------------------------
	Purpose        : This keyword verifies that the text (or value attribute, when the text
	                 is empty) of an element ends with the text provided
	Argument       : Element Identifier,Text
	Return Value   : NA
	 -------------------------------------------------------------------------------------*/

	@Given("verify text of $id ends with $textvalue")
	@When("verify text of $id ends with $textvalue")
	@Then("verify text of $id ends with $textvalue")
	public void verifyValueEndwith(String id, String textValue) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if ("GENERIC-MODE".equals(mode)) {

				try {
					testStepName = "verify text of " + id+ " ends with "+textValue;
					testStepDesc = "verify text of " + id+ " ends with "+textValue;
						
					methodDefinition.append("//" + count + ". Test step - "
							+ testStepName + "\n")
							.append("\n"
									+ "	    it('verify text of [Element_Id] ends with [Text]', function() { \n"
									+ "		id=\"" + id + "\"" + ";\n")
							.append("		textValue=testDataManager.getData('" + textValue + "')"
									+ ";\n")
							.append("		var identifier = objectRepositoryManager.getElementId(id)\n")						
							.append("		var element = util.findElement(identifier.idType,identifier.id);\n")													
							.append("   		element.getText().then (function (getText) { \n")							
							.append("  		if(getText != '') { \n")
							.append("  	    expect(getText.endsWith(textValue)).toBe(true);\n")
							.append(" 		}\n")
							.append(" 		if(getText == '') {\n")	
							.append(" 		element.getAttribute('value').then ( function (getAtt) {\n")
							.append("		expect(getAtt.endsWith(textValue)).toBe(true);\n")
							.append(" 		   });\n")
							.append(" 		 }\n")							
							.append("      });\n")
							.append("    });\n");
					count++;
					
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: verify text of $id ends with $textValue "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
}
