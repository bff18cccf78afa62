/*
 * Gives a test screen spoken prompts and repeated beeps: one TextToSpeech engine, set up
 * asynchronously in the constructor, speaks text, while a MediaPlayer built from the raw beep
 * resource replays itself through its completion callback. The private stop() releases the current
 * player and is called by both playBeep and stopTextToSpeech, so a new beep run replaces the old
 * one and stopTextToSpeech releases the player as well as the speech engine.
 */
package io.rentenix.spirohome.helpers;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;

import java.util.Locale;

public class TestAssistant {


    private Context context;
    private TextToSpeech textToSpeech;
    private MediaPlayer mediaPlayer;
    private int loopCounter = 0;

    public TestAssistant(Context mContext) {
        context = mContext;
        // The engine starts asynchronously, so the language is only set once this callback runs;
        // on ERROR no language is set.
        textToSpeech = new TextToSpeech(mContext, status -> {
            if (status == TextToSpeech.ERROR)
                return;

            String languageCode = ApplicationClass.getLanguageCode();
            if (languageCode.contains("TR")) {
                textToSpeech.setLanguage(Locale.getDefault());
            } else if (languageCode.contains("DE")) {
                textToSpeech.setLanguage(Locale.getDefault());
            } else if (languageCode.contains("FR")) {
                textToSpeech.setLanguage(Locale.getDefault());
            } else {
                textToSpeech.setLanguage(Locale.US);
            }
        });

    }

    public void speak(String text) {
        if (textToSpeech != null && text != null) {
            textToSpeech.stop();
            // QUEUE_FLUSH drops anything still queued, so only the latest text is spoken, and it
            // is spoken in lower case.
            textToSpeech.speak(text.toLowerCase(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public void stopTextToSpeech() {
        stop();
        if (textToSpeech != null) {
            textToSpeech.stop();
            // Shutdown releases the engine itself, not just the current utterance.
            textToSpeech.shutdown();
        }
    }

    public void playBeep(final int count) {
        try {
            // The counter is shared with the completion listener, so resetting it here restarts
            // the count for the new run.
            loopCounter = 0;
            stop();
            mediaPlayer = MediaPlayer.create(context, R.raw.beep);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    loopCounter++;
                    // With count 3 the player restarts after plays 1 and 2 and stays stopped after
                    // play 3; a count of 0 or 1 still plays once, because start() below runs
                    // regardless.
                    if (loopCounter < count) player.start();
                }
            });

            mediaPlayer.start();
        } catch (IllegalStateException e) {
            Logger.logCatchError(e);
        }
    }


    private void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            Logger.logCatchError(e);
        }
    }
}
