/*
 * Fixes HashMap<String, String> as TypeHolder's generic argument in a concrete class.
 */
package typeref

import types.TypeHolder

class MapTypeToken : TypeHolder<HashMap<String, String>>()
