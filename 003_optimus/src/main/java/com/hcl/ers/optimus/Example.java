/*
 * Writes a CSV, a workbook and a two-page PDF into one folder, then calls the library's CSV,
 * Excel, PDF, text search and date helpers on them and prints each result. The files must exist
 * before any helper runs, and the CSV insert runs before the workbook read, so the read sees the
 * inserted rows.
 */
package com.hcl.ers.optimus;

import com.hcl.ers.optimus.date.util.DateUtility;
import com.hcl.ers.optimus.textprocessing.TextProcessing;
import com.hcl.ers.optimus.textprocessing.csv.CSVReadingMacro;
import com.hcl.ers.optimus.textprocessing.excel.ExcelTextProcessing;
import com.hcl.ers.optimus.textprocessing.pdf.PDFTextProcessing;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * A short tour of the library: makes a CSV, a workbook and a PDF in the folder given (or a new
 * temporary one), runs a few helpers on them and prints what comes back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Without an argument a new temporary folder is used; mkdirs does nothing when the folder
		// already exists.
		File folder = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("optimus").toFile();
		folder.mkdirs();
		// Ends with the separator, so file names can be appended directly.
		String dir = folder.getPath() + File.separator;

		// A header and two data rows, the columns the JSON call below asks for.
		Files.write(new File(dir + "orders.csv").toPath(), "Number,State\nC1,Open\nC2,Closed\n".getBytes(StandardCharsets.UTF_8));
		XSSFWorkbook workbook = new XSSFWorkbook();
		// Only the header row is written; the sheet name must match the "Orders" passed to the
		// insert and read calls.
		workbook.createSheet("Orders").createRow(0).createCell(0).setCellValue("Number");
		workbook.getSheet("Orders").getRow(0).createCell(1).setCellValue("State");
		try (FileOutputStream out = new FileOutputStream(dir + "orders.xlsx")) {
			workbook.write(out);
		}
		PDDocument document = new PDDocument();
		// One line per page, so "Owner: Alice" lands on page 2, the page splitBasedOnInput is
		// asked for.
		for (String line : new String[] { "Batch: 45", "Owner: Alice" }) {
			PDPage page = new PDPage();
			document.addPage(page);
			PDPageContentStream content = new PDPageContentStream(document, page);
			content.beginText();
			content.setFont(PDType1Font.HELVETICA, 12);
			// Text position is in PDF points from the bottom-left corner, so 700 puts the line
			// near the top of the page.
			content.moveTextPositionByAmount(50, 700);
			content.drawString(line);
			content.endText();
			// Each content stream is closed before the next page is added, and all pages before
			// save.
			content.close();
		}
		document.save(dir + "plan.pdf");
		document.close();

		System.out.println("Files in " + folder);
		System.out.println("CSV as JSON: " + CSVReadingMacro.callCSVAndGenerateJsonForSpecificColumn(dir + "orders.csv", Arrays.asList("Number", "State")));
		ExcelTextProcessing.insertCSVDataIntoExcelWorksheet(dir + "orders.csv", dir + "orders.xlsx", "Orders", "Overwrite", 1);
		System.out.println("Workbook rows: " + ExcelTextProcessing.readDataFromXlsxExcel(dir + "orders.xlsx", "Orders", 1));
		System.out.println("PDF value of Batch: " + PDFTextProcessing.readValueFromDocOrPdfFile(dir + "plan.pdf", "Batch"));
		// Searches every document in the folder for the attribute "owner" with the single pattern
		// "owner", without the following line.
		System.out.println("PDF owner lines: " + TextProcessing.findAttributesInMultipleDocuments(folder.getPath(),
				Collections.singletonMap("owner", Arrays.asList("owner")), false));
		System.out.println("Page 2 split off: " + PDFTextProcessing.splitBasedOnInput(dir, "plan.pdf", dir, "page2", "2"));
		System.out.println("Friday 05-01-2018 plus 1 working day: " + DateUtility.addNWorkingDays("05-01-2018", 1));
	}
}
