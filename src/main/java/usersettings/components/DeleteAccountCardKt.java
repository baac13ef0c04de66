/*
 * Builds a full-width clickable card that shows the title "Delete Account" and a trailing icon
 * button, and both the card and the button are wired to the supplied onClick. deleteAccountCard
 * derives dirty flags from changed, then either emits the card or calls restartComposer.z(). In
 * both cases it then asks restartComposer.y() for a restart scope, and if one exists it registers
 * a callback that calls deleteAccountCard again with the same onClick. The click wrapper is stored
 * in the composer and reused across calls, while the row content is a local DeleteAccountCardBody
 * handed to u0.c_2.b under key 1140934879.
 */
package usersettings.components;

import e1.q1_2;

import k0.t0_2;

import m0.i2_2;
import m0.s2_2;
import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import vn.v_2;

import y.y_2;

public abstract class DeleteAccountCardKt {
    /**
     * onClick is used in three places: the cached click wrapper of the card, the icon button that
     * receives it directly, and the redraw callback that passes it on.
     */
    public static final void deleteAccountCard(io.a_2 onClick,
                                               m0.l_2 composer,
                                               int changed) {
        jo.o_2.f(
                onClick,
                "onClick");
        m0.l_2 restartComposer = composer.p(381568621);
        // When changed & 14 is 0, the low bits come from restartComposer.k(onClick), 4 if it
        // returns true and 2 otherwise. For example, changed 0 gives dirty 4 or 2, while changed 6
        // keeps dirty 6 because 6 & 14 is 6.
        int dirty = (changed & 14) == 0
                ? (restartComposer.k(onClick) ? 4 : 2) | changed
                : changed;

        // Tracing the values above: dirty 4 gives 4 & 11 = 4, so the card is built; dirty 2 or 6
        // gives 2, so the card is skipped whenever restartComposer.t() returns true.
        if (((dirty & 11) != 2) || !restartComposer.t()) {
            if (m0.o_2.G()) {
                m0.o_2.S(
                        381568621,
                        dirty,
                        -1,
                        "com.cysatro.vrsitetour.fragments.user_settings.components.DeleteAccountCard " +
                                "(DeleteAccountCard.kt:24)");
            }

            y0.h_2 cardModifier = androidx.compose.foundation.layout.k_2.p(
                    androidx.compose.foundation.layout.k_2.f(
                            y0.h_2.a_5,
                            0.0F,
                            1,
                            null),
                    null,
                    false,
                    3,
                    null);
            float topPadding = l2.i_2.f(16);
            float horizontalPadding = l2.i_2.f(30);
            float bottomPadding = l2.i_2.f(16);
            // horizontalPadding fills the second and fourth slots and the two 16 values fill the
            // third and fifth, so changing horizontalPadding changes both of its slots at once.
            cardModifier = androidx.compose.foundation.layout.h_2.k(
                    cardModifier,
                    horizontalPadding,
                    topPadding,
                    horizontalPadding,
                    bottomPadding);
            // The read through f() and the write through H() both sit between this e(1157296644)
            // call and the restartComposer.N() call after the if block.
            restartComposer.e(1157296644);
            boolean onClickChanged = restartComposer.Q(onClick);
            Object clickHandler = restartComposer.f();
            // A new wrapper is made only when Q(onClick) returns true or f() returns the value of
            // m0.l_2.a.a(); otherwise the object from f() is reused as clickHandler, so the same
            // instance carries over between calls.
            if (onClickChanged || (clickHandler == m0.l_2.a.a())) {
                class DeleteAccountCardOnClick extends jo.p_2 implements io.a_2 {

                    DeleteAccountCardOnClick() {
                        super(0);
                    }

                    /**
                     * Calls the onClick that was captured when this wrapper was created, which is
                     * the one passed to that call of deleteAccountCard.
                     */
                    public final void onClick() {
                        onClick.f();
                    }

                    @Override
                    public Object f() {
                        onClick();
                        return v_2.a;
                    }
                }

                clickHandler = new DeleteAccountCardOnClick();
                restartComposer.H(clickHandler);
            }

            restartComposer.N();

            class DeleteAccountCardBody extends jo.p_2 implements
                    io.q_2 {

                DeleteAccountCardBody() {
                    super(3);
                }

                public final void render(y.f_2 $this$Card,
                                         m0.l_2 cardComposer,
                                         int cardChanged) {
                    jo.o_2.f(
                            $this$Card,
                            "$this$Card");
                    // The test uses cardChanged, independent of the outer dirty value; when it
                    // skips, the row, the title and the button are all left out together.
                    if (((cardChanged & 81) != 16) || !cardComposer.t()) {
                        if (m0.o_2.G()) {
                            m0.o_2.S(
                                    1140934879,
                                    cardChanged,
                                    -1,
                                    "com.cysatro.vrsitetour.fragments.user_settings.components.DeleteAccountCard.<anonymous> (DeleteAccountCard.kt:39)");
                        }

                        y0.h_2 rowModifier = androidx.compose.foundation.layout.k_2
                                .p(
                                        androidx.compose.foundation.layout.k_2.f(
                                                y0.h_2.a_5,
                                                0.0F,
                                                1,
                                                null),
                                        null,
                                        false,
                                        3,
                                        null);
                        y.a_2.e_2 horizontalArrangement = y.a_2.a.c();
                        y0.b_2.c_2 verticalAlignment = y0.b_2.a.d();
                        cardComposer.e(693286680);
                        // The policy is built from the arrangement and alignment chosen just
                        // above, so changing either one changes the policy handed to z3_2.b below.
                        g0_2 measurePolicy = y.v_2.a(horizontalArrangement, verticalAlignment, cardComposer, 54);
                        cardComposer.e(-1323940314);
                        int compositeKeyHash = m0.j_2.a(cardComposer, 0);
                        w_2 localMap = cardComposer.E();
                        t1.g_2.a_2 nodeFactory = t1.g_2.o0;
                        io.a_2 nodeConstructor = nodeFactory.a();
                        io.q_2 skippableUpdate = r1.w_2.a(rowModifier);
                        // m0.j_2.c() is called only when cardComposer.w() is not an m0.f_2, and
                        // the steps after it run either way.
                        if (!(cardComposer.w() instanceof m0.f_2)) {
                            m0.j_2.c();
                        }

                        cardComposer.s();
                        // Only one of I(nodeConstructor) and G() runs, chosen by cardComposer.m(),
                        // so the constructor from nodeFactory.a() is used only on the m() branch.
                        if (cardComposer.m()) {
                            cardComposer.I(nodeConstructor);
                        } else {
                            cardComposer.G();
                        }

                        m0.l_2 updater = z3_2.a(cardComposer);
                        z3_2.b(updater, measurePolicy, nodeFactory.c());
                        z3_2.b(updater, localMap, nodeFactory.e());
                        io.p_2 setCompositeKeyHash = nodeFactory.b();
                        // The hash is written only if updater.m() is true or jo.o_2.a finds that
                        // updater.f() differs from compositeKeyHash; an equal hash with m() false
                        // skips both H and l.
                        if (updater.m() || !jo.o_2.a(updater.f(), compositeKeyHash)) {
                            updater.H(compositeKeyHash);
                            updater.l(compositeKeyHash, setCompositeKeyHash);
                        }

                        skippableUpdate.j(u2_2.a(u2_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.e(2058660585);
                        y_2 rowScope = y_2.a;
                        y0.h_2 titleModifier = androidx.compose.foundation.layout.k_2.r(
                                y0.h_2.a_5,
                                null, false,
                                3,
                                null);
                        float titleVerticalPadding = l2.i_2.f(20);
                        t0_2.a(
                                "Delete Account",
                                androidx.compose.foundation.layout.h_2.i(
                                        titleModifier,
                                        l2.i_2.f(22),
                                        titleVerticalPadding),
                                0L,
                                l2.y_2.f(14),
                                null,
                                e2.q_2.b.a(),
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                cardComposer,
                                199686,
                                0,
                                131028);
                        // The button receives onClick itself rather than clickHandler, so it and
                        // the card wrapper hold the same callback through different objects; its
                        // flags combine dirty & 14 from the outer call with a fixed value.
                        k0.q_2.a(
                                onClick,
                                androidx.compose.foundation.layout.h_2.j(
                                        y0.h_2.a_5,
                                        l2.i_2.f(2),
                                        0.0F,
                                        2,
                                        null),
                                false,
                                null,
                                null,
                                DeleteAccountCardComposables.INSTANCE
                                        .getGoToDeleteIconLambda(),
                                cardComposer,
                                dirty & 14 | 196656,
                                28);
                        // The closing calls N, O, N, N mirror in reverse the e, e, s, e openings
                        // above, so a new child of the row belongs before them.
                        cardComposer.N();
                        cardComposer.O();
                        cardComposer.N();
                        cardComposer.N();
                        if (m0.o_2.G()) {
                            m0.o_2.R();
                        }

                    } else {
                        cardComposer.z();
                    }
                }

                @Override
                public Object j(Object scope,
                                Object cardComposer,
                                Object cardChanged) {
                    render(
                            (y.f_2) scope,
                            (m0.l_2) cardComposer,
                            ((Number) cardChanged).intValue());
                    return v_2.a;
                }
            }

            // The card modifier wraps cardModifier through androidx.compose.foundation.e_2.e with
            // the cached clickHandler, and the colours come from k0.f_2.a.b given q1_2.b.f(). The
            // body passes through u0.c_2.b with key 1140934879, the same key DeleteAccountCardBody
            // gives m0.o_2.S, and a fresh DeleteAccountCardBody is made each time this branch
            // runs.
            k0.h_2.a(
                    androidx.compose.foundation.e_2
                    .e(cardModifier, false, null, null, (io.a_2) clickHandler, 7, null),
                    null,
                    k0.f_2.a.b(
                            q1_2.b.f(),
                            0L,
                            0L,
                            0L,
                            restartComposer,
                            (k0.f_2.b | 0) << 12 | 6,
                            14),
                    null,
                    null,
                    u0.c_2.b(
                            restartComposer,
                            1140934879,
                            true,
                            new DeleteAccountCardBody()),
                    restartComposer,
                    196608,
                    26);
            if (m0.o_2.G()) {
                m0.o_2.R();
            }

        } else {
            restartComposer.z();
        }

        // This is reached after either branch; if restartComposer.y() returns null, no redraw
        // callback is registered.
        s2_2 restartScope = restartComposer.y();
        if (restartScope != null) {
            // Re-invokes this composable when its restart scope is recomposed.
            class DeleteAccountCardRedraw extends jo.p_2 implements io.p_2 {
                DeleteAccountCardRedraw() {
                    super(2);
                }

                public final void render(m0.l_2 redrawComposer, int redrawChanged) {
                    // The call builds its flags from the original changed, not from dirty, and
                    // ignores redrawChanged; for example, changed 0 yields i2_2.a(1) on each
                    // redraw.
                    DeleteAccountCardKt.deleteAccountCard(
                            onClick,
                            redrawComposer,
                            i2_2.a(changed | 1));
                }

                @Override
                public Object p(Object redrawComposer,
                                Object redrawChanged) {
                    render((m0.l_2) redrawComposer, ((Number) redrawChanged).intValue());
                    return v_2.a;
                }
            }
            restartScope.a(new DeleteAccountCardRedraw());
        }
    }
}
