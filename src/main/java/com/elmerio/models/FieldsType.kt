/*
 * Lists every kind of row the product options form can show. Each kind is keyed both by the
 * SerializedName string Gson reads and by `value`, which holds the same string for matching a type
 * by hand. Because the ordinals double as list view types, inserting or reordering constants
 * renumbers every kind after them; appending at the end keeps the existing numbers.
 */
package com.elmerio.models

import com.google.gson.annotations.SerializedName

/**
 * The kinds of product option input. [value] is the option type string the server sends in
 * ProductOption.type; RadioColor, RadioImage, ProductInfo and None are the app's own row kinds
 * (a radio shown as colours or images, the quantity header, an unknown type), and the ordinals
 * serve as list view types.
 */
enum class FieldsType(val value: String) {
    /**
     * Each `value` repeats its SerializedName string, so both must change together or Gson reading
     * and manual matching will disagree.
     */
    @SerializedName("text")
    Text("text"),

    @SerializedName("textarea")
    Textarea("textarea"),

    @SerializedName("number")
    Number("number"),

    @SerializedName("checkbox")
    Checkbox("checkbox"),

    @SerializedName("image")
    Image("image"),

    @SerializedName("date")
    Date("date"),

    @SerializedName("datetime")
    Datetime("datetime"),

    @SerializedName("time")
    Time("time"),

    @SerializedName("map")
    Map("map"),

    @SerializedName("file")
    File("file"),

    @SerializedName("colorPicker")
    ColorPicker("colorPicker"),

    @SerializedName("productInfo")
    ProductInfo("productInfo"),

    @SerializedName("radio")
    Radio("radio"),

    @SerializedName("radioColor")
    RadioColor("radioColor"),

    @SerializedName("radioImage")
    RadioImage("radioImage"),

    @SerializedName("none")
    None("none"),
}
