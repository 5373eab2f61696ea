package lt.evtaro.datalib.models.dgs.assets

import lt.evtaro.datalib.models.dgs.ModelBase

/** The person responsible for a [Location]: a model with its server id, code and name. */
class Person : ModelBase()
