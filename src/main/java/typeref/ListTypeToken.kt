/*
 * Fixes List<OrganizationDatabase.Group.Member> as TypeHolder's generic argument in a concrete
 * class.
 */
package typeref

import model.OrganizationDatabase
import types.TypeHolder

class ListTypeToken : TypeHolder<List<OrganizationDatabase.Group.Member>>()
