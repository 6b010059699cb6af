/*
 * Zero-argument Kotlin function object that, when invoked, sends the given RandomFactsFragment's
 * navigation controller to the purchase-subscription destination and returns Unit.
 */
package app.ui.randomfacts;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigateToPurchaseAction extends Lambda implements Function0 {

    public final RandomFactsFragment fragment;

    public NavigateToPurchaseAction(RandomFactsFragment fragment) {
        // Arity 0 matches Function0, so Kotlin callers see a no-argument lambda.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        NavHostFragment.findNavController(fragment).navigate(R.id.purchaseSubscriptionFragment, null, null, null);
        return Unit.INSTANCE;
    }
}
