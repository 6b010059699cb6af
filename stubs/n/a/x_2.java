/* Stand-in for the obfuscated name of kotlinx.coroutines.CompletableJob: the job Job(parent) makes (JobImpl). */
package n.a;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class x_2 extends JobImpl implements s1 {
    public x_2(Job parent) {
        super(parent);
    }
}
