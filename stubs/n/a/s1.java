/* Stand-in for the obfuscated name of kotlinx.coroutines.Job. */
package n.a;

import kotlinx.coroutines.Job;

public interface s1 extends Job {
}
