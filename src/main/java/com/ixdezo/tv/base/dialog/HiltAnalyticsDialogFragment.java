package com.ixdezo.tv.base.dialog;

import Bf.e;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

public abstract class HiltAnalyticsDialogFragment extends AnalyticsDialogBase implements Bf.c_2 {
    /**
     * Set once by initializeContext. Its null check keeps later calls from replacing the wrapper.
     */
    private ContextWrapper componentContext;
    private boolean injected = false;
    /**
     * volatile so that the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile zf.g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean isHiltContextAvailable;

    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = zf.g.b(super.B3(), this);
            this.isHiltContextAvailable = vf.a.a(super.B3());
        }
    }

    @Override
    public Context B3() {
        // Returns null only when the base has no context and the flag was never set true.
        if (super.B3() == null && !this.isHiltContextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater L4(Bundle bundle) {
        LayoutInflater layoutInflater = super.L4(bundle);
        // cloneInContext returns a copy tied to the wrapped context and leaves the base inflater
        // unchanged.
        return layoutInflater.cloneInContext(zf.g.c(layoutInflater, this));
    }

    @Override
    public d0_2.c_2 S1() {
        return yf.a.b(this, super.S1());
    }

    // Double-checked lazy creation of the component manager.
    public final zf.g getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected zf.g createComponentManager() {
        return new zf.g(this);
    }

    @Override
    public final Object t1() {
        return getComponentManager().t1();
    }

    @Override
    public void y4(Activity activity) {
        super.y4(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, or when the stored wrapper maps back to this same activity.
        Bf.d.d(contextWrapper == null || zf.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeContext();
        inject();
    }

    @Override
    public void z4(Context context) {
        super.z4(context);
        initializeContext();
        inject();
    }

    protected void inject() {
        // y4 and z4 both call inject, so this flag limits injection to one run per instance.
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a failed injection is not retried. The target is
        // then cast to PaymentResultDialog.
        this.injected = true;
        ((DialogComponent) t1()).inject((PaymentResultDialog) e.a(this));
    }
}
