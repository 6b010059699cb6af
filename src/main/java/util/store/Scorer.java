package util.store;

/**
 * 对{@code T}类型的对象进行判断和评分。
 *
 * @param <T> 被评分对象的类型
 */
public interface Scorer<T> {

    /**
     * 判断给定对象是否满足条件
     *
     * @param t 被测对象
     */
    boolean matches(T t);

    /**
     * 计算给定对象的数字得分
     *
     * @param t 评分对象
     */
    int score(T t);
}
