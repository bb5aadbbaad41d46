package com.hcl.ers.optimus.textprocessing.nlp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.hcl.ers.optimus.textprocessing.TextProcessing;

public class NlpTest {

	@Test
	public void sentencesNounsAndVerbsOfAText() throws Exception {
		String text = "Open the login page. Click on Login Button.\nThis is the second paragraph.";
		List<String> sentences = TextProcessing.splitTextIntoSentences(text);
		assertEquals(Arrays.asList("Open the login page.", "Click on Login Button.", "This is the second paragraph."), sentences);
		assertEquals(2, PosTaggerStanfordNLP.getParagraphsInText(text, "\n").size());

		List<String> click = Collections.singletonList("Click on Login Button.");
		assertEquals(Arrays.asList("Click"), TextProcessing.getVerbsInStatements(click, null).get(click.get(0)));
		assertEquals(Arrays.asList("Login", "Button"), TextProcessing.getNounsInStatements(click, null).get(click.get(0)));
		assertEquals(Arrays.asList("Button"), PosTaggerStanfordNLP.getNounsInStatements(click, Arrays.asList("NNP", "NN")).get(click.get(0)).subList(1, 2));
	}

	@Test
	public void lemmatizesEveryFormOfAWordInAQuestion() throws Exception {
		List<String> question = Collections.singletonList("He runs and ran?");
		assertEquals("he run and run?", PosTaggerStanfordNLP.replaceWordsWithLemmasInStatements(question).get(question.get(0)));
	}
}
