/*
 * Callback that receives a MelneViaFragment from MelneViaFragmentBase.inject.
 */
package app.melnevia;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaFragment;

public interface MelneViaInjector {

   void injectMelneViaFragment(MelneViaFragment fragment);
}
