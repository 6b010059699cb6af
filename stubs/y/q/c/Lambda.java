/* Stand-in for kotlin.jvm.internal.Lambda under its real simple name in the obfuscated package y.q.c (the same class
   as y.q.c.k). */
package y.q.c;

public abstract class Lambda extends k {
    public Lambda(int arity) {
        super(arity);
    }
}
