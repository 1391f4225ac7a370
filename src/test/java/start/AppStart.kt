/*
 * Walks the app inside Robolectric from its launch intent to the main screen. Each activity is
 * built from the intent the previous one started, settle advances the main looper until that
 * screen moves on, and show prints its visible texts, followed by each tab of the main screen.
 * restore runs before the first launch and save after the last screen, so preferences carry from
 * run to run.
 */
package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.garrilix.common.app.AppEnvironment
import com.garrilix.splash.activity.AgreementActivity
import com.garrilix.splash.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README "Start the app"), not a test: starts the backend stand-in, launches the
 * app from its manifest's launcher intent, agrees to the consent when it is asked, lets the start-up
 * run, visits every tab of the main screen and prints each screen with the texts it shows. The app's
 * stored settings are kept in target/app-start between runs, so a second run starts past the consent.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * One preference per line, tab-separated: preferences file name, key, the value's Kotlin class
     * name and the value, for example app, k, Boolean, true.
     */
    private val stored = File("target/app-start/prefs.tsv")
    private val app get() = AppEnvironment.instance

    @Test
    fun start() {
        val server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl)
        println("backend stand-in at ${server.baseUrl}")
        // Restoring comes before the launch intent is built, so the first screen already reads the
        // saved settings.
        restore()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            var next: Intent? = null
            // Up to 15 rounds of one second of app time. After each round the loop stops if the
            // screen started another, is finishing or is MainActivity at its third second.
            // AgreementActivity gets its consent tapped at the second second if it has not moved
            // on by then.
            for (second in 1..15) {
                settle(1)
                next = shadowOf(screen).nextStartedActivity
                if (next != null || screen.isFinishing || screen is MainActivity && second == 3) break
                if (screen is AgreementActivity && second == 2) agree(screen)
            }
            show(screen)
            if (screen is MainActivity) visitTabs(screen)
            intent = next
        }
        save()
        server.stop()
    }

    private fun agree(consent: AgreementActivity) {
        show(consent)
        // The consent must be showing as a DialogFragment by then, or first throws
        // NoSuchElementException. The button is looked up in the dialog's own view, not in the
        // activity's window.
        val dialog = consent.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        println("  tap 同意")
        dialog.requireView().findViewById<View>(com.garrilix.splash.R.id.btn_agree).performClick()
    }

    private fun visitTabs(main: MainActivity) {
        val nav = main.findViewById<BottomNavigationView>(com.garrilix.splash.R.id.bottomNavigation)
        for (i in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            settle(2)
            println("  tab ${nav.menu.getItem(i).title}: ${texts(main.window.decorView).joinToString(" | ")}")
        }
    }

    /** Runs the main looper for [seconds] of app time while the backend answers on its threads. */
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        // Each of the ten rounds per second moves the main looper's clock 100 ms and runs what is
        // due. It then sleeps 20 ms of real time so that answers from the backend's threads can
        // reach the looper.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun show(screen: Activity) {
        // Dialogs draw in their own windows, so their decor views are added beside the activity's;
        // a DialogFragment whose dialog is null adds nothing.
        val dialogs = (screen as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        println("screen ${screen.javaClass.simpleName}: ${(listOf(screen.window.decorView) + dialogs).flatMap(::texts).joinToString(" | ")}")
    }

    /**
     * Works depth-first. A hidden view gives nothing, and neither do its children. A TextView
     * gives its text on one line unless it is blank. A group joins its children's texts and drops
     * repeats, so two equal labels under one group print once.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().replace('\n', ' ')).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }.distinct()
        else -> emptyList()
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)

    private fun save() {
        stored.parentFile.mkdirs()
        stored.writeText(listOf("app", "user").flatMap { name ->
            prefs(name).all.map { (key, value) -> "$name\t$key\t${value!!::class.simpleName}\t$value" }
        }.joinToString("\n"))
    }

    private fun restore() {
        if (!stored.exists()) return println("first run")
        stored.readLines().filter { it.isNotEmpty() }.forEach { line ->
            val (name, key, type, value) = line.split("\t", limit = 4)
            prefs(name).edit().apply {
                when (type) {
                    "Boolean" -> putBoolean(key, value.toBoolean())
                    "Int" -> putInt(key, value.toInt())
                    "Long" -> putLong(key, value.toLong())
                    "Float" -> putFloat(key, value.toFloat())
                    else -> putString(key, value)
                }
            }.commit()
        }
        println("later run: settings from ${stored.path}")
    }
}
