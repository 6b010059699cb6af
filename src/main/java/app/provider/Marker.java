package app.provider;

/**
 * 空的标记接口。
 */
public interface Marker {
}
