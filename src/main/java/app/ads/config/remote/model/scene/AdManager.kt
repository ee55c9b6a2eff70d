/*
 * Holds a remote ad configuration as a flat set of raw string settings, several lists of nested
 * AdScene entries and a few structured objects, each exposed through getter/setter pairs. Numeric
 * views come from the raw strings in three ways. Delegated properties pair a default Callable with
 * a parser through LazyWithFallback. parseENumber and parseFNumber parse once and cache behind a
 * -1 marker. A few methods parse again on every call. Every LongConfigValue takes its default from
 * EValueFallback, which reads eValue at call time, so the "e" string feeds most Long numbers.
 * Fields must be set before the cached numbers are first read, because setters never clear a
 * cache.
 */
package app.ads.config.remote.model.scene

import app.codec.strings.text.cipher.StringDecoder
import app.flow.extensions.LazyWithFallback
import com.google.gson.annotations.SerializedName
import com.mv.bl.TextDecoder
import java.util.concurrent.Callable
import app.sdk.remote.binding.config.model.AppInfo as FieldKey
import app.sdk.remote.binding.config.model.HighAdConfig

class AdManager {
    @FieldKey("k")
    private var kValue: String = TextDecoder.decode(byteArrayOf(), 46)

    @FieldKey("q")
    private var qValue: String? = null

    /**
     * Shared source for three derived values: parseENumber's cached Int parse, EValueFallback (the
     * default for every LongConfigValue, read when called) and the last-resort fallback in
     * valueOrE.
     */
    @FieldKey("e")
    private var eValue: String? = TextDecoder.decode(byteArrayOf(), 182)

    /**
     * The initial empty string has no number, so fNumber yields 1 unless this is set to a numeric
     * string before parseFNumber first runs.
     */
    @FieldKey("f")
    private var fValue: String? = ""

    @FieldKey("g")
    private var gValue: String = ""

    @FieldKey("a4")
    private var a4Value: String = TextDecoder.decode(byteArrayOf(), 12)

    @FieldKey("a5")
    private var a5Value: String = TextDecoder.decode(byteArrayOf(), 128)

    @FieldKey("a6")
    private var a6Value: String = StringDecoder.decodeString(byteArrayOf(), 74)

    @FieldKey("a7")
    private var a7Value: String = TextDecoder.decode(byteArrayOf(), 104)

    @FieldKey("a8")
    private var a8Value: String = TextDecoder.decode(byteArrayOf(), 242)

    @FieldKey("a9")
    private var a9Value: String = TextDecoder.decode(byteArrayOf(), 119)

    /**
     * These three keys use Gson's SerializedName rather than FieldKey, so Gson reads them from the
     * JSON key named in the annotation.
     */
    @SerializedName("pSt")
    private var pStValue: String? = null

    @SerializedName("pIt")
    private var pItValue: String? = null

    @SerializedName("pEt")
    private var pEtValue: String? = null

    @FieldKey("s")
    private var sValue: String = StringDecoder.decodeString(byteArrayOf(), 152)
    @FieldKey("t")
    private var tValue: String = StringDecoder.decodeString(byteArrayOf(), 85)
    @FieldKey("u")
    private var uValue: String = TextDecoder.decode(byteArrayOf(), 213)

    @FieldKey("v")
    private var vValue: String = StringDecoder.decodeString(byteArrayOf(), 138)
    @FieldKey("v1")
    private var v1Value: String = TextDecoder.decode(byteArrayOf(), 1)
    @FieldKey("w")
    private var wValue: String = TextDecoder.decode(byteArrayOf(), 193)
    @FieldKey("x")
    private var xValue: String = StringDecoder.decodeString(byteArrayOf(), 210)
    @FieldKey("y")
    private var yValue: String = StringDecoder.decodeString(byteArrayOf(), 88)
    @FieldKey("z")
    private var zValue: String = StringDecoder.decodeString(byteArrayOf(), 210)

    @FieldKey("a1") private var a1Value: String = StringDecoder.decodeString(byteArrayOf(), 219)
    @FieldKey("b1") private var b1Value: String = TextDecoder.decode(byteArrayOf(), 48)
    @FieldKey("c1") private var c1Value: String = ""
    @FieldKey("d1") private var d1Value: String = TextDecoder.decode(byteArrayOf(), 251)
    @FieldKey("e1") private var e1Value: String = StringDecoder.decodeString(byteArrayOf(), 235)
    @FieldKey("f1") private var f1Value: String = StringDecoder.decodeString(byteArrayOf(), 72)
    @FieldKey("g1") private var g1Value: String = ""

