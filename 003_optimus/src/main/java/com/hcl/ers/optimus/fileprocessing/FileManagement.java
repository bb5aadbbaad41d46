/*
 * Deletes, empties and copies files on the local file system through Commons IO and java.nio.
 * copyFile clears or creates the destination directory before copying, so on success that
 * directory holds only the copied file. deleteFile and copyFile print and swallow their failures,
 * leaving callers no signal, while copyingFile passes IOException up.
 */
package com.hcl.ers.optimus.fileprocessing;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.io.FileUtils;

public class FileManagement {

	public static void main(String[] args) throws IOException {
	}

	/**
	 * Removes a file or a whole directory tree; a path that does not exist is a no-op.
	 */
	public static void deleteFile(String sourceFilePath) {
		try {
			File sourceFileDirectory = new File(sourceFilePath);
			if (sourceFileDirectory.exists()) {
				FileUtils.deleteQuietly(sourceFileDirectory);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Empties (or creates) the destination directory, then copies the source file into it.
	public static void copyFile(String sourceFilePath, String destinationFilePath) {
		try {
			File sourceFile = new File(sourceFilePath);
			File destinationDirectory = new File(destinationFilePath);

			  if (!destinationDirectory.exists()) {
	                destinationDirectory.mkdirs(); 
	            } else {
	                try {
	                    FileUtils.cleanDirectory(destinationDirectory);
	                } catch (IOException e) {
	                    e.printStackTrace();
	                } 
	            }

			// Checked again because the result of mkdirs is ignored; if creation failed, nothing
			// is copied.
			if (destinationDirectory.exists()) {
				try {
					FileUtils.copyFileToDirectory(sourceFile, destinationDirectory);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies to an exact file path rather than into a directory, overwriting any file already
	 * there.
	 */
	public static void copyingFile(String source, String destination) throws IOException {  

		File sourceFile = new File(source);
		File destinationFile = new File(destination);
		
	    Files.copy(sourceFile.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);  
	}
	
	/**
	 * Only the directory's contents are removed; the directory itself stays.
	 */
	public static void deleteDirectory(String sourceFilePath) {
		
		
		File sourceDirectory = new File(sourceFilePath);
		try {
			FileUtils.cleanDirectory(sourceDirectory);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
	}

}
