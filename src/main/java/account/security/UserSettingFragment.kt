/*
 * Hosts the account settings flow in a fragment whose view is a ComposeView. onCreateView sets the
 * content to UserSettingsContent, which gets an AccountSecurityViewModel, turns its flows into
 * Compose state and moves between account, change-password and delete-account screens through a
 * NavHost. Two long-running collectors react to the view model's error messages and delete
 * requests; a delete request opens a separate authorization activity. Both account-removal paths
 * end in logOut, which clears a local table, starts the login activity and closes the activities
 * beneath it.
 */
package account.security

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.login.VrLoginActivity
import com.cysatro.vrsitetour.application.App
import com.cysatro.vrsitetour.data_manager.local.Database
import usersettings.components.AccountInformationKt.AccountInformationScreen
import usersettings.components.ChangePasswordScreenKt.ChangePasswordScreen
import usersettings.components.ChangePasswordSuccessScreenKt.ChangePasswordSuccessScreen
import usersettings.components.DeleteAccountScreenKt.DeleteAccountScreen
import usersettings.components.DeleteAccountSuccessScreenKt.DeleteAccountSuccessScreen

class UserSettingFragment : Fragment() {

    /**
     * Clears the weather table, opens the login screen, then calls finishAffinity so that Back
     * cannot return to the dashboard or to these settings.
     */
    private fun logOut(database: Database) {
        database.weatherDao().deleteAll()
        val intent = Intent(requireActivity(), VrLoginActivity::class.java)
        requireActivity().startActivity(intent)
        requireActivity().finishAffinity()
    }

    /**
     * Assumes the host activity's layout contains toolbarDashBoard. Nothing in this class makes
     * the toolbar visible again.
     */
    private fun hideToolbar() {
        requireActivity().findViewById<Toolbar>(R.id.toolbarDashBoard).visibility = View.GONE
    }