    @FieldKey("h1") private var h1Value: String = StringDecoder.decodeString(byteArrayOf(), 97)
    @FieldKey("i1") private var i1Value: String = TextDecoder.decode(byteArrayOf(), 239)
    @FieldKey("j1") private var j1Value: String = StringDecoder.decodeString(byteArrayOf(), 20)

    @FieldKey("a2") private var a2Value: String = TextDecoder.decode(byteArrayOf(), 142)
    @FieldKey("a3") private var a3Value: String = StringDecoder.decodeString(byteArrayOf(), 44)
    @FieldKey("b2") private var b2Value: String = StringDecoder.decodeString(byteArrayOf(), 9)
    @FieldKey("c2") private var c2Value: String = TextDecoder.decode(byteArrayOf(), 43)
    @FieldKey("d2") private var d2Value: String = StringDecoder.decodeString(byteArrayOf(), 191)
    @FieldKey("e2") private var e2Value: String = StringDecoder.decodeString(byteArrayOf(), 126)
    @SerializedName("taAdIt") private var taAdIt: String = StringDecoder.decodeString(byteArrayOf(), 90)

    @FieldKey("g2") private var g2Value: String = StringDecoder.decodeString(byteArrayOf(), 145)

    /**
     * Scene lists stay null when nothing sets them, and the getters return the same mutable list
     * object, so edits made by a caller change this object's state.
     */
    @FieldKey("i")
    private var iScenes: MutableList<AdScene>? = null

    @FieldKey("j")
    private var jScenes: MutableList<AdScene>? = null

    @FieldKey("h")
    private var hScenes: MutableList<AdScene>? = null

    @FieldKey("l")
    private var lScenes: MutableList<AdScene>? = null

    @FieldKey("m")
    private var mScenes: MutableList<AdScene>? = null

    @FieldKey("n")
    private var nScenes: MutableList<AdScene>? = null

    @SerializedName("taPointStyle")
    private var taPointStyle: MutableList<AdScene>? = null

    @SerializedName("lotteStyleCtr")
    private var lotteStyleControl: AdSettings? = null

    @SerializedName("")
    private var blankKeyValue: String? = null

    @SerializedName("highAdScenes")
    private var highAdScenes: HighAdConfig? = null

    @SerializedName("animStyleCtr")
    private var animStyleControls: Array<AdSettings>? = null
    @FieldKey("f2")
    private var f2Scenes: MutableList<AdScene>? = null
    @FieldKey("r")
    private var rValue: String? = null
    /**
     * Kept as raw text; shouldShowSettingPage turns it into a flag.
     */
    @SerializedName("showSettingPage")
    private var showSettingPage: String? = null
    /**
     * Kept as raw text; openLifeTimeNumber parses it on each call.
     */
    @SerializedName("openLifeTime")
    private var openLifeTime: String? = null

    @FieldKey("o")
    private var oValue: String? = null

    @FieldKey("p")
    private var pValue: String? = null

    // Numbers parsed from the raw values; an empty, placeholder or unparsable value uses the fallback.
    @delegate:Transient
    val sNumber: Long by LongConfigValue(Callable<Long?> {
        // No lower bound is applied here, unlike the bounded Int values below: "15" gives 15 and
        // "-5" gives -5, while "" or an out-of-range number yields null, so EValueFallback
        // supplies the value.
        val text = sValue()
        if (text.isNullOrEmpty() || text == TextDecoder.decode(byteArrayOf(), 186)) null else text.toLongOrNull()
    })

    @delegate:Transient
    val tNumber: Long by LongConfigValue(Callable<Long?> {
        val text = tValue()
        if (text.isNullOrEmpty() || text == TextDecoder.decode(byteArrayOf(), 9)) null else text.toLongOrNull()
    })

    @delegate:Transient
    val uNumber: Long by LongConfigValue(Callable<Long?> {
        val text = uValue()
        if (text.isNullOrEmpty() || text == StringDecoder.decodeString(byteArrayOf(), 234)) null else text.toLongOrNull()
    })

