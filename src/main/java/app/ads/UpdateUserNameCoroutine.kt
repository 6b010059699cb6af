/*
 * Updates the user name: posts Event(true) while busy, stores the name in AuthPref, saves it to
 * the profile on the IO dispatcher, then posts Event(false). Any exception posts its message, or a
 * default text, in place of the false event.
 */
package app.ads

import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel
import app.glide.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserNameCoroutine(
    private val viewModel: UserAccountViewModel,
    private val userName: String
) {
    suspend fun run() {
        try {
            viewModel._nameUpdateState.value = Event(true)

            // The preference is written before the remote save, so it already holds the new name
            // even when the save throws.
            AuthPref.name = userName
            withContext(Dispatchers.IO) {
                SaveUserNameAction(
                    viewModel,
                    userName
                ).run()
            }
            viewModel._nameUpdateState.value = Event(false)

        } catch (e1: Exception) {
            val message = e1.message ?: "Update name failed. Please try later"

            // A blank message is posted as false, otherwise the message itself
            viewModel._nameUpdateState.value = Event(if (message.isBlank()) false else message)
            e1.printStackTrace()
        }
    }
}
