/*
 * Draws a clickable card whose content is a row with the label "Active Users Online: " and a
 * colored badge showing activeUsers.size(). ActiveUsersCard first builds the card padding. It then
 * wraps onClick in an ActiveUsersCardClick object that is rebuilt only under a change check. It
 * hands the card an ActiveUsersCardContent object that nests a box inside a row inside a column.
 * Each layout opens with composer calls that closing calls at the end of the content match in
 * reverse order. If $composer.y() returns a scope, ActiveUsersCardUpdate is registered on it to
 * call ActiveUsersCard again with the same arguments.
 */
package usersettings.components;

import e1.q1_2;

import java.util.List;

import k0.t0_2;

import m0.i2_2;
import m0.s2_2;
import m0.u2_2;
import m0.w_2;
import m0.z3_2;

import r1.g0_2;

import theme.AppColors;

import vn.v_2;

import y.y_2;

/**
 * Card composable that displays the number of active users. Can be clicked to show the active
 * users list.
 *
 * @param onClick               function that handles on click action
 * @param activeUsers           list of all the active users
 */
public abstract class ActiveUsersCardKt {

    public static final void ActiveUsersCard(final io.a_2 onClick, final List activeUsers, m0.l_2 $composer, final int $changed) {
        jo.o_2.f(onClick, "showActiveUsersList");
        jo.o_2.f(activeUsers, "activeUsers");
        // The key 1074063983 given to p is the same one passed to m0.o_2.S below; p's result
        // replaces $composer, so every later call in this method uses the returned composer.
        $composer = $composer.p(1074063983);
        // Tracing is started here and ended after the card only when m0.o_2.G() is true, so both
        // ends test the same condition.
        if (m0.o_2.G()) {
            m0.o_2.S(1074063983, $changed, -1, "com.example.app.fragments.user_settings.components.ActiveUsersCard (ActiveUsersCard.kt:21)");
        }

        final y0.h_2.a_2 modifier = y0.h_2.a_5;
        // horizontalMargin (30) becomes the first and third padding values and verticalMargin (16)
        // the second, with 0.0F as the fourth.
        final float verticalMargin = 16;
        final float horizontalMargin = 30;
        final y0.h_2 cardModifier = androidx.compose.foundation.layout.h_2.l(androidx.compose.foundation.layout.k_2.p(androidx.compose.foundation.layout.k_2.f(modifier, 0.0F, 1, null), null, false, 3, null), l2.i_2.f((float) horizontalMargin), l2.i_2.f((float) verticalMargin), l2.i_2.f((float) horizontalMargin), 0.0F, 8, null);
        // The e(1157296644) opened here is closed by the N() after the if block; between them the
        // click wrapper is either reused or rebuilt.
        $composer.e(1157296644);
        final boolean invalid$iv = $composer.Q(onClick);
        Object it$iv = $composer.f();

        // A new ActiveUsersCardClick is built and stored with H only when $composer.Q(onClick) is
        // true or $composer.f() returned the value from m0.l_2.a.a(); otherwise it$iv keeps the
        // object f() returned, and either way it$iv is the click handler given to the card.
        if (invalid$iv || it$iv == m0.l_2.a.a()) {
            // f() runs onClick.f() and returns v_2.a; the 0, 3 and 2 passed to super in the three
            // local classes equal the number of parameters their invoke methods take.
            final class ActiveUsersCardClick extends jo.p_2 implements io.a_2 {
                ActiveUsersCardClick() {
                    super(0);
                }

                public final void onInvoke() {
                    onClick.f();
                }

                @Override
                public Object f() {
                    onInvoke();
                    return v_2.a;
                }
            }
            final ActiveUsersCardClick activeUsersCardClick = new ActiveUsersCardClick();
            $composer.H(activeUsersCardClick);
            it$iv = activeUsersCardClick;
        }

        $composer.N();

        // Card body: a row with the label and a badge holding the number of active users
        final class ActiveUsersCardContent extends jo.p_2 implements io.q_2 {
            ActiveUsersCardContent() {
                super(3);
            }

            public final void invoke(y.f_2 $this$Card, m0.l_2 composer, int changed) {
                jo.o_2.f($this$Card, "$this$Card");
                // When changed & 0x51 equals 16 and composer.t() is true, only composer.z() runs
                // and nothing is drawn this pass; for example changed 16 gives 16, while 17 gives
                // 17 and draws the content.
                if ((changed & 0x51) == 16 && composer.t()) {
                    composer.z();
                } else {
                    if (m0.o_2.G()) {
                        // The key -1155385795 is the same one u0.c_2.b uses to wrap this content
                        // in the card call.
                        m0.o_2.S(-1155385795, changed, -1, "com.example.app.fragments.user_settings.components.ActiveUsersCard.<anonymous> (ActiveUsersCard.kt:38)");
                    }
                    y0.h_2.a_2 baseModifier = y0.h_2.a_5;
                    y0.h_2 columnModifier = androidx.compose.foundation.layout.k_2.r(baseModifier, null, false, 3, null);
                    // users is the list captured from the outer call, and its size during this
                    // pass is the number shown in the badge.
                    List users = activeUsers;
                    composer.e(-483455358);
                    y.a_2 arrangement = y.a_2.a;
                    y.a_2.k_2 verticalArrangement = arrangement.e();
                    y0.b_2.a_2 alignment = y0.b_2.a;
                    g0_2 columnMeasurePolicy = y.e_2.a(verticalArrangement, alignment.e(), composer, 0);
                    composer.e(-1323940314);
                    int columnHash = m0.j_2.a(composer, 0);
                    w_2 columnLocals = composer.E();
                    t1.g_2.a_2 node = t1.g_2.o0;
                    io.a_2 columnFactory = node.a();
                    io.q_2 columnContent = r1.w_2.a(columnModifier);
                    if (!(composer.w() instanceof m0.f_2)) {
                        m0.j_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.I(columnFactory);
                    } else {
                        composer.G();
                    }
                    m0.l_2 columnUpdater = z3_2.a(composer);
                    z3_2.b(columnUpdater, columnMeasurePolicy, node.c());
                    z3_2.b(columnUpdater, columnLocals, node.e());
                    io.p_2 columnSetHash = node.b();
                    // H and l write the hash only when the updater's m() is true or its f()
                    // differs from columnHash, so an unchanged hash skips both calls.
                    if (columnUpdater.m() || !jo.o_2.a(columnUpdater.f(), columnHash)) {
                        columnUpdater.H(columnHash);
                        columnUpdater.l(columnHash, columnSetHash);
                    }
                    columnContent.j(u2_2.a(u2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    y.g_2 columnScope = y.g_2.a;
                    y0.h_2 rowModifier = androidx.compose.foundation.layout.k_2.p(androidx.compose.foundation.layout.k_2.f(baseModifier, 0.0F, 1, null), null, false, 3, null);
                    y.a_2.e_2 horizontalArrangement = arrangement.c();
                    y0.b_2.c_2 verticalAlignment = alignment.d();
                    composer.e(693286680);
                    g0_2 rowMeasurePolicy = y.v_2.a(horizontalArrangement, verticalAlignment, composer, 54);
                    composer.e(-1323940314);
                    int rowHash = m0.j_2.a(composer, 0);
                    w_2 rowLocals = composer.E();
                    io.a_2 rowFactory = node.a();
                    io.q_2 rowContent = r1.w_2.a(rowModifier);
                    if (!(composer.w() instanceof m0.f_2)) {
                        m0.j_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.I(rowFactory);
                    } else {
                        composer.G();
                    }
                    m0.l_2 rowUpdater = z3_2.a(composer);
                    z3_2.b(rowUpdater, rowMeasurePolicy, node.c());
                    z3_2.b(rowUpdater, rowLocals, node.e());
                    io.p_2 rowSetHash = node.b();
                    if (rowUpdater.m() || !jo.o_2.a(rowUpdater.f(), rowHash)) {
                        rowUpdater.H(rowHash);
                        rowUpdater.l(rowHash, rowSetHash);
                    }
                    rowContent.j(u2_2.a(u2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    y_2 rowScope = y_2.a;
                    y0.h_2 labelBase = androidx.compose.foundation.layout.k_2.r(baseModifier, null, false, 3, null);
                    float labelVertical = l2.i_2.f(20);
                    // textHorizontal (22) is the horizontal padding of both the label and the
                    // count, while their vertical padding differs: 20 for the label and 3 for the
                    // count.
                    float textHorizontal = 22;
                    y0.h_2 labelModifier = androidx.compose.foundation.layout.h_2.i(labelBase, l2.i_2.f(textHorizontal), labelVertical);
                    long labelFontSize = l2.y_2.f(14);
                    e2.q_2.a_2 fontWeights = e2.q_2.b;
                    // The label uses font size 14 and the weight from fontWeights.a(), the same
                    // weight the count uses.
                    t0_2.a("Active Users Online: ", labelModifier, 0L, labelFontSize, null, fontWeights.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131028);
                    y0.h_2 badgeBase = androidx.compose.foundation.layout.k_2.r(baseModifier, null, false, 3, null);
                    float badgeVertical = l2.i_2.f(16);
                    // The badge box is padded 14 horizontally and 16 vertically, then given
                    // AppColors.getBadgeColor() together with d0.g_2.c applied to l2.i_2.f(2).
                    y0.h_2 badgeModifier = androidx.compose.foundation.c_2.a(androidx.compose.foundation.layout.h_2.i(badgeBase, l2.i_2.f(14), badgeVertical), AppColors.INSTANCE.getBadgeColor(), d0.g_2.c(l2.i_2.f(2)));
                    composer.e(733328855);
                    g0_2 boxMeasurePolicy = androidx.compose.foundation.layout.b_2.g(alignment.h(), false, composer, 0);
                    composer.e(-1323940314);
                    int boxHash = m0.j_2.a(composer, 0);
                    w_2 boxLocals = composer.E();
                    io.a_2 boxFactory = node.a();
                    io.q_2 boxContent = r1.w_2.a(badgeModifier);
                    if (!(composer.w() instanceof m0.f_2)) {
                        m0.j_2.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.I(boxFactory);
                    } else {
                        composer.G();
                    }
                    m0.l_2 boxUpdater = z3_2.a(composer);
                    z3_2.b(boxUpdater, boxMeasurePolicy, node.c());
                    z3_2.b(boxUpdater, boxLocals, node.e());
                    io.p_2 boxSetHash = node.b();
                    if (boxUpdater.m() || !jo.o_2.a(boxUpdater.f(), boxHash)) {
                        boxUpdater.H(boxHash);
                        boxUpdater.l(boxHash, boxSetHash);
                    }
                    boxContent.j(u2_2.a(u2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
                    float countVertical = l2.i_2.f(3);
                    y0.h_2 countModifier = androidx.compose.foundation.layout.h_2.i(baseModifier, l2.i_2.f(textHorizontal), countVertical);
                    // The count is the list size as decimal text, for example three users show "3"
                    // and an empty list shows "0"; countModifier starts from baseModifier, because
                    // badgeModifier already went to the box itself.
                    t0_2.a(String.valueOf(users.size()), countModifier, 0L, 0L, null, fontWeights.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131036);
                    // The twelve closing calls form three groups of N, O, N, N, closing the box,
                    // then the row, then the column; each group answers one layout's three e calls
                    // and one s call.
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    if (m0.o_2.G()) {
                        m0.o_2.R();
                    }
                }
            }

            @Override
            public Object j(Object o, Object o1, Object o2) {
                invoke((y.f_2) o, (m0.l_2) o1, ((Number) o2).intValue());
                return v_2.a;
            }
        }
        final ActiveUsersCardContent activeUsersCardContent = new ActiveUsersCardContent();
        // cardModifier is combined with the click object it$iv through
        // androidx.compose.foundation.e_2.e, the colors are built from q1_2.b.f(), and the content
        // object is wrapped by u0.c_2.b under key -1155385795 before being passed to the card.
        k0.h_2.a(androidx.compose.foundation.e_2.e(cardModifier, false, null, null, (io.a_2) it$iv, 7, null), null, k0.f_2.a.b(q1_2.b.f(), 0L, 0L, 0L, $composer, k0.f_2.b << 12 | 6, 14), null, null, u0.c_2.b($composer, -1155385795, true, (io.q_2) activeUsersCardContent), $composer, 196608, 26);
        if (m0.o_2.G()) {
            m0.o_2.R();
        }

        // When y() returns null, no ActiveUsersCardUpdate is created or registered.
        final s2_2 scopeUpdate = $composer.y();
        if (scopeUpdate != null) {
            final class ActiveUsersCardUpdate extends jo.p_2 implements io.p_2 {
                ActiveUsersCardUpdate() {
                    super(2);
                }

                public final void invoke(m0.l_2 composer, int changed) {
                    // The changed argument is ignored; $changed | 1 goes through i2_2.a instead,
                    // so for example 6 becomes 7 while onClick and activeUsers stay the captured
                    // ones.
                    ActiveUsersCardKt.ActiveUsersCard(onClick, activeUsers, composer, i2_2.a($changed | 1));
                }

                @Override
                public Object p(Object o, Object o1) {
                    invoke((m0.l_2) o, ((Number) o1).intValue());
                    return v_2.a;
                }
            }
            final ActiveUsersCardUpdate activeUsersCardUpdate = new ActiveUsersCardUpdate();
            scopeUpdate.a((io.p_2) activeUsersCardUpdate);
        }
    }
}