    @delegate:Transient
    val a2Number: Long by LongConfigValue(Callable<Long?> {
        // Same rule as sNumber; only the placeholder text it is compared with differs.
        val text = a2Value()
        if (text.isNullOrEmpty() || text == StringDecoder.decodeString(byteArrayOf(), 246)) null else text.toLongOrNull()
    })

    // These have no raw value of their own and always resolve to the "e" fallback.
    @delegate:Transient
    val eDefaultFirst: Long by LongConfigValue(Callable<Long?> {
        val text = ""
        if (text.isNullOrEmpty() || text == StringDecoder.decodeString(byteArrayOf(), 151)) null else text.toLongOrNull()
    })

    @delegate:Transient
    val eDefaultSecond: Long by LongConfigValue(Callable<Long?> {
        val text = ""
        if (text.isNullOrEmpty() || text == TextDecoder.decode(byteArrayOf(110), 15)) null else text.toLongOrNull()
    })

    @delegate:Transient
    val eDefaultThird: Long by LongConfigValue(Callable<Long?> {
        val text = ""
        if (text.isNullOrEmpty() || text == StringDecoder.decodeString(byteArrayOf(), 221)) null else text.toLongOrNull()
    })

    /**
     * The parser clamps to at least 1, so "0" or "-7" gives 1 and "30" gives 30; empty or
     * non-numeric text returns null, leaving the Callable that returns 50 as the value given to
     * LazyWithFallback for that case.
     */
    @delegate:Transient
    val vNumber: Int by LazyWithFallback<Int>(Callable { 50 }, Callable<Int?> {
        val text = vValue()
        if (text.isNullOrEmpty()) null else text.toIntOrNull()?.let { maxOf(it, 1) }
    })

    /**
     * Same clamp as vNumber, but the default Callable returns 150 instead of 50.
     */
    @delegate:Transient
    val v1Number: Int by LazyWithFallback<Int>(Callable { 150 }, Callable<Int?> {
        val text = v1Value()
        if (text.isNullOrEmpty()) null else text.toIntOrNull()?.let { maxOf(it, 1) }
    })

    /**
     * Declared var, so LazyWithFallback must also supply a setter; assigning xNumber goes through
     * the delegate, and only setXValue writes xValue.
     */
    @delegate:Transient
    var xNumber: Int by LazyWithFallback<Int>(Callable { 50 }, Callable<Int?> {
        val text = xValue()
        if (text.isNullOrEmpty()) null else text.toIntOrNull()?.let { maxOf(it, 1) }
    })

    @delegate:Transient
    var wNumber: Int by LazyWithFallback<Int>(Callable { 50 }, Callable<Int?> {
        val text = wValue()
        if (text.isNullOrEmpty()) null else text.toIntOrNull()?.let { maxOf(it, 1) }
    })

    @delegate:Transient
    var b2Number: Int by LazyWithFallback<Int>(Callable { 50 }, Callable<Int?> {
        val text = b2Value()
        if (text.isNullOrEmpty()) null else text.toIntOrNull()?.let { maxOf(it, 1) }
    })

    /**
     * Long form of the bounded parse: "0" gives 1, "300" gives 300, and "9999999999" fits a Long
     * and is kept; empty or non-numeric text leaves the 120 default.
     */
    @delegate:Transient
    val kNumber: Long by LazyWithFallback<Long>(Callable { 120L }, Callable<Long?> {
        val text = kValue()
        if (text.isNullOrEmpty()) null else text.toLongOrNull()?.let { maxOf(it, 1L) }
    })

    /**
     * -1 marks "not parsed yet"; parseENumber fills it on first use.
     */
    @Transient
    private var cachedENumber: Long = -1

    /**
     * -1 marks "not parsed yet"; parseFNumber fills it on first use.
     */
    @Transient
    private var cachedFNumber: Int = -1

    @Deprecated("always true")
    val isEnabled: Boolean
        get() = true

    /**
     * Builds the same kind of delegate as sNumber's for any supplier; its placeholder comparison
     * passes a one-byte array to TextDecoder rather than an empty one.
     */
    private fun longConfigValue(value: () -> String?): LongConfigValue {
        return LongConfigValue(Callable<Long?> {
            val text = value()
            if (text.isNullOrEmpty() || text == TextDecoder.decode(byteArrayOf(34), 153)) null else text.toLongOrNull()
        })
    }

