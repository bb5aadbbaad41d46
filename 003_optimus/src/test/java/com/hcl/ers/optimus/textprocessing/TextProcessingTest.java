/*
 * Checks TextProcessing's paragraph search and its smaller text helpers on in-memory arrays and a
 * temporary folder. In the search, each attribute maps to patterns, and each hit gives a pair. The
 * pair holds the matching paragraph and, when the flag is true, the paragraph after it; the second
 * slot is null when there is no next paragraph or the flag is false.
 */
package com.hcl.ers.optimus.textprocessing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextProcessingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void eachAttributeCollectsItsParagraphAndTheNextOne() {
		// The LinkedHashMap searches first before second, so second runs right after a search that
		// ended on the last paragraph.
		Map<String, List<String>> patterns = new LinkedHashMap<String, List<String>>();
		patterns.put("first", Arrays.asList("zzz"));
		patterns.put("second", Arrays.asList("alpha", "gamma"));
		// "first" matches the last paragraph; "second" must still start afresh
		Map<String, List<String[]>> found = TextProcessing.findAttributesInDocumentContent(
				new String[] { "Alpha one", "beta", "zzz end" }, patterns, true);
		// The last paragraph has no successor, so the second slot is null.
		assertArrayEquals(new String[] { "zzz end", null }, found.get("first").get(0));
		// alpha matches Alpha one despite the case and gamma matches nothing, so there is one
		// pair, with beta as its successor.
		assertEquals(1, found.get("second").size());
		assertArrayEquals(new String[] { "Alpha one", "beta" }, found.get("second").get(0));
	}

	@Test
	public void withoutTheSubsequentLineEachParagraphStandsAlone() {
		Map<String, List<String[]>> found = TextProcessing.findAttributesInDocumentContent(
				new String[] { "Owner: Alice", "Owner: Bob", "Scope" }, Collections.singletonMap("owner", Arrays.asList("Owner")), false);
		// With the flag false, two consecutive Owner paragraphs give two separate hits, neither
		// carrying the next paragraph.
		assertEquals(2, found.get("owner").size());
		assertArrayEquals(new String[] { "Owner: Alice", null }, found.get("owner").get(0));
		assertArrayEquals(new String[] { "Owner: Bob", null }, found.get("owner").get(1));
	}

	@Test
	public void replacesPatterns() {
		// The patterns are joined with | unchanged, and findPatternInText returns the matched text
		// in its original case. replaceTextPatterns swaps each listed pattern, or each variant
		// listed under a map key, for the replacement.
		assertEquals("a\\d|b", TextProcessing.convertRegexPatternsListToCombinedPattern(new String[] { "a\\d", "b" }));
		assertEquals("Hello", TextProcessing.findPatternInText("hel+o", "Say Hello"));
		assertEquals("x-x-c", TextProcessing.replaceTextPatterns("a-b-c", Arrays.asList("a", "b"), "x"));
		assertEquals("go to pages", TextProcessing.replaceTextPatterns("went to pages",
				Collections.singletonMap("go", Arrays.asList("went"))));
		assertEquals("ab", TextProcessing.removeSplCharsFromString("a#@b", "[#@]"));
		assertEquals("txt", TextProcessing.getFileExtension("a/b.txt"));
	}

	@Test
	public void filesInSubfoldersAreListed() throws Exception {
		tmp.newFile("top.pdf");
		tmp.newFile("notes.txt");
		tmp.newFolder("sub");
		tmp.newFile("sub" + File.separator + "inner.pdf");
		// The listing goes into sub, gives paths relative to the root and keeps only pdf files;
		// its order is not fixed, so the names are sorted before the compare.
		assertEquals(Arrays.asList("sub" + File.separator + "inner.pdf", "top.pdf"),
				sorted(TextProcessing.listFilesInFolder(tmp.getRoot(), Arrays.asList("pdf"))));
	}

	/**
	 * Sorts in place and returns the same list.
	 */
	private static List<String> sorted(List<String> names) {
		Collections.sort(names);
		return names;
	}
}
