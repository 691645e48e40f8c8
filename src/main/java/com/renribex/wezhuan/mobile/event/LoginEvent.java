/*
 * Immutable once built: the flag is fixed in the constructor and subscribers can only read it.
 */
package com.renribex.wezhuan.mobile.event;

/**
 * Posted on the EventBus when the user logs in (true) or the session ends (false).
 */
public class LoginEvent {

    public final boolean login;

    public LoginEvent(boolean login) {
        this.login = login;
    }
}
