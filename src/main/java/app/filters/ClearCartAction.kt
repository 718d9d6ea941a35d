/*
 * Shared helpers for screens and view code: time-gap checks, strict string checks, colour maths,
 * share, browser, clipboard and picker intents, price, date and plural text formatting, list casts
 * and multipart image uploads. Most functions stand alone and read only their arguments, the
 * default locale or the display metrics. The loyalty refresh decision runs through
 * shouldRefreshLoyaltyPoints, which falls back to isLoyaltyPointsExpired, and both use
 * isTimeDiffAtLeast on epoch milliseconds. Rating labels go through applyRatingStyle, which picks
 * a palette and hands it to applyRatingStyleColors. Localised strings pass through fromHtml before
 * they are shown.
 */
package app.filters

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.text.HtmlCompat
import app.config.LanguageSets
import app.language.LanguageWordsHelper
import app.storage.UserSession
import com.google.gson.Gson
import com.elmerio.R
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.OfferModel
import com.elmerio.models.OfferProduct
import com.elmerio.models.Order
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Counts whole spans only: the absolute millisecond gap is divided by minutes * 60000 and
 * truncated. Example with minutes 5: a gap of 299,999 ms gives 0, so false; 300,000 ms gives 1, so
 * true. Because of abs, the order of the two dates does not matter.
 */
fun isTimeDiffAtLeast(date1: Date, date2: Date, minutes: Int): Boolean {
    return Math.abs(date1.time - date2.time) / (minutes * 60000) >= 1L
}
/**
 * Non-lenient parsing makes out-of-range fields such as month 13 fail instead of rolling over. The
 * English locale applies to month and day names in the pattern. parse(String) only needs a
 * matching prefix, so trailing characters do not make it fail.
 */
fun String.isParsableDate(format: String): Boolean {
    return try {
        val dateFormat = java.text.SimpleDateFormat(format, java.util.Locale.ENGLISH)
        dateFormat.isLenient = false
        dateFormat.parse(this)
        true
    } catch (e: java.text.ParseException) {
        false
    }
}
/**
 * Accepts an optional leading minus, then digits, then an optional fraction with at least one
 * digit. "12" and "-3.5" pass; "1.", ".5", "+1" and "" fail.
 */
fun String.isNumeric(): Boolean {
    // Use a regular expression to check if the string is a valid number
    return matches(Regex("-?\\d+(\\.\\d+)?"))
}
/**
 * Only the language part of the locale is compared, so every region of a listed language counts as
 * supported.
 */
fun isLanguageSupported(): Boolean {
    // Get the current device language
    val userLanguage = Locale.getDefault().language

    // Check if the language is in the supported languages list
    return LanguageSets.supportedLanguages.value.contains(userLanguage)
}

/**
 * Masks out the size bits of screenLayout. LARGE and XLARGE both meet the >= check, so both count
 * as tablets.
 */
fun Context.isTablet(): Boolean {
    return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * Evaluated on every read, so it follows any later change to AppThemeConfig.themeType.
 */
val isMenuTheme: Boolean
    get() = AppThemeConfig.themeType == AppData.ThemeType.Menu

/**
 * Moves each RGB channel toward 255 by factor and keeps alpha. Example: red 100 with factor 0.5
 * gives 100 + 155 * 0.5 = 177.5, truncated to 177. Factor 0 keeps the colour and 1 gives white.
 */
fun lightenColor(factor: Float, color: Int): Int {
    val a = Color.alpha(color)
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)

    val newR = (r + (255 - r) * factor).toInt().coerceIn(0, 255)
    val newG = (g + (255 - g) * factor).toInt().coerceIn(0, 255)
    val newB = (b + (255 - b) * factor).toInt().coerceIn(0, 255)

    return Color.argb(a, newR, newG, newB)
}

/**
 * Keeps the input order, converting each offer product with toProduct.
 */
fun toProductsFromOffers(responseProductList: ArrayList<OfferProduct>): ArrayList<Product> =
    ArrayList(responseProductList.map { it.toProduct() })

/**
 * If no app can handle the URL, startActivity throws; the exception is caught and printed, so the
 * call just does nothing.
 */
