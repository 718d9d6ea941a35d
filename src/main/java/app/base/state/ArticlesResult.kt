package app.base.state

import android.os.Parcelable

/**
 * An action or result a screen hands on: posted by view models, and sent between fragments in a
 * Bundle under "action", so every kind is Parcelable.
 */
abstract class ArticlesResult : Parcelable
