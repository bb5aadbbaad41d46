/*
 * Builds the same four lines as a PDF and as a Word document, then checks that PDFTextProcessing
 * and TextProcessing find the same attributes in both. The Word file comes from TestFiles.doc,
 * which converts through soffice, so that program must be installed. The last test draws its lines
 * out of page order to pin how the PDF reader orders them.
 */
package com.hcl.ers.optimus.textprocessing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;
import com.hcl.ers.optimus.textprocessing.pdf.PDFTextProcessing;

public class DocumentSearchTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The Batch and Owner lines give label-value pairs, and the line after Owner shows which
	 * following line gets attached to a hit.
	 */
	private static final String[] PLAN = { "Protocol Plan", "Batch: 45", "Owner: Alice", "Scope of the run" };

	/**
	 * One attribute, owner, found by one lowercase pattern that must still match Owner: Alice.
	 */
	private static final Map<String, List<String>> OWNER = Collections.singletonMap("owner", Arrays.asList("owner"));

	@Test
	public void findsAttributesInPdfAndWordDocuments() throws Exception {
		File folder = tmp.newFolder("docs");
		File pdf = TestFiles.pdf(new File(folder, "plan.pdf"), PLAN);
		File doc = TestFiles.doc(folder, "memo", PLAN);

		assertArrayEquals(PLAN, PDFTextProcessing.parsePdfDocumentAndReturnLines(pdf.getPath()));
		// In the PDF the value is the text after the label and its colon, trimmed: 45.
		assertEquals("45", PDFTextProcessing.readValueFromDocOrPdfFile(pdf.getPath(), "Batch"));

		// Each hit pairs the matching line with the line after it, and PDF and Word give the same
		// pair.
		assertArrayEquals(new String[] { "Owner: Alice", "Scope of the run" },
				TextProcessing.callPDFOrDocForSearchContent(pdf.getPath(), OWNER, true).get("owner").get(0));
		assertArrayEquals(new String[] { "Owner: Alice", "Scope of the run" },
				TextProcessing.callPDFOrDocForSearchContent(doc.getPath(), OWNER, true).get("owner").get(0));

		// Scanning the folder gives one JSON result per document, two here, each holding the
		// matching line under the attribute key.
		JSONArray all = (JSONArray) new JSONParser().parse(TextProcessing.findAttributesInMultipleDocuments(folder.getPath(), OWNER, true));
		assertEquals(2, all.size());
		for (Object result : all) {
			assertEquals("Owner: Alice", ((JSONObject) result).get("owner"));
		}
	}

	@Test
	public void readsAWordValueAfterWhicheverOfSeveralNamesMatched() throws Exception {
		File doc = TestFiles.doc(tmp.newFolder("word"), "memo", PLAN);
		// a matching paragraph is read together with the one after it
		assertEquals(" 45 Owner: Alice ", PDFTextProcessing.readValueFromDocOrPdfFile(doc.getPath(), "Batch"));
		// With several names, the first one found is used: Nobody misses, so the text after Owner
		// is read together with the next paragraph.
		assertEquals(" 45 Owner: Alice ", PDFTextProcessing.readValueFromDocOrPdfFile(doc.getPath(), "Batch,Owner"));
		assertEquals(" Alice Scope of the run ", PDFTextProcessing.readValueFromDocOrPdfFile(doc.getPath(), "Nobody,Owner"));
	}

	@Test
	public void pdfLinesComeInPageOrder() throws Exception {
		// the lower line is drawn first
		PDDocument document = new PDDocument();
		PDPage page = new PDPage();
		document.addPage(page);
		PDPageContentStream content = new PDPageContentStream(document, page);
		content.beginText();
		content.setFont(PDType1Font.HELVETICA, 12);
		// Text starts at y 680 and then moves up 20, so Batch sits above Owner on the page
		// although it is drawn second.
		content.moveTextPositionByAmount(50, 680);
		content.drawString("Owner: Alice");
		content.moveTextPositionByAmount(0, 20);
		content.drawString("Batch: 45");
		content.endText();
		content.close();
		File pdf = tmp.newFile("drawn.pdf");
		document.save(pdf.getPath());
		document.close();
		// Lines come back from the top of the page down, not in drawing order.
		assertArrayEquals(new String[] { "Batch: 45", "Owner: Alice" }, PDFTextProcessing.parsePdfDocumentAndReturnLines(pdf.getPath()));
	}
}
