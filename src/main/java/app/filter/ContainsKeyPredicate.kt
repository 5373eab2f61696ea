package app.filter

import lookup.toLookupKey
import symbols.FunctionSymbol
import symbols.Symbol

// Tells whether the captured key is registered; the argument itself is not inspected.
class ContainsKeyPredicate(val key: FunctionSymbol) : (Symbol) -> Boolean {
    override fun invoke(symbol: Symbol): Boolean {
        return NameTable.namesByKey.containsKey(key.toLookupKey())
    }
}