fun Context.openUrl(url: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW)
    browserIntent.data = Uri.parse(url)
    try {
        this.startActivity(browserIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The calling package, and later the calling activity, are written under both the androidx and the
 * legacy support extra keys, so receivers reading either key find them.
 */
fun Context.shareText(data: String, title: String) {
    val intent = Intent()
        .setAction(Intent.ACTION_SEND)

    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

    // Walks the ContextWrapper chain until it finds an Activity, so a wrapped context still yields
    // the calling activity. The loop ends with null when the chain reaches a context that is
    // neither an Activity nor a wrapper.
    var nearestActivity: Context? = this
    while (nearestActivity != null) {
        if (nearestActivity is Activity) {
            break
        }
        nearestActivity = if (nearestActivity is ContextWrapper) nearestActivity.baseContext else null
    }
    val hostActivity = nearestActivity as? Activity

    hostActivity?.let {
        val callingActivity = it.componentName
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity)
    }

    // Makes the intent plain text only: it drops any stream extra and clip data and clears the
    // read-URI grant flag, so no URI permission goes along with the text.
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, data as CharSequence)
    intent.action = "android.intent.action.SEND"
    intent.removeExtra("android.intent.extra.STREAM")
    intent.clipData = null
    intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

    startActivity(Intent.createChooser(intent, title))

}
/**
 * Returns "" when text or count is null, or when the chosen variant index does not exist. Example
 * without {0}: "No items|One item|:count items" with count 5 becomes "no items|one item|5 items",
 * and index 2 gives "5 items".
 */
fun getPluralText(text: String?, count: Int?): String {
    // Return cleaned and formatted string
    return text?.let {
        count?.let {
            // Digits, asterisks, commas, brackets and braces are stripped before :count is
            // replaced, so the inserted number survives while any digits in the template itself
            // are removed. The whole text is also lowercased.
            val cleanedString = text.replace(Regex("[0-9*,\\[\\]{}]"), "").lowercase()

            val pluralVariants = fromHtml(cleanedString.replace(":count", count.toString())).split("|")

            // Select the correct form based on `count`
            val hasCurlyBraces: Boolean = text.contains("{0}") == true
                     // A {0} marker in the raw text means the template has its own zero form at
                     // index 0, which shifts the forms for 1, 2 and 3–10 up by one slot. Without
                     // it, counts 0 and 1 share index 0. Counts above 10 or below 0 take the last
                     // variant.
                     when {
                count == 0 -> pluralVariants.getOrNull(0)
                count == 1 -> {
                    pluralVariants.getOrNull(
                        if (hasCurlyBraces) 1 else 0
                    )
                }

                count == 2 -> pluralVariants.getOrNull(
                    if (hasCurlyBraces) 2 else 1
                )

                count in 3..10 -> pluralVariants.getOrNull(
                    if (hasCurlyBraces) 3 else 2
                )

                else -> pluralVariants.lastOrNull()
            }
        }
    } ?: ""
}
/**
 * Removes a single trailing occurrence only: "aa".trimSuffix("a") gives "a". An empty suffix
 * returns the string unchanged.
 */
fun String.trimSuffix(suffix: String): String {
    return if (endsWith(suffix)) {
        substring(0, length - suffix.length)
    } else {
        this
    }
}

fun createImagePickerIntent(): Intent {
    val mimeType = "image/*"
    return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
        Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            type = mimeType
        }
    } else {
        Intent().apply {
            type = mimeType
            action = Intent.ACTION_GET_CONTENT
        }
    }
}
/**
 * Scales only alpha and rounds it, leaving RGB as is. Example: alpha 255 with factor 0.5 gives
 * 127.5, rounded to 128.
 */
fun withAlphaFactor(factor: Float, originalColor: Int): Int {
    val alpha = (Color.alpha(originalColor) * factor).roundToInt()
    val red = Color.red(originalColor)
    val green = Color.green(originalColor)
    val blue = Color.blue(originalColor)
    return Color.argb(alpha, red, green, blue)
}

/**
 * Each call replaces any listener set before on the view.
 */
fun View.setOnClick(l: ((View) -> Unit)) {
    setOnClickListener { l(it) }
}

/** The same, with the view first (the options list's folded radio label). */
@JvmName("setOnClickOf")
fun setOnClick(view: View, l: ((View) -> Unit)) = view.setOnClick(l)
/**
 * Titles of 16 characters or more are cut to their first 16 and get "...", so a 16-character title
 * becomes 19 characters long.
 */
fun truncateTitle(title: String): String {
    return if (title.length >= 16) {
        title.substring(0, 16) + "..."
    } else {
        title
    }
}
/**
 * Checks run in this order: not logged in, loyalty disabled or no current user returns false;
 * forceRefresh returns true; no cached points returns true. Points cached for another user, or
 * missing a date, refresh only under the 5-minute request rule of isLoyaltyPointsExpired.
 */
