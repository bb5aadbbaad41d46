package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * JBehave step keywords that do not drive a device themselves: each one appends Java source for an
 * Appium/TestNG test step to methodDefinition, to be compiled and run later.
 */
public class ATSG_Keywords_TestNG_Appium extends ATSGKeyword {
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Appium.class);
	
	
	@Given("verify value of alert is $text using $option comparison on $element")
	@When("verify value of alert is $text using $option comparison on $element")
	@Then("verify value of alert is $text using $option comparison on $element")
	public void alertcomparision(String text, String option, String id){
		getContext();
		// Code is generated only in GENERIC-MODE; TAF-MODE and any other mode skip straight to
		// updateContext.
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		// Name and description are set to the same text. The name also becomes the numbered step
		// comment in the generated source.
		testStepName = "verify value of alert is "+text +" using "+option +" comparison on " +id +"element";
		testStepDesc = "verify value of alert is "+text +" using "+option +" comparison on " +id +"element";

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
		methodDefinition.append(newLine+ "\t try{");
		// text, option and id are written verbatim between quotes in the generated source, so a
		// double quote or backslash in a step parameter would stop it from compiling.
		// processStringData is applied when the generated test runs, not now.
		methodDefinition.append(newLine+ "\t\t\tString text = util.processStringData(\"" +text +"\");");
		methodDefinition.append(newLine+ "\t\t\tString option = util.processStringData(\"" +option +"\");");
	    // The option name is compared ignoring case in the generated code. A value other than
	    // case-sensitive or case-insensitive matches neither branch, so the step neither logs nor
	    // fails.
	    methodDefinition.append(newLine+ "\t\tif(option.equalsIgnoreCase(\"case-sensitive\")){");
	    methodDefinition.append(newLine+ "\t\tMobileElement Element=null;");
	    methodDefinition.append(newLine+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");"); 
	    methodDefinition.append(newLine+ "\t\tAssert.assertNotNull(identity,\"Could not resolve\" + element);");
	    methodDefinition.append(newLine+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\tString alert_text=Element.getText();");
	    methodDefinition.append(newLine+ "\t\tif(alert_text.equals(text)){");
	    methodDefinition.append(newLine+ "\t\tReporter.log(\"verification of value of alert is " +text +" using "+option +" succeeded on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\telse{");
	    methodDefinition.append(newLine+ "\t\tAssert.fail(\"verification of value of alert is " +text +" using "+option +" failed on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\telse if(option.equalsIgnoreCase(\"case-insensitive\")){");
	    methodDefinition.append(newLine+ "\t\tMobileElement Element;");
	    methodDefinition.append(newLine+ "\t\tIdentity identity = util.getIdentity(\"" + id + "\");"); 
	    methodDefinition.append(newLine+ "\t\tAssert.assertNotNull(identity,\"Could not resolve\" + element);");
	    methodDefinition.append(newLine+ "\t\tElement =util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\tString alert_text=Element.getText();");
	    methodDefinition.append(newLine+ "\t\tif(alert_text.equalsIgnoreCase(text)){");
	    methodDefinition.append(newLine+ "\t\tReporter.log(\"verification of value of alert is " +text +" using "+option +" succeeded on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\telse {");
	    methodDefinition.append(newLine+ "\t\tAssert.fail(\"verification of value of alert is " +text +" using "+option +" failed on" +id +"element\");");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    // Assert.fail throws AssertionError, which is not an Exception, so a failure raised inside
	    // this block passes through the outer catch(Exception) unchanged.
	    methodDefinition.append(newLine+ "\t\tcatch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not find element" +text +" due to exception: \" + e.getMessage());");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not verify value of alert is "+text +" using "+option +" due to exception: \" + e.getMessage());");
	    methodDefinition.append(newLine+ "\t\t}");
	   
	    // Blank line that separates this step from the next one in the generated method.
	    methodDefinition.append(newLine+ "\t\t\t");
	    
		
	       	// count is advanced only when every append above completed, so step numbers in the
	       	// generated comments stay consecutive.
	       	count++;
		
}catch(Exception e){
	// The message contains the step pattern with its $ placeholders, not the actual parameter
	// values.
	log.error("Exception occured while constructing keyword phrase: verify value of alert is $text using $option comparison on $element "+e.getMessage());
}	
			}
		}
// Runs in every mode, so the context is saved even when no step was appended.
updateContext();
	}

	@Given("mouse hover over $Location and doubleclick")
	@When("mouse hover over $Location and doubleclick")
	@Then("mouse hover over $Location and doubleclick")
	public void MouseHoverandDoubleClick(String Location){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "mouse hover over "+Location +" and doubleclick";
		testStepDesc = "mouse hover over "+Location +" and doubleclick";

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
		// The generated code assigns id and action without declaring them, so the generated
		// method's scope must already declare both, along with driver and util.
		methodDefinition.append(newLine+ "\t\tid=\"" +Location +"\";");
		methodDefinition.append(newLine+ "\t\tMobileElement element=null; ");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
	    methodDefinition.append(newLine+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	    methodDefinition.append(newLine+ "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "\t\t    Assert.fail(\"I Could not find element \"+ id);");
	    methodDefinition.append(newLine+ "\t\t}");
        // element is still null here only if the lookup threw, and every such path already ended
        // in Assert.fail, so moveToElement always gets a found element.
        methodDefinition.append(newLine+ "\t\taction = new Actions(driver); ");
        methodDefinition.append(newLine+ "\t\taction = action.moveToElement(element);");
        // The pointer moves onto the element first, so the double click lands on the hovered
        // element.
        methodDefinition.append(newLine+ "\t\taction.doubleClick().build().perform();");
        methodDefinition.append(newLine+ "\t\tReporter.log(\"I performed mouse hover over \" + id +\" and double clicked" + "\");");
        methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not perform mouse hover over and double click  \"+ id + \" due to exception \" + e.getMessage());");
        methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and doubleclick "+e.getMessage());
}	
			}
		}
