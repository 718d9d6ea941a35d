package app.filters

/**
 * Type token capturing ArrayList<Any?>? as a generic type through the subclass.
 */
class ArrayListTypeToken : m8.a_2<java.util.ArrayList<Any?>?>()
