package com.hcl.ers.optimus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/** Makes the Excel, PDF, Word and text files the tests read. */
public class TestFiles {

	/** Writes an .xlsx with one sheet per name; in rows, null leaves no cell and a Number is numeric. */
	public static File xlsx(File file, Object... sheetsAndRows) throws IOException {
		XSSFWorkbook workbook = new XSSFWorkbook();
		for (int s = 0; s < sheetsAndRows.length; s += 2) {
			Sheet sheet = workbook.createSheet((String) sheetsAndRows[s]);
			Object[][] rows = (Object[][]) sheetsAndRows[s + 1];
			for (int r = 0; r < rows.length; r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++) {
					if (rows[r][c] instanceof Number) {
						row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
					} else if (rows[r][c] != null) {
						row.createCell(c).setCellValue((String) rows[r][c]);
					}
				}
			}
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		}
		return file;
	}

	/** Writes a PDF with one page per array, one text line per element. */
	public static File pdf(File file, String[]... pages) throws Exception {
		PDDocument document = new PDDocument();
		for (String[] lines : pages) {
			PDPage page = new PDPage();
			document.addPage(page);
			PDPageContentStream content = new PDPageContentStream(document, page);
			content.beginText();
			content.setFont(PDType1Font.HELVETICA, 12);
			content.moveTextPositionByAmount(50, 700);
			for (String line : lines) {
				content.drawString(line);
				content.moveTextPositionByAmount(0, -20);
			}
			content.endText();
			content.close();
		}
		document.save(file.getPath());
		document.close();
		return file;
	}

	/** Writes a Word 97 .doc with one paragraph per line, converted by LibreOffice from text. */
	public static File doc(File folder, String baseName, String... paragraphs) throws Exception {
		File work = Files.createTempDirectory("lo").toFile();
		File txt = text(new File(work, baseName + ".txt"), String.join("\n", paragraphs) + "\n");
		Process p = new ProcessBuilder("soffice", "-env:UserInstallation=" + new File(work, "profile").toURI(),
				"--headless", "--convert-to", "doc", "--outdir", folder.getPath(), txt.getPath()).inheritIO().start();
		if (p.waitFor() != 0) {
			throw new IOException("soffice failed");
		}
		org.apache.commons.io.FileUtils.deleteQuietly(work);
		return new File(folder, baseName + ".doc");
	}

	/** Parses JSON text, so results compare as maps and lists whatever their key order. */
	public static Object json(String text) throws Exception {
		return new org.json.simple.parser.JSONParser().parse(text);
	}

	public static File text(File file, String content) throws IOException {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
