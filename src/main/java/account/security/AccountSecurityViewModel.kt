/*
 * Holds the account-security screen's state and runs its password-change and account-deletion
 * actions against a UserRepository. Construction reads the multi-factor flag, registers for
 * preference changes and starts observing the user. Each action first validates its input against
 * the latest account details; failures go out as text on errors, and the Rx work is held in one
 * CompositeDisposable. Success is reported through caller-supplied callbacks or state flows, and
 * onCleared undoes the listener registration and subscriptions.
 */
package account.security

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util.SharedPrefsUtil
import com.cysatro.vrsitetour.activities.HeartbeatClient
import com.cysatro.vrsitetour.application.App
import emailnormalizer.normalizeEmail
import emailoptions.EmailOptions
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountSecurityViewModel(
    private val repository: UserRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Starts true, so the screen reads as loading until loadAccountDetails gets its first value or
     * an error.
     */
    private val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState

    /**
     * Empty placeholder until the repository emits; all validation compares against whatever value
     * is current here.
     */
    private val accountDetailsState = MutableStateFlow(UserData("", "", "", "", "", false, false))
    val accountDetails: StateFlow<UserData> = accountDetailsState

    private val passwordChangeState = MutableStateFlow(false)
    val passwordChangeInProgress: StateFlow<Boolean> = passwordChangeState

    private val deleteState = MutableStateFlow(false)
    val deleteInProgress: StateFlow<Boolean> = deleteState

    /**
     * Has no replay or buffer, so a message emitted while nothing collects is dropped rather than
     * queued.
     */
    private val errorChannel = MutableSharedFlow<String>()
    val errors: SharedFlow<String> = errorChannel.asSharedFlow()

    /**
     * Read once at construction and never reassigned in this class.
     */
    private val userState = MutableStateFlow(HeartbeatClient.getActiveUsers())
    val user = userState

    /**
     * Seeded from preferences here; after that onSharedPreferenceChanged keeps it current.
     */
    private val multiFactorState = MutableStateFlow(SharedPrefsUtil.helper.readBoolean("enabledMultiFactor", sharedPreferences))
    val multiFactorEnabled: StateFlow<Boolean> = multiFactorState.asStateFlow()

    private val deleteRequestChannel = MutableSharedFlow<SettingsState>()
    val deleteRequests: SharedFlow<SettingsState> = deleteRequestChannel.asSharedFlow()

    private val disposables = CompositeDisposable()

    init {
        // Paired with the unregister in onCleared; the ViewModel itself is the listener, so it
        // stays registered while the ViewModel is alive.
        SharedPrefsUtil.helper.registerListener(this@AccountSecurityViewModel, sharedPreferences)
        loadAccountDetails()
    }

    /**
     * Used before deletion: the username is trimmed and normalized before comparison with the
     * stored email, but the password must match exactly, with no trimming.
     */
    private fun validateCredentials(username: String?, password: String?): Boolean {
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            sendErrorMessage(message = "Input fields must not be empty.")
            return false
        }

        if (username!!.trim().normalizeEmail(EmailOptions()) != accountDetailsState.value.email) {
            sendErrorMessage(message = "Email doesn't match the one associated with this account.")
            return false
        }

        if (password != accountDetailsState.value.password) {
            sendErrorMessage(message = "Current password is incorrect.")
            return false
        }

        return true
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. A null email skips the email check. For example, "Passw0rd!" passes every rule, while
     * "password1!" fails only at the uppercase check.
     */
    private fun validatePasswordChange(
        email: String?,
        currentPassword: String?,
        newPassword: String?,
        confirmPassword: String?
    ): Boolean {
        if (currentPassword.isNullOrBlank() || newPassword.isNullOrBlank() || confirmPassword.isNullOrBlank()) {
            sendErrorMessage(message = "Input fields must not be empty.")
            return false
        }

        if (email != null && email.trim().normalizeEmail(EmailOptions()) != accountDetailsState.value.email) {
            sendErrorMessage(message = "Email doesn't match the one associated with this account.")
            return false
        }

        if (currentPassword != accountDetailsState.value.password) {
            sendErrorMessage(message = "Current password is incorrect.")
            return false
        }

        if (newPassword != confirmPassword) {
            sendErrorMessage(message = "New passwords don't match.")
            return false
        }

        if (newPassword == accountDetailsState.value.password) {
            sendErrorMessage(message = "New password is the same as current password.")
            return false
        }


        if (newPassword != null) {
            if (newPassword.length < 8) {
                sendErrorMessage(message = "New password is not at least 8 characters long.")
                return false
            }

            if (!newPassword.contains(Regex("[A-Z]"))) {
                sendErrorMessage(message = "New password does not contain at least 1 uppercase letter.")
                return false
            }

            if (!newPassword.contains(Regex("[0-9]"))) {
                sendErrorMessage(message = "New password does not contain at least 1 number.")
                return false
            }

            // Any character outside ASCII letters and digits counts, including spaces and accented
            // letters.
            if (!newPassword.contains(Regex("[^a-zA-Z0-9]"))) {
                sendErrorMessage(message = "New password does not contain at least 1 non-alphanumeric character.")
                return false
            }
        }


        return true
    }

    private fun sendErrorMessage(message: String) {
        // Emitting inside viewModelScope lets this be called from Rx callbacks that are not
        // coroutines.
        viewModelScope.launch {
            errorChannel.emit(message)
        }
    }

    /**
     * Every emission replaces the account details, so later validations use the newest data.
     * Loading is cleared on both success and error.
     */
    private fun loadAccountDetails() {
        disposables.add(
            repository.observeUser()
                .subscribe(
                    { userData ->
                        accountDetailsState.value = userData
                        loadingState.value = false
                    },
                    { error ->
                        error.printStackTrace()
                        loadingState.value = false
                        sendErrorMessage("Unable to load account details.")
                    }
                )
        )
    }

    fun changePassword(
        email: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        onNavigationToChangePasswordSuccess: () -> Unit
    ) {
        // On a failed check no request is made and passwordChangeInProgress stays false.
        if (!validatePasswordChange(email, currentPassword, newPassword, confirmPassword))
            return

        // Set before subscribing and cleared in both callbacks, so the in-progress flag never
        // stays stuck after the call ends.
        passwordChangeState.value = true
        disposables.add(
            repository.changePassword(email, currentPassword, newPassword)
                .subscribe(
                    {
                        passwordChangeState.value = false
                        // Stores the new password locally so the next validation compares against
                        // it without waiting for the repository to emit again.
                        accountDetailsState.value =
                            UserData.copyDefault(accountDetailsState.value, null, null, null, newPassword, null, false, false, 0x77, null)
                        onNavigationToChangePasswordSuccess()
                    },
                    {
                        passwordChangeState.value = false
                        it.printStackTrace()
                    },
                )
        )
    }

    /**
     * Deletion only proceeds when the entered credentials match the loaded account; the repository
     * call receives just the password.
     */
    fun deleteAccount(username: String, password: String, navigateToSuccessScreen: () -> Unit) {
        if (!validateCredentials(username, password)) return
        disposables.add(
            repository.deleteAccount(password)
                .subscribe(
                    { apiResult ->
                        if (
                            apiResult.isSuccessful &&
                            (apiResult.data as JSONObject).optBoolean("success", false)
                        ) {
                            navigateToSuccessScreen()
                        } else {
                            sendErrorMessage("Unable to delete account at this time.")
                        }
                    },
                    { error ->
                        error.printStackTrace()
                        // A null localizedMessage sends no error at all.
                        error.localizedMessage?.let(::sendErrorMessage)
                    },
                )
        )
    }

    // Logs the user out first; the deletion flow continues once the logout completes.
    fun startAccountDeletion() {
        disposables.add(
            repository.logout()
                .subscribe(
                    {
                        // Set only after logout succeeds; a failed logout leaves deleteInProgress
                        // false.
                        deleteState.value = true
                    },
                    { error ->
                        error.printStackTrace()
                        sendErrorMessage("Unable to log out at this time.")
                    },
                )
        )
    }

    fun requestDeleteAccount() {
        // Observers of deleteRequests get SettingsState.Initial.INSTANCE; like errors, the value
        // is lost when nothing is collecting.
        viewModelScope.launch {
            deleteRequestChannel.emit(SettingsState.Initial.INSTANCE)
        }
    }

    override fun onCleared() {
        super.onCleared()
        SharedPrefsUtil.helper.unregisterListener(this, sharedPreferences)
        // Disposing stops all pending repository callbacks, so none of them update state after the
        // ViewModel is cleared.
        disposables.dispose()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == null) return
        // A null key is ignored, so a change reported without a key leaves multiFactorState as it
        // was.
        if (key == null) return

        // Only the multi-factor key is watched; changes to any other key are ignored.
        when (key) {
            "enabledMultiFactor" -> {
                multiFactorState.value =
                    SharedPrefsUtil.helper.readBoolean("enabledMultiFactor", sharedPreferences)
            }
        }
    }

    /**
     * The factory can only build this class and wires it to a fresh UserRepositoryImpl and the
     * app's private preferences file.
     */
    companion object {
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any requested class that this type cannot be assigned to is rejected here,
                // before the cast below.
                if (!modelClass.isAssignableFrom(AccountSecurityViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                val application = App.getInstance()
                val context = application.appComponent.context
                return AccountSecurityViewModel(
                    repository = UserRepositoryImpl(),
                    sharedPreferences = context.getSharedPreferences(
                        "SharedPrefFile",
                        Context.MODE_PRIVATE
                    ),
                ) as T
            }
        }
    }


}
