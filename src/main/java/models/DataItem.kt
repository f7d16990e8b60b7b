package models

/** One row of a simple list addon; type and value say what a tap does. */
class DataItem(
    val name: String? = null,
    val value: String? = null,
    val type: String? = null,
    val translate_key: String? = null,
    val imageUrl: String? = null,
)
