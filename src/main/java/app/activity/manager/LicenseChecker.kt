package app.activity.manager

import app.common.text.codec.internal.TextDecoder
import app.util.ReflectionHelper
import com.mv.bl.StringDecoder
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LICENSE CHECKER
 *
 * Cách hoạt động:
 * 1. Gọi một phương thức tĩnh qua reflection để lấy giá trị cần kiểm tra
 * 2. Hash giá trị đó
 * 3. So sánh với hash đã lưu sẵn (licenseHash)
 * Kết quả kiểm tra chỉ được tính ở lần gọi đầu tiên.
 *
 * Biến overrideLicensed:
 * - true = bỏ qua kết quả kiểm tra, luôn coi là đã cấp phép
 */
object LicenseChecker {

    var overrideLicensed: Boolean = false

    private var licensed: Boolean = false
    private val firstCheck = AtomicBoolean(true)

    @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
    fun isLicensed(): Boolean {
        if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
            licensed = verifyLicense()
        }
        return licensed || overrideLicensed
    }

    @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
    private fun verifyLicense(): Boolean {
        val targetClass = Class.forName(TextDecoder.decode(ByteArray(0), 95))
        val result = ReflectionHelper.invokeStaticMethod(
            targetClass,
            StringDecoder.decodeString(ByteArray(0), 190),
            arrayOf<Class<*>>(String::class.java),
            StringDecoder.decodeString(ByteArray(0), 95)
        ) as String?

        if (result == null || result.isEmpty()) {
            return false
        }

        val hash = hashHex(result)
        val licenseHash = StringDecoder.decodeString(ByteArray(0), 229)
        return hash == licenseHash
    }

    @Throws(NoSuchAlgorithmException::class)
    fun hashHex(input: String): String {
        val md = MessageDigest.getInstance(StringDecoder.decodeString(ByteArray(0), 206))
        val digest = md.digest(input.toByteArray())
        var result = BigInteger(1, digest).toString(16)

        // Thêm số 0 ở đầu cho đủ 32 ký tự hex
        while (result.length < 32) {
            val builder = StringBuilder()
            builder.append("0")
            builder.append(result)
            result = builder.toString()
        }
        return result
    }
}
