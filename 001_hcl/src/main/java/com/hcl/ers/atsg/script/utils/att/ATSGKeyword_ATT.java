package com.hcl.ers.atsg.script.utils.att;

import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.ers.atsg.script.utils.ATSGContext;
import com.hcl.ers.atsg.script.utils.ATSGContextFactory;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the ATT-MODE keyword libraries, which build their classes with CodeModel. The class and
 * method under construction and the step count are kept in ATSGContextFactory under tsgContextKey,
 * so every step object of one story works on the same class.
 */
public class ATSGKeyword_ATT
{
	private static final Log log = LogFactory.getLog(ATSGKeyword_ATT.class);

	protected int count = 0;
	protected String tsgContextKey = "";
	protected String mode = null;

	protected JDefinedClass testCaseClass = null;
	protected JMethod testCaseMethod = null;
	protected String testStepName;
	protected String testStepDesc;

	protected String browserName;
	/**
	 * Null until a page step succeeds; endPageMethod then adds "return true;".
	 */
	protected Boolean currentMethodBooleanReturnValue = null;
	protected TAFObjectRepositoryManager tafObjectRepositoryManager = null;
	protected List<String> lstObjectRepositoryElements;
	protected List<String> lstPageNamespaces;

	//Updating class and method context
	public void updateContext() {
		ATSGContext cntxtData = new ATSGContext();
		cntxtData.setJclass(testCaseClass);
		cntxtData.setJmethod(testCaseMethod);
		cntxtData.setCount(count);
		ATSGContextFactory.getInstance().setContextData(tsgContextKey, cntxtData);
	}

	/**
	 * Reloads the class, method and count stored under tsgContextKey; the fields stay as they are
	 * when nothing is stored yet.
	 */
	public void getContext() {
		ATSGContext cntxtData = ATSGContextFactory.getInstance().getContext(tsgContextKey);
		if (cntxtData != null) {
			testCaseClass = cntxtData.getJclass();
			testCaseMethod = cntxtData.getJmethod();
			count = cntxtData.getCount();
		}
	}

	public void clearContext() {
		ATSGContextFactory.getInstance().clearATSGContext(tsgContextKey);
	}

	/**
	 * Returns the Java expression passed as the locator argument of the generated call. An element
	 * name held by the object repository gives its locator as a quoted "type:=value" string; any
	 * other text is returned as given, so it must already be a Java expression.
	 */
	public String ATTProcessElementLocator(String element) {
		TAFObjectRepositoryManager.ElementId elementId = tafObjectRepositoryManager.getAppiumNativeElementId(element);
		if (elementId == null) {
			log.info("Element " + element + " is not in the object repository, used as given");
			return element;
		}
		// For example idType xpath and id //a[@title="x"] give "xpath:=//a[@title=\"x\"]".
		String locator = elementId.idType + ":=" + elementId.id;
		return "\"" + locator.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
