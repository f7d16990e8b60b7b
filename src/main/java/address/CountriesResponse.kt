package address

/** The countries an address may be in. */
class CountriesResponse(
    val countries: List<Country>? = null,
) {
    /**
     * One country; name defaults to null, so callers must handle null.
     */
    class Country(
        val name: String? = null,
    )
}
