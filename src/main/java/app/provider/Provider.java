package app.provider;

/**
 * 提供{@code T}类型实例的接口。
 */
public interface Provider<T> {

    /**
     * @return 一个{@code T}实例
     */
    T get();
}
