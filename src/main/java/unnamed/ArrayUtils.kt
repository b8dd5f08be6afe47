package unnamed

import android.net.Uri
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.joda.time.format.PeriodFormatterBuilder

open class ArrayUtils : Helper {
    companion object {
        /**
         * The transaction is marked successful only if block returns normally, so the
         * endTransaction call in finally commits in that case and rolls back otherwise. An
         * exception from block is printed and reported but not rethrown, so the caller cannot tell
         * a rollback from a commit.
         */
        @JvmStatic
        fun runInTransaction(database: SupportSQLiteDatabase, block: (SupportSQLiteDatabase) -> Unit) {
            database.beginTransaction()
            try {
                block(database)
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporting.getInstance().crash(e)
            } finally {
                database.endTransaction()
            }
        }
        /**
         * Returns the header bs unchanged, then a delay and a seek pre-roll, each as an 8-byte
         * native-order long in nanoseconds. bs needs at least 12 bytes.
         */
        @JvmStatic
        fun buildOpusCodecPrivate(bs: ByteArray): List<ByteArray> {
            val l = 48000
            // Masking with 255 stops sign extension, so bs[10]=0x38 and bs[11]=0x01 give 312.
            val i = (255 and bs[11].toInt()) shl 8 or (255 and bs[10].toInt()) // little endian
            // Converts a sample count at 48000 per second to nanoseconds in Long arithmetic: 312 ×
            // 1000000000 / 48000 = 6500000 ns, or 6.5 ms.
            val out = i * 1000000000L / l
            // seekpreroll : 80ms
            val seekPreRoll: Long = 80000000
            val list = ArrayList<ByteArray>(3)
            list.add(bs)
            list.add(longToNativeBytes(out))
            list.add(longToNativeBytes(seekPreRoll))
            return list
        }
        /**
         * The byte layout follows the device: on a little-endian device, 1 becomes 01 00 00 00 00
         * 00 00 00.
         */
        @JvmStatic
        fun longToNativeBytes(i: Long): ByteArray {
            val bb = ByteBuffer.allocate(8)
            bb.order(ByteOrder.nativeOrder())
            bb.putLong(i)
            return bb.array()
        }
        // 160-bit digest of the encoded point (and of the curve when present), as colon-separated hex
        @JvmStatic
        fun computeFingerprint(point: CurvePoint, domainParameters: DomainParameters): String {
            val curve = domainParameters.curve
            val generator = domainParameters.generator
            val encoded = point.getEncoded(false)
            // With a curve present, the coefficients and the uncompressed generator are hashed
            // after the point, so the same point gives different fingerprints on different curves.
            return if (curve != null) {
                val coefficientA = curve.coefficientA
                val coefficientB = curve.coefficientB
                val data = ByteArrays.concatenate(encoded, coefficientA.getEncoded(), coefficientB.getEncoded(), generator.getEncoded(false))
                val digest = ShakeDigest(256)
                if (160 % 8 != 0) {
                    throw IllegalArgumentException("bitLength must be a multiple of 8")
                }
                digest.update(data, 0, data.size)
                // Twenty bytes become two hex digits each, high nibble first, with a colon between
                // bytes, giving 40 digits and 19 colons, or 59 characters.
                val fingerprint = ByteArray(160 / 8)
                digest.outputBytes(fingerprint, 0, fingerprint.size)
                val stringBuffer = StringBuffer()
                var i = 0
                while (i != fingerprint.size) {
                    if (i > 0) {
                        stringBuffer.append(":")
                    }
                    val hexChars = HexChars.digits
                    // Applying ushr 4 and then masking with 15 keeps the index within 0 to 15 even
                    // when toInt sign-extends a negative byte; 0xA7 indexes 10 and then 7.
                    stringBuffer.append(hexChars[(fingerprint[i].toInt() ushr 4) and 15])
                    stringBuffer.append(hexChars[fingerprint[i].toInt() and 15])
                    i++
                }
                stringBuffer.toString()
            } else {
                val digest = ShakeDigest(256)
                if (160 % 8 != 0) {
                    throw IllegalArgumentException("bitLength must be a multiple of 8")
                }
                digest.update(encoded, 0, encoded.size)
                val fingerprint = ByteArray(160 / 8)
                digest.outputBytes(fingerprint, 0, fingerprint.size)
                val stringBuffer = StringBuffer()
                var i = 0
                while (i != fingerprint.size) {
                    if (i > 0) {
                        stringBuffer.append(":")
                    }
                    val hexChars = HexChars.digits
                    stringBuffer.append(hexChars[(fingerprint[i].toInt() ushr 4) and 15])
                    stringBuffer.append(hexChars[fingerprint[i].toInt() and 15])
                    i++
                }
                stringBuffer.toString()
            }
        }
        /**
         * Tables are tried in a fixed order and the first hit wins; OidTable is the last resort,
         * and null means that no table knows the OID.
         */
        @JvmStatic
        fun getCurveName(oid: ASN1ObjectIdentifier): String? {
            var str = NistCurveTable.byOid[oid] as String?
            if (str == null) {
                str = CurveResolver.byOid[oid] as String?
            }
            if (str == null) {
                str = CurveOids.byOid[oid] as String?
            }
            if (str == null) {
                str = SecCurveTable.byOid[oid] as String?
            }
            if (str == null) {
                str = AnsiCurveTable.byOid[oid] as String?
            }
            if (str == null) {
                str = CurveLookup.getName(oid)
            }
            if (str == null) {
                str = EdwardsCurveTable.byOid[oid] as String?
            }
            return if (str == null) OidTable.byOid[oid] as String? else str
        }
        /**
         * A CurveSpec becomes a named spec carrying the OID for its name, which may be null. A
         * null parameters argument uses the provider's defaults, and provider must then be a
         * KeyStoreProvider or the cast throws. Any other parameters are copied field by field.
         */
        @JvmStatic
        fun toDomainParameters(provider: ParameterSource, parameters: DomainParameters?): ECParameterSpec2 {
            val spec: ECParameterSpec2 = if (parameters is CurveSpec) {
                val curveSpec: CurveSpec = parameters
                NamedCurveParameterSpec(getOidForName(curveSpec.name), curveSpec.curve, curveSpec.generator, curveSpec.order, curveSpec.cofactor, curveSpec.seed)
            } else if (parameters == null) {
                val defaults = (provider as KeyStoreProvider).getDefaultParameters()
                ECParameterSpec2(defaults.curve, defaults.generator, defaults.order, defaults.cofactor, defaults.seed)
            } else {
                ECParameterSpec2(parameters.curve, parameters.generator, parameters.order, parameters.cofactor, parameters.seed)
            }
            return spec
        }
        @JvmStatic
        fun getCurveParameters(oid: ASN1ObjectIdentifier): CurveParameters {
            // The cached holder is consulted first. MiscPieces.findCurveParams is used only when
            // there is no holder or it yields null.
            val holder = OidTable.parameterHoldersByOid[oid] as CachedProvider?
            val parameters: CurveParameters? = if (holder == null) null else holder.getParameters()
            return parameters ?: MiscPieces.findCurveParams(oid)
        }
        /**
         * Returns null for null, empty or unknown input. Text after the first space is used only
         * if the space is not the first character, so "name 1.2.3" is looked up as "1.2.3".
         */
        @JvmStatic
        fun getOidForName(name: String?): ASN1ObjectIdentifier? {
            var oid: ASN1ObjectIdentifier? = null
            if (name != null) {
                if (name.length >= 1) {
                    var aOid = name
                    val spaceIndex = aOid.indexOf(' ')
                    if (spaceIndex > 0) {
                        aOid = aOid.substring(spaceIndex + 1)
                    }
                    var parsed: ASN1ObjectIdentifier? = null
                    // Only a leading 0, 1 or 2 can start a dotted OID. A failed parse leaves
                    // parsed null, and the name tables are searched instead.
                    if (aOid[0] in '0'..'2') {
                        try {
                            parsed = ASN1ObjectIdentifier(aOid)
                        } catch (e: Exception) {
                            // not a dotted OID, fall back to the name tables
                        }
                    }
                    // The search order matches getCurveName. CurveOids gets lower case,
                    // CurveLookup gets the text unchanged, and the other tables get upper case.
                    oid = parsed ?: NistCurveTable.byName[LineSeparators.toUpperCase(aOid)] as ASN1ObjectIdentifier?
                    if (oid == null) {
                        oid = CurveResolver.byName[LineSeparators.toUpperCase(aOid)] as ASN1ObjectIdentifier?
                    }
                    if (oid == null) {
                        oid = CurveOids.byName[LineSeparators.toLowerCase(aOid)] as ASN1ObjectIdentifier?
                    }
                    if (oid == null) {
                        oid = SecCurveTable.byName[LineSeparators.toUpperCase(aOid)] as ASN1ObjectIdentifier?
                    }
                    if (oid == null) {
                        oid = AnsiCurveTable.byName[LineSeparators.toUpperCase(aOid)] as ASN1ObjectIdentifier?
                    }
                    if (oid == null) {
                        oid = CurveLookup.getOid(aOid)
                    }
                    if (oid == null) {
                        oid = EdwardsCurveTable.byName[LineSeparators.toUpperCase(aOid)] as ASN1ObjectIdentifier?
                    }
                    // This fallback matches only the exact lower-case text.
                    if (oid == null && aOid == "curve25519") {
                        oid = Curve25519Oid.oid
                    }
                }
            }
            return oid
        }
        /**
         * The order of preference is bigInteger, then the provider's default order, then
         * bigInteger2. provider must be a KeyStoreProvider whenever bigInteger is null.
         */
        @JvmStatic
        fun getFieldBitLength(provider: ParameterSource, bigInteger: BigInteger?, bigInteger2: BigInteger): Int {
            return if (bigInteger != null) {
                bigInteger.bitLength()
            } else {
                val defaults = (provider as KeyStoreProvider).getDefaultParameters()
                if (defaults != null) {
                    defaults.order.bitLength()
                } else {
                    bigInteger2.bitLength()
                }
            }
        }
        /**
         * Returns the largest power of two not above the smaller downscale ratio, and at least 1.
         * For a 4000×3000 source and a 1000×1000 request, the ratios are 3 and 4, so the result is
         * 2. A required size of zero throws ArithmeticException.
         */
        @JvmStatic
        fun calculateSampleSize(srcWidth: Int, srcHeight: Int, reqWidth: Int, reqHeight: Int) : Int {
            return java.lang.Math.max(
                1,
                Integer.highestOneBit(
                    java.lang.Math.min(srcHeight / reqHeight, srcWidth / reqWidth)
                )
            )
        }
        /**
         * On IOException, any partly read data is dropped and null is returned. The stream is not
         * closed here.
         */
        @JvmStatic
        fun readAllBytes(input: InputStream): ByteArray? {
            val buffer = ByteArrayOutputStream(16384)
            try {
                val out = ByteArray(16384)

                while (true) {
                    val bytesRead = input.read(out)
                    if (bytesRead == -1) break
                    buffer.write(out, 0, bytesRead)
                }
                buffer.flush()
            } catch (e: IOException) {
                return null
            }
            return buffer.toByteArray()
        }
        /**
         * The scheme and authority must match exactly; a null uri gives false.
         */
        @JvmStatic
        fun isMediaContentUri(uri : Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }
        /**
         * The fingerprint and the lowercase hex coordinates come from the point generator × bi, so
         * this text shows the matching public point's values.
         */
        @JvmStatic
        fun buildPrivateKeyString(addString: String, bi: BigInteger, parameters: DomainParameters): String {
            val stringBuffer = StringBuffer()
            val separator = LineSeparators.lineSeparator
            val generator = parameters.generator
            val point = FallbackRecord().multiply(generator, bi).normalize()
            stringBuffer.append(addString)
            stringBuffer.append(" Private Key [").append(computeFingerprint(point, parameters)).append("]").append(separator)
            stringBuffer.append("            X: ").append(point.getAffineXCoord().toBigInteger().toString(16)).append(separator)
            stringBuffer.append("            Y: ").append(point.getAffineYCoord().toBigInteger().toString(16)).append(separator)
            return stringBuffer.toString()
        }
        /**
         * Uses the same layout as buildPrivateKeyString, but takes the point as given.
         */
        @JvmStatic
        fun buildPublicKeyString(addString: String, point: CurvePoint, parameters: DomainParameters): String {
            val stringBuffer = StringBuffer()
            val separator = LineSeparators.lineSeparator
            stringBuffer.append(addString)
            stringBuffer.append(" Public Key [").append(computeFingerprint(point, parameters)).append("]").append(separator)
            stringBuffer.append("            X: ").append(point.getAffineXCoord().toBigInteger().toString(16)).append(separator)
            stringBuffer.append("            Y: ").append(point.getAffineYCoord().toBigInteger().toString(16)).append(separator)
            return stringBuffer.toString()
        }
        /**
         * Stays null until the first getPeriodFormatter call; setting it to null forces a rebuild.
         */
        @JvmField var periodFormatter: SalesLookup? = null
        // ISO-8601 period format: PnYnMnWnDTnHnMnS
        @JvmStatic
        fun getPeriodFormatter(): SalesLookup? {
            // After the P prefix and the Y, M, W and D suffixes, the block below inserts the T
            // separator before the H, M and S suffixes.
            if (periodFormatter == null) {
                val builder = PeriodFormatterBuilder()
                val prefix = PeriodFormatterBuilder.Literal("P")
                builder.a(prefix, prefix)
                builder.b(0)
                builder.c("Y")
                builder.b(1)
                builder.c("M")
                builder.b(2)
                builder.c("W")
                builder.b(3)
                builder.c("D")
                // The loop checks every second entry from the end; at the last Separator, list is
                // narrowed to the entries after it.
                var list = builder.d
                val length = list.size
                if (length != 0) {
                    var lastSeparator: PeriodFormatterBuilder.Separator? = null
                    var i = list.size - 1
                    while (i >= 0) {
                        if (list[i] is PeriodFormatterBuilder.Separator) {
                            lastSeparator = list[i] as PeriodFormatterBuilder.Separator
                            list = list.subList(i + 1, list.size)
                            break
                        }
                        i -= 2
                    }
                    // A separator with nothing after it would leave two separators adjacent.
                    if (lastSeparator != null && list.size == 0) {
                        throw IllegalStateException("Cannot have two adjacent separators")
                    }
                    // The first two results are cast to the printer and parser wrapped by T, and
                    // that separator then fills list as a pair.
                    val extractedList = PeriodFormatterBuilder.e(list)
                    list.clear()
                    val printer = extractedList[0] as PeriodPrinter
                    val parser = extractedList[1] as PeriodParser
                    val separator = PeriodFormatterBuilder.Separator("T", "T", null, printer, parser, false, true)
                    list.add(separator)
                    list.add(separator)
                } else {
                    val separator = PeriodFormatterBuilder.Separator("T", "T", null, PeriodFormatterBuilder.Literal.b, PeriodFormatterBuilder.Literal.b, false, true)
                    builder.a(separator, separator)
                }
                builder.b(4)
                builder.c("H")
                builder.b(5)
                builder.c("M")
                builder.b(9)
                builder.c("S")
                periodFormatter = builder.f()
            }
            return periodFormatter
        }
        /**
         * Writes to the returned copy do not reach ints.
         */
        @JvmStatic
        fun copyIntArray(ints: IntArray): IntArray {
            return IntArray(ints.size).apply {
                System.arraycopy(ints, 0, this, 0, ints.size)
            }
        }
        /**
         * Keeps the low 8 bits, so 200 becomes -56; only the values 0 to 255 survive a round trip.
         */
        @JvmStatic
        fun shortsToBytes(shorts: ShortArray): ByteArray {
            val bytes = ByteArray(shorts.size)
            for (i in shorts.indices) {
                bytes[i] = shorts[i].toByte()
            }
            return bytes
        }
        /**
         * Reads each byte as unsigned, so -56 becomes 200.
         */
        @JvmStatic
        fun bytesToShorts(bytes: ByteArray): ShortArray {
            val shorts = ShortArray(bytes.size)
            for(i in bytes.indices) {
                shorts[i] = (bytes[i].toInt() and 0xFF).toShort()
            }
            return shorts
        }
        /**
         * The width comes from row 0. A shorter row throws, a longer row is cut, and an empty
         * outer array throws.
         */
        @JvmStatic
        fun shortMatrixToBytes(shorts: Array<ShortArray>): Array<ByteArray> {
            val columns = shorts[0].size
            return Array(shorts.size) { i -> ByteArray(columns) { j -> shorts[i][j].toByte() } }
        }
        @JvmStatic
        fun bytesMatrixToShorts(bytes: Array<ByteArray>): Array<ShortArray> {
            val columns = bytes[0].size
            return Array(bytes.size) { i -> ShortArray(columns) { j -> (bytes[i][j].toInt() and 0xFF).toShort() } }
        }
        /**
         * The sizes come from the first slice and its first row, with the same shape rules as
         * shortMatrixToBytes.
         */
        @JvmStatic
        fun shortCubeToBytes(shorts: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            val rows = shorts[0].size
            val columns = shorts[0][0].size
            return Array(shorts.size) { i -> Array(rows) { j -> ByteArray(columns) { k -> shorts[i][j][k].toByte() } } }
        }
        @JvmStatic
        fun bytesCubeToShorts(bytes: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            val rows = bytes[0].size
            val columns = bytes[0][0].size
            return Array(bytes.size) { i -> Array(rows) { j -> ShortArray(columns) { k -> (bytes[i][j][k].toInt() and 0xFF).toShort() } } }
        }
        /**
         * Sizes are checked first, so rhs is indexed only when the lengths are equal. Every
         * element is then compared without stopping early, and two empty arrays are equal.
         */
        @JvmStatic
        fun intArrayEquals(lhs: IntArray, rhs: IntArray) = lhs.size == rhs.size && run {
            var eq = true
            for(i in lhs.indices.reversed()) eq = eq and (lhs[i] == rhs[i])
            eq
        }
        @JvmStatic
        fun shortArrayEquals(lhs: ShortArray, rhs: ShortArray) = lhs.size == rhs.size && run {
            var eq = true
            for(i in lhs.indices.reversed()) eq = eq and (lhs[i] == rhs[i])
            eq
        }
        /**
         * Rows are compared with shortArrayEquals, so ragged rows give false instead of throwing.
         */
        @JvmStatic
        fun shortMatrixEquals(lhs: Array<ShortArray>, rhs: Array<ShortArray>) = lhs.size == rhs.size && run {
            var eq = true
            for(i in lhs.indices.reversed()) eq = eq and shortArrayEquals(lhs[i], rhs[i])
            eq
        }
        @JvmStatic
        fun shortCubeEquals(lhs: Array<Array<ShortArray>>, rhs: Array<Array<ShortArray>>) = lhs.size == rhs.size && run {
            var eq = true
            for(i in lhs.indices.reversed()) eq = eq and shortMatrixEquals(lhs[i], rhs[i])
            eq
        }
        /**
         * Zero and negatives other than Int.MIN_VALUE pass, so 512×384 is valid and 513×100 is
         * not.
         */
        @JvmStatic
        inline fun isValidSize(width: Int, height: Int): Boolean {
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }
    }
}
