/*
 * Shows a loading view made of three nested layouts. A full-size column with the AppColors surface
 * background holds a full-size box, and inside it a further column stacks a circular progress
 * indicator in the divider color, a 6 dp spacer and the given text. Spinner builds the three
 * layout nodes from the outside in, each with the same steps: open groups, create or reuse the
 * node, then set its properties. It then closes them innermost first. When text is unchanged and
 * the composer is skipping, the whole body is skipped, and a Restart lambda lets the runtime
 * recompose it with the same text.
 */
package usersettings.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import e2.FontWeight;

import io.Function0;
import io.Function2;
import io.Function3;

import jo.Intrinsics;
import jo.Lambda;

import k0.ProgressIndicatorKt;
import k0.TextKt;

import l2.Dp;

import m0.Applier;
import m0.ComposablesKt;
import m0.Composer;
import m0.ComposerKt;
import m0.CompositionLocalMap;
import m0.RecomposeScopeImplKt;
import m0.ScopeUpdateScope;
import m0.SkippableUpdater;
import m0.Updater;

import r1.LayoutKt;
import r1.MeasurePolicy;

import t1.ComposeUiNode;

import theme.AppColors;

import vn.Unit;

import y.Arrangement;
import y.ColumnKt;
import y.ColumnScope;
import y.ColumnScopeInstance;
import y.SpacerKt;

import y0.Alignment;
import y0.Modifier;

public abstract class SpinnerKt {
   /**
    * text occupies flag bits 0-2 of $changed, where 4 means changed and 2 unchanged, as set below.
    */
   public static final void Spinner(String text, Composer $composer, int $changed) {
      int $dirty = $changed;
      // A null text is rejected before startRestartGroup, so an exception here leaves no group
      // open.
      Intrinsics.checkNotNullParameter(text, "text");
      Composer $composer2 = $composer.startRestartGroup(-1320680928);
      // Only a field of 0 is resolved by asking the composer; a field from the caller is kept.
      if (($changed & 14) == 0) {
         $dirty = ($composer2.changed(text) ? 4 : 2) | $changed;
      }

      // Mask 11 keeps bits 0, 1 and 3, so the body is skipped only when text reads unchanged and
      // bit 3 is clear: $dirty 2 gives 2 & 11 = 2 and skips, while 4 gives 0 and composes.
      if (($dirty & 11) == 2 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1320680928, $dirty, -1, "com.example.vrsitetour.fragments.user_settings.components.Spinner (Spinner.kt:14)");
         }

