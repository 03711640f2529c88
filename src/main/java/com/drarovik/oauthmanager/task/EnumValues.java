/*
 * Task result codes plus query-parameter names; the result codes have no name, so their getValue
 * returns null.
 */
package com.drarovik.oauthmanager.task;

public enum EnumValues {
    RESPONSE_TASK_OK, RESPONSE_TASK_FAIL, USER_ID("usuario_id"), OAUTH_TOKEN("oauth_token"),
    OAUTH_VERIFIER("oauth_verifier"), EMAIL("email");

    private String string;

    EnumValues(){}

    EnumValues(String string) {
        this.string = string;
    }

    public String getValue() {
        return string;
    }

}
