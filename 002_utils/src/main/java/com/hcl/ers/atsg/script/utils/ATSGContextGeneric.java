/*
 * Holds one scenario's generated method text and counter, which the keyword classes store in and
 * reload from ATSGContextFactoryGeneric under their context key.
 */
package com.hcl.ers.atsg.script.utils;

public class ATSGContextGeneric {

	private StringBuffer methodDefinition;
	/**
	 * Starts at 0 rather than null, so getCount on a fresh instance can be unboxed into an int
	 * count.
	 */
	private Integer count=0;
	
	public StringBuffer getMethodDefinition() {
		return methodDefinition;
	}
	public void setMethodDefinition(StringBuffer methodDefinition) {
		this.methodDefinition = methodDefinition;
	}
	
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	
}
