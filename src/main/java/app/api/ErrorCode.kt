package app.api

/**
 * The kind of failure a request ended in, with the heading shown for it.
 */
sealed class ErrorCode(val title: String)

class GenericError : ErrorCode("Something went wrong")

class UntrustedConnection : ErrorCode("Untrusted connection")

class ConnectionTimeout : ErrorCode("Connection timed out")

class ParseError : ErrorCode("Unable to read the response")

class BadRequest : ErrorCode("Bad Request")

class Unauthorized : ErrorCode("Unauthorized")

class ResourceNotFound : ErrorCode("Resource not found")

class Conflict : ErrorCode("Conflict")

class InternalServerError : ErrorCode("Internal Server Error")
