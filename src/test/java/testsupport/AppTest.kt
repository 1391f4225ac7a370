package testsupport

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Base of the app's screen tests: the backend stand-in on a free port for each test, and the app's
 * own way to open a fragment screen (its container activity).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl)
    }

    /** Screens this test started: closed after it, so that they stop following the app-wide view models. */
    private val started = ArrayList<Activity>()

    @Before
    fun followScreens() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { started += activity }
    })

    @After
    fun stopBackend() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        started.filterIsInstance<ComponentActivity>().asReversed().forEach {
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(it)
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(it)
            if (!it.isDestroyed) instrumentation.callActivityOnDestroy(it)
        }
        server.stop()
    }

    /** Opens [fragment] in the container activity, as BaseDbFragment.startFragment does. */
    fun open(fragment: Fragment): BaseReplaceFragmentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(fragment, from)
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds: the backend answers on OkHttp's threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** The shown view under this one whose text is [text]. */
    fun View.findText(text: CharSequence): TextView? = when {
        this is TextView && this.text.toString() == text.toString() && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** Lifecycle callbacks with nothing to do but what is overridden. */
    interface ActivityLifecycleCallbacksAdapter : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
