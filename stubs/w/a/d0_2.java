/* Stand-in for the obfuscated name of io.grpc.InternalLogId (R8 name "d0"; gRPC is not served): an object's id, c. */
package w.a;

public final class d0_2 {
    /** id */
    public final long c;

    public d0_2(long id) {
        this.c = id;
    }
}
