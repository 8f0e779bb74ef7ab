/*
 * The kinds of purchase terms a product can have.
 */
package tv.oneplusone.core.model.purchase

enum class ProductType { FREE, AVOD, SVOD, TVOD, EST }
