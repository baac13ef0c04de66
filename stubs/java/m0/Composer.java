package m0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/*
 * Stand-in for androidx.compose.runtime.Composer (Compose runtime): a simple composer that runs the
 * composable functions. Groups keep their remembered slots by key and position across runs; changed()
 * answers true and skipping is never allowed, so every body runs on every pass. A state change re-runs
 * the whole composition from its root. What the functions emit is placed as plain Android views into
 * the root view group, reusing the view found at the same position when it has the same class.
 */
public class Composer {
   public static final Companion Companion = new Companion();

   static final Object EMPTY = new Object() {
      @Override
      public String toString() {
         return "Empty";
      }
   };

   /** A remembered value told when its slot is dropped (effects, subscriptions). */
   public interface Forgettable {
      void forgotten();
   }

   static final class Group {
      final int key;
      final ArrayList<Object> slots = new ArrayList<>();
      final ArrayList<Group> children = new ArrayList<>();
      int slot;
      int child;
      boolean read;
      Object restart;

      Group(int key) {
         this.key = key;
      }

      void forget() {
         for (Object o : slots) {
            if (o instanceof Forgettable) {
               ((Forgettable) o).forgotten();
            }
         }
         for (Group g : children) {
            g.forget();
         }
      }
   }

   /** Where emitted views go: the children of a view group, or (for a button's content) one view. */
   static final class Frame {
      final ViewGroup group;
      final View sink;
      final StringBuilder text = new StringBuilder();
      int index;

      Frame(ViewGroup group, View sink) {
         this.group = group;
         this.sink = sink;
      }
   }

   /** A layout node between startNode and endNode: its view is made when its measure policy is set. */
   public static final class Node {
      final Composer composer;
      View view;
      boolean framed;

      Node(Composer composer) {
         this.composer = composer;
      }

      /** Makes (or reuses) this node's view as given by its measure policy. */
      public void setPolicy(Object policy) {
         if (view != null) {
            return;
         }
         view = policy instanceof r1.MeasurePolicy ? ((r1.MeasurePolicy) policy).claim(composer) : composer.emit(android.widget.FrameLayout.class);
         composer.push((ViewGroup) view);
         framed = true;
      }
   }

   static Composer current;

   final Context context;
   final ViewGroup root;
   final Function0 content;
   final Group rootGroup = new Group(0);
   final ArrayDeque<Group> groups = new ArrayDeque<>();
   final ArrayDeque<Frame> frames = new ArrayDeque<>();
   final ArrayDeque<Node> nodes = new ArrayDeque<>();
   final Handler handler = new Handler(Looper.getMainLooper());
   boolean scheduled;
   boolean composing;
   boolean disposed;

   protected Composer(ViewGroup root, Function0 content) {
      this.root = root;
      this.context = root.getContext();
      this.content = content;
   }

   /** Calls fn, a Kotlin function or one of the minified function types, with args. */
   public static Object call(Object fn, Object... args) {
      switch (args.length) {
         case 0:
            return fn instanceof io.a_2 ? ((io.a_2) fn).f() : ((Function0) fn).invoke();
         case 1:
            return fn instanceof io.l_2 ? ((io.l_2) fn).e(args[0]) : ((kotlin.jvm.functions.Function1) fn).invoke(args[0]);
         case 2:
            return fn instanceof io.p_2 ? ((io.p_2) fn).p(args[0], args[1]) : ((Function2) fn).invoke(args[0], args[1]);
         case 3:
            return fn instanceof io.q_2 ? ((io.q_2) fn).j(args[0], args[1], args[2]) : ((kotlin.jvm.functions.Function3) fn).invoke(args[0], args[1], args[2]);
         default:
            return fn instanceof io.r_2 ? ((io.r_2) fn).n(args[0], args[1], args[2], args[3]) : ((kotlin.jvm.functions.Function4) fn).invoke(args[0], args[1], args[2], args[3]);
      }
   }