fun shouldRefreshLoyaltyPoints(
    userShared: UserSession,
    isLoyaltyEnabled: Boolean,
    forceRefresh: Boolean
): Boolean {
    if (!userShared.isLoggedIn()) return false
    if (!isLoyaltyEnabled) return false // Loyalty is Disabled

    if(userShared.currentUser() == null) return false

    if(forceRefresh) return true

    var shouldRefresh = false

    val userId = userShared.currentUser()?.id

    val loyaltyPoints = userShared.getLoyaltyPoints()
    if (loyaltyPoints == null) {
        shouldRefresh = true
    } else if (loyaltyPoints.userId != userId) {
        shouldRefresh = isLoyaltyPointsExpired(loyaltyPoints)
    } else if(loyaltyPoints.requestDate == null || loyaltyPoints.updatedDate == null) {
        shouldRefresh = isLoyaltyPointsExpired(loyaltyPoints)
    } else {
        // This branch is reached only after both dates were checked non-null. The values are epoch
        // milliseconds.
        val requestDate = Date(loyaltyPoints.requestDate ?: 0)
        val updatedDate = Date(loyaltyPoints.updatedDate ?: 0)
        val now = Date(System.currentTimeMillis())
        val gap = 60 // Gap Minutes

        // An update older than the last request means a request is still outstanding, so the
        // 5-minute request rule decides. Otherwise the points refresh once the last update is at
        // least 60 minutes old; 59 minutes gives false.
        shouldRefresh = if(updatedDate < requestDate) {
            isLoyaltyPointsExpired(loyaltyPoints)
        } else {
            isTimeDiffAtLeast(now, updatedDate, gap)
        }
    }

    return shouldRefresh

}
/**
 * Returns true when there is no request date. Otherwise it is true once 5 whole minutes have
 * passed since the request: 4m59s gives false and 5m gives true.
 */
fun isLoyaltyPointsExpired(loyaltyPoints: LoyaltyPoints): Boolean {
    val now = Date(System.currentTimeMillis())
    val gap = 5 // Gap Minutes
    if(loyaltyPoints.requestDate == null) return true
    return isTimeDiffAtLeast(now, Date(loyaltyPoints.requestDate ?: 0), gap)
}

/**
 * Casts the receiver to ArrayList, so any other receiver type throws ClassCastException. It
 * returns a new list when every element is a Brand and null otherwise. An empty list gives an
 * empty list, because all is true when there are no elements.
 */
fun Any.toBrandList(): ArrayList<Brand>? {
    return if ((this as ArrayList<*>).all{ it is Brand })
        ArrayList(this.map { it as Brand })
    else
        null
}

/**
 * Same rule as toBrandList, for StoreCategory elements.
 */
fun Any.toStoreCategoryList(): ArrayList<StoreCategory>? {
    return if ((this as ArrayList<*>).all{ it is StoreCategory })
        ArrayList(this.map { it as StoreCategory })
    else
        null
}

/**
 * Same rule as toBrandList, for Product elements.
 */
fun Any.toProductList(): ArrayList<Product>? {
    return if ((this as ArrayList<*>).all{ it is Product })
        ArrayList(this.map { it as Product })
    else
        null
}
/**
 * A null context returns null without copying anything. Otherwise FileCopier copies the URI into a
 * file before the coroutine starts. The Ref lets the launched compressImage write another file
 * into the same holder, and the return reads the holder once, right after launch.
 */
fun downloadFileFromUri(
    context: ViewComponentManager.FragmentContextWrapper?,
    fileUri: Uri,
    lifecycleScope: LifecycleCoroutineScope
): File? {
    context?.let {

        var compressImage = Ref.ObjectRef<File>()
        compressImage.element = FileCopier.copyToFile(fileUri, context)
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            compressImage(compressImage as Ref.ObjectRef<Any>, context)
        }
        return compressImage.element
    }
    return null
}
/**
 * The two icon-font factories differ only in the font asset and in vertical centering; colours and
 * size are passed through unchanged.
 */
fun createRemixIconFont(
    context: Context,
    validFontColorRes: Int,
    invalidFontColorRes: Int,
    dimenResId: Float,
): IconFontProvider {
    return IconFontProvider(
        c = context,
        validFontColor = validFontColorRes,
        invalidFontColor = invalidFontColorRes.toInt(),
        fontSize = dimenResId,
        assetFileName = "remixicon.ttf",
        centeredVertically = true,
    )
}