    /**
     * Factory form of the vNumber-style delegate: the parsed value is clamped to at least 1, and
     * null for empty or non-numeric text leaves defaultValue; for example, a supplier returning
     * "0" parses to 1.
     */
    private fun boundedInt(defaultValue: Int, value: () -> String?): LazyWithFallback<Int> {
        return LazyWithFallback<Int>(Callable { defaultValue }, Callable<Int?> {
            val text = value()
            if (text.isNullOrEmpty()) null else text.toIntOrNull()?.let { maxOf(it, 1) }
        })
    }

    /**
     * Long counterpart of boundedInt with the same clamp: "-3" gives 1 and "45" gives 45.
     */
    private fun boundedLong(defaultValue: Long, value: () -> String?): LazyWithFallback<Long> {
        return LazyWithFallback<Long>(Callable { defaultValue }, Callable<Long?> {
            val text = value()
            if (text.isNullOrEmpty()) null else text.toLongOrNull()?.let { maxOf(it, 1L) }
        })
    }

    /**
     * Parses fValue once and caches it, so later setFValue calls do not change the result. "abc",
     * "" or null give 1, and "0" gives 0. A parsed -1 equals the unset marker, so it is parsed
     * again on every call.
     */
    private fun parseFNumber(): Int {
        if (cachedFNumber == -1) {
            cachedFNumber = fValue?.toIntOrNull() ?: 1
        }
        return cachedFNumber
    }

    /**
     * Parses as Int and then widens, so "3000000000" exceeds the Int range, gives null and caches
     * 0, while "45" caches 45. A stored -1 is parsed again on each call, as in parseFNumber.
     */
    private fun parseENumber(): Long {
        if (cachedENumber == -1L) {
            cachedENumber = eValue?.toIntOrNull()?.toLong() ?: 0L
        }
        return cachedENumber
    }

    /**
     * Returns value when it is non-empty and differs from the decoded placeholder; otherwise it
     * returns eValue, or a decoded default when eValue is also empty or null. For example,
     * valueOrE("") with eValue "20" returns "20".
     */
    private fun valueOrE(value: String?): String {
        if (!value.isNullOrEmpty() && value != TextDecoder.decode(byteArrayOf(), 217)) {
            return value
        }
        val fallback = eValue
        return if (fallback.isNullOrEmpty()) TextDecoder.decode(byteArrayOf(), 86) else fallback
    }

    fun kValue(): String {
        return kValue
    }

    fun setKValue(value: String) {
        kValue = value
    }

    fun qValue(): String? {
        return qValue
    }

    fun setQValue(value: String?) {
        qValue = value
    }

    fun eValue(): String? {
        return eValue
    }

    /**
     * The next EValueFallback call sees the new value, but parseENumber keeps any number it has
     * already cached.
     */
    fun setEValue(value: String?) {
        eValue = value
    }

    fun fValue(): String? {
        return fValue
    }

    /**
     * Has no effect on fNumber once parseFNumber has cached a number other than -1.
     */
    fun setFValue(value: String?) {
        fValue = value
    }

    fun gValue(): String {
        return gValue
    }

    fun setGValue(value: String) {
        gValue = value
    }

    fun a4Value(): String {
        return a4Value
    }

    fun setA4Value(value: String) {
        a4Value = value
    }

    fun a5Value(): String {
        return a5Value
    }

    fun setA5Value(value: String) {
        a5Value = value
    }

    fun a6Value(): String {
        return a6Value
    }

    fun setA6Value(value: String) {
        a6Value = value
    }

    fun a7Value(): String {
        return a7Value
    }

    fun setA7Value(value: String) {
        a7Value = value
    }

    fun a8Value(): String {
        return a8Value
    }

    fun setA8Value(value: String) {
        a8Value = value
    }

    fun a9Value(): String {
        return a9Value
    }

    fun setA9Value(value: String) {
        a9Value = value
    }

    fun pStValue(): String? {
        return pStValue
    }

    fun setPStValue(value: String?) {
        pStValue = value
    }

    fun pItValue(): String? {
        return pItValue
    }

    fun setPItValue(value: String?) {
        pItValue = value
    }

    fun pEtValue(): String? {
        return pEtValue
    }

    fun setPEtValue(value: String?) {
        pEtValue = value
    }

    fun sValue(): String {
        return sValue
    }

