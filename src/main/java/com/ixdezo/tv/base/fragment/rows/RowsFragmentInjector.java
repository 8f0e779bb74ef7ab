package com.ixdezo.tv.base.fragment.rows;

import rows.RowsCallback;

import presenter.RowsPresenter;

import com.ixdezo.tv.navigation.main.home.HomeRouterContract;

/**
 * Each setter writes straight into a field of AbstractRowsFragment, so those fields must not be
 * private. No null check is made, and a later call replaces the earlier value.
 */
public abstract class RowsFragmentInjector {


    /**
     * Injects the field 'rowsCallback' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setRowsCallback(
            final AbstractRowsFragment instance, final RowsCallback object) {
        instance.rowsCallback = object;
    }

    /**
     * Injects the field 'rowsPresenter' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setRowsPresenter(
            final AbstractRowsFragment instance, final RowsPresenter object) {
        instance.rowsPresenter = object;
    }

    /**
     * Injects the field 'homeRouter' on the target Object.
     *
     * @param instance The target instance to inject fields into.
     * @param object   The object which provides the field value.
     */
    public static void setHomeRouter(
            final AbstractRowsFragment instance, final HomeRouterContract object) {
        instance.homeRouter = object;
    }
}
