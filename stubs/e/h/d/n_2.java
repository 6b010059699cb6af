/* Stand-in for the obfuscated name of com.google.firebase.Timestamp (R8 name "n"): t = now, u = toDate. */
package e.h.d;

import com.google.firebase.Timestamp;

import java.util.Date;

public class n_2 extends Timestamp {
    public n_2(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }

    /** now */
    public static n_2 t() {
        Timestamp now = Timestamp.now();
        return new n_2(now.getSeconds(), now.getNanoseconds());
    }

    /** toDate */
    public Date u() {
        return toDate();
    }
}
