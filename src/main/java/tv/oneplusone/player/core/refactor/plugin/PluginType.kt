/*
 * The two kinds of player plugin: settings and playback info.
 */
package tv.oneplusone.player.core.refactor.plugin

enum class PluginType { SETTINGS, PLAYBACK_INFO }
