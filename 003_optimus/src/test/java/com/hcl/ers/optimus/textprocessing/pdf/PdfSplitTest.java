package com.hcl.ers.optimus.textprocessing.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;

public class PdfSplitTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();


	@Test
	public void splitsByRangeByChunkAndPageByPage() throws Exception {
		String in = tmp.newFolder("in").getPath() + File.separator;
		String out = tmp.newFolder("out").getPath() + File.separator;
		TestFiles.pdf(new File(in + "book.pdf"), new String[] { "p1" }, new String[] { "p2" }, new String[] { "p3" },
				new String[] { "p4" }, new String[] { "p5" });

		assertTrue(PDFTextProcessing.splitBasedOnInput(in, "book.pdf", out, "picked", "1-2,4"));
		assertEquals("[p1, p2, p4]", Arrays.toString(PDFTextProcessing.parsePdfDocumentAndReturnLines(out + "picked.pdf")));

		// 5 pages in chunks of 2: pages 1-2, then 3-5 (the last chunk takes the remainder)
		assertEquals(Arrays.asList(out + "book_0.pdf", out + "book_1.pdf"),
				PDFTextProcessing.splitPDFBasedOnNoOfSplit(in, "book.pdf", out, 2));
		assertEquals("[p3, p4, p5]", Arrays.toString(PDFTextProcessing.parsePdfDocumentAndReturnLines(out + "book_1.pdf")));

		PDFTextProcessing.splitPdf(in + "book.pdf", out, "page");
		assertEquals("[p5]", Arrays.toString(PDFTextProcessing.parsePdfDocumentAndReturnLines(out + "page5.pdf")));

		assertEquals(out + "picked_v2.pdf", PDFTextProcessing.renamePDFFile(out, "picked.pdf", "v2"));
		assertEquals("", PDFTextProcessing.renamePDFFile(out, "picked.pdf", "v3"));
	}

	@Test
	public void pageByPageSplitFailsOnAMissingInputAndAMissingOutputFolder() throws Exception {
		String in = tmp.newFolder("in").getPath() + File.separator;
		TestFiles.pdf(new File(in + "book.pdf"), new String[] { "p1" }, new String[] { "p2" });
		try {
			PDFTextProcessing.splitPdf(in + "none.pdf", in, "page");
			fail("a missing input returned as if split");
		} catch (IOException expected) {
		}
		try {
			PDFTextProcessing.splitPdf(in + "book.pdf", in + "gone" + File.separator, "page");
			fail("a missing output folder returned as if split");
		} catch (IOException expected) {
		}
	}
}
