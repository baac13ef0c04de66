/*
 * Draws a card holding a "2 Factor Authentication" label and a switch on one row, with the switch
 * checked when selected is true and any toggle calling onCardSelected. MfaCard fills in omitted
 * arguments and uses per-parameter change flags to decide whether the whole body can be skipped.
 * Otherwise it builds the Card, whose content lambda lays out the row, remembers the switch
 * handler and emits the Switch. After the restart group closes, a Restart lambda is registered so
 * the runtime can recompose the card later with the captured arguments.
 */
package usersettings.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import e1.Color;

import e2.FontWeight;

import io.Function0;
import io.Function1;
import io.Function2;
import io.Function3;

import jo.Intrinsics;
import jo.Lambda;

import k0.CardColors;
import k0.CardDefaults;
import k0.CardKt;
import k0.SwitchColors;
import k0.SwitchDefaults;
import k0.SwitchKt;
import k0.TextKt;

import l2.Dp;
import l2.TextUnitKt;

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

import u0.ComposableLambdaKt;

import vn.Unit;

import y.Arrangement;
import y.ColumnScope;
import y.RowKt;
import y.RowScopeInstance;

import y0.Alignment;
import y0.Modifier;

public abstract class MfaCardKt {
   /**
    * Each parameter has a 3-bit field in $changed and $dirty (modifier bits 0-2, selected 3-5,
    * onCardSelected 6-8), where 4 means changed and 2 unchanged; $default bits 1, 2 and 4 mark the
    * arguments the caller omitted.
    */
   public static final void MfaCard(Modifier modifier, boolean selected, Function0 onCardSelected, Composer $composer, int $changed, int $default) {
      int $dirty = $changed;
      Composer $composer2 = $composer.startRestartGroup(1071029584);
      // An omitted modifier gets field 6, whose low two bits read as 2 (unchanged), so it never
      // forces recomposition.
      int modifierDefault = $default & 1;
      Modifier modifier2;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
         modifier2 = modifier;
      } else if (($changed & 14) == 0) {
         modifier2 = modifier;
         $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
      } else {
         modifier2 = modifier;
      }

      int selectedDefault = $default & 2;
      if (selectedDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer2.changed(selected) ? 32 : 16;
      }

      int onCardSelectedDefault = $default & 4;
      Function0 onCardSelected2;
      if (onCardSelectedDefault != 0) {
         $dirty |= 384;
         onCardSelected2 = onCardSelected;
      } else if (($changed & 896) == 0) {
         onCardSelected2 = onCardSelected;
         // changedInstance compares the callback by identity, so a new lambda instance on every
         // call counts as a change.
         $dirty |= $composer2.changedInstance(onCardSelected) ? 256 : 128;
      } else {
         onCardSelected2 = onCardSelected;
      }