    fun setSValue(value: String) {
        sValue = value
    }

    fun tValue(): String {
        return tValue
    }

    fun setTValue(value: String) {
        tValue = value
    }

    fun uValue(): String {
        return uValue
    }

    fun setUValue(value: String) {
        uValue = value
    }

    fun vValue(): String {
        return vValue
    }

    fun setVValue(value: String) {
        vValue = value
    }

    fun v1Value(): String {
        return v1Value
    }

    fun setV1Value(value: String) {
        v1Value = value
    }

    fun wValue(): String {
        return wValue
    }

    fun setWValue(value: String) {
        wValue = value
    }

    fun xValue(): String {
        return xValue
    }

    fun setXValue(value: String) {
        xValue = value
    }

    fun yValue(): String {
        return yValue
    }

    fun setYValue(value: String) {
        yValue = value
    }

    /**
     * Exact, case-sensitive equality against a decoded constant; the other *Matches methods follow
     * the same pattern with their own constants.
     */
    fun yMatches(): Boolean {
        return yValue == TextDecoder.decode(byteArrayOf(), 96)
    }

    fun zValue(): String {
        return zValue
    }

    fun setZValue(value: String) {
        zValue = value
    }

    fun zMatches(): Boolean {
        return zValue == StringDecoder.decodeString(byteArrayOf(), 151)
    }

    fun a1Value(): String {
        return a1Value
    }

    fun setA1Value(value: String) {
        a1Value = value
    }

    fun a1Matches(): Boolean {
        return a1Value == StringDecoder.decodeString(byteArrayOf(), 131)
    }

    fun b1Value(): String {
        return b1Value
    }

    fun setB1Value(value: String) {
        b1Value = value
    }

    fun c1Value(): String {
        return c1Value
    }

    fun setC1Value(value: String) {
        c1Value = value
    }

    fun d1Value(): String {
        return d1Value
    }

    fun setD1Value(value: String) {
        d1Value = value
    }

    /**
     * No clamp and no caching, unlike the delegated numbers: "-2" gives -2, and "x" or "" gives 3,
     * parsed again on each call.
     */
    fun d1Number(): Int {
        return d1Value.toIntOrNull() ?: 3
    }

    fun e1Value(): String {
        return e1Value
    }

    fun setE1Value(value: String) {
        e1Value = value
    }

    /**
     * Same rule as d1Number with the same default of 3.
     */
    fun e1Number(): Int {
        return e1Value.toIntOrNull() ?: 3
    }

    fun f1Value(): String {
        return f1Value
    }

    fun setF1Value(value: String) {
        f1Value = value
    }

    fun f1Matches(): Boolean {
        return f1Value == StringDecoder.decodeString(byteArrayOf(), 209)
    }

    fun g1Value(): String {
        return g1Value
    }

    fun setG1Value(value: String) {
        g1Value = value
    }

    fun h1Value(): String {
        return h1Value
    }

    fun setH1Value(value: String) {
        h1Value = value
    }

    fun i1Value(): String {
        return i1Value
    }

    fun setI1Value(value: String) {
        i1Value = value
    }

    fun i1Matches(): Boolean {
        return i1Value == StringDecoder.decodeString(byteArrayOf(), 133)
    }

    fun j1Value(): String {
        return j1Value
    }

    fun setJ1Value(value: String) {
        j1Value = value
    }

    fun j1Matches(): Boolean {
        return j1Value == TextDecoder.decode(byteArrayOf(), 32)
    }

    fun a2Value(): String {
        return a2Value
    }

    fun setA2Value(value: String) {
        a2Value = value
    }

    fun a3Value(): String {
        return a3Value
    }

    fun setA3Value(value: String) {
        a3Value = value
    }

    fun b2Value(): String {
        return b2Value
    }

    fun setB2Value(value: String) {
        b2Value = value
    }

    fun c2Value(): String {
        return c2Value
    }

    fun setC2Value(value: String) {
        c2Value = value
    }

    fun d2Value(): String {
        return d2Value
    }

    fun setD2Value(value: String) {
        d2Value = value
    }

    fun e2Value(): String {
        return e2Value
    }

    fun setE2Value(value: String) {
        e2Value = value
    }

    fun taAdIt(): String {
        return taAdIt
    }

    fun setTaAdIt(value: String) {
        taAdIt = value
    }

