/*
 * Zero-argument callback that does nothing and returns Unit; its shared INSTANCE is the card's
 * default selection handler.
 */
package usersettings.components;

import io.Function0;

import jo.Lambda;

import vn.Unit;

final class MfaCardKt$NoOp extends Lambda implements Function0 {
   public static final MfaCardKt$NoOp INSTANCE = new MfaCardKt$NoOp();

   MfaCardKt$NoOp() {
      super(0);
   }

   public final void noOp() {
   }

   @Override
   public Object invoke() {
      this.noOp();
      return Unit.INSTANCE;
   }
}
