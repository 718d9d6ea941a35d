package app.actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/*
 * Events that app.restaurant.ParcelCreator reads back (kinds 7, 11 and 22) and that no other file
 * names: each is a marker with no fields.
 */

@Parcelize
object Modes : ArticlesResult()

@Parcelize
object ParcelSingletonEleven : ArticlesResult()

@Parcelize
object ParcelSingletonTwentyTwo : ArticlesResult()
