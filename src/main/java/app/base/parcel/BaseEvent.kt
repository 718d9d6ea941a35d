package app.base.parcel

import app.base.state.ArticlesResult

/**
 * The events view models hand to handleDelegate (LoadData, GetBlogsSuccess, ...): each is an
 * ArticlesResult.
 */
abstract class BaseEvent : ArticlesResult()
