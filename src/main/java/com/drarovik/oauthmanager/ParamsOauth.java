package com.drarovik.oauthmanager;

/**
 * Values of one OAuth flow: the consumer credentials and the three endpoint URLs, plus the
 * registered user's data. The user token is the verifier sent in the authorize and access-token
 * steps, so setUserToken and getOauthVerifier share one field; likewise setUserEmail and getEmail.
 */
public class ParamsOauth {

    private String consumerKey;
    private String consumerSecret;
    private String requestTokenEndpointUrl;
    private String accessTokenEndpointUrl;
    private String authorizationWebsiteUrl;

    private String userId;
    private String oauthVerifier;
    /** Empty for a guest: the authorize step leaves an empty e-mail out of its query. */
    private String email = "";

    public ParamsOauth(String consumerKey, String consumerSecret, String requestTokenEndpointUrl,
                       String accessTokenEndpointUrl, String authorizationWebsiteUrl) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.requestTokenEndpointUrl = requestTokenEndpointUrl;
        this.accessTokenEndpointUrl = accessTokenEndpointUrl;
        this.authorizationWebsiteUrl = authorizationWebsiteUrl;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }

    public String getRequestTokenEndpointUrl() {
        return requestTokenEndpointUrl;
    }

    public String getAccessTokenEndpointUrl() {
        return accessTokenEndpointUrl;
    }

    public String getAuthorizationWebsiteUrl() {
        return authorizationWebsiteUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The user token given to the registered flow.
     */
    public String getOauthVerifier() {
        return oauthVerifier;
    }

    public void setUserToken(String userToken) {
        this.oauthVerifier = userToken;
    }

    public String getEmail() {
        return email;
    }

    public void setUserEmail(String userEmail) {
        this.email = userEmail;
    }

}
