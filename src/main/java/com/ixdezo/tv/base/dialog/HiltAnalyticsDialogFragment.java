/*
 * Connects a dialog fragment to Hilt dependency injection. It wraps the host context in a
 * component-aware ContextWrapper, and it routes layout inflation and the default ViewModel factory
 * through Hilt. The component manager is created lazily and reached through generatedComponent().
 * Both onAttach overloads set up the wrapped context before calling inject(), which injects this
 * instance through DialogComponent. The injected flag makes any later onAttach skip injection.
 */
package com.ixdezo.tv.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAnalyticsDialogFragment extends AnalyticsDialogBase implements GeneratedComponentManagerHolder {
    /**
     * Created once, from the first base context seen, and then returned by getContext for the rest
     * of the fragment's life.
     */
    private ContextWrapper componentContext;
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set from Hilt's flag in initializeContext. While it is false, getContext returns null
     * whenever the base fragment has no context, including before the first attach.
     */
    private boolean getContextFixDisabled;

    /**
     * Does nothing once a wrapper exists, so repeated attaches keep the first wrapper and the
     * first flag value.
     */
    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix active (flag false), a detached fragment reports no context instead of the
        // cached wrapper; with the fix disabled, the old wrapper is still returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated for this dialog reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so ViewModels that Hilt knows get their dependencies, while
        // others fall back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked lazy creation of the component manager.
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager() calls it at most once per instance because of the
     * locked second null check on the volatile field.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity, otherwise
        // checkState throws, because the old wrapper would still point at the previous activity's
        // component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike onAttach(Activity), this overload does not check that a wrapper from an earlier
        // attach belongs to the same activity.
        initializeContext();
        inject();
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to one run per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DialogComponent) generatedComponent()).inject((PaymentResultDialog) UnsafeCasts.unsafeCast(this));
    }
}
