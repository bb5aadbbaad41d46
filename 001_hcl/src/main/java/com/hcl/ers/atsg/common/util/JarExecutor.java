package com.hcl.ers.atsg.common.util;

public class JarExecutor {

	/**
	 * Runs the target of the Ant build file that builds the jar; see AntExecutor.
	 */
	public static void executeAntTask(String buildFileName, String targetName) throws Exception {
		AntExecutor.executeAntTask(buildFileName, targetName);
	}
}
