package unnamed

import android.os.CountDownTimer
import android.widget.TextView

/** Counts [seconds] down on the send-code [view], which can't be tapped until it ends. */
class CodeCountDownTimer(private val view: TextView, seconds: Int) :
    CountDownTimer(seconds * 1000L, 1000L) {
    private val text = view.text

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        view.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = text
    }
}
