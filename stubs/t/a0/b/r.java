/* Stand-in for the obfuscated name of androidx.recyclerview.widget.DividerItemDecoration: a is its divider (mDivider);
   a drawable assigned there is set as the divider before the decoration measures or draws. */
package t.a0.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class r extends DividerItemDecoration {
    /** mDivider */
    public Drawable a;

    public r(Context context, int orientation) {
        super(context, orientation);
        this.a = getDrawable();
    }

    private void applyDivider() {
        if (a != null && a != getDrawable()) {
            setDrawable(a);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        applyDivider();
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        applyDivider();
        super.onDraw(c, parent, state);
    }
}
