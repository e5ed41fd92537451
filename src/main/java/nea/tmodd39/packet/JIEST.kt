/*
 * Gson fills these classes from a payload with a label, a version, a token and a list of tracks.
 * The SerializedName keys, not the property names, must match the incoming fields.
 */
package nea.tmodd39.packet

import com.google.gson.annotations.SerializedName

data class JIEST(
    @SerializedName("7wdozbz_7")
    var label: String,
    @SerializedName("7wdozbz_list")
    var items: List<Track>,
    @SerializedName("7wdozbz_v")
    var version: String,
    @SerializedName("7wdozbz_z")
    var token: String
) {
    /**
     * One entry of items, whose fields, including coverUrl and duration, are all read as strings.
     */
    data class Track(
        @SerializedName("7wdozbz_8k")
        var title: String,
        @SerializedName("7wdozbzd4")
        var artist: String,
        @SerializedName("7wdozbzf2")
        var album: String,
        @SerializedName("7wdozbzi1")
        var coverUrl: String,
        @SerializedName("7wdozbzt3")
        var duration: String
    )

}
