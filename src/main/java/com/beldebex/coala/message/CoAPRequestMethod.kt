package com.beldebex.coala.message

/**
 * The request methods a resource can be registered for.
 */
enum class CoAPRequestMethod(val code: CoAPMessageCode) {
    GET(CoAPMessageCode.GET),
    POST(CoAPMessageCode.POST),
    PUT(CoAPMessageCode.PUT),
    DELETE(CoAPMessageCode.DELETE);

    companion object {
        fun fromCode(code: CoAPMessageCode): CoAPRequestMethod? = values().firstOrNull { it.code == code }
    }
}
