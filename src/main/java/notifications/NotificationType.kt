/*
 * Enum of notification types, each with a lowercase name. fromString matches that name exactly and
 * case-sensitively, so "IAM" and null both give NOTIFICATION, the fallback for any text that
 * matches no name.
 */
package notifications

enum class NotificationType(private val nameValue: String) {

    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString(): String = nameValue

    fun equalsName(otherName: String): Boolean = (nameValue == otherName)

    companion object {
        @JvmStatic
        fun fromString(text: String?): NotificationType {
            if (text != null) {
                val values = NotificationType.values()
                var i = values.size - 1
                while (i >= 0) {
                    if (values[i].equalsName(text)) {
                        return values[i]
                    }
                    i--
                }
            }
            return NOTIFICATION
        }
    }
}
