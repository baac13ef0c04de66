/*
 * Manages a resource token kept in the app component's resource token store. It checks the token's
 * expiry with a fifteen-minute margin, pairs it with its key as a Cookie value when building
 * requests, and fetches a new one from an endpoint when it has expired. A refresh flows from
 * fetchJson through TokenResponseMapper and parseAndSaveToken into saveTokenFromResponse, which
 * writes the new expiry and token back to the store. Every store access goes through
 * App.getInstance().getComponent(), so the app must be set up before these methods run.
 */
package app.navigation;

abstract public class ResourceTokenManager {

    public static final Companion companion = new Companion();
    private static final android.os.Handler mainHandler = new android.os.Handler( android.os.Looper.getMainLooper() );

    public static final class Companion{ private Companion() {}
        private final long getTokenExpiry() {
            return com.cysatro.vrsitetour.application.App.getInstance().getComponent().getResourceTokenStore().getTokenExpiry();
        }

        public final boolean isTokenExpired() {
            final long currentTimeSecs = (long) ( System.currentTimeMillis() / 1000 );
            final long cushionSecs = 60 * 15; // 15 minutes cushion
            final long expiryTimeSecs = getTokenExpiry() - cushionSecs; // shift the expiration to a point 15 minutes earlier
            // A negative shifted expiry also counts as expired. With an expiry of 10000, the
            // shifted value is 9100: a current time of 9100 is expired and 9099 is not; the stored
            // default of -1 shifts to -901 and is always expired.
            return currentTimeSecs >= expiryTimeSecs || expiryTimeSecs < 0;
        }

        public final String getResourceTokenKey() {
            final String key = com.cysatro.vrsitetour.application.App.getInstance().getComponent().getResourceTokenStore().getResourceTokenKey();
            return key;
        }

        public final y7.g_2 buildRequest( final String url ) {
            final String token =  com.cysatro.vrsitetour.application.App.getInstance().getComponent().getResourceTokenStore().getToken();
            if( ! ( url == null || url.length() == 0 ) ) {
                // The token is paired with its key as key=token, e.g. key rt and token abc give
                // rt=abc; a null or empty url yields no request.
                return new y7.g_2( url, new y7.j_2.a_2()
                    .a( "Cookie", getResourceTokenKey() + "=" + token )
                    .c()
                );
            } else {
                return null;
            }
        }

        // The names the image loaders use for buildRequest.
        public static y7.g_2 buildRequestUrl( final String url ) { return companion.buildRequest( url ); }
        public static y7.g_2 buildUrl( final String url ) { return companion.buildRequest( url ); }
        public static y7.g_2 toImageUrl( final String url ) { return companion.buildRequest( url ); }
        public static y7.g_2 toUri( final String url ) { return companion.buildRequest( url ); }
        public static y7.g_2 withToken( final String url ) { return companion.buildRequest( url ); }

        public final vm.s_2 refreshIfExpired( final String endpoint ) {
            // When the token is still valid, no request is made and the result is built from 0; a
            // refresh ends in saveTokenFromResponse, which builds from 1.
            if( isTokenExpired() ) {
                final vm.s_2 fetchJson = fetchJson( endpoint );
                final TokenResponseMapper mapper = TokenResponseMapper.INSTANCE;
                // Each fetched result is passed through applyMapper to TokenResponseMapper, which
                // saves the token.
                final vm.s_2 updateTokenIfExpiredSingle = fetchJson.o( it -> applyMapper( mapper, it ));
                return updateTokenIfExpiredSingle;
            } else {
                return vm.s_2.t( 0 );
            }
        }

        public final vm.s_2 fetchJson(final String endpoint ) {
            final app.api.ApiService.Request request = app.api.ApiService.Request.forUrl( endpoint );
            final app.api.ApiService httpClient =  com.cysatro.vrsitetour.application.App.getInstance().getComponent().getHttpClient();
            final vm.s_2 json = httpClient.getJson( request );
            return json;
        }

        /**
         * Function1 of arity 1 that adapts a fetched result to parseAndSaveToken; one shared
         * INSTANCE serves every refresh.
         */
        static final class TokenResponseMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public static final TokenResponseMapper INSTANCE = new TokenResponseMapper();
            TokenResponseMapper( ) {
                super( 1 );
            }
            public final vm.w_2 mapResponse( app.api.ApiResult it ) {
                // getData must return a JSONObject, or this cast throws ClassCastException.
                return parseAndSaveToken( ResourceTokenManager.companion, ( org.json.JSONObject ) it.getData() );
            }

            @Override
            public Object invoke( Object it ) {
                return mapResponse( ( app.api.ApiResult ) it );
            }
        };
        private static final vm.w_2 applyMapper(kotlin.jvm.functions.Function1 mapper, Object p0) {
            return ( vm.w_2 ) mapper.invoke(p0);
        }
        private final vm.s_2 saveTokenFromResponse( final org.json.JSONObject response ) {
            // optString gives "" when token is absent; a missing expires_at stores -1, which
            // isTokenExpired always treats as expired.
            final String token = response.optString( "token" );
            final long expiryDate = response.optLong( "expires_at", - 1 );
            // The expiry is written before the token, and both overwrite the previous values.
            com.cysatro.vrsitetour.application.App.getInstance().getComponent().getResourceTokenStore().setTokenExpiry( expiryDate );
            com.cysatro.vrsitetour.application.App.getInstance().getComponent().getResourceTokenStore().setToken( token );
            return vm.s_2.t( 1 );
        }

        /** The local id of the user's first stored server, 0 when none is stored yet. */
        public static vm.s_2 fetchProjectId( final String username ) {
            return vm.s_2.r( () -> {
                final java.util.List<app.image.dao.Listing> listings = com.cysatro.vrsitetour.data_manager.local.Database.getInstance( com.cysatro.vrsitetour.application.App.getInstance() ).getImageDao().getListingsByUsername( username );
                // Null and empty both yield 0; otherwise only the first listing's getCount is
                // used, e.g. listings with counts 5 and 2 give 5.
                return listings == null || listings.isEmpty() ? 0 : listings.get( 0 ).getCount();
            } );
        }

        /**
         * Static bridge that calls saveTokenFromResponse on the given Companion instance.
         */
        public static final vm.s_2 parseAndSaveToken( final Companion companion, final org.json.JSONObject it) {
            return companion.saveTokenFromResponse( it);
        }
    }
}
