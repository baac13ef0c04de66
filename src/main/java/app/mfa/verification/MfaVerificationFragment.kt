/*
 * Runs a multi-step multi-factor setup and sign-in flow inside one fragment class. The
 * credentials, phone number and SMS code screens share one inflated layout, and each step shows,
 * hides and relabels its views. Every network call follows the same chain: it asks the API service
 * for an endpoint, turns a failed or empty answer into an IllegalStateException, and then posts or
 * gets against the returned URL on the io scheduler before handling the JSON reply on the main
 * thread. A successful reply moves the flow forward by replacing this fragment in the activity's
 * fragment_container with a new instance, added to the back stack, whose arguments carry the state
 * chosen by the caller. The last step either writes an access token and the credentials to
 * encrypted files and finishes with RESULT_OK, or saves the enabled flag to shared preferences and
 * finishes.
 */
package app.mfa.verification

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.network.auth.EulaResponse
import app.api.ApiResult
import http.HttpClient.Request
import http.HttpClient.ResponseData
import com.cysatro.vrsitetour.application.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import org.json.JSONObject
import app.share2.Colors
import app.share2.LayoutIds
import app.share2.ResourceIds
import res.StringIds
import scheduling.AppSchedulers
import app.navigation.EncryptedFileStorage
import app.util.RandomIdUtils
import app.util.SharedPrefsUtil

/**
 * Multi-step MFA screen; the "fragment_state" argument picks the view: 1 username, 4 credentials,
 * 5 phone number, 6 verification code. Each step writes the next state into a copy of its arguments
 * bundle and passes that copy to a new instance of this class, so values gathered early
 * (auth code, phone, password, EULA choice) travel forward through the bundle.
 */
class MfaVerificationFragment : Fragment() {
    companion object {
        /**
         * Preference key for the stored enabled flag. handleMfaStatusResponse writes the same
         * literal string into the same preferences file, so a later state 6 screen reads back what
         * verification saved.
         */
        private const val PREF_KEY = "enabledMultiFactor"

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Integer that selects the screen in bindViews. Only 1, 4, 5 and 6 set up any views; any
         * other value, including the 0 that onVerifyClicked writes, leaves the inflated layout
         * untouched and the next button without a listener.
         */
        private const val ARG_FRAGMENT_STATE = "fragment_state"
        private const val ARG_ENCRYPTED_ID = "encryptedId"
        private const val ARG_IS_FROM_LOGIN = "FROM_LOGIN"
        private const val ARG_UPDATE_MOBILE = "UPDATE_MOBILE_NUMBER"
        private const val ARG_USERNAME = "username"
        /**
         * Holds the same string as DECRYPTED_PHONE_KEY, so the value the username step forwards
         * under this name is the one the phone step reads to prefill the number.
         */
        private const val ARG_MOBILE_FROM_DECRYPT = "mobile_number_from_decrypt"

        /**
         * Code returned as auth_code by the credentials endpoint. handleCredentialsResponse puts
         * it into the bundle, and the SMS, resend and verification requests send it as authCode.
         */
        private const val ARG_AUTH_CODE = "AUTH_CODE"
        private const val ARG_PASSWORD_TEXT = "MFA_PASS_TEXT"
        private const val ARG_USERNAME_TEXT = "MFA_USER_TEXT"
        private const val ARG_PHONE_TEXT = "MFA_PHONE_TEXT"
        private const val ARG_VERIFICATION_CODE = "MFA_VERIFICATION_CODE"
        private const val ARG_EULA_ACCEPTED = "is_eula_accepted"
        /**
         * Written as false by the username and phone steps. handleMfaStatusResponse later stores
         * the server's active flag under this key, using the literal string.
         */
        private const val ARG_FRAGMENT_SWITCH = "enabledOrDisabled"

        private const val DECRYPTED_PHONE_KEY = "mobile_number_from_decrypt"
        private const val MFA_TOKEN_FILENAME_KEY = "mfaTokenKey"

        private const val SHARED_PREFS_NAME = "SharedPrefFile"
        /**
         * Name of the second preferences file. It stores only the random file names under which
         * the token and credentials are written through EncryptedFileStorage, not the secrets
         * themselves.
         */
        private const val SHARED_PREFS_CREDS_KEY = "credsKey"
    }

    private var firstParam: String? = null
    private var secondParam: String? = null

    /**
     * Assigned in onViewCreated only when an activity is attached. The handlers that begin
     * transactions or finish the activity read it and would throw
     * UninitializedPropertyAccessException if it were never set.
     */
    private lateinit var mFAActivity: MultiFactorAuthorizationActivity
    private var fragmentState: Int = 0
    /**
     * Tag and back-stack name of this step, for example "TwoFactor - 5". It labels the transaction
     * that replaces this fragment, so it names the step being left, not the step being opened.
     */
    private lateinit var fragmentNameInstance: String
    private lateinit var encryptedId: String
    private var fromLogin = false
    private var updateMobileNumber = false

    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Read once from preferences in loadMfaPreference. Only the state 6 screen uses it, to pick
     * the enabled or disabled status text.
     */
    private var multiFactorEnabled = false

    private lateinit var nextText: TextView

