/* Stand-in for the obfuscated name of kotlin.coroutines.intrinsics.CoroutineSingletons (a final enum, so an enum of
   its own): COROUTINE_SUSPENDED is the marker a suspending call returns. */
package y.o.i;

public enum a {
    /**
     * Only this constant; the real enum also has UNDECIDED and RESUMED.
     */
    COROUTINE_SUSPENDED
}
