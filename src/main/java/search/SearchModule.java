package search;

/**
 * The search screen's keys: the account's dashboard key, then the directory's player (client
 * routes) and search templates once the dashboard has named them.
 */
public class SearchModule {
    final String dashboardApiKey, playerTemplate, searchTemplate;

    public SearchModule(String dashboardApiKey, String playerTemplate, String searchTemplate) {
        this.dashboardApiKey = dashboardApiKey;
        this.playerTemplate = playerTemplate;
        this.searchTemplate = searchTemplate;
    }
}
