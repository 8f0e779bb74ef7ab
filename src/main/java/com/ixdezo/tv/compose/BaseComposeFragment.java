package com.ixdezo.tv.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;

public abstract class BaseComposeFragment extends BaseFragment {

    private ContextWrapper contextWrapper;
    private boolean getContextFixDisabled;
    private boolean injected = false;

    // Wraps the host context once so the component can resolve fragment bindings.
    private void initializeComponentContext() {
        // Built once per instance. Later attaches reuse this wrapper and flag even if the base
        // context has changed.
        if (contextWrapper == null) {
            contextWrapper = zf.g.b(super.B3(), this);
            getContextFixDisabled = vf.a.a(super.B3());
        }
    }

    @Override
    public Context B3() {
        // Before the first wrap the flag is still false, so a null base returns null instead of
        // wrapping null. Once the flag is true, the stored wrapper is returned even while the base
        // is null.
        if (super.B3() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater L4(Bundle bundle) {
        LayoutInflater inflater = super.L4(bundle);
        return inflater.cloneInContext(zf.g.c(inflater, this));
    }

    @Override
    public void y4(Activity activity) {
        super.y4(activity);
        ContextWrapper wrapper = contextWrapper;
        // Runs before initializeComponentContext, so it compares the wrapper kept from an earlier
        // attach with the new activity.
        Bf.d.d(wrapper == null || zf.g.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0]);
        initializeComponentContext();
        inject();
    }

    @Override
    public void z4(Context context) {
        super.z4(context);
        initializeComponentContext();
        inject();
    }

    // Injects the dependencies only on the first attach.
    protected void inject() {
        // The flag is set before injecting, so the two attach overloads together inject at most
        // once. If injection throws, it is not retried.
        if (!injected) {
            injected = true;
            ((AbstractFullScreenDialogCompose_GeneratedInjector) ((Bf.c_2) Bf.e.a(this)).t1())
                    .injectAbstractFullScreenDialogCompose((AbstractFullScreenDialogCompose) Bf.e.a(this));
        }
    }
}
