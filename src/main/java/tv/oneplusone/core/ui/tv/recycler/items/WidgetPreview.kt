package tv.oneplusone.core.ui.tv.recycler.items

/** One item a grid row shows. */
interface WidgetPreview
