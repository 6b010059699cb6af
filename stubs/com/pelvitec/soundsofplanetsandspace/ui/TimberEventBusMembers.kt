/* Obfuscated members that MainActivity.kt and MainActivityViewModel.kt call on the real Timber.Tree and EventBus
   (extensions in their package, so they are found without an import): Tree a = d, b = e; EventBus j = register,
   l = unregister. */
package com.pelvitec.soundsofplanetsandspace.ui

import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/** Timber.Tree.d */
fun Timber.Tree.a(message: String?, vararg args: Any?) = d(message, *args)

/** Timber.Tree.e */
fun Timber.Tree.b(message: String?, vararg args: Any?) = e(message, *args)

/** EventBus.register */
fun EventBus.j(subscriber: Any) = register(subscriber)

/** EventBus.unregister */
fun EventBus.l(subscriber: Any) = unregister(subscriber)
