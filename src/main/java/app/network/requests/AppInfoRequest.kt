package app.network.requests

/** Asks the vendor's app service for the latest published version. */
class AppInfoRequest
