/*
 * Draws a labelled settings text field: a label above a full-width input in a column, with a
 * show/hide toggle when the field is for a password. userSettingsTextField resolves each argument
 * against a defaults bitmask and records a per-parameter change pattern in dirty. It then either
 * skips its body or builds the column, label and field. One boolean holder, created at FALSE, is
 * shared by togglePasswordVisualTransformation, which picks the field's transformation, and by
 * passwordVisibilityIcon, whose click flips it. Both drawing methods finish by handing their scope
 * a restart object that calls them again with the values they last used and bit 0 of changed set.
 */
package usersettings.components;

import e1.q1_2;

import f2.h0_2;
import f2.z0_2;

import k0.l0_2;
import k0.m0_2;
import k0.t0_2;
import k0.x_2;

import l2.y_2;

import m0.i2_2;
import m0.k3_2;
import m0.o1_2;
import m0.s2_2;
import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import vn.v_2;

public abstract class UserSettingsTextField {

    /* Icon button that flips the password visibility state. */
    private static final void passwordVisibilityIcon(o1_2 passwordVisible, m0.l_2 parentComposer, int changed) {
        m0.l_2 composer = parentComposer.p(1084447627);
        int dirty;
        // Bits 1-3 of dirty describe passwordVisible. They hold 4 when composer.Q returns true and
        // 2 when it returns false. A pattern the caller already put in changed & 0xe is used as it
        // is.
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q(passwordVisible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is bypassed only when bit 0 is clear and the slot reads 2 under mask 0xb, and
        // composer.t() is true. A 4 from the line above gives 4 & 0xb = 0, so the icon is drawn.
        if ((dirty & 0xb) == 2 && composer.t()) {
            composer.z();
        } else {
            if (m0.o_2.G()) {
                m0.o_2.S(1084447627, dirty, -1,
                        "com.example.vrsitetour.fragments.user_settings.components.PasswordVisibilityIcon (UserSettingsTextField.kt:78)");
            }
            // When the holder is true, the visible-state icon content is shown and its click sets
            // the holder to false. The else branch does the reverse, with its own numeric keys.
            if ((Boolean) passwordVisible.getValue_2()) {
                composer.e(-1471331862);
                composer.e(1157296644);
                boolean stateChanged = composer.Q(passwordVisible);
                Object onClick = composer.f();
                // A new click handler is built only if composer.Q returned true for the holder or
                // composer.f() returned the marker m0.l_2.a.a(). Otherwise the object read from
                // composer.f() is passed on unchanged.
                if (stateChanged || onClick == m0.l_2.a.a()) {
                    final class HidePassword extends jo.p_2 implements io.a_2 {
                        HidePassword() {
                            super(0);
                        }

                        public final void onInvoke() {
                            passwordVisible.setValue(Boolean.FALSE);
                        }

                        @Override
                        public Object f() {
                            onInvoke();
                            return v_2.a;
                        }
                    }
                    onClick = new HidePassword();
                    composer.H(onClick);
                }
                composer.N();
                k0.q_2.a((io.a_2) onClick, null, false, null, null,
                        UserSettingsTextFieldComposables.INSTANCE.getPasswordVisibleLambda(), composer, 196608, 30);
                composer.N();
            } else {
                composer.e(-1471331678);
                composer.e(1157296644);
                boolean stateChanged = composer.Q(passwordVisible);
                Object onClick = composer.f();
                if (stateChanged || onClick == m0.l_2.a.a()) {
                    final class ShowPassword extends jo.p_2 implements io.a_2 {
                        ShowPassword() {
                            super(0);
                        }

                        public final void onInvoke() {
                            passwordVisible.setValue(Boolean.TRUE);
                        }

                        @Override
                        public Object f() {
                            onInvoke();
                            return v_2.a;
                        }
                    }
                    onClick = new ShowPassword();
                    composer.H(onClick);
                }
                composer.N();
                k0.q_2.a((io.a_2) onClick, null, false, null, null,
                        UserSettingsTextFieldComposables.INSTANCE.getPasswordHiddenLambda(), composer, 196608, 30);
                composer.N();
            }
            if (m0.o_2.G()) {
                m0.o_2.R();
            }
        }
        // When composer.y() gives a scope, it receives an object that re-runs this method with the
        // same holder and i2_2.a(changed | 1).
        s2_2 scope = composer.y();
        if (scope != null) {
            final class RestartPasswordVisibilityIcon extends jo.p_2 implements io.p_2 {
                RestartPasswordVisibilityIcon() {
                    super(2);
                }

                public final void invoke(m0.l_2 nextComposer, int force) {
                    UserSettingsTextField.accessPasswordVisibilityIcon(passwordVisible, nextComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object p(Object o, Object o2) {
                    invoke((m0.l_2) o, ((Number) o2).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartPasswordVisibilityIcon());
        }
    }

    /* Labelled text field; a password field gets a visibility toggle as trailing icon. */
    public static final void userSettingsTextField(y0.h_2 modifier, String label, String value, io.l_2 onValueChange,
            boolean enabled, boolean readOnly, z0_2 visualTransformation, l0_2 colors, boolean singleLine,
            boolean isPassword, m0.l_2 parentComposer, int changed, int defaults) {
        // dirty collects ten three-bit slots, one per parameter. They run from modifier at bits
        // 1-3 to isPassword at bits 28-30, and bit 0 comes straight from changed.
        int dirty = changed;
        jo.o_2.f(label, "label");
        jo.o_2.f(onValueChange, "onValueChange");
        m0.l_2 composer = parentComposer.p(353158071);
        // Bits of defaults mark arguments to replace: 1 modifier, 2 label, 4 value, 8
        // onValueChange, 0x10 enabled, 0x20 readOnly, 0x40 visualTransformation, 0x80 colors,
        // 0x100 singleLine and 0x200 isPassword. A defaulted slot is written as 6, for example
        // 0x30 for label and 0x30000000 for isPassword.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.Q(label) ? 32 : 16;
        }
        int valueDefault = defaults & 4;
        // currentValue starts as value on every branch. Only the defaults branch further down can
        // replace it.
        String currentValue;
        if (valueDefault != 0) {
            dirty |= 0x180;
            currentValue = value;
        } else if ((changed & 0x380) == 0) {
            currentValue = value;
            dirty |= composer.Q(value) ? 256 : 128;
        } else {
            currentValue = value;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.k(onValueChange) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composer.c(enabled) ? 16384 : 8192;
        }
        int readOnlyDefault = defaults & 0x20;
        if (readOnlyDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composer.c(readOnly) ? 131072 : 65536;
        }
        int transformationDefault = defaults & 0x40;
        if (transformationDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.Q(visualTransformation) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            // The colors slot never gets a 6. With its default bit set, or when composer.Q returns
            // false, the slot is 2 (0x400000). The later masks with 0xfe3fffff clear bits 22-24,
            // that whole slot, when the default colors are in use.
            dirty |= (defaults & 0x80) == 0 && composer.Q(colors) ? 8388608 : 4194304;
        }
        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.c(singleLine) ? 67108864 : 33554432;
        }
        int isPasswordDefault = defaults & 0x200;
        if (isPasswordDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composer.c(isPassword) ? 536870912 : 268435456;
        }
        y0.h_2 currentModifier;
        l0_2 currentColors;
        z0_2 currentTransformation;
        // 0x12492492 is 2 placed in each slot (2, 0x10, 0x80 … 0x10000000). The mask drops the
        // middle bit of every slot, so patterns 2 and 6 both allow the skip. A 4 in any slot, or
        // bit 0 set, forces the body to run.
        if ((dirty & 0x5b6db6db) == 306783378 && composer.t()) {
            composer.z();
            // On a skip the incoming arguments count as the resolved ones, so the restart at the
            // end hands them on unchanged.
            currentModifier = modifier;
            currentColors = colors;
            currentTransformation = visualTransformation;
        } else {
            composer.o();
            // With bit 0 of changed set and composer.F() false, the caller's values are kept as
            // they are. This is the path a restart takes, so values it already resolved are not
            // replaced by defaults again.
            if ((changed & 1) != 0 && !composer.F()) {
                composer.z();
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                currentModifier = modifier;
                currentTransformation = visualTransformation;
                currentColors = colors;
            } else {
                // The defaults are: the y0.h_2.a_5 modifier, an empty value, enabled false,
                // readOnly true, z0_2.a.c() as the transformation, singleLine true and isPassword
                // false.
                currentModifier = modifierDefault != 0 ? y0.h_2.a_5 : modifier;
                currentValue = valueDefault != 0 ? "" : currentValue;
                if (enabledDefault != 0) {
                    enabled = false;
                }
                if (readOnlyDefault != 0) {
                    readOnly = true;
                }
                if (transformationDefault != 0) {
                    currentTransformation = z0_2.a.c();
                } else {
                    currentTransformation = visualTransformation;
                }
                if ((defaults & 0x80) != 0) {
                    // The default colors come from m0_2.a.a. The q1_2.b.f() value goes into
                    // arguments five to eight, while most of the other colors are passed as 0L.
                    m0_2 textFieldDefaults = m0_2.a;
                    q1_2.a_2 colorCompanion = q1_2.b;
                    long focusedContainerColor = colorCompanion.f();
                    long unfocusedContainerColor = colorCompanion.f();
                    long errorContainerColor = colorCompanion.f();
                    currentColors = textFieldDefaults.a(0L, 0L, 0L, 0L, focusedContainerColor, unfocusedContainerColor,
                            colorCompanion.f(), errorContainerColor, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            composer, 14376960, 0, 0, 0, 3072, 2147483407, 4095);
                    dirty &= 0xfe3fffff;
                } else {
                    currentColors = colors;
                }
                singleLine = singleLineDefault != 0 ? true : singleLine;
                if (isPasswordDefault != 0) {
                    isPassword = false;
                }
            }
            composer.P();
            if (m0.o_2.G()) {
                m0.o_2.S(353158071, dirty, -1,
                        "com.example.vrsitetour.fragments.user_settings.components.UserSettingsTextField (UserSettingsTextField.kt:29)");
            }
            // The holder is made, with FALSE, only when composer.f() returns the marker, so the
            // password starts hidden. When the read returns anything else, that object is used as
            // the holder.
            composer.e(-492369756);
            Object remembered = composer.f();
            if (remembered == m0.l_2.a.a()) {
                remembered = k3_2.j(Boolean.FALSE, null, 2, null);
                composer.H(remembered);
            }
            composer.N();
            // This one holder is read both by togglePasswordVisualTransformation and by the
            // trailing icon, so the icon's click decides how the field text is transformed.
            o1_2 passwordVisible = (o1_2) remembered;
            int columnChanged = dirty & 0xe;
            composer.e(-483455358);
            y.a_2.k_2 verticalArrangement = y.a_2.a.e();
            y0.b_2.b_3 horizontalAlignment = y0.b_2.a.e();
            int columnShift = columnChanged >> 3;
            g0_2 measurePolicy = y.e_2.a(verticalArrangement, horizontalAlignment, composer,
                    columnShift & 0x70 | columnShift & 0xe);
            composer.e(-1323940314);
            int compositeKeyHash = m0.j_2.a(composer, 0);
            w_2 localMap = composer.E();
            t1.g_2.a_2 uiNode = t1.g_2.o0;
            io.a_2 nodeConstructor = uiNode.a();
            io.q_2 skippableUpdate = r1.w_2.a(currentModifier);
            int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.w() instanceof m0.f_2)) {
                m0.j_2.c();
            }
            composer.s();
            if (composer.m()) {
                composer.I(nodeConstructor);
            } else {
                composer.G();
            }
            m0.l_2 updater = z3_2.a(composer);
            z3_2.b(updater, measurePolicy, uiNode.c());
            z3_2.b(updater, localMap, uiNode.e());
            io.p_2 setCompositeKeyHash = uiNode.b();
            // The composite key hash is written only when updater.m() is true or the value read
            // back differs from compositeKeyHash.
            if (updater.m() || !jo.o_2.a(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.l(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.j(u2_2.a(u2_2.b(composer)), composer, contentChanged >> 3 & 0x70);
            composer.e(2058660585);
            y.g_2 columnScope = y.g_2.a;
            y0.h_2.a_2 modifierCompanion = y0.h_2.a_5;
            y0.h_2 labelModifier = androidx.compose.foundation.layout.h_2.l(
                    androidx.compose.foundation.layout.k_2.f(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                    l2.i_2.f(2), 7, null);
            int alignValue = k2.j_2.b.f();
            // The label is drawn by t0_2.a above the field, using the size y_2.f(14), the weight
            // e2.q_2.b.a() and the alignment k2.j_2.b.f().
            long fontSize = y_2.f(14);
            e2.q_2 fontWeight = e2.q_2.b.a();
            k2.j_2 textAlign = k2.j_2.h(alignValue);
            // paramShift moves every slot down by one. Label's bits 4-6 become bits 1-3, which is
            // the slot of t0_2.a's first argument.
            int paramShift = dirty >> 3;
            t0_2.a(label, labelModifier, 0L, fontSize, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                    null, null, composer, paramShift & 0xe | 0x30c30, 0, 130516);
            y0.h_2 fieldModifier = androidx.compose.foundation.layout.k_2.f(modifierCompanion, 0.0F, 1, null);
            composer.e(-2126387908);
            // When isPassword is true, the caller's visualTransformation is ignored and the
            // holder-driven transformation is used instead.
            boolean showToggle = isPassword;
            z0_2 fieldTransformation;
            if (!showToggle) {
                fieldTransformation = currentTransformation;
            } else {
                fieldTransformation = togglePasswordVisualTransformation(passwordVisible, composer, 6);
            }
            composer.N();
            // A trailing icon is always passed to x_2.b. It draws the toggle only when showToggle
            // is true and emits nothing for ordinary fields.
            final class TrailingIcon extends jo.p_2 implements io.p_2 {
                TrailingIcon() {
                    super(2);
                }

                public final void invoke(m0.l_2 iconComposer, int iconChanged) {
                    // This is the same skip test as in passwordVisibilityIcon, applied to the
                    // icon's own flags.
                    if ((iconChanged & 0xb) == 2 && iconComposer.t()) {
                        iconComposer.z();
                    } else {
                        if (m0.o_2.G()) {
                            m0.o_2.S(-979368156, iconChanged, -1,
                                    "com.example.vrsitetour.fragments.user_settings.components.UserSettingsTextField.<anonymous>.<anonymous> (UserSettingsTextField.kt:72)");
                        }
                        if (showToggle) {
                            UserSettingsTextField.accessPasswordVisibilityIcon(passwordVisible, iconComposer, 6);
                        }
                        if (m0.o_2.G()) {
                            m0.o_2.R();
                        }
                    }
                }

                @Override
                public Object p(Object o, Object o2) {
                    invoke((m0.l_2) o, ((Number) o2).intValue());
                    return v_2.a;
                }
            }
            u0.a_2 trailingIcon = u0.c_2.b(composer, -979368156, true, new TrailingIcon());
            // valueShift lines value (0x380 to 0xe) and onValueChange (0x1c00 to 0x70) up with
            // x_2.b's first two arguments. paramShift gives enabled and readOnly the slots of
            // arguments four and five. singleLine, argument 17, lands at bits 22-24 of the second
            // flag word, and colors, argument 22, lands at 0x380 of the third.
            int valueShift = dirty >> 6;
            isPassword = showToggle;
            x_2.b(currentValue, onValueChange, fieldModifier, enabled, readOnly, null, null, null, null, trailingIcon,
                    null, null, null, false, fieldTransformation, null, null, singleLine, 0, 0, null, null,
                    currentColors, composer,
                    valueShift & 0x70 | (valueShift & 0xe | 0x30000180) | paramShift & 0x1c00 | paramShift & 0xe000,
                    paramShift & 0x1c00000, dirty >> 15 & 0x380, 4046304);
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (m0.o_2.G()) {
                m0.o_2.R();
            }
        }
        // The restart captures the resolved values rather than the raw arguments, yet still passes
        // the original defaults mask. Because changed | 1 sets bit 0, the next call takes the
        // branch that keeps these values, unless composer.F() is true.
        s2_2 scope = composer.y();
        if (scope != null) {
            y0.h_2 restartModifier = currentModifier;
            String restartValue = currentValue;
            boolean restartEnabled = enabled;
            boolean restartReadOnly = readOnly;
            z0_2 restartTransformation = currentTransformation;
            l0_2 restartColors = currentColors;
            boolean restartSingleLine = singleLine;
            boolean restartIsPassword = isPassword;
            final class RestartUserSettingsTextField extends jo.p_2 implements io.p_2 {
                RestartUserSettingsTextField() {
                    super(2);
                }

                public final void invoke(m0.l_2 nextComposer, int force) {
                    UserSettingsTextField.userSettingsTextField(restartModifier, label, restartValue, onValueChange,
                            restartEnabled, restartReadOnly, restartTransformation, restartColors, restartSingleLine,
                            restartIsPassword, nextComposer, i2_2.a(changed | 1), defaults);
                }

                @Override
                public Object p(Object o, Object o2) {
                    invoke((m0.l_2) o, ((Number) o2).intValue());
                    return v_2.a;
                }
            }
            scope.a(new RestartUserSettingsTextField());
        }
    }

    /**
     * Public entry that forwards unchanged to the private icon method. It is used by the trailing
     * icon and by the icon's restart object.
     */
    public static final void accessPasswordVisibilityIcon(o1_2 passwordVisible, m0.l_2 composer, int changed) {
        passwordVisibilityIcon(passwordVisible, composer, changed);
    }

    /* Plain text while the password is shown, masked otherwise. */
    private static final z0_2 togglePasswordVisualTransformation(o1_2 passwordVisible, m0.l_2 composer, int changed) {
        // The group opened here is the one closed by composer.N() just before the return.
        composer.e(2055795380);
        if (m0.o_2.G()) {
            m0.o_2.S(2055795380, changed, -1,
                    "com.example.vrsitetour.fragments.user_settings.components.togglePasswordVisualTransformation (UserSettingsTextField.kt:91)");
        }
        // A true holder returns z0_2.a.c(), the same transformation the field uses by default.
        // Otherwise a new h0_2 built from '\0' and 1 is created on every call.
        z0_2 transformation = ((Boolean) passwordVisible.getValue_2()).booleanValue() ? z0_2.a.c()
                : new h0_2('\0', 1, null);
        if (m0.o_2.G()) {
            m0.o_2.R();
        }
        composer.N();
        return transformation;
    }
}
