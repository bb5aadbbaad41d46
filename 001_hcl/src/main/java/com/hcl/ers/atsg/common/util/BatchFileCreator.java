package com.hcl.ers.atsg.common.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchFileCreator {

	public static Log log = LogFactory.getLog(BatchFileCreator.class);

	/**
	 * Writes atsgmain.bat and its shell twin atsgmain.sh, which jar everything under location
	 * into atsgmain.jar. batFileLocation
	 * is joined to the file name as is, so it must end with a separator. The /d switch lets cd
	 * change drive as well.
	 */
	public static void makeBatchFile(String location, String batFileLocation) {

		StringBuilder text = new StringBuilder();
		text.append("@ECHO OFF");
		text.append(System.getProperty("line.separator"));
		text.append("cd /d \"" + batchPathArgument(location) + "\"");
		text.append(System.getProperty("line.separator"));
		text.append("jar cfv atsgmain.jar *");
		text.append(System.getProperty("line.separator"));
		text.append("exit");

		log.info("text>>>" + text.toString());

		BufferedWriter bw = null;

		try {

			File file = new File(batFileLocation + "atsgmain.bat");

			bw = new BufferedWriter(new FileWriter(file));
			bw.write(text.toString());

		} catch (IOException e) {
			throw new RuntimeException("Could not write batch file in " + batFileLocation, e);
		} finally {
			try {
				if (bw != null)
					bw.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// The shell twin of the batch file, run where there is no cmd. The path is single-quoted.
		try {
			FileUtils.writeStringToFile(new File(batFileLocation + "atsgmain.sh"),
					"cd '" + location.replace("'", "'\\''") + "' && jar cfv atsgmain.jar *"
					+ System.getProperty("line.separator"), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A quote or line break would end the quoted cd argument or the line, so such paths are
	 * refused. The batch file expands %, so it is doubled; "50%off" becomes "50%%off".
	 */
	private static String batchPathArgument(String path) {
		if (path.indexOf('"') >= 0 || path.indexOf('\r') >= 0
				|| path.indexOf('\n') >= 0) {
			throw new IllegalArgumentException("Invalid path: " + path);
		}
		return path.replace("%", "%%");
	}

	public static void main(String arg[]){
		try{
		makeBatchFile("D:\\project\\testing\\1006\\src", "D:\\project\\testing\\1006\\");
		Thread.sleep(2000);
		CodeCompiler.generateJar("D:\\project\\testing\\1006");
		}catch(InterruptedException e){
			e.printStackTrace();
		}
	}
}
