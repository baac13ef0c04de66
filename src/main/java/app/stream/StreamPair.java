package app.stream;

/**
 * Stream pair bound by app/inject.
 */
public interface StreamPair {
    // The dialog results: the first stream and the second.
    vm.s_2<outcome.Outcome> observe();

    vm.s_2<outcome.Outcome> getSecondaryStream();
}
