package data;

/**
 * The partner sign-in addresses that the bootstrap directory offers (Procore, PlanGrid,
 * Autodesk); null for one it does not offer.
 */
public class MethodStatus {
    private final String firstMethod;
    private final String secondMethod;
    private final String thirdMethod;

    public MethodStatus(String firstMethod, String secondMethod, String thirdMethod) {
        this.firstMethod = firstMethod;
        this.secondMethod = secondMethod;
        this.thirdMethod = thirdMethod;
    }

    public String getFirstMethod() {
        return firstMethod;
    }

    public String getSecondMethod() {
        return secondMethod;
    }

    public String getThirdMethod() {
        return thirdMethod;
    }
}
