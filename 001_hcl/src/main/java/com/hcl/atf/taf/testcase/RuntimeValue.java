/*
 * Three package-shared static strings; each stays null until something assigns it.
 */
package com.hcl.atf.taf.testcase;

class RuntimeValue 
{
	public static String Currentvalue;
	public static String  RuntimeVar;
	public static String getCurrentvalue;

}
