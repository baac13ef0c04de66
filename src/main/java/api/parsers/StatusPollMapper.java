/*
 * Turns each polling tick from CaptureView.pollCommandResult into a fresh status query for the
 * command id in commandError.getDetail(); the tick's own value is not used in the query.
 */
package api.parsers;

import an.Function;

import camera.CommandError;

import vm.ObservableSource;

class StatusPollMapper implements Function {
    final CaptureView view;
    final CommandError commandError;

    StatusPollMapper(CaptureView view, CommandError commandError) {
        this.view = view;
        this.commandError = commandError;
    }

    public ObservableSource queryStatusOnTick(Long tick) {
        return CaptureView.queryStatusOf(view, commandError.getDetail()).I();
    }

    @Override
    public Object apply(Object o) {
        return queryStatusOnTick((Long) o);
    }
}
