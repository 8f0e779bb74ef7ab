/*
 * Ties a fragment to Hilt's fragment component by lazily creating a FragmentComponentManager and
 * wrapping the host context, so getContext and inflated views resolve from that component. On
 * attach it runs the generated injector once, casting this object to
 * AbstractFullScreenDialogCompose. Each onAttach calls super first, then wraps the context, then
 * injects, since the wrapper is built from super.getContext(), which the base attach provides.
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

public abstract class BaseComposeFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Created on first use and then reused; getContextFixDisabled is captured from the same base
     * context at that moment.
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
        // Before attach the base context is null and getContextFixDisabled is still false, as it
        // is only set while building the wrapper, so null is returned here.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's own context lets views inflated by this fragment see the
        // fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching to a different activity while an earlier wrapper exists fails the check and
        // throws; a first attach passes because the wrapper is still null.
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
        // The volatile field and the re-check inside the lock make concurrent first calls create a
        // single manager.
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
        // The flag is set before injecting, so the two onAttach overloads together inject only
        // once, and an injection that throws leaves the flag set and is not retried.
        if (!injected) {
            injected = true;
            ((AbstractFullScreenDialogCompose_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAbstractFullScreenDialogCompose((AbstractFullScreenDialogCompose) UnsafeCasts.unsafeCast(this));
        }
    }
}
