/*
 * Wraps Stanford CoreNLP and its maximum-entropy tagger in static helpers that split text into
 * sentences, words and paragraphs, map words to lemmas, and pull nouns or verbs out of sentences
 * by part-of-speech tag. No state is shared between calls: each method builds its own pipeline or
 * tagger, so the methods can be called in any order. The noun and verb extractors first run
 * tagPosForSentences and then read its word_TAG output, pairing each tagged line with the input
 * sentence at the same index. Lemma replacement builds on getLemmasForWordsInText, one sentence at
 * a time.
 */
package com.hcl.ers.optimus.textprocessing.nlp;

import com.hcl.ers.optimus.textprocessing.TextProcessing;
import com.hcl.ers.optimus.textprocessing.txt.TextFileProcessing;

import edu.stanford.nlp.ling.CoreAnnotations;
import edu.stanford.nlp.ling.CoreLabel;
import edu.stanford.nlp.pipeline.StanfordCoreNLP;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;
import edu.stanford.nlp.util.CoreMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosTaggerStanfordNLP {
	private static final Log LOG = LogFactory.getLog(PosTaggerStanfordNLP.class);

	/**
	 * Runs tokenize, ssplit and parse over the text and returns the string form of each detected
	 * sentence, in order. Null or blank input gives an empty list without building a pipeline.
	 */
	public static List<String> splitTextIntoSentences(String paragraph) {
		List<String> sentences = new ArrayList<String>();
		if (paragraph == null || paragraph.trim().isEmpty()) {
			return sentences;
		}
		Properties props = new Properties();
		props.setProperty("annotators", "tokenize, ssplit, parse");

		StanfordCoreNLP pipeline = new StanfordCoreNLP(props);
		List<CoreMap> sentencesInPara = pipeline.process(paragraph).get(CoreAnnotations.SentencesAnnotation.class);

		LOG.info(paragraph);
		LOG.info("No of sentences in paragraph : " + sentencesInPara.size());

		for (CoreMap sentence : sentencesInPara) {
			sentences.add(sentence.toString());
			LOG.info(sentence.toString());
		}
		return sentences;
	}

	/**
	 * Uses the same pipeline as splitTextIntoSentences but flattens the tokens of every sentence
	 * into one list, so punctuation tokens such as a final period appear as their own entries.
	 */
	public static List<String> splitTextIntoWords(String paragraph) {
		List<String> words = new ArrayList<String>();
		if (paragraph == null || paragraph.trim().isEmpty()) {
			return words;
		}
		Properties props = new Properties();
		props.setProperty("annotators", "tokenize, ssplit, parse");

		StanfordCoreNLP pipeline = new StanfordCoreNLP(props);
		List<CoreMap> sentencesInPara = pipeline.process(paragraph).get(CoreAnnotations.SentencesAnnotation.class);

		LOG.info(paragraph);
		LOG.info("No of sentences in paragraph : " + sentencesInPara.size());

		for (CoreMap sentence : sentencesInPara) {
			for (CoreLabel token : sentence.get(CoreAnnotations.TokensAnnotation.class)) {
				words.add(token.get(CoreAnnotations.TextAnnotation.class));
				LOG.info(token.get(CoreAnnotations.TextAnnotation.class));
			}
		}
		return words;
	}

	/**
	 * Adds pos and lemma to the annotators because lemmas need the tags. The map is keyed by token
	 * text, so a word seen twice keeps the lemma of its last occurrence, and case variants such as
	 * "The" and "the" are separate keys.
	 */
	public static Map<String, String> getLemmasForWordsInText(String paragraph) {
		Map<String, String> wordLemmas = new HashMap<String, String>();
		if (paragraph == null || paragraph.trim().isEmpty()) {
			return wordLemmas;
		}
		Properties props = new Properties();
		props.setProperty("annotators", "tokenize, ssplit, pos, lemma, parse");

		StanfordCoreNLP pipeline = new StanfordCoreNLP(props);
		List<CoreMap> sentencesInPara = pipeline.process(paragraph).get(CoreAnnotations.SentencesAnnotation.class);

		LOG.info(paragraph);
		LOG.info("No of sentences in paragraph : " + sentencesInPara.size());

		for (CoreMap sentence : sentencesInPara) {
			for (CoreLabel token : sentence.get(CoreAnnotations.TokensAnnotation.class)) {
				wordLemmas.put(token.get(CoreAnnotations.TextAnnotation.class), token.getString(CoreAnnotations.LemmaAnnotation.class));
				LOG.info("Lemma for " + token.get(CoreAnnotations.TextAnnotation.class) + " : " + token.getString(CoreAnnotations.LemmaAnnotation.class));
			}
		}
		return wordLemmas;
	}

	/**
	 * The tagger model is read from a relative path, so it resolves against the process working
	 * directory, and it is loaded on every call. The output keeps the input order, one tagged
	 * string per sentence, which the noun and verb extractors rely on.
	 */
	public static List<String> tagPosForSentences(List<String> sentences) {
		List<String> taggedSentences = new ArrayList<String>();
		if (sentences == null || sentences.size() <= 0) {
			return taggedSentences;
		}
		MaxentTagger tagger = new MaxentTagger("lib/Stanford-corenlp-full-2017-06-09/models/wsj-0-18-left3words-distsim.tagger");
		String taggedSentence = null;
		for (String sentence : sentences) {
			taggedSentence = tagger.tagString(sentence);
			LOG.info("Tagged sentence : " + taggedSentence);
			taggedSentences.add(taggedSentence);
		}
		return taggedSentences;
	}

	/**
	 * A null or empty tags list keeps every noun tag. Otherwise only those of NN, NNS, NNP and
	 * NNPS that appear in tags count, and a list naming none of them yields empty noun lists. The
	 * result is keyed by sentence text, so duplicate input sentences collapse into one entry.
	 */
	public static Map<String, List<String>> getNounsInStatements(List<String> sentences, List<String> tags) {
		Map<String, List<String>> statementNounsMap = new HashMap<String, List<String>>();
		if (sentences == null || sentences.isEmpty()) {
			LOG.info("No input sentences found");
			return statementNounsMap;
		}
		List<String> taggedSentences = PosTaggerStanfordNLP.tagPosForSentences(sentences);
		boolean allTags = false;
		boolean NNTags = false;
		boolean NNSTags = false;
		boolean NNPTags = false;
		boolean NNPSTags = false;
		if (tags != null && !tags.isEmpty()) {
			if (tags.contains("NN")) {
				NNTags = true;
			}
			if (tags.contains("NNS")) {
				NNSTags = true;
			}
			if (tags.contains("NNP")) {
				NNPTags = true;
			}
			if (tags.contains("NNPS")) {
				NNPSTags = true;
			}

		}else {
			allTags = true;
		}
		int counter = 0;
		// counter pairs each tagged line with the input sentence at the same index; this holds
		// because tagPosForSentences returns exactly one entry per input, in order.
		for (String taggedSentence : taggedSentences) {
			LOG.info(sentences.get(counter));
			String[] tokens = taggedSentence.split("\\s");
			List<String> nouns = new ArrayList<String>();
			String noun = "";
			for (String token : tokens) {
				// Tokens look like word_TAG, and the suffix checks are exact, so "Buttons_NNS"
				// fails the _NN test and reaches the _NNS branch. The word is the text before the
				// last occurrence of the suffix, so "Login_NNP" gives "Login".
				if (token.endsWith("_NN")) {
					if (allTags || NNTags) {
						noun = token.substring(0, token.lastIndexOf("_NN"));
						LOG.info("NN : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_NNS")) {
					if (allTags || NNSTags) {
						noun = token.substring(0, token.lastIndexOf("_NNS"));
						LOG.info("NNS : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_NNP")) {
					if (allTags || NNPTags) {
						noun = token.substring(0, token.lastIndexOf("_NNP"));
						LOG.info("NNP : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_NNPS")) {
					if (allTags || NNPSTags) {
						noun = token.substring(0, token.lastIndexOf("_NNPS"));
						LOG.info("NNPS : " + noun);
						nouns.add(noun);
					}
				}
			}
			statementNounsMap.put(sentences.get(counter), nouns);
			++counter;
		}
		return statementNounsMap;
	}

	/**
	 * Mirrors getNounsInStatements for the six VB tags: a null or empty tags list keeps all of
	 * them, and each sentence's list holds the matching words in token order.
	 */
	public static Map<String, List<String>> getVerbsInStatements(List<String> sentences, List<String> tags) {
		Map<String, List<String>> statementVerbsMap = new HashMap<String, List<String>>();
		if (sentences == null || sentences.isEmpty()) {
			LOG.info("No input sentences found");
			return statementVerbsMap;
		}
		List<String> taggedSentences = PosTaggerStanfordNLP.tagPosForSentences(sentences);
		boolean allTags = false;
		boolean VBTags = false;
		boolean VBDTags = false;
		boolean VBGTags = false;
		boolean VBNTags = false;
		boolean VBPTags = false;
		boolean VBZTags = false;
		
		if (tags != null && !tags.isEmpty()) {
			if (tags.contains("VB")) {
				VBTags = true;
			}
			if (tags.contains("VBD")) {
				VBDTags = true;
			}
			if (tags.contains("VBG")) {
				VBGTags = true;
			}
			if (tags.contains("VBN")) {
				VBNTags = true;
			}
			if (tags.contains("VBP")) {
				VBPTags = true;
			}
			if (tags.contains("VBZ")) {
				VBZTags = true;
			}

		}else {
			allTags = true;
		}
		int counter = 0;
		for (String taggedSentence : taggedSentences) {
			LOG.info(sentences.get(counter));
			String[] tokens = taggedSentence.split("\\s");
			List<String> nouns = new ArrayList<String>();
			String noun = "";
			for (String token : tokens) {
				// Example: "Click_VB on_IN Login_NNP" keeps only "Click", and a token such as
				// "is_VBZ" is taken only when allTags is set or VBZ was requested.
				if (token.endsWith("_VB")) {
					if (allTags || VBTags) {
						noun = token.substring(0, token.lastIndexOf("_VB"));
						LOG.info("VB : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_VBD")) {
					if (allTags || VBDTags) {
						noun = token.substring(0, token.lastIndexOf("_VBD"));
						LOG.info("VBD : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_VBG")) {
					if (allTags || VBGTags) {
						noun = token.substring(0, token.lastIndexOf("_VBG"));
						LOG.info("VBG : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_VBN")) {
					if (allTags || VBNTags) {
						noun = token.substring(0, token.lastIndexOf("_VBN"));
						LOG.info("VBN : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_VBP")) {
					if (allTags || VBPTags) {
						noun = token.substring(0, token.lastIndexOf("_VBP"));
						LOG.info("VBP : " + noun);
						nouns.add(noun);
					}
				} else if (token.endsWith("_VBZ")) {
					if (allTags || VBZTags) {
						noun = token.substring(0, token.lastIndexOf("_VBZ"));
						LOG.info("VBZ : " + noun);
						nouns.add(noun);
					}
				}
			}
			statementVerbsMap.put(sentences.get(counter), nouns);
			++counter;
		}
		return statementVerbsMap;
	}

	/**
	 * Returns a map from each original sentence to its lemmatized text; duplicate sentences share
	 * one key.
	 */
	public static Map<String, String> replaceWordsWithLemmasInStatements(List<String> sentences) {		
		Map<String, String> lammatizedSentences = new HashMap<String, String>();
		if (sentences == null || sentences.isEmpty()) {
			return lammatizedSentences;
		}
		Map<String, List<String>> wordPatternsMap = null;
		String lemmatizedSentence = null;
		List<String> patternsList = null;
		for (String sentence : sentences) {
			// Every period is stripped before lemmatizing, including ones inside tokens such as
			// decimals, so neither the lemma lookup nor the returned text contains periods.
			String cleanSentence = sentence.replace(".", "");
			// A new lemma pipeline is built for each sentence here.
			Map<String, String> wordLemmas = getLemmasForWordsInText(cleanSentence);
			wordPatternsMap = new HashMap<String, List<String>>();
			for (Map.Entry<String, String> wordLemma : wordLemmas.entrySet()) {
				patternsList = wordPatternsMap.get(wordLemma.getValue());
				if (patternsList == null) {
					patternsList = new ArrayList<String>();
				}
				// Pattern.quote makes the word literal, so regex characters in a token cannot
				// change the match, and the \b anchors limit it to whole words.
				patternsList.add("\\b" + Pattern.quote(wordLemma.getKey()) + "\\b");
				// The map is keyed by lemma. When two words share a lemma, the patterns of all
				// such words are kept in its list.
				wordPatternsMap.put(wordLemma.getValue(), patternsList);
				LOG.info("Replacement lemma : " + wordLemma.getValue() + " for word pattern: " + "\\b" + wordLemma.getKey() + "\\b");
			}
			// The map handed over is keyed by lemma, each with the patterns of the words to be
			// replaced by it. A fresh map per sentence keeps the words of one sentence out of the
			// next.
			lemmatizedSentence = TextProcessing.replaceTextPatterns(cleanSentence, wordPatternsMap);
			lammatizedSentences.put(sentence, lemmatizedSentence);
			LOG.info("-----------------------------------------------------------------------");			
			LOG.info("Original Text : " + sentence);
			LOG.info("Text with lemmatized words : " + lemmatizedSentence);
			LOG.info("-----------------------------------------------------------------------");			
		}
		return lammatizedSentences;
	}
	
	/**
	 * Returns null rather than an empty list for null or blank text. A blank delimiter, including
	 * one made only of spaces or tabs, falls back to a newline. Each sentence gets a leading space
	 * as it is appended, so every paragraph string starts with a space.
	 */
	public static List<String> getParagraphsInText(String text, String paragraphDelimiter) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		if (paragraphDelimiter == null || paragraphDelimiter.trim().isEmpty()) {
			paragraphDelimiter = "\n";
		}
		Properties props = new Properties();
		props.setProperty("annotators", "tokenize, ssplit, parse");

		StanfordCoreNLP pipeline = new StanfordCoreNLP(props);
		List<CoreMap> sentencesInText = pipeline.process(text).get(CoreAnnotations.SentencesAnnotation.class);
		
		List<String> sentences = new ArrayList<String>();
		List<String> paragraphs = new ArrayList<String>();
		
		int sentenceOffsetStart = 0;
		StringBuffer paragraph = new StringBuffer();
		String sentence = null;
		// A sentence preceded by the delimiter starts a new paragraph
		for (CoreMap sen : sentencesInText) {
			// The begin offset locates the sentence in the original text, so the characters just
			// before it can be compared with the delimiter.
			sentenceOffsetStart = sen.get(CoreAnnotations.CharacterOffsetBeginAnnotation.class);
			LOG.info(" Sentence Offset Start : " + sentenceOffsetStart);
			if (sentenceOffsetStart > 1) {
				LOG.info(" Offset text : " + text.substring((sentenceOffsetStart -1), sentenceOffsetStart));
			}
			// The text just before a sentence is compared with the whole delimiter. Offsets 0
			// and 1 never start a new paragraph, and the empty-buffer check stops an empty
			// paragraph from being added.
			if ((sentenceOffsetStart > 1) && text.startsWith(paragraphDelimiter, sentenceOffsetStart - paragraphDelimiter.length())  && !paragraph.toString().isEmpty()) {
				// Example: in "A b.\nC d." with delimiter "\n", the second sentence begins at
				// offset 5 and startsWith checks offset 4, which holds "\n", so " A b." is stored
				// and a new buffer starts. Whitespace after the delimiter, as in "\n  C d.", moves
				// the offset past it and no split happens.
				paragraphs.add(paragraph.toString());
				LOG.info(" New Paragraph detected.");
				paragraph = new StringBuffer();
			}
			sentence = sen.toString();
			paragraph.append(" "+sentence);
		}
		// The last buffer is added with no check, since no delimiter follows the final paragraph.
		paragraphs.add(paragraph.toString());
		LOG.info(" Total paragraphs detected : " + paragraphs.size());
		int counter = 1;
		for(String para : paragraphs){
			LOG.info("-----------------------------Paragraph " + counter + " --------------------");
			LOG.info(para);
			++counter;
		}
		return paragraphs;
	}
	

	/**
	 * Reads sample text from a fixed Windows path, which replaces the inline sample before it is
	 * used, prints its lines and sentences, then splits paragraphs on the platform line separator;
	 * the paragraph list is only logged.
	 */
	public static void main(String[] args) throws IOException, ClassNotFoundException {
		String paragraph = "My name is Alex Doe.I will test a sample application page.Open the application by entering the url.Enter username in userField.Enter password in passwordField.Click on Login Button.Verify homePage is open now."
		                   + System.lineSeparator() + "This is the second paragraph." + "Let me see if this works." + System.lineSeparator() + "This is the third paragraph." + "It appears to be working.";		
		paragraph = TextFileProcessing.getTextFromFile("D:\\Temp\\Optimus-Paragraph-Macro-Testing.txt");
		List<String> lines = TextFileProcessing.getTextFromFileInLines("D:\\Temp\\Optimus-Paragraph-Macro-Testing.txt");
		System.out.println("------------------ Lines : " + lines.size() + " -------------------------------");
		for (String line : lines) {
			System.out.println(line);
		}
		List<String> splitSentences = splitTextIntoSentences(paragraph);
		System.out.println("------------------ Sentences : " + splitSentences.size() + " -------------------------------");
		for (String sentence : splitSentences) {
			System.out.println(sentence);
		}
		System.out.println("------------------ Paragraphs -------------------------------");
		getParagraphsInText(paragraph, System.lineSeparator());
	}
}
