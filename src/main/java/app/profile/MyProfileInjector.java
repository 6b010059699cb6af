/*
 * Callback that receives a MyProfileFragment from MyProfileFragmentBase.inject.
 */
package app.profile;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

public interface MyProfileInjector {

   void injectMyProfileFragment(MyProfileFragment fragment);
}
