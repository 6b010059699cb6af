/*
 * Stores the premium user's id, token and app version in the remote ad repository, ignoring any
 * failure so the caller is not told.
 */
package app.ads

import app.data.RemoteAdRepository
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel

suspend fun savePremiumUserAction(viewModel: UserAccountViewModel, userId: String, token: String, appVersion: Int) {
    try {
        (viewModel.userDataManager as RemoteAdRepository).addPremiumUser(userId, token, appVersion)
    } catch (e: Exception) {
        // Failures while saving the premium user are ignored.
    }
}
