package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Each step method appends Java source text for one test step to methodDefinition; the Given, When
 * and Then annotations map the same phrase to one method.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {

	private static final Log log = LogFactory
			.getLog(ATSG_Keywords_TestNG_Appium.class);

	@Given("deselect item by index $Llistitem from $Llist")
	@When("deselect item by index $Llistitem from $Llist")
	@Then("deselect item by index $Llistitem from $Llist")
	/**
	 * Appends generated code that deselects a list item by index
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goTodeListbyindex(String Llistitem, String Llist) {
		// getContext and updateContext bracket every step; updateContext runs on every path, even
		// when no code is appended or appending failed.
		getContext();
		// Only GENERIC-MODE appends code; TAF-MODE and any other mode leave methodDefinition and
		// count untouched.
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "deselect item by index " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "deselect item by index " + Llistitem
							+ " from " + Llist;

					// The header numbers the step with count, which rises only after the whole
					// snippet has been appended.
					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					// The snippet gets its own braces so the int declared before the try stays
					// visible to the outer catch message, yet does not clash with the same name
					// when this step repeats in one generated method.
					methodDefinition.append(newLine + "{\t");
					methodDefinition.append( newLine + "int Llistitem=0; ");
					methodDefinition.append( newLine + "try{");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					// Step text goes into Java string literals without escaping, so a double quote
					// or backslash in Llistitem or Llist makes generated source that does not
					// compile.
					methodDefinition.append(newLine
							+ "\t\t\tLlistitem= util.processIntData(\""
							+ Llistitem + "\");");
					methodDefinition.append(newLine
							+ "\t\t\tIdentity identity = util.getIdentity(\""
							+ Llist + "\");");
					 // Asserting identity first means an unresolved list name fails with its name
					 // instead of a NullPointerException on identity.IdentifierType.
					 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
					
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.deselectByIndex(Llistitem);");
					// Logs the raw step text for the item, not the parsed index.
					methodDefinition.append(newLine
							+ "\t\t\tReporter.log(\"deselected item "
							+ Llistitem + " by index from " + Llist
							+ " Performed\");\t");
					// The inner catch handles only a missing element; any other failure, including
					// a parse failure in processIntData, goes to the outer catch, which also names
					// the item.
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition
							.append(newLine
									+ "   Assert.fail(\"I could not deselect item \" + Llistitem + \" by index from "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					// Closes the block opened before the int declaration; dropping it unbalances
					// the generated method.
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine
							+ "                     ");

					// Reached only when every append succeeded; on an exception the lines already
					// appended stay in methodDefinition and count does not advance.
					this.count++;
				} catch (Exception e) {
					// Build failures are only logged, never rethrown, so the story run goes on and
					// updateContext still runs.
					log.error("Exception occured while constructing keyword phrase: deselect item by index $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	@Given("deselect item by value $Llistitem from $Llist")
	@When("deselect item by value $Llistitem from $Llist")
	@Then("deselect item by value $Llistitem from $Llist")
	/**
	 * Appends generated code that deselects a list item by value
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goTodeListbyValue(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "deselect item by value " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "deselect item by value " + Llistitem
							+ " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					// The String is declared inside the outer try, so this snippet needs no
					// enclosing block; the outer catch message uses the step text instead of that
					// variable.
					methodDefinition.append( newLine + "try{");
					// The value is passed through processStringData at run time, while the log and
					// failure messages show the raw step text.
					methodDefinition.append( newLine + "String Llistitem1 = util.processStringData(\""
							+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.deselectByValue(Llistitem1);");
					methodDefinition.append(newLine
							+ "\t\t\tReporter.log(\"deselected item "
							+ Llistitem + " by value from " + Llist
							+ " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not deselect item "
							+ Llistitem + " by value from " + Llist
							+ "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: deselect item by value $Llistitem from $Llist "
							+ e.getMessage());
				}
			}

		}
		updateContext();
	}

	@Given("deselect item by visible text $Llistitem from $Llist")
	@When("deselect item by visible text $Llistitem from $Llist")
	@Then("deselect item by visible text $Llistitem from $Llist")
	/**
	 * Appends generated code that deselects a list item by visible text
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goTodeListbyVisibleText(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "deselect item by visible text "
							+ Llistitem + " from " + Llist;

					this.testStepDesc = "deselect item by visible text "
							+ Llistitem + " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					methodDefinition.append( newLine + "try{");
					methodDefinition.append( newLine + "String Llisitem = util.processStringData(\""
							+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.deselectByVisibleText(Llisitem);");
					methodDefinition.append(newLine
							+ "\t\t\tReporter.log(\"deselected item "
							+ Llistitem + " by visible text from " + Llist
							+ " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not deselect item "
							+ Llistitem + " by visible text from " + Llist
							+ "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: deselect item by visible text $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	@Given("select item by index $Llistitem from $Llist")
	@When("select item by index $Llistitem from $Llist")
	@Then("select item by index $Llistitem from $Llist")
	/**
	 * Appends generated code that selects a list item by index
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goToListbyindex(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "select item by index " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "select item by index " + Llistitem
							+ " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					// As in the deselect form, the braces scope the int declared before the try so
					// repeating this step does not redeclare it.
					methodDefinition.append(newLine+"\t{");
					methodDefinition.append(newLine+" int Llistitem1=0; ");
					methodDefinition.append( newLine + "try{");
					methodDefinition
							.append(newLine
									+ "\t\tLlistitem1= util.processIntData(\""
									+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.selectByIndex(Llistitem1);");
					// Unlike the deselect-by-index form, this logs the parsed index at run time.
					methodDefinition
							.append(newLine
									+ "\t\t\tReporter.log(\"selected item \"+ Llistitem1 +\" by index from "
									+ Llist + " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition
							.append(newLine
									+ "   \t\tAssert.fail(\"I could not select item \" + Llistitem + \" by index from "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					// Closes the block opened before the int declaration.
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: select item by index $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}

	@Given("select item by value $Llistitem from $Llist")
	@When("select item by value $Llistitem from $Llist")
	@Then("select item by value $Llistitem from $Llist")
	/**
	 * Appends generated code that selects a list item by value
	 * 
	 * @param Llistitem
	 *            List item
	 * @param Llist
	 *            List - Name
	 */
	public void goToListbyValue(String Llistitem, String Llist) {
		getContext();
		if (!this.mode.equals("TAF-MODE")) {
			if (this.mode.equals("GENERIC-MODE")) {
				try {
					this.testStepName = "select item by value " + Llistitem
							+ " from " + Llist;

					this.testStepDesc = "select item by value " + Llistitem
							+ " from " + Llist;

					methodDefinition.append(newLine + "//" + this.count
							+ ". Test step - " + this.testStepName);

					methodDefinition.append(newLine
							+ "                     ");

					methodDefinition.append( newLine + "try{");
					methodDefinition.append( newLine + "String Llistitm = util.processStringData(\""
							+ Llistitem + "\");");
					methodDefinition.append( newLine + "\t\tMobileElement listElement=null; ");
					methodDefinition.append(newLine + "\t\ttry{");
					methodDefinition
							.append(newLine
									+ "\t\t\tIdentity identity = util.getIdentity(\""
									+ Llist + "\");");
				 methodDefinition.append(newLine +"         Assert.assertNotNull(identity,\"Could not resolve: "+Llist+"\");");
						methodDefinition.append(newLine
								+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
					
					
					 methodDefinition.append(newLine
								+ "         Select list=new Select(listElement);");
					 methodDefinition.append(newLine
								+ "         list.selectByValue(Llistitm);");
					methodDefinition
							.append(newLine
									+ "\t\t\tReporter.log(\"selected item "
									+ Llistitem + " by value from " + Llist
									+ " Performed\");\t");
					methodDefinition.append(newLine
							+ "\t\t}catch(NoSuchElementException e){");
					methodDefinition
							.append(newLine
									+ "\t\t\tAssert.fail(\"I could not find element "
									+ Llist + "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "\t\t}");
					methodDefinition.append(newLine + "}catch(Exception e){");
					methodDefinition.append(newLine
							+ "   Assert.fail(\"I could not select item "
							+ Llistitem + " by value from " + Llist
							+ "\"+e.getMessage());\t");
					methodDefinition.append(newLine + "}");
					methodDefinition.append(newLine
							+ "                     ");

					this.count++;
				} catch (Exception e) {
					log.error("Exception occured while constructing keyword phrase: select item by value $Llistitem from $Llist "
							+ e.getMessage());
				}
			}
		}
		updateContext();
	}
}
