package request

/** The zipcode to check delivery to. */
class ZipcodeValidatorRequest(val zipcode: String)
