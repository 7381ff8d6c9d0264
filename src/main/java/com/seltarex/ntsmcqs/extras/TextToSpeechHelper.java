/*
 * Wraps a TextToSpeech engine so that one call either starts reading a text or stops it. The last
 * text spoken is remembered to tell the two cases apart.
 */
package com.seltarex.ntsmcqs.extras;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

public class TextToSpeechHelper {
	TextToSpeech tts;

	private String lastText = "";
	public TextToSpeechHelper(Context context, TextToSpeech.OnInitListener listener) {
		tts = new TextToSpeech(context, listener);
	}

	private void speak(String text) {
		// The text is recorded before speaking, so the next toggleSpeech can compare against it.
		lastText = text;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "hello world");
		// QUEUE_ADD appends after any queued speech. toggleSpeech stops current speech first, so a
		// new text starts at once.
		tts.speak(text, TextToSpeech.QUEUE_ADD, params);
	}

	public TextToSpeech getTts() {
		return tts;
	}

	public void toggleSpeech(String text) {
		// The same text again stops it while it is spoken, else speaks it anew
		if (!text.equalsIgnoreCase(lastText) || !tts.isSpeaking()) {
			if (tts.isSpeaking()) {
				tts.stop();
			}
			speak(text);
		} else {
			tts.stop();
		}
	}

	public void stop() {
		if (tts != null) {
			tts.stop();
		}
	}
}
