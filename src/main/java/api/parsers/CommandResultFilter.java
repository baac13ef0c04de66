/*
 * Decides which polled conversion status values go on from CaptureView.pollCommandResult: those
 * whose isError() is false or that carry a non-null getExtra().
 */
package api.parsers;

import an.Predicate;

import camera.CommandError;

class CommandResultFilter implements Predicate {
    final CaptureView view;

    CommandResultFilter(CaptureView view) {
        this.view = view;
    }

    @Override
    public boolean a(Object o) {
        return isAcceptable((CommandError) o);
    }

    public boolean isAcceptable(CommandError error) {
        return (error.isError() == false) || (error.getExtra() != null);
    }
}
