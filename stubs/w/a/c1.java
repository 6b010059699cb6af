/* Stand-in for the obfuscated name of io.grpc.Status (gRPC is not served): only a parameter type in the code. */
package w.a;

public final class c1 {
}
