/*
 * Gives the a_2 base a concrete subclass with Item as its element type.
 */
package app.data

import items.Item
import u5.a_2

class ItemCache : a_2<Item>()
