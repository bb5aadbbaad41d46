package com.hcl.ers.optimus.textprocessing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TextProcessingTest {

	@Test
	public void eachAttributeCollectsItsParagraphAndTheNextOne() {
		Map<String, List<String>> patterns = new LinkedHashMap<String, List<String>>();
		patterns.put("first", Arrays.asList("zzz"));
		patterns.put("second", Arrays.asList("alpha", "gamma"));
		// "first" matches the last paragraph; "second" must still start afresh
		Map<String, List<String[]>> found = TextProcessing.findAttributesInDocumentContent(
				new String[] { "Alpha one", "beta", "zzz end" }, patterns, true);
		assertArrayEquals(new String[] { "zzz end", null }, found.get("first").get(0));
		assertEquals(1, found.get("second").size());
		assertArrayEquals(new String[] { "Alpha one", "beta" }, found.get("second").get(0));
	}

	@Test
	public void withoutTheSubsequentLineEachParagraphStandsAlone() {
		Map<String, List<String[]>> found = TextProcessing.findAttributesInDocumentContent(
				new String[] { "Owner: Alice", "Owner: Bob", "Scope" }, Collections.singletonMap("owner", Arrays.asList("Owner")), false);
		assertEquals(2, found.get("owner").size());
		assertArrayEquals(new String[] { "Owner: Alice", null }, found.get("owner").get(0));
		assertArrayEquals(new String[] { "Owner: Bob", null }, found.get("owner").get(1));
	}

	@Test
	public void replacesPatterns() {
		assertEquals("a\\d|b", TextProcessing.convertRegexPatternsListToCombinedPattern(new String[] { "a\\d", "b" }));
		assertEquals("Hello", TextProcessing.findPatternInText("hel+o", "Say Hello"));
		assertEquals("x-x-c", TextProcessing.replaceTextPatterns("a-b-c", Arrays.asList("a", "b"), "x"));
		assertEquals("go to pages", TextProcessing.replaceTextPatterns("went to pages",
				Collections.singletonMap("go", Arrays.asList("went"))));
		assertEquals("ab", TextProcessing.removeSplCharsFromString("a#@b", "[#@]"));
		assertEquals("txt", TextProcessing.getFileExtension("a/b.txt"));
	}
}
