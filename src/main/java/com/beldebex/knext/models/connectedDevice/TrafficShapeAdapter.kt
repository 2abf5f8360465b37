/*
 * Converts TrafficShape objects to and from JSON using Gson's streaming reader and writer. read
 * gathers known keys into locals and skips unknown ones. It accepts "schedule" either as a plain
 * string or as an object whose "name" is kept. It builds the shape only after the whole object has
 * been read. write always emits the six fields flat, with schedule as a string, so an object-form
 * schedule comes back only as its name.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class TrafficShapeAdapter: TypeAdapter<TrafficShape>() {
    override fun read(reader: JsonReader): TrafficShape? {

        var ts: TrafficShape? = null
        val sch = ""
        var mode = ""
        var tx = 0L
        var rx = 0L
        var manuallyAsymmetricShape = false
        var asymmetricTrafficShapeAllowed = false

        // A JSON null is consumed and returned as null, so no object is opened.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        reader.beginObject()
        var schedule = sch
        // Tracks whether the reader is inside the nested schedule object, so that the error path
        // knows how many objects it must close.
        var inSchedule = false
        try {
            while (reader.peek() != JsonToken.END_OBJECT) {
                when (reader.nextName()) {
                    "asymmetricTrafficShapeAllowed" -> asymmetricTrafficShapeAllowed = reader.nextBoolean()
                    "manuallyAsymmetricShape" -> manuallyAsymmetricShape = reader.nextBoolean()
                    "mode" -> mode = reader.nextString()
                    "tx" -> tx = reader.nextLong()
                    "rx" -> rx = reader.nextLong()
                    "schedule" ->
                        if (reader.peek() == JsonToken.STRING) {
                            schedule = reader.nextString()
                        } else {
                            reader.beginObject()
                            inSchedule = true
                            while (reader.peek() != JsonToken.END_OBJECT) {
                                when (reader.nextName()) {
                                    "name" -> schedule = reader.nextString()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            inSchedule = false
                        }
                    else -> reader.skipValue()
                }
            }

            // Absent keys keep their defaults: 0 for rx and tx, "" for mode and schedule, and
            // false for both flags.
            ts = TrafficShape(rx, tx, mode, schedule).also {
                it.manuallyAsymmetricShape = manuallyAsymmetricShape
                it.asymmetricTrafficShapeAllowed = asymmetricTrafficShapeAllowed
            }
        } catch (e: IllegalStateException) {
            // a malformed shape is read as null; the rest of its object is skipped
            while (reader.peek() != JsonToken.END_OBJECT) reader.skipValue()
            // The first loop finished the nested schedule object, so it is closed here and the
            // outer object's remaining values are then skipped.
            if (inSchedule) {
                reader.endObject()
                while (reader.peek() != JsonToken.END_OBJECT) reader.skipValue()
            }
        }
        // The outer object is closed on both the success and error paths, leaving the reader
        // positioned after this shape.
        reader.endObject()
        return ts
    }

    override fun write(writer: JsonWriter, u: TrafficShape?) {
        // A null shape is written as a JSON null.
        if (u == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("rx")
        writer.value(u.rx)

        writer.name("tx")
        writer.value(u.tx)

        writer.name("mode")
        writer.value(u.mode)

        writer.name("asymmetricTrafficShapeAllowed")
        writer.value(u.asymmetricTrafficShapeAllowed)

        writer.name("manuallyAsymmetricShape")
        writer.value(u.manuallyAsymmetricShape)

        writer.name("schedule")
        writer.value(u.schedule)
        writer.endObject()
    }

}