    fun g2Value(): String {
        return g2Value
    }

    fun setG2Value(value: String) {
        g2Value = value
    }

    fun g2Matches(): Boolean {
        return g2Value == StringDecoder.decodeString(byteArrayOf(), 188)
    }

    fun iScenes(): MutableList<AdScene>? {
        return iScenes
    }

    fun setIScenes(mutableList: MutableList<AdScene>?) {
        iScenes = mutableList
    }

    fun jScenes(): MutableList<AdScene>? {
        return jScenes
    }

    fun setJScenes(mutableList: MutableList<AdScene>?) {
        jScenes = mutableList
    }

    fun hScenes(): MutableList<AdScene>? {
        return hScenes
    }

    fun setHScenes(mutableList: MutableList<AdScene>?) {
        hScenes = mutableList
    }

    fun lScenes(): MutableList<AdScene>? {
        return lScenes
    }

    fun setLScenes(mutableList: MutableList<AdScene>?) {
        lScenes = mutableList
    }

    fun mScenes(): MutableList<AdScene>? {
        return mScenes
    }

    fun setMScenes(mutableList: MutableList<AdScene>?) {
        mScenes = mutableList
    }

    fun nScenes(): MutableList<AdScene>? {
        return nScenes
    }

    fun setNScenes(mutableList: MutableList<AdScene>?) {
        nScenes = mutableList
    }

    fun taPointStyle(): MutableList<AdScene>? {
        return taPointStyle
    }

    fun setTaPointStyle(mutableList: MutableList<AdScene>?) {
        taPointStyle = mutableList
    }

    fun lotteStyleControl(): AdSettings? {
        return lotteStyleControl
    }

    fun blankKeyValue(): String? {
        return blankKeyValue
    }

    fun setBlankKeyValue(value: String?) {
        blankKeyValue = value
    }

    fun highAdScenes(): HighAdConfig? {
        return highAdScenes
    }

    fun setHighAdScenes(value: HighAdConfig?) {
        highAdScenes = value
    }

    fun animStyleControls(): Array<AdSettings>? {
        return animStyleControls
    }

    fun setAnimStyleControls(value: Array<AdSettings>?) {
        animStyleControls = value
    }

    fun f2Scenes(): MutableList<AdScene>? {
        return f2Scenes
    }

    fun setF2Scenes(mutableList: MutableList<AdScene>?) {
        f2Scenes = mutableList
    }

    fun rValue(): String? {
        return rValue
    }

    fun setRValue(value: String?) {
        rValue = value
    }

    fun showSettingPage(): String? {
        return showSettingPage
    }

    fun setShowSettingPage(value: String?) {
        showSettingPage = value
    }

    /**
     * "1" and "01" give true; null, "0", "2" or " 1" (toIntOrNull rejects the space) give false.
     */
    fun shouldShowSettingPage(): Boolean {
        return (showSettingPage?.toIntOrNull() ?: 0) == 1
    }

    fun openLifeTime(): String? {
        return openLifeTime
    }

    fun setOpenLifeTime(value: String?) {
        openLifeTime = value
    }

    /**
     * Null, empty or non-numeric text gives 0; there is no clamp, so "-30" stays -30.
     */
    fun openLifeTimeNumber(): Long {
        return openLifeTime?.toLongOrNull() ?: 0L
    }

    fun oValue(): String? {
        return oValue
    }

    fun setOValue(value: String?) {
        oValue = value
    }

    fun pValue(): String? {
        return pValue
    }

    fun setPValue(value: String?) {
        pValue = value
    }

    fun fNumber(): Int {
        return parseFNumber()
    }

    /**
     * Also true in the default case, because parseFNumber returns 1 when fValue is missing or
     * non-numeric.
     */
    fun isFNumberOne(): Boolean {
        return fNumber() == 1
    }

    /**
     * Returns 0 when eValue is missing or non-numeric, while EValueFallback's last resort is 60;
     * the two read eValue independently and can disagree.
     */
    fun eNumber(): Long {
        return parseENumber()
    }

