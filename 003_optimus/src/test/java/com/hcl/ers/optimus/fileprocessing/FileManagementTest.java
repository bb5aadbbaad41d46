/*
 * Walks one file through FileManagement and the excel FileUtils in order: it copies the file into
 * a folder that holds a stale file, renames the extension, copies the file under a new name, then
 * deletes the folder's contents and the source. Each step checks the listing the previous step
 * left.
 */
package com.hcl.ers.optimus.fileprocessing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;
import com.hcl.ers.optimus.textprocessing.excel.FileUtils;

public class FileManagementTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copyRenameAndDelete() throws Exception {
		// Only the .xls name matters, for the extension checks; the content is plain text.
		File source = TestFiles.text(tmp.newFile("data.xls"), "a");
		File target = tmp.newFolder("target");
		TestFiles.text(new File(target, "old.txt"), "stale");

		// copyFile empties the target folder first
		FileManagement.copyFile(source.getPath(), target.getPath());
		assertArrayEquals(new String[] { "data.xls" }, target.list());

		assertEquals("xls", FileUtils.getFileExtension(source.getPath()));
		// The new extension is given without a dot and replaces xls in place, so the folder still
		// holds one file.
		assertTrue(FileUtils.renameFileExtension(new File(target, "data.xls").getPath(), "xlsx"));
		assertArrayEquals(new String[] { "data.xlsx" }, target.list());

		FileManagement.copyingFile(source.getPath(), new File(target, "copy.xls").getPath());
		assertTrue(new File(target, "copy.xls").isFile());

		FileManagement.deleteDirectory(target.getPath());
		// list still returns an array, so deleteDirectory empties the folder but leaves the folder
		// itself.
		assertEquals(0, target.list().length);
		FileManagement.deleteFile(source.getPath());
		assertFalse(source.exists());
	}
}
