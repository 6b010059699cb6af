/* Stand-in for the R8 outline class e.b.b.a.a (no library behind it): each method is a code sequence R8 moved out of
   the app's own methods. H fails a continuation with an Exception, B / q / r build strings, L is the host activity's
   default ViewModel factory. */
package e.b.b.a;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    /** new StringBuilder(s) */
    public static StringBuilder B(String s) {
        return new StringBuilder(s);
    }

    /** continuation.resumeWith(Result.failure(new Exception(message))) */
    @SuppressWarnings("unchecked")
    public static void H(String message, Continuation<?> continuation) {
        ((Continuation<Object>) continuation).resumeWith(ResultKt.createFailure(new Exception(message)));
    }

    /** fragment.requireActivity().getDefaultViewModelProviderFactory(), with Kotlin's null checks */
    public static ViewModelProvider.Factory L(Fragment fragment, String activityExpression, String factoryExpression) {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, activityExpression);
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, factoryExpression);
        return factory;
    }

    /** a + b */
    public static String q(String a, String b) {
        return a + b;
    }

    /** a + b + c */
    public static String r(String a, String b, String c) {
        return a + b + c;
    }
}