    /**
     * One entry in the scene lists: raw strings plus an l1 number that is parsed lazily and can
     * also be set directly.
     */
    class AdScene {
        @SerializedName("path")
        private var path: List<String>? = null
        @FieldKey("k1")
        private var k1Value: String = ""
        @FieldKey("l1")
        private var l1Value: String = ""
        @SerializedName("outNewsSw")
        private var outNewsSw: String = ""
        @FieldKey("m1")
        private var m1Value: String? = ""
        @SerializedName("close")
        private var close: String? = StringDecoder.decodeString(byteArrayOf(), 153)
        @SerializedName("deeplink")
        private var deeplink: String? = StringDecoder.decodeString(byteArrayOf(), 78)
        @SerializedName("xIconZoom")
        private var xIconZoom: String? = TextDecoder.decode(byteArrayOf(), 237)

        /**
         * -1 marks "not parsed"; filled by l1Number or overwritten by setL1Number.
         */
        @Transient
        private var cachedL1Number: Int = -1

        fun path(): List<String>? {
            return path
        }

        fun setPath(value: List<String>?) {
            path = value
        }

        fun k1Value(): String {
            return k1Value
        }

        fun setK1Value(value: String) {
            k1Value = value
        }

        fun l1Value(): String {
            return l1Value
        }

        fun setL1Value(value: String) {
            l1Value = value
        }

        fun outNewsSw(): String {
            return outNewsSw
        }

        fun setOutNewsSw(value: String) {
            outNewsSw = value
        }

        fun m1Value(): String? {
            return m1Value
        }

        fun setM1Value(value: String?) {
            m1Value = value
        }

        fun close(): String? {
            return close
        }

        fun setClose(value: String?) {
            close = value
        }

        fun closeMatches(): Boolean {
            val text = close
            return !text.isNullOrEmpty() && text == TextDecoder.decode(byteArrayOf(), 182)
        }

        fun deeplink(): String? {
            return deeplink
        }

        fun setDeeplink(value: String?) {
            deeplink = value
        }

        fun xIconZoom(): String? {
            return xIconZoom
        }

        fun setXIconZoom(value: String?) {
            xIconZoom = value
        }

        /**
         * Overrides the cache directly; l1Number then returns this value without reading l1Value,
         * unless the value is -1.
         */
        fun setL1Number(value: Int) {
            cachedL1Number = value
        }

        // Parsed lazily; stays -1 while "l1" is not a number.
        fun l1Number(): Int {
            if (cachedL1Number == -1) {
                // Once a number is stored, setL1Value no longer affects the result: l1Value "7"
                // caches 7, and changing it to "9" afterwards still returns 7.
                val number = l1Value.toIntOrNull()
                if (number != null) {
                    cachedL1Number = number
                }
            }
            return cachedL1Number
        }

        /**
         * Copies fields one by one, and path refers to the same list object as the source. Calling
         * l1Number() here can fill the source's cache as a side effect, and the copy starts with
         * that parsed number.
         */
        fun copy(): AdScene {
            val scene = AdScene()
            scene.k1Value = k1Value
            scene.l1Value = l1Value
            scene.outNewsSw = outNewsSw
            scene.path = path
            scene.m1Value = m1Value
            scene.close = close
            scene.cachedL1Number = l1Number()
            scene.xIconZoom = xIconZoom
            scene.deeplink = deeplink
            return scene
        }

        /**
         * Concatenates decoded labels with k1Value, l1Value and path; a null path appears as the
         * text "null".
         */
        override fun toString(): String {
            return StringDecoder.decodeString(byteArrayOf(), 31) + k1Value +
                StringDecoder.decodeString(byteArrayOf(), 121) + l1Value +
                StringDecoder.decodeString(byteArrayOf(), 219) + path +
                TextDecoder.decode(byteArrayOf(), 38)
        }
    }

    // Fallback for LongConfigValue: the "e" value as a number, else 60.
    inner class EValueFallback : Callable<Long> {
        /**
         * An empty eValue becomes null so that the decoded default string is tried instead. A
         * non-empty but non-numeric eValue skips that default and gives 60 directly. For example,
         * "90" gives 90 and "abc" gives 60.
         */
        override fun call(): Long {
            var text = eValue()
            if (text.isNullOrEmpty()) {
                text = null
            }
            return (text ?: TextDecoder.decode(byteArrayOf(), 210)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Declared inner because EValueFallback is an inner class and needs this AdManager's eValue;
     * the fallback is passed first and the caller's supplier second.
     */
    inner class LongConfigValue(supplier: Callable<Long?>) : LazyWithFallback<Long>(EValueFallback(), supplier)
}
