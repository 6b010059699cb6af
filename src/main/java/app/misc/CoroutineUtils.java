/*
 * Static helpers for Java callers, with no shared state. The view-model factory methods look up a
 * Hilt entry point on the activity or fragment and ask it for a factory. The launch, cancel and
 * newJob forms read a bit mask to decide which arguments fall back to defaults. The check methods
 * throw when their condition is false. Each alias forwards to a single implementation.
 */
package app.misc;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.concurrent.CancellationException;

import dagger.hilt.EntryPoints;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;

/**
 * Helpers the code shares: the Hilt view-model factories of activities and fragments, Hilt's preconditions, the
 * coroutine builders in their Java forms (a mask marks the arguments left to their defaults), and small Kotlin
 * runtime helpers.
 */
public final class CoroutineUtils {
    /**
     * Not instantiable, because every member is static.
     */
    private CoroutineUtils() {
    }

    /** The activity's default view-model factory: its component's view models first. */
    public static ViewModelProvider.Factory createViewModelFactory(ComponentActivity activity) {
        // Looks the entry point up through the activity's own Hilt component, so the activity must
        // be one Hilt has generated a component for.
        return EntryPoints.get(activity, u.a.a.c.b.a.class).viewModelFactory().fromActivity(activity);
    }

    /**
     * Returns the same factory as createViewModelFactory(activity).
     */
    public static ViewModelProvider.Factory hiltActivityViewModelFactory(ComponentActivity activity) {
        return createViewModelFactory(activity);
    }

    /** The fragment's default view-model factory: its component's view models first. */
    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment) {
        return EntryPoints.get(fragment, u.a.a.c.b.b.class).getDefaultViewModelProviderFactory().fromFragment(fragment);
    }

    /**
     * Each of the five fragment aliases from here down returns the same factory as
     * createViewModelFactory(fragment).
     */
    public static ViewModelProvider.Factory hiltViewModelFactory(Fragment fragment) {
        return createViewModelFactory(fragment);
    }

    public static ViewModelProvider.Factory defaultViewModelFactory(Fragment fragment) {
        return createViewModelFactory(fragment);
    }

    public static ViewModelProvider.Factory createHiltViewModelFactory(Fragment fragment) {
        return createViewModelFactory(fragment);
    }

    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment) {
        return createViewModelFactory(fragment);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        return createViewModelFactory(fragment);
    }

    /** Hilt's Preconditions.checkState */
    public static void checkState(boolean expression, String message) {
        // A false expression throws IllegalStateException carrying the message. A true one returns
        // with no effect.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Runs the same check as checkState and throws the same exception type.
     */
    public static void checkContext(boolean expression, String message) {
        checkState(expression, message);
    }

    /** Hilt's Preconditions.checkArgument */
    public static void checkArgument(boolean expression, String message) {
        // Unlike checkState, a failure here is reported as a bad argument, with
        // IllegalArgumentException.
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** lazy { } */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // The one-argument Kotlin lazy is synchronized: the initializer runs under a lock the
        // first time the value is read.
        return LazyKt.lazy(initializer);
    }

    /** launch$default: mask bit 1 leaves the context, bit 2 the start to their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int mask, Object marker) {
        // Example: mask 3 launches in EmptyCoroutineContext with CoroutineStart.DEFAULT, whatever
        // context and start were passed. Mask 1 replaces only the context, and mask 0 uses both as
        // given. marker is not read.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * This alias and the two below pass every argument, mask included, straight to launch.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                     Function2 block, int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                      Function2 block, int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static Job launchCoroutine$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                              Function2 block, int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    /** Job.cancel$default: mask bit 1 leaves the cause out. */
    public static void cancel(Job job, CancellationException cause, int mask, Object marker) {
        // Mask 1 cancels with a null cause, so the job builds its default CancellationException.
        // Mask 0 passes cause as given.
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    /** Job$default: mask bit 1 leaves the parent out. */
    public static n.a.x_2 newJob(Job parent, int mask) {
        // Mask 1 hands a null parent to the constructor. Otherwise the given parent is passed.
        return new n.a.x_2((mask & 1) != 0 ? null : parent);
    }

    public static void throwOnFailure(Object result) {
        // Rethrows the exception held by a failed Result value and returns normally for a success
        // value.
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        // Wraps the throwable in Kotlin's Result failure form, the form throwOnFailure recognises.
        return ResultKt.createFailure(exception);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // Returns the size when the iterable is a Collection, and defaultSize otherwise.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static String toLogString(Object value) {
        // A null value becomes the text "null" rather than throwing.
        return String.valueOf(value);
    }

    /** The device's first IPv4 address that is not a loopback one, or "" when it has none. */
    public static String getIPAddress() {
        // Interfaces and their addresses are walked in the order the system lists them, and the
        // first match ends the search.
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while listing interfaces gives the same result as finding no match.
            return "";
        }
        return "";
    }

    /**
     * Returns the same result as getIPAddress.
     */
    public static String getIpAddress() {
        return getIPAddress();
    }
}
