package com.elmerio.models

import com.elmerio.models.appArchitecture.TabBar
import com.google.gson.annotations.SerializedName

/**
 * The store's UI texts ("language words") for the current language, as the server sends them in
 * translations/{lang}.json and as the device caches them: sections of word maps (key -> text).
 *
 * JSON shape: {"pages": {"products": {"key": "text"}, ...}, "common": {"elements": {...}, ...},
 * "mobile_app": {"strings": {...}}, "blocks": {"header": {...}, ...}, "globals": {...}}.
 * A missing section or map reads as an empty one; a missing key reads as null.
 */
class LanguageWords(
    val pages: PagesWords = PagesWords(),
    val common: CommonWords = CommonWords(),
    @SerializedName("mobile_app", alternate = ["mobileApp"])
    val mobileApp: MobileApp = MobileApp(),
    val blocks: BlocksWords = BlocksWords(),
    val globals: ElmerioHashMap = ElmerioHashMap(),
) {

    /**
     * The text of [key] from the first word map that has it: the common maps, the app strings,
     * the pages, the blocks, then the globals. Null when no map has the key.
     */
    fun getValue(key: String): String? =
        listOf(
            common.elements, mobileApp.strings, common.titles, common.messages, common.errors,
            common.filters, common.uploader,
            pages.products, pages.cart, pages.checkout, pages.orders, pages.order,
            pages.loyaltyProgram, pages.wallet, pages.rating, pages.offer, pages.categories,
            pages.thankYou, pages.profile, pages.customers, pages.notifications,
            pages.blogCategories,
            blocks.header, blocks.home, blocks.footer, blocks.scope, blocks.buyAsGift,
            blocks.comments,
            globals,
        ).firstNotNullOfOrNull { it[key] }

    /** A word map: word key -> text. */
    class ElmerioHashMap : HashMap<String, String>()

    /** Words of the store's pages, one map per page. */
    class PagesWords(
        val products: ElmerioHashMap = ElmerioHashMap(),
        val orders: ElmerioHashMap = ElmerioHashMap(),
        val order: ElmerioHashMap = ElmerioHashMap(),
        val cart: ElmerioHashMap = ElmerioHashMap(),
        val checkout: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("loyalty_program", alternate = ["loyaltyProgram"])
        val loyaltyProgram: ElmerioHashMap = ElmerioHashMap(),
        val wallet: ElmerioHashMap = ElmerioHashMap(),
        val rating: ElmerioHashMap = ElmerioHashMap(),
        val offer: ElmerioHashMap = ElmerioHashMap(),
        val categories: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("thank_you", alternate = ["thankYou"])
        val thankYou: ElmerioHashMap = ElmerioHashMap(),
        val profile: ElmerioHashMap = ElmerioHashMap(),
        val customers: ElmerioHashMap = ElmerioHashMap(),
        val notifications: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("blog_categories", alternate = ["blogCategories"])
        val blogCategories: ElmerioHashMap = ElmerioHashMap(),
    )

    /** Words shared by every screen: element labels, page titles, errors and messages. */
    class CommonWords(
        val elements: ElmerioHashMap = ElmerioHashMap(),
        val titles: ElmerioHashMap = ElmerioHashMap(),
        val errors: ElmerioHashMap = ElmerioHashMap(),
        val messages: ElmerioHashMap = ElmerioHashMap(),
        val filters: ElmerioHashMap = ElmerioHashMap(),
        val uploader: ElmerioHashMap = ElmerioHashMap(),
    )

    /** Words of the mobile app only, with the tabs' names. */
    class MobileApp(
        val strings: ElmerioHashMap = ElmerioHashMap(),
        val tabs: ArrayList<TabBar.Tab>? = null,
    )

    /** Words of the page blocks (header, footer, home sections, ...). */
    class BlocksWords(
        val header: ElmerioHashMap = ElmerioHashMap(),
        val home: ElmerioHashMap = ElmerioHashMap(),
        val footer: ElmerioHashMap = ElmerioHashMap(),
        val scope: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("buy_as_gift", alternate = ["buyAsGift"])
        val buyAsGift: ElmerioHashMap = ElmerioHashMap(),
        val comments: ElmerioHashMap = ElmerioHashMap(),
    )
}
