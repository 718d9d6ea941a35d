/*
 * Holds the appearance part of the store schema as parcelable data read by Gson. Every field is
 * nullable with a null default, so a key the schema leaves out stays null and each caller picks
 * its own fallback. The nested enums take their JSON values from @SerializedName, so under Gson's
 * usual enum handling a value that matches no name leaves the field null.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import com.elmerio.models.appArchitecture.enums.FontType
import com.google.gson.annotations.SerializedName

/**
 * The app's look from the schema: theme, colours (ARGB as Long), font, bars and intro images.
 */
@Parcelize
data class AppData(
    val themeType: ThemeType? = null,
    val appColor: Long? = null,
    val appFont: FontType? = null,
    val componentsStyle: ComponentsStyle? = null,
    val tabBar: TabBar? = null,
    val appBar: AppBar? = null,
    val assistantBar: AssistantBar? = null,
    val categoriesDesign: CategoriesType? = null,
    val defaultLanguage: SchemaModel.Supported? = null,
    /** One page of the intro per entry, each in several image sizes. */
    val introImages: ArrayList<ArrayList<IntroModel>>? = null,
    val isAllowAuthViaMobile: Boolean? = null,
    val notificationsSound: ArrayList<String>? = null,
    val baseURL: String? = null,
) : Parcelable {
    /**
     * Only the wire values "default" and "menu" appear in JSON; the Kotlin names can change
     * freely, the serialized names cannot.
     */
    enum class ThemeType {
        @SerializedName("default")
        Default,

        @SerializedName("menu")
        Menu,
    }

    enum class CategoriesType {
        @SerializedName("default")
        Default,

        @SerializedName("custom")
        Custom,
    }

    
    @Parcelize
    data class AppBar(
        val bg: Long? = null,
        val iconsColor: Long? = null,
        val logo: String? = null,
    ) : Parcelable

    
    @Parcelize
    data class AssistantBar(
        val type: AssistantBarType? = null,
        val categoryBar: CategoryBar? = null,
    ) : Parcelable {
        /**
         * Both item colours are nullable like the rest of the schema, so an absent key gives null
         * rather than a colour.
         */
        @Parcelize
        data class CategoryBar(
            val selectedItemColor: Long? = null,
            val unselectedItemColor: Long? = null,
        ) : Parcelable
    }
}
