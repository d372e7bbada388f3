/*
 * Receives a social login outcome: provider name with user id, or with a failure message.
 */
package app.login;

public interface SocialLoginCallback {
    void onSuccess(String provider, String id);
    void onFailure(String provider, String msg);
}
