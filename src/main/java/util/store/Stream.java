/*
 * A type that exposes one w.a.d0_2 value through getStream.
 */
package util.store;

/**
 * 带有标识对象的流。
 */
public interface Stream<T> {

    w.a.d0_2 getStream();
}
