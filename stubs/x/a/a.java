// Stands in for javax.inject.Provider (R8 name x.a.a); it is the real interface, so provider maps can be handed on.
package x.a;

public interface a<T> extends javax.inject.Provider<T> {
}
