/* Stand-in for the obfuscated name of kotlinx.coroutines.Job as the type of a running quiz's job. */
package n.a;

import kotlinx.coroutines.Job;

public interface n0 extends Job {
}