   /** Makes a composition that shows content in root; call compose() to run it. */
   public static l_2 create(ViewGroup root, Function0 content) {
      return new l_2(root, content);
   }

   /** The composer running now (Kotlin's currentComposer). */
   public static l_2 getCurrent() {
      if (current == null) {
         throw new IllegalStateException("not composing");
      }
      return (l_2) current;
   }

   /** The view the composition shows in. */
   public ViewGroup getView() {
      return root;
   }

   public Context getContext() {
      return context;
   }

   /** Runs the whole composition once. */
   public void compose() {
      if (disposed || composing) {
         return;
      }
      Composer outer = current;
      current = this;
      composing = true;
      try {
         rootGroup.slot = 0;
         rootGroup.child = 0;
         rootGroup.read = false;
         groups.clear();
         frames.clear();
         nodes.clear();
         groups.push(rootGroup);
         push(root);
         content.invoke();
         while (!nodes.isEmpty()) {
            endNode();
         }
         while (frames.size() > 1) {
            pop();
         }
         pop();
         while (groups.size() > 1) {
            end();
         }
         trim(rootGroup);
      } finally {
         composing = false;
         current = outer;
      }
   }

   /** Asks for one more run of the composition, on the main thread. */
   public void invalidate() {
      if (scheduled || disposed) {
         return;
      }
      scheduled = true;
      handler.post(() -> {
         scheduled = false;
         compose();
      });
   }

   /** Ends the composition: every remembered effect is told, the views are removed. */
   public void dispose() {
      disposed = true;
      rootGroup.forget();
      rootGroup.slots.clear();
      rootGroup.children.clear();
      root.removeAllViews();
   }

   // groups

   void start(int key) {
      Group parent = groups.peek();
      Group g = null;
      if (parent.child < parent.children.size()) {
         g = parent.children.get(parent.child);
         if (g.key != key) {
            g.forget();
            g = new Group(key);
            parent.children.set(parent.child, g);
         }
      } else {
         g = new Group(key);
         parent.children.add(g);
      }
      parent.child++;
      g.slot = 0;
      g.child = 0;
      g.read = false;
      groups.push(g);
   }

   Group end() {
      Group g = groups.size() > 1 ? groups.pop() : groups.peek();
      trim(g);
      return g;
   }

   static void trim(Group g) {
      while (g.children.size() > g.child) {
         g.children.remove(g.children.size() - 1).forget();
      }
      while (g.slots.size() > g.slot) {
         Object o = g.slots.remove(g.slots.size() - 1);
         if (o instanceof Forgettable) {
            ((Forgettable) o).forgotten();
         }
      }
   }

   public Composer startRestartGroup(int key) {
      start(key);
      return this;
   }

   public ScopeUpdateScope endRestartGroup() {
      final Group g = end();
      return new s2_2() {
         @Override
         public void a(Object block) {
            g.restart = block;
         }
      };
   }

   public void startReplaceableGroup(int key) {
      start(key);
   }

   public void endReplaceableGroup() {
      end();
   }

   public void startDefaults() {
      start(-127);
   }

   public void endDefaults() {
      end();
   }

   public boolean getDefaultsInvalid() {
      return false;
   }

   /** Never skips: every body runs on every pass. */
   public boolean getSkipping() {
      return false;
   }

   public void skipToGroupEnd() {
      Group g = groups.peek();
      g.slot = g.slots.size();
      g.child = g.children.size();
   }

   // remembered slots

   public Object rememberedValue() {
      Group g = groups.peek();
      if (g.slot >= g.slots.size()) {
         g.slots.add(EMPTY);
      }
      g.read = true;
      return g.slots.get(g.slot++);
   }

   public void updateRememberedValue(Object value) {
      Group g = groups.peek();
      if (g.read && g.slot > 0) {
         Object old = g.slots.set(g.slot - 1, value);
         if (old != value && old instanceof Forgettable) {
            ((Forgettable) old).forgotten();
         }
      } else {
         g.slots.add(g.slot++, value);
      }
      g.read = false;
   }

