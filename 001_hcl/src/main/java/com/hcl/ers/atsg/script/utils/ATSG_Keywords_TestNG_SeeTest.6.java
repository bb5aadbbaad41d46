package com.hcl.ers.atsg.script.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/*
 * Keyword step handlers that check values, navigate the browser, and select list or element items.
 * Each handler records a test step in the generated method definition.
 */
public class ATSG_Keywords_TestNG_SeeTest extends ATSGKeyword{

	/**
	 * Logs only failures caught in the GENERIC-MODE branches. TAF-MODE branches have no catch, so
	 * their exceptions reach the caller.
	 */
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_SeeTest.class);

	/**
	 * Every handler calls mode.equals, so mode must be non-null by then or the step throws
	 * NullPointerException. Any value other than "TAF-MODE" or "GENERIC-MODE" makes a handler
	 * append nothing and only run the context calls.
	 */
	public String mode=null;
	String testStepName;
	String testStepDesc = null;
	/**
	 * Sequence number written into each generated step comment, starting at 0. It rises only after
	 * all four appends of a step succeed, so a GENERIC-MODE step that fails does not use up a
	 * number.
	 */
	int count=0;

	/**
	 * The same pattern sits under all three annotations so the line matches whichever keyword the
	 * story uses. JBehave binds $id and $value to the parameters by position, so placeholder order
	 * must match parameter order.
	 */
	@Given("verify numeric value of $id is greater than $value")
	@When("verify numeric value of $id is greater than $value")
	@Then("verify numeric value of $id is greater than $value")
	public void VerifyNumericValueGreaterThan(String id, String value) {
		// Runs before the mode check and the appends in every handler. updateContext at the end
		// runs in every branch, even when nothing was appended.
		getContext();
		// With count 2, id "price" and value "100", this appends the comment line "\t//2. Test
		// step - Verify numeric value of price is greater than 100", then a padding line, then
		// tafscriptReference.VerifyNumericValueGreaterThan("price" , "100");
		if(mode.equals("TAF-MODE")){
		testStepName = "Verify numeric value of "+id+" is greater than "+value;
		testStepDesc = "Verify numeric value of "+id+" is greater than "+value;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		// Arguments go verbatim between double quotes, so a quote or backslash in id or value
		// changes the generated literal. Numbers stay strings in the generated call.
		methodDefinition.append(newLine + "tafscriptReference."+"VerifyNumericValueGreaterThan(" + "\""+id+"\""+ " , " + "\""+value+ "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			// Only the GENERIC-MODE branch catches. On failure the message is logged and the step
			// still reaches updateContext, and any lines appended before the failure stay in the
			// buffer.
			try{
				testStepName = "Verify numeric value of "+id+" is greater than "+value;
				testStepDesc = "Verify numeric value of "+id+" is greater than "+value;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				// Same text as the TAF-MODE call, but the target object is scriptReference.
				methodDefinition.append(newLine + "scriptReference."+"VerifyNumericValueGreaterThan(" + "\""+id+"\""+ " , " + "\""+value+ "\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				// The logged phrase is the raw pattern with its placeholders, not the values that
				// were passed.
				log.error("\tException occured while constructing keyword phrase: "+"verify numeric value of $id is greater than $value " + e.getMessage());
			}	
		
		}
		updateContext();
	}

	@Given("verify numeric value of $id is less than $value")
	@When("verify numeric value of $id is less than $value")
	@Then("verify numeric value of $id is less than $value")
	public void VerifyNumericValueLessThan(String id, String value) {
		getContext();
		// Mirrors the greater-than handler. Only the method name and the spacing after the comma
		// differ in the generated call.
		if(mode.equals("TAF-MODE")){
		testStepName = "Verify numeric value of "+id+" is less than "+value;
		testStepDesc = "Verify numeric value of "+id+" is less than "+value;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"VerifyNumericValueLessThan(" +  "\""+id+"\""+ ", " + "\""+value+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Verify numeric value of "+id+" is less than "+value;
				testStepDesc = "Verify numeric value of "+id+" is less than "+value;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"VerifyNumericValueLessThan(" +  "\""+id+"\""+ ", " + "\""+value+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"verify numeric value of $id is less than $value " + e.getMessage());
			}	
			
		}
		updateContext();
	}

	/**
	 * No placeholders, so the generated call has no arguments.
	 */
	@Given("refresh current page")
	@When("refresh current page")
	@Then("refresh current page")
	public void refreshCurrentPage() {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Refresh current page";
		testStepDesc = "Refresh current page";
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"refreshCurrentPage();");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}  
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Refresh current page";
				testStepDesc = "Refresh current page";
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"refreshCurrentPage();");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"refresh current page " + e.getMessage());
			}	
		
		}
		updateContext();
	}

	@Given("go back")
	@When("go back")
	@Then("go back")
	public void Goback() {
		getContext();
		if(mode.equals("TAF-MODE")){
		// The trailing space ends up in the generated comment line, as "//0. Test step - Go back
		// ".
		testStepName = "Go back ";
		testStepDesc = "Go back ";
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"Goback();");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Go back ";
				testStepDesc = "Go back ";
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"Goback();");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"go back " + e.getMessage());
			}	
			
			}
		updateContext();
	}

	@Given("go forward")
	@When("go forward")
	@Then("go forward")
	public void Goforward() {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Go forward ";
		testStepDesc = "Go forward ";
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"Goforward();");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Go forward ";
				testStepDesc = "Go forward ";
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"Goforward();");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"go forward " + e.getMessage());
			}	
			
			}
		updateContext();
	}

	@Given("select list $id")
	@When("select list $id")
	@Then("select list $id")
	public void SelectList(String id) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select list " + id;
		testStepDesc = "Select list " + id;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectList("+ "\""+id+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select list " + id;
				testStepDesc = "Select list " + id;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectList("+ "\""+id+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select list $id " + e.getMessage());
			}
			
			
			}
		updateContext();
	}

	@Given("select element $id")
	@When("select element $id")
	@Then("select element $id")
	public void SelectElement(String id) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select element " + id ;
		testStepDesc = "Select element " + id ;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectElement("+ "\""+id+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select element " + id ;
				testStepDesc = "Select element " + id ;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectElement("+ "\""+id+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select element $id " + e.getMessage());
			}
			
			}
		updateContext();
	}

	/**
	 * $text comes before $listid in the pattern and in the parameters, and the generated call
	 * keeps that order: SelectItemBy("<text>", "<listid>").
	 */
	@Given("select item by visible text $text from $listid")
	@When("select item by visible text $text from $listid")
	@Then("select item by visible text $text from $listid")
	public void SelectItemBy(String text, String listid) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select item by visible text " + text+" from "+listid;
		testStepDesc = "Select item by visible text " + text+" from "+listid;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectItemBy(" + "\""+text+ "\"" + ", " + "\""+listid+ "\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select item by visible text " + text+" from "+listid;
				testStepDesc = "Select item by visible text " + text+" from "+listid;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectItemBy(" + "\""+text+ "\"" + ", " + "\""+listid+ "\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select item by visible text $text from $listid " + e.getMessage());
			}	
			
			}
		updateContext();
	}

	@Given("select item by value $value from $listid")
	@When("select item by value $value from $listid")
	@Then("select item by value $value from $listid")
	public void SelectItemByValue(String value, String listid) {
		getContext();
		if(mode.equals("TAF-MODE")){
		testStepName = "Select item by value " + value +" from "+listid ;
		testStepDesc = "Select item by value " + value +"  from "+listid;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		methodDefinition.append(newLine + "                                             ");
		methodDefinition.append(newLine + "tafscriptReference."+"SelectItemByValue(" +  "\""+value+"\""+ ", " + "\""+listid+"\"" + ");");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Select item by value " + value +" from "+listid ;
				testStepDesc = "Select item by value " + value +" from "+listid;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"SelectItemByValue(" +  "\""+value+"\""+ ", " + "\""+listid+"\"" + ");");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"select item by value $value from $listid " + e.getMessage());
			}	
			
			}
		updateContext();
		}
	/**
	 * Six positional placeholders bind in order to id, zone, dir, width, height and value.
	 */
	@Given("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@When("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	@Then("verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value")
	public void VerifyTextIn(String id,String zone,String dir,String width,String height,String value) {
		getContext();
		if(mode.equals("TAF-MODE")){
		// The literal pieces add doubled spaces. For id "lbl", zone "z1", dir "Up", width "10",
		// height "20" and value "OK", this gives "Verify text in  lbl of zone  z1 with direction
		// Up covering width  10 and height  20 is  OK".
		testStepName = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
		+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
		
		testStepDesc = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
		+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
		methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
		 methodDefinition.append(newLine + "                                             ");
		// All six arguments, width and height included, are emitted as string literals. The blanks
		// before ");" are only whitespace in the generated source.
		methodDefinition.append(newLine + "tafscriptReference."+"VerifyTextIn(" + "\""+id+"\""+ " , " + "\""+zone+"\""+ " ,"+ "\""+dir+"\""
		+ " ,"+"\""+width+"\""+ ", " + "\""+height+"\""+" ,"+"\""+value+"\""+ "           );");
		methodDefinition.append(newLine + "                                             ");
		count++;
	}
		else if(mode.equals("GENERIC-MODE")){
			try{
				testStepName = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
				+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
				
				testStepDesc = "Verify text in  " + id +" of zone "+" "+zone+" with direction "
				+ " "+dir+" covering width "+" "+width+" and height "+" "+height+" is "+" "+value;
				methodDefinition.append(newLine + "\t//" + count + ". Test step - " + testStepName);
				 methodDefinition.append(newLine + "                                             ");
				methodDefinition.append(newLine + "scriptReference."+"VerifyTextIn(" + "\""+id+"\""+ " , " + "\""+zone+"\""+ " ,"+ "\""+dir+"\""
				+ " ,"+"\""+width+"\""+ ", " + "\""+height+"\""+" ,"+"\""+value+"\""+ "           );");
				methodDefinition.append(newLine + "                                             ");
				count++;
			}catch (Exception e) {
				log.error("\tException occured while constructing keyword phrase: "+"verify text in $id of zone $zone with direction $dir covering width $width and height $height is $value " + e.getMessage());
			}
			
		}
		updateContext();
	}	
}
