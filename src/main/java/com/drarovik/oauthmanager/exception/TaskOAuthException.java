package com.drarovik.oauthmanager.exception;

/**
 * OAuthManagerException for exceptions received in AsyncTasks, like
 * RequestTokenTask and AccessTokenTask.
 */

public class TaskOAuthException extends OAuthManagerException {

    /**
     * Wraps an exception caught inside a background task, together with a message.
     */
    public TaskOAuthException(Exception exception, String manageMessage) {
        super(exception, manageMessage);
    }

}
