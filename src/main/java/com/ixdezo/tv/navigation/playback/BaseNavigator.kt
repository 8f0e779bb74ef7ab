/*
 * Marker interface that puts playback navigators under the shared Navigator contract.
 */
package com.ixdezo.tv.navigation.playback

import navigation.Navigation.Navigator

interface BaseNavigator : Navigator
