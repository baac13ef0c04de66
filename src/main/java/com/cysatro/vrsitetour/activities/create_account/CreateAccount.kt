/*
 * Runs a multi-step sign-up screen that shows one panel at a time (account details, code
 * verification, password, new-user trial) and hands typed input to a presenter. onCreate sets up
 * the window and the content, then passes this activity, which implements CreateAccountView, to
 * the presenter through bindForm. The view lookups in showWelcome must run before showSignUpForm
 * attaches click listeners and before setPresenter switches panels, because all of them read the
 * same lateinit fields. Click handlers turn EditText contents into strings and pass them to
 * presenter methods. The screen ends through openIntent, either with no result or with RESULT_OK
 * and a result intent.
 */
package com.cysatro.vrsitetour.activities.create_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.MenuSettingActivity
import ui.binding.CreateAccountBinding

class CreateAccount : AppCompatActivity(), CreateAccountView {

    /**
     * A new presenter is built for every activity instance, so any state it holds is lost whenever
     * the activity is recreated.
     */
    private val presenter = CreateAccountPresenter()
    /**
     * These lateinit views are assigned in showWelcome; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutCreateAccountForm: LinearLayout
    lateinit var layoutAccountInputs: LinearLayout
    lateinit var layoutNewUserTrial: LinearLayout
    lateinit var edittextUser: AppCompatEditText
    lateinit var edittextName: AppCompatEditText
    lateinit var edittextPhone: AppCompatEditText
    lateinit var edittextVerify: AppCompatEditText
    lateinit var edittextPassword: AppCompatEditText
    lateinit var edittextConfirm: AppCompatEditText
    lateinit var buttonNext: AppCompatButton
    lateinit var buttonVerify: AppCompatButton
    lateinit var buttonCreate: AppCompatButton
    /**
     * Reassigned in setPresenter to the back button of the panel being shown, so it refers to
     * different views over time.
     */
    lateinit var buttonBack: AppCompatImageButton
    lateinit var buttonContinue: AppCompatImageButton
    lateinit var textviewResendCode: AppCompatTextView
    lateinit var layoutPasswordInputs: LinearLayout
    lateinit var layoutVerifyCode: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var checkmark: AppCompatImageView

    private lateinit var helpGuideTextView: TextView
    /**
     * Assigned in onCreate before any other method reads it; helpGuideTextView is taken from this
     * binding rather than through findViewById.
     */
    private lateinit var binding: CreateAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hides the action bar and action bar options menu
        // set the status bar to transparent
        onSignUpSuccess()

        // By this point onSignUpSuccess has already hidden the action bar and cleared the status
        // bar color; bindForm runs only after setContentView, so the layout exists before the
        // presenter gets this activity.
        binding =  CreateAccountBinding.inflate(layoutInflater)
        val view = binding.rootView
        setContentView(view)

        // binds the presenter to this Activity
        presenter.bindForm(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.showLoading()
    }

    override fun onPause() {
        super.onPause()
        presenter.showLoading()
    }

    override fun showWelcome() {

        // Must run after setContentView, since every id is searched for in the inflated layout.
        layoutCreateAccountForm = findViewById(R.id.create_account_form_layout)

        // account data inputs
        layoutAccountInputs = findViewById(R.id.account_data_input_fields)
        // Child views are searched inside their own panel, so ids repeated across panels, such as
        // button_back in both the account and password panels, resolve to the copy in that panel.
        edittextUser = layoutAccountInputs.findViewById(R.id.edittext_user)
        edittextName = layoutAccountInputs.findViewById(R.id.edittext_name)
        edittextPhone = layoutAccountInputs.findViewById(R.id.edittext_phone)
        buttonNext = layoutAccountInputs.findViewById(R.id.button_next)
        buttonBack = layoutAccountInputs.findViewById(R.id.button_back)

        // password inputs
        layoutPasswordInputs = findViewById(R.id.password_input_fields)
        edittextPassword = layoutPasswordInputs.findViewById(R.id.edittext_password)
        edittextConfirm = layoutPasswordInputs.findViewById(R.id.edittext_confirm)
        buttonCreate = layoutPasswordInputs.findViewById(R.id.button_create_account)

        // verification code inputs
        layoutVerifyCode = findViewById(R.id.verify_code_view)
        edittextVerify = layoutVerifyCode.findViewById(R.id.edittext_verify_code)
        buttonVerify = layoutVerifyCode.findViewById(R.id.button_verify)
        textviewResendCode = layoutVerifyCode.findViewById(R.id.resend_code_hint)

        // new user trial message
        layoutNewUserTrial = findViewById(R.id.new_user_trial_layout)
        buttonContinue = layoutNewUserTrial.findViewById(R.id.button_continue)

        // help guide link, underlined
        helpGuideTextView = binding.newUserTrialLayout.helpGuideTv
        // ORs the underline flag into the existing flags, so flags already set on the paint stay
        // set.
        helpGuideTextView.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.newUserTrialLayout.helpGuideTv.paintFlags
        // checkmark confirmation when a new account is successfully created
        checkmark = findViewById(R.id.checked_image)

        // progress bar shown while loading
        progressBar = findViewById(R.id.progress_bar)
    }

    override fun showSignUpForm() {

        // Needs showWelcome to have run first; the listener set here on buttonBack is replaced
        // when setPresenter enters INITIAL or PASSWORD.
        buttonNext.setOnClickListener { onNextClicked() }
        buttonBack.setOnClickListener { onCancelClicked() }
        buttonVerify.setOnClickListener { onVerifyCodeClicked() }
        buttonCreate.setOnClickListener { onCreateAccountClicked() }
        textviewResendCode.setOnClickListener { onResendCodeClicked() }
        buttonContinue.setOnClickListener { onContinueClicked() }
        helpGuideTextView.setOnClickListener {
           onHelpClicked()
        }
    }

