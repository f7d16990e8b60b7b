/*
 * A generic pair with data-class equality, hashing and copy.
 */
package common

data class KeyValuePair<A, B>(val key: A, val value: B)
