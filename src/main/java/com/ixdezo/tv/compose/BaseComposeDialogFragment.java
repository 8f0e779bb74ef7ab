/*
 * Ties a fragment to Hilt's fragment component. It lazily creates a FragmentComponentManager and
 * wraps the host context so that lookups through getContext and the layout inflater resolve from
 * that component. On attach it runs the generated injector once, casting this object to
 * AbstractPopupDialogCompose. Each onAttach calls super first, then wraps the context, then
 * injects, because the wrapper is built from super.getContext(), which the base attach supplies.
 */
package com.ixdezo.tv.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragments.BaseFragment;

public abstract class BaseComposeDialogFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once and kept for the fragment's lifetime; getContextFixDisabled is read at the same
     * moment from the same base context.
     */
    private ContextWrapper contextWrapper;
    private boolean getContextFixDisabled;
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    // Wraps the host context once so the component can resolve fragment bindings.
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null. Because getContextFixDisabled is only assigned
        // when the wrapper is first built, it is still false at that point, so this branch returns
        // null instead of wrapping a missing context.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper of its own, so views inflated by this fragment
        // resolve bindings from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left over from an earlier attach must belong to the same activity; attaching
        // to a different one makes checkState throw with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0]);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Double-checked lazy creation of the component manager.
    public final FragmentComponentManager componentManager() {
        // The volatile field plus the second check under the lock ensure that concurrent first
        // calls create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects the dependencies only on the first attach.
    protected void inject() {
        // The flag is marked first, so the two onAttach overloads together inject once. A thrown
        // injection leaves the flag set and is never repeated.
        if (!injected) {
            injected = true;
            ((AbstractPopupDialogCompose_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAbstractPopupDialogCompose((AbstractPopupDialogCompose) UnsafeCasts.unsafeCast(this));
        }
    }
}
