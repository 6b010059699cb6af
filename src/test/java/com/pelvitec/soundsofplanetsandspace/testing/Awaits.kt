package com.pelvitec.soundsofplanetsandspace.testing

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspend call off the main thread, as the app's callers do, while the test's main looper runs the callbacks
 * that the stand-ins post to it; returns its result or throws its failure.
 */
fun <T> awaitOffMain(block: suspend () -> T): T {
    val call = GlobalScope.async(Dispatchers.IO) { block() }
    val deadline = System.currentTimeMillis() + 10_000
    while (!call.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // After 10 s the looper stops being idled and await blocks until the call ends. A failure
    // inside the block is rethrown here.
    return runBlocking { call.await() }
}
