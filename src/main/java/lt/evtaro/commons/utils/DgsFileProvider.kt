package lt.evtaro.commons.utils

import androidx.core.content.FileProvider

/**
 * App-specific [FileProvider] subclass.
 */
class DgsFileProvider : FileProvider()
