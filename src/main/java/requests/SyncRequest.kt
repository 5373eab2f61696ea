package requests

/** Asks for the whole sync payload of the service it is sent to (products, or customers). */
class SyncRequest
