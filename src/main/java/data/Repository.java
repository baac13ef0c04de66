package data;

import vm.Single;

/**
 * The account endpoints of the bootstrap directory as the login code asks for them.
 */
public interface Repository {
    Single<AuthResponse> fetchLoginHelp();

    Single<AuthResponse> fetchNetworkInfo();

    Single<AuthResponse> fetchPromoText();

    Single<AuthResponse> fetchLogout();

    Single<MethodStatus> fetchMethodStatus();

    Single<AuthResponse> startAuth();

    Single<AuthResponse> fetchSecondaryAuth();

    Single<AuthResponse> fetchSecondaryCode();

    Single<AuthResponse> fetchTermsText();

    Single<AuthResponse> fetchFallbackResponse();

    Single<AuthResponse> sendRequest();
}
