package presence;

/**
 * Presence of the users on a server, as the heartbeat reports it.
 */
public class Presence {

    public static class User {
        private final String userName;
        private final boolean ready;

        public User(String userName, boolean ready) {
            this.userName = userName;
            this.ready = ready;
        }

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return userName;
        }
    }
}
