/*
 * Declares the view side of an account form: toggling a loading state, submitting five strings,
 * binding to a CreateAccountView with a Context, showing an error message, dismissing, and filling
 * three fields.
 */
package app.account;

import android.content.Context;

import com.cysatro.vrsitetour.activities.create_account.CreateAccountView;

public interface AccountFormView {
    void showLoading();

    void hideLoading();

    void submitAccount(
            String first,
            String second,
            String third,
            String fourth,
            String fifth);

    void bindForm(
            CreateAccountView view,
            Context context);

    void showError(String string);

    void dismiss();

    void fillFields(
            String first,
            String account,
            String third);
}
