package nea.tmodd39

import androidx.appcompat.app.AppCompatActivity

/** The subscription's product id. */
const val SONG = "song"

class east : AppCompatActivity()

class patterned : AppCompatActivity()
