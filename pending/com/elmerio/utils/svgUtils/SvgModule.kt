/*
 * Glide app module whose registerComponents gives the registry three SVG pieces: a
 * DrawableTranscoder from SvgDocument to PictureDrawable, a StreamDecoder from InputStream to
 * SvgDocument tagged "legacy_append", and an SvgEncoder for SvgDocument.
 */
package com.elmerio.utils.svgUtils

import decoders.StreamDecoder

import transcoders.DrawableTranscoder

import svgmodel.SvgDocument

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.module.AppGlideModule as c_2
import com.bumptech.glide.Registry

import encoders.SvgEncoder

import java.io.InputStream

class SvgModule : c_2() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        registry.i(SvgDocument::class.java, PictureDrawable::class.java, DrawableTranscoder(0))
        registry.d("legacy_append", InputStream::class.java, SvgDocument::class.java, StreamDecoder(3))
        registry.c(SvgDocument::class.java, SvgEncoder())
    }
}
