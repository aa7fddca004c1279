/*
 * Holds UI color and opacity settings deserialized with kotlinx.serialization, mapping snake_case
 * keys to Kotlin properties.
 */
package kr.welmeto.sdk.data.remote.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any missing key decodes to that default; colors stay unparsed
 * strings, and opacity is a plain Int that defaults to 100.
 */
@Serializable
data class UiKit(
    @SerialName("title_bg_color") val titleBgColor: String = "#ffffff",
    @SerialName("title_font_color") val titleFontColor: String = "#000000",
    @SerialName("title_tab_color") val titleTabColor: String = "#ff9754",
    @SerialName("main_bg_color") val mainBgColor: String = "#ffffff",
    @SerialName("main_bg_opacity") val mainBgOpacity: Int = 100,
    @SerialName("item_bg_color") val itemBgColor: String = "#ffffff",
    @SerialName("item_font_color") val itemFontColor: String = "#000000",
    @SerialName("point_bg_color") val pointBgColor: String = "#ffffff",
    @SerialName("point_font_color") val pointFontColor: String = "#000000",
)
