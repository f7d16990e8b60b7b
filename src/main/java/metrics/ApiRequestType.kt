/*
 * Kinds of API request; API_REQUEST is the only one defined.
 */
package metrics

enum class ApiRequestType {
    API_REQUEST
}
