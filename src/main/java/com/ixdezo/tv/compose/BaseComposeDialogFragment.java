package com.ixdezo.tv.compose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;

public abstract class BaseComposeDialogFragment extends BaseFragment {

    private ContextWrapper contextWrapper;
    private boolean getContextFixDisabled;
    private boolean injected = false;

    // Wraps the host context once so the component can resolve fragment bindings.
    private void initializeComponentContext() {
        // Created on the first call only. Every later attach keeps this wrapper and the flag read
        // alongside it.
        if (contextWrapper == null) {
            contextWrapper = zf.g.b(super.B3(), this);
            getContextFixDisabled = vf.a.a(super.B3());
        }
    }

    @Override
    public Context B3() {
        // A null base before any wrap exists returns null. When the flag is true, the existing
        // wrapper is returned even with no base.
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
        // The check runs before the wrapper could be created, so it only compares against one left
        // by a previous attach.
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
        // The flag is marked first, so y4 and z4 combined inject once. A thrown injection leaves
        // the flag set and is never repeated.
        if (!injected) {
            injected = true;
            ((BaseComposeDialogFragment2_GeneratedInjector) ((Bf.c_2) Bf.e.a(this)).t1())
                    .injectBaseComposeDialogFragment2((BaseComposeDialogFragment2) Bf.e.a(this));
        }
    }
}
