package com.hcl.ers.atsg.script.utils;

import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;

/**
 * Handles the context persistence for a given scenario. It maintains jclass / jmethod based on the TSG context key param.
 * 
 * This keeps the data of each scenario separate.
 * 
 * When Step execution for a scenario needs to access context information, using the scenarioKey param and call
 * ATSGContextFactory.getInstance().getContext();
 *
 */
public class ATSGContext {

	
	/**
	 * jclass and jmethod start as null and change only through the setters below.
	 */
	private JDefinedClass jclass;
	private JMethod jmethod;
	/**
	 * No initial value, unlike ATSGContextGeneric, so getCount returns null until setCount is
	 * called.
	 */
	private Integer count;
	
	public JDefinedClass getJclass() {
		return jclass;
	}
	public void setJclass(JDefinedClass jclass) {
		this.jclass = jclass;
	}
	
	public JMethod getJmethod() {
		return jmethod;
	}
	public void setJmethod(JMethod jmethod) {
		this.jmethod = jmethod;
	}
	
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	
}
