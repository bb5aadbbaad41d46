package com.hcl.ers.atsg.script.utils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;

/**
 * Contains a set of generic steps required for Selenium based test cases.
 */
public class ATSG_Keywords_TestNG_Selenium extends ATSGKeyword 
{
	
	private static final Log log = LogFactory.getLog(ATSG_Keywords_TestNG_Selenium.class);

	/**
	 * Restart your device
	 * 
	 * @param  signalName
	 */	
	@Given("reset $signalName")
	@When("reset $signalName")
	@Then("reset $signalName")
	public void reset(String signalName) {
		// Load the shared generation state (mode, count, methodDefinition and the step fields)
		// before using it. Without this the step would append to stale state.
		getContext();
		// Only "TAF-MODE" and "GENERIC-MODE" emit code. Any other mode appends nothing, but
		// updateContext still runs.
		if (mode.equals("TAF-MODE")) {
			try {
				// These values exist only at generation time. They are spliced into the emitted
				// assertStep call as quoted literals below.
				testStepName = "Reset " + signalName;
				testStepDesc = "Reset " + signalName;
				// The emitted comment carries the running step number. For example, the third step
				// of a story gets "//3. Test step - Reset ...".
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				// Each TAF step is emitted inside its own brace block, so its local signalName is
				// scoped to that block.
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + " String signalName=util.processStringData(signalName);");
				methodDefinition.append(newLine + " testStepName=\" Reset \" + signalName;");
				methodDefinition.append(newLine + " testStepDesc=\" Reset \" + signalName;");
				testStepExpectedOutput = " Reset " + signalName;
				methodDefinition.append(newLine + " executionRemarks=\" Reset \" + signalName;");
				// Clear any failure reason a previous step left in the shared context.
				failureReason = "";
				testStepInput = signalName;
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\" Reset \" + signalName  ; ");
				methodDefinition.append(newLine + " try{");
				methodDefinition.append(newLine + " oAnalog.ResetDevice(P1) \\r\\n;");
				// This is set at generation time. The emitted catch block sets
				// testStepObservedOutput again at run time when the device call throws.
				testStepObservedOutput = "Reset  " + signalName + " Performed ";
				methodDefinition.append(newLine + " }catch(Exception e){");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"I could not perform reset \" + e.getMessage(); ");
				// The generation-time values of testStepName, testStepDesc, testStepInput and
				// testStepExpectedOutput are frozen into the emitted script as string literals.
				// executionRemarks and testStepScreenShotLabel are not assigned in this method, so
				// their literals take whatever values the context already holds.
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + "  }             ");
				// The counter advances only after every line of the step has been appended. If
				// appending throws, the step number is not consumed.
				count++;
			} catch (Exception e) { 
				// Generation errors are logged, not rethrown, so the current story step does not
				// abort and updateContext still runs.
				log.error("Exception occured while constructing keyword phrase:reset $signalName "
						+ e.getMessage());
			} 
		}else if (mode.equals("GENERIC-MODE")) {
			// Generic mode emits plain TestNG code. It has no brace block and no ConsoleWriter
			// reporting. Success goes to Reporter.log and failure to Assert.fail.
			try {
				testStepName = "Reset " + signalName;
				testStepDesc = "Reset " + signalName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "   String signalName=null;                   ");
				methodDefinition.append(newLine + "\ttry{");
				methodDefinition.append(newLine + "      oAnalog.ResetDevice(P1) \\r\\n;");
				methodDefinition.append(newLine + "      Reporter.log(\"Reset  \" + signalName + \" Performed\");");
				methodDefinition.append(newLine + "\t}catch(Exception e){");
				// Assert.fail ends the emitted TestNG test at the first failing reset. In TAF mode
				// the failure is only recorded through assertStep.
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not perform reset \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");
				count++;
			} catch (Exception e) { 
				log.error("Exception occured while constructing keyword phrase:reset $signalName "
						+ e.getMessage());
			} 
		}
		// Write the appended text and the updated count back so the next keyword continues from
		// them.
		updateContext();

	}
	
	/** 
	 * Selftest Your Device
	 * 
	 * @param  signalName
	 */	
	@Given("selftest $signalName")
	@When("selftest $signalName")
	@Then("selftest $signalName")
	public void selfTest(String signalName) {
		// Same two-mode layout as reset, but the emitted call is oAnalog.SelfTest. Keep the state
		// handling in step with reset: load context first, advance count last, save context at the
		// end.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "Selftest " + signalName;
				testStepDesc = "Selftest " + signalName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + " String signalName=util.processStringData(signalName);");
				methodDefinition.append(newLine + " testStepName=\"Selftest \" + signalName;");
				methodDefinition.append(newLine + " testStepDesc=\"Selftest \" + signalName;");
				// The expected output has no leading space, unlike the emitted executionRemarks
				// text " Selftest ".
				testStepExpectedOutput = "Selftest " + signalName;
				methodDefinition.append(newLine + " executionRemarks=\" Selftest \" + signalName;");
				failureReason = "";
				testStepInput = signalName;
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\" Selftest \" + signalName  ; ");
				methodDefinition.append(newLine + " try{");
				methodDefinition.append(newLine + " oAnalog.SelfTest(P1)\\r\\n;");
				testStepObservedOutput = "Selftest  " + signalName + " Performed ";
				methodDefinition.append(newLine + " }catch(Exception e){");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"I could not perform Selftest \" + e.getMessage(); ");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + "  }             ");
				count++;
			} catch (Exception e) { 
				log.error("Exception occured while constructing keyword phrase:reset $signalName "
						+ e.getMessage());
			} 
		}else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "Selftest " + signalName;
				testStepDesc = "Selftest " + signalName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "   String signalName=null;                   ");
				methodDefinition.append(newLine + "\ttry{");
				methodDefinition.append(newLine + " oAnalog.SelfTest(P1)\\r\\n;");
				methodDefinition.append(newLine + "      Reporter.log(\"Selftest  \" + signalName + \" Performed\");");
				methodDefinition.append(newLine + "\t}catch(Exception e){");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not perform reset \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");
				count++;
			} catch (Exception e) { 
				log.error("Exception occured while constructing keyword phrase:reset $signalName "
						+ e.getMessage());
			} 
		}
		updateContext();
	}
	
	/**
	 * Connect to your Ethernet
	 * 
	 * @param  communicationLabelName
	 */	
	@Given("connect $CommunicationLabelName")
	@When("connect $CommunicationLabelName")
	@Then("connect $CommunicationLabelName")
	public void connect(String communicationLabelName) {
		// The same phrase is bound for Given, When and Then, so "connect <label>" can appear at
		// any position in a story. The emitted calls go to oEthernet rather than oAnalog.
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "connect " + communicationLabelName;
				testStepDesc = "connect " + communicationLabelName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + " String communicationLabelName=util.processStringData(communicationLabelName);");
				methodDefinition.append(newLine + " testStepName=\" connect \" + CommunicationLabelName;");
				methodDefinition.append(newLine + " testStepDesc=\" connect \" + CommunicationLabelName;");
				testStepExpectedOutput = " connect " + communicationLabelName;
				methodDefinition.append(newLine + " executionRemarks=\" connect \" + CommunicationLabelName;");
				failureReason = "";
				testStepInput = communicationLabelName;
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\" connect \" + CommunicationLabelName; ");
				methodDefinition.append(newLine + " try{");
				// In this method "\r\n" is a Java escape, so the generated source receives a real
				// carriage return and line feed at this point.
				methodDefinition.append(newLine + " oEthernet.Connect(P1) \r\n;");
				testStepObservedOutput = " connect " + communicationLabelName + " Performed ";
				methodDefinition.append(newLine + " }catch(Exception e){");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"I could not perform connect \" + e.getMessage(); ");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + "  }             ");
				count++;
			} catch (Exception e) { 
				log.error("Exception occured while constructing keyword phrase:connect $CommunicationLabelName "
						+ e.getMessage());
			} 
		}else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "connect " + communicationLabelName;
				testStepDesc = "connect " + communicationLabelName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "   String communicationLabelName=null;                   ");
				methodDefinition.append(newLine + "\ttry{");
				methodDefinition.append(newLine + "      oEthernet.Connect(P1) \r\n;");
				methodDefinition.append(newLine + "      Reporter.log(\" connect \" + CommunicationLabelName + \" Performed \";);");
				methodDefinition.append(newLine + "\t}catch(Exception e){");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not perform connect \" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");
				count++;
			} catch (Exception e) { 
				log.error("Exception occured while constructing keyword phrase:connect $CommunicationLabelName "
						+ e.getMessage());
			} 
		}
		updateContext();

	}
	
	/**
	 * disconnect your Ethernet
	 * 
	 * @param  communicationLabelName
	 */	

	@Given("disconnectethernet $communicationLabelName")
	@When("disconnectethernet $communicationLabelName")
	@Then("disconnectethernet $communicationLabelName")
	public void disconnect(String communicationLabelName) {
		// The label is appended with no separator. For example, "eth0" gives the step name
		// "disconnectetherneteth0".
		getContext();
		if (mode.equals("TAF-MODE")) {
			try {
				testStepName = "disconnectethernet" + communicationLabelName;
				testStepDesc = "disconnectethernet" + communicationLabelName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + " {   ");
				methodDefinition.append(newLine + " String communicationLabelName=util.processStringData(communicationLabelName);");
				methodDefinition.append(newLine + " testStepName=\" disconnectethernet\" + CommunicationLabelName;");
				methodDefinition.append(newLine + " testStepDesc=\" disconnectethernet\" + CommunicationLabelName;");
				testStepExpectedOutput = " disconnectethernet" + communicationLabelName;
				methodDefinition.append(newLine + " executionRemarks=\" disconnectethernet\" + CommunicationLabelName;");
				failureReason = "";
				testStepInput = communicationLabelName;
				methodDefinition.append(newLine + " testStepStartTime = new Date(System.currentTimeMillis());                 ");
				methodDefinition.append(newLine + " testStepScreenShotLabel=\" disconnectethernet\" + CommunicationLabelName; ");
				methodDefinition.append(newLine + " try{");
				methodDefinition.append(newLine + " oEthernet.Disconnec(P1) \r\n;");
				testStepObservedOutput = " disconnectethernet" + communicationLabelName + " Performed ";
				methodDefinition.append(newLine + " }catch(Exception e){");
				methodDefinition.append(newLine + "         testStepObservedOutput=\"I could not perform disconnect\" + e.getMessage(); ");
				methodDefinition.append(newLine + "         ConsoleWriter.assertStep(testCaseName, testCaseDesc, \"" + testStepName + "\", \"" + testStepDesc + "\", \"" + testStepInput + "\", \"" + testStepExpectedOutput + "\", testStepObservedOutput,testStepScreenShotPath,true,testStepStartTime, new Date(System.currentTimeMillis()), \"" + executionRemarks + "\", \""
						+ testStepScreenShotLabel + "\", testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);");
				methodDefinition.append(newLine + "         failureReason=\"Exception: \" + (e.getMessage());  ");
				methodDefinition.append(newLine + "\t}");
				methodDefinition.append(newLine + "  }             ");
				count++;
			} catch (Exception e) { 
				// The logged phrase names the disconnect keyword, so generation errors from this
				// method can be told apart from those of the other keywords.
				log.error("Exception occured while constructing keyword phrase:disconnectethernet $CommunicationLabelName "
						+ e.getMessage());
			} 
		}else if (mode.equals("GENERIC-MODE")) {
			try {
				testStepName = "disconnectethernet" + communicationLabelName;
				testStepDesc = "disconnectethernet" + communicationLabelName;
				methodDefinition.append(newLine + "//" + count + ". Test step - " + testStepName);
				methodDefinition.append(newLine + "   String communicationLabelName=null;                   ");
				methodDefinition.append(newLine + "\ttry{");
				methodDefinition.append(newLine + "      oEthernet.Disconnec(P1) \r\n;");
				methodDefinition.append(newLine + "      Reporter.log(\" disconnectethernet\" + CommunicationLabelName + \" Performed \";);");
				methodDefinition.append(newLine + "\t}catch(Exception e){");
				methodDefinition.append(newLine + "     \tAssert.fail(\"I could not perform disconnect\" + e.getMessage());");
				methodDefinition.append(newLine + "}");
				methodDefinition.append(newLine + "                  ");
				count++;
			} catch (Exception e) { 
				log.error("Exception occured while constructing keyword phrase:disconnectethernet $CommunicationLabelName "
						+ e.getMessage());
			} 
		}
		updateContext();
	}
	
}
