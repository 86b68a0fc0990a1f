/*
 * A single-method callback that carries one boolean result.
 */
package com.game.privacy;

public interface PrivacyCallBack {
    void result(boolean agreed);
}
