// Stand-in for MVVMLight's com.kelin.mvvmlight.command.ReplyCommand (not served by any registry):
// a command that runs its action when executed, with or without a parameter.
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

public class ReplyCommand<T> {

    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    /** Runs the no-argument action, if this command has one. */
    public void execute() {
        if (execute0 != null) {
            execute0.call();
        }
    }

    /** Runs the one-argument action with the parameter, or else the no-argument action. */
    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else {
            execute();
        }
    }
}
