/*
 * Each constant's name prefixes CacheStore's keys, so renaming a constant leaves its stored entry
 * unread.
 */
package app.cache

/**
 * The kinds of server responses kept by [CacheStore]; each kind has one entry, stored under its
 * name.
 */
enum class CacheType {
    QuateTra,
    LoyaltyPoints,
    LanguageWords,
    Categories,
    HomePage,
    Schema,
    Blogs,
    MyAddress,
    CustomField,
    MaybeYouLikeProducts,
    ForceUpdate
}
