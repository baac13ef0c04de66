// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.Intrinsics) under the name the code uses.
package jo;

public class Intrinsics {
    protected Intrinsics() {}

    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    public static void checkNotNull(Object o) { kotlin.jvm.internal.Intrinsics.checkNotNull(o); }
    public static void checkNotNullExpressionValue(Object o, String e) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, e); }
    public static void checkNotNullParameter(Object o, String p) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, p); }
    public static void throwUninitializedPropertyAccessException(String p) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(p); }

    public static boolean a(Object a, Object b) { return areEqual(a, b); }
    public static void e(Object o, String e) { checkNotNullExpressionValue(o, e); }
    public static void f(Object o, String p) { checkNotNullParameter(o, p); }
    public static void q(String p) { throwUninitializedPropertyAccessException(p); }
}
