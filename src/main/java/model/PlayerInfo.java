package model;

/**
 * The dashboard's player (tour) and search destinations; both null when they could not be read.
 */
public class PlayerInfo {
    private final String player;
    private final String search;

    private PlayerInfo(String player, String search) {
        this.player = player;
        this.search = search;
    }

    public static PlayerInfo create(String player, String search) {
        return new PlayerInfo(player, search);
    }

    public String getDashboardApiKey() {
        return player;
    }

    public String getServerKey() {
        return search;
    }
}
