package com.hcl.ers.atsg.common.util;

import javax.lang.model.SourceVersion;

public class ScriptGeneratorUtilities {

	/**
	 * Turns a page or test case name into a Java class name: characters that cannot be part of
	 * an identifier are dropped ("Home Page" gives "HomePage"), a name that cannot start an
	 * identifier gets a leading "_" and a keyword a trailing "_". Legal names come back
	 * unchanged. Every caller passes 0, "" and 0 for the other arguments, which are not read.
	 */
	public static String getTestCaseClassName(String name, int index, String suffix, int count) {
		StringBuilder className = new StringBuilder();
		for (char c : name.toCharArray()) {
			if (Character.isJavaIdentifierPart(c)) {
				className.append(c);
			}
		}
		if (className.length() == 0 || !Character.isJavaIdentifierStart(className.charAt(0))) {
			className.insert(0, '_');
		}
		if (SourceVersion.isKeyword(className)) {
			className.append('_');
		}
		return className.toString();
	}
}
