/*
 * Draws a change-password form as one function: four string states (email, current, new, confirm)
 * feed four text fields inside a card, and a button passes their values to onChangePasswordSubmit
 * together with onNavigationToChangePasswordSuccess. When isLoading is true, a spinner with a
 * fixed message replaces the form and the method returns early. The setter classes and
 * SubmitAction in this package are the callbacks wired to the fields and the button, and each is
 * created anew only under the check written next to it. On both exit paths, a Recompose object
 * that calls this function again with the same arguments is handed to the scope returned by y(),
 * when that scope is not null.
 */
package usersettings.components;

import com.cysatro.sitemapcamcontrolcenter.R;

import e1.q1_2;

import io.s_2;

import k0.l0_2;
import k0.m0_2;
import k0.t0_2;

import m0.i2_2;
import m0.k3_2;
import m0.o1_2;
import m0.s2_2;
import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import vn.v_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import theme.AppColors;

public abstract class ChangePasswordScreenKt {
  public static final void ChangePasswordScreen(final s_2 onChangePasswordSubmit, final boolean isLoading, final io.a_2 onNavigationToChangePasswordSuccess, m0.l_2 composer, final int changed) {
    int i;
    jo.o_2.f(onChangePasswordSubmit, "onChangePasswordSubmit");
    jo.o_2.f(onNavigationToChangePasswordSuccess, "onNavigationToChangePasswordSuccess");
    // The key -382593110 given to p() is passed to S again below, so the two must be changed
    // together.
    m0.l_2 restartComposer = composer.p(-382593110);
    int changed1 = changed;
    // changed1 collects two bits per parameter: for each parameter whose slot in changed is zero
    // (14, 112 and 896 mask the first, second and third slots), k or c is asked and 4 or 2, 32 or
    // 16, 256 or 128 is ORed in. Example: changed = 0 with the first check true gives 0 | 4 = 4.
    if ((changed & 14) == 0) {
      i = (restartComposer.k(onChangePasswordSubmit)) ? 4 : 2;
      changed1 = i | changed;
    }

    if ((changed & 112) == 0) {
      i = (restartComposer.c(isLoading)) ? 32 : 16;
      changed1 = i | changed1;
    }

    i = changed1;
    if ((changed & 896) == 0) {
      i = changed1 | (restartComposer.k(onNavigationToChangePasswordSuccess) ? 256 : 128);
    }

    // With changed = 0 and all three checks false, i = 2 | 16 | 128 = 146 and 146 & 731 = 146, so
    // z() is called when t() is also true. If only isLoading reports true, i = 2 | 32 | 128 = 162
    // and 162 & 731 = 130, so the screen is built.
    if ((i & 731) == 146 && restartComposer.t()) {
      restartComposer.z();
    } else {
      // S and the R() calls at each exit run only when G() is true; nothing else in the method
      // depends on them.
      if (m0.o_2.G()) {
        m0.o_2.S(-382593110, changed, -1, "com.examplecorp.vrsitetour.fragments.user_settings.components.ChangePasswordScreen (ChangePasswordScreen.kt:24)");
      }

      // Remembered text field states, each starting empty
      restartComposer.e(-492369756);
      Object emailValue = restartComposer.f();
      m0.l_2.a_2 composerCompanion = m0.l_2.a;
      // A new state holding the empty string is built and passed to H only when the value read
      // back equals composerCompanion.a(); otherwise the object already read is cast and used. The
      // same check repeats for the other three states.
      if (emailValue == composerCompanion.a()) {
        emailValue = k3_2.j("", null, 2, null);
        restartComposer.H(emailValue);
      }

      restartComposer.N();
      final o1_2 email = (o1_2) emailValue;
      restartComposer.e(-492369756);
      Object currentPasswordValue = restartComposer.f();
      if (currentPasswordValue == composerCompanion.a()) {
        currentPasswordValue = k3_2.j("", null, 2, null);
        restartComposer.H(currentPasswordValue);
      }

      restartComposer.N();
      final o1_2 currentPassword = (o1_2) currentPasswordValue;
      restartComposer.e(-492369756);
      Object newPasswordValue = restartComposer.f();
      if (newPasswordValue == composerCompanion.a()) {
        newPasswordValue = k3_2.j("", null, 2, null);
        restartComposer.H(newPasswordValue);
      }

      restartComposer.N();
      final o1_2 newPassword = (o1_2) newPasswordValue;
      restartComposer.e(-492369756);
      Object confirmPasswordValue = restartComposer.f();
      if (confirmPasswordValue == composerCompanion.a()) {
        confirmPasswordValue = k3_2.j("", null, 2, null);
        restartComposer.H(confirmPasswordValue);
      }

      restartComposer.N();
      final o1_2 confirmPassword = (o1_2) confirmPasswordValue;
      // Each path calls N() exactly once after this e(121826720): the loading branch before it
      // returns, and the form path straight after the if block.
      restartComposer.e(121826720);
      // The four states have already been looked up before this check, so the spinner path makes
      // the same state lookups as the form path but draws no fields and no button.
      if (isLoading) {
        SpinnerKt.Spinner("Submitting password change request...", restartComposer, 6);
        restartComposer.N();
        if (m0.o_2.G()) {
          m0.o_2.R();
        }

        // Because of the early return, the y() call at the end of the method is never reached on
        // this path, so LoadingRecompose is registered here instead; like Recompose it passes the
        // original changed value ORed with 1, not the computed mask i.
        s2_2 loadingScope = restartComposer.y();
        if (loadingScope != null) {
          final class LoadingRecompose extends jo.p_2 implements io.p_2 {
            LoadingRecompose() {
              super(2);
            }

            public final void invoke(m0.l_2 nextComposer, int ignored) {
              ChangePasswordScreenKt.ChangePasswordScreen(onChangePasswordSubmit, isLoading, onNavigationToChangePasswordSuccess, nextComposer, i2_2.a(changed | 1));
            }

            @Override
            public Object p(Object o, Object o2) {
              invoke((m0.l_2) o, ((Number) o2).intValue());
              return v_2.a;
            }
          }
          loadingScope.a(new LoadingRecompose());
        }
        return;
      }

      restartComposer.N();
      y0.h_2.a_2 modifierCompanion = y0.h_2.a_5;
      y0.h_2 screenModifier = SizeKt.d(BackgroundKt.b(modifierCompanion, AppColors.INSTANCE.getBackground(), null, 2, null), 0.0F, 1, null);
      y0.b_2.b_3 horizontalAlignment = y0.b_2.a.b();
      restartComposer.e(-483455358);
      g0_2 columnMeasurePolicy = y.e_2.a(y.a_2.a.e(), horizontalAlignment, restartComposer, 48);
      restartComposer.e(-1323940314);
      int compositeKeyHash = m0.j_2.a(restartComposer, 0);
      w_2 localMap = restartComposer.E();
      t1.g_2.a_2 nodeCompanion = t1.g_2.o0;
      io.a_2 nodeConstructor = nodeCompanion.a();
      io.q_2 skippableUpdate = r1.w_2.a(screenModifier);
      if (!(restartComposer.w() instanceof m0.f_2)) {
        m0.j_2.c();
      }

      restartComposer.s();
      if (restartComposer.m()) {
        restartComposer.I(nodeConstructor);
      } else {
        restartComposer.G();
      }

      m0.l_2 updater = z3_2.a(restartComposer);
      z3_2.b(updater, columnMeasurePolicy, nodeCompanion.c());
      z3_2.b(updater, localMap, nodeCompanion.e());
      io.p_2 setCompositeKeyHash = nodeCompanion.b();
      // compositeKeyHash is written and passed with setCompositeKeyHash only when m() is true or
      // updater.f() no longer equals it, so an unchanged hash is not written twice.
      if (updater.m() || !jo.o_2.a(updater.f(), compositeKeyHash)) {
        updater.H(compositeKeyHash);
        updater.l(compositeKeyHash, setCompositeKeyHash);
      }

      skippableUpdate.j(u2_2.a(u2_2.b(restartComposer)), restartComposer, 0);
      restartComposer.e(2058660585);
      y.g_2 columnScope = y.g_2.a;
      y0.h_2 cardModifier = SizeKt.d(modifierCompanion, 0.0F, 1, null);
      // cardPadding 20 becomes the card's start, top and end padding in the card call below, whose
      // bottom padding is 60.
      float cardPadding = 20;
      float cardStart = l2.i_2.f(cardPadding);
      float cardEnd = l2.i_2.f(cardPadding);
      // CardContent is the card body: a second column holding, in order, the email field, the
      // current-password field, the prompt text, the new and confirm password fields and the
      // submit button. It reads the four states and both callbacks captured from the enclosing
      // method. Its S call uses key 1836086162, the same key the card call passes to u0.c_2.b.
      final class CardContent extends jo.p_2 implements io.q_2 {
        CardContent() {
          super(3);
        }

        public final void invoke(y.f_2 cardScope, m0.l_2 cardComposer, int cardChanged) {
          jo.o_2.f(cardScope, "$this$Card");
          // Same scheme with one slot: if cardChanged has no bits in 0xe, Q(cardScope) adds 4 or
          // 2. Example: cardChanged = 16 with Q false gives 18, and 18 & 0x5b = 18, so z() runs
          // when t() is true; with Q true it gives 20, and 20 & 0x5b = 16, so the body is built.
          if ((((cardChanged & 0xe) == 0 ? (cardComposer.Q(cardScope) ? 4 : 2) | cardChanged : cardChanged) & 0x5b) == 18 && cardComposer.t()) {
            cardComposer.z();
          } else {
            if (m0.o_2.G()) {
              m0.o_2.S(1836086162, cardChanged, -1, "com.examplecorp.vrsitetour.fragments.user_settings.components.ChangePasswordScreen.<anonymous>.<anonymous> (ChangePasswordScreen.kt:52)");
            }

            y0.h_2.a_2 fieldModifierBase = y0.h_2.a_5;
            y0.h_2 fillModifier = SizeKt.d(fieldModifierBase, 0.0F, 1, null);
            y0.b_2.a_2 alignment = y0.b_2.a;
            y0.h_2 contentModifier = cardScope.a(fillModifier, alignment.b());
            cardComposer.e(-483455358);
            g0_2 contentMeasurePolicy = y.e_2.a(y.a_2.a.e(), alignment.e(), cardComposer, 0);
            cardComposer.e(-1323940314);
            int contentKeyHash = m0.j_2.a(cardComposer, 0);
            w_2 contentLocalMap = cardComposer.E();
            t1.g_2.a_2 contentNodeCompanion = t1.g_2.o0;
            io.a_2 contentNodeConstructor = contentNodeCompanion.a();
            io.q_2 contentSkippableUpdate = r1.w_2.a(contentModifier);
            if (!(cardComposer.w() instanceof m0.f_2)) {
              m0.j_2.c();
            }

            cardComposer.s();
            if (cardComposer.m()) {
              cardComposer.I(contentNodeConstructor);
            } else {
              cardComposer.G();
            }

            m0.l_2 contentUpdater = z3_2.a(cardComposer);
            z3_2.b(contentUpdater, contentMeasurePolicy, contentNodeCompanion.c());
            z3_2.b(contentUpdater, contentLocalMap, contentNodeCompanion.e());
            io.p_2 setContentKeyHash = contentNodeCompanion.b();
            if (contentUpdater.m() || !jo.o_2.a(contentUpdater.f(), contentKeyHash)) {
              contentUpdater.H(contentKeyHash);
              contentUpdater.l(contentKeyHash, setContentKeyHash);
            }

            contentSkippableUpdate.j(u2_2.a(u2_2.b(cardComposer)), cardComposer, 0);
            cardComposer.e(2058660585);
            y.f_2 innerColumnScope = y.g_2.a;
            // Email gets top padding 60 and 20 on each side; the current-password and confirm
            // fields use fieldGap 10 as their top padding with the same 20 sides.
            float emailTop = l2.i_2.f(60);
            float fieldHorizontal = 20;
            y0.h_2 emailModifier = PaddingKt.l(fieldModifierBase, l2.i_2.f(fieldHorizontal), emailTop, l2.i_2.f(fieldHorizontal), 0.0F,
                    8, null);
            m0_2 textFieldDefaults = m0_2.a;
            AppColors colors = AppColors.INSTANCE;
            // The email and current-password fields pass the background colour as the fifth, sixth
            // and eighth arguments and the accent as the ninth and twelfth; the trailing int flags
            // are identical in all four colour calls.
            l0_2 emailColors = textFieldDefaults.a(0L, 0L, 0L, 0L, colors.getBackground(), colors.getBackground(), 0L, colors.getBackground(), colors.getAccent(), 0L, null, colors.getAccent(), 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, cardComposer, 113467392, 48, 0, 0, 3072, 2147481167, 4095);
            String emailText = (String) email.getValue_2();
            cardComposer.e(1157296644);
            // A new EmailSetter is built and stored with H only when emailChanged is true or the
            // value read back equals the companion marker; otherwise the setter read back is
            // reused. The three password setters below follow the same rule.
            boolean emailChanged = cardComposer.Q(email);
            Object emailSetter = cardComposer.f();
            if (emailChanged || emailSetter == m0.l_2.a.a()) {
              emailSetter = new EmailSetter(email);
              cardComposer.H(emailSetter);
            }
            cardComposer.N();
            // Email passes false as the last boolean before cardComposer, while the three password
            // fields pass true there; the trailing int flags also differ, 221232 and 832 here
            // against 805527600 or 805527606 and 320.
            UserSettingsTextField.userSettingsTextField(emailModifier, "Email", emailText, (io.l_2) emailSetter, true, false, null, emailColors, false, false, cardComposer, 221232,
                    832);
            float fieldGap = 10;
            float currentPasswordTop = l2.i_2.f(fieldGap);
            y0.h_2 currentPasswordModifier = PaddingKt.l(fieldModifierBase, l2.i_2.f(fieldHorizontal), currentPasswordTop, l2.i_2.f(fieldHorizontal), 0.0F,
                    8, null);
            l0_2 currentPasswordColors = textFieldDefaults.a(0L, 0L, 0L, 0L, colors.getBackground(), colors.getBackground(), 0L, colors.getBackground(), colors.getAccent(), 0L, null, colors.getAccent(), 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, cardComposer, 113467392, 48, 0, 0, 3072, 2147481167, 4095);
            String currentPasswordText = (String) currentPassword.getValue_2();
            cardComposer.e(1157296644);
            boolean currentPasswordChanged = cardComposer.Q(currentPassword);
            Object currentPasswordSetter = cardComposer.f();
            if (currentPasswordChanged || currentPasswordSetter == m0.l_2.a.a()) {
              currentPasswordSetter = new CurrentPasswordSetter(currentPassword);
              cardComposer.H(currentPasswordSetter);
            }
            cardComposer.N();
            UserSettingsTextField.userSettingsTextField(currentPasswordModifier, "Current Password", currentPasswordText, (io.l_2) currentPasswordSetter, true, false, null, currentPasswordColors, false, true, cardComposer,
                    805527600, 320);
            y0.h_2 promptModifier = PaddingKt.h(fieldModifierBase, l2.i_2.f(fieldHorizontal));
            // The prompt text comes from the password_prompt string resource and sits between the
            // current-password field and the new-password field.
            String prompt = w1.e_2.a(R.string.password_prompt, cardComposer, 0);
            // submitChanged stays false unless one of the submit keys reports true in the loop
            // below.
            boolean submitChanged = false;
            t0_2.a(prompt, promptModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer,
                    48, 0, 131068);
            y0.h_2 newPasswordModifier = PaddingKt.j(fieldModifierBase, l2.i_2.f(fieldHorizontal), 0.0F, 2, null);
            String newPasswordText = (String) newPassword.getValue_2();
            q1_2.a_2 colorCompanion = q1_2.b;
            // The new and confirm fields pass colorCompanion.f() where the first two fields pass
            // the background colour; the accent positions are unchanged.
            l0_2 newPasswordColors = textFieldDefaults.a(0L, 0L, 0L, 0L, colorCompanion.f(), colorCompanion.f(), 0L, colorCompanion.f(), colors.getAccent(), 0L, null, colors.getAccent(), 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, cardComposer, 113467392, 48, 0, 0, 3072, 2147481167, 4095);
            cardComposer.e(1157296644);
            boolean newPasswordChanged = cardComposer.Q(newPassword);
            Object newPasswordSetter = cardComposer.f();
            if (newPasswordChanged || newPasswordSetter == m0.l_2.a.a()) {
              newPasswordSetter = new NewPasswordSetter(newPassword);
              cardComposer.H(newPasswordSetter);
            }
            cardComposer.N();
            UserSettingsTextField.userSettingsTextField(newPasswordModifier, "New Password", newPasswordText, (io.l_2) newPasswordSetter, true, false, null, newPasswordColors, false, true, cardComposer,
                    805527606, 320);
            float confirmStart = l2.i_2.f(fieldHorizontal);
            float confirmEnd = l2.i_2.f(fieldHorizontal);
            y0.h_2 confirmModifier = PaddingKt.l(fieldModifierBase, confirmStart, l2.i_2.f(fieldGap), confirmEnd, 0.0F, 8, null);
            String confirmText = (String) confirmPassword.getValue_2();
            l0_2 confirmColors = textFieldDefaults.a(0L, 0L, 0L, 0L, colorCompanion.f(), colorCompanion.f(), 0L, colorCompanion.f(), colors.getAccent(), 0L, null, colors.getAccent(), 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, cardComposer, 113467392, 48, 0, 0, 3072, 2147481167, 4095);
            cardComposer.e(1157296644);
            boolean confirmChanged = cardComposer.Q(confirmPassword);
            Object confirmSetter = cardComposer.f();
            if (confirmChanged || confirmSetter == m0.l_2.a.a()) {
              confirmSetter = new ConfirmPasswordSetter(confirmPassword);
              cardComposer.H(confirmSetter);
            }
            cardComposer.N();
            UserSettingsTextField.userSettingsTextField(confirmModifier, "Confirm New Password", confirmText, (io.l_2) confirmSetter, true, false, null, confirmColors, false, true,
                    cardComposer, 805527600, 320);
            y0.h_2 buttonWidth = SizeKt.f(fieldModifierBase, 0.0F, 1, null);
            float buttonVertical = l2.i_2.f(fieldHorizontal);
            // The button modifier chains SizeKt.f, then PaddingKt.i with 100 and 20, and aligns
            // the result with alignment.b() inside the inner column scope.
            y0.h_2 buttonModifier = innerColumnScope.a(PaddingKt.i(buttonWidth, l2.i_2.f(100), buttonVertical), alignment.b());
            k0.a_2 buttonColors = k0.b_2.a.b(colors.getAccent(), colorCompanion.f(), 0L, 0L, cardComposer, (k0.b_2.o | 0) << 12 | 0x36, 12);
            d0.f_2 buttonShape = d0.g_2.c(l2.i_2.f(26));
            float contentVertical = l2.i_2.f(16);
            y.o_2 contentPadding = PaddingKt.b(l2.i_2.f(fieldHorizontal), contentVertical);
            // The submit action is remembered against every value it captures
            Object[] submitKeys = {onChangePasswordSubmit, email, currentPassword, newPassword, confirmPassword, onNavigationToChangePasswordSuccess};
            cardComposer.e(-568225417);
            // The bound 6 matches the six entries of submitKeys; a key added to the array is
            // ignored unless the bound is raised too.
            for (int keyIndex = 0; keyIndex < 6; keyIndex++) {
              submitChanged |= cardComposer.Q(submitKeys[keyIndex]);
            }
            Object submitAction = cardComposer.f();
            // SubmitAction is rebuilt when any key reported true or the stored value equals the
            // companion marker, so it never holds a stale callback or state object.
            if (submitChanged || submitAction == m0.l_2.a.a()) {
              submitAction = new SubmitAction(onChangePasswordSubmit, email, currentPassword, newPassword, confirmPassword, onNavigationToChangePasswordSuccess);
              cardComposer.H(submitAction);
            }
            cardComposer.N();
            // submitAction is the first argument here, and the content lambda comes from
            // ChangePasswordScreenComposables.
            k0.d_2.a((io.a_2) submitAction, buttonModifier, false, buttonShape, buttonColors, null, null, contentPadding, null, ChangePasswordScreenComposables.INSTANCE.getChangeButtonLambda(), cardComposer, 805306368,
                    356);
            // These four closing calls match, in count, the e(-483455358), e(-1323940314), s() and
            // e(2058660585) calls made before the card column content.
            cardComposer.N();
            cardComposer.O();
            cardComposer.N();
            cardComposer.N();
            if (m0.o_2.G()) {
              m0.o_2.R();
            }
          }
        }

        @Override
        public Object j(Object o, Object o2, Object o3) {
          invoke((y.f_2) o, (m0.l_2) o2, ((Number) o3).intValue());
          return v_2.a;
        }
      }
      // The card gets padding 20, 20, 20, 60 and its body is CardContent wrapped by u0.c_2.b under
      // key 1836086162.
      k0.h_2.a(PaddingKt.k(cardModifier, cardStart, l2.i_2.f(cardPadding), cardEnd, l2.i_2.f(60)), null, null,
              null, null, u0.c_2.b(restartComposer, 1836086162, true, new CardContent()), restartComposer, 196608, 30);
      restartComposer.N();
      restartComposer.O();
      restartComposer.N();
      restartComposer.N();
      if (m0.o_2.G()) {
        m0.o_2.R();
      }
    }

    // This registration runs after both the built path and the z() path, but never after the
    // loading branch, which registers LoadingRecompose and returns first.
    s2_2 scope = restartComposer.y();
    if (scope != null) {
      final class Recompose extends jo.p_2 implements io.p_2 {
        Recompose() {
          super(2);
        }

        public final void invoke(m0.l_2 nextComposer, int ignored) {
          ChangePasswordScreenKt.ChangePasswordScreen(onChangePasswordSubmit, isLoading, onNavigationToChangePasswordSuccess, nextComposer, i2_2.a(changed | 1));
        }

        @Override
        public Object p(Object o, Object o2) {
          invoke((m0.l_2) o, ((Number) o2).intValue());
          return v_2.a;
        }
      }
      scope.a(new Recompose());
    }
  }
}
