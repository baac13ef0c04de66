// Adapter: hands on to the real kotlin-stdlib (kotlin.text.Regex), wrapped (the real class is final).
package so;

public final class Regex {
    private final kotlin.text.Regex regex;

    public Regex(String pattern) { this.regex = new kotlin.text.Regex(pattern); }

    public boolean containsMatchIn(CharSequence input) { return regex.containsMatchIn(input); }
}
