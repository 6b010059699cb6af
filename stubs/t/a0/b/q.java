/* Stand-in for the obfuscated name of androidx.recyclerview.widget.DiffUtil: e_2 is its ItemCallback, whose
   subclasses write a (areContentsTheSame) and b (areItemsTheSame); the real methods hand on to them. */
package t.a0.b;

import androidx.recyclerview.widget.DiffUtil;

public final class q {
    private q() {
    }

    /** DiffUtil.ItemCallback */
    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        /** areContentsTheSame */
        public abstract boolean a(T oldItem, T newItem);

        /** areItemsTheSame */
        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