    /**
     * One client serves both the endpoint lookups and the posts and gets. apiService below is only
     * a second name for this same instance.
     */
    private val mfaClient = http.HttpClient(App.getInstance().component.apiService, App.getInstance().component.apiKeys)
    /**
     * Every subscription made here, including the ones started by the EULA link taps, is added to
     * this container.
     */
    private val disposables = CompositeDisposable()
    private val apiService = mfaClient

    /**
     * Assigned at the top of bindViews before any setup method runs, because every state's setup
     * attaches a click listener to it.
     */
    private lateinit var nextButton: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_mfa_verification, container, false)
    }


    /**
     * Reads the arguments and the activity before loadMfaPreference and bindViews. The setup
     * methods depend on fragmentState, fromLogin, updateMobileNumber and multiFactorEnabled
     * already being set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        if (activity != null) {
            mFAActivity = activity as MultiFactorAuthorizationActivity
        }

        loadMfaPreference()
        bindViews(view)

    }

    private fun readArguments() {
        // requireArguments throws if the fragment was created without a bundle. Every step builds
        // the next one with a bundle, so this holds inside the flow.
        val dataSet = requireArguments()
        // getInt returns 0 when the key is absent, which matches none of the branches in
        // bindViews.
        fragmentState = dataSet.getInt(ARG_FRAGMENT_STATE)
        fragmentNameInstance = "TwoFactor - $fragmentState"
        encryptedId = dataSet.getString(ARG_ENCRYPTED_ID, "")
        fromLogin = dataSet.getBoolean(ARG_IS_FROM_LOGIN, false)
        updateMobileNumber = dataSet.getBoolean(ARG_UPDATE_MOBILE, false)
    }

    private fun loadMfaPreference() {
        sharedPrefs = requireContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        multiFactorEnabled = sharedPrefs.getBoolean(PREF_KEY, false)
    }

    private fun bindViews(rootView: View) {
        nextButton = rootView.findViewById(ResourceIds.next_btn)

        //navigate the view state
        when (fragmentState) {
            1 -> { setupUsernameView(rootView) }
            4 -> { setupCredentialsView(rootView) }
            5 -> { setupPhoneNumberView(rootView) }
            6 -> { setupVerificationView(rootView) }
        }
    }

    private fun setupVerificationView(rootView: View) {
        //Updating MFA Verification Fragment's view
        //Hide optional UI elements (like EULA checkbox) in the verification state
        hideOptionalViews(rootView)

        //Resend code Functionality
        setupResendCode(rootView)

        // The Resources.getColor overload with a theme argument needs API 23; it is passed null
        // here.
        nextButton.setBackgroundColor(resources.getColor(Colors.button_background, null))
        nextText = rootView.findViewById(ResourceIds.btn_text)

        val usernameView = rootView.findViewById<EditText>(ResourceIds.username_input)
        val userLayout = rootView.findViewById<TextInputLayout>(ResourceIds.username_layout)
        val instructionsText = rootView.findViewById<TextView>(ResourceIds.instructions_text)
        val mobileEditText = rootView.findViewById<EditText>(ResourceIds.mobile_input)
        val verificationCodeMessage = rootView.findViewById<TextView>(ResourceIds.mfa_status_text)

        // The enabled or disabled status text is set only when the user is neither updating a
        // mobile number nor coming from login. In the other cases the status view is still made
        // visible below, showing whatever text the layout holds.
        if (!updateMobileNumber) {
            if (!fromLogin) {
                if (multiFactorEnabled) {
                    verificationCodeMessage.text = getString(StringIds.mfa_enabled)
                    verificationCodeMessage.setTextColor(resources.getColor(Colors.status_enabled, null))
                } else {
                    verificationCodeMessage.text = getString(StringIds.mfa_disabled)
                    verificationCodeMessage.setTextColor(resources.getColor(Colors.status_disabled, null))
                }
            }
        }

        mobileEditText.hint = "Verification Code"
        mobileEditText.visibility = View.VISIBLE
        // setAutofillHints exists only from API 26. The guard keeps older devices from calling it,
        // and the hint lets autofill offer a received SMS code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mobileEditText.setAutofillHints("smsOTPCode")
        }
        usernameView.visibility = View.GONE
        userLayout.visibility = View.GONE
        verificationCodeMessage.visibility = View.VISIBLE

        instructionsText.text = getString(StringIds.verification_instructions)
        instructionsText.gravity = Gravity.CENTER
        instructionsText.textAlignment = View.TEXT_ALIGNMENT_CENTER

        val instructionsLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
            ).toInt()
        }
        instructionsText.layoutParams = instructionsLayoutParams

        nextText.text = getString(StringIds.verify)

        // Reads the same argument as the updateMobileNumber field and yields the same value. It is
        // captured here so the click lambda below decides between the update and verify requests.
        val isUpdatingMobileNumber = requireArguments().getBoolean(ARG_UPDATE_MOBILE, false)

        // Apply a top margin and center the next button
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Converts 22 dp into pixels for the current screen density. For example, at a density
            // of 2.0 this gives a top margin of 44 px.
            topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22f, nextButton.resources.displayMetrics
            ).toInt()
            gravity = Gravity.CENTER
        }
        nextButton.layoutParams = layoutParams


        // Handle the click action with a lambda
        nextButton.setOnClickListener {
            onVerifyClicked((mobileEditText), isUpdatingMobileNumber, it)
        }
    }

    private fun setupResendCode(rootView: View) {
        val resendCodeSection = rootView.findViewById<LinearLayout>(ResourceIds.resend_code_container)
        resendCodeSection.visibility = View.VISIBLE
        val resendCodeText = rootView.findViewById<TextView>(ResourceIds.resend_code)
        resendCodeText.setOnClickListener {
            onResendClicked(rootView, it)
        }
    }

    private fun hideOptionalViews(rootView: View) {
        // Hide the EULA checkbox and text
        val eulaCheckbox = rootView.findViewById<CheckBox>(ResourceIds.eula_checkbox)
        val eulaText = rootView.findViewById<TextView>(ResourceIds.eula_text)
        eulaCheckbox.visibility = View.GONE
        eulaText.visibility = View.GONE
    }

    private fun onVerifyClicked(mobileEditText: EditText, isUpdatingMobileNumber: Boolean, it: View) {
        // Copies the arguments with the Bundle copy constructor, so the edits below do not change
        // this fragment's own arguments.
        val dataSet = Bundle(requireArguments())

        dataSet.apply {
            // State 0 and the entered code go into the copy handed to the next step; this
            // fragment's own arguments keep its state.
            putInt(ARG_FRAGMENT_STATE, 0)
            putString(ARG_VERIFICATION_CODE,  mobileEditText.text.toString())
        }

        // An empty code only sets a field error and sends no request. Otherwise the chosen
        // request's Disposable is collected so it is held with the others.
        if (mobileEditText.text.toString() == "") {
            mobileEditText.error = "Please make sure to enter your verification code before proceeding"
        } else {
            // Mobile-number updates go to the update endpoint. Everything else goes through
            // verifyCode, which splits again on fromLogin.
            val verify = if(isUpdatingMobileNumber) {
                updateMobileNumber(mobileEditText, dataSet)
            } else {
                verifyCode(mobileEditText, dataSet)
            }

            disposables.add(verify)
        }
    }

    private fun onResendClicked(rootView: View, it: View)  {
        requestResendCode(rootView)
    }

    private fun setupPhoneNumberView(rootView: View) {

        //MFA Phone Fragment's view
        val usernameView = rootView.findViewById<EditText>(ResourceIds.username_input)
        val userLayout = rootView.findViewById<TextInputLayout>(ResourceIds.username_layout)
        val mobileEditText = rootView.findViewById<EditText>(ResourceIds.mobile_input)
        val instructionsText = rootView.findViewById<TextView>(ResourceIds.instructions_text)
        val eulaCheckbox = rootView.findViewById<CheckBox>(ResourceIds.eula_checkbox)
        val eulaText = rootView.findViewById<TextView>(ResourceIds.eula_text)
        nextText = rootView.findViewById(ResourceIds.btn_text)

        // instructions
        val instructionsDefault = getString(StringIds.phone_instructions)
        instructionsText.text = instructionsDefault

        // next button text
        nextText.text = getString(StringIds.send_code)

        // show the phone number view
        mobileEditText.visibility = View.VISIBLE
        // Same API 26 guard as on the code field. Here the hint marks the field for phone number
        // autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mobileEditText.setAutofillHints("phoneNumber")
        }
        mobileEditText.inputType = InputType.TYPE_CLASS_PHONE
        // The formatting watcher inserts separators as the user types. sendSMS strips them again
        // before sending a number that has no leading plus sign.
        mobileEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        usernameView.visibility = View.GONE
        userLayout.visibility = View.GONE

        // When coming from login, the field is prefilled with the decrypted number carried in the
        // arguments, and no EULA checkbox is shown. Otherwise the field is cleared and the
        // checkbox and linked agreement text are built.
        if (fromLogin) {
            val decryptedMobileNumber = requireArguments().getString(DECRYPTED_PHONE_KEY)
            mobileEditText.setText(decryptedMobileNumber, TextView.BufferType.EDITABLE)
            val instruction = "A verification code will be sent to this number associated with your account."
            instructionsText.text = instruction
        } else {
            // clear previous mobile phone number
            mobileEditText.setText("")
            setupEulaText(rootView)
        }

        //store for request
        val bodyAuth = requireArguments().getString(ARG_AUTH_CODE)
        val bodyPassword = requireArguments().getString(ARG_PASSWORD_TEXT)
        val bodyUsername = requireArguments().getString(ARG_USERNAME_TEXT)

        nextButton.setOnClickListener {
            onPhoneNextClicked(mobileEditText, bodyAuth, bodyPassword, bodyUsername, eulaCheckbox, it)
        }
    }


    private fun onPhoneNextClicked(
        mobileEditText: EditText,
        bodyAuth: String?,
        bodyPassword: String?,
        bodyUsername: String?,
        eulaCheckbox: CheckBox,
        it: View
    ) {
        // The copy taken here becomes the arguments of the state 6 step if the SMS reply reports
        // success. sendSMS may still overwrite its phone entry with a normalized form before that
        // happens.
        val dataSet = Bundle(requireArguments())

        dataSet.apply {
            putInt(ARG_FRAGMENT_STATE, 6)
            putBoolean(ARG_FRAGMENT_SWITCH, false)
            putString(ARG_PHONE_TEXT, mobileEditText.text.toString())
            putString(ARG_ENCRYPTED_ID, encryptedId)
            putBoolean(ARG_IS_FROM_LOGIN, fromLogin)
            putBoolean(ARG_UPDATE_MOBILE, updateMobileNumber)

            putString(ARG_AUTH_CODE, bodyAuth)
            putString(ARG_PASSWORD_TEXT, bodyPassword)
            putString(ARG_USERNAME_TEXT, bodyUsername)
            // The checkbox state is read at the time of the click, so ticking or unticking it
            // later on this screen has no effect on an SMS that has already been requested.
            putBoolean(ARG_EULA_ACCEPTED, eulaCheckbox.isChecked)
        }

        if (mobileEditText.text.toString() == "") {
            mobileEditText.error = "Please make sure to enter your mobile phone number"
        } else {
            // sending sms to phone >>> take to verification view
            val sendSms = sendSMS(mobileEditText, bodyAuth, dataSet)

            disposables.add(sendSms)
        }
    }



    private fun setupUsernameView(rootView: View) {

        //MFA Username Fragment's view
        val userEditText = rootView.findViewById<EditText>(ResourceIds.username_input)
        val passwordEditText = rootView.findViewById<EditText>(ResourceIds.password_input)

        // States 1 and 4 prefill the username from the "username" argument. A missing argument
        // leaves the field empty.
        userEditText.setText(requireArguments().getString(ARG_USERNAME))

        nextButton.setOnClickListener {
            onUsernameNextClicked(userEditText, passwordEditText, it)
        }
    }

    private fun onUsernameNextClicked(userEditText: EditText, passwordEditText: EditText, rootView: View) {
        // Builds the bundle for state 5. The phone step reads the username, password and decrypted
        // number from it.
        val dataSet = Bundle(requireArguments())
        val mobileNumberFromDecrypt = requireArguments().getString(ARG_MOBILE_FROM_DECRYPT)
        dataSet.apply {
            putInt(ARG_FRAGMENT_STATE, 5)
            putBoolean(ARG_FRAGMENT_SWITCH, false)
            putString(ARG_USERNAME_TEXT, userEditText.text.toString())
            putString(ARG_PASSWORD_TEXT, passwordEditText.text.toString())
            putString(ARG_ENCRYPTED_ID, encryptedId)
            putBoolean(ARG_IS_FROM_LOGIN, fromLogin)
            putBoolean(ARG_UPDATE_MOBILE, updateMobileNumber)
            putString(ARG_MOBILE_FROM_DECRYPT, mobileNumberFromDecrypt)
        }

        // Both fields are checked separately, so if both are empty, both errors appear at once and
        // no request is made.
        if (userEditText.text.toString() == "" || passwordEditText.text.toString() == "") {

            if (userEditText.text.toString() == "") {
                userEditText.error = "Please make sure to enter your username"
            }

            if (passwordEditText.text.toString() == "") {
                passwordEditText.error = "Please make sure to enter your password"
            }


        } else {
            // Outside login, the credentials are first checked by the server, and the returned
            // auth code is added before moving on. From login, the step goes straight to the phone
            // screen without a request.
            if (!fromLogin) {
                val authenticate = authenticate(userEditText, passwordEditText, dataSet)

                disposables.add(authenticate)
            } else {
                val trans = mFAActivity.supportFragmentManager.beginTransaction()

                //New Credentials Fragment
                replaceWithCredentialsFragment(trans, fragmentNameInstance, dataSet)
                trans.commit()
            }
        }
    }

    private fun setupCredentialsView(rootView: View) {
        //MFA Credentials Fragment's view
        //Take user credentials >>> next
        //Same set up as the username view
        setupUsernameView(rootView)
    }

    /** Verify code **/


    private fun verifyCode(mobileEditText: EditText, dataSet: Bundle): Disposable {
        // The body object is created outside the chains, but it is filled only inside whichever
        // flatMap runs, after the endpoint URL has arrived.
        val body = JSONObject()

        val verificationCode = mobileEditText.text.toString()
        // From login, the code and the stored password are posted to the activation URL with the
        // encrypted id appended. Otherwise the number, auth code, code and EULA choice are posted
        // to the verification URL.
        return if(fromLogin) {
            apiService.activationEndpoint()
                .map { apiResponse ->
                    if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                        apiResponse.url
                    } else {
                        // Throwing inside map ends the chain, and the error consumer only prints
                        // the stack trace. No field error is shown for a failed endpoint lookup.
                        throw IllegalStateException()
                    }
                }
                .flatMap {
                    // grab password, auth data
                    val password = requireArguments().getString(ARG_PASSWORD_TEXT)
                    val encryptedId = requireArguments().getString(ARG_ENCRYPTED_ID)

                    body.put("password", password)
                    body.put("confirmation_code", verificationCode)

                    mfaClient.post(
                        Request.RequestBuilder()
                            .setUrl("${it}/${encryptedId}")
                            .setData(ResponseData.fromJson(body))
                            .build()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ handleActivationResponse(it, mobileEditText) }, { it.printStackTrace() })

        } else {
            apiService.verificationEndpoint()
                .map { apiResponse ->
                    if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                        apiResponse.url
                    } else {
                        throw IllegalStateException()
                    }
                }
                .flatMap {api ->


                    // grab sms body
                    val bodyAuth = requireArguments().getString(ARG_AUTH_CODE)
                    // For a number entered with a leading plus sign, this is the spaced form that
                    // sendSMS stored, such as "+44 2079460958", rather than the E.164 form it
                    // sent.
                    val bodyPhone = requireArguments().getString(ARG_PHONE_TEXT)
                    val isEulaAccepted = requireArguments().getBoolean(ARG_EULA_ACCEPTED, false)

                    body.put("number", bodyPhone)
                    body.put("authCode", bodyAuth)
                    body.put("verificationCode", verificationCode)
                    body.put("accept_eula", isEulaAccepted)

                    mfaClient.post(
                        Request.RequestBuilder()
                            .setUrl(api)
                            .setData(ResponseData.fromJson(body))
                            .build()
                    )

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ handleMfaStatusResponse(it, mobileEditText, dataSet) }, { it.printStackTrace() })
        }

    }

    private fun updateMobileNumber(mobileEditText: EditText, dataSet: Bundle): Disposable {
        // Builds the same body as the non-login verification, but posts it to the mobile update
        // endpoint. The reply goes to handleMobileUpdateResponse.
        val updateMobileApi = apiService.updateMobileEndpoint()

        return updateMobileApi
            .map { apiResponse ->
                if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                    apiResponse.url
                } else {
                    throw IllegalStateException()
                }
            }
            .flatMap {
                // grab sms body

                val bodyAuth = requireArguments().getString(ARG_AUTH_CODE)
                val bodyPhone = requireArguments().getString(ARG_PHONE_TEXT)
                val verificationCode = mobileEditText.text.toString()
                // Unlike verifyCode, this getBoolean call passes no default, and a missing key
                // also yields false.
                val isEulaAccepted = requireArguments().getBoolean(ARG_EULA_ACCEPTED)

                val body = JSONObject()
                body.put("number", bodyPhone)
                body.put("authCode", bodyAuth)
                body.put("verificationCode", verificationCode)
                body.put("accept_eula", isEulaAccepted)

                mfaClient.post(
                    Request.RequestBuilder()
                        .setUrl(it)
                        .setData(ResponseData.fromJson(body))
                        .build()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ handleMobileUpdateResponse(it, mobileEditText, dataSet) }, { it.printStackTrace() })
    }


    /**  Authentication Callback **/
    private fun authenticate(userEditText: EditText, passwordEditText: EditText, dataSet: Bundle): Disposable {
        // Posts the username and password as typed in the fields. A successful reply carries the
        // auth_code that the later steps send.
        return apiService.authenticationEndpoint()
            .map { apiResponse ->
                if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                    apiResponse.url
                } else {
                    throw IllegalStateException()
                }
            }
            .flatMap {
                val credsBody = JSONObject().apply {
                    put("username", userEditText.text.toString())
                    put("password", passwordEditText.text.toString())
                }
                mfaClient.post(
                    Request.RequestBuilder()
                        .setUrl(it)
                        .setData(ResponseData.fromJson(credsBody))
                        .build()
                )

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ handleCredentialsResponse(it, userEditText, passwordEditText, dataSet) }, { it.printStackTrace() })
    }




    /** Request Verification code **/
    private fun requestResendCode(rootView: View) {
        val resendButton = rootView.findViewById<TextView>(ResourceIds.resend_code)
        // The resend link is made unclickable while the request runs. Only the login branch below
        // sets it clickable again, on success and on error alike.
        resendButton.isClickable = false

        val resend = if (!fromLogin) {
            apiService.smsEndpoint()
                .map { apiResponse ->
                    if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                        apiResponse.url
                    } else {
                        throw IllegalStateException()
                    }
                }
                .flatMap {
                    val eulaScrolled = requireArguments().getBoolean(ARG_EULA_ACCEPTED, false)
                    val mobilePhoneText = requireArguments().getString(ARG_PHONE_TEXT, "")
                    val authCode = requireArguments().getString(ARG_AUTH_CODE, "")

                    // Refuses to post when either the phone number or the auth code from the
                    // arguments is empty. The resulting exception's message is logged under the
                    // "MFA" tag.
                    if (mobilePhoneText.isNotEmpty() && authCode.isNotEmpty()) {
                        val body = JSONObject().apply {
                            put("number", mobilePhoneText)
                            put("authCode", authCode)
                            put("accept_eula", eulaScrolled)
                        }
                        mfaClient.post(
                            Request.RequestBuilder()
                                .setUrl(it)
                                .setData(ResponseData.fromJson(body))
                                .build()
                        )
                    } else { //error handling
                        throw IllegalStateException("Phone number or authentication code is missing. Unable to send verification code.")
                    }
                }
                .subscribeOn(AppSchedulers.getIoScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribe({ }, { error ->
                    error.printStackTrace()
                    error.message?.let { Log.e("MFA", it) }
                })
        }
        else { // encrypted ID
            apiService.reactivationEndpoint()
                .map { apiResponse ->
                    if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                        apiResponse.url
                    } else {
                        throw IllegalStateException()
                    }
                }
                .flatMap {
                    val encryptedId = requireArguments().getString(ARG_ENCRYPTED_ID, "")

                    // An empty encrypted id stops the request before any URL is built, because the
                    // id is the last path segment of the reactivation URL.
                    if (encryptedId.isEmpty()) {
                        throw IllegalStateException("Encrypted ID is missing. Unable to send reactivation code.")
                    }

                    val url = "$it/$encryptedId"
                    mfaClient.get(Request.forUrl(url))
                }
                .subscribeOn(AppSchedulers.getIoScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribe({ resendButton.isClickable = true }, { error ->
                    resendButton.isClickable = true
                    error.printStackTrace()
                    error.message?.let { Log.e("MFA", it) }
                })
        }
        disposables.add(resend)
    }

    /** Handlers for API responses from callbacks **/

    private fun handleActivationResponse(response: ApiResult, 
                                         mobileEditText: EditText) {
        try {
            // Any cast failure, missing "success" object or missing "mfa_access_token" throws, and
            // the catch below shows the generic code error.
            val dataObj = response.data as JSONObject
            val success = dataObj.getJSONObject("success")

            if(success != null) {
                val mfaToken = success.getString("mfa_access_token")
                // The token is saved before the credentials. Both writes finish before RESULT_OK
                // is set, so whoever receives the result can read them.
                saveMfaToken(mfaToken)

                val username = requireArguments().getString(ARG_USERNAME_TEXT, "")
                val password = requireArguments().getString(ARG_PASSWORD_TEXT, "")
                saveCredentials(username, password)

                // On successful activation, finish activity and return OK
                mFAActivity.setResult(Activity.RESULT_OK)
                mFAActivity.finish()
            } else {
                mobileEditText.error = "Invalid activation code."
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mobileEditText.error = "Incorrect code/unable to verify code."
        }

    }

    private fun handleMobileUpdateResponse(response: ApiResult,
                                           mobileEditText: EditText, dataSet: Bundle) {
        try {
            val responseData = response.data as JSONObject
            // "status" and "message" must both be present, or the catch shows the generic update
            // error. The server's message is shown as a toast before the status is checked.
            val status = responseData.getString("status")
            val message = responseData.getString("message")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            // On success, the state 6 screen is replaced by a new instance built from the copy
            // whose state onVerifyClicked set to 0.
            if (status == "success") {
                val trans = mFAActivity.supportFragmentManager.beginTransaction()

                //New Code Fragment
                replaceWithVerifyFragment(trans, fragmentNameInstance, dataSet)
                trans.commit()
            } else {
                mobileEditText.error = message
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage = "Unable to update mobile phone number associated with this account."
            mobileEditText.error = errorMessage
        }
    }
    private fun handleMfaStatusResponse(response: ApiResult,
                                        mobileEditText: EditText, dataSet: Bundle){
        try {
            val data = response.data as JSONObject
            // All three keys are required. A missing "active" throws before the toast and is
            // reported as an invalid code, even when the status is success.
            val status = data.getString("status")
            val message = data.getString("message")
            val active = data.getBoolean("active")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()


            if (status == "success") {
                // Saves the server's active flag to the preferences file and key that
                // loadMfaPreference reads, and then finishes the activity without setting a
                // result.
                multiFactorEnabled = active

                SharedPrefsUtil.Companion.writeBoolean("enabledMultiFactor", active, requireContext().getSharedPreferences("SharedPrefFile", Context.MODE_PRIVATE))

                dataSet.putBoolean("enabledOrDisabled", active)

                mFAActivity.finish()

            } else {
                mobileEditText.error = message
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage = "Invalid verification code."
            mobileEditText.error = errorMessage
        }
    }

    private fun handleSmsSendResponse(response: ApiResult, mobileEditText: EditText, dataSet: Bundle) {
        try {
            val data = response.data as JSONObject
            val message = data.getString("message")
            // The reply must contain a "sms" boolean. Only true moves on to the state 6 screen
            // built from the bundle that onPhoneNextClicked and sendSMS prepared.
            val isSmsSent = data.getBoolean("sms")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            if (isSmsSent) {
                val trans = mFAActivity.supportFragmentManager.beginTransaction()

                // Replacing UI with New Code Fragment
                replaceWithCredentialsFragment(trans, fragmentNameInstance, dataSet)
                trans.commit()
            } else {
                mobileEditText.error = message
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Reads "message" again in the catch; if the data is not a JSON object or has no
            // message a generic text is shown instead.
            val errorMessage = (response.data as? JSONObject)?.optString("message").takeUnless { it.isNullOrEmpty() }
                ?: "Unable to send verification code."
            mobileEditText.error = errorMessage
        }
    }

    private fun saveMfaToken(token: String) {
        // The preferences file named by SHARED_PREFS_CREDS_KEY maps fixed keys to freshly
        // generated file names. Each save creates a new file name, so the prefs point only to the
        // latest token file.
        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(SHARED_PREFS_CREDS_KEY, Context.MODE_PRIVATE)
        sharedPreferences.edit().apply {
            // apply() updates the in-memory preferences at once, so the getString call below
            // already returns the new id and not its fallback.
            putString(MFA_TOKEN_FILENAME_KEY, RandomIdUtils.Companion.generateId())
            apply()
        }

        val mfaToken = EncryptedFileStorage(requireContext())
        val mfaTokenKeyName: String? = sharedPreferences.getString("mfaTokenKey", "SubC")
        if (mfaTokenKeyName != null) {
            mfaToken.writeText(token, mfaTokenKeyName)
        }
    }

    /**
     * Stores the username and the password in two separate encrypted files. Each gets a newly
     * generated name that is recorded under userKey and passKey in the same preferences file as
     * the token.
     */
    private fun saveCredentials(username: String, password: String) {
        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences(SHARED_PREFS_CREDS_KEY, Context.MODE_PRIVATE)
        sharedPreferences.edit().apply {
            putString("userKey", RandomIdUtils.Companion.generateId())
            putString("passKey", RandomIdUtils.Companion.generateId())
            apply()
        }

        val userStorage = EncryptedFileStorage(requireContext())
        val usernameFileName: String? = sharedPreferences.getString("userKey", "defB")
        if (usernameFileName != null) {
            userStorage.writeText(username, usernameFileName)
        }

        val passwordFileName: String? = sharedPreferences.getString("passKey", "defA")
        if (passwordFileName != null) {
            userStorage.writeText(password, passwordFileName)
        }
    }

    private fun sendSMS(mobileEditText: EditText, bodyAuth: String?, dataSet: Bundle): Disposable {
        // Reads the EULA choice from the bundle, where onPhoneNextClicked put the checkbox state
        // just before this call.
        val isEulaAccepted = dataSet.getBoolean(ARG_EULA_ACCEPTED, false)

        if (!fromLogin) {
            return apiService.smsEndpoint()
                .map { apiResponse ->
                    if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                        apiResponse.url
                    } else {
                        throw IllegalStateException()
                    }
                }

                .flatMap {
                    val json = JSONObject()
                    var phoneNumber = mobileEditText.text.toString()
                    // A leading plus sign means an international number. For example, "+44 20 7946
                    // 0958" parses to country code 44 and national number 2079460958, stores "+44
                    // 2079460958" for later steps and sends "+442079460958". A number that cannot
                    // be parsed throws, and the error consumer prints it.
                    if (phoneNumber.startsWith("+")) {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        val parsedNumber = phoneUtil.parse(phoneNumber, null)
                        val countryCode = parsedNumber.countryCode
                        val nationalNumber = phoneUtil.getNationalSignificantNumber(parsedNumber)
                        dataSet.putString(ARG_PHONE_TEXT, "+$countryCode $nationalNumber")
                        phoneNumber = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                    } else {
                        // Without a plus sign, only parentheses, whitespace and hyphens are
                        // removed. For example, "(555) 123-4567" becomes "5551234567", which is
                        // both stored and sent.
                        phoneNumber = Regex("[()\\s-]+").replace(phoneNumber, "").trim()
                        dataSet.putString(ARG_PHONE_TEXT, phoneNumber)
                    }
                    json.put("number", phoneNumber)
                    json.put("authCode", bodyAuth)
                    json.put("accept_eula", isEulaAccepted)
                    json.let { data ->
                        mfaClient.post(
                            Request.RequestBuilder()
                                .setUrl(it)
                                .setData(ResponseData.fromJson(data))
                                .build()
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ handleSmsSendResponse(it, mobileEditText, dataSet) }, { it.printStackTrace() })
        }
        else { // encrypted ID
            return apiService.reactivationEndpoint()
                .map { apiResponse ->
                    if (apiResponse.isSuccess && !apiResponse.url.isNullOrEmpty()) {
                        apiResponse.url
                    } else {
                        throw IllegalStateException()
                    }
                }
                .flatMap {
                    // From login, no number is posted. A GET to the reactivation URL with the
                    // encrypted id as its last segment triggers the code, and its reply goes
                    // through the same handler.
                    val encryptedId = dataSet.getString(ARG_ENCRYPTED_ID)
                    val url = "$it/$encryptedId"
                    mfaClient.get(Request.forUrl(url))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ handleSmsSendResponse(it, mobileEditText, dataSet) }, { it.printStackTrace() })
        }
    }

    /**
     * Returns the EULA fetch without subscribing. Each caller subscribes on a link tap, so every
     * tap looks up the endpoint and downloads the document again, with caching turned off on the
     * request builder.
     */
    private fun getEulaApi(): Single<ApiResult> {
        return apiService.eulaEndpoint()
            .map { response ->
                if(response.isSuccess && !response.url.isNullOrEmpty()) {
                    response.url
                } else {
                    throw IllegalStateException("Unable to receive EULA API.")
                }
            }
            .flatMap { eulaApi ->
                mfaClient.get(
                    Request.RequestBuilder()
                        .setUrl(eulaApi)
                        .setCacheable(false)
                        .build()
                )
            }
            .observeOn(AppSchedulers.getMainScheduler())
            .subscribeOn(AppSchedulers.getIoScheduler())
    }

    private fun setupEulaText(rootView: View){
        val eulaCheckbox = rootView.findViewById<CheckBox>(ResourceIds.eula_checkbox)
        val eulaText = rootView.findViewById<TextView>(ResourceIds.eula_text)

        val privacyPolicyCopy = getString(StringIds.privacy_policy)
        val eulaCopy = getString(StringIds.eula)

        // The agreement string is formatted with both link texts inserted, and the spans below are
        // placed where those texts occur.
        val termsAndConditionsText = getString(StringIds.eula_agreement, privacyPolicyCopy, eulaCopy)

        // Both texts must appear verbatim in the formatted string. If one is missing, indexOf
        // returns -1 and setSpan rejects the range. For example, a 14-character text found at
        // index 30 gets a span from 30 up to 44, exclusive.
        val privacyStartIndex = termsAndConditionsText.indexOf(privacyPolicyCopy)
        val privacyEndIndex = privacyStartIndex + privacyPolicyCopy.length

        val eulaStartIndex = termsAndConditionsText.indexOf(eulaCopy)
        val eulaEndIndex = eulaStartIndex + eulaCopy.length

        val spannableString = SpannableStringBuilder(termsAndConditionsText)

        // ignoreUnknownKeys lets EulaResponse decode replies that contain fields it does not
        // declare.
        val json = Json {
            ignoreUnknownKeys = true
        }

        val eulaSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The tap result opens the EULA page on the main thread, because getEulaApi
                // already observes on the main scheduler.
                disposables.add(
                    getEulaApi()
                        .subscribe({ response -> openEulaPage(json, response) }, { it.printStackTrace() })
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline and keeps the link color from the base
                // ClickableSpan.
                ds.isUnderlineText = false
            }
        }

        val privacySpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    disposables.add(
                        getEulaApi()
                            .subscribe({ response -> openPrivacyPage(json, response) }, { it.printStackTrace() })
                    )

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

        spannableString.setSpan(privacySpan, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(eulaSpan, eulaStartIndex, eulaEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        eulaCheckbox.visibility = View.VISIBLE
        // A transparent highlight hides the pressed-link background. LinkMovementMethod is what
        // makes the spans react to taps at all.
        eulaText.setHighlightColor(Color.TRANSPARENT)
        eulaText.visibility = View.VISIBLE
        eulaText.text = spannableString
        eulaText.movementMethod = LinkMovementMethod.getInstance()



    }

    private fun openEulaPage(json : Json, response: ApiResult) {
        // Converts the org.json reply to text so it can be decoded into the serializable
        // EulaResponse type.
        val data = (response.data as JSONObject).toString()
        val eulaResponse: EulaResponse = json.decodeFromString(EulaResponse.Companion.serializer() as kotlinx.serialization.KSerializer<EulaResponse>, data)
        val eulaUrl = eulaResponse.publicData.copy
        // Fills the "%1%" placeholder in the EULA URL with "android". For example, ".../%1%/terms"
        // becomes ".../android/terms".
        val modifiedResponse = eulaUrl.replace("%1%", "android", ignoreCase = false)
        val terms = getString(StringIds.eula)
        val webDialogFragment = WebDialogFragment.FACTORY.newInstance(modifiedResponse, terms)
        webDialogFragment.show(parentFragmentManager, null)
    }

    private fun openPrivacyPage(json : Json, response: ApiResult) {
        val data = (response.data as JSONObject).toString()
        val eulaResponse: EulaResponse = json.decodeFromString(EulaResponse.Companion.serializer() as kotlinx.serialization.KSerializer<EulaResponse>, data)
        // Uses the privacy link nested in the same EULA reply, so both links depend on a single
        // endpoint.
        val privacyPolicy = eulaResponse.publicData.headerData.info.data.privacy.link
        val privacyPolicyTitle = getString(StringIds.privacy_policy)
        val privacyPolicyDialogFragment = WebDialogFragment.FACTORY.newInstance(privacyPolicy, privacyPolicyTitle)
        privacyPolicyDialogFragment.show(parentFragmentManager, null)
    }


    /**
     * Has the same body as replaceWithCredentialsFragment. The screen that appears depends only on
     * the fragment_state inside dataSet. Adding the replacement to the back stack lets the back
     * button return to the previous step.
     */
    private fun replaceWithVerifyFragment(trans: FragmentTransaction, fragmentTag: String, dataSet: Bundle) {
        trans.replace(ResourceIds.fragment_container, MfaVerificationFragment::class.java, dataSet, fragmentTag)
            .setReorderingAllowed(true).addToBackStack(fragmentTag)
    }

    /**
     * Used for both the username-to-phone and the phone-to-code transitions. In each case the
     * state the caller put into dataSet decides the screen.
     */
    private fun replaceWithCredentialsFragment(trans: FragmentTransaction, fragmentTag: String, dataSet: Bundle) {
        trans.replace(ResourceIds.fragment_container, MfaVerificationFragment::class.java, dataSet, fragmentTag)
            .setReorderingAllowed(true).addToBackStack(fragmentTag)
    }

    private fun handleCredentialsResponse(response: ApiResult, userEditText: EditText, passwordEditText: EditText, dataSet: Bundle) {
        try {
            val data = response.data as JSONObject
            val status = data.getString("status")
            val message = data.getString("message")

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            // On a non-success status, only the server's toast is shown and the user stays on this
            // step with no field error.
            if (status == "success") {
                // Adds the server's auth code to the state 5 bundle before the transaction, so the
                // phone step can read it from its arguments.
                dataSet.putString(ARG_AUTH_CODE, data.getString("auth_code"))

                val trans = mFAActivity.supportFragmentManager.beginTransaction()

                //New Credentials Fragment
                replaceWithCredentialsFragment(trans, fragmentNameInstance, dataSet)
                trans.commit()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure, including a missing "auth_code" on success, marks both fields
            // with the same message.
            val errorMessage = "Incorrect username/password."
            userEditText.error = errorMessage
            passwordEditText.error = errorMessage

        }
    }

}
