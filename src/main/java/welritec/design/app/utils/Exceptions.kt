package welritec.design.app.utils

import java.io.IOException

/**
 * IOExceptions, so that OkHttp hands them to the waiting call instead of failing its thread.
 */
class ApiException(message: String) : IOException(message)

class NoInternetException(message: String) : IOException(message)
