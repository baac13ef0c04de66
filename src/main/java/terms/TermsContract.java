/*
 * Contract between a terms screen and its presenter: load starts the fetch, after which the view
 * gets either a TermsInfo or an error.
 */
package terms;

public interface TermsContract {

  interface View {
    void showTerms(TermsInfo info);

    void showError();
  }

  class TermsInfo {
    private final String copy;
    private final String eula;

    public TermsInfo(String copy, String eula) {
      this.copy = copy;
      this.eula = eula;
    }

    public String getCopy() {
      return copy;
    }

    public String getEula() {
      return eula;
    }
  }

  void load();

}
