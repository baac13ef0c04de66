package m0;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/* Stand-in for androidx.compose.runtime.Composer under its minified name: the members the decompiled composables call. */
public class l_2 extends Composer {
   public static final a_2 a = new a_2();

   l_2(ViewGroup root, Function0 content) {
      super(root, content);
   }

   public l_2 p(int key) {
      startRestartGroup(key);
      return this;
   }

   public s2_2 y() {
      return (s2_2) endRestartGroup();
   }

   public void e(int key) {
      startReplaceableGroup(key);
   }

   public void N() {
      endReplaceableGroup();
   }

   public boolean t() {
      return getSkipping();
   }

   public void z() {
      skipToGroupEnd();
   }

   public Object f() {
      return rememberedValue();
   }

   public void H(Object value) {
      updateRememberedValue(value);
   }

   public boolean Q(Object value) {
      return changed(value);
   }

   public boolean c(boolean value) {
      return changed(value);
   }

   public boolean h(int value) {
      return changed(value);
   }

   public boolean k(Object value) {
      return changedInstance(value);
   }

   public w_2 E() {
      return (w_2) getCurrentCompositionLocalMap();
   }

   public f_2 w() {
      return (f_2) getApplier();
   }

   public void s() {
      startReusableNode();
   }

   public boolean m() {
      return getInserting();
   }

   public void I(Object factory) {
      createNode(factory);
   }

   public void G() {
      useNode();
   }

   public void O() {
      endNode();
   }

   public void l(Object value, Object block) {
      apply(value, block);
   }

   public void o() {
      startDefaults();
   }

   public boolean F() {
      return getDefaultsInvalid();
   }

   public void P() {
      endDefaults();
   }

   public static final class a_2 {
      public Object a() {
         return EMPTY;
      }
   }
}
