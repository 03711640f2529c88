package com.drarovik.oauthmanager.exception;

/**
 * Extends Throwable rather than Exception, so catch (Exception) blocks do not catch it. The
 * cause is also passed to super, so getCause() returns it. The message is kept in managerMessage
 * and not passed to super, so getMessage() returns null.
 */
public class OAuthManagerException extends Throwable {

    Exception parentException;
    String managerMessage;

    /**
     * Create OAuthManagerException when an Exception is received.
     */
    public OAuthManagerException(Exception exception, String manageMessage) {
        super(null, exception);
        this.parentException = exception;
        this.managerMessage = manageMessage;
    }

    /**
     * Create OAuthManagerException with only a message.
     */
    public OAuthManagerException(String manageMessage) {
        // parentException stays null with this constructor.
        this.managerMessage = manageMessage;
    }

}