fun createElmerioIconFont(
    context: Context,
    validFontColorRes: Int,
    invalidFontColorRes: Int,
    dimenResId: Float,
): IconFontProvider {
    return IconFontProvider(
        c = context,
        validFontColor = validFontColorRes,
        invalidFontColor = invalidFontColorRes.toInt(),
        fontSize = dimenResId,
        assetFileName = "sallaicons.ttf",
        centeredVertically = false,
    )
}


/**
 * Serialises with a fresh Gson using its default rules, for example leaving out null fields, and
 * returns compact JSON.
 */
fun Any.toJson(): String {
    return Gson().toJsonTree(this).toString()
}
/**
 * Replaces the current primary clip with a plain-text clip labelled "copy".
 */
fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("copy", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * With a null image no part is added, and OkHttp's MultipartBody.Builder throws
 * IllegalStateException when built with no parts.
 */
fun createMultipartImage(
    image: File?,
    imagePath: String?,
    onProgress: ((Int?) -> Unit)? = null,
): MultipartBody {
    val builder = MultipartBody.Builder()
    image?.let {
        // The extension is the text after the last dot of imagePath, and the file name is the
        // current epoch milliseconds plus that extension. Example: "dir/photo.png" gives
        // "<millis>.png" and, on the plain path, media type image/png.
        val type = imagePath?.split(".")?.lastOrNull()
        val genericTime = Date().time
        val genericName = "$genericTime.$type"
        // With a progress callback the part is named "file" and wrapped in ProgressRequestBody;
        // without one it is named "image" and typed image/<extension>. The server sees a different
        // field name in each case.
        if (onProgress != null) {
            builder.addFormDataPart(
                "file",
                genericName,
                ProgressRequestBody(it, onProgress)
            )
        } else {
            builder.addFormDataPart(
                "image",
                genericName,
                it.asRequestBody("image/$type".toMediaTypeOrNull())
            )
        }
    }

    return builder.build()
}

/**
 * The rate is truncated, so 4.9 styles as 4. Values outside 1–5, including anything below 1, leave
 * the view untouched.
 */
fun applyRatingStyle(rate: Float, textView: ElmerioTextView, languageWords: LanguageWords) {
    when (rate.toInt()) {
        1 -> applyRatingStyleColors(rate, textView, languageWords, "#F55157", "#B2FFDADB", R.drawable.ic_star_red)
        2 -> applyRatingStyleColors(rate, textView, languageWords, "#F55157", "#FFF2F3", R.drawable.ic_star_ry)
        3 -> applyRatingStyleColors(rate, textView, languageWords, "#333333", "#FFEFDA", R.drawable.ic_star_yellow)
        4 -> applyRatingStyleColors(rate, textView, languageWords, "#008C56", "#4DCCF2E4", R.drawable.ic_star_green)
        5 -> applyRatingStyleColors(rate, textView, languageWords, "#008C56", "#99CCF2E4", R.drawable.ic_star_dark_green)
    }
}

/**
 * The label is picked with rate.toInt() again, and every value other than 1–4 uses the 5-star key.
 * fromHtml turns a null entry into empty text.
 */
fun applyRatingStyleColors(rate: Float, textView: ElmerioTextView, languageWords: LanguageWords, textColor: String, bgColor: String, drawable: Int) {
    val textId = languageWords.pages.rating
    textView.text = when (rate.toInt()) {
        1 -> fromHtml(textId["1_stars_key"])
        2 -> fromHtml(textId["2_stars_key"])
        3 -> fromHtml(textId["3_stars_key"])
        4 -> fromHtml(textId["4_stars_key"])
        else -> fromHtml(textId["5_stars_key"])
    }
    textView.setTextColor(parseColorOrWhite(textColor))
    textView.background = ViewFactory.createGradientDrawable(
        cornerRadius = applyDimension(8f, DimensionUnit.DP),
        fillColor = parseColorOrWhite(bgColor)
    )
    // setCompoundDrawablesWithIntrinsicBounds uses absolute left and right, so the star is placed
    // on the right when the default language is Arabic. The padding of 20 is in raw pixels.
    if (Locale.getDefault().language == "ar") {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    } else {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }
    textView.compoundDrawablePadding = 20
}

/**
 * Multiplies each RGB channel by factor and keeps the original alpha bits. Example: a channel of
 * 200 with factor 0.8 gives 160. Here factor is the share of brightness kept, while in
 * lightenColor it is the share of the distance to white added.
 */
fun darkenColor(factor: Float, color: Int): Int {
    val a = color and 0xff000000.toInt()
    val r = ((color shr 16 and 0xff) * factor).toInt().coerceIn(0, 255)
    val g = ((color shr 8 and 0xff) * factor).toInt().coerceIn(0, 255)
    val b = ((color and 0xff) * factor).toInt().coerceIn(0, 255)
    return a or (r shl 16) or (g shl 8) or b
}

/**
 * When [offerTypeToExclude] is set, removes the offers of that type from [list] in place and returns it;
 * otherwise returns a new list holding only the offers of [offerType].
 */
fun filterOffers(list: ArrayList<OfferModel>, offerType: OfferModel.OfferType = OfferModel.OfferType.Other, offerTypeToExclude: OfferModel.OfferType = OfferModel.OfferType.Other): ArrayList<OfferModel> {
    // Other is the "no exclusion" value, so Other itself can never be excluded. The exclusion
    // branch changes the caller's list. With both defaults the result holds only the offers of
    // type Other.
    if (offerTypeToExclude != OfferModel.OfferType.Other) {
        list.removeIf {
            it.type == offerTypeToExclude
        }
    } else {
        return ArrayList(list.filter {
            it.type == offerType
        })
    }
    return list
}

/**
 * Returns string representing the double value formatted with two decimals (0.00)
 */
fun Double.formatTwoDecimals(): String {
    // English symbols always use '.' as the decimal point. Examples: 3.0 gives "3.00" and -0.5
    // gives "-0.50".
    val decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(this)
}

/**
 * Uses US grouping with exactly two decimals, then appends the symbol after a space. Examples:
 * 1234.5 gives "1,234.50 X" and 1234.0 gives "1,234 X".
 */
fun Double.formatCurrency(currencySymbol: String, ignoreCurrency: Boolean = false): String {
    val price = 1 * this

    val formatter: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    val formattedPrice = formatter.format(price).let {
        // Checks the raw value, not the rounded text, so 0.999 still shows "1.00".
        if (price % 1.0 == 0.0) {
            it.split('.')[0]
        } else {
            it
        }
    }

    return if (ignoreCurrency) {
        formattedPrice
    } else {
        String.format(Locale.ENGLISH, "%s %s", formattedPrice, currencySymbol)
    }
}

/**
 * Looks up a drawable named after the currency code and returns 0 when none exists. "try" is
 * mapped to "trl" because a resource cannot be named with the Java keyword try.
 */
fun getCurrencyIconRes(context: Context, currencyCode: String): Int {
    val validCurrencyCode = if (currencyCode == "try") "trl" else currencyCode
    return context.resources.getIdentifier(validCurrencyCode, "drawable", context.packageName)
}

/**
 * Each listed slug maps to one of four status colours. A null slug or any unlisted slug gets the
 * black colour.
 */
fun getOrderStatusColor(slug: Order.Slug?, context: Context): Int {
    return when(slug) {
        // Green
        Order.Slug.paymentSuccess, Order.Slug.new, Order.Slug.newLowercase, Order.Slug.completedOrder -> {
            ColorResolver.getColor(context, R.color.status_success)
        }
        // Gray
        Order.Slug.refunded, Order.Slug.waitingForPartPayment, Order.Slug.paymentPending, Order.Slug.paymentFailed -> {
            ColorResolver.getColor(context, R.color.orderInfoArrowTextColor)
        }
        // Red
        Order.Slug.customerCancelled, Order.Slug.adminCancelled, Order.Slug.merchantCancelled, Order.Slug.failedToShip -> {
            ColorResolver.getColor(context, R.color.status_danger)
        }
        // Yellow
        Order.Slug.restoringOrder, Order.Slug.executed, Order.Slug.underSupport -> {
            ColorResolver.getColor(context, R.color.warningColor)
        }
        // Default
        else -> {
            ColorResolver.getColor(context, R.color.blackColor)
        }
    }
}

/**
 * Maps short names to MIME types in input order. Unknown names are skipped, "excel" and "exl" give
 * the same type, and duplicates are kept. Example: ["jpg","pdf"] gives
 * ["image/jpeg","application/pdf"].
 */
fun buildAcceptedMimeTypes(supportedMimeTypes: ArrayList<String>): Array<String> {
    var imagesByType = ""
    supportedMimeTypes.forEach {
        when (it) {
            "jpg" -> {
                imagesByType += "image/jpeg,"
            }
            "png" -> {
                imagesByType += "image/png,"
            }
            "pdf" -> {
                imagesByType += "application/pdf,"
            }
            "excel", "exl" -> {
                imagesByType += "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet,"
            }
            "txt" -> {
                imagesByType += "text/plain,"
            }
            "word" -> {
                imagesByType += "application/vnd.openxmlformats-officedocument.wordprocessingml.document,"
            }
        }
    }
    // Drop the trailing comma before splitting
    val trimmed = if (imagesByType.isNotEmpty()) imagesByType.dropLast(1) else imagesByType
    // With no recognised names the string is empty, so split returns a one-element array holding
    // "".
    return trimmed.split(",").toTypedArray()
}

/**
 * Returns "" if either end of the reservation is missing. The date comes from start, and the time
 * from end: the hour and minute use English digits in 12-hour form, and the AM/PM marker follows
 * the device locale. Example: an end of T14:30:00 gives "02:30 PM" in English.
 */
fun formatReservationTime(reservation: OrderProduct.Reservation): String {
    if (reservation.start.isNullOrEmpty() || reservation.end.isNullOrEmpty()) return ""
    val date = DateFormatter.formatDate(reservation.start, "yyyy-MM-dd'T'HH:mm:ss", true)
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val time = inputFormat.parse(reservation.end)
    val timeFormat = SimpleDateFormat("hh:mm ", Locale.ENGLISH)
    val amPmFormat = SimpleDateFormat("a", Locale.getDefault())
    val t = timeFormat.format(time ?: Date()) + amPmFormat.format(time ?: Date())
    return "$date - $t"
}

/**
 * The pair is (height, width), in that order. It comes from the system display metrics, not from
 * any window.
 */
fun getScreenSize(): Pair<Int, Int> {
    val displayMetrics = Resources.getSystem().displayMetrics
    val height = displayMetrics.heightPixels
    val width = displayMetrics.widthPixels
    return Pair(height, width)
}

fun getScreenWidth(): Int {
    val (_, width) = getScreenSize()
    return width
}

/**
 * An empty selection shows the localised "select" word, or "" when it is missing. Otherwise the
 * names are joined with ", ", for example "Red, Large".
 */
fun getSelectedOptionsText(selectedList: ArrayList<ProductOption.OptionValue>, languageWords: LanguageWords): String {
    return selectedList.let {
        if (selectedList.isEmpty()) LanguageWordsHelper.getWord(languageWords, "select").orEmpty()
        else selectedList.fold("") { acc, option -> acc + "${option.name}, " }.dropLast(2)
    }
}

/**
 * A null input becomes "". Flag 0 is the legacy HTML mode, and toString drops all styling, leaving
 * plain text.
 */
fun fromHtml(htmlCode: String?) = HtmlCompat.fromHtml(htmlCode.orEmpty(), 0).toString()
fun Int.toChar(): String {
    return String(Character.toChars(this))
}

/**
 * Perceived brightness is sqrt(0.241R² + 0.691G² + 0.068B²), and alpha is ignored. Only values of
 * 230 or more count as light. Example: yellow (255,255,0) gives about 246, so it is light; gray
 * (220,220,220) gives 220, so it is not.
 */
fun isLightColor(color: Int): Boolean {
    // Transparent counts as light
    if (android.R.color.transparent == color) return true

    // Get the RGB values from the color
    val rgb = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))

    // Calculate the luminance (perceived brightness)
    val luminance = sqrt(
        (0.068 * (rgb[2] * rgb[2]) + // Blue (least sensitive)
                (0.691 * (rgb[1] * rgb[1]) + // Green (most sensitive)
                        0.241 * (rgb[0] * rgb[0]))).toDouble()
    )

    // Check if the luminance reaches the threshold (230)
    return luminance.toInt() >= 230
}

/** [shouldRefreshLoyaltyPoints] called on the session, as the loyalty screen calls it. */
@JvmName("shouldRefreshSessionLoyaltyPoints")
fun UserSession.shouldRefreshLoyaltyPoints(hasLoyalty: Boolean, isLoyaltyFragment: Boolean) =
    shouldRefreshLoyaltyPoints(this, hasLoyalty, isLoyaltyFragment)
