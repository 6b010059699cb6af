/*
 * The one shared instance's n returns y.m.a for any argument; HighScoreItemFragment hands it to
 * each ScoreAdapter it builds.
 */
package app.quiz.ui;

/** Callback that ignores the given view. */
public final class EmptyViewCallback extends y.q.c.k implements y.q.b.l {
   public static final EmptyViewCallback INSTANCE = new EmptyViewCallback();

   @Override
   public Object n(Object view) {
      return y.m.a;
   }

   public EmptyViewCallback() {
      super(1);
   }
}
