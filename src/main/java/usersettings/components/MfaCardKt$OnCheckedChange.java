/*
 * Adapts a zero-argument callback to the one-argument Boolean handler a switch expects, discarding
 * the new checked value.
 */
package usersettings.components;

import io.Function0;
import io.Function1;

import jo.Lambda;

import vn.Unit;

final class MfaCardKt$OnCheckedChange extends Lambda implements Function1 {
   final Function0 onCheckedChange;

   MfaCardKt$OnCheckedChange(Function0 onCheckedChange) {
      super(1);
      this.onCheckedChange = onCheckedChange;
   }

   /**
    * The new state is ignored, so the wrapped callback must update selected itself.
    */
   public final void invoke(boolean it) {
      this.onCheckedChange.invoke();
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke(((Boolean) p1).booleanValue());
      return Unit.INSTANCE;
   }
}
