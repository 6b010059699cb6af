/* Stand-in for the obfuscated name of com.bumptech.glide.TransitionOptions: the real class, so a request hands it on
   to Glide as it is. */
package e.c.a;

import com.bumptech.glide.TransitionOptions;

public abstract class k<CHILD extends k<CHILD, TranscodeType>, TranscodeType>
        extends TransitionOptions<CHILD, TranscodeType> {
}
