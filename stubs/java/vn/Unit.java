// Adapter: hands on to the real kotlin-stdlib (kotlin.Unit): its one value under the names the code reads.
package vn;

public class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = INSTANCE;

    protected Unit() {}
}
