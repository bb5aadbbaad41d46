package com.hcl.ers.atsg.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CodeCompiler {
	public static Log log = LogFactory.getLog(CodeCompiler.class);

	public static void main(String arg[]) {
		log.info("**********");
		String command = "java -cp D:\\project\\testing\\lib\\ant-launcher-1.8.2.jar;D:\\project\\testing\\lib\\apache-ant-1.8.2.jar;D:\\project\\testing\\lib\\ATSG_iLCM.jar;D:\\project\\testing\\lib\\codemodel-2.6-sources.jar;D:\\project\\testing\\lib\\codemodel-2.6.jar;D:\\project\\testing\\lib\\com.experitest.libimobiledevice.sdk.java-1.0.0.jar;D:\\project\\testing\\lib\\commons-collections-3.1.jar;D:\\project\\testing\\lib\\commons-lang-2.4.jar;D:\\project\\testing\\lib\\commons-logging-1.1.jar;D:\\project\\testing\\lib\\ddmlib.jar;D:\\project\\testing\\lib\\freemarker.jar;D:\\project\\testing\\lib\\guava-18.0.jar;D:\\project\\testing\\lib\\h2-1.3.174.jar;D:\\project\\testing\\lib\\hamcrest-core-1.3.jar;D:\\project\\testing\\lib\\hamcrest-library-1.3.jar;D:\\project\\testing\\lib\\httpclient-4.2.5.jar;D:\\project\\testing\\lib\\httpcore-4.2.4.jar;D:\\project\\testing\\lib\\httpmime-4.2.3.jar;D:\\project\\testing\\lib\\imageClient.jar;D:\\project\\testing\\lib\\jackson-annotations-2.2.0.jar;D:\\project\\testing\\lib\\jackson-core-2.2.0.jar;D:\\project\\testing\\lib\\jackson-databind-2.2.0.jar;D:\\project\\testing\\lib\\java-client-1.5.0.jar;D:\\project\\testing\\lib\\jbehave-core.jar;D:\\project\\testing\\lib\\jbehave-junit-runner-1.0.1.jar;D:\\project\\testing\\lib\\jbehave-web-io.jar;D:\\project\\testing\\lib\\jbehave-web-runner.jar;D:\\project\\testing\\lib\\json-org.jar;D:\\project\\testing\\lib\\junit-4.11.jar;D:\\project\\testing\\lib\\Keywords_Phrases.jar;D:\\project\\testing\\lib\\libimobiledevice-wrapper-1.0.jar;D:\\project\\testing\\lib\\log4j-1.2.12.jar;D:\\project\\testing\\lib\\org.apache.commons.io.jar;D:\\project\\testing\\lib\\paranamer-2.4.jar;D:\\project\\testing\\lib\\plexus-utils-1.0.4.jar;D:\\project\\testing\\lib\\selenium-java-2.45.0.jar;D:\\project\\testing\\lib\\TAF-TestData-Utility.jar;D:\\project\\testing\\lib\\TestAutomationFramework_Lib.jar;D:\\project\\testing\\lib\\ws-commons-util-1.0.2.jar;D:\\project\\testing\\lib\\xercesImpl.jar;D:\\project\\testing\\lib\\xmlrpc-client-3.1.3.jar;D:\\project\\testing\\lib\\xmlrpc-common-3.1.3.jar;D:\\project\\testing\\lib\\xmlrpc-server-3.1.3.jar;D:\\project\\testing\\lib\\xstream-1.4.2.jar;D:\\project\\testing\\1\\src\\* org.junit.runner.JUnitCore com.hcl.ers.atsg.stories.mapping.ATSG_Main";
		try{
			runProcess(command);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		log.info("**********");
	}
	
	/**
	 * Walks libs recursively and appends every .jar and .java path with the classpath separator,
	 * ';' on Windows and ':' elsewhere. For example, starting from "" with a.jar and b.jar gives
	 * "a.jar;b.jar" on Windows. libs must be an
	 * existing directory, because listFiles gives null otherwise.
	 */
	public static String findLibrariesList(File libs, String libPath){
		log.info("ATSG Library Compilation Path : " + libPath);
		for (File f : libs.listFiles()) {
			log.info("Name : " + f.getAbsolutePath() + " & File is directory : " + f.isDirectory());
			if (f.isDirectory()) {
				libPath = findLibrariesList(f, libPath);
			} else{
				if(f.toString().endsWith(".jar") ||
					f.toString().endsWith(".java")){
					if(!libPath.isEmpty()){
						libPath = libPath + File.pathSeparator + f.toString();
					} else{
						libPath = f.toString();
					}
				}
			}
		}
		return libPath;
	} 
	
	public static void compileJavaCode(String libFilesLoc, String classesPath,
			String sourcePath) {
		try {
			log.info("Inside compiler code part....");
			File libPath = new File(libFilesLoc);
			String libFilesPath = "";
			libFilesPath = findLibrariesList(libPath, libFilesPath);
			log.info("libFilesPath Check>>>" + libFilesPath);
			log.info("sourcePath>>>" + sourcePath);

			// In the array form each element reaches the process as one argument, so spaces in the
			// classpath or source path do not split it.
			String[] command = { "javac", "-cp", libFilesPath, sourcePath };
			log.info("command...." + Arrays.toString(command));
			
			try{
			runProcess(command);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
public static void compileJavaCodeWithLocation(String libFilesLoc, String classesPath,
			String sourcePath, String location) {
		try {
			log.info("Inside compiler code part....");
			log.info("calling updated findLibrariesList");
			File libPath = new File(libFilesLoc);
			String libFilesPath = "";
			libFilesPath = findLibrariesList(libPath, libFilesPath);
			log.info("libFilesPath>>>" + libFilesPath);
			log.info("sourcePath>>>" + sourcePath);

			// location is added as one more classpath entry after the collected libraries.
			String[] command = { "javac", "-cp", libFilesPath + File.pathSeparator + location,
					sourcePath };
			log.info("command...." + Arrays.toString(command));
			
			try{
			runProcess(command);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
public static void compileJavaCode(String libFilesLoc, String classesPath,
		String sourcePath, String path) {
	try {
		log.info("Inside compiler code part....");
		File libPath = new File(libFilesLoc);
		String libFilesPath = "";
		libFilesPath = findLibrariesList(libPath, libFilesPath);
		
		File f = new File(classesPath);
		if(!f.exists()) { 
		    f.mkdirs();
		    log.info("Classes folder created...");
		}
		
		// sourcePath is relative to the src folder in the given path, which also holds the
		// classes the source uses. No -d: the class stays beside its source in src, where the
		// jar task (createjar.xml) packs it from; classesPath is only created.
		String[] command = { "javac", "-cp", libFilesPath + File.pathSeparator + path + "src",
				path + "src" + File.separator + sourcePath };
		log.info("command...." + Arrays.toString(command));

		try{
		runProcess(command);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}
	
	public static void runJavaCode(String libFilesLoc, String className, String location) {
		try {
			log.info("Inside runJavaCode part....");
			File libPath = new File(libFilesLoc);
			String libFilesPath = "";
			libFilesPath = findLibrariesList(libPath, libFilesPath);
			
			log.info("libFilesPath>>>" + libFilesPath);
			log.info("className>>>" + className);

			// The trailing "*" is a classpath wildcard that adds every jar directly in location.
			// The class is looked up under the fixed stories mapping package.
			String[] command = { "java", "-cp",
					libFilesPath + File.pathSeparator + location + File.separator + "*",
					"org.junit.runner.JUnitCore",
					"com.hcl.ers.atsg.stories.mapping." + className };
			log.info("command...." + Arrays.toString(command));

			try{
			runProcess(command);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			log.info("runJavaCode process ends...");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void generateJar(String path) {
		try {
			// This runs the atsgmain.bat written by makeBatchFile when batFileLocation names this
			// same directory. Through "start" it runs in its own window, and this call does not
			// wait for the jar to be built. Where there is no cmd, the shell twin atsgmain.sh is
			// run instead and waited for.
			String[] command = File.separatorChar == '\\'
					? new String[] { "cmd", "/c", "start", "CALL", path + File.separator + "atsgmain.bat" }
					: new String[] { "sh", path + File.separator + "atsgmain.sh" };
			log.info("command...." + Arrays.toString(command));			

			try{
			runProcess(command);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		catch(Exception e){
			e.printStackTrace();	
		}
		
	}
	
	private static void printLines(String cmd, InputStream ins) throws Exception {
		String line = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(ins));
		try {
			while ((line = in.readLine()) != null) {
				log.info(cmd + " " + line);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * The command is split on spaces, so no single argument may contain a space. The array
	 * overload keeps arguments intact.
	 */
	private static void runProcess(String command) throws Exception {
		runProcess(command.split(" "));
	}

	private static void runProcess(String[] command) throws Exception {
		// Stderr is merged into stdout, which is read to its end, so a child that writes much to
		// stderr cannot block on a full pipe.
		Process pro = new ProcessBuilder(command).redirectErrorStream(true).start();
		try {
			printLines(" stdout:...>", pro.getInputStream());
			// The exit value is only logged and never returned, so callers cannot tell a failed run
			// from a successful one.
			pro.waitFor();
			log.info(" exitValue() " + pro.exitValue());
		} finally {
			pro.getOutputStream().close();
			pro.getErrorStream().close();
		}
	}
}
