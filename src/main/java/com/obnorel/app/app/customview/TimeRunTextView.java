package com.obnorel.app.app.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The get-code view: after a code is sent it counts 60 seconds down, taking no taps and keeping
 * the phone field locked meanwhile, then offers the code again.
 */
public class TimeRunTextView extends AppCompatTextView {
    private static final int SECONDS = 60;
    private CountDownTimer timer;

    public TimeRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimeCount(final EditText phoneField) {
        final CharSequence idleText = getText();
        setEnabled(false);
        phoneField.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setText(idleText);
                setEnabled(true);
                phoneField.setEnabled(true);
            }
        };
        timer.start();
    }
}
