package com.beldebex.coala.exceptions

/**
 * The error codes a server puts in the "code" field of an error reply.
 */
enum class PayloadError(val code: Int) {
    UNKNOWN(-1),
    CODE_1000(1000),
    CODE_2000(2000), CODE_2001(2001), CODE_2002(2002), CODE_2003(2003), CODE_2004(2004),
    CODE_2005(2005), CODE_2006(2006), CODE_2007(2007), CODE_2008(2008), CODE_2009(2009),
    CODE_2010(2010), CODE_2011(2011), CODE_2012(2012), CODE_2013(2013), CODE_2014(2014),
    CODE_2015(2015), CODE_2016(2016), CODE_2017(2017), CODE_2018(2018), CODE_2019(2019),
    CODE_2020(2020), CODE_2021(2021), CODE_2022(2022), CODE_2023(2023),
    CODE_2030(2030), CODE_2032(2032),
    CODE_3000(3000), CODE_3001(3001);

    companion object {
        fun fromCode(code: Int?): PayloadError = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
