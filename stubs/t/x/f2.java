/* Stand-in for the obfuscated name of androidx.paging.UiReceiver: a is retry, b is refresh. */
package t.x;

public interface f2 {
    /** retry */
    void a();

    /** refresh */
    void b();
}
