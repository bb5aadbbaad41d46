package com.hcl.ers.atsg.common.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void extractsNextToTheZipInEntryOrderWithoutFolders() throws Exception {
		File zipFile = new File(folder.getRoot(), "7.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
		for (String name : new String[] { "Zeta.story", "dir/", "dir/Alpha.story" }) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(name.endsWith("/") ? new byte[0] : name.getBytes(StandardCharsets.UTF_8));
		}
		zip.close();

		File target = new File(folder.getRoot(), "7");
		assertEquals(Arrays.asList(new File(target, "Zeta.story").getPath(), new File(target, "dir/Alpha.story").getPath()),
				ZipUtils.extractZipFile(zipFile.getPath()));
		assertEquals("dir/Alpha.story", FileUtils.readFileToString(new File(target, "dir/Alpha.story"), StandardCharsets.UTF_8));
	}
}
