package com.hcl.ers.atsg.common.util;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

public class AntExecutor {

	public static Log log = LogFactory.getLog(AntExecutor.class);

	/**
	 * Runs a target of an Ant build file. The file is taken from the working directory, else copied
	 * from the classpath (a folder or a jar) to a temporary file there; its folder, the working
	 * directory, is the build's base directory.
	 */
	public static void executeAntTask(String buildFileName, String targetName) throws Exception {
		File buildFile = new File(buildFileName);
		if (!buildFile.exists()) {
			buildFile = File.createTempFile("build", ".xml", new File("").getAbsoluteFile());
			buildFile.deleteOnExit();
			FileUtils.copyURLToFile(AntExecutor.class.getClassLoader().getResource(buildFileName), buildFile);
		}
		log.info("Running target " + targetName + " of " + buildFile.getAbsolutePath());
		Project project = new Project();
		DefaultLogger logger = new DefaultLogger();
		logger.setOutputPrintStream(System.out);
		logger.setErrorPrintStream(System.err);
		logger.setMessageOutputLevel(Project.MSG_INFO);
		project.addBuildListener(logger);
		project.setUserProperty("ant.file", buildFile.getAbsolutePath());
		project.init();
		ProjectHelper.configureProject(project, buildFile);
		project.executeTarget(targetName);
	}
}
