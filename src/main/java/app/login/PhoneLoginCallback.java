/*
 * Receives the outcome of a phone login: the number, or a failure message.
 */
package app.login;

public interface PhoneLoginCallback {
    void onPhoneSuccess(String phoneNumber);
    void onPhoneFailure(String msg);
}
