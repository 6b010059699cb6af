/* Stand-in for the obfuscated name of kotlin.NoWhenBranchMatchedException. */
package y;

import kotlin.NoWhenBranchMatchedException;

public class f extends NoWhenBranchMatchedException {
    public f() {
        super();
    }
}
