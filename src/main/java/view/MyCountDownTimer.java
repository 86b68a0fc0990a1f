/*
 * setButton must be called before start, because it stores the button and its current label, which
 * onFinish puts back; each tick disables the button and shows the seconds left.
 */
package view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown shown on the "get code" button, which stays disabled until the end.
 */
public class MyCountDownTimer extends CountDownTimer {
    private TextView btn;
    private CharSequence text;

    public MyCountDownTimer() {
        super(60000, 1000);
    }

    public void setButton(TextView btn) {
        this.btn = btn;
        text = btn.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        btn.setClickable(false);
        // Rounds up: 59001 ms left shows 60s, and 1000 ms left shows 1s.
        btn.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        btn.setText(text);
        btn.setEnabled(true);
        btn.setClickable(true);
    }
}
