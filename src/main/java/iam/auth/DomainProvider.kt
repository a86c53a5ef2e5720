package iam.auth

/**
 * Gives the base domain of the signed-in user's accounts server (for example "vendor.example"),
 * read when a request is sent, so a change of data centre is picked up.
 */
typealias DomainProvider = () -> String
