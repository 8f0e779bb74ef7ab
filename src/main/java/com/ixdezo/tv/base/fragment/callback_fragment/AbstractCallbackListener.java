/*
 * Empty marker interface; implementing it adds no behavior.
 */
package com.ixdezo.tv.base.fragment.callback_fragment;

public interface AbstractCallbackListener {
}
