/*
 * Most of these extensions forward to a member that already exists, and a few add small logic. A
 * branch counts as a store branch when its working hours are set. The category sort moves matching
 * items first and keeps the order among the rest, because sortBy is stable and false sorts before
 * true; for example, [a, B, c] with only B matching becomes [B, a, c]. Categories are stored as a
 * Gson JSON tree under one fixed key through ListPersistor.
 */
package com.elmerio.features.menuTheme.menu

import app.menu.actions.MenuSharedProvider
import app.storage.BranchShared
import app.storage.LanguageWordsLoader
import app.storage.ListPersistor
import app.storage.UserCurrency
import app.storage.UserSession
import com.elmerio.models.Branch
import com.elmerio.models.Price
import com.elmerio.models.ResponseListModel
import com.elmerio.models.SharedMenuViewModel
import com.google.gson.Gson

/* The names the menu screen and its handlers (app/menu/actions) call, for what exists under other names. */

/** The currency the customer chose, which the menu's prices show (MenuSharedProvider 0). */
fun UserCurrency.getCurrency(): String = currencyCode()

/** The price in [currencyType]. */
fun Price.formatPrice(currencyType: String?): String = formatPrice(currency = currencyType)

/** A store's branch (picked up from), rather than one of the customer's addresses (delivered to). */
fun Branch.isRestaurant(): Boolean = workingHours != null

/** The branch the order goes to, once one is chosen. */
fun BranchShared.getLink(): Branch? = getBranch()

/** The list of a response. */
fun <T> ResponseListModel<T>.getData(): ArrayList<T>? = data

/** Keeps the menu's categories ("categories_list", as loadCategories reads them). */
fun <T> LanguageWordsLoader.save(categories: ArrayList<T>) = ListPersistor(context).saveList("categories_list", Gson().toJsonTree(categories))

/** The categories sorted with the brands' category first. */
fun <T> MutableList<T>.sortWith(first: (T) -> Boolean) = sortBy { !first(it) }

/**
 * Returns the fragment's settingsStore under the name the handlers read.
 */
val MenuFragment.userShared: UserSession get() = settingsStore

/**
 * Asks MenuSharedProvider for entry 1 on this fragment and casts the result, so any other type
 * throws ClassCastException here.
 */
fun MenuFragment.getSharedViewModel(): SharedViewModel = MenuSharedProvider(this, 1)() as SharedViewModel

fun MenuFragment.setCartTabsShown(shown: Boolean) {
    cartTabsShown = shown
}

/**
 * The cast is unchecked, so a wrong T fails only where the result is used, not inside this call.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MenuFragment.getBinding(): T? = binding as T?

@Suppress("UNCHECKED_CAST")
fun <T> MenuFragment.getViewModel(): T = getViewModel() as T

fun MenuFragment.getTabFragments() = tabFragments

fun SharedMenuViewModel.getPosition() = position

/**
 * A null products list becomes a new empty list, so callers never get null.
 */
fun SharedMenuViewModel.getProducts(): Any = products ?: ArrayList<Any>()
