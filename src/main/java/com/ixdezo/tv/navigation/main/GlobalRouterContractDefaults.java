/*
 * Static helpers that fill in default arguments and then call a GlobalRouterContract navigation
 * method. Each helper takes the explicit arguments plus an int mask. A set bit 1 << (n - 1) means
 * the nth argument was omitted, so the value passed for it is ignored and replaced by a fixed
 * default. The resolved values go straight to the matching contract method. A non-null trailing
 * obj makes every helper throw UnsupportedOperationException before any defaulting, so callers
 * pass null there. No state is kept between calls.
 */
package com.ixdezo.tv.navigation.main;

import android.view.View;

import com.ixdezo.android.domain.model.content.ContentArea;
import com.ixdezo.android.domain.model.content.ContentGroup;
import com.ixdezo.tv.analytics.firebase.PlayEventOrigin;
import com.ixdezo.tv.navigation.auth.Home;
import com.ixdezo.tv.navigation.auth.LoginNavigatorType;
import com.ixdezo.tv.navigation.restore.RestoreIntent;
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData;

import playback.LivePlaybackData;

public abstract class GlobalRouterContractDefaults {
    /**
     * Only the view can be defaulted, and it becomes null; bit 1 is never checked, so the detail
     * data is always passed as given.
     */
    public static void navigateToDetails$default(GlobalRouterContract globalRouterContract, GridAssetDetailNavigationData gridAssetDetailNavigationData, View view, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToDetails");
        }
        if ((mask & 2) != 0) {
            view = null;
        }
        globalRouterContract.navigateToDetails(gridAssetDetailNavigationData, view);
    }

    /**
     * The origin (bit 2) and the content area (bit 4) default to null, while the playback data has
     * no default. For example, mask 6 drops both and calls navigateToLivePlayback(data, null,
     * null).
     */
    public static void navigateToLivePlayback$default(GlobalRouterContract globalRouterContract, LivePlaybackData livePlaybackData, PlayEventOrigin playEventOrigin, ContentArea contentArea, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLivePlayback");
        }
        if ((mask & 2) != 0) {
            playEventOrigin = null;
        }
        if ((mask & 4) != 0) {
            contentArea = null;
        }
        globalRouterContract.navigateToLivePlayback(livePlaybackData, playEventOrigin, contentArea);
    }

    public static void navigateToLogin$default(GlobalRouterContract globalRouterContract, LoginNavigatorType loginNavigatorType, RestoreIntent restoreIntent, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLogin");
        }
        // An omitted navigator type becomes Home and an omitted restore intent
        // becomes null, the same as for navigateToLoginAnonymousScreen.
        if ((mask & 1) != 0) {
            loginNavigatorType = Home.INSTANCE;
        }
        if ((mask & 2) != 0) {
            restoreIntent = null;
        }
        globalRouterContract.navigateToLogin(loginNavigatorType, restoreIntent);
    }

    public static void navigateToLoginAnonymousScreen$default(GlobalRouterContract globalRouterContract, LoginNavigatorType loginNavigatorType, RestoreIntent restoreIntent, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLoginAnonymousScreen");
        }
        if ((mask & 1) != 0) {
            loginNavigatorType = Home.INSTANCE;
        }
        if ((mask & 2) != 0) {
            restoreIntent = null;
        }
        globalRouterContract.navigateToLoginAnonymousScreen(loginNavigatorType, restoreIntent);
    }

    public static void navigateToShowMoreAssets$default(GlobalRouterContract globalRouterContract, String groupId, String title, int count, boolean primaryFlag, boolean secondaryFlag, ContentGroup.Type type, boolean extraFlag, int mask, Object obj) {
        ContentGroup.Type resolvedType;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToShowMoreAssets-GyXyPc4");
        }
        // groupId and title have no mask bit. The defaults are count 6 (bit 4), primaryFlag true
        // (bit 8), secondaryFlag false (bit 16), type OTHER (bit 32) and extraFlag false (bit 64,
        // resolved inline below). For example, mask 36 sets count to 6 and type to OTHER, while
        // the three flags pass through unchanged.
        int resolvedCount = (mask & 4) != 0 ? 6 : count;
        boolean resolvedPrimaryFlag = (mask & 8) != 0 ? true : primaryFlag;
        boolean resolvedSecondaryFlag = (mask & 16) != 0 ? false : secondaryFlag;
        if ((mask & 32) != 0) {
            resolvedType = ContentGroup.Type.OTHER;
        } else {
            resolvedType = type;
        }
        globalRouterContract.navigateToShowMoreAssets(groupId, title, resolvedCount, resolvedPrimaryFlag, resolvedSecondaryFlag, resolvedType, (mask & 64) != 0 ? false : extraFlag);
    }
}