    /**
     * The defaults give the account screen first, with a fresh nav controller and the
     * factory-built view model; callers can pass their own.
     */
    @Composable
    fun UserSettingsContent(
        viewModel: AccountSecurityViewModel = viewModel(
            factory = AccountSecurityViewModel.FACTORY
        ),
        navController: NavHostController = rememberNavController(),
        startRoute: String = "account",
    ) {
        // Reading each state's value during composition makes the UI recompose whenever the
        // matching view model flow emits.
        val loading = viewModel.loading.collectAsState()
        val changePassword = viewModel.passwordChangeInProgress.collectAsState()
        val getAccountDetails = viewModel.accountDetails.collectAsState()
        val pendingDeleteUpdate = viewModel.deleteInProgress.collectAsState()
        val getUser = viewModel.user.collectAsState()
        val multiFactorEnabled = viewModel.multiFactorEnabled.collectAsState()

        // Keyed on Unit, so it starts once when the content enters composition and keeps
        // collecting until the content leaves it.
        LaunchedEffect(Unit) {
            viewModel.errors.collect {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }

        LaunchedEffect(Unit) {
            viewModel.deleteRequests.collect {
                // Only the Initial state opens the authorization activity; any other emitted state
                // is ignored. multiFactorEnabled is read when the event arrives, so the current
                // value is sent.
                if (it == SettingsState.Initial.INSTANCE) {
                    val intent = Intent(requireContext(), MultiFactorAuthorizationActivity::class.java)
                    intent.putExtra("fragment_state", 1)
                    intent.putExtra("enabledOrDisabled", multiFactorEnabled.value)
                    intent.putExtra("username", App.getInstance().getComponent().getCredentials().getUsername())
                    intent.putExtra("UPDATE_MOBILE_NUMBER", false)
                    startActivity(intent)
                }
            }
        }

        val database = Database.getInstance(requireContext())

        // Once the view model reports a delete in progress, this composition logs out and renders
        // no screens.
        if (pendingDeleteUpdate.value) {
            logOut(database)
            return
        }

        NavHost(
            navController = navController,
            startDestination = startRoute,
            modifier = Modifier,
        ) {
            composable(route = "account") {
                AccountInformationScreen(
                    getAccountDetails.value,
                    loading.value,
                    getUser.value,
                    fn0 { navController.navigate("update/password") },
                    fn0 { navController.navigate("delete") },
                    multiFactorEnabled.value,
                    fn0(viewModel::requestDeleteAccount), currentComposer, 0
                )
            }

            composable(route = "update/password") {
                ChangePasswordScreen(
                    fn5(viewModel::changePassword),
                    changePassword.value,
                    fn0 {
                        // popUpTo("account") with inclusive set removes the account screen and
                        // everything above it, so the back stack then holds only the success
                        // screen.
                        navController.navigate("update/password/success") {
                            popUpTo("account") {
                                inclusive = true
                            }

                        }
                    }, currentComposer, 0
                )
            }

            composable(route = "update/password/success") {
                hideToolbar()
                // An empty, always-enabled BackHandler swallows Back, so the user cannot return to
                // the password form.
                BackHandler(true) {}
                ChangePasswordSuccessScreen(fn0(viewModel::startAccountDeletion), currentComposer, 0)
            }

            composable(route = "delete") {
                DeleteAccountScreen(
                    fn0 {
                        navController.navigate("delete/success") {
                            popUpTo("account") {
                                inclusive = true
                            }
                        }
                        // Stops the nav controller from handling Back as well, in addition to the
                        // BackHandler on the success route.
                        navController.enableOnBackPressed(false)
                    },
                    fn3(viewModel::deleteAccount), currentComposer, 0
                )
            }

            composable(route = "delete/success") {
                // Swallows Back for the same reason as the password success screen, because the
                // account is already gone.
                BackHandler(true) {}
                hideToolbar()

                DeleteAccountSuccessScreen(fn2 { _: Any?, _: Any? ->
                    // Logs out one second after the account was deleted, unless the screen leaves first
                    DisposableEffect(Unit) {
                        // Uses the main looper, so logOut runs on the UI thread, where
                        // requireActivity and startActivity are called.
                        val handler = Handler(Looper.getMainLooper())
                        val logOutRunnable = Runnable {
                            logOut(database)
                        }

                        // The delay is 1000 ms. onDispose removes this exact runnable instance, so
                        // it must be the same object that is posted.
                        handler.postDelayed(logOutRunnable, 1000L)

                        onDispose {
                            handler.removeCallbacks(logOutRunnable)
                        }
                    }
                }, currentComposer, 0)
            }

            composable(route = "mfa") {
            }

        }
    }

    /**
     * Builds the view in code, so the inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, which also
            // cancels the LaunchedEffect collectors.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UserSettingsContent()
            }
        }
    }

    companion object
}

// The Java composables take the io.* function types, whose invoke has a default body, so a Kotlin
// lambda or reference can't convert to them by itself: these wrap it.
private fun <R> fn0(f: () -> R) = object : io.a_2<R> { override fun invoke() = f() }
/**
 * Used for the delete-success content slot, where both arguments are ignored.
 */
private fun <A, B, R> fn2(f: (A, B) -> R) = object : io.p_2<A, B, R> { override fun invoke(a: A, b: B) = f(a, b) }
/**
 * Used to pass deleteAccount to the delete screen.
 */
private fun <A, B, C, R> fn3(f: (A, B, C) -> R) = object : io.q_2<A, B, C, R> { override fun invoke(a: A, b: B, c: C) = f(a, b, c) }
/**
 * Used to pass changePassword to the password screen.
 */
private fun <A, B, C, D, E, R> fn5(f: (A, B, C, D, E) -> R) =
    object : io.s_2<A, B, C, D, E, R> { override fun invoke(a: A, b: B, c: C, d: D, e: E) = f(a, b, c, d, e) }
