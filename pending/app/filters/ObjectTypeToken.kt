package app.filters

/**
 * Type token capturing Any? through the subclass.
 */
class ObjectTypeToken : m8.a_2<Any?>()
