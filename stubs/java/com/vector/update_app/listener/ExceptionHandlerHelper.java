// Stand-in for update-app (com.vector.update_app.listener.ExceptionHandlerHelper): the handler
// errors of the update flow go to.
package com.vector.update_app.listener;

public class ExceptionHandlerHelper {

    public static ExceptionHandler exceptionHandler;

    public static void onException(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }
}
