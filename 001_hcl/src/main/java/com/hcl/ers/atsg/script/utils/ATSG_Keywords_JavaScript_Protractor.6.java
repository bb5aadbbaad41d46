package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave keyword steps that append Protractor it blocks to methodDefinition in GENERIC-MODE,
 * numbering each step with count.
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_JavaScript_Protractor.class);

	/**
	 * Registering the phrase under Given, When and Then lets it match in any step position.
	 */
	@Given("verify element $id position is $x and $y")
	@When("verify element $id position is $x and $y")
	@Then("verify element $id position is $x and $y")
	public void verifyElementPosition(String id, String x, String y) {
		// Called before mode is read, and paired with updateContext at the end on every path,
		// including when an exception is logged.
		getContext();
		// TAF-MODE appends nothing, and neither does any mode other than the two named here.
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			// id is placed inside a double-quoted literal and x and y inside single-quoted ones
			// without escaping, so none may contain that quote character or a line break.
			try {
				// The it title keeps bracketed placeholders, so the real id and keys appear only
				// in the numbered line above it.
				testStepName = "verify element " + id
						+ " position is " + x + " and " + y;
				testStepDesc = "verify element " + id
						+ " position is " + x + " and " + y;
				// Worked example: with count 3, the step "verify element loginBtn position is posX
				// and posY" emits "//3. Test step - verify element loginBtn position is posX and
				// posY", then X=testDataManager.getData('posX'). So x and y are data keys looked
				// up when the script runs, not literal coordinates.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify element [Element_Id] position is [X] and [Y]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tX=testDataManager.getData('" + x + "')"
								+ ";" + "\n")
						.append("\t\tY=testDataManager.getData('" + y + "')"
								+ ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getLocation().then(function (location) {\n")
						.append("\t\texpect(location.x).toEqual(X);\n")
						.append("       expect(location.y).toEqual(Y);\n")
						.append("   });\n").append("   });\n");
				 // count advances only after the whole chain is appended, so a step that fails
				 // does not use up a number.
				 count++;
			} catch (Exception e) {
				// The exception is logged and not rethrown, so the run moves on to the next step;
				// text appended before the failure is not removed here.
				log.error("Exception occured while constructing keyword phrase: verify element $id position is $x and $y "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify the dimensions of image $id is $height and $width")
	@When("verify the dimensions of image $id is $height and $width")
	@Then("verify the dimensions of image $id is $height and $width")
	public void verifyDimensionsOfImage(String id, String height,
			String width) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify the dimensions of image " + id
						+ " is " + height + " and " + width;
				testStepDesc = "verify the dimensions of image " + id
						+ " is " + height + " and " + width;
				// This emits the same script as verifyElementSize; only the step phrase differs.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify the dimensions of image [Image_Id] is [Height] and [Width]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tHEIGHT=testDataManager.getData('" + height
								+ "')" + ";" + "\n")
						.append("\t\tWIDTH=testDataManager.getData('" + width
								+ "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getSize().then(function(elemSize){\n")
						.append("\t\texpect(elemSize.height).toEqual(HEIGHT);\n")
						.append("\t\texpect(elemSize.width).toEqual(WIDTH);\n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify the dimensions of image $id is $height and $width "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * JBehave binds $h and $w to height and width by position, because no parameter carries a name
	 * annotation. Swapping the parameters would swap which value is checked as height and which as
	 * width.
	 */
	@Given("verify element $id size is $h and $w")
	@When("verify element $id size is $h and $w")
	@Then("verify element $id size is $h and $w")
	public void verifyElementSize(String id, String height, String width) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify element " + id + " size is "
						+ height + " and " + width;
				testStepDesc = "verify element " + id + " size is "
						+ height + " and " + width;
				// Height is checked before width, both inside one getSize callback.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify element [Element_Id] size is [Height] and [Width]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tHEIGHT=testDataManager.getData('" + height
								+ "')" + ";" + "\n")
						.append("\t\tWIDTH=testDataManager.getData('" + width
								+ "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getSize().then(function(elemSize){\n")
						.append("\t\texpect(elemSize.height).toEqual(HEIGHT);\n")
						.append("\t\texpect(elemSize.width).toEqual(WIDTH);\n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify element $id size is $h and $w "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	/**
	 * Size expectations are emitted before location ones. Each sits in its own then callback,
	 * closed by its own "});", and a last "});" closes the it block.
	 */
	@Given("verify position of element $id is $x and $y and size is $h and $w")
	@When("verify position of element $id is $x and $y and size is $h and $w")
	@Then("verify position of element $id is $x and $y and size is $h and $w")
	public void verifyElementPositionAndSize(String id, String x, String y,
			String height, String width) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify position of element " + id
						+ " is " + x + " and " + y + " and size is " + height
						+ " and " + width;
				testStepDesc = "verify position of element " + id
						+ " is " + x + " and " + y + " and size is " + height
						+ " and " + width;
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify position of element [Element_Id] is [X] and [Y] and size is [Height] and [Width]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tX=testDataManager.getData('" + x + "')"
								+ ";" + "\n")
						.append("\t\tY=testDataManager.getData('" + y + "')"
								+ ";" + "\n")
						.append("\t\tHEIGHT=testDataManager.getData('" + height
								+ "')" + ";" + "\n")
						.append("\t\tWIDTH=testDataManager.getData('" + width
								+ "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getSize().then(function(elemSize){\n")
						.append("\t\texpect(elemSize.height).toEqual(HEIGHT);\n")
						.append("\t\texpect(elemSize.width).toEqual(WIDTH);\n")
						.append("   });\n")
						.append("\t\telement.getLocation().then(function(location){\n")
						.append("\t\texpect(location.x).toEqual(X);\n")
						.append("       expect(location.y).toEqual(Y);\n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify position of element $id is $x and $y and size is $h and $w "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify error message $id is generated")
	@When("verify error message $id is generated")
	@Then("verify error message $id is generated")
	public void errorMsgGenerated(String id) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify error message " + id
						+ " is generated";
				testStepDesc = "verify error message " + id
						+ " is generated";
				// No then callback is emitted, so a single "});" closes the it block; Protractor's
				// expect resolves the isDisplayed promise itself.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify error message [Element_id] is generated', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\texpect(element.isDisplayed()).toBe(true);\n")
						.append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify error message $id is generated "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify error message $id contains value $value")
	@When("verify error message $id contains value $value")
	@Then("verify error message $id contains value $value")
	public void errorMsgContainsValue(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify error message " + id
						+ " contains value " + value;
				testStepDesc = "verify error message " + id
						+ " contains value " + value;
				// toContain is a case-sensitive substring check on the resolved text.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify error message [Element_Id] contains value [Text]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tvalue=testDataManager.getData('" + value
								+ "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\texpect(element.getText()).toContain(value);\n")
						.append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify error message $id contains value $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify error message $id starts with value $value")
	@When("verify error message $id starts with value $value")
	@Then("verify error message $id starts with value $value")
	public void errorMsgStartsWith(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify error message " + id
						+ " starts with value " + value;
				testStepDesc = "verify error message " + id
						+ " starts with value " + value;
				// startsWith runs on the resolved text and is case sensitive; an empty value
				// always passes.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify error message [Element_Id] starts with value [Text]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tvalue=testDataManager.getData('" + value
								+ "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getText().then(function(test){\n")
						.append("\t\texpect(test.startsWith(value)).toBe(true);\n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify error message $id starts with value $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify error message $id ends with value $value")
	@When("verify error message $id ends with value $value")
	@Then("verify error message $id ends with value $value")
	public void errorMsgEndsWith(String id, String value) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify error message " + id
						+ " ends with value " + value;
				testStepDesc = "verify error message " + id
						+ " ends with value " + value;
				// endsWith runs on the resolved text and is case sensitive; an empty value always
				// passes.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify error message [Element_Id] ends with value [Text]', function() { \n")
						.append("\t\tid=\"" + id + "\"" + ";" + "\n")
						.append("\t\tvalue=testDataManager.getData('" + value
								+ "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.getText().then(function(test){\n")
						.append("\t\texpect(test.endsWith(value)).toBe(true);\n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify error message $id ends with value $value "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("verify textbox $id is present")
	@When("verify textbox $id is present")
	@Then("verify textbox $id is present")
	public void textboxIsPresent(String element) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "verify textbox " + element
						+ " is present";
				testStepDesc = "verify textbox " + element
						+ " is present";
				// The generated script first sets element to the repository key and then declares
				// var element. JavaScript hoists the var, so getElementId still gets the key
				// string, and only after that is element replaced by the found element.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('verify textbox [Element_Id] is present', function() { \n")
						.append("\t\telement=\"" + element + "\"" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(element);\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\texpect(element.isPresent()).toBe(true);\n")
						.append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: verify element $element is enabled "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("get attribute $attributename of $element")
	@When("get attribute $attributename of $element")
	@Then("get attribute $attributename of $element")
	public void getAttributeOfElement(String attributeName, String element) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "get attribute " + attributeName
						+ " of " + element;
				testStepDesc = "get attribute " + attributeName
						+ " of " + element;
				// The attribute name is itself a data key, resolved by testDataManager when the
				// script runs and then passed to getAttribute.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('get attribute [AttributeName] of [Element_Id]', function() { \n")
						.append("\t\telement=\"" + element + "\"" + ";" + "\n")
						.append("\t\tvalue=testDataManager.getData('"
								+ attributeName + "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(element)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\tvar AttName = element.getAttribute(value).then(function(test){ \n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: get attribute $attributename of $element "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")
	public void goToListbyindex(String listItem, String listElem) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			// listItem is a data key for the index, not the index itself.
			try {
				testStepName = "select item by index " + listItem
						+ " from " + listElem;
				testStepDesc = "select item by index " + listItem
						+ " from " + listElem;
				// options is a JavaScript array, so the index from test data is zero based: 0
				// clicks the first option tag, and an index past the last option gives undefined.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('select item by index [Index] from [List]', function() { \n")
						.append("\t\tlistElem=\"" + listElem + "\"" + ";"
								+ "\n")
						.append("\t\tindex=testDataManager.getData('"
								+ listItem + "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(listElem)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.all(by.tagName('option')).then(function (options){ \n")
						.append("\t\toptions[index].click(); \n")
						.append("   });\n").append("   });\n");
				 count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: select item by index $Llistitem from $Llist "
						+ e.getMessage());
			}
		}
		updateContext();
	}

	@Given("select item by value $Llistitem from $Llist")
	@When("select item by value $Llistitem from $Llist")
	@Then("select item by value $Llistitem from $Llist")
	public void goToListbyValue(String listItem, String listElem) {
		getContext();
		if (mode.equals("TAF-MODE")) {
		} else if (mode.equals("GENERIC-MODE")) {
			// listItem is a data key for the selector, not the selector itself.
			try {
				testStepName = "select item by value " + listItem
						+ " from " + listElem;
				testStepDesc = "select item by value " + listItem
						+ " from " + listElem;
				// Protractor's $ treats the test data value as a CSS selector searched inside the
				// list element, not as option text, so the data entry must hold a selector.
				methodDefinition
						.append("//" + count + ". Test step - " + testStepName
								+ "\n")
						.append("\n")
						.append("\t    it('select item by value [value] from [List]', function() { \n")
						.append("\t\tlistElem=\"" + listElem + "\"" + ";"
								+ "\n")
						.append("\t\tvalue=testDataManager.getData('"
								+ listItem + "')" + ";" + "\n")
						.append("\t\tvar identifier = objectRepositoryManager.getElementId(listElem)\n")
						.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
						.append("\t\telement.$(value).click(); \n")
						.append("   });\n");
				count++;
			} catch (Exception e) {
				log.error("Exception occured while constructing keyword phrase: select item by value $Llistitem from $Llist "
						+ e.getMessage());
			}
		}
		updateContext();
	}

}
