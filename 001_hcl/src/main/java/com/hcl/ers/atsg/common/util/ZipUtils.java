package com.hcl.ers.atsg.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZipUtils {

	public static Log log = LogFactory.getLog(ZipUtils.class);

	/**
	 * Extracts the zip into a folder next to it named like the zip without ".zip", e.g.
	 * "/p/7.zip" into "/p/7/". Returns the paths of the extracted files in the order of the
	 * entries; directory entries are not listed.
	 */
	public static List<String> extractZipFile(String zipFile) throws IOException {
		List<String> files = new ArrayList<String>();
		File zip = new File(zipFile);
		String name = zip.getName();
		File destination = new File(zip.getAbsoluteFile().getParentFile(),
				name.toLowerCase().endsWith(".zip") ? name.substring(0, name.length() - 4) : name);
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(destination, entry.getName());
				String destPath = destination.getCanonicalPath();
				String filePath = file.getCanonicalPath();
				if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
					throw new IOException("Zip entry outside destination folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					IOUtils.copy(in, out);
				} finally {
					out.close();
				}
				log.info("Extracted : " + file.getPath());
				files.add(file.getPath());
			}
		} finally {
			in.close();
		}
		return files;
	}

	/**
	 * Zips every file under srcFolder into destZip, named by its path below srcFolder.
	 */
	public static void zipFolder(File srcFolder, File destZip) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destZip));
		try {
			String root = srcFolder.getAbsolutePath();
			for (File file : FileUtils.listFiles(srcFolder, null, true)) {
				String entryName = file.getAbsolutePath().substring(root.length() + 1).replace(File.separatorChar, '/');
				out.putNextEntry(new ZipEntry(entryName));
				InputStream in = new FileInputStream(file);
				try {
					IOUtils.copy(in, out);
				} finally {
					in.close();
				}
				out.closeEntry();
			}
		} finally {
			out.close();
		}
	}
}
