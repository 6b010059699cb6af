/* Stand-in for the obfuscated name of Cloud Firestore's core FieldFilter (R8 name "t"): a = its Operator, taken by the
   filter helper z_2.p. */
package e.h.d.z.m0;

public final class t_2 {
    private t_2() {
    }

    public enum a {
        LESS_THAN,
        LESS_THAN_OR_EQUAL,
        EQUAL,
        GREATER_THAN_OR_EQUAL
    }
}
