/*
 * Declares the callbacks a create-account screen implements so a presenter can drive messages,
 * navigation, the submit button and form states.
 */
package com.cysatro.vrsitetour.activities.create_account;

import android.content.Intent;

public interface CreateAccountView {
	void finishScreen();
	void openIntent(Intent intent);
	void showMessage(String message);
	void showWelcome();
	void setSubmitEnabled(boolean enabled);
	void setPresenter(CreateAccount.ScreenState screen);
	void showSignUpForm();
	void onSignUpSuccess();
}
