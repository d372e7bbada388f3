/*
 * Stand-in for Facebook's FacebookCallback (a sign-in service, not rebuilt).
 */
package com.facebook;

public interface f_2<T> {

    void onSuccess(T result);

    void onCancel();

    /** onError. */
    void b(h_2 error);
}
