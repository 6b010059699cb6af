/*
 * Declares a nested abstract callback with accept and reject methods.
 */
package util.store;

public abstract class Graph {

    public abstract static class GBImpl {

        public abstract void accept(w.a.n0 value);

        public abstract void reject(w.a.c1 reason);
    }
}