         Modifier.Companion modifierCompanion = Modifier.Companion;
         AppColors appColors = AppColors.INSTANCE;
         // The surface background is applied first, then SizeKt.d, whose first argument is
         // defaulted by mask 1.
         Modifier columnModifier = SizeKt.d(BackgroundKt.b(modifierCompanion, appColors.getSurface(), null, 2, null), 0.0F, 1, null);
         $composer2.startReplaceableGroup(-483455358);
         Arrangement arrangement = Arrangement.INSTANCE;
         Arrangement.k_2 verticalArrangement = arrangement.e();
         Alignment.Companion alignment = Alignment.Companion;
         // The arrangement.e() and alignment.e() used for this column's measure policy are used
         // again for the inner column.
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.e(), $composer2, 0);
         $composer2.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap columnLocalMap = $composer2.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 columnFactory = nodeCompanion.a();
         Function3 columnContent = LayoutKt.a(columnModifier);
         // Layout nodes need the composer's applier to be an Applier; otherwise invalidApplier is
         // called before any node is touched.
         if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         // The node is created on first insertion; later passes reuse it so that only its
         // properties change.
         if ($composer2.getInserting()) {
            $composer2.createNode(columnFactory);
         } else {
            $composer2.useNode();
         }

         Composer columnUpdater = Updater.a($composer2);
         Updater.b(columnUpdater, columnMeasurePolicy, nodeCompanion.c());
         Updater.b(columnUpdater, columnLocalMap, nodeCompanion.e());
         Function2 columnSetKeyHash = nodeCompanion.b();
         // The key hash is written only when inserting or when it differs from the remembered one.
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
         }

         // Applies the column modifier to its node before the children are emitted.
         columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
         $composer2.startReplaceableGroup(2058660585);
         ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
         Modifier boxModifier = SizeKt.d(modifierCompanion, 0.0F, 1, null);
         $composer2.startReplaceableGroup(733328855);
         // The box's measure policy uses alignment.h() with the second argument false.
         MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.h(), false, $composer2, 0);
         $composer2.startReplaceableGroup(-1323940314);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
         Function0 boxFactory = nodeCompanion.a();
         Function3 boxContent = LayoutKt.a(boxModifier);
         // The box node repeats the outer column's applier check, create-or-reuse step and
         // property updates.
         if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(boxFactory);
         } else {
            $composer2.useNode();
         }

         Composer boxUpdater = Updater.a($composer2);
         Updater.b(boxUpdater, boxMeasurePolicy, nodeCompanion.c());
         Updater.b(boxUpdater, boxLocalMap, nodeCompanion.e());
         Function2 boxSetKeyHash = nodeCompanion.b();
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
         }

         boxContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
         $composer2.startReplaceableGroup(2058660585);
         // SizeKt.r has both its arguments defaulted by mask 3, and the result is placed in the
         // box with alignment.a().
         Modifier innerColumnModifier = BoxScopeInstance.INSTANCE.align(SizeKt.r(modifierCompanion, null, false, 3, null), alignment.a());
         $composer2.startReplaceableGroup(-483455358);
         MeasurePolicy innerColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.e(), alignment.e(), $composer2, 0);
         $composer2.startReplaceableGroup(-1323940314);
         int innerColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
         CompositionLocalMap innerColumnLocalMap = $composer2.getCurrentCompositionLocalMap();
         Function0 innerColumnFactory = nodeCompanion.a();
         Function3 innerColumnContent = LayoutKt.a(innerColumnModifier);
         // The third node goes through the same check, create-or-reuse and update steps as the
         // outer two.
         if (!($composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(innerColumnFactory);
         } else {
            $composer2.useNode();
         }

         Composer innerColumnUpdater = Updater.a($composer2);
         Updater.b(innerColumnUpdater, innerColumnMeasurePolicy, nodeCompanion.c());
         Updater.b(innerColumnUpdater, innerColumnLocalMap, nodeCompanion.e());
         Function2 innerColumnSetKeyHash = nodeCompanion.b();
         if (innerColumnUpdater.getInserting() || !Intrinsics.areEqual(innerColumnUpdater.rememberedValue(), innerColumnKeyHash)) {
            innerColumnUpdater.updateRememberedValue(innerColumnKeyHash);
            innerColumnUpdater.apply(innerColumnKeyHash, innerColumnSetKeyHash);
         }

         innerColumnContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
         $composer2.startReplaceableGroup(2058660585);
         // The indicator is aligned through the outer column scope with alignment.b(); mask 28
         // leaves the stroke-related third to fifth arguments at their defaults.
         ProgressIndicatorKt.CircularProgressIndicator(columnScope.align(modifierCompanion, alignment.b()), appColors.getDivider(), 0.0F, 0L, 0, $composer2, 48, 28);
         // 6 dp goes to the second padding argument and mask 13 defaults the rest, leaving a gap
         // between indicator and text.
         SpacerKt.Spacer(PaddingKt.l(modifierCompanion, 0.0F, Dp.f(6), 0.0F, 0.0F, 13, null), $composer2, 6);
         // text's change field ($dirty & 14) is passed through so Text learns whether the string
         // changed.
         TextKt.Text(text, null, 0L, 0L, null, FontWeight.Companion.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, $dirty & 14 | 196608, 0, 131038);
         // These twelve calls close the inner column, the box and the outer column in that order,
         // four per node, mirroring how they were opened; any mismatch unbalances the composer's
         // groups.
         $composer2.endReplaceableGroup();
         $composer2.endNode();
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         $composer2.endNode();
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         $composer2.endNode();
         $composer2.endReplaceableGroup();
         $composer2.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A non-null scope gets a Restart so the runtime can rerun Spinner on its own.
      ScopeUpdateScope $this$endRestartGroup = $composer2.endRestartGroup();
      if ($this$endRestartGroup != null) {

         // Recomposes the spinner with the same text
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void invoke(Composer composer, int force) {
               // Reruns with the captured text and the original flags plus bit 0, passed through
               // updateChangedFlags.
               SpinnerKt.Spinner(text, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               invoke((Composer) p1, ((Number) p2).intValue());
               return Unit.INSTANCE;
            }
         }

         $this$endRestartGroup.updateScope(new Restart());
      }

   }
}
