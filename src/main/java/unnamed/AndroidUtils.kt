/*
 * Top-level helpers and extensions for an Android app: dp-to-pixel conversion, time and count
 * formatting, repeated Base64 encoding and decoding, Firebase user lookup, a device capability
 * check, dialogs, toasts and guarded EventBus registration. The functions share no state apart
 * from imageOptions. The two Base64 helpers undo each other when given the same count.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvitec.soundsofplanetsandspace.R
import org.greenrobot.eventbus.EventBus
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Shared Glide request options that cache both the fetched data and the transformed image on disk.
 */
val imageOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

/**
 * Reads the metrics of the activity's own display rather than the system resources, then truncates
 * the scaled value, so 3 dp at 2.625 density gives 7.
 */
fun activityDpToPx(dp: Int, activity: Activity): Int {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp * 1f, displayMetrics).toInt()
}

fun Date.formatRelativeTime(): String {
    return DateUtils.getRelativeTimeSpanString(
        time,
        Calendar.getInstance().timeInMillis,
        DateUtils.MINUTE_IN_MILLIS
    ).toString()
}

/**
 * Uses the system density and truncates, so 10 dp at density 2.625 is 26.25 and becomes 26.
 */
fun dpToPx(dp: Int): Int{
    val metrics = Resources.getSystem().displayMetrics
    return (dp * metrics.density).toInt()
}

/**
 * Each pass decodes one Base64 layer and reads the bytes as UTF-8. Zero passes return the string
 * unchanged.
 */
fun String.base64DecodeRepeated(times: Int):String{
    var string = this
    for (i in 0 until times) {
        string = String(Base64.decode(string, Base64.NO_WRAP), StandardCharsets.UTF_8)
    }
    return string
}

fun getCurrentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

fun Activity.hideKeyboard() {
    val view = currentFocus
    val token = view?.windowToken ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)
        ?.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun isNotAnonymous(): Boolean = getCurrentUser()?.isAnonymous == false

// True unless the device has a 64-bit ABI and at least 2000 MB of total memory
fun Context.isLegacyDevice(): Boolean{
    // Below API 21 neither branch runs, so chipArchitecture stays false and the device counts as
    // legacy whatever its memory.
    var is64Bit = false
    var chipArchitecture = false
    if (Build.VERSION.SDK_INT >= 23) {
        is64Bit = Process.is64Bit()
        chipArchitecture = true
    } else if (Build.VERSION.SDK_INT >= 21) {
        is64Bit = TextUtils.join(", ", Build.SUPPORTED_ABIS).contains("64")
        chipArchitecture = true
    }
    val info = ActivityManager.MemoryInfo()
    var memory = false
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    manager.getMemoryInfo(info)
    // totalMem is in bytes, so 2,147,483,648 bytes is 2048 MB and passes.
    if (info.totalMem/(1024 * 1024) >= 2000) {
        memory = true
    }

    return !(chipArchitecture && is64Bit && memory)
}

/**
 * Integer division truncates rather than rounds: 1500 becomes 1k, 2,500,000 becomes 2m, -1500
 * becomes -1k and 999 stays 999.
 */
fun Long.abbreviateCount(): String {
    // Thousands multiplier
    val K = 1000L
    // Millions multiplier
    val M = K * K

    return try {
        when {
            abs(this / M) >= 1 -> {
                "${this / M}m"
            }
            abs(this / K) >= 1 -> {
                "${this / K}k"
            }
            else -> {
                this.toString()
            }
        }
    } catch (e: Exception) {
        this.toString()
    }


}

/**
 * EventBus throws on a second registration of the same subscriber, so this checks first.
 */
fun EventBus.registerIfAbsent(subscriber: Any) {
    if (!isRegistered(subscriber)) register(subscriber)
}

fun EventBus.unregisterIfPresent(subscriber: Any) {
    if (isRegistered(subscriber)) unregister(subscriber)
}

/**
 * Round-trips the value through JSON with Gson, so field names become keys and numbers come back
 * as Double.
 */
fun <T> T.toMap(): Map<String, Any> {
    val gson = Gson()
    val json = gson.toJson(this)
    @Suppress("UNCHECKED_CAST")
    return gson.fromJson(json, object: TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>
}


/**
 * The negative button shows Cancel by default and is dropped when negativeText is null. The
 * neutral button appears only when neutralText is given.
 */
fun Context.showAlertDialog(
    message: String,
    title: String = "Alert",
    onPositive: (() -> Unit)? = null,
    okText: String = "Ok",
    negativeText: String? = "Cancel",
    onNegative: (() -> Unit)? = null,
    onNeutral: (() -> Unit)? = null,
    neutralText: String? = null,
    cancelable: Boolean = true
) {
    val builder = MaterialAlertDialogBuilder(
        this,
        R.style.MaterialAlertDialogTheme
    ).apply {
        setCancelable(cancelable)
        // Line breaks become <br> so they survive the HTML parsing
        val html = message.replace("\n", "<br>")
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, 0) else Html.fromHtml(html)
        setMessage(spanned)
        setTitle(title)
        setPositiveButton(okText) { _, _ -> onPositive?.invoke() }
        negativeText?.let { setNegativeButton(it) { _, _ -> onNegative?.invoke() } }
        neutralText?.let { setNeutralButton(it) { _, _ -> onNeutral?.invoke() } }
    }
    builder.show()
}

/**
 * With the default of zero passes the string is returned unchanged. Each pass encodes without line
 * breaks.
 */
fun String.base64EncodeRepeated(times: Int = 0): String {
    var string = this
    for (i in 0 until times) {
        string = Base64.encode(string.toByteArray(Charsets.UTF_8), Base64.NO_WRAP).toString(StandardCharsets.UTF_8)
    }

    return string
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
