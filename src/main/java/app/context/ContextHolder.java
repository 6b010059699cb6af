/*
 * Carries one Android Context, fixed at construction, in a public final field.
 */
package app.context;

import android.content.Context;

/**
 * 持有一个{@link Context}。
 */
public final class ContextHolder {

    /**
     * 上下文环境
     * */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
