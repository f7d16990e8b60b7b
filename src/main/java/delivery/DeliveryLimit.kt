package delivery

/** One private delivery day: its date as dd/MMM/yyyy, whether it is a day off and the text shown then. */
class DeliveryLimit(
    val date: String = "",
    val isItOffDay: Boolean = false,
    val displayText: String = "",
    var isSelected: Boolean = false,
)
