/*
 * Saves the given user name to the current user's profile through the view model's repository,
 * cast to SolarRepositoryImpl, and throws when there is no current user.
 */
package app.ads

import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel
import app.data.SolarRepositoryImpl
import unnamed.getCurrentUser

class SaveUserNameAction(
    private val viewModel: UserAccountViewModel,
    private val userName: String
) {
    suspend fun run() {
        val dataManager = viewModel.dataManager as SolarRepositoryImpl
        val userAccount = getCurrentUser() ?: throw Exception("userAccount null")
        dataManager.saveUserProfile(userName, userAccount, true)
    }
}
