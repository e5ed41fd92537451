/*
 * Checks that Gson maps a playlist's prefixed JSON keys onto JIEST and its Track list, and that
 * writing the result back out and reading it again gives an equal object.
 */
package nea.tmodd39.packet

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class JIESTTest {
    @Test
    fun readsAndWritesThePlaylistUnderItsKeys() {
        val json = """{"7wdozbz_7":"Mix","7wdozbz_v":"2","7wdozbz_z":"t","7wdozbz_list":[
            {"7wdozbz_8k":"A","7wdozbzd4":"B","7wdozbzf2":"C","7wdozbzi1":"c.png","7wdozbzt3":"3:10"},
            {"7wdozbz_8k":"D","7wdozbzd4":"E","7wdozbzf2":"F","7wdozbzi1":"f.png","7wdozbzt3":"4:20"}]}"""
        val playlist = Gson().fromJson(json, JIEST::class.java)
        // Constructor order differs from key order: the tracks come second and the "v" and "z"
        // values last, as "2" then "t".
        assertEquals(JIEST("Mix", listOf(JIEST.Track("A", "B", "C", "c.png", "3:10"),
            JIEST.Track("D", "E", "F", "f.png", "4:20")), "2", "t"), playlist)
        assertEquals(playlist, Gson().fromJson(Gson().toJson(playlist), JIEST::class.java))
    }
}
