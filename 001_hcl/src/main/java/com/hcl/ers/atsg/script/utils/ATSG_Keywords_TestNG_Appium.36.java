package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Step methods that check element styling (background colour, font size, font
 * type and font colour) and that pick a list item by its visible text. Each
 * step appends generated test code to the shared method definition buffer.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);

	/**
	 * Generates a block that resolves the list by name, wraps it in Select and picks the option
	 * whose visible text equals the processed item. Select only accepts a select element; any
	 * other tag fails through the outer catch.
	 */
	@Given("select item by visible text $Llistitem from $Llist")
	@When("select item by visible text $Llistitem from $Llist")
	@Then("select item by visible text $Llistitem from $Llist")
	public void goToListbyVisibleText(String Llistitem, String Llist) {
		getContext();
		// Only GENERIC-MODE emits code. Any other mode, TAF-MODE included, leaves the buffer and
		// count unchanged, but updateContext still runs. A null mode throws here, before
		// updateContext.
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "select item by visible text " + Llistitem
							+ " from " + Llist;
					testStepDesc = "select item by visible text " + Llistitem
							+ " from " + Llist;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					// Step arguments are pasted into Java string literals as they are. They must
					// not contain a double quote, backslash or line break, or the generated source
					// will not compile.
					methodDefinition.append(newLine + "String Litem = util.processStringData(\"" + Llistitem + "\");");
	                methodDefinition.append(newLine + "\t\tMobileElement listElement=null; ");
	                methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition.append(newLine + "\t\t\tIdentity identity = util.getIdentity(\"" + Llist + "\");");
	              		methodDefinition.append(newLine + "         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
					methodDefinition.append(newLine + "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					// Runs after the null check, so an unresolved name fails with "Could not
					// resolve" rather than an exception from findElement.
					methodDefinition.append(newLine + "         Select list=new Select(listElement);");
					methodDefinition.append(newLine + "         list.selectByVisibleText(Litem);");
					methodDefinition.append(newLine + "\t\t\tReporter.log(\"selected item "+Llistitem+" by visible text from "+Llist+" Performed\");\t");
	                methodDefinition.append(newLine + "\t\t}catch(NoSuchElementException e){");
					methodDefinition.append(newLine + "\t\t\tAssert.fail(\"I could not find element "+Llist+"\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					// TestNG's Assert.fail throws AssertionError, which is not an Exception. So
					// the failure raised in the inner catch passes this outer catch and fails the
					// test with its own message.
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not select item "+Llistitem+" by visible text from "+Llist+"\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine + "                     ");
					// count advances only after every append has run. If an append throws, the
					// numbering stays the same even though part of the step may already be in the
					// buffer.
					count++;
				} catch (Exception e) {
				          // The logged text is the step pattern with its $ placeholders, not the
				          // actual arguments.
				          log.error("Exception occured while constructing keyword phrase: select item by visible text $Llistitem from $Llist "+e.getMessage());
				}
			}
		}
		// Reached on every path, including after a logged exception, so the context is always
		// written back.
		updateContext();
	}

	/**
	 * Generates a check of the element's computed background-color. The processed expected value
	 * is compared by whole string, ignoring case.
	 */
	@Given("verify background color of $id is $value")
	@When("verify background color of $id is $value")
	@Then("verify background color of $id is $value")
	public void verifybackgroundColor(String id, String value) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify whether background color of element "+id+" is "+value;
					testStepDesc = "verify whether background color of element "+id+" is "+value;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine + "\t   MobileElement element=null;");
					// Each step sits in its own try block, so names such as identity and element
					// can repeat across steps without clashing in the one generated method.
					methodDefinition.append(newLine
							+ "try{");
					methodDefinition.append(newLine
							+ "\t   Identity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine
							+ "    String backgroudcolor = util.processStringData(\""+value+"\");");
					methodDefinition.append(newLine + "    Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine
							+ "\t   element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "    Actions action = new Actions(driver);");
                    // The CSS value is read while the pointer rests on the element, so hover
                    // styles apply to it.
                    methodDefinition.append(newLine + "    action.moveToElement(element).perform();");
                    // getCssValue returns the browser's computed form. A colour comes back as
                    // "rgba(255, 0, 0, 1)", so an expected "red" or "#ff0000" never matches.
                    methodDefinition.append(newLine + "\t   String  value1=element.getCssValue(\"background-color\");");
                    // value1 is declared locally here. The font steps instead assign to a value
                    // declared elsewhere in the generated method.
                    methodDefinition.append(newLine + "  if(value1.equalsIgnoreCase(backgroudcolor))");
                    methodDefinition.append(newLine + "  {");
                    methodDefinition.append(newLine + "\t   Reporter.log(\"verification of background color of  "+id+" is "+ value + " suceeded" + "\");");
                    methodDefinition.append(newLine + "  }");
                    methodDefinition.append(newLine + "\t else");
                    methodDefinition.append(newLine + "\t {");
                    methodDefinition.append(newLine + "\t    Assert.fail(\"verification of background color of "+id+" is "+ value + " failed" + "\");");
                    methodDefinition.append(newLine + "\t }");
                    methodDefinition.append(newLine	+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "\t\tAssert.fail(\"I could not find element "+id+"\" +e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine	+ "\t\tAssert.fail(\"I could not verify whether background color of "+id+" is "+ value + "\" + e.getMessage());");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify background color of $id is $value "+e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates a check of the computed font-size. The expected text must match the computed
	 * string, such as "16px"; "16" or "12pt" fail.
	 */
	@Given("verify font size of $id is $fontsize")
	@When("verify font size of $id is $fontsize")
	@Then("verify font size of $id is $fontsize")
	public void verifyfontsize(String id, String fontsize) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify  whether fontsize of element "+id+" is "+fontsize;
					testStepDesc = "verify  whether fontsize of element "+id+" is "+fontsize;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tMobileElement element=null;");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine
							+ "     String fontsize = util.processStringData(\""+fontsize+"\");");
					methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine
							+ "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
                    methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
                    // value is not declared inside this block. The enclosing generated method must
                    // already declare a String named value, or the generated source will not
                    // compile.
                    methodDefinition.append(newLine + "\t    value=element.getCssValue(\"font-size\");\t\t");
                    methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fontsize))");
                    methodDefinition.append(newLine + "       {");
                    methodDefinition.append(newLine + "         Reporter.log(\"verification of fontsize of "+id+" is "+ fontsize + " suceeded" + "\");");
                    methodDefinition.append(newLine + "       }");
                    methodDefinition.append(newLine + "\t    else");
                    methodDefinition.append(newLine + "\t      {");
                    methodDefinition.append(newLine + "\t        Assert.fail(\"verification of fontsize of "+id+" is "+ fontsize + " failed" + "\");");
                    methodDefinition.append(newLine + "\t      }");
                    methodDefinition.append(newLine+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "      Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine+ "      Assert.fail(\"I could not verify whether fontsize of "+id+" is "+ fontsize + "\"+e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify font size of $id is $fontsize "+e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates a check of the computed font-family. The browser returns the whole family list, so
	 * the expected text must match that list, not just the first font.
	 */
	@Given("verify font type of $id is $fonttype")
	@When("verify font type of $id is $fonttype")
	@Then("verify font type of $id is $fonttype")
	public void verifyfonttype(String id, String fonttype) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font type of " + id +" is "+fonttype;
					testStepDesc = "verify font type of " + id +" is "+fonttype;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tMobileElement element=null;");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine	+ "     String fonttype = util.processStringData(\""+fonttype+"\");");
					methodDefinition.append(newLine + "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine + "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
                    methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
                    // Assigns the shared value, so the text left there by an earlier step is
                    // overwritten.
                    methodDefinition.append(newLine + "\t    value=element.getCssValue(\"font-family\");\t\t");
                    methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(fonttype))");
                    methodDefinition.append(newLine + "     {");
                    methodDefinition.append(newLine + "       Reporter.log(\"verification of fonttype of "+id+" is "+ fonttype + " succeeded" + "\");");
                    methodDefinition.append(newLine + "     }");
                    methodDefinition.append(newLine + "\t    else");
                    methodDefinition.append(newLine + "\t    {");
                    methodDefinition.append(newLine + "\t      Assert.fail(\"verification of fonttype of "+id+" is "+ fonttype + " failed" + "\");");
                    methodDefinition.append(newLine + "\t    }");
                    methodDefinition.append(newLine+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine + "     Assert.fail(\"I could not verify whether fonttype of "+id+" is "+ fonttype + "\"+e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify font type of $id is $fonttype "+e.getMessage());
				}
			}
		}
		updateContext();
	}

	/**
	 * Generates a check of the computed text color. As with background-color, the expected value
	 * must be in the browser's rgba form to match.
	 */
	@Given("verify font color of $id is $colorvalue")
	@When("verify font color of $id is $colorvalue")
	@Then("verify font color of $id is $colorvalue")
	public void verifyfontcolor(String id, String colorvalue) {
		getContext();
		if (!mode.equals("TAF-MODE")) {
			if (mode.equals("GENERIC-MODE")) {
				try {
					testStepName = "verify font color of " + id +" is "+colorvalue;
					testStepDesc = "verify font color of " + id +" is "+colorvalue;
					methodDefinition.append(newLine + "//" + count
							+ ". Test step - " + testStepName);
					methodDefinition.append(newLine + "                     ");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tMobileElement element=null;");
					methodDefinition.append(newLine + "try{");
					methodDefinition.append(newLine
							+ "\t\tIdentity identity = util.getIdentity(\""+id+"\");");
					methodDefinition.append(newLine	+ "     String colorvalue = util.processStringData(\""+colorvalue+"\");");
					methodDefinition.append(newLine
							+ "     Assert.assertNotNull(identity,\"Could not resolve: "+id+"\");");
					methodDefinition.append(newLine	+ "\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
					methodDefinition.append(newLine + "     Actions action = new Actions(driver);");
                    methodDefinition.append(newLine + "     action.moveToElement(element).perform();");
                    methodDefinition.append(newLine + "\t    value=element.getCssValue(\"color\");\t\t");
                    methodDefinition.append(newLine + "     if(value.equalsIgnoreCase(colorvalue))");
                    methodDefinition.append(newLine + "       {");
                    methodDefinition.append(newLine + "          Reporter.log(\"verification of font color of "+id+" is "+ colorvalue + " succeeded" + "\");");
                    methodDefinition.append(newLine + "       }");
                    methodDefinition.append(newLine + "\t    else");
                    methodDefinition.append(newLine + "\t      {");
                    methodDefinition.append(newLine + "\t         Assert.fail(\"verification of font color of "+id+" is "+ colorvalue + " failed" + "\");");
                    methodDefinition.append(newLine + "\t      }");
                    methodDefinition.append(newLine+ "}catch(NoSuchElementException  e){");
                    methodDefinition.append(newLine + "     Assert.fail(\"I could not find element "+id+"\" +e.getMessage()); \t\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "}catch(Exception e){");
                    methodDefinition.append(newLine+ "      Assert.fail(\"I could not verify whether font color of "+id+" is "+ colorvalue + "\"+e.getMessage());\t");
                    methodDefinition.append(newLine + "}");
                    methodDefinition.append(newLine + "                     ");
					count++;
				} catch (Exception e) {
				          log.error("Exception occured while constructing keyword phrase: verify font color of $id is $colorvalue "+e.getMessage());
				}
			}
		}
		updateContext();
	}
}
