package app.network.responses

import lt.evtaro.datalib.network.models.responses.ResponseBase

/** Whether the call's update was taken; nothing else comes back. */
class UpdateCallLogResponse : ResponseBase()