updateContext();
	}

	@Given("mouse hover over $Location and click")
	@When("mouse hover over $Location and click")
	@Then("mouse hover over $Location and click")
	public void MouseHoverClick(String Location){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "mouse hover over "+Location +" and click";
		testStepDesc = "mouse hover over "+Location +" and click";

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
		methodDefinition.append(newLine+ "\t\tid=\"" +Location +"\";");
		methodDefinition.append(newLine+ "\t\tMobileElement element=null; ");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
	    methodDefinition.append(newLine+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	    methodDefinition.append(newLine+ "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "\t\t    Assert.fail(\"I Could not find element \"+ id);");
	    methodDefinition.append(newLine+ "\t\t}");
        methodDefinition.append(newLine+ "\t\taction = new Actions(driver); ");
        methodDefinition.append(newLine+ "\t\taction = action.moveToElement(element);");
        // Same lookup and hover as the double-click step, but ends with a single click.
        methodDefinition.append(newLine+ "\t\taction.click().build().perform();");
        methodDefinition.append(newLine+ "\t\tReporter.log(\"I performed mouse hover over \" + id +\" and clicked" + "\");");
        methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not perform mouse hover over and click  \"+ id + \" due to exception \" + e.getMessage());");
        methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: mouse hover over $Location and click "+e.getMessage());
}	
			}
		}
updateContext();
	}

	@Given("mouse hover over element $Location")
	@When("mouse hover over element $Location")
	@Then("mouse hover over element $Location")
	public void MouseHoverOver(String Location){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "mouse hover over element "+Location;
		testStepDesc = "mouse hover over element "+Location;

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
        methodDefinition.append(newLine+ "\t\tMobileElement element=null; ");
		methodDefinition.append(newLine+ "\t\tid=\"" +Location +"\";");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(id);");
	    methodDefinition.append(newLine+ "\t      \tAssert.assertNotNull(identity,\"Could not resolve\" + id);");
	    methodDefinition.append(newLine+ "\t\t    element =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	 
	    methodDefinition.append(newLine+ "\t\t\tAssert.fail(\"I could not find element " +Location +"\");\t");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "\t\taction = new Actions(driver); ");
        methodDefinition.append(newLine+ "\t\taction = action.moveToElement(element);");
        // Only the move is queued, so the element is hovered and nothing is clicked.
        methodDefinition.append(newLine+ "\t\taction.build().perform();");
        methodDefinition.append(newLine+ "\t\tReporter.log(\"I performed mouse hover over "+Location +"\");");
        methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "     Assert.fail(\"I could not perform mouse hover over element \"+ id + \" due to exception \" + e.getMessage());");
        methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: mouse hover over $Location "+e.getMessage());
}	
			}
		}
updateContext();
	}

	@Given("deselect all from $Llistitem")
	@When("deselect all from $Llistitem")
	@Then("deselect all from $Llistitem")
	public void goToListdeselectall(String Llistitem){
		getContext();
		if(!mode.equals("TAF-MODE")) {
			if(mode.equals("GENERIC-MODE")) {
	try{
		testStepName = "deselect all from " +Llistitem;
		testStepDesc = "deselect all from " +Llistitem;

		methodDefinition.append(newLine+ "//" +count +". Test step - " +testStepName);
		methodDefinition.append(newLine+ "                     ");
		methodDefinition.append(newLine+ "try{");
        methodDefinition.append(newLine+ "\t\tMobileElement listElement=null; ");
	    methodDefinition.append(newLine+ "\t\ttry{");
	    methodDefinition.append(newLine+ "\t\t\tIdentity identity = util.getIdentity(\"" + Llistitem + "\");"); 
	    methodDefinition.append(newLine+ "         Assert.assertNotNull(identity,\"Could not resolve: "+Llistitem +"\");");
	    methodDefinition.append(newLine+ "\t\t\tlistElement =  util.findElement(identity.IdentifierType, identity.Identifier);");
	    // Selenium's Select constructor rejects an element that is not a <select>. deselectAll
	    // throws for a single-choice list. Both are runtime exceptions and reach the outer catch
	    // below.
	    methodDefinition.append(newLine+ "         Select list=new Select(listElement);");
	    methodDefinition.append(newLine+ "         list.deselectAll();");
	    // Inside the inner try, so this is logged only after deselectAll returned normally.
	    methodDefinition.append(newLine+ "\t\t\tReporter.log(\"deselected all from " +Llistitem +"\");\t");
	    methodDefinition.append(newLine+ "\t\t}catch(NoSuchElementException e){");
	    methodDefinition.append(newLine+ "\t\t\tAssert.fail(\"I could not find element " +Llistitem +"\"+e.getMessage());\t");
	    methodDefinition.append(newLine+ "\t\t}");
	    methodDefinition.append(newLine+ "}catch(Exception e){");
	    methodDefinition.append(newLine+ "   Assert.fail(\"I could not deselect all from " +Llistitem +"\"+e.getMessage());\t");
	    methodDefinition.append(newLine+ "}");  
        methodDefinition.append(newLine+ "                     ");

       	count++;
		
}catch(Exception e){
	log.error("Exception occured while constructing keyword phrase: deselect all from $Llistitem "+e.getMessage());
}	
			}
		}
updateContext();
	}
	
}
