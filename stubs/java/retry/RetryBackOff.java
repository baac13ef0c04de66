// Stand-in for the Google HTTP client's ExponentialBackOff, under the code's name retry.RetryBackOff: the code only
// makes one and hands it to auth.AccountCredential, which keeps it; nothing here retries a request to Google.
package retry;

public class RetryBackOff {
}