    private fun onHelpClicked() {
        MenuSettingActivity.start(this, "help_fragment")
    }
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setSubmitEnabled(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        if (isLoading) { // is in loading mode, show the progress bar spinner
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    override fun openIntent(intent: Intent?) {
        // A null intent closes the screen without calling setResult, so the caller receives the
        // default RESULT_CANCELED.
        if (intent == null) {
            finish()
        } else {
            // The result has to be set before finish so that it reaches the activity that started
            // this one.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun finishScreen() {

        // The verify field's window token identifies this activity's window for hiding the
        // keyboard; flag 0 asks for no special hide behaviour.
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edittextVerify.windowToken, 0)

        // The trial layout and progress bar are left with whatever visibility they had; of the
        // views handled here, only the checkmark is made visible.
        layoutCreateAccountForm.visibility = View.GONE
        layoutAccountInputs.visibility = View.GONE
        layoutPasswordInputs.visibility = View.GONE
        layoutVerifyCode.visibility = View.GONE
        checkmark.visibility = View.VISIBLE

    }

    /**
     * Called from onCreate before setContentView, so it touches only the window and action bar and
     * no content views; the ?. skips hide when the theme supplies no action bar.
     */
    override fun onSignUpSuccess() {

        // hides the action bar and action bar options menu
        supportActionBar?.hide()

        // set the status bar to transparent
        window.statusBarColor = Color.TRANSPARENT

    }

    override fun setPresenter(state: ScreenState) {

        // Every branch sets all seven views, so the outcome depends only on the new state; for
        // example, VERIFY after PASSWORD also hides the form container and the password panel.
        when (state) {

            ScreenState.INITIAL -> {

                layoutCreateAccountForm.visibility = View.VISIBLE
                layoutAccountInputs.visibility = View.VISIBLE
                layoutPasswordInputs.visibility = View.GONE
                layoutVerifyCode.visibility = View.GONE
                layoutNewUserTrial.visibility = View.GONE
                progressBar.visibility = View.GONE
                checkmark.visibility = View.GONE

                // Looked up again because a visit to PASSWORD repointed buttonBack; this also
                // replaces the onCancelClicked listener from showSignUpForm with
                // onInitialBackClicked, which likewise finishes with no result.
                buttonBack = layoutAccountInputs.findViewById(R.id.button_back)
                buttonBack.setOnClickListener { onInitialBackClicked() }
            }

            ScreenState.VERIFY -> {

                layoutCreateAccountForm.visibility = View.GONE
                layoutAccountInputs.visibility = View.GONE
                layoutPasswordInputs.visibility = View.GONE
                layoutVerifyCode.visibility = View.VISIBLE
                layoutNewUserTrial.visibility = View.GONE
                progressBar.visibility = View.GONE
                checkmark.visibility = View.GONE
            }
            ScreenState.PASSWORD -> {

                layoutCreateAccountForm.visibility = View.VISIBLE
                layoutAccountInputs.visibility = View.GONE
                layoutPasswordInputs.visibility = View.VISIBLE
                layoutVerifyCode.visibility = View.GONE
                layoutNewUserTrial.visibility = View.GONE
                progressBar.visibility = View.GONE
                checkmark.visibility = View.GONE

                // Back from the password panel returns to INITIAL instead of closing the screen.
                buttonBack = layoutPasswordInputs.findViewById(R.id.button_back)
                buttonBack.setOnClickListener { onPasswordBackClicked() }
            }
            ScreenState.NEW_USER -> {

                layoutCreateAccountForm.visibility = View.GONE
                layoutAccountInputs.visibility = View.GONE
                layoutPasswordInputs.visibility = View.GONE
                layoutVerifyCode.visibility = View.GONE
                layoutNewUserTrial.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                checkmark.visibility = View.GONE
            }
        }

    }

    // User input handler

    private fun onNextClicked() {

        val account = edittextUser.text
        val name = edittextName.text
        val phone = edittextPhone.text

        // toString copies the current text; nothing is trimmed or checked here, so an empty field
        // arrives as an empty string.
        presenter.fillFields(
            account.toString(),
            name.toString(),
            phone.toString()
        )
    }

    private fun onCancelClicked() {

        openIntent(null)
    }

    private fun onVerifyCodeClicked() {

        val code = edittextVerify.text

        // The code is sent as typed; an empty field sends "".
        presenter.showError(code.toString())
    }

    private fun onCreateAccountClicked() {

        // The account fields are GONE in the PASSWORD state but keep the text typed earlier,
        // because visibility changes do not clear an EditText, so that text is submitted along
        // with both passwords.
        val account = edittextUser.text
        val name = edittextName.text
        val phone = edittextPhone.text
        val password = edittextPassword.text
        val confirm = edittextConfirm.text

        presenter.submitAccount(
            account.toString(),
            name.toString(),
            phone.toString(),
            password.toString(),
            confirm.toString()
        )

    }

    private fun onResendCodeClicked() {

        presenter.hideLoading()
    }

    private fun onContinueClicked() {

        presenter.dismiss()
    }

    private fun onInitialBackClicked() {

        openIntent(null)
    }

    private fun onPasswordBackClicked() {

        // The account fields still hold their earlier text when this panel reappears.
        setPresenter(CreateAccount.ScreenState.INITIAL)
    }

    /**
     * Each constant selects the panel that setPresenter shows: account inputs, verification code,
     * password inputs or the new-user trial message.
     */
    enum class ScreenState {
        INITIAL, VERIFY, PASSWORD, NEW_USER
    }
}
