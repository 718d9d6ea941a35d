/*
 * Wraps a decoded ASN.1 integer as a certificate serial number, passing through its tag and value
 * type and decoding the BigInteger lazily through DispatchLambda kind 0; toString prints it after
 * a "Serial Number" prefix.
 */
package app.certificate

import asn1.Asn1Element
import asn1.Asn1Integer

import encoding.Asn1ValueType

import header.HeaderTag

import java.math.BigInteger
import java.util.Locale

import kotlin.text.x_2

import U6.e_2

class SerialNumber(
    val source: Asn1Integer,
) : Asn1Element() {
    @Suppress("UNCHECKED_CAST")
    val serialNumber: BigInteger by (lazy(DispatchLambda(this, 0)) as Lazy<BigInteger>)

    override val valueType: Asn1ValueType
        get() = source.valueType

    override val tag: HeaderTag
        get() = source.tag

    override fun toString(): String =
        "Serial Number ${x_2.b0(e_2.t(serialNumber.toByteArray()).e().uppercase(Locale.ROOT))
            .joinToString(" ")}"
}
