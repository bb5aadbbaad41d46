package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Step keywords that build Protractor script fragments when the generic mode is active.
 */
public class ATSG_Keywords_JavaScript_Protractor extends ATSGKeywordJavaScript{
	private static final Log log = LogFactory.getLog(ATSG_Keywords_JavaScript_Protractor.class);


	
	/**
	 * Appends one Protractor it() block that sets page zoom from a test-data value. TAF-MODE and
	 * any other mode append nothing.
	 */
	@Given("zoom out web page with zoom $num percentage")
	@When("zoom out web page with zoom $num percentage")
	@Then("zoom out web page with zoom $num percentage")
	public void zoomOut(String num) {
		// Every keyword brackets its work between getContext() and updateContext(). Both are
		// called on every path, including non-generic modes and a caught exception, so the two
		// calls must stay paired.
		getContext();

		
		// mode is dereferenced directly, so it must be non-null once getContext() returns.
		if (mode.equals("GENERIC-MODE")) {
		try {
			// testStepName and testStepDesc are assigned the same text in every keyword here.
			testStepName = " zoom out web page with zoom "+num+" percentage";
			testStepDesc = " zoom out web page with zoom "+num+" percentage";
			

			// The num inside the executeScript string is the JavaScript variable filled from test
			// data, not this Java parameter. For example, if getData returns 80, the page gets
			// document.body.style.zoom='80%'.
			methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
					.append("\n")
					.append("\tit('zoom out web page with zoom [Number] percentage', function() { \n")
					.append("\tnum=testDataManager.getData('"+num+"')"+";\n")
					.append("   browser.executeScript(\"document.body.style.zoom='\"+num+\"%';\");\n")
					.append("   });\n");
			// count advances only after the whole append chain completes, so the next step's
			// header gets the next number. For example, count 3 writes "//3. Test step - ..." and
			// leaves 4.
			count++;

		} catch (Exception e) {
			// The exception is logged and not rethrown. The step then adds nothing to
			// methodDefinition, leaves count unchanged, and still returns normally to JBehave.
			log.error(
					"Exception occured while constructing keyword phrase: zoom out web page with zoom $num percentage "
							+ e.getMessage());
		}
		} else if (mode.equals("TAF-MODE")) {

		}
		updateContext();
	}	

	
	
