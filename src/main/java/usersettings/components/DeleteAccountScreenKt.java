/*
 * Builds the delete-account screen: a full-size column on the AppColors background holding a card.
 * The card contains an explanation string, a user field, a password field and a delete button. The
 * user and password texts live in two state objects created from empty strings and captured by the
 * card lambda, and each field's change callback writes the new text back into its own state.
 * Pressing the button passes the current user text, the password text and navigateToSuccessScreen
 * to onDeleteAccountSubmit. A closure registered at the end can call the function again with the
 * same two callbacks.
 */
package usersettings.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.cysatro.sitemapcamcontrolcenter.R;

import e1.q1_2;

import theme.AppColors;

import k0.l0_2;
import k0.m0_2;
import k0.t0_2;

import l2.y_2;

import app.frame.i2_2;
import app.frame.k3_2;
import app.frame.o1_2;
import app.frame.s2_2;
import app.frame.u2_2;
import app.frame.w_2;
import app.frame.z3_2;

import r1.g0_2;

import vn.v_2;

public abstract class DeleteAccountScreenKt {
    public static final void DeleteAccountScreen(final io.a_2 navigateToSuccessScreen, final io.q_2 onDeleteAccountSubmit, m0.l_2 composer, final int i) {
        int i2;
        jo.o_2.f(navigateToSuccessScreen, "navigateToSuccessScreen");
        jo.o_2.f(onDeleteAccountSubmit, "onDeleteAccountSubmit");
        m0.l_2 restartComposer = composer.p(1380560892);
        // Bits 1 to 3 (mask 14) of i belong to navigateToSuccessScreen; only when they are all
        // zero is 4 or 2 filled in from the result of k, e.g. i = 0 and k true gives i2 = 4.
        if ((i & 14) == 0) {
            i2 = (restartComposer.k(navigateToSuccessScreen) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same step for onDeleteAccountSubmit in bits 4 to 6 (mask 112), using 32 or 16; the test
        // reads i, so the first parameter's bits in i2 do not affect it.
        if ((i & 112) == 0) {
            i2 |= restartComposer.k(onDeleteAccountSubmit) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and equals 18 only when bits 1 and 4 are set and
        // the others are clear; e.g. k false twice gives 2 | 16 = 18, and then t() decides, while
        // i2 = 20 (4 | 16) always builds the screen.
        if ((i2 & 91) != 18 || !restartComposer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(1380560892, i, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.DeleteAccountScreen (DeleteAccountScreen.kt:24)");
            }
            // Remembered text of the user and password fields
            restartComposer.e(-492369756);
            // The object from f() is kept unless it equals the sentinel companion.a(); only then
            // is a new state made from the empty string and handed to H, so the user text starts
            // empty.
            Object rememberedUser = restartComposer.f();
            m0.l_2.a_2 companion = m0.l_2.a;
            if (rememberedUser == companion.a()) {
                rememberedUser = k3_2.j("", null, 2, null);
                restartComposer.H(rememberedUser);
            }
            restartComposer.N();
            // The user field reads this object and its change callback writes to it; the card
            // lambda captures it.
            final o1_2 mutableState = (o1_2) rememberedUser;
            restartComposer.e(-492369756);
            Object rememberedPassword = restartComposer.f();
            if (rememberedPassword == companion.a()) {
                rememberedPassword = k3_2.j("", null, 2, null);
                restartComposer.H(rememberedPassword);
            }
            restartComposer.N();
            // Password counterpart, created the same way and also starting from an empty string.
            final o1_2 mutableState2 = (o1_2) rememberedPassword;
            y0.h_2.a_2 companion2 = y0.h_2.a_5;
            y0.h_2 fillModifier = SizeKt.d(BackgroundKt.b(companion2, AppColors.Instance.getBackground(), null, 2, null), 0.0f, 1, null);
            y.a_2.k_2 vertical = y.a_2.a.e();
            y0.b_2.b_3 horizontalAlignment = y0.b_2.a.b();
            restartComposer.e(-483455358);
            g0_2 measurePolicy = y.e_2.a(vertical, horizontalAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            int compositeKeyHash = m0.j_2.a(restartComposer, 0);
            w_2 localMap = restartComposer.E();
            t1.g_2.a_2 companion3 = t1.g_2.o0;
            io.a_2 nodeFactory = companion3.a();
            io.q_2 skippableContent = r1.w_2.a(fillModifier);
            // m0.j_2.c() is called when w() is not an m0.f_2; the node setup below runs in either
            // case.
            if (!(restartComposer.w() instanceof m0.f_2)) {
                m0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.m()) {
                restartComposer.I(nodeFactory);
            } else {
                restartComposer.G();
            }
            m0.l_2 updater = z3_2.a(restartComposer);
            z3_2.b(updater, measurePolicy, companion3.c());
            z3_2.b(updater, localMap, companion3.e());
            io.p_2 setKeyHash = companion3.b();
            // The key hash is stored and applied through setKeyHash only when m() is true or the
            // stored value differs from compositeKeyHash, so an unchanged hash is not applied
            // again.
            if (updater.m() || !jo.o_2.a(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.H(Integer.valueOf(compositeKeyHash));
                updater.l(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            skippableContent.j(u2_2.a(u2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            y.g_2 columnScopeInstance = y.g_2.a;
            // Card with the explanation text, the credential fields and the delete button
            k0.h_2.a(PaddingKt.k(SizeKt.d(companion2, 0.0f, 1, null), l2.i_2.f(20), l2.i_2.f(20), l2.i_2.f(20), l2.i_2.f(60)), null, null, null, null, u0.c_2.b(restartComposer, -391754268, true, new io.q_2() {
                @Override
                public Object j(Object o, Object o2, Object o3) {
                    invoke((y.f_2) o, (m0.l_2) o2, ((Number) o3).intValue());
                    return v_2.a;
                }

                // Card body; it repeats the outer column's node setup steps for its own inner
                // column.
                public final void invoke(y.f_2 DeleteAccountCardContent, m0.l_2 composer2, int i3) {
                    jo.o_2.f(DeleteAccountCardContent, "$this$Card");
                    // Mask 81 keeps bits 0, 4 and 6 of i3; z() runs instead of the body only when
                    // the result is exactly 16 and t() is true, e.g. i3 = 18 gives 16, while i3 =
                    // 17 gives 17 and always builds.
                    if ((i3 & 81) != 16 || !composer2.t()) {
                        if (m0.o_2.G()) {
                            m0.o_2.S(-391754268, i3, -1, "com.cysatro.vrsitetour.fragments.user_settings.components.DeleteAccountScreen.<anonymous>.<anonymous> (DeleteAccountScreen.kt:45)");
                        }
                        y0.h_2.a_2 companion4 = y0.h_2.a_5;
                        y0.h_2 fillModifier2 = SizeKt.d(companion4, 0.0f, 1, null);
                        o1_2 mutableState3 = mutableState;
                        o1_2 mutableState4 = mutableState2;
                        io.q_2 function3 = onDeleteAccountSubmit;
                        io.a_2 function0 = navigateToSuccessScreen;
                        composer2.e(-483455358);
                        g0_2 measurePolicy2 = y.e_2.a(y.a_2.a.e(), y0.b_2.a.e(), composer2, 0);
                        composer2.e(-1323940314);
                        int compositeKeyHash2 = m0.j_2.a(composer2, 0);
                        w_2 localMap2 = composer2.E();
                        t1.g_2.a_2 companion5 = t1.g_2.o0;
                        io.a_2 nodeFactory2 = companion5.a();
                        io.q_2 skippableContent2 = r1.w_2.a(fillModifier2);
                        if (!(composer2.w() instanceof m0.f_2)) {
                            m0.j_2.c();
                        }
                        composer2.s();
                        if (composer2.m()) {
                            composer2.I(nodeFactory2);
                        } else {
                            composer2.G();
                        }
                        m0.l_2 updater2 = z3_2.a(composer2);
                        z3_2.b(updater2, measurePolicy2, companion5.c());
                        z3_2.b(updater2, localMap2, companion5.e());
                        io.p_2 setKeyHash2 = companion5.b();
                        if (updater2.m() || !jo.o_2.a(updater2.f(), Integer.valueOf(compositeKeyHash2))) {
                            updater2.H(Integer.valueOf(compositeKeyHash2));
                            updater2.l(Integer.valueOf(compositeKeyHash2), setKeyHash2);
                        }
                        skippableContent2.j(u2_2.a(u2_2.b(composer2)), composer2, 0);
                        composer2.e(2058660585);
                        y.f_2 columnScopeInstance2 = y.g_2.a;
                        // Explanation text from R.string.delete_account_copy with padding values
                        // 20 and 80 and size value 14.
                        t0_2.a(w1.e_2.a(R.string.delete_account_copy, composer2, 0), PaddingKt.i(companion4, l2.i_2.f(20), l2.i_2.f(80)), 0L, y_2.f(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131060);
                        y0.h_2 userModifier = PaddingKt.j(companion4, l2.i_2.f(20), 0.0f, 2, null);
                        // The field shows this value; typing reaches the state only through
                        // onUserChange below.
                        String user = (String) mutableState3.getValue_2();
                        m0_2 textFieldDefaults = m0_2.a;
                        AppColors appColors = AppColors.Instance;
                        long primaryColor = appColors.getPrimary();
                        long primaryColor2 = appColors.getPrimary();
                        q1_2.a_2 companion6 = q1_2.b;
                        // Both fields get the same colour set: the primary colour in two slots,
                        // companion6.f() in three, and 0L in every other colour slot.
                        l0_2 userColors = textFieldDefaults.a(0L, 0L, 0L, 0L, companion6.f(), companion6.f(), 0L, companion6.f(), primaryColor, 0L, null, primaryColor2, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, composer2, 113467392, 48, 0, 0, 3072, 2147481167, 4095);
                        composer2.e(1157296644);
                        boolean userStateChanged = composer2.Q(mutableState3);
                        Object onUserChange = composer2.f();
                        // The callback is rebuilt and stored only when Q returns true for
                        // mutableState3 or the stored value is the sentinel; otherwise the earlier
                        // callback object is reused.
                        if (userStateChanged || onUserChange == m0.l_2.a.a()) {
                            final o1_2 mutableState5 = mutableState3;
                            onUserChange = new io.l_2() {
                                @Override
                                public Object e(Object o) {
                                    invoke((String) o);
                                    return v_2.a;
                                }

                                public final void invoke(String it) {
                                    jo.o_2.f(it, "it");
                                    // Each edit replaces the whole user text with the string the
                                    // field supplies.
                                    mutableState5.setValue(it);
                                }
                            };
                            composer2.H(onUserChange);
                        }
                        composer2.N();
                        // Differs from the password call below only in modifier, label, value,
                        // callback, colours object, the tenth argument (false here, true there)
                        // and the trailing flag numbers.
                        UserSettingsTextField.userSettingsTextField(userModifier, "User", user, (io.l_2) onUserChange, true, false, null, userColors, false, false, composer2, 221238, 832);
                        y0.h_2 passwordModifier = PaddingKt.l(companion4, l2.i_2.f(20), l2.i_2.f(10), l2.i_2.f(20), 0.0f, 8, null);
                        String password = (String) mutableState4.getValue_2();
                        AppColors appColors2 = AppColors.Instance;
                        long primaryColor3 = appColors2.getPrimary();
                        long primaryColor4 = appColors2.getPrimary();
                        q1_2.a_2 companion7 = q1_2.b;
                        l0_2 passwordColors = textFieldDefaults.a(0L, 0L, 0L, 0L, companion7.f(), companion7.f(), 0L, companion7.f(), primaryColor3, 0L, null, primaryColor4, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, composer2, 113467392, 48, 0, 0, 3072, 2147481167, 4095);
                        composer2.e(1157296644);
                        boolean passwordStateChanged = composer2.Q(mutableState4);
                        Object onPasswordChange = composer2.f();
                        if (passwordStateChanged || onPasswordChange == m0.l_2.a.a()) {
                            final o1_2 mutableState6 = mutableState4;
                            onPasswordChange = new io.l_2() {
                                @Override
                                public Object e(Object o) {
                                    invoke((String) o);
                                    return v_2.a;
                                }

                                public final void invoke(String it) {
                                    jo.o_2.f(it, "it");
                                    mutableState6.setValue(it);
                                }
                            };
                            composer2.H(onPasswordChange);
                        }
                        composer2.N();
                        // Password field; like the user field, its text starts empty and is
                        // updated only by onPasswordChange.
                        UserSettingsTextField.userSettingsTextField(passwordModifier, "Password", password, (io.l_2) onPasswordChange, true, false, null, passwordColors, false, true, composer2, 805527600, 320);
                        // Button modifier with padding values 100, 90 and 100, aligned within the
                        // column through y0.b_2.a.b().
                        y0.h_2 buttonModifier = columnScopeInstance2.a(PaddingKt.l(SizeKt.f(companion4, 0.0f, 1, null), l2.i_2.f(100), l2.i_2.f(90), l2.i_2.f(100), 0.0f, 8, null), y0.b_2.a.b());
                        k0.a_2 buttonColors = k0.b_2.a.b(appColors2.getPrimary(), companion6.f(), 0L, 0L, composer2, (k0.b_2.o << 12) | 54, 12);
                        d0.f_2 buttonShape = d0.g_2.c(l2.i_2.f(26));
                        float verticalPadding = l2.i_2.f(16);
                        y.o_2 contentPadding = PaddingKt.b(l2.i_2.f(20), verticalPadding);
                        composer2.e(-568225417);
                        // The submit callback captures four values, so it is rebuilt when Q
                        // returns true for any of them; the single | makes all four Q calls run
                        // every time, which || would not.
                        boolean submitKeysChanged = composer2.Q(function3) | composer2.Q(mutableState3) | composer2.Q(mutableState4) | composer2.Q(function0);
                        final io.q_2 function32 = function3;
                        final o1_2 mutableState7 = mutableState3;
                        final o1_2 mutableState8 = mutableState4;
                        final io.a_2 function02 = function0;
                        Object onSubmit = composer2.f();
                        // Same sentinel check as the field callbacks, so the first pass always
                        // creates onSubmit.
                        if (submitKeysChanged || onSubmit == m0.l_2.a.a()) {
                            onSubmit = new io.a_2() {
                                @Override
                                public Object f() {
                                    onInvoke();
                                    return v_2.a;
                                }

                                // Both states are read at click time, so the latest typed user and
                                // password reach onDeleteAccountSubmit together with
                                // navigateToSuccessScreen, which this screen never calls itself.
                                public final void onInvoke() {
                                    function32.j(mutableState7.getValue_2(), mutableState8.getValue_2(), function02);
                                }
                            };
                            composer2.H(onSubmit);
                        }
                        composer2.N();
                        // Delete button whose inner content comes from
                        // DeleteAccountScreenComposables; a click runs onSubmit.
                        k0.d_2.a((io.a_2) onSubmit, buttonModifier, false, buttonShape, buttonColors, null, null, contentPadding, null, DeleteAccountScreenComposables.INSTANCE.getDeleteButtonLambda(), composer2, 805306368, 356);
                        // These four calls mirror the e(2058660585), s(), e(-1323940314) and
                        // e(-483455358) calls of the inner column in reverse order; changes to
                        // that column must keep both sides matched.
                        composer2.N();
                        composer2.O();
                        composer2.N();
                        composer2.N();
                        if (m0.o_2.G()) {
                            m0.o_2.R();
                            return;
                        }
                        return;
                    }
                    composer2.z();
                }
            }), restartComposer, 196608, 30);
            // Same reverse-order calls for the outer column, after the card has been emitted.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (m0.o_2.G()) {
                m0.o_2.R();
            }
        } else {
            // Taken when the flag test at the top fails; no state, card or callbacks are touched
            // on this path.
            restartComposer.z();
        }
        // y() may return null; only otherwise is a closure registered that calls
        // DeleteAccountScreen again with the same callbacks.
        s2_2 scope = restartComposer.y();
        if (scope != null) {
            scope.a(new io.p_2() {
                @Override
                public Object p(Object o, Object o2) {
                    invoke((m0.l_2) o, ((Number) o2).intValue());
                    return v_2.a;
                }

                public final void invoke(m0.l_2 composer2, int i3) {
                    // i | 1 sets bit 0 before i2_2.a transforms it, e.g. i = 0 becomes 1 and i =
                    // 20 becomes 21.
                    DeleteAccountScreenKt.DeleteAccountScreen(navigateToSuccessScreen, onDeleteAccountSubmit, composer2, i2_2.a(i | 1));
                }
            });
        }
    }
}
