package com.hcl.ers.atsg.common.util;

import java.io.File;
import java.io.IOException;

import javax.tools.ToolProvider;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileCompiler {

	public static Log log = LogFactory.getLog(FileCompiler.class);

	/**
	 * Compiles sourceFile + ".java" into <projectRoot>/bin against that folder and the classpath
	 * of the running JVM, then copies the .story files of <projectRoot>/src<storiesPath> to
	 * <projectRoot>/bin<storiesPath>, where the story classes load them from the classpath.
	 */
	public static void compile(File sourceFile, String projectRoot, String storiesPath) throws IOException {
		File bin = new File(projectRoot, "bin");
		bin.mkdirs();
		log.info("Compiling " + sourceFile + ".java into " + bin);
		int result = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", bin.getPath(), "-cp",
				bin.getPath() + File.pathSeparator + System.getProperty("java.class.path"), sourceFile.getPath() + ".java");
		if (result != 0) {
			throw new IOException("Compilation failed: " + sourceFile + ".java");
		}
		for (File story : new File(projectRoot + File.separator + "src" + storiesPath).listFiles()) {
			if (story.getName().endsWith(".story")) {
				FileUtils.copyFileToDirectory(story, new File(projectRoot + File.separator + "bin" + storiesPath));
			}
		}
	}
}
