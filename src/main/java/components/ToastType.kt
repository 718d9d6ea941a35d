/*
 * Enumerates the toast kinds; being Parcelable lets a value travel inside a Bundle of arguments.
 */
package components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of message a CustomToast shows; it picks the toast's icon and progress colour. Passed
 * in the toast's arguments under "type".
 */
@Parcelize
enum class ToastType : Parcelable {
    SUCCESS,
    ERROR,
    INFO,
    DANGER
}