   /** Remembers what factory makes, by position, for as long as this place stays in the composition. */
   public Object remember(Function0 factory) {
      Object value = rememberedValue();
      if (value == EMPTY) {
         value = factory.invoke();
         updateRememberedValue(value);
      }
      return value;
   }

   public boolean changed(Object value) {
      return true;
   }

   public boolean changed(boolean value) {
      return true;
   }

   public boolean changed(int value) {
      return true;
   }

   public boolean changedInstance(Object value) {
      return true;
   }

   // nodes

   public CompositionLocalMap getCurrentCompositionLocalMap() {
      return w_2.EMPTY;
   }

   public Applier getApplier() {
      return f_2.VIEWS;
   }

   public void startReusableNode() {
   }

   /** Views are reused by position, so a node is always "used", never inserted. */
   public boolean getInserting() {
      return false;
   }

   public void createNode(Object factory) {
      useNode();
   }

   public void useNode() {
      nodes.push(new Node(this));
   }

   public void endNode() {
      Node node = nodes.isEmpty() ? null : nodes.pop();
      if (node == null) {
         return;
      }
      if (node.view == null) {
         node.setPolicy(null);
      }
      if (node.framed) {
         pop();
      }
   }

   /** Hands value to block with the node being built (the node's setters). */
   public void apply(Object value, Object block) {
      call(block, nodes.peek(), value);
   }

   /** Gives the node being built what its modifier asks of its view. */
   public void modifyNode(Object modifier) {
      Node node = nodes.peek();
      if (node != null && node.view != null && modifier instanceof y0.Modifier) {
         ((y0.Modifier) modifier).applyTo(node.view);
      }
   }

   // views

   void push(ViewGroup group) {
      frames.push(new Frame(group, null));
   }

   /** Sends what the next emitted content says (text, a description) to one view, as a button's label. */
   public void pushSink(View sink) {
      frames.push(new Frame(null, sink));
   }

   /** Ends the frame begun by push or pushSink: extra views left from the last pass are removed. */
   public void pop() {
      Frame f = frames.pop();
      if (f.group != null) {
         if (f.group.getChildCount() > f.index) {
            f.group.removeViews(f.index, f.group.getChildCount() - f.index);
         }
      } else if (f.sink instanceof TextView && !f.text.toString().contentEquals(((TextView) f.sink).getText())) {
         ((TextView) f.sink).setText(f.text.toString());
      }
   }

   /** Opens cls as a view group that takes the views emitted until pop(). */
   public <V extends ViewGroup> V open(Class<V> cls) {
      V v = emit(cls);
      push(v);
      return v;
   }

   /** The view at the next position, reused when it has class cls, made otherwise. */
   @SuppressWarnings("unchecked")
   public <V extends View> V emit(Class<V> cls) {
      Frame f = frames.peek();
      if (f == null || f.group == null) {
         return make(cls);
      }
      View v = f.index < f.group.getChildCount() ? f.group.getChildAt(f.index) : null;
      if (v == null || v.getClass() != cls) {
         if (v != null) {
            f.group.removeViewAt(f.index);
         }
         v = make(cls);
         f.group.addView(v, f.index);
      }
      f.index++;
      return (V) v;
   }

   /** Text: a TextView, or part of the label of the view that takes the content. */
   public void text(String text) {
      Frame f = frames.peek();
      if (f != null && f.sink != null) {
         f.text.append(text);
         return;
      }
      TextView view = emit(TextView.class);
      if (!text.contentEquals(view.getText())) {
         view.setText(text);
      }
   }

   /** A content description for the view that takes the content (an icon in an icon button). */
   public void describe(View view, String description) {
      Frame f = frames.peek();
      View target = f != null && f.sink != null ? f.sink : view;
      target.setContentDescription(description);
   }

   <V extends View> V make(Class<V> cls) {
      try {
         return cls.getConstructor(Context.class).newInstance(context);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   public static final class Companion {
      public Object getEmpty() {
         return EMPTY;
      }
   }
}
