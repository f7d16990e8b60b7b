/*
 * Reads the "coil#css" entry of Parameters, cast to a nullable String.
 */
package app.imageloading

fun Parameters.getCss(): String? = value("coil#css") as String?
