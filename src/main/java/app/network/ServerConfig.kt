/*
 * Wraps one base URL string in a read-only server configuration value.
 */
package app.network

class ServerConfig(val baseUrl: String)
