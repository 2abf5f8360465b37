/*
 * Gson model of an SMS listing: slot counts for two storages, a message count and messages keyed
 * by string. Each Message turns its timestamp string into a Date and a display string. If the
 * display formatting fails, it rearranges the raw timestamp's space-separated fields instead.
 */
package com.beldebex.knext.models.sms

import com.google.gson.annotations.SerializedName
import com.beldebex.coala.helpers.logging.LogHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SmsListModel (
        @SerializedName("nv-free-slots")
        val nvFreeSlots: Int?,
        @SerializedName("nv-total-slots")
        val nvTotalSlots: Int?,
        @SerializedName("sim-free-slots")
        val simFreeSlots: Int?,
        @SerializedName("sim-total-slots")
        val simTotalSlots: Int?,
        @SerializedName("messages-count")
        var messagesCount: Int?,
        @SerializedName("messages")
        var messages: Map<String, Message>?) {

    data class Message(
            @SerializedName("read")
            var read: Boolean?,
            @SerializedName("from")
            val from: String?,
            @SerializedName("timestamp")
            val timestamp: String?,
            @SerializedName("parts")
            val parts: Int?,
            @SerializedName("total-parts")
            val total: Int?,
            @SerializedName("text")
            val text: String?) {

        /**
         * Throws for a null, empty or non-matching timestamp, because the catch only rethrows, so
         * callers must handle the failure.
         */
        val messageDate: Date
            get() {
                try {
                    if (timestamp == null || timestamp.isEmpty()) throw RuntimeException("timestamp is null or empty")
                    return SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.ENGLISH).parse(timestamp)!!
                } catch (e: Throwable) {
                    throw e
                }
            }

        val messageDateStr: String
            get() {
                // A missing timestamp gives an empty string, so this case never reaches the
                // parser.
                return if (timestamp == null || timestamp.isEmpty()) "" else {
                    var formattedMessage: String
                    try {
                        // Month names follow the device locale, and any exception from messageDate
                        // lands in the catch below.
                        formattedMessage = SimpleDateFormat("dd MMMM HH:mm:ss", Locale.getDefault()).format(messageDate)
                    } catch (t: Throwable) {
                        formattedMessage = ""
                        val parts = timestamp.split(" ")
                        LogHelper.e("Date parse error str:" + timestamp + " part count:" + parts.size)
                        // Only a five-field timestamp is rearranged, so "A B C D E" becomes "C B D
                        // E"; any other field count leaves an empty string.
                        if (parts.size == 5) {
                            formattedMessage = parts[2] + " " + parts[1] + " " + parts[3] + " " + parts[4]
                        }
                    }
                    formattedMessage
                }
            }
    }
}
