package com.valberex.mancityapp.android.host

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.compose2.GalroTroSdk
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.File
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of the start, as a device does it: launches the app's LAUNCHER activity (or the
 * activity that a deep link resolves to), lets the main thread run in real time, starts each
 * activity the app asks for, and for each screen reached prints the texts it shows and saves a
 * screenshot under target/screens. The app's own classes are created by the app, the manifest or
 * Koin, never here.
 */
class Host(
    private val out: (String) -> Unit = ::println,
    private val screenshots: Boolean = true,
    private val buildTags: String = "release-keys",
) {
    private val app = RuntimeEnvironment.getApplication()
    private var shots = 0
    var current: Activity? = null
        private set
    private val running = mutableListOf<ActivityController<out Activity>>()
    /** Each activity started for a result, with the activity that waits for it and the intent it was started with. */
    private val results = mutableMapOf<Activity, Pair<Activity, Intent>>()
    /** The app's own services the host created, by class name (one of each, as the system keeps them). */
    private val services = mutableMapOf<String, Service>()
    val browser = Browser(out)

    /** The state of a device on which the user went through onboarding before. */
    fun onboarded() = PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("onboarding_completed_prefs_key", true).commit()

    /**
     * Opens the app; [open] is a deep link (scheme://...) or the title of a bottom bar tab, which
     * a user reaches after onboarding.
     */
    fun start(open: String? = null): Activity {
        if (open != null && !open.contains("://")) onboarded()
        val intent = if (open?.contains("://") == true) {
            Intent(Intent.ACTION_VIEW, Uri.parse(open)).setPackage(app.packageName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }
        open(intent)
        if (open != null && !open.contains("://")) openTab(open)
        return current!!
    }

    /** Starts the app with [intent], as another app or the system does, and follows the activities it starts. */
    fun open(intent: Intent): Activity {
        ShadowBuild.setTags(buildTags)
        online()
        deviceSettings()
        AndroidKeyStore.install()
        installProviders()
        serviceBindings()
        installBrowser()
        launch(intent)
        followStarts()
        return current!!
    }

    /** Starts each activity the app asked for; a web page goes to the browser, and a link it is sent to comes back to the app. */
    private fun followStarts() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (app.packageManager.resolveActivity(next, 0)?.activityInfo?.packageName == Browser.PACKAGE) {
                browser.load(next.dataString!!)?.let { launch(it) }
            } else {
                launch(next)
            }
        }
    }

    /** Types [email] and [password] into the browser's sign-in page and sends it, as a user does, and follows where it leads. */
    fun signIn(email: String = TEST_USER_EMAIL, password: String = TEST_USER_PASSWORD): Activity {
        // The sign-in page may still be on its way (a first start of AppAuth's screen can take longer than a tap's wait).
        settle(10_000) { shadowOf(app).peekNextStartedActivity() != null || browser.page.isNotEmpty() }
        followStarts()
        browser.submit(mapOf("username" to email, "password" to password))?.let { launch(it) }
        followStarts()
        return current!!
    }

    /** The test user signed in through the app's own flow on an onboarded device: My account's sign-in button, then the sign-in server's page. */
    fun signedIn(): Activity {
        onboarded()
        open(Intent("cyralin.intent.action.view.MyAccountActivity").setPackage(app.packageName))
        tap(app.getString(com.cyralin.myaccount.R.string.signIn))
        return signIn()
    }

    /** The app's process starts anew, as after the system ended it: its screens are gone, and the application starts again on what the device stored. */
    fun restart() {
        running.clear()
        results.clear()
        current = null
        stopKoin()
        app.onCreate()
    }

    /** A device with a web browser: a package that takes web links (see [Browser]). */
    private fun installBrowser() {
        val packages = shadowOf(app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val component = ComponentName(Browser.PACKAGE, "${Browser.PACKAGE}.BrowserActivity")
        packages.installPackage(PackageInfo().apply {
            packageName = Browser.PACKAGE
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = Browser.PACKAGE }
        })
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Selects the bottom bar item whose title is [title], as a tap on it does. */
    fun openTab(title: String) {
        val bar = views(current!!.window.decorView).filterIsInstance<BottomNavigationView>().first()
        val menu = bar.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString().equals(title, true) }
        touch(bar.findViewById(item.itemId))
        settle(2_000)
        show("${current!!.javaClass.simpleName}-$title")
    }

    /** A device whose active network reaches the internet (here: the stub server on this machine). */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * A test device's settings: time from the network, as the sign-in asks, and animations off, so
     * that a spinning progress indicator doesn't keep the main thread drawing frames.
     */
    private fun deviceSettings() {
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** Taps the view whose text (or an icon's description) holds [text] (the [last] such view on the screen, as a row below a header that names it too), as a finger does, and follows the activity it starts. */
    fun tap(text: String, last: Boolean = false): Activity {
        val shownViews = { views(current!!.window.decorView).filterIsInstance<TextView>().filter { it.isShown && it.text.contains(text) } }
        val described = { views(current!!.window.decorView).filter { it.isShown && it.contentDescription?.contains(text) == true } }
        val nodes = { listOfNotNull(latestDialog()?.window?.decorView, current!!.window.decorView).flatMap { composeNodes(it, merged = true) }
            .filter { node -> (texts(node) + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it.contains(text) } && SemanticsActions.OnClick in node.config } }
        // What is still loading shows within a while, as a user waits for it.
        settle(10_000) { shownViews().isNotEmpty() || described().isNotEmpty() || nodes().isNotEmpty() }
        // One that lies off the screen is scrolled to first: where it stands (below a header that
        // collapses), else through the lists (a pager's page off the screen, a row below the list's end).
        val offScreen = { nodes().isEmpty() && (shownViews() + described()).none(::onScreen) }
        if (offScreen()) (shownViews() + described()).forEach { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }.also { settle(200) }
        // One in an app bar below the screen's edge (a header taller than the screen): a drag up collapses the header.
        if (offScreen()) (shownViews() + described()).firstOrNull { view -> generateSequence(view.parent) { it.parent }.any { it is AppBarLayout } }?.let(::dragUp)
        if (offScreen()) scrollTo(text)
        // The one on the screen (not its copy on a pager's page off the screen).
        val view = shownViews().let { views -> views.filter(::onScreen).ifEmpty { views } }.let { if (last) it.lastOrNull() else it.firstOrNull() }
            ?: described().let { views -> views.filter(::onScreen).ifEmpty { views } }.firstOrNull()
        if (view != null) return tap(view)
        nodes().first().config[SemanticsActions.OnClick].action!!.invoke()
        return follow()
    }

    /** Swipes the screen's pager on to its next page, as a user does. */
    fun swipe() {
        composeNodes(current!!.window.decorView, merged = true).first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!.invoke()
        settle(2_000)
    }

    /** Ticks the check box in the row of the text that holds [label], as a user does. */
    fun tick(label: String) {
        val nodes = { composeNodes(current!!.window.decorView, merged = true) }
        settle(10_000) { nodes().any { node -> texts(node).any { it.contains(label) } } }
        val row = nodes().first { node -> texts(node).any { it.contains(label) } }.boundsInRoot
        nodes().filter { SemanticsProperties.ToggleableState in it.config }.minBy { kotlin.math.abs(it.boundsInRoot.top - row.top) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(1_000)
    }

    /** Taps [view] as a finger does (see [touch]), and follows the activity it starts. */
    fun tap(view: View): Activity {
        touch(view)
        return follow()
    }

    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    /**
     * A finger's touch, down and up, at the centre of [view]'s part on the screen (scrolled to it
     * first, as a user does), dispatched through the window of the dialog or the activity that
     * shows it: whatever lies on top there gets it.
     */
    fun touch(view: View) {
        if (!onScreen(view)) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true).also { settle(200) }
        val part = Rect()
        check(view.getGlobalVisibleRect(part)) { "not on the screen: $view" }
        val time = SystemClock.uptimeMillis()
        val dialog = latestDialog()?.takeIf { it.window?.decorView === view.rootView }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, part.exactCenterX(), part.exactCenterY(), 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            if (dialog != null) dialog.dispatchTouchEvent(event) else current!!.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Presses the back button, as a user does: a screen that finishes leaves the one under it on top. */
    fun back() {
        (current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(1_000)
        if (current!!.isFinishing) running.lastOrNull { !it.get().isFinishing }?.let { current = it.get() }
    }

    /** Presses the home button, as a user does: the screen pauses and stops, and each of the app's services it starts gets its start command. */
    fun home() {
        running.last { it.get() === current }.pause().stop()
        var startId = 0
        while (true) {
            val start = shadowOf(app).nextStartedService ?: break
            services[start.component?.className]?.onStartCommand(start, 0, ++startId)
        }
        settle(1_000)
    }

    /** Taps the link in the text that holds [text], as a user does, and follows the activity it starts. */
    fun tapLink(text: String): Activity {
        val view = views(current!!.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.contains(text) }
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).first().onClick(view)
        return follow()
    }

    /** Scrolls the list on the screen to its end, as a user's swipe does, and lets the app load what it asks for. */
    fun scrollToEnd() {
        val list = views(current!!.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && it.getGlobalVisibleRect(Rect()) }
        list.scrollBy(0, list.computeVerticalScrollRange())
        settle(2_000)
    }

    /**
     * Drags the screen up from its centre, as a user's finger does through the activity's window, by
     * as much as brings [view] (below the screen's edge) onto it, and holds still before lifting.
     */
    fun dragUp(view: View) {
        val root = current!!.window.decorView
        val distance = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height - root.height
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, root.width / 2f, y, 0)
            .also { it.source = InputDevice.SOURCE_TOUCHSCREEN; current!!.dispatchTouchEvent(it) }.recycle()
        // The drag begins once the finger has moved past the touch slop.
        val from = root.height / 2f - ViewConfiguration.get(root.context).scaledTouchSlop - 1
        touch(MotionEvent.ACTION_DOWN, root.height / 2f)
        (0..10).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); touch(MotionEvent.ACTION_MOVE, from - it * distance / 10f) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        touch(MotionEvent.ACTION_UP, from - distance)
        settle(1_000)
    }

    /** Pulls the screen's list down from its top, as a user's swipe does, and lets the app load what it asks for. */
    fun pull() {
        val layout = views(current!!.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
            .also { layout.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it * layout.height / 20f) }
        touch(MotionEvent.ACTION_UP, layout.height / 2f)
        settle(500)
        // The spinner's animation ends on the display's frames, which tells its view (and so the layout); Robolectric's view animations don't tell the view.
        val ended = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        (0 until layout.childCount).map { layout.getChildAt(it) }.filter { it !is RecyclerView }.forEach { ended.invoke(it) }
        settle(2_000)
    }

    private fun follow(): Activity {
        settle(2_000) { shadowOf(app).peekNextStartedActivity() != null }
        followStarts()
        return current!!
    }

    /** Delivers a push message with [data] to the app's messaging service, as FCM does. */
    fun push(data: Map<String, String>) {
        AndroidKeyStore.install()
        installProviders()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(intent, 0).first().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "push-test").apply { data.forEach { putExtra(it.key, it.value) } })
        settle(1_000)
    }

    /** Taps the posted notification whose title is [title], as a user does, and follows the activity it starts. */
    fun tapNotification(title: String): Activity {
        val manager = app.getSystemService(NotificationManager::class.java)
        shadowOf(manager).allNotifications.first { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title }.contentIntent.send()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            launch(next)
        }
        return current!!
    }

    /** Scrolls the screen's lists down (at their end, up), as a user does, until a view whose text holds [text] shows. */
    fun scrollTo(text: String) {
        var direction = 1
        repeat(40) {
            val all = views(current!!.window.decorView)
            if (all.any { it is TextView && onScreen(it) && it.text.contains(text) }) return
            // A Compose screen's lists scroll by their own action, as a swipe does.
            val nodes = composeNodes(current!!.window.decorView, merged = true)
            if (nodes.any { node -> texts(node).any { it.contains(text) } }) return
            val lists = all.filter { it.isShown && it !is ViewRootForTest && it.canScrollVertically(direction) }
            val composeLists = nodes.filter { SemanticsActions.ScrollBy in it.config }
            if (lists.isEmpty() && composeLists.isEmpty()) direction = -direction
            lists.forEach { it.scrollBy(0, direction * it.height / 2) }
            composeLists.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, direction * it.size.height / 2f) }
            settle(200)
        }
    }

    /** Taps the view whose text holds [text] on the screen or its dialog, as a user does, and leaves what it starts to the caller. */
    fun press(text: String) {
        if (latestDialog() == null) scrollTo(text)
        val roots = listOfNotNull(current?.window?.decorView, latestDialog()?.window?.decorView)
        val views = roots.flatMap { views(it) }.filterIsInstance<TextView>().filter { it.isShown && it.text.contains(text) }
        touch(views.firstOrNull(::onScreen) ?: views.first())
        settle(1_000)
    }

    /** Chooses [item] in the drop-down list under the label [label], as a user does. */
    fun select(label: String, item: String) {
        val all = views(current!!.window.decorView)
        val spinner = all.drop(all.indexOfFirst { it is TextView && it.isShown && it.text == label }).filterIsInstance<Spinner>().first()
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it).toString() == item })
        settle(500)
    }

    private var answered: Any? = null

    /** Answers the permission request the screen shows (if it still waits), as a user does: allows it when [allow], else denies it. */
    fun answerPermission(allow: Boolean) {
        val activity = current!!
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: return
        answered = request
        val permissions = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The system's permission screen hands the answer back as its activity result, which also ends the request.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        settle(1_000)
    }

    /** The shown views of the current screen whose id is [id]. */
    fun shown(id: Int): List<View> = views(current!!.window.decorView).filter { it.id == id && it.isShown }

    /** Scrolls the screen's longest list down by most of its height, as a swipe does, and shows it; false at its end. */
    fun scroll(name: String): Boolean {
        val list = views(current!!.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.maxBy { it.height }
        // Where its first row stands: the list's scroll offset is an estimate from the rows shown, which a tall row makes fall.
        val at = { list.getChildAt(0)?.let { list.getChildAdapterPosition(it) to it.top } }
        val from = at()
        list.scrollBy(0, list.height * 3 / 4)
        settle(1_000)
        if (at() == from) return false
        show(name)
        return true
    }

    private fun composeNodes(root: View, merged: Boolean): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** As the system does when the process starts: creates the content providers the manifest declares. */
    private fun installProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * As the system does when a screen binds one of the app's own services (a media playback
     * service): creates the service and hands its binder, with its name, to the connection.
     */
    private fun serviceBindings() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        info.services.orEmpty().filter { it.name.startsWith(app.packageName) }.forEach {
            val component = ComponentName(app.packageName, it.name)
            val intent = Intent().setComponent(component)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>, intent).create().get()
            services[it.name] = service
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        }
    }

    private fun launch(intent: Intent): Activity {
        val caller = current
        // Every start is recorded as one for a result; those that wait for it have a request code.
        val forResult = caller?.let { shadow -> generateSequence { shadowOf(shadow).nextStartedActivityForResult }
            .firstOrNull { it.intent.filterEquals(intent) }?.takeIf { it.requestCode >= 0 } }
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        // A single-task activity, or one asked for as single-top, that runs already gets the intent as a new one.
        val reused = running.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
            ?.takeIf { info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
                info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 }
        // One that finishes in onCreate is neither started nor resumed, as the system does. It gets a copy of
        // the intent (Robolectric names the activity in it), so the one started for a result still matches as the caller started it.
        val activity = reused?.pause()?.newIntent(intent)?.resume()?.get()
            ?: Robolectric.buildActivity(type, Intent(intent)).also { running += it }.create()
                .let { if (it.get().isFinishing) it else it.start().postCreate(null).resume().visible().topActivityResumed(true) }.get()
        if (forResult != null) results[activity] = caller!! to intent
        current = activity
        // A message dialog on the way (this host has no Play services) is answered as a user does, once it shows: OK.
        val moved = { shadowOf(app).peekNextStartedActivity() != null || activity.isFinishing || latestDialog() is AlertDialog }
        settle(10_000, moved)
        show(type.simpleName)
        while (shadowOf(app).peekNextStartedActivity() == null && !activity.isFinishing) {
            val dialog = latestDialog() as? AlertDialog ?: break
            touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            // The dialog closes on the main thread's next message.
            shadowOf(Looper.getMainLooper()).idle()
            settle(10_000, moved)
            show(type.simpleName)
        }
        // An activity started for a result hands it back to the activity that waits for it, as it finishes.
        val waiting = if (activity.isFinishing) results.remove(activity) else null
        if (waiting != null) {
            shadowOf(waiting.first).receiveResult(waiting.second, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            current = waiting.first
            settle(10_000) { shadowOf(app).peekNextStartedActivity() != null }
            show(waiting.first.javaClass.simpleName)
        }
        return activity
    }

    /** Lets the main thread and the app's background threads run for up to [millis] in real time. */
    fun settle(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layOut()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        layOut()
    }

    /**
     * Lays out the screen's Compose content that changed and moves the views' scrolls on (a pager's
     * page turning), as a device's frame does: both happen on drawing, which the host doesn't do.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layOut() = listOfNotNull(current?.window?.decorView, latestDialog()?.window?.decorView).flatMap { views(it) }.forEach {
        it.computeScroll()
        if (it is ViewRootForTest && it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest()
    }

    /** Prints the texts on the screen (and on a dialog over it) and saves its screenshot. */
    fun show(name: String): List<String> {
        val roots = listOfNotNull(current?.window?.decorView, latestDialog()?.window?.decorView)
        val texts = screenTexts()
        out("== $name: ${texts.joinToString(" | ")}")
        // -Dapp.views=true: each view's size and place too, and what a user can't use.
        if (System.getProperty("app.views") == "true") layoutFaults(name, print = true).forEach { out("!! $it") }
        if (screenshots) roots.forEach { save(it, name) }
        return texts
    }

    /** Waits, as a user does, up to [millis] until the screen shows a text that holds [text]. */
    fun waitFor(text: String, millis: Long = 30_000) = settle(millis) { screenTexts().any { it.contains(text) } }

    private fun screenTexts(): List<String> {
        val roots = listOfNotNull(current?.window?.decorView, latestDialog()?.window?.decorView)
        return roots.flatMap { views(it) }.filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() } +
            roots.flatMap { composeNodes(it, merged = false) }.flatMap { texts(it) }.filter { it.isNotBlank() }
    }

    /**
     * Each shown view of the screen (and of a dialog over it) with its size and place, printed when
     * [print]; and what a user can't use: a control, a text or an image that is 0 px or lies (partly)
     * off the screen outside a list, a control that a touch at its centre doesn't reach (another
     * view lies on top of it), and texts that lie on one another.
     */
    fun layoutFaults(name: String, print: Boolean = false): List<String> {
        val faults = mutableListOf<String>()
        for (root in listOfNotNull(current?.window?.decorView, latestDialog()?.window?.decorView)) {
            val screen = Rect(0, 0, root.width, root.height)
            for (view in views(root).filter { it.isShown }) {
                val place = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
                val label = describe(view)
                if (print) out("   $label ${view.width}x${view.height} at ${place.left},${place.top}")
                // A view the code draws itself (an indicator, a chart) counts too, and a control that isn't an empty view.
                val used = view is TextView && view.text.isNotBlank() || view is android.widget.ImageView && view.drawable != null ||
                    view !is ViewGroup && view !is TextView && view !is android.widget.ImageView && view.javaClass != View::class.java && view.id != View.NO_ID ||
                    view.isClickable && (view is ViewGroup && view.childCount > 0 || view !is ViewGroup && view.javaClass != View::class.java)
                val inList = generateSequence(view.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) || it is RecyclerView || it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is android.widget.HorizontalScrollView }
                if (!used || view is android.widget.Space || view is androidx.constraintlayout.widget.ConstraintHelper || view is android.view.ViewStub) continue
                if (view.width == 0 || view.height == 0) faults += "$name: $label is 0 px (${view.width}x${view.height})"
                else if (!inList && !screen.contains(place)) faults += "$name: $label lies off the screen at $place"
                else if (view.isClickable && view.getGlobalVisibleRect(Rect())) {
                    val part = Rect().also { view.getGlobalVisibleRect(it) }
                    val target = touched(root, part.exactCenterX(), part.exactCenterY())
                    if (target != null && target !== view && generateSequence(target.parent as? View) { it.parent as? View }.none { it === view } &&
                        generateSequence(view.parent as? View) { it.parent as? View }.none { it === target }) faults += "$name: $label is covered by ${describe(target)}"
                }
            }
            // Texts that lie on one another.
            val texts = views(root).filter { it.isShown && it is TextView && it.text.isNotBlank() && it.width > 0 && it.height > 0 }
                .mapNotNull { text -> Rect().takeIf { text.getGlobalVisibleRect(it) }?.also { it.inset(2, 2) }?.let { text to it } }
            texts.forEachIndexed { i, (a, ra) -> texts.drop(i + 1).filter { (_, rb) -> Rect.intersects(ra, rb) }.forEach { (b, _) -> faults += "$name: ${describe(a)} lies on ${describe(b)}" } }
        }
        return faults
    }

    /** The view that a touch at ([x], [y]) in [view]'s window reaches: the topmost clickable one there, as a ViewGroup dispatches it. */
    private fun touched(view: View, x: Float, y: Float): View? {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        if (!view.isShown || x < place[0] || y < place[1] || x >= place[0] + view.width || y >= place[1] + view.height) return null
        if (view is ViewGroup) (view.childCount - 1 downTo 0).forEach { touched(view.getChildAt(it), x, y)?.let { return it } }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun describe(view: View) = view.javaClass.simpleName +
        (if (view.id ushr 24 != 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "") +
        ((view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.take(30)}\"" } ?: "")

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun save(root: View, name: String) {
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shots, name))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * The ticketing SDK configured with its ticket actions (forward, resale, donation, distribution)
     * on or off, as an embedding app's GalroTroConfig sets them; GalroTroSDK.initialize sets them
     * from the config when the ticketing screen first opens (the app's own wrapper leaves them off),
     * so this comes after, and the event details screen reads them as it opens.
     */
    fun ticketActions(on: Boolean) = GalroTroSdk.run { forwardingEnabled = on; resaleEnabled = on; donationEnabled = on; distributionEnabled = on }

    companion object {
        /** The test user of stubs/data/idm/users.json. */
        const val TEST_USER_EMAIL = "alex.morgan@example.com"
        const val TEST_USER_PASSWORD = "Riverside-1894"
    }
}
