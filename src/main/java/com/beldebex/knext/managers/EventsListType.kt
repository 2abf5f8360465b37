/*
 * Captures the generic type List<Event> so Gson can deserialize event lists.
 */
package com.beldebex.knext.managers

import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.Event

internal class EventsListType: TypeToken<List<Event>>()
