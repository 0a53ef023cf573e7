/*
 * Lazily created singleton that serves as the init and playback listener for an iFlytek speech
 * synthesizer. onInit sets initialized once startup reports ErrorCode.SUCCESS. The playback
 * callbacks do nothing.
 */
package com.obnorel.app.app.util;

import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechManager implements InitListener, SynthesizerListener {

  private static volatile SpeechManager instance;
  private SpeechSynthesizer synthesizer;
  private boolean initialized = false;

  public static SpeechManager getInstance() {
    // This is double-checked locking, and volatile on instance keeps other threads from seeing a
    // partly built object.
    if (instance == null) {
      synchronized (SpeechManager.class) {
        if (instance == null)
          instance = new SpeechManager();
      }
    }
    return instance;
  }

  public void release() {
    // Does nothing while no synthesizer is set. Otherwise speech is stopped before the engine is
    // destroyed.
    if (synthesizer != null) {
      synthesizer.stopSpeaking();
      synthesizer.destroy();
    }
  }

  @Override public void onInit(int code) {
    if (code == ErrorCode.SUCCESS) {
      initialized = true;
    }
  }

  @Override public void onSpeakBegin() {
  }

  @Override public void onSpeakPaused() {
  }

  @Override public void onSpeakResumed() {
  }

  @Override public void onBufferProgress(int i, int i1, int i2, String s) {
  }

  @Override public void onSpeakProgress(int i, int i1, int i2) {

  }

  @Override public void onCompleted(SpeechError speechError) {
  }

  @Override public void onEvent(int i, int i1, int i2, Bundle bundle) {
    // 20001: session id event
    if (20001 == i) {
      bundle.getString("session_id");
    }
  }
}
