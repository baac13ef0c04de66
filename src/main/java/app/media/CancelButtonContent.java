/*
 * Supplies the cancel button's body as a singleton that FloorPlanButtons wraps with c_2.c under
 * key 724744568, the same key passed to S below. Calls arrive through j, which unpacks three
 * arguments for drawCancelButton. It differs from SaveButtonContent only in key, label and the
 * weight taken from e2.q_2.b.d().
 */
package app.media;

import jo.o_2;
import jo.p_2;

import k0.t0_2;

import k2.j_2;

import l2.y_2;

import m0.l_2;

import vn.v_2;

import y.x_2;

final class CancelButtonContent extends p_2 implements io.q_2 {

    public static final CancelButtonContent INSTANCE = new CancelButtonContent();

    CancelButtonContent() {
        super(3);
    }

    public final void drawCancelButton(x_2 button, l_2 composer, int i) {
        o_2.f(button, "$this$Button");
        // If the bit test on i yields 16 and composer.t() is true, composer.z() runs and nothing
        // is drawn.
        if ((i & 0x51) == 16 && composer.t()) {
            composer.z();
            return;
        }

        if (m0.o_2.G()) {
            m0.o_2.S(724744568, i, -1, "com.cysatro.vrsitetour.activities.ComposableSingletons$EditFloorPlanActivityKt.lambda-2.<anonymous> (EditFloorPlanActivity.kt:130)");
        }

        int textAlign = j_2.b.a();
        long fontSize = y_2.f(14);
        e2.q_2 fontWeight = e2.q_2.b.d();
        long textColor = e1.q1_2.b.f();

        t0_2.a("CANCEL", null, textColor, fontSize, null, fontWeight, null, 0L, null, j_2.h(textAlign), 0L, 0, false, 1, 0, null, null, composer, 200070, 3072, 122322);

        if (m0.o_2.G()) {
            m0.o_2.R();
        }
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        drawCancelButton((x_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return v_2.a;
    }
}