      final int $dirty2 = $dirty;
      // Worked mask: 731 keeps the low two bits of each field plus bit 9, and 146 is 2 + 16 + 128,
      // the value when all three fields read unchanged or defaulted (6 & 3 = 2); only then, and
      // only while the composer allows skipping, is the previous output reused.
      if (($dirty2 & 731) == 146 && $composer2.getSkipping()) {
         $composer2.skipToGroupEnd();
      } else {
         // Defaults are resolved only on the composing path: an omitted modifier becomes
         // Modifier.Companion, selected becomes false and onCardSelected becomes the no-op.
         if (modifierDefault != 0) {
            modifier2 = Modifier.Companion;
         }

         selected = selectedDefault != 0 ? false : selected;
         Function0 onClick = onCardSelectedDefault != 0 ? MfaCardKt$NoOp.INSTANCE : onCardSelected2;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1071029584, $dirty2, -1, "com.example.vrsitetour.fragments.user_settings.components.MfaCard (MfaCard.kt:29)");
         }

         CardDefaults cardDefaults = CardDefaults.INSTANCE;
         long containerColor = Color.Companion.f();
         int cardColorsChanged = (0 | CardDefaults.$stable) << 12 | 6;
         final Function0 onClick2 = onClick;
         // Only the container color is given; the three 0L colors, together with mask 14 marking
         // arguments 1 to 3 as defaulted, leave the rest to CardDefaults.
         CardColors cardColors = cardDefaults.cardColors(containerColor, 0L, 0L, 0L, $composer2, cardColorsChanged, 14);
         // checked, onClick2 and $dirty2 are final copies so the local content class can capture
         // them.
         final boolean checked = selected;

         // Card content: title text and the switch laid out in a row
         final class CardContent extends Lambda implements Function3 {
            CardContent() {
               super(3);
            }

            /**
             * Runs in the Card's column scope; when ($changed & 81) is 16 and the composer is
             * skipping, the earlier content is reused.
             */
            public final void invoke(ColumnScope $this$Card, Composer composer, int $changed) {
               if (($changed & 81) == 16 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-971112418, $changed, -1, "com.example.vrsitetour.fragments.user_settings.components.MfaCard.<anonymous> (MfaCard.kt:39)");
                  }

                  Modifier.Companion modifierCompanion = Modifier.Companion;
                  Modifier rowModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
                  Arrangement.e_2 horizontalArrangement = Arrangement.INSTANCE.c();
                  Alignment.Vertical verticalAlignment = Alignment.Companion.d();
                  boolean checked2 = checked;
                  Function0 onClick3 = onClick2;
                  int dirty3 = $dirty2;
                  // Opens the row with a replaceable group and a measure policy built from the
                  // arrangement and the vertical alignment, then opens a second group for the
                  // layout node.
                  composer.startReplaceableGroup(693286680);
                  MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
                  composer.startReplaceableGroup(-1323940314);
                  int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                  CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                  ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                  Function0 factory = nodeCompanion.a();
                  Function3 skippableContent = LayoutKt.a(rowModifier);
                  if (!(composer.getApplier() instanceof Applier)) {
                     ComposablesKt.invalidApplier();
                  }

                  // A node is created only on first insertion; on later passes the existing node
                  // is reused and only its properties are set.
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  Composer updater = Updater.a(composer);
                  Updater.b(updater, measurePolicy, nodeCompanion.c());
                  Updater.b(updater, localMap, nodeCompanion.e());
                  Function2 setCompositeKeyHash = nodeCompanion.b();
                  // The composite key hash is remembered and pushed to the node only when
                  // inserting or when it differs from the stored value, so an unchanged hash
                  // causes no write.
                  if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                     updater.updateRememberedValue(compositeKeyHash);
                     updater.apply(compositeKeyHash, setCompositeKeyHash);
                  }

                  // Applies the row modifier to the node before the children are emitted.
                  skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                  composer.startReplaceableGroup(2058660585);
                  RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                  // The label gets padding of 22 dp and 20 dp, a 14 sp font size and a FontWeight
                  // taken from the companion.
                  float verticalPadding = Dp.f(20);
                  TextKt.Text("2 Factor Authentication", PaddingKt.i(modifierCompanion, Dp.f(22), verticalPadding), 0L, TextUnitKt.f(14), null, FontWeight.Companion.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131028);
                  // Only the first padding value, 18 dp, is given; mask 2 defaults the second.
                  Modifier switchModifier = PaddingKt.j(modifierCompanion, Dp.f(18), 0.0F, 2, null);
                  SwitchDefaults switchDefaults = SwitchDefaults.INSTANCE;
                  AppColors appColors = AppColors.INSTANCE;
                  long titleColor = appColors.getTitle();
                  long surfaceColor = appColors.getSurface();
                  Color.Companion colors = Color.Companion;
                  long uncheckedThumbColor = colors.f();
                  long uncheckedBorderColor = colors.f();
                  // The second argument is the AppColors title color and the sixth the AppColors
                  // surface color; the other set slots use Color.Companion.f(), and the 0L slots
                  // fall back to SwitchDefaults.
                  SwitchColors switchColors = switchDefaults.colors(colors.f(), titleColor, uncheckedThumbColor, 0L, colors.f(), surfaceColor, uncheckedBorderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 1794486, (SwitchDefaults.$stable | 0) << 18, 65416);
                  // The one-argument wrapper is remembered in its own group and rebuilt only when
                  // onClick3 changes or nothing is stored yet, so Switch gets the same handler
                  // instance across recompositions.
                  composer.startReplaceableGroup(1157296644);
                  boolean invalid = composer.changed(onClick3);
                  Object onCheckedChange = composer.rememberedValue();
                  if (invalid || onCheckedChange == Composer.Companion.getEmpty()) {
                     onCheckedChange = new MfaCardKt$OnCheckedChange(onClick3);
                     composer.updateRememberedValue(onCheckedChange);
                  }

                  composer.endReplaceableGroup();
                  // dirty3 >> 3 & 14 moves selected's field into the first slot so Switch sees
                  // whether checked changed; the thumb content comes from MfaCardComposables.
                  SwitchKt.Switch(checked2, (Function1) onCheckedChange, switchModifier, MfaCardComposables.INSTANCE.getThumbDrawableLambda(), false, switchColors, null, composer, dirty3 >> 3 & 14 | 3456, 80);
                  // These four calls close the row's groups and node in reverse order of opening;
                  // dropping or reordering one unbalances the composer.
                  composer.endReplaceableGroup();
                  composer.endNode();
                  composer.endReplaceableGroup();
                  composer.endReplaceableGroup();
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
               invoke((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
               return Unit.INSTANCE;
            }
         }

         // Only the modifier's field ($dirty2 & 14) is forwarded in the flags; the content lambda
         // is keyed -971112418, the same key its trace uses.
         CardKt.Card(modifier2, null, cardColors, null, null, ComposableLambdaKt.composableLambda($composer2, -971112418, true, new CardContent()), $composer2, $dirty2 & 14 | 196608, 26);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Stores the resolved callback, which is the no-op when the argument was omitted, so the
         // restart lambda captures it.
         onCardSelected2 = onClick2;
      }

      // endRestartGroup returns null when there is no scope to update; otherwise the scope gets a
      // lambda that reruns MfaCard.
      ScopeUpdateScope $this$endRestartGroup = $composer2.endRestartGroup();
      if ($this$endRestartGroup != null) {
         final Modifier restartModifier = modifier2;
         final boolean restartSelected = selected;
         final Function0 restartOnCardSelected = onCardSelected2;

         // Recomposes this card with the same arguments
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void invoke(Composer composer, int force) {
               // Reruns with the original flags plus bit 0, passed through updateChangedFlags, and
               // the same $default, so omitted arguments are resolved again.
               MfaCardKt.MfaCard(restartModifier, restartSelected, restartOnCardSelected, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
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
