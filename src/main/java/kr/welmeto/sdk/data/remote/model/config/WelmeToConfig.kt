/*
 * Groups app, SDK, device and network details into one value object in which every field is fixed
 * except the two mutable flags, and gives it a custom multi-line toString for readable output.
 * Unlike SubCategory, it carries no serialization annotation or interface.
 */
package kr.welmeto.sdk.data.remote.model.config

/**
 * Every field has a default, so WelmeToConfig() builds an empty config. isRooted, isEmulator and
 * hasSIM are strings, not booleans. isDebug and isInitialized are mutable yet take part in the
 * generated equals and hashCode.
 */
data class WelmeToConfig(
    val appId: String = "",
    val gaid: String = "",
    val uid: String = "",
    val deviceType: String = "",
    val osType: String = "",
    val bundle: String = "",
    val appVersion: String = "",        // app버전
    val sdkVersion: String = "",
    val osVersion: String = "",         // 안드로이드OS버전
    val make: String = "",              // 디바이스 브랜드
    val deviceModelName: String = "",   // 디바이스 모델명
    val countryCode: String = "",
    val language: String = "",
    val carrier: String = "",
    val connectionType: String = "",
    val userAgent: String = "",
    val isRooted: String = "",
    val isEmulator: String = "",
    val hasSIM: String = "",
    var isDebug: Boolean = false,
    var isInitialized: Boolean = false,
    val cp: String = ""
    ) {
    /**
     * Replaces the generated toString, which would list every constructor property; this version
     * leaves out isDebug, isInitialized and cp, so two configs differing only in those print
     * identically although equals tells them apart.
     */
    override fun toString(): String {
        // Prints each field on its own line between dashed rules with its value in single quotes,
        // so an empty field shows as '' rather than vanishing; gaid, uid and userAgent appear
        // exactly as stored.
        return "--------------------------------------------------------------------------\n" +
                "WelmeToConfig(\n" +
                "appId='$appId', \n" +
                "gaid='$gaid', \n" +
                "uid='$uid', \n" +
                "deviceType='$deviceType', \n" +
                "osType='$osType', \n" +
                "bundle='$bundle', \n" +
                "appVersion='$appVersion', \n" +
                "sdkVersion='$sdkVersion', \n" +
                "osVersion='$osVersion', \n" +
                "make='$make', \n" +
                "deviceModelName='$deviceModelName', \n" +
                "countryCode='$countryCode', \n" +
                "language='$language', \n" +
                "carrier='$carrier', \n" +
                "connectionType='$connectionType', \n" +
                "userAgent='$userAgent', \n" +
                "isRooted='$isRooted', \n" +
                "isEmulator='$isEmulator', \n" +
                "hasSIM='$hasSIM')\n" +
                "--------------------------------------------------------------------------\n"
    }
}
