/*
 * Font choices parsed by Gson, each constant matched to the lowercase JSON string in its JsonName
 * annotation.
 */
package com.elmerio.models.appArchitecture.enums

import com.google.gson.annotations.SerializedName as JsonName

enum class FontType {
    @JsonName("default")
    Default,

    @JsonName("apple")
    Apple,

    @JsonName("dubai")
    Dubai,

    @JsonName("estedad")
    Estedad,

    @JsonName("amazon")
    Amazon,
}