	/**
	 * Appends an it() block that resolves Location through the object repository and moves the
	 * mouse onto that element.
	 */
	@Given("mouse hover over element $Location")
	@When("mouse hover over element $Location")
	@Then("mouse hover over element $Location")
	public void MovetoElement(String Location) {
		getContext();

		// Only GENERIC-MODE produces output. TAF-MODE and any other mode pass straight to
		// updateContext().
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "mouse hover over element "+Location+"";
					testStepDesc = "mouse hover over element "+Location+"";

					// The it() title keeps the [Element_Id] placeholder, and the real identifier
					// appears only in the numbered header comment and the Location assignment.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('mouse hover over element [Element_Id]', function() { \n")
							.append("\t\tLocation="+"\""+Location+"\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("       browser.actions().mouseMove(element).perform();\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: mouse hover over $Location "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	
	/**
	 * Generates a hover followed by a separate click action on the same resolved element, in that
	 * order.
	 */
	@Given("mouse hover over $Location and click")
	@When("mouse hover over $Location and click")
	@Then("mouse hover over $Location and click")
	public void MouseHoverClick(String Location) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "mouse hover over "+Location+" and click ";
					testStepDesc = "mouse hover over "+Location+" and click ";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('mouse hover over [Element_Id] and click', function() { \n")
							.append("\t\tLocation="+"\""+Location+"\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("       browser.actions().mouseMove(element).perform();\n")
							.append("       browser.actions().click(element).perform();\n")
							
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: mouse hover over $Location and click "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	
	/**
	 * Generates a hover followed by a double-click on the same resolved element.
	 */
	@Given("mouse hover over $Location and doubleclick")
	@When("mouse hover over $Location and doubleclick")
	@Then("mouse hover over $Location and doubleclick")
	public void MouseHoverandDoubleClick(String Location) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "mouse hover over "+Location+" and doubleclick ";
					testStepDesc = "mouse hover over "+Location+" and doubleclick ";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('mouse hover over [Element_Id] and doubleclick', function() { \n")
							.append("\t\tLocation="+"\""+Location+"\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("       browser.actions().mouseMove(element).perform();\n")
							.append("\t\tbrowser.actions().doubleClick(element).perform();\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: mouse hover over $Location and doubleclick "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates mouseDown, a fixed 5000 ms browser.sleep, then mouseUp on the same element, so the
	 * generated test always holds for five seconds.
	 */
	@Given("press and hold $id")
	@When("press and hold $id")
	@Then("press and hold $id")
	public void clickandHold(String id) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "press and hold "+id+"";
					testStepDesc = "press and hold "+id+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('press and hold [Element_Id]', function() { \n")
							.append("\t\tid="+"\""+id+"\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("       browser.actions().mouseDown(element).perform();\n")
							.append("\t\tbrowser.sleep(5000);\n")
							.append("\t\tbrowser.actions().mouseUp(element).perform();\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: press and hold $id "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	

	/**
	 * Scrolls with the DOM scrollIntoView call, which needs the underlying WebElement rather than
	 * the Protractor element wrapper.
	 */
	@Given("scroll to element $Location")
	@When("scroll to element $Location")
	@Then("scroll to element $Location")
	public void scrolltoElement(String Location) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "scroll to element "+Location+"";
					testStepDesc = "scroll to element "+Location+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('scroll to element [Element_Id]', function() { \n")
							.append("\t\tLocation="+"\""+Location+"\"" + ";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location);\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("       browser.executeScript('arguments[0].scrollIntoView()', element.getWebElement());\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: scroll to element $Location "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/**
	 * Scrolls to a fixed vertical offset of 10000 pixels rather than a measured page height. The
	 * trailing then callback is empty.
	 */
	@Given("scroll to bottom of the page")
	@When("scroll to bottom of the page")
	@Then("scroll to bottom of the page")
	public void ScrolltoBottomOfPage() {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "scroll to bottom of the page";
					testStepDesc = "scroll to bottom of the page ";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('scroll to bottom of the page', function() { \n")
							.append("       browser.executeScript('window.scrollTo(0,10000);').then(function () {\n")
							.append("   });\n")
							.append("   });\n");					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: scroll to bottom of the page "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/**
	 * The generated check first compares the element's visible text. Only when that text is empty
	 * does it read the value attribute, which covers input fields. If text and attribute are both
	 * empty, nothing fails. Option is resolved from test data at run time and must equal
	 * case-sensitive or case-insensitive, or the generated test fails.
	 */
	@Given("verify text of $id is $textvalue using $option comparison")
	@When("verify text of $id is $textvalue using $option comparison")
	@Then("verify text of $id is $textvalue using $option comparison")
	public void verifyValueEqual(String id,String textValue,String option) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify text of "+id+" is "+textValue+" using "+option+" comparison";
					testStepDesc = "verify text of "+id+" is "+textValue+" using "+option+" comparison";

					// id is written as a literal, while textValue and option are written as
					// test-data keys that testDataManager resolves when the script runs.
					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("   it('verify text of [Element_Id] is [Text] using [Option] comparison', function() { \n")
							.append("\tid="+"\""+id+"\""+";\n")
							.append("\tvalue=testDataManager.getData('"+textValue+"')"+";\n")
							.append("\tOption=testDataManager.getData('"+option+"')"+";\n")
							.append("\tvar identifier = objectRepositoryManager.getElementId(id);\n")
							.append("\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t if(Option == 'case-sensitive'){\n")
							.append(" \t element.getText().then ( function (txtVal) {\n")
							.append(" \t  if(txtVal == value){\n")
							.append(" \t   } else if(txtVal != ''){\n")
							.append(" \t      fail('Text of element is '+txtVal+'. '+value+' should be '+txtVal+' in case-sensitive mode.');\n")
							.append(" \t     }\n")
							.append(" \t  if(txtVal == '')\n")
							.append(" \t    element.getAttribute('value').then ( function (attVal) {\n")
							.append(" \t     if(attVal == value){\n")
							.append(" \t   } else if(attVal != ''){\n")
							.append(" \t      fail('Text of element is '+attVal+'. '+value+' should be '+attVal+' in case-sensitive mode.');\n")
							.append(" \t     }\n")
							.append(" \t   });\t \n")
							.append(" \t });\t \n")
							.append("    } else if(Option == 'case-insensitive') {\n")
							.append(" \t   element.getText().then ( function (txtVal) { \n")
							.append(" \t\tif(txtVal.toUpperCase() == value.toUpperCase()){ \n")
							.append(" \t\t  } else if(txtVal != ''){ \n")
							.append(" \t\t     fail('Text of element is '+txtVal+'. '+value+' should be '+txtVal+' in case-insensitive mode.');\n")
							.append(" \t\t   }\n")
							.append(" \t   if(txtVal == '')\n")
							.append(" \t     element.getAttribute('value').then ( function (attVal) {\t \n")
							.append(" \t      if(attVal.toUpperCase() == value.toUpperCase()){\t \n")
							.append(" \t      } else if(attVal != ''){\t \n")
							.append(" \t         fail('Text of element is '+attVal+'. '+value+' should be '+attVal+' in case-insensitive mode.');\t \n")
							.append(" \t\t   } \n")
							.append(" \t\t });\t \t \n")
							.append(" \t\t});\t \t \n")
							.append("\t   } else { \n")
							.append("\t       fail('Invalid option - '+Option+'. Please give option as case-sensitive or case-insensitive');\n ")
							.append("\t      } \n")
							.append("\t  });\t \n ");
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify text of $id is $textvalue using $option comparison "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/**
	 * The generated test compares the computed background-color with an exact string match. The
	 * test data must therefore be in the same form the browser reports, not a name or hex code
	 * that merely denotes the same colour.
	 */
	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public void verifybackgroundColor(String id,String value) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify background color of element "+id+" is "+value+"";
					testStepDesc = "verify background color of element "+id+" is "+value+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t\tit('verify background color of element [Element_Id] is [value]', function() { \n")
							.append("\t\tid="+"\""+id+"\"" + ";\n")
							.append("\t\tvalue=testDataManager.getData('"+value+"')"+";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\telement.getCssValue('background-color').then(function (val){;\n")
							.append("       expect((val)).toEqual(value);\n")
							.append("   });\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify background color of $id is $value "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/**
	 * Same exact-string comparison as the background check, applied to the computed color
	 * property.
	 */
	@Given("verify font color of $id is $colorvalue")
	@When("verify font color of $id is $colorvalue")
	@Then("verify font color of $id is $colorvalue")
	public void verifyfontcolor(String id,String colorvalue) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font color of "+id+" is "+colorvalue+"";
					testStepDesc = "verify font color of "+id+" is "+colorvalue+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t\tit('verify font color of element [Element_Id] is [value]', function() { \n")
							.append("\t\tid="+"\""+id+"\"" + ";\n")
							.append("\t\tcolorvalue=testDataManager.getData('"+colorvalue+"')"+";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\telement.getCssValue('color').then(function (val){;\n")
							.append("       expect((val)).toEqual(colorvalue);\n")
							.append("   });\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify font color of $id is $colorvalue "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/**
	 * font-family is compared as one whole string. A value such as a font list with fallbacks must
	 * match in full, including separators.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public void verifyfonttype(String id,String fonttype) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font type of "+id+" is "+fonttype+"";
					testStepDesc = "verify font type of "+id+" is "+fonttype+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t\tit('verify font type of element [Element_Id] is [value]', function() { \n")
							.append("\t\tid="+"\""+id+"\"" + ";\n")
							.append("\t\tfonttype=testDataManager.getData('"+fonttype+"')"+";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\telement.getCssValue('font-family').then(function (val){;\n")
							.append("       expect((val)).toEqual(fonttype);\n")
							.append("   });\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify font type of $id is $fonttype "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	
	/**
	 * font-size is compared as reported, including its unit. For example, 16px matches only if the
	 * test data is 16px, not 16.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public void verifyfontsize(String id,String fontsize) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font size of "+id+" is "+fontsize+"";
					testStepDesc = "verify font size of "+id+" is "+fontsize+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\tit('verify font size of element [Element_Id] is [value]', function() { \n")
							.append("\t\tid="+"\""+id+"\"" + ";\n")
							.append("\t\tfontsize=testDataManager.getData('"+fontsize+"')"+";\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(id)\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\telement.getCssValue('font-size').then(function (val){;\n")
							.append("       expect((val)).toEqual(fontsize);\n")
							.append("   });\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: verify font size of $id is $fontsize "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
	
	/**
	 * Generates a plain click on the resolved element. Clicking a radio button that is already
	 * checked leaves it checked, so the step sets the state rather than toggling it.
	 */
	@Given("set checked radiobutton $Location")
	@When("set checked radiobutton $Location")
	@Then("set checked radiobutton $Location")
	public void selectRadioButton(String Location) {
		getContext();

		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "set checked radiobutton "+Location+"";
					testStepDesc = "set checked radiobutton "+Location+"";

					methodDefinition.append("//" + count + ". Test step - " + testStepName + "\n")
							.append("\n")
							.append("\t    it('set checked radiobutton [Element_Id] ', function() { \n")
							.append("\t\tLocation="+"\""+Location+"\""+"\n")
							.append("\t\tvar identifier = objectRepositoryManager.getElementId(Location)\n")
							.append("\t\tvar element = util.findElement(identifier.idType,identifier.id);\n")
							.append("\t\telement.click();\n")
							.append("   });\n");
					
					count++;
				} catch (Exception e) {
					log.error(
							"Exception occured while constructing keyword phrase: set checked radiobutton $Location "
									+ e.getMessage());
				}
			}
		}
		updateContext();
	}
}
