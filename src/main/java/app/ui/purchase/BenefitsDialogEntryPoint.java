/*
 * Contract through which HiltBaseDialogFragment hands over a BenefitsDialogFragment exactly once.
 */
package app.ui.purchase;

public interface BenefitsDialogEntryPoint {
    public abstract void inject(app.ui.purchase.BenefitsDialogFragment fragment);
}
